/*
 * Reads diplomatic events between factions from the TB_Dati_Fazione_Relazioni table and turns them
 * into DatiFazioneRelazioni objects or into a single derived value: a state code, a summed
 * modifier, a year range, a yes/no flag or a count of years. Each static method opens its own
 * readable database through DataBaseBOT, builds a SQL string by concatenating integer arguments,
 * walks the cursor, and closes the database in a finally block. Most of them map every row through
 * the constructor before reducing the list. Several read the current year, and the constructors
 * read the current atto, from DatiParametri. Any exception is swallowed, so callers receive the
 * method's default value instead of an error.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * Each instance mirrors one row of TB_Dati_Fazione_Relazioni: two factions, a year and quarter, an
 * action code and a signed modifier. The static methods below query that table and either return
 * such instances or reduce them to a number or flag.
 */
public class DatiFazioneRelazioni {
    public int Id;                      //Id
    public int mittente;                //Id Fazione
    public int destinatario;            //Id Fazione
    public int anno;                    //Anno dell'evento
    public int trimestre;               //Trimestre dell'evento
    /**
     * Both constructors fill this from the current atto parameter, not from the row. Only
     * getDatiFazioneRelazioniByID, getDatiFazioneRelazioniTutte and getDatiFazioneRelazioni
     * overwrite it afterwards with the stored value.
     */
    public int atto;                    //Atto storico di riferimento
    public int azione;                  //Azione diplomatica
    /**
     * calcolaIntesaEventiConFazione sums this as-is, so positive and negative entries cancel each
     * other out.
     */
    public int modificatore;            //Indica punti positivi o negativi associati all'azione
    /**
     * calcolaStatoConFazione and getUltimoStatoDiplomatico read this from the newest row, and
     * calcolaInizioGuerra matches it against Parametri.STATO_GUERRA().
     */
    public int stato;                   //Stato dei rapporti tra le fazioni coinvolte nell'evento
    public String titolo;               //Titolo dell'evento
    public String descrizione;          //Descrizione dell'evento
    public int parametro_1;             //Generico: non specificato
    public int parametro_2;             //Generico: non specificato
    public int parametro_3;             //Generico: non specificato
    /**
     * Neither constructor assigns this field, and the readers below drop the column value they
     * read, so instances built here keep the default 0.
     */
    public int attivo;                  //Indica se l'evento è ancora attivo

    /**
     * Returns the stato of the most recent event between the two factions in either direction, or
     * 1 when none exists or the read fails. It gives the same result as getUltimoStatoDiplomatico,
     * but gets there through the loop below instead of a size check.
     */
    public static int calcolaStatoConFazione(int idMittente, int idDestinatario, Context mContext){

        // Default returned when no row is collected.
        int sArrayParametroFazioni = 1;

        SQLiteDatabase db;
        // Each call opens its own database handle, and the finally block below closes it on both
        // the normal and the failing path.
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE ";
            // The two OR branches make the lookup symmetric: an event sent from A to B and one
            // sent from B to A both match, so swapping the arguments selects the same rows.
            sQuery += " ((destinatario="+String.valueOf(idMittente)+" AND mittente="+String.valueOf(idDestinatario)+")  " +
                    "OR (destinatario="+String.valueOf(idDestinatario)+" AND mittente="+String.valueOf(idMittente)+")) ";

            // Newest first, by year descending and then by quarter descending within the same
            // year, so index 0 is the latest event. SQLite does not fix the order of rows that
            // share both year and quarter.
            sQuery += " ORDER BY anno DESC, trimestre DESC";

            // Logs the full SQL text at error level under the DATABASEBOT_LOG tag on every call.
            Log.e("DATABASEBOT_LOG", sQuery);
            // No selection arguments are bound; every value is already inlined in the SQL text as
            // a decimal integer.
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                // If moveToFirst returns false the result is empty, so the list stays empty and
                // the default is kept.
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    // Read, but not passed to the constructor, which takes atto from the current
                    // parameter instead.
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    // Read, but stored nowhere, because the constructor has no attivo argument.
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            // The exception is swallowed and the method carries on with whatever rows were added
            // before the failure, possibly none.
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        //Stato del record più recente
        for (DatiFazioneRelazioni sDatiFazioneRelazioni : sArrayDatiFazioneRelazioniLetti) {
            // Every iteration assigns the same value, get(0).stato, so the loop only matters by
            // being skipped when the list is empty. With rows for year 5 quarter 2, year 5 quarter
            // 1 and year 4 quarter 3, the result is the stato of the year 5 quarter 2 row.
            sArrayParametroFazioni = sArrayDatiFazioneRelazioniLetti.get(0).stato;
        }

        return sArrayParametroFazioni;

    }

