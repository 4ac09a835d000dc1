/*
 * Defines a historical barbarian catastrophe that plays as a single simple scene with two choices.
 * Choice 1 shows its outcome (tipoScelta.mostraEsito), and choice 13 leads back with
 * tipoScelta.impegniStagionali and an explanation text. getPossibiliCosti ignores the choice
 * number, so both choices carry the same barbari and vassalli costs; getBenefici returns an empty
 * list.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBarbariSemplice extends Evento {

	public EvBarbariSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}

	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}

	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.catastrofe;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.barbari_semplice_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.barbari_semplice_evento_descrizione);
	}

	@Override
	public String getSoundtrack() {
		return new Suono(tipoSuono.negativa_corta).url_suono;
	}
	
	@Override
	public ArrayList<Scena> getScene() {
	
		ArrayList<Scena> scene=new ArrayList<Scena>();

		/* SCENA 1 */
		
		// scelte 
		Scelta scelta_1_1=new Scelta(1,context.getString(R.string.barbari_semplice_scena_1_scelta_1),"",false,getBenefici(1),getPossibiliCosti(1),100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
		
		ArrayList<Scelta> scelte_1=new ArrayList<Scelta>();
		
		// Choice 1 passes a fixed 100 and passes the failure text, which is always empty, in the
		// slot where the composite event passes a characteristic name.
		scelte_1.add(scelta_1_1);
		// The back choice is numbered 13 but still receives the two costs, because
		// getPossibiliCosti returns them for any number; both of its text arguments are empty
		// strings.
		scelte_1.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));
		
		Scena scena_1=new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",scelte_1,context);
	
		scene.add(scena_1);
		
		return scene;
	}

	/**
	 * This returns the enum constant's name as text, not a generated character name.
	 */
	@Override
	public String getSoggetto() {
		// soggetto dell'evento
		return String.valueOf(tipoCatastrofe.barbari);
	}

	@Override
	public String getImmagine() {
		//immagine
		return "evento_barbari_semplice";
	}

	@Override
	public boolean getEventoStorico() {
		return true;
	}
	
	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
		
		ArrayList<tipoCaratteristica> caratteristiche=new ArrayList<tipoCaratteristica>();
		
		return caratteristiche;
	}
	
	/**
	 * Title and image both ignore the scene number, since getScene builds only one scene.
	 */
	@Override
	public String generaTitoloScena(int sc) {
		
		return context.getString(R.string.barbari_semplice_evento_titolo); 
	}

	@Override
	public String generaImmagine(int sc) {
		
		return "evento_barbari_semplice"; 
	}
	
	/**
	 * The choice number is ignored, and only _TITOLO_ is filled; unlike the composite event,
	 * _NOME_ is not replaced.
	 */
	@Override
	public String generaDescrizioneSuccesso(final int scelta) {
		//descrizione successo  
		String temp=context.getString(R.string.barbari_semplice_scena_1_successo);
		
		return temp.replace("_TITOLO_",Generatore.generaTitolo(context)) ;
		
	}
	
	@Override
	public String generaDescrizioneFallimento(int sc) {
		return "";
	}

	@Override
	public String generaDescrizioneScena(int sc) {
		//descrizione della scena
		String temp=context.getString(R.string.barbari_semplice_scena_1_descrizione_1);
		
		return temp.replace("_TITOLO_",Generatore.generaTitolo(context));
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(final int scelta) {
		 
		//benefici alla scelta passata 	
		ArrayList<InfluenzaCaratteristiche> benefici=new ArrayList<InfluenzaCaratteristiche>();
		
		return benefici;
		
	}

	/**
	 * Both entries pass -3 to Generatore.getValore, whatever choice number is given.
	 */
	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(final int scelta) {
		ArrayList<InfluenzaCaratteristiche> costi=new ArrayList<InfluenzaCaratteristiche>();
		 
		//costi uguali per ogni scelta 		
		costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.barbari));
		costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.vassalli));
		
		return costi;
	}
}
