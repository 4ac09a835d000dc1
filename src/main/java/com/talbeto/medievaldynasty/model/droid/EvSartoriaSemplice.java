/*
 * Builds a one-scene event of type miglioramenti. The scene shows three choices in random order,
 * followed by a fixed back choice. getScene sets each choice's effects from getBenefici and
 * getPossibiliCosti. It then wraps them in a Scena whose title and description are each picked
 * from two variants, with a random popolano's name inserted. The choice numbers 1–3 select the
 * cases in the two effect methods; number 13, the back choice, matches none and gets no effects.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

//vestiti
public class EvSartoriaSemplice extends Evento {


    /**
     * Passes every argument unchanged to Evento; text comes from resources through the inherited
     * context.
     */
    public EvSartoriaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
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

    /**
     * No subject is set for this event; it returns an empty string.
     */
    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.sartoria_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.sartoria_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_sartoria_semplice";
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.festa_banchetto_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> array= new ArrayList<>();

        // scena 1
        Scelta sceltaTmp;
        // Each getScene call rebuilds the three choices, so their random effects are drawn again
        // each time.
        ArrayList<Scelta> elenco_scelte_casuali = new ArrayList<>();


        //testo - descrizione - scena, scelta da fare(3 possibili) - false - benficio - costo - probabilità - testo se fallisce - testo se ha successo

        sceltaTmp = new Scelta(1, context.getString(R.string.sartoria_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        elenco_scelte_casuali.add(sceltaTmp);

        sceltaTmp = new Scelta(2, context.getString(R.string.sartoria_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        elenco_scelte_casuali.add(sceltaTmp);

        sceltaTmp = new Scelta(3, context.getString(R.string.sartoria_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        elenco_scelte_casuali.add(sceltaTmp);


        ArrayList<Scelta> sceltePresentate = new ArrayList<>();
        // Random indexes are drawn, and duplicates are skipped until three choices are held. Since
        // all three candidates end up included, only their order is random; for example, draws 1,
        // 0, 0, 2 give choices 2, 1, 3. Raising the target above the candidate count would make
        // the loop endless.
        while(sceltePresentate.size() < 3){
            Scelta scelta = elenco_scelte_casuali.get( Utility.getNumero(0,elenco_scelte_casuali.size()));
            if(!sceltePresentate.contains(scelta)){
                sceltePresentate.add(scelta);
            }
        }

        // Appended after the shuffle, so the back choice is always last. Number 13 matches no
        // case, so its benefit and cost lists are empty.
        sceltaTmp = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        sceltePresentate.add(sceltaTmp);


        Scena scena_evento = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", sceltePresentate, context);
        array.add(scena_evento);


        return array;
    }

    /**
     * The argument is ignored: every choice gets the same success text, with _TITOLO_ filled by
     * Generatore.generaTitolo.
     */
    @Override
    public String generaDescrizioneSuccesso(int nscena) {
        String desc = "";

        desc = context.getString(R.string.sartoria_semplice_scena_1_successo);
        desc = desc.replace("_TITOLO_", Generatore.generaTitolo(context));

        return desc;
    }

    @Override
    public String generaImmagine(int nscena) {
        return "evento_sartoria_semplice";
    }

    /**
     * Picks one of two title variants at random; only nscena 1 fills the list, so other scene
     * numbers leave nothing to pick.
     */
    @Override
    public String generaTitoloScena(int nscena) {
        String desc = "";

        ArrayList<String> elenco = new ArrayList<>();


        if(nscena == 1){
            elenco.add(context.getString(R.string.sartoria_semplice_scena_1_titolo_1));
            elenco.add(context.getString(R.string.sartoria_semplice_scena_1_titolo_2));
        }


        int ncasuale = Utility.getNumero(0, elenco.size());

        desc = elenco.get(ncasuale).replace("_TITOLO_", Generatore.generaTitolo(context));


        return desc;
    }



    /**
     * Picks a description variant independently of the title. It replaces _TITOLO_, then replaces
     * _NOME_ with the full name of a newly created popolano Personaggio.
     */
    @Override
    public String generaDescrizioneScena(int nscena) {
        String desc = "";

        ArrayList<String> elenco = new ArrayList<>();


        if(nscena == 1){
            elenco.add(context.getString(R.string.sartoria_semplice_scena_1_descrizione_1));
            elenco.add(context.getString(R.string.sartoria_semplice_scena_1_descrizione_2));
        }


        int ncasuale = Utility.getNumero(0, elenco.size());

        Personaggio personaggio = new Personaggio(tipoPersonaggio.popolano, context);


        desc = elenco.get(ncasuale).replace("_TITOLO_", Generatore.generaTitolo(context));
        desc = desc.replace("_NOME_", personaggio.nomeCompleto);


        return desc;
    }


    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int nscena) {
        ArrayList<tipoCaratteristica> array = new ArrayList<>();

        return array;
    }


    /**
     * Every case uses the same pool (nobilta, fazioni, vassalli, chiesa) and differs only in level
     * and draw count. Choice 1 gives level 2 to three of the four. Choice 2 gives level 2 to two
     * of them. Choice 3 gives level 1 to two of them. All selected characteristics share one
     * value, and any other number, such as 13, returns an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int nscelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();

        ArrayList<tipoCaratteristica> lista_caratteristiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> lista_caratteristiche_scelte = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int valore_finale = 0;
        int num_cicli = 0;

        switch (nscelta) {
            case 1:
                valore = Generatore.getValore(2);
                lista_caratteristiche.add(tipoCaratteristica.nobilta);
                lista_caratteristiche.add(tipoCaratteristica.fazioni);
                lista_caratteristiche.add(tipoCaratteristica.vassalli);
                lista_caratteristiche.add(tipoCaratteristica.chiesa);

                num_cicli = 3;
                break;

            case 2:
                valore = Generatore.getValore(2);
                lista_caratteristiche.add(tipoCaratteristica.nobilta);
                lista_caratteristiche.add(tipoCaratteristica.fazioni);
                lista_caratteristiche.add(tipoCaratteristica.vassalli);
                lista_caratteristiche.add(tipoCaratteristica.chiesa);

                num_cicli = 2;
                break;

            case 3:
                valore = Generatore.getValore(1);
                lista_caratteristiche.add(tipoCaratteristica.nobilta);
                lista_caratteristiche.add(tipoCaratteristica.fazioni);
                lista_caratteristiche.add(tipoCaratteristica.vassalli);
                lista_caratteristiche.add(tipoCaratteristica.chiesa);

                num_cicli = 2;
                break;
        }


        if (lista_caratteristiche.size() > 0) {
            valore_finale = valore;

            // Draws are repeated until num_cicli distinct entries are held, so num_cicli must stay
            // at or below the pool size. For example, with choice 1, draws 3, 0, 3, 1 give chiesa,
            // nobilta and fazioni.
            while (lista_caratteristiche_scelte.size() != num_cicli) {
                int n = Utility.getNumero(0, lista_caratteristiche.size());
                tipoCaratteristica tc = lista_caratteristiche.get(n);
                if (!lista_caratteristiche_scelte.contains(tc)) {
                    lista_caratteristiche_scelte.add(tc);
                }
            }

            for (int i = 0; i < lista_caratteristiche_scelte.size(); i++) {
                InfluenzaCaratteristiche icar = new InfluenzaCaratteristiche(0, valore_finale, lista_caratteristiche_scelte.get(i));
                array.add(icar);
            }

        }



        return array;
    }


    /**
     * The pool is always oro and commercio. Choices 1 and 2 draw both, so only their order is
     * random: level -2 for choice 1 and level -1 for choice 2. Choice 3 costs level -1 on just one
     * of the two, picked at random.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int nscelta) {
        ArrayList<InfluenzaCaratteristiche> array = new ArrayList<>();

        ArrayList<tipoCaratteristica> lista_caratteristiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> lista_caratteristiche_scelte = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int valore_finale = 0;
        int num_cicli = 0;

        switch (nscelta) {
            case 1:
                valore = Generatore.getValore(-2);
                lista_caratteristiche.add(tipoCaratteristica.oro);
                lista_caratteristiche.add(tipoCaratteristica.commercio);

                num_cicli = 2;
                break;

            case 2:
                valore = Generatore.getValore(-1);
                lista_caratteristiche.add(tipoCaratteristica.oro);
                lista_caratteristiche.add(tipoCaratteristica.commercio);

                num_cicli = 2;
                break;

            case 3:
                valore = Generatore.getValore(-1);
                lista_caratteristiche.add(tipoCaratteristica.oro);
                lista_caratteristiche.add(tipoCaratteristica.commercio);
                num_cicli = 1;
                break;
        }


        if (lista_caratteristiche.size() > 0) {
            valore_finale = valore;

            // Keeps drawing until num_cicli different entries are held. When num_cicli equals the
            // pool size of 2, the loop ends only after both have appeared.
            while (lista_caratteristiche_scelte.size() != num_cicli) {
                int n = Utility.getNumero(0, lista_caratteristiche.size());
                tipoCaratteristica tc = lista_caratteristiche.get(n);
                if (!lista_caratteristiche_scelte.contains(tc)) {
                    lista_caratteristiche_scelte.add(tc);
                }
            }

            for (int i = 0; i < lista_caratteristiche_scelte.size(); i++) {
                InfluenzaCaratteristiche icar = new InfluenzaCaratteristiche(0, valore_finale, lista_caratteristiche_scelte.get(i));
                array.add(icar);
            }

        }


        return array;
    }

    /**
     * No choice has a failure text; every Scelta here receives an empty string.
     */
    @Override
    public String generaDescrizioneFallimento(int nscelta) {
        String desc = "";

        return desc;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
