/*
 * Defines a multi-scene banquet event in which getScene chains four scenes of choices, and each
 * choice's gains and losses come from getBenefici and getPossibiliCosti, looked up by the choice's
 * numeric id. Each id's tens digit is its scene (1 to 4) and its units digit is its position
 * within that scene. The id passed to Scelta must therefore match a case in both switch
 * statements, or that choice gets empty lists. All text comes from Android string resources read
 * through the inherited context, with placeholders filled by freshly generated names. As a result,
 * repeated calls to getScene, generaDescrizioneScena or generaDescrizioneSuccesso can yield
 * different text and values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvBanchettoComposto extends Evento {

    /**
     * Passes the identifiers, year, quarter and context straight to Evento; that stored context is
     * what every getString call in this class reads.
     */
    public EvBanchettoComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre,
                               int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * The composite scene type matches the four chained scenes built in getScene rather than a
     * single scene.
     */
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
        return context.getString(R.string.banchetto_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.banchetto_composto_evento_descrizione);
    }

    /**
     * Returns a new empty list whatever the argument, so this event reports no characteristics
     * through this hook.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta){return new ArrayList<>();}

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene=new ArrayList<>();
        int c;

        ArrayList<Scelta> scelte_scena_0=new ArrayList<>();
        // c is the current choice id: it is set to the first id of a scene (11, 31, 41) and
        // incremented after each choice, so this scene's choices get 11, 12, 13 and 14 in turn.
        c=11;
        // The same id c goes to getBenefici, getPossibiliCosti and generaDescrizioneSuccesso, so
        // the gains, costs and success text all belong to this one choice. Choices in the first
        // three scenes use scenaCompostaSuccessiva.
        scelte_scena_0.add(new Scelta(c, context.getString(R.string.banchetto_composto_scena_1_scelta_1), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        scelte_scena_0.add(new Scelta(c, context.getString(R.string.banchetto_composto_scena_1_scelta_2), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        scelte_scena_0.add(new Scelta(c, context.getString(R.string.banchetto_composto_scena_1_scelta_3), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        scelte_scena_0.add(new Scelta(c, context.getString(R.string.banchetto_composto_scena_1_scelta_4), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));

        // The first scene has only four choices (11 to 14), while each later scene has five.
        scene.add(0,new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",scelte_scena_0, context));




        ArrayList<Scelta> scelte_scena_1=new ArrayList<>();
        Scelta scelta;
        // A Personaggio is built only to read its full name, and a new one is built for each
        // choice, so the noble, cleric and knight names are drawn independently.
        String nome=(new Personaggio(tipoPersonaggio.nobile, context)).nomeCompleto;
        // Scene-two ids are written as the literals 21 to 25 rather than through c; they must stay
        // in step with the matching cases in getBenefici and getPossibiliCosti.
        scelta = new Scelta(21, context.getString(R.string.banchetto_composto_scena_2_scelta_1).replace("_NOME_", nome), "", false, getBenefici(21),getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte_scena_1.add(0, scelta);
        nome=(new Personaggio(tipoPersonaggio.chiesa, context)).nomeCompleto;
        scelte_scena_1.add(1,new Scelta(22, context.getString(R.string.banchetto_composto_scena_2_scelta_2).replace("_NOME_", nome), "", false, getBenefici(22),getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context));
        String regno=Generatore.generaNome(tipoNome.regno, context);
        nome=(new Personaggio(tipoPersonaggio.cavaliere, context)).nomeCompleto;
        // This option's text has two placeholders: the kingdom is substituted first, then the
        // knight's name is substituted into the same string on the next line.
        String testo = context.getString(R.string.banchetto_composto_scena_2_scelta_3).replace("_REGNO_", regno);
        scelte_scena_1.add(2,new Scelta(23, testo.replace("_NOME_", nome), "", false, getBenefici(23),getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context));
        String clan=Generatore.generaNome(tipoNome.civiltà, context);
        scelte_scena_1.add(3,new Scelta(24, context.getString(R.string.banchetto_composto_scena_2_scelta_4).replace("_CLAN_", clan), "", false, getBenefici(24),getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 carries no placeholder and, like 35 and 45, has no case body in either switch,
        // so its benefit and cost lists are empty.
        scelte_scena_1.add(4,new Scelta(25, context.getString(R.string.banchetto_composto_scena_2_scelta_5), "", false, getBenefici(25),getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context));
        
        scene.add(1,new Scena(generaTitoloScena(2),generaDescrizioneScena(2),generaImmagine(2),"",scelte_scena_1, context));


        
        ArrayList<Scelta> scelte_scena_2=new ArrayList<>();
        c=31;
        // The clan, kingdom and names are regenerated here, so scene three can mention different
        // ones than scene two even with the same placeholders.
        clan=Generatore.generaNome(tipoNome.civiltà, context);
        scelte_scena_2.add(0,new Scelta(c, context.getString(R.string.banchetto_composto_scena_3_scelta_1).replace("_CLAN_", clan), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        regno=Generatore.generaNome(tipoNome.regno, context);
        scelte_scena_2.add(1,new Scelta(c, context.getString(R.string.banchetto_composto_scena_3_scelta_2).replace("_REGNO_", regno), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        nome=(new Personaggio(tipoPersonaggio.vassallo, context)).nomeCompleto;
        // This template uses _VASSALLO_ rather than _NOME_, so the vassal's name must be
        // substituted under that placeholder.
        scelte_scena_2.add(2,new Scelta(c, context.getString(R.string.banchetto_composto_scena_3_scelta_3).replace("_VASSALLO_", nome), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        nome=(new Personaggio(tipoPersonaggio.chiesa, context)).nomeCompleto;
        scelte_scena_2.add(3,new Scelta(c, context.getString(R.string.banchetto_composto_scena_3_scelta_4).replace("_NOME_", nome), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        c++;
        scelte_scena_2.add(4,new Scelta(c, context.getString(R.string.banchetto_composto_scena_3_scelta_5), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaSuccessiva, "", context));
        
        scene.add(2,new Scena(generaTitoloScena(3),generaDescrizioneScena(3),generaImmagine(3),"",scelte_scena_2, context));


        
        ArrayList<Scelta> scelte_scena_3=new ArrayList<>();
        c=41;
        // Choices 41 to 45 use scenaCompostaEsito instead of scenaCompostaSuccessiva, making this
        // fourth scene the one whose choices close the event.
        scelta = new Scelta(c, context.getString(R.string.banchetto_composto_scena_4_scelta_1), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaEsito, "", context);
        scelte_scena_3.add(0,scelta);
        c++;
        scelte_scena_3.add(1,new Scelta(c, context.getString(R.string.banchetto_composto_scena_4_scelta_2), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaEsito, "", context));
        c++;
        scelte_scena_3.add(2,new Scelta(c, context.getString(R.string.banchetto_composto_scena_4_scelta_3), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaEsito, "", context));
        c++;
        scelte_scena_3.add(3,new Scelta(c, context.getString(R.string.banchetto_composto_scena_4_scelta_4), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaEsito, "", context));
        c++;
        scelte_scena_3.add(4,new Scelta(c, context.getString(R.string.banchetto_composto_scena_4_scelta_5), "", false, getBenefici(c),getPossibiliCosti(c), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(c), tipoScelta.scenaCompostaEsito, "", context));
        
        scene.add(3,new Scena(generaTitoloScena(4),generaDescrizioneScena(4),generaImmagine(4),"",scelte_scena_3, context));



        return scene;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    /**
     * A fixed image name for the event as a whole, unlike the per-scene images, which
     * generaImmagine leaves empty.
     */
    @Override
    public String getImmagine() {
        return "evento_banchetto_composto";
    }

    @Override
    public String getSoundtrack() {
        // A Suono is built for the long banquet track only so that its url_suono field can be
        // returned.
        final Suono suono=new Suono(tipoSuono.festa_banchetto_lunga);
        return suono.url_suono;
    }

    @Override
    public String generaTitoloScena(int id_scena) {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int id_scena) {
        // Gathers the candidate descriptions for the scene id, then picks one by an index from
        // Utility.getNumero. Ids 1 to 4 each add a single string, so the list has one entry for
        // those ids.
        ArrayList<String> descrizioni=new ArrayList<>();
        switch (id_scena) {
            case 1:
                descrizioni.add(context.getString(R.string.banchetto_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.banchetto_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.banchetto_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.banchetto_composto_scena_4_descrizione_1));
                break;
            // Ids other than 1 to 4 add no description, leaving the list empty before the lookup.
            default:
                break;
        }

        int nu = Utility.getNumero(0, descrizioni.size());
        String descrizione=descrizioni.get(nu);
        // _TITOLO_ is replaced with a title newly generated on each call, so the same scene's
        // description can read differently between calls.
        descrizione=descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));

        return descrizione;

    }
    
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        InfluenzaCaratteristiche ic;
        InfluenzaCaratteristiche ic1;
        InfluenzaCaratteristiche ic2;
        InfluenzaCaratteristiche ic3;
        // base is the argument handed to Generatore.getValore, so changing it shifts the magnitude
        // of every case at once, including the base+1 cases.
        int base = 1;
        switch (id_scelta) {
            default:
                break;
            // Choice 11 gains only vassalli and, in getPossibiliCosti, costs nothing. Choices 12
            // to 14 widen the gains to three or four characteristics in exchange for several
            // costs.
            case 11:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.vassalli);
                benefici.add(ic);
                break;
            case 12:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.vassalli);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.fazioni);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.chiesa);
                benefici.add(ic);
                benefici.add(ic1);
                benefici.add(ic2);
                break;
            case 13:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.vassalli);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.fazioni);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.chiesa);
                benefici.add(ic);
                benefici.add(ic1);
                benefici.add(ic2);
                break;
            case 14:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.vassalli);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.fazioni);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.chiesa);
                ic3 = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.nobilta);
                benefici.add(ic);
                benefici.add(ic1);
                benefici.add(ic2);
                benefici.add(ic3);
                break;
            case 21:
                // Scene-two choices each reward the faction they name with the doubled argument,
                // for example 21 raising nobilta with getValore(2).
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base+1), tipoCaratteristica.nobilta);
                benefici.add(ic);
                break;
            case 22:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base+1), tipoCaratteristica.chiesa);
                benefici.add(ic);
                break;
            case 23:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base+1), tipoCaratteristica.fazioni);
                benefici.add(ic);
                break;
            case 24:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base+1), tipoCaratteristica.barbari);
                benefici.add(ic);
                break;
            case 25:
                break;
            case 31:
                // From scene three onward, each paying choice returns to base 1 and gains exactly
                // one characteristic.
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.nobilta);
                benefici.add(ic);
                break;
            case 32:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.fazioni);
                benefici.add(ic);
                break;
            case 33:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.vassalli);
                benefici.add(ic);
                break;
            case 34:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.chiesa);
                benefici.add(ic);
                break;
            case 35:
                break;
            case 41:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.cultura);
                benefici.add(ic);
                break;
            case 42:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.scienza);
                benefici.add(ic);
                break;
            case 43:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.commercio);
                benefici.add(ic);
                break;
            case 44:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(base), tipoCaratteristica.infrastrutture);
                benefici.add(ic);
                break;
            case 45:
                break;
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int id_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        InfluenzaCaratteristiche ic;
        InfluenzaCaratteristiche ic1;
        InfluenzaCaratteristiche ic2;
        int base = 1;
        switch (id_scelta) {
            default:
                break;
            case 11:
                break;
            case 12:
                // Choice 12 spreads three smaller costs over cibo, oro and cultura, while 13
                // concentrates two costs of -2 on oro and cibo. Choice 14 takes three costs of -2,
                // matching its four gains.
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.cibo);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.oro);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.cultura);
                costi.add(ic);
                costi.add(ic1);
                costi.add(ic2);
                break;
            case 13:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-(base+1)), tipoCaratteristica.oro);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-(base+1)), tipoCaratteristica.cibo);
                costi.add(ic);
                costi.add(ic1);
                break;
            case 14:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-(base+1)), tipoCaratteristica.cibo);
                ic1 = new InfluenzaCaratteristiche(0, Generatore.getValore(-(base+1)), tipoCaratteristica.oro);
                ic2 = new InfluenzaCaratteristiche(0, Generatore.getValore(-(base+1)), tipoCaratteristica.cultura);
                costi.add(ic);
                costi.add(ic1);
                costi.add(ic2);
                break;
            case 21:
                // From scene two on, each paying choice loses a characteristic different from the
                // one it gains. For example, 21 gains nobilta but costs vassalli, 31 gains nobilta
                // but costs barbari, and 41 gains cultura but costs scienza.
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.vassalli);
                costi.add(ic);
                break;
            case 22:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.nobilta);
                costi.add(ic);
                break;
            case 23:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.barbari);
                costi.add(ic);
                break;
            case 24:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.fazioni);
                costi.add(ic);
                break;
            case 25:
                break;
            case 31:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.barbari);
                costi.add(ic);
                break;
            case 32:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.chiesa);
                costi.add(ic);
                break;
            case 33:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.nobilta);
                costi.add(ic);
                break;
            case 34:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.fazioni);
                costi.add(ic);
                break;
            case 35:
                break;
            case 41:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.scienza);
                costi.add(ic);
                break;
            case 42:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.cultura);
                costi.add(ic);
                break;
            case 43:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.infrastrutture);
                costi.add(ic);
                break;
            case 44:
                ic = new InfluenzaCaratteristiche(0, Generatore.getValore(-base), tipoCaratteristica.commercio);
                costi.add(ic);
                break;
            case 45:
                break;
        }
        return costi;
    }

    @Override
    public String getSoggetto() {
        // Returns a randomly generated city name on each call, so the subject is not fixed across
        // repeated calls.
        return Generatore.generaNome(tipoNome.città, context);
    }

    @Override
    public String generaDescrizioneSuccesso(int scelta) {
        // The scelta argument is ignored, so every choice shares one success template. Its
        // _TITOLO_ is filled with a newly generated title per call, which means the texts built in
        // getScene can still differ from choice to choice.
        String nome=Generatore.generaTitolo(context);
        return context.getString(R.string.banchetto_composto_successo).replace("_TITOLO_", nome);
    }

    @Override
    public String generaDescrizioneFallimento(int scelta) {

        // No failure text is produced for any choice id.
        return "";
    }

    @Override
    public String generaImmagine(int id_scena) {
        // All four scenes receive this empty image string from getScene, whatever the id.
        return "";
    }
}
