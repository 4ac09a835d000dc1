/*
 * Central table of game tuning values and integer codes. Every member is a public static
 * no-argument method that returns a literal, so no value can be reassigned at run time and the
 * class holds no state or call order. Groups cover app settings and contact strings, per-turn
 * costs and durations, and state and mission codes for buildings, units, armies, cities and
 * factions. They also cover battle limits, character-point bounds and the game's year range. Codes
 * within each group are distinct integers, while cost and duration values are plain magnitudes.
 */
package com.talbeto.medievaldynasty;

/**
 * Declares no constructor, so Java supplies the default public one, but an instance carries
 * nothing because every member is static.
 */
public class Parametri {
    // Costanti relative ad app
    public static String APPSETTINGS() { return "MyAppSettings"; }

    // Social e sito web
    public static String nomeDroide() { return "Age of Dynasties"; }
    /**
     * Contact and web strings are returned as literals, so editing one here changes what every
     * call returns with no other edit.
     */
    public static String EmailSupporto() { return "support@studio.example"; }
    public static String url_sitoweb() { return "https://game.studio.example"; }
    public static String url_privacy() { return "https://www.studio.example/privacy-policy.html"; }
    /**
     * Integer version of the privacy policy, kept apart from its URL string so the number can
     * change while the address stays the same.
     */
    public static int versione_privacy() { return 1; }
    public static int Android_Voto() { return 3; }

    // Social media
    public static String url_facebook() { return "https://www.facebook.com/examplegame"; }
    public static String url_instagram() { return "https://www.instagram.com/examplegame/"; }
    public static String url_twitter() { return "https://twitter.com/ExampleStudio"; }
    public static String url_youtube() { return "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"; }

    // Caratteristiche generali partita
    public static int UNITA_COSTO_XP_LIVELLO_PER_TURNO() { return 6; } // Costo addestramento unità
    public static int UNITA_PUNTI_RIPRISTINO_A_TURNO() { return 5; } // Ripristino delle unità militari

    public static int FAZIONI_BONUS_PUNTI_PER_LIVELLO() { return 5; }
    /**
     * The accelerate costs for faction missions, army operations, army production, city production
     * and spy missions all return 6. They are separate methods, so each can be retuned alone.
     */
    public static int FAZIONE_MISSIONE_ACCELLERATA_COSTOXP_PER_TURNO() { return 6; } // Costo accellera missioni diplomatiche/guerra

    /**
     * Recruitment costs 2 XP per turn, a third of the 6 per turn returned by
     * UNITA_COSTO_XP_LIVELLO_PER_TURNO for training.
     */
    public static int UNITA_COSTO_XP_PER_TURNO() { return 2; } // Costo reclutamento unità
    /**
     * Building state codes are 0, 2, 3, 4 and 5, and no method in this group returns 1. The
     * STATO_EDIFICIO_* methods below return the same five numbers, so a code from either set
     * compares equal with its counterpart.
     */
    public static int EDIFICIO_STATO_DANNEGGIATO() { return 0; } // Edificio danneggiato
    public static int EDIFICIO_STATO_INCOSTRUZIONE() { return 2; } // Edificio in costruzione
    public static int EDIFICIO_STATO_ATTIVO() { return 3; } // Edificio attivo
    public static int EDIFICIO_STATO_POTENZIAMENTO() { return 4; } // Edificio in potenziamento
    public static int EDIFICIO_STATO_RIPARAZIONE() { return 5; } // Edificio in riparazione
    public static int UNITA_COSTO_XP_RIPRISTINO_PER_TURNO() { return 2; } // Costo riparazione unità
    /**
     * Same values as the EDIFICIO_STATO_* group above; editing one of a pair without the other
     * makes the two names give different numbers for the same state.
     */
    public static int STATO_EDIFICIO_DANNEGGIATO() { return 0; }  // Edificio danneggiato
    public static int STATO_EDIFICIO_INCOSTRUZIONE() { return 2; } // Edificio in costruzione
    public static int STATO_EDIFICIO_ATTIVO() { return 3; } // Edificio attivo
    public static int STATO_EDIFICIO_POTENZIAMENTO() { return 4; } // Edificio in potenziamento
    public static int STATO_EDIFICIO_RIPARAZIONE () { return 5; } // Edificio in riparazione
    /**
     * Unit states reuse the building numbering 0, 2, 3, 4, 5 with 1 unused, so a unit code and a
     * building code with the same number compare equal and only context tells them apart.
     */
    public static int UNITA_STATO_DANNEGGIATA() { return 0; }  // Unità danneggiata
    public static int UNITA_STATO_RECLUTAMENTO() { return 2; }  // Unità in reclutamento
    public static int UNITA_STATO_ATTIVA() { return 3; } // Unità attiva
    public static int UNITA_STATO_MIGLIORAMENTO() { return 4; } // Unità in miglioramento
    public static int UNITA_STATO_REINTEGRO () { return 5; } // Reintegro dopo le riparazioni

