/*
 * Defines a one-scene fortune event about knights: getScene builds three choices, each granting
 * one randomly picked characteristic bonus, shuffles their order and appends a return option. The
 * scene title and description are each drawn from two string-resource variants. Their placeholders
 * are filled by Generatore.generaTitolo and, in the description, by a freshly generated knight
 * name. Every text lookup reads through the Context passed to the constructor and kept by Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvCavalieriSemplice extends Evento {

    public EvCavalieriSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.fortuna;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.cavalieri_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.cavalieri_semplice_evento_descrizione);
    }

    @Override
    public String getImmagine(){
        return "evento_cavalieri_semplice";
    }

    @Override
    public String getSoundtrack(){
        // A new Suono is built on each call and only its url_suono is handed back.
        return new Suono(tipoSuono.positiva_corta).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        // No character is attached to this event, so the subject is empty, whereas the
        // family-dinner event names a generated church character.
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        ArrayList<Scelta> possibiliScelte = new ArrayList<>();
        Scelta scelta;
        // Each choice's benefits, costs and texts are computed here, once, when the scene is
        // built. Ids 1 to 3 select the bonus pool in getBenefici, and getPossibiliCosti always
        // returns an empty list, so none of these choices carries a cost.
        scelta = new Scelta(1, context.getString(R.string.cavalieri_semplice_scena_1_scelta_1), "", false,
                getBenefici(1), getPossibiliCosti(1),
                100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);
        scelta = new Scelta(2, context.getString(R.string.cavalieri_semplice_scena_1_scelta_2), "", false,
                getBenefici(2), getPossibiliCosti(2),
                100,generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);
        scelta = new Scelta(3, context.getString(R.string.cavalieri_semplice_scena_1_scelta_3), "", false,
                getBenefici(3), getPossibiliCosti(3),
                100,generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "", context);
        possibiliScelte.add(scelta);

        ArrayList<Scelta> scelte = new ArrayList<>();
        // Draws random indices until all three choices are in, and the contains check discards
        // repeat draws. With three candidates and a target of three, the result holds every option
        // once, in a random order.
        while (scelte.size() < 3) {
            Scelta sceltaDaAggiungere = possibiliScelte.get(Utility.getNumero(0, possibiliScelte.size()));
            if (!scelte.contains(sceltaDaAggiungere)) {
                scelte.add(sceltaDaAggiungere);
            }
        }
        // The return option, id 13, is appended after the shuffle so it always comes last.
        // getBenefici and getPossibiliCosti both return empty lists for 13, so picking it changes
        // no characteristic.
        scelta = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false,
                getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        scelte.add(scelta);

        Scena scena = new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context);
        scene.add(scena);

        return scene;
    }

    @Override
    public String generaTitoloScena(int idScena) {
        String titolo = "";
        ArrayList<String> possibiliTitoli = new ArrayList<>();
        if(idScena == 1) {
            possibiliTitoli.add(context.getString(R.string.cavalieri_semplice_scena_1_titolo_1));
            possibiliTitoli.add(context.getString(R.string.cavalieri_semplice_scena_1_titolo_2));
        }
        // Only scene 1 has variants, which matches the single scene getScene builds. The chosen
        // text has its _TITOLO token replaced by a generated title.
        titolo = possibiliTitoli.get(Utility.getNumero(0,possibiliTitoli.size()));
        titolo = titolo.replace("_TITOLO", Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int idScena) {
        String descrizione = "";
        ArrayList<String> possibiliDescrizioni = new ArrayList<>();
        if(idScena == 1) {
            possibiliDescrizioni.add(context.getString(R.string.cavalieri_semplice_scena_1_descrizione_1));
            possibiliDescrizioni.add(context.getString(R.string.cavalieri_semplice_scena_1_descrizione_2));
        }
        descrizione = possibiliDescrizioni.get(Utility.getNumero(0,possibiliDescrizioni.size()));

        // A new cavaliere is generated on every call, so each built description can name a
        // different knight. The title token is replaced before the name token.
        String nomePersonaggio = new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto;
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        descrizione = descrizione.replace("_NOME_", nomePersonaggio);
        return descrizione;
    }

    @Override
    public String generaImmagine(int idScena) {
        return "evento_cavalieri_semplice";
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        // Ids outside 1 to 3 leave the candidate pool empty, so this starting value is never
        // applied and the method returns an empty list.
        int valore = Generatore.getValore(0);
        ArrayList<tipoCaratteristica> possibilieCaratteristiche = new ArrayList<>();
        switch (idScelta){
            case 1:
                valore = Generatore.getValore(2);
                possibilieCaratteristiche.add(tipoCaratteristica.popolo);
                possibilieCaratteristiche.add(tipoCaratteristica.nobilta);
                possibilieCaratteristiche.add(tipoCaratteristica.esercito);
                possibilieCaratteristiche.add(tipoCaratteristica.servi);
                break;
            case 2:
                valore = Generatore.getValore(2);
                possibilieCaratteristiche.add(tipoCaratteristica.cultura);
                possibilieCaratteristiche.add(tipoCaratteristica.scienza);
                possibilieCaratteristiche.add(tipoCaratteristica.commercio);
                possibilieCaratteristiche.add(tipoCaratteristica.infrastrutture);
                break;
            case 3:
                valore = Generatore.getValore(2);
                possibilieCaratteristiche.add(tipoCaratteristica.vassalli);
                possibilieCaratteristiche.add(tipoCaratteristica.fazioni);
                possibilieCaratteristiche.add(tipoCaratteristica.barbari);
                possibilieCaratteristiche.add(tipoCaratteristica.chiesa);
                break;
        }

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        if(possibilieCaratteristiche.size() > 0) {
            // The loop stops at the first addition, so exactly one characteristic is picked at
            // random from the pool. Example: choice 3 yields a single entry of
            // Generatore.getValore(2) on vassalli, fazioni, barbari or chiesa.
            while (caratteristiche.size() != 1) {
                tipoCaratteristica caratteristicaDaMigliorare = possibilieCaratteristiche.get(Utility.getNumero(0, possibilieCaratteristiche.size()));
                if (!caratteristiche.contains(caratteristicaDaMigliorare)) {
                    caratteristiche.add(caratteristicaDaMigliorare);
                }
            }

            for(int i =0; i < caratteristiche.size(); i++) {
                benefici.add(new InfluenzaCaratteristiche(0, valore, caratteristiche.get(i)));
            }
        }
        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        return new ArrayList<>();
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // Every choice shares this success text, and only the _TITOLO_ placeholder changes, with a
        // title generated on each call.
        String descrizione = context.getString(R.string.cavalieri_semplice_scena_1_successo);
        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }
}
