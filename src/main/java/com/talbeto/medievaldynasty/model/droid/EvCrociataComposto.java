/*
 * Defines a four-scene military event whose choices are looked up by numeric id. getScene builds
 * the scenes in order and numbers each choice as the scene number times ten plus its position. For
 * every choice it pulls benefits from getBenefici, costs from getPossibiliCosti and result text
 * from generaDescrizioneSuccesso, all keyed by that same id. Choices in scenes 1 to 3 are marked
 * to lead on to the next composite scene, while scene 4's choices are marked as the outcome. Scene
 * and result texts replace _REGNO_ with the inherited soggetto field and _TITOLO_ with a freshly
 * generated title, so soggetto must be non-null before getScene runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Declares no fields of its own, so all state (context, soggetto and the constructor data) lives
 * in Evento; every getter below either returns a fixed value or builds a new object per call.
 */
public class EvCrociataComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento and does no work of its own.
     */
    public EvCrociataComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * getTipoScena returns composta and getTipoEvento returns militare, so callers treat this as a
     * multi-scene military event.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.crociata_composto_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        // Delegates to DatiFazione on every call and stores nothing; the text builders below read
        // the inherited soggetto field rather than calling this method.
        return DatiFazione.getNomeFazioneInGuerraCasuale(context);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.crociata_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Builds a Suono for the battaglia_lunga type only to read its url_suono field.
        return new Suono(tipoSuono.battaglia_lunga).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, so a scene's position in the returned list is its
        // number minus one.
        ArrayList<Scena> scene = new ArrayList<Scena>();

        // A new list is assigned before each scene's choices are added, so each Scena receives its
        // own list and no choice appears in two scenes.
        ArrayList<Scelta> alternative;

        // - - - - - - - - - - - - - - SCENA 1 - - - - - - - - - - - - - -
        alternative = new ArrayList<Scelta>();
        //1
        alternative.add(new Scelta(11, context.getString(R.string.crociata_composto_scena_1_scelta_1), "", false,
                getBenefici(11), getPossibiliCosti(11), Utility.getNumero(5, 10), tipoCaratteristica.oro.toString(),
                generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        //2
        alternative.add(new Scelta(12, context.getString(R.string.crociata_composto_scena_1_scelta_2), "", false,
                getBenefici(12), getPossibiliCosti(12), Utility.getNumero(10, 15), tipoCaratteristica.vassalli.toString(),
                generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        //3
        alternative.add(new Scelta(13, context.getString(R.string.crociata_composto_scena_1_scelta_3), "", false,
                getBenefici(13), getPossibiliCosti(13), Utility.getNumero(15, 20), tipoCaratteristica.fazioni.toString(),
                generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        //4
        alternative.add(new Scelta(14, context.getString(R.string.crociata_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14), Utility.getNumero(25, 35), tipoCaratteristica.esercito.toString(),
                generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));

        // Scene 1 holds choices 11 to 14, each flagged scenaCompostaSuccessiva. Their drawn
        // numbers rise by band, from 5 to 10 paired with oro up to 25 to 35 paired with esercito,
        // while the benefits and costs looked up for the same ids grow too. Title and image come
        // back empty from generaTitoloScena and generaImmagine.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", alternative, context));
        // - - - - - - - - - - - - - - SCENA 1 - - - - - - - - - - - - - -

        // - - - - - - - - - - - - - - SCENA 2 - - - - - - - - - - - - - -
        alternative = new ArrayList<Scelta>();
        //1
        alternative.add(new Scelta(21, context.getString(R.string.crociata_composto_scena_2_scelta_1), "", false,
                getBenefici(21), getPossibiliCosti(21), Utility.getNumero(1, 5), tipoCaratteristica.cibo.toString(),
                generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        //2
        alternative.add(new Scelta(22, context.getString(R.string.crociata_composto_scena_2_scelta_2), "", false,
                getBenefici(22), getPossibiliCosti(22), Utility.getNumero(1, 5), tipoCaratteristica.oro.toString(),
                generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        //3
        alternative.add(new Scelta(23, context.getString(R.string.crociata_composto_scena_2_scelta_3), "", false,
                getBenefici(23), getPossibiliCosti(23), Utility.getNumero(5, 10), tipoCaratteristica.ferro.toString(),
                generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        //4
        alternative.add(new Scelta(24, context.getString(R.string.crociata_composto_scena_2_scelta_4), "", false,
                getBenefici(24), getPossibiliCosti(24), Utility.getNumero(10, 20), tipoCaratteristica.esercito.toString(),
                generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        //5
        alternative.add(new Scelta(25, context.getString(R.string.crociata_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25), Utility.getNumero(1, 5), tipoCaratteristica.dinastia.toString(),
                generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));

        // Scene 2 holds five choices, 21 to 25. generaDescrizioneSuccesso returns empty text for
        // all of them, and getPossibiliCosti lists costs only for 22, 23 and 24.
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", alternative, context));
        // - - - - - - - - - - - - - - SCENA 2 - - - - - - - - - - - - - -

        // - - - - - - - - - - - - - - SCENA 3 - - - - - - - - - - - - - -
        alternative = new ArrayList<Scelta>();
        //1
        alternative.add(new Scelta(31, context.getString(R.string.crociata_composto_scena_3_scelta_1), "", false,
                getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 10), tipoCaratteristica.nobilta.toString(),
                generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        //2
        alternative.add(new Scelta(32, context.getString(R.string.crociata_composto_scena_3_scelta_2), "", false,
                getBenefici(32), getPossibiliCosti(32), Utility.getNumero(5, 10), tipoCaratteristica.fazioni.toString(),
                generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        //3
        alternative.add(new Scelta(33, context.getString(R.string.crociata_composto_scena_3_scelta_3), "", false,
                getBenefici(33), getPossibiliCosti(33), Utility.getNumero(5, 10), tipoCaratteristica.esercito.toString(),
                generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        //4
        alternative.add(new Scelta(34, context.getString(R.string.crociata_composto_scena_3_scelta_4), "", false,
                getBenefici(34), getPossibiliCosti(34), Utility.getNumero(10, 20), tipoCaratteristica.chiesa.toString(),
                generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        //5
        alternative.add(new Scelta(35, context.getString(R.string.crociata_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35), Utility.getNumero(20, 30), tipoCaratteristica.dinastia.toString(),
                generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));

        // Scene 3 holds choices 31 to 35, which also get empty result text. None of them has a
        // case in getPossibiliCosti, so their cost lists are empty, and the single benefit of 35
        // is built from getValore(-1).
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", alternative, context));
        // - - - - - - - - - - - - - - SCENA 3 - - - - - - - - - - - - - -

        // - - - - - - - - - - - - - - SCENA 4 - - - - - - - - - - - - - -
        alternative = new ArrayList<Scelta>();
        //1
        alternative.add(new Scelta(41, context.getString(R.string.crociata_composto_scena_4_scelta_1).replace("_NOME_",
                new Personaggio(tipoPersonaggio.esercito, context).nomeCompleto), "", false,
                getBenefici(41), getPossibiliCosti(41), -Utility.getNumero(5, 10), tipoCaratteristica.esercito.toString(),
                generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        //2
        alternative.add(new Scelta(42, context.getString(R.string.crociata_composto_scena_4_scelta_2).replace("_NOME_",
                new Personaggio(tipoPersonaggio.esercito, context).nomeCompleto), "", false,
                getBenefici(42), getPossibiliCosti(42), Utility.getNumero(15, 20), tipoCaratteristica.nobilta.toString(),
                generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        //3
        alternative.add(new Scelta(43, context.getString(R.string.crociata_composto_scena_4_scelta_3).replace("_NOME_",
                new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto), "", false,
                getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 10), tipoCaratteristica.chiesa.toString(),
                generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        //4
        alternative.add(new Scelta(44, context.getString(R.string.crociata_composto_scena_4_scelta_4).replace("_NOME_",
                new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false,
                getBenefici(44), getPossibiliCosti(44), Utility.getNumero(5, 15), tipoCaratteristica.vassalli.toString(),
                generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        //5
        alternative.add(new Scelta(45, context.getString(R.string.crociata_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20, 30), tipoCaratteristica.dinastia.toString(),
                generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));

        // Scene 4 is the last, and its choices use scenaCompostaEsito instead of
        // scenaCompostaSuccessiva. Choices 41 to 44 replace _NOME_ with the full name of a newly
        // created Personaggio of the listed type, while 45 keeps its text unchanged. Choice 41 is
        // the only one in the method whose drawn number is negated. None of 41 to 45 has a case in
        // generaDescrizioneSuccesso, so their result text is empty.
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", alternative, context));
        // - - - - - - - - - - - - - - SCENA 4 - - - - - - - - - - - - - -

        return scene;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        // Returns an empty title for every scene id, so each Scena built in getScene gets an empty
        // title.
        String titolo = "";
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int idScena) {
        // Collects candidate texts for the requested scene and then picks one. Each case adds
        // exactly one candidate, and only ids 1 to 4 add any; these are the only ids getScene
        // passes.
        ArrayList<String> descrizioni = new ArrayList<String>();
        switch (idScena) {
            case 1:
                String città1 = Generatore.generaNome(tipoNome.città, context);
                String città2 = Generatore.generaNome(tipoNome.città, context);
                String città3 = Generatore.generaNome(tipoNome.città, context);
                // Fills _REGNO_ from the inherited soggetto and _NOME_ with the surname of a newly
                // created popolano character. String.replace throws NullPointerException on a null
                // replacement, so soggetto must be set before this runs.
                descrizioni.add(context.getString(R.string.crociata_composto_scena_1_descrizione_1)
                        .replace("_REGNO_", soggetto).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).cognome));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.crociata_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.crociata_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.crociata_composto_scena_4_descrizione_1));
                break;
        }
        // Selects one candidate with an index drawn by Utility.getNumero between 0 and the list
        // size.
        String descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        // _TITOLO_ is replaced after selection and for every scene, so any scene's text may use
        // the token; texts without it pass through unchanged, though a new title is generated each
        // time.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScena) {
        // No scene in this event lists characteristics, so each call returns a new empty list
        // whatever the id.
        return new ArrayList<tipoCaratteristica>();
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Starts empty so that ids without a case, such as 41 to 45, and the explicitly grouped 21
        // to 35 all yield an empty string.
        String descrizione = "";
        switch (idScelta) {
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                descrizione = "";
                break;
            // Only the four scene 1 choices get result text, and each maps to its own string
            // resource.
            case 11:
                descrizione = context.getString(R.string.crociata_composto_successo);
                break;
            case 12:
                descrizione = context.getString(R.string.crociata_composto_registro_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.crociata_composto_fallimento);
                break;
            case 14:
                descrizione = context.getString(R.string.crociata_composto_registro_fallimento);
                break;
        }
        // Replacement runs for every id, including empty texts. It therefore needs a non-null
        // soggetto even when the text is empty, and calls Generatore.generaTitolo on every call.
        descrizione = descrizione.replace("_REGNO_", soggetto)
                .replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {

        // No choice in this event has failure text, so every id returns an empty string.
        return "";
    }

    @Override
    public String generaImmagine(int idScena) {
        // Every scene gets an empty image name; the event's own image name comes from getImmagine
        // instead.
        return "";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        // Builds a new list per call from the choice id. Every id that getScene uses has a case
        // here, so each choice gets at least one benefit; any other id returns an empty list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        switch (idScelta) {
            case 11:
                // Each entry pairs a characteristic with a value from Generatore.getValore, always
                // built with 0 as the first constructor argument.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
            case 14:
                // Choice 14 is the only scene 1 choice with two benefits: getValore(5) on chiesa
                // plus getValore(2) on barbari. For 11 to 13 the chiesa argument climbs 1, 2 and
                // 3.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(5), tipoCaratteristica.chiesa));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            case 21:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro));
                // Choice 23 adds one entry each for cibo, oro and pietra, so its list has three
                // entries, against two for 22 and one for 21.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                break;
            case 25:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 35:
                // The benefit for 35 is built from a negative argument, getValore(-1), which is
                // the same sign that getPossibiliCosti uses for costs.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        // Lists costs by choice id in a new list. Only 11 to 14 and 22 to 24 have cases, so every
        // other choice, including all of scenes 3 and 4, gets an empty cost list.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        switch (idScelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 13:
                // Scene 1 costs grow with the choice: 11 touches only ferro, 12 adds esercito, and
                // 13 and 14 add servi and popolo. Choice 14 uses -3 where 13 uses -2 or -1.
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 22:
                // Scene 2 costs fall on fazioni only, with arguments -1, -2 and -3 for choices 22,
                // 23 and 24; 21 and 25 have no cost.
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
                break;
        }
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Returns true for every instance, so any code that checks this flag treats the event as
        // historical.
        return true;
    }

    @Override
    public String getImmagine() {
        // Returns a resource name as a plain string, unlike the text getters, which resolve
        // R.string ids through context.
        return "evento_crociata_composto";
    }
}
