/*
 * Shows one faction-management action for a single faction and, for diplomatic missions, lets the
 * player start, cancel, accelerate or instantly buy one. onCreate reads the panel parameters and
 * the faction id from the launching Intent, loads the faction, binds the views in collegaElementi
 * and then lets inizializzaGrafica choose what to show from the static azione, which must already
 * be set when the activity starts. Spinner listeners keep the selected mission in cp and the
 * chosen war or marriage target ids in fields that bttnSalva_Click and
 * appplicaCompletamentoMissioneDiplomatica later write into the production queue through
 * DataBaseBOT. XP live in app settings, are spent from confirmation dialogs or earned through
 * rewarded videos, and the back, exit and completed mission actions all return through
 * tornaIndietro.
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

import com.talbeto.medievaldynasty.model.droid.Ambasciatore;
import com.talbeto.medievaldynasty.model.droid.AzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiFazioneRelazioni;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiParente;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.FazioneIntesaDiplomatica;
import com.talbeto.medievaldynasty.model.droid.FazioneMissioneDiplomatica;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Pannello di gestione per le azioni rivolte alle fazioni:
 *  - fazioneMissioneDiplomatica  => scelta e avvio di una missione, oppure gestione della missione in corso (annulla / accelera)
 *  - fazioneRapportoForza        => read-only, descrizione della supremazia militare della fazione
 *  - fazioneRapportoCultura      => read-only, descrizione della conversione culturale della fazione
 *  - fazioneRelazioniDiplomatiche => read-only, intesa diplomatica + rapporto eventi + rapporto con le altre fazioni
 *
 * I grid non rilevanti per il tipo di azione corrente vengono nascosti tramite
 * setVisibility(View.GONE).
 */
public class PageGestioneFazione extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {

    //region Dichiarazioni generali
    public Context context;
    /**
     * Replaced in onCreate by the "ppg" Intent extra; a null value there is what sends both
     * onCreate and onResume to PageGame instead of drawing this page.
     */
    ParametriPannelloGestione parametriPannello = new ParametriPannelloGestione();

    /**
     * Element type string from the "tipoElementoGestionale" extra; it is only carried back to
     * PageGestioneElemento and checked for null in onResume.
     */
    String tipo;

    ActionBar actionBar;

    DataBaseBOT db;

    public static Dialog dialog;
    public static ElementoGestionale elemento;
    /**
     * Static and shared by every instance; this class reads azione but never assigns it, so its
     * tipo, chosen before the activity starts, decides the layout in inizializzaGrafica and the
     * behaviour of every button handler.
     */
    public static AzioneGestionale azione;

    /**
     * Stored faction record loaded by id; its missione field holds the code of the running mission
     * with zero meaning none, and ambasciatore is zero when no ambassador is assigned.
     */
    DatiFazione deFazione;
    /**
     * Fazione built from deFazione in inizializzaGrafica; it supplies the state, intesa, supremacy
     * and culture descriptions shown on screen and the ids used by the reports.
     */
    Fazione faz;

    Button bttnVideo;
    Button bttnStore;
    Button bttnPulsante1;
    Button bttnPulsante2;
    EditText txtNome;
    Button bttnSalva;
    Button bttnEsci;
    Button bttnFermaProd;
    Button bttnAccelleraProd;
    TextView txtXP;
    ImageView img;

    Spinner combo1;
    Spinner combo2;
    Spinner combo3;

    /**
     * Queue type used to find, accelerate and delete the mission's production entry; it is set
     * only on the mission path.
     */
    tipoCodaProduzione tipoProd;

    /**
     * Only the missions whose sceltaDisponibile was true, in the same order as combo1's items, so
     * a combo position is directly a list index.
     */
    ArrayList<FazioneMissioneDiplomatica> listaMissioniDisponibili;
    /**
     * Mission currently shown: the combo selection while choosing, or the running mission rebuilt
     * from its queue entry.
     */
    FazioneMissioneDiplomatica cp;
    /**
     * Parallel to combo3's labels, so combo3's position indexes the chosen relative here.
     */
    ArrayList<DatiPersonaggio> listaParenti;
    /**
     * Parallel to combo2's labels, so combo2's position indexes the chosen enemy faction here.
     */
    ArrayList<DatiFazione> listaFazioniNemiche;
    /**
     * Target ids saved with a new mission; zero means no war target or spouse chosen, and both go
     * back to zero whenever the mission selection changes.
     */
    int idFazioneGuerraCongiunta = 0;
    int idParenteMatrimonio = 0;
    int indiceCombo1;
    int indiceCombo2;
    int indiceCombo3;

    TextView lblTitolo;
    TextView lblSottoTitolo;
    TextView lblSpiegazione;
    TextView lblNote;
    TextView lblNome;
    TextView lblSpiegazioneNome;
    TextView lblTitoloCombo1;
    TextView lblSpiegazioneCombo1;
    TextView lblTitoloCombo2;
    TextView lblSpiegazioneCombo2;
    TextView lblTitoloCombo3;
    TextView lblSpiegazioneCombo3;
    TextView lblTitoloDati;
    TextView lblDescrizioneDati;
    TextView lblDescrizioneProdInCorso;
    TextView lblEtiParametro1;
    TextView lblEtiParametro2;
    TextView lblEtiParametro3;
    TextView lblEtiParametro4;
    TextView lblParametro1;
    TextView lblParametro2;
    TextView lblParametro3;
    TextView lblParametro4;
    TextView lblTitoloPulsante1;
    TextView lblTitoloPulsante2;
    TextView lblDescrizionePulsante1;
    TextView lblDescrizionePulsante2;
    TextView lblDescrizioneDatiExtra;
    TextView lblTitoloDatiExtra;
    TextView lblSpiegazioneDatiExtra;
    TextView lblTitoloProdInCorso;

    LinearLayout gridNome;
    LinearLayout gridCrediti;
    LinearLayout gridDati;
    LinearLayout gridDatiExtra;
    LinearLayout gridEsciSalva;
    LinearLayout gridCombo1;
    LinearLayout gridCombo2;
    LinearLayout gridCombo3;
    LinearLayout gridParametro1;
    LinearLayout gridParametro2;
    LinearLayout gridParametro3;
    LinearLayout gridParametro4;
    LinearLayout gridProdInCorso;
    LinearLayout gridPulsante1;
    LinearLayout gridPulsante2;

    public int widthDisplay;
    public int heightDisplay;
    /**
     * Count of rewarded videos already watched, reloaded from DatiParametri before each check
     * rather than kept between calls.
     */
    public int numVideoReward = 0;

    /**
     * Player for the opening sound; it is null whenever no sound is playing or the player was
     * already released.
     */
    MediaPlayer mpSoundTrack;
    boolean usaEffSonori;
    boolean usaMusica;

