/*
 * Checks the home screen and the screens and intents its buttons lead to. start prints the
 * launched screen's view tree, then checks the action bar, the banner container, the database file
 * and the verb query. The other tests each press one control and inspect the intent, dialog or
 * activity that results.
 */
package com.cytetra.conjugaison_francais;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends AppTest {

    /** The app's start; the README's start command runs this test, which prints the home screen. */
    @Test
    public void start() {
        MainActivity main = launch();
        System.out.println("Home screen of " + main.getString(R.string.app_name) + ":");
        // The tree starts at the content root, so only the app's own layout is printed.
        print(main.findViewById(android.R.id.content), "  ");

        assertFalse(main.getSupportActionBar().isShowing());
        LinearLayout adContainer = main.findViewById(R.id.adView);
        assertTrue(adContainer.getChildAt(0) instanceof AdView);
        // Launching creates the database file under this name.
        assertTrue(main.getDatabasePath("conj3.db").exists());
        // Every verb, ascending, for every group: six rows, with arriver first in column 1.
        Cursor verbs = main.myDbHelper.get_all_verbs("all", "az", "all");
        assertEquals(6, verbs.getCount());
        verbs.moveToFirst();
        assertEquals("arriver", verbs.getString(1));
        verbs.close();
    }

    private static void print(View view, String indent) {
        // Text views print their text in quotes after the class name; other views print the name
        // alone.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        // Each level of nesting adds two spaces of indent.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void share_sends_name_description_and_link() {
        MainActivity main = launch();
        main.findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is three lines: name, description and pr.link.
        assertEquals(main.getString(R.string.app_name) + "\n" + main.getString(R.string.app_desc2) + "\n" + pr.link,
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void back_asks_before_leaving() {
        MainActivity main = launch();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.non), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative answer leaves the activity open.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs so the finish asked for by the positive answer takes effect before the
        // check.
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rate_opens_the_store_link() {
        Raiting raiting = tap(launch(), R.id.btn_rate);
        // The rating screen reuses the btn_rate id for its own button.
        raiting.findViewById(R.id.btn_rate).performClick();
        Intent view = shadowOf(raiting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(pr.link, view.getDataString());
    }

    @Test
    public void load_opens_with_its_layout() {
        // Load is opened directly with an explicit intent rather than by a tap.
        Load load = (Load) open(new Intent(launch(), Load.class));
        assertEquals(load.getString(R.string.chargement), ((TextView) load.findViewById(R.id.txt_chargement)).getText().toString());
    }
}
