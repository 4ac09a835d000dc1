/*
 * Builds a one-scene catastrophe event for a harsh winter. getScene offers two choices: one that
 * shows its outcome and one that goes back to seasonal commitments. Its text comes from fixed
 * string resources with the _TITOLO_ placeholder filled by Generatore. getPossibiliCosti ignores
 * the choice id, so both choices carry the same two costs, while getBenefici returns nothing.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvInvernoRigidoSemplice extends Evento {


    @Override
    public String getImmagine() {
        return "evento_invernorigido_semplice";
    }

    public EvInvernoRigidoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {

        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe;
    }

    @Override
    public String getSoggetto() {
        // The subject is the name of the invernorigido enum constant, turned into text.
        return String.valueOf(tipoCatastrofe.invernorigido);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.invernorigido_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.invernorigido_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Uses a short negative sound, and only its url_suono is returned.
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {

        String risultato = "";

        // numero_scelta is ignored, so every choice gets the same success text.
        risultato = context.getString(R.string.invernorigido_semplice_scena_1_successo);
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));

        return risultato;
    }

    @Override
    public String generaDescrizioneScena(int numero_scelta) {

        String risultato = "";

        risultato = context.getString(R.string.invernorigido_semplice_scena_1_descrizione_1);
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));


        return risultato;
    }

    @Override
    public String generaTitoloScena(int numero_scelta) {
        String risultato;

        // The scene title is the same resource as the event title.
        risultato = context.getString(R.string.invernorigido_semplice_evento_titolo);


        return risultato;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        String risultato = "";
        return risultato;
    }

    @Override
    public String generaImmagine(int numero_scena) {
        // Returns the same key as getImmagine for any scene number.
        String risultato = "evento_invernorigido_semplice";
        return risultato;
    }

    @Override
    public ArrayList<Scena> getScene() {
        Scelta unaScelta;
        String descrizione;

        ArrayList<Scelta> scelte;
        ArrayList<Scena> scene = new ArrayList<Scena>();

        //scene
        scelte = new ArrayList<Scelta>();

        //scelta1
        descrizione = context.getString(R.string.invernorigido_semplice_scena_1_scelta_1);
        // Choice 1 has probability 100 and type mostraEsito. The text slot right after the
        // probability receives the empty string from generaDescrizioneFallimento.
        unaScelta = new Scelta(1, descrizione, "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelte.add(unaScelta);
        //scelta2
        descrizione = context.getString(R.string.scelta_torna_indietro);
        // The go-back choice, id 13, has empty outcome texts and type impegniStagionali, and
        // carries an explanation string. It still receives getPossibiliCosti(13), which returns
        // the same costs as choice 1.
        unaScelta = new Scelta(13, descrizione, "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte.add(unaScelta);
        //costruisci la scena
        String titolo = generaTitoloScena(1);

        String descrizione_scena = generaDescrizioneScena(1);

        String testo = generaImmagine(1);

        // The single Scena gets the event title, the generated description and the image key.
        Scena unScena = new Scena(titolo, descrizione_scena, testo, "", scelte, context);
        scene.add(unScena);

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici;
        // Returns an empty list for every id.
        benefici = new ArrayList<InfluenzaCaratteristiche>();

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();

        // id_scelta is not read, so each call returns these two entries, fazioni and cibo, each
        // with argument -3.
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));

        return costi;
    }

}
