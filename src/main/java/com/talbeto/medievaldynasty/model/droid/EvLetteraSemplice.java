/*
 * Builds a one-scene random event that offers three answers and a way back, where each answer
 * carries randomly drawn characteristic gains and losses. getScene drives everything. For each
 * answer it calls getBenefici, getPossibiliCosti, generaDescrizioneFallimento and
 * generaDescrizioneSuccesso, so every random draw happens while the scene is built, and a second
 * getScene call draws again. The scene's title and description come from generaTitoloScena and
 * generaDescrizioneScena. Each of these picks one of two string resources and fills its
 * placeholders from Generatore and the inherited soggetto field.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLetteraSemplice extends Evento{
    public EvLetteraSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    // SCENA 0
    @Override
    public tipoScena getTipoScena () {return tipoScena.semplice;}
    @Override
    public tipoEvento getTipoEvento () {return tipoEvento.fortuna;}
    // SCENA 0 FINE
    @Override
    public String getSoggetto() {
        // A new nobile Personaggio is built on every call, and only its full name is returned.
        return new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
    }
    @Override
    public String getTitolo(){
        return context.getString(R.string.lettera_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione(){
        return context.getString(R.string.lettera_semplice_evento_descrizione);
    }
    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.positiva_corta);
        return suono.url_suono;
    }


    // SCENE
    @Override
    public ArrayList<Scena> getScene() {
        // The returned list always holds exactly one Scena: its choices are the three answers in
        // random order, followed by the back choice.
        ArrayList<Scena> scene = new ArrayList<>();
        // SCENA 1
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;

        // Scelta 1
        scelta = new Scelta(1, context.getString(R.string.lettera_semplice_scena_1_scelta_1).replace("_NOME_", soggetto), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltePossibili.add(scelta);

        // Altre Scelte

        sceltePossibili.add(new Scelta(2, context.getString(R.string.lettera_semplice_scena_1_scelta_2).replace("_NOME_", soggetto), "", false,
                getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",
                context));
        sceltePossibili.add(new Scelta(3, context.getString(R.string.lettera_semplice_scena_1_scelta_3).replace("_NOME_", soggetto), "", false,
                getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",
                context));

        // There are exactly three candidates and the target is three, so the loop ends only after
        // drawing every one of them; in effect it shuffles them. The getNumero result is used as a
        // list index, so it must stay below the size. With fewer than three candidates the loop
        // would never end.
        ArrayList<Scelta> sceltePresenti = new ArrayList<>();
        // Prendo 3 scelte a caso da quelle possibili
        while (sceltePresenti.size() < 3) {
            Scelta sceltaCasuale = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePresenti.contains(sceltaCasuale)) {
                sceltePresenti.add(sceltaCasuale);
            }
        }
        // The back choice uses id 13. For that id the switches in getBenefici and
        // getPossibiliCosti match no case, leaving no candidates, so both return empty lists. It
        // also has no outcome texts.
        sceltePresenti.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),
                "", sceltePresenti, context));

        return scene;
    }
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        // The choice number is ignored, so all three answers share the same success text. Each
        // call fills "_TITOLO_" with its own Generatore.generaTitolo result.
        String descrizione = context.getString(R.string.lettera_semplice_scena_1_successo);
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
            listaTitoliPossibili.add(context.getString(R.string.lettera_semplice_scena_1_titolo_1));
            listaTitoliPossibili.add(context.getString(R.string.lettera_semplice_scena_1_titolo_2));
        }
        // One of the two titles is picked at random on each call.
        String titolo = listaTitoliPossibili.get(Utility.getNumero(0, listaTitoliPossibili.size()));
        titolo = titolo.replace("_TITOLO", Generatore.generaTitolo(context));
        return titolo;
    }
    @Override
    public String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioniPossibili = new ArrayList<>();
        if(scena == 1){
            descrizioniPossibili.add(context.getString(R.string.lettera_semplice_scena_1_descrizione_1));
            descrizioniPossibili.add(context.getString(R.string.lettera_semplice_scena_1_descrizione_2));
        }
        String descrizione = descrizioniPossibili.get(Utility.getNumero(0, descrizioniPossibili.size()));
        // Both placeholders are filled, so the chosen description can mention a generated title
        // and the event's soggetto.
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_NOME_", soggetto);
        return descrizione;
    }
    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scena){
        // No characteristics are reported for any scene; the returned list is always empty.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta){
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();

        ArrayList<tipoCaratteristica> possibiliCaratteristiche = new ArrayList<>();
        // These starting values apply to choice numbers outside 1 to 3, such as the back choice
        // 13. Those leave the candidate list empty, so the method returns no benefits.
        int valoreDaAggiungere = Generatore.getValore(0);
        int numeroCaratteristiche = 1;
        // Each answer offers both fazioni and nobilta and asks for two, so all three grant both.
        // They differ only in the argument passed to Generatore.getValore: 3, 2 or 1 for answers 1
        // to 3.
        switch (scelta){
            case 1:
                valoreDaAggiungere = Generatore.getValore(3);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristiche = 2;
                break;
            case 2:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristiche = 2;
                break;
            case 3:
                valoreDaAggiungere = Generatore.getValore(1);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                numeroCaratteristiche = 2;
                break;
        }
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        // Draws distinct characteristics until numeroCaratteristiche are chosen. That count must
        // not exceed the number of candidates, or the loop never ends. Every chosen characteristic
        // receives the same valoreDaAggiungere.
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
        // By default a cost hits two distinct characteristics out of oro, cultura, scienza and
        // servi. For example, answer 1 might cost scienza and oro, each with the value from
        // getValore(-2).
        int numeroCaratteristiche = 2;
        switch (scelta){
            case 1:
                valoreDaAggiungere = Generatore.getValore(-2);
                possibiliCaratteristiche.add(tipoCaratteristica.oro);
                possibiliCaratteristiche.add(tipoCaratteristica.cultura);
                possibiliCaratteristiche.add(tipoCaratteristica.scienza);
                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                break;
            case 2:
                valoreDaAggiungere = Generatore.getValore(-1);
                possibiliCaratteristiche.add(tipoCaratteristica.oro);
                possibiliCaratteristiche.add(tipoCaratteristica.cultura);
                possibiliCaratteristiche.add(tipoCaratteristica.scienza);
                possibiliCaratteristiche.add(tipoCaratteristica.servi);

                break;
            case 3:
                // Answer 3 adds no candidates, so despite the count of 1 the size check below
                // skips the draw and the answer costs nothing. Other numbers such as 13 also
                // return an empty list.
                numeroCaratteristiche = 1;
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
        return "evento_lettera_semplice";
    }
    @Override
    public boolean getEventoStorico(){
        return false;
    }
    @Override
    public String getImmagine(){
        return "evento_lettera_semplice";
    }
}
