/*
 * Builds a simple request event from the subjects that has a single scene. getScene creates ten
 * candidate choices, draws three distinct ones at random and adds a fixed go-back choice 13. It
 * then wraps them in one Scena whose title and description are also drawn at random. Each
 * candidate gets its gains from getBenefici, which picks distinct characteristics from a
 * per-choice pool and gives them one shared value, and its losses from getPossibiliCosti, a fixed
 * per-choice list of resource costs. All text comes from Android string resources read through the
 * inherited context, with title placeholders filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Apart from the scene assembly and the benefit draw, every hook returns a fixed value: a simple
 * scene, the richieste event type, a non-historic event, an empty subject and the same image name
 * for the event and its scene.
 */
public class EvSudditiSemplice extends Evento {
    public EvSudditiSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        // All identifying data goes to Evento; the context field that the getters below read
        // strings from is inherited rather than declared here.
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.sudditi_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.sudditi_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A Suono of the short generic kind is created only to read its url_suono field.
        return new Suono(tipoSuono.generica_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        Scelta scelta;

        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        // All ten candidates are built eagerly, so getBenefici and getPossibiliCosti run for each
        // of them, including the seven that will not be drawn. The random benefit picks are fixed
        // at this moment. Every candidate shares the value 100 and the mostraEsito type, so they
        // differ only in label and effects.
        scelta = new Scelta(1, context.getString(R.string.sudditi_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltePossibili.add(scelta);
        sceltePossibili.add(new Scelta(2, context.getString(R.string.sudditi_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(3, context.getString(R.string.sudditi_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(4, context.getString(R.string.sudditi_semplice_scena_1_scelta_4), "", false, getBenefici(4), getPossibiliCosti(4), 100, generaDescrizioneFallimento(4), generaDescrizioneSuccesso(4), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(5, context.getString(R.string.sudditi_semplice_scena_1_scelta_5), "", false, getBenefici(5), getPossibiliCosti(5), 100, generaDescrizioneFallimento(5), generaDescrizioneSuccesso(5), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(6, context.getString(R.string.sudditi_semplice_scena_1_scelta_6), "", false, getBenefici(6), getPossibiliCosti(6), 100, generaDescrizioneFallimento(6), generaDescrizioneSuccesso(6), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(7, context.getString(R.string.sudditi_semplice_scena_1_scelta_7), "", false, getBenefici(7), getPossibiliCosti(7), 100, generaDescrizioneFallimento(7), generaDescrizioneSuccesso(7), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(8, context.getString(R.string.sudditi_semplice_scena_1_scelta_8), "", false, getBenefici(8), getPossibiliCosti(8), 100, generaDescrizioneFallimento(8), generaDescrizioneSuccesso(8), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(9, context.getString(R.string.sudditi_semplice_scena_1_scelta_9), "", false, getBenefici(9), getPossibiliCosti(9), 100, generaDescrizioneFallimento(9), generaDescrizioneSuccesso(9), tipoScelta.mostraEsito, "", context));
        sceltePossibili.add(new Scelta(10, context.getString(R.string.sudditi_semplice_scena_1_scelta_10), "", false, getBenefici(10), getPossibiliCosti(10), 100, generaDescrizioneFallimento(10), generaDescrizioneSuccesso(10), tipoScelta.mostraEsito, "", context));

        // Three distinct random choices, plus the "go back" option
        ArrayList<Scelta> sceltePerScena = new ArrayList<>();
        // The loop keeps drawing until three different candidates are collected, and a draw
        // already in the list is skipped. For example, draws 4, 4, 7, 1 yield choices 4, 7 and 1.
        // The loop can finish only because the pool holds more than three entries.
        while (sceltePerScena.size() < 3) {
            // The result is used directly as a list index, so it must stay below
            // sceltePossibili.size().
            Scelta sceltaCasuale = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePerScena.contains(sceltaCasuale))
                sceltePerScena.add(sceltaCasuale);
        }
        // Choice 13 is always appended fourth. Its benefits and costs come out empty because 13
        // matches no case in either switch. It uses the impegniStagionali type with an explanation
        // string instead of outcome texts.
        sceltePerScena.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // Only scene 1 is requested, and it is the only number the title and description
        // generators have entries for.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", sceltePerScena, context));

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int caso) {
        // The success text ignores caso, so every choice shows the same message with a freshly
        // generated title.
        return context.getString(R.string.sudditi_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int caso) {
        // Every choice gets an empty failure text.
        return "".replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> possibiliTitoli = new ArrayList<>();
        // Any number other than 1 leaves the list empty, and the get below would then throw, so
        // callers must pass 1.
        if (numeroScena == 1) {
            possibiliTitoli.add(context.getString(R.string.sudditi_semplice_scena_1_titolo_1));
            possibiliTitoli.add(context.getString(R.string.sudditi_semplice_scena_1_titolo_2));
        }
        return possibiliTitoli.get(Utility.getNumero(0, possibiliTitoli.size())).replace("_TITOLO", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        ArrayList<String> possibiliDescrizioni = new ArrayList<>();
        if (numeroScena == 1) {
            possibiliDescrizioni.add(context.getString(R.string.sudditi_semplice_scena_1_descrizione_1));
            possibiliDescrizioni.add(context.getString(R.string.sudditi_semplice_scena_1_descrizione_2));
        }
        // The description is drawn independently of the title, so any of the four title and
        // description pairings can appear.
        return possibiliDescrizioni.get(Utility.getNumero(0, possibiliDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        // No choice declares characteristics; the list is empty whatever numeroScelta is.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        // Every case from 1 to 10 replaces this value. For any other number the pool stays empty
        // and the method returns an empty list.
        int valore = Generatore.getValore(0);
        // number of distinct characteristics picked at random from the pool
        int k = 3;
        // Cases 1 to 3 pick two of popolo, nobilta and esercito at value level 1, 2 or 3. Cases 4
        // to 6 take both popolo and servi, in random order. Cases 7 to 9 keep k at 3 and pick
        // three of four at level 2. Case 10 sets k to 0, so it yields no benefit even though its
        // pool is full.
        switch (numeroScelta) {
            case 1:
                valore = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                k = 2;
                break;
            case 2:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                k = 2;
                break;
            case 3:
                valore = Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                k = 2;
                break;
            case 4:
            	//Popolo +1, Subalterni +1
                valore = Generatore.getValore(1);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.servi);
                k = 2;
                break;
            case 5:
            	//Popolo +2, Subalterni +2
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.servi);
                k = 2;
                break;
            case 6:
                valore = Generatore.getValore(3);
                //Popolo +3, Subalterni +3
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.servi);
                k = 2;
                break;
            case 7:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.servi);
                break;
            case 8:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.servi);
                break;
            case 9:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.servi);
                break;
            case 10:
                valore = Generatore.getValore(0);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.servi);
                k = 0;
                break;
        }
        ArrayList<tipoCaratteristica> caratteristiche2 = new ArrayList<>();
        if (caratteristiche.size() > 0) {
            // k must not exceed the pool size, or no new distinct characteristic can ever be found
            // and the loop never ends. Every case keeps within that limit: 2 of 3, 2 of 2, 3 of 4,
            // or 0 of 4. For case 7, draws servi, popolo, servi, esercito give servi, popolo and
            // esercito.
            while (caratteristiche2.size() != k) {
                tipoCaratteristica carattecristica = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!caratteristiche2.contains(carattecristica)) caratteristiche2.add(carattecristica);
            }
            // Every chosen characteristic shares the single valore computed above. In case 2, for
            // example, both picks receive the same Generatore.getValore(2) result.
            for (int i = 0; i < caratteristiche2.size(); i++)
                benefici.add(new InfluenzaCaratteristiche(0, valore, caratteristiche2.get(i)));
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // Unlike benefits, costs are a fixed list per choice with no random selection. Each entry
        // calls Generatore.getValore on its own instead of sharing one value. Case 10 and any
        // other number, including the go-back choice 13, add no cost.
        switch (numeroScelta) {
        case 1:
            //oro=-1
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
            break;
        case 2:
        	//oro=-2
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
            break;
        case 3:
            //oro=-3
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
            break;
        case 4:
        	//cibo=-1, ferro=-1, pietra=-1
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
            break;
        case 5:
        	//cibo=-2, ferro=-2, pietra=-2
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
            break;
        case 6:
            //cibo=-3, ferro=-3, pietra=-3
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cibo));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.ferro));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.pietra));
            break;
        case 7:
            //cibo=-2, ferro=-2, pietra=-2, oro=-2
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
            break;
        case 8:
            // Choice 8 costs cultura, scienza and commercio at level -2 instead of material
            // resources.
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cultura));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.commercio));
            break;
        case 9:
            // Choice 9 costs only pietra and infrastrutture, both at level -2.
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
            costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.infrastrutture));
            break;
        }

        return costi;
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // This returns the same image name as getImmagine, whatever the scene number.
        return "evento_sudditi_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_sudditi_semplice";
    }

    @Override
    public String getSoggetto() {
        return "";
    }
}
