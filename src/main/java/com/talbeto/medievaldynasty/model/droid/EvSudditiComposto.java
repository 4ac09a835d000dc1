/*
 * Builds a four-scene composite event in which the player answers a chain of requests from
 * subjects. getScene assembles the scenes in order, and each choice's benefits and costs are
 * looked up by a two-digit choice id: the tens digit is the scene and the units digit is the
 * choice. Choices in scenes 1 to 3 continue with tipoScelta.scenaCompostaSuccessiva, and scene 4
 * choices use scenaCompostaEsito. All text comes from string resources through the context
 * inherited from Evento. The _CITTA_, _CASTELLO_ and _TITOLO_ placeholders are each filled by a
 * separate Generatore call, so this code never shares one generated name across texts.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvSudditiComposto extends Evento {

    /**
     * Passes every argument to Evento unchanged; this class adds no state of its own, so every
     * getter below derives its value on each call.
     */
    public EvSudditiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    public String getTitolo() {
        return context.getString(R.string.sudditi_composto_evento_titolo);
    }

    public String getImmagine() {
        return "evento_sudditi_composto";
    }

    public String getDescrizione() {
        return context.getString(R.string.sudditi_composto_evento_descrizione);
    }

    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Builds a Suono of type generica_lunga only to read its url_suono field, so a new Suono is
     * created on every call.
     */
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.generica_lunga);
        return suono.url_suono;
    }

    /**
     * Rebuilds every scene, choice and generated name on each call, so two calls can produce
     * different names and values. The scelte variable is reassigned to a fresh list before each
     * scene, which keeps the choices of one Scena separate from those of the next.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;
        //scena 1
        scelte = new ArrayList<>();
        // Choice id 11 is scene 1, choice 1. Both getBenefici and getPossibiliCosti switch on this
        // id. The characteristic passed through String.valueOf is the enum constant's name, here
        // popolo, which matches the characteristic that getBenefici raises for id 11. The value
        // 100 and the empty strings are the same for every choice in this event.
        scelte.add(new Scelta(11, context.getString(R.string.sudditi_composto_scena_1_scelta_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(12, context.getString(R.string.sudditi_composto_scena_1_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        // This is the only choice whose text fills _CASTELLO_, using a castle name instead of a
        // city name.
        scelte.add(new Scelta(13, context.getString(R.string.sudditi_composto_scena_1_scelta_3).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello, context)), "", false, getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(14, context.getString(R.string.sudditi_composto_scena_1_scelta_4).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // generaTitoloScena always returns an empty title and generaImmagine always returns the
        // same image, so only the description differs from scene to scene.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));
        //scena 2
        scelte = new ArrayList<>();
        // Scene 2 texts are used without placeholder replacement. The city for this scene appears
        // in its description instead, and that description draws its own name.
        scelte.add(new Scelta(21, context.getString(R.string.sudditi_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(22, context.getString(R.string.sudditi_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(23, context.getString(R.string.sudditi_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(24, context.getString(R.string.sudditi_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 ties to dinastia, but getBenefici and getPossibiliCosti have no case for 25,
        // so both of its lists come back empty. Choices 35 and 45 behave the same way.
        scelte.add(new Scelta(25, context.getString(R.string.sudditi_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context));
        //scena 3
        scelte = new ArrayList<>();
        scelte.add(new Scelta(31, context.getString(R.string.sudditi_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(32, context.getString(R.string.sudditi_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(33, context.getString(R.string.sudditi_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(34, context.getString(R.string.sudditi_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(35, context.getString(R.string.sudditi_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context));
        //scena 4
        scelte = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, which marks
        // this scene as the last step of the chain built here.
        scelte.add(new Scelta(41, context.getString(R.string.sudditi_composto_scena_4_scelta_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        scelte.add(new Scelta(42, context.getString(R.string.sudditi_composto_scena_4_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        scelte.add(new Scelta(43, context.getString(R.string.sudditi_composto_scena_4_scelta_3).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        scelte.add(new Scelta(44, context.getString(R.string.sudditi_composto_scena_4_scelta_4).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        // Unlike choices 41 to 44, this text gets no _CITTA_ replacement.
        scelte.add(new Scelta(45, context.getString(R.string.sudditi_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context));
        // The list order is the scene order, from 1 to 4.
        return scene;
    }

    /**
     * Draws a new city name on every call. That name is independent of the city names placed in
     * the scene texts.
     */
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città, context);
    }

    /**
     * The idScelta argument is not used, so every choice gets the same success text. Each call
     * fills _TITOLO_ with a freshly generated title.
     */
    public String generaDescrizioneSuccesso(int idScelta) {
        return context.getString(R.string.sudditi_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Returns an empty string for every id; no failure text is defined for this event.
     */
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    /**
     * Returns an empty string for every scene number.
     */
    public String generaTitoloScena(int idScena) {
        return "";
    }

    /**
     * Returns the same image name for every scene, which is the same name getImmagine returns for
     * the event as a whole.
     */
    public String generaImmagine(int numeroScena) {
        return "evento_sudditi_composto";
    }

    /**
     * Collects candidate descriptions and picks one at random. Each case currently adds a single
     * entry, so the list is ready for more variants. numeroScena must be 1 to 4: any other value
     * leaves the list empty, and get then throws IndexOutOfBoundsException.
     */
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numeroScena) {
            case 1:
                descrizioni.add(context.getString(R.string.sudditi_composto_scena_1_descrizione_1));
                break;
            case 2:
                // Scenes 2 to 4 put a city name into the description. Scene 1 uses its resource
                // string as it is.
                descrizioni.add(context.getString(R.string.sudditi_composto_scena_2_descrizione_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.sudditi_composto_scena_3_descrizione_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.sudditi_composto_scena_4_descrizione_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)));
                break;
        }
        // With one entry per case, the only valid index is 0. _TITOLO_ is replaced after
        // selection, so the same replacement applies to whichever variant is chosen.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Returns a new empty list for every id.
     */
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> caratteristica = new ArrayList<>();
        return caratteristica;
    }

    /**
     * Returns one benefit for each of the ids 11 to 14, 21 to 24, 31 to 34 and 41 to 44. The units
     * digit selects the characteristic: 1 is popolo, 2 is nobilta, 3 is esercito and 4 is servi,
     * matching the characteristic named on the same choice in getScene. Every benefit uses
     * Generatore.getValore(1). Any other id, including 25, 35 and 45, gives an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch (idScelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 21:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
        }
        return benefici;
    }

    /**
     * Returns one cost for the same sixteen ids that getBenefici covers. Here the tens digit
     * selects the resource: scene 1 costs pietra, scene 2 cibo, scene 3 ferro and scene 4 oro. For
     * example, id 32 falls in scene 3, so it costs ferro. Every cost uses
     * Generatore.getValore(-1), and an unlisted id gives an empty list.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        switch (idScelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 41:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
        }
        return costi;
    }
}
