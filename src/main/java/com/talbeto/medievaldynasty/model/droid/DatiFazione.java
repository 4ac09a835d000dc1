/*
 * Models one faction row of the TB_Dati_Fazione table and the game rules built on it, with fields
 * filled from stored columns or from statistics recomputed out of cities, armies and diplomacy.
 * generaFazioni writes the faction definitions for a given difficolta through DataBaseBOT, and the
 * second constructor derives conquest and influence points from three trait levels. Each query
 * method opens its own readable database, maps every row by column name into a new instance,
 * closes the database in finally, and discards any exception, so a failed query returns the rows
 * read before the failure. Some queries then overwrite city share, cultural conversion, diplomatic
 * score and military share through DatiCitta, FazioneIntesaDiplomatica and DatiEsercito, and sort
 * with the nested comparators. soggiogaFazione is the one routine here that changes cities, armies
 * and diplomatic state together.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Each instance mirrors one TB_Dati_Fazione row; fields are public and are set either by a
 * constructor or by the query methods, which assign every column-backed field after construction
 * so that stored values replace the constructor's computed ones.
 */
public class DatiFazione {
	/**
	 * Faction id and table key. The queries single out 0 and 99: generaFazioni builds 0 from the
	 * stored dynasty surname and 99 from fixed resources, and the Context constructor also
	 * produces 99, which getFazioneByID returns when no row matches.
	 */
	public int Id;
	public String dinastia;
	public String nome;
	/**
	 * Activity window in acts: every act-filtered query keeps a row when atto_attivazione <= act <
	 * atto_disattivazione, so a faction created with 1 and 3 is listed in acts 1 and 2 only.
	 */
	public int atto_attivazione;
	public int atto_disattivazione;
	/**
	 * Region ids held as one comma-separated string, such as "1, 2, 5, 6"; no method here parses
	 * it.
	 */
	public String regioni_attivita;
	/**
	 * politica_estera, temperamento and liv_sfida are the three trait levels (1 to 3 in
	 * generaFazioni) that drive the point formulas in the second constructor and the ranges in
	 * calcolaMinMaxNumEserciti and calcolaLivelloMinMaxEsercito.
	 */
	public int politica_estera;
	public int temperamento;
	public int liv_sfida;
	/**
	 * Diplomatic state, compared against Parametri constants such as STATO_GUERRA, STATO_ALLEANZA
	 * and STATO_SCONFITTA in the query filters below.
	 */
	public int stato;
	/**
	 * Share of the queried region's total army size that belongs to this faction, as an integer
	 * percentage; getFazioneByID and getFazioneByRegione replace the stored value with a fresh
	 * computation and put the raw size into dimensione_esercito.
	 */
	public int presenza_militare;
	public int dimensione_esercito;
	public int stemma;
	public int colore;
	/**
	 * missione and ambasciatore start at 0 in both constructors; a nonzero ambasciatore is an id
	 * that getListaIDAmbasciatoriAttuali collects and soggiogaFazione passes to
	 * aggiornaAttualeIncarico.
	 */
	public int missione;
	public int ambasciatore;
	public int parametro1;
	public int parametro2;
	public int parametro3;
	/**
	 * Conquest and influence pools with their modifiers; the second constructor derives them from
	 * the traits, but rows read from the table replace them with the stored columns.
	 */
	public int punti_conquista;
	public int punti_influenza;
	public int mod_conquista;
	public int mod_influenza;
	/**
	 * punteggioIntesa, numCittaControllate, percCittaControllate and conversioneCulturale are
	 * first read from columns; getFazioneByID and getFazioneByRegione recompute them, the two
	 * lowest-share queries recompute only the city ones, and the other queries keep the stored
	 * values.
	 */
	public int punteggioIntesa;
	public int numCittaControllate;
	public int percCittaControllate;
	public int conversioneCulturale;

