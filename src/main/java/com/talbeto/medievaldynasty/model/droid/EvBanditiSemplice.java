/*
 * Defines a simple bandit event with one scene, built on demand from localized strings with a
 * random title, description and set of choices. getScene creates the three numbered choices plus a
 * fixed back choice, and asks getBenefici, getPossibiliCosti and the description generators for
 * each choice number, so a choice's number is the key that ties its text to its effects. Each call
 * rolls new random values, so two calls to getScene can give different titles, effects and choice
 * order. The context passed to the constructor is used by every text lookup.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBanditiSemplice extends Evento {

	/**
	 * Passes every argument unchanged to Evento, which keeps the context used below for string
	 * lookups.
	 */
	public EvBanditiSemplice(int id_datieventopartita,
			String id_classe, int Anno, int Trimestre, int IDclasse,
			Context context) {
		super(id_datieventopartita,
				id_classe, Anno, Trimestre, IDclasse,
				context);
	}

	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}

	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.criminalita;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.banditi_semplice_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.banditi_semplice_evento_descrizione);
	}

	@Override
	public String getSoggetto() {
		// An empty string means this event names no subject.
		return "";
	}

	@Override
	public String getSoundtrack() {
		return new Suono(tipoSuono.giustizia_corta).url_suono;
	}

	@Override
	public String getImmagine() {
		return "evento_banditi_semplice";
	}

	@Override
	public ArrayList<Scena> getScene() {
		// The scene list always has one scene, because only scene number 1 has titles and
		// descriptions.
		ArrayList<Scena> scene = new ArrayList<Scena>();
		 ArrayList<Scelta> scelte = new ArrayList<Scelta>();
		Scelta scelta = null;
		
		//SCELTE
		scelta = new Scelta(1, context.getString(R.string.banditi_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
		scelte.add(scelta);
		scelta = new Scelta(2, context.getString(R.string.banditi_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
		scelte.add(scelta);
		scelta = new Scelta(3, context.getString(R.string.banditi_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
		scelte.add(scelta);
		
		//SCELTE DAVVERO VISUALIZZATE
		ArrayList<Scelta>scelte_visualizza = new ArrayList<Scelta>();
		// Random indices are drawn until three distinct choices are held, and only three exist, so
		// the loop ends once each has been drawn, with all three shown in random order.
		while(scelte_visualizza.size()<3)
		{
			Scelta s = scelte.get(Utility.getNumero(0, scelte.size()));
			if(!scelte_visualizza.contains(s))
				scelte_visualizza.add(s);
		}
		//Scelta obbligatoria
		scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
		// Added after the shuffle, so the back choice is always last.
		scelte_visualizza.add(scelta);
			
		Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_visualizza, context);
		scene.add(scena);
		
		return scene;
	}

	@Override
	public String generaTitoloScena(int numero_scena) {
		
		ArrayList<String> titoli_scene = new ArrayList<String>();
		
		//TITOLI
		if(numero_scena == 1)
		{
			titoli_scene.add(context.getString(R.string.banditi_semplice_scena_1_titolo_1));
			titoli_scene.add(context.getString(R.string.banditi_semplice_scena_1_titolo_2));
		}

		//GENERA SCENA
		String scena = titoli_scene.get(Utility.getNumero(0, titoli_scene.size()));
		scena = scena.replace("_TITOLO_", Generatore.generaTitolo(context));
		return scena;
	}

	@Override
	public String generaDescrizioneScena(int numero_scena) {
		ArrayList<String> descrizioni_scene = new ArrayList<String>();
		
		//DESCRIZIONI
		if(numero_scena == 1)
		{
			// The placeholder is filled in both candidates before one is picked, each with its own
			// generated title.
			descrizioni_scene.add(context.getString(R.string.banditi_semplice_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context)));
			descrizioni_scene.add(context.getString(R.string.banditi_semplice_scena_1_descrizione_2).replace("_TITOLO_", Generatore.generaTitolo(context)));
		}

		//GENERA DESCRIZIONE SCENA
		String descrizione_scena = descrizioni_scene.get(Utility.getNumero(0, descrizioni_scene.size()));
		descrizione_scena = descrizione_scena.replace("_TITOLO_", Generatore.generaTitolo(context));
		// _NOME_ becomes a random male first name plus a surname, such as a name followed by a
		// space and a family name.
		descrizione_scena = descrizione_scena.replace("_NOME_", Personaggio.getNomeMaschile() + " " + Personaggio.getCognome());
		return descrizione_scena;
	}

	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scena) {
		// This event reports no characteristics for any scene.
		ArrayList<tipoCaratteristica> c = new ArrayList<tipoCaratteristica>();
		return c;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
		ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
		
		//Lista dei benefici con segno +
		ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
		
		//Modificatore
		int modificatore = Generatore.getValore(0);
		//Caratteristiche che vengono modificate
		int quante = 1;
		
		// Choices 1 and 2 each raise one random characteristic out of five by a value built from
		// 2; choice 3 has none.
		switch(numero_scelta)
		{		
			case 1: 
				modificatore = Generatore.getValore(2);
				caratteristiche.add(tipoCaratteristica.popolo);
				caratteristiche.add(tipoCaratteristica.nobilta);
				caratteristiche.add(tipoCaratteristica.vassalli);
				caratteristiche.add(tipoCaratteristica.chiesa);
				caratteristiche.add(tipoCaratteristica.fazioni);
				
			break;	
			case 2: 
				modificatore = Generatore.getValore(2);
				caratteristiche.add(tipoCaratteristica.popolo);
				caratteristiche.add(tipoCaratteristica.nobilta);
				caratteristiche.add(tipoCaratteristica.vassalli);
				caratteristiche.add(tipoCaratteristica.chiesa);
				caratteristiche.add(tipoCaratteristica.fazioni);
			break;	
			
			case 3: 
				modificatore = Generatore.getValore(0);
				quante = 0;
			break;	
		}
		
		ArrayList<tipoCaratteristica> bene = new ArrayList<tipoCaratteristica>();
		if(caratteristiche.size()>0)
		{
			// The count must not exceed the number of distinct candidates, or this loop never
			// ends; here it is 1 out of 5.
			while(bene.size()!=quante)
			{
				tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
				if(!bene.contains(caratteristica))
					bene.add(caratteristica);
			}
			
			for(int i=0; i<bene.size(); i++)
			{
				// Every selected characteristic gets the same modifier, rolled once above.
				benefici.add(new InfluenzaCaratteristiche(0, modificatore, bene.get(i)));
			}
		}
			
		return benefici;
	}

	@Override
	public String generaDescrizioneSuccesso(int numero_scelta) {
		// Every choice number gets the same success text; only the title placeholder changes.
		String descrizione_successo = context.getString(R.string.banditi_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizione_successo;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
		ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
		
		//Lista con i costi aggregati
		ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
				
		//Modificatore
		int modificatore = Generatore.getValore(0);
		//Caratteristiche che vengono modificate
		int quante = 2;
		
		//GEnera eventuali costi
		switch(numero_scelta)
		{
			case 1:
				modificatore = Generatore.getValore(-2);
				caratteristiche.add(tipoCaratteristica.esercito);
				// With a single candidate and a count of 1, choice 1 always costs the army, just
				// as choice 2 always costs food.
				quante--;
			break;
			case 2:
				modificatore = Generatore.getValore(-2);
				caratteristiche.add(tipoCaratteristica.cibo);
				quante--;
			break;
			case 3:
				// Choice 3 costs two distinct characteristics out of five, both lowered by the
				// same value built from -2.
				modificatore = Generatore.getValore(-2); 
				caratteristiche.add(tipoCaratteristica.popolo);
				caratteristiche.add(tipoCaratteristica.nobilta);
				caratteristiche.add(tipoCaratteristica.vassalli);
				caratteristiche.add(tipoCaratteristica.chiesa);
				caratteristiche.add(tipoCaratteristica.fazioni);
				
			break;
			default:
				quante--;
		}
		
		ArrayList<tipoCaratteristica> costo = new ArrayList<tipoCaratteristica>();
		if(caratteristiche.size()>0)
		{
			while(costo.size()!=quante)
			{
				tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
				if(!costo.contains(caratteristica))
					costo.add(caratteristica);
			}
			
			for(int i=0; i<costo.size(); i++)
			{
				costi.add(new InfluenzaCaratteristiche(0, modificatore, costo.get(i)));
			}
		}
		
		return costi;
	}

	@Override
	public String generaDescrizioneFallimento(int numero_scelta) {
		// Every choice has an empty failure text.
		return "";
	}

	@Override
	public boolean getEventoStorico() {
		// Marks this as a non-historical event.
		return false;
	}

	@Override
	public String generaImmagine(int numero_scena) {
		// Gives the same image name as getImmagine, for any scene number.
		return "evento_banditi_semplice";
	}

}
