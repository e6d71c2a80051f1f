/*
 * Runs the app's home screen. onCreate prepares the verb database through DatabaseHelper, first
 * copying the bundled file if needed and then opening it, and only after that starts the Mobile
 * Ads SDK and adds a banner. The button handlers start other activities, two of them after setting
 * a static mode string on Conjigor first, or share a text message. The back key asks for
 * confirmation before the activity finishes.
 */
package com.cytetra.conjugaison_francais;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    /**
     * Set by checkdb and kept open for the life of the activity.
     */
    DatabaseHelper myDbHelper;
    ListViewAdapter adapter;
    word myword;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        myword = new word();

        // The database is copied and opened on the main thread before the ads are set up, so the
        // screen waits for the first-run copy to finish.
        checkdb();
        initial_ads();
        // Needs setContentView to have run first, because it looks up the adView container in that
        // layout.
        get_bnr();

    }
    public void initial_ads(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }
    public void get_bnr(){
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(pr.get_bnr());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout adContainer = findViewById(R.id.adView);
        adContainer.addView(mAdView);
    }
    /**
     * A failed copy becomes an Error and a failed open is rethrown, so either failure ends the
     * activity instead of continuing without a database.
     */
    public void checkdb(){
        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }



    /**
     * Runs the same create-then-open steps as checkdb, but on a background thread.
     */
    private void check_db_exist() {
        new CheckDbTask().execute();
    }

    private final class CheckDbTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            myDbHelper = new DatabaseHelper(MainActivity.this);
            try {
                myDbHelper.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }
            try {
                myDbHelper.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }
            return null;
        }

        /**
         * Does nothing with the result, which doInBackground always returns as null.
         */
        @Override
        protected void onPostExecute(String result) {
        }
    }


    public void go_favories(View view) {
        // The mode goes through a static field rather than an Intent extra, so it has to be
        // assigned before startActivity.
        Conjigor.type_activity = "fav";
        startActivity(new Intent(MainActivity.this, Conjigor.class));
    }

    public void go_search(View view) {
        Conjigor.type_activity = "all";
        startActivity(new Intent(MainActivity.this, Conjigor.class));
    }

    public void go_rate(View view) {
        startActivity(new Intent(MainActivity.this, Raiting.class));
    }

    public void share1(View view) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String txt = getResources().getString(R.string.app_desc2);
        // The shared text puts the app name, the app_desc2 text and pr.link on three separate
        // lines.
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + "\n" + txt + "\n" + pr.link);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    public void go_modes(View view) {
        startActivity(new Intent(MainActivity.this, Tenes.class));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so the activity only closes if the user confirms.
        mypopup();
    }

    public void mypopup() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(MainActivity.this);
        builder1.setTitle(getResources().getString(R.string.application_shutdown));
        builder1.setMessage(getResources().getString(R.string.sure_close_app));
        builder1.setPositiveButton(getResources().getString(R.string.oui),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Only the positive button finishes the activity. The negative button's
                        // empty handler just lets the dialog close.
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.non), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


}
