/*
 * Holds a dynasty name and image number; the image URL always starts empty.
 */
package com.talbeto.medievaldynasty.model.droid;

public class Dinastia {

    public String nome;
    public int num_img;
    public String url_immagine;

    public Dinastia(String nome, int num_img) {
        this.nome = nome;
        this.num_img = num_img;
        url_immagine="";
    }
}
