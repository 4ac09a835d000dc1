package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * Database helper with one method per statement. Each method opens the writable database and
 * closes it in finally, so any call afterwards reopens it. Exceptions are caught and only
 * getMessage() is called, so callers never see a failure.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    //metodo per la cancellazione di un edificio di una citta
    public void deleteDatiCittaEdificio(int Id, int Token){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Removes the row that links city Id to building Token.
            String strSQL = "DELETE FROM TB_Dati_Citta_Edifici WHERE citta=" + String.valueOf(Id) + " AND edificio =" + String.valueOf(Token);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati della coda di produzione
    public long inserisciDatiCodaProduzione(DatiCodaProduzione pCoda) {
        // Stays 0 only if an exception is thrown. insert itself returns -1 when the row cannot be
        // written.
        long newID=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("tipo_coda", pCoda.tipo_coda);
            values.put("id_codice", pCoda.id_codice);
            values.put("id_padre", pCoda.id_padre);
            values.put("turni_completati", pCoda.turni_completati);
            values.put("turni_totali", pCoda.turni_totali);
            values.put("stato", pCoda.stato);
            values.put("parametro_1", pCoda.parametro_1);
            values.put("parametro_2", pCoda.parametro_2);
            values.put("parametro_3", pCoda.parametro_3);
            values.put("tipo_entita", pCoda.tipo_entita);
            values.put("titolo", pCoda.titolo);
            values.put("descrizione", pCoda.descrizione);
            values.put("url_immagine", pCoda.url_immagine);

            // Insert Row
            newID = db.insert("TB_Dati_Coda_Produzione", null, values);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }

    //cancella tutti i records della tabelle TB_Dati_Coda_Produzione
    public void deleteAllDatiCodaProduzione(){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Empties the whole production queue table, for every city and queue type.
            String strSQL = "delete from TB_Dati_Coda_Produzione";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //cancella tutti i records della tabelle TB_Dati_Coda_Produzione non validi per il cambio di atto
    public void deleteAllDatiCodaProduzioneCambioAtto(ArrayList<DatiCitta> pListaCitta){

        //elenco degli id delle citta le cui produzioni vanno mantenute
        String lere_city = "";
        // Builds the kept ids as a comma list, e.g. ids 3, 7, 9 give "3, 7, 9". With an empty list
        // the text is empty and the clause reads NOT IN ().
        for (int i = 0; i < pListaCitta.size(); i++){
            lere_city = lere_city + String.valueOf(pListaCitta.get(i).Id);
            if (i < pListaCitta.size() -1){
                lere_city = lere_city + ", ";
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // AND binds tighter than OR. A row goes when it is (stato 0 and tipo_coda contains
            // sabotaggi) or when it is a citta queue whose id_padre is not in the list. Sabotage
            // rows with another stato stay, whatever their city.
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE stato = 0 AND tipo_coda LIKE '%sabotaggi%' OR (tipo_coda LIKE 'citta%' AND id_padre NOT IN ("+ lere_city +"))";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per l'avanzamento della produzione dell'elemento in produzione
    public void avanzaProduzioneAttiva(){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Advances every active row (stato 0) of every queue type by one turn. There is no cap
            // here, so completati can pass totali until completaProduzioneAttiva or the
            // normalisation runs.
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_completati + 1" +
                            " WHERE stato =0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per riportare a turni_totali - 1 i turni completati delle produzioni attive che li hanno superati
    public void normalizzaProduzioneRimastaAttivaCambioAtto(){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Example: turni_totali 5 and turni_completati 7 become 4, so the next
            // avanzaProduzioneAttiva brings the row to exactly 5. Only active rows (stato 0) that
            // went past their total are touched.
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali - 1" +
                            " WHERE stato =0 AND turni_completati > turni_totali";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }


    //metodo per completare la produzione dell'elemento in produzione
    public void completaProduzioneAttiva(){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Closes rows that reached or passed their total. Completati is clamped back to totali
            // and stato becomes 1, so advancing no longer picks them up.
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali, stato = 1" +
                            " WHERE stato ==0 AND turni_completati >= turni_totali ";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione della produzione non completata di un tipo di coda produzione
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Only rows still in progress (completati <> totali) go, so finished entries of that
            // queue survive. tipo_coda is written through its string form inside quotes.
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE turni_completati <> turni_totali AND tipo_coda='" + tipo_coda +
                            "' AND id_padre=" + String.valueOf(id_padre);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione della produzione di un singolo elemento in base all'id_codice
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda, int id_codice){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Unlike the two-argument overload, this removes the matching rows whatever their
            // progress.
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE tipo_coda='" + tipo_coda + "' AND id_codice=" + String.valueOf(id_codice) + " AND id_padre=" + String.valueOf(id_padre);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per la cancellazione della produzione di un singolo elemento in base all'id_codice e al parametro 1
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda, int id_codice, int parametro_1){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE tipo_coda='" + tipo_coda + "' AND id_padre= " + String.valueOf(id_padre) + " AND id_codice=" + String.valueOf(id_codice)
                    + " AND parametro_1=" + String.valueOf(parametro_1);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per la cancellazione dei dati di un elemento della coda in base all'id dell'elemento
    public void deleteDatiCodaProduzioneByID(int Id){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE id =" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {

            db.close();
        }
    }

    //cancella tutti i records della tabella TB_Dati_Coda_Produzione di una citta
    public void deleteAllDatiCodaProduzioneCitta(int Id_citta){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Matches on id_padre alone, so rows of every tipo_coda with that id_padre are
            // removed.
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE id_padre =" + String.valueOf(Id_citta);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'accellerazione della produzione
    public void accelleraProduzione(String  tipo_coda, int id_codice, int id_padre){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Sets completati to totali for any stato but leaves stato unchanged. The row becomes
            // stato 1 only when completaProduzioneAttiva next runs.
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali" +
                            " WHERE id_padre=" + String.valueOf(id_padre) + " AND tipo_coda='" + tipo_coda + "' AND id_codice=" + String.valueOf(id_codice);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati dell'esercito
    public long inserisciDatiEsercito(DatiEsercito pEsercito){
        // Stays 0 only if an exception is thrown. insert itself returns -1 when the row cannot be
        // written.
        long newID = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            ContentValues values = new ContentValues();

            values.put("numero",pEsercito.numero);
            values.put("nome",pEsercito.nome);
            values.put("livello",pEsercito.livello);
            values.put("esperienza",pEsercito.esperienza);
            values.put("fazione",pEsercito.fazione);
            values.put("tipologia",pEsercito.tipologia);
            values.put("generale",pEsercito.generale);
            values.put("spia",pEsercito.spia);
            values.put("stato",pEsercito.stato);
            values.put("operazione",pEsercito.operazione);
            values.put("regione",pEsercito.regione);
            values.put("citta",pEsercito.citta);
            values.put("num_vittorie",pEsercito.num_vittorie);
            values.put("num_battaglie",pEsercito.num_battaglie);
            values.put("dimensione",pEsercito.dimensione);
            values.put("equipaggiamento",pEsercito.equipaggiamento);
            values.put("vigore",pEsercito.vigore);
            values.put("morale",pEsercito.morale);
            values.put("perc_vittorie",pEsercito.perc_vittorie);
            // The field forzaMilitare is stored in the column forza_militare.
            values.put("forza_militare",pEsercito.forzaMilitare);

            //insert row
            newID = db.insert("TB_Dati_Esercito",null,values);
        }
        catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }

    //cancella tutti i records della tabella TB_Dati_Esercito
    public void deleteAllDatiEsercito(){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "delete from TB_Dati_Esercito";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'assegnazione di un generale ad un'esercito
    public void assegnaGeneraleEsercito(int idEsercito, int idGenerale){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET generale =" + String.valueOf(idGenerale) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'assegnazione di una spia un'esercito
    public void assegnaSpiaEsercito(int idEsercito, int idSpia){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET spia =" + String.valueOf(idSpia) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aumento di livello dell'esercito
    public void aumentaLivelloEsercito(int idEsercito){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Adds one level per call with no upper bound.
            String strSQL = "UPDATE TB_Dati_Esercito SET livello = livello + 1 WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }

    //metodo per l'impostazione dello stato di tutti gli eserciti del giocatore a uno stato di in attesa
    public void impostaEsercitiGiocatoreInAttesa(){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // fazione 0 selects the player's armies, matching the other player-wide updates in
            // this class.
            String strSQL = "UPDATE TB_Dati_Esercito SET stato =" + String.valueOf(Parametri.ES_STATO_INATTESA()) +
                            ", operazione=" + String.valueOf(Parametri.ES_OPER_INATTESA()) +
                            " WHERE fazione=0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornameno dello stato di un esercito
    public void aggiornaStatoEsercito(int id, int stato, int operazione){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET stato =" + String.valueOf(stato) +
                            ", operazione=" + String.valueOf(operazione) +
                            " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento di regione, stato e caratteristiche degli eserciti del giocatore
    public void aggiornaStatoRegioneCaratteristicheEsercitoGiocatore(){
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Resets vigore, morale and equipaggiamento to 100 and moves every army of fazione 0
            // to regione 1.
            String strSQL = "UPDATE TB_Dati_Esercito SET vigore=100, morale=100, equipaggiamento=100, regione=1, stato =" + String.valueOf(Parametri.ES_STATO_ACCAMPATO_INATTESA()) +
                            ", operazione=" + String.valueOf(Parametri.ES_STATO_INATTESA()) +
                            " WHERE fazione=0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del vigre di un'esercito
    public void aggiornaVigoreEsercito(int id, int vigore){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET vigore =" + String.valueOf(vigore) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per aggiornare tutti i dati di battaglia di un esercito
    public void aggiornaDatiBattagliaEsercito(int id, int vigore, int morale, int equipaggiamento, boolean vittoria){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET ";
            // With vittoria true the text reads "SET num_battaglie = num_battaglie + 1,
            // num_vittorie = num_vittorie + 1,equipaggiamento = ...". Each optional clause carries
            // its own trailing comma, so the fixed assignments must stay last.
            strSQL = strSQL + "num_battaglie = num_battaglie + 1,";
            if (vittoria){
                strSQL = strSQL + " num_vittorie = num_vittorie + 1,";
            }
            strSQL = strSQL + "equipaggiamento = " + equipaggiamento + ", morale = " + morale + ", vigore = " + vigore + " WHERE Id =" +  String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento dell'equipaggiamento di un'esercito
    public void aggiornaEquipaggiamentoEsercito(int id, int equipaggiamento){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET equipaggiamento =" + String.valueOf(equipaggiamento) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del morale di un'esercito
    public void aggiornaMoraleEsercito(int id, int morale){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET morale =" + String.valueOf(morale) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento di tutte le condizioni di morale equipaggiamento e vigore di un'esercito
    public void aggiornaCondizioniEsercito(int id, int vigore, int morale, int equipaggiamento){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET equipaggiamento = " + String.valueOf(equipaggiamento) +
                            ", vigore =" + String.valueOf(vigore) +
                            ", morale =" + String.valueOf(morale) +
                            " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del degrado dell'esercito in base a dei costi
    public void applicaDegradoEsercitoPerCosti(int costi){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Each value loses costi percent of itself, truncated toward zero. Equipaggiamento 80
            // with costi 15 gives 80 - 12 = 68. Morale 55 gives 55 - 8 (from 8.25) = 47. Math.abs
            // makes -15 act as 15. Above 100 the result goes below zero, since nothing clamps it.
            // Only fazione 0 rows with stato other than 7 change.
            String strSQL = "UPDATE TB_Dati_Esercito SET " +
                            "equipaggiamento=equipaggiamento - CAST((CAST(equipaggiamento as real) * CAST("+ Math.abs(costi) +" as real) / 100) as integer), " +
                            " morale = morale - CAST((CAST(morale as real) * CAST("+ Math.abs(costi) +" as real) / 100) as integer)" +
                            " WHERE stato <> 7 AND fazione = 0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento della regione di un'esercito (azzerandone la citta)
    public void aggiornaRegioneEsercito(int idEsercito, int idRegione){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Changing region always clears citta to 0, so a city must be set again with
            // aggiornaCittaEsercito after the move.
            String strSQL = "UPDATE TB_Dati_Esercito SET citta = 0, regione =" + String.valueOf(idRegione) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }

    //metodo per l'aggiornamento della citta di un'esercito
    public void aggiornaCittaEsercito(int idEsercito, int idCitta){
        SQLiteDatabase db = this.getWritableDatabase();

        try{

            String strSQL = "UPDATE TB_Dati_Esercito SET citta =" + String.valueOf(idCitta) + " WHERE Id="+ String.valueOf(idEsercito);
            db.execSQL(strSQL);

        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamneto del nome di un'esercito
    public void aggiornaNomeEsercito(int idEsercito, String nome){
        // Doubles single quotes so the name stays inside the SQL string literal, e.g. l'alba
        // becomes l''alba. This must run before the name is placed in strSQL.
        nome = nome.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET nome ='" + nome + "' WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione dell'esercito
    public void cancellaEsercito(int idEsercito, Context pContext){

        DatiEsercito esercito = DatiEsercito.getDatiEsercitoByID(idEsercito, pContext);
        // The productions and the spy's incarico are cleaned only for armies with a spy and a
        // fazione other than 0. Armies of fazione 0 go straight to deletion.
        if (esercito.spia != 0 && esercito.fazione != 0){
            //recupero la lista delle produzioni dell'esercito
            ArrayList<DatiCodaProduzione> listaProduzione = DatiCodaProduzione.getListaCodaByIDElemento(idEsercito, String.valueOf(tipoEntitaCoda.eserciti), pContext);

            //cancello le produzioni dell'esercito
            for (DatiCodaProduzione datiCoda : listaProduzione) {
                // Each deletion opens and closes the database on its own, so a failure part way
                // leaves the earlier rows deleted.
                deleteDatiCodaProduzioneByID(datiCoda.Id);
            }

            //aggiorno il dato "attuale incarico" della spia assegnata all'esercito
            aggiornaAttualeIncarico(0, -1,  esercito.spia);
        }

        //cancello l'esercito
        deleteDatiEsercito(idEsercito);

        //cancello i dati collegati
        deleteDatiEsercitoUnitaByEsercito(idEsercito);
    }

    //metodo per la canellazione dei dati dell'esercito
    public void deleteDatiEsercito(int Id){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Esercito WHERE Id=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione di tutti i dati degli eserciti delle altre fazioni
    public void deleteAllDatiEsercitiAltreFazioni(){
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Keeps only fazione 0 rows, so the player's armies survive.
            String strSQL = "DELETE FROM TB_Dati_Esercito WHERE fazione <> 0 ";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati delle unita degli eserciti
    public long inserisciDatiEsercitoUnita(DatiEsercitoUnita unita){
        // Stays 0 only if an exception is thrown. insert itself returns -1 when the row cannot be
        // written.
        long newID=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("esercito", unita.esercito);
            values.put("fazione", unita.fazione);
            values.put("unita", unita.unita);
            values.put("codice", unita.codice);
            values.put("codice_tipo", unita.codice_tipo);
            values.put("livello", unita.livello);
            values.put("salute", unita.salute);
            values.put("stato", unita.stato);


            //insert row
            newID = db.insert("TB_Dati_Esercito_Unita", null, values);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }


    //metodo per l'inserimento dei dati della lista di unita degli eserciti
    public void inserisciDatiEsercitoUnita(ArrayList<DatiEsercitoUnita> listaDati) {
        SQLiteDatabase db = this.getWritableDatabase();
        // All rows of the list commit together. If anything throws, endTransaction runs without
        // setTransactionSuccessful and every insert is rolled back. There is no catch here, so
        // that exception reaches the caller.
        db.beginTransaction();
        try{

            // One ContentValues is reused. Each pass puts the same eight keys, so every key is
            // overwritten and no value from the previous unit is left behind.
            ContentValues values = new ContentValues();

            for(DatiEsercitoUnita unita: listaDati){
                values.put("esercito", unita.esercito);
                values.put("fazione", unita.fazione);
                values.put("unita", unita.unita);
                values.put("codice", unita.codice);
                values.put("codice_tipo", unita.codice_tipo);
                values.put("livello", unita.livello);
                values.put("salute", unita.salute);
                values.put("stato", unita.stato);
                // insert returns -1 on a constraint error instead of throwing. Such a row is
                // skipped while the rest still commit.
                db.insert("TB_Dati_Esercito_Unita", null, values);
            }

            db.setTransactionSuccessful();


        }finally {
            db.endTransaction();
            db.close();
        }

    }

    //metodo per la cancellazione di tutti i dati presenti nella tabella TB_Dati_Esercito_Unita
    public void deleteAllDatiEsercitoUnita(){

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "delete from TB_Dati_Esercito_Unita";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la reintegrazione completa di un'unita
    public void reintegraDatiEsercitoUnita(int Id){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito_Unita SET salute=100 WHERE Id=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento della salute delle unita di un esercito
    public void aggiornaSaluteDatiEsercitoUnita(int Id, int percentuale){

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            // Scales the current salute of every unit of army Id, not a single unit. Salute 90 at
            // 50 gives 45, and 75 at 33 gives 24 (24.75 truncated). A percentuale above 100 raises
            // salute past 100.
            String strSQL = "UPDATE TB_Dati_Esercito_Unita SET salute=CAST((CAST(salute as real) * CAST("+ String.valueOf(percentuale) +" as real) / 100) as integer) WHERE esercito=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

}
