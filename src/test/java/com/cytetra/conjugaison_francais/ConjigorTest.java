/*
 * Tests the verb list and the conjugation screen through taps from the home screen, on the six
 * verbs the database holds. rows reads the visible rows as name plus star, and openVerb taps a
 * verb's row and opens the screen that tap started.
 */
package com.cytetra.conjugaison_francais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConjigorTest extends AppTest {

    private static List<String> rows(Conjigor conjigor) {
        ListView list = conjigor.findViewById(R.id.list_verbes);
        // populateItems lays out the rows so the ListView has child views to read.
        shadowOf(list).populateItems();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.txt_verbe_name)).getText()
                    + ((TextView) row.findViewById(R.id.txt_verbe_fav)).getText().toString());
        }
        return names;
    }

    /** Taps the row of that verb in the list and opens its conjugation screen. */
    private static Conjugaison openVerb(Conjigor conjigor, String name) {
        ListView list = conjigor.findViewById(R.id.list_verbes);
        shadowOf(list).populateItems();
        // Only a row whose name equals the argument exactly is clicked.
        for (int i = 0; i < list.getCount(); i++) {
            if (((word) list.getItemAtPosition(i)).getName().equals(name))
                shadowOf(list).performItemClick(i);
        }
        return (Conjugaison) open(shadowOf(conjigor).getNextStartedActivity());
    }

    @Test
    public void all_verbs_listed_and_narrowed_by_text() {
        Conjigor conjigor = tap(launch(), R.id.btn_search);
        // Unfiltered and in ascending order, each row ends with an empty star since no verb is a
        // favourite yet.
        assertEquals(Arrays.asList("arriver☆", "choisir☆", "finir☆", "parler☆", "prendre☆", "venir☆"), rows(conjigor));

        ((EditText) conjigor.findViewById(R.id.edt_search)).setText("IR");
        // The search is lower-cased, so every verb containing ir stays, in the same order.
        assertEquals(Arrays.asList("choisir☆", "finir☆", "venir☆"), rows(conjigor));
    }

    @Test
    public void order_and_group_change_the_list() {
        Conjigor conjigor = tap(launch(), R.id.btn_search);
        conjigor.findViewById(R.id.btn_sort).performClick();
        // One tap turns az into za, so the last name alphabetically comes first.
        assertEquals("venir☆", rows(conjigor).get(0));

        ((Spinner) conjigor.findViewById(R.id.spn_groupe)).setSelection(2);
        // Spinner position 2 maps to group 2; the looper runs so the selection listener fires and
        // reloads, keeping the za order: finir before choisir.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("finir☆", "choisir☆"), rows(conjigor));
    }

    @Test
    public void favourites_list_only_favourites() {
        MainActivity main = launch();
        Conjigor favourites = tap(main, R.id.btn_favories);
        // With no favourite yet the query returns nothing and the empty notice shows.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txt_empty).getVisibility());
        assertTrue(rows(favourites).isEmpty());

        Conjigor all = tap(main, R.id.btn_search);
        openVerb(all, "prendre").findViewById(R.id.btn_fav).performClick();
        // A fresh favourites screen is opened, since its list is loaded when it resumes.
        favourites = tap(main, R.id.btn_favories);
        assertEquals(View.GONE, favourites.findViewById(R.id.txt_empty).getVisibility());
        assertEquals(Arrays.asList("prendre★"), rows(favourites));
    }

    @Test
    public void verb_screen_shows_its_conjugation_and_toggles_the_favourite() {
        MainActivity main = launch();
        Conjigor all = tap(main, R.id.btn_search);
        Conjugaison verb = openVerb(all, "arriver");
        assertEquals("arriver", ((TextView) verb.findViewById(R.id.txt_infinitif)).getText().toString());
        assertEquals("1er Groupe", ((TextView) verb.findViewById(R.id.txt_groupe)).getText().toString());
        assertEquals("Auxiliaire : être", ((TextView) verb.findViewById(R.id.txt_aux)).getText().toString());
        LinearLayout tables = verb.findViewById(R.id.lnr_tables);
        // Each tense adds a title and a table, so child 2 is the title of the second tense and
        // child 3 its table.
        assertEquals("Indicatif passé composé", ((TextView) tables.getChildAt(2)).getText().toString());
        TextView passeCompose = (TextView) tables.getChildAt(3);
        // Html.fromHtml turns the stored line breaks into newlines.
        assertTrue(passeCompose.getText().toString().startsWith("je suis arrivé\ntu es arrivé\n"));
        // infoVerbe keeps the stored HTML, markup included.
        assertTrue(verb.infoVerbe.getIndicatif_present().startsWith("j'arriv<font color='#D32F2F'>e</font><br>"));

        TextView fav = verb.findViewById(R.id.btn_fav);
        fav.performClick();
        assertEquals(verb.getString(R.string.retirer_fav), fav.getText().toString());
        // Calling onResume reloads the list, so the new favourite shows a filled star.
        all.onResume();
        assertEquals("arriver★", rows(all).get(0));

        fav.performClick();
        assertEquals(verb.getString(R.string.ajouter_fav), fav.getText().toString());
        // The second tap removed the favourite, so a new favourites list is empty.
        assertTrue(rows(tap(main, R.id.btn_favories)).isEmpty());
    }
}
