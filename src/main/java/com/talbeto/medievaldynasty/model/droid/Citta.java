/*
 * Turns the stored record of one city into the fields of a management card. The constructor copies
 * every value from DatiCitta and then calls generaDescrizioniCarta. That method caps the level and
 * resets an out-of-range state, and only the state reset is written back to the database. It then
 * fills the title, images, top and bottom labels, and six label, value and help triples. Whether
 * fazione is 0 splits the card: 0 shows the dynasty's heraldry, surname and mayor, while other
 * values show the faction's crest and name, spy details and spy slot.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.Locale;

public class Citta extends ElementoGestionale{

    public int Id_citta;
    public int storica;
    public int obiettivo;
    public int spia;
    public int livello;
    public int ordine;
    public int regione;
    public int difese_integrita;
    public int difese_livello;
    public int fazione;
    public int influenza;
    public int stato;
    public int sindaco;
    public int pianoaccumulo;
    public int danni_assedio_per_turno;
    public String tipologia;
    public String nome;

    /**
     * generaDescrizioniCarta must come last, since it reads every field copied above and the
     * context stored by the superclass constructor.
     */
    public Citta(DatiCitta citta,Context context) {
        super(context);
        this.Id_citta = citta.Id;
        this.nome = citta.nome;
        this.livello = citta.livello;
        this.ordine = citta.ordine;
        this.sindaco = citta.sindaco;
        this.storica = citta.storica;
        this.obiettivo = citta.obiettivo;
        this.spia = citta.spia;
        this.tipologia = citta.tipologia;
        this.regione = citta.regione;
        this.fazione = citta.fazione;
        this.influenza = citta.influenza;
        this.difese_integrita = citta.difese_integrita;
        this.difese_livello = citta.difese_livello;
        this.stato = citta.stato;
        this.pianoaccumulo = citta.pianoaccumulo;
        this.danni_assedio_per_turno = citta.danni_assedio_per_turno;
        generaDescrizioniCarta();
    }

    @Override
    public tipoElementoGestionale setTipo() {
        return tipoElementoGestionale.citta;
    }

    @Override
    public void generaDescrizioniCarta() {

        // ID is set first because the slot count further down queries buildings by this.ID.
        ID = this.Id_citta;
        etiSuperiore = DatiRegione.getNomeRegione(this.regione,context).toUpperCase();
        // The cap changes only this in-memory copy; nothing here writes the level back.
        if (livello > Parametri.CITTA_DIMENSIONE_MAX_LIVELLO()) {
            livello = Parametri.CITTA_DIMENSIONE_MAX_LIVELLO();
        }

        // A state outside the range from CITTA_STATO_PROD_VUOTA to CITTA_STATO_RIBELLATA is
        // replaced by the empty-production state and saved, so later loads read a valid value.
        if (stato < Parametri.CITTA_STATO_PROD_VUOTA() || stato > Parametri.CITTA_STATO_RIBELLATA()) {
            stato = Parametri.CITTA_STATO_PROD_VUOTA();
            new DataBaseBOT(context).aggiornaStatoCitta(Id_citta,stato);
        }

        // The state number picks both the small right image, such as "statocitta_3", and its
        // description text.
        url_immagine_small_rigth = "statocitta_" + String.valueOf(stato);
        descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_citta_stato_" + String.valueOf(stato),context);

        //se sotto assedio contaggio i turni
        if (stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || danni_assedio_per_turno > 0) {
            // The siege lookup supplies the turn count that replaces the "_NUM_" placeholder in
            // the state text.
            BattagliaAssedioCitta battagliaAssedioCitta = new BattagliaAssedioCitta(Id_citta, regione,context);
            descrizione = descrizione.replace("_NUM_", String.valueOf(battagliaAssedioCitta.turniAssedio));
        }

        // For faction cities the state text built above is discarded and replaced by the opponent
        // text, with the siege turns appended again below.
        if (fazione != 0) {
            descrizione = context.getString(R.string.mng_citta_desc_avversario).
                    replace("_NOME_",
                    Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_"
                            + String.valueOf(fazione).toUpperCase(),context));
            //se ho la spia verifico se e' attiva
            if (spia != 0) {

                // The spy's assignment is fetched, and a codice_missione of -1 selects the first
                // spy status string while any other value selects the second.
                DatiPersonaggioIncarichi datiPersonaggioIncarichi =
                        DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(spia,
                                4,context);

                if (datiPersonaggioIncarichi.codice_missione == -1) {
                    descrizione += " " + context.getString(R.string.mng_spia_citta_stato_0);
                } else {
                    descrizione += " " + context.getString(R.string.mng_spia_citta_stato_1);
                }
            }

            //se sotto assedio contaggio i turni
            if (stato == Parametri.CITTA_STATO_SOTTO_ASSEDIO() || danni_assedio_per_turno > 0) {
                BattagliaAssedioCitta battagliaAssedioCitta = new BattagliaAssedioCitta(Id_citta, regione, context);
                descrizione += " " + context.getString(R.string.mng_citta_stato_2).replace("_NUM_", String.valueOf(battagliaAssedioCitta.turniAssedio));
            }

        }


        if (fazione != 0) {
            // Faction cities show the faction crest, and the player's cities show the dynasty
            // heraldry number from settings, defaulting to 0.
            url_immagine_small_left = "fazione_" + DatiFazione.getStemmaFazione(fazione, context);
        } else {
            url_immagine_small_left = "araldica_" + String.valueOf(
                    appSettings.getset_integer(context,"Dinastia_Araldica", 0,false,0));
        }
        titolo = nome;
        // Target cities get a star in brackets after the name.
        if (obiettivo == 1) {
            titolo += "(\u2b50)";
        }
        url_immagine = "citta_livello_" + String.valueOf(livello);
        etiCampo1 = context.getString(R.string.mng_citta_eti_ordine_pubblico) + ": ";
        // "%02d" pads to two digits, so an order of 7 shows as "07 %".
        valoreCampo1 = String.format(Locale.US, "%02d", ordine) + " %";
        aiutoCampo1 = context.getString(R.string.mng_citta_ordine_pubblico_spiegazione);

        etiCampo2 = context.getString(R.string.mng_citta_eti_influenza) + ": ";
        valoreCampo2 = String.format(Locale.US, "%02d", influenza) + " %";
        aiutoCampo2 = context.getString(R.string.mng_citta_influenza_spiegazione);

        etiCampo3 = context.getString(R.string.mng_citta_eti_difese) + ": ";
        valoreCampo3 = String.format(Locale.US, "%02d", difese_integrita) + " %";
        aiutoCampo3 = context.getString(R.string.mng_citta_ag_difese_istruzioni);
        if (fazione != 0) {
            etiInferiore = Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_descrizione_"
                    + String.valueOf(fazione),context).toUpperCase();
        } else {
            etiInferiore = context.getString(R.string.mng_evs_impero_etichetta).toUpperCase()
                    + " " + appSettings.getset_stringa(context,"Dinastia_Cognome", "",
                    false,"");
        }
        etiCampo4 = context.getString(R.string.mng_regione_citta_ordina_0) + ": ";
        // The value reads as level over a fixed 5, followed by the level's name, for example "3/5
        // [name]".
        valoreCampo4 = String.valueOf(livello) + "/5 [" +
                Utility.getValoreDaChiaveRisorsaFile("mng_citta_livello_"
                        + String.valueOf(livello),context) + "]";
        aiutoCampo4 = context.getString(R.string.mng_citta_dimensione_spiegazione)
                .replace("_NUM_",
                        String.valueOf(Parametri.CITTA_SOSTENTAMENTO_ESERCITO_PER_LIVELLO()));

        int slotOccupati = DatiCittaEdifici.getListaSlotByCitta(this.ID,context).size();
        // The capacity is one slot plus a fixed number per level, so level 3 at 2 slots per level
        // gives 7.
        int slotDisponibili = livello * Parametri.CITTA_NUM_SLOT_PER_LIVELLO() + 1;

        etiCampo5 = context.getString(R.string.mng_citta_eti_miglioramenti) + ": ";
        valoreCampo5 = String.valueOf(slotOccupati) + "/" + String.valueOf(slotDisponibili);
        aiutoCampo5 = context.getString(R.string.mng_citta_miglioramenti_spiegazione);

        // The sixth field shows the mayor for the dynasty's own cities and the spy for faction
        // cities, with instructions when the slot is empty.
        if (fazione == 0) {
            etiCampo6 = context.getString(R.string.mng_loc_citta_eti_sindaco) + ": ";
            if (this.sindaco != 0) {
                valoreCampo6 = new Personaggio(sindaco,context).nomeCompleto;
                aiutoCampo6 = new Sindaco(sindaco,context).descBonus;
            } else {
                valoreCampo6 = context.getString(R.string.mng_citta_ag_sindaco_nessuno);
                aiutoCampo6 = context.getString(R.string.mng_loc_citta_ag_sindaco_istruzioni);
            }
        } else {
            etiCampo6 = context.getString(R.string.mgn_spia_eti) + ": ";
            if (this.spia != 0) {
                valoreCampo6 = new Personaggio(spia,context).nomeCompleto;
                aiutoCampo6 = new Spia(spia,context).descBonus;
            } else {
                valoreCampo6 = context.getString(R.string.mng_ag_spia_nessuna);
                aiutoCampo6 = context.getString(R.string.mng_ag_spia_istruzioni);
            }
        }
    }
}
