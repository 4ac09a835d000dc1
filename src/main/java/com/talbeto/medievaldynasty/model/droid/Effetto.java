/*
 * Holds one effect as plain public data: the subject it targets, display texts and image key, a
 * duration counted in numTrimestri, a type, and two lists of influences on characteristics and
 * percentages. The constructor only assigns its arguments, so the object keeps the very list
 * references the caller passed in.
 */
package com.talbeto.medievaldynasty.model.droid;

import java.util.ArrayList;

public class Effetto
{
    public String id_soggetto;//sia citta sia personaggio sia icona cosa supera
    public String titolo;
    public String descrizione;
    public String url_immagine;
    public int numTrimestri;
    public ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche;
    public ArrayList<InfluenzaPercentuali> listaInfluenzaPercentuali;

    public tipoEffetto tipo;


    public Effetto(String id_soggetto, String titolo, String descrizione, String url_immagine, int numTrimestri, ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche, ArrayList<InfluenzaPercentuali> listaInfluenzaPercentuali, tipoEffetto tipo)
    {
        this.id_soggetto = id_soggetto;//sia citta sia personaggio sia icona cosa supera
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.url_immagine = url_immagine;
        this.numTrimestri = numTrimestri;
        this.tipo = tipo;
        this.listaInfluenzaCaratteristiche = listaInfluenzaCaratteristiche;
        this.listaInfluenzaPercentuali = listaInfluenzaPercentuali;
    }
}
