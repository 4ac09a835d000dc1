/*
 * Enumerates four unit panels: two nuovo_ constants, then two for managing buildings and army
 * units.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoPannelloUnita {
    nuovo_edificio,
    nuovo_unitaesercito,
    gestisci_edificio,
    gestici_unitaesercito
}
