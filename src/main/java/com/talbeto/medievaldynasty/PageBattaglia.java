/*
 * Runs a battle between two armies as a chain of scenes on one Android screen. onCreate reads the
 * BattagliaParametri extra, sizes the layout bars from the display height and builds a Battaglia
 * model. inizializzaScena turns the current BattagliaTipoScena into scenaCorrente, which holds a
 * title, a text, a sound and a list of BattagliaScelta; caricaScena then shows it and binds the
 * choice list. Each click switches on the choice type, changes datiBattaglia and the per-battle
 * lists of applied maneuvers and used events, and loads the next scene. At the end,
 * applicaChiusuraBattaglia writes the outcome to the database unless the parameters mark a test,
 * and leaving passes through an interstitial ad to PageGame.
 */
package com.talbeto.medievaldynasty;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneBattagliaEffetto;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneBattagliaIndicatore;
import com.talbeto.medievaldynasty.adapter.adapterSelezioneBattagliaScelta;
import com.talbeto.medievaldynasty.model.droid.Battaglia;
import com.talbeto.medievaldynasty.model.droid.BattagliaAndamento;
import com.talbeto.medievaldynasty.model.droid.BattagliaAssedioCitta;
import com.talbeto.medievaldynasty.model.droid.BattagliaEffetto;
import com.talbeto.medievaldynasty.model.droid.BattagliaEvento;
import com.talbeto.medievaldynasty.model.droid.BattagliaFormazione;
import com.talbeto.medievaldynasty.model.droid.BattagliaIndicatore;
import com.talbeto.medievaldynasty.model.droid.BattagliaManovraEsercito;
import com.talbeto.medievaldynasty.model.droid.BattagliaManovraEsercitoEffetto;
import com.talbeto.medievaldynasty.model.droid.BattagliaManovraSchieramento;
import com.talbeto.medievaldynasty.model.droid.BattagliaParametri;
import com.talbeto.medievaldynasty.model.droid.BattagliaScelta;
import com.talbeto.medievaldynasty.model.droid.BattagliaScena;
import com.talbeto.medievaldynasty.model.droid.BattagliaTipoScelta;
import com.talbeto.medievaldynasty.model.droid.BattagliaTipoScena;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggioIncarichi;
import com.talbeto.medievaldynasty.model.droid.EsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoEffettoBattaglia;
import com.talbeto.medievaldynasty.model.droid.tipoFormazione;
import com.talbeto.medievaldynasty.model.droid.tipoIndicatoreBattaglia;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Activity that keeps all battle state in instance fields. It registers itself as the dismiss
 * listener of both detail dialogs, but its onDismiss does nothing.
 */
public class PageBattaglia extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {
	public static Dialog dialog;

    public Context context;
	/**
	 * Display size in pixels, taken in onCreate. Every layout calculation, both indicator and
	 * effect adapters and both detail dialogs read it. Because the fields are static, the values
	 * are shared by every instance of this class.
	 */
	public static int widthDisplay;
	public static int heightDisplay;
	
	LinearLayout gridIndicatoriBattaglia;
	HorizontalListView lstIndicatoriBattaglia;
	LinearLayout gridEffetti;
	HorizontalListView lstEffetti;
	
	LinearLayout gridTitoloEvento;
	TextView lblTitoloEvento;
	TextView lblSottoTitoloEvento;
	
	LinearLayout gridTestoStato;
	TextView lblStatoEvento;
	LinearLayout gridTestoEvento;
	TextView lblDomanda;

	LinearLayout gridAzioni;
	ListView lstAzioni;
	
	LinearLayout gridImmagineEvento;
	ImageView imgEvento;
	
	LinearLayout gridProgresso;
	ProgressBar progressBarEsitoVittoria;
	
	/**
	 * Adapters are rebuilt on every refresh rather than updated, so each field holds only the
	 * adapter currently bound to its list.
	 */
	adapterSelezioneBattagliaIndicatore adbSCBattagliaIndicatore;
	adapterSelezioneBattagliaScelta adbSCBattagliaScelta;
	adapterSelezioneBattagliaEffetto adbSCEffetti;
    
    /**
     * Database helper used for the sovereign's death event, a general's funeral and every write
     * made when the battle is closed.
     */
    DataBaseBOT db;
    
	/**
	 * Battle model, rebuilt by inizializzaBattaglia. de1 and de2 are its two armies, and the G1
	 * and G2 fields used throughout this class read as the first and second of them.
	 */
	Battaglia datiBattaglia;
	/**
	 * Parameters from the intent extra "parametriIniziali". It holds the attacking and defending
	 * army ids, the city, the battle event that is closed at the end and the test flag read on
	 * exit.
	 */
	BattagliaParametri parametriIniziali;
	
	boolean tutorialAttivo;
	/**
	 * Counts tutorial pages. It is incremented before each tutorial scene is built, so pages 1 to
	 * 10 are shown, and reaching 11 restarts the battle.
	 */
	int scenaTutorial;

	/**
	 * Type the scene was requested as. caricaScena branches on this field, not on the type stored
	 * in scenaCorrente, and the two can differ: the turn report is built with inizioBattaglia and
	 * the end screen with fineBattaglia.
	 */
	BattagliaTipoScena tipoScena;
	/**
	 * Last clicked choice. Its descrizione, titolo and messaggio carry data that several click
	 * cases read.
	 */
	BattagliaScelta sceltaEffettuata;
	BattagliaScena scenaCorrente;
	
	/**
	 * Both maneuver selections hold the clicked list position. Position 0 of each tactic list is
	 * the back choice and tactic i+1 sits at position i+1, so the position equals the tactic code.
	 */
	int manovraTatticaSchieramentoSelezionata;
	int manovraTatticaEsercitoSelezionata;
	/**
	 * Set to the list position plus 2 when a front is picked. Fronts start at position 1, so
	 * schieramentoScelto - 3 is the front's index in listaIndicatori: position 1 gives 3 and index
	 * 0.
	 */
	int schieramentoScelto;

	/**
	 * Codes of tactics already attempted, whether they succeeded or not. Their sizes are compared
	 * with the allowed counts to drop the maneuver options from the action menu, and they mark
	 * each tactic as unavailable in its list.
	 */
	ArrayList<Integer> manovreTatticheSchieramentoApplicate;
	ArrayList<Integer> manovreTatticheEsercitoApplicate;
	/**
	 * Indices into listaIndicatori of allied fronts whose troops can be moved. They are parsed
	 * from the turn report when the reinforcement choice is clicked.
	 */
	ArrayList<Integer> IdFrontiAlleatiLiberi;
	/**
	 * Codes of events that happened or were ruled out as incompatible. They are excluded from
	 * later draws, and their count caps how many more events can be offered.
	 */
	ArrayList<Integer> IdEventiBattaglia;
	
	/**
	 * Looping soundtrack player and the sound it plays. suonoInCorso survives fermaMusica, so
	 * onResume can recreate the same track.
	 */
	MediaPlayer mpSoundTrack;
	tipoSuono suonoInCorso;
	boolean usaEffSonori;
	boolean usaMusica;
	
	/**
	 * True once the player chose to lead the battle with the sovereign. It adds a vigor and morale
	 * bonus at once, takes a matching cost when the battle is closed and opens the chance of the
	 * sovereign's death in the final scene.
	 */
	boolean sovranoInBattaglia;

	/**
	 * Formation of side G1, picked by the player, and of side G2, drawn at random. Each comes with
	 * an upper-case display name that replaces placeholders in scene texts.
	 */
	tipoFormazione formazioneSceltaG1;
	String nomeFormazioneG1;
	tipoFormazione formazioneSceltaG2;
	String nomeFormazioneG2;
	
	/**
	 * Builds the screen and the battle. Without the extra it launches PageGame and skips binding
	 * and battle setup, which leaves those fields unset.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_battaglia);

        context = this;

		getSupportActionBar().hide();
		// The default display size is read once. Every later size in this class is a fraction of
		// these pixel values.
		Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        widthDisplay = size.x;
        heightDisplay = size.y;

        db = new DataBaseBOT(context);
        
        parametriIniziali = (BattagliaParametri) getIntent().getSerializableExtra("parametriIniziali");
        if (parametriIniziali == null) {
            Intent i = new Intent(context, PageGame.class);
            startActivity(i);
        } else {
        	// Views must be bound before they are resized and before inizializzaBattaglia writes
        	// texts into them.
        	collegaElementi();
        	adattaLinerLayouts();

			// Preferences are read before the battle starts, so the first caricaScena already
			// knows whether to create a music player.
			usaEffSonori = appSettings.getset_boolean(context,"CheckBoxDroideEffettiSonori", true, false, false);
            usaMusica = appSettings.getset_boolean(context,"CheckBoxDroideMusica", true, false, false);

            inizializzaBattaglia();
		}

	}
	
	/**
	 * Shows an interstitial ad. The closed and the failed callbacks both call tornaIndietroUscita,
	 * so the player leaves the battle whether or not the ad appears.
	 */
	private void gestisciAds(){
		MyApplication application = (MyApplication) getApplication();
		application.interstitialGoogleAd_Show(this, new AMob.AdMobInterstitialListener() {
			@Override
			public void closedInterstitial() {
				tornaIndietroUscita();
			}

			@Override
			public void failedToShow() {
				tornaIndietroUscita();
			}
		});
	}

	
	/**
	 * Binds the view fields. It must run before adattaLinerLayouts and before any scene load,
	 * because both dereference these fields.
	 */
	private void collegaElementi() {

		gridIndicatoriBattaglia = findViewById(R.id.gridIndicatoriBattaglia);
		lstIndicatoriBattaglia = findViewById(R.id.lstIndicatoriBattaglia);

		gridEffetti = findViewById(R.id.gridEffetti);
		lstEffetti = findViewById(R.id.lstEffetti);
		
		gridTitoloEvento = findViewById(R.id.gridTitoloEvento);
		lblTitoloEvento = findViewById(R.id.lblTitoloEvento);
		lblSottoTitoloEvento = findViewById(R.id.lblSottoTitoloEvento);
		
		gridTestoStato = findViewById(R.id.gridTestoStato);
		lblStatoEvento = findViewById(R.id.lblStatoEvento);
		gridTestoEvento = findViewById(R.id.gridTestoEvento);
		lblDomanda = findViewById(R.id.lblDomanda);
		
		gridAzioni = findViewById(R.id.gridAzioni);
		lstAzioni = findViewById(R.id.lstAzioni);

		gridImmagineEvento = findViewById(R.id.gridImmagineEvento);
		imgEvento = findViewById(R.id.imgEvento);
		
		gridProgresso = findViewById(R.id.gridProgresso);
		progressBarEsitoVittoria = findViewById(R.id.progressBarEsitoVittoria);
	}
	
	/**
	 * Gives each bar a fixed share of the display height: 15% indicators, 6% title, 22% image, 8%
	 * each for status and question text, 30% actions, 2% progress and 7% effects, 98% in total. On
	 * a 2000-pixel-tall screen that is 300, 120, 440, 160, 160, 600, 40 and 140 pixels.
	 */
	public void adattaLinerLayouts(){
        
        getResources().getDimension(R.dimen.dp70);
        double altezzaSchermo = heightDisplay;
        
        //Calcola barra IndicatoriBattaglia
        gridIndicatoriBattaglia.getLayoutParams().height = (int) (altezzaSchermo * 0.15);

        //Calcola barra TitoloEvento
        gridTitoloEvento.getLayoutParams().height = (int) (altezzaSchermo * 0.06);

        //Calcola barra ImmagineEvento
        double heightImmagineEvento = altezzaSchermo * 0.22;
        gridImmagineEvento.getLayoutParams().height = (int) heightImmagineEvento;
        
        //Calcola barra TestoStato
        int altezza = (int) (altezzaSchermo * 0.08);
        // Status text and question text share the same 8% height.
        gridTestoStato.getLayoutParams().height = altezza;
        gridTestoEvento.getLayoutParams().height = altezza;
        
        //Calcola barra Azioni
        gridAzioni.getLayoutParams().height = (int) (altezzaSchermo * 0.30);
		
        //Calcola barra Progresso
		gridProgresso.getLayoutParams().height = (int) (altezzaSchermo * 0.02);
        
        //Calcola barra Effetti
        gridEffetti.getLayoutParams().height = (int) (altezzaSchermo * 0.07);
        
		//Calcola dimensioni imgEvento
		altezza = (int) (altezzaSchermo * 0.2);
		// The image is 20% of the display height tall and 2.08 times its 22% bar wide, capped at
		// 90% of the display width. At 1080×2000 pixels it is 400 tall and 915 wide; an
		// 800-pixel-wide display caps the width at 720.
		int larghezza = (int) (heightImmagineEvento * 2.08);

		if (larghezza > widthDisplay*0.9){
			//Adatta immagine alla larghezza
			larghezza =(int) (widthDisplay*0.9);
		}

		ViewGroup.LayoutParams params = imgEvento.getLayoutParams();
		params.width = larghezza;
		params.height = altezza;
		
		
		// Layout params were changed in place, so each bar must request a new layout for the new
		// sizes to take effect.
		gridIndicatoriBattaglia.requestLayout();
		gridTitoloEvento.requestLayout();
		gridImmagineEvento.requestLayout();
		gridTestoStato.requestLayout();
		gridTestoEvento.requestLayout();
		gridAzioni.requestLayout();
		gridProgresso.requestLayout();
		gridEffetti.requestLayout();
		
	}
	
	/**
	 * Returns true without inflating anything, so the menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	/**
	 * The home item goes through onBackPressed and therefore through the same guard as the back
	 * key.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
            onBackPressed();
			return true;
		}
		return false;
	}
	
	@Override
	public void onStart() {
	    super.onStart();
	}

	/**
	 * Music is stopped and released on both pause and stop. A second fermaMusica call does nothing
	 * because the first one nulls the player.
	 */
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

	/**
	 * Recreates the soundtrack after a pause, with the same volume and looping as caricaScena, but
	 * the track restarts from the beginning. The null test stops the first onResume after onCreate
	 * from starting a second player, since caricaScena has already created one.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (usaMusica && mpSoundTrack == null && suonoInCorso != null) {
			mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(new Suono(suonoInCorso).url_suono, context));
			mpSoundTrack.setVolume((float) 0.4, (float) 0.4);
			mpSoundTrack.setLooping(true);
			mpSoundTrack.start();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		fermaMusica();
	}

	/**
	 * Stops the player if it is playing, releases it and nulls the field, so onResume and
	 * caricaScena know a new player is needed. Any exception is swallowed, and in that case the
	 * field keeps its old value.
	 */
	public void fermaMusica(){
		try {
			if (mpSoundTrack != null) {
				if (mpSoundTrack.isPlaying()) {
					mpSoundTrack.stop();
				}
				mpSoundTrack.release();
				mpSoundTrack = null;
			}
		} catch (Exception ers){
		}

	}

