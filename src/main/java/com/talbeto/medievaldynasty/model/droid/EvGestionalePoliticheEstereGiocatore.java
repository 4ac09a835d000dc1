/*
 * Turns a diplomatic mission sent by another faction into a simple, automatic event with a single
 * scene. getTitolo loads the relation record selected by valoreCar, or builds a placeholder record
 * if none is found. It then sets the shared fields: sender faction, ambassador name, dynasty
 * label, mission object and, for a royal marriage, the relative and proposed partner names. The
 * other methods read these fields, so getTitolo has to run before them. getScene then builds one
 * or two mission choices plus a "go back" choice, taking benefits, costs and faction changes from
 * the mission code. Texts come from resource keys of the form "mng_evs_fazione_roundia_" + action
 * + suffix, with placeholders such as _FAZIONE_ and _NOME_ replaced.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class EvGestionalePoliticheEstereGiocatore extends Evento {
	/**
	 * Sender faction model, built in getTitolo; its crest, dynasty and diplomatic score feed the
	 * image and description texts.
	 */
	Fazione fazione;
	Ambasciatore ambasciatore;
	/**
	 * Relation record loaded in getTitolo; its azione field is the mission code that every method
	 * branches on.
	 */
	DatiFazioneRelazioni datiFazioneRelazioni;
	DatiFazione datiFazione;
	FazioneMissioneDiplomatica missioneDiplomatica;
	/**
	 * Stays empty when the faction has no ambassador, so _NOME_ is replaced by nothing.
	 */
	String nomeAmbasciatore = "";
	String nomeFazioneDinastia = "";
	/**
	 * Id of the player's relative offered in a royal marriage; 0 means none was found, and the
	 * invented relative name is used instead.
	 */
	int idParenteMatrimonio = 0;
	String nomePartnerProposta = "";
	/**
	 * Set only for a royal marriage with no real relative: a generated male name followed by the
	 * dynasty surname.
	 */
	String nomeParenteFittizio = "";

	//costruttore
	public EvGestionalePoliticheEstereGiocatore(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
		// Keeps no state of its own; the relation data is loaded later, in getTitolo.
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
	}

	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}

	//2.caratteristiche base dell'evento
	//2.2 titolo evento
	public String getTitolo() {

		// valoreCar is used as the relation record id; this call also fills the fields the other
		// methods read later.
		datiFazioneRelazioni = DatiFazioneRelazioni.getDatiFazioneRelazioniByID(valoreCar, context);
		// When no record is found, a placeholder record is built from the mission-7 title and
		// description strings, so the rest of the event still works.
		if (datiFazioneRelazioni==null)
		{
			//mock dell'evento non riuscito
			datiFazioneRelazioni = new DatiFazioneRelazioni(99,0,anno,trimestre,7,0,0,
					context.getString(R.string.mng_fazione_missione_7_titolo),context.getString(R.string.mng_fazione_missione_7_descrizione),0,0,0, context);
		}
		// The sender (mittente) of the relation decides which faction's ambassador, dynasty and
		// crest are shown.
		datiFazione = DatiFazione.getFazioneByID(datiFazioneRelazioni.mittente, context);
		// An ambassador id of 0 means the faction has none.
		if (datiFazione.ambasciatore!=0) {
			ambasciatore =  new Ambasciatore(datiFazione.ambasciatore, context);
			nomeAmbasciatore = ambasciatore.nome;
		} else
			nomeAmbasciatore = "";
		fazione = new Fazione(datiFazione, context);
		// Produces, for example, "NAME (label: dynasty) " in capitals with a trailing space; it
		// replaces _FAZIONE_ in the success and failure texts.
		nomeFazioneDinastia = datiFazione.nome.toUpperCase()+" ("+context.getString(R.string.mng_fazione_dinastia_reggente)+": "+fazione.dinastia+") ";
		// When azione is 0, no mission object is built and missioneDiplomatica keeps its earlier
		// value.
		if (datiFazioneRelazioni.azione != 0) {
			missioneDiplomatica = new FazioneMissioneDiplomatica(datiFazioneRelazioni.azione, datiFazione, fazione, context);
		}
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
		{
			  // Looks up a relative of the player who can be offered in marriage; 0 means no
			  // candidate.
			  idParenteMatrimonio = DatiPersonaggio.getDatiPersonaggiPerMatrimonio(context);
			  if (idParenteMatrimonio!=0)
			  {
				  DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(idParenteMatrimonio,context);
				  // Creates a new noble with the relative's age and sex only to take a name for
				  // the proposed partner.
				  Personaggio personaggio = new Personaggio(tipoPersonaggio.nobile,datiPersonaggio.eta,datiPersonaggio.sesso,context);
				  nomePartnerProposta = personaggio.nome;
			  }
			  else
			  {
				 //genera partner per matrimonio
				Personaggio personaggio = new Personaggio(tipoPersonaggio.nobile,30,1,context);
				nomePartnerProposta = personaggio.nome;
				// The surname comes from the "Dinastia_Cognome" setting and defaults to an empty
				// string.
				nomeParenteFittizio = Personaggio.getNomeMaschile()+" "+appSettings.getset_stringa(context, "Dinastia_Cognome", "",false,"");
			  }
		}

		// For example, mission code 4 reads the key "mng_evs_fazione_roundia_4_titolo".
		return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_titolo",context);
	}

	//2.3 decrizione evento
	public String getDescrizione() {
		// Relies on getTitolo having set the faction label and ambassador name.
		String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_descrizione", context).replace("_FAZIONE_", 
				nomeFazioneDinastia).replace("_NOME_", nomeAmbasciatore);
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
		{
			// Reloads the relative to use their full name in capitals; the invented relative name
			// is inserted as stored, without changing its case.
			if (idParenteMatrimonio!=0)
			{
			  DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(idParenteMatrimonio,context);
			  descrizione = descrizione.replace("_PARENTE_",datiPersonaggio.nomeCompleto.toUpperCase());
			}
			else
				descrizione = descrizione.replace("_PARENTE_",nomeParenteFittizio);
		}
		return descrizione;
	}

	//2.4 immagine evento
	public String getImmagine() {
		// The faction crest value sits between a fixed prefix and suffix to form the image name.
		return "evento_fazione_"+fazione.stemma+"_semplice";
	}

	//2.5 suono evento
	public String getSoundtrack() {
		//a seconda degli eventi
		tipoSuono tipoAtmosfera = tipoSuono.udienza_corta; //standard
		// Picks the mood from the mission code; any mission not listed here keeps the short
		// audience track.
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_DICHIARA_GUERRA() || datiFazioneRelazioni.azione==Parametri.MISDIP_GUERRA_CONGIUNTA())
		{
			//battaglia
			tipoAtmosfera = tipoSuono.battaglia_corta;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ARMISTIZIO() || datiFazioneRelazioni.azione==Parametri.MISDIP_RESA() || datiFazioneRelazioni.azione==Parametri.MISDIP_TRATTATO_PACE())
		{
			//atmosfera pacifica
			tipoAtmosfera = tipoSuono.positiva_corta;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_DENUNCIA())
		{
			//atmosfera negativa
			tipoAtmosfera = tipoSuono.negativa_corta;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ALLEANZA() || datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE() || datiFazioneRelazioni.azione==Parametri.MISDIP_ANNESSIONE())
		{
			tipoAtmosfera = tipoSuono.epica_corta;
		}


		// The sound type is mapped to the track URL that is returned.
		Suono suono = new Suono(tipoAtmosfera);
		return suono.url_suono;
	}

	//3.2 categoria evento
	public tipoEvento getTipoEvento() {
		return tipoEvento.automatico;
	}
	    
	//4.1 generazione scene e scelte dell'evento
	public ArrayList<Scena> getScene() {
		// Both mission choices show their outcome; only the added "go back" choice uses a
		// different type.
		tipoScelta mostraEsito1 = tipoScelta.mostraEsito;
		tipoScelta mostraEsito2 = tipoScelta.mostraEsito;
		String spiegazioneScelta1 = "";
		try
		{
			// Mission code 1 gets no explanation text. Any exception in this block is swallowed,
			// so a missing key leaves the text empty, and a failure in replace leaves the
			// unreplaced text.
			if (datiFazioneRelazioni.azione!=1)
			{
				spiegazioneScelta1 = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+String.valueOf(datiFazioneRelazioni.azione)+"_scelte_spiegazione", context);
				// _NUM1_ shows the diplomatic effect of the mission.
				spiegazioneScelta1 = spiegazioneScelta1.replace("_NUM1_", String.valueOf(missioneDiplomatica.effettoIntesaDiplomatica));
			}
		}
		catch (Exception ex)
		{
			//spiegazione non prevista
		}

		//da valorizzare a seconda della missione
		int numeroScelte = 1;
		// Choice 1 always succeeds. Choice 2 has probability 100 only for an armistice, a
		// denunciation and the default branch, and 0 otherwise.
		int probabilitaScelta1 = 100;
		int probabilitaScelta2 = 0;
		// The second choice always keeps fazione_nessuna, because no branch below changes
		// variabileGestionale2.
		tipoVariabileGestionale variabileGestionale1 = tipoVariabileGestionale.fazione_nessuna;
		tipoVariabileGestionale variabileGestionale2 = tipoVariabileGestionale.fazione_nessuna;
		// By default choice 1 applies the mission's diplomatic effect and choice 2 applies none; a
		// tribute request changes this below.
		int intesaDiplomatica1 = missioneDiplomatica.effettoIntesaDiplomatica;
		int intesaDiplomatica2 = 0;
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_DICHIARA_GUERRA())
		{
			 numeroScelte = 1;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_guerra;

		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ARMISTIZIO())
		{
			 numeroScelte = 2;
			 probabilitaScelta2 = 100;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_armistizio;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_TRATTATO_PACE())
		{
			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_pace;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_DENUNCIA())
		{
			 numeroScelte = 1;
			 probabilitaScelta2 = 100;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_denuncia;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_RICHIESTA_TRIBUTO())
		{
			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_tributo;
			 // For a tribute request choice 1 gets the negated effect and choice 2 the positive
			 // one; for example an effect of 5 gives -5 and +5.
			 intesaDiplomatica1 = - missioneDiplomatica.effettoIntesaDiplomatica;
			 intesaDiplomatica2 = missioneDiplomatica.effettoIntesaDiplomatica;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_INVIA_DONO())
		{
			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_dono;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_COMMERCIALE())
		{

			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_accordocommerciale;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_RICERCA())
		{
			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_accordoricerca;
			 // The modulo keeps the level within the current hundred; for example 347 gives 47.
			 // With bonusRicerca 5, _NUM2_ becomes "05" and _NUM3_ becomes "52".
			 int livelloAttuale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico,context)%100;
			 spiegazioneScelta1 = spiegazioneScelta1.replace("_NUM2_", String.format(Locale.US,"%02d",missioneDiplomatica.bonusRicerca)).
					 				replace("_NUM3_", String.format(Locale.US,"%02d",missioneDiplomatica.bonusRicerca+livelloAttuale));
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
		{
			 numeroScelte = 2;
			 // _NUM2_ shows the city influence value for a marriage, zero-padded to two digits.
			 spiegazioneScelta1 = spiegazioneScelta1.replace("_NUM2_", String.format(Locale.US,"%02d",Parametri.FAZIONE_INFLUENZA_CITTA_MATRIMONIO()));
			 variabileGestionale1 = tipoVariabileGestionale.fazione_matrimonio;
		}
		else
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_ALLEANZA())
		{
			 numeroScelte = 2;
			 variabileGestionale1 = tipoVariabileGestionale.fazione_alleanza;
		}
		else //condizione di default per altre missioni
		{
			 // Any other mission offers two choices, and both always succeed.
			 numeroScelte = 2;
			 probabilitaScelta2 = 100;
		}
		final ArrayList<Scena> scene = new ArrayList<Scena>();

		final ArrayList<Scelta> scelte = new ArrayList<Scelta>();
		// The texts, benefits and costs of choice 1 are all keyed by the mission code and the
		// choice number 1.
		scelte.add(new Scelta(1,Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_scelta_1",context),
						"",false,
				getBenefici(1),
				getPossibiliCosti(1), probabilitaScelta1, 
		                        generaDescrizioneFallimento(1),
		                        generaDescrizioneSuccesso(1),
		                        mostraEsito1,spiegazioneScelta1,getModificheElementiGestionale(1, variabileGestionale1, intesaDiplomatica1), context));
		// Single-choice missions (a war declaration or a denunciation) skip the second choice.
		if (numeroScelte>1)
		{
			 scelte.add(new Scelta(2,Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_scelta_2",context),
					 "",false,
			getBenefici(2),
			getPossibiliCosti(2), probabilitaScelta2, 
			                   generaDescrizioneFallimento(2),
			                   generaDescrizioneSuccesso(2),
			                   mostraEsito2,"", getModificheElementiGestionale(2, variabileGestionale2, intesaDiplomatica2), context));
			        	        	
		}

		final ArrayList<Scelta> scelteCasuali = new ArrayList<Scelta>();
		// Draws random indices until numeroScelte distinct choices are collected, which shuffles
		// their order. This ends because scelte holds exactly numeroScelte entries, provided
		// getNumero(0, size) yields a valid index.
		while (scelteCasuali.size()<numeroScelte) {
		  //seleziona scelte
		  Scelta scelta = scelte.get(Utility.getNumero(0,scelte.size()));
		  if (!scelteCasuali.contains(scelta))
		    scelteCasuali.add(scelta);
		}
		//aggiunge la scelta per tornare indietro
		scelteCasuali.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,
				getBenefici(13), getPossibiliCosti(13), 100, "", "", 
		                        tipoScelta.impegniStagionali,
				context.getString(R.string.scelta_torna_indietro_spiegazione), context));

		// The event always has a single scene holding the shuffled choices plus the "go back"
		// choice.
		scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), 
						"",  scelteCasuali,context));

		return scene;
	}

	@Override
	public String generaDescrizioneSuccesso(int numScelta) 
	{
		// The same success text is used whichever choice is taken; _TITOLO_ is filled by a newly
		// generated title on each call.
		return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_scena_1_successo",context).replace("_FAZIONE_",nomeFazioneDinastia).
														replace("_TITOLO_",  Generatore.generaTitolo(context));
	}
	  
	@Override
	public String generaDescrizioneFallimento(int numScelta) 
	{
		// Mission codes 1, 3 and 5 have no failure text, so an empty string is returned for them.
		if (datiFazioneRelazioni.azione==1 || datiFazioneRelazioni.azione==3 || datiFazioneRelazioni.azione==5)
			return "";
		else
			return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_scena_1_fallimento",context).replace("_FAZIONE_",nomeFazioneDinastia).
																	replace("_TITOLO_", Generatore.generaTitolo(context));
	}

	@Override
	public String generaImmagine(int numeroscena) {
		// Gives the same image as getImmagine, whatever the scene number.
		return "evento_fazione_"+fazione.stemma+"_semplice";
	}

	@Override
	public String generaTitoloScena(int numeroscena) {
		// Uses the same key as getTitolo, so the scene title matches the event title.
		return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+datiFazioneRelazioni.azione+"_titolo",context);
	}

	@Override
	public String generaDescrizioneScena(int numeroscena) {
		// Here _FAZIONE_ also shows the diplomatic score and attitude; for example a score of 7 is
		// shown as "07%".
		String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_roundia_"+String.valueOf(datiFazioneRelazioni.azione)+"_scena_1_descrizione_1",context).
												replace("_FAZIONE_", nomeFazioneDinastia+" ["+context.getString(R.string.mng_fazione_intesadiplomatica_titolo)+": "+String.format(Locale.US, "%02d",fazione.punteggioIntesa)+"%, "+fazione.intesa.etichetta_atteggiamento+"]")
												.replace("_NOME_", nomeAmbasciatore)
												.replace("_TITOLO_",  Generatore.generaTitolo(context));
		if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
		{
			  // Defaults to the sovereign label, used when the relative record has tipo 0.
			  String parenteLabel = " ("+context.getString(R.string.eti_sovrano)+")";
			  if (idParenteMatrimonio!=0)
			  {
				  DatiPersonaggio datiParentePersonaggio = DatiPersonaggio.getDatiPersonaggio(idParenteMatrimonio, context);
				  // A relative with a non-zero tipo gets a label for their degree of kinship, read
				  // from the albgen_grado_ keys.
				  if (datiParentePersonaggio!=null && datiParentePersonaggio.tipo!=0)
				  {
					DatiParente datiParente = DatiParente.getDatiParente(context,datiParentePersonaggio.Id);
				  	Parente parente = new Parente(datiParente, context);
					String relazione = Utility.getValoreDaChiaveRisorsaFile("albgen_grado_"+parente.gradoParentela, context);
					parenteLabel = " ("+relazione+")";
				  }
				  // _PARTNER_ becomes the partner name followed by the sender faction name, both
				  // in capitals.
				  descrizione = descrizione.replace("_PARENTE_",datiParentePersonaggio.nomeCompleto.toUpperCase()+parenteLabel).replace("_PARTNER_", nomePartnerProposta.toUpperCase()+" "+datiFazione.nome.toUpperCase());
			  }
			  else
				  descrizione = descrizione.replace("_PARENTE_",nomeParenteFittizio.toUpperCase()+" (-)").replace("_PARTNER_", nomePartnerProposta.toUpperCase()+" "+datiFazione.nome.toUpperCase());
		}
		return descrizione;
	}

	/**
	 * Choices 1 and 2 each give one change to the sender faction's variable with the given delta;
	 * any other choice number gives an empty list.
	 */
	public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta, tipoVariabileGestionale variabile, int delta) {
			ArrayList<InfluenzaElementoGestionale> modifiche = new ArrayList<InfluenzaElementoGestionale>();
			switch (numeroScelta) {
				case 1 : {
					InfluenzaElementoGestionale modifica = new InfluenzaElementoGestionale(tipoEntitaCoda.fazioni, variabile, context.getString(R.string.mng_fazione_intesadiplomatica_titolo),
							delta, 0, datiFazione.Id);
					// This check uses the mission object's code rather than azione. For a marriage
					// it attaches the sender faction id and the partner name to the change.
					if (missioneDiplomatica.codice == Parametri.MISDIP_MATRIMONIO_REALE()) 
					{
						modifica.parametro1 = datiFazioneRelazioni.mittente;
						modifica.parametro2 = nomePartnerProposta;
					}
					modifiche.add(modifica);
					break;
				}
				case 2 : {
					modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.fazioni, variabile, context.getString(R.string.mng_fazione_intesadiplomatica_titolo),
							delta, 0, datiFazione.Id));
					break;
				}
			}
			return modifiche;
		}

	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
		// This event lists no characteristics for any choice.
		return new ArrayList<tipoCaratteristica>();
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
		ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
		ArrayList<tipoCaratteristica> caratteristicheCandidate = new ArrayList<tipoCaratteristica>();

		int numeroBenefici = 0;
		// Default effect for branches that add no candidates; it is only used when candidates
		// exist.
		int effettoBase = Generatore.getValore(0);
		int delta = 0;
		// numeroScelta < 4 excludes the "go back" choice (13). A war declaration never gives
		// benefits.
		if (numeroScelta<4 && datiFazioneRelazioni.azione!=Parametri.MISDIP_DICHIARA_GUERRA())
		{
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ARMISTIZIO())
			{
				if (numeroScelta==1)
				{
					 numeroBenefici = 1;
					 effettoBase = Generatore.getValore(1);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_TRATTATO_PACE())
			{
				if (numeroScelta==1)
				{
					 numeroBenefici = 2;
					 effettoBase = Generatore.getValore(2);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.oro);
					 caratteristicheCandidate.add(tipoCaratteristica.ferro);
					 caratteristicheCandidate.add(tipoCaratteristica.cibo);
					 caratteristicheCandidate.add(tipoCaratteristica.pietra);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_DENUNCIA())
			{
				numeroBenefici = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_RICHIESTA_TRIBUTO())
			{
				numeroBenefici = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_INVIA_DONO())
			{
				if (numeroScelta==1)
				{
					 numeroBenefici = 2;
					 effettoBase = Generatore.getValore(2);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.oro);
					 caratteristicheCandidate.add(tipoCaratteristica.ferro);
					 caratteristicheCandidate.add(tipoCaratteristica.popolo);
					 caratteristicheCandidate.add(tipoCaratteristica.servi);
					 caratteristicheCandidate.add(tipoCaratteristica.scienza);
					 caratteristicheCandidate.add(tipoCaratteristica.cultura);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_COMMERCIALE())
			{
				 //cerca tutte le caratteristiche
				 ArrayList<tipoCaratteristica> tutteCar = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
				 // Builds every characteristic with its current score so they can be ranked.
				 ArrayList<Caratteristica> listaCaratteristiche = new ArrayList<Caratteristica>();
				 for (tipoCaratteristica tipoCar : tutteCar)
					 listaCaratteristiche.add(new Caratteristica(tipoCar,true, context));
				 Comparator<Caratteristica> caratteristicaComparator_PUNTEGGIO_comparator = new caratteristicaComparator_PUNTEGGIO();
				 // Sorted in ascending order of score, so index 0 below is the weakest
				 // characteristic, which choice 1 improves directly.
				 Collections.sort(listaCaratteristiche, caratteristicaComparator_PUNTEGGIO_comparator);
				 if (numeroScelta==1)
				 {
					 Caratteristica car = listaCaratteristiche.get(0); 
					 benefici.add(new InfluenzaCaratteristiche(delta, Generatore.getValore(2), car.tipo));
				 }
				 // Set to zero because the benefit has already been added directly, so the random
				 // selection below adds nothing more.
				 numeroBenefici = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_RICERCA())
			{
				numeroBenefici = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
			{
				numeroBenefici = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ALLEANZA())
			{
				if (numeroScelta==1)
				{
					 numeroBenefici = 1;
					 effettoBase = Generatore.getValore(1);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else 
			{
				numeroBenefici = 0;
			}
		}
		else
			numeroBenefici = 0;
		ArrayList<tipoCaratteristica> caratteristicheBenefici = new ArrayList<tipoCaratteristica>();
		
		// If no candidates were listed, no random benefits are added.
		if (caratteristicheCandidate.size()>0)
		{
			// Picks numeroBenefici distinct candidates at random. This ends only because every
			// branch asks for no more than it lists; for example a peace treaty takes 2 of its 4
			// resources.
			while (caratteristicheBenefici.size()!= numeroBenefici) 
			{
				tipoCaratteristica car = caratteristicheCandidate.get(Utility.getNumero(0, caratteristicheCandidate.size()));
				if (!caratteristicheBenefici.contains(car))
					caratteristicheBenefici.add(car);
			}
			for (int i = 0; i< caratteristicheBenefici.size(); i++)
				benefici.add(new InfluenzaCaratteristiche(delta, effettoBase, caratteristicheBenefici.get(i)));
		}
		return benefici;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
			
			ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
			ArrayList<tipoCaratteristica> caratteristicheCandidate = new ArrayList<tipoCaratteristica>();
			
			int numeroCosti = 0;
			int effettoBase = Generatore.getValore(0);
			int delta = 0;
			
			
			// Unlike getBenefici there is no check on the choice number, but every branch tests
			// for choice 1 or 2, so the "go back" choice never gets costs.
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_DICHIARA_GUERRA())
			{
				numeroCosti = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ARMISTIZIO())
			{
				if (numeroScelta==2)
				{
					 numeroCosti = 1;
					 effettoBase = Generatore.getValore(-1);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_TRATTATO_PACE())
			{
				if (numeroScelta==2)
				{
					 numeroCosti = 1;
					 effettoBase = Generatore.getValore(-1);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_DENUNCIA())
			{
				if (numeroScelta==1)
				{
					 numeroCosti = 1;
					 effettoBase = Generatore.getValore(-2);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_RICHIESTA_TRIBUTO())
			{
				if (numeroScelta==1)
				{
					 numeroCosti = 2;
					 effettoBase = Generatore.getValore(-3);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.oro);
					 caratteristicheCandidate.add(tipoCaratteristica.ferro);
					 caratteristicheCandidate.add(tipoCaratteristica.cibo);
					 caratteristicheCandidate.add(tipoCaratteristica.pietra);					 
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_INVIA_DONO())
			{
				 numeroCosti = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_COMMERCIALE())
			{
				 //cerca tutte le caratteristiche
				 ArrayList<tipoCaratteristica> tutteCar = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
				 ArrayList<Caratteristica> listaCaratteristiche = new ArrayList<Caratteristica>();
				 for (tipoCaratteristica tipoCar : tutteCar)
					 listaCaratteristiche.add(new Caratteristica(tipoCar,true, context));
				 Comparator<Caratteristica> caratteristicaComparator_PUNTEGGIO_comparator_DESC = new caratteristicaComparator_PUNTEGGIO_DESC();
				 // Sorted in descending order of score, so choice 1 of a trade agreement costs the
				 // strongest characteristic, while getBenefici rewards the weakest.
				 Collections.sort(listaCaratteristiche, caratteristicaComparator_PUNTEGGIO_comparator_DESC);
				 if (numeroScelta==1)
				 {
					 Caratteristica car = listaCaratteristiche.get(0); 
					 costi.add(new InfluenzaCaratteristiche(delta, Generatore.getValore(-5), car.tipo));
				 }
				 // Set to zero because the cost has already been added directly.
				 numeroCosti = 0;
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ACCORDO_RICERCA())
			{
				if (numeroScelta==1)
				{
					numeroCosti = 1;
					effettoBase = Generatore.getValore(-3);
					delta = 0;
					caratteristicheCandidate.add(tipoCaratteristica.scienza);
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_MATRIMONIO_REALE())
			{
				if (numeroScelta==1)
				{
					 // A royal marriage costs 3 distinct characteristics drawn at random from the
					 // 6 listed.
					 numeroCosti = 3;
					 effettoBase = Generatore.getValore(-2);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.nobilta);					 
					 caratteristicheCandidate.add(tipoCaratteristica.oro);					 
					 caratteristicheCandidate.add(tipoCaratteristica.chiesa);					 
					 caratteristicheCandidate.add(tipoCaratteristica.cultura);					 
					 caratteristicheCandidate.add(tipoCaratteristica.commercio);					 
					 caratteristicheCandidate.add(tipoCaratteristica.servi);					 
				}
			}
			else
			if (datiFazioneRelazioni.azione==Parametri.MISDIP_ALLEANZA())
			{
				if (numeroScelta==2)
				{
					 numeroCosti = 1;
					 effettoBase = Generatore.getValore(-2);
					 delta = 0;
					 caratteristicheCandidate.add(tipoCaratteristica.fazioni);
				}
			}
			else
			{
				numeroCosti = 0;
			}
			
			
			ArrayList<tipoCaratteristica> caratteristicheCosti = new ArrayList<tipoCaratteristica>();
			
			if (caratteristicheCandidate.size()>0)
			{
				// Same distinct random draw as in getBenefici; it ends because numeroCosti never
				// exceeds the number of candidates listed.
				while (caratteristicheCosti.size()!= numeroCosti) 
				{
					tipoCaratteristica car = caratteristicheCandidate.get(Utility.getNumero(0, caratteristicheCandidate.size()));
					if (!caratteristicheCosti.contains(car))
						caratteristicheCosti.add(car);
				}
				for (int i = 0; i< caratteristicheCosti.size(); i++)
					costi.add(new InfluenzaCaratteristiche(delta, effettoBase, caratteristicheCosti.get(i)));
			}
			return costi;
		}

	@Override
	public boolean getEventoStorico() {
			// This event is never marked as historical.
			return false;
	}

	public String getSoggetto() {
		return "";
	}

	/**
	 * Ranks by score from highest to lowest by comparing c2 against c.
	 */
	public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {
	    @Override
	    public int compare(Caratteristica c, Caratteristica c2) 
	    {
	    	return Integer.valueOf(c2.punteggio).compareTo(c.punteggio);
	    }
	}

	/**
	 * Ranks by score from lowest to highest.
	 */
	public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
	    @Override
	    public int compare(Caratteristica c, Caratteristica c2) {
	    	return Integer.valueOf(c.punteggio).compareTo(c2.punteggio);
	    }
	}
}
