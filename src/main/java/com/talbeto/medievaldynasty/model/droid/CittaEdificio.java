/*
 * Builds a city building as a management card and fills its text, effects, build turns and XP cost
 * from its numeric codice. The constructor sets livello and ripristino first, from defaults or
 * stored data. It then calls three steps in a fixed order. inizializzaDati sets the localized
 * title, description and image name. inizializzaEffettiEdificio uses livello to choose
 * productions, bonuses and turniRealizzazione, then builds the detailed explanation.
 * generaDescrizioniCarta needs turniRealizzazione to compute total turns and cost, so it must run
 * last.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * stato, codice, livello, livelloMax, ripristino, titolo, costo and the other description fields
 * it assigns are declared in UnitaGestionale, not here.
 */
public class CittaEdificio extends UnitaGestionale {

    /**
     * A value of 0 means no mayor, and generaDescrizioniCarta then skips the Sindaco lookup and
     * applies no mayor bonus.
     */
    int id_sindaco;
    /**
     * Stays null when the building is created with stato 1, since nothing is read from storage in
     * that case.
     */
    DatiCittaEdifici dati;
    /**
     * Replaced at the end of inizializzaEffettiEdificio by an instance built from the collected
     * productions, probability and turn bonus.
     */
    public EdificioBonusPianoAccumulo bonusPianoAccumulo;
    /**
     * Empty for codes that add no production bonus, such as 1 to 4; generaDescrizioneDettagliata
     * then skips its third section.
     */
    public List<EdificioBonusProduzione> listaBonusProduzione;
    public String nome;
    /**
     * Stays 0 until inizializzaEffettiEdificio runs, and also for any codice the switch does not
     * handle.
     */
    public int turniRealizzazione;//turni standard per la realizzazione dell'edificio

    /**
     * When stato is 1 nothing is loaded from DatiCittaEdifici: livello is fixed at 1, ripristino
     * at 100, and dati and livelloMax keep their defaults. Any other stato reads the stored level
     * and integrity for this codice and id_citta.
     */
    public CittaEdificio(int id_citta, int codice, int id_sindaco, int stato, Context context) {
        super(id_citta, context);
        this.stato=stato;
        this.id_sindaco = id_sindaco;
        this.codice=codice;
        if(this.stato==1){
            livello=1;
            ripristino=100;
        }else {
            dati = DatiCittaEdifici.getEdificioCitta(codice, id_citta, context);
            livello = dati.livello;
            livelloMax = Parametri.CITTA_EDIFICIO_LIVELLO_MAX();
            ripristino=dati.integrita;
        }
        // The order matters: the effects step reads livello, and generaDescrizioniCarta reads the
        // turniRealizzazione that the effects step sets.
        inizializzaDati();
        inizializzaEffettiEdificio();
        generaDescrizioniCarta();
    }

    @Override
    public tipoElementoGestionale setTipo() {
        tipo=tipoElementoGestionale.citta;
        return tipo;
    }

    @Override
    public void generaDescrizioniCarta() {
        // Stays 0 when there is no mayor, so turniBonusFunzionario is then 0.
        int percBonusTurni = 0;
        if(id_sindaco!=0) percBonusTurni = new Sindaco(id_sindaco,context).bonusPercTurniEdifici;
        turniStandard = turniRealizzazione;
        // Integer division truncates: a 10% mayor bonus on 16 turns gives 160/100 = 1 turn, not
        // 1.6.
        turniBonusFunzionario = (percBonusTurni * turniRealizzazione)/100;
        Ricerca ric = new Ricerca(tipoRicerca.ricerca_costruzione, context);
        // The tech reduction is the product of the research's modificatore and punteggio taken as
        // a percentage of the base turns; for example, 5 and 2 on 32 turns give 320/100 = 3.
        turniBonusTecnologia = (ric.modificatore * ric.punteggio * turniRealizzazione) /100;
        // Both reductions come off the same base; with the examples above, 32 - 3 - 3 = 26 turns.
        turniTotali = turniStandard - turniBonusFunzionario - turniBonusTecnologia;
        descTurni = String.valueOf(turniTotali) + " " + context.getString(R.string.mng_unita_turni_eti);
        // The cost scales with total turns, so every turn saved by the mayor or by research also
        // lowers the XP cost.
        costo = Parametri.UNITA_COSTO_XP_PER_TURNO()*turniTotali;
        descCosto = String.valueOf(costo)+" XP";
    }


