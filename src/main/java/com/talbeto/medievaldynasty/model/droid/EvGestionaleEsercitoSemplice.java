/*
 * Builds a single-scene automatic event reporting on an army for the queue entry's id_codice,
 * offering two choices in random order plus a back option. getTitolo loads the army, the
 * commanding officer's name and, for code 0, the current operation into fields. getDescrizione and
 * generaDescrizioneScena read them, so getTitolo has to run first. Codes 1, 6 and 7 change the
 * choices' labels, explanations or types. Code 6 attaches a bonus to the lowest-scoring
 * characteristics and code 7 a cost to the highest, ranked by the two inner comparators.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EvGestionaleEsercitoSemplice extends Evento {

    /**
     * Army record from dcpCodaGestione.id_padre, loaded in getTitolo.
     */
    DatiEsercito de;
    /**
     * Name put in for _GENERALE_: a generic officer label unless the army's general id is nonzero.
     */
    String ufficialeComando;
    /**
     * Operation object, built in getTitolo only for code 0.
     */
    EsercitoOperazione esOp;

    public EvGestionaleEsercitoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context){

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
        return "";
    }

    /**
     * Loads de, ufficialeComando and, for code 0, esOp before returning the title; the later text
     * methods need these set.
     */
    @Override
    public String getTitolo() {

        de = DatiEsercito.getDatiEsercitoByID(dcpCodaGestione.id_padre, context);

        ufficialeComando = context.getString(R.string.mng_evs_esercito_eti_ufficiale);

        // A general id of 0 means none, so the generic officer label stays.
        if (de.generale!=0){
            ufficialeComando = DatiPersonaggio.getDatiPersonaggio(de.generale, context).nome;
        }

        if (dcpCodaGestione.id_codice == 0){
            esOp = new EsercitoOperazione(de.operazione, de.Id, de.citta, de.regione, context);
        }

        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_" + dcpCodaGestione.id_codice + "_titolo", context);
    }

    @Override
    public String getDescrizione() {
        String testo = (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_" + dcpCodaGestione.id_codice + "_descrizione", context));

        // _CITTA_ is replaced only for a nonzero city id; with 0 no city is looked up and the
        // placeholder stays in the text.
        if (de.citta!=0)
            testo = testo.replace("_CITTA_", (DatiCitta.getCittaByID(de.citta, context)).nome.toUpperCase());

        testo = testo.replace("_REGIONE_", DatiRegione.getNomeRegione(de.regione, context).toUpperCase());
        testo = testo.replace("_NOME_", de.nome.toUpperCase());

        return testo;
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.epica_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene(){

        ArrayList<Scena> scene = new ArrayList<Scena>();

        // These defaults hold for every code not handled below: option 1 opens the army panel and
        // option 2 only shows the outcome.
        String opzione1 = context.getString(R.string.mng_evs_esercito_scelta_1);
        String opzione2 = context.getString(R.string.mng_evs_esercito_scelta_2);

        String spiegazione1 = context.getString(R.string.mng_evs_esercito_scelta_1_spiegazione_generica);
        String spiegazione2 = context.getString(R.string.mng_evs_continua);

        tipoScelta tipoScelta1 = tipoScelta.gestionalePannelloEsercito;
        tipoScelta tipoScelta2 = tipoScelta.mostraEsito;

        // Code 1 keeps the default labels and types but gives option 1 its own explanation.
        if (dcpCodaGestione.id_codice==1){
            spiegazione1 = context.getString(R.string.mng_evs_esercito_1_scelta_1_spiegazione);
        }
        else if (dcpCodaGestione.id_codice==6 || dcpCodaGestione.id_codice==7){

            // Codes 6 and 7 read both labels from per-code keys such as
            // mng_evs_esercito_6_descrizione_scelta_1, and start with both choices showing the
            // outcome.
            opzione1 = Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_" + dcpCodaGestione.id_codice + "_descrizione_scelta_1", context);
            opzione2 = Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_" + dcpCodaGestione.id_codice + "_descrizione_scelta_2", context);

            spiegazione1 = context.getString(R.string.mng_evs_continua);

            tipoScelta1 = tipoScelta.mostraEsito;
            tipoScelta2 = tipoScelta.mostraEsito;

            // Code 7 then switches both choices to the army panel with the same explanation.
            if (dcpCodaGestione.id_codice==7) {

                tipoScelta1 = tipoScelta.gestionalePannelloEsercito;

                spiegazione1 = context.getString(R.string.mng_evs_esercito_1_scelta_1_spiegazione);

                tipoScelta2 = tipoScelta.gestionalePannelloEsercito;
                spiegazione2 = context.getString(R.string.mng_evs_esercito_1_scelta_1_spiegazione);

            }
        }

        ArrayList<Scelta> possibiliScelte = new ArrayList<Scelta>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        // Both choices succeed at 100; their benefits and costs are empty except under codes 6 and
        // 7.
        Scelta scelta1 = new Scelta(1, opzione1, "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta1, spiegazione1, getModificheElementiGestionale(1), context);
        scelte.add(scelta1);

        Scelta scelta2 = new Scelta(2, opzione2, "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta2, spiegazione2, getModificheElementiGestionale(2), context);
        scelte.add(scelta2);

        Scelta scelta;
        // Draws random indices until both choices are in, so they appear in random order; the back
        // option is then appended last.
        while(possibiliScelte.size()<2) {
            int ns = Utility.getNumero(0, scelte.size());
            scelta = scelte.get(ns);
            if (!possibiliScelte.contains(scelta)) {
                possibiliScelte.add(scelta);
            }
        }

        possibiliScelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context);
        scene.add(scena1);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(final int numScelta) {
        // One success text serves every choice and code, with _TITOLO_ filled.
        String testo = context.getString(R.string.mng_evs_esercito_successo);
        return testo.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(final int numScelta) {
        // Empty failure text; every choice here is built with success 100.
        return "";
    }

    @Override
    public String generaTitoloScena(final int numScena) {
        return dcpCodaGestione.titolo;
    }

    @Override
    public String generaDescrizioneScena(final int numScena) {

        // Builds opening text, a space and the per-code text, and only then fills the
        // placeholders, so _CITTA_, _NOME_, _TITOLO_ and _REGIONE_ are replaced in both parts;
        // _GENERALE_ needs ufficialeComando from getTitolo.
        String descrizione = context.getString(R.string.mng_evs_esercito_descrizione_apertura);

        descrizione = descrizione.replace("_GENERALE_", ufficialeComando);

        descrizione += " "+Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_" + dcpCodaGestione.id_codice + "_scena_1_descrizione_1", context);

        if (de.citta!=0)
            descrizione = descrizione.replace("_CITTA_", (DatiCitta.getCittaByID(de.citta, context)).nome.toUpperCase());

        descrizione = descrizione.replace("_NOME_", de.nome.toUpperCase());

        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_REGIONE_", DatiRegione.getNomeRegione(de.regione, context).toUpperCase());

        // _NUM_ gets the siege turn count only for queue type esercito_operazione with code 5;
        // otherwise it stays in the text.
        if (dcpCodaGestione.tipo_coda.equals("esercito_operazione")&& dcpCodaGestione.id_codice==5){
            BattagliaAssedioCitta bac = new BattagliaAssedioCitta(de.citta, de.regione, context);
            descrizione = descrizione.replace("_NUM_", String.valueOf(bac.turniAssedio));
        }

        // Appended after all replacements and without a leading space, so placeholders inside it
        // are not filled here.
        descrizione += context.getString(R.string.mng_evs_esercito_descrizione_nuovoordine);

        return descrizione;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(final int numScelta){
        ArrayList<InfluenzaElementoGestionale> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(final int numScelta){

        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(final int numScelta){

        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();
        ArrayList<Caratteristica> carattProtagonista = new ArrayList<>();

        // Only code 6 gives a benefit, and only to choices 1 and 2; choice 13 and all other codes
        // get an empty list.
        if (numScelta<=2 && dcpCodaGestione.id_codice == 6) {

            ArrayList<tipoCaratteristica> caratteristiche = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
            ArrayList<Caratteristica> caratteristicheOrdinate = new ArrayList<>();

            for (tipoCaratteristica tc : caratteristiche) {
                Caratteristica c = new Caratteristica(tc, true, context);
                caratteristicheOrdinate.add(c);
            }

            // Ascending by punteggio: scores 8, 3, 5 sort to 3, 5, 8, so choice 1 boosts the
            // characteristic scoring 3 and choice 2 the one scoring 5; at least two
            // characteristics are needed for get(1).
            Collections.sort(caratteristicheOrdinate, new caratteristicaComparator_PUNTEGGIO());

            Caratteristica c1;
            Caratteristica c2;

            switch (numScelta) {
                case 1:
                    c1 = caratteristicheOrdinate.get(0);
                    lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), c1.tipo));
                    break;

                case 2:
                    c2 = caratteristicheOrdinate.get(1);
                    lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), c2.tipo));
                    break;

            }
        }

        return lista;
    }

    /**
     * Orders characteristics by ascending punteggio; ties keep their input order because
     * Collections.sort is stable.
     */
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        public int compare(Caratteristica cd1, Caratteristica cd2) {
            Integer p1 = cd1.punteggio;
            Integer p2 = cd2.punteggio;

            return p1.compareTo(p2);
        }
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(final int numScelta){


        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();
        ArrayList<Caratteristica> carattProtagonista = new ArrayList<>();

        // Only code 7 sets a cost, for choices 1 and 2, on the highest-scoring characteristics;
        // otherwise the list is empty.
        if (numScelta<=2 && dcpCodaGestione.id_codice == 7) {

            ArrayList<tipoCaratteristica> caratteristiche = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
            ArrayList<Caratteristica> caratteristicheOrdinate = new ArrayList<>();

            for (tipoCaratteristica tc : caratteristiche) {
                Caratteristica c = new Caratteristica(tc, true, context);
                caratteristicheOrdinate.add(c);
            }

            // Descending: scores 8, 3, 5 become 8, 5, 3, so choice 1 costs the top characteristic
            // and choice 2 the next, each at level -3.
            Collections.sort(caratteristicheOrdinate, new caratteristicaComparator_PUNTEGGIO_DESC());

            Caratteristica c1;
            Caratteristica c2;

            switch (numScelta) {
                case 1:
                    c1 = caratteristicheOrdinate.get(0);
                    lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), c1.tipo));
                    break;

                case 2:
                    c2 = caratteristicheOrdinate.get(1);
                    lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), c2.tipo));
                    break;

            }
        }

        return lista;
    }

    /**
     * Swaps the operands of the ascending comparison to sort from highest to lowest punteggio.
     */
    public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {
        public int compare(Caratteristica cd1, Caratteristica cd2) {
            Integer p1 = cd1.punteggio;
            Integer p2 = cd2.punteggio;

            return p2.compareTo(p1);
        }
    }

    @Override
    public String generaImmagine(final int numScena){
        return "evento_esercito_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_esercito_semplice";
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }
}
