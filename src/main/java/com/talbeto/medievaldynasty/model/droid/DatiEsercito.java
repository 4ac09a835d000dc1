/*
 * Loads army records from a local SQLite database through DataBaseBOT and turns each row into a
 * DatiEsercito whose public fields mirror the table columns. Most query methods build their SQL by
 * concatenating ids and Parametri state constants, read every matching row into a list, then pass
 * that list to completaDatiUnitaEserciti. That method recomputes each army's current size and
 * victory percentage from its unit rows in a second query and sorts the list largest first. Every
 * method opens its own readable database and closes it in a finally block, so no connection is
 * shared between calls. Aggregating helpers sum unit strength per army, region or faction, and
 * nested comparators supply the orderings used by the region listing.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * Data holder for one army row plus two derived values; every field is public and is read and
 * written directly by the static helpers below and by callers, with no validation of ranges.
 */
public class DatiEsercito
{
    /**
     * Database row id. The context-only constructor sets it to -1, and getDatiEsercitoByID returns
     * such an object when no row matches. The unsaved-army constructor takes no id, so there it
     * stays at the int default 0.
     */
    public int Id;
    public int numero;
    public String nome;
    public int livello;
    public int esperienza;
    /**
     * Faction id; completaDatiEsercito requires it to equal the faction stored on the unit rows
     * before it updates the army, and several queries filter on it directly.
     */
    public int fazione;
    public int tipologia;
    /**
     * Id of an assigned general, 0 meaning none; the queries filter with "generale <> 0" and
     * getListaIDGeneraliAttuali skips zeros.
     */
    public int generale;
    /**
     * Id of an assigned spy, 0 meaning none, handled the same way as generale by
     * getListaIDSpieAttuali.
     */
    public int spia;
    /**
     * Compared in SQL against Parametri constants such as ES_STATO_INATTESA,
     * ES_STATO_ASSEDIO_CITTA or ES_STATO_DIFESA_REGIONE to choose which armies each query returns.
     */
    public int stato;
    public int operazione;
    public int regione;
    public int citta;
    public int num_vittorie;
    public int num_battaglie;
    /**
     * Starts as the stored column value, then completaDatiEsercito overwrites it with the
     * health-weighted unit sum; 50 units at salute 80 plus 30 at salute 50 give 40 + 15 = 55.
     */
    public int dimensione;
    public int equipaggiamento;
    /**
     * Equipaggiamento, vigore and morale start at 100 in the placeholder constructor; their
     * comparators sort higher values first.
     */
    public int vigore;
    public int morale;

    public int forzaMilitare;
    /**
     * Integer percentage of victories over battles, truncated, set only by completaDatiEsercito;
     * it stays 0 for armies loaded without completion or with no unit rows.
     */
    public int perc_vittorie;


    /**
     * Builds a placeholder army: Id -1, fazione 99, a name from a string resource, stato and
     * operazione at the Parametri waiting constants, and one victory in one battle. Fields not
     * listed, such as dimensione and perc_vittorie, keep the int default 0.
     */
    public DatiEsercito(Context context)
    {
        this.Id = -1;
        this.numero = 1;
        this.nome = context.getString(R.string.mng_loc_fazione_nome_99);
        this.livello = 1;
        this.esperienza = 0;
        this.fazione = 99;
        this.tipologia = 1;
        this.generale = 0;
        this.spia = 0;
        this.stato = Parametri.ES_STATO_INATTESA();
        this.regione = 1;
        this.citta = 0;
        // With one victory in one battle, completaDatiEsercito would compute 1 / 1 * 100 = 100 for
        // this army if unit rows ever matched it.
        this.num_vittorie = 1;
        this.num_battaglie = 1;
        this.equipaggiamento = 100;
        this.vigore = 100;
        this.morale = 100;
        this.operazione = Parametri.ES_OPER_INATTESA();
    }


