/*
 * Defines a single-scene misfortune event whose subject is a randomly generated church character
 * name, inserted in place of _NOME_ in the event and scene descriptions. getScene offers three
 * choices in random order, each with no benefit and one cost drawn by getPossibiliCosti, followed
 * by a fixed go-back choice. Every scored choice shares one success text and an empty failure
 * text.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvEreticoSemplice extends Evento {
    public EvEreticoSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() { return tipoScena.semplice; }

    @Override
    public tipoEvento getTipoEvento() { return tipoEvento.sfortuna; }

    @Override
    public String getSoggetto() {
        Personaggio p = new Personaggio(tipoPersonaggio.chiesa, context);
        return p.nomeCompleto;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.eretico_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        // soggetto is read here and in generaDescrizioneScena, so it must already hold the church
        // character's name.
        return context.getString(R.string.eretico_semplice_evento_descrizione).replace("_NOME_", soggetto);
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        // Only scene 1 has candidates, two titles from which one is picked at random.
        ArrayList<String> result = new ArrayList<>();
        switch(idScena){
            case 1:
                result.add(context.getString(R.string.eretico_semplice_scena_1_titolo_1));
                result.add(context.getString(R.string.eretico_semplice_scena_1_titolo_2));
                break;
        }
        return result.get(Utility.getNumero(0, result.size())).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneScena(int idScena) {
        // As with the titles, scene 1 has two candidate descriptions. _NOME_ becomes the church
        // character from soggetto.
        ArrayList<String> result = new ArrayList<>();
        switch(idScena){
            case 1:
                result.add(context.getString(R.string.eretico_semplice_scena_1_descrizione_1));
                result.add(context.getString(R.string.eretico_semplice_scena_1_descrizione_2));
                break;
        }
        return result.get(Utility.getNumero(0, result.size())).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", soggetto);
    }

    @Override
    public String getImmagine() {
        return "evento_eretico_semplice";
    }

    @Override
    public String generaImmagine(int idScena) {
        return "evento_eretico_semplice";
    }

    @Override
    public String getSoundtrack(){
        Suono suono = new Suono(tipoSuono.giustizia_corta);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        //SCENA 1
        {
            ArrayList<Scelta> scelte = new ArrayList<>();
            ArrayList<Scelta> sceltePossibili = new ArrayList<>();
            // Each scored choice is built with the number 100 and shows its outcome directly, with
            // the failure description passed before the success description.
            sceltePossibili.add(new Scelta(1, context.getString(R.string.eretico_semplice_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",  context));
            sceltePossibili.add(new Scelta(2, context.getString(R.string.eretico_semplice_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",  context));
            sceltePossibili.add(new Scelta(3, context.getString(R.string.eretico_semplice_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",  context));
            // Ordine casuale delle scelte possibili
            while(scelte.size()<3){
                Scelta scelta = sceltePossibili.get(Utility.getNumero(0, sceltePossibili.size()));
                if(!scelte.contains(scelta))
                    scelte.add(scelta);
            }
            // The go-back choice is added after the shuffle so it always stays last. Its id 13
            // matches no case below, so it gets empty benefit and cost lists.
            scelte.add(new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione),  context));
            Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte,  context);
            scene.add(scena);
        }
        return scene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> tipoCaratteristicaArrayList = new ArrayList<>();
        return tipoCaratteristicaArrayList;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        ArrayList<tipoCaratteristica> tipiCaratteristiche = new ArrayList<>();
        int valore = Generatore.getValore(0);
        int numero = 1;
        switch(idScelta){
            case 1:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 2:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
            case 3:
                valore = Generatore.getValore(0);
                numero = 0;
                break;
        }
        ArrayList<tipoCaratteristica> tipi = new ArrayList<>();
        if(tipiCaratteristiche.size()>0) {
            while (tipi.size() != numero) {
                tipoCaratteristica tipo = tipiCaratteristiche.get(Utility.getNumero(0, tipiCaratteristiche.size()));
                if (!tipi.contains(tipo))
                    tipi.add(tipo);
            }
            for (int i = 0; i < tipi.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, valore, tipi.get(i)));
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<tipoCaratteristica> tipiCaratteristiche = new ArrayList<>();
        int numero = 1;
        int valore = Generatore.getValore(0);
        switch(idScelta){
            case 1:
                valore = Generatore.getValore(-3);
                tipiCaratteristiche.add(tipoCaratteristica.chiesa);
                break;
            case 2:
                valore = Generatore.getValore(-3);
                tipiCaratteristiche.add(tipoCaratteristica.oro);
                break;
            case 3:
                valore = Generatore.getValore(-3);
                tipiCaratteristiche.add(tipoCaratteristica.vassalli);
                tipiCaratteristiche.add(tipoCaratteristica.nobilta);
                tipiCaratteristiche.add(tipoCaratteristica.fazioni);
                break;
        }
        ArrayList<tipoCaratteristica> tipi = new ArrayList<>();
        if(tipiCaratteristiche.size()>0) {
            // Repeats until numero distinct types are taken, so numero must not exceed the
            // distinct entries in tipiCaratteristiche. With numero 1, the first draw ends the
            // loop.
            while (tipi.size() != numero) {
                tipoCaratteristica tipo = tipiCaratteristiche.get(Utility.getNumero(0, tipiCaratteristiche.size()));
                if (!tipi.contains(tipo))
                    tipi.add(tipo);
            }
            for (int i = 0; i < tipi.size(); i++) {
                costi.add(new InfluenzaCaratteristiche(0, valore, tipi.get(i)));
            }
        }
        return costi;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // The same success text is returned for every choice id.
        return context.getString(R.string.eretico_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

}
