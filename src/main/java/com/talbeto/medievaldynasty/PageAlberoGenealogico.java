/*
 * Shows the dynasty as a horizontal list of relative cards in one of several views selected by
 * tipoAlbero: line of succession, paternal family tree, chronology of rulers, or choice of a new
 * ruler. onCreate resolves which ruler to show, binds and sizes the views, then fills the list
 * through caricaAlbero and generaFamiglia. Tapping a card opens a detail dialog where the player
 * can rename a relative, change the portrait, buy education with XP or crown them. Edits are
 * collected in listaParentiModificati, and dismissing the dialog rebuilds the list and the XP
 * label. XP lives in app settings under "puntiXP" and rewarded videos can add to it.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneParente;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEffettoModifiche;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiParente;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.Famiglia;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.InfluenzaPercentuali;
import com.talbeto.medievaldynasty.model.droid.Parente;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Sovrano;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Talento;
import com.talbeto.medievaldynasty.model.droid.Tratto;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoAlberoGenealogico;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoEffetto;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoParente;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.model.droid.tipoTalento;
import com.talbeto.medievaldynasty.model.droid.tipoTratto;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Implements OnDismissListener because each relative dialog registers this activity as its dismiss
 * listener, so onDismiss can refresh the page after edits made inside the dialog.
 */
