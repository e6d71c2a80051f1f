/*
 * Runs one conjugation quiz round: it draws a verb form from the database, asks for it and checks
 * the typed answer. onCreate opens the database, starts text-to-speech, resets the round and shows
 * the first question. Each question goes through get_verbe_and_show, then check_response, which
 * scores and records the answer, then next_qts, which loads the next question or opens Resultat.
 * The mood and tense come from Tenes' static fields, the question count and filters from Nb_qts,
 * and the score and answer lists are static so they outlive this instance. onRestart starts a new
 * round only when returning from the results.
 */
package com.cytetra.conjugaison_francais;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.InputType;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class Test extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView txtv_test_name,txtv_compteur,txtv_temps_requis,txtv_verbe_infinitif,txtv_pronom,txtv_feedback;
    EditText txtEdt_reponse;
    TextView txtV_correction;
    LinearLayout lnr_qts_content,lnr_check_rsp;
    ImageView img_check_rsp;
    DatabaseHelper myDbHelper ;
    Button btn_next,btn_check;
    MediaPlayer media_player;
    Qts verbe;
    /**
     * One-based number of the current question, shown as "cmpt/total" and compared with
     * Nb_qts.v_nbr_qts in next_qts.
     */
    int cmpt = 1;
    TextToSpeech tts;
    /**
     * Parallel lists filled by store_responses, so the same index in each one describes the same
     * question. initialisation clears them.
     */
    static ArrayList<String> array_questions = new ArrayList<String>();
    static ArrayList<String> array_responses = new ArrayList<String>();
    static ArrayList<String> array_corrections = new ArrayList<String>();
    /**
     * Either the fixed mode "one_temps_and_mode" or one of the "all_" modes that make
     * get_verbe_and_show draw a random tense. initialisation does not reset it, so a restarted
     * round keeps its type.
     */
    String type_test = "one_temps_and_mode";
    /**
     * Count of exact matches in the current round, reset by initialisation and increased by
     * check_response.
     */
    static  int nbr_correct_qts ;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        this.getSupportActionBar().hide();

        txtv_test_name = findViewById(R.id.txtv_test_name);
        txtv_compteur = findViewById(R.id.txtv_compteur);
        txtv_verbe_infinitif = findViewById(R.id.txtv_verbe_infinitif);
        txtv_temps_requis = findViewById(R.id.txtv_temps_requis);
        txtv_pronom = findViewById(R.id.txtv_pronom);
        txtEdt_reponse = findViewById(R.id.txtEdt_reponse);
        txtV_correction = findViewById(R.id.txtV_correction);

        lnr_qts_content = findViewById(R.id.lnr_qts_content);
        lnr_check_rsp = findViewById(R.id.lnr_check_rsp);
        img_check_rsp = findViewById(R.id.img_check_rsp);
        btn_next = findViewById(R.id.btn_next3);
        btn_check = findViewById(R.id.btn_check);
        txtv_feedback = findViewById(R.id.txtv_feedback);
        // The order matters: the database helper must exist before get_verbe_and_show queries it,
        // and initialisation sets type_test and clears the score before the first question is
        // drawn.
        checkdb();
        tts = new TextToSpeech(Test.this, Test.this);

        initialisation();
        initial_interface();
        get_verbe_and_show();
        load_bnr();
    }
    public void get_verbe_and_show(){

        // For the "all" round types, Tenes.num_temps (and for all_mode, Tenes.num_mode) is
        // overwritten with a random in-range index. The label, the exception check and the query
        // below then read the drawn values.
        if(type_test.equals("all_indicatif")){
            Random rand = new Random();
            Tenes.num_temps = rand.nextInt(pr.arr_temps[0].length);
        }else  if(type_test.equals("all_subjonctif")){
            Random rand = new Random();
            Tenes.num_temps = rand.nextInt(pr.arr_temps[1].length);
        } else  if(type_test.equals("all_conditionnel")){
            Random rand = new Random();
            Tenes.num_temps = rand.nextInt(pr.arr_temps[2].length);
        }else  if(type_test.equals("all_mode")){
            Random rand = new Random();
            Tenes.num_mode = rand.nextInt(pr.arr_modes.length);
            Tenes.num_temps = rand.nextInt(pr.arr_temps[Tenes.num_mode].length);
        }

        // Builds the instruction label from the tense and mood names at the current indices.
        txtv_temps_requis.setText(pr.arr_conjug_to[Tenes.num_mode][Tenes.num_temps]+" "+pr.arr_conjug_to_mode[Tenes.num_mode]);

        // True for the indices Tenes assigns to passé composé, plus-que-parfait, passé antérieur
        // and futur antérieur (indicatif 1, 3, 5, 7), subjonctif passé and plus-que-parfait (1,
        // 3), and conditionnel passé forms 1 and 2 (1, 2). It only disables the space-truncation
        // step further down.
        boolean isexception = (Tenes.num_mode == 0 && (Tenes.num_temps == 1 || Tenes.num_temps == 3 || Tenes.num_temps == 5 || Tenes.num_temps == 7)) || (Tenes.num_mode == 1 && (Tenes.num_temps == 1 || Tenes.num_temps == 3))|| (Tenes.num_mode == 2 && (Tenes.num_temps == 1 || Tenes.num_temps == 2)) ;

        // The database is opened and closed around each query. It was already opened once in
        // checkdb.
        myDbHelper.openDataBase();
        Cursor objCursor = myDbHelper.getOneItem(pr.arr_modes[Tenes.num_mode],pr.arr_temps[Tenes.num_mode][Tenes.num_temps],Nb_qts.groupes,Nb_qts.just_fav);
        // verbe is replaced only when the query returns a row. With no row, the previous
        // question's Qts object is used again.
        if (objCursor.moveToFirst()) {
            verbe = new Qts(objCursor.getInt(0),objCursor.getString(1),objCursor.getString(2));
        }
        objCursor.close();
        myDbHelper.close();


        // The stored conjugation holds one entry per pronoun separated by '*', and one entry is
        // picked at random. The entry index is also the pronoun position used by two_word_pronoun.
        String[] arrSplit = verbe.getTxt_conjug().split("\\*");
        Random rand = new Random();
        //get one conjugaison by pronoum randomly from db
        int index = rand.nextInt(arrSplit.length);

        String[] aux_arr = arrSplit[index].split(" ");

        // subjonctif pronouns are two words (que je), except qu'il/elle/on and qu'ils/elles (vCase 2 or 5)
        boolean two_word_pronoun = Tenes.num_mode == 1 && index != 2 && index != 5;

        // if two_word_pronoun is false pronom=aux_arr[0] else pronom=aux_arr[0]+" "+aux_arr[1]
        if(two_word_pronoun){
            // With a two-word pronoun, the verb form starts at token 2 instead of token 1. That is
            // why every index below adds 1 when two_word_pronoun is true.
            verbe.setPronom((aux_arr[0]+" "+aux_arr[1]));
        }else {
            verbe.setPronom(aux_arr[0]);
        }

        // *with superiority passe[ai eu]* if we have more than 3 element (A,B,C) we have 2 element to assamble (A,[B C])
        //if the size of the aux_arr == 3+1 or 3
        if(aux_arr.length == 3+((two_word_pronoun)? 1:0)){
            // Merges the two tokens after the pronoun into one. For example, an entry "il a
            // [chanté]" splits into [il, a, [chanté]], and the verb token becomes "a [chanté]".
            aux_arr[1+((two_word_pronoun)? 1:0)] += " "+ aux_arr[2+((two_word_pronoun)? 1:0)];
        }
        //conjug_p1 --> the part before [ if there is one, else the whole conjugated form

        String[] aux_parts = new String[2];

        //get the most elment just before []
        // passe_compose[ or present
        if(aux_arr[1+((two_word_pronoun)? 1:0)].contains("[")){
            // Splitting at '[' gives the part before the bracket in aux_parts[0] and the bracketed
            // rest in aux_parts[1]. For "a [chanté]", that is "a " and "chanté]".
            aux_parts  = aux_arr[1 + ((two_word_pronoun) ? 1 : 0)].split("\\[");

        }else {
            // Without a bracket, the whole token is the answer's first part and the second part is
            // empty, so a simple form such as "chantes" passes through unchanged.
            aux_parts[0]  = aux_arr[1 + ((two_word_pronoun) ? 1 : 0)];
            aux_parts[1]  = "";
        }
        verbe.setConjug_p1(aux_parts[0]);
        //find ]
        if(aux_arr[1+((two_word_pronoun)? 1:0)].contains("]") ){
            // Replaces the closing bracket with a space, so "chanté]" becomes "chanté ", and the
            // trim on the full answer removes it.
            aux_parts[1]=aux_parts[1].replace(']', ' ');
        }

        //find " " if exist that mean have tow verbe couple with super and 2end verbe like s'est mis a apprende
        if(!isexception && aux_arr[1+((two_word_pronoun)? 1:0)].contains(" ") ){
            // Only reached for non-exception tenses whose verb token has a space, which means it
            // was merged above. It keeps the text of aux_parts[1] up to, but not including, the
            // character before its first space.
            aux_parts[1]=aux_parts[1].substring(0,aux_parts[1].indexOf(" ")-1);
                }

        verbe.setConjug_p2(aux_parts[1]);

        // Joins the two parts and trims them. Continuing the example, "a " + "chanté " gives "a
        // chanté", the exact string check_response compares the answer with.
        verbe.setConjug_complet((verbe.getConjug_p1()+verbe.getConjug_p2()).trim());
        txtv_verbe_infinitif.setText(verbe.getInfinitif());
        txtv_pronom.setText(verbe.getPronom());

        // The correction text is filled in now but stays hidden until check_response shows
        // lnr_check_rsp.
        txtV_correction.setText(verbe.getPronom()+" " +verbe.getConjug_complet());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_qts_content, new AutoTransition());
        }

    }
    public void  initialisation(){
        // With no title set, Tenes is started to pick a test. This method still goes on to reset
        // the round.
        if(Tenes.v_test_name.equals(""))
        {
            Intent i  = new Intent(this,Tenes.class);
            startActivity(i);
        }
        // Runs again on onRestart after the results, so a new round starts with the score, the
        // stored answers and the counter reset to 1.
        array_corrections.clear();
        array_questions .clear();
       array_responses .clear();
         nbr_correct_qts = 0;
        cmpt = 1;

        txtv_test_name.setText(Tenes.v_test_name);


        // 99 selects all_mode. A tense index at or past the length of the mood's tense list
        // selects that mood's "all" type. Any other selection leaves type_test unchanged.
        if(Tenes.num_mode == 99){
            type_test = "all_mode";
        }else if(Tenes.num_mode == 0 && Tenes.num_temps >= pr.arr_temps[0].length)
        {
            type_test = "all_indicatif";
        }else  if(Tenes.num_mode == 1 && Tenes.num_temps >= pr.arr_temps[1].length)
        {
            type_test = "all_subjonctif";
        }else  if(Tenes.num_mode == 2 && Tenes.num_temps >= pr.arr_temps[2].length)
        {
            type_test = "all_conditionnel";
        }


    }
    //press the button next
    public void next_qts(View v){
        // Hiding the question here is the signal onRestart uses to know the results screen was
        // opened.
        lnr_qts_content.setVisibility(View.GONE);
        //goto Resultat class
        if( Nb_qts.v_nbr_qts <= cmpt)
        {
            // When the counter has reached the chosen count (for example, at cmpt 10 of 10),
            // pressing next shows the results instead of another question.
            Intent i  = new Intent(this,Resultat.class);
            startActivity(i);
        }else {
            // The counter is increased before initial_interface, so the display shows the new
            // question number.
            cmpt ++;
            initial_interface();
            get_verbe_and_show();
        }

    }
    public void checkdb(){


        // Builds the helper and prepares the database file. A failure to create it stops the app
        // with an Error, and an SQLException while opening it is rethrown.
        myDbHelper = new DatabaseHelper(this);

        try {

            myDbHelper.createDataBase();

        } catch (IOException ioe)
        {

            throw new Error("Unable to create database");
        }

        try {
            myDbHelper.openDataBase();

        }
        catch (SQLException sqle){

            throw sqle;

        }

    }
    public void check_response(View v){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }
        btn_check.setVisibility(View.GONE);
        String user_rp = txtEdt_reponse.getText().toString().trim();
        //if response OK display in green and update user score
        if(user_rp.equals(verbe.getConjug_complet())){
            // The typed text is trimmed and compared exactly with the expected form, including
            // case and accents. The static score rises only on an exact match.
            nbr_correct_qts +=1;
            lnr_check_rsp.setBackgroundColor(Color.parseColor("#45388E3C"));
            img_check_rsp.setImageResource(R.drawable.ic_check_green_24dp);
            txtv_feedback.setText(getResources().getString(R.string.u_reponse_true));
            media_player=MediaPlayer.create(this,R.raw.strue);

        }
        //if response wrong display in red
        else{
            lnr_check_rsp.setBackgroundColor(Color.parseColor("#36F34336"));
            img_check_rsp.setImageResource(R.drawable.ic_close_red_24dp);
            txtv_feedback.setText(getResources().getString(R.string.the_reponse_is));
            media_player=MediaPlayer.create(this,R.raw.sfalse);

        }
        // Each answer creates a new MediaPlayer, which releases itself when its sound finishes
        // playing.
        media_player.setOnCompletionListener(MediaPlayer::release);
        media_player.start();

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(txtEdt_reponse.getWindowToken(), 0);
        // TYPE_NULL stops further typing after the check. initial_interface restores
        // TYPE_CLASS_TEXT for the next question.
        txtEdt_reponse.setRawInputType(InputType.TYPE_NULL);

        lnr_check_rsp.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }

        // Records the answer after the comparison, so each check adds exactly one entry to each of
        // the three lists.
        store_responses();
    }
    public void store_responses(){
        // The question text wraps the infinitive in an inline font tag, followed by the required
        // tense label.
        array_questions.add(verbe.getPronom() +" <font color='#014B74'> (" + verbe.getInfinitif()+")  </font>" + txtv_temps_requis.getText().toString());
        array_responses.add(txtEdt_reponse.getText().toString().trim());
        array_corrections.add(verbe.getConjug_complet());
    }
    public void  initial_interface(){
        lnr_qts_content.setVisibility(View.VISIBLE);
        // Shows the question position as "current/total", for example "3/10".
        txtv_compteur.setText(cmpt+"/"+Nb_qts.v_nbr_qts);
        btn_check.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.GONE);
        lnr_check_rsp.setVisibility(View.GONE);
        txtEdt_reponse.setText("");
        // Clears the previous answer and makes the field editable again before the next question
        // appears.
        txtEdt_reponse.setRawInputType(InputType.TYPE_CLASS_TEXT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(lnr_check_rsp, new AutoTransition());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // next_qts hides the question only when it opens the results. Coming back from them
        // starts a new round; coming back mid-quiz keeps the score, the answers and the counter.
        if (lnr_qts_content.getVisibility() == View.GONE) {
            initialisation();
            initial_interface();
            get_verbe_and_show();
        }
    }
    @Override
    protected void onDestroy() {
        // Releases the text-to-speech engine created in onCreate.
        tts.shutdown();
        super.onDestroy();
    }
    public  void  read1 (View v)
    {
        tts.setSpeechRate(1);
        // Speaks the infinitive at normal rate. QUEUE_FLUSH drops anything still queued.
        tts.speak(verbe.getInfinitif(), TextToSpeech.QUEUE_FLUSH, null);
    }
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // French voice data. If it is missing or unsupported, the error is logged and read1
            // still calls speak.
            int result = tts.setLanguage(Locale.FRANCE);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                tts.speak("", TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    private  void  load_bnr(){

        // Same banner setup as in Tenes: Mobile Ads starts, and the banner is requested right away
        // and placed in this layout's adView container.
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
        layout.addView(mAdView);
    }
}
