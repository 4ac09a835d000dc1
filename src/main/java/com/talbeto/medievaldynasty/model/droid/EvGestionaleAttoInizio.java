/*
 * Opens a new act with one automatic scene. getTitolo reads the act number from the stored
 * parameters and builds the Atto that generaTitoloScena and generaDescrizioneScena read, so it
 * must run before getScene. The scene offers two choices in random order, one opening the
 * strategic map and one showing the outcome, followed by a go-back choice. The description
 * combines the years left in the act with the act's own description. All benefit, cost and
 * modification lists are empty.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleAttoInizio extends Evento {

    /**
     * Defaults to 1, so images resolve to "evento_atto_1_semplice" until getTitolo sets the real
     * act.
     */
    int numAtto=1;
    Atto atto;

    public EvGestionaleAttoInizio(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
        return "evento_atto_"+String.valueOf(numAtto)+"_semplice";
    }

    @Override
    public String getImmagine() {
        return "evento_atto_"+String.valueOf(numAtto)+"_semplice";
    }

    @Override
    public String getTitolo() {
        numAtto=DatiParametri.getValoreParametro(tipoParametro.atto, context);
        atto=new Atto(numAtto, context);
        // Unlike the closing event, the progress value is not stored; only the call is made.
        atto.calcolaProgressoAtto();

        String result= atto.titolo+": "+context.getString(R.string.mng_evs_atto_inizio_titolo);
        return result;
    }


    @Override
    public String getDescrizione() {
        String descrizione = context.getString(R.string.mng_evs_atto_inizio_descrizione);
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
        Scelta scelta;

        scelte = new ArrayList<>();
        scelta = new Scelta(1, context.getString(R.string.mng_evs_atto_inizio_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.inizioAttoMappaStrategica, context.getString(R.string.mng_evs_atto_inizio_scelta_1_spiegazione), context);
        scelte.add(scelta);
        scelta = new Scelta(2, context.getString(R.string.mng_evs_atto_inizio_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, context.getString(R.string.mng_evs_atto_inizio_scelta_2_spiegazione), context);
        scelte.add(scelta);


        possibiliScelte = new ArrayList<>();
        // Keeps drawing random indices until every choice appears once, so both choices come out
        // in random order.
        while (possibiliScelte.size() < scelte.size()) {
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!possibiliScelte.contains(scelta)) {
                possibiliScelte.add(scelta);
            }
        }
        //approfondimento informativo (non avanza)
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // The go-back choice is appended after the shuffle and is always last.
        possibiliScelte.add(scelta);

        scene1.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context));
        return scene1;
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        String result= atto.titolo+": "+context.getString(R.string.mng_evs_atto_inizio_scena_1_titolo);

        return result;
    }

    @Override
    public String generaDescrizioneScena(int num_scena) {
        // _NUM_ is replaced before the act description is appended after a space. Any _NUM_ inside
        // that appended text is therefore left as is.
        String result=context.getString(R.string.mng_evs_atto_inizio_scena_1_descrizione_1).replace("_NUM_", String.valueOf(atto.calcolaAnniRestanti()))+" "+atto.generaDescrizioneAtto(true);
        // _TITOLO_ is replaced after concatenation, so it is filled in both the base text and the
        // appended act description.
        result=result.replace("_TITOLO_", Generatore.generaTitolo(context));

        return result;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String result=context.getString(R.string.mng_evs_atto_inizio_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }

    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        // The failure text is always empty, since "" has nothing to replace.
        String result="".replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }


    @Override
    public boolean getEventoStorico() {
        boolean result=false;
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
