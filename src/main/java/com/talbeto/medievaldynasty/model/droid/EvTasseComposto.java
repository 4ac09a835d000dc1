/*
 * Defines a four-scene composite event of the giustizia type, reading its text from Android string
 * resources through the context held by Evento. getScene assembles the scenes in order. Each
 * Scelta gets its text, the benefit and cost lists that getBenefici and getPossibiliCosti return
 * for its numeric id, a characteristic name and the shared success text. Choice ids encode scene
 * and position as scene times ten plus index, so 23 is the third choice of scene 2, and both
 * switch methods must follow that numbering. Choices in scenes 1 to 3 lead to the next composite
 * scene, while those in scene 4 lead to the outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * No fields are declared here, so every getter rebuilds its result from the inherited context on
 * each call and nothing is cached at this level.
 */
public class EvTasseComposto extends Evento{

    /**
     * Passes every argument unchanged to Evento, which supplies the context field that each
     * resource lookup in this class reads.
     */
    public EvTasseComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // Composite matches getScene returning a chain of several scenes instead of a single one.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.giustizia;
    }

    @Override
    public String getTitolo() {
        // Title and description are fixed resource strings with no placeholder substitution,
        // unlike the scene and success texts.
        return this.context.getString(R.string.tasse_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.tasse_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        // The image is returned as a plain string name, not as an R resource id.
        return "evento_tasse_composto";
    }

    @Override
    public String getSoggetto() {
        // Generatore.generaNome is called again on every invocation, so a caller that needs one
        // stable subject for the event should read it once and keep it.
        return Generatore.generaNome(tipoNome.città, this.context);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call, and only its url_suono field is passed on.
        Suono suono = new Suono(tipoSuono.decisioni_lunga);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // Benefits, costs and success text are computed by choice id while each Scelta is
        // constructed, so they are fixed into that object and recomputed only when getScene is
        // called again.
        ArrayList<Scelta> scelteScena1 = new ArrayList<>();
        scelteScena1.add(new Scelta(11, this.context.getString(R.string.tasse_composto_scena_1_scelta_1), "", false,
                getBenefici(11), getPossibiliCosti(11), 100,
                String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva,
                "", this.context));
        scelteScena1.add(new Scelta(12, this.context.getString(R.string.tasse_composto_scena_1_scelta_2), "", false,
                getBenefici(12), getPossibiliCosti(12), 100,
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena1.add(new Scelta(13, this.context.getString(R.string.tasse_composto_scena_1_scelta_3), "", false,
                getBenefici(13), getPossibiliCosti(13), 100,
                String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena1.add(new Scelta(14, this.context.getString(R.string.tasse_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14), 100,
                String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // generaTitoloScena and generaImmagine both return empty strings, so across the four
        // scenes only the description and the choice list differ.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteScena1, this.context));

        ArrayList<Scelta> scelteScena2 = new ArrayList<>();
        scelteScena2.add(new Scelta(21, this.context.getString(R.string.tasse_composto_scena_2_scelta_1), "", false,
                getBenefici(21), getPossibiliCosti(21), 100,
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena2.add(new Scelta(22, this.context.getString(R.string.tasse_composto_scena_2_scelta_2), "", false,
                getBenefici(22), getPossibiliCosti(22), 100,
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena2.add(new Scelta(23, this.context.getString(R.string.tasse_composto_scena_2_scelta_3), "", false,
                getBenefici(23), getPossibiliCosti(23), 100,
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena2.add(new Scelta(24, this.context.getString(R.string.tasse_composto_scena_2_scelta_4), "", false,
                getBenefici(24), getPossibiliCosti(24), 100,
                String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Choice 25 has no case in getBenefici or getPossibiliCosti, so it carries two empty
        // influence lists; choices 35 and 45 are in the same situation.
        scelteScena2.add(new Scelta(25, this.context.getString(R.string.tasse_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelteScena2, this.context));

        ArrayList<Scelta> scelteScena3 = new ArrayList<>();
        scelteScena3.add(new Scelta(31, this.context.getString(R.string.tasse_composto_scena_3_scelta_1), "", false,
                getBenefici(31), getPossibiliCosti(31), 100,
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena3.add(new Scelta(32, this.context.getString(R.string.tasse_composto_scena_3_scelta_2), "", false,
                getBenefici(32), getPossibiliCosti(32), 100,
                String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena3.add(new Scelta(33, this.context.getString(R.string.tasse_composto_scena_3_scelta_3), "", false,
                getBenefici(33), getPossibiliCosti(33), 100,
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena3.add(new Scelta(34, this.context.getString(R.string.tasse_composto_scena_3_scelta_4), "", false,
                getBenefici(34), getPossibiliCosti(34), 100,
                String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scelteScena3.add(new Scelta(35, this.context.getString(R.string.tasse_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelteScena3, this.context));

        ArrayList<Scelta> scelteScena4 = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito rather than scenaCompostaSuccessiva, which makes
        // this the final scene of the chain.
        scelteScena4.add(new Scelta(41, this.context.getString(R.string.tasse_composto_scena_4_scelta_1), "", false,
                getBenefici(41), getPossibiliCosti(41), 100,
                String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito, "", this.context));
        scelteScena4.add(new Scelta(42, this.context.getString(R.string.tasse_composto_scena_4_scelta_2), "", false,
                getBenefici(42), getPossibiliCosti(42), 100,
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito, "", this.context));
        scelteScena4.add(new Scelta(43, this.context.getString(R.string.tasse_composto_scena_4_scelta_3), "", false,
                getBenefici(43), getPossibiliCosti(43), 100,
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito, "", this.context));
        scelteScena4.add(new Scelta(44, this.context.getString(R.string.tasse_composto_scena_4_scelta_4), "", false,
                getBenefici(44), getPossibiliCosti(44), 100,
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito, "", this.context));
        scelteScena4.add(new Scelta(45, this.context.getString(R.string.tasse_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Scenes are appended in order, so list index i holds scene i plus one, the same number
        // passed to the genera methods and used as the tens digit of its choice ids.
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelteScena4, this.context));

        return scene;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Empty for every scene number, so each Scena receives a blank title.
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Collects the candidate sentences for the requested scene and then keeps the one at the
        // index returned by Utility.getNumero over 0 and the list size; each scene has exactly one
        // candidate.
        String testo_scena;
        ArrayList<String> frasi = new ArrayList<>();
        switch (numeroScena){
            case 1:
                frasi.add(this.context.getString(R.string.tasse_composto_scena_1_descrizione_1));
                break;
            case 2:
                frasi.add(this.context.getString(R.string.tasse_composto_scena_2_descrizione_1));
                break;
            case 3:
                frasi.add(this.context.getString(R.string.tasse_composto_scena_3_descrizione_1));
                break;
            case 4:
                frasi.add(this.context.getString(R.string.tasse_composto_scena_4_descrizione_1));
                break;
            // A numeroScena outside 1 to 4 leaves frasi empty, and ArrayList.get then throws
            // IndexOutOfBoundsException whatever index is drawn.
            default:
                break;
        }

        int temp = Utility.getNumero(0, frasi.size());
        // The _TITOLO_ placeholder is filled with a fresh Generatore.generaTitolo result on each
        // call, so the four scenes of one event are filled independently of each other.
        testo_scena = frasi.get(temp).replace("_TITOLO_", Generatore.generaTitolo(this.context));
        return testo_scena;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // Empty for every scene number, so no scene carries its own image name.
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idRisposta) {
        // Returns a new empty list for any idRisposta.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        // Maps a choice id to its gains, one InfluenzaCaratteristiche per affected characteristic,
        // each built from Generatore.getValore with a positive argument; for example, id 24 yields
        // a single oro entry with argument 4, while id 12 yields three entries with argument 1.
        ArrayList<InfluenzaCaratteristiche> risposte = new ArrayList<>();

        // There is no default branch, so any id without a case, including 25, 35 and 45, returns
        // the empty list created above.
        switch (idScelta){
            //Scena 1
            case 11: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro)); break;
            // Choices 11 and 12 mirror each other: 11 gains oro with argument 3 and costs nobilta,
            // popolo and vassalli at -1, while 12 gains those three at 1 and costs oro at -2.
            case 12:
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 13: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            case 14: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            //Scena 2
            case 21: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cultura)); break;
            case 22: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.scienza)); break;
            case 23: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.commercio)); break;
            case 24: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.oro)); break;
            //Scena 3
            case 31: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 32: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            case 33: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            case 34: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            //Scena 4
            case 41: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 42: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro)); break;
            case 43: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro)); break;
            case 44: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro)); break;
        }
        return risposte;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        // Maps a choice id to its possible costs in the same numbering as getBenefici, passing
        // negative arguments to Generatore.getValore; an id missing here but present in
        // getBenefici would give a choice with gains and no cost.
        ArrayList<InfluenzaCaratteristiche> risposte = new ArrayList<>();

        switch (idScelta){
            //Scena 1
            case 11:
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 12: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro)); break;
            case 13: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta)); break;
            case 14: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo)); break;
            //Scena 2
            case 21: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro)); break;
            case 22: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro)); break;
            case 23: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro)); break;
            // Choice 24 pairs the largest oro gain in scene 2, argument 4, with three costs at -1
            // on cultura, scienza and commercio, the characteristics the other scene 2 choices
            // raise.
            case 24:
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                break;
            //Scena 3
            case 31: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo)); break;
            case 32: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo)); break;
            // Choice 33 is the only cost touching servi, spread together with nobilta at -1 each.
            case 33:
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 34: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta)); break;
            //Scena 4
            case 41: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli)); break;
            case 42: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli)); break;
            case 43: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni)); break;
            case 44: risposte.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa)); break;
            // Unmatched ids, such as 25, 35 and 45, fall through here and return the empty list.
            default:
                break;
        }
        return risposte;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Ignores idScelta, so every choice gets the same resource text, with _TITOLO_ replaced by
        // a new generaTitolo result each time a Scelta is built.
        return this.context.getString(R.string.tasse_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Returns an empty string for every choice id.
        return "";
    }
}
