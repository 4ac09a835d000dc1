/*
 * Defines a simple improvement event with one scene. The scene offers three fixed choices plus a
 * choice with id 13, built from the torna_indietro strings. getScene builds each Scelta by passing
 * the choice id to getBenefici, getPossibiliCosti and the success and failure text methods, so
 * those methods must handle the same ids (1, 2, 3 and 13). The three choices are reordered into a
 * new list before the id 13 choice is appended. Benefits and costs are InfluenzaCaratteristiche
 * lists drawn from per-option candidate characteristics, and every text comes from a string
 * resource whose _TITOLO_ placeholder is filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvNuovoUtensileSemplice extends Evento {
    public EvNuovoUtensileSemplice(int id_datieventopartita, String id_classe, int Anno, 
			int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse,context);
	}
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}

	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.miglioramenti;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.nuovoutensile_semplice_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.nuovoutensile_semplice_evento_descrizione);
	}

	@Override
	public String getSoundtrack() {
		return (new Suono(tipoSuono.decisioni_corta)).url_suono;
	}

	@Override
	public ArrayList<Scena> getScene() {
		// Only one Scena is ever added, so the returned list always has exactly one element.
		ArrayList<Scena> scene = new ArrayList<>();

		//scena 1
		ArrayList<Scelta>opt=new ArrayList<>();

		Scelta scelta;
        // Benefits, costs and outcome texts are computed here, while the choice is built, so every
        // call to getScene recomputes them through getBenefici, getPossibiliCosti and the
        // generaDescrizione methods.
        scelta = new Scelta(1,
				context.getString(R.string.nuovoutensile_semplice_scena_1_scelta_1),
				"",
				false,
				this.getBenefici(1),
				this.getPossibiliCosti(1),
				70,
				this.generaDescrizioneFallimento(1),
				this.generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                "",
                context
        );
		opt.add(scelta);

		opt.add(new Scelta(
						2,
                        context.getString(R.string.nuovoutensile_semplice_scena_1_scelta_2),
                        "",
						false,
						this.getBenefici(2),
						this.getPossibiliCosti(2),
						40,
						this.generaDescrizioneFallimento(2),
						this.generaDescrizioneSuccesso(2),
                        tipoScelta.mostraEsito,
                        "",
                        context
				)
		);
		opt.add(new Scelta(
						3,
                    context.getString(R.string.nuovoutensile_semplice_scena_1_scelta_3),
                    "",
						false,
						this.getBenefici(3),
						this.getPossibiliCosti(3),
						100,
						this.generaDescrizioneFallimento(3),
						this.generaDescrizioneSuccesso(3),
                    tipoScelta.mostraEsito,
                    "",
                    context
						)
				);


		// Draws positions with Utility.getNumero and skips any choice already taken, until three
		// distinct choices are collected. Since opt holds exactly three, all of them end up in
		// optFinali and only their order depends on the draws.
		ArrayList<Scelta> optFinali=new ArrayList<>();
		while(optFinali.size()<3){
			Scelta sc=opt.get(Utility.getNumero(0, opt.size()));
			if(!optFinali.contains(sc))
				optFinali.add(sc);
		}
        // Id 13 reaches the default branch of getBenefici and getPossibiliCosti, which have no
        // candidates, so this choice carries empty benefit and cost lists. It is added after the
        // shuffle, so it is always the fourth and last choice.
        optFinali.add(new Scelta(13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                this.getBenefici(13),
                this.getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context
        ));

        // The scene number passed here must be 1, because generaTitoloScena and
        // generaDescrizioneScena only fill their candidate lists for scene 1.
        scene.add(new Scena (
				this.generaTitoloScena(1),
				this.generaDescrizioneScena(1),
				this.generaImmagine(1),
				"",
				optFinali,
                context
		));

		return scene;
	}


	@Override
	public String generaDescrizioneSuccesso(int option) {
		// The option argument is ignored, so all three choices share the same success text. Each
		// call asks Generatore.generaTitolo for a new title to put in place of _TITOLO_.
		return context.getString(R.string.nuovoutensile_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneFallimento(int option) {
		return context.getString(R.string.nuovoutensile_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaTitoloScena(int scena) {
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			possibilitaCaratteristica.add(context.getString(R.string.nuovoutensile_semplice_scena_1_titolo_1));
			possibilitaCaratteristica.add(context.getString(R.string.nuovoutensile_semplice_scena_1_titolo_2));
		}
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneScena(int scena) {
		
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			possibilitaCaratteristica.add(context.getString(R.string.nuovoutensile_semplice_scena_1_descrizione_1));
			possibilitaCaratteristica.add(context.getString(R.string.nuovoutensile_semplice_scena_1_descrizione_2));
		}
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
	}

	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int option) {
		ArrayList<tipoCaratteristica> caratteristiche=new ArrayList<>();

		return caratteristiche;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(int option) {
		ArrayList<InfluenzaCaratteristiche> caratteristiche=new ArrayList<>();
		ArrayList<tipoCaratteristica> possibilitaCaratteristica=new ArrayList<>();
		// This default amount and count stay in use only for options that reach the default
		// branch. Those options have no candidates, so nothing is built from them.
		int valGuadagno=Generatore.getValore(0);
		int numCaratteristiche=1;
		switch(option){
			case 1:
				valGuadagno=Generatore.getValore(2);
				possibilitaCaratteristica.add(tipoCaratteristica.pietra);
				possibilitaCaratteristica.add(tipoCaratteristica.cibo);
				possibilitaCaratteristica.add(tipoCaratteristica.commercio);
				possibilitaCaratteristica.add(tipoCaratteristica.infrastrutture);
				possibilitaCaratteristica.add(tipoCaratteristica.cultura);
				numCaratteristiche=2;
				break;
			case 2:
				valGuadagno=Generatore.getValore(3);
				possibilitaCaratteristica.add(tipoCaratteristica.pietra);
				possibilitaCaratteristica.add(tipoCaratteristica.cibo);
				possibilitaCaratteristica.add(tipoCaratteristica.commercio);
				possibilitaCaratteristica.add(tipoCaratteristica.infrastrutture);
				possibilitaCaratteristica.add(tipoCaratteristica.cultura);
				numCaratteristiche=2;
				break;
			case 3:
				valGuadagno=Generatore.getValore(0);
				numCaratteristiche=0;
				break;
			default:
				break;
		}
		ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
		if(possibilitaCaratteristica.size()>0){
			// The required count must not exceed the number of distinct candidates, or the loop
			// cannot reach it. Duplicate draws are rejected by the contains check.
			while(selezionate.size()!=numCaratteristiche){
				tipoCaratteristica cr=possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size()));
				if(!selezionate.contains(cr))
					selezionate.add(cr);
			}
			for (tipoCaratteristica tipoCaratteristica : selezionate) {
				caratteristiche.add(new InfluenzaCaratteristiche(
						0,
						valGuadagno,
						tipoCaratteristica));
			}
		}
		return caratteristiche;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int option) {
		ArrayList<InfluenzaCaratteristiche> caratteristiche=new ArrayList<>();
		ArrayList<tipoCaratteristica> possibilitaCaratteristica=new ArrayList<>();
		int valGuadagno=Generatore.getValore(0);
		int numCaratteristiche=1;
		switch(option){
			case 1:
				valGuadagno=Generatore.getValore(-1);
				possibilitaCaratteristica.add(tipoCaratteristica.ferro);
				possibilitaCaratteristica.add(tipoCaratteristica.oro);
				possibilitaCaratteristica.add(tipoCaratteristica.scienza);
				break;
			case 2:
				valGuadagno=Generatore.getValore(-3);
				possibilitaCaratteristica.add(tipoCaratteristica.ferro);
				possibilitaCaratteristica.add(tipoCaratteristica.oro);
				possibilitaCaratteristica.add(tipoCaratteristica.scienza);
				break;
			case 3:
				valGuadagno=Generatore.getValore(0);
				numCaratteristiche=0;
				break;
			default:
				break;
		}
		ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
		if(possibilitaCaratteristica.size()>0){
			while(selezionate.size()!=numCaratteristiche){
				tipoCaratteristica cr=possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size()));
				if(!selezionate.contains(cr))
					selezionate.add(cr);
			}
			for (tipoCaratteristica tipoCaratteristica : selezionate) {
				caratteristiche.add(new InfluenzaCaratteristiche(
						0,
						valGuadagno,
						tipoCaratteristica));
			}
		}
		return caratteristiche;
	}
	@Override
	public String generaImmagine(int scena) {
		// Returns the same image name for every scene number, matching getImmagine.
		return "evento_nuovoutensile_semplice";
	}
	@Override
	public boolean getEventoStorico() {
		return false;
	}
	@Override
	public String getImmagine() {
		return "evento_nuovoutensile_semplice";
	}

	@Override
	public String getSoggetto() {
		// This event has no subject, so the empty string is returned.
		return "";
	}

}
