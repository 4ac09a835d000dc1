/*
 * Computes and holds a snapshot comparing two battle deployments, G1 and G2, as percentage shares
 * and scores for display, together with an image key, a localized title and description, and a
 * trend value. The main constructor stores both BattagliaSchieramento objects, the climate and
 * terrain ids and five per-unit-type coefficient sets, then calls aggiornaPunteggiIndicatore.
 * While stato is 0, that method derives per-soldier averages and the G1 share of each comparison.
 * It also gets five efficiency bonuses from calcolaEfficienzaSchieramenti and
 * calcolaCoefficienteEfficienza, builds the combined supremacy score, and then asks
 * BattagliaAndamento for the trend. modificaPunteggioTattiche adds tactic points and reruns the
 * whole computation, while the second constructor builds a hero-count indicator that never reads
 * deployments.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

/**
 * Confronto and perc fields hold G1's percentage share of a G1-plus-G2 total, truncated to int, so
 * 50 means the two sides are even; efficacia fields are bonuses in G1's favour and penalties for
 * G2.
 */
public class BattagliaIndicatore
{
	public tipoIndicatoreBattaglia tipo;
	public String titolo;
	public String descrizione;
	public String url_immagine;
	
	/**
	 * Remaining soldiers times average military strength, then scaled up for one side and down for
	 * the other by efficaciaTotale.
	 */
	public double punteggioSchieramentoG1;
	public double punteggioSchieramentoG2;
	
	/**
	 * Keys looked up in coeffClima and coeffTipoTerreno of every coefficient set; only the first
	 * constructor assigns them.
	 */
	int id_clima;
	int id_territorio;
	
	/**
	 * In the deployment indicator punteggio mirrors punteggioSupremazia; in the hero indicator it
	 * is G1's hero percentage.
	 */
	public int punteggio;
	public int punteggioSchieramento;
	public int punteggioTattiche;
	public int punteggioEventi;
	public int punteggioSupremazia;
	
	/**
	 * Both fall back to 50 when the truncated G1-minus-G2 difference is 0, not when the sum is 0.
	 */
	public int confrontoTattiche;
	public int confrontoEventi;
	public double punteggioEventiG1;
	public double punteggioEventiG2;
	
	public int andamento;
	public String indicatore;
	
	/**
	 * Per-soldier averages weighted by the fraction of soldiers still standing, with G1's share of
	 * each pair stored in the matching confronto field.
	 */
	public int confrontoAttacco;
	public double attaccoMediaG1;
	public double attaccoMediaG2;
	public int confrontoGittata;
	public double gittataMediaG1;
	public double gittataMediaG2;
	public int confrontoDifesa;
	public double difesaMediaG1;
	public double difesaMediaG2;
	public int confrontoVelocita;
	public double velocitaMediaG1;
	public double velocitaMediaG2;
	public double forzaMilitareMediaG1;
	public double forzaMilitareMediaG2;
	public int confrontoForzaMilitare;
	
	/**
	 * G1's percentage of each unit type across both sides, or 0 when neither side fields that
	 * type.
	 */
	public int confrontoUnita_PE;
	public int confrontoUnita_DI;
	public int confrontoUnita_LE;
	public int confrontoUnita_VE;
	public int confrontoUnita_AR;
	
	/**
	 * Assigned only by the hero constructor, to the two hero counts.
	 */
	public double supremaziaTotaleG1;
	public double supremaziaTotaleG2;
	
	public BattagliaSchieramento schieramentoG1;
	public BattagliaSchieramento schieramentoG2;
	
	/**
	 * 1 selects the victory image, 2 the defeat image and any other value the battle image; scores
	 * are recomputed only while it is 0.
	 */
	public int stato;
	
	/**
	 * Each is one of -20, -10, 0, 10, 20 or 30 from calcolaCoefficienteEfficienza; efficaciaTotale
	 * is their sum, so it lies between -100 and 150.
	 */
	public int efficaciaEquipaggiamento;
	public int efficaciaTerreno;
	public int efficaciaMorale;
	public int efficaciaClima;
	public int efficaciaConfronto;
	public int efficaciaTotale;
	
	/**
	 * Inputs to calcolaCoefficienteEfficienza: G1's percentage of each pair of raw scores below,
	 * or 50 when the pair sums to 0.
	 */
	public int percEfficaciaEquipaggiamento;
	public int percEfficaciaTerreno;
	public int percEfficaciaMorale;
	public int percEfficaciaClima;
	public int percEfficaciaConfronto;
	
	/**
	 * Raw per-side inputs for the five efficiencies; the clima and terreno pairs may be rewritten
	 * by the negative-value adjustment before the share is taken.
	 */
	public int punteggioEquipaggiamento_G1;
	public int punteggioEquipaggiamento_G2;
	public int punteggioTerreno_G1;
	public int punteggioTerreno_G2;
	public int punteggioMorale_G1;
	public int punteggioMorale_G2;
	public int punteggioClima_G1;
	public int punteggioClima_G2;
	public int punteggioConfronto_G1;
	public int punteggioConfronto_G2;
	
	/**
	 * One coefficient set per tipoUnitaMilitare, matched to the PE, DI, LE, VE and AR soldier
	 * counts and percentages; both sides are scored with these same tables.
	 */
	EsercitoUnitaCoefficienti euc_PE;
	EsercitoUnitaCoefficienti euc_DI;
	EsercitoUnitaCoefficienti euc_LE;
	EsercitoUnitaCoefficienti euc_VE;
	EsercitoUnitaCoefficienti euc_AR;
	
	/**
	 * Each is 50 when both counts are 0.
	 */
	public int confrontoForzeFeriti;
	public int confrontoForzeRimaste;
	
	/**
	 * Raised or lowered only through modificaPunteggioTattiche; the first constructor starts them
	 * at 0.
	 */
	public double punteggioTatticheG1;
	public double punteggioTatticheG2;
	
