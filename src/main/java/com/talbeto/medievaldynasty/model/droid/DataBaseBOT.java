package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

// SQLite helper: table names, column names and table creation statements.
public class DataBaseBOT extends SQLiteOpenHelper {

	/**
	 * File name that SQLiteOpenHelper opens in the app's databases directory. Renaming it makes
	 * the helper start a new empty file, and data under the old name is no longer read.
	 */
	private static final String DATABASE_NAME = "DATABASEBOT";
	
	/**
	 * Log tag only. It shares a prefix with DATABASE_NAME but does not name a file or table.
	 */
	public static final String LOG = "DATABASEBOT_LOG";
	
	//Nomi delle tabelle
	public static final String TABLE_DATI_PARAMETRI = "TB_Dati_Parametri";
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
	public static final String COL_VALORE = "valore";
	/**
	 * SQLite has no boolean type, so this flag is stored in an INTEGER column.
	 */
	public static final String COL_IS_CARATTERISTICA = "is_caratteristica";
	
	//Nomi colonne Dati_Dinastia
	public static final String COL_NOME_DINASTIA = "nome_dinastia";
	/**
	 * INTEGER, while COL_DURATA in the same table is TEXT.
	 */
	public static final String COL_DURATA_DINASTIA = "durata_dinastia";
	public static final String COL_SOVRANO_LONGEVO = "sovrano_longevo";
	public static final String COL_ANNI_SOVRANO_LONGEVO = "anni_sovrano_longevo";
	public static final String COL_DURATA_SOVRANO = "durata_sovrano";
	public static final String COL_IMG_ARALDICA = "img_araldica";
	public static final String COL_TITOLO = "titolo";
	/**
	 * Listed among the Dinastia constants, but the Dinastia table has no such column. It is a
	 * column of Fazione_Relazioni, Evento, Effetto, Coda_Produzione and Evento_Partita.
	 */
	public static final String COL_DESCRIZIONE = "descrizione";
	public static final String COL_URL_IMMAGINE = "url_immagine";
	public static final String COL_DURATA = "durata";
	
	//Nomi colonne Dati_Personaggio
	public static final String COL_NOME = "nome";
	public static final String COL_COGNOME = "cognome";
	public static final String COL_SOPRANNOME = "soprannome";
	public static final String COL_NOME_COMPLETO = "nome_completo";
	public static final String COL_TIPO_CITTA = "tipo_citta";
	public static final String COL_ETA_INIZIALE = "eta_iniziale";
	public static final String COL_ETA = "eta";
	/**
	 * Used in Personaggio, Parente and Personaggio_Incarichi, so a new value changes all three
	 * tables.
	 */
	public static final String COL_ETA_MAX = "eta_max";
	public static final String COL_SESSO = "sesso";
	public static final String COL_NUM_IMMAGINE = "num_immagine";
	public static final String COL_VIVO = "vivo";
	public static final String COL_INDICE_TRATTI_SOVRANO = "indice_tratti_sovrano";
	
	//Nomi colonne Dati_Parente
	public static final String COL_ID_PERSONAGGIO = "id_personaggio";
	public static final String COL_GRADO_PARENTELA = "grado_parentela";
	/**
	 * Grouped with Parente but used only by the Fazione table.
	 */
	public static final String COL_CONVERSIONE_CULTURALE = "conversione_culturale";
	public static final String COL_ETA_MORTE = "eta_morte";
	public static final String COL_CAUSA_MORTE = "causa_morte";
	/**
	 * Grouped with Parente but used only by Personaggio_Incarichi.
	 */
	public static final String COL_OBBEDIENZA = "obbedienza";
	public static final String COL_LINEA_SUCCESSIONE = "linea_successione";
	public static final String COL_EDUCAZIONE = "educazione";
	public static final String COL_LEALTA = "lealta";
	public static final String COL_PERSONALITA = "personalita";
	public static final String COL_DISPONIBILITA = "disponibilita";
	public static final String COL_FORZATURA_PRIMO_EREDE = "forzatura_primo_erede";
	public static final String COL_PADRE = "padre";
	public static final String COL_MADRE = "madre";
	public static final String COL_PARTNER = "partner";
	public static final String COL_ANNO_INIZIO = "anno_inizio";
	public static final String COL_ANNO_FINE = "anno_fine";
	
	//Nomi colonne Dati_Regione
	public static final String COL_NOME_REGIONE = "nome_regione";
	public static final String COL_SLOT_MAPPA = "slot_mappa";
	public static final String COL_AREA = "area";
	/**
	 * Grouped with Regione but a column only of Esercito.
	 */
	public static final String COL_TIPOLOGIA = "tipologia";
	public static final String COL_ATTO = "atto";
	/**
	 * Grouped with Regione but a column of Citta, Esercito and Esercito_Unita, not of Regione.
	 */
	public static final String COL_FAZIONE = "fazione";
	public static final String COL_COORDINATE_X = "coordinate_x";
	public static final String COL_COORDINATE_Y = "coordinate_y";
	
