/*
 * Runs a feast-type event about the sovereign's partner. getSoggetto packs the subject into one
 * string, "name|partnerId|code", where the code depends on whether a partner id is stored and on a
 * random roll. getNomeSoggetto and getTipoEventoPartner split the inherited soggetto field back
 * into its name and code parts. The code then drives the resource keys for choice and description
 * texts, the title set, which choice becomes a death choice, and the benefit and cost tables.
 * getScene shows the three choices in random order and ends with a back choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPartnerSemplice extends Evento{
    /**
     * Unlike the funeral event, no TipoPar or ValoreCar is passed, so the subject comes entirely
     * from the living sovereign.
     */
    public EvPartnerSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
    }

    @Override
    public String getSoggetto() {
        //il soggetto dell'evento è un partner
        DatiPersonaggio sovranoVivo = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        // These defaults produce "-|0|0" when no living sovereign is found.
        String descSoggetoEvento = "0";
        int id_partner = 0;
        String nomeSoggetto;
        if(sovranoVivo!=null){
            DatiParente datiParente = DatiParente.getDatiParente(context, sovranoVivo.Id);
            id_partner=datiParente.partner;
            // A roll below 5 keeps the sovereign's branch; any other value forces code "2".
            int ad_sov = Utility.getNumero(1, 10);

            boolean vivoSovrano = false;
            if(ad_sov<5)
                vivoSovrano = true;

            // Partner stored and roll below 5 gives "1"; no partner and roll below 5 leaves "0";
            // any other roll gives "2" with or without a partner.
            if(id_partner!=0){
                descSoggetoEvento = "1";
                if(!vivoSovrano)
                    descSoggetoEvento = "2";
                DatiPersonaggio dpPartner = DatiPersonaggio.getDatiPersonaggio(id_partner, context);
                nomeSoggetto = dpPartner.nomeCompleto;
            }else{
                // With no partner, sesso 1 gets a random female first name and any other value a
                // male one, each with a random surname, while the id part stays 0.
                if(!vivoSovrano)
                    descSoggetoEvento = "2";
                //genero un partner casuale
                if(sovranoVivo.sesso==1)
                    nomeSoggetto = Personaggio.getNomeFemminile()+" "+Personaggio.getCognome();
                else
                    nomeSoggetto = Personaggio.getNomeMaschile()+" "+Personaggio.getCognome();
            }
        }else{
            nomeSoggetto = "-";
        }
        // Example: a sovereign with partner id 42 and roll 3 gives "<partner name>|42|1", and the
        // same sovereign with roll 7 gives "<partner name>|42|2".
        return nomeSoggetto+"|"+String.valueOf(id_partner)+"|"+descSoggetoEvento;
    }

    public String getNomeSoggetto(){
        //restituisce il nome del soggetto
        String nomeSoggetto = this.soggetto;
        if(this.soggetto.contains("|"))
            nomeSoggetto = this.soggetto.split("\\|")[0];
        return nomeSoggetto;
    }

    public String getTipoEventoPartner(){
        //0: guerra
        //1: muore partner
        //2: reggenza
        //0 e 1 anche col sovrano vivo

        String tipoEventoPartner = this.soggetto;
        if(this.soggetto.contains("|"))
            tipoEventoPartner = this.soggetto.split("\\|")[2];
        return tipoEventoPartner;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ag_partner_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ag_partner_semplice_evento_descrizione);
    }

    @Override
    public  String getSoundtrack(){
        Suono s = new Suono(tipoSuono.misteriosa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {

        //aggiungo le scene al tipoScena (qui se ne aggiunge solo una)
        String tipoEventoPartner = getTipoEventoPartner();

        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte0 = new ArrayList<Scelta>();
        Scelta scelta;

        //guerra vs confederati/stragi
        scelta = new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("ag_partner_semplice_scena_"+tipoEventoPartner+"_scelta_1", context).replace("_NOME_",  getNomeSoggetto()),"", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context); scelte0.add(scelta);
        //negozio
        scelta = new Scelta(2, Utility.getValoreDaChiaveRisorsaFile("ag_partner_semplice_scena_"+tipoEventoPartner+"_scelta_2", context).replace("_NOME_",  getNomeSoggetto()),"", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context); scelte0.add(scelta);
        //subisce
        scelta = new Scelta(3, Utility.getValoreDaChiaveRisorsaFile("ag_partner_semplice_scena_"+tipoEventoPartner+"_scelta_3", context).replace("_NOME_",  getNomeSoggetto()),"", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        // Only choice 3 under code "1" turns into a death choice; for codes "0" and "2" it keeps
        // mostraEsito.
        if(tipoEventoPartner.equals("1")) {//solo se muore
            scelta.tipo = tipoScelta.morteParente;
        }
        scelte0.add(scelta);

        //alla fine torna indietro
        ArrayList<Scelta> scelte = new ArrayList<>();
        Scelta scelta_random;
        // Rejecting repeats collects all three choices in random order; the back choice 13 is then
        // appended, and its benefit and cost lists are empty because no table lists number 13.
        while (scelte.size()<3){//cosi ne aggiungo 4 in tutto (di cui le prime 3 casuali da 0 a 2)
            scelta_random = scelte0.get(Utility.getNumero(0, scelte0.size()));
            if(!scelte.contains(scelta_random))
                scelte.add(scelta_random);
        }
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",  false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        Scena s0;
        s0 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", scelte, context);
        scene.add(s0);
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int scena) {
        // One success text serves every choice and every code.
        return context.getString(R.string.ag_partner_semplice_scena_0_1_2_3_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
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

        //prendo a caso le caratteristiche da migliorare
        ArrayList<tipoCaratteristica> caratt_benefito = new ArrayList<>();
        int quantita_beni_da_prendere=1;
        String tipoEventoPartner = getTipoEventoPartner();
        // Fallback value, applied to nothing when the branches below add no trait.
        int valore=Generatore.getValore(0);


        // Code "0" rewards only choice 2, with fazioni; choices 1 and 3 get an empty list.
        if(tipoEventoPartner.equals("0")) {//col sovrano vivo
            if (scena == 2) {
                valore=Generatore.getValore(1);
                caratt_benefito.add(tipoCaratteristica.fazioni);
            }
            quantita_beni_da_prendere = 1;
        }
        else if(tipoEventoPartner.equals("1")) {//muore col sovrano vivo
            if (scena == 2) {
                valore = Generatore.getValore(1);
                caratt_benefito.add(tipoCaratteristica.popolo);
            }
            if(scena==3){
                valore = Generatore.getValore(1);
                caratt_benefito.add(tipoCaratteristica.chiesa);
            }
            quantita_beni_da_prendere = 1;
        }
        else if(tipoEventoPartner.equals("2")) {//col sovrano morto la situazione cambia parecchio
            // Setting the count alone adds no trait, so choice 1 under code "2" still returns an
            // empty list.
            if (scena == 1) {
                quantita_beni_da_prendere = 1;
            }
            // Choice 2 draws 2 of these 4 traits at getValore(2), and choice 3 draws 3 of the same
            // 4 at getValore(3).
            if (scena == 2) {
                valore=Generatore.getValore(2);
                caratt_benefito.add(tipoCaratteristica.nobilta);
                caratt_benefito.add(tipoCaratteristica.cultura);
                caratt_benefito.add(tipoCaratteristica.chiesa);
                caratt_benefito.add(tipoCaratteristica.popolo);

                quantita_beni_da_prendere = 2;
            }
            if (scena == 3) {
                valore=Generatore.getValore(3);
                caratt_benefito.add(tipoCaratteristica.nobilta);
                caratt_benefito.add(tipoCaratteristica.cultura);
                caratt_benefito.add(tipoCaratteristica.chiesa);
                caratt_benefito.add(tipoCaratteristica.popolo);
                quantita_beni_da_prendere = 3;
            }
        }


        //se non ci sono benefici non si influenza nessun dato
        if(caratt_benefito.size()>0){
            ArrayList<tipoCaratteristica> caratteristiche_random = new ArrayList<>();
            //devo prenderne almeno una
            tipoCaratteristica car_tmp;
            // Each branch above keeps the count no larger than its list, so the loop can finish;
            // for example, 3 of 4 ends once three distinct traits are drawn.
            do{
                car_tmp=caratt_benefito.get(Utility.getNumero(0,caratt_benefito.size()));//prendo un numero a caso
                if(!caratteristiche_random.contains(car_tmp))
                    caratteristiche_random.add(car_tmp);
            }while(caratteristiche_random.size()!=quantita_beni_da_prendere);
            for(int i=0;i<caratteristiche_random.size();i++)
                lista_beni.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_random.get(i)));
        }

        return lista_beni;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scena) {
        //in base alla scena ricava i possibili costi sotto forma di diminuizioni delle caratteristiche
        ArrayList<InfluenzaCaratteristiche> lista_costi = new ArrayList<>();

        //prendo a caso le caratteristiche da peggiorare
        ArrayList<tipoCaratteristica> caratt_costi = new ArrayList<>();
        int quantita_costi_da_prendere=1;
        String tipoEventoPartner = getTipoEventoPartner();
        int valore=Generatore.getValore(0);

        // Code "0" lowers nobilta for choices 1 and 2 at getValore(-1) and getValore(-3), and
        // popolo for choice 3 at getValore(-2); each branch lists one trait, so exactly one cost
        // is returned.
        if(tipoEventoPartner.equals("0")) {//col sovrano vivo
            if(scena==1) {
                valore = Generatore.getValore(-1);
                caratt_costi.add(tipoCaratteristica.nobilta);
            }
            if(scena==2) {
                valore = Generatore.getValore(-3);
                caratt_costi.add(tipoCaratteristica.nobilta);
            }
            if(scena==3) {
                valore = Generatore.getValore(-2);
                caratt_costi.add(tipoCaratteristica.popolo);
            }
            quantita_costi_da_prendere=1;
        }
        else if(tipoEventoPartner.equals("1")) {//muore col sovrano vivo
            if(scena==1) {
                valore = Generatore.getValore(-2);
                caratt_costi.add(tipoCaratteristica.nobilta);
            }
            if(scena==2) {
                valore = Generatore.getValore(-3);
                caratt_costi.add(tipoCaratteristica.nobilta);
            }
            if(scena==3) {
                valore = Generatore.getValore(-3);
                caratt_costi.add(tipoCaratteristica.nobilta);
            }
            quantita_costi_da_prendere=1;
        }
        else if(tipoEventoPartner.equals("2")) {//col sovrano morto la situazione cambia parecchio
            if(scena==1) {
                valore = Generatore.getValore(-1);
                caratt_costi.add(tipoCaratteristica.nobilta);
                quantita_costi_da_prendere=1;
            }
            // Choice 2 draws 2 of these 5 traits at getValore(-2), and choice 3 draws 3 of the
            // same 5 at getValore(-3).
            if(scena==2) {
                valore = Generatore.getValore(-2);
                caratt_costi.add(tipoCaratteristica.esercito);
                caratt_costi.add(tipoCaratteristica.oro);
                caratt_costi.add(tipoCaratteristica.scienza);
                caratt_costi.add(tipoCaratteristica.infrastrutture);
                caratt_costi.add(tipoCaratteristica.barbari);
                quantita_costi_da_prendere=2;
            }
            if(scena==3) {
                valore = Generatore.getValore(-3);
                caratt_costi.add(tipoCaratteristica.esercito);
                caratt_costi.add(tipoCaratteristica.oro);
                caratt_costi.add(tipoCaratteristica.scienza);
                caratt_costi.add(tipoCaratteristica.infrastrutture);
                caratt_costi.add(tipoCaratteristica.barbari);
                quantita_costi_da_prendere=3;
            }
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
            // Every chosen trait gets the same valore.
            for(int i=0;i<caratteristiche_random.size();i++)
                lista_costi.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_random.get(i)));
        }
        return lista_costi;
    }


    @Override
    public String generaTitoloScena(int scena){
        ArrayList<String> listaTitoli = new ArrayList<>();

        String tipoEventoPartner = getTipoEventoPartner();

        // Code "2" takes its own pair of titles, while codes "0" and "1" share the scena_0_1 pair.
        if(scena==1) {
            if (tipoEventoPartner.equals("2")) {
                listaTitoli.add(context.getString(R.string.ag_partner_semplice_scena_2_titolo_1));
                listaTitoli.add(context.getString(R.string.ag_partner_semplice_scena_2_titolo_2));
            } else {
                listaTitoli.add(context.getString(R.string.ag_partner_semplice_scena_0_1_titolo_1));
                listaTitoli.add(context.getString(R.string.ag_partner_semplice_scena_0_1_titolo_2));
            }
        }
        return listaTitoli.get(Utility.getNumero(0, listaTitoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        String tipoEventoPartner = getTipoEventoPartner();
        ArrayList<String> listaDescrizioni = new ArrayList<>();
        if(scena==1){
            // Both candidate descriptions are looked up by keys built from the code; one is then
            // picked, and _TITOLO_ and _NOME_ are filled in.
            listaDescrizioni.add(Utility.getValoreDaChiaveRisorsaFile("ag_partner_semplice_scena_"+tipoEventoPartner+"_descrizione_1", context));
            listaDescrizioni.add(Utility.getValoreDaChiaveRisorsaFile("ag_partner_semplice_scena_"+tipoEventoPartner+"_descrizione_2", context));
        }
        return listaDescrizioni.get(Utility.getNumero(0, listaDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_",  getNomeSoggetto());
    }

    @Override
    public String generaDescrizioneFallimento(int Scena) {
        return "";
    }


    @Override
    public String generaImmagine(int scena) {
        // Same key as getImmagine, so the scene and the archive card show one image.
        return "evento_partner_semplice";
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
        return "evento_partner_semplice";
    }
}
