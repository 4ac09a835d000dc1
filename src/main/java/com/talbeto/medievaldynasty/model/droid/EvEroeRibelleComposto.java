/*
 * Builds a four-scene composite rebellion event. getSoggetto produces a pipe-separated subject: a
 * random commoner's name as the rebel, then either a succession relative (with trait percentage
 * and character ID) or a random noble. getNomeRibelle and getNomeParente split the stored soggetto
 * back into those parts. getScene gives each choice an id of the form scene×10 + position, such as
 * 23 for scene 2, choice 3, and passes that same id to getBenefici, getPossibiliCosti and
 * generaDescrizioneSuccesso, which switch on it to attach rewards, costs and outcome text. Scenes
 * 1 to 3 lead on to the next composite scene and scene 4 closes the event, and every path through
 * getScene reads soggetto, so it has to be set first.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvEroeRibelleComposto  extends Evento
{
    public EvEroeRibelleComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena()
    {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.rivolta;
    }

    @Override
    public String getTitolo()
    {
        return context.getString(R.string.eroeribelle_composto_evento_titolo);
    }

    @Override
    public String getDescrizione()
    {
        return context.getString(R.string.eroeribelle_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack()
    {
        Suono s = new Suono(tipoSuono.battaglia_lunga);
        return s.url_suono;
    }

    /**
     * No characteristic types are given for any choice: the returned list is empty whatever scelta
     * is passed.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta)
    {
        ArrayList<tipoCaratteristica> tipi = new ArrayList<>();
        return tipi;
    }

    @Override
    public String getImmagine()
    {
        // Returns the event image as a plain name string; the per-scene image from generaImmagine
        // is a separate, empty value.
        return "evento_eroeribelle_composto";
    }

    /**
     * Builds the four scenes in order. Each choice's benefits, costs and success text are computed
     * once here, so their random values and the rebel's name are fixed in the returned Scelta
     * objects rather than drawn again when a choice is played.
     */
    @Override
    public ArrayList<Scena> getScene()
    {
        ArrayList<Scena> scene = new ArrayList<>();
        // Scene 1 uses ids 11 to 14, and each choice leads to the next composite scene. Unlike the
        // later scenes, the seventh argument is drawn anew for each choice with
        // Utility.getNumero(5, 15) instead of being a fixed number.
        ArrayList<Scelta> scelte = new ArrayList<>();

        // Scena 1
        // ###############################################################
        scelte.add(new Scelta(
                11,
                context.getString(R.string.eroeribelle_composto_scena_1_scelta_1),
                "",
                false,
                getBenefici(11),
                getPossibiliCosti(11),
                Utility.getNumero(5, 15),
                String.valueOf(tipoCaratteristica.oro),
                generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choice 12 gets a servi benefit from getBenefici. getPossibiliCosti has no case for 12,
        // so its cost list is empty, and generaDescrizioneSuccesso has no case either, so its
        // success text is empty.
        scelte.add(new Scelta(
                12,
                context.getString(R.string.eroeribelle_composto_scena_1_scelta_2),
                "",
                false,
                getBenefici(12),
                getPossibiliCosti(12),
                Utility.getNumero(5, 15),
                String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choice 13 gets a popolo benefit from getBenefici and takes its success text from the
        // eroeribelle_composto_fallimento string.
        scelte.add(new Scelta(
                13,
                context.getString(R.string.eroeribelle_composto_scena_1_scelta_3),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                Utility.getNumero(5, 15),
                String.valueOf(tipoCaratteristica.cibo),
                generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choice 14 gets a fazioni benefit and no cost; its success text is empty because
        // generaDescrizioneSuccesso only handles 11 and 13.
        scelte.add(new Scelta(
                14,
                context.getString(R.string.eroeribelle_composto_scena_1_scelta_4),
                "",
                false,
                getBenefici(14),
                getPossibiliCosti(14),
                Utility.getNumero(5, 15),
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));

        // Every scene's title and image come out empty, since generaTitoloScena and generaImmagine
        // return "" for any number; only the description differs between scenes.
        scene.add(new Scena(
                generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context));


        // Scena 2
        // ###############################################################
        scelte = new ArrayList<>();

        // Scene 2 uses ids 21 to 25, which neither switch in getBenefici covers, so these choices
        // have no benefit. Each carries at least one cost from getPossibiliCosti instead, and all
        // have an empty success text.
        scelte.add(new Scelta(
                21,
                context.getString(R.string.eroeribelle_composto_scena_2_scelta_1),
                "",
                false,
                getBenefici(21),
                getPossibiliCosti(21),
                5,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                22,
                context.getString(R.string.eroeribelle_composto_scena_2_scelta_2),
                "",
                false,
                getBenefici(22),
                getPossibiliCosti(22),
                10,
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                23,
                context.getString(R.string.eroeribelle_composto_scena_2_scelta_3),
                "",
                false,
                getBenefici(23),
                getPossibiliCosti(23),
                15,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        // Choice 24 is the only one with two costs, one on esercito and one on vassalli.
        scelte.add(new Scelta(
                24,
                context.getString(R.string.eroeribelle_composto_scena_2_scelta_4),
                "",
                false,
                getBenefici(24),
                getPossibiliCosti(24),
                25,
                String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                25,
                context.getString(R.string.eroeribelle_composto_scena_2_scelta_5),
                "",
                false,
                getBenefici(25),
                getPossibiliCosti(25),
                10,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));

        // The description of scene 2 also fills _PIANURA_ with a freshly generated name; see
        // generaDescrizioneScena.
        scene.add(new Scena(
                generaTitoloScena(2),
                generaDescrizioneScena(2),
                generaImmagine(2),
                "",
                scelte,
                context));

        // Scena 3
        // ###############################################################
        scelte = new ArrayList<>();

        // Scene 3 (ids 31 to 35) follows the pattern of scene 2: no benefit and one cost each, on
        // ferro for 31 to 33 and on oro for 34 and 35.
        scelte.add(new Scelta(
                31,
                context.getString(R.string.eroeribelle_composto_scena_3_scelta_1),
                "",
                false,
                getBenefici(31),
                getPossibiliCosti(31),
                5,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                32,
                context.getString(R.string.eroeribelle_composto_scena_3_scelta_2),
                "",
                false,
                getBenefici(32),
                getPossibiliCosti(32),
                10,
                String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                33,
                context.getString(R.string.eroeribelle_composto_scena_3_scelta_3),
                "",
                false,
                getBenefici(33),
                getPossibiliCosti(33),
                20,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                34,
                context.getString(R.string.eroeribelle_composto_scena_3_scelta_4),
                "",
                false,
                getBenefici(34),
                getPossibiliCosti(34),
                10,
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));
        scelte.add(new Scelta(
                35,
                context.getString(R.string.eroeribelle_composto_scena_3_scelta_5),
                "",
                false,
                getBenefici(35),
                getPossibiliCosti(35),
                20,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva,
                "",
                context));

        scene.add(new Scena(
                generaTitoloScena(3),
                generaDescrizioneScena(3),
                generaImmagine(3),
                "",
                scelte,
                context));

        // Scena 4
        // ###############################################################
        scelte = new ArrayList<>();

        // Choice 41 names the stored relative through getNomeParente, which returns the second
        // pipe-separated field of soggetto: either a noble's name or a relative's name with the
        // trait percentage. The character ID saved after a third pipe is not included. This is the
        // only choice using mostraEsitoMorteParente; the others in scene 4 use scenaCompostaEsito.
        scelte.add(new Scelta(
                41,
                context.getString(R.string.eroeribelle_composto_scena_4_scelta_1).replace("_NOME_",
                        getNomeParente()),
                "",
                false,
                getBenefici(41),
                getPossibiliCosti(41),
                20,
                String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(41),
                tipoScelta.mostraEsitoMorteParente,
                "",
                context));
        // Choices 42 to 44 each name a newly created character of a different type (noble, vassal,
        // church). The variable p is reused for each, and these names appear only in the choice
        // text.
        Personaggio p = new Personaggio(tipoPersonaggio.nobile, context);
        scelte.add(new Scelta(
                42,
                context.getString(R.string.eroeribelle_composto_scena_4_scelta_2).replace("_NOME_",
                        p.nomeCompleto),
                "",
                false,
                getBenefici(42),
                getPossibiliCosti(42),
                10,
                String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        p = new Personaggio(tipoPersonaggio.vassallo, context);
        scelte.add(new Scelta(
                43,
                context.getString(R.string.eroeribelle_composto_scena_4_scelta_3).replace("_NOME_",
                        p.nomeCompleto),
                "",
                false,
                getBenefici(43),
                getPossibiliCosti(43),
                10,
                String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        p = new Personaggio(tipoPersonaggio.chiesa, context);
        scelte.add(new Scelta(
                44,
                context.getString(R.string.eroeribelle_composto_scena_4_scelta_4).replace("_NOME_",
                        p.nomeCompleto),
                "",
                false,
                getBenefici(44),
                getPossibiliCosti(44),
                10,
                String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito,
                "",
                context));
        // Choice 45 has no _NOME_ replacement. Its dinastia benefit uses Generatore.getValore(1),
        // while the other scene 4 choices use getValore(2).
        scelte.add(new Scelta(
                45,
                context.getString(R.string.eroeribelle_composto_scena_4_scelta_5),
                "",
                false,
                getBenefici(45),
                getPossibiliCosti(45),
                30,
                String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito,
                "",
                context));

        scene.add(new Scena(
                generaTitoloScena(4),
                generaDescrizioneScena(4),
                generaImmagine(4),
                "",
                scelte,
                context));

        return scene;
    }

    @Override
    public String generaTitoloScena(int numeroScena)
    {
        String ret = "";

        return ret;
    }

    @Override
    public String generaImmagine(int numeroScena)
    {
        return "";
    }

    /**
     * Collects the candidate texts for the requested scene and picks one at random; every case
     * adds a single text, so that text is the one returned. Scenes 1, 2 and 4 put the rebel's name
     * into _NOME_, and scene 3 has no such replacement. A number outside 1 to 4 leaves testi
     * empty, so the pick below has no element to return.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        ArrayList<String> testi = new ArrayList<>();

        switch (numeroScena)
        {
            case 1:
                String s = context.getString(R.string.eroeribelle_composto_scena_1_descrizione_1);
                s = s.replace("_NOME_", getNomeRibelle());
                testi.add(s);
                break;
            case 2:
                s = context.getString(R.string.eroeribelle_composto_scena_2_descrizione_1);
                s = s.replace("_NOME_", getNomeRibelle());
                s = s.replace("_PIANURA_", Generatore.generaNome(tipoNome.pianura, context));
                testi.add(s);
                break;
            case 3:
                s = context.getString(R.string.eroeribelle_composto_scena_3_descrizione_1);
                testi.add(s);
                break;
            case 4:
                s = context.getString(R.string.eroeribelle_composto_scena_4_descrizione_1);
                s = s.replace("_NOME_", getNomeRibelle());
                testi.add(s);
                break;
        }

        // The random position indexes testi directly, so this relies on getNumero(0, n) staying
        // below n; with one text it has to be 0.
        int pos = Utility.getNumero(0, testi.size());
        // _TITOLO_ is replaced after the pick, with a newly generated title on each call.
        return testi.get(pos).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Only choices 11 and 13 get a text, taken from the success and the failure string
     * respectively. Every other id leaves s empty, and the replacements below leave an empty
     * string empty.
     */
    @Override
    public String generaDescrizioneSuccesso(int scelta)
    {
        String s = "";
        switch (scelta)
        {
            case 11:
                s = context.getString(R.string.eroeribelle_composto_successo);
                break;
            case 13:
                s = context.getString(R.string.eroeribelle_composto_fallimento);
                break;
            default:
                break;
        }

        s = s.replace("_TITOLO_", Generatore.generaTitolo(context));
        // The rebel's name comes from soggetto through getNomeRibelle, so this needs the subject
        // already set.
        s = s.replace("_NOME_", getNomeRibelle());
        return s;
    }

    @Override
    public String generaDescrizioneFallimento(int scelta)
    {
        String ret = "";

        return ret;
    }

    @Override
    public boolean getEventoStorico()
    {
        return false;
    }

    /**
     * Builds the subject string: a random commoner's name as the rebel, a pipe, then the relative
     * part. For example, a relative with trait percentage 7 and ID 42 gives 'Rebel|Relative
     * (label: 07)|42', and with no relatives the result is 'Rebel|Noble'.
     */
    @Override
    public String getSoggetto()
    {
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        // Senza parenti per la successione si usa il nome di un nobile
        Personaggio p = new Personaggio(tipoPersonaggio.nobile, context);
        String nomeParente = p.nomeCompleto;
        // With at least one relative, the noble's name set above is overwritten by the chosen
        // relative's name.
        if (parenti.size() > 0)
        {
            // Si sceglie a caso uno dei parenti per la successione
            int posizione = Utility.getNumero(0, parenti.size());
            // The same position selects both the entry used for the name and the one passed to
            // Parente, so the name and the trait percentage refer to the same relative.
            DatiParente datiParente = parenti.get(posizione);
            DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParente.id_personaggio, context);
            nomeParente = datiPersonaggio.nomeCompleto;

            Parente parente = new Parente(parenti.get(posizione), context);
            // %02d pads the percentage to at least two digits: 7 becomes '07', while 100 stays
            // '100'.
            nomeParente += " (" + context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format("%02d", parente.percTrattiPositivi) + ")";

            // Salvo l'ID personaggio per usarlo durante lo svolgimento dell'evento
            nomeParente += "|" + String.valueOf(datiPersonaggio.Id);
        }
        // Formato: nome del ribelle|nome del parente
        return new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto + "|" + nomeParente;
    }

    /**
     * Returns the text before the first pipe of soggetto, which is the rebel name written by
     * getSoggetto; without a pipe the whole soggetto is returned. soggetto must not be null, since
     * contains is called on it.
     */
    public String getNomeRibelle()
    {
        String ret = soggetto;
        if (soggetto.contains("|"))
        {
            // split takes a regex, so the pipe is escaped; an unescaped '|' would split between
            // every character.
            String[] elementi = soggetto.split("\\|");
            ret = elementi[0];
        }
        return ret;
    }

    /**
     * Returns the second pipe-separated field. For 'Rebel|Name (label: 07)|42' this is 'Name
     * (label: 07)', since the ID is the third field; for 'Rebel|Noble' it is the noble's name.
     */
    public String getNomeParente()
    {
        String ret = soggetto;
        if (soggetto.contains("|"))
        {
            String[] elementi = soggetto.split("\\|");
            ret = elementi[1];
        }
        return ret;
    }

    /**
     * Adds at most one benefit for any choice id. The first switch covers scene 1 (11 to 14) and
     * the second covers scene 4 (41 to 45); their case sets do not overlap, and ids from scenes 2
     * and 3 get an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (scelta)
        {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.servi));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.popolo));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
        }

        switch (scelta)
        {
            case 41: // x nobiltà
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 42: // x fazioni
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 43: // x vassalli
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                break;
            case 44: // x chiesa
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa));
                break;
            case 45: // x dinastia
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
        }

        return benefici;
    }

    /**
     * Costs are defined only for scenes 2 and 3, so ids from scenes 1 and 4 get an empty list.
     * Every entry passes a negative argument to Generatore.getValore, and only id 24 adds two
     * entries.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();

        switch (scelta)
        {
            case 22: // x fazioni
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                break;
            case 23: // x nobiltà
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                break;
            case 21: // x vassalli
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 24: // x esercito
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 25: // x dinastia
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 31: // x nobiltà
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 32: // x esercito
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 33: // x vassalli
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
                break;
            case 34: // x fazioni
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 35: // x dinastia
                caratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
        }

        return caratteristiche;
    }
}
