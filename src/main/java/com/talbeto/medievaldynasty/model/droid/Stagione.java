/*
 * Builds the play content of one quarter of a year. The constructor can first generate and store
 * this quarter's match events. It then reads back the open ones for the year and quarter and turns
 * each stored row into an Evento subclass. Those events become the choices of one opening event,
 * or a lone closing event stands in when nothing is open. Generation starts in
 * generaEventiStagionali, which covers act progression, tutorial, births, funerals, talent,
 * achievement, plot and characteristic events, and in ordinary act seasons calls
 * verificaEventiGestionali to advance defections, subjugations, AI strategy and diplomacy, army
 * upkeep, sieges and finished production queues. Nearly all state lives in the database, written
 * through the shared db helper and read through static Dati lookups that take the context, so
 * every write must happen before caricaEventiAperti reads the rows back; the private registro
 * methods append faction-relation log rows for conquests, sacks, defections and subjugations.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.talbeto.medievaldynasty.MyApplication;
import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

/**
 * Holds the events of one season. In the normal case listaEventi keeps the built Evento objects
 * and evPrincipale is the entry event, whose opening scene offers one choice per element of
 * listaEventi in the same order. When no event is open, listaEventi holds only the closing event
 * and evPrincipale is that same object.
 */
public class Stagione {
    /**
     * Android context passed to every database helper, resource lookup and event constructor in
     * this class, so it must be set before any of them run.
     */
    Context context;
    /**
     * Display name of the season, read from the resource key built as "eti_stagione_" followed by
     * the quarter number, the same key getNomeStagione uses.
     */
    public String nome;
    /**
     * Quarter of the year being played. The generation checks compare it with 1, 2, 3 and 4 to
     * decide which periodic events fire.
     */
    public int numTrimestre;
    /**
     * Year being played. Most periodic checks measure it as an offset from
     * Parametri.ANNO_INIZIALE().
     */
    public int annoCorrente;
    /**
     * Built Evento objects. Their order fixes the index of each choice in the opening scene, so a
     * choice numbered n refers to the event at position n.
     */
    public ArrayList<Evento> listaEventi;
    /**
     * Stored match-event rows that are open for this year and quarter, after the priority filter;
     * each row is dispatched to an Evento subclass in the constructor.
     */
    private ArrayList<DatiEventoPartita>datiListaEventi;
    /**
     * Entry point shown to the player: an EvApertura whose only scene lists every season event as
     * a choice, or an EvChiusura when no rows were loaded.
     */
    public Evento evPrincipale;
    /**
     * Database helper created in the constructor. Every insert, update, delete and event close in
     * this class goes through it, while reads mostly use the static Dati lookups.
     */
    DataBaseBOT db;


