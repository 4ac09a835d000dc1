/*
 * Creates or restores a character of tipoPersonaggio.sovrano and gives it a trait index, a trait
 * list and a nickname. Two constructors roll a new index: one from stored data, charisma and the
 * last dead sovereign, the other from the command talent and the stored year. Both also advance
 * the numero_sovrano parameter through DataBaseBOT. A third constructor reads the index from
 * storage, and all three then call generaTratti to map it to listaTratti and a localized nickname.
 * A fourth fills fixed values without touching storage or traits.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class Sovrano extends Personaggio {

    /**
     * Kept because generaTratti, generaEtaFinale, Talento and the database helpers all need it
     * after construction.
     */
    Context context;

    public int etàMax;
    public String soprannome;
    /**
     * Values 1 to 47 select a trait set in generaTratti, and any other value leaves listaTratti
     * empty.
     */
    public int indiceTratti;
    /**
     * Replaced with a new list on every generaTratti call; it stays null for the fixed-value
     * constructor, which never calls it.
     */
    public ArrayList<tipoTratto> listaTratti;


    /**
     * Copies persisted data but rolls a fresh indiceTratti instead of reading a stored one. As a
     * side effect it reads numero_sovrano and writes it back plus one, so each call advances the
     * counter.
     */
    public Sovrano(DatiPersonaggio datiPersSovrano, int bonusMoltiplicatoreCarisma , Context context) {
        super(tipoPersonaggio.sovrano, context);
        this.context = context;
        this.id = datiPersSovrano.Id;
        this.cognome = datiPersSovrano.cognome;
        this.nome = datiPersSovrano.nome;
        this.nomeCompleto = datiPersSovrano.nomeCompleto;
        this.età = datiPersSovrano.eta;
        this.etàIniziale = datiPersSovrano.etaIniziale;
        this.etàMax = datiPersSovrano.etaMax;
        this.isMaschio = datiPersSovrano.sesso;
        this.titolo = datiPersSovrano.titolo;
        this.vivo = datiPersSovrano.vivo;
        this.tipo = tipoPersonaggio.sovrano;
        int indice1 = 1;
        int indice2 = 16;
        int bonusTemp = 0;
        int numeroSovrani = 0;

        DataBaseBOT dbb = new DataBaseBOT(this.context);
        numeroSovrani = DatiParametri.getValoreParametro(tipoParametro.numero_sovrano,this.context);
        dbb.aggiornaParametro(tipoParametro.numero_sovrano,numeroSovrani+1);

        // A predecessor with a stored index of 16 or lower adds 40 when bonusMoltiplicatoreCarisma
        // is under 30, else 20. With no predecessor, or one above 16, the extra is 0 and only the
        // charisma value counts.
        DatiPersonaggio datiPers = DatiPersonaggio.getUltimoSovranoMorto(this.context);
        if (datiPers != null) {
            // se il sovrano precedente aveva un indice tra i vizi (1 - 16) aumenta la probabilità di tratti virtuosi
            if (datiPers.indiceTrattiSovrano <= 16) {
                if (bonusMoltiplicatoreCarisma < 30)
                    bonusTemp = 40;
                else
                    bonusTemp = 20;
            }
        }
        bonusTemp = bonusTemp + bonusMoltiplicatoreCarisma;
        // A roll at or below bonusTemp picks from the higher bands, which narrow toward 39–47 as
        // the bonus grows. Otherwise the lower bands apply, and a negative bonus confines the pick
        // to 1–9 or 1–16. Example: a predecessor index of 5 and charisma 0 give bonusTemp 40. A
        // roll of 25 then selects 17–38, while a roll of 80 falls to the else side, where 40 is at
        // least 15 and selects 10–31.
        int lancio = Utility.getNumero(1,100);
        if (lancio <=bonusTemp){
            // l'intervallo degli indici dipende dal bonus
            if (bonusTemp < 20){
                indice1 = 17;
                indice2 = 31;
            }else if (bonusTemp >=20 && bonusTemp <50){
                indice1 = 17;
                indice2 = 38;
            }else if (bonusTemp >=50 && bonusTemp <70){
                indice1 = 32;
                indice2 = 47;
            }else {
                indice1 = 39;
                indice2 = 47;
            }
        }else {
            if (bonusTemp < -15) {
                indice1 = 1;
                indice2 = 9;
            } else if (bonusTemp >= -15 && bonusTemp < 0) {
                indice1 = 1;
                indice2 = 16;
            } else if (bonusTemp >= 0 && bonusTemp < 15) {
                indice1 = 1;
                indice2 = 31;
            } else {
                indice1 = 10;
                indice2 = 31;
            }
        }


        // generaTratti must run after the index is set so that listaTratti and the nickname match
        // the new value.
        this.indiceTratti = Utility.getNumero(indice1, indice2);
        this.soprannome = generaTratti();

    }

    /**
     * Builds a new sovereign from a surname and sex flag. etàMax is first computed from the
     * inherited età, and for the first sovereign it is overwritten below.
     */
    public Sovrano(String cognome, int isMaschio, Context context) {
        super(tipoPersonaggio.sovrano, context);
        this.context = context;
        this.cognome = cognome;
        this.tipo = tipoPersonaggio.sovrano;
        this.isMaschio = isMaschio;
        this.etàMax = generaEtaFinale(this.età);

        inizializzaNomeCompleto();

        int populatorsEra = 0;
        // The defaults 32–38 are used only by the first sovereign, which skips the roll.
        int indice1 = 32;
        int indice2 = 38;

        // The command talent contributes punteggio times modificatore when punteggio is positive,
        // otherwise 0.
        Talento talento1 = new Talento(tipoTalento.talento_comando, this.context);
        int bonus = 0;
        if (talento1.punteggio > 0) {
            bonus = talento1.punteggio * talento1.modificatore;
        }

        DataBaseBOT dbb = new DataBaseBOT(this.context);
        int numeroSovrani = DatiPersonaggio.contaSovrani(this.context);
        // With no sovereign counted yet, age is drawn from 30–40 and maximum age from 60–80, and
        // numero_sovrano is set to 1 rather than incremented.
        if (numeroSovrani == 0){
            // primo sovrano
            this.età = Utility.getNumero(30,40);
            this.etàMax = Utility.getNumero(60,80);
            dbb.aggiornaParametro(tipoParametro.numero_sovrano,1);
        }else {
            // salvo il n del sovrano famiglia
            numeroSovrani = DatiParametri.getValoreParametro(tipoParametro.numero_sovrano,this.context)+1;
            dbb.aggiornaParametro(tipoParametro.numero_sovrano,numeroSovrani);

            // prende il periodo storico di riferimento
            populatorsEra = DatiParametri.getValoreParametro(tipoParametro.anno,this.context);
            // The stored year adds an era bonus that shrinks as the year grows: under 500 gives
            // 50, 500–749 gives 40, 750–999 gives 30, and anything later gives 20.
            if (populatorsEra < 500){
                bonus = bonus + 50;
            }else if (populatorsEra >= 500 && populatorsEra < 750){
                bonus = bonus + 40;
            }else if (populatorsEra >= 750 && populatorsEra < 1000){
                bonus = bonus + 30;
            }else {                                        // oltre 1000
                bonus = bonus + 20;
            }

            // Same banding as the other rolling constructor, applied to bonus. Example: a talent
            // contribution of 0 and year 800 give 30, so a roll of 12 picks 17–38 and a roll of 60
            // picks 10–31. Since the era adds at least 20, the two lowest bands are reachable only
            // when the talent contribution is below -20.
            int lancio = Utility.getNumero(1,100);
            if (lancio <=bonus){
                if (bonus < 20){
                    indice1 = 17;
                    indice2 = 31;
                }else if (bonus >=20 && bonus <50){
                    indice1 = 17;
                    indice2 = 38;
                }else if (bonus >=50 && bonus <70){
                    indice1 = 32;
                    indice2 = 47;
                }else {
                    indice1 = 39;
                    indice2 = 47;
                }
            }else {
                if (bonus < -15) {
                    indice1 = 1;
                    indice2 = 9;
                } else if (bonus >= -15 && bonus < 0) {
                    indice1 = 1;
                    indice2 = 16;
                } else if (bonus >= 0 && bonus < 15) {
                    indice1 = 1;
                    indice2 = 31;
                } else {
                    indice1 = 10;
                    indice2 = 31;
                }
            }
        }

        // The first sovereign draws from 32–38; a later one draws from the band chosen above.
        this.indiceTratti = Utility.getNumero(indice1, indice2);
        this.soprannome = generaTratti();

    }

    /**
     * Restores stored fields, then calls generaTratti so listaTratti is rebuilt from the stored
     * indiceTratti; its result replaces the stored soprannome.
     */
    public Sovrano(int id, Context context) {
        super(tipoPersonaggio.sovrano, context);
        this.context = context;
        DatiPersonaggio datiPers = DatiPersonaggio.getDatiPersonaggio(id,context);

        this.id = id;
        this.cognome = datiPers.cognome;
        this.nome = datiPers.nome;
        this.nomeCompleto = datiPers.nomeCompleto;
        this.età = datiPers.eta;
        this.etàIniziale = datiPers.etaIniziale;
        this.etàMax = datiPers.etaMax;
        this.indiceTratti = datiPers.indiceTrattiSovrano;
        this.isMaschio = datiPers.sesso;
        this.soprannome = datiPers.soprannome;
        this.titolo = datiPers.titolo;
        this.soprannome = generaTratti();
    }

    /**
     * Fixed-value instance with id 0 that neither reads nor writes storage. indiceTratti is set to
     * 15 but generaTratti is not called, so listaTratti stays null and soprannome empty.
     */
    public Sovrano(String cognome, Context context) {
        super(tipoPersonaggio.sovrano, context);
        this.context = context;
        this.id = 0;
        this.cognome = cognome;
        this.nome = "Unknown";
        this.nomeCompleto = "Uknown "+cognome;
        this.età = 30;
        this.etàIniziale = 30;
        this.etàMax = 40;
        this.indiceTratti = 15;
        this.isMaschio = 1;
        this.soprannome = "";
        this.titolo = "";
        this.soprannome = "";
    }

    /**
     * Maps indiceTratti through a fixed table to a trait list and a resource key stem, then
     * resolves the nickname. 1–16 use only ira, superbia, invidia, avarizia, gola, accidia and
     * lussuria. 17–31 pair one of those with one of fede, speranza, carita, prudenza, giustizia,
     * fortezza and temperanza. 32–47 use only that second group.
     */
    public String generaTratti(){
        // avendo un indice tra 1 e n. tratti
        // genera i tratti del sovrano, il soprannome
        String indice = "";

        // Within 1–9 the lowest indices carry the most traits, five at 1 down to two from 4
        // onward; 10–16 each carry one.
        if (indiceTratti == 1){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.invidia);
            listaTratti.add(tipoTratto.avarizia);
            listaTratti.add(tipoTratto.gola);
            indice = "titolo_sovrano_terribile";
        }else if (indiceTratti == 2){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.invidia);
            listaTratti.add(tipoTratto.avarizia);
            indice = "titolo_sovrano_tiranno";
        }else if (indiceTratti == 3){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.gola);
            listaTratti.add(tipoTratto.accidia);
            listaTratti.add(tipoTratto.lussuria);
            indice = "titolo_sovrano_folle";
        }else if (indiceTratti == 4){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.accidia);
            listaTratti.add(tipoTratto.superbia);
            indice = "titolo_sovrano_maldestro";
        }else if (indiceTratti == 5){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.gola);
            listaTratti.add(tipoTratto.lussuria);
            indice = "titolo_sovrano_egoista";
        }else if (indiceTratti == 6){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.ira);
            indice = "titolo_sovrano_spietato";
        }else if (indiceTratti == 7){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.accidia);
            listaTratti.add(tipoTratto.avarizia);
            indice = "titolo_sovrano_inetto";
        }else if (indiceTratti == 8){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            listaTratti.add(tipoTratto.invidia);
            indice = "titolo_sovrano_sanguinario";
        }else if (indiceTratti == 9){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.lussuria);
            listaTratti.add(tipoTratto.gola);
            indice = "titolo_sovrano_vigliacco";
        }else if (indiceTratti == 10){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.accidia);
            indice = "titolo_sovrano_nullafacente";
        }else if (indiceTratti == 11){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.avarizia);
            indice = "titolo_sovrano_avaro";
        }else if (indiceTratti == 12){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.gola);
            indice = "titolo_sovrano_ingordo";
        }else if (indiceTratti == 13){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.invidia);
            indice = "titolo_sovrano_invidioso";
        }else if (indiceTratti == 14){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            indice = "titolo_sovrano_iracondo";
        }else if (indiceTratti == 15){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.lussuria);
            indice = "titolo_sovrano_lussurioso";
        }else if (indiceTratti == 16){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.superbia);
            indice = "titolo_sovrano_superbo";
        } else
        if (indiceTratti == 17){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.accidia);
            listaTratti.add(tipoTratto.temperanza);
            indice = "titolo_sovrano_enigmatico";
        }else if (indiceTratti == 18){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_incompreso";
        }else if (indiceTratti == 19){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.fortezza);
            indice = "titolo_sovrano_conquistatore";
        }else if (indiceTratti == 20) {
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.lussuria);
            listaTratti.add(tipoTratto.prudenza);
            indice = "titolo_sovrano_bello";
        }else if (indiceTratti == 21){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.gola);
            listaTratti.add(tipoTratto.carita);
            indice = "titolo_sovrano_brutto";
        }else if (indiceTratti == 22){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.gola);
            listaTratti.add(tipoTratto.carita);
            indice = "titolo_sovrano_zoppo";
        }else if (indiceTratti == 23){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.invidia);
            listaTratti.add(tipoTratto.speranza);
            indice = "titolo_sovrano_lunatico";
        } else if (indiceTratti == 24){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.avarizia);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_timido";
        }else if (indiceTratti == 25){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.speranza);
            indice = "titolo_sovrano_ribelle";
        }else if (indiceTratti == 26){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.accidia);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_taciturno";
        }else if (indiceTratti == 27){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.ira);
            listaTratti.add(tipoTratto.fortezza);
            indice = "titolo_sovrano_sciettico";
        }else if (indiceTratti == 28){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.lussuria);
            listaTratti.add(tipoTratto.carita);
            indice = "titolo_sovrano_eretico";
        }else if (indiceTratti == 29){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.avarizia);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_superstizioso";
        }else if (indiceTratti == 30){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.superbia);
            listaTratti.add(tipoTratto.temperanza);
            indice = "titolo_sovrano_ambizioso";
        }else if (indiceTratti == 31){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.invidia);
            listaTratti.add(tipoTratto.giustizia);
            indice = "titolo_sovrano_romantico";
        } else if (indiceTratti == 32){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.fortezza);
            indice = "titolo_sovrano_audace";
        }else if (indiceTratti == 33){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.giustizia);
            indice = "titolo_sovrano_giusto";
        }else if (indiceTratti == 34){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.prudenza);
            indice = "titolo_sovrano_prudente";
        }else if (indiceTratti == 35){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.speranza);
            indice = "titolo_sovrano_benedetto";
        }else if (indiceTratti == 36){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.carita);
            indice = "titolo_sovrano_misericordioso";
        }else if (indiceTratti == 37){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_santo";
        }else if (indiceTratti == 38){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.temperanza);
            indice = "titolo_sovrano_saggio";
        }else if (indiceTratti == 39){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.carita);
            listaTratti.add(tipoTratto.fortezza);
            indice = "titolo_sovrano_altruista";
        }else if (indiceTratti == 40){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.speranza);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_ottimista";
        }else if (indiceTratti == 41){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.temperanza);
            listaTratti.add(tipoTratto.prudenza);
            indice = "titolo_sovrano_filosofo";
        }else if (indiceTratti == 42){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.temperanza);
            listaTratti.add(tipoTratto.fortezza);
            indice = "titolo_sovrano_ingegnoso";
        }else if (indiceTratti == 43){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.carita);
            listaTratti.add(tipoTratto.fede);
            indice = "titolo_sovrano_umile";
        }else if (indiceTratti == 44){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.giustizia);
            listaTratti.add(tipoTratto.speranza);
            indice = "titolo_sovrano_sognatore";
        }else if (indiceTratti == 45){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.fortezza);
            listaTratti.add(tipoTratto.temperanza);
            listaTratti.add(tipoTratto.giustizia);
            indice = "titolo_sovrano_illuminato";
        }else if (indiceTratti == 46){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.fede);
            listaTratti.add(tipoTratto.speranza);
            listaTratti.add(tipoTratto.carita);
            listaTratti.add(tipoTratto.prudenza);
            indice = "titolo_sovrano_magnifico";
        }else if (indiceTratti == 47){
            listaTratti = new ArrayList<tipoTratto>();
            listaTratti.add(tipoTratto.fortezza);
            listaTratti.add(tipoTratto.temperanza);
            listaTratti.add(tipoTratto.giustizia);
            listaTratti.add(tipoTratto.fede);
            listaTratti.add(tipoTratto.speranza);
            indice = "titolo_sovrano_grande";
        }else {
            listaTratti = new ArrayList<tipoTratto>();
        }

        String soprannome = "";
        // isMaschio 1 selects the _mas key and every other value selects _fem. For example, index
        // 33 with isMaschio 1 looks up titolo_sovrano_giusto_mas.
        if (this.isMaschio == 1) {
            soprannome = Utility.getValoreDaChiaveRisorsaFile(indice + "_mas",this.context);
        } else {
            soprannome = Utility.getValoreDaChiaveRisorsaFile(indice + "_fem",this.context);
        }

        return soprannome;
    }

    /**
     * Adds a random span that shrinks with the given age: under 40 draws getNumero(20,40), 40–59
     * getNumero(10,30), 60–69 getNumero(5,15), and 70 or more getNumero(2,15). The longevity
     * talent's punteggio times modificatore is then added when punteggio is positive. Example: age
     * 45 with no talent returns 45 plus a getNumero(10,30) draw.
     */
    public int generaEtaFinale(int età){
        int etàFinale = età;
        if (età < 40){
            etàFinale = età + Utility.getNumero(20,40);
        }else if (età >=40 && età <60 ){
            etàFinale = età + Utility.getNumero(10,30);
        }else if (età >=60 && età <70 ){
            etàFinale = età + Utility.getNumero(5,15);
        }else {
            etàFinale = età + Utility.getNumero(2,15);
        }

        // Valuto l'eventuale presenza di talento longevità
        Talento talento = new Talento(tipoTalento.talento_longevita, this.context);
        int bonus = 0;
        if (talento.punteggio > 0) {
            bonus = talento.punteggio * talento.modificatore;
        }
        return (etàFinale+bonus);
    }
}
