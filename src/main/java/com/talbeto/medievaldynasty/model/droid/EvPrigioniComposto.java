/*
 * Defines a four-step justice event whose scenes are built on request. getScene assembles scenes 1
 * to 4, each with a list of choices whose ids are the scene number times ten plus the choice
 * position. For each choice id, getScene fetches effects from getBenefici and getPossibiliCosti
 * and a success text from generaDescrizioneSuccesso, so an id added to one method must also be
 * handled in the others. Text comes from Android string resources through the context held by
 * Evento, and placeholders such as _TITOLO_ and _NOME_ are filled with generated names. Many
 * values come from Generatore and Utility at call time, so repeated calls can build different
 * scenes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Event subclass that only overrides hooks of Evento and keeps no fields of its own, so every
 * value it returns is computed from the context and the generators at call time.
 */
public class EvPrigioniComposto extends Evento {

    /**
     * Passes all arguments unchanged to Evento, which supplies the context field that every text
     * lookup below relies on.
     */
    public EvPrigioniComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    /**
     * Reports a composite scene type, which matches the scenaCompostaSuccessiva and
     * scenaCompostaEsito choice types that getScene uses.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.giustizia;
    }

    @Override
    public String getImmagine() {
        // Returns the image as a name string, not as an R resource id.
        return "evento_prigioni_composto";
    }

    @Override
    public String getTitolo() {
        return this.context.getString(R.string.prigioni_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.prigioni_composto_evento_descrizione);
    }

    /**
     * Builds a Suono for the long decisions track on each call and returns only its url_suono
     * field.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.decisioni_lunga);
        return suono.url_suono;
    }

    /**
     * Builds the four scenes and returns them in order. Each choice id goes to getBenefici,
     * getPossibiliCosti and generaDescrizioneSuccesso, so effects and texts are computed once,
     * when the scenes are built. All nineteen choices get the value 100 and the dinastia
     * characteristic as a string.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();

        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        // Scene 1 choices, ids 11 to 14: each has a fixed cost and no benefit, and each leads on
        // to the next scene through scenaCompostaSuccessiva.
        Scelta scelta = new Scelta(11, this.context.getString(R.string.prigioni_composto_scena_1_scelta_1), "", false, this.getBenefici(11), this.getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(12, this.context.getString(R.string.prigioni_composto_scena_1_scelta_2), "", false, this.getBenefici(12), this.getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(13, this.context.getString(R.string.prigioni_composto_scena_1_scelta_3), "", false, this.getBenefici(13), this.getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(14, this.context.getString(R.string.prigioni_composto_scena_1_scelta_4), "", false, this.getBenefici(14), this.getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        // generaTitoloScena and generaImmagine both return empty strings, so the Scena gets an
        // empty title and image, and only its description has content.
        scene.add(new Scena(this.generaTitoloScena(1), this.generaDescrizioneScena(1), this.generaImmagine(1), "", scelte, this.context));

        scelte = new ArrayList<Scelta>();
        // Scene 2: choices 21 to 24 each get one random benefit, barbari or fazioni, plus one
        // fixed cost. Choice 25 gets neither.
        scelta = new Scelta(21, this.context.getString(R.string.prigioni_composto_scena_2_scelta_1), "", false, this.getBenefici(21), this.getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(22, this.context.getString(R.string.prigioni_composto_scena_2_scelta_2), "", false, this.getBenefici(22), this.getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(23, this.context.getString(R.string.prigioni_composto_scena_2_scelta_3), "", false, this.getBenefici(23), this.getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(24, this.context.getString(R.string.prigioni_composto_scena_2_scelta_4), "", false, this.getBenefici(24), this.getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(25, this.context.getString(R.string.prigioni_composto_scena_2_scelta_5), "", false, this.getBenefici(25), this.getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scene.add(new Scena(this.generaTitoloScena(2), this.generaDescrizioneScena(2), this.generaImmagine(2), "", scelte, this.context));

        scelte = new ArrayList<Scelta>();
        // Scene 3: choices 31 to 34 carry a fixed benefit, and 31 and 32 use getValore(2) rather
        // than 1. Choice 35 has no effects.
        scelta = new Scelta(31, this.context.getString(R.string.prigioni_composto_scena_3_scelta_1), "", false, this.getBenefici(31), this.getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(32, this.context.getString(R.string.prigioni_composto_scena_3_scelta_2), "", false, this.getBenefici(32), this.getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(33, this.context.getString(R.string.prigioni_composto_scena_3_scelta_3), "", false, this.getBenefici(33), this.getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(34, this.context.getString(R.string.prigioni_composto_scena_3_scelta_4), "", false, this.getBenefici(34), this.getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(35, this.context.getString(R.string.prigioni_composto_scena_3_scelta_5), "", false, this.getBenefici(35), this.getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", this.context);
        scelte.add(scelta);
        scene.add(new Scena(this.generaTitoloScena(3), this.generaDescrizioneScena(3), this.generaImmagine(3), "", scelte, this.context));

        scelte = new ArrayList<Scelta>();
        // Scene 4 is the last, so its choices use scenaCompostaEsito instead of
        // scenaCompostaSuccessiva. _NOME_ is filled with the full name of a newly built
        // Personaggio whose type varies by choice; here it is popolano.
        scelta = new Scelta(41, this.context.getString(R.string.prigioni_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, this.context).nomeCompleto), "", false, this.getBenefici(41), this.getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(42, this.context.getString(R.string.prigioni_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, this.context).nomeCompleto), "", false, this.getBenefici(42), this.getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", this.context);
        scelte.add(scelta);
        // Choice 43 fills two placeholders in sequence: _NOME_ with a noble's name and _REGNO_
        // with a generated kingdom name. If the string lacks either placeholder, replace leaves it
        // unchanged.
        scelta = new Scelta(43, this.context.getString(R.string.prigioni_composto_scena_4_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)), "", false, this.getBenefici(43), this.getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", this.context);
        scelte.add(scelta);
        scelta = new Scelta(44, this.context.getString(R.string.prigioni_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto), "", false, this.getBenefici(44), this.getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", this.context);
        scelte.add(scelta);
        // Choice 45 has no placeholder replacement and no benefits or costs.
        scelta = new Scelta(45, this.context.getString(R.string.prigioni_composto_scena_4_scelta_5), "", false, this.getBenefici(45), this.getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", this.context);
        scelte.add(scelta);
        // This scene is appended after the three earlier ones, so each scene's list index is its
        // number minus one.
        scene.add(new Scena(this.generaTitoloScena(4), this.generaDescrizioneScena(4), this.generaImmagine(4), "", scelte, this.context));

        return scene;
    }

    /**
     * Generates a city name on each call and stores nothing, so two calls may return different
     * subjects.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città, this.context);
    }

    /**
     * Ignores idScelta: every choice gets the same success text, with _TITOLO_ replaced by a title
     * generated anew on each call.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = this.context.getString(R.string.prigioni_composto_successo);
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    /**
     * Ignores idScelta and always returns an empty string.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        String descrizione = "";
        return descrizione;
    }

    /**
     * Returns an empty string for every scene id, and getScene passes that string to every Scena.
     */
    @Override
    public String generaImmagine(int idScena) {
        String immagine = "";
        return immagine;
    }

