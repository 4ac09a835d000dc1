/*
 * Shows the player a horizontal list of cards to choose from, either new buildings or new army
 * units for one managed element, and offers a rewarded video that adds XP. onCreate reads the
 * "ppg" extra and goes to PageGame if it is missing. Otherwise it binds the views, sizes the
 * panels, starts a short soundtrack and calls caricaParametri, which fills the list from
 * CittaGestione or EsercitoGestione depending on the panel type. Tapping a card opens PageUnita
 * and going back opens PageGestioneElemento, both carrying the same three extras. The static
 * parametriUnita must be set before this activity starts.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneUnitaGestionale;
import com.talbeto.medievaldynasty.model.droid.CittaGestione;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.EsercitoGestione;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.UnitaGestionale;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;

public class PageGestioneUnita extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Set in onCreate from the default display size. adattaLinerLayouts reads the height to size
     * the four panels.
     */
    public static int heightDisplay;
    public static int widthDisplay;
    /**
     * Assigned from outside before launch. onCreate reads its tipoPannello, the two list builders
     * read elemento.ID, and each card tap passes it on to PageUnita.
     */
    public static ParametriPannelloUnita parametriUnita;
    int idElementoGestionale;
    String tipo;

    /**
     * Static text that generaUnita puts in the action bar, replacing the title that onCreate set.
     */
    public static String titoloPaginaElemento;

    Button bttnStore;

    /**
     * The default is always overwritten by parametriUnita.tipoPannello in onCreate when "ppg" is
     * present.
     */
    tipoPannelloUnita tipoPanUnita = tipoPannelloUnita.nuovo_edificio;

    HorizontalListView lstCarte;

    TextView lblTitolo;
    DataBaseBOT db;

    LinearLayout gridAiuti;
    LinearLayout gridSelezione;
    LinearLayout gridCrediti;
    LinearLayout gridDescrizione;


    Button bttnVideo;

    public static Dialog dialog;
    /**
     * The number of rewarded videos already watched, as stored under tipoParametro.video. It is
     * reloaded before each check and increment.
     */
    public int numVideoReward = 0;

    TextView txtXP;
    TextView lblDescrizione;
    ScrollView scrollViewlblDescrizione;


    adapterSelezioneUnitaGestionale adbSCUnita;
    /**
     * This is the same list given to the adapter, so a clicked position indexes straight into it.
     */
    ArrayList<UnitaGestionale> listaCarte;

    public Context context;

    /**
     * Null when no track is loaded or after it has been released, either by the completion
     * listener or by fermaMusica.
     */
    MediaPlayer mpSoundTrack;

    boolean usaEffSonori;
    boolean usaMusica;
    ElementoGestionale selezioneElemento;

    ActionBar actionBar;

    ParametriPannelloGestione parametriPannello;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_unita);
        context = this;

        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));

        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_titolo) + "</font>"));

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        // When this extra is missing, the else branch is skipped, so tipo, db and the views stay
        // unset and onResume redirects again.
        parametriPannello = (ParametriPannelloGestione) getIntent().getSerializableExtra("ppg");

        if (parametriPannello == null) {
            Intent intent;
            intent = new Intent(context, PageGame.class);
            startActivity(intent);
        } else {

            tipo = (String) this.getIntent().getSerializableExtra("tipoElementoGestionale");
            // The extra must be present, because the cast Integer is unboxed into an int field.
            idElementoGestionale = (Integer) this.getIntent().getSerializableExtra("idElementoGestionale");

            tipoPanUnita = parametriUnita.tipoPannello;

            db = new DataBaseBOT(context);

            // Views must be bound first, because adattaLinerLayouts and caricaParametri write to
            // them.
            collegaElementi();

            adattaLinerLayouts();

            usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
            usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

            // This runs after collegaElementi, so the offline text replaces the XP label set
            // there.
            if (!Utility.isNetworkAvailable(context))
                bttnVideo.setText("not available offline");

            if (usaMusica) {
                // Army units get the epic track and the building panel swaps in the banquet track.
                Suono suono = new Suono(tipoSuono.epica_corta);
                if (tipoPanUnita == tipoPannelloUnita.nuovo_edificio)
                    suono = new Suono(tipoSuono.festa_banchetto_corta);

                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));

                float volume;
                // The same 0.4 is used for the left and right channels, and the track plays once
                // without looping.
                volume = (float) 0.4;

                mpSoundTrack.setVolume(volume, volume);
                mpSoundTrack.setLooping(false);

                // Releasing here and nulling the field lets fermaMusica skip a player that has
                // already been freed.
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        mpSoundTrack = null;
                    }

                });

                mpSoundTrack.start();
            }

            caricaParametri();
        }

    }

    private void collegaElementi() {
        lblTitolo = (TextView) findViewById(R.id.lblTitolo);

        lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);

        txtXP = (TextView) findViewById(R.id.txtXP);

        gridSelezione = (LinearLayout) findViewById(R.id.gridSelezione);
        gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
        gridDescrizione = (LinearLayout) findViewById(R.id.gridDescrizione);
        gridAiuti = (LinearLayout) findViewById(R.id.gridAiuti);

        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        bttnStore = (Button) findViewById(R.id.bttnStore);

        lstCarte = (HorizontalListView) findViewById(R.id.lstCarte);

        scrollViewlblDescrizione = (ScrollView) findViewById(R.id.scrollViewlblDescrizione);

        // Puts the PUNTI_XP_VIDEO_REWARD value in place of the _XXX_ placeholder of the button
        // label.
        String strXP = context.getString(R.string.aiuti_video_pulsante).toUpperCase();
        strXP = strXP.replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD()));
        bttnVideo.setText(strXP);
    }

    public void adattaLinerLayouts() {
        getResources().getDimension(R.dimen.dp70);

        double hLocale;
        hLocale = heightDisplay;
        // Each panel gets a fixed fraction of the screen height. On a 2000 px tall display: 200,
        // 200, 340 and 1360 px.
        gridSelezione.getLayoutParams().height = (int) (hLocale * 0.10);
        gridCrediti.getLayoutParams().height = (int) (hLocale * 0.10);
        gridDescrizione.getLayoutParams().height = (int) (hLocale * 0.17);
        gridAiuti.getLayoutParams().height = (int) (hLocale * 0.68);

        // Changing layout params alone does not re-measure a view, so each panel asks for a new
        // layout pass.
        gridSelezione.requestLayout();
        gridCrediti.requestLayout();
        gridDescrizione.requestLayout();
        gridAiuti.requestLayout();
    }

    public void bttnVideo_Click(View v) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * The ad is offered while the stored count is below MAX_NUM_VIDEO_REWARD_ANNUALI; otherwise
     * only the limit message is shown.
     */
    public void assegnaXPVideoReward_fase1(boolean ask) {
        // The limit check uses the stored count, so restarting the activity does not reset it.
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {
            MyApplication app = (MyApplication) getApplication();
            // Only earnedReward grants XP, through fase2. A failure to show the ad just shows a
            // short toast.
            AMob.AdMobRewardedListener adListener = new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            };

            app.rewardedGoogleAd_Show(this, adListener);
        } else {
            // Both _TITOLO_ and _XXX_ are filled before showing the limit dialog, with the
            // generated title and the limit value.
            String msg = context.getString(R.string.strumento_aiuto_video_limite);
            msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
            msg = msg.replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg).show();
        }


    }

    public void assegnaXPVideoReward_fase2() {
        //aggiorno il numero di video utilizzati
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // Re-reads the stored count rather than trusting the field, then writes it back plus one.
        db.aggiornaParametro(tipoParametro.video, numVideoReward + 1);

        // Read, add, write: if 120 XP are stored and VIDEO_XP_REWARD returns 50, then 170 is
        // saved.
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        puntiXP = puntiXP + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);

        // Shows the value read back from storage, not the local sum, so the label matches what was
        // saved.
        puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));

        String msg = context.getString(R.string.strumento_aiuto_video_successo);
        msg = msg.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD()));
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg).show();
    }

    /**
     * Click handler that explains XP, with _TITOLO_ replaced by the generated title.
     */
    public void clickXP(View v) {
        String msg = context.getString(R.string.Messaggio_Store_SpiegazioneXP);
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context, "XP", msg).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows a menu with no items, so only the home button reaches
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed, so music stops and PageGestioneElemento
        // opens.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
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
    public void onResume() {
        super.onResume();
        // tipo is only set in onCreate's else branch, so either null means the activity has no
        // data to show.
        if ((parametriPannello == null) || (tipo == null)) {
            Intent intent;
            intent = new Intent(context, PageGame.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fermaMusica();
    }

    /**
     * The completion listener releases the player and clears this field. Any exception from the
     * player is absorbed by the catch.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
                // stop is called only while playing; release and clearing the field happen either
                // way.
                if (mpSoundTrack.isPlaying())
                    mpSoundTrack.stop();
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        // tornaIndietro calls fermaMusica again; the second call does nothing because the field is
        // already null.
        fermaMusica();
        tornaIndietro();
    }

    public void adattaLinerLayoutContent(LinearLayout gLinearLayout, double perc) {
        double h, w;
        // Uses PageAlberoGenealogico's display size and divides both sides by perc: perc 2 on
        // 1080×1920 gives 540×960.
        h = PageAlberoGenealogico.heightDisplay;
        w = PageAlberoGenealogico.widthDisplay;
        h = h / perc;
        w = w / perc;

        gLinearLayout.getLayoutParams().height = (int) h;
        gLinearLayout.getLayoutParams().width = (int) w;

        gLinearLayout.requestLayout();
    }

    private void caricaParametri() {

        // Shows the stored XP, or 0 when none is saved yet.
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));

        generaUnita(tipoPanUnita);


    }

    public void bttnStore_Click(View view) {
        vaiAlloStore();
    }

    public void vaiAlloStore() {
        Intent intent;
        intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }

    private void generaUnita(tipoPannelloUnita tipoUnita) {

        // If tipoUnita matches neither branch, this empty list goes to the adapter and no cards
        // appear.
        listaCarte = new ArrayList<>();

        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + titoloPaginaElemento + "</font>"));

        if (tipoUnita == tipoPannelloUnita.nuovo_edificio) {
            lblTitolo.setText(context.getString(R.string.mng_unita_edificio_titolo_scelta).toUpperCase());

            String msg;
            msg = context.getString(R.string.mng_unita_edificio_descrizione_scelta);
            msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
            lblDescrizione.setText(msg);

            listaCarte = generaSceltaEdifici();
        } else if (tipoUnita == tipoPannelloUnita.nuovo_unitaesercito) {
            lblTitolo.setText(context.getString(R.string.mng_unita_esercito_titolo_scelta).toUpperCase());

            String msg;
            msg = context.getString(R.string.mng_unita_esercito_descrizione_scelta);
            msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
            lblDescrizione.setText(msg);

            listaCarte = generaSceltaUnita();
        }

        adbSCUnita = new adapterSelezioneUnitaGestionale(PageGestioneUnita.this, 0, listaCarte);
        lstCarte.setAdapter(adbSCUnita);

        lstCarte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UnitaGestionale elementoSelezionato;

                // position indexes listaCarte, the same list backing the adapter, so the tapped
                // card is the one selected.
                elementoSelezionato = listaCarte.get(position);

                ContentDialogUnita_Visualizza(elementoSelezionato, parametriUnita);
            }
        });
    }

    private ArrayList<UnitaGestionale> generaSceltaUnita() {
        // The choices come from the EsercitoGestione built for the element ID, and its
        // listaUnitaDisponibili is returned as it is.
        EsercitoGestione eG = new EsercitoGestione(parametriUnita.elemento.ID, context);

        return eG.listaUnitaDisponibili;
    }

    private ArrayList<UnitaGestionale> generaSceltaEdifici() {
        CittaGestione cG = new CittaGestione(parametriUnita.elemento.ID, context);

        return cG.listaEdificiDisponibili;
    }

    public void tornaIndietro() {
        fermaMusica();
        Intent intent;
        // The same ppg, id and type extras let the element page load again. This activity is not
        // finished here.
        intent = new Intent(context, PageGestioneElemento.class);
        intent.putExtra("ppg", parametriPannello);
        intent.putExtra("idElementoGestionale", idElementoGestionale);
        intent.putExtra("tipoElementoGestionale", tipo);
        startActivity(intent);
    }

    public void ContentDialogUnita_Visualizza(UnitaGestionale unitaSelezionata, ParametriPannelloUnita ppu) {
        // The selected unit and panel parameters go to PageUnita through its static fields, set
        // before startActivity.
        PageUnita.parametriPannello = ppu;
        PageUnita.uniSelezionata = unitaSelezionata;

        Intent intent;
        intent = new Intent(context, PageUnita.class);

        // The three extras are forwarded so the path back from PageUnita still has the element's
        // context.
        intent.putExtra("ppg", parametriPannello);
        intent.putExtra("idElementoGestionale", idElementoGestionale);
        intent.putExtra("tipoElementoGestionale", tipo);

        startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
