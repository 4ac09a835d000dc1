/*
 * Builds a four-scene composite event, and getScene is its main path. Each choice's id has the
 * scene number as its tens digit and its position as its units digit, so 23 is the third choice of
 * the second scene. getScene passes that id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso to attach gains, costs and result text. Choice texts are resource
 * strings whose placeholders, such as _CITTA_ or _CASTELLO_, are replaced by names drawn from
 * Generatore. generaTitoloScena and generaImmagine return empty strings, so each scene gets its
 * text only from generaDescrizioneScena.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvInfrastruttureComposto extends Evento {

    /**
     * All six arguments go unchanged to the Evento constructor. The class keeps no fields of its
     * own and reads the inherited context for every resource lookup below.
     */
    public EvInfrastruttureComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.miglioramenti;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.infrastrutture_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.infrastrutture_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call just to read its url_suono field, and only that string
        // is returned.
        Suono s = new Suono(tipoSuono.generica_lunga);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are appended in order, so index 0 holds scene 1 and index 3 holds scene 4. Each
        // call rebuilds every scene and choice, so names, titles and Generatore values are drawn
        // again each time.
        ArrayList<Scena> scene = new ArrayList<>();

        //Scena uno
        ArrayList<Scelta> sceltePrimoPasso = new ArrayList<>();
        // The tipoCaratteristica passed as a string for each choice matches the one getBenefici
        // attaches for the same id. For example, id 11 pairs fazioni with the fazioni benefit.
        // Keep the two in step when editing either place.
        sceltePrimoPasso.add(new Scelta(11, context.getString(R.string.infrastrutture_composto_scena_1_scelta_1).replace("_REGNO_", Generatore.generaNome(tipoNome.regno,context)), "", false, getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva,"", context));
        sceltePrimoPasso.add(new Scelta(12, context.getString(R.string.infrastrutture_composto_scena_1_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva,"",context));
        // A whole Personaggio is created here only to read its nomeCompleto for the _VASSALLO_
        // placeholder.
        sceltePrimoPasso.add(new Scelta(13, context.getString(R.string.infrastrutture_composto_scena_1_scelta_3).replace("_VASSALLO_", new Personaggio(tipoPersonaggio.vassallo,context).nomeCompleto), "", false, getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva,"",context));
        // Every placeholder makes its own Generatore.generaNome call. Nothing ties the city named
        // here to the one in choice 12 or to getSoggetto.
        sceltePrimoPasso.add(new Scelta(14, context.getString(R.string.infrastrutture_composto_scena_1_scelta_4).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva,"",context));

        // generaTitoloScena and generaImmagine both return "" for any number, so only the
        // description and the choices tell this scene apart.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePrimoPasso, context));

        //Scena due
        ArrayList<Scelta> sceltePunizione = new ArrayList<>();
        sceltePunizione.add(new Scelta(21, context.getString(R.string.infrastrutture_composto_scena_2_scelta_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"",context));
        sceltePunizione.add(new Scelta(22, context.getString(R.string.infrastrutture_composto_scena_2_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva,"",context));
        sceltePunizione.add(new Scelta(23, context.getString(R.string.infrastrutture_composto_scena_2_scelta_3).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva,"",context));
        sceltePunizione.add(new Scelta(24, context.getString(R.string.infrastrutture_composto_scena_2_scelta_4).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello,context)), "", false, getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva,"",context));
        // Choice 25 has no placeholder, and getBenefici and getPossibiliCosti have no case for 25,
        // so it gets two empty lists. Choices 35 and 45 behave the same way.
        sceltePunizione.add(new Scelta(25, context.getString(R.string.infrastrutture_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva,"",context));

        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", sceltePunizione, context));

        //Scena tre
        ArrayList<Scelta> scelteRecupero = new ArrayList<>();
        scelteRecupero.add(new Scelta(31, context.getString(R.string.infrastrutture_composto_scena_3_scelta_1).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello,context)), "", false, getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva,"",context));
        scelteRecupero.add(new Scelta(32, context.getString(R.string.infrastrutture_composto_scena_3_scelta_2).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello,context)), "", false, getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva,"",context));
        scelteRecupero.add(new Scelta(33, context.getString(R.string.infrastrutture_composto_scena_3_scelta_3).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello,context)), "", false, getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva,"",context));
        scelteRecupero.add(new Scelta(34, context.getString(R.string.infrastrutture_composto_scena_3_scelta_4).replace("_CASTELLO_", Generatore.generaNome(tipoNome.castello,context)), "", false, getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva,"",context));
        scelteRecupero.add(new Scelta(35, context.getString(R.string.infrastrutture_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva,"",context));

        // The third scene, like the first two, uses tipoScelta.scenaCompostaSuccessiva for every
        // choice.
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelteRecupero, context));

        //Scena quattro
        ArrayList<Scelta> scelteRisultati = new ArrayList<>();
        // Only this last scene's choices use tipoScelta.scenaCompostaEsito instead of
        // scenaCompostaSuccessiva.
        scelteRisultati.add(new Scelta(41, context.getString(R.string.infrastrutture_composto_scena_4_scelta_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito,"",context));
        scelteRisultati.add(new Scelta(42, context.getString(R.string.infrastrutture_composto_scena_4_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito,"",context));
        scelteRisultati.add(new Scelta(43, context.getString(R.string.infrastrutture_composto_scena_4_scelta_3).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito,"",context));
        scelteRisultati.add(new Scelta(44, context.getString(R.string.infrastrutture_composto_scena_4_scelta_4).replace("_CITTA_", Generatore.generaNome(tipoNome.città,context)), "", false, getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito,"",context));
        scelteRisultati.add(new Scelta(45, context.getString(R.string.infrastrutture_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito,"",context));

        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelteRisultati, context));

        return scene;
    }

    @Override
    public String getSoggetto() {
        // Each call draws a fresh city name, so repeated calls can return different subjects.
        return Generatore.generaNome(tipoNome.città,context);
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        return "";
    }

    /**
     * Builds a list of candidate descriptions for the requested scene, picks one at random, and
     * fills in _TITOLO_.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {
        String descrizioneScena = "";

        ArrayList<String> descrizione = new ArrayList<>();

        // Each case adds one string. For a number outside 1 to 4 the list stays empty, and the get
        // below throws IndexOutOfBoundsException whatever index is drawn.
        switch (numeroScena) {
            case 1:
                descrizione.add(context.getString(R.string.infrastrutture_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizione.add(context.getString(R.string.infrastrutture_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizione.add(context.getString(R.string.infrastrutture_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizione.add(context.getString(R.string.infrastrutture_composto_scena_4_descrizione_1));
                break;
        }

        //Scelgo una descrizione in maniera randomica
        descrizioneScena = descrizione.get(Utility.getNumero(0, descrizione.size()));

        // A fresh title is generated on each call, so two calls for the same scene can read
        // differently.
        descrizioneScena = descrizioneScena.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizioneScena;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // Returns an empty list whatever idScelta is passed.
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        switch (idScelta) {
            case 11:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 12:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio));
                break;
            case 13:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 14:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro));
                break;
            case 21:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 22:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 23:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 24:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 31:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 32:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 33:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 34:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 41:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 42:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 43:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 44:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
        }

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        // Every handled id gets one entry built with Generatore.getValore(-1). Ids 11 to 14 charge
        // infrastrutture, and ids 21 to 44 charge pietra. Unlisted ids, such as 25, 35 and 45, get
        // an empty list.
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        switch (idScelta)
        {
            case 11:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 12:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 13:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 14:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 21:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 22:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 23:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 24:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 31:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 32:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 33:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 34:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 41:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 42:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 43:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 44:
                lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
        }

        return lista;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // idScelta is ignored, so every choice shares one success text, differing only by the
        // freshly generated title.
        return context.getString(R.string.infrastrutture_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Returns "" for every id. getScene in this class never calls it.
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        // This fixed name is independent of generaImmagine, which returns "" for each scene.
        return "evento_infrastrutture_composto";
    }
}
