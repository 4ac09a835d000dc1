/*
 * Robolectric tests that play a fresh game from the start screen and check that list views show
 * the game model's data. `nuovaPartita` builds each screen from the intent the previous one
 * started, so every screen gets its extras as in the running app. The tests then compare rows or
 * cards with the model: the season's choices in `PageGame`, and relatives' names in the family
 * tree screen.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.Scelta;
import com.talbeto.medievaldynasty.model.droid.Scena;
import com.talbeto.medievaldynasty.model.droid.tipoAlberoGenealogico;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ListeAdapterTest {

    /** A new game as the player starts it: splash, the main screen's new-game button, PageNewGame's three steps. */
    private PageGame nuovaPartita() {
        // Sound durations are faked as in `LayoutsTest`, so screens that play audio can start.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildActivity(SplashScreen.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click handler is called directly with a null view, which works only while it ignores
        // its argument.
        main.bttnNuovaPartita_Click(null);
        // Reuses the intent `MainActivity` just started, so `PageNewGame` receives whatever extras
        // it was given.
        PageNewGame nuova = Robolectric.buildActivity(PageNewGame.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first confirm takes the surname. The second, after the text is replaced, takes the
        // first name. The third goes on to the game.
        nuova.txtNome.setText("ROSSI");
        nuova.bttnContinua_Click(null);
        nuova.txtNome.setText("MARCO");
        nuova.bttnContinua_Click(null);
        nuova.bttnContinua_Click(null);
        PageGame gioco = Robolectric.buildActivity(PageGame.class, shadowOf(nuova).getNextStartedActivity()).setup().get();
        // Lets the game screen finish work posted during setup before tests read its lists.
        shadowOf(Looper.getMainLooper()).idle();
        return gioco;
    }

    /**
     * Throws ClassCastException if the view with that id in the row is not a TextView.
     */
    private static String titolo(View riga, int id) {
        return ((TextView) riga.findViewById(id)).getText().toString();
    }

    @Test
    public void sceltaDellaStagioneMostrataEToccataVieneEseguita() {
        PageGame gioco = nuovaPartita();
        ListView lista = gioco.findViewById(R.id.lstAzioni);
        // Expected rows are the choices of the first scene of the current season's main event.
        ArrayList<Scelta> scelte = gioco.stagioneCorrente.evPrincipale.listaScene.get(0).listaScelte;
        assertEquals(scelte.size(), lista.getAdapter().getCount());
        assertEquals(scelte.get(0).titolo, titolo(lista.getChildAt(0), R.id.titoloElemento));

        // Taps the first row as a user would, at position 0 with id 0.
        lista.performItemClick(lista.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the tap, the label shows the first scene of the first event, upper-cased. The list
        // is refilled with that scene's choices.
        Scena scena = gioco.stagioneCorrente.listaEventi.get(0).listaScene.get(0);
        assertEquals(scena.titolo.toUpperCase(), ((TextView) gioco.findViewById(R.id.lblEvento)).getText().toString());
        assertEquals(scena.listaScelte.get(0).titolo, titolo(lista.getChildAt(0), R.id.titoloElemento));
    }

    @Test
    public void lineaDiSuccessioneUnaCartaPerParente() {
        PageGame gioco = nuovaPartita();
        Intent intent = new Intent(gioco, PageAlberoGenealogico.class).putExtra("tipoAlbero", tipoAlberoGenealogico.linea_successione);
        PageAlberoGenealogico albero = Robolectric.buildActivity(PageAlberoGenealogico.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HorizontalListView carte = albero.findViewById(R.id.lstCarte);
        // Requires at least one relative, otherwise the count check and the loop below would pass
        // with nothing shown.
        assertTrue(albero.listaCarteParenti.size() > 0);
        assertEquals(albero.listaCarteParenti.size(), carte.getChildCount());
        // Cards must appear in the same order as `listaCarteParenti`, each titled with the
        // relative's full name.
        for (int i = 0; i < carte.getChildCount(); i++)
            assertEquals(albero.listaCarteParenti.get(i).nomeCompleto, titolo(carte.getChildAt(i), R.id.titolo));
    }
}
