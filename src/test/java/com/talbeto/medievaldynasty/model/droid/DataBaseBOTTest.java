/*
 * Tests the game's SQLite helper under Robolectric: inserting and updating parameters, emptying
 * each saved-game table, and keeping apostrophes in faction text. Each test writes through dataBOT
 * and reads back either through the model classes' static lookups, which take the same application
 * context, or by counting rows directly.
 */
package com.talbeto.medievaldynasty.model.droid;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseBOTTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own helper on
     * the application context.
     */
    private final DataBaseBOT dataBOT = new DataBaseBOT(context);

    @Test
    public void parametriInseritiLettiEAggiornati() {
        dataBOT.inserisciParametro(tipoParametro.anno, 476, 0);
        dataBOT.inserisciParametro(tipoParametro.oro, 350, 1);
        assertEquals(476, DatiParametri.getValoreParametro(tipoParametro.anno, context));

        dataBOT.aggiornaParametro(tipoParametro.anno, 477);
        assertEquals(477, DatiParametri.getValoreParametro(tipoParametro.anno, context));
        // Only anno was updated, so oro must still read the 350 inserted above.
        assertEquals(350, DatiParametri.getValoreParametro(tipoParametro.oro, context));
    }

    @Test
    public void deleteAllSvuotaLaPartita() {
        dataBOT.inserisciParametro(tipoParametro.anno, 476, 0);
        dataBOT.inserisciDatiPersonaggio(new DatiPersonaggio("Ugo", "Neri", "Re Ugo Neri", "", 0, 30, 60, 1, 1, 1, 0, "Re"));
        // The long this insert returns is cast to int and handed to the modifica, which ties the
        // two rows together.
        long idEffetto = dataBOT.inserisciDatiEffetto(new DatiEffetto("oro", tipoEffetto.aturni, "t", "d", 3, "", ""), context);
        dataBOT.inserisciDatiEffettoModifica(new DatiEffettoModifiche((int) idEffetto, "oro", 5), context);
        dataBOT.inserisciDatiEventoPartita(new DatiEventoPartita(1, "ev", 0, "t", "d", 476, 1, 0, 1, "", "", "", 0, context));

        // One row went into each of the five tables righe counts (1+1+1+1+1 = 5), so any leftover
        // or extra row changes the total.
        assertEquals(5, righe());

        dataBOT.deleteAllDatiPersonaggio();
        dataBOT.deleteAllDatiParametri();
        dataBOT.deleteAllDatiEffetto();
        dataBOT.deleteAllDatiEffettoModifiche();
        dataBOT.deleteAllDatiEventoPartita();
        assertEquals(0, righe());
    }

    @Test
    public void unaFazioneConUnApostrofoLoConserva() {
        // Both dinastia and nome hold an apostrophe; the test expects them back character for
        // character after a round trip through the table.
        dataBOT.inserisciDatiFazione(new DatiFazione(1, "D'ARCO", "Ducato d'Arco", 1, 2, "1", 1, 1, 1, 1, 1, 1));
        DatiFazione letta = DatiFazione.getFazioneByID(1, context);
        assertEquals("D'ARCO", letta.dinastia);
        assertEquals("Ducato d'Arco", letta.nome);
    }

    /**
     * Sums queryNumEntries over the five game tables; the faction table is not counted.
     */
    private long righe() {
        SQLiteDatabase db = dataBOT.getReadableDatabase();
        long n = 0;
        for (String tabella : new String[]{DataBaseBOT.TABLE_DATI_PARAMETRI, DataBaseBOT.TABLE_DATI_PERSONAGGIO,
                DataBaseBOT.TABLE_DATI_EFFETTO, DataBaseBOT.TABLE_DATI_EFFETTO_MODIFICHE, DataBaseBOT.TABLE_DATI_EVENTO_PARTITA})
            n += DatabaseUtils.queryNumEntries(db, tabella);
        db.close();
        return n;
    }
}
