/*
 * Models a character holding an office type, reading obedience, competence, training and maximum
 * age from stored assignment data. generaInformazioniAggiuntive then derives the skill total, its
 * level text, age, kinship text, obedience text and XP cost from those values. The second
 * constructor handles a missing record, marked by id_personaggio of -1. In that case it generates
 * the values, using talents for relatives and random numbers for others, and inserts a new record.
 * The static helpers map a skill to a level from 0 to 5 and to its label.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class Funzionario extends Personaggio {
    public int obbedienza;
    public int competenza;
    public int formazione;
    public int etàMax;
    public int costoXP;
    public int skill;
    public int codice_tipo;

    public String descEta;
    public String descrizione;
    public String descCompetenza;
    public String descCosto;
    public String descParentela;
    public String descSkill;

    private DatiPersonaggioIncarichi datiIncarichi;

    public Funzionario(int id_Personaggio, int tipo_incarico, Context context){
        super(id_Personaggio, context);
        codice_tipo=tipo_incarico;

        // This constructor copies whatever record the lookup returns and makes no check for the -1
        // marker.
        datiIncarichi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(id_Personaggio, tipo_incarico,this.context);

        obbedienza=datiIncarichi.obbedienza;
        competenza=datiIncarichi.competenza;
        formazione=datiIncarichi.formazione;
        etàMax=datiIncarichi.eta_max;

        generaInformazioniAggiuntive(id_Personaggio);
    }

    public Funzionario(int id_Personaggio, int tipo_incarico, boolean is_parente, Context context){
        super(id_Personaggio, context);
        codice_tipo=tipo_incarico;

        datiIncarichi = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(id_Personaggio, tipo_incarico,this.context);

        // No stored assignment data yet: generate it and save it
        if (datiIncarichi.id_personaggio==-1){

            if(tipo==tipoPersonaggio.parente){
                DatiParente.getDatiParente(this.context, id_Personaggio);

                // Relatives get fixed obedience of 100 and no training; competence is punteggio ×
                // modificatore of the talent that matches the office, and stays 0 for an office
                // code not listed.
                obbedienza=100;

                competenza=0;
                formazione=0;

                if (codice_tipo==Parametri.TIPO_PERS_SINDACO()){
                    Talento t = new Talento(tipoTalento.talento_amministrazione, this.context);
                    competenza=t.punteggio*t.modificatore;
                }
                else if (codice_tipo==Parametri.TIPO_PERS_GENERALE()){
                    Talento t = new Talento(tipoTalento.talento_arteguerra, this.context);
                    competenza=t.punteggio*t.modificatore;
                }
                else if (codice_tipo==Parametri.TIPO_PERS_SPIA()){
                    Talento t = new Talento(tipoTalento.talento_spionaggio, this.context);
                    competenza=t.punteggio*t.modificatore;
                }
                else if (codice_tipo==Parametri.TIPO_PERS_AMBASCIATORE()){
                    Talento t = new Talento(tipoTalento.talento_retorica, this.context);
                    competenza=t.punteggio*t.modificatore;
                }

            }else {
                // Non-relatives get random values in the ranges passed to Utility.getNumero;
                // training is 1 to 30 and competence 20 to 40.
                formazione=Utility.getNumero(1,30);
                etàMax=Utility.getNumero(65,90);
                competenza=Utility.getNumero(20,40);
                obbedienza=Utility.getNumero(40,80);
            }

            int is_parente_int=0;
            if(tipo==tipoPersonaggio.parente){
                is_parente_int=1;
            }

            // Saves the generated values so that later lookups for this character and office find
            // a record.
            DataBaseBOT db = new DataBaseBOT(this.context);
            DatiPersonaggioIncarichi dpi = new DatiPersonaggioIncarichi(id_Personaggio,codice_tipo,etàMax,formazione,competenza,obbedienza,0,0,0,0,0,is_parente_int);
            db.inserisciDatiPersonaggioIncarichi(dpi);

        }
        else{
            obbedienza=datiIncarichi.obbedienza;
            competenza=datiIncarichi.competenza;
            formazione=datiIncarichi.formazione;
            etàMax=datiIncarichi.eta_max;
        }

        // Runs in both branches, so derived texts always use the final field values.
        generaInformazioniAggiuntive(id_Personaggio);
    }




    /**
     * Fills the display fields from obbedienza, competenza, formazione and età, so it must run
     * after those are set.
     */
    private void generaInformazioniAggiuntive(int id_Personaggio){

        if(tipo==tipoPersonaggio.parente){
            DatiParente dp = DatiParente.getDatiParente(this.context, id_Personaggio);
            Parente p = new Parente(dp,this.context);
            // For relatives the maximum age always comes from DatiParente and replaces the stored
            // or generated value.
            etàMax=dp.eta_max;
            descParentela=p.descParentela + " (" + this.context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format(Locale.US,"%02d",p.percTrattiPositivi) + "%)";
        }
        else{
            descParentela= this.context.getString(R.string.mng_funzionari_parentela_eti);
        }


        // Skill is training plus competence; 20 + 35 gives 55, which is level 2.
        skill=formazione+competenza;
        descSkill=this.context.getString(R.string.mng_funzionari_eti_skill).toUpperCase() + ": "+String.format(Locale.US,"%02d",skill) + " %";

        descEta=età + " " + this.context.getString(R.string.eti_anni);

        descCompetenza=getDescCompetenza(skill,this.context);

        descrizione=generaDescrizione();

        if(tipo==tipoPersonaggio.parente){
            // Relatives cost no XP; others cost competence × the per-point price from Parametri.
            costoXP=0;
        }
        else{
            costoXP=competenza* Parametri.PREZZO_XP_COMPETENZA_PER_PUNTO();
        }


        descCosto=String.valueOf(costoXP)+" XP";


    }

    private String generaDescrizione(){

        String obbedienza_desc="";
        // Obedience below 40 is low, 40 to 79 medium, and 80 or more high; the number then fills
        // the text's _NUM_ placeholder.
        if (obbedienza<40){
            obbedienza_desc=this.context.getString(R.string.mng_funzionari_obbedienza_bassa);
        }
        else if (obbedienza>=40 && obbedienza<80){
            obbedienza_desc=this.context.getString(R.string.mng_funzionari_obbedienza_media);
        }
        else{
            obbedienza_desc=this.context.getString(R.string.mng_funzionari_obbedienza_alta);
        }

        obbedienza_desc=obbedienza_desc.replace("_NUM_",String.format(Locale.US,"%02d",obbedienza));

        return obbedienza_desc;
    }


    /**
     * Levels go in steps of 20: 19 gives 0, 59 gives 2, 100 or more gives 5, and negative values
     * give 0.
     */
    public static int getLivelloAbilitaDaSkill(int skill){

        if(skill<20){
            return 0;
        }

        else if(skill>=20 && skill<40){
            return 1;
        }

        else if(skill>=40 && skill<60){
            return 2;
        }

        else if(skill>=60 && skill<80){
            return 3;
        }

        else if(skill>=80 && skill<100){
            return 4;
        }

        else {
            return 5;
        }
    }

    /**
     * The labels are in level order, so the element at index getLivelloAbilitaDaSkill(skill) is
     * the band for that skill.
     */
    public static ArrayList<String> getFascieSkill(){
        ArrayList<String> risultato = new ArrayList<String>();

        risultato.add(" [< 20% ]");
        risultato.add(" [ 20% - 39% ]");
        risultato.add(" [ 40% - 59% ]");
        risultato.add(" [ 60% - 79% ]");
        risultato.add(" [ 80% - 99% ]");
        risultato.add(" [ >= 100% ]");

        return risultato;
    }


    /**
     * Looks up the label key for the skill's level, e.g. skill 55 reads
     * "mng_funzionari_competenza_eti_2".
     */
    public static String getDescCompetenza(int skill, Context context){
        String risultato="";

        risultato= Utility.getValoreDaChiaveRisorsaFile("mng_funzionari_competenza_eti_" + String.valueOf(getLivelloAbilitaDaSkill(skill)),context);

        return risultato;
    }



}