    /**
     * The only double in the class; assigning it to an int needs a cast, which truncates 0.5 to 0.
     */
    public static double ESERCITO_FORZA_MILITARE_MIN() { return 0.5; } // Forza militare minima dell'esercito
    public static int ESERCITO_SOSTENTAMENTO_RICORRENZA() { return 5;}
    public static int ESERCITO_NUM_UNITA_NUOVO_ESERCITO_GIOCATORE() { return 4; }

    public static int TRIMESTRI_FORZATURA_RICORRENZA() { return 12; }   // Ogni quanti trimestri ho controllo per forzatura eventi
    /**
     * Read as a percentage, 20 gives one chance in five at each check. The check itself recurs
     * every 12 quarters by TRIMESTRI_FORZATURA_RICORRENZA, which is every three years.
     */
    public static int TRIMESTRI_FORZATURA_PROBABILITA() { return 20; }  // Probabilita' di ogni forzatura

    /**
     * If the first check falls at the start delay and each later one follows after the recurrence,
     * strategic checks land at years 5, 10, 15 and diplomatic ones at 3, 6, 9. Various actions
     * have only a recurrence of 2.
     */
    public static int FAZIONI_ANNI_AZIONISTRATEGICHE_RICORRENZA() {return 5; } // Ogni quanti anni ho controllo variazione azioni strategiche
    public static int FAZIONI_ANNI_AZIONISTRATEGICHE_INIZIO() {return 5; } // Attesa in quanti anni inizio a calcolo azioni strategiche
    public static int FAZIONI_ANNI_AZIONIVARIE_RICORRENZA() {return 2; } // Ogni quanti anni ho controllo azioni varie
    public static int FAZIONI_ANNI_AZIONIDIPLOMATICHE_RICORRENZA() {return 3; } // Ogni quanti anni ho controllo azioni diplomatiche
    public static int FAZIONI_ANNI_AZIONIDIPLOMATICHE_INIZIO() {return 3; } // Attesa in quanti anni inizio a calcolo azioni diplomatiche

    public static int MAX_EVENTI_PER_STAGIONE() { return 3; } //Alert messaggi per stagione

    // Missioni fazione e tipi personaggio
    public static int FAZIONE_NUM_MISSIONE_DISPONIBILI() { return 14; } // Num. missioni diplomatiche e di guerra
    /**
     * Character type codes 1 to 5 are consecutive, while TIPO_PERS_PARTNER jumps to 10, leaving 6
     * to 9 unassigned.
     */
    public static int TIPO_PERS_PARENTE() { return 1; }
    public static int TIPO_PERS_SINDACO() { return 2; }
    public static int TIPO_PERS_GENERALE() { return 3; }
    public static int TIPO_PERS_SPIA() { return 4; }
    public static int TIPO_PERS_AMBASCIATORE() { return 5; }
    public static int TIPO_PERS_PARTNER() { return 10; }

