/*
 * Builds an automatic event with one scene that lists management advice for faction 0. getSoggetto
 * loads that faction's cities and armies, the current act's factions, the active mission and
 * sabotage queues and the army upkeep into fields. It then runs fifteen checks in a fixed order.
 * Each check that finds something appends Scelta entries to listaSuggerimenti, adds one summary
 * line to descSuggerimenti and raises numConsiglio. getScene places those suggestions between a
 * close choice and a back choice, and generaDescrizioneScena picks its text from the same state,
 * so getSoggetto must run before either of them.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Extends Evento by overriding its hooks; only getSoggetto changes the fields declared below, and
 * the other overrides read them or return fixed values.
 */
public class EvGestionaleAvvisiSemplice extends Evento {

    /**
     * Only compared with zero in generaDescrizioneScena. It is reset on each getSoggetto call and
     * raised by the checks that add suggestions.
     */
    int numConsiglio=0;
    /**
     * Choices produced by the checks, kept in check order; getScene inserts them between choice 1
     * and choice 13. A new empty list is assigned at each getSoggetto call, so it is null until
     * the first call.
     */
    ArrayList<Scelta> listaSuggerimenti;
    /**
     * Summary text built by the checks as " -advice;" lines, one per check that fired rather than
     * one per item, and appended under the scene description.
     */
    String descSuggerimenti="";

    /**
     * Active fazione_missione queue entries; when the list is empty,
     * verificaMissioniDiplomaticheInCorso proposes a mission.
     */
    ArrayList<DatiCodaProduzione> listaProduzioneMissioniDiplomatiche;
    /**
     * Active citta_sabotaggio queue entries; when the list is empty, verificaImpiegoSpieCitta may
     * propose a target city.
     */
    ArrayList<DatiCodaProduzione> listaProduzioneSabotaggioCitta;
    /**
     * Cities of faction 0, walked by the building check and the upkeep check.
     */
    ArrayList<DatiCitta>          listaCitta;
    /**
     * Armies of faction 0, walked by the general check and the size check.
     */
    ArrayList<DatiEsercito>       listaEserciti;
    /**
     * Upkeep data; only totaleCostoMantenimento is read, by verificaCostoMantenimentoEsercito.
     */
    EsercitoMantenimento          em;
    /**
     * Factions of the current act. Two checks sort this list in place, so after getSoggetto its
     * order differs from the order it was loaded in.
     */
    ArrayList<DatiFazione>        listaFazioni;
    /**
     * Current act number, read at the start of getSoggetto and passed to the faction, marriage and
     * spy-target queries.
     */
    int                           numAtto;

