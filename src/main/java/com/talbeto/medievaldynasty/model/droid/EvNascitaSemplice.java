/*
 * Defines an automatic one-scene event for a birth in the ruling family. getSoggetto encodes the
 * child as sex flag and name joined by a pipe. getNomeFiglioDaSoggetto reads the name back from
 * the soggetto field, and the event description and success text both rely on it. getScene puts
 * the three outcome choices in random order and appends a return choice. Each outcome choice gets
 * random benefits and costs from getBenefici and getPossibiliCosti, keyed by the choice number.
 * The text methods fill the _TITOLO_ and _NOME_ markers with generated titles and names.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvNascitaSemplice extends Evento{

    public EvNascitaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    /**
     * Builds a new child Parente of the living sovereign and returns its isMaschio flag and name
     * joined by a pipe. With no living sovereign it falls back to the fixed text 1|..., which
     * still has a pipe, so the name part reads as three dots.
     */
    @Override
    public String getSoggetto() {
        String ret = "";
        DatiPersonaggio sovranoVivo = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        if(sovranoVivo!=null){
            Parente figlio = new Parente(sovranoVivo.Id, tipoParente.figlio, context);
            ret = String.valueOf(figlio.isMaschio)+"|"+figlio.nome;
        }else{
            ret = "1|...";
        }
        return ret;
    }

    /**
     * Splits the inherited soggetto field on a literal pipe (the backslashes escape the regex
     * metacharacter) and returns the second part. For a soggetto of true|Ada it returns Ada. A
     * soggetto without a pipe would make index 1 throw ArrayIndexOutOfBoundsException.
     */
    public String getNomeFiglioDaSoggetto() {
        String[] dati = soggetto.split("\\|");
        String nomeFiglio = dati[1];
        return nomeFiglio;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.nascita_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        String ret = context.getString(R.string.nascita_semplice_evento_descrizione);

        String descrizioneNomeFiglio = context.getString(R.string.nascita_semplice_evento_descrizione_nomefiglio);

        String nomeFiglio = getNomeFiglioDaSoggetto();

        // Puts the child's name into the second sentence, which is joined to the base description
        // with a single space.
        descrizioneNomeFiglio = descrizioneNomeFiglio.replace("_NOME_", nomeFiglio);
        ret = ret + " "+descrizioneNomeFiglio;

        return ret;
    }

    @Override
    public String getImmagine() {
        return "evento_nascita_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.famigliareale_corta);
        return suono.url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Builds one scene. All three outcome choices share the same success text and an empty failure
     * text, and they differ only in their label and in the random effects drawn for numbers 1 to
     * 3.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> sceltepossibili = new ArrayList<>();
        Scelta sclt;

        //scena 1
        sclt = new Scelta(1, context.getString(R.string.nascita_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsitoNascita, "", context);
        sceltepossibili.add(sclt);
        sclt = new Scelta(2, context.getString(R.string.nascita_semplice_scena_1_scelta_2), "",
                false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsitoNascita, "", context);
        sceltepossibili.add(sclt);
        sclt = new Scelta(3, context.getString(R.string.nascita_semplice_scena_1_scelta_3), "",
                false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsitoNascita, "", context);
        sceltepossibili.add(sclt);
        ArrayList<Scelta> scelteArrayList = new ArrayList<>();
        // Draws random indices until all three distinct choices are taken, so the result is the
        // full pool in shuffled order. The loop ends only if the pool holds at least three
        // distinct choices.
        while(scelteArrayList.size()<3) {
            Scelta sc = sceltepossibili.get(Utility.getNumero(0, sceltepossibili.size()));
            if(!scelteArrayList.contains(sc)) {
                scelteArrayList.add(sc);
            }
        }

        // Appended after the shuffle, so the return choice is always the fourth entry. Number 13
        // falls to the default branch in both effect methods, which yields no benefits and no
        // costs.
        Scelta sceltaBack  = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100, "", "",
                tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelteArrayList.add(sceltaBack);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1),
                generaImmagine(1), "", scelteArrayList, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        // Ignores numeroScena. It appends the child-name sentence after a period and a space, then
        // replaces _TITOLO_ in the combined text, so the marker may sit in either resource.
        String ret = context.getString(R.string.nascita_semplice_scena_1_successo);

        String descrizioneFiglio = context.getString(R.string.nascita_semplice_scena_1_successo_spiegazione);

        String nomeFiglio = getNomeFiglioDaSoggetto();

        descrizioneFiglio = descrizioneFiglio.replace("_NOME_", nomeFiglio);
        ret = ret + ". "+descrizioneFiglio;
        ret = ret.replace("_TITOLO_", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        return "";
    }

    @Override
    public String generaTitoloScena(int numerodescrizione) {
        String ret = "";
        ArrayList<String> potentialTitles = new ArrayList<>();

        // Number 1 offers two candidate titles. Any other number leaves the list empty before the
        // pick.
        switch (numerodescrizione) {
            case 1:
                potentialTitles.add(context.getString(R.string.nascita_semplice_scena_1_titolo_1));
                potentialTitles.add(context.getString(R.string.nascita_semplice_scena_1_titolo_2));
                break;
            default:
                break;
        }

        ret = potentialTitles.get(Utility.getNumero(0, potentialTitles.size()));
        ret = ret.replace("_TITOLO_", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public String generaDescrizioneScena(int numerodescrizione) {
        String ret = "";
        ArrayList<String> potentialDescriptions = new ArrayList<>();

        switch (numerodescrizione) {
            case 1:
                potentialDescriptions.add(context.getString(R.string.nascita_semplice_scena_1_descrizione_1));
                potentialDescriptions.add(context.getString(R.string.nascita_semplice_scena_1_descrizione_2));
                break;
            default:
                break;
        }

        ret = potentialDescriptions.get(Utility.getNumero(0, potentialDescriptions.size()));
        ret = ret.replace("_TITOLO_", Generatore.generaTitolo(context));
        // _NOME_ here gets the full name of a freshly built cavaliere Personaggio, not the child's
        // name used in the other texts.
        String nomeLeader = new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto;
        ret = ret.replace("_NOME_", nomeLeader);

        return ret;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numerodescrizione) {
        ArrayList<tipoCaratteristica> caratteristicheColpite = new ArrayList<>();

        return caratteristicheColpite;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numerodescrizione) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristichePossibiliDaScegliere = new ArrayList<>();
        // Each call draws fresh random effects. One valore from Generatore.getValore is shared by
        // every picked characteristic. Choice 1 takes two of seven characteristics with
        // getValore(2), choice 2 takes two of the same seven with getValore(1), and choice 3 takes
        // one of popolo, nobilta and cultura with getValore(1).
        int caratteristicheDaScegliere = 2;

        switch (numerodescrizione) {
            case 1:
                valore = Generatore.getValore(2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.popolo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.esercito);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cultura);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.vassalli);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.chiesa);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.fazioni);
                break;
            case 2:
                valore = Generatore.getValore(1);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.popolo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.esercito);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cultura);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.vassalli);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.chiesa);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.fazioni);
                break;
            case 3:
                valore = Generatore.getValore(1);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.popolo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cultura);
                caratteristicheDaScegliere = 1;
                break;
            default:
                // The default branch adds no candidates, so the size check below skips the picks
                // and returns an empty list.
                caratteristicheDaScegliere = 1;
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristichePossibiliDaScegliere.size()>0) {
            // The loop waits for exactly caratteristicheDaScegliere distinct entries, so that
            // count must not exceed the number of distinct candidates or the loop never ends.
            while (scelte.size() != caratteristicheDaScegliere) {
                tipoCaratteristica sceltaString = caratteristichePossibiliDaScegliere.get(Utility.getNumero(0, caratteristichePossibiliDaScegliere.size()));
                if (!scelte.contains(sceltaString)) {
                    scelte.add(sceltaString);
                }
            }

            for (int a = 0; a < scelte.size(); a++) {
                // Each picked characteristic becomes one InfluenzaCaratteristiche carrying the
                // shared valore, with 0 as the first argument.
                InfluenzaCaratteristiche ic = new InfluenzaCaratteristiche(0, valore, scelte.get(a));
                benefici.add(ic);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numerodescrizione) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristichePossibiliDaScegliere = new ArrayList<>();
        // Choice 1 picks two of the two candidates, so it always costs both cibo and oro, at
        // getValore(-1). Choice 2 picks one of them at random, at the same level.
        int caratteristicheDaScegliere = 2;

        switch (numerodescrizione) {
            case 1:
                valore = Generatore.getValore(-1);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cibo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.oro);
                break;
            case 2:
                valore = Generatore.getValore(-1);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cibo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.oro);
                caratteristicheDaScegliere = 1;
                break;
            case 3:
                valore = Generatore.getValore(0);
                // Choice 3 sets the count to 0 and adds no candidates, so it has no costs. The
                // default branch likewise returns an empty list.
                caratteristicheDaScegliere = 0;
                break;
            default:
                caratteristicheDaScegliere = 1;
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristichePossibiliDaScegliere.size()>0) {
            while (scelte.size() != caratteristicheDaScegliere) {
                tipoCaratteristica sceltaString = caratteristichePossibiliDaScegliere.get(Utility.getNumero(0, caratteristichePossibiliDaScegliere.size()));
                if (!scelte.contains(sceltaString)) {
                    scelte.add(sceltaString);
                }
            }

            for (int a = 0; a < scelte.size(); a++) {
                InfluenzaCaratteristiche ic = new InfluenzaCaratteristiche(0, valore, scelte.get(a));
                costi.add(ic);
            }
        }

        return costi;
    }

    @Override
    public String generaImmagine(int numerodescrizione) {
        return "evento_nascita_semplice";
    }
}
