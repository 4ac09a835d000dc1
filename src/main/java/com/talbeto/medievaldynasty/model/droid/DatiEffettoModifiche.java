/*
 * Holds one row of TB_Dati_Effetto_Modifiche, which ties an effect id to a caratteristica and an
 * integer valore, and reads those rows from the database. One reader lists the rows of a single
 * effect; the other sums valore for one caratteristica across all effects. Both open and close
 * their own connection on each call and drop any exception, returning what they had gathered up to
 * that point.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class DatiEffettoModifiche {

    public int Id = 0;
    public int id_effetto;
    public String id_caratteristica;
    public int valore;

    public DatiEffettoModifiche(int id_effetto, String id_caratteristica, int valore) {
        this.id_effetto = id_effetto;
        this.id_caratteristica = id_caratteristica;
        this.valore = valore;
    }
    public DatiEffettoModifiche(int id, int id_effetto, String id_caratteristica, int valore) {
        this.Id = id;
        this.id_effetto = id_effetto;
        this.id_caratteristica = id_caratteristica;
        this.valore = valore;
    }

    /**
     * Lists the changes of one effect, ordered by id_caratteristica text. The id arrives as a
     * String and is bound as a parameter, while the stored id_effetto is read back as an int.
     */
    public static ArrayList<DatiEffettoModifiche> getListaDatiEffettoModifiche(String id_effetto, Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEffettoModifiche> listaDatiEffettoModifiche = new ArrayList<DatiEffettoModifiche>();
        try{
            String query = " SELECT *  FROM TB_Dati_Effetto_Modifiche WHERE id_effetto=?"+" ORDER BY id_caratteristica ASC";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(id_effetto)});

            if (cursor.moveToFirst())
            {
                do {

                    int id_cursor = cursor.getInt(cursor.getColumnIndex("id"));
                    int id_effetto_cursor = cursor.getInt(cursor.getColumnIndex("id_effetto"));
                    String id_caratteristica_cursor = cursor.getString(cursor.getColumnIndex("id_caratteristica"));
                    int valore_cursor = cursor.getInt(cursor.getColumnIndex("valore"));

                    listaDatiEffettoModifiche.add(new DatiEffettoModifiche(id_cursor, id_effetto_cursor,id_caratteristica_cursor,valore_cursor));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return listaDatiEffettoModifiche;
    }

    /**
     * Totals valore over every row whose id_caratteristica equals the string form of
     * caratteristica, whatever the effect. Rows of +2 and -1 give 1; no matching rows give 0.
     */
    public static int getModificaCaratteristica(tipoCaratteristica caratteristica, Context context)
    {
        SQLiteDatabase db = new DataBaseBOT(context).getReadableDatabase();

        int valore = 0;
        try{
            // The value is placed between quotes in the SQL text, so the match uses the constant's
            // string form exactly as written.
            String query = " SELECT *  FROM TB_Dati_Effetto_Modifiche WHERE id_caratteristica='"+caratteristica+"'";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst())
            {
                do {
                    valore += cursor.getInt(cursor.getColumnIndex("valore"));

                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){ e.getMessage(); }
        finally{
            db.close();
        }
        return valore;
    }
}
