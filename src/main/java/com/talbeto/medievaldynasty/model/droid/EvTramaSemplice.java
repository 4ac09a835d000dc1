/*
 * Builds a one-scene event whose text, image and effects come from the trama object inherited from
 * Evento, keyed by the trama's current fase. Resource keys such as
 * "trama_semplice_scena_<fase>_scelta_1" are assembled from that fase and resolved through
 * Utility.getValoreDaChiaveRisorsaFile. For each of three choices, getScene pulls the benefit and
 * cost lists, the number of characteristics to draw and the level from trama's per-choice fields.
 * It then appends a back choice numbered 13 and returns a single Scena. A changed trama.fase or
 * trama field therefore alters every text and effect produced afterwards.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTramaSemplice extends Evento{
    /**
     * Unlike the other simple events, this constructor forwards isTramaPar to Evento's
     * seven-argument constructor. The trama read by every method here is not declared in this
     * class.
     */
    public EvTramaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context, boolean isTramaPar) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context, isTramaPar);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getTitolo() {
        // The key is built from the phase number. For example, fase 2 gives
        // "trama_semplice_scena_2_evento_titolo", and the same key is reused as the scene-1 title.
        return Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_evento_titolo", context);
    }

    @Override
    public String getDescrizione() {
        return Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_evento_descrizione", context);
    }

    @Override
    public String getImmagine() { return trama.url_immagine; }

    @Override
    public String getSoggetto() {
        return  "";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.epica_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> tutteLeScene = new ArrayList<>();

        // Creazione di tutte le possibili scelte
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;
        // All three choices pass 100 after the costs list. Their failure text is empty because
        // generaDescrizioneFallimento returns "".
        scelta = new Scelta(1,
                Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_scelta_1", context), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(2,
                Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_scelta_2", context), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);
        scelta = new Scelta(3,
                Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_scelta_3", context), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context); sceltePossibili.add(scelta);

        // Si estraggono 3 scelte casuali
        ArrayList<Scelta> scelteScenaInizio = new ArrayList<>();
        // With three choices in the pool, the loop keeps drawing until all three are taken. The
        // draws only set their order.
        while (scelteScenaInizio.size() < 3) {
            Scelta sceltaEstratta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!scelteScenaInizio.contains(sceltaEstratta)) { scelteScenaInizio.add(sceltaEstratta); }
        }

        // Scelta per tornare alla schermata precedente
        scelteScenaInizio.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // Creazione della scena iniziale
        Scena scenaInizio = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScenaInizio, context);
        // getBenefici(13) and getPossibiliCosti(13) match no case, so they keep their choice-1
        // defaults. The back choice is therefore built from trama's choice-1 lists, counts and
        // levels.
        tutteLeScene.add(scenaInizio);

        return tutteLeScene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        // Only scene 1 has a candidate, and getScene asks only for scene 1. The single entry is
        // picked by an index from Utility.getNumero(0, 1).
        if (numeroScena == 1) { possibiliValori.add(Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_evento_titolo", context)); }
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> possibiliValori = new ArrayList<>();
        // The description key ends in "_descrizione", not in "_evento_descrizione" as in
        // getDescrizione, so the two texts come from different resources.
        if (numeroScena == 1) { possibiliValori.add(Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + trama.fase + "_descrizione", context)); }
        String risultato = possibiliValori.get(Utility.getNumero(0, possibiliValori.size()));
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return trama.url_immagine;
    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {
        // One success text serves every choice; scelta is not read.
        String descrizione = context.getString(R.string.trama_semplice_scena_successo);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) { return new ArrayList<>(); }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Initialising with choice-1 values means any scelta outside 1–3 uses the same benefits as
        // choice 1.
        ArrayList<tipoCaratteristica> caratteristicheComprese = trama.listaBenefici_scelta_1;
        int numeroCaratteristiche = trama.numCarBenefici_scelta_1;
        int livelloVariazione = trama.valoreBenefici_scelta_1;
        switch (scelta) {
            case 1:
                caratteristicheComprese = trama.listaBenefici_scelta_1;
                numeroCaratteristiche = trama.numCarBenefici_scelta_1;
                livelloVariazione = trama.valoreBenefici_scelta_1;
                break;
            case 2:
                caratteristicheComprese = trama.listaBenefici_scelta_2;
                numeroCaratteristiche = trama.numCarBenefici_scelta_2;
                livelloVariazione = trama.valoreBenefici_scelta_2;
                break;
            case 3:
                caratteristicheComprese = trama.listaBenefici_scelta_3;
                numeroCaratteristiche = trama.numCarBenefici_scelta_3;
                livelloVariazione = trama.valoreBenefici_scelta_3;
                break;
        }

        // Presa numero caratteristiche benefici comprese
        ArrayList<tipoCaratteristica> beneficiEstratti = new ArrayList<>();
        if (caratteristicheComprese.size() > 0) {
            // The count comes from trama, so it must not exceed the number of distinct entries in
            // the chosen list, or this loop cannot finish. If the list is [oro, popolo] and the
            // count is 1, the first draw ends the loop.
            while (beneficiEstratti.size() != numeroCaratteristiche) {
                tipoCaratteristica beneficioEstratto = (tipoCaratteristica) caratteristicheComprese.get(Utility.getNumero(0, caratteristicheComprese.size()));
                if (!beneficiEstratti.contains(beneficioEstratto)) { beneficiEstratti.add(beneficioEstratto); }
            }

            // Aggiunta benefici scelti
            for (int cont = 0; cont < beneficiEstratti.size(); cont++) {
                // All drawn characteristics share livelloVariazione, read unchanged from trama.
                benefici.add(new InfluenzaCaratteristiche(0, livelloVariazione, beneficiEstratti.get(cont)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        // Costs mirror getBenefici, reading trama's listaCosti, numCarCosti and valoreCosti fields
        // for the chosen index. Values outside 1–3 fall back to choice 1.
        ArrayList<tipoCaratteristica> caratteristicheComprese = trama.listaCosti_scelta_1;
        int numeroCaratteristiche = trama.numCarCosti_scelta_1;
        int livelloVariazione = trama.valoreCosti_scelta_1;
        switch (scelta) {
            case 1:
                caratteristicheComprese = trama.listaCosti_scelta_1;
                numeroCaratteristiche = trama.numCarCosti_scelta_1;
                livelloVariazione = trama.valoreCosti_scelta_1;
                break;
            case 2:
                caratteristicheComprese = trama.listaCosti_scelta_2;
                numeroCaratteristiche = trama.numCarCosti_scelta_2;
                livelloVariazione = trama.valoreCosti_scelta_2;
                break;
            case 3:
                caratteristicheComprese = trama.listaCosti_scelta_3;
                numeroCaratteristiche = trama.numCarCosti_scelta_3;
                livelloVariazione = trama.valoreCosti_scelta_3;
                break;
        }

        // Presa numero caratteristiche costi comprese
        ArrayList<tipoCaratteristica> costiEstratti = new ArrayList<>();
        // An empty cost list from trama skips the draw, so that choice has no costs.
        if (caratteristicheComprese.size() > 0) {
            while (costiEstratti.size() != numeroCaratteristiche) {
                tipoCaratteristica costoEstratto = (tipoCaratteristica) caratteristicheComprese.get(Utility.getNumero(0, caratteristicheComprese.size()));
                if (!costiEstratti.contains(costoEstratto)) { costiEstratti.add(costoEstratto); }
            }

            // Aggiunta costi scelti
            for (int cont = 0; cont < costiEstratti.size(); cont++) {
                costi.add(new InfluenzaCaratteristiche(0, livelloVariazione, costiEstratti.get(cont)));
            }
        }

        // The returned list holds one entry per drawn characteristic; it is empty if trama listed
        // none.
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
