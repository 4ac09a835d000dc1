/*
 * Builds a simple-scene intrigue event for spying whose single Scena offers three outcome choices
 * in random order, followed by the return choice. The title and description are each picked from
 * two resource strings. Each outcome choice gets two randomly picked benefits and one fixed cost,
 * both chosen by choice number in getBenefici and getPossibiliCosti. All randomness goes through
 * Utility.getNumero, whose result is always used as a list index, so it must lie between 0 and the
 * list size minus one. getSoggetto returns an empty string.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvSpionaggioSemplice extends Evento {

    public EvSpionaggioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.intrigo;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.spionaggio_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.spionaggio_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono suono = new Suono(tipoSuono.decisioni_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> possibiliScelte1 = new ArrayList<>();

        // Choices 1 to 3 pass 70 where the return choice passes 100. Each reads its benefits, cost
        // and texts as it is built, so the random picks inside them are fixed for one getScene
        // call.
        Scelta scelta1 = new Scelta(1, context.getString(R.string.spionaggio_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 70, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        possibiliScelte1.add(scelta1);

        Scelta scelta2 = new Scelta(2, context.getString(R.string.spionaggio_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 70, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        possibiliScelte1.add(scelta2);

        Scelta scelta3 = new Scelta(3, context.getString(R.string.spionaggio_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 70, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        possibiliScelte1.add(scelta3);

        ArrayList<Scelta> scelte_corrette_1 = new ArrayList<>();
        // The loop keeps drawing until it holds three distinct choices, which shuffles all three.
        // Example: draws 2, 2, 1, 3 give the order 2, 1, 3. It needs at least three distinct
        // entries in possibiliScelte1 or it never ends, and it relies on contains to tell the
        // Scelta objects apart.
        while (scelte_corrette_1.size() < 3) {
            Scelta sceltaEstratta = possibiliScelte1.get(Utility.getNumero(0, possibiliScelte1.size()));
            if (!scelte_corrette_1.contains(sceltaEstratta)) {
                scelte_corrette_1.add(sceltaEstratta);
            }
        }

        // The return choice is appended after the shuffle, so it always stays last. Number 13
        // matches no case in the benefit and cost switches, so both of its lists come back empty.
        Scelta spiegazioni = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte_corrette_1.add(spiegazioni);

        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_corrette_1, context);
        scene.add(scena1);

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int soggetto) {
        // Success and failure texts each fill _TITOLO_ with their own Generatore.generaTitolo
        // call.
        return context.getString(R.string.spionaggio_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int soggetto) {
        return context.getString(R.string.spionaggio_semplice_scena_1_fallimento).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaTitoloScena(int scena) {
        ArrayList<String> titoli = new ArrayList<>();
        // Only scene 1 has candidate titles. For any other number the list stays empty and get
        // throws IndexOutOfBoundsException.
        if(scena == 1) {
            titoli.add(context.getString(R.string.spionaggio_semplice_scena_1_titolo_1));
            titoli.add(context.getString(R.string.spionaggio_semplice_scena_1_titolo_2));
        }
        // One of the two titles is drawn, then every _TITOLO_ in it is replaced.
        return titoli.get(Utility.getNumero(0, titoli.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int scena) {
        ArrayList<String> descrizioni = new ArrayList<>();
        // This uses the same two-candidate pick as the title but with its own draw, so the title
        // and description are chosen independently. Any scene other than 1 again leaves the list
        // empty.
        if(scena == 1) {
            descrizioni.add(context.getString(R.string.spionaggio_semplice_scena_1_descrizione_1));
            descrizioni.add(context.getString(R.string.spionaggio_semplice_scena_1_descrizione_2));
        }
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int scena) {
        return "evento_spionaggio_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int sceltaNumero) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int sceltaNumero) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliBeneficiarie = new ArrayList<>();
        // These defaults (a getValore(0) value, one benefit, no candidates) are what any number
        // outside 1 to 3 gets. With no candidates the method returns an empty list.
        int valore_beneficio = Generatore.getValore(0);
        int numero_beneficio = 1;
        // Choice 1 uses getValore(1), while choices 2 and 3 use getValore(2). All three take two
        // benefits from the same four characteristics: cultura, scienza, infrastrutture and
        // commercio.
        switch (sceltaNumero) {
            case 1:
                valore_beneficio = Generatore.getValore(1);
                numero_beneficio = 2;
                possibiliBeneficiarie.add(tipoCaratteristica.cultura);
                possibiliBeneficiarie.add(tipoCaratteristica.scienza);
                possibiliBeneficiarie.add(tipoCaratteristica.infrastrutture);
                possibiliBeneficiarie.add(tipoCaratteristica.commercio);
                break;
            case 2:
                valore_beneficio = Generatore.getValore(2);
                numero_beneficio = 2;
                possibiliBeneficiarie.add(tipoCaratteristica.cultura);
                possibiliBeneficiarie.add(tipoCaratteristica.scienza);
                possibiliBeneficiarie.add(tipoCaratteristica.infrastrutture);
                possibiliBeneficiarie.add(tipoCaratteristica.commercio);
                break;
            case 3:
                valore_beneficio = Generatore.getValore(2);
                numero_beneficio = 2;
                possibiliBeneficiarie.add(tipoCaratteristica.cultura);
                possibiliBeneficiarie.add(tipoCaratteristica.scienza);
                possibiliBeneficiarie.add(tipoCaratteristica.infrastrutture);
                possibiliBeneficiarie.add(tipoCaratteristica.commercio);
                break;
        }
        ArrayList<tipoCaratteristica> beneficiate = new ArrayList<>();
        if (possibiliBeneficiarie.size() > 0) {
            // The loop draws until numero_beneficio distinct characteristics are held. Example:
            // draws scienza, scienza, commercio give scienza then commercio. numero_beneficio must
            // not exceed the number of distinct candidates, or the loop never ends.
            while (beneficiate.size() != numero_beneficio) {
                tipoCaratteristica possibile = possibiliBeneficiarie.get(Utility.getNumero(0, possibiliBeneficiarie.size()));
                if (!beneficiate.contains(possibile)) {
                    beneficiate.add(possibile);
                }
            }
            // Every picked characteristic gets the same valore_beneficio, because the value is
            // drawn once per call, not once per entry.
            for (int i = 0; i < beneficiate.size(); i++) {
                InfluenzaCaratteristiche beneficio = new InfluenzaCaratteristiche(0, valore_beneficio, beneficiate.get(i));
                benefici.add(beneficio);
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int sceltaNumero) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> possibiliPenalizzate = new ArrayList<>();
        int valore_costo = Generatore.getValore(0);
        int numero_costo = 1;
        // Each of choices 1 to 3 penalizes one fixed characteristic (vassalli, chiesa or fazioni)
        // by a getValore(-3) result. Any other number leaves the candidate list empty, so no cost
        // is returned.
        switch (sceltaNumero) {
                case 1:
                valore_costo = Generatore.getValore(-3);
                numero_costo = 1;
                possibiliPenalizzate.add(tipoCaratteristica.vassalli);
                break;
                case 2:
                valore_costo = Generatore.getValore(-3);
                numero_costo = 1;
                possibiliPenalizzate.add(tipoCaratteristica.chiesa);
                break;
                case 3:
                valore_costo = Generatore.getValore(-3);
                numero_costo = 1;
                possibiliPenalizzate.add(tipoCaratteristica.fazioni);
                break;
        }
        ArrayList<tipoCaratteristica> penalizzate = new ArrayList<>();
        if (possibiliPenalizzate.size() > 0) {
            // With one candidate and numero_costo 1, the draw ends on its first pick. The rule
            // from the benefit loop holds here too: numero_costo may not exceed the distinct
            // candidates.
            while (penalizzate.size() != numero_costo) {
                tipoCaratteristica possibile = possibiliPenalizzate.get(Utility.getNumero(0, possibiliPenalizzate.size()));
                if (!penalizzate.contains(possibile)) {
                    penalizzate.add(possibile);
                }
            }
            for (int i = 0; i < penalizzate.size(); i++) {
                InfluenzaCaratteristiche costo = new InfluenzaCaratteristiche(0, valore_costo, penalizzate.get(i));
                costi.add(costo);
            }
        }
        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Spying reports false here, like the witch event, while the drought and evil-spirits
        // events report true.
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_spionaggio_semplice";
    }

}
