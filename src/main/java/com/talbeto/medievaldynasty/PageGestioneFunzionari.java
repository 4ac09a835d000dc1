/*
 * Shows a horizontal list of candidate officials for one role (mayor, general, spy or ambassador)
 * and lets the player open a detail dialog to rename a candidate, change the portrait, buy
 * training, or appoint or dismiss them. The role and target element come from the static
 * parametriPannello, and the intent extras are passed back unchanged when control returns to
 * PageGestioneElemento. Candidates are gathered from the sovereign's adult relatives and living
 * characters of the role who hold no current office; new characters are inserted into the database
 * when too few exist or none is free. XP is kept in the "puntiXP" app setting: appointments and
 * training spend it, and a rewarded video adds to it. The static lists of modified officials and
 * the dialog's dismiss listener cause the candidate list to be rebuilt after an edit.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneFunzionario;
import com.talbeto.medievaldynasty.model.droid.Ambasciatore;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.Famiglia;
import com.talbeto.medievaldynasty.model.droid.Funzionario;
import com.talbeto.medievaldynasty.model.droid.Generale;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloFunzionario;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Sindaco;
import com.talbeto.medievaldynasty.model.droid.Sovrano;
import com.talbeto.medievaldynasty.model.droid.Spia;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloFunzionari;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoPersonaggio;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Implementing OnDismissListener lets every detail dialog report its closing back to this
 * activity, which is where the list is refreshed.
 */
public class PageGestioneFunzionari extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener
{
    /**
     * Holds the activity itself, so the anonymous listeners and dialogs below can reach resources
     * and settings through it.
     */
    public Context context;
    ActionBar actionBar;
    DataBaseBOT db;
    Sovrano datiSovrano;
    Personaggio datiPersonaggioSovrano;
    TextView txtXP, lbletiVisualizza,lblDescrizione;
    ScrollView scrollViewlblDescrizione;
    /**
     * Static, so it outlives any single instance; save and training clicks add to it, and
     * onDismiss clears it and rebuilds the list when it is not empty.
     */
    public static ArrayList<Funzionario> listaFunzionariModificati   = new ArrayList<Funzionario>();
    /**
     * Must already be assigned when the activity is created, since onCreate reads tipoPannello
     * from it; its tipoPannello picks candidate or management mode, while id_elemento and elemento
     * name the city, army or faction being changed.
     */
    public static ParametriPannelloFunzionario parametriPannello;
    Button bttnStore, bttnVideo;
    /**
     * Last count of rewarded videos read from the parameter table; it is read again before each
     * use.
     */
    public int numVideoReward = 0;

