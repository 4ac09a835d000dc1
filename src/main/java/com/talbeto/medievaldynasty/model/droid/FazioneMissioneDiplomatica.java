/*
 * Builds one diplomatic mission against a faction from a mission code. The code sets which
 * diplomatic states allow the mission, the state it leads to, its effect on intesa, its base
 * success percentage, its length in turns, its accelerated XP cost and its localized texts. Both
 * constructors set the same defaults and then call completaDatiFazione, which computes every
 * derived field in one pass. Success rates come from faction measures (military supremacy,
 * cultural conversion, intesa score, turns since war began), some through the static
 * getPercentualeSuccessoPerIntesa. Turn and cost reductions come from a Ricerca and, when the
 * faction has one, an Ambasciatore.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class FazioneMissioneDiplomatica {
    Context context;
    DatiFazione df;
    Fazione faz;

    public int codice;
    public int id_fazione;

    public String titolo;
    public String descrizione;
    public String spiegazione;
    public String registro;
    public String registroSoggettoIA;
    private String key1 = "";
    private String key2 = "";

    /**
     * numTurniStandard is the base length; turniCompletamento is that length minus the technology
     * and ambassador turn bonuses.
     */
    public int numTurniStandard;
    public int turniCompletamento;
    public int numTurniBonusTecnologia;
    public int numTurniBonusAmbasciatore;

    /**
     * State the relation moves to through this mission; codes that keep the relation as it is copy
     * df.stato.
     */
    public int statoDiplomaticoAggiornato;

    public int effettoIntesaDiplomatica;

    public int prodAccellerataCostoXP;

    /**
     * Starts true and is cleared at the end of completaDatiFazione when the faction's current
     * state is not in statiDisponibilita.
     */
    public boolean sceltaDisponibile;
    public boolean sceltaParente;
    public boolean sceltaFazioneGuerra;
    public tipoCodaProduzione codice_produzione;

    /**
     * Diplomatic states in which this mission can be chosen, filled by the switch in
     * completaDatiFazione.
     */
    public ArrayList<Integer> statiDisponibilita;

    public String descMotiviNonDisponibile;

    public int effettoInfluenzaCulturaleG1;
    public int effettoInfluenzaCulturaleG2;

    public int bonusRicerca;

    public int percSuccessoBase;

    /**
     * Loads the faction record by id and builds a fresh Fazione from it; the other constructor
     * reuses objects the caller already has.
     */
    public FazioneMissioneDiplomatica(int cod, int id_fazione, Context context){
        this.context=context;
        this.id_fazione=id_fazione;
        df= DatiFazione.getFazioneByID(id_fazione, this.context);
        faz=new Fazione(df, this.context);
        codice=cod;
        prodAccellerataCostoXP=0;
        sceltaDisponibile=true;
        codice_produzione= tipoCodaProduzione.fazione_missione;
        statiDisponibilita=new ArrayList<>();
        effettoInfluenzaCulturaleG1=0;
        effettoInfluenzaCulturaleG2=0;
        bonusRicerca=0;
        sceltaParente=false;
        sceltaFazioneGuerra=false;

        // Runs after the defaults because the switch adds to statiDisponibilita and overwrites
        // some of the defaulted fields, such as the influence effects and bonusRicerca.
        completaDatiFazione();
    }

    /**
     * Same setup as the id-based constructor, but id_fazione is taken from df.Id and no faction
     * data is reloaded.
     */
    public FazioneMissioneDiplomatica(int cod, DatiFazione df, Fazione fz, Context context){
        this.context=context;
        this.id_fazione=df.Id;
        this.df=df;
        faz=fz;
        codice=cod;
        prodAccellerataCostoXP=0;
        sceltaDisponibile=true;
        codice_produzione= tipoCodaProduzione.fazione_missione;
        statiDisponibilita=new ArrayList<>();
        effettoInfluenzaCulturaleG1=0;
        effettoInfluenzaCulturaleG2=0;
        bonusRicerca=0;
        sceltaParente=false;
        sceltaFazioneGuerra=false;

        completaDatiFazione();
    }


    public void completaDatiFazione(){
        // Default: the relation stays unchanged unless a case below sets another state.
        statoDiplomaticoAggiornato=df.stato;

        // Standard length for every code; only code 1 replaces it.
        numTurniStandard = Parametri.FAZIONE_TURNI_MISSIONE_DIPLOMATICA();


        // A code outside 1 to 14 matches no case, so statiDisponibilita stays empty,
        // sceltaDisponibile ends false, and percSuccessoBase and effettoIntesaDiplomatica keep the
        // int default of 0.
        switch (codice){
            case 1:
                numTurniStandard = Parametri.FAZIONE_TURNI_MISSIONE_GUERRA();
                statiDisponibilita.add(Parametri.STATO_TREGUA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_GUERRA();
                statoDiplomaticoAggiornato=Parametri.STATO_GUERRA();
                percSuccessoBase=100;

                break;

            case 2:
                statiDisponibilita.add(Parametri.STATO_GUERRA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_SCONFITTA();
                statoDiplomaticoAggiornato=Parametri.STATO_SCONFITTA();

                // Success grows in bands of military supremacy, with the lower bound inclusive: 45
                // gives 10, 70 gives 30, and 85 or more gives 50.
                if (faz.rapportoSupremaziaMilitare<=0){
                    percSuccessoBase=0;
                }
                else if (faz.rapportoSupremaziaMilitare>0 && faz.rapportoSupremaziaMilitare<30){
                    percSuccessoBase=5;
                }
                else if (faz.rapportoSupremaziaMilitare>=30 && faz.rapportoSupremaziaMilitare<50){
                    percSuccessoBase=10;
                }
                else if (faz.rapportoSupremaziaMilitare>=50 && faz.rapportoSupremaziaMilitare<70){
                    percSuccessoBase=20;
                }
                else if (faz.rapportoSupremaziaMilitare>=70 && faz.rapportoSupremaziaMilitare<85){
                    percSuccessoBase=30;
                }
                else{
                    percSuccessoBase=50;
                }

                break;

            case 3:
                statiDisponibilita.add(Parametri.STATO_GUERRA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ARMISTIZIO();
                statoDiplomaticoAggiornato=Parametri.STATO_TREGUA();

                // Turns since the war began set the chance; 5 or fewer give 12, 7 gives 25, and 20
                // or more give 70.
                int turnateDaInizioGuerra=DatiFazioneRelazioni.calcolaInizioGuerra(0,faz.Id_fazione, context);

                if (turnateDaInizioGuerra<=5){
                    percSuccessoBase=12;
                }
                else if (turnateDaInizioGuerra>5 && turnateDaInizioGuerra<10){
                    percSuccessoBase=25;
                }
                else if (turnateDaInizioGuerra>=10 && turnateDaInizioGuerra<20){
                    percSuccessoBase=50;
                }
                else{
                    percSuccessoBase=70;
                }

                break;

            case 4:
                statiDisponibilita.add(Parametri.STATO_GUERRA());
                statiDisponibilita.add(Parametri.STATO_TREGUA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_PACE();
                statoDiplomaticoAggiornato=Parametri.STATO_PACE();


                // With positiva false no bonus is added, so an intesa of 40 gives 30.
                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,false);

                break;

            case 5:
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_DENUNCIA();
                statoDiplomaticoAggiornato=Parametri.STATO_TREGUA();
                percSuccessoBase =100;
                break;

            case 6:
                // These states are given as the literal numbers 1, 2 and 3, not through Parametri.
                statiDisponibilita.add(1);
                statiDisponibilita.add(2);
                statiDisponibilita.add(3);
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_TRIBUTO();


                // This code does not change the diplomatic state.
                statoDiplomaticoAggiornato=df.stato;

                // Same supremacy measure as code 2 but with different bands: 50 gives 30, and 80
                // or more gives 70.
                if (faz.rapportoSupremaziaMilitare<=0){
                    percSuccessoBase=0;
                }
                else if (faz.rapportoSupremaziaMilitare>0 && faz.rapportoSupremaziaMilitare<30){
                    percSuccessoBase=15;
                }
                else if (faz.rapportoSupremaziaMilitare>=30 && faz.rapportoSupremaziaMilitare<60){
                    percSuccessoBase=30;
                }
                else if (faz.rapportoSupremaziaMilitare>=60 && faz.rapportoSupremaziaMilitare<80){
                    percSuccessoBase=50;
                }
                else{
                    percSuccessoBase=70;
                }

                break;

            case 7:
                statiDisponibilita.add(Parametri.STATO_TREGUA());
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_DONO();
                statoDiplomaticoAggiornato=df.stato;
                // A flat 30 is added on top of the intesa chance; an intesa of 60 gives 30 + 20 +
                // 30 = 80.
                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true)+30;
                break;

            case 8:
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=df.stato;


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true);
                // Only this code and code 11 set the cultural influence effects.
                effettoInfluenzaCulturaleG1=-30;
                effettoInfluenzaCulturaleG2=15;
                break;


            case 9:
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=df.stato;


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true);
                break;

            case 10:
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=df.stato;


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true);

                // bonusRicerca is set by this code alone.
                bonusRicerca=20;
                break;

            case 11:
                statiDisponibilita.add(Parametri.STATO_TREGUA());
                statiDisponibilita.add(Parametri.STATO_PACE());
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_MATRIMONIO();
                effettoInfluenzaCulturaleG1 = 0;
                // The influence value set here is the same parameter that fills the _NUM2_
                // placeholder of this code's explanation below.
                effettoInfluenzaCulturaleG2=Parametri.FAZIONE_INFLUENZA_CITTA_MATRIMONIO();
                statoDiplomaticoAggiornato=df.stato;


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true);

                // Only code 11 sets sceltaParente, and only code 13 sets sceltaFazioneGuerra.
                sceltaParente=true;

                break;

            case 12:
                statiDisponibilita.add(Parametri.STATO_PACE());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ALLEANZA();
                statoDiplomaticoAggiornato=Parametri.STATO_ALLEANZA();


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,true);

                break;

            case 13:
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_ACCORDO();
                statoDiplomaticoAggiornato=df.stato;


                percSuccessoBase=getPercentualeSuccessoPerIntesa(faz.punteggioIntesa,false);

                sceltaFazioneGuerra=true;

                break;

            case 14:
                statiDisponibilita.add(Parametri.STATO_ALLEANZA());
                effettoIntesaDiplomatica= Parametri.MOD_INTESA_SCONFITTA();
                statoDiplomaticoAggiornato=Parametri.STATO_SCONFITTA();


                // Same bands as code 2, read from conversioneCulturale instead of military
                // supremacy.
                if (faz.conversioneCulturale<=0){
                    percSuccessoBase=0;
                }
                else if (faz.conversioneCulturale>0 && faz.conversioneCulturale<30){
                    percSuccessoBase=5;
                }
                else if (faz.conversioneCulturale>=30 && faz.conversioneCulturale<50){
                    percSuccessoBase=10;
                }
                else if (faz.conversioneCulturale>=50 && faz.conversioneCulturale<70){
                    percSuccessoBase=20;
                }
                else if (faz.conversioneCulturale>=70 && faz.conversioneCulturale<85){
                    percSuccessoBase=30;
                }
                else{
                    percSuccessoBase=50;
                }

                break;


        }

        // Technology reduction = standard turns × modificatore × punteggio / 100, truncated by
        // integer division; 10 turns with 2 and 3 give 60 / 100 = 0.
        Ricerca r=new Ricerca(tipoRicerca.ricerca_trattative, context);
        numTurniBonusTecnologia=(numTurniStandard*r.modificatore*r.punteggio)/100;

        // Without an ambassador numTurniBonusAmbasciatore keeps its default of 0, so it drops out
        // of the subtraction below.
        if (df.ambasciatore != 0){
            Ambasciatore a = new Ambasciatore(df.ambasciatore, context);
            numTurniBonusAmbasciatore=(numTurniStandard*a.bonusPercTurniMissione)/100;
        }


        turniCompletamento=numTurniStandard-numTurniBonusTecnologia-numTurniBonusAmbasciatore;
        // The accelerated cost scales with the turns left after both reductions.
        prodAccellerataCostoXP=turniCompletamento* Parametri.FAZIONE_MISSIONE_ACCELLERATA_COSTOXP_PER_TURNO();

        if (df.ambasciatore != 0){
            Ambasciatore a = new Ambasciatore(df.ambasciatore, context);
            // The ambassador's percentage is taken off the XP cost, truncated; 100 XP with 15%
            // removes 15 and leaves 85.
            int xpTolti=(prodAccellerataCostoXP*a.bonusPercCostoMissione)/100;
            prodAccellerataCostoXP=prodAccellerataCostoXP-xpTolti;
        }

        // Resource keys are built from the code, so code 4 reads "mng_fazione_missione_4_titolo".
        titolo= Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(codice) + "_titolo",context);
        descrizione= Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(codice) + "_descrizione",context).replace("_KEY1_",key1.toUpperCase()).replace("_KEY2_",key2.toUpperCase());
        // %02d pads the chance to two digits, so 5 becomes "05"; Locale.US keeps ASCII digits.
        spiegazione= Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(codice) + "_spiegazione",context).replace("_NUM1_",String.format(Locale.US,"%02d", percSuccessoBase));

        // Only the code 11 explanation carries a second number placeholder.
        if (codice==11){
            spiegazione=spiegazione.replace("_NUM2_",String.format(Locale.US,"%02d", Parametri.FAZIONE_INFLUENZA_CITTA_MATRIMONIO()));
        }

        // The same log template is loaded twice; the two copies get the names swapped, so each
        // side's log names the other in the opposite role.
        registro= Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(codice) + "_registro",context);
        registroSoggettoIA= Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(codice) + "_registro",context);


        // Dynasty surname from the stored settings, with an empty default; it is upper-cased and
        // joined with the localized faction name.
        String nomePersonale = appSettings.getset_stringa(context, "Dinastia_Cognome","", false,"");
        nomePersonale=nomePersonale.toUpperCase() + " (" + context.getString(R.string.mng_loc_fazione_nome_0)  + ")";
        String nomePersonaggioAgente = faz.dinastia.toUpperCase() + " (" + faz.nome + ") ";
        registro=registro.replace("_NOME1_",nomePersonale).replace("_NOME2_",nomePersonaggioAgente);
        registroSoggettoIA=registroSoggettoIA.replace("_NOME2_",nomePersonale).replace("_NOME1_",nomePersonaggioAgente);

        // Availability is decided last, once the switch has filled statiDisponibilita.
        if (!statiDisponibilita.contains(df.stato)){
            sceltaDisponibile=false;
        }

    }


    /**
     * Base chance comes from intesa bands (0 or less 5, up to 34 gives 15, 35 to 74 gives 30, 75
     * and above 60), plus 20 when positiva and intesa is above 50, otherwise 10; 80 gives 80, 50
     * gives 40, 0 gives 15, and without positiva the range is 5 to 60.
     */
    public static int getPercentualeSuccessoPerIntesa(int punteggioIntesa, boolean positiva){
        int bonus=0;
        int percentuale=0;



        if (punteggioIntesa<=0){
            percentuale=5;
        }
        else if (punteggioIntesa>0 && punteggioIntesa<35){
            percentuale=15;
        }
        else if (punteggioIntesa>=35 && punteggioIntesa<75){
            percentuale=30;
        }
        else {
            percentuale=60;
        }

        if (positiva){
            if (punteggioIntesa>50){
                bonus=20;
            }
            else {
                bonus=10;
            }
        }

        return percentuale+bonus;
    }


}
