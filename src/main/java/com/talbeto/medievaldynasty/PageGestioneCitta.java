/*
 * Shows a single management action for one city and records the player's choice in the local
 * database: starting a production, repairing or upgrading defenses, choosing an accumulation plan,
 * renaming, or sending a spy on sabotage. onCreate reads the panel parameters and city id from the
 * intent, loads the city record, binds the views and calls inizializzaGrafica. inizializzaGrafica
 * switches on the static azione.tipo to reveal only the panels that action uses. Spinner
 * selections rebuild a preview object that the save and purchase buttons later read. XP is kept in
 * app settings under "puntiXP": each purchase checks the cost against a value read when its button
 * was pressed and writes back the remainder. Every finished action leaves through tornaIndietro,
 * which reopens PageGestioneElemento with the same three extras.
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

import com.talbeto.medievaldynasty.model.droid.AzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.CittaDifese;
import com.talbeto.medievaldynasty.model.droid.CittaPianoAccumulo;
import com.talbeto.medievaldynasty.model.droid.CittaProduzione;
import com.talbeto.medievaldynasty.model.droid.CittaSabotaggio;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Sindaco;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.Locale;

/**
 * The OnDismissListener callback at the end of the class has an empty body, so a dialog that
 * reaches it causes no change here.
 */
public class PageGestioneCitta extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {

    ImageView img;
    TextView lblTitolo;
    TextView lblSottoTitolo;
    TextView lblSpiegazione;

    LinearLayout gridCrediti;

    LinearLayout gridNome;
    TextView lblNome;
    EditText txtNome;
    TextView lblSpiegazioneNome;

    LinearLayout gridCombo1;
    TextView lblTitoloCombo1;
    TextView lblSpiegazioneCombo1;
    Spinner combo1;
    /**
     * Position last chosen in combo1. Each branch that fills combo1 presets it, and the spinner
     * listener updates it. In plan mode bttnSalva_Click stores it directly as the new accumulation
     * plan index.
     */
    int indiceCombo1;

    LinearLayout gridDati;
    TextView lblTitoloDati;
    TextView lblDescrizioneDati;

    LinearLayout gridParametro1;
    TextView lblEtiParametro1;
    TextView lblParametro1;

    LinearLayout gridParametro2;
    TextView lblEtiParametro2;
    TextView lblParametro2;

    LinearLayout gridParametro3;
    TextView lblEtiParametro3;
    TextView lblParametro3;

    LinearLayout gridParametro4;
    TextView lblEtiParametro4;
    TextView lblParametro4;

    LinearLayout gridCombo2;
    TextView lblTitoloCombo2;
    TextView lblSpiegazioneCombo2;
    Spinner combo2;
    int indiceCombo2;

    LinearLayout gridCombo3;
    TextView lblTitoloCombo3;
    TextView lblSpiegazioneCombo3;
    Spinner combo3;
    int indiceCombo3;

    LinearLayout gridPulsante1;
    TextView lblTitoloPulsante1;
    TextView lblDescrizionePulsante1;
    Button bttnPulsante1;

    LinearLayout gridPulsante2;
    TextView lblTitoloPulsante2;
    TextView lblDescrizionePulsante2;
    Button bttnPulsante2;

    LinearLayout gridProdInCorso;
    TextView lblTitoloProdInCorso;
    TextView lblDescrizioneProdInCorso;
    Button bttnFermaProd;
    Button bttnAccelleraProd;

    LinearLayout gridDatiExtra;
    TextView lblTitoloDatiExtra;
    TextView lblDescrizioneDatiExtra;
    TextView lblSpiegazioneDatiExtra;

    LinearLayout gridEsciSalva;
    Button bttnSalva;
    Button bttnEsci;

    TextView txtXP;
    Button bttnVideo;
    Button bttnStore;

    public Context context;
    public int widthDisplay, heightDisplay;

    /**
     * Built from dcCitta in onCreate and used only to supply the action bar title and icon name.
     */
    ElementoGestionale selezioneElemento;
    /**
     * City record loaded once in onCreate. It is not reloaded after the database writes below, so
     * each handler that writes leaves through tornaIndietro rather than redrawing this screen.
     */
    DatiCitta dcCitta;
    /**
     * Shared static state: this class reads azione and elemento but never assigns azione. The
     * rename handler writes the new title back into elemento.titolo.
     */
    public static ElementoGestionale elemento;
    public static AzioneGestionale azione;
    public static Dialog dialog;

    /**
     * Refreshed from the parameter table before every comparison and increment, so it mirrors the
     * stored count and is not a running tally.
     */
    public int numVideoReward = 0;
    /**
     * Holds the CittaProduzione for the spinner index on screen, or for the queued production
     * while one runs. bttnSalva_Click, the purchase handlers and the stop handler read its codes
     * and costs.
     */
    CittaProduzione cp;
    /**
     * Same role as cp for the sabotage action: it is rebuilt by aggiornaIndicazioniSabotaggioCitta
     * and read when the mission is queued, bought or cancelled.
     */
    CittaSabotaggio cs;

    /**
     * The initial instance is replaced by the intent extra in onCreate and can become null there.
     * onResume tests for that null.
     */
    ParametriPannelloGestione parametriPannello = new ParametriPannelloGestione();
    DataBaseBOT db;
    /**
     * Kept only to be sent back unchanged, together with tipo and parametriPannello, when
     * tornaIndietro reopens the previous screen.
     */
    int idElementoGestionale;
    String tipo;
    boolean usaEffSonori;
    boolean usaMusica;
    MediaPlayer mpSoundTrack;

    /**
     * Turns still missing on the running queue entry. It stays 0 when nothing is queued, and after
     * the switch a 0 disables the accelerate button.
     */
    int turniProdRestanti = 0;
    /**
     * Remaining turns times a per-turn XP cost. For production and sabotage a percentage bonus is
     * then subtracted. The value is printed on the accelerate button and charged by
     * bttnAccelleraProd_Click.
     */
    int costoProdAccellerata = 0;
    /**
     * Queue type that the accelerate and stop handlers pass to the database. inizializzaGrafica
     * sets it per action, and for defenses it depends on which entry is running.
     */
    tipoCodaProduzione tipoProd;
    /**
     * Copied from the plan preview each time the spinner changes. In plan mode both
     * bttnPulsante1_Click and bttnPulsante2_Click show this text.
     */
    String rapportoStatoIndicatori;

    ActionBar actionBar;