    /**
     * War missions take 4 turns and diplomatic ones 16, so a diplomatic mission lasts four times
     * as long.
     */
    public static int FAZIONE_TURNI_MISSIONE_GUERRA() { return 4; } // Turni per missione di guerra
    public static int FAZIONE_MODIFICATORE_GUERRA_SOPRESA() { return -10; } // Malus dichiarazioni di guerra a sorpresa
    public static int FAZIONE_TURNI_MISSIONE_DIPLOMATICA() { return 16; } // Turni per missione diplomatica
    public static int FAZIONE_ANNI_CONTEGGIO_INTESA_EVENTI() { return 50; } // Anni di conteggio intesa dagli eventi
    public static int FAZIONE_INFLUENZA_CITTA_MATRIMONIO() { return 5; } // Bonus influenza citta' da matrimonio

    /**
     * Mission codes run 1 to 14 with no gaps, matching FAZIONE_NUM_MISSIONE_DISPONIBILI (14).
     * MISDIP_INCIDENTE_DIPLOMATICO uses 0 and so lies outside that range.
     */
    public static int MISDIP_DICHIARA_GUERRA() { return 1; }
    public static int MISDIP_RESA() { return 2; }
    public static int MISDIP_ARMISTIZIO() { return 3; }
    public static int MISDIP_TRATTATO_PACE() { return 4; }
    public static int MISDIP_DENUNCIA() { return 5; }
    public static int MISDIP_RICHIESTA_TRIBUTO() { return 6; }
    public static int MISDIP_INVIA_DONO() { return 7; }
    public static int MISDIP_SCAMBIO_CULTURALE() { return 8; }
    public static int MISDIP_ACCORDO_COMMERCIALE() { return 9; }
    public static int MISDIP_ACCORDO_RICERCA() { return 10; }
    public static int MISDIP_MATRIMONIO_REALE() { return 11; }
    public static int MISDIP_ALLEANZA() { return 12; }
    public static int MISDIP_GUERRA_CONGIUNTA() { return 13; }
    public static int MISDIP_ANNESSIONE() { return 14; }
    public static int MISDIP_INCIDENTE_DIPLOMATICO() { return 0; }

    /**
     * Positive modifiers raise agreement and negative ones lower it. For example, a gift (+15)
     * followed by a denunciation (-30) nets -15 when the two are summed.
     */
    public static int MOD_INTESA_DONO() { return 15;}
    public static int MOD_INTESA_MATRIMONIO() { return 20;}
    public static int MOD_INTESA_ALLEANZA() { return 30;}
    public static int MOD_INTESA_DENUNCIA() { return -30;}
    public static int MOD_INTESA_INCIDENTE_DIPLOMATICO() { return -10;}
    public static int MOD_INTESA_ARMISTIZIO() { return 5;}
    public static int MOD_INTESA_PACE() { return 15;}
    public static int MOD_INTESA_ACCORDO() { return 5;}
    public static int MOD_INTESA_TRIBUTO() { return -15;}
    /**
     * War is the largest penalty at -60, while MOD_INTESA_SCONFITTA below is positive 50.
     */
    public static int MOD_INTESA_GUERRA() { return -60;}
    public static int MOD_INTESA_SCONFITTA() { return 50;}


    /**
     * Relation states 0 to 4 are consecutive, with war at 0.
     */
    public static int STATO_GUERRA() { return 0; }
    public static int STATO_TREGUA() { return 1; }
    public static int STATO_PACE() { return 2; }
    public static int STATO_ALLEANZA() { return 3; }
    public static int STATO_SCONFITTA() { return 4; }

    /**
     * Policy and temperament both use codes 1 to 3, ordered from the least to the most outward or
     * aggressive level.
     */
    public static int POLITICA_ISOLAZIONISTA() { return 1; }
    public static int POLITICA_EQUILIBRATA() { return 2; }
    public static int POLITICA_ESPANSIONISTA() { return 3; }

    public static int TEMPERAMENTO_PACIFICO() { return 1; }
    public static int TEMPERAMENTO_EQUILIBRATO() { return 2; }
    public static int TEMPERAMENTO_AGGRESSIVO() { return 3; }

