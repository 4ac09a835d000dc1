/*
 * Holds five percentage values for a Funzionario of type Parametri.TIPO_PERS_SPIA() and turns them
 * into display text, using FUNZIONARI_BONUS_SPIE_PER_LIVELLO as the step per grade. For a nonzero
 * id the constructor derives livello from skill, fills the values through inizializzaBonus, then
 * builds descBonus from them. Building the text reads the fields, so it has to follow
 * inizializzaBonus. With id 0 every value and livello stay 0 and descBonus stays null.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class Spia extends Funzionario {

    /**
     * All five start at 0 and change only through inizializzaBonus.
     */
    public int bonusPercTurniSabotaggio = 0;
    public int bonusPercCostoSabotaggio = 0;
    public int percSuccessoSabotaggio = 0;
    public int percSuccessoFuga= 0;
    public int percSuccessoEffetto= 0;

    /**
     * Grade derived from skill and used to index getFascieSkill(), so it must be a valid position
     * in that list.
     */
    public int livello;
    public String descBonus;

    public Spia(int id, Context context) {
        super(id, Parametri.TIPO_PERS_SPIA(), context);
        if (id != 0) {
            livello = Funzionario.getLivelloAbilitaDaSkill(skill);
            inizializzaBonus(livello);
            descBonus = getDescrizioneBonusSpia();
        }
    }

    /**
     * All five values equal the per-level parameter times livello. For example, a step of 4 at
     * livello 2 sets each to 8, and livello 0 leaves them at 0.
     */
    public void inizializzaBonus(int livello) {
        this.bonusPercTurniSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.bonusPercCostoSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoSabotaggio = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoFuga = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
        this.percSuccessoEffetto = Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO() * livello;
     }

    /**
     * Produces the grade scale, then this official's skill, then the grade's bonus lines, each
     * block ending in a blank line. It needs a usable context and a non-null nomeCompleto.
     */
    public String getDescrizioneBonusSpia() {
        String descrizione = "";
        String stringa = "";

        ArrayList fascie = Funzionario.getFascieSkill();
        // Builds the _GRADI_ text by joining, for each grade i, the label under key
        // mng_funzionari_competenza_eti_i and its getFascieSkill() entry, each followed by a
        // comma.
        for(int i=0;i<fascie.size();i++) {
            stringa = stringa +" "+Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(i),context)+" "+(String)fascie.get(i)+", ";
        }

        // Both _NUM_ values are padded to two digits with Locale.US, so 7 becomes 07.
        descrizione = context.getString(R.string.mng_funzionari_spiegazione_gradi).replace("_GRADI_",stringa).replace("_NUM_",
                String.format(Locale.US,"%02d",Parametri.FUNZIONARI_BONUS_SPIE_PER_LIVELLO()))+"\n\n";
        descrizione = descrizione+ context.getString(R.string.mng_funzionari_spiegazione_bonus).replace("_NOME_",this.nomeCompleto.toUpperCase()).replace("_NUM_",
                String.format(Locale.US,"%02d",this.skill))+"\n\n";
        // Grade 0 shows only its label and the single mng_funzionari_spie_abilita_0 line. Other
        // grades fetch their label by livello and list each of the five values.
        if (this.livello == 0){
            String eticha = context.getString(R.string.mng_funzionari_competenza_eti_0).toUpperCase();
            descrizione = descrizione + eticha+(String)fascie.get(0) +"\n";
            descrizione = descrizione + context.getString(R.string.mng_funzionari_spie_abilita_0)+"\n\n";
        }else {
            String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(this.livello),context).toUpperCase();
            descrizione = descrizione + etichetta +(String)fascie.get(this.livello)+"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_spie_abilita_1).replace("_NUM_",String.valueOf(this.bonusPercTurniSabotaggio)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_spie_abilita_2).replace("_NUM_",String.valueOf(this.bonusPercCostoSabotaggio)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_spie_abilita_3).replace("_NUM_",String.valueOf(this.percSuccessoSabotaggio)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_spie_abilita_4).replace("_NUM_",String.valueOf(this.percSuccessoFuga)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_spie_abilita_5).replace("_NUM_",String.valueOf(this.percSuccessoEffetto)) +"\n";
         }
        return descrizione;
    }
}
