/*
 * Defines a royal-family festivity event whose single scene trades gold against nobility across
 * three choices, plus the shared back option. getScene constructs all three candidates first, and
 * each construction calls getBenefici and getPossibiliCosti, so rewards and costs are set when the
 * scene is created. It then orders the candidates by random draws and appends choice 13. Each of
 * choices 1-3 maps to exactly one benefit trait and one cost trait. Choice 1 gains oro and loses
 * nobilta, choice 2 does the same at smaller values, and choice 3 gains nobilta and loses oro. The
 * scene title and description are each drawn from two resource strings, with _TITOLO_ filled in.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvFamigliarealeSemplice extends Evento {

    public EvFamigliarealeSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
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
        return context.getString(R.string.famigliareale_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.famigliareale_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_famigliareale_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.famigliareale_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        Scelta scelta;
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();

        // All three choices pass 100, share the same success text and get a blank failure text.
        scelta = new Scelta(1, context.getString(R.string.famigliareale_semplice_scena_1_scelta_1),"", false, getBenefici(1) ,getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        scelta = new Scelta(2, context.getString(R.string.famigliareale_semplice_scena_1_scelta_2),"", false, getBenefici(2) ,getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        scelta = new Scelta(3, context.getString(R.string.famigliareale_semplice_scena_1_scelta_3),"", false, getBenefici(3) ,getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",context);
        sceltePossibili.add(scelta);

        //Seleziono a caso 3 scelte diverse
        ArrayList<Scelta> scelte = new ArrayList<>();
        // With three candidates and a target of three, the loop collects every candidate. Only
        // their order depends on the draws, and repeated picks are discarded.
        while (scelte.size() < 3) {
            Scelta sceltaDaValutare = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!scelte.contains(sceltaDaValutare)) {
                scelte.add(sceltaDaValutare);
            }
        }

        // The back option is added after the drawn choices, so it is always last.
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

        int valore = Generatore.getValore(0);
        // quantita is 1 and every case lists exactly one trait, so the draw loop below ends as
        // soon as that trait is drawn.
        int quantita = 1;

        switch (numeroScelta){
            case 1:
                //1: +3 oro
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.oro);
                break;
            case 2:
                //2: +1 oro
                valore = Generatore.getValore(1);
                possibili.add(tipoCaratteristica.oro);
                break;
            case 3:
                //3: +3 nobiltà
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.nobilta);
                break;
            // Any other number, 13 included, leaves possibili empty, so the guard below returns no
            // benefits.
            default:
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();

        if (possibili.size() > 0){
            while (scelte.size() != quantita){
                tipoCaratteristica scelta = possibili.get(Utility.getNumero(0, possibili.size()));
                if (!scelte.contains(scelta)){
                    scelte.add(scelta);
                }
            }

            for (int i = 0; i < scelte.size(); i++){
                // Example: choice 2 yields a single entry for oro valued with
                // Generatore.getValore(1). Choice 3 yields one for nobilta valued with
                // getValore(3).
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
        // As with benefits, each case lists one trait, and quantita 1 stops the loop once that
        // trait is drawn.
        int quantita = 1;

        switch (numeroScelta){
            case 1:
                //1: -2 nobiltà
                valore = Generatore.getValore(-2);
                possibili.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                //2: -1 nobiltà
                valore = Generatore.getValore(-1);
                possibili.add(tipoCaratteristica.nobilta);
                break;
            case 3:
                //3: -2 oro
                valore = Generatore.getValore(-2);
                possibili.add(tipoCaratteristica.oro);
                break;
            default:
                // Choice 13 and any other unlisted number produce an empty cost list.
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();

        if (possibili.size() > 0){
            while (scelte.size() != quantita){
                tipoCaratteristica scelta = possibili.get(Utility.getNumero(0, possibili.size()));
                if (!scelte.contains(scelta)){
                    scelte.add(scelta);
                }
            }

            for (int i = 0; i < scelte.size(); i++){
                // Example: choice 1 costs nobilta with getValore(-2), choice 2 costs nobilta with
                // getValore(-1), and choice 3 costs oro with getValore(-2).
                costo.add(new InfluenzaCaratteristiche(0, valore, scelte.get(i)));
            }
        }

        return costo;
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        ArrayList<String> titoli = new ArrayList<>();

        // Only numeroScelta 1 fills the list, and getScene always passes 1. Any other value leaves
        // the list empty, so get throws IndexOutOfBoundsException.
        if (numeroScelta == 1){
            //I possibili titoli
            titoli.add(context.getString(R.string.famigliareale_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.famigliareale_semplice_scena_1_titolo_2));
        }

        // A random title is picked and every _TITOLO_ placeholder in it is replaced.
        return titoli.get(Utility.getNumero(0, titoli.size())).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        ArrayList<String> descrizioni = new ArrayList<>();

        // This method has the same precondition: only 1 fills the list.
        if (numeroScelta == 1){
            //Le possibili descrizioni
            descrizioni.add(context.getString(R.string.famigliareale_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.famigliareale_semplice_scena_1_descrizione_2));
        }

        // A random description is picked, with _TITOLO_ filled from Generatore.generaTitolo.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        // The argument is not read, so choices 1-3 share one success text.
        return context.getString(R.string.famigliareale_semplice_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // The failure text is always empty, so no choice shows a failure description.
        return "";
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        return "evento_famigliareale_semplice";
    }
}