    /**
     * 7 equals the count of nonzero ES_OPER_* codes, 1 to 7; ES_OPER_INATTESA at 0 is not among
     * them.
     */
    public static int ESERCITO_NUM_OPERAZIONI_DISPONIBILI() { return 7; } // Numero operazioni militari disponibili
    public static int ESERCITO_NUM_FORMAZIONI_DISPONIBILI() { return 10; } // Num. tipologie unita' disponibili
    public static int ESERCITO_NUM_SABOTAGGI_DISPONIBILI() { return 3; } // Num. sabotaggi esercito disponibili
    public static int ESERCITO_OPERAZIONE_ACCELLERATA_COSTOXP_PER_TURNO() { return 6; } // Costo accellera operazioni militari
    public static int ESERCITO_PROD_ACCELLERATA_COSTOXP_PER_TURNO() { return 6; } // Costo accellera produzioni esercito

    /**
     * City states 0 to 3, where 0 marks an empty production queue.
     */
    public static int CITTA_STATO_PROD_VUOTA() { return 0; }
    public static int CITTA_STATO_PROD_INCORSO() { return 1; }
    public static int CITTA_STATO_SOTTO_ASSEDIO() { return 2; }
    public static int CITTA_STATO_RIBELLATA() { return 3; }

    public static int CITTA_NUM_PRODUZIONI_DISPONIBILI() { return 9; } // Num. tipologie produzioni disponibili
    public static int CITTA_NUM_SABOTAGGI_DISPONIBILI() { return 3; } // Num. sabotaggi citta' disponibili
    public static int CITTA_TURNI_BONUS_RICERCA() { return 32; } // Ogni quanti turni genero bonus di ricerca
    public static int CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() { return 6; } // Costo accellera produzioni militari

    public static int CITTA_DIMENSIONE_TURNI_AUMENTO_LIVELLO() { return 16; }
    public static int CITTA_EDIFICIO_PROBABILITA_BONUSPIANO_PER_LVL() { return 5; }

    public static int SPIA_PROD_ACCELLERATA_COSTOXP_PER_TURNO() { return 6; } // Costo accellera missioni spia

    public static int RICERCA_PUNTI_BONUS_CITTA() { return 5; } // Bonus per citta
    public static int RICERCA_PUNTI_PROGRESSO_PER_TURNO() { return 1; } // Progresso ricerca per turno

    /**
     * All four spy missions return 16, and each stays a separate method so it can be retuned
     * alone.
     */
    public static int SPIA_MISSIONE_RIVOLTA() { return 16; } // Rivolta
    public static int SPIA_MISSIONE_CORRUZIONE() { return 16; } // Corruzione
    public static int SPIA_MISSIONE_SABOTA_ESERCITO() { return 16; } // Sabotaggio esercito
    public static int SPIA_MISSIONE_SABOTA_DIFESE() { return 16; } // Sabotaggio difese
    public static int SPIA_FALLIMENTO_FUGA() { return 50; }

    public static int CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO() { return 100; }

    /**
     * Dynastic points per quarter run from 1 at the lowest fame to 3 at the highest, and XP from 4
     * to 8. Each MIN/MAX pair gives the two ends of its range.
     */
    public static int MIN_PUNTI_DINASTICI_A_TRIMESTRE() { return 1; }  // Punti dinastici al minimo livello fama
    public static int MAX_PUNTI_DINASTICI_A_TRIMESTRE() { return 3; }  // Punti dinastici al max livello fama
    public static int MIN_PUNTI_XP_OGNI_A_TRIMESTRE() { return 4; }  // Punti xp ogni trimestre fama al minimo livello fama
    public static int MAX_PUNTI_XP_OGNI_A_TRIMESTRE() { return 8; }  // Punti xp ogni trimestre fama al max livello fama

    public static int CITTA_NUM_SLOT_PER_LIVELLO() { return 1; }