    /**
     * The order matters here: views are bound before caricaParametri and inizializzaGrafica write
     * to them, and the city must be loaded before the music choice reads its faction. Without the
     * "ppg" extra the method only starts PageGame and skips all setup, leaving every view field
     * unbound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_citta);
        context = this;

        actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // Placeholder title shown until the city is loaded. When the panel parameters are present
        // it is replaced by the city title below.
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.aiuti_specialista_ingaggia) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Stores the usable display size in pixels in the two public fields.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        parametriPannello = (ParametriPannelloGestione) getIntent().getSerializableExtra("ppg");
        if (parametriPannello == null) {
            Intent intent = new Intent(context, PageGame.class);
            startActivity(intent);
        } else {
            tipo = (String) getIntent().getSerializableExtra("tipoElementoGestionale");
            // The extra is unboxed straight into an int, so a missing "idElementoGestionale" makes
            // the unboxing throw a NullPointerException.
            idElementoGestionale = (Integer) getIntent().getSerializableExtra("idElementoGestionale");
            dcCitta = DatiCitta.getCittaByID(idElementoGestionale, context);
            selezioneElemento = new Citta(dcCitta, context);
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + selezioneElemento.titolo + "</font>"));

            // Resolves the city's drawable by its name at run time. getIdentifier returns 0 when
            // no drawable has that name.
            int imageResource = this.getResources().getIdentifier(selezioneElemento.url_immagine, "drawable", this.getPackageName());

            actionBar.setIcon(imageResource);
            db = new DataBaseBOT(context);
            collegaElementi();

            usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);

            usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

            // Offline, only the video button's label changes. The button stays enabled and its
            // click still goes through assegnaXPVideoReward_fase1.
            if (!Utility.isNetworkAvailable(context)) {
                bttnVideo.setText("not available offline");
            }


            // caricaParametri fills the XP counter before inizializzaGrafica, which may return at
            // once through tornaIndietro when azione is null.
            caricaParametri();

            inizializzaGrafica();

            if (usaMusica) {
                // The track depends on the city's faction: faction 0 gets the festive clip and any
                // other faction the decisions clip.
                tipoSuono ts = tipoSuono.festa_banchetto_corta;
                if (dcCitta.fazione != 0) {
                    ts = tipoSuono.decisioni_corta;
                }
                Suono suono = new Suono(ts);
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
                // MediaPlayer volumes run from 0 to 1, so 0.4 on both channels plays the clip at
                // 40 percent. Looping is off, so it plays once.
                float log1 = 0.4f;
                mpSoundTrack.setVolume(log1, log1);
                mpSoundTrack.setLooping(false);
                // The listener releases the player when the clip ends and clears mpSoundTrack, so
                // fermaMusica is never called on an already released player.
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mpSoundTrack = null;
                    }
                });

                mpSoundTrack.start();
            }
        }
    }

    /**
     * Binds every field to its view in the activity layout. It must run before any method that
     * sets text or visibility, otherwise those fields are still null.
     */
    private void collegaElementi() {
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
        bttnFermaProd = findViewById(R.id.bttnFermaProd);
        bttnAccelleraProd = findViewById(R.id.bttnAccelleraProd);

        gridDatiExtra = findViewById(R.id.gridDatiExtra);
        lblTitoloDatiExtra = findViewById(R.id.lblTitoloDatiExtra);
        lblDescrizioneDatiExtra= findViewById(R.id.lblDescrizioneDatiExtra);
        lblSpiegazioneDatiExtra = findViewById(R.id.lblSpiegazioneDatiExtra);

        gridEsciSalva = findViewById(R.id.gridEsciSalva);
        bttnSalva = findViewById(R.id.bttnSalva);
        bttnEsci = findViewById(R.id.bttnEsci);

        txtXP = findViewById(R.id.txtXP);
        bttnVideo = findViewById(R.id.bttnVideo);
        bttnStore = findViewById(R.id.bttnStore);
        // The text is upper-cased before "_XXX_" is replaced. The placeholder is already upper
        // case, so it survives, and the reward amount is then inserted, for example "_XXX_"
        // becoming "50" if the parameter returns 50.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
    }

    //region VIDEO REWARD

    public void bttnVideo_Click(View v) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * Reads the stored count of rewarded videos and compares it with the annual maximum. Below the
     * limit, the application object shows a rewarded ad, and only its earnedReward callback calls
     * assegnaXPVideoReward_fase2. An ad that fails or is not completed therefore uses none of the
     * allowance. The mostraConferme argument is not read in this method.
     */
    public void assegnaXPVideoReward_fase1(boolean mostraConferme) {

        // l'utente va nel pannello video reward e ottiene il numero di video già mostrati
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // An ad is offered while the stored view count is below the annual maximum.
        // Otherwise a message states the limit.
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {

            ((MyApplication) getApplication()).rewardedGoogleAd_Show(
                    this,
                    new AMob.AdMobRewardedListener() {
                        @Override
                        public void earnedReward() {
                            assegnaXPVideoReward_fase2();
                        }

                        @Override
                        public void failedToShow() {
                            Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            String titolo = context.getString(R.string.strumento_aiuto_videoxp_titolo);
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite);
            // "_TITOLO_" is filled by Generatore.generaTitolo and "_XXX_" by the annual maximum,
            // so the limit message names the cap the check above used.
            messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context));
            messaggio = messaggio.replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            AlertDialog alertDialog = OkDialog.getMessaggioPulsanteOK(this, titolo, messaggio);
            alertDialog.show();
        }
    }

    /**
     * Re-reads the stored count rather than reusing numVideoReward, so the increment builds on the
     * value in the database at reward time. For example, a stored 3 becomes 4.
     */
    public void assegnaXPVideoReward_fase2() {

        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video, numVideoReward + 1);

