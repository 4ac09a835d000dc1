package com.talbeto.medievaldynasty.model.droid;

/**
 * nessuna at ordinal 0 is the one-off case. Each later constant repeats less often than the one
 * before, so compareTo orders by period length.
 */
public enum tipoRicorrenzaEvento {
    nessuna,    // evento di una volta sola
    trimestre,  // ogni tre mesi primavera, estate, autunno, inverno
    semestre,   // ogni sei mesi abbastanza spesso, stagioni di impegni divise in due parti
    annuale,    // una volta all'anno
    biennale,   // una volta ogni due anni, come buoni letterati
    triennale,  // una volta ogni tre anni, si celebrano anche i martiri
    quinquiennale,// una volta ogni cinque anni, si fanno le fiere dell'artigianato
    decennale,   // una volta ogni dieci anni, buoni ricordi
    ventennale,
    trentennale,
    quarantanni,
    cinquantanni,
    settantanni,
    centoanni // archivi di bibliotecari o anziani che ricordano
}
