/*
 * Builds an automatic, single-scene event reporting that an ambassador's mission to a faction is
 * complete. getSoggetto loads the faction whose id is valoreCar, then fills soggettoTarget,
 * fazione and amba. getDescrizione and generaDescrizioneScena read soggettoTarget and amba, so
 * getSoggetto must run first; otherwise amba is still null and they throw a NullPointerException.
 * getScene offers two choices in random order, followed by a go-back choice with id 13. Every
 * benefit, cost, characteristic and modification list is empty, so no choice changes any value
 * here.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleAmbMisCompleta extends Evento {

    /**
     * Uppercased faction name; it stays empty until getSoggetto runs.
     */
    String soggettoTarget = "";
    /**
     * Set only by getSoggetto; it is null before that call.
     */
    Ambasciatore amba;
    DatiFazione df;
    /**
     * Dynasty line with the faction name and diplomatic-agreement score, built in getSoggetto.
     */
    String fazione = "";

    public EvGestionaleAmbMisCompleta(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar, Context context) {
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
    public String generaImmagine(int num_scena) {
        return "evento_rituali_semplice";
    }

    @Override
    public String getImmagine() {
        return "evento_rituali_semplice";
    }

    @Override
    public String getSoggetto() {
        // valoreCar, passed in as ValoreCar, serves as the faction id here.
        df = DatiFazione.getFazioneByID(valoreCar, context);
        soggettoTarget = df.nome.toUpperCase();
        // %02d pads the score to at least two digits: 7 becomes "07", and 123 stays "123".
        // Locale.US keeps the digits ASCII whatever the device locale.
        fazione = df.dinastia.toUpperCase() + " (" + df.nome + ", " + context.getString(R.string.mng_fazione_intesadiplomatica_titolo) + ": " + String.format(Locale.US, "%02d", df.punteggioIntesa) + "% )";

        amba = new Ambasciatore(df.ambasciatore, context);
        // The empty result is returned because callers need the fields this method fills, not its
        // return value.
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_ambasciatore_miscompleta_riuscita_titolo);
    }

    @Override
    public String getDescrizione() {
        // The event card shows the ambassador's name uppercased and without the skill, whereas the
        // scene text uses the mixed-case name plus the skill.
        return context.getString(R.string.mng_evs_ambasciatore_miscompleta_scena_1_descrizione_1).replace("_SOGGETTO_", soggettoTarget).replace("_NOME_", amba.nomeCompleto.toUpperCase()).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.annuncio_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scelta> possibiliScelte;
        Scelta scelta;
        ArrayList<Scelta> scelte;
        ArrayList<Scena> scene1 = new ArrayList<>();

        scelte = new ArrayList<>();
        scelta = new Scelta(1, context.getString(R.string.mng_evs_ambasciatore_miscompleta_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.gestionalePannelloFazione, context.getString(R.string.mng_ag_spia_spiegazione), getModificheElementiGestionale(1), context);
        scelte.add(scelta);
        scelta = new Scelta(2, context.getString(R.string.mng_evs_ambasciatore_miscompleta_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", getModificheElementiGestionale(2), context);
        scelte.add(scelta);

        possibiliScelte = new ArrayList<>();
        // Draws random indices until both distinct choices are present, which yields the two in
        // random order. The loop ends only if scelte holds at least two distinct entries.
        while (possibiliScelte.size() < 2) {
            scelta = scelte.get(Utility.getNumero(0, scelte.size()));
            if (!possibiliScelte.contains(scelta)) {
                possibiliScelte.add(scelta);
            }
        }
        //approfondimento informativo (non avanza)
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // Added after the shuffle, so the go-back choice is always the last one shown.
        possibiliScelte.add(scelta);

        scene1.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", possibiliScelte, context));
        return scene1;
    }

    @Override
    public String generaTitoloScena(int num_scena) {
        String result = context.getString(R.string.mng_evs_ambasciatore_miscompleta_riuscita_titolo);
        return result;
    }

    @Override
    public String generaDescrizioneScena(int num_scena) {
        String result = context.getString(R.string.mng_evs_ambasciatore_miscompleta_scena_1_descrizione_1).replace("_SOGGETTO_", soggettoTarget).replace("_TITOLO_", Generatore.generaTitolo(context));
        // _NOME_ becomes the full name with the skill description in parentheses, for example
        // "Name (skill)".
        result = result.replace("_NOME_", amba.nomeCompleto + " (" + amba.descSkill + ")");
        return result;
    }

    @Override
    public String generaDescrizioneSuccesso(int num_scelta) {
        String result = context.getString(R.string.mng_evs_ambasciatore_miscompleta_riuscita_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }

    @Override
    public String generaDescrizioneFallimento(int num_scelta) {
        // Replacing in an empty string still yields an empty string, so the failure text is always
        // empty.
        String result = "".replace("_TITOLO_", Generatore.generaTitolo(context));
        return result;
    }


    @Override
    public boolean getEventoStorico() {
        boolean result = false;
        return result;
    }

    /**
     * Returns a new empty list for every choice number.
     */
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
        return result;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int num_scelta) {
        ArrayList<tipoCaratteristica> result = new ArrayList<>();
        return result;
    }
}
