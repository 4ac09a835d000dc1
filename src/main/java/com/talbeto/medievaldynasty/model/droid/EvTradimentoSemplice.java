/*
 * Builds a one-scene intrigue event in which the player picks one of three fixed responses, and
 * each response grants benefits with no costs. getScene calls getBenefici, getPossibiliCosti and
 * the success and failure text generators once per choice while building each Scelta. It then
 * shuffles the three choices into draw order, appends a back choice numbered 13, and wraps them
 * all in a single Scena. Scene titles and descriptions are chosen from two string resources each,
 * and their placeholders are filled from Generatore and a newly created Personaggio.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTradimentoSemplice extends Evento{
    public EvTradimentoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.intrigo; }

    @Override
    public String getTitolo() { return context.getString(R.string.tradimento_semplice_evento_titolo); }

    @Override
    public String getDescrizione() { return context.getString(R.string.tradimento_semplice_evento_descrizione); }

    @Override
    public String getImmagine() { return "evento_tradimento_semplice"; }

    @Override
    public String getSoggetto() { return  ""; }

    /**
     * The soundtrack comes from a new Suono of type malinconica_corta, and only its url_suono is
     * returned.
     */
    @Override
    public String getSoundtrack() { return new Suono(tipoSuono.malinconica_corta).url_suono; }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> tutteLeScene = new ArrayList<>();

        // Creazione di tutte le possibili scelte
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;
        // The three choices differ in the number passed after the costs list (70, 80, 100) and in
        // the benefit level getBenefici gives them (getValore of 3, 2, 1). getPossibiliCosti gives
        // all three an empty cost list.
        scelta = new Scelta(1,
                context.getString(R.string.tradimento_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(2,
                context.getString(R.string.tradimento_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 80, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(3,
                context.getString(R.string.tradimento_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);

        // Si estraggono 3 scelte casuali
        ArrayList<Scelta> scelteScenaInizio = new ArrayList<>();
        // The pool holds exactly three choices, so the loop ends only after all three have been
        // drawn, skipping repeats. The choices are therefore always the same and only their order
        // depends on the draws.
        while (scelteScenaInizio.size() < 3) {
            Scelta sceltaEstratta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!scelteScenaInizio.contains(sceltaEstratta)) { scelteScenaInizio.add(sceltaEstratta); }
        }

        // Scelta per tornare alla schermata precedente
        scelteScenaInizio.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // Creazione della scena iniziale
        Scena scenaInizio = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScenaInizio, context);
        // The scene's list holds the three drawn choices followed by the back choice 13.
        // getBenefici(13) matches no case and getPossibiliCosti always returns an empty list, so
        // the back choice carries no effects.
        tutteLeScene.add(scenaInizio);

        // The event always has exactly one scene.
        return tutteLeScene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        if (numeroScena == 1) {
            possibiliValori.add(context.getString(R.string.tradimento_semplice_scena_1_titolo_1));
            possibiliValori.add(context.getString(R.string.tradimento_semplice_scena_1_titolo_2));
        }
        // Picks one of the two scene-1 titles. This method replaces the token "_TITOLO", whereas
        // the other generators in this class replace "_TITOLO_".
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO", Generatore.generaTitolo(context));
        return risultato;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        if (numeroScena == 1) {
            possibiliValori.add(context.getString(R.string.tradimento_semplice_scena_1_descrizione_1));
            possibiliValori.add(context.getString(R.string.tradimento_semplice_scena_1_descrizione_2));
        }
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        // "_NOME_" is filled with the nomeCompleto of a new spy Personaggio built on each call.
        risultato = risultato.replace("_NOME_", new Personaggio(tipoPersonaggio.spia, context).nomeCompleto);
        return risultato;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_tradimento_semplice";
    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {
        // The success text does not depend on scelta, so all three choices share it with only
        // "_TITOLO_" filled in. The failure text below follows the same pattern.
        String descrizione = context.getString(R.string.tradimento_semplice_scena_1_successo);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {
        String descrizione = context.getString(R.string.tradimento_semplice_scena_1_fallimento);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) { return new ArrayList<>(); }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristicheComprese = new ArrayList<>();
        // These defaults apply when scelta matches no case, for example 13. In that case the
        // candidate list stays empty, the guard below is skipped, and the result is an empty list.
        int numeroCaratteristiche = 1;
        int livelloCaratteristica = Generatore.getValore(0);
        // Every case offers the same four candidates and asks for 2 of them; only the level passed
        // to Generatore.getValore differs.
        switch (scelta) {
            case 1:
                livelloCaratteristica = Generatore.getValore(3);
                caratteristicheComprese.add(tipoCaratteristica.vassalli);
                caratteristicheComprese.add(tipoCaratteristica.fazioni);
                caratteristicheComprese.add(tipoCaratteristica.chiesa);
                caratteristicheComprese.add(tipoCaratteristica.barbari);
                numeroCaratteristiche = 2;
                break;
            case 2:
                livelloCaratteristica = Generatore.getValore(2);
                caratteristicheComprese.add(tipoCaratteristica.vassalli);
                caratteristicheComprese.add(tipoCaratteristica.fazioni);
                caratteristicheComprese.add(tipoCaratteristica.chiesa);
                caratteristicheComprese.add(tipoCaratteristica.barbari);
                numeroCaratteristiche = 2;
                break;
            case 3:
                livelloCaratteristica = Generatore.getValore(1);
                caratteristicheComprese.add(tipoCaratteristica.vassalli);
                caratteristicheComprese.add(tipoCaratteristica.fazioni);
                caratteristicheComprese.add(tipoCaratteristica.chiesa);
                caratteristicheComprese.add(tipoCaratteristica.barbari);
                numeroCaratteristiche = 2;
                break;
        }

        // Presa numero caratteristiche benefici comprese
        ArrayList<tipoCaratteristica> beneficiEstratti = new ArrayList<>();
        if (caratteristicheComprese.size() > 0) {
            // Draws until numeroCaratteristiche distinct entries are held, discarding repeats. For
            // example, draws of fazioni, fazioni, barbari give [fazioni, barbari].
            while (beneficiEstratti.size() != numeroCaratteristiche) {
                tipoCaratteristica beneficioEstratto = (tipoCaratteristica) caratteristicheComprese.get(Utility.getNumero(0, caratteristicheComprese.size()));
                if (!beneficiEstratti.contains(beneficioEstratto)) { beneficiEstratti.add(beneficioEstratto); }
            }

            // Aggiunta benefici scelti
            for (int cont = 0; cont < beneficiEstratti.size(); cont++) {
                benefici.add(new InfluenzaCaratteristiche(0, livelloCaratteristica, beneficiEstratti.get(cont)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) { return new ArrayList<>(); }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
