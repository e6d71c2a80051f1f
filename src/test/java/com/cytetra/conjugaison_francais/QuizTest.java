/*
 * Plays quizzes end to end: choosing a tense on the Tenes screen, validating settings on Nb_qts,
 * answering questions in Test and reading the score in Resultat. Each test starts from a fresh
 * launch, taps its way through and reads the static fields these activities share. Media sources
 * for the two answer sounds are registered before each test. Answers are typed into the answer
 * box, checked with btn_check and passed with btn_next3.
 */
package com.cytetra.conjugaison_francais;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class QuizTest extends AppTest {

    @Before
    public void registerSounds() {
        // ShadowMediaPlayer needs media info for each data source it is asked to play, so both
        // answer sounds are registered by resource URI with a 50 ms length and no preparation
        // delay.
        for (int sound : new int[]{R.raw.strue, R.raw.sfalse}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.cytetra.conjugaison_francais/" + sound),
                    new ShadowMediaPlayer.MediaInfo(50, 0));
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @org.junit.Test
    public void tenes_toggles_cards_and_opens_the_settings_of_the_chosen_tense() {
        MainActivity main = launch();
        main.findViewById(R.id.btn_modes).performClick();
        Tenes tenes = (Tenes) open(shadowOf(main).getNextStartedActivity());
        View summary = tenes.findViewById(R.id.card_subjonctif_ditals_1);
        View items = tenes.findViewById(R.id.card_subjonctif_ditals_2);
        TextView title = tenes.findViewById(R.id.txt_subjonctif_title);
        // Clicking the title swaps which card is visible and changes its top padding from 10 to
        // 60, and back on a second click.
        title.performClick();
        assertEquals(View.GONE, summary.getVisibility());
        assertEquals(View.VISIBLE, items.getVisibility());
        assertEquals(60, title.getPaddingTop());
        title.performClick();
        assertEquals(View.VISIBLE, summary.getVisibility());
        assertEquals(View.GONE, items.getVisibility());
        assertEquals(10, title.getPaddingTop());

        // Choosing a tense records its mood, tense and title in Tenes' static fields before the
        // settings open: here mood 1 and tense 2.
        assertTrue(tap(tenes, R.id.item_subjonctif_imparfait) instanceof Nb_qts);
        assertEquals(1, Tenes.num_mode);
        assertEquals(2, Tenes.num_temps);
        assertEquals("Imparfait du subjonctif", Tenes.v_test_name);

        tap(tenes, R.id.card_all_mode);
        // The all-moods card sets mood 99.
        assertEquals(99, Tenes.num_mode);

        tenes.onBackPressed();
        // Back from Tenes starts the home screen with exactly these two flags, so the existing
        // home screen is reused instead of a new one being stacked.
        Intent home = shadowOf(tenes).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @org.junit.Test
    public void settings_refuse_no_group_and_favourites_only_without_favourite() {
        // All boxes are cleared to reach the empty-group refusal.
        Nb_qts settings = tap(tap(launch(), R.id.btn_modes), R.id.item_indicatif_present);
        CheckBox[] groups = {settings.findViewById(R.id.chk_groupe1), settings.findViewById(R.id.chk_groupe2), settings.findViewById(R.id.chk_groupe3)};
        for (CheckBox group : groups)
            group.setChecked(false);
        settings.findViewById(R.id.btn_commencer).performClick();
        assertEquals(settings.getString(R.string.choose_groupe), ShadowToast.getTextOfLatestToast());
        // A refused start opens nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Group 2 alone with favourites only is refused because no verb is a favourite yet.
        groups[1].setChecked(true);
        ((CheckBox) settings.findViewById(R.id.chk_just_fav)).setChecked(true);
        settings.findViewById(R.id.btn_commencer).performClick();
        assertEquals(settings.getString(R.string.no_fav_groupe), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());

        ((CheckBox) settings.findViewById(R.id.chk_just_fav)).setChecked(false);
        groups[2].setChecked(true);
        settings.findViewById(R.id.rb_5).performClick();
        settings.findViewById(R.id.btn_commencer).performClick();
        // With groups 2 and 3 and five questions, Test starts and the statics hold exactly those
        // choices.
        assertEquals(Test.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(5, Nb_qts.v_nbr_qts);
        assertArrayEquals(new int[]{2, 3}, Nb_qts.groupes);
        assertEquals(0, Nb_qts.just_fav);
    }

    /** A whole quiz on the subjonctif passé of "parler", the only favourite: right, wrong, right... */
    @org.junit.Test
    public void quiz_checks_answers_and_ends_with_the_results() {
        MainActivity main = launch();
        // Marks verb id 1 as a favourite directly in the database.
        main.myDbHelper.updateFav(1, 1);
        Nb_qts settings = tap(tap(main, R.id.btn_modes), R.id.item_subjonctif_passe);
        settings.findViewById(R.id.rb_5).performClick();
        ((CheckBox) settings.findViewById(R.id.chk_just_fav)).setChecked(true);
        Test test = tap(settings, R.id.btn_commencer);
        assertEquals("Passé du subjonctif", text(test, R.id.txtv_test_name));

        Map<String, String> answers = new HashMap<String, String>();
        // Maps each pronoun as displayed to the form expected after it, so the right answer can be
        // looked up for whatever person a question draws.
        String[] pronouns = {"que j'", "que tu", "qu'il/elle/on", "que nous", "que vous", "qu'ils/elles"};
        String[] forms = {"aie parlé", "aies parlé", "ait parlé", "ayons parlé", "ayez parlé", "aient parlé"};
        for (int p = 0; p < pronouns.length; p++)
            answers.put(pronouns[p], forms[p]);

        for (int q = 1; q <= 5; q++) {
            assertEquals(q + "/5", text(test, R.id.txtv_compteur));
            assertEquals("parler", text(test, R.id.txtv_verbe_infinitif));
            assertEquals("au passé du subjonctif", text(test, R.id.txtv_temps_requis));
            String pronoun = text(test, R.id.txtv_pronom);
            String right = answers.get(pronoun);
            // Odd questions are answered right and even ones wrong, giving 3 right out of 5.
            boolean answerRight = q % 2 == 1;
            ((EditText) test.findViewById(R.id.txtEdt_reponse)).setText(answerRight ? " " + right + " " : "parlé");
            // The right answer was padded with spaces, so a pass shows that the blanks around it
            // are ignored; the wrong answer is the bare participle.
            test.findViewById(R.id.btn_check).performClick();

            LinearLayout feedback = test.findViewById(R.id.lnr_check_rsp);
            assertEquals(View.VISIBLE, feedback.getVisibility());
            // Right and wrong answers give the feedback panel two different background colours.
            assertEquals(answerRight ? 0x45388E3C : 0x36F34336, ((ColorDrawable) feedback.getBackground()).getColor());
            assertEquals(test.getString(answerRight ? R.string.u_reponse_true : R.string.the_reponse_is), text(test, R.id.txtv_feedback));
            assertEquals(pronoun + " " + right, text(test, R.id.txtV_correction));
            // The sound played follows the result.
            assertEquals(answerRight ? R.raw.strue : R.raw.sfalse, shadowOf(test.media_player).getSourceResId());
            // After question q the count is (q+1)/2: 1, 1, 2, 2, 3.
            assertEquals((q + 1) / 2, Test.nbr_correct_qts);

            test.findViewById(R.id.btn_read).performClick();
            // The read button speaks the infinitive.
            assertEquals("parler", shadowOf(test.tts).getLastSpokenText());
            test.findViewById(R.id.btn_next3).performClick();
        }

        Resultat resultat = (Resultat) open(shadowOf(test).getNextStartedActivity());
        // Three right out of five.
        assertEquals("Score : 3 / 5", text(resultat, R.id.txt_score));
        LinearLayout rows = resultat.findViewById(R.id.lnr_results);
        // lnr_results has one more child than there are questions, so question rows start at child
        // 1 and child 2 holds question 2, the first wrong answer.
        assertEquals(6, rows.getChildCount());
        String second = ((TextView) rows.getChildAt(2)).getText().toString();
        // Every expected form begins with a, so the correction check holds whichever pronoun
        // question 2 drew.
        assertTrue(second, second.contains("(parler)") && second.contains("Votre réponse : parlé") && second.contains("Correction : a"));
    }

    @org.junit.Test
    public void whole_mood_item_draws_a_tense_of_that_mood_for_each_question() {
        // The whole-conditionnel item sets a test type that draws one of the conditionnel tenses
        // for each question.
        Nb_qts settings = tap(tap(launch(), R.id.btn_modes), R.id.item_conditionnel_all_conditionnel_filter);
        settings.findViewById(R.id.rb_5).performClick();
        Test test = tap(settings, R.id.btn_commencer);
        assertEquals("all_conditionnel", test.type_test);
        for (int q = 1; q <= 5; q++) {
            assertTrue(text(test, R.id.txtv_temps_requis).endsWith(" du conditionnel"));
            // Checking with an empty answer still records the question, so five rounds leave five
            // corrections.
            test.findViewById(R.id.btn_check).performClick();
            test.findViewById(R.id.btn_next3).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, Test.array_corrections.size());
    }

    @org.junit.Test
    public void all_moods_item_draws_every_mood() {
        Nb_qts settings = tap(tap(launch(), R.id.btn_modes), R.id.card_all_mode);
        Test test = tap(settings, R.id.btn_commencer);
        assertEquals("all_mode", test.type_test);
        Set<Integer> moods = new HashSet<Integer>();
        // Makes a hundred direct draws and records the mood each one chose; three distinct moods
        // must appear.
        for (int q = 0; q < 100; q++) {
            test.get_verbe_and_show();
            moods.add(Tenes.num_mode);
        }
        assertEquals(3, moods.size());
    }

    @org.junit.Test
    public void leaving_mid_quiz_keeps_progress_and_a_return_from_the_results_starts_a_new_round() {
        Nb_qts settings = tap(tap(launch(), R.id.btn_modes), R.id.item_indicatif_present);
        settings.findViewById(R.id.rb_5).performClick();
        settings.findViewById(R.id.btn_commencer).performClick();
        // The activity is built with a controller so its lifecycle can be driven afterwards.
        ActivityController<Test> controller = Robolectric.buildActivity(Test.class, shadowOf(settings).getNextStartedActivity()).setup();
        // Typing the question's complete form makes the first answer right.
        Test test = controller.get();
        ((EditText) test.findViewById(R.id.txtEdt_reponse)).setText(test.verbe.getConjug_complet());
        test.findViewById(R.id.btn_check).performClick();
        test.findViewById(R.id.btn_next3).performClick();

        // A full stop and restart of the activity must keep the counter, the score and the
        // recorded answers.
        controller.pause().stop().restart().start().resume();
        assertEquals("2/5", text(test, R.id.txtv_compteur));
        assertEquals(1, Test.nbr_correct_qts);
        assertEquals(1, Test.array_responses.size());

        for (int q = 2; q <= 5; q++) {
            test.findViewById(R.id.btn_check).performClick();
            test.findViewById(R.id.btn_next3).performClick();
        }
        // After the fifth question Test starts Resultat.
        assertTrue(open(shadowOf(test).getNextStartedActivity()) instanceof Resultat);
        // Coming back after the results resets the round: the counter is at 1/5, the check button
        // shows again and the answers list is empty.
        controller.pause().stop().restart().start().resume();
        assertEquals("1/5", text(test, R.id.txtv_compteur));
        assertEquals(View.VISIBLE, test.findViewById(R.id.btn_check).getVisibility());
        assertEquals(0, Test.array_responses.size());
    }
}
