/*
 * Builds a simple automatic event for a spy whose escape failed, aimed at either a city or an army
 * depending on tipoPar. getSoggetto loads the target, its faction and the spy, and fills the
 * fields that the text, image and choice methods read later, so it must run before them. getScene
 * offers the two escape choices in random order plus a back arrow. Resource costs come from
 * getPossibiliCosti and management penalties from getModificheElementiGestionale. Choice 2 ends on
 * a death outcome when the spy matches a stored character.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

public class EvGestionaleSpiaFugaFallitaSemplice extends Evento {
    /**
     * Spy built from the target's spy id in getSoggetto; it is null until then, so getDescrizione,
     * getScene and the scene texts fail if they are called first.
     */
    Spia spia;
    String soggettoTarget = "";
    String fazione = "";
    DatiCitta dc;
    DatiEsercito de;
    DatiFazione faz;
    int tipoSpionaggio;
    /**
     * idSoggetto, coda and varges together tell getModificheElementiGestionale which entity, queue
     * and variable the penalty hits. All three are set in the city or army branch of getSoggetto.
     */
    int idSoggetto;
    String patternSpia = "";
    tipoVariabileGestionale varges;
    tipoEntitaCoda coda;

    public EvGestionaleSpiaFugaFallitaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar, int ValoreCar,
                                               Context context){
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
        // Any tipoPar containing "citta" selects the city branch and every other value treats
        // valoreCar as an army id.
        if (this.tipoPar.contains("citta")){
            dc = DatiCitta.getCittaByID(valoreCar, context);
            tipoSpionaggio = 1;
            soggettoTarget = dc.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(dc.regione, context) + ")";
            faz = DatiFazione.getFazioneByID(dc.fazione, context);
            // Faction label is the dynasty in capitals, then the name and the agreement score. The
            // score is padded to at least two digits with Locale.US, so a score of 7 gives "07%
            // )".
            fazione = faz.dinastia.toUpperCase() + " (" + faz.nome + ", " + context.getString(R.string.mng_fazione_intesadiplomatica_titolo)
                    + ": " + String.format(Locale.US,"%02d", faz.punteggioIntesa) +"% )";
            spia = new Spia(dc.spia, context);
            idSoggetto = dc.Id;
            coda = tipoEntitaCoda.citta;
            varges = tipoVariabileGestionale.citta_sabotaggio_fallimento;
        }else{
            de = DatiEsercito.getDatiEsercitoByID(valoreCar, context);
            soggettoTarget = de.nome.toUpperCase() + " (" + DatiRegione.getNomeRegione(de.regione, context) + ")";
            faz = DatiFazione.getFazioneByID(de.fazione, context);
            fazione = faz.dinastia.toUpperCase() + " (" + faz.nome + ", " + context.getString(R.string.mng_fazione_intesadiplomatica_titolo)
                    + ": " + String.format(Locale.US,"%02d", faz.punteggioIntesa) +"% )";
            tipoSpionaggio = 2;
            spia = new Spia(de.spia, context);
            idSoggetto = de.Id;
            coda = tipoEntitaCoda.eserciti;
            varges = tipoVariabileGestionale.esercito_sabotaggio_fallimento;
        }

        // Subject pattern joins the spy's full name, its id and a constant 4 with "|" separators,
        // so name X with id 12 gives "X|12|4".
        patternSpia = spia.nomeCompleto + "|" + String.valueOf(spia.id) + "|4";

        return patternSpia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_descrizione).replace("_SOGGETTO_", soggettoTarget)
                .replace("_NOME_", spia.nomeCompleto.toUpperCase());
    }

    @Override
    public String getImmagine() {
        // Image name depends on the target faction's crest, so faz must already be set by
        // getSoggetto.
        return "evento_fazione_" + String.valueOf(faz.stemma) + "_semplice";
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.negativa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        tipoScelta SceltaFunzionario;
        tipoScelta SceltaChiusura;
        tipoScelta SceltaSpionaggio = tipoScelta.gestionaleMorteFunzionario;

        ArrayList<Scena> lista = new ArrayList<>();
        ArrayList<Scelta> prelista;
        ArrayList<Scelta> listadef;

        // per is null when the spy id matches no stored character; the two checks below handle
        // that case.
        DatiPersonaggio per = DatiPersonaggio.getDatiPersonaggio(spia.id, context);


        // A spy who is a relative of the player gets the relative-death outcome; any other stored
        // character gets the official-death outcome.
        if (per != null && per.tipo == Parametri.TIPO_PERS_PARENTE()){
            SceltaFunzionario = tipoScelta.morteParente;
        }else{
            SceltaFunzionario = SceltaSpionaggio;
        }


        // Without a stored character there is nobody to kill, so choice 2 just closes the event.
        if (per != null){
            SceltaChiusura = SceltaFunzionario;
        }else{
            SceltaChiusura = tipoScelta.chiudiEvento;
        }


        prelista = new ArrayList<>();
        prelista.add(new Scelta(1, context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_scelta_1), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, ""
                , getModificheElementiGestionale(1), context));
        prelista.add(new Scelta(2, context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_scelta_2), "", false, getBenefici(2),
                getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), SceltaChiusura, ""
                , getModificheElementiGestionale(2), context));
        listadef = new ArrayList<>();
        //possibilità di ottenere 2 frecce diverse
        while (listadef.size() < 2){
            Scelta a = prelista.get(Utility.getNumero(0, prelista.size()));
            if (!listadef.contains(a)){
                listadef.add(a);
            }
        }
        //aggiungo alla fine freccia per tornare indietro
        listadef.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13),
                getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        lista.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), ""
                , listadef, context));
        return lista;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        ArrayList<InfluenzaElementoGestionale> listaIng = new ArrayList<>();
        // Choice 1 lowers the target variable by 15 and choice 2 by 30. Any other number returns
        // an empty list, so it applies no penalty.
        switch(numeroScelta){
            case 1:
                listaIng.add(new InfluenzaElementoGestionale(coda, varges, context.getString(R.string.mng_fazione_intesadiplomatica_titolo), -15, idSoggetto));
                break;
            case 2:
                listaIng.add(new InfluenzaElementoGestionale(coda, varges, context.getString(R.string.mng_fazione_intesadiplomatica_titolo), -30, idSoggetto));
                break;
        }
        return listaIng;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        return new ArrayList<>();
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> listaIc = new ArrayList<>();
        ArrayList<tipoCaratteristica> cFinali;
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();
        // Default magnitude; choices 1 and 2 replace it with Generatore.getValore(-3).
        int entita = Generatore.getValore(0);
        int numCaratteristiche = 2;
        switch(numeroScelta){
            case 1:
                // Choice 1 costs two different resources drawn from food, gold, iron and stone.
                entita = Generatore.getValore(-3);
                lista.add(tipoCaratteristica.cibo);
                lista.add(tipoCaratteristica.oro);
                lista.add(tipoCaratteristica.ferro);
                lista.add(tipoCaratteristica.pietra);
                break;
            case 2:
                entita = Generatore.getValore(-3);
                // Choice 2 always costs the faction value, the only entry in its pool.
                numCaratteristiche = 1;
                lista.add(tipoCaratteristica.fazioni);
                break;
            default:
                numCaratteristiche = 1;
                break;
        }

        cFinali = new ArrayList<>();

        // This guard stops the loop below from spinning forever on an empty pool, as for the back
        // arrow (13), where numCaratteristiche is 1 but lista is empty. numCaratteristiche must
        // never exceed the pool size, or the loop never ends.
        if (lista.size() > 0){
            //scelto in che modo modificare le caratteristiche
            while (cFinali.size() != numCaratteristiche){
                tipoCaratteristica c = lista.get(Utility.getNumero(0, lista.size()));
                if (!cFinali.contains(c)){
                    cFinali.add(c);
                }
            }

            //creo lista restituito
            for (int j = 0; j < cFinali.size(); j++){
                // Each picked resource gets the same magnitude entita, so choice 1 yields two
                // entries such as (0, entita, oro) and (0, entita, cibo).
                listaIc.add(new InfluenzaCaratteristiche(0, entita, cFinali.get(j)));
            }
        }

        return listaIc;
    }

    @Override
    public boolean getEventoStorico(){
        return false;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScelta) {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScelta) {
        // Replacing a placeholder in an empty string always yields "", so the failure text is
        // empty even though generaTitolo is still called.
        return "".replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroScelta) {
        return "evento_fazione_" + String.valueOf(faz.stemma) + "_semplice";
    }

    @Override
    public String generaTitoloScena(int numeroScelta) {
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScelta) {
        // Scene text fills in the target label, a generated title, the spy's name with its skill
        // description, and the faction label built in getSoggetto.
        return context.getString(R.string.mng_evs_spia_sabotaggio_fuga_fallita_scena_1_descrizione_1)
                .replace("_SOGGETTO_", soggettoTarget).replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_NOME_", spia.nomeCompleto + " (" + spia.descSkill + ")").replace("_FAZIONE_", fazione);
    }

}
