/*
 * Enumerates the 23 research topics, ordinals 0 to 22. tipoParametro declares the same names in
 * the same order at ordinals 39 to 61. Either tipoParametro.valueOf(r.name()) or the ordinal plus
 * 39 maps one to the other, so any reordering must be done in both enums.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoRicerca {
    ricerca_muratura,           // #0
    ricerca_fortificazione,     // #1
    ricerca_costruzione,        // #2
    ricerca_spettacoli,         // #3
    ricerca_leggi,              // #4
    ricerca_strade,             // #5
    ricerca_esercito,           // #6
    ricerca_flotta,             // #7
    ricerca_favoredei,          // #8
    ricerca_carrucola,          // #9
    ricerca_matematica,         // #10
    ricerca_addefficace,        // #11
    ricerca_addrapido,          // #12
    ricerca_medicina,           // #13
    ricerca_spionaggio,         // #14
    ricerca_espansioneurbana,   // #15
    ricerca_cartografia,        // #16
    ricerca_commercio,          // #17
    ricerca_logistica,          // #18
    ricerca_tattiche,           // #19
    ricerca_trattative,         // #20
    ricerca_oratoria,           // #21
    ricerca_amministrazione     // #22
}
