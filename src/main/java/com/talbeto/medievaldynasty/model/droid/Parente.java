package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.Locale;

/**
 * A relative of a reference sovereign. The first constructor creates a new one with random stats.
 * The second rebuilds one from its saved DatiParente row.
 */
public class Parente extends Personaggio {
    Context context;
    public int id_personaggio; //id dell'elemento nel database
    public int forzatura_primo_erede; //1 se si forza questo come successore principale
    public tipoParente gradoParentela;
    public String descParentela;
    public int etàMax;         //età massima che raggiungerà
    public int isVivo;    //1 = vivo, 0 = morto
    public String descEta;
    public int linea_successione; //numero di linea di successione
    public int educazione;
    public int lealtà;
    public int personalità;
    public int padre;                 //id info su padre
    public int madre;                 //id info su madre
    public int causaMorte;           //causa di morte
    public int etàMorte;             //età in cui è morto
    public int partner;
    public int percTrattiPositivi;
    public int disponibilità;
    private int id_sovrano_riferimento;   //id del sovrano di riferimento
    public String successione;
    public String descrizione;
    public String probabilita;



    /**
    * @Constructor
    * @Object Contains all the informations of a parent associated with the sovereign
     * @param id_sovrano_riferimento      id of the reference sovereign
     * @param gradoParentela        Kind of parental relationship
     * @param context           the source context where it is being used
    * */
    public Parente(int id_sovrano_riferimento, tipoParente gradoParentela, Context context) {
        // età, isMaschio and vivo are read below but never assigned in this class; they come from
        // Personaggio.
        super(id_sovrano_riferimento, gradoParentela, context);

        this.context = context;
        id_personaggio = 0;
        forzatura_primo_erede = 0 ;
        this.id_sovrano_riferimento = id_sovrano_riferimento ;
        this.gradoParentela = gradoParentela ;
        // Must follow the assignment of gradoParentela above. The label also depends on isMaschio.
        this.descParentela = generaDescrizioneParentela() ;

        // Fixed at creation from the current age. The second constructor reads it back from the
        // database instead.
        this.etàMax = generaEtaFinale(this.età) ;

        this.isVivo = 1 ;
        this.vivo = 1 ;

        this.descEta = String.valueOf(this.età) + " " + this.context.getString(R.string.eti_anni) ;

        // Reads isVivo and forzatura_primo_erede, so it has to run after both are set above.
        this.linea_successione = calcolaLineaSuccessione() ;

        this.educazione = getEducazioneBasePersonaggio() ;
        this.lealtà = getLealtàParente(this.gradoParentela) ;
        this.personalità = getPersonalitàPersonaggio() ;

        //se è un partener non cerco i genitori
        if ((this.gradoParentela != tipoParente.partner))
        {
            // generaGenitori also writes this.partner with the reference character's partner and
            // uses it to fill the other parent slot. The reset below must stay after this call.
            generaGenitori(id_sovrano_riferimento);
        }
        else
        {
            this.padre = 0;
            this.madre = 0;
        }

        // After this line, partner is the sovereign's id for a partner and 0 for every other kind.
        this.partner = 0;
        //assegno il partner solo se il parente è un partner
        if (this.gradoParentela == tipoParente.partner)
        {
            this.partner = id_sovrano_riferimento ;
        }

        Talento talentoComando = new Talento(tipoTalento.talento_comando,context) ;
        int bonusComando = 0 ;
        if (talentoComando.punteggio>0)
        {
            // A zero or negative score gives no bonus. Example: punteggio 2 and modificatore 5
            // give 10.
            bonusComando = talentoComando.punteggio*talentoComando.modificatore ;
        }

        // Sum of educazione (0 to 20), personalità (-35 to 35) and the command bonus, so it can be
        // negative. Example: 12 + (-5) + 10 = 17.
        this.percTrattiPositivi = this.educazione+this.personalità+bonusComando ;

        // Must stay last, because the card text uses isVivo, età, lealtà and percTrattiPositivi.
        generaDescrizioniCarta();
    }


