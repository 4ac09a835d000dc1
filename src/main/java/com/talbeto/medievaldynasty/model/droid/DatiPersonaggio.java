/*
 * Reads and summarizes character rows from the TB_Dati_Personaggio table, one row per object of
 * this class. Each static query method follows the same path: it opens a readable database through
 * DataBaseBOT, runs one raw SELECT, turns every cursor row into an object with the
 * fourteen-argument constructor, closes the cursor, and closes the database in a finally block. It
 * then reduces the list to a count, the first element, the whole list, or a choice made by looking
 * up DatiParente for each row. The methods share no state between calls; they share only the
 * database and the meaning of the tipo and vivo columns.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * In-memory copy of one character row; all fields are public and mutable, and nothing here writes
 * them back to the database.
 */
public class DatiPersonaggio {
    /**
     * Row id from the database; only the second constructor sets it, so objects built with the
     * first constructor keep 0 here.
     */
    public int Id;
    /**
     * The queries below rely on this code: tipo 0 selects sovereigns, tipo >= 1 feeds the funeral
     * list, and tipo <= 1 feeds the marriage search.
     */
    public int tipo; // 0 = Sovrano
    public String nome;
    public String cognome;
    public String nomeCompleto;
    public String soprannome;
    public String titolo;
    /**
     * Current age; the funeral query compares the stored column against eta_max, and the longevity
     * and marriage queries sort on it.
     */
    public int eta;
    public int etaIniziale;
    public int etaMax; // Indica l'età in cui il personaggio morirà
    /**
     * Queries filter on 1 for the living and 0 for a dead sovereign, and the funeral query also
     * takes rows with value 2.
     */
    public int vivo;
    public int indiceTrattiSovrano;
    public int sesso;
    public int num_immagine;

    /**
     * Builds a character that has no database id yet: Id stays 0 and the current age starts equal
     * to etaIniziale.
     */
    public DatiPersonaggio(String nome, String cognome,String nomeCompleto, String soprannome, int tipo, int etaIniziale, int etaMax, int sesso, int num_immagine, int vivo, int indiceTrattiSovrano, String titolo) {
        this.nome = nome;
        this.cognome = cognome;
        this.nomeCompleto = nomeCompleto;
        this.soprannome = soprannome;
        this.tipo = tipo;
        this.etaIniziale = etaIniziale;
        this.eta = this.etaIniziale;
        this.etaMax = etaMax;
        this.sesso = sesso;
        this.num_immagine = num_immagine;
        this.vivo = vivo;
        this.indiceTrattiSovrano = indiceTrattiSovrano;
        this.titolo = titolo;
    }


    /**
     * Rebuilds a stored row. Id and the current age come first and are taken as stored, separately
     * from etaIniziale, so the two ages can differ.
     */
    public DatiPersonaggio(int Id,int eta,String nome, String cognome,String nomeCompleto, String soprannome, int tipo, int etaIniziale, int etaMax, int sesso, int num_immagine, int vivo, int indiceTrattiSovrano, String titolo) {
        this.Id = Id;
        this.eta = eta;
        this.nome = nome;
        this.cognome = cognome;
        this.nomeCompleto = nomeCompleto;
        this.soprannome = soprannome;
        this.tipo = tipo;
        this.etaIniziale = etaIniziale;
        this.etaMax = etaMax;
        this.sesso = sesso;
        this.num_immagine = num_immagine;
        this.vivo = vivo;
        this.indiceTrattiSovrano = indiceTrattiSovrano;
        this.titolo = titolo;
    }

    /**
     * Counts sovereign rows (tipo 0, living or dead) by loading them all as objects and returning
     * the list size; gives 0 when there are none, or when the query fails before any row is read.
     */
    public static int contaSovrani(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // The tipo value is concatenated into the SQL text, so the statement is complete and
            // rawQuery gets no bind arguments.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(0);


            Log.e("DATABASEBOT_LOG", query);

            // Passing null as the selection arguments is correct because the query has no
            // placeholders.
            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    // Columns are looked up by name, so the order of columns in the table does not
                    // matter to this mapping.
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            // The cursor is closed before the finally block closes the database it reads from.
            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            // Runs whether or not the query threw, so the connection opened above is closed on
            // every path that reaches the try.
            sqldb.close();
        }

