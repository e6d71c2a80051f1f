package com.cytetra.conjugaison_francais;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the user to rate the app; its button opens pr.link.
 */
public class Raiting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiting);
    }

    public void rate(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pr.link)));
    }
}
