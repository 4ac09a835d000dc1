/*
 * Enumerates queue entity kinds: four specific groups, then tutte at ordinal 4.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoEntitaCoda {
    citta,
    eserciti,
    fazioni,
    funzionari,
    tutte
}
