/*
 * Builds the view of one city accumulation plan from its plan code, decurion and city id. The
 * constructor reads every characteristic and sorts it by score to make a status report. It then
 * picks base benefits from the characteristic group tied to the plan. Last, it sets success
 * chances and turn reductions from the decurion, the city's building slots and the administration
 * research. All work happens in the constructor, so the public fields are filled once it returns.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class CittaPianoAccumulo {
    public String nome;
    public String descrizione;
    public String benefici;
    public String descBenefici;
    /**
     * Base benefits get one entry per characteristic of the plan's group; bonus benefits get
     * building effects that passed their probability roll.
     */
    public ArrayList<InfluenzaCaratteristiche> listaBeneficiBase;
    public ArrayList<InfluenzaCaratteristiche> listaBeneficiBonus;
    public int id_citta;
    public int id_piano;
    public int id_decurione;
    public String rapportoStatoIndicatori;
    public int turniStandard;
    /**
     * Success chances of the three choices, starting at 60, 40 and 20 before the decurion bonus.
     */
    public int percScelta1;
    public int percScelta2;
    public int percScelta3;
    public int turniBonusDecurione;
    public int turniBonusRicerca;
    public int turniBonusEdifici;
    public int turniCompletamento;
    public String descBeneficiEdifici;
    public String informazioni;

    Context context;
    
    public CittaPianoAccumulo (int id_piano, int decuirone, int id_citta, Context context) {
        this.context = context;
        
        descBenefici = "";
        rapportoStatoIndicatori = "";

        this.id_piano = id_piano;
        this.id_decurione = decuirone;
        this.id_citta = id_citta;
        
        
        ArrayList<tipoCaratteristica> caratteristiche = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);
        ArrayList<Caratteristica> listaC = new ArrayList<>();

        listaBeneficiBase = new ArrayList<>();
        listaBeneficiBonus = new ArrayList<>();
        
        for(tipoCaratteristica t : caratteristiche)
            listaC.add(new Caratteristica(t, true, this.context));
        
        // Sorts from highest to lowest score, and both the report and the benefit list follow this
        // order; Collections.sort is stable, so ties keep the order returned by
        // getCaratteristicaPerRaggruppo.
        Collections.sort(listaC, new caratteristicheComparator_PUNTEGGIO());
        
        // Resource keys are built from the plan code, e.g. plan 2 reads mng_citta_ag_piano_2 and
        // mng_citta_ag_piano_2_desc.
        nome = Utility.getValoreDaChiaveRisorsaFile("mng_citta_ag_piano_" + String.valueOf(id_piano), context);
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_ag_piano_" + String.valueOf(id_piano) + "_desc", context);

        benefici = context.getString(R.string.mng_citta_ag_piano_indicatori);
        for(Caratteristica c : listaC)
        {
            // Each line holds the title, the score over the maximum from Parametri, the indicator
            // and the quarterly modifier.
            rapportoStatoIndicatori += c.titolo + " (" + String.valueOf(c.punteggio) + "/" + String.valueOf(Parametri.MAX_PUNTI_CARATTERISTICA()) + " " + c.indicatore + " " + String.valueOf(c.modificatoreTrimestrale) + " )\n";
            
        }

        // Plan codes 0 to 3 select the resources, subjects, research and diplomacy groups; any
        // other code adds no base benefit and leaves descBenefici empty. Each matching
        // characteristic appends its uppercased title plus "; ".
        switch (id_piano){
            case 0:
                for(Caratteristica c : listaC)
                    if(c.raggruppo == tipoRaggruppoCaratteristica.risorse)
                    {
                        descBenefici += c.titolo.toUpperCase() + "; ";
                        listaBeneficiBase.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), c.tipo));

                    }
                
                break;
            case 1:
                for(Caratteristica c : listaC)
                    if(c.raggruppo == tipoRaggruppoCaratteristica.sudditi)
                    {
                        descBenefici += c.titolo.toUpperCase() + "; ";
                        listaBeneficiBase.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), c.tipo));

                    }

                break;
            case 2:
                for(Caratteristica c : listaC)
                    if(c.raggruppo == tipoRaggruppoCaratteristica.ricerca)
                    {
                        descBenefici += c.titolo.toUpperCase() + "; ";
                        listaBeneficiBase.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), c.tipo));

                    }

                break;
            case 3:
                for(Caratteristica c : listaC)
                    if(c.raggruppo == tipoRaggruppoCaratteristica.diplomazia)
                    {
                        descBenefici += c.titolo.toUpperCase() + "; ";
                        listaBeneficiBase.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), c.tipo));

                    }

                break;
        }
        
        benefici += " " + descBenefici;
        
        turniStandard = Parametri.PIANO_ACCUMULO_TURNI_STANDARD();
        percScelta1 = 60;
        percScelta2 = 40;
        percScelta3 = 20;
        
        // A decurion id of 0 means none, so the chances stay at 60/40/20 and there is no turn
        // reduction. Otherwise each chance grows by its own share with integer division: a 25%
        // bonus turns 60, 40, 20 into 75, 50, 25; a 10% bonus turns 20 into 22.
        if(id_decurione!= 0)
        {
            Sindaco sindaco = new Sindaco(id_decurione, context);
            
            percScelta1 += ((percScelta1 * sindaco.bonusPercSuccessoPianoAccumulo) / 100);
            percScelta2 += ((percScelta2 * sindaco.bonusPercSuccessoPianoAccumulo) / 100);
            percScelta3 += ((percScelta3 * sindaco.bonusPercSuccessoPianoAccumulo) / 100);
            
            turniBonusDecurione = (turniStandard * sindaco.bonusPercTurniPianoAccumulo) / 100;
        }
        else
            turniBonusDecurione = 0;
        
        double bonusPercEdificio = 0;
        turniBonusEdifici = 0;

        // Building percentages are summed as doubles over every slot, each built with its own
        // state, so truncation happens once at the end rather than per building.
        ArrayList<DatiCittaEdifici> listaE = DatiCittaEdifici.getListaSlotByCitta(id_citta, context);
        for (DatiCittaEdifici dce : listaE){
            CittaEdificio e = new CittaEdificio(id_citta, dce.edificio , id_decurione, dce.stato, context);
            bonusPercEdificio += ((double)e.bonusPianoAccumulo.turniPercBonus);
            if(e.bonusPianoAccumulo.listaEffetti.size() > 0)
            {
                for (InfluenzaCaratteristiche infCar : e.bonusPianoAccumulo.listaEffetti)
                {
                    // Each effect gets its own draw and is kept when the draw does not exceed the
                    // building's probability, so effects of one building are kept or dropped
                    // independently.
                    int random = Utility.getNumero(1, 100);
                    if(random <= e.bonusPianoAccumulo.probabilita)
                        listaBeneficiBonus.add(infCar);
                }
            }
        }

        // Example: 20 standard turns with summed percentages of 12.5 give 2.5, truncated to 2.
        turniBonusEdifici = (int)(((double)turniStandard * bonusPercEdificio) / 100d);
        
        turniBonusRicerca = 0;

        Ricerca ricerca = new Ricerca(tipoRicerca.ricerca_amministrazione, context);

        // Research reduces turns only with a positive score: 20 standard turns × score 2 ×
        // modifier 5 / 100 = 2.
        if(ricerca.punteggio > 0)
            turniBonusRicerca = (turniStandard * ricerca.punteggio * ricerca.modificatore) / 100;
        
        turniCompletamento = turniStandard - turniBonusDecurione - turniBonusEdifici - turniBonusRicerca;
        
        descBeneficiEdifici = context.getString(R.string.mng_citta_ag_piano_bonus_edifici_nessuno);
        
        
        informazioni = context.getString(R.string.mng_citta_ag_piano_turni_descrizione);
        
    }

    /**
     * Descending order comes from comparing e2 to e1.
     */
    public class caratteristicheComparator_PUNTEGGIO implements Comparator<Caratteristica> {
        
        @Override
        public int compare(Caratteristica e1, Caratteristica e2) {
            return Integer.valueOf(e2.punteggio).compareTo(Integer.valueOf(e1.punteggio));
        }
    }
}