    /**
     * Faction id taken from the Intent and handed back unchanged by tornaIndietro.
     */
    int idElementoGestionale;
    /**
     * Built from the faction only to supply the action bar title and icon.
     */
    ElementoGestionale selezioneElemento;

    /**
     * Turns left on the running mission; it stays zero unless a queue entry was found, and zero
     * disables the accelerate button.
     */
    int turniProdRestanti = 0;
    /**
     * XP needed to finish the running mission at once, after any ambassador discount has been
     * subtracted.
     */
    int costoProdAccellerata = 0;
    //endregion

    //region Creazione pagina
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_fazione);
        context = this;

        //impostazione action bar
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The title is wrapped in an HTML font tag and rendered through Html.fromHtml; once the
        // panel parameters are known to be present it is replaced by the faction title.
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.aiuti_specialista_ingaggia) + "</font>"));
        //mostra l'icona home nella action bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        //recupero parametri
        parametriPannello = (ParametriPannelloGestione) getIntent().getSerializableExtra("ppg");
        tipo = (String) getIntent().getSerializableExtra("tipoElementoGestionale");
        idElementoGestionale = (Integer) getIntent().getSerializableExtra("idElementoGestionale");

        //inizializzo la pagina
        if (parametriPannello != null) {
            // The faction comes from the stored record with this id; selezioneElemento is a second
            // Fazione built from it only for the action bar.
            deFazione = DatiFazione.getFazioneByID(idElementoGestionale, context);

            selezioneElemento = new Fazione(deFazione, context);

            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + selezioneElemento.titolo + "</font>"));
            // getIdentifier resolves the image name to a drawable id at runtime and returns 0 when
            // no drawable of that name exists.
            int resourceId = getResources().getIdentifier(selezioneElemento.url_immagine, "drawable", getPackageName());
            actionBar.setIcon(resourceId);
            db = new DataBaseBOT(context);

            // Views must be bound before caricaParametri and inizializzaGrafica write into them
            // and before the offline label is put on bttnVideo.
            collegaElementi();

            usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
            usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

            // Offline, the video button keeps its click handler but its label warns that videos
            // cannot be watched.
            if (!Utility.isNetworkAvailable(context)) {
                bttnVideo.setText("not available offline");
            }

            // XP are shown first, then the action-specific layout is built from azione.
            caricaParametri();
            inizializzaGrafica();

            // The short audience sound plays once at 40% volume; the completion listener releases
            // the player and nulls the field so fermaMusica later skips it instead of touching a
            // released player.
            if (usaMusica) {
                Suono suono = new Suono(tipoSuono.udienza_corta);
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mpSoundTrack = null;
                    }
                });
                mpSoundTrack.start();
            }

        } else {
            Intent page_game = new Intent(context, PageGame.class);
            startActivity(page_game);
        }
    }

    /**
     * Binds every widget field to its id in activity_page_gestione_fazione; the later methods
     * assume each id exists in that layout. It also fills the video button label with the XP a
     * video is worth.
     */
    private void collegaElementi() {
        lblTitolo = (TextView) findViewById(R.id.lblTitolo);
        lblSottoTitolo = (TextView) findViewById(R.id.lblSottoTitolo);

        img = (ImageView) findViewById(R.id.img);

        lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);

        gridNome = (LinearLayout) findViewById(R.id.gridNome);
        lblNome = (TextView) findViewById(R.id.lblNome);
        txtNome = (EditText) findViewById(R.id.txtNome);
        lblSpiegazioneNome = (TextView) findViewById(R.id.lblSpiegazioneNome);

        gridCombo1 = (LinearLayout) findViewById(R.id.gridCombo1);
        lblTitoloCombo1 = (TextView) findViewById(R.id.lblTitoloCombo1);
        lblSpiegazioneCombo1 = (TextView) findViewById(R.id.lblSpiegazioneCombo1);
        combo1 = (Spinner) findViewById(R.id.combo1);

        gridDati = (LinearLayout) findViewById(R.id.gridDati);
        lblTitoloDati = (TextView) findViewById(R.id.lblTitoloDati);
        lblDescrizioneDati = (TextView) findViewById(R.id.lblDescrizioneDati);

        gridParametro1 = (LinearLayout) findViewById(R.id.gridParametro1);
        lblEtiParametro1 = (TextView) findViewById(R.id.lblEtiParametro1);
        lblParametro1 = (TextView) findViewById(R.id.lblParametro1);
        gridParametro2 = (LinearLayout) findViewById(R.id.gridParametro2);
        lblEtiParametro2 = (TextView) findViewById(R.id.lblEtiParametro2);
        lblParametro2 = (TextView) findViewById(R.id.lblParametro2);
        gridParametro3 = (LinearLayout) findViewById(R.id.gridParametro3);
        lblEtiParametro3 = (TextView) findViewById(R.id.lblEtiParametro3);
        lblParametro3 = (TextView) findViewById(R.id.lblParametro3);
        gridParametro4 = (LinearLayout) findViewById(R.id.gridParametro4);
        lblEtiParametro4 = (TextView) findViewById(R.id.lblEtiParametro4);
        lblParametro4 = (TextView) findViewById(R.id.lblParametro4);

        gridCombo2 = (LinearLayout) findViewById(R.id.gridCombo2);
        lblTitoloCombo2 = (TextView) findViewById(R.id.lblTitoloCombo2);
        lblSpiegazioneCombo2 = (TextView) findViewById(R.id.lblSpiegazioneCombo2);
        combo2 = (Spinner) findViewById(R.id.combo2);

        gridCombo3 = (LinearLayout) findViewById(R.id.gridCombo3);
        lblTitoloCombo3 = (TextView) findViewById(R.id.lblTitoloCombo3);
        lblSpiegazioneCombo3 = (TextView) findViewById(R.id.lblSpiegazioneCombo3);
        combo3 = (Spinner) findViewById(R.id.combo3);

        gridPulsante1 = (LinearLayout) findViewById(R.id.gridPulsante1);
        lblTitoloPulsante1 = (TextView) findViewById(R.id.lblTitoloPulsante1);
        lblDescrizionePulsante1 = (TextView) findViewById(R.id.lblDescrizionePulsante1);
        bttnPulsante1 = (Button) findViewById(R.id.bttnPulsante1);

        gridPulsante2 = (LinearLayout) findViewById(R.id.gridPulsante2);
        lblTitoloPulsante2 = (TextView) findViewById(R.id.lblTitoloPulsante2);
        lblDescrizionePulsante2 = (TextView) findViewById(R.id.lblDescrizionePulsante2);
        bttnPulsante2 = (Button) findViewById(R.id.bttnPulsante2);

        gridProdInCorso = (LinearLayout) findViewById(R.id.gridProdInCorso);
        lblTitoloProdInCorso = (TextView) findViewById(R.id.lblTitoloProdInCorso);
        lblDescrizioneProdInCorso = (TextView) findViewById(R.id.lblDescrizioneProdInCorso);
        bttnFermaProd = (Button) findViewById(R.id.bttnFermaProd);
        bttnAccelleraProd = (Button) findViewById(R.id.bttnAccelleraProd);

        gridDatiExtra = (LinearLayout) findViewById(R.id.gridDatiExtra);
        lblTitoloDatiExtra = (TextView) findViewById(R.id.lblTitoloDatiExtra);
        lblDescrizioneDatiExtra = (TextView) findViewById(R.id.lblDescrizioneDatiExtra);
        lblSpiegazioneDatiExtra = (TextView) findViewById(R.id.lblSpiegazioneDatiExtra);

        gridEsciSalva = (LinearLayout) findViewById(R.id.gridEsciSalva);
        bttnSalva = (Button) findViewById(R.id.bttnSalva);
        bttnEsci = (Button) findViewById(R.id.bttnEsci);

        txtXP = (TextView) findViewById(R.id.txtXP);
        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        bttnStore = (Button) findViewById(R.id.bttnStore);

        lblNote = (TextView) findViewById(R.id.lblNote);

        // The label is uppercased before the replace, so the resource must contain the placeholder
        // exactly as _XXX_ for it to be filled with PUNTI_XP_VIDEO_REWARD.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
    }

    public void bttnVideo_Click(View v) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * Shows a rewarded ad only while the stored video counter is below
     * MAX_NUM_VIDEO_REWARD_ANNUALI; with a maximum of 5, a counter of 4 still plays a video and a
     * counter of 5 shows the limit message. XP are granted only from the earnedReward callback, so
     * an ad that fails or is closed early changes nothing.
     */
    public void assegnaXPVideoReward_fase1(boolean mostraDialog) {
        //verifico che si possano ancora vedere video
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {
            //mostro il video...
            MyApplication application = (MyApplication) getApplication();
            // The listener runs after the ad finishes; failedToShow only reports through a Toast
            // and leaves counter and XP untouched.
            application.rewardedGoogleAd_Show(this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    //se alla fine del video mi assegna il reward, allora aggiorno...
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Both placeholders of the limit message are filled: _TITOLO_ with a generated title
            // and _XXX_ with the maximum.
            String msg = context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_", Generatore.generaTitolo(context));
            msg = msg.replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            AlertDialog alert = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg);
            alert.show();
        }
    }

    /**
     * Re-reads the video counter rather than trusting numVideoReward, stores it plus one, then
     * adds VIDEO_XP_REWARD to the XP in app settings; for example 120 stored XP and a reward of 30
     * leave 150, which is read back into txtXP.
     */
    public void assegnaXPVideoReward_fase2() {
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video, (numVideoReward + 1));
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        puntiXP += Parametri.VIDEO_XP_REWARD();
        // Called with true the setting is written with the last argument; the calls with false in
        // this class are only reads.
        appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));
        String msg = context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_", Generatore.generaTitolo(context));
        AlertDialog alert = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg);
        alert.show();
    }

    /**
     * Explains XP in a plain OK dialog; nothing is stored.
     */
    public void clickXP(View v) {
        String msg = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_", Generatore.generaTitolo(context));
        AlertDialog alert = OkDialog.getMessaggioPulsanteOK(context, "XP", msg);
        alert.show();
    }

    //gestisce il click sulla freccia per tornare indietro
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled, routed through onBackPressed so it follows the same
        // tornaIndietro path; other items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                // APP ICON CLICK
                this.onBackPressed();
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
        super.onStop();

        // Music is stopped on pause, stop and destroy; repeating the call is harmless to state
        // because fermaMusica nulls the player after releasing it.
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

        // A resume without panel parameters or type string cannot redraw this page, so it restarts
        // from PageGame.
        if ((parametriPannello == null) || (tipo == null)) {
            //ripristino
            Intent page_game = new Intent(context, PageGame.class);
            startActivity(page_game);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        fermaMusica();
    }

    /**
     * Stops the player only while it is playing, then releases it and clears the field; any
     * exception from the player is swallowed so an audio error does not propagate out of the
     * lifecycle callbacks.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying())
                    mpSoundTrack.stop();

                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception exc) {

        }
    }
    //endregion

    //region Chiusura pagina
    @Override
    public void onBackPressed() {
        // The default behaviour is not called, so back always means tornaIndietro's explicit
        // navigation.
        tornaIndietro();
    }

    /**
     * Opens PageGestioneElemento with the same ppg, id and type extras this page received, so that
     * page can rebuild the element view; the music is stopped first so it does not keep playing
     * over the next page.
     */
    public void tornaIndietro() {
        fermaMusica();

        Intent page_game = new Intent(context, PageGestioneElemento.class);
        page_game.putExtra("ppg", parametriPannello);
        page_game.putExtra("idElementoGestionale", idElementoGestionale);
        page_game.putExtra("tipoElementoGestionale", tipo);
        startActivity(page_game);
    }
    //endregion

    //region Caricamento parametri
    private void caricaParametri() {
        // Shows the stored XP total, 0 when none has been saved.
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));
    }

    public void bttnStore_Click(View v) {
        vaiAlloStore();
    }

    /**
     * Opens the upgrades page where XP can be bought.
     */
    public void vaiAlloStore() {
        Intent store = new Intent(context, PagePotenziamenti.class);
        startActivity(store);
    }
    //endregion

    //region Visualizzazione dati pagina
    private void inizializzaGrafica() {
        // Starts from a blank state by hiding every optional grid and clearing the note, then
        // enables only what azione.tipo needs; types not handled by the switch keep this blank
        // state with the save button still visible.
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
        lblNote.setText("");
        lblNote.setVisibility(View.GONE);

        // faz is rebuilt from deFazione here, so the descriptions shown reflect the record loaded
        // in onCreate.
        faz = new Fazione(deFazione, context);

        switch (azione.tipo) {
            case fazioneMissioneDiplomatica:
                // The list must exist before caricaTipoMissioni fills it while the adapter below
                // is built.
                listaMissioniDisponibili = new ArrayList<FazioneMissioneDiplomatica>();
                tipoProd = tipoCodaProduzione.fazione_missione;
                bttnSalva.setText(context.getString(R.string.mng_fazione_avvia_missione_eti).toUpperCase());

                // Combines the localized label for faz.stato, the attitude and the intesa score;
                // %02d with Locale.US pads one digit, so a score of 7 shows as "07 %".
                lblSottoTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_" + String.valueOf(faz.stato), context) + " " + context.getString(R.string.mng_fazione_eti_atteggiamento) + ": " + faz.intesa.etichetta_atteggiamento + " (" + context.getString(R.string.mng_fazione_intesadiplomatica_titolo) + " " + String.format(Locale.US, "%02d", faz.intesa.punteggio) + " % )");

                bttnFermaProd.setText(context.getString(R.string.mng_fazione_annulla_missione_eti).toUpperCase());

                // missione zero means no mission is running, so the chooser is shown; it expects
                // at least one available mission, because aggiornaIndicazioniMissioneDiplomatica
                // reads position 0 of the list.
                if (deFazione.missione == 0) {
                    // A mission with code 0 is built first; aggiornaIndicazioniMissioneDiplomatica
                    // replaces cp with the first listed mission right after.
                    cp = new FazioneMissioneDiplomatica(0, deFazione, faz, context);
                    gridCombo1.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapterCombo = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoMissioni());
                    combo1.setAdapter(adapterCombo);
                    combo1.setSelection(0);
                    // The listener keeps cp in step with the combo; Spinner also reports its
                    // initial selection, so position 0 may be applied twice, which only rewrites
                    // the same labels and resets the targets again.
                    combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            indiceCombo1 = arg2;
                            aggiornaIndicazioniMissioneDiplomatica(indiceCombo1);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                    indiceCombo1 = 0;
                    lblTitolo.setText(context.getString(R.string.mng_fazione_eti_missione));
                    gridDati.setVisibility(View.VISIBLE);
                    lblSottoTitolo.setVisibility(View.VISIBLE);
                    aggiornaIndicazioniMissioneDiplomatica(0);
                    gridPulsante1.setVisibility(View.VISIBLE);
                    lblTitoloPulsante1.setText("");
                    lblDescrizionePulsante1.setText(context.getString(R.string.mng_fazione_ag_missione_acquista_descrizione));
                    // The instant-purchase price is the selected mission's prodAccellerataCostoXP,
                    // refreshed on every selection.
                    bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");
                } else {
                    tipoProd = tipoCodaProduzione.fazione_missione;
                    // A non-zero missione is shown as running only if a fazione_missione queue
                    // entry exists for this faction; that entry supplies the mission code and both
                    // turn counts.
                    DatiCodaProduzione datiCoda = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.fazione_missione), deFazione.Id, context);
                    if (datiCoda != null) {
                        lblTitolo.setText(context.getString(R.string.mng_fazione_eti_missione));
                        // A running mission cannot be started again, so save is hidden and only
                        // cancel and accelerate remain.
                        bttnSalva.setVisibility(View.GONE);
                        cp = new FazioneMissioneDiplomatica(datiCoda.id_codice, deFazione, faz, context);
                        gridProdInCorso.setVisibility(View.VISIBLE);
                        // For example 10 total turns with 4 completed leave 6; at 15 XP per turn
                        // that is 90 XP before any discount.
                        turniProdRestanti = (datiCoda.turni_totali - datiCoda.turni_completati);
                        costoProdAccellerata = turniProdRestanti * Parametri.FAZIONE_MISSIONE_ACCELLERATA_COSTOXP_PER_TURNO();

                        // The ambassador discount is an integer percentage of the cost and is
                        // truncated: a cost of 90 with a 25% bonus gives 22, so the player pays
                        // 68.
                        int scontoAmbasciatore = 0;
                        if (deFazione.ambasciatore != 0) {
                            Ambasciatore ambasciatore = new Ambasciatore(deFazione.ambasciatore, context);
                            scontoAmbasciatore = (costoProdAccellerata * ambasciatore.bonusPercCostoMissione) / 100;
                        }
                        costoProdAccellerata -= scontoAmbasciatore;

                        //gestione visualizzazione oggetto
                        lblSottoTitolo.setVisibility(View.VISIBLE);
                        // The in-progress note fills _NOME_ with the mission's localized title,
                        // _NUM1_ with the remaining turns and _NUM2_ with the discounted cost.
                        String note = context.getString(R.string.mng_fazione_ag_missione_in_corso).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(datiCoda.id_codice) + "_titolo", context));
                        note = note.replace("_NUM1_", String.valueOf(turniProdRestanti)).replace("_NUM2_", String.valueOf(costoProdAccellerata));
                        lblSpiegazione.setText(note);
                        lblSottoTitolo.setText(cp.descrizione);
                    } else {
                        //rimetto missione a 0 e chiedo di configurare nuova missione...
                        db.assegnaMissioneFazione(deFazione.Id, 0);
                        cp = new FazioneMissioneDiplomatica(0, deFazione, faz, context);
                        gridCombo1.setVisibility(View.VISIBLE);
                        ArrayAdapter<String> adapterCombo = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caricaTipoMissioni());
                        combo1.setAdapter(adapterCombo);
                        combo1.setSelection(0);
                        combo1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                indiceCombo1 = arg2;
                                aggiornaIndicazioniMissioneDiplomatica(indiceCombo1);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                        indiceCombo1 = 0;
                        lblTitolo.setText(context.getString(R.string.mng_fazione_eti_missione));
                        gridDati.setVisibility(View.VISIBLE);
                        lblSottoTitolo.setVisibility(View.VISIBLE);
                        aggiornaIndicazioniMissioneDiplomatica(0);
                        gridPulsante1.setVisibility(View.VISIBLE);
                        lblTitoloPulsante1.setText("");
                        lblDescrizionePulsante1.setText(context.getString(R.string.mng_fazione_ag_missione_acquista_descrizione));
                        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");
                    }
                }

                // These labels are set on every mission path; on the chooser path gridProdInCorso
                // stays hidden, so they are not seen and the cost in them is 0.
                lblTitoloProdInCorso.setText(context.getString(R.string.mng_fazione_gestione_missione_eti));
                bttnAccelleraProd.setText(context.getString(R.string.mng_fazione_missione_accellerata_eti).toUpperCase() + " [" + String.valueOf(costoProdAccellerata) + " XP]");
                bttnFermaProd.setText(context.getString(R.string.mng_fazione_annulla_missione_eti).toUpperCase());
                break;
            case fazioneRapportoForza://read-only
                // The three report types hide the credits strip and the save button and only show
                // text taken from the Fazione object.
                gridCrediti.setVisibility(View.GONE);
                lblTitolo.setText(context.getString(R.string.mng_fazione_eti_rapporto_forza));
                bttnSalva.setVisibility(View.GONE);
                lblSottoTitolo.setVisibility(View.VISIBLE);
                lblSottoTitolo.setText(faz.descSupremaziaMilitare);
                lblSpiegazione.setText(faz.dettaglioSupremaziaMilitare);
                break;
            case fazioneRapportoCultura://read-only
                gridCrediti.setVisibility(View.GONE);
                lblTitolo.setText(context.getString(R.string.mng_fazione_eti_rapporto_cultura));
                bttnSalva.setVisibility(View.GONE);
                lblSottoTitolo.setVisibility(View.VISIBLE);
                lblSottoTitolo.setText(faz.descConversioneCulturale);
                lblSpiegazione.setText(faz.dettaglioConversioneCulturale);
                break;
            case fazioneRelazioniDiplomatiche: //read-only
                gridCrediti.setVisibility(View.GONE);
                lblTitolo.setText(context.getString(R.string.mng_fazione_ag_relazioni_titolo));
                bttnSalva.setVisibility(View.GONE);
                lblSottoTitolo.setVisibility(View.VISIBLE);
                lblSottoTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_" + String.valueOf(faz.stato), context) + " " + context.getString(R.string.mng_fazione_eti_atteggiamento) + ": " + faz.intesa.etichetta_atteggiamento + " (" + context.getString(R.string.mng_fazione_intesadiplomatica_titolo) + " " + String.format(Locale.US, "%02d", faz.intesa.punteggio) + " % )");
                // The explanation joins the localized description for the state with the attitude
                // explanation from the intesa.
                lblSpiegazione.setText(Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_" + String.valueOf(faz.stato) + "_desc", context) + "\n" + faz.intesa.spiegazione_atteggiamento);
                //
                gridPulsante1.setVisibility(View.VISIBLE);
                lblTitoloPulsante1.setText(context.getString(R.string.mng_fazione_ag_relazionigiocatore_eventi).toUpperCase());
                lblDescrizionePulsante1.setText(context.getString(R.string.mng_fazione_ag_relazionigiocatore_descrizione).replace("_NUM_", String.valueOf(Parametri.FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI())));
                bttnPulsante1.setText(context.getString(R.string.mng_visualizzarapporto).toUpperCase());
                //
                gridPulsante2.setVisibility(View.VISIBLE);
                lblTitoloPulsante2.setText(context.getString(R.string.mng_fazione_ag_relazionifazioni_titolo).toUpperCase());
                lblDescrizionePulsante2.setText(context.getString(R.string.mng_fazione_ag_relazionifazioni_descrizione));
                bttnPulsante2.setText(context.getString(R.string.mng_visualizzarapporto).toUpperCase());
                //
                break;
        }

        // Zero turns left covers every path except a running mission with turns remaining, so
        // acceleration is clickable only then.
        if (turniProdRestanti == 0) {
            bttnAccelleraProd.setEnabled(false);
            bttnAccelleraProd.setBackgroundColor(Color.DKGRAY);
        }

        // The header image comes from the action, not from the faction.
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(azione.url_immagine, context));
    }

    /**
     * Makes the mission at the given combo position the current cp and refreshes every
     * mission-specific widget from it: explanation, turn breakdown, target combos, availability
     * and purchase price. It runs on every combo1 selection, so it must restore whatever an
     * earlier selection hid or disabled.
     */
    private void aggiornaIndicazioniMissioneDiplomatica(int indice) {
        cp = listaMissioniDisponibili.get(indice);
        lblSpiegazione.setText(cp.spiegazione);

        lblTitoloCombo1.setText(context.getString(R.string.mng_fazione_missione_scelta));
        lblSpiegazioneCombo1.setText(cp.descrizione);

        lblTitoloDati.setText(context.getString(R.string.mng_fazione_ag_missione_tempo));

        // _NUM_ receives the completion turns; the rows below show the standard turns and the
        // ambassador and technology bonuses, the bonuses printed with a leading minus.
        lblDescrizioneDati.setText(context.getString(R.string.mng_fazione_ag_missione_turni_descrizione).replace("_NUM_", String.valueOf(cp.turniCompletamento)));

        lblEtiParametro1.setText(context.getString(R.string.mng_citta_ag_piano_turni_standard));
        lblParametro1.setText(String.valueOf(cp.numTurniStandard));

        lblEtiParametro2.setText(context.getString(R.string.mng_unita_turni_bonus_ambasciatore_eti));
        lblParametro2.setText("-" + String.valueOf(cp.numTurniBonusAmbasciatore));

        lblEtiParametro3.setText(context.getString(R.string.mng_citta_ag_piano_bonus_ricerca));
        lblParametro3.setText("-" + String.valueOf(cp.numTurniBonusTecnologia));

        // Only three parameter rows are used for missions, so the fourth label pair is hidden.
        lblEtiParametro4.setVisibility(View.GONE);
        lblParametro4.setVisibility(View.GONE);

        //nel caso scelgo la guerra congiunta devo far scegliere il nemico..
        gridCombo2.setVisibility(View.GONE);
        gridCombo3.setVisibility(View.GONE);
        idFazioneGuerraCongiunta = 0;
        idParenteMatrimonio = 0;
        // A joint-war mission needs an enemy faction; an empty candidate list makes it unavailable
        // by clearing sceltaDisponibile on the listed mission object itself, so it stays
        // unavailable on later selections too.
        if (cp.sceltaFazioneGuerra) {
            gridCombo2.setVisibility(View.VISIBLE);
            lblTitoloCombo2.setText(context.getString(R.string.mng_fazione_missione_13_fazione_target_titolo));
            lblSpiegazioneCombo2.setText(context.getString(R.string.mng_fazione_missione_13_fazione_target_desc));
            ArrayAdapter<String> adapterFazioni = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caricaFazioniNemiche());
            combo2.setAdapter(adapterFazioni);
            combo2.setSelection(0);
            combo2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    indiceCombo2 = arg2;
                    // The id is taken only while the combo is shown and has an item, so a hidden
                    // or empty combo leaves no war target.
                    if ((combo2.getVisibility() == View.VISIBLE) && (combo2.getSelectedItem() != null)) {
                        idFazioneGuerraCongiunta = listaFazioniNemiche.get(indiceCombo2).Id;
                    } else {//combo invisibile? id fazione a zero...
                        idFazioneGuerraCongiunta = 0;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            indiceCombo2 = 0;
            if (listaFazioniNemiche.size() == 0)
                cp.sceltaDisponibile = false;//nessuna fazione nemica: la missione non e' disponibile
        }

        //nel caso scelgo il matrimonio devo far scegliere lo sposo/la sposa
        if (cp.sceltaParente) {
            gridCombo3.setVisibility(View.VISIBLE);
            lblTitoloCombo3.setText(context.getString(R.string.mng_fazione_missione_11_parente_target_titolo));
            lblSpiegazioneCombo3.setText(context.getString(R.string.mng_fazione_missione_11_parente_target_desc));
            ArrayAdapter<String> adapterParenti = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caricaParentiNonSposati());
            combo3.setAdapter(adapterParenti);
            combo3.setSelection(0);
            combo3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    indiceCombo3 = arg2;

                    // The id changes only when a visible combo has an item; otherwise the zero set
                    // above remains.
                    if ((combo3.getVisibility() == View.VISIBLE) && (combo3.getSelectedItem() != null)) {
                        idParenteMatrimonio = listaParenti.get(indiceCombo3).Id;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
            indiceCombo3 = 0;
            if (listaParenti.size() == 0)
                cp.sceltaDisponibile = false;//se non ho parenti disponibili sono costretto a non fare nulla
        }

        // An unavailable choice hides the turn data and the purchase row, greys and disables save
        // and shows a generic note; for a war mission the combo is hidden too and the note says no
        // enemy faction exists.
        if (cp.sceltaDisponibile == false) {
            gridDati.setVisibility(View.GONE);
            gridPulsante1.setVisibility(View.GONE);
            bttnSalva.setEnabled(false);
            bttnSalva.setBackgroundColor(Color.DKGRAY);
            lblNote.setVisibility(View.VISIBLE);
            lblNote.setText(context.getString(R.string.mng_fazione_missione_scelta_nondisponibile));
            //
            if (cp.sceltaFazioneGuerra) {
                gridCombo2.setVisibility(View.GONE);
                lblNote.setText(context.getString(R.string.mng_fazione_missione_13_fazione_target_nessuna));
            }
        } else {
            // Available again: restore what an earlier unavailable selection may have hidden or
            // disabled, and hide the name label.
            gridDati.setVisibility(View.VISIBLE);
            gridPulsante1.setVisibility(View.VISIBLE);
            bttnSalva.setEnabled(true);
            bttnSalva.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("sfondo_pulsante", context));
            lblNome.setVisibility(View.GONE);
        }

        //gestione completamento immediato
        bttnPulsante1.setVisibility(View.VISIBLE);
        bttnPulsante1.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + String.valueOf(cp.prodAccellerataCostoXP) + " XP]");
    }

    /**
     * Builds a candidate for every code from 0 through FAZIONE_NUM_MISSIONE_DISPONIBILI inclusive,
     * so a value of 12 gives 13 candidates, and keeps those whose sceltaDisponibile is true. Items
     * are appended without clearing the list, so the caller creates a fresh one first; the
     * returned uppercase titles match the list by index.
     */
    public String[] caricaTipoMissioni() {
        String[] listaCategorie = null;
        for (int i = 0; i < (Parametri.FAZIONE_NUM_MISSIONE_DISPONIBILI() + 1); i++) {
            FazioneMissioneDiplomatica cp = new FazioneMissioneDiplomatica(i, deFazione, faz, context);
            if (cp.sceltaDisponibile)
                listaMissioniDisponibili.add(cp);
        }
        listaCategorie = new String[listaMissioniDisponibili.size()];
        for (int i = 0; i < listaMissioniDisponibili.size(); i++)
            listaCategorie[i] = listaMissioniDisponibili.get(i).titolo.toUpperCase();

        return listaCategorie;
    }

    /**
     * Returns labels for everyone who could marry: the living sovereign first when without a
     * partner, then each relative other than the sovereign whose age is at least
     * IMG_PARENTI_ETA_BAMBINI and whose partner is 0. listaParenti is rebuilt in parallel, so a
     * label's index finds the person.
     */
    public String[] caricaParentiNonSposati() {
        ArrayList<String> listaParentiTemporanea = new ArrayList<String>();
        listaParenti = new ArrayList<DatiPersonaggio>();
        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);

        // A partner id of 0 means single.
        if (DatiParente.getDatiParente(context, sovrano.Id).partner == 0) {//sovrano single...
            listaParenti.add(sovrano);
            listaParentiTemporanea.add(sovrano.nomeCompleto.toUpperCase() + " (" + context.getString(R.string.eti_sovrano) + ")");
        }

        ArrayList<Parente> lista = DatiParente.getDatiParenti(context, true);
        for (Parente par : lista) {
            // The sovereign may also appear in the relatives list, so the id check keeps it from
            // being listed twice.
            DatiPersonaggio persona = DatiPersonaggio.getDatiPersonaggio(par.id_personaggio, context);
            if (persona.Id != sovrano.Id)
                if (persona.eta >= Parametri.IMG_PARENTI_ETA_BAMBINI())
                    if (par.partner == 0) {
                        listaParentiTemporanea.add(persona.nomeCompleto.toUpperCase() + " (" + Utility.getValoreDaChiaveRisorsaFile("albgen_grado_" + par.gradoParentela, context) + ")");
                        listaParenti.add(persona);
                    }
        }

        String[] parenti = new String[listaParentiTemporanea.size()];
        for (int i = 0; i < listaParentiTemporanea.size(); i++)
            parenti[i] = listaParentiTemporanea.get(i);

        return parenti;
    }

    /**
     * Starts from the player's enemy factions for the current act and keeps those other than this
     * faction and the player's id 0 whose latest diplomatic state with this faction is non-zero.
     * Labels and listaFazioniNemiche are filled in the same order, so combo2 indexes the list.
     */
    public String[] caricaFazioniNemiche() {
        ArrayList<String> listaFazioniTemporanea = new ArrayList<String>();
        listaFazioniNemiche = new ArrayList<DatiFazione>();

        int atto = DatiParametri.getValoreParametro(tipoParametro.atto, context);

        // The loop variable faz hides the field of the same name, which is why the current faction
        // is reached through this.faz.
        for (DatiFazione faz : DatiFazione.getListaFazioneNemicheGiocatore(atto, false, context)) {
            if (faz.Id != this.faz.ID) {//escludo la fazione corrente
                if (faz.Id != 0) {//escludo il giocatore
                    int stato = DatiFazioneRelazioni.getUltimoStatoDiplomatico(this.faz.ID, faz.Id, context);
                    if (stato != 0) {//fazione nemica
                        listaFazioniTemporanea.add(faz.nome.toUpperCase());
                        listaFazioniNemiche.add(faz);
                    }
                }
            }
        }

        String[] fazioni = new String[listaFazioniTemporanea.size()];
        for (int i = 0; i < listaFazioniTemporanea.size(); i++)
            fazioni[i] = listaFazioniTemporanea.get(i);
        return fazioni;
    }
    //endregion

    //region Click bottoni
    public void bttnSalva_Click(View v) {
        // Starts the chosen mission: it queues an entry with zero turns completed out of
        // turniCompletamento, carrying the war and marriage targets, then stores the mission code
        // on the faction and leaves. Other action types do nothing here, and their save button is
        // hidden anyway.
        DatiCodaProduzione cp;
        switch (azione.tipo) {
            case fazioneMissioneDiplomatica:
                // The local cp is the queue record, while this.cp is the selected mission it is
                // built from.
                cp = new DatiCodaProduzione(this.cp.codice_produzione, this.cp.codice, this.cp.id_fazione, 0, this.cp.turniCompletamento, 0, 0,
                        idFazioneGuerraCongiunta, idParenteMatrimonio, tipoEntitaCoda.fazioni, this.cp.titolo, azione.titolo, azione.url_immagine);

                db.inserisciDatiCodaProduzione(cp);
                // The faction's missione must match the queued entry, because inizializzaGrafica
                // looks for that entry whenever missione is non-zero.
                db.assegnaMissioneFazione(deFazione.Id, this.cp.codice);
                tornaIndietro();
                break;
        }
    }

    public void bttnEsci_Click(View v) {
        tornaIndietro();
    }

    public void bttnAccelleraProd_Click(View v) {
        // The XP balance is read once when the dialog opens; Yes compares the cost against that
        // value, spends it and completes the mission, while a shortfall opens the store and video
        // prompt and spends nothing.
        final int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        String titolo = context.getString(R.string.mng_fazione_missione_accellerata_eti);
        String msg = context.getString(R.string.mng_fazione_ag_missione_accellerata_conferma).replace("_NUM1_", String.valueOf(costoProdAccellerata)).replace("_NUM2_", String.valueOf(puntiXP)).replace("_TITOLO_", Generatore.generaTitolo(context));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titolo);
        builder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (costoProdAccellerata <= puntiXP) {
                    // For example 100 XP and a cost of 68 leave 32, written back before the
                    // mission is completed.
                    int xpResidui = puntiXP - costoProdAccellerata;
                    appSettings.getset_integer(context, "puntiXP", 0, true, xpResidui);

                    if (azione.tipo == tipoAzioneGestionale.fazioneMissioneDiplomatica) {
                        appplicaCompletamentoMissioneDiplomatica(true);
                    }

                    tornaIndietro();
                } else
                    mostraXPNonDisponibili();
            }
        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Applies a paid completion. With an ambassador, its current assignment is set to this
     * mission's code, and the faction's missione is set to the code in every case. A new mission
     * gets a queue entry inserted already finished, with completed turns equal to total turns,
     * while a running one is finished in place through accelleraProduzione on its existing entry.
     */
    private void appplicaCompletamentoMissioneDiplomatica(boolean accelerata) {
        if (deFazione.ambasciatore != 0)
            db.aggiornaAttualeIncarico(deFazione.Id, cp.codice, deFazione.ambasciatore);

        //a prescindere, la fazione prende la missione in questione
        db.assegnaMissioneFazione(cp.id_fazione, cp.codice);

        DatiCodaProduzione dt_cp;
        if (!accelerata) { //completamento immediato di una nuova missione
            //aggiungo la missione nella coda gia' completata
            dt_cp = new DatiCodaProduzione(cp.codice_produzione, cp.codice, cp.id_fazione, cp.turniCompletamento, cp.turniCompletamento, 0, 0,
                    idFazioneGuerraCongiunta, idParenteMatrimonio, tipoEntitaCoda.fazioni, cp.titolo, azione.titolo, azione.url_immagine);
            db.inserisciDatiCodaProduzione(dt_cp);
        } else { //accelerazione della missione in corso
            db.accelleraProduzione(String.valueOf(tipoProd), cp.codice, cp.id_fazione);
        }

        // The same notice is shown for an instant purchase and for an acceleration.
        Toast.makeText(context, context.getString(R.string.mng_fazione_ag_missione_accellerata_avviso).replace("_TITOLO_", Generatore.generaTitolo(context)), Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels the running mission after confirmation: an ambassador, if any, is given assignment
     * -1, the queue entry for this faction, type and mission code is deleted and missione returns
     * to 0; no XP are given back.
     */
    public void bttnFermaProd_Click(View v) {
        String titolo = context.getString(R.string.mng_fazione_annulla_missione_eti);
        String msg = context.getString(R.string.mng_fazione_ag_missione_annulla_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titolo);
        builder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (azione.tipo == tipoAzioneGestionale.fazioneMissioneDiplomatica) {
                    if (deFazione.ambasciatore != 0)
                        db.aggiornaAttualeIncarico(deFazione.Id, -1, deFazione.ambasciatore);//libero l'ambasciatore

                    // cp here is the running mission rebuilt from the queue, so its code
                    // identifies the entry to delete.
                    db.deleteTipoDatiCodaProduzione(deFazione.Id, tipoProd, cp.codice);
                    db.assegnaMissioneFazione(deFazione.Id, 0);//la fazione torna senza missione
                }

                tornaIndietro();
            }
        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Button 1 means different things per action type: instant purchase of the selected mission,
     * the detailed force report or the diplomatic events report.
     */
    public void bttnPulsante1_Click(View v) {
        final int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        String titolo = "";
        String msg = "";
        AlertDialog.Builder builder;

        switch (azione.tipo) {
            case fazioneMissioneDiplomatica:
                titolo = context.getString(R.string.mng_fazione_missione_accellerata_eti);
                msg = context.getString(R.string.mng_fazione_ag_missione_accellerata_conferma).replace("_NUM1_", String.valueOf(cp.prodAccellerataCostoXP)).replace("_NUM2_", String.valueOf(puntiXP)).replace("_TITOLO_", Generatore.generaTitolo(context));
                // A mission with no standard turns is presented as immediate, with the mission
                // title and its own confirmation text instead of the acceleration wording.
                if (cp.numTurniStandard == 0) {
                    titolo = cp.titolo.toUpperCase();
                    msg = context.getString(R.string.mng_fazione_missione_immediata_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
                }
                builder = new AlertDialog.Builder(context);
                builder.setTitle(titolo);
                builder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The comparison uses the XP read when the button was pressed; an exact
                        // match is enough and leaves 0.
                        if (cp.prodAccellerataCostoXP <= puntiXP) {
                            int xpResidui = puntiXP - cp.prodAccellerataCostoXP;
                            appSettings.getset_integer(context, "puntiXP", 0, true, xpResidui);

                            //applicazione del completamento di missione...
                            appplicaCompletamentoMissioneDiplomatica(false);

                            tornaIndietro();
                        } else
                            mostraXPNonDisponibili();
                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
                break;
            // Shows the force detail text in an OK dialog; nothing is stored.
            case fazioneRapportoForza:
                titolo = context.getString(R.string.mng_fazione_eti_rapporto_forza);
                msg = calcolaRapportoForzaDettaglio();

                AlertDialog alert2 = OkDialog.getMessaggioPulsanteOK(this, titolo, msg);
                alert2.show();
                break;
            case fazioneRelazioniDiplomatiche:
                titolo = context.getString(R.string.mng_fazione_ag_relazioni_titolo);
                msg = calcolaRapportoEventiDiplomatici();

                AlertDialog alert3 = OkDialog.getMessaggioPulsanteOK(this, titolo, msg);
                alert3.show();

                break;
        }
    }

    /**
     * Builds the events report: state and attitude, the intesa score in the headline and again on
     * the events line, then one line per relation event of the last
     * FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI years between id 0, the player, and this faction.
     */
    private String calcolaRapportoEventiDiplomatici() {
        String testo = "";

        testo += Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_" + String.valueOf(faz.stato), context) + " " + context.getString(R.string.mng_fazione_eti_atteggiamento) + ": " + faz.intesa.etichetta_atteggiamento.toUpperCase() + "\n\n";
        testo += context.getString(R.string.mng_fazione_intesadiplomatica_titolo).toUpperCase() + ": " + String.format(Locale.US, "%02d", faz.punteggioIntesa) + "%\n";
        testo += context.getString(R.string.mng_fazione_intesadiplomatica_descrizione) + "\n\n";
        testo += context.getString(R.string.mng_fazione_intesadiplomatica_spiegazione).replace("_NUM_", String.valueOf(Parametri.FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI())) + "\n\n";

        testo += " - " + context.getString(R.string.mng_fazione_ag_relazionigiocatore_eventi).toUpperCase() + ": " + String.format(Locale.US, "%02d", faz.punteggioIntesa) + "%\n";
        testo += context.getString(R.string.mng_fazione_ag_relazionifazioni_msg).replace("_NUM_", String.format(Locale.US, "%02d", Parametri.FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI())) + "\n\n";

        //per ogni evento sostituisco _NOME1_ e _NOME2_ con mittente e destinatario e mostro il segno della modifica (se positiva)
        ArrayList<DatiFazioneRelazioni> listaRepliche = DatiFazioneRelazioni.getDatiFazioneRelazioni(0, faz.Id_fazione, Parametri.FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI(), context);
        for (DatiFazioneRelazioni eventoFazione : listaRepliche) {
            DatiFazione fazioneMittente = DatiFazione.getFazioneByID(eventoFazione.mittente, context);
            DatiFazione fazioneDestinatario = DatiFazione.getFazioneByID(eventoFazione.destinatario, context);
            // Only positive modifiers get an explicit +; negatives keep their own sign, and %02d
            // pads to two characters, so 5 prints as +05 and -3 as -3.
            String pre = "";
            if (eventoFazione.modificatore > 0)
                pre = "+";

            //sostituisco il tag coi nomi
            String nomeFazione1 = fazioneMittente.dinastia + " (" + fazioneMittente.nome + ") ";
            String nomeFazione2 = fazioneDestinatario.dinastia + " (" + fazioneDestinatario.nome + ") ";

            eventoFazione.descrizione = eventoFazione.descrizione.replace("_NOME1_", nomeFazione1);
            eventoFazione.descrizione = eventoFazione.descrizione.replace("_NOME2_", nomeFazione2);

            // Each line starts with the localized season for the quarter and the year, then title,
            // description and the bracketed modifier.
            testo += " - " + Utility.getValoreDaChiaveRisorsaFile("eti_stagione_" + String.valueOf(eventoFazione.trimestre), context) + ", " + eventoFazione.anno + " " + context.getString(R.string.eti_anno_dc) + " " + eventoFazione.titolo + ": " + eventoFazione.descrizione + " " + "[ " + pre + String.format(Locale.US, "%02d", eventoFazione.modificatore) + "%] " + "\n";
        }

        // With no events a single localized "none" line stands in for the list.
        if (listaRepliche.size() == 0)
            testo += context.getString(R.string.mng_fazione_ag_relazionigiocatore_nessuno) + "\n";

        return testo;
    }

    /**
     * Text for the force detail dialog: the supremacy ratio padded with %02d, an explanation, then
     * the soldier totals of the player and of the faction, each labelled from a resource keyed by
     * faction id, 0 being the player.
     */
    private String calcolaRapportoForzaDettaglio() {
        String testo = "";

        testo += context.getString(R.string.mng_fazione_eti_rapporto_forza).toUpperCase() + "\n";
        testo += context.getString(R.string.mng_fazione_ag_rapportoforza_spiegazione_dettagliata).replace("_NUM_", String.format(Locale.US, "%02d", faz.rapportoSupremaziaMilitare)) + " " + "\n\n";
        testo += context.getString(R.string.mng_fazione_ag_rapportoforza_msg) + "\n\n";
        testo += context.getString(R.string.mng_fazione_ag_rapportoforza_esercito).toUpperCase() + "\n";
        testo += context.getString(R.string.mng_loc_fazione_descrizione_0).toUpperCase() + ": " + String.valueOf(faz.totaleEsercitoGiocatore) + " " + context.getString(R.string.mng_esercito_eti_soldati) + "\n";
        testo += Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(faz.Id_fazione), context).toUpperCase() + ": " + String.valueOf(faz.totaleEsercitoFazione) + " " + context.getString(R.string.mng_esercito_eti_soldati) + "\n\n";

        return testo;
    }

    /**
     * Offers three ways out when XP are short: open the store, watch a rewarded video within the
     * yearly limit of assegnaXPVideoReward_fase1, or cancel. The purchase is not retried
     * afterwards; the player has to press the button again.
     */
    private void mostraXPNonDisponibili() {
        String msg = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)) + " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
        builder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                vaiAlloStore();
            }
        }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                assegnaXPVideoReward_fase1(false);
            }
        }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Only the relations action uses button 2, showing how this faction stands with the other
     * factions of the current act.
     */
    public void bttnPulsante2_Click(View v) {
        String titolo = "";
        String msg = "";

        switch (azione.tipo) {
            case fazioneRelazioniDiplomatiche:
                //rapporto con altre fazioni...
                titolo = context.getString(R.string.mng_fazione_ag_relazionifazioni_titolo);
                msg = calcolaRapportoAltreFazioni();

                AlertDialog alert2 = OkDialog.getMessaggioPulsanteOK(this, titolo, msg);
                alert2.show();

                break;
        }
    }

    /**
     * For each faction returned for the current act it computes the diplomatic state with this
     * faction, builds the matching intesa and appends name, score, attitude and localized state
     * label, each block followed by a blank line.
     */
    private String calcolaRapportoAltreFazioni() {
        String testo = "";

        int atto = DatiParametri.getValoreParametro(tipoParametro.atto, context);

        for (DatiFazione fazione : DatiFazione.getListaFazioneByAtto(atto, faz.Id_fazione, context)) {
            int stato = DatiFazioneRelazioni.calcolaStatoConFazione(fazione.Id, faz.Id_fazione, context);
            FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(faz.Id_fazione, fazione.Id, stato, context);

            String nomeFazione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(fazione.Id), context).toUpperCase();
            // Id 0 stands for the player, whose name comes from the dynasty surname saved in
            // settings instead of a resource.
            if (fazione.Id == 0)//fazione fittizia (giocatore)
                nomeFazione = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");

            testo += " " + nomeFazione + "\n";
            testo += context.getString(R.string.mng_fazione_intesadiplomatica_titolo).toUpperCase() + ": " + String.format(Locale.US, "%02d", intesa.punteggio) + "% , ";
            testo += context.getString(R.string.mng_fazione_eti_atteggiamento).toUpperCase() + ": " + intesa.etichetta_atteggiamento + ", ";
            testo += context.getString(R.string.mng_fazione_eti_stato).toUpperCase() + ": ";
            testo += Utility.getValoreDaChiaveRisorsaFile("mng_fazione_conaltre_eti_stato_" + String.valueOf(stato), context) + "\n\n";
        }

        return testo;
    }
    //endregion

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the menu has no entries.
        return true;
    }

    /**
     * Needed to satisfy DialogInterface.OnDismissListener; dismissals need no handling here.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
