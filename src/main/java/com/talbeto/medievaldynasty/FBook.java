package com.talbeto.medievaldynasty;

import android.app.Application;

import com.android.billingclient.api.SkuDetails;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.HashMap;

/** CLASSE CHE RACCOGLIE TUTTI I METODI PER FACEBOOK**/
public class FBook {
    private static final String TAG = "com.talbeto.aodmw.lyts";
    private AppEventsLogger logger = null;
    private boolean fbskIsStarted = false;
    private final boolean FBSK_PURCHASES_MANUAL;
    private final Application context;

    /*Inizializza la classe con il relativo contesto*/
    public FBook(Application _context, int risposta){
        // Always true, so purchases go through logPurchaseManually.
        FBSK_PURCHASES_MANUAL = true;
        this.context = _context;
        startandstopFacebook(risposta);
    }

    /*Inizzializza facebook soltanto se il risultato era sì.
     * ARG
     * azione:              inizia (0) o stop fb */
    public void startandstopFacebook(int azione){
        HashMap<Integer, String> listaRisposte = new HashMap<Integer, String>();
        listaRisposte.put(0, "si");
        listaRisposte.put(1, "no");

        // 0 starts and any other value stops; the fbskIsStarted flag makes repeated calls with the
        // same action no-ops.
        if(azione == 0){
            if (!fbskIsStarted)
            {
                // The SDK is initialised and its collection flags enabled before the app is
                // activated and the logger created.
                FacebookSdk.fullyInitialize();
                FacebookSdk.setAutoInitEnabled(true);
                FacebookSdk.setAutoLogAppEventsEnabled(true);
                FacebookSdk.setAdvertiserIDCollectionEnabled(true);

                AppEventsLogger.activateApp(context);
                //Set up event tracking
                logger = AppEventsLogger.newLogger(context);
                fbskIsStarted = true;
            }
        }
        else{//rimuovidati di FB
            if (fbskIsStarted)
            {
                FacebookSdk.setAutoInitEnabled(false);//Disattiva l'inizializzazione automatica
                FacebookSdk.setAutoLogAppEventsEnabled(false);//Più nessun dato analitico deve essere raccolto da facebook
                FacebookSdk.setAdvertiserIDCollectionEnabled(false);//Dice a fb che non più bisogna utilizzare i dati pubblicitari.

                // With the logger cleared, logPurchaseManually does nothing until the next start;
                // fullyInitialize is not undone.
                logger = null;

                fbskIsStarted = false;
            }
        }
    }

    /*Segna l'acquisto stabilito da un utente di un certo prodotto con il relativo prezzo e valuta.
   * ARG:
   * skuDetails:        dettagli del prodotto acquistato
   * */
    public void logPurchaseManually(SkuDetails skuDetails) {
        if(logger != null && fbskIsStarted){
            // Micros are divided by one million, e.g. 1990000 micros becomes 1.99.
            BigDecimal prezzo = BigDecimal.valueOf(skuDetails.getPriceAmountMicros()/1000000f);//micro
            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217.
            Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());//Currency MODULE
            logger.logPurchase(prezzo, currency);
        }
    }
}
