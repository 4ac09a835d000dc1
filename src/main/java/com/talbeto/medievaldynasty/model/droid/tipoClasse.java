package com.talbeto.medievaldynasty.model.droid;

/**
 * There are 169 constants, ordinals 0 to 168. Inserting one anywhere but the end shifts ordinal()
 * of every later constant, while name() and valueOf are unaffected.
 */
public enum tipoClasse {
    /**
     * The _semplice and _composto split lives only in the names and the two kinds are interleaved.
     * ev_caratteristica and the three gestionale_atto_ constants carry neither suffix, so a suffix
     * test alone puts those four in neither group.
     */
    ev_caratteristica,                  // Classi di eventi sulle caratteristiche
    risorse_semplice,                   // Classi di eventi sulle risorse semplici
    ricerca_semplice,                   // Classi di eventi sulle ricerca semplici
    diplomazia_semplice,                // Classi di eventi sulla diplomazia semplice
    sudditi_semplice,                   // Classi di eventi sulla sudditi semplice
    udienze_semplice,                   // Classi di eventi sugli attori singoli
    pubblicita_semplice,                // Classi di eventi per la pubblicita
    matrimonio_semplice,                // Classi di eventi sul matrimonio
    banditi_semplice,                   // Classi di eventi sui banditi
    ladricorte_semplice,                // Classi di eventi sui ladri di corte
    esplorazione_semplice,              // Classi di eventi sull'esplorazione
    intrigo_semplice,                   // Classi di eventi sull'intrigo di corte
    cavalieri_semplice,                 // Classi di etechi sui cavalieri
    ribellione_semplice,                // Classi di eventi sulla ribellione
    nascita_semplice,                   // Classi di eventi sulle nascite
    malattia_semplice,                  // Classi di eventi sulle malattie
    morteimprovvisa_semplice,           // Classi di eventi sulle morti improvvise
    attentato_semplice,                 // Classi di eventi sugli attentati
    battutacaccia_semplice,             // Classi di eventi sulla caccia regale
    cerimonia_semplice,                 // Classi di eventi sulle cerimonia
    dono_semplice,                      // Classi di eventi sulle donazioni
    litigio_semplice,                   // Classi di eventi sui litigi
    corruzione_semplice,                // Classi di eventi sulla corruzione
    calamita_semplice,                  // Classi di eventi sulle calamita naturali
    furto_semplice,                     // Classi di eventi sui furti
    spionaggio_semplice,                // Classi di eventi sullo spionaggio
    rituali_semplice,                   // Classi di eventi sui rituali
    famigliareale_semplice,             // Classi di eventi sulla famiglia reale
    accoglienza_semplice,               // Classi di eventi sulla accoglienza
    chiacchiere_semplice,               // Classi di eventi sulle chiacchiere
    /**
     * risorse, ricerca, diplomazia, sudditi and matrimonio exist as both _semplice and _composto.
     * Each pair is two separate constants with separate ordinals.
     */
    risorse_composto,                   // Classi di eventi sulle risorse composto
    ricerca_composto,                   // Classi di eventi sulle ricerca composto
    diplomazia_composto,                // Classi di eventi sulla diplomazia composto
    sudditi_composto,                   // Classi di eventi sulla sudditi composto
    giustizia_composto,                 // Classi di eventi sui tribunali
    matrimonio_composto,                // Classi di eventi sul matrimonio composto
    invasione_composto,                 // Classi di eventi sull'invasione composto
    /**
     * mortebattaglia_semplice sits among _composto constants, so position in the list says nothing
     * about a constant's kind.
     */
    mortebattaglia_semplice,            // Classi di eventi sui morti in battaglia
    mecenatismo_semplice,               // Classi di eventi sui mecenatismi
    crociata_composto,                  // Classi di eventi sulle crociate
    assedio_composto,                   // Classi di eventi sugli assedi
    battaglia_composto,                 // Classi di eventi sulle battaglie
    banchetto_composto,                 // Classi di eventi sui banchetti
    torneo_composto,                    // Classi di eventi sulle cerimonia
    monumento_composto,                 // Classi di eventi sui monumenti
    infrastrutture_composto,            // Classi di eventi sulle infrastrutture
    fazioni_alleate_composto,           // Classi di eventi sulle invasioni alleate
    barbari_composto,                   // Classi di eventi sulla invasione barbara
    tesoro_composto,                    // Classi di eventi sulla trovare tesoro
    incidente_composto,                 // Classi di eventi sull'incidente diplomatico
    discorsi_composto,                  // Classi di eventi sui discorsi alla popolazione
    tasse_composto,                     // Classi di eventi sulle tasse
    /**
     * tutorial_semplice and gestionale_tutorial_semplice are different constants, one for the
     * event game and one for the management game.
     */
    tutorial_semplice,                  // Classi di eventi di tutorial
    /**
     * terremoto_semplice is ordinal 53. Every tipoCatastrofe constant has a class here named with
     * _semplice appended, spread across the list. A catastrophe added without its class breaks
     * that one-to-one naming.
     */
    terremoto_semplice,                 // Classi di eventi sui terremoti
    peste_semplice,                     // Classi di eventi sulle pesti
    alluvione_semplice,                 // Classi di eventi sulle alluvioni
    eruzione_semplice,                  // Classi di eventi sulle eruzioni
    talenti_semplice,                   // Classi di eventi sui talenti
    tradimento_semplice,                // Classi di eventi sui tradimenti
    achievements_semplice,              // Classi di eventi sugli achievement
    mappa_composto,                     // Classi di eventi sulla creazione mappa
    trama_semplice,                     // Classe di eventi per attivare o disabilitare gli eventi
    siccita_semplice,                   // Classe di eventi sulla siccita
    scissione_semplice,                 // Classi di eventi sulla scissione
    castello_semplice,                  // Classi di eventi sull'assedio
    incontro_semplice,                  // Classe di eventi sull'ibcontro diplomatico
    raccoltoextra_semplice,             // Classe di eventi sul raccoto extra
    prigioniero_semplice,               // Classe di eventi sulla prigiono
    nuovosovrano_semplice,              // Classe di eventi sull'elezione del sovrano
    mortesovrano_semplice,              // Classe di eventi sulla morte del sovrano
    parentefunerale_semplice,           // Classe di eventi sul funerale parente
    incontrosegreto_semplice,           // Classe di eventi sull'incontro segreto
    incaricodelicato_semplice,          // Classe di eventi sull'incarico delicato
    lealta_semplice,                    // Classe di eventi sulla mancanza lealta
    partner_semplice,                   // Classe di eventi sulla morte della patner
    cavalierevestizione_semplice,       // Classi di eventi sull cavaliere vestizione
    cavaliereindegno_semplice,          // Classi di eventi sul cavaliere indegno
    cacciastreghe_semplice,             // Classi di evento sulla caccai alle streghe
    usurai_semplice,                    // Classi di eventi sull'usuraio
    mercenari_semplice,                 // Classi di eventi sui mercenari
    mercato_composto,                   // Classi di eventi sui mercati
    prigioni_composto,                  // Classi di eventi sulle prigioni
    imboscata_composto,                 // Classi di eventi sull'imboscata
    incendio_semplice,                  // Classi di eventi sugli incendi
    tornado_semplice,                   // Classi di eventi sui tornado
    invernorigido_semplice,             // Classi di eventi sull'inverno rigido
    rivolte_semplice,                   // Classi di eventi sui rivolte
    vichinghi_semplice,                 // Classi di eventi sui vichinghi
    robinhood_semplice,                 // Classi di eventi sui briganti
    interdizione_semplice,              // Classi di eventi sull'interdetto
    streghe_semplice,                   // Classi di eventi sulle streghe
    spiritimalvagi_semplice,            // Classi di eventi sugli spiriti maligni
    barbari_semplice,                   // Classi di eventi sui barbari
    ponte_semplice,                     // Classi di eventi sui ponti crollati
    benilusso_composto,                 // Classi di eventi sui beni di lusso
    orda_semplice,                      // Classi di eventi sull'orda
    campagna_composto,                  // Classi di eventi sulla campagna vincente
    civiltaperduta_semplice,            // Classi di eventi sulle rovine di una civilta perduta
    popoloindigeno_semplice,            // Classi di eventi sui popoli indigeni
    pascolo_semplice,                   // Classi di eventi sull'espansione del pascolo
    /**
     * vichinghi_semplice and vichinghi_composto are distinct constants, as are barbari_semplice
     * and barbari_composto and the two fuocogreco constants.
     */
    vichinghi_composto,                 // Classi di eventi sull'invasione vichinga
    cenafamiglia_composto,              // Classi di eventi sulla cena in famiglia
    lettera_semplice,                   // Classi di eventi sulla lettera dei sudditi
    eretico_semplice,                   // Classi di eventi sulla scomunica
    torneoarco_semplice,                // Classi di eventi sulle fiere del tiro con l'arco
    svago_composto,                     // Classi di eventi sullo svago
    pugnalato_semplice,                 // Classi di eventi sull'attentato fallito
    nuovoutensile_semplice,             // Classi di eventi sul nuovo utensile
    eroina_semplice,                    // Classi di eventi sull'eroina leggendaria
    eroeribelle_composto,               // Classi di eventi sull'eroe ribelle
    drago_semplice,                     // Classi di eventi sulla minaccia del drago
    burrasca_semplice,                  // Classi di eventi sulla burrasca in mare
    complotto_composto,                 // Classi di eventi sul complotto
    generale_composto,                  // Classi di eventi sul generale cospiratore
    battagliacitta_composto,            // Classi di eventi sull'attacco alla citta
    locanda_composto,                   // Classi di eventi sulla locanda
    fucine_composto,                    // Classi di eventi sulle fucine
    arazzobattaglia_composto,           // Classi di eventi sull'arazzo di battaglia
    arazzocaccia_composto,              // Classi di eventi sull'arazzo di caccia
    reliquie_composto,                  // Classi di eventi sulle reliquie sante
    fuocogreco_composto,                // Classi di eventi sulla costruzione fuoco greco
    villaggiabbandonati_composto,       // Classi di eventi sui villaggi abbandonati
    passaggiinnevati_composto,          // Classi di eventi su passaggi innevati in montagna
    arringa_composto,                   // Classi di eventi sull'arringa
    setta_composto,                     // Classi di eventi sull'omicidio in chiesa
    templari_composto,                  // Classi di eventi su i templari e la corruzione
    effettiguerra_composto,             // Classi di eventi sui veterani di guerra
    elefanti_composto,                  // Classi di eventi sugli elefanti da guerra
    incubo_composto,                    // Classi di eventi sulla paralisi del sonno
    catapulta_semplice,                 // Classi di eventi sulla nuova catapulta
    destriero_semplice,                 // Classi di eventi sul destriero di razza
    disboscazione_semplice,             // Classi di eventi sulla disboscazione selvaggia
    fuocogreco_semplice,                // Classi di eventi sul costruzione del fuoco greco
    lettura_semplice,                   // Classi di eventi sulla capacita di lettura
    papa_semplice,                      // Classi di eventi sul nuovo papa
    ritratto_semplice,                  // Classi di eventi sul ritratto
    sartoria_semplice,                  // Classi di eventi sulla nuova sartoria
    riscatto_semplice,                  // Classi di eventi sul riscato di un prigioniero
    trappola_semplice,                  // Classi di eventi sulle trappole
    vino_semplice,                      // Classi di eventi sulla produzione vino
    valanga_semplice,                   // Classi di eventi sulla valanga
    // eventi gestionali
    gestionale_semplice,                                // Classi di eventi sul gestionale generici
    gestionale_citta_semplice,                          // Classi di eventi sul controllo citta
    gestionale_citta_sabotaggio_semplice,               // Classi di eventi sul sabotaggio citta
    gestionale_spia_fugariuscita_semplice,              // Classi di eventi sulla fuga della spia
    gestionale_spia_fugafallita_semplice,               // Classi di eventi sul fallimento della fuga della spia
    gestionale_esercito_semplice,                       // Classi di eventi sul controllo esercito
    gestionale_esercito_sabotaggio_semplice,            // Classi di eventi sul sabotaggio dell'esercito
    gestionale_battaglia_semplice,                      // Classe di eventi sulla battaglia
    gestionale_assedio_citta_semplice,                  // Classe di eventi sullo'assedio di una citta
    gestionale_esercito_costo_semplice,                 // Classe di eventi sulla scadenza del costo dell'esercito
    gestionale_fazione_semplice,                        // Classe di eventi sul controllo fazione
    gestionale_politiche_estere_semplice,               // Classe di eventi sul proposta di accordo diplomatico
    gestionale_politiche_estere_giocatore_semplice,     // Classe di eventi sul proposta di accordo diplomatico del giocatore verso le altre fazioni
    gestionale_ricerca_semplice,                        // Classi di eventi sulla ricerca
    gestionale_spionaggio_semplice,                     // Classi di eventi sullo spionaggio citta e esercito ed informazioni generiche di fazione (alta difesa e forze armate, rapporti di potenza)
    gestionale_battaglia_ia_semplice,                   // Classe di eventi sui progressi della battaglia vista dall'IA
    gestionale_saccheggio_citta_semplice,               // Classe di eventi sul saccheggio di una citta (IA, o citta alleate del giocatore)
    gestionale_defezione_citta_semplice,                // Classe di eventi sul passaggio di una citta ad un'altra fazione per effetto del lealismo troppo basso
    gestionale_fazione_sconfitta_semplice,              // Classe di eventi sulla sconfitta di una fazione (condizioni varie raggiunte dalle città della regione o della fazione)
    gestionale_avvisi_semplice,                         // Annuncia che un nuovo evento gestionale e' stato generato. Si puo procedere a processarle.
    gestionale_funzionario_morte_semplice,              // Morte di un funzionario (o di un'altro personaggio principale: re, barbaro, ecc)
    gestionale_funzionario_richiesta_semplice,          // Richiesta di personaggio da parte di un alto funzionario. Si puo anche negare il permesso con conseguente perdita di lealismo.
    gestionale_funzionario_carriera_semplice,           // Conferito un incarico dignitosamente ad un candidato. Si puo promuovere, non promuovere e valutare la carriera di un altro candidato
    gestionale_tutorial_semplice,                       // Tutorial interattivo per il gestionale
    /**
     * gestionale_atto_inizio, gestionale_atto_fine and gestionale_atto_ultimo are declared in the
     * order an act starts, an act ends and the game ends.
     */
    gestionale_atto_inizio,                             // Evento emesso dalla fase di backend al termine di un anno di regno
    gestionale_atto_fine,                               // Ultimo evento di definizione di un atto
    gestionale_atto_ultimo,                             // Ultimo evento della partita
    /**
     * This is the last constant and has no trailing comma, so appending needs a comma added here.
     */
    gestionale_amb_miscompleta_semplice                 // Missione diplomatica non completa a termine di un trimestre di gioco
}