    /**Costruttore stagione
     * @param anno anno per il quale eseguire il caricamento
     * @param numT trimestre per il quale eseguire il caricamento
     * @param bNuovo parametro che permette di decidere se eseguire un caricamento ex novo (con generazione di nuovi eventi) oppure semplice caricamento della situazione corrente
     * */
    public Stagione (int anno, int numT, boolean bNuovo, Context cont){
        // The context is stored first because the database helper, the season name lookup and
        // every event constructor below depend on it.
        context = cont;
        // One helper instance per season object; the generation and logging methods all write
        // through this same field.
        db = new DataBaseBOT(context);
        numTrimestre = numT;
        annoCorrente = anno;
        // Resolves the localized season name from the resource key "eti_stagione_<quarter>", so
        // quarter 3 reads the key "eti_stagione_3".
        nome=  Utility.getValoreDaChiaveRisorsaFile("eti_stagione_"+String.valueOf(numTrimestre), context);
        // Starts empty so the closing-event branch below can add to it directly.
        listaEventi = new ArrayList<Evento>();
        // Replaced right away by the loader in either branch; this only guarantees a non-null
        // list.
        datiListaEventi = new ArrayList<DatiEventoPartita>();

        //generazione (o elencazione) della lista degli eventi della stagione e selezione eventi apertura
       if(bNuovo) {
           //genero la lista degli eventi ex-novo e la filtro in relazione alla priorità
           generaEventiStagionali();
           // Order matters: generaEventiStagionali writes new rows to the database, and only then
           // does caricaEventiAperti read the open rows back, so freshly generated events are
           // included.
           datiListaEventi = caricaEventiAperti();
           // caricaEventiAperti has already applied this filter, and a second pass gives back the
           // same list: a list whose priorities are all equal is returned whole, and a
           // single-element list trivially passes, so the result does not change.
           datiListaEventi = filtraPerEventiPrioritari(datiListaEventi);
        }
            else{
                //se ho gli eventi già salvati per una stagione (inizio gioco per esempio)
                //allora mi limito a caricare direttamente la lista eventi senza rigenerarla
                datiListaEventi = caricaEventiAperti();
            }

        // With no open rows, for example after every event of the quarter has been closed, the
        // season offers only the closing scene.
        if(datiListaEventi.size()==0) {
            //se manca la scena di eventi si genera automaticamente la scena di chiusura stagione
            evPrincipale = new EvChiusura(0,"0",0,0,0,context);
            // listaEventi then holds only this closing event, which is also evPrincipale.
            listaEventi.add(evPrincipale);
        }
        else {
            //se ho eventi veri della stagione, allora
            //ogni evento della stagione viene considerato come se fosse l'apertura di una stagione (ma solo titoli e descrizioni per andare nella lista di scelta)
            listaEventi = new ArrayList<>();
            //per ogni evento della stagione
            for (DatiEventoPartita datie : datiListaEventi) {
                // Looks up the event template by the row's id_evento. Its id_classe string, not
                // the match row, decides which Evento subclass is built.
                DatiEvento d = DatiEvento.getDatiEvento(datie.id_evento,context);
                // A row whose template cannot be found is skipped without error and produces no
                // event or choice.
                if(d!=null) {
                    // The dispatch compares id_classe with the name of each tipoClasse constant
                    // via String.valueOf and builds the first matching subclass; a class that
                    // matches no branch adds nothing. Most constructors take the row Id twice plus
                    // year, quarter and context, while some also take rif_parametro and
                    // valore_parametro. One ev_caratteristica case is excluded: a row whose
                    // rif_parametro is "dinastia" matches no branch and is dropped. A row whose
                    // template class is "udienze_semplice", for example, becomes an
                    // EvUdienzeSemplice that also receives the stored characteristic name and
                    // value.
                    if (d.id_classe.equals(String.valueOf(tipoClasse.risorse_semplice)))
                        listaEventi.add(new EvRisorseSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.ricerca_semplice)))
                        listaEventi.add(new EvRicercaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.sudditi_semplice)))
                        listaEventi.add(new EvSudditiSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.diplomazia_semplice)))
                        listaEventi.add(new EvDiplomaziaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.udienze_semplice)))
                        listaEventi.add(new EvUdienzeSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.pubblicita_semplice)))
                        listaEventi.add(new EvPubblicitaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.matrimonio_semplice)))
                        listaEventi.add(new EvMatrimonioSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.banditi_semplice)))
                        listaEventi.add(new EvBanditiSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.ladricorte_semplice)))
                        listaEventi.add(new EvLadricorteSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.esplorazione_semplice)))
                        listaEventi.add(new EvEsplorazioneSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.intrigo_semplice)))
                        listaEventi.add(new EvIntrigoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.cavalieri_semplice)))
                        listaEventi.add(new EvCavalieriSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.ribellione_semplice)))
                        listaEventi.add(new EvRibellioneSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.nascita_semplice)))
                        listaEventi.add(new EvNascitaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.malattia_semplice)))
                        listaEventi.add(new EvMalattiaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.morteimprovvisa_semplice)))
                        listaEventi.add(new EvMorteimprovvisaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.attentato_semplice)))
                        listaEventi.add(new EvAttentatoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.battutacaccia_semplice)))
                        listaEventi.add(new EvBattutacacciaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.cerimonia_semplice)))
                        listaEventi.add(new EvCerimoniaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.dono_semplice)))
                        listaEventi.add(new EvDonoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.litigio_semplice)))
                        listaEventi.add(new EvLitigioSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.corruzione_semplice)))
                        listaEventi.add(new EvCorruzioneSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.calamita_semplice)))
                        listaEventi.add(new EvCalamitaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.furto_semplice)))
                        listaEventi.add(new EvFurtoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.spionaggio_semplice)))
                        listaEventi.add(new EvSpionaggioSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.rituali_semplice)))
                        listaEventi.add(new EvRitualiSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.famigliareale_semplice)))
                        listaEventi.add(new EvFamigliarealeSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.accoglienza_semplice)))
                        listaEventi.add(new EvAccoglienzaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.chiacchiere_semplice)))
                        listaEventi.add(new EvChiacchiereSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.mecenatismo_semplice)))
                        listaEventi.add(new EvMecenatismoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.ev_caratteristica)) && !datie.rif_parametro.equals("dinastia"))
                        listaEventi.add(new EvValoreCaratteristica(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro,context));

                    else if (d.id_classe.equals(String.valueOf(tipoClasse.risorse_composto)))
                        listaEventi.add(new EvRisorseComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.ricerca_composto)))
                        listaEventi.add(new EvRicercaComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.diplomazia_composto)))
                        listaEventi.add(new EvDiplomaziaComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.sudditi_composto)))
                        listaEventi.add(new EvSudditiComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.giustizia_composto)))
                        listaEventi.add(new EvGiustiziaComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.matrimonio_composto)))
                        listaEventi.add(new EvMatrimonioComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.invasione_composto)))
                        listaEventi.add(new EvInvasioneComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.mortebattaglia_semplice)))
                        listaEventi.add(new EvMorteBattagliaSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.crociata_composto)))
                        listaEventi.add(new EvCrociataComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.assedio_composto)))
                        listaEventi.add(new EvAssedioComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.battaglia_composto)))
                        listaEventi.add(new EvBattagliaComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.banchetto_composto)))
                        listaEventi.add(new EvBanchettoComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.torneo_composto)))
                        listaEventi.add(new EvTorneoComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.monumento_composto)))
                        listaEventi.add(new EvMonumentoComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.infrastrutture_composto)))
                        listaEventi.add(new EvInfrastruttureComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.fazioni_alleate_composto)))
                        listaEventi.add(new EvFazioniAlleateComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.barbari_composto)))
                        listaEventi.add(new EvBarbariComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.tesoro_composto)))
                        listaEventi.add(new EvTesoroComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.incidente_composto)))
                        listaEventi.add(new EvIncidenteComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.discorsi_composto)))
                        listaEventi.add(new EvDiscorsiComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.tasse_composto)))
                        listaEventi.add(new EvTasseComposto(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.tutorial_semplice)))
                        listaEventi.add(new EvTutorialSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.terremoto_semplice)))
                        listaEventi.add(new EvTerremotoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.alluvione_semplice)))
                        listaEventi.add(new EvAlluvioneSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.peste_semplice)))
                        listaEventi.add(new EvPesteSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.eruzione_semplice)))
                        listaEventi.add(new EvEruzioneSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.talenti_semplice)))
                        listaEventi.add(new EvTalentiSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.tradimento_semplice)))
                        listaEventi.add(new EvTradimentoSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.achievements_semplice)))
                        listaEventi.add(new EvAchievementsSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.mappa_composto)))
                        listaEventi.add(new EvMappaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.trama_semplice)))
                        listaEventi.add(new EvTramaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context,true));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.incontro_semplice)))
                        listaEventi.add(new EvIncontroSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.prigioniero_semplice)))
                        listaEventi.add(new EvPrigionieroSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.castello_semplice)))
                        listaEventi.add(new EvCastelloSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.raccoltoextra_semplice)))
                        listaEventi.add(new EvRaccoltoextraSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.siccita_semplice)))
                        listaEventi.add(new EvSiccitaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.scissione_semplice)))
                        listaEventi.add(new EvScissioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.nuovosovrano_semplice)))
                        listaEventi.add(new EvNuovoSovranoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.mortesovrano_semplice)))
                        listaEventi.add(new EvMorteSovranoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.parentefunerale_semplice)))
                        listaEventi.add(new EvParenteFuneraleSemplice(datie.Id,d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.ponte_semplice)))
                        listaEventi.add(new EvPonteSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.campagna_composto)))
                        listaEventi.add(new EvCampagnaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.nuovoutensile_semplice)))
                        listaEventi.add(new EvNuovoUtensileSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.usurai_semplice)))
                        listaEventi.add(new EvUsuraiSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.mercato_composto)))
                        listaEventi.add(new EvMercatoComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.benilusso_composto)))
                        listaEventi.add(new EvBeniLussoComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.pascolo_semplice)))
                        listaEventi.add(new EvPascoloSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.fucine_composto)))
                        listaEventi.add(new EvFucineComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.mercenari_semplice)))
                        listaEventi.add(new EvMercenariSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.locanda_composto)))
                        listaEventi.add(new EvLocandaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.cenafamiglia_composto)))
                        listaEventi.add(new EvCenaFamigliaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.torneoarco_semplice)))
                        listaEventi.add(new EvTorneoArcoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.svago_composto)))
                        listaEventi.add(new EvSvagoComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.eroina_semplice)))
                        listaEventi.add(new EvEroinaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.partner_semplice)))
                        listaEventi.add(new EvPartnerSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.lealta_semplice)))
                        listaEventi.add(new EvLealtaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.orda_semplice)))
                        listaEventi.add(new EvOrdaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.popoloindigeno_semplice)))
                        listaEventi.add(new EvPopoloIndigenoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.vichinghi_composto)))
                        listaEventi.add(new EvVichinghiComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.drago_semplice)))
                        listaEventi.add(new EvDragoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.incontrosegreto_semplice)))
                        listaEventi.add(new EvIncontroSegretoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.incaricodelicato_semplice)))
                        listaEventi.add(new EvIncaricoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.complotto_composto)))
                        listaEventi.add(new EvComplottoComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.cavalierevestizione_semplice)))
                        listaEventi.add(new EvCavaliereVestizioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.civiltaperduta_semplice)))
                        listaEventi.add(new EvCiviltaPerdutaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.lettera_semplice)))
                        listaEventi.add(new EvLetteraSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.cavaliereindegno_semplice)))
                        listaEventi.add(new EvCavaliereIndegnoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.eretico_semplice)))
                        listaEventi.add(new EvEreticoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.burrasca_semplice)))
                        listaEventi.add(new EvBurrascaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.pugnalato_semplice)))
                        listaEventi.add(new EvPugnalatoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.imboscata_composto)))
                        listaEventi.add(new EvImboscataComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.cacciastreghe_semplice)))
                        listaEventi.add(new EvCacciaStregheSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.eroeribelle_composto)))
                        listaEventi.add(new EvEroeRibelleComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.prigioni_composto)))
                        listaEventi.add(new EvPrigioniComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.generale_composto)))
                        listaEventi.add(new EvGeneraleComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.battagliacitta_composto)))
                        listaEventi.add(new EvBattagliaCittaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.incendio_semplice)))
                        listaEventi.add(new EvIncendioSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.tornado_semplice)))
                        listaEventi.add(new EvTornadoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.interdizione_semplice)))
                        listaEventi.add(new EvInterdizioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.invernorigido_semplice)))
                        listaEventi.add(new EvInvernoRigidoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.streghe_semplice)))
                        listaEventi.add(new EvStregheSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.barbari_semplice)))
                        listaEventi.add(new EvBarbariSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.spiritimalvagi_semplice)))
                        listaEventi.add(new EvSpiritiMalvagiSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.robinhood_semplice)))
                        listaEventi.add(new EvRobinHoodSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.vichinghi_semplice)))
                        listaEventi.add(new EvVichinghiSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.rivolte_semplice)))
                        listaEventi.add(new EvRivolteSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.arazzobattaglia_composto)))
                        listaEventi.add(new EvArazzoBattagliaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.arazzocaccia_composto)))
                        listaEventi.add(new EvArazzoCacciaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.reliquie_composto)))
                        listaEventi.add(new EvReliquieComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.fuocogreco_composto)))
                        listaEventi.add(new EvFuocoGrecoComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.villaggiabbandonati_composto)))
                        listaEventi.add(new EvVillaggiAbbandonatiComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.passaggiinnevati_composto)))
                        listaEventi.add(new EvPassaggiInnevatiComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.arringa_composto)))
                        listaEventi.add(new EvArringaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.setta_composto)))
                        listaEventi.add(new EvSettaComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.templari_composto)))
                        listaEventi.add(new EvTemplariComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.effettiguerra_composto)))
                        listaEventi.add(new EvEffettiGuerraComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.elefanti_composto)))
                        listaEventi.add(new EvElefantiComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.incubo_composto)))
                        listaEventi.add(new EvIncuboComposto(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.catapulta_semplice)))
                        listaEventi.add(new EvCatapultaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.destriero_semplice)))
                        listaEventi.add(new EvDestrieroSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.disboscazione_semplice)))
                        listaEventi.add(new EvDisboscazioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.fuocogreco_semplice)))
                        listaEventi.add(new EvFuocoGrecoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.lettura_semplice)))
                        listaEventi.add(new EvLetturaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.papa_semplice)))
                        listaEventi.add(new EvPapaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.ritratto_semplice)))
                        listaEventi.add(new EvRitrattoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.sartoria_semplice)))
                        listaEventi.add(new EvSartoriaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.riscatto_semplice)))
                        listaEventi.add(new EvRiscattoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.trappola_semplice)))
                        listaEventi.add(new EvTrappolaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.vino_semplice)))
                        listaEventi.add(new EvVinoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.valanga_semplice)))
                        listaEventi.add(new EvValangaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_funzionario_morte_semplice)))
                        listaEventi.add(new EvGestionaleFunzionarioMorte(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_spia_fugafallita_semplice)))
                        listaEventi.add(new EvGestionaleSpiaFugaFallitaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_spia_fugariuscita_semplice)))
                        listaEventi.add(new EvGestionaleSpiaFugaRiuscitaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_battaglia_semplice)))
                        listaEventi.add(new EvGestionaleBattagliaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_assedio_citta_semplice)))
                        listaEventi.add(new EvGestionaleAssedioCittaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro,datie.valore_parametro, context));
                    else if(d.id_classe.equals(String.valueOf(tipoClasse.gestionale_esercito_costo_semplice)))
                        listaEventi.add(new EvGestionaleEsercitoCostoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_politiche_estere_semplice)))
                        listaEventi.add(new EvGestionalePoliticheEstere(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_politiche_estere_giocatore_semplice)))
                        listaEventi.add(new EvGestionalePoliticheEstereGiocatore(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_ricerca_semplice)))
                        listaEventi.add(new EvGestionaleRicercaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_spionaggio_semplice)))
                        listaEventi.add(new EvGestionaleSpionaggioSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_saccheggio_citta_semplice)))
                        listaEventi.add(new EvGestionaleSaccheggioCittaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_defezione_citta_semplice)))
                        listaEventi.add(new EvGestionaleCittaDefezioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_fazione_sconfitta_semplice)))
                        listaEventi.add(new EvGestionaleFazioneSconfittaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_avvisi_semplice)))
                        listaEventi.add(new EvGestionaleAvvisiSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_funzionario_richiesta_semplice)))
                        listaEventi.add(new EvGestionaleFunzionarioRichiesta(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_funzionario_carriera_semplice)))
                        listaEventi.add(new EvGestionaleFunzionarioCarriera(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_tutorial_semplice)))
                        listaEventi.add(new EvGestionaleTutorialSemplice(datie.Id, d.id_classe,annoCorrente, numTrimestre, datie.Id, context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_atto_inizio)))
                        listaEventi.add(new EvGestionaleAttoInizio(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_atto_fine)))
                        listaEventi.add(new EvGestionaleAttoFine(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_atto_ultimo)))
                        listaEventi.add(new EvGestionaleAttoUltimo(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id,context));
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_amb_miscompleta_semplice)))
                        listaEventi.add(new EvGestionaleAmbMisCompleta(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.rif_parametro, datie.valore_parametro, context));
                        //per gli elementi della coda di produzione mi assicuro che esistano
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_citta_sabotaggio_semplice))) {
                        // For the queue-backed management classes the linked production element
                        // must still exist. verificaEsistenzaCodaProduzione closes the stored
                        // event and returns false when it does not, so the event is neither built
                        // nor shown again in later loads.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleCittaSabotaggioSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_citta_semplice))) {
                        // Same existence check for city production notices; a notice whose queue
                        // element has been removed is closed instead of built.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleCittaSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_esercito_sabotaggio_semplice))) {
                        // Same existence check for army sabotage notices, using the row's
                        // valore_parametro as the queue element to look up.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleEsercitoSabotaggioSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_esercito_semplice))) {
                        // Same existence check for army operation notices.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleEsercitoSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_fazione_semplice))) {
                        // Same existence check for faction mission notices.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleFazioneSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                    else if (d.id_classe.equals(String.valueOf(tipoClasse.gestionale_semplice))) {
                        // Same existence check for the generic completion notices that
                        // verificaEventiGestionali writes for finished production items.
                        if (verificaEsistenzaCodaProduzione(String.valueOf(datie.Id), datie.valore_parametro)) {
                            listaEventi.add(new EvGestionaleSemplice(datie.Id, d.id_classe, annoCorrente, numTrimestre, datie.Id, datie.valore_parametro, context));
                        }
                    }
                }
            }

            //il primo evento è sempre la pagina di riapertura
            evPrincipale = new EvApertura(1, "1", 0, 0, 0, context);
            // The opening event gets exactly one scene, built below.
            ArrayList<Scena> listaScene = new ArrayList<Scena>();
            // ogni evento della stagione diventa una scelta della scena di apertura
            ArrayList<Scelta> copiaListaScelte = new ArrayList<Scelta>();

            // Running index given to each Scelta; because the loop walks listaEventi in order,
            // choice n matches listaEventi.get(n).
            int cnt = 0;
            for (Evento ev : listaEventi) {
                // Plain events load directly when chosen; events whose getTipoScena is composta
                // open their composite scene instead.
                tipoScelta tipoSc = tipoScelta.caricaEvento;
                // se l'evento è a scene composte la scelta apre la scena composta
                if(ev.getTipoScena() == tipoScena.composta)
                    tipoSc = tipoScelta.scenaCompostaApertura;
                // Each choice shows the event's title, image and short description. The remaining
                // arguments are fixed values here (false, nulls, 100, empty strings), so every
                // choice is built the same way apart from its type and texts.
                copiaListaScelte.add(new Scelta(cnt, ev.titolo, ev.url_immagine, false, null, null, 100, "", "",tipoSc, ev.descrizione_breve, context));
                cnt++;
            }
            // creo la Scena iniziale con le scelte e l'associo all'evento principale
            Scena sIniziale = new Scena(evPrincipale.titolo, evPrincipale.descrizione_breve, evPrincipale.url_immagine, evPrincipale.url_soundtrack, copiaListaScelte, context);
            // The initial scene takes its title, short description, image and soundtrack from the
            // opening event and carries the full list of choices.
            listaScene.add(sIniziale);
            // Replaces any scene list the EvApertura constructor may have set, so the opening
            // event shows only this generated scene.
            evPrincipale.listaScene = listaScene;
        }
    }

    /**
     * Returns true when the production-queue element idElemento still exists. When it is missing,
     * it closes the match event idEvento in the database as a side effect and returns false, so
     * the caller both skips the event and prevents it from being loaded again.
     */
    private boolean verificaEsistenzaCodaProduzione(String idEvento, int idElemento)
    {
        // Starts as true, so only a failed lookup changes the outcome.
        boolean esito = true;
        // Looks up the queue element by its id; null here means no queue entry exists for it any
        // more.
        DatiCodaProduzione dc = DatiCodaProduzione.getDatiCoda(idElemento,context);
        if(dc==null) {
            esito = false;
            // Closing is keyed by the event id as a string, matching how the constructor passes
            // String.valueOf(datie.Id).
            db.chiudiEvento(idEvento);
        }
        // Callers build the management event only when this is true.
        return esito;
    }

        /**Procedura per la registrazione della sottomissione di una fazione
     * @param fazione Dati della fazione che viene sottomessa
     */
    private void registroSottomissioneFazione(DatiFazione fazione)
    {
        //scrive sul registro del gioco il dettaglio della sconfitta della fazione
        String descrizione = context.getString(R.string.mng_evs_fazione_sconfitta_registro_successo).replace("_FAZIONE_",fazione.dinastia.toUpperCase()+ " ("+fazione.nome+")");
        // Year and quarter come from the stored game parameters, not from annoCorrente and
        // numTrimestre, so the log row carries whatever date the parameters hold at call time.
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
        // Read together with the year above; both are read at each call, not cached.
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);

        // Writes one relation row from sender 0 to the subjugated faction, keeping that faction's
        // current stato. The fixed code 99, effect 0 and zero priority and request ids mark it as
        // a log entry, not a pending request.
        db.inserisciDatiFazioneRelazioni(
                new DatiFazioneRelazioni(0, //mittente giocatore
                        fazione.Id, //destinatario da azione
                        anno, //anno
                        trimestre, //trimestre
                        99, //codice richiesta
                        fazione.stato, //stato
                        0, //effetto
                        context.getString(R.string.mng_evs_fazione_sconfitta_titolo), //titolo
                        descrizione, //descrizione
                        0, //priorita
                        0, //id richiesta
                        0,//id_risposta
                        context
                )
        );
    }

    /**Procedura per la registrazione della conquista di una città da parte di una fazione in seguito a defezione ad un'altra fazione
     * @param nomeCitta nome della città conquistata
     * @param idFazioneAttaccante id della fazione che ottiene la città
     * @param idFazioneConquistata id della fazione che perde la città
     * */
    private void registroConquistaDefezioneCitta(String nomeCitta, int idFazioneAttaccante, int idFazioneConquistata)
    {
        //scrive sul registro del gioco il dettaglio della defezione
        String descrizione = context.getString(R.string.mng_fazione_defezionecitta_registro);
        //recupero i dati delle due fazioni
        DatiFazione fazi1 = DatiFazione.getFazioneByID(idFazioneAttaccante,context);
        // Both factions are loaded by id, and their dinastia and nome fields are used right after,
        // so both ids must refer to existing factions.
        DatiFazione fazi2 = DatiFazione.getFazioneByID(idFazioneConquistata,context);
        //Sostituisco i segnaposti del testo con i valori reali
        descrizione =  descrizione.replace("_NOME1_",fazi1.dinastia.toUpperCase()+ " ("+fazi1.nome+")");
        // Fills the placeholders of the resource text: _NOME1_ gets the upper-cased dynasty and
        // name of the receiving faction, _NOME2_ those of the losing faction, _CITTA_ the city
        // label. A faction with dinastia "anjou" and nome "Provence", for example, becomes "ANJOU
        // (Provence)".
        descrizione = descrizione.replace("_NOME2_",fazi2.dinastia.toUpperCase()+ " ("+fazi2.nome+")");
        // The city label passed in already includes the region name in brackets, as built by the
        // callers.
        descrizione=descrizione.replace("_CITTA_",nomeCitta);

        //recupero le informazioni di tempo correnti
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
        // The log row reuses the last recorded diplomatic state between the two factions, read
        // just below, so a defection does not by itself change their diplomatic standing in the
        // log.
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
        //recupero l'ultimo stato diplomatico tra le due fazioni per ripeterlo anche nel registro
        int statoDiplomatico = DatiFazioneRelazioni.getUltimoStatoDiplomatico(idFazioneAttaccante,idFazioneConquistata,context);
        //registro l'evento nei registri del gioco
        DatiFazioneRelazioni dfr = new DatiFazioneRelazioni(idFazioneAttaccante, //mittente
                idFazioneConquistata, //destinatario da azione
                anno, //anno
                trimestre, //trimestre
                99, //codice richiesta
                statoDiplomatico, //stato
                -5, //effetto
                nomeCitta, //titolo
                descrizione, //descrizione
                0, //priorita
                0, //id richiesta
                0,//id_risposta
                context);
        // The row uses code 99 and effect -5, with the city label as title; it goes from the
        // receiving faction to the losing one.
        db.inserisciDatiFazioneRelazioni(dfr);

    }

    /**Procedura per la registrazione della conquista di una città da parte di una fazione
     * @param nomeCitta nome della città conquistata
     * @param idFazioneAttaccante id della fazione che ha attaccato la fazione nemica e la città
     * @param idFazioneConquistata id della fazione nemica
     * @param bConquista boleano per definire se eseguire un registro di conquista o semplice saccheggio
     * */
    private void registroConquistaSaccheggioCitta(boolean bConquista, String nomeCitta, int idFazioneAttaccante, int idFazioneConquistata)
    {
        // Either id being -1 means a side could not be resolved, and nothing is written; this
        // method never throws for that case.
        if(idFazioneAttaccante!=-1 && idFazioneConquistata !=-1) {
            //scrive sul registro del gioco il dettaglio della conquista o saccheggio
            String descrizione = context.getString(R.string.mng_fazione_conquista_registro);
            // The same placeholders are filled in both cases, and only the resource text differs
            // between conquest and sack.
            if (!bConquista)
                descrizione = context.getString(R.string.mng_fazione_saccheggio_registro);
            //recupero i dati delle due fazioni
            DatiFazione fazi1 = DatiFazione.getFazioneByID(idFazioneAttaccante,context);
            // Both factions must exist, because their dinastia and nome fields are read without a
            // null check.
            DatiFazione fazi2 = DatiFazione.getFazioneByID(idFazioneConquistata,context);
            //Sostituisco i segnaposti del testo con i valori reali
            descrizione =  descrizione.replace("_NOME1_",fazi1.dinastia.toUpperCase()+ " ("+fazi1.nome+")");
            // Both placeholders use the same "DYNASTY (name)" format as the defection log.
            descrizione = descrizione.replace("_NOME2_",fazi2.dinastia.toUpperCase()+ " ("+fazi2.nome+")");
            // The city label already carries the region name supplied by the caller.
            descrizione=descrizione.replace("_CITTA_",nomeCitta);

            //recupero le informazioni di tempo correnti
            int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
            // Date values come from the stored parameters at the moment of logging.
            int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
            //registro l'evento nei registri del gioco
            DatiFazioneRelazioni dfr = new DatiFazioneRelazioni(idFazioneAttaccante, //mittente
                    idFazioneConquistata, //destinatario da azione
                    anno, //anno
                    trimestre, //trimestre
                    99, //codice richiesta
                    Parametri.STATO_GUERRA(), //stato
                    -5, //effetto
                    nomeCitta, //titolo
                    descrizione, //descrizione
                    0, //priorita
                    0, //id richiesta
                    0,//id_risposta
                    context);
            // Unlike the defection log, the stored state is always Parametri.STATO_GUERRA(), so a
            // conquest or sack records the two factions as at war; the effect is -5 here too.
            db.inserisciDatiFazioneRelazioni(dfr);
        }
    }

    /**
     * Runs the periodic management simulation for the current year and quarter and writes its
     * results straight to the database: periodic advice, unspent research, defections and
     * subjugations, AI strategic and diplomatic moves, army upkeep, sieges, and the effects of
     * every completed production item. The periodic steps are gated by year offsets from
     * ANNO_INIZIALE and by the quarter, while the siege and production steps run on every call. It
     * is reached from generaEventiStagionali only in ordinary act seasons.
     */
    private ArrayList<DatiEventoPartita> verificaEventiGestionali()
    {
        // Events are inserted as they are created. Nothing in this method adds to this list, so
        // the caller's insert loop receives it empty; it is only scanned when merging army
        // improvement notices.
        ArrayList<DatiEventoPartita> listaGestionale = new ArrayList<>();
        //avvisi gestionali periodici
        if( annoCorrente >= Parametri.ANNO_INIZIALE() && (annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.CONSIGLI_GESTIONALI_RICORRENZA()==0 && numTrimestre ==2) {
            // Template loaded by class; the match row below keeps its texts, priority, type and
            // image but uses timeline 0.
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_avvisi_semplice,context);
            // The last value before the context is 0 here, so the advice event carries no linked
            // id.
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,d.tipo_evento, d.url_immagine,getNomeStagione(numTrimestre,context),0,context);
            // Written immediately, before the later steps, so it is in the database even if a
            // later step fails.
            db.inserisciDatiEventoPartita(datie);
        }

        //se il progresso scientifico supera il valore di ricerche usate
        //vuol dire che ci sono ancora punti ricerca da spendere
        int progScientifico = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico,context)/100;
        // Scientific progress is divided by 100 with integer division, so a progress value of 250
        // gives 2 available points. In quarter 4, if fewer than that many research points have
        // been used, a reminder event is written.
        if(DatiParametri.getPuntiRicercaUsati(context)<progScientifico && numTrimestre ==4) {
            // Unlike most management events this one keeps the template's timeline value and
            // passes tipo_evento as a string.
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_ricerca_semplice,context);
            // The linked value is 0, so the research reminder refers to no specific element.
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,String.valueOf(d.tipo_evento), d.url_immagine,getNomeStagione(numTrimestre,context),0,context);
            db.inserisciDatiEventoPartita(datie);
        }

        //Registra l'eventuale arrivo di defezioni di città e sottomissioni di fazioni
        if((annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.FAZIONI_ANNI_AZIONIVARIE_RICORRENZA()==0 && numTrimestre==1) {
            // Defections and subjugations are evaluated in quarter 1 of years whose offset from
            // the start is a multiple of FAZIONI_ANNI_AZIONIVARIE_RICORRENZA().
            // FazioneAIAzioniVarie fills listaDefezioniCitta and listaFazioniSconfitte when it is
            // constructed, and the loops below act on those lists.
            FazioneAIAzioniVarie fazioneAIAzioniVarie = new FazioneAIAzioniVarie(context);
            //defezione città
            if (fazioneAIAzioniVarie.listaDefezioniCitta.size() > 0) {
                // Each defecting city is handled in one of two ways: a city owned by another
                // faction passes to faction 0, while a city of faction 0 passes to the enemy
                // faction recorded in idFazNemicaCultura, but only when faction 0 keeps another
                // city.
                for (DatiCitta dciu : fazioneAIAzioniVarie.listaDefezioniCitta) {
                    //se la città appartiene a una fazione diversa dalla 0 passa alla fazione 0
                    if(dciu.fazione!=0)
                    {
                        //Registra un evento nella partita per loggare
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_defezione_citta_semplice, context);
                        // The event parameter encodes new and previous owner as "new|old", here
                        // "0|<old faction>", and the city id is passed as the linked value.
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                "0|" + String.valueOf(dciu.fazione), d.url_immagine, getNomeStagione(numTrimestre, context),dciu.Id,context);

                        // The event is written before ownership changes, so the log row and the
                        // ownership update that follow describe the same defection.
                        db.inserisciDatiEventoPartita(datie);

                        //scrive sul registro una nota
                        registroConquistaDefezioneCitta(dciu.nome + " (" + DatiRegione.getNomeRegione(dciu.regione,context) + ")",0,dciu.fazione);
                        //aggiorna fazione possessore
                        db.aggiornaFazione(dciu.Id,0);
                        //aggiorna lo stato della produzione della città a `vuota`
                        db.aggiornaStatoCitta(dciu.Id, Parametri.CITTA_STATO_PROD_VUOTA());

                        //parcheggia in attesa di ordini tutti gli eserciti impegnati sulla città
                        ArrayList<DatiCodaProduzione> listaDatiCodaProduzione = DatiCodaProduzione.getListaAttivitaMilitariSuCitta(dciu.Id,context);
                        // Every army with a military activity queued on this city is set back to
                        // waiting, since its target has changed owner.
                        for (DatiCodaProduzione datiCodaProduzione : listaDatiCodaProduzione) {
                            // The army id is the queue element's id_padre; both state and
                            // operation are reset to the waiting values.
                            db.aggiornaStatoEsercito(datiCodaProduzione.id_padre, Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                        }
                        // A spy placed in the city is detached from it and its assignment cleared
                        // with the same call form used for other released officials (0, -1, id).
                        if(dciu.spia != 0) {
                            // Clears the city's spy slot so the new owner starts with none.
                            db.assegnaSpiaCitta(dciu.Id,0);
                            // Frees the spy character; the same call appears again below after the
                            // queue cleanup.
                            db.aggiornaAttualeIncarico(0,-1,dciu.spia);
                        }
                        //riattiva gli edifici della città
                        db.riattivaCittaEdifici(dciu.Id);
                        //elimina tutti i precedenti elementi di quella città in coda
                        db.deleteAllDatiCodaProduzioneCitta(dciu.Id);
                        //sgancia la spia (se presente) dalla città
                        if(dciu.spia != 0)
                            db.aggiornaAttualeIncarico(0,-1,dciu.spia);

                        //rimette in attesa gli eserciti che difendevano la città
                        ArrayList<DatiEsercito>listaDatiEsercito = DatiEsercito.getEsercitiDifensoriCitta(dciu.Id,context);
                        // Armies defending the city for its former owner are set to waiting, so
                        // none stays bound to a city it no longer serves.
                        for (DatiEsercito datiEsercito : listaDatiEsercito) {
                            db.aggiornaStatoEsercito(datiEsercito.Id, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                        }
                    }
                    //se la città appartiene alla fazione 0
                    else{
                        //Registra un evento nella partita per loggare
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_defezione_citta_semplice, context);

                        // The parameter names the enemy faction from idFazNemicaCultura as new
                        // owner and 0 as old owner. It is written even when the transfer below
                        // does not happen.
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                String.valueOf(fazioneAIAzioniVarie.idFazNemicaCultura) + "|" + String.valueOf(dciu.fazione), d.url_immagine, getNomeStagione(numTrimestre, context),dciu.Id, context);

                        // Like the branch above, the event is stored before any ownership change.
                        db.inserisciDatiEventoPartita(datie);
                        //la città passa alla fazione nemica solo se la fazione 0 ha più di una città
                        int catt = DatiCitta.getListaCittaByFazione(0,context).size();
                        // A city of faction 0 changes hands only while faction 0 holds more than
                        // one city: with 3 cities it passes to the enemy, with 1 it stays and the
                        // player's influence there is reset to 100.
                        if(catt>1) {
                            //scrive sul registro una nota
                            registroConquistaDefezioneCitta(dciu.nome + " (" + DatiRegione.getNomeRegione(dciu.regione,context) + ")",fazioneAIAzioniVarie.idFazNemicaCultura,0);
                            //aggiorna fazione possessore
                            db.aggiornaFazione(dciu.Id,fazioneAIAzioniVarie.idFazNemicaCultura);
                            //parcheggia in attesa di ordini tutti gli eserciti impegnati sulla città
                            ArrayList<DatiCodaProduzione> listaDatiCodaProduzione = DatiCodaProduzione.getListaAttivitaMilitariSuCitta(dciu.Id,context);
                            // Same release of armies queued on the city as in the other branch.
                            for (DatiCodaProduzione datiCodaProduzione : listaDatiCodaProduzione) {
                                db.aggiornaStatoEsercito(datiCodaProduzione.id_padre, Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                            }
                            // Same detaching of the spy from the city before it changes owner.
                            if(dciu.spia != 0) {
                                db.assegnaSpiaCitta(dciu.Id,0);
                                db.aggiornaAttualeIncarico(0,-1,dciu.spia);
                            }
                            //riattiva gli edifici della città
                            db.riattivaCittaEdifici(dciu.Id);
                            //elimina tutti i precedenti elementi di quella città in coda
                            db.deleteAllDatiCodaProduzioneCitta(dciu.Id);
                            //sgancia il sindaco (se presente) dalla città,
                            //per far sì che il funzionario torni libero
                            if(dciu.sindaco != 0)
                                db.aggiornaAttualeIncarico(0,-1,dciu.sindaco);

                            //rimette in attesa gli eserciti che difendevano la città
                            ArrayList<DatiEsercito>listaDatiEsercito = DatiEsercito.getEsercitiDifensoriCitta(dciu.Id,context);
                            // Armies defending the lost city are set to waiting, mirroring the
                            // other branch.
                            for (DatiEsercito datiEsercito : listaDatiEsercito) {
                                db.aggiornaStatoEsercito(datiEsercito.Id, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                            }
                        }
                        else{
                            //L'influenza del giocatore nella città torna a 100
                            db.modificaInfluenzaGiocatore(dciu.Id, 100);
                        }
                    }

                }
            }

            //sottomissione delle fazioni
            if (fazioneAIAzioniVarie.listaFazioniSconfitte.size() > 0) {
                // Each defeated faction becomes subjugated. The event records its ambassador id as
                // text and the faction id as the linked value, and a relation log row is then
                // written through registroSottomissioneFazione.
                for (DatiFazione dfie : fazioneAIAzioniVarie.listaFazioniSconfitte) {
                    //Registra un evento nella partita per loggare
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_fazione_sconfitta_semplice, context);
                    // The ambassador id goes in as a string, so a faction without ambassador
                    // stores "0".
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            String.valueOf(dfie.ambasciatore) , d.url_immagine, getNomeStagione(numTrimestre, context),dfie.Id, context);

                    // The event is inserted before the faction status changes, matching the order
                    // used for defections.
                    db.inserisciDatiEventoPartita(datie);

                    //assegna alla fazione lo status di sottomessa
                    DatiFazione.soggiogaFazione(dfie.Id,context);

                    //Scrive sul registro del gioco l'avvenuta sottomissione della fazione
                    registroSottomissioneFazione(dfie);

                }
            }
        }

        //verifica azioni strategiche delle fazioni
        if(annoCorrente >= Parametri.ANNO_INIZIALE()+Parametri.FAZIONI_ANNI_AZIONISTRATEGICHE_INIZIO() && (annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.FAZIONI_ANNI_AZIONISTRATEGICHE_RICORRENZA()==0) {
            // Strategic actions start FAZIONI_ANNI_AZIONISTRATEGICHE_INIZIO() years after the
            // start and repeat every FAZIONI_ANNI_AZIONISTRATEGICHE_RICORRENZA() years, in every
            // quarter of a qualifying year, because no quarter is tested. The object works out the
            // actions when constructed and leaves a text report.
            FazioneAIAzioniStrategiche azioniStrategiche = new FazioneAIAzioniStrategiche(numTrimestre, context);
            //se il rapporto non è vuoto va scritto un evento per avvisare il giocatore
            if (!azioniStrategiche.rapportoEventi.equals("")) {
                //Registra un evento nella partita per loggare
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_spionaggio_semplice, context);
                // The whole report text is stored as the event parameter, so the event shows
                // whatever the strategic pass produced.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        azioniStrategiche.rapportoEventi, d.url_immagine, getNomeStagione(numTrimestre, context),0,context);

                // Only one spy report event is written per call, whatever the number of actions it
                // describes.
                db.inserisciDatiEventoPartita(datie);
            }
        }

        //verifica gestione politiche estere con fazioni AI
        if(annoCorrente >= Parametri.ANNO_INIZIALE()+Parametri.FAZIONI_ANNI_AZIONIDIPLOMATICHE_INIZIO() && (annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.FAZIONI_ANNI_AZIONIDIPLOMATICHE_RICORRENZA()==0 && numTrimestre == 3) {
            // Diplomacy between AI factions runs in quarter 3 of qualifying years, from
            // FAZIONI_ANNI_AZIONIDIPLOMATICHE_INIZIO() years after the start and then every
            // FAZIONI_ANNI_AZIONIDIPLOMATICHE_RICORRENZA() years; the constructor builds two
            // mission lists, one toward AI factions and one toward the player.
            FazioneAIAzioniDiplomache azioniDiplomatiche = new FazioneAIAzioniDiplomache(context);

            //Con altre fazioni
            if (azioniDiplomatiche.listaMissioniVersoIA.size() > 0) {
                // Each mission between AI factions is written as a relation row carrying its code,
                // updated state and effect, so the diplomatic history is kept in the relation
                // table.
                for(FazioneAIMissioniDiplomatiche fazioneAIMissioniDiplomatiche:azioniDiplomatiche.listaMissioniVersoIA ) {
                    //salva nel registro delle fazioni la decisione
                    db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(
                            fazioneAIMissioniDiplomatiche.idFazioneOrigine //id mittente
                            , fazioneAIMissioniDiplomatiche.idFazioneDestinazione //id destinatario
                            , annoCorrente //anno
                            , numTrimestre //trimestre
                            , fazioneAIMissioniDiplomatiche.codice //richiesta
                            , fazioneAIMissioniDiplomatiche.statoDiplomaticoAggiornato //stato
                            , fazioneAIMissioniDiplomatiche.effettoIntesaDiplomatica //effetto
                            , fazioneAIMissioniDiplomatiche.titolo //titolo
                            , fazioneAIMissioniDiplomatiche.descrizione //descrizione
                            , 0 // priorita
                            , 0 //id_richiesta
                            , 0 //id_risposta
                            , context
                    ));
                }
                // One summary event carries the report text for all AI-to-AI missions, and it is
                // written only when at least one such mission exists.
                String descr = azioniDiplomatiche.rapportoEventi;
                //Registra un evento nella partita per loggare
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_politiche_estere_semplice, context);
                // Like the spy report, the text goes in as the parameter and the linked value is
                // 0.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        descr, d.url_immagine, getNomeStagione(numTrimestre, context),0,context);

                // Written after all relation rows of the pass.
                db.inserisciDatiEventoPartita(datie);
            }
            //verso il giocatore
            if (azioniDiplomatiche.listaMissioniVersoGiocatore.size() > 0) {
                // Each mission aimed at the player is stored as a relation row, and its new row
                // id, cast from the returned long to int, links the event created next so the
                // event can find the request.
                for(FazioneAIMissioniDiplomatiche fazioneAIMissioniDiplomatiche:azioniDiplomatiche.listaMissioniVersoGiocatore ) {
                    //trasforma direttamente la decisione in un evento diplomatico
                    int idDatiFazioneRelazioni = (int)  db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(
                            fazioneAIMissioniDiplomatiche.idFazioneOrigine //id mittente
                            , fazioneAIMissioniDiplomatiche.idFazioneDestinazione //id destinatario
                            , annoCorrente //anno
                            , numTrimestre //trimestre
                            , fazioneAIMissioniDiplomatiche.codice //richiesta
                            , fazioneAIMissioniDiplomatiche.statoDiplomaticoAggiornato //stato
                            , fazioneAIMissioniDiplomatiche.effettoIntesaDiplomatica //effetto
                            , fazioneAIMissioniDiplomatiche.titolo //titolo
                            , fazioneAIMissioniDiplomatiche.descrizione //descrizione
                            , 0
                            , 0 //id_richiesta
                            , 0 //id_risposta
                            , context
                    ));

                    //Crea un evento nella partita legato alla relazione appena salvata
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_politiche_estere_giocatore_semplice, context);
                    // The event has an empty parameter and uses the relation row id as its linked
                    // value, so each player-facing mission gets its own event.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            "", d.url_immagine, getNomeStagione(numTrimestre, context),idDatiFazioneRelazioni,context);

                    // One event is stored per mission to the player, unlike the single summary for
                    // AI-to-AI missions.
                    db.inserisciDatiEventoPartita(datie);
                }
            }

        }


        //registra l'evento dei costi di mantenimento dell'esercito
        if((annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.ESERCITO_SOSTENTAMENTO_RICORRENZA()==0 && numTrimestre==4) {
            // Upkeep is checked in quarter 4 of years whose offset is a multiple of
            // ESERCITO_SOSTENTAMENTO_RICORRENZA(); EsercitoMantenimento computes the total when
            // constructed.
            EsercitoMantenimento esercitoMantenimento = new EsercitoMantenimento(context);
            // The notice is written only when the total exceeds 37; a total of exactly 37 or less
            // produces no event.
            if (esercitoMantenimento.totaleCostoMantenimento > 37) {
                //Registra un evento nella partita per loggare
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_esercito_costo_semplice, context);
                // The parameter is the template's tipo_evento as text and no element is linked.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento), d.url_immagine, getNomeStagione(numTrimestre, context),0,context);
                db.inserisciDatiEventoPartita(datie);
            }
        }

        //gestione delle città sotto assedio
        ArrayList<DatiCitta> listaCitta = DatiCitta.getListaCittaSottoAssedio(-1,context);
        // Every besieged city is processed on every call, whatever the year or quarter. The -1
        // argument is passed unchanged to the lookup.
        for(DatiCitta dc:listaCitta) {
            // Evaluates the siege of this city in its region and gives the attacking army and
            // faction, whether a battle is due, and the defence damage.
            BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(dc.Id, dc.regione, context);
            //se esiste effettivamente un esercito su cui intervenire
            if (battaglia.idEsercitoAttacco != -1 && battaglia.idFazioneAttacco != -1) {
                // An active battle creates an event for playing it, with the city id as parameter
                // and the region as linked value; the city does not fall in the same call.
                if (battaglia.attivazioneBattaglia) {
                    //Registra un evento nella partita per giocare la battaglia di assedio in corso
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_battaglia_semplice, context);
                    // The parameter holds the city id as text so the battle event can find the
                    // besieged city.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            String.valueOf(dc.Id), d.url_immagine, getNomeStagione(numTrimestre, context),dc.regione,context);
                    // Nothing else changes for the city in this case.
                    db.inserisciDatiEventoPartita(datie);

                }
                //se l'integrità delle difese è a 0 la città cade in mano all'assediante
                else if (dc.difese_integrita <= 0) {
                    // The city falls when defence integrity has reached zero or less. The
                    // normalization step runs first, before the falling city's fields, read
                    // earlier into dc, are used below.
                    db.normalizzaMinimoValoreDifeseCitta();

                    //sgancia il sindaco (se presente) dalla città,
                    //per far sì che il funzionario torni libero
                    if (dc.sindaco != 0) {
                        // The city's mayor slot is emptied before ownership changes.
                        db.assegnaSindacoCitta(dc.Id, 0);
                        // Frees the mayor character with the same (0, -1, id) call form used for
                        // other released officials.
                        db.aggiornaAttualeIncarico(0, -1, dc.sindaco);
                    }
                    //abbassa l'ordine pubblico della città a causa dell'avvenuta conquista
                    db.abbassaOrdinePubblicoPerConquista(dc.Id,Parametri.CITTA_CONQUISTATA_PERCENTUALEPERDITA_ORDINEPUBBLICO());
                    //danneggia gli edifici della città
                    db.danneggiaCittaEdifici(dc.Id);
                    //se il livello delle difese era superiore a 1 lo riporta a 1
                    if (dc.difese_livello > 1) {
                        // Defences above level 1 are set back to 1 after the fall; a city already
                        // at level 1 keeps it.
                        db.aumentaLivelloDifeseCitta(dc.Id, 1);
                    }

                    //chiude gli eventi di battaglia della città già caduta
                    db.chiudeEventiPartitaBattagliaCittaGiaCaduta(dc.Id);

                    //rimette in attesa gli eserciti assedianti diversi dall'esercito attaccante
                    ArrayList<DatiEsercito> listaDatiEsercitoAssedianti = DatiEsercito.getEsercitiAssedianti(dc.Id,context);
                    // Every besieging army other than the one credited with the victory is set
                    // back to waiting.
                    for (DatiEsercito de : listaDatiEsercitoAssedianti) {
                        // The victorious army is excluded because its new state is set below,
                        // either waiting after a sack or city defence after a conquest.
                        if(de.Id != battaglia.idEsercitoAttacco) {
                            // State and operation both go back to the waiting values.
                            db.aggiornaStatoEsercito(de.Id, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                        }
                    }
                    // The defender's remaining cities decide between sack and conquest. The size
                    // test is immediately below.
                    ArrayList<DatiCitta> listaCittaPossedute = DatiCitta.getListaCittaByFazione(dc.fazione,context);
                    //se la fazione difensora ha al massimo questa città la città viene saccheggiata, altrimenti conquistata
                            if (listaCittaPossedute.size() <= 1 && battaglia.idFazioneAttacco != 0) {
                        // A sack happens when the defender owns at most this city and the attacker
                        // is not faction 0: a defender with a single city attacked by faction 4
                        // keeps the city but has it sacked, while any attack by faction 0, or a
                        // defender with two or more cities, leads to conquest. In the sack case an
                        // attacking faction id of 99 also deletes its army.
                        if (battaglia.idFazioneAttacco == 99)
                            db.cancellaEsercito(battaglia.idEsercitoAttacco, context);
                        // After a sack the city's production state is emptied and the per-turn
                        // defence damage is cleared, ending the siege.
                        db.aggiornaStatoCitta(dc.Id, Parametri.CITTA_STATO_PROD_VUOTA());
                        //azzera i danni alle difese per turno
                        db.aggiornaDannoDifesePerTurno(dc.Id, 0);
                        //se la città è della fazione 0 riattiva l'eventuale produzione in coda
                        if (dc.fazione == 0)
                            verificaRiattivazioneProduzioneInCorso(dc.Id);

                        //scrive sul registro una nota
                        registroConquistaSaccheggioCitta(false, dc.nome + " (" + DatiRegione.getNomeRegione(dc.regione,context) + ")", battaglia.idFazioneAttacco,dc.fazione);
                        //rimette in attesa l'esercito attaccante
                        db.aggiornaStatoEsercito(battaglia.idEsercitoAttacco, Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());


                        // When faction 0 is the defender, an assedio_composto event is created for
                        // the player to play. For any other defender a sack log event is written.
                        // Both carry "attacking army|defending faction" as parameter and the city
                        // id as linked value.
                        if (dc.fazione == 0) {
                            //Crea un evento nella partita per l'assedio della città
                            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.assedio_composto, context);
                            // The parameter encodes the attacking army id and the defender's
                            // faction separated by "|".
                            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                    String.valueOf(battaglia.idEsercitoAttacco) + "|"+ String.valueOf(dc.fazione), d.url_immagine, getNomeStagione(numTrimestre, context),dc.Id,context);


                            // Stored like the other siege events so the constructor builds an
                            // EvAssedioComposto from it.
                            db.inserisciDatiEventoPartita(datie);
                        }
                        else {
                            //Registra un evento nella partita per loggare il saccheggio
                            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_saccheggio_citta_semplice, context);
                            // Uses the same parameter layout as the player's siege event, so both
                            // can be read the same way.
                            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                    String.valueOf(battaglia.idEsercitoAttacco) + "|"+ String.valueOf(dc.fazione), d.url_immagine, getNomeStagione(numTrimestre, context),dc.Id,context);

                            // Only logged for non-player defenders.
                            db.inserisciDatiEventoPartita(datie);
                        }
                    }
                    //altrimenti la città viene conquistata dalla fazione dell'esercito attaccante
                    else {
                        //Crea un evento nella partita per loggare la vittoria finale dell'assedio
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_assedio_citta_semplice, context);
                        // A conquest first records the assault-victory event with the same
                        // "army|faction" parameter and the city id.
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                String.valueOf(battaglia.idEsercitoAttacco) + "|"+ String.valueOf(dc.fazione), d.url_immagine, getNomeStagione(numTrimestre, context),dc.Id,context);

                        // Written before the ownership update below.
                        db.inserisciDatiEventoPartita(datie);
                        //libera gli eserciti impegnati sulla città e cancella le relative attività in coda
                        ArrayList<DatiCodaProduzione> listaDatiCodaProduzione = DatiCodaProduzione.getListaAttivitaMilitariSuCitta(dc.Id,context);
                        // Every army queued for a military action on the conquered city is set to
                        // waiting, and its queue entry is deleted one by one.
                        for (DatiCodaProduzione datiCodaProduzione : listaDatiCodaProduzione) {
                            // The army is the queue element's parent.
                            db.aggiornaStatoEsercito(datiCodaProduzione.id_padre, Parametri.ES_STATO_INATTESA(),Parametri.ES_OPER_INATTESA());
                            // Removes that single queue row by id. The broader deletion below then
                            // clears any other rows of the city.
                            db.deleteDatiCodaProduzioneByID(datiCodaProduzione.Id);
                        }

                        // A spy stationed in the city is detached and freed before the new owner
                        // takes it.
                        if(dc.spia != 0) {
                            db.assegnaSpiaCitta(dc.Id,0);
                            db.aggiornaAttualeIncarico(0,-1,dc.spia);
                        }


                        //elimina tutti i precedenti elementi di quella città in coda
                        db.deleteAllDatiCodaProduzioneCitta(dc.Id);

                        //l'esercito vittorioso diviene l'esercito a difesa della città
                        DatiEsercito datiEsercito = DatiEsercito.getDatiEsercitoByID(battaglia.idEsercitoAttacco,context);

                        // The winning army is loaded before its state changes because its fazione
                        // field decides the new owner; it then becomes the city's defender.
                        db.aggiornaStatoEsercito(battaglia.idEsercitoAttacco, Parametri.ES_STATO_DIFESA_CITTA(),Parametri.ES_OPER_DIFENDI_CITTA());
                        //aggiorna la città col nuovo possessore
                        db.aggiornaFazione(dc.Id, datiEsercito.fazione);
                        // The conquered city's production is emptied and its siege damage cleared,
                        // so it starts idle under the new owner.
                        db.aggiornaStatoCitta(dc.Id, Parametri.CITTA_STATO_PROD_VUOTA());
                        //azzera i danni alle difese per turno
                        db.aggiornaDannoDifesePerTurno(dc.Id, 0);
                        //imposta l'influenza del giocatore nella città dopo la conquista
                        db.modificaInfluenzaGiocatore(dc.Id, Parametri.CITTA_INFLUENZA_DOPO_CONQUISTA_DA_GIOCATORE());

                        //scrive sul registro una nota
                        registroConquistaSaccheggioCitta(true, dc.nome + " (" + DatiRegione.getNomeRegione(dc.regione,context) + ")", datiEsercito.fazione,dc.fazione);
                    }
                }
            }
            else{
                //se non esiste nessun esercito assediante la città esce dallo stato di assedio
                db.aggiornaStatoCitta(dc.Id, Parametri.CITTA_STATO_PROD_VUOTA());
                //azzera i danni alle difese per turno
                db.aggiornaDannoDifesePerTurno(dc.Id, 0);

                // With no attacking army left, the siege ends: production state is emptied and
                // damage cleared, and for a city of faction 0 a production still queued is
                // switched back to running.
                if (dc.fazione == 0)
                    verificaRiattivazioneProduzioneInCorso(dc.Id);

            }
        }

        //elabora le produzioni completate
        ArrayList<DatiCodaProduzione> listaCodaProduzione = DatiCodaProduzione.getDatiProduzioneCompletati(context);
        // Merges army improvement notices: when one army completes several improvements in the
        // same pass, only one "improvements completed" event is written. esercitiAccorpati
        // remembers which armies already got theirs.
        boolean accorpato = false;
        // Holds army ids already given a merged notice in this pass.
        ArrayList<Integer> esercitiAccorpati = new ArrayList<>();
        // Each completed production item is handled by its entity type and queue type. Afterwards
        // all items are marked complete at once.
        for(DatiCodaProduzione dcp:listaCodaProduzione)
        {
            // The generic management template is loaded per item; it supplies the class, id and
            // priority for the generic and merged notices.
            DatiEvento dGestionale = DatiEvento.getDatiEvento(tipoClasse.gestionale_semplice, context);

            //Se non è produzione di sabotaggio, di eserciti o di fazioni, la registra al termine
            if(!(dcp.tipo_coda.contains("sabotaggio")) && !(dcp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti)))
             && !(dcp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni)))) {
                // Items that are not sabotage and not owned by an army or faction get a generic
                // completion notice, with the queue type as parameter and the queue item id as
                // linked value. A finished city production therefore gets this notice as well as
                // the city event written further down.
                DatiEventoPartita datie = new DatiEventoPartita(dGestionale.Id, dGestionale.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, dGestionale.priorita,
                        dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);

                // Stored immediately, before the entity-specific updates.
                db.inserisciDatiEventoPartita(datie);
            }

            // City items update buildings, size, defences or officials depending on their queue
            // type.
            if(dcp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.citta))) {
                // The city is loaded by the item's parent id; its mayor, spy and defence values
                // are used below.
                DatiCitta dc = DatiCitta.getCittaByID(dcp.id_padre,context);

                //se ho appena finito di costruire un nuovo edificio
                if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_costruisci_edificio))) {
                    // A finished building gets status code 3, the same code set after an upgrade
                    // or a repair.
                    db.aggiornaStatoDatiCittaEdificio(dcp.id_padre, dcp.id_codice, 3);
                } else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_edificio))) {
                    //se ho appena finito di migliorare un livello di un edificio
                    DatiCittaEdifici dce = DatiCittaEdifici.getEdificioCitta(dcp.id_codice,dcp.id_padre,context);
                    // The building's current level is read first, so the stored level becomes that
                    // value plus one; a level 2 building becomes level 3.
                    db.aumentaLivelloCittaEdificio(dcp.id_padre, dcp.id_codice, dce.livello + 1);
                    // Status code 3, as for a new building.
                    db.aggiornaStatoDatiCittaEdificio(dcp.id_padre, dcp.id_codice, 3);
                } else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_edificio))) {
                    //se ho appena finito di riparare un edificio
                    DatiCittaEdifici.getEdificioCitta(dcp.id_codice,dcp.id_padre,context);
                    // Repairs the building of this city identified by the item's id_codice.
                    db.riparaCittaEdificio(dcp.id_padre, dcp.id_codice);
                    // Same final status code as construction and upgrade.
                    db.aggiornaStatoDatiCittaEdificio(dcp.id_padre, dcp.id_codice, 3);

                }
                //se ho finito di produrre un elemento nella coda, verifico anche le possibili azioni correlate del sindaco
                else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_produzione))) {
                    //se c'era un sindaco nella città verifico se vuole fare un'azione ora che la produzione è finita
                    ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaAzioneFunzionario(dc.sindaco, Parametri.TIPO_PERS_SINDACO());
                    //se ci sono azioni salvale tutte
                    if (listaDatiEventoPartita.size() > 0) {
                        // Events coming back from the official's check are stored here. Further
                        // down, a produced item with code 1 also grows the city.
                        for (DatiEventoPartita dip : listaDatiEventoPartita)
                            db.inserisciDatiEventoPartita(dip);
                    }

                    //al termine della produzione lo stato della città torna a produzione vuota
                    db.aggiornaStatoCitta(dcp.id_padre, Parametri.CITTA_STATO_PROD_VUOTA());

                    //se l'elemento prodotto ha codice 1
                    if (dcp.id_codice == 1) {
                        //aumento la dimensione della città
                        db.aumentaDimensioniCitta(dcp.id_padre);
                    }
                    //sgancia il funzionario dalla città
                    if(dc.sindaco != 0)
                        db.aggiornaAttualeIncarico(dc.Id,-1,dc.sindaco);

                    //Crea un evento nella partita per il completamento della produzione della città
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_citta_semplice, context);
                    // The city event keeps the queue item's own title, description and image. Its
                    // linked value is the queue item id, which the constructor later checks with
                    // verificaEsistenzaCodaProduzione.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);

                    // Written after the mayor has been released.
                    db.inserisciDatiEventoPartita(datie);
                }
                //se è terminato un sabotaggio sulla città
                else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_sabotaggio))) {
                    //se c'era una spia nella città verifico se vuole fare un'azione ora che il sabotaggio è finito
                    ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaAzioneFunzionario(dc.spia, Parametri.TIPO_PERS_SPIA());
                    //se ci sono azioni salvale tutte
                    if (listaDatiEventoPartita.size() > 0) {
                        for (DatiEventoPartita dip : listaDatiEventoPartita)
                            db.inserisciDatiEventoPartita(dip);
                    }

                    //sgancia il funzionario dalla città
                    if(dc.spia != 0)
                        db.aggiornaAttualeIncarico(dc.Id,-1,dc.spia);

                    //Crea un evento nella partita per il completamento del sabotaggio
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_citta_sabotaggio_semplice, context);
                    // Sabotage completion uses the queue item texts and is linked to the queue
                    // item id, so it passes the same existence check when loaded.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);
                    // Sabotage items skip the generic notice, so this is the only event for them.
                    db.inserisciDatiEventoPartita(datie);

                }
                //se ho appena finito di migliorare di livello le difese
                else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_livello_difese))) {
                    // CittaDifese works out, from current integrity and level, the level reachable
                    // by the upgrade, and that level is stored.
                    CittaDifese cd = new CittaDifese(dc.difese_integrita, dc.difese_livello, context);
                    // The computed reachable level is written as the city's defence level.
                    db.aumentaLivelloDifeseCitta(dc.Id,cd.livelloRaggiungibile);
                }
                //se ho appena finito di riparare le difese
                else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.citta_ripara_difese))) {
                    // The repair sets integrity to the maximum reachable for the current level, as
                    // computed by CittaDifese.
                    CittaDifese cd = new CittaDifese(dc.difese_integrita, dc.difese_livello, context);
                    // Uses the item's parent id, which is the same city as dc.
                    db.modificaDifeseCitta(dcp.id_padre,cd.integritaMaxRaggiungibile);
                }
            }
            else if(dcp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.eserciti))) {
                //verifichiamo l'esistenza dell'esercito stesso perchè potrebbe essere stato cancellato
                DatiEsercito de = DatiEsercito.getDatiEsercitoByID(dcp.id_padre,context);
                // An id of -1 marks an army that no longer exists; in that case the completed item
                // is ignored, apart from the final bulk completion.
                if(de.Id != -1) {
                    //se ho appena finito di fare un'operazione
                    if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_operazione))) {
                        //sgancia il generale dall'esercito
                        if(de.generale != 0)
                            db.aggiornaAttualeIncarico(de.Id,-1,de.generale);

                        //se c'era il generale nell'esercito verifico se vuole fare un'azione ora che l'operazione è finita
                        ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaAzioneFunzionario(de.generale, Parametri.TIPO_PERS_GENERALE());
                        //se ci sono azioni salvale tutte
                        if (listaDatiEventoPartita.size() > 0) {
                            // Any requests or career events of the general are saved before the
                            // army's new state is set.
                            for (DatiEventoPartita dip : listaDatiEventoPartita)
                                db.inserisciDatiEventoPartita(dip);
                        }

                        //Se avevo finito di costruire l'accampamento
                        if (de.operazione == Parametri.ES_OPER_ACCAMPAMENTO()) {
                            // A finished camp leaves the army camped and waiting and restores all
                            // three conditions to 100.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_ACCAMPATO_INATTESA(), Parametri.ES_OPER_ACCAMPAMENTO());
                            //ripristina le condizioni dell'esercito
                            db.aggiornaCondizioniEsercito(de.Id, 100, 100, 100);
                        }
                        //se avevo finito di spostare l'esercito da una regione all'altra
                        else if (de.operazione == Parametri.ES_OPER_CAMBIA_REGIONE()) {
                            // After a move between regions, the army waits in the destination
                            // region stored in parametro_1.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                            // parametro_1 carries the target region for moves and territory
                            // defence.
                            db.aggiornaRegioneEsercito(de.Id,dcp.parametro_1);
                        }
                        //se avevo finito di dislocare l'esercito in difesa di una città
                        else if (de.operazione == Parametri.ES_OPER_DIFENDI_CITTA()) {
                            // After deploying to defend a city, the army holds the city-defence
                            // state and operation, and parametro_2 holds the city.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_DIFESA_CITTA(),Parametri.ES_OPER_DIFENDI_CITTA());
                            // parametro_2 carries the target city for defence and attack
                            // operations.
                            db.aggiornaCittaEsercito(de.Id,dcp.parametro_2);

                        }
                        //se avevo finito di dislocare l'esercito in difesa di un territorio
                        else if (de.operazione == Parametri.ES_OPER_DIFENDI_TERRITORIO()) {
                            // Territory defence stores the region from parametro_1.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_DIFESA_REGIONE(),Parametri.ES_OPER_DIFENDI_TERRITORIO());
                            // Region updated after the state change.
                            db.aggiornaRegioneEsercito(de.Id,dcp.parametro_1);
                        }
                        //se avevo finito di dislocare l'esercito in assedio
                        else if (de.operazione == Parametri.ES_OPER_ATTACCA_CITTA()) {
                            // An army arriving at a siege switches to the besieging state. The
                            // target city is then marked as under siege, and its per-turn defence
                            // damage is taken from the BattagliaAssedioCitta computed for that
                            // city and the army's region.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_ASSEDIO_CITTA(),Parametri.ES_OPER_ATTACCA_CITTA());
                            // Links the army to the besieged city.
                            db.aggiornaCittaEsercito(de.Id,dcp.parametro_2);

                            //recupero i valori dell'assedio della città
                            BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(dcp.parametro_2, de.regione, context);
                            //aggiorno lo stato della città a sotto assedio
                            db.aggiornaStatoCitta(dcp.parametro_2, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
                            //imposto i danni alle difese per turno dovuti all'assedio
                            db.aggiornaDannoDifesePerTurno(dcp.parametro_2, battaglia.danniDifesePerTurno);
                        }
                        //Se mi avevano ordinato di congedarmi ho concluso l'operazione
                        else if (de.operazione == Parametri.ES_OPER_CONGEDA()) {
                            // A dismissed army keeps a dismissed state with the waiting operation.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_CONGEDATO(), Parametri.ES_OPER_INATTESA());
                        }
                        //se avevo richiamato l'esercito
                        else if (de.operazione == Parametri.ES_OPER_RICHIAMA()) {
                            // A recalled army simply returns to waiting.
                            db.aggiornaStatoEsercito(de.Id,Parametri.ES_STATO_INATTESA(), Parametri.ES_OPER_INATTESA());
                        }

                        //Registra un evento nella partita per l'operazione eseguita
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_esercito_semplice, context);
                        // Every finished operation produces an army event linked to the queue item
                        // id, whatever the operation was.
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);
                        // Army items skip the generic notice, so this is the only event for them.
                        db.inserisciDatiEventoPartita(datie);
                    }
                    else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_livello)) || dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_arruola_unita))
                            || dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_livello_unita)) || dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita))) {
                        //miglioramenti dell'esercito e delle sue unità
                        if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_livello))) {
                            // Raises the army's level by one step.
                            db.aumentaLivelloEsercito(de.Id);
                        } else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_arruola_unita))) {
                            // A newly recruited unit, identified by parametro_1, gets status code
                            // 3.
                            db.aggiornaStatoDatiEsercitoUnita(dcp.parametro_1, 3);
                        } else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_livello_unita))) {
                            // The unit is read to get its level and code, and an EsercitoUnita
                            // built from them supplies the bonus applied with the new level.
                            DatiEsercitoUnita deu = DatiEsercitoUnita.getDatiUnitaEsercito(dcp.id_padre,dcp.parametro_1,context);
                            // Used only for its unitàBonusLivello value.
                            EsercitoUnita eu = new EsercitoUnita(dcp.id_padre,deu.codice, 0,dcp.parametro_1,false,context);
                            //aumenta il livello dell'unità con il relativo bonus
                            db.aumentaLivelloEsercitoUnita(dcp.parametro_1,deu.livello+1, eu.unitàBonusLivello);
                            // Same status code 3 as for recruitment.
                            db.aggiornaStatoDatiEsercitoUnita(dcp.parametro_1, 3);
                        } else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_reintegra_unita))) {
                            // Refills the unit, then gives it the common status code.
                            db.reintegraDatiEsercitoUnita(dcp.parametro_1);
                            // Status code 3 is set after every kind of unit improvement.
                            db.aggiornaStatoDatiEsercitoUnita(dcp.parametro_1, 3);
                        }
                        //genera un unico messaggio di avvertimento del completamento dei miglioramenti
                        //se l'esercito non ha altri miglioramenti in corso
                        if(!DatiCodaProduzione.verificaCompletamentoMiglioramentiEsercitoInCorso(de.Id,context))
                        {
                            // A notice is skipped when the army has already been recorded in this
                            // pass or when listaGestionale already holds a notice with the same
                            // title, built from the resource title plus the upper-cased army name.
                            accorpato = esercitiAccorpati.contains(de.Id);
                            for (DatiEventoPartita dp:listaGestionale) {
                                if (dp.titolo.equals(
                                        context.getString(R.string.mng_evs_esercito_miglioramenti_titolo) + " " + de.nome.toUpperCase()
                                        )) {
                                    // A matching title is enough to treat the notice as already
                                    // written.
                                    accorpato = true;
                                    // Stops at the first match.
                                    break;
                                }
                            }

                            // Only the first finished improvement of an army with no improvements
                            // still running creates the notice, with the item's description and
                            // image.
                            if(!accorpato) {
                                //Registra un evento nella partita per il completamento dei miglioramenti
                                DatiEventoPartita datie = new DatiEventoPartita(dGestionale.Id, dGestionale.id_classe, 0, context.getString(R.string.mng_evs_esercito_miglioramenti_titolo) + " " + de.nome.toUpperCase(), dcp.descrizione, annoCorrente, numTrimestre, 0, dGestionale.priorita,
                                        dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);
                                // Uses the generic management template and is linked to the
                                // triggering queue item id.
                                db.inserisciDatiEventoPartita(datie);

                                // Marks the notice as written for this pass.
                                accorpato = true;
                                // Records the army so later items of the same army are merged.
                                esercitiAccorpati.add(de.Id);
                            }
                        }

                    }
                    else if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.esercito_sabotaggio))) {
                        //se c'era una spia nell'esercito verifico se vuole fare un'azione ora che il sabotaggio è finito
                        ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaAzioneFunzionario(de.spia, Parametri.TIPO_PERS_SPIA());
                        //se ci sono azioni salvale tutte
                        if (listaDatiEventoPartita.size() > 0) {
                            // The spy's events are stored before the spy is detached from the
                            // army.
                            for (DatiEventoPartita dip : listaDatiEventoPartita)
                                db.inserisciDatiEventoPartita(dip);
                        }
                        //sgancia il funzionario dall'esercito
                        if(de.spia != 0)
                            db.aggiornaAttualeIncarico(de.Id,-1,de.spia);
                        //Crea un evento nella partita per il completamento dell'attività di sabotaggio
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_esercito_sabotaggio_semplice, context);
                        // Army sabotage events are linked to the queue item id and checked for
                        // existence when loaded.
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);
                        // Stored like other per-item events.
                        db.inserisciDatiEventoPartita(datie);

                    }
                }
            }
            else if(dcp.tipo_entita.equals(String.valueOf(tipoEntitaCoda.fazioni)))
            {
                // Among faction items only finished diplomatic missions are handled. Other faction
                // queue types are only marked complete.
                if (dcp.tipo_coda.equals(String.valueOf(tipoCodaProduzione.fazione_missione))) {
                    //se ho appena finito una missione diplomatica presso una fazione
                    DatiFazione df = DatiFazione.getFazioneByID(dcp.id_padre,context);

                    //se c'era un ambasciatore verifico se vuole fare un'azione
                    ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaAzioneFunzionario(df.ambasciatore, Parametri.TIPO_PERS_AMBASCIATORE());
                    //se ci sono azioni salvale tutte
                    if (listaDatiEventoPartita.size() > 0) {
                        // The ambassador's events are stored before the ambassador is detached
                        // from the faction.
                        for (DatiEventoPartita dip : listaDatiEventoPartita)
                            db.inserisciDatiEventoPartita(dip);
                    }
                    //sgancia l'ambasciatore dalla fazione
                    if(df.ambasciatore != 0)
                        db.aggiornaAttualeIncarico(df.Id,-1,df.ambasciatore);

                    //Crea un evento nella partita per il completamento della missione
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_fazione_semplice, context);
                    // The mission event carries the item's texts and id, like the other queue
                    // notices.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, dcp.titolo, dcp.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            dcp.tipo_coda, dcp.url_immagine, getNomeStagione(numTrimestre, context),dcp.Id,context);
                    // The final bulk completion after the loop then marks this item as well.
                    db.inserisciDatiEventoPartita(datie);

                }

            }
         }
        //segna come completati gli elementi di produzione registrati
        if(listaCodaProduzione.size()>0)
        db.completaProduzioneAttiva();

        // Returned to generaEventiStagionali, which inserts each element.
        return listaGestionale;
    }

    //se nella coda esiste una produzione della città, riporta la città allo stato di produzione in corso
    public void  verificaRiattivazioneProduzioneInCorso(int idCitta)
    {
        // Looks for a city production of this city still in the queue; when one exists, the city
        // is set back to the production-running state, so a city freed from siege resumes its
        // work.
        DatiCodaProduzione produzioneCitta = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.citta_produzione),idCitta,context);
        // With no queued production the city keeps the empty state set by the caller.
        if(produzioneCitta != null)
            db.aggiornaStatoCitta(produzioneCitta.id_padre, Parametri.CITTA_STATO_PROD_INCORSO());

    }

    /**
     * Rolls whether an official acts after finishing a task. An id of 0 means no official and does
     * nothing. On success, one request or career event is inserted directly, with the official
     * type as text parameter and the official id as linked value.
     */
    private ArrayList<DatiEventoPartita> verificaAzioneFunzionario(int idFunzionario, int tipoFunz)
    {
        //gli eventi sono inseriti direttamente nel database, la lista restituita resta vuota
        ArrayList<DatiEventoPartita> listaGestionale = new ArrayList<>();

        // Callers pass the id straight from the city, army or faction slot, where 0 means empty.
        if(idFunzionario != 0 ) {
            // A single roll from 1 to 100 decides both whether the official acts and which event
            // results.
            int valRnd = Utility.getNumero(1, 100);
            // The same roll is compared twice: if FUNZIONARI_PERCENTUALE_AZIONE() were 30, rolls 1
            // to 30 all produce requests and careers never occur; with 80, rolls 1 to 50 give
            // requests and 51 to 80 careers.
            if (valRnd <= Parametri.FUNZIONARI_PERCENTUALE_AZIONE()) {
                //valori fino a 50 generano una richiesta, valori superiori un evento di carriera
                if (valRnd <= 50) {
                    //Crea un evento nella partita per la richiesta del funzionario
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_funzionario_richiesta_semplice, context);
                    // The request event stores the official type as its parameter and the official
                    // id as its linked value.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            String.valueOf(tipoFunz),d.url_immagine,getNomeStagione(numTrimestre,context),idFunzionario,context);
                    // Inserted at once; the returned list does not carry it.
                    db.inserisciDatiEventoPartita(datie);
                } else {
                    //Crea un evento nella partita per la carriera del funzionario
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_funzionario_carriera_semplice, context);
                    // The career event uses the same layout with a different template.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, 0, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                            String.valueOf(tipoFunz),d.url_immagine,getNomeStagione(numTrimestre,context),idFunzionario,context);
                    // Inserted directly like the request.
                    db.inserisciDatiEventoPartita(datie);
                }
            }
        }
        // Callers loop over this list to insert its contents; here it is always empty.
        return listaGestionale;
    }

    /** Genera e salva in partita gli eventi della stagione
     * */
    private void generaEventiStagionali()
    {
        // The act number stored in the game parameters, compared below with the act implied by the
        // current year.
        int atto = DatiParametri.getValoreParametro(tipoParametro.atto,context);
        // From this Atto the act expected for annoCorrente is computed. Act 6 counts as the final
        // act and takes the else branch further down.
        Atto attoCorrente = new Atto(atto,context);

        //calcolo quale dovrebbe essere l'atto dell'anno corrente
        int calcAtto = attoCorrente.calcolaNumAttoDaAnnoCorrente();
        //verifica se non ho raggiunto l'ultimo atto
        if(calcAtto!=6) {
            //se è l'anno del tutorial lo crea
            if (attoCorrente.annoAttivazioneTutorial == annoCorrente && numTrimestre == 4) {
                // In the tutorial activation year, quarter 4, a tutorial event is written. This is
                // checked before the act branches, so it can coincide with an act start, end or
                // management pass.
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_tutorial_semplice, context);
                // The tutorial row keeps the template timeline and links its own template id.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento),d.url_immagine,getNomeStagione(numTrimestre,context),d.Id,context);

                // Stored before any act handling.
                db.inserisciDatiEventoPartita(datie);
            }

            //se l'anno è di inizio atto
            if (atto != calcAtto) {
                // When the year implies a different act, an Atto for the new act is built and
                // initialized before the act-start event is logged.
                attoCorrente = new Atto(calcAtto,context);
                // Initialization happens before the event insert.
                attoCorrente.inizializzaAtto();

                //Crea un evento nella partita per loggare
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_atto_inizio, context);
                // Act-start event with the template's timeline and id as linked value.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento),d.url_immagine,getNomeStagione(numTrimestre,context),d.Id,context);

                // Stored before the analytics calls, so a failure there does not affect it.
                db.inserisciDatiEventoPartita(datie);

                //Tracking e logging FIREBASE E APPSFLYER inizio atto
                try {
                    // The analytics calls are wrapped so that any failure, including the cast of
                    // the application context, cannot stop season generation. The act number
                    // logged is calcAtto, the act that begins.
                    FlurryAgent.logEvent("ActBegin_" + String.valueOf(calcAtto));
                    // The application object is needed for the Firebase and AppsFlyer helpers.
                    MyApplication globalApp = (MyApplication) context.getApplicationContext();
                    // The dynasty parameter is sent along with the act number.
                    int idDinastia  = DatiParametri.getValoreParametro(tipoParametro.dinastia,context);
                    // Reads the stored "puntiXP" setting as the player level sent with the event.
                    int livelloGiocatore = appSettings.getset_integer(context, "puntiXP",0,false,0);
                    // Firebase act-start event with act, dynasty and level.
                    globalApp.logEvent_FIRE_inizioAtto(calcAtto,idDinastia, livelloGiocatore);
                    // AppsFlyer event with the same values.
                    globalApp.logEvent_APFL_inizioAtto(calcAtto,idDinastia, livelloGiocatore);
                }
                catch (Exception e){}

            }
            //se è l'ultimo anno dell'atto
            else if (atto != 0 && attoCorrente.annoFine == annoCorrente && numTrimestre == 4) {
                //genera gli effetti di chiusura dell'atto in base al punteggio della progressione cumulata
                Effetto effetto = attoCorrente.calcolaEffettoChiusuraAtto();

                // The closing score is computed from the act's accumulated progress and must run
                // before scoreChiusuraAtto is read on the next line.
                attoCorrente.calcolaPunteggioScoreChiusuraAtto(attoCorrente.punteggioProgresso);

                // Score earned by closing this act.
                int scoreAtto = attoCorrente.scoreChiusuraAtto;

                //aggiorna il punteggio
                int punteggioAtti= DatiParametri.getValoreParametro(tipoParametro.score_atti,context)+scoreAtto;
                // Adds the act score to the running total in the score_atti parameter, so with a
                // stored total of 120 and an act score of 30 the new total is 150.
                db.aggiornaParametro(tipoParametro.score_atti,punteggioAtti);



                //registra l'effetto e recupera il suo id
                int idEffetto = (int) db.inserisciDatiEffetto(new DatiEffetto(effetto.id_soggetto,effetto.tipo,effetto.titolo,effetto.descrizione,effetto.numTrimestri,effetto.url_immagine, attoCorrente.descEffettiAtto),context);
                //memorizza i modificatori dell'effetto salvato
                for(InfluenzaCaratteristiche influenzaCarat:effetto.listaInfluenzaCaratteristiche)
                    db.inserisciDatiEffettoModifica(new DatiEffettoModifiche(idEffetto,String.valueOf(influenzaCarat.tipoCar),influenzaCarat.modificatore),context);

                //Registra l'evento di conclusione dell'atto
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_atto_fine, context);
                // Act-end event, written after the effect and its modifiers are stored.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento),d.url_immagine,getNomeStagione(numTrimestre,context),d.Id,context);

                // Stored before the analytics calls.
                db.inserisciDatiEventoPartita(datie);

                //Tracking e logging FIREBASE E APPSFLYER fine atto
                try {
                    // The end event logs atto, the act that ends, while the start event logs
                    // calcAtto, the act that begins.
                    FlurryAgent.logEvent("ActEnd_" + String.valueOf(atto));

                    // Same cast as at act start; any failure is swallowed by the catch below.
                    MyApplication globalApp = (MyApplication) context.getApplicationContext();

                    // Dynasty parameter sent with the act-end event.
                    int idDinastia  = DatiParametri.getValoreParametro(tipoParametro.dinastia,context);
                    // Same player level source as at act start.
                    int livelloGiocatore = appSettings.getset_integer(context, "puntiXP",0,false,0);
                    // Firebase act-end event also carries the closing score.
                    globalApp.logEvent_FIRE_fineAtto(atto,attoCorrente.scoreChiusuraAtto,idDinastia, livelloGiocatore);
                    // AppsFlyer act-end event with the same values.
                    globalApp.logEvent_APFL_fineAtto(atto,attoCorrente.scoreChiusuraAtto,idDinastia, livelloGiocatore);
                }
                catch (Exception e2){}

            }
            else if(atto != 0)
            {
                // The management simulation runs only in seasons that neither start nor end an
                // act, while a nonzero act is stored and the final act has not been reached; the
                // act-start and act-end seasons skip it.
                ArrayList<DatiEventoPartita> listaDatiEventoPartita = verificaEventiGestionali();
                for (DatiEventoPartita dp : listaDatiEventoPartita)
                    db.inserisciDatiEventoPartita(dp);
            }
        }
        else{
            // Final act: only in quarter 1 of its first year does the stored act become 6, the
            // score rise by ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX(), and the last-act event get
            // written. Other seasons of the final act add nothing here.
            Atto attoFinale = new Atto(calcAtto,context);
            //se sono all'inizio dell'ultimo atto aggiorno il punteggio al massimo
            if(calcAtto==6 && attoFinale.annoInizio == annoCorrente && numTrimestre==1)
            {
                // The stored act is set directly to 6, bypassing Atto initialization.
                db.aggiornaParametro(tipoParametro.atto,6);
                // The current score total is read first, so the bonus is added to it.
                int punteggioMax= DatiParametri.getValoreParametro(tipoParametro.score_atti,context)+Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX();
                // Stores the raised total.
                db.aggiornaParametro(tipoParametro.score_atti,punteggioMax);

                //genera l'evento apertura ultimo atto
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_atto_ultimo, context);
                // Last-act event with template timeline and id.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento),d.url_immagine,getNomeStagione(numTrimestre,context),d.Id,context);

                db.inserisciDatiEventoPartita(datie);
            }
        }

        // Births are checked only in quarter 1 of each year.
        if(numTrimestre==1){
            //verifico se esiste un sovrano vivo

            DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
            // Without a living sovereign no birth is considered.
            if(dp != null) {
                // Sovereign and family are built so the number of relatives can be compared with
                // the minimum below.
                Sovrano sovrano = new Sovrano(dp.Id, context);
                // The minimum number of relatives is the dynasty points divided by
                // PUNTI_DINASTICI_X_NUOVO_SOVRANO() plus one, so 250 points with a divisor of 100
                // give 3.
                Famiglia famiglia = new Famiglia(sovrano, context);

                //numero minimo di parenti in base ai punti dinastia
                int pntDinGioco = DatiParametri.getValoreParametro(tipoParametro.dinastia, context) / Parametri.PUNTI_DINASTICI_X_NUOVO_SOVRANO() + 1;

                //recupero il partner
                DatiParente dpa = DatiParente.getDatiParente(context, dp.Id);

                //la probabilità di una nascita cresce se il sovrano ha un partner
                if (dp.eta >= Parametri.IMG_PARENTI_ETA_BAMBINI() && dp.eta <= 70) {
                    //verifico se creare un erede
                    int tiro = Utility.getNumero(1, 100);

                    // Counts the current sovereign's children; fewer children widen the birth
                    // threshold below.
                    int contaBambini = DatiParente.contaFigliSovranoAttuale(context);

                    // The threshold is (NUMERO_FIGLI_MAX() minus children) times 2, or times 6
                    // with a partner: with a maximum of 4 and 1 child it is 6 alone or 18 with a
                    // partner, so a roll of 10 yields an heir only with a partner. A birth is also
                    // forced when the family has fewer relatives than the minimum, but only for a
                    // sovereign in the age range checked above.
                    int moltiplicatore = 2;
                    if (dpa.partner != 0)
                        moltiplicatore = 6;
                    //nasce un erede se il tiro rientra nella soglia oppure se i parenti sono meno del minimo
                    if (tiro <= ((Parametri.NUMERO_FIGLI_MAX() - contaBambini) * moltiplicatore) || famiglia.listaParenti.size() < pntDinGioco) {

                        // The birth event keeps the template timeline and tipo_evento as
                        // parameter, with no linked id.
                        DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.nascita_semplice, context);
                        DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                                d.tipo_evento, d.url_immagine, getNomeStagione(numTrimestre, context),0,context);

                        db.inserisciDatiEventoPartita(datie);
                    }
                }
            }
        }

        //eventi morte funzionari (e parenti)
        ArrayList<DatiPersonaggio>listaPersonaggi= DatiPersonaggio.getPersonaggiPerFunerale(context);
        // Every dead character awaiting a funeral gets one event: relatives and partners a family
        // funeral, anyone else an official-death notice, each linked to the character id.
        for(DatiPersonaggio dp : listaPersonaggi) {
            // se è morto un parente/partner -> evento funerale parente
            if(dp.tipo== Parametri.TIPO_PERS_PARENTE() || dp.tipo== Parametri.TIPO_PERS_PARTNER())
            {
                // Family funeral row, linked to the dead character's id.
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.parentefunerale_semplice, context);
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento), d.url_immagine, getNomeStagione(numTrimestre,context),dp.Id,context);

                db.inserisciDatiEventoPartita(datie);
            }
            else
            {
                // se è morto un funzionario -> evento morte funzionario
                DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.gestionale_funzionario_morte_semplice, context);
                // Official death row, linked the same way.
                DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                        String.valueOf(d.tipo_evento), d.url_immagine, getNomeStagione(numTrimestre,context),dp.Id,context);

                db.inserisciDatiEventoPartita(datie);
            }

        }

        //evento consegna punto talento
        if((annoCorrente-Parametri.ANNO_INIZIALE())%Parametri.NUM_ANNI_PUNTO_TALENTO()==0 && numTrimestre==1) {

            // A talent point event fires in quarter 1 whenever the year offset from the start is a
            // multiple of NUM_ANNI_PUNTO_TALENTO(), including the start year itself, where the
            // offset is 0.
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.talenti_semplice, context);
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione,annoCorrente,numTrimestre,0, d.priorita,
                    d.tipo_evento,d.url_immagine,getNomeStagione(numTrimestre,context),0,context);

            db.inserisciDatiEventoPartita(datie);
        }

        //eventi achievement
        if((annoCorrente-Parametri.ANNO_INIZIALE()==10 || annoCorrente-Parametri.ANNO_INIZIALE()==20 || annoCorrente-Parametri.ANNO_INIZIALE()==50 || (annoCorrente-Parametri.ANNO_INIZIALE()>0 && (annoCorrente-Parametri.ANNO_INIZIALE())%100==0)) && numTrimestre == 1) {
            // Achievement events fire in quarter 1 when the year offset is exactly 10, 20 or 50,
            // or any positive multiple of 100; offsets 100 and 200 qualify, offset 0 and 30 do
            // not.
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.achievements_semplice, context);
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe, d.timeline, d.titolo, d.descrizione, annoCorrente, numTrimestre, 0, d.priorita,
                    d.tipo_evento,d.url_immagine,getNomeStagione(numTrimestre,context),0,context);

            db.inserisciDatiEventoPartita(datie);
        }

        //eventi trama
        Trama trama = new Trama(annoCorrente,context);
        // Trama works out the plot phase for the year. A plot event is written only when the phase
        // is not an empty string and the plot's quarter equals the current one.
        if(!trama.fase.equals("") && trama.trimestre == numTrimestre)
        {
            //Registra un evento nella partita per giocare l'evento di trama
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.trama_semplice, context);
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe,d.timeline, d.titolo, d.descrizione,annoCorrente,numTrimestre,0, d.priorita,
                    d.tipo_evento,d.url_immagine,getNomeStagione(numTrimestre,context),0,context);

            db.inserisciDatiEventoPartita(datie);
        }

        // Evento Caratteristiche se esiste almeno una caratteristica a 0
        ArrayList<DatiParametri> listaCarZero = DatiParametri.getValoreCaratteristicheZero(context);
        // When at least one characteristic has dropped to zero, one of them is picked at random
        // and a characteristic event is built for it. The regular season events below are then
        // skipped entirely.
        if(listaCarZero.size()>0)
        {
            //scelgo a caso una delle caratteristiche a zero
            int id = Utility.getNumero(0,listaCarZero.size());

            // The template is changed in memory only: timeline forced to 1 and texts replaced by
            // those of a probe event built for the chosen characteristic.
            DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.ev_caratteristica, context);
            d.timeline = 1;
            // The probe is built with value 0 only to obtain the title, short description and
            // image for the stored row.
            EvValoreCaratteristica ev = new EvValoreCaratteristica(d.Id,d.id_classe,annoCorrente,numTrimestre,d.Id,listaCarZero.get(id).tipo,0,context);
            d.descrizione = ev.descrizione_breve;
            d.titolo = ev.titolo;
            d.url_immagine = ev.url_immagine;

            // The class stored with the row is the template class followed by the characteristic
            // name, and the name is also the parameter, so each characteristic gets a distinct
            // class string.
            DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe+listaCarZero.get(id).tipo,d.timeline, d.titolo, d.descrizione,annoCorrente,numTrimestre,0, d.priorita,
                    listaCarZero.get(id).tipo,d.url_immagine,getNomeStagione(numTrimestre,context),0,context);

            db.inserisciDatiEventoPartita(datie);
        }

        // Regular season events and the high and low characteristic events are generated only when
        // no characteristic is at zero.
        if(listaCarZero.size() == 0) {
            //se non ho caratteristiche a zero genero gli eventi della stagione
            ArrayList<DatiEvento> listaDatiEvento = DatiEvento.getEventiStagione(annoCorrente, numTrimestre, context);
            // Each template returned for this year and quarter becomes one stored row; for
            // non-audience events the parameter holds "nessuna" and the value 0.
            for(DatiEvento de :listaDatiEvento) {
                //per le udienze scelgo a caso la caratteristica interessata
                tipoCaratteristica tipoCar = tipoCaratteristica.nessuna;
                // Defaults kept by every non-audience event.
                int valoreCar = 0;
                if (de.id_classe.equals(String.valueOf(tipoClasse.udienze_semplice))) {
                    // Audiences pick one of seven characteristics by a roll. A value outside 1 to
                    // 7 keeps nessuna with its default value 0, since the value lookup happens
                    // only inside the audience branch.
                    int valRnd = Utility.getNumero(1, 8);
                    switch (valRnd) {
                        case 1:
                            tipoCar = tipoCaratteristica.popolo;
                            break;
                        case 2:
                            tipoCar = tipoCaratteristica.nobilta;
                            break;
                        case 3:
                            tipoCar = tipoCaratteristica.servi;
                            break;
                        case 4:
                            tipoCar = tipoCaratteristica.esercito;
                            break;
                        case 5:
                            tipoCar = tipoCaratteristica.vassalli;
                            break;
                        case 6:
                            tipoCar = tipoCaratteristica.chiesa;
                            break;
                        case 7:
                            tipoCar = tipoCaratteristica.fazioni;
                            break;

                    }
                    // The current value of the chosen characteristic is stored with the audience
                    // row and later reaches EvUdienzeSemplice.
                    valoreCar = DatiParametri.getValoreCaratteristica(tipoCar, context);
                }

                //trasforma l'evento generico in un evento di partita
                DatiEventoPartita datie = new DatiEventoPartita(de.Id, de.id_classe, de.timeline, de.titolo, de.descrizione, annoCorrente, numTrimestre, 0, de.priorita,
                        String.valueOf(tipoCar), de.url_immagine, getNomeStagione(numTrimestre, context),valoreCar,context);

                // Written with the template's timeline and priority; the later priority filter
                // works on these priorities.
                db.inserisciDatiEventoPartita(datie);
            }

            //genera gli eventi delle caratteristiche con valori alti
            ArrayList<DatiParametri> aParamCarAlte = DatiParametri.getValoreCaratteristicheAlteBasse(true,annoCorrente,numTrimestre, context);
            // Characteristics flagged as high for this year and quarter each get a characteristic
            // event carrying their name and current value.
            if (aParamCarAlte.size() > 0) {
                for (DatiParametri dp : aParamCarAlte) {
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.ev_caratteristica, context);
                    // Class string and parameter follow the same name-suffix scheme as the zero
                    // case, with the characteristic's value as linked value.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id, d.id_classe+dp.tipo,d.timeline, d.titolo, d.descrizione,annoCorrente,numTrimestre,0, d.priorita,
                            dp.tipo,d.url_immagine,getNomeStagione(numTrimestre,context),dp.valore,context);

                    db.inserisciDatiEventoPartita(datie);
                }
            }
            //genera gli eventi delle caratteristiche con valori bassi
            ArrayList<DatiParametri> aParamCarBasse = DatiParametri.getValoreCaratteristicheAlteBasse(false,annoCorrente,numTrimestre, context);
            // Low characteristics are handled in the same way as the high ones, in a second pass.
            if (aParamCarBasse.size() > 0) {
                for (DatiParametri dp : aParamCarBasse) {
                    DatiEvento d = DatiEvento.getDatiEvento(tipoClasse.ev_caratteristica, context);
                    // Same layout as the high-value rows.
                    DatiEventoPartita datie = new DatiEventoPartita(d.Id,d.id_classe+dp.tipo, d.timeline, d.titolo, d.descrizione,annoCorrente,numTrimestre,0, d.priorita,
                            dp.tipo,d.url_immagine,getNomeStagione(numTrimestre,context),dp.valore,context);
                    db.inserisciDatiEventoPartita(datie);
                }
            }
        }
    }

    //se tutti gli eventi hanno la stessa priorità del primo li restituisce tutti, altrimenti restituisce solo il primo
    private ArrayList<DatiEventoPartita> filtraPerEventiPrioritari(ArrayList<DatiEventoPartita> listaMonitorata )
    {
        // Result for the mixed-priority case, holding at most the first element.
        ArrayList<DatiEventoPartita>listaFiltrata = new ArrayList<DatiEventoPartita>();
        // Priority of the first element, which the order of the loaded list decides.
        int priorita = 0;
        // Counts how many elements share the first element's priority.
        int cnt = 0;
        // For an empty input, the count stays 0 and equals the size, so the same empty list is
        // returned.
        if(listaMonitorata.size()>0) {
            priorita = listaMonitorata.get(0).priorita;
            listaFiltrata.add(listaMonitorata.get(0));
        }
        for(DatiEventoPartita dep:listaMonitorata)
        {
            // Priorities [2, 2, 2] give a count of 3 equal to the size and the whole list is
            // returned; [2, 2, 5] give 2 and only the first event survives.
            if(dep.priorita == priorita)
                cnt++;
        }
        //se non tutti hanno la stessa priorità restituisco solo il primo
        //altrimenti li restituisco tutti
        if(cnt!=listaMonitorata.size())
            return listaFiltrata;
        else
            return listaMonitorata;
    }

    //solo eventi aperti e filtrati per stagione e anno
    private ArrayList<DatiEventoPartita> caricaEventiAperti()
    {
        // Only a placeholder; the loader's result replaces it on the next line.
        ArrayList<DatiEventoPartita>listaDatiEventoPartita = new ArrayList<DatiEventoPartita>();
        //carica solo gli eventi aperti
        listaDatiEventoPartita = DatiEventoPartita.getEventiApertiStagione(context, numTrimestre, annoCorrente);
        // The filter is applied at load time, so the constructor's non-generating path also sees
        // at most one event when priorities differ.
        listaDatiEventoPartita = filtraPerEventiPrioritari(listaDatiEventoPartita);
        // Never null when the loader returns a list, since the filter always returns a list.
        return listaDatiEventoPartita;
    }

    /*metodo per recuperare la stringa con il nome della stagione dato l'indice del trimestre
    */
    public static String getNomeStagione(int trimestre, Context contest)
    {
        // Builds the same resource key as the constructor's nome, so the season names stored in
        // event rows match the displayed season name.
        return Utility.getValoreDaChiaveRisorsaFile("eti_stagione_"+String.valueOf(trimestre),contest);
    }

}
