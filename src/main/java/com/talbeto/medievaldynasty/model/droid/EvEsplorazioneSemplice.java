/*
 * Defines an exploration event of the investment kind with a single scene. Its three choices trade
 * resources or standing for commerce and infrastructure, and the shared back option follows them.
 * getScene builds all three candidate Scelta objects first. Each construction calls getBenefici
 * and getPossibiliCosti, which pick traits by random index draws from Utility.getNumero, so
 * rewards and costs are fixed when the scene is created. The candidates are then ordered by random
 * draws and choice 13 is appended. The scene title and description are each drawn from two
 * resource strings, and their placeholders are filled with Generatore.generaTitolo and a generated
 * merchant's name.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvEsplorazioneSemplice extends Evento {

    public EvEsplorazioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.investimenti;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.esplorazione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.esplorazione_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_esplorazione_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.misteriosa_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        Scelta scelta;
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();

        // Choices 1 and 2 pass 70 as the seventh argument and choice 3 passes 100. All three use
        // mostraEsito and receive both success and failure texts.
        scelta = new Scelta(1, context.getString(R.string.esplorazione_semplice_scena_1_scelta_1),"", false, getBenefici(1) ,getPossibiliCosti(1), 70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        scelta = new Scelta(2, context.getString(R.string.esplorazione_semplice_scena_1_scelta_2),"", false, getBenefici(2) ,getPossibiliCosti(2), 70, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        scelta = new Scelta(3, context.getString(R.string.esplorazione_semplice_scena_1_scelta_3),"", false, getBenefici(3) ,getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        //Seleziono a caso 3 scelte diverse
        ArrayList<Scelta> scelte = new ArrayList<>();
        // There are exactly three candidates and the target is three, so the loop ends only once
        // every candidate has been drawn. The result is all three in order of first draw, and
        // repeat draws of a choice already taken are discarded.
        while (scelte.size() < 3) {
            Scelta sceltaDaValutare = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!scelte.contains(sceltaDaValutare)) {
                scelte.add(sceltaDaValutare);
            }
        }
        // The back option is appended after the drawn choices, so it always sits last.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13) ,getPossibiliCosti(13), 100,"", "", tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibili = new ArrayList<>();

        // The starting value and quantity apply to numbers outside 1-3, but possibili stays empty
        // then. For example, getBenefici(13) returns an empty list.
        int valore = Generatore.getValore(0);
        int quantita = 2;

        switch (numeroScelta){
            case 1:
                //1: +3 commercio e infrastrutture
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.commercio);
                possibili.add(tipoCaratteristica.infrastrutture);
                break;
            case 2:
                //2: +3 commercio e infrastrutture
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.commercio);
                possibili.add(tipoCaratteristica.infrastrutture);
                break;
            case 3:
                //3: nessun beneficio
                valore = Generatore.getValore(0);
                // Quantity 0 with no traits listed means the guard below skips drawing, so choice
                // 3 gets no benefits.
                quantita = 0;
                break;
            default:
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();

        if (possibili.size() > 0){
            // Indexes are drawn until quantita distinct traits are held. In cases 1 and 2,
            // quantita equals the list size of two, so both commercio and infrastrutture are
            // always granted.
            while (scelte.size() != quantita){
                tipoCaratteristica scelta = possibili.get(Utility.getNumero(0, possibili.size()));
                if (!scelte.contains(scelta)){
                    scelte.add(scelta);
                }
            }

            for (int i = 0; i < scelte.size(); i++){
                // Every chosen trait receives the single valore computed in the switch. The
                // getValore call is made once per method call, not once per trait.
                benefici.add(new InfluenzaCaratteristiche(0, valore, scelte.get(i)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> costo = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibili = new ArrayList<>();

        int valore = Generatore.getValore(0);
        // Cases 1 and 2 pick two of four listed traits at random, and case 3 picks one of two.
        int quantita = 2;

        switch (numeroScelta){
            case 1:
                //1: -2 a due tra cibo, ferro, pietra e oro
                valore = Generatore.getValore(-2);
                possibili.add(tipoCaratteristica.cibo);
                possibili.add(tipoCaratteristica.ferro);
                possibili.add(tipoCaratteristica.pietra);
                possibili.add(tipoCaratteristica.oro);
                break;
            case 2:
                //2: -2 a due tra popolo, nobiltà, vassalli e cultura
                valore = Generatore.getValore(-2);
                possibili.add(tipoCaratteristica.popolo);
                possibili.add(tipoCaratteristica.nobilta);
                possibili.add(tipoCaratteristica.vassalli);
                possibili.add(tipoCaratteristica.cultura);
                break;
            case 3:
                //3: -1 commercio o infrastrutture
                valore = Generatore.getValore(-1);
                possibili.add(tipoCaratteristica.commercio);
                possibili.add(tipoCaratteristica.infrastrutture);
                quantita = 1;
                break;
            default:
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();

        // Any other choice number, 13 included, leaves possibili empty, so no cost is produced.
        if (possibili.size() > 0){
            // Example: for choice 1 the list is cibo, ferro, pietra, oro. Draws of 2, 2 and 0 give
            // pietra, then pietra again (skipped), then cibo, which ends the loop with two costs.
            while (scelte.size() != quantita){
                tipoCaratteristica scelta = possibili.get(Utility.getNumero(0, possibili.size()));
                if (!scelte.contains(scelta)){
                    scelte.add(scelta);
                }
            }

            for (int i = 0; i < scelte.size(); i++){
                costo.add(new InfluenzaCaratteristiche(0, valore, scelte.get(i)));
            }
        }

        return costo;
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        ArrayList<String> titoli = new ArrayList<>();

        // Only numeroScelta 1 fills the list, and getScene always passes 1. Any other value leaves
        // the list empty, so titoli.get throws IndexOutOfBoundsException.
        if (numeroScelta == 1){
            //I possibili titoli
            titoli.add(context.getString(R.string.esplorazione_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.esplorazione_semplice_scena_1_titolo_2));
        }

        // One of the two titles is drawn at random on each call.
        return titoli.get(Utility.getNumero(0, titoli.size())).replace("_TITOLO", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        ArrayList<String> descrizioni = new ArrayList<>();

        // As with titles, callers must pass 1, or the empty list makes get throw.
        if (numeroScelta == 1){
            //Le possibili descrizioni
            descrizioni.add(context.getString(R.string.esplorazione_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.esplorazione_semplice_scena_1_descrizione_2));
        }

        // Two placeholders are filled. _TITOLO_ comes from Generatore.generaTitolo, and _NOME_
        // comes from the full name of a newly created merchant Personaggio.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_",new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto);
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        // The argument is not read, so choices 1-3 all receive the same success text.
        return context.getString(R.string.esplorazione_semplice_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // The argument is not read, so every choice receives this same failure text.
        return context.getString(R.string.esplorazione_semplice_scena_1_fallimento).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        return "evento_esplorazione_semplice";
    }
}