    public static int DIFESE_CITTA_TURNI_AUMENTO_PER_LIVELLO() { return 8; }
    /**
     * City defenses restore 10 per turn, twice the 5 per turn that units get from
     * UNITA_PUNTI_RIPRISTINO_A_TURNO.
     */
    public static int DIFESE_CITTA_PUNTI_RIPRISTINO_A_TURNO() { return 10; }
    public static int DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO() { return 4; }
    public static int DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO() { return 2; }
    public static int CITTA_INFLUENZA_DOPO_CONQUISTA_DA_GIOCATORE() { return 30; }
    /**
     * With 4 slots per level, an army at ESERCITO_MAX_LIVELLO (5) would have 20 slots if the slot
     * count is level times this value.
     */
    public static int ESERCITO_SLOT_UNITA_PER_LIVELLO() { return 4; }
    public static int ESERCITO_CREA_ACCAMPAMENTO_MILITARE() { return 4; }

    /**
     * Victory grants 3 experience and defeat 1, so a losing army still gains something.
     */
    public static int ESERCITO_ESPERIENZA_SCONFITTA() { return 1; }
    public static int ESERCITO_ESPERIENZA_VITTORIA() { return 3; }
    /**
     * Morale, equipment and vigor each have a 15 to 30 range, so each spans 15 points and its max
     * is twice its min.
     */
    public static int BATTAGLIA_MAX_MORALE_ESERCITO() { return 30; }
    public static int BATTAGLIA_MIN_MORALE_ESERCITO() { return 15; }
    public static int BATTAGLIA_MAX_EQUIPAGGIAMENTO_ESERCITO() { return 30; }
    public static int BATTAGLIA_MIN_EQUIPAGGIAMENTO_ESERCITO() { return 15; }
    public static int BATTAGLIA_MAX_VIGORE_ESERCITO() { return 30; }
    public static int BATTAGLIA_MIN_VIGORE_ESERCITO() { return 15; }
    public static int BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO() { return 25; }

    public static int DIVISORE_NUM_EVENTI_TOTALI() { return 5; }
    public static int PIANO_ACCUMULO_TURNI_STANDARD() { return 36; }

    public static int TRIMESTRI_MINIMI_X_NUOVO_ALERT_CARATTERISTICA() { return 20; }

    /**
     * Up to 5 video rewards a year at 50 dynastic points each add up to 250 points.
     */
    public static int MAX_NUM_VIDEO_REWARD_ANNUALI() { return 5; }
    public static int PUNTI_DINASTICI_VIDEO_REWARD() { return 50; }
    public static int VIDEO_DELAY_REWARD() { return 800; }
    /**
     * VIDEO_XP_REWARD and PUNTI_XP_VIDEO_REWARD are separate methods that both return 50.
     */
    public static int VIDEO_XP_REWARD() { return 50; }
    public static int PUNTI_XP_VIDEO_REWARD() { return 50; }

    public static int CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA() { return 20; }

    public static int ESERCITO_TURNI_AUMENTO_LIVELLO() { return 10; }
    public static int ESERCITO_COSTO_AUMENTO_LIVELLO_PER_TURNO() { return 4; }

    /**
     * Unit codes run from 1 to 10 inclusive, and the upper bound equals
     * ESERCITO_NUM_FORMAZIONI_DISPONIBILI (10).
     */
    public static int ESERCITO_COD_MIN_UNITA_MILITARI() { return 1; }
    public static int ESERCITO_COD_MAX_UNITA_MILITARI() { return 10; }

    // Difese
    public static int DIFESE_CITTA_MAX_LIVELLO() { return 6; }

    // Limiti personaggi
    public static int NUM_IMG_ARALDICA() { return 96; }
    public static int NUM_IMG_PARENTI_MASCHI() { return 50; }
    public static int NUM_IMG_PARENTI_FEMMINE() { return 40; }
    public static int NUM_IMG_PARENTI_BAMBINI_MASCHI() { return 16; }
    public static int NUM_IMG_PARENTI_BAMBINI_FEMMINE() { return 11; }
    public static int IMG_PARENTI_ETA_BAMBINI() { return 15; }

