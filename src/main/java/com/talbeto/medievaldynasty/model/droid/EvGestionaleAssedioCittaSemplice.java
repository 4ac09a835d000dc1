/*
 * Announces the outcome of a city siege through one automatic scene. getTitolo parses tipoPar as
 * "attackingArmyId|defeatedFactionId" and uses valoreCar as the city id. It then loads the city,
 * the attacking army and both factions, and sets chiaveRisorse to "perdita", "conquista" or
 * "rapporto". That key picks the resource strings for the title, descriptions and choices, as well
 * as the soundtrack and the extra choice. Because dc, chiaveRisorse and the faction names are
 * filled only there, getTitolo must run before any other text, image, sound, scene or cost method.
 * For "perdita" only, choice 1 carries resource losses, one for each city level.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleAssedioCittaSemplice extends Evento {

    /**
     * Taken from valoreCar inside getTitolo.
     */
    int id_citta;
    DatiCitta dc;
    int id_fazioneSconfitta;
    DatiEsercito deAttaccante;
    int id_esercitoAttacco;
    int id_regione;
    String nomeFazioneSconfitta;
    String nomeFazioneVittoriosa;
    /**
     * Resource-key fragment set by getTitolo; it is null until then, so getSoundtrack's equals
     * calls would throw a NullPointerException.
     */
    String chiaveRisorse;

    public EvGestionaleAssedioCittaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, TipoPar, ValoreCar, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    @Override
    public String getSoggetto() {
        String result = "";
        return result;
    }

    @Override
    public String generaImmagine(int num_scena) {
        // Image name follows the city level: level 3 gives "evento_citta_3_semplice". dc must
        // already be loaded by getTitolo.
        String url_immagine = "evento_citta_" + String.valueOf(dc.livello) + "_semplice";
        return url_immagine;
    }

    @Override
    public String getImmagine() {
        String url_immagine = "evento_citta_" + String.valueOf(dc.livello) + "_semplice";
        return url_immagine;
    }

    @Override
    public String getTitolo() {

        // The escaped pipe splits on a literal "|", so "17|4" gives army 17 and defeated faction
        // 4. Fewer than two parts throws an ArrayIndexOutOfBoundsException, and non-numeric parts
        // throw a NumberFormatException.
        String[] parametri = tipoPar.split("\\|");
        id_fazioneSconfitta = Integer.parseInt(parametri[1]);
        id_citta = valoreCar;
        dc = DatiCitta.getCittaByID(id_citta, context);

        id_esercitoAttacco = Integer.parseInt(parametri[0]);
        id_regione = dc.regione;
        // The attacker's faction is read from the army record, not from tipoPar.
        deAttaccante = DatiEsercito.getDatiEsercitoByID(id_esercitoAttacco, context);

        DatiFazione df_sconfitta = DatiFazione.getFazioneByID(id_fazioneSconfitta, context);
        nomeFazioneSconfitta = df_sconfitta.dinastia.toUpperCase() + " (" + df_sconfitta.nome + ")";

        DatiFazione df_vittoriosa = DatiFazione.getFazioneByID(deAttaccante.fazione, context);

        nomeFazioneVittoriosa = df_vittoriosa.dinastia.toUpperCase() + " (" + df_vittoriosa.nome + ")";

        // Faction id 0 decides the case: a defeated faction 0 gives "perdita" whatever the
        // attacker is. Defeated 4 with attacker 0 gives "conquista". Defeated 4 with attacker 2
        // gives "rapporto".
        if (id_fazioneSconfitta == 0) {
            chiaveRisorse = "perdita";
        } else {
            if (deAttaccante.fazione == 0) {
                chiaveRisorse = "conquista";
            } else {
                chiaveRisorse = "rapporto";
            }
        }

        // The key is built from the case, for example "mng_evs_assediocitta_conquista_titolo", and
        // _CITTA_ becomes the uppercased city name.
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_assediocitta_" + chiaveRisorse + "_titolo", context).replace("_CITTA_", dc.nome.toUpperCase());
        return descrizione;
    }


    @Override
    public String getDescrizione() {
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_assediocitta_" + chiaveRisorse + "_descrizione", context).replace("_CITTA_", dc.nome.toUpperCase());
        // _REGIONE_ is looked up from the region id stored in getTitolo.
        descrizione = descrizione.replace("_REGIONE_", DatiRegione.getNomeRegione(id_regione, context).toUpperCase());
        descrizione = descrizione.replace("_FAZIONE1_", nomeFazioneSconfitta);
        descrizione = descrizione.replace("_FAZIONE2_", nomeFazioneVittoriosa);
        return descrizione;
    }


    @Override
    public String getSoundtrack() {
        // The starting value is overwritten in every branch: "perdita" maps to the negative sound,
        // "conquista" to the epic sound, and anything else to the announcement sound.
        tipoSuono ts = tipoSuono.epica_corta;

        if (chiaveRisorse.equals("perdita")) {
            ts = tipoSuono.negativa_corta;
        } else if (chiaveRisorse.equals("conquista")) {
            ts = tipoSuono.epica_corta;
        } else {
            ts = tipoSuono.annuncio_corta;
        }

        return new Suono(ts).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        Scelta scelta;
        ArrayList<Scelta> scelte;
        ArrayList<Scena> scene1 = new ArrayList<>();

        scelte = new ArrayList<>();
        // Choice 1's text key depends on the case, and only its cost list can be non-empty (see
        // getPossibiliCosti).
        scelta = new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("mng_evs_assediocitta_" + chiaveRisorse + "_scelta_1", context), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", getModificheElementiGestionale(1), context);
        scelte.add(scelta);

        // Only a conquest adds choice 12, which opens the conquered-city panel.
        if (chiaveRisorse.equals("conquista")) {
            scelta = new Scelta(12, context.getString(R.string.mng_evs_assediocitta_conquista_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), 100, "", "", tipoScelta.gestionalePannelloCittaConquistata, context.getString(R.string.mng_evs_assediocitta_conquista_scelta_2_spiegazione), context);
            scelte.add(scelta);
        }

        //approfondimento informativo (non avanza)
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // The go-back choice always comes last.
        scelte.add(scelta);

        // Unlike the act and ambassador events, choices are not shuffled here; their order is
        // fixed as built.
        scene1.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));
        return scene1;
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_assediocitta_" + chiaveRisorse + "_titolo", context).replace("_CITTA_", dc.nome.toUpperCase());
        return descrizione;
    }

    @Override
    public String generaDescrizioneScena(int num_scena) {
        String descrizione = Utility.getValoreDaChiaveRisorsaFile("mng_evs_assediocitta_" + chiaveRisorse + "_scena_1_descrizione_1", context).replace("_CITTA_", dc.nome.toUpperCase());
        descrizione = descrizione.replace("_REGIONE_", DatiRegione.getNomeRegione(id_regione, context).toUpperCase());
        // _NOME1_ is the attacking army's name, available only in the scene text, not in the card
        // description.
        descrizione = descrizione.replace("_NOME1_", deAttaccante.nome.toUpperCase());
        descrizione = descrizione.replace("_FAZIONE1_", nomeFazioneSconfitta);
        descrizione = descrizione.replace("_FAZIONE2_", nomeFazioneVittoriosa);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String result = "";
        return result;
    }

    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        String result = "";
        return result;
    }


    @Override
    public boolean getEventoStorico() {
        boolean result = false;
        return result;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int num_scelta) {
        ArrayList<InfluenzaElementoGestionale> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> result = new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int num_scelta) {
        ArrayList<InfluenzaCaratteristiche> result = new ArrayList<>();

        ArrayList<tipoCaratteristica> tipoCaratteristiche;
        ArrayList<tipoCaratteristica> caratteristiche;

        int valore;
        tipoCaratteristica carattTemp;

        // Costs arise only for choice 1 when the defeated faction id is 0, the "perdita" case;
        // every other combination returns an empty list.
        if (num_scelta == 1) {
            if (id_fazioneSconfitta == 0) {

                caratteristiche = new ArrayList<>();
                caratteristiche.add(tipoCaratteristica.ferro);
                caratteristiche.add(tipoCaratteristica.oro);
                caratteristiche.add(tipoCaratteristica.cibo);
                caratteristiche.add(tipoCaratteristica.pietra);
                caratteristiche.add(tipoCaratteristica.popolo);
                caratteristiche.add(tipoCaratteristica.nobilta);
                caratteristiche.add(tipoCaratteristica.chiesa);
                caratteristiche.add(tipoCaratteristica.infrastrutture);
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.scienza);

                // one resource lost per city level
                int numCaratteristiche = dc.livello;


                // One value is drawn once and given to every chosen resource, so all losses in the
                // event are equal.
                valore = Generatore.getValore(-2);
                tipoCaratteristiche = new ArrayList<>();
                if (caratteristiche.size() > 0) {
                    // Draws until numCaratteristiche distinct resources are picked from the 11
                    // candidates. Level 2 yields two different resources; level 0 skips the loop
                    // and leaves the result empty. The loop can finish only while the level is
                    // between 0 and 11.
                    while (tipoCaratteristiche.size() != numCaratteristiche) {
                        carattTemp = caratteristiche.get(Utility.getNumero(0, caratteristiche.size()));
                        if (!tipoCaratteristiche.contains(carattTemp)) {
                            tipoCaratteristiche.add(carattTemp);
                        }
                    }
                    for (int i = 0; i < tipoCaratteristiche.size(); i++) {
                        // Each entry pairs the shared value with one chosen resource; the leading
                        // 0 is passed unchanged for every entry.
                        result.add(new InfluenzaCaratteristiche(0, valore, tipoCaratteristiche.get(i)));
                    }
                }
            }
        }
        return result;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> result = new ArrayList<>();
        return result;
    }
}
