/*
 * Abstract base for game units. Subclasses supply their type through setTipo and fill the display
 * fields in generaDescrizioniCarta, and the base constructors call both.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

public abstract class UnitaGestionale {

    public int ID_riferimento;
    public tipoElementoGestionale tipo;
    public String descCosto;
    public String descTurni;
    public String descrizione;
    public int costo;
    public String spiegazioneDettagliata;
    public String spiegazione;
    public String url_immagine;
    public int livelloMax;
    public int turniTotali;
    public int turniStandard;
    public int turniBonusFunzionario;
    public int turniBonusTecnologia;
    public String rapportoDettagliato;
    public int id_unita;
    public int livello;
    public int codice;
    public int codiceTipoUnita;
    public int stato;
    public int ripristino;
    public String titolo;
    public String tipologia;
    Context context;

    /**
     * Sets only the context; tipo stays null and no descriptions are built.
     */
    public UnitaGestionale(Context context)
    {
        this.context = context;
    }
    public UnitaGestionale(int ID, Context _context)
    {
        context = _context;
        ID_riferimento = ID;
        // These abstract calls run before the subclass's own field initializers, so overrides must
        // not depend on subclass fields.
        tipo = setTipo();
        generaDescrizioniCarta();
    }



    public abstract void generaDescrizioniCarta();
    public abstract tipoElementoGestionale setTipo();
    public UnitaGestionale(int ID, boolean elaboraDescrizione, Context _context )
    {
        context=_context;
        ID_riferimento = ID;
        tipo = setTipo();
        // Lets callers skip building the description text while still resolving the type.
        if (elaboraDescrizione)
            generaDescrizioniCarta();
    }
}
