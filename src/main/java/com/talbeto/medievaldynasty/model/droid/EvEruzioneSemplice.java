/*
 * Defines a one-scene volcanic eruption event. It is a historical catastrophe whose scene offers
 * one acknowledgement choice plus the shared back option. getScene builds each Scelta by calling
 * getBenefici, getPossibiliCosti and the generaDescrizione methods, so their results are fixed
 * when the scene is created. Texts come from string resources, with _TITOLO_ filled by
 * Generatore.generaTitolo. Costs are four traits, each valued with its own
 * Generatore.getValore(-3) call.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvEruzioneSemplice extends Evento {

    public EvEruzioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe;
    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public String getSoggetto() {
        // The subject is the string form of the eruption constant, taken through String.valueOf,
        // not a localized resource string.
        return String.valueOf(tipoCatastrofe.eruzione);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.eruzione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.eruzione_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_eruzione_semplice";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call, and only its url_suono field is returned.
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        Scelta scelta;
        // Choice 1 gets no benefits, because getBenefici always returns an empty list. Its failure
        // text is blank, because generaDescrizioneFallimento returns "".
        scelta = new Scelta(1, context.getString(R.string.eruzione_semplice_scena_1_scelta_1), "", false, getBenefici(1) ,getPossibiliCosti(1), 100,generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",context);
        ArrayList<Scelta> scelte = new ArrayList<>();
        scelte.add(scelta);
        // Choice 13 is the back option. It is typed impegniStagionali, carries its own explanation
        // string and is added after the event's choice, so it is always last.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13) ,getPossibiliCosti(13), 100,"", "", tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));
        // Title, description and image are all resolved for index 1, the only scene this event
        // builds.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        // No characteristic is tied to any choice, so the list is always empty.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        // This list is empty for every choice number, the back option included.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();


        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> costo = new ArrayList<>();

        // numeroScelta is never read, so every call, including the one for choice 13, returns
        // these same four traits. Each entry calls Generatore.getValore(-3) on its own.
        costo.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.barbari));
        costo.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.vassalli));
        costo.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
        costo.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));

        return costo;
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        return context.getString(R.string.eruzione_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        // Every _TITOLO_ placeholder in the resource text is replaced with the result of
        // Generatore.generaTitolo.
        return context.getString(R.string.eruzione_semplice_scena_1_descrizione_1).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        return context.getString(R.string.eruzione_semplice_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // The failure text is always empty, whatever the choice number.
        return "";
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        return "evento_eruzione_semplice";
    }
}
