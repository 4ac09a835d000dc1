/*
 * Builds a four-scene historical military event. getScene assembles every scene and looks up each
 * choice's text, benefits, costs and success text by a two-digit choice id: the tens digit is the
 * scene and the units digit is the option. getSoggetto packs a generated city name and, when a
 * relative eligible for succession exists, that relative's name, positive-trait percentage,
 * character id and a trailing 4 into one pipe-separated string. getNomeCitta and getNomeParente
 * split the inherited soggetto field to fill the _CITTA_ and _NOME_ placeholders.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvTemplariComposto extends Evento {
    
    public EvTemplariComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }
    
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }
    
    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }
    
    @Override
    public boolean getEventoStorico() {
        return true;
    }
    
    @Override
    public String getImmagine() {
        return "evento_templari_composto";
    }
    
    @Override
    public String getTitolo() {
        return context.getString(R.string.templari_composto_evento_titolo);
    }
    
    @Override
    public String getDescrizione() {
        return context.getString(R.string.templari_composto_evento_descrizione);
    }
    
    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.battaglia_lunga).url_suono;
    }
    
    @Override
    public ArrayList<Scena> getScene() {
        // Rebuilt on every call: the Utility.getNumero arguments in scenes 3 and 4 and the
        // Personaggio names in scene 4 are drawn again each time, so two calls can yield different
        // choices. Choice ids are scene*10 + option, the same ids that getBenefici,
        // getPossibiliCosti and generaDescrizioneSuccesso switch on.
        ArrayList<Scena> scene = new ArrayList<>();
        Scena scena_temp = null;        //strutture temporanee per comodità
        Scelta scelta_temp = null;
        ArrayList<Scelta> scelte_temp = null;
        
        //Scena 1
        scelte_temp = new ArrayList<>();
        //a
        scelte_temp.add(new Scelta(11, context.getString(R.string.templari_composto_scena_1_scelta_1), "", false, getBenefici(11), getPossibiliCosti(11), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        //b
        scelte_temp.add(new Scelta(12, context.getString(R.string.templari_composto_scena_1_scelta_2), "", false, getBenefici(12), getPossibiliCosti(12), 15, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        //c
        scelte_temp.add(new Scelta(13, context.getString(R.string.templari_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), 10, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        //d
        scelte_temp.add(new Scelta(14, context.getString(R.string.templari_composto_scena_1_scelta_4), "", false, getBenefici(14), getPossibiliCosti(14), 5, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));
        // The title and image are empty strings because generaTitoloScena and generaImmagine
        // return "" for every id; only the description varies per scene.
        scena_temp = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte_temp, context);
        scene.add(scena_temp);
        
        //Scena 2
        scelte_temp = new ArrayList<>();
        //a
        scelta_temp = new Scelta(21, context.getString(R.string.templari_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), 25, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_temp.add(scelta_temp);
        //b
        scelte_temp.add(new Scelta(22, context.getString(R.string.templari_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), 20, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        //c
        scelte_temp.add(new Scelta(23, context.getString(R.string.templari_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), 12, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        //d
        scelte_temp.add(new Scelta(24, context.getString(R.string.templari_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), 12, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        //e
        scelte_temp.add(new Scelta(25, context.getString(R.string.templari_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), 6, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Scene 2 choices carry costs (esercito and/or oro) but no benefits, and their success
        // text is "" because generaDescrizioneSuccesso only fills ids 11 to 14.
        scena_temp = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte_temp, context);
        scene.add(scena_temp);
        
        //Scena 3
        scelte_temp = new ArrayList<>();
        //a
        scelte_temp.add(new Scelta(31, context.getString(R.string.templari_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context));
        //b
        scelte_temp.add(new Scelta(32, context.getString(R.string.templari_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context));
        //c
        scelte_temp.add(new Scelta(33, context.getString(R.string.templari_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context));
        //d
        scelte_temp.add(new Scelta(34, context.getString(R.string.templari_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context));
        //e
        scelte_temp.add(new Scelta(35, context.getString(R.string.templari_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Scene 3 choices have no costs and three benefits each; unlike scenes 1 and 2, their
        // seventh argument is a fresh Utility.getNumero(5, 10) per choice.
        scena_temp = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte_temp, context);
        scene.add(scena_temp);
        
        //Scena 4
        scelte_temp = new ArrayList<>();
        //a
        scelte_temp.add(new Scelta(41, context.getString(R.string.templari_composto_scena_4_scelta_1).replace("_NOME_", getNomeParente()), "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(15, 20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorteParente, "", context));
        //b
        scelte_temp.add(new Scelta(42, context.getString(R.string.templari_composto_scena_4_scelta_2).replace("_NOME_", (new Personaggio(tipoPersonaggio.cavaliere, context)).nomeCompleto), "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context));
        //c
        scelte_temp.add(new Scelta(43, context.getString(R.string.templari_composto_scena_4_scelta_3).replace("_NOME_", (new Personaggio(tipoPersonaggio.chiesa, context)).nomeCompleto), "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context));
        //d
        scelte_temp.add(new Scelta(44, context.getString(R.string.templari_composto_scena_4_scelta_4).replace("_NOME_", (new Personaggio(tipoPersonaggio.vassallo, context)).nomeCompleto), "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(5, 15), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context));
        //e
        scelte_temp.add(new Scelta(45, context.getString(R.string.templari_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context));
        // Option a fills _NOME_ with getNomeParente(), which includes the " (label: NN)" suffix
        // when a successor was found; options b to d use the full name of a newly generated
        // knight, church or vassal character. Only option a uses mostraEsitoMorteParente; b to e
        // use scenaCompostaEsito.
        scena_temp = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte_temp, context);
        scene.add(scena_temp);
        // The list holds scenes 1 to 4 in that order.
        return scene;
    }
    
    @Override
    public String getSoggetto() {
        //prende i parenti che possono succedere al trono
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        
        String soggetto;
        // The generated noble's name is the fallback kept when getDatiParentePerSuccessione
        // returns an empty list; it is created on both paths.
        Personaggio temp = new Personaggio(tipoPersonaggio.nobile, context);
        soggetto = temp.nomeCompleto;
        if (parenti.size() > 0) {
            // Only the first relative in the returned list is used.
            DatiPersonaggio pers = DatiPersonaggio.getDatiPersonaggio(parenti.get(0).id_personaggio, context);
            soggetto = pers.nomeCompleto;
            Parente dettagliParente = new Parente(parenti.get(0), context);
            // %02d zero-pads to two digits, so a percTrattiPositivi of 7 gives "07", while 100
            // stays "100"; %d needs an integral argument. The result looks like "Name (label:
            // 07)|12|4".
            soggetto += " (" + context.getString(R.string.albgen_eti_tratti_positivi) + ": " + String.format("%02d", dettagliParente.percTrattiPositivi) + ")|" + pers.Id + "|" + 4;
        }
        // The city goes first, so split index 0 is the city. With a relative the string has four
        // parts, as in "City|Name (label: 07)|12|4"; without one it has two, as in "City|Noble".
        soggetto = Generatore.generaNome(tipoNome.città, context) + "|" + soggetto;
        return soggetto;
    }
    
    public String getNomeCitta() {
        // Reads the inherited soggetto field rather than calling getSoggetto(), so the field must
        // be non-null here; a value without a pipe is returned whole.
        String soggetto = this.soggetto;
        if (this.soggetto.contains("|")) {
            soggetto = this.soggetto.split("\\|")[0];
        }
        return soggetto;
    }
    
    public String getNomeParente() {
        // Takes index 1: "City|Name (label: 07)|12|4" gives "Name (label: 07)" with the trait
        // suffix, and "City|Noble" gives "Noble".
        String soggetto = this.soggetto;
        if (this.soggetto.contains("|")) {
            soggetto = this.soggetto.split("\\|")[1];
        }
        return soggetto;
    }
    
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        String descrizione = "";
        
        // Only ids 11 to 14 (scene 1) have text: a and c use the plain success and failure
        // strings, b and d the registro variants. Any other id leaves "", and the replacements
        // below return "" unchanged.
        switch (idScelta) {
            case 11:  //a
                descrizione = context.getString(R.string.templari_composto_successo);
                break;
            case 12:  //b
                descrizione = context.getString(R.string.templari_composto_registro_successo);
                break;
            case 13:  //c
                descrizione = context.getString(R.string.templari_composto_fallimento);
                break;
            case 14:  //d
                descrizione = context.getString(R.string.templari_composto_registro_fallimento);
                break;
        }
        // Runs for every id, so getNomeCitta and Generatore.generaTitolo are called even when the
        // text is empty.
        descrizione = descrizione.replace("_CITTA_", getNomeCitta());
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }
    
    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }
    
    @Override
    public String generaDescrizioneScena(int idScena) {
        String descrizione = "";
        // The list allows several variants per scene, but each case below adds exactly one.
        ArrayList<String> descrizioni = new ArrayList<>();
        
        switch (idScena) {
            case 1:
                // A warring faction's name is drawn on each call and replaces _REGNO_ only in
                // scene 1's text.
                String nomeRegno = DatiFazione.getNomeFazioneInGuerraCasuale(context);
                descrizioni.add(context.getString(R.string.templari_composto_scena_1_descrizione_1).replace("_REGNO_", nomeRegno));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.templari_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.templari_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.templari_composto_scena_4_descrizione_1));
                break;
        }
        
        // The index comes from Utility.getNumero(0, size), so with one entry it has to be 0. For
        // an idScena outside 1 to 4 the list stays empty, and get throws
        // IndexOutOfBoundsException.
        int i = Utility.getNumero(0, descrizioni.size());
        descrizione = descrizioni.get(i);
        // Placeholders are replaced after the variant is chosen, so every variant may use _TITOLO_
        // and _CITTA_.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_CITTA_", getNomeCitta());
        
        return descrizione;
    }
    
    @Override
    public String generaTitoloScena(int idScena) {
        return "";
    }
    
    @Override
    public String generaImmagine(int idScena) {
        return "";
    }
    
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        // Empty for every id.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }
    
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        
        // Only scene 3 and scene 4 ids get benefits; scene 1 and 2 ids and any unknown id return
        // an empty list. Each entry makes its own Generatore.getValore call, so a characteristic
        // listed twice, such as cultura in 31 and 35, gets separate values.
        switch (idScelta) {
            //Esito scena 3
            case 31: //a
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.barbari));
                break;
            case 32: //b
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cibo));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.pietra));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                break;
            case 33: //c
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.fazioni));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.servi));
                break;
            case 34: //d
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.ferro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.servi));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                break;
            case 35: //e
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.infrastrutture));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                break;
            //Esito scena 4
            case 41:  //a
                // Scene 4 options each add one characteristic with getValore(1), a smaller
                // argument than scene 3's getValore(3).
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 42:  //b
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 43:  //c
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.chiesa));
                break;
            case 44:  //d
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 45:  //e
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
        }
        return benefici;
    }
    
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        
        // Costs exist only for scenes 1 and 2, all with negative getValore arguments. In scene 1
        // every option costs vassalli at -2, while popolo goes -3, -2, -1 and then none from a to
        // d.
        switch (idScelta) {
            //Esito Scena 1
            case 11:    //a
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                break;
            case 12:    //b
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                break;
            case 13:    //c
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 14:    //d
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            //Esito scena 2
            case 21:    //a
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                break;
            case 22:    //b
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
                break;
            case 23:    //c
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.esercito));
                break;
            case 24:    //d
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                break;
            case 25:    //e
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                break;
        }
        
        return costi;
    }
}
