package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

public class Personaggio {
	Context context;
	public int id;
	public String nomeCompleto;
	public String nome;
	public String cognome;
	public int isMaschio;
	public int etàIniziale;
	public int età;
	public int numImg;
	public String titolo;
	public tipoPersonaggio tipo;
	public String url_immagine;
	public int vivo;


	/**
	 * Costruttore di base: sovrano maschio di 30 anni, non vivo
	 * @param iContext
	 */
	public Personaggio(Context iContext) {
		context = iContext;
		id = 0;
		nomeCompleto = "";
		nome = "";
		cognome = "";
		isMaschio = 1;
		etàIniziale = 30;
		età = 30;
		numImg = 1;
		titolo = "";
		tipo = tipoPersonaggio.sovrano;
		url_immagine = getImmagineParente(numImg, isMaschio, età, true);
		vivo = 0;
	}


    /**
	 * Costruttore che carica i dati del personaggio con l'identificativo indicato (0 = popolano casuale)
	 * @param identificativo
	 * @param iContext
     */
	public Personaggio(int identificativo,Context iContext) {
		context = iContext;
		// Identifier 0 builds a random living popolano instead of loading stored data.
		if (identificativo != 0) {
			DatiPersonaggio mDatiPersonaggio = DatiPersonaggio.getDatiPersonaggio(identificativo,iContext);
			id=mDatiPersonaggio.Id;
			nomeCompleto = mDatiPersonaggio.nomeCompleto;
			nome = mDatiPersonaggio.nome;
			cognome = mDatiPersonaggio.cognome;
			isMaschio = mDatiPersonaggio.sesso;
			etàIniziale = mDatiPersonaggio.etaIniziale;
			età = mDatiPersonaggio.eta;
			numImg = mDatiPersonaggio.num_immagine;
			titolo = mDatiPersonaggio.titolo;
			// Type 0 is the sovrano. A type matching none of these checks leaves tipo and
			// url_immagine null.
			if (mDatiPersonaggio.tipo == 0) {
				tipo = tipoPersonaggio.sovrano;
				url_immagine = getImmagineParente(numImg, isMaschio, età, true);
			} else if (mDatiPersonaggio.tipo == Parametri.TIPO_PERS_PARENTE()) {
				tipo = tipoPersonaggio.parente;
				url_immagine = getImmagineParente(numImg, isMaschio, età, false);
			} else if (mDatiPersonaggio.tipo == Parametri.TIPO_PERS_SINDACO()) {
				tipo = tipoPersonaggio.f_sindaco;
				url_immagine = getImmagineFunzionario(numImg, Parametri.TIPO_PERS_SINDACO());
			} else if (mDatiPersonaggio.tipo == Parametri.TIPO_PERS_GENERALE()) {
				tipo = tipoPersonaggio.f_generale;
				url_immagine = getImmagineFunzionario(numImg, Parametri.TIPO_PERS_GENERALE());
			} else if (mDatiPersonaggio.tipo == Parametri.TIPO_PERS_SPIA()) {
				tipo = tipoPersonaggio.f_spia;
				url_immagine = getImmagineFunzionario(numImg, Parametri.TIPO_PERS_SPIA());
			} else if (mDatiPersonaggio.tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
				tipo = tipoPersonaggio.f_ambasciatore;
				url_immagine = getImmagineFunzionario(numImg, Parametri.TIPO_PERS_AMBASCIATORE());
			}
			vivo = mDatiPersonaggio.vivo;
		} else {
			id = 0;
			nome=getNomeMaschile();
			cognome=getCognome();
			nomeCompleto = nome+" "+cognome;
			isMaschio = 1;
			etàIniziale = 30;
			età = 30;
			numImg = 1;
			titolo = "";
			tipo = tipoPersonaggio.popolano;
			url_immagine = getImmagine(tipo);
			vivo = 1;
		}
		
	}
	

