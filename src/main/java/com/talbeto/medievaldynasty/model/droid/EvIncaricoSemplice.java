/*
 * Defines a single-scene intrigue event in which the player picks among three choices shown in
 * random order, followed by a fixed choice of type impegniStagionali. getSoggetto sets the
 * subject. When there is one, it uses the first relative from
 * DatiParente.getDatiParentePerSuccessione, encoded as display text and character id joined by a
 * pipe; otherwise it uses a generated noble's name. getNomeSoggetto removes the id again so the
 * name can go into the choice text. getScene assembles the choices, taking benefits and costs from
 * getBenefici and getPossibiliCosti by choice id, and gives every choice the same shared success
 * and failure texts.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvIncaricoSemplice extends Evento
{
    /**
     * Forwards every argument unchanged to Evento.
     */
    public EvIncaricoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.intrigo; }

    @Override
    public String getSoggetto()
    {
        ArrayList<DatiParente> datiParenti = DatiParente.getDatiParentePerSuccessione(context);

        // This generated noble is the fallback for an empty list; it is built even when a relative
        // exists and then overwritten.
        String contenuto = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;

        if (datiParenti.size() > 0)
        {
            DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParenti.get(0).id_personaggio, context);

            contenuto = datiPersonaggio.nomeCompleto;

            Parente parente = new Parente(datiParenti.get(0), context);

            // %02d pads the percentage to two digits, so 7 becomes 07 and 85 stays 85.
            String trattiPositivi = context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format("%02d", parente.percTrattiPositivi);

            // Example: name N, label L, percentage 7 and id 42 give "N (L: 07)|42".
            // getNomeSoggetto splits on that pipe.
            contenuto = datiPersonaggio.nomeCompleto + " (" + trattiPositivi + ")|" + String.valueOf(datiPersonaggio.Id);
        }

        return contenuto;
    }

    /**
     * Returns soggetto up to its first pipe. A subject from the fallback branch has no pipe and is
     * returned whole.
     */
    public String getNomeSoggetto() {
        String nomeSoggetto;

        nomeSoggetto = soggetto;

        if (soggetto.contains("|")) {
            // split takes a regular expression, so the pipe must be escaped; an unescaped pipe
            // would match the empty string and split between every character.
            String[] valoriSoggetto = soggetto.split("\\|");
            nomeSoggetto = valoriSoggetto[0];
        }

        return nomeSoggetto;
    }

    @Override
    public String getTitolo() { return context.getString(R.string.incaricodelicato_semplice_evento_titolo); }

    @Override
    public String getDescrizione() { return context.getString(R.string.incaricodelicato_semplice_evento_descrizione); }

    @Override
    public String getImmagine() { return "evento_incaricodelicato_semplice"; }

    @Override
    public String getSoundtrack() { return new Suono(tipoSuono.misteriosa_corta).url_suono; }

    @Override
    public boolean getEventoStorico() { return false; }

    @Override
    public String generaTitoloScena(int numeroScena)
    {
        // Only scene 1 has titles, and the two variants are chosen between at random.
        ArrayList<String> titoli = new ArrayList<>();

        switch (numeroScena)
        {
            case 1:
                titoli.add(context.getString(R.string.incaricodelicato_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.incaricodelicato_semplice_scena_1_titolo_2));
                break;
        }

        // The random value indexes the list, so any scene number other than 1 leaves it empty with
        // nothing to return.
        String descrizione = titoli.get(Utility.getNumero(0, titoli.size()));

        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        ArrayList<String> descrizioni = new ArrayList<>();

        switch (numeroScena)
        {
            case 1:
                descrizioni.add(context.getString(R.string.incaricodelicato_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.incaricodelicato_semplice_scena_1_descrizione_2));
                break;
        }

        String descrizione = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        // In the description, _NOME_ gets a name generated with tipoNome.regno, whereas in choice
        // 2 the same placeholder gets the subject's name.
        descrizione = descrizione.replace("_NOME_", Generatore.generaNome(tipoNome.regno, context));

        return descrizione;
    }

    @Override
    public String generaImmagine(int numeroScena)
    {
        return "evento_incaricodelicato_semplice";
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta)
    {
        // The choice number is ignored: every choice shares one success text, with a newly
        // generated title.
        return context.getString(R.string.incaricodelicato_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta)
    {
        // As with success, every choice gets the same failure text with a newly generated title.
        return context.getString(R.string.incaricodelicato_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        Scena scena;

        ArrayList<Scelta> scelte_disponibili = new ArrayList<>();
        ArrayList<Scelta> scelte_perScena = new ArrayList<>();

        // Choices 1 to 3 pass the fixed numbers 70, 60 and 40. Their types differ:
        // mostraEsitoMorte, mostraEsitoMorteParente and mostraEsito.
        Scelta scelta;

        //Scelta 1
        scelta = new Scelta(1, context.getString(R.string.incaricodelicato_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoMorte, "", context);
        scelte_disponibili.add(scelta);

        //Scelta 2
        scelta = new Scelta(2, context.getString(R.string.incaricodelicato_semplice_scena_1_scelta_2).replace("_NOME_", getNomeSoggetto()), "", false, getBenefici(2), getPossibiliCosti(2), 60, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsitoMorteParente, "", context);
        // Choice 2 shows the subject through getNomeSoggetto, so the pipe and id never reach the
        // displayed text.
        scelte_disponibili.add(scelta);

        //Scelta 3
        String nomeNemico = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;

        // Choice 3 inserts the name of a newly generated noble, separate from the event's subject.
        scelta = new Scelta(3, context.getString(R.string.incaricodelicato_semplice_scena_1_scelta_3).replace("_NOME_", nomeNemico), "", false, getBenefici(3), getPossibiliCosti(3), 40, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        scelte_disponibili.add(scelta);

        //Vengono recuperate 3 scelte casuali
        while (scelte_perScena.size() < 3)
        {
            // With exactly three available choices, the loop ends only once all three are drawn,
            // so in effect it shuffles their order; a choice already picked is skipped and drawn
            // again. With fewer than three distinct entries in scelte_disponibili, the loop could
            // never end.
            Scelta sceltaAgg = scelte_disponibili.get(Utility.getNumero(0, scelte_disponibili.size()));

            if (!scelte_perScena.contains(sceltaAgg))
                scelte_perScena.add(sceltaAgg);
        }

        //Crea scelta: Impegni stagionali
        Scelta sceltaTornaIndietro = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // This go-back choice is always appended last, after the random three. Its id 13 matches
        // no case in getBenefici or getPossibiliCosti, so both of its lists are empty.
        scelte_perScena.add(sceltaTornaIndietro);

        // This is the only scene; its title and description are generated at this point, on each
        // call of getScene.
        scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_perScena, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta)
    {
        // No choice lists characteristics.
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta)
    {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        // Ids without a case keep this default, but it is never used for them because no
        // characteristic gets added.
        int valoreCostante = Generatore.getValore(0);

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        switch (idScelta)
        {
            // Ids 1 to 3 give the same benefit: getValore(3) applied to vassalli.
            case 1:
                valoreCostante = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.vassalli);
                break;

            case 2:
                valoreCostante = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.vassalli);
                break;

            case 3:
                valoreCostante = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.vassalli);
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_significative = new ArrayList<>();

        if (caratteristiche.size() > 0)
        {
            // Draws at random until exactly one distinct characteristic is held. Each case adds a
            // single candidate, so the first draw ends the loop.
            while(caratteristiche_significative.size() != 1)
            {
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));

                if (!caratteristiche_significative.contains(caratteristica))
                    caratteristiche_significative.add(caratteristica);
            }

            // Every selected characteristic receives the same valoreCostante.
            for (int i = 0; i < caratteristiche_significative.size(); i++)
            {
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valoreCostante, caratteristiche_significative.get(i));

                benefici.add(influenza);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta)
    {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        int valoreCostante = Generatore.getValore(0);

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        switch (idScelta)
        {
            // Only choice 3 carries a cost, getValore(-2) on nobilta; ids 1, 2 and 13 give an
            // empty list.
            case 3:
                valoreCostante = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche_significative = new ArrayList<>();

        if (caratteristiche.size() > 0)
        {
            // Uses the same single-pick loop as getBenefici; with one candidate it stops after the
            // first draw.
            while(caratteristiche_significative.size() != 1)
            {
                tipoCaratteristica caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));

                if (!caratteristiche_significative.contains(caratteristica))
                    caratteristiche_significative.add(caratteristica);
            }

            for (int i = 0; i < caratteristiche_significative.size(); i++)
            {
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valoreCostante, caratteristiche_significative.get(i));

                costi.add(influenza);
            }
        }

        return costi;
    }
}
