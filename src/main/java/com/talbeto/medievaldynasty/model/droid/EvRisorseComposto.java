/*
 * Builds a four-scene composite event in which players pick one choice per scene. getScene
 * assembles the scenes from localized strings, filling placeholders with generated place names,
 * character names and titles. Each choice has a two-digit id: the tens digit is the scene and the
 * units digit is the position, so 34 is the fourth choice of scene 3. getScene passes that id to
 * getBenefici, getPossibiliCosti and generaDescrizioneSuccesso to attach effects and text. Every
 * string lookup goes through the Context handed to the constructor, and generaDescrizioneSuccesso
 * reads the inherited soggetto field, which must be non-null before getScene runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Keeps no state of its own: every getter rebuilds its result from the Context and the generators
 * on each call, so two calls to getScene produce separate Scena and Scelta objects.
 */
public class EvRisorseComposto extends Evento {
    /**
     * All arguments go unchanged to Evento, which owns the fields such as context and soggetto
     * that the overrides below read.
     */
    public EvRisorseComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.costruzione;
    }

    @Override
    public String getImmagine() {
        // Returns a fixed image name as a String rather than a resource id, so whoever displays it
        // must resolve the name itself.
        return "evento_risorse_composto";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.risorse_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.risorse_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Only the url_suono field of a new generica_lunga Suono is exposed; the Suono object
        // itself is discarded.
        Suono suono = new Suono(tipoSuono.generica_lunga);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, so a scene's position in the list is its number
        // minus one.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> possibiliScelte;

        possibiliScelte = new ArrayList<>();
        // Scelta arguments in order: id, label with its placeholder filled, an empty string,
        // false, benefits and costs for the same id, a number drawn by Utility.getNumero(10, 30),
        // the enum name of the related characteristic as a String, the success text, and
        // scenaCompostaSuccessiva, which marks this choice as leading on to the next scene.
        possibiliScelte.add(new Scelta(11, context.getString(R.string.risorse_composto_scena_1_scelta_1).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context)), "", false, getBenefici(11), getPossibiliCosti(11), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choices 12 and 13 each call generaNome(tipoNome.cava) separately, so their _CAVA_
        // placeholders are filled by independent calls.
        possibiliScelte.add(new Scelta(12, context.getString(R.string.risorse_composto_scena_1_scelta_2).replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false, getBenefici(12), getPossibiliCosti(12), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(13, context.getString(R.string.risorse_composto_scena_1_scelta_3).replace("_CAVA_", Generatore.generaNome(tipoNome.cava, context)), "", false, getBenefici(13), getPossibiliCosti(13), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(14, context.getString(R.string.risorse_composto_scena_1_scelta_4).replace("_LAGO_", Generatore.generaNome(tipoNome.lago, context)), "", false, getBenefici(14), getPossibiliCosti(14), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // generaTitoloScena and generaImmagine both return "", so only the description gives this
        // scene any text; the same holds for every scene below.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context));

        possibiliScelte = new ArrayList<>();
        // Scene 2 labels contain no placeholders, and each of choices 21 to 24 pairs exactly one
        // benefit with exactly one cost.
        possibiliScelte.add(new Scelta(21, context.getString(R.string.risorse_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(22, context.getString(R.string.risorse_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(23, context.getString(R.string.risorse_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(24, context.getString(R.string.risorse_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        // The last choice of scenes 2, 3 and 4 passes 0 instead of a drawn number and tags
        // dinastia; ids 25, 35 and 45 hit the default branch of both getBenefici and
        // getPossibiliCosti, so this choice carries no benefit and no cost.
        possibiliScelte.add(new Scelta(25, context.getString(R.string.risorse_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", possibiliScelte, context));

        possibiliScelte = new ArrayList<>();
        // A new noble Personaggio is built for each choice, so each _NOME_ is filled from a
        // separate object's nomeCompleto.
        possibiliScelte.add(new Scelta(31, context.getString(R.string.risorse_composto_scena_3_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(32, context.getString(R.string.risorse_composto_scena_3_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(33, context.getString(R.string.risorse_composto_scena_3_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(34, context.getString(R.string.risorse_composto_scena_3_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        possibiliScelte.add(new Scelta(35, context.getString(R.string.risorse_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", possibiliScelte, context));

        possibiliScelte = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, which marks
        // them as the final step of the event; 41 names a cavaliere and 42 a vassallo.
        possibiliScelte.add(new Scelta(41, context.getString(R.string.risorse_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        possibiliScelte.add(new Scelta(42, context.getString(R.string.risorse_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto), "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        // _CLAN_ is filled from a civiltà name and, in the next choice, _REGNO_ from a regno name.
        possibiliScelte.add(new Scelta(43, context.getString(R.string.risorse_composto_scena_4_scelta_3).replace("_CLAN_", Generatore.generaNome(tipoNome.civiltà, context)), "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        possibiliScelte.add(new Scelta(44, context.getString(R.string.risorse_composto_scena_4_scelta_4).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)), "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero((10), 30), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        possibiliScelte.add(new Scelta(45, context.getString(R.string.risorse_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", possibiliScelte, context));

        return scene;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public String getSoggetto() {
        // Each call asks Generatore for a new city name, so a caller that needs the same city
        // twice must keep the first result.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Holds the candidate descriptions for a scene; each scene currently has one, but more can
        // be added to a case and one will be picked among them.
        ArrayList<String> possibiliValori = new ArrayList<>();

        // Only scene numbers 1 to 4 add a candidate. Any other number leaves the list empty, and
        // get on an empty ArrayList throws IndexOutOfBoundsException whatever index is requested.
        switch (numeroScena) {
            case 1:
                possibiliValori.add(context.getString(R.string.risorse_composto_scena_1_descrizione_1));
                break;
            case 2:
                possibiliValori.add(context.getString(R.string.risorse_composto_scena_2_descrizione_1));
                break;
            case 3:
                possibiliValori.add(context.getString(R.string.risorse_composto_scena_3_descrizione_1));
                break;
            case 4:
                possibiliValori.add(context.getString(R.string.risorse_composto_scena_4_descrizione_1));
                break;
            default:
                break;
        }

        // The drawn index must fall inside the list; _TITOLO_ is then replaced with a freshly
        // generated title on every call.
        return possibiliValori.get(Utility.getNumero(0, possibiliValori.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {

        // Starts empty so ids without a case below return "" after the replace calls.
        String output = "";
        // Only ids 11 to 14 have text. Every scene 2 to 4 choice built in getScene therefore gets
        // an empty success description. Example: id 23 leaves output as "", and both replace calls
        // return "".
        switch(numeroScelta) {
            case 11:
                output = context.getString(R.string.risorse_composto_successo);
                break;
            case 12:
                output = context.getString(R.string.risorse_composto_registro_successo);
                break;
            case 13:
                output = context.getString(R.string.risorse_composto_fallimento);
                break;
            case 14:
                output = context.getString(R.string.risorse_composto_registro_fallimento);
                break;
            default:
                break;
        }

        // soggetto is passed as a replacement even when output is empty, and String.replace throws
        // NullPointerException on a null replacement. That is why soggetto must be set before
        // getScene calls this method.
        return output.replace("_CITTA_", soggetto).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        // Always returns a new empty list, whatever the choice id.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        // A new list is built on every call; ids without a case return it empty rather than null.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        InfluenzaCaratteristiche singoloBeneficio;
        // In scene 1 each choice grants all four resources and weights the one it targets.
        // Example: id 12 passes getValore(2) for ferro and getValore(1) for cibo, pietra and oro.
        switch(numeroScelta) {
            case 11:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.ferro);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro);
                benefici.add(singoloBeneficio);
                break;
            case 12:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro);
                benefici.add(singoloBeneficio);
                break;
            case 13:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.ferro);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro);
                benefici.add(singoloBeneficio);
                break;
            case 14:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.ferro);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra);
                benefici.add(singoloBeneficio);
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro);
                benefici.add(singoloBeneficio);
                break;
            // Ids 21 to 24 each grant a single getValore(1) benefit, paired with the one cost set
            // for the same id in getPossibiliCosti.
            case 21:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo);
                benefici.add(singoloBeneficio);
                break;
            case 22:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.ferro);
                benefici.add(singoloBeneficio);
                break;
            case 23:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.pietra);
                benefici.add(singoloBeneficio);
                break;
            case 24:
                singoloBeneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro);
                benefici.add(singoloBeneficio);
                break;
            // Ids 25, 31 to 35 and 41 to 45 fall here and get no benefit; 31 to 34 and 41 to 44
            // still carry a cost.
            default:
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        // A new list is built on every call. Scene 1 ids 11 to 14 and the dinastia ids 25, 35 and
        // 45 fall to default and come back with no cost.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        InfluenzaCaratteristiche singoloCosto;
        // Every cost is one getValore(-1) entry on a single characteristic. For 23, 24 and 31 to
        // 44 it matches the characteristic getScene tags the choice with, for example id 42 costs
        // vassalli.
        switch(numeroScelta) {
            // Ids 21 and 22 both cost popolo, even though getScene tags 22 with ferro.
            case 21:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                costi.add(singoloCosto);
                break;
            case 22:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                costi.add(singoloCosto);
                break;
            case 23:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi);
                costi.add(singoloCosto);
                break;
            case 24:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta);
                costi.add(singoloCosto);
                break;
            case 31:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture);
                costi.add(singoloCosto);
                break;
            case 32:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura);
                costi.add(singoloCosto);
                break;
            case 33:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza);
                costi.add(singoloCosto);
                break;
            case 34:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio);
                costi.add(singoloCosto);
                break;
            case 41:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito);
                costi.add(singoloCosto);
                break;
            case 42:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli);
                costi.add(singoloCosto);
                break;
            case 43:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari);
                costi.add(singoloCosto);
                break;
            case 44:
                singoloCosto = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni);
                costi.add(singoloCosto);
                break;
            default:
                break;
        }
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Returns true unconditionally for this event type.
        return true;
    }
}
