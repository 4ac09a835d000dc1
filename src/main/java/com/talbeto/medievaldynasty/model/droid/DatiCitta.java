/*
 * Holds one row of TB_Dati_Citta and gathers the static code that seeds and queries that table.
 * generaCittaRegioni draws fresh names from Generatore, builds one act's cities with the
 * 15-argument constructor and hands the list to DataBaseBOT.inserisciDatiCitta. The query methods
 * each create a DataBaseBOT, open a readable database, run one SQL string and close the database
 * in a finally block; the row readers turn each row into an object through the 21-argument
 * constructor. Those query methods catch every Exception and drop it, so a failed query gives back
 * an empty list, 0, a zero-filled array or null instead of an error. Some of them also join
 * TB_Dati_Esercito or call DatiEsercito and DatiFazione to find regions or cities with no
 * defending army, or cities whose faction is in a given relation.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * One city as public mutable fields with no validation; the readers fill every field from the
 * column of the same meaning, and generaCittaRegioni creates instances that are not yet stored.
 */
public class DatiCitta {

	/**
	 * Row key from column id. Only the 21-argument constructor sets it, so objects from the
	 * 15-argument constructor keep 0. getCittaSenzaDifesaEsercitoByFazione compares it with
	 * DatiEsercito.citta to tell whether an army guards this city.
	 */
	public int Id;
	/**
	 * Act the city belongs to, 1 to 5 for generated cities; the act-scoped readers filter on it,
	 * while the faction readers such as getListaCittaByFazione ignore it and span every act.
	 */
	public int num_atto;
	public String nome;
	/**
	 * Generated regions do not overlap between acts (act 1 uses 1-4, act 2 5-10, act 3 11-19, act
	 * 4 20-27, act 5 28-39) and start at 1, which is why the readers can use 0 to mean all regions
	 * and getRegioneSenzaDifesaEsercitoByFazione can use 0 to mean none found.
	 */
	public int regione;       //la regione
	/**
	 * The queries test fazione=0 for the player and fazione<>0 for everyone else.
	 * getListaCittaSottoAssedio takes -1 only as a parameter meaning any faction.
	 */
	public int fazione;        //la fazione di appartenenza: 0 giocatore, id 1...x fazione avversaria
	public int livello;       // la grandezza della citta : 1 piccola ,2 media, 3,4... citta grandi
	public int ordine;        //livello di ordine all'interno della citta : 100 max ordine 0 no ordine
	/**
	 * 0 means no mayor: getListaCittaGiocatoreSenzaSindaco selects sindaco=0 and
	 * getListaIDSindaciAttuali skips it. Generation sets 0 for every city.
	 */
	public int sindaco;      // id del governatore della citta
	/**
	 * Stored in and read from column tipo_citta, not a column with this field's name. Generation
	 * fills it with String.valueOf of a tipoCitta value, so readers get that text back, not the
	 * tipoCitta value itself.
	 */
	public String tipologia;    // tipologia della citta : di pianura, entroterra, costiera, collinare, di montagna ....
	// ogni provincia ha un influenza minore anche a seconda della tipologia
	public int influenza; // questa è l'influenza della fazione
	public int difese_integrita; //integrità difese cittadine -> 100 max ai minimi non operative
	public int difese_livello;   //livelli difese cittadine -> partono da 1
	/**
	 * Compared only with the Parametri constants CITTA_STATO_SOTTO_ASSEDIO, CITTA_STATO_RIBELLATA
	 * and CITTA_STATO_PROD_VUOTA; generation writes 0 for every city.
	 */
	public int stato;  // stato della citta che può essere ottimale, in ravaggio, assediata, saccheggiata
	/**
	 * Maps to column piano_accumulo, with the underscore that the field name lacks.
	 */
	public int pianoaccumulo;   //0 non presente nella lista, 1 salvata, 2 pronta

	/**
	 * Only the act 1 starting city is generated with storica 1. getListaCittaStoriche selects on
	 * it, and getListaCittaGiocatoreSenzaSindaco sorts by it so historic cities come first.
	 */
	public int storica;    // serve per capire se è storica ed è un possibile refento della fazione, si avvisano i giocatori sulla conquista
	/**
	 * Every generated city starts at 0, so getListaCittaObiettivo and
	 * getListaCittaAvversariePerObiettivoEInfluenzaAlta return only cities whose flag was set to 1
	 * after generation.
	 */
	public int obiettivo;  //serve per capire se si tratta di un obiettivo, permette al sistema i landmark
	/**
	 * 0 means no spy. The 15-argument constructor always writes 0, and getListaIDSpieAttuali
	 * collects the nonzero values from cities of factions other than 0.
	 */
	public int spia;

	/**
	 * A value above 0 keeps the city in getListaCittaSottoAssedio even after stato has left the
	 * siege state, because that query ORs the two conditions.
	 */
	public int danni_assedio_per_turno=0;

	public int parametro_1=0;
	public int parametro_2=0;
	public int parametro_3=0;


	// costruttori
	public DatiCitta(int num_atto, String nome, int regione, int fazione, int livello, int ordine, int sindaco, String tipologia, int influenza, int difese_integrita, int difese_livello, int stato, int pianoaccumulo, int storica, int obiettivo) {
		// Short form used by generaCittaRegioni for cities not yet in the table. Id,
		// danni_assedio_per_turno and the three parametro fields keep their default 0, and spia is
		// set to 0 below, so only the 15 given values are meaningful before insertion.
		this.num_atto = num_atto;
		this.nome = nome;
		this.regione = regione;
		this.fazione = fazione;
		this.livello = livello;
		this.ordine = ordine;
		this.sindaco = sindaco;
		this.tipologia = tipologia;
		this.influenza = influenza;
		this.difese_integrita = difese_integrita;
		this.difese_livello = difese_livello;
		this.stato = stato;
		this.pianoaccumulo = pianoaccumulo;
		this.storica = storica;
		this.obiettivo = obiettivo;
		this.spia=0;
	}

