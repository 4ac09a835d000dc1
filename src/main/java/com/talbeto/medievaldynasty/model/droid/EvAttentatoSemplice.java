/*
 * Builds a one-scene game event from localized string resources, using the context inherited from
 * Evento. getScene is the entry point. It creates three choices and presents them in random order,
 * followed by a fixed return choice. Each choice's benefits and costs come from getBenefici and
 * getPossibiliCosti, keyed by the choice number. Scene title and description are each drawn at
 * random from two variants. Every text method replaces the _TITOLO_ placeholder with a value from
 * Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Most overrides return fixed metadata: a simple scene type, the rivolta event kind, not
 * historical, an empty subject, and one image name shared by the event and its scene.
 */
public class EvAttentatoSemplice extends Evento {

	/**
	 * Forwards every argument unchanged to Evento, which supplies the context that all the string
	 * lookups below depend on.
	 */
	public EvAttentatoSemplice(int id_datieventopartita, String id_classe,
			int Anno, int Trimestre, int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}

	@Override
	public tipoScena getTipoScena() {
		return tipoScena.semplice;
	}

	@Override
	public tipoEvento getTipoEvento() {
		return tipoEvento.rivolta;
	}

	@Override
	public String getTitolo() {
		String titolo = context.getString(R.string.attentato_semplice_evento_titolo);
		return titolo;
	}

	@Override
	public String getDescrizione() {
		String descrizione = context.getString(R.string.attentato_semplice_evento_descrizione);
		return descrizione;
	}

	@Override
	public String getImmagine() {
		return "evento_attentato_semplice";
	}

	@Override
	public String getSoggetto() {
		return "";
	}

	@Override
	public boolean getEventoStorico() {
		return false;
	}

	@Override
	public String getSoundtrack() {
		// The soundtrack is the url_suono of a Suono built for the battaglia_corta sound type.
		Suono suono = new Suono(tipoSuono.battaglia_corta);
		return suono.url_suono;
	}

	@Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<Scena>();
		ArrayList<Scelta> sceltePossibili = new ArrayList<Scelta>();
		Scelta scelta = null;
		// The first argument, the choice number, must match the cases in getBenefici and
		// getPossibiliCosti, because it selects each choice's benefits and costs.
		scelta = new Scelta(1, context.getString(R.string.attentato_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 40, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
		sceltePossibili.add(scelta);
		scelta = new Scelta(2, context.getString(R.string.attentato_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 60, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsitoMorte, "", context);
		sceltePossibili.add(scelta);
		scelta = new Scelta(3, context.getString(R.string.attentato_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 90, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsitoMorte, "", context);
		sceltePossibili.add(scelta);
		//viene qui creato un array che contiene ogni scelta una sola volta
		ArrayList<Scelta> scelteScena = new ArrayList<Scelta>();
		// There are exactly three candidates, and the loop runs until three distinct ones are
		// collected, so the result is all three choices in a random order.
		while (scelteScena.size() < 3) {
			scelta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
			if (!scelteScena.contains(scelta))
				scelteScena.add(scelta);
		}
		// The return choice is appended after the shuffle, so it is always last. Number 13 hits
		// the default case in both getBenefici and getPossibiliCosti, which gives it empty benefit
		// and cost lists.
		scelteScena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
		// Only one scene is built, and it uses scene number 1, the only number that the title and
		// description generators support.
		scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScena, context));
		return scene;
	}

	@Override
	public String generaDescrizioneSuccesso(int numeroScelta) {
		// numeroScelta is ignored, so all three choices share the same success text, and
		// generaDescrizioneFallimento does the same for failure.
		String descrizioneFinale = "";
		String descrizione = context.getString(R.string.attentato_semplice_scena_1_successo);
		descrizioneFinale = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizioneFinale;
	}

	@Override
	public String generaDescrizioneFallimento(int numeroScelta) {
		String descrizioneFinale = "";
		String descrizione = context.getString(R.string.attentato_semplice_scena_1_fallimento);
		descrizioneFinale = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizioneFinale;
	}

	@Override
	public String generaTitoloScena(int numeroScena) {
		String descrizioneFinale = "";
		ArrayList<String> possibilita = new ArrayList<String>();
		// Only scene 1 adds candidate strings, so callers must pass 1. Any other number leaves the
		// list empty before it is indexed below.
		if (numeroScena == 1) {
			possibilita.add(context.getString(R.string.attentato_semplice_scena_1_titolo_1));
			possibilita.add(context.getString(R.string.attentato_semplice_scena_1_titolo_2));
		}
		// The random index chooses one of the two variants. generaDescrizioneScena uses the same
		// pattern for descriptions.
		descrizioneFinale = possibilita.get(Utility.getNumero(0, possibilita.size()));
		descrizioneFinale = descrizioneFinale.replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizioneFinale;
	}

	@Override
	public String generaImmagine(int numeroScena) {
		return "evento_attentato_semplice";
	}

	@Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
		// No characteristics apply to any choice, whatever number is passed.
		ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
		return caratteristiche;
	}

