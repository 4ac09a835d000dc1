/*
 * Holds one battle scene: its title, text, image, sound, kind and the list of choices offered to
 * the player.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class BattagliaScena {
	public String titolo;
	public String testo;
	public String  url_immagine;
	public tipoSuono suono;
	public ArrayList<BattagliaScelta> listaScelte;
	public BattagliaTipoScena tipo;
	
	public BattagliaScena(String titolo,String testo,String url_immagine,tipoSuono suono, ArrayList<BattagliaScelta> listaScelte,BattagliaTipoScena tipo,Context context){
		
		
		
		this.titolo = titolo;
		this.tipo=tipo;
		// testo must not be null; every _TITOLO_ placeholder is replaced with the title Generatore
		// produces.
		testo= testo.replace("_TITOLO_",Generatore.generaTitolo(context));
		this.testo= testo;
		
		this.url_immagine= url_immagine;
		// The bare image name becomes an ms-appx Images path with a .jpg extension.
		this.url_immagine= "ms-appx:///Images/" + this.url_immagine+ ".jpg";
		
		this.suono= suono;
		this.listaScelte= listaScelte;
		

	}
}
