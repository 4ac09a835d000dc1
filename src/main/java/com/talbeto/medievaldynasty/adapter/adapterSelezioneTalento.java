/*
 * Fills each row of a talent list from the Talento at the same position in the list given to the
 * constructor. A new row is inflated once and its five views are cached in a ViewHolder kept as
 * the row's tag. Recycled rows reuse that holder, so getView only rebinds the texts, the image and
 * the bar.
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
import com.talbeto.medievaldynasty.model.droid.Talento;

import java.util.ArrayList;

/**
 * Binds each Talento to a row showing its name, the points spent out of the maximum, its
 * description and image, and a bar with the points as a share of max_punti.
 */
public class adapterSelezioneTalento extends ArrayAdapter<Talento>
{

    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<Talento> lselezioneTalento;

    public adapterSelezioneTalento(Activity activity, int titoloResource, ArrayList<Talento> lselezioneTalento)
    {
        super(activity, titoloResource, lselezioneTalento);
        try
        {
            this.activity = activity;
            this.lselezioneTalento = lselezioneTalento;
            // Fetched once here and used by getView for every newly inflated row.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public int getCount()
    {
        return lselezioneTalento.size();
    }

    public Talento getItem(Talento position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it does not follow an item when the list order changes.
        return position;
    }

    public static class ViewHolder {
        public TextView lblTitolo;
        public TextView lblIndicatore;
        public TextView lblDescrizione;
        public ImageView imgTalento;
        public ProgressBar progressBarTalento;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {


            ViewHolder holder;

            if (convertView == null) {
                // With a null parent, the layout root's XML layout parameters are not applied.
                vi = inflater.inflate(R.layout.lista_elencocaratteristiche, null);

                holder = new ViewHolder();

                holder.lblTitolo = (TextView) vi.findViewById(R.id.lblTitolo);
                holder.lblIndicatore = (TextView) vi.findViewById(R.id.lblIndicatore);
                holder.lblDescrizione = (TextView) vi.findViewById(R.id.lblDescrizione);
                holder.imgTalento = (ImageView) vi.findViewById(R.id.imgCaratteristica);
                holder.progressBarTalento = (ProgressBar) vi.findViewById(R.id.progressBarCaratteristica);
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            Talento talento = lselezioneTalento.get(position);
            holder.lblTitolo.setText(talento.etichetta);
            // Shows the points spent over the maximum: punteggio 3 and max_punti 5 give "3/5".
            holder.lblIndicatore.setText(String.valueOf(talento.punteggio) + "/" + String.valueOf(talento.max_punti));
            holder.lblDescrizione.setText(talento.descrizione);

            // Treats url_immagine as the name of a drawable in this app's package; getIdentifier
            // returns 0 when no drawable has that name.
            int imageResource2 = activity.getResources().getIdentifier(talento.url_immagine, "drawable", activity.getPackageName());
            holder.imgTalento.setImageResource(imageResource2);

            // The cast to double keeps the fraction: 3 of 5 gives 0.6 * 100 = 60, where integer
            // division would give 0. The percentage is then truncated to an int for the bar.
            double punteggioPercentuale = ((double) talento.punteggio / talento.max_punti) * 100;
            holder.progressBarTalento.setProgress((int) punteggioPercentuale);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        return vi;
    }

}
