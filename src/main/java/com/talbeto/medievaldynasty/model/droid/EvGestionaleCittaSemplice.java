/*
 * Builds a simple, automatic city-management event from a management queue entry. The entry's
 * id_codice selects the resource-file texts, the image, the soundtrack and the effect tables, and
 * its id_padre selects the city. getTitolo has to run first, because it is the only place that
 * loads the city into dc and, for code 0, builds the accumulation plan in cpa; the description,
 * image, scene and effect methods all read those fields. getScene then builds one scene holding
 * the three numbered choices in random order plus a go-back choice, taking each choice's benefits,
 * possible costs, management-value changes and outcome texts from the other methods here.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class EvGestionaleCittaSemplice extends Evento {

    /**
     * Accumulation plan for code 0, built in getTitolo from the city's pianoaccumulo, sindaco and
     * Id. getBenefici draws from its benefit lists, so for code 0 it must be set before getScene
     * runs.
     */
    CittaPianoAccumulo cpa;
    /**
     * The city this event concerns. It is assigned only in getTitolo, and the description, image,
     * scene-description and effect methods dereference it.
     */
    DatiCitta dc;

    /**
     * Only forwards the queue and timing data to Evento, so dc and cpa stay null here until
     * getTitolo is called.
     */
    public EvGestionaleCittaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, IDcodaGestione, context);
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public String getTitolo() {
        // Resolves the city from the queue entry's parent id. getTitolo is the only method that
        // sets dc, which is why it must be called before the others.
        dc = DatiCitta.getCittaByID(dcpCodaGestione.id_padre, context);
        if (dc == null) {
            // If no city matches id_padre, the first city returned for faction 0 stands in, so the
            // event still has a name, level and Id to work with.
            dc = DatiCitta.getListaCittaByFazione(0, context).get(0);
        }
        // Caps the in-memory level at the configured maximum before the image methods build
        // "evento_citta_<livello>_semplice" from it. For example, with a maximum of 5 a stored
        // level of 7 becomes 5. The DataBaseBOT call runs only when an over-limit level was found.
        if (dc.livello > Parametri.CITTA_DIMENSIONE_MAX_LIVELLO()) {
            dc.livello = Parametri.CITTA_DIMENSIONE_MAX_LIVELLO();
            DataBaseBOT db = new DataBaseBOT(context);
            db.normalizzaMassimoValoreLivelloCitta();
        }
        // Only code 0 uses the accumulation plan, so cpa stays null for every other code.
        if (dcpCodaGestione.id_codice == 0) {
            cpa = new CittaPianoAccumulo(dc.pianoaccumulo, dc.sindaco, dc.Id, context);
        }
        // The title comes from a resource key built from the code. For example, id_codice 3 gives
        // "mng_evs_citta_3_titolo".
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" +
                String.valueOf(dcpCodaGestione.id_codice) + "_titolo", context);
    }

    @Override
    public String getDescrizione() {
        // Same key scheme with a "_descrizione" suffix. The _CITTA_ placeholder is filled with the
        // upper-cased name of dc.
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" +
                String.valueOf(dcpCodaGestione.id_codice) + "_descrizione", context).replace("_CITTA_", dc.nome.toUpperCase());
    }

    @Override
    public String getImmagine() {
        // The level is clamped in getTitolo, so a level of 3 yields "evento_citta_3_semplice".
        // Code 0 always uses the accumulation-plan picture instead.
        String nomeImmagine = "evento_citta_" + String.valueOf(dc.livello) + "_semplice";
        if (dcpCodaGestione.id_codice == 0) {
            nomeImmagine = "evento_pianoaccumulo";
        }
        return nomeImmagine;
    }

    @Override
    public String getSoundtrack() {
        tipoSuono tipoSuonoTraccia = tipoSuono.udienza_corta;
        // tipo_coda is stored as text, so it is compared with the enum constant's name. A sabotage
        // queue gets the mysterious track whatever its code; otherwise code 2 gets the decisions
        // track and all other codes get the short audience track.
        if (dcpCodaGestione.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_sabotaggio))) {
            tipoSuonoTraccia = tipoSuono.misteriosa_corta;
        } else {
            tipoSuonoTraccia = tipoSuono.udienza_corta;
            if (dcpCodaGestione.id_codice == 2) {
                tipoSuonoTraccia = tipoSuono.decisioni_corta;
            }
        }
        Suono suono = new Suono(tipoSuonoTraccia);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // Every code except 0 gives all three choices 100.
        int percentuale1 = 100; //percentuale fissa..
        int percentuale2 = 100;
        int percentuale3 = 100;

        //impostare le percentuali
        if (dcpCodaGestione.id_codice == 0) {
            // This local plan shadows the field and supplies only the three choice percentages.
            // The benefits passed to each Scelta still come from the field cpa that getTitolo
            // built.
            CittaPianoAccumulo cpa = new CittaPianoAccumulo(dc.pianoaccumulo, dc.sindaco, dc.Id, context);
            percentuale1 = cpa.percScelta1;
            percentuale2 = cpa.percScelta2;
            percentuale3 = cpa.percScelta3;
        }

        ArrayList<Scelta> sceltaporzione1 = new ArrayList<>();
        // Each choice text replaces _NOME_ with the full name of a newly generated commoner, so
        // the three choices can name different people. Choice number n pulls its benefits, costs,
        // outcome texts and management changes from the methods below using the same n.
        sceltaporzione1.add(new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scelta_1", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, this.getBenefici(1), this.getPossibiliCosti(1), percentuale1, this.generaDescrizioneFallimento(1), this.generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", this.getModificheElementiGestionale(1), context));
        sceltaporzione1.add(new Scelta(2, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scelta_2", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, this.getBenefici(2), this.getPossibiliCosti(2), percentuale2, this.generaDescrizioneFallimento(2), this.generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", this.getModificheElementiGestionale(2), context));
        sceltaporzione1.add(new Scelta(3, Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scelta_3", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto), "", false, this.getBenefici(3), this.getPossibiliCosti(3), percentuale3, this.generaDescrizioneFallimento(3), this.generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", this.getModificheElementiGestionale(3), context));

        ArrayList<Scelta> sceltaFinale = new ArrayList<>();
        // Draws random indexes and keeps only Scelta objects not yet taken, until all three are
        // in. The result is the same three choices in random order.
        while (sceltaFinale.size() < 3) {
            Scelta sceltaTemp = sceltaporzione1.get(Utility.getNumero(0, sceltaporzione1.size()));
            if (!sceltaFinale.contains(sceltaTemp)) {
                sceltaFinale.add(sceltaTemp);
            }
        }
        // The go-back choice is added last, outside the shuffle, so it always comes fourth.
        // getBenefici returns early for 13, and no cost branch has a case 13, so this choice
        // carries no benefits and no costs.
        sceltaFinale.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, this.getBenefici(13), this.getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        // The event always has exactly one scene, numbered 1, and the scene title, description and
        // image generators are called with that number.
        scene.add(new Scena(this.generaTitoloScena(1), this.generaDescrizioneScena(1), this.generaImmagine(1), "", sceltaFinale, context));
        return scene;
    }

    @Override
    public String generaTitoloScena(int numeroSceneGenerato) {
        // Uses the queue entry's own title rather than the resource-file title returned by
        // getTitolo.
        return dcpCodaGestione.titolo;
    }

    @Override
    public String generaDescrizioneScena(int numeroSceneGenerato) {
        // This uses dc, so the fallback city chosen in getTitolo is used here too.
        String descrizioneBase = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + String.valueOf(dcpCodaGestione.id_codice) + "_scena_1_descrizione_1", context)
                .replace("_CITTA_", dc.nome.toUpperCase())
                .replace("_TITOLO_", Generatore.generaTitolo(context));

        // Numbers are zero-padded to two digits with Locale.US, so an influence of 7 shows as "07"
        // and 123 stays "123". Code 2 fills two placeholders, while codes 3, 4 and 8 fill only
        // _NUM_.
        if (dcpCodaGestione.id_codice == 2) {
            //rivolte
            descrizioneBase = descrizioneBase.replace("_NUM1_", String.format(Locale.US, "%02d", dc.influenza))
                    .replace("_NUM2_", String.format(Locale.US, "%02d", dc.ordine));
        } else if (dcpCodaGestione.id_codice == 3) {
            //carestia
            descrizioneBase = descrizioneBase.replace("_NUM_", String.format(Locale.US, "%02d", dc.ordine));
        } else if (dcpCodaGestione.id_codice == 4) {
            //inquisizione
            descrizioneBase = descrizioneBase.replace("_NUM_", String.format(Locale.US, "%02d", dc.influenza));
        } else if (dcpCodaGestione.id_codice == 8) {
            //progresso scientifico
            int percentuale = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico, context) % 100;
            descrizioneBase = descrizioneBase.replace("_NUM_", String.format(Locale.US, "%02d", percentuale));
        }
        return descrizioneBase;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String generaImmagine(int numeroSceneGenerato) {
        // Returns the same name as getImmagine, for use as the scene image.
        String nomeImmagine = "evento_citta_" + String.valueOf(dc.livello) + "_semplice";
        if (dcpCodaGestione.id_codice == 0) {
            nomeImmagine = "evento_pianoaccumulo";
        }
        return nomeImmagine;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        return new ArrayList<>();
    }

    /**
     * Builds the changes to the city's own management values for choice numeroScelta, each tied to
     * dc.Id. Codes 0, 1, 6 and 7, and any choice number without a case (including 13), get an
     * empty list.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        int valorePercentuale = 0;
        ArrayList<InfluenzaElementoGestionale> valori = new ArrayList<>();
        // Riots: choices 1, 2 and 3 apply -10, -20 and -40 to both cultural influence and public
        // order, so a more costly choice lowers both values further.
        if (dcpCodaGestione.id_codice == 2) {
            //RIVOLTE
            switch (numeroScelta) {
                case 1:
                    valorePercentuale = (int) (-10);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), valorePercentuale, dc.Id));
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (-20);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), valorePercentuale, dc.Id));
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), valorePercentuale, dc.Id));
                    break;
                case 3:
                    valorePercentuale = (int) (-40);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), valorePercentuale, dc.Id));
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), valorePercentuale, dc.Id));
                    break;
            }

        } else if (dcpCodaGestione.id_codice == 3) {
            //CARESTIA
            switch (numeroScelta) {
                // Famine has cases only for choices 1 and 2. Choice 3, which getScene still
                // builds, gets no management change.
                case 1:
                    valorePercentuale = (int) (100);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (100);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ordinepubblico, context.getString(R.string.mng_citta_eti_ordine_pubblico), valorePercentuale, dc.Id));
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 4) {
            //INQUISIZIONE
            switch (numeroScelta) {
                // Inquisition, like famine, handles only choices 1 and 2, each raising cultural
                // influence by 100.
                case 1:
                    valorePercentuale = (int) (100);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (100);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_influenzaculturale, context.getString(R.string.mng_regione_influenza_politica_eti), valorePercentuale, dc.Id));
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 5) {
            //ALLEVAMENTI BRIGANTI
            switch (numeroScelta) {
                // Bandits: the army-creation value gets 100, 80 or 60 for choices 1, 2 and 3.
                case 1:
                    valorePercentuale = (int) (100);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_creaesercito, context.getString(R.string.mng_esercito_eti_integrita), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (80);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_creaesercito, context.getString(R.string.mng_esercito_eti_integrita), valorePercentuale, dc.Id));
                    break;
                case 3:
                    valorePercentuale = (int) (60);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_creaesercito, context.getString(R.string.mng_esercito_eti_integrita), valorePercentuale, dc.Id));
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 8) {
            //PROGRESSO SCIENTIFICO
            switch (numeroScelta) {
                // Scientific progress adds 5, 5 or 10 to research.
                case 1:
                    valorePercentuale = (int) (5);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ricerca, context.getString(R.string.mng_loc_ricerca_progresso_scientifico), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (5);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ricerca, context.getString(R.string.mng_loc_ricerca_progresso_scientifico), valorePercentuale, dc.Id));
                    break;
                case 3:
                    valorePercentuale = (int) (10);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_ricerca, context.getString(R.string.mng_loc_ricerca_progresso_scientifico), valorePercentuale, dc.Id));
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 9) {
            // Code 9 adds 20, 10 or 5 to the shows value, under the city-influence label.
            switch (numeroScelta) {
                case 1:
                    valorePercentuale = (int) (20);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_spettacoli, context.getString(R.string.mng_citta_eti_influenza), valorePercentuale, dc.Id));
                    break;
                case 2:
                    valorePercentuale = (int) (10);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_spettacoli, context.getString(R.string.mng_citta_eti_influenza), valorePercentuale, dc.Id));
                    break;
                case 3:
                    valorePercentuale = (int) (5);
                    valori.add(new InfluenzaElementoGestionale(tipoEntitaCoda.citta, tipoVariabileGestionale.citta_spettacoli, context.getString(R.string.mng_citta_eti_influenza), valorePercentuale, dc.Id));
                    break;
            }
        }
        return valori;
    }

    /**
     * Returns the characteristic gains for a choice. Code 0 draws from the accumulation plan,
     * codes 1 and 6 draw from fixed candidate lists, codes 2 and 7 boost the currently
     * lowest-scoring characteristic, and codes 3, 4, 5, 8 and 9 get none.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> valori = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristica = new ArrayList<>();

        // Choice numbers above 3, such as the go-back choice 13, always get an empty list.
        if (numeroScelta > 3) {
            return valori;
        }

        if (dcpCodaGestione.id_codice == 0) {
            ArrayList<InfluenzaCaratteristiche> porzioneBenefici = new ArrayList<>();
            // Picks distinct random base benefits until there are as many as the choice number:
            // choice 1 gets one, choice 3 gets three. The base list must hold at least that many
            // distinct entries, or the loop never ends.
            while (porzioneBenefici.size() < numeroScelta) {
                InfluenzaCaratteristiche ic = cpa.listaBeneficiBase.get(Utility.getNumero(0, cpa.listaBeneficiBase.size()));
                if (!porzioneBenefici.contains(ic)) {
                    porzioneBenefici.add(ic);
                }
            }
            valori.addAll(porzioneBenefici);
            // Every bonus benefit of the plan is added to each choice, after the random base ones.
            valori.addAll(cpa.listaBeneficiBonus);
        } else {
            //altrimenti calcolo tutto!!
            int influenzaCaratteristica = 0;
            int numeroInfluenzaCaratteristica = 1;

            if (dcpCodaGestione.id_codice == 1) {
                //FESTIVAL
                influenzaCaratteristica = Generatore.getValore(0);
                // The getValore(0) value above is overwritten for choices 1 to 3. All three
                // festival choices give one popolo gain of getValore(2); any other number leaves
                // the candidate list empty, so nothing is added.
                switch (numeroScelta) {
                    case 1:
                        influenzaCaratteristica = Generatore.getValore(2);
                        caratteristica.add(tipoCaratteristica.popolo);
                        break;
                    case 2:
                        influenzaCaratteristica = Generatore.getValore(2);
                        caratteristica.add(tipoCaratteristica.popolo);
                        break;
                    case 3:
                        influenzaCaratteristica = Generatore.getValore(2);
                        caratteristica.add(tipoCaratteristica.popolo);
                        break;
                }
                //ARRAY LISTA CELLE
                ArrayList<tipoCaratteristica> porzioneCaratteristica = new ArrayList<>();
                if (caratteristica.size() > 0) {
                    // Draws distinct candidates until the list holds numeroInfluenzaCaratteristica
                    // entries. Here that is 1 out of a single candidate, so the loop ends on the
                    // first draw.
                    while (porzioneCaratteristica.size() != numeroInfluenzaCaratteristica) {
                        tipoCaratteristica temp = caratteristica.get(Utility.getNumero(0, caratteristica.size()));
                        if (!porzioneCaratteristica.contains(temp)) {
                            porzioneCaratteristica.add(temp);
                        }
                    }
                    for (int i = 0; i < porzioneCaratteristica.size(); i++) {
                        valori.add(new InfluenzaCaratteristiche(0, influenzaCaratteristica, porzioneCaratteristica.get(i)));
                    }
                }
            } else if (dcpCodaGestione.id_codice == 6) {
                //PROVA GIOSTRE
                influenzaCaratteristica = Generatore.getValore(0);
                // Jousting: each choice draws 2 distinct characteristics out of its own group of
                // four, all with getValore(1). Choice 1 uses material resources, choice 2 social
                // groups and choice 3 the intellectual group.
                switch (numeroScelta) {
                    case 1:
                        numeroInfluenzaCaratteristica = 2;
                        influenzaCaratteristica = Generatore.getValore(1);
                        caratteristica.add(tipoCaratteristica.pietra);
                        caratteristica.add(tipoCaratteristica.cibo);
                        caratteristica.add(tipoCaratteristica.ferro);
                        caratteristica.add(tipoCaratteristica.oro);
                        break;
                    case 2:
                        numeroInfluenzaCaratteristica = 2;
                        influenzaCaratteristica = Generatore.getValore(1);
                        caratteristica.add(tipoCaratteristica.popolo);
                        caratteristica.add(tipoCaratteristica.nobilta);
                        caratteristica.add(tipoCaratteristica.vassalli);
                        caratteristica.add(tipoCaratteristica.esercito);
                        break;
                    case 3:
                        numeroInfluenzaCaratteristica = 2;
                        influenzaCaratteristica = Generatore.getValore(1);
                        //TUTTO l'ingegno - CULTURA SCIENZA COMMERCIO FAZIONI
                        caratteristica.add(tipoCaratteristica.cultura);
                        caratteristica.add(tipoCaratteristica.commercio);
                        caratteristica.add(tipoCaratteristica.fazioni);
                        caratteristica.add(tipoCaratteristica.scienza);
                        break;
                }
                //ESTRAGGO
                ArrayList<tipoCaratteristica> porzioneCaratteristica = new ArrayList<>();
                if (caratteristica.size() > 0) {
                    // Needs at least two distinct candidates to finish. Each case supplies four,
                    // and other choice numbers leave the list empty, so the guard above skips the
                    // loop.
                    while (porzioneCaratteristica.size() != numeroInfluenzaCaratteristica) {
                        tipoCaratteristica temp = caratteristica.get(Utility.getNumero(0, caratteristica.size()));
                        if (!porzioneCaratteristica.contains(temp)) {
                            porzioneCaratteristica.add(temp);
                        }
                    }
                    for (int i = 0; i < porzioneCaratteristica.size(); i++) {
                        valori.add(new InfluenzaCaratteristiche(0, influenzaCaratteristica, porzioneCaratteristica.get(i)));
                    }
                }
            } else if (dcpCodaGestione.id_codice == 2 || dcpCodaGestione.id_codice == 7) {
                // Codes 2 and 7 score every characteristic from the full group and then reward the
                // weakest one.
                ArrayList<tipoCaratteristica> caratteristicaPose = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
                ArrayList<Caratteristica> caratteristiche = new ArrayList<>();
                for (tipoCaratteristica tc : caratteristicaPose) {
                    caratteristiche.add(new Caratteristica(tc, true, context));
                }
                // Ascending by punteggio, so index 0 is the lowest score. Ties keep their group
                // order, because Collections.sort is stable.
                Collections.sort(caratteristiche, new caratteristicaComparator_PUNTEGGIO());
                //metto la più bassa
                switch (numeroScelta) {
                    case 1:
                        // Choices 1, 2 and 3 raise that lowest characteristic by getValore(1),
                        // getValore(2) and getValore(3) respectively.
                        valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), caratteristiche.get(0).tipo));
                        break;
                    case 2:
                        valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), caratteristiche.get(0).tipo));
                        break;
                    case 3:
                        valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), caratteristiche.get(0).tipo));
                        break;
                }
            }
        }
        return valori;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        // Returns the characteristic losses a choice may cost. Most branches fill a candidate list
        // and a count, and the shared draw at the end turns them into entries; code 7 adds its
        // entry directly.
        ArrayList<InfluenzaCaratteristiche> valori = new ArrayList<>();
        ArrayList<tipoCaratteristica> caratteristica = new ArrayList<>();

        int influenzaCaratteristica = Generatore.getValore(0);
        // Default amount and count. Codes 0 and 2 have no branch, and code 6 has an empty one, so
        // their candidate list stays empty and no cost is produced.
        int numeroInfluenzaCaratteristica = 3;
        // Festival: a single getValore(-1) loss, on cultura, cibo or oro for choices 1, 2 and 3.
        if (dcpCodaGestione.id_codice == 1) {
            //FESTIVAL
            numeroInfluenzaCaratteristica = 1;
            switch (numeroScelta) {
                case 1:
                    influenzaCaratteristica = Generatore.getValore(-1);
                    caratteristica.add(tipoCaratteristica.cultura);
                    break;
                case 2:
                    influenzaCaratteristica = Generatore.getValore(-1);
                    caratteristica.add(tipoCaratteristica.cibo);
                    break;
                case 3:
                    influenzaCaratteristica = Generatore.getValore(-1);
                    caratteristica.add(tipoCaratteristica.oro);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 3) {
            //carestia
            numeroInfluenzaCaratteristica = 1;
            // Famine picks one of two candidates at random with getValore(-2), for example
            // esercito or fazioni for choice 1. Choice 3 has no candidates and so no cost.
            switch (numeroScelta) {
                case 1:
                    influenzaCaratteristica = Generatore.getValore(-2);
                    caratteristica.add(tipoCaratteristica.esercito);
                    caratteristica.add(tipoCaratteristica.fazioni);
                    break;
                case 2:
                    influenzaCaratteristica = Generatore.getValore(-2);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    caratteristica.add(tipoCaratteristica.oro);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 4) {
            //inquisizione
            numeroInfluenzaCaratteristica = 1;
            // Inquisition works like famine: one random characteristic out of two at
            // getValore(-2), with no cost for choice 3.
            switch (numeroScelta) {
                case 1:
                    influenzaCaratteristica = Generatore.getValore(-2);
                    caratteristica.add(tipoCaratteristica.cultura);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    break;
                case 2:
                    influenzaCaratteristica = Generatore.getValore(-2);
                    caratteristica.add(tipoCaratteristica.chiesa);
                    caratteristica.add(tipoCaratteristica.nobilta);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 5) {
            //briganti
            numeroInfluenzaCaratteristica = 1;
            // Bandits: the loss shrinks with the choice number, from getValore(-3) on esercito
            // down to getValore(-1) on popolo.
            switch (numeroScelta) {
                case 1:
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.esercito);
                    break;
                case 2:
                    influenzaCaratteristica = Generatore.getValore(-2);
                    caratteristica.add(tipoCaratteristica.oro);
                    break;
                case 3:
                    influenzaCaratteristica = Generatore.getValore(-1);
                    caratteristica.add(tipoCaratteristica.popolo);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 8) {
            //progresso scientifico
            numeroInfluenzaCaratteristica = 1;
            // Scientific progress: choices 1 and 2 lose oro or infrastrutture. Choice 3 raises the
            // count to 2 and so loses both.
            switch (numeroScelta) {
                case 1:
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.oro);
                    break;
                case 2:
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    break;
                case 3:
                    numeroInfluenzaCaratteristica = 2;
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.oro);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 9) {
            //promuovi commercio
            switch (numeroScelta) {
                // Trade promotion shares the same three candidates but draws 3, 2 or 1 of them, so
                // choice 1 pays all three and choice 3 only one random one.
                case 1:
                    numeroInfluenzaCaratteristica = 3;
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.oro);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    caratteristica.add(tipoCaratteristica.commercio);
                    break;
                case 2:
                    numeroInfluenzaCaratteristica = 2;
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.oro);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    caratteristica.add(tipoCaratteristica.commercio);
                    break;
                case 3:
                    numeroInfluenzaCaratteristica = 1;
                    influenzaCaratteristica = Generatore.getValore(-3);
                    caratteristica.add(tipoCaratteristica.oro);
                    caratteristica.add(tipoCaratteristica.infrastrutture);
                    caratteristica.add(tipoCaratteristica.commercio);
                    break;
            }
        } else if (dcpCodaGestione.id_codice == 6) {
            //nessun costo
        } else if (dcpCodaGestione.id_codice == 7) {
            // Code 7 mirrors its benefit: here the highest-scoring characteristic is reduced.
            ArrayList<tipoCaratteristica> caratteristicaPose = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
            ArrayList<Caratteristica> caratteristiche = new ArrayList<>();
            for (tipoCaratteristica tc : caratteristicaPose) {
                caratteristiche.add(new Caratteristica(tc, true, context));
            }
            // Descending by punteggio, so index 0 is the strongest characteristic. It loses
            // getValore(-2), getValore(-3) or getValore(-5) for choices 1, 2 and 3.
            Collections.sort(caratteristiche, new caratteristicaComparator_PUNTEGGIO_DESC());
            //metto la più alta
            switch (numeroScelta) {
                case 1:
                    valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), caratteristiche.get(0).tipo));
                    break;
                case 2:
                    valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), caratteristiche.get(0).tipo));
                    break;
                case 3:
                    valori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-5), caratteristiche.get(0).tipo));
                    break;
            }
        }
        //ARRAY LISTA CELLE
        ArrayList<tipoCaratteristica> porzioneCaratteristica = new ArrayList<>();
        // The shared draw runs only when a branch supplied candidates, which is why the default
        // count of 3 never applies to an empty list.
        if (caratteristica.size() > 0) {
            // Each branch keeps the count no larger than its number of distinct candidates.
            // Raising the count above that would keep this loop from ending.
            while (porzioneCaratteristica.size() != numeroInfluenzaCaratteristica) {
                tipoCaratteristica temp = caratteristica.get(Utility.getNumero(0, caratteristica.size()));
                if (!porzioneCaratteristica.contains(temp)) {
                    porzioneCaratteristica.add(temp);
                }
            }
            for (int i = 0; i < porzioneCaratteristica.size(); i++) {
                // All drawn characteristics share the single amount chosen by the branch.
                valori.add(new InfluenzaCaratteristiche(0, influenzaCaratteristica, porzioneCaratteristica.get(i)));
            }
        }
        return valori;
    }

    /**
     * Orders by punteggio from highest to lowest by comparing the second argument with the first.
     */
    public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica caratteristica1, Caratteristica caratteristica2) {
            return Integer.valueOf(caratteristica2.punteggio).compareTo(caratteristica1.punteggio);
        }
    }

    /**
     * Orders by punteggio from lowest to highest.
     */
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica caratteristica1, Caratteristica caratteristica2) {
            return Integer.valueOf(caratteristica1.punteggio).compareTo(caratteristica2.punteggio);
        }
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        String valore = "";
        // Both branches read the same "_scena_1_successo" key, so every code and choice gets the
        // same success text, with a freshly generated _TITOLO_ each call.
        if (dcpCodaGestione.id_codice == 0) {
            valore = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scena_1_successo", context).replace("_TITOLO_", Generatore.generaTitolo(context));
        } else {
            valore = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scena_1_successo", context).replace("_TITOLO_", Generatore.generaTitolo(context));
        }
        return valore;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        String valore = "";
        // Only code 0, whose choice percentages come from the plan instead of the fixed 100, gets
        // a failure text. Every other code gets an empty string.
        if (dcpCodaGestione.id_codice == 0) {
            valore = Utility.getValoreDaChiaveRisorsaFile("mng_evs_citta_" + dcpCodaGestione.id_codice + "_scena_1_fallimento", context).replace("_TITOLO_", Generatore.generaTitolo(context));
        }
        return valore;
    }
}