    /**
     * Orders by name ascending; String.valueOf turns a null name into the text "null", so a null
     * never throws and sorts as that word.
     */
    public static class fazioneComparator_NOME implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return String.valueOf(left.nome).compareTo(String.valueOf(right.nome));
    	}
    }
    
    /**
     * Descending by controlled-city percentage, because right is compared with left; ties keep
     * their earlier order since Collections.sort is stable.
     */
    public static class fazioneComparator_PERCCITTACONTROLLATE implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return Integer.valueOf(right.percCittaControllate).compareTo(Integer.valueOf(left.percCittaControllate));
    	}
    }
    
    /**
     * Descending by cultural conversion; getFazioneByPiuBassaInfluenzaCulturale returns the head
     * of a list sorted with this comparator.
     */
    public static class fazioneComparator_CONVERSIONECULTURALE implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return Integer.valueOf(right.conversioneCulturale).compareTo(Integer.valueOf(left.conversioneCulturale));
    	}
    }
    
    /**
     * Descending by diplomatic score, the sort behind ordinamento 3 in getFazioneByRegione.
     */
    public static class fazioneComparator_INTESA implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return Integer.valueOf(right.punteggioIntesa).compareTo(Integer.valueOf(left.punteggioIntesa));
    	}
    }
    
    /**
     * Descending by presenza_militare, the sort behind ordinamento 4 in getFazioneByRegione.
     */
    public static class fazioneComparator_PRESENZAMILITARE implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return Integer.valueOf(right.presenza_militare).compareTo(Integer.valueOf(left.presenza_militare));
    	}
    }

    /**
     * Descending by the raw stato integer (ordinamento 1), so the resulting order follows the
     * numeric values of the Parametri state constants.
     */
    public static class fazioneComparator_STATODIPLOMATICO implements Comparator<DatiFazione> {
    	public int compare(DatiFazione left, DatiFazione right) {
    		return Integer.valueOf(right.stato).compareTo(Integer.valueOf(left.stato));
    	}
    }
	
	//COSTRUTTORI
	public DatiFazione(Context context) {
    	super();
    	// Builds the id-99 fallback with fixed numbers rather than the trait formulas: traits 2,
    	// 2, 2 would give 600 points and 60 modifiers through the other constructor, while here
    	// both pools are 450 and both modifiers 45. The names come from app resources, hence the
    	// Context argument.
    	Id = 99;
    	dinastia = context.getString(R.string.mng_loc_fazione_dinastia_nome_99);
		nome = context.getString(R.string.mng_loc_fazione_nome_99);
    	atto_attivazione = 1;
    	atto_disattivazione = 100;
    	regioni_attivita = "1";
    	politica_estera = Parametri.POLITICA_EQUILIBRATA();
    	temperamento = Parametri.TEMPERAMENTO_EQUILIBRATO();
    	liv_sfida = 2;
		// The fallback is set to the war state, so any check of its stato treats it as at war.
		stato = Parametri.STATO_GUERRA();
    	stemma = 99;
    	colore = 9;    	
    	missione = 0;
    	ambasciatore = 0;  	
    	punti_conquista = 450;
    	punti_influenza = 450;
    	mod_conquista = 45;
    	mod_influenza = 45;  
    	parametro1 = 0;
    	parametro2 = 0;
    	parametro3 = 0;
	}
	
	/**
	 * Builds a faction from its static definition and derives points from the traits: conquest
	 * grows with temperamento and politica_estera, influence with 4 minus each, and liv_sfida adds
	 * to both. Example with liv_sfida 1, temperamento 1, politica_estera 1: punti_conquista
	 * 100+100+100 = 300, punti_influenza 100+300+300 = 700, mod_conquista 30, mod_influenza 70.
	 * presenza_militare, dimensione_esercito and the four derived statistics keep the int default
	 * 0.
	 */
	public DatiFazione(int pId, String pDinastia, String pNome, int pAtto_attivazione,
			int pAtto_disattivazione, String pRegioni_attivita,
			int pLiv_sfida, int pTemperamento, int pPolitica_estera, int pStato,
			int pStemma, int pColore) {
		super();
		Id = pId;
		dinastia = pDinastia;
		nome = pNome;
		atto_attivazione = pAtto_attivazione;
		atto_disattivazione = pAtto_disattivazione;
		regioni_attivita = pRegioni_attivita;
		politica_estera = pPolitica_estera;
		temperamento = pTemperamento;
		liv_sfida = pLiv_sfida;
		stato = pStato;
		stemma = pStemma;
		colore = pColore;
    	// Mission, ambassador and the three parametroN fields start at 0; the query methods then
    	// overwrite them from the row.
    	missione = 0;
    	ambasciatore = 0;
    	parametro1 = 0;
    	parametro2 = 0;
    	parametro3 = 0;
		//-- PUNTI CONQUISTA
    	punti_conquista = (pLiv_sfida * 100) + (pTemperamento * 100) + (pPolitica_estera * 100);
    	//-- PUNTI INFLUENZA
    	punti_influenza = (pLiv_sfida * 100) + ((4-pTemperamento) * 100) + ((4-pPolitica_estera) * 100);
		//-- MOD CONQUISTA E MOD INFLUENZA
    	mod_conquista = (pLiv_sfida * 10) + (pTemperamento * 10) + (pPolitica_estera * 10);
    	// For trait values 1 to 3, 4 minus a trait runs 3 down to 1, so the influence terms mirror
    	// the conquest terms; a trait of 4 would make its influence term zero and a larger one
    	// would make it negative.
    	mod_influenza = (pLiv_sfida * 10) + ((4-pTemperamento) * 10) + ((4-pPolitica_estera) * 10);
	}


	/**
	 * Loads one faction by id and recomputes its derived statistics for region 0. When no row
	 * matches, or the query throws before a row is added, it returns a new id-99 fallback from the
	 * Context constructor instead of null.
	 */
	public static DatiFazione getFazioneByID(int idFazione, Context context) {
        // Each query method makes its own DataBaseBOT helper and readable database and closes that
        // database in finally.
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		// The id is joined into the SQL text; every query in this class is built by
    		// concatenation and logged with Log.e, at error level, under the tag DATABASEBOT_LOG.
    		String query=" SELECT *  FROM TB_Dati_Fazione WHERE id="+String.valueOf(idFazione);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            // Every matching row is mapped, but only the first one is used below.
            if (cursor.moveToFirst()){
            	do {         		
                    // Columns are looked up by name, so the mapping does not depend on column
                    // order; if a column is missing, getColumnIndex returns -1, the read throws,
                    // and the catch below ends the loop with the rows mapped so far.
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));   
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    // The constructor computes points from the traits, then each column-backed
                    // field is assigned from the row, so stored points and modifiers take
                    // precedence over the formula.
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;    
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;

                    res.add(faz);
            		
            	} while (cursor.moveToNext());
            }
            // The cursor is closed inside the try and the database in finally; any exception is
            // caught and its message discarded, leaving res with whatever rows were added before
            // it.
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}    
        // The derived statistics below replace the column values just read, each computed for
        // region 0.
        if (res.size()>0){
        	DatiFazione faz=res.get(0);
        	// datiCitta[0] is used as the count of cities held and datiCitta[1] as the cultural
        	// conversion value, as the two assignments below show.
        	int[] datiCitta = DatiCitta.getDatiCittaByFazione(res.get(0).Id,0, context);
        	faz.numCittaControllate = datiCitta[0];
        	faz.conversioneCulturale = datiCitta[1];        	
        	// City share as a truncated percentage: 3 of 12 cities gives 100 * 0.25 = 25, and 1 of
        	// 3 gives 33. With a city total of 0 the double division yields NaN or Infinity, which
        	// the int cast turns into 0 or Integer.MAX_VALUE.
        	faz.percCittaControllate = (int) (100* ((double)datiCitta[0]/(double)DatiCitta.getNumCittaByRegione(0, context)));    	
        	// The diplomatic score object is built from 0, the faction id and its current stato;
        	// only its punteggio is kept.
        	FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(0, faz.Id, faz.stato,context);
        	faz.punteggioIntesa = intesa.punteggio;
        	
        	// Military share is this faction's total army size over the total of all armies, both
        	// for region 0: 40 of 160 gives 25, truncated like the city share.
        	int pm_totale_intero = DatiEsercito.calcolaDimensioneTotaleEsercitoByFazione(faz.Id,0,context);
        	int pm_totale = DatiEsercito.calcolaDimensioneTotaleEserciti(0,context);
        	faz.presenza_militare = (int) (100* ((double)pm_totale_intero/(double)pm_totale));   	
        	faz.dimensione_esercito = pm_totale_intero;        	
			
			// res.get(0) is the same object as faz, so the returned faction carries the recomputed
			// values.
			return res.get(0);        	
        } else {
        	return(new DatiFazione(context));
        }	        
	}
	
	/**
	 * Inserts the factions defined for one difficolta value; only values 1 to 5 insert anything.
	 * Value 1 also inserts the fallback faction 99 and faction 0, whose crest and surname come
	 * from the Dinastia_Araldica and Dinastia_Cognome settings.
	 */
	public static void generaFazioni(int difficolta,Context context) {
        DataBaseBOT db = new DataBaseBOT(context);	
        
        //-- RECUPERO TAG STEMMA
        int id_stemma = appSettings.getset_integer(context,"Dinastia_Araldica" ,0,false,0);
        // Faction 0 uses this surname as its dinastia and again after the upper-cased empire label
        // in its nome.
        String cognome_tmp = appSettings.getset_stringa(context,"Dinastia_Cognome" ,"" , false,"");
				
		//RECUPERO 28 DINASTIE
		ArrayList<Integer> dinastie = new ArrayList<Integer>();
		// Draws crest numbers from Utility.getNumero(1, 30), skipping repeats and the crest
		// already held by faction 0, until 28 are collected; the loop ends only if that range
		// holds 28 eligible numbers. Indexes 0 to 16 are used below, one per faction, so within
		// one call no two inserted rival factions share a crest.
		while(dinastie.size()<28){
			int pos = Utility.getNumero(1, 30);
			if (dinastie.contains(pos)==false && pos != id_stemma){
				dinastie.add(pos);
			}
		}
		
		// Constructor argument order is id, dinastia, nome, activation act, deactivation act,
		// regions, liv_sfida, temperamento, politica_estera, stato, stemma, colore, so each trait
		// triple below reads liv_sfida first.
		switch (difficolta) {
		case 1:
			// Faction 99 spans acts 1 to 100 with traits 2, 2, 2, state 0 and crest 99; through
			// this constructor it stores 600 points and 60 modifiers, unlike the Context
			// fallback's 450 and 45.
			db.inserisciDatiFazione(new DatiFazione(99, context.getString(R.string.mng_loc_fazione_dinastia_nome_99), context.getString(R.string.mng_loc_fazione_nome_99), 1, 100, "1",2,2,2, 0, 99, 9));
			// Faction 0: liv_sfida 3, temperamento 2, politica_estera 2 give punti_conquista
			// 300+200+200 = 700, punti_influenza 300+200+200 = 700, and both modifiers 70.
			db.inserisciDatiFazione(new DatiFazione(0, cognome_tmp, context.getString(R.string.mng_evs_impero_etichetta).toUpperCase()+" "+cognome_tmp, 1, 100, "1",3,2,2, 1, id_stemma, 0));
			// Rival factions take a surname from Personaggio.getCognome() and a crest from the
			// drawn list; faction 1, with window 1 to 2, is active in act 1 only.
			db.inserisciDatiFazione(new DatiFazione(1, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_1), 1, 2, "4",1,1,1, 1, dinastie.get(0), 3));
			db.inserisciDatiFazione(new DatiFazione(2, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_2), 1, 3, "1, 2, 5, 6",3,3,3, 1, dinastie.get(1), 4));
			db.inserisciDatiFazione(new DatiFazione(3, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_3), 1, 2, "1",1,2,2, 1, dinastie.get(2), 2));
			db.inserisciDatiFazione(new DatiFazione(4, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_4), 1, 2, "3", 1, 1, 2, 1, dinastie.get(3), 1));
			db.inserisciDatiFazione(new DatiFazione(5, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_5), 1, 3, "4, 9", 2, 2, 3, 1, dinastie.get(4), 7));
			break;
		case 2:
			// Factions for difficolta 2 activate in act 2; factions 6 and 7 last through act 2,
			// and faction 8 through act 3, since its window is 2 to 4.
			db.inserisciDatiFazione(new DatiFazione(6, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_6), 2, 3, "7",1,1,1, 1, dinastie.get(5), 2));
			db.inserisciDatiFazione(new DatiFazione(7, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_7), 2, 3, "10",2,2,2, 1, dinastie.get(6), 1));
			db.inserisciDatiFazione(new DatiFazione(8, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_8), 2, 4, "8, 16, 15",3,3,3, 1, dinastie.get(7), 3));
		
			break;
		case 3:
			// Here the traits are liv_sfida 3, temperamento 2, politica_estera 1, so faction 9
			// stores punti_conquista 300+200+100 = 600 and punti_influenza 300+200+300 = 800.
			db.inserisciDatiFazione(new DatiFazione(9, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_9), 2, 6, "17, 18, 24, 35, 36",3,2,1,1, dinastie.get(8), 5));
			db.inserisciDatiFazione(new DatiFazione(10, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_10), 2, 6, "12, 13, 14, 19, 20, 21, 22, 28, 32",3,3,3,1, dinastie.get(9), 7));
			db.inserisciDatiFazione(new DatiFazione(11, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_11), 2, 5, "11, 23",3,2,2,1, dinastie.get(10), 2));
			break;
		case 4:
			// Factions 12 and 13 have window 4 to 5 and so are active in act 4 only.
			db.inserisciDatiFazione(new DatiFazione(12, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_12), 4, 5, "28, 32",3,3,3, 1, dinastie.get(11), 3));
			db.inserisciDatiFazione(new DatiFazione(13, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_13), 4, 5, "27",2,2,2, 1, dinastie.get(12), 1));
			break;

		case 5:
			// Factions 14 to 17 cover act 5 only; faction 15 with traits 3, 1, 1 stores
			// punti_conquista 500, punti_influenza 900, mod_conquista 50 and mod_influenza 90.
			db.inserisciDatiFazione(new DatiFazione(14, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_14), 5, 6, "33, 34",3,2,2,1, dinastie.get(13), 6));
			db.inserisciDatiFazione(new DatiFazione(15, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_15), 5, 6, "29",3,1,1,1, dinastie.get(14), 1));
			db.inserisciDatiFazione(new DatiFazione(16, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_16), 5, 6, "30, 31",3,2,3,1, dinastie.get(15), 2));
			db.inserisciDatiFazione(new DatiFazione(17, Personaggio.getCognome(), context.getString(R.string.mng_loc_fazione_descrizione_17), 5, 6, "37, 38, 39",3,3,3,1, dinastie.get(16), 4));
			break;
		}
	}
	
	/**
	 * Reports whether a row with id 0 exists; a failed query also yields false, because the
	 * exception is discarded before esito is set.
	 */
	public static boolean checkEsistenzaFazioneGiocatore(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        boolean esito=false;
        ArrayList<Integer> res= new ArrayList<Integer>();
    	try {
    		String query=" SELECT *  FROM TB_Dati_Fazione WHERE id="+String.valueOf(0);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {
        			int id = cursor.getInt(cursor.getColumnIndex("id"));
        			if (id==0){
        				esito=true;
        			}        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}
		return esito;
	}
	
	/**
	 * Lists factions in the act window, recomputes their city, cultural, diplomatic and military
	 * figures for region IdRegione, then filters and sorts them. anchesconfitte false adds id<> 99
	 * and impero false adds stato<> STATO_SCONFITTA, as the four query branches show.
	 */
	public static ArrayList<DatiFazione> getFazioneByRegione(Atto attoCorrente, int IdRegione, int ordinamento, boolean anchesconfitte,  boolean impero, Context context) {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query;
    		if (anchesconfitte){
    			if (impero){
    				// No extra filter: every faction in the window, including 99 and defeated
    				// ones.
    				query=" SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+ " ORDER BY perc_citta_controllate DESC";
    			} else {
    				// Only defeated factions are excluded; 99 stays.
    				query=" SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+ " AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY perc_citta_controllate DESC";
    			}
    			
    		} else {
    			if (impero){
    				// Only faction 99 is excluded; defeated factions stay.
    				query=" SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 99  ORDER BY perc_citta_controllate DESC";
    			} else {
    				// Both exclusions apply. In every branch the ORDER BY uses the stored
    				// perc_citta_controllate column, which is the final order only for ordinamento
    				// values without a sort below.
    				query=" SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY perc_citta_controllate DESC";
    			}
    		}
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {      		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            // If the query throws, the enrichment below still runs on the rows mapped before the
            // failure.
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}  
		
	    //calcola i dati delle citta per fazione
		int totcitta = DatiCitta.getNumCittaByRegione(IdRegione, context);	
		// The loop replaces each faction's derived figures with values for the requested region,
		// so both percentages are shares within that region.
		for(int i=0;i<res.size();i++){			
			int[] datiCitta = DatiCitta.getDatiCittaByFazione(res.get(i).Id,IdRegione, context);
			res.get(i).numCittaControllate = datiCitta[0];
			res.get(i).conversioneCulturale = datiCitta[1];
			
			// totcitta, fetched once before the loop, is the common denominator; 2 of 8 cities in
			// the region gives 25.
			res.get(i).percCittaControllate = (int) (100* ((double)datiCitta[0]/(double)totcitta));
			
			//carica l'intesa diplomatica
			FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(0, res.get(i).Id, res.get(i).stato, context);
			// Only the score of the diplomatic object is kept; the object is built from 0, the
			// faction id and its stato, as in getFazioneByID.
			res.get(i).punteggioIntesa = intesa.punteggio;
			
			//carica la presenza militare
        	int pm_totale_intero = DatiEsercito.calcolaDimensioneTotaleEsercitoByFazione(res.get(i).Id,IdRegione,context);
        	// pm_totale is the total army size for the region and is the denominator of
        	// presenza_militare, truncated the same way as the city share.
        	int pm_totale = DatiEsercito.calcolaDimensioneTotaleEserciti(IdRegione,context);
        	res.get(i).presenza_militare = (int) (100* ((double)pm_totale_intero/(double)pm_totale));   	
        	res.get(i).dimensione_esercito = pm_totale_intero;     		
		}
		// Filtering runs after enrichment because it tests the recomputed numCittaControllate and
		// presenza_militare.
		ArrayList<DatiFazione> res_tmp= new ArrayList<DatiFazione>();
		for(int i=0;i<res.size();i++){
			// A faction is kept when it holds cities or has armies in the region, or when
			// IdRegione is 0, which keeps all of them; faction 0 is then dropped unless
			// ordinamento is 0, 4 or 5. Example: with ordinamento 2, faction 0 is removed even if
			// it holds cities.
			if ((res.get(i).numCittaControllate>0 || res.get(i).presenza_militare>0 || IdRegione==0) && !(ordinamento!=0 && ordinamento!=4 && ordinamento!=5 && res.get(i).Id==0)) {
				res_tmp.add(res.get(i));
			}
		}		
		
		//ORDINA GLI ELEMENTI
		if (ordinamento==2){
			// ordinamento 2 sorts by name ascending; 3, 0, 1, 4 and 5 sort descending by
			// diplomatic score, city share, stato, military share and cultural conversion
			// respectively.
			Collections.sort(res_tmp, new fazioneComparator_NOME());
			return res_tmp;	
		} else if (ordinamento==3){
			Collections.sort(res_tmp, new fazioneComparator_INTESA());
			return res_tmp;	
		} else if (ordinamento==0){
			Collections.sort(res_tmp, new fazioneComparator_PERCCITTACONTROLLATE());
			return res_tmp;
		}else if (ordinamento==1){
			Collections.sort(res_tmp, new fazioneComparator_STATODIPLOMATICO());
			return res_tmp;
		}else if (ordinamento==4){
			Collections.sort(res_tmp, new fazioneComparator_PRESENZAMILITARE());
			return res_tmp;
		}else if (ordinamento==5){
			Collections.sort(res_tmp, new fazioneComparator_CONVERSIONECULTURALE());
			return res_tmp;
		} else {
			// Any other ordinamento returns the filtered list in query order, that is by the
			// stored perc_citta_controllate descending.
			return res_tmp;			
		}
	}

	/**
	 * Returns active, undefeated factions other than 0 and 99 with city count, cultural conversion
	 * and city share recomputed for region 0, sorted from highest share to lowest, so the lowest
	 * share is the last element. Diplomatic and military fields keep their stored column values,
	 * and an empty list is returned when nothing matches.
	 */
	public static ArrayList<DatiFazione> getFazioneByPiuBassaPercentualeControllo(Atto attoCorrente,Context context) {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query ="";
    		query =" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+ " AND id<> 0 AND id<> 99 AND stato <> "+String.valueOf(Parametri.STATO_SCONFITTA());
			
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {      		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}        
	    //calcola i dati delle citta per fazione
		int totcitta = DatiCitta.getNumCittaByRegione(0, context);	
		for(int i=0;i<res.size();i++){			
			int[] datiCitta = DatiCitta.getDatiCittaByFazione(res.get(i).Id,0, context);
			res.get(i).numCittaControllate = datiCitta[0];
			res.get(i).conversioneCulturale = datiCitta[1];
			res.get(i).percCittaControllate = (int) (100* ((double)datiCitta[0]/(double)totcitta));			
		}
		//ORDINA GLI ELEMENTI	
		Collections.sort(res, new fazioneComparator_PERCCITTACONTROLLATE());	
		return res;
	}

	/**
	 * Selects and recomputes rows exactly as getFazioneByPiuBassaPercentualeControllo does, then
	 * sorts by conversioneCulturale descending and returns the head's id, the largest value, with
	 * ties going to the earlier row. Returns 99, the fallback id, when no faction qualifies.
	 */
	public static int getFazioneByPiuBassaInfluenzaCulturale(Atto attoCorrente,Context context) {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query ="";
    		query =" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+ " AND id<> 0 AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA());
			
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {      		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}        
	    
		int totcitta = DatiCitta.getNumCittaByRegione(0, context);	
		for(int i=0;i<res.size();i++){			
			int[] datiCitta = DatiCitta.getDatiCittaByFazione(res.get(i).Id,0, context);
			res.get(i).numCittaControllate = datiCitta[0];
			res.get(i).conversioneCulturale = datiCitta[1];
			res.get(i).percCittaControllate = (int) (100* ((double)datiCitta[0]/(double)totcitta));			
		}
		//ORDINA GLI ELEMENTI	
		Collections.sort(res, new fazioneComparator_CONVERSIONECULTURALE());
		if (res.size()>0){
			return res.get(0).Id;		
		} else {
			return 99;
		}
	}	
	
	//-- RIPORTA L'INTERVALLO IN CUI PUO' RIENTRARE IL NUMERO DI ESERCITI POSSIBILI PER FAZIONE
	public static int[] calcolaMinMaxNumEserciti(DatiFazione fazione,Context context) {
		// Only a third of the summed city levels, rounded down by integer division, widens the
		// maximum.
		int cittafazione = DatiCitta.getTotaleLivelliCittaByFazione(fazione.Id, context);
		// Example: traits 2, 2, 3 sum to 7; with 10 city levels the range is 5 to 10, and with 2
		// levels it is 5 to 7. Traits 1, 1, 1 give a minimum of 1.
		int min_numesercito = (fazione.politica_estera + fazione.temperamento + fazione.liv_sfida) - 2;
		int max_numesercito = (fazione.politica_estera + fazione.temperamento + fazione.liv_sfida) + (cittafazione/3);
		return (new int[]{min_numesercito,max_numesercito});
	}
	
	//-- RIPORTA L'INTERVALLO IN CUI PUO' RIENTRARE IL LIVELLO DELL'ESERCITO
	public static int[] calcolaLivelloMinMaxEsercito(DatiFazione fazione) {		
		int min_livesercito = (fazione.temperamento + fazione.liv_sfida) - 1;
		return (new int[]{min_livesercito,6});
	}
	
	/**
	 * Returns factions in the act window whose stato equals STATO_GUERRA, with faction 0 excluded.
	 * Nothing is recomputed. All rows share one stato, so the ORDER BY fixes no particular order.
	 */
	public static ArrayList<DatiFazione> getListaFazioneNemicheGiocatore(int atto_attuale, boolean soloattivenonpuppet, Context context){
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query;
    		// Default query: faction 99 is excluded as well.
    		query=" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(atto_attuale)+" AND atto_disattivazione>"+String.valueOf(atto_attuale)+ " AND id<> 0  AND id<> 99 AND stato= "+String.valueOf(Parametri.STATO_GUERRA())+" ORDER BY stato DESC";
    		if (soloattivenonpuppet){
    			// With soloattivenonpuppet true the id<> 99 condition is dropped, so faction 99
    			// can appear if its stored stato is war.
    			query=" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(atto_attuale)+" AND atto_disattivazione>"+String.valueOf(atto_attuale)+ " AND id<> 0  AND stato= "+String.valueOf(Parametri.STATO_GUERRA())+" ORDER BY stato DESC";
    		}
    		
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {      		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}       
		
		return res;
	}	
	
	/**
	 * Collects id_fazione2 if it is listed, plus every other listed faction whose latest state
	 * with id_fazione2 is alliance and whose latest state with id_fazione1 is war; id_fazione1
	 * itself is never added.
	 */
	public static ArrayList<Integer> getListaFazioniNemiche(int id_fazione1, int id_fazione2, Context context){
		ArrayList<Integer> faz_nemiche = new ArrayList<Integer>();
		ArrayList<DatiFazione> lista_fazioni;
		
		int atto_attuale = DatiParametri.getValoreParametro(tipoParametro.atto,context);
		// The candidates come from getFazioneByRegione with region 0 and ordinamento 0: active,
		// undefeated factions other than 99, faction 0 included, in descending city-share order,
		// which the result keeps.
		lista_fazioni= DatiFazione.getFazioneByRegione(new Atto(atto_attuale,context),0,0,false,false, context);
		for (int i=0;i<lista_fazioni.size();i++){
			int id_faz_src=lista_fazioni.get(i).Id;
			if (id_faz_src!=id_fazione1 && id_faz_src!=id_fazione2){
				int statofaz1 = DatiFazioneRelazioni.getUltimoStatoDiplomatico(id_fazione1, id_faz_src, context);
				// Example: with id_fazione1 = 3 and id_fazione2 = 5, faction 7 is added only if
				// the latest state between 5 and 7 is alliance and between 3 and 7 is war; faction
				// 5 enters through the else branch and faction 3 is skipped.
				if (DatiFazioneRelazioni.getUltimoStatoDiplomatico(id_fazione2, lista_fazioni.get(i).Id, context)==Parametri.STATO_ALLEANZA() && statofaz1==Parametri.STATO_GUERRA()){
					faz_nemiche.add(lista_fazioni.get(i).Id);
				}			
			} else if (id_faz_src==id_fazione2){
				faz_nemiche.add(id_faz_src);
			}
		}
		return(faz_nemiche);
	}
	
	/**
	 * Shuffles in place, walking from the end and swapping each slot with a random position at or
	 * before it, then returns the same list object, so the caller's argument is reordered. Empty
	 * and one-element lists are returned unchanged.
	 */
	public static ArrayList<DatiFazione> ShuffleListFazioni(ArrayList<DatiFazione> faz){
		int n = faz.size(); // The number of items left to shuffle (loop invariant).
	    Random rand = new Random();

	    while (n > 1) {
	        int k =   rand.nextInt(n) % n; // 0 <= k < n.
	        n--;     // n is now the last pertinent index;
	        DatiFazione temp = faz.get(k);
	        faz.set(k, faz.get(n));
	        faz.set(n, temp);
	    }
	    return faz;
	}
	
	/**
	 * Strips a faction of its holdings: each of its cities passes to faction 0 with production
	 * state emptied, per-turn defense damage reset, player influence set to 100 and any spy
	 * unassigned; each army is deleted after any city it was besieging is reset the same way; the
	 * ambassador is released, and the faction's stato becomes STATO_SCONFITTA.
	 */
	public static void soggiogaFazione(int id_fazione, Context context){
		DataBaseBOT db = new DataBaseBOT(context);
		// The faction is loaded before any write so that its ambassador id is read while still
		// assigned; the statistics getFazioneByID recomputes are not used here.
		DatiFazione faz= DatiFazione.getFazioneByID(id_fazione, context);
		ArrayList<DatiCitta> lista_citta = DatiCitta.getListaCittaByFazione(id_fazione, context);
		for(int i=0;i<lista_citta.size();i++){
			db.aggiornaFazione(lista_citta.get(i).Id,0);
			db.aggiornaStatoCitta(lista_citta.get(i).Id, Parametri.CITTA_STATO_PROD_VUOTA());
			db.aggiornaDannoDifesePerTurno(lista_citta.get(i).Id,0);
			db.modificaInfluenzaGiocatore(lista_citta.get(i).Id,100);
			// A spy id of 0 means none; otherwise the city's spy slot is cleared and
			// aggiornaAttualeIncarico is called with 0, -1 and the spy id, the same arguments used
			// for the ambassador below.
			if (lista_citta.get(i).spia!=0){					
				db.assegnaSpiaCitta(lista_citta.get(i).Id,0);
				db.aggiornaAttualeIncarico(0, -1, lista_citta.get(i).spia);
			}
		}
		ArrayList<DatiEsercito> lista_eserciti = DatiEsercito.getDatiEsercitoByFazione(id_fazione, context);
		for(int i=0;i<lista_eserciti.size();i++){
			// Only a besieging army with a nonzero city touches a city; that city's production
			// state and defense damage are reset before the army is deleted.
			if (lista_eserciti.get(i).stato==Parametri.ES_STATO_ASSEDIO_CITTA() && lista_eserciti.get(i).citta!=0){
				db.aggiornaStatoCitta(lista_eserciti.get(i).citta, Parametri.CITTA_STATO_PROD_VUOTA());
				db.aggiornaDannoDifesePerTurno(lista_eserciti.get(i).citta,0);
			}
			db.cancellaEsercito(lista_eserciti.get(i).Id, context);
		}
		if (faz.ambasciatore!=0){
			db.assegnaAmbasciatoreFazione(id_fazione,0);
			db.aggiornaAttualeIncarico(0, -1, faz.ambasciatore);
		}
		// Once stato is STATO_SCONFITTA, the queries filtering with stato<> STATO_SCONFITTA stop
		// returning this faction, and getListaFazioneSconfitteByAtto starts returning it.
		db.aggiornaStatoDiplomatico(id_fazione,Parametri.STATO_SCONFITTA());
	}
	
	/**
	 * Returns active, undefeated factions in the act other than id_fazione_corrente and 99, with
	 * every field taken straight from the row and nothing recomputed.
	 */
	public static ArrayList<DatiFazione> getListaFazioneByAtto(int attuale_atto, int id_fazione_corrente, Context context){
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query;
    		query=" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attuale_atto)+" AND atto_disattivazione>"+String.valueOf(attuale_atto)+ " AND id<> "+ String.valueOf(id_fazione_corrente) +" AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY stato DESC";
    		
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {          		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}       
		
		return res;
	}
	
	/**
	 * Returns factions active in the act other than id_fazione_corrente and 99, plus every faction
	 * whose window has already closed, whatever its id or stato; defeated factions are not
	 * excluded and no order is set. Example in act 3: factions 1 (1 to 2), 2 (1 to 3), 6 and 7 (2
	 * to 3) enter through the closed-window clause, and faction 8 (2 to 4) through the active one.
	 */
	public static ArrayList<DatiFazione> getListaFazioniDaSconfiggereByAtto(int attuale_atto, int id_fazione_corrente, Context context){
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query;
    		query=" SELECT *  FROM TB_Dati_Fazione WHERE (atto_attivazione<="+String.valueOf(attuale_atto)+" AND atto_disattivazione>"+String.valueOf(attuale_atto)+ " AND id<> "+ String.valueOf(id_fazione_corrente) +" AND id<> 99 )  OR atto_disattivazione<="+String.valueOf(attuale_atto); 
    		
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}       
		
		return res;
	}
	
	/**
	 * Uses the same window and id filters as getListaFazioneByAtto but keeps only rows whose stato
	 * equals STATO_SCONFITTA; fields are read as stored.
	 */
	public static ArrayList<DatiFazione> getListaFazioneSconfitteByAtto(int attuale_atto, int id_fazione_corrente, Context context){
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> res= new ArrayList<DatiFazione>();
    	try {
    		String query;
    		query=" SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attuale_atto)+" AND atto_disattivazione>"+String.valueOf(attuale_atto)+ " AND id<> "+ String.valueOf(id_fazione_corrente) +" AND id<> 99 AND stato= "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY stato DESC";
    		
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione faz = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    faz.presenza_militare = presenza_militare;
                    faz.dimensione_esercito = dimensione_esercito;   
                    faz.missione = missione;
                    faz.ambasciatore = ambasciatore;
                    faz.punti_conquista = punti_conquista;
                    faz.punti_influenza = punti_influenza;
                    faz.mod_conquista = mod_conquista;
                    faz.mod_influenza = mod_influenza;  
                    faz.punteggioIntesa = punteggio_intesa;
                    faz.numCittaControllate = num_citta_controllate;
                    faz.percCittaControllate = perc_citta_controllate;
                    faz.conversioneCulturale = conversione_culturale;
                    faz.parametro1 = parametro_1;
                    faz.parametro2 = parametro_2;
                    faz.parametro3 = parametro_3;
                    res.add(faz);        		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}       
		
		return res;
	}
	
	/**
	 * Collects the ambassador ids of factions other than 0 whose ambasciatore is nonzero, without
	 * duplicates and in row order.
	 */
	public static ArrayList<Integer> getListaIDAmbasciatoriAttuali(Context context){
		ArrayList<Integer> amb = new ArrayList<Integer>();
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<DatiFazione> faz= new ArrayList<DatiFazione>();
    	try {
    		String query=" SELECT *  FROM TB_Dati_Fazione WHERE ambasciatore <> 0  AND id <> 0";
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {        		
                    int id = cursor.getInt(cursor.getColumnIndex("id"));       
                    String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
                    String nome = cursor.getString(cursor.getColumnIndex("nome"));
                    int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
                    int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
                    String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));  
                    int presenza_militare = cursor.getInt(cursor.getColumnIndex("presenza_militare"));
                    int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
                    int stemma = cursor.getInt(cursor.getColumnIndex("stemma"));
                    int colore = cursor.getInt(cursor.getColumnIndex("colore"));
                    int missione = cursor.getInt(cursor.getColumnIndex("missione"));
                    int ambasciatore = cursor.getInt(cursor.getColumnIndex("ambasciatore"));
                    int politica_estera = cursor.getInt(cursor.getColumnIndex("politica_estera"));
                    int temperamento = cursor.getInt(cursor.getColumnIndex("temperamento"));
                    int punti_conquista = cursor.getInt(cursor.getColumnIndex("punti_conquista"));
                    int punti_influenza = cursor.getInt(cursor.getColumnIndex("punti_influenza"));
					int mod_conquista = cursor.getInt(cursor.getColumnIndex("mod_conquista"));
					int mod_influenza = cursor.getInt(cursor.getColumnIndex("mod_influenza"));
                    int liv_sfida = cursor.getInt(cursor.getColumnIndex("liv_sfida"));        
                    int punteggio_intesa = cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
                    int num_citta_controllate = cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
                    int perc_citta_controllate = cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
                    int conversione_culturale = cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));
                    
                    DatiFazione f = new DatiFazione(id, dinastia, nome, atto_attivazione, atto_disattivazione, regioni_attivita, liv_sfida, temperamento, politica_estera, stato, stemma, colore);
                    f.presenza_militare = presenza_militare;
                    f.dimensione_esercito = dimensione_esercito;   
                    f.missione = missione;
                    f.ambasciatore = ambasciatore;
                    f.punti_conquista = punti_conquista;
                    f.punti_influenza = punti_influenza;
                    f.mod_conquista = mod_conquista;
                    f.mod_influenza = mod_influenza;  
                    f.punteggioIntesa = punteggio_intesa;
                    f.numCittaControllate = num_citta_controllate;
                    f.percCittaControllate = perc_citta_controllate;
                    f.conversioneCulturale = conversione_culturale;
                    f.parametro1 = parametro_1;
                    f.parametro2 = parametro_2;
                    f.parametro3 = parametro_3;
                    faz.add(f);
            		
            	} while (cursor.moveToNext());
            }
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}
    	// contains compares boxed Integers with equals, so an id held by two factions is listed
    	// once.
    	for (DatiFazione f : faz){
    		if (f.ambasciatore!=0 && !amb.contains(f.ambasciatore)){
    			amb.add(f.ambasciatore);
    		}
    	}
		return amb;
	}
	
	/**
	 * Returns the ids of listed factions, other than id_fazione itself, whose latest diplomatic
	 * state with id_fazione is STATO_ALLEANZA. The candidates come from the same
	 * getFazioneByRegione call as getListaFazioniNemiche, so 99 and defeated factions never
	 * appear, and the order is descending city share.
	 */
	public static ArrayList<Integer> getListaFazioniAlleate(int id_fazione, Context context){
		ArrayList<Integer> faz_nemiche = new ArrayList<Integer>();
		ArrayList<DatiFazione> lista_fazioni;
		// The current act number is read from DatiParametri and wrapped in a new Atto, whose
		// num_atto sets the window for getFazioneByRegione.
		int atto_attuale = DatiParametri.getValoreParametro(tipoParametro.atto,context);
		lista_fazioni= DatiFazione.getFazioneByRegione(new Atto(atto_attuale,context),0,0,false,false, context);
		int id_faz_src;
		for (int i=0;i<lista_fazioni.size();i++){
			id_faz_src=lista_fazioni.get(i).Id;
			if (id_faz_src!= id_fazione){
				int statofaz1 = DatiFazioneRelazioni.getUltimoStatoDiplomatico(id_fazione,id_faz_src, context);
				if (statofaz1==Parametri.STATO_ALLEANZA()){
					faz_nemiche.add(lista_fazioni.get(i).Id);
				}			
			}
		}
		return(faz_nemiche);
	}
	
	/**
	 * Starts from a kingdom name produced by Generatore; if any faction is at war, that name is
	 * replaced by a randomly chosen enemy. The generated name is still produced when it ends up
	 * discarded.
	 */
	public static String getNomeFazioneInGuerraCasuale(Context context){
		String n_regno = Generatore.generaNome(tipoNome.regno, context);		
		// Passing false keeps faction 99 out of the candidates.
		ArrayList<DatiFazione> lista_fazioni_nemiche = DatiFazione.getListaFazioneNemicheGiocatore(DatiParametri.getValoreParametro(tipoParametro.atto, context), false, context);
		if (lista_fazioni_nemiche.size()>0){
			DatiFazione f = lista_fazioni_nemiche.get(Utility.getNumero(0, lista_fazioni_nemiche.size()));
			// Format is the upper-cased dinastia followed by the nome in parentheses, as in
			// "DINASTIA (nome)".
			n_regno=f.dinastia.toUpperCase()+" ("+f.nome+")";
		}
		return n_regno;
	}
	
	/**
	 * Reads only the stemma column for the given id; with several rows the last one wins, and with
	 * no row or a failed query the result is 0.
	 */
	public static int getStemmaFazione(int id_fazione, Context context){
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase mydatabase = db.getReadableDatabase();       
        ArrayList<Integer> res= new ArrayList<Integer>();
        int stemma=0;
        
	    try {   	
    		String query=" SELECT stemma FROM TB_Dati_Fazione WHERE id="+String.valueOf(id_fazione);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor =  mydatabase.rawQuery(query, null);  
            if (cursor.moveToFirst()){
            	do {      		
                    stemma = cursor.getInt(cursor.getColumnIndex("stemma"));      		
            	} while (cursor.moveToNext());
            }            
            cursor.close();                
        }
        catch (Exception e) {
			e.getMessage();
		} finally {
			mydatabase.close();
		}
        
        return stemma;
	}
	
		
}
