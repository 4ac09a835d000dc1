/*
 * Splits one analysed army into five battle sectors according to a chosen formation. The
 * constructor first fills a table of percentages for the formation. It then creates the centre,
 * right wing, left wing, vanguard and rearguard sectors, each built from the same morale,
 * equipment and nID. Finally it gives each sector its percentage of every unit type's count and of
 * that type's attack, defence, speed and range figures. The percentage fields are the state shared
 * between calcolaPesoSchieramenti and distribuisciSoldati, so the table must be filled before
 * distribution runs, while generaFormazione is a static helper that turns an integer code into a
 * formation value.
 */
package com.talbeto.medievaldynasty.model.droid;

/**
* La classe è responsabile del disporre le truppe in base alla tipologia di formazione
**/

public class BattagliaFormazione {
	
	/**
	 * Percentage of each unit type (row prefix PE, DI, LE, VE, AR) sent to each of the five
	 * sectors; they stay zero until calcolaPesoSchieramenti sets them, and in every formation
	 * handled there the five values of one row sum to 100.
	 */
	int perc_PE_Centro,perc_PE_AlaDestra,perc_PE_AlaSinistra,perc_PE_Avanguardia,perc_PE_Retroguardia;
	int perc_DI_Centro,perc_DI_AlaDestra,perc_DI_AlaSinistra,perc_DI_Avanguardia,perc_DI_Retroguardia;
	int perc_LE_Centro,perc_LE_AlaDestra,perc_LE_AlaSinistra,perc_LE_Avanguardia,perc_LE_Retroguardia;
	int perc_VE_Centro,perc_VE_AlaDestra,perc_VE_AlaSinistra,perc_VE_Avanguardia,perc_VE_Retroguardia;
	int perc_AR_Centro,perc_AR_AlaDestra,perc_AR_AlaSinistra,perc_AR_Avanguardia,perc_AR_Retroguardia;
	
	/**
	 * Source of the unit counts and per-type attack, defence, speed and range figures read during
	 * distribution, and of the morale and equipment passed to every sector.
	 */
	EsercitoAnalisi ea;
	/**
	 * Formation that selects which percentage table calcolaPesoSchieramenti writes; it is set once
	 * in the constructor, before that call.
	 */
	tipoFormazione formazione;
	
	/**
	 * Public so callers can read the five sectors once construction has finished filling them.
	 */
	public BattagliaSchieramento centro, alaDestra, alaSinistra, avanguardia, retroguardia;
	
	//costruttore
	public BattagliaFormazione(tipoFormazione f, EsercitoAnalisi esercitoAnalisi, int nID){
		ea = esercitoAnalisi;
		formazione = f;
		// Percentages are computed before the sectors are filled because distribuisciSoldati reads
		// them; left at their default of zero, every share would be zero.
		calcolaPesoSchieramenti();
		// The five sectors receive identical morale, equipment and nID and differ only in the
		// soldiers added to them afterwards.
		centro=new BattagliaSchieramento(ea.deEsercito.morale, ea.deEsercito.equipaggiamento,nID);
		alaDestra=new BattagliaSchieramento(ea.deEsercito.morale, ea.deEsercito.equipaggiamento,nID);
		alaSinistra=new BattagliaSchieramento(ea.deEsercito.morale, ea.deEsercito.equipaggiamento,nID);
		avanguardia=new BattagliaSchieramento(ea.deEsercito.morale, ea.deEsercito.equipaggiamento,nID);
		retroguardia=new BattagliaSchieramento(ea.deEsercito.morale, ea.deEsercito.equipaggiamento,nID);
		
		// Runs last because it calls aggiungiSoldati on all five sectors, which would throw a
		// NullPointerException if any sector were still unassigned.
		distribuisciSoldati();
	}
	
