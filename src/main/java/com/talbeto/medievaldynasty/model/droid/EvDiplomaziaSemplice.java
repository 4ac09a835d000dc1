/*
 * Defines a simple diplomatic event. The fixed accessors report its category, scene kind,
 * localized title and description, banquet soundtrack and image key, and getScene assembles its
 * single scene. getScene builds ten candidate choices, and each one asks getBenefici,
 * getPossibiliCosti and the two outcome-text generators for values tied to its number. It then
 * draws three distinct candidates at random and appends a fixed choice 13 that sends the player
 * back to the seasonal commitments. Benefits target relations (factions, barbarians, vassals,
 * church) and costs target resources such as gold, stone, servants, nobility, culture and army,
 * with amounts taken from Generatore. Every text comes from the Context held by Evento, with title
 * placeholders filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvDiplomaziaSemplice extends Evento{

    public EvDiplomaziaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.diplomatico;
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.diplomazia_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.diplomazia_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A new Suono is built on each call only to read its url_suono for the short banquet
        // track.
        return new Suono(tipoSuono.festa_banchetto_corta).url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_diplomazia_semplice";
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
        // The scene image ignores numero_scena and reuses the event's own image key, so the event
        // and its one scene show the same picture.
        return "evento_diplomazia_semplice";
    }

    @Override
    public String generaTitoloScena(int numero_scena) {
        // Only scene 1 has candidate titles. getScene passes 1, and any other number would leave
        // the list empty, so the get below would find no element to return.
        ArrayList<String> temp = new ArrayList<>();
        if(numero_scena == 1){
            temp.add(context.getString(R.string.diplomazia_semplice_scena_1_titolo_1));
            temp.add(context.getString(R.string.diplomazia_semplice_scena_1_titolo_2));
        }
        // The random value is used directly as a list index, so it must fall in [0, temp.size()).
        // With two titles it picks index 0 or 1.
        int rndm = Utility.getNumero(0,temp.size());
        // The chosen title's placeholder is replaced with a generated title before it reaches the
        // scene.
        String titolo = temp.get(rndm).replace("_TITOLO", Generatore.generaTitolo(context));
        return  titolo;
    }

    @Override
    public String generaDescrizioneScena(int numero_scena) {
        // Mirrors generaTitoloScena: two candidate descriptions exist only for scene 1, and one is
        // picked at random below.
        ArrayList<String> temp = new ArrayList<>();
        if(numero_scena == 1){
            temp.add(context.getString(R.string.diplomazia_semplice_scena_1_descrizione_1));
            temp.add(context.getString(R.string.diplomazia_semplice_scena_1_descrizione_2));
        }

        int rndm = Utility.getNumero(0,temp.size());
        String descrizione = temp.get(rndm).replace("_TITOLO_", Generatore.generaTitolo(context));
        return  descrizione;
    }

    @Override
    public ArrayList<Scena> getScene() {
        // Each call builds new Scelta objects with freshly generated benefits, costs and texts, so
        // two calls need not return identical scenes.
        ArrayList<Scena> temp = new ArrayList<>();
        {
            ArrayList<Scelta> scelte_unione = new ArrayList<>();
            ArrayList<Scelta> tutte = new ArrayList<>();

            Scelta s;
            //SCELTA 1
            {
                // Every candidate gets its number, a localized label, benefits and costs computed
                // now for that same number, and an integer that differs per choice (100, 70, 40,
                // 100, 100, 100, 75, 50, 25, 100 for choices 1 to 10). It also gets the failure
                // and success texts and tipoScelta.mostraEsito. All ten are fully built before the
                // draw, even though only three are kept.
                s = new Scelta(1,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_1),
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
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_2),
                        "",
                        false,
                        getBenefici(2),
                        getPossibiliCosti(2),
                        70,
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
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_3),
                        "",
                        false,
                        getBenefici(3),
                        getPossibiliCosti(3),
                        40,
                        generaDescrizioneFallimento(3),
                        generaDescrizioneSuccesso(3),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 4
            {
                s = new Scelta(4,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_4),
                        "",
                        false,
                        getBenefici(4),
                        getPossibiliCosti(4),
                        100,
                        generaDescrizioneFallimento(4),
                        generaDescrizioneSuccesso(4),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 5
            {
                s = new Scelta(5,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_5),
                        "",
                        false,
                        getBenefici(5),
                        getPossibiliCosti(5),
                        100,
                        generaDescrizioneFallimento(5),
                        generaDescrizioneSuccesso(5),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 6
            {
                s = new Scelta(6,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_6),
                        "",
                        false,
                        getBenefici(6),
                        getPossibiliCosti(6),
                        100,
                        generaDescrizioneFallimento(6),
                        generaDescrizioneSuccesso(6),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 7
            {
                s = new Scelta(7,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_7),
                        "",
                        false,
                        getBenefici(7),
                        getPossibiliCosti(7),
                        75,
                        generaDescrizioneFallimento(7),
                        generaDescrizioneSuccesso(7),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 8
            {
                s = new Scelta(8,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_8),
                        "",
                        false,
                        getBenefici(8),
                        getPossibiliCosti(8),
                        50,
                        generaDescrizioneFallimento(8),
                        generaDescrizioneSuccesso(8),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 9
            {
                s = new Scelta(9,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_9),
                        "",
                        false,
                        getBenefici(9),
                        getPossibiliCosti(9),
                        25,
                        generaDescrizioneFallimento(9),
                        generaDescrizioneSuccesso(9),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            //SCELTA 10
            {
                // Choice 10 has no case in getBenefici, getPossibiliCosti or
                // generaDescrizioneFallimento, so it carries empty benefit and cost lists and an
                // empty failure text.
                s = new Scelta(10,
                        context.getString(R.string.diplomazia_semplice_scena_1_scelta_10),
                        "",
                        false,
                        getBenefici(10),
                        getPossibiliCosti(10),
                        100,
                        generaDescrizioneFallimento(10),
                        generaDescrizioneSuccesso(10),
                        tipoScelta.mostraEsito,
                        "",
                        context);

                tutte.add(s);
            }

            // Rejection sampling keeps drawing random indices until three distinct candidates are
            // collected. contains rejects a repeat, so a draw of 4, 4, 7, 2 keeps choices 5, 8 and
            // 3 in that order. The loop only ends if tutte holds at least maxScelte entries.
            int maxScelte = 3;
            while(scelte_unione.size() < maxScelte){
                Scelta explore = tutte.get(Utility.getNumero(0,tutte.size()));
                if(!scelte_unione.contains(explore)){
                    scelte_unione.add(explore);
                }
            }

            //SCELTA 13  CHIUDI EVENTO
            {
                // The return choice is added after the draw, so it is always present and always
                // last, which leaves the scene with four choices. Its number 13 matches no case,
                // so its benefit and cost lists are empty. It uses impegniStagionali with an
                // explanation string in place of outcome texts.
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

            // The scene takes its title, description and image from scene number 1, which is the
            // only number the generators fill.
            Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_unione, context);
            temp.add(scena);
        }

        return temp;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scena) {
        // No characteristics are listed for any scene number.
        ArrayList<tipoCaratteristica> temp = new ArrayList<>();


        return temp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> temp = new ArrayList<>();

        // This starting value is overwritten in every case. For numbers without a case (10 and 13
        // from getScene), it goes unused and the returned list stays empty.
        int valore = Generatore.getValore(0);

        switch (numero_scelta){
            //scelta 1

            case 1: {
                // Choices 1 to 6 pass 2 to Generatore.getValore, and choices 7 to 9 pass 3.
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.fazioni);

                temp.add(influenza1);

            }
            break;



            //scelta 2

            case 2: {
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.barbari);

                temp.add(influenza1);

            }
            break;


            //scelta 3

            case 3: {
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.vassalli);

                temp.add(influenza1);

            }
            break;



            //scelta 4

            case 4: {
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.chiesa);

                temp.add(influenza1);

            }
            break;



            //scelta 5

            case 5: {
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.barbari);

                temp.add(influenza1);

            }
            break;



            //scelta 6

            case 6: {
                valore = Generatore.getValore(2);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.vassalli);
                // Choice 6 is the only benefit with two entries, and both share the same valore,
                // so vassals and factions receive an identical amount.
                InfluenzaCaratteristiche influenza2 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.fazioni);

                temp.add(influenza1);
                temp.add(influenza2);

            }
            break;



            //scelta 7

            case 7: {
                valore = Generatore.getValore(3);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.fazioni);

                temp.add(influenza1);

            }
            break;



            //scelta 8

            case 8: {
                valore = Generatore.getValore(3);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.vassalli);

                temp.add(influenza1);

            }
            break;


            //scelta 9

            case 9: {
                valore = Generatore.getValore(3);
                InfluenzaCaratteristiche influenza1 = new InfluenzaCaratteristiche(0, valore, tipoCaratteristica.barbari);

                temp.add(influenza1);

            }
            break;
        }


        return temp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        // Unknown numbers, such as 10 and 13, fall through the switch and return an empty list.
        ArrayList<InfluenzaCaratteristiche> temp = new ArrayList<>();

        switch (numero_scelta){
            //costo 1

            case 1: {
                // Choices 1 to 4 all cost gold with argument -2. Choice 5 costs stone and choice 6
                // costs servants, both also with -2.
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.oro);
                temp.add(costo_1);

            }
            break;



            //costo 2

            case 2: {
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.oro);
                temp.add(costo_1);

            }
            break;


            //costo 3

            case 3: {
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.oro);
                temp.add(costo_1);

            }
            break;


            //costo 4

            case 4: {
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.oro);
                temp.add(costo_1);

            }
            break;


            //costo 5

            case 5: {
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.pietra);
                temp.add(costo_1);

            }
            break;


            //costo 6

            case 6: {
                int costo = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo, tipoCaratteristica.servi);
                temp.add(costo_1);

            }
            break;


            //costo 7

            case 7: {
                // Choices 7 and 8 carry two separate costs, each drawn on its own: nobility with
                // -2 and culture with -1.
                int costo_nobilita = Generatore.getValore(-2);
                int costo_cultura = Generatore.getValore(-1);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo_nobilita, tipoCaratteristica.nobilta);
                InfluenzaCaratteristiche costo_2  = new InfluenzaCaratteristiche(0,costo_cultura, tipoCaratteristica.cultura);
                temp.add(costo_1);
                temp.add(costo_2);

            }
            break;


            //costo 8

            case 8: {
                int costo_nobilita = Generatore.getValore(-2);
                int costo_cultura = Generatore.getValore(-1);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo_nobilita, tipoCaratteristica.nobilta);
                InfluenzaCaratteristiche costo_2  = new InfluenzaCaratteristiche(0,costo_cultura, tipoCaratteristica.cultura);
                temp.add(costo_1);
                temp.add(costo_2);

            }
            break;

            //costo 9

            case 9: {
                // Choice 9 uses the opposite weighting to 7 and 8: nobility with -1 and army with
                // -2.
                int costo_nobilita = Generatore.getValore(-1);
                int costo_esercito = Generatore.getValore(-2);
                InfluenzaCaratteristiche costo_1  = new InfluenzaCaratteristiche(0,costo_nobilita, tipoCaratteristica.nobilta);
                InfluenzaCaratteristiche costo_2  = new InfluenzaCaratteristiche(0,costo_esercito, tipoCaratteristica.esercito);
                temp.add(costo_1);
                temp.add(costo_2);

            }
            break;

        }


        return temp;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {

        // numero_scelta is ignored here, so every choice shares one success text, with its title
        // placeholder filled on each call.
        String temp = context.getString(R.string.diplomazia_semplice_scena_1_successo);



        temp = temp.replace("_TITOLO_", Generatore.generaTitolo(context));

        return temp;
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {

        String temp = "";

        // Choices 1 to 4 share one failure text, and 5 to 9 each have their own. Any other number
        // leaves temp empty, so the replace below returns an empty string.
        switch (numero_scelta){

            case 1: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_1_2_3_4_fallimento);

            }
            break;



            case 2: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_1_2_3_4_fallimento);

            }
            break;


            case 3: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_1_2_3_4_fallimento);

            }
            break;


            case 4: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_1_2_3_4_fallimento);

            }
            break;


            case 5: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_5_fallimento);

            }
            break;


            case 6: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_6_fallimento);

            }
            break;


            case 7: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_7_fallimento);

            }
            break;


            case 8: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_8_fallimento);

            }
            break;

            case 9: {

                temp = context.getString(R.string.diplomazia_semplice_scena_1_scelta_9_fallimento);

            }
            break;

        }

        temp = temp.replace("_TITOLO_", Generatore.generaTitolo(context));

        return temp;
    }


}
