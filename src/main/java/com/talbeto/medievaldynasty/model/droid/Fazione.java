/*
 * Turns one faction record into a display card. The constructor copies the record's fields and
 * builds a FazioneIntesaDiplomatica for the diplomatic state. It then fills text in a fixed order:
 * first the per-city cultural influence detail, then the army comparison with the player, and last
 * the card title, description and six labelled fields. The card step reads intesa,
 * conversioneCulturale and the army size copied earlier, so it must run after the copy and after
 * intesa is built. Faction id 0 is treated as the player's own state: its cities and armies are
 * fetched as the player's, and its card gets the dynasty surname as title and no diplomacy field.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Fazione extends ElementoGestionale {

    public int Id_fazione;
    public String nome;
    public String dinastia;
    public int politica_estera,stato,ambasciatore,missione,temperamento,liv_sfida;
    public int punti_conquista,punti_influenza,mod_conquista,mod_influenza;
    public int stemma;
    public int colore;
    public int punteggioIntesa;
    public int numCittaControllate;
    public int percCittaControllate;
    public int presenzaMilitare;
    public int dimensioneEsercito;
    public int conversioneCulturale;             // percentuale da 0 a 100
    /**
     * Built in the constructor with first argument 0 plus this faction's id and state;
     * generaDescrizioniCarta reads its state label, score, war state and attitude.
     */
    public FazioneIntesaDiplomatica intesa;
    public String descSupremaziaMilitare = "",dettaglioSupremaziaMilitare = "";        // descrizione dettagliata da mostrare in descrizione carta
    /**
     * rapportoSupremaziaMilitare holds the player's share of the summed army sizes as a whole
     * percentage. The two total fields are filled only from armies of tipologia 1 inside
     * generaDatiForzeMilitari, while the figures printed in the detail text count all armies.
     */
    public int rapportoSupremaziaMilitare, totaleEsercitoGiocatore, totaleEsercitoFazione;
    public String descConversioneCulturale = "",dettaglioConversioneCulturale = "";    // descrizione dettagliata da mostrare in descrizione carta

    public Fazione(DatiFazione datiFazione,Context context)
    {
        super(context);
        this.Id_fazione = datiFazione.Id;
        // Name and dynasty are stored upper-cased, so the card title and top label show them in
        // capitals.
        this.nome = datiFazione.nome.toUpperCase();
        this.dinastia = datiFazione.dinastia.toUpperCase();
        this.politica_estera = datiFazione.politica_estera;
        this.stato = datiFazione.stato;
        this.ambasciatore = datiFazione.ambasciatore;
        this.missione = datiFazione.missione;
        this.temperamento = datiFazione.temperamento;
        this.liv_sfida = datiFazione.liv_sfida;
        this.punti_conquista = datiFazione.punti_conquista;
        this.punti_influenza = datiFazione.punti_influenza;
        this.mod_conquista = datiFazione.mod_conquista;
        this.mod_influenza = datiFazione.mod_influenza;
        this.stemma = datiFazione.stemma;
        this.colore = datiFazione.colore;
        this.punteggioIntesa = datiFazione.punteggioIntesa;
        this.numCittaControllate = datiFazione.numCittaControllate;
        this.percCittaControllate = datiFazione.percCittaControllate;
        this.presenzaMilitare = datiFazione.presenza_militare;
        this.dimensioneEsercito = datiFazione.dimensione_esercito;
        this.conversioneCulturale = datiFazione.conversioneCulturale;
        this.intesa = new FazioneIntesaDiplomatica(0,datiFazione.Id,datiFazione.stato, context);

        generaInfluenzaGiocatore(); // genera la dettaglio della conversione culturale del giocatore nelle varie citta

        // Runs after the influence text and before generaDescrizioniCarta. The summary strings are
        // appended to with +=, starting from their "" initialisers, so calling the influence or
        // military step again on the same object adds a second summary to descConversioneCulturale
        // or descSupremaziaMilitare.
        generaDatiForzeMilitari();

        generaDescrizioniCarta();
    }

    @Override
    public tipoElementoGestionale setTipo() { return tipoElementoGestionale.fazione; }

    /**
     * Builds two texts. dettaglioConversioneCulturale lists every city of this faction, then every
     * city of faction 0 (the player), each with region name and influence percentage.
     * descConversioneCulturale gets a band label plus the exact percentage. The bands are: up to
     * 35 low, 36 to 70 medium, above 70 high. For example, 50 gives " <medium text> (50%)".
     */
    public void generaInfluenzaGiocatore()
    {
        // generazione DETTAGLIO INFLUNZA CULTURALE
        // lista citta fazione nemica e influenza culturale relativa
        dettaglioConversioneCulturale = context.getString(R.string.mng_fazione_ag_rapportocultura_fazione)+":\n";
        ArrayList<DatiCitta> cittaNemico = DatiCitta.getListaCittaByFazione(this.Id_fazione, context);
        for (DatiCitta citta : cittaNemico)
        {
            // %02d pads single digits, so an influence of 7 prints as "07%", while 100 prints in
            // full. Locale.US keeps the digits ASCII whatever the device locale.
            dettaglioConversioneCulturale += citta.nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(citta.regione,context)+"): "+String.format(Locale.US, "%02d", citta.influenza)+"%\n";
        }
        // lista citta giocaotre e influenza culturale relativa
        dettaglioConversioneCulturale += "\n"+context.getString(R.string.mng_fazione_ag_rapportocultura_giocatore)+"\n";
        // When either city list is empty, only its heading line appears in the text.
        ArrayList<DatiCitta> cittaGiocatore = DatiCitta.getListaCittaByFazione(0, context);
        for (DatiCitta citta : cittaGiocatore)
        {
            dettaglioConversioneCulturale += citta.nome.toUpperCase()+" ("+DatiRegione.getNomeRegione(citta.regione,context)+"): "+String.format(Locale.US, "%02d", citta.influenza)+"%\n";
        }
        // descrizione riassuntiva influenza su fazione
        if (this.conversioneCulturale<=35)
            this.descConversioneCulturale += " " +context.getString(R.string.mng_fazione_ag_conversione_bassa);
        else if (this.conversioneCulturale>35 && this.conversioneCulturale<=70)
            this.descConversioneCulturale += " "+context.getString(R.string.mng_fazione_ag_conversione_media);
        else
            this.descConversioneCulturale += " "+context.getString(R.string.mng_fazione_ag_conversione_alta);

        // Appended after the band label, so a conversion of 8 reads " <label> (08%)".
        this.descConversioneCulturale += " (" + String.format(Locale.US, "%02d", this.conversioneCulturale)+"%)";
    }

    /**
     * Sums dimensione over the list; an empty list gives 0. Used by generaDatiForzeMilitari for
     * both the faction's armies and the player's.
     */
    public int calcolaForzaEsercito (ArrayList<DatiEsercito> listaEserciti)
    {
        int totale = 0;
        for (DatiEsercito esercito : listaEserciti)
        {
            totale = totale + esercito.dimensione;
        }
        return totale;
    }


    /**
     * Compares this faction's armies with faction 0's. rapportoSupremaziaMilitare is the player's
     * share of the combined size and is mapped to one of five band labels.
     * dettaglioSupremaziaMilitare lists the faction total and its tipologia 1 armies with region,
     * then "VS.", then the player's total and tipologia 1 armies.
     */
    public void generaDatiForzeMilitari()
    {
        ArrayList<DatiEsercito> esercitiFazione = DatiEsercito.getDatiEsercitoByFazione(Id_fazione,context);
        ArrayList<DatiEsercito> esercitiGiocatore = DatiEsercito.getDatiEsercitoByFazione(0,context);
        // calcolo percentuale supremazia militare
        int totaleEsercitoFazione = calcolaForzaEsercito (esercitiFazione);
        // These locals hold totals over all armies and are what the detail text prints. The fields
        // with the same names are summed separately in the loops below, from tipologia 1 armies
        // only.
        int totaleEsercitoGiocatore = calcolaForzaEsercito (esercitiGiocatore);
        // Example: a faction with 300 soldiers and a player with 100 give 100/400 = 0.25, times
        // 100 = 25, which falls in the 21–40 band. The cast truncates, so 1 soldier out of 3 gives
        // 33. When both totals are 0 the division is skipped and the field keeps its value (0 for
        // a new object), which falls in the lowest band.
        if (totaleEsercitoFazione+totaleEsercitoGiocatore!=0)
            this.rapportoSupremaziaMilitare = (int)(((double)totaleEsercitoGiocatore/(double)(totaleEsercitoFazione+totaleEsercitoGiocatore))*100);
        // base descrizione
        if (this.rapportoSupremaziaMilitare<=20)
            this.descSupremaziaMilitare += " " +context.getString(R.string.mng_esercito_supremazia_andamento_7);
        else if (this.rapportoSupremaziaMilitare>20 && this.rapportoSupremaziaMilitare<=40)
            this.descSupremaziaMilitare += " "+context.getString(R.string.mng_esercito_supremazia_andamento_6);
        else if (this.rapportoSupremaziaMilitare>40 && this.rapportoSupremaziaMilitare<=60)
            this.descSupremaziaMilitare += " "+context.getString(R.string.mng_esercito_supremazia_andamento_5);
        else if (this.rapportoSupremaziaMilitare>60 && this.rapportoSupremaziaMilitare<=80)
            this.descSupremaziaMilitare += " "+context.getString(R.string.mng_esercito_supremazia_andamento_4);
        else
            this.descSupremaziaMilitare += " "+context.getString(R.string.mng_esercito_supremazia_andamento_3);

        // Appended after the band label, e.g. " <label> (25%)".
        this.descSupremaziaMilitare += " (" + String.format(Locale.US, "%02d", this.rapportoSupremaziaMilitare)+"%)";
        // generazione ETICHETTA ESERCITO fazione
        String nomeFazione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(this.Id_fazione),context);
        // The faction's display name comes from a resource key built from its id, e.g.
        // mng_loc_fazione_nome_3 for id 3. This assignment restarts the detail text rather than
        // appending to it.
        this.dettaglioSupremaziaMilitare = nomeFazione.toUpperCase()+": "+totaleEsercitoFazione+" "+context.getString(R.string.mng_esercito_eti_soldati);
        this.dettaglioSupremaziaMilitare += "\n";
        // ciclo generativo esercito FAZIONE (solo eserciti di tipologia 1)
        for (DatiEsercito esercito : esercitiFazione)
        {
            // Only tipologia 1 armies are listed and added to the field total, while the header
            // figure above includes every army.
            if (esercito.tipologia==1)
            {
                this.totaleEsercitoFazione += esercito.dimensione;
                this.dettaglioSupremaziaMilitare += " "+esercito.nome.toUpperCase() + " " + String.valueOf(esercito.dimensione) + " " + context.getString(R.string.mng_esercito_eti_soldati) +
                        ", " + context.getString(R.string.mng_eti_regione) + ": " + DatiRegione.getNomeRegione(esercito.regione, context) + "\n";
            }
        }
        this.dettaglioSupremaziaMilitare += "VS.\n";
        // generazione ETICHETTA ESERCITO giocatore
        String nomePersonaggio = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
        // The player's label is the dynasty surname read from app settings (default empty),
        // followed by the all-army total.
        this.dettaglioSupremaziaMilitare += nomePersonaggio.toUpperCase()+": "+totaleEsercitoGiocatore+" "+context.getString(R.string.mng_esercito_eti_soldati);
        // Wraps the text built so far in a leading and a trailing newline before the player's
        // armies are appended below it.
        this.dettaglioSupremaziaMilitare = "\n"+this.dettaglioSupremaziaMilitare+"\n";
        // ciclo generativo esercito giocatore
        for (DatiEsercito esercito : esercitiGiocatore)
        {
            if (esercito.tipologia==1)
            {
                this.totaleEsercitoGiocatore += esercito.dimensione;
                // Player army names are printed as stored, while faction army names above are
                // upper-cased.
                this.dettaglioSupremaziaMilitare += " "+esercito.nome + " " + String.valueOf(esercito.dimensione) + " " + context.getString(R.string.mng_esercito_eti_soldati) +
                        ", " + context.getString(R.string.mng_eti_regione) + ": " + DatiRegione.getNomeRegione(esercito.regione, context) + "\n";
            }
        }
    }

    @Override
    public void generaDescrizioniCarta()
    {
        // ID and the card fields set below belong to ElementoGestionale and make up what the card
        // shows.
        ID = this.Id_fazione;
        if (this.nome!=null)
        {
            this.etiSuperiore=this.dinastia;
            // DATI GENERICI X STATO
            if (this.Id_fazione == 0)                          // impero
            {
                // Faction 0 is the player's state: the title is the empire label plus the dynasty
                // surname from settings, and the image name is built from the stemma, e.g.
                // araldica_2.
                this.titolo = context.getString(R.string.mng_evs_impero_etichetta).toUpperCase()+" "+appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "").toUpperCase();
                this.descrizione = context.getString(R.string.mng_loc_fazione_eti_stato_giocatore);// "Stato Giocatore"
                this.url_immagine = "araldica_" + String.valueOf(this.stemma);
            }
            else                                                                                            // altre fazioni
            {
                this.titolo = this.nome.toUpperCase();          // Nome Fazione
                // Other factions take their state label from intesa and get a small right-hand
                // image named after the state value, e.g. fazione_stato_1.
                this.descrizione = this.intesa.etichetta_stato;            // Tipologia Stato
                this.url_immagine_small_rigth = "fazione_stato_" + String.valueOf(this.stato);
                this.url_immagine = "fazione_" + String.valueOf(this.stemma);
            }

            // DATI PARTE STATO
            if (this.stato != Parametri.STATO_SCONFITTA())
            {
                // Factions whose state is the defeat value skip this; the others get city count,
                // conversion percentage and army size appended to the state text.
                this.descrizione  += " "+ context.getString(R.string.mng_mappa_città_eti) +": "+ String.valueOf(this.numCittaControllate)+" ("+String.format(Locale.US, "%02d", this.conversioneCulturale)+"% "+context.getString(R.string.mng_fazione_eti_rapporto_cultura)+"). "+context.getString(R.string.caratteristica_esercito_titolo)+": "+String.valueOf(this.dimensioneEsercito)+" "+context.getString(R.string.mng_esercito_eti_soldati)+".";
            }
        }

        // Campo 1: Dati Progresso
        this.etiCampo1 = context.getString(R.string.mng_regione_progresso_eti)+": ";
        // Progress shows percCittaControllate padded to two digits, e.g. "05 %".
        this.valoreCampo1 = String.format(Locale.US, "%02d", this.percCittaControllate)+" %";
        this.aiutoCampo1 = context.getString(R.string.mng_fazione_progresso_desc);
        // Campo 2: Dati Presenza Militare
        this.etiCampo2 = context.getString(R.string.mng_regione_presenza_militare_eti)+": ";
        this.valoreCampo2 = String.format(Locale.US, "%02d", this.presenzaMilitare)+" %";
        this.aiutoCampo2 = context.getString(R.string.mng_fazione_presenza_militare_desc);
        // Campo 3: Dati Intesa Diplomatica
        if (this.Id_fazione!=0)
        {
            // Only non-player factions show the diplomatic score; faction 0 gets empty strings for
            // all three parts of field 3.
            this.etiCampo3 = context.getString(R.string.mng_fazione_intesadiplomatica_titolo) + ": ";
            this.valoreCampo3 = String.format(Locale.US, "%02d", this.intesa.punteggio) + " %";
            this.aiutoCampo3 = context.getString(R.string.mng_fazione_intesadiplomatica_descrizione);
        }
        else
        {
            this.etiCampo3 = "";
            this.valoreCampo3 = "";
            this.aiutoCampo3 = "";
        }
        // Sezione 1: Atteggiamento
        if (this.intesa!=null && this.Id_fazione!=0)
        {
            // War overrides attitude: a faction at war shows the hostile icon. Otherwise
            // amichevole maps to the happy icon, ostile to the hostile one, and anything else to
            // neutral. Faction 0 gets no attitude icon and no bottom label.
            if (this.intesa.stato == Parametri.STATO_GUERRA())
                this.url_immagine_small_left = "fazione_ostile";
            else if (this.intesa.atteggiamento==tipoAtteggiamento.amichevole)
                    this.url_immagine_small_left = "fazione_felice";
                else if (this.intesa.atteggiamento==tipoAtteggiamento.ostile)
                    this.url_immagine_small_left = "fazione_ostile";
                else
                    this.url_immagine_small_left = "fazione_neutra";
            this.etiInferiore=this.intesa.etichetta_atteggiamento;
        }
        // Campo 4: Etichette SUL CAMPO + politica estera
        this.etiCampo4 = context.getString(R.string.mng_fazione_politicaestera_titolo)+": ";
        // Foreign policy and temperament texts are read from resource keys built from the numeric
        // value; e.g. politica_estera 2 reads mng_fazione_politicaestera_2_titolo and
        // mng_fazione_politicaestera_2_descrizione.
        this.valoreCampo4 = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_politicaestera_"+String.valueOf(politica_estera)+"_titolo",context);
        this.aiutoCampo4 = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_politicaestera_"+String.valueOf(politica_estera)+"_descrizione",context);
        // Campo 5: Etichette SUL CAMPO + temperamento condottiero
        this.etiCampo5 = context.getString(R.string.mng_fazione_temperamento_titolo)+": ";
        this.valoreCampo5 = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_temperamento_"+String.valueOf(temperamento)+"_titolo",context);
        this.aiutoCampo5 = Utility.getValoreDaChiaveRisorsaFile("mng_fazione_temperamento_"+String.valueOf(temperamento)+"_descrizione",context);
        // Campo 6: Etichette SUL CAMPO + ambasciatore
        this.etiCampo6 = context.getString(R.string.mng_fazione_eti_ambasciatore)+": ";
        // An ambassador id of 0 means none is assigned: the field shows the "none" text and the
        // instructions instead of loading a character.
        if (this.ambasciatore==0)
        {
            this.valoreCampo6 = context.getString(R.string.mng_fazione_ag_ambasciatore_nessuno);// "Nessuno"
            this.aiutoCampo6 = context.getString(R.string.mng_fazione_ag_ambasciatore_istruzioni);
        }
        else
        {
            // A non-zero id loads the character for the full name and the ambassador record for
            // the bonus description.
            this.valoreCampo6 = (new Personaggio(this.ambasciatore,context)).nomeCompleto;
            this.aiutoCampo6 = (new Ambasciatore(this.ambasciatore,context)).descBonus;
        }
    }

}
