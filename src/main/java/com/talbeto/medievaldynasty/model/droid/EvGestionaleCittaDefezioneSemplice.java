/*
 * Builds an automatic event reporting that a city changed hands. getTitolo parses the two faction
 * ids from tipoPar and the city id from valoreCar, loads the city and both factions, and picks a
 * resource key. The key is "perdita" or "ultima" when faction 0 loses the city and "conquista"
 * when faction 0 takes it. The other methods build their resource names from that key and read the
 * city and names cached by getTitolo, so getTitolo has to run first. The key also decides which
 * choices the scene offers and which soundtrack plays.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvGestionaleCittaDefezioneSemplice  extends Evento
{
    //memorizzo i parametri salvati
    int id_fazioneAttacco;
    int id_fazioneSconfitta;
    int id_citta;
    int id_regione;
    DatiCitta dc;
    String nomeFazioneVittoriosa;
    String nomeFazioneSconfitta;
    /**
     * Assigned only in getTitolo and only when one of the two factions is 0; it forms resource
     * names such as "mng_evs_defezionecitta_conquista_titolo".
     */
    String chiaveRisorse;

    public EvGestionaleCittaDefezioneSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar,int ValoreCar,Context context)
    {
        super(id_datieventopartita,id_classe,Anno,Trimestre,IDclasse, TipoPar,ValoreCar,context);
    }

    @Override
    public tipoScena getTipoScena() {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento() {
        return tipoEvento.automatico;
    }

    /**
     * tipoPar is split on a literal pipe, escaped because split takes a regex; "4|0" gives
     * attacking faction 4 and defeated faction 0. Input with fewer than two parts throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public String getTitolo() {
        //recupero la città
        String[] p=tipoPar.split("\\|");
        id_fazioneSconfitta=Integer.parseInt(p[1]);
        id_citta=valoreCar;
        dc=DatiCitta.getCittaByID(id_citta,context);
        id_fazioneAttacco=Integer.parseInt(p[0]);
        // The region is taken from the loaded city, not from the event parameters.
        id_regione=dc.regione;
        //prendo i due nomi fazioni
        DatiFazione df=DatiFazione.getFazioneByID(id_fazioneSconfitta,context);
        // Display names take the form "DYNASTY (name)": dynasty in upper case, faction name as
        // stored.
        nomeFazioneSconfitta=df.dinastia.toUpperCase()+" ("+df.nome+")";//usiamo la dinastia
        DatiFazione dv=DatiFazione.getFazioneByID(id_fazioneAttacco,context);
        nomeFazioneVittoriosa=dv.dinastia.toUpperCase()+" ("+dv.nome+")";//usiamo la dinastia
        //imposto la chiave risorse
        if (id_fazioneSconfitta==0)//I giocatori perdono
        {
            // Element 0 is read before the size is checked, so faction 0 must own at least one
            // city at this point.
            int primaCitta=(DatiCitta.getListaCittaByFazione(0,context)).get(0).Id;
            // A loss counts as the last one only when faction 0 owns exactly one city and it is
            // this city; with two cities left, or one different city, it is an ordinary loss.
            if ((DatiCitta.getListaCittaByFazione(0,context)).size()==1 && primaCitta==id_citta)
                //è l'ultima citta
                chiaveRisorse="ultima";
            else
                chiaveRisorse="perdita";
        }
        else
        if (id_fazioneAttacco==0)//I giocatori conquistano
            chiaveRisorse="conquista";

        return (Utility.getValoreDaChiaveRisorsaFile(("mng_evs_defezionecitta_"+(chiaveRisorse)+"_titolo"),
                context).replace("_CITTA_",dc.nome.toUpperCase()));
    }

    @Override
    public String getDescrizione() {
        return (Utility.getValoreDaChiaveRisorsaFile(("mng_evs_defezionecitta_"+(chiaveRisorse)+"_descrizione"),
                context))
                .replace("_CITTA_",dc.nome.toUpperCase())
                .replace("_REGIONE_",(DatiRegione.getNomeRegione(id_regione,context).toUpperCase()))
                .replace("_FAZIONE1_",nomeFazioneSconfitta)
                .replace("_FAZIONE2_",nomeFazioneVittoriosa);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine()
    {
        // The image key follows the city level: a level 3 city gives "evento_citta_3_semplice".
        String titolo="evento_citta_"+String.valueOf(dc.livello)+"_semplice";
        return titolo;
    }

    @Override
    public String getSoundtrack() {
        // Starts from the epic track, so any key other than the two loss keys keeps it; "perdita"
        // and "ultima" switch to the negative track.
        tipoSuono ts=tipoSuono.epica_corta;
        if (chiaveRisorse.equals("perdita") || chiaveRisorse.equals("ultima"))
            ts=tipoSuono.negativa_corta;
        else
        if (chiaveRisorse=="conquista")
            ts=tipoSuono.epica_corta;
        return new Suono(ts).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> result=new ArrayList<>();
        ArrayList<Scelta> scelte=new ArrayList<>();

        // The choices depend on the key: "perdita" gives 1 and 13, "conquista" gives 1, 2 and 13,
        // and "ultima" gives only 3 and 13.
        if (!chiaveRisorse.equals("ultima"))
        {
            // The label of choice 1 is read from a resource built from the key, such as
            // "mng_evs_defezionecitta_perdita_scelta_1".
            scelte.add(new Scelta(1,
                    Utility.getValoreDaChiaveRisorsaFile(("mng_evs_defezionecitta_"+(chiaveRisorse)+"_scelta_1"),
                            context),"",
                    false,
                    getBenefici(1),
                    getPossibiliCosti(1),
                    100,
                    generaDescrizioneFallimento(1),
                    generaDescrizioneSuccesso(1),
                    tipoScelta.mostraEsito,
                    "",
                    getModificheElementiGestionale(1),
                    context));
        }

        if (chiaveRisorse.equals("conquista"))
        {
            // Choice 2 is typed gestionalePannelloCittaConquistata and is offered only under the
            // conquest key.
            scelte.add(new Scelta(2,
                    context.getString(R.string.mng_evs_defezionecitta_conquista_scelta_2),"",
                    false,
                    getBenefici(2),
                    getPossibiliCosti(2),
                    100,
                    generaDescrizioneFallimento(2),
                    generaDescrizioneSuccesso(2),
                    tipoScelta.gestionalePannelloCittaConquistata,
                    context.getString(R.string.mng_evs_defezionecitta_conquista_scelta_2_spiegazione),
                    getModificheElementiGestionale(2),
                    context));
        }

        if (chiaveRisorse.equals("ultima"))
        {
            // After the last city is lost, choice 1 is withheld, and this choice is the only one
            // besides going back.
            scelte.add(new Scelta(3,
                    context.getString(R.string.mng_evs_defezionecitta_ultima_scelta_3),"",
                    false,
                    getBenefici(3),
                    getPossibiliCosti(3),
                    100,
                    generaDescrizioneFallimento(3),
                    generaDescrizioneSuccesso(3),
                    tipoScelta.mostraEsito,
                    context.getString(R.string.mng_evs_defezionecitta_conquista_scelta_3_spiegazione),
                    getModificheElementiGestionale(3),
                    context));
        }

        //alla fine aggiungo la solita scelta in più indietro
        scelte.add(new Scelta(13,context.getString(R.string.scelta_torna_indietro),"",
                false,
                getBenefici(13),
                getPossibiliCosti(13),
                100,//100
                "",
                "",
                tipoScelta.impegniStagionali,
                context.getString(R.string.scelta_torna_indietro_spiegazione),
                context));

        result.add(new Scena(generaTitoloScena(1),
                generaDescrizioneScena(1),
                generaImmagine(1),
                "",
                scelte,
                context));
        return result;
    }

    public ArrayList<InfluenzaElementoGestionale> getModificheElementiGestionale(int numeroScelta) {
        ArrayList<InfluenzaElementoGestionale> result=new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int numeroScelta) {
        ArrayList<tipoCaratteristica> grandeInfluenza = new ArrayList<>();
        return grandeInfluenza;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> result=new ArrayList<>();
        return result;
    }

    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int numeroScelta) {
        ArrayList<InfluenzaCaratteristiche> result=new ArrayList<>();
        ArrayList<tipoCaratteristica> grandeInfluenza=new ArrayList<>();
        // The initial value and numero 0 apply to every choice except 13; those choices leave
        // grandeInfluenza empty, so the result is empty.
        int valore=Generatore.getValore(0);
        int numero=0;
        //solo la scelta di tornare indietro ha dei costi
        if (numeroScelta==13)
        {
            // For choice 13, one value from Generatore.getValore(-3) is applied to both cultura
            // and infrastrutture.
            valore=Generatore.getValore(-3);numero=2;
            grandeInfluenza.add(tipoCaratteristica.cultura);
            grandeInfluenza.add(tipoCaratteristica.infrastrutture);
        }

        //ora prendo a caso numero caratteristiche diverse
        ArrayList<tipoCaratteristica> grandeInfluenza2=new ArrayList<>();
        int numesc=numero;
        if (grandeInfluenza.size()>0) {
            // Draws random indexes until grandeInfluenza2 holds numero distinct entries; since
            // numero equals the list size of 2, both characteristics end up selected and only
            // their order varies. numesc must not exceed the number of distinct entries or the
            // loop cannot end.
            while (grandeInfluenza2.size()!=numesc) {
                //randomizzo
                tipoCaratteristica w = grandeInfluenza.get(Utility.getNumero(0, grandeInfluenza.size()));
                if ((!grandeInfluenza2.contains(w))) {
                    grandeInfluenza2.add(w);
                }
            }
            // Each selected characteristic gets its own InfluenzaCaratteristiche, with 0 as first
            // argument and the same valore.
            for(int e=0;e<grandeInfluenza2.size();e++)
                result.add(new InfluenzaCaratteristiche(0,valore,grandeInfluenza2.get(e)));
        }
        return result;
    }

    @Override
    public String generaImmagine(int numero)
    {
        String titolo="evento_citta_"+String.valueOf(dc.livello)+"_semplice";
        return titolo;
    }

    @Override
    public String generaDescrizioneSuccesso(int numero) {
        return "";
    }


    @Override
    public String generaDescrizioneFallimento(int numero) {
        return "";
    }

    @Override
    public String generaTitoloScena(int numero)
    {
        return (Utility.getValoreDaChiaveRisorsaFile(("mng_evs_defezionecitta_"+(chiaveRisorse)+"_titolo"),
                context).replace("_CITTA_",dc.nome.toUpperCase()));
    }

    @Override
    public String generaDescrizioneScena(int numero) {
        // Reads the scene text for the current key and fills in the city, region, both faction
        // names and _TITOLO_ from Generatore.generaTitolo.
        return (Utility.getValoreDaChiaveRisorsaFile(("mng_evs_defezionecitta_"+(chiaveRisorse)+"_scena_1_descrizione_1"),
                context))
                .replace("_CITTA_",dc.nome.toUpperCase())
                .replace("_REGIONE_",(DatiRegione.getNomeRegione(id_regione,context).toUpperCase()))
                .replace("_FAZIONE1_",nomeFazioneSconfitta)
                .replace("_FAZIONE2_",nomeFazioneVittoriosa)
                .replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    //serve per prendere il flag storico e permettere la gestione del ripetersi
    // dell'evento o meno
    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
