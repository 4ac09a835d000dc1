/*
 * Builds a four-scene composite event of the feste type, with all text taken from Android string
 * resources and placeholders filled by freshly generated names and titles. getScene assembles the
 * scenes in order. It gives each Scelta an id whose tens digit is the scene number and whose units
 * digit is the choice's position, then passes that same id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso. Scene titles and images come back empty, and scene descriptions are
 * chosen by scene number. The class declares no fields, so each call to getScene rebuilds every
 * text and value from scratch.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvSvagoComposto extends Evento {
    /**
     * Passes every argument unchanged to Evento; the inherited context is then read as
     * this.context for every resource lookup in this class.
     */
    public EvSvagoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // Reports composta, consistent with the several scenes that getScene builds.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
    }

    @Override
    public String getImmagine() {
        return "evento_svago_composto";
    }

    @Override
    public String getTitolo() {
        return this.context.getString(R.string.svago_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.svago_composto_evento_descrizione);
    }

    /**
     * Builds a new Suono on each call and returns only its url_suono field.
     */
    public String getSoundtrack(){
        return new Suono(tipoSuono.famigliareale_lunga).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, so a scene's list index is its number minus one;
        // list_scelte is replaced by a new list before each scene, so no two scenes share choice
        // lists.
        ArrayList<Scena> list_scene = new ArrayList<>();

        // SCENA 1
        ArrayList<Scelta> list_scelte = new ArrayList<>();

        // Choice 11 fills _NOME_ and _CITTA_ with freshly generated values; String.replace leaves
        // the text unchanged if the resource lacks a placeholder. The popolo caratteristica given
        // here as text is the same one that getBenefici(11) raises.
        list_scelte.add(new Scelta(11, this.context.getString(R.string.svago_composto_scena_1_scelta_1)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, this.context).nomeCompleto)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)),
                "", false, getBenefici(11), getPossibiliCosti(11),
                100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choice 12 creates its own Personaggio, so its _NOME_ is generated separately from choice
        // 11's, and it fills _REGNO_ with a generated kingdom name.
        list_scelte.add(new Scelta(12, this.context.getString(R.string.svago_composto_scena_1_scelta_2)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, this.context).nomeCompleto)
                .replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)),
                "", false, getBenefici(12), getPossibiliCosti(12),
                100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choice 13 draws its name from a chiesa-type Personaggio rather than a popolano one.
        list_scelte.add(new Scelta(13, this.context.getString(R.string.svago_composto_scena_1_scelta_3)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto),
                "", false, getBenefici(13), getPossibiliCosti(13),
                100, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(14, this.context.getString(R.string.svago_composto_scena_1_scelta_4)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)),
                "", false, getBenefici(14), getPossibiliCosti(14),
                100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        // Title and image are empty strings here, because generaTitoloScena and generaImmagine
        // return empty for every index.
        list_scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", list_scelte, this.context));

        // SCENA 2
        list_scelte = new ArrayList<>();

        // From scene 2 on, every choice passes dinastia as its caratteristica text, even where
        // getBenefici for that id raises a different value, such as nobilta for 21.
        list_scelte.add(new Scelta(21, this.context.getString(R.string.svago_composto_scena_2_scelta_1)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)),
                "", false, getBenefici(21), getPossibiliCosti(21),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(22, this.context.getString(R.string.svago_composto_scena_2_scelta_2)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)),
                "", false, getBenefici(22), getPossibiliCosti(22),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(23, this.context.getString(R.string.svago_composto_scena_2_scelta_3)
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città, this.context)),
                "", false, getBenefici(23), getPossibiliCosti(23),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choices 24 and 25 use their resource text as is, with no placeholder substitution.
        list_scelte.add(new Scelta(24, this.context.getString(R.string.svago_composto_scena_2_scelta_4),
                "", false, getBenefici(24), getPossibiliCosti(24),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choice 25 has no case in getBenefici, so it gets an empty benefit list and only the
        // nobilta cost from getPossibiliCosti(25).
        list_scelte.add(new Scelta(25, this.context.getString(R.string.svago_composto_scena_2_scelta_5),
                "", false, getBenefici(25), getPossibiliCosti(25),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        list_scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", list_scelte, this.context));

        // SCENA 3
        list_scelte = new ArrayList<>();

        list_scelte.add(new Scelta(31, this.context.getString(R.string.svago_composto_scena_3_scelta_1),
                "", false, getBenefici(31), getPossibiliCosti(31),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(32, this.context.getString(R.string.svago_composto_scena_3_scelta_2),
                "", false, getBenefici(32), getPossibiliCosti(32),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(33, this.context.getString(R.string.svago_composto_scena_3_scelta_3)
                .replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)),
                "", false, getBenefici(33), getPossibiliCosti(33),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        list_scelte.add(new Scelta(34, this.context.getString(R.string.svago_composto_scena_3_scelta_4),
                "", false, getBenefici(34), getPossibiliCosti(34),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Like 25, choice 35 has no benefit case and carries only a nobilta cost.
        list_scelte.add(new Scelta(35, this.context.getString(R.string.svago_composto_scena_3_scelta_5),
                "", false, getBenefici(35), getPossibiliCosti(35),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        list_scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", list_scelte, this.context));

        // SCENA 4
        list_scelte = new ArrayList<>();

        // Scene 4 is the last scene in the list and the only one whose choices use
        // scenaCompostaEsito instead of scenaCompostaSuccessiva.
        list_scelte.add(new Scelta(41, this.context.getString(R.string.svago_composto_scena_4_scelta_1),
                "", false, getBenefici(41), getPossibiliCosti(41),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito, "", this.context));
        list_scelte.add(new Scelta(42, this.context.getString(R.string.svago_composto_scena_4_scelta_2),
                "", false, getBenefici(42), getPossibiliCosti(42),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito, "", this.context));
        list_scelte.add(new Scelta(43, this.context.getString(R.string.svago_composto_scena_4_scelta_3),
                "", false, getBenefici(43), getPossibiliCosti(43),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito, "", this.context));
        list_scelte.add(new Scelta(44, this.context.getString(R.string.svago_composto_scena_4_scelta_4),
                "", false, getBenefici(44), getPossibiliCosti(44),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Choice 45 also has no benefit case; its only entry is a nobilta cost.
        list_scelte.add(new Scelta(45, this.context.getString(R.string.svago_composto_scena_4_scelta_5),
                "", false, getBenefici(45), getPossibiliCosti(45),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito, "", this.context));

        list_scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", list_scelte, this.context));

        return list_scene;
    }

    @Override
    public String generaTitoloScena(int i) {
        // Every scene index yields an empty title.
        return "";
    }

    @Override
    public String generaImmagine(int i) {return "";}

    @Override
    public String generaDescrizioneScena(int i) {
        // Only scene numbers 1 to 4 add a candidate string, and each adds exactly one, so for
        // those numbers the pick below works on a one-element list.
        ArrayList<String> stringhe = new ArrayList<>();

        switch (i) {
            case 1:
                stringhe.add(this.context.getString(R.string.svago_composto_scena_1_descrizione_1));
                break;
            case 2:
                stringhe.add(this.context.getString(R.string.svago_composto_scena_2_descrizione_1));
                break;
            case 3:
                stringhe.add(this.context.getString(R.string.svago_composto_scena_3_descrizione_1));
                break;
            case 4:
                stringhe.add(this.context.getString(R.string.svago_composto_scena_4_descrizione_1));
                break;
        }

        // Utility.getNumero receives the bounds 0 and the list size, which is 0 and 1 for scenes 1
        // to 4.
        int indice = Utility.getNumero(0, stringhe.size());

        // _TITOLO_ is replaced with a title generated during this call.
        return stringhe.get(indice).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        // No caratteristiche are listed for any index.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        // Each handled id adds exactly one entry built with Generatore.getValore(1), and ids
        // without a case (25, 35, 45) return an empty list. For example, id 32 yields one
        // InfluenzaCaratteristiche on esercito.
        ArrayList<InfluenzaCaratteristiche> list_caratteristiche = new ArrayList<>();

        switch (i) {
            // SCENA 1 BENEFICI
            case 11:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.popolo));
                break;
            case 12:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.fazioni));
                break;
            case 13:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.chiesa));
                break;
            case 14:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.cultura));
                break;

            // SCENA 2 BENEFICI
            case 21:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 22:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 23:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 24:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;

            // SCENA 3 BENEFICI
            case 31:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.barbari));
                break;
            case 32:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.esercito));
                break;
            case 33:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.fazioni));
                break;
            case 34:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.chiesa));
                break;

            // SCENA 4 BENEFICI
            case 41:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 42:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 43:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
            case 44:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),
                        tipoCaratteristica.nobilta));
                break;
        }

        return list_caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        // Mirrors getBenefici but uses Generatore.getValore(-1), and it has a case for every id
        // getScene creates (11–14, 21–25, 31–35, 41–45); any other id returns an empty list. For
        // example, id 23 pairs a nobilta benefit with a cultura cost.
        ArrayList<InfluenzaCaratteristiche> list_caratteristiche = new ArrayList<>();

        switch (i) {
            // SCENA 1 COSTI
            case 11:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 12:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 13:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 14:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;

            // SCENA 2 COSTI
            case 21:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.chiesa));
                break;
            case 22:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 23:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.cultura));
                break;
            case 24:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.cibo));
                break;
            case 25:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.nobilta));
                break;

            // SCENA 3 COSTI
            case 31:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 32:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 33:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 34:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 35:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.nobilta));
                break;

            // SCENA 4 COSTI
            case 41:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.servi));
                break;
            case 42:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.oro));
                break;
            case 43:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.esercito));
                break;
            case 44:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.ferro));
                break;
            case 45:
                list_caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),
                        tipoCaratteristica.nobilta));
                break;
        }

        return list_caratteristiche;
    }

    @Override
    public String generaDescrizioneSuccesso(int i) {
        // The id is ignored: every choice gets the same resource text, and each call fills
        // _TITOLO_ with a title generated for that call alone.
        return this.context.getString(R.string.svago_composto_successo)
                .replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        // Failure text is empty for every id.
        return "";
    }
}