    /**
	 * Costruttore usato per il parente
	 * @param id1
	 * @param iContext
     */
	public Personaggio(int id1, tipoParente mTipoParente, Context iContext) {
		context = iContext;
		DatiPersonaggio mDatiPersonaggio = DatiPersonaggio.getDatiPersonaggio(id1,iContext);
		// Years the reference character has lived, e.g. eta 40, etaIniziale 30 gives 10.
		int mNumanni = mDatiPersonaggio.eta-mDatiPersonaggio.etaIniziale;
		switch (mTipoParente) {
			case padre:
				isMaschio = 1;
				cognome = mDatiPersonaggio.cognome;
				// A parent starts 15 to 50 years older than the reference's starting age.
				etàIniziale = Utility.getNumero(mDatiPersonaggio.etaIniziale+15, mDatiPersonaggio.etaIniziale+50);
				vivo = 0;
				break;
			case madre:
				isMaschio = 0;
				cognome = getCognome();
				etàIniziale = Utility.getNumero(mDatiPersonaggio.etaIniziale+15, mDatiPersonaggio.etaIniziale+50);
				vivo = 0;
				break;
			case fratellastro:
			case fratello:
				// A draw of 60 or more gives a female sibling.
				if (Utility.getNumero( 0, 100)>=60) isMaschio = 0; else isMaschio = 1;
				cognome = mDatiPersonaggio.cognome;
				// Start up to 30 years below the reference's starting age. If that goes negative,
				// retry with up to 5, then 1, e.g. etaIniziale 20 with a draw of 25 gives -5 and
				// then a retry.
				int n1 = mDatiPersonaggio.etaIniziale - Utility.getNumero( 1, 30); // max 30 anni meno del principe
				if (n1<0) n1 = mDatiPersonaggio.etaIniziale - Utility.getNumero(1, 5); // max 5 anni meno del principe (evito problemi)
				if (n1<0) n1 = mDatiPersonaggio.etaIniziale - 1; // max 1 anno meno del principe (evito problemi)
 				// The sibling's age lies between n1 and the reference's starting age.
 				etàIniziale = Utility.getNumero(n1, mDatiPersonaggio.etaIniziale);
				break;
			case partner:
				if (mDatiPersonaggio.sesso==1) {
					isMaschio = 0;
					int mminimo = mDatiPersonaggio.etaIniziale-2;
					// Keeps the range 15..mminimo from inverting, e.g. etaIniziale 16 gives 14,
					// raised to 16, so the draw is in 15..16.
					if (mminimo<15) mminimo = 16;
					etàIniziale = Utility.getNumero( 15, mminimo);
				}
				else {
					isMaschio =1;
					etàIniziale = Utility.getNumero( mDatiPersonaggio.etaIniziale, mDatiPersonaggio.etaIniziale+20);
				}
				cognome = getCognome();
				break;
			case figlio_illegittimo:
			case figlio:
				if ( Utility.getNumero( 0, 100)>=60) isMaschio = 0; else isMaschio = 1;
				cognome = mDatiPersonaggio.cognome;
				int n = Utility.getNumero(1, 3);
				int n2 = mDatiPersonaggio.etaIniziale-15;
				// n2 is at least n+1, e.g. etaIniziale 10 gives -5, raised to n+1.
				if (n2<n) n2 = n+1;
				// The upper bound is itself drawn in n..n2, which favours younger children.
				etàIniziale = Utility.getNumero(n, Utility.getNumero(n, n2));
				break;
			case parente:
				if ( Utility.getNumero( 0, 100)>=60) isMaschio = 0; else isMaschio = 1;
				cognome = mDatiPersonaggio.cognome;
				etàIniziale = Utility.getNumero(1, 30);
				break;
				
			default:
				break;
		}
		
		if (isMaschio==1) nome=getNomeMaschile(); else nome=getNomeFemminile();
		// A relative with vivo 1 ages by the elapsed years mNumanni. Every branch here leaves vivo
		// 0 or unset, so età equals etàIniziale.
		if (vivo==1) età = etàIniziale + mNumanni; else età = etàIniziale;
		// Only relatives get an upper-cased surname.
		nomeCompleto = nome+" "+cognome.toUpperCase();
		url_immagine = getImmagine(mTipoParente);
		// numImg is recovered from the chosen URL, so it must follow the image choice.
		numImg = getNumImmagineDaUrlImmagine(url_immagine);
	}

