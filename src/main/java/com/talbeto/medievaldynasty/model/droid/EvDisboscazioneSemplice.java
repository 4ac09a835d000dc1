/*
 * Defines a simple investment event about clearing woodland. The fixed accessors report its
 * category, scene kind, localized title and description, soundtrack and image key, and getScene
 * builds its single scene. Three candidate choices are created, each with benefits and costs
 * computed for its number. The draw takes three distinct entries out of exactly three, so all of
 * them appear in random order, followed by the fixed choice 13. getBenefici and getPossibiliCosti
 * each pick one characteristic at random from a four-item pool and pair it with an amount from
 * Generatore. Choices 1 and 2 benefit the people group and cost the economy group, and choice 3
 * does the reverse.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDisboscazioneSemplice extends Evento {

    public EvDisboscazioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }


    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.investimenti;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.disboscazione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.disboscazione_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.decisioni_corta).url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_disboscazione_semplice";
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
    public String generaImmagine(int numero_scena) {
        return "evento_disboscazione_semplice";
    }

    @Override
    public String generaTitoloScena(int numero_scena) {
        ArrayList<String> temp = new ArrayList<>();
        if(numero_scena == 1){
            temp.add(context.getString(R.string.disboscazione_semplice_scena_1_titolo_1));
            temp.add(context.getString(R.string.disboscazione_semplice_scena_1_titolo_2));
        }
        // The random value indexes the two scene-1 titles and must fall in [0, temp.size()). Any
        // scene number other than 1 leaves the list empty.
        int rndm = Utility.getNumero(0,temp.size());
        String titolo = temp.get(rndm).replace("_TITOLO_", Generatore.generaTitolo(context));
        return  titolo;
    }

    @Override
    public String generaDescrizioneScena(int numero_scena) {
        ArrayList<String> temp = new ArrayList<>();
        if(numero_scena == 1){
            temp.add(context.getString(R.string.disboscazione_semplice_scena_1_descrizione_1));
            temp.add(context.getString(R.string.disboscazione_semplice_scena_1_descrizione_2));
        }

        int rndm = Utility.getNumero(0,temp.size());
        // Two placeholders are filled in turn: _TITOLO_ with a generated title and _CITTA_ with a
        // generated city name.
        String descrizione = temp.get(rndm)
                .replace("_TITOLO_", Generatore.generaTitolo(context))
                .replace("_CITTA_", Generatore.generaNome(tipoNome.città,context));
        return  descrizione;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Each call rebuilds the choices with freshly generated benefits and costs.
        ArrayList<Scena> temp = new ArrayList<>();
        {
            ArrayList<Scelta> scelte_unione = new ArrayList<>();
            ArrayList<Scelta> tutte = new ArrayList<>();

            Scelta s;
            //SCELTA 1
            {
                // All three candidates pass the same integer 100 and mostraEsito. Their failure
                // text is always empty because generaDescrizioneFallimento returns "".
                s = new Scelta(1,
                        context.getString(R.string.disboscazione_semplice_scena_1_scelta_1),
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

                tutte.add(s);
            }

            //SCELTA 2
            {
                s = new Scelta(2,
                        context.getString(R.string.disboscazione_semplice_scena_1_scelta_2),
                        "",
                        false,
                        getBenefici(2),
                        getPossibiliCosti(2),
                        100,
                        generaDescrizioneFallimento(2),
                        generaDescrizioneSuccesso(2),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }


            //SCELTA 3
            {
                s = new Scelta(3,
                        context.getString(R.string.disboscazione_semplice_scena_1_scelta_3),
                        "",
                        false,
                        getBenefici(3),
                        getPossibiliCosti(3),
                        100,
                        generaDescrizioneFallimento(3),
                        generaDescrizioneSuccesso(3),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }



            // With tutte holding exactly maxScelte entries, the loop ends only once every
            // candidate has been drawn, so the draw only shuffles their order. A draw of 2, 2, 0,
            // 1 yields choices 3, 1, 2.
            int maxScelte = 3;
            while(scelte_unione.size() < maxScelte){
                Scelta explore = tutte.get(Utility.getNumero(0,tutte.size()));
                if(!scelte_unione.contains(explore)){
                    scelte_unione.add(explore);
                }
            }

            //SCELTA 13  CHIUDI EVENTO
            {
                // Appended after the shuffle, the return choice is always last. Number 13 matches
                // no case in getBenefici or getPossibiliCosti, so both of its lists are empty.
                s = new Scelta(13,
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
                        context);

                scelte_unione.add(s);
            }

            Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_unione, context);
            temp.add(scena);
        }

        return temp;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scena) {
        ArrayList<tipoCaratteristica> temp = new ArrayList<>();


        return temp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        // valore and tipi are overwritten per case. For any number without a case, tipi stays
        // empty, and the block below adds nothing.
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> tipi = new ArrayList<>();

        switch (numero_scelta){
            case 1:
            {
                valore = Generatore.getValore(3);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.popolo);
                tipi.add(tipoCaratteristica.nobilta);
                tipi.add(tipoCaratteristica.vassalli);
                tipi.add(tipoCaratteristica.servi);
            }
            break;

            case 2:
            {
                // Choice 2 draws on the same pool as choice 1 but passes 2 instead of 3 to
                // Generatore.getValore.
                valore = Generatore.getValore(2);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.popolo);
                tipi.add(tipoCaratteristica.nobilta);
                tipi.add(tipoCaratteristica.vassalli);
                tipi.add(tipoCaratteristica.servi);
            }
            break;

            case 3:
            {
                valore = Generatore.getValore(3);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.oro);
                tipi.add(tipoCaratteristica.infrastrutture);
                tipi.add(tipoCaratteristica.commercio);
                tipi.add(tipoCaratteristica.scienza);
            }
            break;

        }

        // picks one characteristic at random among the candidates
        ArrayList<tipoCaratteristica> tipi_finale = new ArrayList<>();
        // The loop stops at exactly one distinct characteristic, so a benefit always targets a
        // single entry from the pool. For choice 3, a draw of index 2 yields one effect on
        // commercio with the amount computed above.
        if(tipi.size() > 0){

            while (tipi_finale.size() != 1) {
                tipoCaratteristica tipo = tipi.get(Utility.getNumero(0, tipi.size()));
                if (!tipi_finale.contains(tipo)) {
                    tipi_finale.add(tipo);
                }
            }


            for(int k=0;k<tipi_finale.size(); k++){
                InfluenzaCaratteristiche effetto = new InfluenzaCaratteristiche(0, valore, tipi_finale.get(k));
                benefici.add(effetto);
            }
        }




        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> tipi = new ArrayList<>();

        // Cost pools mirror the benefit pools, and benefit and cost characteristics are drawn
        // independently. Choice 1 might gain nobilta while losing scienza.
        switch (numero_scelta){
            case 1:
            {
                valore = Generatore.getValore(-2);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.oro);
                tipi.add(tipoCaratteristica.infrastrutture);
                tipi.add(tipoCaratteristica.commercio);
                tipi.add(tipoCaratteristica.scienza);
            }
            break;

            case 2:
            {
                // Choice 2 passes -1 where choices 1 and 3 pass -2.
                valore = Generatore.getValore(-1);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.oro);
                tipi.add(tipoCaratteristica.infrastrutture);
                tipi.add(tipoCaratteristica.commercio);
                tipi.add(tipoCaratteristica.scienza);
            }
            break;

            case 3:
            {
                valore = Generatore.getValore(-2);
                tipi = new ArrayList<>();
                tipi.add(tipoCaratteristica.popolo);
                tipi.add(tipoCaratteristica.nobilta);
                tipi.add(tipoCaratteristica.vassalli);
                tipi.add(tipoCaratteristica.servi);
            }
            break;

        }

        // picks one characteristic at random among the candidates
        ArrayList<tipoCaratteristica> tipi_finale = new ArrayList<>();
        // The same single-pick draw as in getBenefici applies here. Choice 13 and unknown numbers
        // skip it and return an empty list.
        if(tipi.size() > 0){

            while (tipi_finale.size() != 1) {
                tipoCaratteristica tipo = tipi.get(Utility.getNumero(0, tipi.size()));
                if (!tipi_finale.contains(tipo)) {
                    tipi_finale.add(tipo);
                }
            }


            for(int k=0;k<tipi_finale.size(); k++){
                InfluenzaCaratteristiche effetto = new InfluenzaCaratteristiche(0, valore, tipi_finale.get(k));
                costi.add(effetto);
            }
        }

        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {
        // numero_scelta is ignored, so all three choices share one success text, with its title
        // placeholder filled on each call.
        String temp = context.getString(R.string.disboscazione_semplice_scena_1_successo);

        temp = temp.replace("_TITOLO_", Generatore.generaTitolo(context));

        return temp;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {

        return "";
    }


}
