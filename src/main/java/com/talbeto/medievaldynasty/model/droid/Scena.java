/*
 * Holds a scene's title, text, image, sound and choices. When no image is given, it picks a
 * seasonal one from the quarter value returned by DatiParametri.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class Scena {
	public String titolo;
	public String url_immagine;
	public String url_suono;
	public String testo;
	public ArrayList<Scelta> listaScelte;
	
	public Scena(String titoloSc, String testoSc, String urlImgSc, String urlSuonoSc, ArrayList<Scelta> listaScelte, Context context){		
		this.titolo = titoloSc;
		this.testo = testoSc;
			
		this.url_immagine = urlImgSc;
		if(this.url_immagine.equals("")){
			int trimestre_in = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
			// For example, a quarter value of 2 gives "stagione_2". urlImgSc must be non-null.
			this.url_immagine = "stagione_" + String.valueOf(trimestre_in);
		}
			
		this.url_suono = urlSuonoSc;

		this.listaScelte = listaScelte;
	}
}
