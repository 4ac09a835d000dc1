/*
 * Represents one row of the TB_Dati_Coda_Produzione table and provides static readers over that
 * table. Each row is a queued job tied to a parent through id_padre, with a turn counter pair and
 * a numeric stato. Every reader opens its own readable database through DataBaseBOT and runs one
 * SELECT. It turns each cursor row into an object with the fourteen-argument constructor, using
 * the two decodifica methods to turn the stored tipo_coda and tipo_entita text back into enum
 * constants, and closes the database in a finally block. List readers return every match. Single
 * readers return the first match or null. verificaCompletamentoMiglioramentiEsercitoInCorso is the
 * one method that also writes, through DataBaseBOT.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * Plain mutable holder whose public fields are read and written directly by callers. The
 * constructors take enums for queue and entity type but store their text, so the fields line up
 * with the text columns that the readers filter on.
 */
public class DatiCodaProduzione {
    /**
     * Mirrors the table's id column. Only the fourteen-argument constructor sets it, so objects
     * built with the other constructors keep 0 (the default constructor also assigns 0
     * explicitly).
     */
    public int Id;
    public String tipo_coda,descrizione,url_immagine;
    /**
     * The readers treat a row as finished when turni_completati >= turni_totali, and most of them
     * consider only rows whose stato is 0. parametro_1 and parametro_2 each serve as a filter in
     * one reader; parametro_3 is only carried along.
     */
    public int id_codice,id_padre,stato,turni_completati,turni_totali, parametro_1, parametro_2, parametro_3;
    public String titolo,tipo_entita;

    /**
     * Defaults give one completed turn out of one and stato 1, so an object built this way would
     * not match the stato=0 filters used by most readers. The tipo_coda text is written literally
     * here, while tipo_entita comes from the enum.
     */
    public DatiCodaProduzione(){
        Id=0;
        tipo_coda="citta_produzione";
        id_codice=0;
        id_padre=1;
        turni_completati=1;
        turni_totali=1;
        stato=1;
        parametro_1=0;
        parametro_2=0;
        parametro_3=0;
        tipo_entita=String.valueOf(tipoEntitaCoda.citta);
        titolo= "";
        descrizione= "";
        url_immagine="";
    }

    /**
     * Id is left unassigned and stays 0, and all three parametro fields are zeroed. Every other
     * field is copied from the arguments.
     */
    public DatiCodaProduzione(tipoCodaProduzione m_tipo_coda, int m_id_codice, int m_id_padre, int m_turni_completati, int m_turni_totali, int m_stato,
                              tipoEntitaCoda m_tipo_entita, String m_titolo, String m_descrizione, String m_url_immagine){
        id_codice = m_id_codice;
        id_padre= m_id_padre;
        turni_completati = m_turni_completati;
        turni_totali = m_turni_totali;
        stato = m_stato;

        // String.valueOf uses the enum's toString text, and the decodifica methods match that text
        // back to a constant. A null enum becomes the text "null", which
        // decodificaTipoCodaProduzione maps to its default constant.
        tipo_coda = String.valueOf(m_tipo_coda);

        parametro_1=0;
        parametro_2=0;
        parametro_3=0;
        titolo= m_titolo;
        descrizione= m_descrizione;
        url_immagine= m_url_immagine;
        tipo_entita= String.valueOf(m_tipo_entita);
    }

    /**
     * Same as the previous constructor except that the three parametro values are taken from the
     * arguments; Id still stays 0.
     */
    public DatiCodaProduzione(tipoCodaProduzione m_tipo_coda, int m_id_codice, int m_id_padre, int m_turni_completati, int m_turni_totali,
                              int m_stato, int m_parametro_1, int m_parametro_2, int m_parametro_3,
                              tipoEntitaCoda m_tipo_entita, String m_titolo, String m_descrizione, String m_url_immagine){
        id_codice = m_id_codice;
        id_padre= m_id_padre;
        turni_completati = m_turni_completati;
        turni_totali = m_turni_totali;
        stato = m_stato;

        tipo_coda = String.valueOf(m_tipo_coda);

        parametro_1= m_parametro_1;
        parametro_2= m_parametro_2;
        parametro_3= m_parametro_3;

        titolo= m_titolo;
        descrizione= m_descrizione;
        url_immagine= m_url_immagine;
        tipo_entita= String.valueOf(m_tipo_entita);
    }

