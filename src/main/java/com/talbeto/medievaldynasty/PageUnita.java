/*
 * Shows one game item, either a building of a city or a unit of an army, and lets the player
 * start, cancel or speed up its production, raise its level, restore it or remove it. The caller
 * hands over the item through the static fields parametriPannello and uniSelezionata, and the
 * owning city or army through the intent extras "ppg", "tipoElementoGestionale" and
 * "idElementoGestionale". onCreate derives a resource key and reference names, binds the views,
 * fills the texts in caricaParametri and then picks visible sections in inizializzaGrafica. Each
 * action asks for confirmation in a dialog, writes rows, states and production queue entries
 * through DataBaseBOT, and may spend XP kept under the "puntiXP" setting. Every action then ends
 * in tornaIndietro. Prices computed while the page loads are kept in fields and read later by the
 * speed-up handlers.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiCittaEdifici;
import com.talbeto.medievaldynasty.model.droid.DatiCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiEsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.EsercitoUnita;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.Ricerca;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.UnitaGestionale;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoCodaProduzione;
import com.talbeto.medievaldynasty.model.droid.tipoElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.tipoEntitaCoda;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloUnita;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoRicerca;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

/**
 * onDismiss below has an empty body, so implementing the dismiss listener adds no behaviour to
 * this page.
 */
