/*
 * Lists research items, one lista_elencocaratteristiche row per Ricerca with name, points over
 * maximum, description, image and bar. getView reuses the ViewHolder in a recycled row's tag or
 * inflates and caches a new one. It then reads the element once and fills every widget from it.
 * The bar gets punteggio as a percentage of max_punti.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.Ricerca;

import java.util.ArrayList;

/**
 * Binds each Ricerca to a row showing its name, the points spent out of the maximum, its
 * description and image, and a bar with the points as a share of max_punti.
 */
public class adapterSelezioneRicerca extends ArrayAdapter<Ricerca>
{

    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Source list kept by reference; its size is the row count.
     */
    private ArrayList<Ricerca> lselezioneRicerca;

    public adapterSelezioneRicerca(Activity activity, int titoloResource, ArrayList<Ricerca> lselezioneRicerca)
    {
        super(activity, titoloResource, lselezioneRicerca);
        try
        {
            this.activity = activity;
            this.lselezioneRicerca = lselezioneRicerca;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public int getCount()
    {
        return lselezioneRicerca.size();
    }

    /**
     * Returns the element passed in; ArrayAdapter's getItem(int) remains the index lookup.
     */
    public Ricerca getItem(Ricerca position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        // Row id equals the index.
        return position;
    }

    public static class ViewHolder {
        public TextView lblTitolo;
        public TextView lblIndicatore;
        public TextView lblDescrizione;
        public ImageView imgRicerca;
        public ProgressBar progressBarRicerca;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {


            ViewHolder holder;

            if (convertView == null) {
                // A new row is inflated only when nothing is recycled; the image and bar below
                // come from the layout's imgCaratteristica and progressBarCaratteristica ids.
                vi = inflater.inflate(R.layout.lista_elencocaratteristiche, null);

                holder = new ViewHolder();

                holder.lblTitolo = (TextView) vi.findViewById(R.id.lblTitolo);
                holder.lblIndicatore = (TextView) vi.findViewById(R.id.lblIndicatore);
                holder.lblDescrizione = (TextView) vi.findViewById(R.id.lblDescrizione);
                holder.imgRicerca = (ImageView) vi.findViewById(R.id.imgCaratteristica);
                holder.progressBarRicerca = (ProgressBar) vi.findViewById(R.id.progressBarCaratteristica);
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            // Element read once and reused for every field below.
            Ricerca ricerca = lselezioneRicerca.get(position);
            holder.lblTitolo.setText(ricerca.etichetta);
            // Shows raw points over the maximum, for example 3/4.
            holder.lblIndicatore.setText(String.valueOf(ricerca.punteggio) + "/" + String.valueOf(ricerca.max_punti));
            holder.lblDescrizione.setText(ricerca.descrizione);

            // Resolves url_immagine as a drawable name; 0 is returned when none exists.
            int imageResource2 = activity.getResources().getIdentifier(ricerca.url_immagine, "drawable", activity.getPackageName());
            holder.imgRicerca.setImageResource(imageResource2);

            // The cast makes this a floating division, so 3 of 4 gives 75.0, shown as 75; a
            // max_punti of 0 gives infinity or NaN rather than an exception.
            double punteggioPercentuale = ((double) ricerca.punteggio / ricerca.max_punti) * 100;
            holder.progressBarRicerca.setProgress((int) punteggioPercentuale);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        // Holds the recycled or newly inflated row, returned even if binding stopped in the catch.
        return vi;
    }

}