	//componi la formazione partendo da un codice a def
	public static tipoFormazione generaFormazione (int cod){
		// Default kept for any code outside 1 to 7, such as 0, 8 or a negative number, so the
		// method never returns null.
		tipoFormazione tf=tipoFormazione.attacco_bilanciato;
		// No code maps to difesa_alasinistra, difesa_aladestra or difesa_centrale; those
		// formations are reached only by passing the enum value to the constructor directly.
		switch(cod){
			case 1: tf=tipoFormazione.attacco_bilanciato; break;
			case 2: tf=tipoFormazione.assalto_centrale; break;
			case 3: tf=tipoFormazione.attacco_tenaglia; break;
			case 4: tf=tipoFormazione.attacco_sorpresa; break;
			case 5: tf=tipoFormazione.sfondamento_alasinistra; break;
			case 6: tf=tipoFormazione.sfondamento_aladestra; break;
			case 7: tf=tipoFormazione.triplice_attacco; break;
		}
		return tf;
	}
	
	//distribuisci le unita tra i vari schieramenti in percentuale del totale
	public void calcolaPesoSchieramenti (){
		// Switching on a null formazione throws a NullPointerException; a value without a case
		// leaves the fields unchanged, which on the first call means all zero.
		switch (formazione){
		// Every type is spread evenly at 20 percent per sector, so 50 units of a type become 10 in
		// each sector.
		case attacco_bilanciato:
				perc_PE_Avanguardia=20;
				perc_PE_AlaDestra=20;
				perc_PE_Centro=20;
				perc_PE_AlaSinistra=20;
				perc_PE_Retroguardia=20;
				
				perc_LE_Avanguardia=20;
				perc_LE_AlaDestra=20;
				perc_LE_Centro=20;
				perc_LE_AlaSinistra=20;
				perc_LE_Retroguardia=20;
				
				perc_DI_Avanguardia=20;
				perc_DI_AlaDestra=20;
				perc_DI_Centro=20;
				perc_DI_AlaSinistra=20;
				perc_DI_Retroguardia=20;
				
				perc_VE_Avanguardia=20;
				perc_VE_AlaDestra=20;
				perc_VE_Centro=20;
				perc_VE_AlaSinistra=20;
				perc_VE_Retroguardia=20;
				
				perc_AR_Avanguardia=20;
				perc_AR_AlaDestra=20;
				perc_AR_Centro=20;
				perc_AR_AlaSinistra=20;
				perc_AR_Retroguardia=20; break;
		// Most of each type goes to the centre; for example 50 PE give 30 to the centre and 5 to
		// each of the other four sectors.
		case assalto_centrale:
				perc_PE_Avanguardia=10;
				perc_PE_AlaDestra=10;
				perc_PE_Centro=60;
				perc_PE_AlaSinistra=10;
				perc_PE_Retroguardia=10;
				
				perc_LE_Avanguardia=15;
				perc_LE_AlaDestra=15;
				perc_LE_Centro=40;
				perc_LE_AlaSinistra=15;
				perc_LE_Retroguardia=15;
				
				perc_DI_Avanguardia=15;
				perc_DI_AlaDestra=15;
				perc_DI_Centro=40;
				perc_DI_AlaSinistra=15;
				perc_DI_Retroguardia=15;
				
				perc_VE_Avanguardia=15;
				perc_VE_AlaDestra=15;
				perc_VE_Centro=40;
				perc_VE_AlaSinistra=15;
				perc_VE_Retroguardia=15;
				
				perc_AR_Avanguardia=15;
				perc_AR_AlaDestra=15;
				perc_AR_Centro=40;
				perc_AR_AlaSinistra=15;
				perc_AR_Retroguardia=15; break;
		// Weight goes to the two wings; VE puts 40 percent on each wing, so 20 VE yield 8 per
		// wing, 2 in the centre and 1 each in vanguard and rearguard.
		case attacco_tenaglia:
				perc_PE_Avanguardia=15;
				perc_PE_AlaDestra=25;
				perc_PE_Centro=20;
				perc_PE_AlaSinistra=25;
				perc_PE_Retroguardia=15;
				
				perc_LE_Avanguardia=15;
				perc_LE_AlaDestra=25;
				perc_LE_Centro=20;
				perc_LE_AlaSinistra=25;
				perc_LE_Retroguardia=15;
				
				perc_DI_Avanguardia=15;
				perc_DI_AlaDestra=25;
				perc_DI_Centro=20;
				perc_DI_AlaSinistra=25;
				perc_DI_Retroguardia=15;
				
				perc_VE_Avanguardia=5;
				perc_VE_AlaDestra=40;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=40;
				perc_VE_Retroguardia=5;
				
				perc_AR_Avanguardia=25;
				perc_AR_AlaDestra=15;
				perc_AR_Centro=20;
				perc_AR_AlaSinistra=25;
				perc_AR_Retroguardia=15; break;
		// VE is concentrated in the vanguard at 75 percent, so 40 VE become 30 in front, 4 in the
		// centre and 2 in each other sector, while LE is spread at 30 percent across the centre
		// and both wings.
		case attacco_sorpresa:
				perc_PE_Avanguardia=25;
				perc_PE_AlaDestra=25;
				perc_PE_Centro=20;
				perc_PE_AlaSinistra=25;
				perc_PE_Retroguardia=5;

				perc_LE_Avanguardia=5;
				perc_LE_AlaDestra=30;
				perc_LE_Centro=30;
				perc_LE_AlaSinistra=30;
				perc_LE_Retroguardia=5;
				
				perc_DI_Avanguardia=25;
				perc_DI_AlaDestra=25;
				perc_DI_Centro=20;
				perc_DI_AlaSinistra=25;
				perc_DI_Retroguardia=5;
				
				perc_VE_Avanguardia=75;
				perc_VE_AlaDestra=5;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=5;
				perc_VE_Retroguardia=5;
				
				perc_AR_Avanguardia=20;
				perc_AR_AlaDestra=25;
				perc_AR_Centro=20;
				perc_AR_AlaSinistra=25;
				perc_AR_Retroguardia=10; break;
		// Every type uses the same split: 40 percent to the left wing, 30 to the vanguard and 10
		// to each of the other three sectors.
		case sfondamento_alasinistra: 
				perc_PE_Avanguardia=30;
				perc_PE_AlaDestra=10;
				perc_PE_Centro=10;
				perc_PE_AlaSinistra=40;
				perc_PE_Retroguardia=10;
				
				perc_LE_Avanguardia=30;
				perc_LE_AlaDestra=10;
				perc_LE_Centro=10;
				perc_LE_AlaSinistra=40;
				perc_LE_Retroguardia=10;
				
				perc_DI_Avanguardia=30;
				perc_DI_AlaDestra=10;
				perc_DI_Centro=10;
				perc_DI_AlaSinistra=40;
				perc_DI_Retroguardia=10;
				
				perc_VE_Avanguardia=30;
				perc_VE_AlaDestra=10;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=40;
				perc_VE_Retroguardia=10;
				
				perc_AR_Avanguardia=30;
				perc_AR_AlaDestra=10;
				perc_AR_Centro=10;
				perc_AR_AlaSinistra=40;
				perc_AR_Retroguardia=10; break;
		// Every type uses the same split: 40 percent to the right wing, 30 to the rearguard and 10
		// to each of the other three sectors.
		case sfondamento_aladestra: 
				perc_PE_Avanguardia=10;
				perc_PE_AlaDestra=40;
				perc_PE_Centro=10;
				perc_PE_AlaSinistra=10;
				perc_PE_Retroguardia=30;
				
				perc_LE_Avanguardia=10;
				perc_LE_AlaDestra=40;
				perc_LE_Centro=10;
				perc_LE_AlaSinistra=10;
				perc_LE_Retroguardia=30;
				
				perc_DI_Avanguardia=10;
				perc_DI_AlaDestra=40;
				perc_DI_Centro=10;
				perc_DI_AlaSinistra=10;
				perc_DI_Retroguardia=30;
				
				perc_VE_Avanguardia=10;
				perc_VE_AlaDestra=40;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=10;
				perc_VE_Retroguardia=30;
				
				perc_AR_Avanguardia=10;
				perc_AR_AlaDestra=40;
				perc_AR_Centro=10;
				perc_AR_AlaSinistra=10;
				perc_AR_Retroguardia=30; break;
		// PE and VE go 30 percent each to the vanguard and both wings, while LE, DI and AR are
		// massed in the centre and rearguard, LE leaning to the centre (45/40) and DI and AR to
		// the rearguard (40/45).
		case triplice_attacco: 
				perc_PE_Avanguardia=30;
				perc_PE_AlaDestra=30;
				perc_PE_Centro=5;
				perc_PE_AlaSinistra=30;
				perc_PE_Retroguardia=5;
				
				perc_LE_Avanguardia=5;
				perc_LE_AlaDestra=5;
				perc_LE_Centro=45;
				perc_LE_AlaSinistra=5;
				perc_LE_Retroguardia=40;
				
				perc_DI_Avanguardia=5;
				perc_DI_AlaDestra=5;
				perc_DI_Centro=40;
				perc_DI_AlaSinistra=5;
				perc_DI_Retroguardia=45;
				
				perc_VE_Avanguardia=30;
				perc_VE_AlaDestra=30;
				perc_VE_Centro=5;
				perc_VE_AlaSinistra=30;
				perc_VE_Retroguardia=5;
				
				perc_AR_Avanguardia=5;
				perc_AR_AlaDestra=5;
				perc_AR_Centro=40;
				perc_AR_AlaSinistra=5;
				perc_AR_Retroguardia=45; break;
		// LE puts 65 percent on the left wing, while the other four types put 30 on the left wing
		// and 40 in the rearguard.
		case difesa_alasinistra: 
				perc_PE_Avanguardia=10;
				perc_PE_AlaDestra=10;
				perc_PE_Centro=10;
				perc_PE_AlaSinistra=30;
				perc_PE_Retroguardia=40;
			
				perc_LE_Avanguardia=10;
				perc_LE_AlaDestra=10;
				perc_LE_Centro=10;
				perc_LE_AlaSinistra=65;
				perc_LE_Retroguardia=5;			
				
				perc_DI_Avanguardia=10;
				perc_DI_AlaDestra=10;
				perc_DI_Centro=10;
				perc_DI_AlaSinistra=30;
				perc_DI_Retroguardia=40;
			
				perc_VE_Avanguardia=10;
				perc_VE_AlaDestra=10;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=30;
				perc_VE_Retroguardia=40;
				
				perc_AR_Avanguardia=10;
				perc_AR_AlaDestra=10;
				perc_AR_Centro=10;
				perc_AR_AlaSinistra=30;
				perc_AR_Retroguardia=40; break;
		// LE puts 65 percent on the right wing, while the other four types put 30 on the right
		// wing and 40 in the vanguard.
		case difesa_aladestra: 
				perc_PE_Avanguardia=40;
				perc_PE_AlaDestra=30;
				perc_PE_Centro=10;
				perc_PE_AlaSinistra=10;
				perc_PE_Retroguardia=10;
	
				perc_LE_Avanguardia=5;
				perc_LE_AlaDestra=65;
				perc_LE_Centro=10;
				perc_LE_AlaSinistra=10;
				perc_LE_Retroguardia=10;			
				
				perc_DI_Avanguardia=40;
				perc_DI_AlaDestra=30;
				perc_DI_Centro=10;
				perc_DI_AlaSinistra=10;
				perc_DI_Retroguardia=10;
			
				perc_VE_Avanguardia=40;
				perc_VE_AlaDestra=30;
				perc_VE_Centro=10;
				perc_VE_AlaSinistra=10;
				perc_VE_Retroguardia=10;
				
				perc_AR_Avanguardia=40;
				perc_AR_AlaDestra=30;
				perc_AR_Centro=10;
				perc_AR_AlaSinistra=10;
				perc_AR_Retroguardia=10; break;
		// DI and AR keep 60 percent in the centre and PE 40, while LE and VE stay evenly spread at
		// 20 per sector.
		case difesa_centrale: 
				perc_PE_Avanguardia=15;
				perc_PE_AlaDestra=15;
				perc_PE_Centro=40;
				perc_PE_AlaSinistra=15;
				perc_PE_Retroguardia=15;
			
				perc_LE_Avanguardia=20;
				perc_LE_AlaDestra=20;
				perc_LE_Centro=20;
				perc_LE_AlaSinistra=20;
				perc_LE_Retroguardia=20;			
				
				perc_DI_Avanguardia=10;
				perc_DI_AlaDestra=10;
				perc_DI_Centro=60;
				perc_DI_AlaSinistra=10;
				perc_DI_Retroguardia=10;
			
				perc_VE_Avanguardia=20;
				perc_VE_AlaDestra=20;
				perc_VE_Centro=20;
				perc_VE_AlaSinistra=20;
				perc_VE_Retroguardia=20;
				
				perc_AR_Avanguardia=10;
				perc_AR_AlaDestra=10;
				perc_AR_Centro=60;
				perc_AR_AlaSinistra=10;
				perc_AR_Retroguardia=10; break;
		}
	}
	