	/**
	 * Used for the resource lookups and handed to BattagliaAndamento on every recomputation.
	 */
	Context context;
	
	/**
	 * Both deployments must be non-null, and id_clima and id_territorio must be keys present in
	 * the coefficient tables, because the first computation below reads all of them.
	 */
	public BattagliaIndicatore(tipoIndicatoreBattaglia tipo, BattagliaSchieramento schieramentoG1, BattagliaSchieramento schieramentoG2, int id_clima, int id_territorio, Context cont)
	{
		context = cont;
		this.tipo = tipo;
		this.id_clima = id_clima;
		this.id_territorio = id_territorio;
		
		
		this.euc_PE = new EsercitoUnitaCoefficienti(tipoUnitaMilitare.unita_pesante);
		this.euc_DI = new EsercitoUnitaCoefficienti(tipoUnitaMilitare.unita_distanza);
		this.euc_LE = new EsercitoUnitaCoefficienti(tipoUnitaMilitare.unita_leggera);
		this.euc_VE = new EsercitoUnitaCoefficienti(tipoUnitaMilitare.unita_veloce);
		this.euc_AR = new EsercitoUnitaCoefficienti(tipoUnitaMilitare.unita_artiglieria);
		
		// The keys embed tipo through string concatenation, so each indicator type needs its own
		// _eti and _desc resource entries.
		this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_indicatore_"+this.tipo+"_eti", context);
		this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_indicatore_"+this.tipo+"_desc", context);
		this.schieramentoG1 = schieramentoG1;
		this.schieramentoG2 = schieramentoG2;
		
		// G1 is checked first, so when both sides have no soldiers the defeat image is chosen.
		this.url_immagine = "esercito_schieramento_"+((schieramentoG1.numSoldatiTotali<=0)?"sconfitta":((schieramentoG2.numSoldatiTotali<=0)?"vittoria":"battaglia"));
		
		this.punteggioTatticheG1 = 0;
		this.punteggioTatticheG2 = 0;
		
		// Must follow every assignment above, since it reads both deployments, the ids, the
		// coefficient sets and the tactic points.
		aggiornaPunteggiIndicatore();
	}
	
	/**
	 * Hero-count indicator in which andamento selects the resources and the image; schieramentoG1
	 * and schieramentoG2 stay null, so aggiornaPunteggiIndicatore and the calcolaEfficienza
	 * methods, which dereference them, are not meant to be called on such an object.
	 */
	public BattagliaIndicatore(tipoIndicatoreBattaglia tipo, int andamento, int eroi_G1, int eroi_G2, Context cont)
	{	
		context = cont;
		this.tipo = tipo;
		this.andamento = andamento;
		
		// A G2 with no heroes gives 100 whatever G1 has, including 0, which also keeps the
		// division below from running on a zero total.
		if(eroi_G2==0)
		{
			this.punteggio = 100;
		}
		this.supremaziaTotaleG1 = eroi_G1;
		this.supremaziaTotaleG2 = eroi_G2;
		// G1's share of all heroes, truncated; e.g. 3 and 1 give 3/4*100 = 75, while 1 and 2 give
		// 33.
		if(eroi_G2!=0) this.punteggio = (int)(((double)eroi_G1/(double)(eroi_G1+eroi_G2))*100.0);
		// Title, description and image are all keyed by the numeric andamento value.
		this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_"+String.valueOf(andamento)+"_titolo", context);
		this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_"+String.valueOf(andamento)+"_descrizione", context);
		this.url_immagine = "esercito_unita_"+String.valueOf(andamento);
	}
	
	/**
	 * Only reads stato and sets url_immagine; it changes no scores.
	 */
	public void aggiornaStato()
	{
		if(this.stato==1)
		{
			this.url_immagine = "esercito_schieramento_vittoria";
		}
		else if(this.stato==2)
		{
			this.url_immagine = "esercito_schieramento_sconfitta"; 
		}
		else
		{
			this.url_immagine = "esercito_schieramento_battaglia";
		}
	}
	
