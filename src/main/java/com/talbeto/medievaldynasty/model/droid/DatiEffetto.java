/*
 * Holds one effect row from TB_Dati_Effetto and reads such rows back from the database. Each
 * static reader opens its own readable database through DataBaseBOT, runs one query, turns every
 * cursor row into an instance with the id-taking constructor, and closes the database in finally,
 * so callers keep no connection between calls. All three readers share the same row mapping, in
 * which the tipo text is narrowed to one of two tipoEffetto constants. Exceptions are caught and
 * dropped, so a reader returns whatever it collected before the failure.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DatiEffetto {

    /**
     * Stays 0 when the constructor without an id is used; only rows read from the table carry
     * their stored id.
     */
    public int Id = 0;
    public String id_tipoSoggetto;
    /**
     * Holds the string form of a tipoEffetto constant, not the enum itself; the readers compare
     * the stored text against aturni.
     */
    public String tipo;
    public String titolo;
    public String descrizione;
    /**
     * Defaults to 0; the full-list reader sorts on this column in ascending order.
     */
    public int turni = 0;
    public String url_immagine;
    public String descrizioneEffetti;

    /**
     * Builds an effect that has no table id yet, so Id stays 0. A null tipo becomes the text null
     * through String.valueOf, not a null field.
     */
    public DatiEffetto(String id_tipoSoggetto, tipoEffetto tipo, String titolo, String descrizione, int turni, String url_immagine, String descrizioneEffetti) {
        this.id_tipoSoggetto = id_tipoSoggetto;
        this.tipo = String.valueOf(tipo);
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.turni = turni;
        this.url_immagine = url_immagine;
        this.descrizioneEffetti = descrizioneEffetti;
    }
    /**
     * Used by the readers to rebuild a stored row, so Id matches the table's id column.
     */
    public DatiEffetto(int id, String id_tipoSoggetto, tipoEffetto tipo, String titolo, String descrizione, int turni, String url_immagine, String descrizioneEffetti) {
        this.Id = id;
        this.id_tipoSoggetto = id_tipoSoggetto;
        this.tipo = String.valueOf(tipo);
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.turni = turni;
        this.url_immagine = url_immagine;
        this.descrizioneEffetti = descrizioneEffetti;
    }

    /**
     * Returns every effect ordered by turni, lowest first, so a row with turni 1 comes before one
     * with turni 3. An empty table yields an empty list, never null.
     */
    public static ArrayList<DatiEffetto> getListaDatiEffetto(Context context)
    {
        // Each call makes a fresh helper and connection, and the finally block closes it whether
        // or not the query succeeds.
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEffetto> listaDatiEffetto = new ArrayList<DatiEffetto>();
        try{
            String query = " SELECT *  FROM TB_Dati_Effetto ORDER BY turni ASC";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            // moveToFirst is false on an empty result, which skips the loop and leaves the list
            // empty.
            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_tipoSoggetto_cursor = cursor.getString(cursor.getColumnIndex("id_tipoSoggetto"));
                    String tipoStringa_cursor = cursor.getString(cursor.getColumnIndex("tipo"));
                    String titolo_cursor = cursor.getString(cursor.getColumnIndex("titolo"));
                    String url_immagine_cursor = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    String descrizione_cursor = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String descrizioneEffetti_cursor = cursor.getString(cursor.getColumnIndex("descrizioneEffetti"));
                    int turni_cursor = cursor.getInt(cursor.getColumnIndex("turni"));

                    // Only the exact, case-sensitive text aturni maps to aturni; anything else,
                    // such as immediato or Aturni, maps to immediato. A null tipo column makes
                    // equals throw, and the catch absorbs it, which ends the read with the rows
                    // gathered so far.
                    tipoEffetto tipo_cursor = tipoEffetto.aturni;
                    if(!tipoStringa_cursor.equals("aturni"))
                    {
                        tipo_cursor = tipoEffetto.immediato;
                    }

                    listaDatiEffetto.add(new DatiEffetto(id_cursor, id_tipoSoggetto_cursor,tipo_cursor,titolo_cursor,descrizione_cursor,turni_cursor, url_immagine_cursor, descrizioneEffetti_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return listaDatiEffetto;
    }

    /**
     * Returns only the first effect for the given subject type, or null when none matches. Rows
     * are sorted by tipo text ascending, so if a type has both an aturni and an immediato row, the
     * aturni one sorts first and is returned. Every matching row is read before the first is
     * picked.
     */
    public static DatiEffetto getDatiEffetto_PerTipoSoggetto(String id_tipoSoggetto,Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEffetto> listaDatiEffetto = new ArrayList<DatiEffetto>();
        try{
            String query = " SELECT *  FROM TB_Dati_Effetto WHERE id_tipoSoggetto=? ORDER BY tipo ASC";
            Log.e("DATABASEBOT_LOG",query);
            // The id is bound as a parameter; a null id_tipoSoggetto is bound as the text null,
            // because String.valueOf takes the Object overload.
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id_tipoSoggetto)});

            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_tipoSoggetto_cursor = cursor.getString(cursor.getColumnIndex("id_tipoSoggetto"));
                    String tipoStringa_cursor = cursor.getString(cursor.getColumnIndex("tipo"));
                    String titolo_cursor = cursor.getString(cursor.getColumnIndex("titolo"));
                    String url_immagine_cursor = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    String descrizione_cursor = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String descrizioneEffetti_cursor = cursor.getString(cursor.getColumnIndex("descrizioneEffetti"));
                    int turni_cursor = cursor.getInt(cursor.getColumnIndex("turni"));

                    tipoEffetto tipo_cursor = tipoEffetto.aturni;
                    if(!tipoStringa_cursor.equals("aturni"))
                    {
                        tipo_cursor = tipoEffetto.immediato;
                    }

                    listaDatiEffetto.add(new DatiEffetto(id_cursor, id_tipoSoggetto_cursor,tipo_cursor,titolo_cursor,descrizione_cursor,turni_cursor, url_immagine_cursor, descrizioneEffetti_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }

        // An empty list, including one left empty by a caught exception, gives null.
        if(listaDatiEffetto.size()>0) return  listaDatiEffetto.get(0);
        return null;
    }

    /**
     * Runs the same query as getDatiEffetto_PerTipoSoggetto but returns every matching row in tipo
     * order, or an empty list when none match.
     */
    public static ArrayList<DatiEffetto> getListaDatiEffetto_PerTipoSoggetto(String id_tipoSoggetto,Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEffetto> listaDatiEffetto = new ArrayList<DatiEffetto>();
        try{
            String query = " SELECT *  FROM TB_Dati_Effetto WHERE id_tipoSoggetto=? ORDER BY tipo ASC";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id_tipoSoggetto)});

            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_tipoSoggetto_cursor = cursor.getString(cursor.getColumnIndex("id_tipoSoggetto"));
                    String tipoStringa_cursor = cursor.getString(cursor.getColumnIndex("tipo"));
                    String titolo_cursor = cursor.getString(cursor.getColumnIndex("titolo"));
                    String url_immagine_cursor = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    String descrizione_cursor = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String descrizioneEffetti_cursor = cursor.getString(cursor.getColumnIndex("descrizioneEffetti"));
                    int turni_cursor = cursor.getInt(cursor.getColumnIndex("turni"));

                    tipoEffetto tipo_cursor = tipoEffetto.aturni;
                    if(!tipoStringa_cursor.equals("aturni"))
                    {
                        tipo_cursor = tipoEffetto.immediato;
                    }

                    listaDatiEffetto.add(new DatiEffetto(id_cursor, id_tipoSoggetto_cursor,tipo_cursor,titolo_cursor,descrizione_cursor,turni_cursor, url_immagine_cursor, descrizioneEffetti_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return listaDatiEffetto;
    }
}
