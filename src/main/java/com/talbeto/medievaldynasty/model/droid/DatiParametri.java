/*
 * Reads rows of the SQLite table TB_Dati_Parametri and turns them into DatiParametri objects or
 * single integers; each row pairs a tipo key with an integer valore and an is_caratteristica flag.
 * Every static reader builds its own DataBaseBOT, opens a readable database, runs one raw query,
 * walks the cursor and closes the database in a finally block, so no connection outlives a call.
 * Lookups by key accept several enum types and compare the enum's String.valueOf text with the
 * tipo column. List readers turn tipo back into a constant through tipoParametro.valueOf.
 * getValoreCaratteristicheAlteBasse adds a second step after its query: it consults DatiEffetto
 * and DatiEventoPartita and keeps only characteristics whose alert is not active and whose last
 * alert event is old enough.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * In-memory copy of one TB_Dati_Parametri row, built by the list readers below.
 */
public class DatiParametri {

    /**
     * Stored as text so it can be compared with the tipo column; list readers rebuild it with
     * tipoParametro.valueOf, so the text must be a tipoParametro constant name for a row to be
     * read back.
     */
    public String tipo;
    public int Id;
    /**
     * Integer from the valore column; the thresholds and sums in this class are applied to it.
     */
    public int valore;
    /**
     * Mirrors is_caratteristica; the characteristic queries select rows where it equals 1.
     */
    public int isCaratteristica;

    public DatiParametri(tipoParametro tipo, int valore, int isCaratteristica) {
        super();
        // String.valueOf on an enum gives its toString text, which is also what the WHERE clauses
        // in the lookups compare with tipo.
        this.tipo = String.valueOf(tipo);
        this.valore = valore;
        this.isCaratteristica=isCaratteristica;
    }


    /**
     * Returns every row of the table, in whatever order SQLite yields them without ORDER BY; an
     * empty table gives an empty list.
     */
    public static ArrayList<DatiParametri> getListaParametri(Context context){

        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        // Declared outside the try so the finally block can still reach it after a failure inside
        // the loop.
        Cursor res = null;
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri";

            // Each query text is written to the log at error level under DATABASEBOT_LOG before it
            // runs.
            Log.e("DATABASEBOT_LOG", SELECT);

            res = db.rawQuery(SELECT, null);
            // moveToFirst is false on an empty result, so the do-while body only runs when a first
            // row exists.
            if (res.moveToFirst()) {
                do {

                    // Columns are looked up by name, so their position in the table does not
                    // matter.
                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    // valueOf throws IllegalArgumentException for a tipo that is not a
                    // tipoParametro constant; the catch below then ends the read and the rows
                    // added so far are still returned. If the second row's tipo is unknown, the
                    // list holds only the first row.
                    DatiParametri dp = new DatiParametri(tipoParametro.valueOf(tipo), valore, isCarat);
                    parlist.add(dp);



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            // The message is kept only in a local, so the caller sees no error, just the partial
            // or empty list.
            String msg = e.getMessage();

        } finally {
            if (res != null) res.close();
            // Runs on success and on failure, so each call opens and releases its own connection.
            db.close();
        }


        return parlist;
    }

    /**
     * Looks up one key's valore. The loop overwrites the result for each matching row, so with
     * duplicate keys the last row the cursor yields wins: values 3 then 5 give 5. No match, or a
     * failure, gives 0.
     */
    public static int getValoreParametro(tipoParametro tipo,Context context){

        String stringa_tipo = String.valueOf(tipo);


        // 0 is also the result when no row matches, so a stored 0 and a missing key look the same
        // to the caller.
        int valore_parametro=0;
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE tipo='" + stringa_tipo+"'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo_x = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    // Overwritten on every iteration rather than accumulated.
                    valore_parametro=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }

     return valore_parametro;

    }


    /**
     * Same lookup as the tipoParametro overload, keyed by a tipoTalento constant against the same
     * table and column, so keys from different enums share the one tipo column.
     */
    public static int getValoreParametro(tipoTalento tipo,Context context){

        String stringa_tipo = String.valueOf(tipo);


        int valore_parametro=0;
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE tipo='" + stringa_tipo+"'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo_x = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    valore_parametro=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }

