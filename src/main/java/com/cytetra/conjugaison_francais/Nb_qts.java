/*
 * Collects the quiz settings and starts Test once they are valid. start_test gathers the checked
 * groups and refuses an empty choice. With favourites only, it also asks the database whether any
 * favourite falls in those groups. Only after both checks pass does it write the static fields, so
 * a refused start leaves the previous settings in place.
 */
package com.cytetra.conjugaison_francais;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Quiz settings: the number of questions, the verb groups and "favourites only". Test reads the
 * static fields below.
 */
public class Nb_qts extends AppCompatActivity {
    /**
     * These defaults hold until a first valid start: 10 questions, all three groups, favourites
     * not required.
     */
    public static int v_nbr_qts = 10;
    public static int[] groupes = {1, 2, 3};
    public static int just_fav = 0;
    RadioGroup rg_nbr_qts;
    CheckBox chk_groupe1, chk_groupe2, chk_groupe3, chk_just_fav;
    DatabaseHelper myDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_qts);
        rg_nbr_qts = findViewById(R.id.rg_nbr_qts);
        chk_groupe1 = findViewById(R.id.chk_groupe1);
        chk_groupe2 = findViewById(R.id.chk_groupe2);
        chk_groupe3 = findViewById(R.id.chk_groupe3);
        chk_just_fav = findViewById(R.id.chk_just_fav);
        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();
    }

    public void start_test(View view) {
        RadioButton rb = findViewById(rg_nbr_qts.getCheckedRadioButtonId());
        ArrayList<Integer> selected = new ArrayList<Integer>();
        CheckBox[] checks = {chk_groupe1, chk_groupe2, chk_groupe3};
        // Box g stands for group g+1, so with groups 2 and 3 checked the array becomes [2, 3].
        for (int g = 0; g < checks.length; g++) {
            if (checks[g].isChecked())
                selected.add(g + 1);
        }
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.choose_groupe, Toast.LENGTH_LONG).show();
            return;
        }
        int[] gr = new int[selected.size()];
        for (int g = 0; g < gr.length; g++)
            gr[g] = selected.get(g);
        if (chk_just_fav.isChecked()) {
            // The cursor's first column holds the number of favourites in the chosen groups; zero
            // stops the start with a message.
            Cursor c = myDbHelper.getCountFavGrSelected(gr);
            c.moveToFirst();
            int count = c.getInt(0);
            c.close();
            if (count == 0) {
                Toast.makeText(this, R.string.no_fav_groupe, Toast.LENGTH_LONG).show();
                return;
            }
        }
        // The checked radio button's label is the question count, so a button labelled 5 yields 5.
        v_nbr_qts = Integer.parseInt(rb.getText().toString());
        groupes = gr;
        // Stored as 1 or 0 rather than as a boolean.
        just_fav = chk_just_fav.isChecked() ? 1 : 0;
        startActivity(new Intent(this, Test.class));
    }
}
