/*
 * Defines a four-scene composite military event about a battle for a city, built as a fixed chain
 * of choices. getScene builds the scenes in order. Each choice gets an id whose tens digit is the
 * scene and whose units digit is the choice, and that id selects its gains in getBenefici, its
 * costs in getPossibiliCosti and its result text in generaDescrizioneSuccesso. getSoggetto builds
 * a pipe-separated subject string. getNomeCitta and getNomeParente read that string back from the
 * inherited soggetto field to fill the _CITTA_ and _NOME_ placeholders, so that field must hold a
 * value before scenes or texts are built.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Subclass of Evento. Each abstract hook either returns a constant or builds its value from string
 * resources, random generators and the current game data reached through context.
 */
public class EvBattagliaCittaComposto extends Evento {

    /**
     * Passes every argument straight to Evento and keeps no state of its own.
     */
    public EvBattagliaCittaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Composta marks a multi-scene event, which matches the four scenes that getScene returns.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    /**
     * Title and description are read from resources on each call, so they follow the device
     * language at the time of the call.
     */
    @Override
    public String getTitolo() {
        return context.getString(R.string.battagliacitta_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.battagliacitta_composto_evento_descrizione);
    }

    /**
     * Builds a Suono for the long-battle sound type and returns only its url_suono field.
     */
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.battaglia_lunga).url_suono;
    }

    @Override
    public String getImmagine() {
        return "evento_battagliacitta_composto";
    }

    /**
     * Builds a new list on every call. Random values, new Personaggio names and fresh benefit
     * values are drawn again each time, so two calls can return different numbers and names. The
     * scenes are returned in play order from 1 to 4.
     */
    @Override
    public ArrayList<Scena> getScene() {
        // The code relies on insertion order: index 0 is scene 1, and so on up to index 3, which
        // is scene 4.
        ArrayList<Scena> scene = new ArrayList<>();
        //Scena 1
        {
            ArrayList<Scelta> scelte_scena = new ArrayList<>();

            //Scelta 1
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_1_scelta_1);
                String desc_scelta = "";
                // For ids 11 to 14 getBenefici returns one gain in the matching characteristic and
                // getPossibiliCosti returns an empty list. These choices have gains but no costs.
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(11);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(11);
                // The numeric argument is drawn from Utility.getNumero(5, 10). The characteristic
                // is passed as the enum constant's name through String.valueOf, for example
                // "esercito". scenaCompostaSuccessiva sends play on to the next scene.
                Scelta scelta = new Scelta(11, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 2
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_1_scelta_2);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(12);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(12);
                Scelta scelta = new Scelta(12, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 3
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_1_scelta_3);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(13);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(13);
                Scelta scelta = new Scelta(13, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 4
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_1_scelta_4);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(14);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(14);
                Scelta scelta = new Scelta(14, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }

            // generaTitoloScena and generaImmagine return empty strings for every index, so each
            // scene here has an empty title and image name. Only the description carries text.
            String titolo_scena = generaTitoloScena(1);
            String desc_scena = generaDescrizioneScena(1);
            String nome_file_immagine = generaImmagine(1);
            // The scene's outcome text starts empty, as in every scene built here.
            String esito_scena = "";
            Scena scena = new Scena(titolo_scena, desc_scena, nome_file_immagine, esito_scena, scelte_scena, context);
            scene.add(scena);
        }
        //Scena 2
        {
            ArrayList<Scelta> scelte_scena = new ArrayList<>();

            //Scelta 1
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_2_scelta_1);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(21);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(21);
                // Scene 2 uses fixed numbers instead of random ones, rising with the choice: 5,
                // 10, 15, 30 and 50 for ids 21 to 25. Ids 21 to 25 have no case in getBenefici, so
                // these choices carry only costs.
                Scelta scelta = new Scelta(21, tittolo_scelta, desc_scelta, false, benefici, costi,
                        5, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 2
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_2_scelta_2);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(22);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(22);
                Scelta scelta = new Scelta(22, tittolo_scelta, desc_scelta, false, benefici, costi,
                        10, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 3
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_2_scelta_3);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(23);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(23);
                Scelta scelta = new Scelta(23, tittolo_scelta, desc_scelta, false, benefici, costi,
                        15, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 4
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_2_scelta_4);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(24);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(24);
                Scelta scelta = new Scelta(24, tittolo_scelta, desc_scelta, false, benefici, costi,
                        30, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 5
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_2_scelta_5);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(25);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(25);
                Scelta scelta = new Scelta(25, tittolo_scelta, desc_scelta, false, benefici, costi,
                        50, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }

            String titolo_scena = generaTitoloScena(2);
            String desc_scena = generaDescrizioneScena(2);
            String nome_file_immagine = generaImmagine(2);
            String esito_scena = "";
            Scena scena = new Scena(titolo_scena, desc_scena, nome_file_immagine, esito_scena, scelte_scena, context);
            scene.add(scena);
        }
        //Scena 3
        {
            ArrayList<Scelta> scelte_scena = new ArrayList<>();

            //Scelta 1
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_3_scelta_1);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(31);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(31);
                // Scene 3 draws its numbers from Utility.getNumero(8, 15) for choices 31 to 34.
                // Each of these choices gains in the same resource it names here.
                Scelta scelta = new Scelta(31, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(8, 15), String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 2
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_3_scelta_2);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(32);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(32);
                Scelta scelta = new Scelta(32, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(8, 15), String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 3
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_3_scelta_3);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(33);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(33);
                Scelta scelta = new Scelta(33, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(8, 15), String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 4
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_3_scelta_4);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(34);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(34);
                Scelta scelta = new Scelta(34, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(8, 15), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 5
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_3_scelta_5);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(35);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(35);
                // Choice 35 alone uses the lower range Utility.getNumero(1, 5) and the dinastia
                // characteristic. Its benefits are three separate gains: food, iron and stone.
                Scelta scelta = new Scelta(35, tittolo_scelta, desc_scelta, false, benefici, costi,
                        Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
                scelte_scena.add(scelta);
            }

            String titolo_scena = generaTitoloScena(3);
            String desc_scena = generaDescrizioneScena(3);
            String nome_file_immagine = generaImmagine(3);
            String esito_scena = "";
            Scena scena = new Scena(titolo_scena, desc_scena, nome_file_immagine, esito_scena, scelte_scena, context);
            scene.add(scena);
        }
        //Scena 4
        {
            ArrayList<Scelta> scelte_scena = new ArrayList<>();

            //Scelta 1
            {
                // _NOME_ is filled with the second field of the subject. That is the heir's name
                // and traits text when a relative was found, and otherwise a randomly generated
                // noble's name.
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_4_scelta_1).replace("_NOME_", getNomeParente());
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(41);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(41);
                Scelta scelta = new Scelta(41, tittolo_scelta, desc_scelta, false, benefici, costi,
                        10, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorteParente, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 2
            {
                // A new army character is generated only to name this choice. It is not stored
                // anywhere, so its name is new on each call to getScene.
                Personaggio comandante = new Personaggio(tipoPersonaggio.esercito, context);
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_4_scelta_2).replace("_NOME_", comandante.nomeCompleto);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(42);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(42);
                Scelta scelta = new Scelta(42, tittolo_scelta, desc_scelta, false, benefici, costi,
                        5, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 3
            {
                Personaggio eretico = new Personaggio(tipoPersonaggio.chiesa, context);
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_4_scelta_3).replace("_NOME_", eretico.nomeCompleto);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(43);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(43);
                Scelta scelta = new Scelta(43, tittolo_scelta, desc_scelta, false, benefici, costi,
                        5, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 4
            {
                Personaggio fazioso = new Personaggio(tipoPersonaggio.nobile, context);
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_4_scelta_4).replace("_NOME_", fazioso.nomeCompleto);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(44);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(44);
                Scelta scelta = new Scelta(44, tittolo_scelta, desc_scelta, false, benefici, costi,
                        5, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
                scelte_scena.add(scelta);
            }
            //Scelta 5
            {
                String tittolo_scelta = context.getString(R.string.battagliacitta_composto_scena_4_scelta_5);
                String desc_scelta = "";
                ArrayList<InfluenzaCaratteristiche> benefici = getBenefici(45);
                ArrayList<InfluenzaCaratteristiche> costi = getPossibiliCosti(45);
                Scelta scelta = new Scelta(45, tittolo_scelta, desc_scelta, false, benefici, costi,
                        15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
                scelte_scena.add(scelta);
            }
            // Scene 4 follows the same pattern as the earlier scenes: an empty title and image,
            // and a description chosen by generaDescrizioneScena.
            String titolo_scena = generaTitoloScena(4);
            String desc_scena = generaDescrizioneScena(4);
            String nome_file_immagine = generaImmagine(4);
            String esito_scena = "";
            Scena scena = new Scena(titolo_scena, desc_scena, nome_file_immagine, esito_scena, scelte_scena, context);
            scene.add(scena);
        }
        return scene;
    }

    @Override
    public String getSoggetto() {
        // Relatives are listed for succession. Only the first entry is used, if one exists.
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        // The random noble is always generated. Its name is kept only when the list of relatives
        // is empty.
        Personaggio sovrano = new Personaggio(tipoPersonaggio.nobile, context);
        String sovranoS = sovrano.nomeCompleto;
        if (parenti.size() > 0) {
            // The relative's full name comes from the character record that matches the first
            // relative's id_personaggio.
            DatiPersonaggio parente = DatiPersonaggio.getDatiPersonaggio(parenti.get(0).id_personaggio, context);
            sovranoS = parente.nomeCompleto;

            // A Parente is built from the same first entry only to read its positive-trait
            // percentage.
            Parente par = new Parente(parenti.get(0), context);
            // %02d pads to at least two digits and Locale.US keeps ASCII digits. For example, 7
            // becomes "07" and 85 stays "85".
            sovranoS += " (" + context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format(Locale.US, "%02d", par.percTrattiPositivi) + ")";
            // The character's Id is added as a third pipe-separated field, after the name and
            // traits text.
            sovranoS += "|" + String.valueOf(parente.Id);
            // A constant 4 is added as the fourth field.
            sovranoS += "|" + String.valueOf(4);
        }
        // Result with a relative: "City|Name (label: 07)|12|4". Without one it is "City|Noble
        // Name", with only two fields. The city name always comes first, from the city-name
        // generator.
        String soggetto = Generatore.generaNome(tipoNome.città, context) + "|" + sovranoS;
        return soggetto;
    }

    /**
     * Reads the inherited soggetto field, not the return of getSoggetto, so a new call to
     * getSoggetto would not change it.
     */
    public String getNomeCitta() {
        String soggetto = this.soggetto;
        // The regex escape is needed because split takes a pattern and a bare "|" would split
        // between every character. For "City|Name (label: 07)|12|4" the result is "City". A
        // subject without a pipe is returned whole.
        if (this.soggetto.contains("|"))
            soggetto = this.soggetto.split("\\|")[0];
        return soggetto;
    }

    /**
     * Returns the second field, which is everything between the first and second pipe. For
     * "City|Name (label: 07)|12|4" that is "Name (label: 07)", traits text included.
     */
    public String getNomeParente() {
        String soggetto = this.soggetto;
        if (this.soggetto.contains("|"))
            soggetto = this.soggetto.split("\\|")[1];
        return soggetto;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // Returns an empty list for every choice id. This event declares no characteristics for
        // its choices.
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();
        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Ids 21 to 25 have no case here and give an empty list. Any other unmatched id also gives
        // an empty list.
        switch (idScelta) {
            case 11:
                // Gains shrink by scene. Scene 1 uses Generatore.getValore(3), scene 3 uses
                // getValore(2) and scene 4 uses getValore(1).
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                break;
            case 31:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                break;
            // Choice 35 is the only id with more than one benefit. It lists three entries, one
            // each for food, iron and stone, and each value is drawn separately.
            case 35:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.pietra));
                break;
            // Each scene-4 choice gains only in the characteristic it names when built: nobility,
            // army, church, factions or dynasty.
            case 41:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 42:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 44:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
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
        // Only scene 2 ids have costs. Every other id gives an empty list, so choices in scenes 1,
        // 3 and 4 cost nothing.
        switch (idScelta) {
            // Costs grow with the choice number. Choices 21 and 22 take army and gold, and 22
            // takes a larger army loss. Choice 23 adds vassals.
            case 21:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            // Choice 25 has the top cost, getValore(-3) on army, gold and vassals alike, and it
            // also has the largest fixed number (50) in getScene.
            case 25:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.vassalli));
                break;
        }
        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String desc = "";
        // Only ids 11 to 14 map to text, taken from four different resources. Every other id keeps
        // the empty string, and the replacements below leave it empty.
        switch (idScelta) {
            case 11:
                desc = context.getString(R.string.battagliacitta_composto_successo);
                break;
            case 12:
                desc = context.getString(R.string.battagliacitta_composto_registro_successo);
                break;
            case 13:
                desc = context.getString(R.string.battagliacitta_composto_fallimento);
                break;
            case 14:
                desc = context.getString(R.string.battagliacitta_composto_registro_fallimento);
                break;
        }
        // This needs the soggetto field to be set already, because getNomeCitta reads it before
        // the replacement.
        desc = desc.replace("_CITTA_", getNomeCitta());
        desc = desc.replace("_TITOLO_", Generatore.generaTitolo(context));
        return desc;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    /**
     * The empty title is returned for every scene index.
     */
    @Override
    public String generaTitoloScena(int indiceScena) {
        return "";
    }

    /**
     * No image name is given for any scene index.
     */
    @Override
    public String generaImmagine(int indiceScena) {
        return "";
    }

    //Genera una descrizione per una scena dell'evento (_REGNO_ = fazione in guerra)
    @Override
    public String generaDescrizioneScena(int indiceScena) {
        String desc;
        // The warring faction is drawn before the switch on every call, even for scenes whose text
        // has no _REGNO_ placeholder.
        String regnoInGuerra = DatiFazione.getNomeFazioneInGuerraCasuale(context);
        ArrayList<String> descs = new ArrayList<>();
        // indiceScena must be 1 to 4. Any other value leaves descs empty for the pick below, and
        // ArrayList.get throws on an empty list.
        switch (indiceScena) {
            case 1:
                descs.add(context.getString(R.string.battagliacitta_composto_scena_1_descrizione_1).replace("_REGNO_", regnoInGuerra));
                break;
            case 2:
                descs.add(context.getString(R.string.battagliacitta_composto_scena_2_descrizione_1));
                break;
            case 3:
                descs.add(context.getString(R.string.battagliacitta_composto_scena_3_descrizione_1));
                break;
            case 4:
                descs.add(context.getString(R.string.battagliacitta_composto_scena_4_descrizione_1));
                break;
        }
        // Each case adds exactly one text, so the list has size 1 here and the pick comes from
        // Utility.getNumero(0, 1). The list form lets more variants be added to each case.
        desc = descs.get(Utility.getNumero(0, descs.size()));
        // _TITOLO_ and _CITTA_ are replaced in every scene's text. _REGNO_ is replaced only for
        // scene 1, inside the switch.
        desc = desc.replace("_TITOLO_", Generatore.generaTitolo(context));
        desc = desc.replace("_CITTA_", getNomeCitta());
        return desc;
    }


    /**
     * The event always reports itself as historical.
     */
    @Override
    public boolean getEventoStorico() {
        return true;
    }
}
