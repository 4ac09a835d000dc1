/*
 * Enumerates five military unit kinds, unita_leggera (0) to unita_artiglieria (4).
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoUnitaMilitare {
    unita_leggera,
    unita_pesante,
    unita_distanza,
    unita_veloce,
    unita_artiglieria
}
