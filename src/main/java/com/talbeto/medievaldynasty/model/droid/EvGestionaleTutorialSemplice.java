/*
 * Builds the 17-scene tutorial event, a plain automatic scene sequence with no effects on
 * characteristics. getTitolo reads the current act number from the stored parameters and builds
 * the Atto from it. getScene then walks scenes 1 to 17, pulling each scene's title, description
 * and first-choice text from resource keys built from the scene number. The Atto held in a field
 * supplies the map image for scenes 1 and 14, so getTitolo has to run before getScene. Every
 * choice carries empty benefit and cost lists and a value of 100.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleTutorialSemplice extends Evento {

    /**
     * Starts at 1 but getTitolo overwrites it with the stored act parameter before the Atto is
     * built.
     */
    int numAtto=1;
    /**
     * Assigned only in getTitolo; generaImmagine reads atto.num_atto for scenes 1 and 14, so
     * calling getScene before getTitolo leaves this null when those scenes are built.
     */
    Atto atto;

    public EvGestionaleTutorialSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena()
    {
        return tipoScena.semplice;
    }
    @Override
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.automatico;
    }

    @Override
    public String getTitolo() {
        // Refreshing the act here keeps the Atto used by the scene images in step with the act
        // parameter at the moment the title is requested.
        numAtto = DatiParametri.getValoreParametro(tipoParametro.atto,context);
        atto = new Atto(numAtto,context);
        return context.getString(R.string.mng_evs_tutorial_atto_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_tutorial_atto_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.tutorial).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene()
    {

        ArrayList<Scena> tmp = new ArrayList<>();
        // Runs i = 1 to 17, one Scena per step, matching the "/17" counter that generaTitoloScena
        // appends.
        for (int i = 1; i < 18; i++)
        {
            ArrayList<Scelta> scelte = new ArrayList<>();

            tipoScelta prossimaScena = tipoScelta.scenaSuccessiva;
            // Only the last scene's first choice leads to the outcome; on scenes 1 to 16 it
            // advances to the next scene.
            if(i==17)
            {
                prossimaScena = tipoScelta.mostraEsito;
            }
            String descrizioneScelta1 = context.getString(R.string.tutorial_semplice_scena_1_scelta_1_desc);
            // Scene 17's first choice reuses the description text of scene 1's second choice,
            // because both end the event.
            if(i==17)
            {
                descrizioneScelta1 = context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc);
            }
            // The choice text key is built from the scene number; for i = 3 it is
            // "mng_evs_tutorial_atto_scena_3_scelta_1".
            scelte.add(new Scelta(1,Utility.getValoreDaChiaveRisorsaFile("mng_evs_tutorial_atto_scena_"+String.valueOf(i)+"_scelta_1",context),
                    "",false,getBenefici(i),getPossibiliCosti(i),100,
                    generaDescrizioneFallimento(i),generaDescrizioneSuccesso(1),prossimaScena,descrizioneScelta1,context));
            // Scene 1 adds a second choice, id 2, that jumps straight to the outcome.
            if(i==1)
            {
                scelte.add(new Scelta(2,context.getString(R.string.tutorial_semplice_scena_1_scelta_2),
                        "",false,getBenefici(i),getPossibiliCosti(i),100,
                        generaDescrizioneFallimento(i),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,context.getString(R.string.tutorial_semplice_scena_1_scelta_2_desc),context));
            }
            // Scenes 2 to 16 add an exit choice, id 3, that leads to the outcome. Scene 17 has no
            // exit choice because its first choice already ends the event.
            if(i!=1 && i!=17)
            {
                scelte.add(new Scelta(3,context.getString(R.string.tutoria_semplice_scelta_uscita),
                        "",false,getBenefici(i),getPossibiliCosti(i),100,
                        generaDescrizioneFallimento(i),generaDescrizioneSuccesso(i),tipoScelta.mostraEsito,context.getString(R.string.tutoria_semplice_scelta_uscita_desc),context));
            }

            tmp.add(new Scena(generaTitoloScena(i),generaDescrizioneScena(i),generaImmagine(i),"",scelte,context));
        }
        return tmp;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        String successo = context.getString(R.string.mng_evs_tutorial_atto_semplice_successo);
        successo=successo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        String fallimento ="";
        fallimento=fallimento.replace("_TITOLO_",Generatore.generaTitolo(context));
        return fallimento;
    }

    @Override
    public String getImmagine()
    {
        return "evento_tutorial_semplice";
    }

    @Override
    public String generaImmagine(int numeroScena) {
        // Scenes 2 to 13 map to "evento_tutorial_atti_semplice_" plus (scene − 1), so scene 5
        // gives "evento_tutorial_atti_semplice_4". Scenes 1 and 14 show the act's political map.
        switch (numeroScena)
        {
            case 1: {
                // Act 0 has no Atto map, so a fixed image is used. Any other act uses the map path
                // stored on the Atto.
                if(atto.num_atto==0)
                {
                    return "evento_atto_1_semplice";
                }
                else
                {
                    return atto.url_mappa_politica;
                }
            }
            case 2: return "evento_tutorial_atti_semplice_1";
            case 3: return "evento_tutorial_atti_semplice_2";
            case 4: return "evento_tutorial_atti_semplice_3";
            case 5: return "evento_tutorial_atti_semplice_4";
            case 6: return "evento_tutorial_atti_semplice_5";
            case 7: return "evento_tutorial_atti_semplice_6";
            case 8: return "evento_tutorial_atti_semplice_7";
            case 9: return "evento_tutorial_atti_semplice_8";
            case 10: return "evento_tutorial_atti_semplice_9";
            case 11: return "evento_tutorial_atti_semplice_10";
            case 12: return "evento_tutorial_atti_semplice_11";
            case 13: return "evento_tutorial_atti_semplice_12";
            case 14: {
                if(atto.num_atto==0)
                {
                    return "evento_atto_1_semplice";
                }
                else
                {
                    return atto.url_mappa_politica;
                }
            }
        }


        // Reached for scenes 15, 16 and 17, which have no case of their own.
        return "evento_tutorial_semplice_1";
    }

    @Override
    public String generaTitoloScena(int numeroScena) {

        // The title key follows the same scene-number pattern as the choice text. _TITOLO_ is then
        // replaced with a title from Generatore.
        String titolo = Utility.getValoreDaChiaveRisorsaFile("mng_evs_tutorial_atto_scena_"+String.valueOf(numeroScena)+"_titolo",context);
        titolo=titolo.replace("_TITOLO_", Generatore.generaTitolo(context));
        // Appends the position in the sequence, so scene 5 ends with " - 5/17".
        titolo= titolo+" - "+String.valueOf(numeroScena)+"/17";
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_tutorial_atto_scena_"+String.valueOf(numeroScena)+"_descrizione_1",context);
        descrizione=descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    /**
     * Returns a new empty list, so the tutorial changes no management elements.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScena)
    {
        ArrayList<InfluenzaElementoGestionale> tmp = new ArrayList<>();
        return tmp;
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
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> tmp = new ArrayList<>();
        return tmp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScena) {
        // Empty benefits, together with the empty costs below, mean that no tutorial choice
        // changes any characteristic.
        ArrayList<InfluenzaCaratteristiche> tmp = new ArrayList<>();
        return tmp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScena) {
        ArrayList<InfluenzaCaratteristiche> tmp = new ArrayList<>();
        return tmp;
    }

}
