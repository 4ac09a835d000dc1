package com.talbeto.medievaldynasty.model.droid;

import java.util.ArrayList;

/**
 * A bonus that may apply to a building's character indicators: the effects, how many indicators
 * they reach, their chance, and the turns they count over.
 */
public class EdificioBonusPianoAccumulo {

    /* in questa lista sono contenuti i singoli effetti da applicare *
    ****************************************************************/
    public ArrayList<InfluenzaCaratteristiche> listaEffetti;

    /* indica il numero max di indicatori di personaggio dell'edificio che sono interessati dal bonus *
    *************************************************************************************************/
    public int numIndicatori;

    /* indica la probabilità percentuale di ottenere il bonus *
    **********************************************************/
    public int probabilita;

    /* Il numero di turni con i quali sarà conteggiata la percentuale del bonus
    *****************************************************************************************************************/
    public int turniPercBonus;

    /**
     * No effects and probability 0, so this bonus never applies.
     */
    public EdificioBonusPianoAccumulo() {
        listaEffetti=new ArrayList<InfluenzaCaratteristiche>();
        numIndicatori=0;
        probabilita=0;
        turniPercBonus=0;
    }

    /**
     * The first argument is the probability, unlike the field order. The list is kept by
     * reference, so later changes by the caller show up here.
     */
    public EdificioBonusPianoAccumulo(int prob, int numIndicatori, ArrayList<InfluenzaCaratteristiche> listaEffetti, int turniPercBonus) {
        this.numIndicatori = numIndicatori;
        this.listaEffetti = listaEffetti;
        this.probabilita=prob;
        this.turniPercBonus=turniPercBonus;
    }
}
