/*
 * Builds an automatic, non-historical event with one simple scene whose text comes from the
 * mortebattaglia_semplice string resources. getScene assembles that scene from generaTitoloScena
 * and generaDescrizioneScena, each of which picks a resource string at random for scene 1, plus
 * fixed failure and success texts. The scene offers a mostraEsitoMorte choice followed by a back
 * choice of type impegniStagionali. Costs, benefits and characteristics are always empty lists.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/****
 * EvMorteBattagliaSemplice:
 * classe utilizzata per gestire l'evento della morte per battaglia
 */

public class EvMorteBattagliaSemplice extends Evento {

    /* COSTRUTTORE - Costruttore dell'evento */

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }
    @Override
    public tipoEvento getTipoEvento () { return tipoEvento.automatico; }

    /**
     * Passes every argument to Evento unchanged.
     */
    public EvMorteBattagliaSemplice (int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super (id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /* DATI COMUNI - Dati fissi comuni all'evento */

    @Override
    public String getTitolo() {
        return context.getString(R.string.mortebattaglia_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione() {
        return context.getString(R.string.mortebattaglia_semplice_evento_descrizione);
    }
    @Override
    public String getImmagine() {
        return "evento_morte_sovrano";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
    @Override
    public String getSoggetto() {
        return "";
    }
    @Override
    public String getSoundtrack() {
        // Creates a Suono for the short negative track only to return its url_suono string.
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    /* COSTRUZIONE TITOLO E DESCRIZIONE DELLA SCENA - Permette la costruzione dinamica della descrizione della scena (legata al soggetto) */

    @Override
    public String generaTitoloScena(int numeroScena) {

        ArrayList<String> listaDescrizioni;
        String descrizioni;
        int nElement;
        int index;

        // Scene 1 has a single title candidate, so the random pick below can only land on it. Any
        // other scene number leaves the list empty, and get then throws.
        listaDescrizioni = new ArrayList<String>();

        // Genera un descrizione possibile in relazione alla scena
        switch (numeroScena) {

            case 1:
                listaDescrizioni.add(context.getString(R.string.mortebattaglia_semplice_scena_1_titolo_1));
                break;

        }

        // Seleziona casualmente una stringa dall'array
        nElement = listaDescrizioni.size();
        // The result is used as an index, so it must stay below nElement; with one candidate it
        // must be 0.
        index = Utility.getNumero(0,nElement);
        descrizioni = listaDescrizioni.get(index);
        descrizioni = descrizioni.replace("_TITOLO",Generatore.generaTitolo(context));

        return descrizioni;
    }
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        ArrayList<String> listaDescrizioni;
        String descrizioni;
        int nElement;
        int index;

        listaDescrizioni = new ArrayList<String>();

        // Genera un descrizione possibile in relazione alla scena
        switch (numeroScena) {

            // Scene 1 has two candidate descriptions, so Utility.getNumero(0,2) must return 0 or 1
            // to select one of them.
            case 1:
                listaDescrizioni.add(context.getString(R.string.mortebattaglia_semplice_scena_1_descrizione_1));
                listaDescrizioni.add(context.getString(R.string.mortebattaglia_semplice_scena_1_descrizione_2));
                break;

        }

        // Seleziona casualmente una stringa dall'array
        nElement = listaDescrizioni.size();
        index = Utility.getNumero(0,nElement);
        descrizioni = listaDescrizioni.get(index);
        descrizioni = descrizioni.replace("_TITOLO_",Generatore.generaTitolo(context));

        return descrizioni;
    }
    @Override
    public String generaImmagine(int numeroScena){
        // Returns the same image name as getImmagine, whatever the scene number.
        return "evento_morte_sovrano";
    }

    /* SCENE - Generazione delle possibili scene per sviluppare l'evento scenico */

    @Override
    public ArrayList<Scena> getScene() {

        Scena scena;
        Scelta scelta;
        ArrayList<Scena> listaScene;
        ArrayList<Scelta> listaScelte;

        listaScene = new ArrayList<Scena>();

        // ------------- SCENA 1
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1
        scelta = new Scelta(1,
                context.getString(R.string.mortebattaglia_semplice_scena_1_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                30,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsitoMorte,
                "",
                context);
        // Choice 1 uses the fixed value 30 and is of type mostraEsitoMorte. In the position where
        // the composed event passes a characteristic name, it passes the failure text.
        listaScelte.add(scelta);

        // SCELTA 2 - Torna indietro
        listaScelte = new ArrayList<Scelta>();
        // The list is created again and choice 1 is added to it once more, so the scene ends up
        // with choice 1 first and the back choice second.
        listaScelte.add(scelta);
        // The back choice has id 13, which gets empty lists like every id in this class. It takes
        // the value 100, empty outcome texts and an explanation string, and it leads to
        // impegniStagionali.
        scelta = new Scelta(13,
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
                context);
        listaScelte.add(scelta);

        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", listaScelte, context);
        listaScene.add(scena);

        return listaScene;
    }

    /* ESITI - Genera le azioni di gioco alla chiusura dell'evento */

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        // Every id gets a new empty list; getBenefici and getCaratteristiche below do the same.
        ArrayList<InfluenzaCaratteristiche> listaCosti;
        listaCosti = new ArrayList<InfluenzaCaratteristiche>();

        return listaCosti;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> listaBenefici;
        listaBenefici = new ArrayList<InfluenzaCaratteristiche>();

        return listaBenefici;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();

        return listaCaratteristiche;

    }

    @Override
    public String generaDescrizioneFallimento(int idScelta){
        // Both outcome texts ignore idScelta and always return the scene-1 resource strings.
        return context.getString(R.string.mortebattaglia_semplice_scena_1_fallimento);
    }
    @Override
    public String generaDescrizioneSuccesso(int idScelta){
        return context.getString(R.string.mortebattaglia_semplice_scena_1_successo);
    }

}
