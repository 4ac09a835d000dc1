/*
 * Prepares a city siege from stored data. It loads the city and takes the first besieging army and
 * the first defending army, using regional defenders or else the city garrison. It then flags
 * whether both sides exist and whether faction 0 is involved, and estimates per-turn damage to the
 * defences and how many turns they last. All work runs once in the constructor, and callers read
 * the public fields afterwards.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class BattagliaAssedioCitta {
    Context context;
    public DatiCitta dc;
    ArrayList<DatiEsercito> esercitiDifensori;
    ArrayList<DatiEsercito> esercitiAssedianti;
    public int idEsercitoDifesa;
    public int idEsercitoAttacco;
    public int idFazioneDifesa;
    public int idFazioneAttacco;
    public int turniAssedio;
    public int danniDifesePerTurno;
    public boolean battagliaGiocatore;
    public boolean attivazioneBattaglia;


    public BattagliaAssedioCitta(int idCitta, int idRegione, Context context) {
        int indiceFazioneDifesa;

        this.context = context;
        attivazioneBattaglia = false;
        // Defaults are set before the try block, so if any lookup throws, the object keeps -1 ids,
        // zero turns and an inactive battle.
        turniAssedio = 0;
        idEsercitoDifesa = -1;
        idEsercitoAttacco = -1;
        idFazioneDifesa = -1;
        idFazioneAttacco = -1;
        danniDifesePerTurno = 0;
        battagliaGiocatore = false;
        EsercitoUnita eu;

        try {
            dc = DatiCitta.getCittaByID(idCitta, context);
            indiceFazioneDifesa = dc.fazione;

            // Attackers are read first because the attacking faction id is passed to the regional
            // defender query. With no besiegers that id is still -1.
            esercitiAssedianti = DatiEsercito.getEsercitiAssedianti(idCitta, context);
            if (esercitiAssedianti.size() > 0) {
                idEsercitoAttacco = esercitiAssedianti.get(0).Id;
                idFazioneAttacco = esercitiAssedianti.get(0).fazione;
            }

            esercitiDifensori = DatiEsercito.getEsercitiDifensoriRegione(idRegione, indiceFazioneDifesa, idFazioneAttacco, context);
            if (esercitiDifensori.size() == 0) {
                esercitiDifensori = DatiEsercito.getEsercitiDifensoriCitta(idCitta, context);
            }
            if (esercitiDifensori.size() > 0) {
                idEsercitoDifesa = esercitiDifensori.get(0).Id;
                idFazioneDifesa = esercitiDifensori.get(0).fazione;
            }


            // The battle becomes active only when both the attacking and defending ids were found.
            if (idFazioneAttacco != -1 && idEsercitoAttacco != -1 && idEsercitoDifesa != -1 && idFazioneDifesa != -1) {
                attivazioneBattaglia = true;
            }

            if (idFazioneAttacco == 0 || idFazioneDifesa == 0) {
                battagliaGiocatore = true;
            }


            int forzaMediaAssedio = 0;

            int conto = 0;
            for (DatiEsercito de : esercitiAssedianti) {
                ArrayList<DatiEsercitoUnita> lista = DatiEsercitoUnita.getDatiUnitaEsercitoByEsercito(de.Id, de.fazione, context);
                for (DatiEsercitoUnita du : lista) {
                    eu = new EsercitoUnita(du.codice, context);
                    // Units of type 5 add their attack value to the siege strength, and every
                    // other unit adds 1.
                    forzaMediaAssedio = forzaMediaAssedio + ((eu.codiceTipoUnita == 5) ? eu.attacco : 1);
                    conto++;
                }
            }
            int puntiDifesa = dc.difese_integrita;


            if (conto > 0) {
                // Damage is at least 1, so the division below never divides by zero. Example: 4
                // units, one of type 5 with attack 8, give strength 11 and damage (4 + 11) / 3 =
                // 5, so an integrity of 50 lasts 50 / 5 = 10 turns.
                danniDifesePerTurno = Math.max(1, (conto + forzaMediaAssedio) / 3);
                turniAssedio = puntiDifesa / danniDifesePerTurno;
            }
        } catch (Exception e) {
        }
    }
}
