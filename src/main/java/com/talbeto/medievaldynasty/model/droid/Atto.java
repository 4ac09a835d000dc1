package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Atto
{
	int ATTO_1_INIZIO=483;
	int ATTO_1_FINE=575;
	
	int ATTO_2_INIZIO=580;
	int ATTO_2_FINE=715;
	
	int ATTO_3_INIZIO=720;
	int ATTO_3_FINE=915;

	int ATTO_4_INIZIO=920;
	int ATTO_4_FINE=1175;
	
	int ATTO_5_INIZIO=1180;
	int ATTO_5_FINE=1485;
	
	int ATTO_6_INIZIO=1490;
	/**
	 * This bound lies 999 years past Parametri.ANNO_FINALE(), so years from 1490 up to it all fall
	 * in act 6.
	 */
	int ATTO_6_FINE=Parametri.ANNO_FINALE()+999;
	
	public String url_mappa_conquista;
	public String url_mappa_politica;
	public String url_effetto;
	public String titolo;
	public int annoInizio;
	public int annoFine;
	public int scoreChiusuraAtto;
	public int num_atto;
	public int numCittaObiettivo;
	
	public int punteggioProgresso;
	public int numTotaliCittaConquistate;
	public int numTotaliCittaDaConquistare;
	public int numCittaObiettivoConquistate;
	public ArrayList<DatiRegione> listaRegioni;
	
	public int influenzaPolitica;
	public int influenzaMilitare;
	
	public String descEffettiAtto;
	public int annoAttivazioneTutorial;
	
	Context context;
	
	public Atto(int num_atto,Context context)
	{
		this.context=context;
		this.num_atto=num_atto;
		// 481, two years before act 1 starts.
		annoAttivazioneTutorial=ATTO_1_INIZIO-2;
		
		url_mappa_conquista="";
		url_mappa_politica="";
		url_effetto="";
		titolo="";
		scoreChiusuraAtto=0;
		
		// Act 0 is the "not available" placeholder. It has no effect image, and
		// inizializzaAnniAtto gives it years 0 and no objective cities.
		if (num_atto!=0)
		{
			url_mappa_conquista="atto_"+String.valueOf(this.num_atto);
			url_mappa_politica="evento_atto_"+String.valueOf(this.num_atto)+"_semplice";
			titolo=Utility.getValoreDaChiaveRisorsaFile("mng_loc_atto_"+String.valueOf(this.num_atto)+"_titolo", context);
			url_effetto="evento_atto_"+String.valueOf(this.num_atto)+"_semplice_small";
		}
		else
		{
			url_mappa_conquista="evento_mappa_composto";
			url_mappa_politica="evento_mappa_composto";
			titolo=context.getString(R.string.mng_atto_nondisponibile);
		}
		
		inizializzaAnniAtto();
	}
	
	public void inizializzaAnniAtto()
	{
		switch (num_atto)
		{
			case 1:
			{
				annoInizio=ATTO_1_INIZIO;
				annoFine=ATTO_1_FINE;
				numCittaObiettivo=1;
			}break;
			case 2:
			{
				annoInizio=ATTO_2_INIZIO;
				annoFine=ATTO_2_FINE;
				numCittaObiettivo=2;
			}break;
			case 3:
			{
				annoInizio=ATTO_3_INIZIO;
				annoFine=ATTO_3_FINE;
				numCittaObiettivo=3;
			}break;
			case 4:
			{
				annoInizio=ATTO_4_INIZIO;
				annoFine=ATTO_4_FINE;
				numCittaObiettivo=4;
			}break;
			case 5:
			{
				annoInizio=ATTO_5_INIZIO;
				annoFine=ATTO_5_FINE;
				numCittaObiettivo=5;
			}break;
			case 6:
			{
				annoInizio=ATTO_6_INIZIO;
				annoFine=ATTO_6_FINE;
				numCittaObiettivo=0;
			}break;
			default:
			{
				annoInizio=0;
				annoFine=0;
				numCittaObiettivo=0;
			}break;
			
		}
	}
	
	/**
	 * Years in the gaps between acts, for example 576-579, return 0, as do years before 483.
	 */
	public int calcolaNumAttoDaAnnoCorrente()
	{
		int numAtto=0;
		
		int anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		numAtto=anno>=ATTO_1_INIZIO && anno<=ATTO_1_FINE ? 1 :
		           anno>=ATTO_2_INIZIO && anno<=ATTO_2_FINE ? 2 :
		           anno>=ATTO_3_INIZIO && anno<=ATTO_3_FINE ? 3 :
		           anno>=ATTO_4_INIZIO && anno<=ATTO_4_FINE ? 4 : 
		           anno>=ATTO_5_INIZIO && anno<=ATTO_5_FINE ? 5 :
		           anno>=ATTO_6_INIZIO && anno<=ATTO_6_FINE ? 6 : 0;
		
		return numAtto; 
	}
	
	
	/**
	 * Order matters here. Factions must exist before their relations are generated, regions before
	 * their cities, and cities before objectives are drawn. Mayors and spies are cleared only
	 * after the cities are regenerated.
	 */
	public void inizializzaAtto()
	{
		int anno;
		int trimestre;
		int durata;
		
		DataBaseBOT db=new DataBaseBOT(context);
		db.aggiornaParametro(tipoParametro.atto, num_atto);
		
		//se da quakche atto precedente a quello attuale, bisofna "ripulire" il gioco da azioni in corso/esercti/code di produzione in citta
    		if (num_atto>1)
		{
	    		db.deleteAllDatiEsercitiAltreFazioni();
	    		db.deleteAllDatiEsercitoUnitaAltreFazioni();
    			db.liberaDaIncaricoTuttiFunzionari();
    			db.aggiornaStatoRegioneCaratteristicheEsercitoGiocatore();
    			
    			for (DatiFazione f:DatiFazione.getListaFazioniDaSconfiggereByAtto(num_atto, 0, context))
    			{
    				db.aggiornaStatoDiplomatico(f.Id,Parametri.STATO_SCONFITTA());
    			}
    		}
		else
		{
 		   	//imposto numAtto come parametro
 		   	db.aggiornaParametro(tipoParametro.atto, num_atto); 
		}
		
		
		//genero le nuove fazioni dell'atto
		DatiFazione.generaFazioni(num_atto, context);
		generaRelazioniInizialiAtto();
		
		//genero le regioni di gioco corrispondenti all'atto
		DatiRegione.generaRegioniGioco(num_atto, context);
    	    	
		//genero le citta delle nuove regioni di gioco
		DatiCitta.generaCittaRegioni(num_atto, context);
    		
		//genero le citta obiettivo e imposto le citta dell'attuale atto come storiche
		generaCittaObiettivoEStoriche();
		
		//ripulisto le citta dalle spie e dai sindaci corrotti, visto che sono stati nuovamente generati
		db.rimuoveSindaciESpieDaCitta();
		 
		//bisogn aripulire eventuali generali rimasti associati ad un esercito
		db.rimuoveGeneraliDaEsercitiGiocatore();
		db.rimuoveAmbasciatoriDaFazioni();
		
		//bisogna ripulire l'attuale produzione in coda
	    	db.deleteAllDatiCodaProduzioneCambioAtto(DatiCitta.getListaCittaStoriche(context));
	    	
		//tutte le eventuali produzioni rimaste attive vengono normlizzate
		db.normalizzaProduzioneRimastaAttivaCambioAtto();
				    	
		//elimino gli eventi partita gestionali ancora aperti
		db.deleteAllDatiEventoPartitaApertiGestionali();
		
		//disattivo le citta dell'atto che sto chiudendo
		db.disattivoCittaAttoChiuso(num_atto);
		
		//nel primo atto genero l'esercito del giocatore
		if (num_atto==1)
		{
	    		// Only act 1 creates the player's army (faction 0). Later acts keep the existing
	    		// one.
	    		Esercito.creaEsercito(DatiFazione.getFazioneByID(0, context), 1, 1, num_atto, 0, true, context);
		}
		
		//momento della sconfitta definitiva di altre fazioni con citta
		Fazione npc;
		ArrayList<DatiFazione> listaFazioneSconfitte=DatiFazione.getListaFazioneSconfitteByAtto(num_atto, 0, context);
		int numCitta;
		anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		trimestre=DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
		durata=3;//durata della tregua
		FazioneMissioneDiplomatica audienza; 
		
		for (DatiFazione f:listaFazioneSconfitte)
		{
		    	numCitta=DatiCitta.getListaCittaByFazione(f.Id, context).size();
    		
			//le fazioni sconfitte che hanno ancora citta passano in tregua
			if (f.stato==Parametri.STATO_SCONFITTA() && numCitta>0)  
			{
			   	db.aggiornaStatoDiplomatico(f.Id, Parametri.STATO_TREGUA()); //imposto relazioni di tregua con NPC
				
				db.aggiornaCognomeDinastia(f.Id);
			    	npc=new Fazione(f, context);
			    			
	    			//creo dati missione diplomatica corrispondente
	    			audienza=new FazioneMissioneDiplomatica(3, f, npc, context);
				db.inserisciDatiFazioneRelazioni(new DatiFazioneRelazioni(0, f.Id, anno, trimestre, durata, Parametri.STATO_TREGUA(), 0, audienza.titolo, audienza.registro, 0, 0, 0, context));
			}
		}
		
		//creo esercti delle fazioni presenti
		creaEsercitiFazioniAtto();
	}
	
	public void generaCittaObiettivoEStoriche()
	{
		DataBaseBOT db=new DataBaseBOT(context);
		
		// Applies to every act except 1. Earlier objectives become historic cities, and so do this
		// act's cities.
		if (num_atto!=1)
		{
    			//tutte le citta obeittiv evengono tolte
	    		db.cambioCittaObiettivoInStoriche();
    			
    			//le citta dell'atto attuale diventano storiche
	    		db.cambioAttoCittaStoriche(num_atto);
		}
		
		// Each pick is also stored as an objective right away, so a city is never picked twice.
		ArrayList<DatiCitta> listaCitta=DatiCitta.getListaCittaByRegione(0, num_atto, 0, context);
		ArrayList<Integer> listaCoord=new ArrayList<Integer>();
		boolean disponibile;
		int id_citta;
		int regione;
		
		//genero citta obiettivo
		while (listaCoord.size() < numCittaObiettivo)
		{
			int i=Utility.getNumero(0, listaCitta.size()-1);
			
			id_citta=listaCitta.get(i).Id;
			regione=listaCitta.get(i).regione;
			//scarto le citta gia scelte e quelle della regione 1
			
			disponibile=(listaCoord.contains(id_citta)==false && regione!=1);
				
			if (disponibile==true)
			{
				listaCoord.add(id_citta); //aggiungo i dati della nuova citta che saranno obiettivo all'atto

				db.impostaObiettivo(id_citta); 	//imposto la citta obiettivo
			}
		}
	}
	
	/**
	 * Fills the placeholders _FAZIONI_, _NUM1_ (end year plus era label) and _CITTA_ ("NAME
	 * (Region), ..."). calcolaProgressoAtto is called only to refresh the counters, and its return
	 * value is unused.
	 */
	public String generaDescrizioneAtto(boolean mostraNumeroColore)
	{
		String fazioni="";
		String descrizione="";
		String citta="";
		
		descrizione=context.getString(R.string.mng_loc_atto_desc);
		
		ArrayList<DatiCitta> listaCitta=DatiCitta.getListaCittaObiettivo(context);
    		
		for (int i=0;i<listaCitta.size();i++)
		{
       		citta=citta+listaCitta.get(i).nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(listaCitta.get(i).regione, context)+")";
			if (i<listaCitta.size()-1)
			{
				citta=citta+", ";
			}
		}
		
		ArrayList<DatiFazione> lista=DatiFazione.getListaFazioneByAtto(num_atto, 0,context);
		for (int i=0;i<lista.size();i++)
		{
       		fazioni=fazioni+lista.get(i).nome.toUpperCase();
       		if (mostraNumeroColore==true)
    		   	{
    		   		fazioni=fazioni+" ("+Utility.getValoreDaChiaveRisorsaFile("mng_colore_"+String.valueOf(lista.get(i).colore), context).toLowerCase()+")";
    		   	}
			if (i<lista.size()-1)
			{
				fazioni=fazioni+", ";
			}
		}
			
		//leggo i progressi gia fatti
		calcolaProgressoAtto();
		
		descrizione=descrizione.replace("_FAZIONI_", fazioni);
		descrizione=descrizione.replace("_NUM1_", String.valueOf(annoFine)+" "+context.getString(R.string.eti_anno_dc));
		descrizione=descrizione.replace("_CITTA_", citta);
		
		return descrizione;
	}
	
	public int calcolaTurniRestanti()
	{
		int turniRimanenti=0;
		int anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		int trimestre=DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
		
		int lungAttoAnni=annoFine-anno;
		// Example: annoFine 575, year 570, quarter 2 gives 5*4 + |4-2| = 22 turns.
		turniRimanenti=(lungAttoAnni*4)+Math.abs(4-trimestre);
		return turniRimanenti;
	}
	
	public int calcolaAnniRestanti()
	{
		int anniRimanenti=0;
		int anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		anniRimanenti=(annoFine-anno);
		return anniRimanenti;
	}
	
	/**
	 * Years from the current year to the start of the next act. Example: year 500 lies between act
	 * 1 and act 2, so the result is 580-500 = 80.
	 */
	public int calcolaInizioProssimoAtto()
	{
		int anno;
		int annoProssimoAtto=ATTO_1_INIZIO;
		
		anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		
		if (anno<ATTO_1_INIZIO)
		{
			annoProssimoAtto=ATTO_1_INIZIO;
		}
		else if (anno>ATTO_1_INIZIO && anno < ATTO_2_INIZIO)
		{
			annoProssimoAtto=ATTO_2_INIZIO;
		}
		else if (anno>ATTO_2_INIZIO && anno < ATTO_3_INIZIO)
		{
			annoProssimoAtto=ATTO_3_INIZIO;
		}
		else if (anno>ATTO_3_INIZIO && anno < ATTO_4_INIZIO)
		{
			annoProssimoAtto=ATTO_4_INIZIO;
		}
		else if (anno>ATTO_4_INIZIO && anno < ATTO_5_INIZIO)
		{
			annoProssimoAtto=ATTO_5_INIZIO;
		}
		else if (anno>ATTO_5_INIZIO && anno < ATTO_6_INIZIO)
		{
			annoProssimoAtto=ATTO_6_INIZIO;
		}
		
		int anniMancanti=annoProssimoAtto-anno;
		
		return anniMancanti;
	}
	
	public void generaRelazioniInizialiAtto()
	{
    	DataBaseBOT db=new DataBaseBOT(context);
    	String titolo,registro;
    	int anno,trimestre,durata;
		int valore;
    	
    	//genero lista fazioni atto importato 
    	ArrayList<DatiFazione> listaFazioni=DatiFazione.getListaFazioneByAtto(num_atto, 0, context);

		anno=DatiParametri.getValoreParametro(tipoParametro.anno,context);
		trimestre=DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
		durata=999;
		titolo=context.getString(R.string.mng_fazione_atto_relazioneiniziale_registro_titolo);
		registro=context.getString(R.string.mng_fazione_atto_relazioneiniziale_registro_desc);

		//relazione del giocatore (0) con la fazione 99
		ArrayList<DatiFazioneRelazioni> relazioni=new ArrayList<DatiFazioneRelazioni>();	
    	// Faction 99 is at war with the player and with every act faction. All relations last 999.
    	relazioni.add(new DatiFazioneRelazioni(0, 99, anno, trimestre, durata, Parametri.STATO_GUERRA(), 0, titolo, registro,0,0,0,context));

    	//genero le relazioni col player, con valore basato sui tratti della fazione
		for (DatiFazione f:listaFazioni)
		{
    		// Example: a roll of 45 with politica_estera 2, temperamento 1 and liv_sfida 2 gives
    		// 45-6-3-10 = 26.
    		valore = Utility.getNumero(30, 60)-(f.politica_estera*3)-(f.temperamento*3) - (f.liv_sfida*5); 
    		relazioni.add(new DatiFazioneRelazioni(0, f.Id, anno, trimestre, durata, Parametri.STATO_TREGUA(), valore, titolo, registro,0,0,0,context));
		}
		
    	//genero le relazioni tra le fazioni npc, con valore basato sulle differenze dei tratti
		for (DatiFazione f1:listaFazioni)
		{
	    	//npc con la fazione 99
	    	relazioni.add(new DatiFazioneRelazioni(f1.Id, 99, anno, trimestre , durata, Parametri.STATO_GUERRA(), 0, titolo, registro,0,0,0,context));

	    	//npc x npc
	    	for (DatiFazione f2:listaFazioni)
	    	{
	    		//escludo la fazione stessa
	    		if (f1.Id != f2.Id)
	    		{
		    		// Example: a roll of 30 with trait differences 2, 1 and 0 gives 30-6-3-0 = 21.
		    		// Relation state 1 is passed as a literal.
		    		valore=Utility.getNumero(20, 35)-(Math.abs(f1.temperamento-f2.temperamento)*3)-(Math.abs(f1.politica_estera-f2.politica_estera)*3)-(Math.abs(f1.liv_sfida-f2.liv_sfida)*3);
		    		relazioni.add(new DatiFazioneRelazioni(f1.Id, f2.Id, anno, trimestre , durata, 1, valore, titolo, registro,0,0,0,context));
	    		}
	    	}
		}

		//lancio metodo per insert multipli
		db.inserisciDatiFazioneRelazioni(relazioni);
   	  }
	
	//genera eserciti fazioni presenti nell'atto
	public void creaEsercitiFazioniAtto()
	{
		int min,max;
		
		ArrayList<DatiFazione> listaFazioni=DatiFazione.getListaFazioneByAtto(num_atto, 0, context);
		int[] limites;
		
		for (DatiFazione f:listaFazioni)
		{
			limites=DatiFazione.calcolaMinMaxNumEserciti(f,context);
			min=limites[0];
			max=limites[1];
			int numEserciti=Utility.getNumero(min, max);
			
			for (int i=0;i < numEserciti;i++)
			{
    				int minMaxLivEsercito[]=DatiFazione.calcolaLivelloMinMaxEsercito(f);
    				//genero l'esercito
				Esercito.creaEsercito(f, Utility.getNumero(minMaxLivEsercito[0], minMaxLivEsercito[1]), 1, num_atto, i, false, context);
			}
		}
	}
	
	public Effetto calcolaEffettoChiusuraAtto()
	{
		ArrayList <InfluenzaCaratteristiche> listaEffetti=new ArrayList<InfluenzaCaratteristiche>();
		descEffettiAtto="";
		
		int anno=DatiParametri.getValoreParametro(tipoParametro.anno, context);
		punteggioProgresso=calcolaProgressoAtto();

		//calcolo score finale sulla base del progresso
		calcolaPunteggioScoreChiusuraAtto(punteggioProgresso);

		//livelloEvento: 0=nessun evento diplomatico, poi 25, 50, 75, 100 in base alla vicinanza dell'evento all'inizio e alla fine dell'atto
		int livelloEvento=0;

		//n° caratteristiche a cui applicare l'effetto
    		int numCaratPositive;
    	
		//controllo cosa ho preso
		int modificatoreCaratteristiche;
		// Both entries zero means no diplomatic event was found for this act, which gives level 0
		// and leaves the counts below unchanged.
		int[] ultimoEventoDiplomatico=DatiFazioneRelazioni.getUltimoEventoDiplomatico(anno, num_atto, context);
		
		if (ultimoEventoDiplomatico[0]==0 && ultimoEventoDiplomatico[1]==0)
		{
			livelloEvento=0;
		}
		//evento all'inizio dell'atto ed entro 20 anni dalla fine
		else if (ultimoEventoDiplomatico[0]==annoInizio && Math.abs(annoFine-ultimoEventoDiplomatico[0])<=20)
		{
			livelloEvento=100;
		}
		//entro 25 anni dall'inizio e dalla fine dell'atto
		else if (Math.abs(ultimoEventoDiplomatico[0]-annoInizio)<=25 && Math.abs(annoFine-ultimoEventoDiplomatico[0])<=25)
		{
			livelloEvento=75;
   		}
		//entro 50 anni dall'inizio e dalla fine dell'atto
		else if (Math.abs(ultimoEventoDiplomatico[0]-annoInizio)<=50 && Math.abs(annoFine-ultimoEventoDiplomatico[0])<=50)
		{
			livelloEvento=50;
		}
		else
		{
			livelloEvento=25;
   		}
    	
		//modificatore tratti: parte dal livello difficolta
		modificatoreCaratteristiche=appSettings.getset_integer(context, "LivelloDifficolta",1,false,0)+1;
    	
		//se non tutte le citta obiettivo sono conquistate, il modificatore diventa negativo
		if (numCittaObiettivoConquistate != numCittaObiettivo)
		{
			numCaratPositive=modificatoreCaratteristiche+1;
			modificatoreCaratteristiche=-modificatoreCaratteristiche;
		}
		else
		{
    			//in caso di tutte citta, bonus extra x caratteristiche
			numCaratPositive=modificatoreCaratteristiche+2;
		}
		
		//in base all'evento diplomatico, modifico il numero di caratteristiche correlati, e la positivita degli eff
		if (livelloEvento < 100)
		{
    			if (livelloEvento==75)
    			{
    				if (modificatoreCaratteristiche < 0)
    				{
    					numCaratPositive--;
    				}
    			}
    			else if (livelloEvento==50)
    			{
    				if (modificatoreCaratteristiche<0)
    				{
        				numCaratPositive--;
        				numCaratPositive--;
        				modificatoreCaratteristiche++;
    				}
    				else
    				{
        				numCaratPositive--;
    				}
    			}
    			else if (livelloEvento<=25)
    			{
    				if (modificatoreCaratteristiche<0)
    				{
        				numCaratPositive--;
        				numCaratPositive--;
        				numCaratPositive--;
        				modificatoreCaratteristiche++;
    				}
    				else
    				{
        				numCaratPositive--;
        				modificatoreCaratteristiche--;
    				}
    			}
		}
		
		//genero tutte le caratteristiche
		ArrayList<Caratteristica> listaCaratteristiche=generaCaratteristiche(tipoRaggruppoCaratteristica.tutte);
		
		//ordino per punteggio
		Collections.sort(listaCaratteristiche, new caratteristicaComparator_PUNTEGGIO());
		
		//con modificatore negativo ordino per punteggio decrescente
		if (modificatoreCaratteristiche<0)
		{
			Collections.sort(listaCaratteristiche, new caratteristicaComparator_PUNTEGGIO_DESC());
		}
		
    	// numCaratPositive must not exceed the number of generated traits, because get(i) reads by
    	// index.
    	for(int i=0;i<numCaratPositive;i++)
    	{
        	InfluenzaCaratteristiche inf=new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(modificatoreCaratteristiche), 0, listaCaratteristiche.get(i).tipo);
        	listaEffetti.add(inf);
        	
        	String segnoMod;
        	segnoMod=inf.modificatore>0 ? "+" : "";
    		descEffettiAtto=descEffettiAtto+Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+inf.tipoCar+"_titolo", context) +" "+segnoMod+String.valueOf(inf.modificatore)+"; ";
    		
    	}
    		
    	//calcolo IdEffetto
    	String idEffetto="atto"+String.valueOf(num_atto);
    	
    	Effetto eff=new Effetto(idEffetto, context.getString(R.string.mng_evs_atto_fine_titolo)+" "+titolo, context.getString(R.string.mng_evs_atto_fine_desc_effetto), url_effetto, Parametri.ATTO_CONCLUSIONE_EFFETTO_TRIMESTRI_DURATA(), listaEffetti, null, tipoEffetto.aturni);
		
    	return eff;
	}
	
	
	public void calcolaPunteggioScoreChiusuraAtto(int punteggioProgressoDurataAtto)
	{
		//pareametri influenza score per livello progressi
		int livelloProgressoConclusione;
		int fattorePuntiPerLivelloProgresso;
    	
		// Tiers: up to 25 gives 30, 26-49 gives 60, 50-74 gives 125, 75-99 gives 250, and 100 or
		// more gives 500. Example: 3 objective cities, difficulty 1 and progress 60 give
		// 300+50+125 = 475.
		livelloProgressoConclusione = punteggioProgressoDurataAtto<=25 ? 30 : //paralito in difesa. Scarsa influenza 
    											   punteggioProgressoDurataAtto>25 && punteggioProgressoDurataAtto<50 ? 60  : //qualcosina, ma con mediocre influenza
    											   punteggioProgressoDurataAtto>=50 && punteggioProgressoDurataAtto<75 ? 125  : 
    											   punteggioProgressoDurataAtto>=75 && punteggioProgressoDurataAtto<100 ? 250 : //quasi in totale padronanza del potere. Buona influenza
    											    500;
		fattorePuntiPerLivelloProgresso=100;

		scoreChiusuraAtto=(numCittaObiettivoConquistate*fattorePuntiPerLivelloProgresso)+ (appSettings.getset_integer(context, "LivelloDifficolta",1,false,0)*50)+livelloProgressoConclusione;
		
		// Act 6 ignores the computed score and always gets the maximum.
		if (num_atto==6)
		{
			scoreChiusuraAtto=Parametri.ATTO_CONCLUSIONE_PUNTI_PROGRESSO_MAX();
		}
	}
	
	private ArrayList<Caratteristica> generaCaratteristiche(tipoRaggruppoCaratteristica tipoRaggruppo)
	{
    	ArrayList<tipoCaratteristica> listaTipoCar;
    	ArrayList<Caratteristica> listaCaratteristiche=new ArrayList<Caratteristica>();
    	
    	listaTipoCar=Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppo);
    	
    	for (tipoCaratteristica t:listaTipoCar)
    	{
        	listaCaratteristiche.add(new Caratteristica(t, true, context));
    	}
    	
    	return listaCaratteristiche;
	}
	
	public int calcolaProgressoAtto()
	{
		int fazione;
		ArrayList<DatiCitta> listaCitta;
		
		numTotaliCittaConquistate=0;
		numTotaliCittaDaConquistare=0;
		numCittaObiettivoConquistate=0;
		influenzaPolitica=0;
		
		//carico le regioni di cui e costituito l'atto
		listaRegioni=DatiRegione.getListaRegioniAtto(num_atto, context);
				

		//conto totale presenza citta nelle regioni corrispondenti all'atto e il totale di citta giocatore
		for (DatiRegione reg:listaRegioni)
		{
			//carico citta della regione, che sono specifiche per l'atto considerato
			listaCitta=DatiCitta.getListaCittaByRegione(reg.Id, num_atto, 0, context);
			
			numTotaliCittaDaConquistare=numTotaliCittaDaConquistare+listaCitta.size();
			
			for (DatiCitta c:listaCitta)
			{
				//in base al peso citta, posso stimare influenza politica, per confronto con altre fazioni
				influenzaPolitica+=c.influenza; 
				
				if (c.fazione==0)
				{
					numTotaliCittaConquistate++;
					
					if (c.obiettivo==1)
					{
						numCittaObiettivoConquistate++;
					}
				}
			}
		}
		
		if (numTotaliCittaDaConquistare!=0)
		{
    			//calcolo percentuale influenza politica massima
    			influenzaPolitica=(int)(((double)influenzaPolitica/((double)numTotaliCittaDaConquistare*100))*100);
    			
    			//influenza militare: percentuale di presenza militare del giocatore
    			for (PresenzaMilitare x:DatiEsercito.getPresenzaMilitareFazioniByRegione(0, context))
    			{
        			fazione=x.id_fazione;
        			
        			if (fazione==0)
        			{
        				influenzaMilitare=x.percentuale;
        				break;
        			}
    			}
    			
    			//calcolo progresso atto come percentuale di citta conquistate
    			return (int)(((double)numTotaliCittaConquistate/(double)numTotaliCittaDaConquistare)*100);
		}
		
		// With no cities in the act's regions, progress is 0 and influenzaPolitica stays at its
		// raw sum, which is 0.
		return 0;
	}
	
    /**
     * Sorts by punteggio from low to high. The DESC variant below reverses the order.
     */
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica a, Caratteristica b) {
 
            return Integer.valueOf((a.punteggio)).compareTo (b.punteggio);
        }
    }
	
    public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {
        @Override
        public int compare(Caratteristica a, Caratteristica b) {
 
            return Integer.valueOf((b.punteggio)).compareTo (a.punteggio);
        }
    }
}
