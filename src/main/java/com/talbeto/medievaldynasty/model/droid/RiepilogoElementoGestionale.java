/*
 * Flattens a management element (ElementoGestionale) and one of its variables into summary fields:
 * a title joined with a legend, a bar score and maximum, a comma-separated description of three
 * labeled values plus the element's fields 4 to 6, and an explanation text. The dettaglio flag
 * switches both the description and the explanation to a detailed form.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

public class RiepilogoElementoGestionale {
	public int idElemento;
	public String tipo_entita;
	public String titolo;
	public String descrizione;
	public String url_immagine;
	public String spiegazione;
	public int punteggioBarra;
	public int maxPuntiBarra;
	public int valoreCampo1; 
	public int valoreCampo2;
	public int valoreCampo3;

	public RiepilogoElementoGestionale(ElementoGestionale elemento, tipoEntitaCoda tipo,String variabileElemento,int punteggioVariabile, int maxPuntiVariabile, String legenda, int valoreEti1, int valoreEti2, int valoreEti3,String etiValE1, String etiValE2, String etiValE3,  boolean dettaglio, Context context){
		this.idElemento = elemento.ID;
		this.tipo_entita = String.valueOf(tipo);
		this.titolo = elemento.titolo + " - " + legenda;
		this.valoreCampo1 = valoreEti1;
		this.valoreCampo2 = valoreEti2;
		this.valoreCampo3 = valoreEti3;
		// Compact form, for example "A: 1, B: 2, C: 3, <eti4> <val4>, <eti5> <val5>, <eti6> <val6>
		// ".
		this.descrizione = ""+etiValE1+": " + valoreCampo1+ ", "+etiValE2+": " + valoreCampo2+ ", "+etiValE3+": " + valoreCampo3+ ", "+ elemento.etiCampo4+" "+ elemento.valoreCampo4+ ", "+ elemento.etiCampo5+" "+ elemento.valoreCampo5+ ", " +elemento.etiCampo6+" "+ elemento.valoreCampo6+ " ";
		
			
		if(dettaglio){
			// The detailed form drops field 6 from the description, because field 6 moves into
			// spiegazione below, and appends the element's own description.
			this.descrizione = ""+etiValE1+": " + valoreCampo1+ ", "+etiValE2+": " + valoreCampo2+ ", "+etiValE3+": " + valoreCampo3+ ", "+ elemento.etiCampo4+" "+ elemento.valoreCampo4+ ", "+ elemento.etiCampo5+" "+ elemento.valoreCampo5+ " "+ elemento.descrizione;
		}
		
		this.url_immagine = elemento.url_immagine;
		this.punteggioBarra = punteggioVariabile;
		this.maxPuntiBarra = maxPuntiVariabile;
		this.spiegazione = variabileElemento;
		
		if(dettaglio){
			// In detail, the explanation starts with field 6. The variable text is appended only
			// when valoreCampo6 differs from the mng_ag_spia_nessuna string, so a matching value
			// leaves just "<eti6> <val6>"; valoreCampo6 must be non-null.
			this.spiegazione = ""+elemento.etiCampo6+" "+ elemento.valoreCampo6;

			if(!elemento.valoreCampo6.equals(context.getString(R.string.mng_ag_spia_nessuna)))
			{
				this.spiegazione += ". "+variabileElemento; 
			}
			
			this.url_immagine = elemento.url_immagine;
		}
	}
}