    /**
     * Returns a new empty list for every choice id.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        return new ArrayList<tipoCaratteristica>();
    }

    /**
     * Builds the benefit list for a choice id from two lists: icC holds effects applied as given,
     * and riserva holds alternatives. Ids 11 to 14, 25, 35 and 45, and any id without a case,
     * yield an empty list. Each call runs the generator again, so the amounts are not fixed per
     * choice.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        final ArrayList<InfluenzaCaratteristiche> icC = new ArrayList<InfluenzaCaratteristiche>();
        final ArrayList<InfluenzaCaratteristiche> riserva = new ArrayList<InfluenzaCaratteristiche>();

        switch (idScelta) {
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 21:
                // Both alternatives are built with getValore(1), even though only one survives the
                // draw below. For choice 21 the result is a one-element list holding either
                // barbari or fazioni.
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 22:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 23:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 24:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 25:
                break;
            case 31:
                // Fixed benefit: icC is not empty, so the random draw below is skipped.
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                break;
            case 32:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            case 33:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 34:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 35:
                break;
            case 41:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura));
                break;
            case 42:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 44:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture));
                break;
            case 45:
                break;
            default:
                break;
        }

        // With no fixed benefit, pick one at random from the alternatives
        if (icC.size() == 0 && riserva.size() > 0) {
            // The index must fall below riserva.size(). The draw runs only when icC is empty, so a
            // case that fills both lists keeps only its fixed effects.
            icC.add(riserva.get(Utility.getNumero(0, riserva.size())));
        }

        return icC;
    }

    /**
     * Mirrors getBenefici for costs, passing negative arguments to getValore. Choices 25, 35 and
     * 45 and unknown ids cost nothing.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        final ArrayList<InfluenzaCaratteristiche> icC = new ArrayList<InfluenzaCaratteristiche>();
        final ArrayList<InfluenzaCaratteristiche> riserva = new ArrayList<InfluenzaCaratteristiche>();

        switch (idScelta) {
            case 11:
                // Scene 1 costs are all fixed. Choice 12 charges two characteristics at -1 each
                // instead of one at -2.
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                break;
            case 12:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 13:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 14:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                break;
            case 21:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 22:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 23:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 24:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 25:
                break;
            case 31:
                // Choice 31 draws one cost from popolo or chiesa. With its fixed vassalli benefit,
                // the choice yields one benefit and one cost.
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 32:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 33:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 34:
                icC.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 35:
                break;
            case 41:
                // Choices 41 to 44 share the same three alternatives. For 41, three getValore(-1)
                // effects are built and one of popolo, nobilta or chiesa is kept.
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 42:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 43:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 44:
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                riserva.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 45:
                break;
            default:
                break;
        }

        // With no fixed cost, pick one at random from the alternatives
        if (icC.size() == 0 && riserva.size() > 0) {
            // Same draw as in getBenefici: one alternative is kept only when the choice has no
            // fixed cost.
            icC.add(riserva.get(Utility.getNumero(0, riserva.size())));
        }

        return icC;
    }

    /**
     * Collects candidate descriptions for the scene into a list, picks one at random, then fills
     * _TITOLO_. Each scene has one candidate, so the draw can only succeed by returning it. Adding
     * strings to a case adds variants.
     */
    @Override
    public String generaDescrizioneScena(int idScena) {
        String descrizione = "";
        final ArrayList<String> listDescrizioni = new ArrayList<String>();
        switch (idScena) {
            case 1:
                listDescrizioni.add(this.context.getString(R.string.prigioni_composto_scena_1_descrizione_1));
                break;
            case 2:
                listDescrizioni.add(this.context.getString(R.string.prigioni_composto_scena_2_descrizione_1));
                break;
            case 3:
                listDescrizioni.add(this.context.getString(R.string.prigioni_composto_scena_3_descrizione_1));
                break;
            case 4:
                listDescrizioni.add(this.context.getString(R.string.prigioni_composto_scena_4_descrizione_1));
                break;
        }
        // For an idScena outside 1 to 4 no case matches and the list stays empty, and
        // ArrayList.get then throws IndexOutOfBoundsException for any index.
        descrizione = listDescrizioni.get(Utility.getNumero(0, listDescrizioni.size()));

        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    /**
     * Returns an empty string for every scene id, so scene titles are always empty.
     */
    @Override
    public String generaTitoloScena(int idScena) {
        String descrizione = "";
        return descrizione;
    }
}
