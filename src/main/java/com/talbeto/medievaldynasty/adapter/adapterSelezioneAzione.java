/*
 * Rows are recycled through a ViewHolder kept in the view's tag, so findViewById runs only for
 * newly inflated rows. Each bind sets the choice's title and description and an image looked up by
 * drawable name; exceptions while binding are caught and the row is returned as far as it was
 * filled.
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
import com.talbeto.medievaldynasty.model.droid.Scelta;

import java.util.ArrayList;

/**
 * Binds each Scelta of the season to a lista_azioni row showing its title, its description and the
 * small drawable named by url_immagine_small.
 */
public class adapterSelezioneAzione extends ArrayAdapter<Scelta>
{

    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<Scelta> lselezioneScelta;

    /**
     * titoloResource only reaches the superclass; every row is inflated from lista_azioni
     * regardless.
     */
    public adapterSelezioneAzione(Activity activity, int titoloResource, ArrayList<Scelta> lselezioneScelta)
    {
        super(activity, titoloResource, lselezioneScelta);
        try
        {
            this.activity = activity;
            this.lselezioneScelta = lselezioneScelta;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public int getCount()
    {
        // The count comes from the list kept here, the same object given to the superclass.
        return lselezioneScelta.size();
    }

    public Scelta getItem(Scelta position)
    {
        return position;
    }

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

        // vi starts as the recycled view, so the same object is returned whether or not a new row
        // had to be inflated.
        View vi = convertView;
        try {


            ViewHolder holder;

            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_azioni, null);

                holder = new ViewHolder();

                holder.display_name = (TextView) vi.findViewById(R.id.titoloElemento);
                holder.display_descrizione = (TextView) vi.findViewById(R.id.descrizioneElemento);
                holder.imgScelta = (ImageView) vi.findViewById(R.id.imgScelta);
                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            holder.display_name.setText(lselezioneScelta.get(position).titolo);
            holder.display_descrizione.setText(lselezioneScelta.get(position).descrizione);

            // url_immagine_small must be a drawable resource name in this package; getIdentifier
            // returns 0 when no drawable has that name.
            int imageResource2 = activity.getResources().getIdentifier(lselezioneScelta.get(position).url_immagine_small, "drawable", activity.getPackageName());

            holder.imgScelta.setImageResource(imageResource2);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        return vi;
    }

}
