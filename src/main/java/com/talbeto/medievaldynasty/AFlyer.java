/*
 * Wraps the AppsFlyer SDK singleton to start or stop it by consent, validate purchases and log
 * game events. The constructor initialises the SDK with a conversion listener, then calls
 * startandstopAppsFlyer with the given mode. The shared request listener sets apflIsStarted once a
 * start succeeds. That flag gates verifyAndLogPurchase, whose validator callback hands the
 * purchase back to GPlayStore for acknowledgement or consumption. The logEvent methods send fixed
 * event names with parameter maps and do not check the flag.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AFlyer {

    private static final String TAG = "com.talbeto.aodmw.lyts"; //final tag per log
    private final Context context;
    private static final String APFL_APP_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Becomes true only inside apflRequestListener.onSuccess, so it reflects a confirmed start
     * rather than a start request.
     */
    private boolean apflIsStarted = false;

    private static final int APFL_MODE_ATTRIBUTION_GDPR = 1;
    private static final boolean APFL_MODE_PURCHASE_VERIFY = true;
    private static final boolean APFL_MODE_HASHING = false;
    /**
     * One listener instance is shared by every start call, so each successful start runs the same
     * consent-saving and anonymisation steps.
     */
    private final AppsFlyerRequestListener apflRequestListener;


    /**
     * mode is forwarded unchanged to startandstopAppsFlyer, where 0 forces a start and any other
     * value defers to the stored consent.
     */
    public AFlyer(Context context, int mode) {
        this.context = context;

        //listener degli eventi di attribuzione post inizializzazione
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {

            }
            @Override
            public void onConversionDataFail(String s) {

            }
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                for(String key : map.keySet()) {
                }
            }
            @Override
            public void onAttributionFailure(String s) {

            }
        };
        // Assigned before init and start, so the field is already set when startandstopAppsFlyer
        // passes it to start.
        apflRequestListener = new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                // Set from the SDK callback, so verifyAndLogPurchase refuses purchases until this
                // callback has run.
                apflIsStarted = true;
                //aggiorna su disco il valore del consenso
                appSettings.getset_integer(context, "privacyConsensoDatiFirstTime", 0, true, APFL_MODE_ATTRIBUTION_GDPR);
                //rifinisco l'attivazione specificando altri modi di anonimato
                AppsFlyerLib.getInstance().anonymizeUser(APFL_MODE_HASHING);
                //attivo raccolta oaid
                AppsFlyerLib.getInstance().setCollectOaid(true);
            }

            @Override
            public void onError(int errorcode, String description) {

            }
        };

        HashMap<Integer, String> hmStartModes = new HashMap<>();
        hmStartModes.put(1, "modo 1 - attribuzione anche senza consenso, tracking solo con consenso");
        hmStartModes.put(2, "modo 2 - attribuzione e tracking solo con consenso");

        // The SDK needs init before start, so init must stay ahead of the startandstopAppsFlyer
        // call.
        AppsFlyerLib.getInstance().init(APFL_APP_KEY, conversionListener, context);
        //start o stop in base al consenso
        startandstopAppsFlyer(mode);
    }

    /**
     * Outcomes by case: an argument of 0 calls start every time, even when already started. A
     * nonzero argument with stored value 0 starts only if not yet started. A nonzero argument with
     * any other stored value stops the SDK only if it was started. Otherwise nothing happens.
     */
    public void startandstopAppsFlyer(int consensodeterminato){

        HashMap<Integer, String> hmConsens = new HashMap<>();
        hmConsens.put(0, "si");
        hmConsens.put(1, "no");
        //ultimo consenso salvato
        int consensoPrecedente = appSettings.getset_integer(context, "privacyConsensoDatiFirstTime", 0, false, 0);

        //0 = avvio sempre; altrimenti avvio se il consenso salvato è 0, stop se già avviato
        if (consensodeterminato == 0){
            AppsFlyerLib.getInstance().start(context, APFL_APP_KEY, apflRequestListener);
        }else if (consensoPrecedente == 0) {
            if (!apflIsStarted)
                AppsFlyerLib.getInstance().start(context, APFL_APP_KEY, apflRequestListener);
        }else if (apflIsStarted) {
            // The true argument tells the SDK to stop tracking for this user.
            AppsFlyerLib.getInstance().stop(true, context);
        }
    }

    /**
     * Returns false when the SDK is started and the purchase was sent for validation, and true
     * when it is not started and nothing was sent. Acknowledgement or consumption happens later,
     * only from the validator's success callback.
     */
    public boolean verifyAndLogPurchase(String SKU, GPlayStore gplay,
                                        Purchase purchase,
                                        List<SkuDetails> KOKplistaSkudetails,
                                        HashMap<String, String> hmAdditionalParameters){

        boolean nonProcessoMinimoError = true;
        if (apflIsStarted) {

            String scontrino = purchase.getOriginalJson();
            String signature = purchase.getSignature();


            //recupero esatto prezzo dell'object, somma di più se sono più di uno
            float floatPrezzo = 0;
            String strPrezzoMonetaDL = "";
            for (SkuDetails skuper : KOKplistaSkudetails) {
                // Prices arrive in micros, so dividing by one million gives the amount; for
                // example, 1990000 and 990000 micros add up to about 2.98.
                floatPrezzo += skuper.getPriceAmountMicros() / 1000000f;
            }


            String strPrezzo = String.valueOf(floatPrezzo);


            //valuta presa dal primo sku
            strPrezzoMonetaDL = KOKplistaSkudetails.get(0).getPriceCurrencyCode();


            //validazione e log dell'acquisto sui server appsflyer
            AppsFlyerLib.getInstance().validateAndLogInAppPurchase(context, SKU, signature, scontrino, strPrezzo, strPrezzoMonetaDL, hmAdditionalParameters);

            AppsFlyerLib.getInstance().registerValidatorListener(context, new AppsFlyerInAppPurchaseValidatorListener() {
                @Override
                public void onValidateInApp() { //a validazione riuscita conferma o consuma l'acquisto sul play
                    // Only a successful validation reaches Play acknowledgement or consumption,
                    // passing the SKUs and token of this purchase.
                    gplay.requestAknowledgeOrConsume(purchase.getSkus(), purchase.getPurchaseToken());
                }
                @Override
                public void onValidateInAppFailure(String errore) {
                }
            });

            return false;
        }else
            Log.d(TAG, "APFL richiesta purchase non processabile (engine spento)");

        // Reached only when the SDK is not started, so the caller gets true.
        return nonProcessoMinimoError;
    }


    /**
     * Logs the standard af_level_achieved event with the level stored as an Integer under
     * af_level.
     */
    public void logEvent_levelAchievement(int livelloact) {
        Map<String, Object> logMapper = new HashMap<String, Object>();
        logMapper.put("af_level", livelloact);
        AppsFlyerLib.getInstance().logEvent(context, "af_level_achieved", logMapper);
    }

    /**
     * The act number goes in as an Integer, while dynasty points and XP are sent as strings.
     */
    public void logEvent_inizioAtto(int atto, int punti, int xp) {
        Map<String, Object> logMapper = new HashMap<String, Object>();
        logMapper.put("Atto", atto);
        logMapper.put("Punti_Dinastia", String.valueOf(punti));
        logMapper.put("Punti_XP", String.valueOf(xp));
        AppsFlyerLib.getInstance().logEvent(context, "ACT_START",  logMapper);
    }

    /**
     * Follows the ACT_START scheme, adding the points earned in the act as Punti_Atto.
     */
    public void logEvent_fineAtto(int atto, int punti, int puntidinastia, int xp) {
        Map<String, Object> logMapper = new HashMap<String, Object>();
        logMapper.put("Atto", atto);
        logMapper.put("Punti_Atto", String.valueOf(punti));
        logMapper.put("Punti_Dinastia", String.valueOf(puntidinastia));
        logMapper.put("Punti_XP", String.valueOf(xp));
        AppsFlyerLib.getInstance().logEvent(context, "ACT_END",  logMapper);
    }

    /**
     * All three values are sent as strings under the POST_SCORE event.
     */
    public void logEvent_finePartita(int score, int fin_act_punti, int act_finale) {
        Map<String, Object> logMapper = new HashMap<String, Object>();
        logMapper.put("Score_Anno", String.valueOf(score));
        logMapper.put("Score_Punti", String.valueOf(fin_act_punti));
        logMapper.put("Score_Atti", String.valueOf(act_finale));
        AppsFlyerLib.getInstance().logEvent(context, "POST_SCORE",  logMapper);
    }

}
