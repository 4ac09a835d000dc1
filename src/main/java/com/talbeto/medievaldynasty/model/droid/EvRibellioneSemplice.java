/*
 * Defines a simple one-scene rebellion event. getScene creates three choices, shuffles them into
 * random order, appends a fixed go-back choice with id 13, and wraps them all in a single scene.
 * getBenefici and getPossibiliCosti map a choice id to candidate traits, a count and a value from
 * Generatore.getValore, then pick that many distinct traits at random and give each the same
 * value. Success and failure texts are the same for every choice, with the title placeholder
 * filled from a generated title.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvRibellioneSemplice extends Evento{
    public EvRibellioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita,  id_classe,  Anno,  Trimestre,  IDclasse,  context);
    }
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.rivolta;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ribellione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ribellione_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.battaglia_corta);
        return suono.url_suono;
    }

    @Override
    public String getSoggetto() {
        // This event has no subject and always returns an empty string.
        return "";
    }

    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();
        // One variable is reused, first for building choice 1 and then for each random draw in the
        // loop.
        Scelta scelta;

        // raggruppo le scelte
        scelta = new Scelta(1, context.getString(R.string.ribellione_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        // Choices 1 to 3 pass fixed numbers 70, 80 and 100 and all use mostraEsito, each taking
        // its own failure and success text.
        scelte.add(scelta);
        scelte.add(new Scelta(2, context.getString(R.string.ribellione_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 80, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context) );
        scelte.add(new Scelta(3, context.getString(R.string.ribellione_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context) );

        ArrayList<Scelta> scelte_presenti = new ArrayList<>();

        // ne scelgo 3 in ordine casuale
        while (scelte_presenti.size()<3){
            // Each pass draws a random index and skips a choice already present. With exactly
            // three options the loop ends once all three have been drawn, leaving them in random
            // order. A target larger than scelte.size() would never be reached.
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelte_presenti.contains(scelta)){
                scelte_presenti.add(scelta);
            }
        }

        // The go-back choice is appended after the shuffle, so it is always last. Id 13 matches no
        // case in getBenefici or getPossibiliCosti, so both return empty lists for it.
        scelte_presenti.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        scene.add( new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_presenti, context) );
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {
        String descrizione_successo = "";
        // The text ignores numero_scelta, so every choice shows the same success message with a
        // freshly generated title.
        descrizione_successo = context.getString(R.string.ribellione_semplice_scena_1_successo);
        descrizione_successo = descrizione_successo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione_successo;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        String descrizione_fallimento = "";
        descrizione_fallimento = context.getString(R.string.ribellione_semplice_scena_1_fallimento);
        descrizione_fallimento = descrizione_fallimento.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione_fallimento;
    }

    @Override
    public String generaImmagine(int numero_scena) {
        String immagine = "";
        // Every scene number maps to the same image name that getImmagine returns.
        immagine = "evento_ribellione_semplice";

        return immagine;
    }

    @Override
    public String generaTitoloScena(int numero_scena) {
        String titolo = "";
        // Scene 1 has two title variants picked at random. Any other scene number leaves the list
        // empty, and get then throws IndexOutOfBoundsException.
        ArrayList<String> titoli = new ArrayList<>();
        switch(numero_scena){
            case 1:
                titoli.add(context.getString(R.string.ribellione_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.ribellione_semplice_scena_1_titolo_2));
                break;
        }
        titolo = titoli.get(Utility.getNumero(0, titoli.size()));
        titolo = titolo.replace("_TITOLO", Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int numero_scena) {
        String descrizione = "";
        ArrayList<String> descrizioni = new ArrayList<>();
        switch(numero_scena){
            case 1:
                descrizioni.add(context.getString(R.string.ribellione_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.ribellione_semplice_scena_1_descrizione_2));
                break;
        }
        // One of the two scene 1 descriptions is picked at random, then _TITOLO_ and _CITTA_ are
        // filled with generated values.
        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));

        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scelta) {
        // Returns an empty list for every choice id.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        // Example: choice 1 has candidates nobilta and vassalli with count 2, so both are returned
        // in random order, each with one shared getValore(2) value. Choice 3 and unknown ids such
        // as 13 leave the candidate list empty and return no benefits.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int numero_scelte = 0;
        // This initial value is used only for ids matching no case, and for those no influence is
        // built.
        int valore_influenza = Generatore.getValore(0);

        // aggiorniamo i valori su base numero_scelta
        switch (numero_scelta){
            case 1:
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.vassalli);
                numero_scelte = 2;
                valore_influenza = Generatore.getValore(2);
                break;
            case 2:
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.esercito);
                numero_scelte = 2;
                valore_influenza = Generatore.getValore(2);
                break;
            case 3:
                numero_scelte = 0;
                valore_influenza = Generatore.getValore(0);
                break;
        }

        // ora dobbiamo scegliere le caratteristiche
        ArrayList<tipoCaratteristica> caratteristiche_presenti = new ArrayList<>();
        if (caratteristiche.size()>0){
            // The count must not exceed the number of distinct candidates, because the loop stops
            // only when that many different traits have been collected.
            while (caratteristiche_presenti.size()!=numero_scelte){
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristiche_presenti.contains(caratteristica))
                { caratteristiche_presenti.add(caratteristica); }
            }

            for (int i=0; i<caratteristiche_presenti.size(); i++){
                // Every selected trait gets the same value, computed once before the loop.
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valore_influenza, caratteristiche_presenti.get(i));
                benefici.add(influenza);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int numero_scelte = 0;
        int valore_influenza = Generatore.getValore(0);

        // aggiorniamo i valori su base numero_scelta
        switch (numero_scelta){
            case 1:
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.esercito);
                numero_scelte = 2;
                valore_influenza = Generatore.getValore(-2);
                break;
            case 2:
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.nobilta);
                numero_scelte = 2;
                valore_influenza = Generatore.getValore(-2);
                break;
            case 3:
                caratteristiche.add(tipoCaratteristica.servi);

                numero_scelte = 1;
                valore_influenza = Generatore.getValore(-2);
                break;
        }

        // ora dobbiamo scegliere le caratteristiche
        ArrayList<tipoCaratteristica> caratteristiche_presenti = new ArrayList<>();
        if (caratteristiche.size()>0){
            // With count 1 and one candidate for choice 3, the first draw ends the loop.
            while (caratteristiche_presenti.size()!=numero_scelte){
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristiche_presenti.contains(caratteristica))
                { caratteristiche_presenti.add(caratteristica); }
            }

            for (int i=0; i<caratteristiche_presenti.size(); i++){
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valore_influenza, caratteristiche_presenti.get(i));
                costi.add(influenza);
            }
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Marks this event as non-historical.
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_ribellione_semplice";
    }
}