    // Limiti esercito
    public static int ESERCITO_BATTAGLIA_NUM_EVENTI() { return 30; }
    public static int ESERCITO_BATTAGLIA_VIGORE_TATTICHE_ESERCITO() { return 25; }
    public static int ESERCITO_BATTAGLIA_SOVRANO_VIGORE_MORALE() { return 25; }
    public static int ESERCITO_BATTAGLIA_NUM_TATTICHE_ESERCITO() { return 6; }
    public static int ESERCITO_BATTAGLIA_NUM_TATTICHE_SCHIERAMENTO() { return 5; }
    public static int ESERCITO_BATTAGLIA_PROBABILITA_EVENTI() { return 15; }
    public static int ESERCITO_BATTAGLIA_NUM_MAX_EVENTI() { return 3; }

    /**
     * A retreat during battle loses 20, twice the 10 lost when retreating at the start.
     */
    public static int ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO() { return 20; }
    public static int ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE() { return 10; }

    /**
     * Max level 5 matches ESERCITO_UNITA_LIVELLO_MAX, CITTA_DIMENSIONE_MAX_LIVELLO and
     * CITTA_EDIFICIO_LIVELLO_MAX, but each is its own method. DIFESE_CITTA_MAX_LIVELLO is 6.
     */
    public static int ESERCITO_MAX_LIVELLO() { return 5; }

    public static int NUMERO_FIGLI_MAX() { return 5; }

    /**
     * Three of these four city durations are 16 turns; province influence takes 20.
     */
    public static int CITTA_TURNI_INFLUENZA_PROVINCIA() { return 20; }
    public static int CITTA_TURNI_RIPRISTINO_INFLUENZA() { return 16; }
    public static int CITTA_TURNI_RIPRISTINO_ORDINE() { return 16; }
    public static int CITTA_TURNI_STATO_EMERGENZA() { return 16; }

    /**
     * Time is given per quadrant, so crossing 3 quadrants would take 15 turns if scaled linearly.
     */
    public static int ESERCITO_TURNI_CAMBIA_PROVINCIA_PER_QUADRANTE() { return 5; }

    public static int CITTA_TURNI_SPEDIZIONE_ESPLORATIVA() { return 22; }
    public static int CITTA_TURNI_NUOVO_ESERCITO() { return 24; }

    /**
     * Army states 0 to 7 are consecutive. ES_STATO_CAMBIO_OBIETTIVO uses 99, outside that range,
     * so it matches no other code in this group.
     */
    public static int ES_STATO_INATTESA() { return 0; }
    public static int ES_STATO_ACCAMPATO_INATTESA() { return 1; }
    public static int ES_STATO_ACCAMPATO_IMPEGNATO() { return 2; }
    public static int ES_STATO_IN_MOVIMENTO() { return 3; }
    public static int ES_STATO_DIFESA_CITTA() { return 4; }
    public static int ES_STATO_DIFESA_REGIONE() { return 5; }
    public static int ES_STATO_ASSEDIO_CITTA() { return 6; }
    public static int ES_STATO_CONGEDATO() { return 7; }
    public static int ES_STATO_CAMBIO_OBIETTIVO() { return 99; }

    // Operazioni esercito
    public static int ES_OPER_INATTESA() { return 0; }
    /**
     * Operation codes 0 to 7 are consecutive, and ES_OPER_INATTESA shares 0 with
     * ES_STATO_INATTESA.
     */
    public static int ES_OPER_ACCAMPAMENTO() { return 1; }
    public static int ES_OPER_CAMBIA_REGIONE() { return 2; }
    public static int ES_OPER_DIFENDI_CITTA() { return 3; }
    public static int ES_OPER_DIFENDI_TERRITORIO() { return 4; }
    public static int ES_OPER_ATTACCA_CITTA() { return 5; }
    public static int ES_OPER_CONGEDA() { return 6; }
    public static int ES_OPER_RICHIAMA() { return 7; }

