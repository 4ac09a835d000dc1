/*
 * Builds a general-type official whose level comes from its skill and sets five percentage
 * bonuses, each equal to the per-level bonus times that level. The constructor runs three steps in
 * a fixed order: level from skill, then bonuses from level, then a text description that reads
 * both the level and the bonus fields. When the id is 0 none of these steps run, so the level and
 * bonuses stay 0 and descBonus stays null.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class Generale extends Funzionario {

    /**
     * Skill level used both to scale the bonuses and to pick the grade label and threshold shown
     * in the description.
     */
    public int livello;

    public int bonusPercTurniOperazioneEsercito = 0;
    public int bonusPercCostoOperazioneEsercito = 0;
    public int bonusPercTurniUnita = 0;
    public int bonusPercPerditeSubite = 0;
    public int bonusPercProbabilitaVittoria = 0;

    /**
     * Text built once by the constructor; it is not rebuilt when inizializzaBonus is called again
     * later.
     */
    public String descBonus;


    public Generale(int idPersonaggio,  Context context) {

        super(idPersonaggio, Parametri.TIPO_PERS_GENERALE(), context);

        // An id of 0 skips the level, bonus and description setup entirely.
        if (idPersonaggio != 0)
        {
            //1) calcoliamo livello dalla skill
            this.livello = Funzionario.getLivelloAbilitaDaSkill(this.skill);

            //2) avendo il livello definisco le abilità e i corrispondenti bonus:
            this.inizializzaBonus(this.livello);

            //3) descrizione dei bonus generata
            this.descBonus = getDescrizioneBonusGenerale();
        }
    }

    /**
     * All five bonuses get the same value; for example, a per-level value of 5 and a level of 3
     * give 15 for each.
     */
    public void inizializzaBonus(int livello)
    {
        this.bonusPercTurniOperazioneEsercito = Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() * livello;
        this.bonusPercCostoOperazioneEsercito = Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() * livello;
        this.bonusPercTurniUnita = Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() * livello;
        this.bonusPercPerditeSubite = Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() * livello;
        this.bonusPercProbabilitaVittoria = Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO() * livello;

    }



    /**
     * Assembles the text in three parts: the list of every grade with its threshold, the
     * character's name and skill, then the block for the current level alone.
     */
    public String getDescrizioneBonusGenerale()
    {
        String descrGradi = "";

        ArrayList<String> listaGradi = Funzionario.getFascieSkill();

        for(int chiave=0; chiave<listaGradi.size(); chiave++) {

            String soglia = listaGradi.get(chiave);

            // The grade label comes from a resource key built from the loop index, so the grade
            // labels must be numbered from 0 in the same order as the thresholds.
            descrGradi = descrGradi + " " + Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_" + String.valueOf(chiave),this.context) +  " " + soglia + ", ";
        }

        // Both placeholders are filled with two-digit, zero-padded numbers in Locale.US, so a
        // per-level value of 5 is shown as "05".
        descrGradi = context.getString(R.string.mng_funzionari_spiegazione_gradi).replace("_GRADI_",descrGradi).replace("_NUM_", String.format(Locale.US, "%02d", Parametri.FUNZIONARI_BONUS_GENERALI_PER_LIVELLO())) + "\n\n";

        descrGradi = descrGradi + context.getString(R.string.mng_funzionari_spiegazione_bonus).replace("_NOME_", this.nomeCompleto.toUpperCase()).replace("_NUM_", String.format(Locale.US, "%02d", this.skill)) + "\n\n";


        // Level 0 shows a single no-ability line instead of the five bonus lines.
        if(livello==0)
        {
            descrGradi = descrGradi + context.getString(R.string.mng_funzionari_competenza_eti_0).toUpperCase() + listaGradi.get(0) + "\n" ;
            descrGradi = descrGradi +  context.getString(R.string.mng_funzionari_generali_abilita_0) + "\n\n";
        }
        else
        {

            // The level is used as an index into the threshold list, so it must be lower than that
            // list's size.
            descrGradi = descrGradi + Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_" + String.valueOf(this.livello),this.context).toUpperCase() +  listaGradi.get(this.livello) + "\n" ;

            descrGradi = descrGradi + " - " + context.getString(R.string.mng_funzionari_generali_abilita_1).replace("_NUM_", String.valueOf(this.bonusPercTurniOperazioneEsercito))  + "\n";

            descrGradi = descrGradi + " - " + context.getString(R.string.mng_funzionari_generali_abilita_2).replace("_NUM_", String.valueOf(this.bonusPercCostoOperazioneEsercito))  + "\n";

            descrGradi = descrGradi + " - " + context.getString(R.string.mng_funzionari_generali_abilita_3).replace("_NUM_", String.valueOf(this.bonusPercTurniUnita))  + "\n";

            descrGradi = descrGradi + " - " + context.getString(R.string.mng_funzionari_generali_abilita_4).replace("_NUM_", String.valueOf(this.bonusPercPerditeSubite))  + "\n";

            descrGradi = descrGradi + " - " + context.getString(R.string.mng_funzionari_generali_abilita_5).replace("_NUM_", String.valueOf(this.bonusPercProbabilitaVittoria))  + "\n";

        }


        return descrGradi;

    }

}
