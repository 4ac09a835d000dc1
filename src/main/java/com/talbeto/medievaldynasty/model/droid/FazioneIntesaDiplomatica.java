/*
 * Computes the diplomatic intesa between two factions and turns it into an attitude plus display
 * labels. The constructor asks DatiFazioneRelazioni for the score, passing fazione2 first and
 * fazione1 second. It then buckets the score into an attitude and loads the attitude and state
 * labels from resource keys built from those values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

public class FazioneIntesaDiplomatica
{

    public int punteggio;
    public tipoAtteggiamento atteggiamento;
    public String etichetta_atteggiamento;
    public String spiegazione_atteggiamento;
    public String etichetta_stato;
    public String titoloCarattere;
    public int stato;

    public FazioneIntesaDiplomatica(int fazione1, int fazione2, int statoDiplomatico, Context ctx)
    {
        punteggio= DatiFazioneRelazioni.calcolaIntesaEventiConFazione(fazione2, fazione1,ctx);
        stato=statoDiplomatico;

        // assegna atteggiamento
        if (punteggio>=70)
        {atteggiamento=tipoAtteggiamento.amichevole;}
        else
        {
            // A score of 70 or more is friendly, 35 to 69 is neutral, and anything lower,
            // negatives included, is hostile; a score of 50 gives neutrale.
            if ((punteggio>=35)&&(punteggio<70))
            {atteggiamento=tipoAtteggiamento.neutrale;}
            else
            {atteggiamento=tipoAtteggiamento.ostile;}
        }

        // assegna nomi
        etichetta_atteggiamento=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_atteggiamento_"+atteggiamento,ctx);
        spiegazione_atteggiamento=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_atteggiamento_"+atteggiamento+"_desc",ctx);

        etichetta_stato=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_"+String.valueOf(stato),ctx);


    }


}
