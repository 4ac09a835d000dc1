package com.talbeto.medievaldynasty.model.droid;

/**
 * Ranges from the succession line alone to the full tree, plus two list views of rulers.
 */
public enum tipoAlberoGenealogico {
    linea_successione, // solo linea di discendenza, tutto il resto oscurato
    albero_genealogico, // completo: partner, parenti, discendenti, funzionari
    cronologia_sovrani, // elenco dei sovrani della dinastia
    nuovo_sovrano       // elenco dei parenti del nuovo sovrano, potrebbe essere coinvolto con sotto-eventi
}
