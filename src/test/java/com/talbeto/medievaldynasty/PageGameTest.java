/*
 * Drives the council hall through Robolectric, starting from a game created the way a player
 * creates one. The @Before method then plays the opening tutorial event to its close, so every
 * test begins with EvChiusura as the main event. The helpers tap choices by kind in lstAzioni and
 * run the main looper after each tap. They read and write parameters and XP straight in the app's
 * database and settings, and they queue catalogue events into the stored quarter. Tests that
 * change stored state rebuild PageGame with consiglio() so the hall reloads it.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEffettoModifiche;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.EvChiusura;
import com.talbeto.medievaldynasty.model.droid.EvGestionaleTutorialSemplice;
import com.talbeto.medievaldynasty.model.droid.EvMorteSovranoSemplice;
import com.talbeto.medievaldynasty.model.droid.EvTutorialSemplice;
import com.talbeto.medievaldynasty.model.droid.EvValoreCaratteristica;
import com.talbeto.medievaldynasty.model.droid.SelezioneAiuto;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.tipoAlberoGenealogico;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** PageGame, the council hall: the game loop, the header, the strips and the "other affairs" menu. */
@RunWith(RobolectricTestRunner.class)
public class PageGameTest {

    /**
     * The one application context behind every parameter read and write, so values stored here are
     * the ones the activities load.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private PageGame gioco;

    /** A new game as the player starts it, then the tutorial closed at once: the hall shows next quarter / other affairs. */
    @Before
    public void nuovaPartita() {
        // The MediaPlayer shadow needs media info for each data source: every source is given a
        // 1000 ms duration and no preparation delay, so screens that play audio can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The splash screen is set up before the main screen, as it is at a real launch.
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bttnNuovaPartita_Click(null);
        // PageNewGame is built with the very intent MainActivity started, so it gets whatever
        // extras the new-game button put there.
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first step takes the surname and the second takes the given name; the sovereign
        // later shows as "MARCO ROSSI". The third step is confirmed with no new text.
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        // The hall is rebuilt here instead of being opened from the new-game screen's intent, so
        // the test starts the same way consiglio() does.
        consiglio();
        tocca(tipoScelta.caricaEvento);
        tocca(tipoScelta.mostraEsito);
        tocca(tipoScelta.chiudiEvento);
        assertTrue(gioco.stagioneCorrente.evPrincipale instanceof EvChiusura);
    }

    /** Opens the council hall as the other screens do, and forgets the screens started so far. */
    private void consiglio() {
        gioco = Robolectric.buildActivity(PageGame.class).setup().get();
        // The looper is idled before the started-activity queue is drained, so screens started by
        // posted work are drained too, and avviata()/apri() see only later starts.
        idle();
        while (shadowOf(gioco).getNextStartedActivity() != null) ;
    }

    private static void idle() {
        // Runs everything posted to the main looper, so work a click handler posts is done before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListAdapter scelte() {
        return ((ListView) gioco.findViewById(R.id.lstAzioni)).getAdapter();
    }

    /** Taps the first choice of the given kind in the choice list. */
    private void tocca(tipoScelta tipo) {
        ListView lista = gioco.findViewById(R.id.lstAzioni);
        // Linear scan: only the first choice of that kind is tapped, even when several share it.
        for (int i = 0; i < lista.getAdapter().getCount(); i++)
            if (((Scelta) lista.getAdapter().getItem(i)).tipo == tipo) {
                // getView builds a fresh row for position i, and the position and the id are both
                // i, as the list would pass them for a tap on that row.
                lista.performItemClick(lista.getAdapter().getView(i, null, lista), i, i);
                idle();
                return;
            }
        // A missing choice fails the test at once, naming the kind.
        throw new AssertionError("no choice " + tipo);
    }

    private int par(tipoParametro p) {
        return DatiParametri.getValoreParametro(p, app);
    }

    private void imposta(tipoParametro p, int valore) {
        new DataBaseBOT(app).aggiornaParametro(p, valore);
    }

    private int xp() {
        // With the flag false the call only reads "puntiXP", defaulting to 0; the tests that pass
        // true store the last argument instead (1000 or 0).
        return appSettings.getset_integer(app, "puntiXP", 0, false, 0);
    }

