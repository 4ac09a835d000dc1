package com.talbeto.medievaldynasty.model.droid;

/**
 * Choice kinds offered in a battle scene. The notes say whether a choice keeps the player in
 * battle or leaves it.
 */
public enum BattagliaTipoScelta {
	impostaBattaglia, //Scegli se come attaccante o difensore
	impostaFormazione, //Scegli tipo unità
	risoluzioneAutomaticaIniziale, //Calcola direttamente la battaglia prima di cominciarla
	risoluzioneAutomaticaInBattaglia, //Calcola direttamente la battaglia nel pieno di un evento di battaglia già deciso (seguito di una scelta)
	ritirataIniziale, //ritirata iniziale prima di cominciare la battaglia
	ritirataInBattaglia, //ritirata dopo aver affrontato se non altro almeno un turno di battaglia
	sceltaAzione, //Scelta che non porta ad uscire dalla battaglia
	aggiornaBattaglia, //Scelta che porta ad uscire dalla battaglia
	/**
	 * Manovra choices run in steps: pick a front or tactic, then show the outcome.
	 */
	manovraEsercitoMostraEsito,
	manovraEsercitoSceltaTattica,
	manovraSchieramentoSceltaFronte,
	manovraSchieramentoSceltaTattica,
	manovraSchieramentoMostraEsito,
	rapportoDettagliatoBattaglia, //Mostra il rapporto delle unità presenti e si continua sempre in battaglia
	sceltaInvioRinforzi, //Invia i rinforzi all'interno della sessione di battaglia senza uscire né perdere turni
	distribuisciRinforzi, //Scelta in cui si distrbuisci il bottino ed eventuali rinforzi e si esce dalla battaglia
	esciDaBattaglia, //Semplice uscita al menù
	rapportoFinaleBattaglia, //report finale di battaglia
	eventoBattaglia,
	avanzaTutorial,
	resetBattaglia

}
