package com.talbeto.medievaldynasty.model.droid;

/**
 * Constants are grouped by name prefix only: citta, esercito and fazione, plus chiudiPannello on
 * its own. Nothing in the enum enforces the grouping.
 */
public enum tipoAzioneGestionale {
    chiudiPannello, // chiude il pannello fazione
    /// azioni della citta
    cittaProduzione, // Ripara difese, ripara edificio, produci truppe, costruisci edificio, fortifica citta
    cittaCambiaNome, // cambia il nome
    cittaSindaco, // assegna o cambia il sindaco/castellano
    /**
     * Spy and sabotage actions exist once per target: cittaSpia and esercitoSpia, cittaSabotaggio
     * and esercitoSabotaggio are distinct constants.
     */
    cittaSpia, // ingaggia spia e invia in missione di spionaggio
    cittaSabotaggio, // sabota eserciti o flotte nella citta
    // pannelli della citta
    cittaPianoAccumolo, // piano accumulo scorte
    cittaCostruisciEdificio, // piano costruisci edificio
    cittaEdificio, // costruisci edificio
    cittaDifese, // piano difesa unita e difesa edificio
    /// azioni dell'esercito
    esercitoOperazione, // schierati, ripiega, fortifica, accampati, attacca, setta, assedia, sciogli, corsair, attacco mirato
    esercitoLivello, // Piani. Poteziamento Unita, sabotaggio; Operazioni. Saccheggia, corsair
    esercitoCambiaNome, // cambia il nome
    esercitoGenerale, // assegna o cambia il generale
    esercitoRapporto, // rapporto delle perdite
    esercitoRapportoCosti, // rapporto dei costi
    esercitoCura, // piano di cura unita
    // pannelli dell'esercito
    esercitoPotenziamento, // piano per potenziare le unita
    esercitoUnita, // scheda di dettaglio unita dell'esercito
    esercitoArruolaUnita, // arruolamento di una nuova unita
    esercitoSpia, // ingaggia spia e invia a sabotare
    esercitoSabotaggio, // sabota eserciti o flotte nella citta
    /// azioni su fazione
    fazioneRapportoForza,           // rapporto forza militare
    fazioneRapportoCultura,         // rapporto potenza culturale
    fazioneMissioneDiplomatica,     // missione diplomatica copn ambasciatore
    fazioneAmbasciatore,            // ingaggia spia e invia in missione di diplomazia
    fazioneRelazioniDiplomatiche,   // mostra le relazioni diplomatiche della nostra fazione e di quelle di altri fazioni della stessa regione
    /**
     * The trailing comma after the last constant is legal Java, so a new constant can be appended
     * without editing this line.
     */
    fazioneMappaPolitica,  // pulsante per mostrare una mappa con i confini politici della regione (se non ancora esplorato è una somposizione di relazioni diplomatiche)
}
