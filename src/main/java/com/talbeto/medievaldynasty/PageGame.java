package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneAzione;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneCaratteristiche;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneEffetto;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneTrattiSovrano;
import com.talbeto.medievaldynasty.model.droid.Ambasciatore;
import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.BattagliaAssedioCitta;
import com.talbeto.medievaldynasty.model.droid.BattagliaParametri;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.Catastrofe;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEffettoModifiche;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiFazioneRelazioni;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiParente;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.Effetto;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.EvMatrimonioComposto;
import com.talbeto.medievaldynasty.model.droid.Evento;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.FazioneMissioneDiplomatica;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.InfluenzaElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Scena;
import com.talbeto.medievaldynasty.model.droid.SelezioneAiuto;
import com.talbeto.medievaldynasty.model.droid.Sindaco;
import com.talbeto.medievaldynasty.model.droid.Sovrano;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Talento;
import com.talbeto.medievaldynasty.model.droid.Trama;
import com.talbeto.medievaldynasty.model.droid.Tratto;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAlberoGenealogico;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoCatastrofe;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoEffetto;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoEvento;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoParente;
import com.talbeto.medievaldynasty.model.droid.tipoPersonaggio;
import com.talbeto.medievaldynasty.model.droid.tipoRaggruppoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoScelta;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.model.droid.tipoTalento;
import com.talbeto.medievaldynasty.model.droid.tipoTratto;
import com.talbeto.medievaldynasty.model.droid.tipoVariabileGestionale;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Activity for the game turn. It registers itself as the dismiss listener of every dialog it
 * opens, and onDismiss below is empty, so closing a dialog never changes game state.
 */
public class PageGame extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {

    /**
     * Set to this in onCreate and passed to every resource lookup, settings call, model
     * constructor and database helper in the class.
     */
    public Context context;

    /**
     * Created once in onCreate; every write to game state in this class goes through this helper.
     */
    DataBaseBOT db;

    /**
     * Header labels: txtXP and txtDinastia are refreshed from stored XP and dynasty points after
     * each change, txtSovrano shows the dynasty name at first and then the ruler's name, and
     * lblDomanda holds the scene text laid out by caricaTestoDomanda.
     */
    TextView
            txtDinastia,
            txtXP,
            txtSovrano,
            txtSovranoAnni,
            txtAnnoCorrente,
            lblEvento,
            lblDomanda;
    ImageView
            imgEvento;

    /**
     * Screen bands whose heights adattaLinerLayouts sets as fractions of the display height.
     */
    LinearLayout
            gridTestata,
            gridProgresso,
            gridCaratteristiche,
            gridEffetti,
            gridTitoloEvento,
            gridImmagineEvento,
            gridTestoEvento,
            gridScelteEvento;

    /**
     * Horizontal strips: one for characteristics rebuilt by aggiornaCaratteristiche, one for
     * active effects rebuilt by caricaEffetti.
     */
    HorizontalListView lstCaratteristiche,lstEffetti;
    /**
     * Holds the choices of the scene on show; caricaScelte replaces its adapter and click listener
     * each time.
     */
    ListView lstAzioni;
    ScrollView scrollViewlblDomanda;

    adapterSelezioneAzione adbSCAzioni;
    adapterSelezioneCaratteristiche adbSCCaratteristiche;
    adapterSelezioneEffetto adbSCEffetti;

    /**
     * Read once in onCreate from the Dinastia_Cognome setting and used in the header and in the
     * game-over texts.
     */
    String cognomeDinastia;
    /**
     * Index into stagioneCorrente.listaEventi and into that event's listaScene;
     * caricaStagioneAttuale puts both back to 0, and aggiornaScena clamps the scene index to at
     * least 0.
     */
    int
            indScenaCorrente,
            indEventoCorrente;

    /**
     * Loaded from the stored video parameter before the yearly limit check; the parameter is reset
     * to 0 when the year changes.
     */
    public int numVideoReward = 0;
    /**
     * Set to 1 before an XP video and to 2 before a dynasty-points video; the reward itself is
     * picked in assegnaXPVideoReward_fase2 by the current event's title.
     */
    int tipoRewardVideo = 0;

    /**
     * The two sound flags come from settings in onCreate. mostraEsitoAttivato becomes true once an
     * outcome is shown and false when the season is reloaded, and onBackPressed uses it to close
     * the event whose outcome is on screen.
     */
    boolean
            usaEffSonori,
            usaMusica,
            mostraEsitoAttivato;
    /**
     * The one clip this screen plays. Every path that starts a clip calls fermaMusica first, and
     * each completion listener releases the player and nulls this field.
     */
    MediaPlayer
            mpSoundTrack;
    /**
     * Static dialog used only by ContentDialogSeguici_Visualizza; the other dialog builders
     * declare a local named dialog that hides this field.
     */
    public static Dialog dialog;
    /**
     * Pixel size of the default display, filled in onCreate before any layout sizing and passed to
     * the adapters.
     */
    public int widthDisplay,heightDisplay;

    Stagione stagioneCorrente;
    Sovrano sovranoAttuale;
    /**
     * Set by the choice click handler before its switch, because mostraEsitoScena and the XP-cost
     * case read its texts, costs, benefits and management influences.
     */
    Scelta sceltaEffettuata;

    int azioneSelezionata = 0;
    /**
     * True while an outcome screen offers the ruler's-death button; onBackPressed then runs the
     * death handling itself so leaving the screen cannot skip it.
     */
    private boolean gestioneMorteSospesa = false;

    /**
     * The order matters: the display size is read before adattaLinerLayouts uses it,
     * collegaElementi binds views before they are resized, and caricaStagioneAttuale builds
     * stagioneCorrente before caricaParametriIniziali scans its events and aggiornaParametriGioco
     * may read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_game);

        context = this;
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        db = new DataBaseBOT(context);

        getSupportActionBar().hide();
        mostraEsitoAttivato = false;

        collegaElementi();
        adattaLinerLayouts();

        // These calls pass false as the fourth argument, the form this class uses to read a
        // setting; calls that pass true store their last argument instead.
        usaEffSonori = appSettings.getset_boolean(context,"CheckBoxDroideEffettiSonori",true,false,false);
        usaMusica = appSettings.getset_boolean(context,"CheckBoxDroideMusica",true,false,false);
        cognomeDinastia = appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");

        indScenaCorrente = 0;
        indEventoCorrente = 0;

        // Loading the season also shows the main event's first scene; aggiornaCaratteristiche with
        // aggiornaiconcolore false then puts all sixteen characteristics in the strip.
        caricaStagioneAttuale(false);
        aggiornaCaratteristiche(true,false,null);

        // Must run after the season is loaded, because with no living ruler it searches the
        // season's events for a pending death event.
        caricaParametriIniziali();
        aggiornaParametriGioco(false,false);
    }

    /**
     * Binds each view field to its layout id; it has to run after setContentView or findViewById
     * returns null.
     */
    private void collegaElementi(){
        txtAnnoCorrente = (TextView) findViewById(R.id.txtAnnoCorrente);
        txtDinastia = (TextView) findViewById(R.id.txtDinastia);
        txtSovrano = (TextView) findViewById(R.id.txtSovrano);
        txtXP = (TextView) findViewById(R.id.txtXP);
        txtSovranoAnni = (TextView) findViewById(R.id.txtSovranoAnni);
        lblEvento = (TextView) findViewById(R.id.lblEvento);
        lblDomanda = (TextView) findViewById(R.id.lblDomanda);
        imgEvento = (ImageView) findViewById(R.id.imgEvento);

        gridTestata = (LinearLayout) findViewById(R.id.gridTestata);
        gridProgresso = (LinearLayout) findViewById(R.id.gridProgresso);
        gridCaratteristiche = (LinearLayout) findViewById(R.id.gridCaratteristiche);
        gridEffetti = (LinearLayout) findViewById(R.id.gridEffetti);
        gridTitoloEvento = (LinearLayout) findViewById(R.id.gridTitoloEvento);

        gridImmagineEvento = (LinearLayout) findViewById(R.id.gridImmagineEvento);
        gridTestoEvento = (LinearLayout) findViewById(R.id.gridTestoEvento);
        gridScelteEvento = (LinearLayout) findViewById(R.id.gridScelteEvento);

        lstCaratteristiche = (HorizontalListView) findViewById(R.id.lstCaratteristiche);
        lstEffetti = (HorizontalListView) findViewById(R.id.lstEffetti);
        lstAzioni = (ListView) findViewById(R.id.lstAzioni);
        scrollViewlblDomanda = (ScrollView) findViewById(R.id.scrollViewlblDomanda);
    }

    /**
     * Sets each band to a share of the screen height. The event image is 22% of the height tall
     * and 2.08 times the image band wide, capped at 90% of the width: at 1080x2000 the band is 460
     * px and the width (int)(460*2.08) = 956 stays under 972, while at 1080x2400 the band is 552
     * px, the width 1148 exceeds 972 and is cut to 972.
     */
    public void adattaLinerLayouts(){
        double h = heightDisplay;

        gridTestata.getLayoutParams().height = (int)(h * 0.020);
        gridProgresso.getLayoutParams().height = (int)(h * 0.110);
        gridCaratteristiche.getLayoutParams().height = (int)(h * 0.160);
        gridEffetti .getLayoutParams().height = (int)(h * 0.070);
        gridTitoloEvento.getLayoutParams().height = (int)(h * 0.030);

        gridImmagineEvento.getLayoutParams().height = (int)(h * 0.230);
        gridTestoEvento.getLayoutParams().height = (int)(h * 0.100);
        gridScelteEvento.getLayoutParams().height = (int)(h * 0.290);

        double hImgEvento = h * 0.220;
        double wImgEvento = (int)((h * 0.230) * 2.08);
        if(wImgEvento > 0.9 * widthDisplay) wImgEvento = (int)(0.9 * widthDisplay);
        imgEvento.getLayoutParams().width = (int)wImgEvento;
        imgEvento.getLayoutParams().height = (int)hImgEvento;

        // The layout params were edited in place, so each view is asked to lay out again for the
        // new heights to take effect.
        gridTestata.requestLayout();
        gridProgresso.requestLayout();
        gridCaratteristiche.requestLayout();
        gridEffetti.requestLayout();
        gridTitoloEvento.requestLayout();

        gridImmagineEvento.requestLayout();
        gridTestoEvento.requestLayout();
        gridScelteEvento.requestLayout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Music is stopped on pause, stop and destroy; after the first call mpSoundTrack is null, so
     * the later calls do nothing.
     */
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }

    /**
     * The completion listener releases the player and clears mpSoundTrack, so isPlaying is never
     * called on a released player. The catch keeps stop calls from onPause, onStop and onDestroy
     * quiet, and the field is cleared only when no exception occurs.
     */
    public void fermaMusica(){
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) mpSoundTrack.stop();
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Leaves for MainActivity by starting it rather than through the default back behaviour, after
     * settling any pending death and any outcome on screen.
     */
    @Override
    public void onBackPressed() {

        // A pending ruler death is finished first: the event is closed and gestisciMorteSovrano
        // records the death event or shows the game-over panel.
        if(gestioneMorteSospesa) {
            gestioneMorteSospesa = false;
            chiudiEventoAttuale();
            gestisciMorteSovrano("");
        }

        fermaMusica();

        // Both chiudiEventoAttuale and gestisciMorteSovrano reload the season, which clears
        // mostraEsitoAttivato, so after the death branch this check does not close a second event.
        if(mostraEsitoAttivato) chiudiEventoAttuale();

        Intent nuovo_intent = new Intent(this, MainActivity.class);
        startActivity(nuovo_intent);
    }

    /**
     * Reached from the rewarded-ad callback of both video choices. When the current event's title
     * equals the plain advertising event title the reward is dynasty points; in every other event
     * it is XP.
     */
    public void assegnaXPVideoReward_fase2(){
        Evento evento = stagioneCorrente.listaEventi.get(indEventoCorrente);
        if(evento.titolo.equals(context.getString(R.string.pubblicita_semplice_evento_titolo))){
            assegnaPuntiDinasticiReward();
        }else{
            assegnaXPReward();
        }
    }

    private void assegnaPuntiDinasticiReward(){
        // Adds the fixed dynasty-points reward to the stored parameter, then shows the automatic
        // outcome, which prints the choice's success text without any roll.
        int puntidinastici = DatiParametri.getValoreParametro(tipoParametro.dinastia,context);
        puntidinastici = puntidinastici + Parametri.PUNTI_DINASTICI_VIDEO_REWARD();

        //:: Salva
        db.aggiornaParametro(tipoParametro.dinastia, puntidinastici);
        txtDinastia.setText(String.valueOf(puntidinastici));

        mostraEsitoScena(false,true,false,false);
    }

    /**
     * Counts the video against the yearly limit, adds the XP reward to the stored total and reads
     * it back for the label.
     */
    private void assegnaXPReward(){
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video,context);
        // This is the only place the video counter rises, so a failed or unfinished ad uses none
        // of the yearly allowance.
        db.aggiornaParametro(tipoParametro.video,numVideoReward + 1);

        int xpTotali = appSettings.getset_integer(context,"puntiXP",0,false,0);

        int xp = Parametri.VIDEO_XP_REWARD();
        xpTotali = xpTotali + xp;
        appSettings.getset_integer(context,"puntiXP",0,true,xpTotali);
        txtXP.setText(String.valueOf(appSettings.getset_integer(context,"puntiXP",0,false,0)));

        //:: Aggiorna parametri & scheda scena
        aggiornaParametri();
        // Steps back one scene, like the cancel choice of the XP panel. aggiornaScena clamps a
        // negative field to 0, so at scene 0 the same scene is shown again; its numScena argument
        // stays -1, which only affects whether a tutorial event replays its music.
        aggiornaScena(--indScenaCorrente);

