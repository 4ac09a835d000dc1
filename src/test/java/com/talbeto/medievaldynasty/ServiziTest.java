/*
 * Checks the app's links to outside services under Robolectric: privacy consent starting or
 * stopping tracking, the help page's video button, and Play billing purchases crediting XP. The
 * tests reach the services through fields of MyApplication. They read private started flags by
 * reflection and feed billing callbacks directly, so no real service is contacted. Each result is
 * checked through the values the app stores in appSettings.
 */
package com.talbeto.medievaldynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.talbeto.medievaldynasty.model.droid.SelezioneAiuto;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Needs the app's MyApplication class, whose fBook, gFire and gPlayStore fields the tests inspect
 * or call.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiziTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void suoni() {
        // Gives every sound source a 1000 ms duration and no preparation delay so Robolectric's
        // media player can prepare the screens' sounds.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Saves the privacy page with the data spinner on the given choice (0 agree, 1 refuse). */
    private PagePrivacy salvaPrivacy(int sceltaDati) {
        // Idles after setup so anything the page posts while opening is done before the clicks.
        PagePrivacy pagina = Robolectric.buildActivity(PagePrivacy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        pagina.findViewById(R.id.bttnAccettazione).performClick();
        ((Spinner) pagina.findViewById(R.id.comboTrattDatiAds)).setSelection(1);
        ((Spinner) pagina.findViewById(R.id.comboTrattDatiAnalisi)).setSelection(sceltaDati);
        // Idles so both spinners' selection callbacks have run before the save reads their
        // choices.
        shadowOf(Looper.getMainLooper()).idle();
        pagina.findViewById(R.id.bttnTrattDatiSalva).performClick();
        return pagina;
    }

    @Test
    public void salvaPrivacyAvviaOFermaITracciamentiSecondoLaSceltaESalvaLeScelte() {
        PagePrivacy pagina = salvaPrivacy(1);
        // The started flags are private, so they are read by reflection. Refusing the data choice
        // leaves both services stopped.
        assertFalse((Boolean) ReflectionHelpers.getField(app.fBook, "fbskIsStarted"));
        assertFalse((Boolean) ReflectionHelpers.getField(app.gFire, "fireIsStarted"));
        assertEquals(1, appSettings.getset_integer(app, "privacyConsensoDati", 0, false, 0));
        Intent aperta = shadowOf(pagina).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), aperta.getComponent().getClassName());

        // Saving again with the data choice at 0 starts both services and creates the default
        // notification channel.
        salvaPrivacy(0);
        assertTrue((Boolean) ReflectionHelpers.getField(app.fBook, "fbskIsStarted"));
        assertTrue((Boolean) ReflectionHelpers.getField(app.gFire, "fireIsStarted"));
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        // The stored ads consent matches the spinner position 1 set in salvaPrivacy.
        assertEquals(1, appSettings.getset_integer(app, "privacyConsensoAds", 0, false, 0));
        assertEquals(0, appSettings.getset_integer(app, "privacyConsensoDati", 1, false, 0));
    }

    @Test
    public void videoNonDisponibileMostraLAvvisoESenzaXP() {
        // PageAiuti needs a SelezioneAiuto extra to open.
        Intent intent = new Intent(app, PageAiuti.class).putExtra("selezioneAiuto", new SelezioneAiuto(tipoCaratteristica.tutte, 0));
        PageAiuti pagina = Robolectric.buildActivity(PageAiuti.class, intent).setup().get();
        pagina.findViewById(R.id.bttnVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no video available, the button only shows a toast and credits no XP.
        assertEquals(app.getString(R.string.aiuti_video_non_disponibili), ShadowToast.getTextOfLatestToast());
        assertEquals(0, appSettings.getset_integer(app, "puntiXP", 0, false, 0));
    }

    @Test
    public void acquistoPagatoAccreditaIlPacchettoQuelloNonPagatoNo() throws Exception {
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // il play qui non risponde: il test fa da store, un acquisto pagato e uno in attesa di pagamento
        Purchase pagato = new Purchase("{\"productId\":\"xp_500\",\"purchaseToken\":\"t500\",\"purchaseState\":1}", "");
        Purchase nonPagato = new Purchase("{\"productId\":\"xp_2000\",\"purchaseToken\":\"t2000\",\"purchaseState\":4}", "");
        // Both purchases arrive in one update. Each is then consumed by its token, so only the
        // paid one's consumption may credit its package.
        app.gPlayStore.onPurchasesUpdated(ok, Arrays.asList(pagato, nonPagato));
        app.gPlayStore.onConsumeResponse(ok, "t500");
        app.gPlayStore.onConsumeResponse(ok, "t2000");

        // Only xp_500 is credited; the pending xp_2000 adds nothing.
        assertEquals(500, appSettings.getset_integer(app, "puntiXP", 0, false, 0));
    }
}
