/*
 * Builds a one-scene intrigue event: a secret meeting with a relative. getSoggetto takes the first
 * relative returned by DatiParente.getDatiParentePiuSleale and packs that relative's name,
 * positive-trait percentage and id into one string. getNomeSoggetto cuts the name back out for the
 * scene description. getScene builds three choices plus a return choice, calling getBenefici,
 * getPossibiliCosti and the outcome-text generators with each choice number. Benefits and costs
 * are drawn at random from a per-choice pool of characteristics, and every characteristic picked
 * for one choice shares a single value from Generatore.getValore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Every string is looked up through the context the constructor hands on to Evento.
 */
public class EvIncontroSegretoSemplice extends Evento {
    public EvIncontroSegretoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.intrigo;
    }

    @Override
    public String getSoggetto() {
        //Scelgo il Parente più sleale con cui fare l'incontro
        String soggetto = "";

        //Personaggio
        soggetto = new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto;

        //Scelgo il parente meno leale per incontrarlo
        ArrayList<DatiParente> lista_parenti = DatiParente.getDatiParentePiuSleale(context);
        DatiPersonaggio p = null;
        // Only the first entry of the list is used; with an empty list p stays null and nothing
        // below reads it.
        if(lista_parenti.size() > 0) {
            p = DatiPersonaggio.getDatiPersonaggio(lista_parenti.get(0).id_personaggio,context);
            soggetto = p.nomeCompleto;

            //Aggiungo la percentuale di tratti positivi e l'id del personaggio
            Parente parente = new Parente(lista_parenti.get(0), context);
            // The result has the form "Name (label: 07)|42": %02d pads a percentage of 7 to "07",
            // and the id follows the pipe so that getNomeSoggetto can separate the name part from
            // it.
            soggetto = soggetto+" (" +
                    context.getString(R.string.albgen_eti_tratti_positivi)+": "+
                    String.format("%02d",parente.percTrattiPositivi) +")|" + String.valueOf(p.Id);
        }

        return soggetto;
    }

    /**
     * Returns the text before the first pipe, or the whole subject when there is no pipe; "Name
     * (label: 07)|42" gives "Name (label: 07)". split takes a regular expression, so the pipe is
     * escaped, otherwise it would be read as alternation. It reads the inherited soggetto field,
     * not a fresh getSoggetto result.
     */
    public String getNomeSoggetto() {
        return this.soggetto.contains("|") ? this.soggetto.split("\\|")[0] : this.soggetto;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.incontro_segreto_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.incontro_segreto_semplice_evento_descrizione);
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

        // Choice 1 has type mostraEsito, choice 2 morteParente and choice 3 mostraEsitoMorte;
        // choice 3 passes 50 where the other two pass 100.
        s1 = new Scelta(1,context.getString(R.string.incontro_segreto_semplice_scena_1_scelta_1),"",false,
                getBenefici(1),
                getPossibiliCosti(1), 100,
                generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);

        possibiliScelte.add(s1);

        s2 = new Scelta(2,context.getString(R.string.incontro_segreto_semplice_scena_1_scelta_2),"",false,
                getBenefici(2),
                getPossibiliCosti(2), 100,
                generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2),tipoScelta.morteParente,"",context);
        possibiliScelte.add(s2);

        s3 = new Scelta(3,context.getString(R.string.incontro_segreto_semplice_scena_1_scelta_3),"",false,
                getBenefici(3),
                getPossibiliCosti(3), 50,
                generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3),tipoScelta.mostraEsitoMorte,"",context);
        possibiliScelte.add(s3);

        ArrayList<Scelta> listaScelte = new ArrayList<>();
        // The pool holds exactly three choices and the loop runs until three distinct ones are
        // taken, so once it ends all three are present and only their order comes from
        // Utility.getNumero; contains skips a choice already drawn.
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

        // The return choice, id 13, always sits last after the shuffled three, and both its
        // benefit and cost lists come back empty. Scene 1 is the only scene built, and it is the
        // only number the title and description generators fill.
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
        // Every choice number gets the same success text; only the _TITOLO_ placeholder varies,
        // filled with a new Generatore.generaTitolo result on each call.
        return context.getString(R.string.incontro_segreto_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    //Generatori della descrizione dell'esito negativo
    @Override
    public String generaDescrizioneFallimento(int scelta){
        // Like the success text, one failure text serves every choice number.
        return context.getString(R.string.incontro_segreto_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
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
        // Only scene 1 has titles; for 2, 3 or any other number the list stays empty and the get
        // below has no element to return, so callers must pass 1.
        switch(scena){
            case 1:
                titoli.add(context.getString(R.string.incontro_segreto_semplice_scena_1_titolo_1));
                titoli.add(context.getString(R.string.incontro_segreto_semplice_scena_1_titolo_2));
                break;
            case 2:
                break;
            case 3:
                break;
        }
        return titoli.get(Utility.getNumero(0,titoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioni = new ArrayList<>();

        switch(scena){
            case 1:
                descrizioni.add(context.getString(R.string.incontro_segreto_semplice_scena_1_descrizione_1));
                descrizioni.add(context.getString(R.string.incontro_segreto_semplice_scena_1_descrizione_2));
                break;
            case 2:
                break;
            case 3:
                break;
        }

        // _NOME_ gets getNomeSoggetto, so the description shows the relative's name and trait
        // percentage but not the id after the pipe.
        return descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", getNomeSoggetto());
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>(); //Insieme delle caratteristiche tra cui scegliere
        int NumCaratteristiche = 2; //Numero di caratteristiche da scegliere
        // This starting value only survives for choice 13 or an unknown number, where the pool
        // stays empty and an empty list is returned.
        int numero = Generatore.getValore(0);

        // Choice 1 picks one characteristic from {nobilta} at getValore(3); choice 2 two of oro,
        // ferro, pietra, cibo at getValore(3); choice 3 two of nobilta, vassalli, chiesa at
        // getValore(2).
        switch(scelta){
            case 1:
                numero = Generatore.getValore(3);
                NumCaratteristiche = 1;

                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                numero = Generatore.getValore(3);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.ferro);
                caratteristiche.add(tipoCaratteristica.pietra);
                caratteristiche.add(tipoCaratteristica.cibo);
                break;
            case 3:
                numero = Generatore.getValore(2);
                NumCaratteristiche = 2;

                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.chiesa);

                break;
            case 13:
                break;
        }

        //Sistemo le caratteristiche che avranno benefici
        ArrayList<tipoCaratteristica> lista_finale = new ArrayList<>();
        if (caratteristiche.size()>0) {
            // NumCaratteristiche must not exceed the pool size, because the loop only ends when
            // that many distinct characteristics are drawn; repeats are skipped. For choice 2 it
            // keeps drawing from four until two differ.
            while (lista_finale.size() != NumCaratteristiche) {
                tipoCaratteristica car = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!lista_finale.contains(car)) {
                    lista_finale.add(car);
                }
            }

            //Creo gli oggetti InfluenzaCaratteristiche relativi
            for (int i = 0; i < lista_finale.size(); i++) {
                // Each picked characteristic gets the same value numero, so one choice's benefits
                // all share one magnitude.
                benefici.add(new InfluenzaCaratteristiche(0, numero, lista_finale.get(i)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>(); //Insieme delle caratteristiche tra cui scegliere
        int NumCaratteristiche = 1; //Numero di caratteristiche da scegliere
        int numero = Generatore.getValore(0);

        // Only choices 1 and 2 carry a cost, one characteristic each at getValore(-2): oro for
        // choice 1, nobilta for choice 2. Choices 3 and 13 have no case, so the pool stays empty
        // and no cost is returned.
        switch(scelta){
            case 1:
                numero = Generatore.getValore(-2);
                NumCaratteristiche = 1;

                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 2:
                numero = Generatore.getValore(-2);
                NumCaratteristiche = 1;

                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
        }

        //Sistemo le caratteristiche che avranno costi
        ArrayList<tipoCaratteristica> lista_finale = new ArrayList<>();
        if (caratteristiche.size()>0) {
            // Same rule as for benefits: the loop needs at least NumCaratteristiche distinct
            // entries in the pool to finish.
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
        return "evento_incontrosegreto_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_incontrosegreto_semplice";
    }

    @Override
    public boolean getEventoStorico(){ return false;}
}
