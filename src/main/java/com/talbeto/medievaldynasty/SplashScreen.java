package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;

/**
 * Schermata di avvio: conta gli avvii, prepara il catalogo eventi e, finita l'attesa di
 * DataBaseTask, apre PagePrivacy (consenso mai raccolto o versione cambiata) oppure MainActivity.
 */
public class SplashScreen extends CulturaAppCompatActivity implements DataBaseTask.LoadingTaskFinishedListener {

    // Letti da MainActivity: la richiesta di voto parte una sola volta per processo, ogni Android_Voto avvii
    public static boolean primoAvvioEffettuato = false;
    public static int Android_Voto = Parametri.Android_Voto();

    Context context;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        context = this;
        ActionBar actb = getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.app_name) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        int numeroAvvii = appSettings.getset_integer(context, "numeroAvviiDataBot", 0, false, 0);
        appSettings.getset_integer(context, "numeroAvviiDataBot", 0, true, numeroAvvii + 1);

        // Il catalogo si genera solo se manca: rigenerarlo azzererebbe le probabilita' modificate dai tratti del sovrano
        if (DatiEvento.getDatiEvento(String.valueOf(tipoClasse.tutorial_semplice), context) == null)
            new DataBaseBOT(context).generaEventiGioco();

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        new DataBaseTask(progressBar, this).execute();
    }

    @Override
    public void onTaskFinished() {
        int consensoRaccolto = appSettings.getset_integer(context, "privacyConsensoRaccolto", 0, false, 0);
        int versionePrivacy = appSettings.getset_integer(context, "VersionePrivacy", 0, false, 0);
        Intent intent;
        if (consensoRaccolto == 0 || versionePrivacy != Parametri.versione_privacy())
            intent = new Intent(context, PagePrivacy.class);
        else
            intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
