/*
 * Builds a simple investment event whose single scene offers three choices, with both benefits and
 * costs drawn from trait pools. getScene constructs the three choices through getBenefici,
 * getPossibiliCosti and the outcome-text methods, orders them by draw, and appends a go-back
 * choice inside one Scena. The scene description fills its name placeholder from the inherited
 * soggetto field. getSoggetto builds a separate popolano Personaggio on each call. Because picks
 * and values are drawn anew inside each call, both sides of a choice can vary between calls to
 * getScene.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMecenatismoSemplice extends Evento {


    public EvMecenatismoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }



    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.investimenti;
    }

    /**
     * Creates a new popolano Personaggio on each call and returns only its nomeCompleto.
     */
    public String getSoggetto() {
        return new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto;
    }

    public String getTitolo() {
        return context.getString(R.string.mecenatismo_semplice_evento_titolo);
    }

    public String getDescrizione() {
        return context.getString(R.string.mecenatismo_semplice_evento_descrizione);
    }

    public String getImmagine() {
        return "evento_mecenatismo_semplice";
    }

    /**
     * The sound is picked by tipoSuono.decisioni_corta, and only the url_suono field of the new
     * Suono is returned.
     */
    public String getSoundtrack() {
        // seleziona il suono
        Suono suono = new Suono(tipoSuono.decisioni_corta);

        // restituisce l'url del suono
        return suono.url_suono;
    }


    /**
     * A choice's benefits, costs and texts are all generated while its Scelta is constructed, so
     * each call to getScene rebuilds every value from scratch.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>(); //ArrayList di ritorno
        ArrayList<Scelta> tmpScelte = new ArrayList<>(); //ArrayList temporaneo per le scelte possibili

        // Crea tutte le scelte possibili
        tmpScelte.add(new Scelta(1, context.getString(R.string.mecenatismo_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(2, context.getString(R.string.mecenatismo_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(3, context.getString(R.string.mecenatismo_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));

        //Seleziona a sorte le 3 Scelte valide
        ArrayList<Scelta> scelteValide = new ArrayList<>();
        Scelta scelta;
        // Draws indexes through Utility.getNumero and rejects repeats. Three candidates fill three
        // slots, so the loop ends only when all three are in, leaving them in draw order.
        while (scelteValide.size()<3){
            scelta = tmpScelte.get(Utility.getNumero(0,tmpScelte.size()));
            //controlla se è già stata inserita
            if(!scelteValide.contains(scelta)){
                scelteValide.add(scelta);
            }
        }
        // Always the fourth and last entry. Id 13 hits the default branches of getBenefici and
        // getPossibiliCosti, both of which return empty lists, and its outcome texts are empty.
        scelteValide.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100,
                "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        //Crea una sola scena
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteValide, context));

        //ritorna l'arrayList delle scene
        return scene;
    }

    /**
     * Only scene 1 has titles. Any other number leaves the list empty and ArrayList.get then
     * throws IndexOutOfBoundsException, so callers must pass 1.
     */
    public String generaTitoloScena(int numera_scena) {
        String titolo_scena = "";
        ArrayList<String> titoli = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                titoli.add(context.getString(R.string.mecenatismo_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.mecenatismo_semplice_scena_1_titolo_2));
                break;
            default:
                break;
        }

        //ritorna uno a caso tra i titoli disponibili
        titolo_scena = titoli.get(Utility.getNumero(0, titoli.size()));
        // Every occurrence of the _TITOLO text is swapped for the title from a fresh generaTitolo
        // call.
        return titolo_scena.replace("_TITOLO", Generatore.generaTitolo(context));
    }

    /**
     * Each candidate has its _TITOLO_ placeholder filled before one is picked, so generaTitolo
     * runs twice even though only one text is kept. The picked text then gets _NOME_ replaced by
     * the inherited soggetto field, not by a fresh Personaggio. A null soggetto would make
     * String.replace throw NullPointerException.
     */
    public String generaDescrizioneScena(int numera_scena) {
        String descrizione_scena = "";
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                descrizioni.add(context.getString(R.string.mecenatismo_semplice_scena_1_descrizione_1)
                        .replace("_TITOLO_", Generatore.generaTitolo(context)));
                descrizioni.add(context.getString(R.string.mecenatismo_semplice_scena_1_descrizione_2)
                        .replace("_TITOLO_", Generatore.generaTitolo(context)));
                break;
            default:
                break;
        }

        //ritorna una a caso tra le descrizioni disponibili
        descrizione_scena = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        //aggiunge il nome del soggetto
        descrizione_scena = descrizione_scena.replace("_NOME_", soggetto);
        return descrizione_scena;
    }

    /**
     * Every scene number gets the same image name as the event itself.
     */
    public String generaImmagine(int numera_scena) {
        String immagine = "evento_mecenatismo_semplice";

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
     * Case 1 picks two distinct traits out of cultura, scienza, commercio and infrastrutture. Case
     * 2 picks one from the same four. Both use getValore(3). Case 3 and any other number, such as
     * 13, return an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int valore = Generatore.getValore(0);
        // Case 1 relies on this default quota of two.
        int scelte_possibili = 2;

        switch (numero_scelta) {
            case 1:
                valore = Generatore.getValore(3);
                caratteristiche_possibili.add(tipoCaratteristica.cultura);
                caratteristiche_possibili.add(tipoCaratteristica.scienza);
                caratteristiche_possibili.add(tipoCaratteristica.commercio);
                caratteristiche_possibili.add(tipoCaratteristica.infrastrutture);
                break;
            case 2:
                valore = Generatore.getValore(3);
                caratteristiche_possibili.add(tipoCaratteristica.cultura);
                caratteristiche_possibili.add(tipoCaratteristica.scienza);
                caratteristiche_possibili.add(tipoCaratteristica.commercio);
                caratteristiche_possibili.add(tipoCaratteristica.infrastrutture);
                scelte_possibili = 1;
                break;
            case 3:
                valore = Generatore.getValore(0);
                scelte_possibili = 0;
                break;
            default:
                break;
        }

        //Seleziona a sorte le caratteristiche valide
        ArrayList<tipoCaratteristica> caratteristiche_valide = new ArrayList<>();
        // With no candidates the quota is ignored and the list stays empty, which is how case 3
        // and unknown numbers end up with no benefits.
        if (caratteristiche_possibili.size()>0){
            tipoCaratteristica caratteristica;
            // Keeps drawing until the quota is met, dropping repeats. The quota must stay at or
            // below the number of distinct candidates, or the loop never finishes.
            while (caratteristiche_valide.size()!=scelte_possibili) {
                caratteristica = caratteristiche_possibili.get(Utility.getNumero(0, caratteristiche_possibili.size()));
                //controlla se è già stata inserita
                if (!caratteristiche_valide.contains(caratteristica)) {
                    caratteristiche_valide.add(caratteristica);
                }
            }

            //Costruisce gli influenza caratteristiche
            for(int i=0;i<caratteristiche_valide.size();i++){
                // Every picked trait shares one valore. For example, case 1 might give cultura and
                // commercio, both at the single getValore(3) result.
                benefici.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_valide.get(i)));
            }
        }

        return benefici;
    }

    /**
     * Case 1 charges two of five resources at getValore(-2). Case 2 charges three of the same five
     * at getValore(-1). Case 3 charges one of the four traits that benefits draw from, also at
     * getValore(-1). Other numbers give an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int valore = Generatore.getValore(0);
        // Case 2 is the one that keeps this default quota of three.
        int scelte_possibili = 3;

        switch (numero_scelta) {
            case 1:
                valore = Generatore.getValore(-2);
                caratteristiche_possibili.add(tipoCaratteristica.oro);
                caratteristiche_possibili.add(tipoCaratteristica.servi);
                caratteristiche_possibili.add(tipoCaratteristica.ferro);
                caratteristiche_possibili.add(tipoCaratteristica.pietra);
                caratteristiche_possibili.add(tipoCaratteristica.cibo);
                scelte_possibili = 2;
                break;
            case 2:
                valore = Generatore.getValore(-1);
                caratteristiche_possibili.add(tipoCaratteristica.oro);
                caratteristiche_possibili.add(tipoCaratteristica.servi);
                caratteristiche_possibili.add(tipoCaratteristica.ferro);
                caratteristiche_possibili.add(tipoCaratteristica.pietra);
                caratteristiche_possibili.add(tipoCaratteristica.cibo);
                break;
            case 3:
                valore = Generatore.getValore(-1);
                caratteristiche_possibili.add(tipoCaratteristica.cultura);
                caratteristiche_possibili.add(tipoCaratteristica.scienza);
                caratteristiche_possibili.add(tipoCaratteristica.commercio);
                caratteristiche_possibili.add(tipoCaratteristica.infrastrutture);
                scelte_possibili = 1;
                break;
            default:
                break;
        }

        //Seleziona a sorte le caratteristiche valide
        ArrayList<tipoCaratteristica> caratteristiche_valide = new ArrayList<>();
        // An empty pool skips selection, so unknown choice numbers, including 13, produce no
        // costs.
        if (caratteristiche_possibili.size()>0){
            tipoCaratteristica caratteristica;
            // Draws until the quota is reached, ignoring repeats. Each quota here (2, 3, 1) is
            // below its pool size (5, 5, 4), so the loop can end.
            while (caratteristiche_valide.size()!=scelte_possibili) {
                caratteristica = caratteristiche_possibili.get(Utility.getNumero(0, caratteristiche_possibili.size()));
                //controlla se è già stata inserita
                if (!caratteristiche_valide.contains(caratteristica)) {
                    caratteristiche_valide.add(caratteristica);
                }
            }

            //Costruisce gli influenza caratteristiche
            for(int i=0;i<caratteristiche_valide.size();i++){
                // One valore serves every picked cost. For example, case 2 might charge oro, ferro
                // and cibo, each by the same getValore(-1) result.
                possibiliCosti.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_valide.get(i)));
            }
        }

        return possibiliCosti;
    }

    /**
     * Every choice shares this success text, with its _TITOLO_ placeholder replaced by a newly
     * generated title.
     */
    public String generaDescrizioneSuccesso(int numero_scelta){
        String descrizione = context.getString(R.string.mecenatismo_semplice_scena_1_successo);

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