        // getset_integer is used here both to read, with the fourth argument false, and to write
        // the last argument, with it true. XP is read, raised by VIDEO_XP_REWARD, written, then
        // read again to refresh the counter on screen.
        int inzPuntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        int puntiXP = inzPuntiXP + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));


        String titolo = context.getString(R.string.strumento_aiuto_videoxp_titolo);
        String messaggio = context.getString(R.string.strumento_aiuto_video_successo);
        // The success message reports the same VIDEO_XP_REWARD amount that was just added.
        messaggio = messaggio.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD()));
        messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context));

        AlertDialog alertDialog = OkDialog.getMessaggioPulsanteOK(this, titolo, messaggio);
        alertDialog.show();

    }

    /**
     * Shows a fixed help dialog about XP, with the generated title in place of "_TITOLO_". Nothing
     * is stored.
     */
    public void clickXP(View v) {
        String titolo = "XP";
        String messaggio = this.context.getString(R.string.Messaggio_Store_SpiegazioneXP);
        messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context));
        AlertDialog alertDialog = OkDialog.getMessaggioPulsanteOK(this.context, titolo, messaggio);
        alertDialog.show();
    }

    //endregion

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's home arrow goes through onBackPressed, so it also stops the music and
        // returns with the same extras as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * This override only calls the superclass. Music is started in onCreate, not here.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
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
        // tipo comes from the same intent as parametriPannello. If either is missing, every resume sends the
        // user to PageGame again.
        if (parametriPannello == null || tipo == null) {
            Intent intent = new Intent(context, PageGame.class);
            startActivity(intent);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }

    public void fermaMusica() {
        // Any exception from the player is absorbed by the empty catch. When the field is
        // cleared, repeated calls from onPause, onStop, onDestroy and tornaIndietro do nothing.
        try {
            if (mpSoundTrack != null) {
                // stop is skipped when the clip has finished or never started, but release still
                // runs, so the player is freed either way.
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception exMusica) {
        }

    }

    /**
     * The back key does not call the superclass. It navigates explicitly so that the previous
     * screen gets back its parameters.
     */
    @Override
    public void onBackPressed() {

        tornaIndietro();
    }

    /**
     * Stops the music, then starts PageGestioneElemento with the panel parameters, element id and
     * element type. It does not call finish, so this activity stays in the back stack below the
     * new one.
     */
    public void tornaIndietro() {
        fermaMusica();
        Intent intent = new Intent(context, PageGestioneElemento.class);
        intent.putExtra("ppg", parametriPannello);
        intent.putExtra("idElementoGestionale", idElementoGestionale);
        intent.putExtra("tipoElementoGestionale", tipo);
        startActivity(intent);
    }

    /**
     * Shows the XP total kept in settings under "puntiXP". Every handler that spends or earns XP
     * reads and writes the same key.
     */
    private void caricaParametri() {

        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));

    }


    public void bttnStore_Click(View v) {
        vaiAlloStore();
    }

    /**
     * Opens PagePotenziamenti. It is reached from the store button and from the insufficient-XP
     * dialog.
     */
    public void vaiAlloStore() {
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }


    //  inizializzazione della griglia
    //  -------------------------------------------------------------------------------------------
    private void inizializzaGrafica() {

        // Every optional panel is hidden first, so each case below only switches on what it needs.
        // gridCrediti and the four parameter rows are not reset here.
        gridCombo1.setVisibility(View.GONE);
        gridCombo2.setVisibility(View.GONE);
        gridCombo3.setVisibility(View.GONE);

        gridPulsante1.setVisibility(View.GONE);
        gridPulsante2.setVisibility(View.GONE);

        gridNome.setVisibility(View.GONE);
        lblSottoTitolo.setVisibility(View.GONE);
        gridDati.setVisibility(View.GONE);
        gridDatiExtra.setVisibility(View.GONE);

        gridProdInCorso.setVisibility(View.GONE);
        lblDescrizioneProdInCorso.setText("");

        ArrayAdapter<String> adapter;

        // With no action set there is nothing to draw. The method goes back to the previous screen
        // and returns before the switch touches azione.tipo.
        if (azione == null) {
            tornaIndietro();
            return;
        }

        switch (azione.tipo) {

            case cittaProduzione:

                tipoProd = tipoCodaProduzione.citta_produzione;
                bttnSalva.setText(context.getString(R.string.mng_unita_avvia_produzione_eti).toUpperCase());

                // imposta lo stato della città
                lblSottoTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_" + String.valueOf(dcCitta.stato), context));

                // se è idle ==> partenza da zero
                if (dcCitta.stato == Parametri.CITTA_STATO_PROD_VUOTA()) {

                    cp = new CittaProduzione(0, dcCitta.Id, context);

                    // inizializza la schermata
                    gridCombo1.setVisibility(View.VISIBLE);
                    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoProduzione());
                    combo1.setAdapter(adapter);
                    combo1.setSelection(0);
                    combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View arg1, int indice, long arg3) {
                            indiceCombo1 = indice;
                            aggiornaIndicazioniProduzioneCitta(indiceCombo1);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    indiceCombo1 = 0;

                    lblTitolo.setText(context.getString(R.string.mng_citta_ag_produzione_titolo));

                    gridDati.setVisibility(View.VISIBLE);
                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    aggiornaIndicazioniProduzioneCitta(0);

                    gridPulsante1.setVisibility(View.VISIBLE);
                    lblTitoloPulsante1.setText("");
                    lblDescrizionePulsante1.setText(context.getString(R.string.mng_citta_ag_produzione_acquista_descrizione));
                    // The buy button shows what finishing the chosen production at once would
                    // cost, taken from the preview built for index 0.
                    bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");

                    // se è in corso ==> spiega
                } else if (dcCitta.stato == Parametri.CITTA_STATO_PROD_INCORSO()) {

                    tipoProd = tipoCodaProduzione.citta_produzione;
                    // The save button is hidden while a production runs, so a second production
                    // cannot be queued from this screen.
                    DatiCodaProduzione dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), dcCitta.Id, context);

                    if (dcp != null) {

                        lblTitolo.setText(context.getString(R.string.mng_citta_ag_produzione_titolo));

                        bttnSalva.setVisibility(View.GONE);
                        cp = new CittaProduzione(dcp.id_codice, dcCitta.Id, context);

                        gridProdInCorso.setVisibility(View.VISIBLE);

                        // Worked example: 10 total turns with 4 completed leaves 6. At a per-turn
                        // cost of 20 this is 120 XP. A mayor with a 25 percent bonus removes (120
                        // * 25) / 100 = 30, so the cost is 90. The integer division truncates, for
                        // example 125 * 15 / 100 gives 18.
                        turniProdRestanti = dcp.turni_totali - dcp.turni_completati;
                        costoProdAccellerata = turniProdRestanti * Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();

                        int bonus = 0;
                        if (dcCitta.sindaco != 0) {
                            Sindaco s = new Sindaco(dcCitta.sindaco, context);
                            bonus = (costoProdAccellerata * s.bonusPercCostoProduzioneCitta) / 100;
                        }
                        costoProdAccellerata = costoProdAccellerata - bonus;

                        lblSottoTitolo.setVisibility(View.VISIBLE);
                        // Fills "_NOME_" from the production's title resource, "_NUM1_" with the
                        // remaining turns and "_NUM2_" with the discounted cost.
                        lblSpiegazione.setText(context.getString(R.string.mng_citta_ag_prod_in_corso).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(dcp.id_codice) + "_titolo", context)).replace("_NUM1_", String.valueOf(turniProdRestanti)).replace("_NUM2_", String.valueOf(costoProdAccellerata)));
                        lblSottoTitolo.setText(cp.spiegazione);

                        // altrimenti continua il giro
                    } else {

                        // The stored state says a production is running but no queue entry exists,
                        // so the state is written back as empty to keep the city and the queue
                        // consistent. The screen is then built exactly as in the idle branch.
                        db.aggiornaStatoCitta(dcCitta.Id, Parametri.CITTA_STATO_PROD_VUOTA());
                        cp = new CittaProduzione(0, dcCitta.Id, context);

                        // inizializza la schermata
                        gridCombo1.setVisibility(View.VISIBLE);
                        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoProduzione());
                        combo1.setAdapter(adapter);
                        combo1.setSelection(0);
                        combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            public void onItemSelected(AdapterView<?> adapterView, View arg1, int indice, long arg3) {
                                indiceCombo1 = indice;
                                aggiornaIndicazioniProduzioneCitta(indiceCombo1);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                        indiceCombo1 = 0;

                        lblTitolo.setText(context.getString(R.string.mng_citta_ag_produzione_titolo));

                        gridDati.setVisibility(View.VISIBLE);
                        lblSottoTitolo.setVisibility(View.VISIBLE);
                        aggiornaIndicazioniProduzioneCitta(0);

                        gridPulsante1.setVisibility(View.VISIBLE);
                        lblTitoloPulsante1.setText("");
                        lblDescrizionePulsante1.setText(context.getString(R.string.mng_citta_ag_produzione_acquista_descrizione));
                        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");

                    }

                }

                // These labels are set even when the progress panel stays hidden. In the idle
                // branches costoProdAccellerata is still 0, so the button would read "[0 XP]", and
                // it is disabled after the switch because no turns remain.
                lblTitoloProdInCorso.setText(context.getString(R.string.mng_unita_gestione_produzione_eti));
                bttnAccelleraProd.setText(context.getString(R.string.mng_produzione_accellerata_eti).toUpperCase() + " [" + String.valueOf(costoProdAccellerata) + " XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_unita_annulla_produzione_eti).toUpperCase());

                break;

            case cittaDifese:


                lblTitolo.setText(context.getString(R.string.mng_citta_eti_difese));
                // Defenses use only the two side buttons and the progress panel, so the save
                // button is hidden for the whole case.
                bttnSalva.setVisibility(View.GONE);

                lblSottoTitolo.setText(azione.descrizione);
                lblSpiegazione.setText(context.getString(R.string.mng_citta_ag_difese_descrizione_estesa));

                // Looks up a running repair and a running upgrade for this city. If either exists
                // the screen switches to progress mode, otherwise both action buttons are offered.
                DatiCodaProduzione dcpDifese = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_ripara_difese), 0, dcCitta.Id, context);
                DatiCodaProduzione dcpLivello = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_livello_difese), 0, dcCitta.Id, context);

                if (dcpDifese == null && dcpLivello == null) {

                    CittaDifese cDifese = new CittaDifese(dcCitta.difese_integrita, dcCitta.difese_livello, context);

                    gridPulsante1.setVisibility(View.VISIBLE);
                    // %02d pads to two digits and Locale.US keeps ASCII digits. For example,
                    // integrity 7 out of a reachable 80 shows "[07/80 %]".
                    lblTitoloPulsante1.setText(context.getString(R.string.mng_citta_ag_difese_integrita_eti) + " [" + String.format(Locale.US, "%02d", dcCitta.difese_integrita) + "/" + String.format(Locale.US, "%02d", cDifese.integritaMaxRaggiungibile) + " %]");

                    // The description is chosen by integrity: 0 or less gives the empty text,
                    // anything below the reachable maximum gives the partial text, and at or above
                    // the maximum the default text stays and the repair button is disabled.
                    String desc = context.getString(R.string.mng_citta_ag_difese_integrita_100);
                    if (dcCitta.difese_integrita <= 0) {
                        desc = context.getString(R.string.mng_citta_ag_difese_integrita_0);
                    } else if (dcCitta.difese_integrita < cDifese.integritaMaxRaggiungibile) {
                        desc = context.getString(R.string.mng_citta_ag_difese_integrita_99_1);
                    } else {
                        bttnPulsante1.setEnabled(false);
                        bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                    }


                    lblDescrizionePulsante1.setText(desc);
                    bttnPulsante1.setText(context.getString(R.string.mng_citta_ag_difese_ripara));

                    gridPulsante2.setVisibility(View.VISIBLE);
                    lblTitoloPulsante2.setText(context.getString(R.string.mng_citta_ag_difese_livello_eti) + " [" + String.valueOf(dcCitta.difese_livello) + "/" + String.valueOf(cDifese.livelloRaggiungibile) + "]");

                    // Level 3 with 5 reachable offers the upgrade. When the current level equals
                    // livelloMaxRaggiungibile the reached text is shown, and any other case gets
                    // the maximum text. Both of those cases disable the upgrade button.
                    desc = context.getString(R.string.mng_citta_ag_difese_livello_inferiore);
                    if (dcCitta.difese_livello < cDifese.livelloRaggiungibile) {
                        desc = context.getString(R.string.mng_citta_ag_difese_livello_inferiore);
                    } else if (cDifese.livelloMaxRaggiungibile == dcCitta.difese_livello) {
                        desc = context.getString(R.string.mng_citta_ag_difese_livello_raggiunto);
                        bttnPulsante2.setEnabled(false);
                        bttnPulsante2.setBackgroundColor(Color.DKGRAY);
                    } else {
                        desc = context.getString(R.string.mng_citta_ag_difese_livello_massimo);
                        bttnPulsante2.setEnabled(false);
                        bttnPulsante2.setBackgroundColor(Color.DKGRAY);
                    }

                    lblDescrizionePulsante2.setText(desc);
                    bttnPulsante2.setText(context.getString(R.string.mng_citta_ag_difese_potenzia));

                    // Checked after the buttons are set up, so a city under siege or in revolt has
                    // both buttons disabled whatever the integrity and level tests above decided.
                    // The explanation text is also replaced.
                    if (dcCitta.stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || dcCitta.stato == Parametri.CITTA_STATO_RIBELLATA()) {
                        bttnPulsante1.setEnabled(false);
                        bttnPulsante1.setBackgroundColor(Color.DKGRAY);
                        bttnPulsante2.setEnabled(false);
                        bttnPulsante2.setBackgroundColor(Color.DKGRAY);
                        lblSpiegazione.setText(context.getString(R.string.mng_citta_ag_difese_descrizione_blocco));
                    }

                    // esiste un dcp di riparazioni
                } else {

                    gridProdInCorso.setVisibility(View.VISIBLE);

                    // in corso una riparazione
                    if (dcpDifese != null) {

                        tipoProd = tipoCodaProduzione.citta_ripara_difese;

                        turniProdRestanti = dcpDifese.turni_totali - dcpDifese.turni_completati;
                        costoProdAccellerata = turniProdRestanti * Parametri.DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO();
                        lblDescrizioneProdInCorso.setText(context.getString(R.string.mng_citta_ag_difese_riparazione_in_corso).replace("_NUM1_", String.valueOf(turniProdRestanti)).replace("_NUM2_", String.valueOf(costoProdAccellerata)));

                        // in corso un potenziamento
                    } else {

                        tipoProd = tipoCodaProduzione.citta_livello_difese;

                        turniProdRestanti = dcpLivello.turni_totali - dcpLivello.turni_completati;
                        // The upgrade uses its own per-turn cost. For example, 3 remaining turns
                        // at 40 XP per turn cost 120 XP.
                        costoProdAccellerata = turniProdRestanti * Parametri.DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO();
                        lblDescrizioneProdInCorso.setText(context.getString(R.string.mng_citta_ag_difese_potenziamento_in_corso).replace("_NUM1_", String.valueOf(turniProdRestanti)).replace("_NUM2_", String.valueOf(costoProdAccellerata)));

                    }
                }

                lblTitoloProdInCorso.setText(context.getString(R.string.mng_unita_gestione_produzione_eti));
                bttnAccelleraProd.setText(context.getString(R.string.mng_produzione_accellerata_eti).toUpperCase() + " [" + String.valueOf(costoProdAccellerata) + " XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_unita_annulla_produzione_eti).toUpperCase());

                break;

            case cittaPianoAccumolo:

                // The credits panel is hidden only for the plan and rename actions.
                gridCrediti.setVisibility(View.GONE);
                bttnSalva.setText(context.getString(R.string.etichettaSalva).toUpperCase());

                // inizializza la schermata
                gridCombo1.setVisibility(View.VISIBLE);
                adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoPianoAccumulo());
                combo1.setAdapter(adapter);
                // The stored plan index selects the spinner entry, so dcCitta.pianoaccumulo has to
                // lie in 0..3 to match the four entries from caricaTipoPianoAccumulo.
                combo1.setSelection(dcCitta.pianoaccumulo);
                // Preset to the stored plan so that saving without touching the spinner writes the
                // same plan back.
                indiceCombo1 = dcCitta.pianoaccumulo;
                combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> adapterView, View arg1, int indice, long arg3) {
                        indiceCombo1 = indice;
                        aggiornaIndicazioniPianoAccumulo(indiceCombo1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                lblTitolo.setText(context.getString(R.string.mng_citta_eti_piano));

                gridDati.setVisibility(View.VISIBLE);
                gridDatiExtra.setVisibility(View.VISIBLE);
                lblSottoTitolo.setVisibility(View.VISIBLE);

                // In this mode the first side button opens the indicator report.
                // aggiornaIndicazioniPianoAccumulo sets its texts and the report that the click
                // shows.
                gridPulsante1.setVisibility(View.VISIBLE);

                aggiornaIndicazioniPianoAccumulo(dcCitta.pianoaccumulo);

                break;

            case cittaCambiaNome:

                gridCrediti.setVisibility(View.GONE);
                bttnSalva.setText(context.getString(R.string.etichettaSalva).toUpperCase());

                // attiva il pulsante nome
                gridNome.setVisibility(View.VISIBLE);
                // The edit box starts with the current title of the static elemento.
                // bttnSalva_Click checks the new name's length before saving.
                txtNome.setText(elemento.titolo);

                lblSpiegazione.setText(azione.spiegazione);
                lblSpiegazioneNome.setText("");

                lblTitolo.setText(elemento.titolo);

                break;

            case cittaSabotaggio:

                tipoProd = tipoCodaProduzione.citta_sabotaggio;
                bttnSalva.setText(context.getString(R.string.mng_spia_ag_missione_assegna).toUpperCase());
                lblSottoTitolo.setText(context.getString(R.string.mng_spia_ag_nessuna_missione));
                // Built even when the city has no spy (id 0), because the in-progress branch below
                // reads its bonus percentage.
                Spia sp = new Spia(dcCitta.spia, context);
                DatiCodaProduzione dcpMissione = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_sabotaggio), dcCitta.Id, context);

                // controlla se la spia prima presente ancora in missione (nel DB magari è stata cancellata la coda)
                if (dcCitta.spia != 0) {
                    // A spy whose assignment record shows no mission (-1) cannot keep a queued
                    // sabotage, so that queue entry is deleted and the screen offers a new mission
                    // instead.
                    DatiPersonaggioIncarichi dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dcCitta.spia, Parametri.TIPO_PERS_SPIA(), context);
                    int missione = -1;
                    if (dpi.codice_missione != -1) {
                        missione = dpi.codice_missione;
                    }
                    if (dcpMissione != null && missione == -1) {
                        db.deleteDatiCodaProduzioneByID(dcpMissione.Id);
                        dcpMissione = null;
                    }
                }

                // la spia non esiste più, cancella la missione se esiste
                if (dcCitta.spia == 0 && dcpMissione != null) {
                    db.deleteDatiCodaProduzioneByID(dcpMissione.Id);
                    dcpMissione = null;
                }

                // se non esiste una missione
                if (dcpMissione == null) {

                    // inizializza la schermata
                    cs = new CittaSabotaggio(0, dcCitta.Id, context);

                    // With no mission queued, the spinner lists every sabotage type. Its position
                    // is the code passed to CittaSabotaggio.
                    gridCombo1.setVisibility(View.VISIBLE);
                    adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoSabotaggio());
                    combo1.setAdapter(adapter);
                    combo1.setSelection(0);
                    combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapterView, View arg1, int indice, long arg3) {
                            indiceCombo1 = indice;
                            aggiornaIndicazioniSabotaggioCitta(indiceCombo1);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    indiceCombo1 = 0;

                    lblTitolo.setText(context.getString(R.string.mng_spia_ag_missione_titolo));

                    gridDati.setVisibility(View.VISIBLE);
                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    aggiornaIndicazioniSabotaggioCitta(0);

                    gridPulsante1.setVisibility(View.VISIBLE);
                    lblTitoloPulsante1.setText("");
                    lblDescrizionePulsante1.setText(context.getString(R.string.mng_spia_ag_missione_acquista_descrizione));
                    bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cs.prodAccellerataCostoXP) + " XP]");

                    // altrimenti mostra quella in corso
                } else {

                    // The queued mission's code rebuilds cs, so its explanation and codes match
                    // the running mission that the stop and accelerate buttons act on.
                    cs = new CittaSabotaggio(dcpMissione.id_codice, dcCitta.Id, context);
                    tipoProd = tipoCodaProduzione.citta_sabotaggio;

                    lblTitolo.setText(context.getString(R.string.mng_spia_ag_missione_titolo));

                    bttnSalva.setVisibility(View.GONE);

                    gridProdInCorso.setVisibility(View.VISIBLE);

                    // Unlike the mayor's bonus, the spy discount is applied without checking for
                    // an assigned spy. Example: 5 turns at 30 XP each make 150, and a 10 percent
                    // bonus removes 15, leaving 135.
                    turniProdRestanti = dcpMissione.turni_totali - dcpMissione.turni_completati;
                    costoProdAccellerata = turniProdRestanti * Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
                    int bonus = (costoProdAccellerata * sp.bonusPercCostoSabotaggio) / 100;
                    costoProdAccellerata = costoProdAccellerata - bonus;

                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    lblSpiegazione.setText(context.getString(R.string.mng_spia_ag_missione_in_corso).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(dcpMissione.id_codice) + "_titolo", context)).replace("_NUM1_", String.valueOf(turniProdRestanti)).replace("_NUM2_", String.valueOf(costoProdAccellerata)));

                    lblSottoTitolo.setText(cs.spiegazione);

                }

                lblTitoloProdInCorso.setText(context.getString(R.string.mng_ag_spia_gestione_eti));
                bttnAccelleraProd.setText(context.getString(R.string.mng_spia_missione_accellerata_eti).toUpperCase() + " [" + String.valueOf(costoProdAccellerata) + " XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_spia_annulla_missione_eti).toUpperCase());

                break;

        }

        // Shared by all cases: with no turns pending, which includes rename, plan and every branch
        // that found no queue entry, acceleration is disabled and greyed out.
        if (turniProdRestanti == 0) {
            bttnAccelleraProd.setEnabled(false);
            bttnAccelleraProd.setBackgroundColor(Color.DKGRAY);
        }

        // aggiorna l'immagine
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(azione.url_immagine, context));
    }

    /**
     * Rebuilds the production preview for spinner position i and shows its turn breakdown: the
     * standard turns, then the mayor, research and building bonuses as negative values. The total
     * turns appear in the data description.
     */
    private void aggiornaIndicazioniProduzioneCitta(int i) {

        cp = new CittaProduzione(i, dcCitta.Id, context);

        lblSpiegazione.setText(cp.spiegazione);

        lblTitoloCombo1.setText(context.getString(R.string.mng_citta_produzione_scelta));
        lblSpiegazioneCombo1.setText(cp.descrizione);

        lblTitoloDati.setText(context.getString(R.string.mng_citta_ag_produzione_tempo));
        lblDescrizioneDati.setText(context.getString(R.string.mng_citta_ag_produzione_turni_descrizione).replace("_NUM_", String.valueOf(cp.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cp.numTurniStandard));

        lblEtiParametro2.setText(context.getString(R.string.mng_loc_citta_ag_piano_bonus_sindaco));
        lblParametro2.setText("-" + String.valueOf(cp.numTurniBonusDecurione));

        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-" + String.valueOf(cp.numTurniBonusTecnologia));

        lblEtiParametro4.setText(context.getString(R.string.mng_citta_ag_piano_bonus_edifici));
        lblParametro4.setText("-" + String.valueOf(cp.numTurniBonusEdifici));

        // When the chosen production is not available, the data and buy panels disappear and
        // saving is blocked. Otherwise the save button gets its normal drawable back, because the
        // disabled state replaced it with a flat grey.
        if (!cp.sceltaDisponibile) {
            gridDati.setVisibility(View.GONE);
            gridPulsante1.setVisibility(View.GONE);
            bttnSalva.setEnabled(false);
            bttnSalva.setBackgroundColor(Color.DKGRAY);
        } else {
            gridDati.setVisibility(View.VISIBLE);
            gridPulsante1.setVisibility(View.VISIBLE);
            bttnSalva.setEnabled(true);
            bttnSalva.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("sfondo_pulsante", context));
        }

        // The buy button is shown on every refresh and its label is rebuilt, so the cost always
        // matches the production currently selected.
        bttnPulsante1.setVisibility(View.VISIBLE);

        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");

    }

    /**
     * The local variable cp has type CittaPianoAccumulo and hides the field of the same name, so
     * this method leaves the production preview field untouched.
     */
    private void aggiornaIndicazioniPianoAccumulo(int i) {

        CittaPianoAccumulo cp = new CittaPianoAccumulo(i, dcCitta.sindaco, dcCitta.Id, context);

        // Saved in a field because the report is shown later by the side button handlers, long
        // after this preview object is gone.
        rapportoStatoIndicatori = cp.rapportoStatoIndicatori;

        lblSottoTitolo.setText(context.getString(R.string.mng_citta_ag_piano_spiegazione_modifica));
        lblSpiegazione.setText(cp.descrizione);

        lblTitoloCombo1.setText(cp.nome.toUpperCase());
        lblSpiegazioneCombo1.setText(cp.benefici);

        lblTitoloDati.setText(context.getString(R.string.mng_citta_ag_piano_tempo));
        lblDescrizioneDati.setText(context.getString(R.string.mng_citta_ag_piano_turni_descrizione).replace("_NUM_", String.valueOf(cp.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cp.turniStandard));

        lblEtiParametro2.setText(context.getString(R.string.mng_loc_citta_ag_piano_bonus_sindaco));
        lblParametro2.setText("-" + String.valueOf(cp.turniBonusDecurione));

        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-" + String.valueOf(cp.turniBonusRicerca));

        lblEtiParametro4.setText(context.getString(R.string.mng_citta_ag_piano_bonus_edifici));
        lblParametro4.setText("-" + String.valueOf(cp.turniBonusEdifici));

        lblTitoloDatiExtra.setText(context.getString(R.string.mng_citta_ag_piano_effettiedifici));
        lblDescrizioneDatiExtra.setText(context.getString(R.string.mng_citta_ag_piano_effettiedifici_descrizione));
        lblSpiegazioneDatiExtra.setText(cp.descBeneficiEdifici);

        lblTitoloPulsante1.setText(context.getString(R.string.mng_citta_ag_piano_rapportoindicatori));
        bttnPulsante1.setText(context.getString(R.string.mng_visualizzarapporto));
        lblDescrizionePulsante1.setText(context.getString(R.string.mng_citta_ag_piano_visualizzarapporto_descrizione));

    }

    /**
     * Same refresh as for production, built on CittaSabotaggio. The mayor row shows the spy bonus
     * instead, and the fourth parameter's label and value are hidden.
     */
    private void aggiornaIndicazioniSabotaggioCitta(int i) {

        cs = new CittaSabotaggio(i, dcCitta.Id, context);

        lblSpiegazione.setText(cs.spiegazione);

        lblTitoloCombo1.setText(context.getString(R.string.mng_spia_ag_missione_scelta));
        lblSpiegazioneCombo1.setText(cs.descrizione);

        lblTitoloDati.setText(context.getString(R.string.mng_spia_ag_missione_tempo));
        lblDescrizioneDati.setText(context.getString(R.string.mng_spia_ag_missione_turni_descrizione).replace("_NUM_", String.valueOf(cs.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cs.numTurniStandard));

        lblEtiParametro2.setText(context.getString(R.string.mng_spia_ag_bonus_spia));
        lblParametro2.setText("-" + String.valueOf(cs.numTurniBonusSpia));

        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-" + String.valueOf(cs.numTurniBonusTecnologia));

        lblEtiParametro4.setVisibility(View.GONE);
        lblParametro4.setVisibility(View.GONE);

        if (!cs.sceltaDisponibile) {
            gridDati.setVisibility(View.GONE);
            gridPulsante1.setVisibility(View.GONE);
            bttnSalva.setEnabled(false);
            bttnSalva.setBackgroundColor(Color.DKGRAY);
        } else {
            gridDati.setVisibility(View.VISIBLE);
            gridPulsante1.setVisibility(View.VISIBLE);
            bttnSalva.setEnabled(true);
        }

        bttnPulsante1.setVisibility(View.VISIBLE);

        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cs.prodAccellerataCostoXP) + " XP]");

    }

    /**
     * One title per available sabotage, read from keys built with the index. For example, a count
     * of 3 reads "mng_citta_sabotaggio_0_titolo" to "_2_titolo", so each spinner position equals
     * the sabotage code.
     */
    public String[] caricaTipoSabotaggio() {

        String[] valori = new String[Parametri.CITTA_NUM_SABOTAGGI_DISPONIBILI()];
        for (int i = 0; i < Parametri.CITTA_NUM_SABOTAGGI_DISPONIBILI(); i++) {
            valori[i] = Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(i) + "_titolo", context).toUpperCase();
        }

        return valori;

    }

    /**
     * The array holds the count plus one entries, indices 0 to the count inclusive. If the count
     * is 4, five titles are loaded, and the spinner position is used as the production code.
     */
    public String[] caricaTipoProduzione() {

        String[] valori = new String[Parametri.CITTA_NUM_PRODUZIONI_DISPONIBILI() + 1];
        for (int i = 0; i < Parametri.CITTA_NUM_PRODUZIONI_DISPONIBILI() + 1; i++) {
            valori[i] = Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(i) + "_titolo", context).toUpperCase();
        }

        return valori;

    }

    /**
     * Same pattern as the production list, with building titles: count plus one entries from keys
     * indexed 0 to the count.
     */
    public String[] caricaTipoEdificio() {

        String[] valori = new String[Parametri.NUM_EDIFICI_DISPONIBILI() + 1];
        for (int i = 0; i < Parametri.NUM_EDIFICI_DISPONIBILI() + 1; i++) {
            valori[i] = Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_" + String.valueOf(i) + "_titolo", context).toUpperCase();
        }

        return valori;

    }

    /**
     * A fixed list of four plan names. The position chosen in the spinner is the plan index that
     * bttnSalva_Click stores.
     */
    public String[] caricaTipoPianoAccumulo() {

        String[] valori = new String[4];

        // 4 opzioni
        String a0 = context.getString(R.string.mng_citta_ag_piano_0).toUpperCase();
        String a1 = context.getString(R.string.mng_citta_ag_piano_1).toUpperCase();
        String a2 = context.getString(R.string.mng_citta_ag_piano_2).toUpperCase();
        String a3 = context.getString(R.string.mng_citta_ag_piano_3).toUpperCase();

        valori[0] = a0;
        valori[1] = a1;
        valori[2] = a2;
        valori[3] = a3;

        return valori;

    }

    //region PULSANTI PRINCIPALI

    public void bttnSalva_Click(View v) {

        // The save button is visible only for actions that create or change something. Defenses
        // hide it, so that action has no case here.
        switch (azione.tipo) {

            case cittaProduzione:

                // Queues the selected production for the city. The description combines the city
                // name, its region and the action title, and the detail line combines the
                // production title and cp.key1.
                DatiCodaProduzione dcp = new DatiCodaProduzione(
                        cp.codice_produzione, cp.codice, cp.id_citta,
                        0, cp.turniCompletamento, 0,
                        tipoEntitaCoda.citta,
                        dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "): " + azione.titolo,
                        cp.titolo + ": " + cp.key1, "citta_livello_" + String.valueOf(dcCitta.livello));
                db.inserisciDatiCodaProduzione(dcp);
                // The literal 1 is written as the city state after queuing, and the cancel handler
                // writes 0. The two writes keep the state and the queue consistent.
                db.aggiornaStatoCitta(cp.id_citta, 1);

                // aggiorna l'incarico del sindaco
                if (dcCitta.sindaco != 0) {
                    db.aggiornaAttualeIncarico(cp.id_citta, cp.codice, dcCitta.sindaco);
                }
                tornaIndietro();
                break;

            case cittaCambiaNome:

                String nuovoTitolo = txtNome.getText().toString();
                // Names shorter than two characters are refused with a toast and the screen stays
                // open. For example, "A" is refused and "Al" is saved.
                if (nuovoTitolo.length() < 2) {
                    Toast.makeText(context, context.getString(R.string.mng_citta_ag_nome_specifiche), Toast.LENGTH_SHORT).show();
                } else {
                    // The database row is updated and the shared static elemento gets the same
                    // title, so both hold the new name.
                    db.aggiornaNomeCitta(elemento.ID, nuovoTitolo);
                    elemento.titolo = nuovoTitolo;
                    tornaIndietro();
                }
                break;

            case cittaPianoAccumolo:

                db.aggiornaPianoAccumulo(elemento.ID, indiceCombo1);
                tornaIndietro();
                break;

            case cittaSabotaggio:

                // Queues the selected sabotage. Unlike production, the city state is not changed,
                // and the description names the opposing faction through its resource key.
                dcp = new DatiCodaProduzione(
                        cs.codice_produzione, cs.codice, cs.id_citta,
                        0, cs.turniCompletamento, 0,
                        tipoEntitaCoda.citta,
                        dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "), " + context.getString(R.string.mng_citta_desc_avversario).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(dcCitta.fazione), context)),
                        context.getString(R.string.mng_coda_spia_sabotaggio) + " " + cs.titolo.toUpperCase(), azione.url_immagine);
                db.inserisciDatiCodaProduzione(dcp);

                // aggiornato con spia
                if (dcCitta.spia != 0) {
                    db.aggiornaAttualeIncarico(cs.id_citta, cs.codice, dcCitta.spia);
                }

                tornaIndietro();
                break;
        }

    }

    public void bttnEsci_Click(View v) {
        tornaIndietro();
    }

    //endregion

    //region PULSANTI SECONDARI

    public void bttnAccelleraProd_Click(View v) {

        // XP is read once, when the button is pressed. The confirmation shows this amount and the
        // yes handler compares the cost against the same snapshot.
        int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

        String titolo = context.getString(R.string.mng_produzione_accellerata_eti);
        String messaggio = context.getString(R.string.mng_citta_ag_prod_accellerata_conferma).replace("_NUM1_", String.valueOf(costoProdAccellerata)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));

        // Sabotage uses its own title and confirmation text. Production and defenses share the
        // production wording.
        if (azione.tipo == tipoAzioneGestionale.cittaSabotaggio) {
            titolo = context.getString(R.string.mng_spia_missione_accellerata_eti);
            messaggio = context.getString(R.string.mng_spia_ag_missione_accellerata_conferma).replace("_NUM1_", String.valueOf(costoProdAccellerata)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setTitle(titolo);
        ad.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Example: a cost of 90 with 100 XP writes 10 back and applies the effect. A cost
                // of 120 leaves XP unchanged and opens the insufficient-XP dialog instead.
                if (costoProdAccellerata <= xpAttuali) {
                    int xpRim = xpAttuali - costoProdAccellerata;
                    appSettings.getset_integer(context, "puntiXP", 0, true, xpRim);

                    // Production and sabotage pass true, so their running queue entry is
                    // accelerated. Defenses have no queue helper, so their entry is deleted and
                    // the result is applied directly below.
                    if (azione.tipo == tipoAzioneGestionale.cittaProduzione) {
                        appplicaCompletamentoProduzioneCitta(true);
                    } else if (azione.tipo == tipoAzioneGestionale.cittaSabotaggio) {
                        appplicaCompletamentoSabotaggioCitta(true);
                    } else {

                        switch (tipoProd) {

                            // La riparazione è in corso
                            case citta_ripara_difese: {

                                // The repair entry is removed first and integrity is then set
                                // straight to the reachable maximum computed from the loaded city
                                // values.
                                db.deleteTipoDatiCodaProduzione(dcCitta.Id, tipoProd, 0);
                                CittaDifese cDifese = new CittaDifese(dcCitta.difese_integrita, dcCitta.difese_livello, context);
                                db.modificaDifeseCitta(dcCitta.Id, cDifese.integritaMaxRaggiungibile);

                                break;
                            }
                            // il potenziamento è in corso
                            case citta_livello_difese: {

                                // The upgrade entry is removed and the level is raised to the
                                // reachable level in one write.
                                db.deleteTipoDatiCodaProduzione(dcCitta.Id, tipoProd, 0);
                                CittaDifese cDifese = new CittaDifese(dcCitta.difese_integrita, dcCitta.difese_livello, context);
                                db.aumentaLivelloDifeseCitta(dcCitta.Id, cDifese.livelloRaggiungibile);

                                break;
                            }
                        }

                    }
                    tornaIndietro();

                } else {
                    mostraXPNonDisponibili();
                }
            }
        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();

    }

    /**
     * Records the spy's assignment, then either accelerates the running mission (acquisto true,
     * from the accelerate button) or inserts a new mission with completed turns equal to total
     * turns (false, from the instant-buy button).
     */
    private void appplicaCompletamentoSabotaggioCitta(boolean acquisto) {

        // aggiornato con spia
        if (dcCitta.spia != 0) {
            db.aggiornaAttualeIncarico(cs.id_citta, cs.codice, dcCitta.spia);
        }

        if (!acquisto) {
            DatiCodaProduzione dcp = new DatiCodaProduzione(
                    cs.codice_produzione, cs.codice, cs.id_citta,
                    cs.turniCompletamento, cs.turniCompletamento, 0,
                    tipoEntitaCoda.citta,
                    dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "), " + context.getString(R.string.mng_citta_desc_avversario).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(dcCitta.fazione), context)),
                    context.getString(R.string.mng_coda_spia_sabotaggio) + " " + cs.titolo.toUpperCase(), azione.url_immagine);
            db.inserisciDatiCodaProduzione(dcp);
        } else {
            db.accelleraProduzione(String.valueOf(tipoProd), cs.codice, cs.id_citta);
        }

        Toast.makeText(context, context.getString(R.string.mng_spia_ag_missione_accellerata_avviso).replace("_TITOLO_", Generatore.generaTitolo(context)), Toast.LENGTH_SHORT).show();

    }

    /**
     * Production version of the same completion logic. In the false path it also writes state 1,
     * as bttnSalva_Click does, before inserting an entry that is already complete.
     */
    private void appplicaCompletamentoProduzioneCitta(boolean acquisto) {

        if (dcCitta.sindaco != 0) {
            db.aggiornaAttualeIncarico(cp.id_citta, cp.codice, dcCitta.sindaco);
        }

        if (!acquisto) {
            db.aggiornaStatoCitta(cp.id_citta, 1);
            DatiCodaProduzione dcp = new DatiCodaProduzione(
                    cp.codice_produzione, cp.codice, cp.id_citta,
                    cp.turniCompletamento, cp.turniCompletamento, 0,
                    tipoEntitaCoda.citta,
                    dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "): " + azione.titolo,
                    cp.titolo + ": " + cp.key1, "citta_livello_" + String.valueOf(dcCitta.livello));
            db.inserisciDatiCodaProduzione(dcp);
        } else {
            db.accelleraProduzione(String.valueOf(tipoProd), cp.codice, cp.id_citta);
        }

        Toast.makeText(context, context.getString(R.string.mng_citta_ag_prod_accellerata_prodcitta).replace("_TITOLO_", Generatore.generaTitolo(context)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels the running work after a yes/no confirmation. Production and sabotage delete the
     * entry by type and code and set the mayor's or spy's assignment to -1. Production also writes
     * state 0. Defenses delete by type with code 0.
     */
    public void bttnFermaProd_Click(View v) {

        String titolo = context.getString(R.string.mng_unita_annulla_produzione_eti);
        String messaggio = context.getString(R.string.mng_citta_ag_prod_annulla_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
        if (azione.tipo == tipoAzioneGestionale.cittaSabotaggio) {
            titolo = context.getString(R.string.mng_spia_annulla_missione_eti);
            messaggio = context.getString(R.string.mng_spia_ag_missione_annulla_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
        }

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setTitle(titolo);
        ad.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (azione.tipo == tipoAzioneGestionale.cittaProduzione) {
                    db.deleteTipoDatiCodaProduzione(dcCitta.Id, tipoProd, cp.codice);
                    db.aggiornaStatoCitta(dcCitta.Id, 0);
                    // libera l'incarico del sindaco
                    if (dcCitta.sindaco != 0) {
                        db.aggiornaAttualeIncarico(dcCitta.Id, -1, dcCitta.sindaco);
                    }
                } else if (azione.tipo == tipoAzioneGestionale.cittaSabotaggio) {
                    db.deleteTipoDatiCodaProduzione(dcCitta.Id, tipoProd, cs.codice);
                    // aggiornato con spie
                    if (dcCitta.spia != 0) {
                        db.aggiornaAttualeIncarico(dcCitta.Id, -1, dcCitta.spia);
                    }
                } else {
                    db.deleteTipoDatiCodaProduzione(dcCitta.Id, tipoProd, 0);
                }
                tornaIndietro();
            }
        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();

    }

    /**
     * The first side button changes meaning with the action: instant purchase for sabotage and
     * production, a repair choice for defenses, the indicator report for the plan. XP is read once
     * here, before any dialog opens.
     */
    public void bttnPulsante1_Click(View v) {

        int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

        switch (azione.tipo) {

            case cittaSabotaggio:

                String titolo = context.getString(R.string.mng_spia_missione_accellerata_eti);
                String messaggio = context.getString(R.string.mng_spia_ag_missione_accellerata_conferma).replace("_NUM1_", String.valueOf(cs.prodAccellerataCostoXP)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));

                AlertDialog.Builder ad = new AlertDialog.Builder(context);
                ad.setTitle(titolo);
                ad.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The preview's cost is compared against the XP read when the button was
                        // pressed. On success the remainder is written and a completed mission is
                        // inserted.
                        if (cs.prodAccellerataCostoXP <= xpAttuali) {
                            int xpRim = xpAttuali - cs.prodAccellerataCostoXP;
                            appSettings.getset_integer(context, "puntiXP", 0, true, xpRim);

                            appplicaCompletamentoSabotaggioCitta(false);

                            tornaIndietro();
                        } else {
                            mostraXPNonDisponibili();
                        }
                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
                break;

            case cittaProduzione:

                titolo = context.getString(R.string.mng_produzione_accellerata_eti);
                messaggio = context.getString(R.string.mng_citta_ag_prod_accellerata_conferma).replace("_NUM1_", String.valueOf(cp.prodAccellerataCostoXP)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));

                ad = new AlertDialog.Builder(context);
                ad.setTitle(titolo);
                ad.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (cp.prodAccellerataCostoXP <= xpAttuali) {
                            int xpRim = xpAttuali - cp.prodAccellerataCostoXP;
                            appSettings.getset_integer(context, "puntiXP", 0, true, xpRim);

                            appplicaCompletamentoProduzioneCitta(false);

                            tornaIndietro();
                        } else {
                            mostraXPNonDisponibili();
                        }
                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
                break;

            case cittaDifese:

                // Rebuilt from the integrity and level loaded in onCreate. Its cost and turn count
                // label the dialog buttons.
                CittaDifese cDifese = new CittaDifese(dcCitta.difese_integrita, dcCitta.difese_livello, context);

                int prezzoRiparaDifese = cDifese.costoXPRiparazione;
                int turniNecessariRipristino = cDifese.turniRiparazione;

                titolo = context.getString(R.string.mng_citta_eti_difese);
                messaggio = context.getString(R.string.mng_citta_ag_difese_integrita_msg_conferma).replace("_NUM1_", String.valueOf(prezzoRiparaDifese)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
                String sx = context.getString(R.string.mng_unita_aumenta_eti_annulla);
                String dx = String.valueOf(turniNecessariRipristino) + " " + context.getString(R.string.mng_unita_turni_eti);
                String centro = String.valueOf(prezzoRiparaDifese) + " XP";

                AlertDialog.Builder ad2 = new AlertDialog.Builder(context);
                ad2.setTitle(titolo);
                // Three choices: the positive button (labelled with the turn count) queues a
                // repair with no XP cost, the neutral button (labelled with the price) pays XP for
                // an instant repair, and the negative button closes the dialog.
                ad2.setMessage(messaggio).setCancelable(false).setPositiveButton(dx, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        db.inserisciDatiCodaProduzione(
                                new DatiCodaProduzione(
                                        tipoCodaProduzione.citta_ripara_difese, 0, dcCitta.Id,
                                        0, turniNecessariRipristino, 0,
                                        tipoEntitaCoda.citta,
                                        dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "): " + azione.titolo,
                                        context.getString(R.string.mng_coda_citta_difese_riparazione), azione.url_immagine));
                        tornaIndietro();
                    }
                }).setNeutralButton(centro, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // An instant repair sets integrity to the reachable maximum. The queued
                        // alternative above leaves integrity unchanged until its turns complete.
                        if (prezzoRiparaDifese <= xpAttuali) {
                            int xpRim = xpAttuali - prezzoRiparaDifese;
                            appSettings.getset_integer(context, "puntiXP", 0, true, xpRim);
                            db.modificaDifeseCitta(dcCitta.Id, cDifese.integritaMaxRaggiungibile);
                            tornaIndietro();
                        } else {
                            mostraXPNonDisponibili();
                        }
                    }
                }).setNegativeButton(sx, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
                break;

            case cittaPianoAccumolo:

                titolo = context.getString(R.string.mng_visualizzarapporto);
                messaggio = this.rapportoStatoIndicatori;

                // In plan mode this button only shows the report saved by
                // aggiornaIndicazioniPianoAccumulo. Nothing is stored.
                AlertDialog alertDialog = OkDialog.getMessaggioPulsanteOK(this.context, titolo, messaggio);
                alertDialog.show();
                break;
        }

    }

    /**
     * Offers three ways out when XP is short: open the store, watch a rewarded video through
     * assegnaXPVideoReward_fase1, or close. The video label is built the same way as the main
     * video button's.
     */
    private void mostraXPNonDisponibili() {
        String titolo = context.getString(R.string.BottomBar_VoceEsperienza);
        String messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)) + " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.setTitle(titolo);
        ad.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                vaiAlloStore();
            }
        }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                assegnaXPVideoReward_fase1(false);
            }
        }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new AlertDialog.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();
    }


    /**
     * The second side button repeats the report in plan mode. For defenses it opens the upgrade
     * choice, which has the same three-way structure as the repair dialog.
     */
    public void bttnPulsante2_Click(View v) {

        switch (azione.tipo) {

            case cittaPianoAccumolo:

                String titolo = context.getString(R.string.mng_visualizzarapporto);
                String messaggio = this.rapportoStatoIndicatori;

                AlertDialog alertDialog = OkDialog.getMessaggioPulsanteOK(this.context, titolo, messaggio);
                alertDialog.show();
                break;


            case cittaDifese:

                CittaDifese cDifese = new CittaDifese(dcCitta.difese_integrita, dcCitta.difese_livello, context);

                int prezzoAumentaLivello = cDifese.costoXPAumentaLivello;
                int turniNecessariLivello = cDifese.turniAumentoLivello;
                int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

                titolo = context.getString(R.string.mng_loc_ricerca_fortificazione_titolo);
                // Fills "_NUM1_" with the price, "_NUM2_" with the current level, "_NUM3_" with
                // the reachable level and "_NUM4_" with the XP read just above.
                messaggio = context.getString(R.string.mng_citta_ag_difese_livello_msg_conferma).replace("_NUM1_", String.valueOf(prezzoAumentaLivello)).replace("_NUM2_", String.valueOf(cDifese.livello)).replace("_NUM3_", String.valueOf(cDifese.livelloRaggiungibile)).replace("_NUM4_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
                String sx = context.getString(R.string.mng_unita_aumenta_eti_annulla);
                String dx = String.valueOf(turniNecessariLivello) + " " + context.getString(R.string.mng_unita_turni_eti);
                String centro = String.valueOf(prezzoAumentaLivello) + " XP";

                AlertDialog.Builder ad = new AlertDialog.Builder(context);
                ad.setTitle(titolo);
                // The positive button queues an upgrade lasting the shown number of turns at no XP
                // cost. The neutral button pays the price and raises the level at once.
                ad.setMessage(messaggio).setCancelable(false).setPositiveButton(dx, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        db.inserisciDatiCodaProduzione(
                                new DatiCodaProduzione(
                                        tipoCodaProduzione.citta_livello_difese, 0, dcCitta.Id,
                                        0, turniNecessariLivello, 0,
                                        tipoEntitaCoda.citta,
                                        dcCitta.nome + " (" + DatiRegione.getNomeRegione(dcCitta.regione, context) + "): " + azione.titolo,
                                        context.getString(R.string.mng_coda_citta_difese_potenziamento), azione.url_immagine));
                        tornaIndietro();
                    }
                }).setNeutralButton(centro, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (prezzoAumentaLivello <= xpAttuali) {
                            int xpRim = xpAttuali - prezzoAumentaLivello;
                            appSettings.getset_integer(context, "puntiXP", 0, true, xpRim);
                            db.aumentaLivelloDifeseCitta(dcCitta.Id, cDifese.livelloRaggiungibile);
                            tornaIndietro();
                        } else {
                            mostraXPNonDisponibili();
                        }
                    }
                }).setNegativeButton(sx, new AlertDialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
                break;

        }

    }

    //endregion

    @Override
    public void onDismiss(DialogInterface arg0) {
    }

    /**
     * No items are added, and returning true still lets the options menu be created, empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