	//Nomi colonne Dati_Citta
	public static final String COL_NUM_ATTO = "num_atto";
	public static final String COL_REGIONE = "regione";
	public static final String COL_LIVELLO = "livello";
	public static final String COL_ORDINE = "ordine";
	public static final String COL_STORICA = "storica";
	public static final String COL_OBIETTIVO = "obiettivo";
	public static final String COL_SINDACO = "sindaco";
	public static final String COL_SPIA = "spia";
	public static final String COL_INFLUENZA = "influenza";
	public static final String COL_DIFESE_INTEGRITA = "difese_integrita";
	public static final String COL_DIFESE_LIVELLO = "difese_livello";
	/**
	 * Shared by Citta, Fazione, Fazione_Relazioni, Citta_Edifici, Esercito, Esercito_Unita,
	 * Coda_Produzione and Evento_Partita. Changing this string renames the column in all of them.
	 */
	public static final String COL_STATO = "stato";
	public static final String COL_PIANO_ACCUMULO = "piano_accumulo";
	public static final String COL_DANNI_ASSEDIO_PER_TURNO = "danni_assedio_per_turno";
	/**
	 * Together with the two constants below, it appears in Citta, Fazione, Fazione_Relazioni and
	 * Coda_Produzione.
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
	public static final String COL_PUNTI_CONQUISTA = "punti_conquista";
	public static final String COL_PUNTI_INFLUENZA = "punti_influenza";
	public static final String COL_MOD_CONQUISTA = "mod_conquista";
	public static final String COL_MOD_INFLUENZA = "mod_influenza";
	public static final String COL_LIV_SFIDA = "liv_sfida";
	public static final String COL_PUNTEGGIO_INTESA = "punteggio_intesa";
	public static final String COL_NUM_CITTA_CONTROLLATE = "num_citta_controllate";
	public static final String COL_PERC_CITTA_CONTROLLATE = "perc_citta_controllate";
	public static final String COL_DINASTIA = "dinastia";
	
	//Nomi colonne Dati_Fazione_Relazioni
	public static final String COL_MITTENTE = "mittente";
	public static final String COL_DESTINATARIO = "destinatario";
	public static final String COL_ANNO = "anno";
	public static final String COL_TRIMESTRE = "trimestre";
	public static final String COL_AZIONE = "azione";
	public static final String COL_MODIFICATORE = "modificatore";
	public static final String COL_ATTIVO = "attivo";
	
	//Nomi colonne Dati_CittaEdifici
	public static final String COL_CITTA = "citta";
	public static final String COL_EDIFICIO = "edificio";
	public static final String COL_INTEGRITA = "integrita";
	
	//Nomi colonne Dati_Evento
	public static final String COL_ID_CLASSE = "id_classe";
	public static final String COL_TIMELINE = "timeline";
	public static final String COL_TIPO_EVENTO = "tipo_evento";
	public static final String COL_TIPO_RAGGRUPPO_CARATTERISTICHE = "tipo_raggruppo_caratteristiche";
	public static final String COL_TIPO_SCENA = "tipo_scena";
	public static final String COL_REQUISITO_ANNO = "requisito_anno";
	public static final String COL_RICORRENZA_TRIMESTRI = "ricorrenza_trimestri";
	public static final String COL_PROBABILITA = "probabilita";
	public static final String COL_PRIORITA = "priorita";
	
	//Nomi colonne Dati_Effetto
	public static final String COL_ID_TIPO_SOGGETTO = "id_tipoSoggetto";
	public static final String COL_TIPO_ENTITA = "tipo_entita";
	/**
	 * The value is camel-case like "id_tipoSoggetto". SQLite matches column names without regard
	 * to case, but the spelling without an underscore must be kept in every query.
	 */
	public static final String COL_DESCRIZIONE_EFFETTI = "descrizioneEffetti";
	public static final String COL_TURNI = "turni";
	
	//Nomi colonne Dati_Effetto_Modifiche
	public static final String COL_ID_EFFETTO = "id_effetto";
	public static final String COL_ID_CARATTERISTICA = "id_caratteristica";
	
	//Nomi colonne Dati_Personaggio_Incarichi
	public static final String COL_ID_ELEMENTO = "id_elemento";
	public static final String COL_ID_TIPO = "id_tipo";
	public static final String COL_FORMAZIONE = "formazione";
	public static final String COL_COMPETENZA = "competenza";
	/**
	 * The stored names have no underscore ("altro1" to "altro5"), unlike the constant names.
	 */
	public static final String COL_ALTRO_1 = "altro1";
	public static final String COL_ALTRO_2 = "altro2";
	public static final String COL_ALTRO_3 = "altro3";
	public static final String COL_ALTRO_4 = "altro4";
	public static final String COL_ALTRO_5 = "altro5";
	public static final String COL_CODICE_MISSIONE = "codice_missione";
	public static final String COL_PARENTE = "parente";
	
	//Nomi colonne Dati_Esercito
	public static final String COL_NUMERO = "numero";
	public static final String COL_ESPERIENZA = "esperienza";
	
	public static final String COL_GENERALE = "generale";
	public static final String COL_OPERAZIONE = "operazione";
	
