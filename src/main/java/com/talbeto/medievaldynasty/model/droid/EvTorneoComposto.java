/*
 * Defines a four-scene composite tournament event. getScene builds each scene's choices in order,
 * and for every choice it fetches the benefits, possible costs and success text from the keyed
 * lookup methods below, using the same two-digit id. The first digit of an id is the scene number
 * and the second is the choice position, so getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso must stay in step with the ids built in getScene. Choices in scenes
 * one to three are typed scenaCompostaSuccessiva and those in scene four scenaCompostaEsito. Text
 * comes from string resources read through the context handed to the Evento superclass, with
 * placeholders filled from Personaggio and Generatore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTorneoComposto extends Evento {


    /**
     * Passes every argument unchanged to Evento; the context given here is the one that every
     * later string lookup in this class reads from.
     */
    public EvTorneoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Collects the description texts for the requested scene, picks one by the index
     * Utility.getNumero returns for 0 and the list size, and swaps the _TITOLO_ placeholder for a
     * title from Generatore. Each case currently adds exactly one text. The scene number must be 1
     * to 4: any other value leaves the list empty, and indexing an empty ArrayList throws
     * IndexOutOfBoundsException.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {
        String descrizione = "";
        ArrayList<String> testi = new ArrayList<String>();
        switch (numeroScena) {
            case 1:
                testi.add(context.getString(R.string.torneo_composto_scena_1_descrizione_1));
                break;
            case 2:
                testi.add(context.getString(R.string.torneo_composto_scena_2_descrizione_1));
                break;
            case 3:
                testi.add(context.getString(R.string.torneo_composto_scena_3_descrizione_1));
                break;
            case 4:
                testi.add(context.getString(R.string.torneo_composto_scena_4_descrizione_1));
                break;
        }
        descrizione = testi.get(Utility.getNumero(0,testi.size()));
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    /**
     * Every scene gets an empty title; getScene passes this as the first Scena argument.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }

    /**
     * Every scene gets an empty image string, passed by getScene as the third Scena argument.
     */
    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    /**
     * Builds the four scenes in play order, each from its own list of choices. Each Scelta
     * receives its id and its resource text, with _NOME_ replaced by the full name of a newly
     * built Personaggio of the given kind in scenes one and two only. It also gets the benefit and
     * cost lists for that id, a number from Utility.getNumero over a fixed range, the
     * characteristic tag as a string, the success text and the choice type. A scene's description
     * is generated only after its choices are built.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        // This list object is passed to the first Scena. Later scenes get new lists rather than a
        // cleared one, so this list is not touched again after scene one is built.
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        //SCENA NUMERO UNO. CHIESA/VASSALLI/FAZIONI/NOBILTA  5-15
        scelte.add(new Scelta(11,
                context.getString(R.string.torneo_composto_scena_1_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto),
                "",
                false,
                getBenefici(11),
                getPossibiliCosti(11),
                Utility.getNumero(5,15),
                String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(12,
                context.getString(R.string.torneo_composto_scena_1_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto),
                "",
                false,
                getBenefici(12),
                getPossibiliCosti(12),
                Utility.getNumero(5,15),
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choices 13 and 14 both name a noble character but carry different tags, fazioni and
        // nobilta. Each tag matches the characteristic that choice gains in getBenefici.
        scelte.add(new Scelta(13,
                context.getString(R.string.torneo_composto_scena_1_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                Utility.getNumero(5,15),
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(14,
                context.getString(R.string.torneo_composto_scena_1_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "",
                false,
                getBenefici(14),
                getPossibiliCosti(14),
                Utility.getNumero(5,15),
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scene.add(new Scena(generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context));

        //SECONDA SCENA. CAVALIERI, BENEFICI E COSTI IN ORO
        scelte = new ArrayList<Scelta>();
        // In scene two the draw range falls from 40–50 for choice 21 to 10–20 for choice 24, while
        // the getValore argument for the gold benefit rises from 2 to 5. For example, choice 24
        // pairs the 10–20 range with getValore(5). Each of the four choices costs gold with
        // getValore(-1).
        scelte.add(new Scelta(21,
                context.getString(R.string.torneo_composto_scena_2_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "",
                false,
                getBenefici(21),
                getPossibiliCosti(21),
                Utility.getNumero(40,50),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(22,
                context.getString(R.string.torneo_composto_scena_2_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "",
                false,
                getBenefici(22),
                getPossibiliCosti(22),
                Utility.getNumero(30,40),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(23,
                context.getString(R.string.torneo_composto_scena_2_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "",
                false,
                getBenefici(23),
                getPossibiliCosti(23),
                Utility.getNumero(20,30),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(24,
                context.getString(R.string.torneo_composto_scena_2_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "",
                false,
                getBenefici(24),
                getPossibiliCosti(24),
                Utility.getNumero(10,20),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scene.add(new Scena(generaTitoloScena(2),
                generaDescrizioneScena(2),
                generaImmagine(2),
                "",
                scelte,
                context));

        //TERZA SCENA. BENEFICI POPOLO/NOBILTA'/VASSALLI/FAZIONI 5-10 CIBO
        scelte = new ArrayList<Scelta>();
        // Scene three choices carry no character name, so their resource text is used without any
        // replacement.
        scelte.add(new Scelta(31,
                context.getString(R.string.torneo_composto_scena_3_scelta_1),
                "",
                false,
                getBenefici(31),
                getPossibiliCosti(31),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(32,
                context.getString(R.string.torneo_composto_scena_3_scelta_2),
                "",
                false,
                getBenefici(32),
                getPossibiliCosti(32),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(33,
                context.getString(R.string.torneo_composto_scena_3_scelta_3),
                "",
                false,
                getBenefici(33),
                getPossibiliCosti(33),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(34,
                context.getString(R.string.torneo_composto_scena_3_scelta_4),
                "",
                false,
                getBenefici(34),
                getPossibiliCosti(34),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choice 35 is the only one in this scene with a 5–15 range and the dinastia tag. It
        // grants four characteristics and has the largest food cost argument, -3.
        scelte.add(new Scelta(35,
                context.getString(R.string.torneo_composto_scena_3_scelta_5),
                "",
                false,
                getBenefici(35),
                getPossibiliCosti(35),
                Utility.getNumero(5,15),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scene.add(new Scena(generaTitoloScena(3),
                generaDescrizioneScena(3),
                generaImmagine(3),
                "",
                scelte,
                context));

        //SCENA QUARTA E ULTIMA
        scelte = new ArrayList<Scelta>();
        // Scene four is the last one built, and its choices are the only ones typed
        // scenaCompostaEsito.
        scelte.add(new Scelta(41,
                context.getString(R.string.torneo_composto_scena_4_scelta_1),
                "",
                false,
                getBenefici(41),
                getPossibiliCosti(41),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        scelte.add(new Scelta(42,
                context.getString(R.string.torneo_composto_scena_4_scelta_2),
                "",
                false,
                getBenefici(42),
                getPossibiliCosti(42),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        // Benefits grow across choices 43, 44 and 45, which have two, three and four entries,
        // while the iron cost argument goes -2, -2 and -3.
        scelte.add(new Scelta(43,
                context.getString(R.string.torneo_composto_scena_4_scelta_3),
                "",
                false,
                getBenefici(43),
                getPossibiliCosti(43),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        scelte.add(new Scelta(44,
                context.getString(R.string.torneo_composto_scena_4_scelta_4),
                "",
                false,
                getBenefici(44),
                getPossibiliCosti(44),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        scelte.add(new Scelta(45,
                context.getString(R.string.torneo_composto_scena_4_scelta_5),
                "",
                false,
                getBenefici(45),
                getPossibiliCosti(45),
                Utility.getNumero(5,10),
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        scene.add(new Scena(generaTitoloScena(4),
                generaDescrizioneScena(4),
                generaImmagine(4),
                "",
                scelte,
                context));
        // The list holds the scenes in the order they were added, scene 1 first.
        return scene;
    }

    /**
     * Marks the event as made of several scenes, consistent with getScene returning four.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
    }

    /**
     * Title of the event as a whole, read from a fixed string resource and separate from the
     * per-scene texts.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.torneo_composto_evento_titolo);
    }

    /**
     * Description of the whole event, also a fixed resource and separate from the scene
     * descriptions built in generaDescrizioneScena.
     */
    @Override
    public String getDescrizione() {
        return context.getString(R.string.torneo_composto_evento_descrizione);
    }

    /**
     * Returns a fixed name string rather than a resource id.
     */
    @Override
    public String getImmagine() {
        return "evento_torneo_composto";
    }

    /**
     * Creates a Suono for the festa_banchetto_lunga type on each call and returns only its
     * url_suono field.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.festa_banchetto_lunga);
        return suono.url_suono;
    }

    /**
     * The subject is a name that Generatore produces for the città name type, requested again on
     * every call.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città, context);
    }

    /**
     * Always false, so this event is not marked as historical.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Only ids 11 and 13 map to a resource text. For every other id the string stays empty, and
     * replacing _TITOLO_ in an empty string still gives an empty string, so those choices get an
     * empty success text.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = "";
        switch (idScelta) {
            case 11:
                descrizione = context.getString(R.string.torneo_composto_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.torneo_composto_fallimento);
                break;
        }
        // The title placeholder is filled here rather than in getScene, so each Scelta receives
        // finished text.
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    /**
     * Returns an empty string for every id.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    /**
     * Returns a new empty list for every id. The characteristic tag of each choice is instead
     * given to Scelta as a string in getScene.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<tipoCaratteristica>();
        return listaCaratteristiche;
    }

    /**
     * Builds the list of characteristic changes for a choice id. Each entry is an
     * InfluenzaCaratteristiche with 0 as its first argument, the value from Generatore.getValore
     * for a small positive argument, and the affected characteristic. An id with no case returns
     * an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        switch (idScelta) {
            //PRIMA SCENA. CHIESA/VASSALLI/NOBILTA/FAZIONI
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.chiesa));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.vassalli));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.fazioni));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.nobilta));
                break;
            //SECONDA SCENA ORO
            case 21:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.oro));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.oro));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(4),tipoCaratteristica.oro));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(5),tipoCaratteristica.oro));
                break;
            //TERZA SCENA. BENEFICI POPOLO/NOBILTA'/VASSALLI/FAZIONI/TUTTI
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.popolo));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.nobilta));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.vassalli));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.fazioni));
                break;
            // Choice 35 adds one entry for each of the four characteristics that choices 31 to 34
            // cover singly, each with argument 1.
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.vassalli));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.fazioni));
                break;
            //QUARTA SCENA
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.fazioni));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.nobilta));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.esercito));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.esercito));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.popolo));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.esercito));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.servi));
                break;
        }
        return benefici;
    }

    /**
     * Cost lists follow the same id keys as getBenefici but pass negative arguments to
     * Generatore.getValore. Scene one ids 11 to 14 have no case, so their cost list is empty.
     * Scene two costs gold, scene three food and scene four iron.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        switch (idScelta) {
            //SECONDA SCENA COSTO IN ORO
            case 21:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
            //TERZA SCENA COSTO IN CIBO
            case 31:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo));
                break;
            case 35:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.cibo));
                break;
            //QUARTA SCENA COSTO IN FERRO
            case 41:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.ferro));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.ferro));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.ferro));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.ferro));
                break;
            case 45:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.ferro));
                break;
        }
        return costi;
    }
}
