/*
 * Shows the player's XP, the characteristic scores and a horizontal list of helpers that can be
 * hired, with the helpers generated for the characteristic type passed in the intent's
 * "selezioneAiuto" extra. onCreate stores the screen size in static fields, links the views and
 * sizes the sections from that height, reads the sound settings and may start a one-shot
 * soundtrack, then calls caricaParametri to fill the XP label and both lists. Tapping a
 * characteristic opens a read-only detail dialog. Tapping a helper opens a hire dialog that spends
 * the XP stored under "puntiXP", rolls against the helper's success percentage and, on success,
 * writes an effect and its modifiers to the database. A rewarded-video button adds XP while a
 * stored counter is below its maximum, and the soundtrack is released on pause, stop, destroy and
 * back.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneAiuto;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.Aiuto;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEffettoModifiche;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.SelezioneAiuto;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoEffetto;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Both dialogs opened here register this activity as their dismiss listener, and onDismiss does
 * nothing.
 */
public class PageAiuti extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Set once in onCreate from the display size. adattaLinerLayouts and adattaLinerLayoutContent
     * read heightDisplay, and the characteristics adapter receives widthDisplay, so these must be
     * assigned before any of them runs.
     */
    public static int widthDisplay;
    public static int heightDisplay;
    public static Dialog dialog;
    /**
     * Holds the last value read from the stored video counter. Both reward phases re-read it from
     * DatiParametri before using it.
     */
    public int numVideoReward = 0;
    DataBaseBOT db;
    MediaPlayer mpSoundTrack;
    LinearLayout gridCaratteristiche;
    LinearLayout gridCrediti;
    LinearLayout gridDescrizione;
    LinearLayout gridAiuti;
    Button bttnVideo;
    Button bttnStore;
    TextView lblDescrizione;
    TextView txtXP;
    HorizontalListView lstCaratteristiche;
    HorizontalListView lstAiuti;
    ScrollView scrollViewlblDescrizione;
    boolean usaEffSonori;
    boolean usaMusica;
    /**
     * Replaced by generaAiuti. The helper click listener indexes this list by position, so it must
     * be the same list the adapter shows.
     */
    ArrayList<Aiuto> listaCarte = new ArrayList<>();
    adapterSelezioneCaratteristiche adbSCCaratteristiche;
    adapterSelezioneAiuto adbSCAiuti;
    public Context context;
    /**
     * Read from the intent in onCreate. generaAiuti dereferences its tipoCar, and the hire dialog
     * receives its id_evento_caratteristica, so the extra must be present.
     */
    SelezioneAiuto selezioneAiuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_aiuti);
        context = this;

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        mActionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));

        mActionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.aiuti_specialista_ingaggia) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The size is measured before collegaElementi and adattaLinerLayouts run, because the
        // layout sizing reads heightDisplay.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        //DATI
        selezioneAiuto = (SelezioneAiuto) getIntent().getSerializableExtra("selezioneAiuto");


        //DB
        db = new DataBaseBOT(context);

        //Collega gli elementi
        collegaElementi();

        //Adatta le larghezza dei linearLayout
        adattaLinerLayouts();

        //SHAREDPREFERENCES
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
        // Both flags default to true. Only usaMusica is read further down, to decide whether the
        // soundtrack starts.
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

        //DISATTIVAZIONE PULSANTI
        if (!Utility.isNetworkAvailable(context))
            bttnVideo.setText("not available offline");

        //Musica di sottofondo
        if (usaMusica) {
            // The track plays once, and the completion listener releases the player and clears the
            // field.
            Suono suono = new Suono(tipoSuono.famigliareale_lunga);
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
            // Both channels play at 0.4 of full volume.
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }

        // Runs last because it needs the linked views, the XP label and selezioneAiuto, all
        // prepared by the steps above.
        caricaParametri();
    }

    /**
     * Must run before any other method touches the view fields, since they stay null until these
     * lookups.
     */
    private void collegaElementi() {
        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        txtXP = (TextView) findViewById(R.id.txtXP);
        gridCaratteristiche = (LinearLayout) findViewById(R.id.gridCaratteristiche);
        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
        gridDescrizione = (LinearLayout) findViewById(R.id.gridDescrizione);
        gridAiuti = (LinearLayout) findViewById(R.id.gridAiuti);
        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        bttnStore = (Button) findViewById(R.id.bttnStore);
        lstCaratteristiche = (HorizontalListView) findViewById(R.id.lstCaratteristiche);
        lstAiuti = (HorizontalListView) findViewById(R.id.lstAiuti);
        scrollViewlblDescrizione = (ScrollView) findViewById(R.id.scrollViewlblDescrizione);

        // The text is upper-cased before the replacement, and "_XXX_" has no letters that case
        // changes, so it survives. When the device is offline, onCreate runs its network check
        // after this call, and that check overwrites this label.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
        // generaAiuti may later replace this text when it finds no helpers.
        lblDescrizione.setText(context.getString(R.string.aiuti_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)));
    }

    /**
     * Sets each section's height to a fixed fraction of the screen height, and the cast truncates.
     * For example, a height of 2000 gives 400, 200, 140 and 1360 pixels, and a height of 1999
     * gives 139 for the 0.07 section (139.93 truncated).
     */
    public void adattaLinerLayouts() {
        double allezza = heightDisplay;
        gridCaratteristiche.getLayoutParams().height = (int) (allezza * 0.20);
        gridCrediti.getLayoutParams().height = (int) (allezza * 0.10);
        gridDescrizione.getLayoutParams().height = (int) (allezza * 0.07);
        gridAiuti.getLayoutParams().height = (int) (allezza * 0.68);

        // The layout params are changed in place, and that alone does not start a new layout pass.
        // Each container therefore asks for one.
        gridCaratteristiche.requestLayout();
        gridCrediti.requestLayout();
        gridDescrizione.requestLayout();
        gridAiuti.requestLayout();
    }

    //######################################### EVENTI DA VIDEO XP #########################################
    public void bttnVideo_Click(View v) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * Reads the counter, then shows a rewarded ad through the application object if the counter is
     * below the maximum. The XP is credited only through the earnedReward callback, so a failed
     * show only produces a toast and changes nothing stored. At the limit, a dialog shows the
     * maximum in place of "_XXX_".
     */
    public void assegnaXPVideoReward_fase1(boolean usaEffetti) {
        //controllo se ho esaurito le mie video reward ultra xp
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // A video is offered while the stored count is below the maximum. With a maximum of 5,
        // stored counts 0 to 4 pass, and the fifth view brings the count to 5.
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {
            // The cast needs the application class to be MyApplication; otherwise it throws
            // ClassCastException.
            MyApplication app = (MyApplication) getApplication();
            app.rewardedGoogleAd_Show(PageAiuti.this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    // Called only when the reward is earned, so closing the ad without earning it
                    // leaves the counter and the XP unchanged.
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite);
            messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(PageAiuti.this,
                    context.getString(R.string.strumento_aiuto_videoxp_titolo),
                    messaggio).show();
        }
    }

    /**
     * Re-reads the counter rather than trusting the field, because the ad ran between the two
     * phases. It then stores the count plus one and adds the reward to the stored XP.
     */
    public void assegnaXPVideoReward_fase2() {
        //sommo ai punti xp personali del giocatore
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video, numVideoReward + 1);
        // Called with false, getset_integer is used here as a read of "puntiXP" with default 0;
        // called with true and a value, it writes that value. For example, with 120 stored and a
        // reward of 50, the line below stores 170.
        int punteggioXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0) + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context, "puntiXP", 0, true, punteggioXP);
        // The label shows the value read back from storage, not the local sum.
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));
        //messaggio
        String messaggio = context.getString(R.string.strumento_aiuto_video_successo);
        messaggio = messaggio.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(PageAiuti.this,
                context.getString(R.string.strumento_aiuto_videoxp_titolo),
                messaggio).show();
    }

    //######################################### EVENTI DI BASE DELLA PAGINA #########################################
    public void clickXP(View v) {
        // "_TITOLO_" is replaced with the generated title before the explanation is shown.
        String messaggio = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context, "XP",
                messaggio).show();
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

    @Override
    public void onStop() {
        super.onStop();
        // onPause, onStop and onDestroy all call fermaMusica. Once it has released the player, the
        // field is null, so later calls do nothing.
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
     * Stops the player if it is playing, then releases it and clears the field. The completion
     * listener also releases and nulls the field, so after the track ends there is nothing left
     * here to release. Any exception, such as an IllegalStateException from a player in an invalid
     * state, is swallowed.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying())
                    mpSoundTrack.stop();
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the music and opens PageGame. super.onBackPressed is not called, so the back press
        // itself does not finish this activity.
        fermaMusica();
        startActivity(new Intent(PageAiuti.this, PageGame.class));
    }

    //######################################### EVENTI SULLA LISTA CARATTERISTICHE #########################################
    private void aggiornaCaratteristiche(boolean necessitaRefreshDB, boolean applicaFiltro, ArrayList<tipoCaratteristica> listaFiltro) {
        // Builds one Caratteristica for each of sixteen types, in a fixed order. With
        // applicaFiltro false, every item is kept and listaFiltro is never read, which is why
        // caricaParametri can pass null. With the filter on, only the types contained in
        // listaFiltro are kept. Each condition reduces to !applicaFiltro ||
        // listaFiltro.contains(type).
        ArrayList<Caratteristica> listaCaratteristiche = new ArrayList<>();
        Caratteristica car;
        // Each Caratteristica is constructed, with the refresh flag passed through, even when the
        // filter then drops it.
        car = new Caratteristica(tipoCaratteristica.cibo, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.cibo))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.ferro, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.ferro))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.pietra, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.pietra))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.oro, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.oro))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.popolo, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.popolo))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.nobilta, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.nobilta))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.esercito, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.esercito))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.servi, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.servi))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.scienza, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.scienza))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.cultura, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.cultura))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.commercio, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.commercio))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.infrastrutture, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.infrastrutture))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.vassalli, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.vassalli))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.fazioni, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.fazioni))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.chiesa, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.chiesa))
            listaCaratteristiche.add(car);
        car = new Caratteristica(tipoCaratteristica.barbari, necessitaRefreshDB, context);
        if (!applicaFiltro || applicaFiltro && listaFiltro.contains(tipoCaratteristica.barbari))
            listaCaratteristiche.add(car);

        //Ordino la lista in base al punteggio
        Collections.sort(listaCaratteristiche, new caratteristicaComparator_PROF());

        // The list has been sorted in ascending order of score, so the weakest characteristics
        // come first. For example, scores 40, 10 and 25 become 10, 25, 40, and Collections.sort is
        // stable, so equal scores keep the order above. The adapter also receives the screen
        // width.
        adbSCCaratteristiche = new adapterSelezioneCaratteristiche(PageAiuti.this, 0, listaCaratteristiche, widthDisplay);
        lstCaratteristiche.setAdapter(adbSCCaratteristiche);
        lstCaratteristiche.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
                // The position indexes the same sorted list the adapter displays, so the tapped
                // row and the dialog always match.
                Caratteristica carattSelezioanta = listaCaratteristiche.get(position);
                ContentDialogCaratteristica_Visualizza(carattSelezioanta);
            }
        });
    }

    /**
     * Orders characteristics by punteggio, ascending. Integer.compareTo avoids the overflow a
     * subtraction of two ints could cause.
     */
    public class caratteristicaComparator_PROF implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica caratteristica1, Caratteristica caratteristica2) {
            return Integer.valueOf(caratteristica1.punteggio).compareTo(caratteristica2.punteggio);
        }
    }

    //######################################### EVENTI DIALOGO CARATTERISTICA #########################################
    public void ContentDialogCaratteristica_Visualizza(final Caratteristica caratteristica) {
        // This local dialog shadows the static field of the same name, which stays untouched.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_caratteristica);
        dialog.setTitle(caratteristica.titolo.toUpperCase());
        dialog.setOnDismissListener(this);

        LinearLayout gridCampi = (LinearLayout) dialog.findViewById(R.id.contenitoreCaratteristica);
        // The container's height becomes the screen height divided by 1.3. For example, 1950
        // pixels gives 1500.
        adattaLinerLayoutContent(gridCampi, 1.3);

        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        TextView lblValoreTipologia = (TextView) dialog.findViewById(R.id.lblValoreTipologia);
        TextView lblValorePunteggio = (TextView) dialog.findViewById(R.id.lblValorePunteggio);
        TextView lblValoreModificatore = (TextView) dialog.findViewById(R.id.lblValoreModificatore);
        TextView lblDescrizioneEffettiPositivi = (TextView) dialog.findViewById(R.id.lblDescrizioneEffettiPositivi);
        TextView lblValoreEffettiPositivi = (TextView) dialog.findViewById(R.id.lblValoreEffettiPositivi);
        TextView lblDescrizioneEffettiNegativi = (TextView) dialog.findViewById(R.id.lblDescrizioneEffettiNegativi);
        TextView lblValoreEffettiNegativi = (TextView) dialog.findViewById(R.id.lblValoreEffettiNegativi);

        lblTitolo.setText(caratteristica.titolo.toUpperCase());
        lblDescrizione.setText(caratteristica.descrizioneEstesa);
        // Both explanations show the alert thresholds from Parametri in place of "_XXX_".
        lblDescrizioneEffettiPositivi.setText(context.getString(R.string.caratteristica_effetti_positivi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())));
        lblDescrizioneEffettiNegativi.setText(context.getString(R.string.caratteristica_effetti_negativi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())));
        // Shown as score over maximum, for example "35/100".
        lblValorePunteggio.setText(String.valueOf(caratteristica.punteggio) + "/" + String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA()));
        // A positive value gets an explicit "+", and a negative one already carries "-" from
        // String.valueOf. For example, 3 shows "+3", -2 shows "-2", and 0 is replaced by "---"
        // below.
        String stringaModificatore = caratteristica.modificatoreTrimestrale > 0 ? "+" : "";
        stringaModificatore += String.valueOf(caratteristica.modificatoreTrimestrale);
        lblValoreModificatore.setText(caratteristica.modificatoreTrimestrale == 0 ? "---" : stringaModificatore);
        // Reads the description of the high-score and low-score effects, so both effect objects
        // must be non-null.
        lblValoreEffettiPositivi.setText(caratteristica.effettoCaratteristicaAlta.descrizione);
        lblValoreEffettiNegativi.setText(caratteristica.effettoCaratteristicaBassa.descrizione);
        lblValoreTipologia.setText(caratteristica.desc_raggruppo);
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(caratteristica.url_immagine, context));


        // Exit only dismisses. Nothing is saved from this dialog.
        bttnEsci.setOnClickListener(new AdapterView.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }
        );

        dialog.show();
    }

    /**
     * Sets a container's height to heightDisplay divided by numDivisioni, truncated to an int. A
     * divisor above 1 gives less than the full screen height.
     */
    public void adattaLinerLayoutContent(LinearLayout gridCampi, double numDivisioni) {
        double allezza = heightDisplay;
        gridCampi.getLayoutParams().height = (int) (allezza / numDivisioni);
        gridCampi.requestLayout();
    }

    //######################################### EVENTI DI CARICAMENTO DELLA PAGINA #########################################

    private void caricaParametri() {
        // Shows the stored XP, with 0 when none is stored.
        int punteggioXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(punteggioXP));
        // Refreshes every characteristic from the database, with no filter, before the helpers are
        // generated.
        aggiornaCaratteristiche(true, false, null);
        generaAiuti();
    }

    //######################################### EVENTI DI DEL CARICAMENTO LISTA AIUTI #########################################
    private void generaAiuti() {
        // Generates the helper list for the selected characteristic type and replaces the field,
        // so the click listener below sees the new list.
        listaCarte = Aiuto.generaAiutiGioco(selezioneAiuto.tipoCar, context);

        adbSCAiuti = new adapterSelezioneAiuto(PageAiuti.this, 0, listaCarte);
        lstAiuti.setAdapter(adbSCAiuti);
        lstAiuti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View viewClicked, int position, long id) {
                Aiuto aiuto = listaCarte.get(position);
                // Passes the event id from the intent so that a successful hire can close the
                // event that led here.
                ContentDialoAiuto_Visualizza(aiuto, selezioneAiuto.id_evento_caratteristica);
            }
        });

        // With no helpers generated, the intro text is replaced with the "all fine" message.
        if (listaCarte.size() == 0)
            lblDescrizione.setText(context.getString(R.string.aiuti_descrizione_tuttook).replace("_TITOLO_", Generatore.generaTitolo(context)));
    }

    //######################################### EVENTI DEL POTENZIAMENTO #########################################
    public void bttnStore_Click(View v) {
        vaiAlloStore();
    }

    public void vaiAlloStore() {
        // Opens the upgrade store. This activity is not finished, so it stays underneath.
        startActivity(new Intent(context, PagePotenziamenti.class));
    }

    //######################################### EVENTI DEL DIALOGO AIUTI #########################################
    public void ContentDialoAiuto_Visualizza(final Aiuto aiuto, int id_evento_partita) {

        // A one-element array lets the anonymous listener change the phase counter. The first
        // press tries the hire, and any later press closes the dialog and opens PageGame. The
        // counter is reset when XP is short, so after the not-enough-XP alert the next press
        // tries the hire again.
        final int[] fase = {0};
        // Declared final so the button listeners can dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_aiuto);
        dialog.setTitle(aiuto.titolo.toUpperCase());
        dialog.setOnDismissListener(this);

        LinearLayout gridCampi = (LinearLayout) dialog.findViewById(R.id.contenitoreAiuto);
        adattaLinerLayoutContent(gridCampi, 1.3);

        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        Button bttnAssumi = (Button) dialog.findViewById(R.id.bttnAssumi);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        TextView lblCostoValoreXP = (TextView) dialog.findViewById(R.id.lblCostoValoreXP);
        TextView lblValoreXPAttuali = (TextView) dialog.findViewById(R.id.lblValoreXPAttuali);
        TextView lblEtiCostoXP = (TextView) dialog.findViewById(R.id.lblEtiCostoXP);
        TextView lblEtiXPAttuali = (TextView) dialog.findViewById(R.id.lblEtiXPAttuali);
        // XP is read once, when the dialog opens. Both the affordability check and the deduction
        // use this snapshot, not a fresh read.
        final int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

        //Imposto i dati nel dialogo
        lblTitolo.setText(aiuto.titolo.toUpperCase());
        lblValoreXPAttuali.setText(String.valueOf(xpAttuali) + " XP");
        lblCostoValoreXP.setText(String.valueOf(aiuto.costo).toUpperCase());
        // Any success percentage other than exactly 100 shows the risk text. Only 100 shows the
        // no-risk text.
        if (aiuto.percSuccesso != 100)
            lblDescrizione.setText(context.getString(R.string.aiuti_specialista_descrizione_rischio));
        else
            lblDescrizione.setText(context.getString(R.string.aiuti_specialista_descrizione_nessun_rischio));
        // The hire button also shows the helper's probabilita text in parentheses.
        bttnAssumi.setText(context.getString(R.string.aiuti_specialista_ingaggia).toUpperCase() + " (" + aiuto.probabilita + ")");
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(aiuto.url_immagine, context));

        //Pulsanti
        bttnEsci.setOnClickListener(new AdapterView.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }
        );

        View.OnClickListener listener = new AdapterView.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the test, so the first press sees 1 and any later press falls
                // to the final else.
                fase[0]++;

                if (fase[0] == 1) {
                    // Equality is enough to hire. For example, with 100 XP and a price of 100, the
                    // hire goes ahead and 0 XP is stored.
                    if (aiuto.prezzo <= xpAttuali) {
                        //Scalo gli XP e tento l'utilizzo dell'aiuto
                        int possibiliXP = xpAttuali - aiuto.prezzo;
                        // The reduced XP is written before the roll, so the price is spent whether
                        // the roll succeeds or fails. The page's txtXP label is not refreshed
                        // here.
                        int punteggioXP = appSettings.getset_integer(context, "puntiXP", 0, true, possibiliXP);
                        int esitoAssunzione = Utility.getNumero(0, 100);
                        // The hire succeeds when the roll is at or below percSuccesso. With 70, a
                        // roll of 70 succeeds and 71 fails.
                        boolean applicaAiuto = esitoAssunzione <= aiuto.percSuccesso;

                        if (applicaAiuto) {
                            lblDescrizione.setText(context.getString(R.string.aiuti_specialista_esito_successo).replace("_TITOLO_", Generatore.generaTitolo(context)));

                            //Inserisco gli effetti della carta nel database degli effetti
                            //1#Creo l'effetto
                            DatiEffetto effetto = new DatiEffetto(aiuto.effetto.id_soggetto, tipoEffetto.aturni,
                                    aiuto.effetto.titolo, aiuto.effetto.descrizione,
                                    aiuto.effetto.numTrimestri, aiuto.effetto.url_immagine, aiuto.effetti);
                            // The row id returned by the insert is cast to int and links the
                            // modifier rows below to this effect. The effect uses type aturni and
                            // lasts numTrimestri quarters.
                            int id_effetto = (int) db.inserisciDatiEffetto(effetto, context);

                            //2#Creo le influenze sulle caratteristiche
                            for (InfluenzaCaratteristiche listaInfluenzaCaratteristica : aiuto.effetto.listaInfluenzaCaratteristiche) {
                                // One modifier row is written for each influence, with the
                                // characteristic type stored as a string. After the loop, a
                                // non-zero event id closes that event; 0 means the dialog did not
                                // start from an event.
                                DatiEffettoModifiche datiEffModifica = new DatiEffettoModifiche(id_effetto, String.valueOf(listaInfluenzaCaratteristica.tipoCar), listaInfluenzaCaratteristica.modificatore);
                                db.inserisciDatiEffettoModifica(datiEffModifica, context);
                            }

                            //Chiudo l'evento (se ci è stato un evento di partenza)
                            if (id_evento_partita != 0)
                                db.chiudiEvento(String.valueOf(id_evento_partita));

                        } else {
                            lblDescrizione.setText(context.getString(R.string.aiuti_specialista_esito_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context)));
                        }

                        // After either outcome, the cost and XP labels and the exit button are
                        // hidden, and the hire button becomes "continue". Its next press takes the
                        // closing branch.
                        bttnAssumi.setText(context.getString(R.string.pulsante_continua));
                        lblEtiCostoXP.setVisibility(View.GONE);
                        lblCostoValoreXP.setVisibility(View.GONE);
                        lblEtiXPAttuali.setVisibility(View.GONE);
                        lblValoreXPAttuali.setVisibility(View.GONE);
                        bttnEsci.setVisibility(View.GONE);
                    } else {
                        // Resets the phase, so that after this alert the next press on the hire
                        // button retries with the same XP snapshot.
                        fase[0] = 0;
                        String msg = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context));
                        msg += " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                        // The alert cannot be cancelled by touching outside it. The positive
                        // button opens the store; the negative one closes only the alert and
                        // leaves the hire dialog open.
                        builder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        vaiAlloStore();
                                    }
                                }).setNegativeButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).show();
                    }
                } else {
                    // This is the continue press: it closes the dialog and opens PageGame.
                    dialog.dismiss();
                    Intent page_prec = new Intent(context, PageGame.class);
                    startActivity(page_prec);
                }
            }
        };
        bttnAssumi.setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Returns true without adding any item, so the options menu is shown but has no entries.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Registered by both dialogs as their dismiss listener. Dismissing either one triggers no
     * extra action.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
