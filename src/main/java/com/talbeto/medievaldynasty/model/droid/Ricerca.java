/*
 * Builds the display data for one research type: fixed per-type limits, the score returned by
 * DatiParametri, and localized title, label, description and effect text looked up by resource
 * key. The constructor runs inizializzaParametri before any text is built, because the title and
 * the effect text both embed max_punti and modificatore. The static getRicerche returns the set of
 * research types in a fixed display order.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class Ricerca {
	public int punteggio;
	public int max_punti;
	public int modificatore;
	public String titolo;
	public String etichetta;
	public String descrizione;
	public String descrizioneEffetti;
	public String url_immagine;
	public int punti_disponibili;
	public tipoRicerca tipo;
	Context context;

	public Ricerca(tipoRicerca tipo, Context context) {
		this.context = context;
		
		this.tipo = tipo;
		// Must stay before the text below. With max_punti still 0, the title would read [n/0] and
		// both effect placeholders would become 0.
		inizializzaParametri();
		
		// The image name is the type's string form, the same text used to build the resource keys
		// below.
		url_immagine = String.valueOf(this.tipo);
		punteggio = DatiParametri.getValoreParametro(this.tipo, this.context);
		
		// The title text is followed by progress. For example, a score of 2 for ricerca_muratura
		// gives "<title> [2/5]".
		titolo = Utility.getValoreDaChiaveRisorsaFile("mng_loc_" + tipo + "_titolo", this.context)+ " [" + String.valueOf(punteggio) + "/" + String.valueOf(max_punti) + "]";
		// The same title resource, upper-cased and without the score, is kept as a short label.
		etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_loc_" + tipo + "_titolo", this.context).toUpperCase();
		descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_" + tipo + "_descrizione", this.context);
		// _NUM1_ becomes the per-point modifier and _NUM2_ the total at full score. For
		// ricerca_fortificazione these are 1 and 4·1 = 4; for ricerca_muratura they are 5 and 5·5
		// = 25.
		descrizioneEffetti = Utility.getValoreDaChiaveRisorsaFile("mng_loc_" + tipo + "_effetto", this.context).replace("_NUM1_",String.valueOf(modificatore)).replace("_NUM2_",String.valueOf(max_punti*modificatore));
	}
	

	/**
	 * Sets the maximum points and the per-point modifier for the type. Only fortificazione (4, 1),
	 * leggi and spettacoli (3, 1) differ from the common 5 and 5. A type not listed falls to
	 * default and keeps both fields at 0.
	 */
	private void inizializzaParametri(){
		switch (this.tipo) {
		case ricerca_muratura:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_fortificazione:
			max_punti = 4;
			modificatore = 1;
			break;
		case ricerca_costruzione:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_leggi:
			max_punti = 3;
			modificatore = 1;
			break;
		case ricerca_spettacoli:
			max_punti = 3;
			modificatore = 1;
			break;
		case ricerca_strade:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_flotta:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_esercito:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_favoredei:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_carrucola:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_matematica:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_addefficace:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_addrapido:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_medicina:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_commercio:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_espansioneurbana:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_spionaggio:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_cartografia:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_logistica:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_tattiche:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_oratoria:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_trattative:
			max_punti = 5;
			modificatore = 5;
			break;
		case ricerca_amministrazione:
			max_punti = 5;
			modificatore = 5;
			break;
		default:
			break;
		}
	}

	/**
	 * Returns a new list of 22 types on each call. The order is not the switch order: esercito
	 * comes before flotta, and addrapido before addefficace.
	 */
	public static ArrayList<tipoRicerca> getRicerche(){
		ArrayList<tipoRicerca> listaRicerche = new ArrayList<tipoRicerca>();

		listaRicerche.add(tipoRicerca.ricerca_muratura);
		listaRicerche.add(tipoRicerca.ricerca_fortificazione);
		listaRicerche.add(tipoRicerca.ricerca_costruzione);
		listaRicerche.add(tipoRicerca.ricerca_leggi);
		listaRicerche.add(tipoRicerca.ricerca_spettacoli);
		listaRicerche.add(tipoRicerca.ricerca_strade);
		listaRicerche.add(tipoRicerca.ricerca_esercito);
		listaRicerche.add(tipoRicerca.ricerca_flotta);
		listaRicerche.add(tipoRicerca.ricerca_carrucola);
		listaRicerche.add(tipoRicerca.ricerca_matematica);
		listaRicerche.add(tipoRicerca.ricerca_addrapido);
		listaRicerche.add(tipoRicerca.ricerca_addefficace);
		listaRicerche.add(tipoRicerca.ricerca_medicina);
		listaRicerche.add(tipoRicerca.ricerca_spionaggio);
		listaRicerche.add(tipoRicerca.ricerca_espansioneurbana);
		listaRicerche.add(tipoRicerca.ricerca_cartografia);
		listaRicerche.add(tipoRicerca.ricerca_commercio);
		listaRicerche.add(tipoRicerca.ricerca_logistica);
		listaRicerche.add(tipoRicerca.ricerca_tattiche);
		listaRicerche.add(tipoRicerca.ricerca_oratoria);
		listaRicerche.add(tipoRicerca.ricerca_trattative);
		listaRicerche.add(tipoRicerca.ricerca_amministrazione);
		return listaRicerche;
	}
}
