/*
 * Builds a simple automatic event for a spy who escaped after a sabotage, aimed at either a city
 * or an army. getSoggetto resolves the target, its faction text and the spy, and records in
 * tipoSpionaggio which kind of target it was. The description, the scene text and the choice
 * routing read that state, so getSoggetto must run first. getScene offers two choices in random
 * order plus a back arrow, and neither choice carries costs, benefits or management changes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleSpiaFugaRiuscitaSemplice extends Evento {
    Spia spia;
    String soggettoTarget = "";
    String fazione = "";
    DatiCitta dc;
    DatiEsercito de;
    /**
     * Set to 1 by the city branch and 2 by the army branch; it stays 0 until getSoggetto runs.
     */
    int tipoSpionaggio;

    public EvGestionaleSpiaFugaRiuscitaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar,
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
    public String getSoggetto() {
        // A tipoPar containing either "citta" or "automatico" makes valoreCar a city id; any other
        // tipoPar makes it an army id.
        if (this.tipoPar.contains("citta") || this.tipoPar.contains("automatico")){
            dc = DatiCitta.getCittaByID(valoreCar, context);
            tipoSpionaggio = 1;
            soggettoTarget = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";
            DatiFazione faz = DatiFazione.getFazioneByID(dc.fazione, context);
            fazione = faz.dinastia.toUpperCase() + " (" + faz.nome + ", " + context.getString(R.string.mng_fazione_intesadiplomatica_titolo)
                    + ": " + String.format(Locale.US,"%02d", faz.punteggioIntesa) +"% )";
            spia = new Spia(dc.spia, context);
        }else{
            de = DatiEsercito.getDatiEsercitoByID(valoreCar, context);
            soggettoTarget = de.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(de.regione, context) + ")";
            DatiFazione faz = DatiFazione.getFazioneByID(de.fazione, context);
            fazione = faz.dinastia.toUpperCase() + " (" + faz.nome + ", " + context.getString(R.string.mng_fazione_intesadiplomatica_titolo)
                    + ": " + String.format(Locale.US,"%02d", faz.punteggioIntesa) +"% )";
            tipoSpionaggio = 2;
            spia = new Spia(de.spia, context);
        }
        // Target data lives only in the fields set above; the returned subject is always empty.
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_descrizione).replace("_SOGGETTO_", soggettoTarget)
                .replace("_NOME_", spia.nomeCompleto.toUpperCase());
    }

    @Override
    public String getImmagine() {
        return "evento_sabotaggio_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.positiva_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        tipoScelta sceltaSpionaggio;

        ArrayList<Scena> lista = new ArrayList<>();
        ArrayList<Scelta> prelista;
        ArrayList<Scelta> listadef;

        // Choice 1 opens the city panel when the target was a city and the army panel otherwise.
        // That includes the case where tipoSpionaggio is still 0 because getSoggetto has not run.
        if (tipoSpionaggio == 1){
            sceltaSpionaggio = tipoScelta.gestionalePannelloCitta;
        }else{
            sceltaSpionaggio = tipoScelta.gestionalePannelloEsercito;
        }

        prelista = new ArrayList<>();
        prelista.add(new Scelta(1, context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_scelta_1), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), sceltaSpionaggio, context.getString(R.string.mng_ag_spia_spiegazione)
                , getModificheElementiGestionale(1), context));
        prelista.add(new Scelta(2, context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_scelta_2), "", false, getBenefici(2),
                getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, ""
                , getModificheElementiGestionale(2), context));
        listadef = new ArrayList<>();
        //possibilità di ottenere 2 frecce diverse
        while (listadef.size() < 2){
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

    /**
     * No choice changes any management values.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScena) {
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
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // The failure text is always empty; the generated title is computed but has nowhere to go.
        return "".replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        return "evento_sabotaggio_semplice";
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        // Fills in the target label, a generated title and the spy's name with its skill
        // description.
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_riuscita_scena_1_descrizione_1)
                .replace("_SOGGETTO_", soggettoTarget).replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_NOME_", spia.nomeCompleto + " (" + spia.descSkill + ")");
    }

}
