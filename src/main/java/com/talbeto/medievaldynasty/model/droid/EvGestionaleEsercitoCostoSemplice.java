/*
 * Builds an automatic single-scene event in which the player pays army upkeep computed by
 * EsercitoMantenimento. getSoggetto creates that helper, and the later methods read it, so
 * getSoggetto has to run first. getScene always offers full payment and adds cheaper partial
 * payments once the total upkeep reaches 74 and then 111, followed by a go-back choice. For each
 * choice, getPossibiliCosti sets the paid share on the helper, then reads back how many resources
 * to charge and the modifier for the amount. getModificheElementiGestionale adds army wear to the
 * partial payments.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleEsercitoCostoSemplice extends Evento {

    /**
     * Created in getSoggetto. Its cost state is reset by every inizializzaCosti call in
     * getPossibiliCosti, so the values it holds depend on which choice was built last.
     */
    EsercitoMantenimento em;

    public EvGestionaleEsercitoCostoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, IDcodaGestione, context);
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
    public String getSoggetto() {

        em = new EsercitoMantenimento(context);

        //Soggetto dell'evento
        return "";
    }

    @Override
    public String getTitolo() {
        //Titolo dell'evento
        return context.getString(R.string.mng_evs_esercito_mantenimento_titolo);
    }

    @Override
    public String getDescrizione() {
        //Descrizione dell'evento
        return context.getString(R.string.mng_evs_esercito_mantenimento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.negativa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        /* Avvia le Scene dell'Evento */
        ArrayList<Scena> s = new ArrayList<Scena>();
        // Every payment choice has success chance 100, so only the success text is ever relevant,
        // and the failure text is empty.
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        //Scelta 1
        scelte.add(new Scelta(1, context.getString(R.string.mng_evs_esercito_mantenimento_scelta_1), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", getModificheElementiGestionale(1),context));

        //Scelta 2
        if (em.totaleCostoMantenimento >= 74) {
            // Offered only when the total upkeep is at least 74. Choice 3 needs 111, so a total of
            // 90 shows choices 1 and 2 plus going back.
            scelte.add(new Scelta(2, context.getString(R.string.mng_evs_esercito_mantenimento_scelta_2), "", false, getBenefici(2),
                    getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", getModificheElementiGestionale(2),context));
        }

        //Scelta 3
        if (em.totaleCostoMantenimento >= 111) {
            scelte.add(new Scelta(3, context.getString(R.string.mng_evs_esercito_mantenimento_scelta_3), "", false, getBenefici(3),
                    getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", getModificheElementiGestionale(3),context));
        }

        // Building the back choice calls getPossibiliCosti(13). That call skips the switch and
        // draws one characteristic, with val based on the modifier em holds after the last
        // inizializzaCosti call.
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),context));

        //Aggiunta della scena all'elenco
        s.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte,context));
        return s;
    }

    @Override
    public String generaDescrizioneSuccesso(int indiceScelta) {
        //Descrizione di successo dell'Evento
        String successo = context.getString(R.string.mng_evs_esercito_mantenimento_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int indiceScelta) {
        //Descrizione di fallimento dell'Evento
        String fallimento = "";
        return fallimento;
    }

    @Override
    public String generaTitoloScena(int indiceScelta) {
        //Titolo della scena generata dall'Evento (se gestione della scelta)
        String titolo = context.getString(R.string.mng_evs_esercito_mantenimento_titolo);
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int indiceScelta) {
        //Descrizione della scena generata dall'Evento (se gestione della scelta)
        String descrizione = context.getString(R.string.mng_evs_esercito_mantenimento_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaImmagine(int indiceScelta) {
        // Reuses the tax event image, as getImmagine does.
        return "evento_tasse_composto";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int indiceScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        return benefici;
    }

    /**
     * Choice 1 pays in full with no side effect. Choice 2 (half upkeep) applies -15 and choice 3
     * (a third) applies -30 to army wear on entity id 0, labelled with the equipment and morale
     * names. Other indexes get an empty list.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int indiceScelta) {
        ArrayList<InfluenzaElementoGestionale> modifiche = new ArrayList<InfluenzaElementoGestionale>();

        switch (indiceScelta) {
            case 2:
                modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_logoramento_costo, context.getString(R.string.mng_esercito_eti_equipaggiamento) + ", " + context.getString(R.string.mng_esercito_eti_morale),
                        -15, 0));
                break;
            case 3:
                modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_logoramento_costo, context.getString(R.string.mng_esercito_eti_equipaggiamento) + ", " + context.getString(R.string.mng_esercito_eti_morale),
                        -30, 0));
                break;

        }


        return modifiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int indiceScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        // The pool of characteristics that can be charged for upkeep.
        ArrayList<tipoCaratteristica> cost = new ArrayList<tipoCaratteristica>();
        //Caratteristiche che possono essere scelte per pagare i costi
        cost.add(tipoCaratteristica.ferro);
        cost.add(tipoCaratteristica.cibo);
        cost.add(tipoCaratteristica.pietra);
        cost.add(tipoCaratteristica.oro);
        cost.add(tipoCaratteristica.esercito);

        int numero_caratt = 1;
        // This val uses whatever modifier em holds before this call. It is kept for indexes
        // outside 1 to 3, where numero_caratt also stays 1.
        int val = Generatore.getValore(em.modificatore);

        // Each case calls inizializzaCosti with the share of upkeep being paid (100, 50 or 33)
        // before reading numCaratteristiche and modificatore. Reading them earlier would give the
        // values from the previous choice.
        switch (indiceScelta) {
            case 1:
                em.inizializzaCosti(100.0);
                numero_caratt = em.numCaratteristiche;
                val = Generatore.getValore(em.modificatore);
                break;
            case 2:
                em.inizializzaCosti(50.0);
                numero_caratt = em.numCaratteristiche;
                val = Generatore.getValore(em.modificatore);
                break;
            case 3:
                em.inizializzaCosti(33.0);
                numero_caratt = em.numCaratteristiche;
                val = Generatore.getValore(em.modificatore);
                break;
        }

        //Selezione casuale delle caratteristiche su cui applicare il costo di mantenimento
        ArrayList<tipoCaratteristica> caratt = new ArrayList<tipoCaratteristica>();
        if (cost.size() > 0) {
            // Draws distinct characteristics from the five in cost until numero_caratt are picked,
            // so numero_caratt has to be between 0 and 5 for the loop to end. Every picked
            // characteristic is charged the same val.
            while (caratt.size() != numero_caratt) {
                tipoCaratteristica c = cost.get(Utility.getNumero(0, cost.size()));
                if (!caratt.contains(c)) {
                    caratt.add(c);
                }
            }
            //Si aggiungono i costi effettivi generati agli costi
            for (int i = 0; i < caratt.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, val, caratt.get(i)));
            }
        }
        return costi;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScelta) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        /* Non si utilizzano le caratteristiche */
        return caratteristiche;
    }

    @Override
    public String getImmagine() {
        return "evento_tasse_composto";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
