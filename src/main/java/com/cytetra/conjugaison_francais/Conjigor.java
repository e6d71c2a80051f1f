/*
 * Lists verbs from the database as rows the user can search, reverse and narrow to one group, and
 * opens a verb's conjugation on a tap. onCreate opens the database and wires the list, the search
 * box and the group spinner. Every change of order or group, and every return to the screen, calls
 * load_verbes to query again, while typed text only filters the rows already loaded in the
 * adapter. The static type_activity is shared by every instance, so the value it holds when
 * onResume runs decides between all verbs and favourites.
 */
package com.cytetra.conjugaison_francais;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The list of verbs: every verb ("all") or the favourites ("fav"), searchable, in either order
 * and for one group or all. A tap opens the verb's conjugation.
 */
public class Conjigor extends AppCompatActivity {
    public static String type_activity = "all";
    String sort = "az";
    String mod_code_all = "all";
    DatabaseHelper myDbHelper;
    ListViewAdapter adapter;
    TextView txt_empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conjigor);
        txt_empty = findViewById(R.id.txt_empty);
        myDbHelper = new DatabaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            // A database that cannot be created ends the activity with an Error rather than
            // leaving it without data.
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();

        adapter = new ListViewAdapter(this);
        ListView list_verbes = findViewById(R.id.list_verbes);
        list_verbes.setAdapter(adapter);
        list_verbes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(Conjigor.this, Conjugaison.class);
                // The verb's id, not its position, goes to the conjugation screen, since positions
                // shift as the list is filtered.
                i.putExtra("key", adapter.getItem(position).getId());
                startActivity(i);
            }
        });
        ((EditText) findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on each keystroke against the rows already loaded, with no new
                // query.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((Spinner) findViewById(R.id.spn_groupe)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is every group; 1 to 3 are the groups themselves.
                mod_code_all = position == 0 ? "all" : String.valueOf(position);
                load_verbes();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here makes a favourite changed on the conjugation screen show when the user
        // comes back.
        load_verbes();
    }

    public void load_verbes() {
        ArrayList<word> list = new ArrayList<word>();
        Cursor c = myDbHelper.get_all_verbs(type_activity, sort, mod_code_all);
        while (c.moveToNext()) {
            word w = new word();
            // The fourth and fifth arguments take cursor columns 4 then 3, so the argument order
            // does not follow the column order.
            w.set_data(c.getInt(0), c.getString(1), c.getString(2), c.getString(4), c.getString(3), 0);
            list.add(w);
        }
        c.close();
        // set_words reapplies the current search text, so a reload keeps the list filtered.
        adapter.set_words(list);
        // Based on the query result before filtering, so a search that matches nothing does not
        // show the notice, and the full list never does.
        txt_empty.setVisibility(type_activity.equals("fav") && list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void change_sort(View view) {
        // Flips the order on each tap; any value other than az becomes az.
        sort = sort.equals("az") ? "za" : "az";
        load_verbes();
    }
}
