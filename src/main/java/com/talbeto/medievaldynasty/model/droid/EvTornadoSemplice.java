/*
 * Defines a one-scene tornado catastrophe. getScene builds a single Scena with two choices: id 1,
 * which shows the outcome through mostraEsito, and id 13, a go-back choice typed
 * impegniStagionali. getBenefici and getPossibiliCosti ignore the id, so both choices get no
 * benefits and the same four costs. The event is marked as historical.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTornadoSemplice extends Evento {

    public EvTornadoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse, context);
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
    public String getTitolo() {
        return context.getString(R.string.tornado_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.tornado_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public String getSoggetto() {
        // The subject is the name of the tornado enum constant, not a generated name.
        return String.valueOf(tipoCatastrofe.tornado);
    }

    @Override
    public String getImmagine() {
        return "evento_tornado_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idscelta) {
        return new ArrayList<tipoCaratteristica>();
    }


    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> Scene = new ArrayList<>();
        ArrayList<Scelta> Scelte;

        Scelta scelta;

        Scelte = new ArrayList<>();

        // Passes a fixed 100. The eighth argument comes from generaDescrizioneFallimento(1), which
        // always returns an empty string.
        scelta = new Scelta(1,context.getString(R.string.tornado_semplice_scena_1_scelta_1), "" , false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        Scelte.add(scelta);
        // The go-back choice passes empty strings for both descriptions and carries its own
        // explanation string. It still receives the shared cost list.
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        Scelte.add(scelta);

        Scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",Scelte, context));

        return Scene;
    }

    @Override
    public String generaTitoloScena(int numeroscena){
        String descrizione="";

        // Returns the event title for any scene number.
        descrizione = context.getString(R.string.tornado_semplice_evento_titolo);

        return descrizione;
    }

    @Override
    public String generaDescrizioneScena(int numeroscena){
        // Ignores numeroscena and fills _TITOLO_ with a title from Generatore.
        return context.getString(R.string.tornado_semplice_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta){
        // Returns the same success text for any id.
        String descrizione = context.getString(R.string.tornado_semplice_scena_1_successo);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }


    @Override
    public String generaDescrizioneFallimento(int idScelta){
        String descrizione="";
        return descrizione;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idscelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idscelta) {
        // idscelta is not read, so every choice gets getValore(-3) on infrastrutture, commercio,
        // scienza and cultura.
        ArrayList<InfluenzaCaratteristiche> possiblicosti = new ArrayList<InfluenzaCaratteristiche>();
        possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.infrastrutture));
        possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.commercio));
        possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
        possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));

        return possiblicosti;
    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }


    @Override
    public String generaImmagine(int numeroscena){
        // Returns the name getImmagine returns, for any scene number.
        String url_immagine="evento_tornado_semplice";

        return url_immagine;
    }
}
