package com.talbeto.medievaldynasty.model.droid;

/**
 * Scene kinds of a battle session; BattagliaScena.tipo holds one.
 */
public enum BattagliaTipoScena {
	presentazione, //scena iniziale di benevenuto con tre scelte: attacca, difendi, fuggi
	sceltaFormazione, //Scena che porta alla scelta della formazione vista anche l'attaccante
	inizioBattaglia, //Descrive ciò che succede allo schieramento prima che si faccia un turno (decidibile crowd)
	sceltaAzione, //Scelta dell'azione dopo uno scontro
	esitoTurno, // Risultato del turno
	/**
	 * Schieramento manoeuvres span three scenes: initial choice, tactic and outcome. Esercito
	 * manoeuvres have only tactic and outcome.
	 */
	manovraSchieramento_sceltaIniziale, //Scelta iniziale di manovra schieramento
	manovraSchieramento_SceltaTattica, //Scelta della tattica nel dettaglio
	manovraSchieramento_Esito, //Esito della scelta dopo il risultato della fortuna
	manovraEsercito_SceltaTattica, //Scelta della tattica nel dettaglio
	manovraEsercito_Esito,
	rapportoBattaglia, //Scena con informazioni base sul campo di battaglia, e sde la fine 
	sceltaRinforzi, //Scelta di terminare la battaglia con i rinforzi / unita disponibili o di procedere
	fineBattaglia, //Scelta per terminare la battaglia, fare un report sulle perdite e sull'esito all'attaccante e difensore
	eventoBattaglia, //evento inserito nella sessione di battaglia
	tutorial,//scena tutorial
}
