/*
 * Lists FazioneRegistro entries with the lista_azioni row layout, showing each entry's title,
 * description and a small image found by drawable name. Rows are recycled. A new row is inflated
 * and its three views cached in a ViewHolder tag, while a reused row gets that holder back before
 * being rebound from the list at the given position.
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
import com.talbeto.medievaldynasty.model.droid.FazioneRegistro;

import java.util.ArrayList;

public class adapterSelezioneFazioneRegistro extends ArrayAdapter<FazioneRegistro>
{

    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;
    /**
     * Used to resolve the image name through Resources and the package name.
     */
    private Activity activity;
    /**
     * The list shared with ArrayAdapter; getCount and getView read it by position.
     */
    private ArrayList<FazioneRegistro> lselezioneScelta;

    /**
     * The int resource only reaches ArrayAdapter, since getView inflates lista_azioni directly.
     */
    public adapterSelezioneFazioneRegistro(Activity activity, int titoloResource, ArrayList<FazioneRegistro> lselezioneScelta)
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
        return lselezioneScelta.size();
    }

    /**
     * Overloads rather than overrides getItem(int) and returns the element it receives.
     */
    public FazioneRegistro getItem(FazioneRegistro position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * display_name and display_descrizione are bound to titoloElemento and descrizioneElemento in
     * the layout.
     */
    public static class ViewHolder {
        public TextView display_name;
        public TextView display_descrizione;
        public ImageView imgScelta;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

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

            // getIdentifier returns 0 when no drawable matches the name; a null name also gives 0.
            String nomeImmagine = lselezioneScelta.get(position).url_immagine_small;
            int imageResource2 = nomeImmagine == null ? 0 : activity.getResources().getIdentifier(nomeImmagine, "drawable", activity.getPackageName());

            // An id of 0 leaves the ImageView without a picture, so a reused row drops any earlier
            // image.
            holder.imgScelta.setImageResource(imageResource2);

        }
        catch (Exception e)
        {
            e.getMessage();

        }
        return vi;
    }

}
