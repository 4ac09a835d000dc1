/*
 * Builds one deployment manoeuvre option from a battle indicator. The option code picks which unit
 * comparison sets the tactical bonus and malus, and which average stats set the superiority
 * percentage. The general's bonus then scales that percentage into the success chance. Everything
 * is turned into localized description text read from resources and Context strings. Unavailable
 * options keep their numbers but show only a not-available description.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.Locale;

public class BattagliaManovraSchieramento {
	
	public int codice;
	public String titolo;
	
	tipoIndicatoreBattaglia fronte;
	public int bonusManovreTattiche;
	public int malusManovreTattiche;
	
	public int percSuccesso;
	
	public String url_immagine;
	public String url_immagine_small;
	
	public String descrizione;
	public String descSuccesso;
	public String descFallimento;
	public String descEffetti;
	Context context;
	
	public BattagliaManovraSchieramento(int codice,BattagliaIndicatore indicatore,int bonusGenerale,boolean disponibile, Context mycontext) {
		
		context=mycontext;
		this.codice=codice;
		fronte = indicatore.tipo;
		
		// These are the base values before the per-code comparison is added; with
		// confrontoUnita_PE at 70, code 1 gives bonus 10+7=17 and malus 5+30/10=8.
		bonusManovreTattiche = 10;
		malusManovreTattiche = 5;
		
		double perc=0;
		int percSuperioritaCalcolata=0;
		
		titolo=Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_manvora_schieramento_" + String.valueOf(this.codice)+ "_titolo",context);	
			
		
		// A codice outside 1 to 5 matches no case, so bonus and malus stay at 10 and 5 and
		// superiority stays 0, which gives a 10% success chance.
		switch(this.codice){
			case 1:
				//Bonus manovre tattiche
				bonusManovreTattiche += indicatore.confrontoUnita_PE/10;
				malusManovreTattiche += (100-indicatore.confrontoUnita_PE)/10;
				
				percSuperioritaCalcolata=(int)((indicatore.attaccoMediaG1/(indicatore.attaccoMediaG1+indicatore.attaccoMediaG2))*100);
				
				break;
	        
			case 2:
				//Bonus manovre tattiche
				bonusManovreTattiche += indicatore.confrontoUnita_VE/10;
				malusManovreTattiche += (100-indicatore.confrontoUnita_VE)/10;
				
				percSuperioritaCalcolata=(int)((indicatore.velocitaMediaG1/(indicatore.velocitaMediaG1+indicatore.velocitaMediaG2))*100);
				
				break;
	        
			case 3:
				//Bonus manovre tattiche
				bonusManovreTattiche += (indicatore.confrontoUnita_DI+indicatore.confrontoUnita_AR)/20;
				// Two comparisons are summed, hence the division by 20: DI 40 and AR 20 give bonus
				// +3 and malus +2.
				malusManovreTattiche += (100-(indicatore.confrontoUnita_DI+indicatore.confrontoUnita_AR))/20;
				
				percSuperioritaCalcolata=(int)((indicatore.gittataMediaG1/(indicatore.gittataMediaG1+indicatore.gittataMediaG2))*100);
				
				break;
	        
			case 4:
				//Bonus manovre tattiche
				bonusManovreTattiche += indicatore.confrontoUnita_LE/10;
				malusManovreTattiche += (100-indicatore.confrontoUnita_PE)/10;
				
				percSuperioritaCalcolata=(int)((indicatore.difesaMediaG1/(indicatore.difesaMediaG1+indicatore.attaccoMediaG2))*100);
				
				break;
	        
	    
			case 5:
				
				//Bonus manovre tattiche
				bonusManovreTattiche += indicatore.confrontoUnita_PE/10;
				malusManovreTattiche += (100-indicatore.confrontoUnita_LE)/10;
				
				percSuperioritaCalcolata=(int)((indicatore.attaccoMediaG1/(indicatore.attaccoMediaG1+indicatore.difesaMediaG2))*100);
				
				break;
			
			}
		
		
		//Imposto immagine modifciatore
		url_immagine=  "es_manovra_schieramento_" + String.valueOf(codice);
		url_immagine_small=  "es_manovra_schieramento_" + String.valueOf(codice);
		
		//calcolo la percentuale di successo	
		perc=((double)percSuperioritaCalcolata*bonusGenerale)/100;
				
		// Success is superiority, plus bonusGenerale percent of it, plus a flat 10: superiority 60
		// and bonus 20 give 12+60+10=82.
		percSuccesso= (int)perc+percSuperioritaCalcolata+10;
		
		
		//Costruisco i messaggi
		descrizione=Utility.getValoreDaChiaveRisorsaFile("mng_battaglia_manvora_schieramento_" + String.valueOf(codice)+ "_descrizione",context);

		// %02d pads to two digits, so a bonus of 7 prints as +07%, and Locale.US keeps the digits
		// ASCII.
		descSuccesso="\n" + context.getString(R.string.mng_battaglia_manovra_successo_eti).toUpperCase() + ": " + context.getString(R.string.mng_esercito_manovre_eti) + " [" + indicatore.titolo.toUpperCase() + "] +" +String.format(Locale.US,"%02d", bonusManovreTattiche) +"%";
		descFallimento="\n" + context.getString(R.string.mng_battaglia_manovra_fallimento_eti).toUpperCase()+ ": " + context.getString(R.string.mng_esercito_manovre_eti) + " [" + indicatore.titolo.toUpperCase() + "] -"+String.format(Locale.US,"%02d", malusManovreTattiche) +"%";

		descrizione= descrizione + descSuccesso + descFallimento;
		// Appends the final odds, showing the computed total, the raw superiority and the
		// general's bonus.
		descrizione= descrizione + "\n" +  context.getString(R.string.eti_successo).toUpperCase() + ": "+String.format(Locale.US,"%02d", percSuccesso) +"% (" +String.format(Locale.US,"%02d", percSuperioritaCalcolata) +"%, " + context.getString(R.string.mng_unita_turni_bonus_generale_eti) +": +"+String.format(Locale.US,"%02d", bonusGenerale) +"%)";

		// descEffetti carries just the success and failure lines, without the base description or
		// the odds.
		descEffetti= descSuccesso + descFallimento;
		
		
		//Se non disponibile metto solo testo non disponibile
		if(!disponibile) descrizione= context.getString(R.string.mng_battaglia_manovra_non_disponibile_descrizione);
		
	
	}
}
