/*
 * Builds one sabotage option against an army. All the work happens in the constructor, which
 * leaves the result in public fields. It loads the army's data by id, then uses codice 0, 1 or 2
 * to pick which army stat (equipaggiamento, vigore or morale) must still be above zero for the
 * option to be offered. It then works out the completion turns: the standard turns minus a
 * research bonus and an optional spy bonus. From those turns it derives the XP cost of
 * accelerating. Title, description and explanation texts come from resource keys built from
 * codice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

public class EsercitoSabotaggio {

    Context context;
    DatiEsercito dc;

    private String key1 = "";
    private String key2 = "";

    public int codice;
    public String titolo;
    public String descrizione;
    public String spiegazione;
    public int prodAccellerataCostoXP;

    public boolean sceltaDisponibile;
    // codice produzione accellerata:
    public tipoCodaProduzione codice_produzione;
    // idEsercito
    public int id_esercito;

    // turni di completamento:
    public int numTurniStandard;
    public int numTurniBonusTecnologia;
    public int numTurniBonusSpia;
    public int turniCompletamento;

    public String descMotiviNonDisponibile;

    /**
     * dc must be loaded before the switch, because each case reads one of its stats to decide
     * availability.
     */
    public EsercitoSabotaggio(int codice, int id_esercito, Context context){
        this.context = context;
        this.id_esercito = id_esercito;
        this.dc = DatiEsercito.getDatiEsercitoByID(id_esercito,context);
        this.codice = codice;
        this.prodAccellerataCostoXP = 0;
        this.sceltaDisponibile = true;
        this.codice_produzione = tipoCodaProduzione.esercito_sabotaggio;
        switch (this.codice){
            case 0:
                numTurniStandard = Parametri.SPIA_MISSIONE_SABOTA_ESERCITO();
                // The option is withdrawn once the stat has reached zero or below. All three cases
                // use the same message key.
                if (dc.equipaggiamento<=0){
                    this.sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_esercito_sabotaggio_valoremassimo);
                }
                break;
            case 1:
                numTurniStandard = Parametri.SPIA_MISSIONE_SABOTA_ESERCITO();
                if (dc.vigore<=0){
                    this.sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_esercito_sabotaggio_valoremassimo);
                }
                break;
            case 2:
                numTurniStandard = Parametri.SPIA_MISSIONE_SABOTA_ESERCITO();
                if (dc.morale<=0){
                    this.sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_esercito_sabotaggio_valoremassimo);
                }
                break;
        }
        // calcolo bonus tecnologia:
        Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_spionaggio, this.context);
        // Both bonuses are integer percentages of the standard turns, multiplied before dividing
        // so small values are not lost early. For example, 10 standard turns with modificatore 5
        // and punteggio 2 give 10*5*2/100 = 1 turn.
        this.numTurniBonusTecnologia = numTurniStandard * ricerca.modificatore * ricerca.punteggio / 100;
        // calcolo bonus spia:
        if (dc.spia != 0) {
            Spia sp = new Spia(dc.spia, this.context);
            this.numTurniBonusSpia = numTurniStandard * sp.bonusPercTurniSabotaggio / 100;
        }
        // calcolo turni totali e costo accelerazione
        this.turniCompletamento = numTurniStandard - numTurniBonusTecnologia - numTurniBonusSpia;
        this.prodAccellerataCostoXP = turniCompletamento * Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
        // inizializza dati:
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(codice) + "_titolo",context);
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(codice) + "_descrizione",context).replace("_KEY1_",key1.toUpperCase()).replace("_KEY2_",key2.toUpperCase());
        this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + String.valueOf(codice) + "_spiegazione",context);
    }
}
