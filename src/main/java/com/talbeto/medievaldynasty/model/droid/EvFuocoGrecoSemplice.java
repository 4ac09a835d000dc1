/*
 * Builds a simple, non-historical economy event with one scene: three choices with ids 1 to 3,
 * plus a closing choice with id 13. getScene creates the three choices, reorders them by repeated
 * picks through Utility.getNumero, and appends the id-13 choice last. Benefits and costs come from
 * getBenefici and getPossibiliCosti, which select characteristics from a small per-id pool and
 * apply one shared value. The scene title and description are each chosen from two string
 * resources, and _TITOLO_ is replaced with a generated title wherever it appears.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvFuocoGrecoSemplice extends Evento {
    /**
     * The same name that generaImmagine returns for the scene.
     */
    private final String immagine = "evento_fuocogreco_semplice";

    public EvFuocoGrecoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public boolean getEventoStorico() { return false; }

    @Override
    public String getImmagine() {
        return immagine;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.fuocogreco_semplice_evento_titolo);
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.economia;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.fuocogreco_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() { return new Suono(tipoSuono.decisioni_corta).url_suono; }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // Prima Scena

        ArrayList<Scelta> sceltePrimaScena = new ArrayList<>();
        Scelta sceltaPrimaScena;

        int indice = 1;
        // All three choices share the numeric argument 100, tipoScelta.mostraEsito and the same
        // success text, because generaDescrizioneSuccesso ignores its id. Only the text, benefits
        // and costs differ between them.
        sceltaPrimaScena = new Scelta(indice, context.getString(R.string.fuocogreco_semplice_scena_1_scelta_1), "", false, getBenefici(indice), getPossibiliCosti(indice), 100, generaDescrizioneFallimento(indice), generaDescrizioneSuccesso(indice), tipoScelta.mostraEsito, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);
        indice++;
        sceltaPrimaScena = new Scelta(indice, context.getString(R.string.fuocogreco_semplice_scena_1_scelta_2), "", false, getBenefici(indice), getPossibiliCosti(indice), 100, generaDescrizioneFallimento(indice), generaDescrizioneSuccesso(indice), tipoScelta.mostraEsito, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);
        indice++;
        sceltaPrimaScena = new Scelta(indice, context.getString(R.string.fuocogreco_semplice_scena_1_scelta_3), "", false, getBenefici(indice), getPossibiliCosti(indice), 100, generaDescrizioneFallimento(indice), generaDescrizioneSuccesso(indice), tipoScelta.mostraEsito, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);

        ArrayList<Scelta> scelteRandom = new ArrayList<>();

        // Keeps picking from the pool until three distinct choices are collected. With exactly
        // three built above, the loop ends only once all three are picked, so the result is the
        // same three in the order the picks produced. The pool must hold at least three entries
        // that contains treats as distinct, or the loop never ends.
        while (scelteRandom.size() < 3) {
            Scelta sceltaCasuale = sceltePrimaScena.get(Utility.getNumero(0, sceltePrimaScena.size()));
            if (!scelteRandom.contains(sceltaCasuale)) {
                scelteRandom.add(sceltaCasuale);
            }
        }

        // Appended after the picks, so it is always the fourth and last choice. Id 13 matches no
        // case in getBenefici or getPossibiliCosti, so both return empty lists. Unlike the others,
        // its type is impegniStagionali and it carries an explanation string.
        scelteRandom.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteRandom, context));

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> titoli;
        String titolo;

        titoli = new ArrayList<>();

        switch (numeroScena) {
            case 1:
                titoli.add(context.getString(R.string.fuocogreco_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.fuocogreco_semplice_scena_1_titolo_2));
                break;
            default: break;
        }

        // Scene 1 offers two titles and one is picked. Any other scene number leaves the list
        // empty, and get then throws IndexOutOfBoundsException.
        titolo = titoli.get(Utility.getNumero(0, titoli.size()));
        titolo = titolo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return titolo;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        String immagine = "evento_fuocogreco_semplice";
        return immagine;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni;
        String descrizione;

        descrizioni = new ArrayList<>();

        switch (numeroScena) {
            case 1:
                descrizioni.add(context.getString(R.string.fuocogreco_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.fuocogreco_semplice_scena_1_descrizione_2));
                break;
            default: break;
        }

        // Same rule as the title: two descriptions for scene 1, and none for any other number.
        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> caratteristichePotenziate = new ArrayList<>();

        // Defaults are one characteristic and the value for 0. Id 3 sets the count to 0, while ids
        // without a case, such as 13, keep count 1 with an empty pool.
        int numeroCaratteristiche = 1, valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        switch (idScelta) {
            case 1:
                caratteristiche.add(tipoCaratteristica.esercito);
                valore = Generatore.getValore(3);
                break;
            case 2:
                caratteristiche.add(tipoCaratteristica.esercito);
                valore = Generatore.getValore(2);
                break;
            case 3:
                numeroCaratteristiche = 0;
                break;
        }

        ArrayList<tipoCaratteristica> caratteristicheRandom = new ArrayList<>();

        // The size check keeps an empty pool out of the loop; without it, id 13 would ask for one
        // characteristic from nothing. The loop also needs the count to be no larger than the
        // pool, and every chosen characteristic gets the same valore. Example: id 1 has pool
        // [esercito] and count 1, so it yields one esercito entry with getValore(3).
        if (caratteristiche.size() > 0) {
            while (caratteristicheRandom.size() != numeroCaratteristiche) {
                tipoCaratteristica caratteristicaCasuale = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicheRandom.contains(caratteristicaCasuale)) {
                    caratteristicheRandom.add(caratteristicaCasuale);
                }
            }

            for (int indice = 0 ; indice < caratteristicheRandom.size() ; indice++) {
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, valore, caratteristicheRandom.get(indice)));
            }
        }

        return caratteristichePotenziate;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        int numeroCaratteristiche = 1, valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        // Ids 1 and 2 put two characteristics in the pool but keep count 1, so only one of oro or
        // commercio is charged, whichever Utility.getNumero selects, with getValore(-3) or
        // getValore(-2). Id 3 charges esercito with getValore(-1).
        switch (idScelta) {
            case 1:
                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.commercio);
                valore = Generatore.getValore(-3);
                break;
            case 2:
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.oro);
                valore = Generatore.getValore(-2);
                break;
            case 3:
                caratteristiche.add(tipoCaratteristica.esercito);
                valore = Generatore.getValore(-1);
                break;
        }

        ArrayList<tipoCaratteristica> caratteristicheRandom = new ArrayList<>();

        if (caratteristiche.size() > 0) {
            while (caratteristicheRandom.size() != numeroCaratteristiche) {
                tipoCaratteristica caratteristicaCasuale = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicheRandom.contains(caratteristicaCasuale)) {
                    caratteristicheRandom.add(caratteristicaCasuale);
                }
            }

            for (int indice = 0 ; indice < caratteristicheRandom.size() ; indice++) {
                costi.add(new InfluenzaCaratteristiche(0, valore, caratteristicheRandom.get(indice)));
            }
        }

        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Every id gets the same scene-1 success text, and only the _TITOLO_ substitution can
        // vary.
        String descrizioneSuccesso = context.getString(R.string.fuocogreco_semplice_scena_1_successo);

        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizioneSuccesso;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }
}
