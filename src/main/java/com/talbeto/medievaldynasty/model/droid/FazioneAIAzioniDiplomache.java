/*
 * Generates one round of AI diplomatic missions in the constructor and sorts them for the caller.
 * Successful missions between AI factions go into listaMissioniVersoIA, each with a report line,
 * and every mission aimed at faction Id 0 goes into listaMissioniVersoGiocatore. Generation walks
 * the shuffled factions of the current act's region. For each acting faction it resets ten working
 * percentages and shifts them by temperament and foreign policy; for each eligible target it adds
 * a further shift from the pair's intesa. inizializzaAzioniPossibili then offers a few action
 * codes chosen by the pair's last diplomatic state, one is picked at random and kept only if a
 * roll falls within its percentage.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances are single-use: all work happens in the constructor, every other method is private,
 * and results are read afterwards from the three public fields.
 */
public class FazioneAIAzioniDiplomache {

    /**
     * Missions from one AI faction to another whose esito is true; each also gets a line in
     * rapportoEventi.
     */
    public ArrayList<FazioneAIMissioniDiplomatiche> listaMissioniVersoIA;
    /**
     * Every generated mission whose destination is faction Id 0, kept whatever its esito.
     */
    public ArrayList<FazioneAIMissioniDiplomatiche> listaMissioniVersoGiocatore;
    /**
     * Built as one line per entry of listaMissioniVersoIA: a dash, the mission's descrizione and a
     * newline; stays empty when no AI-to-AI mission succeeds.
     */
    public String rapportoEventi;

    /**
     * Threshold in percent, compared with Utility.getNumero(1, 100), that an acting faction
     * attempts anything at all toward a given target; with 30, roughly three pairs in ten get past
     * this first gate.
     */
    private int PERC_BASE_AZIONE = 30;

    /**
     * Working percentages for the ten action kinds, shared by the helper methods: reset by
     * inizializzaPercentualiBase, shifted by inizializzaPercentualiAzioni and
     * inizializzaAzioniPossibili, then copied into the candidate map as the success threshold of
     * each offered action.
     */
    private int PercGuerra = 0;
    private int PercArmistizio = 0;
    private int PercPace = 0;
    private int PercDono = 0;
    private int PercDenuncia = 0;
    private int PercTributo = 0;
    private int PercAccordoCommerciale = 0;
    private int PercAccordoRicerca = 0;
    private int PercMatrimonio = 0;
    private int PercAlleanza = 0;

    /**
     * Step sizes for the shifts: temperament and policy move a percentage by 5 each and the pair's
     * intesa by 10, so aggressive plus expansionist plus hostile raises PercGuerra from 40 to 60.
     */
    private int BONUS_TEMPERAMENTO = 5;
    private int MALUS_TEMPERAMENTO = -5;
    private int BONUS_POLITICA = 5;
    private int MALUS_POLITICA = -5;
    private int BONUS_INTESA = 10;
    private int MALUS_INTESA = -10;

    Context context;

    /**
     * Context must be stored and the lists created before generation runs, because
     * generaMissioniDiplomatiche reads context and verificaDisponibilitaAzione reads
     * listaMissioniVersoGiocatore.
     */
    public FazioneAIAzioniDiplomache(Context contesto){

        this.context = contesto;
        this.listaMissioniVersoIA = new ArrayList<>();
        this.listaMissioniVersoGiocatore = new ArrayList<>();
        this.rapportoEventi = "";

        // The player list is still empty here; it is filled only by the loop below, after every
        // mission of the round has already been generated.
        ArrayList<FazioneAIMissioniDiplomatiche> listaMissioniGenerate = generaMissioniDiplomatiche();

        for (FazioneAIMissioniDiplomatiche missioniDiplomatiche : listaMissioniGenerate){
            // Three outcomes: a successful mission to an AI faction is kept and reported; any
            // mission to Id 0 goes to the player list even when esito is false; a failed mission
            // to an AI faction is dropped entirely.
            if (missioniDiplomatiche.esito && missioniDiplomatiche.idFazioneDestinazione != 0){
                this.listaMissioniVersoIA.add(missioniDiplomatiche);
                this.rapportoEventi += "-" + missioniDiplomatiche.descrizione + "\n";
            }else{
                if (missioniDiplomatiche.idFazioneDestinazione == 0){
                    this.listaMissioniVersoGiocatore.add(missioniDiplomatiche);
                }
            }
        }
    }