    /**
     * Only constructor that sets Id, and every reader below uses it to rebuild a row with its
     * database id.
     */
    public DatiCodaProduzione(int m_Id, tipoCodaProduzione m_tipo_coda, int m_id_codice, int m_id_padre, int m_turni_completati, int m_turni_totali,
                              int m_stato, int m_parametro_1, int m_parametro_2, int m_parametro_3,
                              tipoEntitaCoda m_tipo_entita, String m_titolo, String m_descrizione, String m_url_immagine){
        Id=m_Id;

        id_codice = m_id_codice;
        id_padre= m_id_padre;
        turni_completati = m_turni_completati;
        turni_totali = m_turni_totali;
        stato = m_stato;

        tipo_coda = String.valueOf(m_tipo_coda);

        parametro_1= m_parametro_1;
        parametro_2= m_parametro_2;
        parametro_3= m_parametro_3;

        titolo= m_titolo;
        descrizione= m_descrizione;
        url_immagine= m_url_immagine;
        tipo_entita= String.valueOf(m_tipo_entita);
    }

    /**
     * Matches the text exactly and case-sensitively against a fixed set of names. Any unmatched
     * text yields citta_costruisci_edificio, which is also the only way to obtain that constant.
     * For example "esercito_livello" gives esercito_livello, but "Esercito_livello" falls back to
     * the default. A null argument throws NullPointerException at the first equals call.
     */
    public static tipoCodaProduzione  decodificaTipoCodaProduzione(String m_zona){
        tipoCodaProduzione risultato = tipoCodaProduzione.citta_costruisci_edificio;

        if(m_zona.equals("citta_livello_edificio")){
            risultato = tipoCodaProduzione.citta_livello_edificio;
        } else if(m_zona.equals("citta_ripara_edificio")){
            risultato = tipoCodaProduzione.citta_ripara_edificio;
        }else if(m_zona.equals("citta_ripara_difese")){
            risultato = tipoCodaProduzione.citta_ripara_difese;
        }else if(m_zona.equals("citta_livello_difese")){
            risultato = tipoCodaProduzione.citta_livello_difese;
        }else if(m_zona.equals("citta_produzione")){
            risultato = tipoCodaProduzione.citta_produzione;
        }else if(m_zona.equals("citta_sabotaggio")){
            risultato = tipoCodaProduzione.citta_sabotaggio;
        }else if(m_zona.equals("esercito_operazione")){
            risultato = tipoCodaProduzione.esercito_operazione;
        }else if(m_zona.equals("esercito_livello")){
            risultato = tipoCodaProduzione.esercito_livello;
        }else if(m_zona.equals("esercito_livello_unita")){
            risultato = tipoCodaProduzione.esercito_livello_unita;
        }else if(m_zona.equals("esercito_arruola_unita")){
            risultato = tipoCodaProduzione.esercito_arruola_unita;
        }else if(m_zona.equals("esercito_reintegra_unita")){
            risultato = tipoCodaProduzione.esercito_reintegra_unita;
        }else if(m_zona.equals("esercito_sabotaggio")){
            risultato = tipoCodaProduzione.esercito_sabotaggio;
        }else if(m_zona.equals("fazione_missione")){
            risultato = tipoCodaProduzione.fazione_missione;
        }

        return risultato;
    }


    /**
     * Works like decodificaTipoCodaProduzione, with tutte as the fallback. The entity names it
     * matches are the plural "eserciti" and "fazioni" but the singular "citta", so the stored text
     * has to follow these exact spellings.
     */
    public static tipoEntitaCoda decodificaTipoEntitaCoda(String m_zona){
        tipoEntitaCoda risultato = tipoEntitaCoda.tutte;

        if(m_zona.equals("citta")){
            risultato = tipoEntitaCoda.citta;
        } else if(m_zona.equals("eserciti")){
            risultato = tipoEntitaCoda.eserciti;
        }else if(m_zona.equals("fazioni")){
            risultato = tipoEntitaCoda.fazioni;
        }else if(m_zona.equals("funzionari")){
            risultato = tipoEntitaCoda.funzionari;
        }

        return risultato;
    }

    /**
     * Returns every row with stato 0 whose tipo_coda equals m_tipoCoda, in the order SQLite
     * returns them. The value is bound through the ? placeholder, and the result is an empty list
     * when nothing matches.
     */
    public static ArrayList<DatiCodaProduzione> getListaCodaAttivaByTipoCoda(String m_tipoCoda, Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);

        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE stato=0 AND tipo_coda=?";

