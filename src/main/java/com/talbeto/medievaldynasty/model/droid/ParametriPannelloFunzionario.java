/*
 * Holds what a staff panel needs: the panel type, the element with its id, and the point it was
 * opened from. The constructor does not set indiceOrdina or indiceVisualizza, so both start at 0.
 */
package com.talbeto.medievaldynasty.model.droid;

public class ParametriPannelloFunzionario{

    public tipoPannelloFunzionari tipoPannello;
    public ElementoGestionale elemento;
    public int id_elemento;
    public int aperturaPannelloDA; //punto da cui è stato aperto il pannello
    public int indiceOrdina;
    public int indiceVisualizza;


    public ParametriPannelloFunzionario(tipoPannelloFunzionari tipo, int id, int apertDA, ElementoGestionale elem)
    {
        this.tipoPannello = tipo;
        this.id_elemento = id;
        this.aperturaPannelloDA = apertDA;
        this.elemento = elem;
    }

}
