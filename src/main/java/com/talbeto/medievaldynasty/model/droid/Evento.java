package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

/**
 * Base for all events. Every constructor fills its fields by calling the abstract getters, so
 * overrides run before the subclass constructor body and its field initializers. They can rely
 * only on what the base constructor has set before each call.
 */
public abstract class Evento {

    /*******************************************************************************************/
    //VARIABILI
    /*******************************************************************************************/

    //generali
    public int id_datieventopartita;
    public String id_classe;
    public ArrayList<String> idEventiCollegati;
    //se l'evento ha una sua trama
    public boolean isTrama;
    /**
     * Assigned only by the constructor that takes isTramaPar, and null otherwise.
     */
    public Trama trama;
    //TEMPO DI GIOCO
    public int anno;
    public int trimestre;
    public int priorità;
    public int probabilità;
    //dati del droid
    public boolean eventoStorico;
    public String titolo;
    public String soggetto;
    public String descrizione_breve;
    public String url_immagine;
    public String url_soundtrack;
    //dati evento
    public ArrayList<Scena> listaScene;
    //variabili per gestire eventi legati a un parametro
    public String tipoPar;
    /**
     * Set only by the parameter constructor, derived from tipoPar.
     */
    public tipoCaratteristica tipoCar;
    public int valoreCar;
    //id della coda di gestione
    public int IDcodaGestione;
    //dati della coda di gestione
    public DatiCodaProduzione dcpCodaGestione;
    Context context;
    //Possibilità di MORTE PARENTE
    public boolean possibileMorteParenteScelteEvComposto = false;
    //Possibilità di MORTE SOVRANO
    public boolean possibileMorteSovranoDaScelteEvComposto = false;

    //metodo che ritorna gli id degli eventi collegati
    public ArrayList<String> getIdEventiCollegati(){
        //dichiarazione di una lista vuota
        ArrayList<String> listEvCol = new ArrayList<>();

        // Returns a new list on every call, so callers never share it.
        return listEvCol;
    }

    /*******************************************************************************************/
    // Costruttore INIZIO
    /*******************************************************************************************/

    //costruttore con coda di gestione
    public Evento(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context){

        // Set first, because getDatiCoda and the getters below read context.
        this.context = context;
        this.id_datieventopartita = id_datieventopartita;
        this.id_classe = id_classe;
        this.id_datieventopartita = IDclasse;
        //carico la lista
        idEventiCollegati = getIdEventiCollegati();
        isTrama = false;
        //tempo di gioco
        this.anno = Anno;
        this.trimestre = Trimestre;
        //coda di gestione
        this.IDcodaGestione = IDcodaGestione;
        // getDatiCoda may return null. The fallback keeps dcpCodaGestione non-null after this
        // constructor, while the other constructors leave it null.
        dcpCodaGestione = DatiCodaProduzione.getDatiCoda(IDcodaGestione, this.context);
        if(dcpCodaGestione== null){
            dcpCodaGestione = new DatiCodaProduzione();
        }

        //chiamo il metodo che determina se questa istanza di evento ha caratteristiche storiche
        eventoStorico = getEventoStorico();
        //dati droid
        titolo = getTitolo();
        // Order matters for overrides that read fields. Each field is null until its own getter
        // returns, and listaScene is filled last, after all the others.
        soggetto = getSoggetto();
        descrizione_breve = getDescrizione();
        url_immagine = getImmagine();
        url_soundtrack = getSoundtrack();
        //scene da giocare
        listaScene = getScene();
    }

    //costruttore
    public Evento(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){

        this.context = context;
        this.id_datieventopartita = id_datieventopartita;
        this.id_classe = id_classe;
        this.id_datieventopartita = IDclasse;
        //carico la lista
        idEventiCollegati = getIdEventiCollegati();
        isTrama = false;
        //tempo di gioco
        this.anno = Anno;
        this.trimestre = Trimestre;

        //chiamo il metodo che determina se questa istanza di evento ha caratteristiche storiche
        eventoStorico = getEventoStorico();
        //dati droid
        titolo = getTitolo();
        soggetto = getSoggetto();
        descrizione_breve = getDescrizione();
        url_immagine = getImmagine();
        url_soundtrack = getSoundtrack();
        //scene da giocare
        listaScene = getScene();
    }

    //costruttore per gli eventi con trama
    public Evento(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context, boolean isTramaPar){

        this.context = context;
        this.id_datieventopartita = id_datieventopartita;
        this.id_classe = id_classe;
        this.id_datieventopartita = IDclasse;
        //carico la lista
        idEventiCollegati = getIdEventiCollegati();
        isTrama = isTramaPar;
        //tempo di gioco
        this.anno = Anno;
        this.trimestre = Trimestre;

        // Built before getScene so subclasses can use trama there. In the other constructors trama
        // stays null.
        trama = new Trama(Anno, this.context);
        //chiamo il metodo che determina se questa istanza di evento ha caratteristiche storiche
        eventoStorico = getEventoStorico();
        //dati droid
        titolo = getTitolo();
        soggetto = getSoggetto();
        descrizione_breve = getDescrizione();
        url_immagine = getImmagine();
        url_soundtrack = getSoundtrack();
        //scene da giocare
        listaScene = getScene();
    }

