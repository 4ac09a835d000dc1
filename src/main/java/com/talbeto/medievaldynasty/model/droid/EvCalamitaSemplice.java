/*
 * Builds a one-scene misfortune event. getScene makes three options, each with randomly drawn
 * gains from getBenefici, random losses from getPossibiliCosti and its own success and failure
 * texts. It puts them in random order and appends a fixed back choice numbered 13. The scene
 * title, description and outcome texts come from string resources, with placeholders filled
 * through Generatore. Every text lookup goes through the inherited context field, so the Context
 * given to the constructor must be usable whenever these methods run.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCalamitaSemplice extends Evento {

    /**
     * All arguments go straight to Evento; this class adds no state of its own.
     */
    public EvCalamitaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * A single-scene event, matching getScene, which only ever builds scene number 1.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.sfortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.calamita_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.calamita_semplice_evento_descrizione);
    }

    /**
     * A new Suono is built on each call just to read its url_suono for the short negative track.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {

        // Holds the result; it always ends with exactly one Scena.
        ArrayList<Scena> scene = new ArrayList<Scena>();

        // Set to the number of candidate options, so the draw below uses all of them rather than a
        // subset.
        int maxScelte = 3;
        Scelta sceltaApp;
        int numeroScena = 1;
        // Receives the options in their drawn order, then the back choice last.
        ArrayList<Scelta> scelteFinali = new ArrayList<Scelta>();

        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        // Options 1 to 3 differ only in their label and in the number passed to the generators,
        // which selects the stat pools. Each gets 70 where the back choice gets 100.
        sceltaApp = new Scelta(   1,
                context.getString(R.string.calamita_semplice_scena_1_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                70,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                "",
                context);
        scelte.add(sceltaApp);


        sceltaApp = new Scelta(   2,
                context.getString(R.string.calamita_semplice_scena_1_scelta_2),
                "",
                false,
                getBenefici(2),
                getPossibiliCosti(2),
                70,
                generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsito,
                "",
                context);
        scelte.add(sceltaApp);

        sceltaApp = new Scelta(   3,
                context.getString(R.string.calamita_semplice_scena_1_scelta_3),
                "",
                false,
                getBenefici(3),
                getPossibiliCosti(3),
                70,
                generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsito,
                "",
                context);
        scelte.add(sceltaApp);

        // Must never exceed scelte.size(). With fewer distinct candidates than this, the loop
        // below could not finish.
        maxScelte = 3;

        // Random indices are drawn until each distinct option has been taken once, and repeats are
        // skipped. With three candidates and maxScelte 3, the effect is a random ordering of
        // options 1, 2 and 3.
        while ( scelteFinali.size() < maxScelte) {
            Scelta choice = scelte.get(Utility.getNumero(0, scelte.size()));
            if ( !scelteFinali.contains(choice) ) {
                scelteFinali.add(choice);
            }
        }

        // Choice 13 matches no branch in getBenefici or getPossibiliCosti, so both lists come back
        // empty. Its outcome texts are blank, and it uses the impegniStagionali type with an
        // explanatory string.
        scelteFinali.add(new Scelta(    13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));

        // The scene number is passed to the title, description and image generators. 1 is the only
        // number with texts defined.
        scene.add(new Scena(generaTitoloScena(numeroScena),
                generaDescrizioneScena(numeroScena),
                generaImmagine(numeroScena),
                "",
                scelteFinali,
                context));

        return scene;
    }


    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        // numeroScena is ignored, so every option shares one success text. Each call fetches its
        // own title from Generatore for the _TITOLO_ placeholder.
        return context.getString(R.string.calamita_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        // The failure text mirrors the success text: it is shared by all options, with _TITOLO_
        // filled by a fresh Generatore call.
        return context.getString(R.string.calamita_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int numeroScena) {

        ArrayList<String> possibleValues = new ArrayList<String>();
        String titolo = "";

        // Only scene 1 adds candidates. The list must not be empty when the random index is taken
        // below, so numeroScena must be 1.
        if ( numeroScena == 1 ) {
            possibleValues.add(context.getString(R.string.calamita_semplice_scena_1_titolo_1));
            possibleValues.add(context.getString(R.string.calamita_semplice_scena_1_titolo_2));
        }

        // One of the two resource titles is chosen at random, for example the second when
        // getNumero returns 1.
        titolo = possibleValues.get(Utility.getNumero(0, possibleValues.size()));

        return titolo.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {

        ArrayList<String> descrizioni = new ArrayList<String>();
        String descrizione = "";

        // Two candidate descriptions exist for scene 1, and the draw below picks one of them.
        if ( numeroScena == 1 ) {
            descrizioni.add(context.getString(R.string.calamita_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.calamita_semplice_scena_1_descrizione_2));
        }

        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        // Two placeholders are filled: _TITOLO_ from a generated title and _CITTA_ from a
        // generated city name.
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {

        // No characteristics are tied to any option. The list is empty for every numeroScelta.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        // The default amount is only kept for unknown choice numbers, where no benefit is produced
        // anyway.
        int max = Generatore.getValore(0);
        int quantiInfluenzare = 0;

        // Each option has a pool of four stats and draws two of them. Option 1 draws from the
        // social stats, option 2 from the resources, and option 3 from culture, science, trade and
        // infrastructure.
        if ( numeroScelta == 1 ) {
            max = Generatore.getValore(2);
            caratteristiche.add(tipoCaratteristica.popolo);
            caratteristiche.add(tipoCaratteristica.nobilta);
            caratteristiche.add(tipoCaratteristica.esercito);
            caratteristiche.add(tipoCaratteristica.servi);
            quantiInfluenzare = 2;
        } else if ( numeroScelta == 2 ) {
            max = Generatore.getValore(2);
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.ferro);
            caratteristiche.add(tipoCaratteristica.pietra);
            caratteristiche.add(tipoCaratteristica.oro);
            quantiInfluenzare = 2;
        }  else if ( numeroScelta == 3 ) {
            max = Generatore.getValore(2);
            caratteristiche.add(tipoCaratteristica.cultura);
            caratteristiche.add(tipoCaratteristica.scienza);
            caratteristiche.add(tipoCaratteristica.commercio);
            caratteristiche.add(tipoCaratteristica.infrastrutture);
            quantiInfluenzare = 2;
        } else {
            quantiInfluenzare = 0;
        }

        // An empty pool, as for choice 13, skips the draw and returns an empty list.
        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<tipoCaratteristica>();
        if ( caratteristiche.size() > 0 ) {
            // Draws repeat until quantiInfluenzare distinct stats are held. For example, four
            // candidates with a target of 2 might yield popolo, then popolo again (skipped), then
            // servi.
            while (caratteristicheScelte.size() != quantiInfluenzare) {
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicheScelte.contains(caratteristica)) {
                    caratteristicheScelte.add(caratteristica);
                }
            }

            // Every drawn stat gets the same range, from 0 up to the single max computed above.
            for (int i = 0; i < caratteristicheScelte.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, max, caratteristicheScelte.get(i)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        // Costs use the same draw as benefits, but with three stats from a pool of eight and a max
        // taken from Generatore.getValore(-3).
        int max = Generatore.getValore(0);
        int quantiInfluenzare = 0;

        // Each option's cost pool leaves out its own benefit pool. Option 1, which gains social
        // stats, loses only resources or culture-type stats.
        if ( numeroScelta == 1 ) {
            max = Generatore.getValore(-3);
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.ferro);
            caratteristiche.add(tipoCaratteristica.pietra);
            caratteristiche.add(tipoCaratteristica.oro);
            caratteristiche.add(tipoCaratteristica.cultura);
            caratteristiche.add(tipoCaratteristica.scienza);
            caratteristiche.add(tipoCaratteristica.commercio);
            caratteristiche.add(tipoCaratteristica.infrastrutture);
            quantiInfluenzare = 3;
        } else if ( numeroScelta == 2 ) {
            max = Generatore.getValore(-3);
            caratteristiche.add(tipoCaratteristica.cultura);
            caratteristiche.add(tipoCaratteristica.scienza);
            caratteristiche.add(tipoCaratteristica.commercio);
            caratteristiche.add(tipoCaratteristica.infrastrutture);
            caratteristiche.add(tipoCaratteristica.popolo);
            caratteristiche.add(tipoCaratteristica.nobilta);
            caratteristiche.add(tipoCaratteristica.esercito);
            caratteristiche.add(tipoCaratteristica.servi);
            quantiInfluenzare = 3;
        }  else if ( numeroScelta == 3 ) {
            max = Generatore.getValore(-3);
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.ferro);
            caratteristiche.add(tipoCaratteristica.pietra);
            caratteristiche.add(tipoCaratteristica.oro);
            caratteristiche.add(tipoCaratteristica.popolo);
            caratteristiche.add(tipoCaratteristica.nobilta);
            caratteristiche.add(tipoCaratteristica.esercito);
            caratteristiche.add(tipoCaratteristica.servi);
            quantiInfluenzare = 3;
        } else {
            quantiInfluenzare = 0;
        }

        // The same rule applies here: an empty pool yields no costs, and otherwise three distinct
        // stats are drawn.
        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<tipoCaratteristica>();
        if ( caratteristiche.size() > 0 ) {
            while (caratteristicheScelte.size() != quantiInfluenzare) {
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicheScelte.contains(caratteristica)) {
                    caratteristicheScelte.add(caratteristica);
                }
            }

            // Each cost covers 0 to max, and the three stats share that one max.
            for (int i = 0; i < caratteristicheScelte.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, max, caratteristicheScelte.get(i)));
            }
        }

        return costi;
    }

    /**
     * The image name is fixed regardless of numeroScena, and it equals the one returned by
     * getImmagine.
     */
    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_calamita_semplice";
    }

    /**
     * This event is flagged as not historical.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_calamita_semplice";
    }

    /**
     * No subject is attached to this event, so an empty string is returned.
     */
    @Override
    public String getSoggetto() {
        return "";
    }
}
