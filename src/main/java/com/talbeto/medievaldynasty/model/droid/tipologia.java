/*
 * Enumerates three kinds, comando, grafica and codice, at ordinals 0 to 2.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipologia {
    comando,
    grafica,
    codice
}
