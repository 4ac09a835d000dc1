/*
 * Holds one row of a score list, with a dynasty's rank, name, years and heraldry number, plus
 * labels read from the context's string resources when the row is built.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

public class utenteScorePartita {

    public int posizione=0;
    public String dinastia="";
    public int anni=0;
    public int araldica=0;
    public int bordoSpessore=0;
    public boolean isPunteggioUtente = false;
    public String url_immagine="";

    public String anniEti="";
    public String dinastiaEti="";
    public String araldicaEti="";
    public String posizioneEti="";


    public utenteScorePartita(int posizione, String dinastia, int anni, int araldica, boolean isPunteggioUtente, Context context) {
        this.posizione=posizione;
        this.anni=anni;
        this.isPunteggioUtente=isPunteggioUtente;
        this.dinastia=dinastia;
        // The user's own score gets a border of 5, and every other row gets 0.
        if (this.isPunteggioUtente) {
            this.bordoSpessore=5;
        } else {
            this.bordoSpessore=0;
        }
        this.araldica = araldica;

        // The image name is built from the heraldry number, so 3 gives "araldica_3".
        this.url_immagine="araldica_"+ String.valueOf(this.araldica);

        this.anniEti = context.getString(R.string.schermatascore_anni);
        this.dinastiaEti = context.getString(R.string.schermatascore_dinastia);
        this.araldicaEti="";
        this.posizioneEti = context.getString(R.string.HF_EtichettaRank);
    }

}
