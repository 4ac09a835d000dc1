/*
 * Works out a city's defence figures from its current integrity and level plus the fortification
 * and masonry research. Everything is computed once in the constructor into public fields. It
 * yields the level cap, the full integrity for the current level, the reachable level, and the
 * turns and XP cost for upgrading and for repairing. Masonry research cuts the turn counts by a
 * percentage.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;

public class CittaDifese {

    public int integrita, livello, livelloMaxRaggiungibile, integritaMaxRaggiungibile,
            livelloRaggiungibile, turniAumentoLivello, costoXPAumentaLivello, turniRiparazione, costoXPRiparazione;

    public CittaDifese(int integrita, int livello, Context context) {
        this.integrita = integrita;
        this.livello = livello;

        Ricerca ricercaFortificazione = new Ricerca(tipoRicerca.ricerca_fortificazione, context);
        Ricerca ricercaMuratura = new Ricerca(tipoRicerca.ricerca_muratura, context);

        // Each fortification point raises the cap by one above the base level 1.
        livelloMaxRaggiungibile = (ricercaFortificazione.max_punti) + 1;
        // Full integrity is 100 at level 1 plus 50 per extra level, so level 3 gives 200.
        integritaMaxRaggiungibile = (50 * (this.livello -1))
                + 100;

        //Mi calcolo qual'e' il livello raggiungibile
        int livelliDaAumentare = 1 + (ricercaFortificazione.punteggio * ricercaFortificazione.modificatore) - this.livello;

        // livelliDaAumentare is 1 plus the fortification bonus minus the current level, so
        // punteggio 2 and modificatore 1 at level 1 reach level 3, and it can be zero or negative.
        this.livelloRaggiungibile = this.livello + livelliDaAumentare;

        this.turniAumentoLivello = livelliDaAumentare * Parametri.DIFESE_CITTA_TURNI_AUMENTO_PER_LIVELLO();
        //gestisco la ricerca
        this.turniAumentoLivello = this.turniAumentoLivello
                - (this.turniAumentoLivello * ricercaMuratura.modificatore * ricercaMuratura.punteggio / 100);

        // The upgrade cost uses the unreduced turns per level, so masonry research shortens the
        // upgrade but leaves its XP cost unchanged.
        this.costoXPAumentaLivello = livelliDaAumentare
                * Parametri.DIFESE_CITTA_TURNI_AUMENTO_PER_LIVELLO()
                * Parametri.DIFESE_CITTA_COSTO_POTENZIAMENTO_PER_TURNO();

        //mi calcolo quanto manca per riparare le difese
        int differenzaIntegrita = (50 * (this.livello-1))
                + 100 - this.integrita;
        // Rounded up so any remainder takes a full turn, so 150 missing points at 40 per turn
        // gives 4 turns.
        this.turniRiparazione = (differenzaIntegrita + Parametri.DIFESE_CITTA_PUNTI_RIPRISTINO_A_TURNO() - 1)
                / Parametri.DIFESE_CITTA_PUNTI_RIPRISTINO_A_TURNO();
        //gestisco la ricerca
        this.turniRiparazione = this.turniRiparazione
                - (this.turniRiparazione * ricercaMuratura.modificatore * ricercaMuratura.punteggio / 100);
        // Unlike the upgrade, the repair cost is based on the turn count already cut by masonry
        // research.
        this.costoXPRiparazione = this.turniRiparazione * Parametri.DIFESE_CITTA_COSTO_RIPRISTINO_PER_TURNO();
    }
}
