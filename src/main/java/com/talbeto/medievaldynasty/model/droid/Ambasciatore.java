/*
 * Models an ambassador official built on Funzionario with the ambassador type from Parametri. For
 * a nonzero id, the constructor turns the inherited skill into a level through
 * Funzionario.getLivelloAbilitaDaSkill. inizializzaBonus scales four mission percentages by that
 * level. getDescrizioneBonusAmbasciatore then builds the explanation text from the skill bands and
 * the level just set. The level must therefore be computed before the description.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * The four percentages are all the same per-level constant times livello.
 */
public class Ambasciatore extends Funzionario {
    public int bonusPercTurniMissione = 0;
    public int bonusPercCostoMissione = 0;
    public int percSuccessoMissione = 0;
    public int percSuccessoFuga = 0;

    public int livello;
    public String descBonus;

    public Ambasciatore(int id, Context context) {
        super(id, Parametri.TIPO_PERS_AMBASCIATORE(), context);
        // With id 0, livello and the bonuses stay 0 and descBonus stays null.
        if (id != 0) {
            // skill and nomeCompleto come from the Funzionario constructor, which has run by this
            // point.
            livello = Funzionario.getLivelloAbilitaDaSkill(this.skill);
            inizializzaBonus(livello);

            descBonus = getDescrizioneBonusAmbasciatore();
        }
    }

    /**
     * For example, a per-level bonus of 5 at livello 2 sets all four fields to 10.
     */
    public void inizializzaBonus(int livello) {
        this.bonusPercTurniMissione = Parametri.FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() * livello;
        this.bonusPercCostoMissione = Parametri.FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() * livello;
        this.percSuccessoMissione = Parametri.FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() * livello;
        this.percSuccessoFuga = Parametri.FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO() * livello;
    }

    /**
     * gradi lists every skill band with its label, in the form " label band, ", and is put into
     * the explanation at _GRADI_. The level-specific lines are then appended.
     */
    public String getDescrizioneBonusAmbasciatore() {
        ArrayList<String> appGradi = getFascieSkill();
        String gradi = "";

        for (int i = 0; i < appGradi.size(); i++) {
            gradi += " " + Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_" + String.valueOf(i), context) + " " + appGradi.get(i) + ", ";
        }

        // %02d pads to two digits, so a per-level bonus of 5 appears as "05"; the skill at _NUM_
        // below is formatted the same way.
        gradi = context.getString(R.string.mng_funzionari_spiegazione_gradi).replace("_GRADI_", gradi).replace("_NUM_", String.format("%02d", Parametri.FUNZIONARI_BONUS_AMBASCIATORI_PER_LIVELLO())) + "\n\n";

        String v = gradi + context.getString(R.string.mng_funzionari_spiegazione_bonus).replace("_NOME_", this.nomeCompleto.toUpperCase()).replace("_NUM_", String.format("%02d", skill)) + "\n\n";

        // Level 0 shows the first band and the no-ability text. Any other level shows its band and
        // the four bonus percentages, which requires livello to be a valid index into appGradi.
        if (livello == 0) {
            v += context.getString(R.string.mng_funzionari_competenza_eti_0).toUpperCase() + appGradi.get(0) + "\n";
            v += context.getString(R.string.mng_funzionari_ambasciatori_abilita_0) + "\n\n";
        } else {
            v += Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_" + String.valueOf(livello), context).toUpperCase() + appGradi.get(livello) + "\n";
            v += " - " + context.getString(R.string.mng_funzionari_ambasciatori_abilita_1).replace("_NUM_", String.valueOf(bonusPercTurniMissione)) + "\n";
            v += " - " + context.getString(R.string.mng_funzionari_ambasciatori_abilita_2).replace("_NUM_", String.valueOf(bonusPercCostoMissione)) + "\n";
            v += " - " + context.getString(R.string.mng_funzionari_ambasciatori_abilita_3).replace("_NUM_", String.valueOf(percSuccessoMissione)) + "\n";
            v += " - " + context.getString(R.string.mng_funzionari_ambasciatori_abilita_4).replace("_NUM_", String.valueOf(percSuccessoFuga)) + "\n";
        }
        return v;
    }
}
