/*
 * Builds a one-scene stabbing event of type rivolta. getScene creates three options, each with its
 * cost from getPossibiliCosti and its outcome texts from generaDescrizioneSuccesso and
 * generaDescrizioneFallimento, shuffles them, and appends a fixed go-back option numbered 13.
 * Option 1 can cost esercito, option 2 nobilta and option 3 chiesa, and none of the options grants
 * a benefit. Every text comes from string resources through the inherited context, with the
 * _TITOLO_ placeholder filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPugnalatoSemplice extends Evento {

    /**
     * Forwards every argument unchanged to Evento; the class adds no state of its own.
     */
    public EvPugnalatoSemplice(int id_datieventopartita, String id_classe,int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }
    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.rivolta;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.pugnalato_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione() {
        return context.getString(R.string.pugnalato_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // The track is chosen by sound type, and only the url_suono of the new Suono is returned.
        Suono suono = new Suono(tipoSuono.battaglia_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        Scelta scelta;

        ArrayList<Scelta> sceltePossibiliRivolta = new ArrayList<Scelta>();
        scelta = new Scelta(1,context.getString(R.string.pugnalato_semplice_scena_1_scelta_1),"",false, getBenefici(1), getPossibiliCosti(1),60,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsitoMorte,"",context);
        sceltePossibiliRivolta.add(scelta);
        scelta = new Scelta(2,context.getString(R.string.pugnalato_semplice_scena_1_scelta_2),"",false, getBenefici(2), getPossibiliCosti(2),60,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsitoMorte,"",context);
        sceltePossibiliRivolta.add(scelta);
        scelta = new Scelta(3,context.getString(R.string.pugnalato_semplice_scena_1_scelta_3),"",false, getBenefici(3), getPossibiliCosti(3),60,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsitoMorte,"",context);
        sceltePossibiliRivolta.add(scelta);

        ArrayList<Scelta> sceltePerScena = new ArrayList<Scelta>();
        // Indices come from Utility.getNumero until three entries that contains() treats as
        // distinct are collected. The pool holds exactly three, so the result is all of them in
        // the order drawn. A pool with fewer than three distinct entries would never let this loop
        // finish.
        while (sceltePerScena.size()<3) {
            Scelta sceltaCasuale = sceltePossibiliRivolta.get(Utility.getNumero(0,sceltePossibiliRivolta.size()));
            if (!sceltePerScena.contains(sceltaCasuale)) {
                sceltePerScena.add(sceltaCasuale);
            }
        }
        // Option 13 is added after the draw, so the go-back choice always comes last and is never
        // shuffled. getBenefici(13) and getPossibiliCosti(13) match no branch, and both return
        // empty lists.
        sceltePerScena.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false, getBenefici(13), getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));

        // Only index 1 has title and description variants, so the scene must be built with index
        // 1.
        Scena scena = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",sceltePerScena,context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int indiceScena) {
        // Both outcome texts ignore indiceScena and read the scene-1 resource, and the empty
        // initial value is overwritten at once.
        String esito= "";
        esito = context.getString(R.string.pugnalato_semplice_scena_1_successo);
        esito = esito.replace("_TITOLO_", Generatore.generaTitolo(context));
        return esito;
    }

    @Override
    public String generaDescrizioneFallimento(int indiceScena) {
        String esito= "";
        esito = context.getString(R.string.pugnalato_semplice_scena_1_fallimento);
        // generaTitolo is called separately here and in the success text, so each outcome gets its
        // own filled-in title.
        esito = esito.replace("_TITOLO_", Generatore.generaTitolo(context));
        return esito;
    }

    @Override
    public String generaTitoloScena(int indiceScena) {
        ArrayList<String> elencoParti = new ArrayList<String>();
        String parte="";
        // Any indiceScena other than 1 leaves elencoParti empty, and the get below then throws
        // IndexOutOfBoundsException whatever index is drawn.
        if (indiceScena==1) {
            parte = context.getString(R.string.pugnalato_semplice_scena_1_titolo_1);
            elencoParti.add(parte);
            parte = context.getString(R.string.pugnalato_semplice_scena_1_titolo_2);
            elencoParti.add(parte);
        }
        // One of the two title variants is drawn and its _TITOLO_ placeholder is replaced. A
        // variant without the placeholder comes back unchanged.
        String testoDaParte = elencoParti.get(Utility.getNumero(0,elencoParti.size()));
        parte = testoDaParte.replace("_TITOLO_",Generatore.generaTitolo(context));
        return parte;
    }

    @Override
    public String generaDescrizioneScena(int indiceScena) {
        ArrayList<String> elencoParti = new ArrayList<String>();
        String parte="";
        if (indiceScena==1) {
            parte = context.getString(R.string.pugnalato_semplice_scena_1_descrizione_1);
            elencoParti.add(parte);
            parte = context.getString(R.string.pugnalato_semplice_scena_1_descrizione_2);
            elencoParti.add(parte);
        }
        // Same draw-and-fill steps as the title, over the two description variants, with the same
        // index-1 precondition.
        String testoDaParte = elencoParti.get(Utility.getNumero(0,elencoParti.size()));
        parte = testoDaParte.replace("_TITOLO_",Generatore.generaTitolo(context));
        return parte;
    }

    @Override
    public String generaImmagine(int indiceScena) {
        return "evento_attentato_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScena) {
        return new ArrayList<tipoCaratteristica>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int indiceScena) {
        // Returns an empty list for every index. Options 1 to 3 set numeroBeneficiati to 0 but add
        // no characteristic, and any other index keeps 1 with an empty candidate list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> elencoCaratteristicheBeneficiate = new ArrayList<>();
        int numeroBeneficiati=1;
        int aumento=Generatore.getValore(0);

        // sceltaPerScena 1
        if (indiceScena==1) {
            numeroBeneficiati=0;
            aumento=Generatore.getValore(0);
        }
        // fine sceltaPerScena1

        // sceltaPerScena 2
        if (indiceScena==2) {
            numeroBeneficiati=0;
            aumento=Generatore.getValore(0);
        }
        // fine sceltaPerScena2

        // sceltaPerScena 3
        if (indiceScena==3) {
            numeroBeneficiati=0;
            aumento=Generatore.getValore(0);
        }
        // fine sceltaPerScena3

        ArrayList<tipoCaratteristica> elencoCaratteristicheScelte = new ArrayList<tipoCaratteristica>();
        // This guard stops the loop below from spinning forever when the candidate list is empty
        // but numeroBeneficiati is 1, as happens for index 13.
        if (elencoCaratteristicheBeneficiate.size()>0) {
            // The loop ends only when exactly numeroBeneficiati distinct candidates are picked, so
            // numeroBeneficiati must never exceed the number of distinct candidates.
            while (elencoCaratteristicheScelte.size() != numeroBeneficiati) {
                tipoCaratteristica caratteristica = elencoCaratteristicheBeneficiate.get(Utility.getNumero(0, elencoCaratteristicheBeneficiate.size()));
                if (!elencoCaratteristicheScelte.contains(caratteristica)) {
                    elencoCaratteristicheScelte.add(caratteristica);
                }
            }
            for (int indiceCaratteristica = 0; indiceCaratteristica < elencoCaratteristicheScelte.size(); indiceCaratteristica++) {
                InfluenzaCaratteristiche beneficio = new InfluenzaCaratteristiche(0, aumento, elencoCaratteristicheScelte.get(indiceCaratteristica));
                benefici.add(beneficio);
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int indiceScena) {
        // Each of options 1 to 3 names a single characteristic at risk, so the result holds one
        // InfluenzaCaratteristiche valued Generatore.getValore(-1). For example, option 2 yields
        // one entry for nobilta. Any other index, such as 13, returns an empty list.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> elencoCaratteristicheCostose = new ArrayList<>();
        int possibilePerdita = Generatore.getValore(0);

        // sceltaPerScena 1
        if (indiceScena==1) {
            possibilePerdita= Generatore.getValore(-1);
            elencoCaratteristicheCostose.add(tipoCaratteristica.esercito);
        }
        // fine sceltaPerScena1

        // sceltaPerScena 2
        if (indiceScena==2) {
            possibilePerdita= Generatore.getValore(-1);
            elencoCaratteristicheCostose.add(tipoCaratteristica.nobilta);
        }
        // fine sceltaPerScena2

        // sceltaPerScena 3
        if (indiceScena==3) {
            possibilePerdita= Generatore.getValore(-1);
            elencoCaratteristicheCostose.add(tipoCaratteristica.chiesa);
        }
        // fine sceltaPerScena3

        ArrayList<tipoCaratteristica> elencoCaratteristicheScelte = new ArrayList<tipoCaratteristica>();
        if (elencoCaratteristicheCostose.size()>0) {
            while (elencoCaratteristicheScelte.size() != 1) {
                tipoCaratteristica caratteristica = elencoCaratteristicheCostose.get(Utility.getNumero(0, elencoCaratteristicheCostose.size()));
                if (!elencoCaratteristicheScelte.contains(caratteristica)) {
                    elencoCaratteristicheScelte.add(caratteristica);
                }
            }
            for (int indiceCaratteristica = 0; indiceCaratteristica < elencoCaratteristicheScelte.size(); indiceCaratteristica++) {
                InfluenzaCaratteristiche costo = new InfluenzaCaratteristiche(0, possibilePerdita, elencoCaratteristicheScelte.get(indiceCaratteristica));
                costi.add(costo);
            }
        }
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        return "evento_attentato_semplice";
    }

}
