/*
 * Lists the XP packs built by CaricaModuli.inizializzaPotenziamenti and, on a tap, asks GPlayStore
 * to open the purchase for that row's id. No XP is credited here; GPlayStore adds it only after
 * the store confirms consumption of the purchase.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneEspansione;
import com.talbeto.medievaldynasty.model.droid.selezioneEspansione;

import java.util.ArrayList;

/**
 * Negozio XP: i pacchetti di CaricaModuli con il prezzo dello store; un tocco avvia l'acquisto,
 * gli XP sono accreditati da GPlayStore solo ad acquisto completato.
 */
public class PagePotenziamenti extends CulturaAppCompatActivity {
    Context context;
    ListView lstPotenziamenti;
    adapterSelezioneEspansione adbSCEspansione;
    ArrayList<selezioneEspansione> lista;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_potenziamenti);
        context = this;
        ActionBar actb = getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.BottomBar_VocePotenziamenti) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lstPotenziamenti = (ListView) findViewById(R.id.lstPotenziamenti);
        // lista is kept as a field because the click handler maps the tapped index back to its
        // entry, and the adapter shows the same list in the same order.
        lista = CaricaModuli.inizializzaPotenziamenti(context);
        adbSCEspansione = new adapterSelezioneEspansione(this, 0, lista);
        lstPotenziamenti.setAdapter(adbSCEspansione);
        lstPotenziamenti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                MyApplication app = (MyApplication) getApplication();
                // avviaAcquisto returns false when the pack's store details are not loaded yet,
                // the billing client is not ready, or the launch is refused; in each case the user
                // sees a toast instead. The id is compared with the store SKUs ignoring case, so
                // an id of XP_500 matches xp_500.
                if (!app.gPlayStore.avviaAcquisto(PagePotenziamenti.this, lista.get(index).id))
                    Toast.makeText(context, context.getString(R.string.potenziamenti_store_non_disponibile), Toast.LENGTH_LONG).show();
            }});
    }
}
