/*
 * Builds a simple economy event with one scene, where the player picks from three randomly drawn
 * resource choices plus a fixed go-back choice. getScene drives the rest: for each of ten
 * candidate choices it calls getBenefici, getPossibiliCosti and the two outcome-text methods,
 * which randomize fresh data. It then samples three distinct candidates and appends choice 13.
 * Benefits land on a random subset of cibo, ferro, oro and pietra. Costs are fixed per choice, and
 * ids 1 to 9 all include infrastrutture. Text methods fill their title placeholder from Generatore
 * on every call, so repeated calls can yield different titles.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Every string lookup goes through the context field held by Evento, so the Context given to the
 * constructor must resolve the app's resources.
 */
public class EvRisorseSemplice extends Evento {

    /**
     * Hands every argument to Evento and keeps no state of its own, so all per-event data lives in
     * the base class.
     */
    public EvRisorseSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    //compila le scene qui
    //aggiunge sempre di default la risposta per tornare indietro (da editare nell'id 13 se si vuole cambiare il testo proposto)
    //per prima cosa crea le scelte in una lista originale
    //dalla lista originale ne estrapola solo 3, più quella statica su "torna indietro" per avere 4 possibilita
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> risultato = new ArrayList<Scena>();
        // Pool of all ten candidates. Each one is built eagerly, so all ten get randomized
        // benefits, costs and texts even though only three reach the scene.
        ArrayList<Scelta> list_scelte = new ArrayList<Scelta>();
        Scelta scelta;
        //scena 1
        scelta = new Scelta(1,
                context.getString(R.string.risorse_semplice_scena_1_scelta_1),
                "",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.mostraEsito,
                "",
                context);
        list_scelte.add(scelta);
        // The candidates differ in their text key, in the numeric argument (100, 70, 40, 100, 100,
        // 100, 75, 50, 25, 100 for ids 1 to 10) and in what the id-driven helpers return for them.
        list_scelte.add(new Scelta(2,
                context.getString(R.string.risorse_semplice_scena_1_scelta_2),
                "",
                false,
                getBenefici(2),
                getPossibiliCosti(2),
                70,
                generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(3,
                context.getString(R.string.risorse_semplice_scena_1_scelta_3),
                "",
                false,
                getBenefici(3),
                getPossibiliCosti(3),
                40,
                generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(4,
                context.getString(R.string.risorse_semplice_scena_1_scelta_4),
                "",
                false,
                getBenefici(4),
                getPossibiliCosti(4),
                100,
                generaDescrizioneFallimento(4),
                generaDescrizioneSuccesso(4),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(5,
                context.getString(R.string.risorse_semplice_scena_1_scelta_5),
                "",
                false,
                getBenefici(5),
                getPossibiliCosti(5),
                100,
                generaDescrizioneFallimento(5),
                generaDescrizioneSuccesso(5),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(6,
                context.getString(R.string.risorse_semplice_scena_1_scelta_6),
                "",
                false,
                getBenefici(6),
                getPossibiliCosti(6),
                100,
                generaDescrizioneFallimento(6),
                generaDescrizioneSuccesso(6),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(7,
                context.getString(R.string.risorse_semplice_scena_1_scelta_7),
                "",
                false,
                getBenefici(7),
                getPossibiliCosti(7),
                75,
                generaDescrizioneFallimento(7),
                generaDescrizioneSuccesso(7),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(8,
                context.getString(R.string.risorse_semplice_scena_1_scelta_8),
                "",
                false,
                getBenefici(8),
                getPossibiliCosti(8),
                50,
                generaDescrizioneFallimento(8),
                generaDescrizioneSuccesso(8),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(9,
                context.getString(R.string.risorse_semplice_scena_1_scelta_9),
                "",
                false,
                getBenefici(9),
                getPossibiliCosti(9),
                25,
                generaDescrizioneFallimento(9),
                generaDescrizioneSuccesso(9),
                tipoScelta.mostraEsito,
                "",
                context));
        // Choice 10 gets no benefits because getBenefici sets quanti to 0. It gets no costs
        // because getPossibiliCosti has no case for it. Its failure text is empty.
        list_scelte.add(new Scelta(10,
                context.getString(R.string.risorse_semplice_scena_1_scelta_10),
                "",
                false,
                getBenefici(10),
                getPossibiliCosti(10),
                100,
                generaDescrizioneFallimento(10),
                generaDescrizioneSuccesso(10),
                tipoScelta.mostraEsito,
                "",
                context));
        // Holds the choices actually shown, in the order they are drawn.
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        //scelgo 3 scelte diverse a caso da proporre all'utente
        while (scelte.size() < 3) {
            // Rejection sampling: pick a random pool index and skip it if that choice was already
            // taken. The loop needs at least three distinct entries in the pool to finish; with
            // ten it stops after three successful draws.
            Scelta sceltaselezionata = list_scelte.get(Utility.getNumero(0, list_scelte.size()));
            if (!scelte.contains(sceltaselezionata)) {
                scelte.add(sceltaselezionata);
            }
        }
        //aggiungo l'ultima scelta prestabilita
        scelte.add(new Scelta(
                13,
                context.getString(R.string.scelta_torna_indietro),
                "",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));
        // The scene holds the three drawn choices followed by the go-back choice 13. Choice 13
        // uses tipoScelta.impegniStagionali instead of mostraEsito, carries an explanation string
        // and empty outcome texts, and gets the default two benefits from getBenefici and no
        // costs.
        Scena scena1 = new Scena(
                generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context);
        // Only one scene is produced, so callers always receive a one-element list.
        risultato.add(scena1);
        return risultato;
    }

    //Genera la descrizione da dare alla reazione in caso l'utente riesca il tiro
    @Override
    public String generaDescrizioneSuccesso(int idscena) {
        String risultato = "";
        // The success text is the same for every choice; idscena is not used.
        risultato = context.getString(R.string.risorse_semplice_scena_1_successo);
        // The title is generated anew on each call, so each choice may show a different title.
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    //Genera la descrizione da dare alla reazione in caso l'utente fallisca il tiro
    @Override
    public String generaDescrizioneFallimento(int idscena) {
        String risultato = "";
        // idscena here is the choice id passed by getScene. Choices 2 and 3 share one text, 7 and
        // 8 share another, and 9 has its own. Every other id keeps the empty string, which stays
        // empty after replace.
        switch (idscena) {
            case 2:
            case 3:
                risultato = context.getString(R.string.risorse_semplice_scena_1_scelta_2_3_fallimento);
                break;
            case 7:
            case 8:
                risultato = context.getString(R.string.risorse_semplice_scena_1_scelta_7_8_fallimento);
                break;
            case 9:
                risultato = context.getString(R.string.risorse_semplice_scena_1_scelta_9_fallimento);
                break;
            default:
                break;
        }
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    //Genera un titolo per la scena
    @Override
    public String generaTitoloScena(int id) {
        String valore = "";
        ArrayList<String> list = new ArrayList<String>();
        // Only id 1 fills the list. With any other id the list stays empty and list.get below
        // would throw, so callers must pass 1.
        if (id == 1) {
            list.add(context.getString(R.string.risorse_semplice_scena_1_titolo_1));
            list.add(context.getString(R.string.risorse_semplice_scena_1_titolo_2));
        }
        // One of the two titles is picked at random, then the token _TITOLO is replaced with a
        // generated title.
        valore = list.get(Utility.getNumero(0, list.size()));
        valore = valore.replace("_TITOLO", Generatore.generaTitolo(context));
        return valore;
    }

    @Override
    public String generaDescrizioneScena(int id) {
        String valore = "";
        ArrayList<String> list = new ArrayList<String>();
        if (id == 1) {
            list.add(context.getString(R.string.risorse_semplice_scena_1_descrizione_1));
            list.add(context.getString(R.string.risorse_semplice_scena_1_descrizione_2));
        }
        // Same random pick between the two descriptions as for the title, followed by the _TITOLO_
        // replacement.
        valore = list.get(Utility.getNumero(0, list.size()));
        valore = valore.replace("_TITOLO_", Generatore.generaTitolo(context));
        return valore;
    }

    @Override
    public String generaImmagine(int idscena) {
        String risultato = "";
        // The image key does not depend on the scene id and equals the key returned by
        // getImmagine.
        risultato = "evento_risorse_semplice";
        return risultato;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id) {
        // Each cost pairs a characteristic with Generatore.getValore of a negative argument. For
        // example, id 4 gives three entries (cultura, scienza, infrastrutture, each from
        // getValore(-1)). Ids 7, 8 and 9 build identical lists. Ids 10, 13 and any other id reach
        // default and return an empty list.
        ArrayList<InfluenzaCaratteristiche> possibilicosti = new ArrayList<InfluenzaCaratteristiche>();
        switch (id) {
            case 1:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 2:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.scienza));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 3:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.scienza));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 4:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.cultura));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.scienza));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 5:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.esercito));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 6:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.servi));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 7:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.commercio));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 8:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.commercio));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            case 9:
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-2),
                        tipoCaratteristica.commercio));
                possibilicosti.add(new InfluenzaCaratteristiche(
                        0,
                        Generatore.getValore(-1),
                        tipoCaratteristica.infrastrutture));
                break;
            default:
                break;
        }
        return possibilicosti;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        //genero prima il valore delle caratteristiche
        int valore = Generatore.getValore(0);
        int quanti = 3;
        // For example, id 9 draws valore with getValore(4) and spreads it over three distinct
        // resources, id 6 affects a single resource, and id 10 affects none.
        switch (id) {
            case 1:
                valore = Generatore.getValore(1);
                quanti = 2;
                break;
            case 2:
                quanti = 2;
                valore = Generatore.getValore(2);
                break;
            case 3:
                quanti = 2;
                valore = Generatore.getValore(3);
                break;
            case 4:
                quanti = 2;
                valore = Generatore.getValore(2);
                break;
            case 5:
                valore = Generatore.getValore(2);
                quanti = 2;
                break;
            case 6:
                valore = Generatore.getValore(2);
                quanti = 1;

                break;
            case 7:
                valore = Generatore.getValore(1);
                quanti = 2;
                break;
            case 8:
                valore = Generatore.getValore(2);
                quanti = 3;
                break;
            case 9:
                valore = Generatore.getValore(4);
                quanti = 3;
                break;
            case 10:
                valore = Generatore.getValore(0);
                quanti = 0;
                break;
            default:
                quanti = 2;
                break;
        }
        //ora riempio una lista con tutte le caratteristiche possibili
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        // The pool has four resources, so quanti must stay at most 4 or the distinct-draw loop
        // below cannot finish. Every case keeps it between 0 and 3.
        caratteristiche.add(tipoCaratteristica.cibo);
        caratteristiche.add(tipoCaratteristica.ferro);
        caratteristiche.add(tipoCaratteristica.oro);
        caratteristiche.add(tipoCaratteristica.pietra);
        //ora pesco a caso le quale sono interessate dal benefico
        ArrayList<tipoCaratteristica> effetto = new ArrayList<tipoCaratteristica>();
        // Because the test is != rather than <, the loop stops exactly at quanti. With quanti 0 it
        // never runs and the result is empty.
        while (effetto.size() != quanti) {
            tipoCaratteristica selezionato = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
            if (!effetto.contains(selezionato)) {
                effetto.add(selezionato);
            }
        }
        for (int i = 0; i < effetto.size(); i++) {
            // Every chosen resource gets the same valore, with the same 0 first argument that the
            // cost entries use.
            benefici.add(new InfluenzaCaratteristiche(0, valore, effetto.get(i)));
        }

        return benefici;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id) {
        // No characteristics are declared for any id; the result is always an empty list.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public String getImmagine() {
        // Same key that generaImmagine returns for the scene.
        return "evento_risorse_semplice";
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        // Marks this as an economy event, unlike the portrait event, which reports feste.
        return tipoEvento.economia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.risorse_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.risorse_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Each call builds a new Suono of type generica_corta and returns only its url_suono
        // field.
        Suono suono = new Suono(tipoSuono.generica_corta);
        return suono.url_suono;
    }
}
