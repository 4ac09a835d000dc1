/*
 * Assembles the management panel for one faction: a header text in descrizione and an ordered
 * listaAzioni of AzioneGestionale rows. The constructor loads the faction's DatiFazione and wraps
 * it in Fazione for derived values such as state, intesa and the military and cultural ratios. It
 * also reads the production queue, Ambasciatore, Personaggio and Funzionario objects for the
 * mission and ambassador rows. The list starts with the back action and the relations row and ends
 * with the political map slot. The mission, ambassador and two ratio rows are added only for a
 * faction that is not defeated, giving 7 entries or 3. Building the panel can write to the
 * database.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class FazioneGestione
{
    /**
     * Package-private and kept after construction; every lookup in the constructor goes through
     * it.
     */
    Context context;

    public String descrizione;
    /**
     * Holds the same DatiFazione object as the local fazione; the ambassador checks read
     * dati.ambasciatore through it.
     */
    public DatiFazione dati;
    public ArrayList<AzioneGestionale> listaAzioni;

    public FazioneGestione(int idFazione, Context ctx)
    {
        context=ctx;

        DatiFazione fazione=DatiFazione.getFazioneByID(idFazione,context);
        DatiFazione dominante=DatiFazione.getFazioneByID(0,context);
        dati=fazione;
        // Fazione supplies the computed state, intesa and ratios shown by the rows. The raw
        // fazione supplies stored fields such as Id, missione and stato.
        Fazione fazioneClasse=new Fazione(fazione,context);

        // allestisce elementi

        // descrizione
        String rif=context.getString(R.string.mng_fazione_eti_atteggiamento).toUpperCase()+": "+fazioneClasse.intesa.etichetta_atteggiamento;
        // The header text is chosen by the computed state. Its _NOME_ placeholder is filled with
        // the uppercased dynasty followed by the faction name in parentheses.
        descrizione=Utility.getValoreDaChiaveRisorsaFile("mng_fazione_ag_descrizione_"+String.valueOf(fazioneClasse.stato),context);
        descrizione=descrizione.replace("_NOME_",fazioneClasse.dinastia.toUpperCase()+ " ("+fazioneClasse.nome+")");

        // allestisce lista
        listaAzioni=new ArrayList<>();

        // elementi lista

        // torna indietro
        AzioneGestionale ag=new AzioneGestionale(context.getString(R.string.mng_tornaindietro_titolo),context.getString(R.string.mng_tornaindietro_descrizione),context.getString(R.string.mng_tornaindietro_spiegazione),"evento_azioni_sovrano_small", tipoAzioneGestionale.chiudiPannello,false,0,0);
        // Added first and unconditionally, so the back action sits at index 0 in every case.
        listaAzioni.add(ag);

        // relazioni diplomatiche
        int perc=fazioneClasse.intesa.punteggio;
        // Clamps the progress value to the 0 to 100 range: 130 becomes 100 and -10 becomes 0. The
        // text built next still prints the unclamped punteggio, so it can read 130%.
        if (perc<0){perc=0;} else{if (perc>100){perc=100;}}

        // The label text uses the stored fazione.stato, while the image key uses
        // fazioneClasse.stato. The %02d format pads the score to two digits, so 7 shows as 07%.
        ag=new AzioneGestionale(context.getString(R.string.mng_fazione_ag_relazioni_titolo),context.getString(R.string.mng_fazione_eti_stato).toUpperCase()+": "+Utility.getValoreDaChiaveRisorsaFile("mng_fazione_eti_stato_"+String.valueOf(fazione.stato),context)+" "+context.getString(R.string.mng_fazione_intesadiplomatica_titolo).toUpperCase() +": "+String.format(Locale.US,"%02d",fazioneClasse.intesa.punteggio)+"%, "+rif,context.getString(R.string.mng_fazione_ag_relazioni_spiegazione),"fazione_stato_"+String.valueOf(fazioneClasse.stato), tipoAzioneGestionale.fazioneRelazioniDiplomatiche,true,perc,100);
        listaAzioni.add(ag);

        // A defeated faction skips the mission, ambassador and both ratio rows.
        if (fazioneClasse.stato!=Parametri.STATO_SCONFITTA())
        {

            // missione diplomatica
            String frase=context.getString(R.string.mng_fazione_ag_missione_vuota);
            boolean isInMissioneDiplomatica=false;
            int turni_completati=0;
            int turni_totali=0;
            // A non-zero missione marks an assigned mission. Its progress is read from the
            // production queue entry of type fazione_missione for this faction's Id.
            int idMissione=fazione.missione;

            if (idMissione!=0)
            {

                DatiCodaProduzione laProduzione = DatiCodaProduzione.getDatiProduzioneElemento(String.valueOf(tipoCodaProduzione.fazione_missione),fazione.Id,context);
                if (laProduzione!=null)
                {
                    turni_completati = laProduzione.turni_completati;
                    turni_totali = laProduzione.turni_totali;
                    // The acceleration cost is the remaining turns times the per-turn cost, then
                    // reduced by the ambassador bonus percent in integer math. For example, 4
                    // remaining turns at 10 each give 40, and a bonus of 25 takes off 40*25/100 =
                    // 10, leaving 30.
                    int turni_missioneResidui=turni_totali - turni_completati;
                    int costoAccMissione=turni_missioneResidui * Parametri.CITTA_PROD_ACCELLERATA_COSTOXP_PER_TURNO();
                    // sconto ambasciatore
                    if ( dati.ambasciatore!=0)
                    {
                        // crea ambasciatore
                        Ambasciatore ambasciatore=new Ambasciatore(dati.ambasciatore,context);
                        costoAccMissione=costoAccMissione-((costoAccMissione*ambasciatore.bonusPercCostoMissione)/100);
                    }
                    // Fills in the uppercased mission title, the remaining turns and the cost. The
                    // row is then marked active, with completed and total turns as its progress.
                    frase = context.getString(R.string.mng_fazione_ag_missione_in_corso).replace("_NOME_", Utility.getValoreDaChiaveRisorsaFile("mng_fazione_missione_" + String.valueOf(laProduzione.id_codice) + "_titolo", context).toUpperCase()).replace("_NUM1_", String.valueOf(turni_missioneResidui)).replace("_NUM2_", String.valueOf(costoAccMissione));
                    isInMissioneDiplomatica = true;
                }
                else
                {
                    // verifica se esiste la produzione oppure ha terminato o cancellato la missione
                    // elimina la missione dalla fazione
                    DataBaseBOT dbBot = new DataBaseBOT(context);
                    // With no queue entry, the stored mission reference is reset to 0, so the
                    // constructor itself writes to the database. The row then shows the
                    // empty-mission text, inactive, at 0 of 0 turns.
                    dbBot.assegnaMissioneFazione(fazione.Id, 0);
                }


            }
            ag=new AzioneGestionale(context.getString(R.string.mng_fazione_ag_missione_titolo),frase,context.getString(R.string.mng_fazione_ag_missione_spiegazione),"missione_diplomatica", tipoAzioneGestionale.fazioneMissioneDiplomatica,isInMissioneDiplomatica,turni_completati,turni_totali);
            listaAzioni.add(ag);


            // ambasciatore attivo
            String nomeAmbasciatore=context.getString(R.string.mng_fazione_ag_ambasciatore_nessuno);
            String spiegazioneAmbasciatore=context.getString(R.string.mng_fazione_ag_ambasciatore_descrizione);
            String spiegazioneDettagliataAmbasciatore=context.getString(R.string.mng_fazione_ag_ambasciatore_spiegazione_nessuno);
            String immagineAmbasciatore="evento_fazioni_alleate_composto_small";
            boolean isAmbasciatore=false;
            int valoreAmbasciatore=0;
            // Without an ambassador, the row keeps the none texts, the default image and a value
            // of 0.
            if (dati.ambasciatore!=0)
            {
                spiegazioneDettagliataAmbasciatore=context.getString(R.string.mng_fazione_ag_ambasciatore_spiegazione);
                Personaggio ambasciatore=new Personaggio(dati.ambasciatore,context);
                nomeAmbasciatore=ambasciatore.nomeCompleto;
                immagineAmbasciatore=ambasciatore.url_immagine;
                // dettagli
                Funzionario funzionario = new Funzionario(dati.ambasciatore,Parametri.TIPO_PERS_AMBASCIATORE(),context);
                // Competence plus training becomes the row's progress value, shown against a
                // maximum of 100.
                valoreAmbasciatore=funzionario.competenza+funzionario.formazione;
                // Obedience is padded to two digits, so 8 shows as 08%.
                String dettagli=" [ "+funzionario.descSkill+", "+context.getString(R.string.mng_funzionari_obbedienza_eti).toUpperCase()+": "+String.format(Locale.US,"%02d",funzionario.obbedienza)+ "% ]";
                spiegazioneAmbasciatore=spiegazioneAmbasciatore + dettagli;
                isAmbasciatore=true;
            }
            // The replacement runs after the branch, so it fills _NOME_ with either the
            // ambassador's uppercased full name or the uppercased none text.
            spiegazioneAmbasciatore=spiegazioneAmbasciatore.replace("_NOME_",nomeAmbasciatore.toUpperCase());
            ag=new AzioneGestionale(context.getString(R.string.mng_fazione_ag_eti_slot_ambasciatore),spiegazioneAmbasciatore,spiegazioneDettagliataAmbasciatore,immagineAmbasciatore, tipoAzioneGestionale.fazioneAmbasciatore,isAmbasciatore,valoreAmbasciatore,100);
            listaAzioni.add(ag);


            // rapporti diplomatici
            ag=new AzioneGestionale(context.getString(R.string.mng_fazione_eti_rapporto_forza)+" "+String.format(Locale.US,"%02d",fazioneClasse.rapportoSupremaziaMilitare)+" %",context.getString(R.string.mng_fazione_ag_rapportoforza_descrizione),context.getString(R.string.mng_fazione_ag_rapportoforza_spiegazione), "rapporto_forza", tipoAzioneGestionale.fazioneRapportoForza,true,fazioneClasse.rapportoSupremaziaMilitare,100);
            listaAzioni.add(ag);

            // Like the military ratio row above, the culture row prints its Fazione value with
            // %02d in the title and reuses that value as progress out of 100.
            ag=new AzioneGestionale(context.getString(R.string.mng_fazione_eti_rapporto_cultura)+" "+String.format(Locale.US,"%02d",fazioneClasse.conversioneCulturale)+ " %",context.getString(R.string.mng_fazione_ag_rapportocultura_descrizione),context.getString(R.string.mng_fazione_ag_rapportocultura_spiegazione), "rapporto_cultura", tipoAzioneGestionale.fazioneRapportoCultura,true,fazioneClasse.conversioneCulturale,100);
            listaAzioni.add(ag);

        }

        // slot mappa politica
        ag=new AzioneGestionale(context.getString(R.string.mng_fazione_ag_eti_slot_mappa),context.getString(R.string.mng_fazione_ag_mappa_descrizione),context.getString(R.string.mng_fazione_ag_mappa_spiegazione),"scelta_chiusura_mappapolitica", tipoAzioneGestionale.fazioneMappaPolitica,false,0,0);
        // The political map slot is added last in every case, after any conditional rows.
        listaAzioni.add(ag);

    }
}
