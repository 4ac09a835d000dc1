/*
 * Builds a four-scene justice event, passaggiinnevati. getScene creates each Scena together with
 * its list of Scelta objects. Every Scelta is numbered as the scene digit followed by its position
 * (11–14, 21–25, 31–35, 41–45). That number is the key passed to getBenefici, getPossibiliCosti
 * and generaDescrizioneSuccesso while each Scelta is constructed, so effects and texts are fixed
 * into the Scelta at build time. Scene texts come from Android string resources, with placeholders
 * filled by Generatore and Personaggio; choices in scenes 1–3 are marked scenaCompostaSuccessiva
 * and those in scene 4 scenaCompostaEsito.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Subclass of Evento that relies on the inherited context for every resource lookup and generator
 * call, so it must be built with a usable Context.
 */
public class EvPassaggiInnevatiComposto extends Evento {

    /**
     * Forwards all arguments to Evento and keeps no state of its own; every value below is
     * computed on demand.
     */
    public EvPassaggiInnevatiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // Reported as composta; getScene accordingly returns four scenes rather than one.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.giustizia;
    }

    @Override
    public String getSoggetto() {
        // Draws a new city name on each call; the _CITTA_ placeholder of scene 1 is filled by a
        // separate generaNome call, so nothing in this class makes the two names agree.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.passaggiinnevati_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.passaggiinnevati_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        // The image is returned as a name string, not as a resource id.
        return "evento_passaggiinnevati_composto";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call only to read its url_suono field.
        return new Suono(tipoSuono.decisioni_lunga).url_suono;
    }

    /**
     * Builds the scene list in display order, scene 1 at index 0 through scene 4 at index 3. Each
     * call creates new Scelta and Scena objects and re-runs the Generatore and Personaggio calls
     * behind their texts and effect values.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> listaScene = new ArrayList<>();
        Scelta s;
        ArrayList<Scelta> listaScelte;

        // A new list is made for each scene so that no two Scena objects are handed the same list
        // instance.
        listaScelte = new ArrayList<>();

        // numeroScena selects the description in generaDescrizioneScena when the Scena is built;
        // numeroScelta is the effect key, tens digit for the scene and units digit for the
        // position, so 11 is scene 1, first option.
        int numeroScena = 1;
        int numeroScelta = 11;

        // For 11, getBenefici adds commercio at Generatore.getValore(3) and getPossibiliCosti adds
        // esercito at getValore(-2) plus vassalli at getValore(-1); both lists are computed here
        // and stored in the Scelta rather than looked up later. The other constant arguments are
        // identical for every option of this event.
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_1_scelta_1), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 12;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_1_scelta_2), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 13;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_1_scelta_3), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 14;
        // Choice 14 has no case in getBenefici, so its benefit list is empty; its only cost is
        // commercio at getValore(-3), the characteristic the other scene 1 options gain.
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_1_scelta_4), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        // Built only after all four options are added; generaTitoloScena and generaImmagine return
        // empty strings for every scene number, so only the description differs between scenes.
        Scena s1 = new Scena(generaTitoloScena(numeroScena), generaDescrizioneScena(numeroScena), generaImmagine(numeroScena), "", listaScelte, context);
        listaScene.add(s1);

        // Reassigning listaScelte leaves the list already given to s1 untouched, since no further
        // options are added to that object.
        listaScelte = new ArrayList<>();
        numeroScena = 2;
        numeroScelta = 21;

        // Scene 2 gains barbari instead of commercio: 21 at getValore(3), 22 at getValore(2), 23
        // and 24 at getValore(1).
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_2_scelta_1), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 22;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_2_scelta_2), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 23;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_2_scelta_3), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 24;
        // Options 24, 34 and 44 pair a getValore(1) gain with a single oro cost at getValore(-1).
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_2_scelta_4), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 25;
        // Choice 25 gains nothing and costs barbari at getValore(-3); each of scenes 2–4 closes
        // with an option like this that gives up the characteristic its other options gain.
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_2_scelta_5), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        Scena s2 = new Scena(generaTitoloScena(numeroScena), generaDescrizioneScena(numeroScena), generaImmagine(numeroScena), "", listaScelte, context);
        listaScene.add(s2);

        listaScelte = new ArrayList<>();

        // Scene 3 gains fazioni, and its costs match scene 2 option for option: vassalli and
        // esercito, then vassalli alone, then oro.
        numeroScena = 3;
        numeroScelta = 31;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_3_scelta_1), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 32;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_3_scelta_2), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 33;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_3_scelta_3), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 34;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_3_scelta_4), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        numeroScelta = 35;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_3_scelta_5), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaSuccessiva, "", context);
        listaScelte.add(s);

        Scena s3 = new Scena(generaTitoloScena(numeroScena), generaDescrizioneScena(numeroScena), generaImmagine(numeroScena), "", listaScelte, context);
        listaScene.add(s3);

        listaScelte = new ArrayList<>();

        numeroScena = 4;
        numeroScelta = 41;
        // Scene 4 options differ from the earlier ones only in number, text and the
        // scenaCompostaEsito type, since this is the last scene in the list; they gain servi, and
        // 41 and 42 carry the same costs as 11 and 12.
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_4_scelta_1), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaEsito, "", context);
        listaScelte.add(s);

        numeroScelta = 42;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_4_scelta_2), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaEsito, "", context);
        listaScelte.add(s);

        numeroScelta = 43;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_4_scelta_3), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaEsito, "", context);
        listaScelte.add(s);

        numeroScelta = 44;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_4_scelta_4), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaEsito, "", context);
        listaScelte.add(s);

        numeroScelta = 45;
        s = new Scelta(numeroScelta, context.getString(R.string.passaggiinnevati_composto_scena_4_scelta_5), "", false, getBenefici(numeroScelta), getPossibiliCosti(numeroScelta), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(numeroScelta), tipoScelta.scenaCompostaEsito, "", context);
        listaScelte.add(s);

        Scena s4 = new Scena(generaTitoloScena(numeroScena), generaDescrizioneScena(numeroScena), generaImmagine(numeroScena), "", listaScelte, context);
        listaScene.add(s4);

        // The returned list always holds exactly four scenes, in order 1 to 4.
        return listaScene;
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Scenes of this event carry no title; every Scena receives an empty string here.
        return "";
    }

    /**
     * Picks a description template for the scene, fills its scene-specific placeholder, then fills
     * _TITOLO_ and _NOME_ on the picked text. Precondition: numeroScena is 1 to 4; any other value
     * leaves listScene empty, and listScene.get then throws IndexOutOfBoundsException.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {
        // Each case adds a single template, so the pick through Utility.getNumero at the end has
        // one candidate; adding templates to a case widens that pick.
        ArrayList<String> listScene = new ArrayList<>();

        switch (numeroScena) {
            case 1:
                // String.replace changes every occurrence of _CITTA_ and leaves the text as it is
                // when the placeholder is absent.
                listScene.add(context.getString(R.string.passaggiinnevati_composto_scena_1_descrizione_1).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)));
                break;
            case 2:
                listScene.add(context.getString(R.string.passaggiinnevati_composto_scena_2_descrizione_1).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context)));
                break;
            case 3:
                listScene.add(context.getString(R.string.passaggiinnevati_composto_scena_3_descrizione_1).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)));
                break;
            case 4:
                // Two separate Personaggio objects fill the names, a cavaliere for _NOME1_ and a
                // nobile for _NOME2_; the cavaliere used for _NOME_ below is yet another object.
                listScene.add(context.getString(R.string.passaggiinnevati_composto_scena_4_descrizione_1).replace("_NOME1_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto).replace("_NOME2_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto));
                break;
        }

        // The generic replacements run for every scene, after the scene-specific one;
        // Generatore.generaTitolo is called and a new Personaggio is built even when the text has
        // no such placeholder.
        return listScene.get(Utility.getNumero(0, listScene.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto);
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        // numeroScelta is ignored: every option of every scene gets the same success text, with
        // _TITOLO_ filled by a new generaTitolo call each time.
        return context.getString(R.string.passaggiinnevati_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        return "";
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    /**
     * Maps a choice number to the characteristic it raises, with the gain shrinking by position:
     * first option getValore(3), second getValore(2), third getValore(1), and in scenes 2–4 the
     * fourth also getValore(1). Numbers without a case, such as 14, 25, 35, 45 or any number
     * outside the event, yield an empty list rather than an error.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaCaratteristiche = new ArrayList<>();
        switch (numeroScelta) {
            case 11:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio));
                break;
            case 12:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.commercio));
                break;
            case 13:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio));
                break;
            case 21:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari));
                break;
            case 22:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            case 23:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 24:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 31:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;
            case 32:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 33:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 34:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 41:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.servi));
                break;
            case 42:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                break;
            case 43:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 44:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
        }
        return listaCaratteristiche;
    }

    /**
     * Maps a choice number to the characteristics it may cost; every number getScene uses has a
     * case, and any other number gives an empty list. In scenes 2–4 the first option costs two
     * characteristics at getValore(-2) and getValore(-1), the second both at getValore(-1), the
     * third one at getValore(-1), the fourth oro, and the fifth the scene's own gained
     * characteristic at getValore(-3); in scene 1 the third option is oro and the fourth is the
     * commercio loss.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaCaratteristiche = new ArrayList<>();
        switch (numeroScelta) {
            case 11:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 12:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 13:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 14:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.commercio));
                break;
            case 21:
                // Scenes 2 and 3 swap the weights of scene 1: vassalli takes getValore(-2) and
                // esercito getValore(-1).
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 22:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 23:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 24:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 25:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.barbari));
                break;
            case 31:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 32:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 33:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 34:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 35:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
                break;
            case 41:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 42:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 43:
                // Option 43 costs esercito where 23 and 33 cost vassalli.
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 44:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 45:
                listaCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
        }
        // A new list is built on each call, so a caller that changes it does not affect later
        // lookups.
        return listaCaratteristiche;
    }
}
