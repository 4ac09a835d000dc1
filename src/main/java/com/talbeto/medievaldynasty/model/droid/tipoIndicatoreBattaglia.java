/*
 * Enumerates battle indicators: five schieramento_ positions, then statistica_prebattaglia at
 * ordinal 5.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoIndicatoreBattaglia {
    schieramento_centrale,
    schieramento_aladestra,
    schieramento_alasinistra,
    schieramento_retroguardia,
    schieramento_avanguardia,
    statistica_prebattaglia
}
