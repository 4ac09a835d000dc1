/*
 * Enumerates eleven name kinds; civiltà and città use accented letters in their identifiers.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoNome {
    pianura,
    lago,
    regno,
    montagna,
    cava,
    fiume,
    civiltà,
    città,
    castello,
    taverna,
    gestionale_citta
}
