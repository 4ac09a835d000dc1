/*
 * Carries one faction's military presence: percentage, total and faction id.
 */
package com.talbeto.medievaldynasty.model.droid;

public class PresenzaMilitare {
    public int percentuale ;
    public int totale ;
    public int id_fazione ;
}
