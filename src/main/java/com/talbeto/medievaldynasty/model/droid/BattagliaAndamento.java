/*
 * Classifies a battle by the attacker's percentage into one of nine trend levels. It also sets a
 * marker string, a win state, casualty ranges for both sides, and a localized description keyed by
 * the level. All work happens in the constructor. The level and state come from the given
 * percentage, while the casualty bands may use a randomly redrawn percentage, so the ranges can
 * disagree with the shown level. Every casualty band scales one base value derived from both army
 * sizes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

public class BattagliaAndamento {
    /**
     * Trend level from 1 to 9. Level 1 is set when the attacker reaches 100 or more, and level 9
     * when the percentage is 0 or below. It also selects the description resource key.
     */
    public int andamento;
    public String indicatore;
    public int minCadutiG1;
    public int maxCadutiG1;
    public int minCadutiG2;
    public int maxCadutiG2;
    public int stato; //0-> in corso; 1-> vittoria G1; 2-> vittoria G2;
    public String descrizione;
    Context context;

    public BattagliaAndamento(int percAttacco, int numeroUnitaAttacco, int numeroUnitaDifesa, Context context) {
        this.context = context;
             
        // Base loss unit: the mean of 3% of each army. For example, 200 attackers and 100
        // defenders give (6 + 3) / 2 = 4.5.
        double perditeMedie = (numeroUnitaAttacco*0.03 + numeroUnitaDifesa*0.03)/2;
        this.stato = 0;

        // Bands are tested from the top down, so the lower bounds alone pick the level. The marker
        // repeats its symbol once to three times as the lead grows, and stays empty at the two
        // decisive ends.
        if (percAttacco >= 100) {
            this.andamento = 1; // superiorita' totale attaccante
            this.indicatore = "";
            this.stato = 1;
        } else if (percAttacco >= 85 && percAttacco < 100) {
            this.andamento = 2; // superiorita' forte attaccante
            this.indicatore = "\u2197\u2197\u2197";
        } else if (percAttacco >= 70 && percAttacco < 85) {
            this.andamento = 3; // superiorita' media attaccante
            this.indicatore = " \u2197\u2197";
        } else if (percAttacco >= 55 && percAttacco < 70) {
            this.andamento = 4; // superiorita' leggera attaccante
            this.indicatore = " \u2197";
        } else if (percAttacco >= 45 && percAttacco < 55) {
            this.andamento = 5; // perfetto equilibrio
            this.indicatore = " \u2261";
        } else if (percAttacco >= 30 && percAttacco < 45) {
            this.andamento = 6; // superiorita' leggera difensore
            this.indicatore = " \u2198";
        } else if (percAttacco >= 15 && percAttacco < 30) {
            this.andamento = 7; // superiorita' forte difensore
            this.indicatore = " \u2198\u2198";
        } else if (percAttacco > 0 && percAttacco < 15) {
            this.andamento = 8; // superiorita' totale difensore
            this.indicatore = "\u2198\u2198\u2198";
        } else {
            this.indicatore = "";
            this.andamento = 9; // vittoria difensore
            this.stato = 2;
        }

        // When the draw from 1 to 100 is below 30, the percentage used for casualties only is
        // replaced by a value between 20 and 80, which lands in the middle bands. andamento and
        // stato keep the original result.
        int prob_conquista_del_campo = Utility.getNumero(1, 100);
        int max = 80;
        int min = 20;
        int perc1 = Utility.getNumero(min, max);
        if (prob_conquista_del_campo < 30) {
            percAttacco = perc1;
        }
        if (percAttacco >= 100) {
            this.minCadutiG1 = 0;
            this.maxCadutiG1 = 0;
            this.minCadutiG2 = 0;
            this.maxCadutiG2 = 0;
        } else if (percAttacco >= 85 && percAttacco < 100) {
            this.minCadutiG1 = (int) (1);
            this.maxCadutiG1 = (int) (perditeMedie / 3) + 1;
            this.minCadutiG2 = (int) (perditeMedie * 3);
            this.maxCadutiG2 = (int) (perditeMedie  * 4);
        } else if (percAttacco >= 70 && percAttacco < 85) {
            this.minCadutiG1 = (int) (perditeMedie / 3);
            this.maxCadutiG1 = (int) (perditeMedie / 2);
            this.minCadutiG2 = (int) (perditeMedie  * 2);
            this.maxCadutiG2 = (int) (perditeMedie  * 3);
        } else if (percAttacco >= 55 && percAttacco < 70) {
            this.minCadutiG1 = (int) (perditeMedie / 2);
            this.maxCadutiG1 = (int) (perditeMedie);
            this.minCadutiG2 = (int) (perditeMedie);
            this.maxCadutiG2 = (int) (perditeMedie  * 2);
        } else if (percAttacco >= 45 && percAttacco < 55) {
            // In the even band both sides get the same range, half to one base unit.
            this.minCadutiG1 = (int) (perditeMedie / 2);
            this.maxCadutiG1 = (int) (perditeMedie);
            this.minCadutiG2 = (int) (perditeMedie / 2);
            this.maxCadutiG2 = (int) (perditeMedie);
        } else if (percAttacco >= 30 && percAttacco < 45) {
            this.minCadutiG1 = (int) (perditeMedie);
            this.maxCadutiG1 = (int) (perditeMedie  * 2);
            this.minCadutiG2 = (int) (perditeMedie / 2);
            this.maxCadutiG2 = (int) (perditeMedie);
        } else if (percAttacco >= 15 && percAttacco < 30) {
            this.minCadutiG1 = (int) (perditeMedie  * 2);
            this.maxCadutiG1 = (int) (perditeMedie  * 3);
            this.minCadutiG2 = (int) (perditeMedie / 3);
            this.maxCadutiG2 = (int) (perditeMedie / 2);
        } else if (percAttacco > 0 && percAttacco < 15) {
            this.minCadutiG1 = (int) (perditeMedie  * 3);
            this.maxCadutiG1 = (int) (perditeMedie  * 4);
            this.minCadutiG2 = (int) (1);
            this.maxCadutiG2 = (int) (perditeMedie / 3) + 1;
        } else {
            this.minCadutiG1 = 0;
            this.maxCadutiG2 = 0;
            this.minCadutiG2 = 0;
            this.maxCadutiG2 = 0;
        }

        // The text key is built by appending the level, so level 5 reads
        // mng_esercito_supremazia_andamento_5.
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_supremazia_andamento_" + String.valueOf(andamento), this.context);
    }
}