	/**
	 * Call after either deployment changes. When stato is 0 it recomputes every comparison and the
	 * supremacy score from the current counts and the tactic and event points; for any other stato
	 * the numbers keep their previous values. In every case the trend is rebuilt from
	 * punteggioSupremazia and the current remaining counts.
	 */
	public void aggiornaPunteggiIndicatore()
	{
		aggiornaStato();
		
		//Se la battaglia è ancora in corso
		if(this.stato==0)
		{
			//Superiorità media di attacco dell'esercito G1 * la forza percentuale rimanente
			this.attaccoMediaG1 = (this.schieramentoG1.numSoldatiTotali<=0)?0:((double)this.schieramentoG1.attacco/this.schieramentoG1.numSoldatiTotali) 
								*  ((double)this.schieramentoG1.numSoldatiRimasti/this.schieramentoG1.numSoldatiTotali);
			// The ternary covers the whole product, so a total of 0 or less gives 0 and no
			// division by zero; e.g. attack 200 over 10 soldiers with 5 remaining gives 20 * 0.5 =
			// 10.
			this.attaccoMediaG2 = (this.schieramentoG2.numSoldatiTotali<=0)?0:((double)this.schieramentoG2.attacco/this.schieramentoG2.numSoldatiTotali) 
								*  ((double)this.schieramentoG2.numSoldatiRimasti/this.schieramentoG2.numSoldatiTotali);
			// When both averages are 0 the division gives NaN, and the int cast turns that into 0
			// rather than 50.
			this.confrontoAttacco = (int)((this.attaccoMediaG1/(this.attaccoMediaG2+this.attaccoMediaG1))*100);
			
			this.gittataMediaG1 = (this.schieramentoG1.numSoldatiTotali<=0)?0:((double)this.schieramentoG1.gittata/this.schieramentoG1.numSoldatiTotali) 
								*  ((double)this.schieramentoG1.numSoldatiRimasti/this.schieramentoG1.numSoldatiTotali);
			this.gittataMediaG2 = (this.schieramentoG2.numSoldatiTotali<=0)?0:((double)this.schieramentoG2.gittata/this.schieramentoG2.numSoldatiTotali) 
								*  ((double)this.schieramentoG2.numSoldatiRimasti/this.schieramentoG2.numSoldatiTotali);
			this.confrontoGittata = (int)((this.gittataMediaG1/(this.gittataMediaG2+this.gittataMediaG1))*100);
			
			this.difesaMediaG1 = (this.schieramentoG1.numSoldatiTotali<=0)?0:((double)this.schieramentoG1.difesa/this.schieramentoG1.numSoldatiTotali) 
								*  ((double)this.schieramentoG1.numSoldatiRimasti/this.schieramentoG1.numSoldatiTotali);
			this.difesaMediaG2 = (this.schieramentoG2.numSoldatiTotali<=0)?0:((double)this.schieramentoG2.difesa/this.schieramentoG2.numSoldatiTotali) 
								*  ((double)this.schieramentoG2.numSoldatiRimasti/this.schieramentoG2.numSoldatiTotali);
			this.confrontoDifesa = (int)((this.difesaMediaG1/(this.difesaMediaG2+this.difesaMediaG1))*100);
			
			this.velocitaMediaG1 = (this.schieramentoG1.numSoldatiTotali<=0)?0:((double)this.schieramentoG1.velocita/this.schieramentoG1.numSoldatiTotali) 
								*  ((double)this.schieramentoG1.numSoldatiRimasti/this.schieramentoG1.numSoldatiTotali);
			this.velocitaMediaG2 = (this.schieramentoG2.numSoldatiTotali<=0)?0:((double)this.schieramentoG2.velocita/this.schieramentoG2.numSoldatiTotali) 
								*  ((double)this.schieramentoG2.numSoldatiRimasti/this.schieramentoG2.numSoldatiTotali);
			// Speed follows the same pattern; G1's speed later weakens G2's strength, and G2's
			// speed weakens G1's.
			this.confrontoVelocita = (int)((this.velocitaMediaG1/(this.velocitaMediaG1+this.velocitaMediaG2))*100);
			
			// La forza militare somma attacco e gittata e sottrae la difesa e metà della velocità dell'avversario
			this.forzaMilitareMediaG1 = (this.attaccoMediaG1-this.difesaMediaG2)+this.gittataMediaG1-(this.velocitaMediaG2/2.0);
			// Strength is lowered by the opposing defence and by half the opposing speed; e.g.
			// attack 10, opposing defence 4, range 3 and opposing speed 6 give 10 - 4 + 3 - 3 = 6.
			// It is then raised to at least the Parametri minimum.
			if(this.forzaMilitareMediaG1<=Parametri.ESERCITO_FORZA_MILITARE_MIN())this.forzaMilitareMediaG1 = Parametri.ESERCITO_FORZA_MILITARE_MIN();
			this.forzaMilitareMediaG2 = (this.attaccoMediaG2-this.difesaMediaG1)+this.gittataMediaG2-(this.velocitaMediaG1/2.0);
			if(this.forzaMilitareMediaG2<=Parametri.ESERCITO_FORZA_MILITARE_MIN())this.forzaMilitareMediaG2 = Parametri.ESERCITO_FORZA_MILITARE_MIN();
			// Because both strengths were floored, this share is taken from the floored values.
			this.confrontoForzaMilitare = (int)((this.forzaMilitareMediaG1/(this.forzaMilitareMediaG1+this.forzaMilitareMediaG2))*100);
			
			// Unlike most comparisons, a unit type absent on both sides gives 0, not 50.
			if(this.schieramentoG1.numSoldati_PE+this.schieramentoG2.numSoldati_PE==0)confrontoUnita_PE = 0;
			else confrontoUnita_PE = (int)(((double)this.schieramentoG1.numSoldati_PE/(double)(this.schieramentoG1.numSoldati_PE+this.schieramentoG2.numSoldati_PE))*100);
			if(this.schieramentoG1.numSoldati_DI+this.schieramentoG2.numSoldati_DI==0)confrontoUnita_DI = 0;
			else confrontoUnita_DI = (int)(((double)this.schieramentoG1.numSoldati_DI/(double)(this.schieramentoG1.numSoldati_DI+this.schieramentoG2.numSoldati_DI))*100);
			if(this.schieramentoG1.numSoldati_LE+this.schieramentoG2.numSoldati_LE==0)confrontoUnita_LE = 0;
			else confrontoUnita_LE = (int)(((double)this.schieramentoG1.numSoldati_LE/(double)(this.schieramentoG1.numSoldati_LE+this.schieramentoG2.numSoldati_LE))*100);
			if(this.schieramentoG1.numSoldati_VE+this.schieramentoG2.numSoldati_VE==0)confrontoUnita_VE = 0;
			else confrontoUnita_VE = (int)(((double)this.schieramentoG1.numSoldati_VE/(double)(this.schieramentoG1.numSoldati_VE+this.schieramentoG2.numSoldati_VE))*100);
			if(this.schieramentoG1.numSoldati_AR+this.schieramentoG2.numSoldati_AR==0)confrontoUnita_AR = 0;
			else confrontoUnita_AR = (int)(((double)this.schieramentoG1.numSoldati_AR/(double)(this.schieramentoG1.numSoldati_AR+this.schieramentoG2.numSoldati_AR))*100);
			
			// Must run before the deployment score below, which reads efficaciaTotale.
			calcolaEfficienzaSchieramenti();
			
			// E.g. 50 remaining soldiers at strength 6 give 300.
			this.punteggioSchieramentoG1 = this.schieramentoG1.numSoldatiRimasti * this.forzaMilitareMediaG1;
			this.punteggioSchieramentoG2 = this.schieramentoG2.numSoldatiRimasti * this.forzaMilitareMediaG2;
			// A single efficaciaTotale moves the two sides in opposite directions: with 300 each
			// and a total of 20, G1 becomes 360 and G2 240, so punteggioSchieramento is
			// 360/600*100 = 60.
			this.punteggioSchieramentoG1 = this.punteggioSchieramentoG1+(this.efficaciaTotale*this.punteggioSchieramentoG1/100);
			this.punteggioSchieramentoG2 = this.punteggioSchieramentoG2+(-this.efficaciaTotale*this.punteggioSchieramentoG2/100);
			this.punteggioSchieramento = (int)((this.punteggioSchieramentoG1/(this.punteggioSchieramentoG1+this.punteggioSchieramentoG2))*100.0);			
			
			// A raw difference, not a share; it is added unchanged to the supremacy score below.
			this.punteggioTattiche = (int)(this.punteggioTatticheG1 - this.punteggioTatticheG2);
			if(this.punteggioTattiche==0)this.confrontoTattiche = 50;
			else this.confrontoTattiche = (int)((this.punteggioTatticheG1/(this.punteggioTatticheG1+this.punteggioTatticheG2))*100);
			
			this.punteggioEventi = (int)(this.punteggioEventiG1 - this.punteggioEventiG2);
			if(this.punteggioEventi==0)this.confrontoEventi = 50;
			else this.confrontoEventi = (int)((this.punteggioEventiG1/(this.punteggioEventiG1+this.punteggioEventiG2))*100);
			
			// The deployment percentage is summed with the raw tactic and event differences, so
			// the result can leave the 0 to 100 range; e.g. 60 + 15 - 5 = 70, but 60 + 50 gives
			// 110.
			punteggio = this.punteggioSupremazia = this.punteggioSchieramento + this.punteggioTattiche + this.punteggioEventi;
			
			// 50 when neither side has wounded; otherwise G1's share of all wounded.
			if(this.schieramentoG1.numSoldatiFeriti==0 && this.schieramentoG2.numSoldatiFeriti==0) this.confrontoForzeFeriti = 50;
			else this.confrontoForzeFeriti = (int)(((double)(this.schieramentoG1.numSoldatiFeriti)/(double)(this.schieramentoG1.numSoldatiFeriti+this.schieramentoG2.numSoldatiFeriti))*100);
			
			if(this.schieramentoG1.numSoldatiRimasti==0 && this.schieramentoG2.numSoldatiRimasti==0) this.confrontoForzeRimaste = 50;
			else this.confrontoForzeRimaste = (int)(((double)(this.schieramentoG1.numSoldatiRimasti)/(double)(this.schieramentoG1.numSoldatiRimasti+this.schieramentoG2.numSoldatiRimasti))*100);
		}
		
		//Aggiorno l'andamento della battaglia
		BattagliaAndamento andamento = new BattagliaAndamento(this.punteggioSupremazia, this.schieramentoG1.numSoldatiRimasti, this.schieramentoG2.numSoldatiRimasti, context);
		// Runs for every stato, copying the trend and its text from the new BattagliaAndamento.
		this.andamento = andamento.andamento;
		this.indicatore = andamento.indicatore;
	}
	
