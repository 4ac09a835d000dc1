/*
 * Builds an automatic single-scene event about a defeated faction, using the faction record whose
 * id is valoreCar. getTitolo loads that record and fills the shared fields for the faction label,
 * the ambassador name and the Fazione object. getDescrizione, getImmagine, generaImmagine and
 * generaDescrizioneScena read those fields, so getTitolo must run before them. getScene builds one
 * scene with two choices: choice 1 grants three random characteristic bonuses, and choice 13 goes
 * back with no bonuses or costs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleFazioneSconfittaSemplice extends Evento {

    /**
     * Faction record and the Fazione built from it; both stay null until getTitolo runs.
     */
    DatiFazione df;
    Fazione faz;

    Ambasciatore ambasciatore;
    /**
     * Start as empty strings so the placeholder replacements get a non-null value even before
     * getTitolo fills them.
     */
    String nomeAmbasciatore = "";
    String nomeFazioneDinastia = "";

    public EvGestionaleFazioneSconfittaSemplice(int id_datieventopartita, String id_classe, int Anno,
                                                int Trimestre, int IDclasse, String TipoPar,
                                                int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.automatico; }

    @Override
    public String getTitolo() {

        df = DatiFazione.getFazioneByID(valoreCar, context);

        // Label used for _FAZIONE_ is the dynasty in upper case followed by the faction name in
        // brackets, e.g. dynasty "Alba" and name "Nord" give "ALBA (Nord)".
        nomeFazioneDinastia = df.dinastia.toUpperCase() + " (" + df.nome + ")";

        // An ambassador id of 0 means none is assigned, and the name is reset to empty so an
        // earlier call's name does not linger in _NOME_.
        if (df.ambasciatore != 0) {
            ambasciatore = new Ambasciatore(df.ambasciatore, context);

            nomeAmbasciatore = ambasciatore.nome;
        }
        else {
            nomeAmbasciatore = "";
        }

        // Kept for its stemma, which forms the image resource name in getImmagine and
        // generaImmagine.
        faz = new Fazione(df, context);

        return context.getString(R.string.mng_evs_fazione_sconfitta_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_fazione_sconfitta_descrizione)
                .replace("_FAZIONE_", nomeFazioneDinastia);
    }

    @Override
    public String getImmagine() { return "evento_fazione_" + faz.stemma + "_semplice"; }

    @Override
    public String getSoggetto() { return ""; }

    @Override
    public String getSoundtrack() {
        tipoSuono ts =tipoSuono.epica_corta;

        Suono s = new Suono(ts);

        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte;

        //1. Scena
        scelte = new ArrayList<>();
        // Bonuses, costs and texts for choice 1 are computed here; getBenefici draws its
        // characteristics at random, so each getScene call can give a different set.
        scelte.add(new Scelta(
                1,
                context.getString(R.string.mng_evs_fazione_sconfitta_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                context.getString(R.string.mng_evs_fazione_sconfitta_scelta_1_spiegazione),
                getModificheElementiGestionale(1),
                context));


        // The back choice uses the constructor without a management-change list; getBenefici(13)
        // and getPossibiliCosti(13) hit their default paths and return empty lists.
        scelte.add(new Scelta(
                13,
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
                context));

        scene.add(new Scena(
                generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context));


        return scene;

    }



    /**
     * No choice changes any management element, so an empty list is returned for every id.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int scelta) {

        ArrayList<InfluenzaElementoGestionale> ieg = new ArrayList<>();

        return ieg;

    }


    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) {

        ArrayList<tipoCaratteristica> ta = new ArrayList<>();


        return ta;

    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {

        ArrayList<InfluenzaCaratteristiche> icl = new ArrayList<>();

        ArrayList<tipoCaratteristica> cl = new ArrayList<>();

        ArrayList<tipoCaratteristica> clc;

        // Only read when a case fills cl; in the default branch cl stays empty, so no influence is
        // built with this value.
        int valore = Generatore.getValore(0);

        int elementi = 0;

        int sel = 0;

        switch (scelta) {
            case 1:
                // Three distinct characteristics are drawn from the eight candidates below, and
                // each gets the same getValore(3) amount.
                elementi = 3;

                valore = Generatore.getValore(3);

                cl.add(tipoCaratteristica.cultura);
                cl.add(tipoCaratteristica.infrastrutture);
                cl.add(tipoCaratteristica.scienza);
                cl.add(tipoCaratteristica.commercio);
                cl.add(tipoCaratteristica.cibo);
                cl.add(tipoCaratteristica.ferro);
                cl.add(tipoCaratteristica.pietra);
                cl.add(tipoCaratteristica.oro);

                break;

            default:
                elementi = 0;


                break;

        }

        clc = new ArrayList<>();

        // With no candidates, as in the default case, the result stays an empty list.
        if (cl.size() > 0) {
            // Draws repeat until elementi distinct entries are collected; duplicates are
            // discarded. The loop can finish only because cl holds at least elementi different
            // values (8 against 3).
            while (clc.size() != elementi) {

                sel = Utility.getNumero(0, cl.size());

                tipoCaratteristica tc = cl.get(sel);

                if (!clc.contains(tc)) {
                    clc.add(tc);
                }

            }

            for (int i = 0; i < clc.size(); i++) {
                icl.add(new InfluenzaCaratteristiche(
                        0,
                        valore,
                        clc.get(i)));
            }
        }

        return icl;

    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {

        ArrayList<InfluenzaCaratteristiche> icl = new ArrayList<>();

        return icl;

    }

    @Override
    public String generaImmagine(int scelta) {


        // Same name as getImmagine, so it also needs faz set by getTitolo.
        return "evento_fazione_" + faz.stemma + "_semplice";
    }

    @Override
    public String generaTitoloScena(int scelta) {

        return  context.getString(R.string.mng_evs_fazione_sconfitta_titolo);
    }

    @Override
    public String generaDescrizioneScena(int scelta) {

        // Fills in the faction label and the ambassador name, which is empty when there is none,
        // plus a title from Generatore.generaTitolo.
        return context.getString(R.string.mng_evs_fazione_sconfitta_scena_1_descrizione_1)
                .replace("_FAZIONE_", nomeFazioneDinastia)
                .replace("_NOME_", nomeAmbasciatore)
                .replace("_TITOLO_", Generatore.generaTitolo(context));

    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {

        return "";

    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {

        return context.getString(R.string.mng_evs_fazione_sconfitta_scena_1_successo)
                .replace("_TITOLO_", Generatore.generaTitolo(context));

    }

    @Override
    public boolean getEventoStorico() {

        return false;

    }

}
