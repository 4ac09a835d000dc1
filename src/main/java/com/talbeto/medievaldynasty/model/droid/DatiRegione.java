/*
 * Defines the map regions of each act and reads them back from TB_Dati_Regione. generaRegioniGioco
 * builds a fixed list for the requested act; for acts 2 to 6 it first calls
 * updateNomeEAttoRegione1 with an empire label, then hands the list to inserisciDatiRegione. The
 * four readers follow one pattern: open a readable database, run a query, map each row through the
 * seven-argument constructor, and close the database in finally. They differ in filter, sort order
 * and what they return when nothing matches.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class DatiRegione {

	/**
	 * In every region built by generaRegioniGioco, slotMappa equals Id.
	 */
	public int Id,slotMappa,atto,area,coordinate_X,coordinate_Y;
	public String nomeRegione;

	/**
	 * Parameter order is id, name, slot, act, area, x, y; all readers below pass the row values in
	 * this order.
	 */
	public DatiRegione(int id, String nomeRegione, int slot_mappa, int atto, int area, int coordinate_X, int coordinate_Y) {
		super();
		Id = id;
		this.nomeRegione = nomeRegione;
		this.slotMappa = slot_mappa;
		this.atto=atto;
		this.area=area;
		this.coordinate_X=coordinate_X;
		this.coordinate_Y=coordinate_Y;
	}

	/**
	 * The list is inserted even when empty, which happens for act 6 and for any act outside 1 to
	 * 6.
	 */
	public static void generaRegioniGioco(int attoCorrente,Context contesto)
	{
		ArrayList<DatiRegione> regioniDaInserire=new ArrayList<>();

		DataBaseBOT database=new DataBaseBOT(contesto);

		// Empire label and dynasty surname, both upper-cased and joined by a space. With the
		// surname D'Arco, the name ends in D'ARCO.
		String impero=contesto.getString(R.string.mng_evs_impero_etichetta).toUpperCase();
		impero=impero + " "+appSettings.getset_stringa(contesto,"Dinastia_Cognome","",false,"").toUpperCase();

		// Ids continue across acts without overlap: act 1 adds 4 regions (1 to 4), act 2 adds 6,
		// act 3 adds 9, act 4 adds 8, act 5 adds 12 (up to 39), and act 6 adds none.
		switch (attoCorrente)
		{
			case 1:
				// Read as region 1, slot 1, act 1, area 1, at x 4, y 6.
				regioniDaInserire.add(new DatiRegione(1,"CASLANDS",1,1,1,4,6));
				regioniDaInserire.add(new DatiRegione(2,"NORTHLEDJI",2,1,1,4,7));
				regioniDaInserire.add(new DatiRegione(3,"THETUGA",3,1,1,6,6));
				regioniDaInserire.add(new DatiRegione(4,"LYONESK",4,1,1,6,5));
				break;
			case 2:
				// Act 1 skips this call; every later act passes the current act and the
				// upper-cased empire string to updateNomeEAttoRegione1 before adding its own
				// regions.
				database.updateNomeEAttoRegione1(attoCorrente,impero);
				regioniDaInserire.add(new DatiRegione(5,"GALSIA",5,2,2,3,5));
				regioniDaInserire.add(new DatiRegione(6,"DORSPAINHA",6,2,2,3,4));
				regioniDaInserire.add(new DatiRegione(7,"SIAPAN",7,2,2,3,3));
				regioniDaInserire.add(new DatiRegione(8,"PORAKKOS",8,2,2,2,3));
				regioniDaInserire.add(new DatiRegione(9,"ISTALIA",9,2,3,5,4));
				regioniDaInserire.add(new DatiRegione(10,"CORRIKA",10,2,3,4,3));
				break;
			case 3:
				database.updateNomeEAttoRegione1(attoCorrente,impero);
				regioniDaInserire.add(new DatiRegione(11,"MAKEDON",11,3,5,6,5));
				regioniDaInserire.add(new DatiRegione(12,"TANNORNION",12,3,4,7,6));
				regioniDaInserire.add(new DatiRegione(13,"NIREALA",13,3,4,7,7));
				regioniDaInserire.add(new DatiRegione(14,"NITHE NIJIAND",14,3,4,6,7));
				regioniDaInserire.add(new DatiRegione(15,"NAMANDBUL",15,3,6,4,2));
				regioniDaInserire.add(new DatiRegione(16,"PAMABU",16,3,6,3,1));
				regioniDaInserire.add(new DatiRegione(17,"TIUSI",17,3,7,2,5));
				regioniDaInserire.add(new DatiRegione(18,"BRITISNY",18,3,7,3,7));
				regioniDaInserire.add(new DatiRegione(19,"GUALANDS TUBRU",19,3,4,8,7));
				break;
			case 4:
				database.updateNomeEAttoRegione1(attoCorrente,impero);
				regioniDaInserire.add(new DatiRegione(20,"TICGUISLANDS",20,4,8,8,6));
				regioniDaInserire.add(new DatiRegione(21,"STANMARARAK",21,4,8,8,5));
				regioniDaInserire.add(new DatiRegione(22,"FADO FRENFOLK",22,4,5,7,4));
				regioniDaInserire.add(new DatiRegione(23,"GREEKANIA",23,4,5,6,4));
				regioniDaInserire.add(new DatiRegione(24,"ICYLANDS",24,4,7,2,6));
				regioniDaInserire.add(new DatiRegione(25,"MARNA",25,4,5,7,3));
				regioniDaInserire.add(new DatiRegione(26,"XAGLUA",26,4,5,6,3));
				regioniDaInserire.add(new DatiRegione(27,"INLA IREDOS",27,4,8,1,2));
				break;
			case 5:
				database.updateNomeEAttoRegione1(attoCorrente,impero);
				regioniDaInserire.add(new DatiRegione(28,"FASUGI",28,5,5,8,3));
				regioniDaInserire.add(new DatiRegione(29,"TENTAN",29,5,6,6,1));
				regioniDaInserire.add(new DatiRegione(30,"GUALANDCU",30,5,6,8,1));
				regioniDaInserire.add(new DatiRegione(31,"LANDSTIA",31,5,9,9,2));
				regioniDaInserire.add(new DatiRegione(32,"NTARCRDAN",32,5,9,9,3));
				regioniDaInserire.add(new DatiRegione(33,"DESHNEADAD",33,5,6,5,1));
				regioniDaInserire.add(new DatiRegione(34,"HAIIGUYA",34,5,6,4,1));
				regioniDaInserire.add(new DatiRegione(35,"MANESVALNTI",35,5,9,1,4));
				regioniDaInserire.add(new DatiRegione(36,"GEORNA",36,5,9,1,6));
				regioniDaInserire.add(new DatiRegione(37,"HANDDAR",37,5,10,11,4));
				regioniDaInserire.add(new DatiRegione(38,"LAKONG",38,5,4,9,7));
				regioniDaInserire.add(new DatiRegione(39,"NTARCRAQ",39,5,4,11,7));
				break;
			// Act 6 only makes the updateNomeEAttoRegione1 call; the list handed to
			// inserisciDatiRegione stays empty.
			case 6:
				database.updateNomeEAttoRegione1(attoCorrente,impero);
				break;
		}

		//Inserisce a DB i dati appena creati
		database.inserisciDatiRegione(regioniDaInserire);
	}

	/**
	 * Looks up one region by id and returns null when no row matches or the query fails, so
	 * callers must check for null; the ORDER BY has no effect on a single id.
	 */
	public static DatiRegione getDatiRegione(int id,Context contesto)
	{
		DataBaseBOT database=new DataBaseBOT(contesto);
		SQLiteDatabase mSelLocDB = database.getReadableDatabase();
		Cursor cursore;
		ArrayList<DatiRegione> listaDatiTemp=new ArrayList<>();

		try {
			String query = " SELECT";
			query += " * ";
			query += " FROM";
			query += " TB_Dati_Regione";
			query += " WHERE";
			query += " id=" + String.valueOf(id);
			query += " ORDER BY";
			query += " slot_mappa ASC";

			Log.e("DATABASEBOT_LOG", query);
			cursore = mSelLocDB.rawQuery(query, null);
			if (cursore.moveToFirst())
			{

				do {
					int Id=cursore.getInt(cursore.getColumnIndex("id"));
					String nomeRegione=cursore.getString(cursore.getColumnIndex("nome_regione"));
					int slotMappa=cursore.getInt(cursore.getColumnIndex("slot_mappa"));
					int area=cursore.getInt(cursore.getColumnIndex("area"));
					// The atto column is read into a local named attoCorrente and passed as the
					// constructor's act argument.
					int attoCorrente=cursore.getInt(cursore.getColumnIndex("atto"));
					int coordX=cursore.getInt(cursore.getColumnIndex("coordinate_x"));
					int coordY=cursore.getInt(cursore.getColumnIndex("coordinate_y"));

					//Aggiungiamo una regione all'array con i dati appena presi dal database
					listaDatiTemp.add(new DatiRegione(Id,nomeRegione,slotMappa,attoCorrente,area,coordX,coordY));

				} while (cursore.moveToNext());
			}

			cursore.close();

		} catch (Exception ex) {
			ex.getMessage();
		} finally {
			mSelLocDB.close();
		}

		// Only the first row is returned; with a lookup by id at most one is expected.
		if(listaDatiTemp.size()>0)
		{
			return listaDatiTemp.get(0);
		}
		else
		{
			return null;
		}

	}//fine metodo

	/**
	 * Builds full region objects but returns only the first name, falling back to the literal
	 * "Unknown" instead of null when no row matches or the query fails.
	 */
	public static String getNomeRegione(int id,Context contesto)
	{
		DataBaseBOT database=new DataBaseBOT(contesto);
		SQLiteDatabase mSelLocDB = database.getReadableDatabase();
		Cursor cursore;
		ArrayList<DatiRegione> listaDatiTemp=new ArrayList<>();

		try {
			String query = " SELECT";
			query += " * ";
			query += " FROM";
			query += " TB_Dati_Regione";
			query += " WHERE";
			query += " id=" + String.valueOf(id);

			Log.e("DATABASEBOT_LOG", query);
			cursore = mSelLocDB.rawQuery(query, null);
			if (cursore.moveToFirst())
			{

				do {
					int Id=cursore.getInt(cursore.getColumnIndex("id"));
					String nomeRegione=cursore.getString(cursore.getColumnIndex("nome_regione"));
					int slotMappa=cursore.getInt(cursore.getColumnIndex("slot_mappa"));
					int area=cursore.getInt(cursore.getColumnIndex("area"));
					int attoCorrente=cursore.getInt(cursore.getColumnIndex("atto"));
					int coordX=cursore.getInt(cursore.getColumnIndex("coordinate_x"));
					int coordY=cursore.getInt(cursore.getColumnIndex("coordinate_y"));

					//Aggiungiamo una regione all'array con i dati appena presi dal database
					listaDatiTemp.add(new DatiRegione(Id,nomeRegione,slotMappa,attoCorrente,area,coordX,coordY));

				} while (cursore.moveToNext());
			}

			cursore.close();

		} catch (Exception ex) {
			ex.getMessage();
		} finally {
			mSelLocDB.close();
		}

		if(listaDatiTemp.size()>0)
		{
			return listaDatiTemp.get(0).nomeRegione;
		}
		else
		{
			return "Unknown";
		}

	}//fine metodo



	/**
	 * Returns an act's regions sorted by slot; the list is empty, never null, when none are found
	 * or the query fails.
	 */
	public static ArrayList<DatiRegione> getListaRegioni(int attoCorrente,Context contesto)
	{
		DataBaseBOT database=new DataBaseBOT(contesto);
		SQLiteDatabase mSelLocDB = database.getReadableDatabase();
		Cursor cursore;
		ArrayList<DatiRegione> listaDatiTemp=new ArrayList<>();

		try {
			String query = " SELECT";
			query += " * ";
			query += " FROM";
			query += " TB_Dati_Regione";
			query += " WHERE";
			// Filters on the atto column with the integer concatenated directly, as in the other
			// readers.
			query += " atto=" + String.valueOf(attoCorrente);
			query += " ORDER BY";
			query += " slot_mappa ASC";

			Log.e("DATABASEBOT_LOG", query);
			cursore = mSelLocDB.rawQuery(query, null);
			if (cursore.moveToFirst())
			{

				do {
					int Id=cursore.getInt(cursore.getColumnIndex("id"));
					String nomeRegione=cursore.getString(cursore.getColumnIndex("nome_regione"));
					int slotMappa=cursore.getInt(cursore.getColumnIndex("slot_mappa"));
					int area=cursore.getInt(cursore.getColumnIndex("area"));
					int attoRegione=cursore.getInt(cursore.getColumnIndex("atto"));
					int coordX=cursore.getInt(cursore.getColumnIndex("coordinate_x"));
					int coordY=cursore.getInt(cursore.getColumnIndex("coordinate_y"));

					//Aggiungiamo una regione all'array con i dati appena presi dal database
					listaDatiTemp.add(new DatiRegione(Id,nomeRegione,slotMappa,attoRegione,area,coordX,coordY));

				} while (cursore.moveToNext());
			}

			cursore.close();

		} catch (Exception ex) {
			ex.getMessage();
		} finally {
			mSelLocDB.close();
		}

		return listaDatiTemp;

	}//fine metodo


	/**
	 * Same as getListaRegioni but sorted by id; for regions built by generaRegioniGioco the two
	 * orders coincide because slot equals id there.
	 */
	public static ArrayList<DatiRegione> getListaRegioniAtto(int attoCorrente,Context contesto)
	{
		DataBaseBOT database=new DataBaseBOT(contesto);
		SQLiteDatabase mSelLocDB = database.getReadableDatabase();
		Cursor cursore;
		ArrayList<DatiRegione> listaDatiTemp=new ArrayList<>();

		try {
			String query = " SELECT";
			query += " * ";
			query += " FROM";
			query += " TB_Dati_Regione";
			query += " WHERE";
			query += " atto=" + String.valueOf(attoCorrente);
			query += " ORDER BY";
			query += " id ASC";

			Log.e("DATABASEBOT_LOG", query);
			cursore = mSelLocDB.rawQuery(query, null);
			if (cursore.moveToFirst())
			{

				do {
					int Id=cursore.getInt(cursore.getColumnIndex("id"));
					String nomeRegione=cursore.getString(cursore.getColumnIndex("nome_regione"));
					int slotMappa=cursore.getInt(cursore.getColumnIndex("slot_mappa"));
					int area=cursore.getInt(cursore.getColumnIndex("area"));
					int attoRegione=cursore.getInt(cursore.getColumnIndex("atto"));
					int coordX=cursore.getInt(cursore.getColumnIndex("coordinate_x"));
					int coordY=cursore.getInt(cursore.getColumnIndex("coordinate_y"));

					//Aggiungiamo una regione all'array con i dati appena presi dal database
					listaDatiTemp.add(new DatiRegione(Id,nomeRegione,slotMappa,attoRegione,area,coordX,coordY));

				} while (cursore.moveToNext());
			}

			cursore.close();

		} catch (Exception ex) {
			ex.getMessage();
		} finally {
			mSelLocDB.close();
		}

		// An empty list, not null, is returned when nothing matched or the query failed.
		return listaDatiTemp;

	}//fine metodo




}
