/*
 * Builds a historical construction event made of four composed scenes whose text comes from
 * Android string resources. getScene assembles the scenes in order and gives every choice an id
 * equal to its scene number times ten plus its position. getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso each switch on that id to attach effects and outcome text to the
 * matching choice. Placeholders such as _CITTA_, _TITOLO_ and _NOME_ are filled from Generatore
 * and Personaggio while the choices and scenes are being created. Each call to getScene builds new
 * lists and new Scelta and Scena objects.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Extends Evento, which supplies the context field used for every resource lookup and the soggetto
 * field read in generaDescrizioneSuccesso.
 */
public class EvMonumentoComposto extends Evento {

    /**
     * The composed scene type goes with the four-scene list from getScene. The choices in scenes 1
     * to 3 use scenaCompostaSuccessiva, and the choices in scene 4 use scenaCompostaEsito.
     */
    @Override
    public tipoScena getTipoScena() { return tipoScena.composta; }
    @Override
    public tipoEvento getTipoEvento () { return tipoEvento.costruzione; }

    /* COSTRUTTORE - Costruttore dell'evento */

    public EvMonumentoComposto (int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super (id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /* DATI COMUNI - Dati fissi comuni all'evento */

    @Override
    public String getTitolo() {
        return context.getString(R.string.monumento_composto_evento_titolo);
    }
    @Override
    public String getDescrizione() {
        return context.getString(R.string.monumento_composto_evento_descrizione);
    }
    /**
     * Asks Generatore for a city name on every call instead of storing one. The scene-1 choices
     * make their own separate generaNome calls for _CITTA_.
     */
    @Override
    public String getSoggetto() { return Generatore.generaNome (tipoNome.città, context); }
    @Override
    public String getImmagine() {
        return "evento_monumento_composto";
    }
    /**
     * Returns true, so this event is flagged as historical, unlike the two death events, which
     * return false.
     */
    @Override
    public boolean getEventoStorico() {
        return true;
    }
    @Override
    public String getSoundtrack() {
        // Creates a Suono for the long decision track only to read its url_suono, so callers get
        // that string rather than the Suono object.
        Suono suono = new Suono(tipoSuono.decisioni_lunga);
        return suono.url_suono;
    }

    /* COSTRUZIONE TITOLO E DESCRIZIONE DELLA SCENA - Permette la costruzione dinamica della descrizione della scena (legata al soggetto) */

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Scenes here have no title, so each Scena built in getScene receives an empty string for
        // it.
        return "";
    }
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        ArrayList<String> listaDescrizioni;
        String descrizioni;
        int nElement;
        int index;

        // Each case adds exactly one candidate, so for scenes 1 to 4 the list has size 1. Any
        // other scene number leaves the list empty.
        listaDescrizioni = new ArrayList<String>();

        // Genera un descrizione possibile in relazione alla scena
        switch (numeroScena) {

            case 1:
                listaDescrizioni.add(context.getString(R.string.monumento_composto_scena_1_descrizione_1));
                break;

            case 2:
                listaDescrizioni.add(context.getString(R.string.monumento_composto_scena_2_descrizione_1));
                break;

            case 3:
                listaDescrizioni.add(context.getString(R.string.monumento_composto_scena_3_descrizione_1));
                break;

            case 4:
                listaDescrizioni.add(context.getString(R.string.monumento_composto_scena_4_descrizione_1));
                break;

        }

        // Seleziona casualmente una stringa dall'array
        nElement = listaDescrizioni.size();
        // The result is used as an index into a list of nElement items, so it has to lie between 0
        // and nElement-1. With the single candidate that means 0. On an empty list, get throws
        // IndexOutOfBoundsException whatever the index.
        index = Utility.getNumero(0,nElement);
        descrizioni = listaDescrizioni.get(index);
        // Only _TITOLO_ is substituted here, with a title from Generatore. Any other placeholder
        // in the resource text is returned as written.
        descrizioni = descrizioni.replace("_TITOLO_",Generatore.generaTitolo(context));

        return descrizioni;
    }
    @Override
    public String generaImmagine(int numeroScena) {
        // Scenes carry no image of their own; the only image name this event supplies is the one
        // from getImmagine.
        return "";
    }

