/*
 * Builds a four-scene economy event whose scenes are created on demand by getScene. Each scene
 * holds four or five choices numbered as scene times ten plus position (11–14, 21–25, 31–35,
 * 41–45). For each choice, getScene passes that number to getBenefici and getPossibiliCosti, so
 * the choice list and both switch tables must use the same numbers, or a choice quietly gets an
 * empty list. Choices in scenes 1–3 are marked scenaCompostaSuccessiva and those in scene 4
 * scenaCompostaEsito. Texts come from Android string resources through the inherited context, with
 * the _TITOLO_ marker in scene and success texts replaced by the output of
 * Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Concrete Evento whose getters return fixed values or resource strings; only getScene, the scene
 * and success text builders and the two influence tables call into Generatore or Utility.
 */
public class EvBeniLussoComposto extends Evento {


    // costruttore

    public EvBeniLussoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        // Passes every argument straight to Evento; this class declares no fields of its own, and
        // every later string lookup reads the inherited context field.
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    //get

    @Override
    public tipoScena getTipoScena() {
        // Returns composta, which matches the multi-scene list that getScene builds.
        return tipoScena.composta;
    }
    @Override
    public tipoEvento getTipoEvento() {
        // Filed under economia; the costs in getPossibiliCosti fall mostly on commercio, ferro,
        // oro and infrastrutture.
        return tipoEvento.economia;}

    @Override
    public String getTitolo() {
        // The title is resolved through the context on each call, so Android picks the string for
        // the current locale.
        return context.getString(R.string.benilusso_composto_evento_titolo);}


