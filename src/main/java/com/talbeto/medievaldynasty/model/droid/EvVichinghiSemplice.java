package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvVichinghiSemplice extends Evento {

    public EvVichinghiSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    //indica il tipo della scena
    public tipoScena getTipoScena(){
        return tipoScena.semplice;
    }

    @Override
    //indica il tipo dell'evento
    public tipoEvento getTipoEvento(){
        return tipoEvento.catastrofe;
    }

    @Override
    //personalizza l'evento aggiungendo particolari informazioni rispetto al soggetto di base
    public String getSoggetto(){
        // The subject is the name of the tipoCatastrofe.vichinghi constant, not a character name.
        return String.valueOf(tipoCatastrofe.vichinghi);
    }

    //restituisce il titolo dell'evento
    public String getTitolo(){
        return context.getResources().getString(R.string.vichinghi_semplice_evento_titolo);
    }

    //restituisce la descrizione dell'evento di avvio evento
    public  String getDescrizione(){
        return context.getResources().getString(R.string.vichinghi_semplice_evento_descrizione);
    }

    //restituisce la soundtrack dell'evento
    public String getSoundtrack(){
        Suono mioSuono = new Suono(tipoSuono.negativa_corta);
        return mioSuono.url_suono;
    }

    //restituisce l'elenco delle scene dell'evento
    public ArrayList<Scena> getScene(){
        // There is one scene with two choices: code 1 shows the outcome, and code 13 goes back
        // through impegniStagionali with its own explanation text.
        ArrayList<Scena> mieScene=new ArrayList<>();

        //prima scena
        //scelte possibili
        Scelta scelta_scena_1A = new Scelta(1, context.getResources().getString(R.string.vichinghi_semplice_scena_1_scelta_1),
                                  "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1),
                                  generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        ArrayList<Scelta> mieScelte = new ArrayList<>();
        mieScelte.add(scelta_scena_1A);
        // The back option passes empty outcome texts, yet getPossibiliCosti(13) still returns the
        // same two costs as choice 1.
        Scelta scelta_scena_1A2 = new Scelta(13, context.getResources().getString(R.string.scelta_torna_indietro),
                                  "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "",
                      tipoScelta.impegniStagionali, context.getResources().getString(R.string.scelta_torna_indietro_spiegazione), context);
        mieScelte.add(scelta_scena_1A2);
        //aggiungo la scena
        Scena mia_scena_1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),
                                      "", mieScelte, context);
        mieScene.add(mia_scena_1);

        return mieScene;
    }

    @Override
    public  String getImmagine(){
        return "evento_vichinghi_semplice";
    }

    @Override
    //restituisce l'immagine abbinata alla scena
    public String generaImmagine(int cod_scena){
        // This is the same resource name as getImmagine, whatever cod_scena is.
        return "evento_vichinghi_semplice";
    }

    @Override
    //restituisce la descrizione di una scena
    public String generaDescrizioneScena(int cod_scena) {
        // cod_scena is ignored; every call returns the scene 1 description.
        return context.getResources().getString(R.string.vichinghi_semplice_scena_1_descrizione_1)
                .replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    //restituisce il nome della scena in base al cod_scena
    public String generaTitoloScena(int cod_scena){
        // The scene title is the event title.
        return getTitolo();
    }

    @Override
    //restituisce l'elenco dei tipi di caratteristiche interessate a un cambiamento
    public ArrayList<tipoCaratteristica> getCaratteristiche(int cod_scena){

        ArrayList<tipoCaratteristica> mie_caratteristiche = new ArrayList<>();

        return mie_caratteristiche;
    }

    @Override
    //restituisce i benefici di una scelta
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int cod_scelta){
        // No choice of this event has benefits.
        ArrayList<InfluenzaCaratteristiche> miei_benefici = new ArrayList<>();

        return miei_benefici;
    }

    @Override
    //restituisce i possibili costi di una scelta (uguali per ogni scelta)
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int cod_scelta){
        ArrayList<InfluenzaCaratteristiche> miei_costi = new ArrayList<>();

        // Both costs are added whatever cod_scelta is, including the back option.
        miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.infrastrutture));
        miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.commercio));

        return miei_costi;
    }

    @Override
    //restituisce il testo di descrizione di una scelta SUCCESSO
    public String generaDescrizioneSuccesso(int cod_scelta){
        String mia_descrizione=context.getResources().getString(R.string.vichinghi_semplice_scena_1_successo);

        return mia_descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    //restituisce il testo di descrizione di una scelta FALLIMENTO
    public String generaDescrizioneFallimento(int cod_scelta){
        return "";
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }
}
