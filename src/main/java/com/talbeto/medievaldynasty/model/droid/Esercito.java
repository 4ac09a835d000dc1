/*
 * Wraps an army record as a management card and creates new armies with their units in the
 * database. The constructor copies a DatiEsercito, then calls generaDescrizioniCarta, which reads
 * those copied fields to build the card texts. The three static creators each insert one army row
 * through DataBaseBOT. Each then builds units from random codes in the Parametri range, raising
 * their strength by level, and inserts them linked to the value the army insert returned. Faction
 * 0 is treated apart in unit counts and in the card's label, image and sixth field.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Esercito  extends ElementoGestionale
{
	public int Id;
	public int numero;//codice dell'esercito da visualizzare nella scheda

	public String nome;

	public int livello;
	public int esperienza;

	public int fazione;
	public int tipologia;
	public int generale;
	public int stato;//che sta facendo l'esercito
	public int operazione;//che sta facendo l'esercito

	public int regione; //codice della regione
	public int citta;

	public int num_vittorie;
	public int num_battaglie;
	public int perc_vittorie;

	public int dimensione;
	public int equipaggiamento;
	public int vigore;
	public int morale;

	public int spia;

	public Esercito(DatiEsercito esercito, Context context)
	{
		super(context);

		this.Id = esercito.Id;
		this.numero = esercito.numero;

		this.nome = esercito.nome;

		this.livello = esercito.livello;
		this.esperienza = esercito.esperienza;

		this.fazione = esercito.fazione;
		this.tipologia = esercito.tipologia;
		this.generale = esercito.generale;
		this.stato = esercito.stato;
		this.operazione = esercito.operazione;

		this.regione = esercito.regione;
		this.citta = esercito.citta;

		this.num_vittorie = esercito.num_vittorie;
		this.num_battaglie = esercito.num_battaglie;

		this.dimensione = esercito.dimensione;
		this.equipaggiamento = esercito.equipaggiamento;
		this.vigore = esercito.vigore;
		this.morale = esercito.morale;
		this.perc_vittorie = esercito.perc_vittorie;

		this.spia = esercito.spia;

		// Runs last because it reads the fields copied above; the base constructor has already set
		// tipo through setTipo.
		generaDescrizioniCarta();
	}

	public tipoElementoGestionale setTipo()
	{
		return tipoElementoGestionale.esercito;
	}

	/**
	 * Both parameters are unused: every call returns the same army label, upper-cased.
	 */
	public static String getEtichettaTipologia(int fazione_Id, int codice, Context context)
	{
		String etichetta = context.getString(R.string.mng_esercito_eti_esercito);


		return etichetta.toUpperCase();
	}

	/**
	 * The count of this faction's armies of the given type, plus one; for example, two existing
	 * armies give 3.
	 */
	public static int ottieniNumeroEsercito(int fazione_Id, int tipoEsercito, Context context)
	{
		int numero = DatiEsercito.contaTipologiaEsercitoByFazione(fazione_Id, tipoEsercito, context);

		return numero + 1;
	}

	//per assediare la citta
	public static int creaEsercitoRibelliEdImpostaAssedio(int livello, int tipologia, DatiCitta datiCitta, int esercitoPrecId, Context context){

		// Builds a besieging army for faction 99 in the city's region. Morale, equipment and
		// vigour are each drawn from getNumero(90,100), experience starts at 0, and the id is the
		// caller's previous id plus one.
		DataBaseBOT mDbHelper = new DataBaseBOT(context);

		int stato =  Parametri.ES_STATO_ASSEDIO_CITTA();
		int cittaId = datiCitta.Id;
		int regioneId = datiCitta.regione;
		int operazione =  Parametri.ES_OPER_ATTACCA_CITTA();
		int morale = Utility.getNumero(90,100);
		int equipaggiamento = Utility.getNumero(90,100);
		int vigore = Utility.getNumero(90,100);
		int esperienza= 0;

		int esercito_id = esercitoPrecId + 1;
		int nuovo_esercito_id = esercito_id;
		// The value returned by the insert, not esercito_id, is what each unit row below stores as
		// its army.
		int succesfulInsertEsercito  = (int) mDbHelper.inserisciDatiEsercito(new DatiEsercito(esercito_id, livello, esperienza, 99, tipologia, 0, stato, regioneId,cittaId, 0,0, morale, equipaggiamento, vigore, 0, operazione,context));

		int COD_MIN =  Parametri.ESERCITO_COD_MIN_UNITA_MILITARI();
		int COD_MAX =  Parametri.ESERCITO_COD_MAX_UNITA_MILITARI();

		// Four units per army level, so level 3 gives 12 units; each unit's level is drawn by
		// getNumero between 1 and livello+1.
		int unitaAParita = livello * 4;
		int livelloMin = 1;
		int livelloMax = livello + 1;

		for (int i = 0; i< unitaAParita; i++)
		{
			int livelloUnita =  Utility.getNumero(livelloMin,livelloMax) ;
			int codUnita = Utility.getNumero(COD_MIN,COD_MAX + 1);

			EsercitoUnita esercitoUnita =  new EsercitoUnita(nuovo_esercito_id, codUnita, 0,0, false, context);
			int base = esercitoUnita.unitàBase;
			// Level 1 keeps the base strength. From level 2 the bonus is multiplied by the full
			// level: base 10 with bonus 3 gives 16 at level 2 and 19 at level 3.
			if (livelloUnita > 1)
			{
				base = base + (esercitoUnita.unitàBonusLivello * livelloUnita);
			}
			DatiEsercitoUnita uds = new DatiEsercitoUnita(succesfulInsertEsercito, 99, base, esercitoUnita.codice, esercitoUnita.codiceTipoUnita, livelloUnita, 100, esercitoUnita.stato);
			// Each unit gets its own database call inside the loop.
			mDbHelper.inserisciDatiEsercitoUnita(uds);
		}
		return succesfulInsertEsercito;
	}

	/**
	 * Creates a level-1 army stationed at the given city with unitaAParita random units; the
	 * caller picks the unit count and the one starting value shared by morale, equipment and
	 * vigour.
	 */
	public static int creaEsercito(DatiFazione fazione, DatiCitta datiCitta, int tipoEsercito, int equipaggiamento, int unitaAParita, Context context)
	{
		DataBaseBOT mDbHelper = new DataBaseBOT(context);

		int citta = datiCitta.Id;
		int regione = datiCitta.regione;

		int numero = ottieniNumeroEsercito(fazione.Id, tipoEsercito, context);
		//morale, equipaggiamento e vigore partono dallo stesso valore
		int successfulInsertEsercito  = (int) mDbHelper.inserisciDatiEsercito(new DatiEsercito(numero,1, 0,fazione.Id, tipoEsercito, 0, 0, regione,citta, 0,0, equipaggiamento, equipaggiamento, equipaggiamento, 0, 0,context));

		int COD_MIN =  Parametri.ESERCITO_COD_MIN_UNITA_MILITARI();
		int COD_MAX =  Parametri.ESERCITO_COD_MAX_UNITA_MILITARI();

		ArrayList<DatiEsercitoUnita> dati= new ArrayList<DatiEsercitoUnita>();
		// Unit ids are set here, not by the insert: the first unit takes the value from
		// getMaxIDDatiEsercitoUnita and each later unit one more.
		int esercito_unita_id = DatiEsercitoUnita.getMaxIDDatiEsercitoUnita(context);

		for (int i = 0; i< unitaAParita; i++)
		{
			int codUnita = Utility.getNumero(COD_MIN,COD_MAX);

			EsercitoUnita esercitoUnita =  new EsercitoUnita(codUnita, context);
			int base = esercitoUnita.unitàBase;
			// Here the unit level comes from EsercitoUnita itself, and the same bonus rule applies
			// above level 1.
			if (esercitoUnita.livello > 1)
			{
				base = base + (esercitoUnita.livello * esercitoUnita.unitàBonusLivello);
			}
			DatiEsercitoUnita uds = new DatiEsercitoUnita();
			uds.Id = esercito_unita_id;
			uds.esercito = successfulInsertEsercito;
			uds.fazione = fazione.Id;
			uds.unita = base;
			uds.codice = esercitoUnita.codice;
			uds.codice_tipo = esercitoUnita.codiceTipoUnita;
			uds.livello = esercitoUnita.livello;
			uds.salute = 100;
			uds.stato = esercitoUnita.stato;
			esercito_unita_id++;
			dati.add(uds);

		}
		// All units are written in one batch call after the loop.
		mDbHelper.inserisciDatiEsercitoUnita(dati);
		return successfulInsertEsercito;
	}

	/**
	 * Creates a defending army with id ultimoId + 1. indiceEsercitoPerGiocatore is passed to the
	 * lookups that pick the undefended city or region, and it also scales the unit count and level
	 * range.
	 */
	public static int creaEsercito(DatiFazione fazione, int livello, int tipoEsercito, int indiceEsercitoPerGiocatore, int ultimoId, boolean inAccampamento, Context context)
	{
		DataBaseBOT mDbHelper = new DataBaseBOT(context);

		int stato =  Parametri.ES_STATO_DIFESA_REGIONE();
		int operazione;
		int citta;
		int regione;

		// A city that still lacks a defending army is chosen before a region; the null check
		// switches between the two.
		DatiCitta cittaDaproteggere = DatiCitta.getCittaSenzaDifesaEsercitoByFazione(fazione.Id, indiceEsercitoPerGiocatore, context);

		if (cittaDaproteggere != null)
		{
			stato = Parametri.ES_STATO_DIFESA_CITTA();
			citta = cittaDaproteggere.Id;
			regione = cittaDaproteggere.regione;
			operazione = Parametri.ES_OPER_DIFENDI_CITTA();
		}
		else
		{
			regione = DatiCitta.getRegioneSenzaDifesaEsercitoByFazione(fazione.Id, indiceEsercitoPerGiocatore, context);
			operazione =  Parametri.ES_OPER_DIFENDI_TERRITORIO();
			// If no undefended region is found, a non-zero faction's army waits in region 1 with
			// no city. Faction 0 keeps region 0 and the territory-defence operation.
			if (regione == 0 && fazione.Id != 0)
			{
				operazione = Parametri.ES_OPER_INATTESA();
				stato =  Parametri.ES_STATO_INATTESA();
				regione = 1;
			}
			citta = 0;
		}

		// This runs after the placement above, so a camped army keeps its region and city but has
		// both state and operation replaced.
		if (inAccampamento)
		{
			stato = Parametri.ES_STATO_ACCAMPATO_INATTESA();
			operazione = Parametri.ES_OPER_ACCAMPAMENTO();
		}

		//genero casualità
		int casualita = Utility.getNumero(0,10) + fazione.temperamento + livello;

		// One random total drives both history and condition. For example, a draw of 4,
		// temperament 3 and level 8 give 15, so equipment is 70, vigour 85 and dimensione 15. That
		// 15 is then split between victories and defeats.
		int vittorie = Utility.getNumero(0,casualita);
		int sconfitte = casualita - vittorie;

		int esperienza = (vittorie * Parametri.ESERCITO_ESPERIENZA_VITTORIA()) + (sconfitte * Parametri.ESERCITO_ESPERIENZA_SCONFITTA());

		int equipaggiamento = 100 - (casualita * 2);
		int vigore = 100 - (casualita);

		int morale = Utility.getNumero(90,100);
		// A losing record takes two morale points per defeat, so 10 defeats give getNumero(80,100)
		// minus 20.
		if (sconfitte > vittorie)
		{
			morale =  Utility.getNumero(80,100) - (sconfitte * 2);
		}

		int dimensione =  casualita  ;

		int esercito_id = ultimoId + 1;
		int successfulInsertEsercito  = (int) mDbHelper.inserisciDatiEsercito(new DatiEsercito(esercito_id,livello, esperienza,fazione.Id, tipoEsercito, 0, stato, regione, citta,vittorie,dimensione, morale, equipaggiamento, vigore, 0, operazione,context));

		int COD_MIN =  Parametri.ESERCITO_COD_MIN_UNITA_MILITARI();
		int COD_MAX =  Parametri.ESERCITO_COD_MAX_UNITA_MILITARI();

		ArrayList<DatiEsercitoUnita> dati= new ArrayList<DatiEsercitoUnita>();
		int esercito_unita_id = DatiEsercitoUnita.getMaxIDDatiEsercitoUnita(context);

		int unitaAParita = livello * 4;
		// Faction 0 gets four units per level. Other factions get (index + 1) × level, so index 1
		// at level 3 gives 6. Both counts are capped at 20.
		if (fazione.Id != 0)
		{
			unitaAParita = (indiceEsercitoPerGiocatore+1) * livello;
		}
		if (unitaAParita > 20)
		{
			unitaAParita = 20;
		}
		// Unit levels run from half the army level minus one (at least 1) up to level + index − 1
		// (at most 5). Level 6 with index 0 gives 2 to 5.
		int livelloMin = (livello/2)-1;
		if (livelloMin < 1)
			livelloMin = 1;
		int livelloMax = livello ;
		livelloMax=livelloMax + indiceEsercitoPerGiocatore - 1;
		if (livelloMax > 5)
			livelloMax = 5;

		for (int i = 0; i< unitaAParita; i++)
		{
			int livelloUnita =  Utility.getNumero(livelloMin,livelloMax) ;
			int codUnita = Utility.getNumero(COD_MIN,COD_MAX + 1);

			EsercitoUnita esercitoUnita =  new EsercitoUnita(codUnita, context);
			int base = esercitoUnita.unitàBase;

			if (livelloUnita > 1)
			{
				base = base + (esercitoUnita.unitàBonusLivello * livelloUnita );
			}
			DatiEsercitoUnita uds = new DatiEsercitoUnita();
			uds.Id = esercito_unita_id;
			uds.esercito = successfulInsertEsercito;
			uds.fazione = fazione.Id;
			uds.unita = base;
			uds.codice = esercitoUnita.codice;
			uds.codice_tipo = esercitoUnita.codiceTipoUnita;
			// The stored level is the random livelloUnita used for the bonus, not the level
			// EsercitoUnita carries.
			uds.livello = livelloUnita;
			uds.salute = 100;
			uds.stato = esercitoUnita.stato;
			esercito_unita_id++;
			dati.add(uds);

		}
		mDbHelper.inserisciDatiEsercitoUnita(dati);

		return successfulInsertEsercito;
	}

	public void generaDescrizioniCarta()
	{
		// Copies the army id into the base card's ID field.
		ID = Id;
		// Faction 0 shows the empire label followed by the dynasty surname from settings; other
		// factions use their localized description key.
		if (this.fazione != 0 )
			this.etiSuperiore = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_" + String.valueOf(this.fazione),context).toUpperCase();
		else
			this.etiSuperiore =  context.getString(R.string.mng_evs_impero_etichetta).toUpperCase()  + " " + appSettings.getset_stringa(context,"Dinastia_Cognome",  "", false, "").toUpperCase();

		// Small images are resource names built from type and state; for example, state 2 gives
		// esercito_stato_2.
		url_immagine_small_left = "esercito_tipo_" + String.valueOf(this.tipologia);
		url_immagine_small_rigth = "esercito_stato_" + String.valueOf(this.stato);

		//Costruisco la descrizione del dettaglio
		descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_stato_" + String.valueOf(this.stato),context);
		descrizione = descrizione.replace("_NOME_",DatiRegione.getNomeRegione(regione, context).toUpperCase());
		// For other factions the description is rebuilt from the adversary key, replacing the text
		// above. If a spy is assigned, a suffix shows whether its mission code is -1.
		if (this.fazione != 0)
		{
			descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_avversario_stato_" + String.valueOf(this.stato),context);
			descrizione = descrizione.replace("_NOME_",DatiRegione.getNomeRegione(regione, context).toUpperCase());

			if (spia != 0)
			{
				DatiPersonaggioIncarichi pi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(spia, Parametri.TIPO_PERS_SPIA(), context);
				if (pi.codice_missione == -1)
				{
					descrizione += " - " + context.getString(R.string.mng_spia_esercito_stato_0);
				}
				else
				{
					descrizione += " - " + context.getString(R.string.mng_spia_esercito_stato_1);
				}

			}
		}

		// _CITTA_ is filled in only for city defence or siege, and only when the city record is
		// found.
		if (this.stato == Parametri.ES_STATO_DIFESA_CITTA() || this.stato == Parametri.ES_STATO_ASSEDIO_CITTA() )
		{
			DatiCitta dC = DatiCitta.getCittaByID(this.citta, context);
			if (dC != null)
			{
				descrizione = descrizione.replace("_CITTA_", dC.nome.toUpperCase());
			}
		}

		this.titolo = nome;
		if (this.fazione != 0 )
			this.url_immagine =    "fazione_" + String.valueOf( DatiFazione.getStemmaFazione(this.fazione, context));
		else
			this.url_immagine =    "araldica_" + String.valueOf( appSettings.getset_integer(context,"Dinastia_Araldica",0,false,0));

		// Percent fields use two digits with Locale.US, so morale 7 shows as 07 %.
		this.etiCampo1 = context.getString(R.string.mng_esercito_eti_morale) + ": ";
		this.valoreCampo1 = String.format(Locale.US, "%02d", this.morale) + " %";
		this.aiutoCampo1 = context.getString(R.string.mng_esercito_morale_spiegazione);

		this.etiCampo2 = context.getString(R.string.mng_esercito_eti_equipaggiamento) + ": ";
		this.valoreCampo2 = String.format(Locale.US,"%02d",this.equipaggiamento) + " %";
		this.aiutoCampo2 = context.getString(R.string.mng_esercito_equipaggiamento_spiegazione);

		this.etiCampo3 = context.getString(R.string.mng_esercito_eti_vigore) + ": ";
		this.valoreCampo3 = String.format(Locale.US,"%02d",this.vigore)  + " %";
		this.aiutoCampo3 = context.getString(R.string.mng_esercito_vigore_spiegazione);

		this.etiInferiore = String.valueOf(this.dimensione);
		this.etiInferiore = this.etiInferiore + " " + context.getString(R.string.mng_esercito_eti_soldati);

		this.etiCampo4 = context.getString(R.string.mng_esercito_eti_livello);
		// Shows the level over the Parametri maximum; the help text gets the unit slots per level
		// in place of _NUM_.
		this.valoreCampo4 = String.valueOf(this.livello) + "/" + String.valueOf(  Parametri.ESERCITO_MAX_LIVELLO());
		this.aiutoCampo4 = context.getString(R.string.mng_esercito_livello_spiegazione).replace("_NUM_",String.valueOf(  Parametri.ESERCITO_SLOT_UNITA_PER_LIVELLO()));

		this.etiCampo5 = context.getString(R.string.mng_esercito_eti_dimensione);
		// Field 5 repeats the lower label, which is the soldier count from dimensione.
		this.valoreCampo5 = this.etiInferiore;
		this.aiutoCampo5 = context.getString(R.string.mng_esercito_dimensione_spiegazione);

		// Field 6 shows the general for faction 0 and the assigned spy for other factions. A value
		// of 0 shows instructions instead of a name and bonus description.
		if (this.fazione == 0)
		{
			this.etiCampo6 = context.getString(R.string.mng_esercito_eti_generale) + ": ";
			if (this.generale == 0)
			{
				this.valoreCampo6 = context.getString(R.string.mng_esercito_ag_generale_nessuno);
				this.aiutoCampo6 = context.getString(R.string.mng_esercito_ag_generale_istruzioni);
			}
			else
			{
				Personaggio p = new Personaggio(this.generale, context);
				this.valoreCampo6 = p.nomeCompleto;
				Generale g = new Generale(this.generale, context);
				this.aiutoCampo6 =  g.descBonus ;
			}
		}
		else
		{
			this.etiCampo6 = context.getString(R.string.mgn_spia_eti) + ": ";
			if (this.spia == 0)
			{
				this.valoreCampo6 = context.getString(R.string.mng_ag_spia_nessuna);
				this.aiutoCampo6 = context.getString(R.string.mng_ag_spia_istruzioni);
			}
			else
			{
				Personaggio p = new Personaggio(this.spia, context);
				this.valoreCampo6 = p.nomeCompleto;
				Spia s = new Spia(this.spia, context);
				this.aiutoCampo6 =  s.descBonus ;
			}
		}
	}
}