    /* SCENE - Generazione delle possibili scene per sviluppare l'evento scenico */

    @Override
    public ArrayList<Scena> getScene() {
        Scena scena;
        Scelta scelta;
        ArrayList<Scena> listaScene;
        ArrayList<Scelta> listaScelte;

        // Scenes are added in the order 1 to 4. The tens digit of every choice id matches the
        // scene, so 11 is scene 1, choice 1. The same id is handed to getBenefici,
        // getPossibiliCosti and generaDescrizioneSuccesso, so adding a choice needs matching cases
        // in those switches.
        listaScene = new ArrayList<Scena>();

        // ------------- SCENA 1
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1
        scelta = new Scelta(11,
                context.getString(R.string.monumento_composto_scena_1_scelta_1).replace ("_CITTA_",Generatore.generaNome(tipoNome.città,context)),
                "",
                false,
                getBenefici(11),
                getPossibiliCosti(11),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.cultura),
                generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        // Scene-1 choices 11 to 14 are the only ones with benefits. getBenefici gives each of them
        // a Generatore.getValore(4) entry on the characteristic named in its eighth argument; for
        // example, 11 gets cultura. getPossibiliCosti gives them no cost.
        listaScelte.add(scelta);

        // SCELTA 2
        scelta = new Scelta(12,
                context.getString(R.string.monumento_composto_scena_1_scelta_2).replace ("_CITTA_",Generatore.generaNome(tipoNome.città,context)),
                "",
                false,
                getBenefici(12),
                getPossibiliCosti(12),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.scienza),
                generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 3
        scelta = new Scelta(13,
                context.getString(R.string.monumento_composto_scena_1_scelta_3).replace ("_CITTA_",Generatore.generaNome(tipoNome.città,context)),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 4
        scelta = new Scelta(14,
                context.getString(R.string.monumento_composto_scena_1_scelta_4).replace ("_CITTA_",Generatore.generaNome(tipoNome.città,context)),
                "",
                false,
                getBenefici(14),
                getPossibiliCosti(14),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.infrastrutture),
                generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        // Each of the four scene-1 texts gets its _CITTA_ from its own Generatore.generaNome call,
        // separate from the call made in getSoggetto. Each also gets a value from
        // Utility.getNumero(10,20).
        listaScelte.add(scelta);

        // generaDescrizioneScena(1) runs only after the choices are built. The title and image
        // arguments are the empty strings returned by the two generators.
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", listaScelte, context);
        listaScene.add(scena);

        // ------------- SCENA 2
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1
        scelta = new Scelta(21,
                context.getString(R.string.monumento_composto_scena_2_scelta_1),
                "",
                false,
                getBenefici(21),
                getPossibiliCosti(21),
                0,
                String.valueOf(tipoCaratteristica.oro),
                generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        // Choice 21 passes 0 instead of a random value. It has an explicit empty case in
        // getPossibiliCosti and no case in getBenefici, so both of its lists are empty.
        listaScelte.add(scelta);

        // SCELTA 2
        scelta = new Scelta(22,
                context.getString(R.string.monumento_composto_scena_2_scelta_2),
                "",
                false,
                getBenefici(22),
                getPossibiliCosti(22),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        // Choices 22 to 25 draw from Utility.getNumero(20,30), whose bounds are higher than those
        // used in scene 1. Each of these choices has one or two costs from getValore(-2) or
        // getValore(-1); for example, 24 gets -1 on pietra and -1 on barbari.
        listaScelte.add(scelta);

        // SCELTA 3
        scelta = new Scelta(23,
                context.getString(R.string.monumento_composto_scena_2_scelta_3),
                "",
                false,
                getBenefici(23),
                getPossibiliCosti(23),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 4
        scelta = new Scelta(24,
                context.getString(R.string.monumento_composto_scena_2_scelta_4),
                "",
                false,
                getBenefici(24),
                getPossibiliCosti(24),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.barbari),
                generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 5
        scelta = new Scelta(25,
                context.getString(R.string.monumento_composto_scena_2_scelta_5),
                "",
                false,
                getBenefici(25),
                getPossibiliCosti(25),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // Scene 2 closes in the same way as scene 1: the description is generated after its five
        // choices exist.
        scena = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", listaScelte, context);
        listaScene.add(scena);

        // ------------- SCENA 3
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1
        scelta = new Scelta(31,
                context.getString(R.string.monumento_composto_scena_3_scelta_1),
                "",
                false,
                getBenefici(31),
                getPossibiliCosti(31),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        // Each of choices 31 to 35 costs getValore(-1) on the same characteristic it names. For
        // example, 33 names esercito and costs esercito.
        listaScelte.add(scelta);

        // SCELTA 2
        scelta = new Scelta(32,
                context.getString(R.string.monumento_composto_scena_3_scelta_2),
                "",
                false,
                getBenefici(32),
                getPossibiliCosti(32),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 3
        scelta = new Scelta(33,
                context.getString(R.string.monumento_composto_scena_3_scelta_3),
                "",
                false,
                getBenefici(33),
                getPossibiliCosti(33),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 4
        scelta = new Scelta(34,
                context.getString(R.string.monumento_composto_scena_3_scelta_4),
                "",
                false,
                getBenefici(34),
                getPossibiliCosti(34),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 5
        scelta = new Scelta(35,
                context.getString(R.string.monumento_composto_scena_3_scelta_5),
                "",
                false,
                getBenefici(35),
                getPossibiliCosti(35),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        listaScelte.add(scelta);

        scena = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", listaScelte, context);
        listaScene.add(scena);

        // ------------- SCENA 4
        listaScelte = new ArrayList<Scelta>();

        // SCELTA 1
        Personaggio personaggio = new Personaggio(tipoPersonaggio.mercante, context);
        // A new mercante Personaggio is created for each of choices 41 to 44. Each text therefore
        // takes its _NOME_ from a separate instance's nomeCompleto.
        scelta = new Scelta(41,
                context.getString(R.string.monumento_composto_scena_4_scelta_1).replace("_NOME_", personaggio.nomeCompleto),
                "",
                false,
                getBenefici(41),
                getPossibiliCosti(41),
                Utility.getNumero(30,40),
                String.valueOf(tipoCaratteristica.infrastrutture),
                generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        // Scene-4 choices use scenaCompostaEsito rather than scenaCompostaSuccessiva, and scene 4
        // is the last scene added to the list.
        listaScelte.add(scelta);

        // SCELTA 2
        personaggio = new Personaggio(tipoPersonaggio.mercante, context);
        scelta = new Scelta(42,
                context.getString(R.string.monumento_composto_scena_4_scelta_2).replace("_NOME_", personaggio.nomeCompleto),
                "",
                false,
                getBenefici(42),
                getPossibiliCosti(42),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 3
        personaggio = new Personaggio(tipoPersonaggio.mercante, context);
        scelta = new Scelta(43,
                context.getString(R.string.monumento_composto_scena_4_scelta_3).replace("_NOME_", personaggio.nomeCompleto),
                "",
                false,
                getBenefici(43),
                getPossibiliCosti(43),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.cultura),
                generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 4
        personaggio = new Personaggio(tipoPersonaggio.mercante, context);
        // The random bounds drop from choice to choice in this scene: 30–40 for 41, 20–30 for 42,
        // 10–20 for 43, 5–10 here for 44, and a fixed 0 for 45.
        scelta = new Scelta(44,
                context.getString(R.string.monumento_composto_scena_4_scelta_4).replace("_NOME_", personaggio.nomeCompleto),
                "",
                false,
                getBenefici(44),
                getPossibiliCosti(44),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        listaScelte.add(scelta);

        // SCELTA 5
        scelta = new Scelta(45,
                context.getString(R.string.monumento_composto_scena_4_scelta_5),
                "",
                false,
                getBenefici(45),
                getPossibiliCosti(45),
                0,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        // Choice 45 creates no Personaggio and passes 0. It has no case in getPossibiliCosti or
        // getBenefici, so both of its lists come back empty.
        listaScelte.add(scelta);

        scena = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", listaScelte, context);
        listaScene.add(scena);

        // Returns four scenes with 4, 5, 5 and 5 choices, in that order.
        return listaScene;
    }

    /* ESITI - Genera le azioni di gioco alla chiusura dell'evento */

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        InfluenzaCaratteristiche costo;
        ArrayList<InfluenzaCaratteristiche> listaCosti;
        listaCosti = new ArrayList<InfluenzaCaratteristiche>();

        // Each cost is an InfluenzaCaratteristiche built from 0, a Generatore.getValore result and
        // the affected characteristic. Ids with no case, such as 11 to 14 and 45, fall through the
        // switch and get an empty list rather than null.
        switch (idScelta) {
            case 21:
                break;

            case 22:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra);
                listaCosti.add(costo);
                break;

            case 23:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli);
                listaCosti.add(costo);
                break;

            case 24:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra);
                listaCosti.add(costo);
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari);
                listaCosti.add(costo);
                break;

            case 25:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.barbari);
                listaCosti.add(costo);
                break;

            case 31:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi);
                listaCosti.add(costo);
                break;

            case 32:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                listaCosti.add(costo);
                break;

            case 33:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito);
                listaCosti.add(costo);
                break;

            case 34:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli);
                listaCosti.add(costo);
                break;

            case 35:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta);
                listaCosti.add(costo);
                break;

            case 41:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.infrastrutture);
                listaCosti.add(costo);
                break;

            case 42:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro);
                listaCosti.add(costo);
                break;

            case 43:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture);
                listaCosti.add(costo);
                break;

            case 44:
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);
                listaCosti.add(costo);
                break;

        }

        return listaCosti;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        InfluenzaCaratteristiche beneficio;
        ArrayList<InfluenzaCaratteristiche> listaBenefici;
        listaBenefici = new ArrayList<InfluenzaCaratteristiche>();

        // Only ids 11 to 14 have a case, and each of them adds one getValore(4) entry. Every other
        // id returns an empty list.
        switch (idScelta) {

            case 11:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.cultura);
                listaBenefici.add(beneficio);
                break;

            case 12:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.scienza);
                listaBenefici.add(beneficio);
                break;