    /**
     * Passes every argument straight to Evento and fills no field here, so the lists stay null
     * until getSoggetto runs.
     */
    public EvGestionaleAvvisiSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * The overrides below mark the event as a simple scene that is automatic and not historical,
     * with a fixed image key.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_diplomazia_composto";
    }

    /**
     * Loads the data the checks share, resets the suggestion state and runs every check. The
     * returned subject is always empty, so the call matters only for the fields it fills.
     */
    @Override
    public String getSoggetto() {

        // These loads must come before the checks, because several checks read the fields instead
        // of querying again. For example, calling size() on a null listaFazioni would throw a
        // NullPointerException.
        numAtto                                = DatiParametri.getValoreParametro(tipoParametro.atto, context);
        listaSuggerimenti                      = new ArrayList<>();
        listaProduzioneMissioniDiplomatiche    = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.fazione_missione), context);
        listaProduzioneSabotaggioCitta         = DatiCodaProduzione.getListaCodaAttivaByTipoCoda(String.valueOf(tipoCodaProduzione.citta_sabotaggio), context);
        listaCitta                             = DatiCitta.getListaCittaByFazione(0, context);
        listaEserciti                          = DatiEsercito.getDatiEsercitoByFazione(0, context);
        em                                     = new EsercitoMantenimento(context);
        listaFazioni                           = DatiFazione.getListaFazioneByAtto(numAtto, 0, context);


        // The suggestion list, text and numConsiglio are rebuilt on each call.
        descSuggerimenti = "";
        numConsiglio = 0;

        // The call order sets both the order of the choices in the scene and the order of the
        // summary lines. verificaMissioniDiplomaticheInCorso runs before
        // verificaUtilizzoAlmenoUnAmbasciatore, and both sort listaFazioni with the same
        // comparator, so the second one sorts a list that is already sorted.
        verificaCittaNonAssediateConProduzioneVuota();
        verificaCittaConInfluenzaBassa();
        verificaCittaConOrdineBasso();
        verificaCittaConDifeseBasse();
        verificaCittaSottoAssedio();
        verificaEsercitiInAttesa();
        verificaImpiegoSpieCitta();
        verificaImpiegoGenerali();
        verificaMissioniDiplomaticheInCorso();
        verificaUtilizzoAlmenoUnAmbasciatore();
        verificaPropostaMatrimonioPossibile();
        verificaCittaGiocatoreSenzaSindaco();
        verificaCostoMantenimentoEsercito();
        verificaDimensioniMediaEserciti();
        verificaEdificiCitta();

        // Returns an empty subject; the results of this call are the filled fields.
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_avvisi_gestione_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_avvisi_gestione_descrizione);
    }

    /**
     * Creates a Suono of the udienza_corta type and returns its url_suono.
     */
    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.udienza_corta);
        return suono.url_suono;
    }

    /**
     * Builds the only scene. Choice 1 closes the event, the collected suggestions follow in check
     * order, and choice 13 has type impegniStagionali. addAll reads listaSuggerimenti, so
     * getSoggetto must already have run.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scelta> scelte     = new ArrayList<>();
        ArrayList<Scena>  listaScene = new ArrayList<>();

        // Both outcome texts are empty strings, because generaDescrizioneSuccesso and
        // generaDescrizioneFallimento return "". The benefits and costs are empty lists.
        scelte.add(new Scelta(1, context.getString(R.string.mng_evs_avvisi_gestione_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.chiudiEvento, context.getString(R.string.mng_evs_avvisi_gestione_scelta_1_spiegazione) , context));
        scelte.addAll(listaSuggerimenti);
        scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        // The description is generated after the checks have run, so its numConsiglio test sees
        // the count from the latest getSoggetto call.
        listaScene.add( new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context) );
        return listaScene;
    }

    /**
     * Uses the same string resource as getTitolo; nScelta is ignored.
     */
    @Override
    public String generaTitoloScena(int nScelta) {
        return context.getString(R.string.mng_evs_avvisi_gestione_titolo);
    }

    /**
     * Picks the opening text by numConsiglio: descrizione_1 when at least one check fired,
     * descrizione_2 when none did, each with _TITOLO_ replaced by a generated title. The summary
     * lines follow a newline, so with no advice the text ends with an empty line.
     */
    @Override
    public String generaDescrizioneScena(int nScelta) {

        String stringa = context.getString(R.string.mng_evs_avvisi_gestione_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context));

        if(numConsiglio==0) {
            stringa = context.getString(R.string.mng_evs_avvisi_gestione_scena_1_descrizione_2).replace("_TITOLO_", Generatore.generaTitolo(context));
        }

        stringa = stringa +"\n"+descSuggerimenti;

        return stringa;
    }

    /**
     * Returns empty text; every suggestion passes generaDescrizioneSuccesso(id) as an argument, so
     * each one also receives "".
     */
    @Override
    public String generaDescrizioneSuccesso(int idEvento) {
        return "";
    }

    @Override
    public String generaDescrizioneFallimento(int idEvento) {
        return "";
    }

    /**
     * No characteristics for any choice number.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        return new ArrayList<>();
    }

    @Override
    public String generaImmagine(int nScelta) {
        return "evento_diplomazia_composto";
    }

    /**
     * Returns a new empty list on every call, so no choice built here carries benefits;
     * getPossibiliCosti does the same for costs.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        return benefici;
    }

    /**
     * Adds a choice for each city from getListaCittaNonProduttive(0, ...) that is historical or an
     * objective (storica or obiettivo equal to 1) and skips the others. Three such cities give
     * three choices but only one summary line, because test only records that at least one
     * matched.
     */
    public void verificaCittaNonAssediateConProduzioneVuota() {


        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaNonProduttive(0, context);
        for (DatiCitta dc : listaCitta) {

            if(dc.storica==1 || dc.obiettivo==1) {
                String nomeDaVisualizzare;
                numConsiglio++;
                Scelta tempScelta;
                // The display name is the upper-cased city name followed by its region name in
                // parentheses; a city "Pavia" in region "Lombardia" shows as "PAVIA (Lombardia)".
                // It replaces _CITTA_ in the choice text.
                nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

                // The city's Id becomes the choice id, and the choice uses type
                // gestionaleConsiglioCitta. The key consigliere_commercio goes in the argument
                // position where choice 1 passes its failure text.
                tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_produzione_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_commercio", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
                listaSuggerimenti.add(tempScelta);
                test = true;
            }
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_produzione_scelta_1_consiglio) +";\n";
        }
    }


    /**
     * Unlike the production and mayor checks, this one has no storica/obiettivo filter, so every
     * city from getListaCittaInfluenzaBassa(0, ...) gets its own choice.
     */
    public void verificaCittaConInfluenzaBassa() {

        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaInfluenzaBassa(0, context);
        for (DatiCitta dc : listaCitta) {

            String nomeDaVisualizzare;
            numConsiglio++;
            Scelta tempScelta;
            nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

            tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_influenza_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_nobilta", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
            listaSuggerimenti.add(tempScelta);
            test = true;
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_influenza_scelta_1_consiglio) +";\n";
        }
    }

    /**
     * Same pattern for getListaCittaOrdineBasso: one choice per returned city and one summary line
     * if any city matched.
     */
    public void verificaCittaConOrdineBasso() {

        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaOrdineBasso(0, context);
        for (DatiCitta dc : listaCitta) {

            String nomeDaVisualizzare;
            numConsiglio++;
            Scelta tempScelta;
            nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

            tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_ordine_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_popolo", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
            listaSuggerimenti.add(tempScelta);
            test = true;
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_ordine_scelta_1_consiglio) +";\n";
        }
    }

    /**
     * Same pattern for getListaCittaDifeseBasse, with the consigliere_pietra key.
     */
    public void verificaCittaConDifeseBasse() {

        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaDifeseBasse(0, context);
        for (DatiCitta dc : listaCitta) {

            String nomeDaVisualizzare;
            numConsiglio++;
            Scelta tempScelta;
            nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

            tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_difese_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_pietra", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
            listaSuggerimenti.add(tempScelta);
            test = true;
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_difese_scelta_1_consiglio) +";\n";
        }
    }

    /**
     * Same pattern for getListaCittaSottoAssedio, with the consigliere_vassalli key.
     */
    public void verificaCittaSottoAssedio() {

        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaSottoAssedio(0, context);
        for (DatiCitta dc : listaCitta) {

            String nomeDaVisualizzare;
            numConsiglio++;
            Scelta tempScelta;
            nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

            tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_assedio_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_vassalli", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
            listaSuggerimenti.add(tempScelta);
            test = true;
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_assedio_scelta_1_consiglio) +";\n";
        }
    }
    /**
     * Adds one choice per army from getDatiEsercitoInAttesaByFazione(0, ...). Each choice carries
     * the army Id, uses type gestionaleConsiglioEsercito, and replaces the _ESERCITO_ placeholder
     * with the army name and region.
     */
    public void verificaEsercitiInAttesa() {

        boolean test = false;
        ArrayList<DatiEsercito> listaEsercito = DatiEsercito.getDatiEsercitoInAttesaByFazione(0, context);
        for (DatiEsercito de : listaEsercito) {

            String nomeDaVisualizzare;
            numConsiglio++;
            Scelta tempScelta;
            nomeDaVisualizzare = de.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(de.regione, context) + ")";

            tempScelta = new Scelta(de.Id, context.getString(R.string.mng_evs_avvisi_esercito_inattesa_scelta_1).replace("_ESERCITO_", nomeDaVisualizzare), "1", false, getBenefici(de.Id), getPossibiliCosti(de.Id), 100, "consigliere_esercito", generaDescrizioneSuccesso(de.Id), tipoScelta.gestionaleConsiglioEsercito, context.getString(R.string.mng_evs_avvisi_esercito_spiegazione) , context);
            listaSuggerimenti.add(tempScelta);
            test = true;
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_esercito_inattesa_scelta_1_consiglio) +";\n";
        }
    }


    /**
     * Uses the same storica/obiettivo filter as the production check, but the query here takes no
     * faction argument.
     */
    public void verificaCittaGiocatoreSenzaSindaco() {


        boolean test = false;
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaGiocatoreSenzaSindaco(context);
        for (DatiCitta dc : listaCitta) {

            if(dc.storica==1 || dc.obiettivo==1) {
                String nomeDaVisualizzare;
                numConsiglio++;
                Scelta tempScelta;
                nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

                tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_sindaco_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_oro", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione) , context);
                listaSuggerimenti.add(tempScelta);
                test = true;
            }
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_citta_sindaco_scelta_1_consiglio) +";\n";
        }
    }


    /**
     * Fires only when listaFazioni is non-empty and no faction in it has a non-zero ambasciatore.
     * It then proposes a single faction: the first one after sorting with
     * fazioneComparator_INTESA. An empty list produces nothing.
     */
    public void verificaUtilizzoAlmenoUnAmbasciatore() {

        String nomeDaVisualizzare;
        boolean almenoUnoAttivo=false;

        Scelta tempScelta;

        if(listaFazioni.size()>0){

            for (DatiFazione df:listaFazioni) {

                if(df.ambasciatore!=0){
                    almenoUnoAttivo=true;
                    break;
                }
            }

            if(!almenoUnoAttivo){
                numConsiglio++;
                // listaFazioniOrdinata refers to the same list object as listaFazioni, so this
                // sort also reorders the shared field.
                ArrayList<DatiFazione> listaFazioniOrdinata=listaFazioni;
                Collections.sort(listaFazioniOrdinata, new DatiFazione.fazioneComparator_INTESA());

                DatiFazione df=listaFazioniOrdinata.get(0);

                nomeDaVisualizzare = df.dinastia.toUpperCase() + " ("+df.nome+")";

                tempScelta = new Scelta(df.Id, context.getString(R.string.mng_evs_avvisi_fazioni_ambasciatori_scelta_1).replace("_FAZIONE_", nomeDaVisualizzare), "1", false, getBenefici(df.Id), getPossibiliCosti(df.Id), 100, "consigliere_nobilta", generaDescrizioneSuccesso(df.Id), tipoScelta.gestionaleConsiglioFazione, context.getString(R.string.mng_evs_avvisi_fazione_spiegazione) , context);
                listaSuggerimenti.add(tempScelta);

                descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_fazioni_ambasciatori_scelta_1_consiglio) +";\n";
            }
        }

    }

    /**
     * Runs only when getDatiPersonaggiPerMatrimonio returns a non-zero value. It takes the first
     * faction from getFazioneByRegione that has an Id other than 0 and a state other than
     * STATO_GUERRA. It suggests that faction unless the faction already has an element in the
     * fazione_missione queue, so at most one choice results.
     */
    public void verificaPropostaMatrimonioPossibile() {

        int     numIndiceFazione=-1;
        boolean propostaMatrimonioInCoda=false;
        ArrayList<DatiFazione> listaFazione;
        DatiFazione df;


        if(DatiPersonaggio.getDatiPersonaggiPerMatrimonio(context)!=0) {

            listaFazione = DatiFazione.getFazioneByRegione(new Atto(numAtto, context), 0, 3, false, false, context);

            // The scan stops at the first match. numIndiceFazione stays -1 when every faction has
            // Id 0 or is at war, and that skips the rest of the method.
            for (int i = 0; (i < listaFazione.size()); i++) {
                DatiFazione dfTemp = listaFazione.get(i);
                if (dfTemp.Id != 0 && dfTemp.stato != Parametri.STATO_GUERRA()) {
                    numIndiceFazione = i;
                    break;
                }
            }

            if(numIndiceFazione!=-1) {
                df = listaFazione.get(numIndiceFazione);
                // Any non-null queue element for this faction Id suppresses the advice, so the
                // same faction is not proposed while it already has a queued mission.
                propostaMatrimonioInCoda=DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.fazione_missione), df.Id, context)!=null;

                if(!propostaMatrimonioInCoda) {
                    Scelta tempScelta;
                    numConsiglio++;
                    String nomeDaVisualizzare = df.dinastia.toUpperCase() + " (" + df.nome + ")";

                    tempScelta = new Scelta(df.Id, context.getString(R.string.mng_evs_avvisi_fazione_matrimonio_scelta_1).replace("_FAZIONE_", nomeDaVisualizzare), "1", false, getBenefici(df.Id), getPossibiliCosti(df.Id), 100, "consigliere_nobilta", generaDescrizioneSuccesso(df.Id), tipoScelta.gestionaleConsiglioFazione, context.getString(R.string.mng_evs_avvisi_fazione_spiegazione), context);
                    listaSuggerimenti.add(tempScelta);
                    descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_fazione_matrimonio_scelta_1_consiglio) + ";\n";
                }
            }
        }
    }

    /**
     * When no mission is active and factions exist, picks one of the top factions by
     * fazioneComparator_INTESA. num caps the range at 3: with 5 factions num is 3, with 2 factions
     * it is 2. Utility.getNumero(0, num) supplies the index.
     */
    public void verificaMissioniDiplomaticheInCorso() {

        Scelta tempScelta;


        if(listaProduzioneMissioniDiplomatiche.size()==0) {

            if(listaFazioni.size()>0) {
                numConsiglio++;
                ArrayList<DatiFazione> listaFazioniOrdinata=listaFazioni;
                Collections.sort(listaFazioniOrdinata, new DatiFazione.fazioneComparator_INTESA());

                int num=listaFazioniOrdinata.size()>3?3:listaFazioniOrdinata.size();
                DatiFazione df = listaFazioniOrdinata.get( Utility.getNumero(0, num) );

                String nomeDaVisualizzare = df.dinastia.toUpperCase() + " (" + df.nome + ")";

                tempScelta = new Scelta(df.Id, context.getString(R.string.mng_evs_avvisi_fazioni_missione_scelta_1).replace("_FAZIONE_", nomeDaVisualizzare), "1", false, getBenefici(df.Id), getPossibiliCosti(df.Id), 100, "consigliere_fazioni", generaDescrizioneSuccesso(df.Id), tipoScelta.gestionaleConsiglioFazione, context.getString(R.string.mng_evs_avvisi_fazione_spiegazione), context);
                listaSuggerimenti.add(tempScelta);

                descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_fazioni_missione_scelta_1_consiglio) + ";\n";
            }
        }
    }

    /**
     * Looks for the first army of faction 0 with generale equal to 0 and a stato other than
     * ES_STATO_CONGEDATO. Later armies without a general are not listed, so at most one choice and
     * one summary line result.
     */
    public void verificaImpiegoGenerali() {

        int     numIndiceEsercito=-1;
        Scelta  tempScelta;


        for (int i = 0; (i < listaEserciti.size()); i++) {
            DatiEsercito dfTemp = listaEserciti.get(i);
            if (dfTemp.generale==0 && (dfTemp.stato!= Parametri.ES_STATO_CONGEDATO())) {
                numIndiceEsercito = i;
                            break;
            }
        }

        if(numIndiceEsercito!=-1) {
            numConsiglio++;
            DatiEsercito df = listaEserciti.get(numIndiceEsercito);
            String nomeDaVisualizzare = df.nome.toUpperCase();

            tempScelta = new Scelta(df.Id, context.getString(R.string.mng_evs_avvisi_esercito_generale_scelta_1).replace("_NOME_", nomeDaVisualizzare), "1", false, getBenefici(df.Id), getPossibiliCosti(df.Id), 100, "consigliere_barbari", generaDescrizioneSuccesso(df.Id), tipoScelta.gestionaleConsiglioEsercito, context.getString(R.string.mng_evs_avvisi_esercito_spiegazione), context);
            listaSuggerimenti.add(tempScelta);

            descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_esercito_generale_scelta_1_consiglio) + ";\n";
        }
    }

    /**
     * Runs only when no sabotage entry is active. It proposes the first city from
     * getListaCittaAvversariePerObiettivoEInfluenzaAlta for the current act, so the order the
     * query returns decides the target.
     */
    public void verificaImpiegoSpieCitta() {

        ArrayList<DatiCitta> listaCitta;
        Scelta  tempScelta;

        if(listaProduzioneSabotaggioCitta.size()==0) {

            listaCitta=DatiCitta.getListaCittaAvversariePerObiettivoEInfluenzaAlta(numAtto, context);

            if(listaCitta.size()>0) {

                DatiCitta df = listaCitta.get(0);
                numConsiglio++;
                String nomeDaVisualizzare = df.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(df.regione, context) + ")";

                tempScelta = new Scelta(df.Id, context.getString(R.string.mng_evs_avvisi_citta_spia_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(df.Id), getPossibiliCosti(df.Id), 100, "consigliere_cultura", generaDescrizioneSuccesso(df.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione), context);
                listaSuggerimenti.add(tempScelta);

                descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_citta_spia_scelta_1_consiglio) + ";\n";
            }
        }
    }

    /**
     * For each historical or objective city of faction 0, compares the slot count with livello *
     * CITTA_NUM_SLOT_PER_LIVELLO + 1. If that parameter were 3, a level-2 city would have a limit
     * of 7, so 6 slots would add a choice and 7 would not. One summary line covers all matches.
     */
    public void verificaEdificiCitta() {

        boolean test = false;
        Scelta  tempScelta;

        for(DatiCitta dc:listaCitta) {

            if(dc.storica==1 || dc.obiettivo==1) {

                // Each qualifying city costs one extra query for its slot list.
                ArrayList<DatiCittaEdifici> listaSlots = DatiCittaEdifici.getListaSlotByCitta(dc.Id, context);

                // se gli edifici sono meno dei possibili costruitit
                if (listaSlots.size() < (dc.livello * Parametri.CITTA_NUM_SLOT_PER_LIVELLO()) + 1) {

                    numConsiglio++;
                    String nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";

                    tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_citta_edifici_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", false, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_infrastrutture", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione), context);
                    listaSuggerimenti.add(tempScelta);
                    test = true;
                }
            }
        }

        if (test == true) {
            descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_citta_edifici_scelta_1_consiglio) + ";\n";
        }
    }


    /**
     * When total army upkeep is positive, suggests only the first city of faction 0 whose livello
     * is below 5; the break stops after one choice and one summary line. If every city is level 5
     * or above, nothing is added even when upkeep is positive.
     */
    public void verificaCostoMantenimentoEsercito() {

        Scelta  tempScelta;
        String  nomeDaVisualizzare;
        // c is never changed, so the fourth Scelta argument is false here, the same value the
        // other checks pass directly.
        boolean c = false;

        if(em.totaleCostoMantenimento>0) {


            for (DatiCitta dc:listaCitta) {

                if(dc.livello<5) {
                    numConsiglio++;
                    nomeDaVisualizzare = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";
                    tempScelta = new Scelta(dc.Id, context.getString(R.string.mng_evs_avvisi_esercito_costo_scelta_1).replace("_CITTA_", nomeDaVisualizzare), "1", c, getBenefici(dc.Id), getPossibiliCosti(dc.Id), 100, "consigliere_oro", generaDescrizioneSuccesso(dc.Id), tipoScelta.gestionaleConsiglioCitta, context.getString(R.string.mng_evs_avvisi_citta_spiegazione), context);
                    listaSuggerimenti.add(tempScelta);
                    descSuggerimenti = descSuggerimenti + " -" + context.getString(R.string.mng_evs_avvisi_esercito_costo_scelta_1_consiglio) + ";\n";
                    break;
                }
            }
        }
    }

    /**
     * Compares each army of faction 0 with the average size of the armies that
     * getDatiEsercitoByRegione(0, 0, ...) returns for factions other than 0.
     */
    public void verificaDimensioniMediaEserciti() {

        boolean test = false;
        int     tot=0;
        int     num=0;
        int     media=0;
        Scelta  tempScelta;
        String  nomeDaVisualizzare;


        ArrayList<DatiEsercito> listaEsercitiRegione=DatiEsercito.getDatiEsercitoByRegione(0, 0, context) ;

        // media calcolata sugli eserciti delle altre fazioni
        for (DatiEsercito de:listaEsercitiRegione) {
            if(de.fazione!=0){
                tot+=de.dimensione;
                num++;
            }
        }

        if(tot!=0 && num!=0) {
            // Integer division truncates: sizes 100, 150 and 205 give tot 455, num 3 and media
            // 151. The guard also skips the check when those sizes sum to 0.
            media = tot / num;

            for (DatiEsercito de:listaEserciti) {

                // The comparison is strict: with that average of 151, an army of size 151 gets no
                // choice and one of size 150 does.
                if(de.dimensione<media) {
                    numConsiglio++;
                    nomeDaVisualizzare = de.nome.toUpperCase();
                    tempScelta = new Scelta(de.Id, context.getString(R.string.mng_evs_avvisi_esercito_inadeguato_scelta_1).replace("_NOME_", nomeDaVisualizzare), "1", false, getBenefici(de.Id), getPossibiliCosti(de.Id), 100, "consigliere_esercito", generaDescrizioneSuccesso(de.Id), tipoScelta.gestionaleConsiglioEsercito, context.getString(R.string.mng_evs_avvisi_esercito_spiegazione) , context);
                    listaSuggerimenti.add(tempScelta);
                    test = true;
                }
            }
            if (test == true) {
                // The summary line puts the computed average in place of _NUM_, so the text shows
                // the threshold that was used.
                descSuggerimenti = descSuggerimenti +" -"+context.getString(R.string.mng_evs_avvisi_esercito_inadeguato_scelta_1_consiglio).replace("_NUM_", String.valueOf(media)) +";\n";
            }
        }

    }


}
