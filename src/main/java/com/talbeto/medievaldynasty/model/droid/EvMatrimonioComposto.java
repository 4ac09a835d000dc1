/*
 * Builds a four-scene wedding event. getSoggetto packs the candidate spouse, a generated partner
 * and the realm or faction into one pipe-separated soggetto string. The ...DaPattern readers split
 * that string back into fields for the event texts. getScene builds the scenes and their choices,
 * taking each choice's benefits, possible costs and success text from getBenefici,
 * getPossibiliCosti and generaDescrizioneSuccesso by choice id. The scene 1 odds and the named
 * texts are read from soggetto while the scenes are built, so soggetto has to be filled before
 * getScene or getDescrizione for the spouse names to appear.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Scene ids 1 to 4 select texts in the generaXxx methods, and choice ids select entries in each
 * switch; an id with no case gets an empty list or empty text.
 */
public class EvMatrimonioComposto extends Evento {

    //id scene
    private static final int SCENA_1 = 1;
    private static final int SCENA_2 = 2;
    private static final int SCENA_3 = 3;
    private static final int SCENA_4 = 4;

    //id scelte: decina = scena, unita = scelta
    private static final int SCENA_1_CERIMONIA_SEMPLICE = 11;
    private static final int SCENA_1_REGISTRO = 12;
    private static final int SCENA_1_MERCANTILE = 13;
    private static final int SCENA_1_CULTURALE = 14;

    private static final int SCENA_2_LOGISTICA = 21;
    private static final int SCENA_2_CERIMONIALE = 22;
    private static final int SCENA_2_VASSALLI = 23;
    private static final int SCENA_2_NOBILTA = 24;
    private static final int SCENA_2_DINASTIA = 25;

    private static final int SCENA_3_AMORE = 31;
    private static final int SCENA_3_GREGORIANA = 32;
    private static final int SCENA_3_FEDE = 33;
    private static final int SCENA_3_POTERE = 34;
    private static final int SCENA_3_STORICO = 35;

    /**
     * Scene 4 ids are the only choices built as scenaCompostaEsito; every earlier choice is built
     * as scenaCompostaSuccessiva.
     */
    private static final int SCENA_4_ESITO_FALLIMENTO = 41;
    private static final int SCENA_4_ESITO_CITTA = 42;
    private static final int SCENA_4_ESITO_CULTURA = 43;
    private static final int SCENA_4_ESITO_VASSALLI = 44;
    private static final int SCENA_4_ESITO_DINASTIA = 45;

