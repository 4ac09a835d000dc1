/*
 * Defines a four-step composite campaign event whose texts come from Android string resources and
 * whose stat effects are fixed per choice id. getScene drives everything: for each scene it builds
 * the choices, pulling benefits and costs from getBenefici and getPossibiliCosti and success text
 * from generaDescrizioneSuccesso, and it fetches the scene's description, image and title. Choice
 * ids encode scene and position (scene 3, option 2 is 32), so those id switches and the choice
 * lists must be edited together. Scenes 1 to 3 lead on to the next scene, while scene 4's choices
 * close the sequence with an outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Every override reads through the Context handed to Evento, so an instance can only produce text
 * while that context can resolve resources.
 */
public class EvCampagnaComposto extends Evento {

    /**
     * All six arguments go unchanged to Evento; this class adds no state of its own.
     */
    public EvCampagnaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Marks the event as composite, which matches the scene chain built in getScene and the
     * scenaComposta choice types used there.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.miglioramenti;
    }

    /**
     * The event's title and description are single fixed resource strings with no placeholder
     * replacement, unlike the scene and success texts below.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.campagna_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.campagna_composto_evento_descrizione);
    }

    /**
     * A new Suono is built on every call just to read its url_suono for the long decision track.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.decisioni_lunga);
        return suono.url_suono;
    }

    /**
     * Builds a fresh list on every call, so each call repeats every random draw made by
     * getBenefici, getPossibiliCosti, generaDescrizioneSuccesso and generaDescrizioneScena, and
     * two calls need not yield equal scenes.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte_scena_1 = new ArrayList<>();
        // Scene 1 has four choices (11 to 14) while scenes 2 to 4 have five each; every choice
        // passes the same empty string, false, 100 and dinastia key, and only the id, resource
        // text and effects differ.
        scelte_scena_1.add(new Scelta(11, context.getString(R.string.campagna_composto_scena_1_scelta_1), "", false, this.getBenefici(11), this.getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_1.add(new Scelta(12, context.getString(R.string.campagna_composto_scena_1_scelta_2), "", false, this.getBenefici(12), this.getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_1.add(new Scelta(13, context.getString(R.string.campagna_composto_scena_1_scelta_3), "", false, this.getBenefici(13), this.getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_1.add(new Scelta(14, context.getString(R.string.campagna_composto_scena_1_scelta_4), "", false, this.getBenefici(14), this.getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // generaTitoloScena returns an empty string, so each scene's title is empty; the image
        // depends on the current act, not on the scene index passed in.
        scene.add(new Scena(this.generaTitoloScena(1), this.generaDescrizioneScena(1), this.generaImmagine(1), "", scelte_scena_1, context));

        ArrayList<Scelta> scelte_scena_2 = new ArrayList<>();
        // Held in a local only so it can be added; the object goes into the list like its siblings
        // and is not used again.
        Scelta scelta2_1 = new Scelta(21, context.getString(R.string.campagna_composto_scena_2_scelta_1), "", false, this.getBenefici(21), this.getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_scena_2.add(scelta2_1);
        scelte_scena_2.add(new Scelta(22, context.getString(R.string.campagna_composto_scena_2_scelta_2), "", false, this.getBenefici(22), this.getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_2.add(new Scelta(23, context.getString(R.string.campagna_composto_scena_2_scelta_3), "", false, this.getBenefici(23), this.getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_2.add(new Scelta(24, context.getString(R.string.campagna_composto_scena_2_scelta_4), "", false, this.getBenefici(24), this.getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_2.add(new Scelta(25, context.getString(R.string.campagna_composto_scena_2_scelta_5), "", false, this.getBenefici(25), this.getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Scene 2 is added second, so its index in the returned list is 1, one less than the tens
        // digit of its choice ids.
        scene.add(new Scena(this.generaTitoloScena(2), this.generaDescrizioneScena(2), this.generaImmagine(2), "", scelte_scena_2, context));

        ArrayList<Scelta> scelte_scena_3 = new ArrayList<>();
        scelte_scena_3.add(new Scelta(31, context.getString(R.string.campagna_composto_scena_3_scelta_1), "", false, this.getBenefici(31), this.getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_3.add(new Scelta(32, context.getString(R.string.campagna_composto_scena_3_scelta_2), "", false, this.getBenefici(32), this.getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_3.add(new Scelta(33, context.getString(R.string.campagna_composto_scena_3_scelta_3), "", false, this.getBenefici(33), this.getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_3.add(new Scelta(34, context.getString(R.string.campagna_composto_scena_3_scelta_4), "", false, this.getBenefici(34), this.getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena_3.add(new Scelta(35, context.getString(R.string.campagna_composto_scena_3_scelta_5), "", false, this.getBenefici(35), this.getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(this.generaTitoloScena(3), this.generaDescrizioneScena(3), this.generaImmagine(3), "", scelte_scena_3, context));

        ArrayList<Scelta> scelte_scena_4 = new ArrayList<>();
        // Scene 4 switches to scenaCompostaEsito, so these five choices end the chain instead of
        // moving to another scene.
        scelte_scena_4.add(new Scelta(41, context.getString(R.string.campagna_composto_scena_4_scelta_1), "", false, this.getBenefici(41), this.getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        scelte_scena_4.add(new Scelta(42, context.getString(R.string.campagna_composto_scena_4_scelta_2), "", false, this.getBenefici(42), this.getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        scelte_scena_4.add(new Scelta(43, context.getString(R.string.campagna_composto_scena_4_scelta_3), "", false, this.getBenefici(43), this.getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        scelte_scena_4.add(new Scelta(44, context.getString(R.string.campagna_composto_scena_4_scelta_4), "", false, this.getBenefici(44), this.getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        scelte_scena_4.add(new Scelta(45, context.getString(R.string.campagna_composto_scena_4_scelta_5), "", false, this.getBenefici(45), this.getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), this.generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(this.generaTitoloScena(4), this.generaDescrizioneScena(4), this.generaImmagine(4), "", scelte_scena_4, context));

        // The list is in scene order 1 to 4, which is the order the successive-scene choices rely
        // on.
        return scene;
    }

    /**
     * Returns the same resource name that generaImmagine uses when the act parameter is 0.
     */
    @Override
    public String getImmagine() {
        return "evento_mappa_composto";
    }

    @Override
    public String getSoggetto() {
        // A city name is requested from Generatore on every call, so this code does not tie two
        // calls to the same value.
        return Generatore.generaNome(tipoNome.città, context);
    }

    /**
     * The id is ignored: every choice gets the same resource text, with _TITOLO_ replaced by a
     * title Generatore produces for this call alone.
     */
    @Override
    public String generaDescrizioneSuccesso(int id) {
        return context.getString(R.string.campagna_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int scena) {
        // The act is read from the saved parameters on every call, so the scene images follow it
        // as it changes.
        int atto_corrente = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        if(atto_corrente == 0) {
            return "evento_mappa_composto";
        } else {
            // For example, act 2 gives "evento_atto_2_semplice"; any non-zero value, negative
            // included, is concatenated as is.
            return "evento_atto_" + String.valueOf(atto_corrente) + "_semplice";
        }
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        // Each scene number from 1 to 4 adds one candidate, so the list holds one entry for a
        // known scene.
        ArrayList<String> descrizioni = new ArrayList<>();
        // A scene number outside 1 to 4 leaves the list empty, and the get below then throws
        // IndexOutOfBoundsException whatever index is drawn.
        switch (scena) {
            case 1:
                descrizioni.add(context.getString(R.string.campagna_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.campagna_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.campagna_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.campagna_composto_scena_4_descrizione_1));
                break;
        }

        // The index comes from Utility.getNumero over 0 and the list size; with a single candidate
        // the only valid index is 0.
        String testo = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        // The placeholder is filled with a title generated for this call, so the same scene can
        // show different titles on separate calls.
        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return testo;
    }

    /**
     * Returns an empty list for every choice, so no characteristic is attached to any choice
     * through this method.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) {
        return new ArrayList<>();
    }

    /**
     * getScene calls this once for each choice id while building the choice; an id missing from
     * the switch returns an empty list without error.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id) {
        ArrayList<InfluenzaCaratteristiche> effetti = new ArrayList<>();

        // Every benefit passes a positive argument to Generatore.getValore, and the matching costs
        // below pass negative ones; the first constructor argument is 0 in every entry.
        switch (id) {
            case 11:
            case 13:
                // Ids 11 and 13 fall through to the same barbari benefit with argument 1, while 12
                // gets argument 2 on the same characteristic.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 12:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            // Choice 14 has no benefit but one barbari cost below, so it only lowers barbari;
            // choices 25, 35 and 45 have neither benefits nor costs.
            case 14:
                break;
            case 21:
            case 23:
            case 24:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 22:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                break;
            case 25:
                break;
            case 31:
                // In scene 3 the fazioni benefit for 31, 32 and 33 uses arguments 1, 2 and 3,
                // matched by ferro costs of -1, -2 and -3.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 32:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 33:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;
            case 34:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                // Choice 34 gives two benefits, fazioni and barbari at 2 each, paired below with
                // ferro and oro costs at -2 each.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            case 35:
                break;
            case 41:
                // Scene 4 choices 41 to 43 each give esercito at argument 1, and each takes a
                // different -1 cost (popolo, oro, nobilta).
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 42:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 44:
                // Choice 44 gives esercito at argument 3 and takes all three scene 4 costs at -1
                // each.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito));
                break;
            case 45:
                break;
        }

        return effetti;
    }

    /**
     * Called by getScene alongside getBenefici for the same id; ids outside the switch yield an
     * empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id) {
        ArrayList<InfluenzaCaratteristiche> effetti = new ArrayList<>();

        switch (id) {
            case 11:
                // Scene 1 costs: 11 takes infrastrutture, 13 takes pietra, and 12 takes both, each
                // at argument -1.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 12:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 13:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 14:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 21:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 22:
                // Choice 22 pays pietra at -2 for a popolo benefit of 2, where 21 pays -1 for a
                // benefit of 1.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                break;
            case 23:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 24:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                break;
            case 25:
                break;
            case 31:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 32:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 33:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                break;
            case 34:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                // The second cost of choice 34 falls on oro, not on a scene 3 characteristic.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 35:
                break;
            case 41:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 42:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 43:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 44:
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                // Three separate cost entries are returned for 44, one per characteristic, in
                // popolo, oro, nobilta order.
                effetti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 45:
                break;
        }

        return effetti;
    }

    /**
     * Every listed id sets an empty string, and an unlisted id keeps the initial empty string, so
     * this method returns an empty string for any id.
     */
    @Override
    public String generaDescrizioneFallimento(int id) {
        String testo = "";

        switch (id) {
            case 11:
                testo = "";
                break;
            case 12:
                testo = "";
                break;
            case 13:
                testo = "";
                break;
            case 14:
                testo = "";
                break;
            case 21:
                testo = "";
                break;
            case 22:
                testo = "";
                break;
            case 23:
                testo = "";
                break;
            case 24:
                testo = "";
                break;
            case 25:
                testo = "";
                break;
            case 31:
                testo = "";
                break;
            case 32:
                testo = "";
                break;
            case 33:
                testo = "";
                break;
            case 34:
                testo = "";
                break;
            case 35:
                testo = "";
                break;
            case 41:
                testo = "";
                break;
            case 42:
                testo = "";
                break;
            case 43:
                testo = "";
                break;
            case 44:
                testo = "";
                break;
            case 45:
                testo = "";
                break;
        }

        return testo;
    }

    /**
     * Returns false for every instance of this event.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Returns an empty string for every scene number; getScene passes this as the title of all
     * four scenes.
     */
    @Override
    public String generaTitoloScena(int scena) {
        return "";
    }
}
