/*
 * Defines a single-scene fire catastrophe event. getScene builds one Scena holding two Scelta
 * objects, with texts taken from the context's string resources and each _TITOLO_ placeholder
 * filled by Generatore.generaTitolo. Both choices get empty benefit lists and the same four cost
 * entries, because getPossibiliCosti ignores its argument. Each call to getScene builds fresh
 * objects, so the influence values and titles are computed again every time.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvIncendioSemplice extends Evento {

    public EvIncendioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe;
    }

    @Override
    public String getSoggetto() {
        // Returns the string form of the tipoCatastrofe.incendio constant rather than a resource
        // string, unlike the title and description getters.
        return String.valueOf(tipoCatastrofe.incendio);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.incendio_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.incendio_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.negativa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        //scena 1
        ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(1);
        ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(1);
        // Choice ID 1 reuses the two lists fetched just above with argument 1. Its failure text is
        // the empty string from generaDescrizioneFallimento, and tipoScelta.mostraEsito is passed
        // as its type.
        Scelta scelta_1 = new Scelta(1,context.getString(R.string.incendio_semplice_scena_1_scelta_1),"",
                false,benefici,costi,100,generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito,"",context);

        ArrayList<Scelta> scelte = new ArrayList<>();
        scelte.add(scelta_1);
        
        // Choice 13 calls getBenefici and getPossibiliCosti directly, so it gets its own cost list
        // with newly computed values rather than sharing choice 1's list. It is typed
        // impegniStagionali and is the only choice given an explanation string.
        Scelta scelta_2 = new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",
                false,getBenefici(13),getPossibiliCosti(13),100,"","",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        scelte.add(scelta_2);
        Scena scena_1 = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),
                generaImmagine(1),"",scelte, context);
        scene.add(scena_1);

        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int SCENA) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int SCELTA) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int SCELTA) {
        // Generatore.getValore(-3) is called again for each entry on every call, so each returned
        // list holds its own results. Each entry pairs 0 with that value for one of four
        // characteristics.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        // the same costs apply to every choice
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.infrastrutture));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.commercio));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.scienza));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.cultura));
        return costi;
    }

    @Override
    public String generaDescrizioneFallimento(int SCELTA) {
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int SCELTA) {
        // Generatore.generaTitolo is called separately here and in generaDescrizioneScena, so the
        // success text and the scene description each get their own result.
        return context.getString(R.string.incendio_semplice_scena_1_successo)
                .replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int SCENA) {
        // Returns the same resource name as getImmagine; the SCENA argument is ignored because the
        // event has only one scene.
        return "evento_incendio_semplice";
    }

    @Override
    public String generaTitoloScena(int SCENA) {
        return context.getString(R.string.incendio_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int SCENA) {
        return context.getString(R.string.incendio_semplice_scena_1_descrizione_1)
                .replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String getImmagine() {
        return "evento_incendio_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        // Marks this event as storico, whereas EvIncidenteComposto returns false.
        return true;
    }

}
