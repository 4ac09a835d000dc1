/*
 * Defines a four-scene composite misfortune event. getScene builds the scenes in order, each with
 * four or five Scelta objects whose IDs encode scene and position: the tens digit is the scene and
 * the units digit is the choice. Those IDs select the benefit and cost entries in getBenefici and
 * getPossibiliCosti. Scene texts come from generaDescrizioneScena, and choice texts come from
 * string resources, with _NOME_ replaced by the name of a newly built Personaggio. Choices in
 * scenes 1 to 3 are typed scenaCompostaSuccessiva and those in scene 4 are typed
 * scenaCompostaEsito. Every getScene call draws new names, titles and influence values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvIncidenteComposto extends Evento {

    public EvIncidenteComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // Declared composta, matching the four chained scenes built in getScene, while
        // EvIncendioSemplice returns semplice and builds one scene.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.sfortuna;
    }

    @Override
    public String getSoggetto() {
        // The subject is a name produced by Generatore.generaNome for tipoNome.città. It is
        // computed on each call rather than stored, so repeated calls need not agree.
        return Generatore.generaNome(tipoNome.città,context);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.incidente_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.incidente_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.malinconica_lunga);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        //scena 1
        ArrayList<Scelta> scelte = new ArrayList<>();
        // Each choice in scenes 1 to 3 builds its own Personaggio only to read its name, so two
        // choices with the same tipoPersonaggio get separate Personaggio objects. The eighth
        // argument, which EvIncendioSemplice fills with the failure description, here carries the
        // string form of a tipoCaratteristica constant. For choice 11 that constant is popolo, the
        // same characteristic its benefit raises.
        Scelta scelta_1 = new Scelta(11, context.getString(R.string.incidente_composto_scena_1_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "",
                false, getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_1);

        Scelta scelta_2 = new Scelta(12, context.getString(R.string.incidente_composto_scena_1_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto), "",
                false, getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_2);

        Scelta scelta_3 = new Scelta(13, context.getString(R.string.incidente_composto_scena_1_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "",
                false, getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_3);

        Scelta scelta_4 = new Scelta(14, context.getString(R.string.incidente_composto_scena_1_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "",
                false, getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_4);

        // Scene title and image come from generaTitoloScena and generaImmagine, which both return
        // empty strings here; the event-level image name comes from getImmagine instead.
        Scena scena_1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),
                generaImmagine(1),"",scelte, context);
        scene.add(scena_1);

        //scena 2
        scelte = new ArrayList<>();
        scelta_1 = new Scelta(21, context.getString(R.string.incidente_composto_scena_2_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "",
                false, getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.cultura),
                generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_1);

        scelta_2 = new Scelta(22, context.getString(R.string.incidente_composto_scena_2_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto), "",
                false, getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_2);

        scelta_3 = new Scelta(23, context.getString(R.string.incidente_composto_scena_2_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "",
                false, getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_3);

        scelta_4 = new Scelta(24, context.getString(R.string.incidente_composto_scena_2_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "",
                false, getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.barbari),
                generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_4);

        // The variable scelta_4 is reassigned for the fifth choice, but the earlier object stays
        // in the list because add stored its reference. Choice 25 has no _NOME_ replacement and no
        // case in getBenefici, so it receives an empty benefit list.
        scelta_4 = new Scelta(25, context.getString(R.string.incidente_composto_scena_2_scelta_5), "",
                false, getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_4);

        Scena scena_2 = new Scena(generaTitoloScena(2),generaDescrizioneScena(2),
                generaImmagine(2),"",scelte, context);
        scene.add(scena_2);

        //scena 3
        scelte = new ArrayList<>();
        // Scene 3 moves to the group nobilta, popolo, esercito and chiesa, following the same
        // pattern of one benefit and three costs per choice.
        scelta_1 = new Scelta(31, context.getString(R.string.incidente_composto_scena_3_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "",
                false, getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_1);

        scelta_2 = new Scelta(32, context.getString(R.string.incidente_composto_scena_3_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "",
                false, getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_2);

        scelta_3 = new Scelta(33, context.getString(R.string.incidente_composto_scena_3_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "",
                false, getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_3);

        scelta_4 = new Scelta(34, context.getString(R.string.incidente_composto_scena_3_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto), "",
                false, getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_4);

        // Choice 35 inserts the Personaggio's nome field rather than nomeCompleto. Like 25 and 41
        // to 45, it has no case in getBenefici.
        scelta_4 = new Scelta(35, context.getString(R.string.incidente_composto_scena_3_scelta_5).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nome), "",
                false, getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "",context);
        scelte.add(scelta_4);

        Scena scena_3 = new Scena(generaTitoloScena(3),generaDescrizioneScena(3),
                generaImmagine(3),"",scelte, context);
        scene.add(scena_3);

        //scena 4
        scelte = new ArrayList<>();
        // Scene 4 choices use fixed texts with no character name, and they are the only ones typed
        // scenaCompostaEsito. Choices 41 to 44 each carry a single cost on the resource named in
        // their eighth argument, such as pietra for 41, and no benefit.
        scelta_1 = new Scelta(41, context.getString(R.string.incidente_composto_scena_4_scelta_1), "",
                false, getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.pietra),
                generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "",context);
        scelte.add(scelta_1);

        scelta_2 = new Scelta(42, context.getString(R.string.incidente_composto_scena_4_scelta_2), "",
                false, getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.cibo),
                generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "",context);
        scelte.add(scelta_2);

        scelta_3 = new Scelta(43, context.getString(R.string.incidente_composto_scena_4_scelta_3), "",
                false, getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.ferro),
                generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "",context);
        scelte.add(scelta_3);

        scelta_4 = new Scelta(44, context.getString(R.string.incidente_composto_scena_4_scelta_4), "",
                false, getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.oro),
                generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "",context);
        scelte.add(scelta_4);

        scelta_4 = new Scelta(45, context.getString(R.string.incidente_composto_scena_4_scelta_5), "",
                false, getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "",context);
        scelte.add(scelta_4);

        Scena scena_4 = new Scena(generaTitoloScena(4),generaDescrizioneScena(4),
                generaImmagine(4),"",scelte, context);
        scene.add(scena_4);

        // The list holds the scenes in order, so the scene at index i has choice IDs whose tens
        // digit is i+1.
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int SCENA) {
        // No characteristics are listed for any scene; the SCENA argument is ignored.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int SCELTA) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        // Each listed ID yields one entry built from Generatore.getValore(3) on a single
        // characteristic. IDs 25, 35 and 41 to 45, and any unknown ID, match no case and return an
        // empty list. Within each of scenes 1 to 3, the four choices split one group of four
        // characteristics: each raises one and, in getPossibiliCosti, charges the other three.
        switch(SCELTA){
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.popolo));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.servi));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari));
                break;
            case 21:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.popolo));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int SCELTA) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // Example: choice 22 raises commercio with getValore(3) and is charged getValore(-1) on
        // infrastrutture, scienza and barbari. Choices in scene 1 pass -2 on three
        // characteristics, those in scenes 2 and 3 pass -1 on three, and those in scene 4 pass -2
        // on one. Choices 25 and 35 and unknown IDs get an empty list.
        switch(SCELTA){
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.barbari));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.barbari));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.barbari));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza));
                break;
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 41:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 45:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
        }
        return costi;
    }

    @Override
    public String generaDescrizioneFallimento(int SCELTA) {
        // No failure text is produced for any choice. getScene in this class never calls it,
        // because the eighth Scelta argument holds a characteristic name instead.
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int SCELTA) {
        // All choices share one success text, since SCELTA is ignored. _TITOLO_ is filled anew by
        // Generatore.generaTitolo on each call, which happens once per choice during getScene.
        return context.getString(R.string.incidente_composto_successo)
                .replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int SCENA) {
        // Returns an empty name for every scene; getImmagine supplies the only image name in this
        // class.
        return "";
    }

    @Override
    public String generaTitoloScena(int SCENA) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int SCENA) {
        // Each case adds a single candidate description. Adding more strings to a case widens the
        // pick below with no other change.
        ArrayList<String> descrizioni = new ArrayList<>();

        switch(SCENA){
            case 1:
                descrizioni.add(context.getString(R.string.incidente_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.incidente_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.incidente_composto_scena_3_descrizione_1));
                break;
            case 4:
                // Scene 4 also replaces _REGNO_ with a name from Generatore.generaNome for
                // tipoNome.regno, before the shared _TITOLO_ replacement at the end.
                descrizioni.add(context.getString(R.string.incidente_composto_scena_4_descrizione_1).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)));
                break;
        }

        // pick one of the candidate descriptions at random
        int numero = Utility.getNumero(0,descrizioni.size());
        String descrizione = descrizioni.get(numero);
        // _TITOLO_ is replaced after the pick, so any candidate text may use that placeholder.
        return descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String getImmagine() {
        // This is the only image name the event supplies, since generaImmagine returns an empty
        // string for every scene.
        return "evento_incidente_composto";
    }

    @Override
    public boolean getEventoStorico() {
        // Not marked as storico, unlike EvIncendioSemplice.
        return false;
    }
}
