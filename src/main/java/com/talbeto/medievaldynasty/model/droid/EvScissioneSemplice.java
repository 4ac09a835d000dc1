/*
 * Defines a one-scene historical catastrophe event of the split kind, turning localized strings
 * into the scene and choice objects the shared Evento machinery displays. getScene builds
 * everything in one pass: it asks generaTitoloScena, generaDescrizioneScena and generaImmagine for
 * the scene's text and picture, and getBenefici, getPossibiliCosti and the two description
 * generators for each choice's effects and outcome text. Every call fills its placeholders with a
 * freshly generated title and character name, so two calls produce different wording.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvScissioneSemplice extends Evento {

    public EvScissioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public String getImmagine() {
        return "evento_scissione_semplice";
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
        // The subject is the enum constant's name as text, not a generated name, so it is the same
        // for every instance of this event.
        return String.valueOf(tipoCatastrofe.scissione);
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.scissione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.scissione_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack(){
        Suono suono=new Suono(tipoSuono.negativa_corta );
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> listaScene=new ArrayList<Scena>();
        //la scena contiene le scelte
        ArrayList<Scelta> listaScelte=new ArrayList<Scelta>();
        // The scene number doubles as the first choice's id, so the effect and outcome lookups for
        // choice 1 receive 1.
        int numeroScena=1;
        int numeroScelta=1;
        // The mostraEsito type marks this choice as the one that reports an outcome, using the
        // success text built below and an empty failure text.
        Scelta scelta1=new Scelta(numeroScelta,context.getString(R.string.scissione_semplice_scena_1_scelta_1),"",false,getBenefici(numeroScena),getPossibiliCosti(numeroScena),100,generaDescrizioneFallimento(numeroScena),generaDescrizioneSuccesso(numeroScena),tipoScelta.mostraEsito,"",context);
        listaScelte.add(scelta1);
        // The go-back choice reuses numeroScelta with 13, so its lookups receive 13; getBenefici
        // and getPossibiliCosti ignore their argument here, so both choices carry the same four
        // costs.
        numeroScelta=13; //scelta per tornare indietro
        Scelta scelta2=new Scelta(numeroScelta,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(numeroScelta),getPossibiliCosti(numeroScelta),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context);
        listaScelte.add(scelta2);

        String titoloScena=generaTitoloScena(numeroScena);
        String descrizioneScena=generaDescrizioneScena(numeroScena);
        String immagineScena=generaImmagine(numeroScena);
        // Empty string: no character types are attached to this scene.
        String listaTipiPersonaggi="";
        Scena scena1=new Scena(titoloScena,descrizioneScena,immagineScena,listaTipiPersonaggi,listaScelte,context);
        listaScene.add(scena1);
        return listaScene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero) {
        ArrayList<tipoCaratteristica> lista=new ArrayList<tipoCaratteristica>();
        return lista;
    }

    @Override
    public String generaTitoloScena(int numero) {
        return context.getString(R.string.scissione_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numero) {
        String descrizione;
        // Both placeholders are filled at call time with a newly generated title and a newly
        // generated noble's full name.
        descrizione=context.getString(R.string.scissione_semplice_scena_1_descrizione_1)
                .replace("_TITOLO_",Generatore.generaTitolo(context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto);
        return descrizione;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero){
        String descrizione;
        // The title here comes from a separate Generatore.generaTitolo call, independent of the
        // one placed in the scene description.
        descrizione=context.getString(R.string.scissione_semplice_scena_1_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int numero){
        return "";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int Scelta){
        // No choice in this event grants a benefit; the list is always empty.
        ArrayList<InfluenzaCaratteristiche> listaBenefici=new ArrayList<>();
        return listaBenefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int Scelta){
        ArrayList<InfluenzaCaratteristiche> listaCosti=new ArrayList<>();
        // Each of the four entries takes Generatore.getValore(-3) on a different characteristic
        // (army, iron, nobility, factions), whatever choice number is passed.
        listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.esercito));
        listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.ferro));
        listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.nobilta));
        listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3),tipoCaratteristica.fazioni));
        return listaCosti;
    }

    @Override
    public String generaImmagine(int numeroScena){
        return "evento_scissione_semplice";
    }

}
