/*
 * Builds a one-scene automatic event for one entry of the management queue record dcpCodaGestione
 * held by the base class. Texts, image and sound are chosen by the record's entity type (citta,
 * eserciti, fazioni) and queue type. Most resource keys are assembled as "mng_evs_" plus tipo_coda
 * plus a suffix. getTitolo loads the army or city and sets nomeSoggetto and, for non-army
 * entities, dc; the description, image and scene methods read those fields, so getTitolo must run
 * first. The scene offers three choices: open the matching panel (11), close the event (12) and go
 * back (13).
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleSemplice extends Evento
{
    /**
     * Loaded only by getTitolo for non-army entities; for armies it stays null, and it is read
     * only on city branches.
     */
    DatiCitta dc;

    public EvGestionaleSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, IDcodaGestione, context);
    }

    public tipoScena getTipoScena()
    {
        return tipoScena.semplice;
    }
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.automatico;
    }

    /**
     * Holds "NAME (Region)", with the entity name upper-cased and the region name as returned. It
     * stays empty until getTitolo runs.
     */
    String nomeSoggetto="";

    public String getTitolo()
    {
        // The army branch returns early, so dc is never loaded for armies.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
        {
            DatiEsercito de = DatiEsercito.getDatiEsercitoByID(dcpCodaGestione.id_padre, context);
            nomeSoggetto=de.nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(de.regione, context)+")";

            return context.getString(R.string.mng_evs_esercito_miglioramenti_titolo);
        }

        // Every entity type other than armies, factions included, is treated as a city whose id is
        // id_padre.
        dc = DatiCitta.getCittaByID(dcpCodaGestione.id_padre, context);

        // A level above the maximum is clamped in memory, for example 7 becomes 5 if the maximum
        // is 5. The database helper is also asked to normalize the maximum city level, so later
        // loads see the clamped value.
        if (dc.livello > Parametri.CITTA_DIMENSIONE_MAX_LIVELLO())
        {
            dc.livello = Parametri.CITTA_DIMENSIONE_MAX_LIVELLO();
            DataBaseBOT dbBOT = new DataBaseBOT(context);
            dbBOT.normalizzaMassimoValoreLivelloCitta();
        }

        nomeSoggetto=dc.nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(dc.regione, context)+")";
        // The title key comes from the queue type: tipo_coda "citta_produzione" reads
        // "mng_evs_citta_produzione_titolo".
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_titolo", context);
    }
    public String getDescrizione()
    {
        String temp ="";

        // Only city and army entities get text; a faction entity yields an empty description.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
        {
            temp=Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_descrizione", context).replace("_CITTA_", nomeSoggetto);
            // The three building queue types also fill "_EDIFICIO_" with the building name from
            // key "mng_loc_citta_edificio_<id_codice>_titolo", upper-cased.
            if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_edificio)))
            {
                temp = temp.replace("_EDIFICIO_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_"+dcpCodaGestione.id_codice+"_titolo", context).toUpperCase());
            }
        }
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
        {
            temp=context.getString(R.string.mng_evs_esercito_miglioramenti_descrizione).replace("_ESERCITO_", nomeSoggetto);
        }

        return temp;
    }
    public String getImmagine()
    {
        // The image name is built by appending to "evento_". A building with code 4 gives
        // "evento_edificio_4_semplice", production in a level 3 city gives
        // "evento_citta_3_semplice", and defence queues give "evento_difesecitta_semplice". Every
        // non-city entity, factions included, gives "evento_esercito_semplice".
        String chiave="evento_";
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
        {
            if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_edificio)))
            {
                chiave+="edificio_"+dcpCodaGestione.id_codice;
            }
            else if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_produzione)))
            {
                chiave+="citta_"+String.valueOf(dc.livello);
            }
            else if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_difese)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_difese)))
            {
                chiave+="difesecitta";
            }
        }
        else
        {
            chiave+="esercito";
        }

        return chiave+"_semplice";
    }
    public String getSoundtrack()
    {
        tipoSuono ts = tipoSuono.udienza_corta;
        // The sabotage test runs first and matches any queue type containing "sabotaggio", so it
        // takes precedence over the entity type. An unmatched entity keeps the default
        // udienza_corta.
        if (dcpCodaGestione.tipo_coda.contains("sabotaggio")) ts=tipoSuono.misteriosa_corta;
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta))) ts=tipoSuono.udienza_corta;
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti))) ts=tipoSuono.epica_corta;
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni))) ts=tipoSuono.decisioni_corta;
        return (new Suono(ts)).url_suono;
    }

    public ArrayList<Scena> getScene()
    {
        tipoScelta gestionale;
        String testoPrimaScelta = "";
        String spiegazioneScelta =  "";
        String testoSecondaScelta = "";

        // For cities, the three texts come from keys derived from tipo_coda. Factions leave all
        // three texts empty, and an unknown entity type falls back to the city panel with empty
        // texts.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
        {
            gestionale=tipoScelta.gestionalePannelloCitta;
            testoPrimaScelta=Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_scelta_1", context);
            spiegazioneScelta = Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_scelta_1_spiegazione", context);
            testoSecondaScelta=Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_scelta_2", context);
        }
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni)))
        {
            gestionale=tipoScelta.gestionalePannelloFazione;
        }
        else if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
        {
            gestionale=tipoScelta.gestionalePannelloEsercito;
            testoPrimaScelta=Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_miglioramenti_scelta_1", context);
            spiegazioneScelta = Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_miglioramenti_scelta_1_spiegazione", context);
            testoSecondaScelta=Utility.getValoreDaChiaveRisorsaFile("mng_evs_esercito_miglioramenti_scelta_2", context);
        }
        else gestionale=tipoScelta.gestionalePannelloCitta;

        ArrayList<Scena> arr_s = new ArrayList<>();
        ArrayList<Scelta> arr_sc;

        arr_sc = new ArrayList<>();
        // Choice 11 opens the panel selected above, choice 12 closes the event with the "continue"
        // explanation, and choice 13 returns to the seasonal commitments.
        arr_sc.add(new Scelta(11, testoPrimaScelta, "", false, getBenefici(11), getPossibiliCosti(11), 100, generaDescrizioneFallimento(11), generaDescrizioneSuccesso(11), gestionale, spiegazioneScelta, context));
        arr_sc.add(new Scelta(12, testoSecondaScelta, "", false, getBenefici(12), getPossibiliCosti(12), 100, generaDescrizioneFallimento(12), generaDescrizioneSuccesso(12), tipoScelta.chiudiEvento, context.getString(R.string.mng_evs_continua), context));
        arr_sc.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));

        arr_s.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", arr_sc,  context));
        return arr_s;
    }

    public ArrayList<tipoCaratteristica> getCaratteristiche(int id_scena)
    {
            return new ArrayList<>();
    }
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta)
    {
            return new ArrayList<>();
    }
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta)
    {
            return new ArrayList<>();
    }
    public String getSoggetto()
    {
            return "";
    }
    public boolean getEventoStorico(){return false;}

    public String generaTitoloScena(int id_scena)
    {
        // Cities use the queue record's own titolo; every other entity, factions included, gets
        // the army improvements title.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
        {
            return dcpCodaGestione.titolo;
        }
        return context.getString(R.string.mng_evs_esercito_miglioramenti_titolo);
    }

    public String generaDescrizioneScena(int id_scena)
    {
        String descrizione;

        // Armies use a fixed resource; every other entity reads the "_scena_1_descrizione_1" key
        // derived from tipo_coda.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
        {
            descrizione=context.getString(R.string.mng_evs_esercito_miglioramenti_scena_1_descrizione_1).replace("_ESERCITO_", nomeSoggetto);
        }
        else
        {
            descrizione=Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_scena_1_descrizione_1", context).replace("_CITTA_", nomeSoggetto);
            if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio))|| dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_edificio)))
            {
                descrizione = descrizione.replace("_EDIFICIO_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_"+dcpCodaGestione.id_codice+"_titolo", context).toUpperCase());
            }
            else if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_produzione)))
            {
                // Production queues fill "_PRODUZIONE_" from key
                // "mng_citta_produzione_<id_codice>_titolo".
                descrizione = descrizione.replace("_PRODUZIONE_", Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_"+dcpCodaGestione.id_codice+"_titolo", context).toUpperCase());
            }
        }

        // "_TITOLO_" is replaced after the entity-specific substitutions, so it applies on every
        // branch.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    public String generaDescrizioneSuccesso(int id_scelta)
    {
        // The success text depends only on the entity and queue type; the same text is returned
        // for every choice id.
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
        {
            return context.getString(R.string.mng_evs_esercito_miglioramenti_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
        }
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_"+dcpCodaGestione.tipo_coda+"_scena_1_successo", context).replace("_TITOLO_", Generatore.generaTitolo(context));
    }
    /**
     * No failure text is produced for any choice.
     */
    public String generaDescrizioneFallimento(int id_scelta) {return "";}

    /**
     * Uses the same selection as getImmagine, so the scene image matches the event image.
     */
    public String generaImmagine(int id_scena)
    {
        String chiave="evento_";
        if (dcpCodaGestione.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta)))
        {
            if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_edificio)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_edificio)))
            {
                chiave+="edificio_"+dcpCodaGestione.id_codice;
            }
            else if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_produzione)))
            {
                chiave+="citta_"+String.valueOf(dc.livello);
            }
            else if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_difese)) || dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_difese)))
            {
                chiave+="difesecitta";
            }
        }
        else
        {
            chiave+="esercito";
        }

        return chiave+"_semplice";
    }
}
