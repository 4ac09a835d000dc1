/*
 * Holds one expansion entry in public fields set only by the constructor, which reduces both image
 * paths to bare lowercase names and falls back to default names.
 */
package com.talbeto.medievaldynasty.model.droid;

public class selezioneEspansione {
    public String id;
    public String titolo;
    public String descrizioneBreve;
    public String url_immagine_piccola;
    public String url_immagine_grande;
    public String descrizioneEstesa;
    public int xp;
    public String codPromoXP;

    public selezioneEspansione (String Id, String Titolo, String DescrizioneBreve, String ImmaginePiccola, String DescrizioneEstesa, String ImmagineGrande, int Xp, String Promo_xp)
    {
        id = Id;
        titolo = Titolo;
        descrizioneBreve = DescrizioneBreve;
        // Example: "/Images/M_Castle.jpg" becomes "m_castle". The ".jpg" cut runs after
        // lowercasing, so ".JPG" is cut too, while "/Images/" must match its case exactly; a null
        // path throws NullPointerException.
        url_immagine_piccola = ImmaginePiccola.replace("/Images/", "").toLowerCase().replace(".jpg", "");
        // An input of "" or "/Images/" alone reduces to empty and takes "m_standard" instead.
        if (url_immagine_piccola.isEmpty()) url_immagine_piccola = "M_Standard.jpg".toLowerCase().replace(".jpg", "");
        url_immagine_grande = ImmagineGrande.replace("/Images/", "").toLowerCase().replace(".jpg", "");
        if (url_immagine_grande.isEmpty()) url_immagine_grande = "M_Standard_Large.jpg".toLowerCase().replace(".jpg", "");
        descrizioneEstesa = DescrizioneEstesa;
        xp = Xp;
        codPromoXP = Promo_xp;
    }
}
