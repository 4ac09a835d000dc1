/*
 * Defines a short gossip or intrigue event that has a single scene. getScene builds three answer
 * choices, adds them in random order and appends the fixed "go back" choice 13. Every choice's
 * gains and losses come from getBenefici and getPossibiliCosti, keyed by choice number. In each
 * case two characteristics are drawn from a pool of exactly two, so the same pair is always
 * affected and only their order varies. Text comes from string resources with a _TITOLO_
 * placeholder, read through the inherited context.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvChiacchiereSemplice extends Evento {

    /**
     * All arguments are passed to Evento unchanged; this class keeps no fields of its own.
     */
    public EvChiacchiereSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.intrigo;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.chiacchiere_semplice_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.chiacchiere_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Each call builds a new Suono for the short mysterious track and returns only its
        // url_suono.
        Suono suono = new Suono(tipoSuono.misteriosa_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        //ottieni le scene
        ArrayList<Scena> scene = new ArrayList<Scena>();

        //Scena 1
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        // scelte holds choices 1 to 3 in fixed order, and scelteScena gets them shuffled by the
        // loop below.
        ArrayList<Scelta> scelteScena = new ArrayList<Scelta>();

        //scelta 1
        Scelta scelta = new Scelta(1, context.getString(R.string.chiacchiere_semplice_scena_1_scelta_1),"", false,
                getBenefici(1), getPossibiliCosti(1),100,generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        //scelta 2
        scelta = new Scelta(2, context.getString(R.string.chiacchiere_semplice_scena_1_scelta_2),"", false,
                getBenefici(2), getPossibiliCosti(2),100,generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        //scelta 3
        scelta = new Scelta(3, context.getString(R.string.chiacchiere_semplice_scena_1_scelta_3),"", false,
                getBenefici(3), getPossibiliCosti(3),100,generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        // Duplicate draws are thrown away, so the loop keeps going until all three distinct
        // choices are present in random order. The limit 3 must match the size of scelte.
        while (scelteScena.size() < 3) {
            Scelta sceltaDaAggiungere = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelteScena.contains(sceltaDaAggiungere)) {
                scelteScena.add(sceltaDaAggiungere);
            }
        }
        // The "go back" choice is appended last. Choice 13 matches no case in the gain or cost
        // switches, so both of its lists are empty.
        Scelta scelta13 = new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13), getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        scelteScena.add(scelta13);

        // Only scene 1 exists, and the title and description generators fill their candidate lists
        // only for that number.
        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScena, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> titoli = new ArrayList<String>();
        // Scene 1 is the only number with candidate titles. getScene calls this method with 1
        // only.
        if (numeroScena == 1) {
            titoli.add(context.getString(R.string.chiacchiere_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.chiacchiere_semplice_scena_1_titolo_2));
        }
        int numeroStringaScelta = Utility.getNumero(0, titoli.size());

        // One of the two titles is chosen at random, then _TITOLO_ is filled from
        // Generatore.generaTitolo.
        return titoli.get(numeroStringaScelta).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_chiacchiere_semplice";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni = new ArrayList<String>();
        if (numeroScena == 1) {
            descrizioni.add(context.getString(R.string.chiacchiere_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.chiacchiere_semplice_scena_1_descrizione_2));
        }

        int numeroStringaScelta = Utility.getNumero(0, descrizioni.size());

        // Unlike the ceremony event, only _TITOLO_ is replaced here, with no character or city
        // placeholder.
        return descrizioni.get(numeroStringaScelta).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        // No characteristics are tied to any scene of this event, so a new empty list is returned.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        //fanno variare in positivo le statistiche nei casi specifici

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<tipoCaratteristica>();
        // These defaults apply only to choice numbers without a case, such as 13. Their pool stays
        // empty, so no gain is produced.
        int valoreBasePersonaggio = Generatore.getValore(0);
        int numeroCaratteristicheCoinvolte = 1;

        switch (numeroScelta) {
            case 1:
                // For choice 1 the pool is {servi, popolo} and the count is 2, so both always get
                // the value from getValore(2). The random draw only sets their order.
                valoreBasePersonaggio = Generatore.getValore(2);

                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                numeroCaratteristicheCoinvolte = 2;

                break;
            case 2:

                // Choice 2 always raises servi and esercito with the same getValore(2) value.
                valoreBasePersonaggio = Generatore.getValore(2);

                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                possibiliCaratteristiche.add(tipoCaratteristica.esercito);
                numeroCaratteristicheCoinvolte = 2;

                break;

            case 3:
                // Choice 3 always raises servi and nobilta.
                valoreBasePersonaggio = Generatore.getValore(2);

                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristicheCoinvolte = 2;
                break;
            default:
                break;
        }
        ArrayList<tipoCaratteristica> caratteristicheInfluenti = new ArrayList<tipoCaratteristica>();
        if (possibiliCaratteristiche.size() > 0) {
            // The loop ends only when it has drawn as many distinct characteristics as the count
            // asks for. Every case here sets the count equal to its pool size of 2.
            while (caratteristicheInfluenti.size() != numeroCaratteristicheCoinvolte) {
                tipoCaratteristica caratteristicaInfluente = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristicheInfluenti.contains(caratteristicaInfluente)) {
                    caratteristicheInfluenti.add(caratteristicaInfluente);
                }
            }

            for (int contaCaratteristiche = 0; contaCaratteristiche < caratteristicheInfluenti.size(); contaCaratteristiche++) {

                // Both entries share the single value computed in the switch.
                benefici.add(new InfluenzaCaratteristiche(0, valoreBasePersonaggio, caratteristicheInfluenti.get(contaCaratteristiche)));

            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        //fanno variare in negativo le statistiche nei casi specifici

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<tipoCaratteristica>();
        int valoreBasePersonaggio = Generatore.getValore(0);
        int numeroCaratteristicheCoinvolte = 1;

        switch (numeroScelta) {
            case 1:
                // Choice 1 always lowers nobilta and esercito with the value from getValore(-1).
                valoreBasePersonaggio = Generatore.getValore(-1);

                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                possibiliCaratteristiche.add(tipoCaratteristica.esercito);
                numeroCaratteristicheCoinvolte = 2;

                break;
            case 2:

                // Choice 2 always lowers popolo and nobilta. Each choice's cost pair differs from
                // its gain pair.
                valoreBasePersonaggio = Generatore.getValore(-1);

                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristicheCoinvolte = 2;

                break;

            case 3:

                // Choice 3 always lowers popolo and esercito.
                valoreBasePersonaggio = Generatore.getValore(-1);

                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                possibiliCaratteristiche.add(tipoCaratteristica.esercito);
                numeroCaratteristicheCoinvolte = 2;

                break;
            default:
                break;
        }
        ArrayList<tipoCaratteristica> caratteristicheInfluenti = new ArrayList<tipoCaratteristica>();
        if (possibiliCaratteristiche.size() > 0) {
            // A count larger than the pool would keep this loop running forever, so the count and
            // the pool must change together.
            while (caratteristicheInfluenti.size() != numeroCaratteristicheCoinvolte) {
                tipoCaratteristica caratteristicaInfluente = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristicheInfluenti.contains(caratteristicaInfluente)) {
                    caratteristicheInfluenti.add(caratteristicaInfluente);
                }
            }

            for (int contaCaratteristiche = 0; contaCaratteristiche < caratteristicheInfluenti.size(); contaCaratteristiche++) {

                costi.add(new InfluenzaCaratteristiche(0, valoreBasePersonaggio, caratteristicheInfluenti.get(contaCaratteristiche)));

            }
        }
        return costi;
    }

    /**
     * The same success text serves all choices, because numeroScelta is unused.
     */
    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        //genera la descrizione di una conseguenza positiva

        return context.getString(R.string.chiacchiere_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * No choice has failure text, so an empty string is passed to every Scelta.
     */
    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        //genera la descrizione di una conseguenza negativa
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Returns the same image name that generaImmagine supplies for scene 1.
     */
    @Override
    public String getImmagine() {
        return "evento_chiacchiere_semplice";
    }
}
