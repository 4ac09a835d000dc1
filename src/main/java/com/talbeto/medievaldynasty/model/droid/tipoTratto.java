/*
 * Enumerates fourteen traits: superbia to accidia at ordinals 0 to 6, then fede to temperanza at 7
 * to 13.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoTratto {
    superbia,
    avarizia,
    lussuria,
    invidia,
    gola,
    ira,
    accidia,
    fede,
    speranza,
    carita,
    prudenza,
    giustizia,
    fortezza,
    temperanza
}