    //Crea un personaggio del tipo richiesto con sesso ed età casuali
    public Personaggio(tipoPersonaggio mTipoPersonaggio,Context iContext) {
        id = 0;
        context = iContext;

        // funzionari: generale/ambasciatore/spia/sindaco
        if (mTipoPersonaggio == tipoPersonaggio.f_sindaco || mTipoPersonaggio == tipoPersonaggio.f_generale ||
                mTipoPersonaggio == tipoPersonaggio.f_spia || mTipoPersonaggio == tipoPersonaggio.f_ambasciatore) {
            if (Utility.getNumero(0, 10) >= 6) isMaschio = 0;
            else isMaschio = 1;

            if (isMaschio == 1) nome = getNomeMaschile();
            else nome = getNomeFemminile();

            titolo = getTitolo(mTipoPersonaggio);
            cognome = getCognome();
            età = Utility.getNumero(15, 75);
            // età and etàIniziale are drawn independently, so etàIniziale may exceed età.
            etàIniziale = Utility.getNumero(18, 35);
            vivo = 1;
            int img_params_tipo = Parametri.TIPO_PERS_GENERALE();
            if (mTipoPersonaggio==tipoPersonaggio.f_sindaco) img_params_tipo = Parametri.TIPO_PERS_SINDACO();
            else if (mTipoPersonaggio ==tipoPersonaggio.f_spia) img_params_tipo = Parametri.TIPO_PERS_SPIA();
            else if (mTipoPersonaggio ==tipoPersonaggio.f_ambasciatore) img_params_tipo = Parametri.TIPO_PERS_AMBASCIATORE();
            // Index 0 asks for a random image of this officer type and sex.
            url_immagine = getImmagineFunzionario(0, img_params_tipo);
        }  else {
            if (Utility.getNumero(0, 10) >= 6) isMaschio = 0;
            else isMaschio = 1;

            // Forced male after the random draw and before the name is chosen, so the name matches
            // the sex.
            if (mTipoPersonaggio == tipoPersonaggio.cavaliere || mTipoPersonaggio == tipoPersonaggio.esercito)
                isMaschio = 1; //Il titolo cavaliere e il comandante dell'esercito ha sesso maschile

            if (isMaschio == 1) nome = getNomeMaschile();
            else nome = getNomeFemminile();

            titolo = getTitolo(mTipoPersonaggio);
            cognome = getCognome();

            età = Utility.getNumero(15, 75);
            etàIniziale = età;
            url_immagine = getImmagine(mTipoPersonaggio);
        }

		inizializzaNomeCompleto();
    }

