/*
 * Defines a four-scene composite ambush event. Fixed identity getters satisfy the shared Evento
 * contract, and getScene builds every scene in order, asking generaDescrizioneScena for each
 * scene's text and getBenefici, getPossibiliCosti and generaDescrizioneSuccesso for each choice's
 * data. Choices are keyed by a two-digit id whose tens digit is the scene and whose units digit is
 * the option, so the same id must line up across those three lookup methods. Choices in scenes 1
 * to 3 carry scenaCompostaSuccessiva and those in scene 4 carry mostraEsitoMorte. Placeholders in
 * resource strings are filled with freshly generated names and titles each time a text is built.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Scene titles and images are empty strings, so the scene content comes only from the descriptions
 * and the choices.
 */
public class EvImboscataComposto extends Evento
{
    /**
     * Passes every argument unchanged to Evento; this class adds no state of its own.
     */
    public EvImboscataComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.composta; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.rivolta; }

    @Override
    public String getSoggetto()
    {
        // Generates a new city name on every call; generaDescrizioneScena fills _CITTA_ from the
        // soggetto field rather than calling this method again.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public String getImmagine() { return "evento_imboscata_composto"; }

    @Override
    public String getTitolo() { return context.getString(R.string.imboscata_composto_evento_titolo); }

    @Override
    public String getDescrizione() { return context.getString(R.string.imboscata_composto_evento_descrizione); }

    /**
     * A Suono is built only to read its url_suono, here for the long battle track type.
     */
    @Override
    public String getSoundtrack() { return new Suono(tipoSuono.battaglia_lunga).url_suono; }

    @Override
    public boolean getEventoStorico() { return false; }

    @Override
    public String generaTitoloScena(int numeroScena)
    {
        // Every scene number yields an empty title.
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        String descrizione;

        ArrayList<String> descrizioni = new ArrayList<>();

        // Each of the four scene numbers adds exactly one resource text. Any other number leaves
        // the list empty, and the get below then has no element to return.
        switch (numeroScena)
        {
            case 1:
                // Only scene 1 has a _FIUME_ placeholder, which is replaced by a newly generated
                // river name before the shared substitutions below.
                descrizioni.add(context.getString(R.string.imboscata_composto_scena_1_descrizione_1).replace("_FIUME_", Generatore.generaNome(tipoNome.fiume, context)));
                break;

            case 2:
                descrizioni.add(context.getString(R.string.imboscata_composto_scena_2_descrizione_1));
                break;

            case 3:
                descrizioni.add(context.getString(R.string.imboscata_composto_scena_3_descrizione_1));
                break;

            case 4:
                descrizioni.add(context.getString(R.string.imboscata_composto_scena_4_descrizione_1));
                break;
        }

        // The random value is used as an index over the list size, which leaves room for several
        // variants per scene; with one entry the only valid index is 0.
        descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        // Both replacements run on every scene's text. String.replace leaves a text with no
        // _TITOLO_ or _CITTA_ unchanged, so scenes without them are unaffected.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_CITTA_", soggetto);

        return descrizione;
    }

    @Override
    public String generaImmagine(int numeroScena)
    {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene()
    {
        // Scenes are added in order 1 to 4, so a scene's position in the returned list is its
        // order of play.
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte_scena;

        Scena scena;

        //Scena 1
        scelte_scena = new ArrayList<>();

        // Ids 11 to 14 are the keys that getBenefici, getPossibiliCosti and
        // generaDescrizioneSuccesso switch on. The number passed for each choice comes from
        // Utility.getNumero over the given bounds and is rolled again whenever getScene runs.
        scelte_scena.add(new Scelta(11, context.getString(R.string.imboscata_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(12, context.getString(R.string.imboscata_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(13, context.getString(R.string.imboscata_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13),  Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(14, context.getString(R.string.imboscata_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));

        // generaDescrizioneScena(1) runs at this point, so each call of getScene draws a new river
        // name and title.
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_scena, context);

        scene.add(scena);

        //Scena 2
        scelte_scena = new ArrayList<>();

        // Scene 2 offers five choices, ids 21 to 25. Like scene 1, each one carries
        // scenaCompostaSuccessiva.
        scelte_scena.add(new Scelta(21, context.getString(R.string.imboscata_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(22, context.getString(R.string.imboscata_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(23, context.getString(R.string.imboscata_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(24, context.getString(R.string.imboscata_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(25, context.getString(R.string.imboscata_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));

        scena = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte_scena, context);

        scene.add(scena);

        //Scena 3
        scelte_scena = new ArrayList<>();

        // Scene 3 follows the same layout as scene 2 with ids 31 to 35; choice 31 has the
        // narrowest bounds, 1 and 5.
        scelte_scena.add(new Scelta(31, context.getString(R.string.imboscata_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(32, context.getString(R.string.imboscata_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(33, context.getString(R.string.imboscata_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(34, context.getString(R.string.imboscata_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(15, 25), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte_scena.add(new Scelta(35, context.getString(R.string.imboscata_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));

        scena = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte_scena, context);

        scene.add(scena);

        //Scena 4
        scelte_scena = new ArrayList<>();

        // Scene 4 is the last. Unlike the earlier scenes, all five of its choices carry
        // mostraEsitoMorte instead of scenaCompostaSuccessiva.
        scelte_scena.add(new Scelta(41, context.getString(R.string.imboscata_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorte, "", context));
        scelte_scena.add(new Scelta(42, context.getString(R.string.imboscata_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(1, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.mostraEsitoMorte, "", context));
        scelte_scena.add(new Scelta(43, context.getString(R.string.imboscata_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.mostraEsitoMorte, "", context));
        scelte_scena.add(new Scelta(44, context.getString(R.string.imboscata_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.mostraEsitoMorte, "", context));
        scelte_scena.add(new Scelta(45, context.getString(R.string.imboscata_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), Utility.getNumero(25, 35), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.mostraEsitoMorte, "", context));

        scena = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte_scena, context);

        scene.add(scena);

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta)
    {
        // No choice of this event lists characteristics, so every id yields an empty list.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta)
    {
        // A new list is built on each call. Ids whose case adds nothing, or ids with no case at
        // all, give an empty list. Each benefit is one InfluenzaCaratteristiche whose value comes
        // from Generatore.getValore with argument 1 or 2.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (idScelta)
        {
            case 11:
                break;

            case 12:
                //cotte di maglia
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;

            case 13:
                //rinforzo dal grosso dell'esercito
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;

            case 14:
                break;

            case 21:
                break;

            case 22:
                break;

            // Choices 23, 31 and 42 are the only benefits that pass 2 to Generatore.getValore;
            // every other benefit passes 1.
            case 23:
                //forzare la fortezza
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                break;

            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;

            case 25:
                break;

            case 31:
                //invertire la rotta
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;

            case 32:
                break;

            case 33:
                //arretrare in ordine
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;

            case 34:
                break;

            case 35:
                //difendersi con ogni forza
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;

            case 41:
                //vittoria grottesca
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;

            case 42:
                //vittoria sanguinaria
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                break;

            case 43:
                //vittoria elegante
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;

            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;

            case 45:
                break;
        }

        return benefici;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta)
    {
        // The text starts empty, so any id other than 11 and 13 returns an empty string. That
        // includes 43, whose case sets nothing.
        String successo = "";

        switch (idScelta)
        {
            case 11:
                successo = context.getString(R.string.imboscata_composto_successo);
                break;

            case 13:
                successo = context.getString(R.string.imboscata_composto_fallimento);
                break;

            case 43:
                break;
        }

        // The replace also runs on an empty text, which stays empty.
        successo = successo.replace("_TITOLO_", Generatore.generaTitolo(context));

        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta)
    {
        // Every id yields an empty failure text.
        return "";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta)
    {
        // Costs follow the same id layout as getBenefici but pass negative arguments to
        // Generatore.getValore. Only id 25 passes -2; every other cost passes -1.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (idScelta)
        {
            case 11:
                //carico a cavallo
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;

            case 12:
                break;

            case 13:
                break;

            case 14:
                //attacco frontale con il grosso delle truppe
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;

            case 21:
                //carica selvaggia
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;

            case 22:
                //con il duello
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;

            case 23:
                break;

            case 24:
                break;

            case 25:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                break;

            case 31:
                break;

            case 32:
                //scortare i civili e stabilire un fronte contro la fortezza
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;

            case 33:
                break;

            case 34:
                //organizzare un contrattacco
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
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
                break;

            // Choice 45 is the only scene 4 choice with a cost; ids 41 to 44 return an empty list.
            case 45:
                //rinforzare il morale (e l'ego) del proprio esercito
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
        }

        return costi;
    }
}
