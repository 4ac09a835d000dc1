/*
 * Defines a four-scene composite feast event around a family dinner. getScene builds every scene
 * up front: scenes 1 to 3 offer choices of type scenaCompostaSuccessiva, and scene 4 offers
 * scenaCompostaEsito choices. Each choice id is the scene number times ten plus the choice's
 * position, and getBenefici and getPossibiliCosti are lookup tables keyed on those ids.
 * generaDescrizioneScena fills each scene's text with a generated title, a relative from
 * getNomeParente and the inherited soggetto. The individual scene titles and images are empty
 * strings, while the event as a whole has its own title, description, image and soundtrack.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCenaFamigliaComposto extends Evento {

    public EvCenaFamigliaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.feste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.cenafamiglia_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.cenafamiglia_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack(){
        return new Suono(tipoSuono.festa_banchetto_lunga).url_suono;
    }

    @Override
    public String getImmagine(){
        return "evento_cenafamiglia_composto";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * A new church character is generated on each call, so repeated calls can give different
     * names. The scene texts read the inherited soggetto field rather than calling this method.
     */
    @Override
    public String getSoggetto() {
        return new Personaggio(tipoPersonaggio.chiesa, context).nomeCompleto;
    }

    /**
     * Starts from a generated nobile name as a fallback. If the succession list from DatiParente
     * is not empty, it replaces that name with the full name of a randomly picked relative, looked
     * up through the entry's id_personaggio. The Parente built from the same entry is not stored.
     */
    public String getNomeParente() {
        String nome = "";
        ArrayList<DatiParente> possibiliParenti = DatiParente.getDatiParentePerSuccessione(context);
        nome = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        if(possibiliParenti.size() > 0) {
            int numero = Utility.getNumero(0, possibiliParenti.size());
            DatiPersonaggio datiParente = DatiPersonaggio.getDatiPersonaggio(possibiliParenti.get(numero).id_personaggio, context);
            new Parente(possibiliParenti.get(numero), context);
            nome = datiParente.nomeCompleto;
        }
        return nome;
    }

    /**
     * Scenes are added in order 1 to 4, so a scene's list position is its number minus one. Every
     * choice's effects and success text are computed here while its scene is built.
     */
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();
        // Every choice in this event passes the name of tipoCaratteristica.dinastia as its sixth
        // argument, the position where EvCavalieriSemplice passes a failure description.
        // generaDescrizioneFallimento is never called from getScene.
        Scelta scelta;
        //SCENA 1
        scelta = new Scelta(11, context.getString(R.string.cenafamiglia_composto_scena_1_scelta_1), "", false,
                getBenefici(11), getPossibiliCosti(11),
                100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(12, context.getString(R.string.cenafamiglia_composto_scena_1_scelta_2), "", false,
                getBenefici(12), getPossibiliCosti(12),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(13, context.getString(R.string.cenafamiglia_composto_scena_1_scelta_3), "", false,
                getBenefici(13), getPossibiliCosti(13),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(14, context.getString(R.string.cenafamiglia_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
        scene.add(scena);

        //SCENA 2
        scelte = new ArrayList<>();
        // Scene 2 uses choice ids 21 to 25, and each one starts from a fresh list so it holds only
        // this scene's options.
        scelta = new Scelta(21, context.getString(R.string.cenafamiglia_composto_scena_2_scelta_1), "", false,
                getBenefici(21), getPossibiliCosti(21),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(22, context.getString(R.string.cenafamiglia_composto_scena_2_scelta_2), "", false,
                getBenefici(22), getPossibiliCosti(22),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(23, context.getString(R.string.cenafamiglia_composto_scena_2_scelta_3), "", false,
                getBenefici(23), getPossibiliCosti(23),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(24, context.getString(R.string.cenafamiglia_composto_scena_2_scelta_4), "", false,
                getBenefici(24), getPossibiliCosti(24),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(25, context.getString(R.string.cenafamiglia_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);

        scena = new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context);
        scene.add(scena);

        //SCENA 3
        scelte = new ArrayList<>();
        // Scene 3 choices 31 to 35 trade among nobilta, vassalli, oro and esercito. Choice 35
        // gives no benefit yet still costs nobilta.
        scelta = new Scelta(31, context.getString(R.string.cenafamiglia_composto_scena_3_scelta_1), "", false,
                getBenefici(31), getPossibiliCosti(31),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(32, context.getString(R.string.cenafamiglia_composto_scena_3_scelta_2), "", false,
                getBenefici(32), getPossibiliCosti(32),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(33, context.getString(R.string.cenafamiglia_composto_scena_3_scelta_3), "", false,
                getBenefici(33), getPossibiliCosti(33),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(34, context.getString(R.string.cenafamiglia_composto_scena_3_scelta_4), "", false,
                getBenefici(34), getPossibiliCosti(34),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelta = new Scelta(35, context.getString(R.string.cenafamiglia_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);

        scena = new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context);
        scene.add(scena);

        //SCENA 4
        scelte = new ArrayList<>();
        // Only the first three scene-4 labels have _NOME_ replaced with the inherited soggetto;
        // labels 44 and 45 are used as loaded. These choices use scenaCompostaEsito, unlike the
        // scenaCompostaSuccessiva choices of the earlier scenes.
        scelta = new Scelta(41, context.getString(R.string.cenafamiglia_composto_scena_4_scelta_1).replace("_NOME_",soggetto), "", false,
                getBenefici(41), getPossibiliCosti(41),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(42, context.getString(R.string.cenafamiglia_composto_scena_4_scelta_2).replace("_NOME_",soggetto), "", false,
                getBenefici(42), getPossibiliCosti(42),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(43, context.getString(R.string.cenafamiglia_composto_scena_4_scelta_3).replace("_NOME_",soggetto), "", false,
                getBenefici(43), getPossibiliCosti(43),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(44, context.getString(R.string.cenafamiglia_composto_scena_4_scelta_4), "", false,
                getBenefici(44), getPossibiliCosti(44),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);
        scelta = new Scelta(45, context.getString(R.string.cenafamiglia_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45),
                100,String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
        scelte.add(scelta);

        // generaTitoloScena and generaImmagine return empty strings for every id, so all four
        // scenes carry blank titles and images.
        scena = new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context);
        scene.add(scena);
        return scene;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int idScena) {
        String descrizione = "";
        ArrayList<String> possibiliDescrizioni = new ArrayList<>();
        // Each case adds a single variant, so the random index below has only one entry to choose
        // from.
        switch (idScena){
            case 1:
                possibiliDescrizioni.add(context.getString(R.string.cenafamiglia_composto_scena_1_descrizione_1));
                break;
            case 2:
                possibiliDescrizioni.add(context.getString(R.string.cenafamiglia_composto_scena_2_descrizione_1));
                break;
            case 3:
                possibiliDescrizioni.add(context.getString(R.string.cenafamiglia_composto_scena_3_descrizione_1));
                break;
            case 4:
                possibiliDescrizioni.add(context.getString(R.string.cenafamiglia_composto_scena_4_descrizione_1));
                break;
        }
        descrizione = possibiliDescrizioni.get(Utility.getNumero(0, possibiliDescrizioni.size()));
        // Placeholders are filled in the order _TITOLO_, _PARENTE_, _NOME_. getNomeParente runs on
        // every call even when the text has no _PARENTE_, so each of the four scenes may name a
        // different relative.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_PARENTE_", getNomeParente());
        descrizione = descrizione.replace("_NOME_", soggetto);
        return descrizione;
    }

    @Override
    public String generaImmagine(int idScena) {
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        // The values in the case comments are the arguments passed to Generatore.getValore, not
        // final amounts. Choices 14, 25, 35 and 45 return an empty list, as does any id not
        // listed.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch (idScelta){
            case 11:
                //Benefici: +1 a Cultura
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura));
                break;
            case 12:
                //Benefici: +1 a Cultura
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.cultura));
                break;
            case 13:
                //Benefici: +3 a Cultura
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                break;
            case 14:
                //Benefici: nulli
                break;
            // Every scene-2 option except 25 gives the same nobilta argument of 1. They differ
            // only in the cost each takes in getPossibiliCosti: servi, oro, esercito or cultura.
            case 21:
                //Benefici: +1 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 22:
                //Benefici: +1 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 23:
                //Benefici: +1 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 24:
                //Benefici: +1 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 25:
                //Benefici: nulli
                break;
            case 31:
                //Benefici: +3 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 32:
                //Benefici: +2 a Vassalli
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));
                break;
            case 33:
                //Benefici: +2 a Oro
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                break;
            case 34:
                //Benefici: +2 a Esercito
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                break;
            case 35:
                //Benefici: nulli
                break;
            // The scene-4 gains on nobilta and oro are matched in getPossibiliCosti by chiesa
            // losses of the same size; for example, 41 pairs +2 nobilta with -2 chiesa.
            case 41:
                //Benefici: +2 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta));
                break;
            case 42:
                //Benefici: +1 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 43:
                //Benefici: +3 a Nobilita
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta));
                break;
            case 44:
                //Benefici: +1 a Oro
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.oro));
                break;
            case 45:
                //Benefici: nulli
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        // Mirrors getBenefici, with negative arguments to Generatore.getValore. Example: choice 13
        // pairs getValore(3) on cultura with getValore(-3) on oro, while 14 has neither. Ids 14,
        // 25 and 45 return an empty list here, but 35 does not, so that choice carries a nobilta
        // cost without any benefit.
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        switch (idScelta){
            case 11:
                //Costi: -1 a oro
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 12:
                //Costi: -1 a oro
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 13:
                //Costi: -3 a oro
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro));
                break;
            case 14:
                //Costi: nulli
                break;
            case 21:
                //Costi: -1 a servi
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 22:
                //Costi: -1 a oro
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 23:
                //Costi: -1 a esercito
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 24:
                //Costi: -1 a cultura
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cultura));
                break;
            case 25:
                //Costi: nulli
                break;
            // Scene 3 costs fall mostly on vassalli; choices 32 and 35 cost nobilta instead.
            case 31:
                //Costi: -1 a vassalli
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 32:
                //Costi: -1 a nobiltà
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 33:
                //Costi: -2 a vassalli
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 34:
                //Costi: -2 a vassalli
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
            case 35:
                //Costi: -1 a nobiltà
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 41:
                //Costi: -2 a chiesa
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa));
                break;
            case 42:
                //Costi: -1 a chiesa
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 43:
                //Costi: -3 a chiesa
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
                break;
            case 44:
                //Costi: -1 a chiesa
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.chiesa));
                break;
            case 45:
                //Costi: nulli
                break;
        }
        return costi;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        // Returns no failure text for any choice, and getScene does not call this method.
        return "";
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // All choices share this success text; only _TITOLO_ is replaced, with a title generated
        // on each call.
        String descrizione = context.getString(R.string.cenafamiglia_composto_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }
}
