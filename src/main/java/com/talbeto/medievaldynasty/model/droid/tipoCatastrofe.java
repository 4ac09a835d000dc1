/*
 * Enumerates seventeen catastrophe kinds, with ordinals from terremoto at 0 to spiritimalvagi at
 * 16.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoCatastrofe {
    terremoto,
    alluvione,
    peste,
    eruzione,
    siccita,
    scissione,
    tornado,
    incendio,
    valanga,
    invernorigido,
    interdizione,
    robinhood,
    vichinghi,
    rivolte,
    streghe,
    barbari,
    spiritimalvagi
}
