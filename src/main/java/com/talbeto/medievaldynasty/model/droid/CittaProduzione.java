/*
 * Describes one city production choice, coded 0 to 9, with its turns, accelerated XP cost,
 * availability and display texts. The constructor loads the city record and its active buildings,
 * and a switch on the code sets the standard turns, the research and building reductions and the
 * required buildings. The required buildings are then checked, the decurion reduction is computed,
 * and the turns and XP cost are derived. Texts come last so they can use key1, key2 and the
 * availability result.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class CittaProduzione {

    public int id_citta;
    public int codice;
    Context context;

    public tipoCodaProduzione codice_produzione;

    public String titolo;
    public String descrizione;
    public String spiegazione;
    public int numTurniStandard;
    public int numTurniBonusDecurione;
    public int numTurniBonusEdifici;
    public int numTurniBonusTecnologia;
    public int turniCompletamento;

    /**
     * Values that fill the _KEY1_ and _KEY2_ placeholders of the description; empty when a choice
     * has nothing to show.
     */
    public String key1;
    public String key2;

    /**
     * Completion turns times the per-turn XP cost, less the decurion discount.
     */
    public int prodAccellerataCostoXP;

    /**
     * Starts true; the switch or the building check can set it false, and descMotiviNonDisponibile
     * then holds the reason.
     */
    public boolean sceltaDisponibile;
    public String descMotiviNonDisponibile;

    public DatiCitta dc;

    ArrayList<DatiCittaEdifici> listaEdifici;

    
    /**
     * Building codes the choice needs; if it is empty, no building check runs.
     */
    public ArrayList<Integer> requisitoEdificio;

    public CittaProduzione(int scelta, int citta, Context context)
    {
        this.context = context;
        id_citta = citta;
        dc = DatiCitta.getCittaByID(citta, context);
        // Only active buildings are loaded, so building bonuses and the requirement check ignore
        // the others.
        listaEdifici = DatiCittaEdifici.getListaEdificiAttiviCitta(id_citta, this.context);

        requisitoEdificio = new ArrayList<Integer>();

        sceltaDisponibile = true;

        codice = scelta;
        descMotiviNonDisponibile = "";
        key1 = "";
        key2 = "";
        prodAccellerataCostoXP = 0;

        codice_produzione = tipoCodaProduzione.citta_produzione;

        // Codes outside 0 to 9 match no case and leave the standard turns and the case-specific
        // reductions at 0.
        switch(codice){
            case 0:
                //Piano di accumulo
                numTurniStandard = Parametri.PIANO_ACCUMULO_TURNI_STANDARD();

                // Builds the plan for the city's stored plan code and decurion so its building and
                // research reductions can be reused; its decurion reduction is not taken, because
                // the decurion part is recomputed below.
                CittaPianoAccumulo cpa = new CittaPianoAccumulo(dc.pianoaccumulo, dc.sindaco, dc.Id, this.context);

                numTurniBonusEdifici = cpa.turniBonusEdifici;
                numTurniBonusTecnologia = cpa.turniBonusRicerca;

                key1 = Utility.getValoreDaChiaveRisorsaFile("mng_citta_ag_piano_" + String.valueOf(dc.pianoaccumulo), this.context).toUpperCase();
                
                break;
            case 1:
                //Aumento livello citta
                numTurniStandard = Parametri.CITTA_DIMENSIONE_TURNI_AUMENTO_LIVELLO() * (dc.livello + 1);
                if(dc.livello >=  Parametri.CITTA_DIMENSIONE_MAX_LIVELLO())
                {
                    sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_valoremassimo);

                    key1 = "";
                    key2 = "";
                }
                else
                {
                    key1 = Utility.getValoreDaChiaveRisorsaFile("mng_citta_livello_" + String.valueOf(dc.livello), this.context);
                    key2 = Utility.getValoreDaChiaveRisorsaFile("mng_citta_livello_" + String.valueOf(dc.livello + 1), this.context);
                }

                Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_espansioneurbana, this.context);

                // This and the later research reductions compute standard × modifier × score / 100
                // with integer division, e.g. 30 × 5 × 2 / 100 = 3; a score of 0 gives nothing.
                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;


                break;
            case 2:
                //Stato di emergenza
                numTurniStandard = Parametri.CITTA_TURNI_STATO_EMERGENZA();

                key1 = "";
                key2 = "";

                ricerca = new Ricerca(tipoRicerca.ricerca_commercio, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                requisitoEdificio.add(8);

                break;
            case 3:
                //Ripristino ordine
                requisitoEdificio.add(16);

                numTurniStandard = Parametri.CITTA_TURNI_RIPRISTINO_ORDINE();

                if(dc.ordine >= 100)
                {
                    sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_valoremassimo);
                }

                // Each active building adds its bonus for code 3 scaled by its level, truncated
                // per building: 20 turns, 5% per level and level 3 give 3.
                for (DatiCittaEdifici dce : listaEdifici){
                    CittaEdificio e = new CittaEdificio(id_citta, dce.edificio, dc.sindaco, dce.stato, context);

                    for ( EdificioBonusProduzione ebp : e.listaBonusProduzione )
                        if(ebp.codice_produzione == 3)
                            numTurniBonusEdifici += (numTurniStandard * ebp.percTurniBonusPerLivello * e.livello) / 100;
                }

                // Padded to two digits, e.g. 7 becomes 07.
                key1 = String.format(Locale.US, "%02d",dc.ordine);
                key2 = "";

                ricerca = new Ricerca(tipoRicerca.ricerca_leggi, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                break;

            case 4:
                //Ripristino influenza
                requisitoEdificio.add(14);

                numTurniStandard = Parametri.CITTA_TURNI_RIPRISTINO_INFLUENZA();

                // Same rules as code 3, here for influence, building bonus code 4 and the
                // spettacoli research.
                if(dc.influenza >= 100)
                {
                    sceltaDisponibile = false;
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_valoremassimo);
                }

                for (DatiCittaEdifici dce : listaEdifici){
                    CittaEdificio e = new CittaEdificio(id_citta, dce.edificio, dc.sindaco, dce.stato, context);

                    for ( EdificioBonusProduzione ebp : e.listaBonusProduzione )
                        if(ebp.codice_produzione == 4)
                            numTurniBonusEdifici += (numTurniStandard * ebp.percTurniBonusPerLivello * e.livello) / 100;
                }

                key1 = String.format(Locale.US, "%02d",dc.influenza);
                key2 = "";

                ricerca = new Ricerca(tipoRicerca.ricerca_spettacoli, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                break;

            case 5:
                //Nuovo esercito

                requisitoEdificio.add(5);

                numTurniStandard = Parametri.CITTA_TURNI_NUOVO_ESERCITO();

                ricerca = new Ricerca(tipoRicerca.ricerca_esercito, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                // This zero, like the ones in the next two cases, is overwritten when the decurion
                // reduction is computed after the switch.
                numTurniBonusDecurione = 0;

                break;

            case 6:
                //Spedizione esplorativa

                requisitoEdificio.add(15);

                numTurniStandard = Parametri.CITTA_TURNI_SPEDIZIONE_ESPLORATIVA();

                ricerca = new Ricerca(tipoRicerca.ricerca_flotta, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                numTurniBonusDecurione = 0;

                break;
            case 7:
                //Costruzione rotta commerciale

                requisitoEdificio.add(15);

                numTurniStandard = Parametri.CITTA_TURNI_ROTTACOMMERCIALE();

                ricerca = new Ricerca(tipoRicerca.ricerca_flotta, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                numTurniBonusDecurione = 0;

                break;

            // Only buildings reduce the turns here; no research reduction or building requirement
            // applies.
            case 8:
                //Bonus ricerca

                numTurniStandard = Parametri.CITTA_TURNI_BONUS_RICERCA();

                for (DatiCittaEdifici dce : listaEdifici){
                    CittaEdificio e = new CittaEdificio(id_citta, dce.edificio, dc.sindaco, dce.stato, context);

                    for ( EdificioBonusProduzione ebp : e.listaBonusProduzione )
                        if(ebp.codice_produzione == 8)
                            numTurniBonusEdifici += (numTurniStandard * ebp.percTurniBonusPerLivello * e.livello) / 100;
                }

                break;

                case 9:
                //Influenza provincia

                numTurniStandard = Parametri.CITTA_TURNI_INFLUENZA_PROVINCIA();

                // Both codes are listed, and the check below also passes when only one of them is
                // built.
                requisitoEdificio.add(17);
                requisitoEdificio.add(19);

                ricerca = new Ricerca(tipoRicerca.ricerca_cartografia, this.context);

                numTurniBonusTecnologia = (numTurniStandard * ricerca.modificatore * ricerca.punteggio) / 100;

                break;

                
        }

        ArrayList<String> quartieriRichiesti = new ArrayList<String>();
        ArrayList<String> quartieriOttenuti = new ArrayList<String>();

        // Runs only while the choice is still available, so a reason set in the switch is kept.
        // Names are read by code, e.g. code 15 reads mng_loc_citta_edificio_15_titolo.
        if(requisitoEdificio.size() > 0 && sceltaDisponibile)
        {
            for (Integer requisito : requisitoEdificio)
                quartieriRichiesti.add(Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_" + String.valueOf(requisito) + "_titolo", this.context).toUpperCase());

            for (DatiCittaEdifici dce : listaEdifici)
                if(requisitoEdificio.contains(dce.edificio))
                    quartieriOttenuti.add(Utility.getValoreDaChiaveRisorsaFile("mng_loc_citta_edificio_" + String.valueOf(dce.edificio) + "_titolo", this.context).toUpperCase());

            // Passes when every required building is active, or when more than one is required and
            // exactly one is found: codes 17 and 19 with only 17 built pass, while code 8 alone
            // without it fails.
            if(requisitoEdificio.size() == quartieriOttenuti.size() || (requisitoEdificio.size() > 1 && quartieriOttenuti.size() == 1))
            {
                sceltaDisponibile = true;
            }
            else
            {
                sceltaDisponibile = false;

                // The reason uses a singular or a plural message, then lists every required
                // building, built or not, each followed by "; ".
                if(requisitoEdificio.size() == 1)
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_edificio_nondisponibile) + " ";
                else
                    descMotiviNonDisponibile = this.context.getString(R.string.mng_citta_produzione_edifici_nondisponibile) + " ";

                for(String q : quartieriRichiesti)
                    descMotiviNonDisponibile += q + "; ";
            }

        }


        // Resets any value set in the switch, so the decurion reduction always comes from
        // bonusPercTurniProduzionecitta, and it stays 0 without a decurion.
        numTurniBonusDecurione = 0;

        if(dc.sindaco != 0){
            Sindaco s = new Sindaco(dc.sindaco, this.context);

            numTurniBonusDecurione = (numTurniStandard * s.bonusPercTurniProduzionecitta) / 100;
        }

        // Example: 30 standard turns less 3 research, 2 building and 6 decurion turns leave 19.
        turniCompletamento = numTurniStandard - numTurniBonusTecnologia - numTurniBonusEdifici- numTurniBonusDecurione;

        int scontoProdXP = 0;
        
        // The discount applies to the full cost: 19 turns at 50 XP each cost 950, and a 20%
        // decurion bonus removes 190, leaving 760.
        prodAccellerataCostoXP = turniCompletamento * Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();

        if(dc.sindaco != 0){
            Sindaco s = new Sindaco(dc.sindaco, this.context);

            scontoProdXP = (prodAccellerataCostoXP * s.bonusPercCostoProduzioneCitta) / 100;
        }

        prodAccellerataCostoXP -= scontoProdXP;

        titolo = Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(codice) + "_titolo", this.context);
        // The placeholders in the description are replaced by the uppercased keys.
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(codice) + "_descrizione", this.context).replace("_KEY1_", key1.toUpperCase()).replace("_KEY2_", key2.toUpperCase());
        
        spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_" + String.valueOf(codice) + "_spiegazione", this.context);

        
        
        // An unavailable choice gets a bracketed note with the generic label and its specific
        // reason.
        if(! sceltaDisponibile){
            descrizione += "\n [" + this.context.getString(R.string.mng_citta_produzione_nondisponibile).toUpperCase() + " " + descMotiviNonDisponibile + " ]";
            
        }
        
    }

}
