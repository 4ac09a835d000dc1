/*
 * Builds everything a management screen needs for one army: a status line, an ordered list of
 * actions, and, for the player's own army, the units that can be recruited. All the work happens
 * in the constructor. It loads the army row, its units and the region and city names, then
 * branches on the army's faction. Faction 0 gets operation, name, general, level, report, costs,
 * aggregate health and level, one entry per unit and the empty slots. Any other faction gets a spy
 * slot and, once a spy is assigned, mission and report entries. When a state expects a
 * production-queue entry that no longer exists, the constructor also writes a reset back to the
 * database.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Instances are read-only snapshots. The lists and text are fixed at construction and never
 * refreshed, so a new instance is needed after the army changes.
 */
public class EsercitoGestione
{
    /**
     * Actions in display order. Index 0 is always the close-panel action, because it is added
     * before the faction branch in every case.
     */
    public ArrayList<AzioneGestionale> listaAzioni;
    /**
     * Assigned only in the faction-0 branch. For any other faction it stays null, so callers must
     * check the faction or null before using it.
     */
    public ArrayList<UnitaGestionale> listaUnitaDisponibili;
    /**
     * Header text for the army. For faction 0 it is the mission label plus the localized state
     * text. For other factions it is the opponent state text, which is replaced again by a spy
     * sentence when a spy is assigned.
     */
    public String descrizione;
    /**
     * Army row loaded by id. Its faction, state, general, spy, level and id drive every branch
     * below.
     */
    public DatiEsercito dati;
    /**
     * Kept only for resource lookups and database helpers during construction.
     */
    Context context;

