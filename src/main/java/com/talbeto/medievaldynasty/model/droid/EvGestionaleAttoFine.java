/*
 * Closes the current act with one automatic scene. getTitolo reads the act number from the stored
 * parameters and builds an Atto. It computes the progress and the closing score, then picks
 * "vittoria" if the conquered objective cities reach the target and "sconfitta" otherwise.
 * getScene, generaTitoloScena and generaDescrizioneScena use atto, progressoAtto and
 * chiaveRisorse, so getTitolo must run first. The scene has one chiudiAtto choice, whose
 * explanation shows the score against the maximum, followed by a go-back choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleAttoFine extends Evento {

    /**
     * Defaults to 1, so the image methods give "evento_atto_1_semplice" until getTitolo reads the
     * real act number.
     */
    int numAtto = 1;
    Atto atto;
    int progressoAtto;
    /**
     * Empty until getTitolo runs; a key built before then would read
     * "mng_evs_atto_fine_scena_1__spiegazione" and point to no valid case.
     */
    String chiaveRisorse = "";

    public EvGestionaleAttoFine(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getSoggetto() {
        String result = "";
        return result;
    }

    @Override
    public String generaImmagine(int num_scena) {
        return "evento_atto_" + String.valueOf(numAtto) + "_semplice";
    }

    @Override
    public String getImmagine() {
        return "evento_atto_" + String.valueOf(numAtto) + "_semplice";
    }

    @Override
    public String getTitolo() {
        numAtto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        atto = new Atto(numAtto, context);
        // Progress is computed once, passed to the score calculation and reused unchanged by
        // generaDescrizioneScena.
        progressoAtto = atto.calcolaProgressoAtto();
        atto.calcolaPunteggioScoreChiusuraAtto(progressoAtto);

        // The comparison is >=, so meeting the target exactly counts as a win: 3 of 3 cities gives
        // "vittoria", 2 of 3 gives "sconfitta".
        if (atto.numCittaObiettivoConquistate >= atto.numCittaObiettivo) {
            chiaveRisorse = "vittoria";
        } else {
            chiaveRisorse = "sconfitta";
        }

        String result = atto.titolo + ": " + context.getString(R.string.mng_evs_atto_fine_titolo);
        return result;
    }


    @Override
    public String getDescrizione() {
        String descrizione = context.getString(R.string.mng_evs_atto_fine_descrizione);
        return descrizione;
    }


    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.epica_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scelta> possibiliScelte;
        ArrayList<Scelta> scelte;
        ArrayList<Scena> scene1 = new ArrayList<>();
        String descrizione;
        Scelta scelta;

        scelte = new ArrayList<>();

        // Maximum score is target cities times the per-city points plus the progress cap. With 4
        // cities, P points each and cap M, it is 4P+M.
        int puntiMax = (atto.numCittaObiettivo * Parametri.ATTO_CONCLUSIONE_PUNTI_OBIETTIVO_CITTA()) + Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX();

        // _NUM1_ is the score reached and _NUM2_ the maximum; this text is the choice's
        // explanation, not its label.
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_atto_fine_scena_1_" + chiaveRisorse + "_spiegazione", context).replace("_NUM1_", String.valueOf(atto.scoreChiusuraAtto)).replace("_NUM2_", String.valueOf(puntiMax));
        scelta = new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("mng_evs_atto_fine_scelta_1_" + chiaveRisorse, context), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.chiudiAtto, descrizione, context);
        scelte.add(scelta);

        possibiliScelte = new ArrayList<>();
        // With a single choice the loop adds it once and stops; the shuffle only matters if more
        // choices are added to scelte.
        while (possibiliScelte.size() < scelte.size()) {
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!possibiliScelte.contains(scelta)) {
                possibiliScelte.add(scelta);
            }
        }
        //approfondimento informativo (non avanza)
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // Always added after the shuffled choices, so it is shown last.
        possibiliScelte.add(scelta);

        scene1.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context));
        return scene1;
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        String result = atto.titolo + ": " + context.getString(R.string.mng_evs_atto_fine_scena_1_titolo);

        return result;
    }

    @Override
    public String generaDescrizioneScena(int num_scena) {
        String result;
        // %02d pads the progress to two digits, turning 5 into "05". _TITOLO_ is then filled with
        // a freshly generated title.
        result = Utility.getValoreDaChiaveRisorsaFile("mng_evs_atto_fine_scena_1_" + chiaveRisorse, context).replace("_NUM_", String.format(Locale.US, "%02d", progressoAtto)).replace("_TITOLO_", Generatore.generaTitolo(context));

        return result;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String result = context.getString(R.string.mng_evs_atto_fine_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }

    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        // Always yields an empty string, because there is nothing to replace in "".
        String result = "".replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }


    @Override
    public boolean getEventoStorico() {
        boolean result = false;
        return result;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int num_scelta) {
        ArrayList<InfluenzaElementoGestionale> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> result = new ArrayList<>();
        return result;
    }
}
