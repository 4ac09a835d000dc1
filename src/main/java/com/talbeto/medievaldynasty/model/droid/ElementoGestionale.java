/*
 * Base for the cards shown in management screens: a title, upper and lower labels, a description,
 * three image keys and six labelled value fields, each with a help text. The constructor stores
 * the Context and asks the subclass for its type through setTipo, so that override runs before any
 * subclass field is set. Subclasses fill the text fields in generaDescrizioniCarta.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

abstract public class ElementoGestionale
{
    public int ID;//primo numero che vedo in alto a sinistra
    public tipoElementoGestionale tipo;//tipo della scheda
    public String descrizione, etiSuperiore,titolo;
    public String valoreCampo1, etiCampo1, aiutoCampo1;
    public String valoreCampo2, etiCampo2, aiutoCampo2;
    public String valoreCampo3, etiCampo3, aiutoCampo3;
    public String valoreCampo4, etiCampo4, aiutoCampo4;
    public String valoreCampo5, etiCampo5, aiutoCampo5;
    public String valoreCampo6, etiCampo6, aiutoCampo6;
    public String url_immagine,  url_immagine_small_left, url_immagine_small_rigth;
    public String etiInferiore;

    public int PageGestioneDettaglio_indiceOrdina;
    public int PageGestioneDettaglio_indiceTipologia;
    public int PageGestioneDettaglio_regione;

    public int aperturaDaPagina;
    public int punteggio3;
    public Context context;

    public ElementoGestionale(Context context)
    {
        this.context= context;
        this.tipo = setTipo();
    }

    public abstract tipoElementoGestionale setTipo();
    public abstract void generaDescrizioniCarta();
}
