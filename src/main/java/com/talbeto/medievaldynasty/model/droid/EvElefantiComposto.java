/*
 * Defines a four-scene military event whose subject is built in getSoggetto as a pipe-separated
 * string: a warring faction name, then either the first relative returned for succession (with its
 * positive-trait percentage, character id and a trailing 4) or a random noble name. getNomeRegno
 * and getNomeParente split the inherited soggetto field back into those parts, so soggetto must
 * already hold that string before getScene runs. getScene then builds every scene in order and,
 * for each choice, asks getBenefici, getPossibiliCosti and generaDescrizioneSuccesso by a
 * two-digit choice id. The choices of the first three scenes lead to the next scene, and the
 * choices of scene four lead to an outcome.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvElefantiComposto extends Evento {
    public EvElefantiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.composta; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.militare; }

    // Formato: "regno|nome parente (tratti positivi)|id personaggio|4"
    @Override
    public String getSoggetto() {
        // Relatives are only used when the list is non-empty, and then only its first entry;
        // otherwise the subject falls back to a freshly generated noble name.
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        String soggetto = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        if(parenti.size()>0) {
            DatiPersonaggio personaggio = DatiPersonaggio.getDatiPersonaggio(parenti.get(0).id_personaggio, context);
            soggetto = personaggio.nomeCompleto;
            Parente p = new Parente(parenti.get(0), context);
            // Example: a relative named Anna with 7 percent positive traits and id 12 gives "Anna
            // (label: 07)|12|4", because %02d pads to two digits. Only this branch adds the id and
            // 4 fields.
            soggetto = soggetto + " (" + context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format("%02d", p.percTrattiPositivi) + ")|" + String.valueOf(personaggio.Id) + "|4";
        }
        // The faction name is always prefixed, so the result has two fields without a relative and
        // four with one.
        return DatiFazione.getNomeFazioneInGuerraCasuale(context) + "|" + soggetto;
    }

    /**
     * Returns field 0 of soggetto, or the whole string when it holds no pipe.
     */
    public String getNomeRegno(){
        String s = soggetto;
        if(soggetto.contains("|"))
            s = soggetto.split("\\|")[0];
        return s;
    }

    /**
     * Returns field 1 of soggetto. For the relative form this includes the trait suffix, e.g.
     * "Regno|Anna (label: 07)|12|4" yields "Anna (label: 07)". Without a pipe it returns the whole
     * string.
     */
    public String getNomeParente(){
        String s = soggetto;
        if(soggetto.contains("|"))
            s = soggetto.split("\\|")[1];
        return s;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.elefanti_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.elefanti_composto_evento_descrizione);
    }

    @Override
    public boolean getEventoStorico() {
        return true;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        return "";
    }

    /**
     * Each of scenes 1 to 4 adds exactly one candidate text, so the random pick below has a single
     * entry to choose from. Any other id leaves the list empty.
     */
    @Override
    public String generaDescrizioneScena(int idScena) {
        ArrayList<String> result = new ArrayList<>();
        switch(idScena){
            case 1:
                result.add(context.getString(R.string.elefanti_composto_scena_1_descrizione_1));
                break;
            case 2:
                result.add(context.getString(R.string.elefanti_composto_scena_2_descrizione_1));
                break;
            case 3:
                result.add(context.getString(R.string.elefanti_composto_scena_3_descrizione_1));
                break;
            case 4:
                result.add(context.getString(R.string.elefanti_composto_scena_4_descrizione_1));
                break;
        }
        // _REGNO_ is filled from soggetto, which ties scene text to the faction chosen when the
        // subject was built.
        return result.get(Utility.getNumero(0, result.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_REGNO_", getNomeRegno());
    }

    @Override
    public String getImmagine() {
        return "evento_elefanti_composto";
    }

    @Override
    public String generaImmagine(int idScena) {
        return "";
    }

    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.battaglia_lunga);
        return suono.url_suono;
    }

    /**
     * Choice ids encode scene times ten plus position, e.g. 23 is scene 2, third choice. The same
     * ids key the benefit, cost and success-text switches, so adding a choice means adding its id
     * there too.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        //SCENA 1
        {
            ArrayList<Scelta> scelte = new ArrayList<>();
            // In scene 1 every choice carries the same number, 25, and differs only in the
            // characteristic name passed as a string.
            scelte.add(new Scelta(11, context.getString(R.string.elefanti_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11), 25, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(12, context.getString(R.string.elefanti_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), 25, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(13, context.getString(R.string.elefanti_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), 25, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(14, context.getString(R.string.elefanti_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), 25, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
            Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
            scene.add(scena);
        }
        //SCENA 2
        {
            ArrayList<Scelta> scelte = new ArrayList<>();
            // Scene 2 choices all use dinastia with numbers 25, 20, 15, 25 and 20. The
            // three-choice pairs 21–23 and 24–25 match the cost pairs, which shrink from the first
            // choice of each group.
            scelte.add(new Scelta(21, context.getString(R.string.elefanti_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(22, context.getString(R.string.elefanti_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(23, context.getString(R.string.elefanti_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(24, context.getString(R.string.elefanti_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(25, context.getString(R.string.elefanti_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
            Scena scena = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context);
            scene.add(scena);
        }
        //SCENA 3
        {
            ArrayList<Scelta> scelte = new ArrayList<>();
            // Scene 3 draws the number for each choice separately from Utility.getNumero(5, 10),
            // so it changes on every getScene call.
            scelte.add(new Scelta(31, context.getString(R.string.elefanti_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(32, context.getString(R.string.elefanti_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(33, context.getString(R.string.elefanti_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(34, context.getString(R.string.elefanti_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
            scelte.add(new Scelta(35, context.getString(R.string.elefanti_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
            Scena scena = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context);
            scene.add(scena);
        }
        //SCENA 4
        {
            ArrayList<Scelta> scelte = new ArrayList<>();
            // Only this choice names the relative from soggetto and uses mostraEsitoMorteParente.
            // The other scene-4 choices end with scenaCompostaEsito.
            scelte.add(new Scelta(41, context.getString(R.string.elefanti_composto_scena_4_scelta_1).replace("_NOME_", getNomeParente()), "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(15, 20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorteParente, "", context));
            // The knight, church and vassal names for choices 42–44 come from new random
            // characters that are not linked to soggetto, and p is reused for each.
            Personaggio p = new Personaggio(tipoPersonaggio.cavaliere, context);
            scelte.add(new Scelta(42, context.getString(R.string.elefanti_composto_scena_4_scelta_2).replace("_NOME_", p.nomeCompleto), "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
            p = new Personaggio(tipoPersonaggio.chiesa, context);
            scelte.add(new Scelta(43, context.getString(R.string.elefanti_composto_scena_4_scelta_3).replace("_NOME_", p.nomeCompleto), "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
            p = new Personaggio(tipoPersonaggio.vassallo, context);
            scelte.add(new Scelta(44, context.getString(R.string.elefanti_composto_scena_4_scelta_4).replace("_NOME_", p.nomeCompleto), "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
            // Choice 45 inserts no name and draws its number from the highest range of this scene,
            // 20 to 30.
            scelte.add(new Scelta(45, context.getString(R.string.elefanti_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
            Scena scena = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context);
            scene.add(scena);
        }
        return scene;
    }

    /**
     * Returns an empty list for every choice id.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> tipoCaratteristicaArrayList = new ArrayList<>();
        return tipoCaratteristicaArrayList;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch(idScelta){
            case 11:break;
            case 12:break;
            case 13:break;
            case 14:break;
            case 21:break;
            case 22:break;
            case 23:break;
            case 24:break;
            case 25:break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.pietra));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                break;
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                break;
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 45:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        switch(idScelta){
            case 11:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 12:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.commercio));
                break;
            case 13:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.infrastrutture));
                break;
            case 14:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.scienza));
                break;
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 25:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 31:break;
            case 32:break;
            case 33:break;
            case 34:break;
            case 35:break;
            case 41:break;
            case 42:break;
            case 43:break;
            case 44:break;
            case 45:break;
        }
        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = "";
        switch(idScelta){
            case 11:
                descrizione = context.getString(R.string.elefanti_composto_successo);
                break;
            case 12:
                descrizione = context.getString(R.string.elefanti_composto_registro_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.elefanti_composto_fallimento);
                break;
            case 14:
                descrizione = context.getString(R.string.elefanti_composto_registro_fallimento);
                break;
        }
        // Both placeholders are replaced even when descrizione is empty, so
        // Generatore.generaTitolo runs for every call.
        return descrizione.replace("_REGNO_", getNomeRegno()).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

}
