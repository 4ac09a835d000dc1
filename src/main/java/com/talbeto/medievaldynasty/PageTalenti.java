/*
 * Shows the dynasty talent screen. It works out how many talent points the player has earned from
 * the current game year, subtracts the points already spent across all talents, and lists the
 * talents in a ListView. Tapping a talent opens a dialog where a confirmed assignment raises that
 * talent by one and saves it through DataBaseBOT; for four talent types it also improves
 * relatives' competences. Dismissing that dialog triggers a full recount through aggiornaPunti,
 * but only when the static listaRicaricaTalenti list is non-empty. A reset paid for in XP zeroes
 * each listed talent, and an optional soundtrack started in onCreate is released by fermaMusica.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneTalento;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Talento;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.model.droid.tipoTalento;

import java.util.ArrayList;

public class PageTalenti extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    //####VARIABILI####
    public Context context;
    /**
     * Screen size in pixels, read once in onCreate; heightDisplay later sizes the talent dialog,
     * so adattaLinerLayoutContent depends on onCreate having run first.
     */
    public int widthDisplay,heightDisplay;
    /**
     * Used only as a flag: each confirmed assignment appends true, and onDismiss recounts points
     * when the list is non-empty. onCreate replaces it with a new empty list.
     */
    public static ArrayList<Boolean> listaRicaricaTalenti;
    public static Dialog dialog;
    DataBaseBOT db;
    /**
     * Replaced on every aggiornaPunti call; the adapter and the item click handler both index into
     * this same list, so a list position maps straight to a Talento.
     */
    ArrayList<Talento> lista = new ArrayList<Talento>();
    /**
     * Points earned from elapsed years minus points spent on all talents; nothing here clamps it,
     * so it goes negative if stored scores exceed the points earned.
     */
    int puntiDisponibili;

    //####LAYOUT####
    TextView lblSpiegazione;
    ListView lstTalenti;
    TextView lblpuntiDisponibili, lblpuntiUsati, lblProssimiPunti;
    adapterSelezioneTalento adbSCTalenti;
    //####PRIVATI####
    boolean usaMusica;

    /**
     * Null when music is off, after the track completes, or after fermaMusica has released it.
     */
    MediaPlayer mpSoundTrack;
    //-------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_talenti);
        context = this;

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        String nomeMenu = context.getString(R.string.talenti_dinastia_titolo);
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + nomeMenu + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;
        // Created before any dialog can append to it, because onDismiss calls size() on it.
        listaRicaricaTalenti=new ArrayList<>();
        db = new DataBaseBOT(context);
        // The labels must be bound before aggiornaPunti runs at the end of onCreate, because that
        // method writes to them.
        collegaElementi();
        //verifichiamo se ha impostato off la musica
        usaMusica=appSettings.getset_boolean(context, "CheckBoxDroideMusica", true,false,false);
        // Playback starts only here; onResume does not restart it, so once onPause has released
        // the player the track stays off for this activity instance.
        if(usaMusica){
            Suono oSuono = new Suono(tipoSuono.epica_lunga);
            //Preparo il suono
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(oSuono.url_suono,context));
            mpSoundTrack.setVolume(0.4f, 0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // This releases the player and clears mpSoundTrack, so a later fermaMusica call
                    // never hits a released player.
                    mp.release();
                    mpSoundTrack = null;
                }
            });
            //Riproduco
            mpSoundTrack.start();
        }
        // First count and list fill, after the database and views are ready.
        aggiornaPunti();


    }

    //-------------------------------------------------------------------------------------
    private void collegaElementi() {
        //####RECUPERIAMO GLI ELEMENTI####
        lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
        lstTalenti = (ListView) findViewById(R.id.lstTalenti);
        lblpuntiDisponibili = (TextView) findViewById(R.id.lblpuntiDisponibili);
        lblpuntiUsati = (TextView) findViewById(R.id.lblpuntiUsati);
        lblProssimiPunti = (TextView) findViewById(R.id.lblProssimiPunti);
    }

    //-------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so this activity contributes nothing to the
        // options menu.
        return true;

    }
    //-------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    //-------------------------------------------------------------------------------------
    @Override
    public void onStart() {
        super.onStart();
    }
    //-------------------------------------------------------------------------------------
    @Override
    public void onStop() {
        super.onStop();
        // fermaMusica clears mpSoundTrack after releasing it, so the calls from onPause, onStop
        // and onDestroy after the first one do nothing.
        fermaMusica();
    }

    //-------------------------------------------------------------------------------------
    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    //-------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
    }

    //-------------------------------------------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }
    //-------------------------------------------------------------------------------------
    @Override
    public void onDismiss(DialogInterface arg0) {
        // Only the talent dialog registers this activity as its dismiss listener. A recount
        // happens only when at least one assignment was confirmed while the dialog was open;
        // clearing first means the next dismiss without assignments skips the rebuild.
        if(listaRicaricaTalenti.size()>0){
            listaRicaricaTalenti.clear();
            aggiornaPunti();
        }
    }

    //*****************************************************************************************************************
    //******************************************** FUNZIONI **********************************************
    //*****************************************************************************************************************

    //-------------------------------------------------------------------------------------
    private ArrayList<Talento> generaTalenti() {
        Talento tal;
        // One Talento is built per type returned by Talento.getTalenti, in that order, which sets
        // the order of the list rows.
        ArrayList<tipoTalento> listaTipi = Talento.getTalenti();
        ArrayList<Talento> lst=new ArrayList<>();

        for (tipoTalento tipo:listaTipi) {
            tal=new Talento(tipo,context);
            lst.add(tal);
        }
        return lst;
    }
    //-------------------------------------------------------------------------------------
    private int calcolaAnnoProssimoPunto(int annoAttuale) {
        int annoFini=Parametri.ANNO_INIZIALE();
        int annoProssimo=0;
        // Remainder of years elapsed since the start year within the current interval. For
        // example, with an interval of 5 and a current year 7 past the start, the remainder is 2
        // and the next point is 3 years away.
        int annoResto=(annoAttuale-annoFini) % Parametri.NUM_ANNI_PUNTO_TALENTO();
        annoProssimo=Parametri.NUM_ANNI_PUNTO_TALENTO()-annoResto;
        // When the current year is at or after the start year, the remainder is 0 to N-1, so
        // annoProssimo is 1 to N; on an exact multiple, such as 10 years past with N of 5, the
        // result is the full interval of 5.
        if(annoProssimo==0){
            annoProssimo=Parametri.NUM_ANNI_PUNTO_TALENTO();
        }
        return annoProssimo;
    }
    //-------------------------------------------------------------------------------------
    private int calcolaPuntiDisponibili(int annoAttuale) {
        // un punto ogni NUM_ANNI_PUNTO_TALENTO anni trascorsi dall'anno iniziale
        return (annoAttuale-Parametri.ANNO_INIZIALE())/Parametri.NUM_ANNI_PUNTO_TALENTO();
    }
    //-------------------------------------------------------------------------------------
    private void aggiornaPunti() {
        // Regenerating the talents rebuilds each Talento from the context, so scores written by
        // assignments or a reset appear in the new list.
        lista = generaTalenti();
        int valoreParametro = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        int prossimoPunto = calcolaAnnoProssimoPunto(valoreParametro);
        // Integer division truncates: 12 years past the start with an interval of 5 gives 2
        // points.
        int puntiDisponibiliUtente = calcolaPuntiDisponibili(valoreParametro);
        int punteggiTotaliTalenti = 0;
        for (Talento talento:lista) {
            punteggiTotaliTalenti = punteggiTotaliTalenti + talento.punteggio;
        }
        // Each talent carries the same remaining-points value so the talent dialog can decide
        // whether to enable assignment without reaching back into the activity.
        for (Talento talento:lista) {
            talento.punti_disponibili = puntiDisponibiliUtente - punteggiTotaliTalenti;
        }
        puntiDisponibili = puntiDisponibiliUtente - punteggiTotaliTalenti;
        lblpuntiDisponibili.setText(String.valueOf(puntiDisponibili));
        lblpuntiUsati.setText(String.valueOf(punteggiTotaliTalenti));
        // The _NUM_ placeholder in the progress text is replaced with the number of years until
        // the next point.
        String progresso = context.getString(R.string.talenti_dinastia_progresso).replace("_NUM_", String.valueOf(prossimoPunto));
        lblProssimiPunti.setText(progresso);
        // A new adapter is built over the fresh list; without this the rows would still show the
        // talent objects from before the recount.
        caricaTalenti();
    }
    //-------------------------------------------------------------------------------------
    private void caricaTalenti()
    {
        // Each call replaces both the adapter and the click listener, so only the latest list is
        // ever bound.
        adbSCTalenti=new adapterSelezioneTalento(this,0,lista);

        lstTalenti.setAdapter(adbSCTalenti);

        lstTalenti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The handler reads the lista field at click time, which after a recount is the
                // same list the current adapter shows.
                Talento rendiElemento=lista.get(position);
                Talento talentoSelezionato=lista.get(position);
                ContentDialogTalento_Visualizza(rendiElemento );
            }
        });
    }


    //-------------------------------------------------------------------------------------
    public void fermaMusica(){
        try {
            // The null check makes a second call a no-op; any exception from stop or release is
            // swallowed so a player in a bad state cannot crash a lifecycle callback.
            if (null != mpSoundTrack) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        }
        catch (Exception er){
            //sottovoce
        }
    }

    //-------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; Back always stops the music and starts PageGame
        // instead.
        fermaMusica();
        Intent intent = new Intent(this, PageGame.class);
        startActivity(intent);
    }
    //-------------------------------------------------------------------------------------
    public void vaiAlloStore(){
        // Opens PagePotenziamenti; reached from the positive button of the XP shortage prompt.
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }
    //-------------------------------------------------------------------------------------
    public void puntiXPNonDisponibili(){
        String eticertezza = context.getString(R.string.xp_non_sufficiente_compra_domanda);
        String testo = context.getString(R.string.xp_non_sufficiente_descrizione);
        String titolo = Generatore.generaTitolo(context);
        // The _TITOLO_ placeholder is filled with a title from Generatore, and the purchase
        // question is appended after a space.
        testo = testo.replace("_TITOLO_", titolo);
        testo = testo +" "+ eticertezza;

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
        // Not cancelable, so the user must choose between going to PagePotenziamenti and
        // cancelling.
        builder.setMessage(testo)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        vaiAlloStore();
                    }
                })
                .setNegativeButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    //-------------------------------------------------------------------------------------
    public void bttnReset_Click(final View view) {
        // Reset cost in XP comes from Parametri; the current XP balance is read once here, when
        // the prompt is built, and captured by the click handler.
        int costo = Parametri.PUNTI_XP_RESET_TALENTI();
        String titoloDinastia =context.getString(R.string.talenti_dinastia_titolo);
        int puntiXP = appSettings.getset_integer(context,"puntiXP",0,false,0);
        String testo = context.getString(R.string.talenti_dinastia_reset_spiegazione);

            // The _NUM_ placeholder in the explanation shows the cost.
            testo=testo.replace("_NUM_", String.valueOf(costo));

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titoloDinastia);
        builder.setMessage(testo)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // With enough XP, the reduced balance is passed back under the same key
                        // with the true flag, then each talent's stored parameter is set to 0.
                        // With too little XP, the shortage prompt is shown instead and nothing
                        // changes.
                        if(puntiXP>=costo){
                            int ret = puntiXP - costo;
                            appSettings.getset_integer(context,"puntiXP",0,true,ret);
                            for (Talento t:lista) {
                                // The database key for each talent is the String.valueOf form of
                                // its tipo, the same key the assignment path writes.
                                db.aggiornaParametro(String.valueOf(t.tipo),0);
                            }
                            // Recounting right after zeroing returns all spent points to the
                            // available total and refreshes the list; the toast then fills
                            // _TITOLO_ with a generated title.
                            aggiornaPunti();
                            String titolo=Generatore.generaTitolo(context);
                            String messaggio = context.getString(R.string.talenti_dinastia_pulsante_reset_conferma);
                            messaggio = messaggio.replace("_TITOLO_", titolo);
                            Toast.makeText(context,messaggio, Toast.LENGTH_LONG).show();
                        }else{
                            //non sufficiente
                            puntiXPNonDisponibili();
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
    //-------------------------------------------------------------------------------------
    public void ContentDialogTalento_Visualizza(Talento talentoSelezionato) {
        // The dialog's dismiss listener is this activity, which is what triggers the recount in
        // onDismiss after assignments.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_talento);
        dialog.setOnDismissListener(this);

        LinearLayout contenitoreTalento = (LinearLayout)dialog.findViewById(R.id.contenitoreTalento);
        // The content area is set to screen height divided by 1.3, for example 1920 / 1.3
        // truncated to 1476 pixels.
        adattaLinerLayoutContent(contenitoreTalento, 1.3);

        TextView lblTitolo = (TextView)dialog.findViewById(R.id.lblTitolo); // titolo
        final TextView lblPuntiSpesi = (TextView)dialog.findViewById(R.id.lblPuntiSpesi);
        final Button bttnAssegna = (Button)dialog.findViewById(R.id.bttnAssegna);
        Button bttnEsci = (Button)dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView)dialog.findViewById(R.id.img);
        TextView lblDescrizione = (TextView)dialog.findViewById(R.id.lblDescrizione);
        TextView lblDescrizioneEffetti = (TextView) dialog.findViewById(R.id.lblDescrizioneEffetti);
        final TextView lblDescrizionePuntiDisponibili = (TextView)dialog.findViewById(R.id.lblDescrizionePuntiDisponibili);

        lblTitolo.setText(talentoSelezionato.titolo.toUpperCase());
        lblDescrizione.setText(talentoSelezionato.descrizione);
        lblDescrizioneEffetti.setText(talentoSelezionato.descrizioneEffetti);
        // The values shown come from the Talento snapshot made by the last aggiornaPunti call.
        lblDescrizionePuntiDisponibili.setText(String.valueOf(talentoSelezionato.punti_disponibili)
                + " " + context.getString(R.string.talenti_dinastia_punti_disponibili).toUpperCase());
        lblPuntiSpesi.setText(String.valueOf(talentoSelezionato.punteggio) + "/" + String.valueOf(talentoSelezionato.max_punti));
        //verifichiamo la possibilita di assegnazione
        if (talentoSelezionato.punti_disponibili > 0 && talentoSelezionato.punteggio < talentoSelezionato.max_punti) {
            bttnAssegna.setEnabled(true);
        } else {
            bttnAssegna.setEnabled(false);
            bttnAssegna.setBackgroundColor(Color.GRAY);
            bttnAssegna.setVisibility(View.GONE);
        }
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(talentoSelezionato.url_immagine,context));
        //###################################################
        //####CODICE DEI BOTTONI####
        //###################################################


        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here fires onDismiss, which recounts only if an assignment was
                // confirmed.
                dialog.dismiss();

            }
        });

        bttnAssegna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each assignment asks for confirmation first, with _TITOLO_ replaced by a
                // generated title.
                String titolo = Generatore.generaTitolo(context);
                String testo = context.getString(R.string.talenti_dinastia_pulsante_assegna_conferma);
                testo = testo.replace("_TITOLO_", titolo);
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(context.getString(R.string.talenti_dinastia_pulsante_assegna));
                builder.setMessage(testo)
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                // Marks that a recount is needed when the talent dialog closes.
                                // Until then, only this Talento has its free points lowered; the
                                // other rows keep the old count until aggiornaPunti rebuilds the
                                // list.
                                listaRicaricaTalenti.add(true);
                                talentoSelezionato.punti_disponibili = talentoSelezionato.punti_disponibili - 1;
                                talentoSelezionato.punteggio = talentoSelezionato.punteggio + 1;
                                // The remaining count is kept from dropping below zero on this
                                // object.
                                if (talentoSelezionato.punti_disponibili < 0) {
                                    talentoSelezionato.punti_disponibili = 0;
                                }
                                //assegniamo COMPETENZE
                                if (talentoSelezionato.tipo == tipoTalento.talento_arteguerra
                                        || talentoSelezionato.tipo == tipoTalento.talento_amministrazione
                                        || talentoSelezionato.tipo == tipoTalento.talento_retorica
                                        || talentoSelezionato.tipo == tipoTalento.talento_spionaggio) {
                                    // Competence index chosen by type: amministrazione keeps the
                                    // default 2, arteguerra 3, spionaggio 4, retorica 5. Other
                                    // talent types skip this block and only have their score
                                    // saved.
                                    int indice = 2; //sono in FINANZA
                                    if (talentoSelezionato.tipo == tipoTalento.talento_arteguerra) {
                                        indice = 3;
                                    }//MILITARE
                                    else if (talentoSelezionato.tipo == tipoTalento.talento_spionaggio) {
                                        indice = 4;
                                    }//SPIONAGGIO
                                    else if (talentoSelezionato.tipo == tipoTalento.talento_retorica) {
                                        indice = 5;
                                    }//RETORICA
                                    // The amount each point adds to relatives' competences comes
                                    // from Parametri.
                                    db.miglioraCompetenzaParenti(indice, Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO());
                                }
                                // Saves the new score under the talent type's string key; the
                                // reset writes 0 under the same key.
                                db.aggiornaParametro(String.valueOf(talentoSelezionato.tipo), talentoSelezionato.punteggio);
                                // This dialog is the confirmation AlertDialog passed to onClick,
                                // not the talent dialog, so the talent dialog stays open and its
                                // labels are updated in place below.
                                dialog.dismiss();
                                lblDescrizionePuntiDisponibili.setText(String.valueOf(talentoSelezionato.punti_disponibili) + " " + context.getString(R.string.talenti_dinastia_punti_disponibili).toUpperCase());
                                lblPuntiSpesi.setText(String.valueOf(talentoSelezionato.punteggio) + "/" + String.valueOf(talentoSelezionato.max_punti));
                                // Same rule as when the dialog opened; once the button is hidden
                                // with GONE it stays hidden for the rest of this dialog.
                                if (talentoSelezionato.punti_disponibili > 0 && talentoSelezionato.punteggio < talentoSelezionato.max_punti) {
                                    bttnAssegna.setEnabled(true);
                                } else {
                                    bttnAssegna.setEnabled(false);
                                    bttnAssegna.setBackgroundColor(Color.GRAY);
                                    bttnAssegna.setVisibility(View.GONE);
                                }


                            }
                        })
                        .setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();

            }
        });





        // Shown only after all views and listeners are set up.
        dialog.show();
    }
    //-------------------------------------------------------------------------------------
    public void adattaLinerLayoutContent(LinearLayout contenitore, double proporzione) {
        //ADATTIAMO L'AREA CONTENUTI
        double altezza = heightDisplay;
        double rapporto = proporzione;
        ViewGroup.LayoutParams params = contenitore.getLayoutParams();
        // The cast truncates toward zero; proporzione above 1 makes the area shorter than the
        // screen. A value of 0 would make the division give Infinity, which the int cast turns
        // into Integer.MAX_VALUE.
        params.height = (int) (altezza / rapporto);
        // Requests a new layout pass so the changed height is applied.
        contenitore.requestLayout();
    }
    //-------------------------------------------------------------------------------------

}