	@Override
	public void onBackPressed(){
		tornaIndietro();
	}

    /**
     * The player's own battle cannot be left while its result is uncomputed: instead the player is
     * offered automatic resolution, with the win probability at index 2 of
     * calcolaProbabilitaVittoria. In every other case the ad is shown and the screen then returns
     * to PageGame.
     */
    public void tornaIndietro(){
    	if (datiBattaglia.battagliaGiocatore && datiBattaglia.esitoNonCalcolato) {
			visualizzaConfermaRisoluzioneAutomatica(false, (int) datiBattaglia.calcolaProbabilitaVittoria().get(2));
		} else {
    		gestisciAds();
		}
    }

	/**
	 * Last step of leaving. Music is stopped before PageGame is started, and this activity is not
	 * finished here.
	 */
	public void tornaIndietroUscita(){
        fermaMusica();
        Intent i = new Intent(context, PageGame.class);
		startActivity(i);
	}
	
	/**
	 * Sizes LL to the display divided by fattoreDimensione in both directions. screenInches holds
	 * the display height in pixels. At 1080×2000 pixels with factor 1.3, the container becomes
	 * 830×1538.
	 */
	public void adattaLinerLayoutContent(LinearLayout LL, double fattoreDimensione){

		double screenInches;
		ViewGroup.LayoutParams params;
		double altezza;
		double larghezza;
		
		screenInches = heightDisplay;
		larghezza = widthDisplay;
		altezza =  screenInches / fattoreDimensione;
		params = LL.getLayoutParams();
		params.height = (int) altezza;
		larghezza =  larghezza / fattoreDimensione;
		params = LL.getLayoutParams();
		params.width = (int) larghezza;
		
 		LL.requestLayout();
	}

    /**
     * Resets every per-battle field, rebuilds Battaglia from the stored army ids and shows the
     * presentation scene. The tutorial's exit choice and its last page also call it, so a restart
     * discards any sovereign bonus, applied maneuvers and events.
     */
    private void inizializzaBattaglia() {
    	
    	scenaTutorial = 0;
    	tutorialAttivo = false;
    	
    	manovreTatticheSchieramentoApplicate = new ArrayList<Integer> ();
    	manovreTatticheEsercitoApplicate = new ArrayList<Integer> ();
    	IdFrontiAlleatiLiberi = new ArrayList<Integer> ();
    	IdEventiBattaglia = new ArrayList<Integer> ();
    	
    	sovranoInBattaglia = false;

		int idGiocatore;
		int idAvversario;
    	// The player's side is passed to Battaglia first. If the attacker belongs to faction 0 it
    	// goes first; otherwise the defender does, which is also the case when neither army is
    	// faction 0.
    	DatiEsercito de = DatiEsercito.getDatiEsercitoByID(parametriIniziali.idEsercitoAttaccante,context);
		if (de.fazione == 0){
			idGiocatore = parametriIniziali.idEsercitoAttaccante;
			idAvversario = parametriIniziali.idEsercitoDifensore;
		} else {
			idGiocatore = parametriIniziali.idEsercitoDifensore;
			idAvversario = parametriIniziali.idEsercitoAttaccante;
		}

    	datiBattaglia  = new Battaglia(idGiocatore,	idAvversario, context);
    	lblTitoloEvento.setText(datiBattaglia.titoloBattaglia);

        normalizzaTestoRiquadroDomanda(datiBattaglia.descBattaglia);

    	lblStatoEvento.setText(datiBattaglia.legendaCompleta);
    	
		// The map resource named by url_mappa becomes the background of the event image.
		imgEvento.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(datiBattaglia.url_mappa,this.context));

    	//Genera formazione esercito nemico
		generaFormazioneEsercitoNemico();

