/*
 * Holds the display data for one management action: its texts, image key, action type, and a bar's
 * points against their maximum. The three constructors store their arguments unchanged and differ
 * only in whether they take codiceElemento and idElemento.
 */
package com.talbeto.medievaldynasty.model.droid;

public class AzioneGestionale {
	
	public String titolo;
	public String descrizione;
	public String spiegazione;
	public String url_immagine;
	public tipoAzioneGestionale tipo;
	/**
	 * Left at the Java default of 0 when built with the first constructor, since only the other
	 * two assign it.
	 */
	public int codiceElemento;
	public boolean visibilitaBarra;
	/**
	 * The first two constructors set this to 0; only the ten-argument constructor stores a caller
	 * value.
	 */
	public int idElemento;
	/**
	 * Stored as given; no constructor clamps it to the range 0 to maxPuntiBarra.
	 */
	public int punteggioBarra;
	public int maxPuntiBarra;
	
	public AzioneGestionale(String titolo, String descrizione, String spiegazione,String url_immagine,tipoAzioneGestionale tipo, boolean visibilitaBarra,int punteggioBarra,int maxPuntiBarra)
	{
		this.titolo=titolo;
		this.descrizione=descrizione;
		this.spiegazione=spiegazione;
		this.url_immagine=url_immagine;
		this.tipo=tipo;
		this.visibilitaBarra=visibilitaBarra;
		this.punteggioBarra=punteggioBarra;
		this.maxPuntiBarra=maxPuntiBarra;
		
		idElemento=0;
	}
	
	/**
	 * Same as the first constructor, but also stores codiceElemento.
	 */
	public AzioneGestionale(int codiceElemento,String titolo, String descrizione, String spiegazione,String url_immagine,tipoAzioneGestionale tipo, boolean visibilitaBarra,int punteggioBarra,int maxPuntiBarra)
	{
		this.codiceElemento=codiceElemento;
		this.titolo=titolo;
		this.descrizione=descrizione;
		this.spiegazione=spiegazione;
		this.url_immagine=url_immagine;
		this.tipo=tipo;
		this.visibilitaBarra=visibilitaBarra;
		this.punteggioBarra=punteggioBarra;
		this.maxPuntiBarra=maxPuntiBarra;
		
		idElemento=0;
	}
	
	public AzioneGestionale(int codiceElemento,String titolo, String descrizione, String spiegazione,String url_immagine,tipoAzioneGestionale tipo, boolean visibilitaBarra,int punteggioBarra,int maxPuntiBarra,int idElemento)
	{
		this.codiceElemento=codiceElemento;
		this.titolo=titolo;
		this.descrizione=descrizione;
		this.spiegazione=spiegazione;
		this.url_immagine=url_immagine;
		this.tipo=tipo;
		this.visibilitaBarra=visibilitaBarra;
		this.punteggioBarra=punteggioBarra;
		this.maxPuntiBarra=maxPuntiBarra;
		
		this.idElemento=idElemento;
	}
}