    /**
     * Creates an army that is not yet stored: no id or size is passed, so Id and dimensione stay
     * 0, and the name is generated rather than given.
     */
    public DatiEsercito(int I_numero, int I_livello, int I_esperienza, int I_fazione,
                        int I_tipologia, int I_generale, int I_stato,
                        int I_regione, int I_citta, int I_num_vittorie, int I_num_battaglie,
                        int I_morale, int I_vigore, int I_equipaggiamento, int I_spia, int I_operazione, Context context)
    {
        this.numero = I_numero;
        // The name joins the number returned by Esercito.ottieniNumeroEsercito for this faction
        // and type, a degree sign and the type label; if that call returns 3, the name begins "3°
        // ".
        this.nome = String.valueOf(Esercito.ottieniNumeroEsercito(I_fazione,I_tipologia,context)) + "° " + Esercito.getEtichettaTipologia(I_tipologia,I_fazione,context);
        this.livello = I_livello;
        this.esperienza = I_esperienza;
        this.fazione = I_fazione;
        this.tipologia = I_tipologia;
        this.generale = I_generale;
        this.spia = I_spia;
        this.stato = I_stato;
        this.regione = I_regione;
        this.citta = I_citta;
        this.num_vittorie = I_num_vittorie;
        this.num_battaglie = I_num_battaglie;
        this.equipaggiamento = I_equipaggiamento;
        this.vigore = I_vigore;
        this.morale = I_morale;
        this.operazione = I_operazione;
    }

    /**
     * Rebuilds an army exactly as read from TB_Dati_Esercito and is used by every loader in this
     * class. The trailing parameters run morale, vigore, equipaggiamento, spia, operazione, so
     * callers must match positions rather than the order of the column reads.
     */
    public DatiEsercito(int I_id,String I_nome, int I_dimensione, int I_numero, int I_livello, int I_esperienza, int I_fazione,
                        int I_tipologia, int I_generale, int I_stato,
                        int I_regione, int I_citta, int I_num_vittorie, int I_num_battaglie,
                        int I_morale, int I_vigore, int I_equipaggiamento, int I_spia, int I_operazione, Context context)
    {
        this.Id = I_id;
        this.numero = I_numero;
        this.nome = I_nome;
        this.dimensione = I_dimensione;
        this.livello = I_livello;
        this.esperienza = I_esperienza;
        this.fazione = I_fazione;
        this.tipologia = I_tipologia;
        this.generale = I_generale;
        this.spia = I_spia;
        this.stato = I_stato;
        this.regione = I_regione;
        this.citta = I_citta;
        this.num_vittorie = I_num_vittorie;
        this.num_battaglie = I_num_battaglie;
        this.equipaggiamento = I_equipaggiamento;
        this.vigore = I_vigore;
        this.morale = I_morale;
        this.operazione = I_operazione;
    }



