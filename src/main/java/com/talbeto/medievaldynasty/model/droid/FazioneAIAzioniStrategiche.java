/*
 * Runs one round of decisions for the computer-controlled factions and returns a text log of what
 * they did. The constructor loads the current act's faction list, shuffles it, and at once runs
 * one of four routines chosen by the operation id: spy missions, spending conquest points on
 * armies, spending influence points on cities, or moving armies. Each routine walks the shared
 * faction list, skips the faction with Id 0, rolls a per-faction chance raised by liv_sfida, and
 * writes its changes straight to the database through DataBaseBOT. The log of the chosen routine
 * is left in rapportoEventi, so callers construct the object and then read that field.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * All routines run from the constructor, so changing any public tuning field below after
 * construction only affects later direct calls to a routine on the same instance.
 */
public class FazioneAIAzioniStrategiche {

    /**
     * movimentoEserciti draws a base chance between these bounds and adds liv_sfida*10; with
     * liv_sfida 3 a base of 75 becomes 105, above any 1–100 roll, so that faction always acts.
     */
    public int PROBABILITA_MIN_AZIONE_MILITARE = 40;
    public int PROBABILITA_MAX_AZIONE_MILITARE = 80;
    /**
     * investiPuntiConquista adds liv_sfida*10 and mod_conquista*5 to a base drawn from this range.
     */
    public int PROBABILITA_MIN_INVESTI_CONQUISTA = 40;
    public int PROBABILITA_MAX_INVESTI_CONQUISTA = 80;
    /**
     * investiPuntiInfluenza adds liv_sfida*10 and mod_influenza*5 to a base drawn from this range.
     */
    public int PROBABILITA_MIN_INVESTI_INFLUENZA = 40;
    public int PROBABILITA_MAX_INVESTI_INFLUENZA = 80;
    /**
     * azioniSpie adds liv_sfida*10 to a base drawn from this range.
     */
    public int PROBABILITA_MIN_AZIONI_SPIA = 40;
    public int PROBABILITA_MAX_AZIONI_SPIA = 80;
    /**
     * Conquest points needed before investiPuntiConquista spends anything; investiPuntiInfluenza
     * also compares influence points against this value.
     */
    public int MIN_PUNTI_CONQUISTA_OPERAZIONI = 100;
    /**
     * Influence must be strictly above this, so with both minimums at 100 the influence gate needs
     * at least 101 points.
     */
    public int MIN_PUNTI_INFLUENZA_OPERAZIONI = 100;
    /**
     * Charged only when the faction has strictly more conquest points than this and fewer armies
     * than its maximum.
     */
    public int COSTO_NUOVO_ESERCITO = 500;
    /**
     * Charged per unit per level gained; an upgrade is made only while points stay strictly above
     * this cost.
     */
    public int COSTO_AUMENTO_LIVELLO_UNITA = 15;
    /**
     * Multiplied by (100 - average health) times the number of units to price a full army restore.
     */
    public int COSTO_RIPRISTINO_SALUTE_UNITA_PER_PUNTO = 5;
    /**
     * Charged per city level gained; cities already at level 5 are not raised.
     */
    public int COSTO_AUMENTO_LIVELLO_CITTA = 600;
    /**
     * The affordability check multiplies this by the city's whole influenza value, while the
     * charge multiplies it only by the random amount removed.
     */
    public int COSTO_RIPRISTINO_CULTURA_CITTA_PER_PUNTO = 5;
    /**
     * Charged on the whole random restore amount, even when the order value is capped at 100.
     */
    public int COSTO_RIPRISTINO_ORDINE_CITTA_PER_PUNTO = 5;
    /**
     * Flat price for restoring a city's defences, whatever the damage.
     */
    public int COSTO_RIPRISTINO_DIFESE_CITTA = 100;
    /**
     * Armies below this size take no action in movimentoEserciti but still use up one of the
     * faction's per-round moves.
     */
    public int DIMENSIONE_MINIMA_AZIONE_ESERCITO = 500;
    /**
     * Paid from whichever of the two point pools is larger; on a tie it comes from influence.
     */
    public int COSTO_AZIONE_SPIA = 50;
    Context context;
    DataBaseBOT db;
    /**
     * Shared by every routine; movimentoEserciti appends the faction with Id 99 to it, so that
     * faction stays in the list for anything run later on this instance.
     */
    ArrayList<DatiFazione> listaFazioni;
    /**
     * Filled by the constructor with the log of the chosen routine; it stays empty when no faction
     * reported anything.
     */
    public String rapportoEventi;
    /**
     * Act number read in the constructor; investiPuntiConquista passes it on when it creates a new
     * army.
     */
    int numAtto;

    /**
     * Operation id 1 runs spy missions, 2 conquest spending, 4 influence spending, and any other
     * value, 3 included, runs army movement.
     */
    public FazioneAIAzioniStrategiche(int idOperazione, Context context) {
        this.context = context;
        db = new DataBaseBOT(this.context);
        rapportoEventi = "";

        //acquisto dati dal db di riferimento
        numAtto = DatiParametri.getValoreParametro(tipoParametro.atto, this.context);
        Atto atto = new Atto(numAtto, this.context);
        // The list can include the faction with Id 0, which never acts but can still be chosen as
        // a spy target or met as an enemy in movimentoEserciti.
        listaFazioni = DatiFazione.getFazioneByRegione(atto, 0, 0, false, false, this.context);
        // Shuffling changes the order in which factions act, so which one spends first against the
        // shared database state varies from round to round.
        DatiFazione.ShuffleListFazioni(listaFazioni);

        //esegue operazione
        if (idOperazione == 1)
            rapportoEventi = azioniSpie();
        else if (idOperazione == 2)
            rapportoEventi = investiPuntiConquista();
        else if (idOperazione == 4)
            rapportoEventi = investiPuntiInfluenza();
        else
            rapportoEventi = movimentoEserciti();
    }

