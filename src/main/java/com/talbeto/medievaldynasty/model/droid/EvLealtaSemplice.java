/*
 * Defines a simple diplomatic event about the loyalty of a relative. Its branch is set by a
 * subject string of the form name|loyalty. getSoggetto builds that string from a random relative
 * when any exist, otherwise from a newly generated noble. getLealta and getNomeSoggetto split the
 * inherited soggetto field, and every text, benefit and cost method reads them. Loyalty "1" and
 * "2" select different resource keys for the choice and description texts, and different benefit
 * and cost tables, while titles and the success text are shared by both. getScene assembles the
 * single scene, adding a fixed go-back choice after three randomly ordered choices.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLealtaSemplice extends Evento {

    public EvLealtaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Delegates to generaImmagine with scene 1; the image name does not depend on the number.
     */
    @Override
    public String getImmagine() {
        return generaImmagine(1);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.diplomatico;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.ag_lealtaparente_semplice_evento_titolo);
    }

    /**
     * Fills the _NOME_ placeholder with the name part of the subject, so soggetto must already
     * hold a value when this runs.
     */
    @Override
    public String getDescrizione() {
        String nome = getNomeSoggetto();
        String descrizione = context.getString(R.string.ag_lealtaparente_semplice_evento_descrizione);
        descrizione = descrizione.replace("_NOME_",nome);

        return descrizione;
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.annuncio_corta);
        return suono.url_suono;
    }

    /**
     * Builds the subject as name|loyalty. The fallback is a new noble character; its loyalty is
     * "1" when Utility.getNumero(1,10) returns below 6, and "2" otherwise. When the succession
     * list has relatives, one is chosen at random and replaces the fallback. Its stored full name
     * is used, and its loyalty becomes "1" when lealtà is below 50, or "2" at 50 or above.
     * Example: lealtà 42 gives the suffix |1, and lealtà 50 gives |2.
     */
    @Override
    public String getSoggetto() {
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        String lealta = "2";
        if (Utility.getNumero(1,10)<6)
            lealta = "1";
        Personaggio personaggio = new Personaggio(tipoPersonaggio.nobile,context);
        String soggetto = personaggio.nomeCompleto + "|" + lealta;

        // The noble built above is discarded whenever at least one relative exists.
        if (parenti.size()>0){
            int numParenteGenerico = Utility.getNumero(0, parenti.size());
            DatiParente datiParente = parenti.get(numParenteGenerico);
            DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParente.id_personaggio,context);
            Parente parente = new Parente(datiParente,context);
            soggetto = datiPersonaggio.nomeCompleto;
            if (parente.lealtà<50)
                soggetto += "|1";
            else
                soggetto += "|2";
        }

        return soggetto;
    }

    /**
     * Returns the text after the separator, for example "2" from a subject ending in |2. Without a
     * separator the value is drawn anew on each call ("1" when getNumero(1,10) is below 5). In
     * that case getScene, getBenefici, getPossibiliCosti and generaDescrizioneScena may each see a
     * different loyalty for the same event.
     */
    public String getLealta() {
        String lealta = "1";
        if (soggetto.contains("|")){
            lealta = soggetto.split("\\|")[1];
        }
        else {
            if (Utility.getNumero(1, 10) < 5)
                lealta = "1";
            else
                lealta = "2";
        }
        return lealta;
    }

    /**
     * Returns the part before the separator, or the whole subject when it has none. The | is
     * escaped because split takes a regular expression.
     */
    public String getNomeSoggetto() {
        String nome = soggetto;
        if (soggetto.contains("|")){
            nome = soggetto.split("\\|")[0];
        }
        return nome;
    }

    /**
     * Reads loyalty once for the choice texts, but getBenefici, getPossibiliCosti and
     * generaDescrizioneScena each call getLealta again. Texts and effects therefore agree only
     * when soggetto carries the | part.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> arrayListScene = new ArrayList<>();

        int numeroScelte = 3;
        // This loyalty selects the resource key for each choice text. With "2", the first key is
        // ag_lealtaparente_semplice_scena_2_scelta_1, looked up by name at runtime; _NOME_ is then
        // replaced with the subject's name.
        String lealta = getLealta();
        Scelta scelta;
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();

        // Scelta 1
        scelta = new Scelta(1, Utility.getValoreDaChiaveRisorsaFile("ag_lealtaparente_semplice_scena_" + lealta + "_scelta_1", context).replace("_NOME_",getNomeSoggetto()), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);
        // Scelta 2
        scelta = new Scelta(2, Utility.getValoreDaChiaveRisorsaFile("ag_lealtaparente_semplice_scena_" + lealta + "_scelta_2", context).replace("_NOME_",getNomeSoggetto()), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);
        // Scelta 3
        scelta = new Scelta(3, Utility.getValoreDaChiaveRisorsaFile("ag_lealtaparente_semplice_scena_" + lealta + "_scelta_3", context).replace("_NOME_",getNomeSoggetto()), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        // Estraggo casualmente le scelte che fanno al caso nostro
        while (scelte.size()<numeroScelte){
            // Three candidates and a target of three: the loop ends only once each has been drawn,
            // so only the order is random. contains discards repeated picks.
            scelta = possibiliScelte.get(Utility.getNumero(0,possibiliScelte.size()));
            if (!scelte.contains(scelta))
                scelte.add(scelta);
        }

        // Scelta generica: torna indietro
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        // No case in getBenefici or getPossibiliCosti matches 13, so this choice carries no
        // effects. It is added after the shuffle and always comes last.
        scelte.add(scelta);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
        arrayListScene.add(scena);

        return arrayListScene;
    }

    /**
     * Titles are shared by both loyalty branches: one of two is chosen and its _TITOLO token
     * filled. Other scene numbers leave the list empty, and get then throws.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {
        ArrayList<String> titoli = new ArrayList<>();

        if (numeroScena == 1) {
            titoli.add(context.getString(R.string.ag_lealtaparente_semplice_scena_1_2_titolo_1));
            titoli.add(context.getString(R.string.ag_lealtaparente_semplice_scena_1_2_titolo_2));
        }

        return titoli.get(Utility.getNumero(0,titoli.size())).replace("_TITOLO",Generatore.generaTitolo(context));

    }

    /**
     * Returns the same drawable name for every scene number.
     */
    @Override
    public String generaImmagine(int numeroScena) {

        return "evento_lealta_semplice";

    }

    /**
     * Looks up ag_lealtaparente_semplice_scena_<loyalty>_descrizione_1 and _2 and picks one. It
     * then fills _TITOLO_ and _NOME_ on the chosen text only. For scene numbers other than 1
     * nothing is added, and get on the empty list throws.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        String lealta = getLealta();
        ArrayList<String> descrizioni = new ArrayList<>();
        String descrizione = "";

        if (numeroScena == 1) {
            descrizione = Utility.getValoreDaChiaveRisorsaFile("ag_lealtaparente_semplice_scena_" + lealta + "_descrizione_1", context);
            descrizioni.add(descrizione);
            descrizione = Utility.getValoreDaChiaveRisorsaFile("ag_lealtaparente_semplice_scena_" + lealta + "_descrizione_2", context);
            descrizioni.add(descrizione);
        }

        descrizione = descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_",getNomeSoggetto());

        return descrizione;

    }

    /**
     * No characteristics are attached to this event's scene, for any scene number.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    /**
     * Loyalty "1" gives one fixed benefit per choice: esercito at getValore(1), nobilta at
     * getValore(1), and nobilta at getValore(2). Any other loyalty gives two distinct
     * characteristics drawn from three candidates, all at getValore(3). Example: with loyalty "2",
     * choice 2 may yield vassalli and scienza, both with the same rolled value. Unmatched choice
     * numbers return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {

        String lealta = getLealta();

        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliBenefici = new ArrayList<>();

        int valore = Generatore.getValore(0);
        int numeroRisultatiBenefici = 1;
        if (lealta.equals("1")) {
            switch (numeroScelta) {
                case 1:
                    valore = Generatore.getValore(1);
                    possibiliBenefici.add(tipoCaratteristica.esercito);
                    break;
                case 2:
                    valore = Generatore.getValore(1);
                    possibiliBenefici.add(tipoCaratteristica.nobilta);
                    break;
                case 3:
                    valore = Generatore.getValore(2);
                    possibiliBenefici.add(tipoCaratteristica.nobilta);
                    break;
            }
        }
        else {
            switch (numeroScelta) {
                case 1:
                    valore = Generatore.getValore(3);
                    // Two results from three candidates; the target must stay at or below the
                    // candidate count, or the draw loop never ends.
                    numeroRisultatiBenefici = 2;
                    possibiliBenefici.add(tipoCaratteristica.nobilta);
                    possibiliBenefici.add(tipoCaratteristica.popolo);
                    possibiliBenefici.add(tipoCaratteristica.cultura);
                    break;
                case 2:
                    valore = Generatore.getValore(3);
                    numeroRisultatiBenefici = 2;
                    possibiliBenefici.add(tipoCaratteristica.vassalli);
                    possibiliBenefici.add(tipoCaratteristica.nobilta);
                    possibiliBenefici.add(tipoCaratteristica.scienza);
                    break;
                case 3:
                    valore = Generatore.getValore(3);
                    numeroRisultatiBenefici = 2;
                    possibiliBenefici.add(tipoCaratteristica.fazioni);
                    possibiliBenefici.add(tipoCaratteristica.nobilta);
                    possibiliBenefici.add(tipoCaratteristica.chiesa);
                    break;
            }
        }

        ArrayList<tipoCaratteristica> beneficiEstratti = new ArrayList<>();
        if (possibiliBenefici.size()>0) {
            tipoCaratteristica beneficio;
            // Redraws until exactly numeroRisultatiBenefici distinct benefits are collected;
            // contains discards a repeated pick.
            while (beneficiEstratti.size() != (numeroRisultatiBenefici)) {
                beneficio = possibiliBenefici.get(Utility.getNumero(0, possibiliBenefici.size()));
                if (!beneficiEstratti.contains(beneficio)) {
                    beneficiEstratti.add(beneficio);
                }
            }
            for (int i = 0; i < beneficiEstratti.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, valore, beneficiEstratti.get(i)));
            }
        }

        return benefici;
    }

    /**
     * Only loyalty "1" carries costs, all rolled with getValore(-2). Choice 1 always costs
     * fazioni, choice 2 one of oro, cultura or servi, and choice 3 two distinct picks from six
     * resources. Any other loyalty leaves the candidate list empty, so every choice has no cost.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {

        String lealta = getLealta();
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliCosti = new ArrayList<>();

        int valore = Generatore.getValore(0);
        int numeroRisultatiCosti = 1;
        if (lealta.equals("1")) {
            switch (numeroScelta) {
                case 1:
                    valore = Generatore.getValore(-2);
                    possibiliCosti.add(tipoCaratteristica.fazioni);
                    break;
                case 2:
                    valore = Generatore.getValore(-2);
                    possibiliCosti.add(tipoCaratteristica.oro);
                    possibiliCosti.add(tipoCaratteristica.cultura);
                    possibiliCosti.add(tipoCaratteristica.servi);
                    break;
                case 3:
                    valore = Generatore.getValore(-2);
                    numeroRisultatiCosti = 2; // 2 Risultati
                    possibiliCosti.add(tipoCaratteristica.cibo);
                    possibiliCosti.add(tipoCaratteristica.ferro);
                    possibiliCosti.add(tipoCaratteristica.pietra);
                    possibiliCosti.add(tipoCaratteristica.cultura);
                    possibiliCosti.add(tipoCaratteristica.scienza);
                    possibiliCosti.add(tipoCaratteristica.infrastrutture);
                    break;
            }
        }

        ArrayList<tipoCaratteristica> costiEstratti = new ArrayList<>();
        // With no candidates the draw is skipped, which is how loyalty "2" and choice 13 return an
        // empty list.
        if (possibiliCosti.size()>0) {
            tipoCaratteristica costo;
            // For choice 3 under loyalty "1", the loop runs until two different resources are
            // drawn from the six; each gets the same valore.
            while (costiEstratti.size() != numeroRisultatiCosti) {
                costo = possibiliCosti.get(Utility.getNumero(0, possibiliCosti.size()));
                if (!costiEstratti.contains(costo)) {
                    costiEstratti.add(costo);
                }
            }
            for (int i = 0; i < costiEstratti.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, valore, costiEstratti.get(i)));
            }
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Shared by all choices and both loyalties; numeroScena is not read, and only _TITOLO_ is
     * filled.
     */
    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {

        String successo = context.getString(R.string.ag_lealtaparente_semplice_scena_1_2_successo);
        successo = successo.replace("_TITOLO_",Generatore.generaTitolo(context));

        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {

        String fallimento = "";

        return fallimento;
    }
}