	//distribuisci rapidamente le unita da muovere
	//(codici tipo unita: 1=PE, 2=DI, 3=LE, 4=VE, 5=AR)
	public void distribuisciSoldati (){
		//Centro
		centro.aggiungiSoldati((int) (Double.valueOf(ea.unita_PE)*perc_PE_Centro/100), 1, 
				(int) (Double.valueOf(ea.attacco_PE)*perc_PE_Centro/100), 
				(int) (Double.valueOf(ea.difesa_PE)*perc_PE_Centro/100), 
				(int) (Double.valueOf(ea.velocita_PE)*perc_PE_Centro/100), 
				(int) (Double.valueOf(ea.gittata_PE)*perc_PE_Centro/100));
		
		// Like the PE call above, each share is the source value times the sector's percentage
		// divided by 100. Because the first operand is a Double, both the product and the division
		// run in floating point and only the final cast truncates toward zero, so 37 DI at 20
		// percent give 7.4 and then 7.
		centro.aggiungiSoldati((int) (Double.valueOf(ea.unita_DI)*perc_DI_Centro/100), 2, 
				(int) (Double.valueOf(ea.attacco_DI)*perc_DI_Centro/100), 
				(int) (Double.valueOf(ea.difesa_DI)*perc_DI_Centro/100), 
				(int) (Double.valueOf(ea.velocita_DI)*perc_DI_Centro/100), 
				(int) (Double.valueOf(ea.gittata_DI)*perc_DI_Centro/100));

		centro.aggiungiSoldati((int) (Double.valueOf(ea.unita_LE)*perc_LE_Centro/100), 3, 
				(int) (Double.valueOf(ea.attacco_LE)*perc_LE_Centro/100), 
				(int) (Double.valueOf(ea.difesa_LE)*perc_LE_Centro/100), 
				(int) (Double.valueOf(ea.velocita_LE)*perc_LE_Centro/100), 
				(int) (Double.valueOf(ea.gittata_LE)*perc_LE_Centro/100));
		
		centro.aggiungiSoldati((int) (Double.valueOf(ea.unita_VE)*perc_VE_Centro/100), 4, 
				(int) (Double.valueOf(ea.attacco_VE)*perc_VE_Centro/100), 
				(int) (Double.valueOf(ea.difesa_VE)*perc_VE_Centro/100), 
				(int) (Double.valueOf(ea.velocita_VE)*perc_VE_Centro/100), 
				(int) (Double.valueOf(ea.gittata_VE)*perc_VE_Centro/100));
		
		centro.aggiungiSoldati((int) (Double.valueOf(ea.unita_AR)*perc_AR_Centro/100), 5, 
				(int) (Double.valueOf(ea.attacco_AR)*perc_AR_Centro/100), 
				(int) (Double.valueOf(ea.difesa_AR)*perc_AR_Centro/100),
				(int) (Double.valueOf(ea.velocita_AR)*perc_AR_Centro/100), 
				(int) (Double.valueOf(ea.gittata_AR)*perc_AR_Centro/100));
	
		
		//Ala Destra
		alaDestra.aggiungiSoldati((int) (Double.valueOf(ea.unita_PE)*perc_PE_AlaDestra/100), 1, 
				(int) (Double.valueOf(ea.attacco_PE)*perc_PE_AlaDestra/100), 
				(int) (Double.valueOf(ea.difesa_PE)*perc_PE_AlaDestra/100), 
				(int) (Double.valueOf(ea.velocita_PE)*perc_PE_AlaDestra/100), 
				(int) (Double.valueOf(ea.gittata_PE)*perc_PE_AlaDestra/100));
		
		// Truncation happens separately in each sector, so the five shares of a type can add up to
		// less than the whole: 37 units at 20 percent give 7 per sector, 35 in total, and the
		// other 2 are placed in no sector.
		alaDestra.aggiungiSoldati((int) (Double.valueOf(ea.unita_DI)*perc_DI_AlaDestra/100), 2, 
				(int) (Double.valueOf(ea.attacco_DI)*perc_DI_AlaDestra/100), 
				(int) (Double.valueOf(ea.difesa_DI)*perc_DI_AlaDestra/100), 
				(int) (Double.valueOf(ea.velocita_DI)*perc_DI_AlaDestra/100), 
				(int) (Double.valueOf(ea.gittata_DI)*perc_DI_AlaDestra/100));

		// The same percentage scales the count and the four figures, so a sector holding 40
		// percent of LE also gets 40 percent of the LE attack, defence, speed and range values,
		// and the figure per unit stays close to that of the whole army apart from truncation.
		alaDestra.aggiungiSoldati((int) (Double.valueOf(ea.unita_LE)*perc_LE_AlaDestra/100), 3, 
				(int) (Double.valueOf(ea.attacco_LE)*perc_LE_AlaDestra/100), 
				(int) (Double.valueOf(ea.difesa_LE)*perc_LE_AlaDestra/100), 
				(int) (Double.valueOf(ea.velocita_LE)*perc_LE_AlaDestra/100), 
				(int) (Double.valueOf(ea.gittata_LE)*perc_LE_AlaDestra/100));
		
		alaDestra.aggiungiSoldati((int) (Double.valueOf(ea.unita_VE)*perc_VE_AlaDestra/100), 4, 
				(int) (Double.valueOf(ea.attacco_VE)*perc_VE_AlaDestra/100), 
				(int) (Double.valueOf(ea.difesa_VE)*perc_VE_AlaDestra/100), 
				(int) (Double.valueOf(ea.velocita_VE)*perc_VE_AlaDestra/100), 
				(int) (Double.valueOf(ea.gittata_VE)*perc_VE_AlaDestra/100));
		
		alaDestra.aggiungiSoldati((int) (Double.valueOf(ea.unita_AR)*perc_AR_AlaDestra/100), 5, 
				(int) (Double.valueOf(ea.attacco_AR)*perc_AR_AlaDestra/100), 
				(int) (Double.valueOf(ea.difesa_AR)*perc_AR_AlaDestra/100), 
				(int) (Double.valueOf(ea.velocita_AR)*perc_AR_AlaDestra/100), 
				(int) (Double.valueOf(ea.gittata_AR)*perc_AR_AlaDestra/100));
		
		
		//Ala Sinistra
		alaSinistra.aggiungiSoldati((int) (Double.valueOf(ea.unita_PE)*perc_PE_AlaSinistra/100), 1, 
				(int) (Double.valueOf(ea.attacco_PE)*perc_PE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.difesa_PE)*perc_PE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.velocita_PE)*perc_PE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.gittata_PE)*perc_PE_AlaSinistra/100));
		
		// aggiungiSoldati is called even when the percentage is zero, with a count of zero and
		// zero figures, so each sector receives one call for every one of the five type codes.
		alaSinistra.aggiungiSoldati((int) (Double.valueOf(ea.unita_DI)*perc_DI_AlaSinistra/100), 2, 
				(int) (Double.valueOf(ea.attacco_DI)*perc_DI_AlaSinistra/100), 
				(int) (Double.valueOf(ea.difesa_DI)*perc_DI_AlaSinistra/100), 
				(int) (Double.valueOf(ea.velocita_DI)*perc_DI_AlaSinistra/100), 
				(int) (Double.valueOf(ea.gittata_DI)*perc_DI_AlaSinistra/100));

		alaSinistra.aggiungiSoldati((int) (Double.valueOf(ea.unita_LE)*perc_LE_AlaSinistra/100), 3, 
				(int) (Double.valueOf(ea.attacco_LE)*perc_LE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.difesa_LE)*perc_LE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.velocita_LE)*perc_LE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.gittata_LE)*perc_LE_AlaSinistra/100));
		
		alaSinistra.aggiungiSoldati((int) (Double.valueOf(ea.unita_VE)*perc_VE_AlaSinistra/100), 4, 
				(int) (Double.valueOf(ea.attacco_VE)*perc_VE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.difesa_VE)*perc_VE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.velocita_VE)*perc_VE_AlaSinistra/100), 
				(int) (Double.valueOf(ea.gittata_VE)*perc_VE_AlaSinistra/100));
		
		alaSinistra.aggiungiSoldati((int) (Double.valueOf(ea.unita_AR)*perc_AR_AlaSinistra/100), 5, 
				(int) (Double.valueOf(ea.attacco_AR)*perc_AR_AlaSinistra/100), 
				(int) (Double.valueOf(ea.difesa_AR)*perc_AR_AlaSinistra/100), 
				(int) (Double.valueOf(ea.velocita_AR)*perc_AR_AlaSinistra/100), 
				(int) (Double.valueOf(ea.gittata_AR)*perc_AR_AlaSinistra/100));
		
		
		//Avanguardia
		avanguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_PE)*perc_PE_Avanguardia/100), 1, 
				(int) (Double.valueOf(ea.attacco_PE)*perc_PE_Avanguardia/100), 
				(int) (Double.valueOf(ea.difesa_PE)*perc_PE_Avanguardia/100), 
				(int) (Double.valueOf(ea.velocita_PE)*perc_PE_Avanguardia/100), 
				(int) (Double.valueOf(ea.gittata_PE)*perc_PE_Avanguardia/100));
		
		avanguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_DI)*perc_DI_Avanguardia/100), 2, 
				(int) (Double.valueOf(ea.attacco_DI)*perc_DI_Avanguardia/100), 
				(int) (Double.valueOf(ea.difesa_DI)*perc_DI_Avanguardia/100), 
				(int) (Double.valueOf(ea.velocita_DI)*perc_DI_Avanguardia/100), 
				(int) (Double.valueOf(ea.gittata_DI)*perc_DI_Avanguardia/100));

		avanguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_LE)*perc_LE_Avanguardia/100), 3, 
				(int) (Double.valueOf(ea.attacco_LE)*perc_LE_Avanguardia/100), 
				(int) (Double.valueOf(ea.difesa_LE)*perc_LE_Avanguardia/100), 
				(int) (Double.valueOf(ea.velocita_LE)*perc_LE_Avanguardia/100), 
				(int) (Double.valueOf(ea.gittata_LE)*perc_LE_Avanguardia/100));
		
		// Under attacco_sorpresa this call receives 75 percent of VE, the largest single share in
		// any of the tables.
		avanguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_VE)*perc_VE_Avanguardia/100), 4, 
				(int) (Double.valueOf(ea.attacco_VE)*perc_VE_Avanguardia/100), 
				(int) (Double.valueOf(ea.difesa_VE)*perc_VE_Avanguardia/100), 
				(int) (Double.valueOf(ea.velocita_VE)*perc_VE_Avanguardia/100), 
				(int) (Double.valueOf(ea.gittata_VE)*perc_VE_Avanguardia/100));
		
		avanguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_AR)*perc_AR_Avanguardia/100), 5, 
				(int) (Double.valueOf(ea.attacco_AR)*perc_AR_Avanguardia/100), 
				(int) (Double.valueOf(ea.difesa_AR)*perc_AR_Avanguardia/100), 
				(int) (Double.valueOf(ea.velocita_AR)*perc_AR_Avanguardia/100), 
				(int) (Double.valueOf(ea.gittata_AR)*perc_AR_Avanguardia/100));
		
		
		//Retroguardia
		retroguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_PE)*perc_PE_Retroguardia/100), 1, 
				(int) (Double.valueOf(ea.attacco_PE)*perc_PE_Retroguardia/100), 
				(int) (Double.valueOf(ea.difesa_PE)*perc_PE_Retroguardia/100), 
				(int) (Double.valueOf(ea.velocita_PE)*perc_PE_Retroguardia/100), 
				(int) (Double.valueOf(ea.gittata_PE)*perc_PE_Retroguardia/100));
		
		retroguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_DI)*perc_DI_Retroguardia/100), 2, 
				(int) (Double.valueOf(ea.attacco_DI)*perc_DI_Retroguardia/100), 
				(int) (Double.valueOf(ea.difesa_DI)*perc_DI_Retroguardia/100), 
				(int) (Double.valueOf(ea.velocita_DI)*perc_DI_Retroguardia/100), 
				(int) (Double.valueOf(ea.gittata_DI)*perc_DI_Retroguardia/100));

		retroguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_LE)*perc_LE_Retroguardia/100), 3, 
				(int) (Double.valueOf(ea.attacco_LE)*perc_LE_Retroguardia/100), 
				(int) (Double.valueOf(ea.difesa_LE)*perc_LE_Retroguardia/100), 
				(int) (Double.valueOf(ea.velocita_LE)*perc_LE_Retroguardia/100), 
				(int) (Double.valueOf(ea.gittata_LE)*perc_LE_Retroguardia/100));
		
		retroguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_VE)*perc_VE_Retroguardia/100), 4, 
				(int) (Double.valueOf(ea.attacco_VE)*perc_VE_Retroguardia/100), 
				(int) (Double.valueOf(ea.difesa_VE)*perc_VE_Retroguardia/100), 
				(int) (Double.valueOf(ea.velocita_VE)*perc_VE_Retroguardia/100), 
				(int) (Double.valueOf(ea.gittata_VE)*perc_VE_Retroguardia/100));
		
		// Sectors are filled in a fixed order, namely centre, right wing, left wing, vanguard and
		// rearguard, and within each sector the types follow codes 1 to 5; this call is the last
		// of the twenty-five.
		retroguardia.aggiungiSoldati((int) (Double.valueOf(ea.unita_AR)*perc_AR_Retroguardia/100), 5, 
				(int) (Double.valueOf(ea.attacco_AR)*perc_AR_Retroguardia/100), 
				(int) (Double.valueOf(ea.difesa_AR)*perc_AR_Retroguardia/100), 
				(int) (Double.valueOf(ea.velocita_AR)*perc_AR_Retroguardia/100), 
				(int) (Double.valueOf(ea.gittata_AR)*perc_AR_Retroguardia/100));
	}
}
