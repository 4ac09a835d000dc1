/*
 * Builds a four-scene automatic event tied to the conquest map read through MappaConquista.
 * getScene chains three single-choice scenes that move from the event picture to the current map
 * and then to the updated map. A final scene follows whose five choices depend on whether
 * fase_conquista_aggiornata exceeds fase_conquista_attuale. In that final scene, choice codes 41
 * to 45 feed getBenefici on victory and getPossibiliCosti on defeat, while the other list is
 * requested with code 0 and comes back empty. generaImmagine and generaDescrizioneScena each build
 * their own MappaConquista to pick the map image and the victory or defeat text per scene.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvMappaComposto extends Evento{

    public EvMappaComposto(int id_datieventopartita, String id_classe, int Anno,
                           int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Typed automatico with a composite scene, and getScene returns four chained scenes.
     */
    @Override
    public tipoEvento getTipoEvento() {return tipoEvento.automatico;}

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mappa_composto_evento_descrizione);
    }
    @Override
    public String getTitolo() {
        return context.getString(R.string.mappa_composto_evento_titolo);
    }
    @Override
    public String getSoggetto(){
        return "";
    }
    @Override
    public String getImmagine() {return "evento_mappa_composto";}
    /**
     * Builds a new Suono for the long epic category on every call and returns only its url_suono.
     */
    @Override
    public String getSoundtrack() {return (new Suono(tipoSuono.epica_lunga).url_suono);}
    @Override
    public String generaImmagine(int cod_Scena){
        MappaConquista mc = new MappaConquista(context);
        switch(cod_Scena) {
            case 1:
                return "evento_mappa_composto";
            case 2:
                return mc.url_mappa_attuale;
            case 3:
                return mc.url_mappa_aggiornata;
            case 4:
                return mc.url_mappa_aggiornata;
        }
        return "";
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

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        switch(cod_scelta){
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cultura));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.scienza));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.commercio));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture));
                break;
        }
        return benefici;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int cod_scelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        switch(cod_scelta){
            case 41:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.servi));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.chiesa));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.ferro));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.infrastrutture));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.pietra));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.ferro));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.oro));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.cibo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.pietra));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.scienza));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.infrastrutture));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.cultura));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.commercio));
                break;
            case 45:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.vassalli));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.fazioni));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.chiesa));
                break;
        }
        return costi;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are added in order 1 to 4, and each uses its own number as the code for title,
        // description and image.
        ArrayList<Scena> scene = new ArrayList<>();
        //SCENA 1////////////////////////////////////////////
        ArrayList<Scelta> scelte_scena_1 = new ArrayList<>();
        // Codes 11, 21 and 31 have no benefit or cost cases, so the first three scenes only move
        // the player forward through a single scenaCompostaSuccessiva choice. The argument after
        // 100 holds the text of tipoCaratteristica.dinastia rather than a generated failure
        // description.
        Scelta scelta_scena_1_1 = new Scelta(11,
                context.getString(R.string.mappa_composto_scena_1_scelta_1),
                "",
                false,getBenefici(11),getPossibiliCosti(11),
                100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_scena_1.add(scelta_scena_1_1);
        Scena scena_1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),
                generaImmagine(1),"", scelte_scena_1, context);
        scene.add(scena_1);
        //////////////////////////////////////

        //SCENA 2////////////////////////////////////////////
        ArrayList<Scelta> scelte_scena_2 = new ArrayList<>();
        Scelta scelta_scena_2_1 = new Scelta(21,
                context.getString(R.string.mappa_composto_scena_2_scelta_1),
                "",
                false,getBenefici(21),getPossibiliCosti(21),
                100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_scena_2.add(scelta_scena_2_1);
        Scena scena_2 = new Scena(generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),
                "", scelte_scena_2, context);
        scene.add(scena_2);
        //////////////////////////////////////

        //SCENA 3////////////////////////////////////////////
        ArrayList<Scelta> scelte_scena_3 = new ArrayList<>();
        Scelta scelta_scena_3_1 = new Scelta(31,
                context.getString(R.string.mappa_composto_scena_3_scelta_1),
                "",
                false,getBenefici(31),getPossibiliCosti(31),
                100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_scena_3.add(scelta_scena_3_1);
        Scena scena_3 = new Scena(generaTitoloScena(3),generaDescrizioneScena(3),generaImmagine(3),
                "", scelte_scena_3, context);
        scene.add(scena_3);
        //////////////////////////////////////

        //SCENA 4////////////////////////////////////////////
        MappaConquista mc = new MappaConquista(context);
        ArrayList<Scelta> scelte_scena_4 = new ArrayList<>();
        // Victory requires the updated phase to be strictly greater, so equal phases fall to
        // defeat. Example: attuale 3 and aggiornata 3 take the defeat branch.
        if(mc.fase_conquista_aggiornata>mc.fase_conquista_attuale){
            // Victory choices pass their own code to getBenefici and code 0 to getPossibiliCosti,
            // so each gains four characteristics and pays nothing. Each choice also names a
            // different characteristic in the argument after 100.
            Scelta scelta_scena_4_1_vittoria = new Scelta(41,
                    context.getString(R.string.mappa_composto_scena_4_scelta_1_vittoria),
                    "",
                    false,getBenefici(41),getPossibiliCosti(0),
                    100,String.valueOf(tipoCaratteristica.cultura),
                    generaDescrizioneSuccesso(41),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_1_vittoria);
            Scelta scelta_scena_4_2_vittoria = new Scelta(42,
                    context.getString(R.string.mappa_composto_scena_4_scelta_2_vittoria),
                    "",
                    false,getBenefici(42),getPossibiliCosti(0),
                    100,String.valueOf(tipoCaratteristica.chiesa),
                    generaDescrizioneSuccesso(42),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_2_vittoria);
            Scelta scelta_scena_4_3_vittoria = new Scelta(43,
                    context.getString(R.string.mappa_composto_scena_4_scelta_3_vittoria),
                    "",
                    false,getBenefici(43),getPossibiliCosti(0),
                    100,String.valueOf(tipoCaratteristica.esercito),
                    generaDescrizioneSuccesso(43),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_3_vittoria);
            Scelta scelta_scena_4_4_vittoria = new Scelta(44,
                    context.getString(R.string.mappa_composto_scena_4_scelta_4_vittoria),
                    "",
                    false,getBenefici(44),getPossibiliCosti(0),
                    100,String.valueOf(tipoCaratteristica.vassalli),
                    generaDescrizioneSuccesso(44),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_4_vittoria);
            Scelta scelta_scena_4_5_vittoria = new Scelta(45,
                    context.getString(R.string.mappa_composto_scena_4_scelta_5_vittoria),
                    "",
                    false,getBenefici(45),getPossibiliCosti(0),
                    100,String.valueOf(tipoCaratteristica.commercio),
                    generaDescrizioneSuccesso(45),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_5_vittoria);
        }else{
            // Defeat choices reverse the pattern: getBenefici(0) is empty, and the code selects
            // four costs. Example: choosing 45 here costs nobilta, vassalli, fazioni and chiesa,
            // while choosing 45 on victory would grant cibo, oro, commercio and infrastrutture.
            Scelta scelta_scena_4_1_sconfitta = new Scelta(41,
                    context.getString(R.string.mappa_composto_scena_4_scelta_1_sconfitta),
                    "",
                    false,getBenefici(0),getPossibiliCosti(41),
                    100,String.valueOf(tipoCaratteristica.scienza),
                    generaDescrizioneSuccesso(41),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_1_sconfitta);
            Scelta scelta_scena_4_2_sconfitta = new Scelta(42,
                    context.getString(R.string.mappa_composto_scena_4_scelta_2_sconfitta),
                    "",
                    false,getBenefici(0),getPossibiliCosti(42),
                    100,String.valueOf(tipoCaratteristica.esercito),
                    generaDescrizioneSuccesso(42),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_2_sconfitta);
            Scelta scelta_scena_4_3_sconfitta = new Scelta(43,
                    context.getString(R.string.mappa_composto_scena_4_scelta_3_sconfitta),
                    "",
                    false,getBenefici(0),getPossibiliCosti(43),
                    100,String.valueOf(tipoCaratteristica.barbari),
                    generaDescrizioneSuccesso(43),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_3_sconfitta);
            Scelta scelta_scena_4_4_sconfitta = new Scelta(44,
                    context.getString(R.string.mappa_composto_scena_4_scelta_4_sconfitta),
                    "",
                    false,getBenefici(0),getPossibiliCosti(44),
                    100,String.valueOf(tipoCaratteristica.popolo),
                    generaDescrizioneSuccesso(44),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_4_sconfitta);
            Scelta scelta_scena_4_5_sconfitta = new Scelta(45,
                    context.getString(R.string.mappa_composto_scena_4_scelta_5_sconfitta),
                    "",
                    false,getBenefici(0),getPossibiliCosti(45),
                    100,String.valueOf(tipoCaratteristica.fazioni),
                    generaDescrizioneSuccesso(45),
                    tipoScelta.scenaCompostaEsito,"",context);
            scelte_scena_4.add(scelta_scena_4_5_sconfitta);
        }
        // Scene 4 uses the updated map image whichever branch was taken, while its description
        // text follows the branch.
        Scena scena_4 = new Scena(generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),
                "", scelte_scena_4, context);
        scene.add(scena_4);
        //////////////////////////////////////

        return scene;
    }
    @Override
    public String generaTitoloScena(int cod_scena){
        return "";
    }
    @Override
    public String generaDescrizioneScena(int cod_scena) {
        ArrayList<String> possibili_introduzioni = new ArrayList<String>();
        MappaConquista mc = new MappaConquista(context);
        switch(cod_scena){
            case 1:
                possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_1_descrizione_1));
                break;
            case 2:
                possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_2_descrizione_1));
                break;
            case 3:
                if(mc.fase_conquista_aggiornata>mc.fase_conquista_attuale) {
                    possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_3_descrizione_1_vittoria));
                }else{
                    possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_3_descrizione_1_sconfitta));
                }
                break;
            case 4:
                if(mc.fase_conquista_aggiornata>mc.fase_conquista_attuale) {
                    possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_4_descrizione_1_vittoria));
                }else{
                    possibili_introduzioni.add(context.getString(R.string.mappa_composto_scena_4_descrizione_1_sconfitta));
                }
                break;
        }
        String descrizione_a_caso = possibili_introduzioni.get(Utility.getNumero(0,possibili_introduzioni.size()));
        descrizione_a_caso = descrizione_a_caso.replace("_TITOLO_",Generatore.generaTitolo(context));
        return (descrizione_a_caso);
    }
    @Override
    public String generaDescrizioneFallimento(int cod_scelta) {
        return "";
    }
    @Override
    public String generaDescrizioneSuccesso(int cod_scelta) {
        String descrizione = context.getString(R.string.mappa_composto_successo);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return (descrizione);
    }
}
