/*
 * Loads event definitions from the TB_Dati_Evento SQLite table into DatiEvento objects and picks
 * which of them happen in a season. getEventiStagione reads every row except automatico ones,
 * shuffles them and walks only a leading share of the list. For each event it first rescales the
 * probability by the game year with adeguaProbabilitaEventoATempo, then raises it from the stored
 * characteristic values with adeguaRicorrenzaEProbabilitaAValoreCaratteristiche, then rolls a
 * number against it. The three getDatiEvento overloads fetch single rows by class name, class enum
 * or numeric id. Each database method opens its own readable connection and closes it in a finally
 * block.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * A plain data holder for one event definition with all fields public; getEventiStagione
 * overwrites probabilita and ricorrenzaTrimestri in place on the objects it loads.
 */
public class DatiEvento {

    /**
     * The table's row id; the constructor that takes no id leaves it at 0.
     */
    public  int Id;
    /**
     * Enum arguments are kept as their names through String.valueOf, so later checks compare
     * strings, for example tipo_evento.equals(tipoEvento.catastrofe.name()).
     */
    public    String id_classe;
    public    int timeline;
    public    String tipo_evento;
    public String tipo_raggruppo_caratteristiche;
    public    String tipo_scena;
    public    String titolo;
    public    String descrizione;
    public    String url_immagine;
    /**
     * An event is eligible in getEventiStagione only while this is strictly less than the game
     * year; the default 0 lets any game year above 0 pass.
     */
    public int requisitoAnno=0;
    /**
     * Copied from RicorrenzaEvento.trimestri; selection requires it to be below the number of
     * quarters counted since the event last happened.
     */
    public int ricorrenzaTrimestri;
    /**
     * A percentage compared with a random roll. It starts at the base for the event type and is
     * raised by the adjustment methods, and nothing here caps it at 100.
     */
    public int probabilita;
    public int priorita;

    /**
     * Builds an event that has no table id yet. tipo_evento must be non-null because
     * getPercentualeBase switches on it, and ricorrenzaEvento must be non-null because its
     * trimestri field is read. Any other enum argument that is null is stored as the text "null".
     */
    public DatiEvento(tipoClasse id_classe, int timeline, tipoEvento tipo_evento, tipoRaggruppoCaratteristica tipo_raggrupppo_caraatteristiche, tipoScena tipo_scena,
                      RicorrenzaEvento ricorrenzaEvento, int priorita, String titolo, String descrizione, String url_immagine, int requisitoAnno) {
        this.id_classe = String.valueOf(id_classe);
        this.timeline = timeline;
        this.tipo_evento = String.valueOf(tipo_evento);
        this.tipo_raggruppo_caratteristiche=String.valueOf(tipo_raggrupppo_caraatteristiche);
        this.tipo_scena=String.valueOf(tipo_scena);
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.url_immagine=url_immagine;
        this.requisitoAnno=requisitoAnno;
        this.ricorrenzaTrimestri=ricorrenzaEvento.trimestri;
        // probabilita is always taken from the event type here, so militare gives 20 whatever the
        // caller holds. The table's rows carry no probability column that the loaders read.
        this.probabilita=getPercentualeBase(tipo_evento);
        this.priorita=priorita;

    }
    /**
     * Same as the constructor above but also sets Id; the loaders below use it to turn table rows
     * into objects.
     */
    public DatiEvento(int id,tipoClasse id_classe, int timeline, tipoEvento tipo_evento, tipoRaggruppoCaratteristica tipo_raggrupppo_caraatteristiche, tipoScena tipo_scena,
                      RicorrenzaEvento ricorrenzaEvento, int priorita, String titolo, String descrizione, String url_immagine, int requisitoAnno) {
        this.Id=id;
        this.id_classe = String.valueOf(id_classe);
        this.timeline = timeline;
        this.tipo_evento = String.valueOf(tipo_evento);
        this.tipo_raggruppo_caratteristiche=String.valueOf(tipo_raggrupppo_caraatteristiche);
        this.tipo_scena=String.valueOf(tipo_scena);
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.url_immagine=url_immagine;
        this.requisitoAnno=requisitoAnno;
        this.ricorrenzaTrimestri=ricorrenzaEvento.trimestri;
        this.probabilita=getPercentualeBase(tipo_evento);
        this.priorita=priorita;

    }
    /**
     * Maps each event type to its starting percentage. automatico gives 100, pubblicita 50 and the
     * listed types between 5 and 20. Any type that has no case keeps the initial 30.
     */
    public static int getPercentualeBase(tipoEvento tipoEvento){
        int percentuale =30;
        switch (tipoEvento) {
            case diplomatico:
                percentuale=15;
                break;
            case criminalita:
                percentuale=10;
                break;
            case intrigo:
                percentuale=20;
                break;
            case catastrofe:
                percentuale=05;
                break;
            case rivolta:
                percentuale=10;
                break;
            case militare:
                percentuale=20;
                break;
            case fortuna:
                percentuale=10;
                break;
            case economia:
                percentuale=20;
                break;
            case feste:
                percentuale=20;
                break;
            case sfortuna:
                percentuale=10;
                break;
            case cerimonie:
                percentuale=15;
                break;
            case investimenti:
                percentuale=15;
                break;
            case miglioramenti:
                percentuale=15;
                break;
            case giustizia:
                percentuale=20;
                break;
            case richieste:
                percentuale=20;
                break;
            case pubblicita:
                percentuale=50;
                break;
            case automatico:
                percentuale=100;
                break;
            default:
                break;
        }
        return percentuale;
    }










