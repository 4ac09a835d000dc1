/*
 * Shows a list of Caratteristica rows, each with a title, an indicator text, a description, an
 * image found by drawable name and a progress bar for the score. getView recycles rows through a
 * ViewHolder kept in the view tag. It rescales the score from the range set by Parametri into a
 * percentage for the bar. It then tints the bar red, green or light green by comparing the raw
 * score with two Parametri thresholds.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;

import java.util.ArrayList;

public class adapterSelezioneElencoCaratteristiche extends ArrayAdapter<Caratteristica>
{

    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;
    /**
     * Supplies the Resources and package name for the drawable lookup in getView.
     */
    private Activity activity;
    /**
     * The list shared with ArrayAdapter; getCount and getView index it by position.
     */
    private ArrayList<Caratteristica> lselezioneCaratteristica;

    /**
     * The int resource only reaches ArrayAdapter; getView inflates lista_elencocaratteristiche
     * itself.
     */
    public adapterSelezioneElencoCaratteristiche(Activity activity, int titoloResource, ArrayList<Caratteristica> lselezioneCaratteristica)
    {
        super(activity, titoloResource, lselezioneCaratteristica);
        try
        {
            this.activity = activity;
            this.lselezioneCaratteristica = lselezioneCaratteristica;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public int getCount()
    {
        return lselezioneCaratteristica.size();
    }

    /**
     * An overload taking an element, not an override of getItem(int); it returns its argument.
     */
    public Caratteristica getItem(Caratteristica position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Caches the five views written in getView so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView lblTitolo;
        public TextView lblIndicatore;
        public TextView lblDescrizione;
        public ImageView imgCaratteristica;
        public ProgressBar progressBarCaratteristica;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {


            ViewHolder holder;

            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_elencocaratteristiche, null);

                holder = new ViewHolder();

                holder.lblTitolo = (TextView) vi.findViewById(R.id.lblTitolo);
                holder.lblIndicatore = (TextView) vi.findViewById(R.id.lblIndicatore);
                holder.lblDescrizione = (TextView) vi.findViewById(R.id.lblDescrizione);
                holder.imgCaratteristica = (ImageView) vi.findViewById(R.id.imgCaratteristica);
                holder.progressBarCaratteristica = (ProgressBar) vi.findViewById(R.id.progressBarCaratteristica);
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            holder.lblTitolo.setText(lselezioneCaratteristica.get(position).titolo);
            holder.lblIndicatore.setText(lselezioneCaratteristica.get(position).indicatore);
            holder.lblDescrizione.setText(lselezioneCaratteristica.get(position).descrizione);

            // Looked up here but applied only after the bar is set. The id is 0 when the name
            // matches no drawable.
            int imageResource2 = activity.getResources().getIdentifier(lselezioneCaratteristica.get(position).url_immagine, "drawable", activity.getPackageName());

            //Imposta Indicatore Caratteristica
            int punteggio = lselezioneCaratteristica.get(position).punteggio;

            // Shifts the score so the configured minimum maps to 0. Using doubles keeps the
            // division below from truncating to an integer.
            double punteggioRelativo = punteggio - Parametri.MIN_PUNTI_CARATTERISTICA();

            double intervallo = Parametri.MAX_PUNTI_CARATTERISTICA() - Parametri.MIN_PUNTI_CARATTERISTICA();

            // With illustrative bounds of minimum 0 and maximum 20, a score of 15 gives 15 / 20 *
            // 100 = 75. The int cast drops any fraction, so 66.7 becomes 66.
            double punteggioPercentuale = (punteggioRelativo / intervallo) * 100;

            holder.progressBarCaratteristica.setProgress((int) punteggioPercentuale);

            // The thresholds are compared with the raw score, not the percentage. Both tests are
            // strict, so a score equal to a threshold falls to the light green case. A tint is set
            // on every bind, so a recycled row never keeps the previous colour. The cast requires
            // the bar's progress drawable to be a LayerDrawable with at least two layers, and the
            // tint goes on layer 1.
            if (punteggio < Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()) {
                ((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).setColorFilter(ContextCompat.getColor(getContext(), R.color.Rosso), PorterDuff.Mode.SRC_IN);
            }
            else if (punteggio > Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO()) {
                ((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).setColorFilter(ContextCompat.getColor(getContext(), R.color.Verde), PorterDuff.Mode.SRC_IN);
            }
            else {
                ((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).setColorFilter(ContextCompat.getColor(getContext(), R.color.VerdeChiaro), PorterDuff.Mode.SRC_IN);
            }

            holder.imgCaratteristica.setImageResource(imageResource2);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        return vi;
    }

}