	/**
	 * punteggio may be negative; every call is followed by a full recomputation of all indicators.
	 */
	public void modificaPunteggioTattiche(int punteggio, boolean giocatore_G1)
	{
		if(giocatore_G1)this.punteggioTatticheG1+=punteggio;
		else this.punteggioTatticheG2+=punteggio;
		aggiornaPunteggiIndicatore();
	}
	
	/**
	 * For each side, multiplies each unit type's climate coefficient by that type's truncated
	 * percentage in the deployment and sums the five products. Negative sums are then adjusted
	 * before G1's share is turned into a bonus.
	 */
	public void calcolaEfficienzaClima(int id_clima)
	{		
		// perc values are cast to int before multiplying, so fractions are dropped; e.g. 33.7
		// counts as 33.
		this.punteggioClima_G1 = this.euc_PE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG1.perc_PE + 
								 this.euc_DI.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG1.perc_DI + 
								 this.euc_LE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG1.perc_LE + 
								 this.euc_VE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG1.perc_VE + 
								 this.euc_AR.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG1.perc_AR;
		
		this.punteggioClima_G2 = this.euc_PE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG2.perc_PE + 
								 this.euc_DI.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG2.perc_DI + 
								 this.euc_LE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG2.perc_LE + 
								 this.euc_VE.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG2.perc_VE + 
								 this.euc_AR.coeffClima.get(id_clima).intValue()*(int)this.schieramentoG2.perc_AR;
		
		// Controllo le condizioni se entrambi hanno efficienza negativa
		if(this.punteggioClima_G1<0 && this.punteggioClima_G2<0)
		{
			// When both are negative, the less negative side gets the gap and the other gets 0;
			// e.g. G1 -30 and G2 -10 give diff 20, so G1 becomes 0 and G2 20, a G1 share of 0%.
			int diff = Math.abs(this.punteggioClima_G1-this.punteggioClima_G2);
			
			if(this.punteggioClima_G1<this.punteggioClima_G2)
			{
				this.punteggioClima_G1 = 0;
				this.punteggioClima_G2 = diff;
			}
			else
			{
				this.punteggioClima_G1 = diff;
				this.punteggioClima_G2 = 0;
			}
		}
		// Se G1 è negativo e G2 è positivo... ne sommo il valore assoluto a G2
		if(this.punteggioClima_G1<0 && this.punteggioClima_G2>0)
		{
			// The negative side stays negative; e.g. G1 -10 and G2 30 make G2 40, the sum 30 and
			// the share (-10/30)*100 = -33, which the coefficient mapping treats as 20 or less,
			// giving -20.
			this.punteggioClima_G2 += Math.abs(this.punteggioClima_G1);
		}
		// Se G2 è negativo e G1 è positivo... ne sommo il valore assoluto a G1
		if(this.punteggioClima_G2<0 && this.punteggioClima_G1>0)
		{
			this.punteggioClima_G1 += Math.abs(this.punteggioClima_G2);
		}
		
		// Also reached when both started equal and negative, since diff is then 0 and both become
		// 0.
		if( (this.punteggioClima_G1+this.punteggioClima_G2)==0 )this.percEfficaciaClima = 50;
		else this.percEfficaciaClima = (int)(((double)this.punteggioClima_G1/(double)(this.punteggioClima_G1+this.punteggioClima_G2))*100.0);
		
		this.efficaciaClima = calcolaCoefficienteEfficienza(this.percEfficaciaClima);
	}
	
