/*
 * Defines a non-historical improvement event with a single scene. getScene builds ten candidate
 * choices, each with benefits from getBenefici, costs from getPossibiliCosti and outcome texts
 * from the two description generators, then keeps three distinct ones at random and appends a back
 * choice numbered 13. Benefits raise a random subset of culture, science, commerce and
 * infrastructure by one value from Generatore.getValore, while costs take gold or four social
 * characteristics. Texts come from Android string resources through the inherited context, and
 * Generatore.generaTitolo fills the title placeholder. Nothing is cached, so each call to getScene
 * rebuilds the choices and texts from scratch.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Only overrides Evento's hooks; the constructor passes every argument straight to the superclass,
 * and the class keeps no fields of its own.
 */
public class EvRicercaSemplice extends Evento {

    public EvRicercaSemplice(int id_datieventopartita, String id_classe,int Anno, int Trimestre, int IDclasse, Context context) {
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
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_ricerca_semplice";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ricerca_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ricerca_semplice_evento_descrizione);
    }

    /**
     * Builds a new Suono for the short generic track on each call and returns only its url_suono
     * field.
     */
    @Override
    public String getSoundtrack() {
        Suono suono=new Suono(tipoSuono.generica_corta);
        return suono.url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    /**
     * Returns a one-element list: a single scene offering three randomly kept choices plus the
     * back choice.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> listaScene=new ArrayList<Scena>();
        ArrayList<Scelta> listaScelte=new ArrayList<Scelta>();
        Scelta scelta;

        // All ten candidates are built up front, so getBenefici, getPossibiliCosti and both
        // description generators run ten times even though only three choices survive. The number
        // passed as the first argument is also passed to those helpers, so it must match the case
        // labels in their switches.
        scelta=new Scelta(1,context.getString(R.string.ricerca_semplice_scena_1_scelta_1),"",false,
                getBenefici(1),getPossibiliCosti(1),100,
                generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(2,context.getString(R.string.ricerca_semplice_scena_1_scelta_2),"",false,
                getBenefici(2),getPossibiliCosti(2),90,
                generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(3,context.getString(R.string.ricerca_semplice_scena_1_scelta_3),"",false,
                getBenefici(3),getPossibiliCosti(3),70,
                generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(4,context.getString(R.string.ricerca_semplice_scena_1_scelta_4),"",false,
                getBenefici(4),getPossibiliCosti(4),60,
                generaDescrizioneFallimento(4),generaDescrizioneSuccesso(4),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(5,context.getString(R.string.ricerca_semplice_scena_1_scelta_5),"",false,
                getBenefici(5),getPossibiliCosti(5),80,
                generaDescrizioneFallimento(5),generaDescrizioneSuccesso(5),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(6,context.getString(R.string.ricerca_semplice_scena_1_scelta_6),"",false,
                getBenefici(6),getPossibiliCosti(6),100,
                generaDescrizioneFallimento(6),generaDescrizioneSuccesso(6),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(7,context.getString(R.string.ricerca_semplice_scena_1_scelta_7),"",false,
                getBenefici(7),getPossibiliCosti(7),100,
                generaDescrizioneFallimento(7),generaDescrizioneSuccesso(7),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(8,context.getString(R.string.ricerca_semplice_scena_1_scelta_8),"",false,
                getBenefici(8),getPossibiliCosti(8),100,
                generaDescrizioneFallimento(8),generaDescrizioneSuccesso(8),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(9,context.getString(R.string.ricerca_semplice_scena_1_scelta_9),"",false,
                getBenefici(9),getPossibiliCosti(9),100,
                generaDescrizioneFallimento(9),generaDescrizioneSuccesso(9),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(10,context.getString(R.string.ricerca_semplice_scena_1_scelta_10),"",false,
                getBenefici(10),getPossibiliCosti(10),100,
                generaDescrizioneFallimento(10),generaDescrizioneSuccesso(10),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        // Draws an index and keeps the choice only if it is not already in the list, until three
        // distinct choices are collected. This ends because there are ten candidates; with fewer
        // than three it would never finish. It relies on Utility.getNumero(0, size) giving an
        // index that get accepts.
        ArrayList<Scelta> listaScelteUsate=new ArrayList<Scelta>();
        int indice;
        while (listaScelteUsate.size() < (3)){
            indice=Utility.getNumero(0,listaScelte.size());
            scelta=listaScelte.get(indice);
            if(listaScelteUsate.contains(scelta)==false){
                listaScelteUsate.add(scelta);
            }
        }
        // The back choice is added after the draw, so it is the fourth option in every scene.
        // Number 13 matches no case in getPossibiliCosti, so it has no costs, and it falls to the
        // default in getBenefici, which gives it two random characteristics at getValore(0). Its
        // outcome texts are passed as empty strings instead of being generated.
        scelta=new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",false,
                getBenefici(13),getPossibiliCosti(13),100,
                "","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        listaScelteUsate.add(scelta);

        // The title, description and image all come from the scene-1 branch of the generators.
        Scena scena=new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",listaScelteUsate,context);
        listaScene.add(scena);

        return listaScene;
    }

    /**
     * The option number is ignored: every choice gets the same success text, with the title
     * placeholder filled on each call.
     */
    @Override
    public String generaDescrizioneSuccesso(int opzione) {
        String descrizione="";
        descrizione=context.getString(R.string.ricerca_semplice_scena_1_successo);
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return  descrizione;
    }

    /**
     * Options 2 and 3 share one failure text, and 4 and 5 share another. Options 1 and 6 to 10
     * match no case, so they keep the empty string, and the replace leaves it unchanged.
     */
    @Override
    public String generaDescrizioneFallimento(int opzione) {
        String descrizione="";
        switch (opzione){

            case 2:
                descrizione=context.getString(R.string.ricerca_semplice_scena_1_scelta_2_3_fallimento);
                break;
            case 3:
                descrizione=context.getString(R.string.ricerca_semplice_scena_1_scelta_2_3_fallimento);
                break;
            case 4:
                descrizione=context.getString(R.string.ricerca_semplice_scena_1_scelta_4_5_fallimento);
                break;
            case 5:
                descrizione=context.getString(R.string.ricerca_semplice_scena_1_scelta_4_5_fallimento);
                break;
        }
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return  descrizione;
    }

    /**
     * Picks one of two scene-1 titles at random. Only scene 1 is supported: for any other number
     * the list stays empty, and get has no index to return.
     */
    @Override
    public String generaTitoloScena(int scena) {
        String titolo="";
        ArrayList<String> listaTitoli=new ArrayList<String>();
        if(scena==1){
            listaTitoli.add(context.getString(R.string.ricerca_semplice_scena_1_titolo_1));
            listaTitoli.add(context.getString(R.string.ricerca_semplice_scena_1_titolo_2));
        }
        int rand=Utility.getNumero(0,listaTitoli.size());
        titolo=listaTitoli.get(rand);
        titolo=titolo.replace("_TITOLO",Generatore.generaTitolo(context));
        return titolo;
    }

    /**
     * Works like generaTitoloScena, drawing between two scene-1 descriptions and filling the
     * _TITOLO_ placeholder. Any scene other than 1 leaves the list empty.
     */
    @Override
    public String generaDescrizioneScena(int scena) {
        String descrizione="";
        ArrayList<String> listaDescrizioni=new ArrayList<String>();
        if(scena==1){
            listaDescrizioni.add(context.getString(R.string.ricerca_semplice_scena_1_descrizione_1));
            listaDescrizioni.add(context.getString(R.string.ricerca_semplice_scena_1_descrizione_2));
        }
        int rand=Utility.getNumero(0,listaDescrizioni.size());
        descrizione=listaDescrizioni.get(rand);
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaImmagine(int scena) {
        return "evento_ricerca_semplice";
    }


    /**
     * No characteristics are tied to the scene; a new empty list is returned on each call.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> listaCaratteristiche=new ArrayList<tipoCaratteristica>();
        return listaCaratteristiche;
    }

    /**
     * Maps a choice number to a magnitude for Generatore.getValore and a count of characteristics.
     * It then raises that many distinct characteristics, drawn at random from the four below, all
     * by the same punteggio. For example, choice 8 uses getValore(2) and picks three of the four,
     * choice 6 picks one at getValore(4), and choice 10 picks none and returns an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze=new ArrayList<InfluenzaCaratteristiche>();
        // This is the default magnitude. Choice 10 sets it again, and any number without its own
        // case, such as the back choice 13, keeps it.
        int punteggio=Generatore.getValore(0);
        int numero_caratteristiche_coinvolte=1;
        switch (numeroScelta){
            case 1:
                punteggio= Generatore.getValore(1);
                numero_caratteristiche_coinvolte=2;
                break;
            case 2:
                punteggio= Generatore.getValore(2);
                numero_caratteristiche_coinvolte=2;
                break;
            case 3:
                punteggio= Generatore.getValore(3);
                numero_caratteristiche_coinvolte=2;
                break;
            case 4:
                punteggio= Generatore.getValore(2);
                numero_caratteristiche_coinvolte=2;
                break;
            case 5:
                punteggio= Generatore.getValore(3);
                numero_caratteristiche_coinvolte=2;
                break;
            case 6:
                punteggio= Generatore.getValore(4);
                break;
            case 7:
                punteggio= Generatore.getValore(1);
                numero_caratteristiche_coinvolte=2;
                break;
            case 8:
                punteggio= Generatore.getValore(2);
                numero_caratteristiche_coinvolte=3;
                break;
            case 9:
                punteggio= Generatore.getValore(3);
                numero_caratteristiche_coinvolte=3;
                break;
            case 10:
                punteggio= Generatore.getValore(0);
                numero_caratteristiche_coinvolte=0;
                break;
            default:
                // Numbers without their own case still get two characteristics at the default
                // magnitude.
                numero_caratteristiche_coinvolte=2;
                break;
        }
        ArrayList<tipoCaratteristica> listaCaratteristiche=new ArrayList<tipoCaratteristica>();
        listaCaratteristiche.add(tipoCaratteristica.cultura);
        listaCaratteristiche.add(tipoCaratteristica.scienza);
        listaCaratteristiche.add(tipoCaratteristica.commercio);
        listaCaratteristiche.add(tipoCaratteristica.infrastrutture);

        ArrayList<tipoCaratteristica> listaCaratteristicheUsate=new ArrayList<tipoCaratteristica>();
        InfluenzaCaratteristiche caratteristica;
        tipoCaratteristica carat;
        int indice;
        // Draws until exactly the requested number of distinct characteristics is collected. The
        // count must stay between 0 and 4, because a value above the four candidates could never
        // be reached. A count of 0 ends the loop at once.
        while (listaCaratteristicheUsate.size() != (numero_caratteristiche_coinvolte)){
            indice=Utility.getNumero(0,listaCaratteristiche.size());
            carat=listaCaratteristiche.get(indice);
            if(listaCaratteristicheUsate.contains(carat)==false){
                listaCaratteristicheUsate.add(carat);
            }
        }
        // Each picked characteristic gets its own InfluenzaCaratteristiche, and all of them share
        // the single punteggio computed above.
        for (int i=0; i < listaCaratteristicheUsate.size();i++){
            carat=listaCaratteristicheUsate.get(i);
            caratteristica=new InfluenzaCaratteristiche(0,punteggio,carat);
            listaInfluenze.add(caratteristica);
        }
        return  listaInfluenze;
    }

    /**
     * Choices 1 to 6 cost gold only, at magnitude -1 or -2 passed to getValore. Choices 7, 8 and 9
     * instead cost popolo, nobilta, esercito and servi at -1, -2 and -3 respectively, with a
     * separate getValore call for each entry. Choice 10 and numbers without a case, including 13,
     * return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze=new ArrayList<InfluenzaCaratteristiche>();
        InfluenzaCaratteristiche influenza;
        int punteggio;
        switch (numeroScelta){
            case 1:
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
            case 2:
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
            case 3:
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
            case 4:
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
                case 5:
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
            case 6:
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio,tipoCaratteristica.oro);
                listaInfluenze.add(influenza);
                break;
            case 7:
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.popolo);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.nobilta);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.esercito);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-1);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.servi);
                listaInfluenze.add(influenza);
                break;
            case 8:
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.popolo);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.nobilta);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.esercito);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-2);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.servi);
                listaInfluenze.add(influenza);
                break;
            case 9:
                punteggio= Generatore.getValore(-3);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.popolo);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-3);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.nobilta);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-3);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.esercito);
                listaInfluenze.add(influenza);
                punteggio= Generatore.getValore(-3);
                influenza=new InfluenzaCaratteristiche(0,punteggio, tipoCaratteristica.servi);
                listaInfluenze.add(influenza);
                break;
            case 10:
                break;
        }
        return  listaInfluenze;
    }
}
