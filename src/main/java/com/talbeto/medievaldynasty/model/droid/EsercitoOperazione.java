/*
 * Describes one army operation before it is queued. The constructor reads the army, picks a base
 * turn count from parameters according to the operation code, and takes off a research bonus and
 * the percentage bonus of the army's general, if it has one. It prices accelerated completion in
 * XP from the remaining turns and builds the title, description, explanation and target text from
 * resource strings keyed by the code. It fills key1 and key2 with region and city names, and they
 * drive both the target line and the _KEY1_ and _KEY2_ placeholders.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

/*---------------------------------------------------
    Classe gestione operazioni sugli eserciti
-----------------------------------------------------*/
public class EsercitoOperazione {

    //region Proprieta'
    public int numTurniStandard, numTurniBonusTecnologia, numTurniBonusGenerale, turniCompletamento, prodAccellerataCostoXP, codice;
    /**
     * A city id of 0 means no city target.
     */
    public int id_esercito, id_obiettivo_citta, id_obiettivo_regione;
    public String titolo, descrizione, spiegazione, obiettivo, descMotiviNonDisponibile;
    public boolean sceltaDisponibile;
    /**
     * Always set to esercito_operazione, marking this entry in the production queue as an army
     * operation.
     */
    public tipoCodaProduzione codice_produzione;
    DatiEsercito de;
    Context context;
    /**
     * Region and city names for the target; they stay empty when the operation has no target, and
     * the equals checks below rely on that.
     */
    private String key1 = "";
    private String key2 = "";
    //endregion

