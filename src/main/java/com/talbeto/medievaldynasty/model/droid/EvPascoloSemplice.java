/*
 * Defines a simple-scene economy event about a pasture. Its getters supply fixed titles, texts, an
 * image name and a short negative sound to the Evento base. getScene builds the only playable
 * scene. It creates three options whose benefits and costs come from getBenefici and
 * getPossibiliCosti, keyed by option number. It then puts them in random order, appends a go-back
 * option and wraps them in one Scena with a randomly picked title and description.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * The constructor hands every value unchanged to Evento; this subclass only supplies content and
 * the rules for its options.
 */
public class EvPascoloSemplice extends Evento {

    public EvPascoloSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.economia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.pascolo_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.pascolo_semplice_evento_descrizione);
    }

    /**
     * No subject is used, so an empty string is returned rather than null.
     */
    @Override
    public String getSoggetto() {
        return "";
    }

    /**
     * Same name as generaImmagine, so the event and its only scene use the same image.
     */
    @Override
    public String getImmagine() {
        return "evento_pascolo_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on every call and only its url_suono is returned.
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // Options 1 and 2 both raise cibo and differ only in their cost (esercito or oro); option
        // 3 gives no benefit and costs cibo, as set in getBenefici and getPossibiliCosti.
        ArrayList<Scelta> opzioni1 = new ArrayList<>();
        Scelta opzione;

        //inserisco opzione per permettere di crescere il cibo disponibile
        opzione = new Scelta(1,
                context.getString(R.string.pascolo_semplice_scena_1_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,"",
                this.context);
        opzioni1.add(opzione);

        //inserisco opzione per permettere di crescere il cibo disponibile
        opzione = new Scelta(2,
                context.getString(R.string.pascolo_semplice_scena_1_scelta_2),
                "",
                false,
                getBenefici(2),
                getPossibiliCosti(2),
                100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsito,"",
                this.context);
        opzioni1.add(opzione);

        opzione = new Scelta(3,
                context.getString(R.string.pascolo_semplice_scena_1_scelta_3),
                "",
                false,
                getBenefici(3),
                getPossibiliCosti(3),
                100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsito,"",
                this.context);
        opzioni1.add(opzione);

        //preparazione delle scelte --------------------------------------------------------------------------------------------------------------------
        ArrayList<Scelta> scelte = new ArrayList<>();
        // Draws random indices until all three options are in scelte, skipping any already added,
        // so the result is the same three options in random order. The loop ends only because
        // opzioni1 holds at least three distinct options; asking for more than it holds would
        // never stop.
        while (scelte.size() < 3) {
            Scelta scelta = opzioni1.get(Utility.getNumero(0, opzioni1.size()));
            if (!scelte.contains(scelta))
                scelte.add(scelta);
        }

        //inserisci opzione torna indietro --------------------------------------------------------------------------------------------------------------
        opzione = new Scelta(13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),
                this.context);
        // The go-back option is appended after the shuffle so it always comes last; id 13 hits the
        // default branch of getBenefici and getPossibiliCosti, so it carries no benefits and no
        // costs.
        scelte.add(opzione);

        //preparazione delle scene --------------------------------------------------------------------------------------------------------------------
        Scena scena = new Scena(generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                this.context);
        // Only one scene is built, which is why the title, description and image helpers are all
        // called with 1.
        scene.add(scena);
        return scene;
    }

    @Override
    public String generaTitoloScena(int numero_scena) {
        ArrayList<String> possibiliFrasi = new ArrayList<>();

        // Only scene 1 has phrases; for any other number the list stays empty and no phrase can be
        // picked.
        if (numero_scena == 1) {
            possibiliFrasi.add(context.getString(R.string.pascolo_semplice_scena_1_titolo_1));
            possibiliFrasi.add(context.getString(R.string.pascolo_semplice_scena_1_titolo_2));
        }
        String frase = possibiliFrasi.get(Utility.getNumero(0, possibiliFrasi.size()));
        // The _TITOLO_ placeholder, if present, is replaced with a freshly generated title, so two
        // calls can give different text.
        frase = frase.replace("_TITOLO_", Generatore.generaTitolo(this.context));
        return frase;
    }

    @Override
    public String generaDescrizioneScena(int numero_scena) {
        ArrayList<String> possibiliFrasi = new ArrayList<>();

        if (numero_scena == 1) {
            possibiliFrasi.add(context.getString(R.string.pascolo_semplice_scena_1_descrizione_1));
            possibiliFrasi.add(context.getString(R.string.pascolo_semplice_scena_1_descrizione_2));
        }
        String frase = possibiliFrasi.get(Utility.getNumero(0, possibiliFrasi.size()));
        // Same substitution as in the title, with its own freshly generated title.
        frase = frase.replace("_TITOLO_", Generatore.generaTitolo(this.context));
        return frase;
    }

    @Override
    public String generaImmagine(int numero_scena) {
        return "evento_pascolo_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scena) {
        // No characteristics are tied to any scene; the returned list is always empty.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze = new ArrayList<>();
        // quantità is how many distinct candidates receive an influence; influenza is one value
        // shared by all of them.
        int quantità = 1; //quantità possibili di caratteristiche coinvolte
        int influenza = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        // Example: option 1 gives candidates [cibo] and quantità 1, so one influence on cibo with
        // Generatore.getValore(2) is returned; option 3 sets quantità 0 and adds no candidates, so
        // an empty list is returned.
        switch (numero_scelta) {
            case 1:
                influenza = Generatore.getValore(2);
                quantità = 1;
                caratteristiche.add(tipoCaratteristica.cibo);
                break;
            case 2:
                influenza = Generatore.getValore(2);
                quantità = 1;
                caratteristiche.add(tipoCaratteristica.cibo);
                break;
            case 3:
                influenza = Generatore.getValore(0);
                quantità = 0;
                break;
            default: //valore default
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        // The guard skips the draw when there are no candidates, as for option 3 or any unlisted
        // number such as 13; without it, the loop with quantità 1 would try to pick from an empty
        // list.
        if (caratteristiche.size()>0) {
            // Ends only if quantità does not exceed the number of distinct candidates; here each
            // case has one candidate and quantità 1, so a single draw suffices.
            while (caratteristiche_scelte.size() != quantità) {
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristiche_scelte.contains(caratteristica))
                    caratteristiche_scelte.add(caratteristica);
            }

            for (int c = 0; c < caratteristiche_scelte.size(); c++) {
                // Every chosen characteristic receives the same influenza value.
                InfluenzaCaratteristiche inf = new InfluenzaCaratteristiche(0
                        , influenza
                        , caratteristiche_scelte.get(c));
                listaInfluenze.add(inf);
            }
        }
        return listaInfluenze;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze = new ArrayList<>();
        int quantità = 1; //quantità possibili di caratteristiche coinvolte
        int influenza = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        // Costs per option: 1 takes esercito and 2 takes oro, both with Generatore.getValore(-1);
        // 3 takes cibo with Generatore.getValore(-2). Any other number, such as 13, yields an
        // empty list.
        switch (numero_scelta) {
            case 1:
                influenza = Generatore.getValore(-1);
                quantità = 1;
                caratteristiche.add(tipoCaratteristica.esercito);
                break;
            case 2:
                influenza = Generatore.getValore(-1);
                quantità = 1;
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 3:
                influenza = Generatore.getValore(-2);
                quantità = 1;
                caratteristiche.add(tipoCaratteristica.cibo);
                break;
            default: //valore default
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        // Same selection as in getBenefici: without candidates nothing is drawn and the empty list
        // is returned.
        if (caratteristiche.size()>0) {
            while (caratteristiche_scelte.size() != quantità) {//se le caratteristiche sono presenti nella lista potenziale le inserisce finche ce ne sono abbastanza
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristiche_scelte.contains(caratteristica))
                    caratteristiche_scelte.add(caratteristica);
            }

            for (int c = 0; c < caratteristiche_scelte.size(); c++) {
                InfluenzaCaratteristiche inf = new InfluenzaCaratteristiche(0
                        , influenza
                        , caratteristiche_scelte.get(c));
                listaInfluenze.add(inf);
            }
        }
        return listaInfluenze;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        // No option has a failure text; every number gets an empty string.
        String descrizione = "";

        return descrizione;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {
        String descrizione = "";
        switch(numero_scelta) {
            // Every option number falls into this branch, so all options share one success text.
            default:
                descrizione = context.getString(R.string.pascolo_semplice_scena_1_successo);
                break;
        }
        // The placeholder is filled after the text is picked, so it applies to whichever text was
        // chosen.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(this.context));
        return descrizione;
    }

}
