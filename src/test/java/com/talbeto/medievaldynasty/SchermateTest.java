/*
 * Drives the launcher, new-game, dynasty-hall and settings screens under Robolectric, checking
 * that each screen's result reaches the next screen. Tests call the activities' click handlers
 * directly with a null view and build each next activity from the intent the previous one started.
 * nuovaPartita chains launcher, main screen, PageNewGame and PageGame, so a test can check what
 * PageGame or a later main screen reads back. Settings tests change configurazione first, then
 * open the screen that reads the setting.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.FazioneRegistro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Each test starts from empty app settings, so the first launch always reaches the privacy page
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class SchermateTest {

    @Before
    public void host() {
        // Supplies a 1000 ms duration with no preparation delay for every sound source, which
        // Robolectric's media player shadow requires before it can prepare one.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // DataBaseTask runs on the calling thread, so its end is posted before setup() returns
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The launcher as Android starts it; returns the screen it opens once its task has ended. */
    private Intent lancio() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the manifest's launcher intent, as Android does, and asserts it points at
        // SplashScreen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash must finish itself after starting the next screen, so back never returns to
        // it.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** A new game from the main screen's button through PageNewGame's three steps. */
    private PageGame nuovaPartita() {
        // Launches only for the launcher's side effects. The privacy page it leads to is not
        // opened, and the main screen is built directly.
        lancio();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called with a null view, so the handler must not depend on its argument.
        main.bttnNuovaPartita_Click(null);
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Three continue steps: surname, then first name, then confirmation, which starts
        // PageGame.
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        Intent gioco = shadowOf(nuova).getNextStartedActivity();
        assertEquals(PageGame.class.getName(), gioco.getComponent().getClassName());
        return Robolectric.buildActivity(PageGame.class, gioco).setup().get();
    }

    @Test
    public void ilLancioPassaDallaPrivacySoloFinoAlConsenso() {
        Intent privacy = lancio();
        assertEquals(PagePrivacy.class.getName(), privacy.getComponent().getClassName());
        PagePrivacy pagina = Robolectric.buildActivity(PagePrivacy.class, privacy).setup().get();
        pagina.bttnAccettazioneCondizioni_Click(null);
        pagina.bttnTrattDatiSalva_Click(null);
        assertEquals(MainActivity.class.getName(), shadowOf(pagina).getNextStartedActivity().getComponent().getClassName());

        // After consent is saved, a second launch goes straight to the main screen.
        assertEquals(MainActivity.class.getName(), lancio().getComponent().getClassName());
        // Each launch increments numeroAvviiDataBot, so two launches give 2.
        assertEquals(2, appSettings.getset_integer(pagina, "numeroAvviiDataBot", 0, false, 0));
    }

    @Test
    public void laNuovaPartitaDalPulsantePrincipaleSalvaIlPrimoSovrano() {
        PageGame gioco = nuovaPartita();
        DatiPersonaggio sovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(gioco);
        // The stored ruler joins the second step's first name and the first step's surname.
        assertEquals("MARCO ROSSI", sovrano.nomeCompleto);
    }

    @Test
    public void laSalaDinasticaElencaLEventoStoricoDellaNuovaPartita() {
        nuovaPartita();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bttnSalaDinastica_Click(null);
        PageTimeline sala = Robolectric.buildActivity(PageTimeline.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListAdapter voci = ((ListView) sala.findViewById(R.id.lstTimeline)).getAdapter();
        // A new game has exactly one timeline entry: the first-ruler event.
        assertEquals(1, voci.getCount());
        String testo = ((FazioneRegistro) voci.getItem(0)).descrizione;
        assertTrue(testo, testo.contains(sala.getString(R.string.evento_storico_primosovrano_titolo)));
        sala.onBackPressed();
        assertTrue(sala.isFinishing());
    }

    @Test
    public void ilSuonoSceltoNelleImpostazioniEQuelloCheLeggePageGame() {
        configurazione impostazioni = Robolectric.buildActivity(configurazione.class).setup().get();
        CheckBox effetti = impostazioni.findViewById(R.id.chkEffettiSonori);
        // Sound effects are on by default. One click turns them off, and PageGame built afterwards
        // reads that setting while music stays on.
        assertTrue(effetti.isChecked());
        effetti.performClick();
        PageGame gioco = nuovaPartita();
        assertFalse(gioco.usaEffSonori);
        assertTrue(gioco.usaMusica);
    }

    @Test
    public void laLinguaSceltaNelleImpostazioniEQuellaDellaSchermataPrincipale() {
        configurazione impostazioni = Robolectric.buildActivity(configurazione.class).setup().get();
        Spinner lingua = impostazioni.findViewById(R.id.comboLingua);
        // Selects Italian by its position in the spinner's adapter. The idle lets the selection
        // listener run before back is pressed.
        lingua.setSelection(((ArrayAdapter<String>) lingua.getAdapter()).getPosition("italiano"));
        shadowOf(Looper.getMainLooper()).idle();
        impostazioni.onBackPressed();
        assertTrue(impostazioni.isFinishing());
        // Back from settings starts the main screen. Its intent is read from the application's
        // shadow, where Robolectric records started activities.
        Intent principale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, principale).setup().get();
        // The main screen built from that intent must use the Italian locale.
        assertEquals("it", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
