/*
 * Builds an automatic game event from one characteristic's current score (valoreCar), sorting it
 * into bands against the thresholds in Parametri. The bands are: at or below the minimum (zero);
 * above the minimum up to the negative-alert level (low); at or above the positive-alert level
 * (high); anything else (middle). Each presentation method repeats these tests to pick title,
 * description, image, soundtrack and choices. getScene builds exactly one Scena whose choices
 * carry ids 11 to 14, and getBenefici and getPossibiliCosti are called with those same ids. Most
 * texts are drawn from small lists via Utility.getNumero, so repeated calls can return different
 * strings.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/*
    TIPO: AUTOMATICO
 */

public class EvValoreCaratteristica extends Evento {

    /**
     * Every argument goes unchanged to Evento; the band tests below read valoreCar, tipoPar,
     * tipoCar and context, which this class does not declare.
     */
    public EvValoreCaratteristica(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar,
                                  Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar,
                ValoreCar, context);
    }

    @Override
    public tipoScena getTipoScena() {
        // The default of caratteristica_Zero also covers the middle band, since no branch below
        // matches a score above the negative alert and below the positive alert. For example, with
        // minimum 0, negative alert 20 and positive alert 80, a score of 50 returns
        // caratteristica_Zero.
        tipoScena tipo_scena= tipoScena.caratteristica_Zero;
        // The low band is tested before the high one, so if the two alert thresholds overlapped, a
        // score inside both would be treated as low.
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            tipo_scena= tipoScena.caratteristica_Bassa;
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            tipo_scena= tipoScena.caratteristica_Alta;
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            tipo_scena= tipoScena.caratteristica_Zero;
        }
        return tipo_scena;
    }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.automatico;    }

    @Override
    public String getTitolo() {
        // generaTitoloScena ignores its index and draws again on each call, so this title can
        // differ from the one built for the scene in getScene.
        return generaTitoloScena(0);
    }

    @Override
    public String getDescrizione() {
        ArrayList<String> descrizioni= new ArrayList<String>();
        if (valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA()) {
            // The zero-band text comes from a resource key built from tipoPar; for example,
            // tipoPar "x" gives valore_caratteristica_zero_x_descrizione.
            descrizioni.add(Utility.getValoreDaChiaveRisorsaFile("valore_caratteristica_zero_"+tipoPar+"_descrizione",context));
        } else {
            descrizioni.add(context.getString(R.string.valore_caratteristica_udienza_descrizione_1));
            descrizioni.add(context.getString(R.string.valore_caratteristica_udienza_descrizione_2));
        }
        // The index comes from Utility.getNumero(0, size). In the zero band there is one
        // candidate, so it must be 0; otherwise it selects one of the two udienza texts.
        return descrizioni.get(Utility.getNumero(0,descrizioni.size()));
    }

    @Override
    public String getImmagine() {
        // Starts empty, and each branch appends one name.
        String immagine= "";
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            immagine+= "evento_caratteristica_"+tipoPar;
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            immagine+= "evento_caratteristica_"+tipoPar;
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            immagine+= "evento_caratteristica_zero";
        } else {
            // In the middle band this method yields evento_caratteristica_bassa, whereas
            // generaImmagine keeps the per-tipoPar image name.
            immagine+= "evento_caratteristica_bassa";
        }
        return immagine;
    }

    @Override
    public String getSoundtrack() {
        // The initial zero sound is replaced on every path; the middle band ends up with
        // positiva_corta.
        String url_soundtrack= new Suono(tipoSuono.caratteristicaZero).url_suono;
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            url_soundtrack= new Suono(tipoSuono.caratteristicaBassa).url_suono;
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            url_soundtrack= new Suono(tipoSuono.caratteristicaAlta).url_suono;
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            url_soundtrack= new Suono(tipoSuono.caratteristicaZero).url_suono;
        } else {
            url_soundtrack= new Suono(tipoSuono.positiva_corta).url_suono;
        }
        return url_soundtrack;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene= new ArrayList<Scena>();
        ArrayList<Scelta> scelte;
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            scelte= new ArrayList<Scelta>();
            // Choices 11 and 12 succeed at 100 and have no failure or success text. getBenefici
            // and getPossibiliCosti return empty lists for both, since their switches handle only
            // 13 and 14.
            scelte.add(new Scelta(11,context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_1),"",false, getBenefici(11), getPossibiliCosti(11), 100,"","", tipoScelta.caratteristicaBassa,
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_1_desc),context));
            scelte.add(new Scelta(12,context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_2),"",false,getBenefici(12), getPossibiliCosti(12), 100,"","", tipoScelta.caratteristicaBassaPersonaggi,
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_2_desc),context));
            // Choice 13's success percentage is drawn once, between the two Parametri bounds, when
            // the scene is built. On success it raises tipoCar by Generatore.getValore(3), at a
            // cost to xp.
            scelte.add(new Scelta(13,context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_3),"",false,getBenefici(13), getPossibiliCosti(13), Utility.getNumero(Parametri.PERC_SUCCESSO_MIN_AIUTO_CONSIGLIERI_XP(),Parametri.PERC_SUCCESSO_MAX_AIUTO_CONSIGLIERI_XP()),
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_3_fallimento),
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_3_successo),tipoScelta.caratteristicaBassaConsiglieri,"",context));
            // The _NOME_ placeholder is replaced by the full name of a freshly built nobile
            // Personaggio. The cost of this choice falls on a characteristic chosen by
            // generaCostoSuddito.
            scelte.add(new Scelta(14,context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,getBenefici(14),
                    getPossibiliCosti(14), Utility.getNumero(Parametri.PERC_SUCCESSO_MIN_AIUTO_BILANCIA_CARATTERISTICHE(),Parametri.PERC_SUCCESSO_MAX_AIUTO_BILANCIA_CARATTERISTICHE()),
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_4_fallimento),
                    context.getString(R.string.valore_caratteristica_bassa_scena_1_scelta_4_successo),tipoScelta.caratteristicaBassaSuddito,"",context));
            // The index 1 passed for the title and description is not consulted by either method.
            // getImmagine and getSoundtrack repeat the band tests and return the low-band media.
            scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),getImmagine(), getSoundtrack(),scelte,context));
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            scelte= new ArrayList<Scelta>();
            // The single high-band choice has no benefits or costs, because both lookup methods
            // leave this band empty.
            scelte.add(new Scelta(11,context.getString(R.string.valore_caratteristica_alta_scena_1_scelta_1),"",false, getBenefici(11), getPossibiliCosti(11), 100,"","", tipoScelta.caratteristicaAlta,"",context));
            scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),getImmagine(), getSoundtrack(),scelte,context));
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            scelte= new ArrayList<Scelta>();
            // The zero-band choice text is one of the three lines drawn by
            // getRispostaCaratteristicaZero.
            scelte.add(new Scelta(11,getRispostaCaratteristicaZero(),"",false,getBenefici(11), getPossibiliCosti(11), 100,"","", tipoScelta.caratteristicaZero,"",context));
            scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),getImmagine(), getSoundtrack(),scelte,context));
        } else {
            scelte= new ArrayList<Scelta>();
            // The middle band offers a single mostraEsito choice with the salvata text.
            scelte.add(new Scelta(11,context.getString(R.string.valore_caratteristica_salvata_scena_1_scelta_1),"",false,getBenefici(11), getPossibiliCosti(11), 100,"","", tipoScelta.mostraEsito,"",context));
            scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),getImmagine(), getSoundtrack(),scelte,context));
        }
        return scene;
    }

    public String getRispostaCaratteristicaZero() {
        ArrayList<String> scelte= new ArrayList<String>();
        scelte.add(context.getString(R.string.valore_caratteristica_zero_scena_1_scelta_1_1));
        scelte.add(context.getString(R.string.valore_caratteristica_zero_scena_1_scelta_1_2));
        scelte.add(context.getString(R.string.valore_caratteristica_zero_scena_1_scelta_1_3));
        // Used as an index into the three lines, so it must fall between 0 and 2.
        int num_parametro= Utility.getNumero(0, scelte.size());
        return scelte.get(num_parametro);
    }

    /*********************************** GESTIONE GRAFICA ************************************* */

    @Override
    public String generaImmagine(int indiceScena) {
        // Begins with the per-tipoPar name; only the zero band changes it, so low, high and middle
        // scores all share the same image.
        String immagine= "evento_caratteristica_"+tipoPar;
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            immagine= "evento_caratteristica_"+tipoPar;
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            immagine= "evento_caratteristica_"+tipoPar;
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            immagine= "evento_caratteristica_zero";
        }
        return immagine;
    }

    /*********************************** GESTIONE TESTUALE ************************************* */

    @Override
    public String generaTitoloScena(int indiceScena) {
        String ris;
        ArrayList<String> titoli= new ArrayList<String>();
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            titoli.add(context.getString(R.string.valore_caratteristica_bassa_titolo_1));
            titoli.add(context.getString(R.string.valore_caratteristica_bassa_titolo_2));
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            // The zero-band title key is built from tipoPar, while the placeholder text and
            // generaDescrizioneScena use tipoCar.
            titoli.add(Utility.getValoreDaChiaveRisorsaFile("valore_caratteristica_zero_"+tipoPar+"_titolo", context));
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            titoli.add(context.getString(R.string.valore_caratteristica_alta_titolo_1));
            titoli.add(context.getString(R.string.valore_caratteristica_alta_titolo_2));
        } else {
            titoli.add(context.getString(R.string.valore_caratteristica_salvata_titolo));
        }
        // After one title is drawn, _TITOLO_ is replaced by a generated title and _CARATTERISTICA_
        // by the upper-cased text stored under caratteristica_<tipoCar>_titolo. Either replacement
        // is skipped if its placeholder is absent.
        ris= titoli.get(Utility.getNumero(0,titoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_CARATTERISTICA_",
                Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+tipoCar+"_titolo", context).toUpperCase());
        return ris;
    }

    @Override
    public String generaDescrizioneScena(int indiceScena) {
        String ris;
        ArrayList<String> descrizioni= new ArrayList<String>();
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            descrizioni.add(context.getString(R.string.valore_caratteristica_bassa_descrizione_1));
            descrizioni.add(context.getString(R.string.valore_caratteristica_bassa_descrizione_2));
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {
            descrizioni.add(context.getString(R.string.valore_caratteristica_alta_descrizione_1));
            descrizioni.add(context.getString(R.string.valore_caratteristica_alta_descrizione_2));
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
            // The zero-band key uses tipoCar with the _fase_1 suffix, unlike getDescrizione, which
            // builds its key from tipoPar.
            descrizioni.add(Utility.getValoreDaChiaveRisorsaFile("valore_caratteristica_zero_"+tipoCar+"_fase_1", context));
        } else {
            descrizioni.add(context.getString(R.string.valore_caratteristica_salvata_descrizione_1));
        }
        ris= descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_CARATTERISTICA_",
                Utility.getValoreDaChiaveRisorsaFile("caratteristica_"+tipoCar+"_titolo", context).toUpperCase());
        return ris;
    }

    @Override
    public String generaDescrizioneFallimento(int indiceScelta) {
        // Returns empty because choices 13 and 14 pass their failure and success texts directly to
        // Scelta in getScene.
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int indiceScelta) {
        return "";
    }

    /*********************************** GESTIONE MECCANICA ************************************* */

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScelta) { return new ArrayList<tipoCaratteristica>(); }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int indiceScelta) {
        // Returns a fresh list on each call; an empty list means the choice changes nothing.
        ArrayList<InfluenzaCaratteristiche> benefici= new ArrayList<InfluenzaCaratteristiche>();
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            // Only the low band has entries, and only for ids 13 and 14. Both raise the event's
            // own characteristic by the same Generatore.getValore(3) amount.
            switch (indiceScelta) {
                case 13:
                    benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCar));
                    break;
                case 14:
                    benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCar));
                    break;
            }
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {
        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {

        } else {

        }
        return benefici;
    }

    /**
     * Picks the characteristic that pays the cost of choice 14 from a list of sixteen. It keeps
     * drawing until the pick differs from tipoCar, so the event's own characteristic is never
     * charged. If tipoCar is not in the list (for example xp), the first draw is accepted.
     */
    public tipoCaratteristica generaCostoSuddito() {
        ArrayList<tipoCaratteristica> lista= new ArrayList<tipoCaratteristica>();
        lista.add(tipoCaratteristica.barbari);
        lista.add(tipoCaratteristica.chiesa);
        lista.add(tipoCaratteristica.cibo);
        lista.add(tipoCaratteristica.commercio);
        lista.add(tipoCaratteristica.cultura);
        lista.add(tipoCaratteristica.esercito);
        lista.add(tipoCaratteristica.fazioni);
        lista.add(tipoCaratteristica.ferro);
        lista.add(tipoCaratteristica.infrastrutture);
        lista.add(tipoCaratteristica.nobilta);
        lista.add(tipoCaratteristica.oro);
        lista.add(tipoCaratteristica.pietra);
        lista.add(tipoCaratteristica.popolo);
        lista.add(tipoCaratteristica.scienza);
        lista.add(tipoCaratteristica.servi);
        lista.add(tipoCaratteristica.vassalli);
        boolean cerca= true;
        // This starting value is never returned as-is, because the loop exits only after assigning
        // ris.
        tipoCaratteristica ris= tipoCaratteristica.barbari;
        // picks at random a characteristic other than the one of this event
        while(cerca) {
            // Each attempt draws a fresh index, so ending the loop relies on Utility.getNumero
            // eventually producing one of the other fifteen entries.
            tipoCaratteristica possibile= lista.get(Utility.getNumero(0,lista.size()));
            if(possibile!=tipoCar) {
                cerca= false;
                ris= possibile;
            }
        }
        return ris;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int indiceScelta){
        // Mirrors getBenefici: the same band test and ids, but with negative amounts.
        ArrayList<InfluenzaCaratteristiche> possibiliCosti= new ArrayList<InfluenzaCaratteristiche>();
        if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar <= Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO())) {
            // per capire a chi demandare il costo si va a random tra tutte le possibili tipoCaratteristica
            switch (indiceScelta) {
                case 13:
                    // The cost of choice 13 always falls on xp, as a negative
                    // Generatore.getValore(-1) amount.
                    possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.xp));
                    break;
                case 14:
                    // generaCostoSuddito draws anew on each call, so the cost stored in the Scelta
                    // built by getScene is fixed only for that scene.
                    possibiliCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),generaCostoSuddito()));
                    break;
            }
        } else if((valoreCar <= Parametri.MIN_PUNTI_CARATTERISTICA())) {

        } else if((valoreCar > Parametri.MIN_PUNTI_CARATTERISTICA())&&(valoreCar >= Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())) {

        } else {

        }
        return possibiliCosti;
    }

    @Override
    public boolean getEventoStorico() {
        // Reports the event as not historical.
        return false;
    }

    @Override
    public String getSoggetto() {
        // No subject text is given for this event.
        return "";
    }
}
