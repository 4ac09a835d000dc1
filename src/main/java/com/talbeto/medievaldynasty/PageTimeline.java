/*
 * Groups the saved historical events into one list row per year and shows a row's accumulated text
 * in an OK dialog when tapped. The score button is visible only when the launching intent carries
 * finePartita set to true; it opens PageScore and closes this page. Back always goes to
 * MainActivity instead of the previous screen.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneFazioneRegistro;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.FazioneRegistro;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;

/**
 * Sala dinastica: gli eventi storici della dinastia, una voce per anno come nel registro eventi.
 * A fine partita (extra finePartita) porta al punteggio finale.
 */
public class PageTimeline extends CulturaAppCompatActivity {
    public Context context;
    adapterSelezioneFazioneRegistro adbSCTimeline;
    ListView lstTimeline;
    Button bttnPunteggio;
    /**
     * Filled only by generaListaEventi; the click handler indexes into it, so it must stay in step
     * with the adapter.
     */
    ArrayList<FazioneRegistro> lista = new ArrayList<FazioneRegistro>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_timeline);
        context = this;
        ActionBar actb = getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.timeline_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lstTimeline = (ListView) findViewById(R.id.lstTimeline);
        bttnPunteggio = (Button) findViewById(R.id.bttnPunteggio);
        if (!getIntent().getBooleanExtra("finePartita", false))
            bttnPunteggio.setVisibility(View.GONE);
        generaListaEventi();
    }

    // Gli eventi storici arrivano in ordine di inserimento: quelli dello stesso anno formano una voce
    private void generaListaEventi() {
        ArrayList<DatiEventoPartita> lst = DatiEventoPartita.getEventiStorici(context);
        FazioneRegistro voce = null;
        for (DatiEventoPartita dep : lst) {
            // A new row starts only when the year differs from the previous event's, so years
            // 1,1,2 give two rows while 1,2,1 give three.
            if (voce == null || voce.anno != dep.anno) {
                // The row starts with an empty description, so every appended event begins with a
                // newline: events A and B give "\n-A: x\n-B: y".
                voce = new FazioneRegistro("", dep.anno, context);
                lista.add(voce);
            }
            voce.descrizione = voce.descrizione + "\n-" + dep.titolo + ": " + dep.descrizione;
        }
        adbSCTimeline = new adapterSelezioneFazioneRegistro(this, 0, lista);
        lstTimeline.setAdapter(adbSCTimeline);
        lstTimeline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                FazioneRegistro voce = lista.get(index);
                OkDialog.getMessaggioPulsanteOK(context, voce.titolo, voce.descrizione).show();
            }});
    }

    public void bttnPunteggio_Click(View view) {
        // Finishing here keeps this page off the back stack, so Back from PageScore does not
        // return to it.
        startActivity(new Intent(context, PageScore.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity and finishes this page rather than going back to whatever
        // opened it, such as the end-of-game flow.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}