    /*---------------------------------------------------
        Costruttore
    -----------------------------------------------------*/
    public EsercitoOperazione(int codice_operazione, int id_esercito, int id_citta_obiettivo, int id_regione_obiettivo, Context contesto)
    {
        context = contesto;
        this.id_esercito = id_esercito;
        de = DatiEsercito.getDatiEsercitoByID(this.id_esercito, context);
        codice = codice_operazione;
        prodAccellerataCostoXP = 0;
        sceltaDisponibile = true;
        this.id_obiettivo_citta = id_citta_obiettivo;
        this.id_obiettivo_regione = id_regione_obiettivo;
        this.codice_produzione = tipoCodaProduzione.esercito_operazione;
        // Both research records are read on every call, though only cases 2 to 5 use one of them.
        Ricerca ricercaTatt = new Ricerca(tipoRicerca.ricerca_tattiche, context);
        Ricerca ricercaStrade = new Ricerca(tipoRicerca.ricerca_strade, context);

        // Codes outside 0 to 7 match no case, so the base turns stay 0 and the texts come from
        // resource keys for that code.
        switch (codice) {
            case 0:
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_ATTENDI_ORDINI();
                key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                break;
            case 1:
                numTurniStandard = Parametri.ESERCITO_CREA_ACCAMPAMENTO_MILITARE();
                key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                break;
            case 2:
                numTurniStandard = Parametri.ESERCITO_TURNI_CAMBIA_PROVINCIA_PER_QUADRANTE();
                DatiRegione dr_partenza = DatiRegione.getDatiRegione(de.regione, context);
                DatiRegione dr_arrivo = DatiRegione.getDatiRegione(id_regione_obiettivo, context);
                if (dr_arrivo != null) {
                    // Turns grow with the grid distance between regions: with a parameter of 2 and
                    // a move from (1,1) to (3,2), the distance is 3 and the total is 2 + 3 × 2 =
                    // 8. If the target region is not found, only the base parameter applies and
                    // key1 stays empty.
                    int moltiplicatore = Math.abs(dr_partenza.coordinate_X - dr_arrivo.coordinate_X) + Math.abs(dr_partenza.coordinate_Y - dr_arrivo.coordinate_Y);
                    numTurniStandard += moltiplicatore * Parametri.ESERCITO_TURNI_CAMBIA_PROVINCIA_PER_QUADRANTE();
                    key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                }
                // The bonus is a percentage with integer division: 10 turns, modifier 5 and score
                // 4 give 200 / 100 = 2 turns off. A product under 100 gives no reduction.
                numTurniBonusTecnologia = (numTurniStandard * ricercaStrade.modificatore * ricercaStrade.punteggio) / 100;
                break;
            case 3:
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_DIFENDI_CITTA();
                numTurniBonusTecnologia = (numTurniStandard * ricercaTatt.modificatore * ricercaTatt.punteggio) / 100;
                key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                // Defending can target a region alone; the city name is looked up only for a
                // non-zero id.
                if (this.id_obiettivo_citta != 0) {
                    key2 = DatiCitta.getCittaByID(this.id_obiettivo_citta, context).nome;
                }
                break;
            case 4:
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_CONTROLLA_PROVINCIA();
                numTurniBonusTecnologia = (numTurniStandard * ricercaTatt.modificatore * ricercaTatt.punteggio) / 100;
                key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                break;
            case 5:
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_ASSEDIA_CITTA();
                numTurniBonusTecnologia = (numTurniStandard * ricercaTatt.modificatore * ricercaTatt.punteggio) / 100;
                key1 = DatiRegione.getNomeRegione(this.id_obiettivo_regione, context);
                key2 = DatiCitta.getCittaByID(this.id_obiettivo_citta, context).nome;
                break;
            case 6:
                // Cases 6 and 7 share one turn count but have opposite availability: 6 only for an
                // army that is not disbanded, 7 only for a disbanded one.
                if (de.stato != Parametri.ES_STATO_CONGEDATO()) {
                    sceltaDisponibile = true;
                } else {
                    sceltaDisponibile = false;
                }
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_RICHIAMA();
                break;
            case 7:
                if (de.stato == Parametri.ES_STATO_CONGEDATO()) {
                    sceltaDisponibile = true;
                } else {
                    sceltaDisponibile = false;
                }
                numTurniStandard = Parametri.ESERCITO_TURNI_OPERAZIONE_RICHIAMA();
                break;
        }

        // The general bonus is also a truncated percentage of the base turns, not of the turns
        // left after the research bonus.
        if(de.generale != 0)
        {
            Generale g = new Generale(de.generale, context);
            numTurniBonusGenerale = (numTurniStandard * g.bonusPercTurniOperazioneEsercito) / 100;
        }

        // For example 10 base turns, 2 from research and 1 from the general leave 7.
        turniCompletamento = numTurniStandard - numTurniBonusTecnologia - numTurniBonusGenerale;

        //Costi produzione accellerata
        prodAccellerataCostoXP = turniCompletamento * Parametri.ESERCITO_OPERAZIONE_ACCELLERATA_COSTOXP_PER_TURNO();
        // The XP discount is a truncated percentage: 7 turns at 10 XP each cost 70, and a 25
        // percent bonus takes 17 off, leaving 53.
        if(de.generale != 0)
        {
            Generale g = new Generale(de.generale, context);
            int bonus = (prodAccellerataCostoXP * g.bonusPercCostoOperazioneEsercito) / 100;
            prodAccellerataCostoXP -= bonus;
        }

        //region Elementi
        obiettivo = context.getString(R.string.mng_esercito_obiettivo_eti) + ": ";
        // With only key1 the target reads "label: region"; with key2 it reads "label: city
        // (region)"; with both empty the whole line is cleared, so operations 6 and 7 have no
        // target line.
        if (!key1.equals("") && key2.equals("")) {
            obiettivo += key1;
        }
        if(!key2.equals("")) {
            obiettivo += key2 + " (" + key1 + ")";
        }
        if(key1.equals("") && key2.equals("")) {
            obiettivo = "";
        }
        // Text comes from resource keys that embed the code, so each code needs its own titolo,
        // descrizione and spiegazione entries.
        titolo = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(codice) + "_titolo", context);
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(codice) + "_descrizione", context).replace("_KEY1_", key1.toUpperCase()).replace("_KEY2_", key2.toUpperCase());
        spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + String.valueOf(codice) + "_spiegazione", context);
        // Unavailable operations keep their text, with the not-available note added on a new line.
        if (!sceltaDisponibile)
        {
            descrizione += "\n" + context.getString(R.string.mng_esercito_operazione_scelta_nondisponibile);
        }
        //endregion
    }
}
