/*
 * Shows the active production queue for cities, armies and factions as a list that the user can
 * filter and sort. Two spinners store their selected positions in fields. Each change calls
 * caricaCoda, which turns the filter position into a queue kind, loads and sorts the matching
 * DatiCodaProduzione rows, wraps each one in a CodaProduzione and binds a new adapter. Tapping a
 * row opens PageGestioneElemento for that element. When the music setting is on, a single
 * non-looping sound plays; fermaMusica releases it on pause, stop, destroy or back.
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
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.CodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PageGestioneCoda extends CulturaAppCompatActivity
        implements DialogInterface.OnDismissListener {

    public static Dialog dialog;

    public Context context;
    /**
     * Filled from the display size in onCreate and read by adattaLinerLayoutContent to size
     * layouts as a fraction of the screen height.
     */
    public int widthDisplay;
    public int heightDisplay;
    MediaPlayer mpSoundTrack;
    boolean usaMusica;

    DataBaseBOT db;

    TextView lblSpiegazione;

    Spinner comboOrdine;
    Spinner comboVisualizza;
    /**
     * Position chosen in comboVisualizza, from 0 to 3; caricaCoda maps it to a tipoEntitaCoda in
     * the same order as the labels in valorizzaComboVisualizza.
     */
    int indiceVisualizza = 0;
    /**
     * Position chosen in comboOrdine, from 0 to 2; generaCodaProduzione picks the comparator from
     * it, in the same order as the labels in valorizzaComboOrdina.
     */
    int indiceOrdina = 0;

    /**
     * Read from the intent in onCreate, but caricaCoda sets it from indiceVisualizza before every
     * load, so on the first load it becomes tutte.
     */
    tipoEntitaCoda raggruppo;
    /**
     * One list is shared by the adapter and the click listener, so a tapped position indexes the
     * same entries the list view shows.
     */
    ArrayList<CodaProduzione> lista = new ArrayList<CodaProduzione>();

    adapterSelezioneCodaProduzione adbSCCoda;
    ListView lstCoda;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_gestione_coda);

        context = this;

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        ab.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        ab.setTitle(Html.fromHtml("<font color=\"2131034124\">" + getApplicationContext().getString(R.string.mng_coda_lista_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        android.view.Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        widthDisplay = size.x;
        heightDisplay = size.y;

        // Reads the music preference with a default of true.
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

        raggruppo = (tipoEntitaCoda) getIntent().getSerializableExtra("raggruppo");

        db = new DataBaseBOT(context);
        // Must run before caricaCoda, which needs lstCoda to be bound.
        collegaElementi();

        if (usaMusica) {
            Suono suono = new Suono(tipoSuono.decisioni_lunga);
            mpSoundTrack = MediaPlayer.create(getApplicationContext(), Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            // The listener clears mpSoundTrack when it releases the player.
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mpSoundTrack) {
                    mpSoundTrack.release();
                    PageGestioneCoda.this.mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }

        caricaCoda();
    }

    private void collegaElementi() {
        //lblSpiegazione
        lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
        // Replaces the _TITOLO_ placeholder in the description text with a generated title.
        lblSpiegazione.setText(context.getString(R.string.mng_coda_lista_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)));

        //lista
        lstCoda = (ListView) findViewById(R.id.lstCoda);

        //comboOrdine
        comboOrdine = (Spinner) findViewById(R.id.comboOrdine);

        //comboVisualizza
        comboVisualizza = (Spinner) findViewById(R.id.comboVisualizza);
        valorizzaComboVisualizza();
        comboVisualizza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indiceVisualizza = position;
                caricaCoda();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        //comboOrdine
        valorizzaComboOrdina();
        comboOrdine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                indiceOrdina = position;
                caricaCoda();
            }

            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });
    }

    private void caricaCoda() {
        // A position outside 0 to 3 leaves raggruppo unchanged, so the previous grouping is
        // reloaded.
        switch (indiceVisualizza) {
            case 0:
                this.raggruppo = tipoEntitaCoda.tutte;
                break;
            case 1:
                this.raggruppo = tipoEntitaCoda.citta;
                break;
            case 2:
                this.raggruppo = tipoEntitaCoda.eserciti;
                break;
            case 3:
                this.raggruppo = tipoEntitaCoda.fazioni;
                break;
        }
        // The adapter is rebuilt on every load instead of being updated in place.
        lista = generaCodaProduzione(raggruppo);

        adbSCCoda = new adapterSelezioneCodaProduzione(PageGestioneCoda.this, 0, lista);
        lstCoda.setAdapter(adbSCCoda);
        lstCoda.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CodaProduzione cp = lista.get(position);
                // tipo_entita holds the enum constant's name as a string, so each branch compares
                // it to String.valueOf of a tipoEntitaCoda constant; a row of any other kind does
                // nothing when tapped.
                if (cp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta))) {
                    DatiCitta dc = DatiCitta.getCittaByID(cp.idElemento, context);
                    Citta citta = new Citta(dc, context);
                    citta.aperturaDaPagina = 1;

                    apriPannelloGestionale(cp.idElemento, tipoElementoGestionale.citta);
                } else if (cp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti))) {
                    DatiEsercito de = DatiEsercito.getDatiEsercitoByID(cp.idElemento, context);
                    Esercito esercito = new Esercito(de, context);
                    esercito.aperturaDaPagina = 1;

                    apriPannelloGestionale(cp.idElemento, tipoElementoGestionale.esercito);
                } else if (cp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni))) {
                    DatiFazione df = DatiFazione.getFazioneByID(cp.idElemento, context);
                    Fazione fazione = new Fazione(df, context);
                    fazione.aperturaDaPagina = 1;

                    apriPannelloGestionale(cp.idElemento, tipoElementoGestionale.fazione);
                }
            }
        });
    }

    private void apriPannelloGestionale(int idElemento, tipoElementoGestionale tipo_elemento) {
        ParametriPannelloGestione ppg = new ParametriPannelloGestione();
        // The panel parameters always carry a zero id and zero indices, and the element's real id
        // travels in the separate idElementoGestionale extra.
        ppg.tipoPannello = tipoPannelloGestione.coda;
        ppg.id_elemento = 0;
        ppg.indiceVisualizza = 0;
        ppg.indiceOrdina = 0;

        Intent intent = new Intent(context, PageGestioneElemento.class);
        intent.putExtra("ppg", ppg);
        intent.putExtra("idElementoGestionale", idElemento);
        // The element type is passed as the enum name, so the receiving activity has to read it
        // back as a string.
        intent.putExtra("tipoElementoGestionale", String.valueOf(tipo_elemento));
        startActivity(intent);
    }

    private ArrayList<CodaProduzione> generaCodaProduzione(tipoEntitaCoda tipo) {
        // Clears the list the previous adapter held before the new one is built; the caller then
        // stores the returned list in lista.
        lista.clear();
        ArrayList<DatiCodaProduzione> temp = DatiCodaProduzione.getListaCodaAttiva(String.valueOf(tipo), context);
        // Sorts the rows before wrapping them, so the CodaProduzione objects keep the chosen
        // order; any indiceOrdina other than 0 to 2 keeps the order that getListaCodaAttiva
        // returned.
        if (indiceOrdina == 0) {
            Collections.sort(temp, new DatiCodaProduzioneComparator_TURNI());
        } else if (indiceOrdina == 1) {
            Collections.sort(temp, new DatiCodaProduzioneComparator_NOME());
        } else if (indiceOrdina == 2) {
            Collections.sort(temp, new DatiCodaProduzioneComparator_TIPOLOGIA());
        }
        ArrayList<CodaProduzione> lcp = new ArrayList<CodaProduzione>();
        for (DatiCodaProduzione dcp : temp) {
            CodaProduzione cp = new CodaProduzione(dcp, context);
            lcp.add(cp);
        }
        return lcp;
    }

    public class DatiCodaProduzioneComparator_NOME implements Comparator<DatiCodaProduzione> {
        @Override
        public int compare(DatiCodaProduzione lhs, DatiCodaProduzione rhs) {
            // String.valueOf turns a null title into the text "null", which then sorts like any
            // other string instead of throwing; the order is case-sensitive lexical order.
            return String.valueOf(lhs.titolo).compareTo(String.valueOf(rhs.titolo));
        }
    }

    public class DatiCodaProduzioneComparator_TIPOLOGIA implements Comparator<DatiCodaProduzione> {
        @Override
        public int compare(DatiCodaProduzione lhs, DatiCodaProduzione rhs) {
            // Compares the queue type by its text form, so the order is alphabetical and not the
            // declaration order of the type.
            return String.valueOf(lhs.tipo_coda).compareTo(String.valueOf(rhs.tipo_coda));
        }
    }

    public class DatiCodaProduzioneComparator_TURNI implements Comparator<DatiCodaProduzione> {
        @Override
        public int compare(DatiCodaProduzione lhs, DatiCodaProduzione rhs) {
            // Sorts by remaining turns, ascending: an entry with 10 total and 4 completed (6 left)
            // comes before one with 12 total and 4 completed (8 left).
            return Integer.valueOf(lhs.turni_totali - lhs.turni_completati).compareTo(Integer.valueOf(rhs.turni_totali - rhs.turni_completati));
        }
    }

    public void valorizzaComboVisualizza() {
        String[] filters = new String[]{getApplicationContext().getString(R.string.caratteristiche_raggruppo_tutte)
                , getApplicationContext().getString(R.string.mng_eti_centri)
                , getApplicationContext().getString(R.string.mng_eti_eserciti)
                , getApplicationContext().getString(R.string.mng_eti_fazioni)};
        // Label positions must stay aligned with the cases in caricaCoda.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, filters);
        comboVisualizza.setAdapter(adapter);
        comboVisualizza.setSelection(0);
    }

    public void valorizzaComboOrdina() {
        String[] filters = new String[]{getApplicationContext().getString(R.string.mng_coda_turni_restanti)
                , getApplicationContext().getString(R.string.caratteristiche_combo_ordina_nome)
                , getApplicationContext().getString(R.string.caratteristiche_combo_ordina_tipologia)};
        // Label positions must stay aligned with the indiceOrdina checks in generaCodaProduzione.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, filters);
        comboOrdine.setAdapter(adapter);
        comboOrdine.setSelection(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read but not used, so every menu action goes to the default handling.
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops the sound when the page is no longer visible; onPause has usually released it
        // already, and the null check makes repeated calls harmless.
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
     * Can be called any number of times: once the player is released the field is null, so later
     * calls do nothing. The completion listener also sets the field to null, so a sound that
     * finished on its own is not released twice. Any exception from the player is ignored.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        fermaMusica();

        // super is not called, so the back press does not finish this activity; it starts PageGame
        // instead.
        Intent i = new Intent(this, PageGame.class);
        startActivity(i);
    }

    /**
     * Sets the layout's height to the screen height divided by rapporto: with heightDisplay 1920
     * and rapporto 4 the height is 480. A rapporto of 0 gives infinity, which the int cast turns
     * into Integer.MAX_VALUE.
     */
    public void adattaLinerLayoutContent(LinearLayout ll, double rapporto) {

        double h = (double) heightDisplay;
        ViewGroup.LayoutParams params = ll.getLayoutParams();
        params.height = (int) (h / rapporto);
        ll.requestLayout();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
