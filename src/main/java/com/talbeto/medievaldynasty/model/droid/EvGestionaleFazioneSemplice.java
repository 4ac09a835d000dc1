/*
 * Builds an automatic, single-scene diplomatic event for one faction, driven by a management queue
 * entry (dcpCodaGestione) whose id_codice selects the mission type. getTitolo must run first. It
 * loads the faction record, its optional ambassador, the Fazione object and the mission object
 * into fields that the description, image, sound and scene methods then read. getScene turns the
 * mission type into up to three Scelta options, each with a success percentage and an
 * understanding change. Each option also gets random costs and benefits from getPossibiliCosti and
 * getBenefici, plus a management modification from getModificheElementiGestionale; the options are
 * shuffled and a fixed return option is appended. All texts come from resource keys of the form
 * "mng_evs_fazione_" + id_codice + suffix, with placeholder tokens replaced by names and numbers.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class EvGestionaleFazioneSemplice extends Evento{
    
    /**
     * Built from df in getTitolo; later methods read its dinastia, stemma, ID, punteggioIntesa and
     * intesa, so it is null until getTitolo has run.
     */
    Fazione faz;
    /**
     * The ambassador's name, or "" when the faction record has ambasciatore 0. It replaces _NOME_
     * in the texts, and getScene compares it against "" to decide whether the ambassador success
     * bonus applies.
     */
    String nomeAmbasciatore;
    /**
     * Upper-cased faction name followed by the reigning dynasty label and a trailing space, for
     * example "NAME (label: dynasty) "; it replaces every _FAZIONE_ token.
     */
    String nomeFazioneDinastia;
    /**
     * Assigned only when the faction record names an ambassador; otherwise it keeps its previous
     * value, which is null on a fresh object.
     */
    Ambasciatore ambasciatore;
    /**
     * Faction record loaded from dcpCodaGestione.id_padre; its Id is the target of every
     * modification built in getModificheElementiGestionale.
     */
    DatiFazione df;
    /**
     * Mission built from id_codice in getTitolo and only when id_codice is nonzero; getScene reads
     * percSuccessoBase, effettoIntesaDiplomatica and the bonus fields from it.
     */
    FazioneMissioneDiplomatica md;
    
    /**
     * The two names start as "" so that token replacement never receives null, even before
     * getTitolo has filled them.
     */
    public EvGestionaleFazioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, IDcodaGestione, context);
        nomeAmbasciatore = "";
        nomeFazioneDinastia = "";        
    }
        
    /**
     * A simple scene type, consistent with getScene returning exactly one Scena.
     */
    public tipoScena getTipoScena(){
        return tipoScena.semplice;
    }    
    
    /**
     * Marks the event as automatic rather than player-triggered.
     */
    public tipoEvento getTipoEvento(){
        return tipoEvento.automatico;
    }        
    
    /**
     * Besides returning the title, this call loads df, ambasciatore, faz, nomeFazioneDinastia and
     * md, which every other text, image, sound and scene method depends on, so it has to be called
     * first.
     */
    public String getTitolo(){
        df = DatiFazione.getFazioneByID(dcpCodaGestione.id_padre, context);
        
        // An ambasciatore value of 0 means no ambassador: the name is reset to "" so no stale name
        // carries over between calls.
        if(df.ambasciatore!=0){
            ambasciatore = new Ambasciatore(df.ambasciatore, context);
            nomeAmbasciatore = ambasciatore.nome;            
        }
        else{
            nomeAmbasciatore = "";
        }
        
        faz = new Fazione(df, context);        
        // Example: a faction named "north" whose dynasty is "X" yields "NORTH (label: X) ", where
        // label is the localized string mng_fazione_dinastia_reggente.
        nomeFazioneDinastia = df.nome.toUpperCase() + " (" + context.getString(R.string.mng_fazione_dinastia_reggente) + ": " + faz.dinastia + ") ";
        
        // With id_codice 0, md keeps whatever it held before, so getScene needs an earlier call
        // with a nonzero code to have set it.
        if(dcpCodaGestione.id_codice!=0){
            md = new FazioneMissioneDiplomatica(dcpCodaGestione.id_codice, df, faz, context);
        }
        
        // The title key is built from the mission code; code 3, for example, reads the key
        // "mng_evs_fazione_3_titolo".
        return Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_titolo", context);
    }
    
    /**
     * The event has no subject line.
     */
    public String getSoggetto(){
        return "";
    }
    
    /**
     * Loads the per-mission description and fills _FAZIONE_ and _NOME_; two mission types add one
     * extra token each.
     */
    public String getDescrizione(){        
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_descrizione", context);

        descrizione = descrizione.replace("_FAZIONE_", nomeFazioneDinastia).replace("_NOME_", this.nomeAmbasciatore);
        // For a joint war, parametro_2 holds the enemy faction's id. The local df shadows the
        // field, so the field df still refers to the mission's own faction.
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
            DatiFazione df = DatiFazione.getFazioneByID(dcpCodaGestione.parametro_2, context);
            descrizione = descrizione.replace("_NEMICO_", df.nome.toUpperCase());
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE()){
            DatiPersonaggio parente = DatiPersonaggio.getDatiPersonaggio(dcpCodaGestione.parametro_3, context);
            descrizione = descrizione.replace("_PARENTE_", parente.nomeCompleto.toUpperCase());            
        }

        return descrizione;
    }
    
    public String getImmagine(){
        return "evento_fazione_" + faz.stemma + "_semplice";        
    }
    
    /**
     * Maps the mission code to a short sound: war codes give battle, peace codes give positive,
     * denunciation gives negative, and alliance, marriage and annexation give epic; any other code
     * keeps annuncio_corta.
     */
    public String getSoundtrack(){
        tipoSuono soundtrack = tipoSuono.annuncio_corta;
        
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_DICHIARA_GUERRA() || dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
            soundtrack = tipoSuono.battaglia_corta;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ARMISTIZIO() || dcpCodaGestione.id_codice==Parametri.MISDIP_RESA() || dcpCodaGestione.id_codice==Parametri.MISDIP_TRATTATO_PACE()){
            soundtrack = tipoSuono.positiva_corta;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_DENUNCIA()){
            soundtrack = tipoSuono.negativa_corta;
        } 
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ALLEANZA() || dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE() || dcpCodaGestione.id_codice==Parametri.MISDIP_ANNESSIONE() ){
            soundtrack = tipoSuono.epica_corta;
        }                
        
        // Only the url of the chosen Suono is returned to the caller.
        Suono mySuono = new Suono(soundtrack);
                    
        return mySuono.url_suono;
    }    
        
    /**
     * Picks per-mission parameters for up to three choices, builds them as Scelta objects,
     * shuffles them and appends a return choice, all inside a single Scena.
     */
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> scene = new ArrayList<>();
        
        int percentualeSuccessoScelta1;
        int percentualeSuccessoScelta2;        
        int percentualeSuccessoScelta3;
        
        int intesaFazioneScelta1;
        int intesaFazioneScelta2;
        int intesaFazioneScelta3;
        
        String descrizioneScelta1;        
        String descrizioneScelta2;
        String descrizioneScelta3;            

        int numeroScelte;
        
        tipoVariabileGestionale variabileScelta1;
        tipoVariabileGestionale variabileScelta2;
        tipoVariabileGestionale variabileScelta3;
        
        tipoScelta tipoScelta1;
        tipoScelta tipoScelta2;
        tipoScelta tipoScelta3;
                        
        String spiegazioneTipoScelta;
        
        // Every mission choice shows its outcome; only the appended return choice uses a different
        // type.
        tipoScelta1 = tipoScelta.mostraEsito;
        tipoScelta2 = tipoScelta.mostraEsito;
        tipoScelta3 = tipoScelta.mostraEsito;
        
        // The explanation text is shared by all choices by default; _NUM1_ becomes the raw mission
        // understanding effect without padding, so an effect of 5 gives "5".
        spiegazioneTipoScelta = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + String.valueOf(dcpCodaGestione.id_codice) + "_scelte_spiegazione", context);
        spiegazioneTipoScelta = spiegazioneTipoScelta.replace("_NUM1_", String.valueOf(md.effettoIntesaDiplomatica));
        
        // intesaFazioneScelta1 is not reassigned anywhere below, so choice 1 always carries the
        // mission's understanding effect; choices 2 and 3 get it only where a branch copies it.
        intesaFazioneScelta1 = md.effettoIntesaDiplomatica;
        intesaFazioneScelta2 = 0;
        intesaFazioneScelta3 = 0;
        
        variabileScelta1 = tipoVariabileGestionale.fazione_nessuna;
        variabileScelta2 = tipoVariabileGestionale.fazione_nessuna;
        variabileScelta3 = tipoVariabileGestionale.fazione_nessuna;
        
        descrizioneScelta1 = spiegazioneTipoScelta;
        descrizioneScelta2 = spiegazioneTipoScelta;
        descrizioneScelta3 = spiegazioneTipoScelta;                
        
        // Defaults are three choices at 100% with the neutral variable fazione_nessuna; each
        // mission branch overrides only what differs.
        numeroScelte = 3;
        percentualeSuccessoScelta1 = 100;
        percentualeSuccessoScelta2 = 100;
        percentualeSuccessoScelta3 = 100;
        
        // Declaring war offers two choices; only choice 1 carries fazione_guerra, while choice 2
        // keeps fazione_nessuna with 0 understanding and an empty description.
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_DICHIARA_GUERRA()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_guerra;
            
            numeroScelte = 2;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;    
            
            intesaFazioneScelta2 = 0;
            intesaFazioneScelta3 = 0;
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RESA()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_sottomissione;
            variabileScelta2 = tipoVariabileGestionale.fazione_sottomissione;
            variabileScelta3 = tipoVariabileGestionale.fazione_sottomissione;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;
            percentualeSuccessoScelta3 = md.percSuccessoBase;
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ARMISTIZIO()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_armistizio;
            variabileScelta2 = tipoVariabileGestionale.fazione_armistizio;
            variabileScelta3 = tipoVariabileGestionale.fazione_armistizio;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase+10;
            percentualeSuccessoScelta3 = md.percSuccessoBase-10;
                
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_TRATTATO_PACE()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_pace;
            variabileScelta2 = tipoVariabileGestionale.fazione_pace;
            variabileScelta3 = tipoVariabileGestionale.fazione_pace;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;
            percentualeSuccessoScelta3 = md.percSuccessoBase;
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_DENUNCIA()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_denuncia;
            
            numeroScelte = 2;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;    
            
            intesaFazioneScelta2 = 0;
            intesaFazioneScelta3 = 0;
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RICHIESTA_TRIBUTO()){  
            variabileScelta1 = tipoVariabileGestionale.fazione_tributo;
            variabileScelta2 = tipoVariabileGestionale.fazione_tributo;
            variabileScelta3 = tipoVariabileGestionale.fazione_tributo;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;
            percentualeSuccessoScelta3 = md.percSuccessoBase;
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_INVIA_DONO()){
            variabileScelta1 = tipoVariabileGestionale.fazione_dono;
            variabileScelta2 = tipoVariabileGestionale.fazione_dono;
            variabileScelta3 = tipoVariabileGestionale.fazione_dono;
                        
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;
            percentualeSuccessoScelta3 = md.percSuccessoBase;                                  
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }  
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_SCAMBIO_CULTURALE()){     
            variabileScelta1 = tipoVariabileGestionale.fazione_scambioculturale;
                        
            percentualeSuccessoScelta1 = md.percSuccessoBase;            
                                
            // c1 is the first city returned for influence owner 0 and c2 the first city for this
            // faction; c1 is read without a size check, whereas the faction's list is checked.
            ArrayList<DatiCitta> clist = DatiCitta.getListaCittaPerInfluenza(0, context);
            DatiCitta c1 = clist.get(0);            

            ArrayList<DatiCitta> clist2 = DatiCitta.getListaCittaPerInfluenza(faz.ID, context);
            if(clist2.size()>0){
                DatiCitta c2 = clist2.get(0);                   

                String nomeC1 = c1.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(c1.regione, context) + ")";
                String nomeC2 = c2.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(c2.regione, context) + ")";                                            

                // Numbers are zero-padded to two digits: an effect of 5 on a city with influence
                // 40 gives "05" for the bonus and "45" for the resulting influence.
                String bonus1c1 = String.format(Locale.US, "%02d", md.effettoInfluenzaCulturaleG1);
                String bonus2c1 = String.format(Locale.US, "%02d", c1.influenza + md.effettoInfluenzaCulturaleG1);                  
                String bonus1c2 = String.format(Locale.US, "%02d", md.effettoInfluenzaCulturaleG2);
                String bonus2c2 = String.format(Locale.US, "%02d", c2.influenza + md.effettoInfluenzaCulturaleG2);

                spiegazioneTipoScelta = spiegazioneTipoScelta.replace("_NOME1_", nomeC1).replace("_NUM2_", bonus1c1).replace("_NUM3_", bonus2c1).replace("_NOME2_", nomeC2).replace("_NUM4_", bonus1c2).replace("_NUM5_", bonus2c2);
            }
            else{
                // When the faction has no city, the whole explanation for choice 1 becomes this
                // fixed text.
                spiegazioneTipoScelta = "not available";
            }
            
            numeroScelte = 2;
            
            percentualeSuccessoScelta2 = 100;    
                        
            intesaFazioneScelta2 = 0;
            descrizioneScelta1 = spiegazioneTipoScelta;
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";                                     
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_COMMERCIALE()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_accordocommerciale;
            variabileScelta2 = tipoVariabileGestionale.fazione_accordocommerciale;
            variabileScelta3 = tipoVariabileGestionale.fazione_accordocommerciale;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase+20;
            percentualeSuccessoScelta3 = md.percSuccessoBase-20;                        
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_RICERCA()){   
            variabileScelta1 = tipoVariabileGestionale.fazione_accordoricerca;
            
            int progressoScientifico = DatiParametri.getValoreParametro(tipoParametro.progresso_scientifico, context);
            // Only the part of the scientific progress below 100 is shown: progress 237 becomes
            // 37, so a bonus of 8 prints "08" and "45".
            progressoScientifico = progressoScientifico % 100;
            spiegazioneTipoScelta = spiegazioneTipoScelta.replace("_NUM2_", String.format(Locale.US, "%02d", md.bonusRicerca));
            spiegazioneTipoScelta = spiegazioneTipoScelta.replace("_NUM3_", String.format(Locale.US, "%02d", md.bonusRicerca+progressoScientifico));
            
            numeroScelte = 2;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = 100;    
                        
            intesaFazioneScelta2 = 0;
            descrizioneScelta1 = spiegazioneTipoScelta;
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";                                     
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE()){  
            spiegazioneTipoScelta = spiegazioneTipoScelta.replace("_NUM2_", String.format(Locale.US, "%02d", Parametri.FAZIONE_INFLUENZA_CITTA_MATRIMONIO()));
            
            variabileScelta1 = tipoVariabileGestionale.fazione_matrimonio;
            variabileScelta2 = tipoVariabileGestionale.fazione_nessuna;
            
            numeroScelte = 2;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = 100;    
                        
            intesaFazioneScelta2 = 0;
            descrizioneScelta1 = spiegazioneTipoScelta;
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";                                     
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ALLEANZA()){  
            variabileScelta1 = tipoVariabileGestionale.fazione_alleanza;
            variabileScelta2 = tipoVariabileGestionale.fazione_alleanza;
            variabileScelta3 = tipoVariabileGestionale.fazione_nessuna;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase+20;
            
            numeroScelte = 3;
            
            percentualeSuccessoScelta3 = 100;
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = 0;
            descrizioneScelta2 = descrizioneScelta1;
            descrizioneScelta3 = "";               
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){  
            variabileScelta1 = tipoVariabileGestionale.fazione_guerracongiunta;
            variabileScelta2 = tipoVariabileGestionale.fazione_guerracongiunta;
            variabileScelta3 = tipoVariabileGestionale.fazione_guerracongiunta;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase+20;
            percentualeSuccessoScelta2 = md.percSuccessoBase+20;
            percentualeSuccessoScelta3 = md.percSuccessoBase;
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
            descrizioneScelta2 = descrizioneScelta1;
            descrizioneScelta3 = "";
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ANNESSIONE()){ 
            variabileScelta1 = tipoVariabileGestionale.fazione_annessione;
            variabileScelta2 = tipoVariabileGestionale.fazione_annessione;
            variabileScelta3 = tipoVariabileGestionale.fazione_annessione;
            
            percentualeSuccessoScelta1 = md.percSuccessoBase;
            percentualeSuccessoScelta2 = md.percSuccessoBase;
            percentualeSuccessoScelta3 = md.percSuccessoBase;
            
            intesaFazioneScelta2 = intesaFazioneScelta1;
            intesaFazioneScelta3 = intesaFazioneScelta1;
            descrizioneScelta2 = descrizioneScelta1;
            descrizioneScelta3 = descrizioneScelta2;
        }     
        else{
            descrizioneScelta2 = "";
            descrizioneScelta3 = "";
        }
        
        // With an ambassador, each percentage grows by his percSuccessoMissione share, truncated:
        // 60 with 25 becomes 60 + 15 = 75. The result can exceed 100, as 100 with 20 gives 120.
        if(nomeAmbasciatore!=""){
            percentualeSuccessoScelta1 = percentualeSuccessoScelta1 + (int) ((double) percentualeSuccessoScelta1 * ambasciatore.percSuccessoMissione / 100.0);
            percentualeSuccessoScelta2 = percentualeSuccessoScelta2 + (int) ((double) percentualeSuccessoScelta2 * ambasciatore.percSuccessoMissione / 100.0);
            percentualeSuccessoScelta3 = percentualeSuccessoScelta3 + (int) ((double) percentualeSuccessoScelta3 * ambasciatore.percSuccessoMissione / 100.0);
        }
        
        // Each Scelta is given fresh costs and benefits from the random draws, so every call of
        // getScene can produce different values.
        ArrayList<Scelta> listaTutteLeScelte = new ArrayList<>();
        // The _NOME_ token in a choice label is replaced by a newly generated commoner's name,
        // built separately for each choice.
        Scelta scelta1 = new Scelta(1,
                Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scelta_1", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto),
                "",
                false,
                this.getBenefici(1),
                this.getPossibiliCosti(1),
                percentualeSuccessoScelta1,
                this.generaDescrizioneFallimento(1),
                this.generaDescrizioneSuccesso(1),
                tipoScelta1, descrizioneScelta1,
                this.getModificheElementiGestionale(1, variabileScelta1, intesaFazioneScelta1),
                context);
        listaTutteLeScelte.add(scelta1);
        
        // Choices 2 and 3 are built only when the branch above left numeroScelte high enough.
        if(numeroScelte>1){
            Scelta scelta2 = new Scelta(2,
                    Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scelta_2", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto),
                    "",
                    false,
                    this.getBenefici(2),
                    this.getPossibiliCosti(2),
                    percentualeSuccessoScelta2,
                    this.generaDescrizioneFallimento(2),
                    this.generaDescrizioneSuccesso(2),
                    tipoScelta2, descrizioneScelta2,
                    this.getModificheElementiGestionale(2, variabileScelta2, intesaFazioneScelta2),
                    context);
            listaTutteLeScelte.add(scelta2);
        }

        if(numeroScelte>2){
            Scelta scelta3 = new Scelta(3,
                    Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scelta_3", context).replace("_NOME_", new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto),
                "",
                false,
                this.getBenefici(3),
                this.getPossibiliCosti(3),
                percentualeSuccessoScelta3,
                this.generaDescrizioneFallimento(3),
                this.generaDescrizioneSuccesso(3),
                tipoScelta3, descrizioneScelta3,
                this.getModificheElementiGestionale(3, variabileScelta3, intesaFazioneScelta3),
                context);
            listaTutteLeScelte.add(scelta3); 
        } 
        
        // Draws random indices and adds each choice not yet taken, so the result holds every built
        // choice in random order. The loop ends because numeroScelte equals the number of choices
        // built.
        ArrayList<Scelta> listaEstratta = new ArrayList<>();        
        do{
            int numeroEstratto = Utility.getNumero(0, listaTutteLeScelte.size());
            Scelta sceltaEstratta = listaTutteLeScelte.get(numeroEstratto);
            
            if(!listaEstratta.contains(sceltaEstratta)){
                listaEstratta.add(sceltaEstratta);
            }
        }
        while(listaEstratta.size()<numeroScelte); 
            
        // The return choice, id 13, is added after the shuffle so it is always last; it always
        // succeeds and carries no management modification list.
        Scelta scelta4 = new Scelta(13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                this.getBenefici(13),
                this.getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),
                context);
        listaEstratta.add(scelta4);            
                
        // Scene number 1 is the only one built; the title, description and image all come from the
        // generator methods below.
        Scena scena1 = new Scena(this.generaTitoloScena(1), this.generaDescrizioneScena(1), this.generaImmagine(1), "", listaEstratta, context);
        scene.add(scena1);
        
        return scene;
    }    
            
    /**
     * The same success text is used whatever the choice; numeroscelta does not affect it.
     */
    public String generaDescrizioneSuccesso(int numeroscelta){
        String descr = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scena_1_successo", context);

        descr = descr.replace("_FAZIONE_", nomeFazioneDinastia);
        descr = descr.replace("_TITOLO_", Generatore.generaTitolo(context));
        
        return descr;
    }    
    
    public String generaDescrizioneFallimento(int numeroscelta){
        String descr;
        
        // Mission codes 1 and 5 have no failure text; every other code loads its own failure key
        // and fills _FAZIONE_ and _TITOLO_.
        if(dcpCodaGestione.id_codice==1 || dcpCodaGestione.id_codice==5){            
            descr = "";
        }
        else{
            descr = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scena_1_fallimento", context);
            descr = descr.replace("_FAZIONE_", nomeFazioneDinastia);
            descr = descr.replace("_TITOLO_", Generatore.generaTitolo(context));
        }
        
        return descr;        
    }            
    
    /**
     * Genera l'immagine della scena
     * @return nome dell'immagine associata alla scena
     */
    public String generaImmagine(int numeroScena){
        // Produces the same name as getImmagine, based on the faction's stemma, for any scene
        // number.
        String url = "evento_fazione_" + faz.stemma + "_semplice";
        
        return url;
    }    
    
    public String generaTitoloScena(int numeroscena){
        String titolo;
        
        // The scene title is the queue entry's own titolo, independent of the scene number.
        titolo = dcpCodaGestione.titolo;
                
        return titolo;
    }
    
    /**
     * Genera la descrizione della scena
     * @return descrizione della scena
     */
    public String generaDescrizioneScena(int numeroscena) {        
        String descr = Utility.getValoreDaChiaveRisorsaFile("mng_evs_fazione_" + dcpCodaGestione.id_codice + "_scena_1_descrizione_1", context);
        
        String intesa = context.getString(R.string.mng_fazione_intesadiplomatica_titolo);
        // The understanding score is zero-padded: punteggioIntesa 7 with attitude "neutral" gives
        // "label: 07%, neutral".
        intesa += ": " + String.format(Locale.US, "%02d", faz.punteggioIntesa) + "%, " + faz.intesa.etichetta_atteggiamento;
        // Here _FAZIONE_ also carries the bracketed understanding summary, unlike the plain
        // replacement used in the event description.
        descr = descr.replace("_FAZIONE_", nomeFazioneDinastia + " [" + intesa + "]");           
        
        descr = descr.replace("_NOME_", nomeAmbasciatore); 
        descr = descr.replace("_TITOLO_", Generatore.generaTitolo(context)); 
        
        // Same enemy and relative substitutions as in getDescrizione, again with a local df that
        // leaves the field untouched.
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
            DatiFazione df = DatiFazione.getFazioneByID(dcpCodaGestione.parametro_2, context);
            descr = descr.replace("_NEMICO_", df.nome.toUpperCase());
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE()){
            DatiPersonaggio parente = DatiPersonaggio.getDatiPersonaggio(dcpCodaGestione.parametro_3, context);
            descr = descr.replace("_PARENTE_", parente.nomeCompleto.toUpperCase());            
        }
        
        return descr;
    }
    
    /**
     * Collects per mission and choice a magnitude and a pool of candidate characteristics, then
     * draws numeroDaScegliere distinct ones from the pool as costs.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta){
        ArrayList<InfluenzaCaratteristiche> listaCosti = new ArrayList<>();
        ArrayList<tipoCaratteristica> probabili = new ArrayList<>();
        int valoreCosto;
        int numeroDaScegliere = 0;
        
        // The default magnitude matters only if a branch fills the pool without setting its own
        // value; an empty pool yields no costs.
        valoreCosto = Generatore.getValore(0);  
        
        // Declaring war never has costs, so the pool stays empty.
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_DICHIARA_GUERRA()){  
            //Nulla
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RESA()){
            // On surrender each choice costs exactly one fixed characteristic at -3: army, science
            // or gold.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-3);   
                    probabili.add(tipoCaratteristica.esercito);
                    break;
                case 2:
                    valoreCosto = Generatore.getValore(-3);   
                    probabili.add(tipoCaratteristica.scienza);
                    break;
                case 3:
                    valoreCosto = Generatore.getValore(-3);   
                    probabili.add(tipoCaratteristica.oro);
                    break;
            }                       

            numeroDaScegliere = 1;                         
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ARMISTIZIO()){
            // Armistice choice 1 costs nothing; choice 2 costs two of four resources and choice 3
            // the factions characteristic.
            switch(numeroScelta){
                case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.oro);
                    probabili.add(tipoCaratteristica.ferro);
                    probabili.add(tipoCaratteristica.cibo);
                    probabili.add(tipoCaratteristica.pietra);
                    numeroDaScegliere = 2;
                    break;
                case 3:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;
                    break;
            }                       
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_TRATTATO_PACE()){
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.commercio);
                    break;
                case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.cultura);
                    break;
                case 3:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.servi);
                    break;
            }                       

            numeroDaScegliere = 1;                         
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_DENUNCIA()){
            // Denunciation costs only on choice 1; for choice 2 the pool stays empty, so
            // numeroDaScegliere 1 is never used.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-1);   
                    probabili.add(tipoCaratteristica.fazioni);
                    break;                
            }                       

            numeroDaScegliere = 1;                         
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RICHIESTA_TRIBUTO()){
            // A tribute request carries no costs; its gains come from getBenefici.
            numeroDaScegliere = 0;         
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_INVIA_DONO()){
            // Each gift choice has a pool of exactly two candidates and draws two, so it always
            // costs both, in random order.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.oro);
                    probabili.add(tipoCaratteristica.ferro);
                    break;
                case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.popolo);
                    probabili.add(tipoCaratteristica.servi);
                    break;
                case 3:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.scienza);
                    probabili.add(tipoCaratteristica.cultura);
                    break;                    
            }                       

            numeroDaScegliere = 2;         
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_SCAMBIO_CULTURALE()){
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-3);   
                    probabili.add(tipoCaratteristica.cultura);
                    break;
            }                       

            numeroDaScegliere = 1;         
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_COMMERCIALE()){
            //Recupero la caratteristica piu' alta                
            ArrayList<tipoCaratteristica> listaAFazione = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);

            // Every characteristic is loaded with its score and sorted in descending order, so
            // index 0 is the highest; the cost is added directly, with the magnitude varying by
            // choice (-3, -4, -2).
            ArrayList<Caratteristica> listaFazione = new ArrayList<>();
            for(tipoCaratteristica t : listaAFazione){
                Caratteristica c = new Caratteristica(t, true, context);
                listaFazione.add(c);
            }

            caratteristicaComparator_PUNTEGGIO_DESC comparator = new caratteristicaComparator_PUNTEGGIO_DESC();
            Collections.sort(listaFazione, comparator);        

            switch(numeroScelta){
                case 1:
                    listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), listaFazione.get(0).tipo));
                    break;
                case 2:
                    listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-4), listaFazione.get(0).tipo));
                    break;
                case 3:
                    listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), listaFazione.get(0).tipo));
                    break; 
            }                       

            numeroDaScegliere = 0;         
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_RICERCA()){
            // Research agreement costs science only on its first choice.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-3);   
                    probabili.add(tipoCaratteristica.scienza);
                    break;
            }                        

            numeroDaScegliere = 1;         
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE()){
            // Royal marriage choice 1 draws three distinct characteristics out of six candidates.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.nobilta);
                    probabili.add(tipoCaratteristica.oro);
                    probabili.add(tipoCaratteristica.chiesa);
                    probabili.add(tipoCaratteristica.cultura);
                    probabili.add(tipoCaratteristica.commercio);
                    probabili.add(tipoCaratteristica.servi);                                        
                    break;
            }                       

            numeroDaScegliere = 3;         
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ALLEANZA()){
            // Alliance costs only on choice 2, two of four resources; choices 1 and 3 leave the
            // pool empty.
            switch(numeroScelta){
                case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.oro);
                    probabili.add(tipoCaratteristica.pietra);
                    probabili.add(tipoCaratteristica.ferro);
                    probabili.add(tipoCaratteristica.cibo);
                    break;
            }                       

            numeroDaScegliere = 2;         
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
            // Joint war sets both the pool and the count in each case: two resources, two
            // development characteristics, or factions at -1.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.cibo);
                    probabili.add(tipoCaratteristica.oro);
                    probabili.add(tipoCaratteristica.pietra);
                    probabili.add(tipoCaratteristica.ferro);
                    numeroDaScegliere = 2;
                    break;
                case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.scienza);
                    probabili.add(tipoCaratteristica.infrastrutture);
                    probabili.add(tipoCaratteristica.commercio);
                    probabili.add(tipoCaratteristica.cultura);        
                    numeroDaScegliere = 2;
                    break;
                case 3:
                    valoreCosto = Generatore.getValore(-1);   
                    probabili.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;
                    break;                    
            }                       
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ANNESSIONE()){
            // Each annexation choice has a pool of three and draws three, so it costs all of them.
            switch(numeroScelta){
                case 1:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.esercito);
                    probabili.add(tipoCaratteristica.vassalli);
                    probabili.add(tipoCaratteristica.barbari);
                    break;
               case 2:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.scienza);
                    probabili.add(tipoCaratteristica.infrastrutture);
                    probabili.add(tipoCaratteristica.commercio);
                    break;
               case 3:
                    valoreCosto = Generatore.getValore(-2);   
                    probabili.add(tipoCaratteristica.cibo);
                    probabili.add(tipoCaratteristica.ferro);
                    probabili.add(tipoCaratteristica.oro);
                    break;
            }                       

            numeroDaScegliere = 3;         
        }     
        
        // The draw ends only when exactly numeroDaScegliere distinct entries are picked, so any
        // branch that fills the pool must set a count between 1 and the number of distinct
        // candidates.
        ArrayList<tipoCaratteristica> probabiliDaAssegnare = new ArrayList<>();
        if(probabili.size()>0){
            do{
                int numero = Utility.getNumero(0, probabili.size());
                tipoCaratteristica t = probabili.get(numero); 
                
                if(!probabiliDaAssegnare.contains(t)){
                    probabiliDaAssegnare.add(t);
                }
            }
            while(probabiliDaAssegnare.size()!=numeroDaScegliere);                
    
            // All drawn characteristics share the same magnitude valoreCosto.
            for(int i=0; i<probabiliDaAssegnare.size(); i++){
                listaCosti.add(new InfluenzaCaratteristiche(0, valoreCosto, probabiliDaAssegnare.get(i)));
            }
        }
        
        return listaCosti;        
    }
    
    /**
     * Mirror of getPossibiliCosti for gains: it fills a candidate pool and magnitude per mission
     * and choice, then draws numeroDaScegliere distinct characteristics.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta){ 
        ArrayList<InfluenzaCaratteristiche> listaCaratterisitiche = new ArrayList<>();
        ArrayList<tipoCaratteristica> probabiliA = new ArrayList<>();
        int valoreCaratteristica; 
        int numeroDaScegliere = 0;
        
        // The default magnitude applies only if a branch fills the pool without setting its own
        // value.
        valoreCaratteristica = Generatore.getValore(0);
        
        if(dcpCodaGestione.id_codice==Parametri.MISDIP_DICHIARA_GUERRA()){  
            //Nulla
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RESA()){
             //Nulla
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ARMISTIZIO()){
            // Armistice choices 1 and 2 raise factions by +1 or +2; choice 3 gains two of four
            // resources.
            switch(numeroScelta){
                case 1:
                    valoreCaratteristica = Generatore.getValore(+1);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;
                    break;
                case 2:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.fazioni);                
                    numeroDaScegliere = 1;
                    break;
                case 3:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.oro);
                    probabiliA.add(tipoCaratteristica.ferro);
                    probabiliA.add(tipoCaratteristica.cibo);
                    probabiliA.add(tipoCaratteristica.pietra);
                    numeroDaScegliere = 2;
                    break;
            }                       
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_TRATTATO_PACE()){
            // Each peace choice raises only the factions characteristic by +1; the count after the
            // switch restates 1.
            switch(numeroScelta){
                case 1:
                    valoreCaratteristica = Generatore.getValore(+1);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;                        
                    break;
                case 2:
                    valoreCaratteristica = Generatore.getValore(+1);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;                                        
                    break;
                case 3:
                    valoreCaratteristica = Generatore.getValore(+1);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    numeroDaScegliere = 1;                                        
                    break;
            }                       

            numeroDaScegliere = 1;                        
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_DENUNCIA()){
            //Nulla
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_RICHIESTA_TRIBUTO()){
            // Each tribute choice has two candidates and draws two, so it gains both at +2.
            switch(numeroScelta){
                case 1:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.oro);
                    probabiliA.add(tipoCaratteristica.ferro);
                    break;
                case 2:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.popolo);
                    probabiliA.add(tipoCaratteristica.servi);
                    break;
                case 3:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.scienza);
                    probabiliA.add(tipoCaratteristica.cultura);
                    break;                    
            }                       

            numeroDaScegliere = 2;         
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_INVIA_DONO() || dcpCodaGestione.id_codice==Parametri.MISDIP_SCAMBIO_CULTURALE()){
            //Nulla
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_COMMERCIALE()){
            //Recupero la caratteristica piu' bassa                
            ArrayList<tipoCaratteristica> listaAFazione = Caratteristica.getCaratteristicaPerRaggruppo(tipoRaggruppoCaratteristica.tutte);

            // Every characteristic is loaded and sorted in ascending order, so index 0 is the
            // lowest one, which receives the gain.
            ArrayList<Caratteristica> listaFazione = new ArrayList<>();
            for(tipoCaratteristica t : listaAFazione){
                Caratteristica c = new Caratteristica(t, true, context);
                listaFazione.add(c);
            }

            caratteristicaComparator_PUNTEGGIO comparator = new caratteristicaComparator_PUNTEGGIO();
            Collections.sort(listaFazione, comparator);        

            switch(numeroScelta){
                case 1:
                    listaCaratterisitiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(+3), listaFazione.get(0).tipo));
                    break;
                case 2:
                    listaCaratterisitiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(+2), listaFazione.get(0).tipo));
                    break;
                case 3:
                    listaCaratterisitiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(+3), listaFazione.get(0).tipo));
                    break; 
            }                       

            numeroDaScegliere = 0;         
        }
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ACCORDO_RICERCA() || dcpCodaGestione.id_codice==Parametri.MISDIP_MATRIMONIO_REALE()){
            //Nulla
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ALLEANZA()){
            // Alliance choices 1 and 2 raise factions; choice 3 adds nothing, so its empty pool
            // skips the draw despite the count of 1.
            switch(numeroScelta){
                case 1:
                    valoreCaratteristica = Generatore.getValore(+1);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    break;
                case 2:
                    valoreCaratteristica = Generatore.getValore(+2);   
                    probabiliA.add(tipoCaratteristica.fazioni);
                    break;
                case 3:
                    //Nulla
                    break;                    
            }                       

            numeroDaScegliere = 1;                   
        }        
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
            //Nulla
        }                
        else if(dcpCodaGestione.id_codice==Parametri.MISDIP_ANNESSIONE()){
            //Nulla
        }     
        
        // Same termination rule as in getPossibiliCosti: the count must not exceed the distinct
        // candidates in a non-empty pool.
        ArrayList<tipoCaratteristica> probabiliDaAssegnare = new ArrayList<>();
        if(probabiliA.size()>0){
            do{
                int numero = Utility.getNumero(0, probabiliA.size());
                tipoCaratteristica t = probabiliA.get(numero);  

                if(!probabiliDaAssegnare.contains(t)){
                    probabiliDaAssegnare.add(t);
                }
            }
            while(probabiliDaAssegnare.size()!=numeroDaScegliere);                                            
    
            for(int i=0; i<probabiliDaAssegnare.size(); i++){
                listaCaratterisitiche.add(new InfluenzaCaratteristiche(0, valoreCaratteristica, probabiliDaAssegnare.get(i)));
            }
        }
                                   
        return listaCaratterisitiche;
    }   
    
    /**
     * Returns an empty list for any choice.
     */
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta){        
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();        
                
        return lista;
    }    
    
    /**
     * Builds one faction modification carrying the variable and score for the faction df.Id,
     * labelled with the understanding title; other choice numbers give an empty list.
     */
    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta, tipoVariabileGestionale variabile, int punteggio){
        ArrayList<InfluenzaElementoGestionale> listaInfluenze = new ArrayList<>();        
        
        switch(numeroScelta){
            case 1:
                InfluenzaElementoGestionale influenza1 = new InfluenzaElementoGestionale(tipoEntitaCoda.fazioni, variabile, context.getString(R.string.mng_fazione_intesadiplomatica_titolo), punteggio, df.Id);
                // For a joint war, parametro1 carries the enemy faction id taken from the queue
                // entry.
                if(md.codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
                    influenza1.parametro1 = dcpCodaGestione.parametro_2;                
                }
                
                //Se e' un matrimonio, passa l'Id dell'elemento in coda
                if(md.codice==Parametri.MISDIP_MATRIMONIO_REALE()){
                    influenza1.parametro1 = dcpCodaGestione.Id;
                }
                
                listaInfluenze.add(influenza1);
                break;
            case 2:
                // Choices 2 and 3 never receive the queue entry Id, even for a marriage; only the
                // enemy id is added, for joint war.
                InfluenzaElementoGestionale influenza2 = new InfluenzaElementoGestionale(tipoEntitaCoda.fazioni, variabile, context.getString(R.string.mng_fazione_intesadiplomatica_titolo), punteggio, df.Id);
                if(md.codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
                    influenza2.parametro1 = dcpCodaGestione.parametro_2;                
                }
              
                listaInfluenze.add(influenza2);
                break;
            case 3: 
                InfluenzaElementoGestionale influenza3 = new InfluenzaElementoGestionale(tipoEntitaCoda.fazioni, variabile, context.getString(R.string.mng_fazione_intesadiplomatica_titolo), punteggio, df.Id);
                if(md.codice==Parametri.MISDIP_GUERRA_CONGIUNTA()){
                    influenza3.parametro1 = dcpCodaGestione.parametro_2;                
                }
                
                listaInfluenze.add(influenza3);
                break;
        }
        
        return listaInfluenze;
    }
    
    /**
     * This event is never treated as historical.
     */
    public boolean getEventoStorico(){
        return false;
    }

    
    /**
     * Used by getPossibiliCosti to put the highest score first; compareTo is used rather than
     * subtraction, so extreme scores cannot overflow.
     */
    public class caratteristicaComparator_PUNTEGGIO_DESC implements Comparator<Caratteristica> {

        @Override
        public int compare(Caratteristica left, Caratteristica right) {
            // Descending order on punteggio, compared as numbers.
            return Integer.valueOf(right.punteggio).compareTo(left.punteggio);
        }
    }    

    
    /**
     * Used by getBenefici to put the lowest score first.
     */
    public class caratteristicaComparator_PUNTEGGIO implements Comparator<Caratteristica> {

        @Override
        public int compare(Caratteristica left, Caratteristica right) {
            // Ascending order on punteggio, compared as numbers.
            return Integer.valueOf(left.punteggio).compareTo(right.punteggio);
        }
    }    
}
