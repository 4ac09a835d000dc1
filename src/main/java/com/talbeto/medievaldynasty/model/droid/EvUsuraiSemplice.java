/*
 * Builds a single-scene economy event that offers three answers plus a go-back choice, with texts
 * picked at random from two title variants and two description variants. getScenes builds each
 * answer from getBenefici and getPossibiliCosti for that answer's id, shuffles the three answers
 * and appends the go-back choice last. Answers 1 and 2 both bring a gold benefit, but each one
 * costs a different pair of characteristics. Answer 3 brings neither a benefit nor a cost.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvUsuraiSemplice extends Evento {

    public EvUsuraiSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public String getImmagine() {
        return "evento_usurai_semplice";
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.economia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.usurai_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.usurai_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.udienza_corta).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();

        Scelta sceltaRispondiServo,sceltaRispondiNobile,sceltaRispondiPopolano,sceltaRitornaIndietro;

        sceltaRispondiServo = new Scelta(1, context.getString(R.string.usurai_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaRispondiServo);

        sceltaRispondiNobile = new Scelta(2, context.getString(R.string.usurai_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaRispondiNobile);

        sceltaRispondiPopolano = new Scelta(3, context.getString(R.string.usurai_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaRispondiPopolano);

        // Mescola le scelte in ordine casuale
        ArrayList<Scelta> sceltePresenti = new ArrayList<>();
        // Draws of an answer already placed are skipped, so the loop exits only after all three
        // answers are in, kept in draw order.
        while(sceltePresenti.size() < 3) {
            Scelta sceltaPresente = possibiliScelte.get(Utility.getNumero(0,possibiliScelte.size()));
            if(!sceltePresenti.contains(sceltaPresente))
                sceltePresenti.add(sceltaPresente);
        }

        // Added after shuffling so it stays in last place. Its id 13 hits the default branches of
        // both getBenefici and getPossibiliCosti, and both leave its lists empty because no
        // candidate types are named there.
        sceltaRitornaIndietro = new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        sceltePresenti.add(sceltaRitornaIndietro);

        scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",sceltePresenti,context));
        return scene;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_usurai_semplice";
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        // Every answer gets the same success text, with _TITOLO_ replaced, and the scene number is
        // not used.
        String descTerremoto = context.getString(R.string.usurai_semplice_scena_1_successo);
        descTerremoto = descTerremoto.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descTerremoto;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        return "";
    }

    @Override
    public String generaTitoloScena(int i) {
        ArrayList<String> chiavi = new ArrayList<>();
        if(i == 1) {
            chiavi.add(context.getString(R.string.usurai_semplice_scena_1_titolo_1));
            chiavi.add(context.getString(R.string.usurai_semplice_scena_1_titolo_2));
        }
        // Draws one of the two title variants on each call, then replaces _TITOLO_ in it.
        String scelta = chiavi.get(Utility.getNumero(0,chiavi.size()));
        String titolo = scelta.replace("_TITOLO_",Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int i) {
        ArrayList<String> chiavi = new ArrayList<>();
        if(i == 1) {
            chiavi.add(context.getString(R.string.usurai_semplice_scena_1_descrizione_1));
            chiavi.add(context.getString(R.string.usurai_semplice_scena_1_descrizione_2));
        }
        String scelta = chiavi.get(Utility.getNumero(0,chiavi.size()));
        String descrizioneScena = scelta.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizioneScena;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> tipoCaratteristicaRelative = new ArrayList<>();
        //La scelta i genera i benefici e le caratteristiche i
        int percentuale = Generatore.getValore(0);
        int quantiTipiBenefici = 1;
        // Answers 1 and 2 each name oro as their only candidate, with a value from
        // Generatore.getValore(3). Answer 3 sets the count to zero and names no candidate, so it
        // gets nothing.
        switch (i) {
            case 1:
                percentuale = Generatore.getValore(3);
                tipoCaratteristicaRelative.add(tipoCaratteristica.oro);
                break;
            case 2:
                percentuale = Generatore.getValore(3);
                tipoCaratteristicaRelative.add(tipoCaratteristica.oro);
                break;
            case 3:
                percentuale = Generatore.getValore(0);
                quantiTipiBenefici = 0;
                break;
        }

        ArrayList<tipoCaratteristica> c = new ArrayList<>();
        if(tipoCaratteristicaRelative.size() > 0) {
            // Draws distinct candidate types until quantiTipiBenefici are held, which needs at
            // least that many distinct candidates. With the single oro candidate, one successful
            // draw ends the loop.
            while(c.size() != quantiTipiBenefici) {
                tipoCaratteristica tipoCaratte = tipoCaratteristicaRelative.get(Utility.getNumero(0,tipoCaratteristicaRelative.size()));
                if(!c.contains(tipoCaratte))
                    c.add(tipoCaratte);
            }
            // Each chosen type gets the same percentuale, since the value is drawn once before the
            // loop.
            for(int j=0; j < c.size(); j++) {
                caratteristiche.add(new InfluenzaCaratteristiche(0,percentuale,c.get(j)));
            }
        }
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> tipoCaratteristicaRelative = new ArrayList<>();

        int percentuale = Generatore.getValore(0);
        int quantiCostiPossibili = 2;
        // Answer 1 costs scienza and cultura, and answer 2 costs infrastrutture and commercio,
        // each pair sharing one getValore(-3) value. Answer 3 and the default branch leave the
        // candidate list empty, so their counts are never used.
        switch (i) {
            case 1:
                percentuale = Generatore.getValore(-3);
                tipoCaratteristicaRelative.add(tipoCaratteristica.scienza);
                tipoCaratteristicaRelative.add(tipoCaratteristica.cultura);
                break;
            case 2:
                percentuale = Generatore.getValore(-3);
                tipoCaratteristicaRelative.add(tipoCaratteristica.infrastrutture);
                tipoCaratteristicaRelative.add(tipoCaratteristica.commercio);
                break;
            case 3:
                percentuale = Generatore.getValore(0);
                quantiCostiPossibili = 0;
                break;
            default:
                quantiCostiPossibili = 1;
                break;
        }

        ArrayList<tipoCaratteristica> c = new ArrayList<>();
        if(tipoCaratteristicaRelative.size() > 0) {
            // With two candidates and a count of 2, the loop keeps drawing until both are taken.
            // Both costs therefore always apply, and only their order varies.
            while(c.size() != quantiCostiPossibili) {
                tipoCaratteristica tipoCaratte = tipoCaratteristicaRelative.get(Utility.getNumero(0,tipoCaratteristicaRelative.size()));
                if(!c.contains(tipoCaratte))
                    c.add(tipoCaratte);
            }
            for(int j=0; j < c.size(); j++) {
                costi.add(new InfluenzaCaratteristiche(0,percentuale,c.get(j)));
            }
        }
        return costi;
    }
}
