package com.talbeto.medievaldynasty.model.droid;

/**
 * Comment numbers are ordinals, and inserting a constant shifts every later one. cibo to dinastia
 * mirror tipoCaratteristica at +2. The ricerca_ constants mirror tipoRicerca at +39, so
 * ricerca_muratura is 0 there and 39 here.
 */
public enum tipoParametro {
    anno,        // 0  movimento storia
    trimestre,   // 1  movimento storia
    cibo,
    ferro,
    pietra,
    oro,
    popolo,
    nobilta,
    esercito,
    servi,
    cultura,
    scienza,
    commercio,
    infrastrutture,
    vassalli,
    fazioni,
    chiesa,
    barbari,
    dinastia,
    video,          // 19  Pubblicita
    talento_resistenza,
    talento_strategia,
    talento_fortuna,
    talento_comando,
    talento_longevita,
    talento_geometria,
    talento_diplomazia,
    talento_logistica,
    talento_negoziazione,
    talento_discendenza,        // 29  Talenti
    punti_conquista,
    fase_conquista,             // 31  Elementi avanzamento partita
    numero_sovrano,             // 32  PRIMO per diventare re
    /**
     * These four talents come in a different order from tipoTalento, so talent ordinals stop
     * matching after talento_discendenza.
     */
    talento_retorica,
    talento_arteguerra,
    talento_spionaggio,
    talento_amministrazione,    // 36  TALENTI gestionale
    atto,                       // 37  Identifica il progresso della partita attuale
    score_atti,                 // 38  Contiene il score in una stringa di 4 cifre (0 a 9 per atti, 0 - non p pervenuto)
    ricerca_muratura,
    ricerca_fortificazione,
    ricerca_costruzione,
    ricerca_spettacoli,
    ricerca_leggi,
    ricerca_strade,
    ricerca_esercito,
    ricerca_flotta,
    ricerca_favoredei,
    ricerca_carrucola,
    ricerca_matematica,
    ricerca_addefficace,
    ricerca_addrapido,
    ricerca_medicina,
    ricerca_spionaggio,
    ricerca_espansioneurbana,
    ricerca_cartografia,
    ricerca_commercio,
    ricerca_logistica,
    ricerca_tattiche,
    ricerca_trattative,
    ricerca_oratoria,
    ricerca_amministrazione,
    progresso_scientifico  // 62 gestionale
}
