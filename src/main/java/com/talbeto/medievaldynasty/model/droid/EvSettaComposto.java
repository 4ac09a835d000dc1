/*
 * Defines a four-stage event in which a sect makes requests, built as a chain of composite scenes.
 * getScene creates the scenes in order and gives each choice a two-digit id, where the tens digit
 * is the scene and the units digit the position (scene 2, third choice is 23). getBenefici and
 * getPossibiliCosti switch on those same ids, so the id given to a Scelta and the case labels must
 * stay in step. Choices in scenes 1 to 3 lead on to the next scene, while choices in scene 4 lead
 * to the outcome. Scene titles and images are empty strings, and descriptions get freshly
 * generated names on every call.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvSettaComposto extends Evento {

    public EvSettaComposto(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.composta;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getImmagine() {
        return "evento_setta_composto";
    }

    @Override
    public String getSoggetto() {
        String NomeSetta="";
        // A new civilization name is generated on each call, so repeated calls can return
        // different names.
        NomeSetta= Generatore.generaNome(tipoNome.civiltà,context);
        return NomeSetta;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.setta_composto_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.setta_composto_evento_descrizione);
    }

    @Override
    public String getSoundtrack(){
        Suono suono=new Suono(tipoSuono.misteriosa_lunga);
        return suono.url_suono;
    }

    @Override
    public ArrayList<Scena> getScene(){
        ArrayList<Scena> listaScene=new ArrayList<>();

        String listaTipiPersonaggi="";
        // The scene lists are separate per scene; listaTipiPersonaggi, an empty string, is shared
        // by all four scenes.
        ArrayList<Scelta> listaScelteScene1=new ArrayList<>();
        // Every choice passes its own id to getBenefici, getPossibiliCosti and
        // generaDescrizioneSuccesso, and uses scenaCompostaSuccessiva so picking it advances to
        // the next scene.
        Scelta scelta1=new Scelta(11, context.getString(R.string.setta_composto_scena_1_scelta_1),"",false,getBenefici(11),getPossibiliCosti(11),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(11),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene1.add(scelta1);
        Scelta scelta2=new Scelta(12, context.getString(R.string.setta_composto_scena_1_scelta_2),"",false,getBenefici(12),getPossibiliCosti(12),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(12),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene1.add(scelta2);
        Scelta scelta3=new Scelta(13, context.getString(R.string.setta_composto_scena_1_scelta_3),"",false,getBenefici(13),getPossibiliCosti(13),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(13),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene1.add(scelta3);
        Scelta scelta4=new Scelta(14, context.getString(R.string.setta_composto_scena_1_scelta_4),"",false,getBenefici(14),getPossibiliCosti(14),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(14),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene1.add(scelta4);
        //La scena è composta dal titolo la descrizione e anche le scelte
        String titoloScena=generaTitoloScena(1);
        String descrizioneScena=generaDescrizioneScena(1);
        String immagineScena=generaImmagine(1);
        // Scenes are added in order, so the list index plus one equals the scene number used in
        // the choice ids.
        Scena scena1=new Scena(titoloScena, descrizioneScena, immagineScena,listaTipiPersonaggi,listaScelteScene1,context);
        listaScene.add(scena1);

        // Scene 2 has five choices; the fifth, 25, has no case in getBenefici or
        // getPossibiliCosti, so it carries no effect.
        ArrayList<Scelta> listaScelteScene2=new ArrayList<>();
        Scelta scelta21=new Scelta(21, context.getString(R.string.setta_composto_scena_2_scelta_1),"",false,getBenefici(21),getPossibiliCosti(21),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(21),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene2.add(scelta21);
        Scelta scelta22=new Scelta(22, context.getString(R.string.setta_composto_scena_2_scelta_2),"",false,getBenefici(22),getPossibiliCosti(22),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(22),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene2.add(scelta22);
        Scelta scelta23=new Scelta(23, context.getString(R.string.setta_composto_scena_2_scelta_3),"",false,getBenefici(23),getPossibiliCosti(23),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(23),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene2.add(scelta23);
        Scelta scelta24=new Scelta(24, context.getString(R.string.setta_composto_scena_2_scelta_4),"",false,getBenefici(24),getPossibiliCosti(24),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(24),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene2.add(scelta24);
        Scelta scelta25=new Scelta(25, context.getString(R.string.setta_composto_scena_2_scelta_5),"",false,getBenefici(25),getPossibiliCosti(25),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(25),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene2.add(scelta25);
        titoloScena=generaTitoloScena(2);
        descrizioneScena=generaDescrizioneScena(2);
        immagineScena=generaImmagine(2);
        Scena scena2=new Scena(titoloScena, descrizioneScena, immagineScena,listaTipiPersonaggi,listaScelteScene2,context);
        listaScene.add(scena2);

        // Scene 3 repeats the same layout with ids 31 to 35; 35 likewise has no benefit or cost
        // entry.
        ArrayList<Scelta> listaScelteScene3=new ArrayList<>();
        Scelta scelta31=new Scelta(31, context.getString(R.string.setta_composto_scena_3_scelta_1),"",false,getBenefici(31),getPossibiliCosti(31),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(31),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene3.add(scelta31);
        Scelta scelta32=new Scelta(32, context.getString(R.string.setta_composto_scena_3_scelta_2),"",false,getBenefici(32),getPossibiliCosti(32),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(32),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene3.add(scelta32);
        Scelta scelta33=new Scelta(33, context.getString(R.string.setta_composto_scena_3_scelta_3),"",false,getBenefici(33),getPossibiliCosti(33),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(33),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene3.add(scelta33);
        Scelta scelta34=new Scelta(34, context.getString(R.string.setta_composto_scena_3_scelta_4),"",false,getBenefici(34),getPossibiliCosti(34),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(34),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene3.add(scelta34);
        Scelta scelta35=new Scelta(35, context.getString(R.string.setta_composto_scena_3_scelta_5),"",false,getBenefici(35),getPossibiliCosti(35),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(35),tipoScelta.scenaCompostaSuccessiva,"",context);
        listaScelteScene3.add(scelta35);
        titoloScena=generaTitoloScena(3);
        descrizioneScena=generaDescrizioneScena(3);
        immagineScena=generaImmagine(3);
        Scena scena3=new Scena(titoloScena, descrizioneScena, immagineScena,listaTipiPersonaggi,listaScelteScene3,context);
        listaScene.add(scena3);

        ArrayList<Scelta> listaScelteScene4=new ArrayList<>();
        // Il numero 4 è la scena conclusiva: le sue scelte portano all'esito
        Scelta scelta41=new Scelta(41, context.getString(R.string.setta_composto_scena_4_scelta_1).replace("_NOME_",new Personaggio(tipoPersonaggio.nobile,context).nomeCompleto),"",false,getBenefici(41),getPossibiliCosti(41),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(41),tipoScelta.scenaCompostaEsito,"",context);
        listaScelteScene4.add(scelta41);
        Scelta scelta42=new Scelta(42, context.getString(R.string.setta_composto_scena_4_scelta_2).replace("_NOME_",new Personaggio(tipoPersonaggio.re,context).nomeCompleto),"",false,getBenefici(42),getPossibiliCosti(42),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(42),tipoScelta.scenaCompostaEsito,"",context);
        listaScelteScene4.add(scelta42);
        Scelta scelta43=new Scelta(43, context.getString(R.string.setta_composto_scena_4_scelta_3).replace("_NOME_",new Personaggio(tipoPersonaggio.barbaro,context).nomeCompleto),"",false,getBenefici(43),getPossibiliCosti(43),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(43),tipoScelta.scenaCompostaEsito,"",context);
        listaScelteScene4.add(scelta43);
        Scelta scelta44=new Scelta(44, context.getString(R.string.setta_composto_scena_4_scelta_4).replace("_NOME_",new Personaggio(tipoPersonaggio.cavaliere,context).nomeCompleto),"",false,getBenefici(44),getPossibiliCosti(44),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(44),tipoScelta.scenaCompostaEsito,"",context);
        listaScelteScene4.add(scelta44);
        // Choice 45 fills no name and, having no case in the lookups, grants and costs nothing.
        Scelta scelta45=new Scelta(45, context.getString(R.string.setta_composto_scena_4_scelta_5),"",false,getBenefici(45),getPossibiliCosti(45),100,String.valueOf(tipoCaratteristica.dinastia),generaDescrizioneSuccesso(45),tipoScelta.scenaCompostaEsito,"",context);
        listaScelteScene4.add(scelta45);
        titoloScena=generaTitoloScena(4);
        descrizioneScena=generaDescrizioneScena(4);
        immagineScena=generaImmagine(4);
        Scena scena4=new Scena(titoloScena, descrizioneScena, immagineScena,listaTipiPersonaggi,listaScelteScene4,context);
        listaScene.add(scena4);

        // Four scenes are always returned, in order 1 to 4.
        return listaScene;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int Scelta) {
        ArrayList<tipoCaratteristica> listaCaratteristiche = new ArrayList<>();
        // Always empty, whatever number is passed.
        return listaCaratteristiche;
    }

    @Override
    public String generaTitoloScena(int numero) {
        // Every scene gets an empty title.
        return "";
    }

    @Override
    public String generaDescrizioneScena(int numero) {
        String descrizione;
        ArrayList<String> listaDescrizioni=new ArrayList<>();
        int totaleDescrizioni;
        // Each case adds exactly one localized description for that scene number; any number
        // outside 1 to 4 leaves the list empty.
        switch (numero){
            case 1:
                // Scene 1 names a spy, generated fresh on this call.
                listaDescrizioni.add(context.getString(R.string.setta_composto_scena_1_descrizione_1).replace("_NOME_",new Personaggio(tipoPersonaggio.spia,context).nomeCompleto));
                break;
            case 2:
                // Scene 2 fills _CITTA_ with a newly generated city name.
                listaDescrizioni.add(context.getString(R.string.setta_composto_scena_2_descrizione_1).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context)));
               break;
            case 3:
                // Scene 3 fills a generated castle name and a new spy's name; this spy is a
                // different character from the one generated for scene 1.
                listaDescrizioni.add(context.getString(R.string.setta_composto_scena_3_descrizione_1).replace("_CASTELLO_",Generatore.generaNome(tipoNome.castello,context)).replace("_NOME_",new Personaggio(tipoPersonaggio.spia,context).nomeCompleto));
             break;
            case 4:
                // Scene 4 fills a generated city name and the name of a new church character.
                listaDescrizioni.add(context.getString(R.string.setta_composto_scena_4_descrizione_1).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context)).replace("_NOME_",new Personaggio(tipoPersonaggio.chiesa,context).nomeCompleto));
                break;
        }
        //sceglie a caso una delle descrizioni disponibili
        totaleDescrizioni=listaDescrizioni.size();
        // On an empty list ArrayList.get throws IndexOutOfBoundsException for any index, so
        // callers must pass a scene number from 1 to 4.
        descrizione=listaDescrizioni.get(Utility.getNumero(0,totaleDescrizioni));
        // _TITOLO_ gets a generated title and _CLAN_ the inherited soggetto field, applied after
        // selection so every description gets both placeholders.
        return descrizione.replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_CLAN_",soggetto);
    }

    @Override
    public String generaDescrizioneSuccesso(int Scelta){
        String successo;
        // The same success text is used for every choice, with only a freshly generated title
        // varying; the id is not consulted.
        successo=context.getString(R.string.setta_composto_successo).replace("_TITOLO_",Generatore.generaTitolo(context));
        return successo;
    }

    @Override
    public String generaDescrizioneFallimento(int numero){
        // No choice of this event has failure text.
        return "";
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int Scelta){
        ArrayList<InfluenzaCaratteristiche> listaBenefici=new ArrayList<>();
        // The bonus is chosen by choice id; ids without a case (25, 35, 45) return an empty list.
        switch (Scelta){
            // Scene 1 choices get the larger Generatore.getValore(2), each on a different
            // characteristic: gold, army, science, culture.
            case 11:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.oro));
                break;
            case 12:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.esercito));
                break;
            case 13:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.scienza));
                break;
            case 14:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.cultura));
                break;
            // Scene 2 choices get Generatore.getValore(1) on gold, food, iron or stone.
            case 21:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.oro));
                break;
            case 22:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.cibo));
                break;
            case 23:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.ferro));
                break;
            case 24:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.pietra));
                break;
            // Scene 3 choices get Generatore.getValore(1) on science, culture, infrastructure or
            // trade.
            case 31:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.scienza));
                break;
            case 32:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.cultura));
                break;
            case 33:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.infrastrutture));
                break;
            case 34:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.commercio));
                break;
            // Scene 4 choices 41 to 43 get Generatore.getValore(1) on nobility, factions or
            // barbarians, matching the noble, king and barbarian named in their text.
            case 41:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.nobilta));
                break;
            case 42:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.fazioni));
                break;
            case 43:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(1),tipoCaratteristica.barbari));
                break;
            // Choice 44 is the one final choice with the larger Generatore.getValore(2), on army.
            case 44:
                listaBenefici.add(new InfluenzaCaratteristiche(0, Generatore.getValore(2),tipoCaratteristica.esercito));
                break;
        }
        return listaBenefici;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int Scelta){
        ArrayList<InfluenzaCaratteristiche> listaCosti=new ArrayList<>();
        // Costs are looked up by the same ids as benefits; 25, 35 and 45 have no case and return
        // an empty list.
        switch (Scelta){
            // Ids 11 to 43 each cost Generatore.getValore(-1) on the church characteristic.
            case 11:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 12:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 13:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 14:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 21:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 22:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 23:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 24:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 31:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 32:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 33:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 34:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 41:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 42:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            case 43:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.chiesa));
                break;
            // Choice 44 alone costs gold instead of church standing, again
            // Generatore.getValore(-1).
            case 44:
                listaCosti.add(new InfluenzaCaratteristiche(0, Generatore.getValore(-1),tipoCaratteristica.oro));
                break;
        }
        return listaCosti;
    }

    @Override
    public String generaImmagine(int numeroMetaScena){
        // Every scene gets an empty image name, unlike the event image returned by getImmagine.
        String titolo;
        titolo="";
        return titolo;
    }

}
