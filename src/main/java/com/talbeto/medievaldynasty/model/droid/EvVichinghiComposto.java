/*
 * Defines a diplomatic event in four chained scenes, built around a barbarian and, when the
 * dynasty has one, the first relative returned by the succession query. getSoggetto packs the
 * barbarian's name and the relative's or a noble's name into one pipe-separated string.
 * getNomeVichingo and getNomeParente later split the inherited soggetto field back apart, so
 * soggetto must already hold that shape before getScene or generaDescrizioneScena runs. getScene
 * builds every scene and choice, and each choice code (scene number times ten plus position) is
 * the key that getBenefici, getPossibiliCosti and generaDescrizioneSuccesso switch on, with
 * unmatched codes giving empty lists or text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * The event's own content lives in getSoggetto, getScene and the per-code switches; the scene
 * title, scene image and failure text methods return empty strings.
 */
public class EvVichinghiComposto extends Evento {

    /**
     * All arguments go unchanged to Evento, which owns context and soggetto used throughout this
     * class.
     */
    public EvVichinghiComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    //indica il tipo della scena
    public tipoScena getTipoScena(){
        // Returns the composite scene type, as opposed to the simple type of the single-scene
        // barbarian event.
        return tipoScena.composta;
    }

    @Override
    //indica il tipo dell'evento
    public tipoEvento getTipoEvento(){
        return tipoEvento.diplomatico;
    }

    @Override
    //personalizza l'evento aggiungendo particolari informazioni rispetto al soggetto di base
    public String getSoggetto(){
        // Only index 0 of this list is used below; an empty list keeps the noble fallback name.
        ArrayList<DatiParente> mieiParenti =DatiParente.getDatiParentePerSuccessione(context);

        // A noble Personaggio is always built so nome has a value when there is no relative; its
        // name is overwritten when the list is not empty.
        Personaggio p_nob = new Personaggio(tipoPersonaggio.nobile, context);
        String nome=p_nob.nomeCompleto;

        if (mieiParenti.size()>0) {
            DatiPersonaggio p = DatiPersonaggio.getDatiPersonaggio(mieiParenti.get(0).id_personaggio, context);
            nome=p.nomeCompleto;
            Parente mioParente = new Parente(mieiParenti.get(0), context);
            // Appends the localized label, the positive-traits percentage padded to two digits,
            // and the character Id after a further pipe. For example, a relative with
            // percTrattiPositivi 7 gives "Name (Label: 07)|Id".
            nome=nome+" ("+context.getResources().getString(R.string.albgen_eti_tratti_positivi)+": "+String.format("%02d",mioParente.percTrattiPositivi)+")|"+p.Id;
        }

        Personaggio p = new Personaggio(tipoPersonaggio.barbaro, context);

        // The barbarian name is always the first segment. The result is "Barbarian|Name (Label:
        // 07)|Id" with a relative, or "Barbarian|Noble" without one.
        return p.nomeCompleto+"|"+nome;
    }

    //restituisce il titolo dell'evento
    public String getTitolo(){
        return context.getResources().getString(R.string.vichinghi_composto_evento_titolo);
    }

    //restituisce la descrizione dell'evento di avvio evento
    public  String getDescrizione(){
        return context.getResources().getString(R.string.vichinghi_composto_evento_descrizione);
    }

    //restituisce la soundtrack dell'evento
    public String getSoundtrack(){
        Suono mioSuono = new Suono(tipoSuono.decisioni_lunga);
        // Builds the long decision track and returns only its url_suono.
        return mioSuono.url_suono;
    }

