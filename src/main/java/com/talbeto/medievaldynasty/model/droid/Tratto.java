/*
 * Builds one ruler trait from its enum type. The constructor looks up the trait's localized name
 * and description through Utility, using keys built from the type, then calls generaModificatori.
 * That method fills two lists from a fixed per-type table: one of characteristic modifiers and one
 * of event-percentage modifiers. It turns both lists into a readable summary appended to
 * descrizioneEffetti, then passes them with the text fields to a new Effetto stored in effetto.
 * The Context given to the constructor is kept and used for every resource lookup, so it has to be
 * stored before any lookup runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Each instance is fully built by its constructor, and callers read the public fields directly.
 * effetto is the field that carries the trait's modifiers onward, while the string fields only
 * describe them.
 */
public class Tratto {
	/**
	 * Drives both the resource keys and the switch in generaModificatori, so it must be set before
	 * either runs.
	 */
	public tipoTratto tipo;		// tipo di tratto
	public String titolo;		// titolo del tratto
	public String descrizione;	// descrizione del tratto
	/**
	 * Built in two parts: a characteristics line and then, after a newline, an events line. The
	 * constructor writes the first label, and generaModificatori appends everything else.
	 */
	public String descrizioneEffetti;	// descrizione degli effetti del tratto
	/**
	 * Despite the name, this holds a resource-style key rather than a link: "tratto_" followed by
	 * the type's string form.
	 */
	public String url_immagine;	// url dell'immagine del tratto
	
	/**
	 * Replaced with a new Effetto at the end of each generaModificatori run. It takes the trait's
	 * title, description and image key plus both modifier lists.
	 */
	public Effetto effetto;	// effetto del tratto per il sovrano
	
	/**
	 * Package-private and kept after construction because generaModificatori uses it for every
	 * label lookup.
	 */
	Context context;		// contesto di esecuzione

	/* costruttore del tratto */
	public Tratto(tipoTratto tt, Context c) {
		// Stored first because the Utility and getString calls below, and the later ones in
		// generaModificatori, all read it.
		context = c;
		tipo = tt;
		// With the default enum string form, the type accidia gives "tratto_accidia". The same key
		// is later handed to Effetto.
		url_immagine = "tratto_" + tipo;
	
		// The key is the type's string form wrapped as "tratto_<type>_nome", for example
		// "tratto_accidia_nome" for accidia.
		titolo = Utility.getValoreDaChiaveRisorsaFile("tratto_" + tt + "_nome", context);
		// The same pattern with the suffix "_descrizione", for example
		// "tratto_accidia_descrizione".
		descrizione = Utility.getValoreDaChiaveRisorsaFile("tratto_" + tt + "_descrizione", context);
		// Seeds the summary with the uppercased characteristics label followed by ": ".
		// generaModificatori appends to this value rather than replacing it, so this assignment
		// must come before the call below.
		descrizioneEffetti = context.getString(R.string.caratteristica_trimestre).toUpperCase() + ": ";
		
		// Called last because it reads tipo, titolo, descrizione, url_immagine and context, all of
		// which are set above.
		generaModificatori();
	}
	
