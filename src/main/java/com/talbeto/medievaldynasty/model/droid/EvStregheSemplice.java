/*
 * Builds a simple-scene catastrophe event for witches, with one Scena whose choices are a single
 * outcome and the return choice. All identifiers and the Context go to Evento in the constructor,
 * and every text is read from resources through the inherited context field. getScene builds each
 * Scelta immediately from getBenefici, getPossibiliCosti and the text generators, so every
 * getScene call redraws the cost values and the _TITOLO_ replacements.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvStregheSemplice extends Evento {

    public EvStregheSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
    public String getSoggetto() {
        // String.valueOf turns the tipoCatastrofe constant into the subject string.
        return String.valueOf(tipoCatastrofe.streghe);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.streghe_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.streghe_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // This is the only outcome choice. The generators ignore their number, and the failure
        // text is always empty.
        Scelta scelta1 = new Scelta(1, context.getString(R.string.streghe_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        ArrayList<Scelta> scelte_1 = new ArrayList<>();
        scelte_1.add(scelta1);

        // The return choice, number 13, gets an empty benefit list. The cost method disregards the
        // number, so it also receives the popolo and cultura costs.
        Scelta spiegazioni = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte_1.add(spiegazioni);

        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_1, context);
        scene.add(scena1);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int soggetto) {
        // String.replace swaps all _TITOLO_ occurrences with one Generatore.generaTitolo result
        // per call.
        return context.getString(R.string.streghe_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int soggetto) {
        return "";
    }

    @Override
    public String generaTitoloScena(int soggetto) {
        // The scene title is the event title resource for any scene number.
        return context.getString(R.string.streghe_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int soggetto) {
        return context.getString(R.string.streghe_semplice_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int soggetto) {
        return "evento_streghe_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int sceltaNumero) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int sceltaNumero) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int sceltaNumero) {
        // The argument is not consulted, so every choice gets two entries in fixed order: popolo,
        // then cultura.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // Each entry makes its own Generatore.getValore(-3) call, so the two costs hold separate
        // results.
        InfluenzaCaratteristiche costo1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo);
        costi.add(costo1);

        InfluenzaCaratteristiche costo2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura);
        costi.add(costo2);

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Witches report false here, like spying, while drought and evil spirits report true.
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_streghe_semplice";
    }

}
