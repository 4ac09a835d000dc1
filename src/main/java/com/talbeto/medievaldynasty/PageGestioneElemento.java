/*
 * Shows one managed game element, a city, army or faction, chosen by the id and type in the
 * launching intent. The page lists six labelled values, a description and a list of actions that
 * open further pages or dialogs. onCreate resolves the element, binds and sizes the views, then
 * calls caricaParametri, which fills the values and has generaAzioni rebuild the action list. The
 * officer and map dialogs report back through onDismiss: when the static listaFunzionariModificati
 * holds entries, it is cleared and the panel reloaded. Leaving goes through gestisciAds, which may
 * show an interstitial before tornaIndietroUscita picks the page to return to.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.Ambasciatore;
import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.AzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.CittaEdificio;
import com.talbeto.medievaldynasty.model.droid.CittaGestione;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCittaEdifici;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.EsercitoGestione;
import com.talbeto.medievaldynasty.model.droid.EsercitoMantenimento;
import com.talbeto.medievaldynasty.model.droid.EsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.FazioneGestione;
import com.talbeto.medievaldynasty.model.droid.Funzionario;
import com.talbeto.medievaldynasty.model.droid.Generale;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloFunzionario;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Sindaco;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAzioneGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloFunzionari;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoPersonaggio;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Registers itself as the dismiss listener of the dialogs it opens, so closing a dialog can
 * trigger a reload of the panel.
 */
