/*
 * Builds a one-scene diplomatic event, a meeting with a noble, with no stored subject. getScene
 * builds three choices, each calling getBenefici and getPossibiliCosti with its own number plus
 * the shared success and failure texts, appends a return choice and wraps them in one Scena. The
 * scene title and description are picked at random from two string resources each; the
 * description's placeholders are filled with a generated title, a new noble's name and a generated
 * kingdom name. Benefits and costs are drawn at random from per-choice pools, with one shared
 * value per choice from Generatore.getValore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Every string is looked up through the context the constructor hands on to Evento.
 */
public class EvIncontroSemplice extends Evento {
    public EvIncontroSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
    public String getTitolo() {
        return context.getString(R.string.incontro_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.incontro_semplice_evento_descrizione);
    }

    @Override
    public String getSoggetto() {
        // No subject is kept; noble names are generated where the texts are built instead.
        return "";
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.misteriosa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        //L'evento ha delle scelte
        ArrayList<Scena> scene = new ArrayList<>();

        //Definisco le possibili scelte in ordine di valore
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();

        //Definisco i tipi di scelte che possono uscire
        Scelta s1,s2,s3;

        // Choice 1 has type mostraEsitoMorte and passes 40, choice 2 mostraEsito with 80, and
        // choice 3 mostraEsitoMorte with 60.
        s1 = new Scelta(1,context.getString(R.string.incontro_semplice_scena_1_scelta_1),"",false,
                getBenefici(1),
                getPossibiliCosti(1), 40,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),tipoScelta.mostraEsitoMorte,"",context);
        possibiliScelte.add(s1);

        // The _NOME_ in choice 2's text is filled by a noble built just here, separate from the
        // one built for the scene description.
        s2 = new Scelta(2,
                context.getString(R.string.incontro_semplice_scena_1_scelta_2)
                        .replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,
                getBenefici(2),
                getPossibiliCosti(2), 80,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        possibiliScelte.add(s2);

        s3 = new Scelta(3, context.getString(R.string.incontro_semplice_scena_1_scelta_3),"",false,
                getBenefici(3),
                getPossibiliCosti(3), 60,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3),tipoScelta.mostraEsitoMorte,"",context);
        possibiliScelte.add(s3);

        ArrayList<Scelta> listaScelte = new ArrayList<>();
        // With exactly three choices in the pool and the loop running until three distinct ones
        // are taken, all three end up present once it ends; only their order comes from
        // Utility.getNumero.
        while(listaScelte.size()<3){
            Scelta s = possibiliScelte.get(Utility.getNumero(0,possibiliScelte.size()));
            if (!listaScelte.contains(s)){
                listaScelte.add(s);
            }
        }

