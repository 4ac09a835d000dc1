/*
 * Computes army upkeep costs from the army and unit data. The no-argument constructor totals
 * upkeep for every non-disbanded army of faction 0, subtracts the support given by faction 0's
 * cities, writes a localized explanation and a coverage percentage, and then ranks the net cost
 * into a modifier and a count through inizializzaCosti. The other constructor only sets
 * costoMantenimentoEsercito for a single army, leaving the aggregate fields at their defaults.
 * Both use calcolaCostoMantenimentoUnita for the per-army cost.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EsercitoMantenimento {

    //region Proprieta'
    public int totaleCostoEserciti, totaleSostentamentoCitta, totaleCostoMantenimento, percCostoMantenimento, costoMantenimentoEsercito, modificatore, numCaratteristiche;
    /**
     * Set only by the no-argument constructor.
     */
    public String descrizione;
    Context context;
    private int numCittà, numEserciti;
    private ArrayList<DatiCitta> listaCitta;
    private ArrayList<DatiEsercito> listaEserciti;
    //endregion

    public EsercitoMantenimento(Context contesto) {
        this.context = contesto;

        //region Prepara dati citta'
        listaCitta = DatiCitta.getListaCittaByFazione(0, this.context);
        numCittà = listaCitta.size();
        //endregion

        //region Calcola eserciti
        listaEserciti = DatiEsercito.getDatiEsercitoByFazione(0, this.context);
        numEserciti = listaEserciti.size();
        totaleCostoEserciti = 0;
        for (DatiEsercito de : listaEserciti) {
            // Disbanded armies add no cost to the total, but numEserciti still counts them.
            if (de.stato != Parametri.ES_STATO_CONGEDATO()) {
                totaleCostoEserciti += calcolaCostoMantenimentoUnita(de.Id);
            }
        }
        //endregion

        //region Calcola dati città
        totaleSostentamentoCitta = 0;
        for (DatiCitta dc : listaCitta) {
            // City support grows linearly with level: three cities at levels 1, 2 and 3 with a
            // per-level value of 10 give 60.
            totaleSostentamentoCitta += dc.livello * Parametri.CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO();
        }
        //endregion

        totaleCostoMantenimento = totaleCostoEserciti - totaleSostentamentoCitta;
        // A positive net cost picks the excess-cost text and fills its _NUM_ with the recurrence
        // parameter; zero or negative picks the absorbed text. Both end with the city explanation,
        // whose _NUM_ is the per-level support value.
        if (totaleCostoMantenimento > 0) {
            descrizione = this.context.getString(R.string.mng_esercito_ag_costi_eccessivi).replace("_NUM_", String.valueOf(Parametri.ESERCITO_SOSTENTAMENTO_RICORRENZA())) + " " + this.context.getString(R.string.mng_esercito_ag_costi_citta_spiegazione).replace("_NUM_", String.valueOf(Parametri.CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO()));
        } else {
            descrizione = this.context.getString(R.string.mng_esercito_ag_costi_assorbiti) + " " + this.context.getString(R.string.mng_esercito_ag_costi_citta_spiegazione).replace("_NUM_", String.valueOf(Parametri.CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO()));
        }
        if (totaleCostoEserciti > 0) {
            // Share of the cost covered by cities, truncated: support 60 against cost 90 gives 66.
            // When the cost is zero this stays 0 unless the check below applies.
            percCostoMantenimento = (int) (((double) totaleSostentamentoCitta / (double)totaleCostoEserciti) * 100);
        }
        // Coverage is capped at 100; with zero cost and some support it becomes 100.
        if (totaleSostentamentoCitta > totaleCostoEserciti) {
            percCostoMantenimento = 100;
        }

        // A ratio of 100 multiplies the net cost by 100 and divides it by 100, leaving the value
        // unchanged while setting modificatore and numCaratteristiche.
        inizializzaCosti(100);
    }

    /**
     * Only costoMantenimentoEsercito is filled here; a disbanded army costs 0.
     */
    public EsercitoMantenimento(int id_esercito, Context contesto)
    {
        context = contesto;
        DatiEsercito de = DatiEsercito.getDatiEsercitoByID(id_esercito, context);
        if(de.stato == Parametri.ES_STATO_CONGEDATO())
        {
            costoMantenimentoEsercito = 0;
        }
        else
        {
            costoMantenimentoEsercito = calcolaCostoMantenimentoUnita(de.Id);
        }
    }

    //region Calcola costo mantenimento unita
    public int calcolaCostoMantenimentoUnita(int id_esercito) {
        int cost = 0;
        for (DatiEsercitoUnita deU : DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(id_esercito, 0, this.context)) {
            // Units are built with general 0 and the rows are loaded with forza_allineamento 0, so
            // the cost does not depend on the army's general.
            EsercitoUnita eu = new EsercitoUnita(id_esercito, deU.codice, 0, deU.Id, false, this.context);
            // Each row costs its unit cost times its level: cost 12 at level 3 adds 36.
            cost += eu.costo * deU.livello;
        }
        return cost;
    }
    //endregion

    // Imposta parametri costi, modificatori e caratteristiche
    public void inizializzaCosti(double rapporto) {
        // Riduci il costo di mantenimento secondo il rapporto (in percentuale)
        totaleCostoMantenimento = (int) ((double) totaleCostoMantenimento * rapporto / 100);
        // The ratio rescales the field in place, so repeated calls compound: two calls at 50 leave
        // a quarter. Zero or negative totals fall into this first band.
        if (totaleCostoMantenimento < 185) {
            modificatore = -1;
            // For example 100 / 37 gives 2; 20 / 37 gives 0, raised to 1, and a total of -50 gives
            // -1, also raised to 1.
            numCaratteristiche = (totaleCostoMantenimento / 37);
            if (numCaratteristiche < 1) {
                numCaratteristiche = 1;
            }
        } else if (totaleCostoMantenimento >= 185 && totaleCostoMantenimento < 375) {
            modificatore = -2;
            // Totals 185 to 374 give 2 to 4 here.
            numCaratteristiche = (totaleCostoMantenimento / 75);
        } else if (totaleCostoMantenimento >= 375 && totaleCostoMantenimento < 625) {
            modificatore = -3;
            numCaratteristiche = (totaleCostoMantenimento / 125);
            if (numCaratteristiche > 5) {
                numCaratteristiche = 5;
            }
        } else if (totaleCostoMantenimento >= 625 && totaleCostoMantenimento < 875) {
            modificatore = -4;
            numCaratteristiche = (totaleCostoMantenimento / 175);
            if (numCaratteristiche > 5) {
                numCaratteristiche = 5;
            }
        } else // >= 875
        {
            modificatore = -5;
            // A total of 1125 gives 5, and 2000 gives 8, which is then held to 5.
            numCaratteristiche = (totaleCostoMantenimento / 225);
            if (numCaratteristiche > 5) {
                numCaratteristiche = 5;
            }
        }
    }
}