	/**
	 * Crea un personaggio del tipo richiesto
	 */
	public Personaggio(tipoPersonaggio mTipoPersonaggio,int etàCentrale, int sesso, Context iContext) {
		id = 0;
		context = iContext;


		// funzionari: generale/ambasciatore/spia/sindaco
		if (mTipoPersonaggio == tipoPersonaggio.f_sindaco || mTipoPersonaggio == tipoPersonaggio.f_generale || 
				mTipoPersonaggio == tipoPersonaggio.f_spia || mTipoPersonaggio == tipoPersonaggio.f_ambasciatore) {
			// sesso 1 gives a female character and any other value a male one, in both branches.
			if (sesso==1) isMaschio = 0;
			else isMaschio = 1;
			
			if (isMaschio==1) nome=getNomeMaschile(); else nome=getNomeFemminile();
			
			titolo = getTitolo(mTipoPersonaggio);
			cognome=getCognome();
			
			int diffEtà = 5; //valore massimo differenza età
			int etàMin = etàCentrale-diffEtà;
			int etàMax = etàCentrale+diffEtà;
			int img_params_tipo = Parametri.TIPO_PERS_GENERALE();
			if (mTipoPersonaggio==tipoPersonaggio.f_sindaco) {
				img_params_tipo = Parametri.TIPO_PERS_SINDACO();
			}
			else {
				if (mTipoPersonaggio ==tipoPersonaggio.f_spia) img_params_tipo = Parametri.TIPO_PERS_SPIA();
				else if (mTipoPersonaggio ==tipoPersonaggio.f_ambasciatore) img_params_tipo = Parametri.TIPO_PERS_AMBASCIATORE();

			}
			// Only a negative minimum is raised to 1, e.g. etàCentrale 2 gives -3, raised to 1,
			// with a maximum of 7.
			if (etàMin<0) etàMin = 1;
			// Keeps the range non-inverted when etàCentrale is very negative.
			if (etàMax<etàMin) etàMax = etàMin+diffEtà;

			etàIniziale = Utility.getNumero(etàMin, etàMax);
			età = etàIniziale;
			// età keeps the value drawn around etàCentrale, while etàIniziale is drawn again on
			// its own in 18..35, so it can exceed età.
			etàIniziale = Utility.getNumero(18, 35);
			vivo = 1;

			url_immagine = getImmagineFunzionario(0,img_params_tipo);
				
		}  else { //per tutti gli altri personaggi (maschi o femmine)
			if (sesso==1) isMaschio = 0;
			else isMaschio = 1;
				
			if (mTipoPersonaggio == tipoPersonaggio.cavaliere || mTipoPersonaggio == tipoPersonaggio.esercito) 
				isMaschio = 1; //Il titolo cavaliere e il comandante dell'esercito ha sesso maschile
			
			if (isMaschio==1) nome=getNomeMaschile(); else nome=getNomeFemminile();
				
			titolo = getTitolo(mTipoPersonaggio);
			cognome=getCognome();
			
			// creo un personaggio della stessa età (variabile 5 anni)
			int diffEtà = 5; //valore massimo differenza età
			int etàMin = etàCentrale-diffEtà;
			int etàMax = etàCentrale+diffEtà;
			if (etàMin<0) etàMin = 1;
			if (etàMax<etàMin) etàMax = etàMin+diffEtà;
			etàIniziale = Utility.getNumero( etàMin, etàMax);
			età = etàIniziale;
			
			url_immagine = getImmagine(mTipoPersonaggio);
		}
		
		inizializzaNomeCompleto();
		// numImg is derived after url_immagine is set in either branch.
		numImg = getNumImmagineDaUrlImmagine(url_immagine);
	}
	
	public void inizializzaNomeCompleto() {
		// An empty titolo leaves a leading space.
		nomeCompleto=titolo+" "+nome+" "+cognome;
	}



    /**
	 * Restituisce l'url dell'immagine richiesta (o casuale se immagine = 0 o fuori intervallo)
	 * @param immagine
	 */
	public String getImmagineFunzionario(int immagine, int piptipo) {
		ArrayList<String> mArrayImgFunzionario = getPossibiliImmaginiFunzionario(piptipo, isMaschio);
		String url_immagine="";
		// An empty image list returns "".
		if (mArrayImgFunzionario.size()>0) {
			url_immagine = mArrayImgFunzionario.get(Utility.getNumero(0, mArrayImgFunzionario.size()));
			// A stored index replaces the random pick only when it is non-zero and below the list
			// size, so index 0 always means a random image.
			if (immagine!=0 && immagine<mArrayImgFunzionario.size()) {
				url_immagine = mArrayImgFunzionario.get(immagine);
			}
		}
		return url_immagine;
	}


}
