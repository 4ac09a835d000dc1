/*
 * Turns rows of the SQLite table TB_Dati_Evento_Partita into in-memory game event records and
 * answers a fixed set of questions about them. Every static query opens a readable database
 * through DataBaseBOT, runs one SELECT *, walks the cursor, builds one object per row with the
 * id-taking constructor, and closes the database in a finally block. Each then returns either the
 * whole list or a value taken from its first element, so the ORDER BY clause of each query decides
 * the result. Exceptions inside the query are caught and dropped, so a caller sees an empty or
 * partly filled list, or the method's fallback value, rather than an error. Each call opens and
 * closes its own connection, so the calls share no state apart from the database itself.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * One event row held in public, mutable fields that callers read and write directly, with no
 * getters or validation.
 */
public class DatiEventoPartita {

    /**
     * Primary key copied from the id column. The constructor without an id leaves it at the int
     * default of 0.
     */
    public int Id;
    public int id_evento;
    /**
     * Text key that several queries filter on, such as 'mortesovrano_semplice' and the list of
     * classes matched in contaAnniDaUltimaCatastrofe.
     */
    public String id_classe;
    /**
     * The queries here compare it with 1 only, in getEventiStorici.
     */
    public int timeline;
    public String titolo;
    public String descrizione;
    /**
     * Year and quarter together form the event's position in time. The elapsed-quarter
     * calculations count 4 quarters per year, so trimestre is expected to run from 1 to 4.
     */
    public int anno;
    public int trimestre;
    /**
     * The queries select 0 in getEventiApertiStagione and 1 in getEventiChiusiTurnoPrecedente and
     * getEventiStorici.
     */
    public int stato;
    public int priorita;
    /**
     * The literal '_BUG_' in this column is what getEventiChiusiAnomalia selects on.
     */
    public String rif_parametro;
    public String url_immagine;
    public String stagione;
    /**
     * Never loaded from a column: both constructors rebuild it from anno and a string resource.
     */
    public String periodo;
    public int valore_parametro;

    /**
     * Builds an event that has no database id yet, so Id stays 0. A non-null Context is required,
     * because the constructor reads a string resource through it.
     */
    public DatiEventoPartita(int id_evento, String id_classe, int timeline, String titolo, String descrizione, int anno, int trimestre, int stato, int priorita, String rif_parametro, String url_immagine, String stagione, int valore_parametro, Context contesto) {

        this.id_evento = id_evento;
        this.id_classe = id_classe;
        this.timeline = timeline;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.anno = anno;
        this.trimestre = trimestre;
        this.stato = stato;
        this.priorita = priorita;
        this.rif_parametro = rif_parametro;
        this.url_immagine = url_immagine;
        this.stagione = stagione;
        // The year is put in front of the localized suffix resource, so anno 1205 gives "1205"
        // followed by the text of R.string.eti_anno_dc. The leading "" forces string concatenation
        // instead of int arithmetic.
        this.periodo = "" + anno + contesto.getString(R.string.eti_anno_dc);
        this.valore_parametro = valore_parametro;

    }

    /**
     * Same as the other constructor but also sets Id. Every query method here builds its results
     * through this constructor.
     */
    public DatiEventoPartita(int id, int id_evento, String id_classe, int timeline, String titolo, String descrizione, int anno, int trimestre, int stato, int priorita, String rif_parametro, String url_immagine, String stagione, int valore_parametro, Context contesto) {
        this.Id=id;
        this.id_evento = id_evento;
        this.id_classe = id_classe;
        this.timeline = timeline;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.anno = anno;
        this.trimestre = trimestre;
        this.stato = stato;
        this.priorita = priorita;
        this.rif_parametro = rif_parametro;
        this.url_immagine = url_immagine;
        this.stagione = stagione;
        this.periodo = "" + anno + contesto.getString(R.string.eti_anno_dc);
        this.valore_parametro = valore_parametro;

    }

