/*
 * Shows the player's lifetime statistics. onCreate styles the action bar and calls
 * inizializzaPunteggi, which loads the saved dynasties through
 * DatiDinastia.getListaDinastiaByDurata. When at least one dynasty exists, the method fills in the
 * longest dynasty and ruler, the total years, the number of dynasties, the saved best score, rank
 * and XP, and a horizontal list whose items open a dialog with that dynasty's details. With no
 * dynasties, the whole grid is hidden instead.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneDinastia;
import com.talbeto.medievaldynasty.model.droid.DatiDinastia;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;

public class PageStatistiche extends CulturaAppCompatActivity {

    /**
     * Set to this activity in onCreate; the list click listener reads it to build strings and show
     * the dialog.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_statistiche);

        context = this;
        ActionBar actionBar = getSupportActionBar();

        /*************************************************Imposta il titolo******************************************************/
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.bttn_statistiche_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        /***********************************************************************************************************************/

        inizializzaPunteggi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back launches MainActivity instead of calling super, and closes this screen.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    /*
	 * Inizializza le statistiche
	 * */
    private void inizializzaPunteggi() {
        TextView txtNumDinastieGiocate = (TextView) findViewById(R.id.txtNumDinastieGiocate);
        TextView txtNumAnniTotali = (TextView) findViewById(R.id.txtNumAnniTotali);
        TextView txtDinastiaLongeva = (TextView) findViewById(R.id.txtDinastiaLongeva);
        TextView txtSovranoLongevo = (TextView) findViewById(R.id.txtSovranoLongevo);
        TextView txtBestScore = (TextView) findViewById(R.id.txtBestScore);
        TextView txtBestRank = (TextView) findViewById(R.id.txtBestRank);
        TextView txtXP = (TextView) findViewById(R.id.txtXP);
        LinearLayout gridDinastie = (LinearLayout) findViewById(R.id.gridDinastie);
        HorizontalListView lstDinastie = (HorizontalListView) findViewById(R.id.lstDinastie);
        final ArrayList<DatiDinastia> datiDinastie = DatiDinastia.getListaDinastiaByDurata(context);
        // These two are fetched even when the list is empty, but they are dereferenced only inside
        // the non-empty branch below.
        DatiDinastia dinastiaLongeva = DatiDinastia.getDinastiaLongeva(context);
        DatiDinastia sovranoLongevo = DatiDinastia.getSovranoLongevo(context);

        // An empty list skips all text filling and hides gridDinastie, so the labels keep whatever
        // the layout defines.
        if (datiDinastie.size() > 0) {
            txtDinastiaLongeva.setText(dinastiaLongeva.nomeDinastia + "(" + String.valueOf(dinastiaLongeva.durataDinastia) + ")");
            txtSovranoLongevo.setText(sovranoLongevo.sovranoLongevo + "(" + String.valueOf(sovranoLongevo.durataSovrano) + ")");

            // Total years is the sum of every dynasty's durataDinastia; for example, durations 40
            // and 25 show 65 next to a count of 2.
            int anni = 0;
            for(DatiDinastia ddT : datiDinastie)
                anni+=ddT.durataDinastia;
            txtNumAnniTotali.setText(String.valueOf(anni));
            txtNumDinastieGiocate.setText(String.valueOf(datiDinastie.size()));

            //Punteggio migliore, posizione in classifica e XP
            int punteggio_salvato = appSettings.getset_integer(context, "BT_IQ_Score", 0, false, 0);
            int posizione_salvata = appSettings.getset_integer(context, "BT_IQ_Rank", 0, false, 0);
            int xp_salvati = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
            txtBestScore.setText(String.valueOf(punteggio_salvato));
            txtBestRank.setText(String.valueOf(posizione_salvata));
            txtXP.setText(String.valueOf(xp_salvati));

            //Inserisce nell'adapter i dati delle dinastie table
            adapterSelezioneDinastia adapterDS = new adapterSelezioneDinastia(this, 0, datiDinastie);
            lstDinastie.setAdapter(adapterDS);
            lstDinastie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                    // position is used directly as an index into datiDinastie, the same list that
                    // was passed to the adapter.
                    DatiDinastia dd = datiDinastie.get(position);
                    String messaggiotxt = context.getString(R.string.eti_anni) + ": " + String.valueOf(dd.durataDinastia) + "\n\n" +
                            context.getString(R.string.statistiche_sovrano_longevo) + ":\n" +
                            dd.sovranoLongevo + "\n" +
                            context.getString(R.string.eti_anni) + ": " + String.valueOf(dd.durataSovrano);
                    // The dialog title is the dynasty's titolo, and its body lists the dynasty's
                    // years, its longest ruler and that ruler's years.
                    OkDialog.getMessaggioPulsanteOK(context, dd.titolo, messaggiotxt).show();
                }
            });
        } else {
            gridDinastie.setVisibility(View.GONE);
        }
    }
}