    /**
     * Sums the modificatore of every event between the two factions, in either direction, dated
     * from the current year minus the configured window up to the current year. Returns 0 when
     * nothing matches or the read fails.
     */
    public static int calcolaIntesaEventiConFazione(int idMittente, int idDestinatario, Context mContext){

        // The sum starts here, so an empty result gives 0.
        int sArrayParametroFazioni = 0;

        // Current year from the parameter store; both ends of the year window below are measured
        // from it.
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, mContext);

        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE ";
            // On its own, abs(anno - current) <= N would also admit future years up to current +
            // N. The anno <= current clause added later narrows the window to current - N through
            // current. For example, current 10 and N 3 keep years 7 through 10.
            sQuery += " ( abs(anno - "+String.valueOf(annoCorrente)+") <= "+String.valueOf(Parametri.FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI())+")";
            sQuery += " AND ((destinatario="+String.valueOf(idMittente)+" AND mittente="+String.valueOf(idDestinatario)+")  " +
                    "OR (destinatario="+String.valueOf(idDestinatario)+" AND mittente="+String.valueOf(idMittente)+")) ";
            // Cuts off rows dated after the current year, which the abs window alone would let
            // through.
            sQuery += " AND anno<="+String.valueOf(annoCorrente)+"";
            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        //Somma dei modificatori
        for (DatiFazioneRelazioni sDatiFazioneRelazioni : sArrayDatiFazioneRelazioniLetti) {
            // Rows inside the window with modificatore +5, -2 and +1 give 4.
            sArrayParametroFazioni += sDatiFazioneRelazioni.modificatore;
        }