    /** Queues a catalogue event in the current quarter, as PageGame queues its tutorial and death events. */
    private void accoda(tipoClasse classe) {
        // Reads the catalogue entry for the class; its fields are copied into a new per-game event
        // row.
        DatiEvento de = DatiEvento.getDatiEvento(classe, app);
        // The row is dated at the stored year and quarter, and its season name comes from that
        // quarter. Only a rebuilt hall picks it up, so callers follow with consiglio().
        int anno = par(tipoParametro.anno), trimestre = par(tipoParametro.trimestre);
        new DataBaseBOT(app).inserisciDatiEventoPartita(new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione,
                anno, trimestre, 0, de.priorita, String.valueOf(de.tipo_evento), de.url_immagine, Stagione.getNomeStagione(trimestre, app), 0, app));
    }

    private String avviata() {
        Intent intent = shadowOf(gioco).getNextStartedActivity();
        // Null when PageGame has started nothing since the queue was last drained.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String messaggio() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String testo(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void prossimoTrimestreDaXPPuntiDinasticiERicerca() {
        // Snapshots taken before the step. Each one is compared with the value after it.
        int xp = xp(), dinastia = par(tipoParametro.dinastia), ricerca = par(tipoParametro.progresso_scientifico);
        tocca(tipoScelta.prossimoTrimestre);
        // A new game starts at year 476, quarter 1, so one step lands on quarter 2 of the same
        // year.
        assertEquals(2, par(tipoParametro.trimestre));
        assertEquals(476, par(tipoParametro.anno));
        // The XP gain must lie between the minimum, inclusive, and the maximum, exclusive.
        assertTrue(xp() >= xp + Parametri.MIN_PUNTI_XP_OGNI_A_TRIMESTRE() && xp() < xp + Parametri.MAX_PUNTI_XP_OGNI_A_TRIMESTRE());
        // Only a lower bound is checked: at least 2 plus the per-quarter minimum of dynastic
        // points.
        assertTrue(par(tipoParametro.dinastia) >= dinastia + 2 + Parametri.MIN_PUNTI_DINASTICI_A_TRIMESTRE());
        // Research grows by exactly one turn's worth of progress points.
        assertEquals(ricerca + Parametri.RICERCA_PUNTI_PROGRESSO_PER_TURNO(), par(tipoParametro.progresso_scientifico));
        assertEquals(String.valueOf(xp()), ((TextView) gioco.findViewById(R.id.txtXP)).getText().toString());
        assertTrue(((TextView) gioco.findViewById(R.id.txtAnnoCorrente)).getText().toString().endsWith(Stagione.getNomeStagione(2, app)));
    }

    @Test
    public void ilNuovoAnnoInvecchiaIlSovranoEAzzeraIVideo() {
        // Quarter 4 makes the next step roll over into a new year. The video count is set to 3 so
        // that its reset to 0 can be seen.
        imposta(tipoParametro.trimestre, 4);
        imposta(tipoParametro.video, 3);
        int eta = DatiPersonaggio.getDatiPersonaggioSovranoVivo(app).eta;
        tocca(tipoScelta.prossimoTrimestre);
        assertEquals(477, par(tipoParametro.anno));
        assertEquals(1, par(tipoParametro.trimestre));
        assertEquals(0, par(tipoParametro.video));
        assertEquals(eta + 1, DatiPersonaggio.getDatiPersonaggioSovranoVivo(app).eta);
    }

    @Test
    public void unaSceltaApplicaICostiEIBeneficiSoloSeRiesce() {
        // A subjects event is queued and the hall is rebuilt, so caricaEvento loads it.
        accoda(tipoClasse.sudditi_semplice);
        consiglio();
        tocca(tipoScelta.caricaEvento);
        Scelta scelta = null;
        int pos = 0;
        // Looks for the first outcome choice that has both costs and benefits. pos is kept,
        // because the row is tapped by position below.
        for (; pos < scelte().getCount(); pos++) {
            Scelta s = (Scelta) scelte().getItem(pos);
            if (s.tipo == tipoScelta.mostraEsito && !s.listaCosti.isEmpty() && !s.listaBenefici.isEmpty()) { scelta = s; break; }
        }
        assertNotNull(scelta);
        Map<tipoCaratteristica, Integer> attesi = new HashMap<>();
        // The first two loops only gather every characteristic that a cost or a benefit touches.
        // The third loop replaces the placeholder 0 with the stored value.
        for (InfluenzaCaratteristiche c : scelta.listaCosti) attesi.put(c.tipoCar, 0);
        for (InfluenzaCaratteristiche b : scelta.listaBenefici) attesi.put(b.tipoCar, 0);
        for (tipoCaratteristica t : attesi.keySet()) attesi.put(t, DatiParametri.getValoreCaratteristica(t, app));

        ListView lista = gioco.findViewById(R.id.lstAzioni);
        lista.performItemClick(lista.getAdapter().getView(pos, null, lista), pos, pos);
        idle();
        // The question label now shows the outcome text. It decides success: it is a success if it
        // equals descSuccesso, and otherwise it must equal descFallimento.
        String esito = ((TextView) gioco.findViewById(R.id.lblDomanda)).getText().toString().trim();
        boolean riuscita = esito.equals(scelta.descSuccesso.trim());
        assertTrue(esito, riuscita || esito.equals(scelta.descFallimento.trim()));
        // Costs apply whatever the outcome, and benefits only on success. Values are added with
        // their stored sign.
        for (InfluenzaCaratteristiche c : scelta.listaCosti) attesi.put(c.tipoCar, attesi.get(c.tipoCar) + c.valore);
        if (riuscita) for (InfluenzaCaratteristiche b : scelta.listaBenefici) attesi.put(b.tipoCar, attesi.get(b.tipoCar) + b.valore);
        for (tipoCaratteristica t : attesi.keySet())
            assertEquals(t.toString(), Math.min(attesi.get(t), Parametri.MAX_PUNTI_CARATTERISTICA()), DatiParametri.getValoreCaratteristica(t, app));

        tocca(tipoScelta.chiudiEvento);
        assertTrue(gioco.stagioneCorrente.evPrincipale instanceof EvChiusura);
        // Closing the event leaves nothing open in quarter 1 of 476.
        assertTrue(DatiEventoPartita.getEventiApertiStagione(app, 1, 476).isEmpty());
    }

    @Test
    public void laTestataSpiegaPuntiDinasticiXPAnnoERegno() {
        // Each header label opens an alert, and messaggio() reads the most recent one.
        gioco.findViewById(R.id.txtDinastia).performClick();
        assertTrue(messaggio().contains(String.valueOf(Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO())));
        gioco.findViewById(R.id.txtXP).performClick();
        // The XP explanation template, with its " _TITOLO_" token and the space before it removed,
        // must begin the message.
        assertTrue(messaggio().startsWith(app.getString(R.string.Messaggio_Store_SpiegazioneXP).replace(" _TITOLO_", "")));
        gioco.findViewById(R.id.txtAnnoCorrente).performClick();
        assertTrue(messaggio().contains("476 " + app.getString(R.string.eti_anno_dc)));
        assertTrue(messaggio().contains(Parametri.ANNO_FINALE() + " " + app.getString(R.string.eti_anno_dc)));
        gioco.findViewById(R.id.txtSovranoAnni).performClick();
        assertTrue(messaggio().contains(DatiPersonaggio.getDatiPersonaggioSovranoVivo(app).nomeCompleto));
    }

    @Test
    public void ilNomeDelSovranoMostraISuoiTratti() {
        gioco.findViewById(R.id.txtSovrano).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("MARCO ROSSI", testo(dialog, R.id.lblValoreNome));
        // One row per trait of the sovereign the hall holds.
        assertEquals(gioco.sovranoAttuale.listaTratti.size(), ((ListView) dialog.findViewById(R.id.lstTratti)).getAdapter().getCount());
    }

    @Test
    public void laDomandaMostraIlTestoDellaScena() {
        // Moves on to the second scene, so the question label shows listaScene index 1.
        tocca(tipoScelta.scenaSuccessiva);
        gioco.findViewById(R.id.lblDomanda).performClick();
        assertEquals(gioco.stagioneCorrente.evPrincipale.listaScene.get(1).testo, messaggio());
    }

    @Test
    public void unaCaratteristicaToccataMostraIlSuoPunteggio() {
        HorizontalListView striscia = gioco.findViewById(R.id.lstCaratteristiche);
        Caratteristica prima = (Caratteristica) striscia.getAdapter().getItem(0);
        // The tap uses the strip's first laid-out child, so item 0 must be visible.
        striscia.performItemClick(striscia.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(prima.titolo.toUpperCase(), testo(dialog, R.id.lblTitolo));
        assertEquals(prima.punteggio + "/" + Parametri.MAX_PUNTI_CARATTERISTICA(), testo(dialog, R.id.lblValorePunteggio));
    }

    @Test
    public void unEffettoToccatoMostraLaSuaDurata() {
        HorizontalListView striscia = gioco.findViewById(R.id.lstEffetti);
        DatiEffetto effetto = (DatiEffetto) striscia.getAdapter().getItem(0);
        striscia.performItemClick(striscia.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(effetto.titolo.toUpperCase(), testo(dialog, R.id.lblTitolo));
        assertEquals(effetto.turni + " " + app.getString(R.string.eti_durata_effetto_trimestri), testo(dialog, R.id.lblDescrizioneDurata));
        // The remove button stays hidden for the first effect. The specialist test below shows it
        // for the effect it opens.
        assertEquals(View.GONE, dialog.findViewById(R.id.bttnRimuovi).getVisibility());
    }

    @Test
    public void unoSpecialistaAssuntoSiCongedaDallaStrisciaDegliEffetti() {
        // Stores 1000 XP, so the hire can be paid.
        appSettings.getset_integer(app, "puntiXP", 0, true, 1000);
        tocca(tipoScelta.scenaSuccessiva);
        tocca(tipoScelta.ingaggiaPersonaggio);
        // PageAiuti is built from the intent the hall started for ingaggiaPersonaggio.
        PageAiuti aiuti = Robolectric.buildActivity(PageAiuti.class, shadowOf(gioco).getNextStartedActivity()).setup().get();
        idle();
        HorizontalListView carte = aiuti.findViewById(R.id.lstAiuti);
        // Taps the first card, then hires through the dialog it opens.
        carte.performItemClick(carte.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnAssumi).performClick();
        idle();
        // Rebuilding the hall reloads the effects strip, which now holds the hired specialist.
        consiglio();
        HorizontalListView striscia = gioco.findViewById(R.id.lstEffetti);
        int effetti = striscia.getAdapter().getCount(), specialista = 0;
        while (!((DatiEffetto) striscia.getAdapter().getItem(specialista)).id_tipoSoggetto.contains(app.getString(R.string.aiuti_specialista_titolo).toLowerCase())) specialista++;
        striscia.performItemClick(striscia.getChildAt(specialista), specialista, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnRimuovi).performClick();
        // The remove button asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Exactly one stored effect is gone.
        assertEquals(effetti - 1, DatiEffetto.getListaDatiEffetto(app).size());
    }

    /** Opens the started screen with the intent PageGame built; returns its class name. */
    private String apri() {
        // Takes the next started intent off the queue, so each call consumes one start.
        Intent intent = shadowOf(gioco).getNextStartedActivity();
        try {
            // The screen class is loaded by its name from the intent and built with that intent,
            // so any extras the hall set must satisfy its setup.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        idle();
        return intent.getComponent().getClassName();
    }

    @Test
    public void leAltreFaccendeApronoLeLoroPagine() {
        tocca(tipoScelta.scenaSuccessiva);
        tocca(tipoScelta.ingaggiaPersonaggio);
        // Every kind tapped here must be in the list shown after scenaSuccessiva, otherwise
        // tocca() fails.
        assertEquals(PageAiuti.class.getName(), apri());
        tocca(tipoScelta.listaCaratteristiche);
        assertEquals(PageCaratteristiche.class.getName(), apri());
        tocca(tipoScelta.listaTalentiDinastia);
        assertEquals(PageTalenti.class.getName(), apri());
        tocca(tipoScelta.alberoGenealogico);
        assertEquals(PageAlberoGenealogico.class.getName(), apri());
        tocca(tipoScelta.compraXP);
        assertEquals(PagePotenziamenti.class.getName(), apri());
        tocca(tipoScelta.listaTratti);
        // The trait list opens a dialog, not a screen, so apri() is not used for it.
        assertEquals("MARCO ROSSI", testo(ShadowDialog.getLatestDialog(), R.id.lblValoreNome));
        tocca(tipoScelta.seguici);
        // The follow dialog's button starts an intent whose data string is
        // Parametri.url_facebook().
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnFacebook).performClick();
        assertEquals(Parametri.url_facebook(), shadowOf(gioco).getNextStartedActivity().getDataString());
    }

    @Test
    public void senzaUnAttoLeVociGestionaliNonApronoNulla() {
        tocca(tipoScelta.scenaSuccessiva);
        // Without an act, none of these items starts a screen. Each one shows a toast with the
        // given prefix instead.
        for (tipoScelta voce : new tipoScelta[]{tipoScelta.mappaStrategica, tipoScelta.codaProduzione, tipoScelta.mappa, tipoScelta.registroEventi,
                tipoScelta.listaRicerca, tipoScelta.gestionaleListaCitta, tipoScelta.gestionaleListaEsercito, tipoScelta.gestionaleListaFazioni, tipoScelta.gestionaleListaSpie}) {
            // Clearing the toasts first makes the latest toast belong to this tap.
            ShadowToast.reset();
            tocca(voce);
            assertNull(voce.toString(), avviata());
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("mng atto msg nondisponibile"));
        }
    }

    @Test
    public void conUnAttoLeVociGestionaliApronoLeLoroPagine() {
        // Stepping out of year 483, quarter 1, sets the act to 1.
        imposta(tipoParametro.anno, 483);
        tocca(tipoScelta.prossimoTrimestre);
        assertEquals(1, par(tipoParametro.atto));
        // the quarter's events are set aside: only the act matters here
        for (DatiEventoPartita evento : DatiEventoPartita.getEventiApertiStagione(app, 2, 483)) new DataBaseBOT(app).chiudiEvento(String.valueOf(evento.Id));
        // The hall is rebuilt so it reloads the quarter with its events closed.
        consiglio();
        tocca(tipoScelta.scenaSuccessiva);
        tocca(tipoScelta.mappaStrategica);
        assertEquals(PageGestione.class.getName(), apri());
        tocca(tipoScelta.codaProduzione);
        assertEquals(PageGestioneCoda.class.getName(), apri());
        tocca(tipoScelta.registroEventi);
        assertEquals(PageRegistroEventiPolitici.class.getName(), apri());
        tocca(tipoScelta.listaRicerca);
        assertEquals(PageRicerca.class.getName(), apri());
        tocca(tipoScelta.gestionaleListaSpie);
        // The spy item opens PageGestioneRiepilogo with "spionaggio" set to true. It is only
        // inspected, not built.
        Intent consigli = shadowOf(gioco).getNextStartedActivity();
        assertEquals(PageGestioneRiepilogo.class.getName(), consigli.getComponent().getClassName());
        assertTrue(consigli.getBooleanExtra("spionaggio", false));
        tocca(tipoScelta.mappa);
        // The map item opens a dialog titled with act 1's location.
        assertEquals(app.getString(R.string.mng_loc_atto_1_titolo), testo(ShadowDialog.getLatestDialog(), R.id.lblTitolo));
    }

    @Test
    public void iTutorialAccodanoIlLoroEvento() {
        tocca(tipoScelta.scenaSuccessiva);
        // The tutorial choice queues its event at the head of listaEventi, ahead of anything else
        // in the quarter.
        tocca(tipoScelta.tutorial);
        tocca(tipoScelta.caricaEvento);
        assertTrue(gioco.stagioneCorrente.listaEventi.get(0) instanceof EvTutorialSemplice);
        tocca(tipoScelta.mostraEsito);
        tocca(tipoScelta.chiudiEvento);
        tocca(tipoScelta.scenaSuccessiva);
        tocca(tipoScelta.tutorialAtti);
        tocca(tipoScelta.caricaEvento);
        assertTrue(gioco.stagioneCorrente.listaEventi.get(0) instanceof EvGestionaleTutorialSemplice);
    }

    @Test
    public void ilVideoVistoDaXPEContaIlVideo() {
        tocca(tipoScelta.scenaSuccessiva);
        int xp = xp(), video = par(tipoParametro.video);
        tocca(tipoScelta.videoReward);
        // No rewarded video is available under Robolectric, so a toast reports it. The reward
        // callback is then called directly below.
        assertEquals(app.getString(R.string.aiuti_video_non_disponibili), ShadowToast.getTextOfLatestToast());
        gioco.assegnaXPVideoReward_fase2(); // what the rewarded ad calls once watched
        assertEquals(xp + Parametri.VIDEO_XP_REWARD(), xp());
        assertEquals(video + 1, par(tipoParametro.video));
    }

    @Test
    public void oltreIlLimiteAnnualeNessunVideo() {
        // One more than the yearly maximum means the limit has been reached.
        imposta(tipoParametro.video, Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI() + 1);
        tocca(tipoScelta.scenaSuccessiva);
        ShadowToast.reset();
        tocca(tipoScelta.videoReward);
        // Past the limit no toast is shown. An alert naming the limit appears instead.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(messaggio().contains(String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI())));
    }

    /** Taps, in the season's opening list, the event of the given class. */
    private void apriEvento(Class<?> classe) {
        // The index in listaEventi is used as the row position, which relies on the opening list
        // showing the events in that order.
        for (int i = 0; i < gioco.stagioneCorrente.listaEventi.size(); i++)
            if (classe.isInstance(gioco.stagioneCorrente.listaEventi.get(i))) {
                ListView lista = gioco.findViewById(R.id.lstAzioni);
                lista.performItemClick(lista.getAdapter().getView(i, null, lista), i, i);
                idle();
                return;
            }
        throw new AssertionError("no event " + classe.getSimpleName() + " in " + gioco.stagioneCorrente.listaEventi);
    }

    /** The sovereign turns his last year when the quarter ends. */
    private void ultimoAnnoDelSovrano() {
        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(app);
        // Sets the age to etaMax. The third argument is 1 here and 0 in the test without a living
        // sovereign, where the hall then finds none.
        new DataBaseBOT(app).aggiornaPersonaggio(sovrano.Id, sovrano.etaMax, 1);
        // Quarter 4 makes the next step a new year, which ages him past etaMax.
        imposta(tipoParametro.trimestre, 4);
        consiglio();
    }

    private void finePartitaAllaSalaDinastica() {
        // Reads "Partita_inCorso" with the default true, so the check holds only if the game
        // stored false.
        assertFalse(appSettings.getset_boolean(app, "Partita_inCorso", true, false, false));
        // An ended game leaves a single choice, finePartita.
        assertEquals(1, scelte().getCount());
        tocca(tipoScelta.finePartita);
        Intent sala = shadowOf(gioco).getNextStartedActivity();
        assertEquals(PageTimeline.class.getName(), sala.getComponent().getClassName());
        // The dynasty hall is started with "finePartita" set to true.
        assertTrue(sala.getBooleanExtra("finePartita", false));
    }

    @Test
    public void ilSovranoMortoDiVecchiaiaLasciaScegliereIlSuccessore() {
        ultimoAnnoDelSovrano();
        tocca(tipoScelta.prossimoTrimestre);
        assertNull(DatiPersonaggio.getDatiPersonaggioSovranoVivo(app));
        apriEvento(EvMorteSovranoSemplice.class);
        tocca(tipoScelta.nuovoSovrano);
        Intent albero = shadowOf(gioco).getNextStartedActivity();
        assertEquals(PageAlberoGenealogico.class.getName(), albero.getComponent().getClassName());
        // The tree opens in new-sovereign mode.
        assertEquals(tipoAlberoGenealogico.nuovo_sovrano, albero.getSerializableExtra("tipoAlbero"));
    }

    @Test
    public void senzaSovranoVivoIlConsiglioAccodaUnaSolaMorte() {
        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(app);
        new DataBaseBOT(app).aggiornaPersonaggio(sovrano.Id, sovrano.eta, 0);
        // The hall is built twice, yet only one event stays open, so the second build does not
        // queue another death.
        consiglio();
        consiglio();
        assertEquals(1, DatiEventoPartita.getEventiApertiStagione(app, 1, 476).size());
        // With no living sovereign the age label shows "---".
        assertEquals("---", ((TextView) gioco.findViewById(R.id.txtSovranoAnni)).getText().toString());
        apriEvento(EvMorteSovranoSemplice.class);
    }

    @Test
    public void senzaPuntiDinasticiLaMorteFinisceLaPartita() {
        ultimoAnnoDelSovrano();
        // No dynastic points are left to pay for a successor, so the death ends the game.
        imposta(tipoParametro.dinastia, 0);
        tocca(tipoScelta.prossimoTrimestre);
        finePartitaAllaSalaDinastica();
    }

    @Test
    public void nellAnnoFinaleLaPartitaFinisce() {
        // The last quarter of the year before the final one, so a single step reaches the final
        // year.
        imposta(tipoParametro.anno, Parametri.ANNO_FINALE() - 1);
        imposta(tipoParametro.trimestre, 4);
        tocca(tipoScelta.prossimoTrimestre);
        finePartitaAllaSalaDinastica();
    }

    @Test
    public void unaCaratteristicaAZeroTornaAlValoreInizialeEIlSovranoMuore() {
        // the sovereign's traits move cibo every quarter: start it where the quarter brings it to 0
        new DataBaseBOT(app).aggiornaParametro(tipoCaratteristica.cibo, -DatiEffettoModifiche.getModificaCaratteristica(tipoCaratteristica.cibo, app));
        // With the start set by the line above, the quarter change leaves cibo at 0.
        tocca(tipoScelta.prossimoTrimestre);
        apriEvento(EvValoreCaratteristica.class);
        tocca(tipoScelta.caratteristicaZero);
        // cibo returns to the initial score, and the sovereign is no longer alive.
        assertEquals(Parametri.PUNTEGGIO_INIZIALE_CARATTERISTICA(), DatiParametri.getValoreCaratteristica(tipoCaratteristica.cibo, app));
        assertNull(DatiPersonaggio.getDatiPersonaggioSovranoVivo(app));
        apriEvento(EvMorteSovranoSemplice.class);
    }

    @Test
    public void iConsiglieriSiPaganoInXPSoloSeBastano() {
        // cibo is set so that, after the quarter's change, it is 50 below the negative-alert
        // threshold. With a change of -10 and a threshold T, it is stored at T-40 and ends at
        // T-50.
        new DataBaseBOT(app).aggiornaParametro(tipoCaratteristica.cibo, Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO() - 50 - DatiEffettoModifiche.getModificaCaratteristica(tipoCaratteristica.cibo, app));
        tocca(tipoScelta.prossimoTrimestre);
        apriEvento(EvValoreCaratteristica.class);
        tocca(tipoScelta.caratteristicaBassaPersonaggi);
        // The characters option opens PageAiuti with a SelezioneAiuto for cibo.
        Intent aiuti = shadowOf(gioco).getNextStartedActivity();
        assertEquals(PageAiuti.class.getName(), aiuti.getComponent().getClassName());
        assertEquals(tipoCaratteristica.cibo, ((SelezioneAiuto) aiuti.getSerializableExtra("selezioneAiuto")).tipoCar);

        // With 0 XP the counsellors option charges nothing, and the list leads with compraXP.
        appSettings.getset_integer(app, "puntiXP", 0, true, 0);
        tocca(tipoScelta.caratteristicaBassaConsiglieri);
        assertEquals(0, xp());
        assertEquals(tipoScelta.compraXP, ((Scelta) scelte().getItem(0)).tipo);
        // Goes back to the previous scene, where the counsellors option can be tapped again.
        tocca(tipoScelta.scenaPrecedente);

        appSettings.getset_integer(app, "puntiXP", 0, true, 1000);
        Scelta consiglieri = null;
        // The last counsellors choice in the list is kept, so its cost can be read.
        for (int i = 0; i < scelte().getCount(); i++)
            if (((Scelta) scelte().getItem(i)).tipo == tipoScelta.caratteristicaBassaConsiglieri) consiglieri = (Scelta) scelte().getItem(i);
        tocca(tipoScelta.caratteristicaBassaConsiglieri);
        // XP ends at 1000 plus the first cost's value as stored, and the event moves on to its
        // closing choice.
        assertEquals(1000 + consiglieri.listaCosti.get(0).valore, xp());
        assertEquals(tipoScelta.chiudiEvento, ((Scelta) scelte().getItem(0)).tipo);
    }

    @Test
    public void indietroTornaAllInizioEChiudeLEventoGiaRisolto() {
        accoda(tipoClasse.sudditi_semplice);
        consiglio();
        tocca(tipoScelta.caricaEvento);
        tocca(tipoScelta.mostraEsito);
        // Going back once the outcome has been shown returns to MainActivity and closes the
        // resolved event.
        gioco.onBackPressed();
        assertEquals(MainActivity.class.getName(), avviata());
        assertTrue(DatiEventoPartita.getEventiApertiStagione(app, 1, 476).isEmpty());
    }

    @Test
    public void ilVideoDellEventoPubblicitarioDaPuntiDinastici() {
        accoda(tipoClasse.pubblicita_semplice);
        consiglio();
        tocca(tipoScelta.caricaEvento);
        int dinastia = par(tipoParametro.dinastia);
        // Tapping the video choice alone grants nothing. The reward arrives only through the
        // callback on the next line.
        tocca(tipoScelta.videoRewardDinastia);
        gioco.assegnaXPVideoReward_fase2(); // what the rewarded ad calls once watched
        assertEquals(dinastia + Parametri.PUNTI_DINASTICI_VIDEO_REWARD(), par(tipoParametro.dinastia));
        assertEquals(tipoScelta.chiudiEvento, ((Scelta) scelte().getItem(0)).tipo);
    }

    /** A composite event tapped in the hall opens PageEvento; a counsellor is picked in every scene. */
    private PageEvento eventoComposto() {
        // A composite event is queued and the hall rebuilt. Its opening choice starts PageEvento.
        accoda(tipoClasse.discorsi_composto);
        consiglio();
        tocca(tipoScelta.scenaCompostaApertura);
        PageEvento pagina = Robolectric.buildActivity(PageEvento.class, shadowOf(gioco).getNextStartedActivity()).setup().get();
        idle();
        HorizontalListView consiglieri = pagina.findViewById(R.id.lstConsiglieri);
        // The first counsellor is tapped once per scene. After the last scene the outcome dialog
        // is shown.
        for (int i = 0; i < pagina.evSelezionato.listaScene.size(); i++) {
            consiglieri.performItemClick(consiglieri.getChildAt(0), 0, 0);
            idle();
        }
        return pagina;
    }

    private Map<tipoCaratteristica, Integer> valori(PageEvento pagina) {
        Map<tipoCaratteristica, Integer> valori = new HashMap<>();
        // Reads the current stored value of every characteristic touched. A characteristic in both
        // lists is stored once.
        for (InfluenzaCaratteristiche i : pagina.listaCosti) valori.put(i.tipoCar, DatiParametri.getValoreCaratteristica(i.tipoCar, app));
        for (InfluenzaCaratteristiche i : pagina.listaBenefici) valori.put(i.tipoCar, DatiParametri.getValoreCaratteristica(i.tipoCar, app));
        return valori;
    }

    @Test
    public void unEventoCompostoSiRisolveConIConsiglieriETornaAlConsiglio() {
        PageEvento pagina = eventoComposto();
        int evento = pagina.evSelezionato.id_datieventopartita;
        Dialog esito = ShadowDialog.getLatestDialog();
        // The success label is the uppercased label, then ": ", the percentage and "%", for
        // example the label followed by ": 40%".
        assertEquals(app.getString(R.string.eti_successo).toUpperCase() + ": " + pagina.percSuccesso + "%", testo(esito, R.id.lblEtiSuccesso));
        Map<tipoCaratteristica, Integer> attesi = valori(pagina);

        // The first Continue resolves the event. Its description starts with desc_positivo on
        // success.
        esito.findViewById(R.id.bttnContinua).performClick();
        idle();
        boolean riuscito = testo(esito, R.id.lblDescrizione).startsWith(pagina.desc_positivo);
        for (InfluenzaCaratteristiche c : pagina.listaCosti) attesi.put(c.tipoCar, attesi.get(c.tipoCar) + c.valore);
        if (riuscito) for (InfluenzaCaratteristiche b : pagina.listaBenefici) attesi.put(b.tipoCar, attesi.get(b.tipoCar) + b.valore);
        for (tipoCaratteristica t : attesi.keySet())
            assertEquals(t.toString(), Math.min(attesi.get(t), Parametri.MAX_PUNTI_CARATTERISTICA()), DatiParametri.getValoreCaratteristica(t, app));
        // The resolved event is no longer among the open events of quarter 1 of 476.
        for (DatiEventoPartita aperto : DatiEventoPartita.getEventiApertiStagione(app, 1, 476)) assertFalse(aperto.Id == evento);

        // The second Continue starts PageGame.
        esito.findViewById(R.id.bttnContinua).performClick();
        idle();
        assertEquals(PageGame.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void azzerareLEventoCompostoRicominciaDallaPrimaScenaSenzaEffetti() {
        PageEvento pagina = eventoComposto();
        Map<tipoCaratteristica, Integer> prima = valori(pagina);
        // Resetting goes back to scene 1 with a 0% chance, leaves every characteristic unchanged
        // and keeps the event open.
        ShadowDialog.getLatestDialog().findViewById(R.id.bttnAzzera).performClick();
        idle();
        assertEquals(0, pagina.indScenaCorrente);
        assertEquals(0, pagina.percSuccesso);
        assertTrue(((TextView) pagina.findViewById(R.id.lblTitoloEvento)).getText().toString().endsWith(" - 1/" + pagina.evSelezionato.listaScene.size()));
        for (tipoCaratteristica t : prima.keySet()) assertEquals(prima.get(t).intValue(), DatiParametri.getValoreCaratteristica(t, app));
        assertEquals(1, DatiEventoPartita.getEventiApertiStagione(app, 1, 476).size());
    }
}
