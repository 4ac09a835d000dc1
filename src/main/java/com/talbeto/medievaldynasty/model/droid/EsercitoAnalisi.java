/*
 * Builds a read-only statistical summary of one army when constructed, loading its record and unit
 * rows and caching everything in public fields. Each unit row is turned into an EsercitoUnita, its
 * effective soldier count is derived from size and health, and that count weights the unit's
 * attack, defence, speed and range into per-type and overall totals. It then fills percentages per
 * type and a localized composition text. The two coefficient methods read the EsercitoUnita list
 * the constructor fills, so they only work on a constructed instance.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/*---------------------------------------------------
    Classe analisi Esercito
-----------------------------------------------------*/
public class EsercitoAnalisi {

    //region Comp
    public DatiEsercito deEsercito;
    public ArrayList<DatiEsercitoUnita> listaUnita;
    public ArrayList<EsercitoUnita> datiListaUnita;
    /**
     * Overall totals; each one is the sum of the five matching per-type fields, computed once at
     * the end of the constructor.
     */
    public int attacco = 0, difesa = 0, velocita = 0, gittata = 0;
    /**
     * Per-type sums of a stat multiplied by the effective soldiers of each unit row of that type,
     * so a bigger or healthier unit weighs more.
     */
    public int attacco_LE = 0, attacco_PE = 0, attacco_DI = 0, attacco_VE = 0, attacco_AR = 0;
    public int gittata_LE = 0, gittata_PE = 0, gittata_DI = 0, gittata_VE = 0, gittata_AR = 0;
    public int difesa_LE = 0, difesa_PE = 0, difesa_DI = 0, difesa_VE = 0, difesa_AR = 0;
    public int velocita_LE = 0, velocita_PE = 0, velocita_DI = 0, velocita_VE = 0, velocita_AR = 0;
    public int unita = 0, unita_LE = 0, unita_PE = 0, unita_DI = 0, unita_VE = 0, unita_AR = 0;
    /**
     * Effective soldiers keyed by unit code, summed over all rows that share a code.
     */
    public Map<Integer, Integer> quantitaUnita;
    public int perc_LE = 0, perc_PE = 0, perc_DI = 0, perc_VE = 0, perc_AR = 0;
    /**
     * rapportoEsercito starts as an empty string so the constructor can append to it with +=.
     */
    public String dettagliComposizione, tipoSoldati, rapportoEsercito = "";
    Context context;
    //endregion

