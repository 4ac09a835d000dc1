/*
 * Describes a simple hunting event with a single scene: fixed metadata (type, title, description,
 * image, soundtrack) plus a randomly assembled choice list. getScene builds three choices. For
 * each choice it asks getBenefici and getPossibiliCosti for characteristic influences and
 * generaDescrizioneFallimento/Successo for outcome texts. It shuffles those three choices, then
 * appends a back option. Every text is read through the context inherited from Evento, and
 * randomness comes from Utility.getNumero and Generatore, so repeated calls can give different
 * titles, order and affected characteristics.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBattutacacciaSemplice extends Evento {

    /**
     * Passes all identifiers, the year, the quarter and the context straight to Evento, which
     * keeps the context used by every string lookup below.
     */
    public EvBattutacacciaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
        return context.getString(R.string.battutacaccia_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.battutacaccia_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // The track comes from a Suono built for the short decisions sound type; only its url is
        // returned.
        Suono suono = new Suono(tipoSuono.decisioni_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Each call builds fresh Scelta objects, so benefits, costs and outcome texts are drawn
        // again rather than reused.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> listaScelte = new ArrayList<>();
        Scelta scelta;
        // Choices 1, 2 and 3 share the same outcome texts and the mostraEsitoMorte type; they
        // differ in their label resource, the numeric argument (40, 60, 90) and their influences.
        scelta = new Scelta(1, context.getString(R.string.battutacaccia_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1),
                40, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
        listaScelte.add(scelta);
        scelta = new Scelta(2, context.getString(R.string.battutacaccia_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2),
                60, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsitoMorte, "", context);
        listaScelte.add(scelta);
        scelta = new Scelta(3, context.getString(R.string.battutacaccia_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3),
                90, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsitoMorte, "", context);
        listaScelte.add(scelta);

        // Draws random indices and skips repeats until all three choices are collected, which
        // yields them in random order; the loop ends only once getNumero has returned every index
        // of listaScelte.
        ArrayList<Scelta> arrayScelte = new ArrayList<>();
        while(arrayScelte.size()<3) {
            Scelta scelta_temp = listaScelte.get(Utility.getNumero(0,listaScelte.size()));
            if (!arrayScelte.contains(scelta_temp)) {
                arrayScelte.add(scelta_temp);
            }
        }
        // Added after the shuffle so the back option is always the fourth and last entry; it uses
        // number 13, which falls into the default branches and so gets no influences.
        arrayScelte.add (new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13),
                100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // The event has exactly one scene, so only scene number 1 is ever requested from the
        // generators.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", arrayScelte, context));
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        // numeroScelta is ignored, so every choice gets the same success text, with _TITOLO_
        // replaced by whatever Generatore.generaTitolo returns on this call.
        return context.getString(R.string.battutacaccia_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        return context.getString(R.string.battutacaccia_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        int scelta;
        ArrayList<String> variabili = new ArrayList<>();
        // Only scene 1 adds candidates; the random index then picks one of the two titles.
        if (numeroScena == 1) {
            variabili.add(context.getString(R.string.battutacaccia_semplice_scena_1_titolo_1));
            variabili.add(context.getString(R.string.battutacaccia_semplice_scena_1_titolo_2));
        }
        scelta = Utility.getNumero(0, variabili.size());
        String testo = variabili.get(scelta);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        int scelta;
        ArrayList<String> variabili = new ArrayList<>();
        // Works like generaTitoloScena: one of two description resources is picked at random, and
        // _TITOLO_ is then filled in.
        if (numeroScena == 1) {
            variabili.add(context.getString(R.string.battutacaccia_semplice_scena_1_descrizione_1));
            variabili.add(context.getString(R.string.battutacaccia_semplice_scena_1_descrizione_2));
        }
        scelta = Utility.getNumero(0, variabili.size());
        String testo = variabili.get(scelta);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        // No characteristic requirements apply to this event's scene.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        int numCar;
        int valore = Generatore.getValore(0);
        // numCar is how many distinct characteristics to pick from listaCaratteristiche, and
        // valore is the single amount applied to each. For example, choice 1 picks 2 of the 4
        // factions, each with Generatore.getValore(3).
        switch (numeroScelta) {
            case 1:
                numCar = 2;
                valore = Generatore.getValore(3);
                listaCaratteristiche.add(tipoCaratteristica.nobilta);
                listaCaratteristiche.add(tipoCaratteristica.vassalli);
                listaCaratteristiche.add(tipoCaratteristica.chiesa);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 2:
                numCar = 2;
                valore = Generatore.getValore(1);
                listaCaratteristiche.add(tipoCaratteristica.nobilta);
                listaCaratteristiche.add(tipoCaratteristica.vassalli);
                listaCaratteristiche.add(tipoCaratteristica.chiesa);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 3:
                numCar = 0;
                valore = Generatore.getValore(0);
                break;
            // Reached by choice 13 or any other number; numCar is 1 but the candidate list stays
            // empty, so the guard below skips selection and no benefits are returned.
            default:
                numCar = 1;
        }
        ArrayList<tipoCaratteristica> arrayCaratteristiche = new ArrayList<>();
        // Without this guard, a positive numCar with no candidates would loop forever.
        if (listaCaratteristiche.size() > 0) {
            // Keeps drawing until numCar distinct characteristics are held; numCar must not exceed
            // the candidate count.
            while (arrayCaratteristiche.size() != numCar) {
                tipoCaratteristica caratteristica_temp = listaCaratteristiche.get(Utility.getNumero(0,listaCaratteristiche.size()));
                if (!arrayCaratteristiche.contains(caratteristica_temp)) {
                    arrayCaratteristiche.add(caratteristica_temp);
                }
            }
        }
        ArrayList<InfluenzaCaratteristiche> listaBenefici = new ArrayList<>();
        for (int i = 0; i < arrayCaratteristiche.size(); i++) {
            // Every picked characteristic gets the same valore; the first argument is always 0
            // here.
            listaBenefici.add(new InfluenzaCaratteristiche(0, valore, arrayCaratteristiche.get(i)));
        }
        return listaBenefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        int numCar;
        int valore = Generatore.getValore(0);
        // Mirrors getBenefici: choices 1 and 2 carry no cost, while choice 3, which has no
        // benefit, loses on two random factions.
        switch (numeroScelta) {
            case 1:
                numCar = 0;
                valore = Generatore.getValore(0);
                break;
            case 2:
                numCar = 0;
                valore = Generatore.getValore(0);
                break;
            case 3:
                numCar = 2;
                // Choice 3 draws its value with -2, the only negative argument in this class.
                valore = Generatore.getValore(-2);
                listaCaratteristiche.add(tipoCaratteristica.nobilta);
                listaCaratteristiche.add(tipoCaratteristica.vassalli);
                listaCaratteristiche.add(tipoCaratteristica.chiesa);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            // As in getBenefici, the default branch returns an empty list because no candidates
            // are added.
            default:
                numCar = 1;
        }
        ArrayList<tipoCaratteristica> arrayCaratteristiche = new ArrayList<>();
        if (listaCaratteristiche.size() > 0) {
            while (arrayCaratteristiche.size() != numCar) {
                tipoCaratteristica caratteristica_temp = listaCaratteristiche.get(Utility.getNumero(0,listaCaratteristiche.size()));
                if (!arrayCaratteristiche.contains(caratteristica_temp)) {
                    arrayCaratteristiche.add(caratteristica_temp);
                }
            }
        }
        ArrayList<InfluenzaCaratteristiche> listaCosti = new ArrayList<>();
        for (int i = 0; i < arrayCaratteristiche.size(); i++) {
            listaCosti.add(new InfluenzaCaratteristiche(0, valore, arrayCaratteristiche.get(i)));
        }
        return listaCosti;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // Returns the same drawable name as getImmagine, whatever the scene number.
        return "evento_battutacaccia_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        // Marks the event as non-historical.
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_battutacaccia_semplice";
    }

    @Override
    public String getSoggetto() {
        // The event has no subject, so an empty string is returned.
        return "";
    }
}
