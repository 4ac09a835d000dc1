/*
 * Defines an automatic event of scene type apertura with no image, soundtrack, effects or random
 * choice. getScene builds its one scene directly from localized strings, filling _TITOLO_ in the
 * description. Its single choice 1 is of type impegniStagionali and takes its labels from the
 * chiusura_stagione strings. generaImmagine, generaTitoloScena and generaDescrizioneScena return
 * empty strings and are not used by getScene. getBenefici and getPossibiliCosti return empty lists
 * for every choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvApertura extends Evento {

    public EvApertura(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    @Override
    public String getImmagine() {
        return ""; //il nome del drawable che contiene l'immagine principale dell'evento
    }

    @Override
    public String getSoggetto() {
        return ""; //nome del soggetto presente nell'evento
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.apertura; //indica se l'evento è un evento semplice o un combattimento
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico; //indica la tipologia dell'evento in base a quando viene visualizzato
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.apertura_stagione_titolo);
    }

    /**
     * The event description fills _TITOLO_ with one value from Generatore.generaTitolo.
     */
    @Override
    public String getDescrizione() {
        String testo;
        testo = context.getString(R.string.apertura_stagione_descrizione);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    @Override
    public boolean getEventoStorico() {
        return false; //indica se deve essere visualizzata l'immagine dell'evento storico
    }

    @Override
    public String getSoundtrack() {
        return ""; //l'id della soundtrack dell'evento
    }

    /**
     * Builds the scene inline rather than through the genera helpers.
     */
    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte_scena;
        scelte_scena = new ArrayList<Scelta>();
        // The single choice passes empty success and failure texts and reads getBenefici(1) and
        // getPossibiliCosti(1), both empty, so picking it changes no characteristic.
        scelte_scena.add(new Scelta(1, context.getString(R.string.chiusura_stagione_prossimo_trimestre), "", false, getBenefici(1), getPossibiliCosti(1), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.chiusura_stagione_fineturno), context));
        // Scene title and description come straight from string resources; only the description's
        // _TITOLO_ is replaced, and the image and fourth arguments are empty.
        scena = new Scena(context.getString(R.string.apertura_stagione_scena_1_titolo), context.getString(R.string.apertura_stagione_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context)), "", "", scelte_scena, context);
        scene.add(scena);
        return scene;
    }

    /**
     * Returns empty strings; getScene builds its texts inline, so this helper and the two below
     * take no part in it.
     */
    @Override
    public String generaImmagine(int num_scena) {
        return "";
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int num_scena) {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici;
        benefici = new ArrayList<InfluenzaCaratteristiche>();
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();
        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String testo = "";
        return testo;
    }

    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        String testo = "";
        return testo;
    }

}