    @Override
    public String getImmagine() {
        // Returned as a bare name string rather than an R.drawable id, unlike the title and
        // description, which are resolved to text here.
        return "evento_benilusso_composto";}

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call and only its url_suono field is returned, so the
        // result depends only on tipoSuono.generica_lunga and is the same for any instance of this
        // event.
        Suono suono = new Suono(tipoSuono.generica_lunga);
        return suono.url_suono;}

    @Override
    public String getSoggetto() {return ""; }
    @Override
        public boolean getEventoStorico() {
            return false;}


    @Override
    public String getDescrizione() {
        // Unlike the scene and success texts, this description is returned as stored, with no
        // _TITOLO_ replacement.
        return context.getString(R.string.benilusso_composto_evento_descrizione);}

    @Override
    public ArrayList<Scena> getScene() {
        // Builds new Scena and Scelta objects on each call, so the Generatore values inside the
        // benefits, costs and success texts are computed when getScene runs. Scenes are appended
        // in order 1 to 4.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;
        Scelta scelta;
        // num_scena feeds the scene text helpers and num_scelta feeds the choice tables; for
        // example, scene 3's fifth choice gets 35.
        int num_scena, num_scelta;

        // SCENA 1

        num_scena = 1;
        // scelte is reassigned to a new ArrayList at the start of every scene, because the
        // previous list now belongs to the Scena already added; reusing it would put each scene's
        // choices into the earlier scenes as well.
        scelte = new ArrayList<>();

        // Every Scelta here gets the same fixed arguments ("", false, 100, "", context) and
        // differs only in text resource, choice number, characteristic name and tipoScelta. The
        // characteristic goes in as the enum constant's name through String.valueOf, e.g.
        // "nobilta".
        num_scelta = 11;
            scelta = new Scelta(
                    num_scelta,
                    context.getString(R.string.benilusso_composto_scena_1_scelta_1),
                    "",false,
                    getBenefici(num_scelta),
                    getPossibiliCosti(num_scelta),
                    100,
                    String.valueOf(tipoCaratteristica.nobilta),
                    generaDescrizioneSuccesso(num_scelta),
                    tipoScelta.scenaCompostaSuccessiva,
                    "",
                    context);
            scelte.add(scelta);

        num_scelta = 12;
            scelta = new Scelta(
                    num_scelta,
                    context.getString(R.string.benilusso_composto_scena_1_scelta_2),
                    "",false,
                    getBenefici(num_scelta),
                    getPossibiliCosti(num_scelta),
                    100,
                    String.valueOf(tipoCaratteristica.vassalli),
                    generaDescrizioneSuccesso(num_scelta),
                    tipoScelta.scenaCompostaSuccessiva,
                    "",
                    context);
            scelte.add(scelta);

        // Choice 13 gets three benefits (popolo, vassalli and nobilta, each getValore(1)) against
        // a single cost of getValore(-3) on commercio, the largest cost in scene 1.
        num_scelta = 13;
            scelta = new Scelta(
                    num_scelta,
                    context.getString(R.string.benilusso_composto_scena_1_scelta_3),
                    "",false,
                    getBenefici(num_scelta),
                    getPossibiliCosti(num_scelta),
                    100,
                    String.valueOf(tipoCaratteristica.popolo),
                    generaDescrizioneSuccesso(num_scelta),
                    tipoScelta.scenaCompostaSuccessiva,
                    "",
                    context);
            scelte.add(scelta);

        // Choice 14 is tagged dinastia, but its benefit goes to cibo with getValore(3), and its
        // cost is split between commercio and vassalli.
        num_scelta = 14;
            scelta = new Scelta(
                    num_scelta,
                    context.getString(R.string.benilusso_composto_scena_1_scelta_4),
                    "",false,
                    getBenefici(num_scelta),
                    getPossibiliCosti(num_scelta),
                    100,
                    String.valueOf(tipoCaratteristica.dinastia),
                    generaDescrizioneSuccesso(num_scelta),
                    tipoScelta.scenaCompostaSuccessiva,
                    "",
                    context);
            scelte.add(scelta);

        // Title and image come from generaTitoloScena and generaImmagine, which both return the
        // empty string, so only the description and the choices differ between scenes.
        scene.add(new Scena(
                generaTitoloScena(num_scena),
                generaDescrizioneScena(num_scena),
                generaImmagine(num_scena),
                "",
                scelte,
                context
        ));

        // SCENA 2

        num_scena = 2;
        scelte = new ArrayList<>();

        num_scelta = 21;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_2_scelta_1),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 22;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_2_scelta_2),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 23;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_2_scelta_3),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        // Choice 24 is the only scene-2 choice tagged commercio, and the only one in that scene
        // whose cost falls on commercio rather than ferro.
        num_scelta = 24;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_2_scelta_4),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 25;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_2_scelta_5),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        scene.add(new Scena(
                generaTitoloScena(num_scena),
                generaDescrizioneScena(num_scena),
                generaImmagine(num_scena),
                "",
                scelte,
                context
        ));

        // SCENA 3

        num_scena = 3;
        scelte = new ArrayList<>();

        // All scene 3 costs fall on oro, rising from getValore(-1) for 31 and 32 to getValore(-3)
        // for 34.
        num_scelta = 31;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_3_scelta_1),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 32;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_3_scelta_2),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta=33;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_3_scelta_3),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 34;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_3_scelta_4),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 35;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_3_scelta_5),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context);
        scelte.add(scelta);

        scene.add(new Scena(
                generaTitoloScena(num_scena),
                generaDescrizioneScena(num_scena),
                generaImmagine(num_scena),
                "",
                scelte,
                context
        ));

        // SCENA 4

        num_scena = 4;
        scelte = new ArrayList<>();

        // Scene 4 choices use scenaCompostaEsito, the only tipoScelta in getScene other than
        // scenaCompostaSuccessiva, and this is the last scene getScene appends.
        num_scelta = 41;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_4_scelta_1),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 42;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_4_scelta_2),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 43;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_4_scelta_3),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        scelte.add(scelta);

        num_scelta = 44;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_4_scelta_4),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        scelte.add(scelta);

        // Choice 45 trades getValore(-1) on both nobilta and vassalli for getValore(2) on oro.
        num_scelta = 45;
        scelta = new Scelta(
                num_scelta,
                context.getString(R.string.benilusso_composto_scena_4_scelta_5),
                "",false,
                getBenefici(num_scelta),
                getPossibiliCosti(num_scelta),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(num_scelta),
                tipoScelta.scenaCompostaEsito,
                "",
                context);
        scelte.add(scelta);

        scene.add(new Scena(
                generaTitoloScena(num_scena),
                generaDescrizioneScena(num_scena),
                generaImmagine(num_scena),
                "",
                scelte,
                context
        ));

        // The returned list holds four scenes, so scene n sits at index n minus one.
        return scene; }


    @Override
    public String generaTitoloScena(int num_scena) {
        // Every scene gets an empty title, whatever num_scena is.
        return "";
    }


    @Override
    public String generaDescrizioneScena(int num_scena){
        // Descriptions are collected in a list and one is picked by the index from
        // Utility.getNumero(0, size); each case adds a single resource, so for scenes 1–4 the list
        // holds one entry.
        ArrayList<String> descrizioni = new ArrayList<>();

        // A num_scena outside 1–4 matches no case and leaves the list empty, and get below then
        // throws IndexOutOfBoundsException whatever index getNumero returns.
        switch (num_scena) {
            case 1:
                descrizioni.add(context.getString(R.string.benilusso_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.benilusso_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.benilusso_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.benilusso_composto_scena_4_descrizione_1));
                break;
        }

        // String.replace swaps every _TITOLO_ in the chosen text for a new
        // Generatore.generaTitolo(context) result; text without the marker comes back unchanged.
        return descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_",
                Generatore.generaTitolo(context)); }



