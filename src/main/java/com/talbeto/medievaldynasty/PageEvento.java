/*
 * Runs one multi-scene game event chosen elsewhere and stored on the application object. For each
 * scene it shows text, an image and a horizontal list of advisers, and shows a strip of the
 * characteristics that the event's choices touch. Each adviser tap adds to a shared success
 * percentage and merges benefits, costs and effects into three lists keyed by characteristic type,
 * then moves to the next scene. After the last scene it may show an interstitial ad, then opens an
 * outcome dialog. On the first Continue press that dialog rolls a die against the success
 * percentage, writes the results to the database and closes the event. Dismissing a dialog lands
 * in onDismiss, which reads two flags to decide whether to restart the event or return to
 * PageGame.
 */
package com.talbeto.medievaldynasty;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneCaratteristiche;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneConsigliere;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.Consigliere;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiFazioneRelazioni;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiParente;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.Evento;
import com.talbeto.medievaldynasty.model.droid.FazioneMissioneDiplomatica;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Scena;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Talento;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoEvento;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoParente;
import com.talbeto.medievaldynasty.model.droid.tipoPersonaggio;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.model.droid.tipoTalento;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements OnDismissListener so that both dialogs built here report their closing to onDismiss,
 * which acts on the resettaEvento and eventoGiàChiuso flags.
 */
public class PageEvento extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener{

    public Context context;
    DataBaseBOT db;
    public static Dialog dialog;
    TextView lblTitoloEvento, lblDomanda, lblStatoEvento;
    LinearLayout gridTitoloEvento, gridImmagineEvento, gridScelteEvento, gridTestoStato, gridTestoEvento, gridCaratteristiche, gridTestata;
    ImageView imgEvento;
    /**
     * resettaEvento is set by the outcome dialog's reset button and eventoGiàChiuso once the
     * outcome has been applied; onDismiss reads both to pick its next step.
     */
    boolean usaMusica, usaEffSonori, resettaEvento = false,eventoGiàChiuso = false;
    public Evento evSelezionato;
    /**
     * indScenaCorrente indexes evSelezionato.listaScene and moves forward one step per adviser
     * tap; fase counts Continue presses in the outcome dialog.
     */
    int indScenaCorrente = 0,fase;
    /**
     * The four outcome strings are read from the first scene's choices when the outcome dialog
     * opens; descRegistroStorico collects the text saved when a historical event is closed.
     */
    String cognomeDinastia,sceltaInizialeEvento = "",desc_positivo,desc_negativo,successoRegistroStorico,fallimentoRegistroStorico,descRegistroStorico = "";
    /**
     * mpSoundTrack plays the scene music and mp plays the short outcome sound; fermaMusica stops
     * and releases both.
     */
    MediaPlayer mpSoundTrack, mp;
    /**
     * Set when a chosen adviser puts the ruler at risk or a dinastia benefit is listed by
     * mostraEffetti; it is only tested when the roll fails.
     */
    boolean checkMorteSovrano;
    /**
     * percSuccesso starts at the talent bonus percTalento and grows with each adviser chosen,
     * capped at 100 on each tap.
     */
    public int widthDisplay, heightDisplay, percSuccesso, percTalento;
    HorizontalListView lstCaratteristiche, lstConsiglieri;
    adapterSelezioneCaratteristiche adbSCCaratteristiche;
    adapterSelezioneConsigliere adbSCConsiglieri;
    ScrollView scrollViewlblDomanda;
    /**
     * Each list holds at most one entry per characteristic type, because later entries of the same
     * type are summed into the first; that first entry is the adviser's own object, so the sums
     * change that object.
     */
    public ArrayList<InfluenzaCaratteristiche> listaEffetti,listaBenefici,listaCosti;
    public tipoEvento tipoEv;
    /**
     * Order matters here: the screen size must be read before adattaLinerLayouts, the views bound
     * before any layout work, and the sound settings read before inizializzaEvento, which checks
     * usaMusica.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_evento);
        context = this;
        //Ricupero dimensioni utili schermo
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;
        db = new DataBaseBOT(context);
        MyApplication appController = (MyApplication)getApplicationContext();
        // The event to play is handed over through the application object; a null value is dealt
        // with in inizializzaEvento by going back to PageGame.
        evSelezionato = appController.evSelezionato;
        getSupportActionBar().hide();
        collegaElementi();
        adattaLinerLayouts();
        usaEffSonori = appSettings.getset_boolean(context,"CheckBoxDroideEffettiSonori",true,false,false);
        usaMusica = appSettings.getset_boolean(context,"CheckBoxDroideMusica",true,false,false);
        cognomeDinastia = appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");
        listaEffetti = new ArrayList<InfluenzaCaratteristiche>();
        listaBenefici = new ArrayList<InfluenzaCaratteristiche>();
        listaCosti = new ArrayList<InfluenzaCaratteristiche>();
        percSuccesso = 0;
        inizializzaEvento();
    }
    /**
     * Binds every view field used by this page, so it has to run before adattaLinerLayouts and
     * inizializzaEvento touch them.
     */
    private void collegaElementi() {
        lblTitoloEvento = (TextView) findViewById(R.id.lblTitoloEvento);
        lblDomanda = (TextView) findViewById(R.id.lblDomanda);
        lblStatoEvento = (TextView) findViewById(R.id.lblStatoEvento);
        imgEvento = (ImageView) findViewById(R.id.imgEvento);
        gridCaratteristiche = (LinearLayout) findViewById(R.id.gridCaratteristiche);
        gridTestata = (LinearLayout) findViewById(R.id.gridTestata);
        gridTitoloEvento = (LinearLayout) findViewById(R.id.gridTitoloEvento);
        gridImmagineEvento = (LinearLayout) findViewById(R.id.gridImmagineEvento);
        gridTestoEvento = (LinearLayout) findViewById(R.id.gridTestoEvento);
        gridScelteEvento = (LinearLayout) findViewById(R.id.gridScelteEvento);
        gridTestoStato = (LinearLayout) findViewById(R.id.gridTestoStato);
        lstCaratteristiche = (HorizontalListView) findViewById(R.id.lstCaratteristiche);
        lstConsiglieri = (HorizontalListView) findViewById(R.id.lstConsiglieri);
        scrollViewlblDomanda = (ScrollView) findViewById(R.id.scrollViewlblDomanda);
    }
    /**
     * Sizes each band of the page as a fixed fraction of screen height; with a 2000 px tall screen
     * the bands get 60, 340, 80, 500, 160, 800 and 80 px.
     */
    public void adattaLinerLayouts(){
        getResources().getDimension(R.dimen.dp70);
        double altezzaELEMENTI = heightDisplay;
        //SPAZIABILI
        gridTestata.getLayoutParams().height = (int)(altezzaELEMENTI*0.03);
        gridCaratteristiche.getLayoutParams().height = (int)(altezzaELEMENTI*0.17);

        gridTitoloEvento.getLayoutParams().height = (int)(altezzaELEMENTI*0.04);
        gridImmagineEvento.getLayoutParams().height = (int)(altezzaELEMENTI*0.25);
        gridTestoEvento.getLayoutParams().height = (int)(altezzaELEMENTI*0.08);
        gridScelteEvento.getLayoutParams().height = (int)(altezzaELEMENTI*0.4);

        gridTestoStato.getLayoutParams().height = (int)(altezzaELEMENTI*0.04);


        // The image is 24% of screen height tall and up to 52% of it wide (0.25 × 2.08); with
        // height 2000 and width 1080 the width would be 1040, which the 90% cap reduces to 972.
        int altezzaIMG = (int)(altezzaELEMENTI*0.24);
        int larghezzaIMG = (int)(altezzaELEMENTI*0.25*2.08);
        if(larghezzaIMG > (widthDisplay*0.9)){
            larghezzaIMG = (int)(widthDisplay*0.9);
        }

        imgEvento.getLayoutParams().width = larghezzaIMG;
        imgEvento.getLayoutParams().height = altezzaIMG;


        // Setting layout params in place does not re-measure a view, so each resized band asks for
        // a new layout pass.
        gridTestata.requestLayout();
        gridCaratteristiche.requestLayout();
        gridTitoloEvento.requestLayout();
        gridImmagineEvento.requestLayout();
        gridTestoEvento.requestLayout();
        gridScelteEvento.requestLayout();
        gridTestoStato.requestLayout();


    }

