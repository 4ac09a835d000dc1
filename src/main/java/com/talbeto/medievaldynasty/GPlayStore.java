package com.talbeto.medievaldynasty;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** CLASSE CHE RACCOGLIE TUTTI I METODI PER IL PLAY STORE: pacchetti XP da comprare **/
public class GPlayStore implements PurchasesUpdatedListener, ConsumeResponseListener {
    private static final String TAG = "com.talbeto.aodmw.lyts";
    private static final List<String> PACCHETTI_XP = Arrays.asList("xp_500", "xp_1000", "xp_2000", "xp_5000");
    private final MyApplication app;
    private final BillingClient billingClient;
    // acquisti in attesa della conferma di consumo dal play: token -> sku
    private final HashMap<String, List<String>> acquistiDaConsumare = new HashMap<>();

    public GPlayStore(MyApplication app) {
        this.app = app;
        billingClient = BillingClient.newBuilder(app).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    caricaOggettiStore();
                else
                    Log.d(TAG, "GPLAY store non disponibile: " + billingResult.getDebugMessage());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "GPLAY store disconnesso");
            }
        });
    }

    /*Scarica dallo store i pacchetti XP con i loro prezzi in listaOggettiStore*/
    private void caricaOggettiStore() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(PACCHETTI_XP).setType(BillingClient.SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, lista) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && lista != null)
                app.listaOggettiStore = lista;
        });
    }

    private SkuDetails getDettagli(String sku) {
        if (app.listaOggettiStore != null)
            for (SkuDetails dettagli : app.listaOggettiStore)
                if (dettagli.getSku().toLowerCase().equals(sku.toLowerCase())) return dettagli;
        return null;
    }

    /*Avvia l'acquisto del pacchetto XP indicato (es. "XP_500").
     * RETURN: true se lo store ha aperto l'acquisto, false se lo store non offre quel pacchetto*/
    public boolean avviaAcquisto(Activity activity, String sku) {
        SkuDetails dettagli = getDettagli(sku);
        if (dettagli == null || !billingClient.isReady()) return false;
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(dettagli).build();
        return billingClient.launchBillingFlow(activity, params).getResponseCode() == BillingClient.BillingResponseCode.OK;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) return;
        for (Purchase purchase : purchases) {
            // un acquisto in attesa di pagamento non dà nulla
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            List<SkuDetails> dettagli = new ArrayList<>();
            for (String sku : purchase.getSkus()) {
                SkuDetails dettagliSku = getDettagli(sku);
                if (dettagliSku != null) dettagli.add(dettagliSku);
            }
            // true: appsflyer spento, l'acquisto va confermato qui; altrimenti lo conferma la sua validazione
            if (app.aFlyer.verifyAndLogPurchase(purchase.getSkus().get(0), this, purchase, dettagli, new HashMap<>()))
                requestAknowledgeOrConsume(purchase.getSkus(), purchase.getPurchaseToken());
        }
    }

    /*I pacchetti XP sono consumabili: il consumo conferma l'acquisto al play e permette di ricomprarli*/
    public void requestAknowledgeOrConsume(List<String> skus, String purchaseToken) {
        acquistiDaConsumare.put(purchaseToken, skus);
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(), this);
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // se il consumo non riesce l'acquisto resta in attesa e nulla è accreditato
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        List<String> skus = acquistiDaConsumare.remove(purchaseToken);
        if (skus == null) return;
        for (String sku : skus) {
            int xp = CaricaModuli.getPuntiEspansioneAcquistata(sku);
            CaricaModuli.assegnaPuntiXPComprati(xp, app);
            SkuDetails dettagli = getDettagli(sku);
            if (dettagli != null) app.fBook.logPurchaseManually(dettagli);
            app.gFire.logEvent_AcquistoInApp(DatiParametri.getValoreParametro(tipoParametro.anno, app),
                    DatiParametri.getValoreParametro(tipoParametro.atto, app), xp);
        }
    }
}
