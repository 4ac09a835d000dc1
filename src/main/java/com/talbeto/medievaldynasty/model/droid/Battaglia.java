/*
 * Sets up and resolves one battle between two armies loaded by ID. The constructor picks random
 * map, terrain and climate codes, with climate weighted by the current quarter, and sets the
 * generals, the title, the legend text and a map image key. schieraEserciti fills listaIndicatori
 * with five paired sectors. generaRapportoBattaglia then plays one round of losses on them, and
 * verificaSeBattagliaConclusa decides whether to stop. generaRapportoFinaleBattaglia rolls the
 * outcome, applies final losses to both armies and stores a faction relation record.
 * listaIndicatori and each army's dimensione are shared state that these steps read and change, so
 * the probability calculation depends on sectors having been deployed first.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Battaglia {
    /**
     * Side 1's army record and unit analysis; every probability and outcome here is computed from
     * side 1's point of view.
     */
    public DatiEsercito de1;
    public EsercitoAnalisi ea1;
    public DatiEsercito de2;
    public EsercitoAnalisi ea2;
    /**
     * City record used in titles, legends and the historical record: side 1's city unless its code
     * is 0, otherwise side 2's.
     */
    DatiCitta dc;
    /**
     * Turn count that generaDescrizioneDurantaBattaglia converts at 5 minutes per turn;
     * generaEsitoBattaglia sets it randomly for automatic resolution and to 1 for an initial
     * retreat.
     */
    public int turniDurata;
    /**
     * Five sector pairings in a fixed order (centre, right wing, left wing, rear, vanguard),
     * rebuilt by schieraEserciti; the integer indices returned by generaRapportoBattaglia and
     * taken by the reinforcement methods refer to positions in this list.
     */
    public ArrayList<BattagliaIndicatore> listaIndicatori;
    public ArrayList<BattagliaEffetto> listaEffetti;

    public BattagliaFormazione formazioneG1, formazioneG2;
    /**
     * Any of these four flags makes verificaSeBattagliaConclusa treat the sectors as closed; the
     * retreat flags force a side 1 defeat with fixed loss percentages, while the automatic flags
     * switch on loss ranges for both sides in generaEsitoBattaglia.
     */
    public boolean risoluzioneAutomaticaIniziale;
    public boolean risoluzioneAutomatica;
    public boolean ritirataIniziale;
    public boolean ritirata;

    /**
     * Percentage bonuses taken from Generale; each stays 0 when its army has no general, and their
     * difference scales the average sector score.
     */
    public int skillGenerale1, skillGenerale2;
    public String nomeGenerale1, nomeGenerale2;
    /**
     * Defaults that the constructor always overwrites; the three codes build url_mappa and the
     * resource keys of the map legend.
     */
    public int codiceMappa=1;
    public int codiceTerreno=1;
    public int codiceClima=0;
    /**
     * Image key in the form battaglia_<terrain>_<map>_<climate>_<size ratio>, e.g.
     * battaglia_2_3_1_1.
     */
    public String url_mappa;
    public String descBattaglia,titoloBattaglia;
    public String legendaEserciti, legendaMappa, legendaCompleta;
    public boolean battagliaGiocatore;
    /**
     * Filled only as a side effect of generaDescrizioneDurantaBattaglia.
     */
    public int ore=0;
    public int minuti=0;
    /**
     * True means side 1 won; generaRapportoFinaleBattaglia assigns it from generaEsitoBattaglia,
     * and generaRegistroStorico reads it.
     */
    public boolean esitoBattaglia;
    public boolean esitoNonCalcolato=true;
    public boolean vincitoreG1;
    Context context;

    /**
     * Order matters here: de1 and de2 must be loaded before the city choice, the faction checks
     * and the size ratio that read them, and battagliaGiocatore must be set before
     * aggiornaLegendaBattaglia picks its template.
     */
    public Battaglia(int codesercito1, int codesercito2, Context _context) {
        context = _context;
        listaIndicatori = new ArrayList<>();
        listaEffetti = new ArrayList<>();
        risoluzioneAutomaticaIniziale = false;
        risoluzioneAutomatica = false;
        ritirataIniziale = false;
        ritirata = false;
        turniDurata = 0;
        battagliaGiocatore = false;
        de1 = DatiEsercito.getDatiEsercitoByID(codesercito1,context);
        ea1 = new EsercitoAnalisi(de1.Id,de1.fazione,context);
        de2 = DatiEsercito.getDatiEsercitoByID(codesercito2,context);
        ea2 = new EsercitoAnalisi(de2.Id,de2.fazione,context);
        // A city code of 0 is treated as no city, so side 2's city is used instead.
        if (de1.citta !=0)
            dc = DatiCitta.getCittaByID(de1.citta,context);
        else
            dc = DatiCitta.getCittaByID(de2.citta,context);

        // Faction 0 on either side marks the battle with battagliaGiocatore, which changes the
        // legend template and the minimum losses of the winner under automatic resolution.
        if ((de1.fazione==0 || de2.fazione==0))
            battagliaGiocatore = true;

        //1) Imposto il tipo di mappa
        codiceMappa = Utility.getNumero(1,4);
        //2) Imposto il terreno della mappa
        codiceTerreno = Utility.getNumero(1,4);
        //3) Imposto il clima della mappa
        int part_anno = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        // One roll from 1 to 100 is shared by all season branches; a quarter value outside 1 to 4
        // leaves the climate at its default of 0.
        int rnd_clima = Utility.getNumero(1,100);
        // Quarter 1 gives climate 3 unless the roll is 80–89 (climate 2) or 90 and above (climate
        // 1); e.g. a roll of 85 gives 2.
        if (part_anno==1) {
            codiceClima = 3;
            if(rnd_clima>=80 && rnd_clima<90)
                codiceClima=2;
            else if (rnd_clima>=90)
                codiceClima=1;
        } else if (part_anno==4) {
            // Quarter 4 gives climate 2, but 1 for rolls of 80 and above and 3 for rolls of 20 and
            // below.
            codiceClima = 2;
            if(rnd_clima>=80)
                codiceClima=1;
            else if(rnd_clima<=20)
                codiceClima=3;
        } else if (part_anno==3) {
            // Quarter 3 is mostly climate 1, with climate 2 only for rolls of 10 and below.
            codiceClima = 1;
            if(rnd_clima<=10)
                codiceClima=2;
        } else if (part_anno==2) {
            // Quarter 2 gives climate 1, or climate 2 for rolls of 30 and below.
            codiceClima = 1;
           if (rnd_clima<=30)
               codiceClima=2;
         }
        //4) Genero generali in battaglia
        nomeGenerale1 = new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto;
        nomeGenerale2 = new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto;
        // A real general replaces the generated name and supplies the skill bonus.
        if (de1.generale!=0) {
            DatiPersonaggio dp_g1 =  DatiPersonaggio.getDatiPersonaggio(de1.generale,context);
            nomeGenerale1 = dp_g1.nomeCompleto;
            Generale g1 = new Generale(de1.generale,context);
            skillGenerale1 = g1.bonusPercProbabilitaVittoria;
        }
        if (de2.generale!=0) {
            DatiPersonaggio dp_g2 = DatiPersonaggio.getDatiPersonaggio(de2.generale, context);
            nomeGenerale2 = dp_g2.nomeCompleto;
            Generale g2 = new Generale(de2.generale,context);
            skillGenerale2 = g2.bonusPercProbabilitaVittoria;
            }

        //5) Imposto il titolo di battaglia
        titoloBattaglia = context.getString(R.string.mng_battaglia_titolo);
        //CHECK: se una dei 2 eserciti è di tipo fazione ribelli
        if (de1.fazione == 99 || de2.fazione == 99)
        {
            // The code's own comment ties faction 99 to rebels; either side having it switches to
            // the revolt title template.
            titoloBattaglia = context.getString(R.string.mng_battaglia_rivolta_titolo);
        }
        // The _CITTA_ placeholder takes the city name, then the season label (resource key
        // eti_stagione_<quarter>) and the year are appended.
        titoloBattaglia = titoloBattaglia.replace("_CITTA_", dc.nome);

        titoloBattaglia = titoloBattaglia+", " + Utility.getValoreDaChiaveRisorsaFile("eti_stagione_"+String.valueOf(part_anno), context) + " " + String.valueOf(anno)+" "+context.getString(R.string.eti_anno_dc);
        // The legend is built twice, here and after url_mappa; it reads neither url_mappa nor the
        // size ratio, and each run rebuilds descBattaglia from its template with a fresh call to
        // Generatore.generaTitolo.
        aggiornaLegendaBattaglia();
        // The size ratio picks the image variant: above 1.2 gives 2, 0.6 to 1.2 gives 1, below 0.6
        // gives 3; e.g. 1500/1000 = 1.5 gives 2, 500/1000 = 0.5 gives 3. A zero-by-zero ratio is
        // NaN, matches no branch and keeps 1.
        int tipo_pugnatore = 1;
        double rapporto_dim_unita = (double)de1.dimensione/ (double) de2.dimensione;
        if (rapporto_dim_unita > 1.2)
            tipo_pugnatore = 2;
        else if (rapporto_dim_unita >= 0.6 && rapporto_dim_unita <= 1.2)
            tipo_pugnatore = 1;
        else if (rapporto_dim_unita <0.6)
            tipo_pugnatore =3;

        url_mappa = "battaglia_"+String.valueOf(codiceTerreno)+"_"+String.valueOf(codiceMappa)+"_"+String.valueOf(codiceClima)+"_"+String.valueOf(tipo_pugnatore);
        aggiornaLegendaBattaglia();
    }

    /**
     * Rebuilds descBattaglia, legendaEserciti, legendaMappa and legendaCompleta from the current
     * fields, so calling it again after army sizes change refreshes the displayed counts.
     */
    public void aggiornaLegendaBattaglia(){
        String giocatore1="";
        String giocatore2="";
        String dimensione1_mostrata;
        String dimensione2_mostrata;
        // When faction 0 takes part, the template is filled with the two generals' names;
        // otherwise a BattagliaAssedioCitta for the city supplies the defending and attacking
        // faction IDs, shown as "DYNASTY (name)".
        if (battagliaGiocatore==true)
        {
            //1) titolo
            descBattaglia = context.getString(R.string.mng_battaglia_scena_1_descrizione_1);
            descBattaglia = descBattaglia.replace("_GENERALE1_",nomeGenerale1);
            descBattaglia = descBattaglia.replace("_GENERALE2_",nomeGenerale2);
        } else
        {
            BattagliaAssedioCitta ba_ac = new BattagliaAssedioCitta(dc.Id,dc.regione,context);
            descBattaglia = context.getString(R.string.mng_battaglia_ia_scena_1_descrizione_1);
            DatiFazione df_difesa = DatiFazione.getFazioneByID(ba_ac.idFazioneDifesa,context);
            DatiFazione df_attacco = DatiFazione.getFazioneByID(ba_ac.idFazioneAttacco,context);
            giocatore1 = df_difesa.dinastia.toUpperCase()+" ("+df_difesa.nome+")";
            giocatore2 = df_attacco.dinastia.toUpperCase()+" ("+df_attacco.nome+")";
            descBattaglia = descBattaglia.replace("_NOME1_",giocatore1);
            descBattaglia = descBattaglia.replace("_NOME2_",giocatore2);
        }
        //titolo della battaglia
        String titoloBattaglia = Generatore.generaTitolo(context);

        // The local titoloBattaglia hides the field of the same name, so the constructor's title
        // stays untouched and only _TITOLO_ receives the generated one.
        descBattaglia = descBattaglia.replace("_TITOLO_",titoloBattaglia);
        descBattaglia = descBattaglia.replace("_CITTA_",dc.nome);

        //2) eserciti
        dimensione1_mostrata = String.valueOf(de1.dimensione);
        // A negative army size is displayed as a fixed symbol instead of a number.
        if (de1.dimensione<0)
            dimensione1_mostrata = "\uD83D\uDC80";
        dimensione2_mostrata = String.valueOf(de2.dimensione);
        if (de2.dimensione<0)
            dimensione2_mostrata = "\uD83D\uDC80";

        // The faction label comes from the resource key mng_loc_fazione_nome_<faction>; for
        // faction 0 it is replaced by the uppercased Dinastia_Cognome setting.
        giocatore1 = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de1.fazione),context);
        if (de1.fazione==0)
        {
            giocatore1 = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
            giocatore1 = giocatore1.toUpperCase();
        }
        // Morale and vigour use %02d in Locale.US, so a morale of 7 shows as "07%"; side 2 gets
        // the same layout but never uses the Dinastia_Cognome override.
        giocatore1 = "(1) "+de1.nome+" ("+giocatore1+") " +dimensione1_mostrata+" " + context.getString(R.string.mng_esercito_eti_soldati) + "; " +context.getString(R.string.mng_esercito_eti_morale)+ ": "+ String.format(Locale.US,"%02d",de1.morale)+"% ; "+ context.getString(R.string.mng_esercito_eti_vigore) + ": "+String.format(Locale.US,"%02d",de1.vigore) + "%;";
        String presentazione_esercito2 = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de2.fazione),context);
        giocatore2 = "(2) "+de2.nome+" ("+presentazione_esercito2+") " +dimensione2_mostrata+" " + context.getString(R.string.mng_esercito_eti_soldati) + "; " +context.getString(R.string.mng_esercito_eti_morale)+ ": "+String.format(Locale.US,"%02d",de2.morale)+"% ; "+ context.getString(R.string.mng_esercito_eti_vigore) + ": "+String.format(Locale.US,"%02d",de2.vigore) + "%;";
        // The army legend has three lines, side 1, "vs." and side 2, and the complete legend puts
        // the terrain and climate line above it.
        legendaEserciti = giocatore1+"\n"+"vs."+"\n"+giocatore2;
        //3) legenda mappa
        legendaMappa = context.getString(R.string.mng_battaglia_tipo_terreno_eti).toUpperCase()+ ": "+Utility.getValoreDaChiaveRisorsaFile("mng_esercito_terreno_"+String.valueOf(codiceTerreno)+"_titolo",context)+"; ";
        //4) legenda clima
        legendaMappa = legendaMappa +context.getString(R.string.mng_battaglia_tipo_clima_eti).toUpperCase()+ ": "+Utility.getValoreDaChiaveRisorsaFile("mng_esercito_clima_"+String.valueOf(codiceClima)+"_titolo",context)+"; ";
        //5) merge
        legendaCompleta = legendaMappa+"\n"+legendaEserciti;
    }

    /**
     * Checks unit types 1 through 10 and adds a pre-battle indicator for each type that at least
     * one side fields; types at zero on both sides are skipped, so the result can be empty.
     */
    public ArrayList<BattagliaIndicatore> confrontaUnitaEserciti(){
        ArrayList<BattagliaIndicatore> lista_composizione_eserciti = new ArrayList<>();
        for (int i=1; i<11; i++) {
            if (ea1.quantitaUnita.get(i)+ea2.quantitaUnita.get(i) >0)
                    lista_composizione_eserciti.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.statistica_prebattaglia, i, ea1.quantitaUnita.get(i), ea2.quantitaUnita.get(i),context));
        }
        return lista_composizione_eserciti;
    }

    /**
     * Pairs sectors as mirror images: centre with centre, each side 1 wing with side 2's opposite
     * wing, side 1's rear with side 2's vanguard and the reverse. Every indicator also gets the
     * climate and terrain codes.
     */
    public ArrayList<BattagliaIndicatore> schieraEserciti(tipoFormazione form1, tipoFormazione form2){
        formazioneG1 = new BattagliaFormazione(form1,ea1,de1.fazione);
        formazioneG2 = new BattagliaFormazione(form2,ea2,de2.fazione);
        // The shared list is cleared and refilled, and that same list object is returned, so
        // callers holding it see later changes; calling this during a battle discards all sector
        // progress.
        listaIndicatori.clear();
        //centro
        listaIndicatori.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_centrale, formazioneG1.centro,formazioneG2.centro,codiceClima,codiceTerreno,context));
        //ala destra
        listaIndicatori.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_aladestra, formazioneG1.alaDestra,formazioneG2.alaSinistra,codiceClima,codiceTerreno,context));
        //ala sinistra
        listaIndicatori.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_alasinistra, formazioneG1.alaSinistra,formazioneG2.alaDestra,codiceClima,codiceTerreno,context));
        //retroguardia
        listaIndicatori.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_retroguardia, formazioneG1.retroguardia,formazioneG2.avanguardia,codiceClima,codiceTerreno,context));
        //avanguardia
        listaIndicatori.add(new BattagliaIndicatore(tipoIndicatoreBattaglia.schieramento_avanguardia, formazioneG1.avanguardia,formazioneG2.retroguardia,codiceClima,codiceTerreno,context));
        return listaIndicatori;
    }

    /**
     * Turns side 1's share of total morale into a whole percentage and passes it to
     * calcolaCoefficienteEfficienza; e.g. morale 60 against 40 gives a share of 60. Both at zero
     * returns 0 and avoids dividing by zero.
     */
    public int effettoVittoriaMorale(){
        int percentuale_delta=0;
        if (! (de2.morale==0 && de1.morale==0) )
        {
            percentuale_delta = BattagliaIndicatore.calcolaCoefficienteEfficienza((int)(((double)de1.morale/ (double) (de2.morale+de1.morale))*100));
        }
        return percentuale_delta;
    }
    /**
     * Same calculation as the morale effect, applied to equipment values.
     */
    public int effettoVittoriaEquipaggiamento(){
        int percentuale_delta=0;
        if (! (de2.equipaggiamento==0 && de1.equipaggiamento==0) )
        {
            percentuale_delta = BattagliaIndicatore.calcolaCoefficienteEfficienza((int)(((double)de1.equipaggiamento/ (double) (de2.equipaggiamento+de1.equipaggiamento))*100));
        }
        return percentuale_delta;
    }


    /**
     * Returns five values in fixed positions: [0] average sector score, [1] skillGenerale1, [2]
     * final probability, [3] morale effect, [4] equipment effect. generaEsitoBattaglia reads index
     * 2.
     */
    public ArrayList<Integer> calcolaProbabilitaVittoria(){
        ArrayList<Integer> probabilita_vittoria = new ArrayList<>();
        ArrayList<Integer> punteggi_indicatori = new ArrayList<>();
        //CALCOLO VINCITORE BATTAGLIA
        //0) calcolo risultato dei vari schieramentoG1
        int probabilita_vittoria_media = 0;
        // The average is truncated to an int, and an empty sector list leaves it at 0.
        if (listaIndicatori.size()>0) {
            int punteggi_totali = 0;
            for (BattagliaIndicatore bi : listaIndicatori) {
                punteggi_indicatori.add(bi.punteggio);
            }
            for (Integer punteggio : punteggi_indicatori) {
                punteggi_totali=punteggi_totali+punteggio;
            }
            probabilita_vittoria_media = (int) ((double) punteggi_totali / (double) punteggi_indicatori.size()); //(media dei punteggi
        }
        //1) calcolo risultato in base alla abilita del generale
        //aggiunge o toglie la skill per l'esito finale
        int probabilita_vittoria_finale = probabilita_vittoria_media + (int)( probabilita_vittoria_media * ((double)(skillGenerale1 - skillGenerale2))/100 );
        //morale ed equipaggiamento si applicano entrambi sullo stesso valore
        probabilita_vittoria_finale = probabilita_vittoria_finale +  (int)( probabilita_vittoria_finale *(double)effettoVittoriaMorale()/100) +  (int)( probabilita_vittoria_finale *(double)effettoVittoriaEquipaggiamento()/100);

        // Destroyed-army overrides: side 2's check runs second, so if both armies are below the
        // threshold the result is 100.
        if (de1.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
            probabilita_vittoria_finale = 0;
        if (de2.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
            probabilita_vittoria_finale = 100;

        // The morale and equipment effects are recomputed for the returned list rather than
        // reused.
        probabilita_vittoria.add(probabilita_vittoria_media);
        probabilita_vittoria.add(skillGenerale1);
        probabilita_vittoria.add(probabilita_vittoria_finale);
        probabilita_vittoria.add(effettoVittoriaMorale());
        probabilita_vittoria.add(effettoVittoriaEquipaggiamento());
        return probabilita_vittoria;
    }

    /**
     * Same formula and output layout as calcolaProbabilitaVittoria, but first deploys both sides
     * in attacco_bilanciato, which replaces listaIndicatori and both formations. It has no
     * destroyed-army override.
     */
    public ArrayList<Integer> calcolaProbabilitaVittoriaAutomatica(){
        ArrayList<Integer> probabilita_vittoria = new ArrayList<>();
        ArrayList<Integer> punteggi_indicatori = new ArrayList<>();
        //CALCOLO VINCITORE BATTAGLIA
        //0) calcolo risultato dei vari schieramentoG1
        int probabilita_vittoria_media = 0;
        ArrayList<BattagliaIndicatore> posizioni_temp = schieraEserciti(tipoFormazione.attacco_bilanciato, tipoFormazione.attacco_bilanciato);
        if (posizioni_temp.size()>0) {
            int punteggi_totali = 0;
            for (BattagliaIndicatore bi : posizioni_temp) {
                punteggi_indicatori.add(bi.punteggio);
            }
            for (Integer punteggio : punteggi_indicatori) {
                punteggi_totali=punteggi_totali+punteggio;
            }
            probabilita_vittoria_media = (int) ((double) punteggi_totali / (double) punteggi_indicatori.size()); //(media dei punteggi
        }
        //1) calcolo risultato in base alla abilita del generale
        //aggiunge o toglie la skill per l'esito finale
        int probabilita_vittoria_finale = probabilita_vittoria_media + (int)( probabilita_vittoria_media * ((double)(skillGenerale1 - skillGenerale2))/100 );
        //morale ed equipaggiamento si applicano entrambi sullo stesso valore
        probabilita_vittoria_finale = probabilita_vittoria_finale +  (int)( probabilita_vittoria_finale *(double)effettoVittoriaMorale()/100) +  (int)( probabilita_vittoria_finale *(double)effettoVittoriaEquipaggiamento()/100);

        probabilita_vittoria.add(probabilita_vittoria_media);
        probabilita_vittoria.add(skillGenerale1);
        probabilita_vittoria.add(probabilita_vittoria_finale);
        probabilita_vittoria.add(effettoVittoriaMorale());
        probabilita_vittoria.add(effettoVittoriaEquipaggiamento());
        return probabilita_vittoria;
    }

    //torna un array con [0] = riepilogo; [1] = riepilogo con dettaglio; [2] = indici degli schieramenti nemici sconfitti
    public String[] generaRapportoBattaglia(){
        // Plays one round. Each open sector (stato 0) is judged by a BattagliaAndamento built from
        // its supremacy and remaining soldiers, which results in a rout of side 1, a rout of side
        // 2 or a clash with random losses. Closed sectors only add their description. This local
        // descBattaglia hides the field, which is not changed.
        String descBattaglia = "";
        String dettagliMessaggio = "";

        ArrayList<Integer> lista_indici_disfatta_g1 = new ArrayList<>();
        ArrayList<Integer> lista_indici_disfatta_g2 = new ArrayList<>();

        // Sector titles lost by side 1 and won by side 1 are appended to these templates as the
        // loop runs.
        String desc_battaglia_sconfitta = context.getString(R.string.mng_battaglia_rapporto_schieramento_sconfitta);
        String desc_battaglia_vittoria = context.getString(R.string.mng_battaglia_rapporto_schieramento_vittoria);
        String desc_perdite =  context.getString(R.string.mng_battaglia_rapporto_perdite_descrizione);
        dettagliMessaggio = context.getString(R.string.mng_battaglia_rapporto_perdite_descrizione_dettaglio);

        int numero_disfatte_g1 = 0;
        int numero_disfatte_g2 = 0;
        int forze_morte_g1_totale =0;
        int forze_morte_g2_totale =0;

        for (int i=0; i<listaIndicatori.size(); i++) {
            BattagliaAndamento ba = new BattagliaAndamento(listaIndicatori.get(i).punteggioSupremazia,listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti,listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti,context);
            int forze_morte_g1 = 0;
            int forze_morte_g2 = 0;

            //STATO PARI- IN GIOCO
            if (listaIndicatori.get(i).stato == 0)
            {
                //g2 era in vantaggio, g1 in difficoltà, messo in fuga
                if (ba.stato == 2)
                {
                    // On a rout between a third and half of the remaining soldiers flee, with
                    // integer division: 90 remaining gives getNumero(30, 45). They move to the
                    // wounded count and add to the side's total losses.
                    int persone_scappate = Utility.getNumero((listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti/3),(listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti/2));
                    listaIndicatori.get(i).schieramentoG1.numSoldatiFeriti = listaIndicatori.get(i).schieramentoG1.numSoldatiFeriti + persone_scappate;
                    listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti = listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti - persone_scappate;
                    forze_morte_g1_totale = forze_morte_g1_totale + persone_scappate;
                    // Stato 2 marks a sector lost by side 1, and its index is kept for the
                    // reinforcement step below; stato 1 marks one lost by side 2.
                    listaIndicatori.get(i).stato = 2;
                    lista_indici_disfatta_g1.add(i);
                    listaIndicatori.get(i).aggiornaStato();
                    numero_disfatte_g1++;
                    desc_battaglia_sconfitta = desc_battaglia_sconfitta+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    listaIndicatori.get(i).aggiornaPunteggiIndicatore();
                }
                //g1 era in vantaggio, g2 in difficoltà, messo in fuga
                else if (ba.stato == 1) {
                    int persone_scappate = Utility.getNumero((listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti/3),(listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti/2));
                    listaIndicatori.get(i).schieramentoG2.numSoldatiFeriti = listaIndicatori.get(i).schieramentoG2.numSoldatiFeriti + persone_scappate;
                    listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti = listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti - persone_scappate;
                    forze_morte_g2_totale =forze_morte_g2_totale+ persone_scappate;
                    // Mirror of the branch above for a side 2 rout.
                    listaIndicatori.get(i).stato = 1;
                    listaIndicatori.get(i).aggiornaStato();
                    lista_indici_disfatta_g2.add(i);
                    numero_disfatte_g2++;
                    desc_battaglia_vittoria = desc_battaglia_vittoria+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    listaIndicatori.get(i).aggiornaPunteggiIndicatore();
                } else
                {
                    //SCONTRO
                    //CALCOLO DELLE PERDITE
                    //group1
                    forze_morte_g1 = Utility.getNumero(ba.minCadutiG1,ba.maxCadutiG1);
                    // Clash losses are drawn within the BattagliaAndamento bounds for each side,
                    // moved from remaining to wounded, and added to that side's total.
                    listaIndicatori.get(i).schieramentoG1.numSoldatiFeriti = listaIndicatori.get(i).schieramentoG1.numSoldatiFeriti + forze_morte_g1;
                    listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti = listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti - forze_morte_g1;
                    forze_morte_g1_totale = forze_morte_g1_totale + forze_morte_g1;

                    // A side brought to zero or below is clamped to 0 and the sector is closed as
                    // lost for that side.
                    if (listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti <= 0)
                    {
                        listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti = 0;
                        listaIndicatori.get(i).stato = 2;
                        lista_indici_disfatta_g1.add(i);
                        listaIndicatori.get(i).aggiornaStato();
                        numero_disfatte_g1++;
                        desc_battaglia_sconfitta = desc_battaglia_sconfitta+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    }

                    //group 2
                    forze_morte_g2 = Utility.getNumero(ba.minCadutiG2,ba.maxCadutiG2);
                    listaIndicatori.get(i).schieramentoG2.numSoldatiFeriti = listaIndicatori.get(i).schieramentoG2.numSoldatiFeriti + forze_morte_g2;
                    listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti = listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti - forze_morte_g2;
                    forze_morte_g2_totale =forze_morte_g2_totale+ forze_morte_g2;
                    if (listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti <= 0)
                    {
                        listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti = 0;
                        listaIndicatori.get(i).stato = 1;
                        lista_indici_disfatta_g2.add(i);
                        listaIndicatori.get(i).aggiornaStato();
                        numero_disfatte_g2++;
                        desc_battaglia_vittoria = desc_battaglia_vittoria+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    }

                    //fine calcolo perdite settore
                    dettagliMessaggio = dettagliMessaggio+"\n\n"+listaIndicatori.get(i).titolo.toUpperCase()+": " +ba.descrizione+"; "+context.getString(R.string.mng_esercito_supremazia_titolo)+": "+String.format(Locale.US,"%02d",listaIndicatori.get(i).punteggioSupremazia) + "% " +"\n";

                    // Each clash adds a detail block per faction, showing remaining over total
                    // soldiers and that side's loss this round.
                    dettagliMessaggio = dettagliMessaggio + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de1.fazione),context).toUpperCase()+": " + context.getString(R.string.mng_esercito_forzeincampo_eti)+" " + String.valueOf(listaIndicatori.get(i).schieramentoG1.numSoldatiRimasti) + "/" + String.valueOf(listaIndicatori.get(i).schieramentoG1.numSoldatiTotali) + " (-" + String.valueOf(forze_morte_g1) + "); ";
                    dettagliMessaggio = dettagliMessaggio + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de2.fazione),context).toUpperCase()+": " + context.getString(R.string.mng_esercito_forzeincampo_eti)+" " + String.valueOf(listaIndicatori.get(i).schieramentoG2.numSoldatiRimasti) + "/" + String.valueOf(listaIndicatori.get(i).schieramentoG2.numSoldatiTotali) + " (-" + String.valueOf(forze_morte_g2) + ")";

                    //CHECK: se in quel frangente una delle 2 fazioni è stata eliminata, o è in fuga
                    listaIndicatori.get(i).aggiornaPunteggiIndicatore();
                    // After the scores are recomputed, supremacy at 100 or more closes the sector
                    // as won by side 1 and at 0 or less as lost. These checks run whether or not
                    // the clamp above already closed the sector.
                    if (listaIndicatori.get(i).punteggioSupremazia>=100)
                    {
                        listaIndicatori.get(i).stato = 1;
                        lista_indici_disfatta_g2.add(i);
                        listaIndicatori.get(i).aggiornaStato();
                        numero_disfatte_g2++;
                        desc_battaglia_vittoria = desc_battaglia_vittoria+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    } else if (listaIndicatori.get(i).punteggioSupremazia<=0){
                        //reimposto la notifica di sconfitta
                        listaIndicatori.get(i).stato = 2;
                        lista_indici_disfatta_g1.add(i);
                        listaIndicatori.get(i).aggiornaStato();
                        numero_disfatte_g1++;
                        desc_battaglia_sconfitta = desc_battaglia_sconfitta+" "+ listaIndicatori.get(i).titolo.toUpperCase()+"; ";
                    }
                }
            }
            //schieramento già concluso
            else {
                // An already closed sector adds only its title and description to the detail text.
                dettagliMessaggio = dettagliMessaggio+"\n\n"+listaIndicatori.get(i).titolo.toUpperCase()+": " +ba.descrizione+"; ";
            }
        }

        //AGGIORNO PERDITE TOTALI
        //aggiornamento esercito 1 e mostro le perdite totali
        de1.dimensione = de1.dimensione - forze_morte_g1_totale;
        //aggiornamento esercito 2
        de2.dimensione = de2.dimensione - forze_morte_g2_totale;
        // The round's totals are taken from both army sizes and fill _NUM1_ and _NUM2_ of the
        // summary.
        descBattaglia  = desc_perdite.replace("_NUM1_",String.valueOf(forze_morte_g1_totale)).replace("_NUM2_",String.valueOf(forze_morte_g2_totale));
        //aggiornamento accerchiamento
        //controllo se ci sono gttt attive
        ArrayList<Integer> indici_gttt = new ArrayList<>();
        // Collects the sectors that stay open after this round (stato 0).
        for (int i=0; i<listaIndicatori.size(); i++){
            if (listaIndicatori.get(i).stato == 0)
                indici_gttt.add(i);
        }
        String desc_accerchiamento = "";
        String istruzioni_rinforzi = "";
        // While any sector is open, each sector side 1 lost sends its side 2 forces to a randomly
        // chosen open sector. The receiving titles are collected, skipping any title already in
        // the text.
        if (indici_gttt.size()>0) {
            //merge delle sconfitte in una gttt con le altre forze
            if (lista_indici_disfatta_g1.size() > 0) {
                if (indici_gttt.size() > 0) {
                    for (int i = 0; i < lista_indici_disfatta_g1.size(); i++) {
                        int index_posizione = lista_indici_disfatta_g1.get(i);
                        String desc_temp = inviaRinforziNemici(index_posizione, indici_gttt);
                        if (!desc_accerchiamento.contains(desc_temp)) {
                            desc_accerchiamento = desc_accerchiamento + " " + desc_temp + "; ";
                        }
                    }
                }
            }
            // The encirclement prefix is added whenever open sectors exist, but it reaches the
            // summary only when side 1 lost at least one sector this round.
            desc_accerchiamento = context.getString(R.string.mng_battaglia_rapporto_schieramento_sconfitta_accerchiamento)+" "+desc_accerchiamento;
            // Sectors side 2 lost are encoded as indices ending in semicolons, e.g. "0;3;", in
            // element [2]; the string stays empty when no sector remains open.
            if (lista_indici_disfatta_g2.size() > 0) {
                for (int i = 0; i < lista_indici_disfatta_g2.size(); i++) {
                    istruzioni_rinforzi = istruzioni_rinforzi + lista_indici_disfatta_g2.get(i) + ";";
                }
            }
        }

        // [0] holds the loss totals plus the won and lost sector lists, and [1] repeats [0]
        // followed by the per-sector details.
        String dettagliMessaggio_conclusione = dettagliMessaggio;
        String[] messaggi_conclusione = new String[3];
        //1) ripartizione piu breve
        messaggi_conclusione[0] = descBattaglia;
        //2) nomenclatura perdite
        //se ci sono stati eventi di vittoria nello scontro
        if (numero_disfatte_g2 > 0)
        {
            messaggi_conclusione[0] = messaggi_conclusione[0]+" "+desc_battaglia_vittoria;
        }
        //se ci sono state sconfitte di g1
        if (numero_disfatte_g1 > 0)
        {
            messaggi_conclusione[0] = messaggi_conclusione[0]+" "+desc_battaglia_sconfitta+" "+desc_accerchiamento;
        }
        messaggi_conclusione[1] = messaggi_conclusione[0]+"\n\n"+dettagliMessaggio_conclusione;
        //3) istruzioni reinforzi
        messaggi_conclusione[2] = istruzioni_rinforzi;
        return messaggi_conclusione;
    }

    /**
     * Picks a random open sector and adds the defeated sector's side 2 totals, wounded, remaining,
     * per-type counts and attack, defence, range and speed onto its side 2. It then recomputes the
     * composition percentages and scores and returns the receiving sector's uppercase title. The
     * source sector's side 2 values are left as they were.
     */
    private String inviaRinforziNemici(int index_sconfitto, ArrayList<Integer> indici_gttt){
        // The draw is an index into indici_gttt, not into listaIndicatori; the element found there
        // is the sector position.
        int numero_gttt = Utility.getNumero(0,indici_gttt.size());
        int numero_index_gttt = indici_gttt.get(numero_gttt);
        BattagliaIndicatore poszione_rinforzante = listaIndicatori.get(numero_index_gttt);
        //riceve rinforzi
        poszione_rinforzante.schieramentoG2.numSoldatiTotali = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldatiTotali+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldatiTotali;
        poszione_rinforzante.schieramentoG2.numSoldatiFeriti = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldatiFeriti+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldatiFeriti;
        poszione_rinforzante.schieramentoG2.numSoldatiRimasti =listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldatiRimasti+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldatiRimasti;
        poszione_rinforzante.schieramentoG2.numSoldati_PE = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldati_PE+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldati_PE;
        poszione_rinforzante.schieramentoG2.numSoldati_DI = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldati_DI+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldati_DI;
        poszione_rinforzante.schieramentoG2.numSoldati_LE = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldati_LE+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldati_LE;
        poszione_rinforzante.schieramentoG2.numSoldati_VE = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldati_VE+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldati_VE;
        poszione_rinforzante.schieramentoG2.numSoldati_AR = listaIndicatori.get(numero_index_gttt).schieramentoG2.numSoldati_AR+listaIndicatori.get(index_sconfitto).schieramentoG2.numSoldati_AR;
        poszione_rinforzante.schieramentoG2.attacco = listaIndicatori.get(numero_index_gttt).schieramentoG2.attacco+listaIndicatori.get(index_sconfitto).schieramentoG2.attacco;
        poszione_rinforzante.schieramentoG2.difesa = listaIndicatori.get(numero_index_gttt).schieramentoG2.difesa+listaIndicatori.get(index_sconfitto).schieramentoG2.difesa;
        poszione_rinforzante.schieramentoG2.gittata = listaIndicatori.get(numero_index_gttt).schieramentoG2.gittata +listaIndicatori.get(index_sconfitto).schieramentoG2.gittata;
        poszione_rinforzante.schieramentoG2.velocita =  listaIndicatori.get(numero_index_gttt).schieramentoG2.velocita + listaIndicatori.get(index_sconfitto).schieramentoG2.velocita;
        poszione_rinforzante.schieramentoG2.aggiornaPercentualiComposizione();
        poszione_rinforzante.aggiornaPunteggiIndicatore();

        //sostituisce la posizione rinforzata
        listaIndicatori.remove(numero_index_gttt);
        // The changed object is already in the list; removing it and putting it back at the same
        // index keeps the sector order that every stored index relies on.
        listaIndicatori.add(numero_index_gttt,poszione_rinforzante);

        return listaIndicatori.get(numero_index_gttt).titolo.toUpperCase();
    }

    /**
     * Side 1 counterpart of the reinforcement step: each listed sector's side 1 forces and
     * statistics are added to the sector at index_agevolato. Percentages and scores are recomputed
     * after every addition, and the source sectors are left unchanged.
     */
    public void distribuisciRinforzi(int index_agevolato, ArrayList<Integer> indici_mancanti){
        BattagliaIndicatore posizione_aiutata = listaIndicatori.get(index_agevolato);

        // With an empty list of indices nothing is merged, and only the remove and reinsert below
        // run.
        for (int i=0; i<indici_mancanti.size(); i++) {
            //riceve rinforzi
            posizione_aiutata.schieramentoG1.numSoldatiTotali = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldatiTotali + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldatiTotali;
            posizione_aiutata.schieramentoG1.numSoldatiFeriti = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldatiFeriti + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldatiFeriti;
            posizione_aiutata.schieramentoG1.numSoldatiRimasti = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldatiRimasti + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldatiRimasti;
            posizione_aiutata.schieramentoG1.numSoldati_PE = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldati_PE + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldati_PE;
            posizione_aiutata.schieramentoG1.numSoldati_DI = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldati_DI + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldati_DI;
            posizione_aiutata.schieramentoG1.numSoldati_LE = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldati_LE + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldati_LE;
            posizione_aiutata.schieramentoG1.numSoldati_VE = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldati_VE + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldati_VE;
            posizione_aiutata.schieramentoG1.numSoldati_AR = listaIndicatori.get(index_agevolato).schieramentoG1.numSoldati_AR + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.numSoldati_AR;
            posizione_aiutata.schieramentoG1.attacco = listaIndicatori.get(index_agevolato).schieramentoG1.attacco + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.attacco;
            posizione_aiutata.schieramentoG1.difesa = listaIndicatori.get(index_agevolato).schieramentoG1.difesa + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.difesa;
            posizione_aiutata.schieramentoG1.gittata = listaIndicatori.get(index_agevolato).schieramentoG1.gittata + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.gittata;
            posizione_aiutata.schieramentoG1.velocita = listaIndicatori.get(index_agevolato).schieramentoG1.velocita + listaIndicatori.get(indici_mancanti.get(i)).schieramentoG1.velocita;
            posizione_aiutata.schieramentoG1.aggiornaPercentualiComposizione();
            posizione_aiutata.aggiornaPunteggiIndicatore();
        }
        //sostituisce la posizione rinforzata
        listaIndicatori.remove(index_agevolato);
        listaIndicatori.add(index_agevolato,posizione_aiutata);
    }

    /**
     * The battle ends when either army falls below the destroyed threshold. Otherwise it ends when
     * no sector has stato 0, or when any resolution or retreat flag is set; an empty sector list
     * therefore counts as ended.
     */
    public boolean verificaSeBattagliaConclusa(){
        boolean battaglia_finita = true;
        boolean posizioni_zero_teorico = true;
        for (BattagliaIndicatore bi : listaIndicatori)
        {
            if (bi.stato == 0)
                posizioni_zero_teorico = false;
        }
        // The flags override the sector scan, so a retreat or an automatic resolution ends the
        // battle even with sectors still open.
        if (risoluzioneAutomaticaIniziale || risoluzioneAutomatica || ritirataIniziale || ritirata)
        {
            posizioni_zero_teorico = true;
        }
        //CHECK: se una delle 2 fazioni è stata SCONFITTA perché eliminata
        if (de1.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
        {
            // The destroyed checks decide before the sector result, so a destroyed army ends the
            // battle even if sectors remain open.
            battaglia_finita = true;
        }
        else if (de2.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
        {
            battaglia_finita = true;
        }
        else
            battaglia_finita =  posizioni_zero_teorico;
        return battaglia_finita;
    }

    /**
     * Depends on esitoBattaglia already being set: the winner is written as _NOME1_ and the loser
     * as _NOME2_. It returns the same value it stores in vincitoreG1.
     */
    public boolean generaRegistroStorico(){
        String nome1 ="";
        String nome2 ="";
        String citta = dc.nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(dc.regione,context)+")";
        DatiFazione df1 = DatiFazione.getFazioneByID(de1.fazione,context);
        DatiFazione df2 = DatiFazione.getFazioneByID(de2.fazione,context);
        // Each name takes the form "DYNASTY [faction name, army name (units soldiers]", with unit
        // counts taken from the analyses built in the constructor.
        if (esitoBattaglia == true){
            vincitoreG1 = true;
            nome1 = df1.dinastia.toUpperCase()+" [" +df1.nome+", "+de1.nome+" ("+ea1.unita+" "+context.getString(R.string.mng_esercito_eti_soldati)+"]";
            nome2 = df2.dinastia.toUpperCase()+" [" +df2.nome+", "+de2.nome+" ("+ea2.unita+" "+context.getString(R.string.mng_esercito_eti_soldati)+"]";
        }
        else {
            vincitoreG1 = false;
            nome1 = df2.dinastia.toUpperCase()+" [" +df2.nome+", "+de2.nome+" ("+ea2.unita+" "+context.getString(R.string.mng_esercito_eti_soldati)+"]";
            nome2 = df1.dinastia.toUpperCase()+" [" +df1.nome+", "+de1.nome+" ("+ea1.unita+" "+context.getString(R.string.mng_esercito_eti_soldati)+"]";
            }
        String descrizione =context.getString(R.string.mng_fazione_battaglia_registro);
        descrizione = descrizione.replace("_NOME1_",nome1);
        descrizione = descrizione.replace("_NOME2_",nome2);
        descrizione = descrizione.replace("_CITTA_",citta);
        int anno = DatiParametri.getValoreParametro(tipoParametro.anno,context);
        int trimestre = DatiParametri.getValoreParametro(tipoParametro.trimestre,context);
        // The relation record always lists side 1's faction first, whoever won, together with the
        // current year and quarter, the war state, the fixed values shown, the title and the
        // description. DataBaseBOT then inserts it.
        DatiFazioneRelazioni dfr = new DatiFazioneRelazioni(de1.fazione,de2.fazione,anno,trimestre,99, Parametri.STATO_GUERRA(),-5,titoloBattaglia,descrizione,0,0,0,context);
        DataBaseBOT db = new DataBaseBOT(context);
        db.inserisciDatiFazioneRelazioni(dfr);
        return vincitoreG1;
    }

    /**
     * Builds the closing report. It must compute the outcome first, because generaEsitoBattaglia
     * changes both army sizes and sets the result that generaRegistroStorico reads.
     */
    public String generaRapportoFinaleBattaglia(){
        String messaggioFinale="";
        // The outcome also applies the final losses, so the wounded counts below already include
        // them.
        esitoBattaglia = generaEsitoBattaglia();
        vincitoreG1 = generaRegistroStorico();
        messaggioFinale = titoloBattaglia +"\n\n";
        messaggioFinale = messaggioFinale +context.getString(R.string.mng_battaglia_vincitore)+": ";
        if (esitoBattaglia==true)
        {
                messaggioFinale = messaggioFinale + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de1.fazione),context);
        }
        else
        {
            messaggioFinale = messaggioFinale + Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de2.fazione),context);
        }
        messaggioFinale = messaggioFinale +"\n"+context.getString(R.string.mng_battaglia_durata_eti)+": "+generaDescrizioneDurantaBattaglia();
        // The header is wrapped in blank lines, and the two army blocks follow, separated by
        // "VS.".
        messaggioFinale = "\n\n"+messaggioFinale+"\n\n"+Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de1.fazione),context)+"\n";
        messaggioFinale = messaggioFinale+de1.nome+", "+context.getString(R.string.mng_esercito_eti_generale)+":"+nomeGenerale1+"\n";
        messaggioFinale = messaggioFinale+context.getString(R.string.mng_esercito_forzeincampo_iniziale_eti)+": "+String.valueOf(ea1.unita)+"\n";
        // The wounded figure is the analysed unit count minus the current size; e.g. 1000 units
        // with 640 left shows 360.
        messaggioFinale = messaggioFinale+context.getString(R.string.mng_esercito_forzeincampo_feriti_eti)+": "+String.valueOf(ea1.unita - de1.dimensione)+"\n";
        messaggioFinale = messaggioFinale+"VS."+"\n";
        messaggioFinale = messaggioFinale+Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(de2.fazione),context)+"\n";
        messaggioFinale = messaggioFinale+de2.nome+", "+context.getString(R.string.mng_esercito_eti_generale)+":"+nomeGenerale2+"\n";
        messaggioFinale = messaggioFinale+context.getString(R.string.mng_esercito_forzeincampo_iniziale_eti)+": "+String.valueOf(ea2.unita)+"\n";
        messaggioFinale = messaggioFinale+context.getString(R.string.mng_esercito_forzeincampo_feriti_eti)+": "+String.valueOf(ea2.unita - de2.dimensione)+"\n";

        return messaggioFinale;
    }

    /**
     * Sets ore and minuti as a side effect and omits the hours when they are 0.
     */
    public String generaDescrizioneDurantaBattaglia(){
        String descrizioneDurataBattaglia = "";
        // At 5 minutes per turn, 14 turns give 70 minutes, that is 1 hour and 10 minutes, and the
        // hours come first in the text.
        int minuti_tot = (turniDurata*5); //facciamo il conto che 1 turno =5 minuti
        ore = minuti_tot/60;
        minuti = minuti_tot%60;
        descrizioneDurataBattaglia = String.valueOf(minuti)+" "+context.getString(R.string.mng_battaglia_durata_minuti);
        if (ore>0)
            descrizioneDurataBattaglia = String.valueOf(ore)+" "+context.getString(R.string.mng_battaglia_durata_ore)+", " +descrizioneDurataBattaglia;
        return descrizioneDurataBattaglia;
    }

    /**
     * Decides whether side 1 wins and applies the final losses to both de1.dimensione and
     * de2.dimensione. It also clears esitoNonCalcolato.
     */
    public boolean generaEsitoBattaglia(){
        // This local variable hides the field, so the caller must assign the returned value;
        // generaRapportoFinaleBattaglia does.
        boolean esitoBattaglia;
        esitoNonCalcolato = false; //l'esito è stato finalmente calcolato
        // The probability from the current sectors is always computed; for an initial automatic
        // resolution it is then replaced by the attacco_bilanciato version, which redeploys the
        // sectors.
        ArrayList<Integer> probabilita = calcolaProbabilitaVittoria();
        int probabilitaVittoria = probabilita.get(2);
        if (risoluzioneAutomaticaIniziale)
        {
            probabilita = calcolaProbabilitaVittoriaAutomatica();
            probabilitaVittoria = probabilita.get(2);
        }
        // Extreme probabilities are pushed further out by getNumero(2, 10): e.g. 85 becomes
        // between 87 and 95, and 15 between 5 and 13.
        if (probabilitaVittoria>80)
            probabilitaVittoria = probabilitaVittoria+ Utility.getNumero(2,10);
        if (probabilitaVittoria<20)
            probabilitaVittoria = probabilitaVittoria- Utility.getNumero(2,10);
        //SE NON C'E' RITIRATA
        if (ritirata==false && ritirataIniziale==false)
        {
            // Side 1 wins when the roll does not exceed the probability. The roll is then
            // overridden by the size ratio, truncated: side 1 at 5% or less of side 2's size
            // always loses (40 against 1000 gives 4), and at 85% or more always wins (900 against
            // 1000 gives 90).
            int numero_random = Utility.getNumero(1,100);
            if (numero_random<=probabilitaVittoria)
                esitoBattaglia=true;
            else
                esitoBattaglia=false;
            //CASO RAPPORTO FORZE TEORICO
            int percentuale_forze_attive =  (int)((double)de1.dimensione/(double)de2.dimensione*100);
            //g1 perde se ha al massimo il 5% delle forze di g2, vince se ne ha almeno l'85%
            if (percentuale_forze_attive <= 5)
            {
                esitoBattaglia = false;
            }
            else if (percentuale_forze_attive >= 85)
            {
                esitoBattaglia = true;
            }
            //CASO ESERCITO DISTRUTTO
            if (de1.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
            {
                // The destroyed checks run after the ratio and override it; side 2's check comes
                // last, so if both armies are destroyed side 1 wins.
                esitoBattaglia=false;
            }
            if (de2.dimensione < Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO())
            {
                esitoBattaglia=true;
            }

            // When both sizes are negative, side 1 is given a new size between the destroyed
            // threshold and three times it, and wins.
            if (de1.dimensione<0 && de2.dimensione<0){
                int min2=Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO();
                int max2=Parametri.BATTAGLIA_DIMENSIONI_ESERCITO_DISTRUTTO()*3;
                de1.dimensione = Utility.getNumero(min2,max2);
                esitoBattaglia=true;
            }
        } else {
            // Any retreat means defeat for side 1.
            esitoBattaglia = false;
        }
        // All loss ranges start at 0; without automatic resolution or a retreat they stay 0.
        int min_perdite_g1, max_perdite_g1, min_perdite_g2, max_perdite_g2;
        min_perdite_g1 = 0; max_perdite_g1 = 0;
        min_perdite_g2 = 0; max_perdite_g2 = 0;
        //consideriamo che 1 turno = 5 minuti per convenzione
        //CHECK: se è in corso la risoluzione automatica
        if (risoluzioneAutomaticaIniziale || risoluzioneAutomatica)
        {
            // Automatic resolution draws 3 to 60 turns and clamps the probability to 1–99, so that
            // 100 minus the probability stays within the tables.
            turniDurata=Utility.getNumero(3,60); //3 tempo minimo, 5 ore tempo massimo
            //imposto il valore delle perdite in base alla probabilita di vittoria
            if (probabilitaVittoria>=100)
                probabilitaVittoria = 99;
            else if (probabilitaVittoria<=0)
                probabilitaVittoria = 1;
             //max morti vittoria
            if (esitoBattaglia)
            {
                // The winner's loss cap comes from the victory table and the loser's from the
                // defeat table, each using its own chance of winning. The minimum is half the cap,
                // or a third for the winner when faction 0 is not involved. E.g. at 70 with side 1
                // winning: side 1 gets 35 (min 17), side 2 gets defeat(30) = 80 (min 40).
                max_perdite_g1 = generaPercMassimoMortiVittoria(probabilitaVittoria);
                min_perdite_g1 = max_perdite_g1/2;
                if (!battagliaGiocatore)
                    min_perdite_g1 = max_perdite_g1/3; //almeno 1/3 morti (sui feriti totali di g1)

                max_perdite_g2 = generaPercMassimoMortiSconfitta(100-probabilitaVittoria);
                min_perdite_g2 = max_perdite_g2/2;

            } else {
                // Mirror of the case above when side 1 loses: its cap comes from the defeat table
                // at its own probability.
                max_perdite_g1 = generaPercMassimoMortiSconfitta(probabilitaVittoria);
                min_perdite_g1 = max_perdite_g1/2;

                max_perdite_g2 = generaPercMassimoMortiVittoria(100-probabilitaVittoria);
                min_perdite_g2 = max_perdite_g2/2;
                //CHECK: solo se la battaglia non coinvolge il giocatore
                if (!battagliaGiocatore) {
                    min_perdite_g2 = max_perdite_g2/3;
                }
            }
        }
        //SE E' PRESENTE LA RITIRATA
        if (ritirata==true || ritirataIniziale==true) {
            // Fixed retreat percentages replace only side 1's range, and ritirata takes precedence
            // over ritirataIniziale; side 2's range keeps whatever automatic resolution set,
            // otherwise 0.
            if (ritirata==true) {
                min_perdite_g1 = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO();
                max_perdite_g1 = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INCORSO();
            } else if (ritirataIniziale==true) {
                // An initial retreat fixes the battle length at a single turn.
                turniDurata=1;
                min_perdite_g1 = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE();
                max_perdite_g1 = Parametri.ESERCITO_BATTAGLIA_PERDITE_RITIRATA_INIZIALE();
            }
        }
        // A single percentage is drawn from side 1's range and applied to its current size.
        int perc_dimensione = Utility.getNumero(min_perdite_g1,max_perdite_g1);
        // The loss is the size times the percentage over 100, truncated: 1000 at 35% loses 350.
        int perdita_dimensione_g1 = (int) ((double) de1.dimensione * (double) perc_dimensione / 100);
        //modifica per equilibrare eventuali errori nel calcolo delle perdite nemiche
        //CHECK: nel caso g1 abbia fatto tanti danni
        if (de2.dimensione >10 && perdita_dimensione_g1>de2.dimensione*3)
        {
            // When the loss exceeds three times side 2's size and side 2 has more than 10, it is
            // redrawn between two and three times that size; e.g. side 2 at 50 with a loss of 400
            // becomes getNumero(100, 150).
            perdita_dimensione_g1= Utility.getNumero(de2.dimensione*2,de2.dimensione*3);
        }
        de1.dimensione = de1.dimensione - perdita_dimensione_g1 ;
        //CHECK: se esistono morti per g2
        if (min_perdite_g2>0){
            // Side 2 takes losses only when its minimum is positive. Its cap check uses side 1's
            // size after the loss above.
            perc_dimensione = Utility.getNumero(min_perdite_g2,max_perdite_g2);
            int perdita_dimensione_g2 = (int) ((double) de2.dimensione * (double) perc_dimensione / 100);
            //modifica per equilibrare eventuali errori nel calcolo delle perdite nemiche
            //CHECK: nel caso g2 abbia fatto tanti danni
            if (de1.dimensione >10 && perdita_dimensione_g2>de1.dimensione*3)
            {
                perdita_dimensione_g2= Utility.getNumero(de1.dimensione*2,de1.dimensione*3);
            }
            de2.dimensione = de2.dimensione - perdita_dimensione_g2 ;
        }
        return esitoBattaglia;
    }

    /**
     * Adds the delta to the morale of the chosen side in the sector at that index; the result is
     * not clamped, and the index must be a position in listaIndicatori.
     */
    public void modificaMorale(int indice_punteggio, boolean isG1, int deltaPunteggio){
        if (isG1)
            listaIndicatori.get(indice_punteggio).schieramentoG1.morale = listaIndicatori.get(indice_punteggio).schieramentoG1.morale + deltaPunteggio;
        else
            listaIndicatori.get(indice_punteggio).schieramentoG2.morale = listaIndicatori.get(indice_punteggio).schieramentoG2.morale + deltaPunteggio;
    }

    /**
     * Cap on the loser's losses: the better its chance, the lower the cap. 90 or more gives 40,
     * 75–89 gives 50, 60–74 gives 60, 40–59 gives 70, 20–39 gives 80, and anything lower,
     * negatives included, gives 90.
     */
    public int generaPercMassimoMortiSconfitta(int potenzialeVittoria){
        int percDaUccidere = 60;
        if (potenzialeVittoria>=90)
            percDaUccidere = 40;
        else if (potenzialeVittoria>=75 && potenzialeVittoria <90)
            percDaUccidere = 50;
        else if (potenzialeVittoria>=60 && potenzialeVittoria <75)
            percDaUccidere = 60;
        else if (potenzialeVittoria>=40 && potenzialeVittoria <60)
            percDaUccidere = 70;
        else if (potenzialeVittoria>=20 && potenzialeVittoria <40)
            percDaUccidere = 80;
        else
            percDaUccidere = 90;
        return percDaUccidere;
    }

    /**
     * Cap on the winner's losses, lower than the defeat table at every level. 90 or more gives 15,
     * 75–89 gives 25, 60–74 gives 35, 40–59 gives 45, 20–39 gives 55, and below 20 gives 65; e.g.
     * 70 gives 35.
     */
    public int generaPercMassimoMortiVittoria(int potenzialeVittoria){
        int percDaUccidere = 65;
        if (potenzialeVittoria>=90)
            percDaUccidere = 15;
        else if (potenzialeVittoria>=75 && potenzialeVittoria <90)
            percDaUccidere = 25;
        else if (potenzialeVittoria>=60 && potenzialeVittoria <75)
            percDaUccidere = 35;
        else if (potenzialeVittoria>=40 && potenzialeVittoria <60)
            percDaUccidere = 45;
        else if (potenzialeVittoria>=20 && potenzialeVittoria <40)
            percDaUccidere = 55;
        else if (potenzialeVittoria<20)
            percDaUccidere = 65;
        return percDaUccidere;
    }

}
