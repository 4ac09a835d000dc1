/*
 * Stores single values in one private SharedPreferences file named by Parametri.APPSETTINGS().
 * Each typed method either reads a key or writes it and returns the written value.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.SharedPreferences;

public class appSettings
{
    public static final boolean AccettazionePrivacy_Default = false;
    public static final String Lista_PotenziamentiDefault = "";

    private static SharedPreferences impostazioni(Context context)
    {
        return context.getSharedPreferences(Parametri.APPSETTINGS(), Context.MODE_PRIVATE);
    }

    // Legge il valore (o il default); se scrivi e' true salva il valore e lo restituisce
    public static int getset_integer(Context context, String chiave, int valoreDefault, boolean scrivi, int valore)
    {
        if (!scrivi) return impostazioni(context).getInt(chiave, valoreDefault);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after the write sees the new value.
        impostazioni(context).edit().putInt(chiave, valore).apply();
        return valore;
    }

    public static boolean getset_boolean(Context context, String chiave, boolean valoreDefault, boolean scrivi, boolean valore)
    {
        // A read ignores valore, and a write ignores valoreDefault.
        if (!scrivi) return impostazioni(context).getBoolean(chiave, valoreDefault);
        impostazioni(context).edit().putBoolean(chiave, valore).apply();
        return valore;
    }

    public static String getset_stringa(Context context, String chiave, String valoreDefault, boolean scrivi, String valore)
    {
        if (!scrivi) return impostazioni(context).getString(chiave, valoreDefault);
        impostazioni(context).edit().putString(chiave, valore).apply();
        return valore;
    }
}
