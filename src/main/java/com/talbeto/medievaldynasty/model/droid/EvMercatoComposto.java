/*
 * Builds a four-scene market event for the economy category: the first three scenes offer trades
 * for food, stone and iron, and the fourth trades for gold and closes the event. getScene
 * assembles every scene and choice up front. It pulls texts from string resources, fills
 * placeholder tokens with generated names, and asks getBenefici and getPossibiliCosti for each
 * choice's effects by its numeric ID. Choice IDs encode the scene in the tens digit and the
 * position in the units digit. Those IDs are the only link between getScene and the two effect
 * tables, so all three must be edited together.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Holds no fields of its own; the context used for every resource string and generated name here
 * comes from the Evento base.
 */
public class EvMercatoComposto extends Evento {

    /**
     * Passes all identifying data straight to Evento without checks; the context given here is the
     * one later used by every getter and by getScene.
     */
    public EvMercatoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.economia;
    }

    @Override
    public String getTitolo() {
        // Title and description come straight from string resources, with no token substitution,
        // unlike the scene and choice texts.
        return context.getString(R.string.mercato_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mercato_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        // Fixed image key for the whole event; individual scenes get an empty image from
        // generaImmagine instead.
        return "evento_mercato_composto";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono of the generica_lunga type is created on each call, and only its url_suono
        // is returned.
        Suono suono = new Suono(tipoSuono.generica_lunga);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> list_scene = new ArrayList<>();

        // One variable is reused, but it is pointed at a new ArrayList before each scene, so each
        // Scena gets its own list of choices rather than a shared one.
        ArrayList<Scelta> list_scelte;

        //scena 1 - cibo
        list_scelte = new ArrayList<>();
        // The _NOME_ token is filled from a merchant Personaggio built anew for each choice, so
        // this code shares no merchant instance between choices. Every choice passes the same 100
        // and an empty second text. Each records as a string the characteristic that getBenefici
        // rewards for its ID.
        list_scelte.add(new Scelta(11, context.getString(R.string.mercato_composto_scena_1_scelta_1)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(11), getPossibiliCosti(11),
                100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(12, context.getString(R.string.mercato_composto_scena_1_scelta_2)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(12), getPossibiliCosti(12),
                100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(13, context.getString(R.string.mercato_composto_scena_1_scelta_3)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(13), getPossibiliCosti(13),
                100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva,"", context));
        // The last choice of every scene (14, 25, 35, 45) gets no token replacement and is tagged
        // dinastia. Neither getBenefici nor getPossibiliCosti has a case for these IDs, so both
        // return empty lists for it.
        list_scelte.add(new Scelta(14, context.getString(R.string.mercato_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Built with an empty title and image, since generaTitoloScena and generaImmagine return
        // "" for every scene number; only the description varies between scenes.
        list_scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", list_scelte, context));

        //scena 2 - pietra
        list_scelte = new ArrayList<>();
        // Besides _NOME_, stone choices fill _CAVA_ with a name generated for tipoNome.cava,
        // requested once per choice rather than once per scene.
        list_scelte.add(new Scelta(21, context.getString(R.string.mercato_composto_scena_2_scelta_1)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false,
                getBenefici(21), getPossibiliCosti(21),
                100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(22, context.getString(R.string.mercato_composto_scena_2_scelta_2)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false,
                getBenefici(22), getPossibiliCosti(22),
                100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(23, context.getString(R.string.mercato_composto_scena_2_scelta_3)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false,
                getBenefici(23), getPossibiliCosti(23),
                100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(24, context.getString(R.string.mercato_composto_scena_2_scelta_4)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false,
                getBenefici(24), getPossibiliCosti(24),
                100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Mirrors choice 14: plain text, a dinastia tag and empty effect lists.
        list_scelte.add(new Scelta(25, context.getString(R.string.mercato_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", list_scelte, context));

        //scena 3 - ferro
        list_scelte = new ArrayList<>();
        // Iron choices fill _MONTAGNA_ from tipoNome.montagna, the same way scene 2 fills _CAVA_,
        // again once per choice.
        list_scelte.add(new Scelta(31, context.getString(R.string.mercato_composto_scena_3_scelta_1)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "", false,
                getBenefici(31), getPossibiliCosti(31),
                100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(32, context.getString(R.string.mercato_composto_scena_3_scelta_2)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "", false,
                getBenefici(32), getPossibiliCosti(32),
                100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(33, context.getString(R.string.mercato_composto_scena_3_scelta_3)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "", false,
                getBenefici(33), getPossibiliCosti(33),
                100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scelte.add(new Scelta(34, context.getString(R.string.mercato_composto_scena_3_scelta_4)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto)
                .replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "", false,
                getBenefici(34), getPossibiliCosti(34),
                100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Same pattern as 14 and 25: no tokens and no effects from either table.
        list_scelte.add(new Scelta(35, context.getString(R.string.mercato_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva,"", context));
        list_scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", list_scelte, context));

        //scena 4 - oro, chiude l'evento
        list_scelte = new ArrayList<>();
        // Scene-4 choices use scenaCompostaEsito, whereas every earlier choice uses
        // scenaCompostaSuccessiva. Their benefits are all gold at tier 3; only the single fixed
        // cost set in getPossibiliCosti tells them apart.
        list_scelte.add(new Scelta(41, context.getString(R.string.mercato_composto_scena_4_scelta_1)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(41), getPossibiliCosti(41),
                100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito,"", context));
        list_scelte.add(new Scelta(42, context.getString(R.string.mercato_composto_scena_4_scelta_2)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(42), getPossibiliCosti(42),
                100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito,"", context));
        list_scelte.add(new Scelta(43, context.getString(R.string.mercato_composto_scena_4_scelta_3)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(43), getPossibiliCosti(43),
                100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito,"", context));
        list_scelte.add(new Scelta(44, context.getString(R.string.mercato_composto_scena_4_scelta_4)
                .replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "", false,
                getBenefici(44), getPossibiliCosti(44),
                100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito,"", context));
        // Choice 45 is the only scene-4 choice with neither a benefit nor a cost.
        list_scelte.add(new Scelta(45, context.getString(R.string.mercato_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito,"", context));
        // Scenes are appended in order 1 to 4, and that list order is the only sequencing this
        // class gives the event.
        list_scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", list_scelte, context));

        return list_scene;

    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Returns an empty title for every numeroScena.
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Collects candidate descriptions for the scene and picks one by index. Adding another
        // string to a case makes it a further candidate without changing the pick logic.
        ArrayList<String> list = new ArrayList<>();
        // Only scene numbers 1 to 4 are handled. Any other value leaves the list empty, and
        // list.get on an empty ArrayList throws IndexOutOfBoundsException, so callers must stay in
        // that range.
        switch (numeroScena) {
            case 1:
                list.add(context.getString(R.string.mercato_composto_scena_1_descrizione_1));
                break;
            case 2:
                list.add(context.getString(R.string.mercato_composto_scena_2_descrizione_1));
                break;
            case 3:
                list.add(context.getString(R.string.mercato_composto_scena_3_descrizione_1));
                break;
            case 4:
                list.add(context.getString(R.string.mercato_composto_scena_4_descrizione_1));
                break;
        }

        // Utility.getNumero receives 0 and the list size. With the single entry each case adds,
        // index 0 is the only valid position.
        String descrizione = list.get(Utility.getNumero(0, list.size()));
        // One generaTitolo call per description, so every _TITOLO_ in that text gets the same
        // value; texts without the token pass through unchanged.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // Empty for every scene; the event-level image comes from getImmagine.
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = context.getString(R.string.mercato_composto_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Empty for every choice; this event produces no failure text.
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // Returns a new empty list for any idScelta.
        ArrayList<tipoCaratteristica> array = new ArrayList<>();

        return array;
    }

    @Override
    public String getSoggetto() {
        // No subject for this event, whichever scene is active.
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        // Always false, so the event is not flagged as historical.
        return false;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();
        switch (idScelta) {
            //mercante
            case 11:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cibo));
                break;
            case 12:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo));
                break;
            case 13:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo));
                break;
            //cava
            case 21:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.pietra));
                break;
            case 22:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                break;
            // Shares tier 2 with choice 22, so stone has four paid choices but only three distinct
            // tiers.
            case 23:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                break;
            case 24:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra));
                break;
            //montagna
            case 31:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                break;
            case 32:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                break;
            // As with stone, choices 32 and 33 share tier 2.
            case 33:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                break;
            case 34:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.ferro));
                break;
            //denaro
            case 41:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 42:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 43:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 44:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
        }
        return array;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();
        ArrayList<InfluenzaCaratteristiche> temp = new ArrayList<>();
        switch (idScelta) {
            //mercante
            case 11:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
            case 12:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 13:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            //cava
            case 21:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
            case 22:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 23:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 24:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            //montagna
            case 31:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
            case 32:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 33:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 34:
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                temp.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            //denaro
            case 41:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
                break;
            case 42:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
                break;
            case 43:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                break;
            case 44:
                array.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
                break;
        }

        // one cost picked at random among the candidates
        if (array.size() == 0 && temp.size() > 0) {
            array.add(temp.get(Utility.getNumero(0, temp.size())));
        }
        return array;
    }

}
