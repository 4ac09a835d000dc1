/*
 * Runs per-turn upkeep for AI factions as soon as it is constructed. It reads the current act
 * number and runs the database's defence repair, its normalisation of maximum city defence and
 * level values, and its restoring of conquest and influence points. It then checks rebellions,
 * defections and defeated factions, in that order. The results are left in listaDefezioniCitta,
 * idFazNemicaCultura and listaFazioniSconfitte for the caller to read after construction.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;
import java.util.List;

public class FazioneAIAzioniVarie {

    Context context;
    DataBaseBOT db;
    int numAtto;

    public ArrayList<DatiCitta> listaDefezioniCitta;
    /**
     * Stays 0 when the second defection query finds no city.
     */
    public int idFazNemicaCultura;
    public ArrayList<DatiFazione> listaFazioniSconfitte;

    public FazioneAIAzioniVarie(Context context)
    {
        this.context = context;
        db = new DataBaseBOT(this.context);
        // numAtto is read once here and reused by every check below, so all queries in one
        // instance use the same act.
        this.numAtto = DatiParametri.getValoreParametro(tipoParametro.atto,context);

        db.riparaDifeseCittaFazioniNonAssediate(5);
        db.normalizzaMassimoValoreDifeseCitta();
        db.normalizzaMassimoValoreLivelloCitta();
        db.ripristinaPuntiConquistaInfluenza(this.numAtto,context);

        // VERIFICA RIBELLIONI CITTA (relative campagnie militari)
        verificaRibellioniCitta();

        // VERIFICA DEFEZIONI CITTA DA FAZIONI OSTILI
        idFazNemicaCultura = verificaDefezioniCitta();

        // VERIFICA FAZIONI SCONFITTE
        verificaFazioniSconfitte();
    }

    /**
     * Keeps each faction from the act's list whose percCittaControllate is exactly 0. The list is
     * rebuilt on every call.
     */
    public void verificaFazioniSconfitte()
    {
        // controllo per ogni fazione se la percentuale di controllo e' uguale a 0
        listaFazioniSconfitte = new ArrayList<>();
        Atto atto = new Atto(numAtto,context);
        ArrayList<DatiFazione> listaFazioni = DatiFazione.getFazioneByPiuBassaPercentualeControllo(atto,context);
        for (DatiFazione fazione : listaFazioni)
        {
            if (fazione.percCittaControllate==0)
                listaFazioniSconfitte.add(fazione);
        }
    }

    public void verificaRibellioniCitta()
    {
        // Rebellions are activated in the database first, so the query below sees the newly
        // rebelled cities.
        db.attivaRibellioneCitta();
        //controllo citta sotto assedio di ribelli
        List<DatiCitta> listaCittaRibelli = DatiCitta.getListaCittaRibellate(numAtto,context);
        // The number of faction 99's armies is read once before the loop and passed unchanged for
        // every city.
        List<DatiEsercito> eserciti99 = DatiEsercito.getDatiEsercitoByFazione(99,context);
        for (DatiCitta citta : listaCittaRibelli)
        {
            // crea armate ribelli che assediano ogni citta sede di ribelli
            Esercito.creaEsercitoRibelliEdImpostaAssedio((citta.livello + 1), 1, citta, eserciti99.size(),context);
            // imposta a sotto assedio la citta colpita
            db.aggiornaStatoCitta(citta.Id, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
            // calcola il danno del primo combattimento di assedio
            BattagliaAssedioCitta battaglia = new BattagliaAssedioCitta(citta.Id,citta.regione,context);
            // For each rebelled city, an army is created with livello + 1 as its first argument
            // and the city is marked as besieged. The first siege battle's per-turn defence damage
            // is then computed and stored; the city is marked before that battle is built.
            db.aggiornaDannoDifesePerTurno(citta.Id, battaglia.danniDifesePerTurno);
        }
    }

    /**
     * Collects cities from two queries, flag true then flag false, into listaDefezioniCitta. Only
     * when the false query returns cities does it look up the faction with the lowest cultural
     * influence for the act; otherwise it returns 0.
     */
    public int verificaDefezioniCitta()
    {
        listaDefezioniCitta = new ArrayList<>();
        ArrayList<DatiCitta> cittaPronteDefezionare = DatiCitta.getListaCittaNonAssediateCheDefezionano(true,numAtto,context);
        listaDefezioniCitta.addAll(cittaPronteDefezionare);
        cittaPronteDefezionare = DatiCitta.getListaCittaNonAssediateCheDefezionano(false,numAtto,context);
        int idFazioneNemicoCulturale = 0;
        if (cittaPronteDefezionare.size()>0)
        {
            listaDefezioniCitta.addAll(cittaPronteDefezionare);

            Atto atto = new Atto(numAtto,context);
            idFazioneNemicoCulturale = DatiFazione.getFazioneByPiuBassaInfluenzaCulturale(atto,context);
        }
        return idFazioneNemicoCulturale;
    }

}
