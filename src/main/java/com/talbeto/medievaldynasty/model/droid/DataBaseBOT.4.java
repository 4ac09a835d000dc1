package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper over the game's SQLite tables. Every method opens a writable database and closes it in
 * its finally block, so no connection stays open between calls. Exceptions are caught inside each
 * method, and callers get no signal that a write failed.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    public long inserisciParametro(DatiParametri param){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("tipo",param.tipo);
            values.put("valore",param.valore);
            values.put("is_caratteristica",param.isCaratteristica);

            // Inserting Row
            ris = db.insert("TB_Dati_Parametri", null, values);

            // Returning inside try still runs the finally block, so the database is closed before
            // the caller gets the id. SQLiteDatabase.insert yields -1 when the row is not
            // inserted.
            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

        // Reached only after a caught exception. The result is then 0 if the failure happened
        // before insert assigned ris.
        return ris;
    }

    /**
     * Builds a DatiParametri from the pieces, then writes the same three columns as the other
     * overload.
     */
    public long inserisciParametro(tipoParametro param,int valore, int isCaratteristica){
        long ris=0;
        DatiParametri parametro = new DatiParametri(param,valore,isCaratteristica);
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("tipo",parametro.tipo);
            values.put("valore",parametro.valore);
            values.put("is_caratteristica",parametro.isCaratteristica);

            // Inserting Row
            ris = db.insert("TB_Dati_Parametri", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

        return ris;
    }

    public void aggiornaParametro(tipoParametro tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // String concatenation uses the enum's toString() as the tipo key. Every row with that
            // tipo is updated, and nothing is inserted when no row matches.
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParametro(tipoCaratteristica tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Same update as the tipoParametro overload. The key is the text produced by this
            // enum's toString().
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParametro(String tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The key text goes into the literal as given, and its quotes are not doubled here.
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void deleteAllDatiParametri() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Parametri");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    public void deleteDatiEventoPartita(int Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // Removes at most the row with this id. An id with no row changes nothing.
            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id="+String.valueOf(Id));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void deleteAllDatiEventoPartita() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Evento_Partita");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void chiudeEventoPartitaApertiAnomali() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // CHIUDO EVENTI APERTI BUGGATI
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato= 1, rif_parametro='_BUG_' WHERE stato=0");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void chiudeEventiPartitaBattagliaCittaGiaCaduta(int rif_regione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // rif_parametro is compared as text, so the region number is wrapped in quotes. Only
            // open events of the battle class for that region are closed.
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato= 1  WHERE stato=0 AND id_classe='gestionale_battaglia_semplice' AND rif_parametro='"+String.valueOf(rif_regione)+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void deleteAllDatiEventoPartitaApertiGestionali() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // LIKE 'gestionale%' matches every id_classe that starts with gestionale. Only open
            // rows are removed, and closed ones stay in the table.
            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id_classe LIKE 'gestionale%'  AND stato= 0");
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void deleteDatiEventoPartitaApertoLegatoSovrano() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // Only open events of these three classes are removed. Closed events of the same
            // classes are kept.
            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id_classe IN ('nascita_semplice','partner_semplice','matrimonio_composto') AND stato= 0");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * The ContentValues keys must match the TB_Dati_Evento_Partita column names. An unknown key
     * makes insert return -1.
     */
    public long inserisciDatiEventoPartita(DatiEventoPartita evento){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("id_evento",evento.id_evento);
            values.put("id_classe",evento.id_classe);
            values.put("timeline",evento.timeline);
            values.put("titolo",evento.titolo);
            values.put("descrizione",evento.descrizione);
            values.put("anno",evento.anno);
            values.put("trimestre",evento.trimestre);
            values.put("stato",evento.stato);
            values.put("priorita",evento.priorita);
            values.put("rif_parametro",evento.rif_parametro);
            values.put("url_immagine",evento.url_immagine);
            values.put("stagione",evento.stagione);
            values.put("periodo",evento.periodo);
            values.put("valore_parametro",evento.valore_parametro);

            // Inserting Row
            ris = db.insert("TB_Dati_Evento_Partita", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    /**
     * The keys map DatiDinastia fields to snake_case column names. They must stay in step with the
     * table's columns.
     */
    public long inserisciDatiDinastia(DatiDinastia dinastia){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("nome_dinastia",dinastia.nomeDinastia);
            values.put("durata_dinastia",dinastia.durataDinastia);
            values.put("img_araldica",dinastia.imgAraldica);
            values.put("sovrano_longevo",dinastia.sovranoLongevo);
            values.put("anni_sovrano_longevo",dinastia.anniSovranoLongevo);
            values.put("durata_sovrano",dinastia.durataSovrano);
            values.put("titolo",dinastia.titolo);
            values.put("durata",dinastia.durata);

            // Inserting Row
            ris = db.insert("TB_Dati_Dinastia", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    public void chiudiEvento(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // id is placed in the statement exactly as passed. Text that is not a number does not
            // select a row by id.
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1 WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void chiudiEventoStorico(int id, String parteDescrizione, String titolo, String tipoEvento) {
        // Doubling single quotes keeps the text inside its SQL string literal. For example,
        // L'Aquila is written as 'L''Aquila' and stored as L'Aquila. Only titolo and
        // parteDescrizione get this treatment.
        titolo = titolo.replace("'","''");

        parteDescrizione = parteDescrizione.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1, titolo='"+titolo+"', descrizione='"+parteDescrizione+"', url_immagine='"+tipoEvento+"' WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void chiudiEvento(int id, String titolo, String parteDescrizione,  int anno, int trimestre, String tipoEvento) {
        // As in chiudiEventoStorico, quotes are doubled so the text stays within its literal. This
        // variant also rewrites anno and trimestre.
        titolo = titolo.replace("'","''");

        parteDescrizione = parteDescrizione.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1, titolo='"+titolo+"', descrizione='"+parteDescrizione+"', url_immagine='"+tipoEvento+"', anno="+String.valueOf(anno) +", trimestre="+ String.valueOf(trimestre)+"  WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * The keys must match the TB_Dati_Personaggio columns. The row id is assigned by SQLite and
     * returned.
     */
    public long inserisciDatiPersonaggio(DatiPersonaggio pers){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("nome",pers.nome);
            values.put("cognome",pers.cognome);
            values.put("soprannome",pers.soprannome);
            values.put("nome_completo",pers.nomeCompleto);
            values.put("tipo",pers.tipo);
            values.put("eta_iniziale",pers.etaIniziale);
            values.put("eta",pers.eta);
            values.put("eta_max",pers.etaMax);
            values.put("sesso",pers.sesso);
            values.put("num_immagine",pers.num_immagine);
            values.put("vivo",pers.vivo);
            values.put("indice_tratti_sovrano",pers.indiceTrattiSovrano);
            values.put("titolo",pers.titolo);

            // Inserting Row
            ris = db.insert("TB_Dati_Personaggio", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    public void aggiornaPersonaggio(int id_personaggio, int eta, int vivo){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Personaggio SET vivo="+String.valueOf(vivo)+", eta="+String.valueOf(eta) +" WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void deleteAllDatiPersonaggio() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Personaggio");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    /**
     * The keys must match the TB_Dati_Parente columns. padre, madre and partner are stored as
     * given.
     */
    public long inserisciDatiParenti(DatiParente par){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("id_personaggio",par.id_personaggio);
            values.put("grado_parentela",par.grado_parentela);
            values.put("eta_morte",par.eta_morte);
            values.put("eta_max",par.eta_max);
            values.put("causa_morte",par.causa_morte);
            values.put("linea_successione",par.linea_successione);
            values.put("educazione",par.educazione);
            values.put("lealta",par.lealta);
            values.put("personalita",par.personalita);
            values.put("disponibilita",par.disponibilita);
            values.put("forzatura_primo_erede",par.forzatura_primo_erede);
            values.put("padre",par.padre);
            values.put("madre",par.madre);
            values.put("partner",par.partner);
            values.put("anno_inizio",par.anno_inizio);
            values.put("anno_fine",par.anno_fine);

            // Inserting Row
            ris = db.insert("TB_Dati_Parente", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    public void deleteAllDatiParente() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Parente");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    public void deleteDatoParente(DatiParente parente) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // Deletes by the row id held in parente.Id, not by id_personaggio.
            db.execSQL("delete from TB_Dati_Parente WHERE id="+String.valueOf(parente.Id));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    public void aggiornaParenteMorto(int  id_personaggio, int causaMorte, int gradoParentela, int eta_morte){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // Every parent row with this id_personaggio is updated, not only the first one.
            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", causa_morte="+String.valueOf(causaMorte) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaSovranoUscente(int  id_personaggio, int gradoParentela, int anno_fine){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // Ends the reign by writing anno_fine and the new grado_parentela to every row of this
            // character.
            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", anno_fine="+String.valueOf(anno_fine) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaSovranoEntrante(int  id_personaggio, int gradoParentela, int anno_inizio, int linea_successione){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // Starts the reign, writing grado_parentela, anno_inizio and linea_successione
            // together for this character.
            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", anno_inizio="+String.valueOf(anno_inizio) + ", linea_successione="+String.valueOf(linea_successione) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaGradoLealtaParentela(int  id_personaggio, int gradoParentela, int lealta){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", lealta="+String.valueOf(lealta) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParente_Padre(int id_personaggio, int id_padre){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET padre="+String.valueOf(id_padre)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParente_Madre(int id_personaggio, int id_madre){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET madre="+String.valueOf(id_madre)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void azzero_discendente(){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // Every row with grado_parentela 10 drops to 0 in one statement. No row keeps the
            // value 10 afterwards.
            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(0)+" WHERE grado_parentela ="+String.valueOf(10));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParente_Partner(int id_personaggio, int id_partner){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET partner="+String.valueOf(id_partner)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaParente(int id_personaggio, int linea_successione, int forzatura_primo_erede){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET forzatura_primo_erede="+String.valueOf(forzatura_primo_erede)+", linea_successione="+String.valueOf(linea_successione) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaIstruzioneParente(int id_personaggio, int educazione){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET educazione="+String.valueOf(educazione)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaPersonaggio(int id_personaggio, String nome, String nomeCompleto, int img){

        // Both name fields are quote-doubled before being written, so an apostrophe stays inside
        // its literal.
        nome = nome.replace("'","''");

        nomeCompleto = nomeCompleto.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Personaggio SET num_immagine="+String.valueOf(img)+", nome='"+nome+"', nome_completo='"+ nomeCompleto+"'  WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void promuoviASovrano(int id_personaggio, int caratteristica, String rendominazione, int anniPersonaggio){

        // Doubling quotes keeps rendominazione inside the SQL literal on the update below.
        rendominazione = rendominazione.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // Setting tipo to 0 drops this character from the yearly increment in
            // aggiornaEtaPersonaggiVivi. The nickname is quote-doubled so that it stays inside its
            // literal.
            db.execSQL("UPDATE TB_Dati_Personaggio SET tipo="+String.valueOf(0)+", soprannome='"+rendominazione+"', eta_iniziale="+ String.valueOf(anniPersonaggio)+", indice_tratti_sovrano='"+ caratteristica+"'  WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Rewrites the sovereign's name inside the descriptions of historic events with either given
     * title.
     */
    public void cambiaNomeSovranoEventiStorici(String oldNome, String nuovoNome, String titolo1, String titolo2) {
        nuovoNome = nuovoNome.replace("'","''");
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // The old name is escaped here inside the try, while the new name is escaped before
            // the database is opened. Both must be escaped before the statement is built.
            String vecchioNome = oldNome.replace("'","''");
            titolo1 = titolo1.replace("'","''");
            titolo2 = titolo2.replace("'","''");

            // SQLite REPLACE swaps every occurrence of the old name, case-sensitively, inside
            // descrizione. Only rows whose titolo equals titolo1 or titolo2 are touched. Both
            // names were quote-doubled, so a name like O'Neil matches the stored text O'Neil.
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET descrizione = REPLACE(descrizione, '"+vecchioNome+"', '"+nuovoNome+"') " +
                    "WHERE titolo ='"+titolo1+"' OR titolo='"+titolo2+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void aggiornaEtaPersonaggiVivi() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            // Ages only rows with vivo = 1 and tipo >= 1. Rows that promuoviASovrano sets to tipo
            // 0 are not aged by this step, and neither are rows that attivaFuneralePersonaggio
            // sets to vivo 2.
            db.execSQL("UPDATE TB_Dati_Personaggio SET eta = eta + 1 " + "WHERE vivo = 1 AND tipo >= 1");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    public void attivaFuneralePersonaggio(int id_personaggio) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // vivo = 2 is a third state beside 1. It takes the character out of the vivo = 1
            // filter in aggiornaEtaPersonaggiVivi.
            db.execSQL("UPDATE TB_Dati_Personaggio SET vivo = 2 " + "WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }
}
