/*
 * Enumerates the characteristics; each ordinal is the list position, so inserting a constant
 * shifts all later ordinals.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoCaratteristica {
    cibo,
    ferro,
    pietra,
    oro,
    popolo,
    nobilta,
    esercito,
    servi,
    cultura,
    scienza,
    commercio,
    infrastrutture,
    vassalli,
    fazioni,
    chiesa,
    barbari,
    dinastia,
    xp,
    tutte,
    nessuna
}
