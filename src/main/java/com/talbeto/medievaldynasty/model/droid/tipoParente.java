package com.talbeto.medievaldynasty.model.droid;

/**
 * The two-digit comment numbers are ordinals, from antenato 00 to discendente 11. Inserting a
 * constant shifts all later ones.
 */
public enum tipoParente {
    antenato,           // 00 il noble non e piu in linea ma tiene lo stesso cognome
    nonno,              // 01 nonno
    bisnonno,           // 02 bisnonno
    padre,              // 03 il padre
    madre,              // 04 la madre del sovrano
    fratello,           // 05 fratelli
    fratellastro,       // 06 fratello illegittimo
    partner,            // 07 la regina/re della dinastia
    figlio,             // 08 figli della regina/del re
    figlio_illegittimo, // 09 bastardi
    parente,            // 10 piu o meno parenti acquisiti per matrimonio
    discendente         // 11 figli che non possono piu succedere
}
