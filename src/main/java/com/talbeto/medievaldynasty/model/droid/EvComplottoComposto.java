/*
 * Defines a four-scene intrigue event in which each choice carries characteristic gains or losses
 * and a next step. getScene is the entry point. For every choice id it asks getBenefici and
 * getPossibiliCosti for InfluenzaCaratteristiche lists and asks generaDescrizioneSuccesso for
 * outcome text. It then wraps each scene's choices with a description from generaDescrizioneScena.
 * Choice ids encode scene and position as scene times ten plus position, so 34 is the fourth
 * choice of scene 3, and the influence and text methods dispatch on those same ids. Text methods
 * put the soggetto field in place of _NOME_ and a generated title in place of _TITOLO_.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvComplottoComposto extends Evento{

    /**
     * Passes every argument unchanged to Evento. The context and soggetto fields read below are
     * not declared here, so they come from Evento.
     */
    public EvComplottoComposto(int id_datieventopartita,String id_classe,int Anno,int Trimestre,int IDclasse,Context context) {
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse,context);
    }

    /**
     * Reports the composta scene kind; getScene below builds four scenes, each with four or five
     * choices.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.intrigo;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {

        ArrayList<tipoCaratteristica> listcaratteristicheInfluenzate = new ArrayList<>();

        return listcaratteristicheInfluenzate;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> listBeneficiCaratteristiche = new ArrayList<>();

        // SCENA 2
        // prima scelta - 21

        if(idScelta==21 ){
             // Two entries for one choice; getValore is called once per entry rather than once for
             // the pair.
             listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.esercito));
             listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.nobilta));

        }

        // terza scelta - 23

        if(idScelta==23 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.chiesa));
        }

        // SCENA 3

        // prima scelta - 31

        if(idScelta==31 ){
            // Scene 3 passes 2 for single-characteristic gains but only 1 for each of the three
            // characteristics of choice 35.
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.nobilta));

        }
        // seconda scelta - 32

        if(idScelta==32 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.chiesa));

        }
        // terza scelta - 33

        if(idScelta==33 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.popolo));

        }

        // quinta scelta - 35

        if(idScelta==35 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.chiesa));
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.nobilta));
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.popolo));
        }

        // SCENA 4
        // prima scelta - 41

        if(idScelta==41 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.esercito));
        }

        // seconda scelta - 42

        if(idScelta==42 ){
            listBeneficiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.esercito));
        }



        return listBeneficiCaratteristiche;
    }

    /**
     * Counterpart of getBenefici for losses, passing negative amounts to Generatore.getValore.
     * Checked id by id over 11–45, the ids with a cost branch are exactly those with no gain
     * branch in getBenefici, so each choice gets either gains or costs, never both. Scene 1
     * choices cost only oro or fazioni, while 34 and 45 spread -1 over nobilta, popolo and chiesa.
     * Unlisted ids return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {

        ArrayList<InfluenzaCaratteristiche> listCostiCaratteristiche = new ArrayList<>();

        // SCENA 1

        //prima scelta - 11
        if(idScelta==11 ){
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.oro));

        }

        // seconda scelta - 12

        if(idScelta==12 ) {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
        }

            // terza scelta -13

            if(idScelta==13 ) {
                listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));
            }

            // quarta scelta - 14
            if(idScelta==14 )
            {
                listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.fazioni));
            }

            // scena 2

        // seconda scelta - 22

        if(idScelta==22 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
        }

        // quarta scelta -24

        if(idScelta==24 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro));
        }
        // quinta scelta -25

        if(idScelta==25 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
        }
        // SCENA 3

        // quarta scelta - 34
        if(idScelta==34 ) {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
        }

        // SCENA 4

        // terza scelta - 43

        if(idScelta==43 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
        }

        // quarta scelta - 44

        if(idScelta==44 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
        }

        // quinta scelta - 45

        if(idScelta==45 )
        {
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
            listCostiCaratteristiche.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
        }



        return listCostiCaratteristiche;
    }

    /**
     * Event-level image name. generaImmagine gives every scene an empty name instead.
     */
    @Override
    public String getImmagine() {
        return "evento_complotto_composto";
    }

    /**
     * Builds a new Suono for the battaglia_lunga track on each call and returns only its url_suono
     * field.
     */
    @Override
    public String getSoundtrack() {

        Suono s = new Suono(tipoSuono.battaglia_lunga);
        return s.url_suono;
    }

    /**
     * Title and description come from Android string resources through context, so they follow the
     * app's resource configuration.
     */
    @Override
    public String getTitolo() {
        return this.context.getString(R.string.complotto_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return this.context.getString(R.string.complotto_composto_evento_descrizione);
    }

    /**
     * Builds a città name with Generatore on each call. The text methods below never call this;
     * they read the soggetto field instead.
     */
    @Override
    public String getSoggetto() {

        return Generatore.generaNome(tipoNome.città,this.context);
    }

    /**
     * Rebuilds all four scenes on every call, so getValore, generaTitolo and the resource lookups
     * run again each time. All choices share the same false flag, empty strings and dinastia
     * string; they differ in id, resource text, integer argument and next step. Scenes 1–3 use
     * scenaCompostaSuccessiva, and scene 4 uses mostraEsitoMorte. Choice ids passed to
     * getBenefici, getPossibiliCosti and generaDescrizioneSuccesso must match the branch ids in
     * those methods, or the choice silently gets empty lists or text.
     */
    @Override
    public ArrayList<Scena> getScene() {

        ArrayList<Scena> listScene = new ArrayList<>();

        // SCENA 1

        ArrayList<Scelta> listSceltaScena1 = new ArrayList<>();



        // Scelta 1.1

        Scelta scelta1_1 = new Scelta(11,this.context.getString(R.string.complotto_composto_scena_1_scelta_1),"",false,
                getBenefici(11), getPossibiliCosti(11),10, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena1.add(scelta1_1);

        // Scelta 1.2

        Scelta scelta1_2 = new Scelta(12, this.context.getString(R.string.complotto_composto_scena_1_scelta_2),"",false,
                getBenefici(12), getPossibiliCosti(12),15, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena1.add(scelta1_2);

        // Scelta 1.3

        Scelta scelta1_3 = new Scelta(13, this.context.getString(R.string.complotto_composto_scena_1_scelta_3),"",false,
                getBenefici(13), getPossibiliCosti(13),15, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena1.add(scelta1_3);

        // Scelta 1.4

        Scelta scelta1_4 = new Scelta(14, this.context.getString(R.string.complotto_composto_scena_1_scelta_4),"",false,
                getBenefici(14), getPossibiliCosti(14),10, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena1.add(scelta1_4);

        // Title and image arguments are empty strings here, because generaTitoloScena and
        // generaImmagine return "" for every scene.
        Scena scena1 = new Scena(generaTitoloScena(1), generaDescrizioneScena(1),generaImmagine(1),"",listSceltaScena1,this.context);

        listScene.add(scena1);

        // SCENA 2

        ArrayList<Scelta> listSceltaScena2 = new ArrayList<>();

        // Scelta 2.1

        Scelta scelta2_1 = new Scelta(21, this.context.getString(R.string.complotto_composto_scena_2_scelta_1),"",false,
                getBenefici(21), getPossibiliCosti(21),5, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena2.add(scelta2_1);

        // Scelta 2.2

        Scelta scelta2_2 = new Scelta(22, this.context.getString(R.string.complotto_composto_scena_2_scelta_2),"",false,
                getBenefici(22), getPossibiliCosti(22),15, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena2.add(scelta2_2);

        // Scelta 2.3

        Scelta scelta2_3 = new Scelta(23, this.context.getString(R.string.complotto_composto_scena_2_scelta_3),"",false,
                getBenefici(23), getPossibiliCosti(23),10,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva,"",context);

        listSceltaScena2.add(scelta2_3);

        // Scelta 2.4

        Scelta scelta2_4 = new Scelta(24, this.context.getString(R.string.complotto_composto_scena_2_scelta_4),"",false,
                getBenefici(24), getPossibiliCosti(24),20, String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena2.add(scelta2_4);

        // Scelta 2.5

        Scelta scelta2_5 = new Scelta(25, this.context.getString(R.string.complotto_composto_scena_2_scelta_5),"",false,
                getBenefici(25), getPossibiliCosti(25),15,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena2.add(scelta2_5);

        Scena scena2 = new Scena(generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),"",listSceltaScena2,context);

        listScene.add(scena2);

        // SCENA 3

        ArrayList<Scelta> listSceltaScena3 = new ArrayList<>();

        // Scelta 3.1

        Scelta scelta3_1 = new Scelta(31, this.context.getString(R.string.complotto_composto_scena_3_scelta_1),"",false,getBenefici(31),
                getPossibiliCosti(31),10,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena3.add(scelta3_1);

        // Scelta 3.2

        Scelta scelta3_2 = new Scelta(32, this.context.getString(R.string.complotto_composto_scena_3_scelta_2),"",false, getBenefici(32),
                getPossibiliCosti(32),10,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena3.add(scelta3_2);

        // Scelta 3.3

        Scelta scelta3_3 = new Scelta(33, this.context.getString(R.string.complotto_composto_scena_3_scelta_3),"",false,getBenefici(33),
                getPossibiliCosti(33),10,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena3.add(scelta3_3);

        // Scelta 3.4
        Scelta scelta3_4 = new Scelta(34, this.context.getString(R.string.complotto_composto_scena_3_scelta_4),"",false,getBenefici(34),
                getPossibiliCosti(34),25,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena3.add(scelta3_4);

        // Scelta 3.5

        Scelta scelta3_5 = new Scelta(35, this.context.getString(R.string.complotto_composto_scena_3_scelta_5),"",false,getBenefici(35),
                getPossibiliCosti(35),5,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva,"",this.context);

        listSceltaScena3.add(scelta3_5);

        Scena scena3 = new Scena(generaTitoloScena(3), generaDescrizioneScena(3),generaImmagine(3),"",listSceltaScena3,this.context);

        listScene.add(scena3);

        // SCENA 4

        ArrayList<Scelta> listSceltaScena4 = new ArrayList<>();

        // Scelta 4.1

        Scelta scelta4_1 = new Scelta(41, this.context.getString(R.string.complotto_composto_scena_4_scelta_1),"",false,getBenefici(41),
                getPossibiliCosti(41),5,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(41), tipoScelta.mostraEsitoMorte,"",this.context);

        // From here every choice uses tipoScelta.mostraEsitoMorte instead of
        // scenaCompostaSuccessiva, and the integer argument ranges from 5 to 30.
        listSceltaScena4.add(scelta4_1);

        // Scelta 4.2

        Scelta scelta4_2 = new Scelta(42, this.context.getString(R.string.complotto_composto_scena_4_scelta_2),"",false,getBenefici(42),
                getPossibiliCosti(42),10,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(42), tipoScelta.mostraEsitoMorte,"",this.context);

        listSceltaScena4.add(scelta4_2);

        // Scelta 4.3

        Scelta scelta4_3 = new Scelta(43, this.context.getString(R.string.complotto_composto_scena_4_scelta_3),"",false, getBenefici(43),
                getPossibiliCosti(43),15,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(43), tipoScelta.mostraEsitoMorte,"",this.context);

        listSceltaScena4.add(scelta4_3);

        // Scelta 4.4

        Scelta scelta4_4 = new Scelta(44, this.context.getString(R.string.complotto_composto_scena_4_scelta_4),"",false, getBenefici(44),
                getPossibiliCosti(44),15,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(44), tipoScelta.mostraEsitoMorte,"",this.context);

        listSceltaScena4.add(scelta4_4);

        // Scelta 4.5

        Scelta scelta4_5 = new Scelta(45, this.context.getString(R.string.complotto_composto_scena_4_scelta_5),"",false, getBenefici(45),
                getPossibiliCosti(45),30,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(45), tipoScelta.mostraEsitoMorte,"",this.context);

        listSceltaScena4.add(scelta4_5);

        Scena scena4 = new Scena(generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),"",listSceltaScena4,this.context);

        listScene.add(scena4);

        return listScene;
    }

    /**
     * Returns an empty title for every scene number, including numbers outside 1–4.
     */
    @Override
    public String generaTitoloScena(int numeroScena) {

        String titolo = "";

        return titolo;
    }

    /**
     * Collects the description candidates for the scene, one resource string each for scenes 1–4.
     * It then takes the entry at the index Utility.getNumero gives for bounds 0 and the list size.
     * Finally it fills _TITOLO_ with a generated title and _NOME_ with soggetto.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena) {

        ArrayList<String> listDescrizioneEvento = new ArrayList<>();

        switch (numeroScena)
        {
            case 1:
                listDescrizioneEvento.add(this.context.getString(R.string.complotto_composto_scena_1_descrizione_1));
                break;
            case 2:
                listDescrizioneEvento.add(this.context.getString(R.string.complotto_composto_scena_2_descrizione_1));
                break;

            case 3:
                listDescrizioneEvento.add(this.context.getString(R.string.complotto_composto_scena_3_descrizione_1));
                break;
            case 4:
                listDescrizioneEvento.add(this.context.getString(R.string.complotto_composto_scena_4_descrizione_1));
                break;
            // Any other scene number leaves the list empty. ArrayList.get on an empty list throws
            // IndexOutOfBoundsException whatever index is drawn, so callers must pass 1–4.
            default:
                break;
        }

        String descrizioneEvento = listDescrizioneEvento.get(Utility.getNumero(0,listDescrizioneEvento.size())).replace("_TITOLO_",Generatore.generaTitolo(context));

        // String.replace throws NullPointerException on a null replacement, so soggetto must be
        // set before scene descriptions or the text for choice 11 are built.
        return descrizioneEvento.replace("_NOME_",this.soggetto);
    }

    @Override
    public String generaImmagine(int numeroScena) {

        String immagine = "";

        return immagine;
    }

    /**
     * Only ids 11 and 13 produce text. Id 11 takes the successo resource with _NOME_ replaced by
     * soggetto, and id 13 takes the complotto_composto_fallimento resource. Every other listed id,
     * and any unlisted one since the switch has no default, keeps the empty string.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta) {

        String descrizioneSuccesso = "";

        switch (idScelta)
        {
            case 11:
                descrizioneSuccesso = this.context.getString(R.string.complotto_composto_successo);
                descrizioneSuccesso = descrizioneSuccesso.replace("_NOME_",this.soggetto);
                break;

            case 12:
                break;

            case 13:
               descrizioneSuccesso = this.context.getString(R.string.complotto_composto_fallimento);
               break;

            case 14:
                break;

            case 21:
                break;

            case 22:
                break;

            case 23:
                break;

            case 24:
                break;

            case 25:
                break;
            case 31:
                break;

            case 32:
                break;
            case 33:
                break;

            case 34:
                break;

            case 35:
                break;

            case 41:
                break;

            case 42:
                break;

            case 43:
                break;

            case 44:
                break;

            case 45:
                break;
        }

        // Runs for all ids, so Generatore.generaTitolo is called even when the text is empty and
        // the replace changes nothing.
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_",Generatore.generaTitolo(this.context));

        return descrizioneSuccesso;
    }

    /**
     * Returns an empty string for every id; getScene in this class never calls it.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta) {

        String descrizioneFallimento = "";

        return descrizioneFallimento;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