    	tipoScena = BattagliaTipoScena.presentazione;
    	caricaScena(tipoScena);

    }

    /**
     * Draws the enemy formation with the same numbering as the player's list, whose loop runs from
     * 1 to ESERCITO_NUM_FORMAZIONI_DISPONIBILI; the upper bound passed is that count plus one. The
     * title comes from a resource key built from the number, such as
     * mng_esercito_formazione_3_titolo for formation 3.
     */
    private void generaFormazioneEsercitoNemico() {
    	int formazioneCasuale = Utility.getNumero(1, Parametri.ESERCITO_NUM_FORMAZIONI_DISPONIBILI() + 1);
    	formazioneSceltaG2  = BattagliaFormazione.generaFormazione(formazioneCasuale);
    	nomeFormazioneG2 = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_formazione_"+ String.valueOf(formazioneCasuale) + "_titolo", this).toUpperCase();
	}

	/**
	 * Sets tipoScena, builds scenaCorrente and then shows it. The music check must come after
	 * inizializzaScena, because it reads the new scene's sound.
	 */
	private void caricaScena(BattagliaTipoScena tipoScenaDaCaricare) {
        tipoScena = tipoScenaDaCaricare;
        inizializzaScena();

		//Controlla check settaggi
		if (usaMusica) {
			//Controlla se sound da caricare è diverso da quello in corso
			if (suonoInCorso != scenaCorrente.suono) {

				// The player is replaced only when the scene's sound differs from the one playing,
				// so successive scenes with the same track play on without a restart.
				suonoInCorso = scenaCorrente.suono;
				Suono suono = new Suono(suonoInCorso);

				// The old player is released before the new one is created.
				fermaMusica();

				mpSoundTrack = MediaPlayer.create(context, Utility.getSuonoDaChiaveRisorsaFile(suono.url_suono, context));

				mpSoundTrack.setVolume((float) 0.4, (float) 0.4);
				mpSoundTrack.setLooping(true);
				mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer class_mp) {
						class_mp.release();
					}
				});

				mpSoundTrack.start();
			}
		}

		// Only the subtitle changes per scene; the main title keeps the battle title set in
		// inizializzaBattaglia.
		lblSottoTitoloEvento.setText(scenaCorrente.titolo);

        normalizzaTestoRiquadroDomanda(scenaCorrente.testo);

        // Pre-battle scenes show the unit comparison. The start of battle deploys both formations,
        // so formazioneSceltaG1 must already be set, as impostaFormazione does. Every other scene
        // re-sorts and rebinds the live front indicators.
        if (tipoScena == BattagliaTipoScena.presentazione || tipoScena == BattagliaTipoScena.sceltaFormazione){
        	caricaIndicatoriBattaglia(datiBattaglia.confrontaUnitaEserciti());
        } else if (tipoScena == BattagliaTipoScena.inizioBattaglia){
        	caricaIndicatoriBattaglia(datiBattaglia.schieraEserciti(formazioneSceltaG1, formazioneSceltaG2));
        } else {
            aggiornaDatiBattaglia();
		}
        
        //Imposta progressbar percentuale g1
        progressBarEsitoVittoria.setMax(100);
		// The bar shows G1's share of the total army size: 600 against 400 gives 60. If both sizes
		// are 0, the division gives NaN and the cast turns it into 0.
		double forzeG1 = datiBattaglia.de1.dimensione;
		double forzeTotali = datiBattaglia.de1.dimensione + datiBattaglia.de2.dimensione;
		int progresso = (int) ((forzeG1/forzeTotali) * 100d) ;

		progressBarEsitoVittoria.setProgress(progresso);
        
        //Carica scelte
        caricaScelte(scenaCorrente.listaScelte);
        
	}

	/**
	 * Pushes long texts down with leading line breaks. With N = NUM_CARATTERI_FORZA_A_CAPO, texts
	 * up to N characters get no break, up to N+60 one, up to N+180 two and longer texts five. For
	 * N = 200, texts of 250, 300 and 400 characters get 1, 2 and 5 breaks.
	 */
	private void normalizzaTestoRiquadroDomanda(String testo) {
		if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO()) {
			String aCapo;
			if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 60) {
				aCapo = "\n\n";
			} else {
				aCapo = "\n";
			}
			if (testo.length() > Parametri.NUM_CARATTERI_FORZA_A_CAPO() + 180) {
				aCapo = aCapo + "\n\n\n";
			}
			testo = aCapo + testo;
		}
		lblDomanda.setText(testo);
	}

    /**
     * Binds the scene's choices and dispatches each click by choice type. The listener keeps the
     * list it was built with, so a position always indexes the choices currently shown.
     */
    private void caricaScelte(final ArrayList<BattagliaScelta> lista) {
    	adbSCBattagliaScelta = new adapterSelezioneBattagliaScelta(this, 0,	lista);
		lstAzioni.setAdapter(adbSCBattagliaScelta);
		lstAzioni.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, final View view,	final int position, long id) {
				sceltaEffettuata = lista.get(position);
				switch (sceltaEffettuata.tipo){

				// The page counter advances before the tutorial scene is built, so the first page
				// shown is page 1.
				case avanzaTutorial:
					avanzaTutorial();
					caricaScena(BattagliaTipoScena.tutorial);
					break;
				case resetBattaglia:
					inizializzaBattaglia();
					break;
				// The presentation lists the two impostaBattaglia choices first, so position 1
				// means fighting with the sovereign and position 0 without. The bonus goes into
				// the effect list, into de1's vigor and morale and into each front's morale, and
				// the screen is refreshed after each front.
				case impostaBattaglia:
					if(position == 1){
						sovranoInBattaglia = true;

						BattagliaEffetto ee = new BattagliaEffetto(0,
								context.getString(R.string.mng_battaglia_effetto_sovrano_titolo),
								context.getString(R.string.mng_battaglia_effetto_sovrano_descrizione),
								context.getString(R.string.mng_battaglia_effetto_sovrano_effetti).replace("_NUM1_", String.valueOf(Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE())),
								"es_bonus_sovrano",
								tipoEffettoBattaglia.bonusSovrano);
						datiBattaglia.listaEffetti.add(ee);
						datiBattaglia.de1.vigore = datiBattaglia.de1.vigore +  Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
						datiBattaglia.de1.morale = datiBattaglia.de1.morale +  Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
						for (int i=0; i < datiBattaglia.listaIndicatori.size(); i++){
							datiBattaglia.modificaMorale(i,true,Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE());
							aggiornaDatiBattaglia();
						}

					}
					caricaScena(BattagliaTipoScena.sceltaFormazione);
					break;
				// The formation list starts with formation 1 at position 0, hence position + 1.
				case impostaFormazione:
					int scelta = position + 1;
					//Imposta formazione scelta dal giocatore
					formazioneSceltaG1 = BattagliaFormazione.generaFormazione(scelta);
					nomeFormazioneG1 = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_formazione_"+ String.valueOf(scelta) + "_titolo", context).toUpperCase();
					// Loading the start scene deploys both formations, which is why
					// formazioneSceltaG1 is set just before it.
					caricaScena(BattagliaTipoScena.inizioBattaglia);

					//Corregge la descrizione
					String desc =  scenaCorrente.testo;
					// The placeholders are filled only after caricaScena has shown the raw text,
					// and the result replaces that text. scenaCorrente.testo itself still holds
					// the placeholders.
					desc = desc.replace("_NOME1_", nomeFormazioneG1);
					desc = desc.replace("_NOME2_", nomeFormazioneG2);

                    normalizzaTestoRiquadroDomanda(desc);

					break;
				case sceltaAzione:
					caricaScena(BattagliaTipoScena.sceltaAzione);
					break;
				// Reached both from the action menu and from the back choice of the tactic list.
				case manovraSchieramentoSceltaFronte:
					caricaScena(BattagliaTipoScena.manovraSchieramento_sceltaIniziale);
					break;
				case manovraSchieramentoSceltaTattica:
					// Fronts start at position 1, so the front index is schieramentoScelto - 3, as
					// described at the field.
					schieramentoScelto = position+2;
					caricaScena(BattagliaTipoScena.manovraSchieramento_SceltaTattica);
					break;
				case manovraSchieramentoMostraEsito:
					// A tactic offered as unavailable is recognised by its description matching
					// the localised not-available text, and it only gets an explanation dialog.
					// Otherwise the position, which equals the tactic code, is stored and the
					// outcome scene is loaded.
					if (sceltaEffettuata.descrizione.equals(context.getString(R.string.mng_battaglia_manovra_non_disponibile_descrizione))){
						// The explanation text gets the result of Generatore.generaTitolo in place
						// of _TITOLO_.
						String msg = context.getString(R.string.mng_battaglia_manovra_non_disponibile_spiegazione).replace("_TITOLO_", Generatore.generaTitolo(context));
						OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_battaglia_eti), msg).show();
					} else {
						manovraTatticaSchieramentoSelezionata = position;
						caricaScena(BattagliaTipoScena.manovraSchieramento_Esito);
					}
					break;
				case manovraEsercitoSceltaTattica:
					caricaScena(BattagliaTipoScena.manovraEsercito_SceltaTattica);
					break;
				case manovraEsercitoMostraEsito:
					if (sceltaEffettuata.descrizione.equals(context.getString(R.string.mng_battaglia_manovra_non_disponibile_descrizione))){
						String msg = context.getString(R.string.mng_battaglia_manovra_non_disponibile_spiegazione).replace("_TITOLO_", Generatore.generaTitolo(context));
						OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_battaglia_eti), msg).show();
					} else if (datiBattaglia.de1.vigore < Parametri.ESERCITO_BATTAGLIA_VIGORE_TATTICHE_ESERCITO()) {
						String msg = context.getString(R.string.mng_battaglia_manovra_esercito_vigoreinsufficiente).replace("_TITOLO_", Generatore.generaTitolo(context));
						OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_battaglia_eti), msg).show();
					} else {
						manovraTatticaEsercitoSelezionata = position;
						caricaScena(BattagliaTipoScena.manovraEsercito_Esito);
					}
					break;
				case aggiornaBattaglia:
					caricaScena(BattagliaTipoScena.rapportoBattaglia);
					break;
				case rapportoDettagliatoBattaglia:
					// The detailed turn report travels in the choice's messaggio, which the report
					// scene fills from rapporto[1].
					OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_battaglia_scena_10_titolo), sceltaEffettuata.messaggio).show();
					break;
				case sceltaInvioRinforzi:
					IdFrontiAlleatiLiberi.clear();
					// The choice's messaggio holds front indices separated by semicolons, so "0;2"
					// gives [0, 2]. The list is cleared first so fronts from an earlier report are
					// not reused, and a non-numeric part makes parseInt throw.
					String[] scelteRinf = sceltaEffettuata.messaggio.split(";");
					for (int x = 0; x < scelteRinf.length; x++) {
						IdFrontiAlleatiLiberi.add(Integer.parseInt(scelteRinf[x]));
					}
					caricaScena(BattagliaTipoScena.sceltaRinforzi);
					break;
				case distribuisciRinforzi:
					// Finds the front by title. The last match wins, and index 0 is used when
					// nothing matches, so titles must be unique within listaIndicatori.
					int idFronte = 0;
					for (int i=0; i< datiBattaglia.listaIndicatori.size(); i++) {
						if (datiBattaglia.listaIndicatori.get(i).titolo.equals(sceltaEffettuata.titolo)){
							idFronte = i;
						}
					}

					// After the troops are moved, the bars are refreshed and the action menu is
					// shown again.
					datiBattaglia.distribuisciRinforzi(idFronte,IdFrontiAlleatiLiberi);
					aggiornaDatiBattaglia();
					caricaScena(BattagliaTipoScena.sceltaAzione);
					break;
				case rapportoFinaleBattaglia:
					OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_battaglia_scena_10_titolo), sceltaEffettuata.messaggio).show();
					break;
				case ritirataIniziale:
					visualizzaConfermaRitirata(true);
					break;
				case ritirataInBattaglia:
					visualizzaConfermaRitirata(false);
					break;
				case risoluzioneAutomaticaIniziale:
					// In the player's battle, automatic resolution is confirmed first, showing
					// index 2 of calcolaProbabilitaVittoriaAutomatica. In a battle between other
					// factions the flag is set at once and the action scene is loaded.
					if (datiBattaglia.battagliaGiocatore) {
						visualizzaConfermaRisoluzioneAutomatica(false,(int) datiBattaglia.calcolaProbabilitaVittoriaAutomatica().get(2));
					} else {
						datiBattaglia.risoluzioneAutomatica = true;
						caricaScena(BattagliaTipoScena.sceltaAzione);
					}
					break;
				case risoluzioneAutomaticaInBattaglia:
					// Resolution during the battle shows the probability from
					// calcolaProbabilitaVittoria instead of the automatic estimate.
					visualizzaConfermaRisoluzioneAutomatica(true,(int) datiBattaglia.calcolaProbabilitaVittoria().get(2));
					break;
				case eventoBattaglia:
					caricaScena(BattagliaTipoScena.eventoBattaglia);
					break;
				case esciDaBattaglia:
                    // Results are written to the database only outside test mode. tornaIndietro
                    // then chooses between the confirmation dialog and leaving.
                    if (!parametriIniziali.test){
                        applicaChiusuraBattaglia();
                    }
                    tornaIndietro();
					break;
				}
			}
		});


	}

	/**
	 * Builds scenaCorrente for tipoScena. Several branches also change the battle itself (maneuver
	 * outcomes, turn reports, events and the final sovereign check), so each call applies those
	 * changes once; caricaScena is its only caller.
	 */
	private void inizializzaScena() {

		BattagliaScelta ss;
		ArrayList<BattagliaScelta> ls;
		BattagliaAndamento ea;
		
		switch(tipoScena){
		// In the player's battle there are five choices in a fixed order that the impostaBattaglia
		// handler relies on: battle, battle with the sovereign, automatic resolution, retreat and
		// tutorial. A battle between other factions offers only automatic resolution.
		case presentazione:

			ls = new ArrayList<BattagliaScelta> ();

		    if (datiBattaglia.battagliaGiocatore) {
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_1_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.impostaBattaglia, context.getString(R.string.mng_battaglia_scena_1_spiegazione_scelta_1),"", context );
				ls.add(ss);
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_1_descrizione_scelta_2), "", 100, "", "", BattagliaTipoScelta.impostaBattaglia, context.getString(R.string.mng_battaglia_scena_1_spiegazione_scelta_2).replace("_NUM1_", String.valueOf(Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE())),"", context );
				ls.add(ss);

				// By the labels attached below, index 2 is the win probability, and indices 0, 1,
				// 3 and 4 are supremacy, general bonus, morale and equipment. Each element must be
				// an Integer for the casts, and %02d pads the value, so 7 shows as "07".
				ArrayList lista = datiBattaglia.calcolaProbabilitaVittoriaAutomatica();
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_1_descrizione_scelta_3), "", 100, "", "", BattagliaTipoScelta.risoluzioneAutomaticaIniziale,
						context.getString(R.string.mng_battaglia_scena_1_spiegazione_scelta_3) + "\n" +
                                context.getString(R.string.mng_battaglia_probabilita_vittoria).toUpperCase() + ": " + String.format(Locale.US, "%02d",(int)lista.get(2)) + "% (" +
										context.getString(R.string.mng_esercito_supremazia_titolo) + ": " + String.format(Locale.US, "%02d",(int)lista.get(0)) + "%;  " +
										context.getString(R.string.mng_unita_turni_bonus_generale_eti) + ": " + String.format(Locale.US, "%02d",(int)lista.get(1)) + "%, " +
										context.getString(R.string.mng_battaglia_confronto_morale) + ": " + String.format(Locale.US, "%02d",(int)lista.get(3)) + "%, " +
										context.getString(R.string.mng_battaglia_confronto_equipaggiamento) + ": " + String.format(Locale.US, "%02d",(int)lista.get(4)) + "%)" ,"", context );
				ls.add(ss);
				// The retreat text states the soldier loss from
				// ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE, the same value the confirmation
				// dialog shows.
				ss = new BattagliaScelta(	context.getString(R.string.mng_battaglia_scena_1_descrizione_scelta_4), "esercito_morale", 100, "", "", BattagliaTipoScelta.ritirataIniziale, 
											context.getString(R.string.mng_battaglia_scena_1_spiegazione_scelta_4).replace("_NUM1_", String.valueOf(Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE())),"", context );
				ls.add(ss);
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_1_descrizione_scelta_5), "consigliere_esercito", 100, "", "", BattagliaTipoScelta.avanzaTutorial,
                        context.getString(R.string.mng_battaglia_scena_1_spiegazione_scelta_5),"", context );
				ls.add(ss);
			}else {
					ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_ia_scena_1_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.risoluzioneAutomaticaIniziale, "","", context );
					ls.add(ss);
				}

            // The presentation uses the battle description and the decisioni_lunga sound, so the
            // music changes once the fighting scenes with battaglia_lunga begin.
            scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_1_titolo), datiBattaglia.descBattaglia, "", tipoSuono.decisioni_lunga, ls, BattagliaTipoScena.presentazione, context);
			break;
		case sceltaFormazione:
			ls = new ArrayList<BattagliaScelta> ();
			
			// Formation i appears at position i - 1. Its title and description come from resource
			// keys numbered the same way as the enemy's formation.
			for (int i = 1; i< Parametri.ESERCITO_NUM_FORMAZIONI_DISPONIBILI() + 1; i++){
				ss = new BattagliaScelta( 	Utility.getValoreDaChiaveRisorsaFile("mng_esercito_formazione_"+ String.valueOf(i) + "_titolo", context), 
											"", 100, "", "", BattagliaTipoScelta.impostaFormazione, 
											Utility.getValoreDaChiaveRisorsaFile("mng_esercito_formazione_"+ String.valueOf(i) + "_desc", context),"", context );
				ls.add(ss);
			}
			
            // The text names the enemy formation drawn in generaFormazioneEsercitoNemico.
            scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_2_titolo),context.getString(R.string.mng_battaglia_scena_2_descrizione_1).replace("_NOME_", nomeFormazioneG2), "", tipoSuono.decisioni_lunga, ls, BattagliaTipoScena.sceltaFormazione, context);
			break;
		case inizioBattaglia:
			ls = new ArrayList<> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_3_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione, "","", context );
			ls.add(ss);
			
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_3_titolo),context.getString(R.string.mng_battaglia_scena_3_descrizione_1), "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.inizioBattaglia, context);
			break;
		case sceltaAzione:
			
			// While the battle goes on, the action menu is built. Its length varies because the
			// maneuver options disappear once their allowed number has been used, which works
			// because the click handler switches on the choice type, not on the position.
			if (!datiBattaglia.verificaSeBattagliaConclusa()){
				ls = new ArrayList<> ();
	
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_4_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.aggiornaBattaglia,
                        context.getString(R.string.mng_battaglia_scena_4_spiegazione_scelta_1),"", context );
				ls.add(ss);
	
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_4_descrizione_scelta_2), "", 100, "", "", BattagliaTipoScelta.manovraEsercitoSceltaTattica,
                        context.getString(R.string.mng_battaglia_scena_4_spiegazione_scelta_2),"", context );
				
				if (manovreTatticheEsercitoApplicate.size() < Parametri.ESERCITO_BATTAGLIA_NUM_TATTICHE_ESERCITO()){
					ls.add(ss);
				}
				
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_4_descrizione_scelta_3), "", 100, "", "", BattagliaTipoScelta.manovraSchieramentoSceltaFronte,
                        context.getString(R.string.mng_battaglia_scena_4_spiegazione_scelta_3),"", context );
				if (manovreTatticheSchieramentoApplicate.size() < Parametri.ESERCITO_BATTAGLIA_NUM_TATTICHE_SCHIERAMENTO()){
					ls.add(ss);  
				}
				
				ArrayList lista = datiBattaglia.calcolaProbabilitaVittoria();
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_4_descrizione_scelta_4), "esercito_schieramento_vittoria", 100, "", "", BattagliaTipoScelta.risoluzioneAutomaticaInBattaglia,
						context.getString(R.string.mng_battaglia_scena_4_spiegazione_scelta_4) + "\n" +
                                context.getString(R.string.mng_battaglia_probabilita_vittoria).toUpperCase() + ": " + String.format(Locale.US, "%02d",(int)lista.get(2)) + "% (" +
										context.getString(R.string.mng_esercito_supremazia_titolo) + ": " + String.format(Locale.US, "%02d",(int)lista.get(0)) + "%; " +
										context.getString(R.string.mng_unita_turni_bonus_generale_eti) + ": " + String.format(Locale.US, "%02d",(int)lista.get(1)) + "%, " +
										context.getString(R.string.mng_battaglia_confronto_morale) + ": " + String.format(Locale.US, "%02d",(int)lista.get(3)) + "%, " +
										context.getString(R.string.mng_battaglia_confronto_equipaggiamento) + ": " + String.format(Locale.US, "%02d",(int)lista.get(4)) + "%)","", context );
				ls.add(ss);
				ss = new BattagliaScelta(	context.getString(R.string.mng_battaglia_scena_4_descrizione_scelta_5), "esercito_morale", 100, "", "", BattagliaTipoScelta.ritirataInBattaglia, 
											context.getString(R.string.mng_battaglia_scena_4_spiegazione_scelta_5).replace("_NUM1_", String.valueOf(Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO())),"", context );
				ls.add(ss);
	
				// A BattagliaAndamento built from the win probability, with no soldiers, supplies
				// the trend label placed into the description.
				String esito = new BattagliaAndamento((int)lista.get(2),0,0,context).descrizione.toUpperCase();
	
				String desc = context.getString(R.string.mng_battaglia_scena_4_descrizione_1).replace("_ESITO_", esito);
				
				scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_4_titolo),desc, "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.sceltaAzione, context);
			} else {
				String desc = "";
				// Once the battle is over, the indicator and effect bars are hidden and only the
				// final scene remains.
				lstEffetti.setVisibility(View.INVISIBLE);
				lstIndicatoriBattaglia.setVisibility(View.INVISIBLE);
				
				// The final report is built before the choices, because the second choice carries
				// it as its message.
				desc = datiBattaglia.generaRapportoFinaleBattaglia();
				
				ls = new ArrayList<> ();
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_12_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.esciDaBattaglia,
                        context.getString(R.string.mng_battaglia_scena_12_spiegazione_scelta_1),"", context );
				ls.add(ss);
				
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_12_descrizione_scelta_2), "", 100, "", "", BattagliaTipoScelta.rapportoFinaleBattaglia,
                        context.getString(R.string.mng_battaglia_scena_12_spiegazione_scelta_2),desc, context );
				ls.add(ss);
				
				DatiFazione df1 = null;
				DatiFazione df2 = null;
				// The default text is defeat, switched to victory when esitoBattaglia holds. In a
				// battle between other factions the text instead names the winner's dynasty and
				// faction: de1's when esitoBattaglia holds, de2's otherwise.
				String esito = context.getString(R.string.mng_battaglia_sconfitta_descrizione);
				
				if (datiBattaglia.esitoBattaglia) esito = context.getString(R.string.mng_battaglia_vittoria_descrizione);

				if (!datiBattaglia.battagliaGiocatore){
					df1 = DatiFazione.getFazioneByID(datiBattaglia.de1.fazione,context);
					esito = df1.dinastia.toUpperCase() + " (" + df1.nome + ")";
					if (!datiBattaglia.esitoBattaglia){
						df2 = DatiFazione.getFazioneByID(datiBattaglia.de2.fazione,context);
						esito = df2.dinastia.toUpperCase() + " (" + df2.nome + ")";
					}
					esito = context.getString(R.string.mng_battaglia_ia_esito_descrizione).replace("_NOME_",esito);

				}
				// Each army whose size fell below BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO gets a
				// destroyed notice naming it.
				if (datiBattaglia.de1.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO()){
					esito = esito + " " + context.getString(R.string.mng_battaglia_msg_esercito_distrutto).replace("_NOME_",datiBattaglia.de1.nome);
				}

				if (datiBattaglia.de2.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO()){
					esito = esito + " " + context.getString(R.string.mng_battaglia_msg_esercito_distrutto).replace("_NOME_",datiBattaglia.de2.nome);
				}

				// Appended when a faction-99 army lost to a non-99 army, judged by vincitoreG1. If
				// G1 won, de1 must not be 99; if G1 lost, de2 must not be 99.
				if ((datiBattaglia.de1.fazione == 99 || datiBattaglia.de2.fazione == 99) && (
						(datiBattaglia.vincitoreG1 && datiBattaglia.de1.fazione != 99) || (!datiBattaglia.vincitoreG1 && datiBattaglia.de2.fazione != 99))){
					esito = esito + " " + context.getString(R.string.mng_battaglia_ia_esito_ribelli_descrizione);
				}

				// The sovereign check runs while this text is built, so a death event may be
				// stored in the database at this moment.
				scenaCorrente = new BattagliaScena(	context.getString(R.string.mng_battaglia_scena_12_titolo), 
										context.getString(R.string.mng_battaglia_scena_12_descrizione_1) + " "+esito + " " + verificaFeriteMorteSovrano(),
										"", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.fineBattaglia, context);
				

			}
			
			break;
		case manovraSchieramento_sceltaIniziale:
			ls = new ArrayList<> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_5_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione,
                    context.getString(R.string.mng_battaglia_scena_5_spiegazione_scelta_1),"", context );
			ls.add(ss);
			
			// One choice per front, in listaIndicatori order after the back choice, showing the
			// trend label and the supremacy percentage.
			for (BattagliaIndicatore b: datiBattaglia.listaIndicatori){
				ea = new BattagliaAndamento(b.punteggio,b.schieramentoG1.numSoldatiRimasti,b.schieramentoG2.numSoldatiRimasti,context);
				ss = new BattagliaScelta( b.titolo, "", 100,"", "", BattagliaTipoScelta.manovraSchieramentoSceltaTattica,
                        ea.descrizione.toUpperCase() + " (" + context.getString(R.string.mng_esercito_supremazia_titolo) + ": " + String.format(Locale.US, "%02d",b.punteggio) + "%)","", context );

				ls.add(ss);
			}
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_5_titolo), context.getString(R.string.mng_battaglia_scena_5_descrizione_1),
                    "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.manovraSchieramento_sceltaIniziale, context);
			
			break;
		case manovraSchieramento_SceltaTattica:
			ls = new ArrayList<BattagliaScelta> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_6_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.manovraSchieramentoSceltaFronte,
                    context.getString(R.string.mng_battaglia_scena_6_spiegazione_scelta_1),"", context );
			ls.add(ss);
			
			BattagliaManovraSchieramento tattica;
			// Tactic i+1 sits at position i+1 and is marked unavailable when its code is already
			// in manovreTatticheSchieramentoApplicate. Every tactic reads the front at
			// schieramentoScelto - 3, so listaIndicatori must keep its order between the front
			// choice and this scene.
			for (int i=0;i<Parametri.ESERCITO_BATTAGLIA_NUM_TATTICHE_SCHIERAMENTO();i++){
				tattica = new BattagliaManovraSchieramento(	i+1,
															datiBattaglia.listaIndicatori.get(schieramentoScelto-3), 
															datiBattaglia.skillGenerale1, 
															!manovreTatticheSchieramentoApplicate.contains(i+1), 
															context);
				ls.add(new BattagliaScelta( tattica.titolo, tattica.url_immagine_small, tattica.percSuccesso, "", "", BattagliaTipoScelta.manovraSchieramentoMostraEsito, tattica.descrizione,"", context ));
			}
            // The chosen front's trend fills _ESITO_ and its title fills _NOME_ in the scene text.
            ea = new BattagliaAndamento(datiBattaglia.listaIndicatori.get(schieramentoScelto-3).punteggio,
                    datiBattaglia.listaIndicatori.get(schieramentoScelto-3).schieramentoG1.numSoldatiRimasti,
                    datiBattaglia.listaIndicatori.get(schieramentoScelto-3).schieramentoG2.numSoldatiRimasti,
                    context);

            scenaCorrente = new BattagliaScena(	context.getString(R.string.mng_battaglia_scena_6_titolo),
					context.getString(R.string.mng_battaglia_scena_6_descrizione_1).replace("_NOME_", datiBattaglia.listaIndicatori.get(schieramentoScelto-3).titolo.toUpperCase()).replace("_ESITO_",ea.descrizione.toUpperCase()),
					"", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.manovraSchieramento_SceltaTattica, context);
			break;
		// Rebuilds the chosen tactic as available, rolls for it and applies its bonus or malus to
		// the front's tactics score.
		case manovraSchieramento_Esito:
			int manovraSelezionata = manovraTatticaSchieramentoSelezionata;
			BattagliaManovraSchieramento manovraScelta = new BattagliaManovraSchieramento(	manovraSelezionata,
																							datiBattaglia.listaIndicatori.get(schieramentoScelto-3),
																							datiBattaglia.skillGenerale1, 
																							true, 
																							context);
			String esitoMsg = "";
			String descEsito = "";
			String msghHelp = "";
			int perc = Utility.getNumero(1, 100);
			// The code counts as used before the roll, so a failed attempt also uses it up.
			manovreTatticheSchieramentoApplicate.add(manovraSelezionata);
			// The tactic succeeds when the roll is at most percSuccesso. With 65, a roll of 40
			// applies the bonus and a roll of 80 the malus. The suffix selects the text key
			// mng_battaglia_scena_7_descrizione_1_successo or _fallimento.
			if (perc <= manovraScelta.percSuccesso) {
				datiBattaglia.listaIndicatori.get(schieramentoScelto-3).modificaPunteggioTattiche( manovraScelta.bonusManovreTattiche, true );
				esitoMsg = context.getString(R.string.mng_battaglia_effetto_manovraschieramento_successo).replace("_NOME_", manovraScelta.titolo.toUpperCase()).replace("_NOME2_", datiBattaglia.listaIndicatori.get(schieramentoScelto-3).titolo.toUpperCase());
				descEsito = manovraScelta.descSuccesso;
				msghHelp = "_successo";
			} else {
				datiBattaglia.listaIndicatori.get(schieramentoScelto-3).modificaPunteggioTattiche( manovraScelta.malusManovreTattiche, false );
				esitoMsg = context.getString(R.string.mng_battaglia_effetto_manovraschieramento_fallimento).replace("_NOME_", manovraScelta.titolo.toUpperCase()).replace("_NOME2_", datiBattaglia.listaIndicatori.get(schieramentoScelto-3).titolo.toUpperCase());
				descEsito = manovraScelta.descFallimento;
				msghHelp = "_fallimento";
			}

			aggiornaDatiBattaglia();
			
			aggiungiEffetto(manovraScelta.codice, manovraScelta.titolo, esitoMsg, descEsito, manovraScelta.url_immagine_small, tipoEffettoBattaglia.manovraEsercito);
			ls = new ArrayList<> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_7_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione,
                    context.getString(R.string.mng_battaglia_scena_7_spiegazione_scelta_1),"", context );
			ls.add(ss);
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_7_titolo), Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_scena_7_descrizione_1" + msghHelp, context),
                    "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.esitoTurno, context);
			break;
		case manovraEsercito_SceltaTattica:
			ls = new ArrayList<> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_8_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione,
                    context.getString(R.string.mng_battaglia_scena_8_spiegazione_scelta_1),"", context );
			ls.add(ss);
			
			BattagliaManovraEsercito d;
			// Same layout as the front tactics. Each tactic is built from both armies' vigor and
			// the general's skill, and is marked unavailable once its code has been used.
			for (int i=0; i<Parametri.ESERCITO_BATTAGLIA_NUM_TATTICHE_ESERCITO(); i++){
				d = new BattagliaManovraEsercito(	i+1, 
													datiBattaglia.de1.vigore,
													datiBattaglia.de2.vigore,
													datiBattaglia.skillGenerale1, 
													!manovreTatticheEsercitoApplicate.contains(i+1), 
													context);
				ls.add(new BattagliaScelta( d.titolo, d.url_immagine_small, d.percSuccesso, "", "", BattagliaTipoScelta.manovraEsercitoMostraEsito, d.descrizione,"", context ));
			}

            scenaCorrente = new BattagliaScena(	context.getString(R.string.mng_battaglia_scena_8_titolo),
					context.getString(R.string.mng_battaglia_scena_8_descrizione_1),
					"", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.manovraEsercito_SceltaTattica, context);
			break;


		case manovraEsercito_Esito:
			esitoMsg = "";
			descEsito = "";
			msghHelp = "";
			boolean riuscita = false;
			
			// The tactic is recorded as used before the roll, as front tactics are.
			manovreTatticheEsercitoApplicate.add(manovraTatticaEsercitoSelezionata);
			d = new BattagliaManovraEsercito(	manovraTatticaEsercitoSelezionata, 
												datiBattaglia.de1.vigore,
												datiBattaglia.de2.vigore,
												datiBattaglia.skillGenerale1, 
												true, 
												context);
			// Same roll rule as for front tactics: success when the roll is at most percSuccesso.
			perc = Utility.getNumero(1, 100);
			
			if (perc <= d.percSuccesso) {
				esitoMsg = context.getString(R.string.mng_battaglia_effetto_manovraesercito_successo).replace("_NOME_", d.titolo.toUpperCase());
				descEsito = d.descEffetti;
				msghHelp = "_successo";
				riuscita = true;
			} else {
				esitoMsg = context.getString(R.string.mng_battaglia_effetto_manovraesercito_fallimento).replace("_NOME_", d.titolo.toUpperCase());
				descEsito = d.descFallimento;
				msghHelp = "_fallimento";
			}

			// Benefits apply only on success, while costs apply always. Because of the break, each
			// effect changes only the first front whose tipo matches, and that front's scores are
			// recomputed.
			if (riuscita){
				for (BattagliaManovraEsercitoEffetto be: d.listaBenefici){
					for (int i=0; i<datiBattaglia.listaIndicatori.size(); i++){
						if (datiBattaglia.listaIndicatori.get(i).tipo == be.tipo ){
							datiBattaglia.listaIndicatori.get(i).modificaPunteggioTattiche( be.modificatore,true );
							datiBattaglia.listaIndicatori.get(i).aggiornaPunteggiIndicatore();
							break;
						}
					}
				}
			}

			for (BattagliaManovraEsercitoEffetto be: d.listaCosti){
				for (int i=0; i<datiBattaglia.listaIndicatori.size(); i++){
					if (datiBattaglia.listaIndicatori.get(i).tipo == be.tipo ){
						datiBattaglia.listaIndicatori.get(i).modificaPunteggioTattiche( be.modificatore,false );
						datiBattaglia.listaIndicatori.get(i).aggiornaPunteggiIndicatore();
						break;
					}
				}
			}

			// Vigor is spent whatever the outcome and floored at 0: 20 vigor and a cost of 30
			// leave 0.
			datiBattaglia.de1.vigore = datiBattaglia.de1.vigore - d.vigoreConsumato;
			if (datiBattaglia.de1.vigore < 0) {
				datiBattaglia.de1.vigore = 0;
			}

			aggiornaDatiBattaglia();
			
			aggiungiEffetto(d.codice, d.titolo, esitoMsg, descEsito, d.url_immagine_small, tipoEffettoBattaglia.manovraEsercito);
			ls = new ArrayList<> ();
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_9_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione,
                    context.getString(R.string.mng_battaglia_scena_9_spiegazione_scelta_1),"", context );
			ls.add(ss);
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_9_titolo), Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_scena_9_descrizione_1" + msghHelp, context),
                    "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.esitoTurno, context);
			break;

		// Every load of this scene advances the battle by one turn. rapporto[0] is the summary,
		// rapporto[1] the detailed report and rapporto[2] the semicolon list of free allied
		// fronts, empty when there are none.
		case rapportoBattaglia:
            String desc = "";
			datiBattaglia.turniDurata ++;
			String[] rapporto = datiBattaglia.generaRapportoBattaglia();
			desc = rapporto[0];
			
			ls = new ArrayList<> ();
			
			// With no free fronts, the continue choice is offered. From the third turn on it
			// becomes an event with probability ESERCITO_BATTAGLIA_PROBABILITA_EVENTI, provided
			// fewer than ESERCITO_BATTAGLIA_NUM_MAX_EVENTI codes are recorded. With a probability
			// of 30, a roll of 25 on turn 3 triggers an event when the user continues.
			if (rapporto[2].equals("")) {
				BattagliaTipoScelta st = BattagliaTipoScelta.sceltaAzione;
				int prob = Utility.getNumero(1, 100);
				if (datiBattaglia.turniDurata > 2) {
					if (prob <= Parametri.ESERCITO_BATTAGLIA_PROBABILITA_EVENTI()) {
						if (IdEventiBattaglia.size() < Parametri.ESERCITO_BATTAGLIA_NUM_MAX_EVENTI()) {
							st = BattagliaTipoScelta.eventoBattaglia;
						}
					}
				}
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_10_descrizione_scelta_1), "", 100, "", "", st,
                        context.getString(R.string.mng_battaglia_scena_10_spiegazione_scelta_1),"", context );
				ls.add(ss);
			} else {
				// With free fronts, the reinforcement choice replaces continue and carries
				// rapporto[2] as its message.
				ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_10_descrizione_scelta_3), "", 100, "", "", BattagliaTipoScelta.sceltaInvioRinforzi,
                        context.getString(R.string.mng_battaglia_scena_10_spiegazione_scelta_3),rapporto[2], context );
				ls.add(ss);
			}
			
			// The detailed report is offered on every turn and carries rapporto[1].
			ss = new BattagliaScelta( context.getString(R.string.mng_battaglia_scena_10_descrizione_scelta_2), "", 100, "", "", BattagliaTipoScelta.rapportoDettagliatoBattaglia,
                    context.getString(R.string.mng_battaglia_scena_10_spiegazione_scelta_2),rapporto[1], context );
			ls.add(ss);
			
			// Runs before the title is built from ore and minuti.
			datiBattaglia.generaDescrizioneDurantaBattaglia();
			
			// Built with inizioBattaglia as its type, yet caricaScena still refreshes through
			// aggiornaDatiBattaglia, because it tests tipoScena, which stays rapportoBattaglia.
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_10_titolo) + " [" + String.format(Locale.US, "%02d",datiBattaglia.ore) + ":" + String.format(Locale.US, "%02d", datiBattaglia.minuti) + "]",context.getString(R.string.mng_battaglia_scena_10_descrizione_1) + " " + desc, "", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.inizioBattaglia, context);
			aggiornaDatiBattaglia();
			break;

		case sceltaRinforzi:

			// The troops available are the soldiers remaining on each free front: 120 and 80 give
			// 200.
			int forzeDisponibili = 0;
			for (int i = 0; i < IdFrontiAlleatiLiberi.size(); i++) {
				forzeDisponibili = forzeDisponibili +  datiBattaglia.listaIndicatori.get(IdFrontiAlleatiLiberi.get(i)).schieramentoG1.numSoldatiRimasti;
			}
			
			ls = new ArrayList<> ();
			
			// Only fronts still in progress (stato 0) are offered as destinations.
			for (BattagliaIndicatore b: datiBattaglia.listaIndicatori){
				if (b.stato == 0){
					ea = new BattagliaAndamento(b.punteggio,b.schieramentoG1.numSoldatiRimasti,b.schieramentoG2.numSoldatiRimasti,context);
					ss = new BattagliaScelta( b.titolo, "", 100,"", "", BattagliaTipoScelta.distribuisciRinforzi,
                            ea.descrizione.toUpperCase() + " (" + context.getString(R.string.mng_esercito_supremazia_titolo) + ": " + String.format(Locale.US, "%02d",b.punteggio) + "%)","", context );

					ls.add(ss);
				}
			}
			// _NUM_ in the text shows the summed troops.
			scenaCorrente = new BattagliaScena(context.getString(R.string.mng_battaglia_scena_11_titolo), context.getString(R.string.mng_battaglia_scena_11_descrizione_1).replace("_NUM_", String.valueOf(forzeDisponibili)),"", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.sceltaRinforzi, context);
			
			break;

		case eventoBattaglia:

			// With a roll of at most 40 the event uses de1's faction and general; otherwise it
			// uses de2's.
			int alleato1 = Utility.getNumero(1, 100);
			int alleato1Fazione = datiBattaglia.de2.fazione;
			String alleato1Nome = datiBattaglia.nomeGenerale2;

			if (alleato1 <= 40) {
				alleato1Fazione = datiBattaglia.de1.fazione;
				alleato1Nome = datiBattaglia.nomeGenerale1;
			}

			ArrayList<BattagliaEvento> listaEventi = new ArrayList<>();
			BattagliaEvento evento;
			// An event is eligible when each of its requirements is 0 or matches the battle's
			// climate and terrain, and its code is not yet recorded. For example, requisitoClima 2
			// with requisitoTerreno 0 needs codiceClima 2 on any terrain.
			for (int i=1; i< Parametri.ESERCITO_BATTAGLIA_NUM_EVENTI() + 1; i++) {
				evento = new BattagliaEvento(i,alleato1Fazione,alleato1Nome,context);
				
				// Controlla requisiti Clima e Terreno
				if ((evento.requisitoClima == 0 && evento.requisitoTerreno == 0) || 
						((evento.requisitoClima == 0 || datiBattaglia.codiceClima == evento.requisitoClima) && 
								(evento.requisitoTerreno == 0 || datiBattaglia.codiceTerreno == evento.requisitoTerreno))){
					if (!IdEventiBattaglia.contains(evento.codiceEvento)){
						listaEventi.add(evento);
					}
				}
			}
			
			// At least one eligible event must remain, or get on the empty list throws. The index
			// is drawn from 0 with the list size as the upper bound.
			evento = listaEventi.get(Utility.getNumero(0, listaEventi.size()));
			
			// Incompatible codes are recorded so they can never be drawn later. They also count
			// toward the event cap checked in the report scene.
			if (evento.eventiIncompatibili.size() > 0){
				for (int i=0; i < evento.eventiIncompatibili.size(); i++){
					IdEventiBattaglia.add(evento.eventiIncompatibili.get(i));
				}
			}
			
			// The effect is applied and the event's own code recorded before the scene is built.
			applicaEffettoEvento(evento);
			
			IdEventiBattaglia.add(evento.codiceEvento);

			ls = new ArrayList<> ();
			ss = new BattagliaScelta( 	context.getString(R.string.mng_battaglia_scena_13_descrizione_scelta_1), "", 100, "", "", BattagliaTipoScelta.sceltaAzione,
                    context.getString(R.string.mng_battaglia_scena_13_spiegazione_scelta_1),"", context );
			ls.add(ss);
			scenaCorrente = new BattagliaScena(	context.getString(R.string.mng_battaglia_scena_13_titolo) + ": "+ evento.titolo,
					context.getString(R.string.mng_battaglia_scena_13_descrizione_1) + " " + evento.descrizione,
					"", tipoSuono.battaglia_lunga, ls, BattagliaTipoScena.eventoBattaglia, context);
			break;
			
		case tutorial:
			// Pages 1 to 10 read resource keys numbered by scenaTutorial. Past them,
			// inizializzaBattaglia restarts the battle and loads the presentation itself; the
			// outer caricaScena then shows that same scene again, because tipoScena and
			// scenaCorrente now hold it.
			if (scenaTutorial < 11){
				ls = new ArrayList<> ();
				ss = new BattagliaScelta( 	Utility.getValoreDaChiaveRisorsaFile("mng_battaglie_tutorial_scelta_"+ String.valueOf(scenaTutorial) , context), "", 100, "", "", 
											BattagliaTipoScelta.avanzaTutorial, context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc),"", context );
				ls.add(ss);
				ss = new BattagliaScelta( 	context.getString(R.string.mng_battaglie_tutorial_scelta_esci), "", 100, "", "", BattagliaTipoScelta.resetBattaglia, context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc),"", context );
				ls.add(ss);
				scenaCorrente = new BattagliaScena(	context.getString(R.string.mng_battaglie_tutorial_titolo),
													Utility.getValoreDaChiaveRisorsaFile("mng_battaglie_tutorial_desc_"+ String.valueOf(scenaTutorial) , context),
													"", tipoSuono.epica_lunga, ls, BattagliaTipoScena.tutorial, context);
			} else {
				inizializzaBattaglia();
			}
			break;
		}
	}

	/**
	 * Runs only if the sovereign fought. A first roll of at most 15 opens the check, and a second
	 * roll decides death: with indiceTrattiSovrano from 17 to 30 death needs a roll above 30,
	 * otherwise above 40. With no living sovereign found, perc0 stays 1 and nothing happens. For
	 * example, rolls of 10 and 50 with trait index 20 kill the sovereign. Returns the death
	 * message or an empty string.
	 */
	private String verificaFeriteMorteSovrano() {
		String testo = "";
		
		int prob = Utility.getNumero(1, 100);
		
		if (prob <= 15) {
			if (sovranoInBattaglia) {
				DatiPersonaggio datiSovrano = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
				int perc = Utility.getNumero(1, 100);
				
				int perc0 = 1;
				if (datiSovrano != null){
					if (datiSovrano.indiceTrattiSovrano > 16 && datiSovrano.indiceTrattiSovrano < 31) {
						perc0 = perc > 30 ? 0 : 1;
					} else {
						perc0 = perc > 40 ? 0 : 1;
					}
				}

				if (perc0 == 0) {
					String msgMorte = context.getString(R.string.evento_composto_morte_sovrano).replace("_NOME_",datiSovrano.nomeCompleto);
					// The death is stored as a game event built from the mortebattaglia_semplice
					// template, dated with the current year and quarter parameters and that
					// quarter's season name.
					DatiEvento de = DatiEvento.getDatiEvento(tipoClasse.mortebattaglia_semplice,context);
					int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
					int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
					DatiEventoPartita dep = new DatiEventoPartita(	de.Id, 
																	de.id_classe, 
																	de.timeline, 
																	de.titolo, 
																	de.descrizione, 
																	anno, 
																	trimestre, 
																	0, 
																	de.priorita, 
																	"", 
																	de.url_immagine, 
																	Stagione.getNomeStagione(trimestre, context), 
																	0, 
																	context);
					db.inserisciDatiEventoPartita(dep);
					
					testo = msgMorte;
				}
			}
		}

		
		return testo;
	}

	/**
	 * Binds the front indicators. Clicking a front still in progress (stato 0) opens the detail
	 * dialog, and stato 1 or 2 shows a victory or defeat message. A pre-battle statistic shows
	 * both armies' totals and the detailed report of an EsercitoUnita built from the indicator's
	 * trend.
	 */
	private void caricaIndicatoriBattaglia(final ArrayList<BattagliaIndicatore> lista) {
		adbSCBattagliaIndicatore = new adapterSelezioneBattagliaIndicatore(this, 0,	lista, widthDisplay);
		lstIndicatoriBattaglia.setAdapter(adbSCBattagliaIndicatore);
		lstIndicatoriBattaglia.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,	final int position, long id) {
                final BattagliaIndicatore s = lista.get(position);

                if (s.tipo != tipoIndicatoreBattaglia.statistica_prebattaglia) {
                    if (s.stato == 0) {
                        ContentDialogIndicatoreBattaglia_visualizza(s);
                    } else if (s.stato == 1) {
                        String msg;
                        msg = context.getString(R.string.mng_battaglia_vittoria_fronte_descrizione);
                        String titolo = s.titolo+": "+context.getString(R.string.mng_battaglia_vittoria_eti);
                        OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
                    } else if (s.stato == 2) {
                        String msg;
                        msg = context.getString(R.string.mng_battaglia_sconfitta_fronte_descrizione);
                        String titolo = s.titolo+": "+context.getString(R.string.mng_battaglia_sconfitta_eti);
                        OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
                    }



                } else {
                    String titolo = context.getString(R.string.mng_esercito_rapporto_eti);
                    String msg;

                    String msg1 = "(1)";
                    // Faction names come from the key mng_loc_fazione_nome_ followed by the
                    // faction id.
                    msg1 = msg1 + " " + datiBattaglia.de1.nome + " (" + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(datiBattaglia.de1.fazione), context) + ") = " + String.valueOf((int)s.supremaziaTotaleG1) + " " + s.titolo;

					String msg2 = "(2)";
					msg2 = msg2 + " " + datiBattaglia.de2.nome + " (" + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(datiBattaglia.de2.fazione), context) + ") = " + String.valueOf((int)s.supremaziaTotaleG2) + " " + s.titolo ;

					EsercitoUnita eu = new EsercitoUnita(0, s.andamento, 0, 0, false, context);

					msg = msg1 + "\n" + msg2 + "\n\n" + eu.rapportoDettagliato;

                    OkDialog.getMessaggioPulsanteOK(context, titolo, msg).show();
                }
			}
		});
	}

	/**
	 * Refreshes the legend, the effect bar and the indicator bar. The sort reorders
	 * datiBattaglia.listaIndicatori itself, so the indices kept elsewhere (schieramentoScelto - 3,
	 * IdFrontiAlleatiLiberi, idFronte) refer to this order. Collections.sort is stable, so fronts
	 * with equal stato keep their relative order.
	 */
	private void aggiornaDatiBattaglia() {
		
		datiBattaglia.aggiornaLegendaBattaglia();
		lblStatoEvento.setText(datiBattaglia.legendaCompleta);
		
		caricaEffetti();
		
		Collections.sort(datiBattaglia.listaIndicatori, new BattagliaIndicatoreComparator_STATO());
		
		caricaIndicatoriBattaglia(datiBattaglia.listaIndicatori);

	}

	/**
	 * Applies the event to every front still in progress and records it as an effect. The modifier
	 * goes to G1's event score when the event helps faction 0 or harms another faction, and to
	 * G2's otherwise. The label lists the affected fronts and a signed value, with "-" when the
	 * event harms faction 0 or helps another faction. A helpful faction-3 event with modifier 5
	 * adds 5 to G2 and shows "-05%".
	 */
	private void applicaEffettoEvento(BattagliaEvento evento) {
		
		String msg = context.getString(R.string.mng_esercito_manovre_eti) + " (";
		
		for (int i=0; i < datiBattaglia.listaIndicatori.size(); i++){
			if (datiBattaglia.listaIndicatori.get(i).stato == 0){
				if ((evento.effettoPositivo && evento.idFazione == 0) || (!evento.effettoPositivo && evento.idFazione != 0)) {
					datiBattaglia.listaIndicatori.get(i).punteggioEventiG1 = datiBattaglia.listaIndicatori.get(i).punteggioEventiG1 + evento.modificatore;
				} else {
					datiBattaglia.listaIndicatori.get(i).punteggioEventiG2 = datiBattaglia.listaIndicatori.get(i).punteggioEventiG2 + evento.modificatore;
				}
				
				datiBattaglia.listaIndicatori.get(i).aggiornaPunteggiIndicatore();
				msg = msg + datiBattaglia.listaIndicatori.get(i).titolo + "; ";
			}
		}
		
		msg = msg + ") : " + ((evento.idFazione == 0 && !evento.effettoPositivo) || (evento.idFazione != 0 && evento.effettoPositivo) ? "-" : "+") +String.format(Locale.US, "%02d",evento.modificatore) + "%";
		
		BattagliaEffetto ee = new BattagliaEffetto(	evento.codiceEvento,
													evento.titolo, 
													evento.descrizione,
													msg,
													evento.url_img,
													tipoEffettoBattaglia.eventoBattaglia);
		datiBattaglia.listaEffetti.add(ee);
		
		// The screen is refreshed after the effect is added, so the new effect and the changed
		// front scores appear together.
		aggiornaDatiBattaglia();
		
		// An event that kills faction 0's general removes de1's general, if there is one: the
		// funeral is started and their assignments and production queues are cancelled.
		if (evento.morteGenerale && evento.idFazione == 0) {
			if (datiBattaglia.de1.generale!=0){
				int idGeneraleDaUccidere = datiBattaglia.de1.generale;
				db.attivaFuneralePersonaggio(idGeneraleDaUccidere);
				DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(idGeneraleDaUccidere, context);
			}
		}
		
	}

	/**
	 * Effects added here get the event scene's title as a prefix. Only the effect bar is
	 * refreshed, not the fronts.
	 */
	private void aggiungiEffetto(int codice, String titolo, String descrizione, String descrizioneEffetti, String url, tipoEffettoBattaglia tipo) {
		BattagliaEffetto ee = new BattagliaEffetto(	codice,
													context.getString(R.string.mng_battaglia_scena_13_titolo) + ": " + titolo, 
													descrizione,
													descrizioneEffetti,
													url,
													tipo);
		datiBattaglia.listaEffetti.add(ee);
		
		caricaEffetti();
		
	}

	/**
	 * Sorts the shared effect list in place by the text of tipo, which groups effects of the same
	 * type, then rebinds it. The click listener keeps that same list.
	 */
	private void caricaEffetti() {
		
		final ArrayList<BattagliaEffetto> listaEffetti = datiBattaglia.listaEffetti;
		Collections.sort(listaEffetti, new BattagliaEffettoComparator_TIPO());
		
		adbSCEffetti = new adapterSelezioneBattagliaEffetto(this, 0, listaEffetti, widthDisplay);
		lstEffetti.setAdapter(adbSCEffetti);
		lstEffetti.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,	final int position, long id) {
                BattagliaEffetto s = listaEffetti.get(position);
				ContentDialogBattagliaEffetto_Visualizza(s);
				
			}
		});
	}

	/**
	 * The soldier loss shown depends on whether the battle has started. The dialog can be closed
	 * only with its buttons: "yes" sets the matching retreat flag and reloads the action scene,
	 * where the end of the battle is checked; "no" leaves the current scene as it is.
	 */
	private void visualizzaConfermaRitirata(boolean ritirataIniziale){
		int nSoldati;
		if (ritirataIniziale){

			nSoldati = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE();
		} else {
			nSoldati = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO();
		}

		String titolo = context.getString(R.string.mng_battaglia_ritirata_titolo);
		String msg = context.getString(R.string.mng_battaglia_ritirata_msg_conferma).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NUM_", String.valueOf(nSoldati));

		AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
		builder1.setTitle(titolo);
		builder1.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (ritirataIniziale){
					datiBattaglia.ritirataIniziale = true;
				} else {
					datiBattaglia.ritirata = true;
				}
				caricaScena(BattagliaTipoScena.sceltaAzione);

			}
		}).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alertT = builder1.create();
		alertT.show();
	}

	/**
	 * "Yes" sets risoluzioneAutomatica during the battle or risoluzioneAutomaticaIniziale
	 * otherwise, then loads the action scene where the end is checked. tornaIndietro passes false.
	 */
	private void visualizzaConfermaRisoluzioneAutomatica(boolean inBattaglia, int probGiocatoreVittoria){

		String titolo = context.getString(R.string.mng_battaglia_risoluzioneautomatica_titolo);
		String msg = context.getString(R.string.mng_battaglia_risoluzioneautomatica_msg_conferma).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NUM_", String.valueOf(probGiocatoreVittoria));

		AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
		builder2.setTitle(titolo);
		builder2.setMessage(msg).setCancelable(false).setPositiveButton(context.getString(R.string.eti_risposta_si), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				if (inBattaglia){
					datiBattaglia.risoluzioneAutomatica = true;
				} else {
					datiBattaglia.risoluzioneAutomaticaIniziale = true;
				}
				caricaScena(BattagliaTipoScena.sceltaAzione);

			}
		}).setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		AlertDialog alertR = builder2.create();
		alertR.show();
	}

	/**
	 * Closes the battle event and writes both armies' new stats, sizes and states, the general's
	 * competence and, where it applies, the city's state.
	 */
	private void applicaChiusuraBattaglia(){
		
		db.chiudiEvento (String.valueOf(parametriIniziali.idEventoBattaglia));
		int morale1 = datiBattaglia.de1.morale;
		int morale2 = datiBattaglia.de2.morale;
		int equip1 = datiBattaglia.de1.equipaggiamento;
		int equip2 = datiBattaglia.de2.equipaggiamento;
		int vigore1 = datiBattaglia.de1.vigore;
		int vigore2 = datiBattaglia.de2.vigore;
		
		// One morale roll and one equipment roll serve both armies.
		int perdite = Utility.getNumero(Parametri.BATTAGLIA_MIN_MORALE_ESERCITO(), Parametri.BATTAGLIA_MAX_MORALE_ESERCITO());
		int perdite3 = Utility.getNumero(Parametri.BATTAGLIA_MIN_EQUIPAGGIAMENTO_ESERCITO(), Parametri.BATTAGLIA_MAX_EQUIPAGGIAMENTO_ESERCITO());
		
		//Vigore
		int perdite1 = Utility.getNumero(Parametri.BATTAGLIA_MIN_VIGORE_ESERCITO(), Parametri.BATTAGLIA_MAX_VIGORE_ESERCITO());
		// Both armies lose the same vigor. A negative result becomes 1, while exactly 0 stays 0.
		vigore1 = vigore1-perdite1;
		if (vigore1 < 0) vigore1 = 1;
		vigore2 = vigore2-perdite1;
		if (vigore2 < 0) vigore2 = 1;
		
		//Equipaggiamento
		equip1 = equip1-(int)(perdite3/2);
		// G1 loses half the equipment roll, using integer division, and G2 loses all of it: a roll
		// of 15 costs 7 and 15.
		if (equip1 < 0) equip1 = 1;
		equip2 = equip2-perdite3;
		if (equip2 < 0) equip2 = 1;
		
		//Morale
		if (datiBattaglia.esitoBattaglia){
			// Morale moves by the same roll in opposite directions. The winner gains, capped at
			// 100, and the loser drops, with negative results set to 1.
			morale1 = morale1+perdite;
			if (morale1 > 100) morale1 = 100;
			morale2 = morale2-perdite;
			if (morale2 < 0) morale2 = 1;
		} else {
			morale1 = morale1-perdite;
			if (morale1 < 0) morale1 = 1;
			morale2 = morale2+perdite;
			if (morale2 > 100) morale2 = 100;
		}
		
		//Sovrano in Battaglia
		if (datiBattaglia.de1.fazione == 0 && sovranoInBattaglia ) {
			// The sovereign's cost is taken after the limits above, which are not applied again.
			vigore1 = vigore1 - Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
			morale1 = morale1 - Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
		}

		if (datiBattaglia.de2.fazione == 0 && sovranoInBattaglia ) {
			vigore2 = vigore2 - Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
			morale2 = morale2 - Parametri.ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE();
		}

		// de1 is marked as the winner when esitoBattaglia holds, and de2 otherwise.
		db.aggiornaDatiBattagliaEsercito(datiBattaglia.de1.Id, vigore1, morale1, equip1, datiBattaglia.esitoBattaglia);
		db.aggiornaDatiBattagliaEsercito(datiBattaglia.de2.Id, vigore2, morale2, equip2, !datiBattaglia.esitoBattaglia);
		
		// A surviving army gets health equal to its current size over its initial units × 100, so
		// 300 of 500 gives 60. An army at or below the destroyed threshold is deleted instead.
		if (datiBattaglia.de1.dimensione > Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO()){
			double dimensioneAttuale = datiBattaglia.de1.dimensione;
			double unitaIniziali = datiBattaglia.ea1.unita;
			db.aggiornaSaluteDatiEsercitoUnita(datiBattaglia.de1.Id, (int)((dimensioneAttuale/unitaIniziali) * 100d) );
		} else {
			db.cancellaEsercito(datiBattaglia.de1.Id, context);
		}

		if (datiBattaglia.de2.dimensione > Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO()){
			double dimensioneAttuale = datiBattaglia.de2.dimensione;
			double unitaIniziali = datiBattaglia.ea2.unita;
			db.aggiornaSaluteDatiEsercitoUnita(datiBattaglia.de2.Id, (int)((dimensioneAttuale/unitaIniziali) * 100d) );
		} else {
			db.cancellaEsercito(datiBattaglia.de2.Id, context);
		}
		
		//Se esercito ribelli sconfitto elimina schieramento
		if (datiBattaglia.vincitoreG1 && datiBattaglia.de2.fazione == 99) {
			db.cancellaEsercito(datiBattaglia.de2.Id, context);
		} else if (!datiBattaglia.vincitoreG1 && datiBattaglia.de1.fazione == 99) {
			db.cancellaEsercito(datiBattaglia.de1.Id, context);
		}
		
		//Aggiornamento competenza generale
		if (datiBattaglia.battagliaGiocatore) {
			// Only in the player's battle, the G1 general gains competence points, halved with
			// integer division on defeat. If current plus gain would reach MAX_PUNTI_COMPETENZA,
			// it is set to that maximum instead: 95 + 8 with a maximum of 100 gives 100.
			int num = Utility.getNumero(Parametri.FUNZIONARIO_MIN_PUNTI_COMPETENZA(), Parametri.FUNZIONARIO_MAX_PUNTI_COMPETENZA());
			if (!datiBattaglia.esitoBattaglia) num = (int)(num/2);
			
			if (datiBattaglia.de1.generale!=0){
				
				DatiPersonaggioIncarichi dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(datiBattaglia.de1.generale,Parametri.TIPO_PERS_GENERALE(),context);
				if (dpi.competenza+num < Parametri.MAX_PUNTI_COMPETENZA()){
					db.aggiornaCompetenzaPersonaggioIncarico(datiBattaglia.de1.generale, Parametri.TIPO_PERS_GENERALE(), dpi.competenza, num);
				} else {
					db.aggiornaCompetenzaPersonaggioIncarico(datiBattaglia.de1.generale, Parametri.TIPO_PERS_GENERALE(), Parametri.MAX_PUNTI_COMPETENZA(), 0);
				}
			}
		}
		
		DatiCitta dc = DatiCitta.getCittaByID(parametriIniziali.idCitta,context);
		//Esercito G1 in difesa della città
		if (datiBattaglia.de1.Id == parametriIniziali.idEsercitoDifensore) {
			if (datiBattaglia.esitoBattaglia){
				db.aggiornaStatoEsercito(datiBattaglia.de2.Id, 0, 0);
				
				BattagliaAssedioCitta ba = new BattagliaAssedioCitta(dc.Id,dc.regione, context);
				if (!ba.attivazioneBattaglia) {
					db.aggiornaStatoCitta(parametriIniziali.idCitta, Parametri.CITTA_STATO_PROD_VUOTA());
					db.aggiornaDannoDifesePerTurno(parametriIniziali.idCitta, 0);
					DatiCodaProduzione dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione), parametriIniziali.idCitta,context);
					if (dcp != null) {
						db.aggiornaStatoCitta(parametriIniziali.idCitta, Parametri.CITTA_STATO_PROD_INCORSO());
					}
				}
			} else {
				db.aggiornaStatoEsercito(datiBattaglia.de1.Id, 0, 0);
			}
		} else {
			// G1 attacked the city. Victory resets the defender. Defeat resets G1 and, unless
			// another siege battle is pending, sets the city state to 0 and its defence damage to
			// 0.
			if (datiBattaglia.esitoBattaglia) {
				db.aggiornaStatoEsercito(datiBattaglia.de2.Id, 0, 0);
			} else {
				db.aggiornaStatoEsercito(datiBattaglia.de1.Id, 0, 0);
				BattagliaAssedioCitta ba = new BattagliaAssedioCitta(dc.Id,dc.regione, context);
				if (!ba.attivazioneBattaglia){
					db.aggiornaStatoCitta(parametriIniziali.idCitta, 0);
					db.aggiornaDannoDifesePerTurno(parametriIniziali.idCitta, 0);
				}
			}
		}
	}
	
	//Tutorial

	private void avanzaTutorial() {
		scenaTutorial ++;
	}

	/**
	 * Shows a front's details in a dialog sized to 1/1.3 of the display: at 1080×2000 pixels that
	 * is 830×1538. Icons are 10% of the dialog's smaller side, here 83 pixels.
	 */
	private void ContentDialogIndicatoreBattaglia_visualizza(final BattagliaIndicatore BI) {

		Dialog dialog = new Dialog(context);
		
		dialog.setContentView(R.layout.contentdialog_indicatorebattaglia);
		dialog.setTitle(BI.titolo);
		dialog.setOnDismissListener(this);
		Button bttn;

		double dialogWindowWidth = widthDisplay / 1.3d;
		double dialogWindowHeight = heightDisplay / 1.3d;

		((LinearLayout) dialog.findViewById(R.id.contenitoreIndicatoreBattaglia)).getLayoutParams().height = (int) dialogWindowHeight;
		((LinearLayout) dialog.findViewById(R.id.contenitoreIndicatoreBattaglia)).getLayoutParams().width = (int) dialogWindowWidth;
		((LinearLayout) dialog.findViewById(R.id.contenitoreIndicatoreBattaglia)).requestLayout();

		TextView lblTitolo = dialog.findViewById(R.id.lblTitolo);
		TextView lblNomeG1 = dialog.findViewById(R.id.lblNomeG1);
		TextView lblNomeG2 = dialog.findViewById(R.id.lblNomeG2);
		ImageView imgG1 = dialog.findViewById(R.id.imgG1);
		ImageView imgBattaglia = dialog.findViewById(R.id.img);
		ImageView imgG2 = dialog.findViewById(R.id.imgG2);
		
		// Calcola dimensione icona dei personaggi
		double dimensioneIcona;
		if (widthDisplay < heightDisplay){
			dimensioneIcona = dialogWindowWidth * 0.1;
		} else {
			dimensioneIcona = dialogWindowHeight * 0.1;
		}
		int dist = (int) dimensioneIcona;

		imgBattaglia.getLayoutParams().width = dist; 
		imgBattaglia.getLayoutParams().height = dist; 
		imgBattaglia.requestLayout();

		
		TextView lblDescG1 = dialog.findViewById(R.id.lblDescG1);
		TextView lblDescG2 = dialog.findViewById(R.id.lblDescG2);
		TextView ldlDescrizione = dialog.findViewById(R.id.ldlDescrizione);
		TextView lblDescAndamento  = dialog.findViewById(R.id.lblDescAndamento);
		ProgressBar progressBarPunteggio  = dialog.findViewById(R.id.progressBarPunteggio);
		TextView lblValoreSupremazia = dialog.findViewById(R.id.lblValoreSupremazia);
		final Button bttnSupremazia = dialog.findViewById(R.id.bttnSupremazia);
		ImageView imSupremaziaSchieramento1  = dialog.findViewById(R.id.imSupremaziaSchieramento1);
		ImageView imSupremaziaSchieramento2  = dialog.findViewById(R.id.imSupremaziaSchieramento2);
		TextView lblValoreSupremaziaSchieramento = dialog.findViewById(R.id.lblValoreSupremaziaSchieramento);
		ProgressBar progressBarSupremaziaSchieramento= dialog.findViewById(R.id.progressBarSupremaziaSchieramento);
		ImageView imSupremaziaManovre1  = dialog.findViewById(R.id.imSupremaziaManovre1);
		ImageView imSupremaziaManovre2  = dialog.findViewById(R.id.imSupremaziaManovre2);
		TextView lblValoreSupremaziaManovre= dialog.findViewById(R.id.lblValoreSupremaziaManovre);
		ProgressBar progressBarSupremaziaManovre= dialog.findViewById(R.id.progressBarSupremaziaManovre);
		ImageView imSupremaziaEventiBattaglia1  = dialog.findViewById(R.id.imSupremaziaEventiBattaglia1);
		ImageView imSupremaziaEventiBattaglia2  = dialog.findViewById(R.id.imSupremaziaEventiBattaglia2);
		TextView lblValoreSupremaziaEventi= dialog.findViewById(R.id.lblValoreSupremaziaEventi);
		ProgressBar progressBarSupremaziaEventi= dialog.findViewById(R.id.progressBarSupremaziaEventi);
		final Button bttnCaratteristiche = dialog.findViewById(R.id.bttnCaratteristiche);
		ImageView imgSchieramentoForzaMilitare  = dialog.findViewById(R.id.imgSchieramentoForzaMilitare);
		TextView lblValoreSchieramentoForzaMilitare= dialog.findViewById(R.id.lblValoreSchieramentoForzaMilitare);
		ProgressBar progressBarSchieramentoForzaMilitare= dialog.findViewById(R.id.progressBarSchieramentoForzaMilitare);
		
		ImageView imgSchieramentoAttaco  = dialog.findViewById(R.id.imgSchieramentoAttaco);
		TextView lblValoreSchieramentoAttacco= dialog.findViewById(R.id.lblValoreSchieramentoAttacco);
		ProgressBar progressBarSchieramentoAttacco= dialog.findViewById(R.id.progressBarSchieramentoAttacco);

		ImageView imgSchieramentoGittata  = dialog.findViewById(R.id.imgSchieramentoGittata);
		TextView lblValoreSchieramentoGittata= dialog.findViewById(R.id.lblValoreSchieramentoGittata);
		ProgressBar progressBarSchieramentoGittata= dialog.findViewById(R.id.progressBarSchieramentoGittata);

		ImageView imgSchieramentoDifesa  = dialog.findViewById(R.id.imgSchieramentoDifesa);
		imgSchieramentoDifesa.getLayoutParams().width = dist; 
		imgSchieramentoDifesa.getLayoutParams().height = dist; 
		imgSchieramentoDifesa.requestLayout();
		TextView lblValoreSchieramentoDifesa= dialog.findViewById(R.id.lblValoreSchieramentoDifesa);
		ProgressBar progressBarSchieramentoDifesa= dialog.findViewById(R.id.progressBarSchieramentoDifesa);
		
		ImageView imgSchieramentoVelocita  = dialog.findViewById(R.id.imgSchieramentoVelocita);
		imgSchieramentoVelocita.getLayoutParams().width = dist; 
		imgSchieramentoVelocita.getLayoutParams().height = dist; 
		imgSchieramentoVelocita.requestLayout();
		TextView lblValoreSchieramentoVelocita= dialog.findViewById(R.id.lblValoreSchieramentoVelocita);
		ProgressBar progressBarSchieramentoVelocita= dialog.findViewById(R.id.progressBarSchieramentoVelocita);
		Button bttnEfficienza = dialog.findViewById(R.id.bttnEfficienza);
		ImageView imgSchieramentoEfficacia  = dialog.findViewById(R.id.imgSchieramentoEfficacia);
		TextView lblValoreSchieramentoEfficacia= dialog.findViewById(R.id.lblValoreSchieramentoEfficacia);
		ProgressBar progressBarSchieramentoEfficacia= dialog.findViewById(R.id.progressBarSchieramentoEfficacia);
		ImageView imgSchieramentoMorale  = dialog.findViewById(R.id.imgSchieramentoMorale);
		TextView lblValoreSchieramentoMorale= dialog.findViewById(R.id.lblValoreSchieramentoMorale);
		ProgressBar progressBarSchieramentoMorale= dialog.findViewById(R.id.progressBarSchieramentoMorale);
		
		ImageView imgSchieramentoEquipaggiamento  = dialog.findViewById(R.id.imgSchieramentoEquipaggiamento);
		TextView lblValoreSchieramentoEquipaggiamento= dialog.findViewById(R.id.lblValoreSchieramentoEquipaggiamento);
		ProgressBar progressBarSchieramentoEquipaggiamento= dialog.findViewById(R.id.progressBarSchieramentoEquipaggiamento);

		ImageView imgSchieramentoClima  = dialog.findViewById(R.id.imgSchieramentoClima);
		TextView lblValoreSchieramentoClima= dialog.findViewById(R.id.lblValoreSchieramentoClima);
		ProgressBar progressBarSchieramentoClima= dialog.findViewById(R.id.progressBarSchieramentoClima);

		ImageView imgSchieramentoTerreno  = dialog.findViewById(R.id.imgSchieramentoTerreno);
		TextView lblValoreSchieramentoTerreno= dialog.findViewById(R.id.lblValoreSchieramentoTerreno);
		ProgressBar progressBarSchieramentoTerreno= dialog.findViewById(R.id.progressBarSchieramentoTerreno);


		ImageView imgSchieramentoConfronto  = dialog.findViewById(R.id.imgSchieramentoConfronto);
		TextView lblValoreSchieramentoConfronto= dialog.findViewById(R.id.lblValoreSchieramentoConfronto);
		ProgressBar progressBarSchieramentoConfronto= dialog.findViewById(R.id.progressBarSchieramentoConfronto);

		
		ImageView imgUnitaPesante1  = dialog.findViewById(R.id.imgUnitaPesante1);
		ImageView imgUnitaPesante2  = dialog.findViewById(R.id.imgUnitaPesante2);
		TextView lblValoreUnitaPesante= dialog.findViewById(R.id.lblValoreUnitaPesante);
		ProgressBar progressBarUnitaPesante= dialog.findViewById(R.id.progressBarUnitaPesante);
		ImageView imgUnitaDistanza1  = dialog.findViewById(R.id.imgUnitaDistanza1);
		imgUnitaDistanza1.getLayoutParams().width = dist; 
		imgUnitaDistanza1.getLayoutParams().height = dist; 
		
		ImageView imgUnitaDistanza2  = dialog.findViewById(R.id.imgUnitaDistanza2);
		imgUnitaDistanza2.getLayoutParams().width = dist; 
		imgUnitaDistanza2.getLayoutParams().height = dist; 
		
		TextView lblValoreUnitaDistanza= dialog.findViewById(R.id.lblValoreUnitaDistanza);
		ProgressBar progressBarUnitaDistanza= dialog.findViewById(R.id.progressBarUnitaDistanza);
		ImageView imgUnitaLeggera1  = dialog.findViewById(R.id.imgUnitaLeggera1);
		imgUnitaLeggera1.getLayoutParams().width = dist; 
		imgUnitaLeggera1.getLayoutParams().height = dist; 

		ImageView imgUnitaLeggera2  = dialog.findViewById(R.id.imgUnitaLeggera2);
		imgUnitaLeggera2.getLayoutParams().width = dist; 
		imgUnitaLeggera2.getLayoutParams().height = dist; 

		TextView lblValoreUnitaLeggera= dialog.findViewById(R.id.lblValoreUnitaLeggera);
		ProgressBar progressBarUnitaLeggera= dialog.findViewById(R.id.progressBarUnitaLeggera);
		ImageView imgUnitaVeloce1  = dialog.findViewById(R.id.imgUnitaVeloce1);
		imgUnitaVeloce1.getLayoutParams().width = dist; 
		imgUnitaVeloce1.getLayoutParams().height = dist; 

		ImageView imgUnitaVeloce2  = dialog.findViewById(R.id.imgUnitaVeloce2);
		imgUnitaVeloce2.getLayoutParams().width = dist; 
		imgUnitaVeloce2.getLayoutParams().height = dist; 

		TextView lblValoreUnitaVeloce= dialog.findViewById(R.id.lblValoreUnitaVeloce);
		ProgressBar progressBarUnitaVeloce= dialog.findViewById(R.id.progressBarUnitaVeloce);
		ImageView imgUnitaArtiglieria1  = dialog.findViewById(R.id.imgUnitaArtiglieria1);
		imgUnitaArtiglieria1.getLayoutParams().width = dist; 
		imgUnitaArtiglieria1.getLayoutParams().height = dist; 

		ImageView imgUnitaArtiglieria2  = dialog.findViewById(R.id.imgUnitaArtiglieria2);
		imgUnitaArtiglieria2.getLayoutParams().width = dist; 
		imgUnitaArtiglieria2.getLayoutParams().height = dist; 

		TextView lblValoreUnitaArtiglieria= dialog.findViewById(R.id.lblValoreUnitaArtiglieria);
		ProgressBar progressBarUnitaArtiglieria= dialog.findViewById(R.id.progressBarUnitaArtiglieria);
		
		
		bttn = dialog.findViewById(R.id.bttnEsci);
		ProgressBar progressBarForzeFerite = dialog.findViewById(R.id.progressBarForzeFerite);
		ProgressBar progressBarForzeRimaste = dialog.findViewById(R.id.progressBarForzeRimaste);

		TextView lblValoreForzeFerite = dialog.findViewById(R.id.lblValoreForzeFerite);
		TextView lblValoreForzeRimaste = dialog.findViewById(R.id.lblValoreForzeRimaste);
		TextView lblEtiDatiSchieramento = dialog.findViewById(R.id.lblEtiDatiSchieramento);
		TextView lblEtiDatiEfficienza = dialog.findViewById(R.id.lblEtiDatiEfficienza);

		TextView lblValoreForzeIniziali = dialog.findViewById(R.id.lblValoreForzeIniziali);
		ProgressBar progressBarForzeIniziali = dialog.findViewById(R.id.progressBarForzeIniziali);
		TextView lblEtiConfrontoUnita = dialog.findViewById(R.id.lblEtiConfrontoUnita);

		lblTitolo.setText(BI.titolo.toUpperCase());
		ldlDescrizione.setText(BI.descrizione);
		
		lblNomeG1.setText(Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(BI.schieramentoG1.idFazione), context));

		// For faction 0 the side's name is the dynasty surname from the settings, not a faction
		// resource.
		if (BI.schieramentoG1.idFazione == 0) {
			lblNomeG1.setText(appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"").toUpperCase());
		}

		lblNomeG2.setText(Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(BI.schieramentoG2.idFazione), context));
	
		lblDescG1.setText(String.valueOf(BI.schieramentoG1.numSoldatiRimasti));
		lblDescG2.setText(String.valueOf(BI.schieramentoG2.numSoldatiRimasti));
		// The trend label comes from the key mng_esercito_supremazia_andamento_ followed by
		// BI.andamento, in upper case.
		lblDescAndamento.setText(Utility.getValoreDaChiaveRisorsaFile("mng_esercito_supremazia_andamento_"+String.valueOf(BI.andamento),context).toUpperCase());
		lblValoreSupremazia.setText(String.format(Locale.US, "%02d",BI.punteggioSupremazia) + " %");
		progressBarPunteggio.setProgress(BI.punteggio);
		lblValoreSupremaziaSchieramento.setText(String.format(Locale.US, "%02d",BI.punteggioSchieramento) + " %");
		progressBarSupremaziaSchieramento.setProgress((int) BI.punteggioSchieramento);
		
		// Zero tactic and event scores show "---", while the bars use the confronto values.
		if (BI.punteggioTattiche == 0){
			lblValoreSupremaziaManovre.setText("---");
		} else {
			lblValoreSupremaziaManovre.setText(String.format(Locale.US, "%02d",BI.punteggioTattiche) + " %");
		}
		
		progressBarSupremaziaManovre.setProgress((int) BI.confrontoTattiche);


		if (BI.punteggioEventi == 0){
			lblValoreSupremaziaEventi.setText("---");
		} else {
			lblValoreSupremaziaEventi.setText(String.format(Locale.US, "%02d",BI.punteggioEventi) + " %");
		}

		progressBarSupremaziaEventi.setProgress((int) BI.confrontoEventi);

		lblValoreForzeFerite.setText(String.valueOf(BI.schieramentoG1.numSoldatiFeriti) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldatiFeriti) );
		progressBarForzeFerite.setProgress((int) BI.confrontoForzeFeriti);
		progressBarForzeFerite.setMax(100);

		lblValoreForzeRimaste.setText(String.valueOf(BI.schieramentoG1.numSoldatiRimasti) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldatiRimasti) );
		progressBarForzeRimaste.setProgress((int) BI.confrontoForzeRimaste);
		progressBarForzeRimaste.setMax(100);

		lblEtiDatiSchieramento.setText(context.getString(R.string.mng_esercito_indicatore_schieramento_caratteristiche).toUpperCase());
		lblEtiConfrontoUnita.setText(context.getString(R.string.mng_esercito_indicatore_schieramento_composizione).toUpperCase());
		lblEtiDatiEfficienza.setText(context.getString(R.string.mng_esercito_indicatore_schieramento_efficacia).toUpperCase());

		double forzeG1 = BI.schieramentoG1.numSoldatiTotali;
		double forzeTotali = BI.schieramentoG1.numSoldatiTotali + BI.schieramentoG2.numSoldatiTotali;
		lblValoreForzeIniziali.setText(String.valueOf(BI.schieramentoG1.numSoldatiTotali) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldatiTotali) );
		// G1's share of the starting soldiers: 150 against 50 gives 75, while 0 against 0 gives
		// NaN, which the cast turns into 0.
		progressBarForzeIniziali.setProgress((int) ((forzeG1/forzeTotali) * 100d)  );
		progressBarForzeIniziali.setMax(100);

		// "###.#" keeps at most one decimal, so 12.34 shows as "12.3" and 12.0 as "12".
		DecimalFormat df = new DecimalFormat("###.#");
		lblValoreSchieramentoAttacco.setText(df.format(BI.attaccoMediaG1) + " vs. " + df.format(BI.attaccoMediaG2));
		progressBarSchieramentoAttacco.setProgress((int) BI.confrontoAttacco);
		progressBarSchieramentoAttacco.setMax(100);

		lblValoreSchieramentoGittata.setText(df.format(BI.gittataMediaG1) + " vs. " + df.format(BI.gittataMediaG2));
		progressBarSchieramentoGittata.setProgress((int) BI.confrontoGittata);
		progressBarSchieramentoGittata.setMax(100);

		lblValoreSchieramentoDifesa.setText(df.format(BI.difesaMediaG1) + " vs. " + df.format(BI.difesaMediaG2));
		progressBarSchieramentoDifesa.setProgress((int) BI.confrontoDifesa);
		progressBarSchieramentoDifesa.setMax(100);

		lblValoreSchieramentoVelocita.setText(df.format(BI.velocitaMediaG1) + " vs. " + df.format(BI.velocitaMediaG2));
		progressBarSchieramentoVelocita.setProgress((int) BI.confrontoVelocita);
		progressBarSchieramentoVelocita.setMax(100);

		lblValoreSchieramentoForzaMilitare.setText(df.format(BI.forzaMilitareMediaG1) + " vs. " + df.format(BI.forzaMilitareMediaG2));
		progressBarSchieramentoForzaMilitare.setProgress((int) BI.confrontoForzaMilitare);
		progressBarSchieramentoForzaMilitare.setMax(100);

		// Efficacy rows show "---" for zero and a percentage otherwise; their bars use the
		// separate perc fields.
		lblValoreSchieramentoEfficacia.setText(BI.efficaciaTotale != 0 ? String.valueOf(BI.efficaciaTotale) + "%" : "---");
		progressBarSchieramentoEfficacia.setProgress((int) BI.efficaciaTotale);
		progressBarSchieramentoEfficacia.setMax(100);

		lblValoreSchieramentoMorale.setText(BI.efficaciaMorale != 0 ? String.valueOf(BI.efficaciaMorale) + "%" : "---");
		progressBarSchieramentoMorale.setProgress((int) BI.percEfficaciaMorale);
		progressBarSchieramentoMorale.setMax(100);

		lblValoreSchieramentoEquipaggiamento.setText(BI.efficaciaEquipaggiamento != 0 ? String.valueOf(BI.efficaciaEquipaggiamento) + "%" : "---");
		progressBarSchieramentoEquipaggiamento.setProgress((int) BI.percEfficaciaEquipaggiamento);
		progressBarSchieramentoEquipaggiamento.setMax(100);

		lblValoreSchieramentoClima.setText(BI.efficaciaClima != 0 ? String.valueOf(BI.efficaciaClima) + "%" : "---");
		progressBarSchieramentoClima.setProgress((int) BI.percEfficaciaClima);
		progressBarSchieramentoClima.setMax(100);

		lblValoreSchieramentoTerreno.setText(BI.efficaciaTerreno != 0 ? String.valueOf(BI.efficaciaTerreno) + "%" : "---");
		progressBarSchieramentoTerreno.setProgress((int) BI.percEfficaciaTerreno);
		progressBarSchieramentoTerreno.setMax(100);

		lblValoreSchieramentoConfronto.setText(BI.efficaciaConfronto != 0 ? String.valueOf(BI.efficaciaConfronto) + "%" : "---");
		progressBarSchieramentoConfronto.setProgress((int) BI.percEfficaciaConfronto);
		progressBarSchieramentoConfronto.setMax(100);

		
		
		// Unit-type rows with no soldiers on either side hide the bar and show "---".
		if (BI.schieramentoG1.numSoldati_PE == 0 && BI.schieramentoG2.numSoldati_PE ==0){
			progressBarUnitaPesante.setVisibility(View.INVISIBLE);
			lblValoreUnitaPesante.setText("---");
		} else {
			lblValoreUnitaPesante.setText(String.valueOf(BI.schieramentoG1.numSoldati_PE) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldati_PE) );
			progressBarUnitaPesante.setProgress((int)BI.confrontoUnita_PE);
			progressBarUnitaPesante.setMax(100);
		}

		if (BI.schieramentoG1.numSoldati_DI == 0 && BI.schieramentoG2.numSoldati_DI ==0){
			progressBarUnitaDistanza.setVisibility(View.INVISIBLE);
			lblValoreUnitaDistanza.setText("---");
		} else {
			lblValoreUnitaDistanza.setText(String.valueOf(BI.schieramentoG1.numSoldati_DI) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldati_DI) );
			progressBarUnitaDistanza.setProgress((int)BI.confrontoUnita_DI);
			progressBarUnitaDistanza.setMax(100);
		}

		if (BI.schieramentoG1.numSoldati_LE == 0 && BI.schieramentoG2.numSoldati_LE ==0){
			progressBarUnitaLeggera.setVisibility(View.INVISIBLE);
			lblValoreUnitaLeggera.setText("---");
		} else {
			lblValoreUnitaLeggera.setText(String.valueOf(BI.schieramentoG1.numSoldati_LE) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldati_LE) );
			progressBarUnitaLeggera.setProgress((int)BI.confrontoUnita_LE);
			progressBarUnitaLeggera.setMax(100);
		}

		if (BI.schieramentoG1.numSoldati_VE == 0 && BI.schieramentoG2.numSoldati_VE ==0){
			progressBarUnitaVeloce.setVisibility(View.INVISIBLE);
			lblValoreUnitaVeloce.setText("---");
		} else {
			lblValoreUnitaVeloce.setText(String.valueOf(BI.schieramentoG1.numSoldati_VE) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldati_VE) );
			progressBarUnitaVeloce.setProgress((int)BI.confrontoUnita_VE);
			progressBarUnitaVeloce.setMax(100);
		}

		
		if (BI.schieramentoG1.numSoldati_AR == 0 && BI.schieramentoG2.numSoldati_AR ==0){
			progressBarUnitaArtiglieria.setVisibility(View.INVISIBLE);
			lblValoreUnitaArtiglieria.setText("---");
		} else {
			lblValoreUnitaArtiglieria.setText(String.valueOf(BI.schieramentoG1.numSoldati_AR) + " vs. " + String.valueOf(BI.schieramentoG2.numSoldati_AR) );
			progressBarUnitaArtiglieria.setProgress((int)BI.confrontoUnita_AR);
			progressBarUnitaArtiglieria.setMax(100);
		}
		

		
		bttn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		bttnEfficienza.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_esercito_indicatore_schieramento_efficacia), context.getString(R.string.mng_esercito_indicatore_schieramento_efficacia_descCompleta)).show();
			}
		});

		
		// The message shows (attack − enemy defense + range − enemy speed) / 2 using the values
		// stored on BI. The result shown is BI.forzaMilitareMediaG1 or G2, not recomputed here.
		bttnCaratteristiche.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				DecimalFormat df1 = new DecimalFormat("###.#");
				String msg;
				
				msg = "[" + context.getString(R.string.mng_esercito_caratteristica_forzamilitare) + ", " + lblNomeG1.getText().toString() + "] = ";
				msg = msg + df1.format(BI.attaccoMediaG1) + " (" + context.getString(R.string.mng_esercito_caratteristica_attacco) + ", " + lblNomeG1.getText().toString() +  ")";
				msg = msg + " - ";
				msg = msg + df1.format(BI.difesaMediaG2) + " (" + context.getString(R.string.mng_esercito_caratteristica_difesa) + ", " + lblNomeG2.getText().toString() + ")";
				msg = msg + " + ";
				msg = msg + df1.format(BI.gittataMediaG1) + " (" + context.getString(R.string.mng_esercito_caratteristica_gittata) + ", " + lblNomeG1.getText().toString() + ")";
				msg = msg + " - ";
				msg = msg + df1.format(BI.velocitaMediaG2) + " (" + context.getString(R.string.mng_esercito_caratteristica_velocita) + ", " + lblNomeG2.getText().toString() + ")";
				msg = msg + " / 2 = " + df1.format(BI.forzaMilitareMediaG1);
				msg = msg + "\n\n";
				msg = msg + "[" + context.getString(R.string.mng_esercito_caratteristica_forzamilitare) + ", " + lblNomeG2.getText().toString() + "] = ";
				msg = msg + df1.format(BI.attaccoMediaG2) + " (" + context.getString(R.string.mng_esercito_caratteristica_attacco) + ", " + lblNomeG2.getText().toString() + ")";
				msg = msg + " - ";
				msg = msg + df1.format(BI.difesaMediaG1) + " (" + context.getString(R.string.mng_esercito_caratteristica_difesa) + ", " + lblNomeG1.getText().toString() + ")";
				msg = msg + " + ";
				msg = msg + df1.format(BI.gittataMediaG2) +" (" + context.getString(R.string.mng_esercito_caratteristica_gittata) + ", " + lblNomeG2.getText().toString() + ")";
				msg = msg + " - ";
				msg = msg + df1.format(BI.velocitaMediaG1) +" (" + context.getString(R.string.mng_esercito_caratteristica_velocita) + ", " + lblNomeG1.getText().toString() + ")";
				msg = msg + " / 2 = " + df1.format(BI.forzaMilitareMediaG2);

				String TxtDesc = context.getString(R.string.mng_esercito_indicatore_schieramento_caratteristiche_desc);
				// _NUM1_ in the explanation shows ESERCITO_FORZA_MILITARE_MIN.
				TxtDesc = TxtDesc  + "\n\n" + context.getString(R.string.mng_esercito_indicatore_schieramento_caratteristiche_descCompleta).replace("_NUM1_", String.valueOf(Parametri.ESERCITO_FORZA_MILITARE_MIN())) + "\n";
				msg = TxtDesc + "\n" + msg + "\n\n";
				OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_esercito_indicatore_schieramento_caratteristiche), msg).show();
			}
		});
		
		// Rebuilds the supremacy calculation as text: soldiers × military strength, adjusted by
		// +efficaciaTotale % for G1 and −efficaciaTotale % for G2. For example, 100 × 2.5 = 250
		// with 20% gives 300, and 120 × 2.0 = 240 with −20% gives 192. The text then shows 300 /
		// (300 + 192) × 100 next to BI.punteggio, which is read from BI, not computed here.
		bttnSupremazia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				DecimalFormat df1 = new DecimalFormat("###.#");
				double p1;
				double p2;
				double p3;
				double p4;
				String msg;

				//PUNTEGGIO 1
				msg = "[" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG1.getText().toString() + "] = ";
				msg = msg + String.valueOf(BI.schieramentoG1.numSoldatiRimasti) + " (" + context.getString(R.string.mng_esercito_eti_soldati) + " ) ";
				msg = msg + " x " + df1.format(BI.forzaMilitareMediaG1) + " (" + context.getString(R.string.mng_esercito_caratteristica_forzamilitare) + " ) ";
				
				p1 = (BI.schieramentoG1.numSoldatiRimasti * BI.forzaMilitareMediaG1);
				p2 = ((p1 * BI.efficaciaTotale) / 100d);
				p3 = p1 + p2;
				
				msg = msg + " = " + df1.format(p1);
				msg = msg + "\n";
				msg = msg + "[" + context.getString(R.string.mng_esercito_indicatore_schieramento_efficacia) + ", " + lblNomeG1.getText().toString() + "] = " + String.valueOf(BI.efficaciaTotale) + " %";
				msg = msg + "\n";
				msg = msg + "[" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG1.getText().toString() + "] = ";
				msg = msg + df1.format(p1) + "+ (" + df1.format(p1) + " x " + String.valueOf(BI.efficaciaTotale) + " / 100 ) = " + df1.format(p3);
				
				msg = msg + "\n" + "VS." + "\n";
				//PUNTEGGIO 2
				msg = msg + "[" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG2.getText().toString() + "] = ";
				msg = msg + String.valueOf(BI.schieramentoG2.numSoldatiRimasti) + " (" + context.getString(R.string.mng_esercito_eti_soldati) + " ) ";
				msg = msg + " x " + df1.format(BI.forzaMilitareMediaG2) + " (" + context.getString(R.string.mng_esercito_caratteristica_forzamilitare) + " ) ";
				
				p1 = (BI.schieramentoG2.numSoldatiRimasti * BI.forzaMilitareMediaG2);
				p2 = ((p1 * (-BI.efficaciaTotale)) / 100d);
				p4 = p1 + p2;
				
				msg = msg + " = " + df1.format(p1);
				msg = msg + "\n";
				msg = msg + "[" + context.getString(R.string.mng_esercito_indicatore_schieramento_efficacia) + ", " + lblNomeG2.getText().toString() + "] = " + String.valueOf(-BI.efficaciaTotale) + " %";
				msg = msg + "\n";
				msg = msg + "[" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG2.getText().toString() + "] = ";
				msg = msg + df1.format(p1) + "+ (" + df1.format(p1) + " x " + String.valueOf(-BI.efficaciaTotale) + " / 100 ) = " + df1.format(p4);
				msg = msg + "\n";
				msg = msg + context.getString(R.string.mng_esercito_superioritaschieramento_eti).toUpperCase() + " = (" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG1.getText().toString()  + ") / [( " + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG1.getText().toString()  + ") + (" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + ", " + lblNomeG2.getText().toString()  + ")] x 100 --> \n ";
				
				msg = msg + "=" + df1.format(p3) + " / (" + df1.format(p3) + " + " + df1.format(p4) + ") x 100 = " + df1.format(BI.punteggio) + "%";

				String TxtDesc = context.getString(R.string.mng_esercito_supremazia_msg_spiegazione);
				TxtDesc = TxtDesc  + "\n\n" + context.getString(R.string.mng_esercito_superioritaschieramento_eti) + " (%) "+  "\n";
				TxtDesc = TxtDesc + context.getString(R.string.mng_esercito_supremazia_msg_forzamilitare) + " (%)" + "\n";
				msg = TxtDesc + msg;
				msg = msg + "\n\n" + context.getString(R.string.mng_esercito_manovre_eti) + " (%)" +  "\n";
				TxtDesc = context.getString(R.string.mng_esercito_supremazia_msg_manovretattiche);
				msg = msg + TxtDesc;
				msg = msg + "\n\n" + context.getString(R.string.mng_battaglie_eventi_eti) + " (%)" +  "\n";
				TxtDesc = context.getString(R.string.mng_esercito_supremazia_msg_eventibattaglia);
				msg = msg + TxtDesc;
				
				OkDialog.getMessaggioPulsanteOK(context, context.getString(R.string.mng_esercito_supremazia_titolo), msg).show();
			}
		});
		dialog.show();

	}
	
    /**
     * Dialog for one effect, sized to 1/1.3 of the display through adattaLinerLayoutContent, with
     * its image taken from the url_immagine resource key.
     */
    public void ContentDialogBattagliaEffetto_Visualizza(BattagliaEffetto e) {

        Dialog dialog = new Dialog(context);

        dialog.setContentView(R.layout.contentdialog_effetto_battaglia);
        dialog.setTitle(e.titolo.toUpperCase());
        dialog.setOnDismissListener(this);

        adattaLinerLayoutContent((LinearLayout) dialog.findViewById(R.id.contenitoreEffettoBattaglia), 1.3);

        TextView lblTitolo = dialog.findViewById(R.id.lblTitolo);
        TextView lblDescrizione = dialog.findViewById(R.id.lblDescrizione);
        Button bttn = dialog.findViewById(R.id.bttnEsci);
        ImageView imgEffetto = dialog.findViewById(R.id.img);
        TextView lblDescrizioneEffetti = dialog.findViewById(R.id.lblDescrizioneEffetti);

        lblTitolo.setText(e.titolo.toUpperCase());
        lblDescrizione.setText(e.descrizione);
        lblDescrizioneEffetti.setText(e.descrizioneEffetti);
        imgEffetto.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(e.url_immagine, this.context));

        bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
	
	/**
	 * Required by OnDismissListener; nothing happens when a dialog is dismissed.
	 */
	@Override
	public void onDismiss(DialogInterface arg0) {
	}

	/**
	 * Orders fronts by ascending stato: those in progress (0) first, then stato 1, then stato 2.
	 */
	public class BattagliaIndicatoreComparator_STATO implements Comparator<BattagliaIndicatore>  {

		@Override
		public int compare(BattagliaIndicatore o1, BattagliaIndicatore o2) {
			return Integer.valueOf(o1.stato).compareTo(o2.stato);
		}
	}

	/**
	 * Compares the string form of tipo, which groups effects of the same type next to each other.
	 */
	public class BattagliaEffettoComparator_TIPO implements Comparator<BattagliaEffetto>  {

		@Override
		public int compare(BattagliaEffetto o1, BattagliaEffetto o2) {
			return String.valueOf(o1.tipo).compareTo(String.valueOf(o2.tipo));
		}

	}
}
