/*
 * Shows a menu of French verb moods as collapsible cards and records the tense the user picks
 * before opening the question-count screen Nb_qts. Each mood card has two alternating panels, and
 * method_toogle swaps them and animates all three cards. item_clicked maps the tapped item to a
 * mood code and a tense index in the public static fields num_mode and num_temps, plus a display
 * title in v_test_name. The Test activity later reads these fields to choose questions. A banner
 * ad is added at the bottom, and Back returns to MainActivity.
 */
package com.cytetra.conjugaison_francais;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Tenes extends AppCompatActivity {
    /**
     * Mood code read by Test: 0 for indicatif, 1 for subjonctif, 2 for conditionnel, and 99 when
     * the all-modes item is picked. It is static, so the value survives the move through Nb_qts to
     * Test.
     */
    public static int num_mode = 0;
    /**
     * Tense index within the chosen mood. Each mood's "all" item uses the index right after its
     * last single tense (8, 4 or 3), and the all-modes item uses 99.
     */
    public static int num_temps = 0;
    /**
     * Title shown on the Test screen. Test treats an empty value as "nothing selected yet" and
     * opens this screen again.
     */
    public    static String v_test_name = "";
    TextView txt_indicatif_title,txt_subjonctif_title,txt_conditionnel_title;
    /**
     * Each mood owns a pair of panels (ditals_1 and ditals_2), and method_toogle keeps exactly one
     * of each pair visible.
     */
    LinearLayout card_indicatif,card_indicatif_ditals_1,card_indicatif_ditals_2,card_subjonctif_ditals_1,card_subjonctif_ditals_2,card_conditionnel_ditals_1,card_conditionnel_ditals_2;
    LinearLayout  card_subjonctif, card_conditionnel;
    ImageView card_indicatif_arrow,card_subjonctif_arrow,card_conditionnel_arrow;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenes);

        this.getSupportActionBar().hide();



        // These lookups need the layout inflated by setContentView first, or findViewById returns
        // null.
        card_indicatif = findViewById(R.id.card_indicatif);
        card_subjonctif= findViewById(R.id.card_subjonctif);
        card_conditionnel= findViewById(R.id.card_conditionnel);

        txt_indicatif_title = findViewById(R.id.txt_indicatif_title);
        card_indicatif_ditals_1 = findViewById(R.id.card_indicatif_ditals_1);
        card_indicatif_ditals_2 = findViewById(R.id.card_indicatif_ditals_2);

        card_subjonctif_ditals_1 = findViewById(R.id.card_subjonctif_ditals_1);
        card_subjonctif_ditals_2 = findViewById(R.id.card_subjonctif_ditals_2);

        card_conditionnel_ditals_1 = findViewById(R.id.card_conditionnel_ditals_1);
        card_conditionnel_ditals_2 = findViewById(R.id.card_conditionnel_ditals_2);

        txt_subjonctif_title = findViewById(R.id.txt_subjonctif_title);
        txt_conditionnel_title = findViewById(R.id.txt_conditionnel_title);

        card_indicatif_arrow = findViewById(R.id.card_indicatif_arrow);
        card_subjonctif_arrow= findViewById(R.id.card_subjonctif_arrow);
        card_conditionnel_arrow= findViewById(R.id.card_conditionnel_arrow);

        // Runs last because it inserts the banner into the adView container from the inflated
        // layout.
        load_bnr();
    }
    /**
     * Swaps the visible panel of one mood. If ll_1 is showing, it is hidden, ll_2 is shown and the
     * arrow points up. Otherwise the reverse happens, so repeated taps alternate between the two
     * states.
     */
    public void method_toogle(LinearLayout ll_1,LinearLayout ll_2,TextView v_title,ImageView v_arrow){
        if (ll_1.getVisibility() == View.VISIBLE) {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            // Vertical padding of 60 while ll_2 is open and 10 when collapsed changes the title's
            // height between the two states.
            v_title.setPadding(10,60,10,60);
            v_arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
        } else {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            v_title.setPadding(10,10,10,10);
            v_arrow.setBackgroundResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
        }
        // android.transition exists only from API 19 (KITKAT), so older devices change visibility
        // without animation. All three cards are animated because resizing one moves the others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(card_indicatif, new AutoTransition());
            TransitionManager.beginDelayedTransition(card_subjonctif, new AutoTransition());
            TransitionManager.beginDelayedTransition(card_conditionnel, new AutoTransition());
        }
    }
    /**
     * The three toogle_ handlers take a View so they can be bound as click handlers, and each
     * passes its own mood's panels, title and arrow.
     */
    public void toogle_indicatif (View v){
        method_toogle(card_indicatif_ditals_1,card_indicatif_ditals_2,txt_indicatif_title,card_indicatif_arrow);
    }
    public void toogle_subjonctif (View v){
        method_toogle(card_subjonctif_ditals_1,card_subjonctif_ditals_2,txt_subjonctif_title,card_subjonctif_arrow);
    }
    public void toogle_conditionnel (View v){
        method_toogle(card_conditionnel_ditals_1,card_conditionnel_ditals_2,txt_conditionnel_title,card_conditionnel_arrow);
    }

    /**
     * Opens Nb_qts without touching num_mode, num_temps or v_test_name, so whatever was selected
     * before carries over.
     */
    public void toogle_indicatif_present (View v){
        Intent i = new Intent(this,Nb_qts.class);
        startActivity(i);
    }



    //item clicked
    public void  item_clicked(View view){
        //all modes
        if(view.getId() == R.id.card_all_mode){
            // 99 in both fields tells Test to draw a random mood and tense for each question.
            num_mode = 99;
            num_temps = 99;
            v_test_name = getResources().getString(R.string.all_mode);
        }
        //indicatif_filter
        else  if(view.getId() == R.id.item_indicatif_present){
            num_mode = 0;
            num_temps = 0;

            // Only the indicatif branches assign pr.v_mode and pr.v_temps. The subjonctif and
            // conditionnel branches leave those fields as they were.
            pr.v_mode ="indicatif";
            pr.v_temps = "present";

            v_test_name = getResources().getString(R.string.present)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_passe_comose){
            num_mode = 0;
            num_temps = 1;

            pr.v_mode ="indicatif";
            pr.v_temps = "passe_compose";

            v_test_name = getResources().getString(R.string.passe_comose)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_imparfait){
            num_mode = 0;
            num_temps = 2;

            pr.v_mode ="indicatif";
            pr.v_temps = "imparfait";

            v_test_name = getResources().getString(R.string.imparfait)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_plus_que_parfait){
            num_mode = 0;
            num_temps = 3;

            pr.v_mode ="indicatif";
            pr.v_temps = "plus_que_parfait";

            v_test_name = getResources().getString(R.string.plus_que_parfait)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_passe_simple){
            num_mode = 0;
            num_temps = 4;

            pr.v_mode ="indicatif";
            pr.v_temps = "passe_simple";

            v_test_name = getResources().getString(R.string.passe_simple)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_passe_anterieur){
            num_mode = 0;
            num_temps = 5;

            pr.v_mode ="indicatif";
            pr.v_temps = "passe_anterieur";

            v_test_name = getResources().getString(R.string.passe_anterieur)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_futur_simple){
            num_mode = 0;
            num_temps = 6;

            pr.v_mode ="indicatif";
            pr.v_temps = "futur_simple";

            v_test_name = getResources().getString(R.string.futur_simple)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_futur_anterieur){
            num_mode = 0;
            num_temps = 7;

            pr.v_mode ="indicatif";
            pr.v_temps = "futur_anterieur";

            v_test_name = getResources().getString(R.string.futur_anterieur)+' '+ getResources().getString(R.string.de_indicatif);
        } else  if(view.getId() == R.id.item_indicatif_all_indicatif_filter){
            // Index 8 follows the last single indicatif tense (7), so Test sees it at or beyond
            // the tense list and switches to random indicatif tenses.
            num_mode = 0;
            num_temps = 8;

            pr.v_mode ="indicatif";
            pr.v_temps = "*";

            v_test_name = getResources().getString(R.string.all_indicatif_filter);
        }
        //subjonctif_filter
        else  if(view.getId() == R.id.item_subjonctif_present){
            num_mode = 1;
            num_temps = 0;

            v_test_name = getResources().getString(R.string.present)+' '+ getResources().getString(R.string.de_subjonctif);
        } else  if(view.getId() == R.id.item_subjonctif_passe){
            num_mode = 1;
            num_temps = 1;

            v_test_name = getResources().getString(R.string.passe)+' '+ getResources().getString(R.string.de_subjonctif);
        } else  if(view.getId() == R.id.item_subjonctif_imparfait){
            num_mode = 1;
            num_temps = 2;

            v_test_name = getResources().getString(R.string.imparfait)+' '+ getResources().getString(R.string.de_subjonctif);
        } else  if(view.getId() == R.id.item_subjonctif_plus_que_parfait){
            num_mode = 1;
            num_temps = 3;

            v_test_name = getResources().getString(R.string.plus_que_parfait)+' '+ getResources().getString(R.string.de_subjonctif);
        }  else  if(view.getId() == R.id.item_subjonctif_all_subjonctif_filter){
            // Index 4 follows subjonctif tenses 0–3 and selects the random-subjonctif round in
            // Test.
            num_mode = 1;
            num_temps = 4;

            v_test_name = getResources().getString(R.string.all_subjonctif_filter);
        }
        //conditionnel_filter
        else  if(view.getId() == R.id.item_conditionnel_present){
            num_mode = 2;
            num_temps = 0;

            v_test_name = getResources().getString(R.string.present)+' '+ getResources().getString(R.string.de_conditionnel);
        } else  if(view.getId() == R.id.item_conditionnel_passe1){
            num_mode = 2;
            num_temps = 1;

            v_test_name = getResources().getString(R.string.passeform1)+' '+ getResources().getString(R.string.de_conditionnel);
        } else  if(view.getId() == R.id.item_conditionnel_passe2){
            num_mode = 2;
            num_temps = 2;

            v_test_name = getResources().getString(R.string.passeform2)+' '+ getResources().getString(R.string.de_conditionnel);
        } else  if(view.getId() == R.id.item_conditionnel_all_conditionnel_filter){
            // Index 3 follows conditionnel tenses 0–2 and selects the random-conditionnel round in
            // Test.
            num_mode = 2;
            num_temps = 3;

            v_test_name = getResources().getString(R.string.all_conditionnel_filter);
        }
        // Runs even when the view matches no branch, in which case the previous selection stays in
        // the static fields.
        open_nbr_qts();
    }
    //goto Nb_qts class
    public void open_nbr_qts(){
        Intent i  = new Intent(this,Nb_qts.class);
        startActivity(i);
    }


    /**
     * Starts Mobile Ads with an empty completion listener and builds a banner view in code. It
     * requests an ad right away without waiting for initialisation to finish. The ad unit id comes
     * from pr.get_bnr().
     */
    private  void  load_bnr(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(pr.get_bnr());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        LinearLayout layout = findViewById(R.id.adView);
        // The banner is added as a child of the layout's adView container, so that container must
        // exist in activity_tenes.
        layout.addView(mAdView);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is brought back to the front; the one
        // already running is reused, not stacked again.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
