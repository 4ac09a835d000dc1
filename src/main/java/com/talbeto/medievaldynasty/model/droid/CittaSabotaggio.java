/*
 * Describes one spy sabotage mission against a city, coded 0 to 2, with its turns, accelerated XP
 * cost, availability and display texts. The constructor loads the city record and sets the
 * standard turns and availability by code. It then subtracts the espionage research reduction and
 * the reduction of the city's spy before pricing the remaining turns.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

public class CittaSabotaggio {

    public int id_citta;
    public int codice;
    Context context;

    public tipoCodaProduzione codice_produzione;

    public String titolo;
    public String descrizione;
    public String spiegazione;
    public int numTurniStandard;
    public int numTurniBonusSpia;
    public int numTurniBonusTecnologia;
    public int turniCompletamento;

    /**
     * These are never changed, so the description placeholders are replaced by empty text.
     */
    private String key1 ="" ;
    private String key2 ="";

    public int prodAccellerataCostoXP;

    public boolean sceltaDisponibile;
    /**
     * Set only when a mission is unavailable; otherwise it stays null.
     */
    public String descMotiviNonDisponibile;

    DatiCitta dc;

    public CittaSabotaggio(int scelta, int citta, Context context)
    {
        this.context = context;

        id_citta = citta;
        dc = DatiCitta.getCittaByID(citta, context);

        codice = scelta;

        prodAccellerataCostoXP = 0;
        sceltaDisponibile = true;

        codice_produzione = tipoCodaProduzione.citta_sabotaggio;

        switch(codice){
            case 0:
                //SABOTA DIFESE
                numTurniStandard = Parametri.SPIA_MISSIONE_SABOTA_DIFESE();

                break;
            case 1:
                //SABOTA ORDINE
                numTurniStandard = Parametri.SPIA_MISSIONE_CORRUZIONE();

                // Order at 0 or below disables this mission, and influence at 100 or more disables
                // the next one; code 0 has no availability rule.
                if(dc.ordine <= 0)
                {
                    sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_valoremassimo);

                }

                break;
            case 2:
                //SABOTA COESIONE
                numTurniStandard = Parametri.SPIA_MISSIONE_RIVOLTA();

                if(dc.influenza >= 100)
                {
                    sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_valoremassimo);

                }
                break;


        }

        Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_spionaggio, this.context);

        // Applies to every code: 20 × 5 × 2 / 100 = 2 turns.
        numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

        numTurniBonusSpia = 0;

        // A spy id of 0 means no spy and no reduction; otherwise 20 turns at a 25% spy bonus give
        // 5.
        if(dc.spia != 0){
            Spia s = new Spia(dc.spia, this.context);

            numTurniBonusSpia = (numTurniStandard * s.bonusPercTurniSabotaggio) / 100;
        }

        turniCompletamento = numTurniStandard - numTurniBonusTecnologia - numTurniBonusSpia;

        // No discount is taken from this cost, and availability is not written into the
        // description.
        prodAccellerataCostoXP = turniCompletamento * Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();

        titolo = Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(codice) + "_titolo", this.context);
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(codice) + "_descrizione", this.context).replace("_KEY1_", key1.toUpperCase()).replace("_KEY2_", key2.toUpperCase());

        spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_" + String.valueOf(codice) + "_spiegazione", this.context);
    }
}