    /**
     * Returns every mission produced this round by all acting factions, in generation order.
     * Missions to Id 0 and to AI factions share this one list, which is what lets the marriage
     * check below see proposals already made by factions that acted earlier.
     */
    private ArrayList<FazioneAIMissioniDiplomatiche> generaMissioniDiplomatiche(){

        ArrayList<FazioneAIMissioniDiplomatiche> listaMissioni = new ArrayList<>();

        // The current act id selects the region whose factions take part, both as actors and as
        // targets.
        int idAtto = DatiParametri.getValoreParametro(tipoParametro.atto, context);

        ArrayList<DatiFazione> listaFazioni = DatiFazione.getFazioneByRegione(new Atto(idAtto, context), 0,
                0, false, false, context);

        // Shuffling randomises which faction acts first, which decides, for example, whose
        // marriage proposal to Id 0 is kept when several factions roll one in the same round.
        DatiFazione.ShuffleListFazioni(listaFazioni);

        // Only the values 0 and 2 change anything below; any other value leaves the war roll
        // against Id 0 unmodified.
        int livelloDifficolta = appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);

        FazioneIntesaDiplomatica intesaDiplomatica;
        Map<Integer, Integer> listaAzioniPossibili;
        ArrayList<Integer> listaIndiciIniziali;
        int azioneIniziale;

