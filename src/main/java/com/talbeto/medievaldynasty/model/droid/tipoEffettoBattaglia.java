/*
 * Enumerates four battle effect kinds, manovraEsercito (0) to eventoBattaglia (3).
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoEffettoBattaglia {
    manovraEsercito,
    manovraSchieramento,
    bonusSovrano,
    eventoBattaglia
}
