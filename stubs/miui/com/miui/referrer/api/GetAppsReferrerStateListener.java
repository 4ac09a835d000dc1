// Stand-in for the listener interface of Xiaomi's GetApps install-referrer library (com.miui.referrer), which no
// registry here serves. af-android-sdk names it in a class that the Java host's verifier loads even where AppsFlyer
// then finds no GetApps client and skips that store, as on any phone without it; ART loads it lazily. Only the
// interface is given, so AppsFlyer still finds no GetApps client.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