	/**
	 * Same steps as calcolaEfficienzaClima, but using coeffTipoTerreno and id_territorio and
	 * writing the terreno fields.
	 */
	public void calcolaEfficienzaTerritorio(int id_territorio)
	{
		this.punteggioTerreno_G1 = this.euc_PE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG1.perc_PE + 
								 this.euc_DI.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG1.perc_DI + 
								 this.euc_LE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG1.perc_LE + 
								 this.euc_VE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG1.perc_VE + 
								 this.euc_AR.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG1.perc_AR;
		
		this.punteggioTerreno_G2 = this.euc_PE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG2.perc_PE + 
								 this.euc_DI.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG2.perc_DI + 
								 this.euc_LE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG2.perc_LE + 
								 this.euc_VE.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG2.perc_VE + 
								 this.euc_AR.coeffTipoTerreno.get(id_territorio).intValue()*(int)this.schieramentoG2.perc_AR;
		
		// Controllo le condizioni se entrambi hanno efficienza negativa
		if(this.punteggioTerreno_G1<0 && this.punteggioTerreno_G2<0)
		{
			// Same rule as for climate: the more negative side becomes 0 and the other becomes the
			// gap.
			int diff = Math.abs(this.punteggioTerreno_G1-this.punteggioTerreno_G2);
			
			if(this.punteggioTerreno_G1<this.punteggioTerreno_G2)
			{
				this.punteggioTerreno_G1 = 0;
				this.punteggioTerreno_G2 = diff;
			}
			else
			{
				this.punteggioTerreno_G1 = diff;
				this.punteggioTerreno_G2 = 0;
			}
		}
		
		// Se G1 è negativo e G2 è positivo... ne sommo il valore assoluto a G2
		if(this.punteggioTerreno_G1<0 && this.punteggioTerreno_G2>0)
		{
			this.punteggioTerreno_G2 += Math.abs(this.punteggioTerreno_G1);
		}
		// Se G2 è negativo e G1 è positivo... ne sommo il valore assoluto a G1
		if(this.punteggioTerreno_G2<0 && this.punteggioTerreno_G1>0)
		{
			this.punteggioTerreno_G1 += Math.abs(this.punteggioTerreno_G2);
		}
		
		// 50 when the adjusted terrain scores sum to 0.
		if( (this.punteggioTerreno_G1+this.punteggioTerreno_G2)==0 )this.percEfficaciaTerreno = 50;
		else this.percEfficaciaTerreno = (int)(((double)this.punteggioTerreno_G1/(double)(this.punteggioTerreno_G1+this.punteggioTerreno_G2))*100.0);
		
		this.efficaciaTerreno = calcolaCoefficienteEfficienza(this.percEfficaciaTerreno);
	}
	
	/**
	 * G1's share of the summed morale, turned into a bonus.
	 */
	public void calcolaEfficienzaMorale()
	{
		this.punteggioMorale_G1 = this.schieramentoG1.morale;
		this.punteggioMorale_G2 = this.schieramentoG2.morale;
		
		// 50 when both morale values sum to 0.
		if((this.punteggioMorale_G1+this.punteggioMorale_G2)==0)this.percEfficaciaMorale = 50;
		else this.percEfficaciaMorale = (int)(((double)this.punteggioMorale_G1/(double)(this.punteggioMorale_G1+this.punteggioMorale_G2))*100.0);
		
		this.efficaciaMorale = calcolaCoefficienteEfficienza(this.percEfficaciaMorale);
	}
	
	/**
	 * Same as calcolaEfficienzaMorale, but using each deployment's equipaggiamento.
	 */
	public void calcolaEfficienzaEquipaggiamento()
	{
		this.punteggioEquipaggiamento_G1 = this.schieramentoG1.equipaggiamento;
		this.punteggioEquipaggiamento_G2 = this.schieramentoG2.equipaggiamento;
		
		if((this.punteggioEquipaggiamento_G1+this.punteggioEquipaggiamento_G2)==0)this.percEfficaciaEquipaggiamento = 50;
		else this.percEfficaciaEquipaggiamento = (int)(((double)this.punteggioEquipaggiamento_G1/(double)(this.punteggioEquipaggiamento_G1+this.punteggioEquipaggiamento_G2))*100.0);
		
		this.efficaciaEquipaggiamento = calcolaCoefficienteEfficienza(this.percEfficaciaEquipaggiamento);
	}
	
