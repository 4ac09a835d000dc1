/*
 * Builds an advisor card from a choice (Scelta). A choice whose descFallimento names the dinastia
 * characteristic is presented by the reigning sovereign, read from the database and settings. Any
 * other choice takes its name, role and image from resource keys ending in descFallimento. The
 * description, effects, success chance and benefit and cost lists come straight from the choice.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.appSettings;

import java.util.ArrayList;

public class Consigliere {

    public String titolo;
    public String nome;
    public String tipo;

    public String url_immagine;
    public String descrizione;
    public String effetti;
    public String probabilita;
    public boolean ferimentoSovrano;

    public boolean ferimentoParente;

    public int percSuccesso;

    public ArrayList<InfluenzaCaratteristiche> listaCosti;
    public ArrayList<InfluenzaCaratteristiche> listaBenefici;
    public ArrayList<InfluenzaCaratteristiche> listaEffettiScelta;

    public Consigliere(Scelta scelta, Context context) {
        if(scelta.tipo==tipoScelta.mostraEsitoMorte)
            ferimentoSovrano=true;
        else
            ferimentoSovrano=false;

        // This is only ever set to true here; otherwise the field keeps Java's default false.
        if(scelta.tipo==tipoScelta.mostraEsitoMorteParente)
            ferimentoParente=true;

        // descFallimento is compared with the enum constant's name to decide who presents the
        // choice.
        if(scelta.descFallimento.equals(String.valueOf(tipoCaratteristica.dinastia))){
            //il consigliere è il sovrano in carica

            DatiPersonaggio sovranoVivo=DatiPersonaggio.getDatiPersonaggioSovranoVivo(context);
            // With no living sovereign the name shows "...", and the image falls back to
            // par_male_01_re when ImgSovrano is not stored.
            if(sovranoVivo!=null)
                nome=sovranoVivo.nomeCompleto;
            else
                nome="...";
            tipo=context.getString(R.string.eti_sovrano).toUpperCase();
            url_immagine=appSettings.getset_stringa(context, "ImgSovrano", "par_male_01_re", false, "");

        }
        else{
            nome=Utility.getValoreDaChiaveRisorsaFile("consigliere_nome_" + scelta.descFallimento,context);
            tipo=Utility.getValoreDaChiaveRisorsaFile("consigliere_tipo_" + scelta.descFallimento,context);
            url_immagine="consigliere_" +scelta.descFallimento;
        }

        descrizione=scelta.titolo;
        effetti=scelta.descrizione;

        // The new list holds the benefits first, then the costs, while listaBenefici and
        // listaCosti refer to the choice's own list objects.
        listaEffettiScelta=new ArrayList<InfluenzaCaratteristiche>();
        listaBenefici=scelta.listaBenefici;
        listaCosti=scelta.listaCosti;

        listaEffettiScelta.addAll(listaBenefici);
        listaEffettiScelta.addAll(listaCosti);

        percSuccesso=scelta.percSuccesso;

    }
}
