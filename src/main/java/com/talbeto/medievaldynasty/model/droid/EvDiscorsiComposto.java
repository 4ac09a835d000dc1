/*
 * Builds a four-scene composite justice event whose choices shift kingdom characteristics.
 * getScene assembles the scenes in display order, giving every choice a two-digit id: the tens
 * digit is the scene number and the units digit is the choice position, e.g. 23 is scene 2, third
 * choice. getBenefici and getPossibiliCosti switch on that id to pick which characteristics change
 * and what magnitude is passed to Generatore.getValore. Scene and success texts are read through
 * the inherited context and have their _TITOLO_ placeholder filled by a freshly generated title on
 * every call. Choices in scenes 1 to 3 are typed scenaCompostaSuccessiva, while only scene 4 uses
 * scenaCompostaEsito.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDiscorsiComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento; the context field used by every string lookup
     * below is the one inherited from there.
     */
    public EvDiscorsiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.giustizia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.discorsi_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.discorsi_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_discorsi_composto";
    }

    @Override
    public String getSoundtrack() {
        // A Suono is created only to read its url_suono, so each call builds a new instance.
        return new Suono(tipoSuono.famigliareale_lunga).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order 1 to 4, and the list order is the only thing tying a scene
        // to its position; the choice ids inside each scene must match that position for
        // getBenefici and getPossibiliCosti to find their cases.
        ArrayList<Scena> scene = new ArrayList<>();

        //1
        ArrayList<Scelta> scelte1 = new ArrayList<>();
        // getBenefici and getPossibiliCosti run while each choice is built, so any random
        // magnitudes are fixed at construction and a new getScene call draws new ones. Scene 1
        // offers four choices (11 to 14); the later scenes offer five each.
        scelte1.add(new Scelta(11, context.getString(R.string.discorsi_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(12, context.getString(R.string.discorsi_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(13, context.getString(R.string.discorsi_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte1.add(new Scelta(14, context.getString(R.string.discorsi_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // generaTitoloScena and generaImmagine both return an empty string here, so only the
        // description text differs between scenes.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte1, context));

        //2
        ArrayList<Scelta> scelte2 = new ArrayList<>();
        Scelta scelta;
        scelta = new Scelta(21, context.getString(R.string.discorsi_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte2.add(scelta);
        scelte2.add(new Scelta(22, context.getString(R.string.discorsi_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte2.add(new Scelta(23, context.getString(R.string.discorsi_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte2.add(new Scelta(24, context.getString(R.string.discorsi_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Id 25 has no case in either switch, so this choice gets empty benefit and cost lists.
        scelte2.add(new Scelta(25, context.getString(R.string.discorsi_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte2, context));

        //3
        ArrayList<Scelta> scelte3 = new ArrayList<>();
        scelte3.add(new Scelta(31, context.getString(R.string.discorsi_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(32, context.getString(R.string.discorsi_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(33, context.getString(R.string.discorsi_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(34, context.getString(R.string.discorsi_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(35, context.getString(R.string.discorsi_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte3, context));

        //4
        ArrayList<Scelta> scelte4 = new ArrayList<>();
        // Scene 4 is the only one whose choices use scenaCompostaEsito instead of
        // scenaCompostaSuccessiva; reordering or appending scenes must keep that type on the final
        // scene's choices.
        scelte4.add(new Scelta(41, context.getString(R.string.discorsi_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(42, context.getString(R.string.discorsi_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(43, context.getString(R.string.discorsi_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(44, context.getString(R.string.discorsi_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(45, context.getString(R.string.discorsi_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte4, context));

        return scene;
    }

    @Override
    public String getSoggetto() {
        // Each call generates a new city name, so two calls can return different subjects.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // idScelta is ignored: every choice shares one success template, but generaTitolo is
        // called afresh for each choice built in getScene.
        return context.getString(R.string.discorsi_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Each scene number contributes only one candidate text, so the random pick at the end has
        // a single option to choose from.
        String titolo = "";
        ArrayList<String> descrizioni = new ArrayList<>();

        // A numeroScena outside 1 to 4 adds nothing, leaving the list empty, and the get call
        // below then throws IndexOutOfBoundsException whatever index is drawn.
        switch(numeroScena) {
            case 1:
                descrizioni.add(context.getString(R.string.discorsi_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.discorsi_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.discorsi_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.discorsi_composto_scena_4_descrizione_1));
                break;
        }

        // The index comes from Utility.getNumero with the list size as upper argument; the
        // _TITOLO_ replacement must run after the pick because the raw resource text still holds
        // the placeholder.
        titolo = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        titolo = titolo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return titolo;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // Returns a new empty list for every id, so no choice here declares required
        // characteristics.
        ArrayList<tipoCaratteristica> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        // Each matched case adds one or two positive entries; for example, id 21 adds cultura with
        // getValore(2) and then servi with getValore(1), in that order. Ids 14, 35 and 45 break
        // without adding anything, and unlisted ids such as 25 fall through the switch, so all of
        // these return an empty list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // valore is reassigned before each add, so entries in the same case get independent draws.
        int valore;

        switch (idScelta) {
            case 11:
                valore = Generatore.getValore(3);
                // The first argument of InfluenzaCaratteristiche is 0 in every benefit and cost
                // built by this class.
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.chiesa));
                break;
            case 12:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.chiesa));
                break;
            case 13:
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.chiesa));
                break;
            case 14:
                break;

            case 21:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.cultura));
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.servi));
                break;
            case 22:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.nobilta));
                break;
            case 23:
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.nobilta));
                break;
            case 24:
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.chiesa));
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;

            case 31:
                // Scene 3 choices 31 to 33 scale the esercito gain down from 3 to 1.
                valore = Generatore.getValore(3);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 32:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 33:
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 34:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 35:
                break;

            case 41:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 42:
                valore = Generatore.getValore(1);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 43:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 44:
                valore = Generatore.getValore(2);
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 45:
                break;
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        // Every non-empty case adds exactly one entry, with a negative argument to getValore: -2
        // for the choices whose benefit argument was largest in scenes 1 and 3 (11 and 31), or for
        // 21, 41 and 43. Example: id 43 adds ferro with getValore(-2). Ids 14, 25, 35 and 45 yield
        // an empty list.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        int valore;

        switch (idScelta) {
            case 11:
                valore = Generatore.getValore(-2);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 12:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 13:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.servi));
                break;
            case 14:
                break;

            // Choice 21, which raises both cultura and servi, is charged in oro.
            case 21:
                valore = Generatore.getValore(-2);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.oro));
                break;
            case 22:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 23:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.servi));
                break;
            case 24:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.servi));
                break;

            case 31:
                valore = Generatore.getValore(-2);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 32:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.popolo));
                break;
            case 33:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.oro));
                break;
            case 34:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 35:
                break;

            // In scene 4 the costs fall on esercito, ferro and pietra while the benefits all go to
            // popolo.
            case 41:
                valore = Generatore.getValore(-2);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 42:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.esercito));
                break;
            case 43:
                valore = Generatore.getValore(-2);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.ferro));
                break;
            case 44:
                valore = Generatore.getValore(-1);
                costi.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.pietra));
                break;
            case 45:
                break;
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Returns false unconditionally for this event.
        return false;
    }
}
