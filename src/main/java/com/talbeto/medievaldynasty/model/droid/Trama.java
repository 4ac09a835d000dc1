/*
 * Builds one fixed entry, chosen by the value of `anno`, with three choices, each of which has a
 * benefit part and a cost part. Each part is a value drawn through `Generatore.getValore`, a count
 * and a list of `tipoCaratteristica` entries. The constructor first sets neutral defaults, then
 * reads the difficulty setting, then fills in whichever switch case matches. Cases that set
 * `produceEffetto` also collect influences, turn them into a localized summary in
 * `descrizioneEffetti`, and wrap them in an `Effetto`. All text lookups go through `Utility` with
 * the `Context` passed in.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

/**
 * All work happens in the constructor; after it returns, the object only holds public fields for
 * callers to read.
 */
public class Trama {

    /**
     * The value the constructor switched on; it is kept as given even when no case matches it.
     */
    public int anno;
    /**
     * Holds the case number as text, "1" to "16", or stays "" when `anno` matches no case. It is
     * spliced into the resource keys for the effect title and description, so its value must match
     * existing resource names.
     */
    public String fase; //fase della trama

    /**
     * Left null when `anno` matches no case, since only the switch cases assign it.
     */
    public tipoTrama tipo;
    /**
     * Always starts at 1 here; nothing in this class changes it afterwards.
     */
    public int trimestre;

    /**
     * Created only when `produceEffetto` is true; otherwise the constructor never assigns it and
     * it stays null.
     */
    public Effetto effetto;
    /**
     * Set to true only by the cases 480, 521, 570, 701, 901, 970, 1101 and 1300; it gates both the
     * `Effetto` and the `descrizioneEffetti` text.
     */
    public boolean produceEffetto; //se si crea o meno

    /**
     * Benefit values for choices one to three; every case shown passes a positive argument (1 to
     * 4) to `Generatore.getValore` for these.
     */
    public int valoreBenefici_scelta_1;
    public int valoreBenefici_scelta_2;
    public int valoreBenefici_scelta_3;
    /**
     * Benefit counts per choice, set by each case separately from the list contents below; they
     * stay 0 for a choice no case touches.
     */
    public int numCarBenefici_scelta_1;
    public int numCarBenefici_scelta_2;
    public int numCarBenefici_scelta_3;
    /**
     * Each choice has its own list object, so adding to one list never changes another.
     */
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_1; //da utilizzare per determinare a quali caratteristiche shiare quante risorse
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_2;
    public ArrayList<tipoCaratteristica> listaBenefici_scelta_3;

    /**
     * Cost values per choice; every case that sets a cost passes a negative argument (-1 to -3),
     * except case 1271, which sets its third choice back to the neutral 0.
     */
    public int valoreCosti_scelta_1;
    public int valoreCosti_scelta_2;
    public int valoreCosti_scelta_3;
    /**
     * Cost counts per choice, 0 by default, so a choice without costs shows 0 here and an empty
     * list below.
     */
    public int numCarCosti_scelta_1;
    public int numCarCosti_scelta_2;
    public int numCarCosti_scelta_3;
    /**
     * Only the cases 480, 521, 541, 570, 701, 970, 1101 and 1271 fill these cost lists; all other
     * cases leave all three lists empty.
     */
    public ArrayList<tipoCaratteristica> listaCosti_scelta_1; //da utilizzare per determinare a quali caratteristiche shiare quante risorse
    public ArrayList<tipoCaratteristica> listaCosti_scelta_2;
    public ArrayList<tipoCaratteristica> listaCosti_scelta_3;

    /**
     * Built as one line of "title value; " pairs, one pair per influence, or left "" when no
     * effect is produced.
     */
    public String descrizioneEffetti;
    /**
     * Base image name for the entry; the effect image is this name plus "_small". It stays null
     * for an unmatched `anno`.
     */
    public String url_immagine;
    /**
     * Needed for the settings read and for every resource lookup in the constructor.
     */
    Context context;

