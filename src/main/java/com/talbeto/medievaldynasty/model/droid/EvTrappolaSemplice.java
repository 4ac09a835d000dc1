/*
 * Builds a one-scene construction event with three fixed responses that trade food and population
 * against iron. getScene builds each Scelta from getBenefici and getPossibiliCosti, draws the
 * three into a random order, appends a back choice numbered 13, and wraps them in one Scena. The
 * scene title and description are each picked from two string resources. Title and region-name
 * placeholders are filled through Generatore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTrappolaSemplice extends Evento{
    public EvTrappolaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        // Classified as a construction event, although its resources are named for a trap.
        return tipoEvento.costruzione;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.trappola_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.trappola_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_trappola_semplice";
    }

    @Override
    public String getSoggetto() {
        return  "";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> tutteLeScene = new ArrayList<>();

        // Creazione di tutte le possibili scelte
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;
        // All three choices pass 100 after the costs list and share an empty failure text. They
        // differ only in the effects listed in getBenefici and getPossibiliCosti.
        scelta = new Scelta(1,
                context.getString(R.string.trappola_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(2,
                context.getString(R.string.trappola_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(3,
                context.getString(R.string.trappola_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);

        // Si estraggono 3 scelte casuali
        ArrayList<Scelta> scelteScenaInizio = new ArrayList<>();
        // Drawing without repeats from a pool of three always ends with all three choices, in an
        // order set by the draws.
        while (scelteScenaInizio.size() < 3) {
            Scelta sceltaEstratta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!scelteScenaInizio.contains(sceltaEstratta)) { scelteScenaInizio.add(sceltaEstratta); }
        }

        // Scelta per tornare alla schermata precedente
        scelteScenaInizio.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // Creazione della scena iniziale
        Scena scenaInizio = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScenaInizio, context);
        // Neither getBenefici nor getPossibiliCosti has a case for 13, so the back choice gets
        // empty benefit and cost lists.
        tutteLeScene.add(scenaInizio);

        return tutteLeScene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        if (numeroScena == 1) {
            possibiliValori.add(context.getString(R.string.trappola_semplice_scena_1_titolo_1));
            possibiliValori.add(context.getString(R.string.trappola_semplice_scena_1_titolo_2));
        }
        // One of the two scene-1 titles is chosen, then "_TITOLO_" is filled.
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        if (numeroScena == 1) {
            possibiliValori.add(context.getString(R.string.trappola_semplice_scena_1_descrizione_1));
            possibiliValori.add(context.getString(R.string.trappola_semplice_scena_1_descrizione_2));
        }
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        // Besides the title, the description fills "_MONTAGNA_" and "_PIANURA_" with generated
        // mountain and plain names. Replacing a token that is absent leaves the text unchanged.
        risultato = risultato.replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context));
        risultato = risultato.replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context));
        return risultato;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_trappola_semplice";
    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {
        // Every choice shares this success text; scelta is unused.
        String descrizione = context.getString(R.string.trappola_semplice_scena_1_successo);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {
        // No choice here has failure text.
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) { return new ArrayList<>(); }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristicheComprese = new ArrayList<>();
        int numeroCaratteristiche = 1;
        // Any scelta without a case, such as 13, keeps the empty candidate list and yields no
        // benefits.
        int livelloCaratteristica = Generatore.getValore(0);
        switch (scelta) {
            // Choices 1 and 2 ask for 2 of the 2 candidates, so both cibo and popolo are always
            // granted, at getValore(2) or getValore(1). Only their order varies with the draws.
            case 1:
                livelloCaratteristica = Generatore.getValore(2);
                caratteristicheComprese.add(tipoCaratteristica.cibo);
                caratteristicheComprese.add(tipoCaratteristica.popolo);
                numeroCaratteristiche = 2;
                break;
            case 2:
                livelloCaratteristica = Generatore.getValore(1);
                caratteristicheComprese.add(tipoCaratteristica.cibo);
                caratteristicheComprese.add(tipoCaratteristica.popolo);
                numeroCaratteristiche = 2;
                break;
            // Choice 3 lists no candidates, so the guard below is skipped and it grants nothing.
            // Its cost side takes both cibo and popolo instead.
            case 3:
                livelloCaratteristica = Generatore.getValore(0);
                numeroCaratteristiche = 0;
                break;
        }

        // Presa numero caratteristiche benefici comprese
        ArrayList<tipoCaratteristica> beneficiEstratti = new ArrayList<>();
        if (caratteristicheComprese.size() > 0) {
            // The loop can end only because each count is at most its list size: 2 of 2 here.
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
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristicheComprese = new ArrayList<>();
        int numeroCaratteristiche = 1;
        int livelloCaratteristica = Generatore.getValore(0);
        switch (scelta) {
            case 1:
                livelloCaratteristica = Generatore.getValore(-3);
                caratteristicheComprese.add(tipoCaratteristica.ferro);
                numeroCaratteristiche = 1;
                break;
            case 2:
                livelloCaratteristica = Generatore.getValore(-2);
                caratteristicheComprese.add(tipoCaratteristica.ferro);
                numeroCaratteristiche = 1;
                break;
            case 3:
                livelloCaratteristica = Generatore.getValore(-2);
                caratteristicheComprese.add(tipoCaratteristica.cibo);
                caratteristicheComprese.add(tipoCaratteristica.popolo);
                numeroCaratteristiche = 2;
                break;
        }

        // Presa numero caratteristiche costi comprese
        ArrayList<tipoCaratteristica> costiEstratti = new ArrayList<>();
        if (caratteristicheComprese.size() > 0) {
            // For choices 1 and 2 the single candidate is drawn at once. For choice 3 both entries
            // end up included after any repeated draws are discarded.
            while (costiEstratti.size() != numeroCaratteristiche) {
                tipoCaratteristica costoEstratto = (tipoCaratteristica) caratteristicheComprese.get(Utility.getNumero(0, caratteristicheComprese.size()));
                if (!costiEstratti.contains(costoEstratto)) { costiEstratti.add(costoEstratto); }
            }

            // Aggiunta costi scelti
            for (int cont = 0; cont < costiEstratti.size(); cont++) {
                // Each drawn cost gets the single level computed in the switch.
                costi.add(new InfluenzaCaratteristiche(0, livelloCaratteristica, costiEstratti.get(cont)));
            }
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