    public static int ESERCITO_UNITA_LIVELLO_MAX() { return 5; }

    /**
     * Durations are in turns. Recall and discharge take 8, defending or besieging a city 12, and
     * controlling a province 16, while awaiting orders takes 0.
     */
    public static int ESERCITO_TURNI_OPERAZIONE_RICHIAMA() { return 8; }
    public static int ESERCITO_TURNI_OPERAZIONE_CONGEDA() { return 8; }
    public static int ESERCITO_TURNI_OPERAZIONE_CONTROLLA_PROVINCIA() { return 16; }
    public static int ESERCITO_TURNI_OPERAZIONE_DIFENDI_CITTA() { return 12; }
    public static int ESERCITO_TURNI_OPERAZIONE_ASSEDIA_CITTA() { return 12; }
    public static int ESERCITO_TURNI_OPERAZIONE_ATTENDI_ORDINI() { return 0; }

    public static int ESERCITO_TURNI_ASSALTA_CITTA() { return 8; }

    /**
     * On the 0 to 1000 characteristic scale, 850 and 150 each sit 150 points from the nearest
     * bound, symmetric around the midpoint of 500.
     */
    public static int PUNTI_CARATTERISTICA_ALERTPOSITIVO() { return 850; }
    public static int PUNTI_CARATTERISTICA_ALERTNEGATIVO() { return 150; }

    public static int PERC_SUCCESSO_MIN_AIUTO_BILANCIA_CARATTERISTICHE() { return 40; }
    public static int PERC_SUCCESSO_MAX_AIUTO_BILANCIA_CARATTERISTICHE() { return 60; }

    /**
     * Tiers double at each step (50, 100, 200, 400, 800), so tier n is 50 times 2 to the power
     * n-1.
     */
    public static int SIMBOLO_VALORE_FASCIA_1 () { return 50; }
    public static int SIMBOLO_VALORE_FASCIA_2 () { return 100; }
    public static int SIMBOLO_VALORE_FASCIA_3 () { return 200; }
    public static int SIMBOLO_VALORE_FASCIA_4 () { return 400; }
    public static int SIMBOLO_VALORE_FASCIA_5 () { return 800; }

    /**
     * The starting score of 350 is 200 above the negative-alert threshold of 150 and 500 below the
     * positive one of 850.
     */
    public static int PUNTEGGIO_INIZIALE_CARATTERISTICA() { return 350; }
    public static int MIN_PUNTI_CARATTERISTICA () { return 0; }
    public static int MAX_PUNTI_CARATTERISTICA() { return 1000; }

    public static int CITTA_RIBELLATE_ORDINE_DOPO_RIVOLTA() { return 20; }

    public static int NUM_PUNTI_CONQUISTA_AGGIORNA_MAPPA() { return 3; }

    /**
     * Years span 476 to 1492, a difference of 1016 years or 4064 quarters, starting in quarter 1.
     */
    public static int ANNO_INIZIALE() { return 476; }
    public static int ANNO_FINALE() { return 1492; }
    public static int ANNO_ESP_KINGSTHRONE() { return 506; }
    public static int TRIMESTRE_INIZIALE() { return 1; }

    public static int CITTA_DIMENSIONE_MAX_LIVELLO() { return 5; }
    public static int CITTA_EDIFICIO_LIVELLO_MAX() { return 5; }

    public static int NUM_TRIMESTRI_CATASTROFI() { return 12; }

    public static int NUM_CARATTERI_FORZA_A_CAPO() { return 160; }

    public static int MAX_SLOT_RANK() { return 500; }
    public static int NUM_MAX_FASI_CONQUISTA() { return 35; }

    /**
     * Education, training and competence (PREZZO_XP_COMPETENZA_PER_PUNTO) each cost 2 XP per
     * point, so 10 points cost 20 XP.
     */
    public static int PREZZO_XP_EDUCAZIONE_EREDE_PER_PUNTO() { return 2; }
    public static int PREZZO_XP_FORMAZIONE_PER_PUNTO() { return 2; }

