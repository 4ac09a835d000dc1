/*
 * Defines a four-scene ceremony event. getScene builds all the scenes in one pass and hands them
 * to the Evento machinery as a list of Scena objects. Every choice gets a two-digit id, the scene
 * number times ten plus its position. That id is the key that getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso switch on, so the ids in getScene and the case labels must stay in
 * step. Choice texts are localized strings whose placeholders are filled with names when getScene
 * runs. Choices in scenes 1 to 3 lead on to the next composed scene, while those in scene 4 close
 * the event with an outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class EvArazzoBattagliaComposto extends Evento {
    /**
     * All arguments go straight to Evento, and this class adds no fields of its own, so every
     * getter below derives its value from constants, string resources or generator calls.
     */
    public EvArazzoBattagliaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    @Override
    public tipoScena getTipoScena() {
        // Composed means the event is a chain of scenes, which matches the scenaCompostaSuccessiva
        // and scenaCompostaEsito choice types set in getScene.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.cerimonie;
    }

    @Override
    public String getTitolo() {
        // Title and description are read through the Context kept by Evento, so they follow the
        // device locale like any Android string resource.
        return this.context.getString(R.string.arazzobattaglia_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.arazzobattaglia_composto_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        // This is a plain name string, not an R id, so nothing checks it against a resource at
        // compile time.
        return "evento_arazzobattaglia_composto";
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on every call only to read its url_suono for the long church
        // ceremony sound type.
        Suono s = new Suono(tipoSuono.chiesa_cerimonia_lunga);
        return s.url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
        // Returns an empty list for every scene number, so this method attaches no characteristic
        // to any scene.
        ArrayList<tipoCaratteristica> list = new ArrayList<>();
        return list;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public ArrayList<Scena> getScene() {

        // Genera la lista di scene e scelte
        ArrayList<Scena> lista = new ArrayList<Scena>();
        // Scene number passed to generaTitoloScena and generaImmagine; it is reassigned after each
        // Scena is added, so those calls see 1, 2, 3 and 4 in turn.
        int scena = 1;

        // Scena 1
        ArrayList<Scelta> scelte_primaria = new ArrayList<>();
        // Choice id 11 means scene 1, position 1. The same id is passed to getBenefici,
        // getPossibiliCosti and generaDescrizioneSuccesso, so its effects are looked up by that
        // key. The characteristic tag is passed as the enum constant's name through
        // String.valueOf.
        Scelta scelta = new Scelta(11,
                this.context.getString(R.string.arazzobattaglia_composto_scena_1_scelta_1),
                "",
                false,
                this.getBenefici(11),
                this.getPossibiliCosti(11),
                100,
                String.valueOf(tipoCaratteristica.chiesa),
                this.generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria.add(scelta);
        scelta = new Scelta(12,
                this.context.getString(R.string.arazzobattaglia_composto_scena_1_scelta_2),
                "",
                false,
                this.getBenefici(12),
                this.getPossibiliCosti(12),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                this.generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria.add(scelta);
        scelta = new Scelta(13,
                this.context.getString(R.string.arazzobattaglia_composto_scena_1_scelta_3),
                "",
                false,
                this.getBenefici(13),
                this.getPossibiliCosti(13),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                this.generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria.add(scelta);
        scelta = new Scelta(14,
                this.context.getString(R.string.arazzobattaglia_composto_scena_1_scelta_4),
                "",
                false,
                this.getBenefici(14),
                this.getPossibiliCosti(14),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                this.generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria.add(scelta);
        // Scene 1 holds four choices, all with benefits and no costs. generaDescrizioneScena gets
        // the literal 1, which equals scena here, so keep the two in step if scenes are reordered.
        lista.add(new Scena(this.generaTitoloScena(scena), this.generaDescrizioneScena(1), this.generaImmagine(scena), "", scelte_primaria, this.context));
        scena = 2;

        // Scena 2
        ArrayList<Scelta> scelte_primaria2 = new ArrayList<>();
        // Each Personaggio is created only to read nomeCompleto. Its name is resolved once, here,
        // and baked into the choice text, so a later getScene call builds a fresh character.
        scelta = new Scelta(21,
                this.context.getString(R.string.arazzobattaglia_composto_scena_2_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(21),
                this.getPossibiliCosti(21),
                100,
                String.valueOf(tipoCaratteristica.barbari),
                this.generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria2.add(scelta);
        // Two placeholders are filled in sequence, _REGNO_ and then _NOME_. String.replace swaps
        // every occurrence, so a placeholder used twice in the resource gets the same value both
        // times.
        scelta = new Scelta(22,
                this.context.getString(R.string.arazzobattaglia_composto_scena_2_scelta_2).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(22),
                this.getPossibiliCosti(22),
                100,
                String.valueOf(tipoCaratteristica.fazioni),
                this.generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria2.add(scelta);
        scelta = new Scelta(23,
                this.context.getString(R.string.arazzobattaglia_composto_scena_2_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(23),
                this.getPossibiliCosti(23),
                100,
                String.valueOf(tipoCaratteristica.chiesa),
                this.generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria2.add(scelta);
        scelta = new Scelta(24,
                this.context.getString(R.string.arazzobattaglia_composto_scena_2_scelta_4).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, this.context)),
                "",
                false,
                this.getBenefici(24),
                this.getPossibiliCosti(24),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                this.generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria2.add(scelta);
        // Choices 25 and 35 are tagged dinastia, but getPossibiliCosti charges them against
        // popolo; the tag and the affected characteristic are set independently.
        scelta = new Scelta(25,
                this.context.getString(R.string.arazzobattaglia_composto_scena_2_scelta_5),
                "",
                false,
                this.getBenefici(25),
                this.getPossibiliCosti(25),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                this.generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria2.add(scelta);
        // Scene 2 holds five choices, ids 21 to 25, all with costs and no benefits.
        lista.add(new Scena(this.generaTitoloScena(scena), this.generaDescrizioneScena(2), this.generaImmagine(scena), "", scelte_primaria2, this.context));
        scena = 3;

        // Scena 3
        ArrayList<Scelta> scelte_primaria3 = new ArrayList<>();
        scelta = new Scelta(31,
                this.context.getString(R.string.arazzobattaglia_composto_scena_3_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(31),
                this.getPossibiliCosti(31),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                this.generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria3.add(scelta);
        scelta = new Scelta(32,
                this.context.getString(R.string.arazzobattaglia_composto_scena_3_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(32),
                this.getPossibiliCosti(32),
                100,
                String.valueOf(tipoCaratteristica.barbari),
                this.generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria3.add(scelta);
        scelta = new Scelta(33,
                this.context.getString(R.string.arazzobattaglia_composto_scena_3_scelta_3).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(33),
                this.getPossibiliCosti(33),
                100,
                String.valueOf(tipoCaratteristica.fazioni),
                this.generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria3.add(scelta);
        scelta = new Scelta(34,
                this.context.getString(R.string.arazzobattaglia_composto_scena_3_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(34),
                this.getPossibiliCosti(34),
                100,
                String.valueOf(tipoCaratteristica.chiesa),
                this.generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria3.add(scelta);
        scelta = new Scelta(35,
                this.context.getString(R.string.arazzobattaglia_composto_scena_3_scelta_5),
                "",
                false,
                this.getBenefici(35),
                this.getPossibiliCosti(35),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                this.generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                this.context);
        scelte_primaria3.add(scelta);
        // Scene 3 mirrors scene 2: five choices, ids 31 to 35, each with a cost and no benefit.
        lista.add(new Scena(this.generaTitoloScena(scena), this.generaDescrizioneScena(3), this.generaImmagine(scena), "", scelte_primaria3, this.context));
        scena = 4;

        // Scena 4
        ArrayList<Scelta> scelte_primaria4 = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, which makes
        // this the closing scene of the chain; its choices carry benefits and no costs.
        scelta = new Scelta(41,
                this.context.getString(R.string.arazzobattaglia_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(41),
                this.getPossibiliCosti(41),
                100,
                String.valueOf(tipoCaratteristica.chiesa),
                this.generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito,
                "",
                this.context);
        scelte_primaria4.add(scelta);
        scelta = new Scelta(42,
                this.context.getString(R.string.arazzobattaglia_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(42),
                this.getPossibiliCosti(42),
                100,
                String.valueOf(tipoCaratteristica.esercito),
                this.generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito,
                "",
                this.context);
        scelte_primaria4.add(scelta);
        // Choice 43 is tagged vassalli, but getBenefici credits fazioni for it.
        scelta = new Scelta(43,
                this.context.getString(R.string.arazzobattaglia_composto_scena_4_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, this.context).nomeCompleto).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, this.context)),
                "",
                false,
                this.getBenefici(43),
                this.getPossibiliCosti(43),
                100,
                String.valueOf(tipoCaratteristica.vassalli),
                this.generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito,
                "",
                this.context);
        scelte_primaria4.add(scelta);
        scelta = new Scelta(44,
                this.context.getString(R.string.arazzobattaglia_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.barbaro, this.context).nomeCompleto),
                "",
                false,
                this.getBenefici(44),
                this.getPossibiliCosti(44),
                100,
                String.valueOf(tipoCaratteristica.dinastia),
                this.generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito,
                "",
                this.context);
        scelte_primaria4.add(scelta);
        // Relatives eligible for succession supply the name placed into choice 45.
        ArrayList<DatiParente> lista_paremti = DatiParente.getDatiParentePerSuccessione(this.context);
        // Dynasty surname read from the Dinastia_Cognome setting, with an empty string as the
        // default.
        String dinastia = appSettings.getset_stringa(this.context, "Dinastia_Cognome", "", false, "");
        // Fallback name made of a male first name, a space and the dynasty surname; with an empty
        // surname the result ends in a single trailing space.
        String ereditiere = Personaggio.getNomeMaschile() + " " + dinastia;
        String regina = ereditiere;
        // A relative is picked only when the list holds at least one entry, and its id is then
        // looked up for the full name; with an empty list the fallback stays. The index comes from
        // Utility.getNumero(0, size) and must fall inside 0 to size minus 1 for get to succeed.
        if (lista_paremti.size() > 0)
            regina = DatiPersonaggio.getDatiPersonaggio(lista_paremti.get(Utility.getNumero(0, lista_paremti.size())).id_personaggio, this.context).nomeCompleto;
        // Choice 45 is the only text whose name comes from saved game data rather than from a new
        // Personaggio.
        scelta = new Scelta(45,
                this.context.getString(R.string.arazzobattaglia_composto_scena_4_scelta_5).replace("_NOME_", regina),
                "",
                false,
                this.getBenefici(45),
                this.getPossibiliCosti(45),
                100,
                String.valueOf(tipoCaratteristica.nobilta),
                this.generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito,
                "",
                this.context);
        scelte_primaria4.add(scelta);
        lista.add(new Scena(this.generaTitoloScena(scena), this.generaDescrizioneScena(4), this.generaImmagine(scena), "", scelte_primaria4, this.context));

        // Returns four scenes in order 1 to 4, holding 4, 5, 5 and 5 choices.
        return lista;
    }

    @Override
    public String generaTitoloScena(int scena) {
        // Every scene title is empty, whatever the scene number.
        String titolo = "";
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        ArrayList<String> strings = new ArrayList<>();
        // Each case adds one string. Any scene other than 1 to 4 leaves the list empty, and
        // ArrayList.get on an empty list throws IndexOutOfBoundsException whatever the index.
        switch (scena) {
            case 1:
                strings.add(this.context.getString(R.string.arazzobattaglia_composto_scena_1_descrizione_1));
                break;
            case 2:
                strings.add(this.context.getString(R.string.arazzobattaglia_composto_scena_2_descrizione_1));
                break;
            case 3:
                strings.add(this.context.getString(R.string.arazzobattaglia_composto_scena_3_descrizione_1));
                break;
            case 4:
                strings.add(this.context.getString(R.string.arazzobattaglia_composto_scena_4_descrizione_1));
                break;
        }
        // With one string per scene, index 0 is the only valid pick. If more variants are added to
        // a case, Utility.getNumero chooses among them.
        int scelta = Utility.getNumero(0, strings.size());
        // _TITOLO_ is filled by Generatore.generaTitolo at call time, so each scene description
        // gets its own generateTitolo call.
        return strings.get(scelta).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    @Override
    public String generaImmagine(int scena) {
        // Every scene image name is empty.
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int scena) {
        // The scene argument is ignored, so every choice shares one success text. getScene calls
        // this once per choice, so _TITOLO_ is filled by a separate generaTitolo call for each
        // one.
        String successo = this.context.getString(R.string.arazzobattaglia_composto_successo).replace("_TITOLO_", Generatore.generaTitolo(this.context));
        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int scena) {
        // No failure text is produced for any scene.
        String fallimento = "";
        return fallimento;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Only scene 1 ids (11 to 14) and scene 4 ids (41 to 45) have cases; any other id,
        // including all of scenes 2 and 3, returns an empty list. Choices 11 to 13 pass 3 to
        // Generatore.getValore, while 14 and all of scene 4 pass 1.
        switch (scelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.vassalli));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
            // Scena 4
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;

        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        // Only scene 2 ids (21 to 25) and scene 3 ids (31 to 35) have cases, each passing -1 to
        // Generatore.getValore; ids from scenes 1 and 4, or any unknown id, give an empty list.
        switch (scelta) {
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 25:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            // Scena 3
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.barbari));
                break;
            case 33:
                // Choice 33 is tagged fazioni in getScene, but its cost falls on esercito.
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 35:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;

        }
        return costi;
    }
}
