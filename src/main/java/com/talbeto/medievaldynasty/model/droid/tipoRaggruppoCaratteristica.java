/*
 * Enumerates seven characteristic groupings, risorse at 0 to dinastia at 6.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoRaggruppoCaratteristica {
    risorse,
    sudditi,
    ricerca,
    diplomazia,
    tutte,
    varie,
    dinastia
}
