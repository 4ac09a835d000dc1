/*
 * Plays a new game to the final year and follows its score through the dynasty hall and PageScore
 * to the leaderboard, under three conditions: a local LeaderboardServer, no active network, and a
 * network with no server listening. Rank and offline scores are checked through the app's settings
 * and through the screens that show them. A separate test checks that the quarter opening act 1
 * starts it only once.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.EvGestionaleAttoInizio;
import com.talbeto.medievaldynasty.model.droid.Evento;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoScelta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import leaderboard.LeaderboardServer;

@RunWith(RobolectricTestRunner.class)
public class PartitaClassificaTest {

    private PageGame gioco;
    private DataBaseBOT db;

    /** A new game as the player starts it: splash, the main screen's new-game button, PageNewGame's three steps. */
    @Before
    public void nuovaPartita() {
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bttnNuovaPartita_Click(null);
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        // The hall is built with the intent the new-game screen started, as the player would reach
        // it.
        gioco = Robolectric.buildActivity(PageGame.class, shadowOf(nuova).getNextStartedActivity()).setup().get();
        // A shared database handle that lets the tests set the year and quarter directly.
        db = new DataBaseBOT(gioco);
    }

    private int parametro(tipoParametro tipo) {
        return DatiParametri.getValoreParametro(tipo, gioco);
    }

    /** The council hall reopened at the stored quarter, and a tap on its first choice. */
    private PageGame sceltaNellaSalaDelConsiglio(tipoScelta attesa) {
        // The hall is rebuilt from the stored parameters. Its first choice must be the expected
        // kind, and row 0 is then tapped.
        PageGame sala = Robolectric.buildActivity(PageGame.class).setup().get();
        ListView scelte = sala.findViewById(R.id.lstAzioni);
        assertEquals(attesa, ((Scelta) scelte.getAdapter().getItem(0)).tipo);
        scelte.performItemClick(scelte.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return sala;
    }

    /** The game reaches its final year; its last choice leads through the dynasty hall to PageScore. */
    private PageScore fineDellaPartita() {
        // Setting the year to the final one makes the rebuilt hall lead with finePartita.
        db.aggiornaParametro(tipoParametro.anno, Parametri.ANNO_FINALE());
        PageGame fine = sceltaNellaSalaDelConsiglio(tipoScelta.finePartita);
        PageTimeline sala = Robolectric.buildActivity(PageTimeline.class, shadowOf(fine).getNextStartedActivity()).setup().get();
        sala.bttnPunteggio_Click(null);
        return Robolectric.buildActivity(PageScore.class, shadowOf(sala).getNextStartedActivity()).setup().get();
    }

    private PageClassifica classificaDallaSchermataPrincipale() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bttnClassifica_Click(null);
        return Robolectric.buildActivity(PageClassifica.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Volley answers on the main looper: idles it until the condition holds, for at most 10 s. */
    private static void attendi(BooleanSupplier condizione) throws InterruptedException {
        // At most 200 rounds of 50 ms, or 10 s, each followed by idling the looper. The final
        // assertion fails if the condition never held.
        for (int i = 0; i < 200 && !condizione.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condizione.getAsBoolean());
    }

    @Test
    public void ilPunteggioDiFinePartitaAppareInClassificaAlSuoPosto() throws Exception {
        // The server listens on port 8765 and is stopped in finally, whether the test passes or
        // fails.
        LeaderboardServer server = new LeaderboardServer(8765);
        try {
            HttpURLConnection altro = (HttpURLConnection) new URL("http://127.0.0.1:8765/leaderboard").openConnection();
            altro.setDoOutput(true);
            try (OutputStream out = altro.getOutputStream()) {
                // A higher score, 999999, is posted first, so the game's score is expected in
                // second place.
                out.write("{\"userId\":\"altro\",\"nickname\":\"ALTRO\",\"score\":999999,\"app\":\"medievaldynasty\"}".getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, altro.getResponseCode());

            PageScore score = fineDellaPartita();
            // Waits for the toast that confirms the score entered the leaderboard.
            attendi(() -> score.getString(R.string.HF_MessaggioEntrataInClassifica).equals(ShadowToast.getTextOfLatestToast()));

            PageClassifica classifica = classificaDallaSchermataPrincipale();
            TextView rank = classifica.findViewById(R.id.lblRankAttuale);
            // Index 1 is the second row. The rank is also saved under "BT_IQ_Rank".
            attendi(() -> rank.getText().toString().equals("2"));
            assertEquals(score.punteggi.puntiFinale, classifica.listaPunteggi.get(1).score);
            assertEquals(2, appSettings.getset_integer(classifica, "BT_IQ_Rank", 0, false, 0));

            PageStatistiche statistiche = Robolectric.buildActivity(PageStatistiche.class).setup().get();
            // The statistics screen reads the same saved rank as its best.
            assertEquals("2", ((TextView) statistiche.findViewById(R.id.txtBestRank)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void senzaReteIlPunteggioRestaDaInviareELaClassificaLoDice() {
        // With no active network the score is never sent.
        shadowOf((ConnectivityManager) gioco.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PageScore score = fineDellaPartita();
        // The unsent score is stored in the offline list followed by ';'.
        assertEquals(score.punteggi.puntiFinale + ";", appSettings.getset_stringa(score, "BT_IQ_ListaScoreOffline", "", false, ""));

        TextView descrizione = classificaDallaSchermataPrincipale().findViewById(R.id.lblDescrizioneRank);
        assertEquals(score.getString(R.string.HF_MessaggioNessunaConnessione), descrizione.getText().toString());
    }

    @Test
    public void seIlServerNonRispondeIlPunteggioRestaDaInviare() throws Exception {
        // the network is up, but no leaderboard server listens at api_host
        PageScore score = fineDellaPartita();
        // A failed request leaves the score in the offline list too, which is why the check waits
        // for it.
        attendi(() -> (score.punteggi.puntiFinale + ";").equals(appSettings.getset_stringa(score, "BT_IQ_ListaScoreOffline", "", false, "")));
    }

    private String fazioniAtto1() {
        StringBuilder nomi = new StringBuilder();
        // Id and dynasty of each act 1 faction, separated by ';', as a fingerprint to compare
        // before and after.
        for (DatiFazione f : DatiFazione.getListaFazioneByAtto(1, 0, gioco)) nomi.append(f.Id).append(f.dinastia).append(';');
        return nomi.toString();
    }

    @Test
    public void ilTrimestreCheApreIlPrimoAttoLoIniziaUnaVoltaSola() {
        // Year 482, quarter 4, so the step lands on 483, quarter 1, the quarter that opens act 1.
        db.aggiornaParametro(tipoParametro.anno, 482);
        db.aggiornaParametro(tipoParametro.trimestre, 4);
        PageGame sala = sceltaNellaSalaDelConsiglio(tipoScelta.prossimoTrimestre);
        assertEquals(483, parametro(tipoParametro.anno));
        assertEquals(1, parametro(tipoParametro.trimestre));
        assertEquals(1, parametro(tipoParametro.atto));
        assertTrue(sala.stagioneCorrente.listaEventi.get(0) instanceof EvGestionaleAttoInizio);
        String fazioni = fazioniAtto1();
        assertFalse(fazioni.isEmpty());

        // The next quarter, as the next-quarter choice builds it
        db.aggiornaParametro(tipoParametro.trimestre, 2);
        // A second quarter of 483 must keep act 1, queue no act start and leave the factions
        // unchanged.
        Stagione seconda = new Stagione(483, 2, true, gioco);
        assertEquals(1, parametro(tipoParametro.atto));
        for (Evento e : seconda.listaEventi) assertFalse(e instanceof EvGestionaleAttoInizio);
        assertEquals(fazioni, fazioniAtto1());
    }
}
