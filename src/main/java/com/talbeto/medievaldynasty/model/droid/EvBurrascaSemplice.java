/*
 * Builds a one-scene storm event of the misfortune kind with a simple scene type. getScene creates
 * three choices whose benefits, costs and outcome texts come from getBenefici, getPossibiliCosti
 * and the genera* methods. It then adds a fixed go-back choice with id 13 and wraps them all in
 * one Scena. Texts are read through the inherited context, and most have their _TITOLO_
 * placeholder replaced with Generatore.generaTitolo. Each call to getScene builds the choices
 * again rather than reusing earlier ones.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBurrascaSemplice extends Evento{
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}
	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.sfortuna;
	}
	public EvBurrascaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}
	@Override
	public String getSoggetto() {
		// The storm has no subject, so an empty string is returned and no placeholder depends on
		// it.
		return "";
	}
	@Override
	public String getTitolo() {
		return context.getString(R.string.burrasca_semplice_evento_titolo);
	}
	@Override
	public String getDescrizione() {
		return context.getString(R.string.burrasca_semplice_evento_descrizione);
	}
	@Override
	public String getSoundtrack() {
		return (new Suono(tipoSuono.negativa_corta)).url_suono;
	}
	@Override
	public String getImmagine() {
		return "evento_burrasca_semplice";
	}
	@Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<Scena>();
		ArrayList<Scelta> sceltePerScena;
		ArrayList<Scelta> tutteLeScelte;
		Scelta scelta;
		tutteLeScelte = new ArrayList<Scelta>();
		// tutteLeScelte holds every candidate choice; sceltePerScena receives them in draw order
		// and then the go-back choice.
		sceltePerScena = new ArrayList<Scelta>();
		
		//SCENA 1
		scelta = new Scelta(1, context.getString(R.string.burrasca_semplice_scena_1_scelta_1), "",
				false, getBenefici(1), getPossibiliCosti(1), 40, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
		// All three main choices use tipoScelta.mostraEsitoMorte; the values 40, 90 and 70 go
		// unchanged to Scelta along with that choice's influence lists.
		tutteLeScelte.add(scelta);
		scelta = new Scelta(2, context.getString(R.string.burrasca_semplice_scena_1_scelta_2), "",
				false, getBenefici(2), getPossibiliCosti(2), 90, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsitoMorte, "", context);
		tutteLeScelte.add(scelta);
		scelta = new Scelta(3, context.getString(R.string.burrasca_semplice_scena_1_scelta_3), "",
				false, getBenefici(3), getPossibiliCosti(3), 70, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsitoMorte, "", context);
		tutteLeScelte.add(scelta);
		// Draws indexes with Utility.getNumero until three distinct choices are collected. Since
		// tutteLeScelte holds exactly three, the result always contains all of them, in the order
		// each was first drawn.
		while(sceltePerScena.size()<3){
			int numero = Utility.getNumero(0, tutteLeScelte.size());
			Scelta scelta2 = tutteLeScelte.get(numero);
			// Uguaglianza a livello di oggetto
			if(!sceltePerScena.contains(scelta2))
			{
				sceltePerScena.add(scelta2);
			}
		}
		// Added after the loop so it is always last; numeroScelta 13 falls to the default
		// branches, so getBenefici and getPossibiliCosti return empty lists for it.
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
		return context.getString(R.string.burrasca_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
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
		// This starting value is replaced in cases 1 to 3; in the default case it stays, but the
		// empty characteristic list means it is never used.
		valore = Generatore.getValore(0);
		switch (numeroScelta) {
		case 1:
			valore = Generatore.getValore(1);
			caratteristicheBenefici.add(tipoCaratteristica.chiesa);
			caratteristicheBenefici.add(tipoCaratteristica.nobilta);
			caratteristicheBenefici.add(tipoCaratteristica.popolo);
			caratteristicheBenefici.add(tipoCaratteristica.servi);
			// Choice 1 offers four characteristics but keeps three distinct ones, e.g. chiesa,
			// servi and popolo, all with the same valore.
			numero = 3;
			break;
		case 2:
			valore = Generatore.getValore(0);
			numero = 0;
			break;
		case 3:
			valore = Generatore.getValore(0);
			numero = 0;
			break;
		default:
			break;
		} 
		ArrayList<tipoCaratteristica> carInUsoBenefici = new ArrayList<tipoCaratteristica>();
		// Choices 2, 3 and 13 have no characteristics and skip this block. Without the guard, the
		// default numero of 1 could never be reached on an empty list.
		if(caratteristicheBenefici.size()>0){
			while(carInUsoBenefici.size()!=numero){
				int numero1 = Utility.getNumero(0, caratteristicheBenefici.size());
				// Uguaglianza a livello di oggetto
				tipoCaratteristica b = caratteristicheBenefici.get(numero1);
				if(!carInUsoBenefici.contains(b)){
					carInUsoBenefici.add(b);
				}
			}
			// Each picked characteristic becomes one InfluenzaCaratteristiche with first argument
			// 0 and the shared valore.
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
		// Defaults to 2, so choices 2 and 3 keep both of their characteristics. For example,
		// choice 2 yields chiesa and nobilta, each with valore from getValore(-2), in draw order.
		int numero = 2;
		int d;
		valore = Generatore.getValore(0);
		switch (numeroScelta) {
		case 1:
			// Choice 1 has no costs: the list stays empty and out is returned empty.
			valore = Generatore.getValore(0);
			numero = 0;
			break;
		case 2:
			valore = Generatore.getValore(-2);
			caratteristicheCosti.add(tipoCaratteristica.chiesa);
			caratteristicheCosti.add(tipoCaratteristica.nobilta);
			break;
		case 3:
			valore = Generatore.getValore(-2);
			caratteristicheCosti.add(tipoCaratteristica.popolo);
			caratteristicheCosti.add(tipoCaratteristica.servi);
			break;
		default:
			numero = 1;
			break;
		} 
		
		ArrayList<tipoCaratteristica> carInUsoCosti = new ArrayList<tipoCaratteristica>();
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
		
		// Only scene 1 fills the pool; Scena is built only with numeroScena 1.
		if (numeroScena == 1) {
			pull.add(context.getString(R.string.burrasca_semplice_scena_1_titolo_1));
			pull.add(context.getString(R.string.burrasca_semplice_scena_1_titolo_2));

		}

		// Picks one of the two titles, then fills _TITOLO_.
		int i = Utility.getNumero(0, pull.size());
		return pull.get(i).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneScena(int numeroScena) {
		ArrayList<String> pull = new ArrayList<String>();
		
		if (numeroScena == 1) {
			pull.add(context.getString(R.string.burrasca_semplice_scena_1_descrizione_1));
			pull.add(context.getString(R.string.burrasca_semplice_scena_1_descrizione_2));

		}

		int i = Utility.getNumero(0, pull.size());
		// The chosen description gets three separately generated fills: a title, a city name and a
		// kingdom name.
		return pull.get(i)
				.replace("_TITOLO_", Generatore.generaTitolo(context))
				.replace("_CITTA_", Generatore.generaNome(tipoNome.città, context))
				.replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context));
	}
	@Override
	public String generaDescrizioneFallimento(int numeroScena) {
		// The same failure text is returned whatever numeroScena is.
		return context.getString(R.string.burrasca_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaImmagine(int numeroScena) {
		return "evento_burrasca_semplice";
	}
}
