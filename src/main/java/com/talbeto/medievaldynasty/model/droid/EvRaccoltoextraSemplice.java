/*
 * Builds a one-scene extra-harvest event of type fortuna. getScene creates three options with
 * benefits from getBenefici, shuffles them and appends the fixed go-back option 13. No option
 * carries a cost or a failure text. Option 1 raises two of popolo, nobilta and servi, option 2
 * raises both vassalli and chiesa, and option 3 raises two of oro, pietra, cibo and ferro, all by
 * the same Generatore.getValore(3) amount. The scene description also fills in a generated noble's
 * name and a city name.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvRaccoltoextraSemplice extends Evento {

    public EvRaccoltoextraSemplice(int id_datieventopartita, String id_classe,int Anno, int Trimestre, int IDclasse, Context context) {
        // Forwards every argument unchanged to Evento; the class adds no state of its own.
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);

    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.fortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.raccoltoextra_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.raccoltoextra_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.festa_banchetto_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<Scena>();
        Scelta scelta;

        ArrayList<Scelta> sceltePossibiliRivolta = new ArrayList<Scelta>();
        scelta = new Scelta(1,context.getString(R.string.raccoltoextra_semplice_scena_1_scelta_1),"",false, getBenefici(1), getPossibiliCosti(1),100,generaDescrizioneFallimento(1),generaDescrizioneSuccesso(1),tipoScelta.mostraEsito,"",context);
        sceltePossibiliRivolta.add(scelta);
        scelta = new Scelta(2,context.getString(R.string.raccoltoextra_semplice_scena_1_scelta_2),"",false, getBenefici(2), getPossibiliCosti(2),100,generaDescrizioneFallimento(2),generaDescrizioneSuccesso(2),tipoScelta.mostraEsito,"",context);
        sceltePossibiliRivolta.add(scelta);
        scelta = new Scelta(3,context.getString(R.string.raccoltoextra_semplice_scena_1_scelta_3),"",false, getBenefici(3), getPossibiliCosti(3),100,generaDescrizioneFallimento(3),generaDescrizioneSuccesso(3),tipoScelta.mostraEsito,"",context);
        sceltePossibiliRivolta.add(scelta);

        ArrayList<Scelta> sceltePerScena = new ArrayList<Scelta>();
        // Drawing three distinct entries from a pool of exactly three yields all three options in
        // the order drawn. A pool with fewer than three distinct entries would keep this loop from
        // ending.
        while (sceltePerScena.size()<3) {
            Scelta sceltaCasuale = sceltePossibiliRivolta.get(Utility.getNumero(0,sceltePossibiliRivolta.size()));
            if (!sceltePerScena.contains(sceltaCasuale)) {
                sceltePerScena.add(sceltaCasuale);
            }
        }
        // The go-back option is appended after the shuffle, so it always comes last. Index 13
        // matches no branch in getBenefici and costs are always empty, so it carries no effects.
        sceltePerScena.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false, getBenefici(13), getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali,context.getString(R.string.scelta_torna_indietro_spiegazione),context));

        Scena scena = new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",sceltePerScena,context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int indiceScena) {
        String esito= "";
        esito = context.getString(R.string.raccoltoextra_semplice_scena_1_successo);
        esito = esito.replace("_TITOLO_", Generatore.generaTitolo(context));
        return esito;
    }

    @Override
    public String generaDescrizioneFallimento(int indiceScena) {
        // Empty for every index.
        String esito= "";
        return esito;
    }

    @Override
    public String generaTitoloScena(int indiceScena) {
        ArrayList<String> elencoParti = new ArrayList<String>();
        String parte="";
        // Only index 1 fills the variant list. Any other index leaves it empty, and the get below
        // throws IndexOutOfBoundsException.
        if (indiceScena==1) {
            parte = context.getString(R.string.raccoltoextra_semplice_scena_1_titolo_1);
            elencoParti.add(parte);
            parte = context.getString(R.string.raccoltoextra_semplice_scena_1_titolo_2);
            elencoParti.add(parte);
        }
        String testoDaParte = elencoParti.get(Utility.getNumero(0,elencoParti.size()));
        parte = testoDaParte.replace("_TITOLO_",Generatore.generaTitolo(context));
        return parte;
    }

    @Override
    public String generaDescrizioneScena(int indiceScena) {
        ArrayList<String> elencoParti = new ArrayList<String>();
        String parte="";
        if (indiceScena==1) {
            parte = context.getString(R.string.raccoltoextra_semplice_scena_1_descrizione_1);
            elencoParti.add(parte);
            parte = context.getString(R.string.raccoltoextra_semplice_scena_1_descrizione_2);
            elencoParti.add(parte);
        }
        // A new noble Personaggio is built on every call, even when the drawn variant has no
        // _NOME_ placeholder. Its nomeCompleto fills _NOME_.
        Personaggio personaggioDaRappresentare = new Personaggio(tipoPersonaggio.nobile,context);
        String testoDaParte = elencoParti.get(Utility.getNumero(0,elencoParti.size()));
        // Placeholders are filled in the order _TITOLO_, _NOME_, _CITTA_. String.replace changes
        // every occurrence, and a placeholder missing from the text leaves the text unchanged.
        parte = testoDaParte.replace("_TITOLO_",Generatore.generaTitolo(context));
        parte = parte.replace("_NOME_",personaggioDaRappresentare.nomeCompleto);
        parte = parte.replace("_CITTA_",Generatore.generaNome(tipoNome.città,context));
        return parte;
    }

    @Override
    public String generaImmagine(int indiceScena) {
        return "evento_raccoltoextra_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int indiceScena) {
        return new ArrayList<tipoCaratteristica>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int indiceScena) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        ArrayList<tipoCaratteristica> elencoCaratteristicheBeneficiate = new ArrayList<>();
        // numeroBeneficiati starts at 1 with an empty candidate list, so an index outside 1 to 3
        // skips the guarded block and returns no benefits.
        int numeroBeneficiati=1;
        int aumento=Generatore.getValore(0);

        // sceltaPerScena 1
        if (indiceScena==1) {
            numeroBeneficiati=2;
            aumento=Generatore.getValore(3);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.popolo);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.nobilta);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.servi);
        }
        // fine sceltaPerScena1

        // sceltaPerScena 2
        if (indiceScena==2) {
            // Option 2 has two candidates and picks two, so it always benefits both vassalli and
            // chiesa; only their order varies.
            numeroBeneficiati=2;
            aumento=Generatore.getValore(3);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.vassalli);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.chiesa);
        }
        // fine sceltaPerScena2

        // sceltaPerScena 3
        if (indiceScena==3) {
            // Option 3 picks 2 of 4 resources, for example oro and cibo, and each receives the
            // same aumento.
            numeroBeneficiati=2;
            aumento=Generatore.getValore(3);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.oro);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.pietra);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.cibo);
            elencoCaratteristicheBeneficiate.add(tipoCaratteristica.ferro);
        }
        // fine sceltaPerScena3

        ArrayList<tipoCaratteristica> elencoCaratteristicheScelte = new ArrayList<tipoCaratteristica>();
        if (elencoCaratteristicheBeneficiate.size()>0) {
            // Draws repeat until numeroBeneficiati distinct candidates are gathered. Every branch
            // keeps numeroBeneficiati no larger than its list, which is what lets the loop end.
            while (elencoCaratteristicheScelte.size() != numeroBeneficiati) {
                tipoCaratteristica caratteristica = elencoCaratteristicheBeneficiate.get(Utility.getNumero(0, elencoCaratteristicheBeneficiate.size()));
                if (!elencoCaratteristicheScelte.contains(caratteristica)) {
                    elencoCaratteristicheScelte.add(caratteristica);
                }
            }
            // Each chosen characteristic gets an InfluenzaCaratteristiche with first argument 0
            // and the single shared aumento value.
            for (int indiceCaratteristica = 0; indiceCaratteristica < elencoCaratteristicheScelte.size(); indiceCaratteristica++) {
                InfluenzaCaratteristiche beneficio = new InfluenzaCaratteristiche(0, aumento, elencoCaratteristicheScelte.get(indiceCaratteristica));
                benefici.add(beneficio);
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int indiceScena) {
        // Always empty, so no option in this event carries a cost.
        return new ArrayList<InfluenzaCaratteristiche>();
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine() {
        return "evento_raccoltoextra_semplice";
    }

}
