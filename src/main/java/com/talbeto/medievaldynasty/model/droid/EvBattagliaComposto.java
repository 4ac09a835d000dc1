/*
 * Defines a battle event played as a chain of four scenes, each offering choices built from a
 * two-digit choice id. getScene drives the construction. For every id it calls getBenefici,
 * getPossibiliCosti and generaDescrizioneSuccesso, and for every scene number it calls
 * generaTitoloScena, generaDescrizioneScena and generaImmagine. The tens digit is the scene and
 * the units digit the position, so 23 is the third choice of scene 2, and every lookup switch must
 * keep that numbering. Placeholders in the texts are filled from the inherited soggetto field,
 * from Generatore and from the Context passed to the constructor.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Classe Battaglia composto
 * Evento in più scene sconfiggendo l'esercito nemico nel territorio attaccato
 */

@SuppressWarnings("WeakerAccess")
public class EvBattagliaComposto extends Evento {
    /**
     * Passes every argument unchanged to Evento and adds no fields, so context and soggetto, which
     * the methods below read, come from the parent.
     */
    public EvBattagliaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Declares the event as made of several scenes, consistent with the four-entry list getScene
     * returns.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.militare;
    }

    @Override
    public String getTitolo() {
        // Reads the title from a string resource through the stored Context, so it follows the
        // device language.
        return context.getString(R.string.battaglia_composto_evento_titolo);
    }

    @Override
    public String getImmagine() {
        // A fixed name string, not a resource id; the per-scene images from generaImmagine are all
        // empty strings.
        return "evento_battaglia_composto";
    }

    /**
     * Asks Generatore for a name of kind tipoNome.pianura on each call without caching it; the
     * description methods read the inherited soggetto field, not this method.
     */
    @Override
    public String getSoggetto() {
        return Generatore.generaNome(tipoNome.pianura, context);
    }

    @Override
    public boolean getEventoStorico() {
        // Returns true for every instance of this event.
        return true;
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.battaglia_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Builds a Suono for tipoSuono.battaglia_lunga only to read its url_suono field.
        return new Suono(tipoSuono.battaglia_lunga).url_suono;
    }


    @Override
    public ArrayList<Scena> getScene() {
        // Rebuilds the whole list on each call, so every lookup, Generatore call and
        // Utility.getNumero draw runs again; vScelte is reassigned to a new list before each
        // scene, so no two scenes share a choice list.
        ArrayList<Scelta> vScelte;
        // Scenes are appended in order 1 to 4, so scene n sits at index n - 1.
        ArrayList<Scena> vScena = new ArrayList<>();

        // Scena 1
        vScelte = new ArrayList<>();
        // Scelta 1
        vScelte.add(new Scelta(11, context.getString(R.string.battaglia_composto_scena_1_scelta_1), "", false,
                getBenefici(11), getPossibiliCosti(11), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 2
        vScelte.add(new Scelta(12, context.getString(R.string.battaglia_composto_scena_1_scelta_2), "", false,
                getBenefici(12), getPossibiliCosti(12), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 3
        vScelte.add(new Scelta(13, context.getString(R.string.battaglia_composto_scena_1_scelta_3), "", false,
                getBenefici(13), getPossibiliCosti(13), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 4
        vScelte.add(new Scelta(14, context.getString(R.string.battaglia_composto_scena_1_scelta_4), "", false,
                getBenefici(14), getPossibiliCosti(14), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        // Scene 1 is the only scene with four choices; like those of scenes 2 and 3 they all carry
        // tipoScelta.scenaCompostaSuccessiva.
        vScena.add(new Scena(this.generaTitoloScena(1), this.generaDescrizioneScena(1), this.generaImmagine(1), "", vScelte, this.context));


        // Scena 2
        vScelte = new ArrayList<>();
        // Scelta 1
        vScelte.add(new Scelta(21, context.getString(R.string.battaglia_composto_scena_2_scelta_1), "", false,
                getBenefici(21), getPossibiliCosti(21), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 2
        vScelte.add(new Scelta(22, context.getString(R.string.battaglia_composto_scena_2_scelta_2), "", false,
                getBenefici(22), getPossibiliCosti(22), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 3
        vScelte.add(new Scelta(23, context.getString(R.string.battaglia_composto_scena_2_scelta_3), "", false,
                getBenefici(23), getPossibiliCosti(23), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 4
        vScelte.add(new Scelta(24, context.getString(R.string.battaglia_composto_scena_2_scelta_4), "", false,
                getBenefici(24), getPossibiliCosti(24), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 5
        vScelte.add(new Scelta(25, context.getString(R.string.battaglia_composto_scena_2_scelta_5), "", false,
                getBenefici(25), getPossibiliCosti(25), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        // The numeric argument of each scene 2 choice comes from Utility.getNumero over ranges 5
        // to 10, 10 to 20 or 20 to 30, chosen per id, so it is drawn anew each time getScene runs.
        vScena.add(new Scena(this.generaTitoloScena(2), this.generaDescrizioneScena(2), this.generaImmagine(2), "", vScelte, this.context));


        // Scena 3
        vScelte = new ArrayList<>();
        // Scelta 1
        vScelte.add(new Scelta(31, context.getString(R.string.battaglia_composto_scena_3_scelta_1), "", false,
                getBenefici(31), getPossibiliCosti(31), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 2
        vScelte.add(new Scelta(32, context.getString(R.string.battaglia_composto_scena_3_scelta_2), "", false,
                getBenefici(32), getPossibiliCosti(32), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 3
        vScelte.add(new Scelta(33, context.getString(R.string.battaglia_composto_scena_3_scelta_3), "", false,
                getBenefici(33), getPossibiliCosti(33), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 4
        vScelte.add(new Scelta(34, context.getString(R.string.battaglia_composto_scena_3_scelta_4), "", false,
                getBenefici(34), getPossibiliCosti(34), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));
        // Scelta 5
        vScelte.add(new Scelta(35, context.getString(R.string.battaglia_composto_scena_3_scelta_5), "", false,
                getBenefici(35), getPossibiliCosti(35), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", this.context));

        // Of the five scene 3 choices only 35 gets an empty cost list, because getPossibiliCosti
        // has no case for it.
        vScena.add(new Scena(this.generaTitoloScena(3), this.generaDescrizioneScena(3), this.generaImmagine(3), "", vScelte, this.context));


        // Scena 4
        vScelte = new ArrayList<>();
        // Scelta 1
        vScelte.add(new Scelta(41, context.getString(R.string.battaglia_composto_scena_4_scelta_1), "", false,
                getBenefici(41), getPossibiliCosti(41), Utility.getNumero(10, 20), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Scelta 2
        vScelte.add(new Scelta(42, context.getString(R.string.battaglia_composto_scena_4_scelta_2), "", false,
                getBenefici(42), getPossibiliCosti(42), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Scelta 3
        vScelte.add(new Scelta(43, context.getString(R.string.battaglia_composto_scena_4_scelta_3), "", false,
                getBenefici(43), getPossibiliCosti(43), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Scelta 4
        vScelte.add(new Scelta(44, context.getString(R.string.battaglia_composto_scena_4_scelta_4), "", false,
                getBenefici(44), getPossibiliCosti(44), Utility.getNumero(20, 30), String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito, "", this.context));
        // Scelta 5
        vScelte.add(new Scelta(45, context.getString(R.string.battaglia_composto_scena_4_scelta_5), "", false,
                getBenefici(45), getPossibiliCosti(45), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito, "", this.context));

        // Scene 4 choices are the only ones typed scenaCompostaEsito, and 45 passes a fixed 0
        // where every other choice passes a value from Utility.getNumero; none of ids 41 to 45 has
        // a case in getBenefici, so all five carry empty benefit lists.
        vScena.add(new Scena(this.generaTitoloScena(4), this.generaDescrizioneScena(4), this.generaImmagine(4), "", vScelte, this.context));


        return vScena;
    }

    /**
     * Genera una descrizione per ogni scelta all'interno della scena in caso di esito favorevole
     */
    @Override
    public String generaDescrizioneSuccesso(int inIdScelta) {
        String vDescrizione;
        // Only ids 11 to 14 map to a string resource, in the same order getScene adds them; any
        // other id, including every choice of scenes 2 to 4, takes the default.
        switch (inIdScelta) {
            // Scena1
            case 11:
                vDescrizione = context.getString(R.string.battaglia_composto_successo);
                break;
            case 12:
                vDescrizione = context.getString(R.string.battaglia_composto_registro_successo);
                break;
            case 13:
                vDescrizione = context.getString(R.string.battaglia_composto_fallimento);
                break;
            case 14:
                vDescrizione = context.getString(R.string.battaglia_composto_registro_fallimento);
                break;

            // The empty default still runs through both replace calls, so Generatore.generaTitolo
            // is invoked even when there is no text to fill; _LUOGO_ takes the inherited soggetto
            // and _TITOLO_ a title produced at this call.
            default:
                vDescrizione = "";
        }
        // sostituisco i vocaboli importanti
        return vDescrizione
                .replace("_LUOGO_", this.soggetto)
                .replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int inNumeroScena) {
        // No scene has a failure text: every scene number yields an empty string.
        return "";
    }

    @Override
    public String generaTitoloScena(int inNumeroScena) {
        // Every scene number yields an empty title, so each Scena built in getScene gets an empty
        // title.
        return "";
    }


    /**
     * Genera una descrizione del contenuto di ogni scena
     */
    @Override
    public String generaDescrizioneScena(int inNumeroScena) {

        // Candidate texts for the requested scene; each case adds exactly one, so the pick at the
        // end has a single entry to choose from for scenes 1 to 4.
        ArrayList<String> vDescrizioneScena = new ArrayList<>();
        // Fetched before the switch whatever the scene number, but only the scene 1 branch
        // substitutes it, into _REGNO_.
        String vNomeNemico = DatiFazione.getNomeFazioneInGuerraCasuale(context);
        // A number outside 1 to 4 matches no case and leaves the list empty, while the index drawn
        // below needs at least one entry, so callers must pass 1 to 4 as getScene does; with one
        // entry the call works only if Utility.getNumero(0, 1) stays below 1.
        switch (inNumeroScena) {
            // Scena 1
            case 1:
                // Scene 1 alone fills _LUOGO_ and _REGNO_ here; _TITOLO_ is replaced for every
                // scene after the pick.
                vDescrizioneScena.add(context.getString(R.string.battaglia_composto_scena_1_descrizione_1).replace("_LUOGO_", this.soggetto).replace("_REGNO_", vNomeNemico));
                break;

            // Scena 2
            case 2:
                vDescrizioneScena.add(context.getString(R.string.battaglia_composto_scena_2_descrizione_1));
                break;

            // Scena 3
            case 3:
                vDescrizioneScena.add(context.getString(R.string.battaglia_composto_scena_3_descrizione_1));
                break;

            // Scena 4
            case 4:
                vDescrizioneScena.add(context.getString(R.string.battaglia_composto_scena_4_descrizione_1));
                break;

        }
        // mostro una descrizione a caso fra quelle disponibili
        return vDescrizioneScena.get(Utility.getNumero(0, vDescrizioneScena.size())).replace("_TITOLO_", Generatore.generaTitolo(context));

    }

    @Override
    public String generaImmagine(int inNumeroScena) {
        // Every scene number yields an empty image name.
        return "";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int inIdScelta) {
        // Returns a new empty list for every id, so this event declares no characteristics through
        // this method.
        return new ArrayList<tipoCaratteristica>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int inIdScelta) {
        // Each case lists the gains of one choice id as InfluenzaCaratteristiche entries, passing
        // 1 or 2 to Generatore.getValore; ids without a case, 41 to 45 among them, return an empty
        // list. A new list is built per call, so each Scelta in getScene receives its own.
        ArrayList<InfluenzaCaratteristiche> vValori = new ArrayList<>();
        switch (inIdScelta) {
            // Scena 1
            case 11:
                // Choice 11 passes 2 for esercito and 1 for fazioni and vassalli; choices 12 and
                // 13 touch the same three characteristics but move the 2 to vassalli and to
                // fazioni respectively.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));

                break;
            case 12:
                // rafforzo anche i vassalli
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli));

                break;
            case 13:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));

                break;
            case 14:
                // Choice 14 is the only scene 1 option with exactly two entries, esercito and
                // chiesa at 2 each, and the only one in scene 1 with a cost, oro at -1 in
                // getPossibiliCosti.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa));

                break;
            // Scena 2
            case 21:
                // From scene 2 on, each choice with a case gains exactly one characteristic,
                // always passing 1 to Generatore.getValore.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 22:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 23:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 24:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 25:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.servi));
                break;
            // Scena 3
            case 31:
                // The scene 3 gains, esercito, fazioni, nobilta, vassalli and dinastia, are listed
                // here independently of the characteristic each Scelta names in getScene.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 32:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 33:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.nobilta));
                break;
            case 34:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.vassalli));
                break;
            case 35:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1), tipoCaratteristica.dinastia));
                break;
        }
        return vValori;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int inIdScelta) {
        // Costs pass negative arguments, -1 or -2, to Generatore.getValore; ids 11, 12, 13, 35 and
        // 45 have no case and return an empty list.
        ArrayList<InfluenzaCaratteristiche> vValori = new ArrayList<>();
        switch (inIdScelta) {
            // Scena 1
            case 14:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            // Scena 2
            case 21:
                // Every scene 2 choice costs ferro, with 21 and 23 passing -2 and the rest -1; 25
                // is the only one that also costs popolo.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 22:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 23:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 24:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 25:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
            // Scena 3
            case 31:
                // In scene 3 each listed choice costs a single characteristic at -1: nobilta for
                // 31, esercito for 32, vassalli for 33 and fazioni for 34.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.nobilta));
                break;
            case 32:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito));
                break;
            case 33:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.vassalli));
                break;
            case 34:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.fazioni));
                break;
            // Scena 4
            case 41:
                // In scene 4, 41 and 42 pass -2 for ferro and pietra, 43 passes -1 for ferro, and
                // 44 passes -1 for both oro and popolo.
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 42:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.pietra));
                break;
            case 43:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 44:
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro));
                vValori.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.popolo));
                break;
        }
        return vValori;
    }


}
