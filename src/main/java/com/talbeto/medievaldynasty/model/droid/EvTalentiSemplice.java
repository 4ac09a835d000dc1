/*
 * Builds a one-scene event of the automatico type with two choices: one of tipo
 * eventoTalentiDinastia carrying the dynasty panel explanation, and one of tipo impegniStagionali
 * labelled with the back-navigation strings. The scene title and description are each picked
 * through Utility.getNumero from two resource strings, and their placeholders are filled with
 * freshly generated titles, names and city names. Benefits, costs, caratteristiche and success and
 * failure texts are empty for every id, so neither choice carries influence values of its own.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTalentiSemplice extends Evento {
    public EvTalentiSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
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
    public String getImmagine() {
        return "evento_tutorial_semplice";
    }

    @Override
    public String getTitolo() {
        return this.context.getString(R.string.talenti_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.talenti_semplice_evento_descrizione);
    }

    public String getSoundtrack(){
        return new Suono(tipoSuono.positiva_corta).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> list_scene = new ArrayList<>();

        ArrayList<Scelta> list_scelte = new ArrayList<>();

        // Choice 1 passes generaDescrizioneFallimento(1) and generaDescrizioneSuccesso(1), both
        // empty, and uses the dynasty panel explanation as its extra text argument.
        list_scelte.add(new Scelta(1, this.context.getString(R.string.talenti_semplice_scena_1_scelta_1),
                "", false, getBenefici(1), getPossibiliCosti(1),
                100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),
                tipoScelta.eventoTalentiDinastia, this.context.getString(R.string.scelta_pannello_dinastia_spiegazione), this.context));

        // Id 13 only identifies this choice; getBenefici and getPossibiliCosti return empty lists
        // for any id.
        list_scelte.add(new Scelta(13, this.context.getString(R.string.scelta_torna_indietro),
                "", false, getBenefici(13), getPossibiliCosti(13),
                100, "", "", tipoScelta.impegniStagionali, this.context.getString(R.string.scelta_torna_indietro_spiegazione), this.context));

        list_scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", list_scelte, this.context));

        return list_scene;
    }

    @Override
    public String generaTitoloScena(int i) {
        ArrayList<String> stringhe = new ArrayList<>();

        // Only scene 1 adds candidates; with its two strings, Utility.getNumero receives the
        // bounds 0 and 2.
        if (i == 1) {
            stringhe.add(this.context.getString(R.string.talenti_semplice_scena_1_titolo_1));
            stringhe.add(this.context.getString(R.string.talenti_semplice_scena_1_titolo_2));
        }
        int indice = Utility.getNumero(0, stringhe.size());

        return stringhe.get(indice).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    @Override
    public String generaImmagine(int i) {
        // Returns the same image name for every scene index.
        return "evento_tutorial_semplice_1";
    }

    @Override
    public String generaDescrizioneScena(int i) {
        ArrayList<String> stringhe = new ArrayList<>();

        if (i == 1) {
            stringhe.add(this.context.getString(R.string.talenti_semplice_scena_1_descrizione_1));
            stringhe.add(this.context.getString(R.string.talenti_semplice_scena_1_descrizione_2));
        }
        // The chiesa Personaggio is created before the pick and its full name fills _NOME_, while
        // _TITOLO_ and _CITTA_ are generated inside the replace chain.
        String nome = new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto;
        int indice = Utility.getNumero(0, stringhe.size());

        return stringhe.get(indice).replace("_TITOLO_", Generatore.generaTitolo(this.context))
                .replace("_NOME_", nome).replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        return new ArrayList<>();
    }

    @Override
    public String generaDescrizioneSuccesso(int i) {
        return "";
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        return "";
    }
}
