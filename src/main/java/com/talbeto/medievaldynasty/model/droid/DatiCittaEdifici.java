/*
 * Represents one building slot of a city as stored in TB_Dati_Citta_Edifici, and reads those rows
 * from the local SQLite database. Each static query opens a readable DataBaseBOT and maps every
 * cursor row to an instance through the seven-argument constructor. It then closes the database in
 * finally. Exceptions are caught and ignored, so a failed query returns only the rows read before
 * the failure. The six-argument constructor leaves Id at 0 for records built in code.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

public class DatiCittaEdifici {

    /**
     * Row id from the id column; it is 0 when the instance is built through the constructor
     * without it.
     */
    public int Id;
    public int citta;
    public int edificio;
    public int livello;
    public int stato;
    public int tipo;
    public int integrita;

    /**
     * Builds a record that has no row id yet; the other fields are copied as given.
     */
    public DatiCittaEdifici(int citta, int edificio, int livello, int stato, int tipo, int integrita){
        this.citta=citta;
        this.edificio=edificio;
        this.livello=livello;
        this.stato=stato;
        this.tipo=tipo;
        this.integrita=integrita;
    }

    public DatiCittaEdifici(int Id, int citta, int edificio, int livello, int stato, int tipo, int integrita){
        this.Id=Id;
        this.citta=citta;
        this.edificio=edificio;
        this.livello=livello;
        this.stato=stato;
        this.tipo=tipo;
        this.integrita=integrita;
    }

    /**
     * Returns the first row that matches both the city and the building. With no match, or if the
     * query fails before any row is read, listaCitta.get(0) throws IndexOutOfBoundsException, so
     * callers must pass a pair that exists.
     */
    public static DatiCittaEdifici getEdificioCitta(int cittaEdificio, int citta, Context context)  {

        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiCittaEdifici> listaCitta = new ArrayList<>();

        try {

            // Both ids are ints, so the concatenated WHERE clause holds only numbers.
            String selectQuery = " SELECT * " + " FROM TB_Dati_Citta_Edifici WHERE citta=" + String.valueOf(citta) +" AND edificio=" + String.valueOf(cittaEdificio);

            // The query text is logged at error level under DATABASEBOT_LOG before it runs.
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            // moveToFirst returns false on an empty result, so the do-while body runs only when
            // there is at least one row.
            if (c.moveToFirst()) {
                do {


                    // Columns are looked up by name, so the column order in the table does not
                    // matter.
                    int Id = c.getInt((c.getColumnIndex("id")));
                    int city= c.getInt((c.getColumnIndex("citta")));
                    int edificio= c.getInt((c.getColumnIndex("edificio")));
                    int livello= c.getInt((c.getColumnIndex("livello")));
                    int stato= c.getInt((c.getColumnIndex("stato")));
                    int tipologia= c.getInt((c.getColumnIndex("tipo")));
                    int integrita= c.getInt((c.getColumnIndex("integrita")));
                    DatiCittaEdifici datiCittaEdifici = new DatiCittaEdifici(Id,city, edificio, livello, stato, tipologia, integrita);
                    listaCitta.add(datiCittaEdifici);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            // Closing in finally releases the database whether the query succeeded or threw.
            bot.close();
        }

        return listaCitta.get(0);
    }
    /**
     * Lists every slot of a city with the highest livello first, whatever its stato; returns an
     * empty list when the city has none or the query fails.
     */
    public static ArrayList<DatiCittaEdifici> getListaSlotByCitta(int citta, Context context)  {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiCittaEdifici> listaEdifici = new ArrayList<>();

        try {

            String selectQuery = " SELECT * " + " FROM TB_Dati_Citta_Edifici WHERE citta=" + String.valueOf(citta) +  " ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {


                    int Id = c.getInt((c.getColumnIndex("id")));
                    int city= c.getInt((c.getColumnIndex("citta")));
                    int edificio= c.getInt((c.getColumnIndex("edificio")));
                    int livello= c.getInt((c.getColumnIndex("livello")));
                    int stato= c.getInt((c.getColumnIndex("stato")));
                    int tipologia= c.getInt((c.getColumnIndex("tipo")));
                    int integrita= c.getInt((c.getColumnIndex("integrita")));
                    DatiCittaEdifici datiCittaEdifici = new DatiCittaEdifici(Id,city, edificio, livello, stato, tipologia, integrita);
                    listaEdifici.add(datiCittaEdifici);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            bot.close();
        }

        return listaEdifici;
    }
    /**
     * Works like getListaSlotByCitta but keeps only slots whose stato equals the active or the
     * upgrading value from Parametri, so buildings being upgraded count as active; the highest
     * level comes first.
     */
    public static ArrayList<DatiCittaEdifici> getListaEdificiAttiviCitta(int citta, Context context)  {
        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiCittaEdifici> listaCitta = new ArrayList<>();

        try {

            String selectQuery = " SELECT * " + " FROM TB_Dati_Citta_Edifici WHERE citta=" + String.valueOf(citta)
                    +  " AND (stato=" +  Parametri.STATO_EDIFICIO_ATTIVO() + " OR stato=" +  Parametri.STATO_EDIFICIO_POTENZIAMENTO() +")"
                    +  "  ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {


                    int Id = c.getInt((c.getColumnIndex("id")));
                    int city= c.getInt((c.getColumnIndex("citta")));
                    int edificio= c.getInt((c.getColumnIndex("edificio")));
                    int livello= c.getInt((c.getColumnIndex("livello")));
                    int stato= c.getInt((c.getColumnIndex("stato")));
                    int tipologia= c.getInt((c.getColumnIndex("tipo")));
                    int integrita= c.getInt((c.getColumnIndex("integrita")));
                    DatiCittaEdifici datiCittaEdifici = new DatiCittaEdifici(Id,city, edificio, livello, stato, tipologia, integrita);
                    listaCitta.add(datiCittaEdifici);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            bot.close();
        }

        return listaCitta;
    }

}
