/*
 * Builds a one-scene random event that draws three of nine possible answers and adds a way back.
 * Each answer grants randomly chosen characteristics and carries no cost, because
 * getPossibiliCosti always returns an empty list. getScene builds all nine candidates, with their
 * benefits and texts, before drawing three. As a result, benefits are drawn even for answers that
 * go unused, and each getScene call redraws everything. The scene's description names a noble
 * created inside generaDescrizioneScena, since getSoggetto returns an empty string.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvLetturaSemplice extends Evento{
    public EvLetturaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    // SCENA 0
    @Override
    public tipoScena getTipoScena () {return tipoScena.semplice;}
    @Override
    public tipoEvento getTipoEvento () {return tipoEvento.fortuna;}
    // SCENA 0 FINE
    @Override
    public String getSoggetto(){
        // The subject is empty, and no answer text here replaces "_NOME_". The only name comes
        // from the Personaggio built in generaDescrizioneScena.
        return "";
    }
    @Override
    public String getTitolo(){
        return context.getString(R.string.lettura_semplice_evento_titolo);
    }
    @Override
    public String getDescrizione(){
        return context.getString(R.string.lettura_semplice_evento_descrizione);
    }
    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.positiva_corta);
        return suono.url_suono;
    }


    // SCENE
    @Override
    public ArrayList<Scena> getScene() {
        // The returned list always holds exactly one Scena, with three drawn answers followed by
        // the back choice.
        ArrayList<Scena> scene = new ArrayList<>();
        // SCENA 1
        ArrayList<Scelta> sceltePossibili = new ArrayList<>();
        Scelta scelta;

        // Scelta 1
        scelta = new Scelta(1, context.getString(R.string.lettura_semplice_scena_1_scelta_1), "", false, getBenefici(1),
                getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        sceltePossibili.add(scelta);

        // Altre Scelte

        sceltePossibili.add(new Scelta(2, context.getString(R.string.lettura_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",
                context));

        sceltePossibili.add(new Scelta(3, context.getString(R.string.lettura_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",
                context));
        sceltePossibili.add(new Scelta(4, context.getString(R.string.lettura_semplice_scena_1_scelta_4), "", false,
                getBenefici(4), getPossibiliCosti(4), 100, generaDescrizioneFallimento(4), generaDescrizioneSuccesso(4), tipoScelta.mostraEsito, "",
                context));
        sceltePossibili.add(new Scelta(5, context.getString(R.string.lettura_semplice_scena_1_scelta_5), "", false,
                getBenefici(5), getPossibiliCosti(5), 100, generaDescrizioneFallimento(5), generaDescrizioneSuccesso(5), tipoScelta.mostraEsito, "",
                context));

        sceltePossibili.add(new Scelta(6, context.getString(R.string.lettura_semplice_scena_1_scelta_6), "", false,
                getBenefici(6), getPossibiliCosti(6), 100, generaDescrizioneFallimento(6), generaDescrizioneSuccesso(6), tipoScelta.mostraEsito, "",
                context));

        sceltePossibili.add(new Scelta(7, context.getString(R.string.lettura_semplice_scena_1_scelta_7), "", false,
                getBenefici(7), getPossibiliCosti(7), 100, generaDescrizioneFallimento(7), generaDescrizioneSuccesso(7), tipoScelta.mostraEsito, "",
                context));
        sceltePossibili.add(new Scelta(8, context.getString(R.string.lettura_semplice_scena_1_scelta_8), "", false,
                getBenefici(8), getPossibiliCosti(8), 100, generaDescrizioneFallimento(8), generaDescrizioneSuccesso(8), tipoScelta.mostraEsito, "",
                context));

        sceltePossibili.add(new Scelta(9, context.getString(R.string.lettura_semplice_scena_1_scelta_9), "", false,
                getBenefici(9), getPossibiliCosti(9), 100, generaDescrizioneFallimento(9), generaDescrizioneSuccesso(9), tipoScelta.mostraEsito, "",
                context));


        // Draws three distinct answers out of nine. A candidate that is drawn again is skipped, so
        // the loop can take more than three rounds. For example, indices 4, 4, 7, 0 yield answers
        // 5, 8 and 1, with the second 4 ignored. The getNumero result must stay below the list
        // size.
        ArrayList<Scelta> sceltePresenti = new ArrayList<>();
        // Prendo 3 scelte a caso da quelle possibili
        while (sceltePresenti.size() < 3) {
            Scelta sceltaCasuale = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
            if (!sceltePresenti.contains(sceltaCasuale)) {
                sceltePresenti.add(sceltaCasuale);
            }
        }
        // The back choice, id 13, reaches the default branch of getBenefici. There the count
        // becomes 1 but no candidates are added, so it gets no benefits, and its costs are empty
        // like every other choice here.
        sceltePresenti.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione), context));
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1),
                "", sceltePresenti, context));

        return scene;
    }
    @Override
    public String generaDescrizioneSuccesso(int scelta){
        // The choice number is ignored, so every answer shares one success text, with "_TITOLO_"
        // filled by a separate Generatore call each time.
        String descrizione = context.getString(R.string.lettura_semplice_scena_1_successo);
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
            listaTitoliPossibili.add(context.getString(R.string.lettura_semplice_scena_1_titolo_1));
            listaTitoliPossibili.add(context.getString(R.string.lettura_semplice_scena_1_titolo_2));
        }
        String titolo = listaTitoliPossibili.get(Utility.getNumero(0, listaTitoliPossibili.size()));
        titolo = titolo.replace("_TITOLO", Generatore.generaTitolo(context));
        return titolo;
    }
    @Override
    public String generaDescrizioneScena(int scena){
        ArrayList<String> descrizioniPossibili = new ArrayList<>();
        if(scena == 1){
            descrizioniPossibili.add(context.getString(R.string.lettura_semplice_scena_1_descrizione_1));
            descrizioniPossibili.add(context.getString(R.string.lettura_semplice_scena_1_descrizione_2));
        }
        // One of the two descriptions is picked at random on each call.
        String descrizione = descrizioniPossibili.get(Utility.getNumero(0, descrizioniPossibili.size()));
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        // A new nobile Personaggio supplies the full name for "_NOME_". It is built here on every
        // call and is not stored anywhere else in this event.
        String nomePersonaggio = new Personaggio(tipoPersonaggio.nobile, context).nomeCompleto;
        descrizione = descrizione.replace("_NOME_", nomePersonaggio);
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
        // Answers 1 to 9 each ask for two distinct characteristics from their own candidates, and
        // both share the value from getValore(2). For example, answer 2 lists ferro, cibo and
        // pietra, so it might grant cibo and ferro, while answers with exactly two candidates,
        // such as 1, always grant both.
        int numeroCaratteristiche = 2;
        switch (scelta){
            case 1:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.esercito);
                possibiliCaratteristiche.add(tipoCaratteristica.barbari);
                break;
            case 2:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.ferro);
                possibiliCaratteristiche.add(tipoCaratteristica.cibo);
                possibiliCaratteristiche.add(tipoCaratteristica.pietra);
                break;
            case 3:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.scienza);
                possibiliCaratteristiche.add(tipoCaratteristica.infrastrutture);
                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                break;
            case 4:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                possibiliCaratteristiche.add(tipoCaratteristica.servi);
                break;
            case 5:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.cultura);
                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 6:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
                possibiliCaratteristiche.add(tipoCaratteristica.vassalli);
                possibiliCaratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 7:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.chiesa);
                possibiliCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
            case 8:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.infrastrutture);
                possibiliCaratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 9:
                valoreDaAggiungere = Generatore.getValore(2);
                possibiliCaratteristiche.add(tipoCaratteristica.commercio);
                possibiliCaratteristiche.add(tipoCaratteristica.oro);
                break;
            // Any other number, such as the back choice 13, adds no candidates. The draw below is
            // then skipped despite the count of 1, and an empty list is returned.
            default:
                numeroCaratteristiche = 1;
        }
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        // The draw loop needs the count to be no larger than the candidate list, or it never ends.
        // All nine answers list at least two candidates, which keeps the count of 2 reachable.
        if(possibiliCaratteristiche.size() > 0) {
            while (caratteristiche.size() != numeroCaratteristiche) {
                tipoCaratteristica caratteristica = possibiliCaratteristiche.get(Utility.getNumero(0, possibiliCaratteristiche.size()));
                if (!caratteristiche.contains(caratteristica)) {
                    caratteristiche.add(caratteristica);
                }
            }
            // Each chosen characteristic becomes one InfluenzaCaratteristiche carrying the shared
            // value.
            for (int numero = 0; numero < caratteristiche.size(); numero++) {
                InfluenzaCaratteristiche diffCaratteristiche = new InfluenzaCaratteristiche(0, valoreDaAggiungere, caratteristiche.get(numero));
                benefici.add(diffCaratteristiche);
            }
        }
        return benefici;
    }
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta){
        // No answer in this event carries a cost, whatever the choice number.
        return new ArrayList<>();
    }
    @Override
    public String generaDescrizioneFallimento(int scelta){
        // No failure text is built for any answer.
        return "";
    }
    @Override
    public String generaImmagine(int scena){
        // The scene image and the event image (getImmagine) name the same resource.
        return "evento_lettura_semplice";
    }
    @Override
    public boolean getEventoStorico(){
        return false;
    }
    @Override
    public String getImmagine(){
        return "evento_lettura_semplice";
    }
}
