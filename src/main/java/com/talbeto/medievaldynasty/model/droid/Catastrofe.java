/*
 * Builds one disaster event and the lasting effect it applies. The constructor derives the image
 * key, title and description from the disaster type through resource lookups. It then starts the
 * effects text and calls generaModificatori. That method picks the penalty strength from the
 * stored difficulty setting and lists the penalised characteristics for the type. It appends each
 * penalty to the effects text, shortens the duration by the logistics talent, and packs everything
 * into an Effetto of kind aturni. The context must be set before generaModificatori runs, since
 * that method reads settings and resources through it.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class Catastrofe {

    /**
     * Drawable key built from the type's string form between "evento_" and "_semplice_small".
     */
    public String url_immagine;
    public String titolo;
    public String descrizione;
    public tipoCatastrofe tipo;
    public Effetto effetto;
    /**
     * Starts as the upper-cased quarter label plus ": ", and generaModificatori appends one "name
     * value; " chunk per penalty to it.
     */
    public String descrizioneEffetti;
    private Context context;

    /**
     * The order matters: context and tipo are assigned first and descrizioneEffetti gets its
     * header before generaModificatori, which reads all three and concatenates onto the header.
     */
    public Catastrofe(tipoCatastrofe tipo, Context context) {
        this.context = context;
        this.tipo = tipo;
        this.url_immagine = "evento_" + this.tipo + "_semplice_small";
        this.titolo = Utility.getValoreDaChiaveRisorsaFile(tipo + "_semplice_evento_titolo",context);
        this.descrizione = Utility.getValoreDaChiaveRisorsaFile(tipo + "_semplice_evento_descrizione",context);
        descrizioneEffetti =context.getString(R.string.caratteristica_trimestre).toUpperCase() + ": ";
        generaModificatori();
    }

    /**
     * Each call appends a fresh set of penalty texts to descrizioneEffetti and replaces effetto,
     * so a second call would list the penalties twice in the text.
     */
    public void generaModificatori() {

        ArrayList<InfluenzaCaratteristiche> listaIC = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<InfluenzaPercentuali> listaIP = new ArrayList<InfluenzaPercentuali>();
        // These starting values are overwritten by every branch of the difficulty check below, so
        // they never reach the switch.
        int tratto_minimo = -3;
        int tratto_max = -3;
        // The difficulty read here decides both penalty strengths used by the switch.
        int livelloGioco = appSettings.getset_integer(context, "LivelloDifficolta",1,false,0);

        // i modificatori peggiorano al crescere della difficolta
        if (livelloGioco == 0) {
            // Difficulty 0 gives -2 for the two-penalty disasters and -3 for the four-penalty
            // ones.
            tratto_minimo = -2;
            tratto_max = -3;
        } else {
            if (livelloGioco == 2) {
                // Difficulty 2 gives -4 and -5; any value other than 0 or 2 falls to the else
                // branch and gets -3 and -5.
                tratto_minimo = -4;
                tratto_max = -5;
            } else {
                tratto_minimo = -3;
                tratto_max = -5;
            }
        }


        // The first nine types hit four characteristics using tratto_max, and the rest hit two
        // using tratto_minimo; a type with no case leaves listaIC empty, so the text keeps only
        // its header.
        switch (tipo) {
            case terremoto:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.infrastrutture));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.commercio));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.cultura));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.scienza));
                break;
            case siccita:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.servi));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.vassalli));
                break;
            case alluvione:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.oro));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.cibo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.pietra));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.ferro));
                break;
            case peste:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.servi));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.esercito));
                break;
            case eruzione:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.fazioni));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.vassalli));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.chiesa));
                break;
            case valanga:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.chiesa));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.vassalli));
                break;
            case incendio:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.infrastrutture));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.commercio));
                break;
            case tornado:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.chiesa));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.cultura));
                break;
            case scissione:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.esercito));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.ferro));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.vassalli));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_max), 0, tipoCaratteristica.nobilta));
                break;
            case invernorigido:
                // From here on, the milder tratto_minimo strength applies.
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.fazioni));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.cibo));
                break;
            case rivolte:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.servi));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.popolo));
                break;
            case vichinghi:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.commercio));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.infrastrutture));
                break;
            case robinhood:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.nobilta));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.oro));
                break;
            case streghe:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.popolo));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.cultura));
                break;
            case interdizione:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.chiesa));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.fazioni));
                break;
            case barbari:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.vassalli));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.barbari));
                break;
            case spiritimalvagi:
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.pietra));
                listaIC.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(tratto_minimo), 0, tipoCaratteristica.ferro));
                break;
        }

        //scrivo la descrizione degli effetti
        for (InfluenzaCaratteristiche ic : listaIC) {
            // Negative values already print their own minus sign through String.valueOf, so only
            // positive ones need an explicit "+"; zero gets no sign.
            String prefisso = "";
            if (ic.modificatore > 0){
                prefisso = "+";
            }

            // For a modifier of -3 on cultura this appends the resolved characteristic title, then
            // " -3; ".
            descrizioneEffetti +=
                    Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + ic.tipoCar + "_titolo",context)
                            + " " + prefisso + String.valueOf(ic.modificatore) + "; ";
        }

        // Base length of the effect in quarters, before any talent reduction.
        int durata = Parametri.NUM_TRIMESTRI_CATASTROFI();

        //gestisco il talento
        Talento talento = new Talento(tipoTalento.talento_logistica,context);
        // The reduction is punteggio times modificatore, so with a base of 4, punteggio 1 and
        // modificatore 2 the duration becomes 2; no floor is applied here.
        if (talento.punteggio > 0){
            durata = durata - (talento.punteggio * talento.modificatore);
        }

        // listaIP is passed still empty, because no branch above adds percentage influences.
        effetto = new Effetto(String.valueOf(tipo), titolo, descrizione,
                url_immagine,
                durata,
                listaIC, listaIP, tipoEffetto.aturni);
    }
}
