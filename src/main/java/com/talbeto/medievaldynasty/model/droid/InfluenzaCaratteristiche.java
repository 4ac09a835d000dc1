/*
 * Turns a characteristic influence into a short text made of the characteristic's title and one to
 * six arrows. Positive values use up arrows, and zero or negative values use down arrows. The
 * number of arrows depends on where the magnitude falls among five ascending thresholds from
 * Parametri.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

public class InfluenzaCaratteristiche{

    /**
     * The sign picks the arrow direction, and the absolute value picks how many arrows are shown.
     */
    public int valore; //positivo = influenza favorevole, altrimenti sfavorevole
    public int modificatore;
    public tipoCaratteristica tipoCar;

    public InfluenzaCaratteristiche(int mod, int val, tipoCaratteristica tipoCar)
    {
        this.modificatore = mod;
        this.valore = val;
        this.tipoCar = tipoCar;
    }


    /**
     * For example, a value of -7 that is above FASCIA_2 but not above FASCIA_3 gives three down
     * arrows, so the result is "<title> (▼▼▼); ".
     */
    public static String getRappresentazioneGraficaTestuale(InfluenzaCaratteristiche influenza, Context context)
    {
        //es. val=1; simbolo=▲; out="<titolo> (▲); "
        int val = influenza.valore;
        String simboloInfluenza ="";

        // Zero falls into the else branch and is shown with down arrows.
        if(val > 0)
        {
            if(influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_1())
                simboloInfluenza = "(\u25B2)";
            else if(influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_1() && influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_2())
                simboloInfluenza = "(\u25B2\u25B2)";
            else if(influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_2() && influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_3())
                simboloInfluenza = "(\u25B2\u25B2\u25B2)";
            else if(influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_3() && influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_4())
                simboloInfluenza = "(\u25B2\u25B2\u25B2\u25B2)";
            else if(influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_4() && influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_5())
                simboloInfluenza = "(\u25B2\u25B2\u25B2\u25B2\u25B2)";
            else
                simboloInfluenza = "(\u25B2\u25B2\u25B2\u25B2\u25B2\u25B2)";


        }
        else
        {
            // Negating the value lets the same thresholds used for positive values measure the
            // size of a negative one.
            if(-influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_1())
                simboloInfluenza = "(\u25BC)";
            else if(-influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_1() && -influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_2())
                simboloInfluenza = "(\u25BC\u25BC)";
            else if(-influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_2() && -influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_3())
                simboloInfluenza = "(\u25BC\u25BC\u25BC)";
            else if(-influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_3() && -influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_4())
                simboloInfluenza = "(\u25BC\u25BC\u25BC\u25BC)";
            else if(-influenza.valore > Parametri.SIMBOLO_VALORE_FASCIA_4() && -influenza.valore <= Parametri.SIMBOLO_VALORE_FASCIA_5())
                simboloInfluenza = "(\u25BC\u25BC\u25BC\u25BC\u25BC)";
            else
                simboloInfluenza = "(\u25BC\u25BC\u25BC\u25BC\u25BC\u25BC)";
        }


        // The title resource key is built from the text form of tipoCar, and each piece ends with
        // "; " so several pieces can be joined one after another.
        return Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + influenza.tipoCar + "_titolo",context) + " " + simboloInfluenza + "; ";

    }


}