    /**
     * Returns faction idFazione's armies whose stato is ES_STATO_ACCAMPATO_INATTESA or
     * ES_STATO_INATTESA. It does not call completaDatiUnitaEserciti, so dimensione is the stored
     * column, perc_vittorie stays 0 and rows keep the database order.
     */
    public static ArrayList<DatiEsercito> getDatiEsercitoInAttesaByFazione(int idFazione,Context context)
    {
        // A fresh helper and readable database for this call only; the finally block below closes
        // it whether the query succeeds or throws.
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            // Locals for one row's columns, reassigned on every loop pass before the constructor
            // call.
            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            // Values are concatenated into the SQL text. With idFazione 2 the filter reads
            // fazione=2 AND (stato=a OR stato=b); the parentheses keep the OR from escaping the
            // faction condition.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE fazione=" + String.valueOf(idFazione) + " AND (stato=" + String.valueOf(Parametri.ES_STATO_ACCAMPATO_INATTESA()) + " OR stato=" + String.valueOf(Parametri.ES_STATO_INATTESA()) + ")";
            // Each query string is written to the error log under the DATABASEBOT_LOG tag before
            // it runs.
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            // moveToFirst returns false on an empty result, so no rows simply leaves the list
            // empty instead of entering the do-while.
            if (c.moveToFirst())
            {
                do
                {
                    // Columns are looked up by name, so the table's column order does not matter,
                    // but each name must exist in the table; a missing name gives an index of -1.
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    // Built with the full-row constructor; argument positions follow that
                    // constructor's parameter list, not the order of the reads above.
                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            // The cursor is closed once all rows have been copied into models.
            c.close();

        }
        catch (Exception e)
        {
            // Any exception is caught and only its message is fetched, so callers receive whatever
            // rows were collected before the failure, possibly none.
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return  models;
    }

    /**
     * Returns every army of faction idFazione, completed with unit-based size and victory
     * percentage and sorted largest first.
     */
    public static ArrayList<DatiEsercito> getDatiEsercitoByFazione(int idFazione,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            // No state filter here, unlike getDatiEsercitoInAttesaByFazione, so armies in every
            // stato are included.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE fazione=" + String.valueOf(idFazione);
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        // Completion runs after the finally has closed this database; completaDatiEsercito opens
        // and closes its own connection.
        return  completaDatiUnitaEserciti(models,context);
    }

    /**
     * Fills dimensione and perc_vittorie for each army in listaEserciti from
     * TB_Dati_Esercito_Unita, mutating the given objects and returning the same list. Armies with
     * no matching unit group keep their current dimensione and perc_vittorie unchanged.
     */
    public static ArrayList<DatiEsercito> completaDatiEsercito(ArrayList<DatiEsercito> listaEserciti,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        try
        {
            int idEsercito;
            int idFazione;
            int dimensioneAttuale;
            int dimensioneMassima;

            // Builds a comma-separated id list; ids 4, 7 and 9 become "4,7,9", with no comma after
            // the last. With an empty input list the string stays empty, and in every outcome the
            // method still returns the input list.
            String idEserciti = "";
            for (int i = 0; i < listaEserciti.size(); i++)
            {
                idEserciti += String.valueOf(listaEserciti.get(i).Id);
                if (i < listaEserciti.size() - 1)
                {
                    idEserciti += ",";
                }
            }

            // Per army and faction, the current size sums units scaled by health percent and casts
            // the total to an integer, while the maximum sums raw units. Rows of 50 units at
            // salute 80 and 30 at salute 50 give 55 current and 80 maximum; 7 units at salute 50
            // give 3.5, cast to 3.
            String query = " SELECT esercito, fazione, cast(SUM(unita * cast(salute as real) / 100) as integer) as dimensioneAttuale, SUM(unita) as dimensioneMassima FROM TB_Dati_Esercito_Unita WHERE esercito IN(" + idEserciti + ")";
                // Grouping by faction as well as army means unit rows tagged with another faction
                // form their own group, and that group matches no army unless the army's fazione
                // agrees.
                query +=   " GROUP BY esercito, fazione";

            Log.e("DATABASEBOT_LOG", query);


            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    idEsercito = c.getInt(c.getColumnIndex("esercito"));
                    idFazione = c.getInt(c.getColumnIndex("fazione"));
                    dimensioneAttuale = c.getInt(c.getColumnIndex("dimensioneAttuale"));
                    dimensioneMassima = c.getInt(c.getColumnIndex("dimensioneMassima"));

                    // Linear search over the list for each result row; the break stops at the
                    // first army with the same Id and fazione, so a later duplicate entry in the
                    // list is not updated.
                    for(DatiEsercito esercito : listaEserciti)
                    {
                        if((esercito.fazione == idFazione) && (esercito.Id == idEsercito))
                        {
                            esercito.dimensione = dimensioneAttuale;

                            // Zero or negative battle counts produce 0 instead of a division by
                            // zero.
                            if(esercito.num_battaglie <= 0)
                            {
                                esercito.perc_vittorie = 0;
                            }
                            else
                            {
                                // Double division then truncation: 3 wins in 4 battles give 75,
                                // while 2 in 3 give 66.666… and are stored as 66.
                                esercito.perc_vittorie = (int)(((double)esercito.num_vittorie/(double)esercito.num_battaglie) * 100);
                            }

                            break;
                        }
                    }





                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        // Returns the very list it received, now updated in place.
        return listaEserciti;

    }

    /**
     * Returns a two-element array {current size, maximum size} for one army, using the same
     * health-weighted sum as completaDatiEsercito. The array starts as {0, 0} and keeps those
     * values if the query throws.
     */
    public static int[] calcolaDatiDimensioneEsercito(int idEsercito,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        int[] dimensioni = new int[2];
        try
        {


            // No GROUP BY, so the aggregate yields a single row and the loop below runs once.
            String query = " SELECT cast(SUM(unita * cast(salute as real) / 100) as integer) as dimensioneAttuale, SUM(unita) as dimensioneMassima FROM TB_Dati_Esercito_Unita WHERE esercito=" + String.valueOf(idEsercito);
                    Log.e("DATABASEBOT_LOG", query);


                    Cursor c = sqlite.rawQuery(query, null);
                    if (c.moveToFirst())
                    {
                        do
                        {
                            dimensioni[0] = c.getInt(c.getColumnIndex("dimensioneAttuale"));
                            dimensioni[1] = c.getInt(c.getColumnIndex("dimensioneMassima"));

                        } while (c.moveToNext());
                    }
                    c.close();




        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return dimensioni;

    }

    /**
     * Sums the health-weighted size of all units belonging to armies, across every region when
     * idRegione is 0 or only for armies stored in that region otherwise.
     */
    public static int calcolaDimensioneTotaleEserciti(int idRegione,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        int dimensioneTotale=0;
        try
        {

            // The inner join keeps only unit rows whose esercito matches an existing army row, so
            // orphaned units are not counted.
            String query = " SELECT cast(SUM(uni.unita * cast(uni.salute as real) / 100) as integer) as dimensione FROM TB_Dati_Esercito_Unita as uni INNER JOIN TB_Dati_Esercito as ese ON uni.esercito = ese.id ";

            if(idRegione != 0)
            {
                query = " SELECT cast(SUM(uni.unita * cast(uni.salute as real) / 100) as integer) as dimensione FROM TB_Dati_Esercito_Unita as uni INNER JOIN TB_Dati_Esercito as ese ON uni.esercito = ese.id ";
                // The region condition applies to the army row, not to the unit row, so a unit
                // counts wherever its army is recorded.
                query += " WHERE ese.regione=" + String.valueOf(idRegione);
            }

            Log.e("DATABASEBOT_LOG", query);


            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    // Single aggregate row, so the value read on the only pass is the total.
                    dimensioneTotale = c.getInt(c.getColumnIndex("dimensione"));
                } while (c.moveToNext());
            }
            c.close();
        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return dimensioneTotale;

    }
    /**
     * Returns faction idFazione's total health-weighted size, either everywhere (idRegione 0) or
     * only for armies in idRegione.
     */
    public static int calcolaDimensioneTotaleEsercitoByFazione(int idFazione,int idRegione,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        int dimensioneTotale=0;
        try
        {

            // With idRegione 0 the filter uses the fazione column of the unit rows themselves and
            // no join, so units are counted by their own faction tag even without an army row.
            String query = " SELECT cast(SUM(unita * cast(salute as real) / 100) as integer) as dimensione FROM TB_Dati_Esercito_Unita WHERE fazione=" + String.valueOf(idFazione) ;

            if(idRegione != 0)
            {
                // With a region, the join filters on the army's region and faction, and the GROUP
                // BY on unit fazione can produce more than one row; the loop then keeps the sum
                // from the last row read.
                query = " SELECT cast(SUM(unita * cast(salute as real) / 100) as integer) as dimensione FROM TB_Dati_Esercito_Unita as uni INNER JOIN TB_Dati_Esercito as ese ON uni.esercito = ese.id ";
                query += " WHERE ese.regione=" + String.valueOf(idRegione) + " AND ese.fazione=" + String.valueOf(idFazione) + " GROUP BY uni.fazione  ";
            }

            Log.e("DATABASEBOT_LOG", query);


            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    dimensioneTotale = c.getInt(c.getColumnIndex("dimensione"));
                } while (c.moveToNext());
            }
            c.close();
        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return dimensioneTotale;

    }

    /**
     * Computes each faction's share of military presence in idRegione, with 0 meaning every
     * region: armies are loaded, completed with unit-based sizes, then summed per faction into
     * PresenzaMilitare entries holding id_fazione, totale and percentuale.
     */
    public static ArrayList<PresenzaMilitare> getPresenzaMilitareFazioniByRegione(int idRegione,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            // This ORDER BY uses the stored column, but completaDatiUnitaEserciti later re-sorts
            // by computed size, and that later order is the one the aggregation loop sees.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE regione=" + String.valueOf(idRegione) + " ORDER BY dimensione DESC";
            if(idRegione == 0)
            {
                query = " SELECT *  FROM TB_Dati_Esercito ORDER BY dimensione DESC";
            }
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }

        // Runs after the database above is closed; it recomputes dimensione from unit rows and
        // sorts the list largest first.
        ArrayList<DatiEsercito> modelsCompleti=completaDatiUnitaEserciti(models,context);

        ArrayList<PresenzaMilitare> modelsPresenza = new ArrayList<PresenzaMilitare>();
        // Records factions that already have an entry so each faction appears once. Entries follow
        // first appearance in the size-sorted list, so the faction owning the largest single army
        // comes first.
        ArrayList<Integer> fazioneIncluse = new ArrayList<Integer>();
        int totalePresenza =0;
        for (int i = 0; i < modelsCompleti.size(); i++)
        {
            // Grand total over every army of every faction, the denominator for all percentages.
            totalePresenza+=modelsCompleti.get(i).dimensione;

            if(! fazioneIncluse.contains(modelsCompleti.get(i).fazione) )
            {
                fazioneIncluse.add(modelsCompleti.get(i).fazione);
                PresenzaMilitare presenza = new PresenzaMilitare();
                presenza.id_fazione = modelsCompleti.get(i).fazione;
                // The first army met for a faction seeds that faction's total.
                presenza.totale += modelsCompleti.get(i).dimensione;
                presenza.percentuale = 0;
                modelsPresenza.add(presenza);
            }
            else
            {
                //aggiungo al totale
                for (PresenzaMilitare presenza : modelsPresenza)
                {
                    // Later armies of an already seen faction add their size to its existing
                    // entry.
                    if(presenza.id_fazione == modelsCompleti.get(i).fazione)
                    {
                        presenza.totale += modelsCompleti.get(i).dimensione;
                    }
                }
            }
        }

        //calcolo percentuale
        for (PresenzaMilitare presenza : modelsPresenza)
        {
            // Truncated integer share: totals 80 and 20 out of 100 give 80 and 20, while three
            // equal factions each get 33, summing to 99. If every size is 0, 0.0 / 0 is NaN and
            // the int cast yields 0.
            presenza.percentuale = (int)(((double)presenza.totale / totalePresenza) * 100);
        }


        return modelsPresenza;
    }

    /**
     * Returns the distinct general ids assigned to armies of faction 0, in descending order of the
     * stored dimensione; no completion step runs, so computed unit sizes play no part in the
     * order.
     */
    public static ArrayList<Integer> getListaIDGeneraliAttuali(Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            // The SQL already restricts rows to faction 0 with a general set, so the loop below
            // only has to remove repeated ids.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE fazione=0 AND generale <> 0 ORDER BY dimensione DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }

        ArrayList<Integer> idGenerali = new ArrayList<Integer>();
        for(DatiEsercito esercito :  models)
        {
            if(esercito.generale != 0)
            {
                // The contains check keeps the first occurrence of each id, so a general leading
                // several armies appears once, at the position of its largest army.
                if (idGenerali.contains(esercito.generale)) { } else
                {
                    idGenerali.add(esercito.generale);
                }
            }
        }

        return idGenerali;
    }
    /**
     * Same pattern as getListaIDGeneraliAttuali but for spies, and for armies of every faction
     * except 0.
     */
    public static ArrayList<Integer> getListaIDSpieAttuali(Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            String query = " SELECT * FROM TB_Dati_Esercito WHERE fazione<>0 AND spia <> 0 ORDER BY dimensione DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }

        ArrayList<Integer> idSpie = new ArrayList<Integer>();
        for(DatiEsercito esercito :  models)
        {
            if(esercito.spia != 0)
            {
                // Duplicate spy ids are dropped, keeping the position of their first,
                // largest-stored army.
                if (idSpie.contains(esercito.spia)) { } else
                {
                    idSpie.add(esercito.spia);
                }
            }
        }

        return idSpie;
    }


    /**
     * Counts the armies of one faction and type with a single aggregate row; the result is 0 when
     * none match or when the query throws.
     */
    public static int contaTipologiaEsercitoByFazione(int idFazione,int idTipologia,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        int num =0;
        try
        {


            String query = " SELECT count(*) as num FROM TB_Dati_Esercito WHERE fazione=" + String.valueOf(idFazione) + " AND tipologia=" + String.valueOf(idTipologia);

            Log.e("DATABASEBOT_LOG", query);


            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    num = c.getInt(c.getColumnIndex("num"));

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return num;
    }


    /**
     * Loads one army by id, completed with unit size and victory percentage. When no row matches,
     * or the query throws, it returns a new placeholder from the context constructor, whose Id of
     * -1 callers can test.
     */
    public static DatiEsercito getDatiEsercitoByID(int idEsercito,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            String query = " SELECT * FROM TB_Dati_Esercito WHERE id=" + String.valueOf(idEsercito);
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }

        // Completion sorts the list, so get(0) is the largest of the matching rows; with a single
        // row per id that row is returned.
        if(models.size() > 0)
        {
            return completaDatiUnitaEserciti(models,context).get(0);
        }
        else
        {
            // Fallback object carries Id -1 and fazione 99, not a real army.
            return  new DatiEsercito(context);
        }

    }


    /**
     * Returns the armies at city idCitta whose stato is ES_STATO_ASSEDIO_CITTA, completed and
     * sorted largest first.
     */
    public static ArrayList<DatiEsercito> getEsercitiAssedianti(int idCitta,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;

            // The ORDER BY on the stored column is superseded by the size sort done inside
            // completaDatiUnitaEserciti.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE citta=" + String.valueOf(idCitta) + " AND stato=" + String.valueOf(Parametri.ES_STATO_ASSEDIO_CITTA()) + " ORDER BY dimensione DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return  completaDatiUnitaEserciti(models,context);
    }

    /**
     * Returns defending armies in idRegione: stato must be ES_STATO_DIFESA_REGIONE and fazione
     * must belong to the list DatiFazione.getListaFazioniNemiche builds from idfazioneConteggio
     * and idFazione.
     */
    public static ArrayList<DatiEsercito> getEsercitiDifensoriRegione(int idRegione,int idFazione,int idfazioneConteggio,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();

        ArrayList<Integer> listaFazioneDifensori = DatiFazione.getListaFazioniNemiche(idfazioneConteggio, idFazione, context);
        String nemici="";
        // Joins the faction ids with commas, so [1, 3] becomes "1,3". An empty list leaves the IN
        // clause empty, and the method then returns an empty list.
        for (int i = 0; i < listaFazioneDifensori.size(); i++)
        {
            nemici+=listaFazioneDifensori.get(i);
            if(i < listaFazioneDifensori.size()-1)
            {
                nemici+=",";
            }
        }

        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;



            String query = " SELECT *  FROM TB_Dati_Esercito WHERE regione=" + String.valueOf(idRegione) + " AND stato=" + String.valueOf(Parametri.ES_STATO_DIFESA_REGIONE()) + " AND fazione IN (" + nemici + ")  ORDER BY dimensione DESC";
            // When idfazioneConteggio is 99 the query also requires fazione to equal idFazione, so
            // it returns idFazione's defenders only if idFazione itself is in the fetched list.
            if(idfazioneConteggio == 99)
            {
                query = " SELECT *  FROM TB_Dati_Esercito WHERE regione=" + String.valueOf(idRegione) + " AND stato=" + String.valueOf(Parametri.ES_STATO_DIFESA_REGIONE()) + " AND fazione=" + String.valueOf(idFazione) +   " AND fazione IN (" + nemici + ")  ORDER BY dimensione DESC";
            }
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return  completaDatiUnitaEserciti(models,context);
    }

    /**
     * Returns the armies at city idCitta whose stato is ES_STATO_DIFESA_CITTA; the query has no
     * ORDER BY because completion sorts the result by size.
     */
    public static ArrayList<DatiEsercito> getEsercitiDifensoriCitta(int idCitta,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;


            String query = " SELECT *  FROM TB_Dati_Esercito WHERE citta=" + String.valueOf(idCitta) + " AND stato=" + String.valueOf(Parametri.ES_STATO_DIFESA_CITTA());
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }
        return  completaDatiUnitaEserciti(models,context);
    }

