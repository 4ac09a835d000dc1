package com.talbeto.medievaldynasty.model.droid;

/**
 * Holds the same first two constants as tipoAiuto, without ibrido.
 */
public enum tipoEffetto {
    immediato,  // crea la risorsa a seguito dell'evento
    aturni      // crea un edificio che produrrà aiuto periodicamente nel tempo (ad ogni turno)
}
