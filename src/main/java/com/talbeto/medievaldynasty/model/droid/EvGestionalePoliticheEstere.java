/*
 * Defines an automatic, non-historical foreign-policy event that is shown as one simple scene.
 * getTitolo copies tipoPar into descEventi, and generaDescrizioneScena appends that field to the
 * scene text, so the title has to be read before getScene for the parameter to show up. getScene
 * builds one closing choice plus a "go back" choice. In all localized texts here, the _TITOLO_
 * placeholder is filled with Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionalePoliticheEstere extends Evento {
    /**
     * Starts empty and is set only in getTitolo; until then, the scene description ends with a
     * bare newline.
     */
    String descEventi = "";

    public EvGestionalePoliticheEstere(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
    }

    @Override
    public String getImmagine() {
        return "evento_fazioni_alleate_composto";
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.automatico; }

    @Override
    public boolean getEventoStorico() { return false; }

    @Override
    public String getTitolo() {
        // Side effect: this is the only place descEventi gets the event parameter that
        // generaDescrizioneScena later appends.
        descEventi = tipoPar;
        return context.getString(R.string.mng_evs_fazione_politicheestere_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_fazione_politicheestere_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return (new Suono(tipoSuono.udienza_corta)).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        // Choice 1 closes the event, with its benefit, cost and managerial change lists taken from
        // the methods below, which all return empty lists.
        scelte.add(new Scelta(1, context.getString(R.string.mng_evs_fazione_politicheestere_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.chiudiEvento, "", getModificheElementiGestionale(1), context));

        // Picks one random choice from the available ones
        ArrayList<Scelta> scelteBreve = new ArrayList<Scelta>();
        // Keeps drawing indices and adds each not-yet-present choice until one is kept; with a
        // single entry in scelte, any valid index yields choice 1.
        while(scelteBreve.size() < 1) {
            int i = Utility.getNumero(0, scelte.size());
            if(!scelteBreve.contains(scelte.get(i)))
                scelteBreve.add(scelte.get(i));
        }
        // The "go back" choice (number 13, type impegniStagionali) is added after the random pick,
        // so it always comes second and carries its own explanation text.
        scelteBreve.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteBreve, context));
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> caratteristicheCoinvolte = new ArrayList<tipoCaratteristica>();

        return caratteristicheCoinvolte;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();

        return costi;
    }

    /**
     * Not an override; it is passed only to choice 1 and always returns an empty list.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        ArrayList<InfluenzaElementoGestionale> modifiche = new ArrayList<InfluenzaElementoGestionale>();

        return modifiche;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        return "".replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        return context.getString(R.string.mng_evs_fazione_politicheestere_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Joins the localized scene text with a newline and the saved parameter, e.g.
        // "<text>\n<tipoPar>".
        return context.getString(R.string.mng_evs_fazione_politicheestere_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context)) + "\n" + descEventi;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // Returns the same image name as getImmagine, whatever the scene number.
        return "evento_fazioni_alleate_composto";
    }
}
