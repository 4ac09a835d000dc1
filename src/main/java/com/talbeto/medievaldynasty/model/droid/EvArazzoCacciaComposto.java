/*
 * Defines a four-scene ceremony event in which the player makes one choice per scene, and each
 * choice adjusts a single characteristic. getScene builds every scene up front and asks
 * getBenefici, getPossibiliCosti and generaDescrizioneSuccesso for each choice id, so the ids used
 * there must stay in step with the switch cases in those methods. Each choice id is the scene
 * number times ten plus the choice's position. Scenes 1 and 4 carry only benefits, and scenes 2
 * and 3 carry only costs. Choices in the first three scenes are marked to lead on to the next
 * scene, and scene 4's choices are marked as the outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

/**
 * Every string lookup goes through the inherited context field, and the class keeps no state of
 * its own beyond what Evento holds.
 */
public class EvArazzoCacciaComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento; no extra setup happens here.
     */
    public EvArazzoCacciaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Classifies the event as a ceremony regardless of which choices are made.
     */
    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.cerimonie;
    }

    /**
     * The title and description are plain resource strings with no placeholder substitution,
     * unlike the scene and success texts.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.arazzocaccia_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.arazzocaccia_composto_evento_descrizione);
    }

    /**
     * A new Suono is built on each call only to read its url_suono for the long church-ceremony
     * sound type.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.chiesa_cerimonia_lunga).url_suono;
    }

    /**
     * Returns a fixed image name string for the event as a whole; individual scenes get an empty
     * image from generaImmagine.
     */
    @Override
    public String getImmagine() {
        return "evento_arazzocaccia_composto";
    }

    /**
     * No choice id maps to any characteristic here, so every call returns a new empty list.
     */
    @Override
    public ArrayList<tipoCaratteristica>  getCaratteristiche(int idScelta) {
        return new ArrayList<>();
    }

    /**
     * Maps a choice id to the gains it grants. Scene 1 ids 11 to 14 add Generatore.getValore(3)
     * and scene 4 ids 41 to 45 add Generatore.getValore(1), each on a single characteristic. Any
     * other id, including every scene 2 and 3 id, falls through the switch and yields an empty
     * list. A new list is built on each call.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche>  getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (idScelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.vassalli));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;

        }
        return benefici;
    }

    /**
     * Mirrors getBenefici for costs. Ids 21 to 25 and 31 to 35 each add Generatore.getValore(-1),
     * and both scenes use the same characteristic at each position: chiesa, esercito, vassalli,
     * nobilta, popolo. Ids from scenes 1 and 4 return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche>  getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();

        switch (idScelta) {
            case 21:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 22:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 23:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 24:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 25:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;

            case 31:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 32:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 33:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 34:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 35:
                possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;

        }
        return possibiliCosti;
    }

    /**
     * Builds the scenes in order 1 to 4, and the counter passed to generaTitoloScena,
     * generaDescrizioneScena and generaImmagine is the scene's position. Each Scelta gets its id,
     * its resolved text, the benefits and costs for that id, the value 100, a characteristic name
     * as a string, the success text and a choice type. Placeholders are filled while the scenes
     * are built, so every call produces new names and new getValore results.
     */
    @Override
    public ArrayList<Scena>  getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> sceltePossibili;

        sceltePossibili = new ArrayList<>();
        // Scene 1 texts contain no substitution, so they are used exactly as the resources give
        // them.
        sceltePossibili.add(new Scelta(11,
                context.getString(R.string.arazzocaccia_composto_scena_1_scelta_1),
                "", false, getBenefici(11), getPossibiliCosti(11), 100,
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(12,
                context.getString(R.string.arazzocaccia_composto_scena_1_scelta_2),
                "", false, getBenefici(12), getPossibiliCosti(12), 100,
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(13,
                context.getString(R.string.arazzocaccia_composto_scena_1_scelta_3),
                "", false, getBenefici(13), getPossibiliCosti(13), 100,
                String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(14,
                context.getString(R.string.arazzocaccia_composto_scena_1_scelta_4),
                "", false, getBenefici(14), getPossibiliCosti(14), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // The scene title and image are empty because generaTitoloScena and generaImmagine return
        // an empty string; only the description varies by counter.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePossibili, context));

        // Each scene gets its own new list rather than sharing one with the previous Scena.
        sceltePossibili = new ArrayList<>();
        // For each of the first four choices in scene 2, _NOME_ is replaced by the nomeCompleto of
        // a newly constructed Personaggio of the matching kind (chiesa, cavaliere, vassallo,
        // nobile). The fifth choice has no substitution.
        sceltePossibili.add(new Scelta(21,
                context.getString(R.string.arazzocaccia_composto_scena_2_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto),
                "", false, getBenefici(21), getPossibiliCosti(21), 100,
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(22,
                context.getString(R.string.arazzocaccia_composto_scena_2_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "", false, getBenefici(22), getPossibiliCosti(22), 100,
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(23,
                context.getString(R.string.arazzocaccia_composto_scena_2_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto),
                "", false, getBenefici(23), getPossibiliCosti(23), 100,
                String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(24,
                context.getString(R.string.arazzocaccia_composto_scena_2_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(24), getPossibiliCosti(24), 100,
                String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(25,
                context.getString(R.string.arazzocaccia_composto_scena_2_scelta_5),
                "", false, getBenefici(25), getPossibiliCosti(25), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", sceltePossibili, context));

        sceltePossibili = new ArrayList<>();
        // Follows the same pattern as scene 2, except that the second choice draws its name from
        // tipoPersonaggio.esercito instead of cavaliere.
        sceltePossibili.add(new Scelta(31,
                context.getString(R.string.arazzocaccia_composto_scena_3_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto),
                "", false, getBenefici(31), getPossibiliCosti(31), 100,
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(32,
                context.getString(R.string.arazzocaccia_composto_scena_3_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.esercito, context).nomeCompleto),
                "", false, getBenefici(32), getPossibiliCosti(32), 100,
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(33,
                context.getString(R.string.arazzocaccia_composto_scena_3_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto),
                "", false, getBenefici(33), getPossibiliCosti(33), 100,
                String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(34,
                context.getString(R.string.arazzocaccia_composto_scena_3_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(34), getPossibiliCosti(34), 100,
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePossibili.add(new Scelta(35,
                context.getString(R.string.arazzocaccia_composto_scena_3_scelta_5),
                "", false, getBenefici(35), getPossibiliCosti(35), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", sceltePossibili, context));

        sceltePossibili = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, and no costs
        // apply to them because ids 41 to 45 are absent from getPossibiliCosti.
        sceltePossibili.add(new Scelta(41,
                context.getString(R.string.arazzocaccia_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto),
                "", false, getBenefici(41), getPossibiliCosti(41), 100,
                String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        sceltePossibili.add(new Scelta(42,
                context.getString(R.string.arazzocaccia_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto),
                "", false, getBenefici(42), getPossibiliCosti(42), 100,
                String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        // Choice 43 fills two placeholders in turn: _NOME_ with a vassal's name and _REGNO_ with a
        // name from Generatore.generaNome for tipoNome.regno.
        sceltePossibili.add(new Scelta(43,
                context.getString(R.string.arazzocaccia_composto_scena_4_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context)),
                "", false, getBenefici(43), getPossibiliCosti(43), 100,
                String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        sceltePossibili.add(new Scelta(44,
                context.getString(R.string.arazzocaccia_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(44), getPossibiliCosti(44), 100,
                String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));

        // Choice 45 names a successor. A relative from getDatiParentePerSuccessione is used when
        // that list has entries; otherwise a composed name stands in.
        ArrayList<DatiParente> datiParente = DatiParente.getDatiParentePerSuccessione(context);
        // Reads the dynasty surname stored under the key "Dinastia_Cognome".
        String cognomeDinastia = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
        // The composed name is a male first name followed by a space and the surname. It is built
        // before the size check, so Personaggio.getNomeMaschile is called even when a relative is
        // found.
        String nome_successore_composto = Personaggio.getNomeMaschile() + " " + cognomeDinastia;
        String nome_successore;
        if (datiParente.size() > 0) {
            // The index comes from Utility.getNumero(0, size), and get only succeeds for 0 up to
            // size minus 1; with three relatives it must be 0, 1 or 2. The chosen relative's
            // id_personaggio is then looked up through DatiPersonaggio to get the full name.
            nome_successore = DatiPersonaggio.getDatiPersonaggio(datiParente.get(Utility.getNumero(0, datiParente.size())).id_personaggio, context).nomeCompleto;
        } else {
            nome_successore = nome_successore_composto;
        }
        sceltePossibili.add(new Scelta(45,
                context.getString(R.string.arazzocaccia_composto_scena_4_scelta_5).replace("_NOME_", nome_successore),
                "", false, getBenefici(45), getPossibiliCosti(45), 100,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        // Added last, so the returned list holds exactly four scenes, ordered 1 to 4.
        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", sceltePossibili, context));

        return scene;
    }

    /**
     * Marks the event as not historical.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * No subject is given for this event.
     */
    @Override
    public String getSoggetto() {
        return "";
    }

    /**
     * Every scene title is empty, whatever the counter.
     */
    @Override
    public String generaTitoloScena(int contatoreScena) {
        return "";
    }

    /**
     * Returns the description for scene counters 1 to 4. Each case adds one string to a list, and
     * the pick goes through Utility.getNumero(0, size), so more variants for a scene can be added
     * to its case without touching the selection line. A counter outside 1 to 4 leaves the list
     * empty, and get on an empty ArrayList throws IndexOutOfBoundsException.
     */
    @Override
    public String generaDescrizioneScena(int contatoreScena) {

        String risultato = "";
        ArrayList<String> descrizioni = new ArrayList<>();

        switch (contatoreScena) {
            case 1:
                descrizioni.add(context.getString(R.string.arazzocaccia_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.arazzocaccia_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.arazzocaccia_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.arazzocaccia_composto_scena_4_descrizione_1));
                break;
        }

        risultato = descrizioni.get(Utility.getNumero(0, descrizioni.size()));
        // _TITOLO_ is filled with a fresh call to Generatore.generaTitolo each time, so every
        // scene description asks for its own title value.
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    @Override
    public String generaImmagine(int contatoreScena) {
        return "";
    }

    /**
     * All choice ids share one success text, and idScelta is not read. Each call fills _TITOLO_ on
     * its own, so getScene triggers one generaTitolo call per choice.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String risultato = context.getString(R.string.arazzocaccia_composto_successo);
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    /**
     * No choice has a failure text.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) { return ""; }

    /**
     * Marks the event as composite, which matches the multi-scene list from getScene and the
     * scenaComposta choice types used there.
     */
    @Override
    public tipoScena getTipoScena() { return tipoScena.composta; }

}
