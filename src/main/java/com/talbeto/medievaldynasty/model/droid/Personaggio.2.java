package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Character data (image number, sex flag, age) plus helpers that turn it into titles and drawable
 * names. A sex flag of 1 means male; any other value takes the female branch.
 */
public class Personaggio {

    public int numImg;
    public int isMaschio;
    public int età;


    public String getTitolo(tipoPersonaggio tipo)
    {
        String Titolo = "";
        // Every call overwrites the field numImg, whatever the type, even when the title ends up
        // empty.
        numImg = Utility.getNumero(1, 30);

        switch (tipo) {
            case vassallo:
                Titolo = context.getString(R.string.personaggio_vassallo);
                break;

            case re:
                Titolo = context.getString(isMaschio==1?R.string.personaggio_re:R.string.personaggio_regina);
                break;


            case esercito:
                Titolo = Utility.getNumero(0, 10) < 5 ?  context.getString(R.string.personaggio_capitano) :  context.getString(R.string.personaggio_generale);
                break;
            case nobile:
                int numImg = Utility.getNumero(0, 12);
                // Buckets: below 3 is duke, 3 to 5 lord, 6 to 8 count, anything else baron.
                if (numImg<3) {
                    Titolo = isMaschio ==1? context.getString(R.string.personaggio_duca):context.getString(R.string.personaggio_duchessa);
                } else if (numImg>=3 && numImg<6) {
                    Titolo = isMaschio ==1? context.getString(R.string.personaggio_lord):context.getString(R.string.personaggio_lady);
                } else if (numImg>=6 && numImg<9) {
                    Titolo = isMaschio ==1? context.getString(R.string.personaggio_conte):context.getString(R.string.personaggio_contessa);
                } else  {
                    Titolo = isMaschio ==1? context.getString(R.string.personaggio_barone):context.getString(R.string.personaggio_baronessa);
                }
                break;
            case chiesa:
                int numimg = Utility.getNumero(0,10);
                if (isMaschio==1) {
                    Titolo = numimg<5 ? context.getString(R.string.personaggio_vescovo): context.getString(R.string.personaggio_abate);
                } else {
                    Titolo = numimg<5 ? context.getString(R.string.personaggio_suora): context.getString(R.string.personaggio_badessa);
                }
                break;
            case cavaliere:
                Titolo = context.getString(R.string.personaggio_cavaliere);
                break;
            // Merchants and spies get an empty title, as do types with no case here (popolano,
            // barbaro).
            case mercante:
                break;
            case spia:

                break;
        }

        return Titolo;
    }




