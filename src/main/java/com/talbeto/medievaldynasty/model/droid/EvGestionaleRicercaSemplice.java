/*
 * Builds a one-scene automatic event whose title and description are fixed Android string
 * resources. The scene's title and description are each chosen at random from two resource
 * variants, with "_TITOLO_" replaced by a title from Generatore. The scene offers two choices:
 * choice 1 of type eventoRicerca and choice 13 (back) of type impegniStagionali. Both choices get
 * empty benefit and cost lists from this class, so they carry no characteristic effects.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleRicercaSemplice extends Evento
{
    public EvGestionaleRicercaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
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
        return context.getString(R.string.mng_ricerca_semplice_evento_titolo);
    }
    public String getDescrizione()
    {
        return context.getString(R.string.mng_ricerca_semplice_evento_descrizione);
    }
    public String getImmagine()
    {
        return "evento_tutorial_semplice";
    }
    public String getSoundtrack()
    {
        return (new Suono(tipoSuono.positiva_corta)).url_suono;
    }

    public ArrayList<Scena> getScene()
    {
        ArrayList<Scena> arr_s = new ArrayList<>();
        ArrayList<Scelta> arr_sc;

        arr_sc = new ArrayList<>();
        // Choice 1 is explained with the shared dynasty-panel explanation string rather than one
        // specific to this event; its success and failure texts are empty strings.
        arr_sc.add(new Scelta(1, context.getString(R.string.mng_ricerca_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.eventoRicerca, context.getString(R.string.scelta_pannello_dinastia_spiegazione), context));
        arr_sc.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        arr_s.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", arr_sc,  context));

        return arr_s;
    }

    public String generaTitoloScena(int id_scena)
    {
        ArrayList<String> arr_stringhe = new ArrayList<>();

        // Only scene 1 is defined, so any other id leaves the list empty and the following get
        // call throws; callers must pass 1.
        if (id_scena == 1)
        {
            arr_stringhe.add(context.getString(R.string.mng_ricerca_semplice_scena_1_titolo_1));
            arr_stringhe.add(context.getString(R.string.mng_ricerca_semplice_scena_1_titolo_2));
        }

        // The drawn index must fall in 0..size-1 for get to succeed; here that means 0 or 1, and
        // each picks one of the two variants.
        int id=Utility.getNumero(0, arr_stringhe.size());
        // A fresh generated title is substituted on every call, so repeated calls can yield
        // different text.
        return arr_stringhe.get(id).replace("_TITOLO_", Generatore.generaTitolo(context));
    }
    public String generaDescrizioneScena(int id_scena)
    {
        ArrayList<String> arr_stringhe = new ArrayList<>();

        if (id_scena == 1)
        {
            arr_stringhe.add(context.getString(R.string.mng_ricerca_semplice_scena_1_descrizione_1));
            arr_stringhe.add(context.getString(R.string.mng_ricerca_semplice_scena_1_descrizione_2));
        }

        int id=Utility.getNumero(0, arr_stringhe.size());
        return arr_stringhe.get(id).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    /**
     * The overrides below all return empty lists or empty strings, so neither choice changes any
     * characteristic or shows an outcome text.
     */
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
    /**
     * The same image name is returned whatever the scene id.
     */
    public String generaImmagine(int id_scena) {return "evento_tutorial_semplice_1";}

    public String getSoggetto()
    {
        return "";
    }
    public boolean getEventoStorico(){return false;}
}
