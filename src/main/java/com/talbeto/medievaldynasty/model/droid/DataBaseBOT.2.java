package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Creates and accesses the TB_Dati_* SQLite tables. Every method except getVersionDataBase fetches
 * the helper's database and closes it again before returning, so no connection is held between
 * calls.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    //metodo che serve per creare le tabelle (solo la prima volta)
    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps a per-table counter in sqlite_sequence, so ids in this table are
        // never reused, even after it is emptied.
        final String create_table_tb_dati_dinastia = "CREATE TABLE TB_Dati_Dinastia(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                     "nome_dinastia TEXT,durata_dinastia INTEGER,img_araldica INTEGER," +
                                                     "sovrano_longevo TEXT,anni_sovrano_longevo INTEGER," +
                                                     "durata_sovrano INTEGER,titolo TEXT,url_immagine TEXT," +
                                                     "durata TEXT)";
        final String create_table_tb_dati_effetto = "CREATE TABLE TB_Dati_Effetto(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_tipoSoggetto TEXT,tipo TEXT,titolo TEXT," +
                                                    "url_immagine TEXT,descrizione TEXT," +
                                                    "descrizioneEffetti TEXT,turni INTEGER)";
        final String create_table_tb_dati_effetto_modifiche = "CREATE TABLE TB_Dati_Effetto_Modifiche(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_effetto INTEGER,id_caratteristica TEXT,valore INTEGER)";
        // Plain INTEGER PRIMARY KEY without AUTOINCREMENT: inserisciDatiEvento writes the id
        // itself, and ids freed by deletes can be used again.
        final String create_table_tb_dati_evento = "CREATE TABLE TB_Dati_Evento(id INTEGER PRIMARY KEY," +
                                                    "id_classe TEXT," +
                                                    "timeline INTEGER," +
                                                    "tipo_evento TEXT," +
                                                    "tipo_raggruppo_caratteristiche TEXT," +
                                                    "tipo_scena TEXT," +
                                                    "requisito_anno INTEGER," +
                                                    "ricorrenza_trimestri INTEGER," +
                                                    "probabilita INTEGER," +
                                                    "priorita INTEGER," +
                                                    "titolo TEXT," +
                                                    "descrizione TEXT," +
                                                    "url_immagine TEXT)";
        final String create_table_tb_dati_evento_partita = "CREATE TABLE TB_Dati_Evento_Partita(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_evento INTEGER," +
                                                    "id_classe TEXT," +
                                                    "timeline INTEGER," +
                                                    "titolo TEXT," +
                                                    "descrizione TEXT," +
                                                    "anno INTEGER," +
                                                    "trimestre INTEGER," +
                                                    "stato INTEGER," +
                                                    "priorita INTEGER," +
                                                    "rif_parametro TEXT," +
                                                    "url_immagine TEXT," +
                                                    "stagione TEXT," +
                                                    "periodo TEXT," +
                                                    "valore_parametro INTEGER)";
       final String create_table_tb_dati_parametri = "CREATE TABLE TB_Dati_Parametri(id INTEGER PRIMARY KEY AUTOINCREMENT,tipo TEXT," +
                                                    "valore INTEGER," +
                                                    "is_caratteristica INTEGER)";
       final String create_table_tb_dati_personaggio = "CREATE TABLE TB_Dati_Personaggio(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "nome TEXT," +
                                                        "cognome TEXT," +
                                                        "soprannome TEXT," +
                                                        "nome_completo TEXT," +
                                                        "tipo INTEGER," +
                                                        "eta_iniziale INTEGER," +
                                                        "eta INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "sesso INTEGER," +
                                                        "num_immagine INTEGER," +
                                                        "vivo INTEGER," +
                                                        "indice_tratti_sovrano INTEGER," +
                                                        "titolo TEXT)";
       final String create_table_tb_dati_parente = "CREATE TABLE TB_Dati_Parente(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "id_personaggio INTEGER," +
                                                        "grado_parentela INTEGER," +
                                                        "eta_morte INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "causa_morte INTEGER," +
                                                        "linea_successione INTEGER," +
                                                        "educazione INTEGER," +
                                                        "lealta INTEGER," +
                                                        "personalita INTEGER," +
                                                        "disponibilita INTEGER," +
                                                        "forzatura_primo_erede INTEGER,"+
                                                        "padre INTEGER,"+
                                                        "madre INTEGER,"+
                                                        "partner INTEGER,"+
                                                        "anno_inizio INTEGER,"+
                                                        "anno_fine INTEGER)";
       final String create_table_tb_dati_citta = "CREATE TABLE TB_Dati_Citta(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "num_atto INTEGER," +
                                                        "nome TEXT," +
                                                        "regione INTEGER," +
                                                        "fazione INTEGER," +
                                                        "livello INTEGER," +
                                                        "ordine INTEGER," +
                                                        "storica INTEGER," +
                                                        "obiettivo INTEGER," +
                                                        "sindaco INTEGER," +
                                                        "spia INTEGER," +
                                                        "tipo_citta TEXT," +
                                                        "influenza INTEGER," +
                                                        "difese_integrita INTEGER," +
                                                        "difese_livello INTEGER," +
                                                        "stato INTEGER," +
                                                        "piano_accumulo INTEGER," +
                                                        "danni_assedio_per_turno INTEGER," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER)";
        final String create_table_tb_dati_citta_edifici = "CREATE TABLE TB_Dati_Citta_Edifici(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "citta INTEGER," +
                                                        "edificio INTEGER," +
                                                        "livello INTEGER," +
                                                        "stato INTEGER," +
                                                        "tipo INTEGER," +
                                                        "integrita INTEGER)";
        final String create_table_tb_dati_coda_produzione = "CREATE TABLE TB_Dati_Coda_Produzione(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "tipo_coda TEXT," +
                                                        "id_codice INTEGER," +
                                                        "id_padre INTEGER," +
                                                        "turni_completati INTEGER," +
                                                        "turni_totali INTEGER," +
                                                        "stato INTEGER," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER," +
                                                        "tipo_entita TEXT," +
                                                        "titolo TEXT," +
                                                        "descrizione TEXT," +
                                                        "url_immagine TEXT)";
        final String create_table_tb_dati_esercito = "CREATE TABLE TB_Dati_Esercito(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "numero INTEGER," +
                                                        "nome TEXT," +
                                                        "livello INTEGER," +
                                                        "esperienza INTEGER," +
                                                        "fazione INTEGER," +
                                                        "tipologia INTEGER," +
                                                        "generale INTEGER," +
                                                        "spia INTEGER," +
                                                        "stato INTEGER," +
                                                        "operazione INTEGER," +
                                                        "regione INTEGER," +
                                                        "citta INTEGER," +
                                                        "num_vittorie INTEGER," +
                                                        "num_battaglie INTEGER," +
                                                        "dimensione INTEGER," +
                                                        "equipaggiamento INTEGER," +
                                                        "vigore INTEGER," +
                                                        "morale INTEGER," +
                                                        "perc_vittorie INTEGER," +
                                                        "forza_militare INTEGER)";
        final String create_table_tb_dati_esercito_unita = "CREATE TABLE TB_Dati_Esercito_Unita(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "esercito INTEGER," +
                                                        "fazione INTEGER," +
                                                        "unita INTEGER," +
                                                        "codice INTEGER," +
                                                        "codice_tipo INTEGER," +
                                                        "livello INTEGER," +
                                                        "salute INTEGER," +
                                                        "stato INTEGER)";
        // Same plain INTEGER PRIMARY KEY as TB_Dati_Evento, so an explicit id is accepted and
        // deleted ids can come back.
        final String create_table_tb_dati_fazione = "CREATE TABLE TB_Dati_Fazione(id INTEGER PRIMARY KEY," +
                                                        "nome TEXT," +
                                                        "atto_attivazione INTEGER," +
                                                        "atto_disattivazione INTEGER," +
                                                        "regioni_attivita TEXT," +
                                                        "stato INTEGER," +
                                                        "presenza_militare INTEGER," +
                                                        "dimensione_esercito INTEGER," +
                                                        "stemma INTEGER," +
                                                        "colore INTEGER," +
                                                        "missione INTEGER," +
                                                        "ambasciatore INTEGER," +
                                                        "politica_estera INTEGER," +
                                                        "temperamento INTEGER," +
                                                        "punti_conquista INTEGER," +
                                                        "punti_influenza INTEGER," +
                                                        "mod_conquista INTEGER," +
                                                        "mod_influenza INTEGER," +
                                                        "liv_sfida INTEGER," +
                                                        "punteggio_intesa INTEGER," +
                                                        "num_citta_controllate INTEGER," +
                                                        "perc_citta_controllate INTEGER," +
                                                        "conversione_culturale INTEGER," +
                                                        "dinastia TEXT," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER)";
        final String create_table_tb_dati_fazione_relazioni = "CREATE TABLE TB_Dati_Fazione_Relazioni(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                                "mittente INTEGER," +
                                                                "destinatario INTEGER," +
                                                                "anno INTEGER," +
                                                                "trimestre INTEGER," +
                                                                "atto INTEGER," +
                                                                "azione INTEGER," +
                                                                "modificatore INTEGER," +
                                                                "stato INTEGER," +
                                                                "attivo INTEGER," +
                                                                "descrizione TEXT," +
                                                                "titolo TEXT," +
                                                                "parametro_1 INTEGER," +
                                                                "parametro_2 INTEGER," +
                                                                "parametro_3 INTEGER)";
        final String create_table_tb_dati_personaggio_incarichi = "CREATE TABLE TB_Dati_Personaggio_Incarichi(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "id_personaggio INTEGER," +
                                                        "id_tipo INTEGER," +
                                                        "formazione INTEGER," +
                                                        "competenza INTEGER," +
                                                        "obbedienza INTEGER," +
                                                        "altro1 INTEGER," +
                                                        "altro2 INTEGER," +
                                                        "altro3 INTEGER," +
                                                        "altro4 INTEGER," +
                                                        "altro5 INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "codice_missione INTEGER," +
                                                        "id_elemento INTEGER," +
                                                        "parente INTEGER)";
        // Same plain INTEGER PRIMARY KEY as TB_Dati_Evento, so an explicit id is accepted and
        // deleted ids can come back.
        final String create_table_tb_dati_regione = "CREATE TABLE TB_Dati_Regione(id INTEGER PRIMARY KEY," +
                                                        "nome_regione TEXT," +
                                                        "slot_mappa INTEGER," +
                                                        "area INTEGER," +
                                                        "atto INTEGER," +
                                                        "coordinate_x INTEGER," +
                                                        "coordinate_y INTEGER)";
        // No table declares foreign keys, so these statements carry no ordering dependency. The
        // list mirrors the drop list in onUpgrade.
        try {
            //eseguiamo le query di creazione delle tabelle
            db.execSQL(create_table_tb_dati_dinastia);
            db.execSQL(create_table_tb_dati_effetto);
            db.execSQL(create_table_tb_dati_effetto_modifiche);
            db.execSQL(create_table_tb_dati_evento);
            db.execSQL(create_table_tb_dati_evento_partita);
            db.execSQL(create_table_tb_dati_parametri);
            db.execSQL(create_table_tb_dati_personaggio);
            db.execSQL(create_table_tb_dati_parente);
            db.execSQL(create_table_tb_dati_citta);
            db.execSQL(create_table_tb_dati_citta_edifici);
            db.execSQL(create_table_tb_dati_coda_produzione);
            db.execSQL(create_table_tb_dati_esercito);
            db.execSQL(create_table_tb_dati_esercito_unita);
            db.execSQL(create_table_tb_dati_fazione);
            db.execSQL(create_table_tb_dati_fazione_relazioni);
            db.execSQL(create_table_tb_dati_personaggio_incarichi);
            db.execSQL(create_table_tb_dati_regione);
        } catch (Exception ex) {
            // A failing statement ends the sequence, so the tables listed after it are not
            // created. Nothing is rethrown, so onCreate returns normally and the helper records
            // the new version as if creation had completed.
            String errore = ex.getMessage();
        }
    }

    /**
     * Metodo che si occupa del caso in cui un aggiornamento
     * del database. Si cancellano le tabelle vecchie e si ri-creano le nuove
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,
                          int oldVersion,
                          int newVersion) {
        // Every table from onCreate is dropped whatever oldVersion and newVersion are, so all
        // stored rows are lost on any version change. A table added to onCreate must also be
        // dropped here, or its CREATE fails on upgrade because the table already exists. IF EXISTS
        // lets the drops pass even when an earlier onCreate stopped partway.
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Dinastia");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Effetto");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Effetto_Modifiche");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Evento");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Evento_Partita");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Parametri");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Personaggio");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Parente");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Citta");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Citta_Edifici");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Coda_Produzione");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Esercito");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Esercito_Unita");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Fazione");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Fazione_Relazioni");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Personaggio_Incarichi");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Regione");
        // Recreation runs only after every drop, so all tables come back empty with the current
        // schema.
        onCreate(db);
    }

    //metodo che ritorna la versione del database
    public Integer getVersionDataBase(){
        // Opening the database here runs onCreate or onUpgrade first when the stored version
        // differs, so the returned value is the version after any upgrade. This method leaves the
        // connection open.
        SQLiteDatabase db = getReadableDatabase();
        int versionDB = db.getVersion();
        return versionDB;
    }

    /**
     * Returns the new row id, -1 when SQLiteDatabase.insert rejects the row, or 0 if an exception
     * escapes it.
     */
    public long inserisciDatoDinastia(DatiDinastia datiDinastia, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("nome_dinastia", datiDinastia.nomeDinastia);
            valori.put("durata_dinastia",datiDinastia.durata);
            valori.put("img_araldica",datiDinastia.imgAraldica);
            valori.put("sovrano_longevo",datiDinastia.sovranoLongevo);
            valori.put("anni_sovrano_longevo",datiDinastia.anniSovranoLongevo);
            valori.put("durata_sovrano",datiDinastia.durataSovrano);
            valori.put("titolo",datiDinastia.titolo);
            valori.put("url_immagine",datiDinastia.url_immagine);
            valori.put("durata",datiDinastia.durata);
            //inserimento
            id = db.insert("TB_Dati_Dinastia", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            // The return value has already been computed when this runs, so closing here does not
            // affect it. The next call on the helper reopens the database.
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab Dati_Dinastia
    public void cancella_DatiDinastia(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Dinastia";
            // DELETE without WHERE empties the table but keeps its AUTOINCREMENT counter. If ids 1
            // to 5 were used before the clear, the next insert gets 6.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns the new row id, -1 when insert rejects the row, or 0 if an exception escapes. That
     * id is the value later stored as id_effetto in TB_Dati_Effetto_Modifiche.
     */
    public long inserisciDatiEffetto(DatiEffetto datiEffetto, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("id_tipoSoggetto", datiEffetto.id_tipoSoggetto);
            valori.put("tipo",datiEffetto.tipo);
            valori.put("titolo",datiEffetto.titolo);
            valori.put("url_immagine",datiEffetto.url_immagine);
            valori.put("descrizione",datiEffetto.descrizione);
            valori.put("descrizioneEffetti",datiEffetto.descrizioneEffetti);
            valori.put("turni",datiEffetto.turni);
            //inserimento
            id = db.insert("TB_Dati_Effetto", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna un DatiEffetto
    public void aggiornaDatiEffetto(int id, int turni){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "UPDATE TB_Dati_Effetto SET turni=" + String.valueOf(turni) + " WHERE id =" + String.valueOf(id);
            // Both values are ints, so the statement holds plain numeric literals. For turni 3 and
            // id 7 it reads "UPDATE TB_Dati_Effetto SET turni=3 WHERE id =7". An id with no row
            // updates nothing.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna tutti gli effetti attivi (turno -1, se 0 cancellazione)
    public void aggiornaDatiEffettoAttivi(ArrayList<DatiEffetto> effetti) {
        // Turns are decremented from the value held in each passed object, not from the stored
        // row, so the list must match the table. An effect at 4 turns is stored as 3, and one at 1
        // (or already 0 or below) is removed. An empty list changes nothing.
        int turni = 0;
        for (DatiEffetto effetto : effetti) {
            turni = effetto.turni - 1;
            if (turni <= 0) {
                //rimozione effetto
                deleteDatiEffetto(effetto.Id);
                // Modifier rows are keyed by id_effetto, so they are removed with the same Id as
                // the effect. Each delete opens and closes the database by itself, so the two
                // removals run as separate statements, not as one transaction.
                deleteDatiEffettoModifiche(effetto.Id);
            } else {
                //aggiornamento effetto
                aggiornaDatiEffetto(effetto.Id, turni);
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto (per Tipo)
    public void deleteDatiEffettoPerTipologia(String tipo) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto where id_tipoSoggetto=?";
            // The type is bound as a parameter and compared as a value against id_tipoSoggetto,
            // not against the tipo column.
            db.execSQL(sql, new Object[]{tipo});
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteDatiEffetto(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto where id=" + String.valueOf(id);
            // id is the primary key, so at most one row is removed, and an unknown id removes none
            // without raising an error.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto
    public void deleteAllDatiEffetto(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto";
            // Only the counter survives the clear, so new effects get ids above every earlier one
            // and cannot collide with leftover id_effetto values.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns the new row id, -1 when insert rejects the row, or 0 if an exception escapes.
     */
    public long inserisciDatiEffettoModifica(DatiEffettoModifiche datiEffettoModifiche, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            // id_effetto holds the TB_Dati_Effetto id this modifier belongs to. No constraint
            // checks that the effect exists, so an insert with any value succeeds.
            valori.put("id_effetto", datiEffettoModifiche.id_effetto);
            valori.put("id_caratteristica",datiEffettoModifiche.id_caratteristica);
            valori.put("valore",datiEffettoModifiche.valore);
            //inserimento
            id = db.insert("TB_Dati_Effetto_Modifiche", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public void deleteDatiEffettoModifiche(int id_effetto) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto_Modifiche where id_effetto=" + String.valueOf(id_effetto);
            // Removes every modifier of the given effect, whether that is zero, one or many rows.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto_Modifiche
    public void deleteAllDatiEffettoModifiche(){
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto_Modifiche";
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public long inserisciDatiEvento(DatiEvento datiEvento){
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            // The event id is written explicitly. An id already present makes insert return -1
            // rather than replace the existing row.
            valori.put("id",datiEvento.Id);
            valori.put("id_classe",datiEvento.id_classe);
            valori.put("timeline",datiEvento.timeline);
            valori.put("tipo_evento",datiEvento.tipo_evento);
            valori.put("tipo_raggruppo_caratteristiche",datiEvento.tipo_raggruppo_caratteristiche);
            valori.put("tipo_scena",datiEvento.tipo_scena);
            valori.put("requisito_anno",datiEvento.requisitoAnno);
            valori.put("ricorrenza_trimestri",datiEvento.ricorrenzaTrimestri);
            valori.put("probabilita",datiEvento.probabilita);
            valori.put("priorita",datiEvento.priorita);
            valori.put("titolo",datiEvento.titolo);
            valori.put("descrizione",datiEvento.descrizione);
            valori.put("url_immagine",datiEvento.url_immagine);
            //inserimento
            id = db.insert("TB_Dati_Evento", null, valori);
            // The result is the row id, -1 when SQLiteDatabase.insert rejects the row, or 0 if an
            // exception escapes it.
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna la probabilita di un tipo di evento (percentuale base + modificatore)
    public void aggiornaPercentualeTipoEvento(tipoEvento tipoEvento, int percentuale){
        // The argument is a modifier, not the final value. With a base of 20 and percentuale -5,
        // probabilita becomes 15. The sum is not bounded here, and every TB_Dati_Evento row
        // sharing that tipo_evento gets the same value.
        percentuale = DatiEvento.getPercentualeBase(tipoEvento) + percentuale;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "UPDATE TB_Dati_Evento SET probabilita=" + String.valueOf(percentuale) + " WHERE tipo_evento =?";
            // Rows match on the text String.valueOf produces for tipoEvento, so tipo_evento must
            // have been stored in that same text form when the events were inserted.
            db.execSQL(sql, new Object[]{String.valueOf(tipoEvento)});
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab Dati_Evento
    public void deleteAllDatiEvento() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Evento";
            // TB_Dati_Evento has no AUTOINCREMENT, so after this the same explicit ids can be
            // inserted again.
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

}
