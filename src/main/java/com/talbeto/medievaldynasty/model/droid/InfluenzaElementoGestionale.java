/*
 * Holds a percentage change that applies to one management variable of a queued entity, along with
 * a label, an id and the faction that caused it.
 */
package com.talbeto.medievaldynasty.model.droid;

public class InfluenzaElementoGestionale{

    public int perc;
    public tipoEntitaCoda tipoEntita;
    public tipoVariabileGestionale variabileGestionale;
    public String etichetta;
    public int Id;
    public int parametro1;
    public String parametro2;

    public int fazMittente; //id della fazione che ha causato l'influenza (0 se non indicata)

    /**
     * Used when no source faction is known, so fazMittente is set to 0.
     */
    public InfluenzaElementoGestionale(tipoEntitaCoda tipo, tipoVariabileGestionale variabile, String etichetta, int perc, int id)
    {
        this.tipoEntita = tipo;
        this.variabileGestionale = variabile;
        this.perc = perc;
        this.Id = id;
        this.etichetta = etichetta;

        //parametro1, parametro2
        this.parametro1 = 0;
        this.parametro2 = "";
        this.fazMittente = 0;
    }

    /**
     * Same as the other constructor, except that the faction responsible for the influence is
     * recorded.
     */
    public InfluenzaElementoGestionale(tipoEntitaCoda tipo, tipoVariabileGestionale variabile, String etichetta, int perc, int id, int idFazMittente)
    {
        this.tipoEntita = tipo;
        this.variabileGestionale = variabile;
        this.perc = perc;
        this.Id = id;
        this.etichetta = etichetta;

        //parametro1, parametro2
        this.parametro1 = 0;
        this.parametro2 = "";

        //id fazione di chi ha influito su questo elemento
        this.fazMittente = idFazMittente;
    }


}
