/*
 * Shows the research screen. It turns the stored scientific progress value into research points
 * the player can spend, lists each research through an adapter, and lets the player spend points
 * one at a time in a detail dialog or reset all research for an XP cost. onCreate links the views,
 * optionally starts a soundtrack that plays once, then calls aggiornaPunti. That method rebuilds
 * lista, computes available and used points, fills the labels and calls caricaRicerca to bind the
 * list. Assigning a point writes the new score to DataBaseBOT and adds a flag to the static
 * listaRicaricaRicerca. When the detail dialog is dismissed, onDismiss sees the flag, clears it
 * and recomputes everything.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneRicerca;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.Ricerca;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoRicerca;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;

import java.util.ArrayList;
import java.util.Locale;

public class PageRicerca extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {

    /**
     * Set to this activity in onCreate and used for every resource lookup, dialog builder and
     * intent in the class.
     */
    public Context context;

    /**
     * Display size in pixels, captured once in onCreate from the default display; heightDisplay
     * sizes the detail dialog in adattaLinerLayoutContent.
     */
    public int widthDisplay;
    public int heightDisplay;

    public static Dialog dialog;

    /**
     * The list view and its adapter are rebuilt together by each caricaRicerca call.
     */
    ListView lstRicerca;
    adapterSelezioneRicerca adbSCRicerca;

    /**
     * Replaced with a fresh list on every aggiornaPunti call; the item click listener reads it at
     * click time, so positions always match the adapter built from the same list.
     */
    ArrayList<Ricerca> lista = new ArrayList<>();

    /**
     * progressoAttuale is the remainder of the total progress modulo 100, and puntiDisponibili
     * holds earned points minus the points already spent.
     */
    int progressoAttuale;
    int progressoScientificoTotale;
    int puntiDisponibili;

    TextView lblSpiegazione;

    TextView lblAvanzamentoTurno;
    TextView lblProssimiPunti;

    ProgressBar progressBarAvanzamentoPunti;

    TextView lblpuntiDisponibili;
    TextView lblpuntiUsati;


    /**
     * Null when music is off, after the track finishes, or after fermaMusica has released it.
     */
    MediaPlayer mpSoundTrack;
    boolean usaMusica;
    /**
     * Used as a flag, not as data: a non-empty list means a point was assigned since the last
     * reload. It is static so the dialog callbacks and onDismiss share it, and it is recreated
     * empty in each onCreate.
     */
    public static ArrayList<Boolean> listaRicaricaRicerca;
    DataBaseBOT db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_ricerca);

        context = this;

        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // The action bar is styled with two colour resources before the title is set;
        // getSupportActionBar is assumed non-null here.
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.VerdeChiaro));
        actionBar.setBackgroundDrawable(colorDrawable);
        ColorDrawable stackedColorDrawable = new ColorDrawable(getResources().getColor(R.color.VerdeScuro));
        actionBar.setStackedBackgroundDrawable(stackedColorDrawable);

        ActionBar ab = getSupportActionBar();
        ab.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.mng_ricerca_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // getSize fills the Point with the usable display area in pixels, which becomes
        // widthDisplay and heightDisplay.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        // Must be created before any dialog can be opened, because both the assign callback and
        // onDismiss touch it.
        listaRicaricaRicerca = new ArrayList<>();
        db = new DataBaseBOT(context);

        // Views must be bound before aggiornaPunti runs, since it writes straight into these
        // labels.
        collegaElementi();

        //Musica di sottofondo sulla base dell'impostazione
        this.usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
        if (this.usaMusica) {
            // The track is not looping, so it plays once. The completion listener releases the
            // player and clears the field, so a later fermaMusica call finds null and does
            // nothing.
            Suono suono = new Suono(tipoSuono.epica_lunga);
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mPlayer) {
                    mPlayer.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }

        //Calcolo dati
        aggiornaPunti();
    }

    /**
     * Binds every label, the list and the progress bar from activity_page_ricerca; each is then
     * used without null checks.
     */
    private void collegaElementi(){

        lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
        lstRicerca = (ListView) findViewById(R.id.lstRicerca);
        lblpuntiDisponibili = (TextView) findViewById(R.id.lblpuntiDisponibili);
        lblpuntiUsati = (TextView) findViewById(R.id.lblpuntiUsati);
        lblProssimiPunti = (TextView) findViewById(R.id.lblProssimiPunti);
        progressBarAvanzamentoPunti = (ProgressBar) findViewById(R.id.progressBarAvanzamentoPunti);
        lblAvanzamentoTurno = (TextView) findViewById(R.id.lblAvanzamentoTurno);

    }

    /**
     * Builds one Ricerca per tipoRicerca in the order Ricerca.getRicerche returns them; an empty
     * source gives an empty list, which makes used points zero.
     */
    private ArrayList<Ricerca> generaRicerca(){

        ArrayList<Ricerca> lista = new ArrayList<>();

        //Recupero la lista delle ricerche
        ArrayList<tipoRicerca> listaRicerche = Ricerca.getRicerche();

        for (tipoRicerca ricerca:listaRicerche
        ) {
            //Creo la singola ricerca
            Ricerca nuovaRicerca = new Ricerca(ricerca, context);
            lista.add(nuovaRicerca);
        }

        return lista;
    }

    /**
     * Worked example: a total of 735 gives 7 earned points; with scores summing to 5,
     * puntiDisponibili is 2. The remainder 35 shows as "35 %" on the label and as 35 of 100 on the
     * bar, and the next-turn figure is (100-35)/4 = 16 after integer division.
     */
    private void aggiornaPunti(){
        //Verifico quanti punti ricerca ho guadagnato:
        //ogni 100 punti di progresso scientifico ottengo un punto libero da spendere
        //nell'albero delle ricerche

        //Genero le ricerche
        lista = generaRicerca();
        progressoScientificoTotale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico, context);
        // Integer division drops the remainder, so 199 progress gives 1 point and anything below
        // 100 gives 0.
        puntiDisponibili = progressoScientificoTotale/100;

        //Calcolo i punti usati
        int puntiUsati = 0;
        for (Ricerca tal:lista) {
            puntiUsati = puntiUsati + tal.punteggio;
        }

        //Calcolo i punti disponibili
        puntiDisponibili = puntiDisponibili - puntiUsati;

        //Assegno il numero di punti disponibili a tutte le ricerche
        for (Ricerca ric:lista ) {
            // Every entry receives the same shared total, because the detail dialog decides
            // whether the assign button is enabled from the entry's own copy.
            ric.punti_disponibili = puntiDisponibili;
        }

        //Visualizzo i dati
        lblpuntiDisponibili.setText(String.valueOf(puntiDisponibili));
        lblpuntiUsati.setText(String.valueOf(puntiUsati));

        //Calcolo avanzamento turno e progress bar
        progressoAttuale = progressoScientificoTotale%100;
        progressBarAvanzamentoPunti.setProgress(progressoAttuale);
        progressBarAvanzamentoPunti.setMax(100);

        //Calcolo quanti punti allla fine del turno avrò
        int PuntiProssimoTurno = (100-progressoAttuale)/4;

        //Visualizzo il progresso attuale
        String progressoCorretto = String.format(Locale.US,"%02d", progressoAttuale);
        lblAvanzamentoTurno.setText(progressoCorretto + " %");

        //Visualizzo quanto ottengo il prossimo turno
        lblProssimiPunti.setText(context.getString(R.string.mng_ricerca_progresso).replace("_NUM_", String.valueOf(PuntiProssimoTurno)));

        //Carico le ricerche
        this.caricaRicerca();

    }

    /**
     * Creates a new adapter over the current lista and reattaches the click listener on every
     * call, so a reload after assigning or resetting shows the rebuilt objects.
     */
    private void caricaRicerca(){

        //Carico la spiegazione delle ricerche
        lblSpiegazione.setText(context.getString(R.string.mng_ricerca_descrizione).replace("_NUM1_",
                String.valueOf(Parametri.RICERCA_PUNTI_PROGRESSO_PER_TURNO())));

        //Carico le ricerche
        adbSCRicerca = new adapterSelezioneRicerca(PageRicerca.this, 0, lista);
        lstRicerca.setAdapter(adbSCRicerca);

        lstRicerca.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View vista, int position, long id) {

                // The position indexes lista directly, which holds only because the adapter was
                // built from this same list.
                Ricerca ricercaSelezionata = lista.get(position);

                /* Mostro una dialog contenente i dettagli della ricerca
                 * Possibilità di assegnare un punto e imparare la ricerca  */
                ContentDialogRicerca_Visualizza(ricercaSelezionata);


            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items to the menu.
        return true;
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
        // onPause, onStop and onDestroy all call fermaMusica; only the first call releases the
        // player because it nulls the field afterwards.
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        fermaMusica();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        //Quando viene chiuso il dialog, verifico se l'utente ha assegnato dei punti
        //Se si, ricarico la pagina al fine di aggiornare le informazioni sui punti
        if (listaRicaricaRicerca.size() >0){
            //Riazzero la lista e ricarico i dati
            listaRicaricaRicerca.clear();
            // Recomputing rebuilds lista, which also brings every other entry's punti_disponibili
            // up to date; until then only the selected entry was adjusted.
            aggiornaPunti();
        }
    }

    public void fermaMusica(){
        try {

            // The player is released and nulled, so repeated calls from onPause, onStop, onDestroy
            // and onBackPressed do nothing after the first. The completion listener clears the
            // field when it releases the player.
            if (mpSoundTrack != null){
                if (mpSoundTrack.isPlaying()){
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        }catch (Exception error){

        }

    }

    @Override
    public void onBackPressed() {
        // Starts PageGame in place of calling super, so the default back handling does not run;
        // music is stopped first.
        fermaMusica();
        Intent intent = new Intent(this, PageGame.class);
        startActivity(intent);
    }

    /**
     * Opens PagePotenziamenti on top of this activity without finishing it.
     */
    public void vaiAlloStore(){
        //Switch verso la pgina dei potenziamenti
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }

    /**
     * A dialog that cannot be cancelled by touching outside it; the positive button goes to the
     * store through vaiAlloStore and the negative one just cancels.
     */
    public void puntiXPNonDisponibili(){

        String messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context));
        messaggio = messaggio + " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        String Titolo = context.getString(R.string.BottomBar_VoceEsperienza);
        builder1.setTitle(Titolo);
        builder1.setMessage(messaggio);
        builder1.setCancelable(false)
                .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        vaiAlloStore();

                    }
                })
                .setNegativeButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }


    /**
     * Handles the reset button. The XP balance is read once, when the confirmation opens, and the
     * callback compares and subtracts using that captured value.
     */
    public void bttnReset_Click(View view){

        //Controllo se l'utente ha abbastanza punti esperienza per eseguire il reset delle ricerche
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

        //Testo di conferma
        String messaggio = context.getString(R.string.mng_ricerca_reset_spiegazione).replace("_NUM_", String.valueOf(Parametri.PUNTI_XP_RESET_RICERCA()));

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        String Titolo = context.getString(R.string.mng_loc_ricerca_progresso_scientifico);
        builder1.setTitle(Titolo);
        builder1.setMessage(messaggio);
        builder1.setCancelable(false)
                .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        //Verifico che l'utente abbia abbastanza punti esperienza per eseguire il reset
                        if(puntiXP >= Parametri.PUNTI_XP_RESET_RICERCA()){

                            //Effettuo il RESET delle ricerche sbloccate dall'utente
                            //Per prima cosa agigorno i parametri PUNTI XP
                            int nuoviPuntiXP = (int) (puntiXP - Parametri.PUNTI_XP_RESET_RICERCA());

                            //Aggiorno l'XP
                            appSettings.getset_integer(context, "puntiXP", 0, true, nuoviPuntiXP);

                            //Quindi aggiorno i puntieggi all'interno del database
                            for (Ricerca ric: lista) {
                                db.aggiornaParametro(String.valueOf(ric.tipo), 0);
                            }

                            //Ricarico le ricerche
                            //Calcolo dati
                            aggiornaPunti();

                            //Visualizzo la conferma del reset
                            String messaggio = context.getString(R.string.mng_ricerca_pulsante_reset_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
                            Toast.makeText(context, messaggio, Toast.LENGTH_LONG).show();

                        }else{
                            // Too little XP leaves the stored scores untouched and offers the
                            // store instead.
                            puntiXPNonDisponibili();
                        }

                    }
                })
                .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * The local dialog shadows the static field of the same name. The container is sized to the
     * display height divided by 1.3 before the content is filled.
     */
    public void ContentDialogRicerca_Visualizza(Ricerca ricercaSelezionata) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_talento);
        dialog.setOnDismissListener(this);

        LinearLayout contenitore =(LinearLayout) dialog.findViewById(R.id.contenitoreTalento);
        adattaLinerLayoutContent(contenitore, 1.3);
        final TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        final TextView lblPuntiSpesi = (TextView) dialog.findViewById(R.id.lblPuntiSpesi);
        final Button bttnAssegna = (Button) dialog.findViewById(R.id.bttnAssegna);
        final Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        final ImageView img = (ImageView) dialog.findViewById(R.id.img);
        final TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        final TextView lblDescrizioneEffetti = (TextView) dialog.findViewById(R.id.lblDescrizioneEffetti);
        final TextView lblDescrizionePuntiDisponibili = (TextView) dialog.findViewById(R.id.lblDescrizionePuntiDisponibili);

        //Carico in griglia i dati
        lblTitolo.setText(ricercaSelezionata.titolo.toUpperCase());
        lblDescrizione.setText(ricercaSelezionata.descrizione);
        lblDescrizioneEffetti.setText(ricercaSelezionata.descrizioneEffetti);
        // Shows the entry's own copy of the available points, which aggiornaPunti set for all
        // entries at the last reload.
        lblDescrizionePuntiDisponibili.setText(String.valueOf(ricercaSelezionata.punti_disponibili) + " " + context.getString(R.string.talenti_dinastia_punti_disponibili).toUpperCase());
        lblPuntiSpesi.setText(ricercaSelezionata.punteggio + "/" + ricercaSelezionata.max_punti);

        //Gestione blocco bottone assegna
        //Blocco il pulsante nel caso in cui:
        //1) Non ho abbastanza punti disponibili per assegnare punti ricerca
        //2) Ho raggiunto il punteggio massimo di una determinata ricerca
        if(ricercaSelezionata.punti_disponibili <= 0 || ricercaSelezionata.punteggio >= ricercaSelezionata.max_punti){
            bttnAssegna.setEnabled(false);
            bttnAssegna.setBackgroundColor(Color.GRAY);
            bttnAssegna.setVisibility(View.GONE);
        }else{
            bttnAssegna.setEnabled(true);
        }

        //Imposto la figura da rappresentare nell'immagine
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(ricercaSelezionata.url_immagine, context));

        //Imposto i clicke
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Opens a confirmation dialog that cannot be cancelled by touching outside it; only the
        // Yes branch changes any state.
        bttnAssegna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Chiedo all'utente se vuole imparare la ricerca e aumentare il punteggio 1 ad piu
                String messaggio = context.getString(R.string.talenti_dinastia_pulsante_assegna_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                String Titolo = context.getString(R.string.talenti_dinastia_pulsante_assegna);
                builder1.setTitle(Titolo);
                builder1.setMessage(messaggio);
                builder1.setCancelable(false)
                        .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                //Assegno il punteggio
                                //Imposto un flag per indicare al sistema di ricaricare la pagina ricerche
                                listaRicaricaRicerca.add(true);

                                //Assegno un punto di abilyta rimuoveno un punto ai punti disponibili e aggiungendo un punto al punteggio
                                ricercaSelezionata.punti_disponibili = ricercaSelezionata.punti_disponibili - 1;
                                ricercaSelezionata.punteggio = ricercaSelezionata.punteggio + 1;

                                //Condionale di sicurezza per evitare che l'applicazione incasini i conti
                                if (ricercaSelezionata.punti_disponibili < 0)
                                {
                                    ricercaSelezionata.punti_disponibili = 0;
                                }

                                //Aggiorno il database
                                db.aggiornaParametro(String.valueOf(ricercaSelezionata.tipo), ricercaSelezionata.punteggio);

                                //Chiudo la dialog attuale
                                dialog.dismiss();

                                //Ripeto la dialog in visualizzazione
                                lblDescrizionePuntiDisponibili.setText(String.valueOf(ricercaSelezionata.punti_disponibili) + " " + context.getString(R.string.talenti_dinastia_punti_disponibili).toUpperCase());
                                lblPuntiSpesi.setText(ricercaSelezionata.punteggio + "/" + ricercaSelezionata.max_punti);

                                // Same rule as when the dialog opened, applied to the updated
                                // counters: reaching zero points or max_punti hides the button.
                                if(ricercaSelezionata.punti_disponibili <= 0 || ricercaSelezionata.punteggio >= ricercaSelezionata.max_punti){
                                    bttnAssegna.setEnabled(false);
                                    bttnAssegna.setBackgroundColor(Color.GRAY);
                                    bttnAssegna.setVisibility(View.GONE);
                                }else{
                                    bttnAssegna.setEnabled(true);
                                }

                            }
                        })
                        .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();

            }
        });

        dialog.show();
    }

    /**
     * Sets the container height to heightDisplay / divisore, truncated to int. For example, 1920 /
     * 1.3 ≈ 1476.9 gives 1476 px. The container must already have layout params.
     */
    public void adattaLinerLayoutContent(LinearLayout contenitore, double divisore){

        double layoutAltezza = (heightDisplay/divisore);

        //Imposto l'altezza dle conetenitore
        ViewGroup.LayoutParams params = contenitore.getLayoutParams();
        params.height = (int) layoutAltezza;
        // requestLayout makes the new height take effect on the next layout pass.
        contenitore.requestLayout();

    }

}
