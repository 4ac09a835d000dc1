package com.talbeto.medievaldynasty.model.droid;

import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.medievaldynasty.Parametri;

/**
 * SQLite helper for the game's data. This method rebuilds the event table from the fixed list
 * below, so the rows in this file are the full set of events after it runs.
 */
public class DataBaseBOT extends SQLiteOpenHelper {


	// Clears the event table and fills it with the predefined game events.
	public void generaEventiGioco() {
		// The delete has to stay ahead of every insert. Moved any later, it would erase rows this
		// method had just written.
		deleteAllDatiEvento();
		DatiEvento dato;
		// Each row passes its arguments in the same order: id, tipoClasse, a 0/1 value,
		// tipoEvento, grouping, scene type, recurrence, a numeric column, three strings and a
		// start value. This is the only row with tipoEvento.pubblicita and the only one with
		// quinquiennale recurrence. Its start value is ANNO_INIZIALE() plus 6, so it moves with
		// whatever that returns. If it returns Y, this row gets Y+6.
		dato = new DatiEvento(11,tipoClasse.pubblicita_semplice,0,
				tipoEvento.pubblicita,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quinquiennale),10,"","","",Parametri.ANNO_INIZIALE()+6);
				inserisciDatiEvento(dato);
		// This is the only row with 50 in the numeric column. All other rows use 10, 20, 100 or
		// 1000.
		dato = new DatiEvento(12,tipoClasse.ev_caratteristica,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),50,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// 1000 in the numeric column appears on only five rows: 13, 4023, 4024, 4025 and 4026.
		dato = new DatiEvento(13,tipoClasse.tutorial_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// 100 in the numeric column appears on only five rows: 14, 2001, 2002, 2003 and 122. All
		// of them use tipoRaggruppoCaratteristica.dinastia. Not every dinastia row does, since 11
		// and 112 pass 10.
		dato = new DatiEvento(14,tipoClasse.mortebattaglia_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// The ids jump from 14 to 2001 here. Position in this list follows no id order. Before
		// adding a row, search the whole method for its id, because nearby rows do not show which
		// ids are already taken.
		dato = new DatiEvento(2001,tipoClasse.nuovosovrano_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2002,tipoClasse.mortesovrano_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Id 112 sits between 2002 and 2003, away from 111 and 113, which are further down.
		// Another case where list position and id differ.
		dato = new DatiEvento(112,tipoClasse.nascita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2003,tipoClasse.parentefunerale_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Rows 4001 to 4027 share every argument except id and tipoClasse. The exceptions are 4023
		// to 4026, which pass 1000 in the numeric column, and 4026, which also passes 1 as its
		// third argument.
		dato = new DatiEvento(4001,tipoClasse.gestionale_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4002,tipoClasse.gestionale_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4003,tipoClasse.gestionale_citta_sabotaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4004,tipoClasse.gestionale_funzionario_morte_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4005,tipoClasse.gestionale_spia_fugariuscita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4006,tipoClasse.gestionale_spia_fugafallita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4007,tipoClasse.gestionale_esercito_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4008,tipoClasse.gestionale_battaglia_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4009,tipoClasse.gestionale_assedio_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4010,tipoClasse.gestionale_esercito_costo_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4011,tipoClasse.gestionale_fazione_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4012,tipoClasse.gestionale_politiche_estere_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4013,tipoClasse.gestionale_politiche_estere_giocatore_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4014,tipoClasse.gestionale_ricerca_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4015,tipoClasse.gestionale_spionaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4016,tipoClasse.gestionale_saccheggio_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4017,tipoClasse.gestionale_esercito_sabotaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4018,tipoClasse.gestionale_defezione_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4019,tipoClasse.gestionale_fazione_sconfitta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4020,tipoClasse.gestionale_avvisi_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4021,tipoClasse.gestionale_funzionario_richiesta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4022,tipoClasse.gestionale_funzionario_carriera_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4023,tipoClasse.gestionale_tutorial_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4024,tipoClasse.gestionale_atto_inizio,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4025,tipoClasse.gestionale_atto_ultimo,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// This row is written before 4026. Insertion order and id order differ even inside the
		// 4000 block.
		dato = new DatiEvento(4027,tipoClasse.gestionale_amb_miscompleta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// This is the only row of the 4000 block with 1 as its third argument. All the others
		// there pass 0.
		dato = new DatiEvento(4026,tipoClasse.gestionale_atto_fine,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);

		//tecnologia
		dato = new DatiEvento(21,tipoClasse.ricerca_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Rows 22, 23, 2004 and 2005 start at ANNO_INIZIALE() plus 4. Rows 21 and 2006 in the same
		// group start at ANNO_INIZIALE() itself. If that returns Y, this row gets Y+4.
		dato = new DatiEvento(22,tipoClasse.ricerca_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(23,tipoClasse.infrastrutture_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2004,tipoClasse.ponte_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2005,tipoClasse.campagna_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2006,tipoClasse.nuovoutensile_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		//sartoria
		dato = new DatiEvento(3020,tipoClasse.sartoria_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		

		// Unlike every other row, the last argument here is the literal 0 and not a value taken
		// from Parametri. Changing ANNO_INIZIALE() or ANNO_ESP_KINGSTHRONE() does not affect this
		// row.
		dato = new DatiEvento(31,tipoClasse.risorse_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",0);
				inserisciDatiEvento(dato);
		// A start offset of 20 keeps this row 20 after ANNO_INIZIALE(). If that returns Y, this
		// row gets Y+20.
		dato = new DatiEvento(2007,tipoClasse.usurai_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2008,tipoClasse.mercato_composto,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2009,tipoClasse.benilusso_composto,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2010,tipoClasse.pascolo_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);

		// Every id from 3001 to 3024 takes Parametri.ANNO_ESP_KINGSTHRONE() as its last argument,
		// and no row outside that range does. Keep that pairing when adding ids in this range.
		dato = new DatiEvento(3016,tipoClasse.fuocogreco_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(3023,tipoClasse.vino_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		// A third argument of 1 appears only on rows 32, 33, 73, 83, 151 to 155, 161 to 166, 2038,
		// 2039, 2040, 3004, 3009, 3011, 3024 and 4026. Every other row passes 0.
		dato = new DatiEvento(32,tipoClasse.risorse_composto,1,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		// cinquantanni recurrence is used only here and by 2034 and 3008.
		dato = new DatiEvento(33,tipoClasse.monumento_composto,1,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2011,tipoClasse.fucine_composto,0,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3013,tipoClasse.catapulta_semplice,0,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		// This row sits among the costruzione rows but is typed tipoEvento.feste, as are 3020 and
		// 3021. A row's place in the list does not show its tipoEvento, so read the argument and
		// not the neighbours.
		dato = new DatiEvento(3022,tipoClasse.trappola_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
				
		// The investimenti rows are 41, 42, 43, 431, 3003 and 3015. Rows 41 and 42 start at plus
		// 2, 43 at plus 10 and 431 at plus 30.
		dato = new DatiEvento(41,tipoClasse.esplorazione_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(42,tipoClasse.mecenatismo_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(43,tipoClasse.tesoro_composto,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		// Id 431 falls between 43 and 3003 in the list, not after 42 or in a block of its own.
		dato = new DatiEvento(431,tipoClasse.castello_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3003,tipoClasse.reliquie_composto,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3015,tipoClasse.disboscazione_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		// The richieste rows are 51 to 54, 2012, 2013 and 3010. Here 51 starts at ANNO_INIZIALE()
		// itself, while 52 and 53 start 2 later.
		dato = new DatiEvento(51,tipoClasse.sudditi_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(52,tipoClasse.udienze_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(53,tipoClasse.accoglienza_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		
		// Row 54 is the composta counterpart in this group and starts at plus 4, later than 51, 52
		// and 53.
		dato = new DatiEvento(54,tipoClasse.sudditi_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2012,tipoClasse.mercenari_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2013,tipoClasse.locanda_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3010,tipoClasse.effettiguerra_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
				
		// The feste-typed rows in this block are 61 to 64, 2014, 2015, 2016, 207 and 3019. Rows
		// 3020, 3021 and 3022 elsewhere in the list also use tipoEvento.feste.
		dato = new DatiEvento(61,tipoClasse.banchetto_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(62,tipoClasse.torneo_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(63,tipoClasse.battutacaccia_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(64,tipoClasse.famigliareale_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2014,tipoClasse.cenafamiglia_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2015,tipoClasse.torneoarco_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2016,tipoClasse.svago_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(207,tipoClasse.eroina_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3019,tipoClasse.ritratto_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		

		// The cerimonie rows are 71, 72, 2017, 3001, 3002 and 3014. Row 73 sits among them but
		// uses a different tipoEvento.
		dato = new DatiEvento(71,tipoClasse.matrimonio_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(72,tipoClasse.cerimonia_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		// This row is typed automatico, yet its recurrence is ventennale. Every row with nessuna
		// recurrence is automatico, but the reverse does not hold: 73 and 153 are automatico with
		// a recurrence.
		dato = new DatiEvento(73,tipoClasse.matrimonio_composto,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2017,tipoClasse.partner_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3001,tipoClasse.arazzobattaglia_composto,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3002,tipoClasse.arazzocaccia_composto,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);			
		dato = new DatiEvento(3014,tipoClasse.destriero_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
					
		// The diplomatico rows are 81, 82, 83, 831 and 2018 to 2021. Only 83 passes 1 as its third
		// argument.
		dato = new DatiEvento(81,tipoClasse.fazioni_alleate_composto,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(82,tipoClasse.diplomazia_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(83,tipoClasse.diplomazia_composto,1,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		// Id 831 follows 83 in the list. Ids like 431, 831, 1031 and 1131 share rows with the
		// low-numbered groups and not with the 1000s.
		dato = new DatiEvento(831,tipoClasse.incontro_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2018,tipoClasse.lealta_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2019,tipoClasse.orda_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2020,tipoClasse.popoloindigeno_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2021,tipoClasse.vichinghi_composto,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
				
		// This row is typed feste but placed between the diplomatico and criminalita rows. It
		// follows the 3000-range start value rule.
		dato = new DatiEvento(3021,tipoClasse.riscatto_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
		// The criminalita rows are 91, 92, 93 and 2022. They differ in grouping and start offset:
		// 92 and 2022 start 20 after ANNO_INIZIALE(), while 91 and 93 start 2 after.
		dato = new DatiEvento(91,tipoClasse.banditi_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(92,tipoClasse.ladricorte_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(93,tipoClasse.corruzione_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2022,tipoClasse.drago_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		
		// The intrigo rows are 101, 102, 103, 1031, 1032, 2023, 2024, 2025 and 3008. Row 103
		// starts at ANNO_INIZIALE() itself and 101 and 102 start at plus 2.
		dato = new DatiEvento(101,tipoClasse.intrigo_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(102,tipoClasse.spionaggio_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);

		dato = new DatiEvento(103,tipoClasse.chiacchiere_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1031,tipoClasse.tradimento_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1032,tipoClasse.prigioniero_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(2023,tipoClasse.incontrosegreto_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2024,tipoClasse.incaricodelicato_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		// quarantanni recurrence here. The same value is used by 121, 2031 and the military rows
		// 151 to 155, 2037, 2038, 3004, 3007, 3009 and 3011.
		dato = new DatiEvento(2025,tipoClasse.complotto_composto,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3008,tipoClasse.setta_composto,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	

		// The fortuna rows are 111, 113, 1131, 2026, 2027, 2028, 3017 and 3018. Id 112, between
		// 111 and 113, is defined near the top with the automatico rows.
		dato = new DatiEvento(111,tipoClasse.cavalieri_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(113,tipoClasse.dono_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1131,tipoClasse.raccoltoextra_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(2026,tipoClasse.cavalierevestizione_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2027,tipoClasse.civiltaperduta_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2028,tipoClasse.lettera_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3017,tipoClasse.lettura_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3018,tipoClasse.papa_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	

		// The sfortuna rows are 121 to 125, 2029, 2030, 2031, 3005, 3006 and 3012.
		dato = new DatiEvento(121,tipoClasse.malattia_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		// A start offset of 50 is the largest in the list, and only this row uses it. If
		// ANNO_INIZIALE() returns Y, this row gets Y+50. The other offsets used are 2, 4, 6, 10,
		// 20 and 30.
		dato = new DatiEvento(122,tipoClasse.morteimprovvisa_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),100,"","","",Parametri.ANNO_INIZIALE()+50);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(123,tipoClasse.calamita_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(124,tipoClasse.furto_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(125,tipoClasse.incidente_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2029,tipoClasse.cavaliereindegno_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2030,tipoClasse.eretico_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2031,tipoClasse.burrasca_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3005,tipoClasse.villaggiabbandonati_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3006,tipoClasse.passaggiinnevati_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3012,tipoClasse.incubo_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		
		// The rivolta rows are 131, 132, 133 and 2032 to 2035. Rows 131 to 133 start at plus 4,
		// 2032 and 2033 at plus 20, and 2034 and 2035 at plus 30.
		dato = new DatiEvento(131,tipoClasse.attentato_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(132,tipoClasse.ribellione_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(133,tipoClasse.litigio_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2032,tipoClasse.cacciastreghe_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2033,tipoClasse.imboscata_composto,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2034,tipoClasse.pugnalato_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		
		dato = new DatiEvento(2035,tipoClasse.eroeribelle_composto,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		// The giustizia rows are 141 to 144 and 2036. Row 143 starts at plus 2, earlier than 142
		// and 144 at plus 4.
		dato = new DatiEvento(141,tipoClasse.rituali_semplice,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(142,tipoClasse.giustizia_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(143,tipoClasse.tasse_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(144,tipoClasse.discorsi_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2036,tipoClasse.prigioni_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
				
		// In this militare group, 151, 152, 154, 155, 2038, 3004, 3009 and 3011 pass 1 as their
		// third argument. Rows 2037 and 3007 pass 0.
		dato = new DatiEvento(151,tipoClasse.invasione_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(152,tipoClasse.crociata_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		// This row is typed automatico although it sits among militare rows with quarantanni
		// recurrence. It is one of the two automatico rows whose recurrence is not nessuna.
		dato = new DatiEvento(153,tipoClasse.assedio_composto,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(154,tipoClasse.battaglia_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(155,tipoClasse.barbari_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2037,tipoClasse.generale_composto,0,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2038,tipoClasse.battagliacitta_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
				
		
		dato = new DatiEvento(3004,tipoClasse.fuocogreco_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3007,tipoClasse.arringa_composto,0,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3009,tipoClasse.templari_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3011,tipoClasse.elefanti_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);			
				
				//catastrofi
		dato = new DatiEvento(161,tipoClasse.terremoto_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		// Catastrofe rows 161 to 166, 2039, 2040 and 3024 all use settantanni recurrence, 20 in
		// the numeric column and 1 as their third argument. The one difference is 3024, which
		// takes ANNO_ESP_KINGSTHRONE() in place of ANNO_INIZIALE() plus 20.
		dato = new DatiEvento(162,tipoClasse.alluvione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(163,tipoClasse.peste_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(164,tipoClasse.eruzione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(165,tipoClasse.siccita_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(166,tipoClasse.scissione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2039,tipoClasse.incendio_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2040,tipoClasse.tornado_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3024,tipoClasse.valanga_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		
		// Rows 2041 to 2048 are also typed catastrofe but use trentennale recurrence, pass 0 as
		// their third argument and start at plus 10. The value 20 in the numeric column is used by
		// catastrofe rows only, and every catastrofe row has it.
		dato = new DatiEvento(2041,tipoClasse.interdizione_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2042,tipoClasse.robinhood_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2043,tipoClasse.vichinghi_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2044,tipoClasse.rivolte_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2045,tipoClasse.streghe_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2046,tipoClasse.invernorigido_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2047,tipoClasse.barbari_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2048,tipoClasse.spiritimalvagi_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);			

		// These last four rows are automatico with nessuna recurrence and start at
		// ANNO_INIZIALE(). Row 1401 is written before 1042, 1043 and 1044, so the list is out of
		// id order here too.
		dato = new DatiEvento(1401,tipoClasse.talenti_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(1042,tipoClasse.achievements_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		inserisciDatiEvento(dato);		
		dato = new DatiEvento(1043,tipoClasse.mappa_composto,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		inserisciDatiEvento(dato);		
		dato = new DatiEvento(1044,tipoClasse.trama_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		inserisciDatiEvento(dato);		
	}

}
