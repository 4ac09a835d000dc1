/*
 * Binds each Tratto in a list to one row of the lista_trattisovrano layout. The constructor stores
 * the activity, the list and a display width, and fetches a LayoutInflater. getView inflates a row
 * or reuses one, keeping its child views in a ViewHolder stored in the view's tag. It then fills
 * the image and texts from the Tratto at that position and calls adattaLinerLayouts to size the
 * card container from the stored width.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.Tratto;

import java.util.ArrayList;

public class adapterSelezioneTrattiSovrano extends ArrayAdapter<Tratto> {
    private Activity activity;
    private ArrayList<Tratto> lselezioneTratto;
    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;

    /**
     * Width handed in by the caller; adattaLinerLayouts takes a tenth of it as the side of the
     * square card container.
     */
    private int widthDisplay;


    /**
     * The same list goes to ArrayAdapter and to lselezioneTratto, so getCount and getView read the
     * items the superclass holds. Any exception here is swallowed, which can leave inflater null
     * and make getView fail on its first inflation.
     */
    public adapterSelezioneTrattiSovrano(Activity activity, int layoutPartita, ArrayList<Tratto> lselezioneTratto, int width) {
        super(activity, layoutPartita, lselezioneTratto);
        try {
            this.activity = activity;
            this.lselezioneTratto = lselezioneTratto;
            this.widthDisplay = width;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){
        }
    }    @Override    public int getCount() {        return lselezioneTratto.size();    }    public Tratto getItem(Tratto position) {        return position;    }    @Override    public long getItemId(int position) {        return position;    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // vi starts as the recycled row and stays null only if inflation throws, in which case
        // null is returned.
        View vi = convertView;
        ViewHolder holder;
        try {
            // A fresh row is inflated only when the list has no view to recycle. The holder
            // lookups run once per inflated row, and later calls read them back from the tag.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_trattisovrano, null);
                holder = new ViewHolder();

                holder.imgTratto = (ImageView) vi.findViewById(R.id.imgEffetto);
                holder.titolo = (TextView) vi.findViewById(R.id.titolo);
                holder.descrizione = (TextView) vi.findViewById(R.id.descrizione);
                holder.descrizioneEffetti = (TextView) vi.findViewById(R.id.descrizioneEffetti);
                holder.gridContenitoreCarta = (LinearLayout) vi.findViewById(R.id.gridContenitoreCarta);
                holder.imgTratto = (ImageView) vi.findViewById(R.id.imgTratto);
                vi.setTag(holder);
            }
            else{
                holder = (ViewHolder) vi.getTag();
            }

            // The Tratto's url_immagine is used as a drawable resource name; getIdentifier returns
            // 0 when no drawable has that name.
            int imageResource = activity.getResources().getIdentifier(lselezioneTratto.get(position).url_immagine, "drawable",  activity.getPackageName());
            holder.imgTratto.setImageResource(imageResource);

            holder.titolo.setText(lselezioneTratto.get(position).titolo);
            holder.descrizione.setText(lselezioneTratto.get(position).descrizione);
            holder.descrizioneEffetti.setText(lselezioneTratto.get(position).descrizioneEffetti);

            // Runs on every bind, recycled rows included, so each row gets the same square size.
            adattaLinerLayouts(holder);

        }
        catch (Exception ex){
            // The exception is caught and only its message read, so a failed bind still returns vi
            // as far as it was filled.
            String messaggio = ex.getMessage();
        }

        return vi;
    }

    public void adattaLinerLayouts(final ViewHolder holder){
        // For example, a widthDisplay of 1080 gives 108.0, so the container becomes 108 by 108
        // pixels. The cast to int truncates any fraction.
        double img_height = (double) widthDisplay * .1;
        holder.gridContenitoreCarta.getLayoutParams().height = (int) img_height;
        holder.gridContenitoreCarta.getLayoutParams().width = (int) img_height;
        // Changing the LayoutParams fields in place does not trigger a new layout pass by itself,
        // so requestLayout is needed for the new size to apply.
        holder.gridContenitoreCarta.requestLayout();
    }

    public static class ViewHolder {
        public LinearLayout gridContenitoreCarta;
        public ImageView imgTratto;
        public TextView titolo;
        public TextView descrizione;
        public TextView descrizioneEffetti;
    }
}
