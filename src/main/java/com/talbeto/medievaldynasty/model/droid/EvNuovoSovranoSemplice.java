/*
 * Defines an automatic one-scene event announcing a new sovereign. The scene description names the
 * living sovereign from DatiPersonaggio, or uses placeholders when none exists. getScene shuffles
 * three mostraEsito choices and appends a return choice. Each outcome choice receives random
 * benefits and costs. Choice 1 raises three social characteristics and costs both cibo and oro.
 * Choice 2 raises three resource characteristics and costs two social ones. Choice 3 raises three
 * social characteristics and costs cultura.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvNuovoSovranoSemplice extends Evento{

    public EvNuovoSovranoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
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
    public String getTitolo() {
        return context.getString(R.string.nuovosovrano_evento_semplice_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.nuovosovrano_evento_descrizione);
    }

    @Override
    public String getImmagine() {
        return "evento_azioni_sovrano";
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.nuovoSovrano);
        return suono.url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * Builds one scene. The three outcome choices share one success text and an empty failure
     * text, and they differ only in their labels and in the effects drawn for numbers 1 to 3.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> sceltepossibili = new ArrayList<>();
        Scelta sclt;

        //scena 1
        sclt = new Scelta(1, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_1), "",
                false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltepossibili.add(sclt);
        sclt = new Scelta(2, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_2), "",
                false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2),
                generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        sceltepossibili.add(sclt);
        sclt = new Scelta(3, context.getString(R.string.nuovosovrano_semplice_scena_1_scelta_3), "",
                false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3),
                generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        sceltepossibili.add(sclt);
        ArrayList<Scelta> scelteArrayList = new ArrayList<>();
        // Keeps drawing random indices until each of the three distinct choices is taken, which
        // yields the pool in shuffled order. This ends only if the pool holds at least three
        // choices.
        while(scelteArrayList.size()<3) {
            Scelta sc = sceltepossibili.get(Utility.getNumero(0, sceltepossibili.size()));
            if(!scelteArrayList.contains(sc)) {
                scelteArrayList.add(sc);
            }
        }

        // Added after the shuffle, so it is always the last entry. Number 13 hits the default
        // branches, which yield no benefits and no costs.
        Scelta sceltaBack  = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "",
                false, getBenefici(13), getPossibiliCosti(13), 100, "", "",
                tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelteArrayList.add(sceltaBack);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1),
                generaImmagine(1), "", scelteArrayList, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String getSoggetto() {
        // The subject is always empty for this event.
        String ret = "";
        return ret;
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena) {
        // Same text for every choice number. Only the _TITOLO_ marker is filled.
        String ret = context.getString(R.string.nuovosovrano_evento_scena_1_successo);
        ret = ret.replace("_TITOLO_", Generatore.generaTitolo(context));

        return ret;
    }

    @Override
    public String generaDescrizioneFallimento(int numeroScena) {
        return "";
    }

    @Override
    public String generaTitoloScena(int numerodescrizione) {
        // Ignores the number and reuses the event's own title resource.
        return context.getString(R.string.nuovosovrano_evento_semplice_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numerodescrizione) {
        String nomeCompleto = "...";
        String soprannome = "";
        // Starts from placeholders of three dots and an empty nickname, and overwrites them only
        // when a living sovereign is found.
        DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
        if(datiPersonaggio!=null){
            nomeCompleto = datiPersonaggio.nomeCompleto;
            soprannome = datiPersonaggio.soprannome;
        }
        String descrizioneNuovoSovrano = context.getString(R.string.morte_sovrano_descrizione_nuovo_sovrano);
        // Parts are joined with spaces and then a period. With no sovereign the result is the
        // intro text, then three dots, then a space, a period and the second text, because the
        // empty nickname still receives its leading space.
        descrizioneNuovoSovrano = descrizioneNuovoSovrano+" "+nomeCompleto+" "+soprannome;
        descrizioneNuovoSovrano = descrizioneNuovoSovrano+". "+context.getString(R.string.nuovosovrano_evento_scena_1_descrizione_1);

        return descrizioneNuovoSovrano;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numerodescrizione) {
        ArrayList<tipoCaratteristica> caratteristicheColpite = new ArrayList<>();

        return caratteristicheColpite;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numerodescrizione) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristichePossibiliDaScegliere = new ArrayList<>();
        // valore is shared by all picks. Choices 1 and 3 draw three of the same six social
        // characteristics, at getValore(2) and getValore(1). Choice 2 draws three of seven
        // resource characteristics at getValore(2). Every call redraws the picks.
        int caratteristicheDaScegliere = 3;

        switch (numerodescrizione) {
            case 1:
                valore = Generatore.getValore(2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.popolo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.vassalli);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.fazioni);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.chiesa);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.servi);
                break;
            case 2:
                valore = Generatore.getValore(2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cibo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.ferro);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.pietra);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.oro);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.scienza);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.commercio);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cultura);
                break;
            case 3:
                valore = Generatore.getValore(1);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.popolo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.vassalli);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.fazioni);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.chiesa);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.servi);
                break;
            default:
                // The default branch has no candidates, so the size check below returns an empty
                // list despite the count of 1.
                caratteristicheDaScegliere = 1;
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristichePossibiliDaScegliere.size()>0) {
            // Waits for exactly caratteristicheDaScegliere distinct picks, so the count must not
            // exceed the candidates available or the loop never ends.
            while (scelte.size() != caratteristicheDaScegliere) {
                tipoCaratteristica sceltaString = caratteristichePossibiliDaScegliere.get(Utility.getNumero(0, caratteristichePossibiliDaScegliere.size()));
                if (!scelte.contains(sceltaString)) {
                    scelte.add(sceltaString);
                }
            }

            for (int a = 0; a < scelte.size(); a++) {
                InfluenzaCaratteristiche ic = new InfluenzaCaratteristiche(0, valore, scelte.get(a));
                benefici.add(ic);
            }
        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numerodescrizione) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> caratteristichePossibiliDaScegliere = new ArrayList<>();
        // Choice 1 has exactly two candidates for a count of 2, so it always costs both cibo and
        // oro. Choice 2 picks two of four social characteristics. All three choices use
        // getValore(-2).
        int caratteristicheDaScegliere = 2;

        switch (numerodescrizione) {
            case 1:
                valore = Generatore.getValore(-2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cibo);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.oro);
                break;
            case 2:
                valore = Generatore.getValore(-2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.nobilta);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.vassalli);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.chiesa);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.fazioni);
                break;
            case 3:
                valore = Generatore.getValore(-2);
                caratteristichePossibiliDaScegliere.add(tipoCaratteristica.cultura);
                // With cultura as the only candidate, the count must drop to 1 for the loop to
                // finish.
                caratteristicheDaScegliere = 1;
                break;
            default:
                caratteristicheDaScegliere = 1;
                break;
        }

        ArrayList<tipoCaratteristica> scelte = new ArrayList<>();
        if(caratteristichePossibiliDaScegliere.size()>0) {
            while (scelte.size() != caratteristicheDaScegliere) {
                tipoCaratteristica sceltaString = caratteristichePossibiliDaScegliere.get(Utility.getNumero(0, caratteristichePossibiliDaScegliere.size()));
                if (!scelte.contains(sceltaString)) {
                    scelte.add(sceltaString);
                }
            }

            for (int a = 0; a < scelte.size(); a++) {
                InfluenzaCaratteristiche ic = new InfluenzaCaratteristiche(0, valore, scelte.get(a));
                costi.add(ic);
            }
        }

        return costi;
    }

    @Override
    public String generaImmagine(int numerodescrizione) {
        return "evento_azioni_sovrano";
    }
}
