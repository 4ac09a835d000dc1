/*
 * Builds a simple diplomatic event about a barbarian figure, with one scene of three choices and
 * the id 13 choice always appended last. getSoggetto produces a name by constructing a barbaro
 * Personaggio. The inherited soggetto value fills the _NOME_ placeholder in choices 1 and 2 and in
 * the scene description. As in the sibling events, getScene passes each choice id to getBenefici
 * and getPossibiliCosti, which wrap at most one candidate characteristic into an
 * InfluenzaCaratteristiche list.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvOrdaSemplice extends Evento {
	public EvOrdaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, 
			int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse,context);
	}
	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}
	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.diplomatico;
	}
	@Override
	public String getSoggetto() {
		// A new Personaggio is constructed on every call, and its nomeCompleto is returned; no
		// name is stored by this method.
		Personaggio b=new Personaggio(tipoPersonaggio.barbaro,context);
		return b.nomeCompleto;
	}

	@Override
	public String getTitolo() {
		return context.getString(R.string.orda_semplice_evento_titolo);
	}

	@Override
	public String getDescrizione() {
		return context.getString(R.string.orda_semplice_evento_descrizione);
	}

	@Override
	public String getSoundtrack() {
		return (new Suono(tipoSuono.decisioni_corta)).url_suono;
	}

	@Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<>();

		//scena 1
		ArrayList<Scelta>opt=new ArrayList<>();

		Scelta scelta;
        // _NOME_ in the choice text is replaced with the inherited soggetto value.
        scelta = new Scelta(1,
        		context.getString(R.string.orda_semplice_scena_1_scelta_1).replace("_NOME_",soggetto),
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
                        context.getString(R.string.orda_semplice_scena_1_scelta_2).replace("_NOME_",soggetto),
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
		// Unlike choices 1 and 2, this text gets no _NOME_ replacement.
		opt.add(new Scelta(
						3,
                    context.getString(R.string.orda_semplice_scena_1_scelta_3),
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


		// Collects the three choices in an order set by Utility.getNumero, skipping repeats until
		// all three distinct choices are present.
		ArrayList<Scelta> optFinali=new ArrayList<>();
		while(optFinali.size()<3){
			Scelta sc=opt.get(Utility.getNumero(0, opt.size()));
			if(!optFinali.contains(sc))
				optFinali.add(sc);
		}
        // Id 13 hits the default branch of both benefit and cost methods, so this choice has no
        // effects. Adding it after the loop keeps it last.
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
		// The option is ignored; every choice shares one success text with a newly generated
		// title.
		return context.getString(R.string.orda_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneFallimento(int option) {
		return context.getString(R.string.orda_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaTitoloScena(int scena) {
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			possibilitaCaratteristica.add(context.getString(R.string.orda_semplice_scena_1_titolo_1));
			possibilitaCaratteristica.add(context.getString(R.string.orda_semplice_scena_1_titolo_2));
		}
		// Valid only for scena == 1. Otherwise the candidate list is empty and the get call has
		// nothing to read.
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
	}
	@Override
	public String generaDescrizioneScena(int scena) {
		
		ArrayList<String> possibilitaCaratteristica = new ArrayList<>();
		if(scena==1){
			// Both candidates are built, and each fills its own place placeholder with a newly
			// generated name, even though only one candidate is returned.
			possibilitaCaratteristica.add(context.getString(R.string.orda_semplice_scena_1_descrizione_1).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context)));
			possibilitaCaratteristica.add(context.getString(R.string.orda_semplice_scena_1_descrizione_2).replace("_FIUME_", Generatore.generaNome(tipoNome.fiume, context)));
		}
		// The place name is already in the chosen text. This line fills _TITOLO_ and then _NOME_
		// with soggetto, and it needs scena == 1 so that the list is not empty.
		return possibilitaCaratteristica.get(Utility.getNumero(0, possibilitaCaratteristica.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", soggetto);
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
				possibilitaCaratteristica.add(tipoCaratteristica.barbari);
				break;
			case 2:
				valGuadagno=Generatore.getValore(0);
				numCaratteristiche=0;
				break;
			case 3:
				valGuadagno=Generatore.getValore(2);
				possibilitaCaratteristica.add(tipoCaratteristica.barbari);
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
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int option) {
		ArrayList<InfluenzaCaratteristiche> caratteristiche=new ArrayList<>();
		ArrayList<tipoCaratteristica> possibilitaCaratteristica=new ArrayList<>();
		int valGuadagno=Generatore.getValore(0);
		switch(option){
			case 1:
				valGuadagno=Generatore.getValore(-2);
				possibilitaCaratteristica.add(tipoCaratteristica.fazioni);
				break;
			case 2:
				valGuadagno=Generatore.getValore(-3);
				possibilitaCaratteristica.add(tipoCaratteristica.barbari);
				break;
			case 3:
				valGuadagno=Generatore.getValore(-2);
				possibilitaCaratteristica.add(tipoCaratteristica.oro);
			break;
			default:
				break;
		}
		ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
		if(possibilitaCaratteristica.size()>0){
			// The required count is fixed at 1 here, which every branch can satisfy because each
			// adds exactly one candidate.
			while(selezionate.size()!=1){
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
		return "evento_orda_semplice";
	}
	@Override
	public boolean getEventoStorico() {
		return false;
	}
	@Override
	public String getImmagine() {
		return "evento_orda_semplice";
	}

}
