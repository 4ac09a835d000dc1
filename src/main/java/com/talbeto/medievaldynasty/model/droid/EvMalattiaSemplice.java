/*
 * Builds a one-scene misfortune event: a sickness is shown with three choices in random order,
 * followed by a fixed go-back choice. getScene creates each Scelta by calling getBenefici,
 * getPossibiliCosti and the success and failure text generators with choice codes 1 to 3, so those
 * methods must stay keyed by the same codes. Each cost draws two distinct characteristics at
 * random from a four-item group that belongs to the choice. Benefits always come back empty. All
 * text is read from Android string resources through the context field, and title placeholders are
 * filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMalattiaSemplice extends Evento{

    /**
     * Adds no state of its own; every argument goes straight to Evento.
     */
    public EvMalattiaSemplice(int id_datieventopartita, String id_classe, int Anno,
                              int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Classed as a sfortuna event with a single simple scene, unlike composite events that chain
     * several scenes.
     */
    @Override
    public tipoEvento getTipoEvento() {return tipoEvento.sfortuna;}

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.malattia_semplice_evento_descrizione);
    }
    @Override
    public String getTitolo() {
        return context.getString(R.string.malattia_semplice_evento_titolo);
    }
    @Override
    public String getSoggetto(){
        return "";
    }
    @Override
    public String getImmagine() {return "evento_malattia_semplice";}
    /**
     * Builds a new Suono for the short negative category on every call and returns only its
     * url_suono.
     */
    @Override
    public String getSoundtrack() {return (new Suono(tipoSuono.negativa_corta).url_suono);}
    /**
     * Ignores the scene code and returns the same drawable name that getImmagine uses.
     */
    @Override
    public String generaImmagine(int cod_Scena){
        return "evento_malattia_semplice";
    }
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int cod_Scena){
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }
    @Override
    public boolean getEventoStorico(){return false;}

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int cod_scelta){

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int numero_caratteristiche_da_colpire = 1;
        int influenza = Generatore.getValore(0);
        switch(cod_scelta){
            case 1:
                numero_caratteristiche_da_colpire = 0;
                influenza = Generatore.getValore(0);
                break;
            case 2:
                numero_caratteristiche_da_colpire = 0;
                influenza = Generatore.getValore(0);
                break;
            case 3:
                numero_caratteristiche_da_colpire = 0;
                influenza = Generatore.getValore(0);
                break;
        }
        //fine costruzione lista

        //scelgo le caratteristiche da colpire
        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        if(caratteristiche_possibili.size()>0) {
            while (caratteristiche_scelte.size() != numero_caratteristiche_da_colpire) {
                // The drawn value is used directly as an index into the candidate list.
                int pos_a_caso = Utility.getNumero(0, caratteristiche_possibili.size());
                tipoCaratteristica caratteristica_a_caso = caratteristiche_possibili.get(pos_a_caso);
                if (!caratteristiche_scelte.contains(caratteristica_a_caso))
                    caratteristiche_scelte.add(caratteristica_a_caso);
            }
            //formalizzo la lista dei benefici
            for (int a = 0; a < caratteristiche_scelte.size(); a++) {
                benefici.add(new InfluenzaCaratteristiche(0,influenza,caratteristiche_scelte.get(a)));
            }
        }
        return benefici;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int cod_scelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche_possibili = new ArrayList<>();
        int numero_caratteristiche_da_colpire = 1;
        int influenza = Generatore.getValore(0);
        switch(cod_scelta){
            case 1:
                numero_caratteristiche_da_colpire = 2;
                caratteristiche_possibili.add(tipoCaratteristica.cultura);
                caratteristiche_possibili.add(tipoCaratteristica.scienza);
                caratteristiche_possibili.add(tipoCaratteristica.commercio);
                caratteristiche_possibili.add(tipoCaratteristica.infrastrutture);
                influenza = Generatore.getValore(-2);
                break;
            case 2:
                numero_caratteristiche_da_colpire = 2;
                caratteristiche_possibili.add(tipoCaratteristica.vassalli);
                caratteristiche_possibili.add(tipoCaratteristica.chiesa);
                caratteristiche_possibili.add(tipoCaratteristica.fazioni);
                caratteristiche_possibili.add(tipoCaratteristica.barbari);
                influenza = Generatore.getValore(-2);
                break;
            case 3:
                numero_caratteristiche_da_colpire = 2;
                caratteristiche_possibili.add(tipoCaratteristica.popolo);
                caratteristiche_possibili.add(tipoCaratteristica.nobilta);
                caratteristiche_possibili.add(tipoCaratteristica.esercito);
                caratteristiche_possibili.add(tipoCaratteristica.servi);
                influenza = Generatore.getValore(-2);
                break;
        }
        //fine costruzione lista

        //scelgo le caratteristiche da colpire
        ArrayList<tipoCaratteristica> caratteristiche_scelte = new ArrayList<>();
        if(caratteristiche_possibili.size()>0) {
            // Rejection sampling draws a random index and keeps the pick only if it is not already
            // chosen, repeating until two are held. Example for choice 1: draws 2, 2, 0 discard
            // the repeat and give [commercio, cultura]. The loop can finish only when the group
            // holds at least as many distinct entries as the count, here four against two.
            while (caratteristiche_scelte.size() != numero_caratteristiche_da_colpire) {
                int pos_a_caso = Utility.getNumero(0, caratteristiche_possibili.size());
                tipoCaratteristica caratteristica_a_caso = caratteristiche_possibili.get(pos_a_caso);
                if (!caratteristiche_scelte.contains(caratteristica_a_caso))
                    caratteristiche_scelte.add(caratteristica_a_caso);
            }
            //formalizzo la lista dei costi
            for (int a = 0; a < caratteristiche_scelte.size(); a++) {
                // One entry is added per chosen characteristic, and all entries carry the same
                // influence value.
                costi.add(new InfluenzaCaratteristiche(0,influenza,caratteristiche_scelte.get(a)));
            }
        }
        return costi;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        // i is the scene code, 1 here, passed to the title, description and image generators.
        int i = 1;
        //SCENA 1////////////////////////////////////////////
        ArrayList<Scelta> possibili_scelte = new ArrayList<>();
        // The three choices differ only in code and text. Each one fetches its own benefits, costs
        // and outcome texts through its code.
        Scelta scelta_scena_1_1 = new Scelta(1,
                context.getString(R.string.malattia_semplice_scena_1_scelta_1), "",
                false,getBenefici(1), getPossibiliCosti(1),
                70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsitoMorte, "", context);
        possibili_scelte.add(scelta_scena_1_1);
        Scelta scelta_scena_1_2 = new Scelta(2,
                context.getString(R.string.malattia_semplice_scena_1_scelta_2), "",
                false,getBenefici(2), getPossibiliCosti(2),
                70, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsitoMorte, "", context);
        possibili_scelte.add(scelta_scena_1_2);
        Scelta scelta_scena_1_3 = new Scelta(3,
                context.getString(R.string.malattia_semplice_scena_1_scelta_3), "",
                false,getBenefici(3), getPossibiliCosti(3),
                70, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsitoMorte, "", context);
        possibili_scelte.add(scelta_scena_1_3);
        //sistemo le scelte date per la scena 1
        ArrayList<Scelta> scelte_scena_1 = new ArrayList<>();
        // Draws random indexes until all three choices are placed, which yields them in random
        // order. It needs at least three distinct entries in possibili_scelte, or it never ends.
        while(scelte_scena_1.size()<3){
            int pos_a_caso = Utility.getNumero(0,possibili_scelte.size());
            Scelta scelta_a_caso = possibili_scelte.get(pos_a_caso);
            if(!scelte_scena_1.contains(scelta_a_caso))
                scelte_scena_1.add(scelta_a_caso);
        }
        // The back choice is appended after the shuffle, so it always sits last. Code 13 matches
        // no case in getBenefici or getPossibiliCosti, so it carries empty lists. Its type is
        // impegniStagionali rather than mostraEsitoMorte.
        scelte_scena_1.add(new Scelta(13,
                context.getString(R.string.scelta_torna_indietro), "",
                false,getBenefici(13),getPossibiliCosti(13),
                100,"","",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        Scena scena_1 = new Scena(generaTitoloScena(i), generaDescrizioneScena(i),
                generaImmagine(i),"", scelte_scena_1, context);
        scene.add(scena_1);
        //////////////////////////////////////

        return scene;
    }
    @Override
    public String generaTitoloScena(int cod_scena){
        ArrayList<String> possibili_introduzioni = new ArrayList<>();
        switch(cod_scena){
            case 1:
                possibili_introduzioni.add(context.getString(R.string.malattia_semplice_scena_1_titolo_1));
                possibili_introduzioni.add(context.getString(R.string.malattia_semplice_scena_1_titolo_2));
                break;
        }
        String descrizione_a_caso = possibili_introduzioni.get(Utility.getNumero(0,possibili_introduzioni.size()));
        descrizione_a_caso = descrizione_a_caso.replace("_TITOLO",Generatore.generaTitolo(context));
        return (descrizione_a_caso);
    }
    @Override
    public String generaDescrizioneScena(int cod_scena) {
        ArrayList<String> possibili_introduzioni = new ArrayList<>();
        switch(cod_scena){
            case 1:
                possibili_introduzioni.add(context.getString(R.string.malattia_semplice_scena_1_descrizione_1));
                possibili_introduzioni.add(context.getString(R.string.malattia_semplice_scena_1_descrizione_2));
                break;
        }
        String descrizione_a_caso = possibili_introduzioni.get(Utility.getNumero(0,possibili_introduzioni.size()));
        descrizione_a_caso = descrizione_a_caso.replace("_TITOLO_",Generatore.generaTitolo(context));
        return (descrizione_a_caso);
    }
    @Override
    public String generaDescrizioneFallimento(int cod_scelta) {
        String descrizione = context.getString(R.string.malattia_semplice_scena_1_fallimento);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }
    @Override
    public String generaDescrizioneSuccesso(int cod_scelta) {
        String descrizione = context.getString(R.string.malattia_semplice_scena_1_successo);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }
}
