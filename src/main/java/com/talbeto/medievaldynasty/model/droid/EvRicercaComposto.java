/*
 * Builds a composite research event of four scenes, each offering choices tagged with a
 * characteristic and carrying gains and possible costs. getScene numbers each choice as ten times
 * its scene plus its position, and passes that id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso, so all three switches depend on the same numbering. Text comes from
 * the Context string resources, with _NOME_, _CITTA_ and _TITOLO_ filled by generated names.
 * Choices in scenes one to three are typed to lead on to the next scene; those in scene four are
 * typed as the outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Concrete Evento whose fixed traits (scene kind, event kind, non-historic flag, image key,
 * soundtrack) come from the overrides below, while the scene content is generated again on every
 * getScene call.
 */
public class EvRicercaComposto extends Evento {

    /**
     * Hands every argument unchanged to Evento; this class adds no fields of its own, so the
     * stored Context is the one later used for resources and name generation.
     */
    public EvRicercaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse,
            Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Reports the composite scene kind, which matches the scenaComposta choice types used
     * throughout getScene.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    /**
     * Files the event under the miglioramenti category regardless of the chosen options.
     */
    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.miglioramenti;
    }

    /**
     * Always returns false, so the event is never flagged as historic.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Title is a single localized string with no placeholder substitution.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.ricerca_composto_evento_titolo);
    }

    /**
     * Description is a single localized string returned as is.
     */
    @Override
    public String getDescrizione() {
        return context.getString(R.string.ricerca_composto_evento_descrizione);
    }

    /**
     * Returns a fixed resource key rather than a resolved image.
     */
    @Override
    public String getImmagine() {
        return "evento_ricerca_composto";
    }

    /**
     * Builds a Suono of the generica_lunga kind just to read its url_suono field.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.generica_lunga).url_suono;
    }

    /**
     * Produces a newly generated city name through Generatore on each call, so two calls need not
     * return the same name.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.città, context);
    }

    /**
     * Assembles the four scenes in order, so list index 0 is scene 1 and index 3 is scene 4. Every
     * choice passes its id to getBenefici and getPossibiliCosti, so the same id must appear in
     * those switches for the choice to carry any effects. All choices here pass false and empty
     * strings for the same constructor slots.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> sceneEvento = new ArrayList<>();

        //1° SCENA
        ArrayList<Scelta> scelteScena = new ArrayList<>();
        // Scene 1 has four choices, ids 11 to 14, one per characteristic in the order cultura,
        // scienza, commercio, infrastrutture; the matching getBenefici case gives that
        // characteristic getValore(2) and the other three getValore(1), and getPossibiliCosti adds
        // no cost for any of them.
        scelteScena.add(new Scelta(11, context.getString(R.string.ricerca_composto_scena_1_scelta_1), "",
                false, getBenefici(11), getPossibiliCosti(11), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena.add(new Scelta(12, context.getString(R.string.ricerca_composto_scena_1_scelta_2), "",
                false, getBenefici(12), getPossibiliCosti(12), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena.add(new Scelta(13, context.getString(R.string.ricerca_composto_scena_1_scelta_3), "",
                false, getBenefici(13), getPossibiliCosti(13), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena.add(new Scelta(14, context.getString(R.string.ricerca_composto_scena_1_scelta_4), "",
                false, getBenefici(14), getPossibiliCosti(14), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // generaTitoloScena and generaImmagine return empty strings for every scene, so only the
        // description of each scene varies.
        sceneEvento.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "",
                scelteScena, context));

        //2° SCENA
        ArrayList<Scelta> scelteScena2 = new ArrayList<>();
        // Scene 2 choices 21 to 24 each raise one characteristic and list two possible costs; the
        // numeric argument here uses bounds 15 and 30 instead of the 10 and 30 used in scene 1.
        scelteScena2.add(new Scelta(21, context.getString(R.string.ricerca_composto_scena_2_scelta_1), "",
                false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(15, 30),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena2.add(new Scelta(22, context.getString(R.string.ricerca_composto_scena_2_scelta_2), "",
                false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(15, 30),
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena2.add(new Scelta(23, context.getString(R.string.ricerca_composto_scena_2_scelta_3), "",
                false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(15, 30),
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena2.add(new Scelta(24, context.getString(R.string.ricerca_composto_scena_2_scelta_4), "",
                false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(15, 30),
                String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 is tagged dinastia, raises all four characteristics at getValore(1) and lists
        // four costs, pietra, cibo, oro and ferro; its numeric argument uses the lower bounds 5
        // and 15.
        scelteScena2.add(new Scelta(25, context.getString(R.string.ricerca_composto_scena_2_scelta_5), "",
                false, getBenefici(25), getPossibiliCosti(25), Utility.getNumero(5, 15),
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", context));

        // Scene 2 is added second, after scene 1, so the list order follows the scene numbering.
        sceneEvento.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "",
                scelteScena2, context));

        //3° SCENA
        ArrayList<Scelta> scelteScena3 = new ArrayList<>();
        // Each scene 3 option builds its own Personaggio to fill _NOME_ in its text, so a name is
        // drawn per choice, not once per scene. getBenefici has no case for ids 31 to 35, so these
        // choices carry an empty benefit list and only the single cost from getPossibiliCosti.
        scelteScena3.add(new Scelta(31,
                context.getString(R.string.ricerca_composto_scena_3_scelta_1)
                        .replace("_NOME_",
                                new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena3.add(new Scelta(32,
                context.getString(R.string.ricerca_composto_scena_3_scelta_2)
                        .replace("_NOME_",
                                new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 33 is the only one in this scene that draws a mercante instead of a nobile for
        // its placeholder.
        scelteScena3.add(new Scelta(33,
                context.getString(R.string.ricerca_composto_scena_3_scelta_3)
                        .replace("_NOME_",
                                new Personaggio(tipoPersonaggio.mercante, context).nomeCompleto),
                "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelteScena3.add(new Scelta(34,
                context.getString(R.string.ricerca_composto_scena_3_scelta_4)
                        .replace("_NOME_",
                                new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),
                "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 35 passes a fixed 0 where the others pass a Utility.getNumero result, inserts no
        // name, and matches no case in getBenefici or getPossibiliCosti, so both of its lists are
        // empty.
        scelteScena3.add(new Scelta(35, context.getString(R.string.ricerca_composto_scena_3_scelta_5), "",
                false, getBenefici(35), getPossibiliCosti(35), 0,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", context));

        // Scene 3 goes into the list third, right after scene 2.
        sceneEvento.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "",
                scelteScena3, context));

        //4° SCENA
        ArrayList<Scelta> scelteScena4 = new ArrayList<>();
        // Scene 4 fills _NOME_ with a regno name drawn separately for each choice, and types every
        // choice as scenaCompostaEsito, which sets this scene apart from the three before it.
        scelteScena4.add(new Scelta(41,
                context.getString(R.string.ricerca_composto_scena_4_scelta_1)
                        .replace("_NOME_", Generatore.generaNome(tipoNome.regno, context)),
                "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito, "", context));
        scelteScena4.add(new Scelta(42,
                context.getString(R.string.ricerca_composto_scena_4_scelta_2)
                        .replace("_NOME_", Generatore.generaNome(tipoNome.regno, context)),
                "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito, "", context));
        scelteScena4.add(new Scelta(43,
                context.getString(R.string.ricerca_composto_scena_4_scelta_3)
                        .replace("_NOME_", Generatore.generaNome(tipoNome.regno, context)),
                "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito, "", context));
        scelteScena4.add(new Scelta(44,
                context.getString(R.string.ricerca_composto_scena_4_scelta_4)
                        .replace("_NOME_", Generatore.generaNome(tipoNome.regno, context)),
                "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(10, 30),
                String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito, "", context));
        // Like choice 35, choice 45 passes 0 for the numeric argument and finds no case in either
        // effects switch, so it carries neither gains nor costs.
        scelteScena4.add(new Scelta(45, context.getString(R.string.ricerca_composto_scena_4_scelta_5), "",
                false, getBenefici(45), getPossibiliCosti(45), 0,
                String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito, "", context));

        // Scene 4 is the last entry in the list.
        sceneEvento.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "",
                scelteScena4, context));

        // The list always holds exactly four scenes with 4, 5, 5 and 5 choices.
        return sceneEvento;
    }

    /**
     * Returns the success text for a choice id. Only ids 11 and 13 pick a resource; 11 takes the
     * success string and 13 the failure string. Every other id keeps the empty string, and the
     * replacements below then leave it empty.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Starting from an empty string keeps the replace calls below from ever running on null
        // when the switch matches nothing.
        String descrizione = "";

        switch (idScelta){
            case 11:
                descrizione = context.getString(R.string.ricerca_composto_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.ricerca_composto_fallimento);
                break;
        }
        // _CITTA_ takes the soggetto field inherited from Evento, and _TITOLO_ takes a title
        // generated anew on each call.
        descrizione = descrizione.replace("_CITTA_", soggetto)
                                .replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    /**
     * Returns an empty string for every id, so no choice gets separate failure text from this
     * class.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    /**
     * Returns a new empty list for every id, so this event lists no characteristics per choice
     * through this method.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    /**
     * Picks the description for scenes 1 to 4, each of which has exactly one candidate. For any
     * other id the list stays empty, and the get call below then throws IndexOutOfBoundsException,
     * because an empty ArrayList has no valid index.
     */
    @Override
    public String generaDescrizioneScena(int idScena) {
        // Collecting candidates in a list lets more variants per scene be added, and the random
        // pick below then chooses among them.
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (idScena){
            case 1:
                descrizioni.add(context.getString(R.string.ricerca_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.ricerca_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.ricerca_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.ricerca_composto_scena_4_descrizione_1));
                break;
        }

        // The index comes from Utility.getNumero with the list size as upper bound; with one entry
        // the only valid index is 0. _TITOLO_ is then replaced with a freshly generated title.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size()))
                            .replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Returns an empty string whatever the scene number, so scenes built by getScene get no title.
     */
    @Override
    public String generaTitoloScena(int inRaccolto) {
        return "";
    }

    /**
     * Returns an empty string for every scene, so scenes carry no image key of their own.
     */
    @Override
    public String generaImmagine(int inRaccolto) {
        return "";
    }

    /**
     * Maps a choice id to the characteristic gains it grants, each an InfluenzaCaratteristiche
     * with first argument 0 and an amount from Generatore.getValore. Ids with no case, covering
     * all of scenes 3 and 4, yield an empty list rather than null.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch(idScelta){
            // For scene 1 the favoured characteristic gets getValore(2) and the other three
            // getValore(1); for example id 11 yields cultura at level 2 followed by scienza,
            // commercio and infrastrutture at level 1, always in that order.
            case 11:
                InfluenzaCaratteristiche cultura11 = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cultura);
                InfluenzaCaratteristiche scienza11 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.scienza);
                InfluenzaCaratteristiche commercio11 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio);
                InfluenzaCaratteristiche infrastrutture11 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture);
                benefici.add(cultura11);
                benefici.add(scienza11);
                benefici.add(commercio11);
                benefici.add(infrastrutture11);
                break;
            case 12:
                InfluenzaCaratteristiche cultura12 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura);
                InfluenzaCaratteristiche scienza12 = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.scienza);
                InfluenzaCaratteristiche commercio12 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio);
                InfluenzaCaratteristiche infrastrutture12 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture);
                benefici.add(cultura12);
                benefici.add(scienza12);
                benefici.add(commercio12);
                benefici.add(infrastrutture12);
                break;
            case 13:
                InfluenzaCaratteristiche cultura13 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura);
                InfluenzaCaratteristiche scienza13 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.scienza);
                InfluenzaCaratteristiche commercio13 = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.commercio);
                InfluenzaCaratteristiche infrastrutture13 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture);
                benefici.add(cultura13);
                benefici.add(scienza13);
                benefici.add(commercio13);
                benefici.add(infrastrutture13);
                break;
            case 14:
                InfluenzaCaratteristiche cultura14 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura);
                InfluenzaCaratteristiche scienza14 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.scienza);
                InfluenzaCaratteristiche commercio14 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio);
                InfluenzaCaratteristiche infrastrutture14 = new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.infrastrutture);
                benefici.add(cultura14);
                benefici.add(scienza14);
                benefici.add(commercio14);
                benefici.add(infrastrutture14);
                break;
            // Ids 21 to 24 grant a single characteristic at getValore(1), matching the
            // characteristic the choice is tagged with in getScene.
            case 21:
                InfluenzaCaratteristiche valore21 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura);
                benefici.add(valore21);
                break;
            case 22:
                InfluenzaCaratteristiche valore22 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.scienza);
                benefici.add(valore22);
                break;
            case 23:
                InfluenzaCaratteristiche valore23 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio);
                benefici.add(valore23);
                break;
            case 24:
                InfluenzaCaratteristiche valore24 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture);
                benefici.add(valore24);
                break;
            // Id 25, tagged dinastia, spreads getValore(1) over all four characteristics instead
            // of raising one.
            case 25:
                InfluenzaCaratteristiche valore251 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura);
                InfluenzaCaratteristiche valore252 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.scienza);
                InfluenzaCaratteristiche valore253 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.commercio);
                InfluenzaCaratteristiche valore254 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.infrastrutture);
                benefici.add(valore251);
                benefici.add(valore252);
                benefici.add(valore253);
                benefici.add(valore254);
                break;
        }

        return benefici;
    }

    /**
     * Maps a choice id to its possible costs, each built with getValore(-1). Ids not listed, such
     * as 35 and 45, and ids 11 to 14 all return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();

        // The explicit empty cases for 11 to 14 fall out with the list untouched, which gives the
        // same result as the default path.
        switch (idScelta){
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 21:
                // Scene 2 costs pair two resources per choice, for example id 21 lists nobilta
                // then cibo, both at getValore(-1).
                InfluenzaCaratteristiche nobilta21 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta);
                InfluenzaCaratteristiche cibo21 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo);
                possibiliCosti.add(nobilta21);
                possibiliCosti.add(cibo21);
                break;
            case 22:
                InfluenzaCaratteristiche ferro22 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro);
                InfluenzaCaratteristiche popolo22 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                possibiliCosti.add(ferro22);
                possibiliCosti.add(popolo22);
                break;
            case 23:
                InfluenzaCaratteristiche oro23 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);
                InfluenzaCaratteristiche popolo23 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                possibiliCosti.add(oro23);
                possibiliCosti.add(popolo23);
                break;
            case 24:
                InfluenzaCaratteristiche pietra24 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra);
                InfluenzaCaratteristiche servi24 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi);
                possibiliCosti.add(pietra24);
                possibiliCosti.add(servi24);
                break;
            // Id 25 carries four costs, matching its four gains in getBenefici.
            case 25:
                InfluenzaCaratteristiche pietra25 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra);
                InfluenzaCaratteristiche cibo25 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo);
                InfluenzaCaratteristiche oro25 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);
                InfluenzaCaratteristiche ferro25 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro);
                possibiliCosti.add(pietra25);
                possibiliCosti.add(cibo25);
                possibiliCosti.add(oro25);
                possibiliCosti.add(ferro25);
                break;
            // Scene 3 choices 31 to 34 each list exactly one cost and, having no case in
            // getBenefici, no gains.
            case 31:
                InfluenzaCaratteristiche nobilta31 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta);
                possibiliCosti.add(nobilta31);
                break;
            case 32:
                InfluenzaCaratteristiche vassalli32 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli);
                possibiliCosti.add(vassalli32);
                break;
            case 33:
                InfluenzaCaratteristiche chiesa33 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa);
                possibiliCosti.add(chiesa33);
                break;
            case 34:
                InfluenzaCaratteristiche popolo34 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo);
                possibiliCosti.add(popolo34);
                break;
            // Scene 4 choices 41 to 44 each list fazioni among two costs; id 41 pairs it with oro,
            // while 42, 43 and 44 use cibo, pietra and ferro.
            case 41:
                InfluenzaCaratteristiche fazioni41 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni);
                InfluenzaCaratteristiche oro41 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);
                possibiliCosti.add(fazioni41);
                possibiliCosti.add(oro41);
                break;
            case 42:
                InfluenzaCaratteristiche fazioni42 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni);
                InfluenzaCaratteristiche cibo42 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo);
                possibiliCosti.add(fazioni42);
                possibiliCosti.add(cibo42);
                break;
            case 43:
                InfluenzaCaratteristiche pietra43 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra);
                InfluenzaCaratteristiche fazioni43 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni);
                possibiliCosti.add(pietra43);
                possibiliCosti.add(fazioni43);
                break;
            case 44:
                InfluenzaCaratteristiche ferro44 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro);
                InfluenzaCaratteristiche fazioni44 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni);
                possibiliCosti.add(ferro44);
                possibiliCosti.add(fazioni44);
                break;
        }

        // The returned list follows insertion order, so callers see costs in the order they are
        // added in each case.
        return possibiliCosti;
    }

}
