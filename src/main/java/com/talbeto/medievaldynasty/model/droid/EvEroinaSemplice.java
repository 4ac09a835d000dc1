/*
 * Builds a single-scene festive event whose subject is a random woman's full name, which goes into
 * the second choice and the scene description. getScene builds three choices, puts them in random
 * order, then appends a go-back choice that always stays last. getBenefici and getPossibiliCosti
 * switch on the choice id passed by getScene. Each of choices 1 to 3 gets one benefit on a
 * characteristic picked at random from five, plus one fixed cost. The go-back choice (id 13) gets
 * neither.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;

public class EvEroinaSemplice extends Evento
{
    public EvEroinaSemplice(int id_datieventopartita, String id_classe, int Anno, int Trimestre, int IDclasse, Context context)
    {
        super(id_datieventopartita, id_classe, Anno, Trimestre, IDclasse, context);
    }

    @Override
    public tipoScena getTipoScena()
    {
        return tipoScena.semplice;
    }

    @Override
    public tipoEvento getTipoEvento()
    {
        return tipoEvento.feste;
    }

    /**
     * A random female first name and a surname, joined by a space.
     */
    @Override
    public String getSoggetto()
    {
        return Personaggio.getNomeFemminile() + " " + Personaggio.getCognome();
    }

    @Override
    public String getTitolo()
    {
        return context.getString(R.string.eroina_semplice_evento_titolo);
    }

    @Override
    public String getDescrizione()
    {
        return context.getString(R.string.eroina_semplice_evento_descrizione);
    }

    @Override
    public String getSoundtrack()
    {
        Suono s = new Suono(tipoSuono.festa_banchetto_corta);
        return s.url_suono;
    }

    @Override
    public String getImmagine()
    {
        return "evento_eroina_semplice";
    }

    /**
     * Benefits and costs are computed once per choice while the choices are built, so the random
     * characteristic picked by getBenefici is fixed in each returned Scelta.
     */
    @Override
    public ArrayList<Scena> getScene()
    {
        ArrayList<Scena> scene = new ArrayList<>();
        ArrayList<Scelta> scelte=new ArrayList<>();

        Scelta s = new Scelta
                (
                        1,
                        context.getString(R.string.eroina_semplice_scena_1_scelta_1),
                        "",
                        false,
                        getBenefici(1),
                        getPossibiliCosti(1),
                        100,
                        generaDescrizioneFallimento(1),
                        generaDescrizioneSuccesso(1),
                        tipoScelta.mostraEsito,
                        "",
                        context
                );
        scelte.add(s);
        // Only the second choice names the subject, by replacing _NOME_ with soggetto.
        s = new Scelta
                (
                        2,
                        context.getString(R.string.eroina_semplice_scena_1_scelta_2).replace("_NOME_", soggetto),
                        "",
                        false,
                        getBenefici(2),
                        getPossibiliCosti(2),
                        100,
                        generaDescrizioneFallimento(2),
                        generaDescrizioneSuccesso(2),
                        tipoScelta.mostraEsito,
                        "",
                        context
                );
        scelte.add(s);

        s = new Scelta
                (
                        3,
                        context.getString(R.string.eroina_semplice_scena_1_scelta_3),
                        "",
                        false,
                        getBenefici(3),
                        getPossibiliCosti(3),
                        100,
                        generaDescrizioneFallimento(3),
                        generaDescrizioneSuccesso(3),
                        tipoScelta.mostraEsito,
                        "",
                        context
                );
        scelte.add(s);

        // Le tre scelte vengono mescolate in ordine casuale
        ArrayList<Scelta> scelteFinali=new ArrayList<>();
        // Rejection loop: it draws random positions and adds only choices not yet taken until
        // three are in place. It needs at least three choices that contains() treats as different,
        // or it never ends; with exactly three it stops once each has been drawn.
        while(scelteFinali.size()<3)
        {
            // The drawn position indexes scelte directly, so getNumero(0, n) must stay below n.
            Scelta sel=scelte.get(Utility.getNumero(0,scelte.size()));
            if(!scelteFinali.contains(sel))
            {
                scelteFinali.add(sel);
            }
        }
        // Scelta torna indietro
        // ###############################################################
        s = new Scelta
                (
                        13,
                        context.getString(R.string.scelta_torna_indietro),
                        "",
                        false,
                        getBenefici(13),
                        getPossibiliCosti(13),
                        100,
                        "",
                        "",
                        tipoScelta.impegniStagionali,
                        context.getString(R.string.scelta_torna_indietro_spiegazione),
                        context
                );
        // The go-back choice is added after the shuffle, so it is always fourth and last. Its id
        // 13 matches no case in getBenefici or getPossibiliCosti, so both its lists are empty, and
        // it carries an explanation text where the other choices pass an empty string.
        scelteFinali.add(s);


        scene.add
                (
                        new Scena
                        (
                                generaTitoloScena(1),
                                generaDescrizioneScena(1),
                                generaImmagine(1),
                                "",
                                scelteFinali,
                                context
                        )
                );
        return scene;
    }

    /**
     * Picks one of two scene 1 titles at random and fills _TITOLO_; any other scene number leaves
     * testi empty, so the pick has no element to return.
     */
    @Override
    public String generaTitoloScena(int numeroScena)
    {
        ArrayList<String> testi=new ArrayList<>();
        if (numeroScena==1)
        {
            testi.add(context.getString(R.string.eroina_semplice_scena_1_titolo_1));
            testi.add(context.getString(R.string.eroina_semplice_scena_1_titolo_2));
        }
        int pos=Utility.getNumero(0,testi.size());
        return testi.get(pos).replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    /**
     * Same random pick between two texts. The chosen one then has _TITOLO_, _NOME_ (the subject)
     * and _CITTA_ (a generated city name) replaced, in that order.
     */
    @Override
    public String generaDescrizioneScena(int numeroScena)
    {
        ArrayList<String> testi=new ArrayList<>();
        if (numeroScena==1)
        {
            testi.add(context.getString(R.string.eroina_semplice_scena_1_descrizione_1));
            testi.add(context.getString(R.string.eroina_semplice_scena_1_descrizione_2));
        }
        int pos=Utility.getNumero(0,testi.size());
        return testi.get(pos).replace("_TITOLO_",Generatore.generaTitolo(context)).replace("_NOME_",soggetto).replace("_CITTA_",Generatore.generaNome(tipoNome.città,context));
    }

    /**
     * All choices share one success text; the scelta argument is not read.
     */
    @Override
    public String generaDescrizioneSuccesso(int scelta)
    {
        String s=context.getString(R.string.eroina_semplice_scena_1_successo);

        return s.replace("_TITOLO_",Generatore.generaTitolo(context));
    }

    @Override
    public String generaDescrizioneFallimento(int scelta)
    {
        return "";
    }

    @Override
    public String generaImmagine(int numeroScena)
    {
        return "evento_eroina_semplice";
    }

    @Override
    public boolean getEventoStorico()
    {
        return false;
    }

    @Override
    public ArrayList<tipoCaratteristica> getCaratteristiche(int scelta)
    {
        ArrayList<tipoCaratteristica> tipi=new ArrayList<>();
        return tipi;
    }

    /**
     * For choices 1 to 3 the value is Generatore.getValore(3) and the candidates are the same five
     * characteristics. Any other id keeps the getValore(0) value but adds no candidate, so the
     * result is empty.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getBenefici(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> influenza = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche=new ArrayList<>();
        int valore= Generatore.getValore(0);
        switch(scelta)
        {
            case 1:
                valore=Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.infrastrutture);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 2:
                valore=Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.infrastrutture);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.popolo);
                break;
            case 3:
                valore=Generatore.getValore(3);
                caratteristiche.add(tipoCaratteristica.cultura);
                caratteristiche.add(tipoCaratteristica.commercio);
                caratteristiche.add(tipoCaratteristica.infrastrutture);
                caratteristiche.add(tipoCaratteristica.esercito);
                caratteristiche.add(tipoCaratteristica.popolo);
                break;
        }

        ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
        if(caratteristiche.size()>0)
        {
            // Loops until exactly one candidate is selected. With a single slot the contains check
            // never rejects, so the first draw is kept and the result holds one benefit.
            while (selezionate.size() != 1)
            {
                tipoCaratteristica c=caratteristiche.get(Utility.getNumero(0,caratteristiche.size()));
                if (!selezionate.contains(c))
                {
                    selezionate.add(c);
                }
            }
            for(int i=0;i<selezionate.size();i++)
            {
                influenza.add(new InfluenzaCaratteristiche(0, valore, selezionate.get(i)));
            }
        }


        return influenza;
    }

    /**
     * Choices 1 to 3 each have a single candidate (oro, nobilta or cibo) with getValore(-2), so
     * the selection below picks that one; other ids return an empty list.
     */
    @Override
    public ArrayList<InfluenzaCaratteristiche> getPossibiliCosti(int scelta)
    {
        ArrayList<InfluenzaCaratteristiche> influenza = new ArrayList<>();

        ArrayList<tipoCaratteristica> caratteristiche=new ArrayList<>();
        int valore=Generatore.getValore(0);
        switch(scelta)
        {
            case 1:
                valore=Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.oro);
                break;
            case 2:
                valore=Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.nobilta);
                break;
            case 3:
                valore=Generatore.getValore(-2);
                caratteristiche.add(tipoCaratteristica.cibo);
                break;
        }

        ArrayList<tipoCaratteristica> selezionate=new ArrayList<>();
        if(caratteristiche.size()>0)
        {
            while (selezionate.size() != 1)
            {
                tipoCaratteristica c=caratteristiche.get(Utility.getNumero(0,caratteristiche.size()));
                if (!selezionate.contains(c))
                {
                    selezionate.add(c);
                }
            }
            for(int i=0;i<selezionate.size();i++)
            {
                influenza.add(new InfluenzaCaratteristiche(0, valore, selezionate.get(i)));
            }
        }


        return influenza;
    }
}