    /**
     * Lists armies in idRegione (0 for all), completed, then re-sorted by tipo_ordinamento: 0
     * size, 1 morale, 2 equipment, 3 vigour, all highest first; 4 region and 5 faction, lowest
     * first. Any other value leaves the size order from completion.
     */
    public static ArrayList<DatiEsercito> getDatiEsercitoByRegione(int idRegione,int tipo_ordinamento,Context context)
    {
        DataBaseBOT databaseHelper = new DataBaseBOT(context);
        SQLiteDatabase sqlite = databaseHelper.getReadableDatabase();
        ArrayList<DatiEsercito> models = new ArrayList<DatiEsercito>();
        try
        {

            int id;int numero;String nome;int livello;int esperienza;int fazione;
            int tipologia;int generale;int spia;int stato;int regione;
            int citta;int num_vittorie;int num_battaglie;int dimensione;int equipaggiamento;int vigore;int morale;int operazione;


            // An idRegione of 0 swaps in the unfiltered query, so 0 can never match a stored
            // region here.
            String query = " SELECT *  FROM TB_Dati_Esercito WHERE regione=" + String.valueOf(idRegione);
            if(idRegione == 0)
            {
                query = " SELECT *  FROM TB_Dati_Esercito";
            }
            Log.e("DATABASEBOT_LOG", query);
            Cursor c = sqlite.rawQuery(query, null);
            if (c.moveToFirst())
            {
                do
                {
                    id=c.getInt(c.getColumnIndex("id"));
                    numero=c.getInt(c.getColumnIndex("numero"));
                    nome=c.getString(c.getColumnIndex("nome"));
                    livello=c.getInt(c.getColumnIndex("livello"));
                    esperienza=c.getInt(c.getColumnIndex("esperienza"));
                    fazione=c.getInt(c.getColumnIndex("fazione"));
                    tipologia=c.getInt(c.getColumnIndex("tipologia"));
                    generale=c.getInt(c.getColumnIndex("generale"));
                    spia=c.getInt(c.getColumnIndex("spia"));
                    stato=c.getInt(c.getColumnIndex("stato"));
                    operazione=c.getInt(c.getColumnIndex("operazione"));
                    regione=c.getInt(c.getColumnIndex("regione"));
                    citta=c.getInt(c.getColumnIndex("citta"));
                    num_vittorie=c.getInt(c.getColumnIndex("num_vittorie"));
                    num_battaglie=c.getInt(c.getColumnIndex("num_battaglie"));
                    dimensione=c.getInt(c.getColumnIndex("dimensione"));
                    equipaggiamento=c.getInt(c.getColumnIndex("equipaggiamento"));
                    vigore=c.getInt(c.getColumnIndex("vigore"));
                    morale=c.getInt(c.getColumnIndex("morale"));

                    DatiEsercito model = new DatiEsercito(id,nome,dimensione,numero,livello,esperienza,fazione,tipologia,generale,stato,regione,citta,num_vittorie,num_battaglie,morale,vigore,equipaggiamento,spia,operazione,context);
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            sqlite.close();
        }

        // Completion leaves the list sorted by size, largest first. Collections.sort is stable, so
        // ties under the chosen key keep that order: two armies with morale 80 stay larger before
        // smaller.
        ArrayList<DatiEsercito>listaCompleta = completaDatiUnitaEserciti(models,context);

        //Ordinamento
        if(tipo_ordinamento == 0)
        {
            //Prima esercito con maggiori unità/salute
            Collections.sort(listaCompleta, new esercitoComparator_DIMENSIONE());
        }
        else if(tipo_ordinamento == 1)
        {
            //Prima esercito con maggiore morale
            Collections.sort(listaCompleta, new esercitoComparator_MORALE());
        }
        else if(tipo_ordinamento == 2)
        {
            //Prima esercito con maggiore equipaggiamento
            Collections.sort(listaCompleta, new esercitoComparator_EQUIPAGGIAMENTO());
        }
        else if(tipo_ordinamento == 3)
        {
            //		            Prima esercito con maggiore vigore
            Collections.sort(listaCompleta, new esercitoComparator_VIGORE());
        }
        else if(tipo_ordinamento == 4)
        {
            //		            Prima esercito con id regione minore
            Collections.sort(listaCompleta, new esercitoComparator_REGIONE());
        }
        else if(tipo_ordinamento == 5)
        {
            //		            Prima esercito con id fazione minore
            Collections.sort(listaCompleta, new esercitoComparator_FAZIONE());
        }


        return  listaCompleta;
    }
    /**
     * Completes the armies' sizes and percentages, then sorts the list by size, largest first.
     * Because completaDatiEsercito returns its argument, the list passed in is itself updated and
     * reordered.
     */
    public static ArrayList<DatiEsercito> completaDatiUnitaEserciti( ArrayList<DatiEsercito> listaEserciti,Context context)
    {
        ArrayList<DatiEsercito>listaCompleta = new ArrayList<DatiEsercito>();


        // Completion mutates and returns listaEserciti; the sort that follows uses
        // esercitoComparator_DIMENSIONE, and every loader that returns completed data depends on
        // this size ordering.
        listaCompleta = completaDatiEsercito(listaEserciti, context);


        //Calcolo la dimensione completa associata all'esercito

        //Prima esercito con più soldati
        Collections.sort(listaCompleta, new esercitoComparator_DIMENSIONE());



        return listaCompleta;
    }

    /**
     * Shuffles the list in place with the Fisher–Yates method and returns the same list. For size
     * 3, the first pass swaps a random index in 0..2 with index 2, the second a random index in
     * 0..1 with index 1, then the loop stops; lists of size 0 or 1 are left as they are.
     */
    public static ArrayList<DatiEsercito> ShuffleListEsercito(ArrayList<DatiEsercito> listaInput)
    {
        int max = listaInput.size();
        Random rnd = new Random();

        while (max > 1) {
            // nextInt(max) already lies in 0..max-1, so the modulo leaves k unchanged; max is
            // decremented before the swap, so k may equal the target index and the element then
            // stays in place.
            int k = rnd.nextInt(max) % max ;
            --max;
            DatiEsercito temp = listaInput.get(k);
            listaInput.set(k,listaInput.get(max));
            listaInput.set(max,temp);
        }
        return listaInput;
    }


    /**
     * Ascending by faction id, used for sort option 5; Integer.compareTo gives the ordering
     * without subtracting the two ints.
     */
    public static class esercitoComparator_FAZIONE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h1.fazione).compareTo(Integer.valueOf(h2.fazione));
        }
    }


    /**
     * Ascending by region id, used for sort option 4.
     */
    public static class esercitoComparator_REGIONE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h1.regione).compareTo(Integer.valueOf(h2.regione));
        }
    }

    /**
     * Highest vigour first: the arguments are swapped, so an army at 100 sorts before one at 60.
     * Used for sort option 3.
     */
    public static class esercitoComparator_VIGORE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h2.vigore).compareTo(Integer.valueOf(h1.vigore));
        }
    }

    /**
     * Highest equipment first by the same argument swap, used for sort option 2.
     */
    public static class esercitoComparator_EQUIPAGGIAMENTO implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h2.equipaggiamento).compareTo(Integer.valueOf(h1.equipaggiamento));
        }
    }

    /**
     * Highest morale first, used for sort option 1.
     */
    public static class esercitoComparator_MORALE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h2.morale).compareTo(Integer.valueOf(h1.morale));
        }
    }

    /**
     * Largest computed size first; completaDatiUnitaEserciti uses it for its size ordering, and
     * sort option 0 applies it again.
     */
    public static class esercitoComparator_DIMENSIONE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito h1, DatiEsercito h2) {
            return  Integer.valueOf(h2.dimensione).compareTo(Integer.valueOf(h1.dimensione));
        }
    }
}