        String msg = context.getString(R.string.strumento_aiuto_video_successo);
        // _XXX_ receives the XP amount and _TITOLO_ a generated form of address before the dialog
        // is shown.
        msg = msg.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD()));
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));

        String titolo = context.getString(R.string.strumento_aiuto_videoxp_titolo);
        OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
    }

    /**
     * With no living ruler stored, sovranoAttuale stays null and the method decides whether to
     * start the death handling; otherwise it builds the ruler object used by the header and by
     * ageing.
     */
    private void caricaParametriIniziali(){
        //:: Controlla sovrano vivo
        DatiPersonaggio datiSovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        // No living ruler means the death has not been settled yet.
        if(datiSovrano == null){

            //:: Controlla evento MORTE in lista

            int trovaEventoMorte = 0;
            // The loop looks at every event without stopping, setting the flag if any title
            // matches the ruler's-death event title.
            for(Evento ev : stagioneCorrente.listaEventi){
                if(ev.titolo.equals(context.getString(R.string.mortesovrano_evento_semplice_titolo))) trovaEventoMorte = 1;
            }
            // The death handling runs only when no death event is already in the season, so
            // reopening the screen does not add a second one.
            if(trovaEventoMorte == 0) gestisciMorteSovrano("");
        }else{
            //:: Aggiorna oggetto sovrano
            sovranoAttuale = new Sovrano(datiSovrano.Id,context);
        }
    }

    /**
     * Called from onCreate with (false, false) and after each quarter with (true, cambioAnno). It
     * shows the year and quarter, ends the game once the year reaches the final year, ages the
     * ruler on a new year and reloads the season when asked.
     */
    private void aggiornaParametriGioco(boolean ricaricaStagione,boolean ingressoNuovoAnno){
        String titolo;
        int annoCorrente;
        int numTrimestre;
        String nomeTrimestre;

        txtSovrano.setText(cognomeDinastia);

        numTrimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
        nomeTrimestre = Stagione.getNomeStagione(numTrimestre,context);
        annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno,context);

        // At or past the final year the end-of-game panel replaces the usual refresh, and the rest
        // of this method is skipped.
        if(annoCorrente >= Parametri.ANNO_FINALE()){
            mostraFineGioco();
        }else{
            titolo = String.valueOf(annoCorrente) + " " + context.getString(R.string.eti_anno_dc) + " " + nomeTrimestre;
            txtAnnoCorrente.setText(titolo);

            // A new year ages the ruler by one. Past his maximum age he dies; otherwise the new
            // age is stored, and the ruler's portrait may change.
            if(ingressoNuovoAnno){
                sovranoAttuale.età++;
                if(sovranoAttuale.età > sovranoAttuale.etàMax){
                    // The death text has _NUM_ replaced by the maximum age and is put in front of
                    // the death event's description.
                    gestisciMorteSovrano(context.getString(R.string.mortesovrano_spiegazione_etamax).replace("_NUM_", String.valueOf(sovranoAttuale.etàMax)));

                    // gestisciMorteSovrano has already reloaded the season or drawn the game-over
                    // panel; reloading again here would replace that screen with the main event.
                    ricaricaStagione = false;
                }else{
                    // Stores the new age; rimuoveSovranoMorto makes the same call with 0 as the
                    // last argument.
                    db.aggiornaPersonaggio(sovranoAttuale.id,sovranoAttuale.età,1);
                    //:: Se diventa adulto, cambia avatar
                    if(sovranoAttuale.età == Parametri.IMG_PARENTI_ETA_BAMBINI()){
                        // When the age reaches IMG_PARENTI_ETA_BAMBINI a random portrait is picked
                        // from the male or female set, according to isMaschio.
                        int numMaschi = Parametri.NUM_IMG_PARENTI_MASCHI();
                        String strSesso;
                        int maxValue;

                        if(sovranoAttuale.isMaschio == 1) {
                            strSesso= "par_male_";
                            maxValue = numMaschi;
                        }
                        else {
                            strSesso= "par_female_";
                            maxValue = Parametri.NUM_IMG_PARENTI_FEMMINE();
                        }

                        int numImg = Utility.getNumero(1,maxValue);
                        // Builds the portrait key: a male ruler drawing 7 gets par_male_07_re.
                        // Locale.US keeps the two digits in ASCII.
                        String urlImg = strSesso + String.format(Locale.US,"%02d",numImg) + "_re";
                        // Stored under ImgSovrano, the key the ruler dialog reads; par_male_01_re
                        // is the default there.
                        appSettings.getset_stringa(context,"ImgSovrano","par_male_01_re",true,urlImg);
                    }
                }
                // Every living character ages with the new year, not only the ruler.
                db.aggiornaEtaPersonaggiVivi();
            }

            // Before the season is rebuilt, the strip is recomputed with aggiornadati false.
            // caricaStagioneAttuale(true) asks Stagione to update events, and caricaEffetti(true)
            // updates effect rows before listing them.
            if(ricaricaStagione){
                //:: Ricalcola caratteristiche.
                aggiornaCaratteristiche(false,false,null);
                caricaStagioneAttuale(true);
                caricaEffetti(true);
            }else caricaEffetti(false);

            // The header is refreshed last, after any ageing or death.
            aggiornaParametri();
        }
    }

    /**
     * Closing screen for a finished game: it plays a short clip, shows the closing text and image,
     * clears the Partita_inCorso setting and offers one finePartita choice, which opens
     * PageTimeline.
     */
    private void mostraFineGioco(){
        final Scena scenaCorrente = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);

        // :: Suono
        if(usaMusica) {
            // The clip is created and started only when music is enabled; stopping first keeps at
            // most one player alive.
            fermaMusica();
            Suono suono = new Suono(tipoSuono.festa_banchetto_corta);
            String pathSuono = suono.url_suono;

            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(pathSuono, context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            // The player frees itself when the clip ends and nulls the field, so fermaMusica never
            // touches a released player.
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaplayer) {
                    mediaplayer.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }

        String cognome = appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");

        // Frees the bitmap of the previous image before a new background is set.
        rilasciaImmagineEventoPrecedente();

        imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("evento_discorsi_composto",context));

        String testo = context.getString(R.string.finegioco_descrizione);
        testo = testo.replace("_TITOLO_",Generatore.generaTitolo(context));
        testo = testo.replace("_NOME_",cognome);

        caricaTestoDomanda(testo);

        //:: Blocco partita.
        appSettings.getset_boolean(context,"Partita_inCorso",false,true,false);

        //:: AZIONE 0
        ArrayList<Scelta> listaScelte = new ArrayList<Scelta>();

        // _TITOLO_ gets a generated form of address and _NOME_ the dynasty name, the same
        // substitutions as the description above.
        testo = context.getString(R.string.finegioco_azione);
        testo = testo.replace("_TITOLO_",Generatore.generaTitolo(context));
        testo = testo.replace("_NOME_",cognome);

        // The only choice offered, of type finePartita; its handler in caricaScelte opens
        // PageTimeline with finePartita set to true.
        listaScelte.add(new Scelta(0,"","",true,null,null,100,"","", tipoScelta.finePartita, testo,context));

        caricaScelte(listaScelte);
    }

    /**
     * Refreshes the header from sovranoAttuale, stored XP and stored dynasty points; with no ruler
     * loaded both ruler fields show dashes.
     */
    private void aggiornaParametri(){
        if(sovranoAttuale != null){
            // This local String hides the TextView field inside this branch only, so the label is
            // reached through this.txtSovrano, while the else branch refers to the field directly.
            String txtSovrano = sovranoAttuale.nomeCompleto + " " + sovranoAttuale.soprannome;
            // Names longer than 30 characters are cut to 27 plus "...", so the label never exceeds
            // 30: a 35-character name keeps its first 27 characters.
            if(txtSovrano.length() > 30) txtSovrano = txtSovrano.substring(0,27) + "...";

            this.txtSovrano.setText(txtSovrano);
            // Reign length is current age minus age at accession: 42 - 30 gives "12" followed by
            // the years label.
            int anniRegno = sovranoAttuale.età - sovranoAttuale.etàIniziale;
            txtSovranoAnni.setText(String.valueOf(anniRegno) + " " + context.getString(R.string.eti_anni));
        }else{
            txtSovrano.setText("---");
            txtSovranoAnni.setText("---");
        }
        int xp = appSettings.getset_integer(context,"puntiXP",0,false,0);
        txtXP.setText(String.valueOf(xp));

        txtDinastia.setText(String.valueOf(DatiParametri.getValoreParametro(tipoParametro.dinastia,context)));
    }

    /**
     * Rebuilds the characteristic strip. With aggiornaiconcolore false all sixteen types are
     * shown; with true only the types in listaCaratteristicheDaAggiornare are shown, so that list
     * must then be non-null. aggiornadati is passed on to each Caratteristica.
     */
    private void aggiornaCaratteristiche(boolean aggiornadati,boolean aggiornaiconcolore,final ArrayList<tipoCaratteristica> listaCaratteristicheDaAggiornare){
        final ArrayList<Caratteristica> listaCaratteristiche = new ArrayList<Caratteristica>();

        // Each characteristic is built whether it is shown or not; list membership decides only
        // which ones reach the adapter.
        Caratteristica item1 = new Caratteristica(tipoCaratteristica.cibo,aggiornadati,context);
        // Types in the list outside these sixteen are ignored, so a list holding only such types
        // leaves the strip empty.
        if(!aggiornaiconcolore) listaCaratteristiche.add(item1);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.cibo)) listaCaratteristiche.add(item1);

        Caratteristica item2 = new Caratteristica(tipoCaratteristica.ferro,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item2);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.ferro)) listaCaratteristiche.add(item2);

        Caratteristica item3 = new Caratteristica(tipoCaratteristica.pietra,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item3);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.pietra)) listaCaratteristiche.add(item3);

        Caratteristica item4 = new Caratteristica(tipoCaratteristica.oro,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item4);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.oro)) listaCaratteristiche.add(item4);

        Caratteristica item5 = new Caratteristica(tipoCaratteristica.popolo,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item5);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.popolo)) listaCaratteristiche.add(item5);

        Caratteristica item6 = new Caratteristica(tipoCaratteristica.nobilta,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item6);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.nobilta)) listaCaratteristiche.add(item6);

        Caratteristica item7 = new Caratteristica(tipoCaratteristica.esercito,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item7);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.esercito)) listaCaratteristiche.add(item7);

        Caratteristica item8 = new Caratteristica(tipoCaratteristica.servi,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item8);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.servi)) listaCaratteristiche.add(item8);

        Caratteristica item9 = new Caratteristica(tipoCaratteristica.scienza,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item9);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.scienza)) listaCaratteristiche.add(item9);

        Caratteristica item10 = new Caratteristica(tipoCaratteristica.cultura,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item10);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.cultura)) listaCaratteristiche.add(item10);

        Caratteristica item11 = new Caratteristica(tipoCaratteristica.commercio,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item11);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.commercio)) listaCaratteristiche.add(item11);

        Caratteristica item12 = new Caratteristica(tipoCaratteristica.infrastrutture,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item12);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.infrastrutture)) listaCaratteristiche.add(item12);

        Caratteristica item13 = new Caratteristica(tipoCaratteristica.vassalli,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item13);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.vassalli)) listaCaratteristiche.add(item13);

        Caratteristica item14 = new Caratteristica(tipoCaratteristica.fazioni,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item14);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.fazioni)) listaCaratteristiche.add(item14);

        Caratteristica item15 = new Caratteristica(tipoCaratteristica.chiesa,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item15);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.chiesa)) listaCaratteristiche.add(item15);

        Caratteristica item16 = new Caratteristica(tipoCaratteristica.barbari,aggiornadati,context);
        if(!aggiornaiconcolore) listaCaratteristiche.add(item16);
        else if(aggiornaiconcolore && listaCaratteristicheDaAggiornare.contains(tipoCaratteristica.barbari)) listaCaratteristiche.add(item16);

        // Sorted by score, lowest first, with the comparator at the end of the class, so the
        // weakest characteristic comes first in the strip.
        Collections.sort(listaCaratteristiche, new caratteristicaComparator_PROF());

        // A new adapter on every call; the click listener below reads the same final list, so a
        // tapped position maps to the item drawn there.
        adbSCCaratteristiche = new adapterSelezioneCaratteristiche(PageGame.this,0,listaCaratteristiche,widthDisplay);
        lstCaratteristiche.setAdapter(adbSCCaratteristiche);

            lstCaratteristiche.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentAdapter, View view, int position,long id) {
                    final Caratteristica car = listaCaratteristiche.get(position);

                    ContentDialogCaratteristica_Visualizza(car);
                }
            });

        // Dynasty points can change along with characteristics, so their label is refreshed here
        // too.
        txtDinastia.setText(String.valueOf(DatiParametri.getValoreParametro(tipoParametro.dinastia,context)));
    }

    /**
     * Handles characteristics that have reached zero: each one is set back to the starting score,
     * open events of this season that refer to it are closed, and every effect row of that type is
     * deleted with its modifiers.
     */
    private void ripristinaCaratteristicheZero(){
        // Open events are read once for the current season; effects are read again on every pass,
        // so rows deleted for one characteristic are not looked at again for the next.
        ArrayList<DatiParametri> listaCarAZero = DatiParametri.getValoreCaratteristicheZero(context);
        ArrayList<DatiEventoPartita> listaEventi = DatiEventoPartita.getEventiApertiStagione(context,stagioneCorrente.numTrimestre,stagioneCorrente.annoCorrente);
        ArrayList<DatiEffetto> listaEffetti;

        for(DatiParametri cz : listaCarAZero){
            db.aggiornaParametro(String.valueOf(cz.tipo),Parametri.PUNTEGGIO_INIZIALE_CARATTERISTICA());
            for(DatiEventoPartita d : listaEventi){
                // Closes an open event only if its reference parameter equals the characteristic's
                // type.
                if(d.rif_parametro.equals(cz.tipo)) db.chiudiEvento(String.valueOf(d.Id));
            }
            listaEffetti = DatiEffetto.getListaDatiEffetto(context);
            for(DatiEffetto de : listaEffetti){
                if(de.tipo.equals(cz.tipo)){
                    // Both the effect row and its modifier rows are deleted, keeping the two
                    // tables in step.
                    db.deleteDatiEffetto(de.Id);
                    db.deleteDatiEffettoModifiche(de.Id);
                }
            }
        }
    }

    /**
     * Turns the low-score effect of the current event's characteristic into a stored effect of
     * type aturni with one modifier row per influence. The Caratteristica is built with
     * aggiornadati true before its effect is read.
     */
    private void produceEffettoCaratteristicaBassa(){
        tipoCaratteristica tipo = stagioneCorrente.listaEventi.get(indEventoCorrente).tipoCar;
        Caratteristica car = new Caratteristica(tipo,true,context);

        Effetto effetto = car.effettoCaratteristicaBassa;

        DatiEffetto eff = new DatiEffetto(effetto.id_soggetto,tipoEffetto.aturni,effetto.titolo,"",effetto.numTrimestri,effetto.url_immagine,effetto.descrizione);
        // The new row id links each modifier row to this effect; it is narrowed to int for
        // DatiEffettoModifiche.
        long datiEffetto_id = db.inserisciDatiEffetto(eff,context);

        for(InfluenzaCaratteristiche m : effetto.listaInfluenzaCaratteristiche){
            DatiEffettoModifiche mod = new DatiEffettoModifiche((int)datiEffetto_id,String.valueOf(m.tipoCar),m.modificatore);
            db.inserisciDatiEffettoModifica(mod,context);
        }
    }

    /**
     * Same as the low-score method but copies the high-score effect; the two run from the
     * caratteristicaAlta and caratteristicaBassa choices.
     */
    private void produceEffettoCaratteristicaAlta(){
        tipoCaratteristica tipo = stagioneCorrente.listaEventi.get(indEventoCorrente).tipoCar;
        Caratteristica car = new Caratteristica(tipo,true,context);

        Effetto effetto = car.effettoCaratteristicaAlta;

        DatiEffetto eff = new DatiEffetto(effetto.id_soggetto,tipoEffetto.aturni,effetto.titolo,"",effetto.numTrimestri,effetto.url_immagine,effetto.descrizione);
        long datiEffetto_id = db.inserisciDatiEffetto(eff,context);

        for(InfluenzaCaratteristiche m : effetto.listaInfluenzaCaratteristiche){
            DatiEffettoModifiche mod = new DatiEffettoModifiche((int)datiEffetto_id,String.valueOf(m.tipoCar),m.modificatore);
            db.inserisciDatiEffettoModifica(mod,context);
        }
    }

    /**
     * Called by chiudiEventoAttuale with the closing event's class. City-management events give
     * the city's mayor random competence points; faction-management events add a mission-completed
     * event for the faction and give its ambassador the same kind of points.
     */
    private void aggiornaStatisticheSindaciAmbasciatori(String classeEventoDaCodaProduzione){
        DatiEvento evento;

        // Any exception is swallowed, for example when the event has no production-queue entry, so
        // chiudiEventoAttuale still closes the event.
        try {
            if (classeEventoDaCodaProduzione.equals(String.valueOf(tipoClasse.gestionale_citta_semplice))) {
                //:: Aggiorna statistiche sindaco
                DatiCitta dc = DatiCitta.getCittaByID(stagioneCorrente.listaEventi.get(indEventoCorrente).dcpCodaGestione.id_padre, context);
                // A mayor id of 0 means the city has none, and nothing changes.
                if (dc.sindaco != 0) {
                    Sindaco sindaco = new Sindaco(dc.sindaco, context);
                    int puntiSommare = Utility.getNumero(Parametri.FUNZIONARIO_MIN_PUNTI_COMPETENZA(), Parametri.FUNZIONARIO_MAX_PUNTI_COMPETENZA());

                    // Competence is capped. With a cap of 100, competence 60 and 8 points drawn,
                    // 68 is stored through the add form; with competence 95 the sum 103 is not
                    // under the cap, so 100 is passed with 0 to add.
                    if ((sindaco.competenza + puntiSommare) < Parametri.MAX_PUNTI_COMPETENZA()) {
                        db.aggiornaCompetenzaPersonaggioIncarico(dc.sindaco, sindaco.codice_tipo, sindaco.competenza, puntiSommare);
                    } else {
                        db.aggiornaCompetenzaPersonaggioIncarico(dc.sindaco, sindaco.codice_tipo, Parametri.MAX_PUNTI_COMPETENZA(), 0);
                    }
                }
            } else if (classeEventoDaCodaProduzione.equals(String.valueOf(tipoClasse.gestionale_fazione_semplice))) {
                //:: Aggiorna statistiche ambasciatore
                DatiFazione fazione = DatiFazione.getFazioneByID(stagioneCorrente.listaEventi.get(indEventoCorrente).dcpCodaGestione.id_padre, context);
                if (fazione.ambasciatore != 0) {
                    // The mission-completed event is stored at the season's year and quarter,
                    // referring to the faction's id.
                    evento = DatiEvento.getDatiEvento(tipoClasse.gestionale_amb_miscompleta_semplice, context);
                    db.inserisciDatiEventoPartita(new DatiEventoPartita(evento.Id, evento.id_classe, evento.timeline, evento.titolo, evento.descrizione, stagioneCorrente.annoCorrente, stagioneCorrente.numTrimestre, 0, evento.priorita, "", evento.url_immagine, Stagione.getNomeStagione(stagioneCorrente.numTrimestre, context), fazione.Id, context));

                    Ambasciatore ambasciatore = new Ambasciatore(fazione.ambasciatore, context);
                    int puntiSommare = Utility.getNumero(Parametri.FUNZIONARIO_MIN_PUNTI_COMPETENZA(), Parametri.FUNZIONARIO_MAX_PUNTI_COMPETENZA());

                    if ((ambasciatore.competenza + puntiSommare) < Parametri.MAX_PUNTI_COMPETENZA()) {
                        db.aggiornaCompetenzaPersonaggioIncarico(fazione.ambasciatore, ambasciatore.codice_tipo, ambasciatore.competenza, puntiSommare);
                    } else {
                        db.aggiornaCompetenzaPersonaggioIncarico(fazione.ambasciatore, ambasciatore.codice_tipo, Parametri.MAX_PUNTI_COMPETENZA(), 0);
                    }
                }
            }
        }catch(Exception ignored){
        }
    }

    /**
     * Closes the event on show and reloads the season. The reload resets both indices to 0 and
     * shows the main event, so any caller that needs data from the current event reads it before
     * calling this.
     */
    private void chiudiEventoAttuale(){
        Evento eventoCorrente = stagioneCorrente.listaEventi.get(indEventoCorrente);

        // Official statistics are updated first, while indEventoCorrente still points at the event
        // being closed.
        aggiornaStatisticheSindaciAmbasciatori(eventoCorrente.id_classe);

        // The title, short description, date and image go with the id, so the closed row keeps
        // what was displayed.
        db.chiudiEvento(eventoCorrente.id_datieventopartita,eventoCorrente.titolo,eventoCorrente.descrizione_breve,eventoCorrente.anno,eventoCorrente.trimestre,eventoCorrente.url_immagine);
        caricaStagioneAttuale(false);
    }

    /**
     * Removes the living ruler's traces and returns a display name: his full name and nickname,
     * the last dead ruler's name when none is loaded, or "..." when none is found.
     */
    private String rimuoveSovranoMorto(){
        String titolo;

        if(sovranoAttuale != null){
            // :: Cancella dati sovrano tabella DatiEffetto
            ArrayList<DatiEffetto> lista = DatiEffetto.getListaDatiEffetto_PerTipoSoggetto("sovrano",context);
            // Deletes every effect row whose subject type is "sovrano", so effects tied to the
            // dead ruler do not carry over to the next one.
            for(DatiEffetto d : lista){
                DatiEffetto dsovrano = DatiEffetto.getDatiEffetto_PerTipoSoggetto("sovrano",context);
                int datEffettoId = dsovrano.Id;
                db.deleteDatiEffetto(d.Id);
                db.deleteDatiEffettoModifiche(datEffettoId);
            }

            // Stores the last age with 0 as the last argument, the opposite of the value 1 written
            // while the ruler ages.
            db.aggiornaPersonaggio(sovranoAttuale.id,sovranoAttuale.età,0);
            titolo = sovranoAttuale.nomeCompleto + " " + sovranoAttuale.soprannome;
        }else{
            DatiPersonaggio dp = DatiPersonaggio.getUltimoSovranoMorto(context);
            titolo = "...";
            if(dp != null) titolo = dp.nomeCompleto;
        }

        return titolo;
    }

    private void rimuoviEventiLegatiASovranoMorto(){
        // Deletes open game events linked to the ruler, so none of them reaches the successor.
        db.deleteDatiEventoPartitaApertoLegatoSovrano();
    }

    /**
     * Removes the dead ruler and his open events, then checks dynasty points: at or above
     * PUNTI_DINASTICI_X_NUOVO_SOVRANO a death event is stored and the season reloaded so it is
     * shown; below it the game-over panel is drawn.
     */
    private void gestisciMorteSovrano(String motivazione){
        //:: Rimuove sovrano morto
        String titolo = rimuoveSovranoMorto();

        //:: Rimuove eventi legati al sovrano
        rimuoviEventiLegatiASovranoMorto();

        int puntiDinastici = DatiParametri.getValoreParametro(tipoParametro.dinastia,context);
        if(puntiDinastici >= Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO()) {

            DatiEvento de = DatiEvento.getDatiEvento(tipoClasse.mortesovrano_semplice,context);

            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
            String descrizione = de.descrizione;
            // A non-empty reason is put in front: "<reason>. <description>". The empty string used
            // by most callers leaves the description as stored.
            if(!motivazione.equals("")) descrizione = motivazione + ". " + descrizione;

            // The event is dated at the stored year and quarter and refers to id 0.
            DatiEventoPartita ev = new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, descrizione, anno, trimestre, 0, de.priorita, String.valueOf(de.tipo_evento), de.url_immagine, Stagione.getNomeStagione(trimestre, context), 0, context);
            // The season is reloaded right after, so the death event appears in the list that is
            // shown next.
            db.inserisciDatiEventoPartita(ev);

            //:: Aggiorna parametri & scheda scena
            caricaStagioneAttuale(false);
        }else mostraPuntiDinasticiNonDisponibili();
    }

    /**
     * Game-over panel for a ruler's death without enough dynasty points. It first closes the
     * current event (which reloads the season and resets the indices), then writes over the main
     * event's text and choices, so this panel is what stays on screen.
     */
    private void mostraPuntiDinasticiNonDisponibili(){
        chiudiEventoAttuale();

        final Scena scenaCorrente = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);

        // :: Suono
        if(usaMusica) {
            fermaMusica();
            Suono suono = new Suono(tipoSuono.negativa_corta);
            String pathSuono = suono.url_suono;

            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(pathSuono,context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaplayer) {
                    mediaplayer.release();
                    mpSoundTrack = null;
                }
            });

            mpSoundTrack.start();
        }

        rilasciaImmagineEventoPrecedente();

        // Shows a fixed image key for this panel instead of the scene's own image.
        imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("evento_monumento_composto",context));

        String testo = context.getString(R.string.puntidinastici_non_sufficiente_descrizione);
        testo = testo.replace("_TITOLO_",Generatore.generaTitolo(context));
        // _YYY_ receives the dynasty name.
        testo = testo.replace("_YYY_",cognomeDinastia);

        caricaTestoDomanda(testo);

        //:: Blocco partita.
        appSettings.getset_boolean(context,"Partita_inCorso",false,true,false);

        //:: AZIONE 0
        ArrayList<Scelta> listaScelte = new ArrayList<Scelta>();
        // One finePartita choice; the Partita_inCorso setting has just been cleared above, the
        // same as at the end of the game.
        listaScelte.add(new Scelta(0,"","",true,null,null,100,"","", tipoScelta.finePartita, context.getString(R.string.puntidinastici_non_sufficiente_azione),context));

        caricaScelte(listaScelte);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {}

    /**
     * Builds the seguici dialog in the static field at screen size divided by 1.2, so 1080x2400
     * becomes 900x2000. Each button sends an ACTION_VIEW intent to a link from Parametri, one
     * handler is empty, and the last button opens a store details page through a market: URI.
     */
    public void ContentDialogSeguici_Visualizza(){

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_seguici);
        dialog.setTitle("Sample Works");
        dialog.setOnDismissListener(this);

        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreEsito),1.2);

        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);

        final Button bttnFacebook = (Button) dialog.findViewById(R.id.bttnFacebook);
        final Button bttnInstagram = (Button) dialog.findViewById(R.id.bttnInstagram);
        final Button bttnTikTok = (Button) dialog.findViewById(R.id.bttnTikTok);
        final Button bttnTwitter = (Button) dialog.findViewById(R.id.bttnTwitter);
        final Button bttnYouTube = (Button) dialog.findViewById(R.id.bttnYouTube);

        final TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        final TextView lblSottoTitolo = (TextView) dialog.findViewById(R.id.lblSottoTitolo);
        final TextView lblSitoWeb = (TextView) dialog.findViewById(R.id.lblSitoWeb);
        Button bttnAod1 = (Button) dialog.findViewById(R.id.bttnAod1);

        lblTitolo.setText("AGE OF DYNASTIES");
        lblSottoTitolo.setText("2.0 The Burden of the Crown");
        lblSitoWeb.setText("https://games.example");

        // Dismissing this dialog calls onDismiss, which does nothing.
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        bttnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_facebook()));
                startActivity(browserIntent);
            }
        });

        bttnInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_instagram()));
                startActivity(browserIntent);
            }
        });

        bttnTikTok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        bttnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_twitter()));
                startActivity(browserIntent);
            }
        });

        bttnYouTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_youtube()));
                startActivity(browserIntent);
            }
        });

        lblSitoWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_sitoweb()));
                startActivity(browserIntent);
            }
        });

        bttnAod1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.talbeto.romedynasty"));
                startActivity(viewIntent);
            }
        });

        // Nothing is shown until here; all listeners are in place first.
        dialog.show();
    }

    /**
     * Shows a list of choices and handles taps. The listener keeps this exact list, so a tapped
     * position picks its Scelta; the Scelta is stored in sceltaEffettuata before the switch,
     * because most cases and mostraEsitoScena read it.
     */
    private void caricaScelte(final ArrayList<Scelta> lista){
        adbSCAzioni = new adapterSelezioneAzione(this,0,lista);
        lstAzioni.setAdapter(adbSCAzioni);

            lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parentAdapter, View view, int position,long id) {
                    sceltaEffettuata = lista.get(position);
                    // Each case maps one choice type to an action: navigation within the season,
                    // an outcome roll, a database change followed by a season reload, or another
                    // activity. Types with no case do nothing.
                    switch(sceltaEffettuata.tipo){

                        case seguici:
                            ContentDialogSeguici_Visualizza();
                            break;

                        // Stores a tutorial event at the current year and quarter and reloads the
                        // season so it appears.
                        case tutorial:
                            //:: Genera evento tutorial-->semplice
                            DatiEvento de = DatiEvento.getDatiEvento(tipoClasse.tutorial_semplice,context);

                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
                            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

                            DatiEventoPartita ev = new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione, anno, trimestre, 0, de.priorita, "", de.url_immagine, Stagione.getNomeStagione(trimestre, context),0,context);
                            db.inserisciDatiEventoPartita(ev);

                            caricaStagioneAttuale(false);
                            break;

                        // The choice position is used as the event index, so the main scene's
                        // choices must be listed in the same order as the season's events.
                        case scenaCompostaApertura:
                            if(position == -1) position = 0;//Se selezione automatica dopo avvio della partita.
                            indEventoCorrente = position;
                            vaiAPaginaEvento();
                            break;

                        case prossimoTrimestre:
                            vaiAlProssimoTrimestre();
                            break;

                        // Scene navigation changes the field and redraws; aggiornaScena only
                        // clamps the index below 0.
                        case scenaSuccessiva:
                            indScenaCorrente++;
                            aggiornaScena(indScenaCorrente);
                            break;

                        case scenaPrecedente:
                            indScenaCorrente--;
                            aggiornaScena(indScenaCorrente);
                            break;

                        case listaCaratteristiche:
                            visualizzaCaratteristiche(tipoRaggruppoCaratteristica.tutte);
                            break;

                        case listaTratti:
                            ContentDialogTrattiSovrano_Visualizza(sovranoAttuale);
                            break;

                        // The map, queue, summary and register pages open only while an act is
                        // running; verificaAttoDisponibile shows a toast otherwise.
                        case mappa:
                            if(verificaAttoDisponibile()) ContentDialogMappa_Visualizza();
                            break;

                        case codaProduzione:
                            if(verificaAttoDisponibile()) visualizzaCodaProduzione();
                            break;

                        case gestionaleListaCitta:
                            if(verificaAttoDisponibile()) visualizzaGestioneRiepilogo(tipoEntitaCoda.citta,false);
                            break;

                        case gestionaleListaEsercito:
                            if(verificaAttoDisponibile()) visualizzaGestioneRiepilogo(tipoEntitaCoda.eserciti,false);
                            break;

                        case gestionaleListaFazioni:
                            if(verificaAttoDisponibile()) visualizzaGestioneRiepilogo(tipoEntitaCoda.fazioni,false);
                            break;

                        case gestionaleListaSpie:
                            if(verificaAttoDisponibile()) visualizzaGestioneRiepilogo(tipoEntitaCoda.citta,true);
                            break;

                        case tutorialAtti:
                            anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
                            trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

                            de = DatiEvento.getDatiEvento(tipoClasse.gestionale_tutorial_semplice,context);

                            ev = new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione, anno, trimestre, 0, de.priorita, "", de.url_immagine, Stagione.getNomeStagione(trimestre, context), 0,context);
                            db.inserisciDatiEventoPartita(ev);

                            caricaStagioneAttuale(false);
                            break;

                        case registroEventi:
                            if(verificaAttoDisponibile()){
                                Intent nuovoIntent = new Intent(context,PageRegistroEventiPolitici.class);
                                startActivity(nuovoIntent);
                            }
                            break;

                        // Closes the running act: it computes progress and the closing score,
                        // writes a report into the closing register entry and stores act 0, so
                        // later act checks show the not-available message.
                        case chiudiAtto:
                            int attoAttuale = DatiParametri.getValoreParametro(tipoParametro.atto,context);

                            Atto atto = new Atto(attoAttuale,context);
                            int punteggioAtto = atto.calcolaProgressoAtto();

                            atto.calcolaPunteggioScoreChiusuraAtto(punteggioAtto);

                            String report = context.getString(R.string.mng_evs_atto_fine_successo_registro);
                            report = report.replace("_NOME_",atto.titolo);
                            // Progress is printed with two digits in ASCII: 7 becomes "07".
                            report = report.replace("_NUM1_",String.format(Locale.US,"%02d",punteggioAtto));
                            report = report.replace("_NUM2_",String.valueOf(atto.scoreChiusuraAtto));

                            db.aggiornaParametro(tipoParametro.atto,0);

                            //:: Aggiorna registro obiettivi
                            Evento evAtto = stagioneCorrente.listaEventi.get(indEventoCorrente);
                            db.chiudiEventoStorico(evAtto.id_datieventopartita,report,evAtto.titolo,evAtto.url_immagine);

                            caricaStagioneAttuale(false);
                            break;

                        case inizioAttoMappaStrategica:
                            // Closes the announcing event before the act check, so the event is
                            // closed even when the management page does not open.
                            chiudiEventoAttuale();

                            if(verificaAttoDisponibile()) {
                                ParametriPannelloGestione ppg = new ParametriPannelloGestione();
                                ppg.tipoPannello = tipoPannelloGestione.atto;
                                ppg.id_elemento = 0;

                                Intent nuovoIntent = new Intent(context, PageGestione.class);
                                nuovoIntent.putExtra("ppg", ppg);
                                startActivity(nuovoIntent);
                            }
                            break;

                        case mappaStrategica:
                            if(verificaAttoDisponibile()) {
                                Intent nuovoIntent = new Intent(context,PageGestione.class);
                                startActivity(nuovoIntent);
                            }

                            break;

                        case listaRicerca:
                            if(verificaAttoDisponibile()) {
                                Intent nuovoIntent = new Intent(context,PageRicerca.class);
                                startActivity(nuovoIntent);
                            }
                            break;

                        // Unlike listaRicerca, this opens the research page without checking for
                        // an act, after closing the event.
                        case eventoRicerca:
                            chiudiEventoAttuale();

                            Intent nuovoIntent = new Intent(context,PageRicerca.class);
                            startActivity(nuovoIntent);
                            break;

                        // The city comes from the event's production-queue entry when there is
                        // one, otherwise from valoreCar. It is read before chiudiEventoAttuale
                        // resets the indices.
                        case gestionalePannelloCitta:
                            Evento evento = stagioneCorrente.listaEventi.get(indEventoCorrente);

                            int codice = evento.valoreCar;
                            if(evento.dcpCodaGestione != null) codice = evento.dcpCodaGestione.id_padre;

                            DatiCitta dc = DatiCitta.getCittaByID(codice,context);

                            Citta c = new Citta(dc,context);
                            c.aperturaDaPagina = 2;

                            chiudiEventoAttuale();
                            vaiAPaginaGestioneElemento(dc.Id, tipoElementoGestionale.citta);
                            break;

                        // The consiglio variants take the id from the choice itself and leave the
                        // current event open.
                        case gestionaleConsiglioCitta:
                            dc = DatiCitta.getCittaByID(sceltaEffettuata.id,context);

                            c = new Citta(dc,context);
                            c.aperturaDaPagina = 2;

                            vaiAPaginaGestioneElemento(dc.Id, tipoElementoGestionale.citta);
                            break;

                        // The conquered-city id is taken from valoreCar and read before the event
                        // is closed.
                        case gestionalePannelloCittaConquistata:
                            dc = DatiCitta.getCittaByID(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar,context);
                            c = new Citta(dc,context);
                            c.aperturaDaPagina = 2;

                            chiudiEventoAttuale();
                            vaiAPaginaGestioneElemento(dc.Id, tipoElementoGestionale.citta);
                            break;

                        // Same as the city panel: the queue entry's id wins over valoreCar, and
                        // the army is read before the event is closed.
                        case gestionalePannelloEsercito:
                            evento = stagioneCorrente.listaEventi.get(indEventoCorrente);

                            codice = evento.valoreCar;
                            if(evento.dcpCodaGestione != null) codice = evento.dcpCodaGestione.id_padre;

                            DatiEsercito esercito = DatiEsercito.getDatiEsercitoByID(codice,context);

                            Esercito e = new Esercito(esercito,context);
                            e.aperturaDaPagina = 2;

                            chiudiEventoAttuale();
                            vaiAPaginaGestioneElemento(esercito.Id, tipoElementoGestionale.esercito);
                            break;

                        case gestionaleConsiglioEsercito:
                            esercito = DatiEsercito.getDatiEsercitoByID(sceltaEffettuata.id,context);

                            e = new Esercito(esercito,context);
                            e.aperturaDaPagina = 2;

                            vaiAPaginaGestioneElemento(esercito.Id, tipoElementoGestionale.esercito);
                            break;

                        case gestionaleConsiglioFazione:
                            DatiFazione df = DatiFazione.getFazioneByID(sceltaEffettuata.id,context);

                            Fazione f = new Fazione(df,context);
                            f.aperturaDaPagina = 2;

                            vaiAPaginaGestioneElemento(df.Id, tipoElementoGestionale.fazione);
                            break;

                        case gestionalePannelloFazione:
                            evento = stagioneCorrente.listaEventi.get(indEventoCorrente);
                            codice = evento.valoreCar;
                            if (evento.dcpCodaGestione != null) codice = evento.dcpCodaGestione.id_padre;

                            df = DatiFazione.getFazioneByID(codice, context);

                            f = new Fazione(df, context);
                            f.aperturaDaPagina = 2;

                            chiudiEventoAttuale();
                            vaiAPaginaGestioneElemento(df.Id, tipoElementoGestionale.fazione);
                            break;

                        // The city id is stored as text in tipoPar and parsed, so a non-numeric
                        // value throws NumberFormatException; the attacking army id is in
                        // valoreCar.
                        case gestionaleAvviaBattaglia:
                            int idCitta = Integer.parseInt(stagioneCorrente.listaEventi.get(indEventoCorrente).tipoPar);
                            int idEsercito = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;

                            BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(idCitta, idEsercito, context);
                            // The event row id goes with the battle parameters to PageBattaglia;
                            // this screen does not close the event itself.
                            BattagliaParametri parametriIniziali = new BattagliaParametri(stagioneCorrente.listaEventi.get(indEventoCorrente).id_datieventopartita, battaglia.dc.Id, battaglia.idEsercitoAttacco, battaglia.idEsercitoDifesa, false);

                            Intent nuovoIntent2 = new Intent(context, PageBattaglia.class);
                            nuovoIntent2.putExtra("parametriIniziali", parametriIniziali);
                            startActivity(nuovoIntent2);
                            break;

                        case alberoGenealogico:
                            nuovoIntent = new Intent(context, PageAlberoGenealogico.class);
                            nuovoIntent.putExtra("tipoAlbero", tipoAlberoGenealogico.linea_successione);
                            startActivity(nuovoIntent);
                            break;

                        case listaTalentiDinastia:
                            vaiAPaginaTalenti();
                            break;

                        case eventoTalentiDinastia:
                            chiudiEventoAttuale();
                            vaiAPaginaTalenti();
                            break;

                        // Returns to the season's main event at its first scene.
                        case impegniStagionali:
                            indScenaCorrente = 0;
                            caricaEventoPrincipale();
                            break;

                        // Opens the tapped event in place at scene 0, with the position taken as
                        // the event index.
                        case caricaEvento:
                            if(position == -1) position = 0;//Se selezione automatica dopo avvio della partita.

                            indEventoCorrente = position;
                            indScenaCorrente = 0;
                            aggiornaScena(indScenaCorrente);
                            break;

                        // The four boolean arguments of mostraEsitoScena are: ruler-death check,
                        // automatic outcome, relative dies on failure, relative dies on any
                        // outcome.
                        case mostraEsito:
                            mostraEsitoScena(false,false,false,false);
                            break;

                        case morteParente:
                            mostraEsitoScena(false,false,true,true);
                            break;

                        // The relative or official is removed before the outcome roll, so the
                        // removal does not depend on its result.
                        case disattivaParente:
                            disattivaParente();
                            mostraEsitoScena(false,false,false,false);
                            break;

                        case disattivaFunzionario:
                            disattivaFunzionario();
                            mostraEsitoScena(false,false,false,false);
                            break;

                        case gestionaleMorteFunzionario:
                            morteFunzionario();
                            mostraEsitoScena(false,false,false,false);
                            break;

                        case mostraEsitoMorteParente:
                            mostraEsitoScena(false,false,true,false);
                            break;

                        case mostraEsitoMorte:
                            mostraEsitoScena(true,false,false,false);
                            break;

                        // Clears the pending flag before closing the event, then runs the ruler's
                        // death.
                        case morteSovrano:
                            gestioneMorteSospesa = false;
                            chiudiEventoAttuale();
                            gestisciMorteSovrano("");
                            break;

                        // creaFiglio stores the newborn and then shows the rolled outcome.
                        case mostraEsitoNascita:
                            creaFiglio();
                            break;

                        // Closes the death event and opens the family tree to pick the successor.
                        case nuovoSovrano:
                            chiudiEventoAttuale();

                            nuovoIntent = new Intent(context, PageAlberoGenealogico.class);
                            nuovoIntent.putExtra("tipoAlbero", tipoAlberoGenealogico.nuovo_sovrano);
                            startActivity(nuovoIntent);
                            break;

                        case chiudiEvento:
                            chiudiEventoAttuale();
                            break;

                        // Resets every zeroed characteristic before the ruler's death, so the
                        // successor starts from the starting scores.
                        case caratteristicaZero:
                            ripristinaCaratteristicheZero();
                            gestisciMorteSovrano("");
                            break;

                        case caratteristicaAlta:
                            produceEffettoCaratteristicaAlta();
                            chiudiEventoAttuale();
                            break;

                        case caratteristicaBassa:
                            produceEffettoCaratteristicaBassa();
                            chiudiEventoAttuale();
                            break;

                        // Pays for advice in XP. The first cost is negative and is turned around:
                        // a cost of -30 with 50 XP leaves 20. If the roll then fails, the
                        // low-score effect is stored; without enough XP the XP panel is shown
                        // instead.
                        case caratteristicaBassaConsiglieri:
                            int costo = -sceltaEffettuata.listaCosti.get(0).valore;
                            int punti = appSettings.getset_integer(context,"puntiXP",0,false,0);
                            if(punti >= costo) {
                                punti = punti - costo;
                                appSettings.getset_integer(context,"puntiXP",0,true,punti);
                                txtXP.setText(String.valueOf(punti));

                                // mostraEsitoScena returns true only on a successful roll, so the
                                // penalty effect follows a failure only.
                                if(!mostraEsitoScena(false,false,false,false)) produceEffettoCaratteristicaBassa();
                            } else mostraXPNonDisponibile();
                            break;

                        // SelezioneAiuto for all types and id 0 opens the helper page without a
                        // link to an event.
                        case ingaggiaPersonaggio:
                            SelezioneAiuto sa = new SelezioneAiuto(tipoCaratteristica.tutte,0);

                            Intent nuovoIntent0 = new Intent(context, PageAiuti.class);
                            nuovoIntent0.putExtra("selezioneAiuto", sa);
                            startActivity(nuovoIntent0);

                            break;

                        case finePartita:
                            nuovoIntent = new Intent(context,PageTimeline.class);
                            nuovoIntent.putExtra("finePartita",true);
                            startActivity(nuovoIntent);
                            break;

                        case compraXP:

                            nuovoIntent = new Intent(context,PagePotenziamenti.class);
                            startActivity(nuovoIntent);
                            break;

                        case videoReward:

                            visualizzaVideo();
                            break;

                        case videoRewardDinastia:

                            visualizzaVideoPuntiDinastici();
                            break;

                        // Opens the helper page with this event's characteristic and row id, so a
                        // hire can refer to the event.
                        case caratteristicaBassaPersonaggi:

                            tipoCaratteristica tipoCar = stagioneCorrente.listaEventi.get(indEventoCorrente).tipoCar;
                            sa = new SelezioneAiuto(tipoCar,stagioneCorrente.listaEventi.get(indEventoCorrente).id_datieventopartita);

                            nuovoIntent0 = new Intent(context, PageAiuti.class);
                            nuovoIntent0.putExtra("selezioneAiuto", sa);
                            startActivity(nuovoIntent0);
                            break;

                        // Same roll and penalty as the advice case, without the XP cost.
                        case caratteristicaBassaSuddito:

                            if(!mostraEsitoScena(false,false,false,false)) produceEffettoCaratteristicaBassa();
                            break;
                    }
                }
            });
    }

    /**
     * Opens the management page for one city, army or faction, marking this screen as the caller
     * with sort and view indices at 0; the id goes both inside ppg and as its own extra, and the
     * type as its enum name.
     */
    private void vaiAPaginaGestioneElemento(int idElemento,tipoElementoGestionale tipoElemento){
        ParametriPannelloGestione ppg = new ParametriPannelloGestione();
        ppg.id_elemento = idElemento;
        ppg.tipoPannello = tipoPannelloGestione.pagegame;
        ppg.indiceOrdina = 0;
        ppg.indiceVisualizza = 0;

        Intent nuovoIntent = new Intent(context, PageGestioneElemento.class);
        nuovoIntent.putExtra("ppg", ppg);
        nuovoIntent.putExtra("idElementoGestionale", idElemento);
        nuovoIntent.putExtra("tipoElementoGestionale", String.valueOf(tipoElemento));
        startActivity(nuovoIntent);
    }

    /**
     * Returns false and shows a toast while no act is running (act 0) or all acts are done (act
     * 6); in every other case it returns true without a message.
     */
    private boolean verificaAttoDisponibile(){
        boolean attoDisponibile = true;
        int attoAttuale = DatiParametri.getValoreParametro(tipoParametro.atto,context);

        // Atto 0: nessun atto in corso; atto 6: obiettivi conclusi
        if(attoAttuale == 0 || attoAttuale == 6) {
            attoDisponibile = false;

            Atto atto = new Atto(attoAttuale,context);
            // For act 0 the toast gives the value from calcolaInizioProssimoAtto in place of
            // _NUM_.
            int punteggioAtto = atto.calcolaInizioProssimoAtto();
            String msg = context.getString(R.string.mng_atto_msg_nondisponibile);
            msg = msg.replace("_TITOLO_",Generatore.generaTitolo(context));
            msg = msg.replace("_NUM_",String.valueOf(punteggioAtto));

            // For act 6 the message is replaced by the closing text with the final year in _NUM_.
            if(attoAttuale == 6) {
                msg = context.getString(R.string.mng_atto_msg_nondisponibile_fine);
                msg = msg.replace("_TITOLO_",Generatore.generaTitolo(context));
                msg = msg.replace("_NUM_",String.valueOf(Parametri.ANNO_FINALE()));
            }

            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }

        return attoDisponibile;
    }

    /**
     * Stores a newborn child of the living ruler and shows the rolled outcome. The event subject
     * holds "sex|name": "0|Anna" makes a daughter named Anna, and any other first part makes a
     * son.
     */
    private void creaFiglio(){
        String soggetto = stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto;
        // split takes a regular expression, so the bar is escaped; a subject with no bar makes
        // arr[1] throw.
        String[] arr = soggetto.split("\\|");
        String nomeFiglio = arr[1];
        int sesso = -1;
        if(arr[0].equals("0")) {
            sesso = 0;//femmina
        }
        else {
            sesso = 1;//maschio
        }

        //:: Crea personaggio
        DatiPersonaggio dpSovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        // A living ruler with a stored relative row is needed; both lookups are used without null
        // checks.
        DatiParente dpSovranoParente = DatiParente.getDatiParente(context,dpSovrano.Id);

        Parente parenteFiglio = new Parente(dpSovrano.Id,tipoParente.figlio,context);
        // With no partner recorded the child is made illegitimate.
        if(dpSovranoParente.partner == 0) parenteFiglio = new Parente(dpSovrano.Id,tipoParente.figlio_illegittimo,context);

        //:: Sovrascrive nome
        parenteFiglio.nome=nomeFiglio;

        //:: Salva sesso e nome completo
        parenteFiglio.isMaschio = sesso;
        // The chosen name replaces the generated one, and the full name is rebuilt from it and the
        // generated surname.
        parenteFiglio.nomeCompleto = parenteFiglio.nome + " " + parenteFiglio.cognome;

        DatiPersonaggio dp = new DatiPersonaggio(parenteFiglio.nome,parenteFiglio.cognome,parenteFiglio.nomeCompleto,"",1,0,parenteFiglio.etàMax,sesso,parenteFiglio.numImg,1,0,parenteFiglio.titolo);
        // The new character's row id links the relative row below to it.
        long datiPersonaggio_id = db.inserisciDatiPersonaggio(dp);

        //:: Salva
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);

        // Stores the relative row with the kinship code and the current year among its values.
        DatiParente figlio = new DatiParente((int)datiPersonaggio_id, Parente.getCodiceDaTipoParente(parenteFiglio.gradoParentela),0,parenteFiglio.etàMax,0,parenteFiglio.educazione,parenteFiglio.linea_successione,parenteFiglio.personalità,parenteFiglio.lealtà,parenteFiglio.disponibilità,parenteFiglio.padre,parenteFiglio.madre,0,anno,0);
        db.inserisciDatiParenti(figlio);

        mostraEsitoScena(false,false,false,false);
    }

    private void vaiAPaginaTalenti(){
        Intent nuovoIntent = new Intent(context,PageTalenti.class);
        startActivity(nuovoIntent);
    }

    private void visualizzaVideo(){
        // Marks the XP video and checks the yearly counter before asking the application object to
        // show a rewarded ad. A reward leads to assegnaXPVideoReward_fase2, and a failure shows a
        // toast without using up the allowance.
        tipoRewardVideo = 1;

        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video,context);
        // Videos are allowed while the counter is below MAX_NUM_VIDEO_REWARD_ANNUALI. With the
        // counter starting at 0 each year, counts 0 through the maximum minus 1 each allow one more.
        if(numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()){
            ((MyApplication)getApplication()).rewardedGoogleAd_Show(PageGame.this,new AMob.AdMobRewardedListener(){
                @Override
                public void earnedReward(){
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            // At the limit a dialog names the yearly maximum in _XXX_ and no ad is requested.
            String msg = context.getString(R.string.strumento_aiuto_video_limite);
            msg = msg.replace("_TITOLO_",Generatore.generaTitolo(context));
            msg = msg.replace("_XXX_",String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            String titolo = context.getString(R.string.strumento_aiuto_videoxp_titolo);
            OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
        }
    }

    /**
     * The dynasty-points video skips the yearly counter check; its reward path is the same as the
     * XP video's.
     */
    private void visualizzaVideoPuntiDinastici(){
        tipoRewardVideo = 2;
        ((MyApplication)getApplication()).rewardedGoogleAd_Show(PageGame.this,new AMob.AdMobRewardedListener(){
            @Override
            public void earnedReward(){
                assegnaXPVideoReward_fase2();
            }

            @Override
            public void failedToShow() {
                Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The selected event goes to PageEvento through the application object's evSelezionato field
     * rather than as an intent extra, so the page reads it from there.
     */
    private void vaiAPaginaEvento(){
        MyApplication app = (MyApplication)getApplicationContext();
        app.evSelezionato = stagioneCorrente.listaEventi.get(indEventoCorrente);

        Intent nuovoIntent = new Intent(PageGame.this,PageEvento.class);
        startActivity(nuovoIntent);
    }

    /**
     * Replaces the scene text and choices with three options: buy XP, watch a video for XP, or
     * cancel. The title and image of the scene stay as they were.
     */
    private void mostraXPNonDisponibile(){
        final Scena scenaCorrente = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);

        String descrizione = context.getString(R.string.xp_non_sufficiente_descrizione);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));

        caricaTestoDomanda(descrizione);

        //:: AZIONI
        ArrayList<Scelta> listaScelte = new ArrayList<Scelta>();
        listaScelte.add(new Scelta(0,"","",true,null,null,100,"","", tipoScelta.compraXP,context.getString(R.string.xp_non_sufficiente_compra),context));

        String str = context.getString(R.string.xp_non_sufficiente_video);
        // The video choice names the XP amount in _XXX_.
        str = str.replace("_XXX_",String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD()));
        listaScelte.add(new Scelta(0,"","",true,null,null,100,"","", tipoScelta.videoReward,str,context));

        // Cancel goes through the scenaPrecedente case, which lowers the scene index by one before
        // redrawing.
        listaScelte.add(new Scelta(0,"","",true,null,null,100,"","", tipoScelta.scenaPrecedente,context.getString(R.string.xp_non_sufficiente_annulla),context));

        caricaScelte(listaScelte);
    }

    /**
     * Resolves the tapped choice and returns true only on a successful roll. It rolls success
     * unless the outcome is automatic, applies costs and (on success) benefits, sets up the
     * continue or death choice, applies catastrophe and plot effects, and carries out the choice's
     * management influences on cities, armies, factions and officials.
     */
    private boolean mostraEsitoScena(boolean controllaSalvezzaImprevisto,boolean esitoAutomatico,boolean testaMorteParente,boolean modificaAutomaticaDaConsiglioDegliAnziani){
        mostraEsitoAttivato = true;

        int salvaVita = 0;
        // pirla starts at 1 and is cleared on success, on an automatic outcome, or when the ruler
        // is saved under the death check; still 1 at the end with the death check on means the
        // ruler dies.
        int pirla = 1;

        int punteggio = 0;

        // Lower is better: success needs the roll at or under the choice's percentage, so every
        // subtraction below helps the player.
        int perc = Utility.getNumero(0,100);

        // :: VERIFICA TALENTI
        tipoEvento tEvento = stagioneCorrente.listaEventi.get(indEventoCorrente).getTipoEvento();
        // A matching talent lowers the roll by score times modifier: a roll of 60 with strategy
        // score 2 and modifier 5 on a military event becomes 50.
        if(tEvento == tipoEvento.militare){
            Talento t = new Talento(tipoTalento.talento_strategia,context);
            if(t.punteggio > 0) perc = perc - (t.punteggio*t.modificatore);
        }else if(tEvento == tipoEvento.costruzione){
            Talento t = new Talento(tipoTalento.talento_geometria,context);
            if(t.punteggio > 0) perc = perc - (t.punteggio*t.modificatore);
        }else if(tEvento == tipoEvento.diplomatico){
            Talento t = new Talento(tipoTalento.talento_diplomazia,context);
            if(t.punteggio > 0) perc = perc - (t.punteggio*t.modificatore);
        }

        // :: ESITO SINGOLA SCELTA
        if(!esitoAutomatico) {
            // Only the choice's texts and lists are used from here on; the scene itself is not
            // read.
            final Scena scenaCorrente = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);

            // Difficoltà: 0 semplice, 1 normale, 2 difficile
            int diff = appSettings.getset_integer(context,"LivelloDifficolta",1,false,0);
            // Difficulty sets the threshold and bonus range: easy 70 with 4..20, hard 90 with
            // 1..5, and any other stored level normal, 80 with 2..10.
            int dif_successo_min;
            int dif_bonus_inflazione_min;
            int dif_bonus_inflazione_max;
            if(diff == 0) {
                dif_successo_min = 70;
                dif_bonus_inflazione_min = 4;
                dif_bonus_inflazione_max = 20;
            }
            else if(diff == 2) {
                dif_successo_min = 90;
                dif_bonus_inflazione_min = 1;
                dif_bonus_inflazione_max = 5;
            }
            else{
                dif_successo_min = 80;
                dif_bonus_inflazione_min = 2;
                dif_bonus_inflazione_max = 10;
            }

            // Only very likely choices get the extra bonus: on normal, a choice at 85% is above
            // 80, so a roll of 88 minus a drawn 6 becomes 82 and succeeds.
            if(sceltaEffettuata.percSuccesso > dif_successo_min) perc = perc - Utility.getNumero(dif_bonus_inflazione_min,dif_bonus_inflazione_max);

            if(perc <= sceltaEffettuata.percSuccesso) {
                String descrizione = sceltaEffettuata.descSuccesso;
                caricaTestoDomanda(descrizione);

                // In the elders' automatic variant the relative dies on success as well.
                if(modificaAutomaticaDaConsiglioDegliAnziani) morteParente();
                pirla = 0;
                salvaVita = 1;
            }
            else {
                String descrizione = sceltaEffettuata.descFallimento;
                caricaTestoDomanda(descrizione);

                boolean salvaSovrano = false;

                // A resistance talent can save the ruler: a draw from 0 to 40 at or under score
                // times modifier.
                Talento t = new Talento(tipoTalento.talento_resistenza,context);
                if(t.punteggio > 0){
                    int probRes = Utility.getNumero(0,40);
                    if(probRes <= (t.punteggio*t.modificatore)) salvaSovrano = true;
                }

                // Without a talent save, traits decide: for a trait index from 17 to 30 the ruler
                // is saved when this draw is at or under the first threshold (easy 50, normal 30,
                // hard 20), for any other index under the second (70, 40, 30).
                int prob = Utility.getNumero(1,100);

                int dif_fallimento_min;
                int dif_successo_cost;
                if(diff == 0) {
                    dif_fallimento_min = 50;
                    dif_successo_cost = 70;
                }
                else if(diff == 2) {
                    dif_fallimento_min = 20;
                    dif_successo_cost = 30;
                }
                else{
                    dif_fallimento_min = 30;
                    dif_successo_cost = 40;
                }

                //:: Se non si è già salvato con un talento, prova ancora a salvarsi in base ai tratti del sovrano
                if(sovranoAttuale != null){
                    // On normal difficulty with index 20, a draw of 25 saves the ruler; with index
                    // 5 a draw of 35 saves him as well.
                    if(!salvaSovrano){
                        if(sovranoAttuale.indiceTratti > 16 && sovranoAttuale.indiceTratti < 31) {
                            if(prob <= dif_fallimento_min) salvaSovrano = true;
                        }else if(prob <= dif_successo_cost) salvaSovrano = true;
                    }
                }

                //:: In certi casi non esiste la possibilità di salvarsi
                if(stagioneCorrente.listaEventi.get(indEventoCorrente).id_classe.equals("morteimprovvisa_semplice")) salvaSovrano = false;

                // Any save matters only for the ruler-death check; without it pirla and the
                // outcome stay as they were.
                if(salvaSovrano){
                    if(controllaSalvezzaImprevisto) {
                        final String aggiuntaDescr = context.getString(R.string.msg_seisalvo);
                        // Replaces the text set above with the failure text plus the saved notice,
                        // without the leading newlines caricaTestoDomanda adds.
                        lblDomanda.setText(descrizione + " " + aggiuntaDescr);

                        pirla = 0;
                    }
                }

                // On failure a relative dies when either relative flag is set.
                if(testaMorteParente || modificaAutomaticaDaConsiglioDegliAnziani) morteParente();
                salvaVita = 0;
            }

            // Collects the types changed here so the strip shows only them; a type can appear
            // twice, which only repeats the contains test.
            ArrayList<tipoCaratteristica> listaCaratteristicheModificate = new ArrayList<tipoCaratteristica>();

            //:: Aggiorna costi + benefici
            ArrayList<InfluenzaCaratteristiche> listaCosti = sceltaEffettuata.listaCosti;
            // Costs apply whatever the roll; benefits below only on success.
            for(InfluenzaCaratteristiche c : listaCosti){
                modificaCaratteristica(c.tipoCar,c.valore);
                listaCaratteristicheModificate.add(c.tipoCar);
            }

            if(salvaVita == 1) {
                ArrayList<InfluenzaCaratteristiche> listaBenefici = sceltaEffettuata.listaBenefici;
                for (InfluenzaCaratteristiche b : listaBenefici) {
                    modificaCaratteristica(b.tipoCar, b.valore);
                    listaCaratteristicheModificate.add(b.tipoCar);
                }
            }

            // With nothing changed the full strip is rebuilt instead of an empty one.
            if(listaCaratteristicheModificate.size() > 0) aggiornaCaratteristiche(true, true, listaCaratteristicheModificate);
            else aggiornaCaratteristiche(true,false,null);
        }else {

            // The automatic outcome always shows the success text and never applies costs or
            // benefits.
            caricaTestoDomanda(sceltaEffettuata.descSuccesso);

            pirla = 0;
            salvaVita = 0;
        }

        // :: ESITO AZIONE
        ArrayList<Scelta> listaScelte = new ArrayList<Scelta>();
        // Every path ends with one continue choice that closes the event.
        Scelta s = new Scelta(0,"","",true,null,null,100,"","", tipoScelta.chiudiEvento, context.getString(R.string.eti_proseguiamo),context);
        // A failed roll under the death check turns the button into the ruler's death and arms the
        // back-button guard.
        if(controllaSalvezzaImprevisto && pirla == 1) {
            s.tipo = tipoScelta.morteSovrano;
            gestioneMorteSospesa = true;
        }
        listaScelte.add(s);
        caricaScelte(listaScelte);

        // :: Applica catastrofe
        if(stagioneCorrente.listaEventi.get(indEventoCorrente).getTipoEvento() == tipoEvento.catastrofe){
            // A catastrophe event stores its effect each time an outcome is shown for it; the
            // subject names the catastrophe.
            applicaCatastrofe(stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto);
        }

        // :: Applica effetto trama
        if(stagioneCorrente.listaEventi.get(indEventoCorrente).isTrama){
            // A plot event produces its effect only when the plot produces one in this event's
            // quarter and no effect with the plot's type is active, so the same plot never stacks.
            Trama trama = new Trama(stagioneCorrente.listaEventi.get(indEventoCorrente).anno,context);

            if(trama.produceEffetto && stagioneCorrente.listaEventi.get(indEventoCorrente).trimestre == trama.trimestre) {
                //:: Se non c'è già un effetto simile cattivo/buono attivo
                    DatiEffetto datiEff = DatiEffetto.getDatiEffetto_PerTipoSoggetto(String.valueOf(trama.tipo), context);
                    if (datiEff == null) {
                        DatiEffetto eff = new DatiEffetto(String.valueOf(trama.tipo), tipoEffetto.aturni, trama.effetto.titolo, trama.effetto.descrizione, trama.effetto.numTrimestri, trama.effetto.url_immagine, trama.descrizioneEffetti);
                        long datiEffetto_id = db.inserisciDatiEffetto(eff, context);

                        for (InfluenzaCaratteristiche m : trama.effetto.listaInfluenzaCaratteristiche) {
                            DatiEffettoModifiche mod = new DatiEffettoModifiche((int) datiEffetto_id, String.valueOf(m.tipoCar), m.modificatore);
                            db.inserisciDatiEffettoModifica(mod, context);
                        }
                    }

            }
        }

        //:: Influenza variabili gestionali
        if(sceltaEffettuata.listaInfluenzaVariabiliGestionali != null){
            // Each entry names an entity kind, an id, the variable to change and an amount in
            // perc.
            if(sceltaEffettuata.listaInfluenzaVariabiliGestionali.size() > 0){
                for(InfluenzaElementoGestionale g : sceltaEffettuata.listaInfluenzaVariabiliGestionali){
                    if(g.tipoEntita == tipoEntitaCoda.citta){
                        DatiCitta dc = DatiCitta.getCittaByID(g.Id,context);
                        if(g.variabileGestionale == tipoVariabileGestionale.citta_influenzaculturale){
                            // City values are kept between 0 and 100: influence 95 + 10 stores
                            // 100, and order 5 - 12 stores 0.
                            punteggio = dc.influenza + g.perc;

                            if(punteggio > 100) punteggio = 100;
                            if(punteggio < 0) punteggio = 0;

                            db.modificaInfluenzaGiocatore(dc.Id, punteggio);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_ordinepubblico){
                            punteggio = dc.ordine + g.perc;

                            if(punteggio > 100) punteggio = 100;
                            if(punteggio < 0) punteggio = 0;

                            db.modificaOrdinePubblico(dc.Id, punteggio);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_creaesercito){
                            // Creates a player army in this city, with perc passed to creaEsercito
                            // and the fixed unit count for a new player army.
                            dc = DatiCitta.getCittaByID(g.Id,context);
                            Esercito.creaEsercito(DatiFazione.getFazioneByID(0,context),dc,1,g.perc, Parametri.ESERCITO_NUM_UNITA_NUOVO_ESERCITO_GIOCATORE(),context);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_ricerca){
                            //::> Se ricerca, sale progresso scientifico
                            int valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico,context);
                            // Research adds perc straight to scientific progress, with no cap
                            // here.
                            db.aggiornaParametro(tipoParametro.progresso_scientifico, valoreAttuale + g.perc);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_spettacoli){
                            dc = DatiCitta.getCittaByID(g.Id,context);

                            // Shows only pay off on success, raising the player's influence in the
                            // city's region.
                            if(salvaVita == 1){
                                db.aumentaInfluenzaRegioneGiocatore(dc.regione,g.perc);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_sabotaggio_difese){
                            dc = DatiCitta.getCittaByID(g.Id,context);

                            if(salvaVita == 1){
                                // Sabotage uses the absolute amount, so perc of 8 or -8 both take
                                // 8 from the defences; success is required.
                                db.modificaDifeseCitta(dc.Id,dc.difese_integrita - Math.abs(g.perc));
                            }

                            // The spy's record is updated whether or not the sabotage succeeded.
                            aggiornaStatisticheSpia(dc.Id,dc.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_sabotaggio_ordinepubblico){
                            dc = DatiCitta.getCittaByID(g.Id,context);

                            if(salvaVita == 1){
                                db.modificaOrdinePubblico(dc.Id,dc.ordine - Math.abs(g.perc));
                            }

                            aggiornaStatisticheSpia(dc.Id,dc.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_sabotaggio_influenzaculturale){
                            dc = DatiCitta.getCittaByID(g.Id,context);

                            if(salvaVita == 1){
                                // This sabotage raises the value written by
                                // modificaInfluenzaGiocatore by the absolute amount.
                                db.modificaInfluenzaGiocatore(dc.Id, dc.influenza + Math.abs(g.perc));
                            }

                            aggiornaStatisticheSpia(dc.Id,dc.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.citta_sabotaggio_fallimento){
                            // A failed city sabotage becomes a diplomatic incident with the city's
                            // owning faction; idCitta holds that faction's id here.
                            dc = DatiCitta.getCittaByID(g.Id,context);

                            int idCitta = dc.fazione;
                            int idSpia = dc.spia;

                            String sovrano = appSettings.getset_stringa(context,"Dinastia_Cognome", "", false, "").toUpperCase();
                            DatiFazione dataFazione = DatiFazione.getFazioneByID(dc.fazione,context);
                            String fazione = dataFazione.dinastia.toUpperCase() + " (" + dataFazione.nome + ")";
                            int stato = dataFazione.stato;

                            int bonusInfluenza = 0;
                            int bonusStato = Parametri.MOD_INTESA_INCIDENTE_DIPLOMATICO();

                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
                            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

                            // Spy statistics are updated here only when the choice is a plain
                            // mostraEsito, and then always as a success.
                            if(sceltaEffettuata.tipo == tipoScelta.mostraEsito) {
                                aggiornaStatisticheSpia(g.Id,idSpia, true,String.valueOf(g.variabileGestionale));
                            }

                            String registro = context.getString(R.string.mng_fazione_missione_0_registro);
                            registro = registro.replace("_NOME2_", fazione);
                            registro = registro.replace("_NOME1_",sovrano);
                            String titolo = context.getString(R.string.mng_fazione_missione_0_titolo);

                            // Stores the incident with the faction's current state and the
                            // incident modifier, using a title and register text naming both
                            // dynasties.
                            db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(0,idCitta,anno,trimestre,0,stato,bonusStato,titolo,registro,0,bonusInfluenza,0,context));
                        }
                    }else if(g.tipoEntita == tipoEntitaCoda.eserciti){
                        if(g.variabileGestionale == tipoVariabileGestionale.esercito_logoramento_costo){
                            // Applies the cost wear to armies with perc.
                            db.applicaDegradoEsercitoPerCosti(g.perc);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.esercito_sabotaggio_equipaggiamento){
                            DatiEsercito d = DatiEsercito.getDatiEsercitoByID(g.Id,context);
                            if(salvaVita == 1){
                                // Equipment, vigour and morale sabotage follow the city pattern:
                                // the absolute amount is taken off only on success, and the spy's
                                // record is updated either way.
                                db.aggiornaEquipaggiamentoEsercito(d.Id,d.equipaggiamento - Math.abs(g.perc));
                            }

                            aggiornaStatisticheSpia(d.Id,d.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.esercito_sabotaggio_vigore){
                            DatiEsercito d = DatiEsercito.getDatiEsercitoByID(g.Id,context);
                            if(salvaVita == 1){
                                db.aggiornaVigoreEsercito(d.Id,d.vigore - Math.abs(g.perc));
                            }

                            aggiornaStatisticheSpia(d.Id,d.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.esercito_sabotaggio_morale){
                            DatiEsercito d = DatiEsercito.getDatiEsercitoByID(g.Id,context);
                            if(salvaVita == 1){
                                db.aggiornaMoraleEsercito(d.Id,d.morale - Math.abs(g.perc));
                            }

                            aggiornaStatisticheSpia(d.Id,d.spia,salvaVita == 1,String.valueOf(g.variabileGestionale));

                        }else if(g.variabileGestionale == tipoVariabileGestionale.esercito_sabotaggio_fallimento){
                            // A failed army sabotage is an incident with the army's faction; here
                            // the spy record always gets the real roll result.
                            DatiEsercito de = DatiEsercito.getDatiEsercitoByID(g.Id,context);
                            DatiFazione df = DatiFazione.getFazioneByID(de.fazione,context);

                            int idCitta = df.Id;
                            int idSpia = de.spia;

                            String sovrano = appSettings.getset_stringa(context,"Dinastia_Cognome", "", false, "").toUpperCase();
                            String fazione = df.dinastia.toUpperCase() + " (" + df.nome + ")";
                            int stato = df.stato;

                            int bonusInfluenza = 0;
                            int bonusStato = Parametri.MOD_INTESA_INCIDENTE_DIPLOMATICO();

                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
                            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

                            aggiornaStatisticheSpia(g.Id,idSpia, salvaVita == 1,String.valueOf(g.variabileGestionale));

                            String registro = context.getString(R.string.mng_fazione_missione_0_registro);
                            registro = registro.replace("_NOME2_", fazione);
                            registro = registro.replace("_NOME1_",sovrano);
                            String titolo = context.getString(R.string.mng_fazione_missione_0_titolo);

                            db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(0,idCitta,anno,trimestre,0,stato,bonusStato,titolo,registro,0,bonusInfluenza,0,context));
                        }
                    }else if(g.tipoEntita == tipoEntitaCoda.fazioni){
                        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
                        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

                        DatiFazione df = DatiFazione.getFazioneByID(g.Id,context);

                        // A mission the player sent (sender 0) is cleared from the faction; a
                        // proposal from a faction deletes the pending relation whose id is the
                        // event's valoreCar.
                        if(g.fazMittente == 0) {
                            //:: Rimuovi missione attuale se mittente è il player
                            db.assegnaMissioneFazione(df.Id,0);
                        }else{
                            //:: Rimuove la relazione in attesa legata all'evento
                            db.deleteDatiFazioneRelazioni(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar);
                        }

                        // Player missions go to the faction and act for it; a faction's proposal
                        // goes to the player (0) and acts for the sender.
                        int idDestinatario = df.Id;
                        int idGiocatore = df.Id;
                        if(g.fazMittente != 0) {
                            idDestinatario = 0;
                            idGiocatore = g.fazMittente;
                        }

                        // War always applies and is also declared to every ally of the
                        // destination, each with its own mission object.
                        if(g.variabileGestionale == tipoVariabileGestionale.fazione_guerra){
                            FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_DICHIARA_GUERRA(),idGiocatore,context);
                            aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);

                            ArrayList<Integer> listaAlleati = DatiFazione.getListaFazioniAlleate(idDestinatario,context);
                            if(listaAlleati.size() > 0){
                                for(int i=0;i<listaAlleati.size();i++){
                                    aggiornaFazioneRelazione(g.fazMittente,listaAlleati.get(i),anno,trimestre,g.perc,new FazioneMissioneDiplomatica(Parametri.MISDIP_DICHIARA_GUERRA(),idGiocatore,context));
                                }
                            }

                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_sottomissione){
                            // Surrender, armistice, peace, gifts, exchanges, agreements, alliance,
                            // annexation and joint war all need a successful roll; war,
                            // denunciation and tribute do not.
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_RESA(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                                DatiFazione.soggiogaFazione(idDestinatario,context);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_armistizio){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_ARMISTIZIO(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_pace){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_TRATTATO_PACE(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_denuncia){
                            FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_DENUNCIA(),idGiocatore,context);
                            aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_tributo){
                            FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_RICHIESTA_TRIBUTO(),idGiocatore,context);
                            aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_dono){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_INVIA_DONO(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_scambioculturale){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_SCAMBIO_CULTURALE(),idGiocatore,context);
                                // The cultural exchange is always recorded from the player to this
                                // faction, whoever sent the proposal.
                                aggiornaFazioneRelazione(0,df.Id,anno,trimestre,g.perc,missione);

                                //:: Aggiorna influenza culturale giocatore
                                DatiCitta dc = DatiCitta.getListaCittaPerInfluenza(0,context).get(0);
                                // Raises influence in the first city of the player's influence
                                // list; the faction side changes only when the faction has such a
                                // city.
                                db.modificaInfluenzaGiocatore(dc.Id, dc.influenza + missione.effettoInfluenzaCulturaleG1);

                                //:: Aggiorna influenza culturale fazione diplomatica
                                if(DatiCitta.getListaCittaPerInfluenza(df.Id,context).size() > 0){
                                    dc = DatiCitta.getListaCittaPerInfluenza(df.Id,context).get(0);
                                    db.modificaInfluenzaGiocatore(dc.Id, dc.influenza + missione.effettoInfluenzaCulturaleG2);
                                }
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_accordocommerciale){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_ACCORDO_COMMERCIALE(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_accordoricerca){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_ACCORDO_RICERCA(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);

                                //::> Se ricerca, sale progresso scientifico
                                int valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico,context);
                                db.aggiornaParametro(tipoParametro.progresso_scientifico, valoreAttuale + missione.bonusRicerca);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_alleanza){
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_ALLEANZA(),idGiocatore,context);
                                aggiornaFazioneRelazione(g.fazMittente,idDestinatario,anno,trimestre,g.perc,missione);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_annessione){
                            // Annexation records the relation from the player and then subjugates
                            // the destination, like surrender.
                            if(salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_ANNESSIONE(),idGiocatore,context);
                                aggiornaFazioneRelazione(0,idDestinatario,anno,trimestre,g.perc,missione);
                                //:: Sottomissione e incameramento
                                DatiFazione.soggiogaFazione(idDestinatario,context);
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_guerracongiunta) {
                            if (salvaVita == 1) {
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_GUERRA_CONGIUNTA(), idGiocatore, context);
                                aggiornaFazioneRelazione(0, idDestinatario, anno, trimestre, g.perc, missione);

                                //:: informa la fazione alleata (stessa guerra)
                                DatiFazioneRelazioni dr = new DatiFazioneRelazioni(df.Id, g.parametro1, anno, trimestre, 0, 0, Parametri.MOD_INTESA_GUERRA(), context.getString(R.string.mng_evs_fazione_13_titolo), "", g.parametro1, 0, 0, context);
                                db.inserisciDatiFazioneRelazioni(dr);

                                // Each ally of the partner faction also gets a war-understanding
                                // relation from this faction.
                                ArrayList<Integer> listaAlleati = DatiFazione.getListaFazioniAlleate(g.parametro1, context);
                                if(listaAlleati.size() > 0){
                                    for(int i = 0; i < listaAlleati.size(); i++){
                                        dr = new DatiFazioneRelazioni(df.Id, listaAlleati.get(i), anno, trimestre, 0, 0, Parametri.MOD_INTESA_GUERRA(), context.getString(R.string.mng_evs_fazione_13_titolo), "", listaAlleati.get(i), 0, 0, context);
                                        db.inserisciDatiFazioneRelazioni(dr);
                                    }
                                }
                            }
                        }else if(g.variabileGestionale == tipoVariabileGestionale.fazione_matrimonio){
                            // A player proposal creates a marriage event on success, saved and
                            // also added to the in-memory list so it can be opened without a
                            // reload.
                            if(g.fazMittente == 0) {
                                if(salvaVita == 1) {
                                    //:: Crea evento matrimonio
                                    DatiEvento de = DatiEvento.getDatiEvento(tipoClasse.matrimonio_composto, context);
                                    DatiEventoPartita ev = new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione, anno, trimestre, 0, de.priorita, String.valueOf(de.tipo_evento), de.url_immagine, Stagione.getNomeStagione(trimestre, context), g.parametro1, context);
                                    db.inserisciDatiEventoPartita(ev);
                                    stagioneCorrente.listaEventi.add(new EvMatrimonioComposto(ev.Id, ev.id_classe, anno, trimestre, ev.Id, g.parametro1, context));
                                }
                            }else{
                                // A faction's proposal is accepted without a roll; when the chosen
                                // character has tipo 0 the influence and understanding gains are
                                // doubled, 5 becoming 10.
                                DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(DatiPersonaggio.getDatiPersonaggiPerMatrimonio(context),context);
                                FazioneMissioneDiplomatica missione = new FazioneMissioneDiplomatica(Parametri.MISDIP_MATRIMONIO_REALE(),g.parametro1,context);
                                int modInflCult = missione.effettoInfluenzaCulturaleG2;
                                int modIntesa = missione.effettoIntesaDiplomatica;

                                if(dp.tipo == 0){
                                  modInflCult = modInflCult * 2;
                                  modIntesa = modIntesa * 2;
                                }

                                db.aumentaInfluenzaMatrimonioFazione(g.parametro1,modInflCult);
                                aggiornaFazioneRelazione(0,idDestinatario,anno,trimestre,modIntesa,new FazioneMissioneDiplomatica(Parametri.MISDIP_MATRIMONIO_REALE(),idGiocatore,context));

                                //:: Se fazione accetta proposta matrimonio, crea sposo/a per fazione, salva in parenti, & aggiorna parente partner
                                completaPropostaMatrimonioDaFazione(g.fazMittente,dp,g.parametro2);
                            }
                        }
                    }else if(g.tipoEntita == tipoEntitaCoda.funzionari){
                        // Officials are found by character id and by the role id parsed from
                        // parametro2.
                        DatiPersonaggioIncarichi dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(g.parametro1,Integer.parseInt(g.parametro2),context);
                        if(g.variabileGestionale == tipoVariabileGestionale.funzionario_obbedienza){
                            db.aggiornaObbedienzaPersonaggioIncarico(g.parametro1,dpi.obbedienza + g.perc);
                        }else if(g.variabileGestionale == tipoVariabileGestionale.funzionario_competenza){
                            // Competence is passed as current value plus amount, the same form the
                            // statistics methods use.
                            db.aggiornaCompetenzaPersonaggioIncarico(g.parametro1,dpi.id_tipo,dpi.competenza,g.perc);
                        }
                    }
                }
            }
        }

        //:: Aggiorna box effetti
        caricaEffetti(false);

        // The boolean is what decides whether the XP-cost and subject cases store the low-score
        // penalty.
        return salvaVita == 1;
    }

    /**
     * Completes a marriage proposed by a faction: a noble partner named as proposed, with the
     * faction's dynasty as surname, is stored with a relative row pointing to the ruler, and the
     * ruler's partner is set to the new id.
     */
    private void completaPropostaMatrimonioDaFazione(int fazioneId,DatiPersonaggio sovrano,String nomePartner){
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);

        DatiFazione df = DatiFazione.getFazioneByID(fazioneId,context);
        // The surname takes the form "DYNASTY (Faction name)", the dynasty upper-cased.
        String dinastia = df.dinastia.toUpperCase() + " (" + df.nome + ")";

        //:: Genera partner
        Personaggio p = new Personaggio(tipoPersonaggio.nobile,sovrano.eta,sovrano.sesso,context);
        p.nome = nomePartner;

        p.cognome = dinastia;
        p.nomeCompleto = p.nome + " " + p.cognome;

        // Age, maximum age, sex, portrait, life flag and title come from a generated partner
        // relative of the ruler, not from the noble built above.
        Parente par = new Parente(sovrano.Id, tipoParente.partner,context);

        DatiPersonaggio dp = new DatiPersonaggio(p.nome, p.cognome, p.nomeCompleto, "", 10, par.età,par.etàMax, par.isMaschio,par.numImg,par.vivo,0,par.titolo);
        long iddp = db.inserisciDatiPersonaggio(dp);

        DatiParente dpar = new DatiParente((int)iddp,0,0,par.etàMax,0,0,0,0,0,0,0,0,sovrano.Id,anno,0);
        db.inserisciDatiParenti(dpar);

        // Links the ruler to the new spouse; disattivaParente later clears this link from the
        // other side.
        db.aggiornaParente_Partner(sovrano.Id,(int)iddp);
    }

    /**
     * Halts armies standing in any city of the given faction: each such city's production state
     * and per-turn defence damage are reset and the army is set to waiting.
     */
    private void fermaOstilitaVersoFazione(int idFazione, ArrayList<DatiEsercito> listaEserciti){

        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(idFazione,context);

        //:: Resetta spostamenti esercito.
        for(DatiEsercito de : listaEserciti){
            for(DatiCitta dc : listaCitta){
                if(de.citta == dc.Id){
                    db.aggiornaStatoCitta(dc.Id,Parametri.CITTA_STATO_PROD_VUOTA());
                    db.aggiornaDannoDifesePerTurno(dc.Id,0);
                    db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                    // An army sits in one city, so the search stops at the first match.
                    break;
                }
            }
        }
    }

    /**
     * Records a diplomatic act between two factions, where 0 means the player. Armistice or peace
     * after a war halts the armies of both sides against each other, and the stored diplomatic
     * state always changes on the non-player side.
     */
    private void aggiornaFazioneRelazione(int idMittente,int idDestinatario,int anno,int trimestre,int modIntesa,FazioneMissioneDiplomatica missione){
        // :: Mittente = 0 --> player --> destinatario = idFazione

        // :: Se conflitto concluso
        if(missione.codice == Parametri.MISDIP_ARMISTIZIO() || missione.codice == Parametri.MISDIP_TRATTATO_PACE()){
            //:: Se precedente stato è guerra
            int statoPrecedente = DatiFazioneRelazioni.calcolaStatoConFazione(idMittente,idDestinatario,context);
            // Armies of each side are stopped in the cities of the other.
            if(statoPrecedente == Parametri.STATO_GUERRA()){
                //:: Resetta spostamenti esercito.
                ArrayList<DatiEsercito> listaEserciti = DatiEsercito.getDatiEsercitoByFazione(idMittente,context);
                fermaOstilitaVersoFazione(idDestinatario,listaEserciti);

                //:: Resetta spostamenti esercito.
                listaEserciti = DatiEsercito.getDatiEsercitoByFazione(idDestinatario,context);
                fermaOstilitaVersoFazione(idMittente,listaEserciti);
            }
        }

        // Faction 4 sending peace to the player updates faction 4; the player sending to faction 4
        // updates faction 4 too.
        if(idMittente == 0) db.aggiornaStatoDiplomatico(idDestinatario,missione.statoDiplomaticoAggiornato);
        else db.aggiornaStatoDiplomatico(idMittente,missione.statoDiplomaticoAggiornato);

        String registro = missione.registro;
        // A faction's own acts use the register text written from its point of view.
        if(idMittente != 0) registro = missione.registroSoggettoIA;

        DatiFazioneRelazioni dr = new DatiFazioneRelazioni(idMittente,idDestinatario,anno,trimestre,missione.codice,missione.statoDiplomaticoAggiornato,modIntesa,missione.titolo,registro,0,0,0, context);
        db.inserisciDatiFazioneRelazioni(dr);
    }

    /**
     * Raises the spy's competence with the same cap as the other officials, then records an escape
     * event: on a failed sabotage the escape fails when a 1..100 draw plus the spy's escape chance
     * falls under SPIA_FALLIMENTO_FUGA, and on success the escape always succeeds.
     */
    private void aggiornaStatisticheSpia(int bersaglioId,int spiaId,boolean sabotaggioRiuscito,String variabileGestionale){
        //:: Aggiorna competenza
        Spia spia = new Spia(spiaId,context);

        int puntiSommare = Utility.getNumero(Parametri.FUNZIONARIO_MIN_PUNTI_COMPETENZA(),Parametri.FUNZIONARIO_MAX_PUNTI_COMPETENZA());

        if((spia.competenza + puntiSommare) < Parametri.MAX_PUNTI_COMPETENZA()){
            db.aggiornaCompetenzaPersonaggioIncarico(spiaId,spia.codice_tipo,spia.competenza,puntiSommare);
        }else{
            db.aggiornaCompetenzaPersonaggioIncarico(spiaId,spia.codice_tipo,Parametri.MAX_PUNTI_COMPETENZA(),0);
        }

        // :: Se sabotaggio non riuscito, valuta la fuga della spia
        DatiEvento datiEvento;
        DatiEventoPartita eventoPartita;
        if(!sabotaggioRiuscito){
            // With a threshold of 50, a draw of 20 plus a chance of 25 gives 45, a failed escape;
            // a draw of 30 gives 55, a successful one.
            if(Utility.getNumero(1,100) + spia.percSuccessoFuga < Parametri.SPIA_FALLIMENTO_FUGA()) {

                datiEvento = DatiEvento.getDatiEvento(tipoClasse.gestionale_spia_fugafallita_semplice,context);
                eventoPartita = new DatiEventoPartita(datiEvento.Id, datiEvento.id_classe, datiEvento.timeline, datiEvento.titolo, datiEvento.descrizione, stagioneCorrente.annoCorrente, stagioneCorrente.numTrimestre, 0, datiEvento.priorita,  String.valueOf(variabileGestionale), datiEvento.url_immagine, Stagione.getNomeStagione(stagioneCorrente.numTrimestre, context), bersaglioId,context);
                db.inserisciDatiEventoPartita(eventoPartita);
            }else{
                datiEvento = DatiEvento.getDatiEvento(tipoClasse.gestionale_spia_fugariuscita_semplice,context);
                eventoPartita = new DatiEventoPartita(datiEvento.Id, datiEvento.id_classe, datiEvento.timeline, datiEvento.titolo, datiEvento.descrizione, stagioneCorrente.annoCorrente, stagioneCorrente.numTrimestre, 0, datiEvento.priorita,  String.valueOf(variabileGestionale), datiEvento.url_immagine, Stagione.getNomeStagione(stagioneCorrente.numTrimestre, context), bersaglioId,context);
                db.inserisciDatiEventoPartita(eventoPartita);
            }
        }else{
            // Both escape events store the variable name in the type field and the target's id as
            // reference.
            datiEvento = DatiEvento.getDatiEvento(tipoClasse.gestionale_spia_fugariuscita_semplice,context);
            eventoPartita = new DatiEventoPartita(datiEvento.Id, datiEvento.id_classe, datiEvento.timeline, datiEvento.titolo, datiEvento.descrizione, stagioneCorrente.annoCorrente, stagioneCorrente.numTrimestre, 0, datiEvento.priorita,  String.valueOf(variabileGestionale), datiEvento.url_immagine, Stagione.getNomeStagione(stagioneCorrente.numTrimestre, context), bersaglioId,context);
            db.inserisciDatiEventoPartita(eventoPartita);
        }
    }

    /**
     * Starts the funeral of an official named by the event. A subject without a bar uses valoreCar
     * when it is not 0; a "x|42" subject uses 42 when valoreCar is 0 or the title is the failed
     * spy escape, otherwise valoreCar.
     */
    private void morteFunzionario(){
        String soggetto = stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto;
        String titolo = stagioneCorrente.listaEventi.get(indEventoCorrente).titolo;

        if (soggetto.equals("") || !soggetto.contains("|")){
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar != 0){
                //:: incarico-->sindaco, generale, governatore, ambasciatore, spia
                int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
                db.attivaFuneralePersonaggio(idPersonaggio);
            }
        }else{
            String[] r = soggetto.split("\\|");

            int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
            // Integer.valueOf throws on a non-numeric second part.
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar == 0 || titolo.equals(context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_titolo)) == true) idPersonaggio = Integer.valueOf(r[1]);
            db.attivaFuneralePersonaggio(idPersonaggio);
        }
    }

    /**
     * Same id rules as morteFunzionario without the title test; the official loses every role and
     * production queue instead of dying.
     */
    private void disattivaFunzionario(){
        String soggetto = stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto;

        if (soggetto.equals("") || !soggetto.contains("|")){
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar != 0){
                //:: incarico-->sindaco, generale, governatore, ambasciatore, spia
                int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
                DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(idPersonaggio,context);
            }
        }else{
            String[] r = soggetto.split("\\|");

            int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar == 0) idPersonaggio = Integer.valueOf(r[1]);
            DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(idPersonaggio,context);
        }
    }

    /**
     * Same id rules as morteFunzionario, but the subject id wins when the event class contains
     * fugafallita.
     */
    private void morteParente(){
        String soggetto = stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto;

        if (soggetto.equals("") || !soggetto.contains("|")){
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar != 0){
                //:: parente, sposo/a, principessa
                int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
                db.attivaFuneralePersonaggio(idPersonaggio);
            }
        }else{
            String[] r = soggetto.split("\\|");

            int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar == 0 || stagioneCorrente.listaEventi.get(indEventoCorrente).id_classe.contains("fugafallita") == true) idPersonaggio = Integer.valueOf(r[1]);
            db.attivaFuneralePersonaggio(idPersonaggio);
        }
    }

    /**
     * Removes a relative from play: a spouse link is cleared on the partner's side, then roles and
     * queues are deleted, with the same id rules as disattivaFunzionario.
     */
    private void disattivaParente(){
        String soggetto = stagioneCorrente.listaEventi.get(indEventoCorrente).soggetto;

        if (soggetto.equals("") || !soggetto.contains("|")){
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar != 0){
                int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
                DatiParente parente = DatiParente.getDatiParente(context,idPersonaggio);

                //:: Se c'è un coniuge, scioglie il legame
                if(parente != null) {
                    // Only the partner's row is reset to 0.
                    if (parente.partner != 0) {
                        db.aggiornaParente_Partner(parente.partner, 0);
                    }
                }

                //:: Elimina incarico & code
                DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(idPersonaggio,context);
            }
        }else{
            String[] r = soggetto.split("\\|");

            int idPersonaggio = stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar;
            if(stagioneCorrente.listaEventi.get(indEventoCorrente).valoreCar == 0) idPersonaggio = Integer.valueOf(r[1]);

            DatiParente parente = DatiParente.getDatiParente(context,idPersonaggio);
            if(parente != null && parente.partner != 0){
                db.aggiornaParente_Partner(parente.partner,0);
            }

            //:: Elimina incarico & code
            DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(idPersonaggio,context);
        }
    }

    /**
     * Maps the subject text to a catastrophe by comparing it with each constant's name; an
     * unmatched subject keeps the flood built first. Its effect is then stored with one modifier
     * row per influence.
     */
    private void applicaCatastrofe(String soggetto){
        Catastrofe cat = new Catastrofe(tipoCatastrofe.alluvione,context);
        if(soggetto.equals(String.valueOf(tipoCatastrofe.alluvione))){
            cat = new Catastrofe(tipoCatastrofe.alluvione,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.terremoto))){
            cat = new Catastrofe(tipoCatastrofe.terremoto,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.peste))){
            cat = new Catastrofe(tipoCatastrofe.peste,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.eruzione))){
            cat = new Catastrofe(tipoCatastrofe.eruzione,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.scissione))){
            cat = new Catastrofe(tipoCatastrofe.scissione,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.siccita))){
            cat = new Catastrofe(tipoCatastrofe.siccita,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.incendio))){
            cat = new Catastrofe(tipoCatastrofe.incendio,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.tornado))){
            cat = new Catastrofe(tipoCatastrofe.tornado,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.valanga))){
            cat = new Catastrofe(tipoCatastrofe.valanga,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.interdizione))){
            cat = new Catastrofe(tipoCatastrofe.interdizione,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.invernorigido))){
            cat = new Catastrofe(tipoCatastrofe.invernorigido,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.streghe))){
            cat = new Catastrofe(tipoCatastrofe.streghe,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.barbari))){
            cat = new Catastrofe(tipoCatastrofe.barbari,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.spiritimalvagi))){
            cat = new Catastrofe(tipoCatastrofe.spiritimalvagi,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.robinhood))){
            cat = new Catastrofe(tipoCatastrofe.robinhood,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.vichinghi))){
            cat = new Catastrofe(tipoCatastrofe.vichinghi,context);
        }else if(soggetto.equals(String.valueOf(tipoCatastrofe.rivolte))){
            cat = new Catastrofe(tipoCatastrofe.rivolte,context);
        }

        DatiEffetto eff = new DatiEffetto(String.valueOf(tipoCatastrofe.alluvione),tipoEffetto.aturni,cat.effetto.titolo,cat.effetto.descrizione,cat.effetto.numTrimestri,cat.effetto.url_immagine,cat.descrizioneEffetti);
        long datiEffetto_id = db.inserisciDatiEffetto(eff,context);

        // Each modifier row points to the effect row just stored.
        for(InfluenzaCaratteristiche m : cat.effetto.listaInfluenzaCaratteristiche){
            DatiEffettoModifiche mod = new DatiEffettoModifiche((int)datiEffetto_id,String.valueOf(m.tipoCar),m.modificatore);
            db.inserisciDatiEffettoModifica(mod,context);
        }
    }

    /**
     * Adds a modifier to a stored characteristic and caps it at MAX_PUNTI_CARATTERISTICA, except
     * dynasty points, which have no cap here: with a cap of 100, 95 + 10 stores 100.
     */
    private void modificaCaratteristica(tipoCaratteristica tipoCar,int modificatore){
        //:: MODIFICA -- CAPS
        int punteggio = DatiParametri.getValoreCaratteristica(tipoCar,context);
        punteggio = punteggio + modificatore;
        if(punteggio > Parametri.MAX_PUNTI_CARATTERISTICA() && tipoCar != tipoCaratteristica.dinastia) {
            punteggio = Parametri.MAX_PUNTI_CARATTERISTICA();
        }
        Parametri.MIN_PUNTI_CARATTERISTICA();
        db.aggiornaParametro(tipoCar,punteggio);
    }

    /**
     * Shows one scene of the season's main event; caricaStagioneAttuale and the impegniStagionali
     * choice set the scene index to 0 first.
     */
    private void caricaEventoPrincipale(){
        final Scena s = stagioneCorrente.evPrincipale.listaScene.get(indScenaCorrente);
        caricaScelte(s.listaScelte);

        // Choices are installed before the text and image, in the same order as aggiornaScena.
        lblEvento.setText(s.titolo.toUpperCase());
        caricaTestoDomanda(s.testo);

        rilasciaImmagineEventoPrecedente();

        imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(s.url_immagine,context));
    }

    /**
     * Tap on the question text, wired from the layout. It shows the current scene's title and text
     * in a dialog, or the main event's when the label holds exactly its short description; any
     * error, such as an empty event list, is swallowed.
     */
    public void clickDomanda(View v){
        try{
            Scena s = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);
            String msg = s.testo;

            String frase = lblDomanda.getText().toString();

            String titolo = s.titolo.toUpperCase();
            String sottotitolo = s.testo;
            if(frase.equals(stagioneCorrente.evPrincipale.descrizione_breve)){
                titolo = stagioneCorrente.evPrincipale.titolo.toUpperCase();
                sottotitolo = stagioneCorrente.evPrincipale.descrizione_breve;
            }

            OkDialog.getMessaggioPulsanteOK(context,titolo,sottotitolo).show();

        }catch(Exception e){
        }
    }

    /**
     * Pushes long text down with leading newlines. With a threshold of 200: 200 characters or
     * fewer get none, 250 one, 300 two and 400 five.
     */
    private void caricaTestoDomanda(String txt){
        int spazi = 0;

        // Testi lunghi vengono preceduti da righe vuote
        if(txt.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()) {
            // Up to 60 characters over the threshold picks 2 (one newline), more picks 3 (two).
            if (txt.length() > (Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 60)) spazi = 3;
            else spazi = 2;

            // Over 180 characters past the threshold picks 5 and five newlines.
            if (txt.length() > (Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 180)) spazi = 5;

            String spaziForzati = "";
            if (spazi == 5) spaziForzati = "\n\n\n\n\n";
            else if (spazi == 3) spaziForzati = "\n\n";
            else spaziForzati = "\n";
            txt = spaziForzati + txt;
        }

        lblDomanda.setText(txt);
    }

    private void rilasciaImmagineEventoPrecedente(){
        // Recycles the bitmap of the drawable the view returns, when there is one; nothing happens
        // when the view or drawable is null.
        if(imgEvento != null){
            BitmapDrawable bmDrawable = (BitmapDrawable)imgEvento.getDrawable();
            if(bmDrawable != null) {
                bmDrawable.getBitmap().recycle();
            }
        }
    }

    /**
     * Reloads the effects strip. With aggiornaStatoEffetti true the stored rows are updated first
     * and read again, so the strip shows the result of the update.
     */
    private void caricaEffetti(boolean aggiornaStatoEffetti){
        ArrayList<DatiEffetto> listaEffetti = DatiEffetto.getListaDatiEffetto(context);
        if(aggiornaStatoEffetti){
            db.aggiornaDatiEffettoAttivi(listaEffetti);

            listaEffetti = DatiEffetto.getListaDatiEffetto(context);
        }

        adbSCEffetti = new adapterSelezioneEffetto(this,0,listaEffetti,widthDisplay);
        lstEffetti.setAdapter(adbSCEffetti);

        // The listener keeps the list that was drawn, so a tap opens the effect shown there.
        final ArrayList<DatiEffetto> finalListaEffetti = listaEffetti;
        lstEffetti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentAdapter, View view, int position,long id) {
                final DatiEffetto effettoSelezionato = finalListaEffetti.get(position);
                ContentDialogEffetto_Visualizza(effettoSelezionato);
            }
        });

    }

    /**
     * Starts the season over from the stored year and quarter: both indices go to 0, the outcome
     * flag is cleared, and the main event's first scene is shown.
     */
    private void caricaStagioneAttuale(boolean aggiornaEventi){
        indScenaCorrente = 0;
        indEventoCorrente = 0;

        mostraEsitoAttivato = false;
        stagioneCorrente = new Stagione(DatiParametri.getValoreParametro(tipoParametro.anno,context),DatiParametri.getValoreParametro(tipoParametro.trimestre,context),aggiornaEventi,context);

        caricaEventoPrincipale();
    }

    /**
     * Shows the scene at indScenaCorrente of the current event. The argument is only used to let a
     * tutorial event start its music at scene 0; the field picks the scene.
     */
    private void aggiornaScena(int numScena){
        if(indScenaCorrente < 0) indScenaCorrente = 0;
        final Scena s = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente);

        caricaScelte(s.listaScelte);

        //:: Stampa
        lblEvento.setText(s.titolo.toUpperCase());
        caricaTestoDomanda(s.testo);

        rilasciaImmagineEventoPrecedente();

        imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(s.url_immagine,context));

        // :: Suono
        if((usaMusica && !stagioneCorrente.listaEventi.get(indEventoCorrente).id_classe.contains("tutorial")) || (usaMusica && stagioneCorrente.listaEventi.get(indEventoCorrente).id_classe.contains("tutorial") && numScena == 0)) {

            // The scene's own sound wins; with none the event's soundtrack is used, and with
            // neither the old clip is stopped and nothing new plays.
            String suonoEv = stagioneCorrente.listaEventi.get(indEventoCorrente).getSoundtrack();
            String suonoSc = stagioneCorrente.listaEventi.get(indEventoCorrente).listaScene.get(indScenaCorrente).url_suono;

            if(suonoEv.equals("")) suonoEv = "";
            if(suonoSc.equals("")) suonoSc = suonoEv;

            fermaMusica();

            if(!suonoSc.equals("")) {

                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suonoSc, context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaplayer) {
                        mediaplayer.release();
                        mpSoundTrack = null;
                    }
                });

                mpSoundTrack.start();
            }
        }

        // Collects, without repeats, every type any choice of the scene could change, so the strip
        // shows just those.
        ArrayList<tipoCaratteristica> listaCaratteristicheDaAggiornare = new ArrayList<tipoCaratteristica>();
        for(Scelta sc : s.listaScelte){
            if(sc.listaBenefici != null){
                if(sc.listaBenefici.size() > 0) {
                    for (InfluenzaCaratteristiche influenza : sc.listaBenefici) {
                        if (!listaCaratteristicheDaAggiornare.contains(influenza.tipoCar)) listaCaratteristicheDaAggiornare.add(influenza.tipoCar);
                    }
                }
            }

            if(sc.listaCosti != null){
                if(sc.listaCosti.size() > 0) {
                    for (InfluenzaCaratteristiche influenza : sc.listaCosti) {
                        if (!listaCaratteristicheDaAggiornare.contains(influenza.tipoCar)) listaCaratteristicheDaAggiornare.add(influenza.tipoCar);
                    }
                }
            }
        }

        // A scene whose choices change nothing shows the full strip.
        if(listaCaratteristicheDaAggiornare.size() > 0)aggiornaCaratteristiche(true,true,listaCaratteristicheDaAggiornare);
        else aggiornaCaratteristiche(true,false,null);
    }

    /**
     * Ends the quarter: XP and dynasty points grow, the quarter moves on and wraps into a new
     * year, the video counter is reset on a new year, research progresses, production and sieges
     * advance, and aggiornaParametriGioco refreshes and reloads the season.
     */
    private void vaiAlProssimoTrimestre(){
        int valoreAttuale = appSettings.getset_integer(context,"puntiXP",0,false,0);
        valoreAttuale = valoreAttuale + Utility.getNumero(Parametri.MIN_PUNTI_XP_OGNI_A_TRIMESTRE(), Parametri.MAX_PUNTI_XP_OGNI_A_TRIMESTRE());
        appSettings.getset_integer(context,"puntiXP",0,true,valoreAttuale);

        //:: TALENTO
        int extra = 0;

        Talento t = new Talento(tipoTalento.talento_discendenza,context);
        // With the descent talent, a 0..100 draw at or under score times modifier adds a second
        // dynasty-points draw.
        if(t.punteggio > 0) extra = (Utility.getNumero(0,100) <= (t.punteggio*t.modificatore) ? Utility.getNumero(Parametri.MIN_PUNTI_DINASTICI_A_TRIMESTRE(), Parametri.MAX_PUNTI_DINASTICI_A_TRIMESTRE()) + 0 : 0);

        valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.dinastia,context);
        // Difficulty adds (2 - level) * 2: easy gives 4, normal 2 and hard 0, on top of the random
        // points and any talent extra.
        valoreAttuale = valoreAttuale + extra + (2-appSettings.getset_integer(context,"LivelloDifficolta",1,false,0))*2 + Utility.getNumero(Parametri.MIN_PUNTI_DINASTICI_A_TRIMESTRE(), Parametri.MAX_PUNTI_DINASTICI_A_TRIMESTRE());
        db.aggiornaParametro(tipoParametro.dinastia,valoreAttuale);

        boolean cambioAnno = false;
        valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
        valoreAttuale = valoreAttuale + 1;
        // Quarter 4 wraps to 1, and the year goes up with it.
        if(valoreAttuale > 4)
        {
            valoreAttuale = 1;
            cambioAnno = true;
        }
        db.aggiornaParametro(tipoParametro.trimestre,valoreAttuale);

        if(cambioAnno){
            // The yearly video allowance starts again at 0 on each new year.
            db.aggiornaParametro(tipoParametro.video,0);

            valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.anno,context);
            valoreAttuale = valoreAttuale + 1;
            db.aggiornaParametro(tipoParametro.anno,valoreAttuale);
        }

        // ::> La ricerca produce progresso a trimestre
        valoreAttuale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico,context);
        // Research adds a fixed amount every quarter.
        valoreAttuale = valoreAttuale + Parametri.RICERCA_PUNTI_PROGRESSO_PER_TURNO();
        db.aggiornaParametro(tipoParametro.progresso_scientifico,valoreAttuale);

        db.avanzaProduzioneAttiva();
        db.aggiornaDanniAssediCitta();

        // cambioAnno tells the refresh to age the ruler and every living character.
        aggiornaParametriGioco(true,cambioAnno);
    }

    /**
     * Tap on the dynasty points, wired from the layout; the dialog names the cost of a new ruler
     * in _XXX_.
     */
    public void clickDinastia(View v){
        String msg = context.getString(R.string.Messaggio_Spiegazione_puntidinastici);
        msg = msg.replace("_TITOLO_",Generatore.generaTitolo(context));
        msg = msg.replace("_XXX_",String.valueOf(Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO()));
        String titolo = context.getString(R.string.eti_punti_dinastici);

        OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
    }

    public void clickXP(View v){
        String msg = context.getString(R.string.Messaggio_Store_SpiegazioneXP);
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));

        String titolo = "XP";

        OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
    }

    /**
     * Tap on the year label; the dialog shows the current year in _XXX_ and the final year in
     * _YYY_.
     */
    public void clickAnnoCorrente(View v){
        String strDinAtt = String.valueOf(DatiParametri.getValoreParametro(tipoParametro.anno,context)) + " " + context.getString(R.string.eti_anno_dc);
        String strDinFin = String.valueOf(Parametri.ANNO_FINALE()) + " " + context.getString(R.string.eti_anno_dc);
        String msg = context.getString(R.string.Messaggio_Spiegazione_annoCorrente);
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));

        msg = msg.replace("_XXX_",strDinAtt);
        msg = msg.replace("_YYY_",strDinFin);

        String titolo = context.getString(R.string.eti_anno);

        OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
    }

    /**
     * Tap on the reign length; the dialog uses sovranoAttuale, so a ruler must be loaded.
     */
    public void clickSovranoAnni(View v){
        int anni = sovranoAttuale.età - sovranoAttuale.etàIniziale;
        String msg = context.getString(R.string.Messaggio_Spiegazione_annoSovrano);
        msg = msg.replace("_SOVRANO_",sovranoAttuale.nomeCompleto + " " + sovranoAttuale.soprannome);
        msg = msg.replace("_XXX_",String.valueOf(anni));

        String titolo = context.getString(R.string.eti_sovrano_anni);

        OkDialog.getMessaggioPulsanteOK(PageGame.this,titolo,msg).show();
    }

    public void clickSovrano(View v){
        ContentDialogTrattiSovrano_Visualizza(sovranoAttuale);
    }

    /**
     * Sizes a dialog container at the screen divided by the ratio: 1080x2400 with 1.3 gives
     * 830x1846 after truncation.
     */
    public void adattaLinerLayoutContent(LinearLayout ll,double rapporto){

        double h = heightDisplay / rapporto;
        double w = widthDisplay / rapporto;

        ll.getLayoutParams().height = (int)h;
        ll.getLayoutParams().width = (int)w;

        ll.requestLayout();
    }

    /**
     * Builds a legend line from two string resources: faction 3 with colour 2 reads the keys
     * mng_loc_fazione_descrizione_3 and mng_colore_2, the colour upper-cased.
     */
    private String getLegendaFazione(int fazioneId){
        DatiFazione df = DatiFazione.getFazioneByID(fazioneId,context);
        String txt;

        txt = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(fazioneId),context) + ": " + Utility.getValoreDaChiaveRisorsaFile("mng_colore_" + String.valueOf(df.colore),context).toUpperCase();

        return txt;
    }

    /**
     * Map dialog for the running act at 1/1.3 of the screen: legend, act title and description,
     * conquest progress and conquered cities out of the total, and the act's political map.
     */
    public void ContentDialogMappa_Visualizza(){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_mappa);
        dialog.setTitle(context.getString(R.string.mappa_pagina_titolo));
        dialog.setOnDismissListener(this);

        double h = heightDisplay;
        double w = widthDisplay;
        LinearLayout ll = (LinearLayout)dialog.findViewById(R.id.contenitoreMappa);
        ll.getLayoutParams().height = (int)(h/1.3);
        ll.getLayoutParams().width = (int)(w/1.3);
        // The map image takes the container's width, and its height is 48% of the same width.
        int wll = ll.getLayoutParams().width;
        ll.requestLayout();

        final TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        final TextView lblSottoTitolo = (TextView)dialog.findViewById(R.id.lblSottoTitolo);
        final TextView lblEtiPuntiConquista = (TextView)dialog.findViewById(R.id.lblEtiPuntiConquista);
        final TextView lblEtiTerritoriControllati = (TextView)dialog.findViewById(R.id.lblEtiTerritoriControllati);
        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);

        TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        TextView lblDescrizioneTerritoriControllati = (TextView)dialog.findViewById(R.id.lblDescrizioneTerritoriControllati);
        TextView lblDescrizionePuntiConquista = (TextView)dialog.findViewById(R.id.lblDescrizionePuntiConquista);

        ProgressBar progressBarConquista = (ProgressBar)dialog.findViewById(R.id.progressBarConquista);
        ProgressBar progressBarTerritori = (ProgressBar)dialog.findViewById(R.id.progressBarTerritori);

        int iatto = DatiParametri.getValoreParametro(tipoParametro.atto,context);
        Atto a = new Atto(iatto,context);

        //:: Compone legenda
        int fazioneGiocatoreId = 0;

        // The player's faction (id 0) comes first on its own line, then each faction of the act
        // followed by "; ".
        String fazioniPresentiLegenda = getLegendaFazione(fazioneGiocatoreId) + "\n";
        ArrayList<DatiFazione> listaFazioni = DatiFazione.getListaFazioneByAtto(iatto,fazioneGiocatoreId,context);
        for(DatiFazione d : listaFazioni){
            fazioniPresentiLegenda = fazioniPresentiLegenda + getLegendaFazione(d.Id) + "; ";
        }

        //:: TEXTS
        lblSottoTitolo.setText(context.getString(R.string.mng_mappa_legenda_eti).toUpperCase() + "\n" + fazioniPresentiLegenda);

        lblTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_loc_atto_" + String.valueOf(iatto) + "_titolo",context));
        lblDescrizione.setText(a.generaDescrizioneAtto(true));

        int punteggioAtto = a.calcolaProgressoAtto();
        lblEtiPuntiConquista.setText(context.getString(R.string.mng_regione_progresso_eti).toUpperCase() + ": " + String.format("%02d",punteggioAtto) + " %");
        lblDescrizionePuntiConquista.setText(context.getString(R.string.mng_mappa_spiegazione));

        lblEtiTerritoriControllati.setText(context.getString(R.string.mng_mappa_città_eti).toUpperCase());
        lblDescrizioneTerritoriControllati.setText(context.getString(R.string.mng_mappa_città_spiegazione).replace("_NUM1_",String.valueOf(a.numTotaliCittaConquistate)).replace("_NUM2_",String.valueOf(a.numTotaliCittaDaConquistare)));

        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(a.url_mappa_politica,context));
        img.getLayoutParams().width = wll;
        img.getLayoutParams().height = (int)((w/1.3) * 0.48);
        img.requestLayout();

        // The conquest bar takes act progress as a percentage directly.
        progressBarConquista.setProgress((int) (((a.calcolaProgressoAtto() - 0) / (double) (100 - 0)) * 100));
        // The territory bar is conquered over total: 3 of 8 gives 37 after truncating 37.5.
        progressBarTerritori.setProgress((int) (((a.numTotaliCittaConquistate - 0) / (double) (a.numTotaliCittaDaConquistare - 0)) * 100));

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Ruler dialog: heraldry, portrait, name, age, nickname, spouse and traits, or dashes and the
     * logo when no ruler is loaded.
     */
    public void ContentDialogTrattiSovrano_Visualizza(Sovrano s){
        String titolo = appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_trattisovrano);
        dialog.setTitle(titolo);
        dialog.setOnDismissListener(this);

        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreTrattiSovrano),1.3);

        TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);

        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        ImageView imgSovrano = (ImageView) dialog.findViewById(R.id.imgSovrano);

        TextView lblValoreNome = (TextView)dialog.findViewById(R.id.lblValoreNome);
        TextView lblValoreEta = (TextView)dialog.findViewById(R.id.lblValoreEta);
        TextView lblValoreSoprannome = (TextView)dialog.findViewById(R.id.lblValoreSoprannome);
        TextView lblValoreMatrimonio = (TextView)dialog.findViewById(R.id.lblValoreMatrimonio);

        final ListView lstTratti = (ListView) dialog.findViewById(R.id.lstTratti);

        // The heraldry image key is "araldica_" followed by the stored Dinastia_Araldica number.
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(appSettings.getset_integer(context,"Dinastia_Araldica",0,false,0)),context));

        if(s != null){
            lblTitolo.setText(s.nomeCompleto.toUpperCase() + "\n " + s.soprannome.toUpperCase());
            lblValoreNome.setText(s.nomeCompleto);
            lblValoreEta.setText(String.valueOf(s.età));
            lblValoreSoprannome.setText(s.soprannome);
            lblValoreMatrimonio.setText(context.getString(R.string.mng_albgen_eti_matrimonio_nessuno));
            DatiParente dp = DatiParente.getDatiParente(context,s.id);

            imgSovrano.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(appSettings.getset_stringa(context,"ImgSovrano","par_male_01_re",false,""),context));

            // A stored partner replaces the none text with the partner's name.
            if(dp.partner != 0) {
                DatiPersonaggio partner = DatiPersonaggio.getDatiPersonaggio(dp.partner, context);
                lblValoreMatrimonio.setText(partner.nomeCompleto);
            }

            ArrayList<Tratto> listaTratti = new ArrayList<Tratto>();
            // Each trait type becomes a Tratto for the list adapter.
            for(tipoTratto t : s.listaTratti){
                listaTratti.add(new Tratto(t,context));
            }
            lstTratti.setAdapter(new adapterSelezioneTrattiSovrano(this,0,listaTratti,widthDisplay));
        }else{
            lblTitolo.setText("-");
            lblValoreNome.setText("-");
            lblValoreEta.setText("-");
            lblValoreSoprannome.setText("-");
            lblValoreMatrimonio.setText("-");
            imgSovrano.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("logo",context));
        }

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Detail dialog for a characteristic: description, score out of the maximum, quarterly
     * modifier, both threshold effects and the quarters needed before a new alert.
     */
    public void ContentDialogCaratteristica_Visualizza(final Caratteristica item){

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_caratteristica);
        dialog.setOnDismissListener(this);
        dialog.setTitle(item.titolo.toUpperCase());

        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreCaratteristica),1.3);

        final TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        final TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);

        final ImageView img = (ImageView) dialog.findViewById(R.id.img);
        final TextView lblValoreTipologia = (TextView)dialog.findViewById(R.id.lblValoreTipologia);
        final TextView lblValorePunteggio = (TextView)dialog.findViewById(R.id.lblValorePunteggio);
        final TextView lblValoreModificatore = (TextView)dialog.findViewById(R.id.lblValoreModificatore);

        TextView lblDescrizioneEffettiPositivi = (TextView)dialog.findViewById(R.id.lblDescrizioneEffettiPositivi);
        TextView lblValoreEffettiPositivi =(TextView)dialog.findViewById(R.id.lblValoreEffettiPositivi);

        TextView lblDescrizioneEffettiNegativi = (TextView)dialog.findViewById(R.id.lblDescrizioneEffettiNegativi);
        TextView lblValoreEffettiNegativi =(TextView)dialog.findViewById(R.id.lblValoreEffettiNegativi);

        TextView lblDescrizioneEffetti = (TextView)dialog.findViewById(R.id.lblDescrizioneEffetti);

        lblTitolo.setText(item.titolo.toUpperCase());
        lblDescrizione.setText(item.descrizioneEstesa);

        lblDescrizioneEffettiPositivi.setText(context.getString(R.string.caratteristica_effetti_positivi_spiegazione).replace("_XXX_",String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())));
        lblDescrizioneEffettiNegativi.setText(context.getString(R.string.caratteristica_effetti_negativi_spiegazione).replace("_XXX_",String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())));
        lblValorePunteggio.setText(String.valueOf(item.punteggio) + "/" + String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA()));
        lblDescrizioneEffetti.setText(context.getString(R.string.caratteristica_effetti_ripetizione).replace("_XXX_",String.valueOf(Parametri.TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA())));

        String s = "";
        // The modifier is shown signed: 5 as "+5", -3 as "-3", and 0 as "---".
        int bonus = item.modificatoreTrimestrale;
        if(bonus > 0) s = "+";
        s = s + String.valueOf(bonus);

        lblValoreModificatore.setText(bonus == 0 ? "---" : s);
        lblValoreEffettiPositivi.setText(item.effettoCaratteristicaAlta.descrizione);
        lblValoreEffettiNegativi.setText(item.effettoCaratteristicaBassa.descrizione);
        lblValoreTipologia.setText(item.desc_raggruppo);

        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(item.url_immagine,context));

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Detail dialog for an active effect with its duration in quarters. Only effects whose subject
     * type contains the lower-cased specialist title get the remove button.
     */
    public void ContentDialogEffetto_Visualizza(final DatiEffetto item){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_effetto);
        dialog.setTitle(item.titolo.toUpperCase());
        dialog.setOnDismissListener(this);

        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreEffetto),1.3);

        final TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        final TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        final Button bttnRimuovi = (Button) dialog.findViewById(R.id.bttnRimuovi);

        final ImageView img = (ImageView) dialog.findViewById(R.id.img);
        final TextView lblDescrizioneDurata = (TextView)dialog.findViewById(R.id.lblDescrizioneDurata);
        final TextView lblDescrizioneEffetti = (TextView)dialog.findViewById(R.id.lblDescrizioneEffetti);

        lblTitolo.setText(item.titolo.toUpperCase());
        lblDescrizione.setText(item.descrizione);
        lblDescrizioneEffetti.setText(item.descrizioneEffetti);

        String txtDurata = String.valueOf(item.turni) + " " + context.getString(R.string.eti_durata_effetto_trimestri);
        lblDescrizioneDurata.setText(txtDurata);

        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(item.url_immagine,context));

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if(item.id_tipoSoggetto.contains(context.getString(R.string.aiuti_specialista_titolo).toLowerCase())) bttnRimuovi.setVisibility(View.VISIBLE);
        else bttnRimuovi.setVisibility(View.GONE);

        bttnRimuovi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String msg = context.getString(R.string.pulsante_dismetti_personaggio_msg);
                msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.pulsante_dismetti_personaggio));

                // Removal asks for confirmation and cannot be cancelled by tapping outside.
                builder.setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                //:: Remove effetto
                                db.deleteDatiEffetto(item.Id);
                                // The effect and its modifiers are deleted; the strip keeps
                                // showing the effect until the next caricaEffetti.
                                db.deleteDatiEffettoModifiche(item.Id);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
            }
        });

        dialog.show();
    }

    /**
     * Each opener passes its filter as an extra: the grouping for characteristics, all entities
     * for the queue, and the entity kind plus a spy flag for the summary page.
     */
    public void visualizzaCaratteristiche(tipoRaggruppoCaratteristica tipo){
        Intent nuovoIntent = new Intent(context,PageCaratteristiche.class);
        nuovoIntent.putExtra("raggruppo",tipo);
        startActivity(nuovoIntent);
    }

    public void visualizzaCodaProduzione(){
        Intent nuovoIntent = new Intent(context,PageGestioneCoda.class);
        nuovoIntent.putExtra("raggruppo",tipoEntitaCoda.tutte);
        startActivity(nuovoIntent);
    }

    public void visualizzaGestioneRiepilogo(tipoEntitaCoda tipo,boolean visualizzaSpie){
        Intent nuovoIntent = new Intent(context,PageGestioneRiepilogo.class);
        nuovoIntent.putExtra("raggruppo",tipo);
        nuovoIntent.putExtra("spionaggio",visualizzaSpie);
        startActivity(nuovoIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so no options menu is filled.
        return true;
    }

    /**
     * Orders characteristics by score, lowest first: 30 comes before 70. Integer.compareTo
     * compares the values without subtracting them.
     */
    public class caratteristicaComparator_PROF implements Comparator<Caratteristica> {

        public int compare(Caratteristica o1, Caratteristica o2) {
            Integer punteggio1 = o1.punteggio;
            Integer punteggio2 = o2.punteggio;
            return punteggio1.compareTo(punteggio2);

        }
    }

}
