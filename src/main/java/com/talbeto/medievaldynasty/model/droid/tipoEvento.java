package com.talbeto.medievaldynasty.model.droid;

/**
 * The first two, automatico and pubblicita, are for game code only; the rest classify events.
 * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
public enum tipoEvento {
    automatico, // uso riservato alle codice del gioco, un evento che nasce e si muore tra backend e frontend
    pubblicita, // uso riservato alle codice del gioco, un evento che nasce e si muore tra backend e frontend
    diplomatico, // eventi piu complessi e inclusi in Amicizie
    giustizia, // eventi di giustizia
    intrigo,   // messagio in bottiglia, ladro nella notte
    militare,   // eventi militari
    rivolta,   // eventi di giustizia ma interni alla fazioni
    sfortuna,
    criminalita, // eventi e crimini da attribuire ad un attore (a caso o che poi fuggira)
    fortuna,   // eventi nuovi e avvenimenti vantaggiosi
    richieste,
    miglioramenti,   // presa carico di nuovi diseredati, arruolamento di mercenari
    economia,
    investimenti,
    feste, // contagioso per i caratteri (se possibile) di parentele e amici
    cerimonie,
    catastrofe,
    costruzione
}
