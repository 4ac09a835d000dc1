/*
 * Defines a short church-ceremony event that has a single scene. getScene builds three answer
 * choices, adds them to the scene in random order and appends a fixed "go back" choice 13. Each
 * choice takes its gains from getBenefici and its losses from getPossibiliCosti, both keyed by the
 * choice number. Scene text comes from string resources whose _TITOLO_, _NOME_ and _CITTA_
 * placeholders are filled on each call. All lookups use the inherited context field, so it must be
 * usable before getScene runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCerimoniaSemplice extends Evento {

    /**
     * All arguments are passed to Evento unchanged; this class adds no state of its own.
     */
    public EvCerimoniaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.cerimonie;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.cerimonia_semplice_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.cerimonia_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on every call, and only its url_suono string is handed back.
        Suono suono = new Suono(tipoSuono.chiesa_cerimonia_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        //ottieni le scene
        ArrayList<Scena> scene = new ArrayList<Scena>();

        //Scena 1
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        // scelte keeps the choices in fixed order 1, 2, 3, and scelteScena receives the same
        // objects in random order.
        ArrayList<Scelta> scelteScena = new ArrayList<Scelta>();

        //scelta 1
        Scelta scelta = new Scelta(1, context.getString(R.string.cerimonia_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelte.add(scelta);

        //scelta 2
        scelta = new Scelta(2, context.getString(R.string.cerimonia_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        scelte.add(scelta);

        //scelta 3
        scelta = new Scelta(3, context.getString(R.string.cerimonia_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        scelte.add(scelta);

        // Random indexes are drawn and duplicates are rejected until three are kept. With exactly
        // three distinct choices, the loop ends only once all of them are in, for example 2, 3, 1.
        // Dropping a choice from scelte would stop this loop from ending unless the limit 3 drops
        // too.
        while (scelteScena.size() < 3) {
            Scelta sceltaDaAggiungere = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelteScena.contains(sceltaDaAggiungere)) {
                scelteScena.add(sceltaDaAggiungere);
            }
        }
        // Choice 13 is always placed last and uses tipoScelta.impegniStagionali. Neither
        // getBenefici nor getPossibiliCosti has a case for 13, so both lists come back empty.
        Scelta scelta13 = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelteScena.add(scelta13);

        // Scene number 1 is the only scene that the text generators fill. Any other number leaves
        // their lists empty.
        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScena, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> titoli = new ArrayList<String>();
        // Only scene 1 has candidate titles, and getScene never asks for any other scene.
        if (numeroScena == 1) {
            titoli.add(context.getString(R.string.cerimonia_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.cerimonia_semplice_scena_1_titolo_2));
        }
        int numeroStringaScelta = Utility.getNumero(0, titoli.size());

        // One of the two titles is picked at random, and _TITOLO_ is replaced by whatever
        // Generatore.generaTitolo returns.
        return titoli.get(numeroStringaScelta).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_cerimonia_semplice";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni = new ArrayList<String>();
        if (numeroScena == 1) {
            descrizioni.add(context.getString(R.string.cerimonia_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.cerimonia_semplice_scena_1_descrizione_2));
        }

        // A fresh church Personaggio is made on every call, and its nomeCompleto fills _NOME_.
        Personaggio personaggio = new Personaggio(tipoPersonaggio.chiesa, context);
        String nomeCompletoPersonaggio = personaggio.nomeCompleto;
        int numeroStringaScelta = Utility.getNumero(0, descrizioni.size());

        // All three placeholders are replaced in the chosen description. _CITTA_ is filled with a
        // newly generated city name.
        return descrizioni.get(numeroStringaScelta)
                .replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_NOME_", nomeCompletoPersonaggio)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        // This event defines no characteristics for any scene, so a new empty list is returned
        // each time.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        //fanno variare in positivo le statistiche nei casi specifici

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<tipoCaratteristica>();
        // Choice numbers without a case, such as 13, keep an empty candidate pool, so nothing is
        // added and the list is empty.
        int valoreBasePersonaggio = Generatore.getValore(0);
        int numeroCaratteristicheCoinvolte=1;

        switch (numeroScelta) {
            case 1:

                valoreBasePersonaggio = Generatore.getValore(1);

                possibiliCaratteristiche.add(tipoCaratteristica.chiesa);
                numeroCaratteristicheCoinvolte = 1;

                break;
            case 2:

                valoreBasePersonaggio = Generatore.getValore(3);

                possibiliCaratteristiche.add(tipoCaratteristica.chiesa);
                numeroCaratteristicheCoinvolte = 1;

                break;
            case 3:

                valoreBasePersonaggio = Generatore.getValore(0);

                // Choice 3 adds no candidates, so the pool stays empty and the list is empty
                // whatever this count is.
                numeroCaratteristicheCoinvolte = 0;

                break;
            default:
                break;
        }
        ArrayList<tipoCaratteristica> caratteristicheInfluenti = new ArrayList<tipoCaratteristica>();
        if (possibiliCaratteristiche.size() > 0) {
            // Draws until the required number of distinct characteristics is reached. The count
            // must not exceed the pool size, or the loop never ends. For choice 1 the pool is
            // {chiesa} and the count is 1, so exactly one entry is made.
            while (caratteristicheInfluenti.size() != numeroCaratteristicheCoinvolte) {
                tipoCaratteristica caratteristicaInfluente = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristicheInfluenti.contains(caratteristicaInfluente)) {
                    caratteristicheInfluenti.add(caratteristicaInfluente);
                }
            }

            // Every chosen characteristic gets the same value, computed once before the switch.
            for (int contaCaratteristiche = 0; contaCaratteristiche < caratteristicheInfluenti.size(); contaCaratteristiche++) {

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
        // Choice 2 keeps this value from getValore(0) because its case does not override it.
        int valoreBasePersonaggio = Generatore.getValore(0);
        int numeroCaratteristicheCoinvolte =1;

        switch (numeroScelta) {
            case 1:
                valoreBasePersonaggio = Generatore.getValore(-2);

                possibiliCaratteristiche.add(tipoCaratteristica.oro);

                break;
            case 2:

                // Two distinct characteristics are drawn at random from the seven listed for
                // choice 2, for example cultura and fazioni. Each receives the getValore(0) value.
                numeroCaratteristicheCoinvolte = 2;

                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                possibiliCaratteristiche.add(tipoCaratteristica.cultura);

                possibiliCaratteristiche.add(tipoCaratteristica.commercio);
                possibiliCaratteristiche.add(tipoCaratteristica.scienza);
                possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);

                break;
            case 3:

                valoreBasePersonaggio = Generatore.getValore(-3);

                // Choice 3 loses chiesa with the value from getValore(-3). Choice 1 instead uses
                // the default count of 1 against oro with the value from getValore(-2).
                possibiliCaratteristiche.add(tipoCaratteristica.chiesa);

                break;
            default:
                break;
        }
        ArrayList<tipoCaratteristica> caratteristicheInfluenti = new ArrayList<tipoCaratteristica>();
        if (possibiliCaratteristiche.size() > 0) {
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
     * Every choice gets the same success text, because numeroScelta is ignored. Only _TITOLO_ is
     * replaced.
     */
    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        //genera la descrizione di una conseguenza positiva

        return context.getString(R.string.cerimonia_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * There is no failure text for any choice, so every Scelta here receives an empty string.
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
     * Returns the same resource name that generaImmagine gives the scene.
     */
    @Override
    public String getImmagine() {
        return "evento_cerimonia_semplice";
    }
}
