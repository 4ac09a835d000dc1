package com.talbeto.medievaldynasty;

import android.content.Context;

import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.elementoPotenziamento;
import com.talbeto.medievaldynasty.model.droid.selezioneEspansione;
import com.talbeto.medievaldynasty.model.droid.tipologia;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

/** Classe di supporto  **/
/*
* Caratteristiche dei potenziamenti:
* ID - è l'id con cui il comando viene memorizzato dopo l'acquisto
* nome - nome del comando (viene preso dal valore nel file con chiave la stringa "Espansione_NOMECOMANDO_nome")
* */
public class CaricaModuli {


    /*Granitifica quanto è venuto dall'acquisto.
    * ARG:
    * sku   :       indica l'sku acquistato
    * RETURN:
    *               valore effettivo acquistato*/
    public static int getPuntiEspansioneAcquistata(String sku){
        // Matching ignores case, so "XP_500" and "xp_500" both give 500; any other sku gives 0,
        // and a null sku throws NullPointerException.
        if(sku.toLowerCase().equals("xp_500"))
            return 500;
        else if (sku.toLowerCase().equals("xp_1000"))
            return 1000;
        else if (sku.toLowerCase().equals("xp_2000"))
            return 2000;
        else if (sku.toLowerCase().equals("xp_5000"))
            return 5000;
        else
            return 0;
    }

    /*Estrae tutti i potenziamenti che l'utente ha acquisito. Si utilizza i dati precedentemente memorizzati dall'utente.
    * RETURN
    *       lista potenziamenti */
    public static ArrayList<elementoPotenziamento> getPotenziamentiUtente(Context context){
        ArrayList<elementoPotenziamento> listaPotenziamento = new ArrayList<>();//Potenziamenti effettivi utente

        //Potenziamenti segnati
        String[] Lista_aux = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "").split("\\|");
        // Stored entries are separated by "|" and read only when the split yields more than one
        // piece, so a stored value with no "|" gives an empty list.
        if(Lista_aux.length > 1){
            for (int i = 0; i < Lista_aux.length; i++){
                // Each entry needs at least three ";" fields (id, type, xp). Fewer throws
                // ArrayIndexOutOfBoundsException and a non-numeric third field throws
                // NumberFormatException, neither caught here.
                String[] elemento = Lista_aux[i].split("\\;");
                String ID = elemento[0];
                // Any type text other than "grafica" or "comando" is read as codice.
                tipologia tipo = tipologia.codice;
                if(elemento[1].equals("grafica")) tipo = tipologia.grafica;
                else if (elemento[1].equals("comando")) tipo = tipologia.comando;

                int XPdaAcquistare = Integer.parseInt(elemento[2]);

                listaPotenziamento.add(new elementoPotenziamento(ID, tipo, XPdaAcquistare));
            }
        }

