/*
 * Builds the sixteen-scene tutorial event as a fixed chain of scenes whose localized texts are
 * looked up by resource name from the scene number. getScenes loops over the scene numbers and,
 * for each one, asks the genera methods for title, description, image and success text, then wraps
 * two or three Scelta objects into a Scena. Every choice gets empty benefit and cost lists, so
 * playing through changes no characteristics. The last scene and the second choice of the first
 * end the event by showing the outcome, while the other choices advance to the next scene.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTutorialSemplice extends Evento {


    public EvTutorialSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public String getImmagine() {
        return "evento_tutorial_semplice";
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.tutorial_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.tutorial_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.tutorial).url_suono;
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
        // Scene numbers run from 1 to 16. The loop bound, the i == 16 checks and the "/16" suffix
        // in the title must all change together.
        for (int i = 1; i < 17; i++) {
            ArrayList<Scelta> possibiliScelte = new ArrayList<>();

            tipoScelta sceltaUno = tipoScelta.scenaSuccessiva;
            tipoScelta sceltaDue = tipoScelta.scenaSuccessiva;
            // On the last scene both choices switch to mostraEsito, because there is no following
            // scene to move to.
            if(i == 16) {
                sceltaUno = tipoScelta.mostraEsito;
                sceltaDue = tipoScelta.mostraEsito;
            }

            String descSceltaUno = context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc);
            String descSceltaDue = context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc);
            // Only scene 1 gets its own explanation text for the second choice, and that choice
            // goes straight to the outcome instead of to scene 2.
            if(i == 1) {
                descSceltaUno = context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc);
                descSceltaDue = context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc);
                sceltaDue = tipoScelta.mostraEsito;
            }

            // The label key is built from the scene number. For example, i = 4 reads
            // tutorial_semplice_scena_4_scelta_1 through Utility.getValoreDaChiaveRisorsaFile.
            Scelta sceltaA = new Scelta(1,Utility.getValoreDaChiaveRisorsaFile("tutorial_semplice_scena_"+String.valueOf(i)+"_scelta_1",context),"",false,getBenefici(i),getPossibiliCosti(i),100,generaDescrizioneFallimento(i),generaDescrizioneSuccesso(1), sceltaUno, descSceltaUno, context);
            Scelta sceltaB = new Scelta(2,Utility.getValoreDaChiaveRisorsaFile("tutorial_semplice_scena_"+String.valueOf(i)+"_scelta_2",context),"",false,getBenefici(i),getPossibiliCosti(i),100,generaDescrizioneFallimento(i),generaDescrizioneSuccesso(2), sceltaDue, descSceltaDue, context);
            possibiliScelte.add(sceltaA);
            possibiliScelte.add(sceltaB);

            // Scelta di uscita dal tutorial nelle scene intermedie
            if(i != 1 && i != 16) {
                Scelta sceltaC = new Scelta(3,context.getString(R.string.tutoria_semplice_scelta_uscita),"",false,getBenefici(i),getPossibiliCosti(i),100,generaDescrizioneFallimento(i),generaDescrizioneSuccesso(i), tipoScelta.mostraEsito, context.getString(R.string.tutoria_semplice_scelta_uscita_desc), context);
                possibiliScelte.add(sceltaC);
            }

            Scena s = new Scena(generaTitoloScena(i), generaDescrizioneScena(i), generaImmagine(i), "", possibiliScelte, context);
            scene.add(s);
        }
        return scene;
    }

    @Override
    public String generaTitoloScena(int i) {
        // _TITOLO_ is replaced by whatever Generatore.generaTitolo returns, and the progress
        // suffix makes scene 5 read "<title> - 5/16".
        String titolo = Utility.getValoreDaChiaveRisorsaFile("tutorial_semplice_scena_"+String.valueOf(i)+"_titolo",context);
        titolo = titolo.replace("_TITOLO_",Generatore.generaTitolo(context));
        titolo += " - "+String.valueOf(i)+"/16";
        return titolo;
    }

    @Override
    public String generaImmagine(int i) {
        // Produces the image names evento_tutorial_semplice_1 through evento_tutorial_semplice_16,
        // one per scene number.
        return "evento_tutorial_semplice_" + String.valueOf(i);
    }

    @Override
    public String generaDescrizioneSuccesso(int i) {
        String descrizioneSuccesso = context.getString(R.string.tutorial_semplice_successo);
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizioneSuccesso;
    }

    @Override
    public String generaDescrizioneScena(int i) {
        String descrizioneScena = Utility.getValoreDaChiaveRisorsaFile("tutorial_semplice_scena_"+String.valueOf(i)+"_descrizione_1",context);
        descrizioneScena = descrizioneScena.replace("_TITOLO_",Generatore.generaTitolo(context));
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
        return caratteristiche;

    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        ArrayList<InfluenzaCaratteristiche> scelte = new ArrayList<>();
        return scelte;
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        return "";
    }
}
