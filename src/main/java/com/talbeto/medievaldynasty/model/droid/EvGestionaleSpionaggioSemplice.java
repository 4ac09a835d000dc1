/*
 * Builds a simple automatic event that reports enemy espionage for the current season. getTitolo
 * reads the season from stored parameters and copies tipoPar into descEventi. The image, scene
 * title and scene text all depend on those fields, so getTitolo must run before them. The single
 * scene has one closing choice and a back arrow, with no costs, benefits or management changes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleSpionaggioSemplice extends Evento {
    /**
     * Extra text appended under the scene description; getTitolo fills it from tipoPar.
     */
    String descEventi = "";
    /**
     * Season number read in getTitolo. It is 0 before that call, which picks the default image and
     * builds resource keys ending in trim_0.
     */
    int trimestre;

    public EvGestionaleSpionaggioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar,
                                          Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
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
        trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        descEventi = tipoPar;
        // The resource key is built from the season, so season 3 gives
        // mng_evs_fazione_spionaggio_avversari_trim_3_titolo.
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_spionaggio_avversari_trim_" + String.valueOf(trimestre) + "_titolo", context);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_fazione_spionaggio_avversari_descrizione);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        // Seasons 1 to 4 each map to their own image. Any other value, including 0 before
        // getTitolo runs, falls back to evento_spionaggio_semplice.
        return ((trimestre == 1) ? "evento_intrigo_semplice" : ((trimestre == 2) ? "evento_edificio_5_semplice" : ((trimestre == 3) ? "evento_mappa_composto"
                : (trimestre == 4) ? "evento_edificio_6_semplice" : "evento_spionaggio_semplice")));
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.misteriosa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> lista = new ArrayList<>();
        ArrayList<Scelta> prelista;
        ArrayList<Scelta> listadef;

        prelista = new ArrayList<>();
        prelista.add(new Scelta(1, context.getString(R.string.mng_evs_fazione_spionaggio_avversari_scelta_1), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.chiudiEvento, ""
                , getModificheElementiGestionale(1), context));
        listadef = new ArrayList<>();
        //possibilità di ottenere una freccia
        while (listadef.size() < 1){
            Scelta a = prelista.get(Utility.getNumero(0, prelista.size()));
            if (!listadef.contains(a)){
                listadef.add(a);
            }
        }
        //aggiungo alla fine freccia per tornare indietro
        listadef.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),
                getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        lista.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), ""
                , listadef, context));
        return lista;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        return new ArrayList<>();
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        return new ArrayList<>();
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        return "";
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        return "";
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        // Same season-to-image mapping as getImmagine, so a change to one must be made in both.
        return ((trimestre == 1) ? "evento_intrigo_semplice" : ((trimestre == 2) ? "evento_edificio_5_semplice" : ((trimestre == 3) ? "evento_mappa_composto"
                : (trimestre == 4) ? "evento_edificio_6_semplice" : "evento_spionaggio_semplice")));
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_spionaggio_avversari_trim_" + String.valueOf(trimestre) + "_titolo", context);
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        // Season-specific text with a generated title, then a newline and the raw tipoPar text
        // held in descEventi.
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_spionaggio_avversari_trim_" + String.valueOf(trimestre) + "_descrizione_1", context)
                .replace("_TITOLO_", Generatore.generaTitolo(context)) + "\n"
                + descEventi;
    }

}
