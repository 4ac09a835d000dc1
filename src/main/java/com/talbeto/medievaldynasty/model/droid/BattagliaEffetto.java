/*
 * Holds one battle effect: subject id, title, descriptive texts, image name and its
 * tipoEffettoBattaglia kind. All are set once in the constructor and exposed as public fields.
 */
package com.talbeto.medievaldynasty.model.droid;

public class BattagliaEffetto {
    public int id_soggetto;
    public String titolo;
    public String descrizione;
    public String descrizioneEffetti;
    public String url_immagine;
    public tipoEffettoBattaglia tipo;

    public BattagliaEffetto(int id_soggetto, String titolo, String descrizione, String descrizioneEffetti, String url_immagine, tipoEffettoBattaglia tipo) {
        this.id_soggetto = id_soggetto;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.descrizioneEffetti = descrizioneEffetti;
        this.url_immagine = url_immagine;
        this.tipo = tipo;
    }
}
