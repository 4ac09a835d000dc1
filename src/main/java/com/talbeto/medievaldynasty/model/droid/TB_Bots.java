/*
 * Gson-mapped record in which each @SerializedName gives the JSON key for the field below it. All
 * fields, the counts and the sync date included, are Strings, so callers parse them.
 */
package com.talbeto.medievaldynasty.model.droid;

import com.google.gson.annotations.SerializedName;

public class TB_Bots {


    @SerializedName("id")
    public String id;

    @SerializedName("potenziamenti")
    public String potenziamenti;

    @SerializedName("password")
    public String password;

    @SerializedName("app")
    public String app;

    @SerializedName("xp_attuale")
    public String xp_attuale;

    @SerializedName("xp_utilizzata")
    public String xp_utilizzata;

    @SerializedName("xp_comprata")
    public String xp_comprata;

    @SerializedName("data_sincronizzazione")
    public String data_sincronizzazione;
}
