/*
 * Builds a one-scene catastrophe event with two choices: one that names a person, and one that
 * returns the player. getScene picks that name from the first relative returned by
 * DatiParente.getDatiParenti, or else from a newly generated noble. It stores the name in
 * nomeScena before it builds the scene, so that generaDescrizioneScena can reuse it when no
 * relative exists. Every choice gets no benefits and the same two costs, on chiesa and fazioni.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvInterdizioneSemplice extends Evento {

    /**
     * Null until getScene first runs. Each later getScene call overwrites it with the name it
     * resolves.
     */
    private String nomeScena;

    public EvInterdizioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.catastrofe;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.interdizione_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.interdizione_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        Suono s = new Suono(tipoSuono.negativa_corta);
        return s.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();

        // A candidate noble is created on every call, even when a relative exists. Its name serves
        // only as the fallback when the list is empty.
        ArrayList<Parente> parenti = DatiParente.getDatiParenti(context,true);
        String nomeCompleto;
        Personaggio personaggioCandidato = new Personaggio(tipoPersonaggio.nobile, context);
        nomeCompleto = personaggioCandidato.nomeCompleto;

        if (parenti.size()>0)
        {
            // The first relative in the list wins. Which one comes first is decided by
            // DatiParente.
            nomeCompleto = DatiPersonaggio.getDatiPersonaggio(parenti.get(0).id_personaggio,context).nomeCompleto;
        }
        // This must be set before the scene is built below, because generaDescrizioneScena reads
        // it as its fallback name.
        nomeScena = nomeCompleto;

        //Scena uno
        Scelta scelta1 = new Scelta(1, context.getString(R.string.interdizione_semplice_scena_1_scelta_1).replace("_NOME_", nomeCompleto),"", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito,"",context);

        //Scelta torna indietro
        Scelta scelta2 = new Scelta(13, context.getString(R.string.scelta_torna_indietro), "", false, getBenefici(13), getPossibiliCosti(13), 100, "", "", tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);

        // The named choice (id 1, mostraEsito) comes first and the go-back choice (id 13,
        // impegniStagionali, with its own explanation text) second. Since getPossibiliCosti
        // ignores the id, both carry the same costs.
        ArrayList<Scelta> scelte = new ArrayList<>();
        scelte.add(scelta1);
        scelte.add(scelta2);

        // Scene title and description come from this class's own generators; the description
        // reuses the name resolved above for the choice text.
        scene.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context));

        return scene;
    }

    @Override
    public String getSoggetto() {
        return String.valueOf(tipoCatastrofe.interdizione);
    }

    @Override
    public String generaImmagine(int numeroScena) {
        return "evento_interdizione_semplice";
    }

    @Override
    public String generaTitoloScena(int numeroScena) {
        // Reuses the event title string for the scene, whatever numeroScena is.
        return context.getString(R.string.interdizione_semplice_evento_titolo);
    }

    @Override
    public String generaDescrizioneScena(int numeroScena) {
        String descrizioneScena = "";
        String nomeCompleto;
        // This repeats the lookup in getScene. With no relatives, the description uses the noble
        // named in the choice text when getScene has already resolved one.
        ArrayList<Parente> parenti = DatiParente.getDatiParenti(context,true);
        Personaggio personaggioCandidato = new Personaggio(tipoPersonaggio.nobile, context);
        nomeCompleto = nomeScena != null ? nomeScena : personaggioCandidato.nomeCompleto;

        if (parenti.size()>0)
        {
            nomeCompleto = DatiPersonaggio.getDatiPersonaggio(parenti.get(0).id_personaggio, context).nomeCompleto;
        }

        // _TITOLO_ is replaced first, then _NOME_, each across all its occurrences in the resource
        // string.
        descrizioneScena = context.getString(R.string.interdizione_semplice_scena_1_descrizione_1).replace("_TITOLO_", Generatore.generaTitolo(context)).replace("_NOME_", nomeCompleto);

        return descrizioneScena;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int idScelta) {
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        return lista;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int idScelta) {
        ArrayList<InfluenzaCaratteristiche> lista = new ArrayList<>();

        lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.chiesa));
        lista.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.fazioni));

        return lista;
    }

    @Override
    public String generaDescrizioneSuccesso(int idScelta) {
        // The same success text is used for every choice, with only the generated title changing
        // between calls.
        return context.getString(R.string.interdizione_semplice_scena_1_successo).replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int idScelta) {
        return "";
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_interdizione_semplice";
    }
}