    /**
     * Chooses this season's events from the table. An event is kept only when four things hold:
     * its recurrence is below the quarters since it last happened, its year requirement is below
     * the game year, the result list is still under MAX_EVENTI_PER_STAGIONE(), and the roll is at
     * most its adjusted probability.
     */
    public static ArrayList<DatiEvento> getEventiStagione(int anno, int trimestre, Context context) {
        // Each call opens its own connection through DataBaseBOT, and the finally block below
        // closes it.
        SQLiteDatabase dataBase = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEvento> listaDatiEvento = new ArrayList<DatiEvento>();
        ArrayList<DatiEvento> listaDatiEventoRitornata = new ArrayList<DatiEvento>();
        try {
            String query=" SELECT *  FROM TB_Dati_Evento WHERE tipo_evento!='automatico'";
            // Logs the query text at error level under the DATABASEBOT_LOG tag.
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = dataBase.rawQuery(query, null);
            // moveToFirst returns false on an empty result, so with no rows the method returns an
            // empty list.
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_classe = cursor.getString(cursor.getColumnIndex("id_classe"));
                    int timeline = cursor.getInt(cursor.getColumnIndex("timeline"));
                    String tipo_evento = cursor.getString(cursor.getColumnIndex("tipo_evento"));
                    String tipo_raggruppo_caratteristiche=cursor.getString(cursor.getColumnIndex("tipo_raggruppo_caratteristiche"));
                    String tipo_scena=cursor.getString(cursor.getColumnIndex("tipo_scena"));
                    int requisito_anno=cursor.getInt(cursor.getColumnIndex("requisito_anno"));
                    int ricorrenza_trimestri= cursor.getInt(cursor.getColumnIndex("ricorrenza_trimestri"));
                    int priorita=cursor.getInt(cursor.getColumnIndex("priorita"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String url_immagine = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    // valueOf throws IllegalArgumentException for a stored name that matches no
                    // enum constant. That ends the read loop and is caught below, and the rows
                    // read before it are still processed.
                    DatiEvento d = new DatiEvento(id,tipoClasse.valueOf(id_classe),timeline,tipoEvento.valueOf(tipo_evento),tipoRaggruppoCaratteristica.valueOf(tipo_raggruppo_caratteristiche),
                            tipoScena.valueOf(tipo_scena),new RicorrenzaEvento(ricorrenza_trimestri),priorita,titolo,descrizione,url_immagine,requisito_anno);
                    listaDatiEvento.add(d);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception er) {
            // The message is fetched and discarded, so a read failure only shows up as fewer
            // events or none.
            er.getMessage();
        }finally {
            // Running this in finally releases the connection on both the normal path and the
            // exception path.
            dataBase.close();
        }
        // Shuffling before the shortened loop changes from season to season which events get a
        // chance at all.
        Utility.ShuffleListDatiEvento(listaDatiEvento);
        // Uses integer division, so only a leading slice is tested. For example, 25 events and a
        // divisor of 4 give 6 iterations, and the other 19 are skipped this season.
        for (int conta=0;conta<(listaDatiEvento.size()/Parametri.DIVISORE_NUM_EVENTI_TOTALI());conta++){
            DatiEvento datoEvento=listaDatiEvento.get(conta);
            // The year adjustment runs first and is written back, and the characteristic
            // adjustment then starts from that value. In the reverse order the year bands for
            // sfortuna, which replace the value outright, would wipe out its characteristic bonus.
            datoEvento.probabilita=adeguaProbabilitaEventoATempo(datoEvento,context);
            ArrayList<Integer> valori=adeguaRicorrenzaEProbabilitaAValoreCaratteristiche(datoEvento,datoEvento.probabilita,context);
            datoEvento.ricorrenzaTrimestri=valori.get(0);
            datoEvento.probabilita=valori.get(1);
            // The event happens when this roll is at most the probability. For example, with
            // probabilita 35 a roll of 35 passes and a roll of 36 fails.
            int caso= Utility.getNumero(0,100);
            // Counts the quarters since this event class last happened in the match, measured from
            // the anno and trimestre arguments.
            int trimestriUltima=DatiEventoPartita.calcolaTrimestriUltimoAccadimento(datoEvento.id_classe,anno,trimestre,context);
            // Reads the game year from the stored parameters. This is separate from the anno
            // argument used for the quarter count above.
            int annoPartita=DatiParametri.getValoreParametro(tipoParametro.anno,context);
            // Once the list reaches MAX_EVENTI_PER_STAGIONE(), later events are still adjusted,
            // rolled and checked but never added.
            if (datoEvento.ricorrenzaTrimestri<trimestriUltima&&datoEvento.requisitoAnno<annoPartita&&listaDatiEventoRitornata.size()<Parametri.MAX_EVENTI_PER_STAGIONE()&&caso<=datoEvento.probabilita){
                 // Catastrophes must pass extra checks on top of the common ones.
                 if (datoEvento.tipo_evento.equals(tipoEvento.catastrofe.name())){
                     int numAnniAnnoUltimaCatastrofe=DatiEventoPartita.contaAnniDaUltimaCatastrofe(context);
                     // A value of -1 means no earlier catastrophe is recorded, which passes this
                     // check. Otherwise the value from contaAnniDaUltimaCatastrofe is subtracted
                     // from the game year, and the difference must exceed
                     // NUM_ANNI_MINIMI_DA_ULTIMA_CATASTROFE().
                     if (numAnniAnnoUltimaCatastrofe==-1||(annoPartita-numAnniAnnoUltimaCatastrofe)>Parametri.NUM_ANNI_MINIMI_DA_ULTIMA_CATASTROFE()){
                         boolean trovata=false;
                         // Scans the events already chosen, so at most one catastrophe is returned
                         // per season.
                         for (DatiEvento datoEventoCat:listaDatiEventoRitornata){
                             if (datoEventoCat.tipo_evento.equals(tipoEvento.catastrofe.name()))
                                 trovata=true;
                         }
                         if (!trovata)
                             listaDatiEventoRitornata.add(datoEvento);
                     }
                 }else
                     listaDatiEventoRitornata.add(datoEvento);
            }

        }
        return  listaDatiEventoRitornata;
    }

    /**
     * Returns a two-element list. Index 0 holds the event's ricorrenzaTrimestri as stored on it.
     * Index 1 holds probabilitaDatabase, plus TRIMESTRI_FORZATURA_PROBABILITA() when the
     * type-specific characteristic test triggers. Only one branch can match on the tipo_evento
     * name, and it adds the bonus once however many characteristics trip it. Types without a
     * branch come back unchanged.
     */
    public static ArrayList<Integer> adeguaRicorrenzaEProbabilitaAValoreCaratteristiche(DatiEvento datoEvento,int probabilitaDatabase, Context context) {
        ArrayList<Integer> ritorno=new ArrayList<>();
        int ricorrenza=datoEvento.ricorrenzaTrimestri;
        int probabilita=probabilitaDatabase;
        // For criminalita the bonus applies when esercito, oro or fazioni is at or below
        // PUNTI_CARATTERISTICA_ALERTNEGATIVO().
        if (datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.criminalita))){
            int noblita=DatiParametri.getValoreCaratteristica(tipoCaratteristica.esercito,context);
            int oro=DatiParametri.getValoreCaratteristica(tipoCaratteristica.oro,context);
            int fazioni=DatiParametri.getValoreCaratteristica(tipoCaratteristica.fazioni,context);
            if (noblita<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||oro<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||
                    fazioni<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.militare))){
            // For militare the bonus applies when barbari, fazioni or chiesa is at or below the
            // negative alert.
            int barbari=DatiParametri.getValoreCaratteristica(tipoCaratteristica.barbari,context);
            int esercito=DatiParametri.getValoreCaratteristica(tipoCaratteristica.fazioni,context);
            int nobilta=DatiParametri.getValoreCaratteristica(tipoCaratteristica.chiesa,context);
            if (barbari<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||esercito<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||
                    nobilta<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }
        else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.rivolta))){
            // For rivolta the bonus applies when popolo, servi or cibo is at or below the negative
            // alert.
            int popolo=DatiParametri.getValoreCaratteristica(tipoCaratteristica.popolo,context);
            int vassalli=DatiParametri.getValoreCaratteristica(tipoCaratteristica.servi,context);
            int cibo=DatiParametri.getValoreCaratteristica(tipoCaratteristica.cibo,context);

            if (popolo<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||vassalli<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||cibo<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }
        else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.intrigo))){
            // For intrigo only nobilta is read, against the negative alert.
            int barbari=DatiParametri.getValoreCaratteristica(tipoCaratteristica.nobilta,context);
            if (barbari<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.diplomatico))){
            // For diplomatico the bonus applies when fazioni or vassalli is at or below the
            // negative alert.
            int barbari=DatiParametri.getValoreCaratteristica(tipoCaratteristica.fazioni,context);
            int nobilta=DatiParametri.getValoreCaratteristica(tipoCaratteristica.vassalli,context);
            if (barbari<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||nobilta<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }
        else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.giustizia))){
            // For giustizia the bonus applies when oro or nobilta is at or below the negative
            // alert.
            int barbari=DatiParametri.getValoreCaratteristica(tipoCaratteristica.oro,context);
            int nobilta=DatiParametri.getValoreCaratteristica(tipoCaratteristica.nobilta,context);
            if (barbari<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()||nobilta<=Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.richieste))){
            // richieste works the other way: the bonus applies when popolo, nobilta or vassalli is
            // at or above PUNTI_CARATTERISTICA_ALERTPOSITIVO().
            int barbari=DatiParametri.getValoreCaratteristica(tipoCaratteristica.popolo,context);
            int nobilta=DatiParametri.getValoreCaratteristica(tipoCaratteristica.nobilta,context);
            int esercito=DatiParametri.getValoreCaratteristica(tipoCaratteristica.vassalli,context);
            if (barbari>=Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()||nobilta>=Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()||
                    esercito>=Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }else if(datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.sfortuna))){
            // For sfortuna the bonus applies when dinastia is at or above the positive alert.
            int fortuna=DatiParametri.getValoreCaratteristica(tipoCaratteristica.dinastia,context);
            if (fortuna>=Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()){
                probabilita=probabilita+Parametri.TRIMESTRI_FORZATURA_PROBABILITA();
            }
        }
        // The order matters, because getEventiStagione reads the recurrence from index 0 and the
        // probability from index 1.
        ritorno.add(ricorrenza);
        ritorno.add(probabilita);
        return ritorno;
    }

    /**
     * Reads the current year from the stored parameters. sfortuna and catastrofe replace the base
     * with a value per year band: below 500 gives 5 for both, 500-749 gives 10 or 40, 750-999
     * gives 20 or 70, and 1000 on gives 40 or 90. Other types keep the base and add to it, e.g. a
     * base of 20 becomes 30 at year 600 and 40 at year 800.
     */
    public static int adeguaProbabilitaEventoATempo(DatiEvento datoEvento,Context context) {
        // Starts from the event's current probabilita. For objects fresh from the loaders, that is
        // the constructor's base for the type.
        int probabilita=datoEvento.probabilita;
        // The year comes from the stored parameters, not from the event.
        int anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
        if (datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.sfortuna))){
           // The inner tests cover 750-999 and 500-749, so only a year of 1000 or later reaches
           // the final else.
           if (anno>=500){
               if (anno>=750&&anno<1000)
                   probabilita=20;
               else if (anno>=500&&anno<750)
                   probabilita=10;
               else
                   probabilita=40;
           }
           else{
               probabilita=5;
           }
        }
        else if (datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.catastrofe))){
            if (anno>=500){
                if (anno>=750&&anno<1000)
                    probabilita=70;
                else if (anno>=500&&anno<750)
                    probabilita=40;
                else
                    probabilita=90;
            }
            else{
                probabilita=5;
            }
        }


        else if (datoEvento.tipo_evento.equals(String.valueOf(tipoEvento.fortuna))){
            // fortuna ignores the base. It gives 40 below 500, 20 for 500-749, 10 for 750-999 and
            // keeps 5 from 1000 on.
            int probFortuna=5;
            // Past this test anno is at least 500. The next condition therefore acts as anno>=750,
            // and the last branch covers 500-749.
            if (anno<500)
                probFortuna=40;
            else if (anno<500||anno>=750) {
                if (anno>=750&&anno<1000)
                    probFortuna=10;
            }
            else if (anno<750&&anno<1000)
                probFortuna=20;
            // When the fortuna talent's punteggio is positive, punteggio times modificatore is
            // added to the band value. For example, punteggio 2 and modificatore 5 turn 20 into
            // 30.
            Talento talento=new Talento(tipoTalento.talento_fortuna,context);
            if (talento.punteggio>0){
                probFortuna=probFortuna+(talento.punteggio*talento.modificatore);
            }
            probabilita=probFortuna;
        }
        else{
                // Every type not handled above adds to its own value by band: 1, 10, 20 or 30. For
                // example, a base of 15 at year 1200 becomes 45.
                if (anno<500)
                    probabilita=probabilita+1;
                else if (anno>=500&&anno<750)
                    probabilita=probabilita+10;
               else if (anno>=750&&anno<1000)
                   probabilita=probabilita+20;
               else
                   probabilita=probabilita+30;
        }
        return probabilita;
    }
    /**
     * Looks up a class name through a bound parameter, so the name is not spliced into the SQL
     * text. If several rows share the class, only the first is returned. If no row matches, or
     * reading fails before any row, it returns null.
     */
    public static DatiEvento getDatiEvento(String id_classe, Context context){
        SQLiteDatabase dataBase = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEvento> lista = new ArrayList<DatiEvento>();
        try {
            String query=" SELECT *  FROM TB_Dati_Evento WHERE id_classe=?";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = dataBase.rawQuery(query, new String[]{String.valueOf(id_classe)});
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String classe = cursor.getString(cursor.getColumnIndex("id_classe"));
                    int timeline = cursor.getInt(cursor.getColumnIndex("timeline"));
                    String evento = cursor.getString(cursor.getColumnIndex("tipo_evento"));
                    String raggruppo=cursor.getString(cursor.getColumnIndex("tipo_raggruppo_caratteristiche"));
                    String tipoScena=cursor.getString(cursor.getColumnIndex("tipo_scena"));
                    int requisitoAnno=cursor.getInt(cursor.getColumnIndex("requisito_anno"));
                    int ricorrenza=cursor.getInt(cursor.getColumnIndex("ricorrenza_trimestri"));
                    int priorita=cursor.getInt(cursor.getColumnIndex("priorita"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String url_immagine = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    // The enum type is written in full because the local String variable named
                    // tipoScena hides the type name in this scope.
                    DatiEvento d =  new DatiEvento(id,tipoClasse.valueOf(classe),timeline,tipoEvento.valueOf(evento),tipoRaggruppoCaratteristica.valueOf(raggruppo)
                            ,com.talbeto.medievaldynasty.model.droid.tipoScena.valueOf(tipoScena),new RicorrenzaEvento(ricorrenza),priorita,titolo,descrizione,url_immagine,requisitoAnno);
                    lista.add(d);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception er) {
            er.getMessage();
        }finally {
            dataBase.close();
        }
        // Callers of this overload must handle a null result.
        if (lista.size()>0)
            return lista.get(0);
        else
            return null;
    }
    /**
     * Performs the same lookup keyed by the enum, with the enum's name placed between quotes in
     * the SQL text. The first row is read without a size check, so the class must exist in the
     * table.
     */
    public static DatiEvento getDatiEvento(tipoClasse classe, Context context){
        SQLiteDatabase dataBase = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEvento> lista = new ArrayList<DatiEvento>();
        try {
            String query=" SELECT *  FROM TB_Dati_Evento WHERE id_classe='"+classe+"'";
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = dataBase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_classe = cursor.getString(cursor.getColumnIndex("id_classe"));
                    int timeline = cursor.getInt(cursor.getColumnIndex("timeline"));
                    String tipo_evento = cursor.getString(cursor.getColumnIndex("tipo_evento"));
                    String tipo_raggruppo_caratteristiche=cursor.getString(cursor.getColumnIndex("tipo_raggruppo_caratteristiche"));
                    String tipo_scena=cursor.getString(cursor.getColumnIndex("tipo_scena"));
                    int requisito_anno=cursor.getInt(cursor.getColumnIndex("requisito_anno"));
                    int ricorrenza_trimestri= cursor.getInt(cursor.getColumnIndex("ricorrenza_trimestri"));
                    int priorita=cursor.getInt(cursor.getColumnIndex("priorita"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String url_immagine = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    DatiEvento d = new DatiEvento(id,tipoClasse.valueOf(id_classe),timeline,tipoEvento.valueOf(tipo_evento),tipoRaggruppoCaratteristica.valueOf(tipo_raggruppo_caratteristiche),
                            tipoScena.valueOf(tipo_scena),new RicorrenzaEvento(ricorrenza_trimestri),priorita,titolo,descrizione,url_immagine,requisito_anno);
                    lista.add(d);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception er) {
            er.getMessage();
        }finally {
            dataBase.close();
        }
        // get(0) throws IndexOutOfBoundsException when no row was read.
        return lista.get(0);
    }


    /**
     * Fetches a row by numeric id, which is concatenated into the SQL; for example, 7 yields
     * "SELECT * FROM TB_Dati_Evento WHERE id=7". As with the enum overload, a missing id makes the
     * final get(0) throw instead of returning null.
     */
    public static DatiEvento getDatiEvento(int id_dato, Context context){
        SQLiteDatabase dataBase = new DataBaseBOT(context).getReadableDatabase();
        ArrayList<DatiEvento> lista = new ArrayList<DatiEvento>();
        try {
            String query=" SELECT *  FROM TB_Dati_Evento WHERE id="+String.valueOf(id_dato);
            Log.e("DATABASEBOT_LOG",query);
            Cursor cursor = dataBase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("id"));
                    String id_classe = cursor.getString(cursor.getColumnIndex("id_classe"));
                    int timeline = cursor.getInt(cursor.getColumnIndex("timeline"));
                    String tipo_evento = cursor.getString(cursor.getColumnIndex("tipo_evento"));
                    String tipo_raggruppo_caratteristiche=cursor.getString(cursor.getColumnIndex("tipo_raggruppo_caratteristiche"));
                    String tipo_scena=cursor.getString(cursor.getColumnIndex("tipo_scena"));
                    int requisito_anno=cursor.getInt(cursor.getColumnIndex("requisito_anno"));
                    int ricorrenza_trimestri= cursor.getInt(cursor.getColumnIndex("ricorrenza_trimestri"));
                    int priorita=cursor.getInt(cursor.getColumnIndex("priorita"));
                    String titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                    String descrizione = cursor.getString(cursor.getColumnIndex("descrizione"));
                    String url_immagine = cursor.getString(cursor.getColumnIndex("url_immagine"));
                    DatiEvento d = new DatiEvento(id,tipoClasse.valueOf(id_classe),timeline,tipoEvento.valueOf(tipo_evento),tipoRaggruppoCaratteristica.valueOf(tipo_raggruppo_caratteristiche),
                            tipoScena.valueOf(tipo_scena),new RicorrenzaEvento(ricorrenza_trimestri),priorita,titolo,descrizione,url_immagine,requisito_anno);
                    lista.add(d);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch(Exception er) {
            er.getMessage();
        }finally {
            dataBase.close();
        }
        return lista.get(0);
    }

}