	/**
	 * Full form used by every row reader. Its argument order is the row id, then the 15 values of
	 * the short form, then spia, danni_assedio_per_turno and the three parametro values, and each
	 * reader passes its column reads in exactly that order.
	 */
	public DatiCitta (int id,int num_atto, String nome, int regione, int fazione, int livello, int ordine, int sindaco, String tipologia, int influenza, int difese_integrita, int difese_livello, int stato, int pianoaccumulo, int storica, int obiettivo, int spia, int danni_assedio_per_turno, int parametro_1, int parametro_2, int parametro_3) {
		Id=id;
		this.danni_assedio_per_turno =danni_assedio_per_turno;
		this.parametro_1=parametro_1;
		this.parametro_2=parametro_2;
		this.parametro_3=parametro_3;
		this.num_atto = num_atto;
		this.nome = nome;
		this.regione = regione;
		this.fazione = fazione;
		this.livello = livello;
		this.ordine = ordine;
		this.sindaco = sindaco;
		this.tipologia = tipologia;
		this.influenza = influenza;
		this.difese_integrita = difese_integrita;
		this.difese_livello = difese_livello;
		this.stato = stato;
		this.pianoaccumulo = pianoaccumulo;
		this.storica = storica;
		this.obiettivo = obiettivo;
		this.spia=spia;
	}

