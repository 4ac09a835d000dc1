package com.talbeto.medievaldynasty;

import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard entry as the server returns it (the fields of the record Classifica posts);
 * posizione is set by PageClassifica from the server's order.
 */
public class utenteScore {

    @SerializedName("userId")
    public String id = "";

    @SerializedName("nickname")
    public String nickname = "";

    @SerializedName("score")
    public int score = 0;

    public int posizione = 0;
}