        return valore_parametro;

    }




    /**
     * Same lookup again for a tipoRicerca key, returning 0 when absent or on failure.
     */
    public static int getValoreParametro(tipoRicerca tipo,Context context){

        String stringa_tipo = String.valueOf(tipo);


        int valore_parametro=0;
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE tipo='" + stringa_tipo+"'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo_x = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    valore_parametro=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }

        return valore_parametro;

    }




    /**
     * Same query as getValoreParametro but it starts from -999, so a caller can tell a missing key
     * from a stored value, including a stored 0. An exception before any row is read also gives
     * -999.
     */
    public static int verificaEsistenzaParametro(tipoParametro tipo,Context context){

        String stringa_tipo = String.valueOf(tipo);


        int valore_parametro=-999;
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE tipo='" + stringa_tipo+"'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo_x = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    // Any matching row replaces the -999 sentinel with its stored value.
                    valore_parametro=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }

        return valore_parametro;

    }



    /**
     * Lookup for a tipoCaratteristica key, returning 0 when absent or on failure.
     */
    public static int getValoreCaratteristica(tipoCaratteristica tipo,Context context){

        String stringa_tipo = String.valueOf(tipo);


        int valore_parametro=0;
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE tipo='" + stringa_tipo+"'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo_x = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    valore_parametro=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }

        return valore_parametro;

    }

    /**
     * All rows flagged is_caratteristica=1. Their tipo is parsed as tipoParametro, so an unknown
     * name stops the list at that row.
     */
    public static ArrayList<DatiParametri> getValoreCaratteristicheTutte(Context context){

        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE is_caratteristica=1";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    DatiParametri dp = new DatiParametri(tipoParametro.valueOf(tipo), valore, isCarat);
                    parlist.add(dp);



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }


        return parlist;
    }


    /**
     * Characteristics with valore strictly above the negative-alert threshold. The low branch of
     * getValoreCaratteristicheAlteBasse takes valore below that same threshold, so a value equal
     * to it is in neither result: with a threshold of 2, a value of 2 is neither low nor non-low.
     */
    public static ArrayList<DatiParametri> getValoreCaratteristicheNonBasse(Context context){

        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            // The threshold is read from Parametri on each call and appended to the SQL as a
            // number.
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE valore>"+String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())+" AND is_caratteristica=1";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    DatiParametri dp = new DatiParametri(tipoParametro.valueOf(tipo), valore, isCarat);
                    parlist.add(dp);



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }


        return parlist;
    }

    /** Metodo per definire se una caratteristica alta o bassa e' da alertare **/

    public static ArrayList<DatiParametri> getValoreCaratteristicheAlteBasse(boolean alta,int num_trimestre,int num_trimestri_tot,Context context){


        // Receives only those candidates from the query that pass both alert checks below, while
        // the second list holds every candidate.
        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();


        /** Caratteristiche alte oppure basse **/
        ArrayList<DatiParametri> list_caratteristiche_alteoppure_basse = new ArrayList<DatiParametri>();



        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {

           String SELECT =null;
            // alta selects valore at or above the positive-alert threshold (>=); otherwise it
            // selects valore strictly below the negative one (<).
            if(alta) {
                SELECT = " SELECT * FROM TB_Dati_Parametri WHERE valore>=" + String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()) + " AND is_caratteristica=1";
            }else{
                SELECT = " SELECT * FROM TB_Dati_Parametri WHERE valore<" + String.valueOf(Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()) + " AND is_caratteristica=1";
            }
            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    DatiParametri dp = new DatiParametri(tipoParametro.valueOf(tipo), valore, isCarat);
                    list_caratteristiche_alteoppure_basse.add(dp);


                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            // The database is closed before the filtering loop, which reaches its other data
            // through context-based helpers.
            db.close();
        }



        // The effect key is this prefix followed by the characteristic's tipo text, so high and
        // low alerts of the same characteristic are looked up separately.
        String prefisso="caratteristica_alta_";
        if(!alta){
            prefisso="caratteristica_bassa_";
        }
        // Each candidate triggers its own DatiEffetto and DatiEventoPartita lookups. num_trimestre
        // and num_trimestri_tot are passed through unchanged to the elapsed-time calculation.
        for(DatiParametri dp:list_caratteristiche_alteoppure_basse){
            /** Metodo per verificare se un alert di per se' e' attivo **/
            DatiEffetto d  = DatiEffetto.getDatiEffetto_PerTipoSoggetto(prefisso+dp.tipo, context);

            /** Calcolo i trimestri dall'ultimo evento di alert della caratteristica **/
            int num_trimestri_ultimo_evento_tipo_classe_valore = DatiEventoPartita.calcolaTrimestriUltimoAccadimento(tipoClasse.ev_caratteristica+dp.tipo, num_trimestre, num_trimestri_tot,context);
                    // The waiting offset is the integer mean of the maximum and minimum effect
                    // durations, and it is subtracted from the quarters elapsed since the last
                    // alert event.
                    int num_max_trimestri_per_alert_x_tipo_caratteristica=Parametri.MAX_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE()+Parametri.MIN_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE();
                    num_max_trimestri_per_alert_x_tipo_caratteristica=num_max_trimestri_per_alert_x_tipo_caratteristica/2;
                        // For example, a maximum of 8 and a minimum of 3 give 11/2 = 5. A last
                        // event 12 quarters ago becomes 7, and the row passes only if 7 exceeds
                        // TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA.
                        num_trimestri_ultimo_evento_tipo_classe_valore=(num_trimestri_ultimo_evento_tipo_classe_valore-num_max_trimestri_per_alert_x_tipo_caratteristica);

            // A non-null DatiEffetto for the key skips the characteristic whatever the elapsed
            // time; only a null result lets the time check decide.
            if(d==null){
                try {

                    if (num_trimestri_ultimo_evento_tipo_classe_valore>Parametri.TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA()) {

                        parlist.add(dp);

                    }

                }catch (Exception e){

                    String msg = e.getMessage();


                }



            }
        }

        return parlist;
    }


    /**
     * Characteristics with valore zero or negative; a row at exactly 0 is included.
     */
    public static ArrayList<DatiParametri> getValoreCaratteristicheZero(Context context){

        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            String SELECT = " SELECT * FROM TB_Dati_Parametri WHERE valore<=0 AND is_caratteristica=1";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {

                    int Id = res.getInt(res
                            .getColumnIndex("id"));
                    String tipo = res.getString(res
                            .getColumnIndex("tipo"));
                    int valore = res.getInt(res
                            .getColumnIndex("valore"));
                    int isCarat = res.getInt(res
                            .getColumnIndex("is_caratteristica"));

                    DatiParametri dp = new DatiParametri(tipoParametro.valueOf(tipo), valore, isCarat);
                    parlist.add(dp);



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }


        return parlist;
    }


    /**
     * Adds up valore over every row whose tipo starts with ricerca; SQLite's LIKE matches that
     * prefix without regard to ASCII case.
     */
    public static int getPuntiRicercaUsati(Context context){
        int punti=0;

        ArrayList<DatiParametri> parlist = new ArrayList<DatiParametri>();
        DataBaseBOT dataBaseBOT = new DataBaseBOT(
                context);
        SQLiteDatabase db = dataBaseBOT.getReadableDatabase();
        try {
            // An aggregate without GROUP BY returns exactly one row, so the loop body runs once;
            // when no row matches, SUM yields NULL.
            String SELECT = " SELECT SUM(valore) as somma FROM TB_Dati_Parametri WHERE tipo LIKE 'ricerca%'";

            Log.e("DATABASEBOT_LOG", SELECT);

            Cursor res = db.rawQuery(SELECT, null);
            if (res.moveToFirst()) {
                do {


                    int valore = res.getInt(res
                            .getColumnIndex("somma"));


                    punti=valore;



                } while (res.moveToNext());


            }

		/* chiudo cursore */
            res.close();
        } catch (Exception e) {

            String msg = e.getMessage();

        } finally {
            db.close();
        }


        // A failure anywhere in the query leaves punti at 0.
        return punti;


    }
}
