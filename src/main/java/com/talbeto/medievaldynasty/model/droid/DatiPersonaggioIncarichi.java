/*
 * Maps rows of TB_Dati_Personaggio_Incarichi to in-memory records and clears a character's records
 * along with related state. The two readers each open their own readable database, run a SELECT
 * filtered by character (and, in the single-record reader, by type), build one object per row with
 * the 15-argument constructor, and close the database in a finally block.
 * cancellaIncarichiECodeProduzione_Personaggio first loads the character's full list, then for
 * each record calls DataBaseBOT cleanup methods chosen by id_tipo. The two shorter constructors
 * leave codice_missione at -1 and id_elemento at 0, so only objects read back from the table carry
 * real values there.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

public class DatiPersonaggioIncarichi {

    /**
     * Id is set only by the 15-argument constructor; the other two leave it at Java's default 0.
     */
    public int Id,id_personaggio,id_tipo,formazione,competenza,obbedienza,altro1,altro2,altro3,altro4,altro5,eta_max,parente,codice_missione,id_elemento;

    /**
     * Every field starts at 0 except codice_missione, which starts at -1.
     */
    public DatiPersonaggioIncarichi() {
        id_personaggio=0;id_tipo=0;formazione=0;competenza=0;obbedienza=0;altro1=0;altro2=0;altro3=0;altro4=0;altro5=0;eta_max=0;parente=0;
        codice_missione=-1;id_elemento=0;
    }

    /**
     * Note the parameter order: eta_max comes third, before formazione, unlike the field
     * declaration order.
     */
    public DatiPersonaggioIncarichi(int id_personaggio, int id_tipo, int eta_max, int formazione, int competenza, int obbedienza, int altro1, int altro2, int altro3, int altro4, int altro5, int parente) {
        this.id_personaggio = id_personaggio;
        this.id_tipo = id_tipo;
        this.formazione = formazione;
        this.competenza = competenza;
        this.obbedienza = obbedienza;
        this.altro1 = altro1;
        this.altro2 = altro2;
        this.altro3 = altro3;
        this.altro4 = altro4;
        this.altro5=altro5;
        this.eta_max=eta_max;
        this.parente=parente;
        codice_missione=-1;
        id_elemento=0;
    }

    /**
     * The last three parameters are parente, id_elemento, codice_missione, so id_elemento precedes
     * codice_missione here although the fields are declared the other way round; both readers
     * below pass them in this order.
     */
    public DatiPersonaggioIncarichi(int Id, int id_personaggio, int id_tipo,int eta_max, int formazione, int competenza, int obbedienza, int altro1, int altro2, int altro3, int altro4,int altro5,int parente,int id_elemento,int codice_missione) {
        this.Id = Id;
        this.id_personaggio = id_personaggio;
        this.id_tipo = id_tipo;
        this.formazione = formazione;
        this.competenza = competenza;
        this.obbedienza = obbedienza;
        this.altro1 = altro1;
        this.altro2 = altro2;
        this.altro3 = altro3;
        this.altro4 = altro4;
        this.altro5=altro5;
        this.eta_max=eta_max;
        this.parente=parente;
        this.codice_missione=codice_missione;
        this.id_elemento=id_elemento;
    }


    /**
     * Returns the first row matching both the type and the character; with no match or a failed
     * query it returns an object whose id_personaggio is -1 rather than null.
     */
    public static DatiPersonaggioIncarichi getDatiIncaricoPersonaggio(int id_personaggio,int tipo_incarico, Context context)
    {
        DatiPersonaggioIncarichi oggRitorno=new DatiPersonaggioIncarichi();
        // Needed because the no-argument constructor sets id_personaggio to 0, which would not
        // mark an empty result.
        oggRitorno.id_personaggio=-1;
        DataBaseBOT database=new DataBaseBOT(context);
        SQLiteDatabase mSelLocDB = database.getReadableDatabase();
        Cursor cursore;
        ArrayList<DatiPersonaggioIncarichi> listaDatiTemp=new ArrayList<>();

        try {
            String query = " SELECT";
            query += " * ";
            query += " FROM";
            query += " TB_Dati_Personaggio_Incarichi";
            query += " WHERE";
            // The ints are concatenated directly: with tipo_incarico 3 and id_personaggio 12 the
            // query ends in WHERE id_tipo=3 AND id_personaggio=12.
            query += " id_tipo=" + String.valueOf(tipo_incarico);
            query += " AND id_personaggio=" + String.valueOf(id_personaggio);

            // Logged at error level under the DATABASEBOT_LOG tag on every call.
            Log.e("DATABASEBOT_LOG", query);
            cursore = mSelLocDB.rawQuery(query, null);
            // moveToFirst is false on an empty result, so the loop is skipped and the list stays
            // empty.
            if (cursore.moveToFirst())
            {

                do {
                    // Columns are looked up by name on every row; a missing column makes the read
                    // throw, and the catch below keeps whatever rows were collected before.
                    int Id=cursore.getInt(cursore.getColumnIndex("id"));
                    int id_personaggioTab=cursore.getInt(cursore.getColumnIndex("id_personaggio"));
                    int id_tipoTab=cursore.getInt(cursore.getColumnIndex("id_tipo"));
                    int formazione=cursore.getInt(cursore.getColumnIndex("formazione"));
                    int competenza=cursore.getInt(cursore.getColumnIndex("competenza"));
                    int obbedienza=cursore.getInt(cursore.getColumnIndex("obbedienza"));
                    int altro1=cursore.getInt(cursore.getColumnIndex("altro1"));
                    int altro2=cursore.getInt(cursore.getColumnIndex("altro2"));
                    int altro3=cursore.getInt(cursore.getColumnIndex("altro3"));
                    int altro4=cursore.getInt(cursore.getColumnIndex("altro4"));
                    int altro5=cursore.getInt(cursore.getColumnIndex("altro5"));
                    int eta_max=cursore.getInt(cursore.getColumnIndex("eta_max"));
                    int codice_missione=cursore.getInt(cursore.getColumnIndex("codice_missione"));
                    int id_elemento=cursore.getInt(cursore.getColumnIndex("id_elemento"));
                    int parente=cursore.getInt(cursore.getColumnIndex("parente"));

                    //Aggiungiamo un incarico all'array con i dati appena presi dal database
                    listaDatiTemp.add(new DatiPersonaggioIncarichi(Id,id_personaggioTab,id_tipoTab,eta_max,formazione,competenza,obbedienza,altro1,altro2,altro3,altro4,altro5,parente,id_elemento,codice_missione));

                } while (cursore.moveToNext());
            }

            // Reached only when the loop finishes without an exception.
            cursore.close();

        } catch (Exception ex) {
            // The exception is discarded; the method goes on with the rows read so far.
            ex.getMessage();
        } finally {
            // Runs on success and failure alike, so each call opens and closes its own connection.
            mSelLocDB.close();
        }

        // Only the first row is used; without ORDER BY, which of several matching rows comes first
        // is left to SQLite.
        if(listaDatiTemp.size()>0) {
            oggRitorno = listaDatiTemp.get(0);
        }

        return oggRitorno;
    }//fine metodo

    /**
     * Returns every record of the character, of any type; the result is an empty list, not null,
     * when there are no rows or the query fails.
     */
    public static ArrayList<DatiPersonaggioIncarichi> getListaIncarichiPersonaggio(int id_personaggio, Context context)
    {
        DataBaseBOT database=new DataBaseBOT(context);
        SQLiteDatabase mSelLocDB = database.getReadableDatabase();
        Cursor cursore;
        ArrayList<DatiPersonaggioIncarichi> listaDatiTemp=new ArrayList<>();

        try {
            String query = " SELECT";
            query += " * ";
            query += " FROM";
            query += " TB_Dati_Personaggio_Incarichi";
            query += " WHERE";
            query += " id_personaggio=" + String.valueOf(id_personaggio);

            Log.e("DATABASEBOT_LOG", query);
            cursore = mSelLocDB.rawQuery(query, null);
            if (cursore.moveToFirst())
            {

                do {
                    int Id=cursore.getInt(cursore.getColumnIndex("id"));
                    int id_personaggioTab=cursore.getInt(cursore.getColumnIndex("id_personaggio"));
                    int id_tipoTab=cursore.getInt(cursore.getColumnIndex("id_tipo"));
                    int formazione=cursore.getInt(cursore.getColumnIndex("formazione"));
                    int competenza=cursore.getInt(cursore.getColumnIndex("competenza"));
                    int obbedienza=cursore.getInt(cursore.getColumnIndex("obbedienza"));
                    int altro1=cursore.getInt(cursore.getColumnIndex("altro1"));
                    int altro2=cursore.getInt(cursore.getColumnIndex("altro2"));
                    int altro3=cursore.getInt(cursore.getColumnIndex("altro3"));
                    int altro4=cursore.getInt(cursore.getColumnIndex("altro4"));
                    int altro5=cursore.getInt(cursore.getColumnIndex("altro5"));
                    int eta_max=cursore.getInt(cursore.getColumnIndex("eta_max"));
                    int codice_missione=cursore.getInt(cursore.getColumnIndex("codice_missione"));
                    int id_elemento=cursore.getInt(cursore.getColumnIndex("id_elemento"));
                    int parente=cursore.getInt(cursore.getColumnIndex("parente"));

                    //Aggiungiamo un incarico all'array con i dati appena presi dal database
                    listaDatiTemp.add(new DatiPersonaggioIncarichi(Id,id_personaggioTab,id_tipoTab,eta_max,formazione,competenza,obbedienza,altro1,altro2,altro3,altro4,altro5,parente,id_elemento,codice_missione));

                } while (cursore.moveToNext());
            }

            cursore.close();

        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            mSelLocDB.close();
        }

        return listaDatiTemp;
    }//fine metodo

    /**
     * The list is read in full, and its database closed, before any deletion starts, so the loop
     * works on in-memory copies.
     */
    public static void cancellaIncarichiECodeProduzione_Personaggio(int id_personaggio, Context context)
    {
        ArrayList<DatiPersonaggioIncarichi> listaIncarichi=DatiPersonaggioIncarichi.getListaIncarichiPersonaggio(id_personaggio,context);
        DataBaseBOT database=new DataBaseBOT(context);

        for (DatiPersonaggioIncarichi oggIncarico:listaIncarichi)
        {
            // The record is removed first; the branches below still use id_elemento from the
            // in-memory copy.
            database.deleteAllDatiPersonaggioIncarichi(oggIncarico);
            // id_tipo is tested against the Parametri type codes in turn; a type matching none of
            // them gets only the deletion above.
            if (oggIncarico.id_tipo== Parametri.TIPO_PERS_SINDACO()) {
                // Passes the record's id_elemento together with 0.
                database.assegnaSindacoCitta(oggIncarico.id_elemento,0);
            }
            else if (oggIncarico.id_tipo== Parametri.TIPO_PERS_GENERALE()) {
                database.assegnaGeneraleEsercito(oggIncarico.id_elemento,0);
            }
            else if (oggIncarico.id_tipo== Parametri.TIPO_PERS_SPIA()) {
                // Queue entries are fetched by id_elemento and the city entity type as a string;
                // the loop re-checks tipo_entita before acting on each entry.
                ArrayList<DatiCodaProduzione> listaEdifici=DatiCodaProduzione.getListaCodaByIDElemento(oggIncarico.id_elemento,tipoEntitaCoda.citta+"",context);
                for (DatiCodaProduzione eleCodaTemp: listaEdifici) {
                    if(eleCodaTemp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
                    {
                        database.deleteTipoDatiCodaProduzione(eleCodaTemp.Id,tipoCodaProduzione.citta_sabotaggio);
                        // These two calls sit inside the loop, so with several matching queue
                        // entries they repeat with the same arguments.
                        database.assegnaSpiaCitta(oggIncarico.id_elemento,0);
                        database.aggiornaStatoCitta(oggIncarico.id_elemento, Parametri.CITTA_STATO_PROD_VUOTA());
                    }
                }

                // Same pattern as the city pass, for the army entity type and the army sabotage
                // queue type.
                listaEdifici=DatiCodaProduzione.getListaCodaByIDElemento(oggIncarico.id_elemento,tipoEntitaCoda.eserciti+"",context);
                for (DatiCodaProduzione eleCodaTemp: listaEdifici) {
                    if(eleCodaTemp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
                    {
                        database.deleteTipoDatiCodaProduzione(eleCodaTemp.Id,tipoCodaProduzione.esercito_sabotaggio);
                        database.assegnaSpiaEsercito(oggIncarico.id_elemento,0);
                        database.aggiornaStatoEsercito(oggIncarico.id_elemento,Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                    }
                }
            }
            else if (oggIncarico.id_tipo== Parametri.TIPO_PERS_AMBASCIATORE()) {
                // Unlike the spy branch, which passes each queue entry's Id, this passes
                // id_elemento itself as the first argument.
                database.deleteTipoDatiCodaProduzione(oggIncarico.id_elemento,tipoCodaProduzione.fazione_missione);
                database.assegnaAmbasciatoreFazione(oggIncarico.id_elemento,0);
                database.assegnaMissioneFazione(oggIncarico.id_elemento,0);
            }
        }
    }//fine metodo


}