public class PageUnita extends CulturaAppCompatActivity implements
		DialogInterface.OnDismissListener {

	/**
	 * Points to the activity itself once onCreate runs; resource lookups, dialogs and database
	 * calls all go through it.
	 */
	public Context context;
	ActionBar actionBar;
	ImageView img;
	/**
	 * Static, so the launching page must assign it before starting this activity. tipoPannello
	 * picks building or army and new or managed item, and aperturaPannelloDA picks where
	 * tornaIndietro goes.
	 */
	public static ParametriPannelloUnita parametriPannello;
	/**
	 * Static selected item, read by nearly every method for its codice, ID_riferimento, id_unita,
	 * stato, livello, costs and texts.
	 */
	public static UnitaGestionale uniSelezionata;
	/**
	 * Created only in the onCreate branch where both panel parameter sources are present.
	 */
	DataBaseBOT db;
	public static Dialog dialog;
	/**
	 * Holds the stored count of rewarded videos, reloaded from DatiParametri in each phase rather
	 * than trusted between them.
	 */
	public int numVideoReward = 0;
	/**
	 * XP price to finish a queued level raise or restore at once. Only inizializzaGrafica sets it,
	 * for stato 4 or 5 with a queue entry; otherwise it stays 0 when the speed-up handlers read
	 * it.
	 */
	int costoPotenziamentoImmediato;
	
	/**
	 * Screen size in pixels, taken in onCreate; inizializzaGrafica uses the width to size the
	 * image.
	 */
	public int widthDisplay;
	public int heightDisplay;
	  
	/**
	 * A Citta or Esercito built from the intent id; its titolo is handed to PageGestioneUnita when
	 * returning to the list.
	 */
	ElementoGestionale selezioneElemento;
	/**
	 * Replaced in onCreate by the "ppg" extra, which is null when the extra is absent.
	 */
	ParametriPannelloGestione parametriPannelloGes = new ParametriPannelloGestione();
	/**
	 * String form of a tipoElementoGestionale constant, compared with String.valueOf of citta and
	 * esercito, and forwarded unchanged when navigating back.
	 */
	String tipoGes;
	int idElementoGestionale;
	/**
	 * Turns still missing in a queued level raise or restore, set in inizializzaGrafica from the
	 * queue entry.
	 */
	int turniMancanti;
	/**
	 * Either "edificio" or "esercito" after inizializzaChiaveRisorse, and empty if the panel type
	 * matches neither. It is spliced into resource keys such as "mng_unita_" + chiaveRisorse +
	 * "_livello_titolo".
	 */
	String chiaveRisorse = "";
	/**
	 * Name of the owning city or army, used in the action bar title and in the labels of new queue
	 * entries.
	 */
	String nomeRiferimento ="";
	/**
	 * Region of the owning city or army, turned into a name by DatiRegione.getNomeRegione for
	 * queue labels.
	 */
	int idRegione = 0;
	
	//musica e suoni
	   MediaPlayer mpSoundTrack;  
	   boolean usaEffSonori;
	   /**
	    * Decides in onCreate whether the background track is created.
	    */
	   boolean usaMusica;  
	   
	   /**
	    * True only for the two new-item panel types; with it, the exit button and back press
	    * return to the unit list instead of the element page.
	    */
	   boolean tornaAlista = false;

	
		/* ------------- PARAMETRI SISTEMA --------------- */
	
	LinearLayout gridCrediti;
	/**
	 * inizializzaGrafica toggles gridIniziaProduzione, gridProduzioneInCorso, gridLivello and
	 * gridRipristino; the other containers declared here keep their layout visibility.
	 */
	LinearLayout gridIniziaProduzione;
	LinearLayout gridProduzioneInCorso;
	LinearLayout gridLivelloAttuale;
	LinearLayout gridRipAttuale;
	LinearLayout gridTurni;
	LinearLayout gridTurniStandard;
	LinearLayout gridBonusFunzionario;
	LinearLayout gridBonusTecnologia;
	LinearLayout gridTotale;
	
	LinearLayout gridLivello;
	LinearLayout gridRipristino;
	LinearLayout riquadroEsci;
	
	TextView lblTitolo;
	/**
	 * Holds the item description, which caricaParametri replaces with the production state text
	 * when stato is 2 and a queue entry exists.
	 */
	TextView ldlDescrizione;
	TextView lblSpiegazione;
	Button bttnRapporto;
	
	TextView lblEtiAvviaProduzione;
	TextView lblAvviaProduzione_desc;
	TextView lblEtiGestioneProduzione;
	TextView lblGestioneProduzione_desc;
	
	TextView lblEtiTurniStandard;
	TextView lblTurniStandard;	
	Button bttnTurniStandard;

	TextView lblEtiBonusFunzionario;
	TextView lblBonusFunzionario;		
	Button bttnBonusFunzionario;	
	
	TextView lblEtiBonusTecnologia;
	TextView lblBonusTecnologia;
	Button bttnBonusTecnologia;		
	
	TextView lblEtiTotale;
	TextView lblTotale;
	Button bttnTotaleEmtpy;		
	/**
	 * Its label carries the item's descCosto in brackets, while the purchase handler charges
	 * uniSelezionata.costo.
	 */
	Button bttnAcquista;

	
	Button bttnAvviaProduzione;
	Button bttnAnnulla;
	Button bttnVelocizza;
	
	TextView lblLivelloTitolo;
	TextView lblLivelloDescrizione;
	TextView lblLivelloAttualeEti;
	TextView lblLivelloAttualeValore;
	Button bttnLivello;
	Button bttnVelocizzaLivello;
	
	TextView lblRipristinoTitolo;
	TextView lblRipristinoDescrizione;
	TextView lblRipristinoAttualeEti;
	TextView lblRipristinoAttualeValore;
	Button bttnRipristino;
	Button bttnVelocizzaRipristino;
	
	Button bttnRimuovi;
	Button bttnEsci;
	
	
	TextView txtXP;
	Button bttnVideo;
	Button bttnStore;

	

	
	
	/**
	 * Queue entry for the current item. caricaParametri sets it for stato 2, and
	 * inizializzaGrafica replaces it for stato 4 and 5.
	 */
	DatiCodaProduzione dcp;
	/**
	 * State text built by caricaParametri; inizializzaGrafica uses local variables of the same
	 * name instead.
	 */
	String spiegazioneStato;
	tipoPannelloUnita tipo;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_unita);
		
		context = this;
		
		actionBar = getSupportActionBar();
		// Both action bar backgrounds come from colour resources; getColor(int) on Resources is
		// the older, theme-less overload.
		actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(
				R.color.VerdeChiaro)));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(R.color.VerdeScuro)));
		// Placeholder title; when panel data are present, inizializzaChiaveRisorse replaces it
		// with the owner name and item title.
		actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.aiuti_specialista_ingaggia)
				+ "</font>"));
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		
		// Display.getSize gives the usable size in pixels; only the width is used later.
		Display display = getWindowManager().getDefaultDisplay();
		Point dimensioni = new Point();
		display.getSize(dimensioni);
        widthDisplay = dimensioni.x;
        heightDisplay = dimensioni.y;

		
		// The extra is read as Serializable and cast, so it is null if the caller did not put it.
		parametriPannelloGes = (ParametriPannelloGestione) getIntent().getSerializableExtra("ppg");
		
		// The static panel parameters do not travel in the intent, so both sources are checked; if
		// either is missing the game page is opened and the panel is not built.
		if (parametriPannelloGes==null || parametriPannello == null){
			this.startActivity(new Intent(context, PageGame.class));
		}else{
			tipoGes = (String) getIntent().getSerializableExtra("tipoElementoGestionale");
			// The extra must be present here, because unboxing a null Integer throws.
			idElementoGestionale = (Integer) getIntent().getSerializableExtra("idElementoGestionale");
			// If tipoGes matches neither constant, selezioneElemento stays null.
			if (tipoGes.equals(String.valueOf(tipoElementoGestionale.citta))) {
				selezioneElemento = new Citta(DatiCitta.getCittaByID(idElementoGestionale, context), context);
			}else if (tipoGes.equals(String.valueOf(tipoElementoGestionale.esercito))) {
				selezioneElemento = new Esercito(DatiEsercito.getDatiEsercitoByID(idElementoGestionale, context), context);
			}
			
	  

			// costruttore database
			db = new DataBaseBOT(context);
			
			
			// Must run before caricaParametri, which builds resource keys from chiaveRisorse and
			// reads nothing else until the names are set.
			inizializzaChiaveRisorse();
			// Views must be bound before the offline check below writes to bttnVideo and before
			// caricaParametri and inizializzaGrafica fill them.
			collegaElementi();		
			
			usaEffSonori = appSettings.getset_boolean(context, "CheckBoxDroideEffettiSonori", true, false, false);
			// Both preferences come from appSettings; only usaMusica is consulted on this page.
			usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false, false);
			
			// Offline, only the label changes; a click still goes through the rewarded-video phase
			// 1.
			if (!Utility.isNetworkAvailable(context)){
				bttnVideo.setText("not available offline");
			}
			
			// caricaParametri fills texts and the stato 2 price. inizializzaGrafica then decides
			// visibility and can overwrite dcp and the level or restore description for stato 4 and 5, so it
			// must run second.
			caricaParametri();
			inizializzaGrafica();
	       
		    if (usaMusica){
				//eventuale musica di sottofondo 
				tipoSuono tipo = tipoSuono.decisioni_lunga;
				// Suono turns the tipoSuono into a resource key in url_suono, which Utility
				// resolves to a raw resource id for MediaPlayer.create.
				Suono suonoTrack = new Suono(tipo);
				
				// The track plays once at 40% volume. The completion listener releases the player
				// and clears mpSoundTrack, so fermaMusica never calls isPlaying on a released
				// MediaPlayer.
				mpSoundTrack= MediaPlayer.create(context,Utility.getSuonoDaChiaveRisorsaFile(suonoTrack.url_suono, context));
				mpSoundTrack.setVolume(0.4F, 0.4F);
				mpSoundTrack.setLooping(false); //song played one time only.
				mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				  @Override
				  public void onCompletion(MediaPlayer mp) {
				    mp.release();
				    mpSoundTrack = null;
				  }
				});
				mpSoundTrack.start();
		    }
		}
		
}
	

	/**
	 * Sets tornaAlista for new-item panels, then by panel type sets chiaveRisorse and loads the
	 * owning record by uniSelezionata.ID_riferimento for its name and region. Example:
	 * nuovo_edificio gives tornaAlista true and chiaveRisorse "edificio", with the name and region
	 * read from DatiCitta.
	 */
	private void inizializzaChiaveRisorse(){
		
		if (parametriPannello == null){
			this.startActivity(new Intent(context, PageGame.class));
		}
		
		if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio){
			tornaAlista = true;
		}
		
		
		// Both building panel types read the city record.
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio){
			chiaveRisorse = "edificio";
			DatiCitta citta = DatiCitta.getCittaByID(uniSelezionata.ID_riferimento, context); 
			nomeRiferimento = citta.nome;
			idRegione = citta.regione;
		}
		else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito){
			chiaveRisorse = "esercito";
			DatiEsercito esercito = DatiEsercito.getDatiEsercitoByID(uniSelezionata.ID_riferimento, context);
			nomeRiferimento = esercito.nome;
			idRegione = esercito.regione;
		}
		
		// Overwrites the placeholder title from onCreate with "owner name: item title".
		actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"+ nomeRiferimento + ": " + uniSelezionata.titolo + "</font>"));
	
	}
	
	
	
	/**
	 * Binds every view field by id, so it must run after setContentView; it also fills the video
	 * button label.
	 */
	private void collegaElementi() {
		//configurazione campi 
		lblTitolo = (TextView) findViewById(R.id.lblTitolo);
		ldlDescrizione = (TextView) findViewById(R.id.ldlDescrizione);
		lblSpiegazione = (TextView) findViewById(R.id.lblSpiegazione);
		bttnRapporto = (Button) findViewById(R.id.bttnRapporto);
		
		
		gridIniziaProduzione = (LinearLayout) findViewById(R.id.gridIniziaProduzione);
		lblEtiAvviaProduzione = (TextView) findViewById(R.id.lblEtiAvviaProduzione);
		lblAvviaProduzione_desc = (TextView) findViewById(R.id.lblAvviaProduzione_desc);
		gridTurni = (LinearLayout) findViewById(R.id.gridTurni);
		
		gridTurniStandard = (LinearLayout) findViewById(R.id.gridTurniStandard);
		lblEtiTurniStandard = (TextView) findViewById(R.id.lblEtiTurniStandard);
		lblTurniStandard = (TextView) findViewById(R.id.lblTurniStandard);	
		bttnTurniStandard = (Button) findViewById(R.id.bttnTurniStandard);
		
		gridBonusFunzionario = (LinearLayout) findViewById(R.id.gridBonusFunzionario);
		lblEtiBonusFunzionario = (TextView) findViewById(R.id.lblEtiBonusFunzionario);
		lblBonusFunzionario = (TextView) findViewById(R.id.lblBonusFunzionario);	
		bttnBonusFunzionario = (Button) findViewById(R.id.bttnBonusFunzionario);
		
		gridBonusTecnologia = (LinearLayout) findViewById(R.id.gridBonusTecnologia);
		lblEtiBonusTecnologia = (TextView) findViewById(R.id.lblEtiBonusTecnologia);
		lblBonusTecnologia = (TextView) findViewById(R.id.lblBonusTecnologia);	
		bttnBonusTecnologia = (Button) findViewById(R.id.bttnBonusTecnologia);		
		
		gridTotale = (LinearLayout) findViewById(R.id.gridTotale);
		lblEtiTotale = (TextView) findViewById(R.id.lblEtiTotale);
		lblTotale = (TextView) findViewById(R.id.lblTotale);
		bttnTotaleEmtpy = (Button) findViewById(R.id.bttnTotaleEmtpy);			
		
		
		gridProduzioneInCorso = (LinearLayout) findViewById(R.id.gridProduzioneInCorso);
		lblEtiGestioneProduzione = (TextView) findViewById(R.id.lblEtiGestioneProduzione);
		lblGestioneProduzione_desc = (TextView) findViewById(R.id.lblGestioneProduzione_desc);
		bttnAnnulla = (Button) findViewById(R.id.bttnAnnulla);
		bttnVelocizza = (Button) findViewById(R.id.bttnVelocizza);
		
		gridLivello= (LinearLayout) findViewById(R.id.gridLivello);
		lblLivelloTitolo = (TextView) findViewById(R.id.lblLivelloTitolo);
		lblLivelloDescrizione = (TextView) findViewById(R.id.lblLivelloDescrizione);
		gridLivelloAttuale = (LinearLayout) findViewById(R.id.gridLivelloAttuale);
		lblLivelloAttualeEti = (TextView) findViewById(R.id.lblLivelloAttualeEti);
		lblLivelloAttualeValore = (TextView) findViewById(R.id.lblLivelloAttualeValore);
		bttnLivello = (Button) findViewById(R.id.bttnLivello);
		bttnVelocizzaLivello = (Button) findViewById(R.id.bttnVelocizzaLivello);
		
		gridRipristino = (LinearLayout) findViewById(R.id.gridRipristino);
		lblRipristinoTitolo = (TextView) findViewById(R.id.lblRipristinoTitolo);
		lblRipristinoDescrizione = (TextView) findViewById(R.id.lblRipristinoDescrizione);
		gridRipAttuale = (LinearLayout) findViewById(R.id.gridRipAttuale);
		lblRipristinoAttualeEti = (TextView) findViewById(R.id.lblRipristinoAttualeEti);
		lblRipristinoAttualeValore = (TextView) findViewById(R.id.lblRipristinoAttualeValore);
		bttnRipristino = (Button) findViewById(R.id.bttnRipristino);
		bttnVelocizzaRipristino = (Button) findViewById(R.id.bttnVelocizzaRipristino);
		
		riquadroEsci= (LinearLayout) findViewById(R.id.riquadroEsci);
		bttnRimuovi = (Button) findViewById(R.id.bttnRimuovi);
		bttnEsci = (Button) findViewById(R.id.bttnEsci);
		
		img = (ImageView) findViewById(R.id.img);
		
		bttnAvviaProduzione = (Button) findViewById(R.id.bttnAvviaProduzione);
		bttnAcquista = (Button) findViewById(R.id.bttnAcquista);
		bttnEsci = (Button) findViewById(R.id.bttnEsci);

		
		txtXP = (TextView) findViewById(R.id.txtXP);
		bttnVideo = (Button) findViewById(R.id.bttnVideo);

		bttnStore = (Button) findViewById(R.id.bttnStore);
		// The label text is uppercased before _XXX_ is replaced with
		// Parametri.PUNTI_XP_VIDEO_REWARD.
		bttnVideo.setText(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())));		
		
	}
	
	
		

	/**
	 * Starts the rewarded-video flow; the XP arrives only when the ad reports an earned reward.
	 */
	public void bttnVideo_Click(View view){
		assegnaXPVideoReward_fase1(true);
	}


	/**
	 * A video is offered while the stored count is below the annual maximum; the count is raised
	 * only in phase 2, after the reward is earned. Otherwise a message states the limit.
	 */
	public void assegnaXPVideoReward_fase1(final boolean conferma){
		
		numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);
		// Example: with an annual maximum of 5, a stored count of 4 still offers a video, while a
		// count of 5 shows the limit message.
		if (numVideoReward<Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()){
			// The application object shows the ad. Its listener sends an earned reward to phase 2
			// and a failure to a short toast.
			MyApplication _applicazione =(MyApplication) getApplication();
			   _applicazione.rewardedGoogleAd_Show(PageUnita.this, new AMob.AdMobRewardedListener() {
				
				@Override
				public void earnedReward() {
					assegnaXPVideoReward_fase2();
				}
				
				@Override
				public void failedToShow() {
					Toast.makeText(context, context.getString(R.string.aiuti_video_non_disponibili), Toast.LENGTH_SHORT).show();
				}
			});
		}else{
			String messaggio = context.getString(R.string.strumento_aiuto_video_limite);
			// _TITOLO_ becomes the title from Generatore.generaTitolo and _XXX_ the annual
			// maximum.
			messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_XXX_", String.valueOf(Parametri.MAX_NUM_VIDEO_REWARD_ANNUALI()));
	    	OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
		}
	}
	
	
	/**
	 * Raises the stored video count by one, adds Parametri.VIDEO_XP_REWARD to the stored XP,
	 * refreshes txtXP and shows a success message.
	 */
	public void assegnaXPVideoReward_fase2(){
		// Reloaded here because the ad ran since phase 1 read the count.
		numVideoReward = DatiParametri.getValoreParametro(tipoParametro.video, context);

		db.aggiornaParametro(tipoParametro.video, numVideoReward+1);

		// With the fourth argument false, getset_integer reads the stored value; with true it
		// stores the fifth argument. Example: 120 stored plus a reward of 50 saves 170.
		int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
		puntiXP = puntiXP + Parametri.VIDEO_XP_REWARD();
		appSettings.getset_integer(context, "puntiXP", 0, true, puntiXP);

		// Shows the value read back from storage rather than the local sum.
		txtXP.setText(String.valueOf(appSettings.getset_integer(context, "puntiXP", 0, false, 0)));		
		
		String messaggio = context.getString(R.string.strumento_aiuto_video_successo);
		messaggio = messaggio.replace("_XXX_", String.valueOf(Parametri.VIDEO_XP_REWARD())).replace("_TITOLO_", Generatore.generaTitolo(context));
		
    	OkDialog.getMessaggioPulsanteOK(this, context.getString(R.string.strumento_aiuto_videoxp_titolo), messaggio).show();
	}
	
	
	
	
	/**
	 * Explains XP in a single-button dialog, with _TITOLO_ filled from Generatore.generaTitolo.
	 */
	public void clickXP(View view){
		String messaggio = context.getString(R.string.Messaggio_Store_SpiegazioneXP);
		messaggio = messaggio.replace("_TITOLO_", Generatore.generaTitolo(context));
		OkDialog.getMessaggioPulsanteOK(context,
				"XP", messaggio).show();
	}


	  // - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	  // gestori barra superiore
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			// Handle presses on the action bar items

			if (item.getItemId() == android.R.id.home) {
				// The home button follows the same path as the back key.
				onBackPressed();
				return true;
			}
			
			// False leaves any other menu item to default handling.
			return false;
		}
	  
	  // - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	  // GESTIONE BACK, PAUSE, START, ECC
	  // - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
			
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onStop() {
			super.onStop();
			// fermaMusica runs on stop, pause and destroy. After the first call the field is null,
			// so later calls do nothing.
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

			// A resumed page without its panel context opens the game page instead.
			if (parametriPannelloGes == null || tipoGes == null){
				this.startActivity(new Intent(context, PageGame.class));
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			fermaMusica();
		}
		
		
		
		/*
		 * Fermo la musica
		 */
		public void fermaMusica (){
			// Any exception from the player is swallowed so the lifecycle callback that called it
			// still completes.
			try {
		    	
		    	if (mpSoundTrack!=null){
			        // stop is called only while playing, but release always runs, and the field is
			        // cleared so the player is not used again.
			        if(mpSoundTrack.isPlaying()){
			        	mpSoundTrack.stop();
			        }
			        mpSoundTrack.release();
			        mpSoundTrack = null;
		    	}
		    } catch (Exception e){}
		}


		@Override
		public void onBackPressed() {
			tornaIndietro(true);
		}
		
		
		/**
		 * Stops music and picks the next page. With tornaAlista and pulsanteEsci both true it goes
		 * to the unit list. Otherwise aperturaPannelloDA 0 or 1 leads to the element page and any
		 * other value to the game page. The actions pass false, so after creating or changing an
		 * item the list is never reopened.
		 */
		public void tornaIndietro(boolean pulsanteEsci){

			fermaMusica();
			
			if (tornaAlista && pulsanteEsci){
				// Rebuilds the unit panel parameters with the same panel type and element, for the
				// list page.
				ParametriPannelloUnita parUnita = new ParametriPannelloUnita(parametriPannello.tipoPannello, idElementoGestionale, 0, selezioneElemento);
            	Intent myIntent = new Intent(this, PageGestioneUnita.class);//primo parametro e' il Context
            	myIntent.putExtra("ppg",  parametriPannelloGes);
            	myIntent.putExtra("idElementoGestionale",  idElementoGestionale);
            	myIntent.putExtra("tipoElementoGestionale",  tipoGes);
            	// The list page receives its parameters and title through static fields, set
            	// before startActivity.
            	PageGestioneUnita.parametriUnita = parUnita;
            	PageGestioneUnita.titoloPaginaElemento = selezioneElemento.titolo;
            	startActivity(myIntent);
			}else{
				if (parametriPannello.aperturaPannelloDA == 0 || parametriPannello.aperturaPannelloDA == 1){
    				Intent myIntent = new Intent(this, PageGestioneElemento.class);//primo parametro e' il Context
    				myIntent.putExtra("ppg",  parametriPannelloGes);
    				myIntent.putExtra("idElementoGestionale",  idElementoGestionale);
    				myIntent.putExtra("tipoElementoGestionale",  tipoGes);
    				startActivity(myIntent);
				}else{
					this.startActivity(new Intent(context, PageGame.class));
				}
			}
			
		}

// - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 	
// LOGICA DI GESTIONE	
// - - - - -- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	
	private void caricaParametri(){
		
		// Fills every label from uniSelezionata and resource strings, and for stato 2 looks up the
		// production queue to show remaining turns and the speed-up price.
		int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
		txtXP.setText(String.valueOf(puntiXP));	//aggiorno subito campo XP
		
		// settore informazioni generali
		lblTitolo.setText(uniSelezionata.titolo.toUpperCase());
		ldlDescrizione.setText(uniSelezionata.descrizione);
		lblSpiegazione.setText(uniSelezionata.spiegazioneDettagliata);
		
		// Stato 2 is the state inizializzaGrafica shows as production in progress.
		if(uniSelezionata.stato == 2){
			tipoCodaProduzione tipo = tipoCodaProduzione.citta_costruisci_edificio;
			// Army queue entries are looked up with id_unita as well, so each enlisted unit finds
			// its own entry; buildings are found by codice and owner.
			if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
				//genero nuovo DatiCodaProduzione per mostrare in spiegazione nel testo i due numeri
				dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_arruola_unita), uniSelezionata.codice, uniSelezionata.ID_riferimento, uniSelezionata.id_unita, context);				
			}else{
				dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipo), uniSelezionata.codice, uniSelezionata.ID_riferimento, context);
			}
	
			// opzioni in costruzione
			if(dcp!=null){
				
				// Example: turni_totali 10 and turni_completati 4 leave 6 turns; at 5 XP per turn
				// the speed-up price is 30.
				int turniMancanti = dcp.turni_totali - dcp.turni_completati;
				// prezzoVelocizzaXP is read by bttnVelocizza_Click and by the production
				// description at the end of this method; it stays 0 when no entry is found.
				prezzoVelocizzaXP = (dcp.turni_totali - dcp.turni_completati) * Parametri.UNITA_COSTO_XP_PER_TURNO() ;
				
				//libreria chiavi
				String spCod = "";
				// Army keys get "_unita", giving "mng_esercito_unita_stato_1" against
				// "mng_edificio_stato_1" for buildings.
				if(chiaveRisorse.equals("esercito")){
					spCod="_unita";
				}else{
					spCod="";
				}
				spiegazioneStato = Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_eti", context) + ": "
								+ Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_1", context);
				
				// _NUM1_ takes the remaining turns and _NUM2_ the XP price.
				spiegazioneStato = spiegazioneStato.replace("_NUM1_", String.valueOf(turniMancanti)).replace("_NUM2_", String.valueOf(prezzoVelocizzaXP));
				ldlDescrizione.setText(spiegazioneStato);
					
			}else{
				//nessuna coda produzione: riporta l'unita allo stato attivo
				if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
					db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
				}else{
					db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
				}
			}		
		}
		
		
		//settore informazioni generali
		bttnEsci.setText(context.getString(R.string.pulsante_esci).toUpperCase());
		
		// Resource keys are built from chiaveRisorse, for example
		// "mng_unita_edificio_rimuovi_titolo".
		bttnRimuovi.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_rimuovi_titolo", context).toUpperCase());
		bttnRapporto.setText(context.getString(R.string.mng_esercito_rapporto_eti).toUpperCase());

		
		//dati livello
		lblLivelloTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_livello_titolo", context).toUpperCase());
		lblLivelloDescrizione.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_"+ chiaveRisorse +"_livello_descrizione", context));
		lblLivelloAttualeEti.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_"+ chiaveRisorse +"_livello_attuale", context).toUpperCase());
		// Shown as "level/max", for example "2/5".
		lblLivelloAttualeValore.setText(String.valueOf(uniSelezionata.livello) + "/" + String.valueOf(uniSelezionata.livelloMax));
		
		// At or above the maximum level the raise button is disabled and greyed.
		if(uniSelezionata.livello >= uniSelezionata.livelloMax){
			bttnLivello.setEnabled(false);
			bttnLivello.setBackgroundColor(Color.DKGRAY);
		}
		bttnVelocizzaLivello.setText(context.getString(R.string.mng_unita_velocizza_livello).toUpperCase());
		
		//dati riparazione
		lblRipristinoTitolo.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_ripristino_titolo", context).toUpperCase());
		lblRipristinoDescrizione.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_"+ chiaveRisorse +"_ripristino_descrizione", context));
		lblRipristinoAttualeEti.setText(Utility.getValoreDaChiaveRisorsaFile("mng_unita_"+ chiaveRisorse +"_ripristino_attuale", context).toUpperCase());		
		// %02d pads to two digits: 7 shows "07 %", while 100 shows "100 %".
		lblRipristinoAttualeValore.setText(String.format("%02d" ,uniSelezionata.ripristino) + " %");
		
		// A fully restored item cannot be restored again, so the button is disabled and greyed.
		if(uniSelezionata.ripristino >= 100){
			bttnRipristino.setEnabled(false);
			bttnRipristino.setBackgroundColor(Color.DKGRAY);
		}
		bttnVelocizzaRipristino.setText(context.getString(R.string.mng_unita_velocizza_ripristino).toUpperCase());
		

		//inizia produzione
		bttnAvviaProduzione.setText(context.getString(R.string.mng_unita_pulsante_costruisci).toUpperCase());
		lblEtiAvviaProduzione.setText(context.getString(R.string.mng_unita_avvia_produzione_eti));
		// _NUM_ becomes the total turns the production will take.
		lblAvviaProduzione_desc.setText(context.getString(R.string.mng_unita_avvia_produzione_descrizione).replace("_NUM_", String.valueOf(uniSelezionata.turniTotali)));
		
		lblEtiTurniStandard.setText(context.getString(R.string.mng_unita_turni_standard_eti).toUpperCase());
		lblTurniStandard.setText(String.valueOf(uniSelezionata.turniStandard));


		// Building panels label the officer bonus with the mayor text and army panels with the
		// general text.
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio){
			lblEtiBonusFunzionario.setText(context.getString(R.string.mng_loc_unita_turni_bonus_sindaco_eti).toUpperCase());	
		}else{
			lblEtiBonusFunzionario.setText(context.getString(R.string.mng_unita_turni_bonus_generale_eti).toUpperCase());		
		}
		
		// Bonuses are shown as turns taken off, for example "-2".
		lblBonusFunzionario.setText("-" + String.valueOf(uniSelezionata.turniBonusFunzionario));	
		
		
		lblEtiBonusTecnologia.setText(context.getString(R.string.mng_unita_turni_bonus_tecnologia_eti).toUpperCase());	
		lblBonusTecnologia.setText("-" + String.valueOf(uniSelezionata.turniBonusTecnologia));
		
		lblEtiTotale.setText(context.getString(R.string.mng_unita_turni_totali_eti).toUpperCase());
		lblTotale.setText(String.valueOf(uniSelezionata.turniTotali));
		
		
		bttnAcquista.setText(context.getString(R.string.mng_unita_pulsante_acquista).toUpperCase() + " [" + uniSelezionata.descCosto + "]");
		bttnAnnulla.setText(context.getString(R.string.mng_unita_annulla_produzione_eti).toUpperCase());
		bttnVelocizza.setText(context.getString(R.string.mng_unita_completa_produzione_eti).toUpperCase());
		
		lblEtiGestioneProduzione.setText(context.getString(R.string.mng_unita_gestione_produzione_eti));
		// Uses prezzoVelocizzaXP as set above, which is 0 unless stato 2 found a queue entry.
		lblGestioneProduzione_desc.setText(context.getString(R.string.mng_unita_gestione_produzione_descrizione).replace("_NUM_", String.valueOf(prezzoVelocizzaXP)));		
	}
	

	public void bttnStore_Click(View view){
		vaiAlloStore();
	}
	
	
	/**
	 * Opens PagePotenziamenti; the store button and the XP shortage dialog both lead here.
	 */
	public void vaiAlloStore(){
		startActivity(new Intent(this, PagePotenziamenti.class));
	}
	
	
	/**
	 * Sets the item image, hides every optional section, then shows sections by panel type and
	 * stato. A new item gets the start section; stato 2 gets production in progress; 0 gets
	 * restore and remove; 4 gets a queued level raise with speed-up; 5 gets a queued restore with
	 * speed-up; any other stato gets level, restore and remove. Army panels also get the report
	 * button.
	 */
	private void inizializzaGrafica(){
		
		//Imposto l'immagine di background usata nella lista 
		img.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(uniSelezionata.url_immagine, context));
		ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
	    // Square image at half the screen width: 1080 px wide gives 540 by 540.
	    layoutParams.width = (int) (widthDisplay*0.50);
	    layoutParams.height = (int) (widthDisplay*0.50);
	    img.requestLayout();
		
		
	    // Everything is hidden first, so each branch below only turns on what it needs.
	    gridIniziaProduzione.setVisibility(View.GONE);
	    gridLivello.setVisibility(View.GONE);
	    gridRipristino.setVisibility(View.GONE);
	    gridProduzioneInCorso.setVisibility(View.GONE);
	    bttnRimuovi.setVisibility(View.GONE);
	    bttnVelocizzaLivello.setVisibility(View.GONE);
	    bttnVelocizzaRipristino.setVisibility(View.GONE);
	    bttnRapporto.setVisibility(View.GONE);
	    
		
			//se e' in costruzione di un nuovo elemento
			if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito){
				gridIniziaProduzione.setVisibility(View.VISIBLE);
			}else{
				if (uniSelezionata.stato == 2){
					gridProduzioneInCorso.setVisibility(View.VISIBLE);
				}else if (uniSelezionata.stato == 0){
					gridRipristino.setVisibility(View.VISIBLE);
					bttnRimuovi.setVisibility(View.VISIBLE);
				}else if (uniSelezionata.stato == 4){
					gridLivello.setVisibility(View.VISIBLE);
					bttnVelocizzaLivello.setVisibility(View.VISIBLE);		
					// While a level raise is queued, the raise button is hidden and the speed-up
					// button takes its place.
					bttnLivello.setVisibility(View.GONE);
					//verifico se esiste una coda produzione
					dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_livello_edificio), uniSelezionata.codice, uniSelezionata.ID_riferimento, context);
					if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
						dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_livello_unita), uniSelezionata.codice, uniSelezionata.ID_riferimento, uniSelezionata.id_unita, context);
					}
					
					if(dcp!=null){
						turniMancanti = dcp.turni_totali - dcp.turni_completati;
						// Remaining turns times the per-turn level price, before the research
						// discount.
						costoPotenziamentoImmediato = (dcp.turni_totali - dcp.turni_completati) * Parametri.UNITA_COSTO_XP_LIVELLO_PER_TURNO();
						
						String spCod="";
						// The discount comes from ricerca_matematica for buildings and
						// ricerca_addefficace for army units.
						Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_matematica, context);
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
							ricerca = new Ricerca(tipoRicerca.ricerca_addefficace, context);
							spCod="_unita";
						}
						
						//tengo conto del bonus 
						costoPotenziamentoImmediato = costoPotenziamentoImmediato - (costoPotenziamentoImmediato * (ricerca.modificatore * ricerca.punteggio)/100);						
						
						String spiegazioneStato = Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_eti", context) + ": "
											+	Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_4", context);
						spiegazioneStato = spiegazioneStato.replace("_NUM1_", String.valueOf(turniMancanti)).replace("_NUM2_", String.valueOf(costoPotenziamentoImmediato));
						// Replaces the generic level description set in caricaParametri with the
						// queue state and price.
						lblLivelloDescrizione.setText(spiegazioneStato);
						
					}else{
						//nessuna coda produzione: riporta l'unita allo stato attivo
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
							db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
						}else{
							db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
						}
					}		
					
					
					
				}else if (uniSelezionata.stato == 5){
					bttnVelocizzaRipristino.setVisibility(View.VISIBLE);		
					gridRipristino.setVisibility(View.VISIBLE);
					bttnRipristino.setVisibility(View.GONE);
					//verifico se esiste una coda produzione
					dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_ripara_edificio), uniSelezionata.codice, uniSelezionata.ID_riferimento, context);
					if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
						dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita), uniSelezionata.codice, uniSelezionata.ID_riferimento, uniSelezionata.id_unita, context);
					}
					
					if(dcp!=null){
						turniMancanti = dcp.turni_totali - dcp.turni_completati;
						// Remaining turns times the per-turn restore price, before the research
						// discount.
						costoPotenziamentoImmediato = (dcp.turni_totali - dcp.turni_completati) * Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO();
						
						String spCod="";
						// The discount comes from ricerca_costruzione for buildings and
						// ricerca_medicina for army units, computed the same way as for the level
						// raise.
						Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_costruzione, context);
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
							ricerca = new Ricerca(tipoRicerca.ricerca_medicina, context);
							spCod="_unita";
						}
						
						//tengo conto del bonus 
						costoPotenziamentoImmediato = costoPotenziamentoImmediato - (costoPotenziamentoImmediato * (ricerca.modificatore * ricerca.punteggio)/100);						
						
						
						String spiegazioneStato = Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_eti", context) + ": "
								+	Utility.getValoreDaChiaveRisorsaFile("mng_" + chiaveRisorse + spCod +"_stato_5", context);
						spiegazioneStato = spiegazioneStato.replace("_NUM1_", String.valueOf(turniMancanti)).replace("_NUM2_", String.valueOf(costoPotenziamentoImmediato));
						// Replaces the generic restore description set in caricaParametri with the
						// queue state and price.
						lblRipristinoDescrizione.setText(spiegazioneStato);
						
					}else{
						//nessuna coda produzione: riporta l'unita allo stato attivo
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
							db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
						}else{
							db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
						}
					}								
					
				}else{
					//se attiva
					bttnRimuovi.setVisibility(View.VISIBLE);
					gridIniziaProduzione.setVisibility(View.GONE);
					gridProduzioneInCorso.setVisibility(View.GONE);
					gridLivello.setVisibility(View.VISIBLE);
					gridRipristino.setVisibility(View.VISIBLE);			
				}
				
			}	
		
			// Both army panel types, new and managed, show the report button.
			if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito || parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito){
				bttnRapporto.setVisibility(View.VISIBLE);
			}			
	}

	
	/**
	 * Each info button shows a single-button dialog built from resource strings only.
	 */
	public void bttnTurniStandard_Click(View view){
		OkDialog.getMessaggioPulsanteOK(context, 
				context.getString(R.string.mng_unita_turni_standard_eti),
				context.getString(R.string.mng_unita_turni_standard_msg)).show();		
	}
	
	
	public void bttnBonusFunzionario_Click(View view){
		String titolo = context.getString(R.string.mng_loc_unita_turni_bonus_sindaco_eti);
		if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito) {
			titolo = context.getString(R.string.mng_unita_turni_bonus_generale_eti);
		}
		OkDialog.getMessaggioPulsanteOK(context, 
				titolo,
				context.getString(R.string.mng_unita_turni_bonus_funzionario_msg)).show();		
	}	
	
	
	public void bttnBonusTecnologia_Click(View view){
		OkDialog.getMessaggioPulsanteOK(context, 
				context.getString(R.string.mng_unita_turni_bonus_tecnologia_eti),
				context.getString(R.string.mng_unita_turni_bonus_tecnologia_msg)).show();		
	}	
	
	
	/**
	 * Confirms, then creates the item with a production queue entry of turniTotali turns. For
	 * buildings it inserts the city building row and a citta_costruisci_edificio entry. For army
	 * units it updates the army state, inserts the unit row and an esercito_arruola_unita entry.
	 */
	public void bttnAvviaProduzione_Click(View view){
		// The confirmation names the turns the production will take.
		int creditiNecessari = uniSelezionata.turniTotali;
		String titoloMsg = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_msg_avvia_produzione_titolo", context);
		String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_msg_avvia_produzione_descrizione", context);
		bodyRisposta = bodyRisposta.replace("_NUM_", String.valueOf(creditiNecessari)).replace("_TITOLO_", Generatore.generaTitolo(context));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta)
				.setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								
								
								if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio){
									//aggiunge l'edificio nei dati
									db.inserisciDatiCittaEdifici(new DatiCittaEdifici(uniSelezionata.ID_riferimento, uniSelezionata.codice, 1, 2, uniSelezionata.codiceTipoUnita, 100));
									//se e' in costruzione di edifici
									db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.citta_costruisci_edificio, uniSelezionata.codice, uniSelezionata.ID_riferimento,
											0, uniSelezionata.turniTotali, 0, tipoEntitaCoda.citta, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
											context.getString(R.string.mng_coda_citta_edificio_nuovo), uniSelezionata.url_immagine));	
								}else if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito){
									//aggiunge l'unita nei dati
									db.aggiornaStatoEsercito(uniSelezionata.ID_riferimento, 2, 1);
									EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, 0, true, context);
									// The id returned by the insert is cast to int and stored in
									// the queue entry; this is what ties the queue entry to the
									// new unit's id_unita in later lookups.
									int idNuovaUnita = (int) db.inserisciDatiEsercitoUnita(new DatiEsercitoUnita(uniSelezionata.ID_riferimento, 0, unita.unitàBase, uniSelezionata.codice, unita.codiceTipoUnita, 1, 100, 2));
									db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_arruola_unita, uniSelezionata.codice, uniSelezionata.ID_riferimento,
											0, uniSelezionata.turniTotali, 0, idNuovaUnita, 0, 0, tipoEntitaCoda.eserciti, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
											context.getString(R.string.mng_coda_esercito_unita_nuova), uniSelezionata.url_immagine));
								}
								
								// False keeps tornaIndietro from reopening the list.
								tornaIndietro(false);
							}
						})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}
	
			
	public void bttnEsci_Click(View view){
		tornaIndietro(true);
	}
	
	
	/**
	 * Shown whenever a purchase costs more XP than stored. It offers the store, a rewarded video
	 * through phase 1, or cancel.
	 */
	private void mostraXPNonDisponibili(){
		
		String titolo = context.getString(R.string.BottomBar_VoceEsperienza);
		String message = context.getString(R.string.xp_non_sufficiente_descrizione);
		message = message.replace("_TITOLO_", Generatore.generaTitolo(context))
				+ " " + context.getString(R.string.xp_non_sufficiente_compra_domanda); 					

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titolo);
		builder.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(context.getString(R.string.BottomBar_VocePotenziamenti),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								vaiAlloStore();
							}
						})
				.setNegativeButton(context.getString(R.string.aiuti_video_pulsante).toUpperCase().replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int id) {
								assegnaXPVideoReward_fase1(false);
							}
						})
				.setNeutralButton(context.getString(R.string.Messaggio_VisitaStore_Acquistami_Cancella),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
				})
				.show();
	}
	
	
	/**
	 * Set in caricaParametri for stato 2 and read by bttnVelocizza_Click.
	 */
	int prezzoVelocizzaXP;
	/**
	 * Confirms, then deletes the item row and its construction or enlistment queue entry. On the
	 * army side it also calls verificaCompletamentoMiglioramentiEsercitoInCorso for the owning
	 * army.
	 */
	public void bttnAnnulla_Click(View view){
		String titoloMsg = context.getString(R.string.mng_unita_annulla_produzione_eti);
		String bodyRisposta = context.getString(R.string.mng_unita_annulla_msg_conferma).replace("_TITOLO_", Generatore.generaTitolo(context));
				
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta).setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
							//cancella l'edificio dai dati
							db.deleteDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice);
							//se e' in costruzione di edifici
							db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_costruisci_edificio, uniSelezionata.codice);
						}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
							//rimuovo l'unita dell'esercito
							db.deleteDatiEsercitoUnita(uniSelezionata.id_unita);
							// The army queue entry is deleted by owner, queue type, codice and
							// id_unita, so other units of the same kind keep their entries.
							db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_arruola_unita, uniSelezionata.codice, uniSelezionata.id_unita);
							DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
						}	
						
						
						tornaIndietro(false);
					}
				})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}
	
	
	/**
	 * Price and XP are captured when the dialog opens; the check runs when the player confirms. On
	 * success the XP is deducted, the item is set active and its construction or enlistment queue
	 * entry is deleted.
	 */
	public void bttnVelocizza_Click(View view){
		final int prezzo = prezzoVelocizzaXP;
		final int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

		String titoloMsg = context.getString(R.string.mng_produzione_accellerata_eti);
		String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_msg_prod_accellerata_descrizione", context);
		bodyRisposta = bodyRisposta.replace("_NUM1_", String.valueOf(prezzo)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta).setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id){
								
								// An equal amount is allowed: 30 XP against a price of 30 leaves
								// 0.
								if(prezzo<=xpAttuali){
									appSettings.getset_integer(context, "puntiXP", 0, true, xpAttuali-prezzo);
									
									if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
										db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_costruisci_edificio, uniSelezionata.codice);				
									}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
										db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_arruola_unita, uniSelezionata.codice, uniSelezionata.id_unita);
										DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
									}								
									tornaIndietro(false);
								}else{
									mostraXPNonDisponibili();
								}
							}
						})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}

	/**
	 * Shows the detailed report text of the selected unit.
	 */
	public void bttnRapporto_Click(View view){
		OkDialog.getMessaggioPulsanteOK(context, 
				context.getString(R.string.mng_esercito_rapporto_eti),
				uniSelezionata.rapportoDettagliato).show();	
	}
	
	/**
	 * Buys a new item at once for uniSelezionata.costo XP, reusing the accelerated production
	 * texts. It inserts the row with the same call as bttnAvviaProduzione_Click but with 3 where
	 * that passes 2, and no queue entry is created.
	 */
	public void bttnAcquista_Click(View view){
		final int prezzo = uniSelezionata.costo;
		final int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

		String titoloMsg = context.getString(R.string.mng_produzione_accellerata_eti);
		String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_msg_prod_accellerata_descrizione", context);
		bodyRisposta = bodyRisposta.replace("_NUM1_", String.valueOf(prezzo)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta).setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id){
								// As in the other purchases, equal XP is enough and a shortfall
								// opens the shortage dialog.
								if(prezzo<=xpAttuali){
									appSettings.getset_integer(context, "puntiXP", 0, true, xpAttuali-prezzo);
									
									if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_edificio){
										//aggiunge l'edificio nei dati
										db.inserisciDatiCittaEdifici(new DatiCittaEdifici(uniSelezionata.ID_riferimento, uniSelezionata.codice, 1, 3, uniSelezionata.codiceTipoUnita, 100));
									}else if (parametriPannello.tipoPannello == tipoPannelloUnita.nuovo_unitaesercito){
										EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, 0, true, context);
										db.inserisciDatiEsercitoUnita(new DatiEsercitoUnita(uniSelezionata.ID_riferimento, 0, unita.unitàBase, unita.codice, unita.codiceTipoUnita, 1, 100, 3));
										
										// The owning army is rechecked after the unit is added.
										DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
									}
									
									tornaIndietro(false);
								}else{
									mostraXPNonDisponibili();
								}
							}
						})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}	
	
	
	/**
	 * Offers two ways to raise the level. The positive button queues the raise for a number of
	 * turns, and the neutral button pays XP to raise it at once.
	 */
	public void bttnLivello_Click(View view){
		final int xpAttueli = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
		
		// Integer halving: turniTotali 9 gives 4 turns.
		int turniNecessari = uniSelezionata.turniTotali/2;
		
		//aggiunge la fortuna alla velocita 
		Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_carrucola, context);
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
			ricerca = new Ricerca(tipoRicerca.ricerca_addrapido, context);
		}
		// A speed research cuts the turns by a percentage, from ricerca_carrucola for buildings
		// and ricerca_addrapido for army units. Example: 4 turns with a product of 25 gives 4 -
		// 100/100 = 3.
		turniNecessari = turniNecessari - (turniNecessari * (ricerca.modificatore * ricerca.punteggio)/100);
		
		
		//prezzo in xp 
		int prezzoXP = (Parametri.UNITA_COSTO_XP_LIVELLO_PER_TURNO() * turniNecessari);
		
		//applica il bonus della ricerca al prezzo
		Ricerca ricercaFortuna = new Ricerca(tipoRicerca.ricerca_matematica, context);
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
			ricercaFortuna = new Ricerca(tipoRicerca.ricerca_addefficace, context);
		}
		// As for the turns, this bonus cuts the price by a percentage. Worked example: 10 XP per
		// turn times 3 turns is 30; a bonus of 10 makes it 30 - 300/100 = 27.
		prezzoXP = prezzoXP - (prezzoXP * (ricercaFortuna.modificatore * ricercaFortuna.punteggio)/100);
		
		
		
		// Copied into final locals so the anonymous listeners below can capture them.
		final int turniNecessariAumentoLivello_final = turniNecessari;
		final int prezzoAumentoLivelloXP = prezzoXP;
		
		String titolo = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_livello_titolo", context);
		String message = context.getString(R.string.mng_unita_livello_aumenta_msg)
				.replace("_NUM1_", String.valueOf(turniNecessari))
				.replace("_NUM2_", String.valueOf(prezzoXP))
				.replace("_TITOLO_", Generatore.generaTitolo(context));
		
		String txt1 = context.getString(R.string.mng_unita_aumenta_eti_annulla);
		// The button labels show the turns and the XP price themselves, so the player picks by
		// value.
		String txt2 = String.valueOf(turniNecessari) + " " + context.getString(R.string.mng_unita_turni_eti);
		String txt3 = String.valueOf(prezzoXP) + " XP"; 
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titolo);
		builder.setMessage(message)
				.setCancelable(false)
				.setNegativeButton(txt1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int id) {
								dialog.cancel();
							}
						})
				.setPositiveButton(txt2, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {

						
						// Queues the raise and sets the building to the improvement state, which
						// inizializzaGrafica later matches to show the speed-up.
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){							
							db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.citta_livello_edificio, uniSelezionata.codice, uniSelezionata.ID_riferimento,
									0, turniNecessariAumentoLivello_final, 0, tipoEntitaCoda.citta, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
									context.getString(R.string.mng_coda_citta_edificio_potenziamento), uniSelezionata.url_immagine));	
							db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_MIGLIORAMENTO());
						}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
							db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_livello_unita, uniSelezionata.codice, uniSelezionata.ID_riferimento,
									0, turniNecessariAumentoLivello_final, 0, uniSelezionata.id_unita, 0, 0, tipoEntitaCoda.eserciti, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
									context.getString(R.string.mng_coda_esercito_unita_potenziamento), uniSelezionata.url_immagine));	
							db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_MIGLIORAMENTO());
							// The owning army is also marked as engaged in camp while its unit
							// improves.
							db.aggiornaStatoEsercito(uniSelezionata.ID_riferimento, Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(), Parametri.ES_OPER_ACCAMPAMENTO());
						}
						
						tornaIndietro(false);
					}
				})
				.setNeutralButton(txt3, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// XP was read when the dialog opened. On success the level goes up by one
						// straight away, any level queue entry for the item is deleted and the
						// item is set active.
						if(prezzoAumentoLivelloXP<=xpAttueli){
							appSettings.getset_integer(context, "puntiXP", 0, true, xpAttueli-prezzoAumentoLivelloXP);
							
							if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){	
								db.aumentaLivelloCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, uniSelezionata.livello + 1);
								db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_livello_edificio, uniSelezionata.codice);
								db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
							}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
								// The unit model is built with id_unita to supply
								// unitàBonusLivello for the new level.
								EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, uniSelezionata.id_unita, true, context);
								
								db.aumentaLivelloEsercitoUnita(uniSelezionata.id_unita, uniSelezionata.livello + 1, unita.unitàBonusLivello);
								db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
								db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_livello_unita, uniSelezionata.codice, uniSelezionata.id_unita);
								
								DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
							}
							tornaIndietro(false);
						}else{
							mostraXPNonDisponibili();
						}
					}
				})
				.show();
	}	
	


	/**
	 * Pays costoPotenziamentoImmediato, computed by inizializzaGrafica for stato 4, to finish a
	 * queued level raise. It has the same database effects as the XP option of bttnLivello_Click.
	 */
	public void bttnVelocizzaLivello_Click(View view){
		final int prezzo = costoPotenziamentoImmediato;
		final int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

		String titoloMsg = context.getString(R.string.mng_unita_velocizza_livello);
		String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_velocizza_livello_desc", context);
		bodyRisposta = bodyRisposta.replace("_NUM1_", String.valueOf(prezzo)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta).setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id){
								
								if(prezzo<=xpAttuali){
									appSettings.getset_integer(context, "puntiXP", 0, true, xpAttuali-prezzo);
									
									if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
										db.aumentaLivelloCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, uniSelezionata.livello + 1);
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_livello_edificio, uniSelezionata.codice);
										db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
									}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
										EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, uniSelezionata.id_unita, true, context);
										db.aumentaLivelloEsercitoUnita(uniSelezionata.id_unita, uniSelezionata.livello + 1, unita.unitàBonusLivello);
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_livello_unita, uniSelezionata.codice, uniSelezionata.id_unita);
										db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
										DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
									}
									tornaIndietro(false);
								}else{
									mostraXPNonDisponibili();
								}
							}
						})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}	
	
		
	
		
	public void bttnRipristino_Click(View view){
		final int xpAttueli = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
		
		// Turns come from the missing percentage. Example: ripristino 40 with 20 points per turn
		// gives 60/20 = 3 turns, with integer division dropping any remainder.
		int turniNecessari = ((100 - uniSelezionata.ripristino) / Parametri.UNITA_PUNTI_RIPRISTINO_A_TURNO() );
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
			turniNecessari = ((100 - uniSelezionata.ripristino) / Parametri.UNITA_PUNTI_RIPRISTINO_A_TURNO() );
		}
		
		Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_costruzione, context);
		if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
			ricerca = new Ricerca(tipoRicerca.ricerca_medicina, context);
		}
		// Research from ricerca_costruzione or ricerca_medicina shortens the turns; unlike the
		// level raise, no separate discount is applied to the price.
		turniNecessari = turniNecessari - (turniNecessari * (ricerca.modificatore * ricerca.punteggio)/100);
		
		//prezzo in xp 
		int prezzoXP = (Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO() * turniNecessari);
				
		final int turniNecessariRipristino_final = turniNecessari;
		final int prezzoCostoRipristino = prezzoXP;
		
		String titolo = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_ripristino_titolo", context);
		String message = context.getString(R.string.mng_unita_ripristino_aumenta_msg)
				.replace("_NUM1_", String.valueOf(turniNecessari))
				.replace("_NUM2_", String.valueOf(prezzoXP))
				.replace("_TITOLO_",Generatore.generaTitolo(context));
		
		String txt1 = context.getString(R.string.mng_unita_aumenta_eti_annulla);
		String txt2 = String.valueOf(turniNecessari) + " " + context.getString(R.string.mng_unita_turni_eti);
		String txt3 = String.valueOf(prezzoXP) + " XP"; 
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titolo);
		builder.setMessage(message)
				.setCancelable(false)
				.setNegativeButton(txt1,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,	int id) {
								dialog.cancel();
							}
						})
				.setPositiveButton(txt2, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Queues the repair or reintegration and sets the reintegration state,
						// which inizializzaGrafica later matches to show the speed-up.
						if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){							
							db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.citta_ripara_edificio, uniSelezionata.codice, uniSelezionata.ID_riferimento,
									0, turniNecessariRipristino_final, 0, tipoEntitaCoda.citta, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
									context.getString(R.string.mng_coda_citta_edificio_riparazione), uniSelezionata.url_immagine));			
							db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_REINTEGRO());
						}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
							db.inserisciDatiCodaProduzione(new DatiCodaProduzione(tipoCodaProduzione.esercito_reintegra_unita, uniSelezionata.codice, uniSelezionata.ID_riferimento,
									0, turniNecessariRipristino_final, 0, uniSelezionata.id_unita, 0, 0, tipoEntitaCoda.eserciti, nomeRiferimento + " (" + DatiRegione.getNomeRegione(idRegione, context) + "): " + uniSelezionata.titolo,
									context.getString(R.string.mng_coda_esercito_unita_riparazione), uniSelezionata.url_immagine));	
							db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_REINTEGRO());
							// The owning army is also marked as engaged in camp during
							// reintegration.
							db.aggiornaStatoEsercito(uniSelezionata.ID_riferimento, Parametri.ES_STATO_ACCAMPATO_IMPEGNATO(), Parametri.ES_OPER_ACCAMPAMENTO());
						}

						tornaIndietro(false);
					}
				})
				.setNeutralButton(txt3, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// On enough XP the item is restored at once, its restore queue entry is
						// deleted and it is set active.
						if(prezzoCostoRipristino<=xpAttueli){
							appSettings.getset_integer(context, "puntiXP", 0, true, xpAttueli-prezzoCostoRipristino);
							
							if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){	
								db.riparaCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice);
								db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_ripara_edificio, uniSelezionata.codice);
								db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
							}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
								EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, uniSelezionata.id_unita, true, context); 
								
								int dimensioneEsercito = DatiEsercito.getDatiEsercitoByID(uniSelezionata.ID_riferimento, context).dimensione;
								
								db.reintegraDatiEsercitoUnita(uniSelezionata.id_unita);
								db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_reintegra_unita, uniSelezionata.codice, uniSelezionata.id_unita);
								db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());								
								DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
							}
							tornaIndietro(false);
						}else{
							mostraXPNonDisponibili();
						}
					}
				})
				.show();
	}	
	

	/**
	 * Pays costoPotenziamentoImmediato, computed by inizializzaGrafica for stato 5, to finish a
	 * queued restore. It has the same database effects as the XP option of bttnRipristino_Click.
	 */
	public void bttnVelocizzaRipristino_Click(View view){
		final int prezzo = costoPotenziamentoImmediato;
		final int xpAttuali = appSettings.getset_integer(context, "puntiXP", 0, false, 0);

		String titoloMsg = context.getString(R.string.mng_unita_velocizza_ripristino);
		String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_velocizza_ripristino_desc", context);
		bodyRisposta = bodyRisposta.replace("_NUM1_", String.valueOf(prezzo)).replace("_NUM2_", String.valueOf(xpAttuali)).replace("_TITOLO_", Generatore.generaTitolo(context));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titoloMsg);
		builder.setMessage(bodyRisposta).setCancelable(false)
				.setPositiveButton(context.getString(R.string.eti_risposta_si),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id){
								
								if(prezzo<=xpAttuali){
									appSettings.getset_integer(context, "puntiXP", 0, true, xpAttuali-prezzo);
									
									if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
										db.riparaCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice);
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.citta_ripara_edificio, uniSelezionata.codice);
										db.aggiornaStatoDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice, Parametri.UNITA_STATO_ATTIVA());
									}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
										EsercitoUnita unita = new EsercitoUnita(uniSelezionata.ID_riferimento, uniSelezionata.codice, 0, uniSelezionata.id_unita, true, context); 
										
										int dimensioneEsercito = DatiEsercito.getDatiEsercitoByID(uniSelezionata.ID_riferimento, context).dimensione;
										
										db.reintegraDatiEsercitoUnita(uniSelezionata.id_unita);
										db.deleteTipoDatiCodaProduzione(uniSelezionata.ID_riferimento, tipoCodaProduzione.esercito_reintegra_unita, uniSelezionata.codice, uniSelezionata.id_unita);
										db.aggiornaStatoDatiEsercitoUnita(uniSelezionata.id_unita, Parametri.UNITA_STATO_ATTIVA());
										DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);
									}
									tornaIndietro(false);
								}else{
									mostraXPNonDisponibili();
								}
							}
						})
				.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				})
				.show();		
	}	
	
	
	
	
		/**
		 * Confirms, then deletes the building or unit row. It is reachable from stato 0 and active
		 * items, and unlike bttnAnnulla_Click it deletes no queue entry.
		 */
		public void bttnRimuovi_Click(View view){
			String titoloMsg = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_rimuovi_titolo", context);
			String bodyRisposta = Utility.getValoreDaChiaveRisorsaFile("mng_unita_" + chiaveRisorse + "_rimuovi_msg", context).replace("_TITOLO_", Generatore.generaTitolo(context));
			
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(titoloMsg);
			builder.setMessage(bodyRisposta).setCancelable(false)
					.setPositiveButton(context.getString(R.string.eti_risposta_si),
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							
							//cancella l'edificio dai dati
							if (parametriPannello.tipoPannello == tipoPannelloUnita.gestisci_edificio){
								db.deleteDatiCittaEdificio(uniSelezionata.ID_riferimento, uniSelezionata.codice);
							}else if (parametriPannello.tipoPannello == tipoPannelloUnita.gestici_unitaesercito){
								//rimuovo l'unita dell'esercito
								db.deleteDatiEsercitoUnita(uniSelezionata.id_unita);
								// The owning army is rechecked after the unit is removed.
								DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(uniSelezionata.ID_riferimento, context);							
							}
							
							
							tornaIndietro(false);
						}
					})
					.setNegativeButton(context.getString(R.string.eti_risposta_no), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					})
					.show();		
	}


	/**
	 * Returns true without adding items; only the home button is handled, in
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}


	@Override
	public void onDismiss(DialogInterface dialog) {
		
	}

}
