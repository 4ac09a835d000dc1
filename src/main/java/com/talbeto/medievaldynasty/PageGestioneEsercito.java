/*
 * Shows and carries out one management action on a single army, picked by the tipo of the static
 * azione: starting a military operation, assigning a spy sabotage, renaming, raising the army
 * level, showing reports, healing units or upgrading units. onCreate reads the panel parameters
 * and the army id from the intent, loads DatiEsercito, binds the views, then inizializzaGrafica
 * builds the panel for azione.tipo and fills the shared fields cp, cs, tipoProd, turniProdRestanti
 * and costoProdAccellerata. The button handlers read those fields, spend XP kept in appSettings
 * under "puntiXP", write production-queue rows and army or unit states through DataBaseBOT, and
 * end in tornaIndietro, which reopens PageGestioneElemento with the same extras. The static azione
 * and elemento are read but never assigned here, so they must be set before this screen starts.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.AzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiEsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.EsercitoAnalisi;
import com.talbeto.medievaldynasty.model.droid.EsercitoOperazione;
import com.talbeto.medievaldynasty.model.droid.EsercitoSabotaggio;
import com.talbeto.medievaldynasty.model.droid.EsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Ricerca;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoRicerca;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Locale;

public class PageGestioneEsercito extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener{

    // Generali
    DataBaseBOT db;
    /**
     * idElementoGestionale is the army id taken from the intent and handed back on exit.
     * id_citta_selezionata and id_regione_selezionata hold the chosen operation target; the
     * spinner listeners and aggiornaIndicazioniOperazioneEsercito write them, and bttnSalva_Click
     * and appplicaCompletamentoOperazioneMilitare copy them into the queued production row.
     */
    int idElementoGestionale,id_citta_selezionata,id_regione_selezionata;
    /**
     * Positions last picked in the three spinners. indiceCombo1 doubles as the operation or
     * sabotage code, because the spinner lists are built so that position i is code i; for
     * cittaPianoAccumolo it is the value saved.
     */
    int indiceCombo1,indiceCombo2,indiceCombo3;
    /**
     * Both flags come from the settings in onCreate; usaMusica decides whether the short
     * soundtrack is created and started.
     */
    boolean usaEffSonori, usaMusica;
    /**
     * The only soundtrack player; it is null before creation and after release, and fermaMusica
     * relies on that to act once.
     */
    MediaPlayer mpSoundTrack;
    public Context context;
    ElementoGestionale selezioneElemento;
    ActionBar actionBar;
    public static Dialog dialog;
    /**
     * Its tipo picks both the panel built by inizializzaGrafica and the branch taken by every
     * button handler, so it must stay the same while this screen is open.
     */
    public static AzioneGestionale azione;
    /**
     * Supplies the title and ID used by the rename action and the ID used by the accumulation-plan
     * save.
     */
    public static ElementoGestionale elemento;
    /**
     * Production-queue type of the current panel, set in inizializzaGrafica and passed to
     * accelleraProduzione and deleteTipoDatiCodaProduzione when a run is accelerated or cancelled.
     */
    tipoCodaProduzione tipoProd;
    /**
     * The previewed or running operation. It is rebuilt each time the operation, region or city
     * choice changes, and the save, purchase, accelerate and cancel handlers read its codice,
     * turns and XP prices.
     */
    EsercitoOperazione cp;
    /**
     * The previewed or running sabotage mission, rebuilt by aggiornaIndicazioniSabotaggioEsercito
     * or from the queue row of a mission in progress.
     */
    EsercitoSabotaggio cs;

    /**
     * Count of video rewards already taken, reloaded from the parameter table before each check
     * and each increment rather than trusted from memory.
     */
    public int numVideoReward=0;

    // Parametri della schermata
    String tipo;
    /**
     * Loaded once in onCreate; its regione, citta, stato, spia, generale, fazione and livello
     * fields steer every branch of the panel and every handler.
     */
    DatiEsercito deEsercito;
    /**
     * Replaced by the "ppg" extra in onCreate; when that extra is missing the field becomes null
     * and onCreate and onResume both send the user to PageGame.
     */
    ParametriPannelloGestione parametriPannello = new ParametriPannelloGestione();

    /**
     * Kept in the same order as the combo3 labels so the selected label can be mapped back to a
     * DatiCitta; caricaCittaProvincia rebuilds it each time the list is loaded.
     */
    ArrayList<DatiCitta> listaCittaObiettivi;
    /**
     * Kept in the same order as the combo2 labels; caricaAltreProvince rebuilds it and the combo2
     * listener searches it by name.
     */
    ArrayList<DatiRegione> listaAltreRegioni;
    /**
     * Turns left on a running production, or for healing and upgrading the longest turn count
     * among the units that would start. When it stays 0 the accelerate button is disabled at the
     * end of inizializzaGrafica.
     */
    int turniProdRestanti=0;
    /**
     * XP asked to finish now. For a running production it is remaining turns times a per-turn
     * price; for healing and upgrading it is the sum of every unit's price and is what
     * bttnPulsante2_Click charges.
     */
    int costoProdAccellerata=0;

    // Elementi della schermata
    Spinner combo1, combo2,combo3;
    ImageView img;
    TextView lblTitolo, lblSottoTitolo, lblSpiegazione, lblSpiegazioneNome;
    TextView lblTitoloCombo1, lblSpiegazioneCombo1, lblTitoloCombo2, lblSpiegazioneCombo2,lblTitoloCombo3, lblSpiegazioneCombo3;
    TextView lblTitoloDati, lblDescrizioneDati,lblSpiegazioneDatiExtra;
    TextView lblEtiParametro1, lblParametro1,lblEtiParametro2, lblParametro2;
    TextView lblEtiParametro3, lblParametro3,lblEtiParametro4, lblParametro4;
    TextView lblTitoloDatiExtra,lblDescrizioneDatiExtra;
    TextView lblTitoloProdInCorso,lblDescrizioneProdInCorso;
    TextView lblTitoloPulsante1, lblDescrizionePulsante1, lblTitoloPulsante2, lblDescrizionePulsante2;
    Button bttnSalva,bttnEsci,bttnPulsante1,bttnPulsante2, bttnFermaProd, bttnAccelleraProd,bttnStore,bttnVideo;
    TextView lblNome;
    EditText txtNome;
    TextView txtXP;

    LinearLayout gridCombo1, gridCombo2,gridCombo3,gridEsciSalva,gridPulsante1,gridPulsante2,gridDatiExtra,gridProdInCorso,gridNome,gridDati,gridCrediti,gridParametro1,gridParametro2,gridParametro3,gridParametro4;

    // Parametri dimensione diplay
    public int widthDisplay;
    /**
     * Filled in onCreate from the default display size in pixels.
     */
    public int heightDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_esercito);
        context = this;
        actionBar = getSupportActionBar();
        // The main and stacked action-bar backgrounds use the two green colour resources.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // A generic title is shown first and is replaced by the army's title once the army has
        // been loaded.
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"+context.getString(R.string.aiuti_specialista_ingaggia) +"</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        Intent intent = getIntent();
        // A null result means the screen was opened without the panel parameters; PageGame is then
        // started and nothing below runs, so no view is bound or filled.
        parametriPannello = (ParametriPannelloGestione) intent.getSerializableExtra("ppg");
        if (parametriPannello == null) {
            Intent mainActivity = new Intent(context, PageGame.class);
            startActivity(mainActivity);
        } else{
            tipo = (String) getIntent().getSerializableExtra("tipoElementoGestionale");
            // The cast unboxes an Integer, so the "idElementoGestionale" extra must be present
            // whenever "ppg" is, or unboxing throws a NullPointerException.
            idElementoGestionale = (Integer) getIntent().getSerializableExtra("idElementoGestionale");
            deEsercito = DatiEsercito.getDatiEsercitoByID(idElementoGestionale, context);

            // The Esercito wrapper supplies the titolo and url_immagine shown in the action bar.
            selezioneElemento = new Esercito(deEsercito,context);
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"+selezioneElemento.titolo +"</font>"));
            // getIdentifier turns the image name into a drawable id and returns 0 when no drawable
            // has that name.
            int drawableResourceId = getResources().getIdentifier(selezioneElemento.url_immagine, "drawable", getPackageName());
            actionBar.setIcon(drawableResourceId);

            // The database helper has to exist before inizializzaGrafica, which may write to it
            // during set-up; collegaElementi must run before caricaParametri, inizializzaGrafica
            // and the offline check, since all of them touch bound views.
            db = new DataBaseBOT(context);
            collegaElementi();
            usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
            usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

            // With no network the rewarded-video button keeps working but its label says the video
            // cannot be shown offline.
            if(!Utility.isNetworkAvailable(context)){
                bttnVideo.setText("not available offline");
            }

            caricaParametri();
            inizializzaGrafica();

            // Musica
            if(usaMusica) {
                // Armies of faction 0 get the epic track and any other faction gets the decisions
                // track.
                tipoSuono tipoMusica = tipoSuono.epica_corta;
                if(deEsercito.fazione!=0) {
                    tipoMusica = tipoSuono.decisioni_corta;
                }
                Suono musica = new Suono(tipoMusica);
                // The player is built from the resource id resolved from the sound's url_suono,
                // plays once at 40% volume on both channels and is released by its own completion
                // listener.
                mpSoundTrack  = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(musica.url_suono,context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mpSoundTrack = null;
                    }
                });
                mpSoundTrack.start();
            }
        }
    }
    private void collegaElementi() {
        // Binds every view field used by the panel builders and the handlers; calling any of them
        // before this method would touch null views.
        lblTitolo = findViewById(R.id.lblTitolo);
        lblSottoTitolo = findViewById(R.id.lblSottoTitolo);
        img = findViewById(R.id.img);
        lblSpiegazione = findViewById(R.id.lblSpiegazione);

        gridCrediti = findViewById(R.id.gridCrediti);

        gridNome = findViewById(R.id.gridNome);
        lblNome = findViewById(R.id.lblNome);
        txtNome = findViewById(R.id.txtNome);
        lblSpiegazioneNome = findViewById(R.id.lblSpiegazioneNome);

        gridCombo1 = findViewById(R.id.gridCombo1);
        lblTitoloCombo1 = findViewById(R.id.lblTitoloCombo1);
        lblSpiegazioneCombo1 = findViewById(R.id.lblSpiegazioneCombo1);
        combo1 = findViewById(R.id.combo1);

        gridDati = findViewById(R.id.gridDati);
        lblTitoloDati = findViewById(R.id.lblTitoloDati);
        lblDescrizioneDati = findViewById(R.id.lblDescrizioneDati);

        gridParametro1 = findViewById(R.id.gridParametro1);
        lblEtiParametro1 = findViewById(R.id.lblEtiParametro1);
        lblParametro1 = findViewById(R.id.lblParametro1);
        gridParametro2 = findViewById(R.id.gridParametro2);
        lblEtiParametro2 = findViewById(R.id.lblEtiParametro2);
        lblParametro2 = findViewById(R.id.lblParametro2);


        gridParametro3 = findViewById(R.id.gridParametro3);
        lblEtiParametro3 = findViewById(R.id.lblEtiParametro3);
        lblParametro3 = findViewById(R.id.lblParametro3);
        gridParametro4 = findViewById(R.id.gridParametro4);
        lblEtiParametro4 = findViewById(R.id.lblEtiParametro4);
        lblParametro4 = findViewById(R.id.lblParametro4);

        gridCombo2 = findViewById(R.id.gridCombo2);
        lblTitoloCombo2 = findViewById(R.id.lblTitoloCombo2);
        lblSpiegazioneCombo2 = findViewById(R.id.lblSpiegazioneCombo2);
        combo2 = findViewById(R.id.combo2);

        gridCombo3 = findViewById(R.id.gridCombo3);
        lblTitoloCombo3 = findViewById(R.id.lblTitoloCombo3);
        lblSpiegazioneCombo3 = findViewById(R.id.lblSpiegazioneCombo3);
        combo3 = findViewById(R.id.combo3);

        gridPulsante1 = findViewById(R.id.gridPulsante1);
        lblTitoloPulsante1 = findViewById(R.id.lblTitoloPulsante1);
        lblDescrizionePulsante1 = findViewById(R.id.lblDescrizionePulsante1);
        bttnPulsante1 = findViewById(R.id.bttnPulsante1);

        gridPulsante2 = findViewById(R.id.gridPulsante2);
        lblTitoloPulsante2 = findViewById(R.id.lblTitoloPulsante2);
        lblDescrizionePulsante2 = findViewById(R.id.lblDescrizionePulsante2);
        bttnPulsante2 = findViewById(R.id.bttnPulsante2);

        gridProdInCorso = findViewById(R.id.gridProdInCorso);
        lblTitoloProdInCorso = findViewById(R.id.lblTitoloProdInCorso);
        lblDescrizioneProdInCorso = findViewById(R.id.lblDescrizioneProdInCorso);

        bttnFermaProd= findViewById(R.id.bttnFermaProd);
        bttnAccelleraProd= findViewById(R.id.bttnAccelleraProd);

        gridDatiExtra = findViewById(R.id.gridDatiExtra);
        lblTitoloDatiExtra = findViewById(R.id.lblTitoloDatiExtra);
        lblDescrizioneDatiExtra = findViewById(R.id.lblDescrizioneDatiExtra);
        lblSpiegazioneDatiExtra = findViewById(R.id.lblSpiegazioneDatiExtra);

        gridEsciSalva = findViewById(R.id.gridEsciSalva);
        bttnSalva= findViewById(R.id.bttnSalva);
        bttnEsci= findViewById(R.id.bttnEsci);

        txtXP = findViewById(R.id.txtXP);
        bttnVideo= findViewById(R.id.bttnVideo);
        bttnStore= findViewById(R.id.bttnStore);

        // The button label is upper-cased and its _XXX_ placeholder replaced with the number of XP
        // a rewarded video grants.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_",String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
    }

    /**
     * Click handler named from the layout; the video path is started with daPulsante set to true.
     */
    public void bttnVideo_Click(View view) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * Checks the yearly video count and either shows a rewarded ad through the application object
     * or an OkDialog with the limit. Only the earnedReward callback leads to the XP credit in
     * assegnaXPVideoReward_fase2; failedToShow only shows a toast.
     */
    public void assegnaXPVideoReward_fase1(boolean daPulsante) {
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // The comparison is <, so with a maximum of 5, counts 0 to 4 show an ad. That
        // allows five rewards.
        if(numVideoReward<Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()){
            // The cast requires the app's Application class to be MyApplication.
            MyApplication app = (MyApplication)getApplication();
            app.rewardedGoogleAd_Show(this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context,context.getString(R.string.aiuti_video_non_disponibili),Toast.LENGTH_SHORT).show();
                }
            });
        } else{
            // The limit message has _TITOLO_ replaced with the generated player title and _XXX_
            // with the yearly maximum.
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_XXX_",String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(PageGestioneEsercito.this,context.getString(R.string.strumento_aiuto_videoxp_titolo),messaggio).show();
        }
    }

    /**
     * Credits one watched video. The count is read again and stored plus one, so 2 becomes 3; then
     * the stored XP is read, raised by the video reward and written back, so with 150 XP and a
     * reward of 50 the store ends at 200.
     */
    public void assegnaXPVideoReward_fase2(){
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video,numVideoReward+1);

        // As used throughout this class, getset_integer reads "puntiXP" with default 0 when the
        // fourth argument is false, and writes the last argument when it is true.
        int puntiXPAttuali = appSettings.getset_integer(context,"puntiXP",0, false, 0);
        puntiXPAttuali+=Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context,"puntiXP",0, true, puntiXPAttuali);

        // The label is refreshed from storage rather than from the local sum, so it shows exactly
        // what was saved.
        txtXP.setText(String.valueOf(appSettings.getset_integer(context,"puntiXP",0, false, 0)));
        String messaggio = context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_",String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_",Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(PageGestioneEsercito.this,context.getString(R.string.strumento_aiuto_videoxp_titolo),messaggio).show();
    }

    public void clickXP(View view) {
        // Shows the XP explanation with _TITOLO_ replaced by the generated player title.
        String messaggio = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_",Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context,"XP",messaggio).show();
    }

    // Gestione Navigazioni e Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed and so through tornaIndietro; every other item
        // is left unhandled by returning false.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Music is stopped on stop, pause and destroy; fermaMusica can be called repeatedly
        // because it clears the field after release.
        super.onStop();
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a resume with missing state, for example when the "tipoElementoGestionale" extra
        // was absent, by sending the user to PageGame.
        if ((parametriPannello == null) || (tipo == null)) {
            Intent mainActivity = new Intent(context, PageGame.class);
            startActivity(mainActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }
    /**
     * The completion listener releases the player and clears mpSoundTrack. Nulling the field stops
     * onPause, onStop, onDestroy and tornaIndietro from releasing it twice.
     */
    public void fermaMusica(){
        // Any exception from isPlaying, stop or release is caught and ignored, so leaving the
        // screen never fails because of the player.
        try {
            if (mpSoundTrack != null){
                if(mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception e){}
    }
    /**
     * Required by DialogInterface.OnDismissListener; dismissing a dialog triggers nothing here.
     */
    @Override
    public void onDismiss(DialogInterface arg0) {
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so only the home arrow can produce
        // item selections.
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back is routed to tornaIndietro so the previous page is rebuilt with the same extras
        // instead of just finishing this one.
        tornaIndietro();
    }
    public void tornaIndietro() {
        // Stops the music, then starts PageGestioneElemento with the same "ppg", id and type
        // extras this screen received, so it reopens on the same army; no finish call is made
        // here.
        fermaMusica();
        Intent mainActivity = new Intent(context, PageGestioneElemento.class);
        mainActivity.putExtra("ppg", parametriPannello);
        mainActivity.putExtra("idElementoGestionale", idElementoGestionale);
        mainActivity.putExtra("tipoElementoGestionale", tipo);
        startActivity(mainActivity);
    }

    // GESTIONE PARAMETRI
    private void caricaParametri() {
        // Shows the stored XP total, defaulting to 0 when nothing has been saved yet.
        int puntiXPAttuali = appSettings.getset_integer(context,"puntiXP",0, false, 0);
        txtXP.setText(String.valueOf(puntiXPAttuali));
    }
    public void bttnStore_Click(View view) {
        vaiAlloStore();
    }

    public void vaiAlloStore() {
        // Opens PagePotenziamenti; reached from the store button and from the positive choice of
        // the not-enough-XP dialog.
        Intent mainActivity = new Intent(context, PagePotenziamenti.class);
        startActivity(mainActivity);
    }

    // GESTIONE GRAFICA
    private void inizializzaGrafica() {
        // DI base comprimo tutto
        gridCombo1.setVisibility(View.GONE);
        // Every optional section starts hidden and each case of the switch turns on only what its
        // action needs, so sections left over from a layout default never show.
        gridCombo2.setVisibility(View.GONE);
        gridCombo3.setVisibility(View.GONE);
        gridPulsante1.setVisibility(View.GONE);
        gridPulsante2.setVisibility(View.GONE);
        gridNome.setVisibility(View.GONE);
        lblSottoTitolo.setVisibility(View.GONE);
        gridDati.setVisibility(View.GONE);
        gridDatiExtra.setVisibility(View.GONE);
        gridProdInCorso.setVisibility(View.GONE);
        // Cleared so that the in-progress text shows only when the level branch fills it.
        lblDescrizioneProdInCorso.setText("");

        // Region and city names fill the _NOME_ and _CITTA_ placeholders of the status subtitle;
        // the city name stays empty when the army has no city (0) or the lookup returns null.
        String nomeRegione = DatiRegione.getNomeRegione(deEsercito.regione,context).toUpperCase();
        String nomeCitta = "";
        DatiCitta cittaEsercito;
        if(deEsercito.citta!=0) {
            cittaEsercito = DatiCitta.getCittaByID(deEsercito.citta, context);
            if (cittaEsercito != null) {
                nomeCitta = cittaEsercito.nome.toUpperCase();
            }
        }
        // Each case sets tipoProd and the panel; an action type with no case here leaves only the
        // image and the accelerate-button check below applied.
        switch (azione.tipo){
            case esercitoOperazione:
                tipoProd = tipoCodaProduzione.esercito_operazione;
                bttnSalva.setText(context.getString(R.string.mng_esercito_avvia_operazione_eti).toUpperCase());
                // The subtitle text comes from the resource key built from the army state, for
                // example "mng_esercito_stato_" plus the state value, with the region and city
                // names substituted.
                String label = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_stato_" + String.valueOf(deEsercito.stato), context).replace("_NOME_", nomeRegione).replace("_CITTA_", nomeCitta);
                lblSottoTitolo.setText(label);

                lblTitoloProdInCorso.setText(context.getString(R.string.mng_unita_gestione_operazione_eti));
                bttnFermaProd.setText(context.getString(R.string.mng_unita_annulla_operazione_eti).toUpperCase());

                // ES_STATO_CAMBIO_OBIETTIVO is the state bttnSalva_Click and
                // appplicaCompletamentoOperazioneMilitare set when an operation is queued, so any
                // other state lets the player pick a new operation.
                if(deEsercito.stato != Parametri.ES_STATO_CAMBIO_OBIETTIVO()){
                    // In questo caso l'esercito può scegliere una nuova operazione
                    gridPulsante2.setVisibility(View.VISIBLE);
                    lblTitoloPulsante2.setText(context.getString(R.string.mng_esercito_operazione_rapporto_titolo));
                    bttnPulsante2.setText(context.getString(R.string.mng_esercito_operazione_rapporto_pulsante).toUpperCase());
                    lblDescrizionePulsante2.setText(context.getString(R.string.mng_esercito_operazione_rapporto_spiegazione));
                    // A first instance with code 0 and no target; it is replaced by the preview
                    // refresh a few steps later, before its price is shown on button 1.
                    cp = new EsercitoOperazione(0, deEsercito.Id,0,0, context);

                    gridCombo1.setVisibility(View.VISIBLE);
                    // Position i in this list is operation code i, which is why the selected index
                    // is passed straight to EsercitoOperazione.
                    ArrayAdapter<String> adapterClasse = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoOperazioni());
                    combo1.setAdapter(adapterClasse);
                    combo1.setSelection(0);
                    // A Spinner normally reports its initial selection once laid out, so this
                    // listener also runs for position 0 after set-up.
                    combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                            // Changing the operation hides combo2 and combo3 and drops their
                            // adapters, so a region or city list from the previous choice never
                            // stays selectable.
                            indiceCombo1 = i;
                            gridCombo2.setVisibility(View.GONE);
                            combo2.setAdapter(null);
                            gridCombo3.setVisibility(View.GONE);
                            combo3.setAdapter(null);
                            switch (azione.tipo){
                                case esercitoOperazione:
                                    // Operation code 2 targets another region, so combo2 is filled
                                    // with every region of the current act except the army's own.
                                    if (indiceCombo1 == 2) {
                                        gridCombo2.setVisibility(View.VISIBLE);
                                        lblTitoloCombo2.setText(context.getString(R.string.mng_esercito_operazione_regione_titolo));
                                        lblSpiegazioneCombo2.setText(context.getString(R.string.mng_esercito_operazione_regione_spiegazione));
                                        ArrayAdapter<String> adapterTopografia = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, caricaAltreProvince());
                                        combo2.setAdapter(adapterTopografia);
                                        combo2.setSelection(0);
                                        combo2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                                                indiceCombo2 = i;
                                                // Se la combo 2 non è visibile si bypassa direttamente
                                                if (gridCombo2.getVisibility() == View.VISIBLE) {
                                                    if (combo2.getSelectedItem() != null) {
                                                        switch (azione.tipo){
                                                            case esercitoOperazione:
                                                                // Labels are upper-cased region names, so both sides
                                                                // are lower-cased before comparing; with two regions
                                                                // of the same name the last match wins.
                                                                for (DatiRegione r : listaAltreRegioni){
                                                                    if(r.nomeRegione.toLowerCase().equals(combo2.getSelectedItem().toString().toLowerCase())) {
                                                                        id_regione_selezionata = r.Id;
                                                                        id_citta_selezionata = 0;
                                                                    }
                                                                }
                                                                // aggiornaIndicazioniOperazioneEsercito writes both
                                                                // target fields, so the city id set to 0 in the loop
                                                                // is replaced by the army's own city and the region
                                                                // becomes the chosen one.
                                                                aggiornaIndicazioniOperazioneEsercito(indiceCombo1,deEsercito.citta,id_regione_selezionata);
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            public void onNothingSelected(AdapterView<?> parent) {
                                                // Vuoto
                                            }
                                        });
                                        // Reset after the listener is attached so the stored index
                                        // matches the selection of position 0.
                                        indiceCombo2=0;
                                    }  else  if ((indiceCombo1 == 3) || (indiceCombo1 == 5)) {
                                        gridCombo3.setVisibility(View.VISIBLE);
                                        lblTitoloCombo3.setText(context.getString(R.string.mng_esercito_operazione_citta_titolo));
                                        String[] citta = caricaCittaProvincia(false);
                                        if(indiceCombo1==5){
                                            citta = caricaCittaProvincia(true);
                                        }

                                        // With no candidate city the save and purchase controls
                                        // are turned off, cp is rebuilt only when a city id is
                                        // already stored, and the explanation is taken from cp.
                                        if(citta.length==0) {
                                            gridPulsante1.setVisibility(View.GONE);
                                            bttnSalva.setEnabled(false);
                                            bttnSalva.setBackgroundColor(Color.DKGRAY);
                                            if (id_citta_selezionata != 0) {
                                                cp = new EsercitoOperazione(indiceCombo1, deEsercito.Id, id_citta_selezionata, id_regione_selezionata, context);
                                            }
                                            lblSpiegazione.setText(cp.spiegazione);
                                            if(indiceCombo1==5){
                                                // The "atto" parameter is the time index that
                                                // selects which enemy factions count; with none at
                                                // all for code 5 a war-specific message replaces the
                                                // generic one.
                                                int indiceTempoTrascorso = DatiParametri.getValoreParametro(tipoParametro.atto,PageGestioneEsercito.this.context);
                                                ArrayList<DatiFazione> listaFazioniNemiche = DatiFazione.getListaFazioneNemicheGiocatore(indiceTempoTrascorso,true,PageGestioneEsercito.this.context);
                                                if(listaFazioniNemiche.size()==0){
                                                    lblSpiegazioneCombo3.setText(PageGestioneEsercito.this.context.getString(R.string.mng_esercito_operazione_citta_non_disponibile_guerra));
                                                } else{
                                                    lblSpiegazioneCombo3.setText(PageGestioneEsercito.this.context.getString(R.string.mng_esercito_operazione_citta_non_disponibile));
                                                }
                                            } else{
                                                lblSpiegazioneCombo3.setText(PageGestioneEsercito.this.context.getString(R.string.mng_esercito_operazione_citta_non_disponibile));
                                            }

                                            // Only the spinner is hidden; its grid stays visible
                                            // so the explanation text remains on screen.
                                            combo3.setVisibility(View.GONE);
                                        } else{
                                            lblSpiegazioneCombo3.setText(PageGestioneEsercito.this.context.getString(R.string.mng_esercito_operazione_citta_spiegazione));
                                            combo3.setVisibility(View.VISIBLE);
                                            // The spinner labels come from caricaCittaProvincia,
                                            // which rebuilt listaCittaObiettivi in the same order.
                                            ArrayAdapter<String> adapterTopografiaCitta = new ArrayAdapter<>(PageGestioneEsercito.this.context, android.R.layout.simple_spinner_dropdown_item, citta);
                                            combo3.setAdapter(adapterTopografiaCitta);
                                            combo3.setSelection(0);
                                            combo3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                                                    indiceCombo3 = i;
                                                    // Se la combo 3 non è visibile si bypassa direttamente
                                                    if (gridCombo3.getVisibility() == View.VISIBLE) {
                                                        if (combo3.getSelectedItem() != null) {
                                                            switch (azione.tipo){
                                                                case esercitoOperazione:
                                                                    for (DatiCitta r : listaCittaObiettivi){
                                                                        // The label carries a faction suffix, as in "NAME
                                                                        // (FACTION)", so the city is found by its name
                                                                        // followed by " (" at the start of the label
                                                                        // rather than with equals.
                                                                        if(combo3.getSelectedItem().toString().toLowerCase().startsWith(r.nome.toLowerCase() + " (")) {
                                                                            // The city's id and region are kept; the region is
                                                                            // then replaced by the army's region because the
                                                                            // refresh below passes deEsercito.regione.
                                                                            id_citta_selezionata = r.Id;
                                                                            id_regione_selezionata = r.regione;
                                                                        }
                                                                    }
                                                                    // The army's own region is passed together with the
                                                                    // chosen city, so the stored target is that city
                                                                    // inside the army's region.
                                                                    aggiornaIndicazioniOperazioneEsercito(indiceCombo1,id_citta_selezionata,deEsercito.regione);
                                                                    break;
                                                            }
                                                        }
                                                    }
                                                }

                                                public void onNothingSelected(AdapterView<?> parent) {
                                                    // Vuoto
                                                }
                                            });
                                            // Reset after the listener is attached, matching the
                                            // selection of position 0.
                                            indiceCombo3=0;
                                        }
                                    }

                                    // Se nessuna combo aggiuntiva è visibile si aggiornano subito le indicazioni dell'operazione
                                    if(gridCombo2.getVisibility() == View.GONE && gridCombo3.getVisibility() == View.GONE){
                                        // For codes other than 2, 3 and 5 the target is the army's
                                        // own city and region.
                                        aggiornaIndicazioniOperazioneEsercito(indiceCombo1,deEsercito.citta,deEsercito.regione);
                                    }
                                    break;
                                case esercitoSabotaggio:
                                    // Reached only if azione.tipo reads as sabotage while this
                                    // operation listener is active; it then refreshes the sabotage
                                    // preview instead.
                                    aggiornaIndicazioniSabotaggioEsercito(indiceCombo1);
                                    break;
                            }
                        }
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Vuoto
                        }
                    });
                    // Reset so the stored index matches position 0 before the first callback
                    // arrives.
                    indiceCombo1=0;

                    lblTitolo.setText(context.getString(R.string.mng_esercito_eti_missione));
                    gridDati.setVisibility(View.VISIBLE);
                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    // Builds the first preview for code 0 at the army's own location without
                    // waiting for the spinner callback, so labels and cp are filled at once.
                    aggiornaIndicazioniOperazioneEsercito(0,deEsercito.citta,deEsercito.regione);

                    gridPulsante1.setVisibility(View.VISIBLE);
                    lblTitoloPulsante1.setText("");
                    lblDescrizionePulsante1.setText(context.getString(R.string.mng_esercito_ag_operazione_acquista_descrizione));
                    // The purchase button shows cp.prodAccellerataCostoXP, the XP price of
                    // completing the chosen operation immediately.
                    bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase()+" ["+String.valueOf(cp.prodAccellerataCostoXP)+" XP]");

                    // No operation is running in this case, so costoProdAccellerata is still 0 and
                    // turniProdRestanti is 0, which disables the accelerate button further down.
                    bttnAccelleraProd.setText(context.getString(R.string.mng_operazione_accellerata_eti).toUpperCase()+" ["+String.valueOf(costoProdAccellerata)+" XP]");
                }  else{
                    // The army is in ES_STATO_CAMBIO_OBIETTIVO, so its queued operation row is
                    // looked up to show progress.
                    tipoProd = tipoCodaProduzione.esercito_operazione;
                    DatiCodaProduzione pInCorso = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_operazione),deEsercito.Id,context);
                    if(pInCorso!= null){
                        // In questo caso l'esercito ha un'operazione in corso
                        lblTitolo.setText(context.getString(R.string.mng_esercito_eti_missione));
                        bttnSalva.setVisibility(View.GONE);

                        // The operation is rebuilt from the queue row: id_codice is the code,
                        // parametro_2 the city and parametro_1 the region, the same order in which
                        // bttnSalva_Click stores region then city.
                        cp = new EsercitoOperazione(pInCorso.id_codice,deEsercito.Id,pInCorso.parametro_2,pInCorso.parametro_1,context);
                        gridProdInCorso.setVisibility(View.VISIBLE);
                        // Remaining turns times the per-turn XP price; for example 6 total turns
                        // with 2 completed leaves 4, and at 15 XP per turn the price is 60.
                        turniProdRestanti = pInCorso.turni_totali-pInCorso.turni_completati;
                        costoProdAccellerata = turniProdRestanti*Parametri.ESERCITO_PROD_ACCELLERATA_COSTOXP_PER_TURNO();

                        lblSottoTitolo.setVisibility(View.VISIBLE);
                        // The explanation names the operation through its resource key and shows
                        // the remaining turns and the price.
                        lblSpiegazione.setText(context.getString(R.string.mng_esercito_ag_prod_in_corso).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(pInCorso.id_codice) + "_titolo", context)).replace("_NUM1_",String.valueOf(turniProdRestanti)).replace("_NUM2_",String.valueOf(costoProdAccellerata)));
                        lblSottoTitolo.setText(cp.obiettivo);
                    } else{
                        // (CASO PARTICOLARE) Esercito impegnato ma senza produzione associata, lo si sblocca
                        db.aggiornaStatoEsercito(deEsercito.Id,Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                        tornaIndietro();
                    }
                }
                // Shared by both sub-branches so the in-progress title and button texts are set
                // whichever case ran.
                lblTitoloProdInCorso.setText(context.getString(R.string.mng_unita_gestione_operazione_eti));

                bttnAccelleraProd.setText(context.getString(R.string.mng_operazione_accellerata_eti).toUpperCase()+" ["+String.valueOf(costoProdAccellerata)+" XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_unita_annulla_operazione_eti).toUpperCase());
            break;
            case esercitoSabotaggio: {
                // Sabotage uses the esercito_sabotaggio queue type for accelerate and cancel.
                tipoProd = tipoCodaProduzione.esercito_sabotaggio;
                bttnSalva.setText(context.getString(R.string.mng_spia_ag_missione_assegna).toUpperCase());
                lblSottoTitolo.setText(context.getString(R.string.mng_spia_ag_nessuna_missione));

                // The spy object supplies bonusPercCostoSabotaggio, which lowers the price of
                // accelerating a running mission.
                Spia unitaSpia = new Spia(deEsercito.spia,context);
                DatiCodaProduzione pInCorso = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_sabotaggio),deEsercito.Id,context);
                // With a spy attached, a queue row whose spy has no mission (codice_missione -1)
                // is deleted so a new mission can be chosen.
                if (deEsercito.spia!=0) {
                    DatiPersonaggioIncarichi inc = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(deEsercito.spia, Parametri.TIPO_PERS_SPIA(),context);
                    int idMissione = -1;
                    if (inc.codice_missione != -1) {
                        idMissione = inc.codice_missione;
                    }
                    // Se la spia non ha una missione assegnata la produzione viene eliminata per permettere di stabilire la nuova missione
                    if (pInCorso!=null && idMissione == -1)  {
                        db.deleteDatiCodaProduzioneByID(pInCorso.Id);
                        pInCorso = null;
                    }
                }
                // Se la spia era stata deassociata
                if (deEsercito.spia==0) {
                    if (pInCorso != null) {
                        db.deleteDatiCodaProduzioneByID(pInCorso.Id);
                        pInCorso = null;
                    }
                }
                // No mission is running, so the player can pick a sabotage type from the spinner.
                if(pInCorso== null) {
                    // In questo caso la spia è libera
                    cs = new EsercitoSabotaggio(0, deEsercito.Id, context);
                    gridCombo1.setVisibility(View.VISIBLE);
                    // Position i in this list is sabotage code i, matching caricaTipoSabotaggio.
                    ArrayAdapter<String> adapterClasse = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoSabotaggio());
                    combo1.setAdapter(adapterClasse);
                    combo1.setSelection(0);
                    // The listener only refreshes the sabotage preview; sabotage needs no region
                    // or city choice.
                    combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                            indiceCombo1 = i;
                            aggiornaIndicazioniSabotaggioEsercito(indiceCombo1);
                        }
                        public void onNothingSelected(AdapterView<?> parent) {
                            // Vuoto
                        }
                    });
                    indiceCombo1=0;

                    lblTitolo.setText(context.getString(R.string.mng_spia_ag_missione_titolo));
                    gridDati.setVisibility(View.VISIBLE);
                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    // First preview for code 0, built directly so labels and cs are filled before
                    // any spinner callback.
                    aggiornaIndicazioniSabotaggioEsercito(0);

                    gridPulsante1.setVisibility(View.VISIBLE);
                    lblTitoloPulsante1.setText("");
                    lblDescrizionePulsante1.setText(context.getString(R.string.mng_spia_ag_missione_acquista_descrizione));
                    bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase()+" ["+String.valueOf(cs.prodAccellerataCostoXP)+" XP]");
                }  else{
                    // In questo caso la spia è impegnata
                    cs = new EsercitoSabotaggio(pInCorso.id_codice,deEsercito.Id,context);
                    tipoProd = tipoCodaProduzione.esercito_sabotaggio;
                    lblTitolo.setText(context.getString(R.string.mng_spia_ag_missione_titolo));
                    bttnSalva.setVisibility(View.GONE);

                    gridProdInCorso.setVisibility(View.VISIBLE);
                    turniProdRestanti = pInCorso.turni_totali-pInCorso.turni_completati;
                    // The base price is remaining turns times the per-turn spy price, then the
                    // spy's bonus percentage is taken off with integer division; for example 3
                    // turns at 10 XP is 30, and a 20% bonus removes 6, leaving 24.
                    costoProdAccellerata = turniProdRestanti*Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
                    int percentule = unitaSpia.bonusPercCostoSabotaggio;
                    int riduzione = ((percentule)*costoProdAccellerata)/100;
                    costoProdAccellerata = costoProdAccellerata - riduzione;

                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    lblSpiegazione.setText(context.getString(R.string.mng_spia_ag_missione_in_corso).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(pInCorso.id_codice) + "_titolo", context)).replace("_NUM1_",String.valueOf(turniProdRestanti)).replace("_NUM2_",String.valueOf(costoProdAccellerata)));
                    lblSottoTitolo.setText(cs.spiegazione);
                }

                // Title and button texts use the spy wording whether or not a mission is running.
                lblTitoloProdInCorso.setText(context.getString(R.string.mng_ag_spia_gestione_eti));

                bttnAccelleraProd.setText(context.getString(R.string.mng_spia_missione_accellerata_eti).toUpperCase()+" ["+String.valueOf(costoProdAccellerata)+" XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_spia_annulla_missione_eti).toUpperCase());
            break;
            }
            case esercitoCambiaNome:
                // Renaming hides the credits area and prefills the text field with the current
                // title; bttnSalva_Click checks the new name.
                gridCrediti.setVisibility(View.GONE);

                bttnSalva.setText(context.getString(R.string.etichettaSalva).toUpperCase());
                gridNome.setVisibility(View.VISIBLE);
                txtNome.setText(elemento.titolo);
                lblSpiegazione.setText(azione.spiegazione);
                lblTitolo.setText(elemento.titolo);
                lblSpiegazioneNome.setText("");
            break;
            case esercitoLivello: {
                // Level increases use the esercito_livello queue type; save is hidden because the
                // level is bought through button 1.
                tipoProd = tipoCodaProduzione.esercito_livello;
                lblTitolo.setText(context.getString(R.string.mng_esercito_ag_eti_slot_livello));
                bttnSalva.setVisibility(View.GONE);

                lblSottoTitolo.setText(azione.descrizione);
                // The long description shows how many unit slots each level adds.
                lblSpiegazione.setText(context.getString(R.string.mng_esercito_ag_livello_descrizione_estesa).replace("_NUM_",String.valueOf(Parametri.ESERCITO_SLOT_UNITA_PER_LIVELLO())));

                // A running level increase is looked up with code 0, the code used when
                // bttnPulsante1_Click queues one.
                DatiCodaProduzione dataCoda = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_livello),0,deEsercito.Id,context);
                if(dataCoda != null) {
                    tipoProd = tipoCodaProduzione.esercito_livello;
                    turniProdRestanti = dataCoda.turni_totali - dataCoda.turni_completati;
                    // Remaining turns times the per-level per-turn price; 3 turns left at 20 XP
                    // each gives 60.
                    costoProdAccellerata = turniProdRestanti*Parametri.ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO();
                    lblDescrizioneProdInCorso.setText(context.getString(R.string.mng_esercito_ag_livello_aumento_in_corso).replace("_NUM1_",String.valueOf(turniProdRestanti)).replace("_NUM2_",String.valueOf(costoProdAccellerata)));
                    gridProdInCorso.setVisibility(View.VISIBLE);

                    lblTitoloProdInCorso.setText(context.getString(R.string.mng_esercito_ag_livello_aumenta));
                    bttnAccelleraProd.setText(context.getString(R.string.mng_esercito_ag_livello_velocizza).toUpperCase()+" ["+String.valueOf(costoProdAccellerata)+" XP]");
                    // A running level increase can be accelerated but not cancelled from this
                    // panel.
                    bttnFermaProd.setVisibility(View.GONE);

                } else{
                    gridPulsante1.setVisibility(View.VISIBLE);
                    // The button title shows the current and maximum level, for example "[2/5]".
                    lblTitoloPulsante1.setText(context.getString(R.string.mng_esercito_ag_eti_slot_livello)+" ["+String.valueOf(deEsercito.livello)+"/"+String.valueOf(Parametri.ESERCITO_MAX_LIVELLO())+"]");
                    // At the maximum level the buy button is greyed and disabled.
                    if (deEsercito.livello==Parametri.ESERCITO_MAX_LIVELLO()) {
                        bttnPulsante1.setEnabled(false);
                        bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                    }
                    lblDescrizionePulsante1.setText(azione.descrizione);
                    bttnPulsante1.setText(context.getString(R.string.mng_esercito_ag_livello_aumenta).toUpperCase());
                    // Armies defending a city or a region or besieging a city cannot raise their
                    // level; the button is disabled and a blocking explanation replaces the
                    // description.
                    if((deEsercito.stato==Parametri.ES_STATO_DIFESA_CITTA()) || (deEsercito.stato==Parametri.ES_STATO_DIFESA_REGIONE()) || (deEsercito.stato==Parametri.ES_STATO_ASSEDIO_CITTA())) {
                        bttnPulsante1.setEnabled(false);
                        bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                        lblSpiegazione.setText(context.getString(R.string.mng_esercito_ag_livello_descrizione_blocco));
                    }
                }
            break;
            }
            case esercitoRapporto:
                tipoProd = tipoCodaProduzione.esercito_livello;
                lblTitolo.setText(context.getString(R.string.mng_esercito_ag_rapporto_titolo));
                bttnSalva.setVisibility(View.GONE);

                lblSottoTitolo.setText(azione.descrizione);

                // Losses are battles minus wins, so 10 battles with 7 wins show 3 losses; the win
                // percentage is padded to two digits, so 5 shows as "05".
                lblSpiegazione.setText(context.getString(R.string.mng_esercito_rapporto_spiegazione).replace("_NUM1_",String.valueOf(deEsercito.num_battaglie)).replace("_NUM2_",String.valueOf(deEsercito.num_vittorie)).replace("_NUM3_",String.valueOf(deEsercito.num_battaglie-deEsercito.num_vittorie)).replace("_NUM4_",String.format(Locale.US, "%02d", deEsercito.perc_vittorie)));
                // Button 1 opens the composition report and button 2 the statistics report, both
                // handled by the click handlers without changing data.
                gridPulsante1.setVisibility(View.VISIBLE);
                lblTitoloPulsante1.setText(context.getString(R.string.mng_esercito_rapporto_composizione_eti).toUpperCase());
                lblDescrizionePulsante1.setText(context.getString(R.string.mng_esercito_rapporto_composizione_desc));
                bttnPulsante1.setText(context.getString(R.string.mng_visualizzarapporto).toUpperCase());
                lblTitoloPulsante2.setText(context.getString(R.string.mng_esercito_rapporto_statistiche_eti).toUpperCase());
                lblDescrizionePulsante2.setText(context.getString(R.string.mng_esercito_rapporto_statistiche_desc));
                bttnPulsante2.setText(context.getString(R.string.mng_visualizzarapporto).toUpperCase());
                gridPulsante2.setVisibility(View.VISIBLE);

            break;
            case esercitoCura: {
                // Healing uses the esercito_reintegra_unita queue type when units are sent to heal
                // by turns.
                tipoProd = tipoCodaProduzione.esercito_reintegra_unita;
                String titoloReparti = context.getString(R.string.mng_esercito_eti_esercito) + " - "+context.getString(R.string.mng_esercito_eti_salute);
                lblTitolo.setText(titoloReparti);
                bttnSalva.setVisibility(View.GONE);
                lblSottoTitolo.setText(azione.descrizione);

                String testoTmp = "";
                ArrayList<DatiEsercitoUnita> elencoUnita = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                Ricerca medicina = new Ricerca(tipoRicerca.ricerca_medicina,context);
                // formaEsercito sums health percentages for the average, sanissimi counts soldiers
                // still fit, fullForm counts full strength, and unitaATurni counts units that
                // would start healing by turns.
                int turniBase,turniFinali,costoFinale,costoTotale=0,turniTotali=0,formaEsercito=0,fullForm=0,sanissimi=0,indice=0,unitaATurni=0;
                boolean unitaDaRiparare = false;
                String costoTesto = "";
                String turniTesto = "";
                for(DatiEsercitoUnita u : elencoUnita){
                    formaEsercito+=u.salute;
                    // Fit soldiers are the unit size times health, truncated; 120 soldiers at 45%
                    // give 54.
                    int attive =(int)((double)u.unita*u.salute/100.0);
                    sanissimi+=attive;
                    fullForm+=u.unita;
                    indice++;
                    String nomeUnita = String.valueOf(indice)+") "+Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_"+u.codice+"_titolo",context);
                    String salute = "\n- "+nomeUnita+" "+attive+"/"+u.unita+" "+context.getString(R.string.mng_esercito_eti_soldati)+" ("+String.format(Locale.US, "%02d", u.salute)+" %)";
                    // Units at full health and units being upgraded are left out of both turn and
                    // price lists.
                    if((u.salute<100) &&(u.stato!=Parametri.UNITA_STATO_MIGLIORAMENTO())){
                        // A unit already healing shows its remaining turns and price from its
                        // queue row; without a row it is set back to active and is not counted
                        // this time.
                        if(u.stato==Parametri.UNITA_STATO_REINTEGRO()){
                            DatiCodaProduzione prodInc = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita),u.codice,deEsercito.Id, u.Id,context);
                            if(prodInc != null) {
                                // Remaining turns times the per-turn healing price, added to the
                                // total price but not to the turn total.
                                costoFinale = (prodInc.turni_totali - prodInc.turni_completati) * Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO();
                                int turniRestanti = prodInc.turni_totali - prodInc.turni_completati;
                                costoTesto += "\n- " + nomeUnita + ": " + (PageGestioneEsercito.this.context.getString(R.string.mng_esercito_unita_stato_5).replace("_NUM1_", String.valueOf(turniRestanti)).replace("_NUM2_", String.valueOf(costoFinale))) + ", "+ PageGestioneEsercito.this.context.getString(R.string.mng_esercito_eti_salute)+" % "+PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.format(Locale.US, "%02d", u.salute)).replace("_NUM_2", String.valueOf(100));
                                costoTotale += costoFinale;
                            } else{
                                db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                            }
                        } else{
                            // Turns needed are the missing health divided by the points restored
                            // per turn, then reduced by the medicine research percentage; with 40%
                            // health and 20 points a turn that is 3 turns, and a 30% bonus removes
                            // (30×3)/100 = 0 turns after truncation.
                            turniBase = (100-u.salute)/Parametri.UNITA_PUNTI_RIPRISTINO_A_TURNO();
                            turniFinali = turniBase-(medicina.punteggio*medicina.modificatore*turniBase)/100;
                            costoFinale = Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO()*turniFinali;
                            unitaATurni++;

                            turniTesto += "\n- " + nomeUnita + ": " + String.valueOf(turniFinali) + " " + PageGestioneEsercito.this.context.getString(R.string.mng_unita_turni_eti)+", "+PageGestioneEsercito.this.context.getString(R.string.mng_esercito_eti_salute)+" % "+PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.format(Locale.US, "%02d", u.salute)).replace("_NUM_2", String.valueOf(100));
                            costoTesto += "\n- " + nomeUnita +": " + String.valueOf(costoFinale) + " XP, "+PageGestioneEsercito.this.context.getString(R.string.mng_esercito_eti_salute)+" % "+PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.format(Locale.US, "%02d", u.salute)).replace("_NUM_2", String.valueOf(100));
                            // Units heal side by side, so the total turn count is the longest
                            // single unit time while the price is the sum.
                            if(turniFinali>turniTotali){
                                turniTotali = turniFinali;
                            }
                            costoTotale+=costoFinale;
                        }
                        // Set for any unit below full health that is not upgrading, including
                        // units already healing.
                        unitaDaRiparare=true;
                    }
                    testoTmp+=salute;
                }
                // Average health is the integer mean of unit health values; 80, 40 and 60 give 60.
                formaEsercito=formaEsercito/elencoUnita.size();
                String spiegazione = context.getString(R.string.mng_unita_esercito_ripristino_descrizione)+"\n\n"+context.getString(R.string.mng_esercito_eti_dimensione).toUpperCase()+": "+String.valueOf(sanissimi);
                spiegazione += "/"+String.valueOf(fullForm)+" "+context.getString(R.string.mng_esercito_eti_soldati);
                spiegazione+="\n"+context.getString(R.string.mng_unita_esercito_ripristino_attuale)+" "+String.format(Locale.US, "%02d", formaEsercito)+" %";
                spiegazione+="\n\n"+testoTmp;
                lblSpiegazione.setText(spiegazione);

                // Button 1 lists each unit's turns and shows the longest as the total; button 2
                // lists each unit's price and shows the sum.
                gridPulsante1.setVisibility(View.VISIBLE);
                lblTitoloPulsante1.setText(context.getString(R.string.mng_unita_turni_eti).toUpperCase());
                lblDescrizionePulsante1.setText(turniTesto);
                turniTesto = String.valueOf(turniTotali)+" "+context.getString(R.string.mng_unita_turni_totali_eti);
                bttnPulsante1.setText(turniTesto);

                gridPulsante2.setVisibility(View.VISIBLE);
                lblDescrizionePulsante2.setText(costoTesto);
                lblTitoloPulsante2.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase());
                costoTesto = String.valueOf(costoTotale)+" XP";
                bttnPulsante2.setText(costoTesto);

                // These two fields carry the totals to the dialogs: bttnPulsante1_Click shows
                // turniProdRestanti and bttnPulsante2_Click charges costoProdAccellerata.
                turniProdRestanti = turniTotali;
                costoProdAccellerata = costoTotale;

                // With no unit to heal both buttons are disabled; when every such unit is already
                // healing only the turn button is disabled, leaving the XP purchase.
                if(!unitaDaRiparare){
                    bttnPulsante1.setEnabled(false);
                    bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                    bttnPulsante2.setEnabled(false);
                    bttnPulsante2.setBackgroundColor(Color.DKGRAY);
                }
                if(unitaATurni==0){
                    bttnPulsante1.setEnabled(false);
                    bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                }
            break;
            }
            case esercitoPotenziamento: {
                // Upgrades use the esercito_livello_unita queue type for units sent to train by
                // turns.
                tipoProd = tipoCodaProduzione.esercito_livello_unita;
                String titoloTurni = context.getString(R.string.mng_esercito_eti_esercito) + " - "+context.getString(R.string.mng_unita_esercito_livello_attuale);
                lblTitolo.setText(titoloTurni);
                bttnSalva.setVisibility(View.GONE);
                lblSottoTitolo.setText(azione.descrizione);


                ArrayList<DatiEsercitoUnita> elencoUnitaPotenziamento = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                // The fast-training research shortens upgrade time and the effective-training
                // research lowers its XP price.
                Ricerca addestramento = new Ricerca(tipoRicerca.ricerca_addrapido,context);
                Ricerca equipaggiamento = new Ricerca(tipoRicerca.ricerca_addefficace,context);

                // totale adds 100 soldiers for every unit that can still improve,
                // deltaPotenziamento only for units that would start training now; both are shown
                // as soldier gains.
                int tempoBase,tempoFinale,costoUnita=0,costoFinale,costoTotale=0,turniTotali=0,deltaPotenziamento=0, totale=0, formaEsercito=0, unitaATurni=0;
                boolean unitaDaPotenziare = false;
                String costoTesto = "";
                String testoTurni = "";
                String elencoLivelli = "";
                int indice=0;
                for(DatiEsercitoUnita u : elencoUnitaPotenziamento){
                    // The unit object supplies turniRealizzazione, half of which is the base
                    // upgrade time.
                    EsercitoUnita unitaEs = new EsercitoUnita(u.esercito, u.codice,0, u.Id,false,context);
                    formaEsercito+=u.livello;
                    indice++;
                    String nomeUnita = String.valueOf(indice)+") "+Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_"+u.codice+"_titolo",context);
                    // The target level is the next one, capped at 5, so a unit at level 5 shows
                    // 5/5.
                    int livelloMax = u.livello+1;
                    if(livelloMax>5){
                        livelloMax = 5;
                    }
                    String livelli = "\n- "+nomeUnita+" ("+String.valueOf(u.livello)+"/"+String.valueOf(livelloMax)+" )";
                    // A unit still being recruited is shown as 0/1 whatever its stored level.
                    if((u.stato==Parametri.UNITA_STATO_RECLUTAMENTO())){
                        livelli = "\n- "+nomeUnita+" (0/1 )";
                    }
                    // Units at level 5 and units being healed are not upgraded.
                    if((u.livello<5)&&(u.stato!=Parametri.UNITA_STATO_REINTEGRO())) {
                        totale+=100;
                        if (u.stato == Parametri.UNITA_STATO_MIGLIORAMENTO()) {
                            DatiCodaProduzione prodInc = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_livello_unita),u.codice,deEsercito.Id, u.Id,context);
                            if(prodInc != null) {
                                costoFinale = (prodInc.turni_totali - prodInc.turni_completati) * Parametri.UNITA_COSTO_XP_LIVELLO_PER_TURNO();
                                int turniRestanti = prodInc.turni_totali - prodInc.turni_completati;
                                costoTesto+="\n- " + nomeUnita + ": " + (PageGestioneEsercito.this.context.getString(R.string.mng_esercito_unita_stato_4).replace("_NUM1_", String.valueOf(turniRestanti)).replace("_NUM2_", String.valueOf(costoFinale))) + ", " + PageGestioneEsercito.this.context.getString(R.string.mng_unita_esercito_livello_attuale) + " " + PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.valueOf(u.livello)).replace("_NUM_2", livelloMax + "");
                                costoTotale += costoFinale;
                            } else{
                                db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                            }
                            unitaDaPotenziare=true;
                        } else if(u.stato == Parametri.UNITA_STATO_RECLUTAMENTO()){
                            DatiCodaProduzione prodInc = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_arruola_unita),u.codice,deEsercito.Id, u.Id,context);
                            if(prodInc != null) {
                                costoFinale = (prodInc.turni_totali - prodInc.turni_completati)* Parametri.UNITA_COSTO_XP_PER_TURNO();
                                int turniRestanti = prodInc.turni_totali - prodInc.turni_completati;
                                costoTesto+="\n- " + nomeUnita + ": " + (PageGestioneEsercito.this.context.getString(R.string.mng_esercito_unita_stato_2).replace("_NUM1_", String.valueOf(turniRestanti)).replace("_NUM2_", String.valueOf(costoFinale))) ;
                                costoTotale += costoFinale;
                            } else{
                                db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                            }
                            unitaDaPotenziare=true;
                        } else{
                            deltaPotenziamento+=100;
                            unitaDaPotenziare=true;
                            // Base time is half the build time, then cut by the fast-training
                            // percentage; cost is time times the per-turn price, then cut by the
                            // effective-training percentage. For 8 build turns, 4 base turns and a
                            // 50% bonus give 2 turns; at 10 XP that is 20 XP, and a 25% cost bonus
                            // leaves 15.
                            tempoBase = unitaEs.turniRealizzazione/2;
                            tempoFinale = tempoBase-(addestramento.punteggio*addestramento.modificatore*tempoBase)/100;
                            costoFinale = Parametri.UNITA_COSTO_XP_LIVELLO_PER_TURNO()*tempoFinale;
                            costoUnita = costoFinale-(equipaggiamento.punteggio*equipaggiamento.modificatore*costoFinale)/100;
                            unitaATurni++;
                            testoTurni+="\n- " + nomeUnita + ": " + String.valueOf(tempoFinale) + " " + PageGestioneEsercito.this.context.getString(R.string.mng_unita_turni_eti)+", "+PageGestioneEsercito.this.context.getString(R.string.mng_unita_esercito_livello_attuale)+ " "+PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.valueOf(u.livello)).replace("_NUM_2", livelloMax+"");
                            costoTesto+="\n- " + nomeUnita + ": " + String.valueOf(costoUnita) + " XP, "+PageGestioneEsercito.this.context.getString(R.string.mng_unita_esercito_livello_attuale)+"  "+ PageGestioneEsercito.this.context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", String.valueOf(u.livello)).replace("_NUM_2", livelloMax+"");
                            // As with healing, the longest unit time is the total turn count and
                            // the prices are summed.
                            if(tempoFinale>turniTotali){
                                turniTotali = tempoFinale;
                            }
                            unitaDaPotenziare=true;
                            costoTotale+=costoUnita;
                        }
                    }
                    elencoLivelli+=livelli;
                }
                // The average level is the integer mean; levels 1, 2 and 4 give 2.
                formaEsercito=formaEsercito/elencoUnitaPotenziamento.size();
                costoTesto+="\n\n+"+String.valueOf(totale)+" "+context.getString(R.string.mng_esercito_eti_soldati);
                testoTurni+="\n\n+"+String.valueOf(deltaPotenziamento)+" "+context.getString(R.string.mng_esercito_eti_soldati);
                String spiegazione = context.getString(R.string.mng_unita_esercito_livello_descrizione)+"\n\n";
                spiegazione+="\n"+context.getString(R.string.mng_unita_esercito_livello_attuale)+" "+String.valueOf(formaEsercito)+"/5";
                spiegazione+="\n\n"+elencoLivelli;

                lblSpiegazione.setText(spiegazione);

                gridPulsante1.setVisibility(View.VISIBLE);
                lblTitoloPulsante1.setText(context.getString(R.string.mng_unita_turni_eti).toUpperCase());
                lblDescrizionePulsante1.setText(testoTurni);
                testoTurni = String.valueOf(turniTotali)+" "+context.getString(R.string.mng_unita_turni_totali_eti);
                bttnPulsante1.setText(testoTurni);

                gridPulsante2.setVisibility(View.VISIBLE);
                lblDescrizionePulsante2.setText(costoTesto);
                lblTitoloPulsante2.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase());
                costoTesto = String.valueOf(costoTotale)+" XP";
                bttnPulsante2.setText(costoTesto);

                // Totals are stored for bttnPulsante1_Click and bttnPulsante2_Click in the same
                // way as for healing.
                turniProdRestanti = turniTotali;
                costoProdAccellerata = costoTotale;

                // No unit to upgrade disables both buttons; no unit able to start by turns
                // disables only the turn button.
                if(!unitaDaPotenziare){
                    bttnPulsante1.setEnabled(false);
                    bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                    bttnPulsante2.setEnabled(false);
                    bttnPulsante2.setBackgroundColor(Color.DKGRAY);
                }
                if(unitaATurni==0){
                    bttnPulsante1.setEnabled(false);
                    bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                }
            break;
            }
        }

        // Nothing left to speed up, such as a free army choosing an operation or no running level
        // increase, leaves the accelerate button disabled.
        if(turniProdRestanti==0){
            bttnAccelleraProd.setEnabled(false);
            bttnAccelleraProd.setBackgroundColor(Color.DKGRAY);
        }

        // The panel image is the action's own image resource.
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(azione.url_immagine,context));
    }

    private void aggiornaIndicazioniOperazioneEsercito(int id_operazione, int id_citta_selezionata, int regione_selezionata) {
        // The parameters shadow the two target fields, so they are written through this before cp
        // is rebuilt and before the save or purchase handlers read them.
        this.id_regione_selezionata = regione_selezionata;
        this.id_citta_selezionata = id_citta_selezionata;

        // Button 2 names the region whose report it opens, the same id_regione_selezionata read by
        // calcolaRapportoRegione.
        bttnPulsante2.setText(context.getString(R.string.mng_esercito_operazione_rapporto_pulsante).toUpperCase()+" - "+DatiRegione.getNomeRegione(id_regione_selezionata,this.context).toUpperCase());

        // cp is rebuilt for the code and target, and its spiegazione, descrizione, turns and
        // bonuses fill the labels.
        cp = new EsercitoOperazione(id_operazione,deEsercito.Id, id_citta_selezionata,regione_selezionata,context);
        lblSpiegazione.setText(cp.spiegazione);

        lblTitoloCombo1.setText(context.getString(R.string.mng_esercito_operazione_scelta));
        lblSpiegazioneCombo1.setText(cp.descrizione);

        lblTitoloDati.setText(context.getString(R.string.mng_esercito_ag_operazione_tempo));
        lblDescrizioneDati.setText(context.getString(R.string.mng_esercito_ag_operazione_turni_descrizione).replace("_NUM_",String.valueOf(cp.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cp.numTurniStandard));
        lblEtiParametro2.setText(context.getString(R.string.mng_unita_turni_bonus_generale_eti));
        // Bonuses are turns taken off the standard count, so they are shown with a minus sign.
        lblParametro2.setText("-"+ String.valueOf(cp.numTurniBonusGenerale));
        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-"+ String.valueOf(cp.numTurniBonusTecnologia));
        lblEtiParametro4.setVisibility(View.GONE);
        lblParametro4.setVisibility(View.GONE);
        // An operation that cannot be chosen hides the time data and purchase sections and
        // disables save.
        if (!cp.sceltaDisponibile) {
            gridDati.setVisibility(View.GONE);
            gridPulsante1.setVisibility(View.GONE);
            bttnSalva.setEnabled(false);
            bttnSalva.setBackgroundColor(Color.DKGRAY);
        } else{
            gridDati.setVisibility(View.VISIBLE);
            gridPulsante1.setVisibility(View.VISIBLE);
            bttnSalva.setEnabled(true);
            // The normal button background is put back because an earlier choice may have left
            // save grey.
            bttnSalva.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("sfondo_pulsante",context));
            bttnPulsante1.setVisibility(View.VISIBLE);
            bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase()+" ["+String.valueOf(cp.prodAccellerataCostoXP)+" XP]");
            // An operation with zero standard turns cannot be queued, so save is disabled and only
            // the immediate purchase stays available.
            if(cp.numTurniStandard==0){
                gridDati.setVisibility(View.GONE);
                lblDescrizionePulsante1.setVisibility(View.GONE);
                bttnSalva.setEnabled(false);
                bttnSalva.setBackgroundColor(Color.DKGRAY);
            } else{
                gridDati.setVisibility(View.VISIBLE);
                lblDescrizionePulsante1.setVisibility(View.VISIBLE);
                bttnSalva.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("sfondo_pulsante",context));
            }
        }
    }

    private void aggiornaIndicazioniSabotaggioEsercito(int id_sabotaggio) {
        // Same refresh as for operations but built from EsercitoSabotaggio, with the spy bonus
        // shown instead of the general bonus.
        cs = new EsercitoSabotaggio(id_sabotaggio,deEsercito.Id,context);
        lblSpiegazione.setText(cs.spiegazione);

        lblTitoloCombo1.setText(context.getString(R.string.mng_spia_ag_missione_scelta));
        lblSpiegazioneCombo1.setText(cs.descrizione);

        lblTitoloDati.setText(context.getString(R.string.mng_spia_ag_missione_tempo));
        lblDescrizioneDati.setText(context.getString(R.string.mng_spia_ag_missione_turni_descrizione).replace("_NUM_",String.valueOf(cs.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cs.numTurniStandard));
        lblEtiParametro2.setText(context.getString(R.string.mng_spia_ag_bonus_spia));
        lblParametro2.setText("-"+ String.valueOf(cs.numTurniBonusSpia));
        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-"+ String.valueOf(cs.numTurniBonusTecnologia));
        lblEtiParametro4.setVisibility(View.GONE);
        lblParametro4.setVisibility(View.GONE);
        if (!cs.sceltaDisponibile) {
            gridDati.setVisibility(View.GONE);
            gridPulsante1.setVisibility(View.GONE);
            bttnSalva.setEnabled(false);
            bttnSalva.setBackgroundColor(Color.DKGRAY);
        } else{
            gridDati.setVisibility(View.VISIBLE);
            gridPulsante1.setVisibility(View.VISIBLE);
            bttnSalva.setEnabled(true);
        }
        // Button 1 is shown with the mission's immediate price whether or not the mission can be
        // chosen.
        bttnPulsante1.setVisibility(View.VISIBLE);
        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase()+" ["+String.valueOf(cs.prodAccellerataCostoXP)+" XP]");
    }

    // GESTIONE ESERCITO
    public String[] caricaTipoSabotaggio() {
        // One label per sabotage code from 0 to the available count minus one, taken from resource
        // keys and upper-cased.
        String[] elenco = new String[Parametri.ESERCITO_NUM_SABOTAGGI_DISPONIBILI()];
        for (int i = 0; i < Parametri.ESERCITO_NUM_SABOTAGGI_DISPONIBILI(); i++) {
            elenco[i] = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(i) + "_titolo", context).toUpperCase();
        }
        return elenco;
    }
    public String[] caricaTipoOperazioni() {
        // The list has one more entry than the available operation count, so with a count of 5 it
        // holds codes 0 to 5.
        String[] elenco = new String[Parametri.ESERCITO_NUM_OPERAZIONI_DISPONIBILI()+1];
        for (int i = 0; i < Parametri.ESERCITO_NUM_OPERAZIONI_DISPONIBILI()+1; i++) {
            elenco[i] = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(i) + "_titolo", context).toUpperCase();
        }
        return elenco;
    }
    public String calcolaStatisticheEsercito(){
        // Win percentage, battle count, morale, equipment and vigour, with percentages padded to
        // two digits.
        String testo = context.getString(R.string.mng_esercito_eti_vittorie).toUpperCase()+": "+String.format(Locale.US, "%02d", deEsercito.perc_vittorie)+" %\n";
        testo+= context.getString(R.string.mng_esercito_battaglie_eti).toUpperCase()+": "+ deEsercito.num_battaglie +" \n";
        testo+= "\n";
        testo+= " - "+context.getString(R.string.mng_esercito_eti_morale).toUpperCase()+": "+String.format(Locale.US, "%02d", deEsercito.morale)+" %\n";
        testo+= " - "+context.getString(R.string.mng_esercito_eti_equipaggiamento).toUpperCase()+": "+String.format(Locale.US, "%02d", deEsercito.equipaggiamento)+" %\n";
        testo+= " - "+context.getString(R.string.mng_esercito_eti_vigore).toUpperCase()+": "+String.format(Locale.US, "%02d", deEsercito.vigore)+" %\n";
        return testo;
    }
    public String calcolaRapportoComposizioneEsercito(){
        // The composition text is built entirely by EsercitoAnalisi from the army id and faction.
        EsercitoAnalisi analisiEsercito = new EsercitoAnalisi(deEsercito.Id, deEsercito.fazione,context);
        return analisiEsercito.rapportoEsercito;
    }

    /**
     * Labels and listaCittaObiettivi are filled in the same order. A star marks cities whose
     * obiettivo is 1. The label format "NAME (FACTION)" is what the combo3 listener matches by its
     * start.
     */
    public String[] caricaCittaProvincia(boolean inviaSpia){
        ArrayList<String> elenco = new ArrayList();
        int indiceTempoTrascorso = DatiParametri.getValoreParametro(tipoParametro.atto,this.context);
        listaCittaObiettivi = new ArrayList();
        // Candidate cities come from the army's region at the current act; inviaSpia selects the
        // set used for operation code 5.
        ArrayList<DatiCitta> obiettivi = DatiCitta.getListaCittaByRelazioneConFazione(deEsercito.regione,indiceTempoTrascorso,inviaSpia,this.context);
        for (DatiCitta r : obiettivi) {
            String per = "";
            if(r.obiettivo==1){
                per = "⭐ ";
            }
            // The faction name comes from the resource key "mng_loc_fazione_nome_" plus the
            // faction id.
            elenco.add(r.nome.toUpperCase()+" ("+per + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(r.fazione), context)+")");
            listaCittaObiettivi.add(r);
        }

        // The label list is copied into an array for the ArrayAdapter; an empty array is what
        // makes the city branch show its not-available message.
        String[] array = new String[elenco.size()];
        for (int i = 0; i < elenco.size(); i++) {
            array[i] = elenco.get(i);
        }
        return array;
    }

    /**
     * Lists every region of the current act except the army's own, upper-cased, and fills
     * listaAltreRegioni in the same order.
     */
    public String[] caricaAltreProvince(){
        ArrayList<String> elenco = new ArrayList();
        int indiceTempoTrascorso = DatiParametri.getValoreParametro(tipoParametro.atto,this.context);
        listaAltreRegioni = new ArrayList();
        ArrayList<DatiRegione> regioni = DatiRegione.getListaRegioni(indiceTempoTrascorso,this.context);
        for (DatiRegione r : regioni) {
            if(r.Id!=deEsercito.regione){
                elenco.add(r.nomeRegione.toUpperCase());
                listaAltreRegioni.add(r);
            }
        }

        String[] array = new String[elenco.size()];
        for (int i = 0; i < elenco.size(); i++) {
            array[i] = elenco.get(i);
        }
        return array;
    }

    public void bttnSalva_Click(View view) {
        // Save behaviour depends on azione.tipo; action types without a case here do nothing.
        switch (azione.tipo) {
            case cittaPianoAccumolo:
                // Stores the selected spinner position as the accumulation plan of elemento.ID.
                db.aggiornaPianoAccumulo(elemento.ID,indiceCombo1);
                tornaIndietro();
            break;
            case esercitoCambiaNome:
                String nomeNuovo = txtNome.getText().toString();
                // The name needs at least two characters; it is not trimmed, so two spaces pass.
                if(nomeNuovo.length()<2){
                    Toast.makeText(context,context.getString(R.string.mng_citta_ag_nome_specifiche),Toast.LENGTH_SHORT).show();
                }else{
                    // The new name is saved for elemento.ID and copied into the shared static
                    // elemento so its title shows the change.
                    db.aggiornaNomeEsercito(this.elemento.ID,nomeNuovo);
                    this.elemento.titolo = nomeNuovo;
                    tornaIndietro();
                }
            break;
            case esercitoOperazione:
                // Queues the operation with 0 where the immediate path puts turniCompletamento,
                // followed by the chosen region, city and code and the texts shown in the
                // production queue.
                db.inserisciDatiCodaProduzione(new DatiCodaProduzione(cp.codice_produzione,cp.codice, cp.id_esercito,0,cp.turniCompletamento,0,id_regione_selezionata,this.id_citta_selezionata,cp.codice,tipoEntitaCoda.eserciti,deEsercito.nome +" ("+DatiRegione.getNomeRegione(this.deEsercito.regione,this.context)+"): "+azione.titolo,cp.titolo.toUpperCase()+", "+cp.obiettivo.toUpperCase(),azione.url_immagine));
                // Moving to ES_STATO_CAMBIO_OBIETTIVO is what makes inizializzaGrafica show the
                // running operation next time.
                db.aggiornaStatoEsercito(deEsercito.Id,Parametri.ES_STATO_CAMBIO_OBIETTIVO(),cp.codice);
                // Only an army with a general assigned records the operation code as that
                // general's current assignment.
                if(deEsercito.generale!=0){
                    db.aggiornaAttualeIncarico(deEsercito.Id,cp.codice,this.deEsercito.generale);
                }
                tornaIndietro();
            break;
            case esercitoSabotaggio:
                // The spy's current assignment is set to the mission code before the mission row
                // is queued; the army state is not changed for sabotage.
                if(deEsercito.spia!=0){
                    db.aggiornaAttualeIncarico(deEsercito.Id,cs.codice,this.deEsercito.spia);
                }
                db.inserisciDatiCodaProduzione(new DatiCodaProduzione(cs.codice_produzione,cs.codice,cs.id_esercito,0,cs.turniCompletamento,0,tipoEntitaCoda.eserciti, deEsercito.nome + " ("+DatiRegione.getNomeRegione(deEsercito.regione,this.context)+"), "+Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(deEsercito.fazione), this.context),this.context.getString(R.string.mng_coda_spia_sabotaggio)+" "+cs.titolo.toUpperCase(),azione.url_immagine));
                tornaIndietro();
            break;
        }
    }

    public void bttnEsci_Click(View view) {
        // Leaves without saving.
        tornaIndietro();
    }

    public void bttnAccelleraProd_Click(View view) {
        // XP is read once when the dialog opens and the confirmation compares against that value.
        int puntiXPAttuali = appSettings.getset_integer(context,"puntiXP",0, false, 0);
        String titoloSpesa= context.getString(R.string.mng_produzione_accellerata_eti);
        String testoSpesa = context.getString(R.string.mng_esercito_ag_prod_accellerata_conferma).replace("_NUM1_",String.valueOf(costoProdAccellerata)).replace("_NUM2_",String.valueOf(puntiXPAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));

        // Sabotage uses the spy wording for the title and message; operations and level increases
        // share the army wording.
        if(azione.tipo==tipoAzioneGestionale.esercitoSabotaggio){
            titoloSpesa= context.getString(R.string.mng_spia_missione_accellerata_eti);
            testoSpesa = context.getString(R.string.mng_spia_ag_missione_accellerata_conferma).replace("_NUM1_",String.valueOf(costoProdAccellerata)).replace("_NUM2_",String.valueOf(puntiXPAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));
        }
        AlertDialog.Builder alert_box = new AlertDialog.Builder(context);
        alert_box.setTitle(titoloSpesa);
        alert_box.setMessage(testoSpesa)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // With enough XP the price is subtracted and stored, so 200 XP and a price of
                    // 80 leave 120; then the running production is finished for the current action
                    // type.
                    if (costoProdAccellerata<=puntiXPAttuali) {
                        // Attuali - Applicate e Aumentate
                        int resto = puntiXPAttuali - costoProdAccellerata;
                        appSettings.getset_integer(context, "puntiXP", 0, true, resto);
                        if (azione.tipo == tipoAzioneGestionale.esercitoOperazione) {
                            appplicaCompletamentoOperazioneMilitare(true);
                        } else if (azione.tipo == tipoAzioneGestionale.esercitoSabotaggio) {
                            applicaCompletamentoSabotaggioEsercito(true);
                        } else if (azione.tipo == tipoAzioneGestionale.esercitoLivello) {
                            // For a level increase the queue row is removed first, then pending
                            // unit upgrades are checked, then the level is raised.
                            db.deleteTipoDatiCodaProduzione(deEsercito.Id, tipoProd, 0);
                            // Questa funzione verifica se vi sono dei potenziamenti unità da completare!
                            DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(deEsercito.Id, context);
                            db.aumentaLivelloEsercito(deEsercito.Id);
                        }

                        tornaIndietro();
                    }else{
                        // Not enough XP opens the dialog offering the store or a rewarded video.
                        mostraXPNonDisponibili();
                    }
                }
            })
            .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = alert_box.create();
        alert.show();
    }

    public void bttnFermaProd_Click(View view) {
        // Cancelling returns no XP; the sabotage action only changes the title and question text.
        String titoloSpesa= context.getString(R.string.mng_unita_annulla_produzione_eti);
        String domanda = context.getString(R.string.mng_esercito_ag_prod_annulla_conferma).replace("_TITOLO_",Generatore.generaTitolo(context));
        if(azione.tipo==tipoAzioneGestionale.esercitoSabotaggio){
            titoloSpesa= context.getString(R.string.mng_spia_annulla_missione_eti);
            domanda = context.getString(R.string.mng_spia_ag_missione_annulla_conferma).replace("_TITOLO_",Generatore.generaTitolo(context));
        }
        AlertDialog.Builder alert_box = new AlertDialog.Builder(context);
        alert_box.setTitle(titoloSpesa);
        alert_box.setMessage(domanda)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // For an operation the general's assignment is cleared to -1, the operation's
                    // queue rows are deleted and the army goes back to waiting.
                    if (azione.tipo == tipoAzioneGestionale.esercitoOperazione) {
                        if (deEsercito.generale!=0) {
                            db.aggiornaAttualeIncarico(deEsercito.Id, -1, deEsercito.generale);
                        }
                        db.deleteTipoDatiCodaProduzione(deEsercito.Id, tipoProd, cp.codice);
                        db.aggiornaStatoEsercito(deEsercito.Id,Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                    } else if (azione.tipo == tipoAzioneGestionale.esercitoSabotaggio) {
                        // For sabotage the spy's assignment is cleared and the mission rows are
                        // deleted; the army state is left as it is.
                        if (deEsercito.spia!=0) {
                            db.aggiornaAttualeIncarico(deEsercito.Id, -1, deEsercito.spia);
                        }
                        db.deleteTipoDatiCodaProduzione(deEsercito.Id,tipoProd,cs.codice);
                    }
                    tornaIndietro();
                }
            })
            .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = alert_box.create();
        alert.show();
    }

    public void bttnPulsante1_Click(View view) {
        // XP is read at click time and captured by every dialog created below.
        int puntiXPAttuali = appSettings.getset_integer(context,"puntiXP",0, false, 0);
        switch (azione.tipo) {
            case esercitoLivello:
                // The level price is the fixed turn count times the per-turn price; 5 turns at 20
                // XP cost 100.
                int prezzo = Parametri.ESERCITO_TURNI_AUMENTO_LIVELLO() * Parametri.ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO();
                int turni = Parametri.ESERCITO_TURNI_AUMENTO_LIVELLO();
                String titoloSpesa = context.getString(R.string.mng_esercito_ag_livello_aumenta);
                String testoSpesa = context.getString(R.string.mng_esercito_ag_livello_msg_conferma).replace("_NUM1_", String.valueOf(prezzo)).replace("_NUM2_", String.valueOf(puntiXPAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
                String etichettaAnnulla = context.getString(R.string.mng_unita_aumenta_eti_annulla);
                String etichettaTurni = String.valueOf(turni) + " " + context.getString(R.string.mng_unita_turni_eti);
                String etichettaDenaro = String.valueOf(prezzo) + " XP";

                AlertDialog.Builder alert_box = new AlertDialog.Builder(context);
                alert_box.setTitle(titoloSpesa);
                alert_box.setMessage(testoSpesa)
                    .setCancelable(false)
                    .setPositiveButton(etichettaTurni, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Paying with turns queues an esercito_livello row with code 0 and
                            // marks the army busy in camp until the turns pass.
                            db.aggiornaStatoEsercito(deEsercito.Id, Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(), Parametri.ES_OPER_ACCAMPAMENTO());
                            db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_livello, 0, deEsercito.Id, 0, turni, 0,tipoEntitaCoda.eserciti, deEsercito.nome + " (" + DatiRegione.getNomeRegione(deEsercito.regione, context) + "): " + azione.titolo, context.getString(R.string.mng_coda_esercito_aumento_dimensioni), azione.url_immagine));
                            tornaIndietro();
                        }
                    })
                    .setNeutralButton(etichettaDenaro, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Paying with XP marks the army waiting in camp and raises its level
                            // at once.
                            if (prezzo <= puntiXPAttuali) {
                                int puntiXPAttualiAgg = puntiXPAttuali - prezzo;
                                appSettings.getset_integer(context, "puntiXP", 0, true, puntiXPAttualiAgg);
                                db.aggiornaStatoEsercito(deEsercito.Id, Parametri.ES_STATO_ACCAMPATO_INATTESA(), Parametri.ES_OPER_ACCAMPAMENTO());
                                // Aumentato il livello si torna alla gestione dell'elemento
                                db.aumentaLivelloEsercito(deEsercito.Id);
                                tornaIndietro();
                            }else{
                                mostraXPNonDisponibili();
                            }
                        }
                    })
                    .setNegativeButton(etichettaAnnulla, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog alert = alert_box.create();
                alert.show();
            break;
            case esercitoOperazione:
                String titoloImmediato = context.getString(R.string.mng_operazione_accellerata_eti);
                String testoImmediato = context.getString(R.string.mng_esercito_ag_prod_accellerata_conferma).replace("_NUM1_", String.valueOf(cp.prodAccellerataCostoXP)).replace("_NUM2_", String.valueOf(puntiXPAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));
                // An operation with zero standard turns is offered as an immediate action with its
                // own title and message instead of the accelerate wording.
                if (cp.numTurniStandard == 0) {
                    testoImmediato = context.getString(R.string.mng_esercito_operazione_immediata_conferma).replace("_TITOLO_",Generatore.generaTitolo(context));
                    titoloImmediato = cp.titolo.toUpperCase();
                }

                AlertDialog.Builder alert_boxInstantOper = new AlertDialog.Builder(context);
                alert_boxInstantOper.setTitle(titoloImmediato);
                alert_boxInstantOper.setMessage(testoImmediato)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // The check uses the operation's immediate price, and
                            // appplicaCompletamentoOperazioneMilitare is called with false so a
                            // completed row is inserted rather than an existing one accelerated.
                            if (cp.prodAccellerataCostoXP <=puntiXPAttuali) {
                                // Attuali - Applicate e Aumentate
                                int resto = puntiXPAttuali - cp.prodAccellerataCostoXP;
                                appSettings.getset_integer(context, "puntiXP", 0, true, resto);

                                appplicaCompletamentoOperazioneMilitare(false);
                                tornaIndietro();
                            }else{
                                mostraXPNonDisponibili();
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog alert_closeOper = alert_boxInstantOper.create();
                alert_closeOper.show();
            break;
            case esercitoSabotaggio:
                String titoloImmediatoSab = context.getString(R.string.mng_spia_missione_accellerata_eti);
                String testoImmediatoSab = context.getString(R.string.mng_spia_ag_missione_accellerata_conferma).replace("_NUM1_", String.valueOf(cs.prodAccellerataCostoXP)).replace("_NUM2_", String.valueOf(puntiXPAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));

                AlertDialog.Builder alert_boxInstantSab = new AlertDialog.Builder(context);
                alert_boxInstantSab.setTitle(titoloImmediatoSab);
                alert_boxInstantSab.setMessage(testoImmediatoSab)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Same flow for sabotage: pay the mission's immediate price, then
                            // insert a completed mission row.
                            if (cs.prodAccellerataCostoXP <=puntiXPAttuali) {
                                // Attuali - Applicate e Aumentate
                                int resto = puntiXPAttuali - cs.prodAccellerataCostoXP;
                                appSettings.getset_integer(context, "puntiXP", 0, true, resto);

                                applicaCompletamentoSabotaggioEsercito(false);
                                tornaIndietro();
                            } else{
                                mostraXPNonDisponibili();
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                AlertDialog alert_closeSab = alert_boxInstantSab.create();
                alert_closeSab.show();
            break;
            case esercitoRapporto:
                String titoloRapporto = context.getString(R.string.mng_esercito_rapporto_composizione_eti);
                // Shows the composition report from calcolaRapportoComposizioneEsercito in an OK
                // dialog.
                String infoRapporto = calcolaRapportoComposizioneEsercito();
                OkDialog.getMessaggioPulsanteOK(context, titoloRapporto, infoRapporto).show();
            break;
            case esercitoCura:
                String titoloRipacarticaCura = context.getString(R.string.mng_unita_esercito_msg_avvia_produzione_titolo);
                // The confirmation shows turniProdRestanti, the longest healing time computed when
                // the panel was built.
                String testoRipacarticaCura = context.getString(R.string.mng_unita_esercito_msg_avvia_produzione_descrizione).replace("_NUM_", String.valueOf(turniProdRestanti)).replace("_TITOLO_",Generatore.generaTitolo(context));

                AlertDialog.Builder alert_boxRiparticaCura = new AlertDialog.Builder(context);
                alert_boxRiparticaCura.setTitle(titoloRipacarticaCura);
                alert_boxRiparticaCura.setMessage(testoRipacarticaCura)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Ricerca medicina = new Ricerca(tipoRicerca.ricerca_medicina,context);
                            ArrayList<DatiEsercitoUnita> reintegro = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                            int tempoBase,tempoFinale;
                            for(DatiEsercitoUnita u : reintegro){
                                // The same filter and turn formula as the healing preview: units
                                // below full health that are neither healing nor upgrading, with
                                // the medicine bonus applied.
                                if((u.salute<100) &&(u.stato!=Parametri.UNITA_STATO_REINTEGRO())&&(u.stato!=Parametri.UNITA_STATO_MIGLIORAMENTO())){
                                    tempoBase = (100-u.salute)/Parametri.UNITA_PUNTI_RIPRISTINO_A_TURNO();
                                    tempoFinale = tempoBase-(medicina.punteggio*medicina.modificatore*tempoBase)/100;

                                    // The unit object supplies the title and image shown in the
                                    // queue row.
                                    EsercitoUnita unita = new EsercitoUnita(deEsercito.Id, u.codice,deEsercito.generale, u.Id,false,context);
                                    db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_reintegra_unita, u.codice, deEsercito.Id, 0,tempoFinale, 0,u.Id,0,0,tipoEntitaCoda.eserciti, deEsercito.nome + " (" + DatiRegione.getNomeRegione(deEsercito.regione, context) + "): " + unita.titolo, context.getString(R.string.mng_coda_esercito_unita_riparazione), unita.url_immagine));
                                    // Each queued unit is marked as healing, which the preview and
                                    // later handlers use to skip or price it from its row.
                                    db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_REINTEGRO());
                                }
                            }
                            // After queuing, the army is marked busy in camp.
                            db.aggiornaStatoEsercito(deEsercito.Id,Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(),Parametri.ES_OPER_ACCAMPAMENTO());
                            tornaIndietro();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog closeAlertCura = alert_boxRiparticaCura.create();
                closeAlertCura.show();
            break;
            case esercitoPotenziamento:
                String titoloRipacarticaPot = context.getString(R.string.mng_unita_esercito_msg_avvia_produzione_titolo);
                String testoRipacarticaPot = context.getString(R.string.mng_unita_esercito_msg_avvia_produzione_descrizione).replace("_NUM_", String.valueOf(turniProdRestanti)).replace("_TITOLO_",Generatore.generaTitolo(context));

                AlertDialog.Builder alert_boxRiparticaPot = new AlertDialog.Builder(context);
                alert_boxRiparticaPot.setTitle(titoloRipacarticaPot);
                alert_boxRiparticaPot.setMessage(testoRipacarticaPot)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            int tempoBase,tempoFinale;
                            // Only the fast-training research is used here because paying with
                            // turns costs no XP.
                            Ricerca addestramento = new Ricerca(tipoRicerca.ricerca_addrapido,context);
                            ArrayList<DatiEsercitoUnita> elenco = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                            for(DatiEsercitoUnita u : elenco){
                                // Units at level 5 or already healing, upgrading or recruiting are
                                // skipped, matching the units counted for turns in the preview.
                                if((u.livello<5)&&(u.stato!=Parametri.UNITA_STATO_REINTEGRO())&&(u.stato!=Parametri.UNITA_STATO_MIGLIORAMENTO())&&(u.stato!=Parametri.UNITA_STATO_RECLUTAMENTO())) {
                                    EsercitoUnita unitaFinale = new EsercitoUnita(deEsercito.Id, u.codice,deEsercito.generale, u.Id,false,context);
                                    tempoBase = unitaFinale.turniRealizzazione/2;
                                    tempoFinale = tempoBase-(addestramento.punteggio*addestramento.modificatore*tempoBase)/100;
                                    // Each unit gets its own level row with the halved and reduced
                                    // time and is marked as upgrading.
                                    db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_livello_unita, u.codice, deEsercito.Id, 0,tempoFinale, 0,u.Id,0,0,tipoEntitaCoda.eserciti, deEsercito.nome + " (" + DatiRegione.getNomeRegione(deEsercito.regione, context) + "): " + unitaFinale.titolo, context.getString(R.string.mng_coda_esercito_unita_potenziamento), unitaFinale.url_immagine));
                                    db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_MIGLIORAMENTO());
                                }
                            }
                            db.aggiornaStatoEsercito(deEsercito.Id,Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(),Parametri.ES_OPER_ACCAMPAMENTO());
                            tornaIndietro();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog alert_closePot = alert_boxRiparticaPot.create();
                alert_closePot.show();
            break;
        }
    }

    private void mostraXPNonDisponibili() {
        // Offers three ways out: open the store, watch a rewarded video for XP, or close the
        // dialog.
        String consiglioXP = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context))+" "+context.getString(R.string.xp_non_sufficiente_compra_domanda);
        AlertDialog.Builder alert_box = new AlertDialog.Builder(context);
        alert_box.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
        alert_box.setMessage(consiglioXP)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    vaiAlloStore();
                }
            })
            .setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_",String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Passes false because the video is started from this dialog rather than the
                    // button.
                    assegnaXPVideoReward_fase1(false);
                }
            })
            .setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = alert_box.create();
        alert.show();
    }

    private void applicaCompletamentoSabotaggioEsercito(boolean accellerata) {
        // With a spy attached its current assignment becomes the mission code.
        if(deEsercito.spia!=0){
            db.aggiornaAttualeIncarico(cs.id_esercito,cs.codice,this.deEsercito.spia);
        }
        // Immediate purchase inserts a row whose completed and total slots are both
        // turniCompletamento; acceleration finishes the existing row of tipoProd through
        // accelleraProduzione.
        if(!accellerata) {
            db.inserisciDatiCodaProduzione(new DatiCodaProduzione(cs.codice_produzione, cs.codice, cs.id_esercito, cs.turniCompletamento, cs.turniCompletamento, 0, tipoEntitaCoda.eserciti, deEsercito.nome + " (" + DatiRegione.getNomeRegione(deEsercito.regione, this.context) + "), " + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(deEsercito.fazione), this.context), this.context.getString(R.string.mng_coda_spia_sabotaggio) + " " + cs.titolo.toUpperCase(),azione.url_immagine));
        } else {
            db.accelleraProduzione(String.valueOf(tipoProd), cs.codice, cs.id_esercito);
        }

        Toast.makeText(context,context.getString(R.string.mng_spia_ag_missione_accellerata_avviso).replace("_TITOLO_",Generatore.generaTitolo(context)),Toast.LENGTH_SHORT).show();
    }

    private void appplicaCompletamentoOperazioneMilitare(boolean accellerata) {
        // With a general attached the general's assignment is set to the operation code.
        if(deEsercito.generale!=0){
            db.aggiornaAttualeIncarico(deEsercito.Id,cp.codice,this.deEsercito.generale);
        }
        // Code 0 only puts the army back to waiting, with no queue row and no toast.
        if (cp.codice == 0) {
            db.aggiornaStatoEsercito(cp.id_esercito, Parametri.ES_STATO_INATTESA(), cp.codice);
        } else {
            if(!accellerata) {
                // Immediate purchase marks the army as changing objective and inserts a row with
                // completed and total slots both set to turniCompletamento, carrying the chosen
                // region and city.
                db.aggiornaStatoEsercito(cp.id_esercito, Parametri.ES_STATO_CAMBIO_OBIETTIVO(), cp.codice);
                db.inserisciDatiCodaProduzione(new DatiCodaProduzione(cp.codice_produzione, cp.codice, cp.id_esercito, cp.turniCompletamento, cp.turniCompletamento, 0, id_regione_selezionata, id_citta_selezionata, cp.codice, tipoEntitaCoda.eserciti, deEsercito.nome + " (" + DatiRegione.getNomeRegione(deEsercito.regione, this.context) + "): " + azione.titolo, cp.titolo.toUpperCase() + ", " + cp.obiettivo.toUpperCase(),azione.url_immagine));
            } else {
                // Acceleration finishes the queued row of tipoProd for this operation code and
                // army.
                db.accelleraProduzione(String.valueOf(tipoProd), cp.codice, cp.id_esercito);
            }
            Toast.makeText(context,context.getString(R.string.mng_esercito_ag_prod_accellerata_prodcitta).replace("_TITOLO_",Generatore.generaTitolo(context)),Toast.LENGTH_SHORT).show();
        }
    }

    public void bttnPulsante2_Click(View view) {
        // Button 2 shows a report for operations and army reports, and buys immediate completion
        // for healing and upgrades.
        switch (azione.tipo) {
            case esercitoOperazione:
                String titoloRapportoComp = context.getString(R.string.mng_esercito_operazione_rapporto_pulsante) + " - " + DatiRegione.getNomeRegione(id_regione_selezionata, context);
                // The regional report covers id_regione_selezionata, the region of the current
                // operation target.
                String infoRapportoComp= calcolaRapportoRegione();
                OkDialog.getMessaggioPulsanteOK(context, titoloRapportoComp, infoRapportoComp).show();
            break;
            case esercitoRapporto:
                String titoloRapporto = context.getString(R.string.mng_esercito_rapporto_statistiche_eti);
                String infoRapporto = calcolaStatisticheEsercito();
                OkDialog.getMessaggioPulsanteOK(context, titoloRapporto, infoRapporto).show();
            break;
            case esercitoCura:
                // The price is the summed healing price from the panel, captured together with the
                // XP read at click time.
                int denaroCura = costoProdAccellerata;
                int puntiXPAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
                String titoloAcquistoCura = context.getString(R.string.mng_unita_pulsante_acquista);
                String testoAcquistoCura = Utility.getValoreDaChiaveRisorsaFile("mng_unita_esercito_velocizza_ripristino_desc", context).replace("_NUM1_", String.valueOf(denaroCura)).replace("_NUM2_", String.valueOf(puntiXPAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));

                AlertDialog.Builder alert_boxAcquistoCura = new AlertDialog.Builder(context);
                alert_boxAcquistoCura.setTitle(titoloAcquistoCura);
                alert_boxAcquistoCura.setMessage(testoAcquistoCura)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // With enough XP the price is subtracted, then every unit below full
                            // health that is not upgrading is restored, including units already
                            // healing.
                            if (denaroCura<=puntiXPAttuali) {
                                // Attuali - Applicate e Aumentate
                                int attualiAgg = puntiXPAttuali - denaroCura;
                                appSettings.getset_integer(context, "puntiXP", 0, true, attualiAgg);
                                // Reintegro di tutte le unità
                                EsercitoUnita unita;

                                ArrayList<DatiEsercitoUnita> elenco = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                                for(DatiEsercitoUnita u : elenco){
                                    if((u.salute<100) &&(u.stato!=Parametri.UNITA_STATO_MIGLIORAMENTO())){
                                        unita = new EsercitoUnita(deEsercito.Id, u.codice,0, u.Id,true,context);
                                        // Each restored unit loses its healing row and is set
                                        // active so it is no longer treated as healing.
                                        db.reintegraDatiEsercitoUnita(u.Id);
                                        db.deleteTipoDatiCodaProduzione(deEsercito.Id,tipoCodaProduzione.esercito_reintegra_unita,u.codice,u.Id);
                                        // In questo caso le unità rotte posso essere aggiornate direttamente
                                        db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                                    }
                                }
                                // visto che le unità sono state tutte reintegrate posso applicare i potenziamenti eventualmente presenti!
                                DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(deEsercito.Id, context);
                                tornaIndietro();
                            } else{
                                mostraXPNonDisponibili();
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog alert_closeAcquistoCura = alert_boxAcquistoCura.create();
                alert_closeAcquistoCura.show();
            break;
            case esercitoPotenziamento:
                // The price is the summed upgrade price from the panel, charged once for all
                // units.
                int denaroModifica = costoProdAccellerata;
                int puntiXPModAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
                String titoloAcquistoMod = context.getString(R.string.mng_unita_pulsante_acquista);
                String testoAcquistoMod = Utility.getValoreDaChiaveRisorsaFile("mng_unita_esercito_velocizza_livello_desc", context).replace("_NUM1_", String.valueOf(denaroModifica)).replace("_NUM2_", String.valueOf(puntiXPModAttuali)).replace("_TITOLO_",Generatore.generaTitolo(context));

                AlertDialog.Builder alert_boxAcquistoMod = new AlertDialog.Builder(context);
                alert_boxAcquistoMod.setTitle(titoloAcquistoMod);
                alert_boxAcquistoMod.setMessage(testoAcquistoMod)
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (denaroModifica <= puntiXPModAttuali) {
                                // Attuali - Applicate e Aumentate
                                int attualiAgg = puntiXPModAttuali - denaroModifica;
                                appSettings.getset_integer(context, "puntiXP", 0, true, attualiAgg);
                                // Aumento il livello di tutte le unita
                                ArrayList<DatiEsercitoUnita> elenco = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(deEsercito.Id,deEsercito.fazione, context);
                                for(DatiEsercitoUnita u : elenco){
                                    // Units below level 5 that are not healing or recruiting gain
                                    // one level with the unit's level bonus, lose their level rows
                                    // and return to active, including units already upgrading.
                                    if((u.livello<5) &&(u.stato!=Parametri.UNITA_STATO_REINTEGRO())&&(u.stato!=Parametri.UNITA_STATO_RECLUTAMENTO())){
                                        EsercitoUnita unita = new EsercitoUnita(deEsercito.Id, u.codice,0, u.Id,true,context);
                                        db.aumentaLivelloEsercitoUnita(u.Id, u.livello+1, unita.unitàBonusLivello);
                                        // Cancello tutte le produzioni in corso del livello
                                        db.deleteTipoDatiCodaProduzione(deEsercito.Id,tipoCodaProduzione.esercito_livello_unita,u.codice,u.Id);
                                        db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                                    }else{
                                        // Recruiting units are not levelled; their recruitment row
                                        // is deleted and they become active at once.
                                        if(u.stato==Parametri.UNITA_STATO_RECLUTAMENTO()){
                                            // Le unità in reclutamento vengono completate direttamente
                                            db.deleteTipoDatiCodaProduzione(deEsercito.Id,tipoCodaProduzione.esercito_arruola_unita,u.codice,u.Id);
                                            db.aggiornaStatoDatiEsercitoUnita(u.Id, Parametri.UNITA_STATO_ATTIVA());
                                        }
                                    }
                                }
                                // Si applicano i potenziamenti eventualmente presenti
                                DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(deEsercito.Id, context);
                                tornaIndietro();
                            } else {
                                mostraXPNonDisponibili();
                            }
                        }
                    })
                    .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                AlertDialog alert_closeAcquistoMod = alert_boxAcquistoMod.create();
                alert_closeAcquistoMod.show();
            break;
        }
    }

    private String calcolaRapportoRegione() {
        // Builds a text block for each faction present in the target region at the current act,
        // listing its armies with summed size and its cities with defence integrity.
        String testo = "";
        int indiceTempoTrascorso = DatiParametri.getValoreParametro(tipoParametro.atto,this.context);
        Atto atto = new Atto(indiceTempoTrascorso,this.context);

        // Recupero gli eserciti della regione
        ArrayList<DatiEsercito> esercitiRegione = DatiEsercito.getDatiEsercitoByRegione(id_regione_selezionata,0,this.context);
        // recupero delle città della regione
        ArrayList<DatiCitta> citta = DatiCitta.getListaCittaByRegione(id_regione_selezionata, indiceTempoTrascorso,0,this.context);
        // Recupero le fazioni della regione
        ArrayList<DatiFazione> fazioni = DatiFazione.getFazioneByRegione(atto,id_regione_selezionata,0,true,false,this.context);
        for (DatiFazione elem : fazioni) {
            Fazione classeElem = new Fazione(elem,this.context);
            testo += context.getString(R.string.mng_eti_fazione).toUpperCase()+" "+elem.nome+"\n";
            // Faction id 0 gets no state line; any other faction shows its state label and its
            // third field from the Fazione object.
            if (elem.Id != 0) {
                testo += Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_" + String.valueOf(elem.stato), this.context) + " (" + classeElem.etiCampo3 + ": " + classeElem.valoreCampo3 + ") \n";
            }
            int forze=0;
            testo += context.getString(R.string.mng_esercito_eti_esercito).toUpperCase()+": \n";
            for(DatiEsercito e : esercitiRegione){
                if(e.fazione==elem.Id) {
                    // Army sizes of the faction are summed, so armies of 300 and 200 soldiers give
                    // total forces of 500.
                    forze+=e.dimensione;
                    testo+=" -"+e.nome+" ("+String.valueOf(e.dimensione)+" "+context.getString(R.string.mng_esercito_eti_soldati) +")\n";
                }
            }
            testo+=context.getString(R.string.mng_eti_forze_totali)+": "+String.valueOf(forze)+" "+context.getString(R.string.mng_esercito_eti_soldati) +"\n";
            testo += context.getString(R.string.mng_eti_citta).toUpperCase()+": \n";
            int numCitta=0;
            for(DatiCitta e : citta){
                if(e.fazione==elem.Id) {
                    numCitta++;
                    // Defence integrity is padded to two digits, so 7 shows as "07%".
                    testo+=" - "+e.nome+" ["+context.getString(R.string.mng_citta_ag_difese_integrita_eti)+" "+String.format(Locale.US, "%02d", e.difese_integrita) +"%]\n";
                }
            }
            // A faction holding no city in the region gets the no-city label instead of an empty
            // list.
            if(numCitta==0){
                testo+=context.getString(R.string.mng_eti_citta_nessuna);
            }
            testo+="\n\n";
        }
        return testo;
    }
}
