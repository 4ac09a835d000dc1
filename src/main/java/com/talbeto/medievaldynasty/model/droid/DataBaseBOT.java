/*
 * Owns the app's SQLite file through SQLiteOpenHelper. It names every table and column, creates
 * the seventeen tables the first time the file is opened, and drops and recreates them all when
 * the version changes. Each public write method asks the helper for the writable database, runs a
 * single insert, update or delete, and closes the handle in a finally block, so the next call
 * opens it again. Most methods catch any exception and keep only its message in a local variable,
 * so callers see no error. The list inserts group their rows in one transaction. cancellaEsercito,
 * aggiornaDatiEffettoAttivi, ripristinaPuntiConquistaInfluenza and generaEventiGioco chain several
 * of these small writes, and each step opens and closes its own handle.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

// SQLite helper: table names, column names and table creation statements.
public class DataBaseBOT extends SQLiteOpenHelper {

	/**
	 * File name passed to SQLiteOpenHelper, which opens or creates a database with this name in
	 * the app's private databases directory. A different name would point the app at a new, empty
	 * file, and onCreate would then build the tables there.
	 */
	private static final String DATABASE_NAME = "DATABASEBOT";
	
	public static final String LOG = "DATABASEBOT_LOG";
	
	//Nomi delle tabelle
	public static final String TABLE_DATI_PARAMETRI = "TB_Dati_Parametri";
	/**
	 * The SQL in this class spells table names as literals rather than reading these constants.
	 * Renaming a constant therefore changes neither the table that onCreate builds nor the table
	 * that the write methods address.
	 */
	public static final String TABLE_DATI_DINASTIA = "TB_Dati_Dinastia";
	public static final String TABLE_DATI_PERSONAGGIO = "TB_Dati_Personaggio";
	public static final String TABLE_DATI_PARENTE = "TB_Dati_Parente";
	public static final String TABLE_DATI_REGIONE = "TB_Dati_Regione";
	public static final String TABLE_DATI_CITTA = "TB_Dati_Citta";
	public static final String TABLE_DATI_FAZIONE = "TB_Dati_Fazione";
	public static final String TABLE_DATI_FAZIONE_RELAZIONI = "TB_Dati_Fazione_Relazioni";
	public static final String TABLE_DATI_CITTA_EDIFICI = "TB_Dati_Citta_Edifici";
	public static final String TABLE_DATI_EVENTO = "TB_Dati_Evento";
	public static final String TABLE_DATI_EFFETTO = "TB_Dati_Effetto";
	public static final String TABLE_DATI_EFFETTO_MODIFICHE = "TB_Dati_Effetto_Modifiche";
	public static final String TABLE_DATI_PERSONAGGIO_INCARICHI = "TB_Dati_Personaggio_Incarichi";
	public static final String TABLE_DATI_ESERCITO = "TB_Dati_Esercito";
	public static final String TABLE_DATI_ESERCITO_UNITA = "TB_Dati_Esercito_Unita";
	public static final String TABLE_DATI_CODA_PRODUZIONE = "TB_Dati_Coda_Produzione";
	public static final String TABLE_DATI_EVENTO_PARTITA = "TB_Dati_Evento_Partita";
	
	//Nomi colonne primo livello
	public static final String COL_ID = "id";
	
	//Nomi colonne Dati_Parametri
	public static final String COL_TIPO = "tipo";
	/**
	 * Shared by two tables. In TB_Dati_Parametri it holds the number that the aggiornaParametro
	 * overloads overwrite. In TB_Dati_Effetto_Modifiche it sits beside id_effetto and
	 * id_caratteristica.
	 */
	public static final String COL_VALORE = "valore";
	/**
	 * Stored as INTEGER because SQLite has no boolean type. inserisciParametro writes whatever int
	 * the caller passes. The aggiornaParametro updates ignore this column and match on tipo alone.
	 */
	public static final String COL_IS_CARATTERISTICA = "is_caratteristica";
	
	//Nomi colonne Dati_Dinastia
	public static final String COL_NOME_DINASTIA = "nome_dinastia";
	public static final String COL_DURATA_DINASTIA = "durata_dinastia";
	public static final String COL_SOVRANO_LONGEVO = "sovrano_longevo";
	public static final String COL_ANNI_SOVRANO_LONGEVO = "anni_sovrano_longevo";
	public static final String COL_DURATA_SOVRANO = "durata_sovrano";
	/**
	 * An INTEGER column in the dinastia table, while the neighbouring url_immagine is TEXT.
	 */
	public static final String COL_IMG_ARALDICA = "img_araldica";
	public static final String COL_TITOLO = "titolo";
	public static final String COL_DESCRIZIONE = "descrizione";
	public static final String COL_URL_IMMAGINE = "url_immagine";
	/**
	 * Declared TEXT in TB_Dati_Dinastia, unlike the INTEGER duration columns beside it, so
	 * whatever the DatiDinastia field holds is stored as text.
	 */
	public static final String COL_DURATA = "durata";
	
	//Nomi colonne Dati_Personaggio
	public static final String COL_NOME = "nome";
	public static final String COL_COGNOME = "cognome";
	public static final String COL_SOPRANNOME = "soprannome";
	public static final String COL_NOME_COMPLETO = "nome_completo";
	/**
	 * Listed with the personaggio names but used only in TB_Dati_Citta. There it receives the
	 * DatiCitta field tipologia.
	 */
	public static final String COL_TIPO_CITTA = "tipo_citta";
	public static final String COL_ETA_INIZIALE = "eta_iniziale";
	public static final String COL_ETA = "eta";
	public static final String COL_ETA_MAX = "eta_max";
	public static final String COL_SESSO = "sesso";
	/**
	 * Rewritten together with nome and nome_completo by the four-argument aggiornaPersonaggio.
	 */
	public static final String COL_NUM_IMMAGINE = "num_immagine";
	/**
	 * Three values appear in this class. aggiornaEtaPersonaggiVivi ages only rows with 1,
	 * attivaFuneralePersonaggio writes 2, and the three-argument aggiornaPersonaggio writes
	 * whatever value it is given.
	 */
	public static final String COL_VIVO = "vivo";
	/**
	 * promuoviASovrano writes this column as a quoted literal. The INTEGER affinity of the column
	 * turns a numeric string back into a number.
	 */
	public static final String COL_INDICE_TRATTI_SOVRANO = "indice_tratti_sovrano";
	
	//Nomi colonne Dati_Parente
	public static final String COL_ID_PERSONAGGIO = "id_personaggio";
	/**
	 * azzero_discendente rewrites every row holding 10 to 0. aggiornaParenteMorto and the
	 * sovereign updates overwrite it for one character.
	 */
	public static final String COL_GRADO_PARENTELA = "grado_parentela";
	/**
	 * Declared with the parente names but created only in TB_Dati_Fazione, where
	 * inserisciDatiFazione fills it from conversioneCulturale.
	 */
	public static final String COL_CONVERSIONE_CULTURALE = "conversione_culturale";
	public static final String COL_ETA_MORTE = "eta_morte";
	public static final String COL_CAUSA_MORTE = "causa_morte";
	/**
	 * Created only in TB_Dati_Personaggio_Incarichi. aggiornaObbedienzaPersonaggioIncarico sets it
	 * for every incarico of one character.
	 */
	public static final String COL_OBBEDIENZA = "obbedienza";
	/**
	 * Rewritten together with forzatura_primo_erede by aggiornaParente, and together with
	 * grado_parentela and anno_inizio by aggiornaSovranoEntrante.
	 */
	public static final String COL_LINEA_SUCCESSIONE = "linea_successione";
	public static final String COL_EDUCAZIONE = "educazione";
	public static final String COL_LEALTA = "lealta";
	public static final String COL_PERSONALITA = "personalita";
	public static final String COL_DISPONIBILITA = "disponibilita";
	public static final String COL_FORZATURA_PRIMO_EREDE = "forzatura_primo_erede";
	public static final String COL_PADRE = "padre";
	public static final String COL_MADRE = "madre";
	public static final String COL_PARTNER = "partner";
	/**
	 * aggiornaSovranoEntrante stamps this value, and aggiornaSovranoUscente stamps anno_fine, so
	 * one parente row can record the start and end years of a reign.
	 */
	public static final String COL_ANNO_INIZIO = "anno_inizio";
	public static final String COL_ANNO_FINE = "anno_fine";
	
	//Nomi colonne Dati_Regione
	public static final String COL_NOME_REGIONE = "nome_regione";
	public static final String COL_SLOT_MAPPA = "slot_mappa";
	public static final String COL_AREA = "area";
	/**
	 * Grouped with the regione names but created only in TB_Dati_Esercito.
	 */
	public static final String COL_TIPOLOGIA = "tipologia";
	public static final String COL_ATTO = "atto";
	/**
	 * Used by the citta, esercito and unit tables. The methods named for the player's armies
	 * filter on 0. disattivoCittaAttoChiuso writes -1, and riparaDifeseCittaFazioniNonAssediate
	 * skips cities holding -1.
	 */
	public static final String COL_FAZIONE = "fazione";
	public static final String COL_COORDINATE_X = "coordinate_x";
	public static final String COL_COORDINATE_Y = "coordinate_y";
	
	//Nomi colonne Dati_Citta
	public static final String COL_NUM_ATTO = "num_atto";
	public static final String COL_REGIONE = "regione";
	public static final String COL_LIVELLO = "livello";
	/**
	 * Public order of a city. attivaRibellioneCitta reacts to values at or below 0.
	 * abbassaOrdinePubblicoPerConquista scales it by a percentage.
	 */
	public static final String COL_ORDINE = "ordine";
	/**
	 * Flag that cambioAttoCittaStoriche selects on (1). cambioCittaObiettivoInStoriche moves
	 * objective cities into this flag.
	 */
	public static final String COL_STORICA = "storica";
	/**
	 * Set to 1 by impostaObiettivo. It is cleared when cambioCittaObiettivoInStoriche turns the
	 * city into a historic one.
	 */
	public static final String COL_OBIETTIVO = "obiettivo";
	public static final String COL_SINDACO = "sindaco";
	public static final String COL_SPIA = "spia";
	public static final String COL_INFLUENZA = "influenza";
	/**
	 * The cap applied by normalizzaMassimoValoreDifeseCitta is 100 + 50 × (difese_livello − 1), so
	 * a level 3 city is capped at 200.
	 */
	public static final String COL_DIFESE_INTEGRITA = "difese_integrita";
	/**
	 * Level that sets the integrity cap. aumentaLivelloDifeseCitta writes it together with a full
	 * integrity value.
	 */
	public static final String COL_DIFESE_LIVELLO = "difese_livello";
	public static final String COL_STATO = "stato";
	/**
	 * Written only through aggiornaPianoAccumulo in this class.
	 */
	public static final String COL_PIANO_ACCUMULO = "piano_accumulo";
	/**
	 * Amount subtracted from difese_integrita on each aggiornaDanniAssediCitta pass. Only rows
	 * above 0 are touched, so 0 marks a city that takes no siege damage.
	 */
	public static final String COL_DANNI_ASSEDIO_PER_TURNO = "danni_assedio_per_turno";
	/**
	 * Generic integer slots shared by the citta, fazione, relazioni and coda tables. This class
	 * copies them but never interprets them.
	 */
	public static final String COL_PARAMETRO_1 = "parametro_1";
	public static final String COL_PARAMETRO_2 = "parametro_2";
	public static final String COL_PARAMETRO_3 = "parametro_3";
	
	//Nomi colonne Dati_Fazione
	public static final String COL_ATTO_ATTIVAZIONE = "atto_attivazione";
	public static final String COL_ATTO_DISATTIVAZIONE = "atto_disattivazione";
	public static final String COL_REGIONI_ATTIVITA = "regioni_attivita";
	public static final String COL_PRESENZA_MILITARE = "presenza_militare";
	public static final String COL_DIMENSIONE_ESERCITO = "dimensione_esercito";
	public static final String COL_STEMMA = "stemma";
	public static final String COL_COLORE = "colore";
	public static final String COL_MISSIONE = "missione";
	public static final String COL_AMBASCIATORE = "ambasciatore";
	public static final String COL_POLITICA_ESTERA = "politica_estera";
	public static final String COL_TEMPERAMENTO = "temperamento";
	/**
	 * Topped up by ripristinaPuntiConquistaInfluenza with mod_conquista plus a bonus.
	 * aggiornaPuntiConquista and aggiornaPuntiConquistaInfluenza overwrite it.
	 */
	public static final String COL_PUNTI_CONQUISTA = "punti_conquista";
	public static final String COL_PUNTI_INFLUENZA = "punti_influenza";
	/**
	 * Added unchanged to the points on each ripristinaPuntiConquistaInfluenza pass. Nothing in
	 * this class writes it after the insert.
	 */
	public static final String COL_MOD_CONQUISTA = "mod_conquista";
	public static final String COL_MOD_INFLUENZA = "mod_influenza";
	public static final String COL_LIV_SFIDA = "liv_sfida";
	public static final String COL_PUNTEGGIO_INTESA = "punteggio_intesa";
	public static final String COL_NUM_CITTA_CONTROLLATE = "num_citta_controllate";
	public static final String COL_PERC_CITTA_CONTROLLATE = "perc_citta_controllate";
	/**
	 * TEXT column that aggiornaCognomeDinastia fills with the surname returned by
	 * Personaggio.getCognome.
	 */
	public static final String COL_DINASTIA = "dinastia";
	
	//Nomi colonne Dati_Fazione_Relazioni
	public static final String COL_MITTENTE = "mittente";
	public static final String COL_DESTINATARIO = "destinatario";
	/**
	 * Together with trimestre, this records the year and quarter on relazioni and partita events.
	 * The six-argument chiudiEvento rewrites both when it closes an event.
	 */
	public static final String COL_ANNO = "anno";
	public static final String COL_TRIMESTRE = "trimestre";
	public static final String COL_AZIONE = "azione";
	public static final String COL_MODIFICATORE = "modificatore";
	/**
	 * Copied from DatiFazioneRelazioni on insert. No update in this class changes it.
	 */
	public static final String COL_ATTIVO = "attivo";
	
	//Nomi colonne Dati_CittaEdifici
	public static final String COL_CITTA = "citta";
	public static final String COL_EDIFICIO = "edificio";
	/**
	 * The edifici methods set this only to 0, when damaging, or 100, when repairing or
	 * reactivating, always together with stato.
	 */
	public static final String COL_INTEGRITA = "integrita";
	
	//Nomi colonne Dati_Evento
	public static final String COL_ID_CLASSE = "id_classe";
	/**
	 * The partita insert copies this number from the event. generaEventiGioco passes 0 or 1 in the
	 * matching constructor slot.
	 */
	public static final String COL_TIMELINE = "timeline";
	public static final String COL_TIPO_EVENTO = "tipo_evento";
	public static final String COL_TIPO_RAGGRUPPO_CARATTERISTICHE = "tipo_raggruppo_caratteristiche";
	public static final String COL_TIPO_SCENA = "tipo_scena";
	public static final String COL_REQUISITO_ANNO = "requisito_anno";
	public static final String COL_RICORRENZA_TRIMESTRI = "ricorrenza_trimestri";
	/**
	 * aggiornaPercentualeTipoEvento overwrites this column for every event of one tipo_evento with
	 * the base plus a modifier.
	 */
	public static final String COL_PROBABILITA = "probabilita";
	public static final String COL_PRIORITA = "priorita";
	
	//Nomi colonne Dati_Effetto
	public static final String COL_ID_TIPO_SOGGETTO = "id_tipoSoggetto";
	public static final String COL_TIPO_ENTITA = "tipo_entita";
	public static final String COL_DESCRIZIONE_EFFETTI = "descrizioneEffetti";
	/**
	 * aggiornaDatiEffettoAttivi lowers this by one per pass and deletes the effect when the result
	 * reaches 0 or below.
	 */
	public static final String COL_TURNI = "turni";
	
	//Nomi colonne Dati_Effetto_Modifiche
	public static final String COL_ID_EFFETTO = "id_effetto";
	public static final String COL_ID_CARATTERISTICA = "id_caratteristica";
	
	//Nomi colonne Dati_Personaggio_Incarichi
	public static final String COL_ID_ELEMENTO = "id_elemento";
	public static final String COL_ID_TIPO = "id_tipo";
	public static final String COL_FORMAZIONE = "formazione";
	public static final String COL_COMPETENZA = "competenza";
	public static final String COL_ALTRO_1 = "altro1";
	public static final String COL_ALTRO_2 = "altro2";
	public static final String COL_ALTRO_3 = "altro3";
	public static final String COL_ALTRO_4 = "altro4";
	public static final String COL_ALTRO_5 = "altro5";
	public static final String COL_CODICE_MISSIONE = "codice_missione";
	/**
	 * miglioraCompetenzaParenti raises competenza only on rows where this is 1.
	 */
	public static final String COL_PARENTE = "parente";
	
	//Nomi colonne Dati_Esercito
	public static final String COL_NUMERO = "numero";
	public static final String COL_ESPERIENZA = "esperienza";
	
	/**
	 * Holds a character id. assegnaGeneraleEsercito sets it, and
	 * rimuoveGeneraliDaEsercitiGiocatore clears it to 0 for faction 0.
	 */
	public static final String COL_GENERALE = "generale";
	/**
	 * Written together with stato. The player-army reset methods set both from Parametri
	 * constants.
	 */
	public static final String COL_OPERAZIONE = "operazione";
	
	/**
	 * aggiornaDatiBattagliaEsercito increments num_battaglie on each call and increments
	 * num_vittorie only on a victory.
	 */
	public static final String COL_NUM_VITTORIE = "num_vittorie";
	public static final String COL_NUM_BATTAGLIE = "num_battaglie";
	public static final String COL_DIMENSIONE = "dimensione";
	public static final String COL_EQUIPAGGIAMENTO = "equipaggiamento";
	/**
	 * vigore, morale and equipaggiamento are reset to 100 by
	 * aggiornaStatoRegioneCaratteristicheEsercitoGiocatore. applicaDegradoEsercitoPerCosti scales
	 * the last two down by a percentage.
	 */
	public static final String COL_VIGORE = "vigore";
	public static final String COL_MORALE = "morale";
	public static final String COL_PERC_VITTORIE = "perc_vittorie";
	public static final String COL_FORZA_MILITARE = "forza_militare";
	
	//Nomi colonne Dati_Esercito_Unita
	public static final String COL_ESERCITO = "esercito";
	public static final String COL_UNITA = "unita";
	public static final String COL_CODICE = "codice";
	public static final String COL_CODICE_TIPO = "codice_tipo";
	/**
	 * reintegraDatiEsercitoUnita and ripristinaSaluteDatiEsercitoUnita reset it to 100.
	 * aggiornaSaluteDatiEsercitoUnita scales it by a percentage.
	 */
	public static final String COL_SALUTE = "salute";
	
	//Nomi colonne Dati_Coda_Produzione
	public static final String COL_TIPO_CODA = "tipo_coda";
	public static final String COL_ID_CODICE = "id_codice";
	/**
	 * Owner of a queue entry. The city cleanup methods treat it as a city id:
	 * deleteAllDatiCodaProduzioneCitta and the act change filter.
	 */
	public static final String COL_ID_PADRE = "id_padre";
	/**
	 * avanzaProduzioneAttiva adds one per pass to active rows. An entry is finished once this
	 * reaches turni_totali.
	 */
	public static final String COL_TURNI_COMPLETATI = "turni_completati";
	public static final String COL_TURNI_TOTALI = "turni_totali";
	
	//Nomi colonne Dati_Evento_Partita
	public static final String COL_ID_EVENTO = "id_evento";
	/**
	 * TEXT column. chiudeEventiPartitaBattagliaCittaGiaCaduta compares it with the decimal text of
	 * a region id, and chiudeEventoPartitaApertiAnomali overwrites it with a marker.
	 */
	public static final String COL_RIF_PARAMETRO = "rif_parametro";
	public static final String COL_STAGIONE = "stagione";
	public static final String COL_PERIODO = "periodo";
	
	/**
	 * Integer payload copied from DatiEventoPartita.valore_parametro on insert.
	 */
	public static final String COL_VALORE_PARAMETRO = "valore_parametro";
	
	//CREAZIONE TABELLE
	private static final String CREATE_TABLE_DATI_PARAMETRI = "CREATE TABLE "+TABLE_DATI_PARAMETRI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_TIPO+" TEXT,"
			+ COL_VALORE+" INTEGER,"
			+ COL_IS_CARATTERISTICA+" INTEGER)";
	
	/**
	 * Column list for TB_Dati_Dinastia. onCreate builds the table from its own matching literal,
	 * so this constant and that literal describe the same columns.
	 */
	private static final String CREATE_TABLE_DATI_DINASTIA = "CREATE TABLE "+TABLE_DATI_DINASTIA+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_NOME_DINASTIA+" TEXT,"
			+ COL_DURATA_DINASTIA+" INTEGER,"
			+ COL_IMG_ARALDICA+" INTEGER,"
			+ COL_SOVRANO_LONGEVO+" TEXT,"
			+ COL_ANNI_SOVRANO_LONGEVO+" INTEGER,"
			+ COL_DURATA_SOVRANO+" INTEGER,"
			+ COL_TITOLO+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT,"
			+ COL_DURATA+" TEXT"
			+ ")";
	
	/**
	 * The personaggio table. tipo and vivo drive the age update in aggiornaEtaPersonaggiVivi.
	 */
	private static final String CREATE_TABLE_DATI_PERSONAGGIO = "CREATE TABLE "+TABLE_DATI_PERSONAGGIO+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_NOME+" TEXT,"
			+ COL_COGNOME+" TEXT,"
			+ COL_SOPRANNOME+" TEXT,"
			+ COL_NOME_COMPLETO+" TEXT,"
			+ COL_TIPO+" INTEGER,"
			+ COL_ETA_INIZIALE+" INTEGER,"
			+ COL_ETA+" INTEGER,"
			+ COL_ETA_MAX+" INTEGER,"
			+ COL_SESSO+" INTEGER,"
			+ COL_NUM_IMMAGINE+" INTEGER,"
			+ COL_VIVO+" INTEGER,"
			+ COL_INDICE_TRATTI_SOVRANO+" INTEGER,"
			+ COL_TITOLO+" TEXT"
			+ ")";
	
	/**
	 * One row per relative. Most updates select by id_personaggio, while deleteDatoParente selects
	 * by the row's own id.
	 */
	public static final String CREATE_TABLE_DATI_PARENTE = "CREATE TABLE "+TABLE_DATI_PARENTE+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_PERSONAGGIO+" INTEGER,"
			+ COL_GRADO_PARENTELA+" INTEGER,"
			+ COL_ETA_MORTE+" INTEGER,"
			+ COL_ETA_MAX+" INTEGER,"
			+ COL_CAUSA_MORTE+" INTEGER,"
			+ COL_LINEA_SUCCESSIONE+" INTEGER,"
			+ COL_EDUCAZIONE+" INTEGER,"
			+ COL_LEALTA+" INTEGER,"
			+ COL_PERSONALITA+" INTEGER,"
			+ COL_DISPONIBILITA+" INTEGER,"
			+ COL_FORZATURA_PRIMO_EREDE+" INTEGER,"
			+ COL_PADRE+" INTEGER,"
			+ COL_MADRE+" INTEGER,"
			+ COL_PARTNER+" INTEGER,"
			+ COL_ANNO_INIZIO+" INTEGER,"
			+ COL_ANNO_FINE+" INTEGER"
			+ ")";
	
	/**
	 * id is INTEGER PRIMARY KEY without AUTOINCREMENT, and both inserisciDatiRegione overloads
	 * write it explicitly. Inserting a region id that already exists is rejected.
	 */
	public static final String CREATE_TABLE_DATI_REGIONE = "CREATE TABLE "+TABLE_DATI_REGIONE+"("+COL_ID+" INTEGER PRIMARY KEY,"
			+ COL_NOME_REGIONE+" TEXT,"
			+ COL_SLOT_MAPPA+" INTEGER,"
			+ COL_AREA+" INTEGER,"
			+ COL_ATTO+" INTEGER,"
			+ COL_COORDINATE_X+" INTEGER,"
			+ COL_COORDINATE_Y+" INTEGER"
			+ ")";
	
	/**
	 * The citta table. The AUTOINCREMENT id means ids are never reused, even after
	 * deleteAllDatiCitta.
	 */
	public static final String CREATE_TABLE_DATI_CITTA = "CREATE TABLE "+TABLE_DATI_CITTA+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_NUM_ATTO+" INTEGER,"
			+ COL_NOME+" TEXT,"
			+ COL_REGIONE+" INTEGER,"
			+ COL_FAZIONE+" INTEGER,"
			+ COL_LIVELLO+" INTEGER,"
			+ COL_ORDINE+" INTEGER,"
			+ COL_STORICA+" INTEGER,"
			+ COL_OBIETTIVO+" INTEGER,"
			+ COL_SINDACO+" INTEGER,"
			+ COL_SPIA+" INTEGER,"
			+ COL_TIPO_CITTA+" TEXT,"
			+ COL_INFLUENZA+" INTEGER,"
			+ COL_DIFESE_INTEGRITA+" INTEGER,"
			+ COL_DIFESE_LIVELLO+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_PIANO_ACCUMULO+" INTEGER,"
			+ COL_DANNI_ASSEDIO_PER_TURNO+" INTEGER,"
			+ COL_PARAMETRO_1+" INTEGER,"
			+ COL_PARAMETRO_2+" INTEGER,"
			+ COL_PARAMETRO_3+" INTEGER"
			+ ")";
	
	/**
	 * No AUTOINCREMENT here: inserisciDatiFazione supplies the id, so faction ids come from the
	 * caller and must be unique.
	 */
	public static final String CREATE_TABLE_DATI_FAZIONE = "CREATE TABLE "+TABLE_DATI_FAZIONE+"("+COL_ID+" INTEGER PRIMARY KEY,"
			+ COL_NOME+" TEXT,"
			+ COL_ATTO_ATTIVAZIONE+" INTEGER,"
			+ COL_ATTO_DISATTIVAZIONE+" INTEGER,"
			+ COL_REGIONI_ATTIVITA+" TEXT,"
			+ COL_STATO+" INTEGER,"
			+ COL_PRESENZA_MILITARE+" INTEGER,"
			+ COL_DIMENSIONE_ESERCITO+" INTEGER,"
			+ COL_STEMMA+" INTEGER,"
			+ COL_COLORE+" INTEGER,"
			+ COL_MISSIONE+" INTEGER,"
			+ COL_AMBASCIATORE+" INTEGER,"
			+ COL_POLITICA_ESTERA+" INTEGER,"
			+ COL_TEMPERAMENTO+" INTEGER,"
			+ COL_PUNTI_CONQUISTA+" INTEGER,"
			+ COL_PUNTI_INFLUENZA+" INTEGER,"
			+ COL_MOD_CONQUISTA+" INTEGER,"
			+ COL_MOD_INFLUENZA+" INTEGER,"
			+ COL_LIV_SFIDA+" INTEGER,"
			+ COL_PUNTEGGIO_INTESA+" INTEGER,"
			+ COL_NUM_CITTA_CONTROLLATE+" INTEGER,"
			+ COL_PERC_CITTA_CONTROLLATE+" INTEGER,"
			+ COL_CONVERSIONE_CULTURALE+" INTEGER,"
			+ COL_DINASTIA+" TEXT,"
			+ COL_PARAMETRO_1+" INTEGER,"
			+ COL_PARAMETRO_2+" INTEGER,"
			+ COL_PARAMETRO_3+" INTEGER"
			+ ")";
	
	/**
	 * Relations between factions, keyed by sender (mittente) and receiver (destinatario). Rows are
	 * removed one at a time by id or all together.
	 */
	public static final String CREATE_TABLE_DATI_FAZIONE_RELAZIONI = "CREATE TABLE "+TABLE_DATI_FAZIONE_RELAZIONI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_MITTENTE+" INTEGER,"
			+ COL_DESTINATARIO+" INTEGER,"
			+ COL_ANNO+" INTEGER,"
			+ COL_TRIMESTRE+" INTEGER,"
			+ COL_ATTO+" INTEGER,"
			+ COL_AZIONE+" INTEGER,"
			+ COL_MODIFICATORE+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_ATTIVO+" INTEGER,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_TITOLO+" TEXT,"
			+ COL_PARAMETRO_1+" INTEGER,"
			+ COL_PARAMETRO_2+" INTEGER,"
			+ COL_PARAMETRO_3+" INTEGER"
			+ ")";
	
	/**
	 * Link table from a city to a building. Updates select by the city and building pair, so a
	 * duplicate pair would be changed twice at once.
	 */
	public static final String CREATE_TABLE_DATI_CITTA_EDIFICI = "CREATE TABLE "+TABLE_DATI_CITTA_EDIFICI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_CITTA+" INTEGER,"
			+ COL_EDIFICIO+" INTEGER,"
			+ COL_LIVELLO+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_TIPO+" INTEGER,"
			+ COL_INTEGRITA+" INTEGER"
			+ ")";
	
	/**
	 * Event definitions with caller-chosen ids. generaEventiGioco clears this table before
	 * refilling it so the ids do not clash.
	 */
	private static final String CREATE_TABLE_DATI_EVENTO = "CREATE TABLE "+TABLE_DATI_EVENTO+"("+COL_ID+" INTEGER PRIMARY KEY,"
			+ COL_ID_CLASSE+" TEXT,"
			+ COL_TIMELINE+" INTEGER,"
			+ COL_TIPO_EVENTO+" TEXT,"
			+ COL_TIPO_RAGGRUPPO_CARATTERISTICHE+" TEXT,"
			+ COL_TIPO_SCENA+" TEXT,"
			+ COL_REQUISITO_ANNO+" INTEGER,"
			+ COL_RICORRENZA_TRIMESTRI+" INTEGER,"
			+ COL_PROBABILITA+" INTEGER,"
			+ COL_PRIORITA+" INTEGER,"
			+ COL_TITOLO+" TEXT,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT"
			+ ")";
	
	/**
	 * Active effects. turni counts down through aggiornaDatiEffettoAttivi.
	 */
	private static final String CREATE_TABLE_DATI_EFFETTO = "CREATE TABLE "+TABLE_DATI_EFFETTO+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_TIPO_SOGGETTO+" TEXT,"
			+ COL_TIPO+" TEXT,"
			+ COL_TITOLO+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_DESCRIZIONE_EFFETTI+" TEXT,"
			+ COL_TURNI+" INTEGER"
			+ ")";
	
	/**
	 * Modifier rows that belong to one effect through id_effetto.
	 */
	private static final String CREATE_TABLE_DATI_EFFETTO_MODIFICHE = "CREATE TABLE "+TABLE_DATI_EFFETTO_MODIFICHE+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_EFFETTO+" INTEGER,"
			+ COL_ID_CARATTERISTICA+" TEXT,"
			+ COL_VALORE+" INTEGER"
			+ ")";
	
	/**
	 * Assignment rows for a character and a role type (id_tipo). id_elemento and codice_missione
	 * hold the current task.
	 */
	public static final String CREATE_TABLE_DATI_PERSONAGGIO_INCARICHI = "CREATE TABLE "+TABLE_DATI_PERSONAGGIO_INCARICHI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_PERSONAGGIO+" INTEGER,"
			+ COL_ID_TIPO+" INTEGER,"
			+ COL_FORMAZIONE+" INTEGER,"
			+ COL_COMPETENZA+" INTEGER,"
			+ COL_OBBEDIENZA+" INTEGER,"
			+ COL_ALTRO_1+" INTEGER,"
			+ COL_ALTRO_2+" INTEGER,"
			+ COL_ALTRO_3+" INTEGER,"
			+ COL_ALTRO_4+" INTEGER,"
			+ COL_ALTRO_5+" INTEGER,"
			+ COL_ETA_MAX+" INTEGER,"
			+ COL_CODICE_MISSIONE+" INTEGER,"
			+ COL_ID_ELEMENTO+" INTEGER,"
			+ COL_PARENTE+" INTEGER"
			+ ")";
	
	/**
	 * Army rows. Several updates select by fazione = 0, the value the player-army methods use.
	 */
	public static final String CREATE_TABLE_DATI_ESERCITO = "CREATE TABLE "+TABLE_DATI_ESERCITO+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_NUMERO+" INTEGER,"
			+ COL_NOME+" TEXT,"
			+ COL_LIVELLO+" INTEGER,"
			+ COL_ESPERIENZA+" INTEGER,"
			+ COL_FAZIONE+" INTEGER,"
			+ COL_TIPOLOGIA+" INTEGER,"
			+ COL_GENERALE+" INTEGER,"
			+ COL_SPIA+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_OPERAZIONE+" INTEGER,"
			+ COL_REGIONE+" INTEGER,"
			+ COL_CITTA+" INTEGER,"
			+ COL_NUM_VITTORIE+" INTEGER,"
			+ COL_NUM_BATTAGLIE+" INTEGER,"
			+ COL_DIMENSIONE+" INTEGER,"
			+ COL_EQUIPAGGIAMENTO+" INTEGER,"
			+ COL_VIGORE+" INTEGER,"
			+ COL_MORALE+" INTEGER,"
			+ COL_PERC_VITTORIE+" INTEGER,"
			+ COL_FORZA_MILITARE+" INTEGER"
			+ ")";
	
	/**
	 * Units that belong to an army. fazione is copied onto each unit so
	 * deleteAllDatiEsercitoUnitaAltreFazioni can remove units without a join.
	 */
	public static final String CREATE_TABLE_DATI_ESERCITO_UNITA = "CREATE TABLE "+TABLE_DATI_ESERCITO_UNITA+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ESERCITO+" INTEGER,"
			+ COL_FAZIONE+" INTEGER,"
			+ COL_UNITA+" INTEGER,"
			+ COL_CODICE+" INTEGER,"
			+ COL_CODICE_TIPO+" INTEGER,"
			+ COL_LIVELLO+" INTEGER,"
			+ COL_SALUTE+" INTEGER,"
			+ COL_STATO+" INTEGER"
			+ ")";
	
	/**
	 * Production queue entries, owned through id_padre. An entry is active while stato is 0 and
	 * becomes 1 when completaProduzioneAttiva finishes it.
	 */
	public static final String CREATE_TABLE_DATI_CODA_PRODUZIONE = "CREATE TABLE "+TABLE_DATI_CODA_PRODUZIONE+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_TIPO_CODA+" TEXT,"
			+ COL_ID_CODICE+" INTEGER,"
			+ COL_ID_PADRE+" INTEGER,"
			+ COL_TURNI_COMPLETATI+" INTEGER,"
			+ COL_TURNI_TOTALI+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_PARAMETRO_1+" INTEGER,"
			+ COL_PARAMETRO_2+" INTEGER,"
			+ COL_PARAMETRO_3+" INTEGER,"
			+ COL_TIPO_ENTITA+" TEXT,"
			+ COL_TITOLO+" TEXT,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT"
			+ ")";
	
	/**
	 * Events raised during a game. stato 0 marks an open event and 1 a closed one, as the chiudi
	 * and cleanup methods below use them.
	 */
	private static final String CREATE_TABLE_DATI_EVENTO_PARTITA = "CREATE TABLE "+TABLE_DATI_EVENTO_PARTITA+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_EVENTO+" INTEGER,"
			+ COL_ID_CLASSE+" TEXT,"
			+ COL_TIMELINE+" INTEGER,"
			+ COL_TITOLO+" TEXT,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_ANNO+" INTEGER,"
			+ COL_TRIMESTRE+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_PRIORITA+" INTEGER,"
			+ COL_RIF_PARAMETRO+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT,"
			+ COL_STAGIONE+" TEXT,"
			+ COL_PERIODO+" TEXT,"
			+ COL_VALORE_PARAMETRO+" INTEGER"
			+ ")";
	
	
	/**
	 * Passed to the helper constructor. Raising it makes SQLiteOpenHelper call onUpgrade on
	 * existing files the next time they are opened, which wipes every table.
	 */
	private static int DATABASE_VERSION = 1;

	/**
	 * Only stores the name and version. No file is opened until the first getWritableDatabase or
	 * getReadableDatabase call.
	 */
	public DataBaseBOT(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	

    //metodo che serve per creare le tabelle (solo la prima volta)
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements onCreate actually runs. Each one matches the column list of the
        // CREATE_TABLE_ constant for the same table.
        final String create_table_tb_dati_dinastia = "CREATE TABLE TB_Dati_Dinastia(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                     "nome_dinastia TEXT,durata_dinastia INTEGER,img_araldica INTEGER," +
                                                     "sovrano_longevo TEXT,anni_sovrano_longevo INTEGER," +
                                                     "durata_sovrano INTEGER,titolo TEXT,url_immagine TEXT," +
                                                     "durata TEXT)";
        final String create_table_tb_dati_effetto = "CREATE TABLE TB_Dati_Effetto(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_tipoSoggetto TEXT,tipo TEXT,titolo TEXT," +
                                                    "url_immagine TEXT,descrizione TEXT," +
                                                    "descrizioneEffetti TEXT,turni INTEGER)";
        final String create_table_tb_dati_effetto_modifiche = "CREATE TABLE TB_Dati_Effetto_Modifiche(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_effetto INTEGER,id_caratteristica TEXT,valore INTEGER)";
        // Primary key without AUTOINCREMENT, because event ids come from generaEventiGioco.
        final String create_table_tb_dati_evento = "CREATE TABLE TB_Dati_Evento(id INTEGER PRIMARY KEY," +
                                                    "id_classe TEXT," +
                                                    "timeline INTEGER," +
                                                    "tipo_evento TEXT," +
                                                    "tipo_raggruppo_caratteristiche TEXT," +
                                                    "tipo_scena TEXT," +
                                                    "requisito_anno INTEGER," +
                                                    "ricorrenza_trimestri INTEGER," +
                                                    "probabilita INTEGER," +
                                                    "priorita INTEGER," +
                                                    "titolo TEXT," +
                                                    "descrizione TEXT," +
                                                    "url_immagine TEXT)";
        // The partita table stores copies of title, description and image, so the close methods
        // can rewrite them per event without touching TB_Dati_Evento.
        final String create_table_tb_dati_evento_partita = "CREATE TABLE TB_Dati_Evento_Partita(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                    "id_evento INTEGER," +
                                                    "id_classe TEXT," +
                                                    "timeline INTEGER," +
                                                    "titolo TEXT," +
                                                    "descrizione TEXT," +
                                                    "anno INTEGER," +
                                                    "trimestre INTEGER," +
                                                    "stato INTEGER," +
                                                    "priorita INTEGER," +
                                                    "rif_parametro TEXT," +
                                                    "url_immagine TEXT," +
                                                    "stagione TEXT," +
                                                    "periodo TEXT," +
                                                    "valore_parametro INTEGER)";
       final String create_table_tb_dati_parametri = "CREATE TABLE TB_Dati_Parametri(id INTEGER PRIMARY KEY AUTOINCREMENT,tipo TEXT," +
                                                    "valore INTEGER," +
                                                    "is_caratteristica INTEGER)";
       final String create_table_tb_dati_personaggio = "CREATE TABLE TB_Dati_Personaggio(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "nome TEXT," +
                                                        "cognome TEXT," +
                                                        "soprannome TEXT," +
                                                        "nome_completo TEXT," +
                                                        "tipo INTEGER," +
                                                        "eta_iniziale INTEGER," +
                                                        "eta INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "sesso INTEGER," +
                                                        "num_immagine INTEGER," +
                                                        "vivo INTEGER," +
                                                        "indice_tratti_sovrano INTEGER," +
                                                        "titolo TEXT)";
       // Seventeen columns including the row id. inserisciDatiParenti fills all of them except id.
       final String create_table_tb_dati_parente = "CREATE TABLE TB_Dati_Parente(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "id_personaggio INTEGER," +
                                                        "grado_parentela INTEGER," +
                                                        "eta_morte INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "causa_morte INTEGER," +
                                                        "linea_successione INTEGER," +
                                                        "educazione INTEGER," +
                                                        "lealta INTEGER," +
                                                        "personalita INTEGER," +
                                                        "disponibilita INTEGER," +
                                                        "forzatura_primo_erede INTEGER,"+
                                                        "padre INTEGER,"+
                                                        "madre INTEGER,"+
                                                        "partner INTEGER,"+
                                                        "anno_inizio INTEGER,"+
                                                        "anno_fine INTEGER)";
       final String create_table_tb_dati_citta = "CREATE TABLE TB_Dati_Citta(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "num_atto INTEGER," +
                                                        "nome TEXT," +
                                                        "regione INTEGER," +
                                                        "fazione INTEGER," +
                                                        "livello INTEGER," +
                                                        "ordine INTEGER," +
                                                        "storica INTEGER," +
                                                        "obiettivo INTEGER," +
                                                        "sindaco INTEGER," +
                                                        "spia INTEGER," +
                                                        "tipo_citta TEXT," +
                                                        "influenza INTEGER," +
                                                        "difese_integrita INTEGER," +
                                                        "difese_livello INTEGER," +
                                                        "stato INTEGER," +
                                                        "piano_accumulo INTEGER," +
                                                        "danni_assedio_per_turno INTEGER," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER)";
        final String create_table_tb_dati_citta_edifici = "CREATE TABLE TB_Dati_Citta_Edifici(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "citta INTEGER," +
                                                        "edificio INTEGER," +
                                                        "livello INTEGER," +
                                                        "stato INTEGER," +
                                                        "tipo INTEGER," +
                                                        "integrita INTEGER)";
        final String create_table_tb_dati_coda_produzione = "CREATE TABLE TB_Dati_Coda_Produzione(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "tipo_coda TEXT," +
                                                        "id_codice INTEGER," +
                                                        "id_padre INTEGER," +
                                                        "turni_completati INTEGER," +
                                                        "turni_totali INTEGER," +
                                                        "stato INTEGER," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER," +
                                                        "tipo_entita TEXT," +
                                                        "titolo TEXT," +
                                                        "descrizione TEXT," +
                                                        "url_immagine TEXT)";
        final String create_table_tb_dati_esercito = "CREATE TABLE TB_Dati_Esercito(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "numero INTEGER," +
                                                        "nome TEXT," +
                                                        "livello INTEGER," +
                                                        "esperienza INTEGER," +
                                                        "fazione INTEGER," +
                                                        "tipologia INTEGER," +
                                                        "generale INTEGER," +
                                                        "spia INTEGER," +
                                                        "stato INTEGER," +
                                                        "operazione INTEGER," +
                                                        "regione INTEGER," +
                                                        "citta INTEGER," +
                                                        "num_vittorie INTEGER," +
                                                        "num_battaglie INTEGER," +
                                                        "dimensione INTEGER," +
                                                        "equipaggiamento INTEGER," +
                                                        "vigore INTEGER," +
                                                        "morale INTEGER," +
                                                        "perc_vittorie INTEGER," +
                                                        "forza_militare INTEGER)";
        final String create_table_tb_dati_esercito_unita = "CREATE TABLE TB_Dati_Esercito_Unita(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "esercito INTEGER," +
                                                        "fazione INTEGER," +
                                                        "unita INTEGER," +
                                                        "codice INTEGER," +
                                                        "codice_tipo INTEGER," +
                                                        "livello INTEGER," +
                                                        "salute INTEGER," +
                                                        "stato INTEGER)";
        // Faction ids are supplied by inserisciDatiFazione, so there is no AUTOINCREMENT.
        final String create_table_tb_dati_fazione = "CREATE TABLE TB_Dati_Fazione(id INTEGER PRIMARY KEY," +
                                                        "nome TEXT," +
                                                        "atto_attivazione INTEGER," +
                                                        "atto_disattivazione INTEGER," +
                                                        "regioni_attivita TEXT," +
                                                        "stato INTEGER," +
                                                        "presenza_militare INTEGER," +
                                                        "dimensione_esercito INTEGER," +
                                                        "stemma INTEGER," +
                                                        "colore INTEGER," +
                                                        "missione INTEGER," +
                                                        "ambasciatore INTEGER," +
                                                        "politica_estera INTEGER," +
                                                        "temperamento INTEGER," +
                                                        "punti_conquista INTEGER," +
                                                        "punti_influenza INTEGER," +
                                                        "mod_conquista INTEGER," +
                                                        "mod_influenza INTEGER," +
                                                        "liv_sfida INTEGER," +
                                                        "punteggio_intesa INTEGER," +
                                                        "num_citta_controllate INTEGER," +
                                                        "perc_citta_controllate INTEGER," +
                                                        "conversione_culturale INTEGER," +
                                                        "dinastia TEXT," +
                                                        "parametro_1 INTEGER," +
                                                        "parametro_2 INTEGER," +
                                                        "parametro_3 INTEGER)";
        final String create_table_tb_dati_fazione_relazioni = "CREATE TABLE TB_Dati_Fazione_Relazioni(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                                "mittente INTEGER," +
                                                                "destinatario INTEGER," +
                                                                "anno INTEGER," +
                                                                "trimestre INTEGER," +
                                                                "atto INTEGER," +
                                                                "azione INTEGER," +
                                                                "modificatore INTEGER," +
                                                                "stato INTEGER," +
                                                                "attivo INTEGER," +
                                                                "descrizione TEXT," +
                                                                "titolo TEXT," +
                                                                "parametro_1 INTEGER," +
                                                                "parametro_2 INTEGER," +
                                                                "parametro_3 INTEGER)";
        final String create_table_tb_dati_personaggio_incarichi = "CREATE TABLE TB_Dati_Personaggio_Incarichi(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                                                        "id_personaggio INTEGER," +
                                                        "id_tipo INTEGER," +
                                                        "formazione INTEGER," +
                                                        "competenza INTEGER," +
                                                        "obbedienza INTEGER," +
                                                        "altro1 INTEGER," +
                                                        "altro2 INTEGER," +
                                                        "altro3 INTEGER," +
                                                        "altro4 INTEGER," +
                                                        "altro5 INTEGER," +
                                                        "eta_max INTEGER," +
                                                        "codice_missione INTEGER," +
                                                        "id_elemento INTEGER," +
                                                        "parente INTEGER)";
        // Region ids are supplied by the caller. updateNomeEAttoRegione1 relies on a row with id
        // 1.
        final String create_table_tb_dati_regione = "CREATE TABLE TB_Dati_Regione(id INTEGER PRIMARY KEY," +
                                                        "nome_regione TEXT," +
                                                        "slot_mappa INTEGER," +
                                                        "area INTEGER," +
                                                        "atto INTEGER," +
                                                        "coordinate_x INTEGER," +
                                                        "coordinate_y INTEGER)";
        // All seventeen CREATE statements run in one try block. If one fails, the later ones are
        // skipped. The tables have no foreign keys, so their order does not matter.
        try {
            //eseguiamo le query di creazione delle tabelle
            db.execSQL(create_table_tb_dati_dinastia);
            db.execSQL(create_table_tb_dati_effetto);
            db.execSQL(create_table_tb_dati_effetto_modifiche);
            db.execSQL(create_table_tb_dati_evento);
            db.execSQL(create_table_tb_dati_evento_partita);
            db.execSQL(create_table_tb_dati_parametri);
            db.execSQL(create_table_tb_dati_personaggio);
            db.execSQL(create_table_tb_dati_parente);
            db.execSQL(create_table_tb_dati_citta);
            db.execSQL(create_table_tb_dati_citta_edifici);
            db.execSQL(create_table_tb_dati_coda_produzione);
            db.execSQL(create_table_tb_dati_esercito);
            db.execSQL(create_table_tb_dati_esercito_unita);
            db.execSQL(create_table_tb_dati_fazione);
            db.execSQL(create_table_tb_dati_fazione_relazioni);
            db.execSQL(create_table_tb_dati_personaggio_incarichi);
            db.execSQL(create_table_tb_dati_regione);
        } catch (Exception ex) {
            // The exception never leaves onCreate, so the helper treats creation as finished even
            // if some tables were not built.
            String errore = ex.getMessage();
        }
    }

    /**
     * Metodo che si occupa del caso in cui un aggiornamento
     * del database. Si cancellano le tabelle vecchie e si ri-creano le nuove
     */
    @Override
    public void onUpgrade(SQLiteDatabase db,
                          int oldVersion,
                          int newVersion) {
        // IF EXISTS keeps each drop from failing when a table is missing. Every saved row is
        // discarded whatever oldVersion and newVersion are.
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Dinastia");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Effetto");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Effetto_Modifiche");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Evento");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Evento_Partita");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Parametri");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Personaggio");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Parente");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Citta");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Citta_Edifici");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Coda_Produzione");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Esercito");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Esercito_Unita");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Fazione");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Fazione_Relazioni");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Personaggio_Incarichi");
        db.execSQL("DROP TABLE IF EXISTS TB_Dati_Regione");
        // Rebuilds the empty schema on the same handle the helper passed in, inside its upgrade.
        onCreate(db);
    }

    //metodo che ritorna la versione del database
    public Integer getVersionDataBase(){
        // Opens the database for reading. The number returned is the version the helper recorded,
        // which equals DATABASE_VERSION once onCreate or onUpgrade has run.
        SQLiteDatabase db = getReadableDatabase();
        int versionDB = db.getVersion();
        return versionDB;
    }

    /**
     * Copies the nine DatiDinastia fields into their columns and inserts one row. It returns the
     * new row id, or −1 when SQLiteDatabase.insert rejects the row, or 0 if an exception is
     * thrown.
     */
    public long inserisciDatoDinastia(DatiDinastia datiDinastia, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("nome_dinastia", datiDinastia.nomeDinastia);
            valori.put("durata_dinastia",datiDinastia.durataDinastia);
            valori.put("img_araldica",datiDinastia.imgAraldica);
            valori.put("sovrano_longevo",datiDinastia.sovranoLongevo);
            valori.put("anni_sovrano_longevo",datiDinastia.anniSovranoLongevo);
            valori.put("durata_sovrano",datiDinastia.durataSovrano);
            valori.put("titolo",datiDinastia.titolo);
            valori.put("url_immagine",datiDinastia.url_immagine);
            valori.put("durata",datiDinastia.durata);
            //inserimento
            id = db.insert("TB_Dati_Dinastia", null, valori);
            // Returning from inside the try still runs the finally block, so the handle is closed
            // before the caller receives the id.
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab Dati_Dinastia
    public void cancella_DatiDinastia(){
        // Empties the table without dropping it. The AUTOINCREMENT counter is kept, so rows
        // inserted later get higher ids than the deleted ones.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Dinastia";
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Same insert pattern as the dinastia insert: −1 for a rejected row, 0 on an exception,
     * otherwise the new id, which aggiornaDatiEffetto and the delete methods later use.
     */
    public long inserisciDatiEffetto(DatiEffetto datiEffetto, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("id_tipoSoggetto", datiEffetto.id_tipoSoggetto);
            valori.put("tipo",datiEffetto.tipo);
            valori.put("titolo",datiEffetto.titolo);
            valori.put("url_immagine",datiEffetto.url_immagine);
            valori.put("descrizione",datiEffetto.descrizione);
            valori.put("descrizioneEffetti",datiEffetto.descrizioneEffetti);
            valori.put("turni",datiEffetto.turni);
            //inserimento
            id = db.insert("TB_Dati_Effetto", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna un DatiEffetto
    public void aggiornaDatiEffetto(int id, int turni){
        // The id and the turn count are written into the SQL as decimal text. An id with no
        // matching row changes nothing and raises no error.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "UPDATE TB_Dati_Effetto SET turni=" + String.valueOf(turni) + " WHERE id =" + String.valueOf(id);
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna tutti gli effetti attivi (turno -1, se 0 cancellazione)
    public void aggiornaDatiEffettoAttivi(ArrayList<DatiEffetto> effetti) {
        // Reads turni from the objects in the list, not from the table. Calling it twice with the
        // same list therefore writes the same value twice rather than counting down twice. Each
        // step opens and closes its own handle and there is no transaction, so an effect processed
        // before an exception is not rolled back.
        int turni = 0;
        for (DatiEffetto effetto : effetti) {
            // Example: an effect with turni 3 is updated to 2; an effect with turni 1 becomes 0
            // and is deleted.
            turni = effetto.turni - 1;
            // Values already at 0 or below, for example an effect saved with 0 turns, also take
            // the delete branch.
            if (turni <= 0) {
                //rimozione effetto
                deleteDatiEffetto(effetto.Id);
                // Removes the effect's modifier rows through id_effetto so no
                // TB_Dati_Effetto_Modifiche row is left pointing at a deleted effect.
                deleteDatiEffettoModifiche(effetto.Id);
            } else {
                //aggiornamento effetto
                aggiornaDatiEffetto(effetto.Id, turni);
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto (per Tipo)
    public void deleteDatiEffettoPerTipologia(String tipo) {
        // tipo is bound as a parameter and compared exactly with id_tipoSoggetto. Modifier rows of
        // the deleted effects are not touched here.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto where id_tipoSoggetto=?";
            db.execSQL(sql, new Object[]{tipo});
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Deletes only the effect row. Its modifier rows stay unless deleteDatiEffettoModifiche is
     * called with the same id, as aggiornaDatiEffettoAttivi does.
     */
    public void deleteDatiEffetto(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto where id=" + String.valueOf(id);
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto
    public void deleteAllDatiEffetto(){
        // Leaves TB_Dati_Effetto_Modifiche as it is. deleteAllDatiEffettoModifiche empties that
        // table separately.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto";
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * The row id is assigned by AUTOINCREMENT. id_effetto must hold the id returned by
     * inserisciDatiEffetto for the deletes keyed on the effect to find this row.
     */
    public long inserisciDatiEffettoModifica(DatiEffettoModifiche datiEffettoModifiche, Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("id_effetto", datiEffettoModifiche.id_effetto);
            valori.put("id_caratteristica",datiEffettoModifiche.id_caratteristica);
            valori.put("valore",datiEffettoModifiche.valore);
            //inserimento
            id = db.insert("TB_Dati_Effetto_Modifiche", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Removes every modifier attached to one effect id, whether none, one or many.
     */
    public void deleteDatiEffettoModifiche(int id_effetto) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto_Modifiche where id_effetto=" + String.valueOf(id_effetto);
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab DatiEffetto_Modifiche
    public void deleteAllDatiEffettoModifiche(){
        // Empties the modifier table while keeping its AUTOINCREMENT counter.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Effetto_Modifiche";
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Unlike the other inserts, this one writes the id column itself. The column is a primary key
     * without AUTOINCREMENT, so an id already present makes insert return −1 instead of adding the
     * row.
     */
    public long inserisciDatiEvento(DatiEvento datiEvento){
        SQLiteDatabase db = this.getWritableDatabase();
        long id;
        try {
            ContentValues valori = new ContentValues();
            valori.put("id",datiEvento.Id);
            valori.put("id_classe",datiEvento.id_classe);
            valori.put("timeline",datiEvento.timeline);
            valori.put("tipo_evento",datiEvento.tipo_evento);
            valori.put("tipo_raggruppo_caratteristiche",datiEvento.tipo_raggruppo_caratteristiche);
            valori.put("tipo_scena",datiEvento.tipo_scena);
            valori.put("requisito_anno",datiEvento.requisitoAnno);
            valori.put("ricorrenza_trimestri",datiEvento.ricorrenzaTrimestri);
            valori.put("probabilita",datiEvento.probabilita);
            valori.put("priorita",datiEvento.priorita);
            valori.put("titolo",datiEvento.titolo);
            valori.put("descrizione",datiEvento.descrizione);
            valori.put("url_immagine",datiEvento.url_immagine);
            //inserimento
            id = db.insert("TB_Dati_Evento", null, valori);
            return  id;
        } catch (Exception ex) {
            String errore = ex.getMessage();
            return 0;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che aggiorna la probabilita di un tipo di evento (percentuale base + modificatore)
    public void aggiornaPercentualeTipoEvento(tipoEvento tipoEvento, int percentuale){
        // The stored probability is the base for the type plus the given modifier, with no clamp.
        // For example, a base of 20 and a modifier of −5 store 15, and a modifier of −30 stores
        // −10.
        percentuale = DatiEvento.getPercentualeBase(tipoEvento) + percentuale;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "UPDATE TB_Dati_Evento SET probabilita=" + String.valueOf(percentuale) + " WHERE tipo_evento =?";
            // The type is bound as its string form and must equal the text stored in tipo_evento.
            // Every event of that type gets the same probability.
            db.execSQL(sql, new Object[]{String.valueOf(tipoEvento)});
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    //metodo che serve cancellare tutta la tab Dati_Evento
    public void deleteAllDatiEvento() {
        // generaEventiGioco calls this first so its fixed ids can be inserted again without
        // primary key conflicts.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            //query
            String sql = "delete from TB_Dati_Evento";
            db.execSQL(sql);
        } catch (Exception ex) {
            String errore = ex.getMessage();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * The row id comes back from inside the try. If an exception is thrown instead, the catch
     * falls through to the final return with ris still 0.
     */
    public long inserisciParametro(DatiParametri param){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("tipo",param.tipo);
            values.put("valore",param.valore);
            values.put("is_caratteristica",param.isCaratteristica);

            // Inserting Row
            ris = db.insert("TB_Dati_Parametri", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

        return ris;
    }

    /**
     * Builds a DatiParametri from the enum, value and flag, then writes its fields. The stored
     * tipo is therefore whatever the DatiParametri constructor puts there.
     */
    public long inserisciParametro(tipoParametro param,int valore, int isCaratteristica){
        long ris=0;
        DatiParametri parametro = new DatiParametri(param,valore,isCaratteristica);
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("tipo",parametro.tipo);
            values.put("valore",parametro.valore);
            values.put("is_caratteristica",parametro.isCaratteristica);

            // Inserting Row
            ris = db.insert("TB_Dati_Parametri", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

        return ris;
    }

    /**
     * Overwrites valore on every row whose tipo text equals the enum's string form. With no
     * matching row nothing happens; this method never inserts.
     */
    public void aggiornaParametro(tipoParametro tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Parameters and characteristics share one table. This update does not filter on
     * is_caratteristica, so a parameter and a characteristic with the same name would both change.
     */
    public void aggiornaParametro(tipoCaratteristica tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * The name goes into the SQL between single quotes exactly as given, so it must match the
     * stored tipo text character for character.
     */
    public void aggiornaParametro(String tipo, int nuovoValore){

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("UPDATE TB_Dati_Parametri SET valore="+String.valueOf(nuovoValore)+" WHERE tipo ='"+tipo+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Clears every parameter and characteristic row at once, because both kinds live in this
     * table.
     */
    public void deleteAllDatiParametri() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Parametri");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    /**
     * Removes one played event by its row id.
     */
    public void deleteDatiEventoPartita(int Id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id="+String.valueOf(Id));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Empties the played-event table. Its AUTOINCREMENT counter is kept.
     */
    public void deleteAllDatiEventoPartita() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Evento_Partita");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Every open row (stato 0) is closed, and its rif_parametro is replaced by a marker string, so
     * the original reference on those rows is lost.
     */
    public void chiudeEventoPartitaApertiAnomali() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // CHIUDO EVENTI APERTI BUGGATI
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato= 1, rif_parametro='_BUG_' WHERE stato=0");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Only open events of the gestionale_battaglia_semplice class whose rif_parametro equals the
     * region number as text are closed. Region 12 matches the stored text '12' only.
     */
    public void chiudeEventiPartitaBattagliaCittaGiaCaduta(int rif_regione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato= 1  WHERE stato=0 AND id_classe='gestionale_battaglia_semplice' AND rif_parametro='"+String.valueOf(rif_regione)+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * LIKE 'gestionale%' takes every class whose name starts with that prefix. SQLite's default
     * LIKE ignores ASCII letter case. Closed rows (stato 1) are kept.
     */
    public void deleteAllDatiEventoPartitaApertiGestionali() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id_classe LIKE 'gestionale%'  AND stato= 0");
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Deletes open rows of the three listed classes only. Closed events of those classes stay in
     * the table.
     */
    public void deleteDatiEventoPartitaApertoLegatoSovrano() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("delete from TB_Dati_Evento_Partita WHERE id_classe IN ('nascita_semplice','partner_semplice','matrimonio_composto') AND stato= 0");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Copies fourteen fields and lets AUTOINCREMENT assign the id. Returns that id, −1 for a
     * rejected row, or 0 on an exception.
     */
    public long inserisciDatiEventoPartita(DatiEventoPartita evento){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("id_evento",evento.id_evento);
            values.put("id_classe",evento.id_classe);
            values.put("timeline",evento.timeline);
            values.put("titolo",evento.titolo);
            values.put("descrizione",evento.descrizione);
            values.put("anno",evento.anno);
            values.put("trimestre",evento.trimestre);
            values.put("stato",evento.stato);
            values.put("priorita",evento.priorita);
            values.put("rif_parametro",evento.rif_parametro);
            values.put("url_immagine",evento.url_immagine);
            values.put("stagione",evento.stagione);
            values.put("periodo",evento.periodo);
            values.put("valore_parametro",evento.valore_parametro);

            // Inserting Row
            ris = db.insert("TB_Dati_Evento_Partita", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    /**
     * Writes the same nine columns as inserisciDatoDinastia, without taking a Context.
     */
    public long inserisciDatiDinastia(DatiDinastia dinastia){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("nome_dinastia",dinastia.nomeDinastia);
            values.put("durata_dinastia",dinastia.durataDinastia);
            values.put("img_araldica",dinastia.imgAraldica);
            values.put("sovrano_longevo",dinastia.sovranoLongevo);
            values.put("anni_sovrano_longevo",dinastia.anniSovranoLongevo);
            values.put("durata_sovrano",dinastia.durataSovrano);
            values.put("titolo",dinastia.titolo);
            values.put("url_immagine",dinastia.url_immagine);
            values.put("durata",dinastia.durata);

            // Inserting Row
            ris = db.insert("TB_Dati_Dinastia", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    /**
     * The id text is appended directly after "WHERE id =", so it must be a numeric string: "12"
     * closes row 12, and an empty string produces invalid SQL, which is caught here.
     */
    public void chiudiEvento(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1 WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Closes one event and replaces its title and description text. tipoEvento goes into
     * url_immagine, and unlike the other two strings its quotes are not doubled.
     */
    public void chiudiEventoStorico(int id, String parteDescrizione, String titolo, String tipoEvento) {
        // Doubling each single quote keeps the value inside the SQL literal: a title with one
        // apostrophe is written with two, and SQLite stores it with one again.
        titolo = titolo.replace("'","''");

        parteDescrizione = parteDescrizione.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1, titolo='"+titolo+"', descrizione='"+parteDescrizione+"', url_immagine='"+tipoEvento+"' WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Same as chiudiEventoStorico, and it also rewrites anno and trimestre, so the closed event is
     * dated to the given quarter.
     */
    public void chiudiEvento(int id, String titolo, String parteDescrizione,  int anno, int trimestre, String tipoEvento) {
        titolo = titolo.replace("'","''");

        parteDescrizione = parteDescrizione.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try {

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET stato=1, titolo='"+titolo+"', descrizione='"+parteDescrizione+"', url_immagine='"+tipoEvento+"', anno="+String.valueOf(anno) +", trimestre="+ String.valueOf(trimestre)+"  WHERE id ="+id);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Thirteen character fields are inserted, and AUTOINCREMENT supplies the id that
     * TB_Dati_Parente rows later reference through id_personaggio.
     */
    public long inserisciDatiPersonaggio(DatiPersonaggio pers){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("nome",pers.nome);
            values.put("cognome",pers.cognome);
            values.put("soprannome",pers.soprannome);
            values.put("nome_completo",pers.nomeCompleto);
            values.put("tipo",pers.tipo);
            values.put("eta_iniziale",pers.etaIniziale);
            values.put("eta",pers.eta);
            values.put("eta_max",pers.etaMax);
            values.put("sesso",pers.sesso);
            values.put("num_immagine",pers.num_immagine);
            values.put("vivo",pers.vivo);
            values.put("indice_tratti_sovrano",pers.indiceTrattiSovrano);
            values.put("titolo",pers.titolo);

            // Inserting Row
            ris = db.insert("TB_Dati_Personaggio", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    /**
     * Overwrites age and the alive flag for one character. Passing 2 for vivo has the same effect
     * as attivaFuneralePersonaggio, plus the age.
     */
    public void aggiornaPersonaggio(int id_personaggio, int eta, int vivo){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Personaggio SET vivo="+String.valueOf(vivo)+", eta="+String.valueOf(eta) +" WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Clears characters but not their parente or incarico rows. Those have their own deleteAll
     * methods.
     */
    public void deleteAllDatiPersonaggio() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Personaggio");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    /**
     * One relative row per call. padre, madre and partner are stored as given and can be set later
     * through the aggiornaParente_ methods.
     */
    public long inserisciDatiParenti(DatiParente par){
        long ris=0;
        SQLiteDatabase db = this.getWritableDatabase();
        try {

            ContentValues values = new ContentValues();
            values.put("id_personaggio",par.id_personaggio);
            values.put("grado_parentela",par.grado_parentela);
            values.put("eta_morte",par.eta_morte);
            values.put("eta_max",par.eta_max);
            values.put("causa_morte",par.causa_morte);
            values.put("linea_successione",par.linea_successione);
            values.put("educazione",par.educazione);
            values.put("lealta",par.lealta);
            values.put("personalita",par.personalita);
            values.put("disponibilita",par.disponibilita);
            values.put("forzatura_primo_erede",par.forzatura_primo_erede);
            values.put("padre",par.padre);
            values.put("madre",par.madre);
            values.put("partner",par.partner);
            values.put("anno_inizio",par.anno_inizio);
            values.put("anno_fine",par.anno_fine);

            // Inserting Row
            ris = db.insert("TB_Dati_Parente", null, values);

            return ris;
        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
        return ris;
    }

    /**
     * Empties TB_Dati_Parente and keeps the AUTOINCREMENT counter.
     */
    public void deleteAllDatiParente() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Parente");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    /**
     * Matches the parente row's own Id, while the updates below match id_personaggio, so both ids
     * must be kept apart.
     */
    public void deleteDatoParente(DatiParente parente) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("delete from TB_Dati_Parente WHERE id="+String.valueOf(parente.Id));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }

    }

    /**
     * Sets grado_parentela, causa_morte and eta_morte on every parente row of that character, so
     * duplicate rows for one character all change.
     */
    public void aggiornaParenteMorto(int  id_personaggio, int causaMorte, int gradoParentela, int eta_morte){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", causa_morte="+String.valueOf(causaMorte) +", eta_morte="+String.valueOf(eta_morte) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Changes the kinship grade and closes the reign year (anno_fine) for the outgoing sovereign's
     * rows.
     */
    public void aggiornaSovranoUscente(int  id_personaggio, int gradoParentela, int anno_fine){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", anno_fine="+String.valueOf(anno_fine) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Opens a reign: the kinship grade, anno_inizio and the line of succession are written in one
     * statement so they cannot drift apart.
     */
    public void aggiornaSovranoEntrante(int  id_personaggio, int gradoParentela, int anno_inizio, int linea_successione){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", anno_inizio="+String.valueOf(anno_inizio) + ", linea_successione="+String.valueOf(linea_successione) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Kinship grade and loyalty are updated together for one character.
     */
    public void aggiornaGradoLealtaParentela(int  id_personaggio, int gradoParentela, int lealta){

        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(gradoParentela)+", lealta="+String.valueOf(lealta) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Stores the father's id. Nothing here checks that the id exists in TB_Dati_Personaggio.
     */
    public void aggiornaParente_Padre(int id_personaggio, int id_padre){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET padre="+String.valueOf(id_padre)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Mother's id, written like the father's.
     */
    public void aggiornaParente_Madre(int id_personaggio, int id_madre){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET madre="+String.valueOf(id_madre)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Moves every relative whose grade is 10 to grade 0, across all characters in one statement.
     */
    public void azzero_discendente(){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET grado_parentela="+String.valueOf(0)+" WHERE grado_parentela ="+String.valueOf(10));

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Stores the partner's id on the character's rows only; the partner's own rows are not updated
     * here.
     */
    public void aggiornaParente_Partner(int id_personaggio, int id_partner){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET partner="+String.valueOf(id_partner)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Writes the line of succession and the first-heir override together.
     */
    public void aggiornaParente(int id_personaggio, int linea_successione, int forzatura_primo_erede){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET forzatura_primo_erede="+String.valueOf(forzatura_primo_erede)+", linea_successione="+String.valueOf(linea_successione) +" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Overwrites educazione for every parente row of the character.
     */
    public void aggiornaIstruzioneParente(int id_personaggio, int educazione){

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Parente SET educazione="+String.valueOf(educazione)+" WHERE id_personaggio ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Doubles quotes in both names before building the literal, then changes the image number and
     * both names of one character.
     */
    public void aggiornaPersonaggio(int id_personaggio, String nome, String nomeCompleto, int img){

        nome = nome.replace("'","''");

        nomeCompleto = nomeCompleto.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            db.execSQL("UPDATE TB_Dati_Personaggio SET num_immagine="+String.valueOf(img)+", nome='"+nome+"', nome_completo='"+ nomeCompleto+"'  WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Sets tipo to 0, which takes the character out of aggiornaEtaPersonaggiVivi (that update
     * needs tipo >= 1). It also stores the age at promotion in eta_iniziale.
     */
    public void promuoviASovrano(int id_personaggio, int caratteristica, String soprannome, int anniPersonaggio){

        // Doubling quotes keeps soprannome inside the SQL literal on the update below.
        soprannome = soprannome.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();
        try {

            // indice_tratti_sovrano is written inside quotes. Because the column has INTEGER
            // affinity, SQLite stores '3' as the number 3.
            db.execSQL("UPDATE TB_Dati_Personaggio SET tipo="+String.valueOf(0)+", soprannome='"+soprannome+"', eta_iniziale="+ String.valueOf(anniPersonaggio)+", indice_tratti_sovrano='"+ caratteristica+"'  WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * SQL REPLACE swaps every occurrence of the old name in the description, including inside
     * longer words. Renaming Ugo to Guido also turns Ugolino into Guidolino. Only rows whose title
     * equals either of the two titles are changed.
     */
    public void cambiaNomeSovranoEventiStorici(String oldNome, String nuovoNome, String titolo1, String titolo2) {
        nuovoNome = nuovoNome.replace("'","''");
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String vecchioNome = oldNome.replace("'","''");
            titolo1 = titolo1.replace("'","''");
            titolo2 = titolo2.replace("'","''");

            db.execSQL("UPDATE TB_Dati_Evento_Partita SET descrizione = REPLACE(descrizione, '"+vecchioNome+"', '"+nuovoNome+"') " +
                    "WHERE titolo ='"+titolo1+"' OR titolo='"+titolo2+"'");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Adds one year to every living character (vivo 1) with tipo 1 or above. Sovereigns (tipo 0)
     * and characters marked 2 are skipped.
     */
    public void aggiornaEtaPersonaggiVivi() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {


            db.execSQL("UPDATE TB_Dati_Personaggio SET eta = eta + 1 " + "WHERE vivo = 1 AND tipo >= 1");

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }

    /**
     * Value 2 takes the character out of the yearly age update without deleting the row.
     */
    public void attivaFuneralePersonaggio(int id_personaggio) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("UPDATE TB_Dati_Personaggio SET vivo = 2 " + "WHERE id ="+id_personaggio);

        }catch (Exception e){
            e.getMessage();
        }finally {
            db.close();
        }
    }


    //******************
    //** GESTIONE CITTA'
    //******************

    public void inserisciDatiCitta(ArrayList<DatiCitta> datiCitta){


        // All city rows go in one transaction. SQLiteDatabase.insert reports a rejected row by
        // returning −1 rather than throwing, so that row is skipped and the rest still commit. An
        // exception thrown inside the loop skips setTransactionSuccessful and rolls everything
        // back.
        SQLiteDatabase db = getWritableDatabase();

        db.beginTransaction();

        try{

            // One ContentValues object is reused. Each pass overwrites all twenty keys, so no
            // value carries over from the previous city.
            ContentValues valori = new ContentValues();

            for(DatiCitta datiCitta_item : datiCitta){

                valori.put("num_atto", datiCitta_item.num_atto);
                valori.put("nome", datiCitta_item.nome);
                valori.put("regione", datiCitta_item.regione);
                valori.put("fazione", datiCitta_item.fazione);
                valori.put("livello", datiCitta_item.livello);
                valori.put("ordine", datiCitta_item.ordine);
                valori.put("storica", datiCitta_item.storica);
                valori.put("obiettivo", datiCitta_item.obiettivo);
                valori.put("sindaco", datiCitta_item.sindaco);
                valori.put("spia", datiCitta_item.spia);
                // The DatiCitta field tipologia maps to the column tipo_citta; the tipologia
                // column exists only in the esercito table.
                valori.put("tipo_citta", datiCitta_item.tipologia);
                valori.put("influenza", datiCitta_item.influenza);
                valori.put("difese_integrita", datiCitta_item.difese_integrita);
                valori.put("difese_livello", datiCitta_item.difese_livello);
                valori.put("stato", datiCitta_item.stato);
                valori.put("piano_accumulo", datiCitta_item.pianoaccumulo);
                valori.put("danni_assedio_per_turno", datiCitta_item.danni_assedio_per_turno);

                valori.put("parametro_1", datiCitta_item.parametro_1);
                valori.put("parametro_2", datiCitta_item.parametro_2);
                valori.put("parametro_3", datiCitta_item.parametro_3);

                db.insert("TB_Dati_Citta", null, valori);
            }

            // Marks the batch for commit. Without this call, endTransaction would roll back every
            // insert.
            db.setTransactionSuccessful();

        } finally {
            // Ends the transaction before closing the handle, on both the normal and the
            // exceptional path.
            db.endTransaction();
            db.close();
        }

    }

    /**
     * Single-city insert. No id is put, so AUTOINCREMENT assigns it, and the method returns it (0
     * if an exception was thrown).
     */
    public long inserisciDatiCitta(DatiCitta datiCitta){

        SQLiteDatabase db = getWritableDatabase();

        long id = 0;

        try{

            ContentValues valori = new ContentValues();
            valori.put("num_atto", datiCitta.num_atto);
            valori.put("nome", datiCitta.nome);
            valori.put("regione", datiCitta.regione);
            valori.put("fazione", datiCitta.fazione);
            valori.put("livello", datiCitta.livello);
            valori.put("ordine", datiCitta.ordine);
            valori.put("storica", datiCitta.storica);
            valori.put("obiettivo", datiCitta.obiettivo);
            valori.put("sindaco", datiCitta.sindaco);
            valori.put("spia", datiCitta.spia);
            valori.put("tipo_citta", datiCitta.tipologia);
            valori.put("influenza", datiCitta.influenza);
            valori.put("difese_integrita", datiCitta.difese_integrita);
            valori.put("difese_livello", datiCitta.difese_livello);
            valori.put("stato", datiCitta.stato);
            valori.put("piano_accumulo", datiCitta.pianoaccumulo);
            valori.put("danni_assedio_per_turno", datiCitta.danni_assedio_per_turno);

            valori.put("parametro_1", datiCitta.parametro_1);
            valori.put("parametro_2", datiCitta.parametro_2);
            valori.put("parametro_3", datiCitta.parametro_3);

            id = db.insert("TB_Dati_Citta", null, valori);

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

        return id;
    }

    /**
     * Empties TB_Dati_Citta only. Buildings and queue rows that reference city ids stay.
     */
    public void deleteAllDatiCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("delete from TB_Dati_Citta");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Overwrites piano_accumulo for one city id.
     */
    public void aggiornaPianoAccumulo(int id, int piano){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET piano_accumulo = " + String.valueOf(piano) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Scales public order by a percentage and truncates the result: order 75 at 40 percent gives
     * 75 × 40 / 100 = 30, and 77 at 50 percent gives 38.5, stored as 38. CAST to real keeps the
     * division from being done in integers before the percentage is applied.
     */
    public void abbassaOrdinePubblicoPerConquista(int id, int percentuale){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET ordine=CAST((CAST(ordine as real) * CAST(" + String.valueOf(percentuale) + " as real) / 100) as integer) WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Sets public order to an absolute value. attivaRibellioneCitta reacts when it is 0 or below.
     */
    public void modificaOrdinePubblico(int id, int ordine){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET ordine=" + String.valueOf(ordine) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Adds the bonus to every city of the faction, with no upper bound. With a negative bonus the
     * values go down.
     */
    public void aumentaInfluenzaMatrimonioFazione(int fazione, int bonus){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET influenza = influenza + " + String.valueOf(bonus) + " WHERE fazione =" + String.valueOf(fazione));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Same addition, selected by region instead of faction.
     */
    public void aumentaInfluenzaRegioneGiocatore(int regione, int visita){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET influenza= influenza + " + String.valueOf(visita) + " WHERE regione =" + String.valueOf(regione));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Absolute influence for one city.
     */
    public void modificaInfluenzaGiocatore(int id, int influenza){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET influenza=" + String.valueOf(influenza) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Writes integrity as given. normalizzaMassimoValoreDifeseCitta and
     * normalizzaMinimoValoreDifeseCitta bring it back into the 0..cap range afterwards.
     */
    public void modificaDifeseCitta(int id, int difese){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita=" + String.valueOf(difese) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Stores the governor's character id; rimuoveSindaciESpieDaCitta clears it to 0 for every
     * city.
     */
    public void assegnaSindacoCitta(int id, int sindaco){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=" + String.valueOf(sindaco) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Stores the spy's id. It is cleared together with the governors by
     * rimuoveSindaciESpieDaCitta.
     */
    public void assegnaSpiaCitta(int id, int spia){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET spia=" + String.valueOf(spia) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Adds one level with no check. normalizzaMassimoValoreLivelloCitta later caps the level at 5.
     */
    public void aumentaDimensioniCitta(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET livello=livello+1  WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Removes one level. No lower bound is applied in this statement.
     */
    public void abbassaLivelloCitta(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET livello=livello-1  WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Sets the defence level and refills integrity to that level's cap: level 3 gives 100 + 50 × 2
     * = 200, and level 1 gives 100.
     */
    public void aumentaLivelloDifeseCitta(int citta, int livello){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 100 + 50 * (" + String.valueOf(livello) + " - 1)  ,  difese_livello=" + String.valueOf(livello) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Overwrites a city's stato; aggiorna below runs the same update.
     */
    public void aggiornaStatoCitta(int citta, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET stato=" + String.valueOf(stato) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Stores the per-turn damage that aggiornaDanniAssediCitta applies.
     */
    public void aggiornaDannoDifesePerTurno(int citta, int danno){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET danni_assedio_per_turno=" + String.valueOf(danno) + " WHERE id =" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Subtracts each city's per-turn siege damage from its integrity, but only where that damage
     * is positive and no army row has this city and stato 4. Table and column names are
     * case-insensitive in SQLite, so Tb_Dati_Citta and Id resolve to TB_Dati_Citta and id.
     * Integrity can go below 0 here, and normalizzaMinimoValoreDifeseCitta resets it to 0.
     */
    public void aggiornaDanniAssediCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE Tb_Dati_Citta SET difese_integrita = difese_integrita - danni_assedio_per_turno WHERE danni_assedio_per_turno>0 AND NOT EXISTS (SELECT Id FROM TB_Dati_Esercito WHERE citta = Tb_Dati_Citta.Id AND stato = 4)");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Adds the value to cities of any faction except −1 and 0, and only while their stato is at
     * most CITTA_STATO_PROD_INCORSO. Example: integrity 140 plus 20 gives 160, which
     * normalizzaMassimoValoreDifeseCitta may then cap.
     */
    public void riparaDifeseCittaFazioniNonAssediate(int valore){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita=difese_integrita +" + String.valueOf(valore) + " WHERE fazione <> -1 AND fazione <> 0 AND stato <=" + String.valueOf(Parametri.CITTA_STATO_PROD_INCORSO()));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Caps integrity at the level's maximum: a level 2 city holding 180 drops to 150, and one
     * holding 120 is left as it is.
     */
    public void normalizzaMassimoValoreDifeseCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 100 + (50 * (difese_livello - 1)) WHERE difese_integrita > 100 + (50 * (difese_livello - 1))");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Caps the city level at 5; levels raised above it by aumentaDimensioniCitta come back to 5.
     */
    public void normalizzaMassimoValoreLivelloCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET livello = 5 WHERE livello > 5");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Resets negative integrity, for example after siege damage, to 0.
     */
    public void normalizzaMinimoValoreDifeseCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET difese_integrita = 0 WHERE difese_integrita < 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Sets the objective flag only. cambioCittaObiettivoInStoriche later turns flagged cities into
     * historic ones.
     */
    public void impostaObiettivo(int id){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET obiettivo=1  WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Moves one city to another faction. The city's queues, buildings and governor are left as
     * they were.
     */
    public void aggiornaFazione(int id, int fazione){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET fazione =" + String.valueOf(fazione) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Writes the same column as aggiornaStatoCitta.
     */
    public void aggiorna(int id, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET stato =" + String.valueOf(stato) + " WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Doubles quotes so the name stays inside the SQL literal.
     */
    public void aggiornaNomeCitta(int id, String nome){

        String sql_nome = nome.replace("'", "''");

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET nome ='" + sql_nome + "' WHERE id =" + String.valueOf(id));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * In one statement every city with order 0 or below gets the post-revolt order value and the
     * rebel stato from Parametri. Cities with positive order are not touched, whatever their
     * stato.
     */
    public void attivaRibellioneCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET ordine = " + String.valueOf(Parametri.CITTA_RIBELLATE_ORDINE_DOPO_RIVOLTA()) + ", stato =" + String.valueOf(Parametri.CITTA_STATO_RIBELLATA()) + " WHERE ordine <= 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Resets every historic city for a new act: faction 0, region 1, full influence and order, no
     * siege damage, integrity refilled to the level cap (level 2 gives 150), an empty production
     * stato, and the new act number.
     */
    public void cambioAttoCittaStoriche(int atto){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET fazione=0, storica=1, obiettivo=0, regione=1, influenza=100, danni_assedio_per_turno = 0, difese_integrita = 100 + 50 * (difese_livello - 1), ordine = 100, stato =" + String.valueOf(Parametri.CITTA_STATO_PROD_VUOTA()) + ", num_atto=" + String.valueOf(atto) + " WHERE storica =1");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Run before cambioAttoCittaStoriche, the former objectives turned historic here are also
     * reset by that method.
     */
    public void cambioCittaObiettivoInStoriche(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET storica=1, obiettivo=0 WHERE obiettivo=1");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Detaches the cities of the previous act that are neither objectives nor historic. For atto
     * 3, cities with num_atto 2 get faction −1, region −1 and no governor.
     */
    public void disattivoCittaAttoChiuso(int atto){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=0, fazione=-1, regione=-1 WHERE obiettivo=0 AND storica =0 AND num_atto =" + String.valueOf(atto - 1));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Clears the ambassador on every faction, with no condition.
     */
    public void rimuoveAmbasciatoriDaFazioni(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Fazione SET ambasciatore=0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Clears governor and spy on every city at once.
     */
    public void rimuoveSindaciESpieDaCitta(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta SET sindaco=0, spia= 0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Removes generals only from faction 0 armies. Other factions' armies keep theirs.
     */
    public void rimuoveGeneraliDaEsercitiGiocatore(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Esercito SET generale=0 WHERE fazione=0");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    //*****************************
    //** GESTIONE DATI CITTA' EDIFICI
    //*****************************

    public long inserisciDatiCittaEdifici(DatiCittaEdifici datiCittaEdifici){

        // Inserts one city-building link and returns its id, or 0 on an exception.
        SQLiteDatabase db = getWritableDatabase();

        long id = 0;

        try{

            ContentValues valori = new ContentValues();
            valori.put("citta", datiCittaEdifici.citta);
            valori.put("edificio", datiCittaEdifici.edificio);
            valori.put("livello", datiCittaEdifici.livello);
            valori.put("stato", datiCittaEdifici.stato);
            valori.put("tipo", datiCittaEdifici.tipo);
            valori.put("integrita", datiCittaEdifici.integrita);

            id = db.insert("TB_Dati_Citta_Edifici", null, valori);

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

        return id;

    }

    /**
     * Empties the building table for every city at once.
     */
    public void deleteAllDatiCittaEdifici(){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("delete from TB_Dati_Citta_Edifici");

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Damages a single building of one city. The other buildings of the city are untouched.
     */
    public void danneggiaCittaEdificio(int citta, int edificio){
        // viene impostato sia lo stato su 0 sia integrita' su 0

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=0, integrita=0 WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Damages every building of the city in one statement.
     */
    public void danneggiaCittaEdifici(int citta){
        // viene impostato sia lo stato su 0 sia integrita' su 0

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=0, integrita=0 WHERE citta=" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Restores every building of the city to the same values riparaCittaEdificio uses for one
     * building.
     */
    public void riattivaCittaEdifici(int citta){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=3, integrita=100 WHERE citta=" + String.valueOf(citta));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Repairs one building, selected by the city and building pair.
     */
    public void riparaCittaEdificio(int citta, int edificio){
        // viene impostato sia lo stato su 3 sia integrita' su 100

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=3, integrita=100 WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }

    }

    /**
     * Writes the given level as is. The caller computes the new level.
     */
    public void aumentaLivelloCittaEdificio(int citta, int edificio, int livello){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET livello=" + String.valueOf(livello) + " WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }

    /**
     * Overwrites the building's stato without touching integrita, unlike the damage and repair
     * methods.
     */
    public void aggiornaStatoDatiCittaEdificio(int citta, int edificio, int stato){

        SQLiteDatabase db = getWritableDatabase();

        try{

            db.execSQL("UPDATE TB_Dati_Citta_Edifici SET stato=" + String.valueOf(stato) + " WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio));

        } catch (Exception ex){

            String messaggio = ex.getMessage();

        } finally {
            db.close();
        }
    }


    //metodo per la cancellazione di un edificio di una citta
    public void deleteDatiCittaEdificio(int citta, int edificio){
        // Removes every row with that city and building pair, duplicates included.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // Removes the row that links the city to the building.
            String strSQL = "DELETE FROM TB_Dati_Citta_Edifici WHERE citta=" + String.valueOf(citta) + " AND edificio =" + String.valueOf(edificio);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati della coda di produzione
    public long inserisciDatiCodaProduzione(DatiCodaProduzione pCoda) {
        // Copies thirteen queue fields. The returned id is what deleteDatiCodaProduzioneByID
        // expects later.
        long newID=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("tipo_coda", pCoda.tipo_coda);
            values.put("id_codice", pCoda.id_codice);
            values.put("id_padre", pCoda.id_padre);
            values.put("turni_completati", pCoda.turni_completati);
            values.put("turni_totali", pCoda.turni_totali);
            values.put("stato", pCoda.stato);
            values.put("parametro_1", pCoda.parametro_1);
            values.put("parametro_2", pCoda.parametro_2);
            values.put("parametro_3", pCoda.parametro_3);
            values.put("tipo_entita", pCoda.tipo_entita);
            values.put("titolo", pCoda.titolo);
            values.put("descrizione", pCoda.descrizione);
            values.put("url_immagine", pCoda.url_immagine);

            // Insert Row
            newID = db.insert("TB_Dati_Coda_Produzione", null, values);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }

    //cancella tutti i records della tabelle TB_Dati_Coda_Produzione
    public void deleteAllDatiCodaProduzione(){

        // Empties every production queue of every owner.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "delete from TB_Dati_Coda_Produzione";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //cancella tutti i records della tabelle TB_Dati_Coda_Produzione non validi per il cambio di atto
    public void deleteAllDatiCodaProduzioneCambioAtto(ArrayList<DatiCitta> pListaCitta){

        //elenco degli id delle citta le cui produzioni vanno mantenute
        String lere_city = "";
        // Joins the city ids with ", ": cities 3 and 7 give "3, 7", which becomes the NOT IN list
        // below.
        for (int i = 0; i < pListaCitta.size(); i++){
            lere_city = lere_city + String.valueOf(pListaCitta.get(i).Id);
            if (i < pListaCitta.size() -1){
                lere_city = lere_city + ", ";
            }
        }

        SQLiteDatabase db = this.getWritableDatabase();

        try {
            // AND binds tighter than OR. The statement therefore deletes active rows (stato 0)
            // whose queue type contains "sabotaggi", plus rows of any stato whose queue type
            // starts with "citta" and whose owner is not in the kept list.
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE stato = 0 AND tipo_coda LIKE '%sabotaggi%' OR (tipo_coda LIKE 'citta%' AND id_padre NOT IN ("+ lere_city +"))";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per l'avanzamento della produzione dell'elemento in produzione
    public void avanzaProduzioneAttiva(){
        // Adds one turn to every active entry of every owner; nothing stops at turni_totali here.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_completati + 1" +
                            " WHERE stato =0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per riportare a turni_totali - 1 i turni completati delle produzioni attive che li hanno superati
    public void normalizzaProduzioneRimastaAttivaCambioAtto(){
        // Active entries that went past their total are set back one turn short of it: 5 done of 3
        // becomes 2. Entries exactly at their total are left alone.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali - 1" +
                            " WHERE stato =0 AND turni_completati > turni_totali";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }


    //metodo per completare la produzione dell'elemento in produzione
    public void completaProduzioneAttiva(){
        // Only active rows that reached their total are finished. SQLite accepts "==" as equality.
        // An entry at 3 of 3 gets stato 1, while 2 of 3 stays active.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali, stato = 1" +
                            " WHERE stato ==0 AND turni_completati >= turni_totali ";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione della produzione non completata di un tipo di coda produzione
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda){
        // Removes only unfinished entries of one type for one owner. Rows whose turni_completati
        // equals turni_totali survive.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE turni_completati <> turni_totali AND tipo_coda='" + tipo_coda +
                            "' AND id_padre=" + String.valueOf(id_padre);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione della produzione di un singolo elemento in base all'id_codice
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda, int id_codice){
        // Removes the entries of one code in one owner's queue of the given type, finished or not.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE tipo_coda='" + tipo_coda + "' AND id_codice=" + String.valueOf(id_codice) + " AND id_padre=" + String.valueOf(id_padre);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per la cancellazione della produzione di un singolo elemento in base all'id_codice e al parametro 1
    public void deleteTipoDatiCodaProduzione(int id_padre, tipoCodaProduzione tipo_coda, int id_codice, int parametro_1){
        // Same as the three-argument version, narrowed further to rows whose parametro_1 matches.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE tipo_coda='" + tipo_coda + "' AND id_padre= " + String.valueOf(id_padre) + " AND id_codice=" + String.valueOf(id_codice)
                    + " AND parametro_1=" + String.valueOf(parametro_1);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    //metodo per la cancellazione dei dati di un elemento della coda in base all'id dell'elemento
    public void deleteDatiCodaProduzioneByID(int Id){

        // Deletes one queue row by its own id, as cancellaEsercito does for each of an army's
        // entries.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE id =" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {

            db.close();
        }
    }

    //cancella tutti i records della tabella TB_Dati_Coda_Produzione di una citta
    public void deleteAllDatiCodaProduzioneCitta(int Id_citta){

        // Matches id_padre alone, so entries of every queue type that carry this owner id are
        // removed.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Coda_Produzione WHERE id_padre =" + String.valueOf(Id_citta);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'accellerazione della produzione
    public void accelleraProduzione(String  tipo_coda, int id_codice, int id_padre){
        // Makes the selected entry look finished but leaves its stato unchanged;
        // completaProduzioneAttiva then marks it done if it is still active.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "UPDATE TB_Dati_Coda_Produzione SET turni_completati = turni_totali" +
                            " WHERE id_padre=" + String.valueOf(id_padre) + " AND tipo_coda='" + tipo_coda + "' AND id_codice=" + String.valueOf(id_codice);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati dell'esercito
    public long inserisciDatiEsercito(DatiEsercito pEsercito){
        // Copies twenty army fields and returns the AUTOINCREMENT id, or 0 on an exception.
        long newID = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            ContentValues values = new ContentValues();

            values.put("numero",pEsercito.numero);
            values.put("nome",pEsercito.nome);
            values.put("livello",pEsercito.livello);
            values.put("esperienza",pEsercito.esperienza);
            values.put("fazione",pEsercito.fazione);
            values.put("tipologia",pEsercito.tipologia);
            values.put("generale",pEsercito.generale);
            values.put("spia",pEsercito.spia);
            values.put("stato",pEsercito.stato);
            values.put("operazione",pEsercito.operazione);
            values.put("regione",pEsercito.regione);
            values.put("citta",pEsercito.citta);
            values.put("num_vittorie",pEsercito.num_vittorie);
            values.put("num_battaglie",pEsercito.num_battaglie);
            values.put("dimensione",pEsercito.dimensione);
            values.put("equipaggiamento",pEsercito.equipaggiamento);
            values.put("vigore",pEsercito.vigore);
            values.put("morale",pEsercito.morale);
            values.put("perc_vittorie",pEsercito.perc_vittorie);
            values.put("forza_militare",pEsercito.forzaMilitare);

            //insert row
            newID = db.insert("TB_Dati_Esercito",null,values);
        }
        catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }

    //cancella tutti i records della tabella TB_Dati_Esercito
    public void deleteAllDatiEsercito(){

        // Removes every army of every faction; units are in a separate table and stay.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "delete from TB_Dati_Esercito";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'assegnazione di un generale ad un'esercito
    public void assegnaGeneraleEsercito(int idEsercito, int idGenerale){
        // Stores the general's character id. rimuoveGeneraliDaEsercitiGiocatore clears it for
        // faction 0.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET generale =" + String.valueOf(idGenerale) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'assegnazione di una spia un'esercito
    public void assegnaSpiaEsercito(int idEsercito, int idSpia){
        // Stores the spy's id on the army. cancellaEsercito uses it to free the spy's task.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET spia =" + String.valueOf(idSpia) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aumento di livello dell'esercito
    public void aumentaLivelloEsercito(int idEsercito){
        // Adds one level with no upper bound.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET livello = livello + 1 WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }

    //metodo per l'impostazione dello stato di tutti gli eserciti del giocatore a uno stato di in attesa
    public void impostaEsercitiGiocatoreInAttesa(){
        // Puts every faction 0 army into the waiting stato and operation taken from Parametri.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET stato =" + String.valueOf(Parametri.ES_STATO_INATTESA()) +
                            ", operazione=" + String.valueOf(Parametri.ES_OPER_INATTESA()) +
                            " WHERE fazione=0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornameno dello stato di un esercito
    public void aggiornaStatoEsercito(int id, int stato, int operazione){
        // Writes stato and operazione together for one army.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET stato =" + String.valueOf(stato) +
                            ", operazione=" + String.valueOf(operazione) +
                            " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento di regione, stato e caratteristiche degli eserciti del giocatore
    public void aggiornaStatoRegioneCaratteristicheEsercitoGiocatore(){
        // Resets every faction 0 army to region 1 with vigore, morale and equipment at 100, and
        // writes stato and operazione from Parametri.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET vigore=100, morale=100, equipaggiamento=100, regione=1, stato =" + String.valueOf(Parametri.ES_STATO_ACCAMPATO_INATTESA()) +
                            ", operazione=" + String.valueOf(Parametri.ES_STATO_INATTESA()) +
                            " WHERE fazione=0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del vigre di un'esercito
    public void aggiornaVigoreEsercito(int id, int vigore){

        // Absolute vigore for one army.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET vigore =" + String.valueOf(vigore) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per aggiornare tutti i dati di battaglia di un esercito
    public void aggiornaDatiBattagliaEsercito(int id, int vigore, int morale, int equipaggiamento, boolean vittoria){

        // Builds the update step by step. Every call counts a battle, and a victory also counts a
        // win. Example: 4 battles and 2 wins become 5 and 3 on a victory, or 5 and 2 otherwise.
        // The three condition values are overwritten in the same statement.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET ";
            strSQL = strSQL + "num_battaglie = num_battaglie + 1,";
            if (vittoria){
                strSQL = strSQL + " num_vittorie = num_vittorie + 1,";
            }
            // The condition values are appended to the SQL as plain ints, and the trailing comma
            // of each earlier piece joins them correctly.
            strSQL = strSQL + "equipaggiamento = " + equipaggiamento + ", morale = " + morale + ", vigore = " + vigore + " WHERE Id =" +  String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento dell'equipaggiamento di un'esercito
    public void aggiornaEquipaggiamentoEsercito(int id, int equipaggiamento){

        // Absolute equipment value.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET equipaggiamento =" + String.valueOf(equipaggiamento) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del morale di un'esercito
    public void aggiornaMoraleEsercito(int id, int morale){

        // Absolute morale value.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET morale =" + String.valueOf(morale) + " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento di tutte le condizioni di morale equipaggiamento e vigore di un'esercito
    public void aggiornaCondizioniEsercito(int id, int vigore, int morale, int equipaggiamento){

        // Writes equipment, vigore and morale in one statement, like the battle update but without
        // touching the counters.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET equipaggiamento = " + String.valueOf(equipaggiamento) +
                            ", vigore =" + String.valueOf(vigore) +
                            ", morale =" + String.valueOf(morale) +
                            " WHERE Id=" + String.valueOf(id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento del degrado dell'esercito in base a dei costi
    public void applicaDegradoEsercitoPerCosti(int costi){

        // The sign of the cost is dropped, so 15 and −15 both remove 15 percent. Equipment 80
        // loses 80 × 15 / 100 = 12 and becomes 68. Only faction 0 armies whose stato is not 7 are
        // touched.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET " +
                            "equipaggiamento=equipaggiamento - CAST((CAST(equipaggiamento as real) * CAST("+ Math.abs(costi) +" as real) / 100) as integer), " +
                            " morale = morale - CAST((CAST(morale as real) * CAST("+ Math.abs(costi) +" as real) / 100) as integer)" +
                            " WHERE stato <> 7 AND fazione = 0";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento della regione di un'esercito (azzerandone la citta)
    public void aggiornaRegioneEsercito(int idEsercito, int idRegione){

        // Moving to a region also resets the city to 0, so a later aggiornaCittaEsercito is needed
        // to place the army in a city.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET citta = 0, regione =" + String.valueOf(idRegione) + " WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

    }

    //metodo per l'aggiornamento della citta di un'esercito
    public void aggiornaCittaEsercito(int idEsercito, int idCitta){
        // Sets the city without changing the region.
        SQLiteDatabase db = this.getWritableDatabase();

        try{

            String strSQL = "UPDATE TB_Dati_Esercito SET citta =" + String.valueOf(idCitta) + " WHERE Id="+ String.valueOf(idEsercito);
            db.execSQL(strSQL);

        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamneto del nome di un'esercito
    public void aggiornaNomeEsercito(int idEsercito, String nome){
        // Doubles quotes so the name stays inside the SQL literal.
        nome = nome.replace("'","''");

        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito SET nome ='" + nome + "' WHERE Id=" + String.valueOf(idEsercito);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione dell'esercito
    public void cancellaEsercito(int idEsercito, Context pContext){

        // Reads the army through DatiEsercito before deleting anything, because the spy and
        // faction values are needed to decide on the cleanup below.
        DatiEsercito esercito = DatiEsercito.getDatiEsercitoByID(idEsercito, pContext);
        // The queue and spy cleanup runs only when the army has a spy and belongs to a faction
        // other than 0.
        if (esercito.spia != 0 && esercito.fazione != 0){
            //recupero la lista delle produzioni dell'esercito
            ArrayList<DatiCodaProduzione> listaProduzione = DatiCodaProduzione.getListaCodaByIDElemento(idEsercito, String.valueOf(tipoEntitaCoda.eserciti), pContext);

            //cancello le produzioni dell'esercito
            for (DatiCodaProduzione datiCoda : listaProduzione) {
                // Each queue entry of the army is removed by its id, with its own open and close
                // of the handle.
                deleteDatiCodaProduzioneByID(datiCoda.Id);
            }

            //aggiorno il dato "attuale incarico" della spia assegnata all'esercito
            aggiornaAttualeIncarico(0, -1,  esercito.spia);
        }

        //cancello l'esercito
        deleteDatiEsercito(idEsercito);

        //cancello i dati collegati
        deleteDatiEsercitoUnitaByEsercito(idEsercito);
    }

    //metodo per la canellazione dei dati dell'esercito
    public void deleteDatiEsercito(int Id){

        // Deletes only the army row. cancellaEsercito pairs it with
        // deleteDatiEsercitoUnitaByEsercito so no units are left pointing at a missing army.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Esercito WHERE Id=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la cancellazione di tutti i dati degli eserciti delle altre fazioni
    public void deleteAllDatiEsercitiAltreFazioni(){
        // Keeps faction 0 armies and removes all others; deleteAllDatiEsercitoUnitaAltreFazioni
        // does the same for units.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "DELETE FROM TB_Dati_Esercito WHERE fazione <> 0 ";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'inserimento dei dati delle unita degli eserciti
    public long inserisciDatiEsercitoUnita(DatiEsercitoUnita unita){
        // Single-unit insert, returning the new id or 0 on an exception.
        long newID=0;
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("esercito", unita.esercito);
            values.put("fazione", unita.fazione);
            values.put("unita", unita.unita);
            values.put("codice", unita.codice);
            values.put("codice_tipo", unita.codice_tipo);
            values.put("livello", unita.livello);
            values.put("salute", unita.salute);
            values.put("stato", unita.stato);


            //insert row
            newID = db.insert("TB_Dati_Esercito_Unita", null, values);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }

        return newID;
    }


    //metodo per l'inserimento dei dati della lista di unita degli eserciti
    public void inserisciDatiEsercitoUnita(ArrayList<DatiEsercitoUnita> listaDati) {
        // One transaction for the whole list. A row that insert rejects is skipped and the rest
        // commit, while an exception thrown inside the loop rolls everything back.
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try{

            // Reused for every unit; all eight keys are overwritten on each pass.
            ContentValues values = new ContentValues();

            for(DatiEsercitoUnita unita: listaDati){
                values.put("esercito", unita.esercito);
                values.put("fazione", unita.fazione);
                values.put("unita", unita.unita);
                values.put("codice", unita.codice);
                values.put("codice_tipo", unita.codice_tipo);
                values.put("livello", unita.livello);
                values.put("salute", unita.salute);
                values.put("stato", unita.stato);
                db.insert("TB_Dati_Esercito_Unita", null, values);
            }

            db.setTransactionSuccessful();


        }finally {
            db.endTransaction();
            db.close();
        }

    }

    //metodo per la cancellazione di tutti i dati presenti nella tabella TB_Dati_Esercito_Unita
    public void deleteAllDatiEsercitoUnita(){

        // Empties the unit table for all factions.
        SQLiteDatabase db = this.getWritableDatabase();

        try {
            String strSQL = "delete from TB_Dati_Esercito_Unita";
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per la reintegrazione completa di un'unita
    public void reintegraDatiEsercitoUnita(int Id){

        // Restores one unit, selected by its own id.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito_Unita SET salute=100 WHERE Id=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }

    //metodo per l'aggiornamento della salute delle unita di un esercito
    public void aggiornaSaluteDatiEsercitoUnita(int Id, int percentuale){

        // Despite the parameter name, this selects on esercito, so every unit of the army is
        // scaled. At 60 percent, health 90 becomes 54, and 75 becomes 45.
        SQLiteDatabase db = this.getWritableDatabase();

        try{
            String strSQL = "UPDATE TB_Dati_Esercito_Unita SET salute=CAST((CAST(salute as real) * CAST("+ String.valueOf(percentuale) +" as real) / 100) as integer) WHERE esercito=" + String.valueOf(Id);
            db.execSQL(strSQL);
        }catch (Exception pE){
            pE.getMessage();
        }
        finally {
            db.close();
        }
    }


    /**
     * Restores every unit of the army at once, unlike reintegraDatiEsercitoUnita, which restores a
     * single unit.
     */
    public void ripristinaSaluteDatiEsercitoUnita(int esercito) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET salute=100 WHERE esercito=" + String.valueOf(esercito);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Overwrites the stato of one unit.
     */
    public void aggiornaStatoDatiEsercitoUnita(int idUnita, int Stato) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET stato=" + String.valueOf(Stato) +
                    " WHERE Id=" + String.valueOf(idUnita);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * The level is written as given, while unita is increased: 10 with an increment of 5 becomes
     * 15.
     */
    public void aumentaLivelloEsercitoUnita(int idUnita, int livello, int unita) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET livello=" + String.valueOf(livello) + ", unita=unita+" + String.valueOf(unita)
                    + " WHERE Id=" + String.valueOf(idUnita);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Removes one unit by its id.
     */
    public void deleteDatiEsercitoUnita(int idUnita) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita WHERE Id=" + String.valueOf(idUnita);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Removes every unit of one army; cancellaEsercito calls it after deleting the army row.
     */
    public void deleteDatiEsercitoUnitaByEsercito(int esercito) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita WHERE esercito=" + String.valueOf(esercito);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Uses the fazione copied onto each unit, so no join with the army table is needed.
     */
    public void deleteAllDatiEsercitoUnitaAltreFazioni() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita where fazione <> 0";
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Writes the caller's id together with twenty-six other fields. A faction id already in the
     * table makes insert return −1.
     */
    public long inserisciDatiFazione(DatiFazione datiFazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", datiFazione.Id);
            values.put("nome", datiFazione.nome);
            values.put("atto_attivazione", datiFazione.atto_attivazione);
            values.put("atto_disattivazione", datiFazione.atto_disattivazione);
            values.put("regioni_attivita", datiFazione.regioni_attivita);
            values.put("stato", datiFazione.stato);
            values.put("presenza_militare", datiFazione.presenza_militare);
            values.put("dimensione_esercito", datiFazione.dimensione_esercito);
            values.put("stemma", datiFazione.stemma);
            values.put("colore", datiFazione.colore);
            values.put("missione", datiFazione.missione);
            values.put("ambasciatore", datiFazione.ambasciatore);
            values.put("politica_estera", datiFazione.politica_estera);
            values.put("temperamento", datiFazione.temperamento);
            values.put("punti_conquista", datiFazione.punti_conquista);
            values.put("punti_influenza", datiFazione.punti_influenza);
            values.put("mod_conquista", datiFazione.mod_conquista);
            values.put("mod_influenza", datiFazione.mod_influenza);
            values.put("liv_sfida", datiFazione.liv_sfida);
            values.put("punteggio_intesa", datiFazione.punteggioIntesa);
            values.put("num_citta_controllate", datiFazione.numCittaControllate);
            values.put("perc_citta_controllate", datiFazione.percCittaControllate);
            values.put("conversione_culturale", datiFazione.conversioneCulturale);
            values.put("dinastia", datiFazione.dinastia);
            values.put("parametro_1", datiFazione.parametro1);
            values.put("parametro_2", datiFazione.parametro2);
            values.put("parametro_3", datiFazione.parametro3);
            return db.insert("TB_Dati_Fazione", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    /**
     * Removes every faction row. Relations and armies that reference them stay.
     */
    public void deleteAllDatiFazione() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Fazione");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * For each faction that DatiFazione.getListaFazioneByAtto returns for the act, the bonus is
     * the faction's total city level times the per-level bonus from Parametri. With 6 levels and a
     * per-level value of 2, both point totals gain their modifier plus 12. Factions whose stato is
     * the defeat value are skipped by the WHERE clause.
     */
    public void ripristinaPuntiConquistaInfluenza(int atto, Context context) {
        // Recupera il livello cumulativo di tutte le citta di una fazione
        ArrayList<DatiFazione> arrDatiFazione = DatiFazione.getListaFazioneByAtto(atto,0, context);
        for (DatiFazione datiFazione : arrDatiFazione) {
            int bonus = DatiCitta.getTotaleLivelliCittaByFazione(datiFazione.Id, context) * Parametri.FAZIONI_BONUS_PUNTI_PER_LIVELLO();
            // A fresh handle is opened and closed for each faction, so a failure on one faction
            // does not stop the others.
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                String sql_exec = "UPDATE TB_Dati_Fazione SET punti_conquista = punti_conquista + mod_conquista + " + String.valueOf(bonus)
                        + ", punti_influenza = punti_influenza + mod_influenza + " + String.valueOf(bonus)
                        + "  WHERE stato <>" + String.valueOf(Parametri.STATO_SCONFITTA())
                        + " AND Id=" + String.valueOf(datiFazione.Id);
                db.execSQL(sql_exec);
            } catch (Exception e) {
                String msg = e.getMessage();
            } finally {
                db.close();
            }
        }
    }

    /**
     * Absolute conquest points for one faction.
     */
    public void aggiornaPuntiConquista(int idFazione, int puntiConquista) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_conquista = " + String.valueOf(puntiConquista)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Absolute influence points for one faction.
     */
    public void aggiornaPuntiInfluenza(int idFazione, int punti) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_influenza = " + String.valueOf(punti)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Writes both point totals in one statement.
     */
    public void aggiornaPuntiConquistaInfluenza(int idFazione, int puntiConquista, int puntiInfluenza) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_influenza =" + puntiInfluenza
                    + ", punti_conquista = " + String.valueOf(puntiConquista)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Stores a mission code on the faction.
     */
    public void assegnaMissioneFazione(int idFazione, int missione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET missione =" + String.valueOf(missione)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Overwrites the faction's stato, the column ripristinaPuntiConquistaInfluenza compares with
     * the defeat value.
     */
    public void aggiornaStatoDiplomatico(int idFazione, int stato) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET stato = " + String.valueOf(stato)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * The surname comes from Personaggio.getCognome at the time of the call, with its quotes
     * doubled before it enters the literal.
     */
    public void aggiornaCognomeDinastia(int idFazione) {
        String cognome = Personaggio.getCognome().replace("'", "''"); // Resolve the "'"
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET dinastia = '" + cognome + "' WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Stores the ambassador's id; rimuoveAmbasciatoriDaFazioni clears it for every faction.
     */
    public void assegnaAmbasciatoreFazione(int idFazione, int ambasciatore) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET ambasciatore =" + String.valueOf(ambasciatore)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Batch insert of relations in one transaction, using the same reuse of one ContentValues as
     * the other list inserts.
     */
    public void inserisciDatiFazioneRelazioni(ArrayList<DatiFazioneRelazioni> arrDatiFazRelaz) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (DatiFazioneRelazioni datiFazioneRelazioni : arrDatiFazRelaz) {
                values.put("mittente", datiFazioneRelazioni.mittente);
                values.put("destinatario", datiFazioneRelazioni.destinatario);
                values.put("anno", datiFazioneRelazioni.anno);
                values.put("trimestre", datiFazioneRelazioni.trimestre);
                values.put("atto", datiFazioneRelazioni.atto);
                values.put("azione", datiFazioneRelazioni.azione);
                values.put("modificatore", datiFazioneRelazioni.modificatore);
                values.put("stato", datiFazioneRelazioni.stato);
                values.put("attivo", datiFazioneRelazioni.attivo);
                values.put("descrizione", datiFazioneRelazioni.descrizione);
                values.put("titolo", datiFazioneRelazioni.titolo);
                values.put("parametro_1", datiFazioneRelazioni.parametro_1);
                values.put("parametro_2", datiFazioneRelazioni.parametro_2);
                values.put("parametro_3", datiFazioneRelazioni.parametro_3);
                db.insert("TB_Dati_Fazione_Relazioni", null, values);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Single relation insert, returning the new id or 0 on an exception.
     */
    public long inserisciDatiFazioneRelazioni(DatiFazioneRelazioni datiFazioneRelazioni) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("mittente", datiFazioneRelazioni.mittente);
            values.put("destinatario", datiFazioneRelazioni.destinatario);
            values.put("anno", datiFazioneRelazioni.anno);
            values.put("trimestre", datiFazioneRelazioni.trimestre);
            values.put("atto", datiFazioneRelazioni.atto);
            values.put("azione", datiFazioneRelazioni.azione);
            values.put("modificatore", datiFazioneRelazioni.modificatore);
            values.put("stato", datiFazioneRelazioni.stato);
            values.put("attivo", datiFazioneRelazioni.attivo);
            values.put("descrizione", datiFazioneRelazioni.descrizione);
            values.put("titolo", datiFazioneRelazioni.titolo);
            values.put("parametro_1", datiFazioneRelazioni.parametro_1);
            values.put("parametro_2", datiFazioneRelazioni.parametro_2);
            values.put("parametro_3", datiFazioneRelazioni.parametro_3);

            return db.insert("TB_Dati_Fazione_Relazioni", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    /**
     * Empties the relations table.
     */
    public void deleteAllDatiFazioneRelazioni() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Fazione_Relazioni");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Deletes one relation by its row id.
     */
    public void deleteDatiFazioneRelazioni(int idRelazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Fazione_Relazioni WHERE Id=" + String.valueOf(idRelazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Inserts one assignment row. The caller must make the id_personaggio and id_tipo pair unique,
     * because the update methods select on that pair.
     */
    public long inserisciDatiPersonaggioIncarichi(DatiPersonaggioIncarichi datiPersonaggioIncarichi) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id_personaggio", datiPersonaggioIncarichi.id_personaggio);
            values.put("id_tipo", datiPersonaggioIncarichi.id_tipo);
            values.put("formazione", datiPersonaggioIncarichi.formazione);
            values.put("competenza", datiPersonaggioIncarichi.competenza);
            values.put("obbedienza", datiPersonaggioIncarichi.obbedienza);
            values.put("altro1", datiPersonaggioIncarichi.altro1);
            values.put("altro2", datiPersonaggioIncarichi.altro2);
            values.put("altro3", datiPersonaggioIncarichi.altro3);
            values.put("altro4", datiPersonaggioIncarichi.altro4);
            values.put("altro5", datiPersonaggioIncarichi.altro5);
            values.put("eta_max", datiPersonaggioIncarichi.eta_max);
            values.put("codice_missione", datiPersonaggioIncarichi.codice_missione);
            values.put("id_elemento", datiPersonaggioIncarichi.id_elemento);
            values.put("parente", datiPersonaggioIncarichi.parente);

            return db.insert("TB_Dati_Personaggio_Incarichi", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    /**
     * Removes every assignment row.
     */
    public void deleteAllDatiPersonaggioIncarichi() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Personaggio_Incarichi");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Despite the name, this overload deletes only the rows that match the character and type of
     * the object passed in.
     */
    public void deleteAllDatiPersonaggioIncarichi(DatiPersonaggioIncarichi datiPersonaggioIncarichi) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Personaggio_Incarichi WHERE id_personaggio=" + datiPersonaggioIncarichi.id_personaggio + " AND id_tipo=" + datiPersonaggioIncarichi.id_tipo);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Absolute training value for one character and role type.
     */
    public void aggiornaFormazionePersonaggioIncarico(int idPersonaggio, int idTipo, int formazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET formazione = " + formazione + " WHERE id_personaggio= " + String.valueOf(idPersonaggio) + " AND id_tipo=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * The new value is added up in Java, not read from the table: 40 plus 5 stores 45 even if the
     * row currently holds something else.
     */
    public void aggiornaCompetenzaPersonaggioIncarico(int idPersonaggio, int idTipo, int competenzaAttuale, int incremento) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET competenza = " + String.valueOf(competenzaAttuale + incremento)
                    + " WHERE id_personaggio= " + String.valueOf(idPersonaggio) + " AND id_tipo=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Selects on id_personaggio only, so every role row of the character gets the same obedience.
     */
    public void aggiornaObbedienzaPersonaggioIncarico(int idPersonaggio, int obbedienza) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET obbedienza = " + obbedienza + " WHERE id_personaggio=" + String.valueOf(idPersonaggio);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * cancellaEsercito calls this with 0 and −1 to mark the spy as free.
     */
    public void aggiornaAttualeIncarico(int idElemento, int codiceMissione, int idPersonaggio) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = " + String.valueOf(idElemento) + ", codice_missione=" + String.valueOf(codiceMissione)
                    + " WHERE id_personaggio=" + String.valueOf(idPersonaggio);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Frees every character from every task, using the same 0 and −1 pair.
     */
    public void liberaDaIncaricoTuttiFunzionari() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = 0, codice_missione = -1 ";
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Frees only the characters with the given role type.
     */
    public void liberaDaIncaricoTipoFunzionario(int idTipoFunzionario) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = 0, codice_missione = -1 "
                    + " WHERE id_tipo=" + String.valueOf(idTipoFunzionario);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Adds the increment only to rows marked as relatives (parente 1) of one role type whose
     * competence is still below the Parametri maximum.
     */
    public void miglioraCompetenzaParenti(int idTipo, int incremento) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET competenza = competenza + " + String.valueOf(incremento)
                    + " WHERE parente = 1 AND id_tipo =" + String.valueOf(idTipo)
                    + " AND competenza < " + String.valueOf(Parametri.MAX_PUNTI_COMPETENZA());
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Regions carry their own ids. The whole batch shares one transaction, and a rejected row is
     * skipped rather than aborting the rest.
     */
    public void inserisciDatiRegione(ArrayList<DatiRegione> arrDatiRegioni) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (DatiRegione datiRegione : arrDatiRegioni) {
                values.put("id", datiRegione.Id);
                values.put("nome_regione", datiRegione.nomeRegione);
                values.put("slot_mappa", datiRegione.slotMappa);
                values.put("area", datiRegione.area);
                values.put("atto", datiRegione.atto);
                values.put("coordinate_x", datiRegione.coordinate_X);
                values.put("coordinate_y", datiRegione.coordinate_Y);
                db.insert("TB_Dati_Regione", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Single region insert with an explicit id, returning it, −1 if rejected, or 0 on an
     * exception.
     */
    public long inserisciDatiRegione(DatiRegione datiRegione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", datiRegione.Id);
            values.put("nome_regione", datiRegione.nomeRegione);
            values.put("slot_mappa", datiRegione.slotMappa);
            values.put("area", datiRegione.area);
            values.put("atto", datiRegione.atto);
            values.put("coordinate_x", datiRegione.coordinate_X);
            values.put("coordinate_y", datiRegione.coordinate_Y);

            return db.insert("TB_Dati_Regione", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    /**
     * Empties the region table, including region 1, which updateNomeEAttoRegione1 expects.
     */
    public void deleteAllDatiRegione() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Regione");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Updates only the region with id 1, and writes the act number as decimal text.
     */
    public void updateNomeEAttoRegione1(int primoAtto, String nome) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The name is bound as a parameter so quotes in it cannot break the statement
            String sql_exec = "UPDATE TB_Dati_Regione SET nome_regione=?, atto = " + String.valueOf(primoAtto)
                    + " WHERE id=1";
            db.execSQL(sql_exec, new Object[]{nome});

        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }


	// Clears the event table and fills it with the predefined game events.
	public void generaEventiGioco() {
		// Refilling after a delete lets the fixed event ids below be inserted again without
		// primary key clashes. Each inserisciDatiEvento call opens and closes its own handle, and
		// there is no surrounding transaction.
		deleteAllDatiEvento();
		DatiEvento dato;
		// The first entry is the only one in this opening group that uses a recurring schedule;
		// the entries from 12 through 4026 all pass tipoRicorrenzaEvento.nessuna.
		dato = new DatiEvento(11,tipoClasse.pubblicita_semplice,0,
				tipoEvento.pubblicita,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quinquiennale),10,"","","",Parametri.ANNO_INIZIALE()+6);
				// Every call writes the object's Id into the primary key of TB_Dati_Evento, so
				// each id in this method must appear only once.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(12,tipoClasse.ev_caratteristica,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),50,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// The tutorial entries (13, 4023) and the act entries (4024 to 4026) pass 1000 in the slot
		// where most entries pass 10.
		dato = new DatiEvento(13,tipoClasse.tutorial_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Entries 14, 2001, 2002 and 2003 pass 100 in that slot, and 12 passes 50.
		dato = new DatiEvento(14,tipoClasse.mortebattaglia_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2001,tipoClasse.nuovosovrano_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2002,tipoClasse.mortesovrano_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Its class name, nascita_semplice, is one of the three id_classe texts that
		// deleteDatiEventoPartitaApertoLegatoSovrano removes while they are open.
		dato = new DatiEvento(112,tipoClasse.nascita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2003,tipoClasse.parentefunerale_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),100,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Ids 4001 to 4027 use class names that start with "gestionale", the prefix
		// deleteAllDatiEventoPartitaApertiGestionali matches in TB_Dati_Evento_Partita.
		dato = new DatiEvento(4001,tipoClasse.gestionale_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4002,tipoClasse.gestionale_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4003,tipoClasse.gestionale_citta_sabotaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4004,tipoClasse.gestionale_funzionario_morte_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4005,tipoClasse.gestionale_spia_fugariuscita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4006,tipoClasse.gestionale_spia_fugafallita_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4007,tipoClasse.gestionale_esercito_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// gestionale_battaglia_semplice is also the exact text that
		// chiudeEventiPartitaBattagliaCittaGiaCaduta looks for in id_classe.
		dato = new DatiEvento(4008,tipoClasse.gestionale_battaglia_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4009,tipoClasse.gestionale_assedio_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4010,tipoClasse.gestionale_esercito_costo_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4011,tipoClasse.gestionale_fazione_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4012,tipoClasse.gestionale_politiche_estere_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4013,tipoClasse.gestionale_politiche_estere_giocatore_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4014,tipoClasse.gestionale_ricerca_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4015,tipoClasse.gestionale_spionaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4016,tipoClasse.gestionale_saccheggio_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4017,tipoClasse.gestionale_esercito_sabotaggio_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4018,tipoClasse.gestionale_defezione_citta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4019,tipoClasse.gestionale_fazione_sconfitta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4020,tipoClasse.gestionale_avvisi_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4021,tipoClasse.gestionale_funzionario_richiesta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4022,tipoClasse.gestionale_funzionario_carriera_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4023,tipoClasse.gestionale_tutorial_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4024,tipoClasse.gestionale_atto_inizio,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4025,tipoClasse.gestionale_atto_ultimo,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(4027,tipoClasse.gestionale_amb_miscompleta_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		// Entry 4026 is inserted after 4027 and is the only one in this group with 1 in the third
		// argument. Insertion order has no effect on the stored ids.
		dato = new DatiEvento(4026,tipoClasse.gestionale_atto_fine,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),1000,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);

		//tecnologia
		dato = new DatiEvento(21,tipoClasse.ricerca_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				// From here on the entries use recurring schedules, and their last argument is
				// usually a start year derived from Parametri.ANNO_INIZIALE.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(22,tipoClasse.ricerca_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(23,tipoClasse.infrastrutture_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2004,tipoClasse.ponte_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2005,tipoClasse.campagna_composto,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2006,tipoClasse.nuovoutensile_semplice,0,
				tipoEvento.miglioramenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		//sartoria
		dato = new DatiEvento(3020,tipoClasse.sartoria_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				// Every 3000-series id in this method takes its year from a second Parametri year
				// getter instead of ANNO_INIZIALE, and no other id uses that getter.
				inserisciDatiEvento(dato);		

		// The only entry that passes a literal 0 as its last argument instead of a Parametri year.
		dato = new DatiEvento(31,tipoClasse.risorse_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",0);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2007,tipoClasse.usurai_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2008,tipoClasse.mercato_composto,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2009,tipoClasse.benilusso_composto,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2010,tipoClasse.pascolo_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);

		dato = new DatiEvento(3016,tipoClasse.fuocogreco_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(3023,tipoClasse.vino_semplice,0,
				tipoEvento.economia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(32,tipoClasse.risorse_composto,1,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.risorse,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				// risorse_composto is among the entries with 1 in the third argument, next to
				// composite and military events further down.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(33,tipoClasse.monumento_composto,1,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_INIZIALE()+10);
				// The only entry in this block with the cinquantanni schedule and the ricerca
				// grouping among the construction events.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2011,tipoClasse.fucine_composto,0,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3013,tipoClasse.catapulta_semplice,0,
				tipoEvento.costruzione,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(3022,tipoClasse.trappola_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
				
		dato = new DatiEvento(41,tipoClasse.esplorazione_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(42,tipoClasse.mecenatismo_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(43,tipoClasse.tesoro_composto,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(431,tipoClasse.castello_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3003,tipoClasse.reliquie_composto,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3015,tipoClasse.disboscazione_semplice,0,
				tipoEvento.investimenti,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				// Ids here are not in numeric order; only their uniqueness matters for the primary
				// key.
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(51,tipoClasse.sudditi_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(52,tipoClasse.udienze_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(53,tipoClasse.accoglienza_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		
		dato = new DatiEvento(54,tipoClasse.sudditi_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2012,tipoClasse.mercenari_semplice,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2013,tipoClasse.locanda_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3010,tipoClasse.effettiguerra_composto,0,
				tipoEvento.richieste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				// Composite scenes (tipoScena.composta) are paired with the _composto class names
				// throughout this method, apart from mappa_composto at the end.
				inserisciDatiEvento(dato);
				
		dato = new DatiEvento(61,tipoClasse.banchetto_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(62,tipoClasse.torneo_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(63,tipoClasse.battutacaccia_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(64,tipoClasse.famigliareale_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2014,tipoClasse.cenafamiglia_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2015,tipoClasse.torneoarco_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2016,tipoClasse.svago_composto,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(207,tipoClasse.eroina_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3019,tipoClasse.ritratto_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);		

		dato = new DatiEvento(71,tipoClasse.matrimonio_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				// The marriage and partner entries that follow include two classes listed in
				// deleteDatiEventoPartitaApertoLegatoSovrano.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(72,tipoClasse.cerimonia_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(73,tipoClasse.matrimonio_composto,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				// matrimonio_composto is registered as tipoEvento.automatico, so
				// aggiornaPercentualeTipoEvento for cerimonie does not change its probability.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2017,tipoClasse.partner_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3001,tipoClasse.arazzobattaglia_composto,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3002,tipoClasse.arazzocaccia_composto,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);			
		dato = new DatiEvento(3014,tipoClasse.destriero_semplice,0,
				tipoEvento.cerimonie,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
					
		dato = new DatiEvento(81,tipoClasse.fazioni_alleate_composto,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(82,tipoClasse.diplomazia_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(83,tipoClasse.diplomazia_composto,1,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				// diplomazia_composto is the one diplomatic entry here with 1 in the third
				// argument.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(831,tipoClasse.incontro_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2018,tipoClasse.lealta_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2019,tipoClasse.orda_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				// orda, popoloindigeno and vichinghi_composto share the trentennale schedule and a
				// start 20 years after ANNO_INIZIALE.
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2020,tipoClasse.popoloindigeno_semplice,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2021,tipoClasse.vichinghi_composto,0,
				tipoEvento.diplomatico,tipoRaggruppoCaratteristica.diplomazia,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
				
		dato = new DatiEvento(3021,tipoClasse.riscatto_semplice,0,
				tipoEvento.feste,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(91,tipoClasse.banditi_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(92,tipoClasse.ladricorte_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(93,tipoClasse.corruzione_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.decennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(2022,tipoClasse.drago_semplice,0,
				tipoEvento.criminalita,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		
		dato = new DatiEvento(101,tipoClasse.intrigo_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(102,tipoClasse.spionaggio_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);

		dato = new DatiEvento(103,tipoClasse.chiacchiere_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1031,tipoClasse.tradimento_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1032,tipoClasse.prigioniero_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(2023,tipoClasse.incontrosegreto_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2024,tipoClasse.incaricodelicato_semplice,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2025,tipoClasse.complotto_composto,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				// The only intrigue entry with the quarantanni schedule.
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3008,tipoClasse.setta_composto,0,
				tipoEvento.intrigo,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	

		dato = new DatiEvento(111,tipoClasse.cavalieri_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(113,tipoClasse.dono_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);
		dato = new DatiEvento(1131,tipoClasse.raccoltoextra_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.risorse,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(2026,tipoClasse.cavalierevestizione_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2027,tipoClasse.civiltaperduta_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2028,tipoClasse.lettera_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3017,tipoClasse.lettura_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3018,tipoClasse.papa_semplice,0,
				tipoEvento.fortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	

		dato = new DatiEvento(121,tipoClasse.malattia_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(122,tipoClasse.morteimprovvisa_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.dinastia,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),100,"","","",Parametri.ANNO_INIZIALE()+50);
				// Passes 100 where the other sfortuna entries pass 10, and it is the only
				// non-catastrophe entry with the settantanni schedule.
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(123,tipoClasse.calamita_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(124,tipoClasse.furto_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.ricerca,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(125,tipoClasse.incidente_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.ricerca,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2029,tipoClasse.cavaliereindegno_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2030,tipoClasse.eretico_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2031,tipoClasse.burrasca_semplice,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.sudditi,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3005,tipoClasse.villaggiabbandonati_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3006,tipoClasse.passaggiinnevati_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3012,tipoClasse.incubo_composto,0,
				tipoEvento.sfortuna,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		
		dato = new DatiEvento(131,tipoClasse.attentato_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(132,tipoClasse.ribellione_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(133,tipoClasse.litigio_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2032,tipoClasse.cacciastreghe_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2033,tipoClasse.imboscata_composto,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2034,tipoClasse.pugnalato_semplice,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.cinquantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				// pugnalato_semplice is the one revolt entry on the cinquantanni schedule,
				// starting 30 years after ANNO_INIZIALE.
				inserisciDatiEvento(dato);	
		
		dato = new DatiEvento(2035,tipoClasse.eroeribelle_composto,0,
				tipoEvento.rivolta,tipoRaggruppoCaratteristica.tutte,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(141,tipoClasse.rituali_semplice,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(142,tipoClasse.giustizia_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(143,tipoClasse.tasse_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+2);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(144,tipoClasse.discorsi_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2036,tipoClasse.prigioni_composto,0,
				tipoEvento.giustizia,tipoRaggruppoCaratteristica.sudditi,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.ventennale),10,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
				
		dato = new DatiEvento(151,tipoClasse.invasione_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(152,tipoClasse.crociata_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(153,tipoClasse.assedio_composto,1,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				// assedio_composto sits among the military entries but is typed automatico, so
				// aggiornaPercentualeTipoEvento for militare does not reach it.
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(154,tipoClasse.battaglia_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(155,tipoClasse.barbari_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+4);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2037,tipoClasse.generale_composto,0,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+30);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2038,tipoClasse.battagliacitta_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_INIZIALE()+20);
				// The military composites mostly carry 1 in the third argument; generale_composto
				// and arringa_composto carry 0.
				inserisciDatiEvento(dato);	
				
		
		dato = new DatiEvento(3004,tipoClasse.fuocogreco_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3007,tipoClasse.arringa_composto,0,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3009,tipoClasse.templari_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);
		dato = new DatiEvento(3011,tipoClasse.elefanti_composto,1,
				tipoEvento.militare,tipoRaggruppoCaratteristica.varie,tipoScena.composta,
				new RicorrenzaEvento(tipoRicorrenzaEvento.quarantanni),10,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);			
				
				//catastrofi
		dato = new DatiEvento(161,tipoClasse.terremoto_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				// The natural catastrophes share the settantanni schedule, 1 in the third argument
				// and 20 in the slot where most entries pass 10.
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(162,tipoClasse.alluvione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(163,tipoClasse.peste_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(164,tipoClasse.eruzione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(165,tipoClasse.siccita_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(166,tipoClasse.scissione_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2039,tipoClasse.incendio_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2040,tipoClasse.tornado_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_INIZIALE()+20);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(3024,tipoClasse.valanga_semplice,1,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.settantanni),20,"","","",Parametri.ANNO_ESP_KINGSTHRONE());
				inserisciDatiEvento(dato);	
		
		dato = new DatiEvento(2041,tipoClasse.interdizione_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				// These catastrophe-typed entries switch to the trentennale schedule and 0 in the
				// third argument, still with 20.
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2042,tipoClasse.robinhood_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2043,tipoClasse.vichinghi_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2044,tipoClasse.rivolte_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2045,tipoClasse.streghe_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2046,tipoClasse.invernorigido_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2047,tipoClasse.barbari_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);	
		dato = new DatiEvento(2048,tipoClasse.spiritimalvagi_semplice,0,
				tipoEvento.catastrofe,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.trentennale),20,"","","",Parametri.ANNO_INIZIALE()+10);
				inserisciDatiEvento(dato);			

		dato = new DatiEvento(1401,tipoClasse.talenti_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
				// The closing entries 1401 and 1042 to 1044 are typed automatico with no
				// recurrence, like the opening group.
				inserisciDatiEvento(dato);		
		dato = new DatiEvento(1042,tipoClasse.achievements_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		inserisciDatiEvento(dato);		
		dato = new DatiEvento(1043,tipoClasse.mappa_composto,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		// mappa_composto is registered with tipoScena.semplice, the one _composto class here that
		// does not use the composite scene.
		inserisciDatiEvento(dato);		
		dato = new DatiEvento(1044,tipoClasse.trama_semplice,0,
				tipoEvento.automatico,tipoRaggruppoCaratteristica.varie,tipoScena.semplice,
				new RicorrenzaEvento(tipoRicorrenzaEvento.nessuna),10,"","","",Parametri.ANNO_INIZIALE());
		// Last insert. After it returns, TB_Dati_Evento holds exactly the entries listed in this
		// method, minus any whose insert was rejected.
		inserisciDatiEvento(dato);		
	}

}
