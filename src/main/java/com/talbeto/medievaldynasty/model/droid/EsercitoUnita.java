/*
 * Describes one military unit type as a UnitaGestionale card. The unit code picks a fixed profile:
 * attack, defense, range, speed, cost, build turns, unit type and siege engines. The unit type
 * then selects target, terrain and climate coefficients from EsercitoUnitaCoefficienti. The
 * database constructor loads level, health and state for a saved unit, or uses defaults when none
 * exists. It then fills titles, the profile, the optional texts and the card's turn and XP cost,
 * in that order. The short constructor only sets defaults and the profile, without text.
 * Coefficients are shown as arrow strings in the report text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.Locale;
import java.util.Map;

public class EsercitoUnita extends UnitaGestionale {

    /**
     * Id of the general attached to the unit; 0 means none, which removes the general's turn bonus
     * in generaDescrizioniCarta.
     */
    int id_generale;
    DatiEsercitoUnita dati;

    public String nome;
    public tipoUnitaMilitare tipoUMil;
    public int unitàBase;
    public int unitàBonusLivello;
    public int turniRealizzazione;
    public int attacco;
    public int difesa;
    public int gittata;
    public int velocita;
    public int unitaMeccanicaBase;
    public int unitaMeccanicaBonusLivello;
    public EsercitoUnitaCoefficienti datiCoefficienti;

    // costruttore dati salvati in DB
    public EsercitoUnita(int id_esercito, int codice, int id_generale, int id_unita, boolean generaDescrizioni, Context context){
        super(id_esercito, generaDescrizioni, context);
        this.id_unita = id_unita;
        this.id_generale = id_generale;
        this.codice = codice;
        // An id_unita of 0 means there is no saved record, so defaults apply: level 1, full health
        // 100 and the active state from Parametri.
        if (this.id_unita == 0){
            this.livello = 1;
            this.ripristino = 100;
            this.stato = Parametri.UNITA_STATO_ATTIVA();
        } else {
            // For a saved unit, level, health and state come from the stored record, and the level
            // cap comes from Parametri.
            this.dati = DatiEsercitoUnita.getDatiUnitaEsercito(id_esercito, this.id_unita,context);
            this.livello = dati.livello;
            this.livelloMax = Parametri.ESERCITO_UNITA_LIVELLO_MAX();
            this.ripristino = dati.salute;
            this.stato = dati.stato;
        }
        inizializzaDati();
        inizializzaEffettiUnita(true);
        if (generaDescrizioni) { generaDescrizioniCarta(); }

    }

    /**
     * Builds the profile only, for showing a unit type that has not been recruited. It skips
     * titles and descriptive texts, so titolo and descrizione are not set here.
     */
    public EsercitoUnita(int codice, Context context) {
        super(context);
        this.codice = codice;
        // imposta altri attributi
        this.livello = 1;
        this.ripristino = 100;
        this.stato = Parametri.UNITA_STATO_ATTIVA();
        inizializzaEffettiUnita(false);
    }

    @Override
    public tipoElementoGestionale setTipo() {
        this.tipo = tipoElementoGestionale.esercito;
        return this.tipo;
    }

    private void inizializzaDati() {
        // inizializza nome ed immagine
        this.titolo = Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_" + String.valueOf(codice) + "_titolo",context);
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_" + String.valueOf(codice) + "_descrizione",context);
        this.url_immagine = "esercito_unita_" + String.valueOf(codice);
    }


    @Override
    public void generaDescrizioniCarta(){
        // calcola turni e costo acceleraz.
        int bonusP;
        if (this.id_generale == 0){
            bonusP = 0;
        } else {
            Generale g = new Generale(this.id_generale,context);
            bonusP = g.bonusPercTurniUnita;
        }
        this.turniStandard = this.turniRealizzazione;
        this.turniBonusFunzionario = this.turniStandard * bonusP / 100;
        Ricerca r = new Ricerca(tipoRicerca.ricerca_addrapido, context);
        this.turniBonusTecnologia = this.turniStandard * r.modificatore * r.punteggio / 100;
        this.turniTotali = this.turniStandard - this.turniBonusFunzionario - this.turniBonusTecnologia;
        this.descTurni = String.valueOf(this.turniTotali) + " " + context.getString(R.string.mng_unita_turni_eti);
        // This overwrites the profile cost set by inizializzaEffettiUnita. The detailed texts are
        // built earlier in the constructor, so they show the profile value, while the field
        // afterwards holds the XP cost.
        this.costo = this.turniTotali * Parametri.UNITA_COSTO_XP_PER_TURNO();
        this.descCosto = String.valueOf(this.costo) + " XP";
    }


    /**
     * Sets the stat profile for codes 1 to 10, grouped in pairs by unit type. Codes 1–2 are heavy
     * (type 1), 3–4 ranged (2), 5–6 light (3), 7–8 fast (4) and 9–10 artillery (5). Every unit has
     * 100 base soldiers plus 100 per level. Only artillery adds siege engines.
     */
    private void inizializzaEffettiUnita(boolean generaDescrizioni) {
        this.unitàBase = 100;
        this.unitàBonusLivello = 100;
        this.unitaMeccanicaBase = 0;
        this.unitaMeccanicaBonusLivello = 0;
        switch (this.codice){
            case 1:
                this.tipoUMil = tipoUnitaMilitare.unita_pesante;
                this.codiceTipoUnita = 1;
                this.turniRealizzazione = 8;
                this.attacco = 7;
                this.difesa = 6;
                this.velocita = 5;
                this.gittata = 1;
                this.costo = 4;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 2:
                this.tipoUMil = tipoUnitaMilitare.unita_pesante;
                this.codiceTipoUnita = 1;
                this.turniRealizzazione = 10;
                this.attacco = 9;
                this.difesa = 7;
                this.gittata = 1;
                this.velocita = 4;
                this.costo = 8;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 3:
                this.tipoUMil = tipoUnitaMilitare.unita_distanza;
                this.codiceTipoUnita = 2;
                this.turniRealizzazione = 6;
                this.attacco = 5;
                this.difesa = 4;
                this.gittata = 7;
                this.velocita = 8;
                this.costo = 3;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 4:
                this.tipoUMil = tipoUnitaMilitare.unita_distanza;
                this.codiceTipoUnita = 2;
                this.turniRealizzazione = 8;
                this.attacco = 7;
                this.difesa = 5;
                this.gittata = 5;
                this.velocita = 6;
                this.costo = 4;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 5:
                this.tipoUMil = tipoUnitaMilitare.unita_leggera;
                this.codiceTipoUnita = 3;
                this.turniRealizzazione = 6;
                this.attacco = 5;
                this.difesa = 7;
                this.gittata = 1;
                this.velocita = 6;
                this.costo = 3;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 6:
                this.tipoUMil = tipoUnitaMilitare.unita_leggera;
                this.codiceTipoUnita = 3;
                this.turniRealizzazione = 8;
                this.attacco = 6;
                this.difesa = 9;
                this.gittata = 1;
                this.velocita = 5;
                this.costo = 6;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 7:
                this.tipoUMil = tipoUnitaMilitare.unita_veloce;
                this.codiceTipoUnita = 4;
                this.turniRealizzazione = 10;
                this.attacco = 7;
                this.difesa = 5;
                this.gittata = 3;
                this.velocita = 10;
                this.costo = 7;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 8:
                this.tipoUMil = tipoUnitaMilitare.unita_veloce;
                this.codiceTipoUnita = 4;
                this.turniRealizzazione = 12;
                this.attacco = 8;
                this.difesa = 8;
                this.gittata = 1;
                this.velocita = 9;
                this.costo = 10;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase));
                break;
            case 9:
                // Artillery brings 20 siege engines at base and 20 more per level. Its explanation
                // text uses a separate key that also fills _NUM2_ with the engine count.
                this.unitaMeccanicaBase = 20;
                this.unitaMeccanicaBonusLivello = 20;
                this.tipoUMil = tipoUnitaMilitare.unita_artiglieria;
                this.codiceTipoUnita = 5;
                this.turniRealizzazione = 14;
                this.attacco = 8;
                this.difesa = 4;
                this.gittata = 8;
                this.velocita = 3;
                this.costo = 7;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_artiglieria_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase)).replace("_NUM2_", String.valueOf(unitaMeccanicaBase));
                break;
            case 10:
                this.unitaMeccanicaBase = 10;
                this.unitaMeccanicaBonusLivello = 10;
                this.tipoUMil = tipoUnitaMilitare.unita_artiglieria;
                this.codiceTipoUnita = 5;
                this.turniRealizzazione = 16;
                this.attacco = 10;
                this.difesa = 4;
                this.gittata = 10;
                this.velocita = 2;
                this.costo = 10;
                // spiegazione costo:
                this.spiegazione = Utility.getValoreDaChiaveRisorsaFile("mng_esercito_unita_arruola_terra_artiglieria_spiegazione",context).replace("_NUM1_", String.valueOf(unitàBase)).replace("_NUM2_", String.valueOf(unitaMeccanicaBase));
                break;
        }
        // The coefficient tables depend on tipoUMil, so they can only be built after the switch
        // has set it.
        datiCoefficienti = new EsercitoUnitaCoefficienti(this.tipoUMil);
        // inizializza descrizione tipologia of unità:
        this.tipologia = Utility.getValoreDaChiaveRisorsaFile("mng_unita_esercito_tipo_" + String.valueOf(this.codiceTipoUnita),context);
        // The report reads titolo, so this branch relies on inizializzaDati having run first, as
        // it does in the database constructor.
        if (generaDescrizioni) {
            // genera descrizione dettaglio
            this.spiegazioneDettagliata = generaDescrizioneDettagliata();
            // genera rapporto dettagliato:
            this.rapportoDettagliato = generaDescrizioneRapporto();
        }
    }

    /**
     * Builds the card's detail text in sections separated by blank lines: formation, an optional
     * health line, then the stats list with the stat explanation. The formation gives soldiers
     * plus the per-level bonus. Siege engines are appended only when the unit has any, so only
     * codes 9 and 10 show them.
     */
    public String generaDescrizioneDettagliata() {
        String eti_soldati = context.getString(R.string.mng_esercito_eti_soldati);
        String eti_armiassedio = context.getString(R.string.mng_esercito_eti_armiassedio);
        String desc_unitamecc = "";
        if (this.unitaMeccanicaBase > 0) {
            desc_unitamecc = String.valueOf(this.unitaMeccanicaBase) + " " + eti_armiassedio + " " + context.getString(R.string.mng_esercito_formazione_desc).replace("_NUM2_",String.valueOf(this.unitaMeccanicaBonusLivello));
        }
        String desc = context.getString(R.string.mng_esercito_formazione_eti).toUpperCase() + ": " + String.valueOf(this.unitàBase) + " " + eti_soldati + " " + context.getString(R.string.mng_esercito_formazione_desc).replace("_NUM2_",String.valueOf(this.unitàBonusLivello));
        if (!desc_unitamecc.equals("")){
            desc += ", " + desc_unitamecc;
        }
        desc+="\n\n";
        // Health appears only when the state is not 1. The format %02d with Locale.US pads single
        // digits, so 5 prints as "05", while 100 stays "100".
        if (this.stato != 1) {
            desc += context.getString(R.string.mng_esercito_eti_salute).toUpperCase() + " (" +
                    String.format(Locale.US, "%02d", this.ripristino) + "%) ";
            desc += "\n\n";
        }
        desc += context.getString(R.string.mng_esercito_caratteristiche_eti).toUpperCase();
        desc += "\n" + context.getString(R.string.mng_esercito_caratteristiche_valori);
        desc += "\n- " + context.getString(R.string.mng_esercito_caratteristica_attacco).toUpperCase() + ": " + String.valueOf(this.attacco);
        desc += "\n- " + context.getString(R.string.mng_esercito_caratteristica_gittata).toUpperCase() + ": " + String.valueOf(this.gittata);
        desc += "\n- " + context.getString(R.string.mng_esercito_caratteristica_difesa).toUpperCase() + ": " + String.valueOf(this.difesa);
        desc += "\n- " + context.getString(R.string.mng_esercito_caratteristica_velocita).toUpperCase() + ": " + String.valueOf(this.velocita);
        desc += "\n- " + context.getString(R.string.mng_esercito_caratteristica_costo).toUpperCase() + ": " + String.valueOf(this.costo);
        desc += "\n\n" + context.getString(R.string.mng_esercito_caratteristiche_desc);
        return desc;
    }

    /**
     * Builds the report text: uppercase title, description, inline stats, then strength against
     * each target, terrain and climate. Each entry is a resource label followed by its arrow
     * rendering. Entries follow HashMap iteration order, not necessarily key order.
     */
    public String generaDescrizioneRapporto(){
        String desc = "";
        desc = this.titolo.toUpperCase() + "\n";
        desc += this.descrizione;
        desc+="\n\n" + context.getString(R.string.mng_esercito_caratteristiche_unita_eti).toUpperCase() + "\n";
        desc+= context.getString(R.string.mng_esercito_caratteristiche_valori) + "\n";
        desc+=context.getString(R.string.mng_esercito_caratteristica_attacco) + " " + String.valueOf(this.attacco) + ", ";
        desc+=context.getString(R.string.mng_esercito_caratteristica_gittata) + " " + String.valueOf(this.gittata) + ", ";
        desc+=context.getString(R.string.mng_esercito_caratteristica_difesa) + " " + String.valueOf(this.difesa) + ", ";
        desc+=context.getString(R.string.mng_esercito_caratteristica_velocita) + " " + String.valueOf(this.velocita) + ", ";
        desc+=context.getString(R.string.mng_esercito_caratteristica_costo) + " " + String.valueOf(this.costo);
        // genera rapporto di forza
        desc+="\n\n" + context.getString(R.string.mng_unita_esercito_rapporto_forza_eti).toUpperCase() + "\n";
        desc+=context.getString(R.string.mng_unita_esercito_rapporto_forza_desc) + "\n";
        for (Map.Entry<Integer, Integer> entry : this.datiCoefficienti.coeffControBersaglio.entrySet()) {
            // Target keys are labelled with unit title keys, so key 2 reads
            // mng_loc_esercito_unita_2_titolo.
            desc+=Utility.getValoreDaChiaveRisorsaFile("mng_loc_esercito_unita_" + entry.getKey() + "_titolo",context) + " " + getRappresentazioneGraficaTestuale(entry.getValue()) + "; ";
        }
        // segnala terreno:
        if (this.codice < 20){
            desc+="\n\n" + context.getString(R.string.mng_unita_esercito_terreno_eti).toUpperCase() + "\n";
            desc+=context.getString(R.string.mng_unita_esercito_terreno_desc) + "\n";
            for (Map.Entry<Integer, Integer> entry : this.datiCoefficienti.coeffTipoTerreno.entrySet()) {
                desc+=Utility.getValoreDaChiaveRisorsaFile("mng_esercito_terreno_" + entry.getKey() + "_titolo",context) + " " + getRappresentazioneGraficaTestuale(entry.getValue()) + "; ";
            }
        }
        // segnala clima:
        desc+="\n\n" + context.getString(R.string.mng_unita_esercito_clima_eti).toUpperCase() + "\n";
        desc+=context.getString(R.string.mng_unita_esercito_clima_desc) + "\n";
        for (Map.Entry<Integer, Integer> entry : this.datiCoefficienti.coeffClima.entrySet()) {
            desc+=Utility.getValoreDaChiaveRisorsaFile("mng_esercito_clima_" + entry.getKey() + "_titolo",context) + " " + getRappresentazioneGraficaTestuale(entry.getValue()) + "; ";
        }
        return desc;
    }

    /**
     * Turns a coefficient into arrows in parentheses. Values 1 to 6 give that many up triangles
     * and -1 to -6 give that many down triangles, so 3 gives "(▲▲▲)" and -2 gives "(▼▼)". Zero and
     * anything beyond ±6 give "(-)".
     */
    public String getRappresentazioneGraficaTestuale(int valore){
        String desc = "";
        if (valore > 0){
            // numeri positivi:
            if (valore == 1)      { desc = "(▲)"; }
            else if (valore == 2) { desc = "(▲▲)"; }
            else if (valore == 3) { desc = "(▲▲▲)"; }
            else if (valore == 4) { desc = "(▲▲▲▲)"; }
            else if (valore == 5) { desc = "(▲▲▲▲▲)"; }
            else if (valore == 6) { desc = "(▲▲▲▲▲▲)"; }
            else                  { desc = "(-)"; }
        } else {
            // numeri <= 0:
            if (valore == -1)      { desc = "(▼)"; }
            else if (valore == -2) { desc = "(▼▼)"; }
            else if (valore == -3) { desc = "(▼▼▼)"; }
            else if (valore == -4) { desc = "(▼▼▼▼)"; }
            else if (valore == -5) { desc = "(▼▼▼▼▼)"; }
            else if (valore == -6) { desc = "(▼▼▼▼▼▼)"; }
            else                   { desc = "(-)"; }
        }
        return desc;
    }

}