            // Writes the SQL text to the log at error level under the DATABASEBOT_LOG tag before
            // it runs. Bound placeholder values do not appear in this text.
            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,new String[]{m_tipoCoda});
            // moveToFirst returns false on an empty cursor, which skips the loop. The do/while
            // reads the current row before advancing, so the first row is not lost.
            if(cu.moveToFirst()){
                do{
                    // Column positions are looked up by name on every row, so the reader does not
                    // depend on the table's column order.
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda m_tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));

                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, m_tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            // If any step throws, the loop stops, and the rows already added to result are
            // returned as they are.
            e.getMessage();
        }
        finally {
            // Runs on both the normal and the exception path, so each call opens and closes its
            // own database handle and no connection outlives the method.
            db.close();
        }
        return result;
    }

    /**
     * Returns rows with stato 0, filtered by the tipo_entita text unless m_tipo_entita is exactly
     * "tutte", which drops that condition. A null argument throws at the equals check inside the
     * try, so the method returns an empty list.
     */
    public static ArrayList<DatiCodaProduzione> getListaCodaAttiva(String m_tipo_entita, Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE stato=0";
            // Null selection arguments are accepted by rawQuery when the SQL has no placeholder.
            // The branch below replaces both the SQL and the arguments together so that the ?
            // always has a value.
            String[] argomenti = null;

            if(!m_tipo_entita.equals("tutte")){
                myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE stato=0 AND tipo_entita=?";
                argomenti = new String[]{m_tipo_entita};
            }

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,argomenti);
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }
        return result;
    }

    /**
     * Returns rows with stato 0 whose parametro_2 equals m_citta, whatever their tipo_coda or
     * tipo_entita. The number is appended straight into the SQL text, so with m_citta 7 the
     * condition reads parametro_2=7.
     */
    public static ArrayList<DatiCodaProduzione> getListaAttivitaMilitariSuCitta(int m_citta, Context m_context) {
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE parametro_2="+String.valueOf(m_citta) +" AND stato=0";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,null);
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda m_tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, m_tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }
        return result;
    }

    /**
     * Unlike the other list readers, this one has no stato condition, so it returns rows in any
     * state for the given id_padre and tipo_entita. The entity text is compared raw, so it has to
     * be the stored spelling, for example "eserciti".
     */
    public static ArrayList<DatiCodaProduzione> getListaCodaByIDElemento(int m_id_elemento, String m_tipo_entita, Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE id_padre="+String.valueOf(m_id_elemento)+" AND tipo_entita=?";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,new String[]{m_tipo_entita});
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }
        return result;
    }

    /**
     * Returns true when at least one open row remains: id_padre equals m_id_esercito, stato is 0,
     * turni_completati < turni_totali, and tipo_coda is one of the four listed. For example, an
     * esercito_livello row at 2 of 5 turns keeps the result true, while the same row at 5 of 5
     * does not count. When no such row exists, the method returns false and also updates the state
     * through DataBaseBOT.
     */
    public static boolean verificaCompletamentoMiglioramentiEsercitoInCorso(int m_id_esercito, Context m_context){
        boolean result= true;

        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> mia_lista_coda = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE id_padre="+String.valueOf(m_id_esercito)+" AND stato=0 AND turni_completati< turni_totali";

            // Only these four tipo_coda values count. Open esercito_operazione or
            // esercito_sabotaggio rows therefore do not keep the result true.
            myQuery= myQuery + " AND (tipo_coda IN ('esercito_livello','esercito_arruola_unita','esercito_livello_unita', 'esercito_reintegra_unita'))";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,null);
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda m_tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    mia_lista_coda.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, m_tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }

        // The list is also empty when the query threw, so a failed read leads to the same false
        // result and the same state update as a genuinely idle element.
        if(mia_lista_coda.size()<=0){
            result =false;
            //l'esercito non sta facendo niente e lo posizioni nello stato di Accampamneto
            DataBaseBOT db_bot= new DataBaseBOT(m_context);
            // Runs after the reading handle has been closed, on a separate DataBaseBOT instance.
            // It passes the two values from Parametri as the new state and operation for
            // m_id_esercito.
            db_bot.aggiornaStatoEsercito(m_id_esercito, Parametri.ES_STATO_ACCAMPATO_INATTESA(), Parametri.ES_OPER_ACCAMPAMENTO());
        }
        return result;
    }

    /**
     * Returns rows with stato 0 whose turn count has reached or passed the total, oldest id first.
     * For example, 3 of 3 and 4 of 3 are included, while 2 of 3 is not. A row with 0 of 0 turns is
     * also included.
     */
    public static ArrayList<DatiCodaProduzione> getDatiProduzioneCompletati(Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE turni_completati>=turni_totali AND stato=0 ORDER BY id ASC";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,null);
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }
        return result;
    }

    /**
     * Looks up one row by its id with no stato condition, so rows in any state are found. It
     * returns null when no row has that id or when the read fails.
     */
    public static DatiCodaProduzione getDatiCoda(int m_id_coda, Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE id="+ String.valueOf(m_id_coda);

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,null);
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int m_id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, m_id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }

        // Since id is matched exactly, at most one row is expected, and the first element is
        // taken.
        if(result.size()>0){
            return result.get(0);
        } else{
            return null;
        }
    }

    /**
     * Returns the stato 0 row with the lowest id for this tipo_coda and id_padre, because of ORDER
     * BY id ASC. Any later matches are read but discarded, and null means no active row exists.
     */
    public static DatiCodaProduzione getDatiProduzioneElemento(String m_tipo_coda, int m_id_padre,  Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE tipo_coda=? AND id_padre="+ String.valueOf(m_id_padre)+" AND stato=0 ORDER BY id ASC";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,new String[]{m_tipo_coda});
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }

        if(result.size()>0){
            return result.get(0);
        } else{
            return null;
        }
    }

    /**
     * Same lookup as the two-key overload with id_codice added as a third key. It still returns
     * the lowest-id active match, or null.
     */
    public static DatiCodaProduzione getDatiProduzioneElemento(String m_tipo_coda, int m_id_elemento, int m_id_padre,  Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE tipo_coda=? AND id_padre="+ String.valueOf(m_id_padre)+
                    " AND id_codice="+String.valueOf(m_id_elemento)+" AND stato=0 ORDER BY id ASC";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,new String[]{m_tipo_coda});
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int m_parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, id_padre, m_turni_completati, m_turni_totali,
                            m_stato, m_parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }

        if(result.size()>0){
            return result.get(0);
        } else{
            return null;
        }
    }

    /**
     * Narrows the three-key overload further by parametro_1. The loop reads that column into a
     * local named parametro_1, which is distinct from the m_parametro_1 argument used in the WHERE
     * clause.
     */
    public static DatiCodaProduzione getDatiProduzioneElemento(String m_tipo_coda, int m_id_elemento, int m_id_padre, int m_parametro_1, Context m_context){
        DataBaseBOT i_db = new DataBaseBOT(m_context);
        SQLiteDatabase db = i_db.getReadableDatabase();

        ArrayList<DatiCodaProduzione> result = new ArrayList<>();

        try{
            String myQuery = " SELECT *  FROM TB_Dati_Coda_Produzione WHERE tipo_coda=? AND id_codice="+String.valueOf(m_id_elemento)+
                    " AND id_padre="+ String.valueOf(m_id_padre)+" AND parametro_1="+String.valueOf(m_parametro_1)+" AND stato=0 ORDER BY id ASC";

            Log.e("DATABASEBOT_LOG", myQuery);

            Cursor cu = db.rawQuery(myQuery,new String[]{m_tipo_coda});
            if(cu.moveToFirst()){
                do{
                    int Id = cu.getInt(cu.getColumnIndex("id"));
                    tipoCodaProduzione tipo_coda = decodificaTipoCodaProduzione(cu.getString(cu.getColumnIndex("tipo_coda")));

                    int m_id_codice = cu.getInt(cu.getColumnIndex("id_codice"));
                    int id_padre= cu.getInt(cu.getColumnIndex("id_padre"));
                    int m_turni_completati = cu.getInt(cu.getColumnIndex("turni_completati"));
                    int m_turni_totali = cu.getInt(cu.getColumnIndex("turni_totali"));
                    int m_stato = cu.getInt(cu.getColumnIndex("stato"));

                    int parametro_1= cu.getInt(cu.getColumnIndex("parametro_1"));
                    int m_parametro_2= cu.getInt(cu.getColumnIndex("parametro_2"));
                    int m_parametro_3= cu.getInt(cu.getColumnIndex("parametro_3"));

                    tipoEntitaCoda tipo_entita = decodificaTipoEntitaCoda(cu.getString(cu.getColumnIndex("tipo_entita")));
                    String m_titolo = cu.getString( cu.getColumnIndex("titolo"));
                    String m_descrizione = cu.getString( cu.getColumnIndex("descrizione"));
                    String m_url_immagine = cu.getString( cu.getColumnIndex("url_immagine"));


                    //inserisco nell'arraylist
                    result.add(new DatiCodaProduzione(Id,tipo_coda, m_id_codice, id_padre, m_turni_completati, m_turni_totali,
                            m_stato, parametro_1, m_parametro_2, m_parametro_3, tipo_entita, m_titolo, m_descrizione, m_url_immagine));

                }while (cu.moveToNext());
            }
            cu.close();
        }catch (Exception e){
            e.getMessage();
        }
        finally {
            db.close();
        }

        // Only the first, lowest-id row is returned. A null return covers both no match and a read
        // that threw before any row was added.
        if(result.size()>0){
            return result.get(0);
        } else{
            return null;
        }
    }
}
