/*
 * A plain pair of a title and a description text, both public and both set by the constructor.
 */
package com.talbeto.medievaldynasty.model.droid;

public class dettaglio {

    public String titolo = "";
    public String descrizione = "";
    public dettaglio(String _titolo, String _descrizione)
    {
        this.titolo = _titolo;
        this.descrizione = _descrizione;
    }
}
