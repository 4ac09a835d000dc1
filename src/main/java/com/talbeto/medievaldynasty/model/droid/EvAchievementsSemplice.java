/*
 * Defines an automatic event whose single scene offers three choices that only grant resources.
 * Its description reports how many years have passed since the starting year. getScene builds each
 * Scelta from getBenefici, getPossibiliCosti and the success and failure text generators, places
 * the three in random order and appends the fixed return choice 13. getBenefici scales its gain
 * with the choice number, while getPossibiliCosti always returns an empty list, so no choice
 * carries a cost.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvAchievementsSemplice extends Evento {

    public EvAchievementsSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    @Override
    public String getImmagine() {
        return "evento_achievements_semplice"; //il nome del drawable che contiene l'immagine principale dell'evento
    }

    @Override
    public String getSoggetto() {
        return ""; //nome del soggetto presente nell'evento
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice; //indica se l'evento è un evento semplice o un combattimento
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico; //indica la tipologia dell'evento in base a quando viene visualizzato
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.achievements_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.achievements_semplice_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        return false; //indica se deve essere visualizzata l'immagine dell'evento storico
    }

    @Override
    public String getSoundtrack() {
        // Builds a new Suono for tipoSuono.positiva_corta on each call and returns its url_suono.
        return new Suono(tipoSuono.positiva_corta).url_suono; //l'id della soundtrack dell'evento
    }

    /**
     * Three choices are built, ordered by distinct random draws, and the return choice is appended
     * last. Unlike the other simple events, each choice here also gets a non-empty failure
     * description.
     */
    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        ArrayList<Scena> scene = new ArrayList<Scena>();
        Scelta scelta;
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        ArrayList<Scelta> scelte_scena;
        scelte.add(new Scelta(1, context.getString(R.string.achievements_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        // The seventh argument is 70 here and 40 for choice 3, against 100 for choice 1, paired
        // with larger gains as the choice number rises.
        scelte.add(new Scelta(2, context.getString(R.string.achievements_semplice_scena_1_scelta_2), "",
                false, getBenefici(2), getPossibiliCosti(2), 70,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        scelte.add(new Scelta(3, context.getString(R.string.achievements_semplice_scena_1_scelta_3), "",
                false, getBenefici(3), getPossibiliCosti(3), 40,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));
        scelte_scena = new ArrayList<Scelta>();
        // Draws until three distinct choices are collected; with exactly three candidates the
        // result is always the full set in random order.
        while (scelte_scena.size() < 3) {
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelte_scena.contains(scelta))
                scelte_scena.add(scelta);
        }
        // Choice 13 matches no case in getBenefici, which then has no candidates and returns an
        // empty list; getPossibiliCosti is empty for every choice.
        scelte_scena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_scena, context);
        scene.add(scena);
        return scene;
    }

    @Override
    public String generaImmagine(int num_scena) {
        return "evento_achievements_semplice";
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        String testo;
        ArrayList<String> testi = new ArrayList<String>();
        // Only scene 1 has texts; any other num_scena leaves the list empty and testi.get throws
        // IndexOutOfBoundsException.
        if (num_scena == 1) {
            testi.add(context.getString(R.string.achievements_semplice_scena_1_titolo_1));
            testi.add(context.getString(R.string.achievements_semplice_scena_1_titolo_2));
        }
        testo = testi.get(Utility.getNumero(0, testi.size()));
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    /**
     * Picks one of two descriptions for scene 1, then fills _TITOLO_ and _NUM_.
     */
    @Override
    public String generaDescrizioneScena(int num_scena) {
        String testo;
        ArrayList<String> testi = new ArrayList<String>();
        if (num_scena == 1) {
            testi.add(context.getString(R.string.achievements_semplice_scena_1_descrizione_1));
            testi.add(context.getString(R.string.achievements_semplice_scena_1_descrizione_2));
        }
        testo = testi.get(Utility.getNumero(0, testi.size()));
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        // Years elapsed: the stored anno parameter minus Parametri.ANNO_INIZIALE(). For example,
        // an anno of 1215 with a starting year of 1200 puts "15" in place of _NUM_.
        int anni = DatiParametri.getValoreParametro(tipoParametro.anno, context) - Parametri.ANNO_INIZIALE();
        testo = testo.replace("_NUM_", String.valueOf(anni));
        return testo;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    /**
     * Each listed choice picks three distinct resources among cibo, ferro, pietra and oro and
     * gives them the same value. The value comes from getValore(1), getValore(3) or getValore(5)
     * for choices 1, 2 and 3. Unlisted numbers, such as 13, leave the candidate list empty and
     * return no gains.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici;
        benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> effetti_possibili;
        ArrayList<tipoCaratteristica> effetti;
        int valore, num_effetti;
        effetti_possibili = new ArrayList<tipoCaratteristica>();
        valore = Generatore.getValore(0);
        num_effetti = 1;
        switch (num_scelta) {
            case 1:
                valore = Generatore.getValore(1);
                effetti_possibili.add(tipoCaratteristica.cibo);
                effetti_possibili.add(tipoCaratteristica.ferro);
                effetti_possibili.add(tipoCaratteristica.pietra);
                effetti_possibili.add(tipoCaratteristica.oro);
                num_effetti = 3;
                break;
            case 2:
                valore = Generatore.getValore(3);
                effetti_possibili.add(tipoCaratteristica.cibo);
                effetti_possibili.add(tipoCaratteristica.ferro);
                effetti_possibili.add(tipoCaratteristica.pietra);
                effetti_possibili.add(tipoCaratteristica.oro);
                num_effetti = 3;
                break;
            case 3:
                valore = Generatore.getValore(5);
                effetti_possibili.add(tipoCaratteristica.cibo);
                effetti_possibili.add(tipoCaratteristica.ferro);
                effetti_possibili.add(tipoCaratteristica.pietra);
                effetti_possibili.add(tipoCaratteristica.oro);
                num_effetti = 3;
                break;
        }
        effetti = new ArrayList<tipoCaratteristica>();
        if (effetti_possibili.size() > 0) {
            // sceglie a caso num_effetti caratteristiche distinte
            while (effetti.size() != num_effetti) {
                tipoCaratteristica caratteristica = effetti_possibili.get(Utility.getNumero(0, effetti_possibili.size()));
                if (!effetti.contains(caratteristica))
                    effetti.add(caratteristica);
            }
            for (int i = 0; i < effetti.size(); i++) {
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valore, effetti.get(i));
                benefici.add(influenza);
            }
        }
        return benefici;
    }

    /**
     * No choice of this event carries a cost; num_scelta is ignored.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();
        return costi;
    }

    /**
     * Same success text for every choice, with _TITOLO_ substituted.
     */
    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String testo;
        testo = context.getString(R.string.achievements_semplice_scena_1_successo);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    /**
     * Same failure text for every choice, with _TITOLO_ substituted.
     */
    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        String testo;
        testo = context.getString(R.string.achievements_semplice_scena_1_fallimento);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

}
