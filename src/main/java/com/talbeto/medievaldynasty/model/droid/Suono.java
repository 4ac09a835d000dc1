/*
 * Picks one sound name at random for a given sound type. The constructor fills a local list with
 * the names that one switch maps to that type. It then draws a uniform index through
 * Utility.getNumero and stores the chosen name in url_suono; the list is thrown away afterwards. A
 * name may sit under several types, and a type with no case leaves url_suono as the empty string.
 * Each new instance draws again, so two objects built for the same type can hold different names.
 */
package com.talbeto.medievaldynasty.model.droid;

import java.util.ArrayList;

public class Suono {
    /**
     * Holds one of the name strings listed below, not a full address; it is set once in the
     * constructor and is public so callers read it directly.
     */
    public String url_suono;
    /**
     * The type the object was built for, kept after construction and visible only inside the
     * package.
     */
    tipoSuono ts;

    /**
     * All the work happens here: the choice is made once, so a different sound needs a new
     * instance.
     */
    public Suono(tipoSuono _ts)
    {
        ts = _ts;
        ArrayList<String> risultati = new ArrayList<>();
        // Switching on a null type throws NullPointerException, as with any enum switch; each case
        // only appends its own names and breaks, so lists never mix between types.
        switch (ts)
        {
            // Ten names, so getNumero(0, 10) below returns 0 to 9 and each name has a one-in-ten
            // chance.
            case generica_lunga :
                risultati.add("st_black_bear_inn");
                risultati.add("st_dance_of_the_fairies");
                risultati.add("st_maid_of_earsia");
                risultati.add("st_mountain_high");
                risultati.add("st_the_red_tail_inn");
                risultati.add("st_thecobbles");
                risultati.add("st_thevillage");
                risultati.add("st_a_bards_tale");
                risultati.add("st_a_whispering_forest");
                risultati.add("st_medieval_middle");

                break;
            case generica_corta:
                risultati.add("st_corta_medieval_newbuilding");
                risultati.add("st_corta_medieval_quest_accepted");
                risultati.add("st_corta_medieval_quest_completed_2");
                risultati.add("st_corta_dance_of_the_fairies");
                risultati.add("st_corta_maid_of_earsia");
                risultati.add("st_corta_mountain_high");
                risultati.add("st_corta_the_red_tail_inn");
                risultati.add("st_corta_thecobbles");
                risultati.add("st_corta_thevillage");
                risultati.add("st_corta_medieval_middle");
                break;
            // A case may reuse a name found in another case's list, as st_corta_majestic_trailer
            // does here and under two other types.
            case battaglia_lunga :
                risultati.add("st_light_of_the_battle");
                risultati.add("st_medieval_epic_battle");
                risultati.add("st_majestic_trailer");
                break;
            case battaglia_corta :
                risultati.add("st_corta_battle");
                risultati.add("st_corta_medieval_epic_battle");
                risultati.add("st_corta_majestic_trailer");
                break;
            case decisioni_lunga:
                risultati.add("st_beautiful_land");
                risultati.add("st_the_wiser_of_the_battle");
                risultati.add("st_war_torn");
                break;
            case decisioni_corta:
                risultati.add("st_corta_war_torn");
                risultati.add("st_corta_majestic_trailer");
                risultati.add("st_corta_kings_summit_1");
                break;
            case misteriosa_lunga:
                risultati.add("st_a_sleeping_gaze");
                risultati.add("st_elemental");
                break;
            case misteriosa_corta:
                risultati.add("st_corta_monastry_chants");
                risultati.add("st_corta_majestic_trailer");
                risultati.add("st_corta_kings_summit_1");
                break;
            case malinconica_corta:
                risultati.add("st_corta_lute_around_the_campfire");
                risultati.add("st_corta_gypsyking");
                risultati.add("st_corta_fiddlers_sorrow");
                risultati.add("st_corta_farmer_at_work");
                risultati.add("st_a_vacant_tale");
                break;
            case malinconica_lunga:
                risultati.add("st_the_busker");
                risultati.add("st_solice");
                risultati.add("st_lute_around_the_campfire");
                risultati.add("st_gypsyking");
                risultati.add("st_fiddlers_sorrow");
                risultati.add("st_farmer_at_work");
                break;
            case famigliareale_lunga:
                risultati.add("st_a_whispering_forest");
                break;
            case famigliareale_corta:
                risultati.add("st_corta_a_whispering_forest");
                break;
            case festa_banchetto_lunga:
                risultati.add("st_a_jesters_court");
                risultati.add("st_market_buskers");
                risultati.add("st_the_kings_court");
                risultati.add("st_the_royal_garden");
                risultati.add("st_the_wizards_inn");
                risultati.add("st_medieval_ballad");
                risultati.add("st_medieval_festival");
                break;
            case festa_banchetto_corta:
                risultati.add("st_corta_a_jesters_court");
                risultati.add("st_corta_market_buskers");
                risultati.add("st_corta_the_kings_court");
                risultati.add("st_corta_the_royal_garden");
                risultati.add("st_corta_the_wizards_inn");
                risultati.add("st_corta_medieval_ballad");
                risultati.add("st_corta_medieval_festival");

                break;
            case chiesa_cerimonia_lunga:
                risultati.add("st_monastry_chants");
                break;
            case chiesa_cerimonia_corta:
                risultati.add("st_corta_monastry_chants");
                risultati.add("st_corta_bell_church_ringing");
                break;
            case udienza_lunga:
                risultati.add("st_a_jesters_court");
                risultati.add("st_seaview");
                risultati.add("st_the_moonlight_inn");
                break;
            case udienza_corta:
                risultati.add("st_corta_maid_of_earsia");
                break;
            case giustizia_lunga:
                risultati.add("st_deadvillage");
                break;
            case giustizia_corta:
                risultati.add("st_corta_deadvillage");
                break;
            case annuncio_corta:
                risultati.add("st_corta_bell_church_ringing");
                risultati.add("st_corta_medieval_middle");
                break;
            case negativa_corta :
                risultati.add("st_corta_medieval_game_over");
                risultati.add("st_corta_medieval_game_over_2");
                risultati.add("st_corta_medieval_quest_accepted");
                break;
            case positiva_corta :
                risultati.add("st_corta_medieval_quest_completed");
                risultati.add("st_corta_medieval_quest_completed_2");
                break;
            // Several event types map to a single name; getNumero(0, 1) still runs and returns 0,
            // so the result is fixed.
            case morteSovrano:
                risultati.add("st_corta_bell_church_ringing");
                break;
            case nuovoSovrano:
                risultati.add("st_corta_bell_church_ringing");
                break;
            case caratteristicaAlta:
                risultati.add("st_corta_medieval_quest_completed");
                break;
            case caratteristicaBassa:
                risultati.add("st_corta_medieval_quest_accepted");
                break;
            case caratteristicaZero:
                risultati.add("st_corta_medieval_game_over");
                break;
            case pannelloDinastia:
                risultati.add("st_march_to_war");
                risultati.add("st_the_wizards_inn");
                break;
            // Only one name, so every instance for this type gets the same result.
            case tutorial:
                risultati.add("st_a_jesters_court");

                break;
            case epica_corta:
                risultati.add("st_corta_carvinewar");
                risultati.add("st_corta_kings_summit_2");
                risultati.add("st_corta_epic_medieval_trailer_stinger");
                break;
            case epica_lunga:
                risultati.add("st_carvinewar");
                risultati.add("st_kings_summit");
                risultati.add("st_epic_medieval_trailer");
                break;

        }
        // Guard for a type with no case: getNumero(0, 0) would return 0 and get(0) on the empty
        // list would throw, so the empty string is stored instead.
        if (risultati.size() > 0) {
            // getNumero returns min + nextInt(max - min), a value from 0 to size minus one, so the
            // index is always valid; with three names, as for battaglia_lunga, it is 0, 1 or 2.
            int url_da_scegliere = Utility.getNumero(0, risultati.size());
            this.url_suono = risultati.get(url_da_scegliere);
        }
        else
            this.url_suono = "";
    }
}