	/**
	 * For each of G1's unit types, adds the coeffControBersaglio value for every target type G2
	 * fields, scaled by the ratio of attacking to target soldiers. G2 is scored the same way
	 * against G1 with the same tables, and G1's share of the two totals becomes the bonus.
	 */
	public void calcolaEfficienzaConfrontoSuperiorita()
	{
		// Keys 1 to 5 of coeffControBersaglio are used for target types PE, DI, LE, VE and AR in
		// that order. Each target is skipped when the opponent has none of it, which keeps every
		// division away from zero.
		int confrontoG1_PE = 0;
		if(this.schieramentoG2.numSoldati_PE > 0)
		{
			// Integer arithmetic runs left to right: coefficient times attackers, divided with
			// truncation by targets, then times 100; e.g. coefficient 2 with 5 against 3 gives
			// 10/3 = 3, then 300.
			confrontoG1_PE += this.euc_PE.coeffControBersaglio.get(1).intValue()*this.schieramentoG1.numSoldati_PE/this.schieramentoG2.numSoldati_PE*100;
		}
		if(this.schieramentoG2.numSoldati_DI > 0)
		{
			confrontoG1_PE += this.euc_PE.coeffControBersaglio.get(2).intValue()*this.schieramentoG1.numSoldati_PE/this.schieramentoG2.numSoldati_DI*100;
		}
		if(this.schieramentoG2.numSoldati_LE > 0)
		{
			confrontoG1_PE += this.euc_PE.coeffControBersaglio.get(3).intValue()*this.schieramentoG1.numSoldati_PE/this.schieramentoG2.numSoldati_LE*100;
		}
		if(this.schieramentoG2.numSoldati_VE > 0)
		{
			confrontoG1_PE += this.euc_PE.coeffControBersaglio.get(4).intValue()*this.schieramentoG1.numSoldati_PE/this.schieramentoG2.numSoldati_VE*100;
		}
		if(this.schieramentoG2.numSoldati_AR > 0)
		{
			confrontoG1_PE += this.euc_PE.coeffControBersaglio.get(5).intValue()*this.schieramentoG1.numSoldati_PE/this.schieramentoG2.numSoldati_AR*100;
		}
		
		
		int confrontoG1_DI = 0;
		if(this.schieramentoG2.numSoldati_PE > 0)
		{
			confrontoG1_DI += this.euc_DI.coeffControBersaglio.get(1).intValue()*this.schieramentoG1.numSoldati_DI/this.schieramentoG2.numSoldati_PE*100;
		}
		if(this.schieramentoG2.numSoldati_DI > 0)
		{
			confrontoG1_DI += this.euc_DI.coeffControBersaglio.get(2).intValue()*this.schieramentoG1.numSoldati_DI/this.schieramentoG2.numSoldati_DI*100;
		}
		if(this.schieramentoG2.numSoldati_LE > 0)
		{
			confrontoG1_DI += this.euc_DI.coeffControBersaglio.get(3).intValue()*this.schieramentoG1.numSoldati_DI/this.schieramentoG2.numSoldati_LE*100;
		}
		if(this.schieramentoG2.numSoldati_VE > 0)
		{
			confrontoG1_DI += this.euc_DI.coeffControBersaglio.get(4).intValue()*this.schieramentoG1.numSoldati_DI/this.schieramentoG2.numSoldati_VE*100;
		}
		if(this.schieramentoG2.numSoldati_AR > 0)
		{
			confrontoG1_DI += this.euc_DI.coeffControBersaglio.get(5).intValue()*this.schieramentoG1.numSoldati_DI/this.schieramentoG2.numSoldati_AR*100;
		}
		
		
		int confrontoG1_LE = 0;
		if(this.schieramentoG2.numSoldati_PE > 0)
		{
			confrontoG1_LE += this.euc_LE.coeffControBersaglio.get(1).intValue()*this.schieramentoG1.numSoldati_LE/this.schieramentoG2.numSoldati_PE*100;
		}
		if(this.schieramentoG2.numSoldati_DI > 0)
		{
			confrontoG1_LE += this.euc_LE.coeffControBersaglio.get(2).intValue()*this.schieramentoG1.numSoldati_LE/this.schieramentoG2.numSoldati_DI*100;
		}
		if(this.schieramentoG2.numSoldati_LE > 0)
		{
			confrontoG1_LE += this.euc_LE.coeffControBersaglio.get(3).intValue()*this.schieramentoG1.numSoldati_LE/this.schieramentoG2.numSoldati_LE*100;
		}
		if(this.schieramentoG2.numSoldati_VE > 0)
		{
			confrontoG1_LE += this.euc_LE.coeffControBersaglio.get(4).intValue()*this.schieramentoG1.numSoldati_LE/this.schieramentoG2.numSoldati_VE*100;
		}
		if(this.schieramentoG2.numSoldati_AR > 0)
		{
			confrontoG1_LE += this.euc_LE.coeffControBersaglio.get(5).intValue()*this.schieramentoG1.numSoldati_LE/this.schieramentoG2.numSoldati_AR*100;
		}
		
		
		int confrontoG1_VE = 0;
		if(this.schieramentoG2.numSoldati_PE > 0)
		{
			confrontoG1_VE += this.euc_VE.coeffControBersaglio.get(1).intValue()*this.schieramentoG1.numSoldati_VE/this.schieramentoG2.numSoldati_PE*100;
		}
		if(this.schieramentoG2.numSoldati_DI > 0)
		{
			confrontoG1_VE += this.euc_VE.coeffControBersaglio.get(2).intValue()*this.schieramentoG1.numSoldati_VE/this.schieramentoG2.numSoldati_DI*100;
		}
		if(this.schieramentoG2.numSoldati_LE > 0)
		{
			confrontoG1_VE += this.euc_VE.coeffControBersaglio.get(3).intValue()*this.schieramentoG1.numSoldati_VE/this.schieramentoG2.numSoldati_LE*100;
		}
		if(this.schieramentoG2.numSoldati_VE > 0)
		{
			confrontoG1_VE += this.euc_VE.coeffControBersaglio.get(4).intValue()*this.schieramentoG1.numSoldati_VE/this.schieramentoG2.numSoldati_VE*100;
		}
		if(this.schieramentoG2.numSoldati_AR > 0)
		{
			confrontoG1_VE += this.euc_VE.coeffControBersaglio.get(5).intValue()*this.schieramentoG1.numSoldati_VE/this.schieramentoG2.numSoldati_AR*100;
		}
		
		
		int confrontoG1_AR = 0;
		if(this.schieramentoG2.numSoldati_PE > 0)
		{
			confrontoG1_AR += this.euc_AR.coeffControBersaglio.get(1).intValue()*this.schieramentoG1.numSoldati_AR/this.schieramentoG2.numSoldati_PE*100;
		}
		if(this.schieramentoG2.numSoldati_DI > 0)
		{
			confrontoG1_AR += this.euc_AR.coeffControBersaglio.get(2).intValue()*this.schieramentoG1.numSoldati_AR/this.schieramentoG2.numSoldati_DI*100;
		}
		if(this.schieramentoG2.numSoldati_LE > 0)
		{
			confrontoG1_AR += this.euc_AR.coeffControBersaglio.get(3).intValue()*this.schieramentoG1.numSoldati_AR/this.schieramentoG2.numSoldati_LE*100;
		}
		if(this.schieramentoG2.numSoldati_VE > 0)
		{
			confrontoG1_AR += this.euc_AR.coeffControBersaglio.get(4).intValue()*this.schieramentoG1.numSoldati_AR/this.schieramentoG2.numSoldati_VE*100;
		}
		if(this.schieramentoG2.numSoldati_AR > 0)
		{
			confrontoG1_AR += this.euc_AR.coeffControBersaglio.get(5).intValue()*this.schieramentoG1.numSoldati_AR/this.schieramentoG2.numSoldati_AR*100;
		}
		
		
		// G2's terms mirror G1's, with the counts swapped and the same coefficient sets.
		int confrontoG2_PE = 0;
		if(this.schieramentoG1.numSoldati_PE > 0)
		{
			confrontoG2_PE += this.euc_PE.coeffControBersaglio.get(1).intValue()*this.schieramentoG2.numSoldati_PE/this.schieramentoG1.numSoldati_PE*100;
		}
		if(this.schieramentoG1.numSoldati_DI > 0)
		{
			confrontoG2_PE += this.euc_PE.coeffControBersaglio.get(2).intValue()*this.schieramentoG2.numSoldati_PE/this.schieramentoG1.numSoldati_DI*100;
		}
		if(this.schieramentoG1.numSoldati_LE > 0)
		{
			confrontoG2_PE += this.euc_PE.coeffControBersaglio.get(3).intValue()*this.schieramentoG2.numSoldati_PE/this.schieramentoG1.numSoldati_LE*100;
		}
		if(this.schieramentoG1.numSoldati_VE > 0)
		{
			confrontoG2_PE += this.euc_PE.coeffControBersaglio.get(4).intValue()*this.schieramentoG2.numSoldati_PE/this.schieramentoG1.numSoldati_VE*100;
		}
		if(this.schieramentoG1.numSoldati_AR > 0)
		{
			confrontoG2_PE += this.euc_PE.coeffControBersaglio.get(5).intValue()*this.schieramentoG2.numSoldati_PE/this.schieramentoG1.numSoldati_AR*100;
		}
		
		
		int confrontoG2_DI = 0;
		if(this.schieramentoG1.numSoldati_PE > 0)
		{
			confrontoG2_DI += this.euc_DI.coeffControBersaglio.get(1).intValue()*this.schieramentoG2.numSoldati_DI/this.schieramentoG1.numSoldati_PE*100;
		}
		if(this.schieramentoG1.numSoldati_DI > 0)
		{
			confrontoG2_DI += this.euc_DI.coeffControBersaglio.get(2).intValue()*this.schieramentoG2.numSoldati_DI/this.schieramentoG1.numSoldati_DI*100;
		}
		if(this.schieramentoG1.numSoldati_LE > 0)
		{
			confrontoG2_DI += this.euc_DI.coeffControBersaglio.get(3).intValue()*this.schieramentoG2.numSoldati_DI/this.schieramentoG1.numSoldati_LE*100;
		}
		if(this.schieramentoG1.numSoldati_VE > 0)
		{
			confrontoG2_DI += this.euc_DI.coeffControBersaglio.get(4).intValue()*this.schieramentoG2.numSoldati_DI/this.schieramentoG1.numSoldati_VE*100;
		}
		if(this.schieramentoG1.numSoldati_AR > 0)
		{
			confrontoG2_DI += this.euc_DI.coeffControBersaglio.get(5).intValue()*this.schieramentoG2.numSoldati_DI/this.schieramentoG1.numSoldati_AR*100;
		}
		
		
		int confrontoG2_LE = 0;
		if(this.schieramentoG1.numSoldati_PE > 0)
		{
			confrontoG2_LE += this.euc_LE.coeffControBersaglio.get(1).intValue()*this.schieramentoG2.numSoldati_LE/this.schieramentoG1.numSoldati_PE*100;
		}
		if(this.schieramentoG1.numSoldati_DI > 0)
		{
			confrontoG2_LE += this.euc_LE.coeffControBersaglio.get(2).intValue()*this.schieramentoG2.numSoldati_LE/this.schieramentoG1.numSoldati_DI*100;
		}
		if(this.schieramentoG1.numSoldati_LE > 0)
		{
			confrontoG2_LE += this.euc_LE.coeffControBersaglio.get(3).intValue()*this.schieramentoG2.numSoldati_LE/this.schieramentoG1.numSoldati_LE*100;
		}
		if(this.schieramentoG1.numSoldati_VE > 0)
		{
			confrontoG2_LE += this.euc_LE.coeffControBersaglio.get(4).intValue()*this.schieramentoG2.numSoldati_LE/this.schieramentoG1.numSoldati_VE*100;
		}
		if(this.schieramentoG1.numSoldati_AR > 0)
		{
			confrontoG2_LE += this.euc_LE.coeffControBersaglio.get(5).intValue()*this.schieramentoG2.numSoldati_LE/this.schieramentoG1.numSoldati_AR*100;
		}
		
		
		int confrontoG2_VE = 0;
		if(this.schieramentoG1.numSoldati_PE > 0)
		{
			confrontoG2_VE += this.euc_VE.coeffControBersaglio.get(1).intValue()*this.schieramentoG2.numSoldati_VE/this.schieramentoG1.numSoldati_PE*100;
		}
		if(this.schieramentoG1.numSoldati_DI > 0)
		{
			confrontoG2_VE += this.euc_VE.coeffControBersaglio.get(2).intValue()*this.schieramentoG2.numSoldati_VE/this.schieramentoG1.numSoldati_DI*100;
		}
		if(this.schieramentoG1.numSoldati_LE > 0)
		{
			confrontoG2_VE += this.euc_VE.coeffControBersaglio.get(3).intValue()*this.schieramentoG2.numSoldati_VE/this.schieramentoG1.numSoldati_LE*100;
		}
		if(this.schieramentoG1.numSoldati_VE > 0)
		{
			confrontoG2_VE += this.euc_VE.coeffControBersaglio.get(4).intValue()*this.schieramentoG2.numSoldati_VE/this.schieramentoG1.numSoldati_VE*100;
		}
		if(this.schieramentoG1.numSoldati_AR > 0)
		{
			confrontoG2_VE += this.euc_VE.coeffControBersaglio.get(5).intValue()*this.schieramentoG2.numSoldati_VE/this.schieramentoG1.numSoldati_AR*100;
		}
		
		
		int confrontoG2_AR = 0;
		if(this.schieramentoG1.numSoldati_PE > 0)
		{
			confrontoG2_AR += this.euc_AR.coeffControBersaglio.get(1).intValue()*this.schieramentoG2.numSoldati_AR/this.schieramentoG1.numSoldati_PE*100;
		}
		if(this.schieramentoG1.numSoldati_DI > 0)
		{
			confrontoG2_AR += this.euc_AR.coeffControBersaglio.get(2).intValue()*this.schieramentoG2.numSoldati_AR/this.schieramentoG1.numSoldati_DI*100;
		}
		if(this.schieramentoG1.numSoldati_LE > 0)
		{
			confrontoG2_AR += this.euc_AR.coeffControBersaglio.get(3).intValue()*this.schieramentoG2.numSoldati_AR/this.schieramentoG1.numSoldati_LE*100;
		}
		if(this.schieramentoG1.numSoldati_VE > 0)
		{
			confrontoG2_AR += this.euc_AR.coeffControBersaglio.get(4).intValue()*this.schieramentoG2.numSoldati_AR/this.schieramentoG1.numSoldati_VE*100;
		}
		if(this.schieramentoG1.numSoldati_AR > 0)
		{
			confrontoG2_AR += this.euc_AR.coeffControBersaglio.get(5).intValue()*this.schieramentoG2.numSoldati_AR/this.schieramentoG1.numSoldati_AR*100;
		}
		
		this.punteggioConfronto_G1 = confrontoG1_PE + confrontoG1_DI + confrontoG1_LE + confrontoG1_VE + confrontoG1_AR;
		this.punteggioConfronto_G2 = confrontoG2_PE + confrontoG2_DI + confrontoG2_LE + confrontoG2_VE + confrontoG2_AR;
		
		// 50 when both totals are 0; e.g. if G2 has no soldiers, every G1 target is skipped and
		// every G2 term has 0 attackers.
		if( (this.punteggioConfronto_G1+this.punteggioConfronto_G2)==0 )this.percEfficaciaConfronto = 50;
		else this.percEfficaciaConfronto = (int)(((double)this.punteggioConfronto_G1/(double)(this.punteggioConfronto_G1+this.punteggioConfronto_G2))*100.0);
		
		this.efficaciaConfronto = calcolaCoefficienteEfficienza(this.percEfficaciaConfronto);
	}
	
