/*
 * Defines a one-scene misfortune event for a sudden death. Its title and description come from
 * Android string resources through the inherited context. The scene offers a single choice with
 * the mostraEsitoMorte type, followed by a return choice. The scene title and description are
 * drawn at random from candidate lists, and their title markers are filled by
 * Generatore.generaTitolo. No characteristic effects are attached, because the benefit and cost
 * lists are always empty, and the subject string is empty too.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMorteimprovvisaSemplice extends Evento{

    public EvMorteimprovvisaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre,  int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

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
        return context.getString(R.string.morteimprovvisa_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.morteimprovvisa_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_malattia_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Builds exactly one scene. Its choice list holds choice 1, whose success and failure
        // texts are computed right away, and then the return choice, so the return option is
        // always last.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> sceltepossibili = new ArrayList<>();
        Scelta sclt;

        //scena 1
        sclt = new Scelta(1, context.getString(R.string.morteimprovvisa_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 40, generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
        sceltepossibili.add(sclt);
        ArrayList<Scelta> scelteArrayList = new ArrayList<>();
        scelteArrayList.add(sclt);

        // Choice 13 asks getBenefici and getPossibiliCosti for number 13, which here gives empty
        // lists as every number does. It carries an explanation string and the impegniStagionali
        // type instead of an outcome type.
        Scelta sceltaBack  = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100, "", "",
                tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelteArrayList.add(sceltaBack);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1),
                generaImmagine(1), "", scelteArrayList, context); // scena 1
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        // The scene number is ignored, so every caller gets the same success text from one
        // resource.
        String ret = context.getString(R.string.morteimprovvisa_semplice_scena_1_successo);

        return ret;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        String ret = context.getString(R.string.morteimprovvisa_semplice_scena_1_fallimento);

        return ret;
    }

    @Override
    public String generaTitoloScena(int numerodescrizione) {
        String ret = "";
        ArrayList<String> potentialTitles = new ArrayList<>();

        // Only number 1 adds a candidate. Any other number leaves the list empty before the random
        // pick below.
        switch (numerodescrizione) {
            case 1:
                potentialTitles.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_titolo_1));
                break;
            default:
                break;
        }

        ret = potentialTitles.get(Utility.getNumero(0, potentialTitles.size()));
        // String.replace substitutes every occurrence of the _TITOLO marker with one generated
        // title.
        ret = ret.replace("_TITOLO", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public String generaDescrizioneScena(int numerodescrizione) {
        String ret = "";
        ArrayList<String> potentialDescriptions = new ArrayList<>();

        switch (numerodescrizione) {
            case 1:
                potentialDescriptions.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_descrizione_1));
                potentialDescriptions.add(context.getString(R.string.morteimprovvisa_semplice_scena_1_descrizione_2));
                break;
            default:
                break;
        }

        // With number 1 there are two candidate descriptions, so either one may appear each time
        // the scene is built.
        ret = potentialDescriptions.get(Utility.getNumero(0, potentialDescriptions.size()));
        ret = ret.replace("_TITOLO_", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numerodescrizione) {
        ArrayList<tipoCaratteristica> caratteristicheColpite = new ArrayList<>();

        return caratteristicheColpite;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numerodescrizione) {
        // Always empty, so the choices here grant no benefit. getPossibiliCosti below is likewise
        // always empty.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numerodescrizione) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        return costi;
    }

    @Override
    public String generaImmagine(int numerodescrizione) {
        return "evento_malattia_semplice";
    }

    @Override
    public String getSoggetto() {
        String ret = "";
        return ret;
    }
}
