package com.talbeto.medievaldynasty.model.droid;

/**
 * Shares immediato and aturni with tipoEffetto; ibrido exists only here.
 */
public enum tipoAiuto {
    immediato,  // crea la risorsa a seguito dell'evento
    aturni,     // crea un edificio che produrrà aiuto periodicamente nel tempo (ad ogni turno)
    ibrido      // edificio con produzione istantanea e periodica
}
