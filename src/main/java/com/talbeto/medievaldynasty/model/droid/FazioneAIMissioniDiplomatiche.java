/*
 * Resolves one diplomatic mission that an AI faction sends to another. The constructor does all
 * the work, so each instance is a finished result read through its public fields. It stores the
 * inputs and derives the military ratio, then loads the mission's title and log text from resource
 * keys built from codice. Next it picks, per codice, the intesa modifier, the resulting diplomatic
 * state and a base success chance. Finally it sets esito by comparing a draw from
 * Utility.getNumero(1,100) with that chance, and a destination of faction 0 makes esito true
 * regardless. Base chances come from the military ratio, from
 * DatiFazioneRelazioni.calcolaInizioGuerra, from FazioneMissioneDiplomatica's intesa table, or are
 * fixed.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

public class FazioneAIMissioniDiplomatiche
{
    /**
     * Package-private; in the shown code it is only read inside the constructor, for the resource
     * lookups and the war-start query.
     */
    Context context;

    public int codice;
    public int statoDiplomatico;
    public String nomeFazOrigine;
    public String nomeFazDestinazione;
    public String nomeDinastiaOrigine;
    public String nomeDinastiaDestinazione;
    public int parametro1;
    public int parametro2;
    public int parametro3;

    // valori calcolati
    public boolean esito;
    /**
     * Set by every listed case of the switch; a codice outside 1 and 3 to 12 leaves it at the int
     * default 0.
     */
    public int effettoIntesaDiplomatica;
    /**
     * Case 1 never assigns this, so a war mission keeps the int default 0, as does any unlisted
     * codice. The other branches either copy the incoming statoDiplomatico or set a Parametri
     * state.
     */
    public int statoDiplomaticoAggiornato;
    public int rapportoSupremaziaMilitare;
    /**
     * Threshold for the final roll, which succeeds when the draw from Utility.getNumero(1,100) is
     * at most this value; it stays 0 unless the matching case sets it.
     */
    public int percSuccessoBase;
    public int idFazioneOrigine;
    public int idFazioneDestinazione;
    public String titolo;
    public String descrizione;

    public FazioneAIMissioniDiplomatiche(int idFazioneOrigine, int idFazioneDestinazione, int codice, int punteggioIntesa, int statoDiplomatico, int supremaziaMilitareBase, int supremaziaMilitarePerc, String nomeFazOrigine, String nomeFazDestinazione, String nomeDinastiaOrigine, String nomeDinastiaDestinazione, int par1, int par2, int par3, Context ctx)
    {
        context=ctx;

        this.idFazioneOrigine=idFazioneOrigine;
        this.idFazioneDestinazione=idFazioneDestinazione;
        this.codice=codice;
        this.statoDiplomatico=statoDiplomatico;
        this.nomeFazOrigine=nomeFazOrigine;
        this.nomeFazDestinazione=nomeFazDestinazione;
        this.nomeDinastiaOrigine=nomeDinastiaOrigine;
        this.nomeDinastiaDestinazione=nomeDinastiaDestinazione;
        this.parametro1=par1;
        this.parametro2=par2;
        this.parametro3=par3;

        // Origin base strength as a share of the combined total, truncated to an int: base 60 and
        // perc 40 give 60/100*100 = 60. The double cast avoids integer division, which would give
        // 0 whenever the sum exceeds the base. If both are 0 the division gives NaN, and the int
        // cast turns that into 0.
        rapportoSupremaziaMilitare = (int)((supremaziaMilitareBase/ (double)(supremaziaMilitareBase+supremaziaMilitarePerc)) * 100);

        // Both labels end with a space and serve only to fill the _NOME1_ and _NOME2_ placeholders
        // of the log text.
        String fazioneOrigine=nomeDinastiaOrigine.toUpperCase()+ " ("+nomeFazOrigine+") ";
        String fazioneDestinazione = nomeDinastiaDestinazione.toUpperCase()+ " ("+nomeFazDestinazione+") ";

        // recupero titolo e descrizione
        titolo=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_"+String.valueOf(codice)+"_titolo",context);
        // The log text uses the same codice as the title but with the _registro suffix, and
        // replace is called directly on the result.
        descrizione=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_"+String.valueOf(codice)+"_registro",context);
        descrizione=descrizione.replace("_NOME1_",fazioneOrigine);
        descrizione=descrizione.replace("_NOME2_",fazioneDestinazione);

        // calcola esito missione
        switch (codice)
        {
            // EVENTI

            // pace
            case 4:
                // Peace passes false as the second argument of the intesa table, while the gift,
                // agreement, marriage and alliance cases pass true.
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_PACE();
                statoDiplomaticoAggiornato=Parametri.STATO_PACE();
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,false);
                break;


            // guerra
            case 1:
                // War chance rises with the military ratio in steps. A ratio of 0 or less gives 0,
                // 1 to 29 gives 20, 30 to 59 gives 40, 60 to 79 gives 60, and 80 or more gives 80,
                // so a ratio of 65 yields 60.
                effettoIntesaDiplomatica=Parametri.MOD_INTESA_GUERRA();
                percSuccessoBase=0;
                if (rapportoSupremaziaMilitare <=0)
                {percSuccessoBase=0;} // non attaccare mai se l'IA è inferiore in forza militare
                else
                {
                    if ((rapportoSupremaziaMilitare>0)&& (rapportoSupremaziaMilitare<30))
                    {percSuccessoBase=20;}
                    else
                    {
                        if ((rapportoSupremaziaMilitare>=30)&& (rapportoSupremaziaMilitare<60))
                        {percSuccessoBase=40;}
                        else
                        {
                            if ((rapportoSupremaziaMilitare>=60)&& (rapportoSupremaziaMilitare<80))
                            {percSuccessoBase=60;}
                            else
                            {
                                percSuccessoBase=80;  // alta probabilita di voler attaccare se l'IA ha una forza sistematicamente superiore.
                            }
                        }
                    }
                }
                break;
            // armistizio
            case 3:
                effettoIntesaDiplomatica=Parametri.MOD_INTESA_ARMISTIZIO();
                statoDiplomaticoAggiornato=Parametri.STATO_TREGUA();
                // The armistice chance climbs with the value calcolaInizioGuerra returns for the
                // two factions. Up to 5 gives 12, 6 to 9 gives 25, 10 to 19 gives 50, and 20 or
                // more gives 70; for example 12 yields 50.
                int turniguerra= DatiFazioneRelazioni.calcolaInizioGuerra(idFazioneOrigine,idFazioneDestinazione,context);
                int perc=0;
                if (turniguerra<=5)
                {perc=12;}
                else if ((turniguerra>5)&&(turniguerra<10))
                {perc=25;}
                else if ((turniguerra>=10)&&(turniguerra<20))
                {perc=50;}
                else
                {perc=70;}
                percSuccessoBase=perc;
                break;
            // Case 5 computes nothing: it sets a fixed chance of 100 and moves to the truce state.
            case 5:
                effettoIntesaDiplomatica=Parametri.MOD_INTESA_DENUNCIA();
                statoDiplomaticoAggiornato=Parametri.STATO_TREGUA();
                // può sempre avere successo
                percSuccessoBase=100;
                break;
            case 6:
                effettoIntesaDiplomatica=Parametri.MOD_INTESA_TRIBUTO();
                // Tribute keeps the incoming state and uses the same ratio bands as war, but with
                // chances of 15, 30, 50 and 70, and 0 when the ratio is not positive. A ratio of
                // 45 gives 30.
                statoDiplomaticoAggiornato=statoDiplomatico;
                int perc0=0;
                if (rapportoSupremaziaMilitare<=0)
                {perc0=0;}  // se ha forza zero non accetta mai...
                else if ((rapportoSupremaziaMilitare>0)&&(rapportoSupremaziaMilitare<30))
                { perc0=15;}
                else if ((rapportoSupremaziaMilitare>=30)&&(rapportoSupremaziaMilitare<60))
                { perc0=30;}
                else if ((rapportoSupremaziaMilitare>=60)&&(rapportoSupremaziaMilitare<80))
                { perc0=50;}
                else
                { perc0=70;}
                percSuccessoBase=perc0;
                break;

            // EVENTI DIPLOMATICI

            // Dono
            case 7: effettoIntesaDiplomatica=Parametri.MOD_INTESA_DONO();
                statoDiplomaticoAggiornato=statoDiplomatico;
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;
            case 8: effettoIntesaDiplomatica=Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=statoDiplomatico;
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;
            // Codes 8, 9 and 10 are handled identically, and all three apply the agreement
            // modifier.
            case 9: effettoIntesaDiplomatica=Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=statoDiplomatico;
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;
            case 10: effettoIntesaDiplomatica=Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=statoDiplomatico;
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;

            // Matrimonio
            case 11: effettoIntesaDiplomatica=Parametri.MOD_INTESA_MATRIMONIO();
                statoDiplomaticoAggiornato=statoDiplomatico;
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;

            // Accordo di Alleanza
            case 12: effettoIntesaDiplomatica=Parametri.MOD_INTESA_ALLEANZA();
                // Among the intesa-based cases, only the alliance code changes the diplomatic
                // state.
                statoDiplomaticoAggiornato=Parametri.STATO_ALLEANZA();
                percSuccessoBase= FazioneMissioneDiplomatica.getPercentualeSuccessoPerIntesa(punteggioIntesa,true);
                break;
           // Unlisted codes leave the modifier, the updated state and the base chance at 0, so
           // such a mission's esito depends on the draw against 0 or on the destination being
           // faction 0.
           default:
               break;
        }

        // verso la fazione 0 la missione riesce sempre
        if (((Utility.getNumero(1,100))<=percSuccessoBase)||(idFazioneDestinazione==0))
        {esito=true;}

    }
}
