/*
 * Builds a one-scene festive event whose scene offers three choices, shown in random order,
 * followed by a fixed go-back choice. getScene is the central path. It calls getBenefici and
 * getPossibiliCosti to attach rolled effects to each choice. It calls generaDescrizioneSuccesso
 * and generaDescrizioneFallimento for outcome text, and generaTitoloScena and
 * generaDescrizioneScena for the scene text. Texts come from localized resources, with _NOME_
 * replaced by a freshly generated character name and _TITOLO_ by Generatore.generaTitolo. Every
 * text lookup goes through the context handed to the constructor and kept by Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTorneoArcoSemplice extends Evento {

    /**
     * All arguments go straight to Evento; the context it stores is what every string and name
     * lookup below relies on.
     */
    public EvTorneoArcoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.torneoarco_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.torneoarco_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_torneoarco_semplice";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call, and only its url_suono field is returned.
        return new Suono(tipoSuono.festa_banchetto_corta).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    /**
     * Builds the single scene. Each choice's costs and benefits are rolled before the Scelta is
     * created, so every call produces a new random set of effects and names.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> sceltePresenti;
        ArrayList<Scelta> sceltePreliminari = new ArrayList<>();
        Scelta s = null;

        //Possibile scelta
        ArrayList<InfluenzaCaratteristiche> costi;
        ArrayList<InfluenzaCaratteristiche> benefici;

        costi = getPossibiliCosti(1);
        benefici = getBenefici(1);

        // Each choice builds its own Personaggio, so each choice text may name a different
        // commoner; the fixed numbers 50, 25 and 75 are passed unchanged to Scelta.
        s = new Scelta(1, context.getString(R.string.torneoarco_semplice_scena_1_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, benefici, costi, 50, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltePreliminari.add(s);

        //Possibile scelta
        costi = getPossibiliCosti(2);
        benefici = getBenefici(2);

        s = new Scelta(2, context.getString(R.string.torneoarco_semplice_scena_1_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, benefici, costi, 25, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        sceltePreliminari.add(s);

        //Possibile scelta
        costi = getPossibiliCosti(3);
        benefici = getBenefici(3);

        s = new Scelta(3, context.getString(R.string.torneoarco_semplice_scena_1_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, benefici, costi, 75, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        sceltePreliminari.add(s);

        //Scelte definitive della scena
        sceltePresenti = new ArrayList<>();
        // With exactly three candidates and a target of three, the loop only ends once every
        // candidate has been drawn, so the result is a random ordering of all three; repeat draws
        // are skipped by the contains check.
        while (sceltePresenti.size() < 3) {
            s = sceltePreliminari.get(Utility.getNumero(0, sceltePreliminari.size()));
            if (!sceltePresenti.contains(s)) {
                sceltePresenti.add(s);
            }
        }

        // The go-back choice is appended after the shuffle, so it is always last. Id 13 matches no
        // case in getBenefici or getPossibiliCosti, so it carries empty benefit and cost lists.
        s = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        sceltePresenti.add(s);

        // Scene id 1 is the only id that generaTitoloScena and generaDescrizioneScena fill with
        // variants.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePresenti, context));

        return scene;
    }

    @Override
    public String generaImmagine(int id_scena) {
        return "evento_torneoarco_semplice";
    }

    @Override
    public String generaDescrizioneFallimento(int id_scelta) {
        // id_scelta is ignored, so every choice gets the same failure text, but each call draws a
        // new title for _TITOLO_.
        return context.getString(R.string.torneoarco_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int id_scelta) {
        // Same pattern as the failure text: id_scelta is unused, and the title is regenerated on
        // each call.
        return context.getString(R.string.torneoarco_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }


    //<editor-fold desc="DESCRIZIONI">

    @Override
    public String generaTitoloScena(int id_scena) {
        String descrizione = "";
        ArrayList<String> possibiliDescrizioni = new ArrayList<>();

        switch (id_scena) {
            case 1:
                possibiliDescrizioni.add(context.getString(R.string.torneoarco_semplice_scena_1_titolo_1));
                possibiliDescrizioni.add(context.getString(R.string.torneoarco_semplice_scena_1_titolo_2));
                break;
        }
        // Picks one of the two title variants using an index from Utility.getNumero over the list
        // size, then fills _TITOLO_.
        descrizione = possibiliDescrizioni.get(Utility.getNumero(0, possibiliDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneScena(int id_scena) {
        String descrizione = "";
        ArrayList<String> possibiliDescrizioni = new ArrayList<>();

        switch (id_scena) {
            case 1:
                possibiliDescrizioni.add(context.getString(R.string.torneoarco_semplice_scena_1_descrizione_1));
                possibiliDescrizioni.add(context.getString(R.string.torneoarco_semplice_scena_1_descrizione_2));
                break;
        }
        // Unlike the choice texts, the scene description names a character generated with
        // tipoPersonaggio.barbaro, and _TITOLO_ is filled as well.
        descrizione = possibiliDescrizioni.get(Utility.getNumero(0, possibiliDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", new Personaggio(tipoPersonaggio.barbaro, context).nomeCompleto);
        return descrizione;
    }
    //</editor-fold>

    //<editor-fold desc="SCELTA">

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id_scelta) {
        // Returns a new empty list for every choice id.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> ic = new ArrayList<>();
        // This default roll stands only when no case matches, and then ic stays empty, so the
        // method returns an empty list.
        int influenza = Generatore.getValore(0);
        switch (id_scelta) {
            case 1:
                // Choice 1 rolls with getValore(3) and applies it to one characteristic drawn from
                // four; choices 2 and 3 both target oro, with getValore(5) and getValore(1)
                // respectively.
                influenza = Generatore.getValore(3);
                ic.add(tipoCaratteristica.nobilta);
                ic.add(tipoCaratteristica.fazioni);
                ic.add(tipoCaratteristica.popolo);
                ic.add(tipoCaratteristica.esercito);
                break;
            case 2:
                influenza = Generatore.getValore(5);
                ic.add(tipoCaratteristica.oro);
                break;
            case 3:
                influenza = Generatore.getValore(1);
                ic.add(tipoCaratteristica.oro);
                break;
        }

        if (ic.size() > 0) {
            ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
            ArrayList<tipoCaratteristica> possibilita = ic;
            // Draws exactly one characteristic; for choices 2 and 3 the only candidate is oro, so
            // the draw is fixed.
            while (caratteristiche.size() != 1) {
                tipoCaratteristica carattToAdd = possibilita.get(Utility.getNumero(0, possibilita.size()));
                if (!caratteristiche.contains(carattToAdd)) {
                    caratteristiche.add(carattToAdd);
                }
            }

            for (int i = 0; i < caratteristiche.size(); i++) {
                // Each benefit pairs the single rolled influence with the drawn characteristic, so
                // at most one entry is produced.
                benefici.add(new InfluenzaCaratteristiche(0, influenza, caratteristiche.get(i)));
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> ic = new ArrayList<>();

        int influenza = Generatore.getValore(0);
        // numero is how many distinct characteristics to draw; cases 1 to 3 set it to 0, so any
        // draw for them would stop immediately.
        int numero = 1;

        switch (id_scelta) {
            default:
            case 0:
                //le caratteristiche che rappresentano i possibili costi possono essere più di una
                break;
            case 1:
                influenza = Generatore.getValore(0);
                numero = 0;
                break;
            case 2:
                influenza = Generatore.getValore(0);
                numero = 0;
                break;
            case 3:
                influenza = Generatore.getValore(0);
                numero = 0;
                break;
        }

        if (ic.size() > 0) {
            ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
            ArrayList<tipoCaratteristica> possibilita = ic;
            // Draws distinct characteristics until numero is reached; this only finishes if numero
            // is no larger than the number of distinct entries in ic.
            while (caratteristiche.size() != numero) {
                tipoCaratteristica carattToAdd = possibilita.get(Utility.getNumero(0, possibilita.size()));
                if (!caratteristiche.contains(carattToAdd)) {
                    caratteristiche.add(carattToAdd);
                }
            }

            for (int i = 0; i < caratteristiche.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, influenza, caratteristiche.get(i)));
            }
        }
        return costi;
    }
    //</editor-fold>
}
