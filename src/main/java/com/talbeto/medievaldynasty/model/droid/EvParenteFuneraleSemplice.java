/*
 * Runs an automatic funeral event for a dead relative. getSoggetto looks the relative up from the
 * id held in valoreCar and writes the death to the database. When the dead relative is a partner,
 * it also records the surviving spouse's name; when no relative is found, the sovereign's name is
 * used instead. getScene builds one scene whose three funeral choices appear in a random order,
 * followed by a back choice, and each choice carries benefit and cost lists drawn at random from
 * its number. The fields dp and nomeParentePartner carry getSoggetto's lookup into
 * generaDescrizioneScena, so getSoggetto has to run first on the same instance for the spouse text
 * to appear.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvParenteFuneraleSemplice extends Evento{
    /**
     * Name of the spouse of a dead partner, or "---" when no spouse id is stored; it stays empty
     * until getSoggetto handles a partner.
     */
    String nomeParentePartner="";
    /**
     * Dead relative loaded by getSoggetto; it is null before that call or when the id matches no
     * character, and generaDescrizioneScena then takes the plain name branch.
     */
    DatiPersonaggio dp;
    /**
     * ValoreCar is passed on to Evento and read back in getSoggetto as the id of the character who
     * died.
     */
    public EvParenteFuneraleSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);}
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getSoggetto() {
        //il soggetto dell'evento è un parente (figlio o partner)
        DataBaseBOT mDB = new DataBaseBOT(context);
        // valoreCar is treated as a character id; a null result skips every database write below
        // and leaves the sovereign's name as the subject.
        dp =DatiPersonaggio.getDatiPersonaggio(valoreCar, context);
        // Built before the lookup so the method still returns a name when no relative is found.
        Personaggio pSovrano = new Personaggio(tipoPersonaggio.nobile, context);
        String soggetto = pSovrano.nomeCompleto;
        //se il personaggio esiste lo segno come morto
        if(dp!=null){
            // Only a dead partner triggers the spouse lookup; other relative types go straight to
            // the updates below.
            if(dp.tipo == Parametri.TIPO_PERS_PARTNER()) {
                DatiParente dp2 = DatiParente.getDatiParente(context, dp.Id);
                // With no spouse id stored (0), the placeholder "---" goes into the description
                // instead of a name.
                if(dp2!=null && dp2.partner!=0) {
                    DatiPersonaggio dps = DatiPersonaggio.getDatiPersonaggio(dp2.partner, context);
                    nomeParentePartner = dps.nomeCompleto;
                    // Writes 0 as the partner value of the surviving spouse, keyed by the spouse's
                    // own id.
                    mDB.aggiornaParente_Partner(dps.Id, 0);
                }else
                    nomeParentePartner="---";
            }
            soggetto = dp.nomeCompleto;
            // These writes run on every call, so each call to getSoggetto repeats them for the
            // same id and age.
            mDB.aggiornaPersonaggio(dp.Id, dp.eta, 0);
            // Both updates are keyed by dp.Id and carry the age dp.eta read at lookup time, with 0
            // for the remaining values.
            mDB.aggiornaParenteMorto(dp.Id, 0, 0, dp.eta);
        }
        return soggetto;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ag_funerale_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ag_funerale_semplice_evento_descrizione);
    }

    @Override
    public  String getSoundtrack(){
        Suono s = new Suono(tipoSuono.chiesa_cerimonia_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        //aggiungo le scene al tipoScena (qui se ne aggiunge solo una)
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte0 = new ArrayList<>();
        Scelta scelta;
        //scena0
        scelta = new Scelta(1, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_1).replace("_NOME_",  Generatore.generaNome(tipoNome.città, context)),"",  false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.disattivaParente, "", context); scelte0.add(scelta);
        scelta = new Scelta(2, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_2).replace("_NOME_",  Generatore.generaNome(tipoNome.città, context)),"",  false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.disattivaParente, "", context); scelte0.add(scelta);
        scelta = new Scelta(3, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_3),"",  false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.disattivaParente, "", context); scelte0.add(scelta);

        //alla fine torna indietro
        ArrayList<Scelta> scelte = new ArrayList<>();
        Scelta scelta_random;
        // Draws indices and skips any choice already held, so with exactly three candidates in
        // scelte0 the loop ends only once all three are in scelte, in the order they were drawn.
        while (scelte.size()<3){//cosi ne aggiungo 4 in tutto (di cui le prime 3 casuali da 0 a 2)
            scelta_random = scelte0.get(Utility.getNumero(0, scelte0.size()));
            if(!scelte.contains(scelta_random))
                scelte.add(scelta_random);
        }
        // Choice 13 matches no branch in getBenefici or getPossibiliCosti, so both of its lists
        // come back empty.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",  false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        Scena s0;
        // Only scene number 1 is built, and generaTitoloScena and generaDescrizioneScena have text
        // only for that number.
        s0 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", scelte, context);
        scene.add(s0);
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int scena) {
        // Every choice shares this success text; the scena argument is not used.
        return context.getString(R.string.ag_funerale_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
        //nessuna caratteristica da migliorare
        ArrayList<tipoCaratteristica> c = new ArrayList<>();
        return c;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scena) {
        //in base alla scena ricava i benefici sotto forma di miglioramenti delle caratteristiche
        ArrayList<InfluenzaCaratteristiche> lista_beni = new ArrayList<InfluenzaCaratteristiche>();
        // Fallback value for numbers other than 1 to 3; those numbers list no traits, so it is
        // never applied.
        int valore=Generatore.getValore(0);
        //prendo a caso le caratteristiche da migliorare
        ArrayList<tipoCaratteristica> caratt_benefito = new ArrayList<>();
        int quantita_beni_da_prendere=1;

        // Choice 1 picks 3 of 5 social traits at getValore(2), choice 2 picks 2 of the same 5 at
        // getValore(1), and choice 3 picks 1 of chiesa or nobilta at getValore(1).
        if(scena==1){
            valore=Generatore.getValore(2);
            caratt_benefito.add(tipoCaratteristica.chiesa);
            caratt_benefito.add(tipoCaratteristica.nobilta);
            caratt_benefito.add(tipoCaratteristica.vassalli);
            caratt_benefito.add(tipoCaratteristica.popolo);
            caratt_benefito.add(tipoCaratteristica.fazioni);
            quantita_beni_da_prendere=3;
        }
        if(scena==2){
            valore=Generatore.getValore(1);
            caratt_benefito.add(tipoCaratteristica.chiesa);
            caratt_benefito.add(tipoCaratteristica.nobilta);
            caratt_benefito.add(tipoCaratteristica.vassalli);
            caratt_benefito.add(tipoCaratteristica.popolo);
            caratt_benefito.add(tipoCaratteristica.fazioni);
            quantita_beni_da_prendere=2;
        }
        if(scena==3){
            valore=Generatore.getValore(1);
            caratt_benefito.add(tipoCaratteristica.chiesa);
            caratt_benefito.add(tipoCaratteristica.nobilta);
            quantita_beni_da_prendere=1;
        }

        //se non ci sono benefici non si influenza nessun dato
        if(caratt_benefito.size()>0){
            ArrayList<tipoCaratteristica> caratteristiche_random = new ArrayList<>();
            //devo prenderne almeno una
            tipoCaratteristica car_tmp;
            // Repeats random draws and drops duplicates until exactly quantita_beni_da_prendere
            // distinct traits are held, so that count must not exceed the size of caratt_benefito.
            do{
                car_tmp=caratt_benefito.get(Utility.getNumero(0,caratt_benefito.size()));//prendo un numero a caso
                if(!caratteristiche_random.contains(car_tmp))
                    caratteristiche_random.add(car_tmp);
            }while(caratteristiche_random.size()!=quantita_beni_da_prendere);
            // Every chosen trait gets the same valore.
            for(int i=0;i<caratteristiche_random.size();i++)
                lista_beni.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_random.get(i)));
        }

        return lista_beni;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scena) {
        //in base alla scena ricava i possibili costi sotto forma di diminuizioni delle caratteristiche
        ArrayList<InfluenzaCaratteristiche> lista_costi = new ArrayList<InfluenzaCaratteristiche>();

        int valore=Generatore.getValore(0);
        //prendo a caso le caratteristiche da peggiorare
        ArrayList<tipoCaratteristica> caratt_costi = new ArrayList<>();
        int quantita_costi_da_prendere=1;

        // Choice 1 costs 2 of oro, cibo and cultura at getValore(-2); choice 2 costs one of them
        // at getValore(-1).
        if(scena==1){
            valore=Generatore.getValore(-2);
            caratt_costi.add(tipoCaratteristica.oro);
            caratt_costi.add(tipoCaratteristica.cibo);
            caratt_costi.add(tipoCaratteristica.cultura);
            quantita_costi_da_prendere=2;
        }
        if(scena==2){
            valore=Generatore.getValore(-1);
            caratt_costi.add(tipoCaratteristica.oro);
            caratt_costi.add(tipoCaratteristica.cibo);
            caratt_costi.add(tipoCaratteristica.cultura);
            quantita_costi_da_prendere=1;
        }
        if(scena==3){
            valore=Generatore.getValore(0);
            // caratt_costi stays empty here, so the block below is skipped and choice 3 returns an
            // empty cost list whatever the count says.
            quantita_costi_da_prendere=0;//nessun costo
        }
        //se non ci sono costi non si influenza nessun dato
        if(caratt_costi.size()>0){
            ArrayList<tipoCaratteristica> caratteristiche_random = new ArrayList<>();
            //devo prenderne almeno una
            tipoCaratteristica car_tmp;
            do{
                car_tmp=caratt_costi.get(Utility.getNumero(0,caratt_costi.size()));//prendo un numero a caso
                if(!caratteristiche_random.contains(car_tmp))
                    caratteristiche_random.add(car_tmp);
            }while(caratteristiche_random.size()!=quantita_costi_da_prendere);
            for(int i=0;i<caratteristiche_random.size();i++)
                lista_costi.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_random.get(i)));
        }
        return lista_costi;
    }

    @Override
    public String generaTitoloScena(int scena) {
        ArrayList<String> listaTitoli = new ArrayList<>();
        if(scena==1){
            listaTitoli.add(context.getString( R.string. ag_funerale_semplice_scena_1_titolo_1));
            listaTitoli.add(context.getString( R.string. ag_funerale_semplice_scena_1_titolo_2));
        }
        // One of the two titles is picked at random, and its _TITOLO_ is filled with a generated
        // title.
        return listaTitoli.get(Utility.getNumero(0, listaTitoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        ArrayList<String> listaDescrizioni = new ArrayList<>();
        if(scena==1){
            listaDescrizioni.add(context.getString( R.string. ag_funerale_semplice_scena_1_descrizione_1));
            listaDescrizioni.add(context.getString( R.string. ag_funerale_semplice_scena_1_descrizione_2));
        }

        String descrizione = listaDescrizioni.get(Utility.getNumero(0, listaDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
        //appende il proprio nome al testo
        if(dp!=null && dp.tipo==Parametri.TIPO_PERS_PARTNER()){
            descrizione = descrizione.replace("_NOME_",  soggetto+" "+context.getString(R.string.mng_parente_sposato_con).replace("_NOME2_", nomeParentePartner));
        }else
            descrizione = descrizione.replace("_NOME_",  soggetto);
        //fisso quello col nome del parente
        descrizione = descrizione.replace("_NOME_",  soggetto);
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int scena) {
        return "";
    }


    @Override
    public String generaImmagine(int scena) {
        // Same key as getImmagine, so the scene and the archive card show one image.
        return "evento_funerale_semplice";
    }

    // identifica se l'evento proposto debba apparire nell'archidio generale o se sia evento inventato dall'utente
    // se true appare anche nell'archivio eventi generale
    // se è false nell'archivio eventi compare solo come inventato da me
    @Override
    public boolean getEventoStorico(){
        return false;
    }
    //per poter leggere la scheda con l'immagine ed il suo titolo semplificato dal database
    @Override
    public String getImmagine(){
        return "evento_funerale_semplice";
    }

}
