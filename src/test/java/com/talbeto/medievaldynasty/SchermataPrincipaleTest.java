/*
 * Drives the app's main screen end to end under Robolectric. Each test reaches it through the
 * launcher, accepting the privacy page when the launcher opens it, and may set up a new game
 * first. It then clicks buttons, menu items and dialog buttons, checking which activity or URI
 * starts next and what ends up in appSettings. The helpers stack: avvio opens the main screen,
 * nuovaPartita adds a game on top of it, and finePartita ends that game on the score screen. The
 * per-test setup supplies media info for sounds and runs AsyncTask work inline, so one looper idle
 * after a step is enough to see its effects.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.DatiDinastia;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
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
import org.robolectric.shadows.ShadowToast;

/** The main screen, its buttons and menu, and the screens they open (statistics, free XP, info, score, store). */
@RunWith(RobolectricTestRunner.class)
public class SchermataPrincipaleTest {

    /**
     * Application context that every assertion on appSettings and string resources reads through,
     * so it sees the same stored values the activities write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        // Robolectric's media player shadow needs media info for each data source the game's
        // sounds use, or preparing a sound fails. Every source gets a 1000 ms duration and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AsyncTask bodies run on the calling thread, so their completion is already posted when
        // setup() returns and a single idle() delivers it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        // Runs every task posted to the paused main looper, such as click handlers, dialog shows
        // and AsyncTask completions, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String testo(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T apri(Class<T> classe, Intent intent) {
        // Fails at once if the previous screen started a different activity than the caller
        // expects, instead of building the wrong class.
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume with the given intent, so
        // its extras reach onCreate.
        T a = Robolectric.buildActivity(classe, intent).setup().get();
        // Idles so work the activity posts during setup, such as dialogs or async results, is done
        // before the caller inspects it.
        idle();
        return a;
    }

    /** The launcher, then the privacy page accepted and saved: returns the main screen it opens. */
    private MainActivity avvio() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        // The splash screen goes either to the privacy page, while consent has not been saved, or
        // straight to the main screen.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        if (intent.getComponent().getClassName().equals(PagePrivacy.class.getName())) {
            PagePrivacy privacy = apri(PagePrivacy.class, intent);
            // Both clicks are needed in this order: accept the conditions, then save the data
            // choices. The save is what starts the next screen.
            privacy.findViewById(R.id.bttnAccettazione).performClick();
            privacy.findViewById(R.id.bttnTrattDatiSalva).performClick();
            intent = shadowOf(privacy).getNextStartedActivity();
        }
        return apri(MainActivity.class, intent);
    }

    /** A new game through the main screen's button and PageNewGame's three steps; returns a fresh main screen. */
    private MainActivity nuovaPartita() {
        MainActivity main = avvio();
        main.findViewById(R.id.bttnNuovaPartita).performClick();
        PageNewGame nuova = apri(PageNewGame.class, shadowOf(main).getNextStartedActivity());
        // PageNewGame takes three continue steps: the first reads the dynasty surname, the second
        // the ruler's first name, and the third goes on to PageGame. SchermateTest shows the saved
        // ruler as "MARCO ROSSI".
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        // PageGame is opened only so its setup runs and stores the new game. The main screen is
        // then built from a fresh intent so it reads that saved state.
        apri(PageGame.class, shadowOf(nuova).getNextStartedActivity());
        return apri(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** The game's end as PageGame opens it: the dynasty hall with the score button, then the score screen. */
    private PageScore finePartita() {
        MainActivity main = nuovaPartita();
        // The finePartita extra opens the dynasty hall in its end-of-game mode, which carries the
        // score button clicked next.
        PageTimeline sala = apri(PageTimeline.class, new Intent(main, PageTimeline.class).putExtra("finePartita", true));
        sala.findViewById(R.id.bttnPunteggio).performClick();
        return apri(PageScore.class, shadowOf(sala).getNextStartedActivity());
    }

    @Test
    public void senzaPartitaContinuaESalaNascosteConLaPartitaMostraDinastiaEAnnoEContinua() {
        // Before any game exists, both the continue button and the dynasty hall button are hidden.
        MainActivity vuota = avvio();
        assertEquals(View.GONE, vuota.findViewById(R.id.bttnContinuaPartita).getVisibility());
        assertEquals(View.GONE, vuota.findViewById(R.id.bttnTimeLine).getVisibility());

        MainActivity main = nuovaPartita();
        assertEquals("ROSSI", testo(main, R.id.lblNome));
        // Only checks that the progress label includes the value 476, not its exact wording.
        assertTrue(testo(main, R.id.lblProgressoValore).contains("476"));
        View continua = main.findViewById(R.id.bttnContinuaPartita);
        assertEquals(View.VISIBLE, continua.getVisibility());
        continua.performClick();
        assertEquals(PageGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void classificaSenzaPartiteConcluseMostraSoloUnAvviso() {
        MainActivity main = nuovaPartita();
        main.findViewById(R.id.bttnClassifica).performClick();
        idle();
        // No game has ended yet, so the ranking button starts no activity and only shows a toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        String avviso = ShadowToast.getTextOfLatestToast();
        // The toast must start with the message resource's text before its _TITOLO_ token and must
        // not contain the token, so the code replaced the placeholder rather than showing the raw
        // resource.
        assertTrue(avviso, avviso.startsWith(app.getString(R.string.HF_MessaggioNessunaPartita).split("_TITOLO_")[0]) && !avviso.contains("_TITOLO_"));
    }

    @Test
    public void punteggioFinaleSalvaIlRecordLaDinastiaELaPosizioneStorica() {
        PageScore score = finePartita();
        int punti = Integer.parseInt(testo(score, R.id.txtNumPunteggioAttuale));
        assertTrue(punti > 0);
        // The score shown on screen must equal the record stored under BT_IQ_Score.
        assertEquals(punti, appSettings.getset_integer(app, "BT_IQ_Score", 0, false, 0));
        assertEquals(1, DatiDinastia.getListaDinastiaByDurata(app).size());
        ListView lista = score.findViewById(R.id.lstDinastie);
        // The dynasty list always shows thirteen entries, whatever the player's own result.
        assertEquals(13, lista.getAdapter().getCount());
        // 0 anni regnati: ultima delle tredici dinastie
        assertTrue(testo(score, R.id.lblDescrizioneDinastia).endsWith(" 13"));
        // Back from the score screen starts the main screen and finishes this one, rather than
        // returning to the dynasty hall.
        score.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        assertTrue(score.isFinishing());
    }

    @Test
    public void statisticheDopoUnaPartitaConclusa() {
        finePartita();
        // A new main screen is built after the game ends so the statistics button reads the saved
        // results.
        MainActivity main = apri(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.bttnStatistiche).performClick();
        PageStatistiche stat = apri(PageStatistiche.class, shadowOf(main).getNextStartedActivity());
        assertEquals("1", testo(stat, R.id.txtNumDinastieGiocate));
        // The longest dynasty appears as its surname with the count in parentheses; the ended game
        // had 0, so the text is ROSSI(0).
        assertEquals("ROSSI(0)", testo(stat, R.id.txtDinastiaLongeva));
        assertEquals(String.valueOf(appSettings.getset_integer(app, "BT_IQ_Score", 0, false, 0)), testo(stat, R.id.txtBestScore));
        HorizontalListView carte = stat.findViewById(R.id.lstDinastie);
        // Tapping the first dynasty card must open a detail dialog.
        carte.performItemClick(carte.getChildAt(0), 0, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        stat.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(stat).getNextStartedActivity().getComponent().getClassName());
        assertTrue(stat.isFinishing());
    }

    @Test
    public void nuovaPartitaConUnaInCorsoChiedeConfermaENoLaConserva() {
        MainActivity main = nuovaPartita();
        main.findViewById(R.id.bttnNuovaPartita).performClick();
        AlertDialog conferma = ShadowAlertDialog.getLatestAlertDialog();
        // The negative answer keeps the running game: nothing is started and Partita_inCorso stays
        // true.
        conferma.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(appSettings.getset_boolean(app, "Partita_inCorso", false, false, false));

        main.findViewById(R.id.bttnNuovaPartita).performClick();
        // The positive answer clears the running game's flag and surname before opening
        // PageNewGame.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(PageNewGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(appSettings.getset_boolean(app, "Partita_inCorso", false, false, false));
        assertEquals("", appSettings.getset_stringa(app, "Dinastia_Cognome", "x", false, ""));
    }

    @Test
    public void voceDelMenuPrincipaleApreLaSuaPagina() {
        MainActivity main = avvio();
        // Pairs each menu item with what it must start. Activities are matched by class name; the
        // rating and privacy items are matched by the URI they open.
        Object[][] voci = {
                {R.id.voceInfo, PageInfo.class.getName()}, {R.id.voceFreeXP, PageFreeXP.class.getName()},
                {R.id.voceEsperienza, PageFreeXP.class.getName()}, {R.id.vocePotenziamenti, PagePotenziamenti.class.getName()},
                {R.id.voceConfigurazione, configurazione.class.getName()},
                {R.id.voceVotoSupporto, "market://details?id=" + app.getPackageName()},
                {R.id.vocePolicy, Parametri.url_privacy()}};
        for (Object[] voce : voci) {
            shadowOf(main).clickMenuItem((Integer) voce[0]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // Explicit intents carry a component, so their class is compared; the implicit ones
            // are compared by data string.
            assertEquals(voce[1], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString());
        }
        // Both promo items show a dialog whose download button starts an ACTION_VIEW intent and
        // dismisses the dialog.
        for (int voce : new int[]{R.id.voceMessaggio, R.id.voceRoboBot}) {
            shadowOf(main).clickMenuItem(voce);
            idle();
            Dialog promo = ShadowDialog.getLatestDialog();
            promo.findViewById(R.id.bttnDownload).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
            assertFalse(promo.isShowing());
        }
        shadowOf(main).clickMenuItem(R.id.voceAiuto);
        idle();
        String aiuto = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The help text must contain both values, 476 and 1492.
        assertTrue(aiuto, aiuto.contains("476") && aiuto.contains("1492"));
    }

    @Test
    public void promozioneDel21DelMeseApreLaSuaApp() {
        MainActivity main = avvio();
        MainActivity.url_promo = ""; // the first promo dialog of the process
        // Fixes Joda's clock on day 21 of the month, the day this promo case depends on. The
        // finally block restores the system clock so later tests see real time.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 21, 12, 0).getMillis());
        try {
            shadowOf(main).clickMenuItem(R.id.voceRoboBot);
            idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.bttnDownload).performClick();
            String url = shadowOf(main).getNextStartedActivity().getDataString();
            // On that day the download button leads to a Play store details page.
            assertTrue(url, url.startsWith("market://details?id="));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void richiestaDiVotoAlTerzoAvvioENonChiederloPiu() {
        // The flag is static, so it survives between launches in one test process. Clearing it
        // before each avvio makes each one count as a fresh launch.
        SplashScreen.primoAvvioEffettuato = false;
        avvio();
        SplashScreen.primoAvvioEffettuato = false;
        avvio();
        // After two launches no rating request has appeared yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SplashScreen.primoAvvioEffettuato = false;
        MainActivity main = avvio();
        // The third launch shows the rating request.
        AlertDialog voto = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(voto.isShowing());
        ((CheckBox) voto.findViewById(R.id.checkbox)).performClick();
        // Ticking the checkbox stores stopRichiesteVoto straight away, before either dialog button
        // is pressed.
        assertTrue(appSettings.getset_boolean(app, "stopRichiesteVoto", false, false, false));
        // The positive button then opens the app's own store page.
        voto.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void vecchioAvvisoPrivacyFinoAllAccettazione() {
        // The main screen is opened directly, skipping the launcher and the privacy page, so it
        // shows its own older privacy notice.
        MainActivity main = apri(MainActivity.class, new Intent(app, MainActivity.class));
        AlertDialog avviso = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only opens the privacy URL and records no acceptance. The same
        // dialog is used again afterwards, so this button must not stop the positive one from
        // working.
        avviso.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Parametri.url_privacy(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(appSettings.getset_boolean(app, "AccettazionePrivacy", false, false, false));
        avviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(appSettings.getset_boolean(app, "AccettazionePrivacy", false, false, false));
    }

    @Test
    public void freeXPUnaVoltaPerSocialEApreLaPagina() {
        PageFreeXP pagina = apri(PageFreeXP.class, new Intent(app, PageFreeXP.class));
        pagina.findViewById(R.id.bttnInstagram).performClick();
        assertEquals(Parametri.url_instagram(), shadowOf(pagina).getNextStartedActivity().getDataString());
        // The first Instagram click credits 50 XP, and the page shows the new total at once.
        assertEquals(50, appSettings.getset_integer(app, "puntiXP", 0, false, 0));
        assertEquals("50", testo(pagina, R.id.lblXPValore));
        PageFreeXP ritorno = apri(PageFreeXP.class, new Intent(app, PageFreeXP.class));
        // Once used, Instagram is disabled on a newly opened page while Facebook is still enabled,
        // so the reward is given once per network.
        assertFalse(ritorno.findViewById(R.id.bttnInstagram).isEnabled());
        assertTrue(ritorno.findViewById(R.id.bttnFacebook).isEnabled());
        ritorno.findViewById(R.id.bttnXP).performClick();
        idle();
        // The XP button opens a dialog rather than a new activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void infoMostraVersioneESupporto() {
        PageInfo info = apri(PageInfo.class, new Intent(app, PageInfo.class));
        // Version and support address are checked only as suffixes, since each label puts its own
        // text before the value.
        assertTrue(testo(info, R.id.lblVersione).endsWith(com.talbeto.medievaldynasty.model.droid.Utility.getVersionName()));
        assertTrue(testo(info, R.id.lblEmail).endsWith(Parametri.EmailSupporto()));
    }

    @Test
    public void potenziamentiElencaIPacchettiEUnoStoreAssenteNonDaXP() {
        PagePotenziamenti store = apri(PagePotenziamenti.class, new Intent(app, PagePotenziamenti.class));
        ListView lista = store.findViewById(R.id.lstPotenziamenti);
        // The store lists 4 packages.
        assertEquals(4, lista.getAdapter().getCount());
        lista.performItemClick(lista.getChildAt(0), 0, 0);
        idle();
        // With no store connection, tapping a package only shows a toast and grants no XP.
        assertEquals(app.getString(R.string.potenziamenti_store_non_disponibile), ShadowToast.getTextOfLatestToast());
        assertEquals(0, appSettings.getset_integer(app, "puntiXP", 0, false, 0));
    }
}
