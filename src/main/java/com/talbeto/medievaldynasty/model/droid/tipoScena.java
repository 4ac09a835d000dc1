package com.talbeto.medievaldynasty.model.droid;

/**
 * morteSovrano and the caratteristica_ scenes pair with namesakes in tipoScelta and tipoSuono,
 * which spell them without the underscore.
 */
public enum tipoScena {
    //scene
    apertura,           // scena di benvenuto con ragguagli sull'implicazioni dell'evento, aprirà la galleria di avanzamento eleenti
    semplice,           // scena semplice con focalizzazione di un'elemento
    composta,           // scena semplice con foco su più di un'elemento
    // finali e intro
    chiusura,           // ultima scena, si cela il focus, ci sono 3 possibili agganci (carac, scena precedente, evento successivo)
    morteSovrano,        // scena della morte del re
    // eventi
    caratteristica_Zero,
    caratteristica_Alta,
    caratteristica_Bassa
}
