/*
 * Accumulates one faction's deployed army. Each call to aggiungiSoldati adds a group's stats and
 * head count by unit kind, and refreshes each kind's share as a percentage. Morale and equipment
 * are fixed at construction. aggiornaPercentualiComposizione recomputes the shares against the
 * soldiers still standing once numSoldatiRimasti has been lowered.
 */
package com.talbeto.medievaldynasty.model.droid;

public class BattagliaSchieramento {
	
	public int idFazione;
	
	public int numSoldatiTotali;
	
	public int attacco;
	public int difesa;
	public int velocita;
	public int gittata;
	public int morale;
	public int equipaggiamento;
	
	public int numSoldatiFeriti;
	public int numSoldatiRimasti;
	
	// composizine schieramento
	public int numSoldati_LE;
	public int numSoldati_PE;
	public int numSoldati_DI;
	public int numSoldati_VE;
	public int numSoldati_AR;
	public double perc_LE=0;
	public double perc_PE=0;
	public double perc_DI=0;
	public double perc_VE=0;
	public double perc_AR=0;
	
	public BattagliaSchieramento(int morale, int equipaggiamento, int idFazione){
		
		
		//Composizione
		this.idFazione= idFazione;
		
		//Caratteristiche base
		numSoldatiTotali = 0;
		
		attacco = 0;
		difesa = 0;
		velocita = 0;
		gittata = 0;
		numSoldatiFeriti = 0;
		numSoldatiRimasti = 0;
		
		this.morale = morale;
		this.equipaggiamento = equipaggiamento;
		
		
	}
	
	public void aggiungiSoldati(int qty, int idUnitaCivile, int attaccoUnitaCivile, int difesaUnitaCivile, int velocitaUnitaCivile, int gittataUnitaCivile)
	{   
		// Stats are added once per call, not multiplied by qty.
		attacco += attaccoUnitaCivile;
        difesa += difesaUnitaCivile;
        velocita += velocitaUnitaCivile;
        gittata += gittataUnitaCivile;
        
		numSoldatiTotali+= qty;
		// Remaining is reset to the new total on every call, overwriting any earlier reduction.
		numSoldatiRimasti = numSoldatiTotali;
		
		
		// Only codes 1 to 5 have a per-kind counter; other codes raise the total but no kind, so
		// the percentages then sum to less than 100.
		switch (idUnitaCivile){
			case 1:
				 numSoldati_PE += qty;
				 break;
			case 2:
				numSoldati_DI += qty;
				 break;
			case 3:
				numSoldati_LE += qty;
				 break;
			case 4:
				numSoldati_VE += qty;
				 break;	 
			case 5:
				numSoldati_AR += qty;
				 break;
		}
		
		
		
		// Shares use the whole total: 3 PE out of 12 soldiers gives perc_PE 25.0.
		perc_PE= ((double)numSoldati_PE/(double)numSoldatiTotali)*100;
		perc_DI= ((double)numSoldati_DI/(double)numSoldatiTotali)*100;
		perc_LE= ((double)numSoldati_LE/(double)numSoldatiTotali)*100;
		perc_VE= ((double)numSoldati_VE/(double)numSoldatiTotali)*100;
		perc_AR= ((double)numSoldati_AR/(double)numSoldatiTotali)*100;	
	}
	
	public void aggiornaPercentualiComposizione() {
		 // This is double division, so with numSoldatiRimasti at 0 the shares become NaN or
		 // Infinity rather than throwing.
		 perc_PE= ((double)numSoldati_PE/(double)numSoldatiRimasti)*100;
		 perc_DI= ((double)numSoldati_DI/(double)numSoldatiRimasti)*100;
		 perc_LE= ((double)numSoldati_LE/(double)numSoldatiRimasti)*100;
		 perc_VE= ((double)numSoldati_VE/(double)numSoldatiRimasti)*100;
		 perc_AR= ((double)numSoldati_AR/(double)numSoldatiRimasti)*100;	
		
	}
	
	
}
