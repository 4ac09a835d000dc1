package com.talbeto.medievaldynasty.model.droid;

/**
 * atto is declared first and riepilogo last, matching an act's title and its closing summary.
 */
public enum tipoPannelloGestione {
    atto,               // per assegnare il titolo ad un'atto
    regione,            // la mappa che mostra il controllo dei territori
    fazioni,
    esercito,
    coda,
    pagegame,
    riepilogo           // schermata di riepilogo e fine dell'atto
}