public class PageGestioneElemento extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Static and shared with the officer dialog's button listeners. Any entry means data shown on
     * this page changed. onDismiss clears it and reloads, so an empty list means there is nothing
     * to refresh. Being static, it outlives a single instance of the activity.
     */
    public static ArrayList<Funzionario> listaFunzionariModificati = new ArrayList<>();
    ActionBar actionBar;
    public Context context;
    /**
     * The element being shown. It is set only when the intent carries one of the three known
     * types. Almost every later method reads it, including the help buttons, the action dispatch
     * and the return routing.
     */
    ElementoGestionale selezioneElemento;
    LinearLayout gridDatiElemento,gridDescrizione,gridAzioni;
    LinearLayout gridCrediti;
    TextView lblEtiParametro1, txtParametro1;
    TextView lblEtiParametro2, txtParametro2;
    TextView lblEtiParametro3, txtParametro3;
    TextView lblEtiParametro4, txtParametro4;
    TextView lblEtiParametro5, txtParametro5;
    TextView lblEtiParametro6, txtParametro6;
    Button bttnHelpParametro1,bttnHelpParametro2, bttnHelpParametro3,bttnHelpParametro4,bttnHelpParametro5,bttnHelpParametro6;
    ListView lstAzioni;
    adapterSelezioneAzioneGestionale adbSCAzioni;
    MediaPlayer mpSoundTrack;
    boolean usaMusica,usaEffSonori;
    ScrollView scrollViewlblDescrizione;
    TextView lblDescrizione;
    Button bttnStore, bttnVideo;
    public int numVideoReward=0;
    int idElementoGestionale;
    /**
     * Type name as received in the intent. It is compared with String.valueOf of each
     * tipoElementoGestionale constant and forwarded unchanged to the child pages.
     */
    String tipo;
    TextView txtXP;
    DataBaseBOT db;
    /**
     * Actions in display order. The item click listener indexes this list by position, so it must
     * stay the same list that was handed to adbSCAzioni.
     */
    ArrayList<AzioneGestionale> listaCarte = new ArrayList<>();
    ParametriPannelloGestione parametriPannello= new ParametriPannelloGestione();
    /**
     * The officer or map dialog currently open. It is static so the nested confirmation callback
     * can cancel it through PageGestioneElemento.dialog, which fires onDismiss.
     */
    public static Dialog dialog;
    /**
     * Holds 0 for back or home navigation and 1 when the close-panel action was chosen.
     * tornaIndietroUscita uses it to choose between the originating page and PageGame.
     */
    int azioneIndietro=0;
    /**
     * These three fields are shared by the officer dialog's listeners for image cycling and the
     * edit toggle. Each opening of the dialog resets them, so values from a previous dialog never
     * carry over.
     */
    int numMaxImg=Parametri.NUM_IMG_PARENTI_MASCHI();
    int numImgSelezionata=1;
    boolean modalitaModificaAttiva=false;

    /**
     * Screen size in pixels, captured in onCreate. Every panel and dialog size in this class is a
     * fraction of these two values.
     */
    public static int widthDisplay;
    public static int heightDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_gestione_elemento);

        context=this;

        //Toolbar
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.aiuti_specialista_ingaggia) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;
        //
        parametriPannello = (ParametriPannelloGestione) getIntent().getSerializableExtra("ppg");
        if (parametriPannello == null) {
            startActivity(new Intent(context, PageGame.class));
        } else {
            tipo = (String) getIntent().getSerializableExtra("tipoElementoGestionale");
            // The cast unboxes the extra, so whenever ppg is present the launching intent must
            // also carry idElementoGestionale.
            idElementoGestionale = (Integer) getIntent().getSerializableExtra("idElementoGestionale");
            // Only the three constant names citta, esercito and fazione are resolved. Each branch
            // wraps the raw data row in its ElementoGestionale subclass, which supplies the title,
            // image, labels, values and help texts used below.
            if (tipo.equals(String.valueOf(tipoElementoGestionale.citta))) {
                selezioneElemento = new Citta(DatiCitta.getCittaByID(idElementoGestionale, context), context);
            } else if (tipo.equals(String.valueOf(tipoElementoGestionale.esercito))) {
                selezioneElemento = new Esercito(DatiEsercito.getDatiEsercitoByID(idElementoGestionale, context), context);
            } else if (tipo.equals(String.valueOf(tipoElementoGestionale.fazione))) {
                selezioneElemento = new Fazione(DatiFazione.getFazioneByID(idElementoGestionale, context), context);
            }
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + selezioneElemento.titolo + "</font>"));

            // The icon is looked up at runtime by drawable name within this package. getIdentifier
            // returns 0 when no drawable has that name.
            int id = getResources().getIdentifier(selezioneElemento.url_immagine, "drawable", getPackageName());
            actionBar.setIcon(id);
            //
            db = new DataBaseBOT(context);

            // collegaElementi must run before adattaLinerLayouts and caricaParametri, because both
            // dereference the views it binds.
            collegaElementi();
            adattaLinerLayouts();

            usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
            usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);

            // Being offline only relabels the video button; the ad request path stays the same.
            if (Utility.isNetworkAvailable(context) == false)
                bttnVideo.setText("not available offline");

            // Music is created and started only here. After fermaMusica releases it on pause or
            // stop, returning to the page plays nothing until the activity is created again.
            if (usaMusica) {
                Suono suonoMenu = new Suono(tipoSuono.generica_lunga);
                mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suonoMenu.url_suono, context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                // Looping is off, so the player releases itself after a single play and clears
                // mpSoundTrack, so fermaMusica never touches a released player.
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer m) {
                        m.release();
                        mpSoundTrack = null;
                    }
                });
                mpSoundTrack.start();
            }
            // Called last, once db and all views exist, because generaAzioni builds its gestione
            // objects from the database and sets the list adapter.
            caricaParametri();
        }
    }

    /**
     * Binds every view used by the page. It also fills two templates: the video button text with
     * the reward amount, and the description with the generated title.
     */
    private void collegaElementi() {
        gridDatiElemento = findViewById(R.id.gridDatiElemento);
        gridCrediti = findViewById(R.id.gridCrediti);
        gridDescrizione = findViewById(R.id.gridDescrizione);
        gridAzioni = findViewById(R.id.gridAzioni);

        lblEtiParametro1 = (TextView) findViewById(R.id.lblEtiParametro1);
        txtParametro1 = (TextView) findViewById(R.id.txtParametro1);
        bttnHelpParametro1 = findViewById(R.id.bttnHelpParametro1);
        lblEtiParametro2 = (TextView) findViewById(R.id.lblEtiParametro2);
        txtParametro2 = (TextView) findViewById(R.id.txtParametro2);
        bttnHelpParametro2 = findViewById(R.id.bttnHelpParametro2);
        lblEtiParametro3 = (TextView) findViewById(R.id.lblEtiParametro3);
        txtParametro3 = (TextView) findViewById(R.id.txtParametro3);
        bttnHelpParametro3 = findViewById(R.id.bttnHelpParametro3);
        lblEtiParametro4 = (TextView) findViewById(R.id.lblEtiParametro4);
        txtParametro4 = (TextView) findViewById(R.id.txtParametro4);
        bttnHelpParametro4 = findViewById(R.id.bttnHelpParametro4);
        lblEtiParametro5 = (TextView) findViewById(R.id.lblEtiParametro5);
        txtParametro5 = (TextView) findViewById(R.id.txtParametro5);
        bttnHelpParametro5 = findViewById(R.id.bttnHelpParametro5);
        lblEtiParametro6 = (TextView) findViewById(R.id.lblEtiParametro6);
        txtParametro6 = (TextView) findViewById(R.id.txtParametro6);
        bttnHelpParametro6 = findViewById(R.id.bttnHelpParametro6);

        lblDescrizione = findViewById(R.id.lblDescrizione);
        scrollViewlblDescrizione= findViewById(R.id.scrollViewlblDescrizione);
        txtXP = (TextView) findViewById(R.id.txtXP);
        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        bttnStore = (Button) findViewById(R.id.bttnStore);
        lstAzioni = findViewById(R.id.lstAzioni);

        // toUpperCase runs before replace. The placeholder "_XXX_" is already upper case, so it
        // still matches after the conversion.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));

        lblDescrizione.setText(context.getString(R.string.aiuti_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)));
    }

    /**
     * Splits the screen height 25/10/65 among the data, description and action panels, which adds
     * up to the full height. On a 2000-pixel-tall screen this gives 500, 200 and 1300 pixels.
     * Heights are written straight into the existing layout params, so requestLayout is needed for
     * them to take effect.
     */
    public void adattaLinerLayouts(){

        getResources().getDimension(R.dimen.dp70);

        double DSH=heightDisplay;

        gridDatiElemento.getLayoutParams().height=(int)(DSH*0.25);
        gridDescrizione.getLayoutParams().height=(int)(DSH*0.10);
        gridAzioni.getLayoutParams().height=(int)(DSH*0.65);

        gridDatiElemento.requestLayout();
        gridDescrizione.requestLayout();
        gridAzioni.requestLayout();
    }


    /**
     * Entry point used by the insufficient-XP dialogs. It passes false, a flag that
     * assegnaXPVideoReward_fase1 does not read.
     */
    public void bttnVideoNascosto_Click(){
        assegnaXPVideoReward_fase1(false);
    }



    /**
     * Reads how many rewarded videos have been counted so far. Below the limit, it shows a
     * rewarded ad through MyApplication. Only the earnedReward callback leads to fase2, so a
     * skipped or failed ad grants nothing; failure only shows a toast. At the limit, a dialog
     * reports the maximum instead.
     */
    public void assegnaXPVideoReward_fase1(boolean messaggioManuale){


        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // The comparison is strict, so a counter equal to the limit no longer shows the ad.
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {

            //ATTIVO LA FINESTRA VIDEO
            ((MyApplication) getApplication()).rewardedGoogleAd_Show(this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            String msgAll = context.getString(R.string.strumento_aiuto_video_limite);
            msgAll = msgAll.replace("_TITOLO_", Generatore.generaTitolo(context));
            msgAll = msgAll.replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            Dialog dialog = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msgAll);
            dialog.show();
        }
    }


    /**
     * Re-reads the counter from the database instead of using numVideoReward, so the increment is
     * based on the stored value. For example, a stored 3 becomes 4. The XP total then grows by
     * VIDEO_XP_REWARD, and txtXP shows the value read back after the write.
     */
    public void assegnaXPVideoReward_fase2(){

        //INCREMENTO VALORE CONTATORE VIDEO REWARD
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video, numVideoReward + 1);

        //INCREMENTO PUNTI XP
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        puntiXP += Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));

        //MESSAGGIO DI CONFERMA
        String msgAll = context.getString(R.string.strumento_aiuto_video_successo);
        msgAll = msgAll.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD()));
        msgAll = msgAll.replace("_TITOLO_", Generatore.generaTitolo(context));
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msgAll);
        dialog.show();

    }

    //CHIAMATA QUANDO SI CLICCA SULL'ICONA XP
    public void clickXP(View v){
        String msgAll = context.getString(R.string.Messaggio_Store_SpiegazioneXP);
        msgAll = msgAll.replace("_TITOLO_", Generatore.generaTitolo(context));

        OkDialog.getMessaggioPulsanteOK(context, "XP", msgAll).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
        // The music is stopped on stop as well as on pause and destroy, so whichever callback
        // arrives first releases the player.
        super.onStop();
        fermaMusica();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fermaMusica();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // When ppg was missing, onCreate also left tipo null, so every resume starts PageGame
        // again.
        if (parametriPannello == null || tipo == null) {
            startActivity(new Intent(context, PageGame.class));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        fermaMusica();
    }


    @Override
    public void onDismiss(final DialogInterface dialog) {
        if(listaFunzionariModificati.size()>0){
            listaFunzionariModificati.clear();
            caricaParametri();
        }
    }


    /**
     * Safe to call more than once: it stops only a playing player, then releases it and drops the
     * reference. Exceptions are swallowed.
     */
    public void fermaMusica() {
        try {
            if (mpSoundTrack != null) {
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
        // super is not called. Navigation happens only by starting the target activity after the
        // optional ad.
        tornaIndietro();
    }

    /**
     * Chooses where to go after leaving. With azioneIndietro 0 it returns to the panel type
     * recorded in parametriPannello; with 1 it always goes to PageGame.
     */
    public void tornaIndietroUscita() {
        fermaMusica();
        if(azioneIndietro==0) {
            //
            if (parametriPannello.tipoPannello == tipoPannelloGestione.coda) {
                Intent intent = new Intent(context, PageGestioneCoda.class);
                intent.putExtra("raggruppo", tipoEntitaCoda.tutte);
                startActivity(intent);
            } else if (parametriPannello.tipoPannello == tipoPannelloGestione.riepilogo) {
                Intent intent = new Intent(context, PageGestioneRiepilogo.class);
                if (selezioneElemento.tipo == tipoElementoGestionale.citta) {
                    intent.putExtra("raggruppo", tipoEntitaCoda.citta);
                    intent.putExtra("spionaggio", false);
                } else if (selezioneElemento.tipo == tipoElementoGestionale.esercito) {
                    intent.putExtra("raggruppo", tipoEntitaCoda.eserciti);
                    intent.putExtra("spionaggio", false);
                } else {
                    intent.putExtra("raggruppo", tipoEntitaCoda.fazioni);
                    intent.putExtra("spionaggio", false);
                }
                startActivity(intent);
            } else if (parametriPannello.tipoPannello == tipoPannelloGestione.pagegame) {
                Intent intent = new Intent(context, PageGame.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, PageGestioneDettaglio.class);
                intent.putExtra("ppg", parametriPannello);
                startActivity(intent);
            }
            //
        }else{
            Intent intent = new Intent(context, PageGame.class);
            startActivity(intent);
        }
    }

    /**
     * Draws a number from Utility.getNumero(0, 100); values up to 30 show an interstitial. Closing
     * the ad, failing to show it, and skipping it all end in tornaIndietroUscita, so navigation
     * happens on every path and the ad only delays it.
     */
    private void gestisciAds() {
        //faccio comparire l'interstitialGoogleAd solo nel 30% dei casi
        boolean mostraAds = false;
        int random = Utility.getNumero(0, 100);
        if (random <= 30) mostraAds = true;

        if (mostraAds) {
            ((MyApplication) getApplication()).interstitialGoogleAd_Show(this, new AMob.AdMobInterstitialListener() {
                @Override
                public void closedInterstitial() {
                    tornaIndietroUscita();
                }

                @Override
                public void failedToShow() {
                    tornaIndietroUscita();
                }
            });
        } else {
            tornaIndietroUscita();
        }
    }
    /**
     * Resets azioneIndietro to 0, so a close-panel choice made earlier does not redirect a plain
     * back press to PageGame.
     */
    public void tornaIndietro(){
        azioneIndietro=0;
        gestisciAds();
    }


    /**
     * Divides both screen dimensions by the same factor. With 1.2 on a 1080×2000 screen, the
     * container becomes 900 pixels wide and 1666 high.
     */
    public void adattaLinerLayoutContent(LinearLayout contenitore, double frazioneAltezza){

        double DSH = heightDisplay;
        double DSW = widthDisplay;
        contenitore.getLayoutParams().height=(int)((DSH/frazioneAltezza));
        contenitore.getLayoutParams().width=(int)(DSW/frazioneAltezza);
        contenitore.requestLayout();

    }

    /**
     * Shows the XP total and the element's six label/value pairs, then calls generaAzioni. That
     * call may overwrite values 1 and 2 for factions, and it replaces the list adapter.
     */
    private void caricaParametri() {
        int puntiXP=appSettings.getset_integer(context,"puntiXP",0,false,0);


        txtXP.setText(String.valueOf(puntiXP));

        lblEtiParametro1.setText(selezioneElemento.etiCampo1);
        txtParametro1.setText(selezioneElemento.valoreCampo1);

        lblEtiParametro2.setText(selezioneElemento.etiCampo2);
        txtParametro2.setText(selezioneElemento.valoreCampo2);

        lblEtiParametro3.setText(selezioneElemento.etiCampo3);
        txtParametro3.setText(selezioneElemento.valoreCampo3);

        lblEtiParametro4.setText(selezioneElemento.etiCampo4);
        txtParametro4.setText(selezioneElemento.valoreCampo4);

        lblEtiParametro5.setText(selezioneElemento.etiCampo5);
        txtParametro5.setText(selezioneElemento.valoreCampo5);

        lblEtiParametro6.setText(selezioneElemento.etiCampo6);
        txtParametro6.setText(selezioneElemento.valoreCampo6);

        generaAzioni();
    }

    /**
     * Builds the type-specific gestione object from the element's id to get a fresh description
     * and action list. It then creates a new adapter over listaCarte and installs the click
     * listener that dispatches on the action type.
     */
    private void generaAzioni() {
        if (selezioneElemento.tipo == tipoElementoGestionale.esercito) {
            EsercitoGestione elemento = new EsercitoGestione(selezioneElemento.ID, context);
            lblDescrizione.setText(elemento.descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_", elemento.dati.nome.toUpperCase()));
            listaCarte = elemento.listaAzioni;
        } else if (selezioneElemento.tipo == tipoElementoGestionale.citta) {
            CittaGestione elemento = new CittaGestione(selezioneElemento.ID, context);
            String obiettivo = "";
            // obiettivo 1 adds a starred label. The bracketed text is looked up by a key built
            // from the value; for example, obiettivo 2 reads
            // "mng_evs_citta_obiettivo_2_descrizione".
            if (elemento.dati.obiettivo == 1)
                obiettivo = " (⭐ " + context.getString(R.string.mng_evs_citta_obiettivo_etichetta) + ")";
            lblDescrizione.setText(elemento.descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_", elemento.dati.nome.toUpperCase() + obiettivo + " [ " +Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_obiettivo_" + String.valueOf(elemento.dati.obiettivo) + "_descrizione", context) + "]"));
            // A historic city replaces the whole description just set, so the objective label and
            // bracketed text do not appear for it.
            if(elemento.dati.storica==1){
                lblDescrizione.setText(elemento.descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_", elemento.dati.nome.toUpperCase() + " ( " + context.getString(R.string.mng_evs_citta_storica_descrizione) + ")"));
            }
            listaCarte = elemento.listaAzioni;
        } else if (selezioneElemento.tipo == tipoElementoGestionale.fazione) {
            FazioneGestione elemento = new FazioneGestione(selezioneElemento.ID, context);
            lblDescrizione.setText(elemento.descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)));
            listaCarte = elemento.listaAzioni;
            //
            txtParametro1.setText(String.format(Locale.US, "%02d",  elemento.dati.percCittaControllate ) + " %");
            txtParametro2.setText(String.format(Locale.US, "%02d",  elemento.dati.presenza_militare ) + " %");
        }

        adbSCAzioni = new adapterSelezioneAzioneGestionale(this, 0, listaCarte);
        lstAzioni.setAdapter(adbSCAzioni);

        lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // position matches the order of listaCarte, which the adapter shows in the same
                // order.
                AzioneGestionale azioneSelezionata = listaCarte.get(position);

                if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoOperazione) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    // A field operation is refused only while the army's camp state is "engaged".
                    // Level, upgrade, healing, recruiting and unit actions below instead require
                    // one of the two camp states, waiting or engaged.
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()){
                        // The string picks the message key; see mostraOperazioneNonDisponibile.
                        mostraOperazioneNonDisponibile("operazione");
                    }else {
                        ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoRapporto) {
                    ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoLivello) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_INATTESA() || datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()) {
                        ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                    }else{
                        mostraOperazioneNonDisponibile("modifica");
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoCambiaNome) {
                    ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoPotenziamento) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_INATTESA() || datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()) {
                        ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                    }else {
                        mostraOperazioneNonDisponibile("unita");
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoCura) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_INATTESA() || datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()) {
                        ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                    }else {
                        mostraOperazioneNonDisponibile("unita");
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoArruolaUnita) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_INATTESA() || datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()) {
                        // The target page receives its panel settings and title through static
                        // fields, set before startActivity. The same ppg, id and type extras go
                        // along so the target can route back here.
                        ParametriPannelloUnita ppu = new ParametriPannelloUnita(tipoPannelloUnita.nuovo_unitaesercito, selezioneElemento.ID, 0, selezioneElemento);
                        Intent intent = new Intent(context, PageGestioneUnita.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", selezioneElemento.ID);
                        intent.putExtra("tipoElementoGestionale", String.valueOf(selezioneElemento.tipo));
                        PageGestioneUnita.parametriUnita = ppu;
                        PageGestioneUnita.titoloPaginaElemento = selezioneElemento.titolo;
                        startActivity(intent);
                    }else{
                        mostraOperazioneNonDisponibile("modifica");
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoUnita) {
                    DatiEsercito datiEsercitoSelezionato=DatiEsercito.getDatiEsercitoByID(selezioneElemento.ID,context);
                    if(datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_INATTESA() || datiEsercitoSelezionato.stato==Parametri.ES_STATO_ACCAMPATO_IMPEGNATO()) {
                        // The unit is built from the army id, the action's codiceElemento, the
                        // army's general id and the action's idElemento. It is handed to PageUnita
                        // statically, together with its panel settings.
                        EsercitoUnita UnitaSelezionata = new EsercitoUnita(datiEsercitoSelezionato.Id, azioneSelezionata.codiceElemento, datiEsercitoSelezionato.generale, azioneSelezionata.idElemento, true, context);
                        ParametriPannelloUnita ppu = new ParametriPannelloUnita(tipoPannelloUnita.gestici_unitaesercito, azioneSelezionata.codiceElemento, 1, selezioneElemento);
                        Intent intent = new Intent(context, PageUnita.class);
                        PageUnita.parametriPannello = ppu;
                        PageUnita.uniSelezionata = UnitaSelezionata;
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        mostraOperazioneNonDisponibile("unita");
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoRapportoCosti) {
                    mostraCostiMantenimentoEsercito();
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoGenerale) {
                    EsercitoGestione dati=new EsercitoGestione(selezioneElemento.ID,context);
                    // An officer id of 0 means the post is vacant. In that case the officer picker
                    // opens with a "nuovo" panel type. Otherwise the current holder is loaded with
                    // its type code and shown in the officer dialog with a "gestione" panel type.
                    if(dati.dati.generale==0){
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.nuovo_generale, selezioneElemento.ID, 0, selezioneElemento);
                        PageGestioneFunzionari.parametriPannello = ppf;
                        Intent intent = new Intent(context, PageGestioneFunzionari.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        Funzionario f = new Funzionario(dati.dati.generale, Parametri.TIPO_PERS_GENERALE(), context);
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.gestione_decurione, selezioneElemento.ID, 0, selezioneElemento);
                        ContentDialoFunzionario_Visualizza(f, ppf);
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoSpia) {
                    EsercitoGestione dati=new EsercitoGestione(selezioneElemento.ID,context);
                    if(dati.dati.spia==0){
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.nuova_spia, selezioneElemento.ID, 0, selezioneElemento);
                        PageGestioneFunzionari.parametriPannello = ppf;
                        Intent intent = new Intent(context, PageGestioneFunzionari.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        Funzionario f = new Funzionario(dati.dati.spia, Parametri.TIPO_PERS_SPIA(), context);
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.gestione_spia, selezioneElemento.ID, 0, selezioneElemento);
                        ContentDialoFunzionario_Visualizza(f, ppf);
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.esercitoSabotaggio) {
                    ContentDialogEsercito_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneRapportoForza) {
                    ContentDialogFazione_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneRapportoCultura) {
                    ContentDialogFazione_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneRelazioniDiplomatiche) {
                    ContentDialogFazione_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneMissioneDiplomatica) {
                    ContentDialogFazione_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneMappaPolitica) {
                    // Opens the political map for the current act; it does not depend on the
                    // selected faction.
                    ContentDialogMappa_Visualizza();
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.fazioneAmbasciatore) {
                    FazioneGestione dati=new FazioneGestione(selezioneElemento.ID,context);
                    if(dati.dati.ambasciatore==0){

                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.nuovo_ambasciatore, selezioneElemento.ID, 0, selezioneElemento);
                        PageGestioneFunzionari.parametriPannello = ppf;
                        Intent intent = new Intent(context, PageGestioneFunzionari.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        Funzionario f = new Funzionario(dati.dati.ambasciatore, Parametri.TIPO_PERS_AMBASCIATORE(), context);
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.gestione_ambasciatore, selezioneElemento.ID, 0, selezioneElemento);
                        ContentDialoFunzionario_Visualizza(f, ppf);
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaProduzione) {
                    ContentDialogCitta_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaDifese) {
                    ContentDialogCitta_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaPianoAccumolo) {
                    ContentDialogCitta_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaSabotaggio) {
                    ContentDialogCitta_Visualizza(azioneSelezionata, selezioneElemento);
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaSindaco) {
                    CittaGestione dati=new CittaGestione(selezioneElemento.ID,context);

                    if(dati.dati.sindaco==0){
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.nuovo_decurione, selezioneElemento.ID, 0, selezioneElemento);
                        PageGestioneFunzionari.parametriPannello = ppf;
                        Intent intent = new Intent(context, PageGestioneFunzionari.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        Funzionario f = new Funzionario(dati.dati.sindaco, Parametri.TIPO_PERS_SINDACO(), context);
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.gestione_decurione, selezioneElemento.ID, 0, selezioneElemento);
                        ContentDialoFunzionario_Visualizza(f, ppf);
                    }
                }else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaSpia) {
                    CittaGestione dati=new CittaGestione(selezioneElemento.ID,context);
                    if(dati.dati.spia==0){

                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.nuova_spia, selezioneElemento.ID, 0, selezioneElemento);
                        PageGestioneFunzionari.parametriPannello = ppf;
                        Intent intent = new Intent(context, PageGestioneFunzionari.class);
                        intent.putExtra("ppg", parametriPannello);
                        intent.putExtra("idElementoGestionale", idElementoGestionale);
                        intent.putExtra("tipoElementoGestionale", tipo);
                        startActivity(intent);
                    }else {
                        Funzionario f = new Funzionario(dati.dati.spia, Parametri.TIPO_PERS_SPIA(), context);
                        ParametriPannelloFunzionario ppf = new ParametriPannelloFunzionario(tipoPannelloFunzionari.gestione_spia, selezioneElemento.ID, 0, selezioneElemento);
                        ContentDialoFunzionario_Visualizza(f, ppf);
                    }
                } else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaCostruisciEdificio) {
                    // Building construction uses PageGestioneUnita with the nuovo_edificio panel,
                    // following the same static hand-off as army recruiting.
                    ParametriPannelloUnita ppu = new ParametriPannelloUnita(tipoPannelloUnita.nuovo_edificio, selezioneElemento.ID, 0, selezioneElemento);
                    Intent intent = new Intent(context, PageGestioneUnita.class);
                    intent.putExtra("ppg", parametriPannello);
                    intent.putExtra("idElementoGestionale", selezioneElemento.ID);
                    intent.putExtra("tipoElementoGestionale", String.valueOf(selezioneElemento.tipo));
                    PageGestioneUnita.parametriUnita = ppu;
                    PageGestioneUnita.titoloPaginaElemento = selezioneElemento.titolo;
                    startActivity(intent);
                }else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaEdificio) {

                    DatiCitta cittaSelezionata=DatiCitta.getCittaByID(selezioneElemento.ID,context);

                    // The building's stored state is looked up by building code and city id. It is
                    // passed to CittaEdificio together with the city's mayor id.
                    DatiCittaEdifici datiEdificio=DatiCittaEdifici.getEdificioCitta(azioneSelezionata.codiceElemento,cittaSelezionata.Id,context);
                    CittaEdificio edificioSelezionato = new CittaEdificio(selezioneElemento.ID, azioneSelezionata.codiceElemento,cittaSelezionata.sindaco,datiEdificio.stato, context);
                    ParametriPannelloUnita ppu = new ParametriPannelloUnita(tipoPannelloUnita.gestisci_edificio, azioneSelezionata.codiceElemento, 1, selezioneElemento);
                    Intent intent = new Intent(context, PageUnita.class);
                    PageUnita.parametriPannello = ppu;
                    PageUnita.uniSelezionata = edificioSelezionato;
                    intent.putExtra("ppg", parametriPannello);
                    intent.putExtra("idElementoGestionale", idElementoGestionale);
                    intent.putExtra("tipoElementoGestionale", tipo);
                    startActivity(intent);
                }else if (azioneSelezionata.tipo == tipoAzioneGestionale.cittaCambiaNome) {
                    ContentDialogCitta_Visualizza(azioneSelezionata, selezioneElemento);
                }else if (azioneSelezionata.tipo == tipoAzioneGestionale.chiudiPannello) {
                    // Setting 1 makes tornaIndietroUscita go to PageGame instead of the
                    // originating panel.
                    azioneIndietro=1;
                    gestisciAds();
                }


            }
        });

    }

    /**
     * Compares this army's upkeep with the total for all armies. For example, 250 out of 1000
     * gives 25.0, shown as "25% ". If the total is 0, the double division yields NaN or Infinity,
     * which the int cast turns into 0 or Integer.MAX_VALUE.
     */
    private void mostraCostiMantenimentoEsercito(){
        EsercitoMantenimento rapportoTotale=new EsercitoMantenimento(context);
        EsercitoMantenimento rapportoEsercitoCorrente=new EsercitoMantenimento(selezioneElemento.ID,context);

        double d1=rapportoEsercitoCorrente.costoMantenimentoEsercito;
        double d2=rapportoTotale.totaleCostoEserciti;
        double perc=d1/d2*100;

        String msgAll = context.getString(R.string.mng_esercito_ag_costi_eserciti) + ": " + String.valueOf(rapportoTotale.totaleCostoEserciti) + "\n";
        msgAll += context.getString(R.string.mng_esercito_ag_costi_esercito) + ": " + String.valueOf(rapportoEsercitoCorrente.costoMantenimentoEsercito) + " (" + String.format(Locale.US, "%02d", (int)perc) + "% )\n";
        msgAll += context.getString(R.string.mng_esercito_ag_costi_citta) + ": " + String.valueOf(rapportoTotale.totaleSostentamentoCitta) + "\n\n";
        msgAll += rapportoTotale.descrizione;
        String titolo=context.getString(R.string.mng_esercito_ag_costi_titolo);

        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, titolo, msgAll);
        dialog.show();
    }

    /**
     * The message key is built from the operation name. For example, "unita" reads
     * "mng_esercito_avviso_unita_non_disponibile". "unita" then appends the operation title,
     * "modifica" appends it in upper case, and any other name appends nothing.
     */
    private void mostraOperazioneNonDisponibile(String strTipoOperazione){
        String msgAll = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_avviso_" + strTipoOperazione + "_non_disponibile", context);
        msgAll = msgAll.replace("_TITOLO_",Generatore.generaTitolo(context));
        if(strTipoOperazione.equals("unita")) {
            msgAll += context.getString(R.string.mng_esercito_operazione_1_titolo);
        }else if(strTipoOperazione.equals("modifica")) {
            msgAll += context.getString(R.string.mng_esercito_operazione_1_titolo).toUpperCase();
        }
        String titolo=context.getString(R.string.mng_esercito_operazione_scelta);
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, titolo, msgAll);
        dialog.show();
    }

    public void bttnStore_Click(View view){
        vaiAlloStore();
    }

    /**
     * Reached from the store button and from the "buy" choice of the insufficient-XP dialogs.
     */
    public void vaiAlloStore() {
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);
    }

    //BOTTONI HELP PARAMETRI
    public void BttnHelpParametro1_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo1, selezioneElemento.aiutoCampo1.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    public void BttnHelpParametro2_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo2, selezioneElemento.aiutoCampo2.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    public void BttnHelpParametro3_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo3, selezioneElemento.aiutoCampo3.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    public void BttnHelpParametro4_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo4, selezioneElemento.aiutoCampo4.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    public void BttnHelpParametro5_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo5, selezioneElemento.aiutoCampo5.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    public void BttnHelpParametro6_Click(View v) {
        Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, selezioneElemento.etiCampo6, selezioneElemento.aiutoCampo6.replace("_TITOLO_",Generatore.generaTitolo(context)));
        dialog.show();
    }

    //Apre la pagina di gestione della città per l'azione selezionata
    public void ContentDialogCitta_Visualizza(AzioneGestionale AzioneSelezionata, ElementoGestionale elementoSelezionato) {
        PageGestioneCitta.azione=AzioneSelezionata;
        PageGestioneCitta.elemento=elementoSelezionato;
        Intent intent = new Intent(context, PageGestioneCitta.class);
        intent.putExtra("ppg",parametriPannello);
        intent.putExtra("idElementoGestionale",selezioneElemento.ID);
        intent.putExtra("tipoElementoGestionale",String.valueOf(selezioneElemento.tipo));
        startActivity(intent);
    }

    //Apre la pagina di gestione dell'esercito per l'azione selezionata
    public void ContentDialogEsercito_Visualizza(AzioneGestionale AzioneSelezionata,ElementoGestionale elementoSelezionato) {
        PageGestioneEsercito.azione=AzioneSelezionata;
        PageGestioneEsercito.elemento=elementoSelezionato;
        Intent intent = new Intent(context, PageGestioneEsercito.class);
        intent.putExtra("ppg",parametriPannello);
        intent.putExtra("idElementoGestionale",selezioneElemento.ID);
        intent.putExtra("tipoElementoGestionale",String.valueOf(selezioneElemento.tipo));
        startActivity(intent);
    }

    public void ContentDialogFazione_Visualizza(AzioneGestionale AzioneSelezionata,ElementoGestionale elementoSelezionato) {
        PageGestioneFazione.azione=AzioneSelezionata;
        PageGestioneFazione.elemento=elementoSelezionato;
        Intent intent = new Intent(context, PageGestioneFazione.class);
        intent.putExtra("ppg",parametriPannello);
        intent.putExtra("idElementoGestionale",selezioneElemento.ID);
        intent.putExtra("tipoElementoGestionale",String.valueOf(selezioneElemento.tipo));
        startActivity(intent);
    }

    /**
     * Builds one legend entry as "<faction description>: <COLOUR NAME>". Both parts are resource
     * strings looked up by key from the faction id and its colore value.
     */
    private String getLegendaFazione(int idFazione){
        DatiFazione dfAtto=DatiFazione.getFazioneByID(idFazione,context);
        String descrizione=Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(idFazione), context);
        descrizione+=": "+Utility.getValoreDaChiaveRisorsaFile("mng_colore_" + String.valueOf(dfAtto.colore), context).toUpperCase();
        return descrizione;
    }

    // Visualizza il dialogo con la mappa politica
    public void ContentDialogMappa_Visualizza() {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_mappa);
        dialog.setTitle(context.getString(R.string.mappa_pagina_titolo));
        dialog.setOnDismissListener(this);
        //
        double DSH = heightDisplay;
        double DSW = widthDisplay;
        LinearLayout contenitore = (LinearLayout) dialog.findViewById(R.id.contenitoreMappa);
        // The container takes 1/1.3 of each screen dimension. On a 1080×2000 screen it is 830
        // pixels wide and 1538 high.
        contenitore.getLayoutParams().height = (int) (DSH / 1.3);
        contenitore.getLayoutParams().width = (int) (DSW / 1.3);
        contenitore.requestLayout();
        //
        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrId = (TextView) dialog.findViewById(R.id.lblSottoTitolo
        );
        TextView lblEtiPuntiConquista = (TextView) dialog.findViewById(R.id.lblEtiPuntiConquista);
        TextView lblEtiTerritoriControllati = (TextView) dialog.findViewById(R.id.lblEtiTerritoriControllati);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        TextView lblDescrizioneMappa = (TextView) dialog.findViewById(R.id.lblDescrizione);
        TextView lblDescrizioneTerritori = (TextView) dialog.findViewById(R.id.lblDescrizioneTerritoriControllati);
        TextView lblDescrizionePuntiConquista = (TextView) dialog.findViewById(R.id.lblDescrizionePuntiConquista);
        ProgressBar progressBarConquista = (ProgressBar) dialog.findViewById(R.id.progressBarConquista);
        ProgressBar progressBarTerritori = (ProgressBar) dialog.findViewById(R.id.progressBarTerritori);
        //
        int idAtto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        Atto attoCorrente = new Atto(idAtto, context);
        // Faction 0 comes first on its own line. Each faction of the current act follows, each
        // ending in "; ", including the last.
        String legenda= getLegendaFazione(0);
        legenda+="\n";
        for (DatiFazione dfAtto : DatiFazione.getListaFazioneByAtto(idAtto, 0, context)) {
            legenda+=getLegendaFazione(dfAtto.Id)+"; ";
        }
        lblDescrId.setText(context.getString(R.string.mng_mappa_legenda_eti).toUpperCase() + "\n" + legenda);
        lblTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_loc_atto_" + String.valueOf(idAtto) + "_titolo", context));
        lblDescrizioneMappa.setText(attoCorrente.generaDescrizioneAtto(true));
        //
        lblEtiPuntiConquista.setText(context.getString(R.string.mng_regione_progresso_eti).toUpperCase() + ": " + String.format(Locale.US, "%02d", attoCorrente.calcolaProgressoAtto()) + " %");
        lblDescrizionePuntiConquista.setText(context.getString(R.string.mng_mappa_spiegazione));
        //
        lblEtiTerritoriControllati.setText(context.getString(R.string.mng_mappa_città_eti).toUpperCase());
        lblDescrizioneTerritori.setText(context.getString(R.string.mng_mappa_città_spiegazione).replace("_NUM1_", String.valueOf(attoCorrente.numTotaliCittaConquistate)).replace("_NUM2_", String.valueOf(attoCorrente.numTotaliCittaDaConquistare)));
        //
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(attoCorrente.url_mappa_politica, context));
        img.getLayoutParams().width = (int) (DSW / 1.3);
        // The map keeps a 0.48 height-to-width ratio. With an 830-pixel width, the height is 398
        // pixels.
        img.getLayoutParams().height = (int) (DSW / 1.3 * 0.48);
        img.requestLayout();
        //
        int minBar = 0;
        int maxBar = 100;
        int barraProgressoAttuale = attoCorrente.calcolaProgressoAtto() - minBar;
        // With the range 0–100, the bar value equals the act's progress; 42 gives 42.
        progressBarConquista.setProgress((int) ((double)barraProgressoAttuale / (double)(maxBar - minBar) * (double)100));
        //
        maxBar = attoCorrente.numTotaliCittaDaConquistare;
        int controllateAttuali = attoCorrente.numTotaliCittaConquistate - minBar;
        // Shows conquered cities as a percentage of those to conquer. For example, 3 of 12 gives
        // 25. A total of 0 makes the double division NaN or Infinity before the int cast.
        progressBarTerritori.setProgress((int) ((double)controllateAttuali / (double)(maxBar - minBar) * (double)100));

        bttnEsci.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Builds the officer dialog: portrait, age, kinship, obedience, training, competence and total
     * skill. It also holds an edit mode for renaming and changing the portrait, a
     * dismiss-or-assign button costing XP, and a training button that buys training up to the
     * maximum. Changes are recorded in a modified-officers list, so onDismiss here, or the officer
     * page, refreshes its data.
     */
    private void ContentDialoFunzionario_Visualizza(final Funzionario funzionarioSelezionato, final ParametriPannelloFunzionario parametriPannello) {
        //
        numMaxImg= Parametri.NUM_IMG_PARENTI_MASCHI();
        numImgSelezionata=1;
        modalitaModificaAttiva=false;
        //
        DatiPersonaggioIncarichi datiIncaricoPersonaggio= DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(funzionarioSelezionato.id,funzionarioSelezionato.codice_tipo, context);
        //
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_funzionario);
        dialog.setTitle(funzionarioSelezionato.nomeCompleto.toUpperCase());
        dialog.setOnDismissListener(this);
        //
        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreFunzionario), 1.2);

        //
        TextView lblTitolo = (TextView) dialog.findViewById(R.id.lblTitolo);
        TextView ldlDescrizione= (TextView) dialog.findViewById(R.id.ldlDescrizioneFunzionario);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        Button bttnModifica= (Button) dialog.findViewById(R.id.bttnModifica);
        Button bttnPromuovi= (Button) dialog.findViewById(R.id.bttnPromuovi);
        LinearLayout gridModifica=(LinearLayout)dialog.findViewById(R.id.gridModifica);
        Button bttnCambiaImmagine= (Button) dialog.findViewById(R.id.bttnCambiaImmagine);
        TextView lblEtiNomeModifica= (TextView) dialog.findViewById(R.id.lblEtiNomeModifica);
        EditText txtNome= (EditText)dialog.findViewById(R.id.txtNome);
        Button bttnSalva= (Button) dialog.findViewById(R.id.bttnSalva);
        LinearLayout gridDati=(LinearLayout)dialog.findViewById(R.id.gridDati);
        LinearLayout gridEta=(LinearLayout)dialog.findViewById(R.id.gridEta);
        TextView lblEtiEta=(TextView)dialog.findViewById(R.id.lblEtiEta);
        TextView lblEta=(TextView)dialog.findViewById(R.id.lblEta);
        Button bttnEta=(Button)dialog.findViewById(R.id.bttnEta);
        LinearLayout gridGrado=(LinearLayout)dialog.findViewById(R.id.gridGrado);
        TextView lblEtiGrado=(TextView)dialog.findViewById(R.id.lblEtiGrado);
        TextView lblValoreGrado=(TextView)dialog.findViewById(R.id.lblValoreGrado);
        Button bttnGrado=(Button)dialog.findViewById(R.id.bttnGrado);
        LinearLayout gridObbedienza=(LinearLayout)dialog.findViewById(R.id.gridObbedienza);
        TextView lblEtiObbedienza=(TextView)dialog.findViewById(R.id.lblEtiObbedienza);
        TextView lblValoreObbedienza=(TextView)dialog.findViewById(R.id.lblValoreObbedienza);
        Button bttnObbedienza=(Button)dialog.findViewById(R.id.bttnObbedienza);
        LinearLayout gridSkill=(LinearLayout)dialog.findViewById(R.id.gridSkill);
        TextView lblEtiSkill=(TextView)dialog.findViewById(R.id.lblEtiSkill);
        TextView lblValoreSkill=(TextView)dialog.findViewById(R.id.lblValoreSkill);
        TextView lblDescrizioneSkill=(TextView)dialog.findViewById(R.id.lblDescrizioneSkill);
        LinearLayout gridFormazione=(LinearLayout)dialog.findViewById(R.id.gridFormazione);
        TextView lblEtiFormazione=(TextView)dialog.findViewById(R.id.lblEtiFormazione);
        TextView lblValoreFormazione=(TextView)dialog.findViewById(R.id.lblValoreFormazione);
        Button bttnIstruisci=(Button)dialog.findViewById(R.id.bttnIstruisci);
        LinearLayout gridCompetenza=(LinearLayout)dialog.findViewById(R.id.gridCompetenza);
        TextView lblEtiCompetenza=(TextView)dialog.findViewById(R.id.lblEtiCompetenza);
        TextView lblValoreCompetenza=(TextView)dialog.findViewById(R.id.lblValoreCompetenza);
        Button bttnCompetenza=(Button)dialog.findViewById(R.id.bttnCompetenza);
        LinearLayout gridTotale=(LinearLayout)dialog.findViewById(R.id.gridTotale);
        TextView lblEtiTotale=(TextView)dialog.findViewById(R.id.lblEtiTotale);
        TextView lblValoreTotale=(TextView)dialog.findViewById(R.id.lblValoreTotale);
        Button bttnTotale=(Button)dialog.findViewById(R.id.bttnTotale);
        Button bttnEsci = (Button) dialog.findViewById(R.id.bttnEsci);
        //
        bttnGrado.setText("?");
        bttnObbedienza.setText("?");
        bttnEta.setText("?");
        bttnIstruisci.setText("+");
        bttnCompetenza.setText("?");
        bttnTotale.setText("?");
        //
        lblTitolo.setText(funzionarioSelezionato.nomeCompleto.toUpperCase());
        //
        ArrayList<String> listaUrl= Personaggio.getPossibiliImmaginiFunzionario(funzionarioSelezionato.codice_tipo,funzionarioSelezionato.isMaschio);

        numImgSelezionata=funzionarioSelezionato.numImg;

        // Relatives choose among numbered images by age band and sex. Any other officer cycles
        // through the URL list from getPossibiliImmaginiFunzionario.
        if(funzionarioSelezionato.tipo== tipoPersonaggio.parente) {
            if (funzionarioSelezionato.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                if (funzionarioSelezionato.isMaschio == 1) {
                    numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_MASCHI();
                } else {
                    numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_FEMMINE();
                }
            } else {
                if (funzionarioSelezionato.isMaschio == 1) {
                    numMaxImg = Parametri.NUM_IMG_PARENTI_MASCHI();
                } else {
                    numMaxImg = Parametri.NUM_IMG_PARENTI_FEMMINE();
                }
            }
        }else{
            // Cycling runs from 1 to numMaxImg and indexes listaUrl directly, so entry 0 is never
            // chosen. For example, a list of 5 gives the sequence 1, 2, 3, 4, 1.
            numMaxImg=listaUrl.size()-1;
        }
        //


        if(funzionarioSelezionato.tipo== tipoPersonaggio.parente){
            txtNome.setText(funzionarioSelezionato.nome);
        }else{
            txtNome.setText(funzionarioSelezionato.nomeCompleto);
        }
        //
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(funzionarioSelezionato.url_immagine, context));
        //

        lblEtiEta.setText(context.getString(R.string.sovrano_eta).toUpperCase());
        lblEtiNomeModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
        lblEtiGrado.setText(context.getString(R.string.albgen_eti_parentela).toUpperCase());
        lblValoreGrado.setText(funzionarioSelezionato.descParentela);
        lblEtiSkill.setText(context.getString(R.string.mng_funzionari_eti_skill).toUpperCase());
        lblEtiTotale.setText(context.getString(R.string.mng_funzionari_eti_skill_totale).toUpperCase());
        lblEtiCompetenza.setText(context.getString(R.string.mng_funzionari_competenza_eti).toUpperCase() + " " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", "0").replace("_NUM_2", "+" + String.valueOf(Parametri.MAX_PUNTI_COMPETENZA())));
        lblEtiObbedienza.setText(context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase());
        lblEtiFormazione.setText(context.getString(R.string.mng_funzionari_formazione_eti).toUpperCase() + " " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", "0").replace("_NUM_2", "+50"));
        lblValoreFormazione.setText(String.format(Locale.US, "%02d",  datiIncaricoPersonaggio.formazione) + " %");
        lblEta.setText(String.valueOf(funzionarioSelezionato.età) + " " + context.getString(R.string.eti_anni));
        lblValoreTotale.setText(String.format(Locale.US, "%02d",  (datiIncaricoPersonaggio.formazione + datiIncaricoPersonaggio.competenza)) + " %");
        lblValoreSkill.setText(Funzionario.getDescCompetenza((datiIncaricoPersonaggio.formazione + datiIncaricoPersonaggio.competenza),context).toUpperCase());
        lblValoreObbedienza.setText(String.format(Locale.US, "%02d",  datiIncaricoPersonaggio.obbedienza) + " %");
        lblValoreCompetenza.setText(String.format(Locale.US, "%02d",  datiIncaricoPersonaggio.competenza) + " %");
        lblDescrizioneSkill.setText(context.getString(R.string.mng_funzionari_skill_spiegazione));
        ldlDescrizione.setText(funzionarioSelezionato.descrizione);
        //
        bttnSalva.setText(context.getString(R.string.etichettaSalva).toUpperCase());
        bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase());
        bttnPromuovi.setText(context.getString(R.string.mng_funzionari_nuovo_incarico_titolo).toUpperCase());
        //
        if(parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_decurione || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_generale || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_spia || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_ambasciatore){
            bttnPromuovi.setText(context.getString(R.string.mng_funzionari_congeda_titolo).toUpperCase());
            if(datiIncaricoPersonaggio.codice_missione!=-1){
                //missione in corso.
                bttnPromuovi.setEnabled(false);
                bttnPromuovi.setBackgroundColor(Color.DKGRAY);
                ldlDescrizione.setText(ldlDescrizione.getText().toString()+"\n" + context.getString(R.string.mng_funzionari_congeda_nondisponibile));
            }
        }
        //
        if(datiIncaricoPersonaggio.formazione==Parametri.MAX_PERCENTUALE_FORMAZIONE()){
            bttnIstruisci.setEnabled(false);
            bttnIstruisci.setBackgroundColor(Color.DKGRAY);
        }

        //
        bttnEsci.setText(context.getString(R.string.pulsante_esci).toUpperCase());
        bttnModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //
        bttnEta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String descrizione = context.getString(R.string.mng_funzionari_eta_spiegazione);
                String titolo = context.getString(R.string.sovrano_eta);
                Dialog dialogMsg = OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione);
                dialogMsg.show();
            }
        });
        bttnGrado.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String descrizione = context.getString(R.string.albgen_grado_spiegazione);
                String titolo = context.getString(R.string.albgen_eti_parentela);
                Dialog dialogMsg = OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione);
                dialogMsg.show();
            }
        });
        //
        bttnObbedienza.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String descrizione= context.getString(R.string.mng_funzionari_obbedienza_spiegazione);
                String titolo=context.getString(R.string.mng_funzionari_obbedienza_eti);
                Dialog dialogMsg = OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione);
                dialogMsg.show();
            }
        });
        bttnCompetenza.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String descrizione= context.getString(R.string.mng_funzionari_competenza_spiegazione);
                String titolo=context.getString(R.string.mng_funzionari_competenza_eti);
                Dialog dialogMsg = OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione);
                dialogMsg.show();
            }
        });
        //
        bttnTotale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String descrizione="";
                if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_SINDACO()){
                    Sindaco s=new Sindaco(funzionarioSelezionato.id,context);
                    descrizione =s.descBonus;
                }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_GENERALE()){
                    Generale s=new Generale(funzionarioSelezionato.id,context);
                    descrizione =s.descBonus;
                }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_SPIA()) {
                    Spia s=new Spia(funzionarioSelezionato.id,context);
                    descrizione =s.descBonus;
                }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_AMBASCIATORE()) {
                    Ambasciatore s=new Ambasciatore(funzionarioSelezionato.id,context);
                    descrizione =s.descBonus;
                }
                String titolo=context.getString(R.string.mng_funzionari_skill_benefici_titolo);
                Dialog dialog = OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione);
                dialog.show();
            }
        });
        //
        bttnModifica.setOnClickListener(new View.OnClickListener() {
            // Toggles edit mode. While it is on, the data grid, exit and promote buttons are
            // hidden and the edit grid is shown. Toggling it off restores the view without saving.
            public void onClick(View v) {
                modalitaModificaAttiva=!modalitaModificaAttiva;
                if(modalitaModificaAttiva){
                    bttnEsci.setVisibility(View.GONE);
                    bttnPromuovi.setVisibility(View.GONE);
                    bttnModifica.setText(context.getString(R.string.pulsante_esci).toUpperCase());
                    gridModifica.setVisibility(View.VISIBLE);
                    gridDati.setVisibility(View.GONE);
                    ldlDescrizione.setText(context.getString(R.string.albgen_modifica_descrizione));
                }else{
                    bttnEsci.setVisibility(View.VISIBLE);
                    ldlDescrizione.setText(funzionarioSelezionato.descrizione);
                    bttnModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
                    gridModifica.setVisibility(View.GONE);
                    gridDati.setVisibility(View.VISIBLE);
                    bttnPromuovi.setVisibility(View.VISIBLE);
                }
            }
        });

        //premo per cambiare l'immagine del personaggio
        bttnCambiaImmagine.setOnClickListener(new View.OnClickListener() {
            // Advances the portrait and wraps back to 1 past numMaxImg. A relative's image name is
            // built from prefix and number; for example, an adult female at image 7 gives
            // "par_female_07", and a child male at 3 gives "par_child_male_03".
            public void onClick(View v) {
                numImgSelezionata++;
                if(numImgSelezionata>numMaxImg){
                    numImgSelezionata=1;
                }
                bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase()+" ["+String.valueOf(numImgSelezionata)+"/"+String.valueOf(numMaxImg)+"]");
                //
                String strImmagine="";
                if(funzionarioSelezionato.tipo== tipoPersonaggio.parente){
                    String preFisso="par_";
                    if(funzionarioSelezionato.età<Parametri.IMG_PARENTI_ETA_BAMBINI()){
                        preFisso="par_child_";
                    }
                    if(funzionarioSelezionato.isMaschio==1){
                        preFisso+="male_";
                    }else{
                        preFisso+="female_";
                    }
                     strImmagine=preFisso+ String.format(Locale.US, "%02d",  numImgSelezionata);
                }else {
                    strImmagine = listaUrl.get(numImgSelezionata);
                }
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(strImmagine, context));
            }});
        //
        bttnSalva.setOnClickListener(new View.OnClickListener() {
            // Saves the typed name and the currently selected image number, then leaves edit mode.
            public void onClick(View v) {
                //controllo nome corretto
                String nomeOld=funzionarioSelezionato.nomeCompleto;
                // The text goes as typed: aggiornaPersonaggio doubles the single quotes itself.
                String nomeTxt=txtNome.getText().toString();
                // Names shorter than 2 characters fall back to the old full name, but only for
                // non-relatives; relatives are saved with whatever was typed.
                if(nomeTxt.length()<2 && funzionarioSelezionato.tipo!=tipoPersonaggio.parente) {
                    nomeTxt=nomeOld;
                    txtNome.setText(nomeOld);
                }
                // Relatives get the typed name plus their surname as their full name, so name N
                // with surname S gives "N S". Other officers use the typed text for both.
                String cognomeTxt=nomeTxt+" "+funzionarioSelezionato.cognome;
                String nomeCompleto="";
                if(funzionarioSelezionato.tipo== tipoPersonaggio.parente){
                    nomeCompleto=cognomeTxt;
                }else {
                    nomeCompleto = nomeTxt;
                }
                //
                db.aggiornaPersonaggio(funzionarioSelezionato.id,nomeTxt,nomeCompleto,numImgSelezionata);
                //
                bttnModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
                gridModifica.setVisibility(View.GONE);
                gridDati.setVisibility(View.VISIBLE);
                bttnEsci.setVisibility(View.VISIBLE);
                bttnPromuovi.setVisibility(View.VISIBLE);
                //
                if(parametriPannello.aperturaPannelloDA==0){
                    listaFunzionariModificati.add(funzionarioSelezionato);
                }else{
                    PageGestioneFunzionari.listaFunzionariModificati.add(funzionarioSelezionato);
                }
                //
                listaFunzionariModificati.add(funzionarioSelezionato);
            }});

        //
        bttnPromuovi.setOnClickListener(new View.OnClickListener() {
            // Asks for confirmation before dismissing (the "congeda" keys) or assigning (the
            // "nuovo_incarico" keys). The title and message keys are built from that word. When
            // the cost is above 0, the message shows the cost in _NUM1_ and the current XP in
            // _NUM2_.
            public void onClick(View v) {
                int prezzoPromozionePersonaggio= funzionarioSelezionato.costoXP;
                final int puntiXP=appSettings.getset_integer(context,"puntiXP",0,false,0);
                //
                String tipo="nuovo_incarico";
                final boolean licenzia;
                if(parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_decurione || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_generale || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_spia || parametriPannello.tipoPannello==tipoPannelloFunzionari.gestione_ambasciatore){
                    tipo="congeda";
                    licenzia=true;
                }else{
                    tipo="nuovo_incarico";
                    licenzia=false;
                }
                //
                String titolo=Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_"+tipo+"_titolo",context);
                String msgAll = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_"+tipo+"_conferma_noxp",context);
                if( prezzoPromozionePersonaggio>0) {
                    msgAll = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_" + tipo + "_conferma", context);
                    msgAll = msgAll.replace("_NUM1_", String.valueOf(prezzoPromozionePersonaggio));
                    msgAll = msgAll.replace("_NUM2_", String.valueOf(puntiXP));
                }
                //
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle(titolo);
                alertDialogBuilder.setMessage(msgAll).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                // XP is read again when the user confirms, not taken from the
                                // value shown in the message, so points earned in between are
                                // counted.
                                int puntiXP=appSettings.getset_integer(context,"puntiXP",0,false,0);
                                if(licenzia){
                                    // With enough XP, the cost is deducted and stored. The
                                    // officer's assignment is cleared, and the post on the element
                                    // is set to 0 according to the officer's type; for a spy, that
                                    // also depends on whether the element is a city or an army.
                                    if(puntiXP>=funzionarioSelezionato.costoXP){
                                        puntiXP=puntiXP-funzionarioSelezionato.costoXP;
                                        appSettings.getset_integer(context,"puntiXP",0,true,puntiXP);
                                        //
                                        db.aggiornaAttualeIncarico(0,-1,funzionarioSelezionato.id);
                                        if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_SINDACO()){
                                            db.assegnaSindacoCitta(parametriPannello.id_elemento,0);
                                        }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_GENERALE()){
                                            db.assegnaGeneraleEsercito(parametriPannello.id_elemento,0);
                                        }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_SPIA()){
                                            if(parametriPannello.elemento.tipo==tipoElementoGestionale.citta){
                                                db.assegnaSpiaCitta(parametriPannello.id_elemento,0);
                                            }else if(parametriPannello.elemento.tipo==tipoElementoGestionale.esercito) {
                                                db.assegnaSpiaEsercito(parametriPannello.id_elemento, 0);
                                            }
                                        }else if(funzionarioSelezionato.codice_tipo== Parametri.TIPO_PERS_AMBASCIATORE()) {
                                            db.assegnaAmbasciatoreFazione(parametriPannello.id_elemento,0);
                                        }
                                        // Sets the element's sixth value to "-" before the reload
                                        // that cancelling the dialog triggers.
                                        parametriPannello.elemento.valoreCampo6="-";
                                        //
                                        listaFunzionariModificati.add(funzionarioSelezionato);
                                        // cancel dismisses the dialog, so onDismiss sees the entry
                                        // just added and reloads the panel.
                                        PageGestioneElemento.dialog.cancel();
                                    }else{
                                        //acquistare punti xp!
                                        String msg=context.getString(R.string.xp_non_sufficiente_descrizione);
                                        msg=msg.replace("_TITOLO_", Generatore.generaTitolo(context));
                                        msg+=" "+context.getString(R.string.xp_non_sufficiente_compra_domanda);
                                        //
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                        alertDialogBuilder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                                        alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog,int id) {
                                                        vaiAlloStore();
                                                    }
                                                }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        bttnVideoNascosto_Click();
                                                    }
                                                }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        }).show();
                                    }
                                }
                            }
                        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
            }

        });
        //
        bttnIstruisci.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //istruisco il personaggio
                final int prezzoFormazionePersonaggio= (Parametri.MAX_PERCENTUALE_FORMAZIONE()-funzionarioSelezionato.formazione)*Parametri.PREZZO_XP_FORMAZIONE_PER_PUNTO();
                String msgAll=context.getString(R.string.mng_funzionari_modifica_formazione_msg_conferma).replace("_NUM1_",String.valueOf(prezzoFormazionePersonaggio)).replace("_NUM2_",String.valueOf(Parametri.MAX_PERCENTUALE_FORMAZIONE()));
                msgAll=msgAll.replace("_TITOLO_", Generatore.generaTitolo(context));
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle(context.getString(R.string.mng_funzionari_formazione_msg_titolo));
                alertDialogBuilder
                        .setMessage(msgAll)
                        .setCancelable(false)
                        .setPositiveButton(context.getString(R.string.eti_risposta_si),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                int puntiXP=appSettings.getset_integer(context,"puntiXP",0,false,0);
                                // On success, XP is deducted and training is stored at the
                                // maximum. The labels update in place rather than through a
                                // reload: the total becomes the maximum plus the current
                                // competence, and the skill description is recomputed from that
                                // total.
                                if(prezzoFormazionePersonaggio<=puntiXP){
                                    //Ho abbastanza punti XP acquisto la formazione
                                    puntiXP=puntiXP-prezzoFormazionePersonaggio;
                                    appSettings.getset_integer(context,"puntiXP",0,true,puntiXP);
                                    db.aggiornaFormazionePersonaggioIncarico(funzionarioSelezionato.id,funzionarioSelezionato.codice_tipo,Parametri.MAX_PERCENTUALE_FORMAZIONE());
                                    //Aggiorno i dati.
                                    int totale=Parametri.MAX_PERCENTUALE_FORMAZIONE()+datiIncaricoPersonaggio.competenza;
                                    lblValoreFormazione.setText(String.format(Locale.US, "%02d",  Parametri.MAX_PERCENTUALE_FORMAZIONE()) + " %");
                                    lblValoreTotale.setText(String.format(Locale.US, "%02d",  totale) + " %");
                                    lblValoreSkill.setText(Funzionario.getDescCompetenza(totale,context).toUpperCase());
                                    bttnIstruisci.setEnabled(false);
                                    bttnIstruisci.setBackgroundColor(Color.DKGRAY);
                                    if(parametriPannello.aperturaPannelloDA==0){
                                        listaFunzionariModificati.add(funzionarioSelezionato);
                                    }else{
                                        PageGestioneFunzionari.listaFunzionariModificati.add(funzionarioSelezionato);
                                    }
                                    //
                                }else{
                                    //acquistare punti xp!
                                    String msg= context.getString(R.string.xp_non_sufficiente_descrizione);
                                    msg=msg.replace("_TITOLO_", Generatore.generaTitolo(context));
                                    msg+=" "+context.getString(R.string.xp_non_sufficiente_compra_domanda);
                                    //
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                                    alertDialogBuilder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                                    alertDialogBuilder
                                            .setMessage(msg)
                                            .setCancelable(false)
                                            .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti),new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,int id) {
                                                    vaiAlloStore();
                                                }
                                            }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())),new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    bttnVideoNascosto_Click();
                                                }
                                            }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            }).show();
                                }

                            }
                        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
            }
        });

        // Shown only after every listener is attached, so no button can be pressed while it is
        // still unwired.
        dialog.show();
    }
    //
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the action bar carries only the home arrow
        // handled in onOptionsItemSelected.
        return true;
    }
    //
}
