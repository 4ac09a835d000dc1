/*
 * Runs the game's main screen: it shows the current dynasty's name, heraldry, season and year with
 * a progress bar, and routes the player to the other game pages. Button handlers store a choice in
 * pulsantePremuto, and selezionaAzione then starts the matching page; the interstitial's close
 * listener also calls selezionaAzione. Game state is split between key-value settings read and
 * written through appSettings and database tables rebuilt by inizializzaParametri when a new game
 * starts. onCreate must set the static context and display sizes before anything reads them; it
 * then calls caricaPagina, which shows the rating and privacy prompts and fills the screen, and
 * onResume refills it.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiDinastia;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.Dinastia;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.msg.OkDialog;

import org.joda.time.DateTime;

/**
 * Activity behind the main screen; it is its own dismiss listener so both custom dialogs it builds
 * can pass this to setOnDismissListener.
 */
public class MainActivity extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener  {

    /**
     * Promotion dialog kept in a static field so the anonymous click listeners built in
     * ContentDialogPromozione_Visualizza can dismiss it; the dynasty dialog uses its own local
     * variable instead.
     */
    public static Dialog dialog;
    /**
     * Store link of the promotion currently shown, written by the day-of-month switch and read
     * when the download button is clicked.
     */
    public static String url_promo = "" ;
    /**
     * Screen width and height in pixels, captured in onCreate; adattaLinerLayout and
     * adattaLinerLayoutContent size views from them, so both hold 0 until onCreate has run.
     */
    public static int widthDisplay;
    public static int heightDisplay;
    /**
     * Set to the activity in onCreate and used across the class for settings reads, strings and
     * dialogs; it must be assigned before the first of those reads.
     */
    public static Context context;
    /**
     * Page that selezionaAzione opens: 0 dynasty timeline, 1 game, 2 statistics, 3 ranking. It is
     * reset to 0 in onCreate, so the timeline opens if nothing else set it.
     */
    public int pulsantePremuto = 0;
    /**
     * Interstitial loaded at creation and reloaded after each close; its close listener continues
     * navigation through selezionaAzione.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Assigned first because the title read just below and every later MainActivity.context
        // use depend on it.
        context = this;
        pulsantePremuto = 0;
        ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable( new ColorDrawable( getResources().getColor( R.color.VerdeChiaro) ) );
        bar.setStackedBackgroundDrawable ( new ColorDrawable( getResources().getColor(R.color.VerdeScuro) ) );

        // The title comes from settings, falling back to the default name, and is wrapped in a
        // font tag that Html.fromHtml turns into styled text for the action bar.
        String titolo = appSettings.getset_stringa(MainActivity.context, "Droide_Nome", "Medieval Dynasty", false, "");
        String text = "<font color=\"2131099659\">" + titolo + "</font>";
        bar.setTitle(Html.fromHtml(text));

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Sizes are stored before adattaLinerLayout runs, since that static method reads them
        // rather than taking them as arguments.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        LinearLayout coll = (LinearLayout) findViewById(R.id.layoutImgAraldica);
        adattaLinerLayout(coll);

        // The ad unit id comes from a string resource, so it can be changed without touching code.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getApplicationContext().getString(R.string.video_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
// Load the next interstitial.
                requestNewInterstitial();
                selezionaAzione();
            }
        });
        // The first ad request is made before the page is filled by caricaPagina.
        requestNewInterstitial();
        caricaPagina();
    }

    /**
     * Builds a plain AdRequest and starts loading it into the shared interstitial.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.voceInfo)
        {
            Intent myIntent = new Intent(MainActivity.this, PageInfo.class);
            MainActivity.this.startActivity(myIntent);
        }

        if(id == R.id.voceVotoSupporto) {
            Uri uri = Uri.parse("market://details?id=" + this.getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Per eliminare il task dai task di sessione
            goToMarket.setFlags(goToMarket.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);

            // If no app handles the market: scheme, startActivity throws ActivityNotFoundException
            // and the same package page is opened as a web address instead.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
            }
        }

        // This item and voceEsperienza both open PageFreeXP; voceMessaggio and voceRoboBot both
        // open the promotion dialog.
        if(id == R.id.voceFreeXP)
        {
            Intent myIntent = new Intent(MainActivity.this, PageFreeXP.class);
            MainActivity.this.startActivity(myIntent);
        }

        if(id == R.id.voceMessaggio)
        {
            ContentDialogPromozione_Visualizza();
        }

        if(id == R.id.voceRoboBot)
        {
            ContentDialogPromozione_Visualizza();
        }

        if(id == R.id.voceEsperienza)
        {
            Intent myIntent = new Intent(MainActivity.this, PageFreeXP.class);
            MainActivity.this.startActivity(myIntent);
        }

        if(id == R.id.vocePotenziamenti)
        {
            Intent myIntent = new Intent(MainActivity.this, PagePotenziamenti.class);
            MainActivity.this.startActivity(myIntent);
        }

        if(id == R.id.voceConfigurazione)
        {
            Intent myIntent = new Intent(MainActivity.this, configurazione.class);
            MainActivity.this.startActivity(myIntent);
        }

        // Builds the help text from a string resource by replacing placeholders. "_TITOLO_," is
        // matched together with its trailing comma, so the comma is removed along with the
        // placeholder; _XXX_ and _YYY_ become the first and last year from Parametri.
        if(id==R.id.voceAiuto) {

            String stringaMessaggio = MainActivity.context.getString(R.string.msg_aiuto_schermata_iniziale);
            String nomeParametro = "_TITOLO_,";
            stringaMessaggio = stringaMessaggio.replace(nomeParametro,  Generatore.generaTitolo(MainActivity.context));


            String utilNumAnnioInizio = String.valueOf(Parametri.ANNO_INIZIALE());
            String utilNumAnnioFine = String.valueOf(Parametri.ANNO_FINALE());

            stringaMessaggio = stringaMessaggio.replace("_XXX_", utilNumAnnioInizio);
            stringaMessaggio = stringaMessaggio.replace("_YYY_", utilNumAnnioFine);
            OkDialog.getMessaggioPulsanteOK(MainActivity.this, "", stringaMessaggio).show();
        }


        // The privacy policy address is opened with ACTION_VIEW in whatever app handles it.
        if(id==R.id.vocePolicy) {
            String urlPrivacyPolicy = Parametri.url_privacy();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrivacyPolicy));
            startActivity(browserIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sizes the heraldry container from the smaller screen side. For a 1080 x 1920 screen, min is
     * 1080, the width becomes 1080 / 1.8 = 600 and the height 1080 / 1.64 = 658 after truncation.
     */
    public static void adattaLinerLayout(LinearLayout coll) {
        double min = widthDisplay;
        if (heightDisplay < min) min = heightDisplay;
        coll.getLayoutParams().width = (int) (min / 1.8);
        coll.getLayoutParams().height = (int) (min / 1.64);
        coll.requestLayout();
    }

