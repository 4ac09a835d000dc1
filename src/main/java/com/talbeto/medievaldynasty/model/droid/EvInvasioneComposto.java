/*
 * Builds a four-scene military invasion event for the game, with every scene's choices created in
 * one pass by getScene. getScene numbers each choice by scene and position (11–14, 21–25, 31–35,
 * 41–45) and uses that id to look up its benefits in getBenefici, its costs in getPossibiliCosti
 * and its success text in generaDescrizioneSuccesso. The scene counter 1–4 is passed to
 * generaDescrizioneScena, generaTitoloScena and generaImmagine to fill each scene's text. Names of
 * cities, kingdoms, clans and characters are drawn from Generatore or Personaggio while the event
 * is built, so two builds of the same event can read differently. Text builders substitute the
 * inherited soggetto field for _CIVILTA_ placeholders.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Marked as a historical, composite, military event by the fixed values returned from the
 * overrides below.
 */
public class EvInvasioneComposto extends Evento {

    @Override
    public String getImmagine() {
        // Returns an image key as a plain string, not a resource id.
        return "evento_invasione_composto";
    }

    public EvInvasioneComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {

        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.invasione_composto_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        // Each call asks Generatore for a new civilization name, so two calls can return different
        // names. The text builders below read the soggetto field and do not call this method.
        return Generatore.generaNome(tipoNome.civiltà, context);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.invasione_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is created on each call, and only its url_suono is returned.
        Suono suono = new Suono(tipoSuono.battaglia_lunga);
        return suono.url_suono;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {

        // Starts empty so an id without a case returns an empty string after the placeholder
        // replacements.
        String risultato = "";

        // Only the scene-1 ids 11–14 have texts. getScene also calls this for ids 21–45, and those
        // fall to default, so their Scelta gets an empty success text.
        switch (numero_scelta) {
            case 11:
                risultato = context.getString(R.string.invasione_composto_successo);
                break;
            case 12:
                risultato = context.getString(R.string.invasione_composto_registro_successo);
                break;
            case 13:
                risultato = context.getString(R.string.invasione_composto_fallimento);
                break;
            case 14:
                risultato = context.getString(R.string.invasione_composto_registro_fallimento);
                break;
            default:
                break;
        }

        // The replacements run after the switch so every branch gets them. On the empty default
        // string they change nothing.
        risultato = risultato.replace("_CIVILTA_", soggetto);
        // Generatore.generaTitolo is called on every invocation, so the title inserted here is
        // produced fresh each time the text is built.
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));

