/*
 * A value holder that pairs an id with a tipologia kind and an xp amount, all public and all set
 * by the constructor.
 */
package com.talbeto.medievaldynasty.model.droid;

public class elementoPotenziamento {

    public tipologia tipoPotenziamento;
    public String id;
    public int xp;
    public elementoPotenziamento(String _id, tipologia _tipologia, int _xp)
    {
        this.id = _id;
        this.xp = _xp;
        this.tipoPotenziamento = _tipologia;
    }
}