        //Scelta di ritorno agli impegni stagionali
        listaScelte.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),context));


        // The return choice, id 13, always sits last; getBenefici adds nothing for 13 and
        // getPossibiliCosti has no case for it, so both its lists are empty.
        scene.add(new Scena(generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                listaScelte,context));

        return scene;
    }

    //Generatori della descrizione dell'esito positivo
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        // One success text serves every choice number; only _TITOLO_ is filled with a newly
        // generated title.
        return context.getString(R.string.incontro_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    //Generatori della descrizione dell'esito negativo
    @Override
    public String generaDescrizioneFallimento(int scelta){
        // One failure text serves every choice number, filled the same way as the success text.
        return context.getString(R.string.incontro_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
        // No characteristics are tied to any scene of this event.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public String generaTitoloScena(int scena){
        ArrayList<String> titoli = new ArrayList<>();
        // Only scene 1 has titles; any other number leaves the list empty and the get below has no
        // element to return, so callers must pass 1.
        switch(scena){
            case 1:
                titoli.add(context.getString(R.string.incontro_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.incontro_semplice_scena_1_titolo_2));
                break;
            case 2:
                break;
            case 3:
                break;
        }
        return titoli.get(Utility.getNumero(0,titoli.size())).replace("_TITOLO", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioni = new ArrayList<>();

        switch(scena){
            case 1:
                descrizioni.add(context.getString(R.string.incontro_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.incontro_semplice_scena_1_descrizione_2));
                break;
            case 2:
                break;
            case 3:
                break;
        }

        // Placeholders are replaced in turn; each call builds its own noble and kingdom name
        // rather than reusing stored ones.
        return descrizioni.get(Utility.getNumero(0,descrizioni.size()))
                .replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto)
                .replace("_REGNO_",Generatore.generaNome(tipoNome.regno,context));
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>(); //Insieme delle caratteristiche tra cui scegliere
        int NumCaratteristiche = 1; //Numero di caratteristiche da scegliere
        int numero = Generatore.getValore(0);

        // Choice 1 picks two of oro, cibo, pietra at getValore(3); choice 2 one of scienza,
        // cultura, commercio at getValore(2); choice 3 two of those three at getValore(2). Choice
        // 13 adds nothing and returns an empty list.
        switch(scelta){
            case 1:
                numero = Generatore.getValore(3);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.cibo);
                caratteristiche.add(tipoCaratteristica.pietra);
                break;
            case 2:
                numero = Generatore.getValore(2);
                NumCaratteristiche = 1;

                caratteristiche.add(tipoCaratteristica.scienza);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);
                break;
            case 3:
                numero = Generatore.getValore(2);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.scienza);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);

                break;
            case 13:
                break;
        }

        //Sistemo le caratteristiche che avranno benefici
        ArrayList<tipoCaratteristica> lista_finale = new ArrayList<>();
        if (caratteristiche.size()>0) {
            // NumCaratteristiche must not exceed the pool size, since the loop only ends when that
            // many distinct characteristics are drawn; for choice 1 it draws from three until two
            // differ.
            while (lista_finale.size() != NumCaratteristiche) {
                tipoCaratteristica car = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!lista_finale.contains(car)) {
                    lista_finale.add(car);
                }
            }

            //Creo gli oggetti InfluenzaCaratteristiche relativi
            for (int i = 0; i < lista_finale.size(); i++) {
                // Each picked characteristic gets the same value numero.
                benefici.add(new InfluenzaCaratteristiche(0, numero, lista_finale.get(i)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>(); //Insieme delle caratteristiche tra cui scegliere
        int NumCaratteristiche = 2; //Numero di caratteristiche da scegliere
        int numero = Generatore.getValore(0);

        // The costs mirror the benefits: choice 1 gains resources but pays two of scienza,
        // cultura, commercio at getValore(-2); choices 2 and 3 gain those and pay one or two of
        // oro, cibo, pietra at getValore(-1). Choice 13 has no case and gets no cost.
        switch(scelta){
            case 1:
                numero = Generatore.getValore(-2);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.scienza);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);
                break;
            case 2:
                numero = Generatore.getValore(-1);
                NumCaratteristiche = 1;

                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.cibo);
                caratteristiche.add(tipoCaratteristica.pietra);
                break;
            case 3:
                numero = Generatore.getValore(-1);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.cibo);
                caratteristiche.add(tipoCaratteristica.pietra);
                break;
        }

        //Sistemo le caratteristiche che avranno costi
        ArrayList<tipoCaratteristica> lista_finale = new ArrayList<>();
        if (caratteristiche.size()>0) {
            // Same rule as for benefits: the pool must hold at least NumCaratteristiche distinct
            // entries for the loop to finish.
            while (lista_finale.size() != NumCaratteristiche) {
                tipoCaratteristica car = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!lista_finale.contains(car)) {
                    lista_finale.add(car);
                }
            }

            //Creo gli oggetti InfluenzaCaratteristiche relativi
            for (int i = 0; i < lista_finale.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, numero, lista_finale.get(i)));
            }
        }

        return costi;
    }


    @Override
    public String generaImmagine(int scena){
        // Returns the same resource name as getImmagine, whatever the scene number.
        return "evento_incontro_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_incontro_semplice";
    }

    @Override
    public boolean getEventoStorico(){ return false;}
}
