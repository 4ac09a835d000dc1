/*
 * Builds a four-scene tavern event of the composite scene type, with all of its scenes and choices
 * assembled in getScene from string resources. Each choice gets a two-digit id: the tens digit is
 * the scene number and the units digit is the choice's position in that scene. getScene passes
 * that same id to getBenefici, getPossibiliCosti and generaDescrizioneSuccesso to look up the
 * choice's effects and result text. Choices in scenes one to three are marked to lead on to the
 * next composite scene, and those in scene four are marked as the outcome. Placeholder tokens are
 * filled with generated names and titles each time a text is built, using the context field
 * inherited from Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLocandaComposto extends Evento {


    /**
     * Passes every argument unchanged to Evento; this class keeps no state of its own.
     */
    public EvLocandaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Reports the composite scene type, which fits the four-scene list that getScene returns.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.locanda_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.locanda_composto_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoundtrack() {
        // Builds a new Suono for the long generic track type on every call, only to read its
        // url_suono.
        return new Suono(tipoSuono.generica_lunga).url_suono;
    }

    /**
     * Rebuilds all four scenes on every call, so the random values and generated names differ from
     * one call to the next. Scene one has four choices and scenes two to four have five each, for
     * 19 choices in all.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;
        Scelta scelta;
        // A new list is made for each scene, which keeps each Scena's choices apart from those
        // added for the next scene.
        scelte = new ArrayList<>();
        // After the label come an empty string, false, the benefits and costs looked up by this
        // choice's id, 100, the name of the dinastia characteristic, the shared success text, and
        // scenaCompostaSuccessiva. The same pattern repeats for every choice, and only the id, the
        // label and, in scene four, the choice type change.
        scelta = new Scelta(11, context.getString(R.string.locanda_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(12, context.getString(R.string.locanda_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(13, context.getString(R.string.locanda_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(14, context.getString(R.string.locanda_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        // The title and image are always empty strings, because generaTitoloScena and
        // generaImmagine return "". The description is built anew with freshly generated names.
        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
        scene.add(scena1);
        scelte = new ArrayList<>();
        scelta = new Scelta(21, context.getString(R.string.locanda_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(22, context.getString(R.string.locanda_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(23, context.getString(R.string.locanda_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(24, context.getString(R.string.locanda_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        // Choice 25 has no case in getBenefici or getPossibiliCosti, so it falls to their default
        // branches and gets an empty benefit list and an empty cost list.
        scelta = new Scelta(25, context.getString(R.string.locanda_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scena1 = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context);
        scene.add(scena1);
        scelte = new ArrayList<>();
        scelta = new Scelta(31, context.getString(R.string.locanda_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(32, context.getString(R.string.locanda_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(33, context.getString(R.string.locanda_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(34, context.getString(R.string.locanda_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(35, context.getString(R.string.locanda_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scena1 = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context);
        scene.add(scena1);
        scelte = new ArrayList<>();
        // Scene four is the last one, so its choices use scenaCompostaEsito instead of
        // scenaCompostaSuccessiva. Only this first label fills _NOME_, and it uses the full name
        // of a newly created vassallo character, whereas the scene descriptions use a popolano.
        scelta = new Scelta(41, context.getString(R.string.locanda_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto), "", false, getBenefici(41), getPossibiliCosti(41), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(42, context.getString(R.string.locanda_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(43, context.getString(R.string.locanda_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(44, context.getString(R.string.locanda_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(45, context.getString(R.string.locanda_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, tipoCaratteristica.dinastia.toString(), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scena1 = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context);
        scene.add(scena1);

        // The list order follows the scene numbers, so scene n sits at index n - 1.
        return scene;
    }

    /**
     * Returns an empty image name for every scene number; getImmagine supplies the event's own
     * image.
     */
    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    /**
     * Returns an empty title for every scene number, so no scene has a title of its own.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }

    /**
     * Collects the candidate texts for the given scene and picks one at random. Each of scenes 1
     * to 4 currently has exactly one candidate. Any other number adds nothing, so testi stays
     * empty and testi.get throws IndexOutOfBoundsException whatever index is drawn.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> testi = new ArrayList<>();
        switch (numeroScena) {
            case 1:
                testi.add((context.getString(R.string.locanda_composto_scena_1_descrizione_1)));
                break;
            case 2:
                testi.add((context.getString(R.string.locanda_composto_scena_2_descrizione_1)));
                break;
            case 3:
                testi.add((context.getString(R.string.locanda_composto_scena_3_descrizione_1)));
                break;
            case 4:
                testi.add((context.getString(R.string.locanda_composto_scena_4_descrizione_1)));
                break;
            default:
                break;
        }
        // Draws the index from 0 and the list size. With a single candidate the list holds only
        // index 0, so adding another testi.add line to a case is enough to make that scene's text
        // vary.
        int posizione = Utility.getNumero(0, testi.size());
        String testo = testi.get(posizione);
        // The three tokens are replaced one after another. Generatore and Personaggio are called
        // every time, even when a text lacks the token, since String.replace leaves the string
        // unchanged if the token is absent. A generated title or tavern name that itself contained
        // _NOME_ would also be filled by the later replace.
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        testo = testo.replace("_LOCANDA_", Generatore.generaNome(tipoNome.taverna, context));
        testo = testo.replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto);
        return testo;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        // Ignores numeroScelta, so every choice gets the same success text. Only _TITOLO_ differs,
        // and it is generated again on each call, which means each Scelta built in getScene
        // receives its own copy.
        return context.getString(R.string.locanda_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Returns an empty failure text for every choice.
     */
    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        return "";
    }

    /**
     * Returns a new empty list on every call, so a caller that adds to it does not affect any
     * other caller.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        return new ArrayList<>();
    }

    /**
     * Maps a choice id to the characteristics it raises. Each entry pairs 0, a value from
     * Generatore.getValore with a positive argument between 1 and 3, and the characteristic to
     * change. For example, id 24, the fourth choice of scene two, adds nobilta and vassalli, each
     * at getValore(1). A new list is built on every call, so each call draws new values.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Ids with no case fall to the default branch and return an empty list. These include 25
        // and any id outside 11 to 45.
        switch (scelta) {
            case 11:
                // Choice 11 has the largest gains in scene one, popolo and servi at getValore(3).
                // Its costs are also the highest there, ferro and oro at getValore(-2). Choice 14
                // has the smallest gains at getValore(1) and pays cultura at getValore(-2).
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.servi));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 21:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cultura));
                break;
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            default:
                break;
        }

        return benefici;
    }

    /**
     * Maps a choice id to the characteristics it may lower, using the same id scheme and the same
     * entry shape as getBenefici, but with negative arguments from -1 to -3. For example, id 13
     * holds a single cultura entry at getValore(-3), paired with popolo and servi gains at
     * getValore(2). Ids with no case, including 25, return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        switch (scelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                break;
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 35:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                break;
            case 41:
                // Choice 41, whose label names the vassallo, is the only one that costs fazioni
                // and chiesa.
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 45:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            default:
                break;
        }

        return costi;
    }

    @Override
    public String getImmagine() {
        // Returns a fixed image name as a plain string, not an R identifier, for the whole event.
        return "evento_locanda_composto";
    }

    @Override
    public String getSoggetto() {
        // The event has no subject, so an empty string is returned.
        return "";
    }
}
