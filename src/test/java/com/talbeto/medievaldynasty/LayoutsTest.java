/*
 * Robolectric tests that build two screens from explicit intents, run them through `setup()` and
 * drain the main looper before asserting anything. The first test presses the main screen's
 * new-game button and reads which activity it tried to start. The second opens the production
 * queue screen and checks its list got an adapter. The `@Before` method runs before each test.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Screens open on their layouts, every view the code looks up is there, and the XML onClick reaches its handler. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * Application context, used only to build the explicit intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void suoni() {
        // Gives any MediaPlayer a screen creates a 1000 ms duration and no preparation delay, so
        // preparing a sound does not fail under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void mainActivityApreENuovaPartitaPortaAPageNewGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup().get();
        // Runs work posted during setup before the button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.bttnNuovaPartita).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records the start request instead of launching, so the target class name is
        // read from the recorded intent.
        assertEquals(PageNewGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codaDiProduzioneSiApreConLaSuaLista() {
        Intent intent = new Intent(context, PageGestioneCoda.class);
        // The queue screen is given the `raggruppo` extra, here with the `tutte` value.
        intent.putExtra("raggruppo", tipoEntitaCoda.tutte);
        PageGestioneCoda coda = Robolectric.buildActivity(PageGestioneCoda.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ListView) coda.findViewById(R.id.lstCoda)).getAdapter());
    }
}
