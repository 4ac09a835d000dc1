/*
 * Builds one dialogue line. It counts the string resources named stringBase_1, stringBase_2 and so
 * on, picks one of them at random, and fills the {NOME_UTENTE} and {NOME_DROIDE} placeholders from
 * app settings.
 */
package com.talbeto.medievaldynasty.model.droid;

import com.talbeto.medievaldynasty.MainActivity;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Random;

public class Vocabolario
{


    public static String getRispostaDialogo(String stringBase)
    {
        ArrayList<String> possibiliRisposte = new ArrayList<>();
        // Tries the suffixes 1 to 999; a missing key throws inside the lookup and is caught, so
        // the loop goes on instead of stopping there.
        for (int i=1;i<1000; i++)
        {
            try
            {
                String parola = Utility.getValoreDaChiaveRisorsaFile(stringBase + "_" + Integer.toString(i), MainActivity.context);
                if (parola != null)
                    possibiliRisposte.add(parola);
                else
                    break;
            }
            catch (Exception ex)
            {
                //fine risposte
            }

        }
        int nRisposte = possibiliRisposte.size();
        // Draws a number from 1 to the count found and loads that key again, so the keys must run
        // from 1 with no gap; if none were found, nextInt(0) throws IllegalArgumentException.
        String chiaveRisposta = stringBase + "_" + String.valueOf(new Random().nextInt((nRisposte-1)+1)+1);
        String risposta = Utility.getValoreDaChiaveRisorsaFile(chiaveRisposta, MainActivity.context);

        if (risposta.contains("{NOME_UTENTE}"))
        {
            String nomeUtente = appSettings.getset_stringa(MainActivity.context, "Utente_Nome", "", false, "");
            // An empty saved name is replaced by a random line from NomiAlternativiUtente, drawn
            // by this same method.
            if (nomeUtente.equals(""))
                nomeUtente = getRispostaDialogo("NomiAlternativiUtente");

            risposta = risposta.replace("{NOME_UTENTE}", nomeUtente);
        }

        if (risposta.contains("{NOME_DROIDE}"))
        {
            String nomeDroide = appSettings.getset_stringa(MainActivity.context, "Droide_Nome", "Age of Dynasties", false, "");


            risposta = risposta.replace("{NOME_DROIDE}", nomeDroide);
        }

        return risposta;
    }
}