    LinearLayout gridSelezione,gridCrediti, gridDescrizione,gridAiuti, contenitoreVisualizza;
    ArrayList<Funzionario> listaCarte                     = new ArrayList<Funzionario>();
    Spinner comboVisualizza;
    HorizontalListView lstCarte;
    /**
     * Screen size in pixels, captured in onCreate and used by both layout-sizing helpers.
     */
    public static int  widthDisplay, heightDisplay;
    /**
     * Static reference to the most recently opened detail dialog; the exit button dismisses
     * whatever this field points to at click time.
     */
    public static Dialog dialog;
    adapterSelezioneFunzionario adbSCFunzionari;
    /**
     * The default is replaced in onCreate by the value from parametriPannello.
     */
    tipoPannelloFunzionari tipoAlbero         = tipoPannelloFunzionari.nuovo_decurione;
    boolean usaEffSonori, usaMusica;
    MediaPlayer mpSoundTrack;
    ParametriPannelloGestione parametriPannelloGes = new ParametriPannelloGestione();
    String tipoGes;
    int    idElementoGestionale;
    /**
     * numMaxImg, numImgSelezionata and modalitaModificaAttiva are per-dialog state and are reset
     * each time a detail dialog opens.
     */
    int numMaxImg                 = Parametri.NUM_IMG_PARENTI_MASCHI();
    int numImgSelezionata         = 1;
    boolean  modalitaModificaAttiva       = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_gestione_funzionari);
        context = this;
        actionBar= getSupportActionBar();
        // The action bar is dereferenced directly, so the activity theme must provide one.
        actionBar.setBackgroundDrawable(new ColorDrawable(super.getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(super.getResources().getColor(R.color.VerdeScuro)));
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The display size is stored before any layout helper runs, because adattaLinerLayouts and
        // adattaLinerLayoutContent size views from these two static fields.
        Display display = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        widthDisplay     = p.x;
        heightDisplay    = p.y;

        // Without the "ppg" extra the activity jumps to PageGame and skips the else branch, so no
        // views are bound; onResume repeats the same redirect.
        parametriPannelloGes = (ParametriPannelloGestione)getIntent().getSerializableExtra("ppg");
        if (parametriPannelloGes == null)
        { startActivity(new Intent(context, PageGame.class));}
        else
        {
            tipoGes                                  = (String)getIntent().getSerializableExtra("tipoElementoGestionale");
            // The extra is unboxed into an int, so a missing "idElementoGestionale" would throw
            // here.
            idElementoGestionale                     = (Integer)getIntent().getSerializableExtra("idElementoGestionale");
            // The panel type comes from the static parametriPannello, not from the intent.
            tipoAlbero                               = parametriPannello.tipoPannello;
            db = new DataBaseBOT (context);
            // The sovereign is chosen as the living sovereign if there is one, else the last dead
            // sovereign, else a default Personaggio built from the context alone.
            if ( DatiPersonaggio.getDatiPersonaggioSovranoVivo(context) != null)
            {   datiPersonaggioSovrano   =  new Personaggio( DatiPersonaggio.getDatiPersonaggioSovranoVivo(context).Id,context);}
            else
            {
                DatiPersonaggio ultimoSovranoMorto = DatiPersonaggio.getUltimoSovranoMorto(context);
                if (ultimoSovranoMorto != null)
                { datiPersonaggioSovrano   =  new Personaggio(ultimoSovranoMorto.Id,context);}
                else
                { datiPersonaggioSovrano   =  new Personaggio(context);}
            }
            // An id of 0 means no stored character was found; the Sovrano is then built from the
            // dynasty surname in the settings, with an empty string as the fallback.
            if (datiPersonaggioSovrano.id != 0)
            { datiSovrano  = new Sovrano( datiPersonaggioSovrano.id,context);}
            else
            { String cognomeSovrano = appSettings.getset_stringa(context, "Dinastia_Cognome", "",false, "");
                datiSovrano = new Sovrano(cognomeSovrano ,1,context);}
            // collegaElementi already builds the candidate list, so tipoAlbero and datiSovrano
            // must be set before it; adattaLinerLayouts must follow it because it resizes the
            // grids it binds.
            collegaElementi();
            adattaLinerLayouts();
            usaEffSonori   = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true,false, false);
            usaMusica      = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true,false, false);
            // This runs after collegaElementi so that the offline label replaces the reward text
            // set there.
            if (!Utility.isNetworkAvailable(context))
            { bttnVideo.setText("not available offline");}
            if (usaMusica)
            {
                Suono suono = new Suono (tipoSuono.udienza_lunga);
                // The soundtrack plays once at 40% volume on both channels, and only when the
                // music setting is on.
                mpSoundTrack     = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono,context));
                mpSoundTrack.setVolume(0.4f, 0.4f);
                mpSoundTrack.setLooping(false);
                // The player releases itself when playback ends and clears the field, so fermaMusica
                // never calls isPlaying on a released player.
                mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { public void onCompletion(MediaPlayer mp) {  mp.release(); mpSoundTrack = null; }});
                mpSoundTrack.start();
            }
            // Shows the current XP balance; the same call is repeated after the list is rebuilt in
            // onDismiss.
            caricaParametri();
        }
    }

    /**
     * Binds the layout views, then fills the candidate list for the current panel type; the
     * bindings must exist before generaPersonaggi writes to the labels and list.
     */
    private void collegaElementi() {
        lbletiVisualizza                         = (TextView)this.findViewById(R.id.lbletiVisualizza);
        lblDescrizione                           = (TextView)this.findViewById(R.id.lblDescrizione);
        txtXP                                    = (TextView)this.findViewById(R.id.txtXP);
        gridSelezione                            = (LinearLayout)this.findViewById(R.id.gridSelezione);
        gridCrediti                              = (LinearLayout)this.findViewById(R.id.gridCrediti);
        gridDescrizione                          = (LinearLayout)this.findViewById(R.id.gridDescrizione);
        gridAiuti                                = (LinearLayout)this.findViewById(R.id.gridAiuti);
        bttnVideo                                = (Button)findViewById(R.id.bttnVideo);
        bttnStore                                = (Button)findViewById(R.id.bttnStore);
        contenitoreVisualizza                    = (LinearLayout)findViewById(R.id.contenitoreVisualizza);
        comboVisualizza                          = (Spinner)this.findViewById(R.id.comboVisualizza);
        lstCarte                                 = (HorizontalListView)this.findViewById(R.id.lstCarte);
        scrollViewlblDescrizione                 = (ScrollView)findViewById(R.id.scrollViewlblDescrizione);
        // The "_XXX_" placeholder in the upper-cased label is replaced with the reward constant,
        // so a value of 50 gives a label containing "50".
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));
        generaPersonaggi(tipoAlbero);

    }
    /**
     * Sets fixed fractions of the screen height: on a 2000-pixel display the selection and credit
     * rows get 200 each, the description 340 and the help area 1360. requestLayout makes the new
     * heights take effect.
     */
    public void adattaLinerLayouts()
    {
        double dimAltezza = (double)heightDisplay;
            gridSelezione.getLayoutParams().height                  = (int)(dimAltezza*0.10);
            gridCrediti.getLayoutParams().height                    = gridSelezione.getLayoutParams().height;
            gridDescrizione.getLayoutParams().height                = (int)(dimAltezza*0.17);
            gridAiuti.getLayoutParams().height                      = (int)(dimAltezza*0.68);
            gridSelezione.requestLayout();
            gridCrediti.requestLayout();
            gridDescrizione.requestLayout();
            gridAiuti.requestLayout();
    }
    /**
     * Passes true, but the flag has no effect on what phase one does.
     */
    public void bttnVideo_Click(View v)
    {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * The stored count of rewarded videos is checked before the ad is shown. The ad is offered
     * while the count is below MAX_NUM_VIDEO_REWARD_ANNUALI; otherwise only the limit message
     * appears. conAnnuncio does not affect the flow.
     */
    public void assegnaXPVideoReward_fase1(boolean conAnnuncio)
    {
        // The count is read from storage on every attempt, so rewards already granted through
        // other screens count toward the limit.
        numVideoReward = DatiParametri.getValoreParametro( tipoParametro.video, context);
        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI())
        {
            MyApplication applicazione = (MyApplication)getApplication();
            // The application object shows the ad; phase two runs only from earnedReward, so a
            // closed or failed ad grants nothing, and failedToShow only shows a toast.
            applicazione.rewardedGoogleAd_Show(this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }

                @Override
                public void failedToShow() {
                    Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
                }
            });
        }
        else
        {
            // Both placeholders are filled in: "_TITOLO_" with the generated title and "_XXX_"
            // with the annual limit.
            String messaggio = context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_",  Generatore.generaTitolo(context)).replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
        }
    }

    /**
     * Grants the reward: it raises the stored video count by one and adds VIDEO_XP_REWARD to the
     * XP setting. For example, a count of 2 becomes 3, and 120 XP becomes 120 plus the reward.
     */
    public void assegnaXPVideoReward_fase2()
    {
        // The count is read again instead of using the field, because phase one may have run long
        // before the ad finished.
        numVideoReward = DatiParametri.getValoreParametro( tipoParametro.video, context);
        db.aggiornaParametro(tipoParametro.video, numVideoReward +1);
        int xp = appSettings.getset_integer(context,"puntiXP", 0,false, 0);
        xp = xp +Parametri.VIDEO_XP_REWARD();
        // getset_integer with true writes the value; the label is then filled by reading the
        // setting back, so it shows what was actually stored.
        appSettings.getset_integer(context,"puntiXP", 0,true, xp);
        txtXP.setText(String.valueOf(appSettings.getset_integer(context,"puntiXP", 0,false, 0)));
        String messaggio = context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_",  Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
    }
    /**
     * Explains what XP is, with the "_TITOLO_" placeholder filled by the generated title.
     */
    public void clickXP (View v)
    {
        String messaggio =   context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_",  Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context, "XP", messaggio).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The home arrow goes through onBackPressed, so it also stops the music and navigates back
        // to the element page.
        switch (item.getItemId())
        {
            case android.R.id.home:
                this.onBackPressed();
                return true;
            default:
                // Returns false for any other item, leaving it to default handling.
                return false;
        }
    }
    @Override
    public void onStart()
    {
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
    public void onResume()
    {
        super.onResume();
        // A null tipoGes also triggers the redirect, which happens when the
        // "tipoElementoGestionale" extra was absent or the else branch of onCreate never ran.
        if (parametriPannelloGes == null || tipoGes == null)
        { startActivity(new Intent(context, PageGame.class));}
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        fermaMusica();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        if (listaFunzionariModificati.size() > 0)
        {
            // The shared list is cleared before rebuilding, so a later dismissal with no new edits
            // does not rebuild again.
            listaFunzionariModificati.clear();
            // Rebuilding runs generaSceltaFunzionari again, which may insert new characters into
            // the database, then shows the XP balance again.
            generaPersonaggi(tipoAlbero);
            caricaParametri();
        }
    }
    /**
     * Stops and releases the soundtrack and nulls the field; any exception, for example from a
     * player in an illegal state, is swallowed.
     */
    public void fermaMusica()
    {
        try
        {
            if (mpSoundTrack != null)
            {
                if (mpSoundTrack.isPlaying()) { mpSoundTrack.stop();}
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch(Exception e) {}
    }
    @Override
    public void onBackPressed()
    {
        fermaMusica();
        tornaIndietro();
    }
    /**
     * Divides both screen dimensions by the factor: with a 1080x2000 display and 1.2 the container
     * becomes 900x1666 pixels.
     */
    public void adattaLinerLayoutContent(LinearLayout gridContent, double fattoreRiduzione)
    {
        double dimAltezza = (double)heightDisplay;
        double dimlarghezza = (double)widthDisplay;
        gridContent.getLayoutParams().height                  =  (int)(dimAltezza/fattoreRiduzione);
        gridContent.getLayoutParams().width                  =   (int)(dimlarghezza/fattoreRiduzione);
        gridContent.requestLayout();
    }


    /**
     * Sets the heading, description and page title for the panel type and builds the candidate
     * cards; for a type other than the four nuovo_ values, the list stays empty and the title
     * keeps the mayors string.
     */
    private void generaPersonaggi(tipoPannelloFunzionari tipoVisualizzazione)
    {
        listaCarte = new ArrayList<Funzionario>();
        String titoloPagina = context.getString(R.string.mng_loc_funzionari_sindaci);
        if (tipoVisualizzazione == tipoPannelloFunzionari.nuovo_decurione)
        {
            lbletiVisualizza.setText(context.getString(R.string.mng_loc_funzionari_sindaci_titolo_scelta).toUpperCase());
            lblDescrizione.setText(context.getString(R.string.mng_loc_funzionari_sindaci_descrizione_scelta).replace("_TITOLO_", Generatore.generaTitolo(context)));
            // Each branch passes the role code that generaSceltaFunzionari uses to pick characters
            // and their Funzionario role.
            listaCarte = generaSceltaFunzionari( Parametri.TIPO_PERS_SINDACO());
         }
        else if (tipoVisualizzazione == tipoPannelloFunzionari.nuovo_generale)
        {
            lbletiVisualizza.setText(context.getString(R.string.mng_funzionari_generali_titolo_scelta).toUpperCase());
            lblDescrizione.setText(context.getString(R.string.mng_funzionari_generali_descrizione_scelta).replace("_TITOLO_", Generatore.generaTitolo(context)));
            listaCarte = generaSceltaFunzionari(Parametri.TIPO_PERS_GENERALE());
            titoloPagina = context.getString(R.string.mng_funzionari_generali);
        }
        else if (tipoVisualizzazione == tipoPannelloFunzionari.nuova_spia)
        {
            lbletiVisualizza.setText(context.getString(R.string.mng_funzionari_spie_titolo_scelta).toUpperCase());
            lblDescrizione.setText(context.getString(R.string.mng_funzionari_spie_descrizione_scelta).replace("_TITOLO_", Generatore.generaTitolo(context)));
            listaCarte = generaSceltaFunzionari(Parametri.TIPO_PERS_SPIA());
            titoloPagina = context.getString(R.string.mng_funzionari_spie);
        }
        else if (tipoVisualizzazione == tipoPannelloFunzionari.nuovo_ambasciatore)
        {
            lbletiVisualizza.setText(context.getString(R.string.mng_funzionari_ambasciatori_titolo_scelta).toUpperCase());
            lblDescrizione.setText(context.getString(R.string.mng_funzionari_ambasciatori_descrizione_scelta).replace("_TITOLO_", Generatore.generaTitolo(context)));
            listaCarte = generaSceltaFunzionari(Parametri.TIPO_PERS_AMBASCIATORE());
            titoloPagina = context.getString(R.string.mng_funzionari_ambasciatori);
        }
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" +titoloPagina + "</font>"));
        // The adapter gets the same list object that the click listener later reads, so a clicked
        // position maps to the shown card.
        adbSCFunzionari     = new adapterSelezioneFunzionario(this, 0, listaCarte);
        lstCarte.setAdapter(adbSCFunzionari);
        lstCarte.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id)
            {
                // Reads the listaCarte field at click time; because each call to this method
                // replaces the field and the adapter together, they stay in step.
                Funzionario personaggioSelezionato = listaCarte.get(position);
                ContentDialoFunzionario_Visualizza(personaggioSelezionato);
            }
        });
    }

    /**
     * Builds the candidate list for one role code and sorts it by skill from highest to lowest.
     */
    private ArrayList<Funzionario> generaSceltaFunzionari(int codiceTipo)
    {
        ArrayList<Funzionario> listaFunzionari        = new ArrayList<>();
        ArrayList<Integer> listaID_Funzionari         = new ArrayList<>();
        // IDs from every office type are merged, so a person already serving in any role is left
        // out of every role's candidates.
        listaID_Funzionari.addAll(DatiCitta.getListaIDSindaciAttuali(context));
        listaID_Funzionari.addAll(DatiEsercito.getListaIDGeneraliAttuali(context));
        listaID_Funzionari.addAll(DatiEsercito.getListaIDSpieAttuali(context));
        listaID_Funzionari.addAll(DatiCitta.getListaIDSpieAttuali(context));
        listaID_Funzionari.addAll(DatiFazione.getListaIDAmbasciatoriAttuali(context));


        Famiglia famigliaCorrente = new Famiglia(datiSovrano,context);
        // Relatives count as candidates only from the child-age threshold upward, and only when
        // they hold no office; the Funzionario is built before the office check, even when it is
        // then dropped.
        for (Parente p: famigliaCorrente.listaParenti)
        {
            if (p.età >= Parametri.IMG_PARENTI_ETA_BAMBINI())
            {
                Funzionario f = new Funzionario(p.id_personaggio,codiceTipo,false,context);
                if (!listaID_Funzionari.contains(p.id_personaggio))
                { listaFunzionari.add(f);}
            }
        }

        // Living characters stored with this role code are added unless they already hold an
        // office.
        ArrayList<DatiPersonaggio> listaPersonaggi    = DatiPersonaggio.getDatiPersonaggiVivi(codiceTipo, context);
        for (DatiPersonaggio pg: listaPersonaggi)
        {
            if (!listaID_Funzionari.contains(pg.Id))
            { listaFunzionari.add(new Funzionario(pg.Id,codiceTipo,false,context));}
        }
        //qualora i funzionari siano troppo pochi (in base alle città possedute)
        int cittàPossedute = DatiCitta.getListaCittaByFazione(0,context).size();
        // The target is FUNZIONARI_NUM_MINIMO plus half the cities of faction 0, rounded down,
        // minus all living characters of the role, including those in office. For example, a
        // minimum of 3 with 5 cities gives 3 + 2 = 5; with 4 living characters, one new character
        // is created.
        int personaggiMancanti = ( Parametri.FUNZIONARI_NUM_MINIMO() + (int)(cittàPossedute/2)) - listaPersonaggi.size();
        if (personaggiMancanti > 0)
        {
            for (int i = 0; i < personaggiMancanti; i++)
            {
                // The role code is mapped to the character type used to generate a new character;
                // any code not matched falls back to f_sindaco.
                tipoPersonaggio tipo = tipoPersonaggio.f_sindaco;
                if (codiceTipo == Parametri.TIPO_PERS_GENERALE())
                { tipo = tipoPersonaggio.f_generale;}
                else if (codiceTipo == Parametri.TIPO_PERS_SPIA())
                { tipo = tipoPersonaggio.f_spia;}
                else if (codiceTipo == Parametri.TIPO_PERS_AMBASCIATORE())
                { tipo = tipoPersonaggio.f_ambasciatore;}
                Personaggio nuovoP = new Personaggio(tipo,context);
                // The new character is saved with a final age from generaEtaFinale, and the row id
                // returned by the insert becomes the Funzionario's id.
                int id = (int) db.inserisciDatiPersonaggio(new DatiPersonaggio(nuovoP.nome, nuovoP.cognome, nuovoP.nomeCompleto, nuovoP.titolo, codiceTipo, nuovoP.etàIniziale, generaEtaFinale(nuovoP.etàIniziale), nuovoP.isMaschio,nuovoP.numImg,nuovoP.vivo, 0, ""));
                listaFunzionari.add(new Funzionario(id,codiceTipo,false,context));
            }
        }
        //qualora non ci sia nessun personaggio gratuito
        boolean personaggioGratuito = false;
        for (Funzionario f: listaFunzionari) {
                if (f.costoXP == 0)
                { personaggioGratuito = true;break;}
        }
        if (!personaggioGratuito)
        {
            tipoPersonaggio tipo = tipoPersonaggio.f_sindaco;
            if (codiceTipo == Parametri.TIPO_PERS_GENERALE())
            { tipo = tipoPersonaggio.f_generale;}
            else if (codiceTipo == Parametri.TIPO_PERS_SPIA())
            { tipo = tipoPersonaggio.f_spia;}
            else if (codiceTipo == Parametri.TIPO_PERS_AMBASCIATORE())
            { tipo = tipoPersonaggio.f_ambasciatore;}
            Personaggio nuovoP = new Personaggio(tipo,context);
            int id = (int) db.inserisciDatiPersonaggio(new DatiPersonaggio(nuovoP.nome, nuovoP.cognome, nuovoP.nomeCompleto, nuovoP.titolo, codiceTipo, nuovoP.etàIniziale, 0, nuovoP.isMaschio, nuovoP.numImg, nuovoP.vivo, 0, ""));
            listaFunzionari.add(new Funzionario(id,codiceTipo,false,context));
        }
        // funzionarioComparator_SKILL is an inner class, so it is created through the current
        // instance; it puts higher skill first.
        Collections.sort(listaFunzionari, new PageGestioneFunzionari.funzionarioComparator_SKILL());
        return listaFunzionari;
    }

    /**
     * Adds a random span to the starting age that shrinks as the starting age grows. For example,
     * an age of 35 falls in the first branch and gets Utility.getNumero(20, 40) added to it.
     */
    public int generaEtaFinale(int etàIniziale)
    {
        int etàFinale;
        if (     etàIniziale < 40)                                { etàFinale = etàIniziale + Utility.getNumero(20, 40);}
        else if (etàIniziale >= 40 && etàIniziale < 60)           { etàFinale = etàIniziale + Utility.getNumero(10, 30);}
        else if (etàIniziale >= 61 && etàIniziale < 70)           { etàFinale = etàIniziale + Utility.getNumero(5, 15);}
        else                                                      { etàFinale = etàIniziale + Utility.getNumero(2, 15);}
        return etàFinale;
    }
    private void caricaParametri()
    {
        // Reads the XP balance from settings, with 0 as the default when it is not set.
        int xp = appSettings.getset_integer(context,"puntiXP", 0,false, 0);
        txtXP.setText(String.valueOf(xp));
    }

    /**
     * Builds and shows the detail dialog for one official. The incarico data dpi is loaded once
     * and captured by every listener, so its values reflect the moment the dialog opened.
     */
    private void ContentDialoFunzionario_Visualizza(final Funzionario f)
    {
        // Per-dialog state is reset here because these are activity fields shared with the
        // previous dialog's listeners.
        numMaxImg                 = Parametri.NUM_IMG_PARENTI_MASCHI();
        numImgSelezionata         = 1;
        modalitaModificaAttiva = false;
        final DatiPersonaggioIncarichi dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(f.id,f.codice_tipo,context);
        // Replaces the static dialog reference; the exit button and other code that read the field
        // act on this newest dialog.
        dialog  = new Dialog(context);
        dialog.setContentView(R.layout.contentdialog_funzionario);
        dialog.setTitle(f.nomeCompleto.toUpperCase());
        // Closing this dialog calls this activity's onDismiss, which rebuilds the list if anything
        // was saved.
        dialog.setOnDismissListener(this);
        // Sizes the dialog content to the screen divided by 1.2 in both directions.
        adattaLinerLayoutContent((LinearLayout)dialog.findViewById(R.id.contenitoreFunzionario), 1.2);
        final TextView lblTitolo              = (TextView)     dialog.findViewById(R.id.lblTitolo);
        final TextView ldlDescrizioneFunzionario= (TextView)  dialog.findViewById(R.id.ldlDescrizioneFunzionario);
        final ImageView img                   = (ImageView)   dialog.findViewById(R.id.img);
        final Button bttnModifica             = (Button)dialog.findViewById(R.id.bttnModifica);

        final Button bttnPromuovi             = (Button)      dialog.findViewById(R.id.bttnPromuovi);

        final LinearLayout gridModifica       = (LinearLayout)dialog.findViewById(R.id.gridModifica);
        final Button bttnCambiaImmagine                 = (Button)dialog.findViewById(R.id.bttnCambiaImmagine);
        final TextView lblEtiNomeModifica               = (TextView)dialog.findViewById(R.id.lblEtiNomeModifica);
        final EditText txtNome                = (EditText)dialog.findViewById(R.id.txtNome);
        final Button bttnSalva                = (Button)dialog.findViewById(R.id.bttnSalva);

        LinearLayout gridDati                 = (LinearLayout)dialog.findViewById(R.id.gridDati);

        LinearLayout gridEta                  = (LinearLayout)dialog.findViewById(R.id.gridEta);
        TextView lblEtiEta                    = (TextView)    dialog.findViewById(R.id.lblEtiEta);
        TextView lblEta                       = (TextView)    dialog.findViewById(R.id.lblEta);
        Button bttnEta                        = (Button)dialog.findViewById(R.id.bttnEta);

        LinearLayout gridGrado                = (LinearLayout)dialog.findViewById(R.id.gridGrado);
        TextView lblEtiGrado                  = (TextView)    dialog.findViewById(R.id.lblEtiGrado);
        TextView lblValoreGrado               = (TextView)    dialog.findViewById(R.id.lblValoreGrado);
        Button bttnGrado                      = (Button)dialog.findViewById(R.id.bttnGrado);

        LinearLayout gridObbedienza           = (LinearLayout)dialog.findViewById(R.id.gridObbedienza);
        TextView lblEtiObbedienza             = (TextView)dialog.findViewById(R.id.lblEtiObbedienza);
        TextView lblValoreObbedienza          = (TextView)dialog.findViewById(R.id.lblValoreObbedienza);
        Button bttnObbedienza                 = (Button)dialog.findViewById(R.id.bttnObbedienza);

        LinearLayout gridSkill                = (LinearLayout)dialog.findViewById(R.id.gridSkill);
        TextView lblEtiSkill                  = (TextView)    dialog.findViewById(R.id.lblEtiSkill);
        TextView lblValoreSkill               = (TextView)    dialog.findViewById(R.id.lblValoreSkill);
        TextView lblDescrizioneSkill          = (TextView)    dialog.findViewById(R.id.lblDescrizioneSkill);

        LinearLayout gridFormazione           = (LinearLayout)dialog.findViewById(R.id.gridFormazione);
        TextView lblEtiFormazione             = (TextView)    dialog.findViewById(R.id.lblEtiFormazione);
        TextView lblValoreFormazione          = (TextView)    dialog.findViewById(R.id.lblValoreFormazione);
        Button bttnIstruisci                  = (Button)dialog.findViewById(R.id.bttnIstruisci);

        LinearLayout gridCompetenza           = (LinearLayout)dialog.findViewById(R.id.gridCompetenza);
        TextView lblEtiCompetenza             = (TextView)    dialog.findViewById(R.id.lblEtiCompetenza);
        TextView lblValoreCompetenza          = (TextView)    dialog.findViewById(R.id.lblValoreCompetenza);
        Button bttnCompetenza                 = (Button)dialog.findViewById(R.id.bttnCompetenza);

        LinearLayout  gridTotale              = (LinearLayout)dialog.findViewById(R.id.gridTotale);
        TextView lblEtiTotale                 = (TextView)    dialog.findViewById(R.id.lblEtiTotale);
        TextView lblValoreTotale              = (TextView)    dialog.findViewById(R.id.lblValoreTotale);
        Button bttnTotale                     = (Button)      dialog.findViewById(R.id.bttnTotale);
        Button bttnEsci                       = (Button)dialog.findViewById(R.id.bttnEsci);

        // The "?" buttons only open help popups; "+" starts the training purchase.
        bttnGrado.setText("?");
        bttnObbedienza.setText("?");
        bttnEta.setText("?");
        bttnIstruisci.setText("+");
        bttnCompetenza.setText("?");
        bttnTotale.setText("?");

        lblTitolo.setText(f.nomeCompleto.toUpperCase());
        int codice_tipo = f.codice_tipo;
        // The list of portrait keys for the role and sex; for non-relatives it decides both the
        // cycle length and the image shown.
        ArrayList<String>possibiliImmagini = Personaggio.getPossibiliImmaginiFunzionario(codice_tipo, f.isMaschio);
        // Cycling starts from the current portrait number, so the first press moves to the next
        // one.
        numImgSelezionata = f.numImg;
        // Relatives cycle through a count taken from the parameters, chosen by child or adult age
        // and by sex, with isMaschio equal to 1 meaning male.
        if (f.tipo == tipoPersonaggio.parente)
        {
            if (f.età < Parametri.IMG_PARENTI_ETA_BAMBINI())
            {
                if (f.isMaschio == 1)
                { numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_MASCHI();}
                else
                { numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_FEMMINE();}
            }
            else
            {
                if (f.isMaschio == 1)
                { numMaxImg = Parametri.NUM_IMG_PARENTI_MASCHI();}
                else
                { numMaxImg = Parametri.NUM_IMG_PARENTI_FEMMINE();}
            }
        }
        else
        { numMaxImg = possibiliImmagini.size()-1;}

        // Relatives edit only their given name, since the surname is added back on save; others
        // edit their full name.
        if (f.tipo == tipoPersonaggio.parente)
        {txtNome.setText(f.nome);}
        else
        {txtNome.setText(f.nomeCompleto);}
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(f.url_immagine,context));

        lblEtiEta.setText(context.getString(R.string.sovrano_eta).toUpperCase());
        lblEtiNomeModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
        lblEtiGrado.setText(context.getString(R.string.albgen_eti_parentela).toUpperCase());
        lblValoreGrado.setText(f.descParentela);
        lblEtiSkill.setText(context.getString(R.string.mng_funzionari_eti_skill).toUpperCase());
        lblEtiTotale.setText(context.getString(R.string.mng_funzionari_eti_skill_totale).toUpperCase());
        // The label shows the range from 0 to +MAX_PUNTI_COMPETENZA by filling the "_NUM_1" and
        // "_NUM_2" placeholders.
        lblEtiCompetenza.setText(context.getString(R.string.mng_funzionari_competenza_eti).toUpperCase() +" "+context.getString(R.string.albgen_eti_da_a).replace("_NUM_1","0").replace("_NUM_2", "+"+String.valueOf(Parametri.MAX_PUNTI_COMPETENZA())));
        lblEtiObbedienza.setText(context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase());
        lblEtiFormazione.setText(context.getString(R.string.mng_funzionari_formazione_eti).toUpperCase() + " "+context.getString(R.string.albgen_eti_da_a).replace("_NUM_1","0").replace("_NUM_2", "+50"));
        // Values are zero-padded to two digits, so 7 shows as "07 %".
        lblValoreFormazione.setText(String.format(Locale.US, "%02d", dpi.formazione)+" %");
        lblEta.setText(String.valueOf(f.età)+ " " + context.getString(R.string.eti_anni));

        // Skill is training plus competence: 30 + 25 gives "55 %", and getDescCompetenza turns 55
        // into the text level shown above it.
        int totale = dpi.formazione + dpi.competenza;
        lblValoreTotale.setText(String.format(Locale.US, "%02d",totale)+" %");
        lblValoreSkill.setText(Funzionario.getDescCompetenza(totale,context).toUpperCase());
        lblValoreObbedienza.setText(String.format(Locale.US, "%02d", dpi.obbedienza)+" %");
        lblValoreCompetenza.setText(String.format(Locale.US, "%02d", dpi.competenza)+" %");

        lblDescrizioneSkill.setText(context.getString(R.string.mng_funzionari_skill_spiegazione));
        String descrizione = f.descrizione;
        ldlDescrizioneFunzionario.setText(descrizione);
        bttnSalva.setText(context.getString(R.string.etichettaSalva).toUpperCase());
        bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase());
        bttnPromuovi.setText(context.getString(R.string.mng_funzionari_nuovo_incarico_titolo).toUpperCase());

        // In a management panel the button dismisses instead of appointing, and it is disabled
        // when dpi.codice_missione is not -1.
        if (parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_decurione ||
            parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_generale  ||
            parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_spia      ||
            parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_ambasciatore )
        {
            bttnPromuovi.setText(context.getString(R.string.mng_funzionari_congeda_titolo).toUpperCase());
            if (dpi.codice_missione != -1)
            {
                bttnPromuovi.setEnabled(false);
                bttnPromuovi.setBackgroundColor(Color.DKGRAY);
                // The note goes on the activity's description label behind the dialog, not on a
                // label inside the dialog.
                lblDescrizione.setText(lblDescrizione.getText().toString()+"\n" +context.getString(R.string.mng_funzionari_congeda_nondisponibile));
            }
        }
        // Training can only raise formazione to the maximum, so the button is disabled once that
        // value is reached.
        if (dpi.formazione == Parametri.MAX_PERCENTUALE_FORMAZIONE())
        {
            bttnIstruisci.setEnabled(false);
            bttnIstruisci.setBackgroundColor(Color.DKGRAY);
        }
        bttnEsci.setText(context.getString(R.string.pulsante_esci).toUpperCase());
        bttnModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
        bttnEsci.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Dismisses through the static field, which still points to this dialog unless
                // another has been opened since.
                dialog.dismiss();
            }
        });
        bttnEta.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String messaggio   = context.getString(R.string.mng_funzionari_eta_spiegazione);
                String titolo      = context.getString(R.string.sovrano_eta);
                OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
            }
        });
        bttnGrado.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String messaggio   = context.getString(R.string.albgen_grado_spiegazione);
                String titolo      = context.getString(R.string.albgen_eti_parentela);
                OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
            }
        });
        bttnObbedienza.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String messaggio   = context.getString(R.string.mng_funzionari_obbedienza_spiegazione);
                String titolo      = context.getString(R.string.mng_funzionari_obbedienza_eti);
                OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
            }
        });
        bttnCompetenza.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String messaggio   = context.getString(R.string.mng_funzionari_competenza_spiegazione);
                String titolo      = context.getString(R.string.mng_funzionari_competenza_eti);
                OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
            }
        });
        bttnTotale.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The benefit text comes from a role object loaded by the official's id; when no
                // role code matches, the popup shows an empty message.
                String messaggio   = "";
                if (f.codice_tipo == Parametri.TIPO_PERS_SINDACO())
                { Sindaco tmpPG = new Sindaco(f.id, context); messaggio = tmpPG.descBonus;}
                else if (f.codice_tipo == Parametri.TIPO_PERS_GENERALE())
                { Generale tmpPG = new Generale(f.id, context); messaggio = tmpPG.descBonus;}
                else if (f.codice_tipo == Parametri.TIPO_PERS_SPIA())
                { Spia tmpPG = new Spia(f.id, context); messaggio = tmpPG.descBonus;}
                else if (f.codice_tipo == Parametri.TIPO_PERS_AMBASCIATORE())
                { Ambasciatore tmpPG = new Ambasciatore(f.id, context); messaggio = tmpPG.descBonus;}
                String titolo      = context.getString(R.string.mng_funzionari_skill_benefici_titolo);
                OkDialog.getMessaggioPulsanteOK(context, titolo, messaggio).show();
            }
        });

        // A second reference to the same promote button, used by the edit and save listeners to
        // hide and show it.
        final Button bttnPromuoviAlias = bttnPromuovi;
        bttnModifica.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each press toggles edit mode: entering it hides exit and promote and shows the
                // edit fields, and leaving it restores the data view and the description.
                modalitaModificaAttiva = !modalitaModificaAttiva;
                if (modalitaModificaAttiva)
                {
                    bttnEsci.setVisibility(View.GONE);
                    bttnPromuoviAlias.setVisibility(View.GONE);
                    bttnModifica.setText(context.getString(R.string.pulsante_esci).toUpperCase());
                    gridModifica.setVisibility(View.VISIBLE);
                    gridDati.setVisibility(View.GONE);
                    ldlDescrizioneFunzionario.setText(context.getString(R.string.albgen_modifica_descrizione));
                }
                else
                {
                    bttnEsci.setVisibility(View.VISIBLE);
                    ldlDescrizioneFunzionario.setText(f.descrizione);
                    bttnModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
                    gridModifica.setVisibility(View.GONE);
                    gridDati.setVisibility(View.VISIBLE);
                    bttnPromuoviAlias.setVisibility(View.VISIBLE);
                }
            }
        });
        bttnCambiaImmagine.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Wraps past numMaxImg back to 1: with a maximum of 4, presses go 3, 4, 1.
                numImgSelezionata++;
                if (numImgSelezionata > numMaxImg)
                { numImgSelezionata = 1;}
                bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase() + " ["+String.valueOf(numImgSelezionata)+"/"+ String.valueOf(numMaxImg)+"]");
                String nomeFoto = "";
                // Relative portraits are named by age group, sex and a two-digit number: an adult
                // male on image 4 gives "par_male_04", and a female child gives
                // "par_child_female_04".
                if (f.tipo == tipoPersonaggio.parente)
                {
                    String prefisso      = "par_";
                    if (f.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) { prefisso      = "par_child_";}
                    String posizione    = "female";
                    if (f.isMaschio      == 1) { posizione = "male";}
                    prefisso = prefisso +posizione+"_";
                    nomeFoto = prefisso+ String.format(Locale.US, "%02d", numImgSelezionata);
                }
                else
                {nomeFoto =  possibiliImmagini.get(numImgSelezionata);}
                // Only the preview changes here; nothing is stored until save.
                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(nomeFoto,context));
            }
        });

        final Button bttnModificaTrigger                  = bttnModifica;
        bttnSalva.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The current full name is the fallback when the typed text is rejected.
                String nome = f.nomeCompleto;
                // The text goes as typed: aggiornaPersonaggio doubles the single quotes itself.
                String txtInput = txtNome.getText().toString();
                // Non-relatives need at least two characters, or the old full name is put back into
                // the field. Relatives accept any input, including an empty one.
                if (txtInput.length() >= 2 || f.tipo == tipoPersonaggio.parente)
                {  nome = txtInput;}
                else
                { txtNome.setText(nome);}
                // A relative's full name is the typed given name plus the stored surname; for
                // others the typed text is the full name.
                String nomeCompleto = nome;
                if (f.tipo != tipoPersonaggio.parente)
                {nomeCompleto = nome;}
                else
                {nomeCompleto = nome+" "+ f.cognome;}
                lblTitolo.setText(nomeCompleto.toUpperCase());
                // Name, full name and the selected portrait number are written together, so saving
                // also stores the portrait number even if the image was never cycled.
                db.aggiornaPersonaggio(f.id,nome,nomeCompleto,numImgSelezionata);
                bttnModificaTrigger.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());
                gridModifica.setVisibility(View.GONE);
                gridDati.setVisibility(View.VISIBLE);
                bttnEsci.setVisibility(View.VISIBLE);
                bttnPromuoviAlias.setVisibility(View.VISIBLE);
                // The official is queued on PageGestioneElemento's list when aperturaPannelloDA is
                // 0 and on this class's list otherwise; the next line adds it here in every case,
                // so closing the dialog triggers a rebuild.
                if (parametriPannello.aperturaPannelloDA == 0)
                { PageGestioneElemento.listaFunzionariModificati.add(f);}
                else
                { PageGestioneFunzionari.listaFunzionariModificati.add(f);}
                PageGestioneFunzionari.listaFunzionariModificati.add(f);
            }
        });
        bttnPromuoviAlias.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The XP cost and balance are captured when the button is pressed, only to fill in
                // the confirmation text.
                final int costoXP = f.costoXP;
                final int xp = appSettings.getset_integer(context,"puntiXP", 0,false, 0);
                boolean dismettiPersonaggio = false;
                String titoloDialog = "";
                String messaggioNoXP  = "";
                String messaggio = "";
                String nome = "";
                // Any of the four management panel types turns the action into a dismissal; the
                // others appoint the official to the element.
                if (parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_decurione ||
                    parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_generale  ||
                    parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_spia      ||
                    parametriPannello.tipoPannello == tipoPannelloFunzionari.gestione_ambasciatore)
                {
                    dismettiPersonaggio = true;
                    nome = "congeda";
                }
                else
                {
                    nome = "nuovo_incarico";
                }
                // The resource keys are built from the action name, for example
                // "mng_funzionari_congeda_titolo" or "mng_funzionari_nuovo_incarico_conferma".
                titoloDialog = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_" + nome +"_titolo", context);
                messaggioNoXP                = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_" + nome +"_conferma_noxp", context);
                messaggio                = messaggioNoXP;
                // The cost version of the message is used only when the official costs XP; for
                // example, a cost of 40 and a balance of 100 fill "_NUM1_" with 40 and "_NUM2_"
                // with 100.
                if (costoXP > 0)
                {messaggio = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_" + nome + "_conferma", context).replace("_NUM1_", String.valueOf(costoXP)).replace("_NUM2_", String.valueOf(xp));}

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(titoloDialog);
                final boolean finalDismettiPersonaggio = dismettiPersonaggio;
                builder.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // XP is read again at confirmation time, since it may have changed while
                        // the dialog was open.
                        int xp = appSettings.getset_integer(context,"puntiXP", 0,false, 0);
                        if (finalDismettiPersonaggio == true)
                        {
                            // Dismissal costs no XP: the official's incarico is reset with element
                            // 0 and -1, and the element is unlinked by assigning id 0 for the
                            // official's role.
                            db.aggiornaAttualeIncarico(0, -1, f.id);
                            if (f.codice_tipo == Parametri.TIPO_PERS_SINDACO())
                            { db.assegnaSindacoCitta( parametriPannello.id_elemento,0);}
                            else if (f.codice_tipo == Parametri.TIPO_PERS_GENERALE())
                            { db.assegnaGeneraleEsercito( parametriPannello.id_elemento,0);}
                            else if (f.codice_tipo == Parametri.TIPO_PERS_SPIA())
                            {
                                // Spies are unlinked from a city or an army depending on the
                                // element type; for any other element type no spy assignment is
                                // changed.
                                if (parametriPannello.elemento.tipo    == tipoElementoGestionale.citta)
                                { db.assegnaSpiaCitta( parametriPannello.id_elemento,0);}
                                else if (parametriPannello.elemento.tipo    == tipoElementoGestionale.esercito)
                                { db.assegnaSpiaEsercito( parametriPannello.id_elemento,0);}
                            }
                            else if (f.codice_tipo == Parametri.TIPO_PERS_AMBASCIATORE())
                            { db.assegnaAmbasciatoreFazione( parametriPannello.id_elemento,0);}
                            // The shared static panel element is updated with "-" in valoreCampo6
                            // before returning to the element page.
                            parametriPannello.elemento.valoreCampo6 = "-";
                            tornaIndietro();
                        }
                        else
                        {
                                // Appointment needs XP at least equal to the cost: with 100 XP and
                                // a cost of 40, 60 is stored, then the official's incarico points
                                // to the element and the element points to the official.
                                if (xp >= f.costoXP)
                                {
                                    int puntiXPResidui =  xp - f.costoXP;
                                    // XP is deducted before the database writes that assign the
                                    // role.
                                    appSettings.getset_integer(context,"puntiXP", 0,true, puntiXPResidui);
                                    db.aggiornaAttualeIncarico( parametriPannello.id_elemento,-1, f.id);
                                    if (f.codice_tipo == Parametri.TIPO_PERS_SINDACO())
                                    {
                                        db.assegnaSindacoCitta( parametriPannello.id_elemento,f.id);
                                        parametriPannello.elemento.valoreCampo6 = f.nomeCompleto;
                                    }
                                    else if (f.codice_tipo == Parametri.TIPO_PERS_GENERALE())
                                    {
                                        db.assegnaGeneraleEsercito( parametriPannello.id_elemento,f.id);
                                        parametriPannello.elemento.valoreCampo6 = f.nomeCompleto;
                                    }
                                    else if (f.codice_tipo == Parametri.TIPO_PERS_SPIA())
                                    {
                                        // A spy is assigned to a city or an army depending on the
                                        // element type, and valoreCampo6 takes the official's full
                                        // name in both cases.
                                        if (parametriPannello.elemento.tipo == tipoElementoGestionale.citta)
                                        { db.assegnaSpiaCitta( parametriPannello.id_elemento,f.id);}
                                        else if (parametriPannello.elemento.tipo == tipoElementoGestionale.esercito)
                                        { db.assegnaSpiaEsercito( parametriPannello.id_elemento,f.id);}
                                        parametriPannello.elemento.valoreCampo6 = f.nomeCompleto;
                                    }
                                    else if (f.codice_tipo  == Parametri.TIPO_PERS_AMBASCIATORE())
                                    {
                                        db.assegnaAmbasciatoreFazione( parametriPannello.id_elemento, f.id);
                                        parametriPannello.elemento.valoreCampo6 = f.nomeCompleto;
                                    }
                                    tornaIndietro();
                                }
                                else
                                {
                                    // When XP is short, a second dialog offers the store, a
                                    // rewarded video or cancel.
                                    String messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_",  Generatore.generaTitolo(context));
                                    messaggio = messaggio + " "+ context.getString(R.string.xp_non_sufficiente_compra_domanda);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                                    builder.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {vaiAlloStore();}
                                    }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Starts the rewarded video flow, which still applies
                                            // the yearly limit.
                                            assegnaXPVideoReward_fase1(false);
                                        }
                                    }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {dialog.cancel();}
                                    }).show();
                                }
                        }
                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int id) { dialog.cancel();}}).show();
            }
        });
        bttnIstruisci.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Training always jumps straight to MAX_PERCENTUALE_FORMAZIONE, and the price is
                // the missing points times the price per point. If the maximum were 50, with 20
                // training and a price of 3, that is 30 points for 90 XP.
                final int ptPossibiliFormazione = Parametri.MAX_PERCENTUALE_FORMAZIONE() - f.formazione;
                final int costoFormazionePG =  ptPossibiliFormazione * Parametri.PREZZO_XP_FORMAZIONE_PER_PUNTO();
                String titoloDialog = context.getString(R.string.mng_funzionari_formazione_msg_titolo);
                String messaggio = context.getString(R.string.mng_funzionari_modifica_formazione_msg_conferma).replace("_NUM1_", String.valueOf(costoFormazionePG)).replace("_NUM2_", String.valueOf(Parametri.MAX_PERCENTUALE_FORMAZIONE())).replace("_TITOLO_",  Generatore.generaTitolo(context));
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(titoloDialog);
                builder.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        int xp = appSettings.getset_integer(context,"puntiXP", 0,false, 0);
                        // The balance is read when the player confirms; it must be at least the
                        // cost, otherwise the XP-shortage dialog is shown.
                        if (costoFormazionePG <= xp)
                        {
                            int puntiXPResidui =  xp - costoFormazionePG;
                            appSettings.getset_integer(context,"puntiXP", 0,true, puntiXPResidui);
                            // The stored training is set to the maximum for this official and
                            // role.
                            db.aggiornaFormazionePersonaggioIncarico(f.id,f.codice_tipo,Parametri.MAX_PERCENTUALE_FORMAZIONE());
                            // The new total uses dpi.competenza as loaded when the dialog opened.
                            int totale = Parametri.MAX_PERCENTUALE_FORMAZIONE() + dpi.competenza;
                            lblValoreFormazione.setText(String.format(Locale.US, "%02d", Parametri.MAX_PERCENTUALE_FORMAZIONE()) +" %");
                            lblValoreTotale.setText(String.format(Locale.US, "%02d", totale)+" %");
                            lblValoreSkill.setText(Funzionario.getDescCompetenza(totale,context).toUpperCase());
                            bttnIstruisci.setEnabled(false);
                            bttnIstruisci.setBackgroundColor(Color.DKGRAY);
                            // The official is queued for the rebuild on the list of the page that
                            // opened this panel.
                            if (parametriPannello.aperturaPannelloDA == 0)
                            {
                                PageGestioneElemento.listaFunzionariModificati.add(f);
                            }
                            else
                            { listaFunzionariModificati.add(f);  }
                        } else
                        {
                            String messaggio = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_",  Generatore.generaTitolo(context));
                            messaggio = messaggio + " "+ context.getString(R.string.xp_non_sufficiente_compra_domanda);

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                            builder.setMessage(messaggio).setCancelable(false).setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {vaiAlloStore();}
                            }).setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which) {
                                    assegnaXPVideoReward_fase1(false);
                                }
                            }).setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {dialog.cancel();}
                            }).show();
                        }
                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener()
                {public void onClick(DialogInterface dialog, int id) { dialog.cancel();}}).show();
            }
        });
        dialog.show();
    }
    /**
     * Opens the same upgrades page as the XP-shortage dialogs.
     */
    public void bttnStore_Click (View v)
    {
        vaiAlloStore();
    }
    public void vaiAlloStore()
    {
        // Starts PagePotenziamenti without finishing this activity, so it stays in the back stack.
        Intent intent = new Intent(context, PagePotenziamenti.class);
        startActivity(intent);}
    /**
     * Stops the music and starts PageGestioneElemento with the same three extras this activity
     * received, so the same element is shown again; this activity is not finished.
     */
    public void tornaIndietro()
    {
        fermaMusica();
        Intent intent = new Intent(context, PageGestioneElemento.class);
        intent.putExtra("ppg",parametriPannelloGes);
        intent.putExtra("idElementoGestionale",idElementoGestionale);
        intent.putExtra("tipoElementoGestionale",tipoGes);
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // No menu items are inflated; returning true keeps the options menu enabled.
        return true;
    }

    /**
     * Orders officials by XP cost from lowest to highest.
     */
    public class funzionarioComparator_COSTO implements Comparator<Funzionario> {
        @Override
        public int compare(Funzionario x, Funzionario y) {
            return Integer.valueOf(x.costoXP).compareTo(y.costoXP);
        }
    }
    /**
     * Comparing y to x reverses the order, so higher skill comes first: skills 70 and 40 sort as
     * 70 then 40.
     */
    public class funzionarioComparator_SKILL implements Comparator<Funzionario> {
        @Override
        public int compare(Funzionario x, Funzionario y) {
            return Integer.valueOf(y.skill).compareTo(x.skill);
        }
    }
}