    /**
     * Returns a random name from the list for this type and sex, or "" for types with no case here
     * (such as vassallo and re).
     */
    public String getImmagine(tipoPersonaggio tipo) {
        String imm = "";
        ArrayList<String> arrayImm = new ArrayList<>();

        switch (tipo) {
            case cavaliere:
                if (isMaschio==1) {
                    arrayImm.add("male_04");
                    arrayImm.add("male_05");
                    arrayImm.add("male_02");

                    arrayImm.add("knight_male_01");
                    arrayImm.add("knight_male_02");
                } else {
                    arrayImm.add("female_09");
                    arrayImm.add("female_12");

                    for (int i = 1; i < 11; i++) {
                        // Locale.US keeps the digits ASCII; %02d pads to two digits (7 gives "07")
                        // but does not cut longer numbers, so i = 100 gives "100".
                        arrayImm.add("knight_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
                break;
            case nobile:
                if (isMaschio==1) {
                    arrayImm.add("male_01");
                    arrayImm.add("male_03");
                    arrayImm.add("male_07");
                    arrayImm.add("male_13");
                    arrayImm.add("male_16");
                    arrayImm.add("male_17");

                    // Loop bounds are exclusive, so this adds noble_male_01 to noble_male_89.
                    for (int i = 1; i < 90; i++) {
                        arrayImm.add("noble_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {
                    arrayImm.add("female_01");
                    arrayImm.add("female_03");
                    arrayImm.add("female_04");
                    arrayImm.add("female_08");
                    arrayImm.add("female_10");
                    arrayImm.add("female_11");

                    for (int i = 1; i < 21; i++) {
                        arrayImm.add("noble_female_" + String.format(Locale.US, "%02d", i));
                    }

                }
                break;
            case spia:
                if (isMaschio==1) {
                    arrayImm.add("male_06");
                    arrayImm.add("male_09");
                    arrayImm.add("male_18");

                    for (int i = 1; i < 91; i++) {
                        arrayImm.add("spy_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {
                    arrayImm.add("female_06");
                    arrayImm.add("female_10");

                    for (int i = 1; i < 31; i++) {
                        arrayImm.add("spy_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
                break;
            case mercante:
                if (isMaschio==1) {
                    arrayImm.add("male_01");
                    arrayImm.add("male_03");
                    arrayImm.add("male_06");
                    arrayImm.add("male_12");
                    arrayImm.add("male_13");
                    arrayImm.add("male_14");
                    arrayImm.add("male_15");
                    arrayImm.add("male_17");
                    arrayImm.add("male_18");

                    for (int i = 1; i < 121; i++) {
                        arrayImm.add("merchant_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {
                    arrayImm.add("female_02");
                    arrayImm.add("female_03");
                    arrayImm.add("female_04");
                    arrayImm.add("female_08");
                    arrayImm.add("female_10");


                    for (int i = 1; i < 31; i++) {
                        arrayImm.add("merchant_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
                break;
            case popolano:
                if (isMaschio==1) {
                    arrayImm.add("male_01");
                    arrayImm.add("male_03");
                    arrayImm.add("male_05");
                    arrayImm.add("male_14");
                    arrayImm.add("male_15");

                    for (int i = 1; i < 121; i++) {
                        arrayImm.add("villager_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {
                    arrayImm.add("female_01");
                    arrayImm.add("female_02");
                    arrayImm.add("female_03");
                    arrayImm.add("female_10");


                    for (int i = 1; i < 31; i++) {
                        arrayImm.add("villager_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
                break;
            case esercito:
                if (isMaschio==1) {
                    arrayImm.add("male_02");
                    arrayImm.add("male_04");
                    arrayImm.add("male_05");
                    arrayImm.add("male_07");
                    arrayImm.add("male_10");
                    arrayImm.add("male_16");

                    for (int i = 1; i < 66; i++) {
                        arrayImm.add("soldier_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {
                    arrayImm.add("female_05");
                    arrayImm.add("female_09");
                    arrayImm.add("female_11");
                    arrayImm.add("female_12");


                    for (int i = 1; i < 21; i++) {
                        arrayImm.add("soldier_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
                break;
            case barbaro:
                if (isMaschio==1) {
                    arrayImm.add("male_08");
                    arrayImm.add("male_11");
                } else {
                    arrayImm.add("female_02");
                    arrayImm.add("female_07");
                    arrayImm.add("female_05");
                }
                break;
            case chiesa:
                if (isMaschio==1) {
                    arrayImm.add("male_15");
                    arrayImm.add("male_06");
                    arrayImm.add("male_18");
                } else {
                    arrayImm.add("female_04");
                    arrayImm.add("female_10");
                }
                break;
        }

        // imm is still "" here, so the result is just the chosen list entry.
        if (arrayImm.size()>0) {
            return imm + arrayImm.get(Utility.getNumero(0, arrayImm.size()));
        } else {
            return imm ;
        }
    }

    /**
     * Static, so no Context is needed. Any tipo that matches none of the four Parametri codes
     * returns an empty list.
     */
    public static ArrayList<String> getPossibiliImmaginiFunzionario(int tipo, int maschio) {
            ArrayList<String> arrayImm = new ArrayList<>();

            if (tipo == Parametri.TIPO_PERS_SINDACO()) {
                if (maschio == 1) {

                    for (int i = 1; i < 121; i++) {
                        arrayImm.add("merchant_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {

                    for (int i = 1; i < 31; i++) {
                        arrayImm.add("merchant_female_" + String.format(Locale.US, "%02d", i));
                    }
                }

            } else if (tipo == Parametri.TIPO_PERS_GENERALE()) {
                if (maschio == 1) {
                    arrayImm.add("male_04");
                    arrayImm.add("male_05");
                    arrayImm.add("male_02");
                    arrayImm.add("male_07");
                    arrayImm.add("male_08");

                    arrayImm.add("male_10");
                    arrayImm.add("male_11");

                    arrayImm.add("male_16");

                    // Only the listed soldier_male numbers are used for generals, not the full
                    // soldier range.
                    arrayImm.add("soldier_male_02");
                    arrayImm.add("soldier_male_04");
                    arrayImm.add("soldier_male_06");
                    arrayImm.add("soldier_male_08");
                    arrayImm.add("soldier_male_10");
                    arrayImm.add("soldier_male_11");
                    arrayImm.add("soldier_male_13");
                    arrayImm.add("soldier_male_15");
                    arrayImm.add("soldier_male_17");
                    arrayImm.add("soldier_male_19");
                    arrayImm.add("soldier_male_22");
                    arrayImm.add("soldier_male_23");
                    arrayImm.add("soldier_male_26");
                    arrayImm.add("soldier_male_28");
                    arrayImm.add("soldier_male_30");
                    arrayImm.add("soldier_male_32");
                    arrayImm.add("soldier_male_34");
                    arrayImm.add("soldier_male_36");
                    arrayImm.add("soldier_male_38");
                    arrayImm.add("soldier_male_40");
                    arrayImm.add("soldier_male_42");
                    arrayImm.add("soldier_male_44");
                    arrayImm.add("soldier_male_46");
                    arrayImm.add("soldier_male_48");
                    arrayImm.add("soldier_male_50");
                    arrayImm.add("soldier_male_52");
                    arrayImm.add("soldier_male_54");
                    arrayImm.add("soldier_male_56");
                    arrayImm.add("soldier_male_58");
                    arrayImm.add("soldier_male_60");

                    arrayImm.add("knight_male_01");
                    arrayImm.add("knight_male_02");
                } else {
                    arrayImm.add("female_09");
                    arrayImm.add("female_12");
                    arrayImm.add("female_11");

                    for (int i = 1; i < 11; i++) {
                        arrayImm.add("knight_female_" + String.format(Locale.US, "%02d", i));
                    }

                    for (int i = 1; i < 21; i++) {
                        arrayImm.add("soldier_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
            } else if (tipo == Parametri.TIPO_PERS_SPIA()) {
                if (maschio == 1) {

                    // Adds spy_male_01 to spy_male_89.
                    for (int i = 1; i < 90; i++) {
                        arrayImm.add("spy_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {

                    for (int i = 1; i < 31; i++) {
                        arrayImm.add("spy_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
            } else if (tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
                if (maschio == 1) {

                    for (int i = 1; i < 90; i++) {
                        arrayImm.add("noble_male_" + String.format(Locale.US, "%02d", i));
                    }
                } else {

                    for (int i = 1; i < 21; i++) {
                        arrayImm.add("noble_female_" + String.format(Locale.US, "%02d", i));
                    }
                }
            }

        return arrayImm;
    }
    /**
     * The age threshold chooses the child or adult set and the sex flag the folder; the count of
     * images for that set comes from Parametri.
     */
    public String getImmagine(tipoParente tipoParente) {
        String imm;
        int numimm;
        ArrayList<String> arrayImm = new ArrayList<>();

        if (età< Parametri.IMG_PARENTI_ETA_BAMBINI()) {
            if (isMaschio==1) {
                numimm= Parametri.NUM_IMG_PARENTI_BAMBINI_MASCHI();
                imm = "par_child_male_";
            } else {
                numimm = Parametri.NUM_IMG_PARENTI_BAMBINI_FEMMINE();
                imm = "par_child_female_";
            }
        } else {
            if (isMaschio==1) {
                numimm= Parametri.NUM_IMG_PARENTI_MASCHI();
                imm = "par_male_";
            } else {
                numimm= Parametri.NUM_IMG_PARENTI_FEMMINE();
                imm = "par_female_";
            }
        }

        // numimm now holds the drawn image number, not the count; the result looks like
        // "par_male_12".
        numimm = Utility.getNumero(1,numimm);

        imm +=  String.format(Locale.US, "%02d", (numimm));
        return imm;

    }

    public int getNumImmagineDaUrlImmagine(String immagine)
    {
        int num = 0;

        // Digits from every part of the name are joined, e.g. "par_male_07_re" gives 7 and
        // "knight_male_01" gives 1. A name with no digits gives "", and a null name or a run too
        // long for int makes parse throw; all of these return 0.
        try {
           // keeps only the digits of the image name
           num = Integer.parseInt(immagine.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
        }

        return num;
    }

    /**
     * Image 0 stands for the dynasty's heraldry instead of a relative's portrait, and it is also
     * what getNumImmagineDaUrlImmagine returns when no number can be read.
     */
    public String getImmagineParente(int NumImmagine, int maschio, int età, boolean retro) {
        String imm;
        if (NumImmagine==0) {
            // Name built from the number stored under the "Dinastia_Araldica" setting.
            imm = "araldica_"+ String.valueOf(appSettings.getset_integer(context, "Dinastia_Araldica", 0, false, 0));
        } else {
            imm = "par_";
            // Uses the same child-age threshold as getImmagine, so a number read back from a
            // stored name maps to the same set.
            if (età < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                imm+= "child_" ;
            }
            if (maschio==1) {
                imm += "male_";
            } else {
                imm += "female_";
            }
            // Example: image 5, female, age under the child threshold, retro true gives
            // "par_child_female_05_re".
            imm += String.format(Locale.US, "%02d", NumImmagine);

            if (retro) {
                imm+="_re";
            }
        }
        return imm;
    }

    /**
     * Package-private and never assigned in this class, so it must be set before calling getTitolo
     * or getImmagineParente with image 0; otherwise context.getString or the settings lookup gets
     * a null Context.
     */
    Context context;


}
