/*
 * Defines a simple crime event with one scene. In that scene the player picks among three randomly
 * ordered choices, each with its own rolled benefits and costs, followed by a fixed go-back
 * choice. getScene drives the work: it calls getBenefici and getPossibiliCosti once per choice,
 * and calls the generators for the title, description, success and failure texts. All text is read
 * from string resources through the inherited context. Every call repeats the random draws, so two
 * calls to getScene can give different titles, choice order and effects. The event has no subject
 * and uses one image name for every scene.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLadricorteSemplice extends Evento {
    public EvLadricorteSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.criminalita;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ladricorte_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ladricorte_semplice_evento_descrizione);
    }

    /**
     * Delegates to generaImmagine with scene 1; the image name is fixed, so the number has no
     * effect.
     */
    @Override
    public String getImmagine() {
        return generaImmagine(1);
    }

    /**
     * A Suono of type malinconica_corta is built only to read its url_suono field.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.malinconica_corta);
        return suono.url_suono;
    }

    /**
     * Builds the only scene. Choices 1 to 3 each get their own benefit and cost rolls but share
     * the same success and failure texts. Go-back choice 13 is appended after the draw, so it
     * always closes the list.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> arrayListScene = new ArrayList<>();

        // Must not exceed the number of candidates added below, because the draw loop stops only
        // once this many distinct choices are collected.
        int numeroScelte = 3;
        Scelta scelta;
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();

        // Scelta 1
        scelta = new Scelta(1, context.getString(R.string.ladricorte_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        // Each choice's benefits and costs are rolled here at construction, so rebuilding the
        // scene rolls them again.
        possibiliScelte.add(scelta);
        // Scelta 2
        scelta = new Scelta(2, context.getString(R.string.ladricorte_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 80, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);
        // Scelta 3
        scelta = new Scelta(3, context.getString(R.string.ladricorte_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        // Estraggo casualmente le scelte che fanno al caso nostro
        while (scelte.size()<numeroScelte){
            // With three candidates and a target of three, the loop keeps drawing until each
            // candidate has been picked. It therefore shuffles the order rather than filtering,
            // and contains stops a repeated draw from adding a duplicate.
            scelta = possibiliScelte.get(Utility.getNumero(0,possibiliScelte.size()));
            if (!scelte.contains(scelta))
                scelte.add(scelta);
        }

        // Scelta generica: torna indietro
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // Choice 13 is built outside the draw, so it is never shuffled or dropped. getBenefici and
        // getPossibiliCosti have no case for 13 and return empty lists for it. It also uses
        // tipoScelta.impegniStagionali with an explanation string instead of outcome texts.
        scelte.add(scelta);

        // Title, description and image all use scene number 1, the only number the text generators
        // fill.
        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
        arrayListScene.add(scena);

        return arrayListScene;
    }

    /**
     * Picks one of two title strings at random and replaces the _TITOLO token with a generated
     * title. For any scene number other than 1 the list stays empty, and ArrayList.get on an empty
     * list throws IndexOutOfBoundsException.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> titoli = new ArrayList<>();

        if (numeroScena == 1) {
            titoli.add(context.getString(R.string.ladricorte_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.ladricorte_semplice_scena_1_titolo_2));
        }

        return titoli.get(Utility.getNumero(0,titoli.size())).replace("_TITOLO",Generatore.generaTitolo(context));

    }

    /**
     * Returns the same drawable name whatever scene number is passed.
     */
    @Override
    public String generaImmagine(int numeroScena) {

        return "evento_ladriacorte_semplice";

    }

    /**
     * Fills the _TITOLO_ placeholder in both candidates before choosing one, then runs the same
     * replace again on the chosen text. Scene numbers other than 1 leave the list empty, and get
     * then throws.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        ArrayList<String> descrizioni = new ArrayList<>();
        String descrizione = "";

        if (numeroScena == 1) {
            descrizione = context.getString(R.string.ladricorte_semplice_scena_1_descrizione_1);
            descrizioni.add(descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)));
            descrizione = context.getString(R.string.ladricorte_semplice_scena_1_descrizione_2);
            descrizioni.add(descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)));
        }

        return descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_",Generatore.generaTitolo(context));

    }

    /**
     * No characteristics are attached to this event's scene, for any scene number.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    /**
     * Rolls the benefits of one choice. Choice 1 gives none. Choices 2 and 3 each give one of oro
     * or cultura drawn at random, with the value from Generatore.getValore(2) or getValore(3).
     * Other numbers such as 13 match no case, add no candidates and return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliBenefici = new ArrayList<>();

        // This roll is only a default; every listed case overwrites it.
        int valore = Generatore.getValore(0);
        int numeroBenefici = 1;

        switch (numeroScelta) {
            case 1:
                // Zero benefits and an empty candidate list: the size check below skips the draw,
                // so choice 1 returns an empty list.
                numeroBenefici = 0;
                valore = Generatore.getValore(0);
                break;
            case 2:
                valore = Generatore.getValore(2);
                possibiliBenefici.add(tipoCaratteristica.oro);
                possibiliBenefici.add(tipoCaratteristica.cultura);
                break;
            case 3:
                valore = Generatore.getValore(3);
                possibiliBenefici.add(tipoCaratteristica.oro);
                possibiliBenefici.add(tipoCaratteristica.cultura);
                break;
        }

        ArrayList<tipoCaratteristica> beneficiEstratti = new ArrayList<>();
        // Guards the draw loop against an empty list. The loop still needs numeroBenefici to be no
        // larger than the candidate count, since it stops only on an exact match. Example: choice
        // 2 draws index 0 or 1, adds oro or cultura once, and the loop ends at size 1.
        if (possibiliBenefici.size()>0) {
            tipoCaratteristica beneficio;
            while (beneficiEstratti.size() != (numeroBenefici)) {
                beneficio = possibiliBenefici.get(Utility.getNumero(0, possibiliBenefici.size()));
                if (!beneficiEstratti.contains(beneficio)) {
                    beneficiEstratti.add(beneficio);
                }
            }
            // Every extracted characteristic gets the same rolled valore.
            for (int i = 0; i < beneficiEstratti.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, valore, beneficiEstratti.get(i)));
            }
        }

        return benefici;
    }

    /**
     * Rolls the single cost of a choice. Choice 1 takes one of five resources at
     * Generatore.getValore(-3). Choice 2 takes one of popolo, nobilta, esercito or servi at
     * getValore(-1), and choice 3 the same four at getValore(-2). Other numbers, including 13,
     * yield no cost.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliCosti = new ArrayList<>();

        int valore = Generatore.getValore(0);
        int numeroRisultatiCosti = 1;

        switch (numeroScelta) {
            case 1:
                valore = Generatore.getValore(-3);
                possibiliCosti.add(tipoCaratteristica.cibo);
                possibiliCosti.add(tipoCaratteristica.ferro);
                possibiliCosti.add(tipoCaratteristica.pietra);
                possibiliCosti.add(tipoCaratteristica.oro);
                possibiliCosti.add(tipoCaratteristica.cultura);
                break;
            case 2:
                valore = Generatore.getValore(-1);
                possibiliCosti.add(tipoCaratteristica.popolo);
                possibiliCosti.add(tipoCaratteristica.nobilta);
                possibiliCosti.add(tipoCaratteristica.esercito);
                possibiliCosti.add(tipoCaratteristica.servi);
                break;
            case 3:
                valore = Generatore.getValore(-2);
                possibiliCosti.add(tipoCaratteristica.popolo);
                possibiliCosti.add(tipoCaratteristica.nobilta);
                possibiliCosti.add(tipoCaratteristica.esercito);
                possibiliCosti.add(tipoCaratteristica.servi);
                break;
        }

        ArrayList<tipoCaratteristica> costiEstratti = new ArrayList<>();
        if (possibiliCosti.size()>0) {
            tipoCaratteristica costo;
            // Stops once numeroRisultatiCosti distinct costs are drawn; with a target of 1, the
            // first draw ends it.
            while (costiEstratti.size() != numeroRisultatiCosti) {
                costo = possibiliCosti.get(Utility.getNumero(0, possibiliCosti.size()));
                if (!costiEstratti.contains(costo)) {
                    costiEstratti.add(costo);
                }
            }
            for (int i = 0; i < costiEstratti.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, valore, costiEstratti.get(i)));
            }
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Ignores numeroScena, so every choice shares the same success text with its _TITOLO_
     * placeholder filled.
     */
    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {

        String successo = context.getString(R.string.ladricorte_semplice_scena_1_successo);
        successo = successo.replace("_TITOLO_",Generatore.generaTitolo(context));

        return successo;
    }

    /**
     * Ignores numeroScena, so every choice shares the same failure text with its _TITOLO_
     * placeholder filled.
     */
    @Override
    public String generaDescrizioneFallimento(int numeroScena) {

        String fallimento = context.getString(R.string.ladricorte_semplice_scena_1_fallimento);
        fallimento = fallimento.replace("_TITOLO_",Generatore.generaTitolo(context));

        return fallimento;
    }
}