	@Override
	public String generaDescrizioneScena(int numeroScena) {
		String descrizioneFinale = "";
		ArrayList<String> possibilita = new ArrayList<String>();
		if (numeroScena == 1) {
			possibilita.add(context.getString(R.string.attentato_semplice_scena_1_descrizione_1));
			possibilita.add(context.getString(R.string.attentato_semplice_scena_1_descrizione_2));
		}
		descrizioneFinale = possibilita.get(Utility.getNumero(0, possibilita.size()));
		descrizioneFinale = descrizioneFinale.replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizioneFinale;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
		ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
		InfluenzaCaratteristiche beneficio = null;
		ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<tipoCaratteristica>();
		// These defaults apply only to unlisted choice numbers such as 13. Their candidate list
		// stays empty, so no benefit is produced even though the count is 1.
		int valore = Generatore.getValore(0);
		int numeroCaratteristiche = 1;
		switch (numeroScelta) {
		case 1:
			// Choice 1 draws 4 distinct characteristics out of 8, each rewarded at
			// Generatore.getValore(2). For example, it might produce popolo, chiesa, servi and
			// barbari.
			numeroCaratteristiche = 4;
			valore = Generatore.getValore(2);
			possibiliCaratteristiche.add(tipoCaratteristica.popolo);
			possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
			possibiliCaratteristiche.add(tipoCaratteristica.esercito);
			possibiliCaratteristiche.add(tipoCaratteristica.servi);
			possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
			possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
			possibiliCaratteristiche.add(tipoCaratteristica.chiesa);
			possibiliCaratteristiche.add(tipoCaratteristica.barbari);
			break;
		case 2:
			numeroCaratteristiche = 2;
			valore = Generatore.getValore(1);
			possibiliCaratteristiche.add(tipoCaratteristica.popolo);
			possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
			possibiliCaratteristiche.add(tipoCaratteristica.esercito);
			break;
		case 3:
			// Choice 3 gives no benefits. Its consequences come only from the costs in
			// getPossibiliCosti.
			numeroCaratteristiche = 0;
			valore = Generatore.getValore(0);
			break;
		default:
			break;
		}
		ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();
		// The guard skips sampling when there are no candidates, which is the case for choice 3
		// and for the default case.
		if (possibiliCaratteristiche.size() > 0) {
			// numeroCaratteristiche must not exceed the number of candidates. Otherwise no set of
			// distinct picks can reach the target and the loop never exits.
			while (listaCaratteristiche.size() != numeroCaratteristiche) {
				tipoCaratteristica caratteristica = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
				if (!listaCaratteristiche.contains(caratteristica)) {
					listaCaratteristiche.add(caratteristica);
				}
			}
			for (int i = 0; i < listaCaratteristiche.size(); i++) {
				// All selected characteristics share the single valore computed for the choice,
				// with 0 as the first argument.
				beneficio = new InfluenzaCaratteristiche(0, valore, listaCaratteristiche.get(i));
				benefici.add(beneficio);
			}
		}
		return benefici;
	}

	@Override
	public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
		ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
		InfluenzaCaratteristiche costo = null;
		ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<tipoCaratteristica>();
		int valore = Generatore.getValore(0);
		int numeroCaratteristiche = 1;
		switch (numeroScelta) {
		case 1:
			// Choices 1 and 2 carry no costs: their count is 0 and no candidates are added.
			numeroCaratteristiche = 0;
			valore = Generatore.getValore(0);
			break;
		case 2:
			numeroCaratteristiche = 0;
			valore = Generatore.getValore(0);
			break;
		case 3:
			// Choice 3 takes a cost on 2 distinct characteristics out of popolo, nobilta, esercito
			// and vassalli, each at Generatore.getValore(-2).
			numeroCaratteristiche = 2;
			valore = Generatore.getValore(-2);
			possibiliCaratteristiche.add(tipoCaratteristica.popolo);
			possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
			possibiliCaratteristiche.add(tipoCaratteristica.esercito);
			possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
			break;
		default:
			break;
		}
		ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();
		if (possibiliCaratteristiche.size() > 0) {
			// This follows the same distinct-sampling rule as getBenefici: the count must stay
			// within the size of the candidate list.
			while (listaCaratteristiche.size() != numeroCaratteristiche) {
				tipoCaratteristica caratteristica = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
				if (!listaCaratteristiche.contains(caratteristica)) {
					listaCaratteristiche.add(caratteristica);
				}
			}
			for (int i = 0; i < listaCaratteristiche.size(); i++) {
				costo = new InfluenzaCaratteristiche(0, valore, listaCaratteristiche.get(i));
				costi.add(costo);
			}
		}
		return costi;
	}
	
}
