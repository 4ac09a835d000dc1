/*
 * Builds a single-scene historical earthquake event. getScene makes one scene with an outcome
 * choice (id 1) and a go-back choice (id 13) of type impegniStagionali. Only costs are defined:
 * getPossibiliCosti ignores its id and returns the same four getValore(-3) entries, so both
 * choices receive them. Texts come from fixed string resources, with _TITOLO_ replaced by a
 * generated title.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTerremotoSemplice extends Evento {
    public EvTerremotoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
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
    public boolean getEventoStorico() {
        return true;
    }
    
    @Override
    public String getImmagine() {
        return "evento_terremoto_semplice";
    }
    
    @Override
    public String getSoggetto() {
        // The subject is the string form of the tipoCatastrofe.terremoto constant, not a generated
        // name.
        return String.valueOf(tipoCatastrofe.terremoto);
    }
    
    @Override
    public String getTitolo() {
        return context.getString(R.string.terremoto_semplice_evento_titolo);
    }
    
    @Override
    public String getDescrizione() {
        return context.getString(R.string.terremoto_semplice_evento_descrizione);
    }
    
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }
    
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        
        Scelta scelta_temp = null;
        ArrayList<Scelta> scelte_temp = null;
        
        //set della scena con le varie scelte
        scelta_temp = new Scelta(1, context.getString(R.string.terremoto_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        
        // Choice 1's failure text comes from generaDescrizioneFallimento(1), which is "".
        scelte_temp = new ArrayList<>();
        scelte_temp.add(scelta_temp);
        // The go-back choice passes id 13, so it gets an empty benefit list and the same four
        // costs as choice 1, with empty outcome texts and an explanation string.
        scelta_temp = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte_temp.add(scelta_temp);
        // The scene title is the event title, and generaImmagine returns the same image name as
        // getImmagine.
        Scena scena_temp = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_temp, context);
        scene.add(scena_temp);
        
        return scene;
    }
    
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = "";
        // idScelta is ignored: every choice gets the same success text.
        descrizione = context.getString(R.string.terremoto_semplice_scena_1_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }
    
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }
    
    @Override
    public String generaTitoloScena(int idScena) {
        String titolo = context.getString(R.string.terremoto_semplice_evento_titolo);
        return titolo;
    }
    
    @Override
    public String generaDescrizioneScena(int idScena) {
        String descrizione = context.getString(R.string.terremoto_semplice_scena_1_descrizione_1);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }
    
    @Override
    public String generaImmagine(int idScena) {
        return "evento_terremoto_semplice";
    }
    
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }
    
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        return benefici;
    }
    
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        
        // Ignores idScelta, and each entry makes its own Generatore.getValore(-3) call.
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.infrastrutture));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.commercio));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.scienza));
        costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura));
        
        return costi;
    }
    
}
