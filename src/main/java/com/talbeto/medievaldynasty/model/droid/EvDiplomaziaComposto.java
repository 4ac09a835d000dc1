/*
 * Builds a four-scene diplomatic event of the composite scene type, with text from Android string
 * resources. getScene assembles every scene and its choices, and each choice numbered with scene
 * then option (11–14, 21–25, 31–35, 41–45) gets its gains from getBenefici, its costs from
 * getPossibiliCosti and its result text from generaDescrizioneSuccesso, all keyed by that same
 * number. The choices of scenes 1 to 3 are marked scenaCompostaSuccessiva and those of scene 4
 * scenaCompostaEsito. Names, titles, numbers and the resource touched by several choices are drawn
 * at random, so each getScene call can give a different set of scenes.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Overrides the hooks of Evento with fixed values, and most of its logic sits in switch statements
 * keyed by scene or choice number.
 */
public class EvDiplomaziaComposto extends Evento {

    /**
     * Passes every argument to Evento unchanged and adds no state of its own.
     */
    public EvDiplomaziaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Marks the event as composite, matching the scenaCompostaSuccessiva and scenaCompostaEsito
     * choice types that getScene uses.
     */
    public  tipoScena getTipoScena(){
        return tipoScena.composta;
    }

    public tipoEvento getTipoEvento() { return tipoEvento.diplomatico; }

    /**
     * Title and description come from string resources, so this needs a valid context.
     */
    public String getTitolo(){
        return context.getString(R.string.diplomazia_composto_evento_titolo);
    }

    public String getDescrizione(){
        return context.getString(R.string.diplomazia_composto_evento_descrizione);
    }

    /**
     * Returns a fixed image key, not a resource id.
     */
    public String getImmagine(){
        return "evento_diplomazia_composto";
    }

    /**
     * Builds a Suono of the long feast type only to read its url_suono.
     */
    public String getSoundtrack(){
        return new Suono(tipoSuono.festa_banchetto_lunga).url_suono;
    }

