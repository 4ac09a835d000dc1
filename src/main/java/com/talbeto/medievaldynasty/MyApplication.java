/*
 * Sets up the state shared by the whole app when it starts. It initialises the Firebase and
 * Facebook SDKs, reads the stored data consent and hands it to the fBook, gFire and aFlyer
 * wrappers, then creates the AMob and GPlayStore wrappers and loads the user's upgrades. Screens
 * reach those wrappers through the forwarding methods below, which add no logic, so each call
 * behaves exactly as the wrapped method does.
 */
package com.talbeto.medievaldynasty;

import android.app.Activity;
import android.app.Application;

import com.android.billingclient.api.SkuDetails;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.talbeto.medievaldynasty.model.droid.Evento;
import com.talbeto.medievaldynasty.model.droid.elementoPotenziamento;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds what the screens share (the chosen event, the store's packs, the user's
 * upgrades) and the wrappers of the outside services, started with the stored consent.
 */
public class MyApplication extends Application {
    /**
     * Screens read and write these fields directly; listaOggettiStore stays null until
     * GPlayStore's store query succeeds, so readers must allow for null.
     */
    public Evento evSelezionato;
    public List<SkuDetails> listaOggettiStore;
    public ArrayList<elementoPotenziamento> listaPotenziamenti;
    AFlyer aFlyer;
    FBook fBook;
    GFire gFire;
    AMob aMob;
    public GPlayStore gPlayStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // i provider di avvio di Firebase e Facebook non girano dove l'app non è installata (Robolectric): avvio esplicito, come da loro documentazione
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        // consenso salvato al trattamento dati: 0 avvia, altro ferma
        int privacyConsensoDati = appSettings.getset_integer(this, "privacyConsensoDati", 1, false, 0);
        fBook = new FBook(this, privacyConsensoDati);
        gFire = new GFire(this, privacyConsensoDati);
        aFlyer = new AFlyer(this, privacyConsensoDati);
        // AMob starts loading ads and GPlayStore starts connecting to the store in their
        // constructors, so both begin work as soon as the application is created; GPlayStore fills
        // listaOggettiStore on this object from its callback.
        aMob = new AMob(this);
        gPlayStore = new GPlayStore(this);
        listaPotenziamenti = CaricaModuli.getPotenziamentiUtente(this);
    }

    /**
     * The listener's callbacks run as AMob decides, for example failedToShow at once when no video
     * is loaded.
     */
    public void rewardedGoogleAd_Show(Activity activity, AMob.AdMobRewardedListener listener) {
        aMob.rewardedGoogleAd_Show(activity, listener);
    }

    public void interstitialGoogleAd_Show(Activity activity, AMob.AdMobInterstitialListener listener) {
        aMob.interstitialGoogleAd_Show(activity, listener);
    }

    /**
     * Each start/stop method passes straight to one wrapper, so changing consent later affects
     * only that service.
     */
    public void startandstopAppsFlyer(int consenso) {
        aFlyer.startandstopAppsFlyer(consenso);
    }

    public void startandstopFacebook(int consenso) {
        fBook.startandstopFacebook(consenso);
    }

    public void startandstopFirebase(int consenso) {
        gFire.startandstopFirebase(consenso);
    }

    /**
     * Game events go to gFire and aFlyer through separate methods, so a caller that wants both
     * must call the FIRE and the APFL variant.
     */
    public void logEvent_FIRE_inizioAtto(int atto, int puntiDinastia, int xp) {
        gFire.logEvent_inizioAtto(atto, puntiDinastia, xp);
    }

    public void logEvent_APFL_inizioAtto(int atto, int puntiDinastia, int xp) {
        aFlyer.logEvent_inizioAtto(atto, puntiDinastia, xp);
    }

    public void logEvent_FIRE_fineAtto(int atto, int scoreAtto, int puntiDinastia, int xp) {
        gFire.logEvent_fineAtto(atto, scoreAtto, puntiDinastia, xp);
    }

    public void logEvent_APFL_fineAtto(int atto, int scoreAtto, int puntiDinastia, int xp) {
        aFlyer.logEvent_fineAtto(atto, scoreAtto, puntiDinastia, xp);
    }

    public void logEvent_FIRE_finePartita(int anno, int puntiFinale, int puntiAtti) {
        gFire.logEvent_finePartita(anno, puntiFinale, puntiAtti);
    }

    public void logEvent_APFL_finePartita(int anno, int puntiFinale, int puntiAtti) {
        aFlyer.logEvent_finePartita(anno, puntiFinale, puntiAtti);
    }
}
