package com.talbeto.medievaldynasty.model.droid;

/**
 * Links a building to one kind of production and says how much each successful job shortens it.
 */
public class EdificioBonusProduzione {

    //indica quale tipo di produzione influenza l'edificio
    public int codice_produzione;

    //indica di quanto si modifica la durata della produzione ad ogni lavoro con successo
    public int percTurniBonusPerLivello;

    //indica se questa produzione è attiva per il lavoro fatto con questo edificio
    public boolean attivaProduzione;

    /**
     * Values are stored as given, with no range check on the percentage.
     */
    public EdificioBonusProduzione(int codice_produzione, int percTurniBonusPerLivello, boolean attivaProduzione) {
        this.codice_produzione = codice_produzione;
        this.percTurniBonusPerLivello = percTurniBonusPerLivello;
        this.attivaProduzione=attivaProduzione;
    }

}