        return risultato;
    }

    @Override
    public String generaDescrizioneScena(int numero_scelta) {
        // Holds candidate phrases for the scene, and one of them is picked below. Each case adds
        // exactly one phrase.
        ArrayList<String> frasi;
        frasi = new ArrayList<>();
        // numero_scelta is the scene number 1–4, which getScene passes through its num_scelta
        // counter.
        switch (numero_scelta) {
            case 1:
                // Three separate generator calls fill the three city placeholders of the scene-1
                // text.
                String citta1 = Generatore.generaNome(tipoNome.città, context);
                String citta2 = Generatore.generaNome(tipoNome.città, context);
                String citta3 = Generatore.generaNome(tipoNome.città, context);
                frasi.add(context.getString(R.string.invasione_composto_scena_1_descrizione_1)
                        .replace("_CIVILTA_", soggetto)
                        .replace("_CITTA1_", citta1)
                        .replace("_CITTA2_", citta2)
                        .replace("_CITTA3_", citta3));
                break;
            case 2:
                frasi.add(context.getString(R.string.invasione_composto_scena_2_descrizione_1));
                break;
            case 3:
                frasi.add(context.getString(R.string.invasione_composto_scena_3_descrizione_1));
                break;
            case 4:
                frasi.add(context.getString(R.string.invasione_composto_scena_4_descrizione_1));
                break;
            default:
                break;
        }

        // Picks the phrase at the index returned by Utility.getNumero(0, frasi.size()). With one
        // phrase per case, the list size is 1.
        String risultato = frasi.get(Utility.getNumero(0, frasi.size()));
        //fornisci il risultato
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));

        return risultato;


    }

    @Override
    public String generaTitoloScena(int numero_scelta) {
        // Returns an empty title for every scene number, so all four scenes of this event get ""
        // as their title.
        String risultato = "";
        return risultato;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        // Returns empty text for any choice number.
        String risultato = "";
        return risultato;
    }

    @Override
    public String generaImmagine(int numero_scena) {
        // Returns an empty image for every scene number, so each Scena is built with "" as its
        // image argument.
        String risultato = "";
        return risultato;
    }

    /**
     * Builds the scenes in a fixed order and appends them, so a scene's list index is its number
     * minus one. For each choice, the benefits, costs and success text are fetched by the same
     * two-digit id that is passed to Scelta.
     */
    @Override
    public ArrayList<Scena> getScene() {

        String titolo;
        String testo;
        String descrizione;

        // Counts scenes from 1. It is incremented after each of the first three scenes so that
        // generaDescrizioneScena receives 1, 2, 3 and 4 in turn.
        int num_scelta = 1;
        int probabilita;

        ArrayList<Scelta> scelte;

        Scena unScena;
        Scelta unaScelta;
        ArrayList<Scena> scene = new ArrayList<Scena>();

        //scene
        scelte = new ArrayList<Scelta>();
        //11
        descrizione = context.getString(R.string.invasione_composto_scena_1_scelta_1);
        // Probabilities are drawn with Utility.getNumero each time getScene runs, so they vary
        // between builds.
        probabilita = Utility.getNumero(15, 30);
        // Arguments in order: the id 11, the text, an empty string, false, the benefits and costs
        // for id 11, the drawn probability, and the characteristic name as text. These are
        // followed by the success text and the scenaCompostaSuccessiva type used by the first
        // three scenes.
        unaScelta = new Scelta(11, descrizione, "", false, getBenefici(11), getPossibiliCosti(11), probabilita, String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        //12
        descrizione = context.getString(R.string.invasione_composto_scena_1_scelta_2);
        probabilita = Utility.getNumero(15, 30);
        unaScelta = new Scelta(12, descrizione, "", false, getBenefici(12), getPossibiliCosti(12), probabilita, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        //13
        descrizione = context.getString(R.string.invasione_composto_scena_1_scelta_3);
        // Choice 13 draws from 30–40. The other scene-1 choices draw from 15–30.
        probabilita = Utility.getNumero(30, 40);
        unaScelta = new Scelta(13, descrizione, "", false, getBenefici(13), getPossibiliCosti(13), probabilita, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        //14
        descrizione = context.getString(R.string.invasione_composto_scena_1_scelta_4);
        probabilita = Utility.getNumero(15, 30);
        unaScelta = new Scelta(14, descrizione, "", false, getBenefici(14), getPossibiliCosti(14), probabilita, String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        //costruisci la scena

        titolo = generaTitoloScena(num_scelta);
        descrizione = generaDescrizioneScena(num_scelta);
        testo = generaImmagine(num_scelta);
        // The title and image passed here are the empty strings returned by generaTitoloScena and
        // generaImmagine.
        unScena = new Scena(titolo, descrizione, testo, "", scelte, context);
        scene.add(unScena);
        num_scelta++;

        //scena 2
        scelte = new ArrayList<Scelta>();
        // A new Personaggio vassal is created only to read nomeCompleto for the _VASSALLO_
        // placeholder.
        descrizione = context.getString(R.string.invasione_composto_scena_2_scelta_1).replace("_VASSALLO_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(21, descrizione, "", false, getBenefici(21), getPossibiliCosti(21), probabilita, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        // The _REGNO_ placeholder gets a newly generated kingdom name.
        descrizione = context.getString(R.string.invasione_composto_scena_2_scelta_2).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context));
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(22, descrizione, "", false, getBenefici(22), getPossibiliCosti(22), probabilita, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_2_scelta_3);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(23, descrizione, "", false, getBenefici(23), getPossibiliCosti(23), probabilita, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_2_scelta_4);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(24, descrizione, "", false, getBenefici(24), getPossibiliCosti(24), probabilita, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_2_scelta_5);
        // Choice 25 has its probability fixed at 0, unlike the drawn values of choices 21–24.
        probabilita = 0;
        // getBenefici and getPossibiliCosti have no case for 25, so this choice carries two empty
        // lists.
        unaScelta = new Scelta(25, descrizione, "", false, getBenefici(25), getPossibiliCosti(25), probabilita, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);

        //costruisci la scena

        titolo = generaTitoloScena(num_scelta);
        descrizione = generaDescrizioneScena(num_scelta);
        testo = generaImmagine(num_scelta);
        unScena = new Scena(titolo, descrizione, testo, "", scelte, context);
        scene.add(unScena);
        num_scelta++;


        //scena 3
        scelte = new ArrayList<Scelta>();
        // The _CLAN_ placeholder is filled with a civilization name, generated separately from the
        // event's soggetto.
        descrizione = context.getString(R.string.invasione_composto_scena_3_scelta_1).replace("_CLAN_", Generatore.generaNome(tipoNome.civiltà, context));
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(31, descrizione, "", false, getBenefici(31), getPossibiliCosti(31), probabilita, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_3_scelta_2).replace("_REGNO_", Generatore.generaNome(tipoNome.regno, context));
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(32, descrizione, "", false, getBenefici(32), getPossibiliCosti(32), probabilita, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        // A spy Personaggio supplies the name for _NOME_ in this choice.
        descrizione = context.getString(R.string.invasione_composto_scena_3_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.spia, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(33, descrizione, "", false, getBenefici(33), getPossibiliCosti(33), probabilita, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_3_scelta_4);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(34, descrizione, "", false, getBenefici(34), getPossibiliCosti(34), probabilita, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_3_scelta_5);
        // Choice 35 also has a fixed probability of 0 and, like 25, gets empty benefit and cost
        // lists.
        probabilita = 0;
        unaScelta = new Scelta(35, descrizione, "", false, getBenefici(35), getPossibiliCosti(35), probabilita, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(unaScelta);

        //costruisci la scena
        titolo = generaTitoloScena(num_scelta);
        descrizione = generaDescrizioneScena(num_scelta);
        testo = generaImmagine(num_scelta);
        unScena = new Scena(titolo, descrizione, testo, "", scelte, context);
        scene.add(unScena);
        num_scelta++;

        //scena 4
        scelte = new ArrayList<Scelta>();
        descrizione = context.getString(R.string.invasione_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        // Scene-4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, which sets
        // them apart from the choices of scenes 1–3.
        unaScelta = new Scelta(41, descrizione, "", false, getBenefici(41), getPossibiliCosti(41), probabilita, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.esercito, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(42, descrizione, "", false, getBenefici(42), getPossibiliCosti(42), probabilita, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_4_scelta_3).replace("_VASSALLO_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(43, descrizione, "", false, getBenefici(43), getPossibiliCosti(43), probabilita, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(unaScelta);
        // A second nobile Personaggio is created here, independent of the one used for choice 41.
        descrizione = context.getString(R.string.invasione_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto);
        probabilita = Utility.getNumero(10, 20);
        unaScelta = new Scelta(44, descrizione, "", false, getBenefici(44), getPossibiliCosti(44), probabilita, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(unaScelta);
        descrizione = context.getString(R.string.invasione_composto_scena_4_scelta_5);
        // Choice 45 draws from 20–30, and the other scene-4 choices draw from 10–20.
        probabilita = Utility.getNumero(20, 30);
        unaScelta = new Scelta(45, descrizione, "", false, getBenefici(45), getPossibiliCosti(45), probabilita, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(unaScelta);

        //costruisci la scena
        titolo = generaTitoloScena(num_scelta);
        descrizione = generaDescrizioneScena(num_scelta);
        testo = generaImmagine(num_scelta);
        unScena = new Scena(titolo, descrizione, testo, "", scelte, context);
        scene.add(unScena);
        // num_scelta is not incremented after the fourth scene because no further scene uses it.
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id_scelta) {
        ArrayList<tipoCaratteristica> caratteristiche;
        // Returns an empty list whatever id_scelta is.
        caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici;
        benefici = new ArrayList<InfluenzaCaratteristiche>();

        // Choices 11, 12 and 14 each gain two characteristics with argument 1. Choice 13 gains
        // only barbari, with argument 2. Ids 21–25, 35 and any unlisted id return an empty list.
        switch (id_scelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.barbari));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.barbari));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
            default:
                break;
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi;
        costi = new ArrayList<InfluenzaCaratteristiche>();

        // Choices 31–34 each cost oro with argument -2. Choice 13 spreads -1 over popolo, nobilta
        // and servi. Ids 41–45, 25 and 35 have no case and return an empty list.
        switch (id_scelta) {
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            default:
                break;
        }


        return costi;
    }

}
