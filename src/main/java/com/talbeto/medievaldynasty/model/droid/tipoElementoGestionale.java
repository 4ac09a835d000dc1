/*
 * Enumerates seven management element kinds, regione at 0 to editto at 6.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoElementoGestionale {
    regione,
    citta,
    esercito,
    fazione,
    azione,
    personaggio,
    editto
}
