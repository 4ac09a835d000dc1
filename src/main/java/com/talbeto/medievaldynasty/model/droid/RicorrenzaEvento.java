/*
 * Converts between a recurrence kind and its length in quarters (trimestri), with four quarters
 * making a year, in both directions. The two constructors cover the same 14 pairs. A kind turned
 * into a count and back therefore yields the same kind.
 */
package com.talbeto.medievaldynasty.model.droid;

public class RicorrenzaEvento {
	public tipoRicorrenzaEvento ric;
	/**
	 * Number of quarters between occurrences; 0 for nessuna.
	 */
	public int trimestri;
	
	public RicorrenzaEvento(tipoRicorrenzaEvento ric)
	{
		this.ric = ric;
		
		// A kind not handled below falls to default and leaves trimestri at its initial 0.
		switch (this.ric) {
		case nessuna:
			this.trimestri = 0;
			break;
		case trimestre:
			this.trimestri = 1;
			break;
		case semestre: // dopo due trimestri
			this.trimestri = 2;
			break;
		case annuale: // dopo quattro trimestri .. un anno
				this.trimestri = 4;				
			break;
		case biennale: // dopo 8 trimestri .. due anni
			this.trimestri = 8;				
			break;
		case triennale: //12
			this.trimestri = 12;				
			break;
		case quinquiennale: //20
			this.trimestri = 20;				
			break;
		case decennale: //40
			this.trimestri = 40;				
			break;
		case ventennale: //80
			this.trimestri = 80;				
			break;
		case trentennale: //120
			this.trimestri = 120;				
			break;
		case quarantanni: //160
			this.trimestri = 160;				
			break;
		case cinquantanni: //200
			this.trimestri = 200;				
			break;
		case settantanni: //280
			this.trimestri = 280;				
			break;
		case centoanni: // 400
			this.trimestri = 400;				
			break;
		default:
			break;
		}
	}

	// sulla base di un numero di trimestri traduciamo in tipo ricorrenza
	public RicorrenzaEvento(int trim)
	{
		// Preset so that any count outside the listed values ends as nessuna with trimestri 0.
		this.ric = tipoRicorrenzaEvento.nessuna;
		
		// Only exact counts match: 12 gives triennale, while 3 or 6 fall to default even though
		// they lie between listed values. Negative input also ends as nessuna.
		switch (trim) {
		case 0:
			this.trimestri = 0;
			this.ric = tipoRicorrenzaEvento.nessuna;
			break;
		case 1:
			this.trimestri = 1;
			this.ric = tipoRicorrenzaEvento.trimestre;
			break;
		case 2: // dopo due trimestri
			this.trimestri = 2;
			this.ric = tipoRicorrenzaEvento.semestre;
			break;
		case 4: // dopo quattro trimestri .. un anno
				this.trimestri = 4;				
				this.ric = tipoRicorrenzaEvento.annuale;
			break;
		case 8: // dopo 8 trimestri .. due anni
			this.trimestri = 8;				
			this.ric = tipoRicorrenzaEvento.biennale;
			break;
		case 12: //12
			this.trimestri = 12;				
			this.ric = tipoRicorrenzaEvento.triennale;
			break;
		case 20: //20
			this.trimestri = 20;				
			this.ric = tipoRicorrenzaEvento.quinquiennale;
			break;
		case 40: //40
			this.trimestri = 40;				
			this.ric = tipoRicorrenzaEvento.decennale;
			break;
		case 80: //80
			this.trimestri = 80;				
			this.ric = tipoRicorrenzaEvento.ventennale;
			break;
		case 120://120
			this.trimestri = 120;				
			this.ric = tipoRicorrenzaEvento.trentennale;
			break;
		case 160: //160
			this.trimestri = 160;				
			this.ric = tipoRicorrenzaEvento.quarantanni;
			break;
		case 200: //200
			this.trimestri = 200;				
			this.ric = tipoRicorrenzaEvento.cinquantanni;
			break;
		case 280: //280
			this.trimestri = 280;				
			this.ric = tipoRicorrenzaEvento.settantanni;
			break;
		case 400: // 400
			this.trimestri = 400;				
			this.ric = tipoRicorrenzaEvento.centoanni;
			break;
		default:
			break;
		}
	}
}