    /**
     * The defaults come first so that any field a case does not touch, or every field when `anno`
     * matches no case, holds a neutral value instead of null lists. The difficulty is read before
     * the switch because the cases use the two modifier inputs it sets.
     */
    public Trama(int anno, Context context) {
        this.context = context;
        this.fase = "";
        this.anno = anno;
        this.trimestre = 1;
        // Every default value is drawn with argument 0, the same call case 1271 uses when it
        // resets its third cost.
        this.valoreBenefici_scelta_1 = Generatore.getValore(0);
        this.valoreBenefici_scelta_2 = Generatore.getValore(0);
        this.valoreBenefici_scelta_3 = Generatore.getValore(0);
        this.numCarBenefici_scelta_1 = 0;
        this.numCarBenefici_scelta_2 = 0;
        this.numCarBenefici_scelta_3 = 0;
        // The lists are created empty here; the cases only add to them, so they are never null
        // after construction.
        this.listaBenefici_scelta_1 = new ArrayList<tipoCaratteristica>();
        this.listaBenefici_scelta_2 = new ArrayList<tipoCaratteristica>();
        this.listaBenefici_scelta_3 = new ArrayList<tipoCaratteristica>();

        this.valoreCosti_scelta_1 = Generatore.getValore(0);
        this.valoreCosti_scelta_2 = Generatore.getValore(0);
        this.valoreCosti_scelta_3 = Generatore.getValore(0);
        this.numCarCosti_scelta_1 = 0;
        this.numCarCosti_scelta_2 = 0;
        this.numCarCosti_scelta_3 = 0;
        this.listaCosti_scelta_1 = new ArrayList<tipoCaratteristica>();
        this.listaCosti_scelta_2 = new ArrayList<tipoCaratteristica>();
        this.listaCosti_scelta_3 = new ArrayList<tipoCaratteristica>();

        // Defaults to no effect, so only the cases that switch it on build an `Effetto`.
        this.produceEffetto = false;
        // Filled only by cases that produce an effect; it is passed to the `Effetto` and also read
        // to build `descrizioneEffetti`.
        ArrayList<InfluenzaCaratteristiche> influenze = new ArrayList<InfluenzaCaratteristiche>();
        // Always passed to the `Effetto` empty; the constructor never adds to it.
        ArrayList<InfluenzaPercentuali> listaRisultati = new ArrayList<InfluenzaPercentuali>();
        // Stays 0 for cases without an effect, where it is never used.
        int durata = 0;
        //LIVELLO DI DIFFICOLTA DA 0 (FACILE) A 2 (DIFFICILE)
        int livelloDifficolta = appSettings.getset_integer(context, "LivelloDifficolta", 1, false, 0);
        // Defaults of -2 and -3 cover difficulty 1 and any value other than 0 or 2. Level 2 moves
        // the medium input down to -3, and level 0 raises both to -1. For example, at level 0
        // every influence below passes -1 to `Generatore.getModificatoreTratto`.
        int numeroMedio = -2, numeroCattivo = -3;
        // At the hardest level both inputs equal -3, so the cases' split between medium and bad
        // influences no longer makes a difference.
        if(livelloDifficolta==2)
        {
            numeroMedio=-3;
            numeroCattivo=-3;
        }
        else if(livelloDifficolta==0)
        {
            // At the easiest level both inputs are -1, which likewise removes the medium/bad
            // distinction.
            numeroMedio=-1;
            numeroCattivo=-1;
        }

        // Only the sixteen listed values match a case, and there is no default branch: any other
        // `anno` keeps all the defaults above, with `tipo` null and no effect.
        switch (anno) {
            // Case 1: each choice gives one benefit in `servi`, and the three choices differ only
            // in which single cost they take (`cibo`, `esercito` or `oro`).
            case 480: {
                this.tipo = tipoTrama.capitolo1;
                this.fase = "1";
                this.url_immagine = "evento_accoglienza_semplice";

                // Each choice draws its own value, so the three choices can end up with different
                // amounts even though they all use argument 2.
                this.numCarBenefici_scelta_1 = 1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);
                this.numCarBenefici_scelta_2 = 1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.servi);
                this.numCarBenefici_scelta_3 = 1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.servi);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);
                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.esercito);
                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(tipoCaratteristica.oro);

                // Because this is true, the two influences below end up in both the summary text
                // and the `Effetto`.
                this.produceEffetto = true;

                // This is the shortest `durata` among the cases shown, shared only with case 521.
                durata = 80;
                // Both influences take the bad input, so at difficulty 1 each one passes -3 to
                // `Generatore.getModificatoreTratto`; the second argument is 0 in every influence
                // in this constructor.
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.servi));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.pietra));
                break;
            }
            // Case 2 sets only benefits, one each in `servi`, `popolo` or `nobilta`. Its costs
            // stay at the defaults and it produces no effect.
            case 501: {
                this.tipo = tipoTrama.capitolo2;
                this.fase = "2";
                this.url_immagine = "evento_infrastrutture_composto";

                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                break;
            }
            // Case 3: all three choices give `nobilta` and differ only by their cost. It is
            // followed by a bad-input effect on `nobilta` and `vassalli`.
            case 521: {
                this.tipo = tipoTrama.capitolo3;
                this.fase = "3";
                this.url_immagine = "evento_spionaggio_semplice";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(2);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-1);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.esercito);
                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-1);
                this.listaCosti_scelta_3.add(tipoCaratteristica.scienza);

                this.produceEffetto = true;

                // As in case 480, the `durata` is 80 and the effect has two bad-input influences.
                durata = 80;
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.nobilta));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.vassalli));
                break;
            }
            // Case 4: every choice gives `esercito` plus one other characteristic at argument 1,
            // and costs one characteristic at -2. This case produces no effect.
            case 541: {
                this.tipo = tipoTrama.capitolo4;
                this.fase = "4";
                this.url_immagine = "evento_fazioni_alleate_composto";

                // Two entries in each benefit list match the count of 2 set here.
                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(1);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.fazioni);
                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(1);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);
                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.barbari);

                this.numCarCosti_scelta_1 =1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.commercio);
                this.numCarCosti_scelta_2 =1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(tipoCaratteristica.chiesa);
                this.numCarCosti_scelta_3 =1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-2);
                this.listaCosti_scelta_3.add(tipoCaratteristica.vassalli);

                break;
            }
            // Case 5: the third choice combines the benefit lists and the cost lists of the first
            // two choices.
            case 570: {
                this.tipo = tipoTrama.capitolo5;
                this.fase = "5";
                this.url_immagine = "evento_invasione_composto";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.ferro);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.esercito);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.ferro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.popolo);
                // The third choice's cost covers both `oro` and `popolo`, the single costs of
                // choices one and two.
                this.numCarCosti_scelta_3 = 2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_3.add(tipoCaratteristica.popolo);

                this.produceEffetto = true;

                // A `durata` of 400 pairs with two bad-input influences on `ferro` and `esercito`,
                // the same characteristics the benefits name.
                durata = 400;
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.ferro));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.esercito));
                break;
            }
            // Case 6 sets benefits only, at argument 3 for every choice. Its costs stay at the
            // defaults and it has no effect.
            case 671: {
                this.tipo = tipoTrama.capitolo6;
                this.fase = "6";
                this.url_immagine = "evento_caratteristica_servi";
                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);
                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.chiesa);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);
                break;
            }
            // Case 7: the first two choices give the same three benefits but charge different cost
            // groups. The third choice puts a larger argument of 4 into `cibo` alone.
            case 701: {
                this.tipo = tipoTrama.capitolo7;
                this.fase = "7";
                this.url_immagine = "evento_rituali_semplice";
                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cultura);
                this.numCarBenefici_scelta_2=3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cultura);
                this.numCarBenefici_scelta_3=1;
                // Only this choice uses argument 4, the largest benefit argument in the
                // constructor.
                this.valoreBenefici_scelta_3 = Generatore.getValore(4);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);

                this.numCarCosti_scelta_1 = 3;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_1.add(tipoCaratteristica.pietra);
                this.listaCosti_scelta_1.add(tipoCaratteristica.ferro);
                this.numCarCosti_scelta_2 = 3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.nobilta);
                this.listaCosti_scelta_2.add(tipoCaratteristica.vassalli);
                this.listaCosti_scelta_2.add(tipoCaratteristica.fazioni);
                this.numCarCosti_scelta_3 = 2;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.ferro);
                this.listaCosti_scelta_3.add(tipoCaratteristica.pietra);

                this.produceEffetto = true;

                // The third-longest `durata` shown; the three influences below mix one medium
                // input with two bad ones.
                durata = 600;
                // This influence takes the medium input: at difficulty 1 it passes -2 for `cibo`,
                // while `scienza` and `cultura` pass -3.
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.cibo));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.scienza));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.cultura));
                break;
            }
            // Case 8: the first choice spreads argument 2 over two characteristics, while the
            // other two put argument 3 into one each. This case has no costs and no effect.
            case 851: {
                this.tipo = tipoTrama.capitolo8;
                this.fase = "8";
                this.url_immagine = "evento_ricerca_composto";
                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.scienza);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cultura);
                break;
            }
            // Case 9 has no costs but does produce an effect; its third choice draws argument 3
            // where the others draw 2.
            case 901: {
                this.tipo = tipoTrama.capitolo9;
                this.fase = "9";
                this.url_immagine = "evento_barbari_composto";
                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(2);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.infrastrutture);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cultura);
                this.numCarBenefici_scelta_2=3;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.servi);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.vassalli);
                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.barbari);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.commercio);

                this.produceEffetto = true;

                // The effect hits `infrastrutture` and `commercio` with the bad input, and
                // `barbari` with the medium one.
                durata = 200;
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.infrastrutture));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.commercio));
                // At difficulty 2 this medium input becomes -3, the same as the other two
                // influences.
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.barbari));
                break;
            }
            // Case 10 is benefit-only, one characteristic per choice, with no effect.
            case 951: {
                this.tipo = tipoTrama.capitolo10;
                this.fase = "10";
                this.url_immagine = "evento_nascita_semplice";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.commercio);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.barbari);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.esercito);
                break;
            }
            // Case 11 is the only case whose costs use two different arguments: -2 for choices one
            // and two, -3 for choice three.
            case 970: {
                this.tipo = tipoTrama.capitolo11;
                this.fase = "11";
                this.url_immagine = "evento_caratteristica_chiesa";
                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);
                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);
                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.nobilta);

                this.numCarCosti_scelta_1 = 2;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);
                this.numCarCosti_scelta_2 = 3;
                this.valoreCosti_scelta_2 = Generatore.getValore(-2);
                this.listaCosti_scelta_2.add(tipoCaratteristica.commercio);
                this.listaCosti_scelta_2.add(tipoCaratteristica.cultura);
                this.listaCosti_scelta_2.add(tipoCaratteristica.scienza);
                this.numCarCosti_scelta_3 = 1;
                // The third choice pays its cost in `chiesa` alone, with a larger argument than
                // the other two choices.
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.chiesa);

                this.produceEffetto = true;

                // The three bad-input influences below target `oro`, `popolo` and `chiesa`.
                durata = 360;
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.oro));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.popolo));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.chiesa));
                break;
            }
            // Case 12 is benefit-only; the third choice draws argument 1 for `chiesa`, below the
            // first choice's 3 for the same characteristic.
            case 1063: {
                this.tipo = tipoTrama.capitolo12;
                this.fase = "12";
                this.url_immagine = "evento_nascita_semplice";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.chiesa);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);
                this.numCarBenefici_scelta_3=1;
                // This is the smallest benefit argument used in this case.
                this.valoreBenefici_scelta_3 = Generatore.getValore(1);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.chiesa);
                break;
            }
            // Case 13: the third choice's benefit list joins the lists of choices one and two.
            // Each choice costs one of `vassalli`, `nobilta` or `chiesa`.
            case 1101: {
                this.tipo = tipoTrama.capitolo13;
                this.fase = "13";
                this.url_immagine = "evento_mecenatismo_semplice";
                this.numCarBenefici_scelta_1=2;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.commercio);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.cibo);
                this.numCarBenefici_scelta_2=2;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.cultura);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.infrastrutture);
                this.numCarBenefici_scelta_3=2;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.scienza);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.commercio);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cibo);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.cultura);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.infrastrutture);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-3);
                this.listaCosti_scelta_1.add(tipoCaratteristica.vassalli);
                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-3);
                this.listaCosti_scelta_2.add(tipoCaratteristica.nobilta);
                this.numCarCosti_scelta_3 = 1;
                this.valoreCosti_scelta_3 = Generatore.getValore(-3);
                this.listaCosti_scelta_3.add(tipoCaratteristica.chiesa);

                this.produceEffetto = true;

                // It shares the longest `durata` shown (680) with case 1300 and carries six
                // influences, one for each characteristic in the third choice's benefit list.
                durata = 680;
                // The influences alternate between the medium input (`cibo`, `oro`,
                // `infrastrutture`) and the bad input (`scienza`, `cultura`, `commercio`).
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.cibo));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.oro));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.scienza));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.cultura));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.infrastrutture));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.commercio));
                break;
            }
            // Case 14 sets costs for the first two choices only and produces no effect.
            case 1271: {
                this.tipo = tipoTrama.capitolo14;
                this.fase = "14";
                this.url_immagine = "evento_nascita_semplice";
                this.numCarBenefici_scelta_1=3;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.popolo);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.nobilta);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.servi);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(2);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.vassalli);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.chiesa);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.infrastrutture);

                this.numCarCosti_scelta_1 = 1;
                this.valoreCosti_scelta_1 = Generatore.getValore(-2);
                this.listaCosti_scelta_1.add(tipoCaratteristica.cibo);
                this.listaCosti_scelta_1.add(tipoCaratteristica.oro);
                this.numCarCosti_scelta_2 = 1;
                this.valoreCosti_scelta_2 = Generatore.getValore(-1);
                this.listaCosti_scelta_2.add(tipoCaratteristica.cibo);
                this.listaCosti_scelta_2.add(tipoCaratteristica.oro);
                // These two lines put the third choice back to the same neutral state the defaults
                // gave it: count 0, a fresh value with argument 0, and an empty list.
                this.numCarCosti_scelta_3 = 0;
                this.valoreCosti_scelta_3 = Generatore.getValore(0);

                break;
            }
            // Case 15 is benefit-only on the choice side, but it still produces an effect with six
            // influences.
            case 1300: {
                this.tipo = tipoTrama.capitolo15;
                this.fase = "15";
                this.url_immagine = "evento_invasione_composto";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.barbari);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.fazioni);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.chiesa);

                this.produceEffetto = true;

                // At difficulty 1, `pietra`, `ferro` and `esercito` pass -2, and `vassalli`,
                // `fazioni` and `barbari` pass -3. At difficulty 0 all six pass -1.
                durata = 680;
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.pietra));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.ferro));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroMedio), 0, tipoCaratteristica.esercito));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.vassalli));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.fazioni));
                influenze.add(new InfluenzaCaratteristiche(Generatore.getModificatoreTratto(numeroCattivo), 0, tipoCaratteristica.barbari));
                break;
            }
            // Case 16 is the last case: a benefit-only entry at argument 3 with no effect.
            case 1470: {
                this.tipo = tipoTrama.capitolo16;
                this.fase = "16";
                this.url_immagine = "evento_azioni_sovrano";
                this.numCarBenefici_scelta_1=1;
                this.valoreBenefici_scelta_1 = Generatore.getValore(3);
                this.listaBenefici_scelta_1.add(tipoCaratteristica.vassalli);
                this.numCarBenefici_scelta_2=1;
                this.valoreBenefici_scelta_2 = Generatore.getValore(3);
                this.listaBenefici_scelta_2.add(tipoCaratteristica.nobilta);
                this.numCarBenefici_scelta_3=1;
                this.valoreBenefici_scelta_3 = Generatore.getValore(3);
                this.listaBenefici_scelta_3.add(tipoCaratteristica.oro);
                break;
            }
        }

        // It is reset to "" before the check, so an entry without an effect shows an empty summary
        // rather than null.
        this.descrizioneEffetti = "";
        // Only cases that set `produceEffetto` reach this block, and those cases are the only ones
        // that added influences.
        if (this.produceEffetto) {
            // One "title value; " pair is appended per influence, in the order the case added
            // them, and a trailing "; " stays after the last pair.
            for (InfluenzaCaratteristiche i : influenze) {
                // A negative modifier already carries its own minus from `String.valueOf`, so only
                // a positive one needs an explicit sign.
                String segno = "";
                // Zero is not greater than 0, so it is written as "0" with no sign. A modifier of
                // 2 becomes "+2", and -3 stays "-3".
                if (i.modificatore > 0) segno = "+";
                // The title is looked up under the key "caratteristica_" followed by the
                // characteristic and "_titolo". For example, `servi` with modifier -3 appends
                // "<title for caratteristica_servi_titolo> -3; ".
                this.descrizioneEffetti += Utility.getValoreDaChiaveRisorsaFile("caratteristica_" + i.tipoCar + "_titolo", context) + " " + segno + String.valueOf(i.modificatore) + "; ";
            }

            // For case 480 this gives "evento_accoglienza_semplice_small"; case 1300 reuses the
            // image of case 570, so both get the same effect image.
            String immagineEffetto = this.url_immagine + "_small";
            // The `Effetto` takes the enum name of `tipo` (e.g. "capitolo1"), a title and a
            // description from the keys built with `fase` (e.g.
            // "trama_semplice_scena_1_evento_titolo"), the small image, `durata`, the influences,
            // the empty result list and `tipoEffetto.aturni`.
            effetto = new Effetto(String.valueOf(tipo), Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + this.fase + "_evento_titolo", context),
                    Utility.getValoreDaChiaveRisorsaFile("trama_semplice_scena_" + this.fase + "_effetto_descrizione", context),
                    immagineEffetto, durata, influenze, listaRisultati, tipoEffetto.aturni);
        }
    }
}