    public static int NUM_EDIFICI_DISPONIBILI() { return 20; }
    public static int FUNZIONARI_NUM_MINIMO() { return 3; }
    public static int FUNZIONARI_PERCENTUALE_AZIONE() { return 20; }
    /**
     * Generals, mayors, spies and ambassadors each get 5 per level, through four separate methods.
     */
    public static int FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() { return 5; }
    public static int FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() { return 5; }
    public static int FUNZIONARI_BONUS_SPIE_PER_LIVELLO() { return 5; }
    public static int FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() { return 5; }

    /**
     * Officer competence falls between 3 and 9, while MAX_PUNTI_COMPETENZA (100) is a separate,
     * larger cap.
     */
    public static int FUNZIONARIO_MIN_PUNTI_COMPETENZA() { return 3; }
    public static int FUNZIONARIO_MAX_PUNTI_COMPETENZA() { return 9; }

    public static int PREZZO_XP_COMPETENZA_PER_PUNTO() { return 2; }
    public static int PREZZO_XP_PRIMO_SOVRANO() { return 25; }

    public static int FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO() { return 5; }

    public static int PUNTI_DINASTICI_X_NUOVO_SOVRANO() { return 100; } // Punti dinastici acquisiti con un nuovo sovrano

    public static int CITTA_TURNI_ROTTACOMMERCIALE() { return 28; }

    /**
     * Resetting research or talents costs 500 XP each, ten times the 50 XP of one video reward.
     */
    public static int PUNTI_XP_RESET_RICERCA() { return 500; } // Punti xp richiesti per resettare ricerca
    public static int PUNTI_XP_RESET_TALENTI() { return 500; } // Punti xp richiesti per resettare talenti

    public static int CONSIGLI_GESTIONALI_RICORRENZA() { return 4; } // Ogni 4 trimestri consiglio gestionale

    /**
     * Education and training each cap at 50 percent.
     */
    public static int MAX_PERCENTUALE_EDUCAZIONE() { return 50; }
    public static int MAX_PERCENTUALE_FORMAZIONE() { return 50; }

    public static int NUM_ANNI_MINIMI_DA_ULTIMA_CATASTROFE() { return 10; }
    public static int NUM_ANNI_PUNTO_TALENTO() { return 10; }
    public static int MAX_PUNTI_COMPETENZA() { return 100; }

    /**
     * Characteristic effects last 8 to 16 quarters, two to four years, while sovereign effects can
     * run up to 80 quarters, twenty years.
     */
    public static int MIN_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE() { return 8; }
    public static int MAX_NUM_TRIMESTRI_EFFETTO_CARATTERISTICHE() { return 16; }
    public static int MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO() { return 80; }

    /**
     * If city objectives add to progress, five of them at 100 each reach the 500 cap. The effect
     * lasts 32 quarters, eight years.
     */
    public static int ATTO_CONCLUSIONE_PUNTI_OBIETTIVO_CITTA() { return 100; }
    public static int ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX() { return 500; }
    public static int ATTO_CONCLUSIONE_EFFETTO_TRIMESTRI_DURATA() { return 32; }

    /**
     * Both percentages are 50, so a value of 80 would drop to 40 after conquest.
     */
    public static int CITTA_CONQUISTATA_PERCENTUALEPERDITA_EDIFICIO() { return 50; } // Se città conquistata
    public static int CITTA_CONQUISTATA_PERCENTUALEPERDITA_ORDINEPUBBLICO() { return 50; } // Se città conquistata

    /**
     * XP-adviser success ranges from 40 to 70, wider than the 40 to 60 range of the
     * characteristic-balance helper.
     */
    public static int PERC_SUCCESSO_MIN_AIUTO_CONSIGLIERI_XP() { return 40; }
    public static int PERC_SUCCESSO_MAX_AIUTO_CONSIGLIERI_XP() { return 70; }

}
