/*
 * Builds a simple ceremony event: fixed title, description, image and sound, plus one scene whose
 * choices carry generated benefits and costs. getScene drives everything. It builds three choices,
 * each calling getBenefici, getPossibiliCosti and the outcome-text methods. It puts them in draw
 * order, appends a go-back choice, and wraps them in a single Scena titled and described by
 * generaTitoloScena and generaDescrizioneScena. All text comes from string resources read through
 * the context inherited from Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMatrimonioSemplice extends Evento {


    public EvMatrimonioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.cerimonie;
    }

    /**
     * No subject name here: the two names this event shows are generated inside
     * generaDescrizioneScena instead.
     */
    public String getSoggetto() {
        return "";
    }

    public String getTitolo() {
        return context.getString(R.string.matrimonio_semplice_evento_titolo);
    }

    public String getDescrizione() {
        return context.getString(R.string.matrimonio_semplice_evento_descrizione);
    }

    public String getImmagine() {
        return "evento_matrimonio_semplice";
    }

    /**
     * The sound is picked by its tipoSuono constant, and only the url_suono field of the new Suono
     * is returned.
     */
    public String getSoundtrack() {
        // seleziona il suono
        Suono suono = new Suono(tipoSuono.chiesa_cerimonia_corta);

        // restituisce l'url del suono
        return suono.url_suono;
    }


    /**
     * Everything is rebuilt on each call: a choice's benefits, costs and texts are generated when
     * its Scelta is constructed, so two calls to getScene can yield different values.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>(); //ArrayList di ritorno
        ArrayList<Scelta> tmpScelte = new ArrayList<>(); //ArrayList temporaneo per le scelte possibili

        // Crea tutte le scelte possibili
        tmpScelte.add(new Scelta(1, context.getString(R.string.matrimonio_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(2, context.getString(R.string.matrimonio_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(3, context.getString(R.string.matrimonio_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));

        //Seleziona a sorte le 3 Scelte valide
        ArrayList<Scelta> scelteValide = new ArrayList<>();
        Scelta scelta;
        // Draws indexes through Utility.getNumero and skips choices already taken. With three
        // candidates and three slots, the loop ends only once all three are in, so the result is
        // the same three choices in draw order.
        while (scelteValide.size()<3){
            scelta = tmpScelte.get(Utility.getNumero(0,tmpScelte.size()));
            //controlla se è già stata inserita
            if(!scelteValide.contains(scelta)){
                scelteValide.add(scelta);
            }
        }
        // Always appended last, as the fourth entry. Id 13 falls to the default branch of
        // getBenefici and getPossibiliCosti, so this choice gets empty benefit and cost lists and
        // empty outcome texts.
        scelteValide.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100,
                "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        //Crea una sola scena
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteValide, context));

        //ritorna l'arrayList delle scene
        return scene;
    }

    /**
     * Only scene 1 has titles. Any other number leaves the list empty, and ArrayList.get on an
     * empty list throws IndexOutOfBoundsException, so callers must pass 1.
     */
    public String generaTitoloScena(int numera_scena) {
        String titolo_scena = "";
        ArrayList<String> titoli = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                titoli.add(context.getString(R.string.matrimonio_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.matrimonio_semplice_scena_1_titolo_2));
                break;
            default:
                break;
        }



        //ritorna uno a caso tra i titoli disponibili
        titolo_scena = titoli.get(Utility.getNumero(0, titoli.size()));
        // String.replace swaps every occurrence of the _TITOLO text, not only the first, each with
        // the one title returned by this generaTitolo call.
        return titolo_scena.replace("_TITOLO", Generatore.generaTitolo(context));
    }

    public String generaDescrizioneScena(int numera_scena) {
        String descrizione_scena = "";
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                descrizioni.add(context.getString(R.string.matrimonio_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.matrimonio_semplice_scena_1_descrizione_2));
                break;
            default:
                break;
        }

        //ritorna una a caso tra le descrizioni disponibili
        descrizione_scena = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        // The description's placeholder gets its own generaTitolo call, separate from the one made
        // for the scene title.
        descrizione_scena = descrizione_scena.replace("_TITOLO_", Generatore.generaTitolo(context));

        //aggiunge i nomi dei personaggi del matrimonio
        String pg1 = Personaggio.getNomeMaschile() + " " + Personaggio.getCognome();
        String pg2 = Personaggio.getNomeFemminile() + " " + Personaggio.getCognome();
        descrizione_scena = descrizione_scena.replace("_XXX_", pg1).replace("_YYY_", pg2);
        return descrizione_scena;
    }

    /**
     * Every scene number gets the same image name as the event itself.
     */
    public String generaImmagine(int numera_scena) {
        String immagine = "evento_matrimonio_semplice";

        return immagine;
    }

    /**
     * Returns an empty list whatever numero_scelta is.
     */
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    /**
     * Always false, so this event is never flagged as historical.
     */
    public boolean getEventoStorico() {
        boolean storico = false;

        return storico;
    }

    /**
     * Builds the benefit list for one choice. Case 1 takes one of six traits, and case 3 takes two
     * distinct traits from the same six. Case 2, or any other number such as 13 for going back,
     * yields an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        // Fallback value; each case replaces it, and the one value is shared by every trait picked
        // in this call.
        int valore = Generatore.getValore(0);
        int scelte_possibili = 2;

        switch (numero_scelta) {
            case 1:
                valore = Generatore.getValore(1);
                caratteristiche_possibili.add(tipoCaratteristica.popolo);
                caratteristiche_possibili.add(tipoCaratteristica.nobilta);
                caratteristiche_possibili.add(tipoCaratteristica.esercito);
                caratteristiche_possibili.add(tipoCaratteristica.vassalli);
                caratteristiche_possibili.add(tipoCaratteristica.fazioni);
                caratteristiche_possibili.add(tipoCaratteristica.chiesa);
                scelte_possibili = 1;
                break;
            case 2:
                valore = Generatore.getValore(0);
                scelte_possibili = 0;
                break;
            case 3:
                valore = Generatore.getValore(3);
                caratteristiche_possibili.add(tipoCaratteristica.popolo);
                caratteristiche_possibili.add(tipoCaratteristica.nobilta);
                caratteristiche_possibili.add(tipoCaratteristica.esercito);
                caratteristiche_possibili.add(tipoCaratteristica.vassalli);
                caratteristiche_possibili.add(tipoCaratteristica.fazioni);
                caratteristiche_possibili.add(tipoCaratteristica.chiesa);
                break;
            default:
                break;
        }

        //Seleziona a sorte le caratteristiche valide
        ArrayList<tipoCaratteristica> caratteristiche_valide = new ArrayList<>();
        // An empty candidate list skips selection entirely, so the zero quota of case 2 and the
        // default quota of two are never looped on.
        if (caratteristiche_possibili.size()>0){
            tipoCaratteristica caratteristica;
            // Keeps drawing until the quota is met, discarding repeats. The quota must not exceed
            // the number of distinct candidates, or the loop cannot end.
            while (caratteristiche_valide.size()!=scelte_possibili) {
                caratteristica = caratteristiche_possibili.get(Utility.getNumero(0, caratteristiche_possibili.size()));
                //controlla se è già stata inserita
                if (!caratteristiche_valide.contains(caratteristica)) {
                    caratteristiche_valide.add(caratteristica);
                }
            }

            //Costruisce gli influenza caratteristiche
            for(int i=0;i<caratteristiche_valide.size();i++){
                // Example: case 3 might yield popolo and chiesa, both carrying the single valore
                // from Generatore.getValore(3).
                benefici.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_valide.get(i)));
            }
        }

        return benefici;
    }

    /**
     * Costs are fixed per choice, not drawn from a pool. Case 1 charges oro and cibo with
     * getValore(-1), case 2 charges chiesa, and case 3 charges oro and cibo with getValore(-2).
     * Other numbers give an empty list, and each cost calls getValore separately.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();

        switch (numero_scelta) {
            case 1:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 2:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                break;
            case 3:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                break;
            default:
                break;
        }

        return possibiliCosti;
    }

    /**
     * Every choice gets the same success text, whose _TITOLO_ placeholder is filled with a newly
     * generated title.
     */
    public String generaDescrizioneSuccesso(int numero_scelta){
        String descrizione = context.getString(R.string.matrimonio_semplice_scena_1_successo);

        //sostituisce il titolo nella descrizione
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    /**
     * The failure text is always empty, whatever the choice number.
     */
    public String generaDescrizioneFallimento(int numero_scelta){
        String descrizione = "";

        return descrizione;
    }
}
