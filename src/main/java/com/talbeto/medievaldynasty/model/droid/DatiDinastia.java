/*
 * Represents one dynasty record from TB_Dati_Dinastia and reads rankings of those records from the
 * local SQLite database. Both constructors derive display fields from the raw ones. The title is
 * the dynasty name, the image name is "araldica_" plus the heraldry number, and durata is the year
 * count followed by the localized years label. The three static queries share the same row-mapping
 * loop and differ only in ordering and in whether they return the whole list or its first element.
 * Errors are caught and ignored, leaving the list as it was read so far.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class DatiDinastia {

    public int Id;
    public String nomeDinastia;
    public String titolo;
    public String url_immagine;
    public int imgAraldica;
    public String sovranoLongevo;
    public int durataSovrano;
    public int durataDinastia;
    public String durata;

    public int anniSovranoLongevo;

    /**
     * Used when loading from the database, where Id comes from the id column.
     */
    public DatiDinastia(int id, String nome, int durata, int araldica, String longevo, int durataLongevo, Context context){
        this.Id=id;
        this.nomeDinastia=nome;
        this.imgAraldica=araldica;
        this.sovranoLongevo=longevo;
        this.durataDinastia=durata;
        this.durataSovrano=durataLongevo;

        this.titolo=nomeDinastia;
        // For araldica 3 the image name is "araldica_3", and for durata 45 the text is "45 "
        // followed by the eti_anni string.
        this.url_immagine="araldica_" + String.valueOf(araldica);
        this.durata= String.valueOf(durata) + " " + context.getString(R.string.eti_anni);
    }

    /**
     * Same as the database constructor except that Id is not set and keeps Java's default 0.
     */
    public DatiDinastia(String nome, int durata, int araldica, String longevo, int durataLongevo, Context context){
        this.nomeDinastia=nome;
        this.imgAraldica=araldica;
        this.sovranoLongevo=longevo;
        this.durataDinastia=durata;
        this.durataSovrano=durataLongevo;

        this.titolo=nomeDinastia;
        this.url_immagine="araldica_" + String.valueOf(araldica);
        this.durata= String.valueOf(durata) + " " + context.getString(R.string.eti_anni);
    }
    /**
     * Returns the dynasty with the largest durata_dinastia, or null when the table is empty or the
     * query fails; when two records tie, SQLite decides which comes first.
     */
    public static DatiDinastia getDinastiaLongeva(Context context)  {

        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiDinastia> listaDinastia = new ArrayList<>();

        try {

            String selectQuery = " SELECT * " + " FROM TB_Dati_Dinastia ORDER BY durata_dinastia DESC";

            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    // Every column is read by name, and all three queries use the same mapping
                    // into the id-taking constructor.
                    int dinastiaID=c.getInt(c.getColumnIndex("id"));
                    String nome=c.getString(c.getColumnIndex("nome_dinastia"));
                    int durata=c.getInt(c.getColumnIndex("durata_dinastia"));
                    int araldica=c.getInt(c.getColumnIndex("img_araldica"));
                    String longevo=c.getString(c.getColumnIndex("sovrano_longevo"));
                    int durataLongevo=c.getInt(c.getColumnIndex("durata_sovrano"));

                    DatiDinastia dinastia= new DatiDinastia(dinastiaID, nome, durata, araldica, longevo,durataLongevo, context);
                    listaDinastia.add(dinastia);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            // Closing in finally releases the database whether the query succeeded or threw.
            bot.close();
        }

        // An empty result gives null, so callers must check the value before using it.
        if(listaDinastia.size()>0)
            return listaDinastia.get(0);
        else
            return null;
    }
    /**
     * Orders by durata_sovrano and returns the whole dynasty record whose longest-reigning
     * sovereign ruled longest; that ruler's name is in sovranoLongevo and the reign length in
     * durataSovrano.
     */
    public static DatiDinastia getSovranoLongevo(Context context)  {

        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiDinastia> listaDinastia = new ArrayList<>();

        try {

            String selectQuery = " SELECT * " + " FROM TB_Dati_Dinastia ORDER BY durata_sovrano DESC";

            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    int dinastiaID=c.getInt(c.getColumnIndex("id"));
                    String nome=c.getString(c.getColumnIndex("nome_dinastia"));
                    int durata=c.getInt(c.getColumnIndex("durata_dinastia"));
                    int araldica=c.getInt(c.getColumnIndex("img_araldica"));
                    String longevo=c.getString(c.getColumnIndex("sovrano_longevo"));
                    int durataLongevo=c.getInt(c.getColumnIndex("durata_sovrano"));

                    DatiDinastia dinastia= new DatiDinastia(dinastiaID, nome, durata, araldica, longevo,durataLongevo, context);
                    listaDinastia.add(dinastia);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            bot.close();
        }

        // Null when nothing was read, as in getDinastiaLongeva.
        if(listaDinastia.size()>0)
            return listaDinastia.get(0);
        else
            return null;
    }
    /**
     * Runs the same query as getDinastiaLongeva but returns every record with the longest dynasty
     * first, or an empty list when none is read.
     */
    public static ArrayList<DatiDinastia> getListaDinastiaByDurata(Context context)  {

        DataBaseBOT db = new DataBaseBOT(context);
        SQLiteDatabase bot = db.getReadableDatabase();
        ArrayList<DatiDinastia> listaDinastia = new ArrayList<>();

        try {

            String selectQuery = " SELECT * " + " FROM TB_Dati_Dinastia ORDER BY durata_dinastia DESC";

            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor c = bot.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    int dinastiaID=c.getInt(c.getColumnIndex("id"));
                    String nome=c.getString(c.getColumnIndex("nome_dinastia"));
                    int durata=c.getInt(c.getColumnIndex("durata_dinastia"));
                    int araldica=c.getInt(c.getColumnIndex("img_araldica"));
                    String longevo=c.getString(c.getColumnIndex("sovrano_longevo"));
                    int durataLongevo=c.getInt(c.getColumnIndex("durata_sovrano"));

                    DatiDinastia dinastia= new DatiDinastia(dinastiaID, nome, durata, araldica, longevo,durataLongevo, context);
                    listaDinastia.add(dinastia);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            String messageError = e.getMessage();

        } finally {
            bot.close();
        }

        return listaDinastia;
    }
}
