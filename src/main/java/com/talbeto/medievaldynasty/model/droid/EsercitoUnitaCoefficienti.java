/*
 * Builds three lookup tables of small integer coefficients for one military unit type: against
 * targets (keys 1–5), per climate (keys 1–3) and per terrain (keys 1–3). The constructor fills all
 * three from the unit type. A type with no case leaves every map empty. EsercitoUnita reads the
 * maps to print its report, showing each value as arrows, from three up triangles for 3 to three
 * down triangles for -3, with 0 shown as "(-)".
 */
package com.talbeto.medievaldynasty.model.droid;

import java.util.HashMap;
import java.util.Map;

public class EsercitoUnitaCoefficienti {

    /**
     * Keys 1 to 5 are labelled in the report with the resource key
     * mng_loc_esercito_unita_<key>_titolo.
     */
    public Map<Integer, Integer> coeffControBersaglio = new HashMap<Integer, Integer>();
    /**
     * Keys 1 to 3 are labelled with mng_esercito_terreno_<key>_titolo. The report shows terrain
     * only for unit codes below 20.
     */
    public Map<Integer, Integer> coeffTipoTerreno = new HashMap<Integer, Integer>();
    /**
     * Keys 1 to 3 are labelled with mng_esercito_clima_<key>_titolo.
     */
    public Map<Integer, Integer> coeffClima = new HashMap<Integer, Integer>();

    /**
     * Each case writes every key, including zeros, so the report lists every target, terrain and
     * climate even when the effect is neutral. Values stay between -3 and 3, inside the range the
     * arrow rendering draws.
     */
    public EsercitoUnitaCoefficienti(tipoUnitaMilitare tipoUnita){

        switch (tipoUnita){
            // Heavy units score 3 against targets 2 and 4, 3 in climate 2 and terrain 1, and -3 in
            // climate 3 and terrain 3.
            case unita_pesante:
                this.coeffControBersaglio.put(1,0);
                this.coeffControBersaglio.put(2,3);
                this.coeffControBersaglio.put(3,0);
                this.coeffControBersaglio.put(4,3);
                this.coeffControBersaglio.put(5,0);
                this.coeffClima.put(1,0);
                this.coeffClima.put(2,3);
                this.coeffClima.put(3,-3);
                this.coeffTipoTerreno.put(1,3);
                this.coeffTipoTerreno.put(2,0);
                this.coeffTipoTerreno.put(3,-3);
                break;
            case unita_distanza:
                this.coeffControBersaglio.put(1,2);
                this.coeffControBersaglio.put(2,1);
                this.coeffControBersaglio.put(3,0);
                this.coeffControBersaglio.put(4,0);
                this.coeffControBersaglio.put(5,0);
                this.coeffClima.put(1,0);
                this.coeffClima.put(2,-3);
                this.coeffClima.put(3,2);
                this.coeffTipoTerreno.put(1,0);
                this.coeffTipoTerreno.put(2,-3);
                this.coeffTipoTerreno.put(3,3);
                break;
            // Light units have a single strong target (4) and only mild climate effects of ±1.
            // Their terrain entries are all 0.
            case unita_leggera:
                this.coeffControBersaglio.put(1,0);
                this.coeffControBersaglio.put(2,0);
                this.coeffControBersaglio.put(3,0);
                this.coeffControBersaglio.put(4,3);
                this.coeffControBersaglio.put(5,0);
                this.coeffClima.put(1,0);
                this.coeffClima.put(2,1);
                this.coeffClima.put(3,-1);
                this.coeffTipoTerreno.put(1,0);
                this.coeffTipoTerreno.put(2,0);
                this.coeffTipoTerreno.put(3,0);
                break;
            case unita_veloce:
                this.coeffControBersaglio.put(1,0);
                this.coeffControBersaglio.put(2,0);
                this.coeffControBersaglio.put(3,3);
                this.coeffControBersaglio.put(4,0);
                this.coeffControBersaglio.put(5,0);
                this.coeffClima.put(1,3);
                this.coeffClima.put(2,-2);
                this.coeffClima.put(3,0);
                this.coeffTipoTerreno.put(1,3);
                this.coeffTipoTerreno.put(2,-3);
                this.coeffTipoTerreno.put(3,0);
                break;
            // Artillery shares the ranged units' climate and terrain values but has different
            // target values: 2 against target 1 and 1 against target 3.
            case unita_artiglieria:
                this.coeffControBersaglio.put(1,2);
                this.coeffControBersaglio.put(2,0);
                this.coeffControBersaglio.put(3,1);
                this.coeffControBersaglio.put(4,0);
                this.coeffControBersaglio.put(5,0);
                this.coeffClima.put(1,0);
                this.coeffClima.put(2,-3);
                this.coeffClima.put(3,3);
                this.coeffTipoTerreno.put(1,0);
                this.coeffTipoTerreno.put(2,-3);
                this.coeffTipoTerreno.put(3,3);
                break;
        }

    }

}
