/*
 * Serializable set of panel type, element id and sort and view indexes, all set directly.
 */
package com.talbeto.medievaldynasty.model.droid;

import java.io.Serializable;

public class ParametriPannelloGestione implements Serializable{

    public tipoPannelloGestione tipoPannello;
    public int id_elemento;
    public int indiceOrdina;
    public int indiceVisualizza;

}