    /**
     * @Constructor
     * @Object Contains all the informations of a parent associated with the sovereign
     * @param datiParenteDb      the data coming from database about the parent
     * @param context           the source context where it is being used
     * */
    public Parente(DatiParente datiParenteDb,Context context) {
        // Loads the base character by id, so vivo and età come from there rather than being
        // generated.
        super(datiParenteDb.id_personaggio,context);

        this.context = context;
        this.id_personaggio = datiParenteDb.id_personaggio ;
        // Codes unknown to getTipoParenteDaCodice decode as parente.
        this.gradoParentela = getTipoParenteDaCodice(datiParenteDb.grado_parentela);
        this.descParentela = generaDescrizioneParentela() ;

        this.educazione = datiParenteDb.educazione ;
        this.causaMorte  = datiParenteDb.causa_morte ;
        this.etàMax = datiParenteDb.eta_max ;
        this.etàMorte = datiParenteDb.eta_morte ;
        this.isVivo = this.vivo ;
        this.disponibilità = datiParenteDb.disponibilita ;
        this.lealtà = datiParenteDb.lealta ;
        this.personalità = datiParenteDb.personalita ;

        this.descEta = String.valueOf(this.età) + " " + this.context.getString(R.string.eti_anni) ;

        this.forzatura_primo_erede = datiParenteDb.forzatura_primo_erede ;

        this.linea_successione = calcolaLineaSuccessione() ;

        this.padre = datiParenteDb.padre;
        this.madre = datiParenteDb.madre;
        this.partner = datiParenteDb.partner;

        // percTrattiPositivi is not loaded from the row. It is recomputed with the command talent
        // as it is now, so it can differ from the value at creation.
        Talento talentoComando = new Talento(tipoTalento.talento_comando,context) ;
        int bonusComando = 0 ;
        if (talentoComando.punteggio>0)
        {
            bonusComando = talentoComando.punteggio*talentoComando.modificatore ;
        }

        this.percTrattiPositivi = this.educazione+this.personalità+bonusComando ;

        generaDescrizioniCarta();
    }

    /**
     * Turns the card into a family-tree entry, overwriting descrizione, probabilita and descEta
     * set by generaDescrizioniCarta. Needs saved rows for id_personaggio in both tables.
     */
    public void aggiornaInformazioniAlberoGenealogico()
    {
        this.descParentela = generaDescrizioneParentela() ;
        DatiPersonaggio dp = DatiPersonaggio.getDatiPersonaggio(this.id_personaggio, this.context) ;
        DatiParente datiParente = DatiParente.getDatiParente(this.context,this.id_personaggio) ;
        int anno_inizio = datiParente.anno_inizio;
        // Example: anno_inizio 1100 and a stored eta of 45 give 1145.
        int anno_fine = dp.eta+anno_inizio ;
        //periodo di appartenenza alla dinastia: dall'anno di inizio all'anno di fine
        this.descrizione= this.context.getString(R.string.albgen_eti_parente_albero).replace("_NUM1_",String.valueOf(anno_inizio)).replace("_NUM2_",String.valueOf(anno_fine));
        this.probabilita = "---" ;

        this.descEta = this.context.getString(R.string.albgen_eti_parente_albero_eta).replace("_NUM_",String.valueOf(this.età));
    }

    public void aggiornaInformazioniNuovoSovrano()
    {
        // The first in line takes the throne without spending XP.
        if (this.linea_successione == 1)
        {
            this.descrizione= this.context.getString(R.string.albgen_nuovo_sovrano_descrizione_carta_noxp);
        }
        else
        {
            int xpNecessari = this.linea_successione * Parametri.PREZZO_XP_PRIMO_SOVRANO() ;
            this.descrizione= this.context.getString(R.string.albgen_nuovo_sovrano_descrizione_carta).replace("_NUM_",String.valueOf(xpNecessari));
        }
    }