    /**
     * Decides whether to show an interstitial before the outcome: the threshold is 15, or 35 from
     * year 480 on, and the ad is shown when a roll of Utility.getNumero(0,100) is at or below it.
     * Example: year 500 and roll 30 shows the ad.
     */
    private void gestisciAds() {
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
        int ProbabilitaProiezioneAds = 15;
        if(anno >= 480){
            ProbabilitaProiezioneAds = 35;
        }
        boolean mostraAds = false;
        int tiro = Utility.getNumero(0,100);
        if(tiro <= ProbabilitaProiezioneAds){
            mostraAds = true;
        }
        if(mostraAds) {
            final PageEvento thisActivity = this;
            MyApplication appController = (MyApplication)(getApplication());
            // Both callbacks continue to the outcome dialog, so the event completes whether the ad
            // closes normally or fails to show.
            appController.interstitialGoogleAd_Show(thisActivity, new AMob.AdMobInterstitialListener() {
                @Override
                public void closedInterstitial() {
                    mostraEsitoScena();
                }

                @Override
                public void failedToShow() {
                    mostraEsitoScena();
                }

            });

        } else {
            mostraEsitoScena();
        }
    }

    /**
     * Single entry point to the outcome dialog, used both with and without an ad.
     */
    private void mostraEsitoScena(){
        ContentDialogEsito_Visualizza(evSelezionato, percSuccesso);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    @Override public void onStart() {
        super.onStart();
    }
    /**
     * Music is stopped on pause, stop and destroy; fermaMusica nulls each player after release, so
     * the repeated calls do nothing more.
     */
    @Override public void onStop(){
        super.onStop();
        fermaMusica();
    }
    @Override protected void onPause() {
        super.onPause();
        fermaMusica();
    }
    @Override public void onResume() {
        super.onResume();
    }
    @Override public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }
    /**
     * Closing the characteristic dialog, or the outcome dialog before Continue, leaves both flags
     * false and keeps the page as it is. A reset restarts the event from scene zero with fresh
     * totals. A closed event clears its flag, frees the image and opens PageGame.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        if(resettaEvento || eventoGiàChiuso){
            if(resettaEvento) {
                fermaMusica();
                inizializzaEvento();
            } else {
                eventoGiàChiuso = false;
                rilasciaImmagineEventoPrecedente();
                startActivity(new Intent(context, PageGame.class));
            }
        }
    }
    /**
     * Stops and releases both players and nulls the fields. Any exception from the player calls is
     * swallowed, so this never interrupts the lifecycle methods that call it.
     */
    public void fermaMusica(){
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
            if(mp !=null){
                if(mp.isPlaying()){
                    mp.stop();
                }
                mp.release();
                mp = null;
            }

        } catch (Exception e) {
        }
    }
    /**
     * Back leaves the event and returns to PageGame through the same path as a null event.
     */
    @Override public void onBackPressed() { tornaIndietro();
    }
    private void tornaIndietro() {
        fermaMusica();
        rilasciaImmagineEventoPrecedente();
        startActivity(new Intent(this, PageGame.class));
    }

    /**
     * Frees the bitmap of the event image view's drawable, when it has one, before the page is
     * left.
     */
    private void rilasciaImmagineEventoPrecedente() {
        if(imgEvento != null && ((BitmapDrawable) imgEvento.getDrawable()) != null) {
            ((BitmapDrawable) imgEvento.getDrawable()).getBitmap().recycle();
        }
    }
    /**
     * Builds a Caratteristica for each of the 16 listed types. With fintaGriglia false all 16 are
     * kept; otherwise only the types found in listaRaggruppamenti are kept. The list is sorted and
     * bound to the strip, and a tap opens that characteristic's detail dialog.
     */
    private void aggiornaCaratteristiche(boolean grande,boolean fintaGriglia,final ArrayList<tipoCaratteristica> listaRaggruppamenti){
        final ArrayList<Caratteristica> lista = new ArrayList<Caratteristica>();
        final Caratteristica cARTcibo = new Caratteristica(tipoCaratteristica.cibo, grande,context);
        // Every Caratteristica is built before this test, even the ones that are then left out of
        // the list.
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.cibo))) {
            lista.add(cARTcibo);
        }

        final Caratteristica cARTferro = new Caratteristica(tipoCaratteristica.ferro, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.ferro))) {
            lista.add(cARTferro);
        }

        final Caratteristica cARTpietra = new Caratteristica(tipoCaratteristica.pietra, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.pietra))) {
            lista.add(cARTpietra);
        }

        final Caratteristica cARToro = new Caratteristica(tipoCaratteristica.oro, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.oro))) {
            lista.add(cARToro);
        }


        final Caratteristica cARTpopolo = new Caratteristica(tipoCaratteristica.popolo, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.popolo))) {
            lista.add(cARTpopolo);
        }

        final Caratteristica cARTnobilta = new Caratteristica(tipoCaratteristica.nobilta, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true && listaRaggruppamenti.contains(tipoCaratteristica.nobilta))) {
            lista.add(cARTnobilta);
        }

        final Caratteristica cARTesercito = new Caratteristica(tipoCaratteristica.esercito, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.esercito))) {
            lista.add(cARTesercito);
        }

        final Caratteristica cARTservi = new Caratteristica(tipoCaratteristica.servi, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.servi))) {
            lista.add(cARTservi);
        }


        final Caratteristica cARTscienza = new Caratteristica(tipoCaratteristica.scienza, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.scienza))) {
            lista.add(cARTscienza);
        }


        final Caratteristica cARTcultura = new Caratteristica(tipoCaratteristica.cultura, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.cultura))) {
            lista.add(cARTcultura);
        }

        final Caratteristica cARTcommercio = new Caratteristica(tipoCaratteristica.commercio, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.commercio))) {
            lista.add(cARTcommercio);
        }

        final Caratteristica cARTinfrastrutture = new Caratteristica(tipoCaratteristica.infrastrutture, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.infrastrutture))) {
            lista.add(cARTinfrastrutture);
        }

        final Caratteristica cARTvassalli = new Caratteristica(tipoCaratteristica.vassalli, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.vassalli))) {
            lista.add(cARTvassalli);
        }

        final Caratteristica cARTfazioni = new Caratteristica(tipoCaratteristica.fazioni, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.fazioni))) {
            lista.add(cARTfazioni);
        }

        final Caratteristica cARTchiesa = new Caratteristica(tipoCaratteristica.chiesa, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.chiesa))) {
            lista.add(cARTchiesa);
        }

        final Caratteristica cARTbarbari= new Caratteristica(tipoCaratteristica.barbari, grande,context);
        if(fintaGriglia == false || (fintaGriglia == true &&listaRaggruppamenti.contains(tipoCaratteristica.barbari))) {
            lista.add(cARTbarbari);
        }


        // Sorts ascending by punteggio, so the lowest characteristic comes first in the strip.
        Collections.sort(lista, new caratteristicaComparator_PROF());

        adbSCCaratteristiche = new adapterSelezioneCaratteristiche(this, 0, lista,widthDisplay);
        lstCaratteristiche.setAdapter(adbSCCaratteristiche);
        // lista is the same sorted list given to the adapter, so the tapped position picks the
        // matching item.
        lstCaratteristiche.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Caratteristica caratteristica= lista.get(position);
                ContentDialogCaratteristica_Visualizza(caratteristica);
            }
        });
    }
    /**
     * Resets all per-run state. Called from onCreate and again from onDismiss after a reset, so
     * everything that adviser taps accumulate has to be cleared here.
     */
    private void inizializzaEvento(){
        //inizializzo variabili
        sceltaInizialeEvento = "";
        //Scena attuale
        indScenaCorrente =0;
        resettaEvento = false;
        checkMorteSovrano = false;
        percSuccesso = 0;
        percTalento = 0;
        if(evSelezionato == null){
            tornaIndietro();
        } else {
            tipoEv = evSelezionato.getTipoEvento();
            // These two risk flags live on the event object and are set by adviser taps, so a
            // reset must clear them too.
            evSelezionato.possibileMorteSovranoDaScelteEvComposto = false;
            evSelezionato.possibileMorteParenteScelteEvComposto = false;

            //controllo eventuali talenti che incidono sul successo finale
            if (tipoEv == tipoEvento.militare) {
                Talento tlStrategia = new Talento(tipoTalento.talento_strategia, context);
                if (tlStrategia.punteggio > 0) {
                    percTalento += (tlStrategia.punteggio * tlStrategia.modificatore);
                }
            } else if (tipoEv == tipoEvento.costruzione) {
                Talento tlGeo = new Talento(tipoTalento.talento_geometria, context);
                if (tlGeo.punteggio > 0) {
                    percTalento += (tlGeo.punteggio * tlGeo.modificatore);
                }
            } else if (tipoEv == tipoEvento.diplomatico) {
                Talento tlDip = new Talento(tipoTalento.talento_diplomazia, context);
                if (tlDip.punteggio > 0) {
                    percTalento += (tlDip.punteggio * tlDip.modificatore);
                }
            }
            percSuccesso = percTalento;
            // New lists, so a restarted event does not carry over sums from the earlier run.
            listaEffetti = new ArrayList<InfluenzaCaratteristiche>();
            listaBenefici = new ArrayList<InfluenzaCaratteristiche>();
            listaCosti = new ArrayList<InfluenzaCaratteristiche>();
            //immagine
            imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(evSelezionato.url_immagine, context));
            //soundtrack
            if (usaMusica) {
                String songTrack = evSelezionato.getSoundtrack();
                String soundScena = evSelezionato.listaScene.get(indScenaCorrente).url_suono;
                if (songTrack.equals("")) {
                    songTrack = "";
                }
                if (soundScena.equals("")) {
                    soundScena = songTrack;
                }
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(soundScena, context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                //quando finisce rilascio le risorse allocate
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        // The field is cleared only if it still points to this player, so a player
                        // created later is not lost.
                        if (mpSoundTrack == mp) {
                            mpSoundTrack = null;
                        }
                    }
                });
                mpSoundTrack.start();
            }
            //per la grigla finta mostro solo le caratteristiche incidenti
            ArrayList<tipoCaratteristica> listaRaggruppamenti = new ArrayList<tipoCaratteristica>();
            //faccio la lista incrociata di valori
            for (Scena scn : evSelezionato.listaScene) {
                for (Scelta scl : scn.listaScelte) {
                    for (InfluenzaCaratteristiche infCAR : scl.listaBenefici) {
                        if (listaRaggruppamenti.contains(infCAR.tipoCar) == false) {
                            listaRaggruppamenti.add(infCAR.tipoCar);
                        }
                    }
                    for (InfluenzaCaratteristiche infCAR : scl.listaCosti) {
                        if (listaRaggruppamenti.contains(infCAR.tipoCar) == false) {
                            listaRaggruppamenti.add(infCAR.tipoCar);
                        }
                    }
                }
            }
            //Caratteristiche
            aggiornaCaratteristiche(true, true, listaRaggruppamenti);
            //percentuale successo
            lblStatoEvento.setText(aggiornaDescrizioneStato());
            //scena in prima istanza
            caricaScena();
        }
    }
    /**
     * Shows the current scene's text and image and its advisers. Long text gets leading newlines:
     * with a limit of 100, a 200-character text gets two and a 300-character text gets five,
     * because past limit+180 three more are appended to the two.
     */
    private void caricaScena() {
        String strDomanda = evSelezionato.listaScene.get(indScenaCorrente).testo;
        if(strDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()){
            String strFrenoTesto = "\n";
            if(strDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()+60) {
                strFrenoTesto = "\n\n";
            }
            if(strDomanda.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()+180) {
                strFrenoTesto += "\n\n\n";
            }
            strDomanda = strFrenoTesto + strDomanda;
        }
        lblDomanda.setText(strDomanda);
        // The title shows the position in the event, for example "SIEGE - 2/3" on the second of
        // three scenes.
        lblTitoloEvento.setText((evSelezionato.titolo + " - " + String.valueOf(indScenaCorrente + 1) + "/" + String.valueOf(evSelezionato.listaScene.size())).toUpperCase());
        // The scene image is applied only when its key is non-empty and contains neither the event
        // image key nor "stagione"; otherwise whatever image is already shown stays.
        if(evSelezionato.listaScene.get(indScenaCorrente).url_immagine.contains(evSelezionato.url_immagine) || evSelezionato.listaScene.get(indScenaCorrente).url_immagine.equals("") || evSelezionato.listaScene.get(indScenaCorrente).url_immagine.contains("stagione")){
            //tengo quella dell'evento
        } else {
            imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(evSelezionato.listaScene.get(indScenaCorrente).url_immagine, context));
        }
        //scelte
        generaScelteConsiglieri();
    }

    /**
     * Creates one Consigliere per choice of the current scene. Tapping one merges its numbers into
     * the page totals and then advances the scene.
     */
    private void generaScelteConsiglieri(){
        final ArrayList<Consigliere> listaConsiglieri = new ArrayList<Consigliere>();
        for(Scelta scl:evSelezionato.listaScene.get(indScenaCorrente).listaScelte) {
            listaConsiglieri.add(new Consigliere(scl, context));
        }

        adbSCConsiglieri = new adapterSelezioneConsigliere(this, 0, listaConsiglieri);
        lstConsiglieri.setAdapter(adbSCConsiglieri);
        lstConsiglieri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                //sceltaEventoComposto
                Consigliere consigliere = listaConsiglieri.get(position);
                // The index is only advanced by a tap, so this guard blocks merging if a tap
                // arrives after the last scene has been passed.
                if(indScenaCorrente< evSelezionato.listaScene.size()) {
                    // The risk flags are stored on the event and read later by the outcome dialog;
                    // once true they stay true for the rest of the run.
                    if(consigliere.ferimentoSovrano) {
                        evSelezionato.possibileMorteSovranoDaScelteEvComposto = true;
                    }
                    if(consigliere.ferimentoParente) {
                        evSelezionato.possibileMorteParenteScelteEvComposto = true;
                    }
                    // Example: a talent of 15 plus advisers of 40 and 60 gives 115, which is cut
                    // to 100.
                    percSuccesso += consigliere.percSuccesso;
                    if(percSuccesso>100){
                        percSuccesso = 100;
                    }
                    // Merge by type: the value is added to an existing entry of the same type,
                    // otherwise the entry is appended. Example: {oro+2} merged with {oro+3,
                    // cibo+1} gives {oro+5, cibo+1}.
                    boolean trovato;
                    for (InfluenzaCaratteristiche infCAR : consigliere.listaBenefici) {
                        trovato = false;
                        for (InfluenzaCaratteristiche infPresenti : listaBenefici) {
                            if (infPresenti.tipoCar == infCAR.tipoCar){
                                infPresenti.valore += infCAR.valore;
                                trovato = true;
                            }
                        }
                        if(trovato == false){
                            listaBenefici.add(infCAR);
                        }
                    }
                    for (InfluenzaCaratteristiche infCAR : consigliere.listaCosti) {
                        trovato = false;
                        for (InfluenzaCaratteristiche infPresenti : listaCosti) {
                            if (infPresenti.tipoCar == infCAR.tipoCar){
                                infPresenti.valore += infCAR.valore;
                                trovato = true;
                            }
                        }
                        if(trovato == false){
                            listaCosti.add(infCAR);
                        }
                    }
                    for (InfluenzaCaratteristiche infCAR : consigliere.listaEffettiScelta) {
                        trovato = false;
                        for (InfluenzaCaratteristiche infPresenti : listaEffetti) {
                            if (infPresenti.tipoCar == infCAR.tipoCar){
                                infPresenti.valore += infCAR.valore;
                                trovato = true;
                            }
                        }
                        if(trovato == false){
                            listaEffetti.add(infCAR);
                        }
                    }
                }
                //Scena attuale
                avanzaScena();
            }
        });
    }
    /**
     * Refreshes the status line with the new totals, then moves on. With three scenes, a tap on
     * the third raises the index to 3 and leads to the ad check and the outcome instead of another
     * scene.
     */
    private void avanzaScena(){
        lblStatoEvento.setText(aggiornaDescrizioneStato());
        //Scena attuale
        indScenaCorrente++;
        if(indScenaCorrente >= evSelezionato.listaScene.size()) {
            gestisciAds();
        } else {
            caricaScena();
        }
    }

    /**
     * Builds a line such as "SUCCESS: 45% - EFFECTS: " followed by the effects, with both labels
     * taken from the string resources.
     */
    private String aggiornaDescrizioneStato(){
        String strStatus = context.getString(R.string.eti_successo).toUpperCase() + ": " + String.valueOf(percSuccesso) + "% - ";
        strStatus += context.getString(R.string.eti_effetti).toUpperCase() + ": ";
        strStatus += calcolaDescrizioneEffetti();
        return strStatus;
    }
    /**
     * Joins the text form of every accumulated effect; "???" stands in while no choice has added
     * one.
     */
    private String calcolaDescrizioneEffetti(){
        String strElemento = "";
        for(InfluenzaCaratteristiche elem:listaEffetti){
            strElemento += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(elem,context);
        }
        if(strElemento.equals("")){
            strElemento = "???";
        }
        return strElemento;
    }
    /**
     * Shows one characteristic's score, quarterly modifier, type and the texts for high and low
     * values. The dialog's dismiss goes to onDismiss like the outcome dialog does.
     */
    public void ContentDialogCaratteristica_Visualizza (Caratteristica car){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_caratteristica);
        dialog.setOnDismissListener(this);
        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreCaratteristica),1.3);
        final TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        final TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        Button bttnEsci = (Button)dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView)dialog.findViewById(R.id.img);
        TextView lblValoreTipologia = (TextView)dialog.findViewById(R.id.lblValoreTipologia);
        TextView lblValorePunteggio = (TextView)dialog.findViewById(R.id.lblValorePunteggio);
        TextView lblValoreModificatore = (TextView)dialog.findViewById(R.id.lblValoreModificatore);

        TextView lblDescrizioneEffettiPositivi = (TextView)dialog.findViewById(R.id.lblDescrizioneEffettiPositivi);
        TextView lblValoreEffettiPositivi = (TextView)dialog.findViewById(R.id.lblValoreEffettiPositivi);
        TextView lblDescrizioneEffettiNegativi = (TextView)dialog.findViewById(R.id.lblDescrizioneEffettiNegativi);
        TextView lblValoreEffettiNegativi = (TextView)dialog.findViewById(R.id.lblValoreEffettiNegativi);
        TextView lblDescrizioneEffetti = (TextView)dialog.findViewById(R.id.lblDescrizioneEffetti);
        //comporrò
        lblTitolo.setText(car.titolo.toUpperCase());
        lblDescrizione.setText(car.descrizioneEstesa);
        // The _XXX_ placeholder in each explanation is replaced with the threshold or interval
        // that applies.
        lblDescrizioneEffettiPositivi.setText(context.getString(R.string.caratteristica_effetti_positivi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())));
        lblDescrizioneEffettiNegativi.setText(context.getString(R.string.caratteristica_effetti_negativi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())));
        lblValorePunteggio.setText(String.valueOf(car.punteggio)+"/"+ String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA()));
        lblDescrizioneEffetti.setText(context.getString(R.string.caratteristica_effetti_ripetizione).replace("_XXX_", String.valueOf(Parametri.TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA())));
        // The modifier is formatted with its sign: 3 becomes "+3", -2 stays "-2" and 0 becomes
        // "---".
        int val = car.modificatoreTrimestrale;
        String strVal = "";
        if(val>0){
            strVal+="+";
        }
        strVal+=String.valueOf(val);
        if(val == 0){
            strVal= "---";
        }
        lblValoreModificatore.setText(strVal);
        lblValoreEffettiPositivi.setText(car.effettoCaratteristicaAlta.descrizione);
        lblValoreEffettiNegativi.setText(car.effettoCaratteristicaBassa.descrizione);
        lblValoreTipologia.setText(car.desc_raggruppo);
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(car.url_immagine,context));
        //preparo listener per bottone
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets a dialog container's height to screen height divided by fattore; with 2000 px and 1.3
     * this gives 1538 px.
     */
    public void adattaLinerLayoutContent(LinearLayout linLay,double fattore){
        double altezzaELEMENTI = heightDisplay;
        linLay.getLayoutParams().height = (int)(altezzaELEMENTI/fattore);
        linLay.requestLayout();

    }
    /**
     * Two-step outcome dialog. It first shows the totals with Reset and Continue. The first
     * Continue press rolls, applies the results and closes the event, and the second press
     * dismisses the dialog, which onDismiss turns into a return to PageGame.
     */
    public void ContentDialogEsito_Visualizza(Evento evento,int successo){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_esitoevento);
        dialog.setOnDismissListener(this);
        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreEsito),1.3);
        final TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo);
        final TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        Button bttnContinua = (Button)dialog.findViewById(R.id.bttnContinua);
        Button bttnAzzera = (Button)dialog.findViewById(R.id.bttnAzzera);
        ImageView img = (ImageView)dialog.findViewById(R.id.img);
        TextView lblDescrizioneEffetti = (TextView)dialog.findViewById(R.id.lblDescrizioneEffetti);
        TextView lblEtiSuccesso = (TextView)dialog.findViewById(R.id.lblEtiSuccesso);
        TextView lblDescrizioneSuccesso = (TextView)dialog.findViewById(R.id.lblDescrizioneSuccesso);

        // fase is a field, so it is reset here each time the dialog is built.
        fase = 0;
        // The outcome texts come from the first scene's choices: choice 0 is the success text, 1
        // the historical success, 2 the failure text and 3 the historical failure. The last three
        // are read only when there is more than one choice.
        desc_positivo = evento.listaScene.get(0).listaScelte.get(0).descSuccesso;
        if(evento.listaScene.get(0).listaScelte.size()>1) {
            successoRegistroStorico = evento.listaScene.get(0).listaScelte.get(1).descSuccesso;
            desc_negativo = evento.listaScene.get(0).listaScelte.get(2).descSuccesso;
            fallimentoRegistroStorico = evento.listaScene.get(0).listaScelte.get(3).descSuccesso;
        }
        descRegistroStorico = "";
        //comporrò in fase uno
        lblTitolo.setText(evento.titolo.toUpperCase());
        lblDescrizione.setText(context.getString(R.string.esito_evento_composto_visualizzaesito).replace("_TITOLO_",Generatore.generaTitolo(context)));
        // At this stage every benefit is listed whatever the outcome; this call also sets
        // checkMorteSovrano if a dinastia benefit is present.
        lblDescrizioneEffetti.setText(mostraEffetti(false,false));
        lblEtiSuccesso.setText(context.getString(R.string.eti_successo).toUpperCase() + ": " + String.valueOf(successo) + "%");
        lblDescrizioneSuccesso.setText(context.getString(R.string.esito_evento_composto_spiegazionesuccesso).replace("_TITOLO_",Generatore.generaTitolo(context)));

        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(evento.url_immagine, context));
        //preparo listener per bottone
        bttnAzzera.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                resettaEvento = true;
                dialog.dismiss();
            }
        });
        bttnContinua.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                fase++;
                if(fase == 1) {
                    bttnContinua.setText(context.getString(R.string.pulsante_continua).toUpperCase());
                    //SUCCESSO (fase1)
                    boolean success = false;
                    // The roll is lowered when success is high, which helps the player: on normal,
                    // above 80 it drops by getNumero(2,10); on easy, above 70 by getNumero(4,20);
                    // on hard, above 90 by getNumero(1,5). Example on normal: success 85, roll 90,
                    // modifier -7 gives 83, which succeeds.
                    int tiroDado = Utility.getNumero(0, 100);
                    int modDado = 0;
                    int diffDif = 10;
                    int numDed = 2;
                    int probSalvezzaSovrano = 20;
                    int probSalvezzaSovranoSafe = 70;
                    int difficolta = appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);
                    if (difficolta == 0) {
                        diffDif = 20;
                        numDed = 4;
                        if (successo > 70) {
                            modDado = -1 * Utility.getNumero(numDed, diffDif);
                        }
                    } else if (difficolta == 2) {
                        diffDif = 5;
                        numDed = 1;
                        if (successo > 90) {
                            modDado = -1 * Utility.getNumero(numDed, diffDif);
                        }
                    } else {
                        if (successo > 80) {
                            modDado = -1 * Utility.getNumero(numDed, diffDif);
                        }
                    }
                    if(evento.possibileMorteSovranoDaScelteEvComposto){
                        checkMorteSovrano = true;
                    }
                    int tiroDadoFinale = tiroDado + modDado;
                    //imposto la musica
                    String strNomeMusica ="";
                    // Success when the adjusted roll is at or below the success percentage; this
                    // picks the shown text, the history text and the sound.
                    if (tiroDadoFinale <= successo) {
                        success = true;
                        lblDescrizione.setText(desc_positivo);
                        descRegistroStorico = successoRegistroStorico;
                        Suono sngS = new Suono(tipoSuono.positiva_corta);
                        strNomeMusica = sngS.url_suono;
                    } else {
                        lblDescrizione.setText(desc_negativo);
                        descRegistroStorico = fallimentoRegistroStorico;
                        Suono sngF = new Suono(tipoSuono.negativa_corta);
                        strNomeMusica = sngF.url_suono;
                        //il talento resistenza può salvare il sovrano
                        Talento tlResistenza = new Talento(tipoTalento.talento_resistenza, context);
                        boolean saveSovrano = false;
                        if (tlResistenza.punteggio > 0) {
                            int tiro = Utility.getNumero(0, 40);
                            int valSoglia = (tlResistenza.punteggio * tlResistenza.modificatore);
                            if (tiro <= valSoglia) {
                                saveSovrano = true;
                            }
                        }
                        // A relative's funeral is triggered only on failure, and only if a chosen
                        // adviser flagged that risk.
                        if (evento.possibileMorteParenteScelteEvComposto) {
                            //funerale del parente coinvolto
                            morteParente();
                        }
                        //il sovrano si salva?
                        if (checkMorteSovrano) {
                            DatiPersonaggio dpSovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
                            int tiro = Utility.getNumero(1, 100);
                            //personalità famigliare
                            int puntiPersonalitàFamigliare = 0;
                            int iniz = 16;
                            if (difficolta == 0) {
                                probSalvezzaSovrano = 50;
                            } else if (difficolta == 2) {
                                probSalvezzaSovranoSafe = 30;
                            } else {
                                probSalvezzaSovrano = 30;
                                probSalvezzaSovranoSafe = 40;
                            }
                            if (dpSovrano != null) {

                                puntiPersonalitàFamigliare = dpSovrano.indiceTrattiSovrano;
                                if (puntiPersonalitàFamigliare > iniz && puntiPersonalitàFamigliare < 31) {
                                    if (tiro <= probSalvezzaSovrano) {
                                        saveSovrano = true;
                                    }
                                } else {
                                    if (tiro <= probSalvezzaSovranoSafe) {
                                        saveSovrano = true;
                                    }
                                }
                            }
                            String strNomeSovrano;
                            if (dpSovrano != null) {
                                strNomeSovrano = dpSovrano.nomeCompleto;
                            } else {
                                strNomeSovrano = "...";
                            }
                            // Either way the death text is appended. A saved ruler gets the saved
                            // message; otherwise the text is added to the history and a
                            // battle-death event is stored for the current year and quarter, with
                            // the season name for that quarter.
                            if (saveSovrano) {
                                lblDescrizione.setText(lblDescrizione.getText().toString() + context.getString(R.string.evento_composto_morte_sovrano).replace("_NOME_", strNomeSovrano) + " " + context.getString(R.string.msg_seisalvo));
                            } else {
                                lblDescrizione.setText(lblDescrizione.getText().toString() + context.getString(R.string.evento_composto_morte_sovrano).replace("_NOME_", strNomeSovrano));
                                descRegistroStorico += context.getString(R.string.evento_composto_morte_sovrano).replace("_NOME_", strNomeSovrano);
                                //SOVRANO MUORE
                                DatiEvento dtEvBatt = DatiEvento.getDatiEvento(tipoClasse.mortebattaglia_semplice, context);
                                int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
                                int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
                                DatiEventoPartita datiEventoPartita = new DatiEventoPartita(dtEvBatt.Id, dtEvBatt.id_classe, dtEvBatt.timeline, dtEvBatt.titolo, dtEvBatt.descrizione, anno, trimestre, 0, dtEvBatt.priorita, "", dtEvBatt.url_immagine, Stagione.getNomeStagione(trimestre,context),0,context);
                                db.inserisciDatiEventoPartita(datiEventoPartita);
                            }
                        }
                    }
                    // A successful marriage event carries its data in soggetto, separated by "|":
                    // field 1 equal to "1" doubles the bonuses, field 2 is the partner's id, field
                    // 4 the new spouse's full name and field 6 the faction id. Any exception here,
                    // such as a bad number, ends the rest of the block silently.
                    if (success) {
                        if (evento.titolo.equals(context.getString(R.string.matrimonio_composto_evento_titolo))) {
                            if (evento.soggetto.contains("|")) {
                                try {
                                    String[] arrSoggetto = evento.soggetto.split("\\|");
                                    if (arrSoggetto.length >= 5) {
                                        //creo partner
                                        int idPartner = Integer.parseInt(arrSoggetto[2]);
                                        //inserisco il partner
                                        final String strPS = arrSoggetto[4];
                                        final String strIDF = arrSoggetto[1];
                                        DatiPersonaggio dpPartner = DatiPersonaggio.getDatiPersonaggio(idPartner, context);
                                        if (dpPartner != null) {
                                            // The full name is split at the first space: "Ada del
                                            // Monte" gives nome "Ada" and cognome "del Monte"; a
                                            // single word leaves the surname empty.
                                            String[] arrNomeCognome = strPS.split(" ", 2);
                                            tipoPersonaggio tipoPersona = tipoPersonaggio.nobile;
                                            final Personaggio newPartner = new Personaggio(tipoPersona, dpPartner.eta, dpPartner.sesso, context);
                                            newPartner.nome = arrNomeCognome[0];
                                            newPartner.cognome = arrNomeCognome.length > 1 ? arrNomeCognome[1] : "";
                                            newPartner.nomeCompleto = strPS;
                                            //relazione
                                            Parente prCL = new Parente(dpPartner.Id, tipoParente.partner, context);
                                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
                                            //scrivo
                                            int idPg = (int) db.inserisciDatiPersonaggio(new DatiPersonaggio(newPartner.nome, newPartner.cognome, newPartner.nomeCompleto, "", Parametri.TIPO_PERS_PARTNER(), newPartner.età, prCL.etàMax, newPartner.isMaschio, newPartner.numImg, newPartner.vivo, 0, newPartner.titolo));
                                            db.inserisciDatiParenti(new DatiParente(idPg, 0, 0, prCL.etàMax,0, 0,0,0, 0, 0, 0, 0, 0, anno, 0));
                                            db.aggiornaParente_Partner(dpPartner.Id, idPg);
                                        }
                                        //Gestisco alleanza
                                        if (arrSoggetto.length == 7) {
                                            int idFazionePartner = Integer.parseInt(arrSoggetto[6]);
                                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
                                            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
                                            FazioneMissioneDiplomatica fmd = new FazioneMissioneDiplomatica(Parametri.MISDIP_MATRIMONIO_REALE(), idFazionePartner, context);
                                            int bonusIntesa = fmd.effettoIntesaDiplomatica;
                                            int bonusCL = fmd.effettoInfluenzaCulturaleG2;
                                            // Example: an intesa bonus of 10 becomes 20 and a
                                            // cultural bonus of 4 becomes 8.
                                            if (strIDF.equals("1")) {
                                                //raddoppio i valori
                                                bonusCL *= 2;
                                                bonusIntesa *= 2;
                                            }
                                            //aggiorno la relazione con la fazione
                                            aggiornaFazioneRelazione(idFazionePartner, anno, trimestre, bonusIntesa, fmd);
                                            //aumento l'influenza culturale della fazione
                                            db.aumentaInfluenzaMatrimonioFazione(idFazionePartner, bonusCL);
                                        }
                                    }
                                } catch (Exception ex) {}
                            }
                        }
                    }
                    //Controllo della sua natura
                    if(tipoEv == tipoEvento.militare) {
                        int punteggio = DatiParametri.getValoreParametro(tipoParametro.punti_conquista, context);
                        if(success){
                            punteggio ++;
                        } else {
                            punteggio --;
                        }
                        if(punteggio  < 0){
                            punteggio = 0;
                        }
                        db.aggiornaParametro(tipoParametro.punti_conquista, punteggio);
                    }

                    // The short outcome sound plays once; its completion listener releases the
                    // player.
                    if(usaEffSonori){
                        mp = MediaPlayer.create(context,Utility.getSuonoDaChiaveRisorsaFile(strNomeMusica,context));
                        mp.setVolume(0.4f, 0.4f);
                        mp.setLooping(false);
                        //quando finisce rilascio le risorse allocate
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                mp.release();
                            }
                        });
                        mp.start();
                    }
                    // Hiding Reset and setting eventoGiàChiuso means the next dismiss of this
                    // dialog goes to PageGame.
                    lblEtiSuccesso.setVisibility(View.GONE);
                    lblDescrizioneSuccesso.setVisibility(View.GONE);
                    bttnAzzera.setVisibility(View.GONE);
                    eventoGiàChiuso = true;
                    // After the roll, benefits are listed only on success; on a failure with
                    // benefits the line shows the label with nothing after it.
                    lblDescrizioneEffetti.setText(mostraEffetti(true,success));
                    // Benefits are applied only on success, while costs are always applied, each
                    // value added as stored through modificaCaratteristica.
                    if(success==true) {
                        for (InfluenzaCaratteristiche infCAR : listaBenefici) {
                            modificaCaratteristica(infCAR.tipoCar, infCAR.valore);
                        }
                    }
                    for (InfluenzaCaratteristiche infCAR : listaCosti) {
                        modificaCaratteristica(infCAR.tipoCar, infCAR.valore);
                    }
                    // Historical events are closed with their history text, title and image; other
                    // events are closed by id only.
                    if(evento.eventoStorico) {
                        db.chiudiEventoStorico(evento.id_datieventopartita,descRegistroStorico,evento.titolo,evento.url_immagine);
                    } else {
                        db.chiudiEvento(String.valueOf(evento.id_datieventopartita));
                    }
                } else {
                    // Any press after the first only dismisses the dialog.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    /**
     * Updates the faction's diplomatic state, then records a relation entry with that state and
     * the given intesa for the current year and quarter.
     */
    private void aggiornaFazioneRelazione(int idFazione,int anno,int trimestre,int intesa,FazioneMissioneDiplomatica fmd){
        db.aggiornaStatoDiplomatico(idFazione,fmd.statoDiplomaticoAggiornato);
        db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(0,idFazione,anno,trimestre,fmd.codice,fmd.statoDiplomaticoAggiornato,intesa,fmd.titolo,fmd.registro,0,0,0,context));
    }
    /**
     * Reads the id in field 2 of soggetto and starts that person's funeral. Nothing happens unless
     * soggetto contains "|" and has more than two fields.
     */
    private void morteParente(){
        String soggetto = evSelezionato.soggetto;
        int idPartner;
        if(soggetto.equals("") == false && soggetto.contains("|")){
            final String[] arrSoggetto = soggetto.split("\\|");
            if(arrSoggetto.length>2){
                idPartner = Integer.parseInt(arrSoggetto[2]);
                DatiPersonaggio.getDatiPersonaggio(idPartner, context);
                db.attivaFuneralePersonaggio(idPartner);
            }
        }
    }
    /**
     * Adds valore to the stored value and caps it at the maximum, except for dinastia, which has
     * no cap. Example with a max of 100: 95 + 10 is saved as 100.
     */
    private void modificaCaratteristica(tipoCaratteristica tipoCar,int valore){
        int valoreCar = DatiParametri.getValoreCaratteristica(tipoCar,context);
        valoreCar += valore;
        if(valoreCar > Parametri.MAX_PUNTI_CARATTERISTICA() && tipoCar != tipoCaratteristica.dinastia){
            valoreCar = Parametri.MAX_PUNTI_CARATTERISTICA();
        }
        Parametri.MIN_PUNTI_CARATTERISTICA();
        db.aggiornaParametro(tipoCar,valoreCar);
    }
    /**
     * Builds two lines, benefits then costs, each showing "---" when its list is empty, for
     * example "BENEFITS: ...\nCOSTS: ---". Listing a dinastia benefit also sets checkMorteSovrano.
     */
    private String mostraEffetti(boolean aggiorna,boolean success){
        String strElemento = context.getString(R.string.eti_benefici).toUpperCase() + ": ";
        if(aggiorna == false || (aggiorna == true && success==true)){
            for(InfluenzaCaratteristiche elem:listaBenefici){
                strElemento += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(elem,context);
                if(elem.tipoCar==tipoCaratteristica.dinastia){
                    //con un effetto sulla dinastia va verificata la morte del sovrano
                    checkMorteSovrano = true;
                }
            }
        }
        if(listaBenefici.size()==0){
            strElemento += "---";
        }
        strElemento += "\n" + context.getString(R.string.eti_costi).toUpperCase() + ": ";
        for(InfluenzaCaratteristiche elem:listaCosti){
            strElemento += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(elem,context);
        }
        if(listaCosti.size()==0){
            strElemento += "---";
        }
        return strElemento;
    }
    /**
     * Returns true without adding items, so no options menu content is shown.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) { return true;
    }
    //comparator
    public class caratteristicaComparator_PROF implements Comparator<Caratteristica> {
        @Override public int compare(Caratteristica lhs, Caratteristica rhs) {
            Integer a = lhs.punteggio;
            Integer b = rhs.punteggio;
            return a.compareTo(b);
        }
    }
}
