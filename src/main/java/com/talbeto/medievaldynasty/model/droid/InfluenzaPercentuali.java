/*
 * Pairs an event type with a percentage, both set once by the constructor.
 */
package com.talbeto.medievaldynasty.model.droid;

public class InfluenzaPercentuali{

    public int perc;
    public tipoEvento tipo;


    public InfluenzaPercentuali(tipoEvento tipo, int perc)
    {
        this.tipo = tipo;
        this.perc = perc;
    }


}
