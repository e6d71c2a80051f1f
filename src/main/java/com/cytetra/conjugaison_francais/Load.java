/*
 * Shows the activity_load layout and does nothing else: it has no state and no navigation.
 */
package com.cytetra.conjugaison_francais;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Load extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_load);

    }
}
