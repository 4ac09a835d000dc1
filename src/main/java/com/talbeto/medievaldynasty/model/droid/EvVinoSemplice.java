package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Single-scene economy event: three choices shown in random order, plus a fixed way back. All of
 * its values are built while the Evento constructor runs.
 */
public class EvVinoSemplice extends Evento {

    /**
     * Evento's constructor calls getScene and the other overrides before this constructor body
     * runs. Any field added to this class would still hold its default value inside those methods.
     */
    public EvVinoSemplice(int id_datieventopartita,  String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    //restituisce il tipo di scena sempre SEMPLICE in questo caso
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    //restituisce il tipo dell'evento
    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.economia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.vino_semplice_evento_titolo);
    }

    @Override
    public String getSoggetto() {
        // An empty subject, which Evento stores in soggetto.
        return "";
    }

    //descrizione dell'evento
    @Override
    public String getDescrizione() {
        return context.getString(R.string.vino_semplice_evento_descrizione);
    }

    //nome dell'immagine usata per quest'evento nel drawable
    @Override
    public String getImmagine() {
       return"evento_vino_semplice";
    }

    //url della traccia audio di questo evento
    @Override
    public String getSoundtrack() {
        // A new Suono is built on every call, and only its url_suono is kept.
        return new Suono (tipoSuono.festa_banchetto_corta).url_suono;
    }

    //nessuna caratteristica principale in questo evento
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int IDscelta) {
        // Returns a new empty list for every choice id.
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        return listaCaratteristiche;
    }

    /****************************************************************************************/
    //METODO GETSCENE CHE PERMETTE DI GESTIRE GLI SVILUPPI DELLA STORIA
    /****************************************************************************************/
    @Override
    public ArrayList<Scena> getScene() {
        //dichiarazione e costruzione della lista di scene
        ArrayList<Scena> listaScene = new ArrayList<>();

        //dichiarazione di una lista delle scelte possibili
        ArrayList<Scelta> scelteInizialiPossibili = new ArrayList<>();
        // Reused for every choice. The lists keep their own references, so reassigning it does not
        // change entries already added.
        Scelta scelta;

        /*******************************************************************************************/
        //GENERAZIONE DELLE SCELTE DELLA SCENA 1 DELL'EVENTO
        /******************************************************************************************/
        //prima scelta
        scelta = new Scelta(1, context.getString(R.string.vino_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        scelteInizialiPossibili.add(scelta);
        //seconda scelta
        scelta =new Scelta(2, context.getString(R.string.vino_semplice_scena_1_scelta_2), "", false,  getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2),  generaDescrizioneSuccesso(2),tipoScelta.mostraEsito, "", context);
        scelteInizialiPossibili.add(scelta);
        //terza scelta
        scelta =new Scelta(3, context.getString(R.string.vino_semplice_scena_1_scelta_3), "", false,  getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3),  generaDescrizioneSuccesso(3),tipoScelta.mostraEsito, "", context);
        scelteInizialiPossibili.add(scelta);
        
        //creo una nuova lista che contiene le scelte in ordine casuale
        ArrayList<Scelta> scelteInizialiPresenti = new ArrayList<>();
        // Draws random indexes until all three choices are in, which gives them a random order.
        // contains skips repeats, so the loop ends only after each of the three has been drawn at
        // least once.
        while(scelteInizialiPresenti.size() <3){
            //estraiamo casualmente una delle tre scelte
            scelta = scelteInizialiPossibili.get(Utility.getNumero(0, scelteInizialiPossibili.size()));
            //se non è presente tra quelle già prese
            if(!scelteInizialiPresenti.contains(scelta)){
                scelteInizialiPresenti.add(scelta);
            }
        };
        //scelta per tornare indietro agli impegni stagionali
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // Added after the shuffle, so the way back (id 13) is always the last option.
        // getBenefici(13) and getPossibiliCosti(13) fall into the default case and return empty
        // lists.
        scelteInizialiPresenti.add(scelta);

        /*******************************************************************************************/
        //GENERAZIONE DELLA SCENA 1
        /******************************************************************************************/
        //titolo, descrizione, immagine, traccia audio e scelte della scena
        listaScene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelteInizialiPresenti, context));

        return listaScene;
    }

    /*******************************************************************************************/
    //GENERAZIONE DELLE SEZIONI DI TESTO PER LA GESTIONE DELLA SCENA UNO
    /*******************************************************************************************/

    //descrizione in caso di successo
    @Override
    public String generaDescrizioneSuccesso(int numero_scena) {
        // Every choice gets the same text, since numero_scena is ignored. _TITOLO_ is replaced
        // with the result of Generatore.generaTitolo.
        return context.getString(R.string.vino_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    //titolo della scena
    @Override
    public String generaTitoloScena(int numero_scena) {
        //dichiarazione e inizializzazione di una lista di stringhe con tutti i titoli
        ArrayList<String> listaTitoli = new ArrayList<>();

        //titoli della scena 1
        if (numero_scena==1){
            //titolo scena numero 1
            listaTitoli.add(context.getString(R.string.vino_semplice_scena_1_titolo_1));

            //titolo scena numero 1
            listaTitoli.add(context.getString(R.string.vino_semplice_scena_1_titolo_2));
        }

        //ritorno un titolo scelto casualmente
        return listaTitoli.get(Utility.getNumero(0,listaTitoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    //descrizione della scena
    @Override
    public String generaDescrizioneScena(int numero_scena) {
        //dichiarazione e inizializzazione di una lista di stringhe con tutte le descrizioni
        ArrayList<String> listaDescrizioni = new ArrayList<>();

        //descrizione della scena
        if (numero_scena==1){
            //descrizione della scena numero 1
            listaDescrizioni.add(context.getString(R.string.vino_semplice_scena_1_descrizione_1));

            //descrizione della scena numero 1
            listaDescrizioni.add(context.getString(R.string.vino_semplice_scena_1_descrizione_2));
        }

        //ritorno una descrizione scelta casualmente
        return listaDescrizioni.get(Utility.getNumero(0, listaDescrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /*******************************************************************************************/
    //GENERAZIONE DELLE SCELTE POSSIBILI
    /*******************************************************************************************/

    //BENEFICI in base al numero della scelta
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        //lista dei benefici
        ArrayList<InfluenzaCaratteristiche> listaBenefici = new ArrayList<>();

        //caratteristiche possibili
        ArrayList<tipoCaratteristica> caratteristichePossibili = new ArrayList<tipoCaratteristica>();

        //valore del beneficio
        int valoreBeneficio = Generatore.getValore(0);

        //numero di caratteristiche da influenzare
        int numeroCaratteristiche = 3;

        //scelta-valore
        switch (numero_scelta){
            case 1:
                caratteristichePossibili.add(tipoCaratteristica.popolo);
                caratteristichePossibili.add(tipoCaratteristica.nobilta);
                caratteristichePossibili.add(tipoCaratteristica.vassalli);
                // One roll is shared by every chosen characteristic. Choice 1 gives popolo,
                // nobilta and vassalli the same getValore(2) result.
                valoreBeneficio = Generatore.getValore(2);
                numeroCaratteristiche =3;
                break;
            case 2:
                caratteristichePossibili.add(tipoCaratteristica.nobilta);
                valoreBeneficio = Generatore.getValore(2);
                numeroCaratteristiche =1;
                break;
            case 3:
                caratteristichePossibili.add(tipoCaratteristica.nobilta);
                valoreBeneficio = Generatore.getValore(1);
                numeroCaratteristiche =1;
                break;
            default:
                //niente
                break;
        }

        /*************************************/
        //Devo generare il beneficio
        /*************************************/
        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<>();

        // The default case leaves the candidates empty, so an unknown choice number returns an
        // empty list without entering the loop.
        if (caratteristichePossibili.size() > 0){

            //estraggo caratteristiche casuali senza doppioni finché non ho il numero richiesto
            while (caratteristicheScelte.size() != numeroCaratteristiche){
                //prendo una a caso
                tipoCaratteristica tempTipoCaratteristica = caratteristichePossibili.get(Utility.getNumero(0,caratteristichePossibili.size()));

                //evito i doppioni
                if (!caratteristicheScelte.contains(tempTipoCaratteristica)){
                    caratteristicheScelte.add(tempTipoCaratteristica);
                }
            }

            //creo un beneficio per ogni caratteristica scelta, tutti con lo stesso valore
            for (int i =0;i<caratteristicheScelte.size();i++){
                listaBenefici.add(new InfluenzaCaratteristiche(0, valoreBeneficio, caratteristicheScelte.get(i)));

            }
           
        }
        //infine riporto la lista dei benefici
        return listaBenefici;
    }

    //COSTI in base al numero della scelta
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        //lista dei costi
        ArrayList<InfluenzaCaratteristiche> listaBenefici = new ArrayList<>();

        //caratteristiche possibili
        ArrayList<tipoCaratteristica> caratteristichePossibili = new ArrayList<tipoCaratteristica>();

        //valore del costo
        int valoreBeneficio = Generatore.getValore(0);

        //numero di caratteristiche da influenzare
        int numeroCaratteristiche = 2;

        //scelta-valore
        switch (numero_scelta){
            case 1:
                caratteristichePossibili.add(tipoCaratteristica.infrastrutture);
                caratteristichePossibili.add(tipoCaratteristica.cibo);
                // Costs use negative levels. Choice 1 yields two entries, infrastrutture and cibo,
                // sharing one getValore(-2) result. Choice 3 yields only infrastrutture at
                // getValore(-1).
                valoreBeneficio = Generatore.getValore(-2);
                numeroCaratteristiche =2;
                break;
            case 2:
                caratteristichePossibili.add(tipoCaratteristica.infrastrutture);
                caratteristichePossibili.add(tipoCaratteristica.cibo);
                valoreBeneficio = Generatore.getValore(-1);
                numeroCaratteristiche =2;
                break;
            case 3:
                caratteristichePossibili.add(tipoCaratteristica.infrastrutture);
                valoreBeneficio = Generatore.getValore(-1);
                numeroCaratteristiche =1;
                break;
            default:
                //niente
                break;
        }

        /*************************************/
        //Devo generare il costo
        /*************************************/
        ArrayList<tipoCaratteristica> caratteristicheScelte = new ArrayList<>();

        if (caratteristichePossibili.size() > 0){

            //estraggo caratteristiche casuali senza doppioni finché non ho il numero richiesto
            while (caratteristicheScelte.size() != numeroCaratteristiche){
                //prendo una a caso
                tipoCaratteristica tempTipoCaratteristica = caratteristichePossibili.get(Utility.getNumero(0,caratteristichePossibili.size()));

                //evito i doppioni
                if (!caratteristicheScelte.contains(tempTipoCaratteristica)){
                    caratteristicheScelte.add(tempTipoCaratteristica);
                }
            }

            //creo un costo per ogni caratteristica scelta, tutti con lo stesso valore
            for (int i =0;i<caratteristicheScelte.size();i++){
                listaBenefici.add(new InfluenzaCaratteristiche(0, valoreBeneficio, caratteristicheScelte.get(i)));

            }

        }
        //infine riporto la lista dei costi
        return listaBenefici;
    }

    /*******************************************************************************************/
    //GENERAZIONE DELLE IMMAGINI
    /*******************************************************************************************/

    @Override
    public String generaImmagine(int numero_scelta) {
        // The same drawable as getImmagine, whatever the choice number.
        String tempNomeImmagine = "evento_vino_semplice";

        return tempNomeImmagine;
    }


    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        // No choice in this event can fail, so every failure text is empty.
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
