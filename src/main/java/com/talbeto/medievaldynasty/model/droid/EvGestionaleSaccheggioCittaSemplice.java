/*
 * Builds an automatic event reporting that a city was sacked, with the texts filled in from the
 * city, the attacking army and two factions. getTitolo parses the event parameters and loads the
 * city and army into fields. getDescrizione, getImmagine, getScene and the scene generators then
 * read those fields, so getTitolo must run before any of them. The single scene shows one outcome
 * choice of type mostraEsito plus the back choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleSaccheggioCittaSemplice extends Evento
{
    /**
     * These ids and the two loaded records below are set only inside getTitolo; before that the
     * ids are 0 and the records null.
     */
    int id_citta, id_esercitoAttacco, id_fazioneSconfitta, id_regione;
    DatiCitta dc;
    DatiEsercito deAttaccante;

    public EvGestionaleSaccheggioCittaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
    }

    public tipoScena getTipoScena()
    {
        return tipoScena.semplice;
    }
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.automatico;
    }

    public String getTitolo()
    {
        // tipoPar holds "attackerArmyId|defeatedFactionId", split on a literal pipe: for "7|3" the
        // attacker is army 7 and the defeated faction is 3. A missing part or a non-numeric part
        // makes the parsing below throw.
        String[] arr_parametri = tipoPar.split("\\|");
        id_fazioneSconfitta = Integer.parseInt(arr_parametri[1]);

        // The city id comes from valoreCar, not from tipoPar.
        id_citta = valoreCar;
        dc = DatiCitta.getCittaByID(id_citta, context);

        id_esercitoAttacco = Integer.parseInt(arr_parametri[0]);
        // The region shown is the sacked city's region, not the attacking army's.
        id_regione = dc.regione;

        deAttaccante = DatiEsercito.getDatiEsercitoByID(id_esercitoAttacco, context);

        return context.getString(R.string.mng_evs_saccheggio_citta_titolo).replace("_CITTA_", dc.nome.toUpperCase());
    }
    public String getDescrizione()
    {
        // Each faction name is looked up by key "mng_loc_fazione_nome_" plus the id, so faction 3
        // reads "mng_loc_fazione_nome_3". The winning faction is the attacking army's own faction,
        // and every inserted name is upper-cased.
        String temp = context.getString(R.string.mng_evs_saccheggio_citta_descrizione).replace("_CITTA_", dc.nome.toUpperCase()).replace("_REGIONE_", DatiRegione.getNomeRegione(id_regione, context).toUpperCase()).replace("_FAZIONE1_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(id_fazioneSconfitta), context).toUpperCase()).replace("_FAZIONE2_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deAttaccante.fazione), context).toUpperCase());

        return temp;
    }
    public String getImmagine()
    {
        // The image depends on city level: level 2 gives "evento_citta_2_semplice".
        return "evento_citta_"+String.valueOf(dc.livello)+"_semplice";
    }
    public String getSoundtrack()
    {
        return (new Suono(tipoSuono.misteriosa_corta)).url_suono;
    }

    public ArrayList<Scena> getScene()
    {
        ArrayList<Scena> arr_s = new ArrayList<>();
        ArrayList<Scelta> arr_sc, arr_cbRip;
        Scelta sc;

        arr_sc = new ArrayList<>();
        // This is the only real choice. It carries the management modifications from
        // getModificheElementiGestionale(1), which is an empty list.
        arr_sc.add(sc = new Scelta(1, context.getString(R.string.mng_evs_saccheggio_citta_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", getModificheElementiGestionale(1), context));

        arr_cbRip = new ArrayList<>();
        // Collects one distinct choice drawn at random from arr_sc. With a single candidate, the
        // result is choice 1 whenever the drawn index is valid; an invalid index makes get throw.
        while (arr_cbRip.size()<1)
        {
            sc = arr_sc.get(Utility.getNumero(0, arr_sc.size()));
            if (!arr_cbRip.contains(sc)) arr_cbRip.add(sc);
        }

        // The back choice is appended after the drawn choice, so the scene always ends with two
        // choices.
        arr_cbRip.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        arr_s.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", arr_cbRip,  context));

        return arr_s;
    }

    /**
     * Same image as getImmagine, whatever the scene id.
     */
    public String generaImmagine(int id_scena){return "evento_citta_"+String.valueOf(dc.livello)+"_semplice";};
    /**
     * Reuses the event title text, but through the key lookup instead of the resource id.
     */
    public String generaTitoloScena(int id_scena){return Utility.getValoreDaChiaveRisorsaFile("mng_evs_saccheggio_citta_titolo", context).replace("_CITTA_", dc.nome.toUpperCase());};
    public String generaDescrizioneScena(int id_scena)
    {
        // Besides the substitutions in getDescrizione, this also inserts the attacking army's name
        // for "_NOME1_" and a generated title for "_TITOLO_".
        String temp = context.getString(R.string.mng_evs_saccheggio_citta_scena_1_descrizione_1).replace("_CITTA_", dc.nome.toUpperCase()).replace("_REGIONE_", DatiRegione.getNomeRegione(id_regione, context).toUpperCase()).replace("_NOME1_", deAttaccante.nome.toUpperCase()).replace("_FAZIONE1_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(id_fazioneSconfitta), context).toUpperCase()).replace("_FAZIONE2_", Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deAttaccante.fazione), context).toUpperCase()).replace("_TITOLO_", Generatore.generaTitolo(context));

        return temp;
    }

    /**
     * No management element is changed by the outcome choice, because the list is returned empty.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int id_scelta)
    {
        ArrayList<InfluenzaElementoGestionale> result = new ArrayList<>();
        return result;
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
    public String generaDescrizioneFallimento(int id_scelta){return "";}
    public String generaDescrizioneSuccesso(int id_scelta){return "";}

    public String getSoggetto()
    {
        return "";
    }
    public boolean getEventoStorico(){return false;}
}