            case 13:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.commercio);
                listaBenefici.add(beneficio);
                break;

            case 14:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.infrastrutture);
                listaBenefici.add(beneficio);
                break;

        }

        return listaBenefici;
    }

    /**
     * Returns a new empty list for every id.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();

        return listaCaratteristiche;
    }
    /**
     * No choice here has a failure text, and getScene in this class never calls this method.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta){
        return "";
    }
    @Override
    public String generaDescrizioneSuccesso(int idScelta){
        String descrizioni;

        // This default text, with _TITOLO_ already filled, is kept only for ids outside 11 to 14.
        // Those four ids overwrite it with the raw resource text.
        descrizioni = context.getString(R.string.monumento_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));

        // Ids 11 to 14 each pick a different resource: 11 the success text, 12 the registro
        // success text, 13 the failure text and 14 the registro failure text.
        switch (idScelta){

            case 11:
                descrizioni = context.getString(R.string.monumento_composto_successo);
                break;

            case 12:
                descrizioni = context.getString(R.string.monumento_composto_registro_successo);
                break;

            case 13:
                descrizioni = context.getString(R.string.monumento_composto_fallimento);
                break;

            case 14:
                descrizioni = context.getString(R.string.monumento_composto_registro_fallimento);
                break;
        }

        // Substitution runs after the switch so that whichever string was chosen gets _CITTA_ from
        // the inherited soggetto field. The _TITOLO_ replace that follows is what fills the
        // placeholder for ids 11 to 14, whose text was taken unmodified.
        descrizioni = descrizioni.replace("_CITTA_", soggetto);
        descrizioni = descrizioni.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizioni;
    }
}
