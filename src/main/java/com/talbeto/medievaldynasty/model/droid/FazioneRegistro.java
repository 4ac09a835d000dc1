/*
 * Holds one dated entry for a faction log, as a title built from the year (and, from a relations
 * record, its season) plus a description text. The first constructor also picks a small image by
 * year parity; the second sets none, so url_immagine_small stays null there.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

public class FazioneRegistro {

    Context context;
    public int anno;

    public String titolo;
    public String descrizione;
    public int fazioneMittente;
    public String url_immagine_small;

    public FazioneRegistro(String messaggio, int anno, Context context){
        this.context=context;
        this.anno=anno;
        titolo=this.anno+" "+this.context.getString(R.string.eti_anno_dc);
        descrizione=messaggio;

        // Even years get the simple letter image and odd years the composite image.
        if (anno%2==0){
            url_immagine_small="evento_lettera_semplice_small";
        }
        else{
            url_immagine_small="evento_fazioni_alleate_composto_small";
        }
    }


    public FazioneRegistro(DatiFazioneRelazioni dfr, Context context){
        this.context=context;
        this.anno=dfr.anno;
        this.descrizione=dfr.descrizione;

        titolo=Utility.getValoreDaChiaveRisorsaFile("eti_stagione_"+String.valueOf(dfr.trimestre),this.context)+", "+dfr.anno+" "+this.context.getString(R.string.eti_anno_dc);
    }
}
