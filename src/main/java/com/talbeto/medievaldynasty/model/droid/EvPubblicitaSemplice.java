/*
 * Builds an automatic one-scene event that offers a rewarded video in exchange for dynasty points.
 * getSoggetto returns an empty subject. getScene shuffles three choices ahead of a fixed back-out
 * choice. Only choice 1, of type videoRewardDinastia, carries a benefit. Choices 2 and 3 show an
 * outcome with neither benefits nor costs. Titles and descriptions come from string resources,
 * with _PPP_ replaced by the value of Parametri.PUNTI_DINASTICI_VIDEO_REWARD().
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvPubblicitaSemplice extends Evento{

    public EvPubblicitaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe,Anno,Trimestre,IDclasse,context);
    }

    @Override
    public tipoScena getTipoScena(){return tipoScena.semplice;}
    @Override
    public tipoEvento getTipoEvento(){return tipoEvento.automatico;}

    @Override
    public String getSoggetto(){
        // The empty subject means no _NOME_-style placeholder is filled anywhere in this event.
        return "";
    }

    @Override
    public String getTitolo(){
        return context.getString(R.string.pubblicita_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione(){
        return context.getString(R.string.pubblicita_semplice_evento_descrizione);
    }
    @Override
    public String getSoundtrack(){
        Suono sound = new Suono(tipoSuono.positiva_corta);
        return sound.url_suono;
    }


    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> scene = new ArrayList<Scena>();
        int n = 1;
        //-----------------SCENA N°1 (numero scelte: 4 )
        ArrayList<Scelta> possibleScelte = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();
        //      - Scelta 1
        String descrizione = context.getString(R.string.pubblicita_semplice_scena_1_scelta_1);
        // Choice 1 is the video-reward choice and the only one whose getBenefici list is not
        // empty.
        Scelta scelta_1 = new Scelta(1,descrizione,"",false,getBenefici(1),getPossibiliCosti(1),100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1), tipoScelta.videoRewardDinastia,"",context);
        possibleScelte.add(scelta_1);
        //      - Scelta 2
        descrizione = context.getString(R.string.pubblicita_semplice_scena_1_scelta_2);
        // Choices 2 and 3 get empty benefit and cost lists, since neither builder has a branch for
        // them.
        Scelta scelta_2 = new Scelta(2,descrizione,"",false,getBenefici(2),getPossibiliCosti(2),0,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2), tipoScelta.mostraEsito,"",context);
        possibleScelte.add(scelta_2);
        //      - Scelta 3
        descrizione = context.getString(R.string.pubblicita_semplice_scena_1_scelta_3);
        Scelta scelta_3 = new Scelta(3,descrizione,"",false,getBenefici(3),getPossibiliCosti(3),0,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3), tipoScelta.mostraEsito,"",context);
        possibleScelte.add(scelta_3);

        // All three candidates are collected in random order, the same way as in the prisoner
        // event.
        while(scelte.size() < 3) {
            int indice = Utility.getNumero(0, possibleScelte.size());
            if (!scelte.contains(possibleScelte.get(indice))) {
                scelte.add(possibleScelte.get(indice));
            }
        }
        descrizione = context.getString(R.string.scelta_torna_indietro);
        // The back-out choice, id 13, is always appended last and gets empty benefit and cost
        // lists.
        Scelta s = new Scelta(13,descrizione,"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        scelte.add(s);
        scene.add(new Scena(generaTitoloScena(n),generaDescrizioneScena(n),generaImmagine(n),"",scelte,context));

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena){
        String descrizione = context.getString(R.string.pubblicita_semplice_scena_1_successo);
        // Fills _PPP_ with the reward points from Parametri before filling _TITOLO_, and ignores
        // numeroScena.
        descrizione = descrizione.replace("_PPP_",String.valueOf(Parametri.PUNTI_DINASTICI_VIDEO_REWARD()));
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena){
        // The failure text only fills _TITOLO_ and does not show the reward amount.
        String descrizione = context.getString(R.string.pubblicita_semplice_scena_1_fallimento);
        descrizione = descrizione.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaTitoloScena(int numeroScena){
        String s ="";
        ArrayList<String> titoli = new ArrayList<>();
        if(numeroScena==1) {
            // Only one title is listed, and its _PPP_ is filled as it is added.
            titoli.add(context.getString(R.string.pubblicita_semplice_scena_1_titolo_1).replace("_PPP_",String.valueOf(Parametri.PUNTI_DINASTICI_VIDEO_REWARD())));

        }
        int indice = Utility.getNumero(0,titoli.size());
        s = titoli.get(indice);
        s = s.replace("_TITOLO",Generatore.generaTitolo(context));
        return s;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena){
        ArrayList<String> descrizioni = new ArrayList<>();
        String s ="";
        if(numeroScena==1){
            // Both descriptions have _PPP_ filled before one is picked at random and _TITOLO_ is
            // replaced.
            descrizioni.add(context.getString(R.string.pubblicita_semplice_scena_1_descrizione_1).replace("_PPP_",String.valueOf(Parametri.PUNTI_DINASTICI_VIDEO_REWARD())));
            descrizioni.add(context.getString(R.string.pubblicita_semplice_scena_1_descrizione_2).replace("_PPP_",String.valueOf(Parametri.PUNTI_DINASTICI_VIDEO_REWARD())));
        }
        int indice = Utility.getNumero(0,descrizioni.size());
        s = descrizioni.get(indice);
        s = s.replace("_TITOLO_",Generatore.generaTitolo(context));
        return s;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        int valoreVarieMedio = Generatore.getValore(0);


        // The benefit for choice 1 is a fixed 50 dinastia, which overrides the getValore(0)
        // default. It is set here rather than read from Parametri.
        if (numeroScelta == 1) {
            valoreVarieMedio = 50;
            benefici.add(new InfluenzaCaratteristiche(0, valoreVarieMedio, tipoCaratteristica.dinastia));

        }
        return benefici;
    }

    /**
     * Returns an empty list for every choice, so no choice of this event costs anything.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta){
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        return costi;
    }


    /**
     * The scene image and the event image getImmagine share the same drawable name.
     */
    @Override
    public String generaImmagine(int numeroScena){
        return "evento_pubblicita_semplice";
    }

    /**
     * Marks the event as not historical.
     */
    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine(){
        return "evento_pubblicita_semplice";
    }
}
