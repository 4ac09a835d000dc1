/*
 * Builds a theft event of kind sfortuna made of one scene: getScene creates three choices, gives
 * each the benefits, costs and outcome texts that the methods below return for its id, shows them
 * in an order picked with Utility.getNumero, and adds a go-back choice at the end. Each text comes
 * from a string resource, and its _TITOLO_ or _CITTA_ placeholder is filled through Generatore.
 * The stat lists and the title and description texts are picked again on every call, so two calls
 * to getScene can give different scenes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Evento subclass whose fixed overrides mark the event as a simple scene, not historic, of kind
 * sfortuna, with no subject (getSoggetto returns "") and one image name for both the event and its
 * scene.
 */
public class EvFurtoSemplice extends Evento {

    public EvFurtoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.sfortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.furto_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.furto_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.giustizia_corta);
        return suono.url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_furto_semplice";
    }

    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;
        ArrayList<Scelta> scelteDaMostrare;

        //PRIMA SCENA
        scelte = new ArrayList<>();

        // The three choices get their benefits, costs and outcome texts from the methods below,
        // keyed by the same id as the choice; the numeric argument is 70 for choices 1 and 2 and
        // 100 for choice 3.
        scelte.add(new Scelta(1, context.getString(R.string.furto_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1),
                70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        scelte.add(new Scelta(2, context.getString(R.string.furto_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2),
                70, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        scelte.add(new Scelta(3, context.getString(R.string.furto_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3),
                100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));

        scelteDaMostrare = new ArrayList<>();
        // Draws positions until three distinct choices are picked, so the three built above all
        // end up shown, in a random order; the loop needs at least three distinct entries in
        // scelte, or it never ends.
        while (scelteDaMostrare.size() < 3) {
            Scelta scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelteDaMostrare.contains(scelta))
                scelteDaMostrare.add(scelta);
        }
        //AGGIUNGO TASTO "TORNA INDIETRO"
        scelteDaMostrare.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),
                getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // The go-back choice is added after the shuffled ones, so it is always last; its id 13
        // matches no case in getBenefici or getPossibiliCosti, so both of its lists are empty.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteDaMostrare, context));

        return scene;

    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) {
        // No choice of this event names any characteristic, so every id gets a new empty list.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String testo = "";

        // idScelta is not read: every choice shares the same success text, and
        // generaDescrizioneFallimento below likewise gives one failure text for every choice.
        testo = context.getString(R.string.furto_semplice_scena_1_successo);

        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return testo;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        String testo = "";

        testo = context.getString(R.string.furto_semplice_scena_1_fallimento);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return testo;
    }

    @Override
    public String generaTitoloScena(int scena) {
        String testo = "";

        ArrayList<String> testi = new ArrayList<>();

        // Only scene 1 has texts; any other value leaves testi empty and the get below then
        // throws, so callers must pass 1.
        if (scena == 1) {
            testi.add(context.getString(R.string.furto_semplice_scena_1_titolo_1));
            testi.add(context.getString(R.string.furto_semplice_scena_1_titolo_2));
        }

        // With two candidate texts, the index drawn from Utility.getNumero(0, 2) picks one of the
        // two titles.
        testo = testi.get(Utility.getNumero(0, testi.size()));
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return testo;
    }

    @Override
    public String generaImmagine(int scena) {
        return "evento_furto_semplice";
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        String testo = "";

        ArrayList<String> testi = new ArrayList<>();

        if (scena == 1) {
            testi.add(context.getString(R.string.furto_semplice_scena_1_descrizione_1));
            testi.add(context.getString(R.string.furto_semplice_scena_1_descrizione_2));
        }

        // Same precondition as generaTitoloScena: scene 1 must be passed, or testi is empty and
        // get throws.
        testo = testi.get(Utility.getNumero(0, testi.size()));

        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        // _CITTA_ is filled with a generated name of kind città, so the scene description can name
        // a town that changes on each call.
        testo = testo.replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));

        return testo;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scena) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> lisCaratteristiche = new ArrayList<>();

        // Defaults for an id that no case matches, such as the go-back id 13: lisCaratteristiche
        // stays empty, so the method returns an empty list.
        int numeroCaratteristiche = 1;
        int valoreCaratteristiche = Generatore.getValore(0);

        // Despite its name, the parameter holds a choice id, as getScene passes 1, 2, 3 or 13.
        switch (scena) {
            case 1:
                valoreCaratteristiche = Generatore.getValore(1);
                numeroCaratteristiche = 2;
                lisCaratteristiche.add(tipoCaratteristica.cultura);
                lisCaratteristiche.add(tipoCaratteristica.scienza);
                lisCaratteristiche.add(tipoCaratteristica.infrastrutture);
                lisCaratteristiche.add(tipoCaratteristica.commercio);
                break;
            case 2:
                valoreCaratteristiche = Generatore.getValore(2);
                numeroCaratteristiche = 2;
                lisCaratteristiche.add(tipoCaratteristica.cultura);
                lisCaratteristiche.add(tipoCaratteristica.scienza);
                lisCaratteristiche.add(tipoCaratteristica.infrastrutture);
                lisCaratteristiche.add(tipoCaratteristica.commercio);
                break;
            case 3:
                valoreCaratteristiche = Generatore.getValore(0);
                // Choice 3 has no benefits: the list of candidates stays empty, so the block below
                // is skipped and an empty list is returned.
                numeroCaratteristiche = 0;
                break;
        }

        //SCELGO RANDOM LE CARATTERISTICHE

        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<>();
        if (lisCaratteristiche.size() > 0) {
            // Draws until numeroCaratteristiche distinct entries are chosen, which only ends if
            // that count is no larger than the candidate list; for choices 1 and 2 it picks 2 of
            // the 4 candidates, for example cultura and commercio.
            while (caratteristicheScelte.size() != numeroCaratteristiche) {
                tipoCaratteristica carat = lisCaratteristiche.get(Utility.getNumero(0, lisCaratteristiche.size()));
                if (!caratteristicheScelte.contains(carat))
                    caratteristicheScelte.add(carat);
            }
            for (int k = 0; k < caratteristicheScelte.size(); k++) {
                // Every chosen characteristic gets the same value, computed once above; for choice
                // 1 both entries carry Generatore.getValore(1).
                caratteristiche.add(new InfluenzaCaratteristiche(0, valoreCaratteristiche, caratteristicheScelte.get(k)));
            }
        }

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scena) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> lisCaratteristiche = new ArrayList<>();

        int numeroCaratteristiche = 1;
        int valoreCaratteristiche = Generatore.getValore(0);

        // Choices 1 and 2 each cost one fixed characteristic (esercito with getValore(-3), oro
        // with getValore(-4)); choice 3 takes two of four, and id 13 or any other id yields an
        // empty list.
        switch (scena) {
            case 1:
                valoreCaratteristiche = Generatore.getValore(-3);
                numeroCaratteristiche = 1;
                lisCaratteristiche.add(tipoCaratteristica.esercito);
                break;
            case 2:
                valoreCaratteristiche = Generatore.getValore(-4);
                numeroCaratteristiche = 1;
                lisCaratteristiche.add(tipoCaratteristica.oro);
                break;
            case 3:
                valoreCaratteristiche = Generatore.getValore(-4);
                // For choice 3, two distinct characteristics out of cultura, scienza,
                // infrastrutture and commercio are drawn by the loop below, and both carry the
                // same getValore(-4) value.
                numeroCaratteristiche = 2;
                lisCaratteristiche.add(tipoCaratteristica.cultura);
                lisCaratteristiche.add(tipoCaratteristica.scienza);
                lisCaratteristiche.add(tipoCaratteristica.infrastrutture);
                lisCaratteristiche.add(tipoCaratteristica.commercio);
                break;
        }

        //SCELGO RANDOM LE CARATTERISTICHE

        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<>();
        if (lisCaratteristiche.size() > 0) {
            while (caratteristicheScelte.size() != numeroCaratteristiche) {
                tipoCaratteristica carat = lisCaratteristiche.get(Utility.getNumero(0, lisCaratteristiche.size()));
                if (!caratteristicheScelte.contains(carat))
                    caratteristicheScelte.add(carat);
            }
            for (int k = 0; k < caratteristicheScelte.size(); k++) {
                caratteristiche.add(new InfluenzaCaratteristiche(0, valoreCaratteristiche, caratteristicheScelte.get(k)));
            }
        }

        return caratteristiche;
    }

}
