/*
 * Builds a composite justice event of four scenes with five choices each, all offered with a value
 * of 100. Choice ids are scene × 10 + position (11 to 45). getBenefici and getPossibiliCosti
 * switch on these ids to turn each choice into random characteristic changes. Choice texts have
 * placeholders such as _NOME_, _CITTA_, _TAVERNA_, _REGNO_ and _CLAN_ replaced with freshly
 * generated names. Choices in scenes 1 to 3 lead to the next composite scene and those in scene 4
 * lead to the outcome. Scene titles and images come back empty; the scene description is drawn
 * from a per-scene candidate list.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGiustiziaComposto extends Evento {


    public EvGiustiziaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.giustizia;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.giustizia_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.giustizia_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        // Uses the long justice track from Suono.
        Suono suono =  new Suono(tipoSuono.giustizia_lunga);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {

        // Scenes are appended in order 1 to 4. Each Scena receives its number for title,
        // description and image, while its choices use the two-digit ids.
        ArrayList<Scena> tmp = new ArrayList<>();

        ArrayList<Scelta> scelte1 = new ArrayList<>();
        // A new Personaggio is generated for every choice, so each choice gets its own
        // independently generated name, even two choices of the same character type. The eighth
        // argument gets the string form of a tipoCaratteristica, here popolo, in the slot the
        // tutorial event fills with a failure description.
        scelte1.add(new Scelta(11,context.getString(R.string.giustizia_composto_scena_1_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(11),getPossibiliCosti(11),100,String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte1.add(new Scelta(12,context.getString(R.string.giustizia_composto_scena_1_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa,context).nomeCompleto),
                "",false,getBenefici(12),getPossibiliCosti(12),100,String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte1.add(new Scelta(13,context.getString(R.string.giustizia_composto_scena_1_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere,context).nomeCompleto),
                "",false,getBenefici(13),getPossibiliCosti(13),100,String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte1.add(new Scelta(14,context.getString(R.string.giustizia_composto_scena_1_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(14),getPossibiliCosti(14),100,String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"",context));
        // Choice 15 replaces _CITTA_ with a freshly generated city name rather than a character
        // name. Its benefit and cost lists come back empty (see case 15 below).
        scelte1.add(new Scelta(15,context.getString(R.string.giustizia_composto_scena_1_scelta_5).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context)),
                "",false,getBenefici(15),getPossibiliCosti(15),100,String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(15),tipoScelta.scenaCompostaSuccessiva,"",context));
        tmp.add(new Scena(generaTitoloScena(1), generaDescrizioneScena(1),generaImmagine(1),"",scelte1,context));

        ArrayList<Scelta> scelte2 = new ArrayList<>();
        // _NOME_ and _TAVERNA_ are both filled per choice, so each of the four scene-2 choices can
        // name a different tavern.
        scelte2.add(new Scelta(21,context.getString(R.string.giustizia_composto_scena_2_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto)
                .replace("_TAVERNA_",Generatore.generaNome(tipoNome.taverna,context)),
                "",false,getBenefici(21),getPossibiliCosti(21),100,String.valueOf(tipoCaratteristica.cultura),
                generaDescrizioneSuccesso(21),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte2.add(new Scelta(22,context.getString(R.string.giustizia_composto_scena_2_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto)
                .replace("_TAVERNA_",Generatore.generaNome(tipoNome.taverna,context)),
                "",false,getBenefici(22),getPossibiliCosti(22),100,String.valueOf(tipoCaratteristica.scienza),
                generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte2.add(new Scelta(23,context.getString(R.string.giustizia_composto_scena_2_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto)
                .replace("_TAVERNA_",Generatore.generaNome(tipoNome.taverna,context)),
                "",false,getBenefici(23),getPossibiliCosti(23),100,String.valueOf(tipoCaratteristica.commercio),
                generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte2.add(new Scelta(24,context.getString(R.string.giustizia_composto_scena_2_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto)
                .replace("_TAVERNA_",Generatore.generaNome(tipoNome.taverna,context)),
                "",false,getBenefici(24),getPossibiliCosti(24),100,String.valueOf(tipoCaratteristica.infrastrutture),
                generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",context));
        // The fifth choice of a scene has no placeholders and, like 15, 35 and 45, gets empty
        // benefit and cost lists.
        scelte2.add(new Scelta(25,context.getString(R.string.giustizia_composto_scena_2_scelta_5),
                "",false,getBenefici(25),getPossibiliCosti(25),100,String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"",context));
        tmp.add(new Scena(generaTitoloScena(2), generaDescrizioneScena(2),generaImmagine(2),"",scelte2,context));

        ArrayList<Scelta> scelte3 = new ArrayList<>();
        scelte3.add(new Scelta(31,context.getString(R.string.giustizia_composto_scena_3_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),
                "",false,getBenefici(31),getPossibiliCosti(31),100,String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte3.add(new Scelta(32,context.getString(R.string.giustizia_composto_scena_3_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa,context).nomeCompleto),
                "",false,getBenefici(32),getPossibiliCosti(32),100,String.valueOf(tipoCaratteristica.chiesa),
                generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte3.add(new Scelta(33,context.getString(R.string.giustizia_composto_scena_3_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.vassallo,context).nomeCompleto),
                "",false,getBenefici(33),getPossibiliCosti(33),100,String.valueOf(tipoCaratteristica.vassalli),
                generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte3.add(new Scelta(34,context.getString(R.string.giustizia_composto_scena_3_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),
                "",false,getBenefici(34),getPossibiliCosti(34),100,String.valueOf(tipoCaratteristica.fazioni),
                generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva,"",context));
        scelte3.add(new Scelta(35,context.getString(R.string.giustizia_composto_scena_3_scelta_5),
                "",false,getBenefici(35),getPossibiliCosti(35),100,String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"",context));
        tmp.add(new Scena(generaTitoloScena(3), generaDescrizioneScena(3),generaImmagine(3),"",scelte3,context));

        ArrayList<Scelta> scelte4 = new ArrayList<>();
        // Scene 4 choices use scenaCompostaEsito instead of scenaCompostaSuccessiva, so picking
        // any of them ends the chain and shows the outcome.
        scelte4.add(new Scelta(41,context.getString(R.string.giustizia_composto_scena_4_scelta_1).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(41),getPossibiliCosti(41),100,String.valueOf(tipoCaratteristica.popolo),
                generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito,"",context));
        scelte4.add(new Scelta(42,context.getString(R.string.giustizia_composto_scena_4_scelta_2).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(42),getPossibiliCosti(42),100,String.valueOf(tipoCaratteristica.nobilta),
                generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito,"",context));
        // Choice 43 fills _REGNO_ with a kingdom name, and choice 44 fills _CLAN_ with a name
        // generated as tipoNome.civiltà.
        scelte4.add(new Scelta(43,context.getString(R.string.giustizia_composto_scena_4_scelta_3).replace("_REGNO_",Generatore.generaNome(tipoNome.regno,context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(43),getPossibiliCosti(43),100,String.valueOf(tipoCaratteristica.esercito),
                generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito,"",context));
        scelte4.add(new Scelta(44,context.getString(R.string.giustizia_composto_scena_4_scelta_4).replace("_CLAN_",Generatore.generaNome(tipoNome.civiltà,context))
                .replace("_NOME_",new Personaggio(tipoPersonaggio.popolano,context).nomeCompleto),
                "",false,getBenefici(44),getPossibiliCosti(44),100,String.valueOf(tipoCaratteristica.servi),
                generaDescrizioneSuccesso(44),tipoScelta.scenaCompostaEsito,"",context));
        scelte4.add(new Scelta(45,context.getString(R.string.giustizia_composto_scena_4_scelta_5),
                "",false,getBenefici(45),getPossibiliCosti(45),100,String.valueOf(tipoCaratteristica.dinastia),
                generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito,"",context));
        tmp.add(new Scena(generaTitoloScena(4), generaDescrizioneScena(4),generaImmagine(4),"",scelte4,context));

        return tmp;
    }

    @Override
    public String getImmagine()
    {
        return "evento_giustizia_composto";
    }

    @Override
    public boolean getEventoStorico() { return false; }

    @Override
    public String getSoggetto() {
        // Generates a new city name on each call, independent of the city names substituted into
        // the choice texts.
        return Generatore.generaNome(tipoNome.città,context);
    }

    @Override
    public String generaDescrizioneSuccesso(int numeroScena)
    {
        String successo = context.getString(R.string.giustizia_composto_successo);
        successo=successo.replace("_TITOLO_", Generatore.generaTitolo(context));
        return successo;
    }

    /**
     * The failure text is always empty. The Scelta objects built above pass a characteristic
     * string in that slot and never call this method.
     */
    @Override
    public String generaDescrizioneFallimento(int numeroScena)
    {
        return "";
    }

    /**
     * The same empty string is returned for every scene number, so every Scena gets an empty image
     * path.
     */
    @Override
    public String generaImmagine(int numeroScena)
    {
        return "";
    }

    /**
     * The same empty string is returned for every scene number, so every Scena gets an empty
     * title.
     */
    @Override
    public String generaTitoloScena(int numeroScena)
    {
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        ArrayList<String> descrizioni = new ArrayList<>();
        // Each of scenes 1 to 4 adds exactly one candidate description, so the random pick below
        // always lands on that one entry.
        switch (numeroScena) {
            case 1: {
                descrizioni.add(context.getString(R.string.giustizia_composto_scena_1_descrizione_1));
                break;
            }
            case 2: {
                descrizioni.add(context.getString(R.string.giustizia_composto_scena_2_descrizione_1));
                break;
            }
            case 3: {
                descrizioni.add(context.getString(R.string.giustizia_composto_scena_3_descrizione_1));
                break;
            }
            case 4: {
                descrizioni.add(context.getString(R.string.giustizia_composto_scena_4_descrizione_1));
                break;
            }
        }

        // An index is drawn over the candidate list with Utility.getNumero(0, size). Adding more
        // descriptions to a case makes the choice among them random.
        String scelta = descrizioni.get(Utility.getNumero(0, descrizioni.size()));

        String descrizione = scelta;
        descrizione=descrizione.replace("_TITOLO_", Generatore.generaTitolo(context));
        return descrizione;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScena)
    {
        ArrayList<tipoCaratteristica> tmp = new ArrayList<>();
        return tmp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScena) {
        ArrayList<InfluenzaCaratteristiche> tmp = new ArrayList<>();
        // Defaults are one characteristic with Generatore.getValore(1). Each case sets its own
        // value and the single characteristic in the list.
        int numCaratteristiche = 1;
        int valore = Generatore.getValore(1);
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        switch (numeroScena) {
            // The position within a scene decides the benefit, the same in all four scenes: x1 →
            // popolo, x2 → nobilta, x3 → esercito, x4 → servi. For example, 32 benefits nobilta
            // even though its Scelta carries the chiesa characteristic string.
            case 11: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.popolo);
                break;
            }
            case 12: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.nobilta);
                break;
            }
            case 13:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.esercito);
                break;
            }
            case 14:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.servi);
                break;
            }
            // For the fifth choice the wanted count is 0, so the loop below never runs and an
            // empty list is returned. The value drawn here is then unused.
            case 15:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 21: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.popolo);
                break;
            }
            case 22: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.nobilta);
                break;
            }
            case 23:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.esercito);
                break;
            }
            case 24:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.servi);
                break;
            }
            case 25:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 31: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.popolo);
                break;
            }
            case 32: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.nobilta);
                break;
            }
            case 33:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.esercito);
                break;
            }
            case 34:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.servi);
                break;
            }
            case 35:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 41: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.popolo);
                break;
            }
            case 42: {
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.nobilta);
                break;
            }
            case 43:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.esercito);
                break;
            }
            case 44:{
                valore = Generatore.getValore(1);
                lista.add(tipoCaratteristica.servi);
                break;
            }
            case 45:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
        }

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        // pick distinct characteristics at random until the wanted count is reached
        while(caratteristiche.size()!=numCaratteristiche)
        {
            tipoCaratteristica caratteristica = lista.get(Utility.getNumero(0, lista.size()));
            if(!caratteristiche.contains(caratteristica))
            {
                caratteristiche.add(caratteristica);
            }
        }

        // All picked characteristics share the one value drawn in the switch. With one
        // characteristic, 11 yields a single InfluenzaCaratteristiche(0, valore, popolo).
        for (int i=0;i<caratteristiche.size();i++)
        {
            tmp.add(new InfluenzaCaratteristiche(0,valore,caratteristiche.get(i)));
        }

        return tmp;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScena) {
        ArrayList<InfluenzaCaratteristiche> tmp = new ArrayList<>();
        int numCaratteristiche = 1;
        // By default every choice costs exactly one characteristic, with a value from
        // Generatore.getValore(-1).
        int valore = Generatore.getValore(-1);
        ArrayList<tipoCaratteristica> lista = new ArrayList<>();

        switch (numeroScena) {
            // Only the fifth choices (15, 25, 35, 45) override the default, setting the count to 0
            // so that they carry no cost.
            case 15:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 25:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 35:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
            case 45:{
                numCaratteristiche=0;
                valore = Generatore.getValore(0);
                break;
            }
        }

        // The pool is filled after the switch, so every cost-bearing choice draws from the same
        // three characteristics: chiesa, vassalli and fazioni.
        lista.add(tipoCaratteristica.chiesa);
        lista.add(tipoCaratteristica.vassalli);
        lista.add(tipoCaratteristica.fazioni);

        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();

        // pick distinct characteristics at random until the wanted count is reached
        while(caratteristiche.size()!=numCaratteristiche)
        {
            // With a count of 1, the first draw is never already in the list, so one pass picks
            // one of the three characteristics at random.
            tipoCaratteristica caratteristica = lista.get(Utility.getNumero(0, lista.size()));
            if(!caratteristiche.contains(caratteristica))
            {
                caratteristiche.add(caratteristica);
            }
        }

        // Returns either one cost entry with the negative-based value or none for the fifth
        // choices.
        for (int i=0;i<caratteristiche.size();i++)
        {
            tmp.add(new InfluenzaCaratteristiche(0,valore,caratteristiche.get(i)));
        }

        return tmp;
    }

}