    //costruttore per gli eventi legati a un parametro
    public Evento(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context){

        this.context = context;
        this.id_datieventopartita = id_datieventopartita;
        this.id_classe = id_classe;
        this.id_datieventopartita = IDclasse;
        //carico la lista
        idEventiCollegati = getIdEventiCollegati();
        isTrama= false;
        //tempo di gioco
        this.anno = Anno;
        this.trimestre = Trimestre;
        // TipoPar must be non-null, or the equals calls below throw a NullPointerException.
        this.tipoPar = TipoPar;

        //gestione parametro
        if(tipoPar.equals(String.valueOf(tipoParametro.barbari))){
            this.tipoCar = tipoCaratteristica.barbari;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.chiesa))){
            this.tipoCar = tipoCaratteristica.chiesa;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.cibo))){
            this.tipoCar = tipoCaratteristica.cibo;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.commercio))){
            this.tipoCar = tipoCaratteristica.commercio;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.cultura))){
            this.tipoCar = tipoCaratteristica.cultura;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.esercito))){
            this.tipoCar = tipoCaratteristica.esercito;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.fazioni))){
            this.tipoCar = tipoCaratteristica.fazioni;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.ferro))){
            this.tipoCar = tipoCaratteristica.ferro;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.infrastrutture))){
            this.tipoCar = tipoCaratteristica.infrastrutture;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.nobilta))){
            this.tipoCar = tipoCaratteristica.nobilta;
        }
        else if(tipoPar.equals(String.valueOf(tipoParametro.oro))){
            this.tipoCar = tipoCaratteristica.oro;
        }
        else if(tipoPar.equals(String.valueOf(tipoParametro.pietra))){
            this.tipoCar = tipoCaratteristica.pietra;
        }
        else if(tipoPar.equals(String.valueOf(tipoParametro.popolo))){
            this.tipoCar = tipoCaratteristica.popolo;
        }else if(tipoPar.equals(String.valueOf(tipoParametro.scienza))){
            this.tipoCar = tipoCaratteristica.scienza;
        }
        else if(tipoPar.equals(String.valueOf(tipoParametro.servi))){
            this.tipoCar = tipoCaratteristica.servi;
        }
        else if(tipoPar.equals(String.valueOf(tipoParametro.vassalli))){
            this.tipoCar = tipoCaratteristica.vassalli;
        }

        //valore del parametro: se non passato lo leggo dai dati della partita
        if(ValoreCar!=0){
            this.valoreCar = ValoreCar;
        }else{
            this.valoreCar = DatiParametri.getValoreCaratteristica(tipoCar, this.context);
        }

        //chiamo il metodo che determina se questa istanza di evento ha caratteristiche storiche
        eventoStorico = getEventoStorico();
        //dati droid
         soggetto = getSoggetto();
         // Here getSoggetto runs before getTitolo, unlike in the other constructors. An override
         // of getSoggetto must not rely on titolo.
         titolo = getTitolo();
         descrizione_breve = getDescrizione();
         url_immagine = getImmagine();
         url_soundtrack = getSoundtrack();
        //scene da giocare
        listaScene = getScene();
    }

    /*******************************************************************************************/
    //Costruttore FINE
    /*******************************************************************************************/

    /*******************************************************************************************/
    //METODI ASTRATTI
    /*******************************************************************************************/

    //metodo per calcolare le scene dell'evento
    public abstract ArrayList<Scena> getScene();

    //metodo per creare il titolo
    public abstract String getTitolo();
    //tipo di scena
    public abstract tipoScena getTipoScena();
    //tipo di evento
    public abstract tipoEvento getTipoEvento();
    //soggetto
    public abstract String getSoggetto();

    //descrizione
    public abstract String getDescrizione();

    //immagine
    public abstract String getImmagine();

    //suono
    public abstract String getSoundtrack();

    //caratteristiche principali
    public abstract ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scelta);

    //benefici
    public abstract ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta);

    //possibili costi
    public abstract ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta);

    //se l'evento è storico
    public abstract boolean getEventoStorico();

    //per generare l'immagine personalizzata
    public abstract String generaImmagine(int numero_scelta);

    //descrizione successo
    public abstract String generaDescrizioneSuccesso(int numero_scelta);

    //descrizione fallimento
    public abstract String generaDescrizioneFallimento(int numero_scelta);

    //per generare la descrizione personalizzata
    public abstract String generaDescrizioneScena(int numero_scelta);

    //per generare il titolo personalizzato
    public abstract String generaTitoloScena(int numero_scelta);


}
