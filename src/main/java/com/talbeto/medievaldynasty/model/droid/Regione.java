/*
 * Builds the management card for one region. The constructor copies the region record, then
 * generaDatiRegione aggregates that region's cities for the given plot act into counts,
 * percentages and the list of factions present. generaDescrizioniCarta then turns those values
 * into the card's labels, image names and texts, so it must run after generaDatiRegione, whose
 * fields it reads. Faction id 0 stands for the player's dynasty throughout.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Regione extends ElementoGestionale {
    public String nome;
    public int Id_regione ;
    public int ordine;
    public int influenzaMilitare;
    public int influenzaPolitica;
    public int numCittaRegione;
    public int numCittaControllate;
    public int percentualeControllo;
    public int area;
    public ArrayList<Integer> idFazioni ;
    public String descNomiFazioni ;
    public int slot ; //slot di riferimento x immagine su mappa
    public int numAtto ;  //numero atto della trama del sovrano corrente

    public Regione(DatiRegione dr, int numAtto, Context context)
    {
        super(context);
        this.nome = dr.nomeRegione;
        this.numAtto = numAtto ;
        this.area = dr.area;
        this.Id_regione = dr.Id;
        this.slot = dr.slotMappa;

        // Initialised here so the list is not null, though generaDatiRegione replaces it with a
        // new one.
        this.idFazioni = new ArrayList<Integer>() ;

        generaDatiRegione();
        generaDescrizioniCarta();
    }

    @Override
    public tipoElementoGestionale setTipo() {
        return tipoElementoGestionale.regione;
    }

    public void generaDatiRegione()
    {
        // An empty city list leaves ordine and percentualeControllo at 0, since 0 divided by 0.0
        // is NaN and casting NaN to int gives 0.
        ArrayList<DatiCitta> contenutoRegione = DatiCitta.getListaCittaByRegione(Id_regione,numAtto, 0,context);
        this.numCittaRegione = contenutoRegione.size();
        this.numCittaControllate = 0 ;
        this.idFazioni = new ArrayList<Integer>() ;
        this.descNomiFazioni = "" ;
        ArrayList<Integer> tempOrd = new ArrayList<Integer>() ;

        this.influenzaPolitica = 0 ;

        for (DatiCitta dc : contenutoRegione)
        {
            // Only cities held by faction 0, the dynasty, count as controlled.
            if (dc.fazione == 0)
            {
                this.numCittaControllate++;
            }
            this.influenzaPolitica = this.influenzaPolitica + dc.influenza ;

            // Each faction is recorded once, with the ordine of its first city kept in tempOrd and
            // its name appended to descNomiFazioni followed by "; ".
            if (!this.idFazioni.contains(dc.fazione))
            {
                tempOrd.add(dc.ordine);
                this.idFazioni.add(dc.fazione) ;
                if (dc.fazione == 0)
                {
                    this.descNomiFazioni = this.descNomiFazioni + appSettings.getset_stringa(this.context,"Dinastia_Cognome","",false,"").toUpperCase()+"; ";
                }
                else
                {
                    this.descNomiFazioni = this.descNomiFazioni + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(dc.fazione),this.context)+"; ";
                }
            }
        }

        int somma = 0 ;
        for (int o : tempOrd)
        {
            somma = somma + o ;
        }
        // Truncated mean of the recorded ordini, e.g. 2 and 5 give 3.
        this.ordine =  (int)(somma / (double)tempOrd.size()) ;

        //in percentuale
        if (this.influenzaPolitica > 0 ){
            // Sum of city influences over count times 100, then times 100, which is the plain
            // mean: influences 60, 30 and 0 give 90 / 300 * 100 = 30.
            this.influenzaPolitica = (int) (this.influenzaPolitica/ (double)(contenutoRegione.size()*100) * 100);
        }

        // Share of controlled cities, truncated: 2 of 3 gives 66.
        this.percentualeControllo = (int) (this.numCittaControllate / (double)this.numCittaRegione * 100) ;

        ArrayList<PresenzaMilitare> elenco = DatiEsercito.getPresenzaMilitareFazioniByRegione(this.Id_regione,this.context) ;
        //recupero la presenza militare della dinastia
        for (PresenzaMilitare pm : elenco)
        {
            // Takes the dynasty's percentage; if faction 0 is not in the list the field keeps its
            // earlier value, 0 on the first build.
            if (pm.id_fazione == 0)
            {
                this.influenzaMilitare = pm.percentuale ;
                break;
            }
        }
    }

    @Override
    public void generaDescrizioniCarta()
    {
        this.ID = this.Id_regione;
        this.etiSuperiore = this.context.getString(R.string.mng_eti_regione).toUpperCase() ;
        this.titolo = this.nome ;

        if (this.slot == 1)
        {
            // Slot 1 has a different image per act, read from the stored parameter rather than
            // from the numAtto field.
            int numAtto = DatiParametri.getValoreParametro(tipoParametro.atto, context);
            this.url_immagine = "regione_"+String.valueOf(this.slot)+"_atto_"+String.valueOf(numAtto) ;
        }
        else
        {
            this.url_immagine = "regione_"+String.valueOf(this.slot) ;
        }

        this.url_immagine_small_rigth = "" ;

        // A single faction means the region is held by it and its crest becomes the left icon;
        // zero or several factions give the contested text and icon.
        if ((this.idFazioni != null) && (this.idFazioni.size() == 1) )
        {
            if (this.idFazioni.get(0) == 0)
            {
                this.descrizione = this.context.getString(R.string.mng_regioni_stato_conquistata) ;
            }
            else
            {
                this.descrizione = this.context.getString(R.string.mng_regioni_stato_conquistata) ;
            }

            this.url_immagine_small_left = "fazione_"+DatiFazione.getStemmaFazione(this.idFazioni.get(0), this.context);
        }
        else
        {
            this.descrizione = this.context.getString(R.string.mng_regioni_stato_contesa) ;
            this.url_immagine_small_left = "regione_contesa";
        }

        this.descrizione = this.descrizione + " " + this.descNomiFazioni ;

        //bottom 2 etichette destra e sinistra
        this.etiCampo1 = this.context.getString(R.string.mng_regione_influenza_politica_eti)+": ";
        // %02d pads to two digits, so 5 shows as "05 %".
        this.valoreCampo1 = String.format(Locale.US, "%02d", this.influenzaPolitica)+" %";

        this.etiCampo2 = this.context.getString(R.string.mng_regione_presenza_militare_eti)+": ";
        this.valoreCampo2 = String.format(Locale.US, "%02d", this.influenzaMilitare)+" %";

        //Etichetta con valore centrale
        this.etiCampo3 = this.context.getString(R.string.mng_regioni_conquista_eti)  ;
        // Fills the placeholders with the controlled and total city counts.
        this.valoreCampo3 = this.context.getString(R.string.mng_regioni_conquista_desc).replace("_NUM1_",String.valueOf(this.numCittaControllate)).replace("_NUM2_",String.valueOf(this.numCittaRegione));

        this.punteggio3 = this.percentualeControllo ;
        this.etiInferiore =  String.format(Locale.US, "%02d", this.punteggio3)+ " %";
    }
}
