/*
 * Defines a one-scene plague catastrophe event marked as historical. getScene offers one option
 * that shows its outcome and a second, numbered 13, that leads back to the seasonal commitments
 * with an explanation text. No option grants a benefit, and getPossibiliCosti attaches the same
 * four losses to both options when they are built.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPesteSemplice extends Evento {
    /**
     * Only forwards its arguments to Evento; the inherited context is used by every text lookup
     * below.
     */
    public EvPesteSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) { super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context); }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe;
    }

    @Override
    public String getSoggetto() {
        // The subject is the enum constant's name through String.valueOf, not a localized string.
        return String.valueOf(tipoCatastrofe.peste);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.peste_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.peste_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_peste_semplice";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> listaScene = new ArrayList<>();
        Scelta s;
        ArrayList<Scelta> listaScelte;

        listaScelte = new ArrayList<>();
        int numeroScena = 1;
        // Choice 1 takes its failure text from generaDescrizioneFallimento, which is empty, and
        // its success text with _TITOLO_ filled; mostraEsito marks it as the option whose outcome
        // is shown.
        int numeroScelta = 1;

        s = new Scelta(numeroScelta, context.getString(R.string.peste_semplice_scena_1_scelta_1), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, generaDescrizioneFallimento(numeroScelta), generaDescrizioneSuccesso(numeroScelta), tipoScelta.mostraEsito, "", context);
        listaScelte.add(s);

        // Choice 13 passes empty success and failure texts and the explanation string as its last
        // text argument; since getPossibiliCosti ignores its argument, this go-back option is
        // built with the same four costs as choice 1.
        numeroScelta = 13;
        s = new Scelta(numeroScelta, context.getString(R.string.scelta_torna_indietro),"", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        listaScelte.add(s);

        Scena s1 = new Scena(generaTitoloScena(numeroScena), generaDescrizioneScena(numeroScena), generaImmagine(numeroScena), "", listaScelte, context);
        listaScene.add(s1);

        // The list always holds exactly this one scene.
        return listaScene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // The scene reuses the event title string.
        return context.getString(R.string.peste_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // numeroScena is ignored; _TITOLO_ is filled by a new Generatore.generaTitolo result on
        // each call.
        return context.getString(R.string.peste_semplice_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        return context.getString(R.string.peste_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta){ return ""; }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_peste_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        // No choice of this event has a benefit; a new empty list is returned on each call.
        ArrayList<InfluenzaCaratteristiche> listaCaratteristiche = new ArrayList<>();
        return listaCaratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaCaratteristiche = new ArrayList<>();
        // The same costs apply to every choice of this event
        listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
        listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
        listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.nobilta));
        listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
        return listaCaratteristiche;
    }
}
