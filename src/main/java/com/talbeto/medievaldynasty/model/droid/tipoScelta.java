/*
 * Enumerates 61 choice kinds. The 48 general constants run from scenaSuccessiva at ordinal 0 to
 * chiudiAtto at 47, followed by 13 gestionale constants at ordinals 48 to 60.
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoScelta {
    scenaSuccessiva, //quella in primo piano nel foglio
    scenaPrecedente,
    paginaEvento,
    listaCaratteristiche,
    listaTratti,
    listaEffetti,
    tutorial,
    seguici,
    videoReward,
    videoRewardDinastia,
    prossimoTrimestre,
    ingaggiaPersonaggio,
    corrompiAvversari,
    nuovoSovrano,
    morteSovrano,
    impegniStagionali,
    caricaEvento,
    chiudiEvento,
    mostraEsito,
    mostraEsitoMorte,
    caratteristicaZero,
    caratteristicaBassa,
    caratteristicaBassaConsiglieri,
    caratteristicaBassaPersonaggi,
    caratteristicaBassaSuddito,
    caratteristicaAlta,
    compraXP,
    finePartita,
    scenaCompostaApertura,
    scenaCompostaSuccessiva,
    scenaCompostaEsito,
    listaTalentiDinastia,
    eventoTalentiDinastia,
    mappa,
    alberoGenealogico,
    mostraEsitoNascita,
    morteParente,
    mostraEsitoMorteParente,
    mappaStrategica,
    listaRicerca,
    eventoRicerca,
    codaProduzione,
    disattivaParente,
    disattivaFunzionario,
    registroEventi,
    tutorialAtti,
    inizioAttoMappaStrategica,
    /**
     * chiudiAtto, at ordinal 47, is the last general constant.
     */
    chiudiAtto,
    //gestionali
    gestionalePannelloCitta,
    /**
     * The gestionale block starts at ordinal 48 with gestionalePannelloCitta just above, so adding
     * a general constant before it shifts every gestionale ordinal by one.
     */
    gestionalePannelloCittaConquistata,
    gestionalePannelloEsercito,
    gestionalePannelloFazione,
    gestionaleMorteFunzionario,
    gestionaleAvviaBattaglia,
    gestionaleConsiglioCitta,
    gestionaleConsiglioEsercito,
    gestionaleConsiglioFazione,
    gestionaleListaCitta,
    gestionaleListaEsercito,
    gestionaleListaFazioni,
    gestionaleListaSpie
}
