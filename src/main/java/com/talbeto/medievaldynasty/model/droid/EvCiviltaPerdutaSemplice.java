/*
 * Builds a single-scene luck event. Three outcome choices are shuffled into random order, and a
 * fixed go-back choice is added last. Each outcome choice gets its benefits from getBenefici,
 * which draws distinct characteristic types from a pool tied to that choice and gives them all one
 * value from Generatore.getValore. The scene title and description are each picked between two
 * resource strings. The success text fills "_TITOLO_" with a generated title, while costs and
 * failure texts stay empty.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCiviltaPerdutaSemplice extends Evento {
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.fortuna;
    }

    public String getSoggetto() {
        return "";
    }

    public String getTitolo (){
        return context.getString(R.string.civiltaperduta_semplice_evento_titolo);
    }

    public String getDescrizione (){
        return context.getString(R.string.civiltaperduta_semplice_evento_descrizione);
    }

    /**
     * The soundtrack is the URL of a short positive sound.
     */
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.positiva_corta);
        return suono.url_suono;
    }

    public EvCiviltaPerdutaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        //Prima scena
        ArrayList<Scelta> scelte_lista_complete = new ArrayList<>();

        // The benefit list is built when the choice is created, so each call to getScene draws
        // fresh characteristics for it.
        Scelta scelta = new Scelta(1, context.getString(R.string.civiltaperduta_semplice_scena_1_scelta_1),"",false, getBenefici(1), getPossibiliCosti(1), 100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,"", context);
        scelte_lista_complete.add(scelta);

        scelta = new Scelta(2, context.getString(R.string.civiltaperduta_semplice_scena_1_scelta_2),"",false, getBenefici(2), getPossibiliCosti(2), 100,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsito,"", context);
        scelte_lista_complete.add(scelta);

        scelta = new Scelta(3, context.getString(R.string.civiltaperduta_semplice_scena_1_scelta_3),"",false, getBenefici(3), getPossibiliCosti(3), 100,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsito,"", context);
        scelte_lista_complete.add(scelta);
        // Because the pool holds exactly three choices and three distinct ones are drawn, the
        // result is always a permutation of all three. The loop only ends if Utility.getNumero(0,
        // 3) can return each of the indices 0, 1 and 2.
        ArrayList<Scelta> scelte_lista = new ArrayList<>();

        //seleziono 3 scelte distinte in ordine casuale
        while (scelte_lista.size()<3) {
            Scelta una_scelta = scelte_lista_complete.get(Utility.getNumero(0 , scelte_lista_complete.size()));
            if (!scelte_lista.contains(una_scelta)) {
                scelte_lista.add(una_scelta);
            }

        }

        // Appended after the shuffle so it always sits last. getBenefici(13) matches no case and
        // so returns an empty list.
        scelte_lista.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",false, getBenefici(13), getPossibiliCosti(13), 100,"","",
                tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));

        scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1), generaImmagine(1), "", scelte_lista, context));

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }


    /**
     * Fills a pool of characteristic types for the given choice, draws num distinct ones in random
     * order, and wraps each one in an InfluenzaCaratteristiche with the same value.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> influenze = new ArrayList<>();
        ArrayList<tipoCaratteristica> elenco = new ArrayList<>();
        // This default value only survives for choice numbers without a case, and for those the
        // pool is empty and no influence is built.
        int valore = Generatore.getValore(0);
        // The number of distinct types to draw; it must not exceed the pool size, or the drawing
        // loop below never ends.
        int num = 3;
        switch (scelta) {
            case 1:
                elenco.add(tipoCaratteristica.oro);
                elenco.add(tipoCaratteristica.cultura);
                elenco.add(tipoCaratteristica.scienza);
                valore = Generatore.getValore(1);
                break;
            case 2:
                elenco.add(tipoCaratteristica.nobilta);
                elenco.add(tipoCaratteristica.vassalli);
                num = 2;
                valore = Generatore.getValore(2);
                break;
            case 3:
                elenco.add(tipoCaratteristica.chiesa);
                num = 1;
                valore = Generatore.getValore(3);
                break;
        }
        ArrayList<tipoCaratteristica> risposte = new ArrayList<>();
        // An unmatched choice number leaves the pool empty, and the method returns an empty list
        // without drawing.
        if (elenco.size()>0)
        {
            // For example, choice 2 has the pool {nobilta, vassalli} and num 2, so both are
            // returned in whatever order they are drawn. Choice 3 returns only chiesa.
            while (risposte.size()!=num) {
                tipoCaratteristica una_caratt = elenco.get(Utility.getNumero(0 , elenco.size()));
                if (!risposte.contains(una_caratt)) {
                    risposte.add(una_caratt);
                }

            }

            for (int i=0;i<risposte.size(); i++) {
                // Every drawn characteristic gets the same value, taken from Generatore.getValore
                // with the choice number.
                InfluenzaCaratteristiche influenza = new InfluenzaCaratteristiche(0, valore, risposte.get(i));
                influenze.add(influenza);
            }
        }

        return influenze;
    }
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) { return new ArrayList<>();};
    public String generaDescrizioneFallimento(int scelta) {return "";};
    /**
     * The same success text is used for every choice number, with "_TITOLO_" replaced by a newly
     * generated title.
     */
    public String generaDescrizioneSuccesso(int scelta) {return context.getString(R.string.civiltaperduta_semplice_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));};
    /**
     * Only scene 1 has candidate strings; any other scene number leaves the list empty, and get
     * then throws IndexOutOfBoundsException.
     */
    public String generaDescrizioneScena(int scena){
        ArrayList<String> possibili = new ArrayList<>();
        if (scena==1){
            possibili.add(context.getString(R.string.civiltaperduta_semplice_scena_1_descrizione_1));
            possibili.add(context.getString(R.string.civiltaperduta_semplice_scena_1_descrizione_2));
        }
        return possibili.get(Utility.getNumero(0 , possibili.size())).replace("_TITOLO_",Generatore.generaTitolo(context));
    }
    public String generaTitoloScena(int scena) {
        ArrayList<String> possibili = new ArrayList<>();
        if (scena==1){
            possibili.add(context.getString(R.string.civiltaperduta_semplice_scena_1_titolo_1));
            possibili.add(context.getString(R.string.civiltaperduta_semplice_scena_1_titolo_2));

        }
        return possibili.get(Utility.getNumero(0 , possibili.size())).replace("_TITOLO",Generatore.generaTitolo(context));
    }


    /**
     * Returns the same image name as getImmagine for every scene number.
     */
    public String generaImmagine(int scena) {return "evento_civiltaperduta_semplice";}

    public boolean getEventoStorico() {return false;}
    public String getImmagine() {return "evento_civiltaperduta_semplice";}
}