	/* genero i modificatori alle carat. e alle % */
	public void generaModificatori() {
		// A fresh local list on every call holds the characteristic modifiers. It is handed to the
		// new Effetto at the end, so effetto sees only this run's entries.
		ArrayList<InfluenzaCaratteristiche> ic = new ArrayList<InfluenzaCaratteristiche>();		
		// The percentage counterpart of ic. In every case below it gets one entry for each of the
		// same twelve event types, in the same order, including those whose argument is 0.
		ArrayList<InfluenzaPercentuali> ip = new ArrayList<InfluenzaPercentuali>();

		// Switching on a null tipo throws a NullPointerException here. A constant with no case
		// below leaves both lists empty, so the summary holds only the two labels and Effetto gets
		// empty lists.
		switch (tipo) {
		// Arguments to Generatore: -3 for vassalli, fazioni and barbari; percentage arguments +5
		// criminalita, +3 intrigo, +3 rivolta, and 0 for the other nine events.
		case accidia:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.vassalli));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.fazioni));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.barbari));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(3)));
			break;
		// Five characteristics at -3: oro, cultura, scienza, infrastrutture and chiesa. Percentage
		// arguments: +5 criminalita, +3 intrigo, +3 rivolta, and -1 for investimenti,
		// miglioramenti and richieste.
		case avarizia:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.oro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.cultura));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.scienza));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.infrastrutture));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(3)));
			break;
		// +3 for popolo, servi, vassalli and chiesa. Percentage arguments: +2 cerimonie, +2
		// investimenti, +5 richieste, -1 rivolta, and 0 elsewhere.
		case carita:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.servi));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.vassalli));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(-1)));
			break;
		// +3 for popolo, infrastrutture, servi and chiesa. Percentage arguments: +5 cerimonie, +1
		// diplomatico, +1 giustizia, +2 investimenti, -1 militare, +3 richieste, -1 rivolta.
		case fede:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.infrastrutture));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.servi));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(-1)));
			break;
		// Mixed characteristic arguments: +2 ferro, +3 esercito, +2 fazioni, +3 barbari.
		// Percentages: +2 diplomatico, +4 giustizia, +2 each for intrigo, investimenti and
		// miglioramenti, +5 militare.
		case fortezza:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.ferro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.esercito));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.fazioni));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.barbari));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(4)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(0)));
			break;
		// +3 for popolo, nobilta, vassalli and chiesa. Percentage arguments: +1 cerimonie, -1
		// criminalita, +1 diplomatico, +5 giustizia, -1 intrigo, and 0 for the remaining seven.
		case giustizia:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.nobilta));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.vassalli));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(3), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(-1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(0)));
			break;
		// -3 cibo, then -2 for popolo, chiesa and scienza. Percentage arguments: +2 criminalita,
		// +5 feste, +2 rivolta, and 0 for the other nine events.
		case gola:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.cibo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-2), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-2), 0, tipoCaratteristica.chiesa));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-2), 0, tipoCaratteristica.scienza));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(2)));
			break;
		// -3 for nobilta, vassalli and chiesa. Percentage arguments: +2 criminalita, +5
		// investimenti, +5 miglioramenti, +2 rivolta, and 0 elsewhere.
		case invidia:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.nobilta));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.vassalli));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(2)));
			break;
		// -3 for popolo, nobilta, esercito and servi, and -2 for chiesa. Percentage arguments: +2
		// criminalita and +5 rivolta, with every other event at 0.
		case ira:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.nobilta));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.esercito));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.servi));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-2), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(5)));
			break;
		// -3 for cibo, ferro, pietra and oro. Percentage arguments: +2 criminalita, +3 feste, +5
		// intrigo, +5 rivolta, and 0 for the other eight.
		case lussuria:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.cibo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.ferro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.pietra));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.oro));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(5)));
			break;
		// +2 for cibo, pietra, oro, nobilta and scienza. Percentage arguments: +5 diplomatico, +1
		// feste, +1 intrigo, and 0 for the remaining nine.
		case prudenza:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.cibo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.pietra));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.oro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.nobilta));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.scienza));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(5)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(0)));
			break;
		// +2 cultura, +2 scienza, +1 commercio, +1 infrastrutture, +2 fazioni. Percentage
		// arguments: +3 diplomatico, +3 economia, +1 feste, +1 intrigo, and 0 elsewhere.
		case speranza:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.cultura));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.scienza));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.commercio));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.infrastrutture));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(2), 0, tipoCaratteristica.fazioni));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(3)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(1)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(0)));
			break;
		// -3 for scienza, commercio and vassalli. Percentage arguments: +4 each for criminalita,
		// intrigo and rivolta, and 0 for the other nine.
		case superbia:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.scienza));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.commercio));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(-3), 0, tipoCaratteristica.vassalli));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(4)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(4)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(4)));
			break;
		// The widest case: +1 on thirteen characteristics, more than any other case adds. Every
		// percentage argument is +2 except criminalita and rivolta, which get 0.
		case temperanza:
			// caratteristiche	
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.cibo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.ferro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.pietra));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.esercito));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.popolo));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.nobilta));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.servi));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.cultura));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.scienza));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.oro));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.commercio));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.infrastrutture));
			ic.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(1), 0, tipoCaratteristica.chiesa));
			// percentuali
			ip.add(new InfluenzaPercentuali(tipoEvento.cerimonie, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.criminalita, Generatore.getModificatorePercentuale(0)));
			ip.add(new InfluenzaPercentuali(tipoEvento.diplomatico, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.economia, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.feste, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.giustizia, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.intrigo, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.investimenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.miglioramenti, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.militare, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.richieste, Generatore.getModificatorePercentuale(2)));
			ip.add(new InfluenzaPercentuali(tipoEvento.rivolta, Generatore.getModificatorePercentuale(0)));
			break;
		}
		
		// descrizione tratto (caratteristiche)
		for (InfluenzaCaratteristiche infc : ic) {
			// Only positive values get an explicit "+". Negatives already carry "-" from
			// String.valueOf, and a zero prints as a bare 0. Unlike percentages, zero
			// characteristic entries are still listed.
			String segno = infc.modificatore > 0 ? "+" : ""; 
			// Each entry reads "<localized title> <signed value>; ", with the title looked up
			// under "caratteristica_<type>_titolo". A modifier of -3 on vassalli, for example,
			// adds the vassalli title followed by " -3; ".
			descrizioneEffetti += Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + infc.tipoCar + "_titolo", context) + " " + segno + String.valueOf(infc.modificatore) + "; ";
		}
		// descrizione tratto (percentuali)
		descrizioneEffetti += "\n" + context.getString(R.string.eti_evento_influenza_eventi).toUpperCase() + ": ";
		// Runs after the newline and the uppercased events label have been appended, so these
		// entries land on the second line of the summary.
		for (InfluenzaPercentuali ips : ip) {
			// Entries whose resulting percentage is zero are left out of the text, though they
			// stay in ip and still reach Effetto.
			if (ips.perc != 0){
				// As with characteristics, only positive values get a "+". A negative keeps its
				// own minus sign from the formatting below.
				String segno = ips.perc > 0 ? "+" : ""; 
				// Only the text for this one entry is guarded. A failure here leaves the rest of
				// the summary and the later Effetto creation unaffected.
				try {
					// "%02d" pads to two digits, so 5 shows as "+05%" and -1 as "-1%". The label
					// comes from the key "eti_evento_<type>".
					descrizioneEffetti += Utility.getValoreDaChiaveRisorsaFile("eti_evento_" + ips.tipo, context) + " " + segno +  String.format("%02d", ips.perc) + "%; ";
				} catch (Exception e) {
					// The exception is swallowed, so a failing entry is dropped from the summary
					// and the loop continues with the next percentage.
					e.getMessage();
				}
			}
		}
		
		// generazione effetto del tratto per il sovrano (caratteristiche e percentuali)
		effetto = new Effetto("sovrano", titolo, descrizione, url_immagine, 999, ic, ip, tipoEffetto.aturni);
		
	}

}
