/*
 * Holds one dossier card with its title stored upper-cased, its kind, description, image and key.
 */
package com.talbeto.medievaldynasty.model.droid;

public class CartaDossier {
	
	// Carta indizio
	public String titolo;
	public String descrizione;
	public String  tipo;	
	public String  url_immagine;
	public String  chiave;
	/**
	 * id_indizio is not set by the constructor and starts as null.
	 */
	public String  id_indizio;
	
	public CartaDossier(String titolo,String tipo,String descrizione,String url_immagine,String chiave){
		
		this.tipo = tipo;
		this.chiave = chiave;
		this.titolo= titolo.toUpperCase();
		this.descrizione= descrizione;
		this.url_immagine= url_immagine;
	}
}
