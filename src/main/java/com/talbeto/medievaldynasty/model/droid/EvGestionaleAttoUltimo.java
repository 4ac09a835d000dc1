/*
 * Builds an automatic event with a single scene that loads the current act and offers one closing
 * choice plus the usual go-back choice. getTitolo reads the act number from the saved parameters
 * and loads the matching Atto, and it is the only method that does so. getTitolo must therefore
 * run before getScene, because getScene builds its scene title through generaTitoloScena, which
 * reads that act. The texts come from string resources, with _NUM_ replaced by the progress-point
 * maximum and _TITOLO_ by a value from Generatore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleAttoUltimo  extends Evento
{
    //memorizzo i parametri salvati
    int numAtto=1;
    /**
     * Null until getTitolo runs, while numAtto starts at 1 and is overwritten there;
     * generaTitoloScena dereferences atto, so getScene depends on getTitolo having been called
     * first.
     */
    Atto atto;

    public EvGestionaleAttoUltimo(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse, context);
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
    public String getTitolo() {
        //prendo il numero atto
        numAtto=DatiParametri.getValoreParametro(tipoParametro.atto,context);
        //ora mi prendo l'atto attuale
        atto=new Atto(numAtto,context);
        return context.getString(R.string.mng_evs_atto_ultimo_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_atto_ultimo_descrizione);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine()
    {
        return "evento_atto_6_semplice";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.epica_corta).url_suono;
    }

    /**
     * Returns exactly one scene with exactly two choices: choice 1, typed mostraEsito, and choice
     * 13, typed impegniStagionali and labelled as going back.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> result=new ArrayList<>();
        ArrayList<Scelta> scelte=new ArrayList<>();

        // The explanation of choice 1 has _NUM_ replaced by
        // Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX(), so if that returns 50 the player reads
        // 50 in its place.
        scelte.add(new Scelta(1,context.getString(R.string.mng_evs_atto_ultimo_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                context.getString(R.string.mng_evs_atto_ultimo_scelta_1_spiegazione).replace("_NUM_",String.valueOf(Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX())),
                context));
        //e la solita scelta in più indietro
        scelte.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,//100
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));

        // Title, description and image all come from the genera* methods with index 1; the title
        // is prefixed by the act's titolo loaded in getTitolo.
        result.add(new Scena(generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context));
        return result;
    }

    /**
     * Every choice number gets a new empty list, so no choice in this event changes managerial
     * elements.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        ArrayList<InfluenzaElementoGestionale> result=new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> grandeInfluenza = new ArrayList<>();
        return grandeInfluenza;
    }

    /**
     * Benefits and costs are empty for every choice number, including the go-back choice 13.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> result=new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> result=new ArrayList<>();
        return result;
    }

    @Override
    public String generaImmagine(int numero)
    {
        return "evento_atto_6_semplice";
    }

    @Override
    public String generaDescrizioneSuccesso(int numero) {
        // _TITOLO_ is filled by Generatore.generaTitolo at each call rather than once.
        return context.getString(R.string.mng_evs_atto_ultimo_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }


    @Override
    public String generaDescrizioneFallimento(int numero) {
        return "".replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int numero)
    {
        // Produces "<act title>: <scene title text>"; a NullPointerException follows if getTitolo
        // has not set atto yet.
        return atto.titolo+": "+context.getString(R.string.mng_evs_atto_ultimo_scena_1_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numero) {
        return context.getString(R.string.mng_evs_atto_ultimo_scena_1_descrizione_1).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    //serve per prendere il flag storico e permettere la gestione del ripetersi
    // dell'evento o meno
    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
