/*
 * Defines a non-historical diplomatic event with one scene built from three fixed choices. Each
 * choice pairs a gold gain with a cost in factions, and the larger the gain, the larger the cost:
 * choice 1 gets getValore(3) against getValore(-3), down to 1 and -1 for choice 3. getScene
 * creates the three choices, orders them through a distinct random draw, appends the back choice
 * 13 and wraps the result in a single Scena. Texts come from string resources through the
 * inherited context, and Generatore and Personaggio fill placeholders for a title, a name and a
 * kingdom.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Only overrides Evento's hooks; the constructor forwards every argument to the superclass, and
 * the class holds no fields of its own.
 */
public class EvRiscattoSemplice extends Evento {

    public EvRiscattoSemplice(int id_datieventopartita, String id_classe,int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.diplomatico;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_riscatto_semplice";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.riscatto_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.riscatto_semplice_evento_descrizione);
    }

    /**
     * Creates a Suono for the short justice track on each call and returns its url_suono field.
     */
    @Override
    public String getSoundtrack() {
        Suono suono=new Suono(tipoSuono.giustizia_corta);
        return suono.url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    /**
     * Returns a one-element list holding the single scene, with the three choices and the back
     * choice.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> listaScene=new ArrayList<Scena>();
        ArrayList<Scelta> listaScelte=new ArrayList<Scelta>();
        Scelta scelta;

        // The choice number passed first is also handed to the benefit, cost and text helpers,
        // whose switches only know 1, 2 and 3.
        scelta=new Scelta(1,context.getString(R.string.riscatto_semplice_scena_1_scelta_1),"",false,
                getBenefici(1),getPossibiliCosti(1),40,
                generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(2,context.getString(R.string.riscatto_semplice_scena_1_scelta_2),"",false,
                getBenefici(2),getPossibiliCosti(2),70,
                generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        scelta=new Scelta(3,context.getString(R.string.riscatto_semplice_scena_1_scelta_3),"",false,
                getBenefici(3),getPossibiliCosti(3),90,
                generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta);

        // Drawing three distinct choices from three candidates keeps all of them, so only their
        // order depends on the draws. If a candidate were removed above, the loop could never
        // reach three.
        ArrayList<Scelta> listaScelteUsate=new ArrayList<Scelta>();
        int indice;
        while (listaScelteUsate.size() < (3)){
            indice=Utility.getNumero(0,listaScelte.size());
            scelta=listaScelte.get(indice);
            if(listaScelteUsate.contains(scelta)==false){
                listaScelteUsate.add(scelta);
            }
        }
        // Number 13 matches no case in getBenefici or getPossibiliCosti, so the back choice
        // carries empty benefit and cost lists and no outcome texts.
        scelta=new Scelta(13, context.getString(R.string.scelta_torna_indietro),"",false,
                getBenefici(13),getPossibiliCosti(13),100,
                "","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        listaScelteUsate.add(scelta);

        Scena scena=new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",listaScelteUsate,context);
        listaScene.add(scena);

        return listaScene;
    }

    /**
     * The option number is unused: every choice shares one success text, with _TITOLO_ filled on
     * each call.
     */
    @Override
    public String generaDescrizioneSuccesso(int opzione) {
        String descrizione="";
        descrizione=context.getString(R.string.riscatto_semplice_scena_1_successo);
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return  descrizione;
    }

    /**
     * Every choice also shares a single failure text; the option number plays no part.
     */
    @Override
    public String generaDescrizioneFallimento(int opzione) {
        String descrizione="";
        descrizione=context.getString(R.string.riscatto_semplice_scena_1_fallimento);
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return  descrizione;
    }

    /**
     * Picks one of two scene-1 titles at random. Any other scene number leaves the list empty, so
     * get has no index to return.
     */
    @Override
    public String generaTitoloScena(int scena) {
        String titolo="";
        ArrayList<String> listaTitoli=new ArrayList<String>();
        if(scena==1){
            listaTitoli.add(context.getString(R.string.riscatto_semplice_scena_1_titolo_1));
            listaTitoli.add(context.getString(R.string.riscatto_semplice_scena_1_titolo_2));
        }
        int rand=Utility.getNumero(0,listaTitoli.size());
        titolo=listaTitoli.get(rand);
        titolo=titolo.replace("_TITOLO_",Generatore.generaTitolo(context));
        return titolo;
    }

    /**
     * Fills three placeholders: _TITOLO_ from Generatore.generaTitolo, _NOME_ with a feminine
     * first name and a surname from Personaggio joined by a space, and _REGNO_ with a kingdom name
     * from Generatore.generaNome. The name and the kingdom are generated even when the drawn text
     * lacks those placeholders.
     */
    @Override
    public String generaDescrizioneScena(int scena) {
        String descrizione="";
        ArrayList<String> listaDescrizioni=new ArrayList<String>();
        if(scena==1){
            listaDescrizioni.add(context.getString(R.string.riscatto_semplice_scena_1_descrizione_1));
            listaDescrizioni.add(context.getString(R.string.riscatto_semplice_scena_1_descrizione_2));
        }
        int rand=Utility.getNumero(0,listaDescrizioni.size());
        descrizione=listaDescrizioni.get(rand);
        String nomePrigioniero=Personaggio.getNomeFemminile()+" "+ Personaggio.getCognome();
        descrizione=descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        descrizione=descrizione.replace("_NOME_",nomePrigioniero);
        String nomeRegno=Generatore.generaNome(tipoNome.regno,context);
        descrizione=descrizione.replace("_REGNO_",nomeRegno);
        return descrizione;
    }

    @Override
    public String generaImmagine(int scena) {
        return "evento_riscatto_semplice";
    }


    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> listaCaratteristiche=new ArrayList<tipoCaratteristica>();
        return listaCaratteristiche;
    }

