/*
 * Keeps leaderboard score submission working across offline periods. The constructor copies a
 * semicolon-terminated list of unsent scores from app settings. When the network is available,
 * verificaInserimentoPunteggi clears that stored list and sends each score through
 * inserisciPunteggioUtente. That method's Volley error listener appends the score back to the
 * stored list, so a score stays stored until a POST for it succeeds. Each POST carries a JSON
 * record built from the stored account id (or a cached temporary id), the player nickname and the
 * device country, and every request goes through one lazily created RequestQueue.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class Classifica {

    /**
     * Copy of the stored offline list, taken once in the constructor, in the form "120;95;" with
     * each score followed by a semicolon.
     */
    String punteggiNonRegistrati = "";
    Context context;
    /**
     * Created on first use by getSharedRequestQueue and then reused by every instance in the
     * process.
     */
    private static RequestQueue sharedRequestQueue;

    public Classifica(Context context){
        this.context=context;
        punteggiNonRegistrati = appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", false, "");
    }

    public void verificaInserimentoPunteggi(){
        // Without a connection the stored list is left untouched, so the scores wait for a later
        // call.
        if(!Utility.isNetworkAvailable(context)) return;

        // An empty list, or one without a semicolon, is not processed; a single entry "120;"
        // passes because its separator is kept.
        if(!punteggiNonRegistrati.equals("")&&punteggiNonRegistrati.contains(";")){

            // split drops the trailing empty piece, so "120;95;" yields exactly two entries.
            String[] listaPunti=punteggiNonRegistrati.split(";");

            // The stored list is cleared before the entries are queued. The POSTs run
            // asynchronously, and an entry whose POST fails is stored again by its error listener.
            appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", true, "");

            for(int i=0;i< listaPunti.length;i++){
                try{
                    // An entry that is not an integer is skipped, and because the stored list was
                    // already cleared it is not kept.
                    inserisciPunteggioUtente(Integer.parseInt(listaPunti[i]));
                }
                catch (Exception e){
                }
            }

        }

    }

    /**
     * Returns the stored temporary id, fetching it from Utility.getIdentificativoGoogle and saving
     * it under BT_ID_Temporaneo only when the stored value is empty; later calls reuse the saved
     * value.
     */
    public String generaIDTemporaneo(){
        String result="";
        result = appSettings.getset_stringa(context, "BT_ID_Temporaneo", "", false, "");
        if(result.equals(""))
        {
            result = Utility.getIdentificativoGoogle(context);
            appSettings.getset_stringa(context, "BT_ID_Temporaneo", "", true, result);
        }
        return result;
    }

    /**
     * Builds the JSON score record and POSTs it on a shared Volley queue. The result arrives later on
     * a callback.
     */
    private void inserisciPunteggioUtente(int scoreDaRegistrare) {
        String idUtente="";
        String nomeUtente="";
        String paese="";

        // An empty account id falls back to the temporary id; if getting that id throws, the
        // record is sent with an empty id.
        idUtente = appSettings.getset_stringa(context, "Utente_Account", "", false, "");
        try {
            if(idUtente.equals(""))
            {
                //tento il recupero
                idUtente=generaIDTemporaneo();
            }
        }

        catch(Exception e)
        {
            //error
            idUtente="";
        }

        nomeUtente = appSettings.getset_stringa(context, "BT_nomeGiocatore", "", false, "");
        // Country starts from the stored IDCultura setting (default "en") and is replaced by the
        // upper-cased locale country whenever that is non-empty.
        paese=appSettings.getset_stringa(context, "IDCultura", "en", false, "");

        try {
            if(!context.getResources().getConfiguration().locale.getCountry().toUpperCase().equals("")){

                paese=context.getResources().getConfiguration().locale.getCountry().toUpperCase();
            }
        }
        catch(Exception e){
        }

        JSONObject obj = new JSONObject();
        try {

            // The zone is set to UTC so the literal Z suffix matches the time written; the pattern
            // keeps milliseconds.
            SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            simpleDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date now = new Date();
            String fecha_sistema = simpleDate.format(now);

            // userId and tempUserId always carry the same value. A JSONException is only printed,
            // so the request still goes out with the fields put before it.
            obj.put("userId", idUtente);
            obj.put("tempUserId", idUtente);
            obj.put("nickname", nomeUtente);
            obj.put("score", scoreDaRegistrare);
            obj.put("paese", paese);
            obj.put("data", fecha_sistema);
            obj.put("app", context.getString(R.string.api_app));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String mRequestBody = obj.toString();

        String url =context.getString(R.string.api_host) + context.getString(R.string.api_leader_board);

        final RequestQueue requestQueue = getSharedRequestQueue(context);

        StringRequest jsObjRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The response text here is the HTTP status code produced by parseNetworkResponse,
                // not the body, and only the toast is shown.
                Toast toast = Toast.makeText(context, context.getString(R.string.HF_MessaggioEntrataInClassifica), Toast.LENGTH_LONG);
                toast.show();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The list is read again from settings rather than from the field, so each failing
                // request appends to the latest value: "95;" plus a failed 120 becomes "95;120;".
                String listaCorrente = appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", false, "");
                appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", true, listaCorrente + scoreDaRegistrare + ";");

                // A failure with no HTTP response, such as no connection or a timeout, stops here
                // after the score has been stored again.
                if (error.networkResponse == null) return;

                String responseBody;
                try {
                    responseBody= new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String codiceErrore=jsonObject.getString("title");
                }
                catch (JSONException | UnsupportedEncodingException e) {
                }
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The JSON text is sent as UTF-8, matching the charset declared in
                    // getBodyContentType.
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                String responseString = "";
                if (response != null) {
                    // Only the status code becomes the response string and the body is discarded;
                    // a null response yields an empty string.
                    responseString = String.valueOf(response.statusCode);

                }
                return Response.success(responseString,HttpHeaderParser.parseCacheHeaders(response));
            }
        };

        requestQueue.add(jsObjRequest);

    }

    /**
     * synchronized so two threads cannot each create a queue; using the application context keeps
     * the long-lived queue from holding the caller's context.
     */
    private static synchronized RequestQueue getSharedRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

}
