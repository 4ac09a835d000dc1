/*
 * Builds a military event made of four composite scenes that the player goes through in order:
 * getScene makes scenes 1 to 4 with four or five choices each and shows all of them in the order
 * they are built. Choice ids are the scene number times ten plus the choice's position, so 23 is
 * the third choice of scene 2, and getBenefici and getPossibiliCosti switch on these ids to give
 * fixed stat changes. The choices of scenes 1 to 3 are of type scenaCompostaSuccessiva, and those
 * of scene 4 are mostraEsitoMorte. Texts containing _NOME_ are filled from the inherited soggetto
 * field, which must be set before getScene runs.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Evento subclass whose fixed overrides mark the event as composite, not historic, of kind
 * militare, with the battaglia_lunga sound and its own event image.
 */
public class EvGeneraleComposto extends Evento {

    public EvGeneraleComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.generale_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.generale_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.battaglia_lunga);
        return suono.url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_generale_composto";
    }

    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte;

        //PRIMA SCENA
        scelte = new ArrayList<>();

        // In the slot where EvFurtoSemplice passes its failure text, each choice here passes the
        // text of tipoCaratteristica.dinastia instead; the numeric argument is drawn per choice by
        // Utility.getNumero with bounds 15 and 25 here.
        scelte.add(new Scelta(11, context.getString(R.string.generale_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(12, context.getString(R.string.generale_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(13, context.getString(R.string.generale_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 14 is drawn with the lower bounds 1 and 5, and it is the only choice in scene 1
        // with benefits (popolo and nobilta) and no costs.
        scelte.add(new Scelta(14, context.getString(R.string.generale_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14),
                Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));

        // Unlike EvFurtoSemplice, the choices are not shuffled and no go-back choice is added; the
        // scene title and image are the empty strings that generaTitoloScena and generaImmagine
        // return.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        //SECONDA SCENA
        scelte = new ArrayList<>();

        scelte.add(new Scelta(21, context.getString(R.string.generale_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(22, context.getString(R.string.generale_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(23, context.getString(R.string.generale_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(24, context.getString(R.string.generale_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 uses the bounds 5 and 15 and, alone in scene 2, has a benefit (esercito)
        // rather than a cost.
        scelte.add(new Scelta(25, context.getString(R.string.generale_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25),
                Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));

        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context));

        //TERZA SCENA
        scelte = new ArrayList<>();

        scelte.add(new Scelta(31, context.getString(R.string.generale_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31),
                Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(32, context.getString(R.string.generale_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32),
                Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(33, context.getString(R.string.generale_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(34, context.getString(R.string.generale_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(35, context.getString(R.string.generale_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35),
                Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));

        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context));

        //QUARTA SCENA
        scelte = new ArrayList<>();

        // The choices of the last scene use mostraEsitoMorte in place of scenaCompostaSuccessiva;
        // their numeric bounds vary between 1–5, 1–10 and 15–25.
        scelte.add(new Scelta(41, context.getString(R.string.generale_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41),
                Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorte, "", context));
        scelte.add(new Scelta(42, context.getString(R.string.generale_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42),
                Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.mostraEsitoMorte, "", context));
        scelte.add(new Scelta(43, context.getString(R.string.generale_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43),
                Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.mostraEsitoMorte, "", context));
        scelte.add(new Scelta(44, context.getString(R.string.generale_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44),
                Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.mostraEsitoMorte, "", context));
        scelte.add(new Scelta(45, context.getString(R.string.generale_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45),
                Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.mostraEsitoMorte, "", context));

        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context));

        return scene;

    }

    @Override
    public String getSoggetto() {
        // A new Personaggio of type popolano is created on every call, so each call can give a
        // different full name.
        Personaggio personaggio = new Personaggio(tipoPersonaggio.popolano, context);
        return personaggio.nomeCompleto;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta) {
        // As in EvFurtoSemplice, no choice names any characteristic, so every id gets a new empty
        // list.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }


    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Every choice gets an empty failure text.
        String testo = "";

        return testo;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String testo = "";

        // Only choices 11 and 13 get text, and choice 13 uses the generale_composto_fallimento
        // resource; for any other id testo stays "" and the replace below leaves it empty.
        switch (idScelta) {
            case 11:
                testo = context.getString(R.string.generale_composto_successo);
                // String.replace throws if its replacement is null, so soggetto must be set before
                // getScene calls this method for choice 11.
                testo = testo.replace("_NOME_", this.soggetto);
                break;
            case 13:
                testo = context.getString(R.string.generale_composto_fallimento);
                break;
        }

        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return testo;
    }

    @Override
    public String generaTitoloScena(int scena) {
        // Each scene gets an empty title, whatever its number.
        String testo = "";
        return testo;
    }

    @Override
    public String generaImmagine(int scena) {
        // Each scene gets an empty image name, unlike the fixed image name that getImmagine
        // returns for the whole event.
        String immagine = "";

        return immagine;
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        String testo = "";

        ArrayList<String> testi = new ArrayList<>();

        // Each of scenes 1 to 4 has exactly one text; any other number leaves testi empty, and the
        // get below then throws.
        switch (scena) {
            case 1:
                testi.add(context.getString(R.string.generale_composto_scena_1_descrizione_1));
                break;
            case 2:
                testi.add(context.getString(R.string.generale_composto_scena_2_descrizione_1));
                break;
            case 3:
                testi.add(context.getString(R.string.generale_composto_scena_3_descrizione_1));
                break;
            case 4:
                testi.add(context.getString(R.string.generale_composto_scena_4_descrizione_1));
                break;
        }

        // With one text in the list, the index drawn from Utility.getNumero(0, 1) always selects
        // it.
        testo = testi.get(Utility.getNumero(0, testi.size()));

        testo = testo.replace("_TITOLO_", Generatore.generaTitolo(context));
        // Runs for every scene, so soggetto must not be null here even when the text has no _NOME_
        // placeholder, because replace checks its arguments first.
        testo = testo.replace("_NOME_", this.soggetto);

        return testo;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scena) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();

        // The parameter holds a choice id, not a scene number: for example 32 (scene 3, choice 2)
        // gives a single chiesa benefit of getValore(2), the only benefit here that uses a value
        // other than 1.
        switch (scena) {
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                // Any id not listed, and every listed id whose case only breaks, returns an empty
                // list.
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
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
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 31:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
            case 32:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa));
                break;
            case 33:
                break;
            case 34:
                break;
            case 35:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 41:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 42:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 43:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 44:
                break;
            case 45:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.popolo));
                break;
        }

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scena) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();

        // Every cost here uses getValore(-1), apart from choice 13, which costs oro with
        // getValore(-2); no choice of scene 4 except 44 has a cost.
        switch (scena) {
            case 11:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 12:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 13:
                // Choice 13 is the only choice of this event with an oro cost, and the only one
                // whose success text is taken from generale_composto_fallimento.
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 14:
                break;
            case 21:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 22:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            case 23:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 24:
                // Choice 24 has the event's only ferro cost; the other costs fall on esercito,
                // popolo, chiesa, vassalli, fazioni and nobilta.
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 25:
                break;
            case 31:
                break;
            case 32:
                break;
            case 33:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 34:
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 35:
                break;
            case 41:
                break;
            case 42:
                break;
            case 43:
                break;
            case 44:
                // Choice 44 is the only choice of scene 4 with a cost, and it has no benefit; it
                // also has the highest numeric bounds of that scene, 15 and 25.
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 45:
                break;
        }

        return caratteristiche;
    }


}
