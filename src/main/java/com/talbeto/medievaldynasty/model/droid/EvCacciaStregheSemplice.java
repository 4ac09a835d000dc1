/*
 * Builds a one-scene witch-hunt event of the rivolta kind around a subject person. getSoggetto
 * encodes a subject as "name|id|type", where type 4 is a relative and 1 to 3 are generated
 * characters. getTipoPrigioniero and getNomeSoggetto split the inherited soggetto field back into
 * that type code and that name. The type code makes choice 1 a morteParente choice for a relative.
 * It also picks which characteristic (vassalli, esercito, chiesa or nobilta) getBenefici and
 * getPossibiliCosti affect. getScene collects three choices in draw order, adds go-back choice 13
 * and wraps them in one Scena.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCacciaStregheSemplice extends Evento{
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}
	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.rivolta;
	}
	public EvCacciaStregheSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}
	@Override
	public String getSoggetto() {
		//crea un popolano, un parente o un guerriero oppure un prete
		int tipo = Utility.getNumero(1, 6);
		// Stays empty if a relative is wanted but none is found; getTipoPrigioniero and
		// getNomeSoggetto then return "". Because "" matches none of "1", "2", "3" or "4", the
		// influence methods fall to their nobilta branches and choice 1 stays mostraEsito.
		String out = "";
		// Values above 3 choose a relative from the successor list; the others choose a newly
		// generated character.
		if(tipo>3){
			//Parente
			ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
			if(parenti.size()>0){
				int posizione = Utility.getNumero(0, parenti.size());
				
				DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(parenti.get(posizione).id_personaggio, context);
				Parente p = new Parente(parenti.get(posizione), context);
				
				// Produces name, the positive-traits label with a two-digit percentage (7 becomes
				// "07"), the character id and type 4, e.g. "Name (label: 07)|15|4".
				out = dp.nomeCompleto + " (" + context.getString(R.string.albgen_eti_tratti_positivi) + ": " +  String.format("%02d", p.percTrattiPositivi) + ")" + "|" + String.valueOf(dp.Id) + "|4";
			}
		}
		else{
			// Generated characters carry id 0 and type 1 (popolano), 2 (esercito) or 3 (chiesa).
			if(tipo==1){
				//Popolano
				out = (new Personaggio(tipoPersonaggio.popolano, context)).nomeCompleto + "|0|1";
			}
			else if(tipo==2){
				out = (new Personaggio(tipoPersonaggio.esercito, context)).nomeCompleto + "|0|2";
			}
			else if(tipo==3){
				 //Chiesa
				out = (new Personaggio(tipoPersonaggio.chiesa, context)).nomeCompleto + "|0|3";
			}
		}
		return out;
	}
	
	/**
	 * Returns the third pipe-separated field, e.g. "Name|0|2" gives "2". A string without a pipe
	 * is returned whole.
	 */
	public String getTipoPrigioniero(){
		String out = soggetto;
		if(soggetto.contains("|"))
			out = soggetto.split("\\|")[2];
		return out;
	}
	
	/**
	 * Returns the first field, e.g. "Name (label: 07)|15|4" gives "Name (label: 07)", so the
	 * traits label stays part of the displayed name.
	 */
	public String getNomeSoggetto(){
		String out = soggetto;
		if(soggetto.contains("|"))
			out = soggetto.split("\\|")[0];
		return out;
	}
	
	@Override
	public String getTitolo() {
		return context.getString(R.string.cacciastreghe_semplice_evento_titolo);
	}
	@Override
	public String getDescrizione() {
		return context.getString(R.string.cacciastreghe_semplice_evento_descrizione);
	}
	@Override
	public String getSoundtrack() {
		return (new Suono(tipoSuono.misteriosa_corta)).url_suono;
	}
	@Override
	public String getImmagine() {
		return "evento_streghe_semplice";
	}
	
	@Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<Scena>();
		ArrayList<Scelta> sceltePerScena;
		ArrayList<Scelta> tutteLeScelte;
		Scelta scelta;
		tutteLeScelte = new ArrayList<Scelta>();
		sceltePerScena = new ArrayList<Scelta>();
		
		// Read once here for choice 1; getBenefici and getPossibiliCosti re-read the type
		// themselves.
		String tipo = getTipoPrigioniero();
		
		//SCENA 1
		scelta = new Scelta(1, context.getString(R.string.cacciastreghe_semplice_scena_1_scelta_1).replace("_NOME_", getNomeSoggetto()), "",
				false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
		// A relative subject turns choice 1 into morteParente instead of mostraEsito. Every choice
		// text has _NOME_ replaced with the subject's name.
		if(tipo.equals("4"))
			scelta.tipo = tipoScelta.morteParente; 
		tutteLeScelte.add(scelta);
		scelta = new Scelta(2, context.getString(R.string.cacciastreghe_semplice_scena_1_scelta_2).replace("_NOME_", getNomeSoggetto()), "",
				false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
		tutteLeScelte.add(scelta);
		scelta = new Scelta(3, context.getString(R.string.cacciastreghe_semplice_scena_1_scelta_3).replace("_NOME_", getNomeSoggetto()), "",
				false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
		tutteLeScelte.add(scelta);
		// Collects all three choices, in the order each is first drawn.
		while(sceltePerScena.size()<3){
			int numero = Utility.getNumero(0, tutteLeScelte.size());
			Scelta scelta2 = tutteLeScelte.get(numero);
			// Uguaglianza a livello di oggetto
			if(!sceltePerScena.contains(scelta2))
			{
				sceltePerScena.add(scelta2);
			}
		}
		// Always last. Id 13 hits the default branches, which give no benefits and no costs.
		sceltePerScena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context) );
		scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePerScena, context));

		return scene;
	}
	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
		return new ArrayList<tipoCaratteristica>();
	}
	@Override
	public String generaDescrizioneSuccesso(int numeroScena) {
		return context.getString(R.string.cacciastreghe_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public boolean getEventoStorico() {
		return false;
	}
	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
		ArrayList<InfluenzaCaratteristiche> out = new ArrayList<InfluenzaCaratteristiche>();
		ArrayList<tipoCaratteristica> caratteristicheBenefici = new ArrayList<tipoCaratteristica>();
		int valore;
		int numero = 1;
		int d;
		
		String tipo = getTipoPrigioniero();
		
		valore = Generatore.getValore(0);
		// Choice 1 benefits popolo. Choice 3 benefits the subject's group: type 1 vassalli, 2
		// esercito, 3 chiesa, anything else nobilta. Both use getValore(3) with numero 1; choice 2
		// gives nothing.
		switch (numeroScelta) {
		case 1:
			valore = Generatore.getValore(3);
			caratteristicheBenefici.add(tipoCaratteristica.popolo);
			break;
		case 2:
			valore = Generatore.getValore(0);
			numero = 0;
			break;
		case 3:
			valore = Generatore.getValore(3);
			//in base al tipo di prigioniero
			if(tipo.equals("1")){
				//Vassalli
				caratteristicheBenefici.add(tipoCaratteristica.vassalli);
			}
			else if(tipo.equals("2")){
				//Esercito
				caratteristicheBenefici.add(tipoCaratteristica.esercito);
			}
			else if(tipo.equals("3")){
				//Chiesa
				caratteristicheBenefici.add(tipoCaratteristica.chiesa);
			}
			else{
				//Parente
				caratteristicheBenefici.add(tipoCaratteristica.nobilta);
			}
			break;
		default:
			break;
		} 
		ArrayList<tipoCaratteristica> carInUsoBenefici = new ArrayList<tipoCaratteristica>();
		// Skipped for choices 2 and 13, whose lists are empty. This keeps the while loop from
		// waiting for a count an empty list cannot reach.
		if(caratteristicheBenefici.size()>0){
			while(carInUsoBenefici.size()!=numero){
				int numero1 = Utility.getNumero(0, caratteristicheBenefici.size());
				// Uguaglianza a livello di oggetto
				tipoCaratteristica b = caratteristicheBenefici.get(numero1);
				if(!carInUsoBenefici.contains(b)){
					carInUsoBenefici.add(b);
				}
			}
			for(d=0; d<carInUsoBenefici.size(); d++)
				out.add(new InfluenzaCaratteristiche(0, valore, carInUsoBenefici.get(d)));
		}
		return out;
	}
	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
		ArrayList<InfluenzaCaratteristiche> out = new ArrayList<InfluenzaCaratteristiche>();
		ArrayList<tipoCaratteristica> caratteristicheCosti = new ArrayList<tipoCaratteristica>();
		int valore;
		int numero = 2;
		int d;
		
		String tipo = getTipoPrigioniero();
		
		valore = Generatore.getValore(0);
		// Choice 1 costs only the subject's group, with getValore(-3). Choice 2 keeps the default
		// numero 2, so both popolo and the group are charged getValore(-1); type "2" gives popolo
		// and esercito. Choice 3 costs popolo, with getValore(-3).
		switch (numeroScelta) {
		case 1:
			valore = Generatore.getValore(-3);
			if(tipo.equals("1")){
				//Vassalli
				caratteristicheCosti.add(tipoCaratteristica.vassalli);
			}
			else if(tipo.equals("2")){
				//Esercito
				caratteristicheCosti.add(tipoCaratteristica.esercito);
			}
			else if(tipo.equals("3")){
				//Chiesa
				caratteristicheCosti.add(tipoCaratteristica.chiesa);
			}
			else{
				//Parente
				caratteristicheCosti.add(tipoCaratteristica.nobilta);
			}
			numero = 1;
			break;
		case 2:
			valore = Generatore.getValore(-1);
			caratteristicheCosti.add(tipoCaratteristica.popolo);
			if(tipo.equals("1")){
				//Vassalli
				caratteristicheCosti.add(tipoCaratteristica.vassalli);
			}
			else if(tipo.equals("2")){
				//Esercito
				caratteristicheCosti.add(tipoCaratteristica.esercito);
			}
			else if(tipo.equals("3")){
				//Chiesa
				caratteristicheCosti.add(tipoCaratteristica.chiesa);
			}
			else{
				//Parente
				caratteristicheCosti.add(tipoCaratteristica.nobilta);
			}
			break;
		case 3:
			valore = Generatore.getValore(-3);
			caratteristicheCosti.add(tipoCaratteristica.popolo);
			numero = 1;
			break;
		default:
			numero = 1;
			break;
		} 
		
		ArrayList<tipoCaratteristica> carInUsoCosti = new ArrayList<tipoCaratteristica>();
		// The default branch sets numero 1 on an empty list; this guard stops that case from
		// looping.
		if(caratteristicheCosti.size()>0){
			while(carInUsoCosti.size()!=numero){
				int numero1 = Utility.getNumero(0, caratteristicheCosti.size());
				tipoCaratteristica c = caratteristicheCosti.get(numero1);
				if(!carInUsoCosti.contains(c)){
					carInUsoCosti.add(c);
				}
			}
			for(d=0; d<carInUsoCosti.size(); d++)
				out.add(new InfluenzaCaratteristiche(0, valore, carInUsoCosti.get(d)));
		}
		return out;
	}
	@Override
	public String generaTitoloScena(int numeroScena) {
		ArrayList<String> pull = new ArrayList<String>();
		
		if (numeroScena == 1) {
			pull.add(context.getString(R.string.cacciastreghe_semplice_scena_1_titolo_1));
			pull.add(context.getString(R.string.cacciastreghe_semplice_scena_1_titolo_2));

		}

		// Picks one of the two scene-1 titles and fills _TITOLO_.
		int i = Utility.getNumero(0, pull.size());
		return pull.get(i).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneScena(int numeroScena) {
		ArrayList<String> pull = new ArrayList<String>();
		
		if (numeroScena == 1) {
			pull.add(context.getString(R.string.cacciastreghe_semplice_scena_1_descrizione_1));
			pull.add(context.getString(R.string.cacciastreghe_semplice_scena_1_descrizione_2));

		}

		Generatore.generaNome(tipoNome.regno, context);
		// The chosen description has _TITOLO_ filled and _NOME_ replaced with the subject's name.
		int i = Utility.getNumero(0, pull.size());
		return pull.get(i)
				.replace("_TITOLO_", Generatore.generaTitolo(context))
				.replace("_NOME_", getNomeSoggetto());
	}
	@Override
	public String generaDescrizioneFallimento(int numeroScena) {
		// No failure text for any choice; every choice is built with this empty string.
		return "";
	}
	@Override
	public String generaImmagine(int numeroScena) {
		return "evento_streghe_semplice";
	}
}
