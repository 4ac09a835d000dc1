/*
 * Describes one compound war-effects event as four scenes of choices, where each choice carries a
 * list of gains and a list of costs to characteristics. getScene drives everything: for scenes 1
 * to 4 it fetches a title, a description and an image, then builds each Scelta by calling
 * getBenefici and getPossibiliCosti with the choice id, plus generaDescrizioneSuccesso for its
 * text. Choice ids encode scene and position as tens and units, so 23 is the third choice of scene
 * 2, and the same id keys both switch tables. All text comes from string resources read through
 * the inherited context field, and the _TITOLO_ placeholder is filled by Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

/**
 * Overrides the Evento hooks with fixed data and keeps no fields of its own, so every value is
 * rebuilt on each call and nothing is cached between getScene calls.
 */
public class EvEffettiGuerraComposto extends Evento
{
    /**
     * Passes all arguments to Evento unchanged. Later getString and Generatore calls read the
     * context given here, so it must be usable for resource lookup before getScene runs.
     */
    public EvEffettiGuerraComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int
            IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    /**
     * Marks the event as made of several scenes, which matches the four scenes getScene builds and
     * the scenaComposta choice kinds they use.
     */
    @Override
    public tipoScena getTipoScena()
    {
        return tipoScena.composta;
    }

    /**
     * Returns a new empty list for every idScelta, so no choice of this event lists
     * characteristics here, and callers get a fresh list they may modify.
     */
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        return new ArrayList<>();
    }

    /**
     * Builds the gains for a choice id as InfluenzaCaratteristiche entries whose first argument is
     * always 0 and whose amount is Generatore.getValore of a small positive base. Ids with no
     * case, such as 25, 35 and 45, skip the switch and get an empty list, and that empty list is
     * what getScene passes for those choices. Within each case, entries appear in the returned
     * list in the order they are added.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch (idScelta) {
            // Scene 1 choices 11 to 14 all grant the same pair, popolo from base 2 followed by
            // nobilta from base 1, so only the cost side tells them apart.
            case 11:
                InfluenzaCaratteristiche popolo = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.popolo);
                benefici.add(popolo);
                InfluenzaCaratteristiche nobilta = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta);
                break;
            case 12:
                InfluenzaCaratteristiche popolo2 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.popolo);
                benefici.add(popolo2);
                InfluenzaCaratteristiche nobilta2 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta2);
                break;
            case 13:
                InfluenzaCaratteristiche popolo3 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.popolo);
                benefici.add(popolo3);
                InfluenzaCaratteristiche nobilta3 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta3);
                break;
            case 14:
                InfluenzaCaratteristiche popolo4 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.popolo);
                benefici.add(popolo4);
                InfluenzaCaratteristiche nobilta4 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta4);
                break;
            // Each scene 2 choice raises vassalli alone, with a base that varies per choice: 3 for
            // 21, 1 for 22, 2 for 23 and 1 for 24.
            case 21:
                InfluenzaCaratteristiche vassalli = new InfluenzaCaratteristiche(0, Generatore.getValore( 3),
                        tipoCaratteristica.vassalli);
                benefici.add(vassalli);
                break;
            case 22:
                InfluenzaCaratteristiche vassalli2 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.vassalli);
                benefici.add(vassalli2);
                break;
            case 23:
                InfluenzaCaratteristiche vassalli3 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.vassalli);
                benefici.add(vassalli3);
                break;
            case 24:
                InfluenzaCaratteristiche vassalli4 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.vassalli);
                benefici.add(vassalli4);
                break;
            // Scene 3: choice 31 gives esercito and nobilta from base 1 each, and 32 doubles both
            // to base 2.
            case 31:
                InfluenzaCaratteristiche esercito = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.esercito);
                benefici.add(esercito);
                InfluenzaCaratteristiche nobilta1 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta1);
                break;
            case 32:
                InfluenzaCaratteristiche esercito1 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.esercito);
                benefici.add(esercito1);
                InfluenzaCaratteristiche nobilta5 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.nobilta);
                benefici.add(nobilta5);
                break;
            // Choice 33 gives esercito alone from base 2.
            case 33:
                InfluenzaCaratteristiche esercito2 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.esercito);
                benefici.add(esercito2);
                break;
            // Choice 34 grants nobilta from base 2. The enum constant passed in decides which
            // characteristic changes, whatever the local variable is called.
            case 34:
                InfluenzaCaratteristiche esercito3 = new InfluenzaCaratteristiche(0, Generatore.getValore( 2),
                        tipoCaratteristica.nobilta);
                benefici.add(esercito3);
                break;
            // Scene 4 choices 41, 42 and 43 each grant a single characteristic from base 1:
            // fazioni, cultura and ferro respectively.
            case 41:
                InfluenzaCaratteristiche sapienza = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.fazioni);
                benefici.add(sapienza);
                break;
            case 42:
                InfluenzaCaratteristiche sapienza1 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.cultura);
                benefici.add(sapienza1);
                break;
            case 43:
                InfluenzaCaratteristiche sapienza2 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.ferro);
                benefici.add(sapienza2);
                break;
            // Choice 44 combines the three previous gains, fazioni, cultura and ferro each from
            // base 1, added in that order, so its list has three entries.
            case 44:
                InfluenzaCaratteristiche sapienza3 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.fazioni);
                benefici.add(sapienza3);
                InfluenzaCaratteristiche sapienza4 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.cultura);
                benefici.add(sapienza4);
                InfluenzaCaratteristiche sapienza5 = new InfluenzaCaratteristiche(0, Generatore.getValore( 1),
                        tipoCaratteristica.ferro);
                benefici.add(sapienza5);
                break;
        }
        // The list is created anew on each call, so changing the returned list does not affect
        // later calls.
        return benefici;
    }

    /**
     * Mirrors getBenefici for losses, using the same id scheme and entries with first argument 0
     * and Generatore.getValore of a negative base. The cost cases also cover ids 25, 35 and 45, so
     * those choices carry a cost and no gain. Any id outside the listed cases yields an empty
     * list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta)
    {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        switch (idScelta)
        {
            // Each scene 1 cost drops one characteristic from base -2, a different one per choice:
            // cibo for 11, fazioni for 12, chiesa for 13 and vassalli for 14.
            case 11:
                InfluenzaCaratteristiche cibo = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.cibo);
                costi.add(cibo);
                break;
            case 12:
                InfluenzaCaratteristiche fazioni = new InfluenzaCaratteristiche(0, Generatore.getValore(-2),
                        tipoCaratteristica.fazioni);
                costi.add(fazioni);
                break;
            case 13:
                InfluenzaCaratteristiche chiesa = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.chiesa);
                costi.add(chiesa);
                break;
            case 14:
                InfluenzaCaratteristiche vassalli = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.vassalli);
                costi.add(vassalli);
                break;
            // Scene 2 costs for 21 to 24 are oro from -3, cibo from -1, oro from -2 and oro from
            // -1. The largest vassalli gain, base 3 for choice 21, therefore pairs with the
            // largest oro loss, base -3.
            case 21:
                InfluenzaCaratteristiche oro = new InfluenzaCaratteristiche(0, Generatore.getValore( -3),
                        tipoCaratteristica.oro);
                costi.add(oro);
                break;
            case 22:
                InfluenzaCaratteristiche cibo2 = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.cibo);
                costi.add(cibo2);
                break;
            case 23:
                InfluenzaCaratteristiche oro2 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.oro);
                costi.add(oro2);
                break;
            case 24:
                InfluenzaCaratteristiche oro3 = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.oro);
                costi.add(oro3);
                break;
            // Choice 25 has only a cost, popolo from base -1, because getBenefici has no case for
            // 25.
            case 25:
                InfluenzaCaratteristiche popolo = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.popolo);
                costi.add(popolo);
                break;
            // Scene 3 choices 31 and 32 each cost barbari and then fazioni, from base -1 for 31
            // and -2 for 32, matching the bases of their gains.
            case 31:
                InfluenzaCaratteristiche barbari = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.barbari);
                costi.add(barbari);
                InfluenzaCaratteristiche fazioni2 = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.fazioni);
                costi.add(fazioni2);
                break;
            case 32:
                InfluenzaCaratteristiche barbari1 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.barbari);
                costi.add(barbari1);
                InfluenzaCaratteristiche fazioni3 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.fazioni);
                costi.add(fazioni3);
                break;
            // Choices 33 and 34 each cost one characteristic from base -2: barbari for 33 and
            // fazioni for 34.
            case 33:
                InfluenzaCaratteristiche barbari2 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.barbari);
                costi.add(barbari2);
                break;
            case 34:
                InfluenzaCaratteristiche fazioni4 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.fazioni);
                costi.add(fazioni4);
                break;
            // Choice 35 costs esercito from base -1 and has no gain.
            case 35:
                InfluenzaCaratteristiche esercito = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.esercito);
                costi.add(esercito);
                break;
            // Scene 4 choices 41 to 43 each cost scienza from base -1, while 44, which grants all
            // three characteristics, costs scienza from base -3.
            case 41:
                InfluenzaCaratteristiche sapienza = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.scienza);
                costi.add(sapienza);
                break;
            case 42:
                InfluenzaCaratteristiche sapienza2 = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.scienza);
                costi.add(sapienza2);
                break;
            case 43:
                InfluenzaCaratteristiche sapienza3 = new InfluenzaCaratteristiche(0, Generatore.getValore( -1),
                        tipoCaratteristica.scienza);
                costi.add(sapienza3);
                break;
            case 44:
                InfluenzaCaratteristiche sapienza4 = new InfluenzaCaratteristiche(0, Generatore.getValore( -3),
                        tipoCaratteristica.scienza);
                costi.add(sapienza4);
                break;
            // Choice 45 costs popolo from base -2 and has no gain.
            case 45:
                InfluenzaCaratteristiche sapienza6 = new InfluenzaCaratteristiche(0, Generatore.getValore( -2),
                        tipoCaratteristica.popolo);
                costi.add(sapienza6);
                break;
        }
        return costi;
    }

    /**
     * Collects the candidate texts for a scene number and picks one by the index that
     * Utility.getNumero(0, size) returns. Scenes 1 to 4 each have exactly one candidate, so
     * descrizioni.get succeeds only when that call yields 0. Any other scene number leaves the
     * list empty, and then get throws IndexOutOfBoundsException.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        ArrayList<String> descrizioni = new ArrayList<>();
        switch (numeroScena)
        {
            case 1:
                descrizioni.add(context.getString(R.string.effettiguerra_composto_scena_1_descrizione_1));
                break;
            case 2:
                descrizioni.add(context.getString(R.string.effettiguerra_composto_scena_2_descrizione_1));
                break;
            case 3:
                descrizioni.add(context.getString(R.string.effettiguerra_composto_scena_3_descrizione_1));
                break;
            case 4:
                descrizioni.add(context.getString(R.string.effettiguerra_composto_scena_4_descrizione_1));
                break;
        }
        int posDescrizione = Utility.getNumero(0, descrizioni.size());
        String descrizione = descrizioni.get(posDescrizione);
        // String.replace substitutes every occurrence of _TITOLO_, using a fresh
        // Generatore.generaTitolo result on each call. Texts without the placeholder pass through
        // unchanged.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    /**
     * Builds the four scenes in order 1 to 4, so each scene's index in the returned list is its
     * scene number minus one. For each scene the title, description and image are computed first,
     * then the choices. getBenefici and getPossibiliCosti run while each Scelta is built, so
     * whatever Generatore.getValore produces is fixed into that choice when it is constructed.
     */
    @Override
    public ArrayList<Scena> getScene()
    {
        ArrayList<Scena> listaScene = new ArrayList<>();

        // Scena 1
        String titoloScena1 = generaTitoloScena( 1);
        String descrizioneScena1 = generaDescrizioneScena( 1);
        String immagine1 = generaImmagine( 1);

        ArrayList<Scelta> sceltsPossibili1 = new ArrayList<>();

        // Every Scelta uses the same argument layout: id, label resource, an empty string, false,
        // the gain and cost lists for that id, 100, the string form of a tipoCaratteristica
        // constant, the success text and a tipoScelta. Across this method only the id, label,
        // lists, characteristic and tipoScelta differ.
        Scelta scelta11 = new Scelta(11, context.getString(R.string.effettiguerra_composto_scena_1_scelta_1), "",
                false,
                getBenefici(11), getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.cibo),
                generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili1.add(scelta11);

        Scelta scelta12 = new Scelta(12, context.getString(R.string.effettiguerra_composto_scena_1_scelta_2), "",
                false,
                getBenefici(12), getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili1.add(scelta12);

        Scelta scelta13 = new Scelta(13, context.getString(R.string.effettiguerra_composto_scena_1_scelta_3), "",
                false,
                getBenefici(13), getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili1.add(scelta13);

        Scelta scelta14 = new Scelta(14, context.getString(R.string.effettiguerra_composto_scena_1_scelta_4), "",
                false,
                getBenefici(14), getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili1.add(scelta14);

        // Each scene gets the empty strings from generaTitoloScena and generaImmagine plus another
        // empty string, so only its description and choices carry content.
        Scena scena1 = new Scena(titoloScena1, descrizioneScena1, immagine1, "", sceltsPossibili1, context);
        listaScene.add(scena1);

        // Scena 2
        String titoloScena2 = generaTitoloScena( 2);
        String descrizioneScena2 = generaDescrizioneScena( 2);
        String immagine2 = generaImmagine( 2);

        ArrayList<Scelta> sceltsPossibili2 = new ArrayList<>();

        // The characteristic string passed with each choice is chosen per choice, separately from
        // its gain and cost lists. For example, 23 passes servi while its lists touch vassalli and
        // oro.
        Scelta scelta21 = new Scelta(21, context.getString(R.string.effettiguerra_composto_scena_2_scelta_1), "",
                false,
                getBenefici(21), getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.oro),
                generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili2.add(scelta21);

        Scelta scelta22 = new Scelta(22, context.getString(R.string.effettiguerra_composto_scena_2_scelta_2), "",
                false,
                getBenefici(22), getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.cibo),
                generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili2.add(scelta22);

        Scelta scelta23 = new Scelta(23, context.getString(R.string.effettiguerra_composto_scena_2_scelta_3), "",
                false,
                getBenefici(23), getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili2.add(scelta23);

        Scelta scelta24 = new Scelta(24, context.getString(R.string.effettiguerra_composto_scena_2_scelta_4), "",
                false,
                getBenefici(24), getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili2.add(scelta24);

        // Choice 25 receives an empty gain list from getBenefici and a popolo cost, with dinastia
        // as its characteristic string.
        Scelta scelta25 = new Scelta(25, context.getString(R.string.effettiguerra_composto_scena_2_scelta_5), "",
                false,
                getBenefici(25), getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili2.add(scelta25);

        Scena scena2 = new Scena(titoloScena2, descrizioneScena2, immagine2, "", sceltsPossibili2, context);
        listaScene.add(scena2);

        // Scena 3
        String titoloScena3 = generaTitoloScena( 3);
        String descrizioneScena3 = generaDescrizioneScena( 3);
        String immagine3 = generaImmagine( 3);

        ArrayList<Scelta> sceltsPossibili3 = new ArrayList<>();

        Scelta scelta31 = new Scelta(31, context.getString(R.string.effettiguerra_composto_scena_3_scelta_1), "",
                false,
                getBenefici(31), getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili3.add(scelta31);

        Scelta scelta32 = new Scelta(32, context.getString(R.string.effettiguerra_composto_scena_3_scelta_2), "",
                false,
                getBenefici(32), getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili3.add(scelta32);

        Scelta scelta33 = new Scelta(33, context.getString(R.string.effettiguerra_composto_scena_3_scelta_3), "",
                false,
                getBenefici(33), getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili3.add(scelta33);

        Scelta scelta34 = new Scelta(34, context.getString(R.string.effettiguerra_composto_scena_3_scelta_4), "",
                false,
                getBenefici(34), getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili3.add(scelta34);

        Scelta scelta35 = new Scelta(35, context.getString(R.string.effettiguerra_composto_scena_3_scelta_5), "",
                false,
                getBenefici(35), getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context);
        sceltsPossibili3.add(scelta35);

        Scena scena3 = new Scena(titoloScena3, descrizioneScena3, immagine3, "", sceltsPossibili3, context);
        listaScene.add(scena3);

        // Scena 4: the choices here lead to the outcome
        String titoloScena4 = generaTitoloScena( 4);
        String descrizioneScena4 = generaDescrizioneScena( 4);
        String immagine4 = generaImmagine( 4);

        ArrayList<Scelta> sceltsPossibili4 = new ArrayList<>();

        // Only these five choices use tipoScelta.scenaCompostaEsito, and the rest of their
        // construction follows the same pattern as scenes 1 to 3.
        Scelta scelta41 = new Scelta(41, context.getString(R.string.effettiguerra_composto_scena_4_scelta_1), "",
                false,
                getBenefici(41), getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context);
        sceltsPossibili4.add(scelta41);

        Scelta scelta42 = new Scelta(42, context.getString(R.string.effettiguerra_composto_scena_4_scelta_2), "",
                false,
                getBenefici(42), getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.cultura),
                generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context);
        sceltsPossibili4.add(scelta42);

        Scelta scelta43 = new Scelta(43, context.getString(R.string.effettiguerra_composto_scena_4_scelta_3), "",
                false,
                getBenefici(43), getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.ferro),
                generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context);
        sceltsPossibili4.add(scelta43);

        Scelta scelta44 = new Scelta(44, context.getString(R.string.effettiguerra_composto_scena_4_scelta_4), "",
                false,
                getBenefici(44), getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context);
        sceltsPossibili4.add(scelta44);

        Scelta scelta45 = new Scelta(45, context.getString(R.string.effettiguerra_composto_scena_4_scelta_5), "",
                false,
                getBenefici(45), getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context);
        sceltsPossibili4.add(scelta45);

        Scena scena4 = new Scena(titoloScena4, descrizioneScena4, immagine4, "", sceltsPossibili4, context);
        listaScene.add(scena4);

        // Callers receive a new list of exactly four scenes: four choices in scene 1 and five in
        // each of scenes 2 to 4, nineteen in all.
        return listaScene;
    }

    /**
     * Returns an empty title for every scene number, so every Scena built in getScene has an empty
     * title.
     */
    @Override
    public String generaTitoloScena(int nScena)
    {
        return "";
    }

    /**
     * Returns an empty image name for every position, so the only image name this class supplies
     * is the fixed one in getImmagine.
     */
    @Override
    public String generaImmagine(int pos)
    {
        String immagini = "";
        return immagini;
    }

    /**
     * Uses one shared success text for every choice id and ignores idScelta. Each call fills
     * _TITOLO_ with a new Generatore.generaTitolo result, so each of the nineteen choices built in
     * getScene gets its own substitution.
     */
    @Override
    public String generaDescrizioneSuccesso(int idScelta)
    {
        String descrizione = context.getString(R.string.effettiguerra_composto_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    /**
     * Failure text is always empty, whatever idScelta is passed.
     */
    @Override
    public String generaDescrizioneFallimento(int idScelta)
    {
        return "";
    }

    /**
     * Reports the event as not historical for every instance.
     */
    @Override
    public boolean getEventoStorico()
    {
        return false;
    }

    /**
     * The event title and description come straight from string resources, without the _TITOLO_
     * substitution the scene texts get.
     */
    @Override
    public String getTitolo()
    {
        return context.getString(R.string.effettiguerra_composto_evento_titolo);
    }

    @Override
    public String getDescrizione()
    {
        return context.getString(R.string.effettiguerra_composto_evento_descrizione);
    }

    /**
     * Returns a fixed name string rather than an R.drawable id.
     */
    @Override
    public String getImmagine()
    {
        return "evento_effettiguerra_composto";
    }

    @Override
    public String getSoundtrack()
    {
        // Creates a new Suono with the malinconica_lunga type on each call and returns only its
        // url_suono field.
        Suono suono = new Suono(tipoSuono.malinconica_lunga);
        return suono.url_suono;
    }

    /**
     * Classifies the event as tipoEvento.richieste.
     */
    @Override
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.richieste;
    }

    /**
     * Returns an empty subject for every instance.
     */
    @Override
    public String getSoggetto()
    {
        return "";
    }
}