    //restituisce l'elenco delle scene dell'evento
    public ArrayList<Scena> getScene(){
        // Scenes are appended in order 1 to 4, each with its own new choice list. Choice codes are
        // 11-14, 21-25, 31-35 and 41-45, so renumbering a choice means changing the matching case
        // in getBenefici, getPossibiliCosti and generaDescrizioneSuccesso too.
        ArrayList<Scena> mieScene=new ArrayList<>();

        //prima scena
        ArrayList<Scelta> mieScelte = new ArrayList<>();
        //scelte possibili
        Scelta scelta_scena_1A = new Scelta(11, context.getResources().getString(R.string.vichinghi_composto_scena_1_scelta_1),
                                   "", false, getBenefici(11), getPossibiliCosti(11), 10, String.valueOf(tipoCaratteristica.nobilta),
                                   generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte.add(scelta_scena_1A);
        // Scene 1 uses fixed numeric arguments 10, 15, 20 and 20, and names one characteristic per
        // choice as a string. Its choices only have costs, since getBenefici has no case for 11 to
        // 14.
        Scelta scelta_scena_1B = new Scelta(12, context.getResources().getString(R.string.vichinghi_composto_scena_1_scelta_2),
                                    "", false, getBenefici(12), getPossibiliCosti(12), 15, String.valueOf(tipoCaratteristica.vassalli),
                                    generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte.add(scelta_scena_1B);
        Scelta scelta_scena_1C = new Scelta(13, context.getResources().getString(R.string.vichinghi_composto_scena_1_scelta_3),
                                    "", false, getBenefici(13), getPossibiliCosti(13), 20, String.valueOf(tipoCaratteristica.esercito),
                                    generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte.add(scelta_scena_1C);
        Scelta scelta_scena_1D = new Scelta(14, context.getResources().getString(R.string.vichinghi_composto_scena_1_scelta_4),
                                    "", false, getBenefici(14), getPossibiliCosti(14), 20, String.valueOf(tipoCaratteristica.oro),
                                    generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte.add(scelta_scena_1D);
        //aggiungo la scena
        Scena mia_scena_1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),
                                   "", mieScelte, context);
        mieScene.add(mia_scena_1);

        //seconda scena
        ArrayList<Scelta> mieScelte_scena_2 = new ArrayList<>();
        //scelte possibili
        Scelta scelta_scena_2A = new Scelta(21, context.getResources().getString(R.string.vichinghi_composto_scena_2_scelta_1),
                                   "", false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(15,25), String.valueOf(tipoCaratteristica.oro),
                                   generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_2.add(scelta_scena_2A);
        // From scene 2 on, the numeric argument is drawn by Utility.getNumero while getScene runs,
        // so each call builds choices with new values. Scene 2 choices also have costs only.
        Scelta scelta_scena_2B = new Scelta(22, context.getResources().getString(R.string.vichinghi_composto_scena_2_scelta_2),
                                    "", false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(5,15), String.valueOf(tipoCaratteristica.cibo),
                                    generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_2.add(scelta_scena_2B);
        Scelta scelta_scena_2C = new Scelta(23, context.getResources().getString(R.string.vichinghi_composto_scena_2_scelta_3),
                                    "", false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(5,15), String.valueOf(tipoCaratteristica.esercito),
                                    generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_2.add(scelta_scena_2C);
        Scelta scelta_scena_2D = new Scelta(24, context.getResources().getString(R.string.vichinghi_composto_scena_2_scelta_4),
                                    "", false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(15,25), String.valueOf(tipoCaratteristica.cultura),
                                    generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_2.add(scelta_scena_2D);
        // Choice 25 passes a fixed 0 and has no case in any of the three switches, so it carries
        // no benefits, no costs and an empty success text.
        Scelta scelta_scena_2E = new Scelta(25, context.getResources().getString(R.string.vichinghi_composto_scena_2_scelta_5),
                                    "", false, getBenefici(25), getPossibiliCosti(25), 0, String.valueOf(tipoCaratteristica.dinastia),
                                    generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_2.add(scelta_scena_2E);
        //aggiungo la scena
        Scena mia_scena_2 = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2),
                                   "", mieScelte_scena_2, context);
        mieScene.add(mia_scena_2);

        //terza scena
        ArrayList<Scelta> mieScelte_scena_3 = new ArrayList<>();
        //scelte possibili
        Scelta scelta_scena_3A = new Scelta(31, context.getResources().getString(R.string.vichinghi_composto_scena_3_scelta_1),
                                   "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(1,10), String.valueOf(tipoCaratteristica.esercito),
                                   generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_3.add(scelta_scena_3A);
        // Every scene 3 choice draws its value from 1 to 10 and has benefits only, because
        // getPossibiliCosti has no case for 31 to 35.
        Scelta scelta_scena_3B = new Scelta(32, context.getResources().getString(R.string.vichinghi_composto_scena_3_scelta_2),
                                    "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(1,10), String.valueOf(tipoCaratteristica.servi),
                                    generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_3.add(scelta_scena_3B);
        Scelta scelta_scena_3C = new Scelta(33, context.getResources().getString(R.string.vichinghi_composto_scena_3_scelta_3),
                                    "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(1,10), String.valueOf(tipoCaratteristica.popolo),
                                    generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_3.add(scelta_scena_3C);
        Scelta scelta_scena_3D = new Scelta(34, context.getResources().getString(R.string.vichinghi_composto_scena_3_scelta_4),
                                    "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(1,10), String.valueOf(tipoCaratteristica.vassalli),
                                    generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_3.add(scelta_scena_3D);
        Scelta scelta_scena_3E = new Scelta(35, context.getResources().getString(R.string.vichinghi_composto_scena_3_scelta_5),
                                    "", false, getBenefici(35), getPossibiliCosti(35), Utility.getNumero(1,10), String.valueOf(tipoCaratteristica.dinastia),
                                    generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
        mieScelte_scena_3.add(scelta_scena_3E);
        //aggiungo la scena
        Scena mia_scena_3 = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3),
                                   "", mieScelte_scena_3, context);
        mieScene.add(mia_scena_3);
        
        //quarta scena
        ArrayList<Scelta> mieScelte_scena_4 = new ArrayList<>();
        //scelte possibili
        Scelta scelta_scena_4A = new Scelta(41, context.getResources().getString(R.string.vichinghi_composto_scena_4_scelta_1).replace("_NOME_",getNomeParente()),
                                    "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.vassalli),
                                    generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorteParente, "", context);
        // Choice 41's text takes getNomeParente, the middle segment of soggetto, through the
        // _NOME_ placeholder. It is the only choice ending in mostraEsitoMorteParente; the other
        // scene 4 choices end in scenaCompostaEsito, while scenes 1 to 3 use
        // scenaCompostaSuccessiva.
        mieScelte_scena_4.add(scelta_scena_4A);
        // Choices 42, 43 and 44 each build their own Personaggio of a different kind, only to put
        // its name into the choice text.
        Personaggio p_scena_4B = new Personaggio(tipoPersonaggio.nobile, context);
        Scelta scelta_scena_4B = new Scelta(42, context.getResources().getString(R.string.vichinghi_composto_scena_4_scelta_2).replace("_NOME_",p_scena_4B.nomeCompleto),
                                    "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.fazioni),
                                    generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
        mieScelte_scena_4.add(scelta_scena_4B);
        Personaggio p_scena_4C = new Personaggio(tipoPersonaggio.chiesa, context);
        Scelta scelta_scena_4C = new Scelta(43, context.getResources().getString(R.string.vichinghi_composto_scena_4_scelta_3).replace("_NOME_",p_scena_4C.nomeCompleto),
                                    "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.chiesa),
                                    generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
        mieScelte_scena_4.add(scelta_scena_4C);
        Personaggio p_scena_4D = new Personaggio(tipoPersonaggio.cavaliere, context);
        Scelta scelta_scena_4D = new Scelta(44, context.getResources().getString(R.string.vichinghi_composto_scena_4_scelta_4).replace("_NOME_",p_scena_4D.nomeCompleto),
                                    "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.barbari),
                                    generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
        mieScelte_scena_4.add(scelta_scena_4D);
        // Choice 45 draws from 20 to 30 rather than 10 to 30, and its text has no name to fill.
        Scelta scelta_scena_4E = new Scelta(45, context.getResources().getString(R.string.vichinghi_composto_scena_4_scelta_5),
                                    "", false, getBenefici(45), getPossibiliCosti(45), Utility.getNumero(20,30), String.valueOf(tipoCaratteristica.dinastia),
                                    generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
        mieScelte_scena_4.add(scelta_scena_4E);
        //aggiungo la scena
        Scena mia_scena_4 = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4),
                                   "", mieScelte_scena_4, context);
        mieScene.add(mia_scena_4);

        return mieScene;
    }

    @Override
    public  String getImmagine(){
        return "evento_vichinghi_composto";
    }

    //il soggetto ha la forma "vichingo|parente"
    public String getNomeVichingo(){
        // Reads the stored soggetto field rather than calling getSoggetto, so it returns whatever
        // Evento holds; a null soggetto makes contains throw.
        String nome=soggetto;
        if (soggetto.contains("|")){
            // The pipe is escaped because split takes a regular expression, in which a bare |
            // would split between every character. Without a pipe the whole soggetto is the name.
            nome= soggetto.split("\\|")[0];
        }
        return nome;
    }
    public String getNomeParente(){
        String nome=soggetto;
        if (soggetto.contains("|")){
            // Index 1 is the middle segment: "Barbarian|Name (Label: 07)|Id" gives "Name (Label:
            // 07)", label included, and the Id segment is dropped. With no relative it gives the
            // noble's name.
            nome= soggetto.split("\\|")[1];
        }
        return nome;
    }

    @Override
    //restituisce l'immagine abbinata alla scena
    public String generaImmagine(int cod_scena){
        // Every scene gets an empty image string from getScene.
        return "";
    }

    @Override
    //restituisce la descrizione di una scena
    public String generaDescrizioneScena(int cod_scena) {
        String mia_descrizione="";

        ArrayList<String> mie_descrizioni = new ArrayList<>();
        // Only codes 1 to 4 add a text; any other code leaves the list empty, and the get below
        // then throws IndexOutOfBoundsException.
        switch (cod_scena) {
            case 1:
                mie_descrizioni.add(context.getResources().getString(R.string.vichinghi_composto_scena_1_descrizione_1));
                break;
            case 2:
                mie_descrizioni.add(context.getResources().getString(R.string.vichinghi_composto_scena_2_descrizione_1));
                break;
            case 3:
                mie_descrizioni.add(context.getResources().getString(R.string.vichinghi_composto_scena_3_descrizione_1));
                break;
            case 4:
                mie_descrizioni.add(context.getResources().getString(R.string.vichinghi_composto_scena_4_descrizione_1));
                break;
        }

        // Picks one entry at random from the list; with one text per case, get succeeds only when
        // Utility.getNumero(0, 1) yields 0.
        mia_descrizione=mie_descrizioni.get( Utility.getNumero(0,mie_descrizioni.size()));

        // _TITOLO_ receives a title from Generatore and _NOME_ receives the barbarian segment of
        // soggetto.
        return mia_descrizione.replace("_TITOLO_", Generatore.generaTitolo(context)).
                               replace("_NOME_", getNomeVichingo());
    }

    @Override
    //restituisce il nome della scena in base al cod_scena
    public String generaTitoloScena(int cod_scena){
        // Every scene gets an empty title string from getScene.
        return "";
    }

    @Override
    //restituisce l'elenco dei tipi di caratteristiche interessate a un cambiamento
    public ArrayList<tipoCaratteristica> getCaratteristiche(int cod_scena){

        ArrayList<tipoCaratteristica> mie_caratteristiche = new ArrayList<>();

        // Returns an empty list for every scene code.
        return mie_caratteristiche;
    }

    @Override
    //restituisce i benefici di una scelta
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int cod_scelta){
        ArrayList<InfluenzaCaratteristiche> miei_benefici = new ArrayList<>();

        // Only codes 31 to 35 and 41 to 45 get a benefit. Each is one entry built from
        // Generatore.getValore with a positive argument of 1 to 3, tied to one characteristic, and
        // always with 0 as the first constructor argument. Any other code returns an empty list.
        switch (cod_scelta) {
            case 41:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.nobilta));
                break;
            case 42:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.fazioni));
                break;
            case 43:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2),tipoCaratteristica.chiesa));
                break;
            case 44:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.esercito));
                break;
            case 45:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1),tipoCaratteristica.dinastia));
                break;
            case 31:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.barbari));
                break;
            case 32:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.fazioni));
                break;
            case 33:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.popolo));
                break;
            case 34:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.commercio));
                break;
            case 35:
                miei_benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3),tipoCaratteristica.servi));
                break;
        }

        return miei_benefici;
    }

    @Override
    //restituisce i possibili costi di una scelta
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int cod_scelta){
        ArrayList<InfluenzaCaratteristiche> miei_costi = new ArrayList<>();

        // Only codes 11 to 14 and 21 to 24 get costs, each built from Generatore.getValore with a
        // negative argument. Code 13 is the only one with two entries, esercito and vassalli; all
        // other codes, 25 included, return an empty list.
        switch (cod_scelta) {
            case 11:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.esercito));
                break;
            case 12:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.esercito));
                break;
            case 13:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.esercito));
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.vassalli));
                break;
            case 14:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3),tipoCaratteristica.oro));
                break;

            case 21:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.oro));
                break;
            case 22:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.cibo));
                break;
            case 23:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1),tipoCaratteristica.ferro));
                break;
            case 24:
                miei_costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2),tipoCaratteristica.cultura));
                break;
        }

        return miei_costi;
    }

    @Override
    //restituisce il testo di descrizione di una scelta SUCCESSO
    public String generaDescrizioneSuccesso(int cod_scelta){
        String mia_descrizione="";

        // Only codes 11 and 13 get a text, and code 13 takes the vichinghi_composto_fallimento
        // resource. Every other code leaves an empty string.
        switch (cod_scelta) {
            case 11:
                mia_descrizione=context.getResources().getString(R.string.vichinghi_composto_successo);
                break;
            case 13:
                mia_descrizione=context.getResources().getString(R.string.vichinghi_composto_fallimento);
                break;
        }

        // Generatore.generaTitolo is called even when the text is empty, where replace changes
        // nothing.
        return mia_descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    //restituisce il testo di descrizione di una scelta FALLIMENTO
    public String generaDescrizioneFallimento(int cod_scelta){
        // Every code gets an empty failure text.
        return "";
    }

    @Override
    public boolean getEventoStorico(){
        // Always reports the event as not historical.
        return false;
    }
}
