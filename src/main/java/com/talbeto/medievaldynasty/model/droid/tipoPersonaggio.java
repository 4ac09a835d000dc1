package com.talbeto.medievaldynasty.model.droid;

/**
 * popolano to parente are general event roles. The f_ prefix marks the four officers: sindaco,
 * generale, spia and ambasciatore. re and sovrano are separate constants.
 */
public enum tipoPersonaggio {
    // Eventi generali
    popolano,   // Operaio, artigiano, pescatore, cortigiana, alchimista, contadino, garzone, figli di famiglia nobili
    chiesa,     // Prete, frate, principi, inquisitore, monaco, eremita, cavaliere
    cavaliere,  // Cavaliere, guerriero, istruttore, capitano, porta stendardo, ufficiale, condottieri, mercenario, guardie, villico, marinaio, capo banda
    nobile,     // Lady, giostratori, baroni, negromante, donna di corte, cortigiano, duchi, giocolieri,
    esercito,   // Comandante dell'esercito, Generale, tamburino, architetto, veterano, giocolieri, artista, fotografo
    sovrano,    // Re, duchi, imperatore
    mercante,   // Mercanti, minatori, nominato dal re, vassallo, propietari di citta, capo della gilda, portatore di merci, signore del porto, curtamercatorum
    barbaro,    // Barbari, stregoni, druidi, nasco, indigeno, tribale, curtamercatorum
    spia,       // Amante (del partner), mistico, donna, amante (di un'altro), ladro
    re,         // Re
    vassallo,   // Vassallo
    parente,    // Chierici, parente, ladri
    f_sindaco,  // Funzionario: sindaco/castellano
    f_generale, // Funzionario: generale
    f_spia,     // Funzionario: spia
    f_ambasciatore // Funzionario: ambasciatore
}
