/*
 * Builds a battle event from its numeric code and the faction it affects. The constructor reads
 * the localized title and description by code and fills the _FAZIONE_ and _NOME_ placeholders. A
 * switch on the code then sets the climate and terrain requirements, whether the effect is
 * positive, its modifier, the codes it cannot coexist with and the general-death flag. The image
 * name is chosen last from the positive flag and the faction, so it depends on the switch having
 * run first.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class BattagliaEvento {
    Context context;
    public int codiceEvento;
    public int idFazione;
    public String titolo;
    public String descrizione;
    /**
     * Whether the event helps the faction it is raised for. It also decides the image, which is
     * flipped for factions other than 0.
     */
    public boolean effettoPositivo;
    /**
     * Size of the event's effect: 10, 15, 20 or 30 depending on the code.
     */
    public int modificatore;
    /**
     * Climate requirement value, 0 for most codes and 1 to 3 for a few.
     */
    public int requisitoClima;
    /**
     * Terrain requirement value, 0 for most codes and 1 to 3 for a few.
     */
    public int requisitoTerreno;
    public String url_img;
    /**
     * Codes of events that must not occur together with this one. It is filled only for codes 15,
     * 16 and 25.
     */
    public ArrayList<Integer> eventiIncompatibili;
    public boolean morteGenerale; //valido solo per alcuni eventi di tipo negativo

    public BattagliaEvento(int codiceEvento, int idFazione, String cognomeRegnante, Context context) {
        this.context = context;
        this.codiceEvento = codiceEvento;
        this.idFazione = idFazione;
        eventiIncompatibili = new ArrayList<Integer>();

        // Resource keys embed the code, so code 7 reads mng_loc_battaglia_evento_7_titolo and
        // later the matching _descrizione key.
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_loc_battaglia_evento_" + String.valueOf(this.codiceEvento) + "_titolo", this.context);
        String nomeFazione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_" + String.valueOf(this.idFazione), this.context);
        // Faction 0 does not take its name from the resource file. Its name is an uppercase label
        // followed by the uppercased dynasty surname read from app settings.
        if(this.idFazione==0){
            String cognome = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
            nomeFazione = context.getString(R.string.mng_evs_impero_etichetta).toUpperCase() + " " + cognome.toUpperCase();
        }
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_battaglia_evento_" + String.valueOf(this.codiceEvento) + "_descrizione", this.context);
        // Every occurrence of each placeholder is replaced. _NOME_ takes the surname passed by the
        // caller, not the stored dynasty surname used for faction 0.
        this.descrizione = this.descrizione.replace("_FAZIONE_", nomeFazione);
        this.descrizione = this.descrizione.replace("_NOME_", cognomeRegnante);

        // Reset before the switch because only code 16 sets it to true.
        this.morteGenerale = false;
        // A code outside 1 to 30 matches no case. Requirements and modifier stay 0,
        // effettoPositivo stays false and no incompatible events are listed, so such an event gets
        // the negative image for faction 0.
        switch (this.codiceEvento) {
            case 1:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 10;
                break;
            case 2:
                requisitoClima = 2;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 10;
                break;

            case 3:
                requisitoClima = 1;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 10;
                break;
            case 4:
                requisitoClima = 3;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 10;
                break;
            case 5:
                requisitoClima = 1;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 10;
                break;
            case 6:
                requisitoClima = 2;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 10;
                break;
            case 7:
                requisitoClima = 3;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 8:
                requisitoClima = 1;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 9:
                requisitoClima = 3;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 10:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 11:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 12:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 20;
                break;
            case 13:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 20;
                break;
            case 14:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 15:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 30;
                // Codes 15 and 16 exclude each other, each listing the other's code.
                eventiIncompatibili.add(16);
                break;
            case 16:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 30;
                // Code 16 is the only event that sets morteGenerale.
                morteGenerale = true;
                eventiIncompatibili.add(15);
                break;
            case 17:
                requisitoClima = 0;
                requisitoTerreno = 2;
                effettoPositivo = true;
                modificatore = 20;
                break;
            case 18:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 19:
                requisitoClima = 0;
                requisitoTerreno = 3;
                effettoPositivo = false;
                modificatore = 20;
                break;
            case 20:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 21:
                requisitoClima = 0;
                requisitoTerreno = 1;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 22:
                requisitoClima = 0;
                requisitoTerreno = 2;
                effettoPositivo = false;
                modificatore = 15;
                break;
            case 23:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 10;
                break;
            case 24:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 10;
                break;
            case 25:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 15;
                // Code 25 excludes both 15 and 16, while neither of them lists 25.
                eventiIncompatibili.add(15);
                eventiIncompatibili.add(16);
                break;
            case 26:
                requisitoClima = 2;
                requisitoTerreno = 0;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 27:
                requisitoClima = 0;
                requisitoTerreno = 2;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 28:
                requisitoClima = 0;
                requisitoTerreno = 3;
                effettoPositivo = true;
                modificatore = 15;
                break;
            case 29:
                requisitoClima = 0;
                requisitoTerreno = 0;
                effettoPositivo = false;
                modificatore = 15;
                break;
            case 30:
                requisitoClima = 0;
                requisitoTerreno = 1;
                effettoPositivo = false;
                modificatore = 15;
                break;
        }

        // Image names follow faction 0's side. A positive event for faction 0 gets the positive
        // image, while a positive event for any other faction gets the negative one, and the
        // reverse holds for negative events.
        if(this.idFazione==0){
            if (effettoPositivo)
                url_img = "es_evento_battaglia_positivo";
            else
                url_img = "es_evento_battaglia_negativo";
        }
        else {
            if (effettoPositivo)
                url_img = "es_evento_battaglia_negativo";
            else
                url_img = "es_evento_battaglia_positivo";
        }

    }

}
