/*
 * Pairs a battle indicator with a modifier for an army manoeuvre and resolves the display title
 * from resource text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

public class BattagliaManovraEsercitoEffetto {
	public String titolo;
	public tipoIndicatoreBattaglia tipo;
	public int modificatore;
	
	public BattagliaManovraEsercitoEffetto(tipoIndicatoreBattaglia tipo, int modificatore,Context context) {
		this.tipo = tipo;
		this.modificatore = modificatore;
		
		// The key embeds tipo's string form, so each indicator needs a matching resource entry.
		this.titolo=Utility.getValoreDaChiaveRisorsaFile("mng_esercito_indicatore_" + this.tipo + "_eti",context);	
		
	}
	
	
}
