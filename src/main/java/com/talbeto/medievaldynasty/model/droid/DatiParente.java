/*
 * Holds one row of the TB_Dati_Parente table as public int fields, and offers static loaders that
 * read those rows from the SQLite database opened through DataBaseBOT. Each loader opens its own
 * readable database and runs a raw SQL query. It copies each row's columns into a new instance
 * through the constructor, then sets forzatura_primo_erede separately. The list loaders return
 * relatives filtered and ordered for succession or loyalty, and the single-row loaders return the
 * first match or null. Two loaders walk TB_Dati_Personaggio and call getDatiParente once per row,
 * so each of those rows opens a further database connection.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DatiParente {
	
	public int id_personaggio;

	public int grado_parentela;
	public int eta_morte;
	public int eta_max;
	public int causa_morte;
	public int linea_successione;
	
	public int educazione;
	
	public int lealta;
	public int personalita;
	public int disponibilita;
	public int forzatura_primo_erede;
	public int padre;
	public int madre;
	public int partner;
	
	public int anno_inizio;
	public int anno_fine;
	
	/**
	 * Separate from id_personaggio: neither the constructor nor any loader here assigns it, so
	 * instances built by this code keep Java's default of 0 unless other code sets it.
	 */
	public int Id;
	
	
	
	/**
	 * The parameter order differs from the field order: educazione comes before linea_successione,
	 * and personalita before lealta. Every loader below passes its locals in exactly this order,
	 * so a new caller must match it or values land in the wrong fields without any error.
	 */
	public DatiParente(int id_personaggio, int grado_parentela, int eta_morte, int eta_max, int causa_morte, int educazione
									, int linea_successione, int personalita, int lealta, int disponibilita, int padre, int madre, int partner, int anno_inizio, int anno_fine) {
		
		this.id_personaggio = id_personaggio;   

		this.grado_parentela = grado_parentela;
		this.eta_morte = eta_morte;
		this.eta_max = eta_max;
		this.causa_morte = causa_morte;
		
		this.linea_successione = linea_successione;
		
		this.educazione = educazione;
		
		this.lealta = lealta;
		this.personalita = personalita;
		this.disponibilita = disponibilita;
		// forzatura_primo_erede is not a constructor argument, so every instance starts at 0; the
		// loaders below set it from the stored column.
		this.forzatura_primo_erede = 0;
		this.padre = padre;
		this.madre = madre;
		this.partner = partner;
		
		this.anno_inizio = anno_inizio;
		this.anno_fine = anno_fine;
		
		
		}
	
	public static ArrayList<DatiParente> getDatiParentePerSuccessione(Context context) {
		
        // A new DataBaseBOT helper is created on each call and its database is closed in the
        // finally block, so the returned objects hold no open connection.
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

	     ArrayList<DatiParente> arrayFull = new ArrayList<DatiParente>();

	      // Keeps rows with grado_parentela from 1 to 9 inclusive and anno_fine equal to 0.
	      // Sorting descending on linea_successione puts the largest value first: rows with 3, 1
	      // and 2 come back as 3, 2, 1.
	      String query=" SELECT * "
	      				+" FROM TB_Dati_Parente"
	      				+ " WHERE grado_parentela > 0 "
	      				+ " AND grado_parentela <= 9"
	      				+ " AND anno_fine = 0"
	      				+" ORDER BY linea_successione DESC";
	         
	      
	      
	      Cursor cursor=null;
	      
	      try {
	
	                // Writes the SQL text to the log at error level under the tag DATABASEBOT_LOG
	                // on every call.
	                Log.e("DATABASEBOT_LOG",query);

	                cursor = db.rawQuery(query, null);
	
	                // moveToFirst returns false for an empty result, so the loop is skipped and an
	                // empty list is returned.
	                if (cursor.moveToFirst()) {
	                      do {
	                          
	                    	  int id_personaggio = cursor.getInt(cursor.getColumnIndex("id_personaggio"));

	                    	  int grado_parentela = cursor.getInt(cursor.getColumnIndex("grado_parentela"));
	                    	  int eta_morte = cursor.getInt(cursor.getColumnIndex("eta_morte"));
	                    	  int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
	                    	  int causa_morte = cursor.getInt(cursor.getColumnIndex("causa_morte"));
	                    	  int linea_successione = cursor.getInt(cursor.getColumnIndex("linea_successione"));
	                    	  int educazione = cursor.getInt(cursor.getColumnIndex("educazione"));
	                    	  
	                    	  int lealta = cursor.getInt(cursor.getColumnIndex("lealta"));
	                    	  int personalita = cursor.getInt(cursor.getColumnIndex("personalita"));
	                    	  int disponibilita = cursor.getInt(cursor.getColumnIndex("disponibilita"));
	                    	  int forzatura_primo_erede = cursor.getInt(cursor.getColumnIndex("forzatura_primo_erede"));
	                    	  int padre = cursor.getInt(cursor.getColumnIndex("padre"));
	                    	  int madre = cursor.getInt(cursor.getColumnIndex("madre"));
	                    	  int partner = cursor.getInt(cursor.getColumnIndex("partner"));
	                    	  int anno_inizio = cursor.getInt(cursor.getColumnIndex("anno_inizio"));
	                    	  int anno_fine = cursor.getInt(cursor.getColumnIndex("anno_fine"));

		  		      	  
	                    	  DatiParente obj = new DatiParente(id_personaggio, grado_parentela, eta_morte, eta_max, causa_morte, educazione, linea_successione
										, personalita, lealta, disponibilita, padre, madre, partner, anno_inizio, anno_fine );
	                    	  // Assigned after construction because the constructor always starts
	                    	  // this field at 0.
	                    	  obj.forzatura_primo_erede = forzatura_primo_erede;
	                          
	                    	  arrayFull.add(obj);
	                          
	                      } while (cursor.moveToNext());
	                }
	
	                cursor.close();
	
	      } catch (Exception e) {
	
	            // The message is read but not used, so any failure in the query or a column lookup
	            // just ends the loop. The method then returns the rows gathered so far, possibly
	            // none.
	            e.getMessage();
	
	      } finally {
	
	            db.close();
	
	      }
	
	
	      
		// Never null: callers get an empty list when nothing matched or the read failed.
		return arrayFull;
		
	}	

	public static ArrayList<DatiParente> getDatiParentePiuSleale(Context context) {
		
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

	     ArrayList<DatiParente> arrayFull = new ArrayList<DatiParente>();

	      // Only rows with lealta below 30 are kept, lowest first. For values 25, 10 and 40, the
	      // 40 is dropped and the list is ordered 10, 25.
	      String query=" SELECT * "
	      				+" FROM TB_Dati_Parente"
	      				+ " WHERE grado_parentela > 0 "
	      				+ " AND grado_parentela <= 9"
	      				+ " AND anno_fine = 0"
	      				+ " AND lealta < 30"
	      				+" ORDER BY lealta ASC";
	         
	      
	      
	      Cursor cursor=null;
	      
	      try {
	
	                Log.e("DATABASEBOT_LOG",query);

	                cursor = db.rawQuery(query, null);
	
	                if (cursor.moveToFirst()) {
	                      do {
	                          
	                    	  int id_personaggio = cursor.getInt(cursor.getColumnIndex("id_personaggio"));

	                    	  int grado_parentela = cursor.getInt(cursor.getColumnIndex("grado_parentela"));
	                    	  int eta_morte = cursor.getInt(cursor.getColumnIndex("eta_morte"));
	                    	  int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
	                    	  int causa_morte = cursor.getInt(cursor.getColumnIndex("causa_morte"));
	                    	  int linea_successione = cursor.getInt(cursor.getColumnIndex("linea_successione"));
	                    	  int educazione = cursor.getInt(cursor.getColumnIndex("educazione"));
	                    	  
	                    	  int lealta = cursor.getInt(cursor.getColumnIndex("lealta"));
	                    	  int personalita = cursor.getInt(cursor.getColumnIndex("personalita"));
	                    	  int disponibilita = cursor.getInt(cursor.getColumnIndex("disponibilita"));
	                    	  int forzatura_primo_erede = cursor.getInt(cursor.getColumnIndex("forzatura_primo_erede"));
	                    	  int padre = cursor.getInt(cursor.getColumnIndex("padre"));
	                    	  int madre = cursor.getInt(cursor.getColumnIndex("madre"));
	                    	  int partner = cursor.getInt(cursor.getColumnIndex("partner"));
	                    	  int anno_inizio = cursor.getInt(cursor.getColumnIndex("anno_inizio"));
	                    	  int anno_fine = cursor.getInt(cursor.getColumnIndex("anno_fine"));

		  		      	  
	                    	  DatiParente obj = new DatiParente(id_personaggio, grado_parentela, eta_morte, eta_max, causa_morte, educazione, linea_successione
										, personalita, lealta, disponibilita, padre, madre, partner, anno_inizio, anno_fine );
	                    	  obj.forzatura_primo_erede = forzatura_primo_erede;
	                          
	                    	  arrayFull.add(obj);
	                          
	                      } while (cursor.moveToNext());
	                }
	
	                cursor.close();
	
	      } catch (Exception e) {
	
	            e.getMessage();
	
	      } finally {
	
	            db.close();
	
	      }
	
	
	      
		return arrayFull;
		
	}	

	public static DatiParente getDatiParente(Context context, int id_personaggio) {

		SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

		ArrayList<DatiParente> arrayFull = new ArrayList<DatiParente>();

		Cursor cursor = null;

		try {

			// The int id is appended as decimal text, so no quoting is needed.
			String query = " SELECT * "
					+ " FROM TB_Dati_Parente"
					+ " WHERE id_personaggio = " + String.valueOf(id_personaggio);

			Log.e("DATABASEBOT_LOG", query);

			cursor = db.rawQuery(query, null);

			if (cursor.moveToFirst()) {
				do {

					// Overwrites the parameter with the same value read back from the matching
					// row.
					id_personaggio = cursor.getInt(cursor.getColumnIndex("id_personaggio"));
					int grado_parentela = cursor.getInt(cursor.getColumnIndex("grado_parentela"));
					int eta_morte = cursor.getInt(cursor.getColumnIndex("eta_morte"));
					int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
					int causa_morte = cursor.getInt(cursor.getColumnIndex("causa_morte"));
					int linea_successione = cursor.getInt(cursor.getColumnIndex("linea_successione"));
					int educazione = cursor.getInt(cursor.getColumnIndex("educazione"));

					int lealta = cursor.getInt(cursor.getColumnIndex("lealta"));
					int personalita = cursor.getInt(cursor.getColumnIndex("personalita"));
					int disponibilita = cursor.getInt(cursor.getColumnIndex("disponibilita"));
					int forzatura_primo_erede = cursor.getInt(cursor.getColumnIndex("forzatura_primo_erede"));
					int padre = cursor.getInt(cursor.getColumnIndex("padre"));
					int madre = cursor.getInt(cursor.getColumnIndex("madre"));
					int partner = cursor.getInt(cursor.getColumnIndex("partner"));
					int anno_inizio = cursor.getInt(cursor.getColumnIndex("anno_inizio"));
					int anno_fine = cursor.getInt(cursor.getColumnIndex("anno_fine"));


					DatiParente obj = new DatiParente(id_personaggio, grado_parentela, eta_morte, eta_max, causa_morte, educazione, linea_successione
							, personalita, lealta, disponibilita, padre, madre, partner, anno_inizio, anno_fine);
					obj.forzatura_primo_erede = forzatura_primo_erede;

					arrayFull.add(obj);

				} while (cursor.moveToNext());
			}

			cursor.close();

		} catch (Exception e) {

			e.getMessage();

		} finally {

			db.close();

		}


		// Yields null when no row has this id or the query throws. With several matching rows,
		// only the first one SQLite returns is kept; the query has no ORDER BY.
		DatiParente result = null;

		if (arrayFull.size() > 0) {
			result = arrayFull.get(0);
		}

		return result;

	}


	public static DatiParente getDatiParentiMorti(Context context) {

		SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

		ArrayList<DatiParente> arrayFull = new ArrayList<DatiParente>();

		// Filters on vivo and tipo and sorts by id descending, so the first row read has the
		// highest id among the matches.
		String query = " SELECT * "
				+ " FROM TB_Dati_Parente"
				+ " WHERE vivo = 0 "
				+ " AND tipo = 1 "
				+ " ORDER BY id DESC";

		Cursor cursor = null;

		try {

			Log.e("DATABASEBOT_LOG", query);

			cursor = db.rawQuery(query, null);

			if (cursor.moveToFirst()) {
				do {
					int id_personaggio = cursor.getInt(cursor.getColumnIndex("id_personaggio"));
					int grado_parentela = cursor.getInt(cursor.getColumnIndex("grado_parentela"));
					int eta_morte = cursor.getInt(cursor.getColumnIndex("eta_morte"));
					int eta_max = cursor.getInt(cursor.getColumnIndex("eta_max"));
					int causa_morte = cursor.getInt(cursor.getColumnIndex("causa_morte"));
					int linea_successione = cursor.getInt(cursor.getColumnIndex("linea_successione"));
					int educazione = cursor.getInt(cursor.getColumnIndex("educazione"));

					int lealta = cursor.getInt(cursor.getColumnIndex("lealta"));
					int personalita = cursor.getInt(cursor.getColumnIndex("personalita"));
					int disponibilita = cursor.getInt(cursor.getColumnIndex("disponibilita"));
					int forzatura_primo_erede = cursor.getInt(cursor.getColumnIndex("forzatura_primo_erede"));
					int padre = cursor.getInt(cursor.getColumnIndex("padre"));
					int madre = cursor.getInt(cursor.getColumnIndex("madre"));
					int partner = cursor.getInt(cursor.getColumnIndex("partner"));
					int anno_inizio = cursor.getInt(cursor.getColumnIndex("anno_inizio"));
					int anno_fine = cursor.getInt(cursor.getColumnIndex("anno_fine"));


					DatiParente obj = new DatiParente(id_personaggio, grado_parentela, eta_morte, eta_max, causa_morte, educazione, linea_successione
							, personalita, lealta, disponibilita, padre, madre, partner, anno_inizio, anno_fine);
					obj.forzatura_primo_erede = forzatura_primo_erede;

					arrayFull.add(obj);

				} while (cursor.moveToNext());
			}

			cursor.close();

		} catch (Exception e) {

			e.getMessage();

		} finally {

			db.close();

		}


		// Only the first collected row is returned, the one with the highest id. The rest of the
		// list is discarded, and null means no match or a failed read.
		DatiParente result = null;

		if (arrayFull.size() > 0) {
			result = arrayFull.get(0);
		}

		return result;

	}


	public static ArrayList<Parente> getDatiParenti(Context context, boolean solo_vivi) {
		
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

	     ArrayList<Parente> arrayFull = new ArrayList<Parente>();
	     // An empty filter leaves the WHERE clause as tipo = 1 alone.
	     String filtro_vivo ="";
	     
	     if (solo_vivi) {
	    	 // The leading space keeps the extra condition separate from "tipo = 1" when the
	    	 // strings are joined.
	    	 filtro_vivo = " AND vivo = 1";
	     }
	     
	      Cursor cursor=null;
	      
	      try {
	
	                // Reads the TB_Dati_Personaggio table, not TB_Dati_Parente. Output order
	                // follows nome from this table; each row's id is then used as the
	                // id_personaggio key in getDatiParente.
	                String query=" SELECT * "
	      				+" FROM TB_Dati_Personaggio"
	      				+ " WHERE tipo = 1"
	      						+  filtro_vivo
	      				+" ORDER BY nome ASC";

	                Log.e("DATABASEBOT_LOG",query);

	                cursor = db.rawQuery(query, null);
	
	                if (cursor.moveToFirst()) {
	                      do {
	                          
	                  		int id = cursor.getInt(cursor.getColumnIndex("id"));
	                    	  // Each call opens and closes its own database connection while this
	                    	  // cursor is still open. dati is null when TB_Dati_Parente has no row
	                    	  // for this id or that read fails.
	                    	  DatiParente dati = DatiParente.getDatiParente(context, id); 
	                          
	                          // Unlike contaFigliSovranoAttuale, no null check is made here, so a
	                          // Parente is built for every TB_Dati_Personaggio row that passes the
	                          // filter.
	                          Parente obj = new Parente(dati, context);
	                          
	                    	  arrayFull.add(obj);
	                          
	                      } while (cursor.moveToNext());
	                }
	
	                cursor.close();
	
	      } catch (Exception e) {
	
	            e.getMessage();
	
	      } finally {
	
	            db.close();
	
	      }
	
	
	      
		// Never null. On a failure partway through, it holds only the Parente objects built before
		// the exception.
		return arrayFull;
		
	}


	public static int contaFigliSovranoAttuale(Context context) {
		
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

	     ArrayList<Parente> arrayFull = new ArrayList<Parente>();

	      // Every row with tipo = 1 is read; the id ordering does not change the count returned.
	      String query=" SELECT * "
	      				+" FROM TB_Dati_Personaggio"
	      				+ " WHERE tipo = 1"
	      				+" ORDER BY id DESC";
	         
	      
	      
	      Cursor cursor=null;
	      
	      try {
	
	                Log.e("DATABASEBOT_LOG",query);

	                cursor = db.rawQuery(query, null);
	
	                if (cursor.moveToFirst()) {
	                      do {
	                          
	                  		int id = cursor.getInt(cursor.getColumnIndex("id"));
	                    	  DatiParente dati = DatiParente.getDatiParente(context, id); 
	                          
	                    	  // Skips characters with no matching TB_Dati_Parente row, or whose
	                    	  // lookup failed.
	                    	  if (dati != null) {
		                          // Any other Id value passes this check; as constructed here Id
		                          // is 0, so only a later assignment of -999 excludes a row.
		                          if (dati.Id != -999) {

		                        	  // grado_parentela 7 and 8 are counted as the sovereign's children
		                        	  if (dati.grado_parentela == 7 || dati.grado_parentela == 8) {
		  	                              // The Parente objects are only stored so the list size
		  	                              // can be returned; nothing else reads them.
		  	                              Parente obj = new Parente(dati, context);

		  	                              arrayFull.add(obj);
		                        	  }
		                          
		                          }
	                    	  }
	                          
	                          
	                          
	                      } while (cursor.moveToNext());
	                }
	
	                cursor.close();
	
	      } catch (Exception e) {
	
	            e.getMessage();
	
	      } finally {
	
	            db.close();
	
	      }
	
	
	      
		// Example: characters whose relative rows have grado_parentela 7, 8 and 3, plus one with
		// no relative row, give 2. A failure partway through returns the count reached so far.
		return arrayFull.size();
		
	}

}