    /**
     * Returns every row whose rif_parametro equals '_BUG_', in whatever order SQLite returns them,
     * because there is no ORDER BY.
     */
    public static ArrayList<DatiEventoPartita> getEventiChiusiAnomalia(Context context) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE rif_parametro='_BUG_'";
            // Each query string is written to the log at error level under the tag
            // DATABASEBOT_LOG, whatever the outcome.
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            // moveToFirst returns false when there are no rows, so the do-while is skipped and the
            // method returns an empty list.
            if (c.moveToFirst()) {
                do {

                    // getColumnIndex returns -1 for an unknown column name. Android's getInt and
                    // getString then throw, and the catch block below ends the loop early.
                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            // The exception is read but not logged or rethrown. Rows already added stay in the
            // list, and the method returns normally.
            e.getMessage();

        } finally {
            // Runs whether or not the query failed, so the connection opened at the top of the
            // method is always closed before returning.
            database.close();
        }
        return items;
    }

    /**
     * Returns rows with stato 0 for exactly the given year and quarter, highest priorita first.
     * Rows with equal priorita come back in no guaranteed order.
     */
    public static ArrayList<DatiEventoPartita> getEventiApertiStagione(Context context,int trimestre, int anno) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE stato=0 AND anno="+String.valueOf(anno)+" AND trimestre="+String.valueOf(trimestre)+" ORDER BY priorita DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno1 = c.getInt(c.getColumnIndex("anno"));
                    int trimestre1 = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno1, trimestre1, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }
        return items;
    }

    /**
     * Returns rows with stato 1 from the quarter just before the given one, highest priorita
     * first.
     */
    public static ArrayList<DatiEventoPartita> getEventiChiusiTurnoPrecedente(Context context,int trimestre, int anno) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {

            // Steps back one quarter, wrapping across the year boundary: quarter 3 of 1205 becomes
            // quarter 2 of 1205, and quarter 1 of 1205 becomes quarter 4 of 1204. A quarter of 0
            // or lower is not wrapped and is simply reduced by one.
            int trimestre_prec=trimestre-1;
            int anno_prec=anno;
            if (trimestre==1){
                trimestre_prec=4;
                anno_prec=anno_prec-1;
            }

            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE stato=1 AND anno="+String.valueOf(anno_prec)+" AND trimestre="+String.valueOf(trimestre_prec)+" ORDER BY priorita DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno2 = c.getInt(c.getColumnIndex("anno"));
                    int trimestre2 = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno2, trimestre2, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }
        return items;
    }

    /**
     * Returns the death-of-ruler event with the highest id, or null if there is none. Callers must
     * check for null.
     */
    public static DatiEventoPartita getMotivoMorteSovrano(Context context) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE id_classe='mortesovrano_semplice' ORDER BY id DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }

        // Every matching row is loaded, but only the first is used.
        if (items.size()>0) {
            return items.get(0);
        }else{
            return null;
        }

    }

    /**
     * Returns rows where both timeline and stato are 1, in ascending id order, which is insertion
     * order for an integer key.
     */
    public static ArrayList<DatiEventoPartita> getEventiStorici(Context context) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE timeline="+String.valueOf(1)+" AND stato="+String.valueOf(1)+" ORDER BY id ASC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }
        return items;
    }

    /**
     * Counts the quarters between the given current date and the latest occurrence of an event
     * with this id_evento. It returns 999 when there is no such occurrence.
     */
    public static int calcolaTrimestriUltimoAccadimento(int id_evento, int anno_corrente, int trimestre_corrente, Context contesto) {

        SQLiteDatabase database = new DataBaseBOT(contesto).getReadableDatabase();
        // 999 is the value returned when no row matches, and also when the query fails. Callers
        // comparing against a minimum gap therefore treat "never happened" as long ago.
        int trimestri_trascorsi=999;

        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE id_evento=" + String.valueOf(id_evento) +
                    " ORDER BY anno DESC, trimestre DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento1 = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento1, id_classe, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, contesto);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }

        if (items.size()>0) {
            DatiEventoPartita ultimoEvento = items.get(0);
            // Each year counts as 4 quarters, plus the difference in quarters. From quarter 4 of
            // 1203 to quarter 2 of 1205 that is (1205-1203)*4 + (2-4) = 6. A stored date later
            // than the given one yields a negative result.
            int trimestri_passati = (anno_corrente - ultimoEvento.anno) * 4 + (trimestre_corrente - ultimoEvento.trimestre);
            trimestri_trascorsi = trimestri_passati;
        }
        return trimestri_trascorsi;
    }

    /**
     * Same calculation as the id_evento overload, but matching on id_classe. The class key is
     * passed as a bound argument instead of being concatenated into the SQL.
     */
    public static int calcolaTrimestriUltimoAccadimento(String id_classe, int anno_iniziale, int trimestre_iniziale, Context contesto) {

        SQLiteDatabase database = new DataBaseBOT(contesto).getReadableDatabase();
        int trimestri_trascorsi=999;

        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE id_classe=?" +
                    " ORDER BY anno DESC, trimestre DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, new String[]{id_classe});

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe1 = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe1, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, contesto);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }

        if (items.size()>0) {
            DatiEventoPartita ultimoEvento = items.get(0);
            // Same formula as in the id_evento overload: anno_iniziale 1206 and trimestre_iniziale
            // 1 against a row from 1205 quarter 3 gives 4 + (1-3) = 2.
            int trimestri_passati = (anno_iniziale - ultimoEvento.anno) * 4 + (trimestre_iniziale - ultimoEvento.trimestre);
            trimestri_trascorsi = trimestri_passati;
        }
        return trimestri_trascorsi;
    }

    /**
     * Despite the name, returns the year of the most recent event whose id_classe is in the fixed
     * list, not a count of years. It returns -1 when no such event exists or the query fails.
     */
    public static int contaAnniDaUltimaCatastrofe(Context context) {

        SQLiteDatabase database = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEventoPartita> items = new ArrayList<>();

        try {
            String query = " SELECT * " +
                    " FROM TB_Dati_Evento_Partita" +
                    " WHERE id_classe IN ('terremoto_semplice', 'alluvione_semplice', 'peste_semplice', 'eruzione_semplice', " +
                    "'siccita_semplice', 'scissione_semplice', 'incendio_semplice', 'tornado_semplice', 'interdizione_semplice', " +
                    "'robinhood_semplice', 'vichinghi_semplice', 'rivolte_semplice', 'streghe_semplice', 'invernorigido_semplice', " +
                    "'barbari_semplice', 'spiritimalvagi_semplice', 'valanga_semplice' )" +
                    " ORDER BY anno DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = database.rawQuery(query, null);

            if (c.moveToFirst()) {
                do {

                    int id = c.getInt(c.getColumnIndex("id"));
                    int id_evento = c.getInt(c.getColumnIndex("id_evento"));
                    String id_classe = c.getString(c.getColumnIndex("id_classe"));
                    int timeline = c.getInt(c.getColumnIndex("timeline"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));
                    String descrizione = c.getString(c.getColumnIndex("descrizione"));
                    int anno = c.getInt(c.getColumnIndex("anno"));
                    int trimestre = c.getInt(c.getColumnIndex("trimestre"));
                    int stato = c.getInt(c.getColumnIndex("stato"));
                    int priorita = c.getInt(c.getColumnIndex("priorita"));
                    String rif_parametro = c.getString(c.getColumnIndex("rif_parametro"));
                    String url_immagine = c.getString(c.getColumnIndex("url_immagine"));
                    String stagione = c.getString(c.getColumnIndex("stagione"));
                    String periodo = c.getString(c.getColumnIndex("periodo"));
                    int valore_parametro = c.getInt(c.getColumnIndex("valore_parametro"));

                    DatiEventoPartita satutus = new DatiEventoPartita(id, id_evento, id_classe, timeline, titolo, descrizione, anno, trimestre, stato, priorita, rif_parametro, url_immagine, stagione, valore_parametro, context);
                    items.add(satutus);

                } while (c.moveToNext());
            }
            c.close();

        } catch (Exception e) {
            e.getMessage();

        } finally {
            database.close();
        }
        // -1 is the value returned when no row matches. Callers subtracting it from a current year
        // get a large gap rather than an error.
        int anno=-1;
        if (items.size()>0){
            anno=items.get(0).anno;
        }
        return anno;
    }

}
