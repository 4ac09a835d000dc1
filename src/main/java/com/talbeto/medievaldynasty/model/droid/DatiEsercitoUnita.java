/*
 * Holds one unit row of TB_Dati_Esercito_Unita, with esercito, fazione and unita plus codice,
 * codice_tipo, livello, salute and stato, and reads or aggregates those rows. Each database method
 * opens a readable connection, runs one query and closes the connection in finally; exceptions are
 * dropped and the value built so far is returned. getMaxIDDatiEsercitoUnita gives the id one above
 * the current maximum, the lookups return one unit or a list for an army and faction, and
 * ShuffleListEsercito reorders such a list in memory without touching the database.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class DatiEsercitoUnita {

    /**
     * Stays 0 unless set by the id-taking constructor, which the readers use.
     */
    public int Id = 0;
    public int esercito = 0;
    public int fazione = 0;
    public int unita = 0;
    public int codice= 0;
    public int codice_tipo= 0;
    public int livello= 0;
    public int salute = 0;
    public int stato = 0;

    /**
     * Leaves every field at 0.
     */
    public DatiEsercitoUnita(){}
    public DatiEsercitoUnita(int esercito, int fazione, int unita, int codice, int codice_tipo, int livello, int salute, int stato) {
        this.esercito = esercito;
        this.fazione = fazione;
        this.unita = unita;
        this.codice = codice;
        this.codice_tipo = codice_tipo;
        this.livello = livello;
        this.salute = salute;
        this.stato = stato;
    }
    public DatiEsercitoUnita(int id, int esercito, int fazione, int unita, int codice, int codice_tipo, int livello, int salute, int stato) {
        this.Id = id;
        this.esercito = esercito;
        this.fazione = fazione;
        this.unita = unita;
        this.codice = codice;
        this.codice_tipo = codice_tipo;
        this.livello = livello;
        this.salute = salute;
        this.stato = stato;
    }

    /**
     * Returns the largest stored id plus one, so ids 1, 2 and 7 give 8. A caught exception leaves
     * the result at 0.
     */
    public static int getMaxIDDatiEsercitoUnita(Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

        int id = 0;
        try{
            String query = " SELECT MAX(id) as maxid FROM TB_Dati_Esercito_Unita";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst())
            {
                // MAX returns a single row, so this body runs once.
                do {

                    id = cursor.getInt(cursor.getColumnIndex("maxid"))+1;


                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return id;
    }

    /**
     * Looks up one unit by army and by the table's id column; id_unita is compared with id, not
     * with the unita column. Returns null when no row matches.
     */
    public static DatiEsercitoUnita getDatiUnitaEsercito(int id_esercito,int id_unita, Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEsercitoUnita> listaDatiUnitaEsercito = new ArrayList<DatiEsercitoUnita>();
        try{
            // Both ints are written into the SQL text as plain digits, for example esercito=3 AND
            // id=12.
            String query = " SELECT *  FROM TB_Dati_Esercito_Unita WHERE esercito="+String.valueOf(id_esercito)+" AND id="+String.valueOf(id_unita);
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    int esercito_cursor = cursor.getInt(cursor.getColumnIndex("esercito"));
                    int fazione_cursor = cursor.getInt(cursor.getColumnIndex("fazione"));
                    int unita_cursor = cursor.getInt(cursor.getColumnIndex("unita"));
                    int codice_cursor = cursor.getInt(cursor.getColumnIndex("codice"));
                    int codice_tipo_cursor = cursor.getInt(cursor.getColumnIndex("codice_tipo"));
                    int livello_cursor = cursor.getInt(cursor.getColumnIndex("livello"));
                    int salute_cursor = cursor.getInt(cursor.getColumnIndex("salute"));
                    int stato_cursor = cursor.getInt(cursor.getColumnIndex("stato"));

                    listaDatiUnitaEsercito.add(new DatiEsercitoUnita(id_cursor, esercito_cursor,fazione_cursor,unita_cursor,codice_cursor,codice_tipo_cursor,livello_cursor,salute_cursor,stato_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        if(listaDatiUnitaEsercito.size()>0) return  listaDatiUnitaEsercito.get(0);
        return null;
    }

    /**
     * Returns every unit of one army that belongs to the given faction, in whatever order SQLite
     * yields, since the query has no ORDER BY. The list is empty when no unit matches.
     */
    public static ArrayList<DatiEsercitoUnita> getDatiUnitaEsercitoByEsercito(int id_esercito,int id_fazione, Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEsercitoUnita> listaDatiUnitaEsercitoByEsercito = new ArrayList<DatiEsercitoUnita>();
        try{
            String query = " SELECT *  FROM TB_Dati_Esercito_Unita WHERE esercito="+String.valueOf(id_esercito)+" AND fazione="+String.valueOf(id_fazione);
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    int esercito_cursor = cursor.getInt(cursor.getColumnIndex("esercito"));
                    int fazione_cursor = cursor.getInt(cursor.getColumnIndex("fazione"));
                    int unita_cursor = cursor.getInt(cursor.getColumnIndex("unita"));
                    int codice_cursor = cursor.getInt(cursor.getColumnIndex("codice"));
                    int codice_tipo_cursor = cursor.getInt(cursor.getColumnIndex("codice_tipo"));
                    int livello_cursor = cursor.getInt(cursor.getColumnIndex("livello"));
                    int salute_cursor = cursor.getInt(cursor.getColumnIndex("salute"));
                    int stato_cursor = cursor.getInt(cursor.getColumnIndex("stato"));

                    listaDatiUnitaEsercitoByEsercito.add(new DatiEsercitoUnita(id_cursor, esercito_cursor,fazione_cursor,unita_cursor,codice_cursor,codice_tipo_cursor,livello_cursor,salute_cursor,stato_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return listaDatiUnitaEsercitoByEsercito;
    }

    /**
     * Averages salute over one army's units in a faction. AVG yields a real, and getInt reads it
     * back truncated, so salutes of 10 and 15 give 12.5 and then 12.
     */
    public static int getSaluteMediaByEsercito(int id_esercito,int id_fazione, Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        int media_salute = 0;
        try{
            String query = " SELECT AVG(salute) as mediasalute FROM TB_Dati_Esercito_Unita WHERE esercito="+String.valueOf(id_esercito)+" AND fazione="+String.valueOf(id_fazione);
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst())
            {
                do {

                    media_salute  = cursor.getInt(cursor.getColumnIndex("mediasalute"));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return media_salute;
    }

    /**
     * Shuffles the given list in place with a Fisher-Yates pass and returns the same instance, so
     * the caller's list is reordered too. Lists of size 0 or 1 skip the loop and stay as they are.
     */
    public static ArrayList<DatiEsercitoUnita> ShuffleListEsercito(ArrayList<DatiEsercitoUnita> listaEsercitoCombattimento)
    {
        int element = listaEsercitoCombattimento.size();

        // While there remain elements to shuffle.
        Random random = new Random();
        while (element > 1) {
            // Pick a random element.
            int swapWithStart = random.nextInt(element) % element;

            // After the decrement, element is the last index not yet fixed. The chosen index lies
            // in 0..element and may equal it, which leaves that item where it is. For three items:
            // pick j in 0..2 and swap it with index 2, then pick j in 0..1 and swap it with index
            // 1.
            element -= 1;

            // Swap it with the current element.
            DatiEsercitoUnita tempValue = listaEsercitoCombattimento.get(swapWithStart);
            listaEsercitoCombattimento.set(swapWithStart, listaEsercitoCombattimento.get(element));
            listaEsercitoCombattimento.set(element, tempValue);
        }
        return listaEsercitoCombattimento;
    }

}