    /**
     * Lets each eligible faction pick another faction at random and sabotage its armies when the
     * two are at war, or its cities otherwise. Successful missions go into one anonymous block at
     * the end of the log. Failed ones create a diplomatic incident and are reported under the
     * acting faction's own name.
     */
    public String azioniSpie() {
        // This header text opens the anonymous block; each success adds a line to it, and the
        // block is attached only when at least one mission succeeded.
        String registro_spie = context.getString(R.string.mng_fazione_missione_spia_fazione_anonima_registro);
        // A local DataBaseBOT hides the db field for the rest of this method; every write here
        // goes through this instance.
        DataBaseBOT db = new DataBaseBOT(context);
        String registro = "";
        int azioni = 0;
        // The two point values are copied at the start of each turn; the database payment at the
        // end of the turn is computed from these copies.
        for (DatiFazione fazione : listaFazioni) {
            int punti_conquista = fazione.punti_conquista;
            int punti_influenza = fazione.punti_influenza;

            // Example: a base of 55 with liv_sfida 2 gives 75, so the faction acts on a roll of 75
            // or less.
            int probabilità = Utility.getNumero(PROBABILITA_MIN_AZIONI_SPIA, PROBABILITA_MAX_AZIONI_SPIA) +
                    (fazione.liv_sfida * 10);
            String nome = fazione.dinastia.toUpperCase();
            nome = fazione.nome;

            int missione = 0;
            String rapporto = "";
            // A faction acts only when its Id is not 0, the roll passes, and either of its point
            // pools is strictly above COSTO_AZIONE_SPIA; a faction with exactly 50 and 50 does not
            // act.
            if (fazione.Id != 0 && Utility.getNumero(1, 100) <= probabilità &&
                    (fazione.punti_conquista > COSTO_AZIONE_SPIA || fazione.punti_influenza > COSTO_AZIONE_SPIA)) {

                //agisce
                DatiFazione fazioneTarget = listaFazioni.get(Utility.getNumero(0, listaFazioni.size()));
                // Redraws until the target differs from the acting faction, so a faction never
                // targets itself.
                while (fazioneTarget.Id == fazione.Id) {
                    fazioneTarget = listaFazioni.get(Utility.getNumero(0, listaFazioni.size()));
                }
                if (fazioneTarget.Id != fazione.Id) {
                    // liv_sfida pushes the roll upward, toward the bigger-damage, lower-success
                    // rows of the table below.
                    int dado = Utility.getNumero(1, 100);
                    dado = dado + (fazione.liv_sfida * 10);
                    int probabilità_riuscita = 0;
                    int entità_danno = 0;
                    // Rows: up to 30 gives damage 10 and 80% success, 31–69 gives 20 and 60%, and
                    // 70 or more gives 30 and 30%.
                    if (dado <= 30) {
                        entità_danno = 10;
                        probabilità_riuscita = 80;
                    } else if (dado > 30 && dado < 70) {
                        entità_danno = 20;
                        probabilità_riuscita = 60;
                    } else if (dado >= 70) {
                        entità_danno = 30;
                        probabilità_riuscita = 30;
                    }

                    // Example: liv_sfida 2 and a raw roll of 45 give dado 65, the middle row, so
                    // damage 20+6=26 and success 60+20=80.
                    entità_danno = entità_danno + (fazione.liv_sfida * 3);
                    probabilità_riuscita = probabilità_riuscita + (fazione.liv_sfida * 10);
                    // Objective 1 and 2 each have their own effect; every value of 3 or more
                    // shares the third effect.
                    int obiettivo = Utility.getNumero(1, 4);
                    int esito = Utility.getNumero(1, 100);

                    // When liv_sfida lifts the success chance to 100 or more, every mission
                    // succeeds.
                    boolean missione_riuscita = false;
                    if (esito <= probabilità_riuscita)
                        missione_riuscita = true;

                    // The latest diplomatic state picks the branch: war means an attack on armies,
                    // anything else an attack on cities.
                    int idStatoRelazioni = DatiFazioneRelazioni.getUltimoStatoDiplomatico(fazione.Id, fazioneTarget.Id, context);
                    FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(fazione.Id, fazioneTarget.Id, idStatoRelazioni,
                            context);
                    // missione is set only when the target has at least one army, so a target with
                    // no armies leaves the in-memory points untouched while the cost below is
                    // still paid.
                    if (idStatoRelazioni == Parametri.STATO_GUERRA()) { //se sono in guerra attacco i loro eserciti
                        ArrayList<DatiEsercito> listaEserciti = DatiEsercito.getDatiEsercitoByFazione(fazioneTarget.Id, context);
                        DatiEsercito.ShuffleListEsercito(listaEserciti);
                        if (listaEserciti.size() > 0) {
                            missione = 1;
                            if (missione_riuscita == true) {

                                // Damage is subtracted from the stored value as read, with no
                                // clamping here.
                                DatiEsercito esercito_target = listaEserciti.get(Utility.getNumero(0, listaEserciti.size()));
                                String bersaglio = esercito_target.nome.toUpperCase() + " [" + DatiRegione.getNomeRegione(esercito_target.regione,
                                        context) + ", " + fazioneTarget.dinastia.toUpperCase() + " (" + fazioneTarget.nome + ")]";
                                //applica entità danno
                                if (obiettivo == 1) {
                                    // Objective 1 lowers equipment, 2 lowers vigour, and 3 or
                                    // higher lowers morale.
                                    db.aggiornaEquipaggiamentoEsercito(esercito_target.Id, esercito_target.equipaggiamento - entità_danno);
                                } else if (obiettivo == 2) {
                                    db.aggiornaVigoreEsercito(esercito_target.Id, esercito_target.vigore - entità_danno);
                                } else if (obiettivo >= 3) {
                                    db.aggiornaMoraleEsercito(esercito_target.Id, esercito_target.morale - entità_danno);
                                }

                                //Aggiorna il rapporto delle spie anonime
                                azioni++;
                                // The resource key is built from the objective number; objective
                                // 2, for example, reads the key ending in esercito_2_registro.
                                String resoconto = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_spia_esercito_" + String.valueOf(obiettivo) +
                                        "_registro", context);
                                resoconto = resoconto.replace("_NOME_", bersaglio);
                                registro_spie = registro_spie + "\n-" + resoconto + "; ";
                            } else { //registra insuccesso e rendi noto

                                // On failure both faction names are filled in: the target as
                                // _NOME2_ and the acting faction as _NOME1_.
                                String nome_missione = context.getString(R.string.mng_fazione_missione_0_registro);
                                nome_missione = nome_missione.replace("_NOME2_", fazioneTarget.dinastia.toUpperCase() + " (" +
                                        fazioneTarget.nome + ")");
                                nome_missione = nome_missione.replace("_NOME1_", fazione.dinastia.toUpperCase() + " (" + fazione.nome + ")");

                                //Crea incidente diplomatico (accertato)
                                int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
                                int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
                                // The incident record carries the current year and quarter, the
                                // unchanged relation state and the incident modifier, so the
                                // failed mission affects the relationship.
                                DatiFazioneRelazioni incidente = new DatiFazioneRelazioni(fazione.Id, fazioneTarget.Id, anno, trimestre, 0,
                                        idStatoRelazioni, Parametri.MOD_INTESA_INCIDENTE_DIPLOMATICO(),
                                        context.getString(R.string.mng_fazione_missione_0_titolo), nome_missione, 0, 0, 0, context);

                                // The failure text also becomes this faction's own report line, so
                                // failures are not anonymous.
                                db.inserisciDatiFazioneRelazioni(incidente);
                                rapporto = nome_missione;
                            }
                        }
                    } else { //non sono in guerra
                        // With an amichevole attitude nothing happens and missione stays 0, but
                        // the action cost further down is still paid.
                        if (intesa.atteggiamento != tipoAtteggiamento.amichevole) { //in caso di accordo favorevole evita di agire
                            ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(fazioneTarget.Id, context);
                            DatiCitta.ShuffleListCitta(listaCitta);

                            // Only a target with Id 0 can lose public order; against any other
                            // faction objective 2 turns into 1, an attack on defences.
                            if (obiettivo == 2 && fazioneTarget.Id != 0) //se l'obiettivo non è anonimo non colpisce l'ordine pubblico
                                obiettivo = 1;

                            // missione is set only when the target owns at least one city.
                            if (listaCitta.size() > 0) {
                                missione = 1;
                                if (missione_riuscita == true) {

                                    // Objective 1 lowers defence integrity, 2 lowers public order,
                                    // and 3 or higher lowers influence through
                                    // modificaInfluenzaGiocatore.
                                    DatiCitta citta_target = listaCitta.get(Utility.getNumero(0, listaCitta.size()));
                                    String bersaglio = citta_target.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(citta_target.regione,
                                            context) + ")";
                                    //applica entità danno
                                    if (obiettivo == 1) {
                                        db.modificaDifeseCitta(citta_target.Id, citta_target.difese_integrita - entità_danno);
                                    } else if (obiettivo == 2) {
                                        db.modificaOrdinePubblico(citta_target.Id, citta_target.ordine - entità_danno);
                                    } else if (obiettivo >= 3) {
                                        db.modificaInfluenzaGiocatore(citta_target.Id, citta_target.influenza - entità_danno);
                                    }

                                    //Aggiorna il rapporto delle spie anonime
                                    azioni++;
                                    // Only the influence text names the target faction through
                                    // _FAZIONE_; the other texts name just the city and its
                                    // region.
                                    if (obiettivo >= 3) {
                                        String resoconto = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_spia_citta_" + String.valueOf(obiettivo) +
                                                "_registro", context);
                                        resoconto = resoconto.replace("_NOME_", bersaglio);
                                        resoconto = resoconto.replace("_FAZIONE_", fazioneTarget.dinastia.toUpperCase() + " (" + fazioneTarget.nome + ")");
                                        registro_spie = registro_spie + "\n-" + resoconto + "; ";
                                    } else {
                                        String resoconto = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_spia_citta_" + String.valueOf(obiettivo) +
                                                "_registro", context);
                                        resoconto = resoconto.replace("_NOME_", bersaglio);
                                        registro_spie = registro_spie + "\n-" + resoconto + "; ";
                                    }
                                } else { //registra insuccesso e rendi noto

                                    String nome_missione = context.getString(R.string.mng_fazione_missione_0_registro);
                                    nome_missione = nome_missione.replace("_NOME2_", fazioneTarget.dinastia.toUpperCase() + " (" +
                                            fazioneTarget.nome + ")");
                                    nome_missione = nome_missione.replace("_NOME1_", fazione.dinastia.toUpperCase() + " (" + fazione.nome + ")");

                                    //Crea incidente diplomatico (accertato)
                                    int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
                                    int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
                                    DatiFazioneRelazioni incidente = new DatiFazioneRelazioni(fazione.Id, fazioneTarget.Id, anno, trimestre, 0,
                                            idStatoRelazioni, Parametri.MOD_INTESA_INCIDENTE_DIPLOMATICO(),
                                            context.getString(R.string.mng_fazione_missione_0_titolo), nome_missione, 0, 0, 0, context);

                                    db.inserisciDatiFazioneRelazioni(incidente);
                                    rapporto = nome_missione;
                                }

                            }
                        }
                    }

                    // The in-memory faction fields drop by the cost only when a mission was
                    // launched; the database payment below uses the copies taken at the start of
                    // the turn and does not depend on this step.
                    if (missione == 1) {
                        if (fazione.punti_conquista > fazione.punti_influenza)
                            fazione.punti_conquista = fazione.punti_conquista - COSTO_AZIONE_SPIA;
                        else
                            fazione.punti_influenza = fazione.punti_influenza - COSTO_AZIONE_SPIA;
                    }
                }

