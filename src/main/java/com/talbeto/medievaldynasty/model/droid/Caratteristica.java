/*
 * Builds the view model for one kingdom characteristic: its localized texts, its group, its
 * quarterly change, a pair of high and low effects, and its current score. The constructor runs
 * these steps in a fixed order, and the arrow indicator and summary line are built last because
 * they read the score and the quarterly change. Building an instance is not read-only: loading the
 * score also writes the clamped value back through DataBaseBOT. The static helpers turn a type
 * name back into the enum and list the types that belong to each group.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.graphics.Color;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Holds the data and display strings for one characteristic type; all fields are filled once in
 * the constructor and are not refreshed afterwards.
 */
public class Caratteristica {
    public tipoCaratteristica tipo;
    public String titolo;
    public String descrizioneEstesa;
    /**
     * One-character arrow that shows the sign of modificatoreTrimestrale.
     */
    public String indicatore;
    /**
     * Score after the optional quarterly change and the upper clamp; the same value is also saved
     * to the database while it is loaded.
     */
    public int punteggio;
    /**
     * Net change for the current quarter, as returned by DatiEffettoModifiche for this type.
     */
    public int modificatoreTrimestrale;
    public Effetto effettoCaratteristicaAlta;
    public Effetto effettoCaratteristicaBassa;
    public ArrayList<InfluenzaCaratteristiche> effettiAttivi;
    /**
     * Holds a resource name built from the type, such as caratteristica_cibo, not a web address.
     */
    public String url_immagine;
    public Color coloreBarra;
    public String descrizione;
    /**
     * Kept so that getEffetto and caricaPunteggio can still read resources and open the database
     * after construction.
     */
    private Context context;
    public tipoRaggruppoCaratteristica raggruppo;
    public String desc_raggruppo;

