/*
 * Builds a one-scene random event of type rivolta that offers three answers and a way back.
 * Answers 1 and 2 each raise one characteristic and lower the other (nobilta versus vassalli),
 * while answer 3 only lowers vassalli, nobilta and esercito. getScene builds the three answers
 * with their effects at once, shuffles them, appends the back choice and wraps everything in one
 * Scena. That scene's description names a freshly built nobile and vassallo. Every random draw
 * happens inside getScene, so each call yields new names and values.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLitigioSemplice extends Evento{
    public EvLitigioSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    // SCENA 0
    @Override
    public tipoScena getTipoScena () {return tipoScena.semplice;}
    @Override
    public tipoEvento getTipoEvento () {return tipoEvento.rivolta;}
    // SCENA 0 FINE
    @Override
    public String getSoggetto(){
        // The subject is empty. Names are instead taken from Personaggio objects built where each
        // text is filled.
        return "";
    }
    @Override
    public String getTitolo(){
        return context.getString(R.string.litigio_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione(){
        return context.getString(R.string.litigio_semplice_evento_descrizione);
    }
    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.malinconica_corta);
        return suono.url_suono;
    }


    // SCENE
    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        // SCENA 1
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;

        // Scelta 1
        scelta = new Scelta(1,
                context.getString(R.string.litigio_semplice_scena_1_scelta_1).replace("_NOME_", new Personaggio(tipoPersonaggio.nobile, context).cognome),
                "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltePossibili.add(scelta);

        // Altre Scelte

        sceltePossibili.add(new Scelta(2, context.getString(R.string.litigio_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",
                context));
        sceltePossibili.add(new Scelta(3, context.getString(R.string.litigio_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",
                context));

        // There are exactly three candidates and the target is three, so the loop shuffles them
        // and ends only once all are drawn. With fewer candidates it would never end, and the
        // getNumero result must stay below the list size.
        ArrayList<Scelta> sceltePresenti = new ArrayList<>();
        // Prendo 3 scelte a caso da quelle possibili
        while (sceltePresenti.size() < 3) {
            Scelta sceltaCasuale = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePresenti.contains(sceltaCasuale)) {
                sceltePresenti.add(sceltaCasuale);
            }
        }
        // The back choice, id 13, matches no case in getBenefici or getPossibiliCosti, so both
        // return empty lists, and it has no outcome texts.
        sceltePresenti.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),
                "", sceltePresenti, context));

        return scene;
    }
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        // The choice number is ignored, so every answer shares one success text.
        String descrizione = context.getString(R.string.litigio_semplice_scena_1_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }
    // METODI UTILI
    @Override
    public String generaTitoloScena(int scena){
        ArrayList<String> listaTitoliPossibili = new ArrayList<>();
        // Only scene 1 fills the list. For any other number the list stays empty, and the get
        // below throws IndexOutOfBoundsException.
        if(scena == 1){
            listaTitoliPossibili.add(context.getString(R.string.litigio_semplice_scena_1_titolo_1));
            listaTitoliPossibili.add(context.getString(R.string.litigio_semplice_scena_1_titolo_2));
        }
        String titolo = listaTitoliPossibili.get(Utility.getNumero(0, listaTitoliPossibili.size()));
        titolo = titolo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return titolo;
    }
    @Override
    public String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioniPossibili = new ArrayList<>();
        if(scena == 1){
            descrizioniPossibili.add(context.getString(R.string.litigio_semplice_scena_1_descrizione_1));
            descrizioniPossibili.add(context.getString(R.string.litigio_semplice_scena_1_descrizione_2));
        }
        String descrizione = descrizioniPossibili.get(Utility.getNumero(0, descrizioniPossibili.size()));
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        // Two characters are built on every call: "_NOME_" gets the noble's full name and
        // "_VASNOME_" the vassal's. Replacing "_NOME_" first does not touch "_VASNOME_", because
        // in that placeholder the letter before NOME is S, not an underscore.
        String nomeNobile = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        String nomeVassallo = new Personaggio(tipoPersonaggio.vassallo, context).nomeCompleto;
        descrizione = descrizione.replace("_NOME_", nomeNobile);
        descrizione = descrizione.replace("_VASNOME_", nomeVassallo);
        return descrizione;
    }
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena){
        // No characteristics are reported for any scene; the list is always empty.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta){
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<>();
        int valoreDaAggiungere = Generatore.getValore(0);
        // Answers 1 and 2 each get one fixed characteristic valued by getValore(3): nobilta for 1
        // and vassalli for 2. Answer 3 sets the count to 0 and adds no candidates, so it gets no
        // benefits, and neither does the back choice 13.
        int numeroCaratteristiche = 1;
        switch (scelta){
            case 1:
                valoreDaAggiungere = Generatore.getValore(3);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 2:
                valoreDaAggiungere = Generatore.getValore(3);
                possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
                break;
            case 3:
                valoreDaAggiungere = Generatore.getValore(0);
                numeroCaratteristiche = 0;
                break;
        }
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        if(possibiliCaratteristiche.size() > 0) {
            while (caratteristiche.size() != numeroCaratteristiche) {
                tipoCaratteristica caratteristica = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristiche.contains(caratteristica)) {
                    caratteristiche.add(caratteristica);
                }
            }
            for (int numero = 0; numero < caratteristiche.size(); numero++) {
                InfluenzaCaratteristiche diffCaratteristiche = new InfluenzaCaratteristiche(0, valoreDaAggiungere, caratteristiche.get(numero));
                benefici.add(diffCaratteristiche);
            }
        }
        return benefici;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<>();
        int valoreDaAggiungere = Generatore.getValore(0);
        // The default count of 3 is kept only by answer 3, which lists exactly three candidates.
        // That answer therefore always costs vassalli, nobilta and esercito, in random order, each
        // with getValore(-1). Answers 1 and 2 lose the characteristic the other one raises, valued
        // by getValore(-3).
        int numeroCaratteristiche = 3;
        switch (scelta){
            case 1:
                valoreDaAggiungere = Generatore.getValore(-3);
                possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
                numeroCaratteristiche = 1;
                break;
            case 2:
                valoreDaAggiungere = Generatore.getValore(-3);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristiche = 1;
                break;
            case 3:
                valoreDaAggiungere = Generatore.getValore(-1);
                possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                possibiliCaratteristiche.add(tipoCaratteristica.esercito);
                break;
        }
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        // Distinct characteristics are drawn until the count is reached. The count must not exceed
        // the candidates; for answer 3 the loop continues until all three are picked.
        if(possibiliCaratteristiche.size() > 0) {
            while (caratteristiche.size() != numeroCaratteristiche) {
                tipoCaratteristica caratteristica = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristiche.contains(caratteristica)) {
                    caratteristiche.add(caratteristica);
                }
            }
            for (int numero = 0; numero < caratteristiche.size(); numero++) {
                InfluenzaCaratteristiche diffCaratteristiche = new InfluenzaCaratteristiche(0, valoreDaAggiungere, caratteristiche.get(numero));
                possibiliCosti.add(diffCaratteristiche);
            }
        }
        return possibiliCosti;
    }
    @Override
    public String generaDescrizioneFallimento(int scelta){
        // No failure text is built for any answer.
        return "";
    }
    @Override
    public String generaImmagine(int scena){
        // The scene image and the event image (getImmagine) name the same resource.
        return "evento_litigio_semplice";
    }
    @Override
    public boolean getEventoStorico(){
        return false;
    }
    @Override
    public String getImmagine(){
        return "evento_litigio_semplice";
    }
}
