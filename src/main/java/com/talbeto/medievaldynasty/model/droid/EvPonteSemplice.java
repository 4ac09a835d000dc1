/*
 * Defines a one-scene event of the simple kind in the improvements category. Its fixed title,
 * description, image key and sound key come from string resources and literals. getScene drives
 * the rest: it builds three choices, each pairing a label with benefits from getBenefici, costs
 * from getPossibiliCosti and outcome texts from generaDescrizioneFallimento and
 * generaDescrizioneSuccesso. It then puts them in random order, appends a go-back choice and wraps
 * them in one Scena whose title and description are drawn at random. Benefit and cost lists are
 * redrawn on every call, so two calls for the same choice can differ.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPonteSemplice extends Evento {
    /**
     * Arguments go unchanged to Evento; the inherited context is what every resource lookup below
     * relies on.
     */
    public EvPonteSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.miglioramenti;
    }


    @Override
    public String getImmagine() {
        return "evento_ponte_semplice";
    }


    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ponte_semplice_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        // Each call asks Generatore for a new river-type name, so repeated calls need not return
        // the same subject.
        return Generatore.generaNome(tipoNome.fiume, context);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ponte_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call only to read the url of the short decisions track.
        Suono sDecisioni = new Suono(tipoSuono.decisioni_corta);
        return sDecisioni.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        // Benefits, costs and outcome texts are computed once, here, when the scene is built;
        // choice 1 passes 60 where choices 2 and 3 pass 90 and 100.
        Scelta s = new Scelta(1,context.getString(R.string.ponte_semplice_scena_1_scelta_1),"",false,getBenefici(1),getPossibiliCosti(1),60,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        // Choice 2's label names a freshly created noble character by putting its full name in
        // place of _NOME_.
        Personaggio mQuesto = new Personaggio(tipoPersonaggio.nobile,context);
        s = new Scelta(2,context.getString(R.string.ponte_semplice_scena_1_scelta_2).replace("_NOME_",mQuesto.nomeCompleto),"",false,getBenefici(2),getPossibiliCosti(2),90,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        s = new Scelta(3,context.getString(R.string.ponte_semplice_scena_1_scelta_3),"",false,getBenefici(3),getPossibiliCosti(3),100,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,"",context);
        scelte.add(s);
        ArrayList<Scelta> opzioni = new ArrayList<Scelta>();
        // Draws random indexes until three distinct choices are held; since scelte has exactly
        // three, opzioni ends up as all of them in random order, and the loop ends only if the
        // draws can reach every index.
        while(opzioni.size()<3) {
            Scelta vScelta = scelte.get(Utility.getNumero(0,scelte.size()));
            if(!opzioni.contains(vScelta))
                opzioni.add(vScelta);
        }
        // The go-back choice is added after the shuffle, so it is always the fourth and last
        // option. Its id 13 matches no case in getBenefici or getPossibiliCosti, so both return
        // empty lists for it, and its outcome texts are empty.
        opzioni.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));
        Scena s1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",opzioni,context);
        scene.add(s1);

        return scene;
    }


    @Override
    public String generaImmagine(int numeroScena) {
        // Every scene uses the same image key as the event itself; numeroScena is ignored.
        return "evento_ponte_semplice";
    }



    @Override
    public String generaTitoloScena(int numeroScena) {
        // Only scene 1 has candidate titles, and getScene asks for no other; one of the two is
        // picked at random and its _TITOLO_ gets a newly generated title.
        ArrayList<String> titoliScene = new ArrayList<String>();
        switch(numeroScena)
        {
            case 1: titoliScene.add(context.getString(R.string.ponte_semplice_scena_1_titolo_1));
                    titoliScene.add(context.getString(R.string.ponte_semplice_scena_1_titolo_2));
        }
        int indice = Utility.getNumero(0,titoliScene.size());
        return titoliScene.get(indice).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> descrizioniScene = new ArrayList<String>();
        switch(numeroScena)
        {
            case 1: descrizioniScene.add(context.getString(R.string.ponte_semplice_scena_1_descrizione_1));
                    descrizioniScene.add(context.getString(R.string.ponte_semplice_scena_1_descrizione_2));
        }
        int indice = Utility.getNumero(0,descrizioniScene.size());
        // _FIUME_ is filled from the inherited soggetto field rather than from a new getSoggetto
        // call, while _TITOLO_ gets a freshly generated title.
        return descrizioniScene.get(indice).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_FIUME_",soggetto);
    }

    @Override
    public String generaDescrizioneFallimento(int numero) {
        // The same failure text serves all three choices; numero is ignored and only the generated
        // _TITOLO_ varies.
        String titolo = context.getString(R.string.ponte_semplice_scena_1_fallimento);
        titolo = titolo.replace("_TITOLO_",Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero) {
        // As with failure, one success text is shared by every choice, differing only in the
        // generated _TITOLO_.
        String titolo = context.getString(R.string.ponte_semplice_scena_1_successo);
        titolo = titolo.replace("_TITOLO_",Generatore.generaTitolo(context));
        return titolo;
    }


    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        // No characteristics are tied to any scene, whatever numeroScena is.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        // Starts from the defaults getValore(0) and one pick, then each case sets the pool, the
        // value and how many distinct traits to draw. Choices 1 and 2 both draw 3 of the same 5
        // social traits at getValore(2). Choice 3, and any other number such as the go-back id 13,
        // leaves the pool empty and yields an empty list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> pBenefici = new ArrayList<tipoCaratteristica>();
        int valore = Generatore.getValore(0);
        int selezionati = 1;
        switch(numeroScelta)
        {
            case 1: valore = Generatore.getValore(2);
                pBenefici.add(tipoCaratteristica.commercio);
                pBenefici.add(tipoCaratteristica.fazioni);
                pBenefici.add(tipoCaratteristica.vassalli);
                pBenefici.add(tipoCaratteristica.cultura);
                pBenefici.add(tipoCaratteristica.infrastrutture);
                selezionati=3;
                break;
            case 2: valore = Generatore.getValore(2);
                pBenefici.add(tipoCaratteristica.commercio);
                pBenefici.add(tipoCaratteristica.fazioni);
                pBenefici.add(tipoCaratteristica.vassalli);
                pBenefici.add(tipoCaratteristica.cultura);
                pBenefici.add(tipoCaratteristica.infrastrutture);
                selezionati=3;
                break;
            case 3: valore = Generatore.getValore(0);
                break;
        }
        ArrayList<tipoCaratteristica> selezionati_bonus = new ArrayList<tipoCaratteristica>();
        if(pBenefici.size()>0) {
            // Redraws until selezionati distinct traits are held, so selezionati must not exceed
            // the pool size or the loop cannot end; for 3 of 5 this takes at least three draws,
            // more whenever a draw repeats.
            while(selezionati_bonus.size()!=selezionati) {
                tipoCaratteristica caratteristica = pBenefici.get(Utility.getNumero(0, pBenefici.size()));
                if(!selezionati_bonus.contains(caratteristica))
                    selezionati_bonus.add(caratteristica);
            }
            for(int b=0;b<selezionati_bonus.size();b++) {
                // Every selected trait gets the same valore, drawn once before the loop, and a
                // first argument of 0.
                InfluenzaCaratteristiche passerotto_bonus = new InfluenzaCaratteristiche(0, valore, selezionati_bonus.get(b));
                benefici.add(passerotto_bonus);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        // Choice 1 takes both pietra and servi, and choice 2 all three of pietra, servi and oro,
        // each at getValore(-2); since they take the whole pool, only the order is random. Choice
        // 3 draws one of five social traits at getValore(-1). Any other number, including 13,
        // returns an empty list.
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> caratteristiche_negative = new ArrayList<tipoCaratteristica>();
        int valore = Generatore.getValore(0);
        int selezionati = 1;
        switch(numeroScelta)
        {
            case 1:
                valore = Generatore.getValore(-2);
                caratteristiche_negative.add(tipoCaratteristica.pietra);
                caratteristiche_negative.add(tipoCaratteristica.servi);
                selezionati=2;
                break;
            case 2: valore = Generatore.getValore(-2);
                caratteristiche_negative.add(tipoCaratteristica.pietra);
                caratteristiche_negative.add(tipoCaratteristica.servi);
                caratteristiche_negative.add(tipoCaratteristica.oro);
                selezionati=3;
                break;
            case 3: valore = Generatore.getValore(-1);
                caratteristiche_negative.add(tipoCaratteristica.commercio);
                caratteristiche_negative.add(tipoCaratteristica.fazioni);
                caratteristiche_negative.add(tipoCaratteristica.vassalli);
                caratteristiche_negative.add(tipoCaratteristica.cultura);
                caratteristiche_negative.add(tipoCaratteristica.infrastrutture);
                break;
        }
        ArrayList<tipoCaratteristica> selezionati_negativi = new ArrayList<tipoCaratteristica>();
        if(caratteristiche_negative.size()>0) {
            // Same distinct-draw loop as for benefits: selezionati must not exceed the pool size
            // (2 of 2, 3 of 3 and 1 of 5 here).
            while(selezionati_negativi.size()!=selezionati) {
                tipoCaratteristica caratteristica = caratteristiche_negative.get(Utility.getNumero(0, caratteristiche_negative.size()));
                if(!selezionati_negativi.contains(caratteristica))
                    selezionati_negativi.add(caratteristica);
            }
            for(int b=0;b<selezionati_negativi.size();b++) {
                // All cost entries share the one valore chosen for this choice.
                InfluenzaCaratteristiche passerotto_malus = new InfluenzaCaratteristiche(0, valore, selezionati_negativi.get(b));
                possibiliCosti.add(passerotto_malus);
            }
        }

        return possibiliCosti;
    }
}