    /**
     * Choices 1, 2 and 3 add gold at magnitudes 3, 2 and 1. The candidate list then holds only
     * oro, so the draw below can only pick it, and the result is one gold entry.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze=new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> listaCaratteristiche=new ArrayList<tipoCaratteristica>();
        int punteggio=Generatore.getValore(0);
        InfluenzaCaratteristiche influenza;
        switch (numeroScelta){
            case 1:
                punteggio=Generatore.getValore(3);
                listaCaratteristiche.add(tipoCaratteristica.oro);
                break;
            case 2:
                punteggio=Generatore.getValore(2);
                listaCaratteristiche.add(tipoCaratteristica.oro);
                break;
            case 3:
                punteggio=Generatore.getValore(1);
                listaCaratteristiche.add(tipoCaratteristica.oro);
                break;
        }

        ArrayList<tipoCaratteristica> listaCaratteristicheUsate=new ArrayList<tipoCaratteristica>();
        tipoCaratteristica carat;
        int indice;
        // Numbers without a case, such as 13, leave the candidate list empty. Skipping the loop
        // then returns an empty list, while entering it would never reach one entry.
        if(listaCaratteristiche.size()>0){
            while (listaCaratteristicheUsate.size() != (1)){
                indice=Utility.getNumero(0,listaCaratteristiche.size());
                carat=listaCaratteristiche.get(indice);
                if(listaCaratteristicheUsate.contains(carat)==false){
                    listaCaratteristicheUsate.add(carat);
                }
            }
            for (int i=0; i < listaCaratteristicheUsate.size();i++){
                carat=listaCaratteristicheUsate.get(i);
                influenza=new InfluenzaCaratteristiche(0,punteggio,carat);
                listaInfluenze.add(influenza);
            }
        }
        return  listaInfluenze;
    }

    /**
     * Mirrors getBenefici with factions as the cost: choices 1, 2 and 3 take fazioni at -3, -2 and
     * -1, and other numbers return an empty list through the same size guard.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze=new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> listaCaratteristiche=new ArrayList<tipoCaratteristica>();
        int punteggio=Generatore.getValore(0);
        InfluenzaCaratteristiche influenza;
        switch (numeroScelta){
            case 1:
                punteggio=Generatore.getValore(-3);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 2:
                punteggio=Generatore.getValore(-2);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 3:
                punteggio=Generatore.getValore(-1);
                listaCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
        }

        ArrayList<tipoCaratteristica> listaCaratteristicheUsate=new ArrayList<tipoCaratteristica>();
        tipoCaratteristica carat;
        int indice;
        if(listaCaratteristiche.size()>0){
            // The only candidate is fazioni, so the loop exits once it is added, and the single
            // entry gets the punteggio chosen in the switch.
            while (listaCaratteristicheUsate.size() != (1)){
                indice=Utility.getNumero(0,listaCaratteristiche.size());
                carat=listaCaratteristiche.get(indice);
                if(listaCaratteristicheUsate.contains(carat)==false){
                    listaCaratteristicheUsate.add(carat);
                }
            }
            for (int i=0; i < listaCaratteristicheUsate.size();i++){
                carat=listaCaratteristicheUsate.get(i);
                influenza=new InfluenzaCaratteristiche(0,punteggio,carat);
                listaInfluenze.add(influenza);
            }
        }
        return  listaInfluenze;
    }
}
