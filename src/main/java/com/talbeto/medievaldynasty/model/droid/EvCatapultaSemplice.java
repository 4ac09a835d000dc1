/*
 * Defines a one-scene event that offers three options, all shown in a random order, followed by a
 * "go back" option. The options trade army strength for iron or gold on a sliding scale. getScene
 * builds each Scelta with effects from getBenefici and getPossibiliCosti, so their random draws
 * are fixed when the scene is created. Both effect methods share one pattern: a candidate pool, a
 * draw without repeats, and one Generatore.getValore result applied to every pick. Scene titles
 * and descriptions come from string resources with the "_TITOLO_" placeholder filled by
 * Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCatapultaSemplice extends Evento {




    public EvCatapultaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.costruzione;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.catapulta_semplice_evento_titolo);
    }



    @Override
    public String getImmagine() {
        return "evento_catapulta_semplice";
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.catapulta_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Only the sound's URL is returned; the scene created in getScene carries an empty
        // soundtrack string.
        Suono s = new Suono(tipoSuono.decisioni_corta);
        return s.url_suono;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        Scena s;

        String soundtrack = "";
        String ref = "";

        // One annual cost of 100 is passed to every choice, the "go back" one included.
        int costoAnnuale = 100;

        //Generazione delle scelte casuali
        ArrayList<Scelta> scelte;
        ArrayList<Scelta> scelteAccettabili;
        scelte = new ArrayList<>();
        scelteAccettabili = new ArrayList<>();


        // Each Scelta constructor call triggers getBenefici, getPossibiliCosti and
        // generaDescrizioneSuccesso immediately, so every getScene call rerolls the effects.
        Scelta scelta;
        scelta = new Scelta(1,context.getString(R.string.catapulta_semplice_scena_1_scelta_1),ref,false,getBenefici(1),getPossibiliCosti(1),costoAnnuale,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,ref,context);
        scelteAccettabili.add(scelta);
        scelta = new Scelta(2,context.getString(R.string.catapulta_semplice_scena_1_scelta_2),ref,false,getBenefici(2),getPossibiliCosti(2),costoAnnuale,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,ref,context);
        scelteAccettabili.add(scelta);
        scelta = new Scelta(3,context.getString(R.string.catapulta_semplice_scena_1_scelta_3),ref,false,getBenefici(3),getPossibiliCosti(3),costoAnnuale,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,ref,context);
        scelteAccettabili.add(scelta);

        // The pool has exactly three choices, so this loop yields all three in a random order. It
        // terminates only while the pool has at least three entries that contains treats as
        // distinct.
        while (scelte.size() < 3) {
            scelta = scelteAccettabili.get(Utility.getNumero(0, scelteAccettabili.size()));
            if (scelte.contains(scelta)) {
                //scelta già aggiunta
            } else {
                scelte.add(scelta);
            }
        }
        // Id 13 falls to the default branch of both effect methods, so the "go back" choice has no
        // benefits or costs and empty outcome texts. It is always placed last.
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), ref, false, getBenefici(13), getPossibiliCosti(13), costoAnnuale, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte.add(scelta);

        int idScena = 1;
        String titolo = generaTitoloScena(idScena);
        String descrizione = generaDescrizioneScena(idScena);
        s = new Scena(titolo, descrizione, generaImmagine(idScena), soundtrack, scelte, context);
        scene.add(s);

        return scene;
    }

    //Possibili variazioni nella descrizione del successo
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // The success text does not depend on idScelta; only the substituted title varies.
        String s = context.getString(R.string.catapulta_semplice_scena_1_successo);
        s = s.replace("_TITOLO_", Generatore.generaTitolo(context));
        return s;
    }

    //Possibili variazioni nel titolo
    @Override
    public String generaTitoloScena(int idScena) {
        String s;
        ArrayList<String> a = new ArrayList<>();
        // Candidates exist only for idScena 1. Any other id leaves the list empty, and a.get then
        // throws IndexOutOfBoundsException.
        if(idScena == 1) {
            a.add(context.getString(R.string.catapulta_semplice_scena_1_titolo_1));
            a.add(context.getString(R.string.catapulta_semplice_scena_1_titolo_2));
        }
        s = a.get(Utility.getNumero(0,a.size()));
        // Each text calls generaTitolo on its own, so title, description and success text are not
        // tied to one shared title.
        s = s.replace("_TITOLO_", Generatore.generaTitolo(context));
        return s;
    }

    //Possibili variazioni nella descrizione della scena
    @Override
    public String generaDescrizioneScena(int idScena) {
        String s;
        ArrayList<String> a = new ArrayList<>();
        if(idScena == 1) {
            a.add(context.getString(R.string.catapulta_semplice_scena_1_descrizione_1));
            a.add(context.getString(R.string.catapulta_semplice_scena_1_descrizione_2));
        }
        s = a.get(Utility.getNumero(0,a.size()));
        s = s.replace("_TITOLO_", Generatore.generaTitolo(context));
        return s;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Failure text is empty for every choice.
        String s = "";
        return s;
    }

    @Override
    public String generaImmagine(int idScena) {
        // Returns the same image key as getImmagine, regardless of idScena.
        String s = "evento_catapulta_semplice";
        return s;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numScena) {
        // No characteristic is required for this event.
        ArrayList<tipoCaratteristica> caratteristicheNecessarie;
        caratteristicheNecessarie = new ArrayList<>();
        return caratteristicheNecessarie;
    }



    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze = new ArrayList<>();
        InfluenzaCaratteristiche influenza;

        //Possibili caratteristiche che verranno influenzate
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<>();

        // The getValore(0) default is used only for ids without a case; their pool is empty, so it
        // is never applied.
        int valore = Generatore.getValore(0);
        int NUM_CARATTERISTICHE_INFLUENZATE = 1;

        // All three choices benefit only the army, with a decreasing strength: getValore(3), then
        // 2, then 1.
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.esercito);
                break;
            case 2:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.esercito);
                break;
            case 3:
                valore = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.esercito);
                break;
            default:
        }

        //influenze utilizzate per la scelta
        ArrayList<tipoCaratteristica> listaInfluenzeUtilizzate = new ArrayList<>();

        // Every pool here holds a single characteristic and the count is 1, so the loop ends on
        // the first draw.
        if (caratteristiche.size() > 0) {
            while(listaInfluenzeUtilizzate.size()!=NUM_CARATTERISTICHE_INFLUENZATE) {
                tipoCaratteristica tipo = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if(listaInfluenzeUtilizzate.contains(tipo)) {
                    //influenza già presa
                } else {
                    listaInfluenzeUtilizzate.add(tipo);
                }
            }


            for(int i = 0; i < listaInfluenzeUtilizzate.size(); i++) {
                // The 0 and the shared valore are applied the same way to every drawn
                // characteristic.
                influenza = new InfluenzaCaratteristiche(0,valore,listaInfluenzeUtilizzate.get(i));
                listaInfluenze.add(influenza);
            }
        }



        return listaInfluenze;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> listaInfluenze = new ArrayList<>();
        InfluenzaCaratteristiche influenza;

        //Possibili caratteristiche che verranno influenzate
        ArrayList<tipoCaratteristica> caratteristiche;
        caratteristiche = new ArrayList<>();

        int valore = Generatore.getValore(0);
        int NUM_CARATTERISTICHE_INFLUENZATE = 1;

        // Costs mirror the benefits: choice 1 costs getValore(-3), choice 2 getValore(-2), choice
        // 3 getValore(-1). Each charges one of iron or gold.
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(-3);
                caratteristiche.add(tipoCaratteristica.ferro);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 2:
                valore = Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.ferro);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 3:
                valore = Generatore.getValore(-1);
                caratteristiche.add(tipoCaratteristica.ferro);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            default:
        }

        //influenze utilizzate per la scelta
        ArrayList<tipoCaratteristica> listaInfluenzeUtilizzate = new ArrayList<>();

        // A count of 1 over a pool of two distinct characteristics means the loop exits after its
        // first draw.
        if (caratteristiche.size() > 0) {
            while(listaInfluenzeUtilizzate.size()!=NUM_CARATTERISTICHE_INFLUENZATE) {
                tipoCaratteristica tipo = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if(listaInfluenzeUtilizzate.contains(tipo)) {
                    //influenza già presa
                } else {
                    listaInfluenzeUtilizzate.add(tipo);
                }
            }


            for(int i = 0; i < listaInfluenzeUtilizzate.size(); i++) {
                influenza = new InfluenzaCaratteristiche(0,valore,listaInfluenzeUtilizzate.get(i));
                listaInfluenze.add(influenza);
            }
        }



        return listaInfluenze;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }



}
