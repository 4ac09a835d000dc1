/*
 * Builds a simple request event whose single scene offers three choices. One has neither benefit
 * nor cost; the other two grant esercito for oro at different getValore levels. getScene creates
 * the choices through getBenefici, getPossibiliCosti and both outcome-text methods. It keeps them
 * in draw order and appends a go-back choice inside one Scena. The scene description names a
 * barbaro Personaggio created there, while getSoggetto returns an empty string. Each choice also
 * carries a failure text from string resources.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMercenariSemplice extends Evento {


    public EvMercenariSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    /**
     * No subject name is returned; the barbaro name shown in the scene is generated inside
     * generaDescrizioneScena.
     */
    public String getSoggetto() {
        return "";
    }

    public String getTitolo() {
        return context.getString(R.string.mercenari_semplice_evento_titolo);
    }

    public String getDescrizione() {
        return context.getString(R.string.mercenari_semplice_evento_descrizione);
    }

    public String getImmagine() {
        return "evento_mercenari_semplice";
    }

    /**
     * The sound is picked by tipoSuono.udienza_corta, and only the url_suono field of the new
     * Suono is returned.
     */
    public String getSoundtrack() {
        // seleziona il suono
        Suono suono = new Suono(tipoSuono.udienza_corta);

        // restituisce l'url del suono
        return suono.url_suono;
    }


    /**
     * Every choice's benefits, costs and outcome texts are generated during its Scelta
     * construction. The three choices pass 0, 100 and 50 as the seventh constructor argument, and
     * the go-back choice passes 100.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>(); //ArrayList di ritorno
        ArrayList<Scelta> tmpScelte = new ArrayList<>(); //ArrayList temporaneo per le scelte possibili

        // Crea tutte le scelte possibili
        tmpScelte.add(new Scelta(1, context.getString(R.string.mercenari_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1), 0,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(2, context.getString(R.string.mercenari_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        tmpScelte.add(new Scelta(3, context.getString(R.string.mercenari_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 50,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));

        //Seleziona a sorte le 3 Scelte valide
        ArrayList<Scelta> scelteValide = new ArrayList<>();
        Scelta scelta;
        // Draws indexes through Utility.getNumero and rejects repeats. Three candidates for three
        // slots means the loop ends only when all are placed, leaving the same choices in draw
        // order.
        while (scelteValide.size()<3){
            scelta = tmpScelte.get(Utility.getNumero(0,tmpScelte.size()));
            //controlla se è già stata inserita
            if(!scelteValide.contains(scelta)){
                scelteValide.add(scelta);
            }
        }
        // Always the fourth and last entry. Id 13 reaches the default branches of getBenefici and
        // getPossibiliCosti, which give empty lists here, and its outcome texts are empty.
        scelteValide.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100,
                "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        //Crea una sola scena
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteValide, context));

        //ritorna l'arrayList delle scene
        return scene;
    }

    /**
     * Only scene 1 has titles. Any other number leaves the list empty, and ArrayList.get then
     * throws IndexOutOfBoundsException, so callers must pass 1.
     */
    public String generaTitoloScena(int numera_scena) {
        String titolo_scena = "";
        ArrayList<String> titoli = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                titoli.add(context.getString(R.string.mercenari_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.mercenari_semplice_scena_1_titolo_2));
                break;
            default:
                break;
        }

        //ritorna uno a caso tra i titoli disponibili
        titolo_scena = titoli.get(Utility.getNumero(0, titoli.size()));
        // Every _TITOLO_ occurrence gets the title from a separate generaTitolo call.
        return titolo_scena.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    public String generaDescrizioneScena(int numera_scena) {
        String descrizione_scena = "";
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numera_scena) {
            case 1:
                descrizioni.add(context.getString(R.string.mercenari_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.mercenari_semplice_scena_1_descrizione_2));
                break;
            default:
                break;
        }

        //ritorna una a caso tra le descrizioni disponibili
        descrizione_scena = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        descrizione_scena = descrizione_scena.replace("_TITOLO_", Generatore.generaTitolo(context));

        //richiede ed aggiunge il soggetto dell'evento
        Personaggio pg = new Personaggio(tipoPersonaggio.barbaro, context);
        // A new barbaro Personaggio is built on each call, and its nomeCompleto fills every _NOME_
        // occurrence.
        descrizione_scena = descrizione_scena.replace("_NOME_", pg.nomeCompleto);
        return descrizione_scena;
    }

    /**
     * Every scene number gets the same image name as the event itself.
     */
    public String generaImmagine(int numera_scena) {
        String immagine = "evento_mercenari_semplice";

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
     * Cases 2 and 3 both give one esercito benefit at getValore(3). Case 1 sets a zero quota with
     * no candidates, so it returns an empty list. Any other number, such as 13, keeps the quota of
     * one but has no candidates, so its list is empty too.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int scelte_possibili = 1;

        switch (numero_scelta) {
            case 1:
                //nessun beneficio
                scelte_possibili = 0;
                break;
            case 2:
                //bonus esercito
                valore = Generatore.getValore(3);
                caratteristiche_possibili.add(tipoCaratteristica.esercito);
                break;
            case 3:
                //bonus esercito
                valore = Generatore.getValore(3);
                caratteristiche_possibili.add(tipoCaratteristica.esercito);
                break;
            default:
                break;
        }

        //Seleziona a sorte le caratteristiche valide
        ArrayList<tipoCaratteristica> caratteristiche_valide = new ArrayList<>();
        // The empty-pool check is what makes case 1 and unknown numbers return nothing, whatever
        // their quota.
        if (caratteristiche_possibili.size()>0){
            tipoCaratteristica caratteristica;
            // With esercito as the only candidate and a quota of one, the first accepted draw
            // completes the list.
            while (caratteristiche_valide.size()!=scelte_possibili) {
                caratteristica = caratteristiche_possibili.get(Utility.getNumero(0, caratteristiche_possibili.size()));
                //controlla se è già stata inserita
                if (!caratteristiche_valide.contains(caratteristica)) {
                    caratteristiche_valide.add(caratteristica);
                }
            }

            //Costruisce gli influenza caratteristiche
            for(int i=0;i<caratteristiche_valide.size();i++){
                // Example: case 2 yields one entry, esercito carrying the getValore(3) result.
                benefici.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_valide.get(i)));
            }
        }

        return benefici;
    }

    /**
     * Only oro is ever charged. Case 2 charges it at getValore(-3) and case 3 at getValore(-1).
     * Case 1 and any other number, including 13, return an empty list because their pool is empty.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int scelte_possibili = 1;

        switch (numero_scelta) {
            case 1:
                //nessun costo
                scelte_possibili = 0;
                break;
            case 2:
                //costa tanto oro
                valore = Generatore.getValore(-3);
                caratteristiche_possibili.add(tipoCaratteristica.oro);
                break;
            case 3:
                //costa poco oro
                valore = Generatore.getValore(-1);
                caratteristiche_possibili.add(tipoCaratteristica.oro);
                break;
            default:
                break;
        }

        //Seleziona a sorte le caratteristiche valide
        ArrayList<tipoCaratteristica> caratteristiche_valide = new ArrayList<>();
        // An empty pool bypasses selection, so the zero quota of case 1 never reaches the loop.
        if (caratteristiche_possibili.size()>0){
            tipoCaratteristica caratteristica;
            // With a single oro candidate and a quota of one, the loop stops after the first
            // accepted draw.
            while (caratteristiche_valide.size()!=scelte_possibili) {
                caratteristica = caratteristiche_possibili.get(Utility.getNumero(0, caratteristiche_possibili.size()));
                //controlla se è già stata inserita
                if (!caratteristiche_valide.contains(caratteristica)) {
                    caratteristiche_valide.add(caratteristica);
                }
            }

            //Costruisce gli influenza caratteristiche
            for(int i=0;i<caratteristiche_valide.size();i++){
                // Example: case 3 yields one cost entry, oro carrying the getValore(-1) result.
                possibiliCosti.add(new InfluenzaCaratteristiche(0, valore, caratteristiche_valide.get(i)));
            }
        }

        return possibiliCosti;
    }

    /**
     * Every choice shares this success text, with _TITOLO_ filled by a newly generated title.
     */
    public String generaDescrizioneSuccesso(int numero_scelta){
        String descrizione = context.getString(R.string.mercenari_semplice_scena_1_successo);

        //sostituisce il titolo nella descrizione
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    /**
     * Every choice also shares this failure text, read from resources and given its own
     * generaTitolo call for _TITOLO_.
     */
    public String generaDescrizioneFallimento(int numero_scelta){
        String descrizione = context.getString(R.string.mercenari_semplice_scena_1_fallimento);

        //sostituisce il titolo nella descrizione
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }
}