    /**
     * All arguments go to Evento unchanged; the methods below read the context and soggetto
     * fields, not anything stored here.
     */
    public EvMatrimonioComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, int IDcodaGestione, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, IDcodaGestione, context);
    }

    /*****************************
     * EVENTO
     ******************************/

    @Override
    public tipoScena getTipoScena(){
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento(){
        return tipoEvento.cerimonie;
    }

    @Override
    public String getImmagine() {
        return "evento_matrimonio_composto";
    }

    @Override
    public String getTitolo() {
        String returnTesto = context.getString(R.string.matrimonio_composto_evento_titolo);

        return returnTesto;
    }

    @Override
    public String getDescrizione() {
        // Starts from the generic text and switches to the named variant only when soggetto has a
        // type field. Both getSoggetto paths always write one, so the generic text shows only when
        // soggetto holds no '|'.
        String returnTesto = context.getString(R.string.matrimonio_composto_evento_descrizione);

        if(!getTipoMatrimonioDaPattern().equals("")){
            returnTesto = context.getString(R.string.matrimonio_composto_evento_descrizione_reale);

            // Field 3 is the candidate and field 4 the partner; e.g. soggetto "R|1|7|P|Q|25" turns
            // _PARENTE_ into P and _NOME_ into Q. For an outside candidate (type 2) both fields
            // hold the same name.
            String nomeParente = getNomeParenteDaPattern();
            String nomePartner = getNomePartnerDaPattern();

            returnTesto = returnTesto.replace("_PARENTE_", nomeParente);
            returnTesto = returnTesto.replace("_NOME_", nomePartner);
        }

        return returnTesto;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.chiesa_cerimonia_lunga);
        String returnValore = suono.url_suono;

        return returnValore;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Builds the scenes in play order, each from its own choice list. Each Scelta gets its id,
        // label, benefit and cost lists, a probability value, its trait as a string and its
        // success text, all computed now from the current soggetto.
        ArrayList<Scena> lista_scene = new ArrayList<>();

        String tipoMatrimonio = getTipoMatrimonioDaPattern();

        // Each scene 1 choice gets its own draw, so the four values are independent of one
        // another.
        int probabilita_1 = Utility.getNumero(15, 35);
        int probabilita_2 = Utility.getNumero(15, 35);
        int probabilita_3 = Utility.getNumero(15, 35);
        int probabilita_4 = Utility.getNumero(15, 35);

        //se matrimonio del sovrano, probabilita fissa:
        if(tipoMatrimonio.equals("1")){
            probabilita_1 = 50;
            probabilita_2 = 50;
            probabilita_3 = 50;
            probabilita_4 = 50;
        }

        //scena 1:
        ArrayList<Scelta> lista_scelte_scena_1 = new ArrayList<>();

        // Every scene 1 choice gains its own trait plus esercito in getBenefici and has no cost.
        // Only scene 1 choices get a success text.
        Scelta scelta_CERIMONIA_SEMPLICE = new Scelta(SCENA_1_CERIMONIA_SEMPLICE,
                context.getString(R.string.matrimonio_composto_scena_1_scelta_1), "", false,
                getBenefici(SCENA_1_CERIMONIA_SEMPLICE), getPossibiliCosti(SCENA_1_CERIMONIA_SEMPLICE), probabilita_1, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(SCENA_1_CERIMONIA_SEMPLICE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_1.add(scelta_CERIMONIA_SEMPLICE);

        Scelta scelta_REGISTRO = new Scelta(SCENA_1_REGISTRO,
                context.getString(R.string.matrimonio_composto_scena_1_scelta_2), "", false,
                getBenefici(SCENA_1_REGISTRO), getPossibiliCosti(SCENA_1_REGISTRO), probabilita_2, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(SCENA_1_REGISTRO), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_1.add(scelta_REGISTRO);

        Scelta scelta_MERCANTILE = new Scelta(SCENA_1_MERCANTILE,
                context.getString(R.string.matrimonio_composto_scena_1_scelta_3), "", false,
                getBenefici(SCENA_1_MERCANTILE), getPossibiliCosti(SCENA_1_MERCANTILE), probabilita_3, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(SCENA_1_MERCANTILE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_1.add(scelta_MERCANTILE);

        Scelta scelta_CULTURALE = new Scelta(SCENA_1_CULTURALE,
                context.getString(R.string.matrimonio_composto_scena_1_scelta_4), "", false,
                getBenefici(SCENA_1_CULTURALE), getPossibiliCosti(SCENA_1_CULTURALE), probabilita_4, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(SCENA_1_CULTURALE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_1.add(scelta_CULTURALE);

        Scena _scena_1 = new Scena(generaTitoloScena(SCENA_1), generaDescrizioneScena(SCENA_1), generaImmagine(SCENA_1), "",lista_scelte_scena_1, context);
        lista_scene.add(_scena_1);

        //scena 2:
        ArrayList<Scelta> lista_scelte_scena_2 = new ArrayList<>();

        // Scene 2 values come from per-choice ranges, and the sovereign rule does not change them.
        Scelta scelta_LOGISTICA = new Scelta(SCENA_2_LOGISTICA,
                context.getString(R.string.matrimonio_composto_scena_2_scelta_1), "", false,
                getBenefici(SCENA_2_LOGISTICA), getPossibiliCosti(SCENA_2_LOGISTICA), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(SCENA_2_LOGISTICA), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_2.add(scelta_LOGISTICA);

        // This is the only negative value in the event. The choice has an oro and cibo benefit and
        // no cost.
        Scelta scelta_CERIMONIALE = new Scelta(SCENA_2_CERIMONIALE,
                context.getString(R.string.matrimonio_composto_scena_2_scelta_2), "", false,
                getBenefici(SCENA_2_CERIMONIALE), getPossibiliCosti(SCENA_2_CERIMONIALE), -Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(SCENA_2_CERIMONIALE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_2.add(scelta_CERIMONIALE);

        Scelta scelta_VASSALLI = new Scelta(SCENA_2_VASSALLI,
                context.getString(R.string.matrimonio_composto_scena_2_scelta_3), "", false,
                getBenefici(SCENA_2_VASSALLI), getPossibiliCosti(SCENA_2_VASSALLI), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(SCENA_2_VASSALLI), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_2.add(scelta_VASSALLI);

        Scelta scelta_NOBILTA = new Scelta(SCENA_2_NOBILTA,
                context.getString(R.string.matrimonio_composto_scena_2_scelta_4), "", false,
                getBenefici(SCENA_2_NOBILTA), getPossibiliCosti(SCENA_2_NOBILTA), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(SCENA_2_NOBILTA), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_2.add(scelta_NOBILTA);

        // Dinastia has the highest range in scene 2 and pays a getValore(-2) oro cost in
        // getPossibiliCosti.
        Scelta scelta_DINASTIA = new Scelta(SCENA_2_DINASTIA,
                context.getString(R.string.matrimonio_composto_scena_2_scelta_5), "", false,
                getBenefici(SCENA_2_DINASTIA), getPossibiliCosti(SCENA_2_DINASTIA), Utility.getNumero(25, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(SCENA_2_DINASTIA), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_2.add(scelta_DINASTIA);

        Scena _scena_2 = new Scena(generaTitoloScena(SCENA_2), generaDescrizioneScena(SCENA_2), generaImmagine(SCENA_2), "",lista_scelte_scena_2, context);
        lista_scene.add(_scena_2);

        //scena 3:
        ArrayList<Scelta> lista_scelte_scena_3 = new ArrayList<>();

        // Scene 3 choices have no benefits because getBenefici has no scene 3 case. Amore,
        // Gregoriana, Fede and Potere each pay one getValore(-1) cost on oro, cultura, scienza and
        // servi.
        Scelta scelta_AMORE = new Scelta(SCENA_3_AMORE,
                context.getString(R.string.matrimonio_composto_scena_3_scelta_1), "", false,
                getBenefici(SCENA_3_AMORE), getPossibiliCosti(SCENA_3_AMORE), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(SCENA_3_AMORE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_3.add(scelta_AMORE);

        Scelta scelta_GREGORIANA = new Scelta(SCENA_3_GREGORIANA,
                context.getString(R.string.matrimonio_composto_scena_3_scelta_2), "", false,
                getBenefici(SCENA_3_GREGORIANA), getPossibiliCosti(SCENA_3_GREGORIANA), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(SCENA_3_GREGORIANA), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_3.add(scelta_GREGORIANA);

        Scelta scelta_FEDE = new Scelta(SCENA_3_FEDE,
                context.getString(R.string.matrimonio_composto_scena_3_scelta_3), "", false,
                getBenefici(SCENA_3_FEDE), getPossibiliCosti(SCENA_3_FEDE), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(SCENA_3_FEDE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_3.add(scelta_FEDE);

        Scelta scelta_POTERE = new Scelta(SCENA_3_POTERE,
                context.getString(R.string.matrimonio_composto_scena_3_scelta_4), "", false,
                getBenefici(SCENA_3_POTERE), getPossibiliCosti(SCENA_3_POTERE), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(SCENA_3_POTERE), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_3.add(scelta_POTERE);

        // Storico passes 0 and has neither benefit nor cost.
        Scelta scelta_STORICO = new Scelta(SCENA_3_STORICO,
                context.getString(R.string.matrimonio_composto_scena_3_scelta_5), "", false,
                getBenefici(SCENA_3_STORICO), getPossibiliCosti(SCENA_3_STORICO), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(SCENA_3_STORICO), tipoScelta.scenaCompostaSuccessiva, "", context);
        lista_scelte_scena_3.add(scelta_STORICO);

        Scena _scena_3 = new Scena(generaTitoloScena(SCENA_3), generaDescrizioneScena(SCENA_3), generaImmagine(SCENA_3), "",lista_scelte_scena_3, context);
        lista_scene.add(_scena_3);

        //scena 4:
        ArrayList<Scelta> lista_scelte_scena_4 = new ArrayList<>();

        // Scene 4 choices are built as outcomes (scenaCompostaEsito). All but ESITO_DINASTIA pay
        // one getValore(-1) cost.
        Scelta scelta_ESITO_FALLIMENTO = new Scelta(SCENA_4_ESITO_FALLIMENTO,
                context.getString(R.string.matrimonio_composto_scena_4_scelta_1), "", false,
                getBenefici(SCENA_4_ESITO_FALLIMENTO), getPossibiliCosti(SCENA_4_ESITO_FALLIMENTO), Utility.getNumero(10, 30), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(SCENA_4_ESITO_FALLIMENTO), tipoScelta.scenaCompostaEsito, "", context);
        lista_scelte_scena_4.add(scelta_ESITO_FALLIMENTO);

        // _CITTA_ is filled with a name from Generatore.generaNome while the scene is built, not
        // when it is shown.
        Scelta scelta_ESITO_CITTA = new Scelta(SCENA_4_ESITO_CITTA,
                context.getString(R.string.matrimonio_composto_scena_4_scelta_2).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false,
                getBenefici(SCENA_4_ESITO_CITTA), getPossibiliCosti(SCENA_4_ESITO_CITTA), Utility.getNumero(10, 30), String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(SCENA_4_ESITO_CITTA), tipoScelta.scenaCompostaEsito, "", context);
        lista_scelte_scena_4.add(scelta_ESITO_CITTA);

        Scelta scelta_ESITO_CULTURA = new Scelta(SCENA_4_ESITO_CULTURA,
                context.getString(R.string.matrimonio_composto_scena_4_scelta_3), "", false,
                getBenefici(SCENA_4_ESITO_CULTURA), getPossibiliCosti(SCENA_4_ESITO_CULTURA), Utility.getNumero(10, 30), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(SCENA_4_ESITO_CULTURA), tipoScelta.scenaCompostaEsito, "", context);
        lista_scelte_scena_4.add(scelta_ESITO_CULTURA);

        Scelta scelta_ESITO_VASSALLI = new Scelta(SCENA_4_ESITO_VASSALLI,
                context.getString(R.string.matrimonio_composto_scena_4_scelta_4), "", false,
                getBenefici(SCENA_4_ESITO_VASSALLI), getPossibiliCosti(SCENA_4_ESITO_VASSALLI), Utility.getNumero(10, 30), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(SCENA_4_ESITO_VASSALLI), tipoScelta.scenaCompostaEsito, "", context);
        lista_scelte_scena_4.add(scelta_ESITO_VASSALLI);

        // Like STORICO in scene 3, this outcome passes 0 and has no cost or benefit.
        Scelta scelta_ESITO_DINASTIA = new Scelta(SCENA_4_ESITO_DINASTIA,
                context.getString(R.string.matrimonio_composto_scena_4_scelta_5), "", false,
                getBenefici(SCENA_4_ESITO_DINASTIA), getPossibiliCosti(SCENA_4_ESITO_DINASTIA), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(SCENA_4_ESITO_DINASTIA), tipoScelta.scenaCompostaEsito, "", context);
        lista_scelte_scena_4.add(scelta_ESITO_DINASTIA);

        // Titles and images are empty for every scene, because generaTitoloScena and
        // generaImmagine return "".
        Scena _scena_4 = new Scena(generaTitoloScena(SCENA_4), generaDescrizioneScena(SCENA_4), generaImmagine(SCENA_4), "",lista_scelte_scena_4, context);
        lista_scene.add(_scena_4);

        return  lista_scene;
    }

    @Override
    public String getSoggetto() {
        // The queue entry is used only when it exists and has a non-zero id_padre, which is looked
        // up as a faction, while parametro_3 is looked up as the candidate. Any other case falls
        // back to getSoggetto_OLD.
        if(null != dcpCodaGestione && dcpCodaGestione.id_padre != 0){
            DatiFazione datiFazione = DatiFazione.getFazioneByID(dcpCodaGestione.id_padre, context);
            DatiPersonaggio datiPersonaggioPretendente = DatiPersonaggio.getDatiPersonaggio(dcpCodaGestione.parametro_3, context);

            if(null != datiPersonaggioPretendente){
                //recupero sovrano
                DatiPersonaggio datiPersonaggioSovranoVivo = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);

                // The type is 1 only when the candidate is the living sovereign. It stays 0 when
                // no sovereign is alive.
                int isSovrano = (null != datiPersonaggioSovranoVivo && datiPersonaggioPretendente.Id == datiPersonaggioSovranoVivo.Id) ? 1 : 0;

                // Field 0 is the upper-case faction name followed by the regent dynasty label and
                // dynasty in brackets. generaDescrizioneScena and generaDescrizioneSuccesso put
                // this whole text in place of _REGNO_.
                soggetto = datiFazione.nome.toUpperCase();
                soggetto += " ("+context.getString(R.string.mng_fazione_dinastia_reggente)+": "+datiFazione.dinastia +")";

                int id_pretendente = datiPersonaggioPretendente.Id;
                int eta_pretendente = datiPersonaggioPretendente.eta;
                int sesso_pretendente = datiPersonaggioPretendente.sesso;
                String nomeCompleto_pretendente = datiPersonaggioPretendente.nomeCompleto;

                // The partner is a generated noble built with the candidate's age and sex. It is
                // then renamed with the faction's dynasty as surname and the faction name in
                // brackets.
                Personaggio partnerNonRigenza = new Personaggio(tipoPersonaggio.nobile, eta_pretendente, sesso_pretendente, context);
                partnerNonRigenza.cognome = datiFazione.dinastia.toUpperCase();
                partnerNonRigenza.nomeCompleto = partnerNonRigenza.nome + " " + partnerNonRigenza.cognome + " (" + datiFazione.nome.toUpperCase() + ")";

                // The string has seven fields: name, type, candidate id, candidate name, partner
                // name, partner age and faction id. The readers below use only fields 0, 1, 3 and
                // 4.
                soggetto += "|"+String.valueOf(isSovrano)+"|"+String.valueOf(id_pretendente)+"|"+nomeCompleto_pretendente+"|"+partnerNonRigenza.nomeCompleto+"|"+String.valueOf(partnerNonRigenza.età)+"|"+String.valueOf(datiFazione.Id);
            }
            else{
                // The fallback writes the six-field string into the same soggetto field.
                soggetto = getSoggetto_OLD();
            }
        }
        else{
            soggetto = getSoggetto_OLD();
        }

        return soggetto;
    }

    /**
     * Chooses a candidate in three steps: the living sovereign if adult and without a partner;
     * otherwise an adult, living, unpartnered relative from the succession list; otherwise a
     * generated outsider. The result goes into a local string that shadows the field, and only
     * getSoggetto stores it.
     */
    public String getSoggetto_OLD() {
        String soggetto = "";

        // id 0 stands for no candidate found yet. Age 30 and sex 0 reach the partner generator
        // only when no one qualifies.
        int id_pretendente = 0;
        int eta_pretendente = 30;
        int sesso_pretendente = 0;
        String nomeCompleto_pretendente = "";
        int tipoPretendente = 0; //0 figlio rigenza, 1 sovrano rigenza, 2 nobile (partner esterno)

        //recupero sovrano
        DatiPersonaggio datiPersonaggioSovranoVivo = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);

        if(datiPersonaggioSovranoVivo != null){
            Sovrano sovranoVivo = new Sovrano(datiPersonaggioSovranoVivo.Id, context);

            //prima - verifico se sovrano senza partner:
            DatiParente datiParente = DatiParente.getDatiParente(context, sovranoVivo.id);

            // partner 0 means no partner. The age limit of 18 is inclusive.
            if(datiParente.partner == 0 && sovranoVivo.età >= 18){
                id_pretendente = sovranoVivo.id;
                eta_pretendente = sovranoVivo.età;
                sesso_pretendente = sovranoVivo.isMaschio;
                nomeCompleto_pretendente = sovranoVivo.nomeCompleto;
                tipoPretendente = 1;
            }

            //seconda - verifico parenti in linea di successione senza partner:
            if(id_pretendente == 0){
                Famiglia famiglia = new Famiglia(sovranoVivo, context);

                // The loop has no break, so each match overwrites the previous one. With
                // qualifying relatives at positions 2 and 5, the one at 5 is chosen.
                for(Parente parente : famiglia.listaSuccessione){
                    if(parente.partner == 0 && parente.età >= 18 && parente.vivo == 1){
                        id_pretendente = parente.id_personaggio;
                        nomeCompleto_pretendente = parente.nomeCompleto;
                        eta_pretendente = parente.età;
                        sesso_pretendente = parente.isMaschio;
                        tipoPretendente = 0;
                    }
                }
            }
        }

        // The partner is created before the third step because, when nobody qualifies, its name
        // also becomes the candidate's name.
        Personaggio partnerNonRigenza = new Personaggio(tipoPersonaggio.nobile, eta_pretendente, sesso_pretendente, context);

        //terza - se nessuno, partner esterno:
        if(id_pretendente == 0){
            // With type 2 the candidate id stays 0, and fields 3 and 4 carry the same name.
            tipoPretendente = 2;
            nomeCompleto_pretendente = partnerNonRigenza.nomeCompleto;
        }

        // Field 0 is a generated kingdom name. This format has six fields and no faction id.
        soggetto = Generatore.generaNome(tipoNome.regno, context);
        soggetto += "|"+String.valueOf(tipoPretendente)+"|"+String.valueOf(id_pretendente)+"|"+nomeCompleto_pretendente+"|"+partnerNonRigenza.nomeCompleto+"|"+String.valueOf(partnerNonRigenza.età);

        return soggetto;
    }

    /**
     * Returns field 4, the partner's full name, or "" when soggetto has no '|'. split takes a
     * regex, so the pipe is escaped.
     */
    public String getNomePartnerDaPattern(){
        String nomePartner = "";

        if(soggetto.contains("|")){
            String[] campi_pattern_soggetto = soggetto.split("\\|");

            nomePartner = campi_pattern_soggetto[4];
        }

        return nomePartner;
    }

    /**
     * Returns field 3, the candidate's full name, or "" without a pipe.
     */
    public String getNomeParenteDaPattern(){
        String nomeParente = "";

        if(soggetto.contains("|")){
            String[] campi_pattern_soggetto = soggetto.split("\\|");

            nomeParente = campi_pattern_soggetto[3];
        }

        return nomeParente;
    }

    /**
     * Returns field 1: "1" for a sovereign candidate in both formats, "0" or "2" otherwise. ""
     * without a pipe makes the callers use their generic texts.
     */
    public String getTipoMatrimonioDaPattern(){
        String tipoMatrimonio = "";

         if(soggetto.contains("|")){
            String[] campi_pattern_soggetto = soggetto.split("\\|");

            tipoMatrimonio = campi_pattern_soggetto[1];
        }

        return tipoMatrimonio;
    }

    /**
     * Returns field 0, or the whole soggetto when it contains no pipe, so plain subjects still
     * fill _REGNO_.
     */
    public String getSoggettoDaPattern(){
        String soggettoReale = soggetto;

        if(soggetto.contains("|")){
            String[] campi_pattern_soggetto = soggetto.split("\\|");

            soggettoReale = campi_pattern_soggetto[0];
        }

        return soggettoReale;
    }

    @Override
    public  String generaImmagine(int idScena){
        // Every scene gets an empty image name.
        String returnValore = "";


        return  returnValore;
    }

    @Override
    public String generaTitoloScena(int idScena){
        // Every scene gets an empty title.
        String returnValore = "";

        return returnValore;
    }

    @Override
    public String generaDescrizioneScena(int idScena){
        // Collects the texts for the scene and picks one by index. Each scene adds a single text,
        // so the draw from Utility.getNumero(0, size) has to give 0 for get to succeed. An id
        // outside 1 to 4 leaves the list empty.
        String returnValore = "";
        String descrizione = "";

        ArrayList<String> descrizioni = new ArrayList<>();

        switch (idScena){
            case SCENA_1:
                descrizione = context.getString(R.string.matrimonio_composto_scena_1_descrizione_1);
                // Only the scene 1 text gets _REGNO_ replaced, with field 0 of soggetto.
                descrizione = descrizione.replace("_REGNO_", getSoggettoDaPattern());
                descrizioni.add(descrizione);
                break;
            case SCENA_2:
                descrizioni.add(context.getString(R.string.matrimonio_composto_scena_2_descrizione_1));
                break;
            case SCENA_3:
                descrizioni.add(context.getString(R.string.matrimonio_composto_scena_3_descrizione_1));
                break;
            case SCENA_4:
                descrizioni.add(context.getString(R.string.matrimonio_composto_scena_4_descrizione_1));
                break;
        }

        //descrizioni con sostituzione variabili:
        int selezione_descrizione = Utility.getNumero(0, descrizioni.size());

        returnValore = descrizioni.get(selezione_descrizione);
        // _TITOLO_ is filled after the pick, in whichever text was chosen.
        returnValore = returnValore.replace("_TITOLO_", Generatore.generaTitolo(context));

        return returnValore;
    }

    @Override
    public String generaDescrizioneFallimento(int idScena){
        // Every scene gets an empty failure text.
        String descrizione = "";

        return  descrizione;
    }

    @Override
    public  String generaDescrizioneSuccesso(int idScelta){
        // Only the four scene 1 ids produce text. Each starts from a generic string and switches
        // to its _reale variant with _PARENTE_ and _NOME_ filled when the type field is present.
        // Ids from scenes 2 to 4 return "", since the later replacements find nothing to change.
        String returnValore = "";

        String tipoMatrimonio = getTipoMatrimonioDaPattern();
        String nomeParente = getNomeParenteDaPattern();
        String nomePartner = getNomePartnerDaPattern();

        switch (idScelta){
            case SCENA_1_CERIMONIA_SEMPLICE:
                returnValore = context.getString(R.string.matrimonio_composto_successo);

                if(!tipoMatrimonio.equals("")){
                    returnValore = context.getString(R.string.matrimonio_composto_successo_reale);

                    returnValore = returnValore.replace("_PARENTE_", nomeParente);
                    returnValore = returnValore.replace("_NOME_", nomePartner);
                }

                break;
            case SCENA_1_REGISTRO:
                returnValore = context.getString(R.string.matrimonio_composto_registro_successo);

                if(!tipoMatrimonio.equals("")){
                    returnValore = context.getString(R.string.matrimonio_composto_registro_successo_reale);

                    returnValore = returnValore.replace("_PARENTE_", nomeParente);
                    returnValore = returnValore.replace("_NOME_", nomePartner);
                }

                break;
            // Mercantile and Culturale take the strings whose names end in fallimento, as the
            // success text of their choice.
            case SCENA_1_MERCANTILE:
                returnValore = context.getString(R.string.matrimonio_composto_fallimento);

                if(!tipoMatrimonio.equals("")){
                    returnValore = context.getString(R.string.matrimonio_composto_fallimento_reale);

                    returnValore = returnValore.replace("_PARENTE_", nomeParente);
                    returnValore = returnValore.replace("_NOME_", nomePartner);
                }

                break;
            case SCENA_1_CULTURALE:
                returnValore = context.getString(R.string.matrimonio_composto_registro_fallimento);

                if(!tipoMatrimonio.equals("")){
                    returnValore = context.getString(R.string.matrimonio_composto_registro_fallimento_reale);

                    returnValore = returnValore.replace("_PARENTE_", nomeParente);
                    returnValore = returnValore.replace("_NOME_", nomePartner);
                }

                break;
            case SCENA_2_LOGISTICA :
            case SCENA_2_CERIMONIALE:
            case SCENA_2_VASSALLI :
            case SCENA_2_NOBILTA :
            case SCENA_2_DINASTIA :
                break;
            case SCENA_3_AMORE :
            case SCENA_3_GREGORIANA :
            case SCENA_3_FEDE :
            case SCENA_3_STORICO:
            case SCENA_3_POTERE :
                break;
            case SCENA_4_ESITO_FALLIMENTO  :
            case SCENA_4_ESITO_CITTA :
            case SCENA_4_ESITO_CULTURA :
            case SCENA_4_ESITO_VASSALLI :
            case SCENA_4_ESITO_DINASTIA :
                break;
        }

        // _REGNO_ and _TITOLO_ are replaced after the switch so every scene 1 text shares them.
        // generaTitolo is called on every call, even when the text is empty.
        returnValore = returnValore.replace("_REGNO_", getSoggettoDaPattern());

        returnValore = returnValore.replace("_TITOLO_", Generatore.generaTitolo(context));

        return  returnValore;
    }

    /**************************
     * CARATTERISTICHE
     *************************/

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta){

        // Returns an empty list for every choice id.
        ArrayList<tipoCaratteristica> lista_caratteristiche = new ArrayList<>();

        return  lista_caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta){

        // Builds a new list on each call. Scene 1 choices get two entries, their own trait and
        // esercito, both from getValore(3). In scene 2 only CERIMONIALE gets entries, oro and cibo
        // from getValore(1). Every other id, including all of scenes 3 and 4, gets an empty list.
        ArrayList<InfluenzaCaratteristiche> returnValore = new ArrayList<>();

        InfluenzaCaratteristiche beneficio = null;
        InfluenzaCaratteristiche beneficio_2 = null;

        switch (idScelta){
            case SCENA_1_CERIMONIA_SEMPLICE:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari);
                beneficio_2 = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito);

                returnValore.add(beneficio);
                returnValore.add(beneficio_2);

                break;
            case SCENA_1_REGISTRO:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza);
                beneficio_2 = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito);

                returnValore.add(beneficio);
                returnValore.add(beneficio_2);

                break;
            case SCENA_1_MERCANTILE:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.commercio);
                beneficio_2 = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito);

                returnValore.add(beneficio);
                returnValore.add(beneficio_2);

                break;
            case SCENA_1_CULTURALE:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura);
                beneficio_2 = new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito);

                returnValore.add(beneficio);
                returnValore.add(beneficio_2);

                break;
            case SCENA_2_LOGISTICA :
                break;
            case SCENA_2_CERIMONIALE:
                beneficio = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro);
                beneficio_2 = new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cibo);

                returnValore.add(beneficio);
                returnValore.add(beneficio_2);
                break;
            case SCENA_2_NOBILTA :
            case SCENA_2_VASSALLI :
            case SCENA_2_DINASTIA :
                break;
        }

        return  returnValore;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta){

        // Gives at most one cost per choice, always with a negative getValore argument: -2 for
        // scene 2 vassalli, nobilta and dinastia, -1 for the rest. Scene 1 choices, CERIMONIALE,
        // STORICO and ESITO_DINASTIA get none.
        ArrayList<InfluenzaCaratteristiche> returnValore = new ArrayList<>();

        InfluenzaCaratteristiche costo = null;

        switch (idScelta){
            case SCENA_1_CERIMONIA_SEMPLICE:
                break;
            case SCENA_1_REGISTRO:
                break;
            case SCENA_1_CULTURALE:
            case SCENA_1_MERCANTILE:
                break;
            case SCENA_2_LOGISTICA :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);

                returnValore.add(costo);
                break;
            case SCENA_2_CERIMONIALE:
                break;
            case SCENA_2_VASSALLI :
                // The vassalli and nobilta costs fall on the same trait their choices are tied to
                // in getScene.
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli);

                returnValore.add(costo);
                break;
            case SCENA_2_NOBILTA :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta);

                returnValore.add(costo);
                break;
            case SCENA_2_DINASTIA :
                // The Dinastia choice is tied to dinastia in getScene, but its cost falls on oro.
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro);

                returnValore.add(costo);
                break;
            case SCENA_3_AMORE :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);

                returnValore.add(costo);
                break;
            case SCENA_3_GREGORIANA :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura);

                returnValore.add(costo);
                break;
            case SCENA_3_FEDE :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.scienza);

                returnValore.add(costo);
                break;
            case SCENA_3_POTERE :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi);

                returnValore.add(costo);
                break;
            case SCENA_3_STORICO:
                break;
            case SCENA_4_ESITO_FALLIMENTO  :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro);

                returnValore.add(costo);
                break;
            case SCENA_4_ESITO_CITTA :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra);

                returnValore.add(costo);
                break;
            case SCENA_4_ESITO_CULTURA :
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura);

                returnValore.add(costo);
                break;
            case SCENA_4_ESITO_VASSALLI :
                // ESITO_VASSALLI is tied to esercito in getScene, but its cost falls on chiesa.
                costo = new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa);

                returnValore.add(costo);
                break;
            case SCENA_4_ESITO_DINASTIA :
                break;
        }

        return  returnValore;
    }

}
