/*
 * Builds the automatic, non-historical event for a ruler's death: one simple scene with a single
 * nuovoSovrano choice. getDescrizione puts the descrizione of the record from
 * DatiEventoPartita.getMotivoMorteSovrano in front of the base text. generaDescrizioneScena names
 * the person returned by DatiPersonaggio.getUltimoSovranoMorto. Both methods fall back when their
 * lookup yields null. Costs, benefits and characteristics are always empty, and the only outcome
 * text is the success string with _TITOLO_ filled.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMorteSovranoSemplice extends Evento {

    /* COSTRUTTORE - Costruttore dell'evento */

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }
    @Override
    public tipoEvento getTipoEvento () { return tipoEvento.automatico; }

    /**
     * Passes every argument to Evento unchanged.
     */
    public EvMorteSovranoSemplice (int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super (id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /* DATI COMUNI - Dati fissi comuni all'evento */

    @Override
    public String getTitolo() {
        return context.getString(R.string.mortesovrano_evento_semplice_titolo);
    }
    @Override
    public String getDescrizione() {

        DatiEventoPartita evento;
        String spiegazione;
        String frase;

        // A null record and a null descrizione both leave spiegazione empty, and the base text is
        // then returned alone. A descrizione of "X" gives "X " followed by the base text.
        evento = DatiEventoPartita.getMotivoMorteSovrano(context);
        spiegazione = "";
        if (evento != null) { spiegazione = evento.descrizione; if (spiegazione == null) { spiegazione = ""; } }
        frase = context.getString(R.string.mortesovrano_evento_descrizione);
        if (!spiegazione.equals("")) { frase = spiegazione + " " + frase; }

        return frase;
    }
    @Override
    public String getImmagine() {
        return "evento_morte_sovrano";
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
    public String getSoundtrack() {
        // Creates a Suono for the morteSovrano track only to return its url_suono string.
        Suono suono = new Suono(tipoSuono.morteSovrano);
        return suono.url_suono;
    }

    /* COSTRUZIONE TITOLO E DESCRIZIONE DELLA SCENA - Permette la costruzione dinamica della descrizione della scena (legata al soggetto) */

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Uses the same resource as getTitolo, so the scene title matches the event title.
        return context.getString(R.string.mortesovrano_evento_semplice_titolo);
    }
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        DatiPersonaggio datiSovrano;
        String nomeCompleto;

        datiSovrano = DatiPersonaggio.getUltimoSovranoMorto(context);

        // "..." is used as the name when no dead ruler is found. Otherwise the full name and
        // nickname are joined with one space, and the result replaces _NOME_ in the scene text.
        nomeCompleto = "...";

        if (datiSovrano != null) {

            nomeCompleto = datiSovrano.nomeCompleto + " " + datiSovrano.soprannome;

        }

        nomeCompleto = context.getString(R.string.mortesovrano_evento_scena_1_descrizione_1).replace("_NOME_", nomeCompleto);

        return nomeCompleto;
    }
    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_morte_sovrano";
    }

    /* SCENE - Generazione delle possibili scene per sviluppare l'evento scenico */

    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        Scelta scelta;
        ArrayList<Scena> listaScene;
        ArrayList<Scelta> listaScelte;

        listaScene = new ArrayList<Scena>();

        // ------------- SCENA 1
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1 -Proseguiamo
        scelta = new Scelta(1,
                context.getString(R.string.eti_proseguiamo),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.nuovoSovrano,
                context.getString(R.string.mortesovrano_evento_spiegazione, context),
                context);
        // The single choice has the value 100, an empty failure text, and the success text from
        // generaDescrizioneSuccesso(1).
        listaScelte.add(scelta);

        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", listaScelte, context);
        listaScene.add(scena);

        return listaScene;
    }

    /* ESITI - Genera le azioni di gioco alla chiusura dell'evento */

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        // Returns a new empty list for every id, as do getBenefici and getCaratteristiche below.
        ArrayList<InfluenzaCaratteristiche> listaCosti;
        listaCosti = new ArrayList<InfluenzaCaratteristiche>();

        return listaCosti;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> listaBenefici;
        listaBenefici = new ArrayList<InfluenzaCaratteristiche>();

        return listaBenefici;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();

        return listaCaratteristiche;
    }
    @Override
    public String generaDescrizioneFallimento(int idScelta){
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta){

        // The only outcome text: the scene-1 success string with _TITOLO_ replaced by a title from
        // Generatore.
        String frase = context.getString(R.string.mortesovrano_evento_scena_1_successo);
        frase = frase.replace("_TITOLO_", Generatore.generaTitolo(context));
        return frase;
    }
}
