/*
 * Lists the XP packs, one lista_azioni row per selezioneEspansione element with title, short
 * description and small image. getView inflates a new row and a ViewHolder tag only when no
 * recycled view is passed, and always binds the element at the given index. No getItem variant is
 * declared here, so ArrayAdapter's index-based getItem is the one in use.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.selezioneEspansione;

import java.util.ArrayList;

/**
 * Binds each XP pack (selezioneEspansione) to a lista_azioni row: title with price, short
 * description and the small drawable named by url_immagine_piccola.
 */
public class adapterSelezioneEspansione extends ArrayAdapter<selezioneEspansione>
{
    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Source list kept by reference; its size is the row count.
     */
    private ArrayList<selezioneEspansione> lselezioneEspansione;

    public adapterSelezioneEspansione(Activity activity, int titoloResource, ArrayList<selezioneEspansione> lselezioneEspansione)
    {
        super(activity, titoloResource, lselezioneEspansione);
        try
        {
            this.activity = activity;
            this.lselezioneEspansione = lselezioneEspansione;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public int getCount()
    {
        return lselezioneEspansione.size();
    }

    /**
     * Row id equals the index.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public static class ViewHolder {
        public TextView display_name;
        public TextView display_descrizione;
        public ImageView imgScelta;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Holds the recycled view until a new row is inflated; this is the view returned.
        View vi = convertView;
        try {
            ViewHolder holder;

            // A new row and holder are made only when nothing is recycled; otherwise the tag
            // already holds the widgets.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_azioni, null);

                holder = new ViewHolder();

                holder.display_name = (TextView) vi.findViewById(R.id.titoloElemento);
                holder.display_descrizione = (TextView) vi.findViewById(R.id.descrizioneElemento);
                holder.imgScelta = (ImageView) vi.findViewById(R.id.imgScelta);
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            holder.display_name.setText(lselezioneEspansione.get(position).titolo);
            // The row shows descrizioneBreve, not another description field.
            holder.display_descrizione.setText(lselezioneEspansione.get(position).descrizioneBreve);

            // Resolves url_immagine_piccola as a drawable name; 0 is returned when none exists.
            int imageResource2 = activity.getResources().getIdentifier(lselezioneEspansione.get(position).url_immagine_piccola, "drawable", activity.getPackageName());

            holder.imgScelta.setImageResource(imageResource2);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        return vi;
    }

}
