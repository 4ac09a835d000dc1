/*
 * Bundles the identifiers needed to start a battle (event, city, attacking and defending armies)
 * plus a test flag; it is Serializable and holds only primitives, so it can be written out as a
 * whole.
 */
package com.talbeto.medievaldynasty.model.droid;

import java.io.Serializable;

public class BattagliaParametri implements Serializable{
	public int idEventoBattaglia;
	public int idCitta;
	public int idEsercitoAttaccante;
	public int idEsercitoDifensore;
	public boolean test;
	
	public BattagliaParametri(int idEventoBattaglia,int idCitta ,int idEsercitoAttaccante, int idEsercitoDifensore,boolean test){
		this.idEventoBattaglia= idEventoBattaglia;
		this.idCitta= idCitta;
		this.idEsercitoAttaccante= idEsercitoAttaccante;
		this.idEsercitoDifensore= idEsercitoDifensore;
		this.test=test;
	}
}
