/*
 * Builds a single-scene audience event whose description names a newly created character, whose
 * type comes from the social group held in the inherited tipoCar. getScenes creates three response
 * choices, puts them in random order and appends a fixed go-back choice. Meanwhile the genera
 * methods pick one of several localized title and description texts at random. Each response's
 * benefits and costs come from getBenefici and getPossibiliCosti, keyed by the choice id, and
 * tipoCar decides which characteristic the first two responses benefit and where the third
 * response's cost falls. This constructor also passes TipoPar and ValoreCar on to Evento.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvUdienzeSemplice extends Evento {


    public EvUdienzeSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse,String TipoPar,int ValoreCar, Context context) {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse,TipoPar,ValoreCar,context);
    }

    @Override
    public String getImmagine() {
        return "evento_udienze_semplice";
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.richieste;
    }

    @Override
    public String getTitolo() {
        return context.getString(R.string.udienze_evento_titolo);
    }

    @Override
    public String getDescrizione() {
        return context.getString(R.string.udienze_evento_descrizione);
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.udienza_corta).url_suono;
    }

    @Override
    public boolean getEventoStorico() {
        return false;
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> scene = new ArrayList<>();
        // possibiliScelte holds the three responses in creation order, and sceltePresenti receives
        // them in the order they are drawn.
        ArrayList<Scelta> possibiliScelte = new ArrayList<>();

        ArrayList<Scelta> sceltePresenti = new ArrayList<>();
        Scelta sceltaCarita,sceltaCarita2,sceltaCondanna,sceltaRitornaIndietro;

        sceltaCarita = new Scelta(1, context.getString(R.string.udienze_scena_1_scelta_1), "", false, getBenefici(1), getPossibiliCosti(1), 100, generaDescrizioneFallimento(1), generaDescrizioneSuccesso(1), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaCarita);

        sceltaCarita2 = new Scelta(2, context.getString(R.string.udienze_scena_1_scelta_2), "", false, getBenefici(2), getPossibiliCosti(2), 100, generaDescrizioneFallimento(2), generaDescrizioneSuccesso(2), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaCarita2);

        sceltaCondanna = new Scelta(3, context.getString(R.string.udienze_scena_1_scelta_3), "", false, getBenefici(3), getPossibiliCosti(3), 100, generaDescrizioneFallimento(3), generaDescrizioneSuccesso(3), tipoScelta.mostraEsito, "",context);
        possibiliScelte.add(sceltaCondanna);

        // Mescola le scelte in ordine casuale
        while(sceltePresenti.size() < 3) {
            Scelta sceltaPresente = possibiliScelte.get(Utility.getNumero(0,possibiliScelte.size()));
            if(!sceltePresenti.contains(sceltaPresente))
                sceltePresenti.add(sceltaPresente);
        }

        // The go-back choice is added after the draw loop so it always sits last. Its id 13 falls
        // into the default branch of getPossibiliCosti.
        sceltaRitornaIndietro = new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",false,getBenefici(13),getPossibiliCosti(13),100,"","",tipoScelta.impegniStagionali, context.getString(R.string.scelta_torna_indietro_spiegazione), context);
        sceltePresenti.add(sceltaRitornaIndietro);

        scene.add(new Scena(generaTitoloScena(1),generaDescrizioneScena(1),generaImmagine(1),"",sceltePresenti,context));
        return scene;
    }

    @Override
    public String generaTitoloScena(int i) {
        ArrayList<String> chiavi = new ArrayList<>();
        if(i == 1) {
            chiavi.add(context.getString(R.string.udienze_scena_1_titolo_1));
            chiavi.add(context.getString(R.string.udienze_scena_1_titolo_2));
        }
        // One of the two title variants is drawn on each call, so repeated calls to getScenes can
        // show different titles.
        String scelta = chiavi.get(Utility.getNumero(0,chiavi.size()));
        String titolo = scelta.replace("_TITOLO",Generatore.generaTitolo(context));
        return titolo;
    }

    @Override
    public String generaDescrizioneSuccesso(int i) {
        String descrizioneSuccesso = context.getString(R.string.udienze_scena_1_successo);
        descrizioneSuccesso = descrizioneSuccesso.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizioneSuccesso;
    }

    @Override
    public String generaDescrizioneFallimento(int i) {
        String descrizioneFallimento = "";
        descrizioneFallimento = descrizioneFallimento.replace("_TITOLO_",Generatore.generaTitolo(context));
        return descrizioneFallimento;
    }

    @Override
    public String generaDescrizioneScena(int i) {
        ArrayList<String> chiavi = new ArrayList<>();
        if(i == 1) {
            // Keys are built from tipoCar's string form. For example, a form of popolo reads
            // udienze_popolo_scena_1_descrizione_1 to _3.
            chiavi.add(Utility.getValoreDaChiaveRisorsaFile("udienze_"+tipoCar+"_scena_1_descrizione_1",context));
            chiavi.add(Utility.getValoreDaChiaveRisorsaFile("udienze_"+tipoCar+"_scena_1_descrizione_2",context));
            chiavi.add(Utility.getValoreDaChiaveRisorsaFile("udienze_"+tipoCar+"_scena_1_descrizione_3",context));
        }
        tipoPersonaggio tipoPersonaggioAggressore = tipoPersonaggio.popolano;
        // servi shares popolano with popolo, fazioni shares nobile with nobilta, and vassalli
        // gives cavaliere. Any value not listed keeps the popolano default.
        switch (tipoCar) {
            case popolo:
                tipoPersonaggioAggressore = tipoPersonaggio.popolano;
                break;
            case nobilta:
                tipoPersonaggioAggressore = tipoPersonaggio.nobile;
                break;
            case esercito:
                tipoPersonaggioAggressore = tipoPersonaggio.esercito;
                break;
            case servi:
                tipoPersonaggioAggressore = tipoPersonaggio.popolano;
                break;
            case chiesa:
                tipoPersonaggioAggressore = tipoPersonaggio.chiesa;
                break;
            case vassalli:
                tipoPersonaggioAggressore = tipoPersonaggio.cavaliere;
                break;
            case fazioni:
                tipoPersonaggioAggressore = tipoPersonaggio.nobile;
                break;
        }
        // A new Personaggio is created on each call, so _NOME_ gets a different character's full
        // name every time the description is generated.
        Personaggio ponenteRichiesta = new Personaggio(tipoPersonaggioAggressore, context);
        String scelta = chiavi.get(Utility.getNumero(0,chiavi.size()));
        String descrizioneScena = scelta.replace("_TITOLO_",Generatore.generaTitolo(context));
        String nomePersonaggio = ponenteRichiesta.nomeCompleto;
        descrizioneScena = descrizioneScena.replace("_NOME_",nomePersonaggio);
        return descrizioneScena;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int i) {
        ArrayList<tipoCaratteristica> caratteristiche = new ArrayList<>();
        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int i) {
        ArrayList<InfluenzaCaratteristiche> caratteristiche = new ArrayList<>();
        //La scelta i genera i benefici e le caratteristiche i
        int percentuale = Generatore.getValore(0);
        // Choice 1 adds a benefit on tipoCar worth Generatore.getValore(2), and choice 2 one worth
        // getValore(1). Choice 3 and the go-back id 13 return an empty list.
        switch (i) {
            case 1:
                percentuale = Generatore.getValore(2);
                caratteristiche.add(new InfluenzaCaratteristiche(0,percentuale,this.tipoCar));
                break;
            case 2:
                percentuale = Generatore.getValore(1);
                caratteristiche.add(new InfluenzaCaratteristiche(0,percentuale,this.tipoCar));
                break;
            case 3:
                percentuale = Generatore.getValore(0);
                break;
        }

        return caratteristiche;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int i) {
        ArrayList<InfluenzaCaratteristiche> costi = new ArrayList<>();
        ArrayList<InfluenzaCaratteristiche> possibiliCosti = new ArrayList<>();

        int percentuale = -1;

        int quantiCostiLimite = 1;

        // Sets the value level and how many costs to keep. Id 1 gives level -2 and two costs, id 2
        // gives -1 and two, id 3 gives -1 and one, and any other id, such as 13, gives 0 and two.
        switch (i) {
            case 1:
                percentuale = -2;
                quantiCostiLimite = 2;
                break;
            case 2:
                quantiCostiLimite = 2;
                break;
            case 3:
                break;
            default:
                percentuale = 0;
                quantiCostiLimite = 2;
                break;
        }

        // Each candidate gets its own Generatore.getValore result, so costs from the same call can
        // differ in amount.
        possibiliCosti.add(new InfluenzaCaratteristiche(0,Generatore.getValore(percentuale),tipoCaratteristica.cibo));
        possibiliCosti.add(new InfluenzaCaratteristiche(0,Generatore.getValore(percentuale),tipoCaratteristica.pietra));
        possibiliCosti.add(new InfluenzaCaratteristiche(0,Generatore.getValore(percentuale),tipoCaratteristica.ferro));
        possibiliCosti.add(new InfluenzaCaratteristiche(0,Generatore.getValore(percentuale),tipoCaratteristica.oro));

        // For choice 3 the resource candidates are dropped, and the single cost falls on tipoCar
        // with a getValore(-1) value.
        if(i == 3) {
            possibiliCosti.clear();
            possibiliCosti.add(new InfluenzaCaratteristiche(0,Generatore.getValore(percentuale),this.tipoCar));
        }


        if(possibiliCosti.size() > 0) {
            // The for loop walks the candidates in list order and stops adding at the limit, so a
            // limit of 2 yields the cibo and pietra costs. The limit must not exceed the number of
            // candidates, or the while loop cannot finish.
            while(costi.size() < quantiCostiLimite) {
                for(InfluenzaCaratteristiche costo : possibiliCosti) {
                    if(!costi.contains(costo) && costi.size() < quantiCostiLimite) {
                        costi.add(costo);
                    }
                }
            }
        }
        return costi;
    }


    @Override
    public String generaImmagine(int i) {
        // Ignores the scene number and reuses the event's main image name.
        return "evento_udienze_semplice";
    }
}
