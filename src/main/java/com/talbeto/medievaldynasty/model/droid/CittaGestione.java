/*
 * Builds, in one constructor call, everything a management screen needs for a single city: a
 * description text and an ordered list of AzioneGestionale entries, each with a title, text,
 * explanation, icon name, action type, enabled flag and a current/max value pair. The city record
 * is loaded by id, and its fazione decides the branch. Fazione 0 gets actions for production,
 * accumulation plan, name, defences, mayor and building slots, plus a sorted list of buildings
 * still to build. Any other fazione gets a spy action and, with a spy, a mission action. Reading
 * production queues can also write corrections to the database when a stored state and its queue
 * disagree.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class CittaGestione {
    /**
     * Kept for the whole constructor: every string, resource-key lookup and database helper below
     * is given this context.
     */
    Context context;

    // dati generali città

    public DatiCitta dati;
    public String descrizione;

    /**
     * Insertion order is the order of the entries. For an own city: back, production, accumulation
     * plan, name, defences, mayor, one entry per built building, then one per empty slot. For a
     * foreign city: back, spy, then the mission when a spy is assigned.
     */
    public ArrayList<AzioneGestionale> listaAzioni;
    /**
     * Only filled in the own-city branch, so it stays null for foreign cities.
     */
    public ArrayList<DatiCittaEdifici> listaEdificiCostruiti;
    /**
     * Only filled in the own-city branch, and null otherwise. It holds CittaEdificio objects for
     * building codes not yet built, sorted by ascending turniTotali.
     */
    public ArrayList<UnitaGestionale> listaEdificiDisponibili;



    /**
     * idCitta must resolve to an existing city, because the loaded record is dereferenced straight
     * away with no null check.
     */
    public CittaGestione(int idCitta, Context c) {

        this.context=c;

        DatiCitta datiCitta = DatiCitta.getCittaByID(idCitta,context);
        this.dati=datiCitta;

        // DEFINISCO IL TESTO DESCRITTIVO
        if (datiCitta.fazione == 0) { // la nostra
            descrizione=context.getString(R.string.mng_citta_descrizione);
            // The status line comes from a resource key built from the numeric state, so stato 2
            // reads key "mng_citta_stato_2".
            descrizione+="\n"+ Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_"+String.valueOf(datiCitta.stato),context);

        } else { // straniera
            // Foreign cities start with this generic text. It is replaced only further down, when
            // a spy is assigned.
            descrizione=context.getString(R.string.mng_citta_straniera_descrizione);
        }

        // DEFINISCO LA LISTA DELLE AZIONI DI GESTIONE

        listaAzioni = new ArrayList<>();

        // Added first for both kinds of city. It is disabled with a 0/0 value pair, and the siege
        // branch below can still remove it.
        AzioneGestionale azioneTornaIndietro = new AzioneGestionale(context.getString(R.string.mng_tornaindietro_titolo),
                context.getString(R.string.mng_tornaindietro_descrizione), context.getString(R.string.mng_tornaindietro_spiegazione), "evento_azioni_sovrano_small", tipoAzioneGestionale.chiudiPannello, false,0,0);
        listaAzioni.add(azioneTornaIndietro);

        // LOGICA PER UNITA' CITTA' NOSTRA o STRANIERA
        if (dati.fazione == 0) {
            // produzione
            String descProduzione =context.getString(R.string.mng_citta_ag_produzione_citta_vuota);
            // Null means this city has no production queue entry, and the code below relies on
            // that null check.
            DatiCodaProduzione dcp=  DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione),datiCitta.Id,context);
            int turni_completati = 0;
            int turni_totali=0;
            boolean enabled = false;

            // Entered when the stored state says production is running or when a queue entry
            // exists. If the state says running but no entry is found, the action stays disabled
            // and keeps the empty-city text.
            if (datiCitta.stato == Parametri.CITTA_STATO_PROD_INCORSO() || dcp!=null) {
                // A queue entry with a stored "empty" state is repaired in the database. The local
                // datiCitta.stato is not changed, so the rest of this constructor still sees the
                // old value.
                if (datiCitta.stato == Parametri.CITTA_STATO_PROD_VUOTA() && dcp != null)
                    new DataBaseBOT(context).aggiornaStatoCitta(datiCitta.Id,Parametri.CITTA_STATO_PROD_INCORSO());

                // leggo i dati della produzione
                if (dcp != null) {
                    enabled=true;
                    turni_completati = dcp.turni_completati;
                    turni_totali = dcp.turni_totali;
                    // Remaining turns drive the cost of finishing early. For example, 8 total and
                    // 5 completed gives 3.
                    int differenza = turni_totali - turni_completati;
                    int costo_xp= Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * differenza;
                    // The mayor bonus is a percentage cut done in integer maths. With a cost of 30
                    // and a 20% bonus, the result is 30 - (20*30)/100 = 24.
                    if (datiCitta.sindaco!=0)
                        costo_xp=costo_xp-((new Sindaco(datiCitta.sindaco,context).bonusPercCostoProduzioneCitta*costo_xp)/100);
                    // Fills _NOME_ with the upper-cased production title looked up by the queue's
                    // id_codice, _NUM1_ with the remaining turns and _NUM2_ with the cost.
                    descProduzione = context.getString(R.string.mng_citta_ag_prod_in_corso).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_"+String.valueOf(dcp.id_codice)+"_titolo",context).toUpperCase()).replace("_NUM1_",String.valueOf(differenza)).replace("_NUM2_",String.valueOf(costo_xp));
                }
            }
            AzioneGestionale azioneProduzione = new AzioneGestionale(context.getString(R.string.mng_citta_ag_produzione_titolo),
                    descProduzione, context.getString(R.string.mng_citta_ag_produzione_citta_spiegazione), "produzione_citta", tipoAzioneGestionale.cittaProduzione, enabled,turni_completati,turni_totali);
            listaAzioni.add(azioneProduzione);

            // piano accumulo

            CittaPianoAccumulo cittaPianoAccumulo = new CittaPianoAccumulo(dati.pianoaccumulo,dati.sindaco, dati.Id,context);
            // Shows the plan name in upper case with its own description in brackets. The plan
            // object is built from the city's plan code, mayor and id.
            String descr = context.getString(R.string.mng_citta_ag_piano_descrizione)+" "+cittaPianoAccumulo.nome.toUpperCase()+ " ("+cittaPianoAccumulo.descrizione+")";
            AzioneGestionale azionePianoAccumulo = new AzioneGestionale(context.getString(R.string.mng_citta_eti_piano), descr
                    , context.getString(R.string.mng_citta_ag_piano_spiegazione), "piano_accumulo", tipoAzioneGestionale.cittaPianoAccumolo, false,0,0);
            listaAzioni.add(azionePianoAccumulo);


            // nome citta

            descr= context.getString(R.string.mng_citta_ag_nome_descrizione)+ " "+datiCitta.nome.toUpperCase();
            String titolo= context.getString(R.string.mng_citta_ag_nome_titolo);
            String spiegazione = context.getString(R.string.mng_citta_ag_nome_spiegazione);
            // The icon follows the city level, so level 3 uses "citta_livello_3".
            AzioneGestionale azioneNomeCitta= new AzioneGestionale(titolo,descr,spiegazione,"citta_livello_"+String.valueOf(dati.livello),tipoAzioneGestionale.cittaCambiaNome,false,0,0);
            listaAzioni.add(azioneNomeCitta);

            // slots difese
            CittaDifese difese = new CittaDifese(datiCitta.difese_integrita,datiCitta.difese_livello,context);
            int integrita = difese.integrita;
            int integrita_max = difese.integritaMaxRaggiungibile;
            int difese_livello = difese.livelloMaxRaggiungibile;
            // Integrity and its reachable maximum are zero-padded to two digits, e.g. 7/12 reads
            // "07/12". The level shown is followed by the highest reachable level.
            descr= context.getString(R.string.mng_citta_ag_difese_descrizione).replace("_NUM1_",String.format(Locale.US,"%02d",datiCitta.difese_integrita)+"/"+String.format(Locale.US,"%02d",integrita_max)).replace("_NUM2_",String.valueOf(difese.livello)).replace("_NUM3_",String.valueOf(difese_livello));
            // Looks up a defence-repair queue entry with element code 0. When one exists, the
            // value pair and text switch from integrity to repair progress.
            DatiCodaProduzione dcp_repara_difese = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_ripara_difese),0,datiCitta.Id,context);
            if (dcp_repara_difese  != null) {
                int turni_rimanenti_attuali = dcp_repara_difese.turni_totali - dcp_repara_difese.turni_completati;
                int difesa_costo_xp =Parametri.DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO() * turni_rimanenti_attuali;
                integrita =  dcp_repara_difese.turni_completati;
                integrita_max =  dcp_repara_difese.turni_totali;
                descr= context.getString(R.string.mng_citta_ag_difese_riparazione_in_corso).replace("_NUM1_",String.valueOf(turni_rimanenti_attuali)).replace("_NUM2_",String.valueOf(difesa_costo_xp));
            }
            // Checked after the repair entry, so if both entries exist the upgrade's progress and
            // text overwrite the repair's.
            DatiCodaProduzione dcp_potenzia_difese = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_livello_difese),0,datiCitta.Id,context);
            if (dcp_potenzia_difese != null) {
                int turni_rimanenti_attuali = dcp_potenzia_difese.turni_totali - dcp_potenzia_difese.turni_completati;
                int difese_costo_xp = Parametri.DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO() * turni_rimanenti_attuali;
                integrita =  dcp_potenzia_difese.turni_completati;
                integrita_max =  dcp_potenzia_difese.turni_totali;
                descr= context.getString(R.string.mng_citta_ag_difese_potenziamento_in_corso).replace("_NUM1_",String.valueOf(turni_rimanenti_attuali)).replace("_NUM2_",String.valueOf(difese_costo_xp));
            }
            titolo= context.getString(R.string.mng_citta_ag_eti_slot_difese);
            spiegazione = context.getString(R.string.mng_citta_ag_difese_spiegazione);
            // The defences action is enabled in every case. Its value pair is integrity over max,
            // or the turns of the queue entry that replaced them.
            AzioneGestionale azioneDifese= new AzioneGestionale(titolo,descr,spiegazione,"edificio_difese",tipoAzioneGestionale.cittaDifese,true,integrita,integrita_max);
            listaAzioni.add(azioneDifese);

            // slot sindaco

            int fedelta_citta=0;
            String nome = context.getString(R.string.mng_citta_ag_sindaco_nessuno);
            String url_immagine="sindaco"; // sindaco non assegnato
            descr = context.getString(R.string.mng_loc_citta_ag_sindaco_descrizione);
            spiegazione = context.getString(R.string.mng_loc_citta_ag_sindaco_spiegazione_nessuno);
            boolean abilitato=false;

            // A mayor id of 0 means no mayor: the action stays disabled, uses the default
            // "sindaco" icon and has a value of 0.
            if (dati.sindaco != 0) {
                abilitato=true;
                spiegazione = context.getString(R.string.mng_loc_citta_ag_sindaco_spiegazione);
                Personaggio sin = new Personaggio(dati.sindaco,context);
                nome = sin.nomeCompleto;
                url_immagine=sin.url_immagine;

                Funzionario fun = new Funzionario(dati.sindaco,Parametri.TIPO_PERS_SINDACO(),context);
                // The value shown against a maximum of 100 is the sum of the official's competenza
                // and formazione.
                fedelta_citta=fun.competenza+fun.formazione;

                String descObbedienza = context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase();
                // Appends the skill description and obbedienza, zero-padded, e.g. " [ skill,
                // OBBEDIENZA: 07% ]".
                descr+=" [ " +fun.descSkill+", "+ descObbedienza+": "+String.format(Locale.US,"%02d",fun.obbedienza)+"% ]";

            }
            // Done after the branch, so _NOME_ becomes either the mayor's full name or the "none"
            // text, upper-cased.
            descr=descr.replace("_NOME_",nome.toUpperCase());
            titolo= context.getString(R.string.mng_loc_citta_ag_eti_slot_sindaco);
            AzioneGestionale azioneSindaco = new AzioneGestionale(titolo, descr, spiegazione, url_immagine, tipoAzioneGestionale.cittaSindaco, abilitato, fedelta_citta,100);
            listaAzioni.add(azioneSindaco);

            // popolo slot edifici

            listaEdificiCostruiti=DatiCittaEdifici.getListaSlotByCitta(idCitta,context);

            // Each level adds a fixed number of slots on top of one base slot, e.g. level 2 with 3
            // slots per level gives 7.
            int slot_disponibili_totali = datiCitta.livello*Parametri.CITTA_NUM_SLOT_PER_LIVELLO()+1;

            listaEdificiDisponibili = new ArrayList<>();

            CittaEdificio ce;
            boolean trovato;

            // Building codes run from 1 up to and including NUM_EDIFICI_DISPONIBILI.
            for (int i = 1;i<Parametri.NUM_EDIFICI_DISPONIBILI()+1;i++) {
                // A candidate is built for every code so that its codice can be compared with the
                // built records. Only the unmatched candidates are kept.
                ce = new CittaEdificio(datiCitta.Id,i,datiCitta.sindaco,1, context);

                trovato=false;
                // controllo se è già costruito
                for (DatiCittaEdifici dce : listaEdificiCostruiti) {
                    if (dce.edificio == ce.codice) {
                        trovato=true;
                    }
                }

                if (!trovato) { // è da costruire
                    listaEdificiDisponibili.add(ce);
                }
            }

            // Ascending by total turns, so the quickest buildings to finish come first.
            Collections.sort(listaEdificiDisponibili,new edificiComparator_TURNI());

            // One action per built building. Its text, enabled flag and value pair depend on the
            // building's state.
            for (DatiCittaEdifici dce : listaEdificiCostruiti) {
                String tipoedificio = Utility.getValoreDaChiaveRisorsaFile("mng_unita_edificio_tipo_"+String.valueOf(dce.tipo),context);
                String title = tipoedificio + " - " + Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_"+dce.edificio+"_titolo",context);
                String text = "";
                boolean enabledAzione = false;
                int turnicompleti=0;
                int turni_totali_edificio=0;
                String turni="";
                String costi="";
                // definisco il tipo di info da mostrare in base al tipo di stato edificio

                if (dce.stato == Parametri.EDIFICIO_STATO_DANNEGGIATO()) {
                    // Damaged buildings get a disabled entry. Their numbers are placed into the
                    // text here, not through turni and costi.
                    enabledAzione = false;
                    int integrita_edificio = dce.integrita;
                    int punti_da_ripristinare = 100 - integrita_edificio;
                    // Integer division gives the repair turns, e.g. integrity 40 with 20 points
                    // per turn gives 60/20 = 3.
                    int turni_ripristino = punti_da_ripristinare / Parametri.UNITA_PUNTI_RIPRISTINO_A_TURNO();
                    // controllo la ricerca costruzione
                    Ricerca r = new Ricerca(tipoRicerca.ricerca_costruzione, context);
                    // The construction research discount is a percentage of those turns. With
                    // punteggio 5 and modificatore 10, 5*10*3/100 = 1, so 2 turns remain and the
                    // cost is 2 times the per-turn repair cost.
                    int sconto = (r.punteggio * r.modificatore * turni_ripristino) / 100;
                    turni_ripristino = turni_ripristino - sconto;
                    int costo_xp_riparazione = turni_ripristino * Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO();

                    String descrStato = context.getString(R.string.mng_edificio_stato_eti)+": ";
                    text  = descrStato+context.getString(R.string.mng_edificio_stato_0).replace("_NUM1_",String.valueOf(turni_ripristino)).replace("_NUM2_",String.valueOf(costo_xp_riparazione));

                } else if (dce.stato == Parametri.EDIFICIO_STATO_INCOSTRUZIONE()) {

                    // Looks up the queue entry for this building's construction in this city.
                    DatiCodaProduzione dcpEdificio = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio), dce.edificio, dce.citta, context);
                    if (dcpEdificio != null ) {
                        enabledAzione = true;
                        turni = String.valueOf(dcpEdificio.turni_totali-dcpEdificio.turni_completati);
                        costi = String.valueOf((dcpEdificio.turni_totali-dcpEdificio.turni_completati)* Parametri.UNITA_COSTO_XP_PER_TURNO());
                        turnicompleti = dcpEdificio.turni_completati;
                        turni_totali_edificio = dcpEdificio.turni_totali;

                        String descrStato = context.getString(R.string.mng_edificio_stato_eti) + ": ";
                        text = descrStato + context.getString(R.string.mng_edificio_stato_2);

                    } else {
                        // Under construction but with no queue entry, the building is marked
                        // damaged in the database. For this build it keeps a disabled entry with
                        // empty text.
                        new DataBaseBOT(context).danneggiaCittaEdificio(dce.citta,dce.edificio);

                    }

                } else if (dce.stato == Parametri.EDIFICIO_STATO_ATTIVO()) {
                    // Here the value pair means level over maximum level, and both placeholders
                    // receive those numbers instead of turns and cost.
                    enabledAzione = true;
                    turni = String.valueOf(dce.livello);
                    costi = String.valueOf(Parametri.CITTA_EDIFICIO_LIVELLO_MAX());
                    turni_totali_edificio=Parametri.CITTA_EDIFICIO_LIVELLO_MAX();
                    turnicompleti = dce.livello;

                    String descrStato = context.getString(R.string.mng_edificio_stato_eti) + ": ";
                    text =descrStato + context.getString(R.string.mng_edificio_stato_3);

                } else if (dce.stato == Parametri.EDIFICIO_STATO_POTENZIAMENTO()) {

                    DatiCodaProduzione dcpEdificio = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_livello_edificio) , dce.edificio,dce.citta,context);
                    if (dcpEdificio != null) {
                        enabledAzione = true;
                        turni = String.valueOf(dcpEdificio.turni_totali-dcpEdificio.turni_completati);
                        int diff = dcpEdificio.turni_totali - dcpEdificio.turni_completati;
                        int costo = diff * Parametri.UNITA_COSTO_XP_PER_TURNO();
                        // ricerca matematica
                        Ricerca rr = new Ricerca(tipoRicerca.ricerca_matematica, context);
                        // sconto
                        costo = costo - (rr.modificatore*rr.punteggio);

                        costi =  String.valueOf(costo);
                        turni_totali_edificio = dcpEdificio.turni_totali;
                        turnicompleti = dcpEdificio.turni_completati;

                        String descrStato = context.getString(R.string.mng_edificio_stato_eti) + ": ";
                        text = descrStato + context.getString(R.string.mng_edificio_stato_4);
                    } else {
                        // An upgrade with no queue entry sends the building to the database repair
                        // helper. The entry stays disabled with empty text.
                        new DataBaseBOT(context).riparaCittaEdificio(dce.citta,dce.edificio);
                    }

                } else if (dce.stato == Parametri.EDIFICIO_STATO_RIPARAZIONE()) {

                    DatiCodaProduzione dcpEdificio = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_ripara_edificio), dce.edificio, dce.citta, context);
                    if (dcpEdificio != null ) {
                        enabledAzione = true;
                        turni = String.valueOf(dcpEdificio.turni_totali-dcpEdificio.turni_completati);
                        costi = String.valueOf((dcpEdificio.turni_totali-dcpEdificio.turni_completati)* Parametri.UNITA_COSTO_XP_RIPRISTINO_PER_TURNO());
                        turni_totali_edificio = dcpEdificio.turni_totali;
                        turnicompleti = dcpEdificio.turni_completati;

                        String descrStato = context.getString(R.string.mng_edificio_stato_eti) + ": ";
                        text = descrStato + context.getString(R.string.mng_edificio_stato_5);
                    } else {
                        // A repair with no queue entry calls the same helper and leaves the entry
                        // disabled.
                        new DataBaseBOT(context).riparaCittaEdificio(dce.citta,dce.edificio);
                    }
                }
                // Applied to every state. For damaged buildings the placeholders are already
                // filled and turni and costi are empty, so nothing more changes.
                text = text.replace("_NUM1_",turni);
                text=text.replace("_NUM2_",costi);

                titolo = title;
                String icona = "edificio_" + String.valueOf(dce.edificio);
                spiegazione = context.getString(R.string.mng_edificio_spiegazione);

                // Uses the constructor form that also carries the building code, so the entry can
                // be tied back to its building.
                AzioneGestionale azioneSlotEdificio = new AzioneGestionale(dce.edificio,titolo,text,spiegazione,icona, tipoAzioneGestionale.cittaEdificio,enabledAzione,turnicompleti,turni_totali_edificio);

                listaAzioni.add(azioneSlotEdificio);
            }

            // Free slots are the total minus built buildings. If more are built than the total
            // allows, the result is negative and the loop below adds nothing.
            int slot_disponibili_finale = slot_disponibili_totali - listaEdificiCostruiti.size();



            for (int i =0;i<slot_disponibili_finale;i++) {
                titolo = context.getString(R.string.mng_citta_edificio_0_titolo);
                String text =  context.getString(R.string.mng_citta_edificio_0_descrizione);
                spiegazione = context.getString(R.string.mng_citta_edificio_0_spiegazione);
                String icona =  "edificio_0";
                // Empty slots are listed as disabled entries with a 0/0 value pair.
                AzioneGestionale azioneSlotEdificio = new AzioneGestionale(titolo,text,spiegazione, icona, tipoAzioneGestionale.cittaCostruisciEdificio,false,0,0);
                listaAzioni.add(azioneSlotEdificio);

            }

            // While under siege or taking siege damage, every action is removed, including the
            // back action. The description becomes only the siege text with the number of siege
            // turns. The building lists stay filled.
            if (datiCitta.stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || datiCitta.danni_assedio_per_turno>0) {
                listaAzioni.clear();
                BattagliaAssedioCitta bas = new BattagliaAssedioCitta(datiCitta.Id,datiCitta.regione,context);
                descrizione=context.getString(R.string.mng_citta_stato_2).replace("_NUM_",String.valueOf(bas.turniAssedio));
            }


        } else { // straniera

            // spia

            int fedeltaSpia=0;
            String title = context.getString(R.string.mng_ag_spia_ingaggia_eti);
            String nome = context.getString(R.string.mng_ag_spia_nessuna);
            String url_immagine="evento_intrigo_semplice_small"; // spia non assegnata
            // This local variable hides the descrizione field. The spy action text is built here,
            // and the city description changes only through this.descrizione.
            String descrizione = context.getString(R.string.mng_ag_spia_descrizione);
            String spiegazione = context.getString(R.string.mng_ag_spia_spiegazione_nessuno);
            boolean abilitato=false;

            // A spy id of 0 means none is assigned: the action keeps the "hire" title, the default
            // icon, a disabled flag and a value of 0.
            if (dati.spia != 0) {
                abilitato=true;
                title = context.getString(R.string.mng_ag_spia_gestione_eti);
                spiegazione = context.getString(R.string.mng_ag_spia_spiegazione);
                Personaggio spi = new Personaggio(dati.spia,context);
                nome = spi.nomeCompleto;
                url_immagine=spi.url_immagine;

                Funzionario fun = new Funzionario(dati.spia,Parametri.TIPO_PERS_SPIA(),context);
                // As with the mayor, competenza plus formazione is the value shown against 100.
                fedeltaSpia=fun.competenza+fun.formazione;

                String descObbedienza = context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase();
                descrizione+=" [ " +fun.descSkill+", "+ descObbedienza+": "+String.format(Locale.US,"%02d",fun.obbedienza)+"% ]";

                // descrizione intera della citta'

                this.descrizione = context.getString(R.string.mng_citta_straniera_descrizione_spia).replace("_SPIA_",nome.toUpperCase()).replace("_NOME_",dati.nome.toUpperCase());


            }
            // Fills the action text's _NOME_ with the spy's name or the "none" text.
            descrizione=descrizione.replace("_NOME_",nome.toUpperCase());

            // For foreign cities the siege text is appended to the description and the actions
            // stay in the list, unlike the own-city branch.
            if (datiCitta.stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || datiCitta.danni_assedio_per_turno>0) {
                BattagliaAssedioCitta bas = new BattagliaAssedioCitta(datiCitta.Id,datiCitta.regione,context);
                this.descrizione+=" "+context.getString(R.string.mng_citta_stato_2).replace("_NUM_",String.valueOf(bas.turniAssedio));
            }


            // Added right after the back action for every foreign city, whether or not a spy is
            // assigned.
            AzioneGestionale azioneSpia = new AzioneGestionale(title, descrizione, spiegazione, url_immagine, tipoAzioneGestionale.cittaSpia, abilitato, fedeltaSpia,100);
            listaAzioni.add(azioneSpia);

            // The mission entry exists only when a spy is assigned.
            if (dati.spia != 0) { // missione spia
                // missioni
                String desc = context.getString(R.string.mng_spia_ag_nessuna_missione);
                int turni_completati=0;
                int turni_totali=0;
                boolean enabled=false;

                // The returned record is dereferenced without a check, and a codice_missione of -1
                // means the spy has no mission.
                DatiPersonaggioIncarichi dPI = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(dati.spia,Parametri.TIPO_PERS_SPIA(),context);
                if (dPI.codice_missione != -1) {

                    DatiCodaProduzione dcp = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_sabotaggio),datiCitta.Id,context);
                    if (dcp != null) {
                        // leggo i dati della produzione
                        enabled=true;
                        turni_completati = dcp.turni_completati;
                        turni_totali = dcp.turni_totali;
                        // Same early-finish pricing as city production. For example, 4 remaining
                        // turns at 10 each give 40, and a 25% bonus leaves 40 - 1000/100 = 30.
                        int differenza = turni_totali - turni_completati;
                        int costo_xp= Parametri.SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() * differenza;
                        if (dati.spia!=0)
                            costo_xp=costo_xp-((new Spia(dati.spia,context).bonusPercCostoSabotaggio*costo_xp)/100);
                        desc = context.getString(R.string.mng_spia_ag_missione_in_corso).replace("_NOME_",Utility.getValoreDaChiaveRisorsaFile("mng_citta_sabotaggio_"+String.valueOf(dcp.id_codice)+"_titolo",context).toUpperCase()).replace("_NUM1_",String.valueOf(differenza)).replace("_NUM2_",String.valueOf(costo_xp));
                    } else { // anomalia
                        // The spy has a mission code but no sabotage entry is queued, so the
                        // assignment is reset to -1 in the database. The entry shows "no mission"
                        // and stays disabled.
                        new DataBaseBOT(context).aggiornaAttualeIncarico(dati.Id,-1,dati.spia);
                    }
                }

                title = context.getString(R.string.mng_spia_ag_missione_titolo);
                spiegazione = context.getString(R.string.mng_spia_ag_missione_spiegazione);
                AzioneGestionale azioneMissione = new AzioneGestionale(title, desc, spiegazione, "spia_missione", tipoAzioneGestionale.cittaSabotaggio, enabled, turni_completati,turni_totali);
                listaAzioni.add(azioneMissione);

            }

        }// fine straniere



    }

    /**
     * An inner, non-static comparator, so it needs an enclosing instance, as the sort call above
     * provides. It orders by turniTotali ascending, and equal totals compare as 0.
     */
    public class edificiComparator_TURNI implements Comparator<UnitaGestionale> {
        @Override
        public int compare(UnitaGestionale o1, UnitaGestionale o2) {
            return ( Integer.valueOf(o1.turniTotali)).compareTo(Integer.valueOf(o2.turniTotali));
        }
    }



}
