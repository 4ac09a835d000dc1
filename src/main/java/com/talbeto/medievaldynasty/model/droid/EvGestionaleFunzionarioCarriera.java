/*
 * Builds an automatic single-scene event about an official's career, for the character with id
 * valoreCar and the office type parsed from tipoPar. getSoggetto loads the character and its
 * office record into isParente and dpi. The scene text, the bonuses, the costs and the management
 * change for choice 1 all read dpi. The integer mean of the official's obedience and competence
 * sets how many bonuses and costs choice 1 carries. The office type picks the pool the bonuses
 * come from. Choice 1 also carries a competence change of value 5 for that official, and choice 13
 * goes back.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleFunzionarioCarriera extends Evento {

    /**
     * True when the character record has tipo 1; getBenefici then passes 2 instead of 1 to
     * Generatore.getValore. It is never reset to false, so once set it holds for later calls.
     */
    boolean isParente = false;

    /**
     * Office record of the character; null until getSoggetto runs.
     */
    DatiPersonaggioIncarichi dpi;

    public EvGestionaleFunzionarioCarriera(int id_datieventopartita, String id_classe, int Anno,
                                           int Trimestre, int IDclasse, String TipoPar,
                                           int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar,
                ValoreCar, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.automatico; }

    @Override
    public String getTitolo() {

        return context.getString(R.string.mng_evs_funzionario_carriera_semplice_titolo);

    }


    @Override
    public String getDescrizione() {

        return context.getString(R.string.mng_evs_funzionario_carriera_semplice_descrizione)
                .replace("_NOME_", soggetto);

    }

    @Override
    public String getImmagine() { return "evento_diplomazia_semplice"; }

    @Override
    public String getSoggetto() {

        DatiPersonaggio dp;
        Personaggio p;

        String soggetto = "";

        // The lookup may return null when no character matches; the generated noble below then
        // supplies the name.
        dp = DatiPersonaggio.getDatiPersonaggio(valoreCar, context);

        //Parse del tipo di incarico
        int tipoIncarico = Integer.parseInt(tipoPar);

        // A freshly generated noble gives the fallback name, built on every call. The parse above
        // throws NumberFormatException if tipoPar is not an integer, and in that case none of the
        // fields are assigned.
        p = new Personaggio(tipoPersonaggio.nobile, context);

        soggetto = p.nomeCompleto;
        // Starts as an empty record so later methods still have a dpi to read when the character
        // is missing.
        dpi = new DatiPersonaggioIncarichi();

        if (dp != null) {

            if (dp.tipo == 1) {
                isParente = true;
            }

            soggetto = dp.nomeCompleto;

            // dpi and isParente are set from the character only here, when dp is found; otherwise
            // dpi stays the empty record. generaDescrizioneScena, getBenefici, getPossibiliCosti
            // and getModificheElementiGestionale all dereference dpi, so getSoggetto must run first.
            dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dp.Id, tipoIncarico, context);

        }


        return soggetto;

    }

    @Override
    public String getSoundtrack() {
        tipoSuono ts = tipoSuono.misteriosa_corta;

        Suono s = new Suono(ts);

        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte;

        //1. Scena
        scelte = new ArrayList<>();
        // getBenefici and getPossibiliCosti draw at random, so each getScene call can give choice
        // 1 different characteristics.
        scelte.add(new Scelta(
                1,
                context.getString(R.string.mng_evs_funzionario_carriera_semplice_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                context.getString(R.string.mng_evs_funzionario_carriera_spiegazione),
                getModificheElementiGestionale(1),
                context));

        // The back choice uses the constructor without a management-change list; getBenefici(13)
        // and getPossibiliCosti(13) still run and use dpi's mean like choice 1.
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

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {

        return context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scena_1_successo)
                .replace("_TITOLO_", Generatore.generaTitolo(context));

    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {

        // Always returns an empty string, since "" has no placeholder to replace.
        return  "".replace("_TITOLO_", Generatore.generaTitolo(context));

    }


    @Override
    public String generaTitoloScena(int idScelta) { return  context.getString(R.string.mng_evs_funzionario_carriera_semplice_titolo); }

    @Override
    public String generaDescrizioneScena(int idScelta) {

        //Ruolo
        String incarico = "";

        // Maps the office type to its label. Any other type leaves incarico empty, so the role
        // then starts with " (".
        if (dpi.id_tipo == Parametri.TIPO_PERS_SINDACO()) {
            incarico = context.getString(R.string.mng_loc_citta_eti_sindaco);
        }
        else if (dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            incarico = context.getString(R.string.mng_esercito_eti_generale);
        }
        else if (dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            incarico = context.getString(R.string.mgn_spia_eti);
        }
        else if (dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            incarico = context.getString(R.string.mng_fazione_eti_ambasciatore);
        }

        // Example: obbedienza 7 and competenza 85 give "<office> (<obedience label>: 07%,
        // <competence label>: 85%)". %02d only pads up to two digits, so 100 prints as 100.
        String ruolo = incarico + " ("
                + context.getString(R.string.mng_funzionari_obbedienza_eti) + ": "
                + String.format(Locale.US, "%02d", dpi.obbedienza) + "%, "
                + context.getString(R.string.mng_funzionari_competenza_eti) + ": "
                + String.format(Locale.US, "%02d", dpi.competenza) + "%)";

        return context.getString(R.string.mng_evs_funzionario_carriera_semplice_scena_1_descrizione_1)
                .replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_RUOLO_", ruolo)
                .replace("_NOME_", soggetto);
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int idScelta) {

        ArrayList<InfluenzaElementoGestionale> mElementi = new ArrayList<>();

        InfluenzaElementoGestionale ieg;

        // Only choice 1 produces a change; any other id gets an empty list.
        switch (idScelta) {
            case 1:
                ieg = new InfluenzaElementoGestionale(
                        tipoEntitaCoda.funzionari,
                        tipoVariabileGestionale.funzionario_competenza,
                        context.getString(R.string.mng_funzionari_competenza_eti),
                        5,
                        0);

                // Attaches the character id and the office type, as a string, to the competence
                // change.
                ieg.parametro1 = dpi.id_personaggio;
                ieg.parametro2 = String.valueOf(dpi.id_tipo);

                mElementi.add(ieg);

                break;
        }

        return mElementi;

    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> mCaratteristiche = new ArrayList<>();


        return mCaratteristiche;

    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> icl = new ArrayList<>();

        ArrayList<tipoCaratteristica> cl = new ArrayList<>();

        ArrayList<tipoCaratteristica> clc;

        int valore = Generatore.getValore(0);

        int elementi = 0;

        int sel = 0;

        int percentualeCapacita = 0;

        //Valore medio
        percentualeCapacita = (dpi.obbedienza + dpi.competenza) / 2;

        // Higher capability means more bonuses: 35 or less gives 1, 36 to 69 gives 2, 70 and above
        // gives 3. Only the count differs between bands; the getValore argument depends on
        // isParente alone.
        if (percentualeCapacita <= 35) {

            elementi = 1;

            valore = Generatore.getValore(isParente ? 2 : 1);

        }
        else if (percentualeCapacita > 35
                && percentualeCapacita < 70) {

            elementi = 2;

            valore = Generatore.getValore(isParente ? 2 : 1);

        }
        else {

            elementi = 3;

            valore = Generatore.getValore(isParente ? 2 : 1);

        }

        // Default pool, used for the sindaco and any other office type; the branches below swap in
        // pools for general, spy and ambassador.
        tipoCaratteristica car1 = tipoCaratteristica.commercio;
        tipoCaratteristica car2 = tipoCaratteristica.infrastrutture;
        tipoCaratteristica car3 = tipoCaratteristica.cibo;
        tipoCaratteristica car4 = tipoCaratteristica.pietra;

        //Generale
        if (dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            car1 = tipoCaratteristica.esercito;
            car2 = tipoCaratteristica.barbari;
            car3 = tipoCaratteristica.ferro;
            car4 = tipoCaratteristica.popolo;
        }
        else if (dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            car1 = tipoCaratteristica.scienza;
            car2 = tipoCaratteristica.oro;
            car3 = tipoCaratteristica.servi;
            car4 = tipoCaratteristica.nobilta;
        }
        else if (dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            car1 = tipoCaratteristica.fazioni;
            car2 = tipoCaratteristica.vassalli;
            car3 = tipoCaratteristica.chiesa;
            car4 = tipoCaratteristica.nobilta;
        }

        cl.add(car1);
        cl.add(car2);
        cl.add(car3);
        cl.add(car4);

        clc = new ArrayList<>();

        if (cl.size() > 0) {
            // Repeats draws until elementi distinct entries are collected. Every pool holds four
            // different values and elementi is at most 3, so the loop can finish.
            while (clc.size() != elementi) {

                sel = Utility.getNumero(0, cl.size());

                tipoCaratteristica tc = cl.get(sel);

                if (!clc.contains(tc)) {
                    clc.add(tc);
                }

            }

            for (int i = 0; i < clc.size(); i++) {
                // Every chosen characteristic gets the same valore.
                icl.add(new InfluenzaCaratteristiche(
                        0,
                        valore,
                        clc.get(i)));
            }
        }

        return icl;
    }



    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> icl = new ArrayList<>();

        ArrayList<tipoCaratteristica> cl = new ArrayList<>();

        ArrayList<tipoCaratteristica> clc;

        int valore = Generatore.getValore(0);

        int elementi = 0;

        int sel = 0;

        int percentualeCapacita = 0;

        //Valore medio
        percentualeCapacita = (dpi.obbedienza + dpi.competenza) / 2;

        // Costs run opposite to bonuses: the lowest band pays three, the middle two and the top
        // one, all with getValore(-1). Example: obbedienza 40 and competenza 90 average 65, which
        // gives two bonuses and costs on both oro and servi.
        if (percentualeCapacita <= 35) {

            elementi = 3;

            valore = Generatore.getValore(-1);

            cl.add(tipoCaratteristica.cibo);
            cl.add(tipoCaratteristica.oro);
            cl.add(tipoCaratteristica.servi);

        }
        else if (percentualeCapacita > 35
                && percentualeCapacita < 70) {

            elementi = 2;

            valore = Generatore.getValore(-1);

            cl.add(tipoCaratteristica.oro);
            cl.add(tipoCaratteristica.servi);

        }
        else {

            elementi = 1;

            valore = Generatore.getValore(-1);

            cl.add(tipoCaratteristica.oro);

        }

        clc = new ArrayList<>();

        if (cl.size() > 0) {
            // Here elementi equals cl.size() in every band, so every candidate is picked and only
            // their order is random.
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
    public String generaImmagine(int idScelta) {

        return "evento_diplomazia_semplice";

    }

    @Override
    public boolean getEventoStorico() {

        return false;

    }

}
