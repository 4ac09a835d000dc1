/*
 * Screen that lists Caratteristica entries for a group, lets the user filter by group and sort
 * through two spinners, and opens a detail dialog for a tapped entry. onCreate reads the display
 * size, wires the views through collegaElementi, may start a one-shot music track, and then fills
 * the list through caricaCaratterisstiche. Each spinner selection stores its position in
 * indiceVisualizza or indiceOrdina and reloads the list, so both indices are state shared by
 * caricaCaratterisstiche and generaCaratteristiche. The single lista instance is cleared and
 * rebuilt on every reload and is read by both the adapter and the click handler. fermaMusica
 * releases the player from onPause, onStop, onDestroy and the back key.
 */
package com.talbeto.medievaldynasty;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneElencoCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoRaggruppoCaratteristica;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements OnDismissListener so each detail dialog can register this activity as its dismiss
 * listener; the handler does nothing.
 */
public class PageCaratteristiche extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    public Context context;

    /**
     * Starts from the "raggruppo" intent extra, but caricaCaratterisstiche overwrites it from
     * indiceVisualizza on every load, because the spinner only yields positions 0 to 4.
     */
    tipoRaggruppoCaratteristica raggruppo;

    /**
     * Null when music is off or once the player has been released, either on completion or by
     * fermaMusica; fermaMusica depends on that null check.
     */
    MediaPlayer mpSoundTrack;
    /**
     * Screen size in pixels, read once in onCreate; heightDisplay drives the dialog height in
     * adattaLinerLayoutContent.
     */
    public int heightDisplay,widthDisplay;

    ListView lstCaratteristiche;
    TextView lblSpiegazione;
    Spinner comboOrdine,comboVisualizza;
    public static Dialog dialog;

    adapterSelezioneElencoCaratteristiche adbSCCaratteristiche;
    DataBaseBOT db;

    /**
     * Spinner positions: caricaCaratterisstiche maps indiceVisualizza 0 to 4 to a group, and
     * generaCaratteristiche uses indiceOrdina to pick the comparator (0 score, 1 title, anything
     * else tipo).
     */
    int indiceVisualizza =0,indiceOrdina = 0;

    boolean usaMusica;
    /**
     * generaCaratteristiche clears and refills this same instance and returns it, so the adapter
     * and the item click handler always see the latest, sorted contents.
     */
    ArrayList<Caratteristica> lista = new ArrayList<Caratteristica>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_caratteristiche);
        context = this;

        ActionBar barra = getSupportActionBar();
        barra.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        barra.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        // The title text is wrapped in an HTML font tag and rendered through Html.fromHtml.
        barra.setTitle(Html.fromHtml("<font color=\"2131034124\">" + getApplicationContext().getString(R.string.tutorial_semplice_scena_3_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        Display disp = (getWindowManager()).getDefaultDisplay();
        Point sizeScreen = new Point();
        disp.getSize(sizeScreen);
        widthDisplay = sizeScreen.x;
        heightDisplay = sizeScreen.y;

        raggruppo = (tipoRaggruppoCaratteristica) getIntent().getSerializableExtra("raggruppo");

        db = new DataBaseBOT(getApplicationContext());
        // Must run before caricaCaratterisstiche, which uses lstCaratteristiche found here.
        collegaElementi();

        // suoni
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
        if (usaMusica) {
            // One-shot track at 40% volume. The player releases itself when it finishes and
            // mpSoundTrack is cleared.
            Suono suonoMusica = new Suono(tipoSuono.famigliareale_lunga);
            // MediaPlayer.create returns a player that is already prepared, so start can follow
            // directly.
            mpSoundTrack = MediaPlayer.create(getApplicationContext(), Utility.getSuonoDaChiaveRisorsaFile(suonoMusica.url_suono,context));
            mpSoundTrack.setVolume(0.4f,0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }


        // With both indices still at 0, the first fill shows every group, sorted by score.
        caricaCaratterisstiche();
    }


    /**
     * Each spinner is filled before its listener is attached, so the setSelection(0) calls inside
     * the fill methods run while no listener is set.
     */
    private void collegaElementi() {
        lblSpiegazione = (TextView)findViewById(R.id.lblSpiegazione);

        lstCaratteristiche = (ListView)findViewById(R.id.lstCaratteristiche);
        comboOrdine = (Spinner) findViewById(R.id.comboOrdine);
        comboVisualizza = (Spinner) findViewById(com.talbeto.medievaldynasty.R.id.comboVisualizza);
        valorizzaComboVisualizza();
        comboVisualizza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView spinner, View v, int position, long id) {
                // Position indexes the five labels from valorizzaComboVisualizza, in the same
                // order as the switch cases in caricaCaratterisstiche.
                indiceVisualizza = position;
                caricaCaratterisstiche();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        valorizzaComboOrdina();
        comboOrdine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView spinner, View v, int position, long id) {
                // Position indexes the three labels from valorizzaComboOrdina: 0 score, 1 name, 2
                // tipo.
                indiceOrdina = position;
                caricaCaratterisstiche();


            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /**
     * Maps indiceVisualizza to raggruppo, rebuilds lista and binds a new adapter over it. For
     * example, position 3 sets raggruppo to sudditi, so only entries returned for that group are
     * built.
     */
    private void caricaCaratterisstiche() {
        // si carica la listview
        // in funzione anche dell'ordina per e visualizza

        // Visualizza
        switch (indiceVisualizza) {
            case 0:// tutte
                raggruppo = tipoRaggruppoCaratteristica.tutte;
                break;
            case 1:// diplomazia
                raggruppo = tipoRaggruppoCaratteristica.diplomazia;
                break;
            case 2:// ricerca
                raggruppo = tipoRaggruppoCaratteristica.ricerca;
                break;
            case 3:// sudditi
                raggruppo = tipoRaggruppoCaratteristica.sudditi;
                break;
            case 4:// risorse
                raggruppo = tipoRaggruppoCaratteristica.risorse;
                break;
        }


        lista = generaCaratteristiche(raggruppo);
        adbSCCaratteristiche = new adapterSelezioneElencoCaratteristiche(this, 0, lista);
        lstCaratteristiche.setAdapter(adbSCCaratteristiche);

        // The listener is replaced on every reload and reads lista at click time, so position
        // indexes the current sorted list.
        lstCaratteristiche.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                Caratteristica item = lista.get(position);
                item = lista.get(position);

                ContentDialogCaratteristica_Visualizza(item);
            }
        });
    }

    /**
     * Creates one Caratteristica for each tipoCaratteristica returned for the group, then sorts in
     * place with the comparator chosen by indiceOrdina, and returns the same list object.
     */
    private ArrayList<Caratteristica> generaCaratteristiche(tipoRaggruppoCaratteristica raggruppo) {

        // Clearing first keeps entries from the previously shown group out of the list.
        lista.clear();

        ArrayList<tipoCaratteristica> listaTipologieCaratteristiche = Caratteristica.getCaratteristicaPerRaggruppo(raggruppo);
        for(tipoCaratteristica tipo: listaTipologieCaratteristiche){
            Caratteristica alert = new Caratteristica(tipo,true,getApplicationContext());
            lista.add(alert);
        }

        // ordina per
        if (indiceOrdina == 0){ // PUNTEGGIO
            // Sorts on the score, ascending.
            Collections.sort(lista, new caratteristicaComparator_PUNTEGGIO());
        } else if (indiceOrdina == 1){ // NOME
            Collections.sort(lista, new caratteristicaComparator_NOME());
        } else {  // TIPOLOGIA
            // Reached for any position other than 0 or 1, which with the three-item spinner means
            // position 2.
            Collections.sort(lista, new caratteristicaComparator_TIPOLOGIA());
        }


        return lista;
    }

    /**
     * The label order must match the cases 0 to 4 in caricaCaratterisstiche, because the spinner
     * position is used directly as the group selector.
     */
    public void valorizzaComboVisualizza() {
        String[] caratteristica_combo_visualizza = new String[5];


        caratteristica_combo_visualizza[0] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_combo_visualizza_tutto);
        caratteristica_combo_visualizza[1] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_raggruppo_diplomazia);
        caratteristica_combo_visualizza[2] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_raggruppo_ricerca);
        caratteristica_combo_visualizza[3] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_raggruppo_sudditi);
        caratteristica_combo_visualizza[4] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_raggruppo_risorse);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caratteristica_combo_visualizza);
        comboVisualizza.setAdapter(dataAdapter);
        comboVisualizza.setSelection(0);
    }

    /**
     * The label order must match the indiceOrdina checks in generaCaratteristiche: 0 score, 1
     * name, otherwise tipo.
     */
    public void valorizzaComboOrdina() {
        String[] caratteristiche_combo_ordina = new String[3];
        caratteristiche_combo_ordina[0] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_combo_ordina_punteggio);
        caratteristiche_combo_ordina[1] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_combo_ordina_nome);
        caratteristiche_combo_ordina[2] = getApplicationContext().getString(com.talbeto.medievaldynasty.R.string.caratteristiche_combo_ordina_tipologia);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, caratteristiche_combo_ordina);
        comboOrdine.setAdapter(dataAdapter);
        comboOrdine.setSelection(0);
    }

    //region MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu resource is inflated, so the action bar gets no items.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    //endregion

    @Override
    public void onStart() {
        super.onStart();
    }//onStart

    @Override
    public void onStop(){
        super.onStop();
        fermaMusica();
    }//onStop


    @Override
    protected void onPause() {
        super.onPause();
        // Music stops on pause as well as on stop and destroy; fermaMusica nulls the field, so
        // repeated calls do nothing.
        fermaMusica();
    }//onPause

    @Override
    public void onResume() {
        super.onResume();
    }//onResume

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }//onDestroy


    @Override
    public void onDismiss(DialogInterface dialog) {}

    /**
     * Stops the player if it is playing, releases it and clears the field. Any exception is
     * swallowed, including the IllegalStateException that isPlaying throws on a player in an
     * invalid state.
     */
    public void fermaMusica(){
        try{
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }//rilascio suono
        } catch (Exception ex){}
    }

    //region PAGESS
    public void onBackPressed() {
        // Back launches PageGame through a new intent instead of running the default back
        // handling.
        fermaMusica();

        Intent intPgOneShot = new Intent(this, PageGame.class);
        startActivity(intPgOneShot);
    }//onBackPressed

    /**
     * Builds a new dialog on each tap. The local dialog hides the static field of the same name,
     * which this method does not set.
     */
    public void ContentDialogCaratteristica_Visualizza(Caratteristica caratteristica) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_caratteristica);
        dialog.setOnDismissListener(this);


        LinearLayout container = (LinearLayout) dialog.findViewById(R.id.contenitoreCaratteristica);
        // Dialog height becomes heightDisplay / 1.3, so a 1300 px screen gives a 1000 px
        // container.
        adattaLinerLayoutContent(container,1.3);


        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = (TextView) dialog.findViewById(R.id.lblDescrizione);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);

        TextView lblValoreTipologia = (TextView) dialog.findViewById(R.id.lblValoreTipologia);
        TextView lblValorePunteggio = (TextView) dialog.findViewById(R.id.lblValorePunteggio);
        TextView lblValoreModificatore = (TextView) dialog.findViewById(R.id.lblValoreModificatore);

        TextView lblDescrizioneEffettiPositivi = (TextView) dialog.findViewById(R.id.lblDescrizioneEffettiPositivi);
        TextView lblValoreEffettiPositivi = (TextView) dialog.findViewById(R.id.lblValoreEffettiPositivi);
        TextView lblDescrizioneEffettiNegativi = (TextView) dialog.findViewById(R.id.lblDescrizioneEffettiNegativi);
        TextView lblValoreEffettiNegativi = (TextView) dialog.findViewById(R.id.lblValoreEffettiNegativi);

        TextView lblDescrizioneEffetti = (TextView) dialog.findViewById(R.id.lblDescrizioneEffetti);// i possibili effetti

        lblTitolo.setText(caratteristica.titolo.toUpperCase());
        lblDescrizione.setText(caratteristica.descrizioneEstesa);

        // The _XXX_ placeholders in these resource strings are replaced with thresholds from
        // Parametri.
        lblDescrizioneEffettiPositivi.setText(context.getString(R.string.caratteristica_effetti_positivi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())));
        lblDescrizioneEffettiNegativi.setText(context.getString(R.string.caratteristica_effetti_negativi_spiegazione).replace("_XXX_", String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())));

        // Shown as score over maximum; for example, punteggio 7 with a maximum of 10 shows 7/10.
        lblValorePunteggio.setText(String.valueOf(caratteristica.punteggio)+"/"+ String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA()));

        lblDescrizioneEffetti.setText(context.getString(R.string.caratteristica_effetti_ripetizione).replace("_XXX_", String.valueOf(Parametri.TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA())));

        // Positive values get a leading plus, negatives keep their own minus, and zero shows ---:
        // 3 gives +3, -2 gives -2.
        int modificatoreInt = caratteristica.modificatoreTrimestrale;
        String modificatoreStringa = (modificatoreInt>0)?"+":"";
        modificatoreStringa = modificatoreStringa + String.valueOf(modificatoreInt);
        lblValoreModificatore.setText((modificatoreInt==0)?"---":modificatoreStringa);

        lblValoreEffettiPositivi.setText(caratteristica.effettoCaratteristicaAlta.descrizione);
        lblValoreEffettiNegativi.setText(caratteristica.effettoCaratteristicaBassa.descrizione);
        lblValoreTipologia.setText(caratteristica.desc_raggruppo);

        // The image resource id is resolved from the url_immagine key.
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(caratteristica.url_immagine, context));

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refers to the captured local dialog, not the static field.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets the layout height to heightDisplay / proporzione, truncated to int; for example, 1920
     * and 1.3 give 1476 (1920 / 1.3 = 1476.9). requestLayout makes the new height take effect.
     */
    public void adattaLinerLayoutContent(LinearLayout layoutPadre, double proporzione){
        // proporzione = 2 -> metà schermo scritto in 2 = 2
        // proporzione = 1.3 -> mezzo schermo scritto in 1.3 = 1.3

        int hLayout = heightDisplay;
        ViewGroup.LayoutParams lp = layoutPadre.getLayoutParams();
        lp.height = (int)(hLayout/proporzione);
        layoutPadre.requestLayout();
    }
    //endregion

    //region Classi
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        public int compare(Caratteristica left, Caratteristica right) {
            // Ascending by punteggio; Integer.compareTo cannot overflow the way subtracting the
            // two scores could.
            return Integer.valueOf(left.punteggio).compareTo(right.punteggio);
        }
    }
    public class caratteristicaComparator_NOME implements Comparator<Caratteristica> {
        public int compare(Caratteristica left, Caratteristica right) {
            // String.valueOf turns a null titolo into the text "null", so compareTo never receives
            // null; the order is case-sensitive.
            return String.valueOf(left.titolo).compareTo(String.valueOf(right.titolo));
        }
    }
    public class caratteristicaComparator_TIPOLOGIA implements Comparator<Caratteristica> {
        public int compare(Caratteristica left, Caratteristica right) {
            // Sorts alphabetically by the text form of tipo from String.valueOf.
            return String.valueOf(left.tipo).compareTo(String.valueOf(right.tipo));
        }
    }
    //endregion

}//class
