package com.talbeto.medievaldynasty.model.droid;

/**
 * Declared from helping to hindering, so ordinal and compareTo follow that order.
 */
public enum tipoAtteggiamento {
    amichevole, // aiuta i personaggi
    neutrale,   // lascia i personaggi al proprio destino
    ostile      // intralcia i personaggi
}
