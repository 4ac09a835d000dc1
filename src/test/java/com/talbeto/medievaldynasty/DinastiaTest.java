/*
 * Robolectric tests that play a fresh game through its pages. Each test opens a page with an
 * intent, taps list cards and dialog buttons, and confirms alerts. It then checks the XP kept in
 * appSettings, the values in the game database and the labels on screen. Work posted to the main
 * looper runs only when idle() drains it, so the helpers call idle() after each interaction.
 * Robolectric gives each test a fresh application, and nuovaPartita starts a new game in it.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.Aiuto;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.SelezioneAiuto;
import com.talbeto.medievaldynasty.model.droid.tipoAlberoGenealogico;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoParente;
import com.talbeto.medievaldynasty.model.droid.tipoRaggruppoCaratteristica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class DinastiaTest {

    /**
     * The application under test, used as the Context for pages, settings and database calls.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void nuovaPartita() {
        // Reports every media source as 1000 ms long and ready without delay, so pages that play
        // sound can prepare it under Robolectric's MediaPlayer shadow.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records an Intent. That Intent is fetched from the shadow and used to
        // build PageNewGame with the same extras.
        main.bttnNuovaPartita_Click(null);
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The surname goes first, then the first name; later tests expect the ruler to be named
        // MARCO ROSSI.
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, including the ones they post, until none is
        // left.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T apri(Class<T> pagina, Intent intent) {
        // A null intent means a plain launch. setup drives the activity through create, start and
        // resume, and idle then lets its posted work finish.
        T a = Robolectric.buildActivity(pagina, intent == null ? new Intent(app, pagina) : intent).setup().get();
        idle();
        return a;
    }

    private PageAlberoGenealogico albero(tipoAlberoGenealogico tipo) {
        // The tree type travels as the serializable extra "tipoAlbero".
        return apri(PageAlberoGenealogico.class, new Intent(app, PageAlberoGenealogico.class).putExtra("tipoAlbero", tipo));
    }

    private static void tocca(AdapterView<?> lista, int posizione) {
        // Fires the list's item-click listener with the child at that index; the id argument is
        // always 0.
        lista.performItemClick(lista.getChildAt(posizione), posizione, 0);
        idle();
    }

    private static Dialog dialogo() {
        // The most recently shown dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void clic(Dialog d, int id) {
        // Looks the button up inside the dialog's own view tree, then presses it.
        d.findViewById(id).performClick();
        idle();
    }

    private static void si() {
        // Presses the positive button of the latest alert, which the tests use to confirm an
        // action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void xp(int punti) {
        // XP is kept in appSettings under "puntiXP" with a default of 0; these two helpers set and
        // read it directly.
        appSettings.getset_integer(app, "puntiXP", 0, true, punti);
    }

    private int xp() {
        return appSettings.getset_integer(app, "puntiXP", 0, false, 0);
    }

    private static String testo(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- albero genealogico ----

    @Test
    public void alberoGenealogicoGeneraGliAntenatiEMostraIlDettaglio() {
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.linea_successione);
        ((Spinner) pagina.findViewById(R.id.comboVisualizza)).setSelection(1);
        idle();
        // After the view mode switches to spinner index 1, the first card must be the father.
        Parente padre = pagina.listaCarteParenti.get(0);
        assertEquals(tipoParente.padre, padre.gradoParentela);
        tocca(pagina.findViewById(R.id.lstCarte), 0);
        String msg = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The detail alert's message must begin with the full name, a newline and the relationship
        // label.
        assertTrue(msg, msg.startsWith(padre.nomeCompleto + "\n" + padre.descParentela));
    }

    @Test
    public void cronologiaRinominaIlSovranoENeCambiaIlRitratto() {
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.cronologia_sovrani);
        // A new game's ruler chronology holds only the current ruler.
        assertEquals(1, pagina.listaCarteParenti.size());
        tocca(pagina.findViewById(R.id.lstCarte), 0);
        Dialog d = dialogo();
        // Edit mode must be opened before the name field is changed; then the portrait is swapped
        // and the change is saved.
        clic(d, R.id.bttnModifica);
        ((EditText) d.findViewById(R.id.txtNome)).setText("D'ARCO");
        clic(d, R.id.bttnCambiaImmagine);
        clic(d, R.id.bttnSalva);
        // The new first name replaces MARCO, and the family name ROSSI stays.
        assertEquals("D'ARCO ROSSI", DatiPersonaggio.getDatiPersonaggioSovranoVivo(app).nomeCompleto);
        assertEquals("par_male_02_re", appSettings.getset_stringa(app, "ImgSovrano", "", false, ""));
        // The first historical event must also carry the new name.
        String storia = DatiEventoPartita.getEventiStorici(app).get(0).descrizione;
        assertTrue(storia, storia.contains("D'ARCO ROSSI"));
    }

    @Test
    public void educareUnEredeCostaXPEPortaLEducazioneAlMassimo() {
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.linea_successione);
        // This is the cost to raise the first heir's education to the maximum: the missing points
        // times the XP price per point. For example, 60 missing points at 2 XP each would cost
        // 120.
        int prezzo = (Parametri.MAX_PERCENTUALE_EDUCAZIONE() - pagina.listaCarteParenti.get(0).educazione) * Parametri.PREZZO_XP_EDUCAZIONE_EREDE_PER_PUNTO();
        // The balance is set seven XP above the price, so a remainder of exactly 7 proves that the
        // exact amount was charged.
        xp(prezzo + 7);
        tocca(pagina.findViewById(R.id.lstCarte), 0);
        Dialog d = dialogo();
        clic(d, R.id.bttnIstruisci);
        si();
        // The page's XP label is checked only after the dialog closes and the looper runs.
        d.dismiss();
        idle();
        assertEquals(7, xp());
        assertEquals("7", testo(pagina, R.id.txtXP));
        assertEquals(Parametri.MAX_PERCENTUALE_EDUCAZIONE(), pagina.listaCarteParenti.get(0).educazione);
    }

    /** The sovereign dies as PageGame marks him (alive = 0); the succession screen opens as the nuovoSovrano choice opens it. */
    private PageAlberoGenealogico sovranoMorto() {
        DatiPersonaggio vecchio = DatiPersonaggio.getDatiPersonaggioSovranoVivo(app);
        // The age is written back unchanged; only the last argument changes.
        new DataBaseBOT(app).aggiornaPersonaggio(vecchio.Id, vecchio.eta, 0);
        return albero(tipoAlberoGenealogico.nuovo_sovrano);
    }

    @Test
    public void incoronareIlSecondoInLineaCostaXPEPuntiDinastici() {
        // Counts the ruler's effects before the coronation, to show that the coronation adds new
        // ones.
        int tratti = DatiEffetto.getListaDatiEffetto_PerTipoSoggetto("sovrano", app).size();
        PageAlberoGenealogico pagina = sovranoMorto();
        String erede = pagina.listaCarteParenti.get(1).nomeCompleto;
        xp(100);
        // Card 1 is the second in line; its price in the assertion below is twice
        // PREZZO_XP_PRIMO_SOVRANO.
        tocca(pagina.findViewById(R.id.lstCarte), 1);
        clic(dialogo(), R.id.bttnPromuovi);
        si();
        assertEquals(100 - 2 * Parametri.PREZZO_XP_PRIMO_SOVRANO(), xp());
        // 350 is the dynastic points of a new game, which the next test also expects when nothing
        // is spent.
        assertEquals(350 - Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO(), DatiParametri.getValoreParametro(tipoParametro.dinastia, app));
        assertEquals(erede, DatiPersonaggio.getDatiPersonaggioSovranoVivo(app).nomeCompleto);
        assertTrue(DatiEffetto.getListaDatiEffetto_PerTipoSoggetto("sovrano", app).size() > tratti);
        String storia = DatiEventoPartita.getEventiStorici(app).get(1).descrizione;
        // The second historical event names both the dead ruler and the successor.
        assertTrue(storia, storia.contains("MARCO ROSSI") && storia.contains(erede));
        // After the coronation, the page starts PageGame.
        assertEquals(PageGame.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void senzaXPNonSiIncoronaENienteVieneSpeso() {
        PageAlberoGenealogico pagina = sovranoMorto();
        xp(10);
        tocca(pagina.findViewById(R.id.lstCarte), 1);
        clic(dialogo(), R.id.bttnPromuovi);
        si();
        // With only 10 XP, the experience alert appears instead. The XP, the dynastic points and
        // the empty throne are all left as they were.
        assertEquals(app.getString(R.string.BottomBar_VoceEsperienza), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(10, xp());
        assertEquals(350, DatiParametri.getValoreParametro(tipoParametro.dinastia, app));
        assertNull(DatiPersonaggio.getDatiPersonaggioSovranoVivo(app));
    }

    @Test
    public void videoPremiatoDaXPEContaIlVideo() {
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.linea_successione);
        int video = DatiParametri.getValoreParametro(tipoParametro.video, app);
        pagina.assegnaXPVideoReward_fase2(); // what the rewarded ad calls once watched
        // A new game starts with 0 XP, so the balance equals the reward exactly.
        assertEquals(Parametri.VIDEO_XP_REWARD(), xp());
        assertEquals(String.valueOf(Parametri.VIDEO_XP_REWARD()), testo(pagina, R.id.txtXP));
        // The yearly video counter goes up by one.
        assertEquals(video + 1, DatiParametri.getValoreParametro(tipoParametro.video, app));
    }

    @Test
    public void oltreIlLimiteAnnualeNessunVideo() {
        // The counter is set one above the yearly maximum before the page opens.
        new DataBaseBOT(app).aggiornaParametro(tipoParametro.video, Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI() + 1);
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.linea_successione);
        pagina.findViewById(R.id.bttnVideo).performClick();
        idle();
        // The video button shows the video-XP alert instead of starting a video, and the XP stays
        // at 0.
        assertEquals(app.getString(R.string.strumento_aiuto_videoxp_titolo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, xp());
    }

    @Test
    public void negozioDallAlbero() {
        PageAlberoGenealogico pagina = albero(tipoAlberoGenealogico.linea_successione);
        pagina.findViewById(R.id.bttnStore).performClick();
        assertEquals(PagePotenziamenti.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- talenti ----

    @Test
    public void talentiUnPuntoOgniDieciAnniEAssegnazione() {
        // Year 503 must leave 2 talent points to assign.
        new DataBaseBOT(app).aggiornaParametro(tipoParametro.anno, 503);
        PageTalenti pagina = apri(PageTalenti.class, null);
        assertEquals("2", testo(pagina, R.id.lblpuntiDisponibili));
        // Assigning a point to the first talent needs the dialog's assign button and a
        // confirmation.
        tocca(pagina.findViewById(R.id.lstTalenti), 0);
        Dialog d = dialogo();
        clic(d, R.id.bttnAssegna);
        si();
        d.dismiss();
        idle();
        // One point moves from available to used.
        assertEquals("1", testo(pagina, R.id.lblpuntiDisponibili));
        assertEquals("1", testo(pagina, R.id.lblpuntiUsati));
    }

    @Test
    public void talentiSenzaPuntiNonSiAssegna() {
        PageTalenti pagina = apri(PageTalenti.class, null);
        // A new game has no talent points, so the detail dialog hides its assign button.
        assertEquals("0", testo(pagina, R.id.lblpuntiDisponibili));
        tocca(pagina.findViewById(R.id.lstTalenti), 0);
        assertEquals(View.GONE, dialogo().findViewById(R.id.bttnAssegna).getVisibility());
    }

    // ---- ricerca ----

    private PageRicerca ricercaConUnPuntoAssegnato() {
        // A scientific progress of 250 must show 2 points to assign and a turn progress of 50 %.
        new DataBaseBOT(app).aggiornaParametro(tipoParametro.progresso_scientifico, 250);
        PageRicerca pagina = apri(PageRicerca.class, null);
        assertEquals("2", testo(pagina, R.id.lblpuntiDisponibili));
        assertEquals("50 %", testo(pagina, R.id.lblAvanzamentoTurno));
        tocca(pagina.findViewById(R.id.lstRicerca), 0);
        Dialog d = dialogo();
        clic(d, R.id.bttnAssegna);
        si();
        d.dismiss();
        idle();
        assertEquals("1", testo(pagina, R.id.lblpuntiDisponibili));
        // Returns the page with 1 point assigned and 1 point left.
        return pagina;
    }

    @Test
    public void ricercaResetConXPRestituisceIPunti() {
        PageRicerca pagina = ricercaConUnPuntoAssegnato();
        xp(600);
        pagina.findViewById(R.id.bttnReset).performClick();
        idle();
        si();
        // The reset charges PUNTI_XP_RESET_RICERCA XP and gives back the assigned point.
        assertEquals(600 - Parametri.PUNTI_XP_RESET_RICERCA(), xp());
        assertEquals("2", testo(pagina, R.id.lblpuntiDisponibili));
    }

    @Test
    public void ricercaResetSenzaXPNonAzzera() {
        PageRicerca pagina = ricercaConUnPuntoAssegnato();
        // The balance is one XP short of the reset price: the confirmation runs, but the XP and
        // the points stay as they were.
        xp(Parametri.PUNTI_XP_RESET_RICERCA() - 1);
        pagina.findViewById(R.id.bttnReset).performClick();
        idle();
        si();
        assertEquals(Parametri.PUNTI_XP_RESET_RICERCA() - 1, xp());
        assertEquals("1", testo(pagina, R.id.lblpuntiDisponibili));
    }

    // ---- aiuti ----

    private PageAiuti aiuti(int idEvento) {
        // The page receives the characteristic and the event id as a SelezioneAiuto extra.
        return apri(PageAiuti.class, new Intent(app, PageAiuti.class).putExtra("selezioneAiuto", new SelezioneAiuto(tipoCaratteristica.cibo, idEvento)));
    }

    @Test
    public void assumereUnoSpecialistaInserisceLEffettoEChiudeLEvento() {
        // The id of the first open event that getEventiApertiStagione returns for the arguments 1
        // and 476.
        int evento = DatiEventoPartita.getEventiApertiStagione(app, 1, 476).get(0).Id;
        int effetti = DatiEffetto.getListaDatiEffetto(app).size();
        xp(1000);
        PageAiuti pagina = aiuti(evento);
        Aiuto aiuto = pagina.listaCarte.get(0);
        // The first specialist succeeds at 100 %, so the outcome of hiring is fixed.
        assertEquals(100, aiuto.percSuccesso);
        tocca(pagina.findViewById(R.id.lstAiuti), 0);
        Dialog d = dialogo();
        clic(d, R.id.bttnAssumi);
        // Hiring charges the specialist's price, adds one effect that raises cibo's quarterly
        // modifier, and closes the event.
        assertEquals(1000 - aiuto.prezzo, xp());
        assertEquals(effetti + 1, DatiEffetto.getListaDatiEffetto(app).size());
        assertTrue(new Caratteristica(tipoCaratteristica.cibo, true, app).modificatoreTrimestrale > 0);
        assertTrue(DatiEventoPartita.getEventiApertiStagione(app, 1, 476).stream().noneMatch(e -> e.Id == evento));
        // A second press of the same button moves on to PageGame.
        clic(d, R.id.bttnAssumi);
        assertEquals(PageGame.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specialistaSenzaXPNonSiAssumeENienteVieneSpeso() {
        int effetti = DatiEffetto.getListaDatiEffetto(app).size();
        xp(5);
        // Event id 0 with 5 XP: the experience alert appears, and no effect is added.
        PageAiuti pagina = aiuti(0);
        tocca(pagina.findViewById(R.id.lstAiuti), 0);
        clic(dialogo(), R.id.bttnAssumi);
        assertEquals(app.getString(R.string.BottomBar_VoceEsperienza), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(5, xp());
        assertEquals(effetti, DatiEffetto.getListaDatiEffetto(app).size());
    }

    @Test
    public void aiutiAlLimiteAnnualeNessunAltroVideo() {
        // Unlike the family-tree test, the counter here equals the maximum exactly, so reaching
        // the limit already blocks videos.
        new DataBaseBOT(app).aggiornaParametro(tipoParametro.video, Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI());
        PageAiuti pagina = aiuti(0);
        pagina.findViewById(R.id.bttnVideo).performClick();
        idle();
        assertEquals(app.getString(R.string.strumento_aiuto_videoxp_titolo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    // ---- caratteristiche ----

    @Test
    public void caratteristichePerGruppoOrdinateEDettaglio() {
        DataBaseBOT db = new DataBaseBOT(app);
        // Stored values for cibo and ferro, which are later looked for in the list and in the
        // detail dialog.
        db.aggiornaParametro(tipoCaratteristica.cibo, 90);
        db.aggiornaParametro(tipoCaratteristica.ferro, 400);
        // The page opens with all groups; spinner index 4 must then narrow the list to exactly the
        // risorse group.
        PageCaratteristiche pagina = apri(PageCaratteristiche.class, new Intent(app, PageCaratteristiche.class).putExtra("raggruppo", tipoRaggruppoCaratteristica.tutte));
        ((Spinner) pagina.findViewById(R.id.comboVisualizza)).setSelection(4);
        idle();
        ListView lista = pagina.findViewById(R.id.lstCaratteristiche);
        assertEquals(Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.risorse).size(), lista.getAdapter().getCount());
        // cibo must come first and ferro fourth in the order shown.
        assertEquals(tipoCaratteristica.cibo, ((Caratteristica) lista.getAdapter().getItem(0)).tipo);
        assertEquals(tipoCaratteristica.ferro, ((Caratteristica) lista.getAdapter().getItem(3)).tipo);
        tocca(lista, 0);
        // The detail dialog shows the stored value over the characteristic maximum.
        assertEquals("90/" + Parametri.MAX_PUNTI_CARATTERISTICA(), ((TextView) dialogo().findViewById(R.id.lblValorePunteggio)).getText().toString());
    }
}
