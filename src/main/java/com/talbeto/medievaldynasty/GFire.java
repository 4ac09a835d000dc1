package com.talbeto.medievaldynasty;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class GFire {
    private static final String TAG = "com.talbeto.aodmw.lyts";
    private final FirebaseAnalytics fire;
    private final Context context;
    private final GMessaging mFCM;
    private boolean fireIsStarted = false;

    public GFire(Context context, int risposta)
    {
        this.context = context;
        // The Firebase instance is obtained whatever the answer; collection is enabled only when
        // risposta is 0.
        fire = FirebaseAnalytics.getInstance(context);
        mFCM = new GMessaging();

        startandstopFirebase(risposta);
    }

    /*Inizzializza firebase soltanto se il risultato era sì.
     * ARG
     * risposta:          inizio con fire*/
    public void startandstopFirebase(int risposta){
        HashMap<Integer, String> listaRisposte = new HashMap<Integer, String>();
        listaRisposte.put(0, "si");
        listaRisposte.put(1, "no");

        // 0 enables and any other value disables; the fireIsStarted flag makes repeated calls
        // no-ops.
        if(risposta == 0){
            if (!fireIsStarted)
            {
                // Choose whether you want to allow your advertising IDs to be included with the events sent from ‘this’ device to Firebase.
                fire.setUserProperty("allow_personalized_ads", "true");

                //Turn on Analytics event collection according to your users’ preferences.
                fire.setAnalyticsCollectionEnabled(true);
                fireIsStarted = true;

                // Messaging starts only together with analytics, and risposta is always 0 at this
                // point.
                mFCM.initFCM(context, risposta);
            }
        }
        else{
            if(fireIsStarted){
                //Turn off Analytics event collection according to your users’ preferences.
                fire.setAnalyticsCollectionEnabled(false);
                fireIsStarted = false;

                // Messaging is stopped together with analytics.
                mFCM.stopFCM(context);
            }
        }


    }

    //Inizio di un atto
    public void logEvent_inizioAtto(int numero_atto, int punti_dinastia, int punti_xp){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL, String.valueOf(numero_atto));
        bundle.putString("Punti_Dinastia", String.valueOf(punti_dinastia));
        bundle.putString("Punti_XP", String.valueOf(punti_xp));
        // Events are sent whatever the state of fireIsStarted; they are collected only while
        // setAnalyticsCollectionEnabled is true. All values go in as strings.
        fire.logEvent(FirebaseAnalytics.Event.LEVEL_START, bundle);
    }

   //Fine di un atto
    public void logEvent_fineAtto(int numero_atto, int punti_atto, int punti_dinastia, int punti_xp){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL, String.valueOf(numero_atto));
        bundle.putString("Punti_Atto", String.valueOf(punti_atto));
        bundle.putString("Punti_Dinastia", String.valueOf(punti_dinastia));
        bundle.putString("Punti_XP", String.valueOf(punti_xp));
        fire.logEvent(FirebaseAnalytics.Event.LEVEL_END, bundle);
    }

    //Fine partita
    public void logEvent_finePartita(int anno, int punti_dinastia, int numero_atti){
        Bundle bundle = new Bundle();
        bundle.putString("Score_Anno", String.valueOf(anno));//anno
        bundle.putString("Score_Punti", String.valueOf(punti_dinastia));//punti
        bundle.putString("Score_Atti", String.valueOf(numero_atti));//atti
        fire.logEvent(FirebaseAnalytics.Event.POST_SCORE, bundle);
    }

    //Acquisto in app
    public void logEvent_AcquistoInApp(int anno, int atto, int XP){
        Bundle bundle = new Bundle();
        bundle.putString("InApp_Anno", String.valueOf(anno));//anno
        bundle.putString("InApp_Atto", String.valueOf(atto));//atti
        bundle.putString("InApp_XP", String.valueOf(XP));//punti
        // Only the custom parameters are attached; the standard value and currency parameters are
        // not set.
        fire.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }


    //Avanzamento di livello
    public void logEvent_levelAchievement(int numero_atto_abaggiungere_profilo){
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.LEVEL, String.valueOf(numero_atto_abaggiungere_profilo));
        fire.logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);
    }
}
