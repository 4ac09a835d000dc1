/*
 * Builds a simple fortune event with church ceremony music. Its one scene has three choices, with
 * the id 13 choice appended last. Every choice brings only benefits: getPossibiliCosti returns an
 * empty list and generaDescrizioneFallimento returns an empty string. getBenefici picks two
 * distinct characteristics from a four-item group that depends on the option, all at the
 * getValore(3) amount. The scene description names a person whose name is assembled from
 * Personaggio.getNomeMaschile and Personaggio.getCognome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPapaSemplice extends Evento {
	 public EvPapaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, 
			int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse,context);
	}
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}
	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.fortuna;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.papa_semplice_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.papa_semplice_evento_descrizione);
	}

	@Override
	public String getSoundtrack() {
		return (new Suono(tipoSuono.chiesa_cerimonia_corta)).url_suono;
	}

	@Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<>();

		//scena 1
		ArrayList<Scelta>opt=new ArrayList<>();

		Scelta scelta;
		
		// Costs come from getPossibiliCosti, which is always empty here, so this choice, like
		// choices 2 and 3, has benefits only.
		scelta = new Scelta(1,
				context.getString(R.string.papa_semplice_scena_1_scelta_1),
				"",
				false,
				this.getBenefici(1),
				this.getPossibiliCosti(1),
				100,
				this.generaDescrizioneFallimento(1),
				this.generaDescrizioneSuccesso(1),
				tipoScelta.mostraEsito,
				"",
				context
		);
		opt.add(scelta);

		opt.add(new Scelta(
						2,
                        context.getString(R.string.papa_semplice_scena_1_scelta_2),
                        "",
						false,
						this.getBenefici(2),
						this.getPossibiliCosti(2),
						100,
						this.generaDescrizioneFallimento(2),
						this.generaDescrizioneSuccesso(2),
                        tipoScelta.mostraEsito,
                        "",
                        context
				)
		);
		opt.add(new Scelta(
						3,
                    context.getString(R.string.papa_semplice_scena_1_scelta_3),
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


		// Picks positions until all three distinct choices are in optFinali; only their order
		// varies.
		ArrayList<Scelta> optFinali=new ArrayList<>();
		while(optFinali.size()<3){
			Scelta sc=opt.get(Utility.getNumero(0, opt.size()));
			if(!optFinali.contains(sc))
				optFinali.add(sc);
		}
        // For id 13, getBenefici reaches its default branch with no candidates, so this
        // always-last choice carries no effects.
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
		// The option is ignored, and all choices share this success text.
		return context.getString(R.string.papa_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneFallimento(int option) {
		// Every choice receives an empty failure text.
		return "";
	}
	@Override
	public String generaTitoloScena(int scena) {
		// Requires scena == 1; any other value leaves the candidate list empty before the get
		// call.
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			possibilitaCaratteristica.add(context.getString(R.string.papa_semplice_scena_1_titolo_1));
			possibilitaCaratteristica.add(context.getString(R.string.papa_semplice_scena_1_titolo_2));
		}
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneScena(int scena) {
		
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			possibilitaCaratteristica.add(context.getString(R.string.papa_semplice_scena_1_descrizione_1));
			possibilitaCaratteristica.add(context.getString(R.string.papa_semplice_scena_1_descrizione_2));
		}
		// A new full name is assembled on every call through static Personaggio methods and then
		// put in place of _NOME_.
		String nomeCompleto=Personaggio.getNomeMaschile()+" "+Personaggio.getCognome();
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", nomeCompleto);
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
		int valGuadagno=Generatore.getValore(0);
		int numCaratteristiche=1;
		switch(option){
			case 1:
				valGuadagno=Generatore.getValore(3);
				possibilitaCaratteristica.add(tipoCaratteristica.esercito);
				possibilitaCaratteristica.add(tipoCaratteristica.nobilta);
				possibilitaCaratteristica.add(tipoCaratteristica.servi);
				possibilitaCaratteristica.add(tipoCaratteristica.popolo);
				numCaratteristiche=2;
				break;
			case 2:
				valGuadagno=Generatore.getValore(3);
				possibilitaCaratteristica.add(tipoCaratteristica.ferro);
				possibilitaCaratteristica.add(tipoCaratteristica.cibo);
				possibilitaCaratteristica.add(tipoCaratteristica.pietra);
				possibilitaCaratteristica.add(tipoCaratteristica.oro);
				numCaratteristiche=2;
			break;
			case 3:
				valGuadagno=Generatore.getValore(3);
				possibilitaCaratteristica.add(tipoCaratteristica.scienza);
				possibilitaCaratteristica.add(tipoCaratteristica.cultura);
				possibilitaCaratteristica.add(tipoCaratteristica.commercio);
				possibilitaCaratteristica.add(tipoCaratteristica.infrastrutture);
				numCaratteristiche=2;
				break;
			default:
				break;
		}
		ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
		if(possibilitaCaratteristica.size()>0){
			// The count of 2 must not exceed the four candidates, which holds in every branch.
			// Repeated picks are skipped.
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

		return caratteristiche;
	}
	@Override
	public String generaImmagine(int scena) {
		// Same image name for every scene, and the same one getImmagine returns.
		return "evento_papa_semplice";
	}
	@Override
	public boolean getEventoStorico() {
		return false;
	}
	@Override
	public String getImmagine() {
		return "evento_papa_semplice";
	}

	@Override
	public String getSoggetto() {
		return "";
	}

}
