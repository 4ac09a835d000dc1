/*
 * Defines a four-scene composite investment event about relics. getScene builds every scene up
 * front, taking localized text from the Context, filling placeholders with generated or stored
 * names, and attaching to each choice the benefits and costs looked up by its numeric id. Choice
 * ids follow scene number times ten plus position (11–14, 21–25, 31–35, 41–45). getBenefici,
 * getPossibiliCosti and generaDescrizioneSuccesso all switch on those same ids, so a new choice
 * needs matching cases there. Scenes 1 and 2 carry only benefits, scenes 3 and 4 only costs or
 * nothing, and only the scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class EvReliquieComposto extends Evento{
    public EvReliquieComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context){
        super(id_datieventopartita,  id_classe,  Anno,  Trimestre,  IDclasse,  context);
    }
    /**
     * Classifies the event as a composite scene sequence of the investment type; getEventoStorico
     * at the end marks it as non-historical.
     */
    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.investimenti;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.reliquie_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.reliquie_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // The soundtrack is the URL field of a Suono built for the long mysterious track type,
        // read straight from the new object.
        Suono suono = new Suono(tipoSuono.misteriosa_lunga);

        return suono.url_suono;
    }

    @Override
    public String getSoggetto() {
        // Runs the name generator with the mountain kind on every call rather than returning a
        // stored value.
        return Generatore.generaNome(tipoNome.montagna, context);
    }

    @Override
    public ArrayList<Scena> getScene(){
        // Scenes are added in order 1 to 4, so a scene's list index is its number minus one.
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte = new ArrayList<>();

        // These characters are created once, so each name is shared by the choices that use it:
        // popolano for 11, cavaliere for 12, chiesa for 21, esercito for 22 and nobile for 25.
        Personaggio popolano = new Personaggio(tipoPersonaggio.popolano, context);
        Personaggio cavaliere = new Personaggio(tipoPersonaggio.cavaliere, context);
        Personaggio esercito = new Personaggio(tipoPersonaggio.esercito, context);
        Personaggio nobile = new Personaggio(tipoPersonaggio.nobile, context);
        Personaggio chiesa = new Personaggio(tipoPersonaggio.chiesa, context);


        // SCENA 1
        scelte.add(new Scelta(11, context.getString(R.string.reliquie_composto_scena_1_scelta_1).replace("_NOME_", popolano.nomeCompleto), "", false, getBenefici(11), getPossibiliCosti(11), Utility.getNumero(10, 25), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(11), tipoScelta.scenaCompostaSuccessiva, "", context) );
        // Like choice 11 above, each scene 1 choice fills one placeholder: _NOME_ with a character
        // name, or _CITTA_ with a generated city name for 14, while 13 has none. Each choice draws
        // its own numeric argument from Utility.getNumero(10, 25), and passes its trait as the
        // enum constant's String.valueOf text.
        scelte.add(new Scelta(12, context.getString(R.string.reliquie_composto_scena_1_scelta_2).replace("_NOME_", cavaliere.nomeCompleto), "", false, getBenefici(12), getPossibiliCosti(12), Utility.getNumero(10, 25), String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(12), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte.add(new Scelta(13, context.getString(R.string.reliquie_composto_scena_1_scelta_3), "", false, getBenefici(13), getPossibiliCosti(13), Utility.getNumero(10, 25), String.valueOf(tipoCaratteristica.nobilta), generaDescrizioneSuccesso(13), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte.add(new Scelta(14, context.getString(R.string.reliquie_composto_scena_1_scelta_4).replace("_CITTA_", Generatore.generaNome(tipoNome.città, context)), "", false, getBenefici(14), getPossibiliCosti(14), Utility.getNumero(10, 25), String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(14), tipoScelta.scenaCompostaSuccessiva, "", context) );

        // generaTitoloScena and generaImmagine return empty strings in this class, so only the
        // description gives the scene any content.
        scene.add( new Scena(generaTitoloScena(1), generaDescrizioneScena(1), generaImmagine(1), "", scelte, context) );

        // SCENA 2
        ArrayList<Scelta> scelte2 = new ArrayList<>();
        // Scene 2 draws its numeric argument per choice from the narrower Utility.getNumero(5, 10)
        // range.
        scelte2.add(new Scelta(21, context.getString(R.string.reliquie_composto_scena_2_scelta_1).replace("_NOME_", chiesa.nomeCompleto), "", false, getBenefici(21), getPossibiliCosti(21), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(21), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte2.add(new Scelta(22, context.getString(R.string.reliquie_composto_scena_2_scelta_2).replace("_NOME_", esercito.nomeCompleto), "", false, getBenefici(22), getPossibiliCosti(22), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.commercio), generaDescrizioneSuccesso(22), tipoScelta.scenaCompostaSuccessiva, "", context) );

        // Picks the relative named in choice 23, falling back to a generated male name plus the
        // dynasty surname when the succession list is empty.
        ArrayList<DatiParente> parenti = DatiParente.getDatiParentePerSuccessione(context);
        // The surname comes from the app settings key Dinastia_Cognome with an empty default. If
        // it was never stored, the fallback name is a first name followed by a trailing space.
        String cognome = appSettings.getset_stringa(context, "Dinastia_Cognome", "", false, "");
        String parente = Personaggio.getNomeMaschile() + " " + cognome;
        if (parenti.size()>0){
            // The drawn index falls within the list's size, so any relative eligible for
            // succession can be named, and their full name replaces the fallback.
            DatiParente datiParente = parenti.get(Utility.getNumero(0, parenti.size()));
            DatiPersonaggio datiPersonaggio = DatiPersonaggio.getDatiPersonaggio(datiParente.id_personaggio, context);
            parente = datiPersonaggio.nomeCompleto;
        }
        scelte2.add(new Scelta(23, context.getString(R.string.reliquie_composto_scena_2_scelta_3).replace("_NOME_", parente), "", false, getBenefici(23), getPossibiliCosti(23), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(23), tipoScelta.scenaCompostaSuccessiva, "", context) );
        // Builds a fresh knight character here instead of reusing the cavaliere created above.
        scelte2.add(new Scelta(24, context.getString(R.string.reliquie_composto_scena_2_scelta_4).replace("_NOME_", new Personaggio(tipoPersonaggio.cavaliere, context).nomeCompleto), "", false, getBenefici(24), getPossibiliCosti(24), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(24), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte2.add(new Scelta(25, context.getString(R.string.reliquie_composto_scena_2_scelta_5).replace("_NOME_", nobile.nomeCompleto), "", false, getBenefici(25), getPossibiliCosti(25), Utility.getNumero(5, 10), String.valueOf(tipoCaratteristica.fazioni), generaDescrizioneSuccesso(25), tipoScelta.scenaCompostaSuccessiva, "", context) );

        scene.add( new Scena(generaTitoloScena(2), generaDescrizioneScena(2), generaImmagine(2), "", scelte2, context) );
        // SCENA 3
        ArrayList<Scelta> scelte3 = new ArrayList<>();
        // Scene 3 uses fixed numbers (25, 35, 20, 10, 0) instead of random draws. Its costs come
        // from getPossibiliCosti: 31 on culture, 32 to 34 on gold, and nothing for 35.
        scelte3.add(new Scelta(31, context.getString(R.string.reliquie_composto_scena_3_scelta_1), "", false, getBenefici(31), getPossibiliCosti(31), 25, String.valueOf(tipoCaratteristica.cultura), generaDescrizioneSuccesso(31), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte3.add(new Scelta(32, context.getString(R.string.reliquie_composto_scena_3_scelta_2), "", false, getBenefici(32), getPossibiliCosti(32), 35, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(32), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte3.add(new Scelta(33, context.getString(R.string.reliquie_composto_scena_3_scelta_3), "", false, getBenefici(33), getPossibiliCosti(33), 20, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(33), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte3.add(new Scelta(34, context.getString(R.string.reliquie_composto_scena_3_scelta_4), "", false, getBenefici(34), getPossibiliCosti(34), 10, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(34), tipoScelta.scenaCompostaSuccessiva, "", context) );
        scelte3.add(new Scelta(35, context.getString(R.string.reliquie_composto_scena_3_scelta_5), "", false, getBenefici(35), getPossibiliCosti(35), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(35), tipoScelta.scenaCompostaSuccessiva, "", context) );

        scene.add( new Scena(generaTitoloScena(3), generaDescrizioneScena(3), generaImmagine(3), "", scelte3, context) );

        // SCENA 4
        ArrayList<Scelta> scelte4 = new ArrayList<>();
        // The first scene 4 choice is held in a local before being added. Otherwise it is built
        // like the rest, and all of them end the chain with scenaCompostaEsito.
        Scelta scelta = new Scelta(41, context.getString(R.string.reliquie_composto_scena_4_scelta_1), "", false, getBenefici(41), getPossibiliCosti(41), 25, String.valueOf(tipoCaratteristica.esercito), generaDescrizioneSuccesso(41), tipoScelta.scenaCompostaEsito, "", context);
        scelte4.add(scelta);
        scelte4.add(new Scelta(42, context.getString(R.string.reliquie_composto_scena_4_scelta_2), "", false, getBenefici(42), getPossibiliCosti(42), 12, String.valueOf(tipoCaratteristica.vassalli), generaDescrizioneSuccesso(42), tipoScelta.scenaCompostaEsito, "", context) );
        scelte4.add(new Scelta(43, context.getString(R.string.reliquie_composto_scena_4_scelta_3), "", false, getBenefici(43), getPossibiliCosti(43), 25, String.valueOf(tipoCaratteristica.chiesa), generaDescrizioneSuccesso(43), tipoScelta.scenaCompostaEsito, "", context) );
        scelte4.add(new Scelta(44, context.getString(R.string.reliquie_composto_scena_4_scelta_4), "", false, getBenefici(44), getPossibiliCosti(44), 25, String.valueOf(tipoCaratteristica.oro), generaDescrizioneSuccesso(44), tipoScelta.scenaCompostaEsito, "", context) );
        scelte4.add(new Scelta(45, context.getString(R.string.reliquie_composto_scena_4_scelta_5), "", false, getBenefici(45), getPossibiliCosti(45), 0, String.valueOf(tipoCaratteristica.dinastia), generaDescrizioneSuccesso(45), tipoScelta.scenaCompostaEsito, "", context) );

        scene.add( new Scena(generaTitoloScena(4), generaDescrizioneScena(4), generaImmagine(4), "", scelte4, context) );

        return scene;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero_scelta) {
        // Only choices 11 and 13 get text; every other id falls through the switch and keeps the
        // empty string.
        String descrizione_successo = "";

        switch (numero_scelta) {
            case 11:
                descrizione_successo = context.getString(R.string.reliquie_composto_successo);
                break;
            case 13:
                descrizione_successo = context.getString(R.string.reliquie_composto_fallimento);
                break;
        }

        // The title generator still runs for ids without text; replacing in an empty string just
        // returns the empty string.
        return descrizione_successo.replace("_TITOLO_", Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int numero_scelta) {
        // No choice in this event has a failure text; every id yields the empty string.
        String descrizione_fallimento = "";

        return descrizione_fallimento;
    }

    @Override
    public String generaImmagine(int numero_scena) {
        // Scene images are left empty; the event-level picture is provided by getImmagine instead.
        String immagine = "";

        return immagine;
    }

    @Override
    public String generaTitoloScena(int numero_scena) {
        // Scene titles are empty for every scene number.
        String titolo = "";

        return titolo;
    }

    @Override
    public String generaDescrizioneScena(int numero_scena) {
        String descrizione = "";
        // Each case adds exactly one variant, so the random pick below always returns that one. A
        // scene number outside 1 to 4 leaves the list empty, and get on an empty ArrayList throws
        // IndexOutOfBoundsException.
        ArrayList<String> titoli = new ArrayList<>();
        switch (numero_scena){
            case 1:
                titoli.add(context.getString(R.string.reliquie_composto_scena_1_descrizione_1));
                break;
            case 2:
                titoli.add(context.getString(R.string.reliquie_composto_scena_2_descrizione_1));
                break;
            case 3:
                titoli.add(context.getString(R.string.reliquie_composto_scena_3_descrizione_1));
                break;
            case 4:
                titoli.add(context.getString(R.string.reliquie_composto_scena_4_descrizione_1));
                break;
        }

        descrizione = titoli.get(Utility.getNumero(0, titoli.size()));

        descrizione = descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        // _MONTAGNA_ is filled from the inherited soggetto field, not by calling getSoggetto again
        // here.
        descrizione = descrizione.replace("_MONTAGNA_", soggetto);

        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numero_scelta) {
        // Returns an empty list for every choice id.
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> benefici = new ArrayList<>();
        switch (numero_scelta) {
            case 11:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.cultura) );
                break;
            case 12:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.esercito) );
                break;
            case 13:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.nobilta) );
                break;
            case 14:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(3), tipoCaratteristica.chiesa) );
                break;

            case 21:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.chiesa) );
                break;
            case 22:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.esercito) );
                break;
            case 23:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.nobilta) );
                break;
            case 24:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.vassalli) );
                break;
            case 25:
                benefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2), tipoCaratteristica.fazioni) );
                break;

        }

        return benefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numero_scelta) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();

        switch(numero_scelta){

            case 31:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.cultura) );
                break;
            case 32:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-3), tipoCaratteristica.oro) );
                break;
            case 33:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro) );
                break;
            case 34:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.oro) );
                break;

            case 41:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.esercito) );
                break;
            case 42:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1), tipoCaratteristica.esercito) );
                break;
            case 43:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.chiesa) );
                break;
            case 44:
                costi.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-2), tipoCaratteristica.oro) );
                break;
        }

        return costi;
    }

    @Override
    public boolean getEventoStorico() {
        // Marks this event as non-historical.
        return false;
    }

    @Override
    public String getImmagine() {
        // Returns a fixed drawable-style name for the event's main picture.
        return "evento_reliquie_composto";
    }
}
