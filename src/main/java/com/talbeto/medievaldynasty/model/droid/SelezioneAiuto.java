/*
 * Pairs a characteristic type with an event-characteristic id. It is Serializable so it can be
 * written with Java serialization.
 */
package com.talbeto.medievaldynasty.model.droid;

import java.io.Serializable;

public class SelezioneAiuto implements Serializable{
	public int id_evento_caratteristica;
	public tipoCaratteristica tipoCar;
	
	public SelezioneAiuto(tipoCaratteristica tipoCar, int id_evento_caratteristica)
	{
		this.tipoCar = tipoCar;
		this.id_evento_caratteristica = id_evento_caratteristica;
	}
}
