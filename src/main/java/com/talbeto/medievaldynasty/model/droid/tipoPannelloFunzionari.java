/*
 * Enumerates official panels: a nuovo_ and gestione_ pair for each of four official roles, then
 * four visualizza_ panels.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoPannelloFunzionari {
    nuovo_decurione,
    gestione_decurione,
    nuovo_generale,
    gestione_generale,
    nuova_spia,
    gestione_spia,
    nuovo_ambasciatore,
    gestione_ambasciatore,
    visualizza_decurioni,
    visualizza_generali,
    visualizza_spie,
    visualizza_ambasciatori
}
