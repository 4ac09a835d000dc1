/*
 * Builds the automatic end-of-quarter event as two scenes. The first scene offers to move on to
 * the next quarter or to turn to other business. The second scene is a long menu of management
 * actions, and its first choice has the type scenaPrecedente. Text comes from string resources,
 * with "_TITOLO_" filled by Generatore.generaTitolo. One act suffix, worked out from the current
 * act parameter, is shared by most menu labels. Every benefit, cost and description hook returns
 * an empty value, so no choice here carries stat effects.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class EvChiusura extends Evento {
    public tipoScena getTipoScena() {
        return tipoScena.chiusura;
    }

    /**
     * The event-level title, subject, description, soundtrack and image are all empty; the visible
     * text and the image of the second scene are set per scene in getScene.
     */
    public String getTitolo() {
        return "";
    }

    public String getSoggetto() {
        return "";
    }

    public String getDescrizione() {
        return "";
    }

    public String getSoundtrack() {
        return "";
    }

    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    public String getImmagine() {
        return "";
    }

    /**
     * Passes every argument straight to Evento and adds no state of its own.
     */
    public EvChiusura(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Rebuilds both scenes on each call, rereading the heraldry setting and the act parameter, so
     * labels reflect the state at the moment of the call.
     */
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte_trimestre = new ArrayList<>();
        // Benefits and costs come from getBenefici and getPossibiliCosti, which return empty lists
        // for every choice number, so advancing the quarter changes no stat.
        scelte_trimestre.add(new Scelta(1, context.getString(R.string.chiusura_stagione_prossimo_trimestre),"",false, getBenefici(1), getPossibiliCosti(1), 100,"","",
                tipoScelta.prossimoTrimestre, context.getString(R.string.chiusura_stagione_fineturno),context));
        // The scenaSuccessiva type moves on from this scene, and the menu is the scene added after
        // it below. The two scene.add calls therefore keep this order.
        scelte_trimestre.add(new Scelta(2, context.getString(R.string.chiusura_stagione_altre_faccende),"",false, getBenefici(2), getPossibiliCosti(2), 100,"","",
                tipoScelta.scenaSuccessiva,"", context));
        // A new title is generated for "_TITOLO_" on every call, so two calls can show different
        // titles.
        scene.add(new Scena(context.getString(R.string.chiusura_stagione_chiusura_trimestre),context.getString(R.string.chiusura_stagione_nessun_impegno).replace("_TITOLO_",Generatore.generaTitolo(context)),"","", scelte_trimestre, context));

        ArrayList<Scelta> scelte_altre = new ArrayList<>();
        // Unlike the first scene's choices, the menu choices pass null rather than empty lists for
        // benefits and costs.
        scelte_altre.add(new Scelta(1, context.getString(R.string.chiusura_stagione_cambioidea),"",false, null, null, 0,"","",
                tipoScelta.scenaPrecedente, context.getString(R.string.chiusura_stagione_cambioidea_descrizione), context));
        // "_XXX_" in the description becomes the XP reward amount; for example, if
        // Parametri.PUNTI_XP_VIDEO_REWARD() returned 50, the text would read "50" in its place.
        scelte_altre.add(new Scelta(2, context.getString(R.string.chiusura_stagione_xpgratis),"1",false, null, null, 100,"evento_tesoro_composto_small","",
                tipoScelta.videoReward, context.getString(R.string.strumento_aiuto_videoxp_descrizione).replace("_XXX_", String.valueOf(Parametri.PUNTI_XP_VIDEO_REWARD())), context));
        scelte_altre.add(new Scelta(3, context.getString(R.string.chiusura_stagione_aiuto),"1",false, null, null, 0,"scelta_chiusura_specialista","",
                tipoScelta.ingaggiaPersonaggio, context.getString(R.string.chiusura_stagione_aiuto_descrizione), context));
        scelte_altre.add(new Scelta(4, context.getString(R.string.chiusura_stagione_sovrano),"1",false, null, null, 0,"scelta_chiusura_tratti","",
                tipoScelta.listaTratti, context.getString(R.string.chiusura_stagione_sovrano_descrizione), context));
        scelte_altre.add(new Scelta(5, context.getString(R.string.chiusura_stagione_situazione),"1",false, null, null, 0,"scelta_chiusura_regno","",
                tipoScelta.listaCaratteristiche, context.getString(R.string.chiusura_stagione_situazione_descrizione), context));
        // Choice ids are not in insertion order (…5, 9, 11, 7, 12, 15…). An id therefore differs
        // from the choice's position in this list.
        scelte_altre.add(new Scelta(9, context.getString(R.string.chiusura_stagione_talenti_dinastia),"1",false, null, null, 0,"scelta_chiusura_talenti","",
                tipoScelta.listaTalentiDinastia, context.getString(R.string.chiusura_stagione_talenti_dinastia_descrizione), context));
        // Reads the "Dinastia_Araldica" setting with 0 as the fallback and builds the image name
        // from it; for example, a stored 3 gives "araldica_3".
        int albero_araldica = appSettings.getset_integer(context,"Dinastia_Araldica",0,false,0);
        scelte_altre.add(new Scelta(11, context.getString(R.string.chiusura_stagione_albero_genealogico),"1",false, null, null, 0,"araldica_"+String.valueOf(albero_araldica),"",
                tipoScelta.alberoGenealogico, context.getString(R.string.chiusura_stagione_albero_genealogico_descrizione), context));
        scelte_altre.add(new Scelta(7, context.getString(R.string.chiusura_stagione_acquistoxp),"1",false, null, null, 0,"evento_benilusso_composto_small","",
                tipoScelta.compraXP, context.getString(R.string.chiusura_stagione_acquistoxp_descrizione), context));
        // The current act number is read once and shared by every label below that carries the act
        // suffix.
        int atto_in_corso = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        Atto atto = new Atto(atto_in_corso, context);
        String desc_atto = " ("+atto.titolo+")";
        // Acts numbered 0 and 6 show an hourglass instead of a title; an act with titolo "X" and
        // any other number yields " (X)".
        if (atto.num_atto==0 || atto.num_atto==6)
            desc_atto = " (⌛)";
        // The act suffix is appended to each mng_ label from this choice through the act tutorial;
        // the plain tutorial (8) and the follow choice (14) get no suffix.
        scelte_altre.add(new Scelta(12, context.getString(R.string.mng_chiusura_stagione_atto)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_mappastrategica","",
                tipoScelta.mappaStrategica, context.getString(R.string.mng_chiusura_stagione_atto_descrizione), context));
        scelte_altre.add(new Scelta(15, context.getString(R.string.mng_chiusura_stagione_coda)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_coda","",
                tipoScelta.codaProduzione, context.getString(R.string.mng_chiusura_stagione_coda_descrizione), context));
        scelte_altre.add(new Scelta(10, context.getString(R.string.mng_chiusura_stagione_mappa)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_mappapolitica","",
                tipoScelta.mappa, context.getString(R.string.mng_chiusura_stagione_mappa_descrizione), context));
        scelte_altre.add(new Scelta(16, context.getString(R.string.mng_chiusura_stagione_registroeventi)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_registro","",
                tipoScelta.registroEventi, context.getString(R.string.mng_chiusura_stagione_registroeventi_descrizione), context));
        scelte_altre.add(new Scelta(13, context.getString(R.string.mng_chiusura_stagione_ricerca)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_ricerca","",
                tipoScelta.listaRicerca, context.getString(R.string.mng_chiusura_stagione_ricerca_descrizione), context));
        scelte_altre.add(new Scelta(18, context.getString(R.string.mng_chiusura_stagione_consiglio_citta)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_popolo","",
                tipoScelta.gestionaleListaCitta, context.getString(R.string.mng_chiusura_stagione_consiglio_citta_descrizione), context));
        scelte_altre.add(new Scelta(19, context.getString(R.string.mng_chiusura_stagione_consiglio_esercito)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_eserciti","",
                tipoScelta.gestionaleListaEsercito, context.getString(R.string.mng_chiusura_stagione_consiglio_esercito_descrizione), context));
        scelte_altre.add(new Scelta(20, context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_fazioni","",
                tipoScelta.gestionaleListaFazioni, context.getString(R.string.mng_chiusura_stagione_consiglio_fazioni_descrizione), context));
        scelte_altre.add(new Scelta(21, context.getString(R.string.mng_chiusura_stagione_consiglio_spie)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_spie","",
                tipoScelta.gestionaleListaSpie, context.getString(R.string.mng_chiusura_stagione_consiglio_spie_descrizione), context));
        scelte_altre.add(new Scelta(17, context.getString(R.string.mng_chiusura_stagione_tutorial_atti)+desc_atto,"1",false, null, null, 0,"scelta_chiusura_tutorial","",
                tipoScelta.tutorialAtti, context.getString(R.string.mng_chiusura_stagione_tutorial_atti_descrizione), context));
        scelte_altre.add(new Scelta(8, context.getString(R.string.chiusura_stagione_tutorial),"1",false, null, null, 0,"scelta_chiusura_tutorial","",
                tipoScelta.tutorial, context.getString(R.string.chiusura_stagione_tutorial_descrizione), context));
        scelte_altre.add(new Scelta(14, context.getString(R.string.chiusura_stagione_seguici),"1",false, null, null, 0,"scelta_chiusura_social","",
                tipoScelta.seguici, context.getString(R.string.chiusura_stagione_seguici_descrizione), context));
        // The menu's description also fills "_TITOLO_" with its own freshly generated title,
        // independent of the one used in the first scene.
        scene.add(new Scena(context.getString(R.string.chiusura_stagione_altre_faccende_titolo),context.getString(R.string.chiusura_stagione_altre_faccende_descrizione).replace("_TITOLO_",Generatore.generaTitolo(context)),"evento_azioni_sovrano","", scelte_altre, context));

        return  scene;
    }


    /**
     * No scene of this event tests any characteristic.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) {
        return new ArrayList<>();
    }


    /**
     * Empty for every choice number, which is why the two first-scene choices carry empty lists.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) { return new ArrayList<>(); }
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) { return new ArrayList<>(); };

    /**
     * Failure, success, scene description, scene title and image hooks all return empty strings;
     * getScene does not call them, using resources and literals instead.
     */
    public String generaDescrizioneFallimento(int scelta) {return ""; };
    public String generaDescrizioneSuccesso(int scelta) {return ""; };
    public String generaDescrizioneScena(int scena) {return ""; }
    public String generaTitoloScena(int scena) { return ""; }


    public String generaImmagine(int scena) {return "";}
    /**
     * Marks the event as not historical.
     */
    public boolean getEventoStorico() {return false;}
}
