/*
 * Builds a four-scene composite military event. getScene assembles every scene in order, each with
 * four or five choices whose id is ten times the scene number plus the choice's position (11–14,
 * 21–25, 31–35, 41–45). For each choice it calls getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso with that same id, so those three switches must keep the same
 * numbering. Costs exist only for scenes 1 to 3, benefits only for scene 4, and success texts only
 * for scene 1. Scene descriptions come from generaDescrizioneScena, which fills placeholders with
 * generated names and the inherited soggetto.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvFuocoGrecoComposto extends Evento {

    /**
     * Adds no state of its own: all six arguments go unchanged to the Evento constructor, and the
     * context and soggetto fields used below are not declared in this class.
     */
    public EvFuocoGrecoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public boolean getEventoStorico() { return true; }

    @Override
    public String getImmagine() {
        // Gives one image name for the whole event. generaImmagine returns an empty string for
        // every scene, so no scene passes an image of its own to Scena.
        return "evento_fuocogreco_composto";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.fuocogreco_composto_evento_titolo);
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.fuocogreco_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() { return new Suono(tipoSuono.battaglia_lunga).url_suono; }

    @Override
    public String getSoggetto() {
        // Calls Generatore.generaNome on every call. The placeholder _CITTA_ is filled from the
        // inherited soggetto field, not from this method's result.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, so each scene's list index is its scene number
        // minus one.
        ArrayList<Scena> scene = new ArrayList<>();

        // Prima Scena

        ArrayList<Scelta> sceltePrimaScena = new ArrayList<>();
        Scelta sceltaPrimaScena;

        // indice restarts at 1 for each scene and is added to that scene's base, 10 here, so
        // choice 1 of scene 1 gets id 11. The same id is then passed to getBenefici,
        // getPossibiliCosti and generaDescrizioneSuccesso.
        int indice = 1;
        // The numeric argument runs 30, 20, 10, 10 across the four choices. Like scenes 2 and 3,
        // scene 1 uses tipoScelta.scenaCompostaSuccessiva, and ids 11–14 are the only ones
        // generaDescrizioneSuccesso maps to a text.
        sceltaPrimaScena = new Scelta(10 + indice, context.getString(R.string.fuocogreco_composto_scena_1_scelta_1), "", false, getBenefici(10 + indice), getPossibiliCosti(10 + indice), 30, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(10 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);
        indice++;
        sceltaPrimaScena = new Scelta(10 + indice, context.getString(R.string.fuocogreco_composto_scena_1_scelta_2), "", false, getBenefici(10 + indice), getPossibiliCosti(10 + indice), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(10 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);
        indice++;
        sceltaPrimaScena = new Scelta(10 + indice, context.getString(R.string.fuocogreco_composto_scena_1_scelta_3), "", false, getBenefici(10 + indice), getPossibiliCosti(10 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(10 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);
        indice++;
        sceltaPrimaScena = new Scelta(10 + indice, context.getString(R.string.fuocogreco_composto_scena_1_scelta_4), "", false, getBenefici(10 + indice), getPossibiliCosti(10 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(10 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaScena.add(sceltaPrimaScena);

        // generaTitoloScena and generaImmagine return empty strings, so only the description
        // differs between scenes. generaDescrizioneScena(1) also generates a kingdom name for
        // _REGNO_.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePrimaScena, context));

        // Seconda Scena

        ArrayList<Scelta> sceltePrimaSecondaScena = new ArrayList<>();
        Scelta sceltaSecondaScena;

        // Resetting to 1 with base 20 gives ids 21 to 25. getBenefici has no case for them, so
        // these choices carry costs only, and their success text is empty.
        indice = 1;
        // Numeric arguments for the five choices of this scene run 25, 20, 15, 10, 5.
        sceltaSecondaScena = new Scelta(20 + indice, context.getString(R.string.fuocogreco_composto_scena_2_scelta_1), "", false, getBenefici(20 + indice), getPossibiliCosti(20 + indice), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(20 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaSecondaScena.add(sceltaSecondaScena);
        indice++;
        sceltaSecondaScena = new Scelta(20 + indice, context.getString(R.string.fuocogreco_composto_scena_2_scelta_2), "", false, getBenefici(20 + indice), getPossibiliCosti(20 + indice), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(20 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaSecondaScena.add(sceltaSecondaScena);
        indice++;
        sceltaSecondaScena = new Scelta(20 + indice, context.getString(R.string.fuocogreco_composto_scena_2_scelta_3), "", false, getBenefici(20 + indice), getPossibiliCosti(20 + indice), 15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(20 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaSecondaScena.add(sceltaSecondaScena);
        indice++;
        sceltaSecondaScena = new Scelta(20 + indice, context.getString(R.string.fuocogreco_composto_scena_2_scelta_4), "", false, getBenefici(20 + indice), getPossibiliCosti(20 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(20 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaSecondaScena.add(sceltaSecondaScena);
        indice++;
        sceltaSecondaScena = new Scelta(20 + indice, context.getString(R.string.fuocogreco_composto_scena_2_scelta_5), "", false, getBenefici(20 + indice), getPossibiliCosti(20 + indice), 5, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(20 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltePrimaSecondaScena.add(sceltaSecondaScena);

        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", sceltePrimaSecondaScena, context));

        // Terza Scena

        ArrayList<Scelta> scelteTerzaScena = new ArrayList<>();
        Scelta sceltaTerzaScena;

        indice = 1;
        // Ids 31 to 35. The first four choices use the fixed numeric arguments 20, 10, 10, 10.
        sceltaTerzaScena = new Scelta(30 + indice, context.getString(R.string.fuocogreco_composto_scena_3_scelta_1), "", false, getBenefici(30 + indice), getPossibiliCosti(30 + indice), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(30 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelteTerzaScena.add(sceltaTerzaScena);
        indice++;
        sceltaTerzaScena = new Scelta(30 + indice, context.getString(R.string.fuocogreco_composto_scena_3_scelta_2), "", false, getBenefici(30 + indice), getPossibiliCosti(30 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(30 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelteTerzaScena.add(sceltaTerzaScena);
        indice++;
        sceltaTerzaScena = new Scelta(30 + indice, context.getString(R.string.fuocogreco_composto_scena_3_scelta_3), "", false, getBenefici(30 + indice), getPossibiliCosti(30 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(30 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelteTerzaScena.add(sceltaTerzaScena);
        indice++;
        sceltaTerzaScena = new Scelta(30 + indice, context.getString(R.string.fuocogreco_composto_scena_3_scelta_4), "", false, getBenefici(30 + indice), getPossibiliCosti(30 + indice), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(30 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelteTerzaScena.add(sceltaTerzaScena);
        indice++;
        // A tipoPersonaggio.cavaliere character is created only to put its nomeCompleto into the
        // fifth choice's text in place of _NOME_. It is a local and is not stored anywhere.
        Personaggio p1 = new Personaggio(tipoPersonaggio.cavaliere, context);
        // Unlike the fixed values above, this numeric argument is computed by Utility.getNumero(5,
        // 15) each time getScene runs.
        sceltaTerzaScena = new Scelta(30 + indice, context.getString(R.string.fuocogreco_composto_scena_3_scelta_5).replace("_NOME_", p1.nomeCompleto), "", false, getBenefici(30 + indice), getPossibiliCosti(30 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(30 + indice), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelteTerzaScena.add(sceltaTerzaScena);

        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelteTerzaScena, context));

        // Quarta Scena

        ArrayList<Scelta> scelteQuartaScena = new ArrayList<>();
        Scelta sceltaQuartaScena;

        // Ids 41 to 45 are the only ones getBenefici handles, and none of them has a cost. Every
        // choice here uses tipoScelta.scenaCompostaEsito instead of scenaCompostaSuccessiva, and
        // every numeric argument comes from Utility.getNumero(5, 15).
        indice = 1;
        sceltaQuartaScena = new Scelta(40 + indice, context.getString(R.string.fuocogreco_composto_scena_4_scelta_1), "", false, getBenefici(40 + indice), getPossibiliCosti(40 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(40 + indice), tipoScelta.scenaCompostaEsito, "", context);
        scelteQuartaScena.add(sceltaQuartaScena);
        indice++;
        sceltaQuartaScena = new Scelta(40 + indice, context.getString(R.string.fuocogreco_composto_scena_4_scelta_2), "", false, getBenefici(40 + indice), getPossibiliCosti(40 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(40 + indice), tipoScelta.scenaCompostaEsito, "", context);
        scelteQuartaScena.add(sceltaQuartaScena);
        indice++;
        sceltaQuartaScena = new Scelta(40 + indice, context.getString(R.string.fuocogreco_composto_scena_4_scelta_3), "", false, getBenefici(40 + indice), getPossibiliCosti(40 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(40 + indice), tipoScelta.scenaCompostaEsito, "", context);
        scelteQuartaScena.add(sceltaQuartaScena);
        indice++;
        sceltaQuartaScena = new Scelta(40 + indice, context.getString(R.string.fuocogreco_composto_scena_4_scelta_4), "", false, getBenefici(40 + indice), getPossibiliCosti(40 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(40 + indice), tipoScelta.scenaCompostaEsito, "", context);
        scelteQuartaScena.add(sceltaQuartaScena);
        indice++;
        sceltaQuartaScena = new Scelta(40 + indice, context.getString(R.string.fuocogreco_composto_scena_4_scelta_5), "", false, getBenefici(40 + indice), getPossibiliCosti(40 + indice), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(40 + indice), tipoScelta.scenaCompostaEsito, "", context);
        scelteQuartaScena.add(sceltaQuartaScena);

        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelteQuartaScena, context));

        // Each call rebuilds all four scenes from scratch, so generated names, texts and computed
        // numbers are not reused between calls.
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // No characteristics are linked to any choice: the id is ignored and the list is always
        // empty.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public String generaTitoloScena(int numeroScena) { return ""; }

    @Override
    public String generaImmagine(int numeroScena) {
        String immagine = "";
        return immagine;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni;
        String descrizione;

        descrizioni = new ArrayList<>();

        // Each valid case adds exactly one description, so the pick below can only use index 0. A
        // scene number outside 1 to 4 leaves the list empty, and get on an empty list throws
        // IndexOutOfBoundsException whatever index is passed.
        switch (numeroScena) {
            case 1:
                // Only scene 1 has a _REGNO_ placeholder, and it is filled with a kingdom name
                // generated on this call.
                descrizioni.add(context.getString(R.string.fuocogreco_composto_scena_1_descrizione_1).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.fuocogreco_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.fuocogreco_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.fuocogreco_composto_scena_4_descrizione_1));
                break;
            default: break;
        }

        // Whatever the scene, _TITOLO_ is replaced with a generated title and _CITTA_ with
        // soggetto. A text that lacks either placeholder comes back from replace unchanged.
        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_CITTA_", soggetto);

        return descrizione;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> caratteristichePotenziate = new ArrayList<>();

        // Only the five scene-4 ids have benefits. Each raises a pair of characteristics, with a
        // separate Generatore.getValore(3) call per entry and 0 as the first
        // InfluenzaCaratteristiche argument. For example, id 43 yields chiesa and popolo entries;
        // every other id yields an empty list.
        switch (idScelta) {
            case 41:
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                break;
            case 42:
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio));
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                break;
            case 43:
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.popolo));
                break;
            case 44:
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.pietra));
                break;
            case 45:
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari));
                caratteristichePotenziate.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.vassalli));
                break;
        }

        return caratteristichePotenziate;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // Ids 11 to 35 each have one cost, and the getValore argument depends only on the choice's
        // position in its scene: -3 for the first, -2 for the second, -1 for the rest (e.g. 21
        // gives -3 on fazioni, 25 gives -1 on nobilta). Ids 41 to 45 match no case and return an
        // empty list.
        switch (idScelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 25:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 35:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
        }

        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizioneSuccesso;

        // Only ids 11 to 14 map to a string resource. Every other id, including all of scenes 2 to
        // 4, gets an empty string, which the two replace calls below leave empty.
        switch (idScelta) {
            case 11:
                descrizioneSuccesso = context.getString(R.string.fuocogreco_composto_successo);
                break;
            case 12:
                descrizioneSuccesso = context.getString(R.string.fuocogreco_composto_registro_successo);
                break;
            case 13:
                descrizioneSuccesso = context.getString(R.string.fuocogreco_composto_fallimento);
                break;
            case 14:
                descrizioneSuccesso = context.getString(R.string.fuocogreco_composto_registro_fallimento);
                break;
            default:
                descrizioneSuccesso = "";
                break;
        }

        descrizioneSuccesso = descrizioneSuccesso.replace("_CITTA_", soggetto);
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizioneSuccesso;
    }

    /**
     * Always empty. getScene never requests a failure text for this event.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) { return ""; }
}
