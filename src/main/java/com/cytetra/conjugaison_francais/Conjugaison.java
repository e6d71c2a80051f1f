/*
 * Shows one verb's conjugation and lets the user mark it as a favourite. onCreate reads the row
 * for the id passed under "key" and copies its columns into an InfoVerbe. It then fills the header
 * views and builds a bold title and an HTML table view for each of twenty tenses. toggle_fav
 * writes the new favourite state to the database and mirrors it in infoVerbe, so show_fav can
 * refresh the button label without a second query. A verb counts as a favourite when its fav text
 * is not empty.
 */
package com.cytetra.conjugaison_francais;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

/**
 * One verb's conjugation, read from get_info_verbe_by_id into an InfoVerbe. Its button adds the
 * verb to the favourites or takes it out.
 */
public class Conjugaison extends AppCompatActivity {
    DatabaseHelper myDbHelper;
    InfoVerbe infoVerbe;
    Button btn_fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conjugaison);
        btn_fav = findViewById(R.id.btn_fav);
        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();

        // Columns by index: information 0-4, infinitif 5-9, indicatif 10-18, subjonctif 19-23,
        // conditionnel 24-27, imperatif 28-30, participe 31-33 (each table starts with verbe).
        Cursor c = myDbHelper.get_info_verbe_by_id(getIntent().getIntExtra("key", 0));
        c.moveToFirst();
        // The first column of each table is skipped, so 28 columns go in: all five of the
        // information block, then 6, 7, 9, 8 for the infinitive (9 before 8), 11 to 18, 20 to 23,
        // 25 to 27, 29 and 30, and 32 and 33.
        infoVerbe = new InfoVerbe(c.getInt(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                c.getString(6), c.getString(7), c.getString(9), c.getString(8),
                c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15),
                c.getString(16), c.getString(17), c.getString(18),
                c.getString(20), c.getString(21), c.getString(22), c.getString(23),
                c.getString(25), c.getString(26), c.getString(27),
                c.getString(29), c.getString(30), c.getString(32), c.getString(33));
        c.close();

        ((TextView) findViewById(R.id.txt_infinitif)).setText(Html.fromHtml(infoVerbe.getInfinitif_present()));
        ((TextView) findViewById(R.id.txt_groupe)).setText(infoVerbe.getGroupe());
        ((TextView) findViewById(R.id.txt_aux)).setText(getResources().getString(R.string.auxiliaire, infoVerbe.getAux()));
        ((TextView) findViewById(R.id.txt_description)).setText(infoVerbe.getDescription());
        ((TextView) findViewById(R.id.txt_syn)).setText(getResources().getString(R.string.synonymes, infoVerbe.getSyn()));

        // titres_temps is read by the same index as tables, so it needs at least twenty entries in
        // the same order; tense t gives children 2t (title) and 2t+1 (table) of lnr_tables.
        String[] titles = getResources().getStringArray(R.array.titres_temps);
        String[] tables = {infoVerbe.getIndicatif_present(), infoVerbe.getIndicatif_passe_compose(),
                infoVerbe.getIndicatif_imparfait(), infoVerbe.getIndicatif_plus_que_parfait(),
                infoVerbe.getIndicatif_passe_simple(), infoVerbe.getIndicatif_passe_anterieur(),
                infoVerbe.getIndicatif_futur_simple(), infoVerbe.getIndicatif_futur_anterieur(),
                infoVerbe.getSubjonctif_present(), infoVerbe.getSubjonctif_passe(),
                infoVerbe.getSubjonctif_imparfait(), infoVerbe.getSubjonctif_plus_que_parfait(),
                infoVerbe.getConditionnel_present(), infoVerbe.getConditionnel_Passe_1ere_forme(),
                infoVerbe.getConditionnel_Passe_2eme_forme(), infoVerbe.getImperatif_present(),
                infoVerbe.getImperatif_passe(), infoVerbe.getInfinitif_passe(),
                infoVerbe.getParticipe_present(), infoVerbe.getParticipe_passe()};
        LinearLayout lnr_tables = findViewById(R.id.lnr_tables);
        for (int t = 0; t < tables.length; t++) {
            TextView title = new TextView(this);
            title.setText(titles[t]);
            title.setTypeface(null, Typeface.BOLD);
            title.setPadding(0, 20, 0, 0);
            TextView table = new TextView(this);
            table.setText(Html.fromHtml(tables[t]));
            lnr_tables.addView(title);
            lnr_tables.addView(table);
        }
        show_fav();
    }

    public void toggle_fav(View view) {
        // An empty fav text means not a favourite, so this is the state before the tap.
        boolean fav = !infoVerbe.getFav().equals("");
        // 1 adds the verb to the favourites and 0 removes it, the opposite of the current state.
        myDbHelper.updateFav(infoVerbe.getId(), fav ? 0 : 1);
        // The local copy gets the current date text or an empty string, which is what show_fav and
        // the list's star test for.
        infoVerbe.setFav(fav ? "" : DatabaseHelper.getDateTime());
        show_fav();
    }

    private void show_fav() {
        btn_fav.setText(infoVerbe.getFav().equals("") ? R.string.ajouter_fav : R.string.retirer_fav);
    }
}