public class PageAlberoGenealogico extends CulturaAppCompatActivity implements
        DialogInterface.OnDismissListener {

	public Context context;
    /**
     * Count of rewarded videos already granted. It is re-read from the video parameter before
     * every check and every increment, so the field only mirrors the stored value.
     */
    public int numVideoReward = 0;

    DataBaseBOT db;
	LinearLayout gridSelezione,gridCrediti,gridDescrizione,gridAiuti;
	TextView lblTitolo;
	TextView lblDescrizione;
    TextView lbletiVisualizza;
    TextView txtXP;
    Button bttnVideo;
    Button bttnStore;
	Spinner comboVisualizza;
    LinearLayout contenitoreVisualizza;
	ScrollView scrollViewlblDescrizione;
	HorizontalListView lstCarte;
	/**
	 * Screen width and height in pixels, captured in onCreate. adattaLinerLayouts and
	 * adattaLinerLayoutContent size the page grids and the dialog container from these values, so
	 * they must be set before either runs.
	 */
	public static int widthDisplay;
	public static int heightDisplay;
	public static Dialog dialog;
    /**
     * Cards currently shown. The item click listener looks a card up by adapter position in this
     * list, so it must stay the same list that was handed to the adapter in generaFamiglia.
     */
    ArrayList<Parente> listaCarteParenti = new ArrayList<Parente>();
    /**
     * Relatives saved or educated while a dialog is open. onDismiss checks only whether the list
     * is non-empty, then clears it and reloads.
     */
    ArrayList<Parente> listaParentiModificati = new ArrayList<Parente>();
    /**
     * Initial value only. onCreate overwrites it with the "tipoAlbero" intent extra, and the
     * spinner listener changes it when the user picks another view.
     */
    tipoAlberoGenealogico tipoAlbero = tipoAlberoGenealogico.linea_successione;
    adapterSelezioneParente adbSCParenti;
    boolean usaEffSonori, usaMusica;
    MediaPlayer mpSoundTrack;
    /**
     * Ruler whose dynasty is displayed: the living ruler if there is one, else the last dead
     * ruler, else a Personaggio with no stored id. generaAlberoGenealogico and generaAlbero start
     * from its id.
     */
    Personaggio datiPersonaggioSovrano;
    /**
     * Ruler object passed to Famiglia to build the succession list. When no ruler has an id, it is
     * built from the stored dynasty surname instead.
     */
    Sovrano datiSovrano;

    /**
     * Portrait-cycling state shared by the open dialog and promuoviASovrano.
     * ContentDialoParente_Visualizza resets all three fields each time it opens, then sets the
     * pool size and the starting image from the relative.
     */
    int numMaxImg = Parametri.NUM_IMG_PARENTI_MASCHI();
    int numImgSelezionata = 1;
    boolean modalitaModificaAttiva = false;

    ActionBar actionBar;
    /**
     * Coronation cost, written by promuoviASovrano before its confirm dialog opens and read by
     * that dialog's yes handler.
     */
    int prezzoIncoronazione = 0;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before collegaElementi runs, because every findViewById call
		// there depends on it.
		setContentView(R.layout.activity_page_alberogenealogico);
        context = this;

        actionBar = getSupportActionBar();
        // Action bar colours come from resources. generaFamiglia later replaces the title with the
        // one for the chosen view.
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_titolo)+ "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        
        // Display size is read once here. Rotation or resizing does not update the static fields
        // until onCreate runs again.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // prendi le sue dimensioni	
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        // Must be read before collegaElementi, which picks the spinner position and the
        // nuovo_sovrano layout from tipoAlbero.
        tipoAlbero = (tipoAlberoGenealogico) this.getIntent().getSerializableExtra("tipoAlbero");
		db = new DataBaseBOT(context);

        // The living ruler is preferred. Only its Id is taken, and a full Personaggio is then
        // loaded from that id.
        if(DatiPersonaggio.getDatiPersonaggioSovranoVivo(context) != null) {
            datiPersonaggioSovrano = new Personaggio(DatiPersonaggio.getDatiPersonaggioSovranoVivo(context).Id, context);
        }
        else { //se non ho un sovrano vivo ma fra i defunti c'è un sovrano, lo uso per visualizzare l'albero della dinastia
            DatiPersonaggio ultimoSovrano = DatiPersonaggio.getUltimoSovranoMorto(context);
            if(ultimoSovrano != null) {
                datiPersonaggioSovrano = new Personaggio(ultimoSovrano.Id, context);
            }
            else {
                // Fallback when neither a living nor a dead ruler exists. The id check below then
                // takes the surname branch.
                datiPersonaggioSovrano = new Personaggio(context);
            }
        }

        // An id of 0 means no stored ruler record, so the Sovrano is built from the
        // "Dinastia_Cognome" setting with 1 as its second argument.
        if(datiPersonaggioSovrano.id != 0) {
            datiSovrano = new Sovrano(datiPersonaggioSovrano.id, context);
        }
        else {
            String cognomeSovrano = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
            datiSovrano = new Sovrano(cognomeSovrano, 1, context);
        }

        // Order matters here: collegaElementi needs tipoAlbero, and adattaLinerLayouts needs both
        // the bound grids and heightDisplay.
        collegaElementi();
		adattaLinerLayouts();

        // Both audio preferences default to true when never stored. Only usaMusica decides
        // anything on this page.
        usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
        usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
        // Runs after collegaElementi, so when offline this text replaces the reward label set
        // there.
        if(!Utility.isNetworkAvailable(context)) { bttnVideo.setText("not available offline"); }
        if(usaMusica == true) {
            // The family theme is the default track. New-ruler mode swaps in the epic track
            // instead.
            Suono suono1 = new Suono(tipoSuono.famigliareale_lunga);
            Suono suonoSelezionato =suono1;
            if(tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano) {
                suonoSelezionato = new Suono(tipoSuono.epica_lunga);
            }
            // The track plays once and releases itself on completion, clearing mpSoundTrack, so
            // fermaMusica never touches a released player.
            mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suonoSelezionato.url_suono,context));
            // The music plays at 40% volume on both channels so it stays under other sounds.
            mpSoundTrack.setVolume(0.4f,0.4f);
            mpSoundTrack.setLooping(false);
            mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();
                    mpSoundTrack = null;
                }
            });
            mpSoundTrack.start();
        }

        // Shows the stored XP. The view may have been loaded earlier from collegaElementi or from
        // the spinner callback.
        caricaParametri();
	}
    
	/**
	 * Binds the page views and configures the view selector. Spinner positions 0, 1 and 2 stand
	 * for succession, family tree and chronology. In nuovo_sovrano mode the selector grid is
	 * hidden and the list is loaded directly instead of through the spinner callback.
	 */
	private void collegaElementi() {
		lbletiVisualizza = (TextView) findViewById(R.id.lbletiVisualizza );
		lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);
        txtXP = (TextView) findViewById(R.id.txtXP);
		gridSelezione = (LinearLayout) findViewById(R.id.gridSelezione);
		gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
		gridDescrizione = (LinearLayout) findViewById(R.id.gridDescrizione);
		gridAiuti = (LinearLayout) findViewById(R.id.gridAiuti);
        bttnVideo = (Button) findViewById(R.id.bttnVideo);
        bttnStore = (Button) findViewById(R.id.bttnStore);

        contenitoreVisualizza = (LinearLayout) findViewById(R.id.contenitoreVisualizza);
		comboVisualizza = (Spinner) findViewById(R.id.comboVisualizza);
        // Creating adapter for spinner
        String[] etichette = new String[3];
        etichette[0] = context.getString(R.string.albgen_eti_successori).toUpperCase();
        etichette[1] = context.getString(R.string.albgen_titolo).toUpperCase();
        etichette[2] = context.getString(R.string.albgen_eti_cronologia_re).toUpperCase();
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, etichette);
		// attaching data adapter to spinner
        comboVisualizza.setAdapter(dataAdapter);
        // Pre-selects the label for the requested view. No branch matches a null tipoAlbero, so
        // the spinner keeps position 0.
        if(tipoAlbero == tipoAlberoGenealogico.linea_successione){comboVisualizza.setSelection(0);}
        else if (tipoAlbero == tipoAlberoGenealogico.albero_genealogico){comboVisualizza.setSelection(1);}
        else if (tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani){comboVisualizza.setSelection(2);}
        else if (tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano){
            // New-ruler mode offers no view switching: the selector grid is removed from the
            // layout.
            gridSelezione.setVisibility(View.GONE);
        }
        // seleziona dalla combo dello spinner
        comboVisualizza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int num_elemento, long arg3) {
                // Position 2 selects the chronology and position 1 the family tree. Any other
                // position, including 0, falls back to the line of succession.
                if(num_elemento == 2) { tipoAlbero = tipoAlberoGenealogico.cronologia_sovrani; }
                else if(num_elemento == 1) { tipoAlbero = tipoAlberoGenealogico.albero_genealogico; }
                else { tipoAlbero = tipoAlberoGenealogico.linea_successione; }
                // Each selection rebuilds the card list and adapter through caricaAlbero.
                if(tipoAlbero != tipoAlberoGenealogico.nuovo_sovrano) {
                    caricaAlbero();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        lstCarte = (HorizontalListView) findViewById(R.id.lstCarte);

        scrollViewlblDescrizione = (ScrollView)findViewById(R.id.scrollViewlblDescrizione);

        // The _XXX_ placeholder in the button text becomes the XP amount from
        // PUNTI_XP_VIDEO_REWARD, and the text is upper-cased.
        bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_",String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));

        // Loads the candidate list immediately, because the hidden selector is not relied on to
        // trigger a load.
        if(tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano) {
            caricaAlbero();
        }
	}

	/**
	 * Sizes the four page grids as fractions of the screen height: 17% for selection, 10% each for
	 * credits and description, 68% for the help area. For a 1920-pixel-high screen that gives 326,
	 * 192, 192 and 1305 pixels after truncation.
	 */
	public void adattaLinerLayouts() {
		int altezzaGriglia = 1;
		getResources().getDimension(R.dimen.dp70);

		altezzaGriglia = heightDisplay;		
		gridSelezione.getLayoutParams().height = (int)(altezzaGriglia * 0.17);
        gridCrediti.getLayoutParams().height = (int)(altezzaGriglia * 0.1);
		// The description grid copies the credits height, so both always share the 10% value.
		gridDescrizione.getLayoutParams().height = gridCrediti.getLayoutParams().height;
        gridAiuti.getLayoutParams().height = (int)(altezzaGriglia * 0.68);
		
		// requestLayout makes the changed LayoutParams heights take effect.
		gridSelezione.requestLayout();
		gridCrediti.requestLayout();
		gridDescrizione.requestLayout();
		gridAiuti.requestLayout();
	}

    /**
     * Click handler for the video button. It passes true to mark the request as coming from the
     * button.
     */
    public void bttnVideo_Click(View view) {
        assegnaXPVideoReward_fase1(true);
    }

    /**
     * A video is offered while the stored count is below MAX_NUM_VIDEO_REWARD_ANNUALI. XP and
     * the counter change only in earnedReward; a failed ad just shows a toast.
     */
    public void assegnaXPVideoReward_fase1(boolean daPulsante) {

        // Re-reads the stored count so that videos granted elsewhere also count toward the limit.
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);

        if (numVideoReward < Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()) {

            // il video deve essere fatto partire, in caso di fallimento da avviso.
            ((MyApplication) getApplication()).rewardedGoogleAd_Show(PageAlberoGenealogico.this, new AMob.AdMobRewardedListener() {
                @Override
                public void earnedReward() {
                    assegnaXPVideoReward_fase2();
                }
                @Override
                public void failedToShow() {
                    Toast.makeText(context,context.getString(R.string.aiuti_video_non_disponibili),Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // Limit message: _TITOLO_ gets the generated title and _XXX_ the maximum number of
            // videos.
            String msg = context.getString(R.string.strumento_aiuto_video_limite).replace("_TITOLO_", Generatore.generaTitolo(context));
            msg = msg.replace("_XXX_",String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
            OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg).show();
        }

    }

    /**
     * Grants one video reward. It increments the stored video counter, adds VIDEO_XP_REWARD to
     * "puntiXP", refreshes the XP label and shows a confirmation. For example, 120 XP and a reward
     * of 30 store 150.
     */
    public void assegnaXPVideoReward_fase2() {
        // richiamo il valore dal DB dell'ultimo VideoReward fornito
        numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
        // aggiorno a +1 il numero di videoreward fornito
        db.aggiornaParametro(tipoParametro.video, numVideoReward+1);
        // richiamo i punti XP verso la variabile finale ed aggiungo quelli dell'aiuto
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        // The sum is not clamped, so a very large stored XP total could exceed the int range.
        puntiXP = puntiXP + Parametri.VIDEO_XP_REWARD();
        appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);
        // The label shows the value read back from settings rather than the local sum.
        txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));
        String msg = context.getString(R.string.strumento_aiuto_video_successo).replace("_XXX_",String.valueOf(Parametri.VIDEO_XP_REWARD()));
        msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), msg).show();
    }

    /**
     * Explains XP in an OK dialog. _TITOLO_ in the message is replaced by the generated title.
     */
    public void clickXP(View view) {
        String titolo = "XP";
        String msg = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_",Generatore.generaTitolo(context));
        OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
    }

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The item id is read but not used. Every item is handled by the superclass.
		item.getItemId();

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onStart() {
        super.onStart();
	}

	@Override
	public void onStop() {
		// Music is stopped on stop, pause, destroy and back, so it never keeps playing after the
		// page leaves the foreground.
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

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        fermaMusica();
	}

    @Override
    public void onDismiss(DialogInterface arg0) {
        // Reloads only when a save or an education purchase happened in the dialog. The list is
        // cleared first so the next dismissal starts empty.
        if(listaParentiModificati.size() > 0) {
            listaParentiModificati.clear();
            caricaAlbero();
            // Refreshes the XP label, since education can spend XP.
            caricaParametri();
        }
    }

    public void fermaMusica() {
        // Called from onPause, onStop, onDestroy and onBackPressed, so it must be safe to repeat:
        // after the first run the field is null and later calls do nothing. Any exception from the
        // player is swallowed.
        try {
            if (mpSoundTrack != null) {
                if (mpSoundTrack.isPlaying()) {
                    mpSoundTrack.stop();
                }
                mpSoundTrack.release();
                mpSoundTrack = null;
            }
        } catch(Exception ex) {
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the music, then starts PageGame instead of calling super.onBackPressed(). This
        // activity is not finished here.
        fermaMusica();
        Intent k1 = new Intent(PageAlberoGenealogico.this, PageGame.class);
        startActivity(k1);
    }

	/**
	 * Sets a layout's size to the screen size divided by percentuale, so the argument is a
	 * divisor, not a percentage. On a 1080x1920 screen, 1.2 gives 900x1600 pixels.
	 */
	public void adattaLinerLayoutContent(LinearLayout layoutTarget, double percentuale) {
		// attivita di regolazione dimensioni
		double altezza = heightDisplay;
		double largezza = widthDisplay;

		double h1 = altezza / percentuale;
		altezza = h1;
		
		double w1 = largezza / percentuale;
		largezza = w1;
		
		layoutTarget.getLayoutParams().height = (int) altezza;
		layoutTarget.getLayoutParams().width = (int) largezza;
		layoutTarget.requestLayout();
	}

    /**
     * Single entry point for rebuilding the list in the current tipoAlbero mode. It is used by
     * onDismiss, the spinner and collegaElementi.
     */
    private void caricaAlbero() {
        generaFamiglia(tipoAlbero);
    }

    /**
     * Reads "puntiXP", defaulting to 0, and shows it in the XP label.
     */
    private void caricaParametri() {
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        txtXP.setText(String.valueOf(puntiXP));
    }


    /**
     * Fills listaCarteParenti for the chosen view, sets the matching title and description, then
     * attaches a fresh adapter and click listener. New-ruler and succession modes both take
     * Famiglia.listaSuccessione; new-ruler mode also refreshes every card with its new-ruler data.
     * Any value not matched, including null, falls into the succession branch.
     */
    private void generaFamiglia(tipoAlberoGenealogico tipoVisualizzazione) {
        Famiglia famiglia;

        if(tipoVisualizzazione == tipoAlberoGenealogico.albero_genealogico) {
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_titolo).toUpperCase()+ "</font>"));
            // _TITOLO_ in the tree description is replaced by the generated title. The leading
            // newline separates the text from the top of the label.
            lblDescrizione.setText("\n" + context.getString(R.string.albgen_albero_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)));
            listaCarteParenti = generaAlberoGenealogico();
        }
        else if(tipoVisualizzazione == tipoAlberoGenealogico.nuovo_sovrano) {
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_eti_nuovo_sovrano).toUpperCase()+ "</font>"));
            // In new-ruler mode the description names the ruler being replaced through _NOME_.
            lblDescrizione.setText("\n" + context.getString(R.string.albgen_nuovo_sovrano_descrizione).replace("_NOME_",datiPersonaggioSovrano.nomeCompleto));
            famiglia = new Famiglia(datiSovrano, context);
            listaCarteParenti = famiglia.listaSuccessione;

            // Each candidate updates its own display data for the new-ruler view before the
            // adapter is built.
            for(Parente p : listaCarteParenti){
                p.aggiornaInformazioniNuovoSovrano();
            }

        }
        else if(tipoVisualizzazione == tipoAlberoGenealogico.cronologia_sovrani) {
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_eti_cronologia_re).toUpperCase()+ "</font>"));
            lblDescrizione.setText("\n" + context.getString(R.string.albgen_cronologia_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)));
            listaCarteParenti = generaCronologiaRe();
        }
        else {
            actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.albgen_eti_successori).toUpperCase()+ "</font>"));
            lblDescrizione.setText("\n" + context.getString(R.string.albgen_successione_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)));
            famiglia = new Famiglia(datiSovrano, context);
            listaCarteParenti = famiglia.listaSuccessione;
        }

        // A new adapter is created on every load, so the list always shows the latest
        // listaCarteParenti.
        adbSCParenti = new adapterSelezioneParente(
                PageAlberoGenealogico.this, 0, listaCarteParenti);
        lstCarte.setAdapter(adbSCParenti);

        lstCarte.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v,
                                    int position, long arg3) {
                // The position indexes listaCarteParenti, which is the same list the adapter
                // holds.
                Parente parenteSelezionato = listaCarteParenti.get (position);

                // Reads the field at click time, not the parameter. The family tree gets a short
                // OK dialog and every other mode gets the full relative dialog.
                if(tipoAlbero != tipoAlberoGenealogico.albero_genealogico) {
                    ContentDialoParente_Visualizza(parenteSelezionato);
                }
                else {
                    // !!! ALBERO GENEALOGICO !!!
                    // mostro le info semplificate in un dialog ok
                    mostraDettaglioAlbero(parenteSelezionato);
                }

            }
        });

    }

    /**
     * Builds a four-line summary of name, relationship, age and description, and shows it with the
     * name as title.
     */
    private void mostraDettaglioAlbero(Parente parenteSelezionato) {
        String msg = parenteSelezionato.nomeCompleto + "\n";
        msg+= parenteSelezionato.descParentela + "\n";
        msg+= parenteSelezionato.descEta + "\n";
        msg+= parenteSelezionato.descrizione;
        OkDialog.getMessaggioPulsanteOK(this, parenteSelezionato.nomeCompleto, msg).show();
    }


    /**
     * Opens the full relative dialog: it fills the labels from the Parente, adjusts the layout for
     * the current mode and wires every button. The edit, save, change-image, educate and crown
     * buttons act on parenteSelezionato and on the shared fields numImgSelezionata, numMaxImg and
     * modalitaModificaAttiva. Saves and purchases add the relative to listaParentiModificati so
     * the page reloads when the dialog is dismissed.
     */
    private void ContentDialoParente_Visualizza(final Parente parenteSelezionato) {

        // Resets the shared dialog state. numMaxImg is recomputed below once the relative's age
        // and sex are known.
        numMaxImg = Parametri.NUM_IMG_PARENTI_MASCHI();
        numImgSelezionata = 1;
        modalitaModificaAttiva = false;
        // custom dialog
        final Dialog dialogParente = new Dialog(context);
        dialogParente.setContentView(R.layout.contentdialog_parente);
        dialogParente.setTitle(parenteSelezionato.nomeCompleto.toUpperCase());
        // Dismissal calls this activity's onDismiss, which reloads the page if anything was
        // changed.
        dialogParente.setOnDismissListener(this);
        LinearLayout contenitoreParente = (LinearLayout) dialogParente.findViewById(R.id.contenitoreParente);
        // The dialog container gets the screen size divided by 1.2.
        adattaLinerLayoutContent(contenitoreParente,1.2);

        final TextView lblTitoloParente = (TextView) dialogParente.findViewById(R.id.lblTitolo);
        final TextView ldlDescrizioneParente = (TextView) dialogParente.findViewById(R.id.ldlDescrizione);

        final ImageView img = (ImageView) dialogParente.findViewById(R.id.img);
        final Button bttnModifica = (Button) dialogParente.findViewById(R.id.bttnModifica);
        final Button bttnPromuovi = (Button) dialogParente.findViewById(R.id.bttnPromuovi);
        final LinearLayout gridModifica = (LinearLayout) dialogParente.findViewById(R.id.gridModifica);
        final Button bttnCambiaImmagine = (Button) dialogParente.findViewById(R.id.bttnCambiaImmagine);
        final TextView lblEtiNomeModifica = (TextView) dialogParente.findViewById(R.id.lblEtiNomeModifica);
        final EditText txtNome = (EditText) dialogParente.findViewById(R.id.txtNome);
        final Button bttnSalva = (Button) dialogParente.findViewById(R.id.bttnSalva);
        final LinearLayout gridDati = (LinearLayout) dialogParente.findViewById(R.id.gridDati);
        final LinearLayout gridGenitori = (LinearLayout) dialogParente.findViewById(R.id.gridGenitori);
        final TextView lblEtiGenitori = (TextView) dialogParente.findViewById(R.id.lblEtiGenitori);
        final TextView lblGenitori = (TextView) dialogParente.findViewById(R.id.lblGenitori);
        final LinearLayout gridMatrimonio = (LinearLayout) dialogParente.findViewById(R.id.gridMatrimonio);
        final TextView lblEtiMatrimonio = (TextView) dialogParente.findViewById(R.id.lblEtiMatrimonio);
        final TextView lblMatrimonio = (TextView) dialogParente.findViewById(R.id.lblMatrimonio);
        final LinearLayout gridEta = (LinearLayout) dialogParente.findViewById(R.id.gridEta);
        final TextView lblEtiEta = (TextView) dialogParente.findViewById(R.id.lblEtiEta);
        final TextView lblEta = (TextView) dialogParente.findViewById(R.id.lblEta);
        final LinearLayout gridGrado = (LinearLayout) dialogParente.findViewById(R.id.gridGrado);
        final TextView lblEtiGrado = (TextView) dialogParente.findViewById(R.id.lblEtiGrado);
        final TextView lblValoreGrado = (TextView) dialogParente.findViewById(R.id.lblValoreGrado);
        final Button bttnGrado = (Button) dialogParente.findViewById(R.id.bttnGrado);
        final LinearLayout gridLealta = (LinearLayout) dialogParente.findViewById(R.id.gridLealta);
        final TextView lblEtiLealta = (TextView) dialogParente.findViewById(R.id.lblEtiLealta);
        final TextView lblValoreLealta = (TextView) dialogParente.findViewById(R.id.lblValoreLealta);
        final Button bttnLealta = (Button) dialogParente.findViewById(R.id.bttnLealta);
        final LinearLayout gridSuccessione = (LinearLayout) dialogParente.findViewById(R.id.gridSuccessione);
        final TextView lblEtiSuccessione = (TextView) dialogParente.findViewById(R.id.lblEtiSuccessione);
        final TextView lblValoreSuccessione = (TextView) dialogParente.findViewById(R.id.lblValoreSuccessione);
        final LinearLayout gridTrattiPositivi = (LinearLayout) dialogParente.findViewById(R.id.gridTrattiPositivi);
        final TextView lblEtiTrattiPositivi = (TextView) dialogParente.findViewById(R.id.lblEtiTrattiPositivi);
        final TextView lblValoreTrattiPositivi = (TextView) dialogParente.findViewById(R.id.lblValoreTrattiPositivi);
        final TextView lblDescrizioneTrattiPositivi = (TextView) dialogParente.findViewById(R.id.lblDescrizioneTrattiPositivi);
        final LinearLayout gridEducazione = (LinearLayout) dialogParente.findViewById(R.id.gridEducazione);
        final TextView lblEtiEducazione = (TextView) dialogParente.findViewById(R.id.lblEtiEducazione);
        final TextView lblValoreEducazione = (TextView) dialogParente.findViewById(R.id.lblValoreEducazione);
		final Button bttnIstruisci = (Button) dialogParente.findViewById(R.id.bttnIstruisci);
        final LinearLayout gridPersonalita = (LinearLayout) dialogParente.findViewById(R.id.gridPersonalita);
        final TextView lblEtiPersonalita = (TextView) dialogParente.findViewById(R.id.lblEtiPersonalita);
        final TextView lblValorePersonalita = (TextView) dialogParente.findViewById(R.id.lblValorePersonalita);
        final Button bttnPersonalita = (Button) dialogParente.findViewById(R.id.bttnPersonalita);

        final LinearLayout gridComando = (LinearLayout) dialogParente.findViewById(R.id.gridComando);
        final TextView lblEtiTalentoComando = (TextView) dialogParente.findViewById(R.id.lblEtiTalentoComando);
        final TextView lblValoreTalentoComando = (TextView) dialogParente.findViewById(R.id.lblValoreTalentoComando);
        final Button bttnComando = (Button) dialogParente.findViewById(R.id.bttnComando);

        final Button bttnEta = (Button) dialogParente.findViewById(R.id.bttnEta);
        final Button bttnEsci = (Button) dialogParente.findViewById(R.id.bttnEsci);

		// setup dei parametri per l'aiuto
		bttnGrado.setText("?");
		bttnLealta.setText("?");
		bttnPersonalita.setText("?");
		bttnIstruisci.setText("+");
        bttnGrado.setText("?");
        bttnEta.setText("?");
        bttnComando.setText("?");

        // leggo i dati del parente selezionato per opopolare il dialog
        lblTitoloParente.setText(parenteSelezionato.nomeCompleto.toUpperCase());
        // Cycling starts from the relative's current portrait number, so the first press moves to
        // the next image.
        numImgSelezionata = parenteSelezionato.numImg;

        // The portrait pool depends on age and sex. Relatives younger than IMG_PARENTI_ETA_BAMBINI
        // use the child pools. isMaschio equal to 1 selects the male pool, and any other value
        // selects the female pool.
        if(parenteSelezionato.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
            if(parenteSelezionato.isMaschio == 1) {
                numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_MASCHI();
            }
            else {
                numMaxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_FEMMINE();
            }
        }
        else {
            if(parenteSelezionato.isMaschio == 1) {
                numMaxImg = Parametri.NUM_IMG_PARENTI_MASCHI();
            }
            else {
                numMaxImg = Parametri.NUM_IMG_PARENTI_FEMMINE();
            }
        }

        // Only the first name can be edited. The surname is kept from the record when saving.
        txtNome.setText(parenteSelezionato.nome);
        img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(parenteSelezionato.url_immagine,context));
        lblEtiEta.setText(context.getString(R.string.sovrano_eta).toUpperCase());
        lblEtiNomeModifica.setText(context.getString(R.string.albgen_eti_modifica_nome).toUpperCase());

        // parli di genitori
        lblEtiGenitori.setText(context.getString(R.string.albgen_eti_genitori).toUpperCase());
        // A non-zero padre is treated as "parents known". Both names start as "?", and any lookup
        // failure leaves the placeholders in place.
        if(parenteSelezionato.padre != 0) {
            String genitoreUno = "?";
            String genitoreDue = "?";
            try {
                genitoreUno = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context).nomeCompleto : "?";
                genitoreDue = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context).nomeCompleto : "?";
            } catch (Exception ex) { }
            lblGenitori.setText(genitoreUno + ", " + genitoreDue );
        }
        else {
            lblGenitori.setText("---");
        }

        // parli di matrimonio
        lblEtiMatrimonio.setText(context.getString(R.string.albgen_eti_matrimonio).toUpperCase());
        // A partner of 0 means unmarried. Otherwise the partner's full name is loaded from the
        // character record.
        if(parenteSelezionato.partner == 0) {
            lblMatrimonio.setText(context.getString(R.string.albgen_eti_matrimonio_nessuno));
        }
        else {
            lblMatrimonio.setText(DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.partner, context).nomeCompleto);
        }

        // parli di parentela
        lblEtiGrado.setText(context.getString(R.string.albgen_eti_parentela).toUpperCase());
        lblValoreGrado.setText(parenteSelezionato.descParentela);

        // parli di successione
        lblEtiSuccessione.setText(context.getString(R.string.albgen_eti_successori).toUpperCase());
        // Position in the line of succession followed by a degree sign, e.g. "2 °".
        lblValoreSuccessione.setText(parenteSelezionato.linea_successione + " °");

        // parli di tratti positivi
        lblEtiTrattiPositivi.setText(context.getString(R.string.albgen_eti_tratti_positivi).toUpperCase());

        lblEtiPersonalita.setText(context.getString(R.string.albgen_eti_personalita).toUpperCase());

        // parli di lealtà
        lblEtiLealta.setText(context.getString(R.string.albgen_eti_lealta).toUpperCase());

        lblEtiEducazione.setText(context.getString(R.string.albgen_eti_educazione).toUpperCase());
        // percentuale di educazione
        String valido = String.format(Locale.US,"%02d",parenteSelezionato.educazione);
        // The range label fills _NUM_1 and _NUM_2 with 0 and +50 for education.
        lblValoreEducazione.setText(valido + " % " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1","0").replace("_NUM_2","+50"));
        lblEta.setText(String.valueOf(parenteSelezionato.età) + " " + context.getString(R.string.eti_anni));
        lblValoreLealta.setText(String.format(Locale.US,"%02d",parenteSelezionato.lealtà) + " %");

        // calcolo la percentuale di performance per la personalità
        lblValorePersonalita.setText(String.format(Locale.US,"%02d",parenteSelezionato.personalità) + " % " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1","-35").replace("_NUM_2","+35"));
        // descrizione educazione
        lblDescrizioneTrattiPositivi.setText(context.getString(R.string.albgen_educazione_spiegazione));

        // descrizione caratteristiche
        ldlDescrizioneParente.setText(parenteSelezionato.descrizione);

        lblEtiTalentoComando.setText(context.getString(R.string.albgen_eti_comando).toUpperCase());
        // The command talent adds punteggio times modificatore percent only when the score is
        // positive; otherwise it shows 0. A score of 3 with modifier 5 shows "15".
        Talento comando = new Talento(tipoTalento.talento_comando, context);
        int valore = 0;
        if(comando.punteggio>0) {
            valore = comando.punteggio * comando.modificatore;
        }
        valido = String.format(Locale.US,"%02d",valore);
        lblValoreTalentoComando.setText(valido + " % " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1","0").replace("_NUM_2","+15"));
        // calcolo la percentuale massima di performance per i tratti positivi dati dall'educazione
        int maxTrattiPositivi = parenteSelezionato.personalità + (comando.modificatore * comando.max_punti) + Parametri.MAX_PERCENTUALE_EDUCAZIONE();
        // Shown as current over maximum, e.g. "40 / 75 %".
        valido = String.format(Locale.US,"%02d",parenteSelezionato.percTrattiPositivi) + " / " + String.format(Locale.US,"%02d",maxTrattiPositivi);
        lblValoreTrattiPositivi.setText(valido + " %");

        bttnSalva.setText((context.getString(R.string.etichettaSalva)).toUpperCase());
        bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase());
        String incorona = context.getString(R.string.albgen_nuovo_sovrano_eti_incorona).toUpperCase();
        bttnPromuovi.setText(incorona);
        // The crown button starts hidden. Only new-ruler mode shows it, further below.
        bttnPromuovi.setVisibility(View.GONE);

        // Education can only be bought below the maximum. A relative already exactly at
        // MAX_PERCENTUALE_EDUCAZIONE gets a disabled button.
        if(parenteSelezionato.educazione == Parametri.MAX_PERCENTUALE_EDUCAZIONE()) {
			bttnIstruisci.setEnabled(false);
		}

        bttnEsci.setText(context.getString(R.string.pulsante_esci).toUpperCase());
        String modifica = context.getString(R.string.albgen_eti_modifica).toUpperCase();
        bttnModifica.setText(modifica);

        // In the chronology the stats grid is hidden and the parents' names are appended to the
        // description. A missing father or mother record shows "?".
        if(tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani) {
            gridDati.setVisibility(View.GONE);

            String nomePadre = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context).nomeCompleto : "?";
            String nomeMadre = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context).nomeCompleto : "?";
            String descrizione = context.getString(R.string.albgen_grado_padre).toUpperCase() + ": " + nomePadre + "\n";
            descrizione+= context.getString(R.string.albgen_grado_madre).toUpperCase() + ": " + nomeMadre + "\n";
            ldlDescrizioneParente.setText(parenteSelezionato.descrizione + "\n" + descrizione);
        }

        // New-ruler candidates show the crown button, and their marriage and loyalty rows are
        // hidden.
        if(tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano) {
            bttnPromuovi.setVisibility(View.VISIBLE);
            gridMatrimonio.setVisibility(View.GONE);
            gridLealta.setVisibility(View.GONE);
        }
        // funzioni del dialog
        bttnEsci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogParente.dismiss();
            }
        });

		// The five help buttons each show a fixed explanation in an OK dialog. Only the command
		// help also inserts a number.
		bttnEta.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String msg = context.getString(R.string.albgen_eta_spiegazione);
                String titolo = context.getString(R.string.sovrano_eta);
				OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
			}
		});
        bttnGrado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = context.getString(R.string.albgen_grado_spiegazione);
                String titolo = context.getString(R.string.albgen_eti_parentela);
                OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
            }
        });
        bttnLealta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = context.getString(R.string.albgen_lealta_spiegazione);
                String titolo = context.getString(R.string.albgen_eti_lealta);
                OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
            }
        });
		bttnPersonalita.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String msg = context.getString(R.string.albgen_personalita_spiegazione);
                String titolo = context.getString(R.string.albgen_eti_personalita);
				OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
			}
		});

        bttnComando.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // _NUM1_ becomes the talent's highest contribution, max_punti times modificatore.
                String msg = context.getString(R.string.albgen_comando_spiegazione).replace("_NUM1_",String.valueOf(comando.max_punti * comando.modificatore));
                String titolo = context.getString(R.string.albgen_eti_comando);
                OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
            }
        });

		// Toggles edit mode. Entering it hides exit and crown, turns the edit button into an exit
		// button and swaps the stats grid for the edit grid. Leaving it discards nothing already
		// saved and rebuilds the same per-mode layout the dialog had when it opened.
		View.OnClickListener bttnModificaClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                /** ATTIVA/DISATTIVA MODIFICA PARENTE  **/
                modalitaModificaAttiva = !modalitaModificaAttiva;

                if(modalitaModificaAttiva) {
                    bttnEsci.setVisibility(View.GONE);
                    bttnPromuovi.setVisibility(View.GONE);
                    bttnModifica.setText(context.getString(R.string.pulsante_esci).toUpperCase());
                    gridModifica.setVisibility(View.VISIBLE);
					gridDati.setVisibility(View.GONE);
                    ldlDescrizioneParente.setText(context.getString(R.string.albgen_modifica_descrizione));
                }
                else {
                    bttnEsci.setVisibility(View.VISIBLE);
                    ldlDescrizioneParente.setText(parenteSelezionato.descrizione);
                    String modifica = context.getString(R.string.albgen_eti_modifica).toUpperCase();
                    bttnModifica.setText(modifica);

                    gridModifica.setVisibility(View.GONE);
					gridDati.setVisibility(View.VISIBLE);

                    // Same chronology layout as at opening: stats hidden and parents' names
                    // appended to the description.
                    if(tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani) {
                        gridDati.setVisibility(View.GONE);

                        String nomePadre = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context).nomeCompleto : "?";
                        DatiPersonaggio p = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context);
                        String nomeMadre = p != null ? p.nomeCompleto : "?";
                        String descrizione = context.getString(R.string.albgen_grado_padre).toUpperCase() + ": " + nomePadre + "\n";
                        descrizione+= context.getString(R.string.albgen_grado_madre).toUpperCase() + ": " + nomeMadre + "\n";
                        ldlDescrizioneParente.setText(parenteSelezionato.descrizione + "\n" + descrizione);
                    }

                    // Restores the new-ruler layout that entering edit mode had hidden.
                    if(tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano) {
                        bttnPromuovi.setVisibility(View.VISIBLE);
                        gridMatrimonio.setVisibility(View.GONE);
                        gridLealta.setVisibility(View.GONE);
                    }

                }
			}
		};
		bttnModifica.setOnClickListener(bttnModificaClick);

		// Moves to the next portrait in the pool, wrapping after numMaxImg back to 1. Only the
		// preview changes here; the number is stored when Save is pressed or used when crowning.
		bttnCambiaImmagine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                //prossima immagine
				numImgSelezionata += 1;
				// Example wrap: with a pool of 8, the next press after image 8 selects image 1.
				if(numImgSelezionata > numMaxImg ) {
					numImgSelezionata = 1;
				}

                // The button label shows the position, e.g. "[3/8]".
                bttnCambiaImmagine.setText(context.getString(R.string.albgen_eti_cambia_immagine).toUpperCase() + " [" + String.valueOf(numImgSelezionata) + "/" + String.valueOf(numMaxImg) + "]");

                // Resource names follow prefix + sex + two-digit number, plus "_re" in the
                // chronology. An adult woman on image 3 gives "par_female_03"; in the chronology
                // it becomes "par_female_03_re".
                String imgZero = "par_";
                if(parenteSelezionato.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                    imgZero = "par_child_";
                }

                String url_img = imgZero + "male_" + String.format(Locale.US,"%02d", numImgSelezionata);
                if (parenteSelezionato.isMaschio != 1) {
                    url_img = imgZero + "female_" + String.format(Locale.US,"%02d", numImgSelezionata);
                }
                if(tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani) {
                    url_img += "_re";
                }

                img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(url_img,context));
			}
		});

		// Saves the edited first name and the chosen portrait. The full name is rebuilt as first
		// name, space, stored surname. In the chronology the ruler's name is also updated in
		// stored historic events and the royal portrait setting is rewritten. The view then
		// returns to display mode, and the relative is queued so dismissal reloads the list.
		View.OnClickListener bttnSalvaClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // The old full name must be captured before the update, because historic events
                // are matched on it.
                String vecchioNome = parenteSelezionato.nomeCompleto;
                // The database update doubles single quotes itself.
                String nome = txtNome.getText().toString();
                String cognome = parenteSelezionato.cognome;
                String nomeCompleto = nome + " " + cognome;
                lblTitoloParente.setText(nomeCompleto.toUpperCase());
                // The update writes the first name, the full name and numImgSelezionata, the
                // portrait currently shown after any cycling.
                db.aggiornaPersonaggio(parenteSelezionato.id_personaggio, nome, nomeCompleto, numImgSelezionata);

                if(tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani) {
                    //aggiorna nome sovrano negli eventi storici
                    db.cambiaNomeSovranoEventiStorici(vecchioNome,nomeCompleto,context.getString(R.string.evento_storico_cambiosovrano_titolo),context.getString(R.string.evento_storico_primosovrano_titolo));

                    String imgZero = "par_";
                    if(parenteSelezionato.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                        imgZero = "par_child_";
                    }

                    // Same naming rule as image cycling, always with the "_re" suffix, stored as
                    // "ImgSovrano" with "par_male_01_re" as the default.
                    String url_img = imgZero + "male_" + String.format(Locale.US,"%02d", numImgSelezionata) + "_re";
                    if (parenteSelezionato.isMaschio != 1) {
                        url_img = imgZero + "female_" + String.format(Locale.US,"%02d", numImgSelezionata) + "_re";
                    }
                    appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", true, url_img);
                }

				// The button and grids are reset to display mode. The modalitaModificaAttiva flag
				// itself is not changed here.
				String modifica = context.getString(R.string.albgen_eti_modifica).toUpperCase();
				bttnModifica.setText(modifica);
				gridModifica.setVisibility(View.GONE);
				gridDati.setVisibility(View.VISIBLE);
                bttnEsci.setVisibility(View.VISIBLE);

                if(tipoAlbero == tipoAlberoGenealogico.cronologia_sovrani) {
                    gridDati.setVisibility(View.GONE);

                    String nomePadre = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context) != null ? DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.padre, context).nomeCompleto : "?";
                    DatiPersonaggio p = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.madre, context);
                    String nomeMadre = p != null ? p.nomeCompleto : "?";
                    String descrizione = context.getString(R.string.albgen_grado_padre).toUpperCase() + ": " + nomePadre + "\n";
                    descrizione+= context.getString(R.string.albgen_grado_madre).toUpperCase() + ": " + nomeMadre + "\n";
                    ldlDescrizioneParente.setText(parenteSelezionato.descrizione + "\n" + descrizione);
                }

                if(tipoAlbero == tipoAlberoGenealogico.nuovo_sovrano) {
                    bttnPromuovi.setVisibility(View.VISIBLE);
                    gridMatrimonio.setVisibility(View.GONE);
                    gridLealta.setVisibility(View.GONE);
                }

                // onDismiss only checks that the list is non-empty, so adding the same relative
                // more than once has no further effect.
                listaParentiModificati.add(parenteSelezionato);
			}
		};

		bttnSalva.setOnClickListener(bttnSalvaClick);

        bttnPromuovi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promuoviASovrano(parenteSelezionato);
            }
        });

		// Buys full education. The price is the missing points times
		// PREZZO_XP_EDUCAZIONE_EREDE_PER_PUNTO; for example, education 20, maximum 50 and 10 XP
		// per point cost 300 XP. A confirmation shows that price, then XP is checked again in the
		// yes handler.
		bttnIstruisci.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Values are captured as finals when the button is pressed, so the confirmation
                // shows the price at that moment.
                final int maxPerc = Parametri.MAX_PERCENTUALE_EDUCAZIONE();
                final int puntiMancantiMax = maxPerc - parenteSelezionato.educazione;
				// moltiplico i punti mancanti per il prezzo per punto
				final int prezzoEducaParente = puntiMancantiMax * Parametri.PREZZO_XP_EDUCAZIONE_EREDE_PER_PUNTO();

				// dichiaro il messaggio di conferma
                String msg = context.getString(R.string.alben_modifica_tratti_msg_conferma).replace("_NUM1_",String.valueOf(prezzoEducaParente));
                msg = msg.replace("_NUM2_",String.valueOf(maxPerc));
                msg = msg.replace("_TITOLO_", Generatore.generaTitolo(context));

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(context.getString(R.string.albgen_eti_istruisci));
				builder.setMessage(msg).setCancelable(false)
						.setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// richiamo i punti XPì
								int puntiXP = appSettings.getset_integer(context, "puntiXP", 0,
										false, 0);

								// se ho a sufficienza punti XP
								if (prezzoEducaParente <= puntiXP) {
                                    // scalo l'xp speso
                                    puntiXP = puntiXP - prezzoEducaParente;
                                    appSettings.getset_integer(context,
                                            "puntiXP", 0, true, puntiXP);

                                    // The database and the in-memory Parente are both set to the
                                    // maximum, so the labels below and later reloads agree.
                                    db.aggiornaIstruzioneParente(parenteSelezionato.id_personaggio, maxPerc);
                                    parenteSelezionato.educazione = maxPerc;

                                    // calcola nuovi valori
                                    Talento comando = new Talento(tipoTalento.talento_comando, context);
                                    int valore = 0;
                                    if (comando.punteggio > 0) {
                                        valore = comando.punteggio * comando.modificatore;
                                    }
                                    lblValoreTalentoComando.setText(String.format(Locale.US,"%02d", valore) + " % " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", "0").replace("_NUM_2", "+15"));

                                    // calcolo la percentuale massima di performance per i tratti positivi dati dall'educazione
                                    int tratti = parenteSelezionato.personalità + (comando.modificatore * comando.max_punti) + Parametri.MAX_PERCENTUALE_EDUCAZIONE();
                                    // New positive-trait percentage: personality plus the current
                                    // command contribution plus the new education. Personality 10,
                                    // talent 15 and education 50 give 75.
                                    parenteSelezionato.percTrattiPositivi = parenteSelezionato.personalità + valore + parenteSelezionato.educazione;

                                    lblValoreEducazione.setText(String.format(Locale.US,"%02d", parenteSelezionato.educazione) + " % " + context.getString(R.string.albgen_eti_da_a).replace("_NUM_1", "0").replace("_NUM_2", "+50"));
                                    lblValoreTrattiPositivi.setText(String.format(Locale.US,"%02d", parenteSelezionato.percTrattiPositivi) + " / " + String.format(Locale.US,"%02d", tratti) + " %");

                                    // Queues a reload on dismissal, which also refreshes the XP
                                    // label through caricaAlbero and caricaParametri.
                                    listaParentiModificati.add(parenteSelezionato);
                                } else {
                                    // dichiaro il messaggio per XP mancanti
                                    String msgXP = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)) + " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);

                                    AlertDialog.Builder builderXP = new AlertDialog.Builder(context);
                                    builderXP.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                                    builderXP.setMessage(msgXP).setCancelable(false)
                                            .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    vaiAlloStore();
                                                }
                                            })
                                            .setNegativeButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            })
                                            .show();
                                }
                            }
                        }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).show();

            }
		});

		// The dialog is shown only after every listener is attached.
		dialogParente.show();

    }


    /**
     * Crowns the selected relative after confirmation. The cost is free for the first heir and
     * otherwise scales with the succession position. On confirm it checks and deducts XP, lowers
     * the dynasty points, clears the relative's duties and production, creates the ruler and the
     * trait effects from each trait, rebuilds the family, records two historic events and returns
     * to PageGame.
     */
    private void promuoviASovrano(final Parente parenteSelezionato) {
        String msg, titolo;

        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

        // se esiste un altro sovrano morto salvato lo uso
        DatiPersonaggio sovranoScelto = DatiPersonaggio.getUltimoSovranoMorto(context);
        String cognomeDinastia = appSettings.getset_stringa(context,"Dinastia_Cognome", "", false, "");
        Sovrano sovranoPrecedente = new Sovrano(cognomeDinastia, context);
        String nomeSovranoPrecedente;
        if (sovranoScelto != null) {
            sovranoPrecedente = new Sovrano(sovranoScelto.Id, context);
            nomeSovranoPrecedente =sovranoPrecedente.nomeCompleto;
        }
        else {
            nomeSovranoPrecedente = "...";
        }
        final Sovrano sovranoUscente = sovranoPrecedente;

        // The record is fetched before the dialog and captured by the yes handler to build the new
        // Sovrano.
        DatiPersonaggio datiSovranoSelezionato = DatiPersonaggio.getDatiPersonaggio(parenteSelezionato.id_personaggio, context);

        // Position 1 costs nothing. From position 2 the price is PREZZO_XP_PRIMO_SOVRANO times the
        // position, so position 3 at 100 XP costs 300. A position of 0 or below is also free.
        if(parenteSelezionato.linea_successione > 1) {
            prezzoIncoronazione = Parametri.PREZZO_XP_PRIMO_SOVRANO() * parenteSelezionato.linea_successione;
        }
        else {
            prezzoIncoronazione = 0 ;
        }

        msg = context.getString(R.string.albgen_nuovo_sovrano_msg_conferma_noxp);
        if(prezzoIncoronazione>0) {
            // When there is a cost, _NUM1_ shows the price and _NUM2_ the XP currently held.
            msg = context.getString(R.string.albgen_nuovo_sovrano_msg_conferma_xp).replace("_NUM1_", String.valueOf(prezzoIncoronazione)).replace("_NUM2_", String.valueOf(puntiXP));
        }

        titolo =  context.getString(R.string.albgen_nuovo_sovrano_eti_incorona);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titolo);
        builder.setMessage(msg).setCancelable(false)
                .setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // XP is read again because it may have changed while the dialog was open.
                        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

                        // se ho a sufficienza punti XP
                        if (prezzoIncoronazione <= puntiXP) {
                            // scalo l'xp necessario per l'elezione
                            puntiXP = puntiXP - prezzoIncoronazione;
                            appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);

                            // The dynasty parameter drops by PUNTI_DINASTICI_X_NUOVO_SOVRANO for
                            // each coronation. No lower bound is applied here.
                            int dinastia = DatiParametri.getValoreParametro(tipoParametro.dinastia, context);
                            dinastia = dinastia - Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO();
                            db.aggiornaParametro(tipoParametro.dinastia, dinastia);

                            // cancella incarichi e code di produzione del parente promosso
                            DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(parenteSelezionato.id_personaggio, context);

                            // creo il nuovo sovrano
                            Sovrano sovranoSelezionato = new Sovrano(datiSovranoSelezionato, parenteSelezionato.percTrattiPositivi, context);

                            // The portrait uses numImgSelezionata, which holds the last image
                            // shown in the dialog, even if it was never saved.
                            String imgZero = "par_";
                            if(sovranoSelezionato.età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                                imgZero = "par_child_";
                            }

                            String imgSovrano = imgZero + "male_" + String.format(Locale.US,"%02d", numImgSelezionata) + "_re";
                            if (sovranoSelezionato.isMaschio != 1) {
                                imgSovrano = imgZero + "female_" + String.format(Locale.US,"%02d", numImgSelezionata) + "_re";
                            }

                            appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", true, imgSovrano);

                            // promuove il sovrano al ruolo di rango
                            db.promuoviASovrano(sovranoSelezionato.id, sovranoSelezionato.indiceTratti, sovranoSelezionato.soprannome, sovranoSelezionato.età);

                            // crea gli effetti sovrani
                            for(tipoTratto tipo : sovranoSelezionato.listaTratti) {
                                Tratto tratto = new Tratto(tipo, context);
                                int durataEffetto = Utility.getNumero(20, Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO());
                                String nomeSovrano = context.getString(R.string.sovrano_listatratti_titolo) + ": " + tratto.effetto.titolo;
                                DatiEffetto datiEffetto = new DatiEffetto("sovrano", tipoEffetto.aturni, nomeSovrano, tratto.descrizione, durataEffetto, tratto.effetto.url_immagine, tratto.descrizioneEffetti);
                                // The returned row id links each characteristic modifier below to
                                // its effect.
                                long idEffetto = db.inserisciDatiEffetto(datiEffetto, context);

                                // assegna le assegnazioni dell'efetto
                                for(InfluenzaCaratteristiche influenza : tratto.effetto.listaInfluenzaCaratteristiche) {
                                    DatiEffettoModifiche modifica = new DatiEffettoModifiche((int) idEffetto , String.valueOf(influenza.tipoCar), influenza.modificatore);
                                    db.inserisciDatiEffettoModifica(modifica, context);
                                }

                                // assegna le variazioni alle percentuali
                                for(InfluenzaPercentuali influenza : tratto.effetto.listaInfluenzaPercentuali) {
                                    // Trait influences on event-type percentages are written
                                    // straight to the database.
                                    db.aggiornaPercentualeTipoEvento(influenza.tipo, influenza.perc);
                                }
                            }

                            // crea la famiglia col nuovo sovrano
                            new Famiglia(sovranoSelezionato, sovranoUscente, context);

                            // recupera il momento storico per scrivere l'evento storico
                            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
                            int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);

                            // genera il messaggio del nuovo sovrano
                            String msgEvento = context.getString(R.string.evento_storico_cambiosovrano_descrizione);
                            // _XXX_ becomes the predecessor's name and _YYY_ the new ruler's full
                            // name.
                            msgEvento = msgEvento.replace("_XXX_", nomeSovranoPrecedente).replace("_YYY_", sovranoSelezionato.nomeCompleto);

                            // inserisci l'evento storico
                            String titoloEvento = context.getString(R.string.evento_storico_cambiosovrano_titolo);
                            String template_evento = "evento_nuovo_sovrano";

                            // First event: a custom entry with template "evento_nuovo_sovrano" and
                            // no linked predefined event.
                            DatiEventoPartita eventoPartita = new DatiEventoPartita(0, "", 1, titoloEvento, msgEvento, anno, trimestre, 1, 0, "", template_evento, Stagione.getNomeStagione(trimestre, context), 0, context);
                            db.inserisciDatiEventoPartita(eventoPartita);

                            // recupera l'evento predefinito legato al cambiosovrano
                            DatiEvento datiEvento = DatiEvento.getDatiEvento(tipoClasse.nuovosovrano_semplice, context);

                            eventoPartita = new DatiEventoPartita(datiEvento.Id, datiEvento.id_classe, datiEvento.timeline, datiEvento.titolo, datiEvento.descrizione, anno, trimestre, 0, datiEvento.priorita, String.valueOf(datiEvento.tipo_evento), datiEvento.url_immagine, Stagione.getNomeStagione(trimestre, context), 0, context);
                            db.inserisciDatiEventoPartita(eventoPartita);

                            // mostra il game con le modifiche
                            Intent k1 = new Intent(PageAlberoGenealogico.this, PageGame.class);
                            startActivity(k1);
                            dialog.dismiss();
                        } else {
                            // dichiaro il messaggio per XP mancanti
                            String msgXP = context.getString(R.string.xp_non_sufficiente_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context)) + " " + context.getString(R.string.xp_non_sufficiente_compra_domanda);

                            AlertDialog.Builder builderXP = new AlertDialog.Builder(context);
                            builderXP.setTitle(context.getString(R.string.BottomBar_VoceEsperienza));
                            builderXP.setMessage(msgXP).setCancelable(false)
                                    .setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            vaiAlloStore();
                                        }
                                    })
                                    .setNegativeButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    })
                                    .show();
                        }

                    }
                }).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        }).show();
    }


    private void rimuoveSovranoMorto(Sovrano sovranoMorto) {
        //azzera il sovrano
        db.aggiornaPersonaggio(sovranoMorto.id, sovranoMorto.età, 0);

        ArrayList<DatiEffetto> listaEffettiOld = DatiEffetto.getListaDatiEffetto_PerTipoSoggetto("sovrano", context);

        for (DatiEffetto datiEffetto : listaEffettiOld) {
            int id_eff = DatiEffetto.getDatiEffetto_PerTipoSoggetto("sovrano", context).Id;

            // effetto generale
            db.deleteDatiEffetto(datiEffetto.Id);
            // modifiche
            db.deleteDatiEffettoModifiche(id_eff);
        }

    }

    /**
     * Builds one card per stored ruler. Each card copies its succession position and stores the
     * ruler's nickname in probabilita. Living rulers show their reign start and age; dead rulers
     * show a skull with start and end years. Living rulers under 18 also get the regent note.
     * Cards are returned sorted by position.
     */
    private ArrayList<Parente> generaCronologiaRe() {
        ArrayList<Parente> cronologiaRe = new ArrayList<Parente>();

        for(DatiPersonaggio p : DatiPersonaggio.getDatiSovrani(context)) {
            DatiParente datiParente = DatiParente.getDatiParente(context, p.Id);
            Parente parente = new Parente(datiParente, context);
            parente.linea_successione = datiParente.linea_successione;
            // Default label "n° <ruler>". The vivo branch below overwrites it for both living and
            // dead rulers.
            parente.successione = String.valueOf(parente.linea_successione) +"° " + context.getString(R.string.eti_sovrano);

            parente.probabilita = p.soprannome;

            if(parente.vivo == 1) {
                parente.successione = context.getString(R.string.albgen_eti_sovrano_attuale);
                parente.descrizione = context.getString(R.string.albgen_eti_regnante_vivo).replace("_NUM1_",String.valueOf(datiParente.anno_inizio));
                parente.descEta = String.valueOf(p.eta) +" "+context.getString(R.string.eti_anni);
                parente.descParentela = String.valueOf(parente.linea_successione) +"° " + context.getString(R.string.eti_sovrano);
            }
            else {
                parente.successione = "☠";
                parente.descrizione = context.getString(R.string.albgen_eti_regnante).replace("_NUM1_",String.valueOf(datiParente.anno_inizio)).replace("_NUM2_",String.valueOf(datiParente.anno_fine));
                String eti = context.getString(R.string.albgen_eti_parente_albero_eta).replace("_NUM_",String.valueOf(p.eta));
                parente.descEta = eti;
                parente.descParentela = String.valueOf(parente.linea_successione) +"° " + context.getString(R.string.eti_sovrano);
            }

            // The regent note depends on the character record's age and vivo flag, not on the
            // Parente.
            if(p.eta < 18 && p.vivo == 1) {
                parente.descrizione += " " + context.getString(R.string.albgen_eti_reggente);
            }

            cronologiaRe.add(parente);
        }

        // Sorting by linea_successione puts rulers in reign order: positions 2, 1, 3 come out as
        // 1, 2, 3.
        Collections.sort(cronologiaRe, new parenteComparator_SUCCESSIONE());

        return cronologiaRe;
    }


    /**
     * Collects the ruler's paternal ancestry: father, mother, paternal grandfather with his
     * parents, and paternal grandmother. On first use it generates the missing ancestors. Apart
     * from the father, anyone with age 0 is left out. An exception inside the try ends the walk
     * and returns the cards collected so far. With no parentage record or no father, the list is
     * empty.
     */
    private ArrayList<Parente> generaAlberoGenealogico() {
        ArrayList<Parente> albero = new ArrayList<Parente>();

		// cerca in DB il padre del SOVRANO
        DatiParente datiParenteSovrano = DatiParente.getDatiParente(context, datiPersonaggioSovrano.id);
        DatiPersonaggio padreGenitore = datiParenteSovrano != null ? DatiPersonaggio.getDatiPersonaggio(datiParenteSovrano.padre, context) : null;
		if (padreGenitore != null) {
            // se il padre non ha ancora i dati di parentela genero l'albero
            if(DatiParente.getDatiParente(context, padreGenitore.Id) == null) {
                generaAlbero(datiPersonaggioSovrano.cognome);
            }

            // The ruler's parentage is re-read because generaAlbero may have just created the
            // parents.
            DatiParente datiParenteLista = DatiParente.getDatiParente(context, datiPersonaggioSovrano.id);
            DatiPersonaggio padrePersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParenteLista.padre, context);
            DatiParente datiParentePadre = DatiParente.getDatiParente(context, padrePersonaggio.Id);

            if(datiParentePadre != null) {
                Parente pPadre = new Parente(datiParentePadre, context);
                // inserisco il padre nell'albero con i suoi dati
                pPadre.gradoParentela = tipoParente.padre;
                pPadre.aggiornaInformazioniAlberoGenealogico();
                albero.add(pPadre);
            }

            try {
                if(datiParenteLista.madre != 0) {
                    DatiPersonaggio madreGenitore = DatiPersonaggio.getDatiPersonaggio(datiParenteLista.madre, context);
                    DatiParente datiParenteMadre = DatiParente.getDatiParente(context, madreGenitore.Id);
                    Parente pMadre = new Parente(datiParenteMadre, context);
                    // inserisco la madre nell'albero con i suoi dati
                    pMadre.gradoParentela = tipoParente.madre;
                    pMadre.aggiornaInformazioniAlberoGenealogico();
                    // An age of 0 excludes the card from the tree.
                    if(pMadre.età != 0) {
                        albero.add(pMadre);
                    }
                }

                if(datiParentePadre.padre != 0) {
                    DatiPersonaggio nonnoPaternoGenitore = DatiPersonaggio.getDatiPersonaggio(datiParentePadre.padre, context);
                    DatiParente datiParenteNonnoPaterno = DatiParente.getDatiParente(context, nonnoPaternoGenitore.Id);
                    if(datiParenteNonnoPaterno != null) {
                        Parente pNonnoPaterno = new Parente(datiParenteNonnoPaterno, context);
                        // inserisco il nonno nell'albero con i suoi dati
                        pNonnoPaterno.gradoParentela = tipoParente.nonno;
                        pNonnoPaterno.aggiornaInformazioniAlberoGenealogico();
                        if(pNonnoPaterno.età != 0) {
                            albero.add(pNonnoPaterno);
                        }

                        if(datiParenteNonnoPaterno.padre != 0) {
                            DatiPersonaggio bisNonnoPaternoGenitore = DatiPersonaggio.getDatiPersonaggio(datiParenteNonnoPaterno.padre, context);
                            DatiParente datiParenteBisNonnoPaterno = DatiParente.getDatiParente(context, bisNonnoPaternoGenitore.Id);
                            if(datiParenteBisNonnoPaterno != null) {
                                Parente pBisNonnoPaterno = new Parente(datiParenteBisNonnoPaterno, context);
                                // inserisco il bisnonno nell'albero con i suoi dati
                                pBisNonnoPaterno.gradoParentela = tipoParente.bisnonno;
                                pBisNonnoPaterno.aggiornaInformazioniAlberoGenealogico();
                                if(pBisNonnoPaterno.età != 0) {
                                    albero.add(pBisNonnoPaterno);
                                }
                            }
                        }

                        if(datiParenteNonnoPaterno.madre != 0) {
                            DatiPersonaggio bisNonnaPaternaGenitore = DatiPersonaggio.getDatiPersonaggio(datiParenteNonnoPaterno.madre, context);
                            DatiParente datiParenteBisNonnaPaterna = DatiParente.getDatiParente(context, bisNonnaPaternaGenitore.Id);
                            if(datiParenteBisNonnaPaterna != null) {
                                Parente pBisNonnaPaterna = new Parente(datiParenteBisNonnaPaterna, context);
                                // inserisco la bisnonna nell'albero con i suoi dati
                                pBisNonnaPaterna.gradoParentela = tipoParente.bisnonno;
                                pBisNonnaPaterna.aggiornaInformazioniAlberoGenealogico();
                                if(pBisNonnaPaterna.età != 0) {
                                    albero.add(pBisNonnaPaterna);
                                }
                            }
                        }
                    }
                }

                if(datiParentePadre.madre != 0) {
                    DatiPersonaggio nonnaPaternaGenitore = DatiPersonaggio.getDatiPersonaggio(datiParentePadre.madre, context);
                    DatiParente datiParenteNonnaPaterna = DatiParente.getDatiParente(context, nonnaPaternaGenitore.Id);
                    if(datiParenteNonnaPaterna != null) {
                        Parente pNonnaPaterna = new Parente(datiParenteNonnaPaterna, context);
                        // inserisco la nonna nell'albero con i suoi dati
                        pNonnaPaterna.gradoParentela = tipoParente.nonno;
                        pNonnaPaterna.aggiornaInformazioniAlberoGenealogico();
                        if(pNonnaPaterna.età != 0) {
                            albero.add(pNonnaPaterna);
                        }
                    }
                }

            } catch (Exception e) {
            }
		}

		return albero;
	}


	/**
	 * Creates the ruler's missing paternal ancestors in a fixed order. Father and mother are
	 * created first; the grandparents need the father's id, and the great-grandparents need the
	 * grandfather's id. Each step uses the current year minus an offset. An exception stops the
	 * remaining steps silently, and nothing happens without a parentage record.
	 */
	private void generaAlbero(String cognome) {
		// crea l'albero fino al bisnonno paterno del sovrano
        // parametro dell'anno per crearne uno storico coerente
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        DatiParente datiParenteLista = DatiParente.getDatiParente(context, datiPersonaggioSovrano.id);
        if(datiParenteLista != null) {
            try {
                Parente sovrano_tmp = new Parente(datiParenteLista, context);
                // genera padre
                int padre = generaPadre(sovrano_tmp, cognome, anno);
                // genera madre
                generaMadre(sovrano_tmp, cognome, anno);
                // genera il nonno paterno
                int nonnoPaterno = generaNonnoPaterno(sovrano_tmp, padre, cognome, anno);
                // genera la nonna paterna
                generaNonnaPaterna(sovrano_tmp, padre, cognome, anno);
                // genera il bisnonno paterno
                generaBisNonnoPaterno(sovrano_tmp, nonnoPaterno, cognome, anno);
                // genera la bisnonna paterna
                generaBisNonnaPaterna(sovrano_tmp, nonnoPaterno, cognome, anno);
            } catch (Exception ex) {

            }
        }

    }

	/**
	 * Each helper passes the child's id as the second argument and an offset year. Fathers also
	 * get the surname, while mothers are created without one. Year 1200 gives 1200 for the
	 * parents, 1150 and 1160 for the grandfather and grandmother, and 1130 and 1140 for the
	 * great-grandparents.
	 */
	private int generaPadre(Parente sovrano, String cognome, int anno) {
		return sovrano.generaPadre(anno, datiPersonaggioSovrano.id, cognome, tipoParente.padre, db);
	}
	private int generaMadre(Parente sovrano, String cognome, int anno) {
		return sovrano.generaMadre(anno, datiPersonaggioSovrano.id, db);
	}

	private int generaNonnoPaterno(Parente sovrano, int padre, String cognome, int anno){
		// The father's id is the child here, so the new man becomes the grandfather.
		return sovrano.generaPadre(anno-50, padre, cognome, tipoParente.padre, db);
	}
	private int generaNonnaPaterna(Parente sovrano, int padre, String cognome, int anno){
		return sovrano.generaMadre(anno-40, padre, db);
	}
	private int generaBisNonnoPaterno(Parente sovrano, int padre, String cognome, int anno){
		// The grandfather's id is the child here, so this creates the great-grandfather.
		return sovrano.generaPadre(anno-70, padre, cognome, tipoParente.padre, db);
	}
	private int generaBisNonnaPaterna(Parente sovrano, int padre, String cognome, int anno){
		return sovrano.generaMadre(anno-60, padre, db);
	}


    public void bttnStore_Click(View view) { vaiAlloStore(); }
    /**
     * Opens the upgrades store. It is used by the store button and by both not-enough-XP dialogs.
     */
    public void vaiAlloStore() {
        Intent k1 = new Intent(context, PagePotenziamenti.class);
        startActivity(k1);
    }

    /**
     * Orders cards by ascending linea_successione. Collections.sort is stable, so equal positions
     * keep their insertion order.
     */
    public class parenteComparator_SUCCESSIONE implements Comparator<Parente> {

        public int compare(Parente o1, Parente o2) {
            return Integer.valueOf(o1.linea_successione).compareTo(Integer.valueOf(o2.linea_successione));
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
	}

}