    /*---------------------------------------------------
        Costruttore
    -----------------------------------------------------*/
    public EsercitoAnalisi(int id_esercito, int forza_allineamento, Context contesto) {
        context = contesto;
        deEsercito = DatiEsercito.getDatiEsercitoByID(id_esercito, context);

        // Codes 1 to 10 are preset to zero so each later lookup can add to an existing entry; the
        // update below relies on every unit code being one of these keys.
        quantitaUnita = new HashMap<>();
        quantitaUnita.put(1, 0);
        quantitaUnita.put(2, 0);
        quantitaUnita.put(3, 0);
        quantitaUnita.put(4, 0);
        quantitaUnita.put(5, 0);
        quantitaUnita.put(6, 0);
        quantitaUnita.put(7, 0);
        quantitaUnita.put(8, 0);
        quantitaUnita.put(9, 0);
        quantitaUnita.put(10, 0);

        listaUnita = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(id_esercito, forza_allineamento, context);
        datiListaUnita = new ArrayList<>();
        for (DatiEsercitoUnita deU : listaUnita) {
            // The army's general is passed in, so the stats read from eu can include the general's
            // effect.
            EsercitoUnita eu = new EsercitoUnita(deU.esercito, deU.codice, deEsercito.generale, deU.Id, false, context);
            datiListaUnita.add(eu);
            // Effective soldiers are size scaled by health percent, truncated: 25 soldiers at 70
            // health give 17.5, stored as 17.
            int aggiungine = (int) ((deU.unita * ((double) deU.salute / (double) 100)));
            quantitaUnita.put(deU.codice, quantitaUnita.get(deU.codice) + aggiungine);
            // Rows whose codice_tipo is outside 1 to 5 still count in quantitaUnita but add
            // nothing to any per-type or overall total.
            if(deU.codice_tipo == 1)
            {
                unita_PE += aggiungine;
                attacco_PE+= eu.attacco * aggiungine;
                difesa_PE+= eu.difesa * aggiungine;
                velocita_PE+= eu.velocita * aggiungine;
                gittata_PE+= eu.gittata * aggiungine;
            }
            else if(deU.codice_tipo == 2)
            {
                unita_DI += aggiungine;
                attacco_DI+= eu.attacco * aggiungine;
                difesa_DI+= eu.difesa * aggiungine;
                velocita_DI+= eu.velocita * aggiungine;
                gittata_DI+= eu.gittata * aggiungine;
            }
            else if(deU.codice_tipo == 3)
            {
                unita_LE += aggiungine;
                attacco_LE+= eu.attacco * aggiungine;
                difesa_LE+= eu.difesa * aggiungine;
                velocita_LE+= eu.velocita * aggiungine;
                gittata_LE+= eu.gittata * aggiungine;
            }
            else if(deU.codice_tipo == 4)
            {
                unita_VE += aggiungine;
                attacco_VE+= eu.attacco * aggiungine;
                difesa_VE+= eu.difesa * aggiungine;
                velocita_VE+= eu.velocita * aggiungine;
                gittata_VE+= eu.gittata * aggiungine;
            }
            else if(deU.codice_tipo == 5)
            {
                unita_AR += aggiungine;
                attacco_AR+= eu.attacco * aggiungine;
                difesa_AR+= eu.difesa * aggiungine;
                velocita_AR+= eu.velocita * aggiungine;
                gittata_AR+= eu.gittata * aggiungine;
            }
        }
        unita = unita_PE + unita_DI + unita_LE + unita_VE + unita_AR;
        attacco = attacco_PE + attacco_DI + attacco_LE + attacco_VE + attacco_AR;
        gittata = gittata_PE + gittata_DI + gittata_LE + gittata_VE + gittata_AR;
        difesa = difesa_PE + difesa_DI + difesa_LE + difesa_VE + difesa_AR;
        velocita = velocita_PE + velocita_DI + velocita_LE + velocita_VE + velocita_AR;

        //region Calcola composizione esercito
        tipoSoldati = "";
        // The soldiers label is added to the size line only for tipologia 1; any other value
        // leaves tipoSoldati empty.
        if(deEsercito.tipologia == 1) //Soldati
        {
            tipoSoldati = context.getString(R.string.mng_esercito_eti_soldati);
        }
        dettagliComposizione = context.getString(R.string.mng_esercito_eti_dimensione).toUpperCase() + ": " + String.valueOf(deEsercito.dimensione) + " " + tipoSoldati + "\n";
        // Percentages compare effective soldiers with the army's nominal size and truncate: 17 of
        // 60 gives 28.33, kept as 28. Because health lowers the numerator, the five values can add
        // up to less than 100.
        perc_PE = (int) ((unita_PE / (double)deEsercito.dimensione) * 100);
        perc_DI = (int) ((unita_DI / (double)deEsercito.dimensione) * 100);
        perc_LE = (int) ((unita_LE / (double)deEsercito.dimensione) * 100);
        perc_VE = (int) ((unita_VE / (double)deEsercito.dimensione) * 100);
        perc_AR = (int) ((unita_AR / (double)deEsercito.dimensione) * 100);
        // The %02d pattern pads to two digits, so 5 prints as "05"; Locale.US keeps the digits
        // ASCII whatever the device language.
        dettagliComposizione += " - " + context.getString(R.string.mng_unita_esercito_tipo_1) + ": " + String.valueOf(unita_PE) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " [ " + String.format(Locale.US, "%02d", perc_PE) + " %]\n";
        dettagliComposizione += " - " + context.getString(R.string.mng_unita_esercito_tipo_2) + ": " + String.valueOf(unita_DI) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " [ " + String.format(Locale.US, "%02d", perc_DI) + " %]\n";
        dettagliComposizione += " - " + context.getString(R.string.mng_unita_esercito_tipo_3) + ": " + String.valueOf(unita_LE) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " [ " + String.format(Locale.US, "%02d", perc_LE) + " %]\n";
        dettagliComposizione += " - " + context.getString(R.string.mng_unita_esercito_tipo_4) + ": " + String.valueOf(unita_VE) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " [ " + String.format(Locale.US, "%02d", perc_VE) + " %]\n";
        dettagliComposizione += " - " + context.getString(R.string.mng_unita_esercito_tipo_5) + ": " + String.valueOf(unita_AR) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " [ " + String.format(Locale.US, "%02d", perc_AR) + " %]\n";
        // Heading and description are stacked above the composition lines, each separated by a
        // newline.
        rapportoEsercito += context.getString(R.string.mng_esercito_rapporto_composizione_eti).toUpperCase() + "\n" +
                context.getString(R.string.mng_esercito_rapporto_composizione_desc) + "\n" +
                dettagliComposizione;
        //endregion
    }



    /**
     * Adds the climate coefficient at the given index once per unit row, unweighted by soldiers
     * and not averaged, so more rows give a larger result.
     */
    public int calcolaCoefficienteClima(int indexClima) {
        int coeff = 0;
        for (EsercitoUnita eu : datiListaUnita) {
            coeff += eu.datiCoefficienti.coeffClima.get(indexClima);
        }
        return coeff;
    }
    /**
     * Adds the terrain coefficient of every unit row, like the climate method, but then divides by
     * the army's nominal size.
     */
    public int calcolaCoefficienteTerreno(int indexTerreno) {
        int coeff = 0;
        for (EsercitoUnita eu : datiListaUnita) {
            coeff += eu.datiCoefficienti.coeffTipoTerreno.get(indexTerreno);
        }
        // Integer truncation applies: a sum of 250 over a size of 60 gives 4.17, returned as 4.
        coeff = (int)((double)coeff / (double)this.deEsercito.dimensione);
        return coeff;
    }
}
