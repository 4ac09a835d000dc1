/*
 * Holds five percentage bonuses for a Funzionario of type Parametri.TIPO_PERS_SINDACO() and turns
 * them into display text. For a nonzero id the constructor first derives livello from the
 * inherited skill. inizializzaBonus then scales the per-level parameter by livello into the bonus
 * fields, and only after that does getDescrizioneBonusSindaco read those fields into descBonus.
 * The order matters because the description prints whatever the fields hold at call time. With id
 * 0 none of this runs, so livello and every bonus stay 0 and descBonus stays null.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class Sindaco extends Funzionario {

    /**
     * These five fields stay 0 unless the constructor runs inizializzaBonus for a nonzero id.
     */
    public int bonusPercSuccessoPianoAccumulo = 0;
    public int bonusPercCostoProduzioneCitta = 0;
    public int bonusPercTurniEdifici = 0;
    public int bonusPercTurniPianoAccumulo = 0;
    public int bonusPercTurniProduzionecitta = 0;

    /**
     * Grade derived from skill, also used as an index into getFascieSkill(), so it must stay below
     * that list's size.
     */
    public int livello;
    public String descBonus;

    public Sindaco(int id, Context context) {
        super(id, Parametri.TIPO_PERS_SINDACO(), context);
        if (id != 0) {
            livello = Funzionario.getLivelloAbilitaDaSkill(skill);
            inizializzaBonus(livello);
            descBonus = getDescrizioneBonusSindaco();
        }
    }

    /**
     * Every field gets the same value, the per-level parameter times livello: a per-level value of
     * 5 at livello 3 gives 15 in each field, and livello 0 gives 0.
     */
    public void inizializzaBonus(int livello) {
        this.bonusPercSuccessoPianoAccumulo = Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() * livello;
        this.bonusPercCostoProduzioneCitta = Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() * livello;
        this.bonusPercTurniEdifici = Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() * livello;
        this.bonusPercTurniPianoAccumulo = Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() * livello;
        this.bonusPercTurniProduzionecitta = Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO() * livello;
    }

    /**
     * Builds three blocks separated by blank lines: the grade scale, this official's skill, then
     * the bonuses for the current grade. All text comes from resources through context, and
     * nomeCompleto must be non-null for toUpperCase.
     */
    public String getDescrizioneBonusSindaco() {
        String descrizione = "";
        String stringa = "";

        ArrayList fascie = Funzionario.getFascieSkill();
        // Each grade i is shown as the label under key mng_funzionari_competenza_eti_i followed by
        // its getFascieSkill() entry, each pair ending with a comma; the run replaces _GRADI_
        // below.
        for(int i=0;i<fascie.size();i++) {
            stringa = stringa +" "+Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(i),context)+" "+(String)fascie.get(i)+", ";
        }

        // Locale.US with %02d pads to two digits, so a per-level value of 5 prints as 05.
        descrizione = context.getString(R.string.mng_funzionari_spiegazione_gradi).replace("_GRADI_",stringa).replace("_NUM_",
                String.format(Locale.US,"%02d",Parametri.FUNZIONARI_BONUS_SINDACI_PER_LIVELLO()))+"\n\n";
        descrizione = descrizione+ context.getString(R.string.mng_funzionari_spiegazione_bonus).replace("_NOME_",this.nomeCompleto.toUpperCase()).replace("_NUM_",
                String.format(Locale.US,"%02d",this.skill))+"\n\n";
        // Grade 0 prints only its label and a single line from mng_funzionari_sindaci_abilita_0.
        // Higher grades look up their label by livello and list all five bonuses, so a label key
        // must exist for that livello.
        if (this.livello == 0){
            String eticha = context.getString(R.string.mng_funzionari_competenza_eti_0).toUpperCase();
            descrizione = descrizione + eticha+(String)fascie.get(0) +"\n";
            descrizione = descrizione + context.getString(R.string.mng_funzionari_sindaci_abilita_0)+"\n\n";
        }else {
            String etichetta = Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_"+String.valueOf(this.livello),context).toUpperCase();
            descrizione = descrizione + etichetta +(String)fascie.get(this.livello)+"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_sindaci_abilita_1).replace("_NUM_",String.valueOf(this.bonusPercTurniPianoAccumulo)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_sindaci_abilita_2).replace("_NUM_",String.valueOf(this.bonusPercCostoProduzioneCitta)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_sindaci_abilita_3).replace("_NUM_",String.valueOf(this.bonusPercTurniEdifici)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_sindaci_abilita_4).replace("_NUM_",String.valueOf(this.bonusPercTurniProduzionecitta)) +"\n";
            descrizione = descrizione + " - "+ context.getString(R.string.mng_funzionari_sindaci_abilita_5).replace("_NUM_",String.valueOf(this.bonusPercSuccessoPianoAccumulo)) +"\n";
        }
        return descrizione;
    }
}
