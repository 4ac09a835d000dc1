/*
 * End-to-end Robolectric tests of the game's management screens. Each test starts a new game the
 * way a player would and moves the saved year and quarter to just before act 1, then plays
 * PageGame until it opens the act's map. From there it taps its way to a city, army or faction
 * panel and checks the result in the database through the Dati* getters and in the "puntiXP"
 * setting. The helpers chain as nuovaPartita, inizioAtto, elemento, azione and apri. Every step
 * reads the intent Robolectric recorded for the last started activity, and every tap is followed
 * by idle(), so the order of calls matters. The tests share the game's SQLite data, the XP setting
 * and the static PageUnita.uniSelezionata.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.AzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.Battaglia;
import com.talbeto.medievaldynasty.model.droid.BattagliaAssedioCitta;
import com.talbeto.medievaldynasty.model.droid.BattagliaIndicatore;
import com.talbeto.medievaldynasty.model.droid.BattagliaParametri;
import com.talbeto.medievaldynasty.model.droid.BattagliaScelta;
import com.talbeto.medievaldynasty.model.droid.BattagliaSchieramento;
import com.talbeto.medievaldynasty.model.droid.BattagliaTipoScelta;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCittaEdifici;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiEsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.EvMorteSovranoSemplice;
import com.talbeto.medievaldynasty.model.droid.Evento;
import com.talbeto.medievaldynasty.model.droid.FazioneAIAzioniStrategiche;
import com.talbeto.medievaldynasty.model.droid.FazioneAIMissioniDiplomatiche;
import com.talbeto.medievaldynasty.model.droid.FazioneRegistro;
import com.talbeto.medievaldynasty.model.droid.Funzionario;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.Ricerca;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.tipoAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoIndicatoreBattaglia;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoRicerca;
import com.talbeto.medievaldynasty.model.droid.tipoScelta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The Robolectric runner gives each test a fresh application and database, so every test replays
 * the whole new-game path instead of relying on what another test left behind.
 */
@RunWith(RobolectricTestRunner.class)
public class GestioneTest {

    @Before
    public void suoni() {
        // Robolectric's media player shadow needs media info for a data source before it can be
        // prepared or played. This provider gives every source a 1000 ms duration and no
        // preparation delay, so the game's sounds play without errors and without delaying the
        // looper.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the splash builds the event catalogue in onCreate; its 2-second wait (and the page it then opens) is skipped
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
    }

