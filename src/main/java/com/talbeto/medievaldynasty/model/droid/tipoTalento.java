/*
 * Enumerates 14 talents, ordinals 0 to 13; the first ten appear in tipoParametro in the same order
 * at ordinals 20 to 29.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoTalento {

    talento_resistenza,

    talento_strategia,

    talento_fortuna,

    talento_comando,

    talento_longevita,

    talento_geometria,

    talento_diplomazia,

    talento_logistica,

    talento_negoziazione,

    talento_discendenza,

    /**
     * From here the order differs from tipoParametro, which places retorica, arteguerra,
     * spionaggio and amministrazione at 33 to 36, so map these four by name.
     */
    talento_spionaggio,       // 10 Talenti azione

    talento_amministrazione,

    talento_retorica,

    talento_arteguerra  // 13
}
