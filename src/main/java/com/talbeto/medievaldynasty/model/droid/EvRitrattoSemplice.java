/*
 * Builds a simple festivity event with one scene and no costs. Each choice raises two randomly
 * picked characteristics from a trio specific to that choice. getScene builds three candidates,
 * draws three distinct ones and appends the fixed go-back choice 13, so every candidate reaches
 * the scene and only their order can vary. Scene descriptions fill _NOME_ with the full name of a
 * freshly generated popolano Personaggio and fill _TITOLO_ from Generatore. Failure texts and cost
 * lists are always empty.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvRitrattoSemplice extends Evento {

    public EvRitrattoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    //compila le scene qui
    //aggiunge sempre di default la risposta per tornare indietro (da editare nell'id 13 se si vuole cambiare il testo proposto)
    //per prima cosa crea le scelte in una lista originale
    //dalla lista originale ne estrapola solo 3, più quella statica su "torna indietro" per avere 4 possibilita
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> risultato = new ArrayList<Scena>();
        // There are only three candidates, so the distinct draw below takes all of them.
        ArrayList<Scelta> list_scelte = new ArrayList<Scelta>();
        Scelta scelta;
        //scena 1
        scelta = new Scelta(1,
                context.getString(R.string.ritratto_semplice_scena_1_scelta_1),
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
        list_scelte.add(new Scelta(2,
                context.getString(R.string.ritratto_semplice_scena_1_scelta_2),
                "",
                false,
                getBenefici(2),
                getPossibiliCosti(2),
                100,
                generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2),
                tipoScelta.mostraEsito,
                "",
                context));
        list_scelte.add(new Scelta(3,
                context.getString(R.string.ritratto_semplice_scena_1_scelta_3),
                "",
                false,
                getBenefici(3),
                getPossibiliCosti(3),
                100,
                generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3),
                tipoScelta.mostraEsito,
                "",
                context));
        ArrayList<Scelta> scelte = new ArrayList<Scelta>();
        //scelgo 3 scelte diverse a caso da proporre all'utente
        while (scelte.size() < 3) {
            // The loop ends once each of the three candidates has been drawn. With fewer than
            // three candidates it could not finish, and with more, some would be left out.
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
        // Choice 13 goes last. getBenefici(13) hits the default case with an empty pool, so it
        // gets no benefits, and like every choice it has no costs.
        Scena scena1 = new Scena(
                generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context);
        risultato.add(scena1);
        return risultato;
    }

    //Genera la descrizione da dare alla reazione in caso l'utente riesca il tiro
    @Override
    public String generaDescrizioneSuccesso(int idscena) {
        String risultato = "";
        // The success text is the same for every choice; idscena is not used.
        risultato = context.getString(R.string.ritratto_semplice_scena_1_successo);
        // The title is generated anew on each call, so choices can show different titles.
        risultato = risultato.replace("_TITOLO_", Generatore.generaTitolo(context));
        return risultato;
    }

    //Genera la descrizione da dare alla reazione in caso l'utente fallisca il tiro
    @Override
    public String generaDescrizioneFallimento(int idscena) {
        String risultato = "";
        // The failure text is empty for every choice id.
        return risultato;
    }

    //Genera un titolo per la scena
    @Override
    public String generaTitoloScena(int id) {
        String valore = "";
        ArrayList<String> list = new ArrayList<String>();
        // Only id 1 has titles. Any other id leaves the list empty and list.get below would throw.
        if (id == 1) {
            list.add(context.getString(R.string.ritratto_semplice_scena_1_titolo_1));
            list.add(context.getString(R.string.ritratto_semplice_scena_1_titolo_2));
        }
        valore = list.get(Utility.getNumero(0, list.size()));
        valore = valore.replace("_TITOLO", Generatore.generaTitolo(context));
        return valore;
    }

    @Override
    public String generaDescrizioneScena(int id) {
        String valore = "";
        ArrayList<String> list = new ArrayList<String>();
        if (id == 1) {
            list.add(context.getString(R.string.ritratto_semplice_scena_1_descrizione_1));
            list.add(context.getString(R.string.ritratto_semplice_scena_1_descrizione_2));
        }
        // A new popolano is created on each call, so each description can name a different person.
        // Only the name is used, to fill _NOME_.
        Personaggio generico = new Personaggio(tipoPersonaggio.popolano,context);
        String nomeLeadResponsabile = generico.nomeCompleto;
        
        valore = list.get(Utility.getNumero(0, list.size()));
        valore = valore.replace("_TITOLO_", Generatore.generaTitolo(context));
        valore = valore.replace("_NOME_", nomeLeadResponsabile);
        return valore;
    }

    @Override
    public String generaImmagine(int idscena) {
        String risultato = "";
        // Same key that getImmagine returns.
        risultato = "evento_ritratto_semplice";
        return risultato;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id) {
        // No choice has costs; every Scelta receives an empty list.
        ArrayList<InfluenzaCaratteristiche> possibilicosti = new ArrayList<InfluenzaCaratteristiche>();

        return possibilicosti;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        //genero prima il valore delle caratteristiche
        int valore = Generatore.getValore(0);
        // quanti starts at 1, but it only matters when a case has filled the pool, and cases 1 to
        // 3 set it to 2.
        int quanti = 1;
        //ora riempio una lista con tutte le caratteristiche possibili
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        // Each id has its own trio: 1 gives nobilta, esercito, barbari; 2 gives chiesa, popolo,
        // servi; 3 gives commercio, vassalli, fazioni. For example, id 2 might yield chiesa and
        // servi, both with the same getValore(2) amount.
        switch (id) {
            case 1:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.barbari);
                quanti = 2;
                break;
            case 2:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.chiesa);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.servi);
                quanti = 2;
                break;
            case 3:
                valore = Generatore.getValore(2);
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.vassalli);
                caratteristiche.add(tipoCaratteristica.fazioni);
                quanti = 2;
                break;
            default:
                break;
        }

        //ora pesco a caso le quale sono interessate dal benefico
        ArrayList<tipoCaratteristica> effetto = new ArrayList<tipoCaratteristica>();
        // Ids without a case, such as 13, leave the pool empty. The guard skips the draw for them,
        // and the method returns an empty list.
        if (caratteristiche.size() > 0) {
            while (effetto.size() != quanti) {
                tipoCaratteristica selezionato = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                if (!effetto.contains(selezionato)) {
                    effetto.add(selezionato);
                }
            }
            for (int i = 0; i < effetto.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, valore, effetto.get(i)));
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int id) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<tipoCaratteristica>();
        return caratteristiche;
    }

    @Override
    public String getImmagine() {
        return "evento_ritratto_semplice";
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
        // Marks this as a feste event, unlike the resource event, which reports economia.
        return tipoEvento.feste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ritratto_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.ritratto_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Each call builds a new Suono of type festa_banchetto_corta and returns only its
        // url_suono field.
        Suono suono = new Suono(tipoSuono.festa_banchetto_corta);
        return suono.url_suono;
    }
}
