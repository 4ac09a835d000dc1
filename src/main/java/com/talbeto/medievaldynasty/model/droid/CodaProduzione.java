/*
 * Turns one production-queue record into display data. It copies the identity fields, maps
 * completed and total turns onto a progress bar, and builds one explanation line with the
 * remaining turns, the progress and a percentage.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.Locale;

public class CodaProduzione {
    public int idElemento;
    public String tipo_entita;
    public String titolo;
    public String descrizione;
    public String url_immagine;


    public int punteggioBarra;
    public int maxPuntiBarra;

    public String spiegazione;

    public CodaProduzione(DatiCodaProduzione datiCoda, Context context){
        idElemento= datiCoda.id_padre;
        tipo_entita=datiCoda.tipo_entita;
        titolo=datiCoda.titolo;
        descrizione=datiCoda.descrizione;
        url_immagine=datiCoda.url_immagine;
        punteggioBarra=datiCoda.turni_completati;
        maxPuntiBarra=datiCoda.turni_totali;

        String criteriTurniDesc = context.getString(R.string.mng_coda_turni_restanti_desc).toUpperCase();
        String criteriTurniTest= String.valueOf(maxPuntiBarra - punteggioBarra);

        String criteriTurniEti= context.getString(R.string.mng_unita_turni_eti);
        String criteriProgresso= String.valueOf(punteggioBarra);
        String criteriTotale= String.valueOf(maxPuntiBarra);
        double perc;
        // Double division avoids integer truncation: 3 of 8 turns gives 37.5, shown as 37. With
        // zero total turns the value is NaN or infinity rather than an exception.
        perc=(double) punteggioBarra / (double) maxPuntiBarra;
        perc=perc*100.0;


        // For 3 of 8 turns this gives DESC: 5, [ETI 3 / 8, 37% ], with DESC and ETI taken from
        // resources; %02d shows 5% as "05%".
        spiegazione= criteriTurniDesc +": " + criteriTurniTest +
                ", [" +  criteriTurniEti + " " + criteriProgresso +" / " + criteriTotale +
                 ", " + String.format(Locale.US, "%02d", (int)perc) + "% ]";
    }
}