                //paga il costo dell'azione
                if (punti_conquista > punti_influenza) {
                    // Every faction that passed the gate pays, whether or not a mission took
                    // place. Example: 120 conquest and 120 influence is a tie, so influence drops
                    // to 70 and conquest is unchanged.
                    punti_conquista = punti_conquista - COSTO_AZIONE_SPIA;
                    db.aggiornaPuntiConquista(fazione.Id, punti_conquista);
                } else {
                    punti_influenza = punti_influenza - COSTO_AZIONE_SPIA;
                    db.aggiornaPuntiInfluenza(fazione.Id, punti_influenza);
                }
            }

            // Each non-empty faction report starts on a new line with a dash; factions with no
            // report add nothing.
            if (!rapporto.equals(""))
                rapporto = "\n-" + rapporto;

            registro = registro + rapporto;
        }

        // The anonymous block follows all named failure lines.
        if (azioni > 0)
            registro = registro + "\n" + registro_spie;

        return registro;
    }

    /**
     * For each acting faction, takes idle armies, largest first, up to liv_sfida+1 of them, and
     * sends each to defend a city, to besiege an enemy city, or to guard a region. Targets already
     * picked earlier in the same call are tracked so that armies do not pile onto them.
     */
    public String movimentoEserciti() {
        // Faction 99 is added before the loop and then goes through the same gates as the others.
        listaFazioni.add(DatiFazione.getFazioneByID(99, context));
        String registro = "";

        //per ogni fazione
        for (DatiFazione fazione : listaFazioni) {
            String rapporto = "";
            int probabilità = Utility.getNumero(PROBABILITA_MIN_AZIONE_MILITARE, PROBABILITA_MAX_AZIONE_MILITARE) +
                    (fazione.liv_sfida * 10);
            String nome = fazione.dinastia.toUpperCase() + " (" + fazione.nome + ")";
            // The faction acts only when its Id is not 0 and a 1–100 roll is at or below its
            // chance.
            if (fazione.Id != 0 && Utility.getNumero(1, 100) <= probabilità) { //AI MODE
                //calcolo le disposizioni tattiche

                //acquisisco gli eserciti della fazione
                ArrayList<DatiEsercito> listaEsercito = DatiEsercito.getDatiEsercitoByFazione(fazione.Id, context);

                //acquisisci liste di eserciti partendo da chi è fermo
                ArrayList<DatiEsercito> eserciti_idonei = new ArrayList<>();
                // These are the cities listed as besieged for this faction; they serve both to
                // filter armies and as reinforcement targets.
                ArrayList<DatiCitta> citta_assediate = DatiCitta.getListaCittaSottoAssedio(fazione.Id, context);
                // Armies count as idle when camped and waiting, when waiting, or when set to city
                // defence with no city assigned.
                for (DatiEsercito esercito : listaEsercito) {
                    if (esercito.stato == Parametri.ES_STATO_ACCAMPATO_INATTESA() || esercito.stato == Parametri.ES_STATO_INATTESA() ||
                            (esercito.stato == Parametri.ES_STATO_DIFESA_CITTA() && esercito.citta == 0)) {
                        eserciti_idonei.add(esercito);
                    }
                }

                //se non ci sono eserciti fermi, cerca tra quelli non attivi e lontani da citta assediate
                if (eserciti_idonei.size() == 0) {
                    // This fallback excludes armies that are besieging and any army in the region
                    // of one of these besieged cities or assigned to one of them.
                    for (DatiEsercito esercito : listaEsercito) {
                        if (esercito.stato != Parametri.ES_STATO_ASSEDIO_CITTA()) {
                            boolean in_regione_citta_assediata = false;
                            for (DatiCitta citta : citta_assediate) {
                                if (esercito.regione == citta.regione || esercito.citta == citta.Id) {
                                    in_regione_citta_assediata = true;
                                }
                            }
                            if (in_regione_citta_assediata == false)
                                eserciti_idonei.add(esercito);
                        }
                    }
                }

                // The sort is descending by dimensione, so the largest eligible armies are handled
                // first.
                if (eserciti_idonei.size() > 0) {
                    //Ordino per dimensioni
                    Collections.sort(eserciti_idonei, new esercitoComparator_DIMENSIONE());

                    ArrayList<Integer> citta_assegnate = new ArrayList<>();
                    ArrayList<Integer> citta_del_nemico = new ArrayList<>();

                    //seleziono il numero di eserciti idonei e per ognuno stabilisco la destinazione
                    int eserciti_totali = eserciti_idonei.size();
                    // Example: liv_sfida 2 with 5 eligible armies handles the 3 largest; with 2
                    // eligible armies both are handled, since 2 is not above 2.
                    if (eserciti_totali > fazione.liv_sfida) //massimo di movimenti tattici nei vari turni
                        eserciti_totali = fazione.liv_sfida + 1;

                    // ciclo indexes the size-sorted list, so the biggest armies get the first pick
                    // of targets.
                    for (int ciclo = 0; ciclo < eserciti_totali; ciclo++) {
                        String nome_esercito = eserciti_idonei.get(ciclo).nome + " (" + String.valueOf(eserciti_idonei.get(ciclo).dimensione) + " " +
                                context.getString(R.string.mng_esercito_eti_soldati) + ")";
                        // An army below the minimum is skipped with no action and no report, but
                        // it still counts toward the limit.
                        if (eserciti_idonei.get(ciclo).dimensione >= DIMENSIONE_MINIMA_AZIONE_ESERCITO) {
                            int assegnato = 0;
                            int idCitta_target = -1;

                            // Only the first element of the returned array is kept; it enables
                            // city defence when above 0 and forces an attack attempt when below 2.
                            int citta = (DatiCitta.getDatiCittaByFazione(fazione.Id, 0, context))[0];

                            // Both lists are fetched again for each army, so database changes made
                            // for earlier armies are seen.
                            ArrayList<Integer> lista_citta_indifese = DatiCitta.getlistaCittaIndifeseFazione(fazione.Id, context);
                            ArrayList<Integer> lista_regioni_indifese = DatiCitta.getlistaIDRegioniIndifeseFazione(fazione.Id, context);

                            //controllo difese della regione e se è possibile o no li sposto
                            String difese_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azesercito_difesa_citta);

                            // With no besieged cities, an undefended city is the only possible
                            // defence target, and the move still depends on a temperament roll.
                            if (citta_assediate.size() == 0) { //nessuna città assediata
                                // -1 is a marker meaning an undefended city has already been
                                // picked, so each faction makes at most one such pick per call.
                                if (lista_citta_indifese.size() > 0 && !citta_assegnate.contains(-1)) { //ci sono città indifese quindi le sceglie prioritarie
                                    citta_assegnate.add(-1);
                                    idCitta_target = lista_citta_indifese.get(Utility.getNumero(0, lista_citta_indifese.size()));
                                }
                                int dado = Utility.getNumero(1, 100);
                                // Example: temperamento 1 adds 20; a roll of 50 gives 70, which
                                // beats a chance of 65, so the army goes. temperamento 3 adds
                                // nothing.
                                if (dado + ((3 - fazione.temperamento) * 10) > probabilità && idCitta_target != -1) { //sceglie in base al temperamento se andare o no
                                    assegnato = 1;
                                }

                            } else { //città assediate
                                // A besieged city already chosen by an earlier army is not
                                // assigned again, and that army falls through to the attack or
                                // region branch.
                                idCitta_target = citta_assediate.get(Utility.getNumero(0, citta_assediate.size())).Id;
                                if (!citta_assegnate.contains(idCitta_target)) { //Se anche a lui non è stata assegnata si può agire
                                    citta_assegnate.add(idCitta_target);
                                    assegnato = 1;
                                }
                            }

                            // City defence needs both an assigned target and a first
                            // getDatiCittaByFazione value above 0.
                            if (assegnato == 1 && citta > 0) {
                                DatiCitta citta_destinazione = DatiCitta.getCittaByID(idCitta_target, context);
                                //aggiorna destinazione esercito
                                db.aggiornaRegioneEsercito(eserciti_idonei.get(ciclo).Id, citta_destinazione.regione);
                                db.aggiornaCittaEsercito(eserciti_idonei.get(ciclo).Id, idCitta_target);
                                db.aggiornaStatoEsercito(eserciti_idonei.get(ciclo).Id, Parametri.ES_STATO_DIFESA_CITTA(),
                                        Parametri.ES_OPER_DIFENDI_CITTA());
                                String nomeCitta = citta_destinazione.nome + " (" + DatiRegione.getNomeRegione(citta_destinazione.regione,
                                        context) + ")";
                                difese_citta = difese_citta.replace("_NOME_", nome_esercito).replace("_CITTA_", nomeCitta);
                                rapporto = rapporto + difese_citta + "; ";
                            } else { //attacca o difende il territorio

                                boolean attacca_citta = false;
                                int dado = Utility.getNumero(1, 100);
                                String attacco_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azesercito_attacca_citta);

                                // Forcing dado to 1 always passes the check below, since the
                                // chance is at least 40.
                                if (citta < 2) //si prepara ad attaccare
                                    dado = 1;

                                if (dado <= probabilità) {
                                    // Only the first faction found at war is considered; Id 0 and
                                    // the added faction 99 can both be met here.
                                    for (DatiFazione fazioneNemico : listaFazioni) {
                                        if (fazioneNemico.Id != fazione.Id) {
                                            //in guerra: si considera solo la prima fazione nemica trovata
                                            if (DatiFazioneRelazioni.getUltimoStatoDiplomatico(fazione.Id, fazioneNemico.Id,
                                                    context) == Parametri.STATO_GUERRA()) {
                                                int idCittaTarget = -1;
                                                int idRegioneTarget = -1;
                                                // Cities not yet besieged are shuffled, so an enemy
                                                // city in the army's own region is picked at random
                                                // before any city elsewhere.
                                                ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaNonAssediateByFazione(fazioneNemico.Id, context);
                                                DatiCitta.ShuffleListCitta(listaCitta);
                                                for (DatiCitta citta_esaminata : listaCitta) {
                                                    if (citta_esaminata.regione == eserciti_idonei.get(ciclo).regione && !citta_del_nemico.contains(-1)) {
                                                        idCittaTarget = citta_esaminata.Id;
                                                        idRegioneTarget = citta_esaminata.regione;
                                                        citta_del_nemico.add(idCittaTarget);
                                                        //attacca in questa regione se trovo una città scoperta
                                                        break;
                                                    }
                                                }

                                                // Only when no enemy city shares the army's region
                                                // is a city in another region chosen.
                                                if (idCittaTarget == -1) { //altrimenti trova una città in altre regioni
                                                    for (DatiCitta citta_esaminata : listaCitta) {
                                                        if (citta_esaminata.regione != eserciti_idonei.get(ciclo).regione && !citta_del_nemico.contains(-1)) {
                                                            idCittaTarget = citta_esaminata.Id;
                                                            idRegioneTarget = citta_esaminata.regione;
                                                            citta_del_nemico.add(idCittaTarget);
                                                            break;
                                                        }
                                                    }
                                                }

                                                //sposta l'esercito
                                                if (idCittaTarget != -1 && idRegioneTarget != -1) {
                                                    //aggiorna destinazione esercito, cambiando regione solo se la città è altrove
                                                    if (idRegioneTarget != eserciti_idonei.get(ciclo).regione)
                                                        db.aggiornaRegioneEsercito(eserciti_idonei.get(ciclo).Id, idRegioneTarget);
                                                    // The city is marked besieged before the battle
                                                    // object is built, and the army is set to besiege
                                                    // and attack that city.
                                                    db.aggiornaStatoCitta(idCittaTarget, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
                                                    db.aggiornaCittaEsercito(eserciti_idonei.get(ciclo).Id, idCittaTarget);
                                                    db.aggiornaStatoEsercito(eserciti_idonei.get(ciclo).Id, Parametri.ES_STATO_ASSEDIO_CITTA(),
                                                            Parametri.ES_OPER_ATTACCA_CITTA());

                                                    // The battle object computes the per-turn defence
                                                    // damage, and that value is stored on the target
                                                    // city.
                                                    BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(idCittaTarget,
                                                            idRegioneTarget, context);
                                                    db.aggiornaDannoDifesePerTurno(idCittaTarget, battaglia.danniDifesePerTurno);

                                                    DatiCitta citta_destinazione = DatiCitta.getCittaByID(idCittaTarget, context);

                                                    String nomeCitta = citta_destinazione.nome + " (" + DatiRegione.getNomeRegione(citta_destinazione.regione,
                                                            context) + ")";
                                                    attacco_citta = attacco_citta.replace("_NOME_", nome_esercito).replace("_CITTA_", nomeCitta);
                                                    attacco_citta = attacco_citta + "; ";
                                                    attacca_citta = true;
                                                }

                                                // Leaves the enemy loop after the first faction at
                                                // war, whether or not a target city was found.
                                                break;
                                            }
                                        }
                                    }
                                }

                                //se non ha attaccato sposta l'esercito al di fuori di città assegnate
                                if (attacca_citta == true) {
                                    rapporto = rapporto + attacco_citta;
                                } else {
                                    // When no attack was launched, the army moves to a region
                                    // instead and its city assignment is cleared to 0.
                                    String difese_regione = context.getString(R.string.mng_evs_fazione_spionaggio_azesercito_difesa_regione);
                                    int idRegione_target = -1;
                                    boolean stessaRegione = false;
                                    // Undefended regions come first; otherwise one of the regions
                                    // with fewer armies is picked, and if neither list has entries
                                    // the army stays put.
                                    if (lista_regioni_indifese.size() > 0) {
                                        stessaRegione = true;
                                        idRegione_target = lista_regioni_indifese.get(Utility.getNumero(0, lista_regioni_indifese.size()));
                                    } else { //sposta questo esercito in una regione dove sono presenti meno eserciti

                                        ArrayList<Integer> lista_regioni_con_meno_eserciti = DatiCitta.getlistaIDRegioniConMenoEserciti(fazione.Id, context);
                                        if (lista_regioni_con_meno_eserciti.size() > 0) {
                                            stessaRegione = true;
                                            idRegione_target = lista_regioni_con_meno_eserciti.get(Utility.getNumero(0, lista_regioni_con_meno_eserciti.size()));
                                        }
                                    }

                                    // stessaRegione is true whenever a target region was picked
                                    // from either list.
                                    if (stessaRegione == true) {
                                        //aggiorna destinazione esercito
                                        db.aggiornaCittaEsercito(eserciti_idonei.get(ciclo).Id, 0);
                                        db.aggiornaRegioneEsercito(eserciti_idonei.get(ciclo).Id, idRegione_target);
                                        db.aggiornaStatoEsercito(eserciti_idonei.get(ciclo).Id, Parametri.ES_STATO_DIFESA_REGIONE(),
                                                Parametri.ES_OPER_DIFENDI_TERRITORIO());
                                        difese_regione = difese_regione.replace("_NOME_", nome_esercito).replace("_REGIONE_",
                                                DatiRegione.getNomeRegione(idRegione_target, context));

                                        rapporto = rapporto + difese_regione + "; ";
                                    }
                                    // This break leaves the army loop, so after any non-attack
                                    // outcome in this branch no further armies of this faction are
                                    // handled in this call.
                                    break; //conclude comunque l'azione militare
                                }
                            }
                        }
                    }
                }
            }

            // A faction line appears only when at least one of its armies reported something.
            if (!rapporto.equals("")) {
                rapporto = "\n-" + nome + ": " + rapporto;
                registro = registro + rapporto;
            }
        }
        return registro;
    }

    /**
     * For each acting faction with enough conquest points, may fully restore worn armies, raise
     * the level of some units in one army, and create one new army, each step gated by its own
     * roll and paid from a running point total. That total is written back for every non-zero
     * faction.
     */
    public String investiPuntiConquista() {
        String registro = "";
        for (DatiFazione fazione : listaFazioni) {
            // Example: a base of 60 with liv_sfida 2 and mod_conquista 1 gives 60+20+5=85.
            int probabilità = Utility.getNumero(PROBABILITA_MIN_INVESTI_CONQUISTA, PROBABILITA_MAX_INVESTI_CONQUISTA) +
                    (fazione.liv_sfida * 10) + (fazione.mod_conquista * 5);
            int punti_conquista = fazione.punti_conquista;
            String nome = fazione.dinastia.toUpperCase() + " (" + fazione.nome + ")";
            // Inside this branch the point total is written to the database even when the faction
            // invested nothing.
            if (fazione.Id != 0) { //AI MODE

                String rapporto = "";
                //decide se investire o no punticonquista

                //acquisisci liste di eserciti partendo da chi è fermo
                if (Utility.getNumero(1, 100) <= probabilità && punti_conquista >= MIN_PUNTI_CONQUISTA_OPERAZIONI) {
                    //acquisisco gli eserciti della fazione
                    ArrayList<DatiEsercito> listaEserciti = DatiEsercito.getDatiEsercitoByFazione(fazione.Id, context);
                    // Armies that are besieging, moving or changing objective are left out of
                    // every step below.
                    ArrayList<DatiEsercito> listaEserciti_operabili = new ArrayList<>();
                    for (DatiEsercito esercito : listaEserciti) {
                        if (esercito.stato != Parametri.ES_STATO_ASSEDIO_CITTA() && esercito.stato != Parametri.ES_STATO_IN_MOVIMENTO() &&
                                esercito.stato != Parametri.ES_STATO_CAMBIO_OBIETTIVO())
                            listaEserciti_operabili.add(esercito);
                    }
                    DatiEsercito.ShuffleListEsercito(listaEserciti_operabili);

                    //Cerca e ripristina gli eserciti in cui la salute media è sotto una soglia (70)
                    String ripristina_esercito = context.getString(R.string.mng_evs_fazione_spionaggio_azconquista_ripristina_esercito);
                    boolean ripristino = false;
                    // The restore step is skipped only when a roll fails and the faction has at
                    // most two operable armies; with three or more it always runs.
                    if (Utility.getNumero(1, 100) > probabilità && listaEserciti_operabili.size() <= 2) {

                    } else {
                        for (DatiEsercito esercito : listaEserciti_operabili) {
                            int dimensioni_vecchie = esercito.dimensione;
                            // Restore is considered only for armies whose average unit health is
                            // below 70.
                            int integrità_media = DatiEsercitoUnita.getSaluteMediaByEsercito(esercito.Id, esercito.fazione, context);
                            ArrayList<DatiEsercitoUnita> listaUnita = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(esercito.Id, esercito.fazione,
                                    context);
                            int unita_presenti = listaUnita.size();
                            if (integrità_media < 70) { //ripristina

                                // Example: average health 60 with 8 units needs 40*8=320 points of
                                // health, priced at 320*5=1600; the faction needs more than 1600
                                // points.
                                int ripristino_necessario = (100 - integrità_media) * unita_presenti;
                                if (punti_conquista > ripristino_necessario * COSTO_RIPRISTINO_SALUTE_UNITA_PER_PUNTO) {
                                    punti_conquista = punti_conquista - (ripristino_necessario * COSTO_RIPRISTINO_SALUTE_UNITA_PER_PUNTO);
                                    db.ripristinaSaluteDatiEsercitoUnita(esercito.Id);
                                    db.aggiornaMoraleEsercito(esercito.Id, 100);
                                    db.aggiornaEquipaggiamentoEsercito(esercito.Id, 100);
                                    db.aggiornaVigoreEsercito(esercito.Id, 100);
                                    ripristino = true;
                                    // Size is read again after the restore, so the report shows
                                    // the new size and how much it grew.
                                    int dimensioni_nuove = DatiEsercito.getDatiEsercitoByID(esercito.Id, context).dimensione;
                                    int nuove_dimensioni = dimensioni_nuove - dimensioni_vecchie;
                                    ripristina_esercito = ripristina_esercito.replace("_NOME_", esercito.nome + " [" + String.valueOf(dimensioni_nuove) +
                                            " " + context.getString(R.string.mng_esercito_eti_soldati) + " (+" + String.valueOf(nuove_dimensioni) +
                                            ") " + DatiRegione.getNomeRegione(esercito.regione, context) + "]");
                                }
                            }
                        }

                        if (ripristino)
                            rapporto = " " + ripristina_esercito;
                    }

                    //Verifica possibilità di incremento di qualche unità di un esercito
                    String potenzia_esercito = context.getString(R.string.mng_evs_fazione_spionaggio_azconquista_potenzia_esercito);
                    boolean incremento = false;
                    // The upgrade needs more than one level's cost, a roll strictly below the
                    // chance, and at least one operable army.
                    if (punti_conquista > COSTO_AUMENTO_LIVELLO_UNITA && Utility.getNumero(1, 100) < probabilità &&
                            listaEserciti_operabili.size() > 0) {
                        DatiEsercito esercito = listaEserciti_operabili.get(Utility.getNumero(0, listaEserciti_operabili.size()));
                        ArrayList<DatiEsercitoUnita> listaUnità = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(esercito.Id, esercito.fazione,
                                context);
                        DatiEsercitoUnita.ShuffleListEsercito(listaUnità);
                        int unità_da_potenziare = 0;
                        int totale_bonus = 0;
                        // Example: 7 units gives a minimum of 3, so between 3 and 7 units are
                        // upgraded; a single unit gives a minimum of 1.
                        int minimo_unità_da_potenziare = listaUnità.size() / 2;
                        if (minimo_unità_da_potenziare < 1)
                            minimo_unità_da_potenziare = 1;
                        unità_da_potenziare = Utility.getNumero(minimo_unità_da_potenziare, listaUnità.size());
                        for (DatiEsercitoUnita unità : listaUnità) {
                            // The loop goes through all units but upgrades only while the count
                            // lasts, the unit is below level 5 and points stay above the cost.
                            if (unità_da_potenziare > 0 && unità.livello < 5) {
                                if (punti_conquista > COSTO_AUMENTO_LIVELLO_UNITA) {
                                    //aumenta il livello dell'unità e somma il suo bonus
                                    EsercitoUnita unità_esaminata = new EsercitoUnita(esercito.Id, unità.codice, 0, unità.Id, false, context);
                                    // An EsercitoUnita is built for each unit to get the bonus for
                                    // its next level; that bonus is stored and also added up for
                                    // the report.
                                    db.aumentaLivelloEsercitoUnita(unità.Id, unità.livello + 1, unità_esaminata.unitàBonusLivello);
                                    unità_da_potenziare--;
                                    totale_bonus = totale_bonus + unità_esaminata.unitàBonusLivello;
                                    punti_conquista = punti_conquista - COSTO_AUMENTO_LIVELLO_UNITA;
                                    incremento = true;
                                }
                            }
                        }

                        if (incremento) {
                            // The reported size is the army's size as loaded plus the summed level
                            // bonuses, not a fresh read.
                            potenzia_esercito = potenzia_esercito.replace("_NOME_", esercito.nome + " [" + String.valueOf(esercito.dimensione +
                                    totale_bonus) + " " + context.getString(R.string.mng_esercito_eti_soldati) + " (+" + String.valueOf(totale_bonus) +
                                    ") " + DatiRegione.getNomeRegione(esercito.regione, context) + "]");
                            rapporto = rapporto + " " + potenzia_esercito;
                        }
                    }

                    //Verifica creazione di nuovi eserciti
                    int max_eserciti = DatiFazione.calcolaMinMaxNumEserciti(fazione, context)[1];
                    String nuovo_esercito = context.getString(R.string.mng_evs_fazione_spionaggio_azconquista_nuovo_esercito);
                    // The army limit counts all of the faction's armies, not only the operable
                    // ones.
                    if (punti_conquista > COSTO_NUOVO_ESERCITO && listaEserciti.size() < max_eserciti) {
                        if (Utility.getNumero(1, 100) <= probabilità) {
                            punti_conquista = punti_conquista - COSTO_NUOVO_ESERCITO;
                            // The new army's level is drawn from the faction's level range, and
                            // its sequence number is one past the current army count.
                            int[] min_max = DatiFazione.calcolaLivelloMinMaxEsercito(fazione);
                            int creazione = Esercito.creaEsercito(fazione, Utility.getNumero(min_max[0],
                                    min_max[1]), 1, numAtto, listaEserciti.size() + 1, false, context);
                            DatiEsercito nuovo_esercito_creato = DatiEsercito.getDatiEsercitoByID(creazione, context);

                            nuovo_esercito = nuovo_esercito.replace("_NOME_", DatiRegione.getNomeRegione(nuovo_esercito_creato.regione,
                                    context) + " (" + nuovo_esercito_creato.nome + ", " + String.valueOf(nuovo_esercito_creato.dimensione) + " " +
                                    context.getString(R.string.mng_esercito_eti_soldati) + ")");

                            rapporto = rapporto + " " + nuovo_esercito;
                        }
                    }

                }

                // This writes the running total that results from all the steps above.
                db.aggiornaPuntiConquista(fazione.Id, punti_conquista);

                if (!rapporto.equals(""))
                    registro = registro + "\n-" + nome + ": " + rapporto;
            }
        }
        return registro;
    }

    /**
     * For each acting faction with enough influence, works through four steps on its cities in a
     * fixed order: raise one city's level, lower influenza in one city, restore one city's
     * defences, and raise order in one city. Each step needs its own roll and charges a running
     * point total that is then written back.
     */
    public String investiPuntiInfluenza() {
        String registro = "";
        for (DatiFazione fazione : listaFazioni) {

            // Example: a base of 50 with liv_sfida 1 and mod_influenza 2 gives 50+10+10=70.
            int probabilità = Utility.getNumero(PROBABILITA_MIN_INVESTI_INFLUENZA, PROBABILITA_MAX_INVESTI_INFLUENZA) +
                    (fazione.liv_sfida * 10) + (fazione.mod_influenza * 5);
            int punti_influenza = fazione.punti_influenza;
            String nome = fazione.dinastia.toUpperCase() + " (" + fazione.nome.toUpperCase() + ")";
            if (fazione.Id != 0) { //AI MODE

                // All four steps share this one report; each step that succeeds appends its own
                // text to it.
                String rapporto = "";
                //decide se investire o no puntiinfluenza
                if (Utility.getNumero(1, 100) <= probabilità && punti_influenza >= MIN_PUNTI_CONQUISTA_OPERAZIONI &&
                        punti_influenza > MIN_PUNTI_INFLUENZA_OPERAZIONI) {
                    //acquisisco le città della fazione
                    ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaByFazione(fazione.Id, context);
                    ArrayList<DatiCitta> listaCitta_operabili = new ArrayList<>();
                    for (DatiCitta città : listaCitta) {
                        // Only cities whose state is not above the besieged-state value are
                        // handled.
                        if (città.stato <= Parametri.CITTA_STATO_SOTTO_ASSEDIO())
                            listaCitta_operabili.add(città);
                    }

                    if (listaCitta_operabili.size() > 0) {

                        DatiCitta.ShuffleListCitta(listaCitta_operabili);

                        //1. Cerca città da potenziare e fallo
                        String livello_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azinfluenza_livello_citta);
                        // The level step needs strictly more than COSTO_AUMENTO_LIVELLO_CITTA
                        // points plus its own passing roll.
                        if (punti_influenza > COSTO_AUMENTO_LIVELLO_CITTA) {
                            boolean livello_alzato = false;
                            if (Utility.getNumero(1, 100) <= probabilità) {
                                // One city is drawn at random; if it is already at level 5, no
                                // other city is tried and nothing is spent.
                                int idCitta = Utility.getNumero(0, listaCitta_operabili.size());
                                if (listaCitta_operabili.get(idCitta).livello < 5) {
                                    punti_influenza = punti_influenza - COSTO_AUMENTO_LIVELLO_CITTA;
                                    db.aumentaDimensioniCitta(listaCitta_operabili.get(idCitta).Id);
                                    livello_alzato = true;
                                    // The level name is read from the key for the new level; a
                                    // city going from 2 to 3 reads mng_citta_livello_3.
                                    livello_citta = livello_citta.replace("_CITTA_", listaCitta_operabili.get(idCitta).nome +
                                            " (" + Utility.getValoreDaChiaveRisorsaFile("mng_citta_livello_" + (listaCitta_operabili.get(idCitta).livello + 1)
                                            , context) + ", " + DatiRegione.getNomeRegione(listaCitta_operabili.get(idCitta).regione, context) + ")");
                                }
                            }

                            if (livello_alzato)
                                rapporto = " " + livello_citta;
                        }

                        //2. Cerca città da ripristinare e fallo
                        String influenza_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azinfluenza_influenza_citta);
                        if (listaCitta_operabili.size() > 0) {
                            boolean ripristinata = false;
                            if (Utility.getNumero(1, 100) <= probabilità) {
                                for (DatiCitta città : listaCitta_operabili) {
                                    // Only cities with influenza above 0 are handled, and the
                                    // first affordable one in shuffled order is the only one
                                    // changed.
                                    if (città.influenza > 0) {
                                        // Example: influenza 40 needs more than 200 points; a roll
                                        // of 25 leaves 15 and costs 125. With influenza 10 the
                                        // value is clamped at 0 but the charge is still 125.
                                        if (punti_influenza > città.influenza * COSTO_RIPRISTINO_CULTURA_CITTA_PER_PUNTO) {
                                            int ripristino = Utility.getNumero(10, 30);
                                            int influenza = città.influenza - ripristino;
                                            if (influenza < 0)
                                                influenza = 0;

                                            punti_influenza = punti_influenza - (ripristino * COSTO_RIPRISTINO_CULTURA_CITTA_PER_PUNTO);
                                            db.modificaInfluenzaGiocatore(città.Id, influenza);
                                            ripristinata = true;
                                            influenza_citta = influenza_citta.replace("_CITTA_", città.nome + " (" +
                                                    DatiRegione.getNomeRegione(città.regione, context) + ")");
                                            break;
                                        }
                                    }
                                }
                            }

                            if (ripristinata)
                                rapporto = rapporto + " " + influenza_citta;
                        }

                        //3. Cerca città da sistemare le difese e fallo
                        String difese_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azinfluenza_difese_citta);
                        if (listaCitta_operabili.size() > 0) {
                            boolean ripristinata = false;
                            if (Utility.getNumero(1, 100) <= probabilità) {
                                for (DatiCitta città : listaCitta_operabili) {
                                    // Defences count as damaged below half of level*100. Example:
                                    // level 2 with integrity 80 is below 100, so integrity goes to
                                    // 200 for a flat 100 points.
                                    if (città.difese_integrita < città.difese_livello * 50) {
                                        //ripristina subito non interessa il costo proporzionale
                                        int ripristino = COSTO_RIPRISTINO_DIFESE_CITTA;
                                        // Only the first damaged city that can be afforded is
                                        // restored.
                                        if (punti_influenza > ripristino) {
                                            db.modificaDifeseCitta(città.Id, città.difese_livello * 100);
                                            ripristinata = true;
                                            difese_citta = difese_citta.replace("_CITTA_", città.nome + " (" +
                                                    DatiRegione.getNomeRegione(città.regione, context) + ")");
                                            punti_influenza = punti_influenza - ripristino;
                                            break;
                                        }
                                    }
                                }
                            }

                            if (ripristinata)
                                rapporto = rapporto + " " + difese_citta;
                        }

                        //4. Cerca città da ripristinare l'ordine
                        String ordine_citta = context.getString(R.string.mng_evs_fazione_spionaggio_azinfluenza_ordine_citta);
                        if (listaCitta_operabili.size() > 0) {
                            boolean ripristinata = false;
                            if (Utility.getNumero(1, 100) <= probabilità) {
                                for (DatiCitta città : listaCitta_operabili) {
                                    // Example: order 90 and a roll of 20 give 110, capped to 100,
                                    // yet the charge is still 20*5=100.
                                    int ripristino = Utility.getNumero(10, 30);
                                    int costo = ripristino * COSTO_RIPRISTINO_ORDINE_CITTA_PER_PUNTO;
                                    int ordine = città.ordine + ripristino;
                                    if (ordine > 100)
                                        ordine = 100;

                                    // Cities already at 100 are skipped, so the first affordable
                                    // city below 100 gets the raise.
                                    if (città.ordine >= 100)
                                        continue;

                                    if (punti_influenza > costo) {
                                        punti_influenza = punti_influenza - costo;
                                        db.modificaOrdinePubblico(città.Id, ordine);
                                        ripristinata = true;
                                        ordine_citta = ordine_citta.replace("_CITTA_", città.nome + " (" +
                                                DatiRegione.getNomeRegione(città.regione, context) + ")");
                                        break;
                                    }
                                }
                            }

                            if (ripristinata)
                                rapporto = rapporto + " " + ordine_citta;
                        }
                    }
                }

                // This writes the running total for every non-zero faction, even when no step ran.
                db.aggiornaPuntiInfluenza(fazione.Id, punti_influenza);

                if (!rapporto.equals(""))
                    registro = registro + "\n-" + nome + ": " + rapporto;
            }
        }
        return registro;
    }

    /**
     * The operands are compared in swapped order to sort in descending order; Collections.sort is
     * stable, so armies of equal size keep the order in which getDatiEsercitoByFazione returned
     * them.
     */
    public class esercitoComparator_DIMENSIONE implements Comparator<DatiEsercito> {
        @Override
        public int compare(DatiEsercito s1, DatiEsercito s2) {
            // Descending by dimensione, so larger armies sort first.
            return Integer.valueOf(s2.dimensione).compareTo(Integer.valueOf(s1.dimensione));
        }
    }
}
