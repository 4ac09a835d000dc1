/*
 * Builds a one-scene intrigue event whose texts come from Android string resources and whose
 * outcomes are drawn at random each time they are requested. getScene is the assembly point: it
 * creates three choices, asks getBenefici, getPossibiliCosti and the two outcome-description
 * methods for each choice number, and shuffles the three. It then appends a fixed back option and
 * wraps everything in a scene titled and described by generaTitoloScena and
 * generaDescrizioneScena. Because every helper rolls new random values, calling getScene twice can
 * yield different effects, names and texts for the same choice numbers.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvIntrigoSemplice extends Evento {

    /**
     * Forwards all identifiers and the Context to Evento; the other methods read resources through
     * the inherited context field.
     */
    public EvIntrigoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.intrigo;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.intrigo_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.intrigo_semplice_evento_descrizione);
    }

    /**
     * A new Suono is built on every call, and only its url_suono is returned.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.misteriosa_corta).url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        return "evento_intrigo_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Choice numbers 1, 2 and 3 key into the switch statements of the helper methods. Choice 13
     * falls into their default branches, so it gets no effects.
     */
    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> scene = new ArrayList<>();

        /** Creazione della prima scena **/
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        // The third numeric argument differs per choice (70, 80 and 100). Each choice's effects
        // and both outcome texts are rolled once here, when the choice is built.
        Scelta scelta = new Scelta(1, this.context.getString(R.string.intrigo_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1), 70, generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", this.context);
        sceltePossibili.add(scelta);
        scelta = new Scelta(2, this.context.getString(R.string.intrigo_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 80, generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", this.context);
        sceltePossibili.add(scelta);
        scelta = new Scelta(3, this.context.getString(R.string.intrigo_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", this.context);
        sceltePossibili.add(scelta);

        // Mette in ordine casuale le 3 scelte possibili
        ArrayList<Scelta> sceltefinali = new ArrayList<>();
        // This is rejection sampling. Random indices are drawn until all three distinct choices
        // have been taken, so the result is a permutation. Utility.getNumero(0, size) serves as a
        // list index, so it must stay below size, and the loop ends only if it eventually returns
        // every index from 0 to 2.
        while(sceltefinali.size() < 3) {
            Scelta sceltaCasuale = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if(!sceltefinali.contains(sceltaCasuale)) sceltefinali.add(sceltaCasuale);
        }

        // The back option is added after the shuffle, so it always sits last. It uses
        // tipoScelta.impegniStagionali and an explanation string where the other choices pass an
        // empty string.
        sceltefinali.add(new Scelta(13, this.context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),
                getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione) , this.context));

        // Only scene 1 exists, and the generators below populate candidates only for scene number
        // 1.
        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltefinali, this.context);

        scene.add(scena1);



        return scene;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> risultato = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        // Quante caratteristiche estrarre a caso tra quelle possibili
        int numeroCaratteristiche = 2;

        switch (numeroScelta) {
            case 1:
                valore = Generatore.getValore(2);
                caratteristiche = new ArrayList<>();
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.chiesa);
                break;
            case 2:
                caratteristiche = new ArrayList<>();
                valore = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.oro);
                numeroCaratteristiche = 1;
                break;
            case 3:
                valore = Generatore.getValore(0);
                caratteristiche = new ArrayList<>();
                numeroCaratteristiche = 0;
                break;
            default:
                numeroCaratteristiche = 1;
                break;
        }

        ArrayList<tipoCaratteristica> caratteristicaCasuali = new ArrayList<>();
        if(caratteristiche.size() > 0) {
            // The count must not exceed the candidate list size, or this loop never ends. Each
            // case above keeps that rule.
            while (caratteristicaCasuali.size() != numeroCaratteristiche) {
                tipoCaratteristica carateristicaCasuale = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicaCasuali.contains(carateristicaCasuale))
                    caratteristicaCasuali.add(carateristicaCasuale);
            }

            for(int i = 0; i < caratteristicaCasuali.size(); i++) {
                risultato.add(new InfluenzaCaratteristiche(0, valore, caratteristicaCasuali.get(i)));
            }
        }

        return risultato;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> risultato = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        // Quante caratteristiche estrarre a caso tra quelle possibili
        int numeroCaratteristiche = 2;

        switch (numeroScelta) {
            case 1:
                valore = Generatore.getValore(-3);
                caratteristiche = new ArrayList<>();
                caratteristiche.add(tipoCaratteristica.oro);
                numeroCaratteristiche = 1;
                break;
            case 2:
                valore = Generatore.getValore(-1);
                caratteristiche = new ArrayList<>();
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.chiesa);
                break;
            case 3:
                valore = Generatore.getValore(-1);
                caratteristiche = new ArrayList<>();
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.chiesa);
                numeroCaratteristiche = 1;
                break;
            default:
                numeroCaratteristiche = 1;
                break;
        }

        ArrayList<tipoCaratteristica> caratteristicaCasuali = new ArrayList<>();
        if(caratteristiche.size() > 0) {
            while (caratteristicaCasuali.size() != numeroCaratteristiche) {
                tipoCaratteristica carateristicaCasuale = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristicaCasuali.contains(carateristicaCasuale))
                    caratteristicaCasuali.add(carateristicaCasuale);
            }

            for(int i = 0; i < caratteristicaCasuali.size(); i ++) {
                risultato.add(new InfluenzaCaratteristiche(0, valore, caratteristicaCasuali.get(i)));
            }
        }

        return risultato;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        String risultato = this.context.getString(R.string.intrigo_semplice_scena_1_successo);
        String nomeTitolo = Generatore.generaTitolo(this.context);
        return risultato.replace("_TITOLO_", nomeTitolo);
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // Choice 3 has no failure string, and neither does the back option. For these the empty
        // string passes through replace unchanged.
        String risultato = "";

        switch (numeroScelta) {
            case 1:
                risultato = this.context.getString(R.string.intrigo_semplice_scena_1_fallimento_1);
                break;
            case 2:
                risultato = this.context.getString(R.string.intrigo_semplice_scena_1_fallimento_2);
                break;
        }

        String nomeTitolo = Generatore.generaTitolo(this.context);

        return risultato.replace("_TITOLO_", nomeTitolo);
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Two candidate titles exist for scene 1, and one is chosen at random. Any other scene
        // number leaves the list empty, which gives get no valid index.
        ArrayList<String> titoliScene = new ArrayList<>();

        switch (numeroScena) {
            case 1:
                titoliScene.add(this.context.getString(R.string.intrigo_semplice_scena_1_titolo_1));
                titoliScene.add(this.context.getString(R.string.intrigo_semplice_scena_1_titolo_2));
                break;
        }

        int numeroScelto = Utility.getNumero(0, titoliScene.size());

        String nomeTitolo = Generatore.generaTitolo(this.context);

        // The placeholder searched for here is "_TITOLO", without the trailing underscore used by
        // the other methods.
        return titoliScene.get(numeroScelto).replace("_TITOLO", nomeTitolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioniScene = new ArrayList<>();

        switch (numeroScena) {
            case 1:
                // Both candidate descriptions are fully built, each with its own newly generated
                // character, before one is picked. The first names a noble and the second a knight
                // in its _NOME_ slot.
                String nomeNobile = new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto;
                descrizioniScene.add(this.context.getString(R.string.intrigo_semplice_scena_1_descrizione_1).replace("_NOME_", nomeNobile));
                String nomeCavaliere = new Personaggio(tipoPersonaggio.cavaliere, this.context).nomeCompleto;
                descrizioniScene.add(this.context.getString(R.string.intrigo_semplice_scena_1_descrizione_2).replace("_NOME_", nomeCavaliere));
                break;
        }

        int numeroScelto = Utility.getNumero(0, descrizioniScene.size());

        String nomeTitolo = Generatore.generaTitolo(this.context);

        // The _TITOLO_ placeholder is filled after the pick, so only the chosen description gets a
        // title generated for it.
        return descrizioniScene.get(numeroScelto).replace("_TITOLO_", nomeTitolo);
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_intrigo_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        // A new empty list is returned for every scene number.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();


        return caratteristiche;
    }
}
