package com.talbeto.medievaldynasty.model.droid;

/**
 * Grouped by prefix: citta, esercito, fazione and funzionario. Each sabotage group ends with its
 * _fallimento outcome.
 */
public enum tipoVariabileGestionale {
    // Variabili di controllo citta
    citta_ordinepubblico,
    citta_influenzaculturale,
    citta_creaesercito,
    citta_ricerca,
    citta_spettacoli,

    citta_sabotaggio_difese,
    citta_sabotaggio_ordinepubblico,
    citta_sabotaggio_influenzaculturale,
    citta_sabotaggio_fallimento,
    // Variabili di controllo eserciti
    esercito_logoramento_costo,
    esercito_sabotaggio_equipaggiamento,
    esercito_sabotaggio_vigore,
    esercito_sabotaggio_morale,
    esercito_sabotaggio_fallimento,
    // Variabili di controllo delle fazioni
    fazione_nessuna, // immobilismo, esito "l'ambasciatore non ha nulla da riferire"
    fazione_dono,
    fazione_tributo,
    fazione_scambioculturale,
    fazione_accordocommerciale,
    fazione_accordoricerca,
    fazione_guerra,
    fazione_denuncia,
    fazione_pace,
    fazione_alleanza,
    fazione_sottomissione,
    fazione_armistizio,
    fazione_annessione,
    fazione_guerracongiunta,
    fazione_matrimonio,
    // Variabili di controllo dei funzionari
    funzionario_obbedienza,
    funzionario_competenza

}
