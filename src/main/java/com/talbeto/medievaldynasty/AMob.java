package com.talbeto.medievaldynasty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** CLASSE CHE RACCOGLIE TUTTI I METODI PER ADMOB: video con premio e interstitial **/
public class AMob {
    private static final String TAG = "com.talbeto.aodmw.lyts";
    private final Context context;
    private RewardedAd rewardedAd;
    private InterstitialAd interstitialAd;

    /*Chi mostra un video con premio: earnedReward solo a premio ottenuto, failedToShow se nessun video si può mostrare*/
    public interface AdMobRewardedListener {
        void earnedReward();
        void failedToShow();
    }

    /*Chi mostra un interstitial: a chiusura o se non si può mostrare si prosegue*/
    public interface AdMobInterstitialListener {
        void closedInterstitial();
        void failedToShow();
    }

    public AMob(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.video_ad_unit_id));
        caricaRewarded();
        caricaInterstitial();
    }

    /*Richiesta annuncio secondo il consenso: privacyConsensoAds 0 = annunci personalizzati, altrimenti non personalizzati*/
    private AdRequest creaRichiesta() {
        AdRequest.Builder builder = new AdRequest.Builder();
        if (appSettings.getset_integer(context, "privacyConsensoAds", 0, false, 0) != 0) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }

    private void caricaRewarded() {
        rewardedAd = new RewardedAd(context, context.getString(R.string.video_ad_unit_id));
        rewardedAd.loadAd(creaRichiesta(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d(TAG, "ADMOB video con premio non caricato: " + errorCode);
            }
        });
    }

    private void caricaInterstitial() {
        interstitialAd.loadAd(creaRichiesta());
    }

    public void rewardedGoogleAd_Show(Activity activity, AdMobRewardedListener listener) {
        if (!rewardedAd.isLoaded()) {
            // nessun video pronto: ne chiede un altro e lascia alla pagina la sua alternativa
            caricaRewarded();
            listener.failedToShow();
            return;
        }
        RewardedAd mostrato = rewardedAd;
        caricaRewarded();
        mostrato.show(activity, new RewardedAdCallback() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                listener.earnedReward();
            }

            @Override
            public void onRewardedAdFailedToShow(int errorCode) {
                listener.failedToShow();
            }
        });
    }

    public void interstitialGoogleAd_Show(Activity activity, AdMobInterstitialListener listener) {
        // Con la pubblicità rimossa (acquisti) o nessun annuncio pronto la pagina prosegue subito
        if (appSettings.getset_boolean(context, "rimuoviPubblicita", false, false, false) || !interstitialAd.isLoaded()) {
            if (!interstitialAd.isLoading()) caricaInterstitial();
            listener.failedToShow();
            return;
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                caricaInterstitial();
                listener.closedInterstitial();
            }
        });
        interstitialAd.show();
    }
}
