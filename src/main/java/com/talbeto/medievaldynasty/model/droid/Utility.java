package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Html;

import com.talbeto.medievaldynasty.MainActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {


    /**
     * Returns false for a null context, when there is no active network, or when the lookup
     * throws; it returns true only when the active network reports it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager conMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork;
        try
        {
            activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }
        }
        catch (Exception ex)
        {
            //no net
        }
        return false;
    }

    /**
     * Returns a value in [min, max): getNumero(0, 3) gives 0, 1 or 2. When min equals max it
     * returns min without drawing, and a max below min makes nextInt throw
     * IllegalArgumentException.
     */
    public static int getNumero(int min, int max)
    {
        int risposta = min;
        Random r = new Random();
        if (min != max)
            risposta = min + r.nextInt(max-min);
        return  risposta;
    }
    /**
     * Maps a date's month and day to an entry of segniZodiacali, which needs at least twelve
     * entries. Index 0 is the entry starting 21 March, and each later index moves on by about a
     * month.
     */
    public static String ZodiacSign(Date date, ArrayList<String> segniZodiacali) {
        String sign = "";

        Calendar cal= Calendar.getInstance();
        cal.setTime(date);

        // Calendar.MONTH is zero-based, so +1 gives 1 for January; for 15 August, month 8 and day
        // 15 fall in the 1–22 range and select index 4.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if(month == 3 && (day >= 21 && day <= 31))
            sign = segniZodiacali.get(0).toString();
        if(month == 4 && (day >= 1 && day <= 19))
            sign = segniZodiacali.get(0).toString();
        if (month == 4 && (day >= 20 && day <= 30))
            sign = segniZodiacali.get(1).toString();
        if (month == 5 && (day >= 1 && day <= 20))
            sign = segniZodiacali.get(1).toString();
        if (month == 5 && (day >= 21 && day <= 31))
            sign = segniZodiacali.get(2).toString();
        if (month == 6 && (day >= 1 && day <= 21))
            sign = segniZodiacali.get(2).toString();
        if (month == 6 && (day >= 22 && day <= 30))
            sign = segniZodiacali.get(3).toString();
        if (month == 7 && (day >= 1 && day <= 22))
            sign = segniZodiacali.get(3).toString();
        if (month == 7 && (day >= 23 && day <= 31))
            sign = segniZodiacali.get(4).toString();
        if (month == 8 && (day >= 1 && day <= 22))
            sign = segniZodiacali.get(4).toString();
        if (month == 8 && (day >= 23 && day <= 31))
            sign = segniZodiacali.get(5).toString();
        if (month == 9 && (day >= 1 && day <= 22))
            sign = segniZodiacali.get(5).toString();
        if (month == 9 && (day >= 23 && day <= 30))
            sign = segniZodiacali.get(6).toString();
        if (month == 10 && (day >= 1 && day <= 22))
            sign = segniZodiacali.get(6).toString();
        if (month == 10 && (day >= 23 && day <= 31))
            sign = segniZodiacali.get(7).toString();
        if (month == 11 && (day >= 1 && day <= 21))
            sign = segniZodiacali.get(7).toString();
        if (month == 11 && (day >= 22 && day <= 30))
            sign = segniZodiacali.get(8).toString();
        if (month == 12 && (day >= 1 && day <= 21))
            sign = segniZodiacali.get(8).toString();
        if (month == 12 && (day >= 22 && day <= 31))
            sign = segniZodiacali.get(9).toString();
        if (month == 1 && (day >= 1 && day <= 19))
            sign = segniZodiacali.get(9).toString();
        if (month == 1 && (day >= 20 && day <= 31))
            sign = segniZodiacali.get(10).toString();
        if (month == 2 && (day >= 1 && day <= 18))
            sign = segniZodiacali.get(10).toString();
        if (month == 2 && (day >= 19 && day <= 29))
            sign = segniZodiacali.get(11).toString();
        if (month == 3 && (day >= 1 && day <= 20))
            sign = segniZodiacali.get(11).toString();

        return sign;
    }

    /**
     * Shuffles the given list in place and returns the same object. Each step swaps a random
     * position in [0, n) with position n − 1 and then shrinks n; lists of size 0 or 1 come back
     * unchanged.
     */
    public static ArrayList<String> ShuffleList(ArrayList<String> lista)
    {
        int n = lista.size();
        Random random = new Random();
        String tmp;
        while (n > 1) {
            int k = (random.nextInt(n) % n);
            n--;
            tmp = lista.get(k);
            lista.set(k, lista.get(n));
            lista.set(n, tmp);
        }

        return lista;
    }
    /**
     * The same in-place shuffle as ShuffleList, for DatiEvento lists.
     */
    public static ArrayList<DatiEvento> ShuffleListDatiEvento(ArrayList<DatiEvento> lista)
    {
        int n = lista.size();
        Random random = new Random();
        DatiEvento tmp;
        while (n > 1) {
            int k = (random.nextInt(n) % n);
            n--;
            tmp = lista.get(k);
            lista.set(k, lista.get(n));
            lista.set(n, tmp);
        }

        return lista;
    }
    //capitalize first letter
    public static String firstCharToUpper(String original){
        return Character.toString(Character.toUpperCase(original.charAt(0))) + original.substring(1);
    }

    /**
     * Returns the calendar year of the date in the default time zone, or -1 when the date is null.
     */
    public static int getYearFromDate(Date anno)
    {
        int risultato = -1;
        if (anno != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(anno);
            risultato = cal.get(Calendar.YEAR);
        }
        return risultato;
    }

    /**
     * Returns the first text in riga that matches a pattern. It gives the empty string when none
     * match or when anything throws. Each unescaped dot matches any character, so separators may
     * be '-', '/' or a space. For "on 12 March 2020", p1 finds no four digits followed by more,
     * and p2 returns "12 March 2020".
     */
    public static String findDate(String riga, String tag)
    {
        String risultato = "";

        try {
            // patterns are tried in order; the first that matches wins
            Pattern p1 = Pattern.compile("[0123456789]?\\d{4}.[0123]?\\d.\\d{2}");
            // p2 = format D(D) Month_Name(3-15 letters) YYYY(4 digits)
            Pattern p2 = Pattern.compile("\\d{1,2}.\\w{3,15}.\\d{4}");                                //date format can be Day month year

            // p3 = format DD-MM-YYYY or MM-DD-YYYY
            Pattern p3 = Pattern.compile("\\d{1,2}.\\d{1,2}.\\d{4}");                                 //date format can be dd-mm-yyyy or mm-dd-yyyy
            // p4 = three groups of 1-4 digits with any separator
            Pattern p4 = Pattern.compile("\\d{1,4}.\\d{1,4}.\\d{1,4}");

            Matcher m1 = p1.matcher(riga);
            boolean trovato = false;
            if (m1.find()) {
                risultato = m1.group();                                                              //get only the String which matches with pattern
                trovato = true;
            } else {
                m1 = p2.matcher(riga);
            }
            // Once trovato is set, each later test fails and its else branch only swaps in the
            // next matcher, so the first result is kept; the single & still calls find() every
            // time.
            if (m1.find() & !trovato) {
                risultato = m1.group();                                                              //date format Day(D or DD) Month_Name(MMM OR Month) Year(YYYY)
                trovato = true;
            } else {
                m1 = p3.matcher(riga);
            }
            if (m1.find() & !trovato) {
                risultato = m1.group();                                                              //get only the String which matches with pattern
                trovato = true;
            } else {
                m1 = p4.matcher(riga);
            }

            if (m1.find() & !trovato) {
                risultato = m1.group();                                                              //get only the String which matches with pattern
            }
        }
        catch (Exception ex) {}
        return risultato;
    }

    public static String removeUselessChars(String lineString)
    {

        // Turns commas, semicolons, question marks and dots into spaces, then trims the ends; runs
        // of spaces inside the text stay.
        lineString=lineString.replace(",", " ");
        lineString=lineString.replace(";", " ");
        lineString=lineString.replace("?", " ");
        lineString=lineString.replace(".", " ");
        lineString=lineString.trim();
        return lineString;
    }

    /**
     * Returns a new random UUID on every call; the context is not read, so repeated calls give
     * different values.
     */
    public static String getIdentificativoGoogle(Context context)
    {
        return UUID.randomUUID().toString();
    }

    public static String getModelloTelefono()
    {
        String risultato = "Uknown";
        try
        {
            // Joins manufacturer and model with a space; the fallback text stays if this throws.
            risultato = Build.MANUFACTURER + " " + Build.MODEL;
        }
        catch (Exception ex)
        {

        }

        return risultato;
    }

    public static String decodificaUnicode(String stringa)
    {
        String seq="";
        stringa=Html.fromHtml(stringa).toString();
        Pattern StringaNonUnicode =Pattern.compile("\\\\u([0-9a-f]{4})");

        Matcher MS=StringaNonUnicode.matcher(stringa);
        while (MS.find())
        {
            seq=MS.group().split(" ")[0].replace("\\","");
            String []valore=seq.split("u");
            String s="";
            for(int j=1;j<valore.length;j++)
                s+= (char)Integer.parseInt(valore[j],16);

            stringa=stringa.replace(seq,s);

        }

        stringa=stringa.replace("\\","");

        return stringa;
    }



    /**
     * The two regex variants remove escaped tags written as &lt;…&gt;, while the char-array
     * variant removes literal <…> spans.
     */
    public static class HtmlRemoval
    {
        /**
         * Compiled once and shared, so StripTagsRegexCompiled avoids the compile that
         * StripTagsRegex repeats on each call.
         */
        static Pattern _htmlRegex = Pattern.compile("&lt;.*?&gt;");

        public static String StripTagsRegex(String source)
        {
            return Pattern.compile("&lt;.*?&gt;").matcher(source).replaceAll("");
        }

        public static String StripTagsRegexCompiled(String source)
        {
            return _htmlRegex.matcher(source).replaceAll("");
        }

        /**
         * Copies only the characters outside angle brackets into a buffer sized to the input, so
         * "a<b>c" gives "ac". A '<' with no closing '>' drops everything after it, and a lone '>'
         * is just removed.
         */
        public static String StripTagsCharArray(String source)
        {
            char[] array = new char[source.length()];
            int arrayIndex = 0;
            boolean inside = false;

            for (int i = 0; i < source.length(); i++)
            {
                char let = source.charAt(i);
                if (let == '<')
                {
                    inside = true;
                    continue;
                }
                if (let == '>')
                {
                    inside = false;
                    continue;
                }
                if (!inside)
                {
                    array[arrayIndex] = let;
                    arrayIndex++;
                }
            }
            return new String(array, 0, arrayIndex);
        }
    }
    
    /**
     * getIdentifier returns 0 for an unknown key, and getString(0) then throws
     * Resources.NotFoundException; Vocabolario catches that throw to skip missing keys.
     */
    public static String getValoreDaChiaveRisorsaFile(String chiave, Context context)
    {
        int id = context.getResources().getIdentifier(chiave, "string", context.getPackageName());
        return context.getString(id);
    }

    /**
     * Unlike the string lookup, this method and the next two return the id itself, which is 0 for
     * an unknown key, without throwing.
     */
    public static int getColoreDaChiaveRisorsaFile(String chiave, Context context)
    {
        return context.getResources().getIdentifier(chiave, "color", context.getPackageName());
    }

    public static int getSuonoDaChiaveRisorsaFile(String chiave, Context context)
    {
        return context.getResources().getIdentifier(chiave, "raw", context.getPackageName());
    }

    public static int getDrawableDaChiaveRisorsaFile(String chiave, Context context)
    {
        return context.getResources().getIdentifier(chiave, "drawable", context.getPackageName());
    }

    /**
     * Loads a string through MainActivity.context, drops every square bracket and splits on '|',
     * so "[a|b]" gives {"a", "b"}.
     */
    public static String[] getContenutoPresentazione(String chiavePresentazione)
    {
        String risposta = getValoreDaChiaveRisorsaFile(chiavePresentazione, MainActivity.context);
        risposta = risposta.replace("[","").replace("]","");
        return risposta.split("\\|");
    }

    public static String getOraSolare(String stringa)
    {
        String ora_solare = "";


        return ora_solare;
    }

    /**
     * Keeps only the text between the first and second ':' when one is present, then splits on ';'
     * and trims each part, so "Label: a; b" gives [a, b]. Text without ';' comes back as one
     * untrimmed entry.
     */
    public static ArrayList<String> getValoriDaRisorsaFile(String chiave)
    {
        ArrayList<String> risposta = new ArrayList<>();
        String[] valori;
       int id = MainActivity.context.getResources().getIdentifier(chiave, "string", MainActivity.context.getPackageName());
        String risultato = MainActivity.context.getString(id);
        if (risultato.contains(":"))
        {
            valori = risultato.split(":");
            if (valori.length>1)
                risultato = valori[1];
        }

        if (risultato.contains(";"))
        {
            valori = risultato.split(";");

            for (int i=0; i<valori.length;i++)
                risposta.add(valori[i].trim());
        }
        else
        {
            risposta.add(risultato);
        }
        return risposta;
    }

    public static String getVersionName()
    {
        return "2.1.3";
    }
}
