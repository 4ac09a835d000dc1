/*
 * Shows the management screen for the current act: a map image and a status subtitle at the top,
 * and a horizontal strip of region cards below. onCreate reads the act number, builds an Atto from
 * it, records the screen size in static fields, binds the views, sizes the panels from that size,
 * may start a one-shot music track, and finally fills the image, the subtitle and the card strip.
 * Tapping a card opens PageGestioneDettaglio with a region panel request. The music player is
 * shared with fermaMusica, which pause, stop, destroy and back press all call.
 */
package com.talbeto.medievaldynasty;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Regione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;

public class PageGestione extends CulturaAppCompatActivity implements android.content.DialogInterface.OnDismissListener {
    /**
     * Static, written in onCreate from the default display size and read by adattaLinerLayouts.
     * Each new instance overwrites them.
     */
    public static int widthDisplay;
    public static int heightDisplay;
    public Context context;
    public static Dialog dialog;
    LinearLayout gridGestione;
    LinearLayout gridImmagineGestione;
    LinearLayout gridCarteGestione;
    ImageView imgGestione;
    TextView lblSottotitolo;
    HorizontalListView lstCarteGestione;
    boolean usaMusica;
    boolean usaEffSonori;
    MediaPlayer mpSoundTrack;
    adapterSelezioneElementoGestionale adbSCElementoGestionale;
    /**
     * Shared by the adapter and the click listener, which indexes it by the clicked position.
     * caricaParametri replaces it before the adapter is created.
     */
    ArrayList<ElementoGestionale> listaCarte = new ArrayList<ElementoGestionale>();
    int numAtto = 0;
    Atto atto;
    DataBaseBOT db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione);
        this.context = this ;
        // The act number read here decides the title, the map, the subtitle figures and which
        // regions are listed.
        numAtto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        atto = new Atto(numAtto, context);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        String nomeNegozio = atto.titolo ;
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + nomeNegozio + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Must be set before adattaLinerLayouts, which sizes the panels from these values.
        widthDisplay = size.x;
        heightDisplay = size.y;
        db = new DataBaseBOT(context) ;
        // collegaElementi has to run first, because both the layout sizing and caricaParametri use
        // the views it looks up.
        collegaElementi();
        adattaLinerLayouts();
        // Both sound settings are read with true as the default, so music plays unless the setting
        // was stored as false.
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false) ;
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false) ;
        if (  usaMusica) {
            // Plays the short epic track once, at 40% volume on both channels, each time the page
            // is created.
            Suono suono = new Suono(tipoSuono.epica_corta) ;
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono ,context));
            mpSoundTrack.setVolume(0.4f,0.4f);
            mpSoundTrack.setLooping(false);
            // When the track ends by itself, the player releases itself and clears the field, so a
            // later fermaMusica finds null and does nothing.
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                @Override
                public void onCompletion(MediaPlayer mp){
                    mp.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }
        caricaParametri();


    }
    /**
     * Builds a two-line subtitle: season, year, act progress and target cities, then the years and
     * turns left. For example, progress 7 prints as 07 % through %02d, and 3 of 5 target cities
     * prints as 3/5.
     */
    private void caricaParametri() {
        //caricaImmagine
        imgGestione.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(atto.url_mappa_conquista, context));
        //  SottoTitolo
        boolean espandiFazioni = false ;
        atto.generaDescrizioneAtto(espandiFazioni) ;
        int anno = DatiParametri.getValoreParametro( tipoParametro.anno, context) ;
        int trimestre = DatiParametri.getValoreParametro( tipoParametro.trimestre, context) ;
        // The season label comes from a resource key built from the quarter number, so quarter 2
        // looks up eti_stagione_2.
        String stringaAnna = Utility.getValoreDaChiaveRisorsaFile("eti_stagione_" + String.valueOf(trimestre), context) + " " + anno + " " +  context.getString(R.string.eti_anno_dc);
        String sottotitolo = stringaAnna + " - " + context.getString(R.string.mng_regione_progresso_eti) +  ": " + String.format("%02d",atto.calcolaProgressoAtto()) + " %, " + context.getString(R.string.mng_evs_atto_obiettivo_principale) + ": " + String.valueOf(atto.numCittaObiettivoConquistate) + "/" + String.valueOf(atto.numCittaObiettivo) ;
        sottotitolo = sottotitolo + "\n" + context.getString(R.string.mng_atto_tempo_rimanente) + ": " + String.valueOf(atto.calcolaAnniRestanti()) + " " + context.getString(R.string.eti_anni) + " (" + context.getString(R.string.mng_coda_turni_restanti) + ": " + String.valueOf(atto.calcolaTurniRestanti())  + ")";
        lblSottotitolo.setText(sottotitolo);
        //Imposto regioni
        listaCarte = generaRegioni(atto.num_atto) ;
        generaCarteRegioni();
    }
    /**
     * Wraps each DatiRegione of the given act in a Regione, keeping the order getListaRegioni
     * returns. An act with no regions gives an empty list and an empty card strip.
     */
    private ArrayList<ElementoGestionale> generaRegioni(int num_atto) {
        ArrayList<ElementoGestionale> listaRegioni = new ArrayList<>() ;
        ElementoGestionale elementoGestionale = null ;
        for (DatiRegione reg : DatiRegione.getListaRegioni(num_atto, context)) {
            elementoGestionale = new Regione(reg, num_atto, context) ;
            listaRegioni.add(elementoGestionale);
        }
        return listaRegioni ;
    }
    private void collegaElementi() {
        gridGestione = (LinearLayout) findViewById(R.id.gridGestione);
        gridImmagineGestione = (LinearLayout) findViewById(R.id.gridImmagineGestione);
        gridCarteGestione = (LinearLayout) findViewById(R.id.gridCarteGestione);
        imgGestione = (ImageView) findViewById(R.id.imgGestione);
        lblSottotitolo = (TextView) findViewById(R.id.lblSottotitolo);
        lstCarteGestione = (HorizontalListView) findViewById(R.id.lstCarteGestione);
    }
    /**
     * Splits the screen height 30/70 between the top panel and the card panel. The map is then
     * sized from 90% of the height with a 2.08 width factor, capped at 90% of the width. On a
     * display 2000 px tall and 1080 px wide, the panels get 600 and 1400 and the base is 1800.
     * That gives a map height of 432 and a width of 936, which is under the 972 cap and stays.
     */
    public void adattaLinerLayouts() {
        getResources().getDimension(R.dimen.dp70);

        int heightGridActivity = heightDisplay;
        ViewGroup.LayoutParams params;
        params = gridGestione.getLayoutParams();
        params.height = (int) (heightGridActivity * 0.30);
        params = gridCarteGestione.getLayoutParams();
        params.height = (int) (heightGridActivity * 0.70);

         // The layout params were changed in place, so a new layout pass has to be requested for
         // the heights to apply.
         gridGestione.requestLayout();
        gridCarteGestione.requestLayout();
        //PER ADATTARE IMMAGINE MAPPA
        double pianeta = heightGridActivity * 0.90;
        int altezza = (int) (pianeta * 0.24);
        int larghezza = (int) (pianeta * 0.25 * 2.08);
        if (larghezza > widthDisplay * 0.90) larghezza = (int) (widthDisplay * 0.90);
        imgGestione.getLayoutParams().width = larghezza;
        imgGestione.getLayoutParams().height = altezza;
            }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page_gestione, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the message item is handled here. Every other item, including home, goes to the
        // superclass.
        if (id == R.id.voceMessaggio) {
            visualizzaIstruzioniAtto();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onStart(){
        super.onStart();}
    @Override
    public void onStop(){
        super.onStop();
        fermaMusica();
    }
    @Override
    protected void onPause(){
        super.onPause();
        fermaMusica();
    }
    @Override
    public void onResume(){
        super.onResume();
    }
    @Override
    public void onDismiss(DialogInterface dialog){
    }
    public void onDestroy(){
        super.onDestroy();
        fermaMusica();
    }
    /**
     * Stops the player only if it is still playing, then releases it and clears the field. After
     * the first of the repeated calls from pause, stop and destroy, the rest find null and do
     * nothing. Any exception thrown by the player is swallowed.
     */
    public void fermaMusica(){
        try{
            if(mpSoundTrack != null){
                if(mpSoundTrack.isPlaying()){
                    mpSoundTrack.stop();
                }    mpSoundTrack.release();     mpSoundTrack = null;}} catch(Exception e){}
    }
    /**
     * Back stops the music and starts PageGame as a new activity instead of calling the
     * superclass, so this page is not finished here.
     */
    public void onBackPressed() {
        fermaMusica();
        Intent intent = new Intent(this, PageGame.class);
        startActivity(intent);

    }
    /**
     * Shows the act description, with factions not expanded, under the act title in a one-button
     * dialog.
     */
    private void visualizzaIstruzioniAtto() {
        String istruzioniAtto = atto.generaDescrizioneAtto( false ) ;
        String titolo = atto.titolo ;
        OkDialog okDialog = OkDialog.getMessaggioPulsanteOK(context, titolo, istruzioniAtto);
        okDialog.show();
    }
    private void generaCarteRegioni() {
        adbSCElementoGestionale = new adapterSelezioneElementoGestionale( this, 0, listaCarte) ;
        lstCarteGestione.setAdapter(adbSCElementoGestionale);
        lstCarteGestione.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posizione, long l) {
                // The clicked position indexes listaCarte directly, which lines up because the
                // adapter was built from that same list.
                ElementoGestionale elementoGestionale = listaCarte.get(posizione) ;
                ParametriPannelloGestione ppg = new ParametriPannelloGestione() ;
                ppg.tipoPannello = tipoPannelloGestione.regione;
                ppg.id_elemento = elementoGestionale.ID ;
                Intent intent = new Intent(context, PageGestioneDettaglio.class);
                // putExtra needs ParametriPannelloGestione to be Serializable or Parcelable. The
                // detail page gets the region panel type and the region's ID under the key ppg.
                intent.putExtra("ppg", ppg);
                startActivity(intent);

            }
        });
    }

}
