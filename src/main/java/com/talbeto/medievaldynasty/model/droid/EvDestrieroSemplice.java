/*
 * Builds a simple ceremony event with one scene, in which the player picks one of three shuffled
 * choices plus a cancel choice. getScene drives the work: for each choice it calls getBenefici,
 * getPossibiliCosti and the two outcome-text methods with the choice number, then builds the scene
 * from generaTitoloScena, generaDescrizioneScena and generaImmagine. All text comes from string
 * resources through the context inherited from Evento. Placeholders such as _NOME_ and _TITOLO_
 * are filled with freshly generated values, so each call can return different text and values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDestrieroSemplice extends Evento {
    /**
     * Passes every argument unchanged to Evento, which supplies the context field used by all the
     * string lookups below.
     */
    public EvDestrieroSemplice( int id_datieventopartita,  String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse,context);
    }

    //FUNZIONI DA RIDEFINIRE DEL SINGOLO EVENTO
    //IMPORTANTISSIMO DA RIDEFINIRE
    @Override
    public tipoScena getTipoScena() {
        // getScene below builds exactly one scene, matching this type.
        return tipoScena.semplice;
    }

    //FUNZIONI PER RECUPERARE TUTTI I DATI DI BASE DI UN AVVENIMENTO
    @Override
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.cerimonie;
    }

    @Override
    public String getTitolo() {
        String titolo = context.getString(R.string.destriero_semplice_evento_titolo);
        return titolo;
    }

    @Override
    public String getDescrizione() {
        String descrizione = context.getString(R.string.destriero_semplice_evento_descrizione);
        return descrizione;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call, and only its url_suono string is returned.
        Suono suo = new Suono(tipoSuono.chiesa_cerimonia_corta);
        return suo.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        ArrayList<Scelta> scelteFinali = new ArrayList<Scelta>();
        Scelta scelta = null;

        // i numbers the choices. Each call reads i++ before i-1, so for the first choice the
        // Scelta gets id 1, the benefit, cost and outcome methods also receive 1, and i is left at
        // 2. Each choice text has _NOME_ replaced by a newly generated character's full name: a
        // nobile for choices 1 and 3, a vassallo for choice 2.
        int i =1;

        //SCELTA 1
        scelta = new Scelta(i++, context.getString(R.string.destriero_semplice_scena_1_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,getBenefici(i-1),getPossibiliCosti(i-1),100,generaDescrizioneFallimento(i-1), generaDescrizioneSuccesso(i-1),tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        //SCELTA 2
        scelta = new Scelta(i++, context.getString(R.string.destriero_semplice_scena_1_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.vassallo,context).nomeCompleto),"",false,getBenefici(i-1),getPossibiliCosti(i-1),100,generaDescrizioneFallimento(i-1), generaDescrizioneSuccesso(i-1),tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        //SCELTA 3
        scelta = new Scelta(i++, context.getString(R.string.destriero_semplice_scena_1_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,getBenefici(i-1),getPossibiliCosti(i-1),100, generaDescrizioneFallimento(i-1),generaDescrizioneSuccesso(i-1),tipoScelta.mostraEsito,"",context);
        scelte.add(scelta);

        //MESCOLO UN po le scelte

        while (scelteFinali.size()<3){
            //recupero una scelta
            Scelta scc = scelte.get(Utility.getNumero(0,scelte.size()));
            //se non esiste la inserisco
            if(!scelteFinali.contains(scc)){
                // The loop draws random indices until three distinct choices are collected, which
                // gives them a random order. It needs scelte to hold at least three entries that
                // contains tells apart, or it never ends.
                scelteFinali.add(scc);
            }
        }


        //AGGIUNGO LA SCELTA DI ANNULLA

        i=13;
        // The cancel choice takes id 13, outside the 1 to 3 cases of getBenefici and
        // getPossibiliCosti, so both return empty lists for it. It is added after the shuffle, so
        // it always comes last.
        scelta = new Scelta(i++, context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(i-1),getPossibiliCosti(i-1),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        scelteFinali.add(scelta);



        //SCENA NIENTE
        Scena sc1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",scelteFinali  ,context);
        scene.add(sc1);

        return scene;
    }





    //FUNZIONI DA CHIAMARE SPECIFICAMENTE SOLO DENTRO L'EVENTO SINGOLO
    @Override
    public String generaDescrizioneSuccesso(int i) {
        String ris = "";
        String proposta = context.getString(R.string.destriero_semplice_scena_1_successo);
        // Every choice gets the same success text, since i is unused. Only a freshly generated
        // title replaces _TITOLO_.
        proposta = proposta.replace("_TITOLO_",Generatore.generaTitolo(context));

        ris = proposta;
        return ris;
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        // Every choice gets an empty failure text.
        String ris = "";


        return ris;
    }

    //dato un numero scena genero tutti i dati che mi interessano
    @Override
    public String generaTitoloScena(int i) {
        String ris = "";
        ArrayList<String> scelte = new ArrayList<String>();

        //scena NIENTE
        if(i==1){
            scelte.add(context.getString(R.string.destriero_semplice_scena_1_titolo_1));
            scelte.add(context.getString(R.string.destriero_semplice_scena_1_titolo_2));
        }

        // Picks one of the two scene 1 titles at random. Only i equal to 1 fills the list, and
        // that is the number getScene passes.
        String proposta = scelte.get(Utility.getNumero( 0, scelte.size()));
        ris = proposta.replace("_TITOLO_",Generatore.generaTitolo(context));

        return ris;
    }



    @Override
    public String generaImmagine(int i) {
        // The scene image and the event image return the same name string.
        return "evento_destriero_semplice";
    }

    @Override
    public String getImmagine() {
        return "evento_destriero_semplice";
    }

    @Override
    public String getSoggetto() {
        String ris = "";
        return  ris;
    }

    @Override
    public String generaDescrizioneScena(int i) {
        String ris = "";
        ArrayList<String> scelte = new ArrayList<String>();

        //scena NIENTE
        if(i==1){
            scelte.add(context.getString(R.string.destriero_semplice_scena_1_descrizione_1));
            scelte.add(context.getString(R.string.destriero_semplice_scena_1_descrizione_2));
        }
        // The character for _NOME_ is generated with the chiesa type, and a city name for _CITTA_
        // and a title for _TITOLO_ are generated on each call.
        Personaggio regina = new Personaggio(tipoPersonaggio.chiesa,context);

        String proposta = scelte.get(Utility.getNumero( 0, scelte.size()));
        ris = proposta.replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_",regina.nomeCompleto).replace("_CITTA_",Generatore.generaNome(tipoNome.città, context));

        return ris;
    }




    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        // No characteristics are listed for any i.
        ArrayList<tipoCaratteristica> tpLista = new ArrayList<tipoCaratteristica>();

        return tpLista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> tpLista = new ArrayList<tipoCaratteristica>();
        ArrayList<tipoCaratteristica> tpListaFinale = new ArrayList<tipoCaratteristica>();
        // val starts from getValore(0) and is replaced by getValore(2) for choices 1 to 3. Any
        // other i keeps it but adds no entries.
        int val =Generatore.getValore(0);
        switch (i){
            case 1:
                    val =Generatore.getValore(2);
                    tpLista.add(tipoCaratteristica.fazioni);
                break;
            case 2:
                    val =Generatore.getValore(2);
                    tpLista.add(tipoCaratteristica.vassalli);
                break;
            case 3:
                    val =Generatore.getValore(2);
                    tpLista.add(tipoCaratteristica.nobilta);
                break;
        }
        //se maggiore di 0 estraggo un valore random
        if(tpLista.size()>0) {
            // Each case lists one candidate and the result list starts empty, so the first draw is
            // always added and the loop runs once.
            while (tpListaFinale.size() != 1) {
                int posizione = Utility.getNumero( 0, tpLista.size());
                tipoCaratteristica caratteristicaEstratta = tpLista.get(posizione);
                if (!tpListaFinale.contains(caratteristicaEstratta)) {
                    tpListaFinale.add(caratteristicaEstratta);
                }

            }
            for(int c=0; c<tpListaFinale.size();c++){
                // Wraps the chosen characteristic with val; for example, choice 2 yields one entry
                // for vassalli.
                caratteristiche.add(new InfluenzaCaratteristiche(0,val,tpListaFinale.get(c)));
            }
        }

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> tpLista = new ArrayList<tipoCaratteristica>();
        ArrayList<tipoCaratteristica> tpListaFinale = new ArrayList<tipoCaratteristica>();
        int val =Generatore.getValore(0);

        switch (i){
            case 1:
                     // Costs use getValore(-1) and list the two characteristics the choice does
                     // not benefit. Choice 1 benefits fazioni, so its cost falls on vassalli or
                     // nobilta.
                     val =Generatore.getValore(-1);
                    tpLista.add(tipoCaratteristica.vassalli);
                    tpLista.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                     val =Generatore.getValore(-1);
                    tpLista.add(tipoCaratteristica.fazioni);
                    tpLista.add(tipoCaratteristica.nobilta);
                break;
            case 3:
                     val =Generatore.getValore(-1);
                    tpLista.add(tipoCaratteristica.vassalli);
                    tpLista.add(tipoCaratteristica.fazioni);
                break;
        }

        //se maggiore di 0 estraggo un valore random
        if(tpLista.size()>0) {
            // The first draw always goes into the empty result list, so one of the two candidates
            // is chosen at random and the loop stops.
            while (tpListaFinale.size() != 1) {
                int posizione = Utility.getNumero( 0, tpLista.size());
                tipoCaratteristica caratteristicaEstratta = tpLista.get(posizione);
                if (!tpListaFinale.contains(caratteristicaEstratta)) {
                    tpListaFinale.add(caratteristicaEstratta);
                }

            }
            for(int c=0; c<tpListaFinale.size();c++){
                caratteristiche.add(new InfluenzaCaratteristiche(0,val,tpListaFinale.get(c)));
            }
        }

        // Returns an empty list for any i outside 1 to 3, such as the cancel choice's 13.
        return caratteristiche;
    }


}