    /**
     * Dereferences the loaded army without a null check, so id_esercito must match an existing
     * army. Database writes may happen here as a side effect of reading stale production states.
     */
    public EsercitoGestione (final int id_esercito, Context context_)
    {
        context = context_;

        dati = DatiEsercito.getDatiEsercitoByID(id_esercito, context);
        // Unit rows for this army, filtered by its faction. The list size feeds the level text,
        // the health and level aggregates, the per-unit entries and the empty-slot count.
        ArrayList<DatiEsercitoUnita> lista = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(dati.Id,dati.fazione, context);

        // The region name is upper-cased so it stands out when substituted for the _NOME_
        // placeholder in the state text.
        String nome_regione = DatiRegione.getNomeRegione(dati.regione, context).toUpperCase();
        String citta = "";
        // City id 0 means no city. The _CITTA_ placeholder is then replaced with an empty string,
        // and the same happens when the city lookup returns null.
        if (dati.citta != 0)
        {
            DatiCitta c = DatiCitta.getCittaByID (dati.citta, context);

            if (c != null)
            {
                citta = c.nome.toUpperCase();
            }
        }
        // The resource key is assembled from the numeric state. For example, state 2 reads
        // "mng_esercito_stato_2", and its _NOME_ and _CITTA_ placeholders are then filled in.
        descrizione = context.getString(R.string.mng_esercito_eti_missione) + ": " + Utility.getValoreDaChiaveRisorsaFile("mng_esercito_stato_" + dati.stato, context).replace("_NOME_",nome_regione).replace("_CITTA_", citta);
        // Non-player factions use a separate key family and drop the mission label prefix.
        if (dati.fazione != 0)
            descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_avversario_stato_" + dati.stato, context).replace("_NOME_",nome_regione).replace("_CITTA_", citta);

        listaAzioni = new ArrayList<>();
        // The close action carries no progress bar (flag false, 0 of 0) and is always the first
        // entry.
        AzioneGestionale ag = new AzioneGestionale(context.getString(R.string.mng_tornaindietro_titolo),
                context.getString(R.string.mng_tornaindietro_descrizione),
                context.getString(R.string.mng_tornaindietro_spiegazione),
                "evento_azioni_sovrano_small",
                tipoAzioneGestionale.chiudiPannello,
                false,
                0,
                0);
        listaAzioni.add(ag);

        // Faction 0 selects the full set of army-management entries. Every other value takes the
        // spy branch.
        if (dati.fazione == 0)
        {
            // These defaults already match the waiting state. The first branch below re-assigns
            // the same strings, so a waiting army keeps the empty-operation text with no progress.
            String et = context.getString(R.string.mng_esercito_eti_missione);
            String d = context.getString(R.string.mng_esercito_ag_operazione_vuota);
            String s = context.getString(R.string.mng_esercito_ag_operazione_spiegazione);
            int completate_op = 0;
            int totali_op = 0;
            boolean checked_op = false;;
            if(dati.stato == Parametri.ES_STATO_INATTESA())
            {
                et = context.getString(R.string.mng_esercito_eti_missione);
                d = context.getString(R.string.mng_esercito_ag_operazione_vuota);
            }
            else if (dati.stato == Parametri.ES_STATO_CAMBIO_OBIETTIVO())
            {
                DatiCodaProduzione dop = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_operazione),
                                                                                       dati.Id,
                                                                                       context);

                if (dop != null)
                {
                    completate_op = dop.turni_completati;
                    totali_op = dop.turni_totali;
                    checked_op = true;
                    // Remaining turns times the per-turn XP cost gives the cost to hurry the
                    // operation. For example, 3 remaining turns at 10 per turn gives 30.
                    int num_turni = dop.turni_totali - dop.turni_completati;
                    int costo = num_turni * Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
                    if (dati.generale != 0)
                    {
                        Generale g = new Generale(dati.generale, context);
                        // A general's percentage bonus lowers the cost, using integer division.
                        // With cost 30 and a 20% bonus this subtracts 20*30/100 = 6, leaving 24. A
                        // 15% bonus on 30 subtracts 450/100 = 4, truncated from 4.5.
                        costo -= (g.bonusPercCostoOperazioneEsercito * costo /100);
                    }

                    d = context.getString(R.string.mng_esercito_ag_operazione_incorso_descrizione).replace("_NOME_",dop.descrizione).replace("_NUM1_",String.valueOf(num_turni)).replace("_NUM2_",String.valueOf(costo));
                }
                else
                {
                    // No queue entry exists although the state says the objective is changing. The
                    // stored state and operation are set back to waiting so that later reads
                    // agree, while this instance keeps the defaults computed above.
                    DataBaseBOT db_bot = new DataBaseBOT(context);
                    db_bot.aggiornaStatoEsercito(dati.Id, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                }
            }
            else
            {
                // Any other state shows the current operation's title. That title is looked up
                // from a key built from the operation number.
                d = context.getString(R.string.mng_esercito_ag_operazione_descrizione).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_esercito_operazione_" + dati.operazione + "_titolo", context).toUpperCase());
            }

            // The progress flag is set only when a queue entry was found, so the bar shows
            // completed over total turns only while an objective change is running.
            ag = new AzioneGestionale(et,
                    d,
                    s,
                    "esercito_operazione",
                    tipoAzioneGestionale.esercitoOperazione,
                    checked_op,
                    completate_op,
                    totali_op);
            listaAzioni.add(ag);

            ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_nome_titolo),
                    context.getString(R.string.mng_esercito_ag_nome_descrizione) + " " + dati.nome.toUpperCase(),
                    context.getString(R.string.mng_esercito_ag_nome_spiegazione),
                    "esercito_nome",
                    tipoAzioneGestionale.esercitoCambiaNome,
                    false,
                    0,
                    0);
            listaAzioni.add(ag);


            // Defaults for an empty general slot. They are overwritten below only when the army
            // has a general id other than 0.
            String n = context.getString(R.string.mng_esercito_ag_generale_nessuno);
            String d1 = context.getString(R.string.mng_esercito_ag_generale_descrizione);
            String s1 = context.getString(R.string.mng_esercito_ag_generale_spiegazione_nessuno);
            String img = "esercito_generale";
            int punteggio = 0;
            boolean flag = false;

            //OTTENGO I DETTAGLI SE C'È UN GENERALE ASSEGNATO ALL'ESERCITO
            if (dati.generale != 0)
            {
                s1 = context.getString(R.string.mng_esercito_ag_generale_spiegazione);
                Personaggio p = new Personaggio(dati.generale, context);
                n = p.nomeCompleto;
                img = p.url_immagine;
                Funzionario f = new Funzionario(dati.generale, Parametri.TIPO_PERS_GENERALE(), context);
                // The score is competence plus training and is shown against a fixed maximum of
                // 100 in the action below.
                punteggio = f.competenza + f.formazione;

                // Skill description and obedience are appended in brackets. Obedience is
                // zero-padded to two digits, so 7 becomes "07%".
                String d2 =   " [ " +
                        f.descSkill +
                        ", " + context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase() + ": " + String.format(Locale.US, "%02d",f.obbedienza) + "% ]";


                d1 += d2;
                flag = true;
            }

            // The placeholder is filled after the optional append, so it works both for the "none"
            // text and for a real general's full name.
            d1 = d1.replace("_NOME_",n.toUpperCase());
            ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_eti_slot_generale),
                    d1,
                    s1,
                    img,
                    tipoAzioneGestionale.esercitoGenerale,
                    flag,
                    punteggio,
                    100);
            listaAzioni.add(ag);


            // Level determines capacity. Each level grants a fixed number of unit slots, and that
            // capacity is also used at the end to count empty slots.
            int livello = dati.livello;
            int max_fin = Parametri.ESERCITO_MAX_LIVELLO();
            int cur_fin = dati.livello;

            // Fills current level, maximum level, units in use and slot capacity. For example,
            // level 2 with 3 slots per level and 4 units shows 2, max, 4 and 6.
            String d5 = context.getString(R.string.mng_esercito_ag_livello_descrizione).replace("_NUM1_",String.valueOf(livello)).replace("_NUM2_", String.valueOf(max_fin)).replace("_NUM3_",String.valueOf(lista.size())).replace("_NUM4_",String.valueOf(livello * Parametri.ESERCITO_SLOT_UNITA_PER_LIVELLO()));
            // Looks up a pending level increase keyed by this army's id (the second argument is
            // 0). When one exists, the bar switches from level over max level to turns completed
            // over total turns.
            DatiCodaProduzione dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_livello),
                    0,
                    dati.Id,
                    context);

            if (dcp != null)
            {
                int num_turni = dcp.turni_totali - dcp.turni_completati;
                // The remaining cost is remaining turns times a fixed per-turn cost, with no
                // general discount applied here.
                int costo = num_turni * Parametri.ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO();
                max_fin = dcp.turni_totali;
                cur_fin = dcp.turni_completati;
                d5 =  context.getString(R.string.mng_esercito_ag_livello_aumento_in_corso).replace("_NUM1_",String.valueOf(num_turni)).replace("_NUM2_",String.valueOf(costo));
            }

            String d6 =  context.getString(R.string.mng_esercito_ag_livello_spiegazione).replace("_NUM1_",String.valueOf(Parametri.ESERCITO_SLOT_UNITA_PER_LIVELLO()));
            // The flag is always true, so the level entry always shows a bar. The bar tracks
            // either the level or the upgrade progress, depending on whether a queue entry was
            // found.
            ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_eti_slot_livello),
                    d5,
                    d6,
                    "esercito_livello",
                    tipoAzioneGestionale.esercitoLivello,
                    true,
                    cur_fin,
                    max_fin);
            listaAzioni.add(ag);

            ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_rapporto_titolo),
                    context.getString(R.string.mng_esercito_ag_rapporto_descrizione),
                    context.getString(R.string.mng_esercito_ag_rapporto_spiegazione),
                    "esercito_rapporto",
                    tipoAzioneGestionale.esercitoRapporto,
                    false,
                    0,
                    0);
            listaAzioni.add(ag);



            // Upkeep percentage is read from a separate calculator and shown both in the text and
            // as a bar out of 100.
            EsercitoMantenimento em = new EsercitoMantenimento(context);
            ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_costi_titolo),
                    context.getString(R.string.mng_esercito_ag_costi_descrizione).replace("_NUM_",String.valueOf(em.percCostoMantenimento)),
                    context.getString(R.string.mng_esercito_ag_costi_spiegazione),
                    "piano_accumulo",
                    tipoAzioneGestionale.esercitoRapportoCosti,
                    true,
                    em.percCostoMantenimento,
                    100);
            listaAzioni.add(ag);


            // Aggregate health is shown only when the army has at least one unit, which also keeps
            // the division by list size away from zero.
            if (lista.size() > 0)
            {
                int totSalute = 0;
                int unitaSane = 0;
                int unitaTot = 0;
                for (DatiEsercitoUnita dd : lista)
                {
                    totSalute += dd.salute;
                    // Healthy soldiers per unit are truncated. For example, 50 soldiers at 75%
                    // health gives 37.5, counted as 37. The sum can therefore be lower than
                    // applying the average health to the total.
                    unitaSane += (int) ((double) dd.unita * dd.salute / 100.0);
                    unitaTot += dd.unita;
                }
                // Integer average of unit health. Units at 80 and 61 give 141/2 = 70.
                totSalute = totSalute / lista.size();
                String spieg = context.getString(R.string.mng_esercito_salute_gruppo_spiegazione);
                ag = new AzioneGestionale(context.getString(R.string.mng_esercito_eti_esercito) + " - " + context.getString(R.string.mng_esercito_eti_salute),
                        context.getString(R.string.mng_unita_esercito_ripristino_attuale) + " " +
                                String.format(Locale.US, "%02d",totSalute) + " % " + String.valueOf(unitaSane) + "/" + String.valueOf(unitaTot) + " " + context.getString(R.string.mng_esercito_eti_soldati),
                        spieg,
                        "esercito_cura",
                        tipoAzioneGestionale.esercitoCura,
                        true,
                        totSalute,
                        100);
                listaAzioni.add(ag);
            }

            if (lista.size() > 0)
            {
                int livello_unita = 0;
                int punti_xp = 0;
                int punti_xp_max = 0;
                int xp_per_livello = 100;
                int count_unita = 0;
                // Units still being recruited are left out, so they neither raise nor lower the
                // average level.
                for (DatiEsercitoUnita dd : lista)
                {
                    if (dd.stato != Parametri.UNITA_STATO_RECLUTAMENTO())
                    {
                        livello_unita += dd.livello;
                        // Each counted unit adds a cap of 5 levels times 100 points. Two counted
                        // units at levels 2 and 3 give 500 out of 1000.
                        punti_xp_max += (5 * xp_per_livello);
                        punti_xp += (dd.livello * xp_per_livello);
                        count_unita++;
                    }
                }
                double max_tot = 5;
                double curr_tot = livello_unita;
                double nr_unita = count_unita;
                // If every unit is still recruiting, the count is 0. The division is skipped, the
                // average stays 0, and the percentage is 0.
                if (nr_unita > 0)
                    curr_tot = curr_tot / nr_unita;
                // The average level is scaled against the fixed cap of 5. An average of 2.5 gives
                // 2.5/5*100 = 50, and the cast truncates any fraction.
                int num_perc = (int)(curr_tot / max_tot * 100);
                String spieg = context.getString(R.string.mng_esercito_livello_gruppo_spiegazione);
                String desc = context.getString(R.string.mng_unita_esercito_livello_attuale) + " " + String.format(Locale.US, "%.1f", curr_tot) + "/" + String.format(Locale.US, "%.1f",max_tot) + " (" + String.format(Locale.US, "%02d",num_perc) + " %) - " + String.valueOf(punti_xp) + "/" + String.valueOf(punti_xp_max) + " " + context.getString(R.string.mng_esercito_eti_soldati);
                ag = new AzioneGestionale(context.getString(R.string.mng_esercito_eti_esercito) + " - " + context.getString(R.string.mng_unita_esercito_livello_attuale),
                        desc,
                        spieg,
                        "esercito_potenziamento",
                        tipoAzioneGestionale.esercitoPotenziamento,
                        true,
                        num_perc,
                        100);
                listaAzioni.add(ag);
            }


            // One entry per unit. Its text, progress bar and enabled flag depend on the unit's
            // state, and any state not matched below keeps empty text and a disabled entry.
            for (DatiEsercitoUnita dd : lista)
            {
                String t = Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_" + dd.codice + "_titolo", context);
                // Same truncated healthy-soldier count as in the aggregate, shown as healthy over
                // total soldiers in the title.
                int soldati_sani = (int) ((double) dd.unita * dd.salute / 100.0);
                String nome = t + " - " + String.valueOf(soldati_sani) + "/" + String.valueOf(dd.unita) + " ";
                nome = nome + context.getString(R.string.mng_esercito_eti_soldati);

                String dett = "";
                String num1 = "";
                String num2 = "";
                int completate = 0;
                int totali = 0;
                boolean enable = false;


                // A damaged unit gets a plain status label. num1 and num2 stay empty, so any
                // _NUM1_ or _NUM2_ placeholders in that label are later replaced with nothing.
                if (dd.stato == Parametri.UNITA_STATO_DANNEGGIATA())
                {
                    dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_0);
                    enable = false;
                }
                else if (dd.stato == Parametri.UNITA_STATO_RECLUTAMENTO())
                {
                    // Recruitment progress is keyed by unit code, army id and unit row id, so two
                    // units with the same code in one army get separate queue entries.
                    DatiCodaProduzione dcp1 = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_arruola_unita),
                                                                                            dd.codice,
                                                                                            dd.esercito,
                                                                                            dd.Id,
                                                                                            context);

                    if (dcp1 != null)
                    {
                        int num_turni = dcp1.turni_totali - dcp1.turni_completati;
                        // Remaining recruitment cost is remaining turns times the per-unit XP
                        // rate, with no discount.
                        int costo = num_turni * Parametri.UNITA_COSTO_XP_PER_TURNO();
                        num1 = String.valueOf(num_turni);
                        num2 = String.valueOf(costo);
                        totali = dcp1.turni_totali;
                        completate = dcp1.turni_completati;

                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_2);
                        enable = true;
                    }
                    else
                    {
                        // The recruitment entry is gone, so the unit is marked active in the
                        // database and displayed exactly like an active unit, with level over max
                        // level.
                        DataBaseBOT db_unita = new DataBaseBOT(context);
                        db_unita.aggiornaStatoDatiEsercitoUnita(dd.Id, Parametri.UNITA_STATO_ATTIVA());
                        num1 = String.valueOf(dd.livello);
                        num2 = String.valueOf(Parametri.ESERCITO_UNITA_LIVELLO_MAX());
                        totali = Parametri.ESERCITO_UNITA_LIVELLO_MAX();
                        completate = dd.livello;

                        // Active-state text receives health zero-padded to two digits through
                        // _NUM3_. Level and max level arrive later through _NUM1_ and _NUM2_.
                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_3).replace("_NUM3_",String.format(Locale.US, "%02d",dd.salute));
                        enable = true;
                    }
                }
                else if (dd.stato == Parametri.UNITA_STATO_ATTIVA())
                {
                    num1 = String.valueOf(dd.livello);
                    num2 = String.valueOf(Parametri.ESERCITO_UNITA_LIVELLO_MAX());
                    totali = Parametri.ESERCITO_UNITA_LIVELLO_MAX();
                    completate = dd.livello;

                    dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_3).replace("_NUM3_",String.format(Locale.US, "%02d",dd.salute));
                    enable = true;
                }
                else if (dd.stato == Parametri.UNITA_STATO_MIGLIORAMENTO())
                {
                    DatiCodaProduzione dcp1 = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_livello_unita),
                                                                                            dd.codice,
                                                                                            dd.esercito,
                                                                                            dd.Id,
                                                                                            context);

                    if (dcp1 != null)
                    {
                        int num_turni = dcp1.turni_totali - dcp1.turni_completati;
                        int costo = num_turni * Parametri.UNITA_COSTO_XP_PER_TURNO();

                        Ricerca r = new Ricerca(tipoRicerca.ricerca_matematica, context);
                        num1 = String.valueOf(num_turni);
                        // A research bonus, modifier times score, is subtracted from the displayed
                        // cost but not from a floor. A cost of 30 with modifier 2 and score 5
                        // shows 20, and a large bonus can make the displayed value negative.
                        num2 = String.valueOf(costo - r.modificatore * r.punteggio);
                        totali = dcp1.turni_totali;
                        completate = dcp1.turni_completati;

                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_4);
                        enable = true;
                    }
                    else
                    {
                        // As with recruitment, a missing queue entry moves the unit back to active
                        // in the database and shows its level.
                        DataBaseBOT db_unita = new DataBaseBOT(context);
                        db_unita.aggiornaStatoDatiEsercitoUnita(dd.Id, Parametri.UNITA_STATO_ATTIVA());
                        num1 = String.valueOf(dd.livello);
                        num2 = String.valueOf(Parametri.ESERCITO_UNITA_LIVELLO_MAX());
                        totali = Parametri.ESERCITO_UNITA_LIVELLO_MAX();
                        completate = dd.livello;

                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_3).replace("_NUM3_",String.format(Locale.US, "%02d",dd.salute));
                        enable = true;
                    }
                }
                else if (dd.stato == Parametri.UNITA_STATO_REINTEGRO())
                {
                    DatiCodaProduzione dcp1 = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita),
                                                                                            dd.codice,
                                                                                            dd.esercito,
                                                                                            dd.Id,
                                                                                            context);

                    if (dcp1 != null)
                    {
                        int num_turni = dcp1.turni_totali - dcp1.turni_completati;
                        // Restoring a unit uses its own per-turn XP rate, separate from
                        // recruitment and upgrade.
                        int costo = num_turni * Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO();

                        num1 = String.valueOf(num_turni);
                        num2 = String.valueOf(costo);
                        totali = dcp1.turni_totali;
                        completate = dcp1.turni_completati;

                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_5);
                        enable = true;
                    }
                    else
                    {
                        DataBaseBOT db_unita = new DataBaseBOT(context);
                        db_unita.aggiornaStatoDatiEsercitoUnita(dd.Id, Parametri.UNITA_STATO_ATTIVA());
                        num1 = String.valueOf(dd.livello);
                        num2 = String.valueOf(Parametri.ESERCITO_UNITA_LIVELLO_MAX());
                        totali = Parametri.ESERCITO_UNITA_LIVELLO_MAX();
                        completate = dd.livello;

                        dett = context.getString(R.string.mng_esercito_unita_stato_eti) + ": " + context.getString(R.string.mng_esercito_unita_stato_3).replace("_NUM3_",String.format(Locale.US, "%02d",dd.salute));
                        enable = true;
                    }
                }

                // Placeholders are filled once for every branch. Those whose values were left
                // empty become empty text.
                dett = dett.replace("_NUM1_",String.valueOf(num1)).replace("_NUM2_",String.valueOf(num2));

                // This constructor form also passes the unit code and the unit row id, which the
                // per-unit entries need and the other entries do not.
                ag = new AzioneGestionale(dd.codice,
                        nome,
                        dett,
                        context.getString(R.string.mng_esercito_unita_spiegazione),
                        "esercito_unita_" + dd.codice,
                        tipoAzioneGestionale.esercitoUnita,
                        enable,
                        completate,
                        totali,
                        dd.Id);
                listaAzioni.add(ag);
            }

            // Empty slots are capacity minus existing units. For example, 2 levels at 3 slots per
            // level with 4 units leaves 2 recruit placeholders. If units exceed capacity the
            // result is negative and the loop adds nothing.
            int num_unita = livello * Parametri.ESERCITO_SLOT_UNITA_PER_LIVELLO();
            int num_slot_vuoti = num_unita - lista.size();

            for (int i = 0; i < num_slot_vuoti; i++)
            {
                ag = new AzioneGestionale(context.getString(R.string.mng_esercito_unita_0_titolo),
                        context.getString(R.string.mng_esercito_unita_0_descrizione),
                        context.getString(R.string.mng_esercito_unita_0_spiegazione),
                        "esercito_unita_0",
                        tipoAzioneGestionale.esercitoArruolaUnita,
                        false,
                        0,
                        0);
                listaAzioni.add(ag);
            }

            listaUnitaDisponibili = new ArrayList<>();

            int val_min = Parametri.ESERCITO_COD_MIN_UNITA_MILITARI();
            int val_max = Parametri.ESERCITO_COD_MAX_UNITA_MILITARI();
            // Incrementing the upper bound makes the range inclusive. A minimum of 1 and a maximum
            // of 4 yields codes 1, 2, 3 and 4.
            val_max++;
            for (int i = val_min; i < val_max; i++)
            {
                // Each candidate is built for this army and its general id, so any
                // general-dependent values reflect the current assignment.
                EsercitoUnita eu = new EsercitoUnita(dati.Id, i, dati.generale, 0, true, context);
                listaUnitaDisponibili.add(eu);
            }
        }
        else
        {
            // Defaults for an empty spy slot. They are replaced only when a spy id other than 0 is
            // assigned.
            String n = context.getString(R.string.mng_ag_spia_nessuna);
            String et_spia = context.getString(R.string.mng_ag_spia_ingaggia_eti);
            String d = context.getString(R.string.mng_ag_spia_descrizione);
            String s = context.getString(R.string.mng_ag_spia_spiegazione_nessuno);
            String img = "evento_intrigo_semplice_small";
            int punteggio = 0;
            boolean flag = false;

            //OTTENGO I DETTAGLI SE C'È UNA SPIA ASSEGNATA
            if(dati.spia != 0)
            {
                et_spia = context.getString(R.string.mng_ag_spia_gestione_eti);
                s = context.getString(R.string.mng_ag_spia_spiegazione);
                Personaggio p = new Personaggio(dati.spia, context);
                n = p.nomeCompleto;
                img = p.url_immagine;
                Funzionario f = new Funzionario(dati.spia, Parametri.TIPO_PERS_SPIA(), context);
                punteggio = f.competenza + f.formazione;

                String d2 =   " [ " +
                        f.descSkill +
                        ", " + context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase() + ": " + String.format(Locale.US, "%02d",f.obbedienza) + "% ]";


                d += d2;

                // With a spy assigned, the header is replaced by a sentence naming the spy and the
                // army, overriding the opponent state text set earlier.
                descrizione = context.getString(R.string.mng_esercito_descrizione_spia).replace("_SPIA_",n.toUpperCase()).replace("_NOME_",dati.nome.toUpperCase());


                flag = true;
            }
            // As with the general, the name is substituted after the optional skill suffix,
            // covering both the empty and the assigned case.
            d = d.replace("_NOME_",n.toUpperCase());
            ag = new AzioneGestionale(et_spia,
                    d,
                    s,
                    img,
                    tipoAzioneGestionale.esercitoSpia,
                    flag,
                    punteggio,
                    100);
            listaAzioni.add(ag);



            // Mission and report entries exist only when a spy is assigned. Otherwise the list
            // holds just the close action and the spy slot.
            if (dati.spia != 0)
            {
                int completate_op = 0;
                int totali_op = 0;
                boolean checked_op = false;;
                String desc = context.getString(R.string.mng_spia_ag_nessuna_missione);
                // Reads the spy's current assignment. A mission code of -1 means no mission, and
                // the entry then shows the no-mission text with no bar.
                DatiPersonaggioIncarichi dpi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dati.spia, Parametri.TIPO_PERS_SPIA(),context);
                if (dpi.codice_missione != -1)
                {
                    // Sabotage progress is looked up by this army's id under the sabotage queue
                    // type.
                    DatiCodaProduzione dop = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.esercito_sabotaggio),
                            dati.Id,
                            context);

                    if (dop != null)
                    {
                        completate_op = dop.turni_completati;
                        totali_op = dop.turni_totali;
                        checked_op = true;
                        int num_turni = dop.turni_totali - dop.turni_completati;
                        // Remaining cost to hurry the mission is remaining turns times the spy
                        // per-turn rate.
                        int costo = num_turni * Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
                        if (dati.spia != 0)
                        {
                            Spia s1 = new Spia(dati.spia, context);
                            // Percentage discount with integer truncation, computed the same way
                            // as the general's operation discount.
                            costo -= (s1.bonusPercCostoSabotaggio * costo /100);
                        }

                        // The mission title comes from a key built from the queue entry's code.
                        // Turns and cost fill _NUM1_ and _NUM2_.
                        desc = context.getString(R.string.mng_spia_ag_missione_in_corso).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_esercito_sabotaggio_" + dop.id_codice + "_titolo",context).toUpperCase()).replace("_NUM1_",String.valueOf(num_turni)).replace("_NUM2_",String.valueOf(costo));
                    }
                    else
                    {
                        // The assignment says a mission is running but no queue entry exists, so
                        // the stored mission code is reset to -1 for this army and spy. This
                        // instance still shows the no-mission text.
                        DataBaseBOT db_bot = new DataBaseBOT(context);
                        db_bot.aggiornaAttualeIncarico(dati.Id, -1, dati.spia);
                    }
                }


                ag = new AzioneGestionale(context.getString(R.string.mng_spia_ag_missione_titolo),
                        desc,
                        context.getString(R.string.mng_spia_ag_missione_spiegazione),
                        "spia_missione",
                        tipoAzioneGestionale.esercitoSabotaggio,
                        checked_op,
                        completate_op,
                        totali_op);
                listaAzioni.add(ag);


                ag = new AzioneGestionale(context.getString(R.string.mng_esercito_ag_rapporto_titolo),
                        context.getString(R.string.mng_esercito_ag_rapporto_descrizione),
                        context.getString(R.string.mng_esercito_ag_rapporto_spiegazione),
                        "esercito_rapporto",
                        tipoAzioneGestionale.esercitoRapporto,
                        false,
                        0,
                        0);
                listaAzioni.add(ag);
            }
        }
    }

}
