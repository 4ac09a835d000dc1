/*
 * Builds a four-scene historical military event about a siege, delivered as a composite chain of
 * scenes. getScene creates the scenes in order, and each choice id is the scene number times ten
 * plus the choice position. That id is passed to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso, which each switch on it to attach effects and text. getSoggetto is
 * the only method that assigns cittaBersaglio, and generaDescrizioneScena reads that field when it
 * picks the scene-one wording. Choices in scenes one to three lead on to the next composite scene,
 * while those in scene four lead to the outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvAssedioComposto extends Evento {
    /**
     * Nonzero means the ID of a stored city, and 0 means a generated name. It is only assigned
     * inside getSoggetto, so it keeps its default of 0 until that method has run; before then
     * generaDescrizioneScena takes the generated-city branch.
     */
    int cittaBersaglio;

    /**
     * Every argument goes unchanged to Evento; no field of this class is set here, so
     * cittaBersaglio starts at 0.
     */
    public EvAssedioComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // A composite scene type matches the choices built in getScene, which point either to the
        // next composite scene or to the composite outcome.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.assedio_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.assedio_composto_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        // The event is always flagged as historical, whatever its data.
        return true;
    }

    @Override
    public String getImmagine() {
        return "evento_assedio_composto";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call just to read the URL of the long-battle track.
        return new Suono(tipoSuono.battaglia_lunga).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Scenes are added in order 1 to 4. The number passed to generaTitoloScena,
        // generaDescrizioneScena and generaImmagine for each scene equals the tens digit of that
        // scene's choice ids, so 21 to 25 belong to scene 2.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;

        scelte = new ArrayList<>();
        // Benefits, costs and the success text are resolved by id when the Scelta is built, not
        // when the player picks it. The random value comes from Utility.getNumero with the bounds
        // shown, and the characteristic is passed as its enum name string. Only ids 11 to 14 have
        // success text; every other id gets an empty string from generaDescrizioneSuccesso.
        scelte.add(new Scelta(11, context.getString(R.string.assedio_composto_scena_1_scelta_1),"",false,
                getBenefici(11),getPossibiliCosti(11), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(12, context.getString(R.string.assedio_composto_scena_1_scelta_2),"",false,
                getBenefici(12),getPossibiliCosti(12), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(13, context.getString(R.string.assedio_composto_scena_1_scelta_3),"",false,
                getBenefici(13),getPossibiliCosti(13), Utility.getNumero(10,15), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(14, context.getString(R.string.assedio_composto_scena_1_scelta_4),"",false,
                getBenefici(14),getPossibiliCosti(14), Utility.getNumero(1,5), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Scene 1 is assembled from its four choices, with an empty string in the fourth argument
        // slot like every other scene.
        scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",scelte, context));

        scelte = new ArrayList<>();
        // _CLAN_ is replaced with a freshly generated civilization name. Each choice calls the
        // generator on its own, so names are not shared between choices.
        scelte.add(new Scelta(21, context.getString(R.string.assedio_composto_scena_2_scelta_1)
                .replace("_CLAN_", Generatore.generaNome(tipoNome.civiltà, context)),"",false,
                getBenefici(21),getPossibiliCosti(21), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Choices 22 and 23 each generate their own _REGNO_ name, so the two options can name
        // different kingdoms in the same scene.
        scelte.add(new Scelta(22, context.getString(R.string.assedio_composto_scena_2_scelta_2)
                .replace("_REGNO_",Generatore.generaNome(tipoNome.regno,context)),"",false,
                getBenefici(22),getPossibiliCosti(22), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(23, context.getString(R.string.assedio_composto_scena_2_scelta_3)
                .replace("_REGNO_",Generatore.generaNome(tipoNome.regno, context)),"",false,
                getBenefici(23),getPossibiliCosti(23), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva,"", context));
        // A vassal Personaggio is created only to take its full name for the _VASSALLO_
        // placeholder; the object itself is not kept.
        scelte.add(new Scelta(24, context.getString(R.string.assedio_composto_scena_2_scelta_4)
                .replace("_VASSALLO_",new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto),"",false,
                getBenefici(24),getPossibiliCosti(24), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Choice 25 has the widest random range in scene 2, 15 to 20, tied to the dinastia
        // characteristic.
        scelte.add(new Scelta(25, context.getString(R.string.assedio_composto_scena_2_scelta_5),"",false,
                getBenefici(25),getPossibiliCosti(25), Utility.getNumero(15,20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva,"", context));
        scene.add(new Scena(generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),"",scelte, context));

        scelte = new ArrayList<>();
        // Choice 31 is the only one whose random value is negated, so its value falls on the
        // negative side of the 3 to 6 range.
        scelte.add(new Scelta(31, context.getString(R.string.assedio_composto_scena_3_scelta_1),"",false,
                getBenefici(31),getPossibiliCosti(31), -Utility.getNumero(3,6), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(32, context.getString(R.string.assedio_composto_scena_3_scelta_2),"",false,
                getBenefici(32),getPossibiliCosti(32), Utility.getNumero(3,6), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(33, context.getString(R.string.assedio_composto_scena_3_scelta_3),"",false,
                getBenefici(33),getPossibiliCosti(33), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(34, context.getString(R.string.assedio_composto_scena_3_scelta_4),"",false,
                getBenefici(34),getPossibiliCosti(34), Utility.getNumero(3,6), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte.add(new Scelta(35, context.getString(R.string.assedio_composto_scena_3_scelta_5),"",false,
                getBenefici(35),getPossibiliCosti(35), Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva,"", context));
        scene.add(new Scena(generaTitoloScena(3),generaDescrizioneScena(3),generaImmagine(3),"",scelte, context));

        scelte = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, which ends
        // the chain after this scene.
        scelte.add(new Scelta(41, context.getString(R.string.assedio_composto_scena_4_scelta_1),"",false,
                getBenefici(41),getPossibiliCosti(41), Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(42, context.getString(R.string.assedio_composto_scena_4_scelta_2),"",false,
                getBenefici(42),getPossibiliCosti(42), Utility.getNumero(3,6), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(43, context.getString(R.string.assedio_composto_scena_4_scelta_3),"",false,
                getBenefici(43),getPossibiliCosti(43), Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(44, context.getString(R.string.assedio_composto_scena_4_scelta_4),"",false,
                getBenefici(44),getPossibiliCosti(44), Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(45, context.getString(R.string.assedio_composto_scena_4_scelta_5),"",false,
                getBenefici(45),getPossibiliCosti(45), Utility.getNumero(3,6), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito,"", context));
        // Scene 4 is the last one added, so the list returned below always holds exactly four
        // scenes.
        scene.add(new Scena(generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),"",scelte, context));

        return scene;
    }

    @Override
    public String getSoggetto() {
        // A generated city name is produced on every call, but it is returned only when
        // cittaBersaglio is 0. For example, with valoreCar 3 the method returns the name of the
        // city that DatiCitta finds for ID 3, and the generated name is discarded.
        cittaBersaglio = valoreCar;  // tengo in memoria se è una città composta o artificiale
        // genero la città che deve essere attaccata
        String cittaAttaccata = Generatore.generaNome(tipoNome.città, context);
        // se cittaBersaglio è 0 allora è una città generata artificiosamente
        if (cittaBersaglio != 0) {
            // prendo città composta
            return DatiCitta.getCittaByID(cittaBersaglio, context).nome;
        }
        // Reached only when cittaBersaglio is 0, meaning no stored city is targeted.
        return cittaAttaccata;
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        // The character is created only in the generated-city branch of scene 1.
        Personaggio personaggio;

        // creo una lista di descrizioni per ogni scena
        ArrayList<String> descrizioni = new ArrayList<>();

        // Only scenes 1 to 4 add a description. Any other number leaves the list empty.
        switch (scena) {
            case 1:
                // genero le strutture di supporto
                String cittaFalsa01 = Generatore.generaNome(tipoNome.città, context);
                String cittaFalsa02 = Generatore.generaNome(tipoNome.città, context);
                String cittaFalsa03 = Generatore.generaNome(tipoNome.città, context);
                // se è un attacco a città compositi, non cito nessun personaggio specifico
                if (cittaBersaglio!=0) {
                    descrizioni.add(context.getString(R.string.mng_assedio_composto_scena_1_descrizione_1).replace("_CITTA_", soggetto));
                } else {
                    personaggio = new Personaggio(tipoPersonaggio.nobile, context);
                    descrizioni.add(context.getString(R.string.assedio_composto_scena_1_descrizione_1).replace("_CITTA_", soggetto).replace("_NOME_", personaggio.nomeCompleto));
                }
                break;
            // Scenes 2 to 4 each have one fixed resource with no city or name placeholders.
            case 2:
                descrizioni.add(context.getString(R.string.assedio_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.assedio_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.assedio_composto_scena_4_descrizione_1));
                break;
        }


        // scelgo una dei testi a caso
        String descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        // A random index picks one entry from the list. Each scene currently adds a single entry,
        // so that entry is the one chosen. _TITOLO_ is then filled with a newly generated title on
        // every call.
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {
        String descrizione = "";
        // Only ids 11 to 14 map to a text, each using a success or failure resource, with or
        // without the register wording. Every other id leaves the empty string, so the
        // replacements below do nothing and the result is empty.
        switch (scelta){
            case 11:
                descrizione = context.getString(R.string.assedio_composto_successo);
                break;
            case 12:
                descrizione = context.getString(R.string.assedio_composto_registro_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.assedio_composto_fallimento);
                break;
            case 14:
                descrizione = context.getString(R.string.assedio_composto_registro_fallimento);
                break;
            default:
                break;
        }
        // _CITTA_ takes the inherited soggetto value and _TITOLO_ a freshly generated title. Two
        // calls can therefore give different titles.
        return descrizione.replace("_CITTA_",soggetto).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {
        // No failure text exists for any choice; this always returns an empty string.
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) {
        // Always returns a new empty list, never null, whatever the choice id.
        return new ArrayList<>();
    }

    @Override
    public String generaImmagine(int scena) {
        // Every scene gets an empty image string, and getScene passes that string straight into
        // each Scena.
        return "";
    }

    @Override
    public String generaTitoloScena(int scena) {
        // Every scene title is an empty string, whatever the scene number.
        return "";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        // Each effect is built with 0 as its first argument and a value from Generatore.getValore
        // at the given level. Scene 1 choices and choice 41 use level 2, choice 31 uses level 3,
        // and the rest use level 1. Choices 14 and 21 to 24 add nothing, so their list comes back
        // empty rather than null.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (scelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.infrastrutture));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.infrastrutture));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.popolo));
                break;
            // The empty cases fall through to the same empty list as unknown ids; they only make
            // the lack of benefits explicit.
            case 14:
                break;
            case 21:
                break;
            case 22:
                break;
            case 23:
                break;
            case 24:
                break;
            case 25:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.servi));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            default:
                break;
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        // Costs use the same constructor as benefits but with negative levels, -1 or -2, passed to
        // Generatore.getValore. Choice 14 costs both popolo and nobilta at level -2, while choices
        // 31, 32, 34, 42 and 45 carry no cost, so their list is empty.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (scelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.cibo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.nobilta));
                break;
            // Each scene 2 choice costs a single characteristic at level -2, often the one it
            // draws on. Choice 22, for example, is tied to fazioni and costs fazioni.
            case 21:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.barbari));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.fazioni));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.chiesa));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 25:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.esercito));
                break;
            case 31:
                break;
            case 32:
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 34:
                break;
            case 35:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 41:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.scienza));
                break;
            case 42:
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 45:
                break;
            default:
                break;
        }

        // A new list is returned on every call, so changing it does not affect later calls for the
        // same id.
        return costi;
    }
}