    /**
     * Shows the promotion dialog, choosing the promoted item from the current day of the month and
     * wiring the no and download buttons.
     */
    public void ContentDialogPromozione_Visualizza() {
        dialog = new Dialog(MainActivity.context);
        dialog.setContentView(R.layout.contentdialog_promo);
        dialog.setTitle("RoboBot Studio");
        dialog.setOnDismissListener(this);

        Button bttnDownload = (Button) dialog.findViewById(R.id.bttnDownload);
        final Button bttnNo = (Button) dialog.findViewById(R.id.bttnNo);
        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        // This ImageView receives its background image from the chosen switch case.
        ImageView coll = (ImageView) dialog.findViewById(R.id.img);

        // sceglie l'app promossa in base al giorno del mese
        DateTime datatime = new DateTime();
        // Picks which promoted app to show from the day of the month. Days 1-4 map to 8. Days 5-7
        // map to 12, 9-12 to 6, 13-16 to 15, 17-20 to 14, 21-24 to 16 and 25-28 to 13. Day 8 fits
        // none of the ranges, so it falls to the final else and gets 9, the same as days 29-31.
        int index = datatime.getDayOfMonth();
        if(index>=5){
            if(index>=5 && index<8) index=12;
            else if(index>=9 && index<13) index=6;
            else if(index>=13 && index<17) index=15;
            else if(index>=17 && index<21) index=14;
            else if(index>=21 && index<25) index=16;
            else if(index>=25 && index<29) index=13;
            else index=9;
        }
        else index=8;

        // Each case fills the title, button text, description, store link and image for one
        // promotion; if the index matches no case, those views keep their layout defaults and
        // url_promo keeps its previous value.
        switch (index){
            case 1:
                lblTitolo.setText("FitBot");
                bttnDownload.setText("Download FitBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_FitBot_desc));
                url_promo = "market://details?id=com.talbeto.fitbot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("fitbot", this.getApplicationContext()));
                break;
            case 2:
                lblTitolo.setText("HackBot");
                bttnDownload.setText("Download HackBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_HackBot_desc));
                url_promo = "market://details?id=com.talbeto.hackbot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("hackbot", this.getApplicationContext()));
                break;
            case 3:
                lblTitolo.setText("JokeBot");
                bttnDownload.setText("Download JokeBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_JokeBot_desc));
                url_promo = "market://details?id=com.talbeto.prankapps";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("jokebot", this.getApplicationContext()));
                break;
            case 4:
                lblTitolo.setText("AstroBot");
                bttnDownload.setText("Download AstroBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_AstroBot_desc));
                url_promo = "market://details?id=com.talbeto.astrobot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("astrobot", this.getApplicationContext()));
                break;
            case 5:
                lblTitolo.setText("LoveBot");
                bttnDownload.setText("Download LoveBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_LoveBot_desc));
                url_promo = "market://details?id=com.talbeto.lovebot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("lovebot", this.getApplicationContext()));
                break;
            case 6:
                lblTitolo.setText("FaceBot");
                bttnDownload.setText("Download FaceBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_FaceBot_desc));
                url_promo = "market://details?id=com.talbeto.facebot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("facebot", this.getApplicationContext()));
                break;
            case 7:
                lblTitolo.setText("ChatBot");
                bttnDownload.setText("Download ChatBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_ChatBot_desc));
                url_promo = "market://details?id=com.talbeto.chatbot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("chatbot", this.getApplicationContext()));
                break;
            case 8:
                lblTitolo.setText("MathBot");
                bttnDownload.setText("Download MathBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_MathBot_desc));
                url_promo = "market://details?id=com.talbeto.mathbot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("mathbot", this.getApplicationContext()));
                break;
            case 9:
                lblTitolo.setText("AgeBot");
                bttnDownload.setText("Download AgeBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_AgeBot_desc));
                url_promo = "market://details?id=com.talbeto.agebot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("agebot", this.getApplicationContext()));
                break;
            case 10:
                lblTitolo.setText("BoyBot");
                bttnDownload.setText("Download BoyBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_BoyBot_desc));
                url_promo = "market://details?id=com.talbeto.boybot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("boybot", this.getApplicationContext()));
                break;
            case 12:
                lblTitolo.setText("QuizBot");
                bttnDownload.setText("Download QuizBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_QuizBot_desc));
                url_promo = "market://details?id=com.talbeto.quizbot";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("quizbot", this.getApplicationContext()));
                break;
            case 13:
                lblTitolo.setText("BFFBot");
                bttnDownload.setText("Download BFFBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_BFFBot_desc));
                url_promo = "market://details?id=com.talbeto.bfffriendshiptest";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("bffbot", this.getApplicationContext()));
                break;

            case 14:
                lblTitolo.setText("PlankBot");
                bttnDownload.setText("Download PlankBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_PlankBot_desc));
                url_promo = "market://details?id=com.talbeto.plank";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("plankbot", this.getApplicationContext()));
                break;

            case 15:
                lblTitolo.setText("YogaBot");
                bttnDownload.setText("Download YogaBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_YogaBot_desc));
                url_promo = "market://details?id=com.talbeto.yoga";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("yogabot", this.getApplicationContext()));
                break;

            case 16:
                lblTitolo.setText("SquatBot");
                bttnDownload.setText("Download SquatBot");
                lblDescrizione.setText(MainActivity.context.getString(R.string.RoboBot_SquatBot_desc));
                url_promo = "market://details?id=com.talbeto.squat";
                coll.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("squatbot", this.getApplicationContext()));
                break;

        }

        // The no button only closes the dialog; nothing is stored.
        bttnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opens the stored link with ACTION_VIEW and then closes the dialog.
        bttnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url_promo));
                startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onDismiss(DialogInterface dialog){

    }

    /**
     * Entry point used by the buttons; it calls selezionaAzione directly, so the chosen page opens
     * at once.
     */
    private void gestisciAds() {
        selezionaAzione();
    }

    /**
     * Starts the page for the current pulsantePremuto value; any value outside 0 to 3 starts
     * nothing. The timeline is told via the finePartita extra that it is not being shown at the
     * end of a game.
     */
    private void selezionaAzione() {
        switch (pulsantePremuto){
            case 0:
                //sala dinastica
                Intent intent = new Intent(this, PageTimeline.class);
                intent.putExtra("finePartita", false);
                startActivity(intent);
                break;
            case 1:
                //sala del consiglio
                Intent intent2 = new Intent(this, PageGame.class);
                startActivity(intent2);
                break;
            case 2:
                //statistiche
                Intent intent3 = new Intent(this, PageStatistiche.class);
                startActivity(intent3);
                break;
            case 3:
                //classifica
                Intent intent4 = new Intent(this, PageClassifica.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Statistics button: records choice 2 and navigates.
     */
    public void bttnStatistiche_Click(View view) {
        pulsantePremuto = 2;
        gestisciAds();
    }

    /**
     * If no dynasty appears in the list ordered by duration, a short toast with the generated
     * title replaces the ranking page; otherwise choice 3 is recorded and the player navigates.
     */
    public void bttnClassifica_Click(View view) {
        if(DatiDinastia.getListaDinastiaByDurata(this.getApplicationContext()).size()==0) {//nessuna partina conclusa
            String strin = this.getApplicationContext().getString(R.string.HF_MessaggioNessunaPartita);
            strin = strin.replace("_TITOLO_", Generatore.generaTitolo(this.getApplicationContext()));
            Toast.makeText(this.getApplicationContext(), strin, Toast.LENGTH_SHORT).show();
        }
        else {
            pulsantePremuto = 3;
            gestisciAds();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Flurry is initialised only when no session is active. A session is started on every
        // onStart and ended in onStop, so each visible period counts as one session.
        if(!FlurryAgent.isSessionActive()){
            new FlurryAgent.Builder().build(this, this.getApplicationContext().getString(R.string.id_flurry));
        }

        FlurryAgent.onStartSession(this);
    }

    @Override
    public void onStop(){
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        caricaParametri();
    }

    /**
     * SplashScreen.primoAvvioEffettuato is static, so the rating check runs at most once per
     * process, even if this activity is recreated.
     */
    private void caricaPagina() {
        if(!SplashScreen.primoAvvioEffettuato)
        {
            SplashScreen.primoAvvioEffettuato = true;
            int numeroAvvii = appSettings.getset_integer(MainActivity.context, "numeroAvviiDataBot", 0, false, 0);

            boolean stopRichiesteVoto= appSettings.getset_boolean(this, "stopRichiesteVoto",false, false,false);
            // The count must be above 1, so the very first launch never prompts. With a divisor of
            // 5, launches 5 and 10 prompt while 6 does not.
            if(!stopRichiesteVoto && numeroAvvii>1) {
                if (numeroAvvii % SplashScreen.Android_Voto == 0) {
                    //voto
                    mostraMessaggioVoto();
                }
            }
        }

        // The privacy dialog is shown on each call until the player accepts it.
        boolean accettazionePrivacy = appSettings.getset_boolean(this, "AccettazionePrivacy",false, false,false);
        if (!accettazionePrivacy)
            mostraMessaggioPrivacy();

        caricaParametri();
    }


    /**
     * Shows the privacy notice; it cannot be dismissed with back or an outside tap, so the player
     * must press one of its two buttons.
     */
    public void mostraMessaggioPrivacy(){
        String msg = MainActivity.context.getString(R.string.privacy_msg);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(MainActivity.context.getString(R.string.Config_account_privacy));
        // risposta no e si
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton(MainActivity.context.getString(R.string.privacy_ok),  new DialogInterface.OnClickListener()   {
                    // Stores the acceptance with the write flag set, so later calls to
                    // caricaPagina skip the notice.
                    public void onClick(DialogInterface dialog, int id) {
                        //si=1
                        appSettings.getset_boolean(MainActivity.context, "AccettazionePrivacy", false, true, true);
                        dialog.cancel();
                    }
                })
                .setNegativeButton(MainActivity.context.getString(R.string.privacy_more_info), new DialogInterface.OnClickListener() {
                    // Opens the policy page. AlertDialog buttons close the dialog after their
                    // listener runs, so nothing is stored and the notice returns the next time
                    // caricaPagina runs.
                    public void onClick(DialogInterface dialog, int which) {
                        String urlPrivacyPolicy = Parametri.url_privacy();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrivacyPolicy));
                        startActivity(browserIntent);
                    }
                })
                .show();
    }

    /**
     * Fills the main screen from settings and, when a game is in progress, from the database
     * parameters.
     */
    public void caricaParametri() {
        TextView lblNome = (TextView) findViewById(R.id.lblNome);
        ImageView imgAraldica = (ImageView) findViewById(R.id.imgAraldica);
        TextView lblProgressValore = (TextView) findViewById(R.id.lblProgressoValore);
        ProgressBar progressDinastia = (ProgressBar) findViewById(R.id.progressBarDinastia);
        Button bttnSalaDinastica = (Button) findViewById(R.id.bttnTimeLine);
        Button bttnSalaConsiglio = (Button) findViewById(R.id.bttnContinuaPartita);

        String nomeDinastia = appSettings.getset_stringa(this.getApplicationContext(), "Dinastia_Cognome", "", false, "");
        int numImmagine = appSettings.getset_integer(this.getApplicationContext(), "Dinastia_Araldica", 0, false, 0);
        boolean PartitaInCorso = appSettings.getset_boolean(this.getApplicationContext(), "Partita_inCorso", false, false, false);

        // An empty saved surname is shown as "...".
        if (nomeDinastia.equals("")) lblNome.setText("...");
        else lblNome.setText(nomeDinastia);
        // The drawable key is "araldica_" plus the saved number, e.g. 7 gives "araldica_7";
        // without a game it is replaced just below.
        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImmagine), this.getApplicationContext()));

        int valoreProgressAnno = 0;
        // Without a game, the starting season and year are shown, both hall buttons are hidden and
        // a generic image replaces the heraldry.
        if (!PartitaInCorso) {
            String etiAnnoCorrente = Stagione.getNomeStagione(Parametri.TRIMESTRE_INIZIALE(), this.getApplicationContext()) + " "  + String.valueOf(Parametri.ANNO_INIZIALE()) + " " + this.getApplicationContext().getString(R.string.eti_anno_dc);
            lblProgressValore.setText(etiAnnoCorrente);
            bttnSalaConsiglio.setVisibility(View.GONE);
            bttnSalaDinastica.setVisibility(View.GONE);
            valoreProgressAnno = Parametri.ANNO_INIZIALE();
            imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("evento_azioni_sovrano_small", this.getApplicationContext()));
        }
        else {
            // During a game, season and year are read from the parameter rows that
            // inizializzaParametri created.
            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, this.getApplicationContext());
            int anno = DatiParametri.getValoreParametro(tipoParametro.anno, this.getApplicationContext());
            String etiAnnoCorrente = Stagione.getNomeStagione(trimestre, this.getApplicationContext()) + " " + String.valueOf(anno) + " " + this.getApplicationContext().getString(R.string.eti_anno_dc);
            lblProgressValore.setText(etiAnnoCorrente);
            bttnSalaConsiglio.setVisibility(View.VISIBLE);
            bttnSalaDinastica.setVisibility(View.VISIBLE);
            valoreProgressAnno = DatiParametri.getValoreParametro(tipoParametro.anno, this.getApplicationContext());
        }

        // avanzamento percentuale dal 476 al 1492
        int valoreProgress = 0;
        // Progress is the year offset as a truncated percentage of 1016 years: an offset of 254
        // gives 254 / 1016 = 0.25, so 25; an offset of 10 gives 0.98, which truncates to 0.
        // Without a game the offset is 0.
        double total = 1016;
        double set = valoreProgressAnno - Parametri.ANNO_INIZIALE();
        valoreProgress = (int) ((set / total) * 100);
        progressDinastia.setProgress(valoreProgress);

    }


    /**
     * Shows the rating request unless the player has asked not to be asked again; the stop flag is
     * checked again here because the method is public.
     */
    public void mostraMessaggioVoto() {
        boolean stopRichiesteVoto = appSettings.getset_boolean(MainActivity.context, "stopRichiesteVoto", false, false, false);
        if (!stopRichiesteVoto) {
            View checkBoxView = View.inflate(this, R.layout.checkbox, null);
            final CheckBox checkBox = (CheckBox) checkBoxView.findViewById(R.id.checkbox);
            // Writes the checkbox state on every toggle, so unchecking it again clears the stop
            // flag before the dialog closes.
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    appSettings.getset_boolean(MainActivity.context, "stopRichiesteVoto", false, true, checkBox.isChecked());
                }
            });
            checkBox.setText(MainActivity.context.getString(R.string.Messaggio_Store_Votami_NonChiederloPiu));

            String msg1 = MainActivity.context.getString(R.string.Messaggio_Store_Votami_Testo_1);

            // The player's name replaces the placeholder only when the resource text contains it.
            String paramentroDaSostituire = "{NOME_UTENTE}";
            if (msg1.contains(paramentroDaSostituire))//nome del giocatore
            {
                String nomeUtente = appSettings.getset_stringa(MainActivity.context, "Utente_Nome", "", false, "");

                // trim makes a name of only spaces count as empty, so the default name string is
                // used instead.
                if (!nomeUtente.trim().equals(""))
                    msg1 = msg1.replace(paramentroDaSostituire, nomeUtente);
                else  //messaggio di default
                    msg1 = msg1.replace(paramentroDaSostituire, MainActivity.context.getString(R.string.Messaggio_Store_Votami_NomeUtente));
            }

            // The two message parts are joined with a newline.
            String msg = msg1 + "\n" + MainActivity.context.getString(R.string.Messaggio_Store_Votami_Testo_2);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(MainActivity.context.getString(R.string.Messaggio_Store_Votami_Titolo));
            // risposta no e si
            builder.setMessage(msg).setView(checkBoxView).setCancelable(false)
                    .setPositiveButton(MainActivity.context.getString(R.string.Messaggio_Store_Votami_OK), new DialogInterface.OnClickListener() {
                        // Opens the store page for this package, with the same web-address
                        // fallback as the rating menu item.
                        public void onClick(DialogInterface dialog, int id) {
                            //si=1
                            Uri uri = Uri.parse("market://details?id=" + MainActivity.this.getApplicationContext().getPackageName());
                            Intent goToMarket2 = new Intent(Intent.ACTION_VIEW, uri);
                            // Per eliminare il task dai task di sessione
                            goToMarket2.setFlags(goToMarket2.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);

                            try {
                                MainActivity.this.startActivity(goToMarket2);
                            } catch (ActivityNotFoundException e) {
                                MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + MainActivity.this.getApplicationContext().getPackageName())));
                            }
                        }
                    })
                    .setNegativeButton(MainActivity.context.getString(R.string.Messaggio_Store_Votami_NO), new DialogInterface.OnClickListener() {
                        // Closes the dialog without storing anything, so the request can come back
                        // on a later qualifying launch.
                        public void onClick(DialogInterface dialog, int id) {
                            //niente
                            dialog.cancel();
                        }
                    })
                    .show();
        }
    }


    /**
     * Resets a saved game: it clears the surname and heraldry settings, empties five tables and
     * inserts a fresh parameter row for each parameter. Reads of anno and trimestre through
     * DatiParametri, as in caricaParametri and the dynasty dialog, rely on these rows.
     */
    private void inizializzaParametri() {
        appSettings.getset_stringa(this.getApplicationContext(), "Dinastia_Cognome", "", true, "");
        appSettings.getset_integer(this.getApplicationContext(), "Dinastia_Araldica", 0, true, 0);

        DataBaseBOT dataBOT = new DataBaseBOT(this.getApplicationContext());
        dataBOT.deleteAllDatiPersonaggio();
        dataBOT.deleteAllDatiParametri();
        dataBOT.deleteAllDatiEffetto();
        dataBOT.deleteAllDatiEffettoModifiche();
        dataBOT.deleteAllDatiEventoPartita();

        // One starting score is shared by dinastia and every resource parameter below.
        int val=Parametri.PUNTEGGIO_INIZIALE_CARATTERISTICA();

        //inizializzazione parametri
        dataBOT.inserisciParametro(tipoParametro.anno, Parametri.ANNO_INIZIALE(), 0);
        dataBOT.inserisciParametro(tipoParametro.trimestre, Parametri.TRIMESTRE_INIZIALE(), 0);
        dataBOT.inserisciParametro(tipoParametro.video, 1, 0);
        dataBOT.inserisciParametro(tipoParametro.dinastia, val, 0);

        dataBOT.inserisciParametro(tipoParametro.barbari, val, 1);
        dataBOT.inserisciParametro(tipoParametro.chiesa, val, 1);
        dataBOT.inserisciParametro(tipoParametro.cibo, val, 1);
        dataBOT.inserisciParametro(tipoParametro.commercio, val, 1);
        dataBOT.inserisciParametro(tipoParametro.cultura, val, 1);
        dataBOT.inserisciParametro(tipoParametro.esercito, val, 1);
        dataBOT.inserisciParametro(tipoParametro.fazioni, val, 1);

        dataBOT.inserisciParametro(tipoParametro.ferro, val, 1);
        dataBOT.inserisciParametro(tipoParametro.infrastrutture, val, 1);
        dataBOT.inserisciParametro(tipoParametro.nobilta, val, 1);
        dataBOT.inserisciParametro(tipoParametro.oro, val, 1);
        dataBOT.inserisciParametro(tipoParametro.pietra, val, 1);
        dataBOT.inserisciParametro(tipoParametro.popolo, val, 1);
        dataBOT.inserisciParametro(tipoParametro.scienza, val, 1);

        dataBOT.inserisciParametro(tipoParametro.servi, val, 1);
        dataBOT.inserisciParametro(tipoParametro.vassalli, val, 1);

        // Every later parameter (talents, act, research...) starts at 0, so aggiornaParametro finds its row.
        for (tipoParametro tipo : tipoParametro.values())
            if (tipo.ordinal() > tipoParametro.video.ordinal())
                dataBOT.inserisciParametro(tipo, 0, 0);
    }

    /**
     * With no game in progress, this only refreshes the screen, which hides the button again.
     */
    public void bttnContinuaPartita_Click(View view) {
        boolean PartitaInCorso = appSettings.getset_boolean(this.getApplicationContext(), "Partita_inCorso", false, false, false);
        if (!PartitaInCorso) caricaParametri();
        else {
            pulsantePremuto = 1;
            gestisciAds();
        }
    }

    /**
     * Dynasty hall button: records choice 0 and navigates.
     */
    public void bttnSalaDinastica_Click(View view) {
        pulsantePremuto = 0;
        gestisciAds();
    }

    /**
     * Asks for confirmation only when a game is in progress, since starting over deletes it;
     * otherwise the data is reset and the new-game page opens at once.
     */
    public void bttnNuovaPartita_Click(View view) {
        boolean PartitaInCorso = appSettings.getset_boolean(this.getApplicationContext(), "Partita_inCorso", false, false, false);
        if (PartitaInCorso) {
            String msg = MainActivity.context.getString(R.string.msg_nuovapartita_conferma);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(MainActivity.context.getString(R.string.bttn_nuovapartita_titolo));
            // risposta no e si
            builder.setMessage(msg).setCancelable(false)
                    .setPositiveButton(MainActivity.context.getString(R.string.bttn_conferma_titolo),  new DialogInterface.OnClickListener()   {
                        public void onClick(DialogInterface dialog, int id) {
                            //si=1
                            inizializzaParametri();
                            // Clears the in-progress flag right after wiping the saved game. If
                            // the new-game page is then left, the main screen hides the
                            // continue and dynasty buttons because no game exists any more.
                            appSettings.getset_boolean(MainActivity.this.getApplicationContext(), "Partita_inCorso", false, true, false);
                            startActivity(new Intent(MainActivity.this, PageNewGame.class));
                        }
                    })
                    .setNegativeButton(MainActivity.context.getString(R.string.Messaggio_Store_Votami_NO), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //niente
                            dialog.cancel();
                        }
                    })
                    .show();
        } else {
            // The in-progress flag is already false on this path, so it is not written.
            inizializzaParametri();
            startActivity(new Intent(MainActivity.this, PageNewGame.class));
        }
    }



    /**
     * Shows the dialog for naming a dynasty and choosing its heraldry; on confirmation it saves
     * the dynasty, marks a game as in progress and opens the game page.
     */
    public void ContentDialogDinastia_Visualizza(Dinastia dinastia, boolean nuova) {
        // This local dialog hides the static field of the same name, so the listeners below
        // dismiss this dialog and not the promotion one.
        final Dialog dialog = new Dialog(MainActivity.context);
        dialog.setContentView(R.layout.contentdialog_dinastia);
        dialog.setTitle("Medieval Dynasty");
        dialog.setOnDismissListener(this);

        LinearLayout coll = (LinearLayout) dialog.findViewById(R.id.contenitoreDinastia);
        // Only the height changes: heightDisplay / 1.3, e.g. 1920 gives 1476.
        adattaLinerLayoutContent(coll,1.3);

        final EditText txtNome = (EditText) dialog.findViewById(R.id.txtNome);
        final Button bttnContinua = (Button) dialog.findViewById(R.id.bttnContinua);
        Button bttnAnnulla = (Button) dialog.findViewById(R.id.bttnEsci);
        Button bttnAltroStemma = (Button) dialog.findViewById(R.id.bttnCambiaAraldica);
        final ImageView imgAraldica = (ImageView) dialog.findViewById(R.id.imgAraldica);
        final TextView lblDescrizioneImgAraldica = (TextView) dialog.findViewById(R.id.lblDescrizioneImgAraldica);

        //carica immagine araldica
        int[] numImg = {0};
        // Starts one past the dynasty's number and wraps after 24: 5 becomes 6 and shows "6/24",
        // while 24 becomes 25 and wraps to 1.
        numImg[0] = dinastia.num_img;
        numImg[0] = numImg[0] + 1;
        if (numImg[0] > 24) numImg[0] = 1;
        String descrizioneImmagine = String.valueOf(numImg[0]) + "/" + String.valueOf(24);
        lblDescrizioneImgAraldica.setText(descrizioneImmagine);
        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImg[0]), MainActivity.context));

        bttnAnnulla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bttnContinua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //prendo dati dalla view
                String nome = txtNome.getText().toString().toUpperCase();
                if (nome.equals("") || numImg[0] == 0 || nome.length() <= 3 || nome.contains(" ")) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), MainActivity.this.getApplicationContext().getString(R.string.eti_dinastia_nome_msg), Toast.LENGTH_SHORT).show();
                }
                else{
                    //incorporamento evento Tutorial_semplice
                    DatiEvento datiEvento = DatiEvento.getDatiEvento(tipoClasse.tutorial_semplice, MainActivity.context);

                    int anno = DatiParametri.getValoreParametro(tipoParametro.anno, MainActivity.context);
                    int trimetre = DatiParametri.getValoreParametro(tipoParametro.trimestre, MainActivity.context);
                    DataBaseBOT dataBase = new DataBaseBOT(MainActivity.this.getApplicationContext());
                    DatiEventoPartita datiPartita = new DatiEventoPartita(datiEvento.Id, datiEvento.id_classe, datiEvento.timeline,
                            datiEvento.titolo, datiEvento.descrizione, anno, trimetre, 0, datiEvento.priorita, "", datiEvento.url_immagine,
                            Stagione.getNomeStagione(trimetre, MainActivity.context),0,MainActivity.context);
                    dataBase.inserisciDatiEventoPartita(datiPartita);

                    // The surname is saved under two keys, together with the heraldry number and
                    // the in-progress flag, so caricaParametri will then show the hall buttons.
                    appSettings.getset_stringa(MainActivity.this.getApplicationContext(), "Dinastia_Cognome", "", true, nome);
                    appSettings.getset_stringa(MainActivity.this.getApplicationContext(), "BT_nomeGiocatore", "", true, nome);

                    appSettings.getset_integer(MainActivity.this.getApplicationContext(), "Dinastia_Araldica", 0, true, numImg[0]);
                    appSettings.getset_boolean(MainActivity.this.getApplicationContext(), "Partita_inCorso", false, true, true);
                    // carica dati partita
                    dialog.dismiss();

                    Intent intent = new Intent(MainActivity.this.getApplicationContext(), PageGame.class);
                    startActivity(intent);
                }
            }
        });

        // Steps through the 24 heraldry images, wrapping from 24 back to 1, and updates the
        // counter and image together.
        bttnAltroStemma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numImg[0] = numImg[0] + 1;
                if (numImg[0] > 24) {
                    numImg[0] = 1;
                }
                lblDescrizioneImgAraldica.setText(String.valueOf(numImg[0]) + "/" + String.valueOf(24));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImg[0]), MainActivity.context));

            }
        });

        // When editing an existing dynasty, its own image, name and number are shown, and the
        // counter restarts at that number without the +1.
        if(!nuova) {
            imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(dinastia.url_immagine, MainActivity.context));
            txtNome.setText(dinastia.nome);

            numImg[0] = dinastia.num_img;
            descrizioneImmagine = String.valueOf(numImg[0]) + "/" + String.valueOf(24);
            lblDescrizioneImgAraldica.setText(descrizioneImmagine);
        }

        dialog.show();
    }


    /**
     * Sets only the height, to the screen height divided by calcolo; the width is left as the
     * layout defines it.
     */
    public void adattaLinerLayoutContent(LinearLayout coll, double calcolo) {
        double min = heightDisplay;
        coll.getLayoutParams().height = (int) ((min / calcolo));
        coll.requestLayout();
    }

}
