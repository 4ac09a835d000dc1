/*
 * Defines a simple event of type richieste whose single scene offers three reactions plus a return
 * option. Each reaction carries gains and costs drawn at random on tipoCaratteristica values.
 * getScene drives the whole class. It builds each Scelta by calling getBenefici, getPossibiliCosti
 * and the success and failure text generators, places the three choices in random order and
 * appends choice 13. It then wraps them with a title and description picked by generaTitoloScena
 * and generaDescrizioneScena. All draws happen while the scene is built, so each call to getScene
 * can yield different texts and effect values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvAccoglienzaSemplice extends Evento {

    /**
     * Forwards the identifiers and the Context to Evento unchanged; the inherited context field is
     * what every text lookup below reads.
     */
    public EvAccoglienzaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    @Override
    public String getImmagine() {
        return "evento_accoglienza_semplice"; //il nome del drawable che contiene l'immagine principale dell'evento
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
        return tipoEvento.richieste; //indica la tipologia dell'evento in base a quando viene visualizzato
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.accoglienza_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.accoglienza_semplice_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        return false; //indica se deve essere visualizzata l'immagine dell'evento storico
    }

    @Override
    public String getSoundtrack() {
        // Builds a new Suono for tipoSuono.udienza_corta on each call and returns its url_suono.
        return new Suono(tipoSuono.udienza_corta).url_suono; //l'id della soundtrack dell'evento
    }

    /**
     * Builds the event's only scene. The three regular choices are created first, so their effects
     * and texts are generated once, then placed in random order. The return choice is appended
     * last, so it always sits at index 3.
     */
    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        ArrayList<Scena> scene = new ArrayList<Scena>();
        Scelta scelta;
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        ArrayList<Scelta> scelte_scena;
        // Scelta takes the failure text before the success text; here the failure text is always
        // empty, so only the success outcome carries wording.
        scelte.add(new Scelta(1, context.getString(R.string.accoglienza_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        scelte.add(new Scelta(2, context.getString(R.string.accoglienza_semplice_scena_1_scelta_2), "",
                false, getBenefici(2), getPossibiliCosti(2), 100,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        scelte.add(new Scelta(3, context.getString(R.string.accoglienza_semplice_scena_1_scelta_3), "",
                false, getBenefici(3), getPossibiliCosti(3), 100,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));
        scelte_scena = new ArrayList<Scelta>();
        // Rejection sampling over a three-element list: it keeps drawing until three distinct
        // choices are collected, so all three always end up in the scene and only their order is
        // random. It relies on getNumero yielding indices below scelte.size() and eventually
        // hitting each of them.
        while (scelte_scena.size() < 3) {
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!scelte_scena.contains(scelta))
                scelte_scena.add(scelta);
        }
        // Choice 13 has no case in getBenefici or getPossibiliCosti, so both fall through with no
        // candidate characteristics and return empty lists; its type is impegniStagionali rather
        // than mostraEsito and it carries an explanation text.
        scelte_scena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // Title, description and image are all requested for scene 1, the only number the text
        // generators accept.
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_scena, context);
        scene.add(scena);
        return scene;
    }

    @Override
    public String generaImmagine(int num_scena) {
        // Same drawable name as getImmagine, whatever num_scena is.
        return "evento_accoglienza_semplice";
    }

    /**
     * Picks one of two localized titles and fills in _TITOLO_; String.replace swaps every
     * occurrence with the same value, since generaTitolo is called once per replace.
     */
    @Override
    public String generaTitoloScena(int num_scena) {
        String testo;
        ArrayList<String> testi = new ArrayList<String>();
        // Only scene 1 has texts; for any other num_scena the list stays empty and testi.get
        // throws IndexOutOfBoundsException.
        if (num_scena == 1) {
            testi.add(context.getString(R.string.accoglienza_semplice_scena_1_titolo_1));
            testi.add(context.getString(R.string.accoglienza_semplice_scena_1_titolo_2));
        }
        testo = testi.get(Utility.getNumero(0, testi.size()));
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    /**
     * Same pattern as the title: one of two descriptions, then _TITOLO_ and _CITTA_ each replaced
     * by a single generated value, the second from Generatore.generaNome with tipoNome.città.
     */
    @Override
    public String generaDescrizioneScena(int num_scena) {
        String testo;
        ArrayList<String> testi = new ArrayList<String>();
        if (num_scena == 1) {
            testi.add(context.getString(R.string.accoglienza_semplice_scena_1_descrizione_1));
            testi.add(context.getString(R.string.accoglienza_semplice_scena_1_descrizione_2));
        }
        testo = testi.get(Utility.getNumero(0, testi.size()));
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        testo = testo.replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));
        return testo;
    }

    /**
     * No characteristic is tied to any choice of this event; a fresh empty list is returned for
     * every num_scelta.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    /**
     * Returns the gains for a choice. One value is drawn from Generatore.getValore per call and
     * applied to every selected characteristic. Choice 1 uses getValore(3) and choice 2 uses
     * getValore(2), each spread over two distinct picks among popolo, nobilta, esercito and servi.
     * Choice 3 and any unlisted number, such as 13, yield an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici;
        benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> effetti_possibili;
        ArrayList<tipoCaratteristica> effetti;
        int valore, num_effetti;
        effetti_possibili = new ArrayList<tipoCaratteristica>();
        // Default for numbers without a case; it goes unused when effetti_possibili stays empty.
        valore = Generatore.getValore(0);
        num_effetti = 1;
        switch (num_scelta) {
            case 1:
                valore = Generatore.getValore(3);
                effetti_possibili.add(tipoCaratteristica.popolo);
                effetti_possibili.add(tipoCaratteristica.nobilta);
                effetti_possibili.add(tipoCaratteristica.esercito);
                effetti_possibili.add(tipoCaratteristica.servi);
                num_effetti = 2;
                break;
            case 2:
                valore = Generatore.getValore(2);
                effetti_possibili.add(tipoCaratteristica.popolo);
                effetti_possibili.add(tipoCaratteristica.nobilta);
                effetti_possibili.add(tipoCaratteristica.esercito);
                effetti_possibili.add(tipoCaratteristica.servi);
                num_effetti = 2;
                break;
            case 3:
                valore = Generatore.getValore(0);
                // Zero effects with no candidates means the guarded block below is skipped
                // entirely.
                num_effetti = 0;
                break;
        }
        effetti = new ArrayList<tipoCaratteristica>();
        // The guard is needed because the loop cannot draw from an empty list. num_effetti must
        // also not exceed the candidate count, or the loop never reaches it. For choice 1 there
        // are four candidates and two wanted, so draws go on until two differ, e.g. esercito,
        // esercito (rejected), servi.
        if (effetti_possibili.size() > 0) {
            // sceglie a caso num_effetti caratteristiche distinte
            while (effetti.size() != num_effetti) {
                tipoCaratteristica caratteristica = effetti_possibili.get(Utility.getNumero(0, effetti_possibili.size()));
                if (!effetti.contains(caratteristica))
                    effetti.add(caratteristica);
            }
            // Each picked characteristic gets an InfluenzaCaratteristiche with the same shared
            // valore; the first constructor argument is always 0 here.
            for (int i = 0; i < effetti.size(); i++) {
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valore, effetti.get(i));
                benefici.add(influenza);
            }
        }
        return benefici;
    }

    /**
     * Mirrors getBenefici for costs, with a default of two effects. Choice 1 takes getValore(-2)
     * over two of cibo, ferro, pietra and oro. Choice 2 takes getValore(-1) over one of those.
     * Choice 3 takes getValore(-1) over one of popolo, nobilta, esercito or servi. Unlisted
     * numbers such as 13 return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> effetti_possibili;
        ArrayList<tipoCaratteristica> effetti;
        int valore, num_effetti;
        effetti_possibili = new ArrayList<tipoCaratteristica>();
        valore = Generatore.getValore(0);
        // Only choice 1 keeps this default of 2; choices 2 and 3 lower it to 1.
        num_effetti = 2;
        switch (num_scelta) {
            case 1:
                valore = Generatore.getValore(-2);
                effetti_possibili.add(tipoCaratteristica.cibo);
                effetti_possibili.add(tipoCaratteristica.ferro);
                effetti_possibili.add(tipoCaratteristica.pietra);
                effetti_possibili.add(tipoCaratteristica.oro);
                break;
            case 2:
                valore = Generatore.getValore(-1);
                effetti_possibili.add(tipoCaratteristica.cibo);
                effetti_possibili.add(tipoCaratteristica.ferro);
                effetti_possibili.add(tipoCaratteristica.pietra);
                effetti_possibili.add(tipoCaratteristica.oro);
                num_effetti = 1;
                break;
            case 3:
                valore = Generatore.getValore(-1);
                effetti_possibili.add(tipoCaratteristica.popolo);
                effetti_possibili.add(tipoCaratteristica.nobilta);
                effetti_possibili.add(tipoCaratteristica.esercito);
                effetti_possibili.add(tipoCaratteristica.servi);
                num_effetti = 1;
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
                costi.add(influenza);
            }
        }
        return costi;
    }

    /**
     * Same success text for every choice; num_scelta is ignored and only _TITOLO_ is substituted.
     */
    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String testo;
        testo = context.getString(R.string.accoglienza_semplice_scena_1_successo);
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return testo;
    }

    /**
     * Always empty, so no choice of this event has failure wording.
     */
    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        String testo = "";
        return testo;
    }

}
