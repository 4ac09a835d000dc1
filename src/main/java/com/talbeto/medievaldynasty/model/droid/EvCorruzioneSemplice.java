/*
 * Defines a single-scene corruption event whose choices change characteristics drawn from small
 * candidate lists. getScene builds choices 1–3, takes their gains from getBenefici and their
 * losses from getPossibiliCosti, reorders them by repeated index draws, and appends a go-back
 * choice with id 13. Both influence methods follow one pattern. A switch on the id fixes the count
 * of characteristics, the value via Generatore.getValore and the candidates; then a draw loop
 * keeps distinct picks until the count is met. Scene title and description are each picked from
 * two resource variants, with _TITOLO_ filled by a generated title.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCorruzioneSemplice extends Evento{

    public EvCorruzioneSemplice(int id_datieventopartita,String id_classe,int Anno,int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe,Anno, Trimestre, IDclasse, context);
    }

    /**
     * Reports the semplice scene kind; getScene returns a list holding one scene.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.criminalita;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    /**
     * Ids 1 and 2 raise two different characteristics out of cultura, scienza, infrastrutture and
     * commercio, by getValore(1) and getValore(2) respectively. Id 3, go-back id 13 and any other
     * id return an empty list. All picked characteristics share one value. Example: for id 2,
     * draws of scienza, scienza, commercio leave two entries, scienza and commercio, each with the
     * same getValore(2) result.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Fallback for ids without a case. The candidate list then stays empty, so this value is
        // never used.
        int valoreInfluenza = Generatore.getValore(0);

        ArrayList<tipoCaratteristica> listCaratteristicheBenefici = new ArrayList<>();

        int numeroCaratteristica = 0;

        switch (idScelta){
            case 1:
                numeroCaratteristica = 2;
                valoreInfluenza = Generatore.getValore(1);
                listCaratteristicheBenefici.add(tipoCaratteristica.cultura);
                listCaratteristicheBenefici.add(tipoCaratteristica.scienza);
                listCaratteristicheBenefici.add(tipoCaratteristica.infrastrutture);
                listCaratteristicheBenefici.add(tipoCaratteristica.commercio);
                break;

            case 2:
                numeroCaratteristica = 2;
                valoreInfluenza = Generatore.getValore(2);
                listCaratteristicheBenefici.add(tipoCaratteristica.cultura);
                listCaratteristicheBenefici.add(tipoCaratteristica.scienza);
                listCaratteristicheBenefici.add(tipoCaratteristica.infrastrutture);
                listCaratteristicheBenefici.add(tipoCaratteristica.commercio);
                break;

            case 3:
                numeroCaratteristica = 0;
                valoreInfluenza = Generatore.getValore(0);
                break;
        }

        ArrayList<tipoCaratteristica> listCaratteristiche = new ArrayList<>();

        // Skipping the loop on an empty candidate list is required: get on an empty ArrayList
        // throws IndexOutOfBoundsException.
        if(listCaratteristicheBenefici.size()>0)
        {
            // caratteristiche benefici

            do {

                // Draws indices until numeroCaratteristica distinct characteristics are held,
                // dropping repeats. The count must be at least 1 and at most the candidate count.
                // The body runs before the first test, so a count of 0 is never met, and a count
                // above the list size can never be reached.
                tipoCaratteristica caratteristica = listCaratteristicheBenefici.get(Utility.getNumero(0,listCaratteristicheBenefici.size()));
                if(!listCaratteristiche.contains(caratteristica)){
                    listCaratteristiche.add(caratteristica);
                }

            }while (listCaratteristiche.size() != numeroCaratteristica);

            for(int i=0;i<listCaratteristiche.size();i++){
                benefici.add(new InfluenzaCaratteristiche(0, valoreInfluenza, listCaratteristiche.get(i)));
            }

        }

        return benefici;
    }

    /**
     * Ids 1 and 2 lower one of vassalli or nobilta, by getValore(-2) and getValore(-3). Id 3
     * lowers two of cultura, scienza, infrastrutture and commercio by getValore(-3), so id 3 has
     * costs but no gains. Unlisted ids, including go-back 13, return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> listCostiCaratteristiche = new ArrayList<>();
        int valoreInfluenza = Generatore.getValore(0);

        ArrayList<tipoCaratteristica> listCaratteristicheCosti = new ArrayList<>();
        int numeroCaratteristica = 0;

        switch (idScelta){
            case 1:
                numeroCaratteristica = 1;
                valoreInfluenza = Generatore.getValore(-2);
                listCaratteristicheCosti.add(tipoCaratteristica.vassalli);
                listCaratteristicheCosti.add(tipoCaratteristica.nobilta);
                break;

            case 2:
                numeroCaratteristica = 1;
                valoreInfluenza = Generatore.getValore(-3);
                listCaratteristicheCosti.add(tipoCaratteristica.vassalli);
                listCaratteristicheCosti.add(tipoCaratteristica.nobilta);
                break;

            case 3:
                numeroCaratteristica = 2;
                valoreInfluenza = Generatore.getValore(-3);
                listCaratteristicheCosti.add(tipoCaratteristica.cultura);
                listCaratteristicheCosti.add(tipoCaratteristica.scienza);
                listCaratteristicheCosti.add(tipoCaratteristica.infrastrutture);
                listCaratteristicheCosti.add(tipoCaratteristica.commercio);
                break;
        }

        ArrayList<tipoCaratteristica> listCaratteristiche = new ArrayList<>();

        if(listCaratteristicheCosti.size()>0)
        {
            // Same distinct-draw loop as in getBenefici, under the same rule that the count lies
            // between 1 and the candidate count.
            do {

                tipoCaratteristica caratteristica = listCaratteristicheCosti.get(Utility.getNumero(0,listCaratteristicheCosti.size()));
                if(!listCaratteristiche.contains(caratteristica)){
                    listCaratteristiche.add(caratteristica);
                }

            }while (listCaratteristiche.size() != numeroCaratteristica);

            for(int i=0;i<listCaratteristiche.size();i++){
                listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, valoreInfluenza, listCaratteristiche.get(i)));
            }
        }
        return listCostiCaratteristiche;
    }

    @Override
    public String getImmagine() {
        return "evento_corruzione_semplice";
    }

    @Override
    public String getSoundtrack() {

        // Builds a new Suono for the malinconica_corta track and returns its url_suono field.
        Suono s = new Suono(tipoSuono.malinconica_corta);
        return s.url_suono;
    }

    @Override
    public String getTitolo() {
        return this.context.getString(R.string.corruzione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.corruzione_semplice_evento_descrizione);
    }

    /**
     * Empty subject; the texts of this event fill only _TITOLO_ and never _NOME_.
     */
    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> listScene = new ArrayList<>();

        // All three choices pass 100 as the integer argument and mostraEsito as the next step.
        // Their gains and costs are drawn afresh on each getScene call.
        ArrayList<Scelta> listSceltaScena1 = new ArrayList<>();

        // Scelta 1.1

        Scelta scelta1 = new Scelta(1, this.context.getString(R.string.corruzione_semplice_scena_1_scelta_1),"", false, getBenefici(1), getPossibiliCosti(1),100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1),tipoScelta.mostraEsito, "",this.context);
        listSceltaScena1.add(scelta1);

        // Scelta 1.2

        Scelta scelta2 = new Scelta(2, this.context.getString(R.string.corruzione_semplice_scena_1_scelta_2),"", false, getBenefici(2), getPossibiliCosti(2),100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2),tipoScelta.mostraEsito, "",this.context);
        listSceltaScena1.add(scelta2);


        // Scelta 1.3

        Scelta scelta3 = new Scelta(3, this.context.getString(R.string.corruzione_semplice_scena_1_scelta_3),"", false, getBenefici(3), getPossibiliCosti(3),100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3),tipoScelta.mostraEsito, "",this.context);
        listSceltaScena1.add(scelta3);

        // prendo 3 scelte tra quelle create in ordine casuale e aggiungo una quarta scelta che è tornare indietro
        ArrayList<Scelta> listSceltaScena = new ArrayList<>();

        do {

            // The exit test needs exactly three distinct entries in listSceltaScena1, so adding or
            // removing a choice above means changing the 3 as well.
            Scelta sceltaBasePerScene = listSceltaScena1.get(Utility.getNumero(0,listSceltaScena1.size()));
            if(!listSceltaScena.contains(sceltaBasePerScene)){
                listSceltaScena.add(sceltaBasePerScene);
            }

        }while (listSceltaScena.size() != 3);

        // Torna indetro

        Scelta tornaIndetro = new Scelta(13,this.context.getString(R.string.scelta_torna_indietro),"",false, getBenefici(13), getPossibiliCosti(13),100,"","", tipoScelta.impegniStagionali,this.context.getString(R.string.scelta_torna_indietro_spiegazione),this.context);

        // Appended after the draw, so it always sits last. Id 13 has no case in getBenefici or
        // getPossibiliCosti, so both its lists are empty. Its type is impegniStagionali, and it
        // carries an explanation text instead of outcome texts.
        listSceltaScena.add(tornaIndetro);

        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),"", listSceltaScena,this.context);
        listScene.add(scena1);

        return listScene;
    }

    /**
     * Only scene 1 has candidates, two title resources. Any other scene number leaves the list
     * empty, and get then throws IndexOutOfBoundsException.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {

        String descrizioneTitoloScena = "";

        ArrayList<String> listDescrizioneTitoloScena = new ArrayList<>();

        switch (numeroScena){
            case 1:
                listDescrizioneTitoloScena.add(this.context.getString(R.string.corruzione_semplice_scena_1_titolo_1));
                listDescrizioneTitoloScena.add(this.context.getString(R.string.corruzione_semplice_scena_1_titolo_2));
                break;
        }

        descrizioneTitoloScena = listDescrizioneTitoloScena.get(Utility.getNumero(0,listDescrizioneTitoloScena.size()));
        descrizioneTitoloScena = descrizioneTitoloScena.replace("_TITOLO_",Generatore.generaTitolo(this.context));

        return descrizioneTitoloScena;
    }

    /**
     * Same selection as generaTitoloScena: two description variants for scene 1 only, one chosen
     * by Utility.getNumero, then _TITOLO_ is filled.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        String descrizioneScena = "";

        ArrayList<String> listDescrizioneScena = new ArrayList<>();

        switch (numeroScena){
            case 1:
                listDescrizioneScena.add(this.context.getString(R.string.corruzione_semplice_scena_1_descrizione_1));
                listDescrizioneScena.add(this.context.getString(R.string.corruzione_semplice_scena_1_descrizione_2));
                break;
        }

        descrizioneScena = listDescrizioneScena.get(Utility.getNumero(0,listDescrizioneScena.size()));
        descrizioneScena = descrizioneScena.replace("_TITOLO_",Generatore.generaTitolo(this.context));


        return descrizioneScena;
    }

    /**
     * Returns the getImmagine name for every scene number, so no scene has its own image.
     */
    @Override
    public String generaImmagine(int numeroScena) {

        String immagine = "evento_corruzione_semplice";

        return immagine;
    }

    /**
     * Ignores idScelta: choices 1–3 all get the same success resource, with a title from
     * Generatore.generaTitolo on each call.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {

        String descrizioneSuccesso = this.context.getString(R.string.corruzione_semplice_scena_1_successo);
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_",Generatore.generaTitolo(this.context));

        return descrizioneSuccesso;
    }

    /**
     * Always empty; getScene passes this empty string into each of choices 1–3.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) {

        String descrizioneFallimento = "";

        return descrizioneFallimento;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
