/*
 * Builds a one-scene avalanche catastrophe event that is marked historical and uses
 * tipoCatastrofe.valanga as its subject. getScenes offers a single answer leading to the outcome
 * plus a go-back choice, and both choices receive four costs from getPossibiliCosti and no
 * benefits. The titles are fixed localized strings. The description and success texts have
 * _TITOLO_ replaced by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvValangaSemplice extends Evento {

    public EvValangaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public String getImmagine() {
        return "evento_valanga_semplice";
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
        // Concatenating with an empty string turns the enum constant into its string form.
        return tipoCatastrofe.valanga+"";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.valanga_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.valanga_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        // Returns true, while the tutorial, audience and usury events all return false.
        return true;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        Scelta sceltaVaPerlà;

        String titoloScena = generaTitoloScena(1);

        String descrizio = generaDescrizioneScena(1);

        String immagineScena = generaImmagine(1);
        // The scene's second image name stays empty, matching the "" the other events pass in the
        // same position.
        String immagineSceltaValanga = "";

        sceltaVaPerlà = new Scelta(1,context.getString(R.string.valanga_semplice_scena_1_scelta_1),"",false,getBenefici(1),getPossibiliCosti(1),100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito, "", context);

        ArrayList<Scelta> possibiliScelte = new ArrayList<>();
        possibiliScelte.add(sceltaVaPerlà);

        // Because getPossibiliCosti ignores its argument, id 13 also receives the four costs, each
        // value drawn anew.
        Scelta sceltaRitornaIndietro = new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        possibiliScelte.add(sceltaRitornaIndietro);

        Scena primaScena = new Scena(titoloScena,descrizio,immagineScena,immagineSceltaValanga,possibiliScelte,context);
        scene.add(primaScena);

        return scene;
    }

    @Override
    public String generaTitoloScena(int i) {
        // Reuses the event title as the scene title, whatever scene number is passed.
        return context.getString(R.string.valanga_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneSuccesso(int i) {
        String descTerremoto = context.getString(R.string.valanga_semplice_scena_1_successo);
        descTerremoto = descTerremoto.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descTerremoto;
    }

    @Override
    public String generaDescrizioneScena(int i) {
        String descrizioneInizialeTerremoto = context.getString(R.string.valanga_semplice_scena_1_descrizione_1);
        descrizioneInizialeTerremoto = descrizioneInizialeTerremoto.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizioneInizialeTerremoto;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.popolo));
        costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.chiesa));
        costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.nobilta));
        costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.vassalli));
        return costi;
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        return "";
    }

    @Override
    public String generaImmagine(int i) {
        return "evento_valanga_semplice";
    }
}
