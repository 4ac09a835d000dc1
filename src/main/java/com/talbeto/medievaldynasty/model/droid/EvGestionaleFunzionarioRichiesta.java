/*
 * Builds an automatic single-scene event about one official, whose three answers raise or lower
 * that official's obedience and may cost resources. getSoggetto resolves the character from
 * valoreCar and, when it exists, loads its assignment into dpi using the type parsed from tipoPar.
 * The methods that read dpi all check for null. getScene shuffles the three answers and appends a
 * back option. Each answer's obedience change comes from getModificheElementiGestionale, while
 * getPossibiliCosti scales resource costs by the official's current obedience.
 * generaDescrizioneScena puts the role, obedience and competence into the scene text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleFunzionarioRichiesta extends Evento {

    /**
     * Assignment record of the official, set by getSoggetto only when the character is found.
     * While it is null, the scene text drops role details, no management changes are produced, and
     * answer 3 carries no cost.
     */
    DatiPersonaggioIncarichi dpi;

    public EvGestionaleFunzionarioRichiesta(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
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

    @Override
    public String getSoggetto() {
        DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(this.valoreCar, context);
        // tipoPar is parsed before the lookup and without a catch, so a non-numeric value throws
        // NumberFormatException out of getSoggetto whether or not the character exists.
        int tipo = Integer.parseInt(this.tipoPar);

        // dpi is not reset here, so a missing character leaves whatever dpi already held, which is
        // null on a first call.
        String nome = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        if(dp != null) {
            nome = dp.nomeCompleto;
            dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dp.Id, tipo, context);
        }

        return nome;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_funzionario_richiesta_semplice_titolo);
    }

    @Override
    public String getDescrizione() {
        // _NOME_ is filled from the inherited soggetto field.
        return context.getString(R.string.mng_evs_funzionario_richiesta_semplice_descrizione).replace("_NOME_", soggetto);
    }

    @Override
    public String getSoundtrack() {
        return (new Suono(tipoSuono.udienza_corta)).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        Scelta scelta;
        int idScelta = 1;

        // Each of the three answers shares one success text but carries its own obedience change
        // from getModificheElementiGestionale and its own costs from getPossibiliCosti;
        // getBenefici adds nothing.
        scelta = new Scelta(idScelta,
                context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scelta_1),
                "",
                false,
                getBenefici(idScelta),
                getPossibiliCosti(idScelta),
                100,
                generaDescrizioneFallimento(idScelta),
                generaDescrizioneSuccesso(idScelta),
                tipoScelta.mostraEsito,
                "",
                getModificheElementiGestionale(idScelta),
                context);

        scelte.add(scelta);

        idScelta = 2;
        scelta = new Scelta(idScelta,
                context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scelta_2),
                "",
                false,
                getBenefici(idScelta),
                getPossibiliCosti(idScelta),
                100,
                generaDescrizioneFallimento(idScelta),
                generaDescrizioneSuccesso(idScelta),
                tipoScelta.mostraEsito,
                "",
                getModificheElementiGestionale(idScelta),
                context);

        scelte.add(scelta);

        idScelta = 3;
        scelta = new Scelta(idScelta,
                context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scelta_3),
                "",
                false,
                getBenefici(idScelta),
                getPossibiliCosti(idScelta),
                100,
                generaDescrizioneFallimento(idScelta),
                generaDescrizioneSuccesso(idScelta),
                tipoScelta.mostraEsito,
                "",
                getModificheElementiGestionale(idScelta),
                context);

        scelte.add(scelta);

        // Drawing three distinct answers out of three keeps all of them and only shuffles their
        // order; asking for more than scelte holds would never finish.
        ArrayList<Scelta> scelteScelte = new ArrayList<>();
        while(scelteScelte.size() < 3) {
            Scelta s = scelte.get(Utility.getNumero(0, scelte.size()));
            if(!scelteScelte.contains(s)) {
                scelteScelte.add(s);
            }
        }

        // The back option, id 13, is appended after the shuffle so it always stays last. It has no
        // management changes or benefits. Through getPossibiliCosti's unmatched case, it costs
        // Generatore.getValore(0) on 1 to 3 of cibo, oro and servi, depending on obedience.
        scelteScelte.add(new Scelta(13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(13), getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));


        int indiceScena = 1;
        //istanziamo la scena completa di scelte
        Scena scena = new Scena(generaTitoloScena(indiceScena),
                generaDescrizioneScena(indiceScena),
                generaImmagine(indiceScena),
                "",
                scelteScelte,
                context);

        scene.add(scena);
        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // One success text serves all answers; only _TITOLO_ is substituted.
        String descrizione = context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scena_1_successo).replace("_TITOLO_",
                                             Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // The template is empty, so the failure text is always empty even though generaTitolo
        // runs.
        String temp = "";

        String descrizione = temp.replace("_TITOLO_",
                Generatore.generaTitolo(context));

        return descrizione;
    }

    @Override
    public String generaTitoloScena(int indiceScena) {
        return context.getString(R.string.mng_evs_funzionario_richiesta_semplice_titolo);
    }

    @Override
    public String generaDescrizioneScena(int indiceScena) {
        String ruolo = "";
        if(dpi == null) {
            ruolo = "";
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_SINDACO()) {
            ruolo = context.getString(R.string.mng_loc_citta_eti_sindaco);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
            ruolo = context.getString(R.string.mng_esercito_eti_generale);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
            ruolo = context.getString(R.string.mgn_spia_eti);
        } else if( dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
            ruolo = context.getString(R.string.mng_fazione_eti_ambasciatore);
        }

        // When a record exists, ruolo gains obedience and competence as percentages. %02d pads to
        // at least two digits, so obbedienza 7 shows as 07 and 100 as 100, and Locale.US keeps the
        // digits ASCII.
        if(dpi != null) ruolo += " (" + context.getString(R.string.mng_funzionari_obbedienza_eti) + ": " +
                        String.format(Locale.US, "%02d",dpi.obbedienza) +"%, " +
                        context.getString(R.string.mng_funzionari_competenza_eti) + ": " +
                        String.format(Locale.US, "%02d", dpi.competenza) + "%)";

        // An id_tipo outside the four checked still gets the stats suffix, just with an empty role
        // label in front of it.
        String descrizione = context.getString(R.string.mng_evs_funzionario_richiesta_semplice_scena_1_descrizione_1).replace("_TITOLO_",
                Generatore.generaTitolo(context)).replace("_RUOLO_",
                ruolo).replace("_NOME_", soggetto);

        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScena) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    /**
     * Funzione in grado di modificare gli elementi gestionali di colui che interagisce con l'evento
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int idScelta) {

        ArrayList<InfluenzaElementoGestionale> elementi = new ArrayList<>();
        // Without a record there is no official to target, so every answer gets an empty list.
        if(dpi == null) {
            return elementi;
        }

        switch (idScelta) {

            // Answer 1 adds 30 to obedience, answer 2 adds 15 and answer 3 subtracts 30, while any
            // other id, such as 13, returns an empty list. parametro1 carries the character id and
            // parametro2 carries id_tipo as text.
            case 1: //influenza su OBBEDIENZA
                InfluenzaElementoGestionale eg1 = new InfluenzaElementoGestionale(tipoEntitaCoda.funzionari,
                        tipoVariabileGestionale.funzionario_obbedienza,
                        context.getString(R.string.mng_funzionari_obbedienza_eti),
                         30,
                        0);
                eg1.parametro1 = dpi.id_personaggio;
                eg1.parametro2 = String.valueOf(dpi.id_tipo);
                elementi.add(eg1);
                break;

            case 2: //influenza su OBBEDIENZA
                InfluenzaElementoGestionale eg2 = new InfluenzaElementoGestionale(tipoEntitaCoda.funzionari,
                        tipoVariabileGestionale.funzionario_obbedienza,
                        context.getString(R.string.mng_funzionari_obbedienza_eti),
                         15,
                        0);
                eg2.parametro1 = dpi.id_personaggio;
                eg2.parametro2 = String.valueOf(dpi.id_tipo);
                elementi.add(eg2);
                break;

            case 3: //influenza su OBBEDIENZA
                InfluenzaElementoGestionale eg3 = new InfluenzaElementoGestionale(tipoEntitaCoda.funzionari,
                        tipoVariabileGestionale.funzionario_obbedienza,
                        context.getString(R.string.mng_funzionari_obbedienza_eti),
                         -30,
                        0);
                eg3.parametro1 = dpi.id_personaggio;
                eg3.parametro2 = String.valueOf(dpi.id_tipo);
                elementi.add(eg3);
                break;

        }
        return elementi;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {


        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int numero = 1;

        // The number of costs falls as obedience rises: 35 or less gives 3, 36 to 69 gives 2, and
        // 70 or more, or a null dpi, gives 1. The picks always come from cibo, oro and servi.
        if(dpi != null && dpi.obbedienza <= 35) {
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.oro);
            caratteristiche.add(tipoCaratteristica.servi);
            numero = 3;
        } else if(dpi != null && dpi.obbedienza > 35 && dpi.obbedienza < 70){
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.oro);
            caratteristiche.add(tipoCaratteristica.servi);
            numero = 2;
        } else {
            caratteristiche.add(tipoCaratteristica.cibo);
            caratteristiche.add(tipoCaratteristica.oro);
            caratteristiche.add(tipoCaratteristica.servi);
            numero = 1;
        }

        //decodifichiamo il tipo di scelta e assegniamo i costi
        switch (idScelta) {
            case 1:
                valore = Generatore.getValore(-2);
                break;
            case 2:
                valore = Generatore.getValore(-1);
                break;
            case 3:
                valore = Generatore.getValore(-1);
                // Answer 3 replaces the pool with the single characteristic tied to the role and
                // forces numero 1. With a null dpi or an id_tipo outside the four, the pool stays
                // empty and the size check below yields no cost.
                caratteristiche.clear();
                if(dpi == null) {
                    caratteristiche.clear();
                } else if( dpi.id_tipo == Parametri.TIPO_PERS_SINDACO()) {
                    caratteristiche.add(tipoCaratteristica.popolo);
                } else if( dpi.id_tipo == Parametri.TIPO_PERS_GENERALE()) {
                    caratteristiche.add(tipoCaratteristica.esercito);
                } else if( dpi.id_tipo == Parametri.TIPO_PERS_SPIA()) {
                    caratteristiche.add(tipoCaratteristica.nobilta);
                } else if( dpi.id_tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
                    caratteristiche.add(tipoCaratteristica.fazioni);
                }
                numero = 1;
                break;
        }

        // This draws numero distinct random entries. It always finishes here, because the
        // three-entry pool needs at most 3 picks and the role pool needs exactly 1.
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
        return "evento_tasse_composto";
    }

    @Override
    public boolean getEventoStorico() { return false;}

    @Override
    public String getImmagine() {
        return "evento_tasse_composto";
    }

}
