/*
 * Builds one talent card from its type. The constructor sets the point cap and the per-point
 * modifier for that type and reads the current score from DatiParametri. It then loads the title,
 * label, description and effect text from string resources named after the type. The static
 * getTalenti gives the fixed list of types to build cards for.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

public class Talento {
    /**
     * Effect per point; it fills _NUM1_ in the effect text, and multiplied by max_punti it fills
     * _NUM2_.
     */
    public int modificatore;
    public int max_punti;
    /**
     * Never assigned in this class, so it stays 0 unless a caller sets it.
     */
    public int punti_disponibili;
    public tipoTalento tipo;
    public String url_immagine;
    public String titolo;
    public String descrizione;
    public String descrizioneEffetti;
    public int punteggio;
    public String etichetta;
    Context context;

    /**
     * Order matters: inizializzaParametri must run first, because the title and the effect text
     * below read max_punti and modificatore. Each text lookup needs a string resource named after
     * the type plus a suffix, and a missing key makes the lookup throw.
     */
    public Talento(tipoTalento parametro, Context _context)
    {
        this.context = _context;
        tipo = parametro;
        inizializzaParametri();
        url_immagine = String.valueOf(tipo);
        punteggio = DatiParametri.getValoreParametro(tipo, this.context);
        // Example: talento_comando with a score of 2 gives the resource title followed by [2/5].
        titolo = Utility.getValoreDaChiaveRisorsaFile(tipo +"_titolo", this.context) + " [" + String.valueOf(punteggio) + "/" + String.valueOf(max_punti) + "]";
        etichetta = Utility.getValoreDaChiaveRisorsaFile(tipo +"_titolo", this.context).toUpperCase();
        descrizione = Utility.getValoreDaChiaveRisorsaFile(tipo +"_descrizione", this.context);
        // For talento_comando the placeholders become 3 and 3 × 5 = 15.
        descrizioneEffetti = Utility.getValoreDaChiaveRisorsaFile(tipo +"_effetto", this.context).replace("_NUM1_", String.valueOf(modificatore)).replace("_NUM2_", String.valueOf(modificatore*max_punti));
    }

    private void inizializzaParametri()
    {
        // A type with no case here keeps max_punti and modificatore at 0, which shows /0 in the
        // title and 0 in both placeholders.
        switch (tipo)
        {
            case talento_comando:
                max_punti = 5; modificatore = 3;
                break;
            case  talento_diplomazia :
                max_punti = 5; modificatore = 3;
                break;
            case  talento_discendenza:
                max_punti = 5; modificatore = 2;
                break;
            case  talento_fortuna:
                max_punti = 5; modificatore = 3;
                break;
            case  talento_geometria:
                max_punti = 5; modificatore = 3;
                break;
            case  talento_longevita:
                max_punti = 5; modificatore = 5;
                break;
            case  talento_negoziazione:
                max_punti = 5; modificatore = 2;
                break;
            case  talento_logistica:
                max_punti = 5; modificatore = 1;
                break;
            case  talento_resistenza :
                max_punti = 5; modificatore = 5;
                break;
            case  talento_strategia:
                max_punti = 5; modificatore = 3;
                break;
            case talento_retorica:
                // These four types share a ten-point cap and take their modifier from Parametri
                // rather than from a literal.
                max_punti = 10; modificatore = Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case talento_arteguerra:
                max_punti = 10; modificatore = Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case  talento_spionaggio:
                max_punti = 10; modificatore = Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;
            case  talento_amministrazione:
                max_punti = 10; modificatore = Parametri.FUNZIONARI_TALENTO_COMPETENZE_PER_PUNTO();
                break;

        }

    }

    /**
     * Returns a new list on each call, in this fixed order, which differs from the switch order
     * above in placing talento_logistica before talento_longevita.
     */
    public static ArrayList<tipoTalento> getTalenti()
    {
        ArrayList<tipoTalento> risultati = new ArrayList<>();
        risultati.add(tipoTalento.talento_comando);
        risultati.add(tipoTalento.talento_diplomazia);
        risultati.add(tipoTalento.talento_discendenza);
        risultati.add(tipoTalento.talento_fortuna);
        risultati.add(tipoTalento.talento_geometria);
        risultati.add(tipoTalento.talento_logistica);
        risultati.add(tipoTalento.talento_longevita);
        risultati.add(tipoTalento.talento_negoziazione);
        risultati.add(tipoTalento.talento_resistenza);
        risultati.add(tipoTalento.talento_strategia);
        risultati.add(tipoTalento.talento_retorica);
        risultati.add(tipoTalento.talento_arteguerra);
        risultati.add(tipoTalento.talento_spionaggio);
        risultati.add(tipoTalento.talento_amministrazione);

        return risultati;
    }
}
