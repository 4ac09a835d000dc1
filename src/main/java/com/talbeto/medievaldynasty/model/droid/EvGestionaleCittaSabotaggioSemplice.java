/*
 * Builds an automatic, single-scene sabotage event against one city. The queue record
 * dcpCodaGestione drives it: id_padre picks the city, and id_codice picks which city value is
 * attacked and which resource keys are read. getSoggetto loads the city, its spy, the sabotage
 * record and a display name into fields, and getDescrizione, getScene and the scene helpers read
 * those fields, so getSoggetto has to run first. getScene offers three spy-assisted choices in
 * random order, where a higher success chance comes with a smaller effect, and then appends a
 * go-back choice. Each spy choice charges a random cost on one characteristic and changes
 * defences, public order or influence.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleCittaSabotaggioSemplice extends Evento {

    /**
     * These four fields are set by getSoggetto and stay null until it runs.
     */
    DatiCitta dc;
    Spia spia;
    CittaSabotaggio cs;
    String nomeCitta;

    public EvGestionaleCittaSabotaggioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context) {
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
        // id_padre of the queue record is the city id, and the city in turn gives the spy id, the
        // faction and the region read below.
        dc = DatiCitta.getCittaByID(dcpCodaGestione.id_padre,context);
        spia = new Spia(dc.spia, context);
        cs = new CittaSabotaggio(dcpCodaGestione.id_codice, dcpCodaGestione.id_padre, context);
        DatiFazione fazione = DatiFazione.getFazioneByID(dc.fazione, context);
        // Builds a name of the form CITY [Region, DYNASTY (Faction)], with the city and dynasty in
        // upper case; the descriptions put it in place of _CITTA_.
        nomeCitta = dc.nome.toUpperCase() + " [" + DatiRegione.getNomeRegione(dc.regione, context) + ", " +
                fazione.dinastia.toUpperCase() + " (" + fazione.nome + ")]";
        //Soggetto dell'evento
        return "";
    }

    /**
     * Reads the title from a resource key that embeds id_codice; for example, code 1 reads
     * mng_evs_citta_sabotaggio_1_titolo.
     */
    @Override
    public String getTitolo() {
        //Titolo dell'evento
        String titolo = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + String.valueOf(dcpCodaGestione.id_codice) + "_titolo", context);
        return titolo;
    }

    @Override
    public String getDescrizione() {
        //Descrizione dell'evento
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + String.valueOf(dcpCodaGestione.id_codice) + "_descrizione", context);
        // Depends on nomeCitta, which getSoggetto has to set beforehand.
        descrizione = descrizione.replace("_CITTA_", nomeCitta);
        return descrizione;
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.misteriosa_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        /* Avvia le Scene dell'Evento */
        ArrayList<Scena> s = new ArrayList<Scena>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        ArrayList<Scelta> sceltePreScelte = new ArrayList<Scelta>();

        int probA, probB, probC;
        // Each success chance is a fixed base plus the spy's sabotage bonus. With
        // percSuccessoSabotaggio 10 the chances are 35, 55 and 75. Choice 1 is the least likely to
        // succeed, but getModificheElementiGestionale gives it the largest effect.
        probA = 25 + spia.percSuccessoSabotaggio;
        probB = 45 + spia.percSuccessoSabotaggio;
        probC = 65 + spia.percSuccessoSabotaggio;

        //1) Scena "Apertura"
        //Immagine dell'Evento
        String immagine = generaImmagine(1);
        //Audio dell'Evento
        String audio = "";
        //Titolo e descrizione dell'Evento
        String titolo = generaTitoloScena(1);
        // Each choice text gets the spy's full name in place of _NOME_. All three share the same
        // success and failure texts and show their result through tipoScelta.mostraEsito.
        String descrizione = generaDescrizioneScena(1);
        //Scelta 1
        scelte.add(new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_1", context).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(1),
                getPossibiliCosti(1), probA, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", getModificheElementiGestionale(1),context));
        //Scelta 2
        scelte.add(new Scelta(2, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_2", context).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(2),
                getPossibiliCosti(2), probB, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", getModificheElementiGestionale(2),context));
        //Scelta 3
        scelte.add(new Scelta(3, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_3", context).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(3),
                getPossibiliCosti(3), probC, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", getModificheElementiGestionale(3),context));
        // Keeps drawing random entries until three distinct choices are collected. Since scelte
        // holds exactly three, the result has all of them, in the order they were drawn.
        while (sceltePreScelte.size() < 3) {
            Scelta sc = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!sceltePreScelte.contains(sc)) {
                sceltePreScelte.add(sc);
            }
        }
        // The go-back choice always comes last, with chance 100. getBenefici and getPossibiliCosti
        // both return empty lists for index 13, so it carries no cost.
        sceltePreScelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),context));
        //Aggiunta della scena all'elenco
        s.add(new Scena(titolo, descrizione, immagine, audio, sceltePreScelte,context));
        return s;
    }

    /**
     * indiceScelta is ignored: every choice uses the scena_1 success text, with _TITOLO_ filled by
     * Generatore.generaTitolo.
     */
    @Override
    public String generaDescrizioneSuccesso(int indiceScelta) {
        //Descrizione di successo dell'Evento
        String successo = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + dcpCodaGestione.id_codice + "_scena_1_successo", context).replace("_TITOLO_", Generatore.generaTitolo(context));
        return successo;
    }

    /**
     * Mirrors generaDescrizioneSuccesso, reading the fallimento key instead and also ignoring
     * indiceScelta.
     */
    @Override
    public String generaDescrizioneFallimento(int indiceScelta) {
        //Descrizione di fallimento dell'Evento
        String fallimento = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + dcpCodaGestione.id_codice + "_scena_1_fallimento", context).replace("_TITOLO_", Generatore.generaTitolo(context));
        return fallimento;
    }

    /**
     * The scene title is taken straight from the queue record, not from the resource file.
     */
    @Override
    public String generaTitoloScena(int indiceScelta) {
        //Titolo della scena generata dall'Evento (se gestione della scelta)
        String titolo = dcpCodaGestione.titolo;
        return titolo;
    }

    /**
     * Fills _CITTA_, _TITOLO_ and _NOME_, then puts the current value of the attacked stat in
     * _NUM_ as two digits, so 7 becomes 07. Code 0 uses defence integrity, 1 uses public order and
     * 2 uses influence; any other code leaves _NUM_ in the text.
     */
    @Override
    public String generaDescrizioneScena(int indiceScelta) {
        //Descrizione della scena generata dall'Evento (se gestione della scelta)
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_sabotaggio_" + String.valueOf(dcpCodaGestione.id_codice) + "_scena_1_descrizione_1", context);
        descrizione = descrizione.replace("_CITTA_",nomeCitta).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_", spia.nomeCompleto);

        if (dcpCodaGestione.id_codice == 0){
            descrizione = descrizione.replace("_NUM_",String.format(Locale.US,"%02d", dc.difese_integrita));
        }
        else if (dcpCodaGestione.id_codice == 1){
            descrizione = descrizione.replace("_NUM_",String.format(Locale.US,"%02d", dc.ordine));
        }
        else if (dcpCodaGestione.id_codice == 2){
            descrizione = descrizione.replace("_NUM_",String.format(Locale.US,"%02d", dc.influenza));
        }
        return descrizione;
    }

    @Override
    public String generaImmagine(int indiceScelta) {
        return "evento_sabotaggio_semplice";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int indiceScelta) {
        // No choice in this event grants benefits.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        return benefici;
    }

    /**
     * The effect size grows with spy.percSuccessoEffetto. top1 starts from 10, but top2 and top3
     * scale the already updated top1, not 10. With percSuccessoEffetto 50: top1 =
     * (int)(10*50/100)+10 = 15, top2 = (int)(15*50/100)+20 = 27, and top3 = 7+30 = 37.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int indiceScelta) {
        ArrayList<InfluenzaElementoGestionale> modifiche = new ArrayList<InfluenzaElementoGestionale>();
        double top1, top2, top3;
        top1 = 10;
        double entita;
        entita = spia.percSuccessoEffetto;
        top1 = (int) (top1 * entita / 100) + 10;
        top2 = (int) (top1 * spia.percSuccessoEffetto / 100) + 20;
        top3 = (int) (top1 * spia.percSuccessoEffetto / 100) + 30;

        // Choice 1 gets top3 and choice 3 gets top1, so the biggest change goes with the lowest
        // success chance. Codes 0 and 1 subtract the amount from defences or public order. An
        // index outside 1 to 3 matches no case and gets an empty list, as does any other code.
        if (dcpCodaGestione.id_codice == 0){
            switch (indiceScelta) {
                case 1:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_difese, context.getString(R.string.mng_citta_ag_difese_integrita_eti), -(int)top3, dc.Id));
                    break;
                case 2:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_difese, context.getString(R.string.mng_citta_ag_difese_integrita_eti), -(int)top2, dc.Id));
                    break;
                case 3:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_difese, context.getString(R.string.mng_citta_ag_difese_integrita_eti), -(int)top1, dc.Id));
                    break;
            }
        }
        else if (dcpCodaGestione.id_codice == 1) {
            switch (indiceScelta) {
                case 1:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), -(int)top3, dc.Id));
                    break;
                case 2:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), -(int)top2, dc.Id));
                    break;
                case 3:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), -(int)top1, dc.Id));
                    break;
            }
        }
        else if (dcpCodaGestione.id_codice == 2) {
            // Influence is the only target here that receives a positive amount.
            switch (indiceScelta) {
                case 1:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), (int)top3, dc.Id));
                    break;
                case 2:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), (int)top2, dc.Id));
                    break;
                case 3:
                    modifiche.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_sabotaggio_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), (int)top1, dc.Id));
                    break;
            }
        }
        return modifiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int indiceScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> cost = new ArrayList<tipoCaratteristica>();
        // This default val survives only for indexes outside 1 to 3. Those leave cost empty, so
        // the method returns an empty list.
        int val = Generatore.getValore(0);
        // Choices 1 to 3 offer the same four candidate characteristics and differ only in the
        // argument passed to Generatore.getValore: -3, -2 and -1.
        switch (indiceScelta) {
            case 1:
                val = Generatore.getValore(-3);
                cost.add(tipoCaratteristica.fazioni);
                cost.add(tipoCaratteristica.oro);
                cost.add(tipoCaratteristica.cultura);
                cost.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                val = Generatore.getValore(-2);
                cost.add(tipoCaratteristica.fazioni);
                cost.add(tipoCaratteristica.oro);
                cost.add(tipoCaratteristica.cultura);
                cost.add(tipoCaratteristica.nobilta);
                break;
            case 3:
                val = Generatore.getValore(-1);
                cost.add(tipoCaratteristica.fazioni);
                cost.add(tipoCaratteristica.oro);
                cost.add(tipoCaratteristica.cultura);
                cost.add(tipoCaratteristica.nobilta);
                break;
        }
        //Selezione casuale della caratteristica su cui applicare il costo
        ArrayList<tipoCaratteristica> caratt = new ArrayList<tipoCaratteristica>();
        if (cost.size() > 0) {
            // Stops after one characteristic is picked. With a target of one, the contains check
            // never rejects a draw.
            while (caratt.size() != 1) {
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

    /**
     * Same image name that generaImmagine returns for the scene.
     */
    @Override
    public String getImmagine() {
        return "evento_sabotaggio_semplice";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
