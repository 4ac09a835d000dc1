/*
 * Defines a diplomatic, non-historical event played as four chained scenes, all built in one pass
 * by getScene. Each choice id is the scene number times ten plus the choice's position, e.g. 23 is
 * the third choice of scene 2. getScene passes that same id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso while it builds each choice, so those three switches must list the ids
 * getScene creates. Texts come from string resources through the context given to the superclass.
 * Placeholders such as _TITOLO_, _VASSALLO_ and _REGNO_ are filled with names generated at call
 * time, so repeated calls to getScene, getSoggetto or the description methods can return different
 * values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvFazioniAlleateComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento; the context given here is the one later read as
     * the inherited context field by every getString call and name generator in this class.
     */
    public EvFazioniAlleateComposto (int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super (id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Marks the event as composite, which matches getScene returning several scenes linked by
     * choices instead of a single scene.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.diplomatico;
    }

    @Override
    public boolean getEventoStorico() {

        return false;
    }

    @Override
    public String getTitolo() {

        return context.getString(R.string.fazioni_alleate_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {

        return context.getString(R.string.fazioni_alleate_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {

        return "evento_fazioni_alleate_composto";
    }

    @Override
    public String getSoundtrack() {

        // Builds a new Suono for the long-decision track on every call and returns only its
        // url_suono field.
        return new Suono(tipoSuono.decisioni_lunga).url_suono;
    }

    @Override
    public String getSoggetto() {

        // Generates a new city name on every call, so two calls can return different subjects; a
        // caller that needs one stable subject should keep the first result.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, so index i of the returned list holds scene i+1.
        ArrayList<Scena> scene = new ArrayList<>();

        // Scena 1: le prime quattro scelte portano alla scena successiva
        ArrayList<Scelta> scelte1 = new ArrayList<>();
        // Each Scelta gets its id, its label, the benefit and cost lists computed now for the same
        // id, a number drawn by Utility.getNumero between the given bounds, and the characteristic
        // name as a string; benefits and costs are therefore fixed when the scene is built, not
        // when the choice is picked.
        scelte1.add(new Scelta(11, context.getString(R.string.fazioni_alleate_composto_scena_1_scelta_1), "", false,
                getBenefici(11), getPossibiliCosti(11), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(12, context.getString(R.string.fazioni_alleate_composto_scena_1_scelta_2), "", false,
                getBenefici(12), getPossibiliCosti(12), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(13, context.getString(R.string.fazioni_alleate_composto_scena_1_scelta_3), "", false,
                getBenefici(13), getPossibiliCosti(13), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(14, context.getString(R.string.fazioni_alleate_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte1, context));

        // Scena 2
        ArrayList<Scelta> scelte2 = new ArrayList<>();
        // Bounds differ per choice in this scene, e.g. 15 to 25 for choice 21 against 10 to 15 for
        // choice 22.
        scelte2.add(new Scelta(21, context.getString(R.string.fazioni_alleate_composto_scena_2_scelta_1), "", false,
                getBenefici(21), getPossibiliCosti(21), Utility.getNumero(15, 25),
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte2.add(new Scelta(22, context.getString(R.string.fazioni_alleate_composto_scena_2_scelta_2), "", false,
                getBenefici(22), getPossibiliCosti(22), Utility.getNumero(10, 15),
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // _VASSALLO_ is filled with the full name of a vassal Personaggio created just for this
        // label; the Personaggio itself is not kept, so the label is the only place that name
        // survives.
        scelte2.add(new Scelta(23,
                context.getString(R.string.fazioni_alleate_composto_scena_2_scelta_3)
                        .replace("_VASSALLO_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto), "", false,
                getBenefici(23), getPossibiliCosti(23), Utility.getNumero(5, 10),
                String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // _REGNO_ is filled with a kingdom name generated on this call, so each getScene call can
        // name a different kingdom.
        scelte2.add(new Scelta(24,
                context.getString(R.string.fazioni_alleate_composto_scena_2_scelta_4)
                        .replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)), "", false,
                getBenefici(24), getPossibiliCosti(24), Utility.getNumero(5, 10),
                String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 has the widest bounds of scene 2 (25 to 35) and, in getPossibiliCosti, the
        // heaviest cost: -2 on both oro and ferro.
        scelte2.add(new Scelta(25, context.getString(R.string.fazioni_alleate_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25), Utility.getNumero(25, 35),
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte2, context));

        // Scena 3
        ArrayList<Scelta> scelte3 = new ArrayList<>();
        scelte3.add(new Scelta(31, context.getString(R.string.fazioni_alleate_composto_scena_3_scelta_1), "", false,
                getBenefici(31), getPossibiliCosti(31), Utility.getNumero(20, 30),
                String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(32, context.getString(R.string.fazioni_alleate_composto_scena_3_scelta_2), "", false,
                getBenefici(32), getPossibiliCosti(32), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(33, context.getString(R.string.fazioni_alleate_composto_scena_3_scelta_3), "", false,
                getBenefici(33), getPossibiliCosti(33), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(34, context.getString(R.string.fazioni_alleate_composto_scena_3_scelta_4), "", false,
                getBenefici(34), getPossibiliCosti(34), Utility.getNumero(5, 10),
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 35 passes a literal 0 instead of a drawn number, and both switches add nothing
        // for id 35, so it carries no benefit and no cost.
        scelte3.add(new Scelta(35, context.getString(R.string.fazioni_alleate_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35), 0,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte3, context));

        // Scena 4: le scelte portano all'esito finale
        ArrayList<Scelta> scelte4 = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito rather than scenaCompostaSuccessiva, which sets
        // them apart as the last step of the chain.
        scelte4.add(new Scelta(41, context.getString(R.string.fazioni_alleate_composto_scena_4_scelta_1), "", false,
                getBenefici(41), getPossibiliCosti(41), Utility.getNumero(5, 10),
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(42, context.getString(R.string.fazioni_alleate_composto_scena_4_scelta_2), "", false,
                getBenefici(42), getPossibiliCosti(42), Utility.getNumero(5, 10),
                String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(43, context.getString(R.string.fazioni_alleate_composto_scena_4_scelta_3), "", false,
                getBenefici(43), getPossibiliCosti(43), Utility.getNumero(10, 20),
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito, "", context));
        // Like choice 35, choice 44 passes 0 and gets empty benefit and cost lists.
        scelte4.add(new Scelta(44, context.getString(R.string.fazioni_alleate_composto_scena_4_scelta_4), "", false,
                getBenefici(44), getPossibiliCosti(44), 0,
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(45, context.getString(R.string.fazioni_alleate_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20, 30),
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte4, context));

        // A new list is built on every call, so every number drawn inside it and every generated
        // name is produced again each time.
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id_scelta) {
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        // Ids not listed here, and listed ids whose case only breaks (21 to 35 and 43 to 45),
        // return an empty list.
        switch (id_scelta) {

            case 11:
                // In scene 1 the first benefit uses getValore(3) and always matches the
                // characteristic getScene gives the choice (scienza for 11, cultura for 12,
                // commercio for 13, infrastrutture for 14); the other two use getValore(2).
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;

            case 12:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                break;

            case 13:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                break;

            case 14:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                break;

            case 21:
                break;

            case 22:
                break;

            case 23:
                break;

            case 24:
                break;

            case 25:
                break;

            case 31:
                break;

            case 32:
                break;

            case 33:
                break;

            case 34:
                break;

            case 35:
                break;

            case 41:
                // Only choices 41 and 42 of scene 4 have benefits, one each with getValore(1);
                // they mirror each other, since 41 gains fazioni and loses vassalli while 42 gains
                // vassalli and loses fazioni.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;

            case 42:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;

            case 43:
                break;

            case 44:
                break;

            case 45:
                break;
        }

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        // Costs pass negative arguments to Generatore.getValore, while benefits pass positive
        // ones; scene 1 choices get no cost, so the costs start in scene 2.
        switch (id_scelta) {

            case 11:
                break;

            case 12:
                break;

            case 13:
                break;

            case 14:
                break;

            case 21:
                // Choice 21 costs -3 on chiesa, the same characteristic getScene gives that
                // choice; choice 31 does the same with cibo.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
                break;

            case 22:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;

            case 23:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;

            case 24:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;

            case 25:
                // Choice 25 is the only scene 2 choice with two -2 costs, against a single -1 or
                // -3 elsewhere in that scene.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;

            case 31:
                // All four costed choices of scene 3 take from cibo, from -3 for 31 down to -1 for
                // 33 and 34; 33 also loses cultura.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));
                break;

            case 32:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                break;

            case 33:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                break;

            case 34:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;

            case 35:
                break;

            case 41:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;

            case 42:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;

            case 43:
                // Choice 43 has no benefit but costs -1 on both vassalli and fazioni.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;

            case 44:
                break;

            case 45:
                // Choice 45 has the heaviest scene 4 costs, -2 on vassalli and fazioni, and no
                // benefit.
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
        }

        return lista;
    }

    @Override
    public String generaTitoloScena(int id_scena) {
        String titolo = "";

        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int id_scena) {
        ArrayList<String> lista = new ArrayList<>();

        // Each scene id adds exactly one resource string; an id outside 1 to 4 adds nothing.
        switch (id_scena) {
            case 1:
                lista.add(context.getString(R.string.fazioni_alleate_composto_scena_1_descrizione_1));
                break;
            case 2:
                lista.add(context.getString(R.string.fazioni_alleate_composto_scena_2_descrizione_1));
                break;
            case 3:
                lista.add(context.getString(R.string.fazioni_alleate_composto_scena_3_descrizione_1));
                break;
            case 4:
                lista.add(context.getString(R.string.fazioni_alleate_composto_scena_4_descrizione_1));
                break;
        }

        // With one entry the only valid index is 0, so Utility.getNumero(0, lista.size()) has to
        // return 0 here for get to succeed; an id outside 1 to 4 leaves the list empty and get
        // throws IndexOutOfBoundsException. _TITOLO_ is then replaced with a title generated on
        // this call.
        return lista.get(Utility.getNumero(0, lista.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int id_scena) {
        String immagine = "";

        return immagine;
    }

    @Override
    public String generaDescrizioneSuccesso(int id_scelta) {
        String descrizione = "";

        // Only ids 11 and 13 get a resource string; every other id that getScene passes (12, 14
        // and 21 to 45) leaves the description empty.
        switch (id_scelta) {
            case 11:
                descrizione = context.getString(R.string.fazioni_alleate_composto_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.fazioni_alleate_composto_fallimento);
                break;
        }

        // Generatore.generaTitolo runs on every call, also when the description is empty, and its
        // result fills each _TITOLO_ in the chosen text.
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int id_scelta) {
        String descrizione = "";

        return descrizione;
    }
}
