/*
 * Builds an automatic event around the siege of a city. getTitolo decodes the city id from tipoPar
 * and the region id from valoreCar, loads the BattagliaAssedioCitta for that city, and makes sure
 * both a defending and an attacking army exist. When either side is missing it creates the army,
 * stores its state in the database and writes the new id back. It also draws a random battle
 * image. The text, image and scene methods all read the fields set there (bac, deDifensore,
 * deAttaccante, url_battaglia, id_regione), so getTitolo must be called before them. getScene
 * offers one battle choice, worded differently when the battle does not involve the player,
 * followed by a go-back choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;
import java.util.List;

public class EvGestionaleBattagliaSemplice  extends Evento
{
    //memorizzo i parametri salvati
    int id_citta;
    /**
     * Filled from valoreCar in getTitolo, while the city id comes from parsing tipoPar.
     */
    int id_regione;
    /**
     * Drawn at random in getTitolo; getImmagine and generaImmagine return it unless faction 99 is
     * on either side.
     */
    String url_battaglia;

    DatiEsercito deAttaccante;
    DatiEsercito deDifensore;
    /**
     * Rebuilt on each getTitolo call; when a side had to be created its army id is overwritten
     * here, so later methods see the new army and not -1.
     */
    BattagliaAssedioCitta bac;


    public EvGestionaleBattagliaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, String TipoPar,int ValoreCar,Context context)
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
     * Has side effects: besides returning the title, it can create armies and update their state
     * in the database.
     */
    @Override
    public String getTitolo() {
        //recupero la città
        id_regione=valoreCar;
        // Integer.parseInt throws NumberFormatException unless tipoPar holds a plain integer, so
        // the event must carry the city id in tipoPar and the region id in valoreCar.
        id_citta=Integer.parseInt(tipoPar);
        //prendo le strutture pronte
        bac=new BattagliaAssedioCitta(id_citta,id_regione,context);
        // An army id of -1 means that side has no army yet.
        if (bac.idEsercitoDifesa!=-1)
            deDifensore=DatiEsercito.getDatiEsercitoByID(bac.idEsercitoDifesa,context);
        else {
            //lo creo io al volo e lo imposto a difesa
            DatiCitta dc_defesa=DatiCitta.getCittaByID(id_citta,context);
            // The new defender belongs to the faction that owns the city and is created at that
            // city.
            DatiFazione df = DatiFazione.getFazioneByID(dc_defesa.fazione, context);
            // The unit count comes from Parametri.ESERCITO_NUM_UNITA_NUOVO_ESERCITO_GIOCATORE(),
            // passed together with 1 and 100.
            int idNuovoEsercito=Esercito.creaEsercito(df, dc_defesa, 1, 100, Parametri.ESERCITO_NUM_UNITA_NUOVO_ESERCITO_GIOCATORE(), context);//sempre 100
            //lo reimposto su difesa subito
            deDifensore = DatiEsercito.getDatiEsercitoByID(idNuovoEsercito, context);
            //aggiorno lo stato
            DataBaseBOT db = new DataBaseBOT(context);
            // Records the new army's state and operation as city defence right after creation,
            // using the two Parametri codes.
            db.aggiornaStatoEsercito(
                    idNuovoEsercito,
                    Parametri.ES_STATO_DIFESA_CITTA(),
                    Parametri.ES_OPER_DIFENDI_CITTA()
            );
            //lo sovrascrivo al volo nella bac
            bac.idEsercitoDifesa=idNuovoEsercito;
        }
        if (bac.idEsercitoAttacco!=-1)
            deAttaccante=DatiEsercito.getDatiEsercitoByID(bac.idEsercitoAttacco,context);
        else
        {
            //lo creo io al volo
            DatiCitta dc_attaccante=DatiCitta.getCittaByID(id_citta,context);
            // The list of rebelled cities is taken for the act number currently saved in the
            // parameters; only its size is used below.
            List<DatiCitta> listaRibelli = DatiCitta.getListaCittaRibellate(DatiParametri.getValoreParametro(tipoParametro.atto,context),context);
            // The first argument is the city's livello plus one, so a level 2 city gets an army
            // built with 3; the count of rebelled cities is also passed.
            int idNuovoEsercito = Esercito.creaEsercitoRibelliEdImpostaAssedio(dc_attaccante.livello+1,1,dc_attaccante,listaRibelli.size(),context);//sempre 1
            //lo reimposto su attaccante subito
            deAttaccante = DatiEsercito.getDatiEsercitoByID(idNuovoEsercito, context);
            //aggiorno lo stato
            DataBaseBOT db = new DataBaseBOT(context);
            // Marks the new attacker as besieging the city, the same way the defender was marked
            // as defending it above.
            db.aggiornaStatoEsercito(
                    idNuovoEsercito,
                    Parametri.ES_STATO_ASSEDIO_CITTA(),
                    Parametri.ES_OPER_ATTACCA_CITTA()
            );
            //lo sovrascrivo al volo
            bac.idEsercitoAttacco=idNuovoEsercito;
        }
        // The draw is split into bands of ten: up to 10 gives the battle image, 11-20 elephants,
        // 21-30 templars, 31-40 fuocogreco, and anything above 40 the city battle; a draw of 27
        // gives "evento_templari_composto".
        int nume=Utility.getNumero(1,50);
        //scelgo a caso l'immagine della battaglia
        if (nume<=10)
            url_battaglia="evento_battaglia_composto";
        else
        if (nume>10 && nume<=20)
            url_battaglia="evento_elefanti_composto";
        else
        if (nume>20 && nume<=30)
            url_battaglia="evento_templari_composto";
        else
        if ((nume>30) && (nume<=40))
            url_battaglia="evento_fuocogreco_composto";
        else
            url_battaglia="evento_battagliacitta_composto";

        String titolobat=context.getString(R.string.mng_evs_battaglia_titolo);
        // If either the attacking faction id in bac or the defender's faction is 99, the revolt
        // title replaces the battle title.
        if ((bac.idFazioneAttacco==99) || (deDifensore.fazione==99))//se è presente Ribelli
        {
            titolobat=context.getString(R.string.mng_battaglia_rivolta_titolo);
        }
        // _CITTA_ is replaced by the city name from bac, in upper case.
        titolobat=(titolobat.replace("_CITTA_",bac.dc.nome.toUpperCase()));
        return titolobat;
    }

    @Override
    public String getDescrizione() {
        //recupero i nomi con le fazioni
        String nomeF1=Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deDifensore.fazione),context).toUpperCase();
        // For faction 0 the looked-up name is discarded and the dynasty surname from the app
        // settings is used instead, in upper case.
        if (deDifensore.fazione==0)
            nomeF1=appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"").toUpperCase();//usiamo la dinastia
        String nomeF2=Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deAttaccante.fazione),context).toUpperCase();
        if (deAttaccante.fazione==0)
            nomeF2=appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"").toUpperCase();//usiamo la dinastia
        return (context.getString(R.string.mng_evs_battaglia_descrizione))
                .replace("_CITTA_",bac.dc.nome.toUpperCase())
                .replace("_REGIONE_",(DatiRegione.getNomeRegione(id_regione,context).toUpperCase()))
                .replace("_NOME1_",deDifensore.nome.toUpperCase())
                .replace("_NOME2_",deAttaccante.nome.toUpperCase())
                .replace("_FAZIONE1_",nomeF1)
                .replace("_FAZIONE2_",nomeF2);
    }

    @Override
    public String getSoggetto() {
        return "";
    }

    @Override
    public String getImmagine()
    {
        // The same rule as generaImmagine: faction 99 on either side overrides the random image
        // with "evento_barbari_composto".
        String titolo=url_battaglia;
        if ((bac.idFazioneAttacco==99) || (deDifensore.fazione==99))
            titolo="evento_barbari_composto";
        return titolo;
    }

    @Override
    public String getSoundtrack() {
        return new Suono(tipoSuono.epica_corta).url_suono;
    }

    @Override
    public ArrayList<Scena> getScene() {
        ArrayList<Scena> result=new ArrayList<>();
        ArrayList<Scelta> scelte=new ArrayList<>();
        //aggiungiamo le scelte possibili nelle battaglie
        String nomeSceltaW=context.getString(R.string.mng_evs_battaglia_scelta_1);
        String spiegazione=context.getString(R.string.mng_evs_battaglia_scelta_1_spiegazione);
        // When bac marks the battle as not the player's, the choice label switches to the AI
        // wording and the explanation is left empty.
        if (!bac.battagliaGiocatore)
        {
            //il giocatore in questo caso non può fare nulla ovviamente
            nomeSceltaW=context.getString(R.string.mng_evs_ia_battaglia_scelta_1);
            spiegazione="";
        }

        // Choice 1 is typed gestionaleAvviaBattaglia and carries the empty list from
        // getModificheElementiGestionale.
        scelte.add(new Scelta(1,nomeSceltaW,"",
                false,
                getBenefici(1),
                getPossibiliCosti(1),
                100,//100
                generaDescrizioneFallimento(1),
                generaDescrizioneSuccesso(1),
                tipoScelta.gestionaleAvviaBattaglia,
                spiegazione,
                getModificheElementiGestionale(1),
                context));

        //ora prendo una scelta a caso
        ArrayList<Scelta> scelte2=new ArrayList<>();
        // Draws random indexes until scelte2 holds numesc distinct choices; numesc must not exceed
        // the number of candidates or the loop cannot end, and with one candidate the result is
        // that same choice.
        int numesc=1;
        while (scelte2.size()<numesc) {
            //randomizzo
            Scelta w = scelte.get(Utility.getNumero(0,scelte.size()));
            if ((!scelte2.contains(w))) {
                scelte2.add(w);
            }
        }
        // The go-back choice is appended after the draw, so it is always present and always last.
        scelte=scelte2;
        //alla fine aggiungo la solita scelta in più indietro (che non randomizzo)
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

        // The scene reuses generaTitoloScena, generaDescrizioneScena and generaImmagine with index
        // 1, all of which depend on the fields set in getTitolo.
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
        return result;
    }

    @Override
    public String generaImmagine(int numero)
    {
        String titolo=url_battaglia;
        if ((bac.idFazioneAttacco==99) || (deDifensore.fazione==99))
            titolo="evento_barbari_composto";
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
        // Unlike getTitolo, this always uses the plain battle title, even when faction 99 is
        // involved.
        return ((context.getString(R.string.mng_evs_battaglia_titolo))
                .replace("_CITTA_",bac.dc.nome.toUpperCase()));
    }

    @Override
    public String generaDescrizioneScena(int numero) {
        //recupero i nomi con le fazioni
        String nomeF1=Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deDifensore.fazione),context).toUpperCase();
        if (deDifensore.fazione==0)
            nomeF1=appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"").toUpperCase();//usiamo la dinastia

        String nomeF2=Utility.getValoreDaChiaveRisorsaFile("mng_loc_fazione_nome_"+String.valueOf(deAttaccante.fazione),context).toUpperCase();
        if (deAttaccante.fazione==0)
            nomeF2=appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"").toUpperCase();//usiamo la dinastia
        String desc=context.getString(R.string.mng_evs_battaglia_scena_1_descrizione_1);
        // The same switch as in getScene: a battle not involving the player gets the AI
        // description text.
        if (!bac.battagliaGiocatore)
            desc=context.getString(R.string.mng_evs_ia_battaglia_scena_1_descrizione_1);

        // Fills the same placeholders as getDescrizione and also _TITOLO_, taken from
        // Generatore.generaTitolo.
        return (desc).replace("_CITTA_",bac.dc.nome.toUpperCase())
                .replace("_REGIONE_",(DatiRegione.getNomeRegione(id_regione,context).toUpperCase()))
                .replace("_NOME1_",deDifensore.nome.toUpperCase())
                .replace("_NOME2_",deAttaccante.nome.toUpperCase())
                .replace("_FAZIONE1_",nomeF1)
                .replace("_FAZIONE2_",nomeF2)
                .replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    //serve per prendere il flag storico e permettere la gestione del ripetersi
    // dell'evento o meno
    @Override
    public boolean getEventoStorico() {
        return false;
    }
}
