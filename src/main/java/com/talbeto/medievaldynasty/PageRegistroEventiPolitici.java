/*
 * Shows a yearly register of political events and plays an optional one-shot soundtrack. onCreate
 * styles the action bar, records the screen size, opens DataBaseBOT and binds the views. It then
 * starts the track if usaMusica is set and builds the list. generaListaEventi merges
 * faction-relation records for the current act into one FazioneRegistro entry per run of same-year
 * records and shows them through adapterSelezioneFazioneRegistro. Tapping an entry opens a dialog.
 * fermaMusica stops and releases the player on pause, stop, destroy and back.
 */
package com.talbeto.medievaldynasty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneFazioneRegistro;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiFazioneRelazioni;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.FazioneRegistro;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;

public class PageRegistroEventiPolitici extends CulturaAppCompatActivity {
    public Context context;
    public int widthDisplay, heightDisplay;
    DataBaseBOT db;
    adapterSelezioneFazioneRegistro adbSCFazregistro;
    ListView lstRegistro;
    public static Dialog dialog;
    ArrayList<FazioneRegistro> lista=new ArrayList<FazioneRegistro>();
    MediaPlayer mpSoundTrack;
    boolean usaMusica;

    TextView lblSpiegazione;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_registro_eventi_politici);
        context=this;
        ActionBar actb=getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" +getApplicationContext().getString(R.string.mng_registroeventi_lista_titolo)+ "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        // Stored in pixels; heightDisplay is later divided in adattaLinerLayoutContent.
        heightDisplay = size.y;

        db=new DataBaseBOT(context);
        collegaElementi();
        if(usaMusica) {
            Suono suono= new Suono(tipoSuono.udienza_lunga);
            mpSoundTrack = MediaPlayer.create(getApplicationContext(), Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono,context));
            // Plays at 40% volume on both channels, once.
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            // On natural completion the player releases itself and clears the field, so a later
            // fermaMusica finds null and does nothing.
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mpSoundTrack = null;}});
            mpSoundTrack.start();
        }
        generaListaEventi();

    }

    private void collegaElementi(){
        lblSpiegazione=(TextView)findViewById(R.id.lblSpiegazione);
        lblSpiegazione.setText(context.getString(R.string.mng_registroeventi_lista_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)));
        lstRegistro=(ListView)findViewById(R.id.lstRegistro);
    }

    private void generaListaEventi() {
        // Only records for the current act, read from the atto parameter, are listed.
        ArrayList<DatiFazioneRelazioni> lst=DatiFazioneRelazioni.getDatiFazioneRelazioniTutte(DatiParametri.getValoreParametro(tipoParametro.atto,context),context);
        ArrayList<FazioneRegistro> lstR=new ArrayList<FazioneRegistro>();
        FazioneRegistro fazReg;
        // Grouping starts from the current year, so leading records of that year join the first
        // entry, which starts empty.
        int NumeroAnnoPrecedente=DatiParametri.getValoreParametro(tipoParametro.anno,context);
        fazReg=new FazioneRegistro("",NumeroAnnoPrecedente,context);
        // Adjacent records with the same year merge into one entry with a "\n-" line each; e.g.
        // years 5, 5, 6 with current year 5 give entry 5 with two lines, then entry 6 with one,
        // and a year that returns later after another starts a new entry.
        for(DatiFazioneRelazioni dfr: lst)
        {
        FazioneRegistro fazRegInterno=new FazioneRegistro(dfr,context);
        if(dfr.anno==NumeroAnnoPrecedente) {
            fazReg.descrizione=fazReg.descrizione + "\n-" + fazRegInterno.descrizione;  //Stesso anno, accodo la descrizione
        }
        else{   //ho cambiato anno, aggiungo evento se significativo
            NumeroAnnoPrecedente=fazRegInterno.anno;

            if(fazReg.descrizione!=""){
                lstR.add(fazReg);
            }
            // Each new entry starts with the description of the record that changed the year.
            fazReg=new FazioneRegistro("",fazRegInterno.anno,context);   // Vuota poi la valorizzo di seguito
            fazReg.descrizione=fazReg.descrizione + "\n-" + fazRegInterno.descrizione;
        }
        }
        // The last open entry is added after the loop; an empty record list leaves the register
        // empty.
        if(lst.size()>0)
            lstR.add(fazReg);

        lista=lstR;
        adbSCFazregistro=new adapterSelezioneFazioneRegistro(this, 0, lista);
        lstRegistro.setAdapter(adbSCFazregistro);
        lstRegistro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
            // The tapped index maps straight into lista, the same list the adapter was built from.
            FazioneRegistro Fazione=   lista.get(index);
                //CApire il contenuto del registro eventi
                String msgDettaglio=context.getString(R.string.mng_registroeventi_lista_spiegazione).replace("_NUM_",  String.valueOf( Fazione.anno) + " " +context.getString(R.string.eti_anno_dc));
                // The dialog title is the entry's title and the message puts the year and era
                // label in place of _NUM_.
                OkDialog.getMessaggioPulsanteOK(context,Fazione.titolo,msgDettaglio).show();
            }});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        fermaMusica();
    }

    /**
     * The null check makes repeated calls from onPause, onStop, onDestroy and back harmless; stop
     * runs only while playing, and any exception from the player is ignored.
     */
    public void fermaMusica(){
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) mpSoundTrack.stop();
                mpSoundTrack.release();
                mpSoundTrack=null;
            }
        }
        catch (Exception e){}
    }

    @Override
    public void onBackPressed() {
        fermaMusica();
        Intent intent=new Intent(PageRegistroEventiPolitici.this, PageGame.class);
        startActivity(intent);
    }

    /**
     * Sets the layout height to the screen height divided by cella, e.g. 1920 / 4 = 480 px; it
     * relies on heightDisplay set in onCreate.
     */
    public void adattaLinerLayoutContent(LinearLayout lay, double cella){
        double altezza= heightDisplay;
        ViewGroup.LayoutParams params= lay.getLayoutParams();
        params.height =(int)(altezza/cella);
        lay.requestLayout();
    }
}
