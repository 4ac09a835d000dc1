/*
 * Builds a single-scene fortune event offering three gift choices and a back choice. getScene
 * builds the three gifts, moves them into a new list in the order produced by repeated
 * Utility.getNumero draws, and appends the back choice last. getBenefici gives each gift one
 * shared value on oro plus one other resource, and getPossibiliCosti returns no costs. Scene title
 * and description are each drawn from two candidate strings and have their placeholders filled
 * with generated text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDonoSemplice extends Evento {

    public EvDonoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.fortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.dono_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.dono_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_dono_semplice";
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.festa_banchetto_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        //1
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();
        // Every choice passes generaDescrizioneFallimento, which returns an empty string, and
        // generaDescrizioneSuccesso, which ignores the id, so all three gifts share one success
        // template.
        Scelta scelta = new Scelta(1, context.getString(R.string.dono_semplice_scena_1_scelta_1),"", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        scelta = new Scelta(2, context.getString(R.string.dono_semplice_scena_1_scelta_2),"", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        scelta = new Scelta(3, context.getString(R.string.dono_semplice_scena_1_scelta_3),"", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        ArrayList<Scelta> scelte = new ArrayList<>();
        // Draws indices until all three gifts are in scelte; a gift drawn again is skipped by the
        // contains check, so each gift appears once and the final order depends only on the draw
        // sequence.
        while(scelte.size() < 3) {
            Scelta sceltaScelta = possibiliScelte.get(Utility.getNumero(0, possibiliScelte.size()));
            if (!scelte.contains(sceltaScelta))
                scelte.add(sceltaScelta);
        }

        // Id 13 matches no case in getBenefici and getPossibiliCosti, so this choice has empty
        // benefit and cost lists; it is added after the loop so it is always last, with
        // impegniStagionali as its type.
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro),"", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte.add(scelta);

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String vero = context.getString(R.string.dono_semplice_scena_1_successo);
        vero = vero.replace("_TITOLO_", Generatore.generaTitolo(context));
        return vero;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        String titolo = "";
        ArrayList<String> titoli = new ArrayList<>();

        switch(numeroScena) {
            case 1:
                titoli.add(context.getString(R.string.dono_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.dono_semplice_scena_1_titolo_2));
                break;
        }

        // Only scene 1 fills the list; any other number leaves it empty and the get call throws
        // IndexOutOfBoundsException.
        titolo = titoli.get(Utility.getNumero(0, titoli.size()));

        titolo = titolo.replace("_TITOLO", Generatore.generaTitolo(context));

        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        String descrizione = "";
        ArrayList<String> descrizioni = new ArrayList<>();

        switch(numeroScena) {
            case 1:
                descrizioni.add(context.getString(R.string.dono_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.dono_semplice_scena_1_descrizione_2));
                break;
        }

        // A nobile Personaggio is created on every call, even when the chosen text has no _NOME_
        // placeholder.
        String nomePersonaggio = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_NOME_", nomePersonaggio);
        // The three replacements are independent, and each generator call runs once whether or not
        // its placeholder appears.
        descrizione = descrizione.replace("_CITTA_", Generatore.generaNome(tipoNome.città, context));

        return descrizione;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_dono_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibili = new ArrayList<>();
        // This initial value is used only when idScelta matches no case; then possibili stays
        // empty, the loop below is skipped and no benefit is added.
        int valore = Generatore.getValore(0);
        int limite = 1;
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.oro);
                possibili.add(tipoCaratteristica.cibo);
                limite = 2;
                break;

            case 2:
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.oro);
                possibili.add(tipoCaratteristica.ferro);
                limite = 2;
                break;

            case 3:
                valore = Generatore.getValore(3);
                possibili.add(tipoCaratteristica.oro);
                possibili.add(tipoCaratteristica.pietra);
                limite = 2;
                break;
        }

        ArrayList<tipoCaratteristica> effettive = new ArrayList<>();
        // With limite 2 and exactly two candidates, the loop stops once both resources are
        // collected, so each gift always yields oro plus its second resource. The size check on
        // possibili lets empty cases exit at once.
        while(possibili.size() > 0 && effettive.size() != limite) {
                tipoCaratteristica caratteristica = possibili.get(Utility.getNumero(0, possibili.size()));
                if (!effettive.contains(caratteristica))
                    effettive.add(caratteristica);
        }
        // Every entry reuses the single valore drawn in the switch, so both resources of a gift
        // change by the same amount.
        for(int i=0; i<effettive.size(); i++) {
            benefici.add(new InfluenzaCaratteristiche(0, valore, effettive.get(i)));
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        // Returns a new empty list for every id.
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Returns false unconditionally for this event.
        return false;
    }
}
