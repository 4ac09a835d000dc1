/*
 * Defines a one-scene diplomatic event of the simple kind, whose fixed texts come from string
 * resources. getScene builds three choices with their benefits, costs and outcome texts, puts them
 * in random order, appends a go-back choice and wraps everything in one Scena. The scene title and
 * description are each picked at random from two candidates, with generated names put into their
 * placeholders. getBenefici and getPossibiliCosti share one pattern: each choice number sets a
 * pool of traits, a value from Generatore and a count, and that many distinct traits are drawn at
 * random, so results change between calls.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPopoloIndigenoSemplice extends Evento {
    /**
     * Arguments go unchanged to Evento, which supplies the context used for every string lookup
     * here.
     */
    public EvPopoloIndigenoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.diplomatico;
    }


    @Override
    public String getImmagine() {
        return "evento_popoloindigeno_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.popoloindigeno_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.popoloindigeno_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is created only to read the url of the short audience track.
        Suono sUdienza = new Suono(tipoSuono.udienza_corta);
        return sUdienza.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        // Benefits and costs are fixed when the choice is built; every failure text is empty
        // because generaDescrizioneFallimento always returns an empty string here, and all three
        // choices pass 100.
        Scelta s = new Scelta(1,context.getString(R.string.popoloindigeno_semplice_scena_1_scelta_1),"",false,getBenefici(1),getPossibiliCosti(1),100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        s = new Scelta(2,context.getString(R.string.popoloindigeno_semplice_scena_1_scelta_2),"",false,getBenefici(2),getPossibiliCosti(2),100,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        s = new Scelta(3,context.getString(R.string.popoloindigeno_semplice_scena_1_scelta_3),"",false,getBenefici(3),getPossibiliCosti(3),100,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        ArrayList<Scelta> opzioni = new ArrayList<Scelta>();
        // Draws until all three distinct choices are in opzioni, which gives them a random order;
        // it ends only if the draws can reach each index of scelte.
        while(opzioni.size()<3) {
            Scelta vScelta = scelte.get(Utility.getNumero(0,scelte.size()));
            if(!opzioni.contains(vScelta)) {
                opzioni.add(vScelta);
            }
        }
        // Non faccio nulla (torno indietro)
        opzioni.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));
        // Prima scena
        Scena s1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",opzioni,context);
        scene.add(s1);

        return scene;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // The scene image key repeats the event's, whatever numeroScena is.
        return "evento_popoloindigeno_semplice";
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Only scene 1 has candidate titles; one of the two is chosen at random and _TITOLO_ is
        // replaced by a newly generated title.
        ArrayList<String> titoliScene = new ArrayList<String>();
        switch(numeroScena)
        {
            case 1: titoliScene.add(context.getString(R.string.popoloindigeno_semplice_scena_1_titolo_1));
                    titoliScene.add(context.getString(R.string.popoloindigeno_semplice_scena_1_titolo_2));
        }
        int indice = Utility.getNumero(0,titoliScene.size());
        return titoliScene.get(indice).replace("_TITOLO_",Generatore.generaTitolo(context));
    }


    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioniScene = new ArrayList<String>();
        switch(numeroScena)
        {
            // Both candidates are filled before the pick, the first with a generated mountain name
            // and the second with a generated lake name, so both names are generated though only
            // one description is used; the chosen one then gets its _TITOLO_ replaced.
            case 1: descrizioniScene.add(context.getString(R.string.popoloindigeno_semplice_scena_1_descrizione_1).replace("_MONTAGNA_",Generatore.generaNome(tipoNome.montagna,context)));
                    descrizioniScene.add(context.getString(R.string.popoloindigeno_semplice_scena_1_descrizione_2).replace("_LAGO_",Generatore.generaNome(tipoNome.lago,context)));
        }
        int indice = Utility.getNumero(0,descrizioniScene.size());
        return descrizioniScene.get(indice).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String generaDescrizioneFallimento(int numero) {
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int numero) {
        String titolo = context.getString(R.string.popoloindigeno_semplice_scena_1_successo);
        titolo = titolo.replace("_TITOLO_",Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        // Choice 1 draws 2 of 6 resource and knowledge traits and choice 3 takes servi, both at
        // getValore(3). Choice 2 takes both commercio and cultura at getValore(2), so only their
        // order varies. Any other number, including the go-back id 13, leaves the pool empty and
        // returns an empty list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> pBenefici = new ArrayList<tipoCaratteristica>();
        int valore = Generatore.getValore(0);
        int selezionati = 1;
        switch(numeroScelta)
        {
            case 1: valore = Generatore.getValore(3);
                    pBenefici.add(tipoCaratteristica.oro);
                    pBenefici.add(tipoCaratteristica.pietra);
                    pBenefici.add(tipoCaratteristica.ferro);
                    pBenefici.add(tipoCaratteristica.cibo);
                    pBenefici.add(tipoCaratteristica.cultura);
                    pBenefici.add(tipoCaratteristica.scienza);
                    selezionati = 2;
                    break;
            case 2: valore = Generatore.getValore(2);
                    pBenefici.add(tipoCaratteristica.commercio);
                    pBenefici.add(tipoCaratteristica.cultura);
                    selezionati = 2;
                    break;
            case 3: valore = Generatore.getValore(3);
                    pBenefici.add(tipoCaratteristica.servi);
                    break;
        }
        ArrayList<tipoCaratteristica> selezionati_bonus = new ArrayList<tipoCaratteristica>();
        if(pBenefici.size()>0) {
            // Loops until selezionati distinct traits are drawn, which needs selezionati no larger
            // than the pool; each case above keeps this (2 of 6, 2 of 2, 1 of 1).
            while(selezionati_bonus.size()!=selezionati) {
                tipoCaratteristica caratteristica = pBenefici.get(Utility.getNumero(0, pBenefici.size()));
                if(!selezionati_bonus.contains(caratteristica))
                    selezionati_bonus.add(caratteristica);
            }
            for(int b=0;b<selezionati_bonus.size();b++) {
                // Each entry carries the single valore picked for this choice and a first argument
                // of 0.
                InfluenzaCaratteristiche passerotto_bonus = new InfluenzaCaratteristiche(0, valore, selezionati_bonus.get(b));
                benefici.add(passerotto_bonus);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        // Choices 1 and 3 draw from the same four political traits: two at getValore(-2) for
        // choice 1, one at getValore(-1) for choice 3. Choice 2 has no costs, like any unmatched
        // number such as 13, and gets an empty list.
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> caratteristiche_negative = new ArrayList<tipoCaratteristica>();
        int valore = Generatore.getValore(0);
        int selezionati = 1;
        switch(numeroScelta){
            case 1: valore = Generatore.getValore(-2);
                    caratteristiche_negative.add(tipoCaratteristica.fazioni);
                    caratteristiche_negative.add(tipoCaratteristica.nobilta);
                    caratteristiche_negative.add(tipoCaratteristica.vassalli);
                    caratteristiche_negative.add(tipoCaratteristica.chiesa);
                    selezionati=2;
                    break;
            case 2: valore = Generatore.getValore(0);
                    break;
            case 3: valore = Generatore.getValore(-1);
                    caratteristiche_negative.add(tipoCaratteristica.fazioni);
                    caratteristiche_negative.add(tipoCaratteristica.nobilta);
                    caratteristiche_negative.add(tipoCaratteristica.vassalli);
                    caratteristiche_negative.add(tipoCaratteristica.chiesa);
                    break;
        }
        ArrayList<tipoCaratteristica> selezionati_negativi = new ArrayList<tipoCaratteristica>();
        if(caratteristiche_negative.size()>0) {
            // Same distinct-draw loop as in getBenefici; here it draws 2 of 4 for choice 1 and 1
            // of 4 for choice 3.
            while(selezionati_negativi.size()!=selezionati) {
                tipoCaratteristica caratteristica = caratteristiche_negative.get(Utility.getNumero(0, caratteristiche_negative.size()));
                if(!selezionati_negativi.contains(caratteristica))
                    selezionati_negativi.add(caratteristica);
            }
            for(int b=0;b<selezionati_negativi.size();b++) {
                // All cost entries share the one valore chosen for this choice.
                InfluenzaCaratteristiche passerotto_malus = new InfluenzaCaratteristiche(0, valore, selezionati_negativi.get(b));
                possibiliCosti.add(passerotto_malus);
            }
        }

        return possibiliCosti;
    }
}
