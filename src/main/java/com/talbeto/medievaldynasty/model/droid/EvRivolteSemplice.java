/*
 * Builds a one-scene catastrophe event with subject rivolte, offering one choice and a back
 * choice. getScene combines the success text, the fixed costs from getPossibiliCosti and the scene
 * texts into a single Scena. getBenefici always returns an empty list, so no choice here grants
 * anything.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvRivolteSemplice extends Evento {

    public EvRivolteSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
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
        // String.valueOf gives the text form of the enum constant, not a resource string, unlike
        // the title and description.
        return String.valueOf(tipoCatastrofe.rivolte);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.rivolte_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.rivolte_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_rivolte_semplice";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> array= new ArrayList<>();
        // Holds the single real choice and then the back choice, in that order; there is nothing
        // to shuffle.
        ArrayList<Scelta> scelte = new ArrayList<>();

        // scena 1
        Scelta sceltaTmp;


        //testo - descrizione - scena, scelta da fare(3 possibili) - false - benficio - costo - probabilità - testo se fallisce - testo se ha successo

        sceltaTmp = new Scelta(1, context.getString(R.string.rivolte_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelte.add(sceltaTmp);

        //uscita
        Scelta scelta_torna_indietro = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",  false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // getPossibiliCosti ignores its argument, so the back choice 13 also carries the two -3
        // costs, while getBenefici gives it nothing.
        scelte.add(scelta_torna_indietro);


        // The scene title reuses the event title. The description is the only part that varies
        // between calls.
        Scena scena_evento = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", scelte,  context);
        array.add(scena_evento);


        return array;
    }

    /**
     * The argument is ignored; only the _TITOLO_ placeholder changes between calls.
     */
    @Override
    public String generaDescrizioneSuccesso(int nscena) {
        String desc = "";

        desc = context.getString(R.string.rivolte_semplice_scena_1_successo);
        desc = desc.replace("_TITOLO_", Generatore.generaTitolo(context));

        return desc;
    }

    @Override
    public String generaImmagine(int c) {
        return "evento_rivolte_semplice";
    }

    @Override
    public String generaTitoloScena(int nscena) {
        String desc = context.getString(R.string.rivolte_semplice_evento_titolo);
        return desc;
    }



    /**
     * Creates a new popolano Personaggio on every call and puts its nomeCompleto in place of
     * _NOME_, after _TITOLO_ has been filled.
     */
    @Override
    public String generaDescrizioneScena(int c) {
        String desc = context.getString(R.string.rivolte_semplice_scena_1_descrizione_1);

        Personaggio personaggio = new Personaggio(tipoPersonaggio.popolano, context);

        desc = desc.replace("_TITOLO_", Generatore.generaTitolo(context));
        desc = desc.replace("_NOME_", personaggio.nomeCompleto);

        return desc;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int nscena) {
        ArrayList<tipoCaratteristica> array = new ArrayList<>();

        return array;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int nscelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();

        return array;
    }


    /**
     * Returns the same two costs for every choice number: level -3 on popolo and level -3 on
     * servi, each from its own Generatore.getValore call.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int nscelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();

        InfluenzaCaratteristiche icar = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo);
        array.add(icar);


        icar = new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi);
        array.add(icar);

        return array;
    }

    /**
     * No failure text is produced for either choice.
     */
    @Override
    public String generaDescrizioneFallimento(int nscelta) {
        String desc = "";
        return desc;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

}
