/*
 * A dragon event in the criminality category, built as one simple scene in which the player picks
 * among three random-order choices plus a fixed back-out option. getScene builds each Scelta by
 * asking getBenefici and getPossibiliCosti for its resource gains and standing losses, and
 * generaDescrizioneSuccesso/Fallimento for its outcome text. Names and titles are drawn at random
 * through Generatore, Personaggio and DatiParente, so repeated calls give different text. The
 * scene description also reads the inherited soggetto field.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDragoSemplice extends Evento {

    public EvDragoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
        // A fresh tavern-type name is generated on every call, so two calls can disagree.
        return Generatore.generaNome(tipoNome.taverna, context);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.drago_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.drago_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.udienza_corta).url_suono;
    }

    /**
     * Returns the full name of a random stored relative, or a noble's name when the list of
     * relatives is empty.
     */
    public String getNomeParente() {
        ArrayList<Parente> parenti = DatiParente.getDatiParenti(context, true);
        // The fallback noble is built on every call, even when a relative is then returned.
        String nome1 = (new Personaggio(tipoPersonaggio.nobile, context)).nomeCompleto;

        if (parenti.size() > 0)
            return parenti.get(Utility.getNumero(0, parenti.size())).nomeCompleto;

        return nome1;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Only one scene is ever produced; the numbers passed to the generators below are both
        // scene and choice numbers.
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte_precedenti = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();

        // Choice 1 puts a relative's or noble's name into _NOME_; its value is a random draw from
        // Utility.getNumero(40, 60), and its text, gains and costs come from the methods for
        // choice 1.
        Scelta sc = new Scelta(1, context.getString(R.string.drago_semplice_scena_1_scelta_1)
                .replace("_NOME_", getNomeParente()), "", false,
                getBenefici(1), getPossibiliCosti(1),  Utility.getNumero(40, 60), generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelte_precedenti.add(sc);

        // Choice 2 fills _NOME_ with a newly generated church figure.
        sc = new Scelta(2, context.getString(R.string.drago_semplice_scena_1_scelta_2)
                .replace("_NOME_", (new Personaggio(tipoPersonaggio.chiesa, context)).nomeCompleto), "", false,
                getBenefici(2), getPossibiliCosti(2), Utility.getNumero(40, 60), generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        scelte_precedenti.add(sc);

        sc = new Scelta(3, context.getString(R.string.drago_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), Utility.getNumero(40, 60), generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        scelte_precedenti.add(sc);

        // Rejection sampling: random picks that are already present are skipped until all three
        // distinct choices are in, which leaves the three in random order. The loop ends only once
        // each index has been drawn.
        while (scelte.size() < 3) {
            Scelta scelta_da_aggiungere = scelte_precedenti.get(Utility.getNumero(0, scelte_precedenti.size()));

            if (!scelte.contains(scelta_da_aggiungere))
                scelte.add(scelta_da_aggiungere);
        }

        // The back-out option, number 13, is always appended last with a fixed value of 100. Since
        // 13 falls in no switch case, its gain and cost lists come back empty.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "",
                scelte, context));

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int n_scena) {
        return context.getString(R.string.drago_semplice_scena_1_successo)
                .replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int n_scena) {
        return context.getString(R.string.drago_semplice_scena_1_fallimento)
                .replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int n_scena) {
        ArrayList<String> titoli = new ArrayList<>();

        // Only scene 1 has entries, so the list must not be left empty. Callers pass 1, and any
        // other value would leave nothing to pick from.
        if (n_scena == 1) {
            titoli.add(context.getString(R.string.drago_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.drago_semplice_scena_1_titolo_2));
        }

        return titoli.get(Utility.getNumero(0, titoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int n_scena) {
        ArrayList<String> descrizioni = new ArrayList<>();

        if (n_scena == 1) {
            descrizioni.add(context.getString(R.string.drago_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.drago_semplice_scena_1_descrizione_2));
        }

        // _TAVERNA_ is filled from the inherited soggetto field, not from a new getSoggetto call.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_TAVERNA_", soggetto);
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int n_scena) {
        // No characteristics apply to this event's scene.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int n_scelta) {
        ArrayList<InfluenzaCaratteristiche> influenzati = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_modificabili = new ArrayList<>();
        // The default amount only matters for numbers outside 1–3, and for those the candidate
        // list stays empty, so no entries are built.
        int richiesti = Generatore.getValore(0);
        // The number of distinct resources to pick. It must not exceed the number of candidates,
        // or the loop below never ends. With three candidates and ottenuti 3, choices 1–3 each
        // gain all three resources.
        int ottenuti = 3;

        switch (n_scelta) {
            case 1:
                // The three cases are identical: stone, food and iron, each gaining
                // Generatore.getValore(1).
                richiesti = Generatore.getValore(1);

                caratteristiche_modificabili.add(tipoCaratteristica.pietra);
                caratteristiche_modificabili.add(tipoCaratteristica.cibo);
                caratteristiche_modificabili.add(tipoCaratteristica.ferro);
                break;

            case 2:
                richiesti = Generatore.getValore(1);

                caratteristiche_modificabili.add(tipoCaratteristica.pietra);
                caratteristiche_modificabili.add(tipoCaratteristica.cibo);
                caratteristiche_modificabili.add(tipoCaratteristica.ferro);
                break;

            case 3:
                richiesti = Generatore.getValore(1);

                caratteristiche_modificabili.add(tipoCaratteristica.pietra);
                caratteristiche_modificabili.add(tipoCaratteristica.cibo);
                caratteristiche_modificabili.add(tipoCaratteristica.ferro);
                break;

            default:
                // Unreached in effect: with no candidates the block below is skipped and an empty
                // list is returned, as for choice 13.
                ottenuti = 1;
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        if (caratteristiche_modificabili.size() > 0) {
            // Draws candidates at random, discarding duplicates, until ottenuti distinct ones are
            // held.
            while (caratteristiche_scelte.size() != ottenuti) {
                tipoCaratteristica da_aggiungere = caratteristiche_modificabili.get(Utility.getNumero(0, caratteristiche_modificabili.size()));
                if (!caratteristiche_scelte.contains(da_aggiungere))
                    caratteristiche_scelte.add(da_aggiungere);
            }

            // Each picked resource becomes one entry sharing the same amount, with 0 as the first
            // argument.
            for (int pos = 0; pos < caratteristiche_scelte.size(); pos++)
                influenzati.add(new InfluenzaCaratteristiche(0, richiesti, caratteristiche_scelte.get(pos)));
        }

        return influenzati;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int n_scelta) {
        ArrayList<InfluenzaCaratteristiche> influenzati = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_modificabili = new ArrayList<>();
        int richiesti = Generatore.getValore(0);

        switch (n_scelta) {
            case 1:
                // Each of choices 1–3 risks one standing, with an amount from
                // Generatore.getValore(-2): choice 1 costs nobility, choice 2 the church, choice 3
                // the army.
                richiesti = Generatore.getValore(-2);

                caratteristiche_modificabili.add(tipoCaratteristica.nobilta);
                break;

            case 2:
                richiesti = Generatore.getValore(-2);

                caratteristiche_modificabili.add(tipoCaratteristica.chiesa);
                break;

            case 3:
                richiesti = Generatore.getValore(-2);

                caratteristiche_modificabili.add(tipoCaratteristica.esercito);
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        if (caratteristiche_modificabili.size() > 0) {
            // With a single candidate this loop takes it on the first draw. It stops at exactly
            // one, so a case with no candidate must skip it, as the size check does.
            while (caratteristiche_scelte.size() != 1) {
                tipoCaratteristica da_aggiungere = caratteristiche_modificabili.get(Utility.getNumero(0, caratteristiche_modificabili.size()));
                if (!caratteristiche_scelte.contains(da_aggiungere))
                    caratteristiche_scelte.add(da_aggiungere);
            }

            for (int pos = 0; pos < caratteristiche_scelte.size(); pos++)
                influenzati.add(new InfluenzaCaratteristiche(0, richiesti, caratteristiche_scelte.get(pos)));
        }

        return influenzati;
    }

    @Override
    public String generaImmagine(int n_scena) {
        // The image name is the same for every scene and matches getImmagine.
        return "evento_drago_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_drago_semplice";
    }

}