        return lista.size();
    }

    /**
     * Returns the sovereign with the highest stored age among all tipo 0 rows, alive or dead,
     * because no vivo filter is applied; returns null when there are none.
     */
    public static DatiPersonaggio getSovranoLongevo(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // Sorting by eta descending puts the oldest first: for sovereigns aged 40, 62 and 55
            // the first row is the one aged 62. SQL leaves the order of equal ages unspecified.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(0)+ " ORDER BY eta DESC";


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        // Only the first row matters, but every matching row is still read into the list.
        if (lista.size() > 0) {
            return lista.get(0);
        }

        return null;
    }

    /**
     * Collects the non-sovereign characters selected for a funeral and returns them as a list,
     * which is empty rather than null when none match.
     */
    public static ArrayList<DatiPersonaggio> getPersonaggiPerFunerale(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // A row qualifies if it is alive (vivo = 1) with an age strictly above eta_max, or if
            // vivo = 2 at any age; tipo >= 1 leaves out sovereigns. For example, vivo 1, eta 71
            // and eta_max 70 qualifies, while eta 70 does not, since 70 > 70 is false.
            query = " SELECT * FROM TB_Dati_Personaggio WHERE ((vivo = 1 AND eta > eta_max) OR vivo = 2 ) AND "
                    + "tipo >=1 ";


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        // An empty list is returned when nothing matches, unlike getDatiSovrani, which returns
        // null.
        return lista;
    }



    /**
     * Lists every sovereign, alive or dead, newest id first; returns null instead of an empty
     * list, so callers must check for null.
     */
    public static ArrayList<DatiPersonaggio> getDatiSovrani(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // ORDER BY id DESC puts the highest id at index 0 of the returned list.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(0) + " ORDER BY id DESC";


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        if (lista.size() > 0) {
            return lista;
        }

        return null;
    }


    /**
     * Picks, among dead sovereigns, the one whose DatiParente record has the highest
     * linea_successione; returns null when no dead sovereign exists.
     */
    public static DatiPersonaggio getUltimoSovranoMorto(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // There is no ORDER BY, so the starting candidate and the winner among equal grades
            // depend on the order the database returns.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(0) + " AND vivo=" + String.valueOf(0);


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        if(lista.size() > 1) {
            int contatore = lista.size();
        }

        if (lista.size() > 0) {

            // The first row is the starting candidate, and its grade sets the initial maximum.
            DatiPersonaggio sovrano = lista.get(0);

            // DatiParente is looked up after this method's own connection has been closed, once
            // for the first row here and again for each row in the loop, so the first row is
            // fetched twice.
            DatiParente datiParentesovrano = DatiParente.getDatiParente(context, sovrano.Id);


            int massimoGrado = datiParentesovrano.linea_successione;

            // sceglie il sovrano con la linea di successione più alta
            for (DatiPersonaggio next : lista) {

                DatiParente datiParenteSovranoRiferimento = DatiParente.getDatiParente(context, next.Id);

                int grado = datiParenteSovranoRiferimento.linea_successione;

                // The strict comparison keeps the earlier row on a tie: for grades A=2, B=5, C=5
                // the loop moves to B and stays there, so B is returned.
                if (grado > massimoGrado) {
                    massimoGrado = grado;
                    sovrano = next;
                }
            }

            return sovrano;
        }

        return null;
    }

    /**
     * Returns the living sovereign (tipo 0, vivo 1); if several rows match, the first one returned
     * by the database is used; returns null when none exists.
     */
    public static DatiPersonaggio getDatiPersonaggioSovranoVivo(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(0) + " AND vivo=" + String.valueOf(1);


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        if(lista.size() > 1) {
            int contatore = lista.size();
        }


        // With no ORDER BY in the query, which of several living sovereigns comes first is left to
        // the database.
        if (lista.size() > 0) {
            return lista.get(0);
        }

        return null;
    }



    /**
     * Lists all living characters of every tipo, sorted by nome; returns null when none are alive,
     * so callers must check for null.
     */
    public static ArrayList<DatiPersonaggio> getDatiPersonaggiVivi(Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // ORDER BY nome ASC sorts by the first-name column only; rows with the same nome come
            // in an unspecified order.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE vivo=" + String.valueOf(1) + " ORDER BY nome ASC";


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        if (lista.size() > 0) {
            return lista;
        }

        return null;
    }


    /**
     * Like the overload above but limited to one tipo; this overload returns an empty list, not
     * null, when nothing matches.
     */
    public static ArrayList<DatiPersonaggio> getDatiPersonaggiVivi(int tipo, Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // tipo is concatenated as a number into the SQL text, so any int value produces a
            // valid statement.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo=" + String.valueOf(tipo)+ " AND vivo=" + String.valueOf(1)+ " ORDER BY nome ASC";

            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    // The local is named tipopersonaggio because a local named tipo would clash
                    // with the method parameter of that name, which Java rejects.
                    int tipopersonaggio = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    // The value read from the row is passed here, not the parameter; the WHERE
                    // clause makes them equal anyway.
                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipopersonaggio, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        return lista;
    }

    /**
     * Loads one character by id; returns the first matching row, or null when the id is not found
     * or the query fails before any row is read.
     */
    public static DatiPersonaggio getDatiPersonaggio(int idPersonaggio, Context context) {
        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // The id is concatenated into the SQL as an int, so the statement text is built
            // directly from the number.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE id=" + String.valueOf(idPersonaggio);


            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        // Every matching row is still mapped, but only index 0 is returned.
        if (lista.size() > 0) {
            return lista.get(0);
        }

        return null;
    }


    /**
     * Returns the id of the first living character of tipo 0 or 1, at or above the age threshold
     * from Parametri, whose DatiParente record has partner 0; returns 0 when no candidate is
     * found, so 0 means none.
     */
    public static int getDatiPersonaggiPerMatrimonio(Context context) {

        DataBaseBOT db = new DataBaseBOT(context);

        SQLiteDatabase sqldb = db.getReadableDatabase();

        String query = "";

        ArrayList<DatiPersonaggio> lista = new ArrayList<>();

        try {

            // Ordering by tipo ascending, then eta descending, makes sovereigns (tipo 0) come
            // before tipo 1 rows, and older before younger within each tipo.
            query = " SELECT *  FROM TB_Dati_Personaggio WHERE tipo<=" + String.valueOf(1)+ " AND vivo=" + String.valueOf(1) + " AND eta>=" + String.valueOf(Parametri.IMG_PARENTI_ETA_BAMBINI())+ " ORDER BY tipo ASC, eta DESC";

            Log.e("DATABASEBOT_LOG", query);

            Cursor c = sqldb.rawQuery(query, null);

            // looping through all rows and adding to list
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    String nome = c.getString(c.getColumnIndex("nome"));
                    String cognome = c.getString(c.getColumnIndex("cognome"));
                    String soprannome = c.getString(c.getColumnIndex("soprannome"));
                    String nomecompleto = c.getString(c.getColumnIndex("nome_completo"));
                    int tipo = c.getInt(c.getColumnIndex("tipo"));
                    int etainiziale = c.getInt(c.getColumnIndex("eta_iniziale"));
                    int eta = c.getInt(c.getColumnIndex("eta"));
                    int etamax = c.getInt(c.getColumnIndex("eta_max"));
                    int sesso = c.getInt(c.getColumnIndex("sesso"));
                    int numimmagine = c.getInt(c.getColumnIndex("num_immagine"));
                    int vivo = c.getInt(c.getColumnIndex("vivo"));
                    int indicetrattisovrano = c.getInt(c.getColumnIndex("indice_tratti_sovrano"));
                    String titolo = c.getString(c.getColumnIndex("titolo"));

                    DatiPersonaggio nuovo = new DatiPersonaggio(id,eta,nome, cognome,nomecompleto, soprannome, tipo, etainiziale, etamax, sesso, numimmagine, vivo, indicetrattisovrano, titolo);
                    lista.add(nuovo);
                } while (c.moveToNext());
            }

            c.close();

        } catch (Exception e) {
            String stringaerrore = e.getMessage();
        } finally {

            sqldb.close();
        }

        // Bisogna ora verificare se il personaggio ha un partner

        int idPersonaggioScelto = 0;
        // The loop stops at the first candidate in query order. Example: a sovereign aged 45 with
        // a partner, then a tipo 1 character aged 30 with partner 0, then one aged 25 with partner
        // 0; the 30-year-old's id is returned.
        for (DatiPersonaggio next : lista) {

            // One DatiParente lookup is made per candidate until a match is found, so the number
            // of lookups grows with the position of the first row that has no partner.
            DatiParente datiParente = DatiParente.getDatiParente(context, next.Id);

            if (datiParente.partner == 0) {
                idPersonaggioScelto = next.Id;
                break;
            }
        }

        return idPersonaggioScelto;
    }

}
