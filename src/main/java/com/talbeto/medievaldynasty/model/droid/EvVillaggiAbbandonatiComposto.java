/*
 * Builds one misfortune event made of four chained scenes, each holding four or five choices whose
 * texts, benefits, costs and success text come from string resources and from helper methods in
 * this class. getScene gives each Scelta a two-digit id: the tens digit is the scene and the units
 * digit is the choice's position in it. The same id is passed to getBenefici, getPossibiliCosti
 * and generaDescrizioneSuccesso, so those switches must use the same numbering. Choices in scenes
 * 1 to 3 are tagged to move on to the next scene, while those in scene 4 are tagged as outcomes.
 * Placeholder tokens are filled through Generatore and Personaggio each time getScene runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvVillaggiAbbandonatiComposto extends Evento {

    /**
     * Hands every argument to Evento unchanged. This class declares no fields, so context and all
     * other state it reads come from Evento.
     */
    public EvVillaggiAbbandonatiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita,id_classe,Anno, Trimestre,IDclasse, context);
    }

    /**
     * Marks the event as composite, which matches getScene returning several scenes rather than
     * one.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.sfortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.villaggiabbandonati_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.villaggiabbandonati_composto_evento_descrizione);
    }

    /**
     * Generates a city name on every call instead of storing one. This is a separate generaNome
     * call from the ones that fill _CITTA_ in choice and scene texts, so nothing here links the
     * subject to those names.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città,context);
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Creates a new Suono on each call and returns only its url_suono field.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.malinconica_lunga).url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_villaggiabbandonati_composto";
    }

    /**
     * Scenes are appended in order 1 to 4. The number passed to generaDescrizioneScena and the
     * other helpers must match the tens digit of that scene's choice ids.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        //Scena 1
        ArrayList<Scelta> scelte;

        // A fresh list is assigned to the shared variable before each scene, so each Scena is
        // given its own list object.
        scelte = new ArrayList<>();
        // Choice 11 is scene 1, position 1, and the same id selects the ferro benefit and the
        // infrastrutture cost below. _CITTA_ gets its own generaNome call in each of the four
        // choices. Every choice passes 100, empty strings and false in the same slots.
        scelte.add(new Scelta(11, context.getString( R.string.villaggiabbandonati_composto_scena_1_scelta_1).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(11), getPossibiliCosti(11), 100, tipoCaratteristica.ferro.toString(), generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(12, context.getString( R.string.villaggiabbandonati_composto_scena_1_scelta_2).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(12), getPossibiliCosti(12), 100, tipoCaratteristica.oro.toString(), generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(13, context.getString( R.string.villaggiabbandonati_composto_scena_1_scelta_3).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(13), getPossibiliCosti(13), 100, tipoCaratteristica.cibo.toString(), generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(14, context.getString( R.string.villaggiabbandonati_composto_scena_1_scelta_4).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(14), getPossibiliCosti(14), 100, tipoCaratteristica.pietra.toString(), generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"",context));

        // generaTitoloScena and generaImmagine both return empty strings, so among these three
        // helpers only the description differs per scene.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        //Scena 2
        scelte = new ArrayList<>();
        // The characteristic tag here is not the gained one. Choice 21 is tagged popolo, gains
        // cibo and costs popolo.
        scelte.add(new Scelta(21, context.getString(R.string.villaggiabbandonati_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 100, tipoCaratteristica.popolo.toString(), generaDescrizioneSuccesso(21),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(22, context.getString(R.string.villaggiabbandonati_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 100, tipoCaratteristica.chiesa.toString(), generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(23, context.getString(R.string.villaggiabbandonati_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 100, tipoCaratteristica.nobilta.toString(), generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(24, context.getString(R.string.villaggiabbandonati_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 100, tipoCaratteristica.esercito.toString(), generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",context));
        // Choice 25 has a cost case (commercio) but no benefit case, so getBenefici(25) returns an
        // empty list. Choices 35 and 45 behave the same way.
        scelte.add(new Scelta(25, context.getString(R.string.villaggiabbandonati_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"",context));

        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context));

        //Scena 3
        scelte = new ArrayList<>();
        scelte.add(new Scelta(31, context.getString(R.string.villaggiabbandonati_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, tipoCaratteristica.popolo.toString(), generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(32, context.getString(R.string.villaggiabbandonati_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, tipoCaratteristica.chiesa.toString(), generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(33, context.getString(R.string.villaggiabbandonati_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 100, tipoCaratteristica.nobilta.toString(), generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",context));
        // _NOME_ is filled with nomeCompleto from a chiesa Personaggio that is created anew each
        // time getScene runs.
        scelte.add(new Scelta(34, context.getString(R.string.villaggiabbandonati_composto_scena_3_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto), "", false, getBenefici(34), getPossibiliCosti(34), 100, tipoCaratteristica.chiesa.toString(), generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte.add(new Scelta(35, context.getString(R.string.villaggiabbandonati_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"",context));

        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context));

        //Scena 4
        scelte = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, marking them
        // as the end of the chain.
        scelte.add(new Scelta(41, context.getString(R.string.villaggiabbandonati_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), 100, tipoCaratteristica.popolo.toString(), generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito,"",context));
        // _REGNO_, and _CLAN_ in the next choice, are filled from tipoNome.regno and
        // tipoNome.civiltà through separate generaNome calls.
        scelte.add(new Scelta(42, context.getString(R.string.villaggiabbandonati_composto_scena_4_scelta_2).replace("_REGNO_",Generatore.generaNome(tipoNome.regno, context)), "", false, getBenefici(42), getPossibiliCosti(42), 100, tipoCaratteristica.esercito.toString(), generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito,"",context));
        scelte.add(new Scelta(43, context.getString(R.string.villaggiabbandonati_composto_scena_4_scelta_3).replace("_CLAN_",Generatore.generaNome(tipoNome.civiltà, context)), "", false, getBenefici(43), getPossibiliCosti(43), 100, tipoCaratteristica.vassalli.toString(), generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito,"",context));
        scelte.add(new Scelta(44, context.getString(R.string.villaggiabbandonati_composto_scena_4_scelta_4).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(44), getPossibiliCosti(44), 100, tipoCaratteristica.nobilta.toString(), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        scelte.add(new Scelta(45, context.getString(R.string.villaggiabbandonati_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito,"",context));

        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context));
        return scene;
    }

    /**
     * Returns an empty string for every id and does not read sceltaAzzeccata.
     */
    @Override
    public String generaDescrizioneFallimento(int sceltaAzzeccata) {
        return "";
    }

    /**
     * Ignores its argument, so all 19 choices share the same success text. _TITOLO_ receives a
     * fresh generaTitolo result on each call, and getScene makes one call per choice while
     * building them.
     */
    @Override
    public String generaDescrizioneSuccesso(int sceltaAzzeccata) {
        return context.getString(R.string.villaggiabbandonati_composto_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    /**
     * Maps a choice id to a list holding at most one InfluenzaCaratteristiche, built with 0 and
     * Generatore.getValore(1). In scenes 2 to 4, positions 1 to 4 repeat the same pattern: cibo,
     * oro, pietra, ferro. Ids with no case, such as 25, 35, 45 or any unknown number, skip the
     * switch and return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int sceltaAzzeccata) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (sceltaAzzeccata){
            case 11: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.ferro)); break;
            case 12: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 13: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.cibo)); break;
            case 14: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.pietra)); break;

            case 21: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.cibo)); break;
            case 22: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 23: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.pietra)); break;
            case 24: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.ferro)); break;

            case 31: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.cibo)); break;
            case 32: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 33: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.pietra)); break;
            case 34: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.ferro)); break;

            case 41: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.cibo)); break;
            case 42: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 43: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.pietra)); break;
            case 44: benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.ferro)); break;

        }

        return benefici;
    }

    /**
     * Has the same shape as getBenefici but passes -2 to getValore. Each of the 19 ids used by
     * getScene has a case, so every choice carries exactly one cost. All four scene 1 choices cost
     * infrastrutture, and position 5 in scenes 2 to 4 always costs commercio. Unknown ids return
     * an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int sceltaAzzeccata) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (sceltaAzzeccata){
            case 11: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.infrastrutture)); break;
            case 12: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.infrastrutture)); break;
            case 13: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.infrastrutture)); break;
            case 14: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.infrastrutture)); break;

            case 21: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.popolo)); break;
            case 22: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.chiesa)); break;
            case 23: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.esercito)); break;
            case 24: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.servi)); break;
            case 25: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.commercio)); break;

            case 31: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.popolo)); break;
            case 32: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.scienza)); break;
            case 33: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.esercito)); break;
            case 34: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.chiesa)); break;
            case 35: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.commercio)); break;

            case 41: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.popolo)); break;
            case 42: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.fazioni)); break;
            case 43: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.barbari)); break;
            case 44: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.esercito)); break;
            case 45: costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.commercio)); break;

        }

        return costi;
    }

    /**
     * Returns a new empty list for any id. getScene does not call it.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int sceltaAzzeccata) {
        return new ArrayList<>();
    }

    /**
     * Returns an empty string for every scene number, and getScene passes that value straight into
     * each Scena.
     */
    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    /**
     * Each case adds exactly one resource string, so scenes 1 to 4 give a list of size 1. Any
     * other number leaves the list empty, and calling get on an empty ArrayList throws
     * IndexOutOfBoundsException whatever index is requested.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numeroScena){
            case 1: descrizioni.add(context.getString(R.string.villaggiabbandonati_composto_scena_1_descrizione_1)); break;
            case 2: descrizioni.add(context.getString(R.string.villaggiabbandonati_composto_scena_2_descrizione_1)); break;
            case 3: descrizioni.add(context.getString(R.string.villaggiabbandonati_composto_scena_3_descrizione_1)); break;
            case 4: descrizioni.add(context.getString(R.string.villaggiabbandonati_composto_scena_4_descrizione_1)); break;
        }

        // The index comes from Utility.getNumero(0, size). With one entry per scene, that index
        // must be 0 or get throws. The chosen text then has _TITOLO_ and _CITTA_ filled by new
        // generator calls, separate from those used in the choice texts and getSoggetto.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context));
    }

    /**
     * Returns an empty title for every scene number. getScene passes it to each Scena unchanged.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }
}