    private static void idle() {
        // Runs every task queued on the paused main looper. Helpers call it after each tap so that
        // posted work has finished, such as a started activity being recorded or a dialog being
        // shown, before the test reads the screen or the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new game as the player starts it: splash, the main screen's new-game button, PageNewGame's three steps. */
    private PageGame nuovaPartita() {
        // The splash is only created; per the setup note, its onCreate fills the event catalogue
        // that the new game reads, and its timed hand-off never runs.
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Click handlers are called directly with a null view. This works because the handlers
        // shown here never read their view argument.
        main.bttnNuovaPartita_Click(null);
        // getNextStartedActivity removes the recorded intent as it returns it. Each intent must
        // therefore be read exactly once, right after the tap that started it.
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The same txtNome field serves two wizard steps. The first step takes "ROSSI" and the
        // second "MARCO"; the third Continue accepts whatever that step shows by default and
        // starts PageGame.
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        PageGame gioco = Robolectric.buildActivity(PageGame.class, shadowOf(nuova).getNextStartedActivity()).setup().get();
        // PageGame builds its season list in posted work, so the looper is drained before the list
        // is returned to the caller.
        idle();
        return gioco;
    }

    /** Plays PageGame's list (opening each event, showing and closing its outcome) until it offers the given choice, and taps it. */
    private static void giocaFino(PageGame gioco, tipoScelta tipo) {
        // lstAzioni holds Scelta items. The adapter is fetched again on every pass because each
        // tap can replace the list's contents.
        ListView lista = gioco.findViewById(R.id.lstAzioni);
        // Thirty taps is the budget for reaching the wanted choice. Running past it ends in the
        // AssertionError below rather than in an endless loop.
        for (int passo = 0; passo < 30; passo++) {
            // The wanted kind is looked for first, then close, show outcome and load event, in
            // that order. Within a kind the scan runs from the bottom, so the last matching row
            // wins. Once a row is found, the inner condition skips every later kind. For example,
            // if a list offers caricaEvento at rows 0 and 2, row 2 is tapped.
            int scelta = -1;
            for (tipoScelta t : new tipoScelta[]{tipo, tipoScelta.chiudiEvento, tipoScelta.mostraEsito, tipoScelta.caricaEvento})
                for (int i = lista.getAdapter().getCount() - 1; i >= 0 && scelta < 0; i--)
                    if (((Scelta) lista.getAdapter().getItem(i)).tipo == t) scelta = i;
            // When none of the four kinds is on screen, the season has reached a scene this helper
            // cannot play, and the test fails at this point.
            assertTrue(scelta >= 0);
            // Whether this tap is the goal is decided before the click, because the click rebuilds
            // the list and the item at that index changes.
            boolean fine = ((Scelta) lista.getAdapter().getItem(scelta)).tipo == tipo;
            lista.performItemClick(null, scelta, 0);
            idle();
            if (fine) return;
        }
        throw new AssertionError(tipo.toString());
    }

    /** The quarter before act 1, then PageGame's next-quarter choice and the act-start event's map choice. */
    private Intent inizioAtto(PageGame gioco) {
        DataBaseBOT db = new DataBaseBOT(gioco);
        // Year 482 in quarter 4 makes the next quarter the first one of act 1. This is why the map
        // subtitle checked later contains 483.
        db.aggiornaParametro(tipoParametro.anno, 482);
        db.aggiornaParametro(tipoParametro.trimestre, 4);
        // Plays the rest of the current season up to the next-quarter choice and takes it. The
        // assertion then checks that the act parameter became 1.
        giocaFino(gioco, tipoScelta.prossimoTrimestre);
        assertEquals(1, DatiParametri.getValoreParametro(tipoParametro.atto, gioco));

        giocaFino(gioco, tipoScelta.inizioAttoMappaStrategica);
        // Taking the act-start map choice must start PageGestione. The intent is returned so that
        // callers can either open the map or simply discard it.
        Intent intent = shadowOf(gioco).getNextStartedActivity();
        assertEquals(PageGestione.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends android.app.Activity> T apri(Class<T> classe, Intent intent) {
        // Checks that the intent targets the expected page before building it. A wrong navigation
        // then fails with a clear class-name mismatch instead of a cast error.
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible, as a
        // real launch does.
        T a = Robolectric.buildActivity(classe, intent).setup().get();
        idle();
        return a;
    }

    /** The player's first city, army or faction panel, opened as the councils list (PageGame's gestionaleLista* choices) opens it. */
    private static PageGestioneElemento elemento(PageGame gioco, tipoEntitaCoda gruppo) {
        // The false flag opens the player's own list. The spy test passes true to get enemy cities
        // instead.
        gioco.visualizzaGestioneRiepilogo(gruppo, false);
        PageGestioneRiepilogo riepilogo = apri(PageGestioneRiepilogo.class, shadowOf(gioco).getNextStartedActivity());
        ((ListView) riepilogo.findViewById(R.id.lstCoda)).performItemClick(null, 0, 0);
        // Tapping the first row of the summary list opens that element's panel. The panel's
        // selezioneElemento.ID is what tests use as the city, army or faction id.
        return apri(PageGestioneElemento.class, shadowOf(riepilogo).getNextStartedActivity());
    }

    /** Taps the panel's action of the given kind and returns the page it starts. */
    private static Intent azione(PageGestioneElemento elemento, tipoAzioneGestionale tipo) {
        // The panel's actions are AzioneGestionale items. They are scanned from the top, so the
        // first action of the requested kind is the one tapped.
        ListView azioni = elemento.findViewById(R.id.lstAzioni);
        for (int i = 0; i < azioni.getAdapter().getCount(); i++)
            if (((AzioneGestionale) azioni.getAdapter().getItem(i)).tipo == tipo) {
                azioni.performItemClick(null, i, 0);
                idle();
                // This returns whatever the tap started, or null when the action showed a dialog
                // instead of starting a page. The incumbent-mayor test relies on that null.
                return shadowOf(elemento).getNextStartedActivity();
            }
        // If the panel does not offer the action at all, the test fails and names the missing
        // kind.
        throw new AssertionError(tipo.toString());
    }

    /** A tap the player can make: the view is shown and enabled. */
    private static void premi(View pulsante) {
        // A hidden or disabled button fails the test here, rather than being clicked silently
        // through performClick as code allows.
        assertTrue(pulsante.isShown() && pulsante.isEnabled());
        pulsante.performClick();
        idle();
    }

    private static void conferma() {
        // Most confirmations use the positive button. The XP purchases below pass BUTTON_NEUTRAL
        // instead.
        conferma(AlertDialog.BUTTON_POSITIVE);
    }

    private static void conferma(int pulsante) {
        // Only the most recently shown alert is answered. The tap that raised it must come
        // immediately before this call.
        ShadowAlertDialog.getLatestAlertDialog().getButton(pulsante).performClick();
        idle();
    }

    private static int xp(Context context) {
        // Reads the "puntiXP" setting with default 0. The tests set it through the same call,
        // passing true and the new value.
        return appSettings.getset_integer(context, "puntiXP", 0, false, 0);
    }

    @Test
    public void laProduzioneAvviataInCittaVaInCodaEPoiSiAccelleraConXP() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        // The id is kept because later checks reload the city and its queue by id after the panel
        // has gone.
        int idCitta = elemento.selezioneElemento.ID;
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione));
        // Saving with the page's default selection queues a production, with no turns done yet,
        // and marks the city as busy.
        premi(citta.findViewById(R.id.bttnSalva));
        DatiCodaProduzione coda = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), idCitta, gioco);
        assertEquals(0, coda.turni_completati);
        assertEquals(Parametri.CITTA_STATO_PROD_INCORSO(), DatiCitta.getCittaByID(idCitta, gioco).stato);

        // 1000 XP is more than enough for the acceleration, so the spent amount can be checked
        // exactly.
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione));
        premi(citta.findViewById(R.id.bttnAccelleraProd));
        conferma();
        // The cost is the total turns times the per-turn price. For example, 4 turns at 10 XP each
        // would leave 1000 − 40 = 960. The check uses the coda snapshot read before acceleration,
        // whose turni_totali does not change.
        assertEquals(1000 - coda.turni_totali * Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO(), xp(gioco));
        // The queue row is reread because the earlier object is a snapshot taken before
        // acceleration.
        coda = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), idCitta, gioco);
        // Acceleration completes the row at once by setting completed turns equal to total turns.
        assertEquals(coda.turni_totali, coda.turni_completati);
    }

    @Test
    public void senzaXPLaProduzioneNonSiAccelleraENonSpende() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione)).findViewById(R.id.bttnSalva));
        // With only 1 XP the acceleration cannot be paid. After the confirmation, both the balance
        // and the queue progress must be unchanged.
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1);
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione));
        premi(citta.findViewById(R.id.bttnAccelleraProd));
        conferma();
        assertEquals(1, xp(gioco));
        assertEquals(0, DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), elemento.selezioneElemento.ID, gioco).turni_completati);
    }

    @Test
    public void conLOrdineAlMassimoIlRipristinoNonSiAvviaAncheColSuoQuartiere() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        DataBaseBOT db = new DataBaseBOT(gioco);
        // The city's public order is set to 100, the maximum according to the test name, so a
        // restore-order production has nothing left to do.
        db.modificaOrdinePubblico(idCitta, 100);
        // quartiere 16, quello che il ripristino dell'ordine (codice 3) richiede
        db.inserisciDatiCittaEdifici(new DatiCittaEdifici(idCitta, 16, 1, Parametri.STATO_EDIFICIO_ATTIVO(), 0, 100));
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione));
        ((Spinner) citta.findViewById(R.id.combo1)).setSelection(3);
        idle();
        // A disabled Save is the expected outcome. premi would fail on it, so it is checked
        // directly.
        assertFalse(citta.findViewById(R.id.bttnSalva).isEnabled());
    }

    @Test
    public void fermareLaProduzioneLaToglieDallaCodaELiberaLaCitta() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione)).findViewById(R.id.bttnSalva));
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione));
        // Stopping asks for confirmation. After it, no production row may remain for the city, and
        // its state must go back to empty.
        premi(citta.findViewById(R.id.bttnFermaProd));
        conferma();
        int idCitta = elemento.selezioneElemento.ID;
        assertNull(DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), idCitta, gioco));
        assertEquals(Parametri.CITTA_STATO_PROD_VUOTA(), DatiCitta.getCittaByID(idCitta, gioco).stato);
    }

    @Test
    public void ilNuovoNomeDellaCittaVieneSalvato() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaCambiaNome));
        ((TextView) citta.findViewById(R.id.txtNome)).setText("NUOVAROMA");
        premi(citta.findViewById(R.id.bttnSalva));
        assertEquals("NUOVAROMA", DatiCitta.getCittaByID(elemento.selezioneElemento.ID, gioco).nome);
    }

    @Test
    public void laMappaDellAttoApreLeRegioniELeCittaDiOgnuna() {
        PageGame gioco = nuovaPartita();
        PageGestione gestione = apri(PageGestione.class, inizioAtto(gioco));
        // The subtitle shows the year the act starts in, which is 483 after the quarter played
        // from 482.
        assertTrue(((TextView) gestione.findViewById(R.id.lblSottotitolo)).getText().toString().contains("483"));
        // The menu item opens the act's instructions dialog. The dialog must be showing after the
        // looper drains.
        shadowOf(gestione).clickMenuItem(R.id.voceMessaggio);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the act's instructions
        HorizontalListView regioni = gestione.findViewById(R.id.lstCarteGestione);
        // The map shows one card per act-1 region, as listed by DatiRegione.
        assertEquals(DatiRegione.getListaRegioni(1, gioco).size(), regioni.getAdapter().getCount());
        regioni.performItemClick(null, 0, 0);
        PageGestioneDettaglio dettaglio = apri(PageGestioneDettaglio.class, shadowOf(gestione).getNextStartedActivity());
        HorizontalListView carte = dettaglio.findViewById(R.id.lstCarteDettaglio);
        // The first city card is read before the tap so its id can be compared with the panel the
        // tap opens.
        ElementoGestionale carta = (ElementoGestionale) carte.getAdapter().getItem(0);
        carte.performItemClick(null, 0, 0);
        PageGestioneElemento elemento = apri(PageGestioneElemento.class, shadowOf(dettaglio).getNextStartedActivity());
        assertEquals(carta.ID, elemento.selezioneElemento.ID);
        // An opened city panel offers several actions, not just a single fallback entry.
        assertTrue(((ListView) elemento.findViewById(R.id.lstAzioni)).getAdapter().getCount() > 1);
    }

    @Test
    public void ilLivelloDellEsercitoSaleSubitoPagandoXP() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        int id = elemento.selezioneElemento.ID;
        int livello = DatiEsercito.getDatiEsercitoByID(id, gioco).livello;
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneEsercito esercito = apri(PageGestioneEsercito.class, azione(elemento, tipoAzioneGestionale.esercitoLivello));
        premi(esercito.findViewById(R.id.bttnPulsante1));
        // The level-up offer is paid in XP through the dialog's neutral button.
        conferma(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(livello + 1, DatiEsercito.getDatiEsercitoByID(id, gioco).livello);
        // The XP spent equals the level-up turns times the per-turn XP cost, as in the city
        // production case.
        assertEquals(1000 - Parametri.ESERCITO_TURNI_AUMENTO_LIVELLO() * Parametri.ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO(), xp(gioco));
    }

    @Test
    public void lOperazioneSceltaMetteLEsercitoInMarciaEAnnullataLoFerma() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        int id = elemento.selezioneElemento.ID;
        PageGestioneEsercito esercito = apri(PageGestioneEsercito.class, azione(elemento, tipoAzioneGestionale.esercitoOperazione));
        ((Spinner) esercito.findViewById(R.id.combo1)).setSelection(Parametri.ES_OPER_CAMBIA_REGIONE());
        idle();
        // Save must be enabled for this operation before it is pressed. premi would also fail on a
        // disabled button, but this check makes the cause clear.
        assertTrue(esercito.findViewById(R.id.bttnSalva).isEnabled());
        premi(esercito.findViewById(R.id.bttnSalva));
        assertEquals(Parametri.ES_STATO_CAMBIO_OBIETTIVO(), DatiEsercito.getDatiEsercitoByID(id, gioco).stato);
        // The army's first queue row is the march. It stores the operation code and, in
        // parametro_1, the destination region.
        DatiCodaProduzione marcia = DatiCodaProduzione.getListaCodaByIDElemento(id, String.valueOf(tipoEntitaCoda.eserciti), gioco).get(0);
        assertEquals(Parametri.ES_OPER_CAMBIA_REGIONE(), marcia.id_codice);
        // A valid destination is nonzero and differs from the region the army is in now.
        assertTrue(marcia.parametro_1 != 0 && marcia.parametro_1 != DatiEsercito.getDatiEsercitoByID(id, gioco).regione);

        esercito = apri(PageGestioneEsercito.class, azione(elemento, tipoAzioneGestionale.esercitoOperazione));
        premi(esercito.findViewById(R.id.bttnFermaProd));
        conferma();
        // Cancelling the march puts the army back to waiting and removes all of its queue rows.
        assertEquals(Parametri.ES_STATO_INATTESA(), DatiEsercito.getDatiEsercitoByID(id, gioco).stato);
        assertEquals(0, DatiCodaProduzione.getListaCodaByIDElemento(id, String.valueOf(tipoEntitaCoda.eserciti), gioco).size());
    }

    @Test
    public void laMissioneDiplomaticaSiAvviaESiAnnulla() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.fazioni);
        int id = elemento.selezioneElemento.ID;
        PageGestioneFazione fazione = apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica));
        // Saving with the default mission records a nonzero mission on the faction and adds
        // exactly one queue row for it.
        premi(fazione.findViewById(R.id.bttnSalva));
        assertTrue(DatiFazione.getFazioneByID(id, gioco).missione != 0);
        assertEquals(1, DatiCodaProduzione.getListaCodaByIDElemento(id, String.valueOf(tipoEntitaCoda.fazioni), gioco).size());

        fazione = apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica));
        premi(fazione.findViewById(R.id.bttnFermaProd));
        conferma();
        // Cancelling clears the faction's mission back to 0 and empties its queue.
        assertEquals(0, DatiFazione.getFazioneByID(id, gioco).missione);
        assertEquals(0, DatiCodaProduzione.getListaCodaByIDElemento(id, String.valueOf(tipoEntitaCoda.fazioni), gioco).size());
    }

    @Test
    public void unaFazioneConLEsercitoPiuPiccoloDichiaraGuerraDiRado() {
        // 100 soldiers against 900: a tenth of both armies, the band below 30
        FazioneAIMissioniDiplomatiche guerra = new FazioneAIMissioniDiplomatiche(1, 2, Parametri.MISDIP_DICHIARA_GUERRA(), 0,
                Parametri.STATO_TREGUA(), 100, 900, "Nord", "Sud", "Neri", "Bianchi", 0, 0, 0, RuntimeEnvironment.getApplication());
        // With these inputs the base chance of success comes out at 20.
        assertEquals(20, guerra.percSuccessoBase);
    }

    @Test
    public void traPiuEsercitiIdoneiMuoveIlPiuGrande() {
        // liv_sfida 6: faction 2 always acts, with 7 slots; its 7 armies under 500 soldiers must not take them all
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DataBaseBOT db = new DataBaseBOT(gioco);
        // liv_sfida has no dedicated update shown here, so it is written with raw SQL. The
        // writable handle is closed once the update is done.
        SQLiteDatabase scrittura = db.getWritableDatabase();
        scrittura.execSQL("UPDATE TB_Dati_Fazione SET liv_sfida = ? WHERE Id = ?", new Object[]{6, 2});
        scrittura.close();
        // The new armies are placed in the region of faction 2's first city.
        int regione = DatiCitta.getListaCittaByFazione(2, gioco).get(0).regione;
        long grande = 0;
        // This inserts seven armies of 100 and then one of 5000. Since grande keeps only the last
        // returned row id, it ends up holding the 5000 army.
        for (int dimensione : new int[]{100, 100, 100, 100, 100, 100, 100, 5000})
            grande = db.inserisciDatiEsercito(new DatiEsercito(0, "Esercito " + dimensione, dimensione, 1, 1, 0, 2, 1, 0,
                    Parametri.ES_STATO_INATTESA(), regione, 0, 0, 0, 100, 100, 100, 0, Parametri.ES_OPER_INATTESA(), gioco));
        // Building the strategic AI object with 3 is enough to run its decisions against the
        // database. The object itself is not kept.
        new FazioneAIAzioniStrategiche(3, gioco);
        // The largest army must have left the waiting state, which shows it received one of the
        // slots.
        assertTrue(DatiEsercito.getDatiEsercitoByID((int) grande, gioco).stato != Parametri.ES_STATO_INATTESA());
    }

    @Test
    public void ilSindacoSceltoVieneNominatoEPagato() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneFunzionari funzionari = apri(PageGestioneFunzionari.class, azione(elemento, tipoAzioneGestionale.cittaSindaco));
        HorizontalListView carte = funzionari.findViewById(R.id.lstCarte);
        // The official is read before the tap so that its id and XP cost can be checked after
        // hiring.
        Funzionario scelto = (Funzionario) carte.getAdapter().getItem(0);
        carte.performItemClick(null, 0, 0);
        idle();
        // The tap opens the official's card as a dialog. Promote hires them, and the alert that
        // follows asks for confirmation.
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.bttnPromuovi));
        conferma();
        assertEquals(scelto.id, DatiCitta.getCittaByID(elemento.selezioneElemento.ID, gioco).sindaco);
        // Hiring costs exactly the official's costoXP.
        assertEquals(1000 - scelto.costoXP, xp(gioco));
    }

    /** The first building the city's catalogue offers, opened in PageUnita as its card does. */
    private static PageUnita nuovoEdificio(PageGestioneElemento elemento) {
        // The building catalogue lists cards. Tapping the first one opens PageUnita and records
        // the selection in the static PageUnita.uniSelezionata.
        PageGestioneUnita catalogo = apri(PageGestioneUnita.class, azione(elemento, tipoAzioneGestionale.cittaCostruisciEdificio));
        ((HorizontalListView) catalogo.findViewById(R.id.lstCarte)).performItemClick(null, 0, 0);
        idle();
        return apri(PageUnita.class, shadowOf(catalogo).getNextStartedActivity());
    }

    @Test
    public void lEdificioAvviatoVaInCostruzione() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        PageUnita unita = nuovoEdificio(elemento);
        premi(unita.findViewById(R.id.bttnAvviaProduzione));
        conferma();
        // uniSelezionata is static, so it still describes the building after the page has moved
        // on.
        int codice = PageUnita.uniSelezionata.codice;
        // A started building's slot has state 2. The next test expects 3 for a building bought
        // with XP.
        assertEquals(2, DatiCittaEdifici.getEdificioCitta(codice, idCitta, gioco).stato);
        // The queue row's total turns match the turns shown for the building.
        assertEquals(PageUnita.uniSelezionata.turniTotali, DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio), codice, idCitta, gioco).turni_totali);
    }

    @Test
    public void lEdificioCompratoConXPEPronto() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageUnita unita = nuovoEdificio(elemento);
        premi(unita.findViewById(R.id.bttnAcquista));
        conferma();
        // Buying spends exactly the building's cost in XP.
        assertEquals(1000 - PageUnita.uniSelezionata.costo, xp(gioco));
        assertEquals(3, DatiCittaEdifici.getEdificioCitta(PageUnita.uniSelezionata.codice, elemento.selezioneElemento.ID, gioco).stato);
    }

    /**
     * The player's army set to besiege the first enemy-held city of its region (through DataBaseBOT's own updates),
     * then PageBattaglia opened with the parameters PageGame.gestionaleAvviaBattaglia builds for that siege.
     */
    private static PageBattaglia assedio(PageGame gioco, DatiEsercito nostro) {
        // Looks for the first army in our region that belongs to another faction and sits in a
        // city. That city becomes the target. The helper needs such an army to exist, otherwise
        // bersaglio stays null and the next line throws.
        DatiCitta bersaglio = null;
        for (DatiEsercito e : DatiEsercito.getDatiEsercitoByRegione(nostro.regione, 0, gioco))
            if (e.fazione != 0 && e.citta != 0 && bersaglio == null) bersaglio = DatiCitta.getCittaByID(e.citta, gioco);
        DataBaseBOT db = new DataBaseBOT(gioco);
        // The army is attached to the target city and set to besiege it, matching the state the
        // siege battle expects.
        db.aggiornaCittaEsercito(nostro.Id, bersaglio.Id);
        db.aggiornaStatoEsercito(nostro.Id, Parametri.ES_STATO_ASSEDIO_CITTA(), Parametri.ES_OPER_ATTACCA_CITTA());
        // The siege object provides the defending city and both armies. The intent carries them in
        // the same "parametriIniziali" extra that PageBattaglia reads.
        BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(bersaglio.Id, bersaglio.regione, gioco);
        BattagliaParametri parametriIniziali = new BattagliaParametri(0, battaglia.dc.Id, battaglia.idEsercitoAttacco, battaglia.idEsercitoDifesa, false);
        return apri(PageBattaglia.class, new Intent(gioco, PageBattaglia.class).putExtra("parametriIniziali", parametriIniziali));
    }

    /** Taps the battle's choice of the given kind, confirms its dialog, then leaves the battle from the final scene. */
    private static void concludi(PageBattaglia pagina, BattagliaTipoScelta tipo) {
        ListView lista = pagina.findViewById(R.id.lstAzioni);
        // The requested choice is tapped first and its dialog confirmed. Then the exit choice of
        // the final scene is tapped. The break stops only the scan for the current kind.
        for (BattagliaTipoScelta t : new BattagliaTipoScelta[]{tipo, BattagliaTipoScelta.esciDaBattaglia})
            for (int i = 0; i < lista.getAdapter().getCount(); i++)
                if (((BattagliaScelta) lista.getAdapter().getItem(i)).tipo == t) {
                    lista.performItemClick(null, i, 0);
                    idle();
                    if (t == tipo) conferma();
                    break;
                }
        // Leaving a battle must return to PageGame.
        assertEquals(PageGame.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laRisoluzioneAutomaticaRegistraLaBattagliaEUnSoloVincitore() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DatiEsercito nostro = DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0);
        PageBattaglia pagina = assedio(gioco, nostro);
        // The defender is read before the battle so that its battle and win counts can be compared
        // afterwards.
        DatiEsercito nemico = DatiEsercito.getDatiEsercitoByID(pagina.parametriIniziali.idEsercitoDifensore, gioco);
        concludi(pagina, BattagliaTipoScelta.risoluzioneAutomaticaIniziale);
        // Exactly one side gains a win. vittorie also checks that each surviving army counted one
        // more battle.
        assertEquals(1, vittorie(nostro, gioco) + vittorie(nemico, gioco));
    }

    @Test
    public void laRisoluzioneAutomaticaChiestaInBattagliaValeDallaBattagliaInCorso() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageBattaglia pagina = assedio(gioco, DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0));
        ListView lista = pagina.findViewById(R.id.lstAzioni);
        // Setup, formation and the first action are each tapped once, so the automatic resolution
        // is chosen after the battle has started.
        for (BattagliaTipoScelta t : new BattagliaTipoScelta[]{BattagliaTipoScelta.impostaBattaglia, BattagliaTipoScelta.impostaFormazione, BattagliaTipoScelta.sceltaAzione})
            for (int i = 0; i < lista.getAdapter().getCount(); i++)
                if (((BattagliaScelta) lista.getAdapter().getItem(i)).tipo == t) {
                    lista.performItemClick(null, i, 0);
                    idle();
                    break;
                }
        concludi(pagina, BattagliaTipoScelta.risoluzioneAutomaticaInBattaglia);
        // Resolution chosen during the battle is flagged as automatic, but not as the initial
        // kind.
        assertTrue(pagina.datiBattaglia.risoluzioneAutomatica && !pagina.datiBattaglia.risoluzioneAutomaticaIniziale);
    }

    @Test
    public void laRisoluzioneAutomaticaPersaCostaPocoAlNemicoVincitore() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DatiEsercito nostro = DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0);
        // Battaglia is built directly from our army and the besieged city's defender, so outcomes
        // can be forced without the page.
        Battaglia battaglia = new Battaglia(nostro.Id, assedio(gioco, nostro).parametriIniziali.idEsercitoDifensore, gioco);
        battaglia.risoluzioneAutomatica = true;
        // The sizes are forced to 10 against 1000, which leaves our army almost no chance.
        battaglia.de1.dimensione = 10;
        battaglia.de2.dimensione = 1000;
        // false means our army lost.
        assertFalse(battaglia.generaEsitoBattaglia());
        // army 2 wins with chance 99 (army 1's is 1): the victory table gives it at most 15% losses
        assertTrue(String.valueOf(battaglia.de2.dimensione), battaglia.de2.dimensione >= 850);
    }

    @Test
    public void unSettoreSenzaNemiciVaTuttoAlNostroSchieramento() {
        // Our formation gets 100 soldiers, while the opposing one is left empty.
        BattagliaSchieramento nostri = new BattagliaSchieramento(50, 50, 0);
        nostri.aggiungiSoldati(100, 1, 500, 300, 200, 0);
        BattagliaIndicatore centro = new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_centrale, nostri,
                new BattagliaSchieramento(50, 50, 1), 1, 1, RuntimeEnvironment.getApplication());
        // With no enemy in the central sector, the whole score of 100 goes to our formation.
        assertEquals(100, centro.punteggioSchieramento);
    }

    /** Battles and victories the army has gained since {@code prima}; none if the battle destroyed it. */
    private static int vittorie(DatiEsercito prima, Context context) {
        // The army is reloaded by id. A battle can delete it, and in that case the getter's
        // placeholder is returned.
        DatiEsercito dopo = DatiEsercito.getDatiEsercitoByID(prima.Id, context);
        if (dopo.Id == -1) return 0; // the placeholder getDatiEsercitoByID gives for a deleted army
        // A surviving army must have exactly one more battle recorded.
        assertEquals(prima.num_battaglie + 1, dopo.num_battaglie);
        // This is the number of wins gained in that battle, either 0 or 1 in these tests.
        return dopo.num_vittorie - prima.num_vittorie;
    }

    @Test
    public void conLaRitirataLAssedioFinisceEVinceIlNemico() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DatiEsercito nostro = DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0);
        PageBattaglia pagina = assedio(gioco, nostro);
        DatiEsercito nemico = DatiEsercito.getDatiEsercitoByID(pagina.parametriIniziali.idEsercitoDifensore, gioco);
        concludi(pagina, BattagliaTipoScelta.ritirataIniziale);
        // After retreating, our army is waiting again, gains no win, and the defender gains
        // exactly one.
        DatiEsercito nostroDopo = DatiEsercito.getDatiEsercitoByID(nostro.Id, gioco);
        assertEquals(Parametri.ES_STATO_INATTESA(), nostroDopo.stato);
        assertEquals(nostro.num_vittorie, nostroDopo.num_vittorie);
        assertEquals(nemico.num_vittorie + 1, DatiEsercito.getDatiEsercitoByID(nemico.Id, gioco).num_vittorie);

        // the battle is in the act's political register, under its year; a tap shows it
        PageRegistroEventiPolitici registro = apri(PageRegistroEventiPolitici.class, new Intent(gioco, PageRegistroEventiPolitici.class));
        ListView lista = registro.findViewById(R.id.lstRegistro);
        // The register's first row groups the act's year 483. Its description must name the
        // besieged city in upper case.
        FazioneRegistro anno = (FazioneRegistro) lista.getAdapter().getItem(0);
        assertEquals(483, anno.anno);
        assertTrue(anno.descrizione, anno.descrizione.contains(DatiCitta.getCittaByID(pagina.parametriIniziali.idCitta, gioco).nome.toUpperCase()));
        // Tapping the row shows its details in a dialog.
        lista.performItemClick(null, 0, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laRiparazioneConXPDiPocheDifeseCostaXP() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        // Defenses at 95 leave a small repair, so its XP price stays well under 1000.
        new DataBaseBOT(gioco).modificaDifeseCitta(idCitta, 95);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaDifese));
        // The repair is paid in XP through the neutral button. It must bring integrity to 100 and
        // spend some XP.
        premi(citta.findViewById(R.id.bttnPulsante1));
        conferma(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(100, DatiCitta.getCittaByID(idCitta, gioco).difese_integrita);
        assertTrue(xp(gioco) < 1000);
    }

    /** The city's first offered official hired as its mayor, with 1000 XP to pay; returns the officials' page. */
    private static PageGestioneFunzionari nominaSindaco(PageGame gioco, PageGestioneElemento elemento) {
        // 1000 XP covers the hiring fee. The officials page is returned because its next started
        // intent leads back to the city panel.
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneFunzionari funzionari = apri(PageGestioneFunzionari.class, azione(elemento, tipoAzioneGestionale.cittaSindaco));
        ((HorizontalListView) funzionari.findViewById(R.id.lstCarte)).performItemClick(null, 0, 0);
        idle();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.bttnPromuovi));
        conferma();
        return funzionari;
    }

    @Test
    public void ilSindacoInCaricaSiIstruisceConXPEPoiSiCongeda() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        PageGestioneFunzionari funzionari = nominaSindaco(gioco, elemento);
        int sindaco = DatiCitta.getCittaByID(idCitta, gioco).sindaco;
        // The mayor's training in their assignment (looked up with argument 2) is recorded before
        // paying to raise it.
        int formazione = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(sindaco, 2, gioco).formazione;
        int xp = xp(gioco);

        // After hiring, the officials page has started the city panel again, and the test
        // continues from there.
        elemento = apri(PageGestioneElemento.class, shadowOf(funzionari).getNextStartedActivity());
        // With a mayor in office, the mayor action shows the mayor's card as a dialog instead of
        // starting a page, so azione returns null.
        assertNull(azione(elemento, tipoAzioneGestionale.cittaSindaco));
        Dialog scheda = ShadowDialog.getLatestDialog();
        premi(scheda.findViewById(R.id.bttnIstruisci));
        conferma();
        // Training with XP raises training straight to the maximum.
        assertEquals(Parametri.MAX_PERCENTUALE_FORMAZIONE(), DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(sindaco, 2, gioco).formazione);
        // The cost is the missing points times the price per point. For example, with a maximum of
        // 100, a current value of 40 and 5 XP per point, 60 × 5 = 300 XP are spent.
        assertEquals(xp - (Parametri.MAX_PERCENTUALE_FORMAZIONE() - formazione) * Parametri.PREZZO_XP_FORMAZIONE_PER_PUNTO(), xp(gioco));

        // On the incumbent's card, the promote button dismisses them, which leaves the city with
        // mayor 0.
        premi(scheda.findViewById(R.id.bttnPromuovi));
        conferma();
        assertEquals(0, DatiCitta.getCittaByID(idCitta, gioco).sindaco);
    }

    @Test
    public void ilSindacoMortoConObbedienza50NonDaIlMiglioreEsito() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        nominaSindaco(gioco, elemento);
        int sindaco = DatiCitta.getCittaByID(elemento.selezioneElemento.ID, gioco).sindaco;
        DataBaseBOT db = new DataBaseBOT(gioco);
        // Obedience is set to 50. The age is kept and the character's third value is changed, so
        // the next quarter raises the mayor's death event.
        db.aggiornaObbedienzaPersonaggioIncarico(sindaco, 50);
        db.aggiornaPersonaggio(sindaco, DatiPersonaggio.getDatiPersonaggio(sindaco, gioco).eta, 2);
        // trimestre can return a new PageGame instance, so the variable is replaced with it.
        gioco = trimestre(gioco);
        Scelta reazione = null;
        // The last death event of the season is chosen, and its first scene's first choice is the
        // reaction being checked.
        for (int i = 0; i < gioco.stagioneCorrente.listaEventi.size(); i++)
            if (gioco.stagioneCorrente.listaEventi.get(i).id_classe.equals(String.valueOf(tipoClasse.gestionale_funzionario_morte_semplice)))
                reazione = gioco.stagioneCorrente.listaEventi.get(i).listaScene.get(0).listaScelte.get(0);
        // obedience 50 falls in the 50-74 band: one benefit, not the three of full obedience
        assertEquals(1, reazione.listaBenefici.size());
    }

    @Test
    public void ilLivelloDiUnRepartoSaleSubitoPagandoXP() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageUnita unita = apri(PageUnita.class, azione(elemento, tipoAzioneGestionale.esercitoUnita));
        // The unit's id and level are copied before the level-up, since the static selection may
        // change.
        int idUnita = PageUnita.uniSelezionata.id_unita;
        int livello = PageUnita.uniSelezionata.livello;
        premi(unita.findViewById(R.id.bttnLivello));
        conferma(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(xp(gioco) < 1000);
        // Only the unit with the saved id is checked. Its level must be exactly one higher.
        for (DatiEsercitoUnita reparto : DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(elemento.selezioneElemento.ID, 0, gioco))
            if (reparto.Id == idUnita) assertEquals(livello + 1, reparto.livello);
    }

    @Test
    public void laRicercaScontaIlLivelloDiUnRepartoInPercentuale() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        // The research is stored as a parameter named after its kind, here set to level 5.
        new DataBaseBOT(gioco).aggiornaParametro(String.valueOf(tipoRicerca.ricerca_addefficace), 5);
        Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_addefficace, gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageUnita unita = apri(PageUnita.class, azione(elemento, tipoAzioneGestionale.esercitoUnita));
        // The integer division happens before the multiplication. For example, 7 total turns give
        // 3 turns to pay for.
        int prezzo = PageUnita.uniSelezionata.turniTotali / 2 * Parametri.UNITA_COSTO_XP_LIVELLO_PER_TURNO();
        premi(unita.findViewById(R.id.bttnLivello));
        conferma(AlertDialog.BUTTON_NEUTRAL);
        // The discount is prezzo × modificatore × punteggio / 100, in integer arithmetic. For
        // example, a price of 60 with modifier 2 and level 5 gives 60 × 10 / 100 = 6 off, so 54 XP
        // are spent.
        assertEquals(1000 - (prezzo - prezzo * ricerca.modificatore * ricerca.punteggio / 100), xp(gioco));
    }

    @Test
    public void alLimiteAnnualeIlRepartoNonOffreAltriVideo() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        // The year's reward-video count is set to the yearly maximum.
        new DataBaseBOT(gioco).aggiornaParametro(tipoParametro.video, Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI());
        PageUnita unita = apri(PageUnita.class, azione(elemento(gioco, tipoEntitaCoda.eserciti), tipoAzioneGestionale.esercitoUnita));
        premi(unita.findViewById(R.id.bttnVideo));
        // At the limit, the video button shows the XP help alert instead of offering another
        // video.
        assertEquals(gioco.getString(R.string.strumento_aiuto_videoxp_titolo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void laMissioneDiplomaticaSiCompletaSubitoConXP() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.fazioni);
        int id = elemento.selezioneElemento.ID;
        // The default mission is started first, and then paid off with 1000 XP.
        premi(apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica)).findViewById(R.id.bttnSalva));
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneFazione fazione = apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica));
        premi(fazione.findViewById(R.id.bttnAccelleraProd));
        conferma();
        assertTrue(xp(gioco) < 1000);
        DatiCodaProduzione missione = DatiCodaProduzione.getListaCodaByIDElemento(id, String.valueOf(tipoEntitaCoda.fazioni), gioco).get(0);
        // The mission's queue row must be completed at once.
        assertEquals(missione.turni_totali, missione.turni_completati);
    }

    @Test
    public void lAccordoCommercialeCostaLaCaratteristicaPiuAltaEDaAllaPiuBassa() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.fazioni);
        // Peace with the faction is set so that the trade agreement is among the missions on
        // offer.
        new DataBaseBOT(gioco).aggiornaStatoDiplomatico(elemento.selezioneElemento.ID, Parametri.STATO_PACE());
        PageGestioneFazione fazione = apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica));
        // The spinner is set to the index of the trade agreement in the page's list of available
        // missions.
        for (int i = 0; i < fazione.listaMissioniDisponibili.size(); i++)
            if (fazione.listaMissioniDisponibili.get(i).codice == Parametri.MISDIP_ACCORDO_COMMERCIALE()) ((Spinner) fazione.findViewById(R.id.combo1)).setSelection(i);
        idle();
        premi(fazione.findViewById(R.id.bttnSalva));
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        // The agreement is completed with XP so that its outcome event arrives in the next
        // quarter.
        premi(apri(PageGestioneFazione.class, azione(elemento, tipoAzioneGestionale.fazioneMissioneDiplomatica)).findViewById(R.id.bttnAccelleraProd));
        conferma();
        trimestre(gioco);
        // cibo, the lowest, has fewer digits than the others (about 350)
        new DataBaseBOT(gioco).aggiornaParametro(tipoCaratteristica.cibo, 60);
        // A fresh PageGame is built after the food change, so that the season's events are
        // generated from the new values.
        gioco = Robolectric.buildActivity(PageGame.class).setup().get();
        idle();
        Scelta accordo = null;
        for (int i = 0; i < gioco.stagioneCorrente.listaEventi.size(); i++)
            if (gioco.stagioneCorrente.listaEventi.get(i).id_classe.equals(String.valueOf(tipoClasse.gestionale_fazione_semplice)))
                for (Scelta scelta : gioco.stagioneCorrente.listaEventi.get(i).listaScene.get(0).listaScelte)
                    if (scelta.id == 1) accordo = scelta;
        // The agreement's choice with id 1 must cost something other than food, the lowest
        // characteristic, and give food as its first benefit.
        assertTrue(accordo.listaCosti.get(0).tipoCar != tipoCaratteristica.cibo);
        assertEquals(tipoCaratteristica.cibo, accordo.listaBenefici.get(0).tipoCar);
    }

    @Test
    public void senzaSovranoVivoIlMatrimonioConUnaFazioneNonFermaIlConsiglio() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        // Only the id of the player's first faction is needed here.
        int fazione = elemento(gioco, tipoEntitaCoda.fazioni).selezioneElemento.ID;
        DataBaseBOT db = new DataBaseBOT(gioco);
        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(gioco);
        // the royal wedding's queue row as PageGestioneFazione writes it: the faction, and the one to wed as parametro_3
        int coda = (int) db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.fazione_missione, Parametri.MISDIP_MATRIMONIO_REALE(), fazione, 1, 1, 0, 0,
                0, sovrano.Id, tipoEntitaCoda.fazioni, "", "", ""));
        // A wedding event for the current year and quarter is inserted, linked by the queue row
        // id, so the hall loads it with this season.
        DatiEvento de = DatiEvento.getDatiEvento(tipoClasse.matrimonio_composto, gioco);
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, gioco), trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, gioco);
        db.inserisciDatiEventoPartita(new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione, anno, trimestre, 0, de.priorita,
                String.valueOf(de.tipo_evento), de.url_immagine, Stagione.getNomeStagione(trimestre, gioco), coda, gioco));
        // The sovereign's age is kept and their third value is set to 0. This is the
        // dead-sovereign case the hall has to handle.
        db.aggiornaPersonaggio(sovrano.Id, sovrano.eta, 0);

        // the hall builds the season's events, the wedding too, before it handles the dead sovereign
        gioco = Robolectric.buildActivity(PageGame.class).setup().get();
        idle();
        boolean morte = false;
        // The season must still include the sovereign's death event, showing that the wedding did
        // not stop the council.
        for (Evento e : gioco.stagioneCorrente.listaEventi) morte |= e instanceof EvMorteSovranoSemplice;
        assertTrue(morte);
    }

    @Test
    public void unaVoceDellaCodaApreIlPannelloDellaSuaCitta() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione)).findViewById(R.id.bttnSalva));
        // The queue page lists every group's rows. After one started production it must hold
        // exactly one row.
        PageGestioneCoda coda = apri(PageGestioneCoda.class, new Intent(gioco, PageGestioneCoda.class).putExtra("raggruppo", tipoEntitaCoda.tutte));
        ListView lista = coda.findViewById(R.id.lstCoda);
        assertEquals(1, lista.getAdapter().getCount());
        lista.performItemClick(null, 0, 0);
        idle();
        // Tapping the row must open the panel of the city that owns it.
        assertEquals(elemento.selezioneElemento.ID, apri(PageGestioneElemento.class, shadowOf(coda).getNextStartedActivity()).selezioneElemento.ID);
    }

    @Test
    public void ilPianoDiAccumuloSceltoVieneSalvato() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        PageGestioneCitta citta = apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaPianoAccumolo));
        ((Spinner) citta.findViewById(R.id.combo1)).setSelection(2);
        idle();
        premi(citta.findViewById(R.id.bttnSalva));
        assertEquals(2, DatiCitta.getCittaByID(elemento.selezioneElemento.ID, gioco).pianoaccumulo);
    }

    @Test
    public void laSpiaIngaggiataInUnaCittaNemicaAvviaIlSabotaggio() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        // true opens the list of enemy cities where a spy can be placed. The assertion below
        // checks that the first one is not the player's.
        gioco.visualizzaGestioneRiepilogo(tipoEntitaCoda.citta, true);
        PageGestioneRiepilogo spie = apri(PageGestioneRiepilogo.class, shadowOf(gioco).getNextStartedActivity());
        ((ListView) spie.findViewById(R.id.lstCoda)).performItemClick(null, 0, 0);
        PageGestioneElemento elemento = apri(PageGestioneElemento.class, shadowOf(spie).getNextStartedActivity());
        int idCitta = elemento.selezioneElemento.ID;
        assertTrue(DatiCitta.getCittaByID(idCitta, gioco).fazione != 0);
        PageGestioneFunzionari funzionari = apri(PageGestioneFunzionari.class, azione(elemento, tipoAzioneGestionale.cittaSpia));
        ((HorizontalListView) funzionari.findViewById(R.id.lstCarte)).performItemClick(null, 0, 0);
        idle();
        premi(ShadowDialog.getLatestDialog().findViewById(R.id.bttnPromuovi));
        conferma();
        // Hiring the spy records a nonzero spy on the city.
        assertTrue(DatiCitta.getCittaByID(idCitta, gioco).spia != 0);

        elemento = apri(PageGestioneElemento.class, shadowOf(funzionari).getNextStartedActivity());
        // With a spy in place, sabotage can be saved. It must add one queue row for the enemy
        // city.
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaSabotaggio)).findViewById(R.id.bttnSalva));
        assertEquals(1, DatiCodaProduzione.getListaCodaByIDElemento(idCitta, String.valueOf(tipoEntitaCoda.citta), gioco).size());
    }

    @Test
    public void indietroDalPannelloTornaAllElencoDaCuiEVenuto() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        // Back from a panel must restart the summary list for the group it came from, passing the
        // group in "raggruppo".
        elemento.onBackPressed();
        idle();
        Intent intent = shadowOf(elemento).getNextStartedActivity();
        assertEquals(PageGestioneRiepilogo.class.getName(), intent.getComponent().getClassName());
        assertEquals(tipoEntitaCoda.eserciti, intent.getSerializableExtra("raggruppo"));
    }

    @Test
    public void lEdificioInCostruzioneSiAnnulla() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        PageUnita unita = nuovoEdificio(elemento);
        int codice = PageUnita.uniSelezionata.codice;
        premi(unita.findViewById(R.id.bttnAvviaProduzione));
        conferma();
        // Confirming construction restarts the city panel. The building's own action then reopens
        // PageUnita for the building under construction.
        elemento = apri(PageGestioneElemento.class, shadowOf(unita).getNextStartedActivity());
        unita = apri(PageUnita.class, azione(elemento, tipoAzioneGestionale.cittaEdificio));
        // The reopened page must select the same building code.
        assertEquals(codice, PageUnita.uniSelezionata.codice);
        premi(unita.findViewById(R.id.bttnAnnulla));
        conferma();
        // After cancelling, no slot keeps the building, and its construction row is gone.
        for (DatiCittaEdifici edificio : DatiCittaEdifici.getListaSlotByCitta(idCitta, gioco))
            assertTrue(edificio.edificio != codice);
        assertNull(DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio), codice, idCitta, gioco));
    }

    @Test
    public void laBattagliaGiocataFinoAllaFineRegistraIlRisultato() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DatiEsercito nostro = DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0);
        PageBattaglia pagina = assedio(gioco, nostro);
        ListView lista = pagina.findViewById(R.id.lstAzioni);
        // Leaving is preferred whenever it is offered. Otherwise the battle is set up, then
        // updated, then an action is chosen. Each kind is scanned from the top.
        BattagliaTipoScelta[] percorso = {BattagliaTipoScelta.esciDaBattaglia, BattagliaTipoScelta.impostaBattaglia, BattagliaTipoScelta.impostaFormazione,
                BattagliaTipoScelta.aggiornaBattaglia, BattagliaTipoScelta.sceltaAzione};
        Intent uscita = null;
        // The battle is played for at most 400 taps, stopping as soon as the page starts another
        // activity.
        for (int passo = 0; passo < 400 && uscita == null; passo++) {
            int scelta = -1;
            for (BattagliaTipoScelta t : percorso)
                for (int i = 0; i < lista.getAdapter().getCount() && scelta < 0; i++)
                    if (((BattagliaScelta) lista.getAdapter().getItem(i)).tipo == t) scelta = i;
            lista.performItemClick(null, Math.max(scelta, 0), 0); // any other scene (an event, a report): its first choice
            idle();
            uscita = shadowOf(pagina).getNextStartedActivity();
        }
        // The played battle must end by returning to PageGame. vittorie then checks that our army
        // recorded the battle.
        assertEquals(PageGame.class.getName(), uscita.getComponent().getClassName());
        vittorie(nostro, gioco);
    }

    @Test
    public void ilDettaglioDellaRegioneMostraAncheEsercitiETuttoLAtto() {
        PageGame gioco = nuovaPartita();
        PageGestione gestione = apri(PageGestione.class, inizioAtto(gioco));
        HorizontalListView regioni = gestione.findViewById(R.id.lstCarteGestione);
        // The first region's id is kept so its army count can be compared with the cards shown.
        int idRegione = ((ElementoGestionale) regioni.getAdapter().getItem(0)).ID;
        regioni.performItemClick(null, 0, 0);
        PageGestioneDettaglio dettaglio = apri(PageGestioneDettaglio.class, shadowOf(gestione).getNextStartedActivity());
        HorizontalListView carte = dettaglio.findViewById(R.id.lstCarteDettaglio);
        ((Spinner) dettaglio.findViewById(R.id.comboVisualizzaElemento)).setSelection(1);
        idle();
        assertEquals(DatiEsercito.getDatiEsercitoByRegione(idRegione, 0, gioco).size(), carte.getAdapter().getCount());
        assertEquals(tipoElementoGestionale.esercito, ((ElementoGestionale) carte.getAdapter().getItem(0)).tipo);
        ((Spinner) dettaglio.findViewById(R.id.comboVisualizzaRegione)).setSelection(0);
        idle();
        assertEquals(DatiEsercito.getDatiEsercitoByRegione(0, 0, gioco).size(), carte.getAdapter().getCount());
    }

    @Test
    public void ilNuovoNomeDellEsercitoVieneSalvato() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.eserciti);
        PageGestioneEsercito esercito = apri(PageGestioneEsercito.class, azione(elemento, tipoAzioneGestionale.esercitoCambiaNome));
        ((TextView) esercito.findViewById(R.id.txtNome)).setText("LEGIONE");
        // Saving the new name must store it exactly as typed.
        premi(esercito.findViewById(R.id.bttnSalva));
        assertEquals("LEGIONE", DatiEsercito.getDatiEsercitoByID(elemento.selezioneElemento.ID, gioco).nome);
    }

    @Test
    public void lEdificioAttivoSalePagandoXPEPoiSiDemolisce() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageUnita unita = nuovoEdificio(elemento);
        int codice = PageUnita.uniSelezionata.codice;
        premi(unita.findViewById(R.id.bttnAcquista));
        conferma();
        // The bought building's level is read so the paid level-up can be checked as exactly one
        // higher.
        int livello = DatiCittaEdifici.getEdificioCitta(codice, idCitta, gioco).livello;

        elemento = apri(PageGestioneElemento.class, shadowOf(unita).getNextStartedActivity());
        unita = apri(PageUnita.class, azione(elemento, tipoAzioneGestionale.cittaEdificio));
        int xp = xp(gioco);
        premi(unita.findViewById(R.id.bttnLivello));
        conferma(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(livello + 1, DatiCittaEdifici.getEdificioCitta(codice, idCitta, gioco).livello);
        // The level-up must spend some XP. The exact price is not checked.
        assertTrue(xp(gioco) < xp);

        elemento = apri(PageGestioneElemento.class, shadowOf(unita).getNextStartedActivity());
        unita = apri(PageUnita.class, azione(elemento, tipoAzioneGestionale.cittaEdificio));
        // Removing an active building asks for confirmation. After it, the building must be gone
        // from every slot.
        premi(unita.findViewById(R.id.bttnRimuovi));
        conferma();
        for (DatiCittaEdifici edificio : DatiCittaEdifici.getListaSlotByCitta(idCitta, gioco))
            assertTrue(edificio.edificio != codice);
    }

    /** Plays the season to its end (composite events through PageEvento, first counsellor in each scene), then the next quarter. */
    private static PageGame trimestre(PageGame gioco) {
        while (shadowOf(gioco).getNextStartedActivity() != null) ; // pages the panels opened before, not followed
        // Forty taps is the budget for the season. Running out of it ends in the AssertionError
        // below.
        for (int passo = 0; passo < 40; passo++) {
            ListView lista = gioco.findViewById(R.id.lstAzioni);
            // Index 0 is the fallback when no known kind is listed. Since the loops never break,
            // later kinds override earlier ones and the last matching row wins. The effective
            // order is next quarter, then close, show outcome, composite opening, and finally load
            // event.
            int scelta = 0;
            for (tipoScelta t : new tipoScelta[]{tipoScelta.caricaEvento, tipoScelta.scenaCompostaApertura, tipoScelta.mostraEsito, tipoScelta.chiudiEvento, tipoScelta.prossimoTrimestre})
                for (int i = 0; i < lista.getAdapter().getCount(); i++)
                    if (((Scelta) lista.getAdapter().getItem(i)).tipo == t) scelta = i;
            // The kind is read before the tap, because the tap rebuilds the list.
            tipoScelta tipo = ((Scelta) lista.getAdapter().getItem(scelta)).tipo;
            lista.performItemClick(null, scelta, 0);
            idle();
            if (tipo == tipoScelta.prossimoTrimestre) return gioco;
            // Composite events continue in PageEvento. Each scene either shows an outcome dialog
            // with a Continue button or waits for a counsellor card, and the first card is always
            // taken. The loop stops when PageEvento starts a page.
            if (tipo == tipoScelta.scenaCompostaApertura) {
                PageEvento evento = apri(PageEvento.class, shadowOf(gioco).getNextStartedActivity());
                Intent ritorno = null;
                for (int scena = 0; scena < 20 && ritorno == null; scena++) {
                    Dialog esito = ShadowDialog.getLatestDialog();
                    if (esito != null && esito.isShowing() && esito.findViewById(R.id.bttnContinua) != null) esito.findViewById(R.id.bttnContinua).performClick();
                    else ((HorizontalListView) evento.findViewById(R.id.lstConsiglieri)).performItemClick(null, 0, 0);
                    idle();
                    ritorno = shadowOf(evento).getNextStartedActivity();
                }
                // PageEvento hands back to a new PageGame, and that new instance becomes the
                // screen the loop continues with.
                gioco = apri(PageGame.class, ritorno);
            }
        }
        // The season did not reach its next-quarter choice within the allowed number of taps.
        throw new AssertionError("no next quarter");
    }

    @Test
    public void laProduzioneCompletataAlTrimestreSeguenteLiberaLaCittaEIlSuoEventoNeApreIlPannello() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneElemento elemento = elemento(gioco, tipoEntitaCoda.citta);
        int idCitta = elemento.selezioneElemento.ID;
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione)).findViewById(R.id.bttnSalva));
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        // The production is accelerated so that it completes during the next quarter.
        premi(apri(PageGestioneCitta.class, azione(elemento, tipoAzioneGestionale.cittaProduzione)).findViewById(R.id.bttnAccelleraProd));
        conferma();
        gioco = trimestre(gioco);
        // The completed production frees the city, so its state is empty again.
        assertEquals(Parametri.CITTA_STATO_PROD_VUOTA(), DatiCitta.getCittaByID(idCitta, gioco).stato);
        // a low characteristic's alert (priority 50) outranks the production's events (10): the quarter lists it alone until it is answered
        while (gioco.stagioneCorrente.listaEventi.get(0).id_classe.equals(String.valueOf(tipoClasse.ev_caratteristica)))
            giocaFino(gioco, tipoScelta.caratteristicaBassa);
        ListView lista = gioco.findViewById(R.id.lstAzioni);
        // The list row at the index of the first simple management event is tapped. Its panel
        // choice then opens the city that finished.
        for (int i = 0; i < gioco.stagioneCorrente.listaEventi.size(); i++)
            if (gioco.stagioneCorrente.listaEventi.get(i).id_classe.equals(String.valueOf(tipoClasse.gestionale_semplice))) {
                lista.performItemClick(null, i, 0);
                break;
            }
        idle();
        giocaFino(gioco, tipoScelta.gestionalePannelloCitta);
        assertEquals(idCitta, apri(PageGestioneElemento.class, shadowOf(gioco).getNextStartedActivity()).selezioneElemento.ID);
    }

    @Test
    public void dopoLaRitirataLEsercitoAccampatoConXPSiCuraInCoda() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        DatiEsercito nostro = DatiEsercito.getDatiEsercitoByFazione(0, gioco).get(0);
        // The retreat leaves the army waiting, and the quarter played below shows some of its
        // units below full health.
        concludi(assedio(gioco, nostro), BattagliaTipoScelta.ritirataIniziale);
        appSettings.getset_integer(gioco, "puntiXP", 0, true, 1000);
        PageGestioneEsercito esercito = apri(PageGestioneEsercito.class, azione(elemento(gioco, tipoEntitaCoda.eserciti), tipoAzioneGestionale.esercitoOperazione));
        ((Spinner) esercito.findViewById(R.id.combo1)).setSelection(Parametri.ES_OPER_ACCAMPAMENTO());
        idle();
        premi(esercito.findViewById(R.id.bttnPulsante1));
        conferma();
        gioco = trimestre(gioco);
        assertEquals(Parametri.ES_STATO_ACCAMPATO_INATTESA(), DatiEsercito.getDatiEsercitoByID(nostro.Id, gioco).stato);
        int feriti = 0;
        for (DatiEsercitoUnita reparto : DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(nostro.Id, 0, gioco))
            if (reparto.salute < 100) feriti++;
        assertTrue(feriti > 0);

        // Healing must queue one reintegration row for each injured unit and mark the army as busy
        // in camp.
        PageGestioneEsercito cura = apri(PageGestioneEsercito.class, azione(elemento(gioco, tipoEntitaCoda.eserciti), tipoAzioneGestionale.esercitoCura));
        premi(cura.findViewById(R.id.bttnPulsante1));
        conferma();
        int reintegri = 0;
        for (DatiCodaProduzione voce : DatiCodaProduzione.getListaCodaByIDElemento(nostro.Id, String.valueOf(tipoEntitaCoda.eserciti), gioco))
            if (voce.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita))) reintegri++;
        assertEquals(feriti, reintegri);
        assertEquals(Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(), DatiEsercito.getDatiEsercitoByID(nostro.Id, gioco).stato);
    }

    @Test
    public void ilFunzionarioRinominatoConUnApostrofoLoConserva() {
        PageGame gioco = nuovaPartita();
        inizioAtto(gioco);
        PageGestioneFunzionari funzionari = apri(PageGestioneFunzionari.class, azione(elemento(gioco, tipoEntitaCoda.citta), tipoAzioneGestionale.cittaSindaco));
        HorizontalListView carte = funzionari.findViewById(R.id.lstCarte);
        Funzionario scelto = (Funzionario) carte.getAdapter().getItem(0);
        carte.performItemClick(null, 0, 0);
        idle();
        Dialog scheda = ShadowDialog.getLatestDialog();
        // Modify switches the card into edit mode. The name with an apostrophe must be stored
        // unchanged.
        premi(scheda.findViewById(R.id.bttnModifica));
        ((TextView) scheda.findViewById(R.id.txtNome)).setText("D'ARCO");
        premi(scheda.findViewById(R.id.bttnSalva));
        assertEquals("D'ARCO", DatiPersonaggio.getDatiPersonaggio(scelto.id, gioco).nome);
    }
}
