/*
 * Builds the end-of-game score screen. onCreate styles the action bar, records the display size in
 * static fields, creates the Score and DataBaseBOT helpers, and then calls inizializzaPunteggi,
 * which does all the work. That method fills the labels from the Score fields and saved settings,
 * updates the saved best score and the offline score list, logs the end of the game to analytics,
 * stores a DatiDinastia record for this dynasty, and shows a ranking list. The ranking comes from
 * getListaDinastie, which merges twelve fixed entries with the player's entry, sorts them with
 * utenteScorePartitaComparator_ANNI, and stores the player's rank in posizioneGiocatore for the
 * final label.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.flurry.android.FlurryAgent;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneUtenteScore;
import com.talbeto.medievaldynasty.model.droid.Classifica;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiDinastia;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.Score;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.utenteScorePartita;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PageScore extends CulturaAppCompatActivity {

    Context context;
    /**
     * Filled from the default display's size in onCreate; being static, they hold the size from
     * the most recently created PageScore and stay 0 before the first one.
     */
    public static int widthDisplay;
    public static int heightDisplay;
    /**
     * Created in onCreate before inizializzaPunteggi runs; its bonus, time, trait, acts, final
     * score, years-passed and final-year fields feed every numeric label on the screen.
     */
    Score punteggi;
    DataBaseBOT db;
    /**
     * 1-based rank of the player's entry in the ranking list; reset to 0 in onCreate and set only
     * inside getListaDinastie, so it stays 0 until that method finds the entry.
     */
    int posizioneGiocatore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_score);

        context = this;
        ActionBar actionBar = getSupportActionBar();

        /*************************************************Imposta il titolo******************************************************/
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.timeline_punteggio_eti) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        /***********************************************************************************************************************/

        punteggi = new Score(context);
        posizioneGiocatore = 0;
        /************************************************Gestione DisplayTO*****************************************************/
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;
        /***********************************************************************************************************************/
        db = new DataBaseBOT(context);

        // Must come after punteggi and db are assigned, because inizializzaPunteggi reads both of
        // them.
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
	 * Inizializza i punteggi
	 * */
    public void inizializzaPunteggi(){
        // Dynasty surname from settings, defaulting to an empty string; it is reused for the
        // label, the stored DatiDinastia record and the player's ranking entry.
        String cognome = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false,"");
        ImageView imgDinastia = (ImageView) findViewById(R.id.imgDinastia);
        TextView txtMediaCaratteristiche = (TextView) findViewById(R.id.txtMediaCaratteristiche);
        TextView txtNumCaratteristiche = (TextView) findViewById(R.id.txtNumCaratteristiche);
        TextView txtDescAnniTrascorsi = (TextView) findViewById(R.id.txtDescAnniTrascorsi);
        TextView txtNumAnniTrascorsi = (TextView) findViewById(R.id.txtNumAnniTrascorsi);
        TextView txtDescBonus = (TextView) findViewById(R.id.txtDescBonus);
        TextView txtNumBonus = (TextView) findViewById(R.id.txtNumBonus);
        TextView txtDescPunteggio = (TextView) findViewById(R.id.txtDescPunteggio);
        TextView txtNumPunteggioAttuale = (TextView) findViewById(R.id.txtNumPunteggioAttuale);
        TextView lblDinastia = (TextView) findViewById(R.id.lblDinastia);
        TextView lblDescrizioneDinastia = (TextView) findViewById(R.id.lblDescrizioneDinastia);
        TextView lblProgresso = (TextView) findViewById(R.id.lblProgresso);
        TextView lblProgressoValore = (TextView) findViewById(R.id.lblProgressoValore);
        ListView lstDinastie = (ListView) findViewById(R.id.lstDinastie);
        final LinearLayout layout = (LinearLayout)findViewById(R.id.layoutImgDinastia);
        TextView txtDescAtti = (TextView) findViewById(R.id.txtDescAtti);
        TextView txtNumAtti = (TextView) findViewById(R.id.txtNumAtti);
        ProgressBar progressBarDinastia = (ProgressBar) findViewById(R.id.progressBarDinastia);

        //Descrizione bonus
        txtDescBonus.setText(context.getString(R.string.schermatascore_descbonus).replace("_XXX_", String.valueOf(Parametri.ANNO_FINALE())));

        //Etichette e testi
        lblDinastia.setText(context.getString(R.string.eti_dinastia_nome) + ": " + cognome);
        txtNumBonus.setText(String.valueOf(punteggi.puntiBonus));
        txtNumAnniTrascorsi.setText(String.valueOf(punteggi.puntiTempo));
        txtNumCaratteristiche.setText(String.valueOf(punteggi.puntiCaratteristiche));
        lblProgressoValore.setText(String.valueOf(punteggi.annoFinale) + " " + context.getString(R.string.eti_anno_dc) +
                " (" + String.valueOf(punteggi.anniTrascorsi) + " " + context.getString(R.string.eti_anni) + ")");
        txtNumPunteggioAttuale.setText(String.valueOf(punteggi.puntiFinale));
        txtNumAtti.setText(String.valueOf(punteggi.puntiAtti));
        // The _NUM_ placeholder always receives the literal 2 here, not a value taken from
        // punteggi.
        txtDescAnniTrascorsi.setText(context.getString(R.string.schermatascore_annitrascorsi).replace("_NUM_",String.valueOf(2)));
        int anno_iniziale = Parametri.ANNO_INIZIALE();
        int anno_finale = Parametri.ANNO_FINALE();
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        // Shows the current season name and year, both read from DatiParametri.
        lblProgressoValore.setText(String.valueOf(Stagione.getNomeStagione(trimestre, context) + " "
                + String.valueOf(anno) + " " + context.getString(R.string.eti_anno_dc)));
        // Percentage of the game's year span already played, computed in double so integer
        // division does not truncate it; for example, start 800, end 1000 and current year 950
        // give 150 / 200 * 100 = 75.
        progressBarDinastia.setProgress((int)((double) (anno - anno_iniziale) / (double) (anno_finale - anno_iniziale) * 100.0D));

        // The saved heraldry index selects the drawable whose resource key is araldica_ followed
        // by that number; for example, 3 looks up araldica_3.
        int araldica = appSettings.getset_integer(context, "Dinastia_Araldica", 0, false, 0);
        int idImg = Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(araldica), context);
        imgDinastia.setBackgroundResource(idImg);

        /******************************Imposta il punteggio migliore******************************/
        int punteggio_salvato = appSettings.getset_integer(context, "BT_IQ_Score", 0, false, 0);
        // The saved best score is overwritten only when this game's final score is strictly
        // higher; an equal or lower score leaves it unchanged.
        if (punteggi.puntiFinale > punteggio_salvato)
            appSettings.getset_integer(context, "BT_IQ_Score", 0, true, punteggi.puntiFinale);
        // The final score joins the offline list, which Classifica posts now or when the network is back.
        appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", true, appSettings.getset_stringa(context, "BT_IQ_ListaScoreOffline", "", false, "") + punteggi.puntiFinale + ";");
        new Classifica(context).verificaInserimentoPunteggi();
        /*****************************************************************************************/

        /******************************************FLURRY*****************************************/
        try {
            // Every exception thrown in this block, including a failed cast of the application
            // context, is caught and ignored, so the leaderboard and ranking below are still
            // built.
            FlurryAgent.logEvent("POST_SCORE");
            MyApplication myApplication = (MyApplication)context.getApplicationContext();
            myApplication.logEvent_FIRE_finePartita(anno, punteggi.puntiFinale, punteggi.puntiAtti);
            myApplication.logEvent_APFL_finePartita(anno, punteggi.puntiFinale, punteggi.puntiAtti);
        } catch(Exception e){
        }
        /*****************************************************************************************/

        /********Prende i dati per la classifica personaggi********/
        //Crea il sovrano
        DatiPersonaggio tempP = DatiPersonaggio.getSovranoLongevo(context);
        // Years the longest-lived ruler aged during the game; for example, eta 61 and etaIniziale
        // 20 give 41.
        int anniLongevo = (tempP.eta - tempP.etaIniziale);
        DatiDinastia tempD = new DatiDinastia(cognome, punteggi.anniTrascorsi, araldica, tempP.nomeCompleto + " " + tempP.soprannome, anniLongevo, context);
        // Stores a record of this dynasty with its years played, heraldry index, the ruler's full
        // name plus nickname, and that ruler's years.
        db.inserisciDatiDinastia(tempD);

        //Inserisce nell'adapter i dati delle dinastie table
        final ArrayList<utenteScorePartita> lista = getListaDinastie(cognome, araldica);
        lstDinastie.setAdapter(new adapterSelezioneUtenteScore(this, 0, lista));
        lstDinastie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
                utenteScorePartita uscp = lista.get(position);
            }
        });

        //Imposta la posizione in classifica
        lblDescrizioneDinastia.setText(context.getString(R.string.schermatascore_classificastorica_descrizione) + "  " + String.valueOf(this.posizioneGiocatore));
    }

    /***
     * Crea la lista delle dinastie generiche e quella del giocatore
     * @param cognome
     * @param araldica
     * @return
     */
    private ArrayList<utenteScorePartita> getListaDinastie(String cognome, int araldica){
        // The twelve fixed entries get constant values, while the player's entry uses
        // anniTrascorsi as its value, id 13 and the true flag that marks it as the user's.
        ArrayList<utenteScorePartita> lista = new ArrayList<>();

        //Classifica normale
        utenteScorePartita p1 = new utenteScorePartita(1, "Paduspanid dynasty", 6430, 1, false,context);
        utenteScorePartita p2 = new utenteScorePartita(2, "Rurik dynasty", 6350, 1, false,context);
        utenteScorePartita p3 = new utenteScorePartita(3, "Lavachakkaraj dynasty", 6240, 1, false,context);
        utenteScorePartita p4 = new utenteScorePartita(4, "Western Ganga dynasty", 6100, 1, false,context);
        utenteScorePartita p5 = new utenteScorePartita(5, "O'Brien",5640, 1, false,context);
        utenteScorePartita p6 = new utenteScorePartita(6, "House of Plantagenet", 3310, 1, false,context);
        utenteScorePartita p7 = new utenteScorePartita(7, "House of Medici",2850, 1, false,context);
        utenteScorePartita p8 = new utenteScorePartita(8, "House of Wessexy",2380, 1, false,context);
        utenteScorePartita p9 = new utenteScorePartita(9, "Macedonian dynasty",1890, 1, false,context);
        utenteScorePartita p10 = new utenteScorePartita(10, "House of Tudor",1180, 1, false,context);
        utenteScorePartita p11 = new utenteScorePartita(11, "House of Stenkil",660, 1, false,context);
        utenteScorePartita p12 = new utenteScorePartita(12, "Visconti of Milan",510, 1, false,context);
        utenteScorePartita pG = new utenteScorePartita(13, cognome, punteggi.anniTrascorsi, araldica, true,context);

        lista.add(p1);
        lista.add(p2);
        lista.add(p3);
        lista.add(p4);
        lista.add(p5);
        lista.add(p6);
        lista.add(p7);
        lista.add(p8);
        lista.add(p9);
        lista.add(p10);
        lista.add(p11);
        lista.add(p12);
        lista.add(pG);
        // Sorted largest value first. Collections.sort is stable, so a player who ties a fixed
        // entry stays below it, because the player's entry was added last.
        Collections.sort(lista, new utenteScorePartitaComparator_ANNI());
        // Ranks are 1-based and follow the sorted order. For example, with anniTrascorsi 2000 and
        // the fixed values as listed, the player sorts between 2380 and 1890 and gets rank 9.
        int i = 1;
        for(utenteScorePartita u : lista){
            u.posizione = i;
            if(u.isPunteggioUtente) this.posizioneGiocatore=i;
            i++;
        }

        return lista;
    }

    /**
     * Ranking order used by getListaDinastie.
     */
    public class utenteScorePartitaComparator_ANNI implements Comparator<utenteScorePartita> {

        @Override
        public int compare(utenteScorePartita lhs, utenteScorePartita rhs) {
            // Compares rhs against lhs to get descending order. For lhs 6430 and rhs 6350 it
            // returns 6350 compareTo 6430, a negative number, so 6430 is placed first.
            Integer num_lhs = Integer.valueOf(rhs.anni);
            Integer num_rhs = Integer.valueOf(lhs.anni);
            return num_lhs.compareTo(num_rhs);
        }
    }

}
