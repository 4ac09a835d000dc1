/*
 * Describes one army manoeuvre in battle, chosen by a code from 1 to 6. The constructor loads its
 * title and fills one benefit or cost per formation sector for that code. It derives the success
 * chance from the attacker's share of positions raised by the general's bonus, takes the vigor
 * cost from Parametri, and assembles the display text. descEffetti holds only the benefit and cost
 * lines, while descrizione adds the base text and the success line, unless the manoeuvre is
 * unavailable.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class BattagliaManovraEsercito {
    public String spiegazione;
    Context context;
    public int codice;
    public String titolo;
    public String descrizione;
    public String descEffetti;
    public String descSuccesso;
    public String descFallimento;
    public String url_immagine;
    public String url_immagine_small;
    public int percSuccesso;
    public int vigoreConsumato;
    /**
     * Sector bonuses the manoeuvre grants. Together with listaCosti it covers each of the five
     * sectors exactly once for codes 1 to 6.
     */
    public ArrayList<BattagliaManovraEsercitoEffetto> listaBenefici;
    public ArrayList<BattagliaManovraEsercitoEffetto> listaCosti;

    public BattagliaManovraEsercito(int codice, int percPosizioniAttacco, int percPosizioniDifesa, int bonusGenerale, boolean disponibile, Context context){
        this.context = context;
        this.codice = codice;
        listaBenefici = new ArrayList<>();
        listaCosti = new ArrayList<>();
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_manvora_esercito_" + String.valueOf(this.codice) + "_titolo", this.context);
        // Attack share of total positions. For example, 60 against 40 gives 0.6 and percAttacco
        // 60.
        double fattore = (double)(percPosizioniAttacco)/(double)(percPosizioniAttacco+percPosizioniDifesa);
        // Truncated to an int. If both position values are 0, the division gives NaN, which the
        // cast turns into 0.
        int percAttacco = (int)(100 * fattore);
        // The vigor cost is the same for every manoeuvre code.
        int percConsumoVigoreSoldati = Parametri.ESERCITO_BATTAGLIA_VIGORE_TATTICHE_ESERCITO();

        // Each case splits the five sectors between benefits and costs. Case 1 gives +20 to
        // schieramento_avanguardia and schieramento_retroguardia and costs 5 on the other three
        // sectors. Any other code leaves both lists empty, so the effect strings stay empty.
        switch (this.codice){
            case 1:
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 20, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 5, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 5, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 5, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 20, this.context));
                break;
            case 2:
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 20, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 10, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 5, this.context));
                break;
            case 3:
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 10, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 15, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 10, this.context));
                break;
            case 4:
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 5, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 20, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 5, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 20, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 5, this.context));
                break;
            case 5:
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 15, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 20, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 10, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 10, this.context));
                break;
            case 6:
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_avanguardia, 5, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_aladestra, 5, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_centrale, 15, this.context));
                listaBenefici.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_alasinistra, 5, this.context));
                listaCosti.add(new BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia.schieramento_retroguardia, 5, this.context));
                break;
        }
        // Both image names come from the same key, so the small image equals the full one.
        this.url_immagine = "es_manovra_esercito_" + String.valueOf(this.codice);
        this.url_immagine_small = "es_manovra_esercito_" + String.valueOf(this.codice);

        // The general's bonus is a truncated percentage of percAttacco, and success adds a flat
        // 10. Example: percAttacco 60 and bonusGenerale 25 give 60 + 15 = 75 and percSuccesso 85.
        // Nothing caps the result, so 95 with a bonus of 20 gives 124.
        int superioritaRegnante = percAttacco + (int) (((double) percAttacco * (double) bonusGenerale) / 100.0);
        percSuccesso = superioritaRegnante + 10;
        vigoreConsumato = percConsumoVigoreSoldati;
        String stringaEffettiPositivi = "";
        String stringaEffettiNegativi = "";

        for (BattagliaManovraEsercitoEffetto me : listaBenefici) {
            // %02d with Locale.US pads to two ASCII digits, so a modifier of 5 appears as +05%
            // after the sector title. Each entry ends with a semicolon and a space.
            stringaEffettiPositivi = stringaEffettiPositivi + me.titolo + " +" + String.format(Locale.US, "%02d", me.modificatore) + "%; ";
        }
        for (BattagliaManovraEsercitoEffetto me : listaCosti) {
            stringaEffettiNegativi = stringaEffettiNegativi + me.titolo + " -" + String.format(Locale.US, "%02d", me.modificatore) + "%; ";
        }

        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_manvora_esercito_" + String.valueOf(this.codice) + "_descrizione", this.context);
        // descSuccesso lists the benefits. descFallimento starts with the vigor cost and then
        // lists the sector costs; each string begins with a newline.
        this.descSuccesso = "\n" + this.context.getString(R.string.eti_benefici).toUpperCase() + " " + context.getString(R.string.mng_esercito_manovre_eti) +": " + stringaEffettiPositivi;
        this.descFallimento = "\n" + context.getString(R.string.eti_costi).toUpperCase() + " " + context.getString(R.string.mng_esercito_eti_vigore) +": -" + String.format(Locale.US, "%02d", this.vigoreConsumato) + "%; " + this.context.getString(R.string.eti_costi).toUpperCase() + " " + context.getString(R.string.mng_esercito_manovre_eti) +": " + stringaEffettiNegativi;
        this.descrizione = this.descrizione + this.descSuccesso + this.descFallimento;
        // The success line shows the final chance followed by its parts, e.g. 85% (60%, label:
        // +25%) for the example above.
        this.descrizione = this.descrizione + "\n" + this.context.getString(R.string.eti_successo).toUpperCase() + ": " + String.format(Locale.US, "%02d", percSuccesso) +"% (" + String.format(Locale.US, "%02d", percAttacco) + "%, " + this.context.getString(R.string.mng_unita_turni_bonus_generale_eti) +": +" + String.format(Locale.US, "%02d", bonusGenerale) + "%)";
        // descEffetti keeps only the effect lines and is set before the availability check, so it
        // stays filled even when the manoeuvre is unavailable.
        this.descEffetti = this.descSuccesso + this.descFallimento;
        // An unavailable manoeuvre replaces the whole description, success line included, with a
        // fixed text. percSuccesso and both lists are still computed.
        if(!disponibile)
            this.descrizione = context.getString(R.string.mng_battaglia_manovra_non_disponibile_descrizione);

    }
}
