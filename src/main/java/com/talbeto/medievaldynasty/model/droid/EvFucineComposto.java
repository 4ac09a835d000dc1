/*
 * Defines a composite construction event about forges, made of four scenes of choices that
 * getScene rebuilds on every call. Each choice id is the scene number times ten plus the choice's
 * position, for example 23 for the third choice of scene 2. The same id is passed to getBenefici
 * and getPossibiliCosti, which switch on it to attach gains and losses, and to
 * generaDescrizioneSuccesso for the outcome text. Choices in scenes 1 to 3 are marked
 * scenaCompostaSuccessiva, while scene 4 choices are marked scenaCompostaEsito. All text comes
 * from Android string resources through the context held by Evento, with _TITOLO_ replaced by
 * Generatore.generaTitolo.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvFucineComposto extends Evento {

    /**
     * Passes every argument unchanged to Evento; the context read by the other methods comes from
     * there.
     */
    public EvFucineComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre,
						 int IDclasse, Context context) {
		super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
	}

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.costruzione;
    }

    /**
     * The composite scene type goes with getScene returning several scenes, chained by the
     * transition type given to each choice.
     */
    @Override
    public tipoScena getTipoScena() { return tipoScena.composta;  }

    /**
     * The image is returned as a name string, not a resource id; the per-scene images from
     * generaImmagine are all empty.
     */
    @Override
    public String getImmagine() { return "evento_fucine_composto"; }

    @Override
    public String getSoggetto() {
		return "";
	}

    /**
     * Returns a new empty list whatever scene number is passed, so no scene lists any
     * characteristic.
     */
    @Override
	public ArrayList<tipoCaratteristica> getCaratteristiche(int scena) { return new ArrayList<>(); }

    @Override
    public String getTitolo() {
        return context.getString(R.string.fucine_composto_evento_titolo);
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
	public String getDescrizione() {
        return context.getString(R.string.fucine_composto_evento_descrizione);
	}

    /**
     * Benefit values, cost values and success texts are computed here, when the list is built, not
     * when a choice is picked.
     */
    @Override
	public ArrayList<Scena> getScene() {
		ArrayList<Scena> scene = new ArrayList<>();
		Scelta scelta;
		// Each Scelta receives its id, resource text, an empty string, false, the benefit and cost
		// lists for that same id, 100, the name of the characteristic it is tagged with, the
		// success text, the transition type and the context. Ids 11 to 14 have no case in
		// getPossibiliCosti, so scene 1 choices carry benefits only.
		ArrayList<Scelta> scelte = new ArrayList<>();

		/** SCENA 1 **/
		scelte.add(new Scelta(11, context.getString(R.string.fucine_composto_scena_1_scelta_1), "", false, getBenefici(11),
				getPossibiliCosti(11), 100, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(11),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(12, context.getString(R.string.fucine_composto_scena_1_scelta_2), "", false, getBenefici(12),
                getPossibiliCosti(12), 100, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(12),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(13, context.getString(R.string.fucine_composto_scena_1_scelta_3), "", false, getBenefici(13),
                getPossibiliCosti(13), 100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(13),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(14, context.getString(R.string.fucine_composto_scena_1_scelta_4), "", false, getBenefici(14),
                getPossibiliCosti(14), 100, String.valueOf(tipoCaratteristica.infrastrutture), generaDescrizioneSuccesso(14),
                tipoScelta.scenaCompostaSuccessiva, "", context));
		// Title and image are always empty strings here, because generaTitoloScena and
		// generaImmagine return "" for every scene; only the description varies.
		scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));
		// A new list is started so that the Scena just built keeps its own list object and the
		// scene 2 choices are gathered separately.
		scelte = new ArrayList<>();

		/** SCENA 2 **/
        scelta = new Scelta(21, context.getString(R.string.fucine_composto_scena_2_scelta_1), "", false, getBenefici(21),
                getPossibiliCosti(21), 100, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(21),
                tipoScelta.scenaCompostaSuccessiva, "", context);
        scelte.add(scelta);
        scelte.add(new Scelta(22, context.getString(R.string.fucine_composto_scena_2_scelta_2), "", false, getBenefici(22),
                getPossibiliCosti(22), 100, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(22),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(23, context.getString(R.string.fucine_composto_scena_2_scelta_3), "", false, getBenefici(23),
                getPossibiliCosti(23), 100, String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(23),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(24, context.getString(R.string.fucine_composto_scena_2_scelta_4), "", false, getBenefici(24),
                getPossibiliCosti(24), 100, String.valueOf(tipoCaratteristica.barbari), generaDescrizioneSuccesso(24),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // Choice 25 has no case in either switch, so both of its lists are empty; choice 35 is the
        // same.
        scelte.add(new Scelta(25, context.getString(R.string.fucine_composto_scena_2_scelta_5), "", false, getBenefici(25),
                getPossibiliCosti(25), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(25),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scene.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte, context));

        scelte = new ArrayList<>();

		/** SCENA 3 **/
        scelte.add(new Scelta(31, context.getString(R.string.fucine_composto_scena_3_scelta_1), "", false, getBenefici(31),
                getPossibiliCosti(31), 100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(31),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        // In scene 3 every benefit goes to fazioni, while each cost hits the characteristic the
        // choice is tagged with: ferro, scienza, commercio and cultura in turn.
        scelte.add(new Scelta(32, context.getString(R.string.fucine_composto_scena_3_scelta_2), "", false, getBenefici(32),
                getPossibiliCosti(32), 100, String.valueOf(tipoCaratteristica.scienza), generaDescrizioneSuccesso(32),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(33, context.getString(R.string.fucine_composto_scena_3_scelta_3), "", false, getBenefici(33),
                getPossibiliCosti(33), 100, String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(33),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(34, context.getString(R.string.fucine_composto_scena_3_scelta_4), "", false, getBenefici(34),
                getPossibiliCosti(34), 100, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(34),
                tipoScelta.scenaCompostaSuccessiva, "", context));
        scelte.add(new Scelta(35, context.getString(R.string.fucine_composto_scena_3_scelta_5), "", false, getBenefici(35),
                getPossibiliCosti(35), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35),
                tipoScelta.scenaCompostaSuccessiva, "", context));
		scene.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte, context));
		
		scelte = new ArrayList<>();

		/** SCENA 4 **/
        scelte.add(new Scelta(41, context.getString(R.string.fucine_composto_scena_4_scelta_1), "", false, getBenefici(41),
                getPossibiliCosti(41), 100, String.valueOf(tipoCaratteristica.ferro), generaDescrizioneSuccesso(41),
                tipoScelta.scenaCompostaEsito,"", context));
        // These choices end the chain. They have no case in getBenefici, so they carry costs only.
        scelte.add(new Scelta(42, context.getString(R.string.fucine_composto_scena_4_scelta_2), "", false, getBenefici(42),
                getPossibiliCosti(42), 100, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(42),
                tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(43, context.getString(R.string.fucine_composto_scena_4_scelta_3), "", false, getBenefici(43),
                getPossibiliCosti(43), 100, String.valueOf(tipoCaratteristica.cibo), generaDescrizioneSuccesso(43),
                tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(44, context.getString(R.string.fucine_composto_scena_4_scelta_4), "", false, getBenefici(44),
                getPossibiliCosti(44), 100, String.valueOf(tipoCaratteristica.pietra), generaDescrizioneSuccesso(44),
                tipoScelta.scenaCompostaEsito,"", context));
        scelte.add(new Scelta(45, context.getString(R.string.fucine_composto_scena_4_scelta_5), "", false, getBenefici(45),
                getPossibiliCosti(45), 100, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45),
                tipoScelta.scenaCompostaEsito,"", context));
		scene.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte, context));
		// Scenes are returned in order 1 to 4, matching the first digit of their choice ids.
		return scene;
	}

	/**
	 * The scelta argument is not read, so every choice gets the same resource text, and
	 * generaTitolo is called once per call.
	 */
	@Override
    public String generaDescrizioneSuccesso(int scelta) {
        String descrizioneSuccesso = context.getString(R.string.fucine_composto_successo);
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizioneSuccesso;
    }

    /**
     * Every choice gets an empty failure text.
     */
    @Override
    public String generaDescrizioneFallimento(int scelta) {
        return "";
    }


	@Override
	public String generaTitoloScena(int scena) {
		return "";
	}

	/**
	 * Collects candidate texts for the scene and picks one at the index returned by
	 * Utility.getNumero(0, size). Each case adds one text, so the list has size 1. For a scene
	 * outside 1 to 4 the list is empty, and get on an empty ArrayList throws
	 * IndexOutOfBoundsException whatever index is returned.
	 */
	@Override
	public String generaDescrizioneScena(int scena) {
		ArrayList<String> descrizioneScena = new ArrayList<>();
		switch (scena) {
		case 1:
            descrizioneScena.add(context.getString(R.string.fucine_composto_scena_1_descrizione_1));
			break;
		case 2:
            descrizioneScena.add(context.getString(R.string.fucine_composto_scena_2_descrizione_1));
			break;
		case 3:
            descrizioneScena.add(context.getString(R.string.fucine_composto_scena_3_descrizione_1));
			break;
		case 4:
            descrizioneScena.add(context.getString(R.string.fucine_composto_scena_4_descrizione_1));
			break;
		}
        // The upper bound follows the list size, so adding more texts to a case widens the pick
        // with no other change.
        int rndInt = Utility.getNumero(0, descrizioneScena.size());
        String descrizione = descrizioneScena.get(rndInt);
        // The placeholder is replaced after the pick, so only the chosen text is filled in.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
		return descrizione;
	}

	@Override
	public String generaImmagine(int scena) {
		return "";
	}

    /**
     * Maps a choice id to gains, using positive getValore arguments from 1 to 3. Ids with no case
     * (25, 35, 41 to 45 or any other) get an empty list, not null.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        switch (idScelta) {

            /** SCENA 1 **/

            case 11:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.scienza));
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.commercio));
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.cultura));
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.infrastrutture));
                break;

            /** SCENA 2 **/

            case 21:
                // Choices 21 to 24 all raise esercito. Choice 21 is tagged vassalli, and choices
                // 22 to 24 are tagged esercito, nobilta and barbari.
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.esercito));
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.esercito));
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.esercito));
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.esercito));
                break;

            /** SCENA 3 **/

            case 31:
                // Each scene 3 benefit goes to fazioni, with getValore arguments 1, 2, 3 and 3.
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(1), tipoCaratteristica.fazioni));
                break;
            case 32:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(2), tipoCaratteristica.fazioni));
                break;
            case 33:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;
            case 34:
                benefici.add(new InfluenzaCaratteristiche(0,Generatore.getValore(3), tipoCaratteristica.fazioni));
                break;

        }
        return benefici;
    }

    /**
     * Mirrors getBenefici with negative getValore arguments. Scene 1 ids, 25, 35 and unknown ids
     * fall through to an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch (idScelta) {

            /** SCENA 2 **/

            case 21:
                // Choice 21 takes its cost from vassalli, the same characteristic it is tagged
                // with. Choices 22 to 24 cost ferro, with arguments -1, -2 and -3.
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3), tipoCaratteristica.vassalli));
                break;
            case 22:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 23:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.ferro));
                break;
            case 24:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3), tipoCaratteristica.ferro));
                break;

            /** SCENA 3 **/

            case 31:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.scienza));
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3), tipoCaratteristica.commercio));
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-3), tipoCaratteristica.cultura));
                break;

            /** SCENA 4 **/

            case 41:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.ferro));
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.ferro));
                // Choice 42 is the only one with two cost entries: ferro and oro, each with
                // argument -1.
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.oro));
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.cibo));
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-1), tipoCaratteristica.pietra));
                break;
            case 45:
                // Choice 45 is tagged dinastia but costs oro, with argument -2.
                costi.add(new InfluenzaCaratteristiche(0,Generatore.getValore(-2), tipoCaratteristica.oro));
                break;

        }
        return costi;
    }

    /**
     * Creates a Suono for decisioni_lunga and reads its url_suono field.
     */
    @Override
	public String getSoundtrack() {
        return new Suono(tipoSuono.decisioni_lunga).url_suono;
    }
}