    /**
     * Builds a new list of four scenes on each call; because the choice numbers, character names
     * and costs are drawn inside, two calls do not give equal results.
     */
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> scene = new ArrayList<>();
        //scena 1
        ArrayList<Scelta> scelte1 = new ArrayList<>();
        // Scene 1 fills _NOME_ with the event's soggetto, and each option pairs with one
        // characteristic (vassalli, fazioni, chiesa, barbari), the same one that getBenefici
        // doubles for choices 11 to 14.
        scelte1.add(new Scelta(11, context.getString(R.string.diplomazia_composto_scena_1_scelta_1).replace("_NOME_", this.soggetto),"",false,getBenefici(11),getPossibiliCosti(11),Utility.getNumero(10,30),String.valueOf(tipoCaratteristica.vassalli),generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte1.add(new Scelta(12, context.getString(R.string.diplomazia_composto_scena_1_scelta_2).replace("_NOME_", this.soggetto),"",false,getBenefici(12),getPossibiliCosti(12),Utility.getNumero(10,30),String.valueOf(tipoCaratteristica.fazioni),generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte1.add(new Scelta(13, context.getString(R.string.diplomazia_composto_scena_1_scelta_3).replace("_NOME_", this.soggetto),"",false,getBenefici(13),getPossibiliCosti(13),Utility.getNumero(10,30),String.valueOf(tipoCaratteristica.chiesa),generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte1.add(new Scelta(14, context.getString(R.string.diplomazia_composto_scena_1_scelta_4).replace("_NOME_", this.soggetto),"",false,getBenefici(14),getPossibiliCosti(14),Utility.getNumero(10,30),String.valueOf(tipoCaratteristica.barbari),generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"", context));
        // generaTitoloScena and generaImmagine always return "", so each Scena gets an empty title
        // and image; only the description varies.
        scene.add(new Scena(this.generaTitoloScena(1),this.generaDescrizioneScena(1), this.generaImmagine(1),"" , scelte1, context));
        //scena 2
        ArrayList<Scelta> scelte2 = new ArrayList<>();
        // Each option of scene 2 creates its own Personaggio of the noble type, so the four
        // options can show four different names.
        scelte2.add(new Scelta(21, context.getString(R.string.diplomazia_composto_scena_2_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(21),getPossibiliCosti(21), Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte2.add(new Scelta(22, context.getString(R.string.diplomazia_composto_scena_2_scelta_2).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(22), getPossibiliCosti(22),Utility.getNumero(20,35), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte2.add(new Scelta(23, context.getString(R.string.diplomazia_composto_scena_2_scelta_3).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto), "", false, getBenefici(23), getPossibiliCosti(23),Utility.getNumero(20,35), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte2.add(new Scelta(24, context.getString(R.string.diplomazia_composto_scena_2_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto),"", false, getBenefici(24),getPossibiliCosti(24), Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 has no _NOME_ placeholder and passes 0 instead of a random number; it has no
        // entry in getBenefici, getPossibiliCosti or generaDescrizioneSuccesso, so its lists and
        // result text are empty.
        scelte2.add(new Scelta(25, context.getString(R.string.diplomazia_composto_scena_2_scelta_5),"", false, getBenefici(25),getPossibiliCosti(25), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"", context));
        scene.add(new Scena(this.generaTitoloScena(2), this.generaDescrizioneScena(2),  this.generaImmagine(2),"" , scelte2, context));
        //scena 3
        ArrayList<Scelta> scelte3 = new ArrayList<>();
        // In scene 3 none of the option texts gets a name; the random ranges rise from 5–15 for
        // vassalli to 30–40 for chiesa.
        scelte3.add(new Scelta(31, context.getString(R.string.diplomazia_composto_scena_3_scelta_1),"", false, getBenefici(31),getPossibiliCosti(31), Utility.getNumero(5,15), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(32, context.getString(R.string.diplomazia_composto_scena_3_scelta_2),"", false, getBenefici(32), getPossibiliCosti(32),Utility.getNumero(15,30), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"", context));
        scelte3.add(new Scelta(33, context.getString(R.string.diplomazia_composto_scena_3_scelta_3),"", false, getBenefici(33), getPossibiliCosti(33),Utility.getNumero(30,40), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choices 34 and 35 negate their random number, giving a value of at most -5 and -10 when
        // getNumero stays within its bounds; these two are also the only scene 3 choices with
        // gains and without costs.
        scelte3.add(new Scelta(34, context.getString(R.string.diplomazia_composto_scena_3_scelta_4),"", false, getBenefici(34),getPossibiliCosti(34), -Utility.getNumero(5,10), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte3.add(new Scelta(35, context.getString(R.string.diplomazia_composto_scena_3_scelta_5),"", false, getBenefici(35),getPossibiliCosti(35), -Utility.getNumero(10,20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"", context));
        scene.add(new Scena(this.generaTitoloScena(3), this.generaDescrizioneScena(3), this.generaImmagine(3), "", scelte3, context));
        //scena 4
        ArrayList<Scelta> scelte4 = new ArrayList<>();
        // The last scene marks every choice scenaCompostaEsito instead of scenaCompostaSuccessiva,
        // which sets it apart from the first three.
        scelte4.add(new Scelta(41, context.getString(R.string.diplomazia_composto_scena_4_scelta_1),"", false, getBenefici(41),getPossibiliCosti(41), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(42, context.getString(R.string.diplomazia_composto_scena_4_scelta_2),"", false, getBenefici(42), getPossibiliCosti(42),Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(43, context.getString(R.string.diplomazia_composto_scena_4_scelta_3),"", false, getBenefici(43), getPossibiliCosti(43),Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito, "", context));
        scelte4.add(new Scelta(44, context.getString(R.string.diplomazia_composto_scena_4_scelta_4),"", false, getBenefici(44),getPossibiliCosti(44), Utility.getNumero(10,30), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(44),tipoScelta.scenaCompostaEsito, "", context));
        // Choice 45 passes 0 and has no gains, costs or result text.
        scelte4.add(new Scelta(45, context.getString(R.string.diplomazia_composto_scena_4_scelta_5),"", false, getBenefici(45),getPossibiliCosti(45), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito, "", context));
        scene.add(new Scena(this.generaTitoloScena(4), this.generaDescrizioneScena(4), this.generaImmagine(4), "", scelte4, context));

        return scene;
    }

    /**
     * Generates a kingdom-type name each time it is called, so repeated calls need not match each
     * other or the soggetto field used in getScene.
     */
    public String getSoggetto(){
        return Generatore.generaNome(tipoNome.regno, context);
    }

    public boolean getEventoStorico(){
        return true;
    }

    /**
     * Ignores the scene number and always returns an empty list.
     */
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena){
        return new ArrayList<>();
    }

    public String generaTitoloScena(int scena) {
        return "";
    }

    /**
     * Each scene has a single description, and _TITOLO_ in it is replaced by a freshly generated
     * title.
     */
    public  String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioni = new ArrayList<>();
        switch(scena){
            case 1:
                descrizioni.add(context.getString(R.string.diplomazia_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.diplomazia_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.diplomazia_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.diplomazia_composto_scena_4_descrizione_1));
                break;
        }
        // The index is drawn from 0 to the list size and used directly in get; for a scene number
        // outside 1 to 4 the list is empty, so get throws IndexOutOfBoundsException.
        return descrizioni.get(Utility.getNumero(0,descrizioni.size())).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    public String generaImmagine(int scena) {
        return "";
    }

    /**
     * Only choices 11 to 14 have result text; every other number leaves the empty string, and the
     * replacements below then still return "".
     */
    public  String generaDescrizioneSuccesso(int scelta){
        String descrizione = "";
        switch (scelta){
            case 11:
                descrizione =  context.getString(R.string.diplomazia_composto_successo);
                break;
            case 12:
                descrizione =  context.getString(R.string.diplomazia_composto_registro_successo);
                break;
            case 13:
                descrizione =  context.getString(R.string.diplomazia_composto_fallimento);
                break;
            case 14:
                descrizione =  context.getString(R.string.diplomazia_composto_registro_fallimento);
                break;
        }
        // Both placeholders are replaced on each call, so the soggetto field must already be set
        // or the replace call fails on null.
        return descrizione.replace("_NOME_", this.soggetto).replace("_TITOLO_", Generatore.generaTitolo(this.context));
    }

    /**
     * Returns "" for every scene number.
     */
    public String generaDescrizioneFallimento(int scena) {
        return "";
    }

    /**
     * Unknown choice numbers fall through the switch and give an empty list; dice and the four ic
     * variables are used only by cases 34 and 35.
     */
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta) {
        ArrayList<InfluenzaCaratteristiche> lBenefici = new ArrayList<>();
        int dice = 0;
        InfluenzaCaratteristiche ic1, ic2, ic3, ic4;
        switch(scelta){
            case 11:
                // For choices 11 to 14, all four relations are raised, and the one named by the
                // choice gets getValore(2) while the rest get getValore(1); e.g. choice 13 gives 2
                // to chiesa and 1 to vassalli, fazioni and barbari.
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.vassalli));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.fazioni));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.chiesa));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.barbari));
                break;
            case 12:
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.fazioni));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.chiesa));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.barbari));
                break;
            case 13:
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.fazioni));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.chiesa));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.barbari));
                break;
            case 14:
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.vassalli));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.fazioni));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.chiesa));
                lBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.barbari));
                break;
            case 34:
                // All four candidates are built, but only one is added; dice 1, 2 and 3 pick cibo,
                // ferro and pietra, and any other value, 4 included, falls to oro.
                dice = Utility.getNumero(1, 5);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.cibo);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.ferro);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.pietra);
                ic4 = new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.oro);
                if(dice == 1){
                    lBenefici.add(ic1);
                }else if(dice == 2){
                    lBenefici.add(ic2);
                }else if(dice == 3){
                    lBenefici.add(ic3);
                }else{
                    lBenefici.add(ic4);
                }
                break;
            case 35:
                dice = Utility.getNumero(1, 5);
                // Same draw as case 34 with getValore(3), but here the order of pietra and ferro
                // is swapped, so dice 2 gives pietra and dice 3 gives ferro.
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCaratteristica.cibo);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCaratteristica.pietra);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCaratteristica.ferro);
                ic4 = new InfluenzaCaratteristiche(0, Generatore.getValore(3),tipoCaratteristica.oro);
                if(dice == 1){
                    lBenefici.add(ic1);
                }else if(dice == 2){
                    lBenefici.add(ic2);
                }else if(dice == 3){
                    lBenefici.add(ic3);
                }else{
                    lBenefici.add(ic4);
                }
                break;
        }
        return lBenefici;
    }

    /**
     * Choices with no case, such as 25, 34, 35 and 45 or any number from scene 1, give an empty
     * cost list.
     */
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta) {
        ArrayList<InfluenzaCaratteristiche> lCosti = new ArrayList<>();
        int dice = 0;
        InfluenzaCaratteristiche ic1, ic2, ic3, ic4;
        switch(scelta){
            // Scene 2 costs hit one internal group: choices 21 and 22 cost nobilta (1 and 2 steps)
            // and choices 23 and 24 cost popolo (2 and 1 steps).
            case 21:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.nobilta));
                break;
            case 22:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.nobilta));
                break;
            case 23:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.popolo));
                break;
            case 24:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.popolo));
                break;
            case 31:
                // As with the gains, one resource is drawn: dice 1 is cibo, 2 pietra, 3 ferro, and
                // any other value oro; choice 31 costs getValore(-1) while 32 and 33 below cost
                // getValore(-2).
                dice = Utility.getNumero(1, 5);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.cibo);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.pietra);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.ferro);
                ic4 = new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.oro);
                if(dice == 1){
                    lCosti.add(ic1);
                }else if(dice == 2){
                    lCosti.add(ic2);
                }else if(dice == 3){
                    lCosti.add(ic3);
                }else{
                    lCosti.add(ic4);
                }
                break;
            case 32:
                dice = Utility.getNumero(1, 5);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.cibo);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.pietra);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.ferro);
                ic4 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.oro);
                if(dice == 1){
                    lCosti.add(ic1);
                }else if(dice == 2){
                    lCosti.add(ic2);
                }else if(dice == 3){
                    lCosti.add(ic3);
                }else{
                    lCosti.add(ic4);
                }
                break;
            case 33:
                dice = Utility.getNumero(1, 5);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.cibo);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.pietra);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.ferro);
                ic4 = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),tipoCaratteristica.oro);
                if(dice == 1){
                    lCosti.add(ic1);
                }else if(dice == 2){
                    lCosti.add(ic2);
                }else if(dice == 3){
                    lCosti.add(ic3);
                }else{
                    lCosti.add(ic4);
                }
                break;
            // Each scene 4 choice costs getValore(-1) on one fixed characteristic: nobilta for 41,
            // esercito for 42, scienza for 43 and oro for 44.
            case 41:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.nobilta));
                break;
            case 42:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.esercito));
                break;
            case 43:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.scienza));
                break;
            case 44:
                lCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
        }
        return lCosti;
    }
}
