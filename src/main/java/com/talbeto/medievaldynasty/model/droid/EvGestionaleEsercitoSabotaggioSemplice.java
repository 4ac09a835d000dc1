/*
 * Builds a single-scene automatic event in which a spy sabotages one army's equipment, vigour or
 * morale, picked by the queue entry's id_codice (0, 1 or 2). getSoggetto loads the army, its spy,
 * the sabotage object and the faction into fields and composes the army label. getDescrizione,
 * getScene and the scene text and effect methods read those fields, so getSoggetto has to run
 * before them. getScene offers three choices in random order plus a fixed back option, and each
 * choice trades success chance against the size of the stat reduction.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleEsercitoSabotaggioSemplice extends Evento {

    /**
     * Spy assigned to the army (de.spia); its sabotage percentage sets the choice success chances
     * and its effect percentage sets the reduction sizes.
     */
    Spia spia;
    /**
     * Label put in for _ESERCITO_; it is set only in getSoggetto, so it is null until that runs.
     */
    String nomeEsercito;
    /**
     * Army record loaded from dcpCodaGestione.id_padre in getSoggetto; its Id is the target of
     * every stat change and its stats fill _NUM_.
     */
    DatiEsercito de;
    /**
     * Sabotage object built in getSoggetto from the queue entry's code and army id.
     */
    EsercitoSabotaggio es;

    public EvGestionaleEsercitoSabotaggioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context){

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

    /**
     * Returns an empty subject; its real work is loading de, spia, es and the faction and building
     * nomeEsercito, which the later methods depend on.
     */
    @Override
    public String getSoggetto() {
        de = DatiEsercito.getDatiEsercitoByID(dcpCodaGestione.id_padre, context);

        spia = new Spia(de.spia, context);

        es = new EsercitoSabotaggio(dcpCodaGestione.id_codice, dcpCodaGestione.id_padre ,context);

        DatiFazione df = DatiFazione.getFazioneByID(de.fazione, context);

        // Army name and dynasty are upper-cased but the region and faction names are not: army
        // Guard in region Alba, dynasty Nord, faction Red gives GUARD [Alba, NORD (Red)].
        nomeEsercito = de.nome.toUpperCase()+" ["+ DatiRegione.getNomeRegione(de.regione, context)+", "+df.dinastia.toUpperCase()+" ("+df.nome+")]";

        return "";
    }

    @Override
    public String getTitolo() {
        // The key is built from id_codice, e.g. mng_evs_esercito_sabotaggio_1_titolo for code 1.
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_titolo", context);
    }

    @Override
    public String getDescrizione() {
        // Uses nomeEsercito, so getSoggetto must have run first; a null replacement makes
        // String.replace throw.
        return (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_descrizione", context)).replace("_ESERCITO_", nomeEsercito);
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.misteriosa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene(){

        ArrayList<Scena> scene = new ArrayList<Scena>();

        // Success chances rise by 20 points per choice: with percSuccessoSabotaggio 10 they are
        // 35, 55 and 75.
        int percentuale1 = spia.percSuccessoSabotaggio + 25;
        int percentuale2 = spia.percSuccessoSabotaggio + 45;
        int percentuale3 = spia.percSuccessoSabotaggio + 65;

        ArrayList<Scelta> possibiliScelte = new ArrayList<Scelta>();
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();

        // Choice text comes from the _scelta_N key with _NOME_ set to the spy's full name;
        // benefits, costs, outcome texts and stat changes all come from this class's methods
        // called with the same number.
        Scelta scelta1 = new Scelta(1, (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_1", context)).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(1), getPossibiliCosti(1), percentuale1, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", getModificheElementiGestionale(1), context);
        scelte.add(scelta1);

        Scelta scelta2 = new Scelta(2, (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_2", context)).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(2), getPossibiliCosti(2), percentuale2, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", getModificheElementiGestionale(2), context);
        scelte.add(scelta2);

        Scelta scelta3 = new Scelta(3, (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scelta_3", context)).replace("_NOME_", spia.nomeCompleto), "", false, getBenefici(3), getPossibiliCosti(3), percentuale3, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", getModificheElementiGestionale(3), context);
        scelte.add(scelta3);

        Scelta scelta;
        // Draws random indices and adds only choices not yet present, so the loop ends once all
        // three are in, in the order drawn; the choice numbers, not list positions, keep the link
        // to costs and effects.
        while(possibiliScelte.size()<3) {
            int ns = Utility.getNumero(0, scelte.size());
            scelta = scelte.get(ns);
            if (!possibiliScelte.contains(scelta)) {
                possibiliScelte.add(scelta);
            }
        }

        // The back option is added after the shuffle so it always sits last; as number 13 it gets
        // no benefits, costs or stat changes here, and success 100.
        possibiliScelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // Only one scene is built; its title comes from the queue entry and its text from
        // generaDescrizioneScena(1).
        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context);
        scene.add(scena1);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(final int numScelta) {
        // The same success text serves every choice, keyed only by id_codice, with _TITOLO_ filled
        // from Generatore.generaTitolo.
        return (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scena_1_successo", context)).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(final int numScelta) {
        return (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scena_1_fallimento", context)).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(final int numScena) {
        return dcpCodaGestione.titolo;
    }

    @Override
    public String generaDescrizioneScena(final int numScena) {

        // Fills _ESERCITO_, _TITOLO_ and _NOME_ first, then _NUM_ with the stat that the code
        // targets.
        String descrizione = (Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_sabotaggio_" + dcpCodaGestione.id_codice + "_scena_1_descrizione_1", context)).replace("_ESERCITO_", nomeEsercito).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", spia.nomeCompleto);

        if (dcpCodaGestione.id_codice==0){
            // Zero-padded to two digits with Locale.US digits: equipaggiamento 7 gives 07, while
            // 123 stays 123; codes other than 0 to 2 leave _NUM_ in the text.
            descrizione = descrizione.replace("_NUM_", String.format(Locale.US, "%02d", de.equipaggiamento));
        }
        else if (dcpCodaGestione.id_codice==1){
            descrizione = descrizione.replace("_NUM_", String.format(Locale.US, "%02d", de.vigore));
        }
        else if (dcpCodaGestione.id_codice==2){
            descrizione = descrizione.replace("_NUM_", String.format(Locale.US, "%02d", de.morale));
        }

        return descrizione;
    }

    /**
     * Builds the single stat change for a choice; the reduction shrinks as the choice's success
     * chance grows.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(final int numScelta){

        ArrayList<InfluenzaElementoGestionale> lista = new ArrayList<>();

        // With percSuccessoEffetto 50: riduzione1 = 10 + 5 = 15, riduzione2 = 20 + (int)7.5 = 27,
        // riduzione3 = 30 + 7 = 37; riduzione2 and riduzione3 scale riduzione1 rather than 10, and
        // each cast truncates.
        int riduzione1 = 10 + (int)((double) 10*spia.percSuccessoEffetto/100);
        int riduzione2 = 20 + (int)((double) riduzione1*spia.percSuccessoEffetto/100);
        int riduzione3 = 30 + (int)((double) riduzione1*spia.percSuccessoEffetto/100);

        // id_codice picks the stat: 0 equipment, 1 vigour, 2 morale; any other code, or choice 13,
        // returns an empty list. Choice 1, with the lowest chance, gets -riduzione3 and choice 3
        // gets -riduzione1.
        if (dcpCodaGestione.id_codice==0){
            switch (numScelta) {
                case 1:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_equipaggiamento, context.getString(R.string.mng_esercito_eti_equipaggiamento), -riduzione3, de.Id));
                    break;

                case 2:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_equipaggiamento, context.getString(R.string.mng_esercito_eti_equipaggiamento), -riduzione2, de.Id));
                    break;

                case 3:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_equipaggiamento, context.getString(R.string.mng_esercito_eti_equipaggiamento), -riduzione1, de.Id));
                    break;
            }
        }
        else if (dcpCodaGestione.id_codice==1){
            switch (numScelta) {
                case 1:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_vigore, context.getString(R.string.mng_esercito_eti_vigore), -riduzione3, de.Id));
                    break;

                case 2:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_vigore, context.getString(R.string.mng_esercito_eti_vigore), -riduzione2, de.Id));
                    break;

                case 3:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_vigore, context.getString(R.string.mng_esercito_eti_vigore), -riduzione1, de.Id));
                    break;
            }
        }
        else if (dcpCodaGestione.id_codice==2){
            switch (numScelta) {
                case 1:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_morale, context.getString(R.string.mng_esercito_eti_morale), -riduzione3, de.Id));
                    break;

                case 2:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_morale, context.getString(R.string.mng_esercito_eti_morale), -riduzione2, de.Id));
                    break;

                case 3:
                    lista.add(new InfluenzaElementoGestionale(tipoEntitaCoda.eserciti, tipoVariabileGestionale.esercito_sabotaggio_morale, context.getString(R.string.mng_esercito_eti_morale), -riduzione1, de.Id));
                    break;
            }
        }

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

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(final int numScelta){
        // Returns one cost drawn at random from faction, gold, trade and vassals; the level passed
        // to Generatore.getValore is -3 for choice 1, -2 for choice 2 and -1 for choice 3.
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        ArrayList<tipoCaratteristica> taken = new ArrayList<>();
        // This default is overwritten for choices 1 to 3, and every other number leaves taken
        // empty, so it never reaches the result.
        int percentuale = Generatore.getValore(0);

        switch (numScelta) {
            case 1:
                percentuale = Generatore.getValore(-3);

                taken.add(tipoCaratteristica.fazioni);
                taken.add(tipoCaratteristica.oro);
                taken.add(tipoCaratteristica.commercio);
                taken.add(tipoCaratteristica.vassalli);
                break;

            case 2:
                percentuale = Generatore.getValore(-2);

                taken.add(tipoCaratteristica.fazioni);
                taken.add(tipoCaratteristica.oro);
                taken.add(tipoCaratteristica.commercio);
                taken.add(tipoCaratteristica.vassalli);
                break;

            case 3:
                percentuale = Generatore.getValore(-1);

                taken.add(tipoCaratteristica.fazioni);
                taken.add(tipoCaratteristica.oro);
                taken.add(tipoCaratteristica.commercio);
                taken.add(tipoCaratteristica.vassalli);
                break;
        }

        ArrayList<tipoCaratteristica> elenco = new ArrayList<>();
        // Choice 13 and other numbers have no candidates and return an empty list. Because elenco
        // starts empty, the first draw is always added and the loop stops with exactly one
        // characteristic.
        if (taken.size()>0) {
            while (elenco.size()!=1) {
                tipoCaratteristica c = taken.get(Utility.getNumero(0, taken.size()));
                if (!elenco.contains(c)) {
                    elenco.add(c);
                }
            }

            for (int i = 0; i < elenco.size(); i++) {
                lista.add(new InfluenzaCaratteristiche(0, percentuale, elenco.get(i)));
            }
        }

        return lista;
    }

    @Override
    public String generaImmagine(final int numScena){
        // The scene and the event share this image name.
        return "evento_sabotaggio_semplice";
    }

    @Override
    public String getImmagine(){
        return "evento_sabotaggio_semplice";
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }
}
