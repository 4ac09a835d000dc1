/*
 * Shows a management detail screen for the current act. It has three headline percentages, a
 * description and a horizontal list of cards that are cities, armies or factions, filtered by
 * region and sorted by a chosen order. onCreate reads the act number from the stored parameters
 * and a ParametriPannelloGestione passed as the "ppg" extra, then binds views, sizes the layout,
 * may play a short sound, builds three spinners and loads the data. Spinner listeners change the
 * shared fields id_elemento, tipoPannello, indiceTipoVisualizza and indiceOrdina and then call
 * caricaParametri, which rebuilds the cards. Tapping a card writes those fields back into the same
 * ppg object and opens PageGestioneElemento with it.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.adapter.adapterSelezioneElementoGestionaleDettaglio;
import com.talbeto.medievaldynasty.model.droid.Atto;
import com.talbeto.medievaldynasty.model.droid.Citta;
import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiCitta;
import com.talbeto.medievaldynasty.model.droid.DatiEsercito;
import com.talbeto.medievaldynasty.model.droid.DatiFazione;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiRegione;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;
import com.talbeto.medievaldynasty.model.droid.Esercito;
import com.talbeto.medievaldynasty.model.droid.Fazione;
import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.model.droid.HorizontalListView;
import com.talbeto.medievaldynasty.model.droid.ParametriPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.Regione;
import com.talbeto.medievaldynasty.model.droid.Suono;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoPannelloGestione;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoSuono;
import com.talbeto.medievaldynasty.msg.OkDialog;

import java.util.ArrayList;
import java.util.Locale;

public class PageGestioneDettaglio extends CulturaAppCompatActivity implements DialogInterface.OnDismissListener {

	public static Dialog dialog;
	public Context context;

	DatiRegione datiRegione;
	Atto atto;
	LinearLayout gridCrediti, gridSelezione, gridDescrizione, gridDettaglio, gridInfluenzaMilitare, gridProgresso, gridInfluenzaPolitica;
	TextView lblDescrizione, lblSottoTitolo, lbletiInfluenzaMilitare, txtInfluenzaMilitare, lbletiProgresso, txtProgresso, lbletiInfluenzaPolitica,
			txtInfluenzaPolitica, lbletiVisualizzaRegione, lbletiVisualizzaElemento, lbletiOrdina;

	ScrollView scrollViewlblDescrizione;
	Spinner comboVisualizzaRegione, comboVisualizzaElemento, comboOrdine;

	/**
	 * Screen size in pixels, filled in onCreate; being static, it can be read through the class
	 * name without an instance.
	 */
	public static int heightDisplay;
	public static int widthDisplay;

	HorizontalListView lstCarteDettaglio;
	/**
	 * Replaced on every generaCarte call; the click handler reads this field by position, so it
	 * must be the same list handed to the adapter.
	 */
	ArrayList<ElementoGestionale> listaCarte = new ArrayList<ElementoGestionale>();
	Regione regioneSelezionata;
	adapterSelezioneElementoGestionaleDettaglio adbSCElementoGestionaleDettaglio;

	boolean usaMusica;
	boolean usaEffSonori;

	DataBaseBOT db;

	MediaPlayer mpSoundTrack;

	ParametriPannelloGestione parametriPannello = new ParametriPannelloGestione();
	/**
	 * Mirrors the element spinner: index 0 is regione (cities), 1 is esercito, 2 is fazioni;
	 * overwritten from ppg in onCreate.
	 */
	tipoPannelloGestione tipoPannello = tipoPannelloGestione.regione;
	/**
	 * Selected region id; 0 stands for the whole act and matches the first entry of the region
	 * spinner.
	 */
	int id_elemento=0;
	int numAtto=0;

	/**
	 * Parallel lists: the label at index i belongs to the region id at the same index, and index 0
	 * is the "all regions" entry with id 0.
	 */
	ArrayList<String> visRegioniSelezionabili = new ArrayList<String>();
	ArrayList<Integer> visIDRegioniSelezionabili = new ArrayList<Integer>();

	ActionBar actionBar;
	int indiceTipoVisualizza=0;
	int indiceOrdina=0;
	/**
	 * True when no single region is selected; caricaParametri then takes the percentages from atto
	 * instead of regioneSelezionata.
	 */
	boolean visualizzaInteroAtto=false;
	boolean effettuaPrimoCaricamento=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_gestione_dettaglio);
		context = PageGestioneDettaglio.this;

		// Defaults that the ppg values replace below, but only when those values are non-zero, so
		// a stored index of 0 and a missing one give the same result.
		int ordina = 0;
		//Questi valori vengono ridefiniti all'ingresso della pagina
		indiceOrdina=ordina;
		indiceTipoVisualizza=0;
		numAtto=DatiParametri.getValoreParametro(tipoParametro.atto, context);
		atto = new Atto(numAtto, context);

		actionBar = getSupportActionBar();
		actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.VerdeChiaro)));
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.VerdeScuro)));
		// The title is wrapped in a font tag and rendered through Html.fromHtml;
		// inizializzaDatiRegione sets it again with the region name appended.
		actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"
				+ atto.titolo + "</font>"));
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		int width = size.x;
		int height = size.y;
		widthDisplay = width;
		heightDisplay = height;


		// Without a ppg extra the page redirects to PageGame and skips the rest of the setup, so
		// no views are bound and no data is loaded in that case.
		parametriPannello = (ParametriPannelloGestione) getIntent()
				.getSerializableExtra("ppg");
		if (parametriPannello==null) {
			startActivity(new Intent(context, PageGame.class));

		}else{
			tipoPannello=parametriPannello.tipoPannello;
			id_elemento=parametriPannello.id_elemento;
			// Must run after actionBar and atto are set above, because it rewrites the title and
			// builds the Regione from atto.num_atto; it sets regioneSelezionata only for a
			// non-zero id_elemento.
			inizializzaDatiRegione();
			if (regioneSelezionata==null) {
				visualizzaInteroAtto=true;
			}else{
				visualizzaInteroAtto=false;
			}
			// Restores the filter and order that were saved into ppg when a card was opened, so
			// coming back shows the same view.
			if (parametriPannello.indiceOrdina!=0) indiceOrdina=parametriPannello.indiceOrdina ;
			if (parametriPannello.indiceVisualizza!=0) indiceTipoVisualizza=parametriPannello.indiceVisualizza ;

			this.db = new DataBaseBOT(context);
			// View binding has to come before adattaLinerLayouts, inizializzaGrafica and
			// caricaParametri, since all of them dereference the view fields.
			collegaElementi();
			adattaLinerLayouts();
			// Both the sound-effects and the music settings are read with true as the default.
			this.usaEffSonori = appSettings.getset_boolean(
					context, "CheckBoxDroideEffettiSonori", true, false, false);
			this.usaMusica = appSettings.getset_boolean(context, "CheckBoxDroideMusica", true, false,
					false);
			if (usaMusica) {
				Suono suonoInizioTurno = new Suono( tipoSuono.famigliareale_corta);
				mpSoundTrack = MediaPlayer.create(this,
						Utility.getSuonoDaChiaveRisorsaFile(suonoInizioTurno.url_suono, context));

				// Plays once at 0.4 volume on both channels. On completion the player is released
				// and the field is set to null, so fermaMusica later skips it instead of touching
				// a released player.
				mpSoundTrack.setVolume((float) 0.4, (float) 0.4);
				mpSoundTrack.setLooping(false);
				mpSoundTrack.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
						mpSoundTrack = null;
					}
				});
				mpSoundTrack.start();
			}

			// The spinners must have adapters and selections before caricaParametri, which builds
			// the subtitle from their selected items.
			inizializzaGrafica();
			caricaParametri();
		}
	}

	/**
	 * Loads the region data for a non-zero id_elemento and shows "act: region" in the title; for
	 * id 0 the title shows the act with the upper-cased "all regions" label.
	 */
	private void inizializzaDatiRegione() {
		if (id_elemento!=0){
			visualizzaInteroAtto=false;
			datiRegione=DatiRegione.getDatiRegione(id_elemento,context);
			regioneSelezionata = new Regione(datiRegione, atto.num_atto,
					context);
			actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"
					+ atto.titolo + ": "+regioneSelezionata.titolo+"</font>"));

		}else{
			visualizzaInteroAtto=true;
			actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">"
					+ atto.titolo + ": "
					+ context.getString(R.string.mng_regione_eti_visualizza_regione_tutte).toUpperCase() + "</font>"));

		}
	}

	private void inizializzaGrafica() {
		// The order of these three labels fixes the indices the listener maps to panel types: 0
		// centri, 1 eserciti, 2 fazioni.
		String[] vocePulsanti = {
				context.getString(R.string.mng_eti_centri).toUpperCase(),
				context.getString(R.string.mng_eti_eserciti).toUpperCase(),
				context.getString(R.string.mng_eti_fazioni).toUpperCase()};

		ArrayAdapter<String> adapterVisualizzaElemento = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, vocePulsanti);
		comboVisualizzaElemento.setAdapter(adapterVisualizzaElemento);
		// The selection is set before the listener is attached. The spinner can still report this
		// position once it is laid out, and the equality guard below turns that first callback
		// into a no-op.
		comboVisualizzaElemento.setSelection(indiceTipoVisualizza);
		comboVisualizzaElemento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int posizione, long arg3) {
				if (posizione != indiceTipoVisualizza) {
					//Imposta il nuovo tipo di elementi da visualizzare
					indiceTipoVisualizza = posizione;
					// After switching type, the order spinner is rebuilt with that type's labels
					// before reloading. indiceOrdina is kept, and since every type lists six
					// orders it stays in range.
					if (indiceTipoVisualizza==1) tipoPannello=tipoPannelloGestione.esercito;
					else if (indiceTipoVisualizza==2) tipoPannello=tipoPannelloGestione.fazioni;
					else tipoPannello=tipoPannelloGestione.regione;
					predisponeComboOrdine();
					//Rieffettua la query in caso di cambiamento sintassi
					caricaParametri();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});


		//Carica Tipo Visualizzazione Regione
		String[] vocePulsantiVisualizzaRegioni = caricaTipoVisualizzazioneRegione();

		ArrayAdapter<String> adapterVisualizzaRegioni = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item,
				vocePulsantiVisualizzaRegioni);
		comboVisualizzaRegione.setAdapter(adapterVisualizzaRegioni);
		int posizione=0;
		// Finds the spinner position of the current region id; with no match the position stays 0,
		// the whole act. Example: ids [0, 4, 7] and id_elemento 7 give position 2.
		for (int i=0;i<visIDRegioniSelezionabili.size();i++) {
			if (visIDRegioniSelezionabili.get(i)==id_elemento){
				posizione=i;
			}
		}
		comboVisualizzaRegione.setSelection(posizione);
		comboVisualizzaRegione
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					public void onItemSelected(AdapterView<?> arg0, View arg1,
											   int posizione, long arg3) {
						// Uses the id from before this selection. When the id changes,
						// inizializzaDatiRegione below sets the flag again for the new id.
						if (id_elemento==0){
							visualizzaInteroAtto=true;
						}else{
							visualizzaInteroAtto=false;
						}
						// The guard skips a reload when the reported region is already the current
						// one, including the initial callback after setSelection.
						if (visIDRegioniSelezionabili.get(posizione) != id_elemento) {
							//Imposta la nuova regione selezionata
							id_elemento = visIDRegioniSelezionabili.get(posizione);
							//Imposta la sottoEntità che ho selezionato
							inizializzaDatiRegione();
							// Reloads the percentages and cards, then rebuilds the order spinner.
							// The panel type has not changed, so the labels stay the same and
							// setSelection keeps the current order.
							caricaParametri();
							//Aggiorna la combo di ordinamento
							predisponeComboOrdine();

						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		predisponeComboOrdine();

	}

	/**
	 * Builds a new adapter and listener on every call. An order index of -1 is treated as the
	 * first entry before selecting it.
	 */
	public void predisponeComboOrdine() {
		String[] vocePulsanti = caricaTipoOrdine();
		ArrayAdapter<String> adapterOrdina = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, vocePulsanti);
		comboOrdine.setAdapter(adapterOrdina);
		if (indiceOrdina==-1) indiceOrdina=0;
		comboOrdine.setSelection(indiceOrdina);
		comboOrdine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int posizione, long arg3) {
				// Only a real change of order reloads, which ignores the callback triggered by the
				// setSelection above.
				if (indiceOrdina != posizione) {
					//Imposta il nuovo indice di ordina
					indiceOrdina = posizione;
					//Rieffettua la query in caso di cambiamento sintassi
					caricaParametri();
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	/**
	 * Returns six labels for each of the three panel types, and an empty array for any other type.
	 * The selected position is passed unchanged as indiceOrdina to the data queries in
	 * generaCitta, generaEserciti and generaFazioni.
	 */
	public String[] caricaTipoOrdine() {
		ArrayList<String> listaVociRegioni = new ArrayList<String>();
		if (tipoPannello==tipoPannelloGestione.regione){
			String voceOrdina_0 = context.getString(R.string.mng_regione_citta_ordina_0).toUpperCase();
			String voceOrdina_1 = context.getString(R.string.mng_regione_citta_ordina_1).toUpperCase();
			String voceOrdina_2 = context.getString(R.string.mng_regione_citta_ordina_2).toUpperCase();
			String voceOrdina_3 = context.getString(R.string.mng_regione_citta_ordina_3).toUpperCase();
			String voceOrdina_4 = context.getString(R.string.mng_regione_citta_ordina_4).toUpperCase();
			String voceOrdina_5 = context.getString(R.string.mng_regione_citta_ordina_5).toUpperCase();

			listaVociRegioni.add(voceOrdina_0);
			listaVociRegioni.add(voceOrdina_1);
			listaVociRegioni.add(voceOrdina_2);
			listaVociRegioni.add(voceOrdina_3);
			listaVociRegioni.add(voceOrdina_4);
			listaVociRegioni.add(voceOrdina_5);
		}else if (tipoPannello==tipoPannelloGestione.esercito){
			String voceOrdina_6 = context.getString(R.string.mng_esercito_eti_dimensione).toUpperCase();
			String voceOrdina_7 = context.getString(R.string.mng_esercito_eti_morale).toUpperCase();
			String voceOrdina_8 = context.getString(R.string.mng_esercito_eti_equipaggiamento).toUpperCase();
			String voceOrdina_9 = context.getString(R.string.mng_esercito_eti_vigore).toUpperCase();
			String voceOrdina_10 = context.getString(R.string.mng_eti_regione).toUpperCase();
			String voceOrdina_11 = context.getString(R.string.mng_eti_fazione).toUpperCase();



			listaVociRegioni.add(voceOrdina_6);
			listaVociRegioni.add(voceOrdina_7);
			listaVociRegioni.add(voceOrdina_8);
			listaVociRegioni.add(voceOrdina_9);
			listaVociRegioni.add(voceOrdina_10);
			listaVociRegioni.add(voceOrdina_11);

		}else if (tipoPannello==tipoPannelloGestione.fazioni){
			String voceOrdina_12 = context.getString(R.string.mng_regione_progresso_eti).toUpperCase();
			String voceOrdina_13 = context.getString(R.string.mng_fazione_eti_stato).toUpperCase();
			String voceOrdina_14 = context.getString(R.string.mng_fazione_eti_nome).toUpperCase();
			String voceOrdina_15 = context.getString(R.string.mng_fazione_intesadiplomatica_titolo).toUpperCase();
			String voceOrdina_16 = context.getString(R.string.mng_regione_presenza_militare_eti).toUpperCase();
			String voceOrdina_17 = context.getString(R.string.mng_fazione_eti_rapporto_cultura).toUpperCase();



			listaVociRegioni.add(voceOrdina_12);
			listaVociRegioni.add(voceOrdina_13);
			listaVociRegioni.add(voceOrdina_14);
			listaVociRegioni.add(voceOrdina_15);
			listaVociRegioni.add(voceOrdina_16);
			listaVociRegioni.add(voceOrdina_17);

		}
		// Copies the labels into an array, the form the ArrayAdapter constructor above takes.
		String[] vociPulsante = new String[listaVociRegioni.size()];
		for (int i = 0; listaVociRegioni.size() > i; i++) {
			vociPulsante[i] = listaVociRegioni.get(i);
		}
		return vociPulsante;
	}

	/**
	 * Appends the "all" entry with id 0 and then one entry per region of the act, keeping both
	 * field lists the same length. It is called once from inizializzaGrafica, while the lists are
	 * still empty, so spinner positions equal list indices.
	 */
	public String[] caricaTipoVisualizzazioneRegione() {
		visRegioniSelezionabili.add(context.getString(R.string.mng_regione_eti_visualizza_regione_tutte).toUpperCase());
		visIDRegioniSelezionabili.add(0);
		atto.calcolaProgressoAtto();
		for (DatiRegione r : atto.listaRegioni) {
			visRegioniSelezionabili.add(r.nomeRegione.toUpperCase());
			visIDRegioniSelezionabili.add(r.Id);
		}

		String[] vociPulsante = new String[visRegioniSelezionabili.size()];
		for (int i = 0; visRegioniSelezionabili.size() > i; i++) {
			vociPulsante[i] = visRegioniSelezionabili.get(i);
		}
		return vociPulsante;
	}



	//Carica i parametri della regione
	private void caricaParametri() {
		// Subtitle from the two spinner labels, for example "ESERCITI - " followed by the selected
		// region's label.
		lblSottoTitolo.setText(comboVisualizzaElemento.getSelectedItem()+" - "+comboVisualizzaRegione.getSelectedItem());
		if (visualizzaInteroAtto){
			// %02d with Locale.US pads to at least two ASCII digits: 7 shows as "07 %" and 100 as
			// "100 %". In whole-act mode progress is recalculated on every call, while both
			// influences are read from atto's fields.
			txtInfluenzaMilitare.setText(String.format(Locale.US, "%02d", atto.influenzaMilitare) + " %");
			txtProgresso.setText(String.format(Locale.US, "%02d", atto.calcolaProgressoAtto()) + " %");
			txtInfluenzaPolitica.setText(String.format(Locale.US, "%02d", atto.influenzaPolitica) + " %");
		}else{
			txtInfluenzaMilitare.setText(String.format(Locale.US, "%02d", regioneSelezionata.influenzaMilitare) + " %");
			txtProgresso.setText(String.format(Locale.US, "%02d", regioneSelezionata.percentualeControllo) + " %");
			txtInfluenzaPolitica.setText(String.format(Locale.US, "%02d", regioneSelezionata.influenzaPolitica) + " %");
		}
		generaCarte(tipoPannello);
	}

	/**
	 * Chooses the card list and the matching description for the panel type; the _TITOLO_
	 * placeholder in each text is replaced by Generatore.generaTitolo. Armies use a different text
	 * when the list is empty.
	 */
	private void generaCarte(tipoPannelloGestione tPannello) {
		if (tPannello==tipoPannelloGestione.regione){
			listaCarte = generaCitta();
			String descrizione = context.getString(R.string.mng_regione_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context));
			lblDescrizione.setText(descrizione);
		}else if (tPannello==tipoPannelloGestione.fazioni){
			listaCarte = generaFazioni();
			String descrizione = context.getString(R.string.mng_regione_fazioni_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context));
			lblDescrizione.setText(descrizione);
		}else if (tPannello==tipoPannelloGestione.esercito){
			listaCarte = generaEserciti();
			String descrizione=null;
			if (listaCarte.size()==0){
				descrizione = context.getString(R.string.mng_esercito_regione_nessuna).replace("_TITOLO_", Generatore.generaTitolo(context));
				lblDescrizione.setText(descrizione);
			}else{
				descrizione = context.getString(R.string.mng_regione_eserciti_descrizione).replace("_TITOLO_", Generatore.generaTitolo(context));
				lblDescrizione.setText(descrizione);
			}
		}
		effettuaPrimoCaricamento=false;

		// A new adapter wraps the freshly built list each time, so the horizontal list always
		// shows the current listaCarte.
		adbSCElementoGestionaleDettaglio = new adapterSelezioneElementoGestionaleDettaglio(PageGestioneDettaglio.this, 0, listaCarte);
		lstCarteDettaglio.setAdapter(adbSCElementoGestionaleDettaglio);
		//Codice dell'evento di apertura per ciascun elemento selezionato

		lstCarteDettaglio.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// Reads the current listaCarte field at click time; position is the index of the
				// tapped card in that list.
				ElementoGestionale elementogestionale = listaCarte.get(position);
				if (visualizzaInteroAtto){
					// Stores the region context on the element: 0 for the whole act, otherwise the
					// selected region's ID.
					elementogestionale.PageGestioneDettaglio_regione=0;
				}else{
					elementogestionale.PageGestioneDettaglio_regione=regioneSelezionata.ID;
				}
				elementogestionale.PageGestioneDettaglio_indiceTipologia=indiceTipoVisualizza;
				elementogestionale.PageGestioneDettaglio_indiceOrdina=indiceOrdina;
				if (tipoPannello==tipoPannelloGestione.fazioni){
					// Faction IDs 0 and 99 only show an information dialog with their own texts
					// and do not open the detail page; every other faction goes on to
					// PageGestioneElemento.
					if (elementogestionale.ID==0){
						String titolo =  context.getString(R.string.mng_loc_fazione_descrizione_0);
						String descrizione = context.getString(R.string.mng_fazione_selezione_propria_fazione).replace("_TITOLO_", Generatore.generaTitolo(context));
						OkDialog.getMessaggioPulsanteOK(context,titolo, descrizione).show();
					}else if (elementogestionale.ID==99){
						String titolo =  context.getString(R.string.mng_loc_fazione_descrizione_99);
						String descrizione = context.getString(R.string.mng_fazione_selezione_ribelli).replace("_TITOLO_", Generatore.generaTitolo(context));
						OkDialog.getMessaggioPulsanteOK(context,titolo, descrizione).show();
					}else {
						// aperturaDaPagina is set to 0 only on this faction path.
						elementogestionale.aperturaDaPagina=0;
						// Changes the ppg object received in onCreate in place, so it carries the
						// current order, element type, region and panel type to the next page.
						parametriPannello.indiceOrdina=indiceOrdina;
						parametriPannello.indiceVisualizza=indiceTipoVisualizza;
						parametriPannello.id_elemento=id_elemento;
						parametriPannello.tipoPannello=tipoPannello;
						Intent dettaglio = new Intent(context, PageGestioneElemento.class);
						dettaglio.putExtra("ppg", parametriPannello);
						dettaglio.putExtra("idElementoGestionale", elementogestionale.ID);
						// The element type travels as its String.valueOf text, together with the
						// numeric ID.
						dettaglio.putExtra("tipoElementoGestionale", String.valueOf(elementogestionale.tipo));
						startActivity(dettaglio);
					}
				}else{
					parametriPannello.indiceOrdina=indiceOrdina;
					parametriPannello.indiceVisualizza=indiceTipoVisualizza;
					parametriPannello.id_elemento=id_elemento;
					parametriPannello.tipoPannello=tipoPannello;
					Intent dettaglio = new Intent(context, PageGestioneElemento.class);
					dettaglio.putExtra("ppg", parametriPannello);
					dettaglio.putExtra("idElementoGestionale", elementogestionale.ID);
					dettaglio.putExtra("tipoElementoGestionale", String.valueOf(elementogestionale.tipo));
					startActivity(dettaglio);
				}
			}
		});
	}


	/**
	 * Each cast assumes the view type used in the layout; any other type throws ClassCastException
	 * when the page opens.
	 */
	private void collegaElementi() {

		gridCrediti = (LinearLayout) findViewById(R.id.gridCrediti);
		gridSelezione = (LinearLayout) findViewById(R.id.gridSelezione);
		gridDescrizione = (LinearLayout) findViewById(R.id.gridDescrizione);
		gridDettaglio = (LinearLayout) findViewById(R.id.gridDettaglio);

		gridInfluenzaMilitare = (LinearLayout) findViewById(R.id.gridInfluenzaMilitare);
		lbletiInfluenzaMilitare = (TextView) findViewById(R.id.lbletiInfluenzaMilitare);
		txtInfluenzaMilitare = (TextView) findViewById(R.id.txtInfluenzaMilitare);

		gridProgresso = (LinearLayout) findViewById(R.id.gridProgresso);
		lbletiProgresso = (TextView) findViewById(R.id.lbletiProgresso);
		txtProgresso = (TextView) findViewById(R.id.txtProgresso);

		gridInfluenzaPolitica = (LinearLayout) findViewById(R.id.gridInfluenzaPolitica);
		lbletiInfluenzaPolitica = (TextView) findViewById(R.id.lbletiInfluenzaPolitica);
		txtInfluenzaPolitica = (TextView) findViewById(R.id.txtInfluenzaPolitica);

		lblSottoTitolo = (TextView) findViewById(R.id.lblSottoTitolo);
		lbletiVisualizzaRegione = (TextView) findViewById(R.id.lbletiVisualizzaRegione);
		comboVisualizzaRegione = (Spinner) findViewById(R.id.comboVisualizzaRegione);

		lbletiVisualizzaElemento = (TextView) findViewById(R.id.lbletiVisualizzaElemento);
		comboVisualizzaElemento = (Spinner) findViewById(R.id.comboVisualizzaElemento);

		lbletiOrdina = (TextView) findViewById(R.id.lbletiOrdina);
		comboOrdine = (Spinner) findViewById(R.id.comboOrdine);

		scrollViewlblDescrizione = (ScrollView) findViewById(R.id.scrollViewlblDescrizione);
		lblDescrizione = (TextView) findViewById(R.id.lblDescrizione);

		lstCarteDettaglio = (HorizontalListView) findViewById(R.id.lstCarteDettaglio);



	}

	/**
	 * Gives the four sections 5, 20, 10 and 65 percent of PageGestione.heightDisplay (that class's
	 * static field, not this one's). Example: 2000 px gives 100, 400, 200 and 1300. If that field
	 * is still 0, every section gets height 0.
	 */
	public void adattaLinerLayouts() {
		this.getResources().getDimension(
				R.dimen.dp70);
		double h = PageGestione.heightDisplay;

		// The LayoutParams objects are changed in place, so the requestLayout calls below are what
		// make the new heights apply.
		ViewGroup.LayoutParams lp = gridCrediti.getLayoutParams();
		lp.height = (int) (h * 0.05);
		lp = gridSelezione.getLayoutParams();
		lp.height = (int) (h * 0.20);
		lp = gridDescrizione.getLayoutParams();
		lp.height = (int) (h * 0.10);
		lp = gridDettaglio.getLayoutParams();
		lp.height = (int) (h * 0.65);

		// Richiede il ridimensionamento
		gridCrediti.requestLayout();
		gridSelezione.requestLayout();
		gridDescrizione.requestLayout();
		gridDettaglio.requestLayout();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Music is stopped on stop, pause, destroy and back. fermaMusica does nothing once the
		// player is null, so repeated calls are harmless.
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
		// Redirects to PageGame when no panel parameters are available, the same check onCreate
		// makes.
		if (parametriPannello==null||tipoPannello==null) {
			startActivity(new Intent(context, PageGame.class));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		fermaMusica();
	}
	/**
	 * Stops the player if it is playing, releases it and clears the field. Any exception thrown
	 * while doing so, such as one from a player in an invalid state, is caught and ignored.
	 */
	public void fermaMusica() {
		try {
			if (mpSoundTrack != null) {
				if (mpSoundTrack.isPlaying()) {
					mpSoundTrack.stop();
				}
				mpSoundTrack.release();
				mpSoundTrack = null;
			}

		} catch (Exception e) {

		}
	}
	@Override
	public void onDismiss(DialogInterface dialog) {

	}

	@Override
	public void onBackPressed(){
		fermaMusica();
		Intent goToPageGestione = new Intent(context, PageGestione.class);
		startActivity(goToPageGestione);
	}

	/**
	 * Wraps every DatiEsercito returned for the current region id and order index in an Esercito
	 * card, keeping the query's order.
	 */
	private ArrayList<ElementoGestionale> generaEserciti() {
		ArrayList<ElementoGestionale> listaElementiGestionale = new ArrayList<ElementoGestionale>();
		//Genera gli eserciti presenti nella regione

		ArrayList<DatiEsercito> listaEserciti = DatiEsercito.getDatiEsercitoByRegione(id_elemento, indiceOrdina, context);
		for (DatiEsercito esercito : listaEserciti) {
			Esercito carta = new Esercito(esercito,context);
			listaElementiGestionale.add(carta);
		}
		return listaElementiGestionale;
	}

	private ArrayList<ElementoGestionale> generaFazioni() {
		// Both flags are passed as true to the faction query, together with the act, region id and
		// order index.
		boolean mostraDataUltimoTurno = true;
		boolean mostraNonDiplomazia = true;
		ArrayList<ElementoGestionale> listaElementiGestionale = new ArrayList<ElementoGestionale>();
		//Genera le fazioni presenti nella regione

		ArrayList<DatiFazione> listaFazioni = DatiFazione.getFazioneByRegione(atto, id_elemento, indiceOrdina, mostraNonDiplomazia, mostraDataUltimoTurno, context);
		for (DatiFazione fazione : listaFazioni) {
			Fazione carta = new Fazione(fazione,context);
			listaElementiGestionale.add(carta);
		}
		return listaElementiGestionale;

	}



	/**
	 * Genera una lista di carte città
	 *
	 * @return lista delle carte città della regione
	 */
	private ArrayList<ElementoGestionale> generaCitta() {
		ArrayList<ElementoGestionale> listaElementiGestionale = new ArrayList<ElementoGestionale>();
		// Cities are selected by region id, act number and order index; each one becomes a Citta
		// card in the returned order.
		ArrayList<DatiCitta> cittaDellaRegione = DatiCitta.getListaCittaByRegione(id_elemento, atto.num_atto, indiceOrdina, context);
		for (DatiCitta citta : cittaDellaRegione) {
			Citta carta = new Citta(citta,context);
			listaElementiGestionale.add(carta);
		}

		return listaElementiGestionale;
	}

	/**
	 * Spiega il valore dell'influenza militare
	 *
	 * @param view
	 *            - vista chiamante
	 */
	public void clickInfluezaMilitare(View view) {

		String titolo = context.getString(R.string.mng_regione_presenza_militare_eti);
		String descrizione = context.getString(R.string.mng_presenza_militare_desc) .replace("_TITOLO_", Generatore.generaTitolo(context));
		OkDialog.getMessaggioPulsanteOK(context, titolo,
				descrizione).show();

	}

	/**
	 * Spiega il funzionamento del progresso
	 *
	 * @param view
	 *            - vista chiamante
	 */
	public void clickProgresso(View view) {

		// Same pattern as the other help handlers: a title string and a description whose _TITOLO_
		// placeholder is filled in, shown with an OK button.
		String titolo = context.getString(R.string.eti_progresso_titolo);
		String descrizione = context.getString(R.string.mng_progresso_desc) .replace("_TITOLO_", Generatore.generaTitolo(context));
		OkDialog.getMessaggioPulsanteOK(context, titolo,
				descrizione).show();
	}



	/**
	 * Spiega il valore dell'influenza politica
	 *
	 * @param view
	 *            - vista chiamante
	 */
	public void clickInfluenzaPolitica(View view) {

		String titolo = context.getString(R.string.mng_regione_influenza_politica_eti);
		String descrizione = context.getString(R.string.mng_influenza_politica_desc) .replace("_TITOLO_", Generatore.generaTitolo(context));
		OkDialog.getMessaggioPulsanteOK(context, titolo,
				descrizione).show();
	}


}