	public static final String COL_NUM_VITTORIE = "num_vittorie";
	public static final String COL_NUM_BATTAGLIE = "num_battaglie";
	public static final String COL_DIMENSIONE = "dimensione";
	public static final String COL_EQUIPAGGIAMENTO = "equipaggiamento";
	public static final String COL_VIGORE = "vigore";
	public static final String COL_MORALE = "morale";
	public static final String COL_PERC_VITTORIE = "perc_vittorie";
	public static final String COL_FORZA_MILITARE = "forza_militare";
	
	//Nomi colonne Dati_Esercito_Unita
	public static final String COL_ESERCITO = "esercito";
	public static final String COL_UNITA = "unita";
	public static final String COL_CODICE = "codice";
	public static final String COL_CODICE_TIPO = "codice_tipo";
	public static final String COL_SALUTE = "salute";
	
	//Nomi colonne Dati_Coda_Produzione
	public static final String COL_TIPO_CODA = "tipo_coda";
	public static final String COL_ID_CODICE = "id_codice";
	public static final String COL_ID_PADRE = "id_padre";
	public static final String COL_TURNI_COMPLETATI = "turni_completati";
	public static final String COL_TURNI_TOTALI = "turni_totali";
	
	//Nomi colonne Dati_Evento_Partita
	public static final String COL_ID_EVENTO = "id_evento";
	public static final String COL_RIF_PARAMETRO = "rif_parametro";
	public static final String COL_STAGIONE = "stagione";
	public static final String COL_PERIODO = "periodo";
	
	/**
	 * A column only of Evento_Partita.
	 */
	public static final String COL_VALORE_PARAMETRO = "valore_parametro";
	
	//CREAZIONE TABELLE
	private static final String CREATE_TABLE_DATI_PARAMETRI = "CREATE TABLE "+TABLE_DATI_PARAMETRI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_TIPO+" TEXT,"
			+ COL_VALORE+" INTEGER,"
			+ COL_IS_CARATTERISTICA+" INTEGER)";
	
	/**
	 * AUTOINCREMENT keeps SQLite from reusing the id of any deleted row, so ids here only grow.
	 * Every table keys on COL_ID ("id"), not "_id". A query feeding a CursorAdapter must alias it
	 * as _id.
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
	 * COL_TIPO is INTEGER here and in Citta_Edifici but TEXT in Parametri and Effetto. SQLite
	 * stores values by column affinity, so writing 3 to a TEXT column reads back as "3". Each
	 * statement separates columns with commas and leaves none after the last one, so a new column
	 * added at the end needs one before it.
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
	 * Declared INTEGER PRIMARY KEY without AUTOINCREMENT, so id is the rowid and callers can
	 * insert their own ids. An insert without an id gets the current maximum plus one. Ids of
	 * deleted rows at the top can be handed out again.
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
	 * The column order fixes each column's cursor index for SELECT * and the value order for an
	 * INSERT without a column list. Moving or inserting a column shifts every later index.
	 * Dinastia, for one, does not follow its constant order.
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
	 * Same key rule as Regione: ids can be supplied by the caller, and a top id freed by a delete
	 * may be reused.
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
	
	public static final String CREATE_TABLE_DATI_CITTA_EDIFICI = "CREATE TABLE "+TABLE_DATI_CITTA_EDIFICI+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_CITTA+" INTEGER,"
			+ COL_EDIFICIO+" INTEGER,"
			+ COL_LIVELLO+" INTEGER,"
			+ COL_STATO+" INTEGER,"
			+ COL_TIPO+" INTEGER,"
			+ COL_INTEGRITA+" INTEGER"
			+ ")";
	
	/**
	 * Same key rule as Regione and Fazione, with no AUTOINCREMENT.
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
	
	private static final String CREATE_TABLE_DATI_EFFETTO = "CREATE TABLE "+TABLE_DATI_EFFETTO+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_TIPO_SOGGETTO+" TEXT,"
			+ COL_TIPO+" TEXT,"
			+ COL_TITOLO+" TEXT,"
			+ COL_URL_IMMAGINE+" TEXT,"
			+ COL_DESCRIZIONE+" TEXT,"
			+ COL_DESCRIZIONE_EFFETTI+" TEXT,"
			+ COL_TURNI+" INTEGER"
			+ ")";
	
	private static final String CREATE_TABLE_DATI_EFFETTO_MODIFICHE = "CREATE TABLE "+TABLE_DATI_EFFETTO_MODIFICHE+"("+COL_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COL_ID_EFFETTO+" INTEGER,"
			+ COL_ID_CARATTERISTICA+" TEXT,"
			+ COL_VALORE+" INTEGER"
			+ ")";
	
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
	 * Stored in the database file and compared on every open. Raising it makes SQLiteOpenHelper
	 * call onUpgrade on existing files. Lowering it calls onDowngrade, which by default throws.
	 */
	private static int DATABASE_VERSION = 1;

	/**
	 * Passing a null CursorFactory gives the default cursors. The file is not created or opened
	 * here, only on the first getReadableDatabase or getWritableDatabase call.
	 */
	public DataBaseBOT(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	
}
