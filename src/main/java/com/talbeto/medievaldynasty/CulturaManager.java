/*
 * Keeps a per-app language choice in settings under "forceLanguageRuntime" and applies it by
 * building a context whose configuration carries that locale. Callers choose by code or by native
 * display name. Either path stores the code, then updateResources returns a new context on API 17+
 * or updates the existing resources in place on older versions. An empty stored code leaves the
 * context unchanged, so the device language applies. The map of supported codes to native names
 * also turns the current code into a readable name.
 */
package com.talbeto.medievaldynasty;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CulturaManager
{
    /**
     * Keys are language codes and values are each language's name written in that language. The
     * static block below fills the map once.
     */
    public static final Map<String, String> languagesMap = new HashMap<>();

    static {
        Locale locale = new Locale("en");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("ar");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("de");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("es");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("fr");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("it");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("ja");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("ko");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("pl");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("pt");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("ru");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("tr");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
        locale = new Locale("zh");
        languagesMap.put(locale.getLanguage(), locale.getDisplayLanguage(locale));
    }

    /**
     * Reads the stored code and reapplies it. Because setNewLanguageByCode writes the code back,
     * each call rewrites the same value.
     */
    public static Context retrieveStoredLanguage(@NonNull final Context context) {
        return setNewLanguageByCode(context, getStoredLanguageCode(context));
    }
    /**
     * Matches against map values, so newLanguage must equal a native display name exactly. With no
     * match, nothing is stored.
     */
    public static Context setNewLanguageByName(@NonNull final Context context, final String newLanguage) {
        for (Map.Entry<String, String> entry : languagesMap.entrySet()){
            if(entry.getValue().equals(newLanguage)){
                return setNewLanguageByCode(context, entry.getKey());
            }
        }
        //Lingua non trovata: il contesto resta invariato
        return context;
    }

    /**
     * Stores the code before applying it, so the choice persists. The caller must still use the
     * returned context to see the change.
     */
    public static Context setNewLanguageByCode(@NonNull final Context context, final String newLanguageCode)
    {
        appSettings.getset_stringa(context, "forceLanguageRuntime", "", true, newLanguageCode);
        return updateResources(context, newLanguageCode);
    }

    public static String getStoredLanguageCode(@NonNull Context context) {
        return appSettings.getset_stringa(context, "forceLanguageRuntime", "", false, "");
    }

    //Attenzione ha due scritture (una per SDK >= 24)
    public static String getCurrentLanguageCode(Context context){
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        // From API 24 the configuration holds a list of locales. An empty list falls back to the
        // system default list, and only the first entry counts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = configuration.getLocales();
            if(localeList.isEmpty()) localeList = LocaleList.getDefault();
            return (localeList.get(0).getLanguage());
        } else {
            return configuration.locale.getLanguage();
        }
    }

    public static String getCurrentLanguageName(Context context){
        String code = getCurrentLanguageCode(context);
        String name = languagesMap.get(code);
        // A code that is not in the map, such as "nl", falls back to the literal "English".
        if(name == null) name = "English";//In ultima valchiamo l'inglese
        return name;
    }

    @NonNull
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static Context updateResources(@NonNull final Context context, final String language)
    {
        Context localContext = context;
        // An empty code means no forced language, and the original context is returned untouched.
        if(!language.isEmpty()){//Se ric stringa non è vuota allora posso cambiare la lanquage
            final Locale locale = new Locale(language);
            // This also changes the JVM-wide default Locale, which affects formatting outside this
            // context.
            Locale.setDefault(locale);
            final Resources resources = localContext.getResources();
            Configuration configuration = new Configuration(resources.getConfiguration());
            // Below API 17 there is no configuration context, so the shared resources are updated
            // in place and the original context is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale);
                localContext = context.createConfigurationContext(configuration);

            } else {
                configuration.locale = locale;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }

        return localContext;
    }
}
