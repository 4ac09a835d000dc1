/*
 * Builds a four-scene misfortune event whose scene and choice texts come from Android string
 * resources, with placeholders filled by generated names and titles. getScene assembles the scenes
 * in order. Each choice is wired to getBenefici, getPossibiliCosti and generaDescrizioneSuccesso
 * through its numeric id, formed as scene number times ten plus the choice position. Choices in
 * scenes 1 to 3 carry tipoScelta.scenaCompostaSuccessiva and those in scene 4 carry
 * scenaCompostaEsito. The only state used is the context inherited from Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

/**
 * A composite (tipoScena.composta) event of type sfortuna whose content is rebuilt from resources
 * and generators on each getter call rather than stored in fields.
 */
public class EvIncuboComposto extends Evento {
    /**
     * All identifiers, year, quarter and context go unchanged to Evento; this class adds no fields
     * of its own.
     */
    public EvIncuboComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.sfortuna;
    }

    public String getTitolo() {
        return this.context.getString(R.string.incubi_composto_evento_titolo);
    }

    public String getDescrizione() {
        return this.context.getString(R.string.incubi_composto_evento_descrizione);
    }

    /**
     * Returns a fixed key, not a localized resource string, so it stays the same in every
     * language.
     */
    public String getImmagine() {
        return "evento_incubi_composto";
    }

    /**
     * A new city name is generated on each call and is not kept, so nothing here ties it to the
     * names used inside the scenes.
     */
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città, this.context);
    }

    /**
     * The URL is read from a new Suono of type malinconica_lunga on each call.
     */
    public String getSoundtrack() {
        return new Suono(tipoSuono.malinconica_lunga).url_suono;
    }

    /**
     * Always false, so this event is never flagged as historical.
     */
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Builds scenes 1 to 4 in that order and returns them in a new list. A fresh choice list is
     * created for each scene instead of clearing the old one, so a list already passed to a Scena
     * is not changed by the next scene's additions.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList();
        ArrayList<Scelta> scelte = new ArrayList();
        // Choice 11 fills _NOME_ with the full name of a newly created church Personaggio. The
        // characteristic is passed as the string form of the enum constant, and the cost list is
        // looked up by the same id.
        scelte.add(new Scelta(11, this.context.getString(R.string.incubi_composto_scena_1_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto), "", false, getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(12, this.context.getString(R.string.incubi_composto_scena_1_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto), "", false, getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choices 13 and 14 use their resource text as is, with no placeholder replaced.
        scelte.add(new Scelta(13, this.context.getString(R.string.incubi_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(14, this.context.getString(R.string.incubi_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Title and image are empty strings here, because generaTitoloScena and generaImmagine
        // always return "".
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, this.context));
        scelte = new ArrayList();
        // Scene 2 starts here; choice 21 fills _CITTA_ with a freshly generated city name.
        scelte.add(new Scelta(21, this.context.getString(R.string.incubi_composto_scena_2_scelta_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)), "", false, getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(22, this.context.getString(R.string.incubi_composto_scena_2_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.esercito, this.context).nomeCompleto), "", false, getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Reads the dynasty surname from app settings with an empty default. If no surname is
        // saved, the fallback name ends with a trailing space after the male first name.
        String cognome = appSettings.getset_stringa(this.context, "Dinastia_Cognome", "", false, "");
        String nomePersonaggio = Personaggio.getNomeMaschile() + " " + cognome;
        // Relatives eligible for succession, used to replace the generated fallback name with a
        // real member of the family.
        ArrayList<DatiParente> datiParente = DatiParente.getDatiParentePerSuccessione(this.context);
        // With no eligible relatives the fallback built from a random male name and the surname is
        // kept.
        if (datiParente.size() > 0) {
            // An index from Utility.getNumero over 0 and the list size selects one relative, whose
            // full name is loaded through its id_personaggio.
            nomePersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParente.get(Utility.getNumero(0, datiParente.size())).id_personaggio, this.context).nomeCompleto;
        }
        // Choice 23 shows the name picked above in place of _NOME_.
        scelte.add(new Scelta(23, this.context.getString(R.string.incubi_composto_scena_2_scelta_3).replace("_NOME_", nomePersonaggio), "", false, getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(24, this.context.getString(R.string.incubi_composto_scena_2_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, this.context).nomeCompleto), "", false, getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choice 25 is tagged dinastia, but its costs fall on the other four scene 2
        // characteristics (see getPossibiliCosti).
        scelte.add(new Scelta(25, this.context.getString(R.string.incubi_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, this.context));
        scelte = new ArrayList();
        // Scene 3 follows the same pattern: four single-area choices and a fifth dinastia choice,
        // none with placeholders.
        scelte.add(new Scelta(31, this.context.getString(R.string.incubi_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(32, this.context.getString(R.string.incubi_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(33, this.context.getString(R.string.incubi_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(34, this.context.getString(R.string.incubi_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelte.add(new Scelta(35, this.context.getString(R.string.incubi_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, this.context));
        scelte = new ArrayList();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, marking this
        // scene as the last one the chain reaches.
        scelte.add(new Scelta(41, this.context.getString(R.string.incubi_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", this.context));
        scelte.add(new Scelta(42, this.context.getString(R.string.incubi_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", this.context));
        scelte.add(new Scelta(43, this.context.getString(R.string.incubi_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", this.context));
        scelte.add(new Scelta(44, this.context.getString(R.string.incubi_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", this.context));
        scelte.add(new Scelta(45, this.context.getString(R.string.incubi_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", this.context));
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, this.context));
        return scene;
    }

    /**
     * Every scene gets an empty title whatever idScena is.
     */
    public String generaTitoloScena(int idScena) {
        return "";
    }

    /**
     * Gathers candidate descriptions for the scene and picks one through Utility.getNumero, then
     * replaces _TITOLO_ with a generated title. Each scene has only one candidate now, so adding a
     * string to a case adds variety without other changes. idScena must be 1 to 4: otherwise the
     * list stays empty and ArrayList.get throws IndexOutOfBoundsException for any index.
     */
    public String generaDescrizioneScena(int idScena) {
        ArrayList<String> descrizioni = new ArrayList();
        switch (idScena) {
            case 1:
                descrizioni.add(this.context.getString(R.string.incubi_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(this.context.getString(R.string.incubi_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(this.context.getString(R.string.incubi_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(this.context.getString(R.string.incubi_composto_scena_4_descrizione_1));
                break;
        }
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    /**
     * Every scene gets an empty image key.
     */
    public String generaImmagine(int idScena) {
        return "";
    }

    /**
     * Always an empty list; getScene does not call it.
     */
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        return new ArrayList();
    }

    /**
     * Every choice gets an empty benefit list, so choices in this event carry only possible costs.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        return new ArrayList();
    }

    /**
     * Maps a choice id to its possible costs, each an InfluenzaCaratteristiche with first argument
     * 0 and a value from Generatore.getValore. Scene 1 choices cost getValore(-1) on their own
     * characteristic. Choices 21 to 24, 31 to 34 and 41 to 44 cost getValore(-3) on theirs.
     * Choices 25, 35 and 45 spread getValore(-1) over the four characteristics of their scene's
     * other choices.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList();
        switch (idScelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 21:
                // For example, id 21 yields one entry, getValore(-3) on popolo, matching the
                // popolo tag choice 21 gets in getScene.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.nobilta));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
            case 25:
                // Id 25 yields four entries, getValore(-1) each on popolo, esercito, nobilta and
                // servi, instead of one larger cost.
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.commercio));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.infrastrutture));
                break;
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.pietra));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
        }
        // Ids with no case, including 0 or any number outside these groups, return an empty list.
        return benefici;
    }

    /**
     * idScelta is ignored, so all choices share one success text; a new title replaces _TITOLO_ on
     * each call, so the title can vary between choices.
     */
    public String generaDescrizioneSuccesso(int idScelta) {
        return this.context.getString(R.string.incubi_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    /**
     * Failure text is empty for every choice; getScene never calls this method.
     */
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }
}