    /**
     * @Method
     * @Object Genera il padre e la madre x il parente
     * @param id_personaggio
     * */
    public void generaGenitori(int id_personaggio)
    {
        // Fills padre and madre with character ids, taking the reference character and its partner
        // as the default parents. Kinds with a generated parent get new rows in the database. A
        // missing partner leaves that parent as 0.
        DatiPersonaggio datiPersonaggioRif = DatiPersonaggio.getDatiPersonaggio(id_personaggio,context) ;
        DatiParente datiParenteRif = DatiParente.getDatiParente(context,id_personaggio) ;

        Personaggio pRif = new Personaggio(datiPersonaggioRif.Id, context);

        this.partner = datiParenteRif.partner;
        this.padre = 0 ;
        this.madre = 0 ;

        DataBaseBOT db = new DataBaseBOT(this.context) ;
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,this.context) ;

        //identifico chi è il parente (madre o padre) nella tipologia di relazione
        if (pRif.isMaschio == 1)
        {
            // The reference fills the slot matching its sex and its partner fills the other. The
            // switch below then overrides this per kind.
            this.padre = pRif.id ;
            this.madre = this.partner ;
        }
        else
        {
            this.madre = pRif.id ;
            this.padre = this.partner ;
        }

        switch (this.gradoParentela)
        {
            // figlio and other kinds not listed keep the reference and its partner as parents.
            case figlio_illegittimo:
                //l'altro genitore è generato casualmente
                if (pRif.isMaschio == 1)
                {
                    this.madre = generaMadre(anno,pRif.id, db);
                }
                else
                {
                    this.padre = generaPadre(anno, pRif.id, pRif.cognome, tipoParente.figlio_illegittimo, db);
                }
                break;
            // A sibling shares the reference's own parents, replacing the pair set above.
            case fratello:
                //il fratello ha gli stessi genitori del personaggio originale
                this.madre = datiParenteRif.madre ;
                this.padre = datiParenteRif.padre ;
                break;
            case fratellastro:
                //l'altro genitore è generato casualmente
                if (pRif.isMaschio == 1)
                {
                    this.madre = generaMadre(anno, pRif.id, db);
                }
                else
                {
                    this.padre = generaPadre(anno, pRif.id, pRif.cognome, tipoParente.fratellastro, db);
                }
                break;
            // A distant relative gets two new parents, and the reference is not one of them.
            case parente:
                //genero entrambi i genitori
                this.padre = generaPadre(anno, pRif.id, pRif.cognome, tipoParente.padre, db);
                this.madre = generaMadre(anno, pRif.id, db);
                break;
            case partner:
                this.madre = 0 ;
                this.padre = 0 ;
                break;
            default:
                break;
        }
    }


    /**
     * @Method
     * @Object Generates the parameters to initialize the father of the parent
     * @param anno              current year
     * @param id_personaggio    id of the reference character
     * @param cognomeSposa      surname used when the relationship is a partner
     * @param gradoParente      kind of parental relationship
     * @param db                database connection
     * */
    public int generaPadre(int anno, int id_personaggio, String cognomeSposa, tipoParente gradoParente, DataBaseBOT db)
    {
        // Inserts a new father character, then its DatiParente row keyed by the returned id. The
        // method returns that same id.
        Personaggio pRifPadre = new Personaggio(id_personaggio,tipoParente.padre,this.context) ;
        if (gradoParente== tipoParente.partner)
        {
            //se il padre è un partener prendo il cognome della moglie
            pRifPadre.cognome = cognomeSposa;
            pRifPadre.nomeCompleto = pRifPadre.nome+" "+pRifPadre.cognome ;
        }

        //se il personaggio di riferimento è femmina il padre ha un nuovo cognome
        if (DatiPersonaggio.getDatiPersonaggio(id_personaggio,context).sesso == 0)
        {
            // Runs after the partner branch, so for a female reference this surname wins over
            // cognomeSposa.
            pRifPadre.cognome = Personaggio.getCognome().toUpperCase();
            pRifPadre.nomeCompleto = pRifPadre.nome + " " + pRifPadre.cognome;
        }


        //inserisco padre su db
        long   result = db.inserisciDatiPersonaggio(new DatiPersonaggio(pRifPadre.nome,pRifPadre.cognome,pRifPadre.nomeCompleto,"",
                                                1,pRifPadre.etàIniziale,pRifPadre.età,
                                                1,pRifPadre.numImg, 0, 0, "")   );

        //rimuovo un numero di anni di distacco sull'anno di partenza del figlio
        int anno_temp = anno - Utility.getNumero(1,10) ;
        //recupero l'anno di inizio della regenza del padre
        int anno_sovrano = anno_temp - pRifPadre.età ;

        // Code 3 is what getCodiceDaTipoParente gives for padre. The child's start year is 1 to 10
        // years before anno, and the father's start is that year minus his age. Example: anno
        // 1200, offset 4 and età 50 give 1196 and 1146.
        DatiParente datiParenteRif = new DatiParente((int)result, 3,pRifPadre.età,pRifPadre.età,
                                                     0,0,0,0,0,
                                                     0,0,0,0,
                                                        anno_sovrano, anno_temp
                                                     ) ;

        db.inserisciDatiParenti(datiParenteRif) ;

        return (int)result ;
    }

    /**
     * @Method
     * @Object Generates the parameters to initialize the mother of the parent
     * @param anno                  anno corrente di riferimento
     * @param id_personaggio        id del personaggio di riferimento
     * @param db                    connessione a db per sviluppare le operazioni su db
     * */
    public int generaMadre(int anno, int id_personaggio,DataBaseBOT db)
    {
        // Same steps as generaPadre, with code 4 (madre). No surname rule applies to the mother.
        Personaggio pRifMadre = new Personaggio(id_personaggio,tipoParente.madre,this.context) ;

        //inserisco madre su db
        long result = db.inserisciDatiPersonaggio(new DatiPersonaggio(pRifMadre.nome,pRifMadre.cognome,pRifMadre.nomeCompleto,"",
                1,pRifMadre.etàIniziale,pRifMadre.età,
                0,pRifMadre.numImg, 0, 0, "")   );

        //rimuovo un numero di anni di distacco sull'anno di partenza del figlio
        int anno_temp = anno - Utility.getNumero(1,10) ;
        //recupero l'anno di inizio della regenza della madre
        int anno_sovrano = anno_temp - pRifMadre.età ;

        DatiParente datiMadreRif = new DatiParente((int)result, 4,pRifMadre.età,pRifMadre.età,
                0,0,0,0,0,
                0,0,0,0,
                anno_sovrano, anno_temp
        ) ;

        db.inserisciDatiParenti(datiMadreRif) ;

        return (int)result ;
    }

    /**
     * Inserts a new partner character and its DatiParente row, then links it to id_personaggio
     * through aggiornaParente_Partner. Unlike the parents, there is no random offset: the record
     * ends at anno and starts età years earlier.
     */
    public  int generaPartner(int anno , int id_personaggio, int guardiano, int tipoIncaricoAtuale, String dlcList,DataBaseBOT db)
    {
        Personaggio personaggioRif = new Personaggio(id_personaggio,tipoParente.partner,this.context) ;
        int id_partner = 0 ;


        id_partner = (int) db.inserisciDatiPersonaggio(new DatiPersonaggio(personaggioRif.nome,personaggioRif.cognome, personaggioRif.nomeCompleto,"",
                Parametri.TIPO_PERS_PARTNER(),personaggioRif.etàIniziale,personaggioRif.età,
                personaggioRif.isMaschio,personaggioRif.numImg, 0, 0, "")   );


        //recupero l'anno di inizio della regenza il partner
        int anno_sovrano = anno - personaggioRif.età ;

        DatiParente datiPartnerRif = new DatiParente(id_partner, 0,personaggioRif.età,personaggioRif.età,
                0,0,0,0,0,
                0,0,0,0,
                anno_sovrano, anno
        ) ;

        db.inserisciDatiParenti(datiPartnerRif) ;
        db.aggiornaParente_Partner(id_personaggio,id_partner);

        return id_partner ;
    }

    // genero la qualità dell'educazione, idoneità base per governare (da 0 a 20)
    public int getEducazioneBasePersonaggio()
    {
        return Utility.getNumero(0,20);
    }


    public int getPersonalitàPersonaggio()
    {
        //genero la personalità -35 detestabile 35 amabile
        return Utility.getNumero(-35,35);
    }

    /**
     * Lower non-zero numbers inherit first, and 0 means no claim. The overrides below run in
     * order, so a later one wins.
     */
    public int calcolaLineaSuccessione ()
    {
        int linea = getLineaSuccessioneDaTipoParente(gradoParentela);
        //le femmine ereditano solo se non ci sono eredi di grado superiore
        if (isMaschio == 0)
        {
            // Example: a daughter gets 1 + 2 = 3, level with a figlio illegittimo. A sister gets 2
            // + 2 = 4, the same as a male fratellastro.
            linea = linea +2;
        }

        //I morti non possono portare il titolo e quindi ereditare
        if (isVivo == 0)
        {
            linea = 0 ;
        }

        //se esiste forzatura di successione la linea di successione è a 1 in x il primo erede
        if (forzatura_primo_erede == 1) {
            linea = 1 ;
        }

        return linea ;
    }

    public void generaDescrizioniCarta ()
    {
        if (isVivo == 1) //vivo
        {
            this.successione = "?" + "° " + this.context.getString(R.string.albgen_eti_successore);
            // %02d pads to two digits, so 7 becomes "07" while -5 stays "-5".
            this.probabilita = String.format(Locale.US, "%02d", this.percTrattiPositivi) + " " + context.getString(R.string.albgen_eti_tratti_positivi);

            // The regent note also covers age 18.
            if (this.età <=18)
            {
                //i minorenni hanno bisogno di un reggente
                this.descrizione = this.context.getString(R.string.albgen_eti_idoneita_idoneo) + " " + this.context.getString(R.string.albgen_eti_reggente);
            }
            else
            {
                this.descrizione = this.context.getString(R.string.albgen_eti_idoneita_idoneo);
            }
            this.descrizione = this.descrizione+ " [" +this.context.getString(R.string.albgen_eti_lealta) + ": " + String.format(Locale.US, "%02d",this.lealtà) + "% ]";
        }
        else
        {
            // Dead relatives show a skull and crossbones sign instead of a rank.
            this.successione = "\u2620" ;
            this.probabilita = "---" ;
            this.descrizione= this.context.getString(R.string.albgen_eti_parente_albero_eta).replace("_NUM_",String.valueOf(this.età));
        }
    }

    //assegna la lealtà di un parente a secondo del suo grado di parentela
    public int getLealtàParente(tipoParente gradoParentela)
    {
        // Loyalty is drawn in a range set by kind, raised by family nobility as a percentage of
        // MAX_PUNTI_CARATTERISTICA, then halved. figlio_illegittimo keeps the 0 to 50 defaults.
        // Unlisted kinds such as partner use 0 to 100.
        int lealtà = 0 ;

        int minLealtà = 0 ;
        int maxLealtà = 50 ;

        switch (gradoParentela)
        {
            case parente:
                maxLealtà = 50 ;
                minLealtà = 0 ;
                break;
            case fratellastro:
                maxLealtà = 40 ;
                minLealtà = 0 ;
                break;
            case fratello:
                maxLealtà = 70 ;
                minLealtà = 20 ;
                break;
            case nonno:
            case padre:
            case madre:
            case bisnonno:
            case antenato:
                //gli avi riconoscono l'autorità massima
                maxLealtà = 100 ;
                minLealtà = 100 ;
                break;
            case figlio:
                //lealtà dei figli tra 60 e 90
                maxLealtà = 90 ;
                minLealtà = 60 ;
                break;
            case figlio_illegittimo:
                break;
            default:
                maxLealtà = 100 ;
                break;
        }

        //genero la lealtà in base  grado di parentela
        lealtà = Utility.getNumero(minLealtà, maxLealtà);
        // la lealtà in base al grado di nobiltà della famiglia
        int nobiltàFamiglia = DatiParametri.getValoreCaratteristica(tipoCaratteristica.nobilta,this.context) ;
        // Example: a drawn 60 with nobility at half the maximum gives 60 + 50 = 110, then 55 after
        // halving. Ancestors, drawn at 100, land between 50 and 100 for nobility from 0 to the
        // maximum.
        lealtà = (int) (lealtà + ((double)nobiltàFamiglia / (double)Parametri.MAX_PUNTI_CARATTERISTICA() * 100));
        //media tra la lealtà generata e quella migliorata col grado di nobiltà
        lealtà = (int) (lealtà / 2);
        return lealtà ;
    }

    //restituisce la linea di successione di un parente in base al grado
    public int getLineaSuccessioneDaTipoParente(tipoParente gradoParentela)
    {
        //la linea di successione indica l'ordine di priorità nella successone:
        // 0 --> non eredita
        // 1 --> figlio
        // 2 --> fratello
        // 3 --> figlio illegittimo
        // 4 --> fratellastro
        // 5 --> madre
        // 6 --> parente

        int linea = 0 ;

        // Ancestors, padre and discendente get 0 and never inherit. The figure for madre comes
        // before the +2 that calcolaLineaSuccessione adds for females.
        switch (gradoParentela)
        {
            case parente:
                linea = 6 ;
                break;
            case antenato:
                linea = 0 ;
                break;
            case bisnonno:
                linea = 0 ;
                break;
            case discendente:
                linea = 0 ;
                break;
            case nonno:
                linea = 0 ;
                break;
            case padre:
                linea = 0 ;
                break;
            case fratellastro:
                linea = 4 ;
                break;
            case fratello:
                linea = 2 ;
                break;
            case madre:
                linea = 5 ;
                break;
            case figlio_illegittimo:
                linea = 3 ;
                break;
            case figlio:
                linea = 1 ;
                break;
            default:
                linea = 0 ;
                break;
        }

        return linea ;
    }

    // funzione d'appoggio
    // codifica il tipo di parente specificato da enum sotto forma di codice int
    public static int getCodiceDaTipoParente(tipoParente gradoParentela)
    {
        // These codes are stored in the database and read back by getTipoParenteDaCodice, so
        // changing one changes how saved rows decode. A kind without a case here is encoded as 0.
        int codice = 0 ;
        switch (gradoParentela)
        {
            case parente:
                codice = 9 ;
                break;
            case antenato:
                codice = 0 ;
                break;
            case bisnonno:
                codice = 1 ;
                break;
            case nonno:
                codice = 2 ;
                break;
            case padre:
                codice = 3 ;
                break;
            case fratellastro:
                codice = 6 ;
                break;
            case fratello:
                codice = 5 ;
                break;
            case madre:
                codice = 4 ;
                break;
            case figlio_illegittimo:
                codice = 8 ;
                break;
            case figlio:
                codice = 7 ;
                break;
        }

        return codice ;
    }

    /**
     * Inverse of getCodiceDaTipoParente, plus 10 for discendente. Any other code falls back to
     * parente.
     */
    public tipoParente getTipoParenteDaCodice(int codice)
    {
        tipoParente grado = tipoParente.parente ;
        switch (codice)
        {
            case 0:
                grado = tipoParente.antenato ;
                break;
            case 1:
                grado = tipoParente.bisnonno ;
                break;
            case 2:
                grado = tipoParente.nonno;
                break;
            case 3:
                grado = tipoParente.padre;
                break;
            case 4:
                grado = tipoParente.madre;
                break;
            case 5:
                grado = tipoParente.fratello;
                break;
            case 6:
                grado = tipoParente.fratellastro;
                break;
            case 7:
                grado = tipoParente.figlio;
                break;
            case 8:
                grado = tipoParente.figlio_illegittimo;
                break;
            case 9:
                grado = tipoParente.parente;
                break;
            case 10:
                grado = tipoParente.discendente;
                break;
        }

        return grado ;
    }

    public String generaDescrizioneParentela()
    {
        // Unlisted kinds keep the generic parente label. Only figlio, fratellastro, fratello and
        // nonno have a female form, chosen by isMaschio.
        String descrizioneParentela = this.context.getString(R.string.albgen_grado_parente);
        switch (gradoParentela)
        {
            case figlio:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_figlio);
                if (isMaschio == 0){
                    descrizioneParentela = this.context.getString(R.string.albgen_grado_figlia);
                }
                break;
            case figlio_illegittimo:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_figlio_illegittimo);
                break;
            case fratellastro:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_fratellastro);
                if (isMaschio == 0) {
                    descrizioneParentela = this.context.getString(R.string.albgen_grado_sorellastra);
                }
                break;
            case fratello:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_fratello);
                if (isMaschio == 0) {
                    descrizioneParentela = this.context.getString(R.string.albgen_grado_sorella);
                }
                break;
            case parente:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_parente);
                break;
            case antenato:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_antenato);
                break;
            case bisnonno:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_bisnonno);
                break;
            case nonno:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_nonno);
                if (this.isMaschio==0){
                    descrizioneParentela = this.context.getString(R.string.albgen_grado_nonna);
                }
                break;
            case padre:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_padre);
                break;
            case madre:
                descrizioneParentela = this.context.getString(R.string.albgen_grado_madre);
                break;
            default:
                break;
        }

        return descrizioneParentela ;
    }


    //genera con variabilità l'età finale in base all'età attuale
    public int generaEtaFinale(int etaAttuale)
    {
        // Adds a random span that shrinks with age, then the longevity talent bonus. Band edges
        // count upward: 10 falls in the 10 to 19 band, and 70 and over get 5 to 15. Example: age
        // 25 adds 40 to 60, giving 65 to 85 before the bonus.
        int aggiunta = 0 ;
        if (etaAttuale < 10)
        {
            aggiunta = aggiunta + Utility.getNumero(60,80);
        }
        else if ((etaAttuale >= 10) && (etaAttuale < 20))
        {
            aggiunta = aggiunta + Utility.getNumero(50,70);
        }
        else if ((etaAttuale >= 20) && (etaAttuale < 40))
        {
            aggiunta = aggiunta + Utility.getNumero(40,60);
        }
        else if ((etaAttuale >= 40) && (etaAttuale < 60))
        {
            aggiunta = aggiunta + Utility.getNumero(20,30);
        }
        else if ((etaAttuale >= 60) && (etaAttuale < 70))
        {
            aggiunta = aggiunta + Utility.getNumero(10, 20);
        }
        else
        {
            aggiunta = aggiunta + Utility.getNumero(5, 15);
        }

        //bonus del talento longevità
        Talento talentoLongevita = new Talento(tipoTalento.talento_longevita,context) ;
        if (talentoLongevita.punteggio>0)
        {
            aggiunta = aggiunta + (talentoLongevita.punteggio*talentoLongevita.modificatore) ;
        }

        return (etaAttuale+aggiunta) ;
    }
}
