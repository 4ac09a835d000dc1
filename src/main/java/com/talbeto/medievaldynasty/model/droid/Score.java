package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.appSettings;

/**
 * The final score, computed once at construction as the sum of the characteristic average, the end
 * bonus, the time points and the acts score.
 */
public class Score  {
	public int puntiCaratteristiche;
	public int puntiBonus;
	public int puntiTempo;
	public int puntiAtti;
	public int puntiFinale;
	public int anniTrascorsi;
	public int annoFinale;
	Context context;

	public Score(Context context)
	{
		this.context = context;
		this.annoFinale = DatiParametri.getValoreParametro(tipoParametro.anno, this.context);
		// Counts from Parametri.ANNO_INIZIALE to the current anno parameter. It is negative if
		// anno is earlier.
		this.anniTrascorsi = this.annoFinale - Parametri.ANNO_INIZIALE(); 
		this.puntiCaratteristiche = calcolaMediaCaratteristiche();
		this.puntiBonus = calcolaBonus(anniTrascorsi);
		this.puntiTempo = calcolaPuntiTempo(anniTrascorsi);
		this.puntiAtti = DatiParametri.getValoreParametro(tipoParametro.score_atti, this.context);
		this.puntiFinale = puntiCaratteristiche + puntiBonus + puntiTempo + puntiAtti;
	}
	
	private int calcolaPuntiTempo(int anniTrascorsi)
	{
		int moltiplicatoreAnni = 2;
		int moltiplicatoreDiff = 1;
		int livelloDiff =  appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);
		// Worked example: 15 years at difficulty 4 gives 15*2 + 4*1 = 34. The difficulty defaults
		// to 1 when unset.
		return (anniTrascorsi * moltiplicatoreAnni) + (livelloDiff * moltiplicatoreDiff);
	}
	
	private int calcolaBonus(int anniTrascorsi)
	{
		int moltiplicatore = 500;
		// The 500 points go only to a reign that lasted the full span up to ANNO_FINALE or beyond;
		// anything shorter gets 0.
		if (anniTrascorsi >= (Parametri.ANNO_FINALE() - Parametri.ANNO_INIZIALE()))
			return moltiplicatore;
		else
			return 0;
	}
	
	// dobbiamo incrociare questi valori
	/*
	[] per il bonus finale per aver sostenuto il regno fino all'anno finale (500 pt), altrimenti nessun bonus
	[] per ogni anno trascorso si conciedono 2 punti + 1 punto in funzione del livello di difficolta scelto (es. se ho regnato per 15 anni con un livello di difficolta'4, raggiungo un punteggio di 34)
	[] per la media punteggi caratteristiche su 16   (es. se ho raggiunto 70.000 ho un punteggio / moltiplicatore di 4375)
	[] per i punti atti ottenuti (1 punto per ogni ATTO)
	 */
	private int calcolaMediaCaratteristiche()
	{
		int valoreCaratteristiche = 0;
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.barbari, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.chiesa, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.cibo, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.commercio, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.cultura, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.esercito, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.fazioni, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.ferro, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.infrastrutture, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.nobilta, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.oro, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.pietra, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.popolo, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.scienza, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.servi, this.context);
		valoreCaratteristiche += DatiParametri.getValoreParametro(tipoParametro.vassalli, this.context);
		// Integer division truncates, so a sum of 70000 across the 16 values gives 4375, and any
		// remainder is dropped.
		return	valoreCaratteristiche / 16;
	}
}
