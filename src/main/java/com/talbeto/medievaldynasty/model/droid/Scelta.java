/*
 * Represents one choice in a scene: its title, images, closing flag, benefit and cost influences,
 * success chance, outcome texts, and a description assembled from those influences. Both
 * constructors resolve images the same way and differ in how the description is composed. The
 * first builds a summary only when no description is given. The second always appends optional
 * management-variable percentages, then the benefit, cost and success summary, to whatever
 * description is passed.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Scelta {
	public int id;
	public String titolo;
	public String url_immagine;
	public String url_immagine_small;
	public String descrizione;	
	public String descFallimento;
	public boolean chiusuraEvento;
	public ArrayList<InfluenzaCaratteristiche> listaBenefici;
	public ArrayList<InfluenzaCaratteristiche> listaCosti;
	public int percSuccesso;
	public String descSuccesso;
	public ArrayList<InfluenzaElementoGestionale> listaInfluenzaVariabiliGestionali;
	public tipoScelta tipo;

	public Scelta(int idSc, String titoloSc, String urlImgSc, boolean chiusuraEvento, ArrayList<InfluenzaCaratteristiche> listaBen,ArrayList<InfluenzaCaratteristiche> listaCost, int percSuccesso, String descFallimentoSc, String descSuccesso, tipoScelta tipoScelta, String descrizione, Context context){
		this.id = idSc;
		this.titolo = titoloSc;
		this.tipo = tipoScelta;
		this.url_immagine = urlImgSc;
		// An empty image means the ruler's portrait from the ImgSovrano setting, default
		// par_male_01_re, and the same name serves as the small image. urlImgSc must be non-null.
		if(this.url_immagine.equals("")){
			this.url_immagine = appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", false, "");
			this.url_immagine_small = this.url_immagine;
		}
		else{
			// With the marker value "1", the failure-text argument carries the image name instead.
			// It is used for both images and then cleared, leaving descFallimento empty.
			if(this.url_immagine.equals("1")){
				this.url_immagine = descFallimentoSc;
				this.url_immagine_small = descFallimentoSc;				
				descFallimentoSc="";
			}				
			else{
				// Any other name gets a small variant by suffix, for example "castello" gives
				// "castello_small".
				this.url_immagine_small = this.url_immagine+ "_small";	
			}
		}			
		this.chiusuraEvento = chiusuraEvento;
		this.listaBenefici = listaBen;
		this.listaCosti = listaCost;
		this.descFallimento = descFallimentoSc;
		this.descSuccesso = descSuccesso;
		this.percSuccesso = percSuccesso;		
		this.descrizione = descrizione;
				
		// The summary is built only when no description is supplied; a non-empty descrizione is
		// kept as given. descrizione must be non-null.
		if(descrizione.equals("")){
			if((listaBen != null && listaBen.size() > 0) || (listaCost != null && listaCost.size() > 0))
			{
				if((listaBen != null && listaBen.size() > 0))
				{
					this.descrizione +=  "\n" + context.getString(R.string.eti_benefici).toUpperCase() + ": ";
					for(InfluenzaCaratteristiche influenza : listaBen)
					{
						// Experience (xp) is written as its title plus a signed number: 3 gives
						// "<title> +3; " and 0 gives "<title> 0; ". Other characteristics use the
						// shared graphic text form.
						if(influenza.tipoCar== tipoCaratteristica.xp){
							String segno = "";
							if(influenza.valore > 0)
								segno = "+";
							this.descrizione += Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+influenza.tipoCar+ "_titolo", context) + " " + segno + String.valueOf(influenza.valore) + "; ";
						}
						else{
							this.descrizione += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(influenza, context);
						}
					}	
				}
				if((listaCost != null && listaCost.size() > 0))
				{
					this.descrizione +=  "\n" + context.getString(R.string.eti_costi).toUpperCase() + ": ";
					for(InfluenzaCaratteristiche influenza : listaCost)
					{
						if(influenza.tipoCar== tipoCaratteristica.xp){
							String segno = "";
							if(influenza.valore > 0)
								segno = "+";
							this.descrizione += Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+influenza.tipoCar+ "_titolo", context) + " " + segno + String.valueOf(influenza.valore) + "; ";
						}
						else{
							this.descrizione += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(influenza, context);
						}
					}		
				}

				// Zero counts as positive here, so 0 prints "+00%". %02d pads to two digits, so 5
				// gives "+05%" and -5 gives "-5%". Locale.US keeps the digits ASCII whatever the
				// device locale.
				String segnoPerc = "";
				if(this.percSuccesso >= 0)
					segnoPerc = "+";				
				this.descrizione += "\n" + context.getString(R.string.eti_successo).toUpperCase() + ": "+ segnoPerc + String.format(Locale.US,"%02d", this.percSuccesso) + "%";			
			}
		}	
	}
	
	/**
	 * Variant that also takes management-variable influences. Unlike the first constructor, it
	 * appends the summary even when a description is given.
	 */
	public Scelta(int idSc, String titoloSc, String urlImgSc, boolean chiusuraEvento, ArrayList<InfluenzaCaratteristiche> listaBen, ArrayList<InfluenzaCaratteristiche> listaCost, int percSuccesso, String descFallimentoSc, String descSuccesso, tipoScelta tipoScelta, String descrizione,ArrayList<InfluenzaElementoGestionale> listaVariabiliGestionali, Context context)
	{
		this.id = idSc;
		this.titolo = titoloSc;
		this.tipo = tipoScelta;
		this.url_immagine = urlImgSc;
		if(this.url_immagine.equals("")){
			this.url_immagine = appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", false, "");
			this.url_immagine_small = this.url_immagine;
		}
		else{
			if(this.url_immagine.equals("1")){
				this.url_immagine = descFallimentoSc;
				this.url_immagine_small = descFallimentoSc;				
				descFallimentoSc="";
			}				
			else{
				this.url_immagine_small = this.url_immagine+ "_small";	
			}
		}		
		
		this.descrizione = descrizione;
		
		this.listaInfluenzaVariabiliGestionali = listaVariabiliGestionali;
		// Each influence adds " LABEL: +05% ; ". Here only strictly positive values get a plus, so
		// 0 prints "00%", unlike the success line.
		if(this.listaInfluenzaVariabiliGestionali != null && this.listaInfluenzaVariabiliGestionali.size()>0){
			for(InfluenzaElementoGestionale influenza : this.listaInfluenzaVariabiliGestionali){
				String segnoPerc = "";
				if(influenza.perc > 0)
					segnoPerc = "+";
				this.descrizione += " "+ influenza.etichetta.toUpperCase() + ": " + segnoPerc + String.format(Locale.US,"%02d", influenza.perc) + "% ; ";
			}				
		}
		// Adds the separator only when text precedes the sections, so an empty description gets no
		// extra blank line before them.
		if(!this.descrizione.equals("")){
			this.descrizione +=  "\n";
		}
			
		this.chiusuraEvento = chiusuraEvento;
		this.listaBenefici = listaBen;
		this.listaCosti = listaCost;
		this.listaInfluenzaVariabiliGestionali = listaVariabiliGestionali;
		this.descFallimento = descFallimentoSc;
		this.descSuccesso = descSuccesso;
		this.percSuccesso = percSuccesso;		

		// Same benefit, cost and success summary as the first constructor, appended here
		// regardless of the given description.
		if((listaBen != null && listaBen.size() > 0) || (listaCost != null && listaCost.size() > 0))
		{
			if((listaBen != null && listaBen.size() > 0))
			{
				this.descrizione +=  "\n" + context.getString(R.string.eti_benefici).toUpperCase() + ": ";
				for(InfluenzaCaratteristiche influenza : listaBen)
				{		
					if(influenza.tipoCar== tipoCaratteristica.xp){
						String segno = "";
						if(influenza.valore > 0)
							segno = "+";
						this.descrizione += Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+influenza.tipoCar+ "_titolo", context) + " " + segno + String.valueOf(influenza.valore) + "; ";
					}
					else{
						this.descrizione += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(influenza, context);
					}
				}	
			}
			if((listaCost != null && listaCost.size() > 0))
			{
				this.descrizione +=  "\n" + context.getString(R.string.eti_costi).toUpperCase() + ": ";
				for(InfluenzaCaratteristiche influenza : listaCost)
				{		
					if(influenza.tipoCar== tipoCaratteristica.xp){
						String segno = "";
						if(influenza.valore > 0)
							segno = "+";
						this.descrizione += Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+influenza.tipoCar+ "_titolo", context) + " " + segno + String.valueOf(influenza.valore) + "; ";
					}
					else{
						this.descrizione += InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(influenza, context);
					}
				}		
			}
			String segnoPerc = "";
			if(this.percSuccesso >= 0)
				segnoPerc = "+";			
			this.descrizione += "\n" + context.getString(R.string.eti_successo).toUpperCase() + ": "+ segnoPerc + String.format(Locale.US,"%02d", this.percSuccesso) + "%";				
		}
		
	}	
}
