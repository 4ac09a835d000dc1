/*
 * Defines a catastrofe event with no real decision. Its single scene has one choice whose only
 * effect is a loss on cibo, ferro, pietra and oro, plus the return choice. getScene pairs each
 * choice with getBenefici, which is always empty, and getPossibiliCosti, which ignores its
 * argument and returns the same four losses. Title and description are fixed strings, the
 * description with _TITOLO_ filled in, and getEventoStorico returns true.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvAlluvioneSemplice extends Evento {

    public EvAlluvioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    @Override
    public String getImmagine() {
        return "evento_alluvione_semplice"; //il nome del drawable che contiene l'immagine principale dell'evento
    }

    @Override
    public String getSoggetto() {
        // The subject is the text form of tipoCatastrofe.alluvione instead of an empty string.
        return String.valueOf(tipoCatastrofe.alluvione); //nome del soggetto presente nell'evento
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice; //indica se l'evento è un evento semplice o un combattimento
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe; //indica la tipologia dell'evento in base a quando viene visualizzato
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.alluvione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.alluvione_semplice_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        return true; //indica se deve essere visualizzata l'immagine dell'evento storico
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono; //l'id della soundtrack dell'evento
    }

    /**
     * No random ordering is needed here: the one choice is added directly, followed by the return
     * choice.
     */
    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        ArrayList<Scena> scene = new ArrayList<Scena>();
        Scelta scelta;
        ArrayList<Scelta> scelte_scena;
        scelta = new Scelta(1, context.getString(R.string.alluvione_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelte_scena = new ArrayList<Scelta>();
        scelte_scena.add(scelta);
        // Because getPossibiliCosti ignores num_scelta, the return choice 13 is also built with
        // the four losses, while getBenefici(13) is empty.
        scelte_scena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_scena, context);
        scene.add(scena);
        return scene;
    }

    @Override
    public String generaImmagine(int num_scena) {
        return "evento_alluvione_semplice";
    }

    /**
     * Reuses the event title and ignores num_scena, so no scene number makes it fail.
     */
    @Override
    public String generaTitoloScena(int num_scena) {
        return context.getString(R.string.alluvione_semplice_evento_titolo);
    }

    /**
     * One fixed description, with _TITOLO_ replaced by one generated value.
     */
    @Override
    public String generaDescrizioneScena(int num_scena) {
        String testo;
        testo = context.getString(R.string.alluvione_semplice_scena_1_descrizione_1);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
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

    /**
     * Returns four separate losses, one per resource, whatever num_scelta is. getValore(-3) is
     * called once for each, so no value is shared across resources as in the random-pick events.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();
        InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo);
        costi.add(influenza);
        influenza = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro);
        costi.add(influenza);
        influenza = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.pietra);
        costi.add(influenza);
        influenza = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro);
        costi.add(influenza);
        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String testo;
        testo = context.getString(R.string.alluvione_semplice_scena_1_successo);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    /**
     * Always empty; the only real choice reports just the success text.
     */
    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        String testo = "";
        return testo;
    }

}
