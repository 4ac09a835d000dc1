/*
 * Builds a summary screen that lists cities, armies or factions, either the ones of faction 0 or,
 * in the spy views, those of other factions. Each row shows the entity's active production,
 * operation, mission or sabotage as a progress bar, and the list can be sorted by remaining turns
 * or by one of three stats. Choosing a view in comboVisualizza sets raggruppo and spionaggio,
 * rebuilds comboOrdine, and comboOrdine's listener then calls caricaRiepilogo. caricaRiepilogo
 * writes the header averages and rebuilds the rows through generaGestioneRiepilogo and
 * generaListaRiepilogo. While building rows, any entity state that has no matching active queue is
 * reset in the database. Tapping a row opens PageGestioneElemento for that entity.
 */
package com.talbeto.medievaldynasty;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneGestioneRiepilogo;
import com.talbeto.medievaldynasty.model.droid.Ambasciatore;
import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.BattagliaAssedioCitta;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.CittaDifese;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.EsercitoMantenimento;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.Generale;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.RiepilogoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Sindaco;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

/**
 * Holds the screen state in fields that the spinner listeners and the list builder share. The
 * loading methods read raggruppo, spionaggio, indiceOrdina and listaCodaAttiva directly instead of
 * taking them as arguments.
 */
public class PageGestioneRiepilogo  extends CulturaAppCompatActivity {


    TextView lblSpiegazione;
    ListView lstCoda;

    adapterSelezioneGestioneRiepilogo adbSCGestioneRiepilogo;
    /**
     * Rows currently shown; the list click handler reads this field by position, so it must be the
     * same list instance that was handed to the adapter.
     */
    ArrayList<RiepilogoElementoGestionale> lista = new ArrayList<RiepilogoElementoGestionale>();


    /**
     * Selected entity group; together with spionaggio it picks both the query and the row format
     * in generaListaRiepilogo.
     */
    tipoEntitaCoda raggruppo;
    /**
     * When true, rows come from other factions, which are filtered by fazione != 0, and progress
     * reflects spy or sabotage queues instead of own production.
     */
    boolean spionaggio;


    public Context context;
    ActionBar actionBar;

    MediaPlayer mpSoundTrack;
    /**
     * Read once in onCreate; when false mpSoundTrack stays null, and fermaMusica then does
     * nothing.
     */
    boolean usaMusica;

    /**
     * Used while building rows to write state corrections back when an entity's state has no
     * backing queue.
     */
    DataBaseBOT db;



    /**
     * Screen size in pixels taken in onCreate; only heightDisplay is read, by
     * adattaLinerLayoutContent.
     */
    public int widthDisplay, heightDisplay;







    /**
     * comboVisualizza picks one of five views, and comboOrdine picks one of four sort keys that
     * depend on the view.
     */
    Spinner comboOrdine;
    Spinner comboVisualizza;
    /**
     * indiceVisualizza mirrors the view combo position 0..4, and indiceOrdina mirrors the sort
     * combo position 0..3 read by generaGestioneRiepilogo.
     */
    int indiceVisualizza = 0;
    int indiceOrdina = 0;



