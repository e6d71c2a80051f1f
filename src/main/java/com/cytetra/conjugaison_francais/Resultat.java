/*
 * Builds the results screen from static state left by the quiz: a score line of
 * Test.nbr_correct_qts out of Nb_qts.v_nbr_qts, then one row per question.
 */
package com.cytetra.conjugaison_francais;

import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The quiz's results: the score, then each question with the answer given and the correction.
 */
public class Resultat extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resultat);
        TextView txt_score = findViewById(R.id.txt_score);
        txt_score.setText(getResources().getString(R.string.score, Test.nbr_correct_qts, Nb_qts.v_nbr_qts));
        LinearLayout lnr_results = findViewById(R.id.lnr_results);
        // The three Test lists are read at the same index, so responses and corrections need at
        // least as many entries as questions; each row joins question, answer and correction with
        // line breaks and is parsed as HTML.
        for (int q = 0; q < Test.array_questions.size(); q++) {
            TextView row = new TextView(this);
            row.setPadding(10, 10, 10, 10);
            row.setText(Html.fromHtml(Test.array_questions.get(q) + "<br>" + getResources().getString(R.string.votre_reponse)
                    + " " + Test.array_responses.get(q) + "<br>" + getResources().getString(R.string.correction) + " " + Test.array_corrections.get(q)));
            lnr_results.addView(row);
        }
    }
}
