/*
 * Defines a one-scene fortunate event about a knight. getScene assembles nine candidate choices
 * from string resources, keeps three distinct ones at random and appends a fixed go-back choice.
 * Benefits vary per choice through getBenefici, while getPossibiliCosti gives no costs for any
 * choice, so every pick only adds. Titles and descriptions are drawn from two resource variants
 * each and filled with a generated title and a newly built knight's full name.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCavaliereVestizioneSemplice extends Evento {

    /**
     * Hands all arguments straight to Evento.
     */
    public EvCavaliereVestizioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena(){
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento(){
        return tipoEvento.fortuna;    // è un evento che mostra la fortuna
    }

    @Override
    public String getTitolo(){
        return context.getString(R.string.cavalierevestizione_semplice_evento_titolo);    // è il titolo dell'evento
    }

    @Override
    public String getDescrizione(){
        return context.getString(R.string.cavalierevestizione_semplice_evento_descrizione);    // è la descrizione dell'evento
    }

    @Override
    public String getSoundtrack(){
        // Uses the short positive sound type and returns only its url_suono.
        Suono suono = new Suono(tipoSuono.positiva_corta);
        return suono.url_suono;
    }

    /**
     * Constructs all nine candidates before choosing, so getBenefici draws values for every one of
     * them, including those not offered.
     */
    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> ret = new ArrayList<Scena>();

        ArrayList<Scelta> sceltePossibili = new ArrayList<Scelta>();
        sceltePossibili.add(new Scelta(1, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(2, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(3, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(4, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_4), "", false, getBenefici(4), getPossibiliCosti(4), 100, generaDescrizioneFallimento(4), generaDescrizioneSuccesso(4), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(5, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_5), "", false, getBenefici(5), getPossibiliCosti(5), 100, generaDescrizioneFallimento(5), generaDescrizioneSuccesso(5), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(6, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_6), "", false, getBenefici(6), getPossibiliCosti(6), 100, generaDescrizioneFallimento(6), generaDescrizioneSuccesso(6), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(7, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_7), "", false, getBenefici(7), getPossibiliCosti(7), 100, generaDescrizioneFallimento(7), generaDescrizioneSuccesso(7), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(8, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_8), "", false, getBenefici(8), getPossibiliCosti(8), 100, generaDescrizioneFallimento(8), generaDescrizioneSuccesso(8), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(9, context.getString(R.string.cavalierevestizione_semplice_scena_1_scelta_9), "", false, getBenefici(9), getPossibiliCosti(9), 100, generaDescrizioneFallimento(9), generaDescrizioneSuccesso(9), tipoScelta.mostraEsito, "", context));

        // Keeps drawing random indices until three distinct choices are held; contains rejects
        // duplicates, so at least three candidates are needed for the loop to end.
        ArrayList<Scelta> sceltePossibiliVere = new ArrayList<Scelta>();
        while(sceltePossibiliVere.size() < 3){
            Scelta scelta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePossibiliVere.contains(scelta))
                sceltePossibiliVere.add(scelta);
        }

        // Always placed last. Id 13 has no case in getBenefici, and getPossibiliCosti is empty for
        // every id, so this choice carries no effects.
        sceltePossibiliVere.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        ret.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePossibiliVere, context));

        return ret;
    }

    @Override
    public String getSoggetto(){
        return "";
    }

    /**
     * Gives the same success text to every choice, since scelta is not read; _TITOLO_ is replaced
     * by a fresh Generatore title on each call.
     */
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        return context.getString(R.string.cavalierevestizione_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * Titles exist only for scene 1, the only scene getScene requests; any other value leaves the
     * list empty.
     */
    @Override
    public String generaTitoloScena(int scena){
        String ret = "";

        ArrayList<String> titoli = new ArrayList<String>();

        if (scena == 1){
            titoli.add(context.getString(R.string.cavalierevestizione_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.cavalierevestizione_semplice_scena_1_titolo_2));
        }

        int scelta = Utility.getNumero(0, titoli.size());
        ret = titoli.get(scelta).replace("_TITOLO", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public String generaDescrizioneScena(int scena){
        String ret = "";

        ArrayList<String> descrizioni = new ArrayList<String>();

        if (scena == 1){
            descrizioni.add(context.getString(R.string.cavalierevestizione_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.cavalierevestizione_semplice_scena_1_descrizione_2));
        }

        // Created on each call solely to provide nomeCompleto for the _NOME_ placeholder.
        Personaggio cavaliere = new Personaggio(tipoPersonaggio.cavaliere, context);
        String nomeCompleto = cavaliere.nomeCompleto;

        int scelta = Utility.getNumero(0, descrizioni.size());
        ret = descrizioni.get(scelta).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", nomeCompleto);

        return ret;
    }

    /**
     * Always returns a new empty list.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta){
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    /**
     * Choices 1, 3, 8 and 9 list three characteristics and keep num at 3, so each yields three
     * entries sharing one getValore(1) value. Choices 2, 4, 5, 6 and 7 set num to 1 and yield a
     * single entry valued getValore(3). Choice 5, for example, gives one esercito entry with
     * Generatore.getValore(3).
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta){
        ArrayList<InfluenzaCaratteristiche> ret = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        int fedelta = Generatore.getValore(0);
        // Must not exceed the number of characteristics a case adds, or the loop below cannot
        // collect num distinct ones and never ends.
        int num = 3;

        switch (scelta){
            case 1:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.chiesa);
                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                fedelta = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.chiesa);
                num = 1;
                break;
            case 3:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.servi);
                break;
            case 4:
                fedelta = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.cultura);
                num = 1;
                break;
            case 5:
                fedelta = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.esercito);
                num = 1;
                break;
            case 6:
                fedelta = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.barbari);
                num = 1;
                break;
            case 7:
                fedelta = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.nobilta);
                num = 1;
                break;
            case 8:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 9:
                fedelta = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.chiesa);
                break;
        }

        ArrayList<tipoCaratteristica> vere_caratteristiche = new ArrayList<tipoCaratteristica>();
        // Skips the loop for id 13 and any other unmatched id, where the list is empty but num is
        // still 3.
        if (caratteristiche.size() > 0) {
            while (vere_caratteristiche.size() != num) {
                // Every three-characteristic case keeps num at 3, so this draws until all three
                // are held and only their order is random.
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
     * Always returns an empty list, so no choice of this event has a cost.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        ArrayList<InfluenzaCaratteristiche> ret = new ArrayList<>();

        return ret;
    }

    /**
     * Empty for every choice; getScene uses it as the failure text.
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
     * Returns the same name as getImmagine, regardless of the scene number.
     */
    @Override
    public String generaImmagine(int scena){
        return "evento_cavalierevestizione_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_cavalierevestizione_semplice";
    }
}