    /**
     * When impostaUnaTantum is true, the score is loaded without adding the quarterly change (see
     * caricaPunteggio). The order of the calls matters because the indicator and the description
     * read values set earlier in this constructor.
     */
    public Caratteristica(tipoCaratteristica tipo, boolean impostaUnaTantum, Context c)
    {
        this.context=c;
        this.tipo=tipo;
        // The title and description keys both follow the pattern caratteristica_<type>_<suffix>,
        // so each enum value needs matching entries in the resource file.
        this.titolo=Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+this.tipo+"_titolo",this.context);
        this.descrizioneEstesa=Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+this.tipo+"_descrizione",this.context);
        this.url_immagine="caratteristica_"+this.tipo;
        // Sorts the sixteen playable types into four groups of four. Any other type, such as
        // dinastia or xp, matches no case and leaves raggruppo null, so the group key below is
        // then built from the text null.
        switch (tipo)
        {
            case popolo:
                this.raggruppo=tipoRaggruppoCaratteristica.sudditi;
                break;
            case nobilta:
                this.raggruppo=tipoRaggruppoCaratteristica.sudditi;
                break;
            case esercito:
                this.raggruppo=tipoRaggruppoCaratteristica.sudditi;
                break;
            case servi:
                this.raggruppo=tipoRaggruppoCaratteristica.sudditi;
                break;
            case cibo:
                this.raggruppo=tipoRaggruppoCaratteristica.risorse;
                break;
            case pietra:
                this.raggruppo=tipoRaggruppoCaratteristica.risorse;
                break;
            case ferro:
                this.raggruppo=tipoRaggruppoCaratteristica.risorse;
                break;
            case oro:
                this.raggruppo=tipoRaggruppoCaratteristica.risorse;
                break;
            case vassalli:
                this.raggruppo=tipoRaggruppoCaratteristica.diplomazia;
                break;
            case fazioni:
                this.raggruppo=tipoRaggruppoCaratteristica.diplomazia;
                break;
            case chiesa:
                this.raggruppo=tipoRaggruppoCaratteristica.diplomazia;
                break;
            case barbari:
                this.raggruppo=tipoRaggruppoCaratteristica.diplomazia;
                break;
            case commercio:
                this.raggruppo=tipoRaggruppoCaratteristica.ricerca;
                break;
            case scienza:
                this.raggruppo=tipoRaggruppoCaratteristica.ricerca;
                break;
            case cultura:
                this.raggruppo=tipoRaggruppoCaratteristica.ricerca;
                break;
            case infrastrutture:
                this.raggruppo=tipoRaggruppoCaratteristica.ricerca;
                break;
        }
        // The group description key is built from the enum name, for example
        // caratteristiche_raggruppo_risorse.
        this.desc_raggruppo=Utility.getValoreDaChiaveRisorsaFile("caratteristiche_raggruppo_"+this.raggruppo,this.context);
        this.modificatoreTrimestrale=this.getModificatoreTrimestrale();
        this.effettiAttivi=this.getEffettiAttivi();
        // Each call to getEffetto draws its own modifier and its own duration, so the high and low
        // effects of one instance are independent of each other.
        this.effettoCaratteristicaAlta=this.getEffetto(true);
        this.effettoCaratteristicaBassa=this.getEffetto(false);
        // The score is loaded after the quarterly change. caricaPunteggio reads the same change
        // again by itself and does not use modificatoreTrimestrale.
        this.punteggio=caricaPunteggio(this.tipo,impostaUnaTantum);
        // Picks the arrow from the sign only: a change of +4 and a change of +1 both give the up
        // arrow, and exactly 0 gives the three-bar symbol.
        if(this.modificatoreTrimestrale>0)
            this.indicatore="\u2197";//freccia NORD-EST
        else
        if(this.modificatoreTrimestrale<0)
            this.indicatore="\u2198";//freccia SUD-EST
        else
            this.indicatore="\u2261";//tre trattini
        // Produces text such as "<score label>: 40/<max> [-3 <quarter label>]", with the change
        // written in plain form, so negative values keep their minus sign and positive values get
        // no plus.
        this.descrizione=c.getString(R.string.caratteristiche_combo_ordina_punteggio)+": "+String.valueOf(this.punteggio)+"/"+String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA())+" ["+String.valueOf(this.modificatoreTrimestrale)+" "+c.getString(R.string.caratteristica_trimestre)+"]";

    }

    /**
     * Reads the stored base value, optionally adds the quarterly change, caps the result at
     * MAX_PUNTI_CARATTERISTICA, saves it, and returns it. For example, if the base were 90, the
     * change 15 and the maximum 100, the sum of 105 would be stored and returned as 100. There is
     * no lower bound, so a large negative change can make the result negative.
     */
    private int caricaPunteggio(tipoCaratteristica tipo, boolean impostaUnaTantum)
    {
        int punteggio=0;
        punteggio=DatiParametri.getValoreCaratteristica(tipo,this.context);
        if(!impostaUnaTantum) {
            punteggio += DatiEffettoModifiche.getModificaCaratteristica(tipo,this.context);
        }
        // Only dinastia may go above the maximum, so that type keeps the full sum.
        if(punteggio>Parametri.MAX_PUNTI_CARATTERISTICA()&&tipo!=tipoCaratteristica.dinastia)
            punteggio=Parametri.MAX_PUNTI_CARATTERISTICA();
        // Every construction of a Caratteristica passes through this write, so creating instances
        // inside a loop updates the stored parameters each time.
        DataBaseBOT db=new DataBaseBOT(context);
        db.aggiornaParametro(tipo,punteggio);
        return punteggio;
    }

    /**
     * Builds the effect that a high score (positivo true) or a low score (positivo false) applies
     * to four other characteristics. One modifier is drawn and shared by every influence in the
     * list. The result is an Effetto of kind aturni that lasts a random number of quarters.
     */
    public Effetto getEffetto(boolean positivo)
    {
        String titolo_effetto="";
        String descrizione_effetti="";
        String chiave="";
        ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche=new ArrayList<InfluenzaCaratteristiche>();

        // The draw for the low case is always made first; when positivo is true it is discarded
        // and a second draw is made with argument 1.
        int modificatore= Generatore.getModificatoreCaratteristica(-2);
        if(positivo)
            modificatore=Generatore.getModificatoreCaratteristica(1);

        // Each type affects exactly four other types, and the second argument of every influence
        // is 0. The types dinastia and xp match no case, which leaves the list empty and the
        // effect description blank.
        switch (this.tipo)
        {
            case popolo:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.commercio));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.infrastrutture));
                break;
            case nobilta:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.oro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cultura));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.vassalli));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.popolo));
                break;
            case esercito:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.servi));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.vassalli));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.fazioni));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.barbari));
                break;
            case servi:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.pietra));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.popolo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.fazioni));
                break;
            case cibo:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.popolo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.nobilta));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.esercito));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.servi));
                break;
            case pietra:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.nobilta));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.esercito));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.infrastrutture));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.barbari));
                break;
            case ferro:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.esercito));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.servi));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.infrastrutture));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.barbari));
                break;
            case oro:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.nobilta));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.commercio));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.vassalli));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.chiesa));
                break;
            case vassalli:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.oro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.popolo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.scienza));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.chiesa));
                break;
            case fazioni:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cultura));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.scienza));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.infrastrutture));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.vassalli));
                break;
            case chiesa:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.pietra));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.servi));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.scienza));
                break;
            case barbari:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cibo));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.pietra));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.oro));
                break;
            case commercio:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.pietra));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.oro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cultura));
                break;
            case scienza:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.ferro));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.fazioni));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.esercito));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.commercio));
                break;
            case cultura:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.nobilta));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.vassalli));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.chiesa));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.fazioni));
                break;
            case infrastrutture:
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.cultura));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.scienza));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.commercio));
                listaInfluenzaCaratteristiche.add(new InfluenzaCaratteristiche(modificatore,0,tipoCaratteristica.barbari));
                break;
        }
        // The effect title is the type title followed by the localized positive or negative
        // suffix.
        String titoloTipo=Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+this.tipo+"_titolo",this.context);
        if(positivo)
        {
            titolo_effetto=titoloTipo+" "+this.context.getString(R.string.caratteristica_effetti_positivi);
            // The key caratteristica_alta_<type> or caratteristica_bassa_<type> identifies which
            // of the two effects is meant.
            chiave="caratteristica_alta_"+this.tipo;
        }
        else
        {
            titolo_effetto=titoloTipo+" "+this.context.getString(R.string.caratteristica_effetti_negativi);
            chiave="caratteristica_bassa_"+this.tipo;
        }
        // Adds one segment per influence, such as " <cibo title> +3; ". A plus sign is added only
        // for values above 0, because negative numbers already print with a minus and 0 prints
        // with no sign.
        for(InfluenzaCaratteristiche dato : listaInfluenzaCaratteristiche)
        {
            String segno="";
            if(dato.modificatore>0)
                segno="+";
            descrizione_effetti+=" "+Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+dato.tipoCar+"_titolo",this.context)+" "+segno+String.valueOf(dato.modificatore)+"; ";
        }
        // Draws the duration in quarters between the MIN and MAX parameters through
        // Utility.getNumero, so two effects built for the same type can last for different lengths
        // of time.
        int trimestri=Utility.getNumero(Parametri.MIN_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE(),Parametri.MAX_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE());
        return new Effetto(chiave,titolo_effetto,descrizione_effetti,"caratteristica_"+this.tipo,trimestri,listaInfluenzaCaratteristiche,null,tipoEffetto.aturni);
    }

    /**
     * Returns the net change stored for this type without caching it, so each call goes back to
     * DatiEffettoModifiche.
     */
    public int getModificatoreTrimestrale()
    {
        int valoreModifica=0;
        valoreModifica=DatiEffettoModifiche.getModificaCaratteristica(tipo,this.context);
        return valoreModifica;
    }

    /**
     * Always returns a new empty list, so effettiAttivi starts empty for every instance.
     */
    public ArrayList<InfluenzaCaratteristiche> getEffettiAttivi()
    {
        return new ArrayList<InfluenzaCaratteristiche>();
    }

    /**
     * Turns an enum name back into a tipoCaratteristica by checking every known name in turn.
     * There is no else, so the last matching branch wins. Matching is exact and case-sensitive:
     * any unmatched text, for example "Cibo" or "", falls back to barbari rather than failing. A
     * null argument throws NullPointerException at the first equals call.
     */
    public static tipoCaratteristica getClasseTipoDaStringaTipo(String tipo)
    {
        // barbari is the default, so an unknown name cannot be told apart from a real "barbari" by
        // looking at the result.
        tipoCaratteristica tipo_classe=tipoCaratteristica.barbari;
        if(tipo.equals(String.valueOf(tipoCaratteristica.barbari)))
            tipo_classe=tipoCaratteristica.barbari;
        if(tipo.equals(String.valueOf(tipoCaratteristica.chiesa)))
            tipo_classe=tipoCaratteristica.chiesa;
        if(tipo.equals(String.valueOf(tipoCaratteristica.cibo)))
            tipo_classe=tipoCaratteristica.cibo;
        if(tipo.equals(String.valueOf(tipoCaratteristica.commercio)))
            tipo_classe=tipoCaratteristica.commercio;
        if(tipo.equals(String.valueOf(tipoCaratteristica.cultura)))
            tipo_classe=tipoCaratteristica.cultura;
        if(tipo.equals(String.valueOf(tipoCaratteristica.dinastia)))
            tipo_classe=tipoCaratteristica.dinastia;
        if(tipo.equals(String.valueOf(tipoCaratteristica.esercito)))
            tipo_classe=tipoCaratteristica.esercito;
        if(tipo.equals(String.valueOf(tipoCaratteristica.fazioni)))
            tipo_classe=tipoCaratteristica.fazioni;
        if(tipo.equals(String.valueOf(tipoCaratteristica.ferro)))
            tipo_classe=tipoCaratteristica.ferro;
        if(tipo.equals(String.valueOf(tipoCaratteristica.infrastrutture)))
            tipo_classe=tipoCaratteristica.infrastrutture;
        if(tipo.equals(String.valueOf(tipoCaratteristica.nobilta)))
            tipo_classe=tipoCaratteristica.nobilta;
        if(tipo.equals(String.valueOf(tipoCaratteristica.oro)))
            tipo_classe=tipoCaratteristica.oro;
        if(tipo.equals(String.valueOf(tipoCaratteristica.pietra)))
            tipo_classe=tipoCaratteristica.pietra;
        if(tipo.equals(String.valueOf(tipoCaratteristica.popolo)))
            tipo_classe=tipoCaratteristica.popolo;
        if(tipo.equals(String.valueOf(tipoCaratteristica.scienza)))
            tipo_classe=tipoCaratteristica.scienza;
        if(tipo.equals(String.valueOf(tipoCaratteristica.servi)))
            tipo_classe=tipoCaratteristica.servi;
        if(tipo.equals(String.valueOf(tipoCaratteristica.vassalli)))
            tipo_classe=tipoCaratteristica.vassalli;
        if(tipo.equals(String.valueOf(tipoCaratteristica.xp)))
            tipo_classe=tipoCaratteristica.xp;
        return tipo_classe;
    }

    /**
     * Returns a new list of the types in a group, in a fixed display order. Each named group holds
     * four types. The value tutte returns all sixteen, ordered diplomazia, ricerca, risorse and
     * then sudditi. dinastia and xp are in no list, so any code that loops over these results
     * never touches them.
     */
    public static ArrayList<tipoCaratteristica> getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica tipo)
    {
        ArrayList<tipoCaratteristica> risultato=new ArrayList<tipoCaratteristica>();
        switch (tipo)
        {
            case risorse:
                risultato.add(tipoCaratteristica.cibo);
                risultato.add(tipoCaratteristica.pietra);
                risultato.add(tipoCaratteristica.ferro);
                risultato.add(tipoCaratteristica.oro);
                break;
            case sudditi:
                risultato.add(tipoCaratteristica.popolo);
                risultato.add(tipoCaratteristica.nobilta);
                risultato.add(tipoCaratteristica.esercito);
                risultato.add(tipoCaratteristica.servi);
                break;
            case ricerca:
                risultato.add(tipoCaratteristica.commercio);
                risultato.add(tipoCaratteristica.scienza);
                risultato.add(tipoCaratteristica.cultura);
                risultato.add(tipoCaratteristica.infrastrutture);
                break;
            case diplomazia:
                risultato.add(tipoCaratteristica.barbari);
                risultato.add(tipoCaratteristica.vassalli);
                risultato.add(tipoCaratteristica.fazioni);
                risultato.add(tipoCaratteristica.chiesa);
                break;
            // The order here differs from the order of the single groups above, so code that sorts
            // or indexes by position must follow this list.
            case tutte:
                risultato.add(tipoCaratteristica.barbari);
                risultato.add(tipoCaratteristica.vassalli);
                risultato.add(tipoCaratteristica.fazioni);
                risultato.add(tipoCaratteristica.chiesa);
                risultato.add(tipoCaratteristica.commercio);
                risultato.add(tipoCaratteristica.scienza);
                risultato.add(tipoCaratteristica.cultura);
                risultato.add(tipoCaratteristica.infrastrutture);
                risultato.add(tipoCaratteristica.cibo);
                risultato.add(tipoCaratteristica.pietra);
                risultato.add(tipoCaratteristica.ferro);
                risultato.add(tipoCaratteristica.oro);
                risultato.add(tipoCaratteristica.popolo);
                risultato.add(tipoCaratteristica.nobilta);
                risultato.add(tipoCaratteristica.esercito);
                risultato.add(tipoCaratteristica.servi);
                break;
        }
        return risultato;
    }
}
