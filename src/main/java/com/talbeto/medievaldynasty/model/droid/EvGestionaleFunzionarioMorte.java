/*
 * Builds the automatic, single-scene event for the death of one of the player's officials.
 * getSoggetto looks the character up from valoreCar, loads its assignment record into dpi and
 * updates the stored character. getScene then turns dpi's obedience into one response choice and
 * adds a back option. getBenefici and getPossibiliCosti draw random characteristic effects from a
 * four-entry pool chosen by the official's role. generaDescrizioneScena fills the scene text with
 * a generated title, the role label and the inherited soggetto.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleFunzionarioMorte extends Evento {

    /**
     * Assigned in getSoggetto, as an empty record when the character is not found. getScene,
     * generaDescrizioneScena, getBenefici and getPossibiliCosti all read it, so getSoggetto must
     * run before them.
     */
    DatiPersonaggioIncarichi dpi;

    public EvGestionaleFunzionarioMorte(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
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
     * Resolves the character from valoreCar and returns the name to show. When no character is
     * found, a newly generated noble name is returned and dpi is an empty record.
     */
    @Override
    public String getSoggetto() {
        DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(this.valoreCar, context);
        // Starts from the stored character type, or 0 when no character is found; tipo is only
        // used when dp exists, so the 0 never reaches a lookup.
        int tipo = dp != null ? dp.tipo : 0;

        // For any character that is not a relative, the type passed in tipoPar overrides the
        // stored one, while relatives keep dp.tipo; a tipoPar that does not parse, such as an
        // empty or non-numeric value, falls back to dp.tipo in the catch.
        if(dp != null &&  dp.tipo != Parametri.TIPO_PERS_PARENTE() ) {
            try {
                tipo = Integer.parseInt(this.tipoPar);
            } catch (Exception e) {
                tipo = dp.tipo;
            }
        }
        String nome = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        // dpi is reset on every call, so a repeat call that finds no character does not keep the
        // previous official's record.
        dpi = new DatiPersonaggioIncarichi();
        if(dp != null) {
            nome = dp.nomeCompleto;
            // The assignment is fetched by character id together with the resolved tipo, not the
            // stored type alone.
            dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dp.Id, tipo, context);
            (new DataBaseBOT(context)).aggiornaPersonaggio(dp.Id, dp.eta, 0);
        }

        return nome;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_funzionario_morte_semplice_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_funzionario_morte_semplice_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return (new Suono(tipoSuono.chiesa_cerimonia_corta)).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        Scelta scelta;
        int idScelta = 1;

        //in base alla sua obbedienza possiamo identificare la reazione davanti la morte
        //del nostro funzionario
        int tipoScelta1 = 2;
        int modalitaScelta1 = 3;
        // Obedience bands map to a text variant (tipoScelta1, 1 to 3) and an outcome mode
        // (modalitaScelta1, 1 to 6): 0 or less gives 3/6, 1 to 24 gives 3/5, 25 to 49 gives 3/4,
        // 50 to 74 gives 2/3, 75 to 99 gives 2/2, and 100 or more gives 1/1. The chain covers
        // every int, so the initial 2/3 values are always overwritten.
        if(dpi.obbedienza <= 0) {
            tipoScelta1 = 3;
            modalitaScelta1 = 6;
        } else if(dpi.obbedienza > 0 && dpi.obbedienza < 25) {
            tipoScelta1 = 3;
            modalitaScelta1 = 5;
        } else if(dpi.obbedienza >= 25 && dpi.obbedienza < 50) {
            tipoScelta1 = 3;
            modalitaScelta1 = 4;
        } else if(dpi.obbedienza >= 50 && dpi.obbedienza < 75) {
            tipoScelta1 = 2;
            modalitaScelta1 = 3;
        } else if(dpi.obbedienza >= 75 && dpi.obbedienza < 100) {
            tipoScelta1 = 2;
            modalitaScelta1 = 2;
        } else {
            tipoScelta1 = 1;
            modalitaScelta1 = 1;
        }

        // modalitaScelta1, not the choice id 1, is what getBenefici and getPossibiliCosti receive,
        // so the mode decides the effects. For example, obedience 60 gives mode 3, which means one
        // benefit at Generatore.getValore(1) and no costs. Obedience 10 gives mode 5, which means
        // no benefits and two costs at Generatore.getValore(-2). The label is read by a resource
        // key ending in tipoScelta1.
        scelta = new Scelta(idScelta,
                Utility.getValoreDaChiaveRisorsaFile("mng_evs_funzionario_morte_semplice_scelta_"+String.valueOf(tipoScelta1), context),
                "",
                false,
                getBenefici(modalitaScelta1),
                getPossibiliCosti(modalitaScelta1),
                100,
                generaDescrizioneFallimento(idScelta),
                generaDescrizioneSuccesso(idScelta),
                tipoScelta.disattivaFunzionario,
                "",
                context);

        scelte.add(scelta);
        // The back option uses id 13, which matches no switch case in getBenefici or
        // getPossibiliCosti, so each keeps numero 1 and Generatore.getValore(0): one random
        // characteristic on each side.
        idScelta = 13;
        scelte.add(new Scelta(13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(idScelta), getPossibiliCosti(idScelta),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));


        // The event has a single scene at index 1; generaTitoloScena, generaDescrizioneScena and
        // generaImmagine all ignore the index.
        int indiceScena = 1;
        //istanziamo la scena completa di scelte
        Scena scena = new Scena(generaTitoloScena(indiceScena),
                generaDescrizioneScena(indiceScena),
                generaImmagine(indiceScena),
                "",
                scelte,
                context);

        scene.add(scena);
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // The same success text serves every choice, since idScelta is ignored; only the _TITOLO_
        // placeholder is filled.
        String descrizione = context.getString(R.string.mng_evs_funzionario_morte_semplice_scena_1_successo).replace("_TITOLO_",
                Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // The failure template is empty, so the replace has nothing to substitute and an empty
        // text comes back, though generaTitolo is still called.
        String temp = "";

        String descrizione = temp.replace("_TITOLO_",
                Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaTitoloScena(int indiceScena) {
        return context.getString(R.string.mng_evs_funzionario_morte_semplice_titolo);
    }

    @Override
    public String generaDescrizioneScena(int indiceScena) {
        // Any id_tipo outside the four checked leaves ruolo empty, so _RUOLO_ is replaced with
        // nothing.
        String ruolo = "";
        if( dpi.id_tipo == Parametri.TIPO_PERS_SINDACO()) {
            ruolo = context.getString(R.string.mng_loc_citta_eti_sindaco);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            ruolo = context.getString(R.string.mng_esercito_eti_generale);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            ruolo = context.getString(R.string.mgn_spia_eti);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            ruolo = context.getString(R.string.mng_fazione_eti_ambasciatore);
        }
        // _NOME_ takes the inherited soggetto field instead of calling getSoggetto again, so no
        // second lookup or database update happens here.
        String descrizione = context.getString(R.string.mng_evs_funzionario_morte_semplice_scena_1_descrizione_1).replace("_TITOLO_",
                Generatore.generaTitolo(context)).replace("_RUOLO_",
                ruolo).replace("_NOME_", soggetto);

        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScena) {
        // No characteristics are listed for any scene index.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int numero = 1;
        // The pool starts as commercio, infrastrutture, cibo and pietra, which covers mayors and
        // any other id_tipo; generals, spies and ambassadors each swap in their own four distinct
        // entries.
        tipoCaratteristica t1 = tipoCaratteristica.commercio;
        tipoCaratteristica t2 = tipoCaratteristica.infrastrutture;
        tipoCaratteristica t3 = tipoCaratteristica.cibo;
        tipoCaratteristica t4 = tipoCaratteristica.pietra;
        if(dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            t1 = tipoCaratteristica.esercito;
            t2 = tipoCaratteristica.barbari;
            t3 = tipoCaratteristica.ferro;
            t4 = tipoCaratteristica.popolo;
        } else if(dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            t1 = tipoCaratteristica.scienza;
            t2 = tipoCaratteristica.oro;
            t3 = tipoCaratteristica.servi;
            t4 = tipoCaratteristica.nobilta;
        } else if(dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            t1 = tipoCaratteristica.fazioni;
            t2 = tipoCaratteristica.vassalli;
            t3 = tipoCaratteristica.chiesa;
            t4 = tipoCaratteristica.nobilta;
        }

        caratteristiche.add(t1);
        caratteristiche.add(t2);
        caratteristiche.add(t3);
        caratteristiche.add(t4);
        //decodifichiamo il tipo di scelta e assegniamo i benefici
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(1);
                numero = 3;
                break;
            case 2:
                valore = Generatore.getValore(1);
                numero = 2;
                break;
            case 3:
                valore = Generatore.getValore(1);
                numero = 1;
                break;
            case 4:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 5:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 6:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
        }

        // Random indices are drawn until numero distinct entries are collected, with duplicates
        // discarded and redrawn, so numero must stay between 0 and the pool size of 4 or the loop
        // never ends. With numero 0 nothing is drawn and the list stays empty.
        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristiche.size() > 0) {
            while(scelte.size() != numero) {
                tipoCaratteristica t = caratteristiche.get(Utility.getNumero(0,
                        caratteristiche.size()));
                if(!scelte.contains(t)) {
                    scelte.add(t);
                }
            }
            // All picked characteristics share one valore, drawn once before the loop.
            for(int i = 0; i < scelte.size(); i++) {
                InfluenzaCaratteristiche car = new InfluenzaCaratteristiche(0, valore, scelte.get(i));
                benefici.add(car);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {


        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int numero = 1;
        tipoCaratteristica t1 = tipoCaratteristica.commercio;
        tipoCaratteristica t2 = tipoCaratteristica.infrastrutture;
        tipoCaratteristica t3 = tipoCaratteristica.cibo;
        tipoCaratteristica t4 = tipoCaratteristica.pietra;
        if(dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            t1 = tipoCaratteristica.esercito;
            t2 = tipoCaratteristica.barbari;
            t3 = tipoCaratteristica.ferro;
            t4 = tipoCaratteristica.popolo;
        } else if(dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            t1 = tipoCaratteristica.scienza;
            t2 = tipoCaratteristica.oro;
            t3 = tipoCaratteristica.servi;
            t4 = tipoCaratteristica.nobilta;
        } else if(dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            t1 = tipoCaratteristica.fazioni;
            t2 = tipoCaratteristica.vassalli;
            t3 = tipoCaratteristica.chiesa;
            t4 = tipoCaratteristica.nobilta;
        }

        caratteristiche.add(t1);
        caratteristiche.add(t2);
        caratteristiche.add(t3);
        caratteristiche.add(t4);

        //decodifichiamo il tipo di scelta e assegniamo i costi
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 2:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 3:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 4:
                valore = Generatore.getValore(-2);
                numero = 1;
                break;
            case 5:
                valore = Generatore.getValore(-2);
                numero = 2;
                break;
            case 6:
                valore = Generatore.getValore(-2);
                numero = 3;
                break;
        }

        // This is the same distinct draw as in getBenefici over an identically built pool, so when
        // both sides draw, as for id 13, a benefit and a cost can land on the same characteristic.
        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristiche.size() > 0) {
            while(scelte.size() != numero) {
                tipoCaratteristica t = caratteristiche.get(Utility.getNumero(0,
                        caratteristiche.size()));
                if(!scelte.contains(t)) {
                    scelte.add(t);
                }
            }
            for(int i = 0; i < scelte.size(); i++) {
                InfluenzaCaratteristiche car = new InfluenzaCaratteristiche(0, valore, scelte.get(i));
                costi.add(car);
            }
        }

        return costi;
    }

    @Override
    public String generaImmagine(int indiceScena) {
        // getImmagine returns this same image name.
        return "evento_funerale_semplice";
    }

    @Override
    public boolean getEventoStorico() { return false;}

    @Override
    public String getImmagine() { return "evento_funerale_semplice"; }
}
