/*
 * Builds a four-stage treasure event. getScene assembles scenes 1 to 4, each a list of Scelta
 * objects whose ids are the scene number times ten plus the choice position: 11–14, 21–25, 31–35
 * and 41–45. For each choice it fetches the label from string resources, and the rewards, costs
 * and success text from getBenefici, getPossibiliCosti and generaDescrizioneSuccesso, all keyed by
 * that same id. An id changed in getScene must therefore change in those switches too. Choices in
 * scenes 1 to 3 are typed scenaCompostaSuccessiva and those in scene 4 scenaCompostaEsito.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * All text comes from Android string resources through the inherited context field, so every
 * method below needs that field set before it is called.
 */
public class EvTesoroComposto extends Evento {

    public EvTesoroComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        // Forwards every argument to Evento unchanged; this subclass keeps no state of its own.
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse, context);
    }


    @Override
    public tipoScena getTipoScena() {
        // composta matches getScene, which returns several chained scenes rather than a single
        // one.
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.investimenti;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.tesoro_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.tesoro_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // A Suono is built on each call only to read its url_suono.
        return new Suono(tipoSuono.misteriosa_lunga).url_suono;
    }

    @Override
    public String getSoggetto() {
        // Asks Generatore for a name of kind montagna; generaDescrizioneScena puts the inherited
        // soggetto into the _MONTAGNA_ placeholder.
        return Generatore.generaNome(tipoNome.montagna, context);
    }

    @Override
    public String getImmagine() {
        // Returns a resource name as a plain string, not a resource id.
        return "evento_tesoro_composto";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idscelta) {
        // Empty for every idscelta, so no choice of this event lists characteristics here.
        return new ArrayList<tipoCaratteristica>();
    }


    @Override
    public ArrayList<Scena> getScene() {
        // Scene order in this list is the order scenes 1 to 4 are added below.
        ArrayList<Scena> Scene = new ArrayList<>();
        ArrayList<Scelta> Scelte;
        Scelte = new ArrayList<>();

        // Scene 1: each choice builds its own popolano Personaggio, so each _NOME_ placeholder is
        // filled with a separately generated name. The seventh argument is drawn by
        // Utility.getNumero from ranges that climb with the position: 5–10, 10–20, 20–30 and
        // 30–40. The eighth is the enum constant's name as text, e.g. "popolo".
        Scelte.add(new Scelta(11,context.getString(R.string.tesoro_composto_scena_1_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto)   , "" , false, getBenefici(11), getPossibiliCosti(11), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context));
        Scelte.add(new Scelta(12,context.getString(R.string.tesoro_composto_scena_1_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto)    , "" , false, getBenefici(12), getPossibiliCosti(12), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context));
        Scelte.add(new Scelta(13,context.getString(R.string.tesoro_composto_scena_1_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto)      , "" , false, getBenefici(13), getPossibiliCosti(13), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context));
        Scelte.add(new Scelta(14,context.getString(R.string.tesoro_composto_scena_1_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano, context).nomeCompleto)       , "" , false, getBenefici(14), getPossibiliCosti(14), Utility.getNumero(30, 40), String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context));

        Scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",Scelte, context));


        // A new list is created before each scene so that each Scena is constructed with its own
        // list instead of one shared instance.
        Scelte = new ArrayList<>();

        // Scene 2 labels carry no placeholders. The ranges step up by five per position, from 5–10
        // for choice 21 to 25–30 for choice 25.
        Scelte.add(new Scelta(21, context.getString(R.string.tesoro_composto_scena_2_scelta_1), "", false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(22, context.getString(R.string.tesoro_composto_scena_2_scelta_2), "", false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(23, context.getString(R.string.tesoro_composto_scena_2_scelta_3), "", false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(15, 20), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(24, context.getString(R.string.tesoro_composto_scena_2_scelta_4), "", false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(20, 25), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(25, context.getString(R.string.tesoro_composto_scena_2_scelta_5), "", false, getBenefici(25), getPossibiliCosti(25), Utility.getNumero(25, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva,"", context));

        Scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", Scelte, context));

        Scelte = new ArrayList<>();

        // Scene 3: choice 32 has the lowest range, 1–5, while 33 and 34 share 10–15.
        Scelte.add(new Scelta(31, context.getString(R.string.tesoro_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(32, context.getString(R.string.tesoro_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.servi), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(33, context.getString(R.string.tesoro_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.popolo), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva,"", context));
        Scelte.add(new Scelta(34, context.getString(R.string.tesoro_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva,"", context));
        // Choice 35 passes a fixed 0 instead of a drawn number. Its only effect is a single cibo
        // cost, since getBenefici has no case for it.
        Scelte.add(new Scelta(35, context.getString(R.string.tesoro_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva,"", context));

        Scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", Scelte, context));

        Scelte = new ArrayList<>();

        // Scene 4 is the last stage, so its choices use scenaCompostaEsito rather than
        // scenaCompostaSuccessiva.
        Scelte.add(new Scelta(41, context.getString(R.string.tesoro_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), Utility.getNumero(1, 5), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito,"", context));
        Scelte.add(new Scelta(42, context.getString(R.string.tesoro_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito,"", context));
        Scelte.add(new Scelta(43, context.getString(R.string.tesoro_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito,"", context));
        // Only this choice fills _VASSALLO_, with the full name of a newly built vassallo
        // Personaggio.
        Scelte.add(new Scelta(44, context.getString(R.string.tesoro_composto_scena_4_scelta_4).replace("_VASSALLO_",new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto), "", false, getBenefici(44), getPossibiliCosti(44), Utility.getNumero(10, 15), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito,"", context));
        // Choice 45 passes 0 as well and has no case in getBenefici or getPossibiliCosti, so both
        // its lists come back empty.
        Scelte.add(new Scelta(45, context.getString(R.string.tesoro_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito,"", context));

        Scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", Scelte, context));

        return Scene;
    }

    @Override
    public String generaTitoloScena(int numeroscena){
        // Returns an empty title for every scene number.
        String descrizione="";
        return descrizione;
    }

    @Override
    public String generaDescrizioneScena(int numeroscena){
        // One candidate per scene; the random pick below chooses among whatever this list holds.
        ArrayList<String> descrizioni = new ArrayList<>();


        // Only scene numbers 1 to 4 add text. Any other number leaves the list empty, and get on
        // an empty ArrayList throws IndexOutOfBoundsException whatever index is drawn.
        switch (numeroscena) {
            case 1:
                descrizioni.add(context.getString(R.string.tesoro_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.tesoro_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.tesoro_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.tesoro_composto_scena_4_descrizione_1));
                break;
        }

        // _TITOLO_ takes a title from Generatore.generaTitolo on each call, and _MONTAGNA_ takes
        // the inherited soggetto.
        return descrizioni.get(Utility.getNumero(0, descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_MONTAGNA_", soggetto);
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta){
        String descrizione="";
        // Only ids 11 and 13 get text: 11 the success string and 13 the failure string. Every
        // other id keeps the empty string.
        switch (idScelta){
            case 11:
                descrizione = context.getString(R.string.tesoro_composto_successo);
                break;
            case 13:
                descrizione = context.getString(R.string.tesoro_composto_fallimento);
                break;
        }
        // For ids without a case, replace on the empty string still yields an empty string.
        return descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaImmagine(int numeroscena){
        // Empty for every scene number.
        String url_immagine="";
        return url_immagine;
    }


    @Override
    public String generaDescrizioneFallimento(int idScelta){
        // Empty for every id; getScene in this class never calls it.
        String descrizione="";
        return descrizione;
    }


    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idscelta) {
        // Only scene-1 choices get benefits; every other id returns an empty list.
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<InfluenzaCaratteristiche>();
        switch (idscelta) {
            // The argument to getValore drops by one per position: 11 passes 5,5,5,3, 12 passes
            // 4,4,4,2 and 13 passes 3,3,3,1. Choice 14 passes 2,2,2 and has no fazioni entry.
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(5), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(5), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(5), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(4), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.scienza));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.oro));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.cultura));
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.scienza));
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idscelta) {
        // Costs cover scenes 2 to 4, passing negative arguments to getValore. Ids 11–14 and 45
        // match no case and get an empty list.
        ArrayList<InfluenzaCaratteristiche> possiblicosti = new ArrayList<InfluenzaCaratteristiche>();
        // The three switches test disjoint id ranges, one per scene, so at most one of them adds
        // entries for any id.
        switch (idscelta) {
            case 21:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            case 22:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.servi));
                break;
            case 23:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.popolo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                break;
            case 24:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.servi));
                break;
            case 25:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.popolo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.servi));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.nobilta));
                break;
        }
        // Scene 3 costs draw on ferro, cibo and pietra. Choice 33 adds infrastrutture and 34 adds
        // commercio, while 35 costs only cibo.
        switch (idscelta) {
            case 31:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 32:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 33:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.infrastrutture));
                break;
            case 34:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.cibo));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.pietra));
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.commercio));
                break;
            case 35:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
        }
        // Scene 4 costs hit esercito or vassalli: -1 for choices 41 and 42, -2 for 43 and 44.
        switch (idscelta) {
            case 41:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 42:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 43:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito));
                break;
            case 44:
                possiblicosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.vassalli));
                break;
        }
        return possiblicosti;
    }

    @Override
    public boolean getEventoStorico() {
        // Reports this event as not historical.
        return false;
    }

}
