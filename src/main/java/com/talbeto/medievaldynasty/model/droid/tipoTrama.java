package com.talbeto.medievaldynasty.model.droid;

/**
 * Each comment number is 2 raised to the ordinal, from capitolo1 at 1 to capitolo16 at 32768. All
 * sixteen together sum to 65535, and reordering changes every chapter's value.
 */
public enum tipoTrama {
    capitolo1,      //0001 Esseri Terribili - Cannibali (canibali siberiani, robinhood, signori oscuri, satanisti, streghe)
    capitolo2,      //0002 Occhi e Orecchie - Corte (figlio illegittimo)
    capitolo3,      //0004 Buon e Cattivo - Cavalieri (usurai, cavalieri erranti)
    capitolo4,      //0008 Grande Morbo - Luoghi terribili (eruzione, tornado, terremoto, guerra di scissione, siccita, morte nera)
    capitolo5,      //0016 Vizi e Virtu
    capitolo6,      //0032 Riflessi Dorati - Corte (scomunica, re druidico)
    capitolo7,      //0064 Disciplina S/M - Cavalieri (bruno dei teutonici, esercito dannato)
    capitolo8,      //0128 Palude Caprese - Esseri terribili (drago)
    capitolo9,      //0256 Grandi Cicli - Condottieri (pugnale avvelenato, generale ambizioso)
    capitolo10,     //0512 Bizzarri Avvenimenti - Condottieri (lancia di Longino, cecchino degli scorpioni)
    capitolo11,     //1024 Grandi Robe - Corte (assassini duplice pugnale, nuovo utensile)
    capitolo12,     //2048 Nave d'Attacco - Navigatori (intercetti la flotta)
    capitolo13,     //4096 Progresso Culturale - Insegnanti (progressi scienziati militari, progressi scientifici)
    capitolo14,     //8192 Gloria Mondana - Condottieri (dancer's & bullfighter)
    capitolo15,     //16384 Pratiche Ingegneria Civile
    capitolo16      //32768 Corse e Sgambate - Amazzoni (Arciere Sconosciuto)
}
