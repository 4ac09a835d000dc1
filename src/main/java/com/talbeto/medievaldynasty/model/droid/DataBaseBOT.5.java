package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * Every method opens the writable database and closes it before returning. Exceptions in the
 * single-statement methods are caught and kept only in a local variable, so callers get no
 * indication that an update failed.
 */
public class DataBaseBOT extends SQLiteOpenHelper{

    //******************
    //** GESTIONE CITTA'
    //******************

    public void inserisciDatiCitta(ArrayList<DatiCitta> datiCitta){


        SQLiteDatabase db = getWritableDatabase();

        // All rows are committed together or not at all. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the exception reaches the
        // caller. An empty list commits nothing.
        db.beginTransaction();

        try{

            ContentValues valori = new ContentValues();

            // valori is reused for every row. Each key is overwritten on each pass, so every field
            // must be put unconditionally, or the previous row's value would be inserted.
            for(DatiCitta datiCitta_item : datiCitta){

                valori.put("num_atto", datiCitta_item.num_atto);
                valori.put("nome", datiCitta_item.nome);
                valori.put("regione", datiCitta_item.regione);
                valori.put("fazione", datiCitta_item.fazione);
                valori.put("livello", datiCitta_item.livello);
                valori.put("ordine", datiCitta_item.ordine);
                valori.put("storica", datiCitta_item.storica);
                valori.put("obiettivo", datiCitta_item.obiettivo);
                valori.put("sindaco", datiCitta_item.sindaco);
                valori.put("spia", datiCitta_item.spia);
                valori.put("tipo_citta", datiCitta_item.tipologia);
                valori.put("influenza", datiCitta_item.influenza);
                valori.put("difese_integrita", datiCitta_item.difese_integrita);
                valori.put("difese_livello", datiCitta_item.difese_livello);
                valori.put("stato", datiCitta_item.stato);
                valori.put("piano_accumulo", datiCitta_item.pianoaccumulo);
                valori.put("danni_assedio_per_turno", datiCitta_item.danni_assedio_per_turno);

                valori.put("parametro_1", datiCitta_item.parametro_1);
                valori.put("parametro_2", datiCitta_item.parametro_2);
                valori.put("parametro_3", datiCitta_item.parametro_3);

                db.insert("TB_Dati_Citta", null, valori);
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
            db.close();
        }

    }

    public long inserisciDatiCitta(DatiCitta datiCitta){

        SQLiteDatabase db = getWritableDatabase();

        long id = 0;

        try{

            ContentValues valori = new ContentValues();
            valori.put("num_atto", datiCitta.num_atto);
            valori.put("nome", datiCitta.nome);
            valori.put("regione", datiCitta.regione);
            valori.put("fazione", datiCitta.fazione);
            valori.put("livello", datiCitta.livello);
            valori.put("ordine", datiCitta.ordine);
            valori.put("storica", datiCitta.storica);
            valori.put("obiettivo", datiCitta.obiettivo);
            valori.put("sindaco", datiCitta.sindaco);
            valori.put("spia", datiCitta.spia);
            valori.put("tipo_citta", datiCitta.tipologia);
            valori.put("influenza", datiCitta.influenza);
            valori.put("difese_integrita", datiCitta.difese_integrita);
            valori.put("difese_livello", datiCitta.difese_livello);
            valori.put("stato", datiCitta.stato);
            valori.put("piano_accumulo", datiCitta.pianoaccumulo);
            valori.put("danni_assedio_per_turno", datiCitta.danni_assedio_per_turno);

            valori.put("parametro_1", datiCitta.parametro_1);
            valori.put("parametro_2", datiCitta.parametro_2);
            valori.put("parametro_3", datiCitta.parametro_3);

            // insert returns the new row id, or -1 when the row is rejected. If an exception is
            // thrown instead, id stays 0.
            id = db.insert("TB_Dati_Citta", null, valori);

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

        return id;
    }

    public void deleteAllDatiCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Removes every row in the table.
            db.execSQL("delete from TB_Dati_Citta");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void aggiornaPianoAccumulo(int id, int piano){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET piano_accumulo = " + String.valueOf(piano) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void abbassaOrdinePubblicoPerConquista(int id, int percentuale){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Keeps percentuale percent of the current ordine and truncates the result toward
            // zero. For example, ordine 75 at 40 becomes 30, and ordine 33 at 50 becomes 16 (16.5
            // truncated). A value of 100 leaves ordine unchanged and 0 sets it to 0.
            db.execSQL("UPDATE TB_Dati_Citta SET ordine=CAST((CAST(ordine as real) * CAST(" + String.valueOf(percentuale) + " as real) / 100) as integer) WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void modificaOrdinePubblico(int id, int ordine){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET ordine=" + String.valueOf(ordine) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aumentaInfluenzaMatrimonioFazione(int fazione, int bonus){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Changes every city of the faction. bonus is added as given, with no limit.
            db.execSQL("UPDATE TB_Dati_Citta SET influenza = influenza + " + String.valueOf(bonus) + " WHERE fazione =" + String.valueOf(fazione));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aumentaInfluenzaRegioneGiocatore(int regione, int visita){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Changes every city in the region. visita is added as given, with no limit.
            db.execSQL("UPDATE TB_Dati_Citta SET influenza= influenza + " + String.valueOf(visita) + " WHERE regione =" + String.valueOf(regione));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void modificaInfluenzaGiocatore(int id, int influenza){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET influenza=" + String.valueOf(influenza) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void modificaDifeseCitta(int id, int difese){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita=" + String.valueOf(difese) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void assegnaSindacoCitta(int id, int sindaco){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=" + String.valueOf(sindaco) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void assegnaSpiaCitta(int id, int spia){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET spia=" + String.valueOf(spia) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aumentaDimensioniCitta(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // No upper bound here; normalizzaMassimoValoreLivelloCitta caps livello at 5.
            db.execSQL("UPDATE TB_Dati_Citta SET livello=livello+1  WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void abbassaLivelloCitta(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // No lower bound is applied, so livello can reach zero or below.
            db.execSQL("UPDATE TB_Dati_Citta SET livello=livello-1  WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aumentaLivelloDifeseCitta(int citta, int livello){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // livello is the target level, not an increment. Integrity is refilled to that level's
            // maximum, 100 + 50 * (livello - 1): level 1 gives 100 and level 3 gives 200. The same
            // formula appears in normalizzaMassimoValoreDifeseCitta and cambioAttoCittaStoriche,
            // so all three must change together.
            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 100 + 50 * (" + String.valueOf(livello) + " - 1)  ,  difese_livello=" + String.valueOf(livello) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiornaStatoCitta(int citta, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET stato=" + String.valueOf(stato) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiornaDannoDifesePerTurno(int citta, int danno){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET danni_assedio_per_turno=" + String.valueOf(danno) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void aggiornaDanniAssediCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Subtracts the per-turn siege damage only from cities whose damage is positive and
            // that have no TB_Dati_Esercito row with citta equal to this city's Id and stato 4.
            // The result can go below zero until normalizzaMinimoValoreDifeseCitta runs. SQLite
            // table names are case-insensitive, so Tb_Dati_Citta is the same table.
            db.execSQL("UPDATE Tb_Dati_Citta SET difese_integrita = difese_integrita - danni_assedio_per_turno WHERE danni_assedio_per_turno>0 AND NOT EXISTS (SELECT Id FROM TB_Dati_Esercito WHERE citta = Tb_Dati_Citta.Id AND stato = 4)");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void riparaDifeseCittaFazioniNonAssediate(int valore){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Adds valore to every city whose fazione is neither -1 nor 0 and whose stato is at
            // most CITTA_STATO_PROD_INCORSO. -1 is the fazione disattivoCittaAttoChiuso writes. No
            // upper bound is applied here.
            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita=difese_integrita +" + String.valueOf(valore) + " WHERE fazione <> -1 AND fazione <> 0 AND stato <=" + String.valueOf(Parametri.CITTA_STATO_PROD_INCORSO()));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void normalizzaMassimoValoreDifeseCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Clamps integrity to the level's maximum. With difese_livello 2 the cap is 150, so
            // 170 becomes 150. The repair and level-up updates set no cap themselves, so this has
            // to run after them.
            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 100 + (50 * (difese_livello - 1)) WHERE difese_integrita > 100 + (50 * (difese_livello - 1))");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void normalizzaMassimoValoreLivelloCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Upper bound for livello, needed after aumentaDimensioniCitta.
            db.execSQL("UPDATE TB_Dati_Citta SET livello = 5 WHERE livello > 5");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void normalizzaMinimoValoreDifeseCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Lower bound for integrity after siege damage in aggiornaDanniAssediCitta.
            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 0 WHERE difese_integrita < 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void impostaObiettivo(int id){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET obiettivo=1  WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiornaFazione(int id, int fazione){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET fazione =" + String.valueOf(fazione) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiorna(int id, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Writes the same stato column as aggiornaStatoCitta.
            db.execSQL("UPDATE TB_Dati_Citta SET stato =" + String.valueOf(stato) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiornaNomeCitta(int id, String nome){

        // Single quotes are doubled so a name containing an apostrophe stays inside the SQL string
        // literal. A null nome throws here, before the database is opened.
        String sql_nome = nome.replace("'", "''");

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET nome ='" + sql_nome + "' WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void attivaRibellioneCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Applies to every city with ordine at or below zero in a single statement, not to one
            // id. ordine is then raised to the after-revolt value, so the same city is not matched
            // again until its ordine drops once more.
            db.execSQL("UPDATE TB_Dati_Citta SET ordine = " + String.valueOf(Parametri.CITTA_RIBELLATE_ORDINE_DOPO_RIVOLTA()) + ", stato =" + String.valueOf(Parametri.CITTA_STATO_RIBELLATA()) + " WHERE ordine <= 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void cambioAttoCittaStoriche(int atto){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Resets every historic city for the new act: defences are refilled for their level,
            // ordine and influenza go to 100, and num_atto takes atto. Cities marked storica by
            // cambioCittaObiettivoInStoriche before this call are reset as well.
            db.execSQL("UPDATE TB_Dati_Citta SET fazione=0, storica=1, obiettivo=0, regione=1, influenza=100, danni_assedio_per_turno = 0, difese_integrita = 100 + 50 * (difese_livello - 1), ordine = 100, stato =" + String.valueOf(Parametri.CITTA_STATO_PROD_VUOTA()) + ", num_atto=" + String.valueOf(atto) + " WHERE storica =1");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void cambioCittaObiettivoInStoriche(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Turns all current objective cities into historic ones and clears their objective
            // flag.
            db.execSQL("UPDATE TB_Dati_Citta SET storica=1, obiettivo=0 WHERE obiettivo=1");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void disattivoCittaAttoChiuso(int atto){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Clears cities of the previous act (atto - 1) that are neither objectives nor
            // historic, so atto must be the number of the act being entered. If
            // cambioCittaObiettivoInStoriche runs first, former objective cities become storica=1
            // and are kept.
            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=0, fazione=-1, regione=-1 WHERE obiettivo=0 AND storica =0 AND num_atto =" + String.valueOf(atto - 1));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void rimuoveAmbasciatoriDaFazioni(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Acts on TB_Dati_Fazione and clears the ambassador of every faction.
            db.execSQL("UPDATE TB_Dati_Fazione SET ambasciatore=0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void rimuoveSindaciESpieDaCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Clears mayors and spies in every city, with no filter.
            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=0, spia= 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void rimuoveGeneraliDaEsercitiGiocatore(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Acts on armies of fazione 0 only.
            db.execSQL("UPDATE TB_Dati_Esercito SET generale=0 WHERE fazione=0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    //*****************************
    //** GESTIONE DATI CITTA' EDIFICI
    //*****************************

    public long inserisciDatiCittaEdifici(DatiCittaEdifici datiCittaEdifici){

        SQLiteDatabase db = getWritableDatabase();

        long id = 0;

        try{

            ContentValues valori = new ContentValues();
            valori.put("citta", datiCittaEdifici.citta);
            valori.put("edificio", datiCittaEdifici.edificio);
            valori.put("livello", datiCittaEdifici.livello);
            valori.put("stato", datiCittaEdifici.stato);
            valori.put("tipo", datiCittaEdifici.tipo);
            valori.put("integrita", datiCittaEdifici.integrita);

            id = db.insert("TB_Dati_Citta_Edifici", null, valori);

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

        return id;

    }

    public void deleteAllDatiCittaEdifici(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Removes the buildings of every city.
            db.execSQL("delete from TB_Dati_Citta_Edifici");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void danneggiaCittaEdificio(int citta, int edificio){
        // viene impostato sia lo stato su 0 sia integrita' su 0

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=0, integrita=0 WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void danneggiaCittaEdifici(int citta){
        // viene impostato sia lo stato su 0 sia integrita' su 0

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Affects all buildings of the city, unlike danneggiaCittaEdificio, which affects one.
            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=0, integrita=0 WHERE citta=" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void riattivaCittaEdifici(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Restores every building of the city to stato 3 and integrita 100, the values
            // riparaCittaEdificio sets for a single building.
            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=3, integrita=100 WHERE citta=" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void riparaCittaEdificio(int citta, int edificio){
        // viene impostato sia lo stato su 3 sia integrita' su 100

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=3, integrita=100 WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    public void aumentaLivelloCittaEdificio(int citta, int edificio, int livello){

        SQLiteDatabase db = getWritableDatabase();

        try{

            // Writes livello as given rather than adding to it, so the caller passes the new
            // level.
            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET livello=" + String.valueOf(livello) + " WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    public void aggiornaStatoDatiCittaEdificio(int citta, int edificio, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=" + String.valueOf(stato) + " WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

}