        return listaPotenziamento;
    }

    /*
    * Elenco potenziamenti xp
    * */
    public static ArrayList<selezioneEspansione> inizializzaPotenziamenti(Context context){
        ArrayList<selezioneEspansione> result = new ArrayList<>();

        // One description template serves every pack; its "XP_PRICE" placeholder is replaced with
        // the pack's XP amount, e.g. "500".
        String nomeCarta = context.getString(R.string.Espansione_XP_descrizione);

        //500
        result.add(new selezioneEspansione("XP_500", "500 XP - " + getPrezzo("XP_500", context), nomeCarta.replace("XP_PRICE", "500"),
                "evento_corruzione_semplice_small",
                nomeCarta.replace("XP_PRICE", "500"), "evento_corruzione_semplice_small",
                500,"")
        );
        //1000
        result.add(new selezioneEspansione("XP_1000", "1000 XP - " + getPrezzo("XP_1000", context), nomeCarta.replace("XP_PRICE", "1000"),
                "evento_caratteristica_oro_small",
                nomeCarta.replace("XP_PRICE", "1000"), "evento_caratteristica_oro_small",
                1000,"")
        );
        //2000
        result.add(new selezioneEspansione("XP_2000", "2000 XP - " + getPrezzo("XP_2000", context), nomeCarta.replace("XP_PRICE", "2000"),
                "evento_tesoro_composto_small",
                nomeCarta.replace("XP_PRICE", "2000"), "evento_tesoro_composto_small",
                2000,"")
        );
        //5000
        result.add(new selezioneEspansione("XP_5000", "5000 XP - " + getPrezzo("XP_5000", context), nomeCarta.replace("XP_PRICE", "5000"),
                "evento_benilusso_composto_small",
                nomeCarta.replace("XP_PRICE", "5000"), "evento_benilusso_composto_small",
                5000,"")
        );


        // Packs come in fixed order 500, 1000, 2000, 5000, and their skus are the ones
        // getPuntiEspansioneAcquistata converts back to points.
        return result;
    }

    /*Cerca il prezzo del comando che l'utente vuole acquistare nella lista delle offerte scaricata dallo store.
     * ARG:
     *     sku    :       sku specifico
     *     context:       contesto da cui si ricava l'applicazione
     * RETURN
     *            la stringa del prezzo, o "" */
    public static String getPrezzo(String sku, Context context){
        // The cast sits outside the try, so an application context that is not MyApplication
        // throws ClassCastException instead of returning "".
        MyApplication globalVariableApp = (MyApplication) context.getApplicationContext();
        try {
            if(globalVariableApp.listaOggettiStore != null && globalVariableApp.listaOggettiStore.size() > 0){
                for(int i = 0; i< globalVariableApp.listaOggettiStore.size(); i++){
                    // The comparison ignores case and the first matching store item wins.
                    if(sku.toLowerCase().equals(globalVariableApp.listaOggettiStore.get(i).getSku().toLowerCase())){
                        return  globalVariableApp.listaOggettiStore.get(i).getPrice();
                    }
                }
            }
        } catch (Exception e) {
            //In caso di errore non viene restituito alcun prezzo
        }
        // Reached when the store list is null, is empty, has no match, or throws; the pack label
        // then ends in "XP - " with no price.
        return "";
    }

    /*Restituisce il nome del potenziamento*/
    public static String getNomePotenziamento(String nomePotenziamento){
        // An answer containing "_" is treated as another resource key and looked up exactly once
        // more; any other answer is returned as is.
        String tmp = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + nomePotenziamento + "_nome",  MainActivity.context);

        if(tmp.contains("_"))//riuscito ad reperire informazione
            tmp = Utility.getValoreDaChiaveRisorsaFile(tmp, MainActivity.context);
        return tmp;
    }

    /*Restituisce la descrizione breve del potenziamento*/
    public static String getDescrizionePotenziamento(String nomeComando){
        // Same two-step lookup as getNomePotenziamento, using the "_descrizione" key.
        String tmp = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + nomeComando + "_descrizione",  MainActivity.context);

        if(tmp.contains("_"))//riuscito ad reperire informazione
            tmp = Utility.getValoreDaChiaveRisorsaFile(tmp, MainActivity.context);
        return tmp;
    }

    /*Restituisce la descrizione estesa del potenziamento*/
    public static String getDescrizioneEstesaPotenziamento(String nomeComando){
        // Same two-step lookup, using the "_descrizioneEstesa" key.
        String tmp = Utility.getValoreDaChiaveRisorsaFile("Espansione_" + nomeComando + "_descrizioneEstesa",  MainActivity.context);

        if(tmp.contains("_"))//riuscito ad reperire informazione
            tmp = Utility.getValoreDaChiaveRisorsaFile(tmp, MainActivity.context);
        return tmp;
    }

    /*Restituisce il numero di comandi che possono essere acquistati.
    * ARG:
    * setcomandi:               il set di comandi da verificare
    * comandiAcquistati:        la lista dei comandi già acquistati*/
    public static int contaComandiNonAcquistati(String setcomandi, ArrayList<String> comandiAcquistati){
        ArrayList<String> listaComandi = new ArrayList<>();

        int risultato = 0;

        return risultato;
    }

    /*VERIFICAZIONE CODICI PROMOZIONALI DELL'UTENTE E DEL DISPOSITIVO*/
    /*Controlla quali codici promozionali erano stati attivati da questo dispositivo.
    * RETURN:
    *       result      : lista degli ID associabili ai poteziamenti che corrispondono ai codici risafi*/
    public static ArrayList<elementoPotenziamento> ottiniListaCodiciPromozionaliUsati(Context context){
        // Parsing matches getPotenziamentiUtente, but only entries whose type resolves to codice
        // are kept, and that includes any unrecognised type text.
        ArrayList<elementoPotenziamento> result = new ArrayList<>();

        //Potenziamenti segnati
        String[] Lista_aux = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "").split("\\|");
        if(Lista_aux.length > 1){
            for (int i = 0; i < Lista_aux.length; i++){
                String[] elemento = Lista_aux[i].split("\\;");
                String ID = elemento[0];
                tipologia tipo = tipologia.codice;
                if(elemento[1].equals("grafica")) tipo = tipologia.grafica;
                else if (elemento[1].equals("comando")) tipo = tipologia.comando;

                int XPdaAcquistare = Integer.parseInt(elemento[2]);

                if(tipo == tipologia.codice)
                    result.add(new elementoPotenziamento(ID, tipo, XPdaAcquistare));
            }
        }



        return result;
    }

    /*Restituisce le promozioni del dispositivo (lista sempre vuota).*/
    public static ArrayList<String> verificaPromozioniDispositivo(){
        ArrayList<String> result = new ArrayList<>();
        return result;
    }

    /*crea la stringa del codice randomico*/
    public static String generaChiaveCasuale(){
        String result = "";
        Random rn = new SecureRandom();
        // nextInt(9000) + 1000 gives 1000..9999, so every part has four digits and the key always
        // has 19 characters, e.g. "4821-1000-9999-3057".
        int part1 = rn.nextInt(10000 - 1000) + 1000;
        int part2 = rn.nextInt(10000 - 1000) + 1000;
        int part3 = rn.nextInt(10000 - 1000) + 1000;
        int part4 = rn.nextInt(10000 - 1000) + 1000;
        result = Integer.toString(part1) + "-" + Integer.toString(part2) + "-" + Integer.toString(part3) + "-" + Integer.toString(part4);
        return result;
    }

    /*Estrae il potenziameno utile associabile al comando
    * ARG:
    * nomeComando:      nome comando
    *
    * */
    public static int getXPComando(String nomeComando){
        int XP = 0;

        Random rn = new Random();
        // nextInt(21) gives 0..20, so n is 1..21; for example n = 1 gives 10 XP and n = 21 gives
        // 30 XP.
        int n = rn.nextInt(21) + 1;
        XP = n + 9;//tra 10 e 30 sono i possibili valori

        return XP;
    }

    /*Aggiunge i punti XP ottenuto in seguito all'acquisto al punteggio generico.*/
    public static void assegnaPuntiXPComprati(int XP_Effettivi, Context context){
        //Segna i risultati generali
        int XP_Previsti = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        // Only "puntiXP" grows; "puntiXP_Comprati" and "puntiXP_Usati" are left unchanged.
        appSettings.getset_integer(context, "puntiXP", 0, true, XP_Previsti + XP_Effettivi);

    }

    /*Aggiorna il punteggio salvati nelle preferenze.
    * ARG:
    * XP_Usati:         quanti punti minuto ha usato o sono stati usati
    * context:          relativo contesto nel quale è stato invocato
    * IMPORTANTE: se questo punteggio è già comprensivo del punteggio usato (già bilanciato con tutto) non va riusato questo metodo altrimenti si possono perdere i punti usati*/
    public static void aggiornaPuntiXP(int XP_Usati, Context context){
        int XP_Previsti = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        // The amount is added, not subtracted, e.g. 300 stored plus 50 gives 350.
        XP_Previsti += XP_Usati;
        appSettings.getset_integer(context, "puntiXP", 0, true, XP_Previsti);
    }

    /*Rimuove dal punteggio totale un certo valore di XP e segna il nuovo come speso
    * ARG:
    * XP_Spesi:         quanti punti minuto ha usato
    * context:          relativo contesto nel quale è stato invocato*/
    public static void rimuoviPuntiXP(int XP_Spesi, Context context){
        //Punti Effettivi - Usati
        int XP_aux = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        // There is no lower bound, so spending more than is held stores a negative total, e.g. 100
        // - 150 = -50.
        appSettings.getset_integer(context, "puntiXP", 0, true, XP_aux - XP_Spesi);

        //Punti spesi
        XP_aux = appSettings.getset_integer(context, "puntiXP_Usati", 0, false, 0);
        // The spent counter grows by the same amount, so puntiXP + puntiXP_Usati is unchanged by a
        // spend; the server sync compares exactly that sum.
        appSettings.getset_integer(context, "puntiXP_Usati", 0, true, XP_aux + XP_Spesi);
    }

    /*Ricevuta la comunicazione dal server aggiorna i punteggi remoti con quelli forniti dal server.
    * ARG:
    * XP_TOT:           punteggio totale auale segnato sul server (comprensivo di punteggi usati)
    * XP_Comprati:      punteggio punteggi acquistati segnati nel server
    * XP_Usati:         punteggio punteggi usati segnati dal server
    * ListaPotenziamenti:       lista potenziamenti bene
    * context:          relativo contesto nel quale è stato invocato*/
    public static void Sincronizza_XP_POTENZIAMENTI(String XP_TOT, String XP_Comprati, String XP_Usati, String ListaPotenziamenti, Context context){
        // Null or non-numeric server strings throw NumberFormatException before any local value is
        // written.
        int punteggioTOT = Integer.parseInt(XP_TOT);
        int punteggioUsati = Integer.parseInt(XP_Usati);
        int punteggioComprati = Integer.parseInt(XP_Comprati);

        int punteggioTOT_locale = appSettings.getset_integer(context, "puntiXP", 0, false, 0);
        int punteggioUsati_locale = appSettings.getset_integer(context, "puntiXP_Usati", 0, false, 0);
        int punteggioComprati_locale = appSettings.getset_integer(context, "puntiXP_Comprati", 0, false, 0);

        //L'utente ha deciso di usare questo dispositivo come primario (Es: se prima aveva 200 punti secondari e ora ne ha 100 primari, poi passa ad ottenrne 250 primari,
        // non serve considerare i 200 usati bensì solo 50 punti in più)
        //TOT primario e TOT server
        if(punteggioTOT + punteggioUsati > punteggioTOT_locale + punteggioUsati_locale){//Se il punteggio locale e inferiore o se la somma usati e TOT è superiore allora quindi vorrà dire che conviene resettare
            appSettings.getset_integer(context, "puntiXP", 0, true, punteggioTOT);
            appSettings.getset_integer(context, "puntiXP_Usati", 0, true, punteggioUsati);
        }

        //Segna i nuovi punti comprati
        if(punteggioComprati > punteggioComprati_locale){
            // The bought counter only ever moves upward, and any increase also turns on
            // "rimuoviPubblicita".
            appSettings.getset_integer(context, "puntiXP_Comprati", 0, true,punteggioComprati);
            appSettings.getset_boolean(context, "rimuoviPubblicita", false, true, true);
        }

        //Verifica i potenziamenti
        String potenziamentoLibero = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");
        ArrayList<elementoPotenziamento> potenziamentoServer = verificaPotenziamenti(ListaPotenziamenti);
        for (int i = 0; i < potenziamentoServer.size(); i++) {
            // contains() tests substrings of the whole stored text, so an id that appears inside
            // another stored entry (e.g. "A1" inside "A12;...") counts as present and is not
            // added.
            if(!potenziamentoLibero.contains(potenziamentoServer.get(i).id)){
                //Segna l'aggiornamento del potenzimento
                registraPotenziamento(potenziamentoServer.get(i), context);
                ((MyApplication)context.getApplicationContext()).listaPotenziamenti.add(potenziamentoServer.get(i));
            }
        }
    }

    /*Converte la stringa dei potenziamenti nella relativa lista
    * ARG:
    * ListaPot:       sono i potenziamenti sotto forma di stringa
    * RETURN:
    * result:           lista degli acquisiti
    * */
    public static ArrayList<elementoPotenziamento> verificaPotenziamenti(String ListaPot){
        ArrayList<elementoPotenziamento> result = new ArrayList<>();
        String[] potenziamentoServer = ListaPot.split("\\|");
        // Same format and rules as the local list: "|"-separated "id;type;xp" entries, read only
        // when the split gives more than one piece.
        if(potenziamentoServer.length > 1){
            for (int i = 0; i < potenziamentoServer.length; i++) {
                String[] elemento = potenziamentoServer[i].split("\\;");
                String ID = elemento[0];
                tipologia tipo = tipologia.codice;
                if(elemento[1].equals("grafica")) tipo = tipologia.grafica;
                else if (elemento[1].equals("comando")) tipo = tipologia.comando;

                int XPdaAcquistare = Integer.parseInt(elemento[2]);

                result.add(new elementoPotenziamento(ID, tipo, XPdaAcquistare));
            }
        }

        return result;
    }

    /*Aggiunge il potenziamento in maniera permanente.
    * ARG:
    * elemento:         potenziamento da memorizzare
    * context:          relativo contesto nel quale è stato invocato*/
    public static void registraPotenziamento(elementoPotenziamento elemento, Context context){
        String Lista_aux = appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, false, "");

        // Appends "id;type;xp|", e.g. "X;grafica;20|". Nothing here checks for an existing id, so
        // callers must avoid duplicates.
        String aggiunta = elemento.id + ";" + elemento.tipoPotenziamento.toString() + ";" + elemento.xp + "|";
        Lista_aux += aggiunta;

        appSettings.getset_stringa(context, "Lista_Potenziamenti", appSettings.Lista_PotenziamentiDefault, true, Lista_aux);
    }


}
