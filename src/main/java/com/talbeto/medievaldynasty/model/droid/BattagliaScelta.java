/*
 * Describes one choice offered in a battle scene: its text, kind, success chance, the messages for
 * success and failure, and the image shown with it.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.appSettings;

public class BattagliaScelta {
	public String titolo;
	public String descrizione;
	public BattagliaTipoScelta tipo;
	
	
	public int percSuccesso;
	public String descFallimento;
	public String descSuccesso;
	public String messaggio;
	public String  url_immagine;
	public String  url_immagine_small;
	
	public BattagliaScelta(String titolo,String url_immagine,int percSuccesso,String descFallimento, String descSuccesso,BattagliaTipoScelta tipo,String descrizione,String messaggio,Context context){
		
		this.titolo = titolo;
		this.descrizione= descrizione;
		this.tipo=tipo;
		
		this.percSuccesso= percSuccesso;
		this.descFallimento=descFallimento;
		this.descSuccesso=  descSuccesso;
		this.messaggio= messaggio;
		
		this.url_immagine= url_immagine;
		this.url_immagine_small= this.url_immagine;
		
		// url_immagine must not be null, since equals is called on it. An empty name falls back to
		// the ImgSovrano value from appSettings, with par_male_01_re as the default, and the small
		// image follows it.
		if(this.url_immagine.equals(""))
		{
			
			
			this.url_immagine= appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re" ,false,"");
			this.url_immagine_small= this.url_immagine;
			
			
		}

	}
}