	//metodo per la generazione delle nuove citta delle regioni
	public static void generaCittaRegioni(int numAtto, Context context){

		// One DataBaseBOT serves both the name read below and the final insertion of the act's
		// cities.
		DataBaseBOT db = new DataBaseBOT(context);

		//generiamo i nomi necessari
		ArrayList<String> listaNomi = new ArrayList<String>();
		// Names already in the table from acts generated by earlier calls; the generation loop
		// rejects any of them.
		ArrayList<String> nomiEsistenti = new ArrayList<String>();
		// This read has no catch clause, unlike the other readers, so a failing query propagates
		// out of generaCittaRegioni once the finally has closed the database, and nothing is
		// inserted.
		SQLiteDatabase dbase = db.getReadableDatabase();
		try{
			// Reads only column index 0, the nome of every stored city in every act.
			Cursor c = dbase.rawQuery(" SELECT nome FROM TB_Dati_Citta", null);
			while (c.moveToNext()) {
				nomiEsistenti.add(c.getString(0));
			}
			c.close();
		} finally {
			dbase.close();
		}
		// The loop ends only once Generatore has produced 122 distinct names not already stored;
		// if it cannot produce that many different names, this never returns. The indices read
		// below go up to 118, each index is taken by one act only, and names stored by earlier
		// calls are skipped, so no two cities share a name.
		while(listaNomi.size()<122){
			String nomeGenerato = Generatore.generaNome(tipoNome.gestionale_citta, context);
			// Both checks are linear scans, so each candidate costs time in proportion to the
			// names gathered plus the names stored. A rejected candidate simply leads to another
			// Generatore call.
			if(!listaNomi.contains(nomeGenerato) && !nomiEsistenti.contains(nomeGenerato)){
				listaNomi.add(nomeGenerato);
			}
		}

		//inseriamo le citta
		ArrayList<DatiCitta> listaCitta = new ArrayList<DatiCitta>();
		// numAtto selects the act whose cities are created, and each entry's first argument,
		// num_atto, equals the case value. A value outside 1 to 5 matches no case, and an empty
		// list reaches the insert. Argument order of every entry: num_atto, nome, regione,
		// fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita,
		// difese_livello, stato, pianoaccumulo, storica, obiettivo.
		switch (numAtto){
			// Act 1 has 13 cities on names 0-12 in regions 1-4. Only its first entry has fazione
			// 0, influenza 100 and storica 1; every other generated city, in every act, has a
			// fazione other than 0, influenza 0 and storica 0. Every city in every act starts with
			// ordine 100, sindaco 0, difese_integrita 100, difese_livello 1, stato 0,
			// pianoaccumulo 0 and obiettivo 0.
			case 1:
				// The act's starting city: the only generated row with fazione 0, so right after
				// act 1 is generated, player-faction queries such as
				// getListaCittaGiocatoreSenzaSindaco return just this city.
				listaCitta.add(new DatiCitta(1,listaNomi.get(0),1,0,1,100,0,String.valueOf(tipoCitta.entroterra),100,100,1, 0, 0, 1,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(1),1,3,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(2),1,3,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(3),1,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(4),2,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(5),2,2,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(6),2,2,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(7),3,4,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(8),3,4,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(9),4,1,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(10),4,1,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(11),4,5,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(1,listaNomi.get(12),2,5,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1,0, 0, 0,0));
				break;
			// Act 2 has 16 cities on names 13-28 in regions 5-10; both region 10 cities are of
			// type isola, and levels are 1 or 2.
			case 2:
				listaCitta.add(new DatiCitta(2,listaNomi.get(13),5,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(14),5,2,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(15),6,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(16),6,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(17),7,2,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(18),7,6,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(19),7,6,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(20),7,6,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(21),8,8,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(22),8,8,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(23),8,8,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(24),8,8,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(25),9,5,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(26),9,5,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(27),10,7,1,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(2,listaNomi.get(28),10,7,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				break;
			// Act 3 has 22 cities on names 29-50 in regions 11-19, with levels from 1 to 3.
			case 3:
				listaCitta.add(new DatiCitta(3,listaNomi.get(29),11,11,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(30),11,11,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(31),12,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(32),12,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(33),12,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(34),13,10,1,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(35),13,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(36),14,10,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(37),14,10,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(38),14,10,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(39),15,8,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(40),15,8,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(41),16,8,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(42),16,8,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(43),16,8,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(44),17,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(45),17,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(46),18,9,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(47),18,9,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(48),18,9,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(49),19,10,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(3,listaNomi.get(50),19,10,1,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				break;
			// Act 4 has 29 cities: 26 on names 51-76 and three more in region 24 on names 116-118.
			// Act 5 stops at index 115, so these three never share a name with another act's city.
			case 4:
				listaCitta.add(new DatiCitta(4,listaNomi.get(51),20,10,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(52),20,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(53),21,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(54),21,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(55),22,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(56),22,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(57),22,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(58),22,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(59),22,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(60),22,10,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(61),23,11,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1,0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(62),23,11,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(63),23,11,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(64),23,11,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(65),24,9,3,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(66),24,9,3,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				// listaNomi.get(118) needs at least 119 names; the loop above always gathers 122
				// before this point.
				listaCitta.add(new DatiCitta(4,listaNomi.get(116),24,9,4,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(117),24,9,4,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(118),24,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(67),25,12,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(68),25,12,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(69),25,12,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(70),25,12,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(71),26,12,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(72),26,12,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(73),26,12,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(74),27,13,3,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(75),27,13,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(4,listaNomi.get(76),27,13,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				break;
			// Act 5 has 39 cities on names 77-115 in regions 28-39, with levels from 2 to 5, the
			// only act with level 5 cities.
			case 5:
				listaCitta.add(new DatiCitta(5,listaNomi.get(77),28,10,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(78),28,10,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(79),29,15,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(80),29,15,5,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(81),29,15,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(82),30,16,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(83),30,16,5,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(84),30,16,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(85),30,16,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(86),31,16,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(87),31,16,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(88),31,16,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(89),32,10,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(90),32,10,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(91),32,10,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(92),33,14,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(93),33,14,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(94),33,14,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(95),34,14,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(96),34,14,3,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(97),34,14,2,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(98),34,14,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(99),35,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(100),35,9,4,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(101),35,9,3,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(102),36,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(103),36,9,2,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(104),36,9,3,100,0,String.valueOf(tipoCitta.isola),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(105),37,17,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(106),37,17,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(107),37,17,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(108),38,17,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(109),38,17,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(110),38,17,5,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(111),38,17,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(112),39,17,3,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(113),39,17,4,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(114),39,17,5,100,0,String.valueOf(tipoCitta.entroterra),0,100,1, 0, 0, 0,0));
				listaCitta.add(new DatiCitta(5,listaNomi.get(115),39,17,2,100,0,String.valueOf(tipoCitta.costiera),0,100,1, 0, 0, 0,0));
				break;
		}
		// Every instance here still has Id 0; real ids exist only once the inserted rows are read
		// back through the readers below.
		db.inserisciDatiCitta(listaCitta);

	}

	//Recupera la lista di citta storiche
	public static ArrayList<DatiCitta> getListaCittaStoriche(Context context) {

		// The shape repeated by every list reader below: a new list, a new DataBaseBOT, and a
		// readable database that the finally block closes whatever happens.
		ArrayList<DatiCitta> listaCittaStoriche = new ArrayList<DatiCitta>();
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		try{

			// Selects every historic city regardless of act or faction, with no ORDER BY, so rows
			// come in SQLite's default order.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE storica=1";

			// Every query in this class is logged at error level under the tag DATABASEBOT_LOG
			// before it runs, so each call leaves a log line.
			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			// moveToFirst returns false on an empty result, so the do-while body never reads a
			// missing row and the method returns an empty list.
			if (c.moveToFirst()) {
				do {
					// Columns are found by name, so each value comes from the right column
					// whatever the table's column order. The same 21 reads appear in every row
					// reader in this class, and a renamed column has to be changed in each of
					// them.
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					// Each row becomes a separate object holding plain values copied from the
					// cursor, so the list stays usable after the database closes below.
					listaCittaStoriche.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			// The message is fetched and thrown away, so any failure is silent and the caller
			// receives whatever rows were added before it.
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return listaCittaStoriche;
	}//Fine getListaCittaStoriche

	//Recupera la lista di citta obiettivi
	public static ArrayList<DatiCitta> getListaCittaObiettivo(Context context) {

		ArrayList<DatiCitta> listaCittaObiettivo = new ArrayList<DatiCitta>();
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		try{

			// Cities flagged obiettivo=1 in any act and faction, in SQLite's default order since
			// no ORDER BY is given.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE obiettivo=1";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					listaCittaObiettivo.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			// Failures are dropped here too, and an empty list cannot be told apart from a query
			// error.
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return listaCittaObiettivo;
	}//Fine getListaCittaObiettivo

	//Recupera la lista di sindaci attuali IN ORDINE DI LIVELLO DELLE CITTà MASSIMO
	public static ArrayList<Integer> getListaIDSindaciAttuali(Context context) {

		ArrayList<Integer> listaIDSindaciAttuali = new ArrayList<Integer>();
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		// Whole rows are loaded first and reduced to mayor ids afterwards, so the level order of
		// the query carries into the id list.
		ArrayList<DatiCitta> listaCitta=new ArrayList<DatiCitta>();
		try{

			// Only player cities (fazione 0) with a mayor, highest level first; that order fixes
			// where each mayor appears in the result.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione=0 AND sindaco<>0 ORDER BY livello DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					listaCitta.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		//poi creo la lista dei sindaci
		for(DatiCitta citta: listaCitta){
			if(citta.sindaco!=0){
				// The int is boxed, so contains compares Integer values by equals. For rows
				// (livello 3, sindaco 7), (livello 2, sindaco 5) and (livello 1, sindaco 7) the
				// result is [7, 5]: each mayor is placed by their highest-level city and listed
				// once.
				if(!listaIDSindaciAttuali.contains(citta.sindaco)){
					listaIDSindaciAttuali.add(citta.sindaco);
				}
			}
		}

		return listaIDSindaciAttuali;
	}//Fine getListaIDSindaciAttuali

	//Recupera la lista di spie attuali nemiche ORDINATE PER LIVELLO DI CITTA MASSIMO
	public static ArrayList<Integer> getListaIDSpieAttuali(Context context) {

		ArrayList<Integer> listaIDSpieAttuali = new ArrayList<Integer>();
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> listaCitta=new ArrayList<DatiCitta>();
		try{

			// Cities of factions other than the player that have a spy, highest level first.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione<>0 AND spia<>0 ORDER BY livello DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					listaCitta.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		//poi creo la lista delle spie
		for(DatiCitta citta: listaCitta){
			if(citta.spia!=0){
				// The same first-appearance reduction as for mayors: a spy found in several cities
				// appears once, at the place of their highest-level city.
				if(!listaIDSpieAttuali.contains(citta.spia)){
					listaIDSpieAttuali.add(citta.spia);
				}
			}
		}
		return listaIDSpieAttuali;
	}//Fine getListaIDSpieAttuali

	//Recupera la citta dato un id
	public static DatiCitta getCittaByID(int idCitta, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Looks up the row key that readers store in Id. All matching rows are gathered, but
			// only the first is returned below.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE id="+String.valueOf(idCitta);

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}//sopra prendiamo il dato se si trova

		// null stands both for an unknown id and for a failed query, so callers cannot tell the
		// two apart and have to check for null before use.
		if(datoRitorno.size()>0){
			return datoRitorno.get(0);
		}else{
			return null;
		}

	}//Fine getCittaByID

	//metodo per recuperare la regioneID di una citta senza difesa di alcun esercito e senza esercito nella regione di quella fazione
	public static int getRegioneSenzaDifesaEsercitoByFazione(int idFazione, int numAtto, Context context){

		// idFazione filters TB_Dati_Citta.fazione and selects that faction's armies, while
		// numAtto filters num_atto. The method returns
		// a region holding one of the faction's cities with no army of the faction in the
		// region-defence state. It returns 0 when the faction has no cities in the act or the
		// query fails.
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();
		int id_regione_da_difendere=0;

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// The ORDER BY only sets the order in which regions are first met below, and the
			// shuffle afterwards discards that order, so it does not decide which region is
			// chosen.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idFazione)+" AND num_atto="+String.valueOf(numAtto)+" ORDER BY obiettivo DESC, livello DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}//sopra prendiamo il dato se si trova

		//Quindi controlliamo prima per ogni citta coinvolte
		ArrayList<DatiEsercito> esercitiFazione = DatiEsercito.getDatiEsercitoByFazione(idFazione, context);

		//raccogliamo le regioni
		ArrayList<Integer> listaRegioni = new ArrayList<Integer>();
		// Each region is kept once, whatever the number of the faction's cities in it.
		for(DatiCitta citta:datoRitorno){
			if(!listaRegioni.contains(citta.regione)){
				listaRegioni.add(citta.regione);
			}
		}
		////MISCHIAMO LA LISTA DELLE REGIONI PER NON AVERE SEMPRE IN POSIZIONE MAGGIOLERVOLE LA REGIONE DI INIZIO IMPERO
		listaRegioni = ShuffleList(listaRegioni);
		////////

		for(int i=0;i<listaRegioni.size();i++){
			// Example: regions [4, 2, 3] after the shuffle, with defending armies in 4 and 3.
			// Region 4 is not free, region 2 is, so the method returns 2 and never checks 3.
			boolean libera=true;
			// The scan goes on after a match; one defending army in the region is enough to keep
			// the flag false.
			for(DatiEsercito esercito: esercitiFazione){
				if(esercito.stato==Parametri.ES_STATO_DIFESA_REGIONE() && esercito.regione==listaRegioni.get(i)){
					libera=false;
				}
			}
			if(libera){
				id_regione_da_difendere=listaRegioni.get(i);
				break;
			}
		}

		////SE TUTTE LE REGIONI SONO GIA DIFESE NE SCEGLIAMO UNA A CASO
		if(id_regione_da_difendere==0 && listaRegioni.size()>0){
			id_regione_da_difendere=listaRegioni.get(Utility.getNumero(0, listaRegioni.size()));
		}
		return id_regione_da_difendere;

	}//Fine getRegioneSenzaDifesaEsercitoByFazione

	/**
	 * Fisher-Yates shuffle done in place: the list passed in is itself reordered and returned, not
	 * a copy, so the caller's reference sees the new order too.
	 */
	public static ArrayList<DatiCitta> ShuffleListCitta(ArrayList<DatiCitta> data)
	{
		int    size=data.size(),
				point;
		DatiCitta    temp;

		// A new Random on each call, seeded by the runtime, so orders differ between calls and
		// cannot be reproduced.
		Random  r=new Random();
		// Lists of 0 or 1 element skip the loop and come back unchanged.
		while(size>1)
		{
			// nextInt(size) already lies in 0..size-1, so the modulo leaves the value unchanged.
			point=r.nextInt(size)%size;
			// The pick is swapped into the last slot still open, which then stays fixed. For three
			// items: size 3 picks from 0-2 and swaps into slot 2, size 2 picks from 0-1 and swaps
			// into slot 1, then size 1 ends the loop.
			size--;
			temp=data.get(point);
			data.set(point, data.get(size));
			data.set(size, temp);
		}

		return data;
	}///fine Shuffle

	/**
	 * In questo caso la lista finale è mischiata
	 */
	public static ArrayList<Integer> ShuffleList(ArrayList<Integer> data)
	{
		// The same in-place shuffle as ShuffleListCitta, for Integer lists;
		// getRegioneSenzaDifesaEsercitoByFazione assigns the result back to the same list it
		// passed in.
		int    size=data.size(),
				point;
		Integer    temp;

		Random  r=new Random();
		while(size>1)
		{
			point=r.nextInt(size)%size;
			size--;
			temp=data.get(point);
			data.set(point, data.get(size));
			data.set(size, temp);
		}

		return data;
	}///fine Shuffle

	//metodo per recuperare la cittaID di una citta senza difesa di alcun esercito e senza esercito in quella citta di quella fazione %%%%%%%%
	public static DatiCitta getCittaSenzaDifesaEsercitoByFazione(int idFazione, int numAtto, Context context){

		// As in getRegioneSenzaDifesaEsercitoByFazione, idFazione is the faction id
		// and numAtto the act. Returns the first city of that faction in the act with no
		// army of the faction in the ES_STATO_DIFESA_CITTA state on it. Returns null when every
		// city is defended, the faction has none, or the query fails.
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();
		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();
		ArrayList<DatiCitta> datoRitorno2=new ArrayList<DatiCitta>();

		try{

			// No ORDER BY, so the free city picked below depends on SQLite's default row order,
			// not on level or objective.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idFazione)+" AND num_atto="+String.valueOf(numAtto);

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}//sopra prendiamo il dato se si trova

		//Quindi controlliamo prima per ogni citta coinvolte
		ArrayList<DatiEsercito> esercitiFazione = DatiEsercito.getDatiEsercitoByFazione(idFazione, context);
		for(DatiCitta citta: datoRitorno){
			boolean libero = true;
			for(DatiEsercito esercito: esercitiFazione){
				if(esercito.stato==Parametri.ES_STATO_DIFESA_CITTA() && esercito.citta==citta.Id){
					libero=false;
				}
			}
			if(libero){
				// Every free city is gathered, but only the first is used.
				datoRitorno2.add(citta);
			}
		}

		if(datoRitorno2.size()>0){
			return datoRitorno2.get(0);
		}else{
			return null;
		}

	}//Fine getCittaSenzaDifesaEsercitoByFazione

	//Recupera la lista di citta di una fazione ordinate per influenza
	public static ArrayList<DatiCitta> getListaCittaPerInfluenza(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Every city of the faction across all acts, highest influenza first.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" ORDER BY influenza DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaPerInfluenza

	//Recupera la somma dei livelli delle citta di una fazione
	public static int getTotaleLivelliCittaByFazione(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();
		int totaleLivelli=0;

		try{

			// SUM yields one row, so the loop runs once. The total spans every act: levels 1, 2
			// and 3 give 6. On a failed query the method returns 0.
			String query = " SELECT SUM(livello) as somma FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale);

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					totaleLivelli = c.getInt(c.getColumnIndex("somma"));
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return totaleLivelli;
	}//Fine getTotaleLivelliCittaByFazione

	//Recupera la lista ID regioni con il conteggio degli eserciti di regione della fazione
	public static ArrayList<Integer> getlistaIDRegioniConMenoEserciti(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<Integer> datoRitorno=new ArrayList<Integer>();

		try{

			// The inner join keeps a region only when the faction has a city there and at least
			// one army with citta = 0 in it, so regions with no such army are missing from the
			// result. Each army row repeats once per city of the region, which COUNT(DISTINCT
			// ese.id) undoes: a region with 3 cities and 2 armies yields 6 joined rows but a count
			// of 2. Regions come back with the fewest armies first.
			String query = " SELECT cit.regione, COUNT(DISTINCT ese.id) as num_eserciti FROM TB_Dati_Citta as cit INNER JOIN TB_Dati_Esercito as ese ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = "+String.valueOf(fazioneAttuale)+" WHERE cit.fazione = "+String.valueOf(fazioneAttuale)+" GROUP BY cit.regione ORDER BY num_eserciti ASC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do{
					// Only the region id is read; num_eserciti serves just for the ordering.
					int regione = c.getInt(c.getColumnIndex("regione"));
					datoRitorno.add(regione);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getlistaIDRegioniConMenoEserciti

	//Recupera la lista delle regioni delle citta della fazione, unite agli eserciti di regione della fazione
	public static ArrayList<Integer> getlistaIDRegioniIndifeseFazione(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<Integer> datoRitorno=new ArrayList<Integer>();

		try{

			// The left join with ese.id IS NULL keeps only city rows that matched no army, leaving
			// the faction's regions with no army of that faction whose citta is 0. These are
			// exactly the regions that getlistaIDRegioniConMenoEserciti leaves out. ese.id is NULL
			// in every remaining row, so DISTINCT reduces to distinct regions.
			String query = " SELECT DISTINCT cit.regione, ese.id as esercito FROM TB_Dati_Citta as cit LEFT JOIN TB_Dati_Esercito as ese ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = "+String.valueOf(fazioneAttuale)+" WHERE ese.id IS NULL AND cit.fazione = "+String.valueOf(fazioneAttuale);

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do{
					int regione = c.getInt(c.getColumnIndex("regione"));
					datoRitorno.add(regione);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getlistaIDRegioniIndifeseFazione

	//Recupera la lista delle citta senza difesa di esercito della fazione
	public static ArrayList<Integer> getlistaCittaIndifeseFazione(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<Integer> datoRitorno=new ArrayList<Integer>();

		try{

			// The same pattern by city: any army of the faction whose citta equals the city's id
			// makes the city defended, whatever the army's state. This differs from
			// getCittaSenzaDifesaEsercitoByFazione, which counts only armies in
			// ES_STATO_DIFESA_CITTA. Each free city appears once, since it matched no army row.
			String query = " SELECT cit.id as citta, ese.id as esercito FROM TB_Dati_Citta as cit LEFT JOIN TB_Dati_Esercito as ese ON cit.id = ese.citta AND ese.fazione = "+String.valueOf(fazioneAttuale)+" WHERE ese.id IS NULL AND cit.fazione = "+String.valueOf(fazioneAttuale);

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do{
					int citta = c.getInt(c.getColumnIndex("citta"));
					// Only city ids are returned; callers needing full rows can load them through
					// getCittaByID.
					datoRitorno.add(citta);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getlistaCittaIndifeseFazione


	/**
	 * Orders by String.compareTo, which compares UTF-16 code units, so uppercase letters come
	 * before all lowercase ones and accented letters such as à come after z.
	 */
	public static class cittaComparator_NOME implements Comparator<DatiCitta> {
		// Ordina le citta per nome crescente
		@Override
		public int compare(DatiCitta a, DatiCitta b)
		{
			// String.valueOf turns a null nome into the text "null", so a city without a name
			// sorts as that word instead of throwing.
			return String.valueOf(a.nome).compareTo(String.valueOf(b.nome));
		}
	}
	//Recupera la lista di tutte le citta di una fazione
	public static ArrayList<DatiCitta> getListaCittaByFazione(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Every city of the faction in every act, highest level first.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" ORDER BY livello DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaByFazione

	//Recupera la lista di tutte le citta di una fazione NON ASSEDIATE
	public static ArrayList<DatiCitta> getListaCittaNonAssediateByFazione(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Keeps every state but the siege one, including CITTA_STATO_RIBELLATA, over every act
			// and in SQLite's default order.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO());

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaNonAssediateByFazione

	//Recupera la lista di tutte le citta di una fazione NON PRODUTTIVE
	public static ArrayList<DatiCitta> getListaCittaNonProduttive(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Matches the single state CITTA_STATO_PROD_VUOTA, over every act, in SQLite's default
			// order.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND stato = "+String.valueOf(Parametri.CITTA_STATO_PROD_VUOTA());

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaNonProduttive

	//Recupera la lista di tutte le citta di una fazione con influenza bassa
	public static ArrayList<DatiCitta> getListaCittaInfluenzaBassa(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// The bound is inclusive and the same Parametri threshold serves
			// getListaCittaOrdineBasso and getListaCittaDifeseBasse: with a threshold of 20,
			// influenza 20 is listed and 21 is not. Besieged and rebelled cities are left out
			// whatever their influenza.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND influenza <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaInfluenzaBassa

	/**
	 * metodo per recuperare la lista delle citta obiettivo delle fazioni avversarie in un atto, ordinate per influenza decrescente
	 */
	public static ArrayList<DatiCitta> getListaCittaAvversariePerObiettivoEInfluenzaAlta(int numAtto, Context context) {

		// numAtto is compared with num_atto, so callers pass the act number. The faction
		// filter is fixed to every faction except the player's (0). Only cities with obiettivo=1
		// are returned, highest influence first.
		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			String query = " SELECT *  FROM TB_Dati_Citta WHERE num_atto="+String.valueOf(numAtto) +" AND fazione <>0 AND  obiettivo=1"+ " ORDER BY influenza DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaAvversariePerObiettivoEInfluenzaAlta

	//Recupera la lista di tutte le citta di una fazione con ordine basso sotto la soglia degli avvisi
	public static ArrayList<DatiCitta> getListaCittaOrdineBasso(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Tests ordine, which generation sets to 100, against the same inclusive threshold and
			// with the same exclusion of besieged and rebelled cities.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND ordine <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaOrdineBasso

	//Recupera la lista di tutte le citta del giocatore senza sindaco
	public static ArrayList<DatiCitta> getListaCittaGiocatoreSenzaSindaco(Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Player cities with sindaco 0, historic ones first; rows with equal storica come in
			// SQLite's default order.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione=0 AND sindaco =0 ORDER BY storica DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);

				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaGiocatoreSenzaSindaco

	//Recupera la lista di tutte le citta di una fazione con difese basse sotto la soglia degli avvisi
	public static ArrayList<DatiCitta> getListaCittaDifeseBasse(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Tests difese_integrita, which generation sets to 100, not difese_livello, against
			// the same inclusive threshold.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND difese_integrita <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaDifeseBasse

	//Recupera la lista di tutte le citta  di una fazione sotto assedio o recenti assediate
	public static ArrayList<DatiCitta> getListaCittaSottoAssedio(int fazioneAttuale, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// A city is listed while in the siege state or while danni_assedio_per_turno is still
			// above 0, so it can appear after its stato has changed. The parentheses keep the
			// faction filter applied to both conditions.
			String query =" SELECT * FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazioneAttuale) +" AND (stato = "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" OR danni_assedio_per_turno>0 ) ORDER BY livello DESC ";

			// -1 drops the faction filter and lists matching cities of every faction. The OR needs
			// no parentheses there, since it is the whole condition.
			if(fazioneAttuale==-1){
				query =" SELECT * FROM TB_Dati_Citta WHERE stato = "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" OR danni_assedio_per_turno>0  ORDER BY livello DESC ";
			}
			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaSottoAssedio

	//Recupera la lista di citta di una regione (0 tutte) di un atto: se true quelle di fazioni in guerra,
	//se false quelle di fazioni sconfitte o del giocatore; ordinate per nome
	public static ArrayList<DatiCitta> getListaCittaByRelazioneConFazione(int regione, int numAtto, boolean statoPerDichiarazioneGuerra, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> listaCittaAtto=new ArrayList<DatiCitta>();
		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Loads the act's cities, highest level first, before the faction check below.
			String query = " SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(regione) +" AND num_atto = "+String.valueOf(numAtto)+" ORDER BY livello DESC ";

			// regione 0 drops the region filter and covers the act's cities in every region.
			if(regione==0){
				query =" SELECT * FROM TB_Dati_Citta WHERE num_atto = "+String.valueOf(numAtto)+" ORDER BY livello DESC ";
			}
			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione1 = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione1, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					listaCittaAtto.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}


		// One getFazioneByID lookup per city, so the cost grows with the number of cities loaded.
		for(DatiCitta citta: listaCittaAtto){
			DatiFazione fazione = DatiFazione.getFazioneByID(citta.fazione, context);
			// true keeps cities whose faction is in STATO_GUERRA. false keeps cities of factions
			// in STATO_SCONFITTA and of the faction with Id 0. The flag picks one branch, so no
			// city is added twice.
			if((statoPerDichiarazioneGuerra && fazione.stato==Parametri.STATO_GUERRA()) || (!statoPerDichiarazioneGuerra &&(fazione.stato==Parametri.STATO_SCONFITTA() || fazione.Id==0))){
				datoRitorno.add(citta);
			}
		}

		// Collections.sort is stable, so cities with equal names keep the livello DESC order that
		// the query gave them.
		Collections.sort(datoRitorno, new DatiCitta.cittaComparator_NOME());

		return datoRitorno;
	}//Fine getListaCittaByRelazioneConFazione

	//Recupera il numero di tutte le citta di una regione (se id regione 0 recupera tutte )
	public static int getNumCittaByRegione(int regione, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		int numCitta=0;

		try{

			// No act filter: with regione 0 this counts every city in every act, otherwise the
			// cities of one region. COUNT returns one row even when nothing matches, so the result
			// is then 0.
			String query =" SELECT COUNT(*) as numCitta FROM TB_Dati_Citta";

			if(regione!=0){
				query =" SELECT COUNT(*) as numCitta FROM TB_Dati_Citta WHERE regione="+String.valueOf(regione);
			}
			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					numCitta = c.getInt(c.getColumnIndex("numCitta"));
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return numCitta;
	}//Fine getNumCittaByRegione

	//Recupera info sulla fazione a seconda della regione -> in numero di citta controllate dalla fazione e la percentuale culturale, in valore intero
	public static int[] getDatiCittaByFazione(int fazione, int regione, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		// Stays {0, 0} if the query fails, since int arrays start zero-filled.
		int []dati = new int[2];

		try{
			// Counts the faction's cities and sums their influenza over every act, and over every
			// region unless regione narrows it.
			String query =" SELECT COUNT(*) as numCittaControllate, SUM(influenza) as conversioneCulturale FROM TB_Dati_Citta WHERE fazione="+String.valueOf(fazione);

			if(regione!=0){
				query+=" AND regione="+String.valueOf(regione);
			}

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int numCittaControllate=0;
					int conversioneCulturale=0;
					numCittaControllate = c.getInt(c.getColumnIndex("numCittaControllate"));
					conversioneCulturale = c.getInt(c.getColumnIndex("conversioneCulturale"));
					dati[0]=numCittaControllate;
					// Average influenza, cut toward zero: 3 cities with 100, 50 and 0 give 150 / 3
					// = 50; 2 cities with 75 and 50 give 62.5, stored as 62. A count of 0 divides
					// by 0.0, and when the sum read is also 0 the NaN result casts to 0.
					int conversioneFinale=(int) ((double) conversioneCulturale / (double) numCittaControllate);
					dati[1]=conversioneFinale;
				} while (c.moveToNext());
			}
			c.close();

		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return dati;
	}//Fine getDatiCittaByFazione

	//Recupera la lista di tutte le citta di una regione (se id regione 0 recupera tutte)
	public static ArrayList<DatiCitta> getListaCittaByRegione(int regione, int numAtto, int ordinamento, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// regione 0 lists the whole act.
			String query =" SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(regione)+" AND num_atto = "+String.valueOf(numAtto);

			if(regione==0){
				query =" SELECT * FROM TB_Dati_Citta WHERE num_atto = "+String.valueOf(numAtto);
			}
			////1 in base al nome, 2 in base all ordine, 3 in base influenza, 4 in base alla difesa 5 per fazione, altrimenti per livello
			String ordinamentoScelto=" ORDER BY livello DESC ";
			if(ordinamento==1){
				ordinamentoScelto=" ORDER BY nome ASC ";
			}
			else if(ordinamento==2){
				ordinamentoScelto=" ORDER BY ordine ASC ";
			}
			else if(ordinamento==3){
				ordinamentoScelto=" ORDER BY influenza DESC ";
			}
			else if(ordinamento==4){
				ordinamentoScelto=" ORDER BY difese_integrita ASC ";
			}
			else if(ordinamento==5){
				ordinamentoScelto=" ORDER BY fazione ASC ";
			}


			// The ORDER BY goes last so that it follows either WHERE clause. Any ordinamento
			// outside 1-5, such as 0 or 9, keeps livello DESC.
			query+=ordinamentoScelto;


			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione1 = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione1, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaByRegione

	// Recupera la lista di tutte le citta neutrali che possono defezionare e passare dalla parte del giocatore e quelle del giocatore che possono passare ai ribelli
	public static ArrayList<DatiCitta> getListaCittaNonAssediateCheDefezionano(boolean giocatoreDefeziona, int numAtto, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> datoRitorno=new ArrayList<DatiCitta>();

		try{

			// Default (false): cities of fazione 0 whose influenza has fallen to 0 or below.
			String query =" SELECT * FROM TB_Dati_Citta WHERE influenza<=0  AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND num_atto = "+String.valueOf(numAtto)+" AND fazione = 0 ORDER BY livello DESC";
			if(giocatoreDefeziona){
				// true: cities of any other faction whose influenza has reached 100 or more. Both
				// branches drop besieged cities, stay within numAtto and list the highest level
				// first.
				query =" SELECT * FROM TB_Dati_Citta WHERE influenza>=100  AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND num_atto = "+String.valueOf(numAtto)+" AND fazione <> 0 ORDER BY livello DESC";
			}

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));
					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					datoRitorno.add(t);
				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return datoRitorno;
	}//Fine getListaCittaNonAssediateCheDefezionano

	//Recupera la lista di tutte le citta ribellate
	public static ArrayList<DatiCitta> getListaCittaRibellate(int numAtto, Context context) {

		DataBaseBOT db = new DataBaseBOT(context);
		SQLiteDatabase dbase = db.getReadableDatabase();

		ArrayList<DatiCitta> listaCittaRibellate=new ArrayList<DatiCitta>();

		try{

			// Cities of any faction in the CITTA_STATO_RIBELLATA state within one act, highest
			// level first.
			String query = " SELECT *  FROM TB_Dati_Citta WHERE stato="+String.valueOf(Parametri.CITTA_STATO_RIBELLATA())+" AND num_atto = "+String.valueOf(numAtto)+" ORDER BY livello DESC";

			Log.e("DATABASEBOT_LOG", query);

			Cursor c = dbase.rawQuery(query, null);

			if (c.moveToFirst()) {
				do {
					int id = c.getInt(c.getColumnIndex("id"));
					int num_atto = c.getInt(c.getColumnIndex("num_atto"));
					String nome = c.getString(c.getColumnIndex("nome"));
					int regione = c.getInt(c.getColumnIndex("regione"));
					int fazione = c.getInt(c.getColumnIndex("fazione"));
					int livello = c.getInt(c.getColumnIndex("livello"));
					int ordine = c.getInt(c.getColumnIndex("ordine"));
					int sindaco = c.getInt(c.getColumnIndex("sindaco"));
					String tipologia = c.getString(c.getColumnIndex("tipo_citta"));
					int influenza = c.getInt(c.getColumnIndex("influenza"));
					int difese_integrita = c.getInt(c.getColumnIndex("difese_integrita"));
					int difese_livello = c.getInt(c.getColumnIndex("difese_livello"));
					int stato = c.getInt(c.getColumnIndex("stato"));
					int pianoaccumulo = c.getInt(c.getColumnIndex("piano_accumulo"));
					int storica = c.getInt(c.getColumnIndex("storica"));
					int obiettivo = c.getInt(c.getColumnIndex("obiettivo"));
					int spia = c.getInt(c.getColumnIndex("spia"));

					int danni_assedio_per_turno= c.getInt(c.getColumnIndex("danni_assedio_per_turno"));
					int parametro_1= c.getInt(c.getColumnIndex("parametro_1"));
					int parametro_2= c.getInt(c.getColumnIndex("parametro_2"));
					int parametro_3= c.getInt(c.getColumnIndex("parametro_3"));

					//Creo il dato
					DatiCitta t = new DatiCitta(id,num_atto, nome, regione, fazione, livello, ordine, sindaco, tipologia, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,storica,obiettivo,spia, danni_assedio_per_turno, parametro_1, parametro_2, parametro_3);

					listaCittaRibellate.add(t);

				} while (c.moveToNext());
			}
			c.close();
		} catch(Exception ex){
			ex.getMessage();
		} finally {
			dbase.close();
		}

		return listaCittaRibellate;
	}//Fine getListaCittaRibellate


}