	/**
	 * The five calls write separate fields and read only the deployments, ids and coefficient
	 * sets, so their order does not change the result.
	 */
	public void calcolaEfficienzaSchieramenti()
	{
		calcolaEfficienzaMorale();
		calcolaEfficienzaEquipaggiamento();
		calcolaEfficienzaConfrontoSuperiorita();
		calcolaEfficienzaClima(this.id_clima);
		calcolaEfficienzaTerritorio(this.id_territorio);
		
		this.efficaciaTotale = this.efficaciaMorale + this.efficaciaEquipaggiamento + this.efficaciaClima + this.efficaciaTerreno + this.efficaciaConfronto;
	}
	
	/**
	 * Maps a G1 percentage to a bonus: 20 or less gives -20, 21 to 40 gives -10, 41 to 60 gives 0,
	 * 61 to 80 gives 10, 81 to 99 keeps the default 20, and 100 or more gives 30; e.g. 75 gives 10
	 * and 90 gives 20.
	 */
	public static int calcolaCoefficienteEfficienza(int perc)
	{
		// This default is returned only for values from 81 to 99, which no branch below matches.
		int coeff = 20;
		
		if(perc<=20)
		{
			coeff = -20;
		}
		else if(perc>20 && perc<=40)
		{
			coeff = -10;
		}
		else if(perc>40 && perc<=60)
		{
			coeff = 0;
		}
		else if(perc>60 && perc<=80)
		{
			coeff = 10;
		}
		else if(perc>=100)
		{
			// Reached only for 100 or more, including the 100 a calcolaEfficienza method gets when
			// G2's value is 0 and G1's is not.
			coeff = 30;
		}
		
		return coeff;
	}
}
