/*
 * Builds a one-scene intrigue event about a prisoner. getSoggetto picks the prisoner at random: a
 * commoner, a soldier, a cleric, or a relative from the succession list. It encodes the choice as
 * name|id|type. getTipoPrigioniero and getNomeSoggetto read that encoding back from the inherited
 * soggetto field, and the prisoner type decides which characteristics each choice rewards or costs
 * and whether the first two choices take relative-death types. getScene puts three choices in
 * random order and then a fixed back-out choice, calling the benefit, cost and outcome-text
 * builders for each.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPrigionieroSemplice extends Evento{


    public EvPrigionieroSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe,Anno,Trimestre,IDclasse,context);
    }

    @Override
    public tipoScena getTipoScena(){return tipoScena.semplice;}
    @Override
    public tipoEvento getTipoEvento(){return tipoEvento.intrigo;}


    @Override
    public String getSoggetto(){
        //Soggetto →  <NomePersonaggio>|<IdPersonaggio, 0 se non parente>|<Tipo (1 popolo, 2 esercito, 3 chiesa, 4 parente)>
        int temp = Utility.getNumero(1,6);
        String s = "";
        // Values above 3 pick a relative (type 4), and 1, 2 and 3 each generate a new commoner,
        // soldier or cleric with id 0. Any other value leaves s empty.
        if(temp>3) {
            ArrayList<DatiParente> persone = DatiParente.getDatiParentePerSuccessione(context);
            // If the succession list is empty, s stays empty. getTipoPrigioniero then returns that
            // empty string, which the benefit and cost builders handle in their final else branch,
            // the same way as a relative.
            if(persone.size()>0) {
                int indiceZ = Utility.getNumero(0, persone.size());
                DatiPersonaggio outPers = DatiPersonaggio.getDatiPersonaggio(persone.get(indiceZ).id_personaggio,context);
                Parente p = new Parente(persone.get(indiceZ),context);
                // The name part also carries the relative's positive-trait percentage, padded to
                // two digits (7 becomes "07"). The result looks like "Name (label: 07)|12|4", so
                // the displayed name includes this suffix.
                s = outPers.nomeCompleto + " ("+ context.getString(R.string.albgen_eti_tratti_positivi)+ ": " + String.format("%02d", p.percTrattiPositivi) + ")" + "|" + String.valueOf(outPers.Id) + "|" + 4;
            }
        }else if(temp==1){
            Personaggio pers = new Personaggio(tipoPersonaggio.popolano,context);
            s = pers.nomeCompleto + "|" + "0" + "|" + "1";
        }else if(temp==2){
            Personaggio pers = new Personaggio(tipoPersonaggio.esercito,context);
            s = pers.nomeCompleto + "|" + "0" + "|" + "2";
        }else if(temp==3){
            Personaggio pers = new Personaggio(tipoPersonaggio.chiesa,context);
            s = pers.nomeCompleto + "|" + "0"+ "|" + "3";
        }

        return s;
    }
    /**
     * Returns the third field of soggetto, the prisoner type "1" to "4". A value with no
     * separator, such as an empty subject, is returned unchanged.
     */
    public String getTipoPrigioniero(){
        String s = soggetto;
        if(soggetto.contains("|")){
            // The pipe is escaped because split takes a regular expression, where a bare | means
            // alternation and would split between every character.
            String[] vals=soggetto.split("\\|");
            s=vals[2];
        }
        return s;
    }
    /**
     * Returns the first field, the displayed name, which generaDescrizioneScena puts in place of
     * _NOME_.
     */
    public String getNomeSoggetto() {
        String s = soggetto;
        if(soggetto.contains("|")){
            String[] vals=soggetto.split("\\|");
            s= vals[0];
        }
        return s;
    }

    @Override
    public String getTitolo(){
        return context.getString(R.string.prigioniero_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione(){
        return context.getString(R.string.prigioniero_semplice_evento_descrizione);
    }
    @Override
    public String getSoundtrack(){
        Suono sound = new Suono(tipoSuono.misteriosa_corta);
        return sound.url_suono;
    }


    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> scene = new ArrayList<Scena>();
        int n = 1;
        //-----------------SCENA N°1 (numero scelte: 4 )
        String tipoPrigioniero = getTipoPrigioniero();



        // possibleScelte holds the candidates for the shuffled part of the scene, and all three
        // end up in scelte.
        ArrayList<Scelta> possibleScelte = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();
        //      - Scelta 1
        String descrizione = context.getString(R.string.prigioniero_semplice_scena_1_scelta_1);
        Scelta scelta_1 = new Scelta(1,descrizione,"",false,getBenefici(1),getPossibiliCosti(1),0,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1), tipoScelta.mostraEsito,"",context);
        // For a relative prisoner, choice 1 switches to type morteParente here and choice 2 to
        // mostraEsitoMorteParente below. Choice 3 keeps mostraEsito.
        if(tipoPrigioniero.equals("4")) scelta_1.tipo = tipoScelta.morteParente;
        possibleScelte.add(scelta_1);
        //      - Scelta 2
        descrizione = context.getString(R.string.prigioniero_semplice_scena_1_scelta_2);
        Scelta scelta_2 = new Scelta(2,descrizione,"",false,getBenefici(2),getPossibiliCosti(2),40,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2), tipoScelta.mostraEsito,"",context);
        if(tipoPrigioniero.equals("4")) scelta_2.tipo = tipoScelta.mostraEsitoMorteParente;
        possibleScelte.add(scelta_2);
        //      - Scelta 3
        descrizione = context.getString(R.string.prigioniero_semplice_scena_1_scelta_3);
        Scelta scelta_3 = new Scelta(3,descrizione,"",false,getBenefici(3),getPossibiliCosti(3),80,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3), tipoScelta.mostraEsito,"",context);
        possibleScelte.add(scelta_3);

        // Three distinct choices are needed from three candidates, so the loop keeps drawing and
        // skips duplicates until every candidate is in. The result is random order: draws 2, 2, 0,
        // 1 give choices 3, 1, 2.
        while(scelte.size() < 3) {
            int indice = Utility.getNumero(0, possibleScelte.size());
            if (!scelte.contains(possibleScelte.get(indice))) {
                scelte.add(possibleScelte.get(indice));
            }
        }
        descrizione = context.getString(R.string.scelta_torna_indietro);
        // The back-out choice, id 13, always comes last. getBenefici and getPossibiliCosti have no
        // branch for 13, so it gets empty lists.
        Scelta s = new Scelta(13,descrizione,"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        scelte.add(s);
        // Only one scene is built, so n stays 1 for the title, description and image.
        scene.add(new Scena(generaTitoloScena(n),generaDescrizioneScena(n),generaImmagine(n),"",scelte,context));

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena){
        // The same text is used for every scene number. Only _TITOLO_ changes, since a new title
        // is generated on each call.
        String descrizione = context.getString(R.string.prigioniero_semplice_scena_1_successo);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena){
        // Like the success text, this ignores numeroScena and only fills _TITOLO_ with a newly
        // generated title.
        String descrizione = context.getString(R.string.prigioniero_semplice_scena_1_fallimento);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaTitoloScena(int numeroScena){
        String s ="";
        ArrayList<String> titoli = new ArrayList<>();
        if(numeroScena==1) {
            titoli.add(context.getString(R.string.prigioniero_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.prigioniero_semplice_scena_1_titolo_2));

        }
        // Picks one of the two scene-1 titles at random before filling _TITOLO_.
        int indice = Utility.getNumero(0,titoli.size());
        s = titoli.get(indice);
        s = s.replace("_TITOLO_",Generatore.generaTitolo(context));
        return s;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena){
        ArrayList<String> descrizioni = new ArrayList<>();
        String s ="";
        if(numeroScena==1){
            descrizioni.add(context.getString(R.string.prigioniero_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.prigioniero_semplice_scena_1_descrizione_2));
        }
        // Takes one of the two descriptions at random and fills _TITOLO_, _NOME_ (the prisoner's
        // name, with the trait suffix for a relative) and _REGNO_ (a newly generated kingdom
        // name).
        String regno = Generatore.generaNome(tipoNome.regno,context);
        int indice = Utility.getNumero(0,descrizioni.size());
        s = descrizioni.get(indice);
        s = s.replace("_TITOLO_",Generatore.generaTitolo(context));
        s = s.replace("_NOME_",getNomeSoggetto());
        s = s.replace("_REGNO_",regno);



        return s;
    }

    /**
     * No characteristics are tied to any choice of this event.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    /**
     * Choice 1 gives no gains because caratteristiche stays empty, so quantitaModifiche 0 is never
     * used. Choices 2 and 3 reward the pair tied to the prisoner type at getValore(2) and
     * getValore(3): 1 gives popolo/servi, 2 esercito/barbari, 3 chiesa/fazioni, and anything else
     * nobilta/vassalli.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        String tipoPrigioniero = getTipoPrigioniero();
        int valoreVarieMedio = Generatore.getValore(0);
        int quantitaModifiche = 1;

        if (numeroScelta == 1) {
            valoreVarieMedio = Generatore.getValore(0);
            quantitaModifiche = 0;
        } else if (numeroScelta == 2) {
            valoreVarieMedio = Generatore.getValore(2);
            if (tipoPrigioniero.equals("1")) {caratteristiche.add(tipoCaratteristica.popolo);caratteristiche.add(tipoCaratteristica.servi);} else if (tipoPrigioniero.equals("2")) {caratteristiche.add(tipoCaratteristica.esercito);caratteristiche.add(tipoCaratteristica.barbari);} else if (tipoPrigioniero.equals("3")) {caratteristiche.add(tipoCaratteristica.chiesa);caratteristiche.add(tipoCaratteristica.fazioni);} else {caratteristiche.add(tipoCaratteristica.nobilta);caratteristiche.add(tipoCaratteristica.vassalli);}
            quantitaModifiche = 2;

        } else if (numeroScelta == 3) {
            valoreVarieMedio = Generatore.getValore(3);
            if (tipoPrigioniero.equals("1")) {caratteristiche.add(tipoCaratteristica.popolo);caratteristiche.add(tipoCaratteristica.servi);} else if (tipoPrigioniero.equals("2")) {caratteristiche.add(tipoCaratteristica.esercito);caratteristiche.add(tipoCaratteristica.barbari);} else if (tipoPrigioniero.equals("3")) {caratteristiche.add(tipoCaratteristica.chiesa);caratteristiche.add(tipoCaratteristica.fazioni);} else {caratteristiche.add(tipoCaratteristica.nobilta);caratteristiche.add(tipoCaratteristica.vassalli);}
            quantitaModifiche = 2;
        }
        ArrayList<tipoCaratteristica> influenze = new ArrayList<>();
        if(caratteristiche.size()>0) {
            // Draws distinct characteristics until quantitaModifiche are collected. The candidate
            // list must hold at least that many distinct entries, or the loop cannot finish. With
            // a pair and a count of 2, both go in, in random order.
            while (influenze.size() != quantitaModifiche) {
                tipoCaratteristica car = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!influenze.contains(car)) {
                    influenze.add(car);
                }
            }
            // Every selected characteristic gets the same value, with 0 as the first constructor
            // argument.
            for (int m = 0; m < influenze.size(); m++) benefici.add(new InfluenzaCaratteristiche(0, valoreVarieMedio, influenze.get(m)));
        }
        return benefici;
    }

    /**
     * Choice 1 costs the prisoner's own group pair at getValore(-2). For a relative or unmatched
     * type it costs nobilta and vassalli at getValore(-3). Choices 2 and 3 cost oro plus cibo,
     * scienza or cultura by type, at getValore(-1) and getValore(-2). For a relative, both drop
     * one step, and two of cultura, scienza and oro are drawn from three.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        String tipoPrigioniero = getTipoPrigioniero();
        int valoreVarieMedio = Generatore.getValore(0);
        int quantitaModifiche = 1;

        if(numeroScelta==1) {
            valoreVarieMedio = Generatore.getValore(-2);
            if (tipoPrigioniero.equals("1")) {caratteristiche.add(tipoCaratteristica.popolo);caratteristiche.add(tipoCaratteristica.servi);} else if (tipoPrigioniero.equals("2")) {caratteristiche.add(tipoCaratteristica.esercito);caratteristiche.add(tipoCaratteristica.barbari);} else if (tipoPrigioniero.equals("3")) {caratteristiche.add(tipoCaratteristica.chiesa);caratteristiche.add(tipoCaratteristica.fazioni);} else {valoreVarieMedio = Generatore.getValore(-3);caratteristiche.add(tipoCaratteristica.nobilta);caratteristiche.add(tipoCaratteristica.vassalli);}
            quantitaModifiche = 2;

        }else if(numeroScelta==2){
            valoreVarieMedio = Generatore.getValore(-1);
            if (tipoPrigioniero.equals("1")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.cibo);} else if (tipoPrigioniero.equals("2")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.scienza);} else if (tipoPrigioniero.equals("3")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.cultura);} else {valoreVarieMedio = Generatore.getValore(-2);caratteristiche.add(tipoCaratteristica.cultura);caratteristiche.add(tipoCaratteristica.scienza);caratteristiche.add(tipoCaratteristica.oro);}
            quantitaModifiche = 2;

        }else if(numeroScelta==3){
            valoreVarieMedio = Generatore.getValore(-2);
            if (tipoPrigioniero.equals("1")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.cibo);} else if (tipoPrigioniero.equals("2")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.scienza);} else if (tipoPrigioniero.equals("3")) {caratteristiche.add(tipoCaratteristica.oro);caratteristiche.add(tipoCaratteristica.cultura);} else {valoreVarieMedio = Generatore.getValore(-3);caratteristiche.add(tipoCaratteristica.cultura);caratteristiche.add(tipoCaratteristica.scienza);caratteristiche.add(tipoCaratteristica.oro);}
            quantitaModifiche = 2;
        }
            ArrayList<tipoCaratteristica> influenze = new ArrayList<>();
        if(caratteristiche.size()>0) {
            // Same distinct draw as in getBenefici. For a relative in choices 2 or 3, two of the
            // three resources are kept, so one is left out at random.
            while (influenze.size() != quantitaModifiche) {
                tipoCaratteristica car = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!influenze.contains(car)) {
                    influenze.add(car);
                }
            }
            for (int m = 0; m < influenze.size(); m++) costi.add(new InfluenzaCaratteristiche(0, valoreVarieMedio, influenze.get(m)));
        }

        return costi;
    }


    /**
     * The scene image and the event image getImmagine use the same drawable name, whatever the
     * scene number.
     */
    @Override
    public String generaImmagine(int numeroScena){
        return "evento_prigioniero_semplice";
    }

    /**
     * Marks the event as not historical.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine(){
        return "evento_prigioniero_semplice";
    }

}