    private void inizializzaDati(){
        // The key prefix depends only on codice; for codice 5, the lookups use
        // "mng_loc_citta_edificio_5_titolo" and "..._5_descrizione", and the image name is
        // "edificio_5".
        String chiave_mng="mng_loc_citta_edificio_" + String.valueOf(codice)+"_";
        titolo = Utility.getValoreDaChiaveRisorsaFile(chiave_mng+"titolo",context);
        descrizione = Utility.getValoreDaChiaveRisorsaFile(chiave_mng+"descrizione",context);
        url_immagine = "edificio_" + String.valueOf(codice);
    }
    private void inizializzaEffettiEdificio(){
        // Overwritten below by the level-based value; turniPercBonus stays 0 for every codice
        // except 15.
        int probabilita=0;
        int turniPercBonus=0;
        // A provisional value; after the switch it is replaced with the resource picked by
        // codiceTipoUnita.
        tipologia = context.getString(R.string.mng_unita_edificio_tipo_0);
        // A placeholder so the field is never null while the switch runs; the final instance is
        // built after the switch.
        bonusPianoAccumulo = new EdificioBonusPianoAccumulo();
        listaBonusProduzione = new ArrayList<>();
        // Grows linearly with level: at livello 3 it is three times the per-level parameter.
        probabilita = Parametri.CITTA_EDIFICIO_PROBABILITA_BONUSPIANO_PER_LVL()*livello;
        ArrayList<InfluenzaCaratteristiche> listaProduzioni = new ArrayList<>();
        // Left at 0 for codes 15, 17 and 19, which add no productions.
        int numIndicatori=0;
        //effetti, turni e produzioni in base al codice dell'edificio
        switch (codice){
            case 1:
                // One production with numIndicatori 1: the list size equals numIndicatori, so the
                // detailed text uses the piano_1 string.
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.popolo));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;
            case 2:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.nobilta));
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.servi));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=2;
                break;
            case 3:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.ferro));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;
            case 4:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.pietra));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;
            case 5:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.esercito));
                codiceTipoUnita=1;
                // Code 5 appends three fragments separated by spaces; the middle one has the
                // current level put into _NUM2_.
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0) + " ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello)) + " ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_3);
                turniRealizzazione=32;
                // Code 5 is the only type-1 building among the 16-to-32-turn codes that also adds
                // a production bonus.
                EdificioBonusProduzione ebp = new EdificioBonusProduzione(5,0,true);
                listaBonusProduzione.add(ebp);
                numIndicatori=1;
                break;

            case 6:
                // Four productions but numIndicatori 2: the list size differs from numIndicatori,
                // so the detailed text uses the piano_2 string instead of piano_1.
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.nobilta));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.popolo));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.servi));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.esercito));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=64;
                numIndicatori=2;
                break;
            case 7:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.infrastrutture));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;

            case 8:
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.commercio));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.scienza));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.infrastrutture));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.cultura));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                // At 96 turns, code 8 is among the longest builds; only code 19 takes longer.
                turniRealizzazione=96;
                EdificioBonusProduzione ebp2 = new EdificioBonusProduzione(2,0,true);
                listaBonusProduzione.add(ebp2);
                numIndicatori=2;
                break;
            case 9:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.cibo));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;
            case 10:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.oro));
                codiceTipoUnita=0;
                turniRealizzazione=16;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                numIndicatori=1;
                break;
            case 11:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.scienza));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0)+" ";
                // _NUM2_ in the short explanation is filled with the current level.
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                turniRealizzazione=32;
                numIndicatori=1;
                // Unlike the other single-bonus codes, this bonus is created with a nonzero middle
                // argument and false as the last argument.
                EdificioBonusProduzione ebp3 = new EdificioBonusProduzione(8,5,false);
                listaBonusProduzione.add(ebp3);
                break;
            case 12:
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.chiesa));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.barbari));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.fazioni));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.vassalli));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=64;
                numIndicatori=2;
                break;
            case 13:
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.cibo));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.pietra));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.ferro));
                listaProduzioni.add(new InfluenzaCaratteristiche(2,100,tipoCaratteristica.oro));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=64;
                numIndicatori=2;
                break;
            case 14:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.vassalli));
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.chiesa));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0)+" ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                turniRealizzazione=96;
                numIndicatori=2;
                EdificioBonusProduzione ebp4 = new EdificioBonusProduzione(4,0,true);
                listaBonusProduzione.add(ebp4);
                break;
            case 16:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.chiesa));
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.fazioni));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0)+" ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                turniRealizzazione=96;
                numIndicatori=2;
                EdificioBonusProduzione ebp3t = new EdificioBonusProduzione(3,0,true);
                listaBonusProduzione.add(ebp3t);
                break;
            // The only case that starts its explanation with breve_2, and the only one that sets a
            // plan turn bonus. It adds no productions, so bonusPianoAccumulo gets an empty effect
            // list.
            case 15:
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_2)+" ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                turniRealizzazione=96;
                // Grows 5 points per level: at livello 4 it is 20, which makes section 1 of the
                // detailed description appear.
                turniPercBonus=livello*5;
                EdificioBonusProduzione ebp5 = new EdificioBonusProduzione(6,0,true);
                listaBonusProduzione.add(ebp5);
                EdificioBonusProduzione ebp5t = new EdificioBonusProduzione(7,0,true);
                listaBonusProduzione.add(ebp5t);
                break;

            case 18:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.commercio));
                codiceTipoUnita=0;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;

            case 19:
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0)+" ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                // At 128 turns, code 19 is the longest build; it adds three production bonuses and
                // no productions.
                turniRealizzazione=128;
                EdificioBonusProduzione ebp6 = new EdificioBonusProduzione(3,6,false);
                listaBonusProduzione.add(ebp6);
                EdificioBonusProduzione ebp7 = new EdificioBonusProduzione(4,6,false);
                listaBonusProduzione.add(ebp7);
                EdificioBonusProduzione ebp8 = new EdificioBonusProduzione(9,6,true);
                listaBonusProduzione.add(ebp8);
                break;

            case 17:
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0)+" ";
                spiegazione += context.getString(R.string.mng_unita_edificio_spiegazione_breve_1).replace("_NUM2_",String.valueOf(livello));
                turniRealizzazione=96;
                EdificioBonusProduzione ebp9 = new EdificioBonusProduzione(3,3,false);
                listaBonusProduzione.add(ebp9);
                EdificioBonusProduzione ebp10 = new EdificioBonusProduzione(4,3,false);
                listaBonusProduzione.add(ebp10);
                EdificioBonusProduzione ebp11 = new EdificioBonusProduzione(9,3,true);
                listaBonusProduzione.add(ebp11);
                break;

            case 20:
                listaProduzioni.add(new InfluenzaCaratteristiche(1,50,tipoCaratteristica.cultura));
                codiceTipoUnita=1;
                spiegazione = context.getString(R.string.mng_unita_edificio_spiegazione_breve_0);
                turniRealizzazione=16;
                numIndicatori=1;
                break;


        }

        // The final category name comes from codiceTipoUnita; for example, 1 gives the key
        // "mng_unita_edificio_tipo_1".
        tipologia = Utility.getValoreDaChiaveRisorsaFile("mng_unita_edificio_tipo_"+String.valueOf(codiceTipoUnita),context);
        // Created only after the switch, so it carries the level-scaled probability and whatever
        // productions the chosen case added.
        bonusPianoAccumulo = new EdificioBonusPianoAccumulo(probabilita,numIndicatori,listaProduzioni,turniPercBonus);
        this.rapportoDettagliato="";
        // Must run after bonusPianoAccumulo and listaBonusProduzione are final, since the
        // description reads both.
        this.spiegazioneDettagliata = generaDescrizioneDettagliata();
    }
    /**
     * Builds up to three sections, each starting with " - " and ending with a newline. It returns
     * an empty string when there is no turn bonus, no plan effect and no production bonus.
     */
    public String generaDescrizioneDettagliata(){
        String descrizione="";
        //1) spiegazione cambiameni piano
        if(bonusPianoAccumulo.turniPercBonus>0){
            // %02d pads to two digits, so 20 becomes "20" and 5 becomes "05"; Locale.US keeps
            // ASCII digits whatever the device language.
            descrizione+=" - "+context.getString(R.string.mng_unita_edificio_spiegazione_piano_0).replace("_NUM1_",String.format(Locale.US,"%02d",bonusPianoAccumulo.turniPercBonus)).replace("_NUM2_",String.format(Locale.US,"%02d",Parametri.CITTA_EDIFICIO_PROBABILITA_BONUSPIANO_PER_LVL()))+"\n";
        }
        //2) spiegazione probabilta immissioni piani
        if(bonusPianoAccumulo.listaEffetti.size()>0){
            // The all-indicators wording is chosen only when numIndicatori matches the effect
            // count exactly; codes 6, 8, 12 and 13 have 4 effects for 2 indicators and get the
            // other wording.
            if(bonusPianoAccumulo.numIndicatori==bonusPianoAccumulo.listaEffetti.size()){
                descrizione+=" - "+context.getString(R.string.mng_unita_edificio_spiegazione_piano_1);
            }else descrizione+=" - "+context.getString(R.string.mng_unita_edificio_spiegazione_piano_2);
            // The replace runs over the whole accumulated text, not only this section; this works
            // because section 1 has already filled its own placeholders.
            descrizione=descrizione.replace("_NUM1_",String.format(Locale.US,"%02d",bonusPianoAccumulo.probabilita)).replace("_NUM2_",String.format(Locale.US,"%02d",Parametri.CITTA_EDIFICIO_PROBABILITA_BONUSPIANO_PER_LVL()));
            // Each effect adds its own textual form after a space, all on the same line.
            for(InfluenzaCaratteristiche ic:bonusPianoAccumulo.listaEffetti){
                descrizione+=" "+InfluenzaCaratteristiche.getRappresentazioneGraficaTestuale(ic,context);
            }
            descrizione+="\n";
        }
        //3) bonus produzione
        if(listaBonusProduzione.size()>0){
            int flagNuovaAzione=0;
            int flagBonusAzione=0;
            String sNuoveAzioni="";
            String sBonusAzione="";
            int percBonusTurniAzione=0;
            for(EdificioBonusProduzione ebp:listaBonusProduzione){
                if(ebp.attivaProduzione){
                    // Titles are upper-cased and each is followed by "; ", so two new actions give
                    // "TITLE1; TITLE2; ".
                    sNuoveAzioni+= Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_"+String.valueOf(ebp.codice_produzione)+"_titolo",context).toUpperCase()+"; ";
                    flagNuovaAzione=1;
                }
                // A bonus can count as both a new action and a turn bonus, and is then listed in
                // both strings.
                if(ebp.percTurniBonusPerLivello>0){
                    // Only the last nonzero percentage seen is kept and shown, so the bonuses of
                    // one building should share the same value.
                    percBonusTurniAzione=ebp.percTurniBonusPerLivello;
                    sBonusAzione+= Utility.getValoreDaChiaveRisorsaFile("mng_citta_produzione_"+String.valueOf(ebp.codice_produzione)+"_titolo",context).toUpperCase()+"; ";
                    flagBonusAzione=1;
                }
            }
            if(flagNuovaAzione==1){
                descrizione+=" - "+context.getString(R.string.mng_unita_edificio_spiegazione_nuova_azione)+" "+sNuoveAzioni+"\n";
            }
            if(flagBonusAzione==1){
                String sPerc = String.format(Locale.US,"%02d",percBonusTurniAzione);
                // The same percentage fills both _NUM1_ and _NUM2_ in the bonus text, followed by
                // the upper-cased list of affected actions.
                descrizione+=" - "+context.getString(R.string.mng_unita_edificio_spiegazione_bonus_azione).replace("_NUM1_",sPerc).replace("_NUM2_",sPerc)+" "+sBonusAzione+"\n";
            }
        }
        // The caller in inizializzaEffettiEdificio stores the result in spiegazioneDettagliata,
        // and it is never null.
        return descrizione;
    }
}
