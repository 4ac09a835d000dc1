/*
 * Defines a composite military event with four scenes, each rebuilt from localized strings
 * whenever getScene runs. Every choice has a two-digit id: the tens digit is its scene and the
 * units digit is its position. getScene passes that id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso, which switch on it to pick effects and outcome text. An id that none
 * of those switches lists gets an empty list or an empty string. Choices in the first three scenes
 * are typed scenaCompostaSuccessiva and those in the fourth scenaCompostaEsito.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Event subclass that only supplies content: fixed flags, strings, scene lists and per-choice
 * effects. It adds no fields of its own and relies on the inherited context and soggetto.
 */
public class EvArringaComposto extends Evento
{



    /**
     * Forwards every argument unchanged to Evento. The context stored there is what each getString
     * and generator call below reads.
     */
    public EvArringaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {

        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    /**
     * Returns a constant false, whatever the arguments given to the constructor.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Returns composta, which matches the multi-scene list that getScene builds.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    /**
     * Title and description are looked up on every call rather than cached, so they follow the
     * context's current resources.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.arringa_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.arringa_composto_evento_descrizione);
    }

    /**
     * Returns a fixed drawable name, not a resource id, so renaming that asset requires changing
     * this string.
     */
    @Override
    public String getImmagine() {
        return "evento_arringa_composto";
    }

    /**
     * Builds a Suono for the battaglia_lunga type only to read its url_suono field. Nothing else
     * from the Suono object is kept.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.battaglia_lunga);
        return suono.url_suono;
    }

    /**
     * Builds the scenes in display order, 1 to 4. Each Scena gets its choices, the description
     * from generaDescrizioneScena, and an empty title and image, because both generators return
     * "". The placeholder substitutions inside these calls read soggetto while this method runs,
     * so soggetto must already hold its value by then.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // In scene 1 the seventh Scelta argument is fixed for every choice: 25, 35, 15 and 15. In
        // scenes 2 to 4 it is drawn through Utility.getNumero instead.
        ArrayList<Scelta> sceltePrimaScena = new ArrayList<>();
        // The outcome text is computed now, once per choice. In this scene only ids 11 and 13
        // produce text; 12 and 14 get an empty string.
        sceltePrimaScena.add(new Scelta(11, context.getString(R.string.arringa_composto_scena_1_scelta_1), "",false, getBenefici(11), getPossibiliCosti(11), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaScena.add(new Scelta(12, context.getString(R.string.arringa_composto_scena_1_scelta_2), "",false, getBenefici(12), getPossibiliCosti(12), 35, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaScena.add(new Scelta(13, context.getString(R.string.arringa_composto_scena_1_scelta_3), "",false, getBenefici(13), getPossibiliCosti(13), 15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaScena.add(new Scelta(14, context.getString(R.string.arringa_composto_scena_1_scelta_4), "",false, getBenefici(14), getPossibiliCosti(14), 15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));

        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePrimaScena, context));

        // Scene 2 choices have costs but no benefits. Choice 25 appears in neither switch, so it
        // has empty effect lists and a fixed seventh argument of 0.
        ArrayList<Scelta> sceltePrimaSecondaScena = new ArrayList<>();
        sceltePrimaSecondaScena.add(new Scelta(21, context.getString(R.string.arringa_composto_scena_2_scelta_1), "",false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaSecondaScena.add(new Scelta(22, context.getString(R.string.arringa_composto_scena_2_scelta_2), "",false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaSecondaScena.add(new Scelta(23, context.getString(R.string.arringa_composto_scena_2_scelta_3), "",false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaSecondaScena.add(new Scelta(24, context.getString(R.string.arringa_composto_scena_2_scelta_4), "",false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaSecondaScena.add(new Scelta(25, context.getString(R.string.arringa_composto_scena_2_scelta_5), "",false, getBenefici(25), getPossibiliCosti(25), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));

        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", sceltePrimaSecondaScena, context));

        // Scene 3 choices have benefits and no costs. Each label gets a generated place name in
        // place of its placeholder.
        ArrayList<Scelta> sceltePrimaTerzaScena = new ArrayList<>();
        // Generatore.generaNome is called separately for each choice, so choices 31 and 32 do not
        // share one name call even though both fill _MONTAGNA_.
        sceltePrimaTerzaScena.add(new Scelta(31, context.getString(R.string.arringa_composto_scena_3_scelta_1).replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "",false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaTerzaScena.add(new Scelta(32, context.getString(R.string.arringa_composto_scena_3_scelta_2).replace("_MONTAGNA_", Generatore.generaNome(tipoNome.montagna, context)), "",false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        // This is the only scene 3 choice whose draw uses bounds 10 and 15; the others use 5 and
        // 15.
        sceltePrimaTerzaScena.add(new Scelta(33, context.getString(R.string.arringa_composto_scena_3_scelta_3).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context)), "",false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaTerzaScena.add(new Scelta(34, context.getString(R.string.arringa_composto_scena_3_scelta_4).replace("_LAGO_", Generatore.generaNome(tipoNome.lago, context)), "",false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        sceltePrimaTerzaScena.add(new Scelta(35, context.getString(R.string.arringa_composto_scena_3_scelta_5).replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context)), "",false, getBenefici(35), getPossibiliCosti(35), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));

        scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", sceltePrimaTerzaScena, context));

        // The final scene's choices raise one characteristic each. Four of them name a newly built
        // Personaggio of a matching type.
        ArrayList<Scelta> scelteFinale = new ArrayList<>();
        // A new cavaliere Personaggio is created here only to read nomeCompleto. Its type matches
        // the esercito benefit that id 41 gets in getBenefici.
        scelteFinale.add(new Scelta(41, context.getString(R.string.arringa_composto_scena_4_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "", false,getBenefici(41), getPossibiliCosti(41), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context));
        scelteFinale.add(new Scelta(42, context.getString(R.string.arringa_composto_scena_4_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto), "", false,getBenefici(42), getPossibiliCosti(42), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        scelteFinale.add(new Scelta(43, context.getString(R.string.arringa_composto_scena_4_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto), "", false,getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        scelteFinale.add(new Scelta(44, context.getString(R.string.arringa_composto_scena_4_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false,getBenefici(44), getPossibiliCosti(44), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        // Choice 45 has no name placeholder and draws with the wider bounds 20 and 30. Its benefit
        // goes to dinastia.
        scelteFinale.add(new Scelta(45, context.getString(R.string.arringa_composto_scena_4_scelta_5), "", false,getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));

        scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelteFinale, context));

        return scene;
    }

    /**
     * Returns a newly generated realm name on each call. Repeated calls go through Generatore
     * again rather than returning a stored name.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.regno, context);
    }

    /**
     * Always returns "", whatever the scene number. getScene therefore passes empty image names to
     * each Scena.
     */
    @Override
    public String generaImmagine(int scena) {
        return "";
    }

    /**
     * Always returns "", so each Scena built by getScene gets an empty title.
     */
    @Override
    public String generaTitoloScena(int scena) {
        return "";
    }

    /**
     * Precondition: scena must be 1 to 4. Any other value leaves the list empty, and the get below
     * throws IndexOutOfBoundsException for whatever index is drawn.
     */
    @Override
    public String generaDescrizioneScena(int scena) {

        // Each case adds exactly one string, so the list always has size 1 for valid scenes. The
        // list and the random pick let a case hold more variants without changing the lookup.
        ArrayList<String> descrizioni = new ArrayList<>();

        switch (scena)
        {
            case 1:
            {
                descrizioni.add(context.getString(R.string.arringa_composto_scena_1_descrizione_1));
            }
            break;
            case 2:
            {
                descrizioni.add(context.getString(R.string.arringa_composto_scena_2_descrizione_1));
            }
            break;
            case 3:
            {
                descrizioni.add(context.getString(R.string.arringa_composto_scena_3_descrizione_1));
            }
            break;
            case 4:
            {
                descrizioni.add(context.getString(R.string.arringa_composto_scena_4_descrizione_1));
            }
            break;
        }

        // The index is drawn by Utility.getNumero with bounds 0 and the list size. With one entry,
        // the value returned must be 0 for get to succeed.
        String descrizione = descrizioni.get(Utility.getNumero(0,descrizioni.size()));

        // _TITOLO_ is filled from a fresh Generatore.generaTitolo call on each invocation,
        // separate from the call in generaDescrizioneSuccesso.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        // _REGNO_ takes the inherited soggetto field, not a new getSoggetto call. This keeps the
        // realm name in scene text the same as the one in outcome text.
        descrizione = descrizione.replace("_REGNO_", soggetto);

        return descrizione;
    }

    /**
     * Only ids 11 and 13 map to text: 11 to the success string and 13 to the string named
     * fallimento. Every other id keeps the empty string, which both replace calls below leave
     * empty.
     */
    @Override
    public String generaDescrizioneSuccesso(int scelta) {

        String descrizione = "";

        switch (scelta)
        {
            case 11:
            {
                descrizione = context.getString(R.string.arringa_composto_successo);
            }
            break;
            case 13:
            {
                descrizione = context.getString(R.string.arringa_composto_fallimento);
            }
            break;
        }

        // The placeholders are replaced in the opposite order to generaDescrizioneScena. This
        // makes no difference unless a generated title itself contains _REGNO_.
        descrizione = descrizione.replace("_REGNO_",soggetto);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    /**
     * Returns "" for every choice id.
     */
    @Override
    public String generaDescrizioneFallimento(int scelta)
    {
        return "";
    }

    /**
     * Returns a new empty list for every id, so no choice here carries characteristics through
     * this method.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta)
    {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    /**
     * Ids 41 to 45 each get one entry built with Generatore.getValore(1). Ids 31 to 35 each get
     * two entries, one with getValore(3) and one with getValore(2). Ids from scenes 1 and 2 fall
     * through to an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (scelta)
        {
            // Cases are listed in descending order, but since each one ends with break, their
            // order has no effect.
            case 45:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
            }
            break;
            case 44:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
            }
            break;
            case 43:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
            }
            break;
            case 42:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
            }
            break;
            case 41:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
            }
            break;
            // Four of the scene 3 choices pair their resource with infrastrutture. Choice 34 pairs
            // oro with commercio instead.
            case 31:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.pietra));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture));
            }
            break;
            case 32:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture));
            }
            break;
            case 33:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture));
            }
            break;
            case 34:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.commercio));
            }
            break;
            case 35:
            {
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture));
            }
            break;
        }

        return benefici;
    }

    /**
     * Only scene 1 and 2 ids have costs, all built with negative getValore arguments: -2 for most
     * entries and -1 for servi, chiesa and one oro entry. Ids 25 and 31 to 45 return an empty
     * list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (scelta)
        {
            case 24:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.infrastrutture));
            }
            break;
            case 23:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.commercio));
            }
            break;
            case 22:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
            }
            break;
            case 21:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
            }
            break;
            case 14:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
            }
            break;
            case 13:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
            }
            break;
            // Choice 12 is the only one with two costs: cibo at -2 and oro at -1.
            case 12:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
            }
            break;
            case 11:
            {
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
            }
            break;
        }

        return costi;
    }
}