@Override
 public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
                // Returns a new empty list for every choice number, so no choice in this event
                // lists any characteristic through this method.
                ArrayList<tipoCaratteristica> caratteristicheNegative = new ArrayList<>();
        return caratteristicheNegative; }

@Override
public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {

                // Maps a choice number to its gains. Each entry passes 0 as the first argument and
                // Generatore.getValore(n), with n equal to 1, 2 or 3, as the amount.
                ArrayList<InfluenzaCaratteristiche> influenze = new ArrayList<>();

                // A number with no case, such as 15, falls through the switch and returns an empty
                // list instead of failing.
                switch (num_scelta) {
                case 11:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        break;
                case 12:

                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));

                        break;
                case 13:

                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.popolo));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));

                        break;
                case 14:
                        // The only benefit on cibo and the only getValore(3) in this table.
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCaratteristica.cibo));
                        break;

                case 21:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));

                        break;
                case 22:

                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));

                        break;
                case 23:

                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.popolo));

                        break;
                case 24:

                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));

                        break;
                case 31:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));

                        break;
                case 32:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        break;

                case 33:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));

                        break;
                case 34:
                        // Choice 34 is the only case giving getValore(2) to three characteristics;
                        // its matching cost in getPossibiliCosti is getValore(-3) on oro.
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.vassalli));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.popolo));
                        break;

                case 41:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        break;
                case 42:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        break;
                case 43:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        break;
                case 44:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.popolo));
                        break;

                case 45:
                        // The only benefit on oro, paid for by the nobilta and vassalli costs of
                        // choice 45.
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.oro));

                        break;

        }
                // The caller receives a new list on each call, so the Scelta built in getScene
                // holds its own copy of these entries.
                return influenze; }

        @Override
        public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta){

                // Uses the same numbering as getBenefici but passes negative arguments to
                // getValore. Within each scene the cost grows with the number of benefits, e.g. 41
                // (one benefit) costs getValore(-1) on infrastrutture while 44 (three benefits)
                // costs getValore(-3).
                ArrayList<InfluenzaCaratteristiche> influenze = new ArrayList<>();

                // As in getBenefici, a choice number with no case returns an empty list, so that
                // choice has no cost.
                switch (num_scelta) {
                case 11:
                        // COSTO
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.commercio));
                        break;
                case 12:
                        // COSTO
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.commercio));

                        break;
                case 13:
                        // COSTO
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.commercio));

                        break;
                case 14:
                        // COSTO
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.commercio));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.vassalli));

                        break;

                // Scene 2 costs move to ferro for choices 21 to 23, scaling -1, -2 and -3 with the
                // one, two and three benefits those choices give.
                case 21:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.ferro));

                        break;
                case 22:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.ferro));

                        break;
                case 23:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.ferro));
                        break;

                case 24:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.commercio));

                        break;
                case 31:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.oro));

                        break;
                case 32:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.oro));
                        break;

                case 33:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.oro));

                        break;
                case 34:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.oro));

                        break;

                // Choices 41 to 44 all draw on infrastrutture, with the same -1, -1, -2, -3 scale
                // as the oro costs of scene 3.
                case 41:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                        break;
                case 42:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                        break;
                case 43:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.infrastrutture));
                        break;
                case 44:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.infrastrutture));
                        break;

                // Choice 45 alone has costs on two characteristics that other choices list as
                // benefits.
                case 45:
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                        influenze.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));

                        break;
        }
                // The list may hold one or two entries, depending on the case matched above.
                return influenze; }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta){
        // Every choice gets the same success text because num_scelta is not read; only _TITOLO_ is
        // filled in. getScene calls this once per choice, so generaTitolo runs once for each
        // Scelta built.
        return context.getString(R.string.benilusso_composto_successo
                ).replace("_TITOLO_",
                Generatore.generaTitolo(context));}
    @Override
    public String generaDescrizioneFallimento(int num_scelta){
        // The failure text is empty for every choice, and getScene never calls this method.
        return "";  }
    @Override
    public String generaImmagine(int num_scena){
        // No image per scene: getScene passes this empty string for all four scenes.
        return "";
    }}