        return sArrayParametroFazioni;

    }


    /**
     * Returns a two-element array holding the earliest and the latest year among events of the
     * given atto dated at or before annoCorrente. Unlike its neighbours, it takes the year as an
     * argument instead of reading it from the parameter store, and it ignores the factions.
     */
    public static int[] getUltimoEventoDiplomatico(int annoCorrente, int atto, Context mContext){

        // Both stay 0 if the query throws before the cursor is read.
        int primoAnno = 0;
        int ultimoAnno = 0;

        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT  MIN(anno) as primoAnnoDaEventi, MAX(anno) as ultimoAnnoDaEventi FROM TB_Dati_Fazione_Relazioni";
            // Only events up to annoCorrente count, so later years do not stretch the range.
            // Events in years 2, 4 and 9 with annoCorrente 5 give 2 and 4.
            sQuery += " WHERE anno<="+String.valueOf(annoCorrente)+" AND atto="+String.valueOf(atto);

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    primoAnno = cursor.getInt(cursor.getColumnIndex("primoAnnoDaEventi"));
                    ultimoAnno = cursor.getInt(cursor.getColumnIndex("ultimoAnnoDaEventi"));

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        // Index 0 holds the first year and index 1 the last.
        int[] sArrayParametroFazioni = new int[2];
        sArrayParametroFazioni[0] = primoAnno;
        sArrayParametroFazioni[1] = ultimoAnno;

        return sArrayParametroFazioni;

    }

    /**
     * Returns the stato of the newest event between the two factions in either direction, or 1
     * when none exists or the read fails. There is no year window, so an old event still decides
     * the result if nothing newer exists.
     */
    public static int getUltimoStatoDiplomatico(int idMittente, int idDestinatario, Context mContext){

        // Default returned when no row is collected.
        int sArrayParametroFazioni = 1;

        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE ";
            // The same symmetric pair of conditions as in calcolaStatoConFazione, with the two ids
            // written the other way round; the rows selected are identical.
            sQuery += " ((destinatario="+String.valueOf(idDestinatario)+" AND mittente="+String.valueOf(idMittente)+")  " +
                    "OR (destinatario="+String.valueOf(idMittente)+" AND mittente="+String.valueOf(idDestinatario)+")) ";

            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }


        // Guards get(0): with no rows, the default 1 is returned.
        if(sArrayDatiFazioneRelazioniLetti.size()>0){
            sArrayParametroFazioni = sArrayDatiFazioneRelazioniLetti.get(0).stato;
        }
        return sArrayParametroFazioni;

    }

    /**
     * Returns true when the mittente has at least one event addressed to the destinatario whose
     * azione is the tribute-request code, dated within intervalloAnni years of the current year.
     * The contents of the matching rows are never inspected.
     */
    public static boolean verificaPagamentoTributo(int idMittente, int idDestinatario, int intervalloAnni,  Context mContext){

        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, mContext);
        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE ";
            // There is no anno <= current clause here, so rows dated up to intervalloAnni years
            // after the current year also match. With current year 20 and an interval of 2, years
            // 18 through 22 are accepted.
            sQuery += " ( abs(anno - "+String.valueOf(annoCorrente)+") <= "+String.valueOf(intervalloAnni)+")";
            // One direction only: swapping mittente and destinatario looks for a request going the
            // opposite way.
            sQuery += " AND mittente="+String.valueOf(idMittente) +
                " AND destinatario="+String.valueOf(idDestinatario);

            //Verifichiamo se c'è una richiesta di tributo
            sQuery += " AND azione="+String.valueOf(Parametri.MISDIP_RICHIESTA_TRIBUTO());

            // The ordering has no effect on the result, which depends only on whether any row was
            // collected.
            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        // An exception thrown before the first row is added also ends here and yields false.
        if(sArrayDatiFazioneRelazioniLetti.size()>0){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Returns the row with the given id, or null when no row has it or the query fails.
     */
    public static DatiFazioneRelazioni getDatiFazioneRelazioniByID(int idRelazione,  Context mContext){

        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE";
            // If several rows shared the id, only the first one returned by the cursor would be
            // kept.
            sQuery += " id="+String.valueOf(idRelazione)+"";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);
                    // Replaces the atto that the constructor took from the current parameter with
                    // the value stored in the row.
                    sDatiFazioneRelazioni.atto = atto;

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }


        if(sArrayDatiFazioneRelazioniLetti.size()>0){
            return sArrayDatiFazioneRelazioniLetti.get(0);
        }else{
            return null;
        }

    }

    /**
     * Returns every event of the given atto except those with azione 999, newest first. An empty
     * list comes back when nothing matches or the query fails.
     */
    public static ArrayList<DatiFazioneRelazioni> getDatiFazioneRelazioniTutte(int atto, Context mContext){

        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE";
            sQuery += " atto="+String.valueOf(atto)+"";
            sQuery += " AND azione<> 999"; //Si escludono le azioni con codice 999

            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    // Named atto1 so it does not clash with the method parameter atto. The query
                    // filters on atto, so both hold the same value for every row.
                    int atto1 = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);
                    // Keeps the row's atto instead of the current parameter that the constructor
                    // used.
                    sDatiFazioneRelazioni.atto = atto1;

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }
        // Never null: callers always get a list, possibly empty.
        return sArrayDatiFazioneRelazioniLetti;

    }

    /**
     * Returns all events between the two factions in either direction, dated within intervalloAnni
     * years of the current year on either side, newest first. The list is empty on no match or on
     * error.
     */
    public static ArrayList<DatiFazioneRelazioni> getDatiFazioneRelazioni(int idMittente, int idDestinatario, int intervalloAnni,  Context mContext){

        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, mContext);
        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            sQuery += " WHERE ";
            // The window is symmetric: with current year 10 and an interval of 2, rows from years
            // 8 through 12 are included. calcolaIntesaEventiConFazione, by contrast, stops at the
            // current year.
            sQuery += " ( abs(anno - "+String.valueOf(annoCorrente)+") <= "+String.valueOf(intervalloAnni)+")";
            sQuery += " AND ((destinatario="+String.valueOf(idDestinatario)+" AND mittente="+String.valueOf(idMittente)+")  " +
                    "OR (destinatario="+String.valueOf(idMittente)+" AND mittente="+String.valueOf(idDestinatario)+")) ";


            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);
                    // Keeps the row's atto, as getDatiFazioneRelazioniByID does.
                    sDatiFazioneRelazioni.atto = atto;

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        return sArrayDatiFazioneRelazioniLetti;

    }

    /**
     * Returns how many years have passed since the most recent war-state event between the two
     * factions in either direction, or 0 when there is none or the read fails.
     */
    public static int calcolaInizioGuerra(int idMittente, int idDestinatario, Context mContext){

        // Not used in the WHERE clause; it serves only in the subtraction at the end.
        int annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, mContext);
        SQLiteDatabase db;
        db = new DataBaseBOT(mContext).getReadableDatabase();
        ArrayList<DatiFazioneRelazioni> sArrayDatiFazioneRelazioniLetti = new ArrayList<DatiFazioneRelazioni>();

        try{
            //Lettura dalla tabella
            String sQuery = " SELECT *  FROM TB_Dati_Fazione_Relazioni";
            // Only rows whose stato equals the war code are selected. A later row with a different
            // stato does not end the count, so the newest war row is used even if something else
            // followed it.
            sQuery += " WHERE stato="+String.valueOf(Parametri.STATO_GUERRA());
            sQuery += " AND ((destinatario="+String.valueOf(idDestinatario)+" AND mittente="+String.valueOf(idMittente)+")  " +
                    "OR (destinatario="+String.valueOf(idMittente)+" AND mittente="+String.valueOf(idDestinatario)+")) ";


            sQuery += " ORDER BY anno DESC, trimestre DESC";

            Log.e("DATABASEBOT_LOG", sQuery);
            Cursor cursor = db.rawQuery(sQuery, null);

            //Se abbiamo trovato qualcosa quindi è ok
            if (cursor.moveToFirst()) {
                do {
                    //Estraggo i dati dal cursore
                    int Id = cursor.getInt(cursor.getColumnIndex("id"));
                    int mittente = cursor.getInt(cursor.getColumnIndex("mittente"));
                    int destinatario = cursor.getInt(cursor.getColumnIndex("destinatario"));
                    int anno = cursor.getInt(cursor.getColumnIndex("anno"));
                    int trimestre = cursor.getInt(cursor.getColumnIndex("trimestre"));
                    int atto = cursor.getInt(cursor.getColumnIndex("atto"));
                    int azione = cursor.getInt(cursor.getColumnIndex("azione"));
                    int modificatore = cursor.getInt(cursor.getColumnIndex("modificatore"));
                    int stato = cursor.getInt(cursor.getColumnIndex("stato"));
                    int attivo = cursor.getInt(cursor.getColumnIndex("attivo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    int parametro_1 = cursor.getInt(cursor.getColumnIndex("parametro_1"));
                    int parametro_2 = cursor.getInt(cursor.getColumnIndex("parametro_2"));
                    int parametro_3 = cursor.getInt(cursor.getColumnIndex("parametro_3"));

                    //Riempio l'oggetto
                    DatiFazioneRelazioni sDatiFazioneRelazioni = new DatiFazioneRelazioni(
                            Id,mittente,destinatario,anno,trimestre,azione, stato, modificatore, titolo, descrizione,
                            parametro_1,parametro_2,parametro_3,mContext);

                    //Lo inserisco nell'array
                    sArrayDatiFazioneRelazioniLetti.add(sDatiFazioneRelazioni);

                } while (cursor.moveToNext()); //finito questo risultato passo al prossimo
            }

            cursor.close();

        }catch(Exception e){
            String dd = e.getMessage();
        }finally {
            db.close();
        }

        // With current year 12 and the newest war row in year 9, the result is 3.
        if(sArrayDatiFazioneRelazioniLetti.size()>0){
            //Anni trascorsi dall'ultimo evento di guerra
            return annoCorrente-sArrayDatiFazioneRelazioniLetti.get(0).anno;
        }else{
            // A war row dated in the current year also gives 0, so the value alone does not
            // separate "no war row" from "war row this year". A row dated after the current year
            // gives a negative result.
            return 0;
        }


    }

    /**
     * Builds an instance from stored values, taking the arguments in the order azione, stato,
     * modificatore, which every call above follows. atto is not an argument and comes from the
     * current parameter; attivo stays 0.
     */
    public DatiFazioneRelazioni(int Id,int mittente,int destinatario,int anno,int trimestre,int azione, int stato, int modificatore, String titolo, String descrizione,
                                int parametro_1,int parametro_2,int parametro_3, Context mContext) {
        this.Id = Id;
        this.mittente = mittente;
        this.destinatario = destinatario;
        this.anno = anno;
        this.trimestre = trimestre;
        this.azione = azione;
        this.modificatore = modificatore;
        this.stato = stato;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.parametro_1 = parametro_1;
        this.parametro_2 = parametro_2;
        this.parametro_3 = parametro_3;

        //Completamento dell'oggetto
        this.atto = DatiParametri.getValoreParametro(tipoParametro.atto, mContext);

    }
    /**
     * Same as the constructor above but without Id, which stays 0. The methods in this class only
     * call the constructor that takes Id.
     */
    public DatiFazioneRelazioni(int mittente,int destinatario,int anno,int trimestre,int azione, int stato, int modificatore, String titolo, String descrizione,
                                int parametro_1,int parametro_2,int parametro_3, Context mContext) {
        this.mittente = mittente;
        this.destinatario = destinatario;
        this.anno = anno;
        this.trimestre = trimestre;
        this.azione = azione;
        this.modificatore = modificatore;
        this.stato = stato;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.parametro_1 = parametro_1;
        this.parametro_2 = parametro_2;
        this.parametro_3 = parametro_3;

        //Completamento dell'oggetto
        this.atto = DatiParametri.getValoreParametro(tipoParametro.atto, mContext);



    }

}
