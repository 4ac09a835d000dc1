/*
 * Reads the stored conquest points and phase, works out the phase those points now reach, and
 * flags whether the map has to change. Map resource names are built for both the current phase and
 * the newly computed phase.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

public class MappaConquista{

    public int punti_conquista;
    public int fase_conquista_attuale;
    public int fase_conquista_aggiornata;
    public boolean modificaTerritorio;
    public String url_mappa_attuale;
    public String url_mappa_aggiornata;

    Context context;

	
	public MappaConquista(Context context)
	{

        this.context = context;
        this.punti_conquista = DatiParametri.getValoreParametro(tipoParametro.punti_conquista,this.context);
        this.fase_conquista_attuale = DatiParametri.getValoreParametro(tipoParametro.fase_conquista,this.context);
        // Must run after punti_conquista has been read, because the calculation depends on it.
        this.fase_conquista_aggiornata = this.calcolaFaseConquista();
        if(this.fase_conquista_aggiornata != this.fase_conquista_attuale)
            this.modificaTerritorio = true;
        else
            this.modificaTerritorio = false;


        this.url_mappa_attuale = "mappa_fase_" + String.valueOf(this.fase_conquista_attuale);
        this.url_mappa_aggiornata = "mappa_fase_" + String.valueOf(this.fase_conquista_aggiornata);

	}


    /**
     * Gives one phase more for each full step of points, using integer division, and caps the
     * result at the maximum number of phases. For example, with 100 points per step, 250 points
     * give 1 + 2 = 3. Zero or negative points give phase 1.
     */
    public int calcolaFaseConquista()
    {
        int div = 1;
        if( this.punti_conquista > 0)
            div=div + (this.punti_conquista / Parametri.NUM_PUNTI_CONQUISTA_AGGIORNA_MAPPA());

        if(div > Parametri.NUM_MAX_FASI_CONQUISTA())
            div = Parametri.NUM_MAX_FASI_CONQUISTA();

        return div;
    }

}