        for (DatiFazione fazione : listaFazioni){

            // The reset runs once per acting faction, outside the target loop, so the intesa
            // shifts added per target are not undone between targets of the same faction. Example
            // for an equilibrato faction with equilibrata policy: two hostile targets in a row
            // give PercGuerra 40 + 10 = 50 for the first and 60 for the second.
            inizializzaPercentualiBase();

            // Must follow the reset, since it only adds to whatever the fields already hold.
            inizializzaPercentualiAzioni(fazione.temperamento, fazione.politica_estera);

            for (DatiFazione fazioneBersaglio : listaFazioni) {

                // A pair is skipped when the actor is faction Id 0, so that faction never
                // originates missions here, when the target is defeated, when actor and target are
                // the same faction, or when verificaDisponibilitaAzione refuses.
                if (fazione.Id != 0 && !(fazioneBersaglio.stato == Parametri.STATO_SCONFITTA()) && (fazioneBersaglio.Id != fazione.Id)
                        && verificaDisponibilitaAzione(fazione.Id, fazioneBersaglio.Id)) {

                    // First gate: most pairs stop here and produce nothing this round, before any
                    // relation data is loaded.
                    if (Utility.getNumero(1, 100) <= PERC_BASE_AZIONE) {
                        // The last recorded state between the pair picks which branch of
                        // inizializzaAzioniPossibili supplies candidates, and is also handed on to
                        // each mission built below.
                        int statoPrecedente = DatiFazioneRelazioni.getUltimoStatoDiplomatico(fazione.Id, fazioneBersaglio.Id,
                                context);

                        // Its atteggiamento steers the percentage shifts in
                        // inizializzaAzioniPossibili, and its punteggio is passed to every mission
                        // for this pair.
                        intesaDiplomatica = new FazioneIntesaDiplomatica(fazione.Id, fazioneBersaglio.Id,
                                statoPrecedente, context);

                        // Besides returning the candidates, this call mutates the Perc fields, so
                        // it has to run after the two per-faction setup calls and before the
                        // percentage is read at the roll below.
                        listaAzioniPossibili = inizializzaAzioniPossibili(statoPrecedente, intesaDiplomatica,
                                fazione.temperamento, fazione.politica_estera);

                        // The keys are copied into a list so one candidate can be chosen by index;
                        // each offered action has the same chance of being picked whatever its
                        // percentage, which only matters at the second roll.
                        listaIndiciIniziali = new ArrayList<>();
                        for (Map.Entry<Integer, Integer> indici : listaAzioniPossibili.entrySet()) {
                            int chiave = indici.getKey();
                            listaIndiciIniziali.add(chiave);
                        }

                        // azioneIniziale is both the switch key below and the key used to read its
                        // own percentage back from the map.
                        azioneIniziale = listaIndiciIniziali.get(Utility.getNumero(0, listaIndiciIniziali.size()));

                        // Shifts the roll rather than the threshold, and only for a war aimed at
                        // Id 0: difficulty 0 adds 15, making war less likely, difficulty 2
                        // subtracts 15, making it more likely. Example with PercGuerra 45: the raw
                        // roll must be at most 30 at difficulty 0, at most 45 at difficulty 1 and
                        // at most 60 at difficulty 2.
                        int bonusMalusGuerra = 0;
                        if (azioneIniziale == Parametri.MISDIP_DICHIARA_GUERRA() && fazioneBersaglio.Id == 0){
                            // Se azione è vs. giocatore : modifiche in base al livello di difficoltà
                            // Più il Livello è alto più sarà probabile la guerra contro il giocatore
                            if (livelloDifficolta == 0){
                                bonusMalusGuerra = 15;
                            }else if (livelloDifficolta == 2){
                                bonusMalusGuerra = -15;
                            }
                        }

                        // Second gate: the chosen action goes ahead only when the shifted roll
                        // does not exceed the percentage stored in the map, that is the Perc
                        // field's value at the moment the map was built.
                        if ((Utility.getNumero(1, 100) + bonusMalusGuerra) <= listaAzioniPossibili.get(azioneIniziale)) {

                            // The case labels are literal codes matched against map keys that come
                            // from Parametri.MISDIP_*; a key matching no label produces no
                            // mission. Every branch builds its mission from the same actor and
                            // target data, with zeros for the last three arguments.
                            switch (azioneIniziale) {
                                case 9: // accordo commerciale
                                    FazioneAIMissioniDiplomatiche accordoCommerciale = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_ACCORDO_COMMERCIALE(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);

                                    listaMissioni.add(accordoCommerciale);
                                    break;
                                case 10: // accordo di ricerca
                                    FazioneAIMissioniDiplomatiche accordoRicerca = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_ACCORDO_RICERCA(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);
                                    listaMissioni.add(accordoRicerca);
                                    break;
                                case 12: // alleanza
                                    FazioneAIMissioniDiplomatiche alleanza = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_ALLEANZA(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);
                                    listaMissioni.add(alleanza);
                                    break;
                                case 5: // denuncia
                                    FazioneAIMissioniDiplomatiche denuncia = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_DENUNCIA(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);

                                    // Toward Id 0 the denunciation is sent only when the actor's
                                    // ambassador check fails; an actor with ambassador 0 always
                                    // fails that check and so always sends it. Toward AI factions
                                    // it is always sent.
                                    if (fazioneBersaglio.Id == 0) {
                                        if (!verificaSuccessoAmbasciatore(fazione.ambasciatore)) {
                                            listaMissioni.add(denuncia);
                                        }
                                    } else {
                                        listaMissioni.add(denuncia);
                                    }

                                    break;
                                case 7: // invio di un dono
                                    FazioneAIMissioniDiplomatiche inviaDono = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_INVIA_DONO(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);

                                    listaMissioni.add(inviaDono);
                                    break;
                                case 1: // dichiarazione di guerra
                                    FazioneAIMissioniDiplomatiche guerra = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_DICHIARA_GUERRA(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);

                                    // Toward Id 0 there are three outcomes: a tribute request
                                    // replaces the war when verificaPagamentoTributo returns true;
                                    // otherwise the war is sent only if the ambassador check
                                    // fails; with an ambassador that passes, nothing is added.
                                    // Against AI factions the war is always added.
                                    if (fazioneBersaglio.Id == 0){
                                        if (DatiFazioneRelazioni.verificaPagamentoTributo(fazione.Id, fazioneBersaglio.Id, 10, context)){
                                            FazioneAIMissioniDiplomatiche tributo = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                                    fazioneBersaglio.Id, Parametri.MISDIP_RICHIESTA_TRIBUTO(),
                                                    intesaDiplomatica.punteggio, statoPrecedente,
                                                    fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                                    fazione.nome, fazioneBersaglio.nome,
                                                    fazione.dinastia, fazioneBersaglio.dinastia,
                                                    0, 0, 0, context);

                                            // The tribute mission takes the place of the war,
                                            // which was built above but is not added in this path.
                                            listaMissioni.add(tributo);
                                        }else{
                                            if (!verificaSuccessoAmbasciatore(fazione.ambasciatore)){
                                                listaMissioni.add(guerra);
                                            }
                                        }
                                    }else{
                                        listaMissioni.add(guerra);
                                    }

                                    break;
                                case 3: // armistizio
                                    FazioneAIMissioniDiplomatiche armistizio = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_ARMISTIZIO(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);
                                    listaMissioni.add(armistizio);
                                    break;
                                case 6: // richiesta di tributo
                                    FazioneAIMissioniDiplomatiche tributo = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_RICHIESTA_TRIBUTO(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);

                                    listaMissioni.add(tributo);
                                    break;
                                case 4: // trattato di pace
                                    FazioneAIMissioniDiplomatiche trattato = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_TRATTATO_PACE(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);
                                    listaMissioni.add(trattato);
                                    break;
                                case 11: // matrimonio reale
                                    FazioneAIMissioniDiplomatiche matrimonio = new FazioneAIMissioniDiplomatiche(fazione.Id,
                                            fazioneBersaglio.Id, Parametri.MISDIP_MATRIMONIO_REALE(),
                                            intesaDiplomatica.punteggio, statoPrecedente,
                                            fazione.dimensione_esercito, fazioneBersaglio.dimensione_esercito,
                                            fazione.nome, fazioneBersaglio.nome,
                                            fazione.dinastia, fazioneBersaglio.dinastia,
                                            0, 0, 0, context);
                                    // Toward an AI target this depends only on DatiPersonaggio
                                    // returning a non-zero value, not on which faction is the
                                    // target; toward Id 0 it always allows the proposal, leaving
                                    // the limit to the scan below.
                                    if (verificaDisponibilitaMatrimonio(fazioneBersaglio.Id)){
                                        if (fazioneBersaglio.Id != 0){
                                            listaMissioni.add(matrimonio);
                                        }else{
                                            // Al giocatore al massimo una proposta di matrimonio
                                            boolean alreadyAdded = false;
                                            // The scan matches only marriage missions already in
                                            // the list toward faction Id 0. A marriage added
                                            // earlier in this round toward another faction does
                                            // not keep this one from being added.
                                            for (FazioneAIMissioniDiplomatiche missione : listaMissioni){
                                                if (missione.codice == Parametri.MISDIP_MATRIMONIO_REALE() &&
                                                        missione.idFazioneDestinazione == 0){
                                                    alreadyAdded = true;
                                                    break;
                                                }
                                            }
                                            // Because listaMissioni spans all acting factions, the
                                            // first faction in shuffled order to roll a marriage
                                            // toward Id 0 is the only one whose proposal survives.
                                            if (!alreadyAdded){
                                                listaMissioni.add(matrimonio);
                                            }
                                        }
                                    }

                                    break;
                            }
                        }
                    }
                }
            }
        }

        return listaMissioni;
    }

    /**
     * Returns true only for a non-zero ambassador id whose percSuccessoMissione is at least the
     * drawn number. The draw uses bounds 0 and 50, unlike the 1 and 100 of the other rolls, so a
     * percSuccessoMissione of 25 sits mid-range. Callers use a true result to suppress a hostile
     * mission toward Id 0.
     */
    private boolean verificaSuccessoAmbasciatore(int idAmbasciatore){

        boolean successoAmbasciatore = false;

        // An id of 0 is treated as no ambassador and yields false without loading anything.
        if (idAmbasciatore != 0){
            Ambasciatore ambasciatore = new Ambasciatore(idAmbasciatore, context);

            if (Utility.getNumero(0, 50) <= ambasciatore.percSuccessoMissione){
                successoAmbasciatore = true;
            }
        }

        return successoAmbasciatore;
    }

    /**
     * Refuses an action when listaMissioniVersoGiocatore already holds a mission whose destination
     * equals idFazione. That list is filled by the constructor only after
     * generaMissioniDiplomatiche returns, so the result depends on when this is called.
     */
    private boolean verificaDisponibilitaAzione(int idFazione, int idFazioneDaVerificare){

        boolean azioneDisponibile = true;

        for (FazioneAIMissioniDiplomatiche missione : this.listaMissioniVersoGiocatore){

            if(missione.idFazioneDestinazione == idFazione){
                azioneDisponibile = false;
            }
        }

        return azioneDisponibile;
    }

    /**
     * Resets all ten working percentages to their base values; it has to run before
     * inizializzaPercentualiAzioni, which only adds to the fields.
     */
    private void inizializzaPercentualiBase(){

        this.PercGuerra = 40;
        this.PercArmistizio = 50;
        this.PercPace = 60;
        this.PercDono = 70;
        this.PercDenuncia = 40;
        this.PercTributo = 70;
        this.PercAccordoCommerciale = 50;
        this.PercAccordoRicerca = 50;
        this.PercMatrimonio = 70;
        this.PercAlleanza = 40;
    }

    /**
     * Builds a map from action code to its success percentage for one actor-target pair. It first
     * adds the intesa shift to the Perc fields, then offers candidates by the pair's previous
     * state: at war only the armistice; in truce, peace or alliance a selettore draw picks a
     * bucket of two or three actions, with bucket sizes set by the actor's temperament and policy.
     */
    private Map<Integer, Integer> inizializzaAzioniPossibili(int statoPreesistente, FazioneIntesaDiplomatica intesaDiplomatica,
                                                             int temperamento, int politicaEstera){

        Map<Integer, Integer> listaAzioniPossibili = new HashMap<>();
        int selettore = 0;

        // Hostile raises the three hostile actions by 10 and lowers the seven others by 10;
        // neutral raises only the armistice; friendly mirrors hostile. Any other atteggiamento
        // changes nothing.
        if (intesaDiplomatica.atteggiamento == tipoAtteggiamento.ostile){

            this.PercGuerra = this.PercGuerra + this.BONUS_INTESA;
            this.PercDenuncia = this.PercDenuncia + this.BONUS_INTESA;
            this.PercTributo = this.PercTributo + this.BONUS_INTESA;

            this.PercArmistizio = this.PercArmistizio + this.MALUS_INTESA;
            this.PercPace = this.PercPace + this.MALUS_INTESA;
            this.PercDono = this.PercDono + this.MALUS_INTESA;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + this.MALUS_INTESA;
            this.PercAccordoRicerca = this.PercAccordoRicerca + this.MALUS_INTESA;
            this.PercMatrimonio = this.PercMatrimonio + this.MALUS_INTESA;
            this.PercAlleanza = this.PercAlleanza + this.MALUS_INTESA;

        }else if (intesaDiplomatica.atteggiamento == tipoAtteggiamento.neutrale){

            this.PercArmistizio = this.PercArmistizio + this.BONUS_INTESA;

        }else if (intesaDiplomatica.atteggiamento == tipoAtteggiamento.amichevole){

            this.PercGuerra = this.PercGuerra + this.MALUS_INTESA;
            this.PercDenuncia = this.PercDenuncia + this.MALUS_INTESA;
            this.PercTributo = this.PercTributo + this.MALUS_INTESA;

            this.PercArmistizio = this.PercArmistizio + this.BONUS_INTESA;
            this.PercPace = this.PercPace + this.BONUS_INTESA;
            this.PercDono = this.PercDono + this.BONUS_INTESA;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + this.BONUS_INTESA;
            this.PercAccordoRicerca = this.PercAccordoRicerca + this.BONUS_INTESA;
            this.PercMatrimonio = this.PercMatrimonio + this.BONUS_INTESA;
            this.PercAlleanza = this.PercAlleanza + this.BONUS_INTESA;
        }

        // At war the map holds a single candidate, so the caller's random pick always lands on the
        // armistice.
        if (statoPreesistente == Parametri.STATO_GUERRA()){
            listaAzioniPossibili.put(Parametri.MISDIP_ARMISTIZIO(), this.PercArmistizio);
        }else if (statoPreesistente == Parametri.STATO_TREGUA()){

            // One draw decides which bucket is offered. The branches below test temperament or
            // policy in order, so a faction that is pacifico or isolazionista on either axis takes
            // the first branch even if the other axis is aggressivo or espansionista.
            selettore = Utility.getNumero(1, 100);

            if (temperamento == Parametri.TEMPERAMENTO_PACIFICO() || politicaEstera == Parametri.POLITICA_ISOLAZIONISTA()){

                // Max possibilità di guerra 20%, Proprio a causa della tregua
                if (selettore <= 20){
                    listaAzioniPossibili.put(Parametri.MISDIP_DICHIARA_GUERRA(), this.PercGuerra);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 20 && selettore <= 80){
                    // Trattato di pace o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_TRATTATO_PACE(), this.PercPace);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Invio di un dono o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_EQUILIBRATO() || politicaEstera == Parametri.POLITICA_EQUILIBRATA()){

                // Max possibilità di guerra 50%
                if (selettore <= 50){
                    listaAzioniPossibili.put(Parametri.MISDIP_DICHIARA_GUERRA(), this.PercGuerra);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 50 && selettore <= 80){
                    // Trattato di pace o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_TRATTATO_PACE(), this.PercPace);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Invio di un dono o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_AGGRESSIVO() || politicaEstera == Parametri.POLITICA_ESPANSIONISTA()){

                // Max possibilità di guerra 80%
                if (selettore <= 10){
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }else if (selettore > 10 && selettore <= 20){
                    // Trattato di pace o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_TRATTATO_PACE(), this.PercPace);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Dichiarazione di guerra o richiesta di tributo
                    listaAzioniPossibili.put(Parametri.MISDIP_DICHIARA_GUERRA(), this.PercGuerra);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }

            }
        }else if (statoPreesistente == Parametri.STATO_PACE()){

            // Unlike the truce branch, the middle buckets here use < 80, so a draw of exactly 80
            // falls into the alliance-or-marriage bucket.
            selettore = Utility.getNumero(1, 100);

            if (temperamento == Parametri.TEMPERAMENTO_PACIFICO() || politicaEstera == Parametri.POLITICA_ISOLAZIONISTA()){

                // Max possibilità di denuncia 10%
                if (selettore <= 10){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 10 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_EQUILIBRATO() || politicaEstera == Parametri.POLITICA_EQUILIBRATA()){

                // Max possibilità di denuncia 20%
                if (selettore <= 20){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 20 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_AGGRESSIVO() || politicaEstera == Parametri.POLITICA_ESPANSIONISTA()){

                // Max possibilità di denuncia 30%
                if (selettore <= 30){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 30 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }
        }else if (statoPreesistente == Parametri.STATO_ALLEANZA()){

            // Same structure as peace but with smaller hostile buckets: draws up to 4, 8 or 12, by
            // the actor's character, lead to denunciation or tribute.
            selettore = Utility.getNumero(1, 100);

            if (temperamento == Parametri.TEMPERAMENTO_PACIFICO() || politicaEstera == Parametri.POLITICA_ISOLAZIONISTA()){

                // Max possibilità di denuncia 4%
                if (selettore <= 4){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 4 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_EQUILIBRATO() || politicaEstera == Parametri.POLITICA_EQUILIBRATA()){

                // Max possibilità di denuncia 8%
                if (selettore <= 8){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 8 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }else if (temperamento == Parametri.TEMPERAMENTO_AGGRESSIVO() || politicaEstera == Parametri.POLITICA_ESPANSIONISTA()){

                // Max possibilità di denuncia 12%
                if (selettore <= 12){
                    listaAzioniPossibili.put(Parametri.MISDIP_DENUNCIA(), this.PercDenuncia);
                    listaAzioniPossibili.put(Parametri.MISDIP_RICHIESTA_TRIBUTO(), this.PercTributo);
                }else if (selettore > 12 && selettore < 80){
                    // Accordo commerciale, accordo di ricerca o invio di un dono
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_COMMERCIALE(), this.PercAccordoCommerciale);
                    listaAzioniPossibili.put(Parametri.MISDIP_ACCORDO_RICERCA(), this.PercAccordoRicerca);
                    listaAzioniPossibili.put(Parametri.MISDIP_INVIA_DONO(), this.PercDono);
                }else {
                    // Offerta di un'alleanza o avvicinamento matrimoniale
                    listaAzioniPossibili.put(Parametri.MISDIP_ALLEANZA(), this.PercAlleanza);
                    listaAzioniPossibili.put(Parametri.MISDIP_MATRIMONIO_REALE(), this.PercMatrimonio);
                }

            }
        }

        return listaAzioniPossibili;
    }

    /**
     * Toward Id 0 a marriage is always allowed here; toward an AI faction it depends only on
     * DatiPersonaggio.getDatiPersonaggiPerMatrimonio returning non-zero, queried fresh on each
     * call.
     */
    private boolean verificaDisponibilitaMatrimonio(int idFazione){
        boolean possibile = false;

        if (idFazione == 0){
            possibile = true;
        }else{
            if (DatiPersonaggio.getDatiPersonaggiPerMatrimonio(context) != 0){
                possibile = true;
            }
        }

        return possibile;
    }

    /**
     * Adds the actor's temperament shift, then its foreign-policy shift, to the freshly reset
     * percentages; equilibrato and equilibrata leave them unchanged. Both steps add, so a
     * pacifico, isolazionista faction ends with PercGuerra 40 - 5 - 5 = 30 and PercPace 60 + 5 + 5
     * = 70.
     */
    private void inizializzaPercentualiAzioni(int temperamentoFazione, int politicaEsteraFazione){

        // Aggressivo raises marriage and alliance along with the hostile actions, while lowering
        // armistice, peace, gift and both agreements.
        if (temperamentoFazione == Parametri.TEMPERAMENTO_AGGRESSIVO()){

            this.PercGuerra = this.PercGuerra + BONUS_TEMPERAMENTO;
            this.PercArmistizio = this.PercArmistizio + MALUS_TEMPERAMENTO;
            this.PercPace = this.PercPace + MALUS_TEMPERAMENTO;
            this.PercDono = this.PercDono + MALUS_TEMPERAMENTO;
            this.PercDenuncia = this.PercDenuncia + BONUS_TEMPERAMENTO;
            this.PercTributo = this.PercTributo + BONUS_TEMPERAMENTO;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + MALUS_TEMPERAMENTO;
            this.PercAccordoRicerca = this.PercAccordoRicerca + MALUS_TEMPERAMENTO;
            this.PercMatrimonio = this.PercMatrimonio + BONUS_TEMPERAMENTO;
            this.PercAlleanza = this.PercAlleanza + BONUS_TEMPERAMENTO;

        }else if (temperamentoFazione == Parametri.TEMPERAMENTO_EQUILIBRATO()){
            // Non Cambiano le probabilità
        }else if (temperamentoFazione == Parametri.TEMPERAMENTO_PACIFICO()){

            this.PercGuerra = this.PercGuerra + MALUS_TEMPERAMENTO;
            this.PercArmistizio = this.PercArmistizio + BONUS_TEMPERAMENTO;
            this.PercPace = this.PercPace + BONUS_TEMPERAMENTO;
            this.PercDono = this.PercDono + BONUS_TEMPERAMENTO;
            this.PercDenuncia = this.PercDenuncia + MALUS_TEMPERAMENTO;
            this.PercTributo = this.PercTributo + MALUS_TEMPERAMENTO;
            this.PercAccordoRicerca = this.PercAccordoRicerca + BONUS_TEMPERAMENTO;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + BONUS_TEMPERAMENTO;
            this.PercMatrimonio = this.PercMatrimonio + BONUS_TEMPERAMENTO;
            this.PercAlleanza = this.PercAlleanza + BONUS_TEMPERAMENTO;

        }

        if (politicaEsteraFazione == Parametri.POLITICA_ESPANSIONISTA()){

            this.PercGuerra = this.PercGuerra + BONUS_POLITICA;
            this.PercArmistizio = this.PercArmistizio + MALUS_POLITICA;
            this.PercPace = this.PercPace + MALUS_POLITICA;
            this.PercDono = this.PercDono + MALUS_POLITICA;
            this.PercDenuncia = this.PercDenuncia + BONUS_POLITICA;
            this.PercTributo = this.PercTributo + BONUS_POLITICA;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + MALUS_POLITICA;
            this.PercAccordoRicerca = this.PercAccordoRicerca + MALUS_POLITICA;
            this.PercMatrimonio = this.PercMatrimonio + BONUS_POLITICA;
            this.PercAlleanza = this.PercAlleanza + BONUS_POLITICA;

        }else if (politicaEsteraFazione == Parametri.POLITICA_EQUILIBRATA()){
            // Non cambiano le percentuali
        }else if (politicaEsteraFazione == Parametri.POLITICA_ISOLAZIONISTA()){

            this.PercGuerra = this.PercGuerra + MALUS_POLITICA;
            this.PercArmistizio = this.PercArmistizio + MALUS_POLITICA;
            this.PercPace = this.PercPace + BONUS_POLITICA;
            this.PercDono = this.PercDono + BONUS_POLITICA;
            this.PercDenuncia = this.PercDenuncia + MALUS_POLITICA;
            this.PercTributo = this.PercTributo + MALUS_POLITICA;
            this.PercAccordoCommerciale = this.PercAccordoCommerciale + BONUS_POLITICA;
            this.PercAccordoRicerca = this.PercAccordoRicerca + BONUS_POLITICA;
            this.PercMatrimonio = this.PercMatrimonio + BONUS_POLITICA;
            this.PercAlleanza = this.PercAlleanza + BONUS_POLITICA;

        }
    }
}
