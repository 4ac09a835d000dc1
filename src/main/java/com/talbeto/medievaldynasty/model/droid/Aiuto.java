/*
 * Builds purchasable help offers. Each one pairs a character from Personaggio with an Effetto that
 * changes one or two characteristics. generaAiutiGioco reads the current year and quarter, the
 * characteristics that are not low, and the negotiation talent. From these it makes either a
 * ladder of up to four offers for one characteristic, or one offer per characteristic that is not
 * low. For each offer, GetPersonaggio picks a character type from the boosted characteristic. The
 * Aiuto constructor turns each effect into display strings for cost, success chance, duration and
 * characteristic changes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Holds both raw values (prezzo, percSuccesso, effetto) and the strings built from them for
 * display.
 */
public class Aiuto {
    public String titolo;
    public int prezzo;
    public String costo;
    public int percSuccesso;
    public String probabilita;
    public Effetto effetto;
    public String descrizione;

    public String url_immagine;
    public String durata;
    public String effetti;

    /**
     * effetto must not be null: its image, quarter count and influence list are read right away.
     */
    public Aiuto(String titolo, String descrizione, int prezzo, int percSuccesso, Effetto effetto, Context context){
        this.titolo = titolo;
        this.prezzo = prezzo;
        // For example, a prezzo of 25 becomes "25 XP".
        this.costo = String.valueOf(prezzo) + " XP";
        this.percSuccesso = percSuccesso;
        // For example, a percSuccesso of 75 becomes the upper-cased eti_successo text followed by
        // " 75 % ".
        this.probabilita = context.getString(R.string.eti_successo).toUpperCase() + " " + String.valueOf(percSuccesso) + " % ";
        this.effetto = effetto;
        this.descrizione = descrizione;

        this.url_immagine = this.effetto.url_immagine;
        int durata = this.effetto.numTrimestri;
        // Zero quarters means the effect is immediate; any other count is shown as that number
        // plus the quarters label, e.g. "3 " plus eti_durata_effetto_trimestri.
        if(durata == 0){
            this.durata = context.getString(R.string.eti_durata_effetto_immediato);
        }
        else{
            this.durata = String.valueOf(durata) + " " + context.getString(R.string.eti_durata_effetto_trimestri);
        }

        // Each influence adds a new line with the characteristic's title and a signed modifier: +3
        // shows as " +3", -2 as " -2" and 0 as " 0". The text therefore starts with a newline
        // whenever the list is not empty.
        this.effetti = "";
        for(InfluenzaCaratteristiche iccar : this.effetto.listaInfluenzaCaratteristiche){
            this.effetti += "\n" + Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + iccar.tipoCar + "_titolo", context);
            String segno = iccar.modificatore > 0 ? " +" : " ";
            this.effetti += segno + String.valueOf(iccar.modificatore);
        }
    }

    /**
     * With a single characteristic it returns 3 offers, or 4 when some characteristic is not low.
     * With tipoCaratteristica.tutte it returns at most one offer per characteristic that is not
     * low. Prices are lowered by the negotiation bonus.
     */
    public static ArrayList<Aiuto> generaAiutiGioco(tipoCaratteristica tipoCaratteristicheCorrelate, Context context){
        ArrayList<Aiuto> al = new ArrayList<Aiuto>();

        DatiParametri.getValoreCaratteristicheAlteBasse(false, DatiParametri.getValoreParametro(tipoParametro.anno, context), DatiParametri.getValoreParametro(tipoParametro.trimestre, context), context);

        ArrayList<DatiParametri> lParamNONBasse = DatiParametri.getValoreCaratteristicheNonBasse(context);

        Talento t = new Talento(tipoTalento.talento_negoziazione, context);

        //sconto sul prezzo dato dal talento di negoziazione
        int bonusTalento = 0;
        // The bonus is punteggio times modificatore, for example 2 × 3 = 6. It stays 0 unless the
        // talent score is positive.
        if(t.punteggio > 0){
            bonusTalento = t.punteggio * t.modificatore;
        }

        if(tipoCaratteristicheCorrelate != tipoCaratteristica.tutte){

            int size = 0;
            // A fourth, stronger tier is offered only when some characteristic is not low, because
            // that tier also takes a malus from one of them.
            if(lParamNONBasse.size() > 0) {
                //se ci sono valori non bassi allora è possibile aggiungere un quarto livello
                size = 4;
            }
            else{
                size = 3;
            }

            int livello = 1;
            int prezzo = 20;
            int percSuccesso = 100;
            int durata = 0;

            // i runs from 1 to size inclusive. Each pass resets durata, percSuccesso and prezzo
            // before the tier-specific overrides below.
            for(int i = 1; i < size + 1; i++){
                durata = 30;
                livello = Generatore.getModificatoreCaratteristica(i);

                percSuccesso = 100;
                prezzo = 20;

                // Tier 1 keeps the defaults: 100% success, price 20, 30 quarters. Tier 2 uses
                // 70–80% success, price 30 and 15 quarters. Tier 3 uses 60–70% success, price 40
                // and 10 quarters. Tier 4 uses 100% success, price 40 and 5 quarters, with the
                // largest level.
                if(i == 2){
                    percSuccesso = Utility.getNumero(70, 80);
                    livello = Generatore.getModificatoreCaratteristica(i + 1);

                    prezzo = 30;
                    durata = 15;
                }
                else if(i == 3) {
                    percSuccesso = Utility.getNumero(60, 70);
                    livello = Generatore.getModificatoreCaratteristica(5);

                    prezzo = 40;
                    durata = 10;
                }
                else if(i == 4) {
                    livello = Generatore.getModificatoreCaratteristica(5) + Generatore.getModificatoreCaratteristica(5) + 5;
                    percSuccesso = 100;

                    prezzo = 40;
                    durata = 5;
                }

                // The tier's level is added to a base of 5. For tier 4 the total is 10 plus two
                // Generatore values for 5.
                livello = 5 + livello; //valore di base per l'influenza della caratteristica specifica

                // With a bonus of 6, tier 2 costs 30 - 6 = 24. Nothing bounds the result below.
                prezzo = prezzo - bonusTalento;
                //crea la lista di influenza
                ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche = new ArrayList<InfluenzaCaratteristiche>();
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(livello, 0, tipoCaratteristicheCorrelate));

                // Both conditions hold only on the fourth tier, so the malus uses Generatore's
                // value for -4, applied to a characteristic drawn at random from the ones that are
                // not low.
                if(lParamNONBasse.size() > 0 && i == size){
                    //scegli un vettore tra quelli non bassi e attribuisci un malus
                    tipoCaratteristica tc = Caratteristica.getClasseTipoDaStringaTipo(lParamNONBasse.get(Utility.getNumero(0, lParamNONBasse.size())  ).tipo);
                    listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreCaratteristica(-i), 0, tc));
                }

                Personaggio p = GetPersonaggio(tipoCaratteristicheCorrelate, context);

                String descrizioneEffetto = context.getString(R.string.aiuti_specialista_titolo) + " " + Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipoCaratteristicheCorrelate + "_titolo", context)+ ". " + Utility.getValoreDaChiaveRisorsaFile("aiuto_specialista_tipologia_" + String.valueOf(i), context);

                // The pieces are joined as text: minute of day, then second of day, then a number
                // drawn between 1000 and 2000. For example, 600, 36000 and 1500 give
                // "600360001500" after the title parts.
                String idEffetto = context.getString(R.string.aiuti_specialista_titolo).toLowerCase() + "_" + Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipoCaratteristicheCorrelate + "_titolo", context).toLowerCase() + "_" + DateTime.now().getMinuteOfDay() + DateTime.now().getSecondOfDay() + String.valueOf(Utility.getNumero(1000, 2000));

                // The effect gets the character's full name and image, the tier's duration in
                // quarters, and the influence list built above.
                Effetto e = new Effetto(idEffetto, p.nomeCompleto, descrizioneEffetto, p.url_immagine, durata, listaInfluenzaCaratteristiche, null, tipoEffetto.aturni);

                context.getString(R.string.aiuti_descrizione_effetto);
                // The offer shows the character's full name as its title and reuses the effect's
                // description.
                al.add(new Aiuto(p.nomeCompleto, e.descrizione, prezzo, percSuccesso, e, context));

            }
        }
        else{
            //se le altre caratteristiche sono basse non esiste un aiuto relativo a loro
            ArrayList<DatiParametri> lParamNONBasseTutte = DatiParametri.getValoreCaratteristicheNonBasse(context);
            // Offers are built only when some characteristic is not low. Each one boosts a
            // characteristic by 10 plus Generatore's value for 4, lasts 5 quarters, succeeds 100%
            // of the time and costs 50 minus the bonus.
            if(lParamNONBasse.size() > 0){

            for (DatiParametri d : lParamNONBasseTutte) {
                tipoCaratteristica tipoCaraGenerata = Caratteristica.getClasseTipoDaStringaTipo(d.tipo);

                int prezzo = 50 - bonusTalento;

                    int livello = Generatore.getModificatoreCaratteristica(4) + 10;

                    //crea la lista di influenza positiva
                    ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche = new ArrayList<InfluenzaCaratteristiche>();
                    listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(livello, 0, tipoCaraGenerata));

                    //scegli un vettore tra quelli non bassi e attribuisci un malus
                    tipoCaratteristica tc  = Caratteristica.getClasseTipoDaStringaTipo(lParamNONBasse.get(Utility.getNumero(0, lParamNONBasse.size())  ).tipo);

                    // The malus target is drawn at random, so when it matches the boosted
                    // characteristic that offer is skipped. This makes the count of offers vary
                    // from call to call.
                    if(tc != tipoCaraGenerata){

                    listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(Generatore.getModificatoreCaratteristica(-3), 0, tc ));

                    Personaggio p = GetPersonaggio(tipoCaraGenerata, context);

                    String descrizioneEffetto = context.getString(R.string.aiuti_specialista_titolo) + " " + Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipoCaraGenerata + "_titolo", context)+ ". " + Utility.getValoreDaChiaveRisorsaFile("aiuto_specialista_tipologia_" + String.valueOf(3), context);

                    // Unlike the ladder above, this id has no time or random part, so two calls
                    // give the same id for the same characteristic.
                    String idEffetto = context.getString(R.string.aiuti_specialista_titolo) + "_" + Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + tipoCaraGenerata + "_titolo", context);

                    Effetto e = new Effetto(idEffetto, p.nomeCompleto, descrizioneEffetto, p.url_immagine, 5, listaInfluenzaCaratteristiche, null, tipoEffetto.aturni);

                    context.getString(R.string.aiuti_descrizione_effetto);
                    al.add(new Aiuto(p.nomeCompleto, e.descrizione, prezzo, 100, e, context));

                    }
                }
            }
        }

        return al;
    }

    /**
     * Maps a characteristic to a character type: for example, commercio, ferro, infrastrutture,
     * pietra and scienza give mercante, and cultura, nobilta and oro give nobile. Any value not
     * listed, such as tutte, keeps the barbaro default.
     */
    public static Personaggio GetPersonaggio(tipoCaratteristica caraCorrelata, Context context){
        Personaggio p = null;
        tipoPersonaggio tp = tipoPersonaggio.barbaro;
        switch (caraCorrelata){
            case barbari:
                tp = tipoPersonaggio.barbaro;
                break;
            case chiesa:
                tp = tipoPersonaggio.chiesa;
                break;
            case cibo:
                tp = tipoPersonaggio.popolano;
                break;
            case commercio:
                tp = tipoPersonaggio.mercante;
                break;
            case esercito:
                tp = tipoPersonaggio.esercito;
                break;
            case fazioni:
                tp = tipoPersonaggio.spia;
                break;
            case ferro:
                tp = tipoPersonaggio.mercante;
                break;
            case infrastrutture:
                tp = tipoPersonaggio.mercante;
                break;
            case cultura:
                tp = tipoPersonaggio.nobile;
                break;
            case nobilta:
                tp = tipoPersonaggio.nobile;
                break;
            case oro:
                tp = tipoPersonaggio.nobile;
                break;
            case pietra:
                tp = tipoPersonaggio.mercante;
                break;
            case popolo:
                tp = tipoPersonaggio.popolano;
                break;
            case scienza:
                tp = tipoPersonaggio.mercante;
                break;
            case servi:
                tp = tipoPersonaggio.popolano;
                break;
            case vassalli:
                tp = tipoPersonaggio.cavaliere;
                break;
        }
        p = new Personaggio(tp, context);

        return p;
    }
}