    /**
     * Active production queues for the current group, reloaded on every rebuild; rows are linked
     * to a queue by id_padre equal to the entity Id and by the queue type name.
     */
    ArrayList<DatiCodaProduzione> listaCodaAttiva;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_riepilogo);


        context = this;
        actionBar = getSupportActionBar();
        // The action bar gets separate colour resources for its main and stacked backgrounds.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // The display size is captured here for later layout sizing.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;



        // The caller must pass both the "raggruppo" and "spionaggio" extras; the cast of a missing
        // spionaggio extra to Boolean fails when it is unboxed.
        raggruppo = (tipoEntitaCoda) getIntent().getSerializableExtra("raggruppo");
        spionaggio = (Boolean) getIntent().getSerializableExtra("spionaggio");
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false,false);



        db = new DataBaseBOT(context);

        // Wires the views and fills the view combo; the first data load happens from the spinner
        // listeners, not directly here.
        collegaElementi();


        // Must be non-null before the first row build, because generaListaRiepilogo clears it
        // before reloading.
        listaCodaAttiva = new ArrayList<DatiCodaProduzione>();


        // carica la musica

        if (usaMusica) {
            // Looks up the raw resource named by the sound's url_suono and plays it once at 40%
            // volume.
            Suono s1 = new Suono(tipoSuono.generica_lunga);
            // onCompletion releases the player and clears mpSoundTrack, so fermaMusica never calls
            // isPlaying on a released player.
            mpSoundTrack = MediaPlayer.create(getApplicationContext(), Utility.getSuonoDaChiaveRisorsaFile(s1.url_suono, context));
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




    }


    /**
     * Binds the views, writes the description text and sets up the view combo. Each selection in
     * that combo maps its position to a group and a spy flag, updates the label and the action bar
     * title, and then rebuilds the sort combo, which drives the reload.
     */
    private void collegaElementi() {

        lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
        String stringStart = context.getString(R.string.mng_coda_lista_descrizione);
        // The placeholder _TITOLO_ in the description resource is replaced with the title from
        // Generatore.
        stringStart = stringStart.replace("_TITOLO_", Generatore.generaTitolo(context));
        lblSpiegazione.setText(stringStart);


        lstCoda = (ListView) findViewById(R.id.lstCoda);


        comboOrdine = (Spinner) findViewById(R.id.comboOrdine);
        comboVisualizza = (Spinner) findViewById(R.id.comboVisualizza);




        // The adapter and initial selection must be set before the listener, so that the selection
        // matching the intent extras is the one the listener reports.
        valorizzaComboVisualizza();
        comboVisualizza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int i, long id) {
                // Positions follow the array order in valorizzaComboVisualizza: 0 own cities, 1
                // own armies, 2 factions, 3 spied cities, 4 spied armies.
                indiceVisualizza = i;

                String stringStart;
                switch (indiceVisualizza) {

                    case 0:
                        raggruppo = tipoEntitaCoda.citta;
                        spionaggio = false;
                        // The label is blanked here because caricaRiepilogo overwrites it with
                        // averages for the own-city and own-army views.
                        stringStart = "";
                        lblSpiegazione.setText(stringStart);
                        // The title is wrapped in an HTML font tag and passed through
                        // Html.fromHtml, so the action bar gets styled text.
                        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.mng_chiusura_stagione_consiglio_citta_eti) + "</font>"));
                        break;
                    case 1:
                        raggruppo = tipoEntitaCoda.eserciti;
                        spionaggio = false;
                        stringStart = "";
                        lblSpiegazione.setText(stringStart);
                        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.mng_chiusura_stagione_consiglio_esercito_eti) + "</font>"));
                        break;
                    case 2:
                        raggruppo = tipoEntitaCoda.fazioni;
                        spionaggio = false;
                        // The factions view gets a fixed description, because caricaRiepilogo
                        // writes no header for this group.
                        stringStart = context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni_descrizione);
                        lblSpiegazione.setText(stringStart);
                        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni_eti) + "</font>"));
                        break;
                    case 3:
                        raggruppo = tipoEntitaCoda.citta;
                        spionaggio = true;
                        // The spy city label explains the star marker and is kept as is, because
                        // caricaRiepilogo only rewrites the label when spionaggio is false.
                        stringStart = context.getString(R.string.mng_eti_citta) + " - " + context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni_eti)+ "\n(⭐) " + context.getString(R.string.mng_evs_citta_obiettivo_etichetta);
                        lblSpiegazione.setText(stringStart);
                        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" +  context.getString(R.string.mng_eti_citta) + " - " + context.getString(R.string.mng_eti_fazioni) + "</font>"));
                        break;
                    case 4:
                        raggruppo = tipoEntitaCoda.eserciti;
                        spionaggio = true;
                        stringStart = context.getString(R.string.mng_eti_eserciti) + " - " + context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni_eti);
                        lblSpiegazione.setText(stringStart);
                        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" +  context.getString(R.string.mng_eti_eserciti) + " - " + context.getString(R.string.mng_eti_fazioni) + "</font>"));
                        break;
                }



                // The sort options depend on raggruppo and spionaggio, so they must be rebuilt
                // after those two fields change.
                predisponeOrdinamento();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });


    }

    /**
     * Replaces the sort combo's adapter and reattaches its listener, so that each view change
     * resets the sort to position 0 and reloads the list through caricaRiepilogo.
     */
    private void predisponeOrdinamento()
    {
        valorizzaComboOrdina();

        comboOrdine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int i, long id) {
                indiceOrdina = i;
                // Every sort choice rebuilds the whole list from the database instead of
                // re-sorting the rows already loaded.
                caricaRiepilogo();

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapter) {
            }
        });
    }

    /**
     * Writes the header statistics for the own-city and own-army views, then rebuilds and sorts
     * the rows and binds them to lstCoda. The spy and faction views keep the label set by the view
     * combo.
     */
    private void caricaRiepilogo()
    {
        if (raggruppo == tipoEntitaCoda.citta && !spionaggio) {
            // Faction 0 supplies the cities of the non-spy view.
            ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(0, context);
            int ordineMedio = 0;
            int influenzaMedio = 0;
            int difeseMedio = 0;
            for (DatiCitta citta : listaCitta) {
                ordineMedio = ordineMedio + citta.ordine;
                difeseMedio = difeseMedio + citta.difese_integrita;
                influenzaMedio = influenzaMedio + citta.influenza;
            }


            // The guard avoids a division by zero when there are no cities, and the averages then
            // stay 0. Integer division truncates: order values 50, 60 and 71 sum to 181, and 181 /
            // 3 gives 60.
            if (listaCitta.size() != 0) {
                ordineMedio = ordineMedio / listaCitta.size();
                difeseMedio = difeseMedio / listaCitta.size();
                influenzaMedio = influenzaMedio / listaCitta.size();
            }


            // %02d pads single digits, so an average of 5 prints as "05%"; values from 100 up
            // print in full.
            String testo = context.getString(R.string.mng_eti_citta) + ": " + listaCitta.size() + ", " + context.getString(R.string.mng_regione_citta_ordina_2) + ": " + String.format(Locale.US, "%02d", influenzaMedio) + "%, " + context.getString(R.string.mng_regione_citta_ordina_3) + ": " + String.format(Locale.US, "%02d", ordineMedio) + "%, " + context.getString(R.string.mng_regione_citta_ordina_4) + ": " + String.format(Locale.US, "%02d", difeseMedio) + "%";
            testo = testo + " \n(*) " + context.getString(R.string.mng_evs_citta_storica_descrizione);
            lblSpiegazione.setText(testo);

        }
        else if (raggruppo == tipoEntitaCoda.eserciti && !spionaggio) {
            ArrayList<DatiEsercito> listaEserciti = DatiEsercito.getDatiEsercitoByFazione(0, context);
            int moraleMedio = 0;
            int equipaggiamentoMedio = 0;
            int vigoreMedio = 0;
            // Despite the name, this sum is never divided, so the header shows the total soldiers
            // across all armies.
            int soldatiMedi = 0;
            for (DatiEsercito esercito : listaEserciti) {
                moraleMedio = moraleMedio + esercito.morale;
                equipaggiamentoMedio = equipaggiamentoMedio + esercito.equipaggiamento;
                vigoreMedio = vigoreMedio + esercito.vigore;
                soldatiMedi = soldatiMedi + esercito.dimensione;
            }

            if (listaEserciti.size() != 0) {
                moraleMedio = moraleMedio / listaEserciti.size();
                equipaggiamentoMedio = equipaggiamentoMedio / listaEserciti.size();
                vigoreMedio = vigoreMedio / listaEserciti.size();
            }

            // Supplies the army upkeep total and the city sustenance total that are appended to
            // the header.
            EsercitoMantenimento modEserciti = new EsercitoMantenimento(context);


            String testo = context.getString(R.string.mng_eti_eserciti) + ": " + listaEserciti.size() + ", " + soldatiMedi + " " + context.getString(R.string.mng_esercito_eti_soldati) +"\n"+ context.getString(R.string.mng_esercito_eti_morale) + ": " + String.format(Locale.US, "%02d", moraleMedio) + "%, " + context.getString(R.string.mng_esercito_eti_equipaggiamento) + ": " + String.format(Locale.US, "%02d", equipaggiamentoMedio) + "%, " + context.getString(R.string.mng_esercito_eti_vigore) + ": " + String.format(Locale.US, "%02d", vigoreMedio) + "%. \n" + context.getString(R.string.mng_esercito_ag_costi_eserciti) +": "+modEserciti.totaleCostoEserciti + "\n" + context.getString(R.string.mng_esercito_ag_costi_citta) +": "+modEserciti.totaleSostentamentoCitta;
            lblSpiegazione.setText(testo);
        }



        // Replaces the lista field with the fresh, sorted list, so that click positions line up
        // with the rows the new adapter shows.
        lista = generaGestioneRiepilogo(raggruppo);
        adbSCGestioneRiepilogo = new adapterSelezioneGestioneRiepilogo(this, 0, lista);
        lstCoda.setAdapter(adbSCGestioneRiepilogo);

        lstCoda.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The row is resolved through the lista field at click time, which matches the
                // adapter's data after each reload.
                RiepilogoElementoGestionale elementoSelezionato = lista.get(position);

                // tipo_entita holds the enum name as a string, so the match is made against
                // String.valueOf of each tipoEntitaCoda constant.
                if (elementoSelezionato.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta))) {
                    DatiCitta citta = DatiCitta.getCittaByID(elementoSelezionato.idElemento, context);
                    Citta dati = new Citta(citta, context);
                    dati.aperturaDaPagina = 3;
                    apriPannelloGestionale(elementoSelezionato.idElemento, tipoElementoGestionale.citta);
                }
                else if (elementoSelezionato.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti))) {
                    DatiEsercito esercito = DatiEsercito.getDatiEsercitoByID(elementoSelezionato.idElemento, context);
                    Esercito dati = new Esercito(esercito, context);
                    dati.aperturaDaPagina = 3;
                    apriPannelloGestionale(elementoSelezionato.idElemento, tipoElementoGestionale.esercito);
                }
                else if (elementoSelezionato.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni))) {
                    DatiFazione fazione = DatiFazione.getFazioneByID(elementoSelezionato.idElemento, context);
                    Fazione dati = new Fazione(fazione, context);
                    dati.aperturaDaPagina = 3;
                    apriPannelloGestionale(elementoSelezionato.idElemento, tipoElementoGestionale.fazione);
                }

            }

        });
    }

    /**
     * Opens the management page for one entity. The id and the enum name are passed as separate
     * extras, and the panel parameters record that the page was opened from the summary.
     */
    private void apriPannelloGestionale(int codice, tipoElementoGestionale tipo_elemento)
    {
        ParametriPannelloGestione ppg = new ParametriPannelloGestione();
        ppg.tipoPannello = tipoPannelloGestione.riepilogo;
        // The element id and the combo indices in the panel parameters are zero; the real id
        // travels in the "idElementoGestionale" extra.
        ppg.id_elemento = 0;
        ppg.indiceVisualizza = 0;
        ppg.indiceOrdina = 0;


        Intent intent = new Intent(context, PageGestioneElemento.class);
        intent.putExtra("ppg", ppg);
        intent.putExtra("idElementoGestionale", codice);
        intent.putExtra("tipoElementoGestionale", String.valueOf(tipo_elemento));
        startActivity(intent);

    }

    /**
     * Builds one row per entity for the given group and spy flag, without sorting. Each row's bar
     * is current/total turns of the matching active queue, or 0/100 when there is none. A status
     * text is filled from resource templates, replacing _NOME_, _NUM1_ and _NUM2_.
     */
    private ArrayList<RiepilogoElementoGestionale> generaListaRiepilogo(tipoEntitaCoda raggruppo)
    {
        listaCodaAttiva.clear();
        // Reloads active queues filtered by the group's enum name; the clear on the old list
        // matters only because the field is then reassigned.
        listaCodaAttiva = DatiCodaProduzione.getListaCodaAttiva(String.valueOf(raggruppo), context);




        // Empties the shared field, although this method returns a new list that the caller later
        // assigns to lista.
        lista.clear();
        ArrayList<RiepilogoElementoGestionale> listaElementi = new ArrayList<RiepilogoElementoGestionale>();

        if (raggruppo == tipoEntitaCoda.citta) {

            if (spionaggio) {
                // The current act parameter is passed to the city query for the spy view.
                int atto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
                //Recupera le città gestibili
                ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByRegione(0, atto, 0, context);

                for (DatiCitta citta : listaCitta) {
                    // Cities of faction 0 are skipped, so the spy view lists only other factions'
                    // cities.
                    if (citta.fazione != 0) {

                        Citta dati = new Citta(citta, context);
                        int turnocorrente = 0;
                        int turnototali = 100;
                        String titolodescrizione = "";

                        // Starts as "no mission"; a siege note is appended to it, but an active
                        // sabotage later replaces the whole text.
                        String testo_stato_da_controllare = context.getString(R.string.mng_spia_ag_nessuna_missione);






                        // Counts as under siege either by state or by pending siege damage; the
                        // state template's _NUM_ is filled with the siege turns computed by
                        // BattagliaAssedioCitta.
                        if (citta.stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || citta.danni_assedio_per_turno > 0) {
                            BattagliaAssedioCitta mod = new BattagliaAssedioCitta(citta.Id, citta.regione, context);

                            testo_stato_da_controllare = testo_stato_da_controllare + " " + Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_" + String.valueOf(citta.stato), context).replace("_NUM_", String.valueOf(mod.turniAssedio));
                        }





                        if (citta.spia != 0) {
                            DatiPersonaggioIncarichi incarico = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(citta.spia, Parametri.TIPO_PERS_SPIA(), context);
                            // A mission code of -1 means the spy has no mission, so no sabotage
                            // queue is looked up.
                            if (incarico.codice_missione != -1) {
                                DatiCodaProduzione coda = null;
                                // Takes the first sabotage queue whose parent is this city; any
                                // later matches are ignored.
                                for (DatiCodaProduzione dcp : listaCodaAttiva) {
                                    if (dcp.id_padre == citta.Id && dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_sabotaggio))) {
                                        coda = dcp;
                                        break;
                                    }
                                }
                                if (coda != null) {
                                    turnocorrente = coda.turni_completati;
                                    turnototali = coda.turni_totali;

                                    // The remaining cost is the per-turn cost times the turns
                                    // left, minus the spy's percentage bonus in integer
                                    // arithmetic. For example, with a per-turn cost of 10, 4 turns
                                    // left and a 25 bonus: 40 - (40*25)/100 = 30.
                                    int turnirestanti = turnototali - turnocorrente;
                                    int costomissione_mancante = Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * turnirestanti;
                                    if (citta.spia != 0) {
                                        Spia dati_spia = new Spia(citta.spia, context);
                                        costomissione_mancante = costomissione_mancante - (costomissione_mancante * dati_spia.bonusPercCostoSabotaggio) / 100;
                                    }




                                    testo_stato_da_controllare = context.getString(R.string.mng_spia_ag_missione_in_corso);
                                    String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(coda.id_codice) + "_titolo", context).toUpperCase();
                                    testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_", etichetta).replace("_NUM1_", String.valueOf(turnirestanti)).replace("_NUM2_", String.valueOf(costomissione_mancante));


                                } else {
                                    // The spy claims a mission but no sabotage queue exists, so
                                    // the mission is reset to -1 and the next build skips the
                                    // lookup.
                                    db.aggiornaAttualeIncarico(citta.Id, -1, citta.spia);
                                }
                            }
                        }


                        // Historic cities get a "(*)" prefix, which matches the footnote written
                        // into the header by caricaRiepilogo.
                        titolodescrizione = (citta.storica == 1) ? " (*) " : "";



                        // The three stat values are order, influence and defence integrity, in
                        // that order; they become valoreCampo1..3, which sort options 1..3 use.
                        listaElementi.add(new RiepilogoElementoGestionale(dati, tipoEntitaCoda.citta, testo_stato_da_controllare, turnocorrente, turnototali, titolodescrizione + dati.etiSuperiore + ", " + dati.etiInferiore, citta.ordine, citta.influenza, citta.difese_integrita, context.getString(R.string.mng_citta_eti_ordine_pubblico) + " (%)", context.getString(R.string.mng_citta_eti_influenza) + " (%)", context.getString(R.string.mng_citta_eti_difese) + " (%)", spionaggio, context));
                    }
                }


            }
            else {
                // The own-city view lists every city of faction 0, with no filter.
                ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(0, context);







                for (DatiCitta citta : listaCitta) {


                    Citta dati = new Citta(citta, context);
                    int turnocorrente = 0;
                    int turnototali = 100;
                    String titolodescrizione = "";

                    // The default text is "production empty", with a 0/100 bar.
                    String testo_stato_da_controllare = context.getString(R.string.mng_citta_ag_produzione_citta_vuota);
                    if (citta.stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || citta.danni_assedio_per_turno > 0) {
                        BattagliaAssedioCitta mod = new BattagliaAssedioCitta(citta.Id, citta.regione, context);
                        CittaDifese difese = new CittaDifese(citta.difese_integrita, citta.difese_livello, context);



                        testo_stato_da_controllare = Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_" + String.valueOf(citta.stato), context).replace("_NUM_", String.valueOf(mod.turniAssedio));

                        // During a siege the bar shows defence integrity against the maximum
                        // integrity reachable, not production turns.
                        turnocorrente = citta.difese_integrita;
                        turnototali = difese.integritaMaxRaggiungibile;
                    }
                    else {

                        DatiCodaProduzione coda = null;
                        for (DatiCodaProduzione dcp : listaCodaAttiva) {
                            if (dcp.id_padre == citta.Id && dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_produzione))) {
                                coda = dcp;
                                break;
                            }
                        }


                        // If the city is marked as having no production but a queue exists, the
                        // stored state is moved to "in progress" so that it agrees with the queue.
                        if (citta.stato == Parametri.CITTA_STATO_PROD_INCORSO() || coda != null) {
                            if (citta.stato == Parametri.CITTA_STATO_PROD_VUOTA() && coda != null) {
                                db.aggiornaStatoCitta(citta.Id, Parametri.CITTA_STATO_PROD_INCORSO());
                            }
                            // A city in the "in progress" state without a queue keeps the default
                            // empty text and the 0/100 bar.
                            if (coda != null) {
                                turnocorrente = coda.turni_completati;
                                turnototali = coda.turni_totali;

                                int turnirestanti = turnototali - turnocorrente;
                                // Same cost rule as the spy case, using the city per-turn cost and
                                // the mayor's production bonus percentage.
                                int costomissione_mancante = Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * turnirestanti;
                                if (citta.sindaco != 0) {
                                    Sindaco dati_spia = new Sindaco(citta.sindaco, context);
                                    costomissione_mancante = costomissione_mancante - (costomissione_mancante * dati_spia.bonusPercCostoProduzioneCitta) / 100;
                                }




                                testo_stato_da_controllare = context.getString(R.string.mng_citta_ag_prod_in_corso);
                                String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(coda.id_codice) + "_titolo", context).toUpperCase();
                                testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_", etichetta).replace("_NUM1_", String.valueOf(turnirestanti)).replace("_NUM2_", String.valueOf(costomissione_mancante));


                            }
                        }


                    }

                    titolodescrizione = (citta.storica == 1) ? " (*) " : "";



                    // Unlike the spy view, the row title here uses only etiSuperiore.
                    listaElementi.add(new RiepilogoElementoGestionale(dati, tipoEntitaCoda.citta, testo_stato_da_controllare, turnocorrente, turnototali, titolodescrizione  + dati.etiSuperiore, citta.ordine, citta.influenza, citta.difese_integrita, context.getString(R.string.mng_citta_eti_ordine_pubblico) + " (%)", context.getString(R.string.mng_citta_eti_influenza) + " (%)", context.getString(R.string.mng_citta_eti_difese) + " (%)", spionaggio, context));




                }
            }


        }
        else if (raggruppo == tipoEntitaCoda.eserciti) {

            if (spionaggio) {

                // All armies are fetched by region with zero arguments, and faction 0 is dropped
                // below.
                ArrayList<DatiEsercito> listaEserciti= DatiEsercito.getDatiEsercitoByRegione(0, 0, context);

                for (DatiEsercito esercito : listaEserciti) {
                    if (esercito.fazione != 0) {


                        Esercito dati = new Esercito(esercito, context);
                        int turnocorrente = 0;
                        int turnototali = 100;

                        String testo_stato_da_controllare = context.getString(R.string.mng_spia_ag_nessuna_missione);


                        // Unlike the city spy branch, a spy with a mission but no sabotage queue
                        // is left unchanged here.
                        if (esercito.spia != 0) {
                            DatiPersonaggioIncarichi incarico = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(esercito.spia, Parametri.TIPO_PERS_SPIA(), context);
                            if (incarico.codice_missione != -1) {
                                DatiCodaProduzione coda = null;
                                for (DatiCodaProduzione dcp : listaCodaAttiva) {
                                    if (dcp.id_padre == esercito.Id && dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_sabotaggio))) {
                                        coda = dcp;
                                        break;
                                    }
                                }
                                if (coda != null) {
                                    turnocorrente = coda.turni_completati;
                                    turnototali = coda.turni_totali;

                                    int turnirestanti = turnototali - turnocorrente;
                                    int costomissione_mancante = Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * turnirestanti;
                                    if (esercito.spia != 0) {
                                        Spia dati_spia = new Spia(esercito.spia, context);
                                        costomissione_mancante = costomissione_mancante - (costomissione_mancante * dati_spia.bonusPercCostoSabotaggio) / 100;
                                    }




                                    testo_stato_da_controllare = context.getString(R.string.mng_spia_ag_missione_in_corso);
                                    String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(coda.id_codice) + "_titolo", context).toUpperCase();
                                    testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_", etichetta).replace("_NUM1_", String.valueOf(turnirestanti)).replace("_NUM2_", String.valueOf(costomissione_mancante));


                                }
                            }
                        }


                        // The subtitle combines the faction name resource for the army's faction
                        // with the name of its region.
                        String destinazione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(esercito.fazione), context) + ", " + DatiRegione.getNomeRegione(dati.regione, context);

                        listaElementi.add(new RiepilogoElementoGestionale(dati, tipoEntitaCoda.eserciti, testo_stato_da_controllare, turnocorrente, turnototali, destinazione, esercito.morale, esercito.equipaggiamento, esercito.vigore, context.getString(R.string.mng_esercito_eti_morale) + " (%)", context.getString(R.string.mng_esercito_eti_equipaggiamento) + " (%)", context.getString(R.string.mng_esercito_eti_vigore) + " (%)", spionaggio, context));
                    }
                }






            }
            else {

                ArrayList<DatiEsercito> listaEserciti= DatiEsercito.getDatiEsercitoByFazione(0, context);
                for (DatiEsercito esercito : listaEserciti) {

                    Esercito dati = new Esercito(esercito, context);
                    int turnocorrente = 0;
                    int turnototali = 100;

                    // Three state cases follow: waiting, changing objective (backed by an
                    // operation queue), and any other state, which is shown by operation name
                    // only.
                    String testo_stato_da_controllare = context.getString(R.string.mng_esercito_ag_operazione_vuota);

                    if (esercito.stato == Parametri.ES_STATO_INATTESA()) {
                        turnocorrente = 0;
                        turnototali = 100;
                        testo_stato_da_controllare = context.getString(R.string.mng_esercito_ag_operazione_vuota);
                    }
                    else if (esercito.stato == Parametri.ES_STATO_CAMBIO_OBIETTIVO()) {
                        // Only the objective-change state has a queue-backed bar; the first
                        // operation queue whose parent is this army is used.
                        DatiCodaProduzione coda = null;
                        for (DatiCodaProduzione dcp : listaCodaAttiva) {
                            if (dcp.id_padre == esercito.Id && dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_operazione))) {
                                coda = dcp;
                                break;
                            }
                        }



                        if (coda != null) {
                            turnocorrente = coda.turni_completati;
                            turnototali = coda.turni_totali;

                            int turnirestanti = turnototali - turnocorrente;
                            // Operations are priced with the city per-turn cost constant and
                            // reduced by the general's operation bonus percentage.
                            int costomissione_mancante = Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * turnirestanti;
                            if (esercito.generale != 0) {
                                Generale dati_spia = new Generale(esercito.generale, context);
                                costomissione_mancante = costomissione_mancante - (costomissione_mancante * dati_spia.bonusPercCostoOperazioneEsercito) / 100;
                            }




                            testo_stato_da_controllare = context.getString(R.string.mng_esercito_ag_operazione_incorso_descrizione);
                            // The operation name comes from the queue's stored description, not
                            // from a resource key.
                            String etichetta = coda.descrizione;
                            testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_", etichetta).replace("_NUM1_", String.valueOf(turnirestanti)).replace("_NUM2_", String.valueOf(costomissione_mancante));


                        }
                        else {
                            // The bar stays 0/100, and the database is corrected so that the army
                            // no longer claims an objective change.
                            testo_stato_da_controllare = context.getString(R.string.mng_esercito_ag_operazione_vuota);
                            // aggiorna stato esercito, perchè in questo caso non c'è
                            db.aggiornaStatoEsercito(esercito.Id, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                        }

                    }
                    else {
                        // For other states the operation's title resource is shown, and the bar
                        // stays 0/100 with no turns or cost.
                        testo_stato_da_controllare = context.getString(R.string.mng_esercito_ag_operazione_descrizione);
                        testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(esercito.operazione) + "_titolo", context).toUpperCase());
                    }


                    // The own-army view's subtitle is the region name only.
                    String destinazione = DatiRegione.getNomeRegione(dati.regione, context);

                    listaElementi.add(new RiepilogoElementoGestionale(dati, tipoEntitaCoda.eserciti, testo_stato_da_controllare, turnocorrente, turnototali, destinazione, esercito.morale, esercito.equipaggiamento, esercito.vigore, context.getString(R.string.mng_esercito_eti_morale) + " (%)", context.getString(R.string.mng_esercito_eti_equipaggiamento) + " (%)", context.getString(R.string.mng_esercito_eti_vigore) + " (%)", spionaggio, context));




                }
            }


        }

        else if (raggruppo == tipoEntitaCoda.fazioni) {

            // fazioni in gara
            int atto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
            // Factions are read for the current act; the remaining filter arguments are passed as
            // fixed values.
            ArrayList<DatiFazione> listaFazioni = DatiFazione.getFazioneByRegione(new Atto(atto, context), 0, 2, false, true, context);

            for (DatiFazione DF: listaFazioni) {

                // Defeated factions get no row.
                if (DF.stato != Parametri.STATO_SCONFITTA()) {

                    Fazione dati = new Fazione(DF, context);
                    int turnocorrente = 0;
                    int turnototali = 100;
                    String titolodescrizione = "";
                    String testo_stato_da_controllare = context.getString(R.string.mng_fazione_ag_missione_vuota);
                    // A mission value of 0 means none, and the faction keeps the default empty
                    // text.
                    if (DF.missione != 0) {
                        DatiCodaProduzione coda = null;

                        for (DatiCodaProduzione dcp: listaCodaAttiva) {
                            if (dcp.id_padre == DF.Id && dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.fazione_missione))) {
                                coda = dcp;
                                break;
                            }
                        }


                        if (coda != null) {
                            turnocorrente = coda.turni_completati;
                            turnototali = coda.turni_totali;

                            int turnirestanti = turnototali - turnocorrente;
                            // The remaining mission cost uses the city per-turn cost constant,
                            // reduced by the ambassador's mission bonus percentage.
                            int costomissione_mancante = Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * turnirestanti;
                            if (DF.ambasciatore != 0) {
                                Ambasciatore dati_ambasciatore = new Ambasciatore(DF.ambasciatore, context);
                                costomissione_mancante = costomissione_mancante - (costomissione_mancante * dati_ambasciatore.bonusPercCostoMissione) / 100;
                            }



                            testo_stato_da_controllare = context.getString(R.string.mng_fazione_ag_missione_in_corso);
                            String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(coda.id_codice) + "_titolo", context).toUpperCase();
                            testo_stato_da_controllare = testo_stato_da_controllare.replace("_NOME_",etichetta).replace("_NUM1_", String.valueOf(turnirestanti)).replace("_NUM2_", String.valueOf(costomissione_mancante));


                        } else {
                            // annulla la missione, perchè non ho coda a sostenerlo
                            db.assegnaMissioneFazione(DF.Id, 0);
                        }
                    }

                    // The subtitle is the diplomatic attitude label of the faction's intesa.
                    titolodescrizione = dati.intesa.etichetta_atteggiamento;




                    // Here the stats are army size, number of controlled cities and agreement
                    // score, so sort options 1..3 sort by these.
                    listaElementi.add(new RiepilogoElementoGestionale(dati, tipoEntitaCoda.fazioni, testo_stato_da_controllare, turnocorrente, turnototali, titolodescrizione, DF.dimensione_esercito, DF.numCittaControllate, DF.punteggioIntesa, context.getString(R.string.mng_esercito_eti_esercito) + " (" + context.getString(R.string.mng_esercito_eti_soldati) + ")", context.getString(R.string.mng_eti_citta), context.getString(R.string.mng_fazione_intesadiplomatica_titolo) + " (%)", spionaggio, context));



                }
            }

        }

        return listaElementi;
    }

    /**
     * Builds the rows and sorts them by indiceOrdina. Position 0 sorts ascending by turns left;
     * positions 1..3 sort descending by the matching stat; any other index leaves the build order.
     * Collections.sort is stable, so ties keep the order in which the rows were built.
     */
    private ArrayList<RiepilogoElementoGestionale> generaGestioneRiepilogo(tipoEntitaCoda raggruppo)
    {
        lista.clear();
        ArrayList<RiepilogoElementoGestionale> listaElementi = generaListaRiepilogo(raggruppo);
        if (indiceOrdina == 0) {
            Collections.sort(listaElementi, new RiepilogoComparator_TURNI());
        }
        else if (indiceOrdina == 1) {
            Collections.sort(listaElementi, new RiepilogoComparator_Valore1());
        }
        else if (indiceOrdina == 2) {
            Collections.sort(listaElementi, new RiepilogoComparator_Valore2());
        }
        else if (indiceOrdina == 3) {
            Collections.sort(listaElementi, new RiepilogoComparator_Valore3());
        }


        return listaElementi;
    }



    public void valorizzaComboVisualizza()
    {
       // The order of these five labels defines the positions that the view combo listener
       // switches on, so the two must change together.
       String[] tipo_visualizza = new String[] {
                getApplicationContext().getString(R.string.mng_chiusura_stagione_consiglio_citta_eti),
            getApplicationContext().getString(R.string.mng_chiusura_stagione_consiglio_esercito_eti),
                getApplicationContext().getString(R.string.mng_eti_fazioni),
                getApplicationContext().getString(R.string.mng_eti_citta) + " - " + getApplicationContext().getString(R.string.mng_eti_fazioni),
                getApplicationContext().getString(R.string.mng_eti_eserciti) + " - " + getApplicationContext().getString(R.string.mng_eti_fazioni)
        };
        ArrayAdapter<String> adpVisualizza = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,tipo_visualizza);
        comboVisualizza.setAdapter(adpVisualizza);

        // Preselects the entry that matches the extras received by the activity; the view combo
        // listener then takes its group and spy flag from this position.
        switch (raggruppo) {

            case citta:

                if (!spionaggio) {
                    comboVisualizza.setSelection(0);
                }
                else {
                    comboVisualizza.setSelection(3);
                }
                break;
            case fazioni:
                comboVisualizza.setSelection(2);
                break;
            case eserciti:

                if (!spionaggio) {
                    comboVisualizza.setSelection(1);
                }
                else {
                    comboVisualizza.setSelection(4);
                }
                break;

        }




    }

    /**
     * Rebuilds the four sort labels for the current group. Index 0 is the progress sort and
     * indices 1..3 are the three row stats, matching generaGestioneRiepilogo. Every branch
     * reselects position 0.
     */
    public void valorizzaComboOrdina()
    {
        // The adapter is cleared first, so that the old group's labels are gone before the new
        // ones are set.
        comboOrdine.setAdapter(null);

        if (raggruppo == tipoEntitaCoda.citta) {
            String[] tipo_ordina = new String[] {
                    getApplicationContext().getString(R.string.mng_citta_ag_produzione_titolo),
                    getApplicationContext().getString(R.string.mng_citta_eti_ordine_pubblico),
                    getApplicationContext().getString(R.string.mng_citta_eti_influenza),
                    getApplicationContext().getString(R.string.mng_citta_eti_difese)};
            if (spionaggio)
            {
                // In the spy views the progress column tracks spy missions, so only the first
                // label changes.
                tipo_ordina[0] = getApplicationContext().getString(R.string.mng_spia_ag_missione_titolo);
            }
            ArrayAdapter<String> adpOrdina = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,tipo_ordina);
            comboOrdine.setAdapter(adpOrdina);
            comboOrdine.setSelection(0);
        }
        else if (raggruppo == tipoEntitaCoda.eserciti) {
            String[] tipo_ordina = new String[] {
                    getApplicationContext().getString(R.string.mng_esercito_eti_missione),
                    getApplicationContext().getString(R.string.mng_esercito_eti_morale),
                    getApplicationContext().getString(R.string.mng_esercito_eti_equipaggiamento),
                    getApplicationContext().getString(R.string.mng_esercito_eti_vigore)
            };
            if (spionaggio) {
                tipo_ordina[0] = getApplicationContext().getString(R.string.mng_spia_ag_missione_titolo);
            }
            ArrayAdapter<String> adpOrdina = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,tipo_ordina);
            comboOrdine.setAdapter(adpOrdina);
            comboOrdine.setSelection(0);
        }
        else {
            // Any group other than cities and armies gets the faction sort labels.
            String[] tipo_ordina = new String[] {
                    getApplicationContext().getString(R.string.mng_fazione_ag_missione_titolo),
                    getApplicationContext().getString(R.string.mng_esercito_eti_esercito),
                    getApplicationContext().getString(R.string.mng_eti_citta),
                    getApplicationContext().getString(R.string.mng_fazione_intesadiplomatica_titolo)
            };

            ArrayAdapter<String> adpOrdina = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,tipo_ordina);
            comboOrdine.setAdapter(adpOrdina);
            comboOrdine.setSelection(0);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();




        // Every item is handled by the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // fermaMusica is called from stop, pause, destroy and back; its null check makes the
        // repeated calls harmless.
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
     * Stops and releases the player and clears the field, so a later call does nothing; any
     * exception from the player is swallowed.
     */
    public void fermaMusica()
    {
        try {
            if (mpSoundTrack != null) {
                // Stop is called only while playing; release then runs in both cases.
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception e) {

        }
    }

    public static Dialog dialog;

    @Override
    public void onBackPressed() {
        fermaMusica();

        // Starts PageGame without calling super, so this activity is not finished here.
        startActivity(new Intent(this, PageGame.class));
    }

    /**
     * Sets the layout's height to the screen height divided by quota and truncates the result; for
     * example, a height of 1920 and a quota of 4 give 480 pixels.
     */
    public void adattaLinerLayoutContent(LinearLayout ll, double quota)
    {
        double height = heightDisplay;
        ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
        layoutParams.height = (int) (height / quota);
        ll.requestLayout();
    }



    /**
     * Orders rows by turns left, maxPuntiBarra minus punteggioBarra, smallest first. A queue at 5
     * of 8 (3 left) comes before an idle row at 0 of 100 (100 left).
     */
    public class RiepilogoComparator_TURNI implements Comparator<RiepilogoElementoGestionale> {

        @Override
        public int compare(RiepilogoElementoGestionale m1, RiepilogoElementoGestionale m2) {
            // Integer.compareTo is used instead of subtracting the two differences, so the
            // comparison cannot overflow.
            return Integer.valueOf(m1.maxPuntiBarra - m1.punteggioBarra).compareTo(Integer.valueOf(m2.maxPuntiBarra - m2.punteggioBarra));
        }
    }

    /**
     * The arguments are swapped to sort in descending order: values 30, 80 and 55 come out as 80,
     * 55 and 30.
     */
    public class RiepilogoComparator_Valore1 implements Comparator<RiepilogoElementoGestionale> {

        @Override
        public int compare(RiepilogoElementoGestionale m1, RiepilogoElementoGestionale m2) {
            return Integer.valueOf(m2.valoreCampo1).compareTo(Integer.valueOf(m1.valoreCampo1));
        }
    }

    /**
     * Same descending order, applied to the second stat of each row.
     */
    public class RiepilogoComparator_Valore2 implements Comparator<RiepilogoElementoGestionale> {

        @Override
        public int compare(RiepilogoElementoGestionale m1, RiepilogoElementoGestionale m2) {
            return Integer.valueOf(m2.valoreCampo2).compareTo(Integer.valueOf(m1.valoreCampo2));
        }
    }

    /**
     * Same descending order, applied to the third stat of each row.
     */
    public class RiepilogoComparator_Valore3 implements Comparator<RiepilogoElementoGestionale> {

        @Override
        public int compare(RiepilogoElementoGestionale m1, RiepilogoElementoGestionale m2) {
            return Integer.valueOf(m2.valoreCampo3).compareTo(Integer.valueOf(m1.valoreCampo3));
        }
    }


}
