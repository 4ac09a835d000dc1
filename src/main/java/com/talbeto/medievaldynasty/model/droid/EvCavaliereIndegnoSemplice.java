/*
 * Defines a one-scene misfortune event about a knight. getScene builds nine candidate choices,
 * each with benefits from getBenefici and costs from getPossibiliCosti, then offers three distinct
 * ones at random plus a fixed go-back choice. The scene title and description are each drawn at
 * random from two string resources. They are filled with a generated title, and the description
 * also gets the full name of a knight created on the spot. All choices share the same success text
 * and an empty failure text, and every string is read through the inherited context field set by
 * the superclass constructor.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCavaliereIndegnoSemplice extends Evento {

    /**
     * Passes every argument unchanged to Evento; this class declares no fields of its own.
     */
    public EvCavaliereIndegnoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena(){
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento(){
        return tipoEvento.sfortuna;    // è un evento che mostra la sfortuna
    }

    @Override
    public String getTitolo(){
        return context.getString(R.string.cavaliereindegno_semplice_evento_titolo);    // è il titolo dell'evento
    }

    @Override
    public String getDescrizione(){
        return context.getString(R.string.cavaliereindegno_semplice_evento_descrizione);    // è la descrizione dell'evento
    }

    /**
     * Wraps the short negative sound type in a Suono and returns only its url_suono.
     */
    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.negativa_corta);
        return suono.url_suono;
    }

    /**
     * Builds exactly one scene. All nine candidates are constructed before any is picked, so
     * getBenefici, getPossibiliCosti and generaDescrizioneSuccesso run for each of them and their
     * random values are drawn even for the six choices that end up not being shown.
     */
    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> ret = new ArrayList<Scena>();

        ArrayList<Scelta> sceltePossibili = new ArrayList<Scelta>();
        sceltePossibili.add(new Scelta(1, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(2, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(3, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(4, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_4), "", false, getBenefici(4), getPossibiliCosti(4), 100, generaDescrizioneFallimento(4), generaDescrizioneSuccesso(4), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(5, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_5), "", false, getBenefici(5), getPossibiliCosti(5), 100, generaDescrizioneFallimento(5), generaDescrizioneSuccesso(5), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(6, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_6), "", false, getBenefici(6), getPossibiliCosti(6), 100, generaDescrizioneFallimento(6), generaDescrizioneSuccesso(6), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(7, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_7), "", false, getBenefici(7), getPossibiliCosti(7), 100, generaDescrizioneFallimento(7), generaDescrizioneSuccesso(7), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(8, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_8), "", false, getBenefici(8), getPossibiliCosti(8), 100, generaDescrizioneFallimento(8), generaDescrizioneSuccesso(8), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(9, context.getString(R.string.cavaliereindegno_semplice_scena_1_scelta_9), "", false, getBenefici(9), getPossibiliCosti(9), 100, generaDescrizioneFallimento(9), generaDescrizioneSuccesso(9), tipoScelta.mostraEsito, "", context));

        // Keeps drawing indices with Utility.getNumero until three different choices are held, and
        // the contains check throws away repeats. The loop can only finish while sceltePossibili
        // has at least three candidates.
        ArrayList<Scelta> sceltePossibiliVere = new ArrayList<Scelta>();
        while(sceltePossibiliVere.size() < 3){
            Scelta scelta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePossibiliVere.contains(scelta))
                sceltePossibiliVere.add(scelta);
        }

        // Added after the random picks, so the go-back choice is always the fourth entry. Id 13
        // matches no case in getBenefici or getPossibiliCosti, so it carries empty benefit and
        // cost lists. Its impegniStagionali type and explanation text set it apart from the
        // mostraEsito choices.
        sceltePossibiliVere.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The image name comes from generaImmagine(1), which returns the same name for any scene
        // number.
        ret.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePossibiliVere, context));

        return ret;
    }

    @Override
    public String getSoggetto(){
        return "";
    }

    /**
     * Does not read scelta, so every choice gets the same text with _TITOLO_ replaced by a title
     * from Generatore. Because getScene calls this once per candidate, each call asks Generatore
     * for a title again.
     */
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        return context.getString(R.string.cavaliereindegno_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Titles exist only for scene 1, so callers must pass 1, as getScene does; any other value
     * leaves the list empty before an index is drawn from it.
     */
    @Override
    public String generaTitoloScena(int scena){
        String ret = "";

        ArrayList<String> titoli = new ArrayList<String>();

        if (scena == 1){
            titoli.add(context.getString(R.string.cavaliereindegno_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.cavaliereindegno_semplice_scena_1_titolo_2));
        }

        // Picks one of the two title variants using the index from Utility.getNumero.
        int scelta = Utility.getNumero(0, titoli.size());
        ret = titoli.get(scelta).replace("_TITOLO", Generatore.generaTitolo(context));

        return ret;
    }

    /**
     * As with titles, only scene 1 fills the list, so any other value leaves nothing to pick from.
     */
    @Override
    public String generaDescrizioneScena(int scena){
        String ret = "";

        ArrayList<String> descrizioni = new ArrayList<String>();

        if (scena == 1){
            descrizioni.add(context.getString(R.string.cavaliereindegno_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.cavaliereindegno_semplice_scena_1_descrizione_2));
        }

        // A new knight Personaggio is built on each call just to supply nomeCompleto for the
        // _NOME_ placeholder.
        Personaggio cavaliere = new Personaggio(tipoPersonaggio.cavaliere, context);
        String nomeCompleto = cavaliere.nomeCompleto;

        int scelta = Utility.getNumero(0, descrizioni.size());
        ret = descrizioni.get(scelta).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", nomeCompleto);

        return ret;
    }

    /**
     * Returns a new empty list for every choice.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta){
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    /**
     * Returns the gains for a choice as InfluenzaCaratteristiche entries, at most one per choice.
     * Choice 4, for example, yields one entry on oro valued Generatore.getValore(2). Choices 2, 3,
     * 5, 8 and 9 use getValore(1), and choices 6 and 7 use getValore(2). Choice 1 and the go-back
     * id 13 match no case and return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta){
        ArrayList<InfluenzaCaratteristiche> ret = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        // Ids without a case keep this default, but their characteristic list stays empty, so no
        // entry is created from it.
        int fedelta = Generatore.getValore(0);
        switch (scelta){
            case 3:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.chiesa);
                break;
            case 2:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 4:
                fedelta = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 5:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 6:
                fedelta = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 7:
                fedelta = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.barbari);
                break;
            case 8:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.ferro);
                break;
            case 9:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.fazioni);
                break;
        }

        // Each case adds a single characteristic, so the loop, which wants exactly one distinct
        // pick, ends on its first draw. The size check keeps it from spinning when no case
        // matched.
        ArrayList<tipoCaratteristica> vere_caratteristiche = new ArrayList<tipoCaratteristica>();
        if (caratteristiche.size() > 0) {
            while (vere_caratteristiche.size() != 1) {
                tipoCaratteristica vera_caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!vere_caratteristiche.contains(vera_caratteristica))
                    vere_caratteristiche.add(vera_caratteristica);
            }

            // All entries share the one fedelta value drawn for this call.
            for (int k = 0; k < vere_caratteristiche.size(); k++)
                ret.add(new InfluenzaCaratteristiche(0, fedelta, vere_caratteristiche.get(k)));
        }

        return ret;
    }

    /**
     * Returns the penalties for a choice. Single-characteristic cases set num to 1. Choices 4, 6
     * and 7 keep the default num of 2 and list two characteristics, so both are picked, in random
     * order. Choice 1, for instance, yields one esercito entry valued Generatore.getValore(-2),
     * while choice 6 yields chiesa and popolo entries sharing one getValore(-2) value.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        ArrayList<InfluenzaCaratteristiche> ret = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        int fedelta = Generatore.getValore(0);
        // num is how many distinct characteristics receive a cost. It must never exceed the number
        // a case adds, or the selection loop below never finishes.
        int num = 2;

        switch (scelta){
            case 3:
                fedelta = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.esercito);
                num = 1;
                break;
            case 2:
                fedelta = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.esercito);
                num = 1;
                break;
            case 1:
                fedelta = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.esercito);
                num = 1;
                break;
            case 8:
                fedelta = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.nobilta);
                num = 1;
                break;
            case 6:
                fedelta = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.chiesa);
                caratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 5:
                fedelta = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.chiesa);
                num = 1;
                break;
            case 4:
                fedelta = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 9:
                fedelta = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.vassalli);
                num = 1;
                break;
            case 7:
                fedelta = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                break;
        }

        ArrayList<tipoCaratteristica> vere_caratteristiche = new ArrayList<tipoCaratteristica>();
        // Id 13 matches no case, so it keeps num at 2 with an empty list. This size check is what
        // stops the loop from waiting forever for two picks.
        if (caratteristiche.size() > 0) {
            while (vere_caratteristiche.size() != num){
                tipoCaratteristica vera_caratteristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!vere_caratteristiche.contains(vera_caratteristica))
                    vere_caratteristiche.add(vera_caratteristica);
            }

            for (int k = 0; k < vere_caratteristiche.size(); k++)
                ret.add(new InfluenzaCaratteristiche(0, fedelta, vere_caratteristiche.get(k)));
        }

        return ret;
    }

    /**
     * Always empty; getScene passes it as the failure text of every choice.
     */
    @Override
    public String generaDescrizioneFallimento(int scelta){
        String ret = "";

        return ret;
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }

    /**
     * Returns the same image name as getImmagine, whatever the scene number.
     */
    @Override
    public String generaImmagine(int scena){
        return "evento_cavaliereindegno_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_cavaliereindegno_semplice";
    }
}
