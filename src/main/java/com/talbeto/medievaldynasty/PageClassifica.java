/*
 * Leaderboard screen. When the network is available, it shows a progress dialog and inizializza
 * sends one Volley GET to a URL built from resource strings; otherwise it only shows a
 * no-connection message. The user id is the stored account string or, if that is empty, a
 * temporary id kept in settings. The JSON response is parsed into utenteScore items, which are
 * ranked by array order, appended to listaPunteggi and scanned for the user's first entry.
 * aggiornaClassifica then binds the list, fills the rank labels and stores the rank, and onDestroy
 * stops the request queue.
 */
package com.talbeto.medievaldynasty;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PageClassifica extends CulturaAppCompatActivity {

    ListView listaTorneo;

    adapterUtenteScore adbScoreTorneo;
    /**
     * Filled only by the response handler, in server order, with posizione set to index + 1.
     */
    public ArrayList<utenteScore> listaPunteggi;
    ProgressDialog pDialog;

    /**
     * Zero means the user was not found. onResponse sets these only at the first matching entry,
     * which has the best rank because posizione grows down the list.
     */
    int rankPiuAltoUtente = 0;
    int scorePiuAltoUtente = 0;
    TextView lblDescrizioneRank;

    TextView lblRankAttuale;

    /**
     * Static, so the id chosen by inizializza is held by the class rather than by each instance.
     */
    public static String deviceID = "";

    Context context;

    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_classifica);
        this.context = this;
        listaPunteggi = new ArrayList<>();

        // Cambio titolo
        ActionBar barra = getSupportActionBar();
        barra.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        barra.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        barra.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(com.talbeto.medievaldynasty.R.string.HF_TitoloClassifica)+"</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);

        listaTorneo = (ListView) findViewById(R.id.lstTorneo);
        lblDescrizioneRank = (TextView) findViewById(R.id.lblDescrizioneRank);
        lblRankAttuale = (TextView) findViewById(R.id.lblRankAttuale);



        // On the offline path pDialog stays null and no request is sent.
        if (com.talbeto.medievaldynasty.model.droid.Utility.isNetworkAvailable(context))
        {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading ....");
            pDialog.show();
            inizializza();
        } else {

            if(lblDescrizioneRank==null) lblDescrizioneRank = (TextView) findViewById(R.id.lblDescrizioneRank);

            lblDescrizioneRank.setText(context.getString(com.talbeto.medievaldynasty.R.string.HF_MessaggioNessunaConnessione));
        }


}

    //region Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_page_free_x, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    //endregion

    public void inizializza(){

        String rif_utente_account = appSettings.getset_stringa(context,"Utente_Account","",false,"");
        // Exceptions while choosing the id are swallowed, leaving deviceID at its previous value,
        // which is empty on first use.
        try{
            // An empty stored account means no registered user, so a temporary id is used instead.
            if (!rif_utente_account.equals("")){// REGISTRATO
                deviceID = rif_utente_account;
            } else {  // TEMPORANEO id_temp = DEVICEID
                deviceID = generaIDTemporaneo();
            }
        } catch (Exception ex){}

        // Captured by the response listener for the rank lookup.
        String rif_utente = deviceID;
        String app = getResources().getString(R.string.api_app);

        // The queue is created once and reused on later calls.
        if (queue == null) queue = Volley.newRequestQueue(context);
        // URL is api_host followed by api_leader_board and ?app= with the api_app value.
        String url = getResources().getString(R.string.api_host)+ getResources().getString(R.string.api_leader_board) +"?app="+app;

        // The TypeToken keeps the generic element type, so Gson builds utenteScore objects rather
        // than maps.
        final Type listType = new TypeToken<ArrayList<utenteScore>>() {
        }.getType();



        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        ArrayList <utenteScore> listaServer = new Gson().fromJson(response, listType);

                        // For example, if the user is the third item, posizione becomes 3 and
                        // scorePiuAltoUtente takes that item's score.
                        for(int iRank = 0; iRank < listaServer.size(); iRank++){
                            utenteScore item = listaServer.get(iRank);
                            item.posizione = iRank + 1;

                            listaPunteggi.add(item);


                            if (item.id.equals(rif_utente)){
                                if (rankPiuAltoUtente == 0){
                                    rankPiuAltoUtente = item.posizione;
                                    scorePiuAltoUtente = item.score;
                                }
                            }

                        }
                        aggiornaClassifica();
                    }
                }

                , new Response.ErrorListener() {
            // On failure nothing is updated, and the progress dialog is dismissed.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog != null) pDialog.dismiss();
            }
        });
        queue.add(stringRequest);

    }

    public void aggiornaClassifica(){
        // Reached only from the success path, where pDialog was created in onCreate before the
        // request was sent.
        pDialog.dismiss();

        adbScoreTorneo = new adapterUtenteScore(this, 0, listaPunteggi);
        try {
            listaTorneo.setAdapter(adbScoreTorneo);
        } catch (Exception ex ){
            String test = ex.getMessage();
        }



        // Rank 0 is the not-found marker.
        if (rankPiuAltoUtente == 0){
            lblDescrizioneRank.setText(getString(R.string.HF_MessaggioNonSeiInClassifica));
            lblRankAttuale.setText("-");
        } else {
            // XXX is replaced with the score and YYY with the rank; the rank is also passed to
            // getset_integer under BT_IQ_Rank.
            lblDescrizioneRank.setText(context.getString(R.string.HF_MessaggioSeiInClassifica).replace("XXX",String.valueOf(scorePiuAltoUtente)).replace("YYY",String.valueOf(rankPiuAltoUtente)));
            lblRankAttuale.setText(String.valueOf(rankPiuAltoUtente));
            appSettings.getset_integer(context, "BT_IQ_Rank", 0, true, rankPiuAltoUtente);

        }

    }

    /**
     * Reads BT_ID_Temporaneo. When it is empty, gets an id from getIdentificativoGoogle and passes
     * it back to getset_stringa for that key, so later calls find it stored.
     */
    public String generaIDTemporaneo(){
        String utente_temp =  appSettings.getset_stringa(context,"BT_ID_Temporaneo","",false,"");

        if (utente_temp.equals("")){
            utente_temp = com.talbeto.medievaldynasty.model.droid.Utility.getIdentificativoGoogle(context);
            appSettings.getset_stringa(context,"BT_ID_Temporaneo","",true,utente_temp);
        }

        return  utente_temp;
    }


    @Override
    public void onStart() {
        super.onStart();

    }//onStart

    @Override
    public void onStop(){
        super.onStop();

    }//onStop


    @Override
    protected void onPause() {
        super.onPause();

    }//onPause

    @Override
    public void onResume() {
        super.onResume();
    }//onResume

    @Override
    protected void onDestroy() {
        // Stopping the queue before teardown means no further queued requests are dispatched for
        // this activity.
        if (queue != null) queue.stop();
        super.onDestroy();
    }


}
