/*
 * Shows a list of UnitaGestionale entries, each in a lista_unitagestionale row. The constructor
 * keeps the activity and the list and fetches a LayoutInflater. getView inflates a row or reuses
 * one, caching its nine child views in a ViewHolder held in the view's tag. It then writes the
 * unit's turns, title, description, explanation, cost, type and image, plus two upper-cased labels
 * from string resources.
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
import com.talbeto.medievaldynasty.model.droid.UnitaGestionale;

import java.util.ArrayList;

public class adapterSelezioneUnitaGestionale extends ArrayAdapter<UnitaGestionale> {
    private Activity activity;
    private ArrayList<UnitaGestionale> lselezioneUnita;
    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;


    /**
     * lselezioneUnita is the same list the ArrayAdapter was given, so positions passed to getView
     * index both alike. An exception while fetching the inflater is discarded and leaves it null.
     */
    public adapterSelezioneUnitaGestionale(Activity activity, int layoutPartita, ArrayList<UnitaGestionale> lselezioneUnita) {
        super(activity, layoutPartita, lselezioneUnita);
        try {
            this.activity = activity;
            this.lselezioneUnita = lselezioneUnita;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){
        }
    }    @Override    public int getCount() {        return lselezioneUnita.size();    }    public UnitaGestionale getItem(UnitaGestionale position) {        return position;    }    @Override    public long getItemId(int position) {        return position;    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        try {
            // Only a fresh inflation looks up the child views. A recycled row takes its ViewHolder
            // from the tag, so every row must have been made by this branch.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_unitagestionale, null);
                holder = new ViewHolder();

                holder.lblTurni = (TextView) vi.findViewById(R.id.lblTurni);
                holder.lblTitolo = (TextView) vi.findViewById(R.id.lblTitolo);
                holder.image = (ImageView) vi.findViewById(R.id.image);
                holder.lblDescrizioneCarta = (TextView) vi.findViewById(R.id.lblDescrizioneCarta);
                holder.lblEtiSpiegazione = (TextView) vi.findViewById(R.id.lblEtiSpiegazione);
                holder.lblSpiegazione = (TextView) vi.findViewById(R.id.lblSpiegazione);
                holder.lblEtiCosto = (TextView) vi.findViewById(R.id.lblEtiCosto);
                holder.lblDescrizioneCosto = (TextView) vi.findViewById(R.id.lblDescrizioneCosto);
                holder.lblTipologia= (TextView) vi.findViewById(R.id.lblTipologia);

                vi.setTag(holder);
            }
            else{
                holder = (ViewHolder) vi.getTag();
            }

            // Every bound field is rewritten on each call, so a recycled row shows none of the
            // previous unit's text.
            holder.lblTurni.setText(lselezioneUnita.get(position).descTurni);
            holder.lblTitolo.setText(lselezioneUnita.get(position).titolo);
            holder.lblDescrizioneCarta.setText(lselezioneUnita.get(position).descrizione);

            // Label text comes from resources rather than from the unit, and is upper-cased in the
            // device's default locale on each bind.
            holder.lblEtiSpiegazione.setText(activity.getResources().getString(R.string.mng_unita_spiegazione_eti).toUpperCase());
            holder.lblSpiegazione.setText(lselezioneUnita.get(position).spiegazione);

            // This label uses the mng_produzione_accellerata_eti string, placed above the unit's
            // descCosto text.
            holder.lblEtiCosto.setText(activity.getResources().getString(R.string.mng_produzione_accellerata_eti).toUpperCase());
            holder.lblDescrizioneCosto.setText(lselezioneUnita.get(position).descCosto);

            holder.lblTipologia.setText(lselezioneUnita.get(position).tipologia);

            // url_immagine is looked up as a drawable name in the app's package; a name with no
            // match yields resource id 0.
            int imageResource = activity.getResources().getIdentifier(lselezioneUnita.get(position).url_immagine, "drawable",  activity.getPackageName());
            holder.image.setImageResource(imageResource);

        }
        catch (Exception ex){
            // Any failure in binding is caught here and the message kept only in a local, so the
            // row is still returned.
            String messaggio = ex.getMessage();
        }

        return vi;
    }

    public static class ViewHolder {
        public TextView lblTurni;
        public TextView lblTitolo;
        public ImageView image;
        public TextView lblDescrizioneCarta;
        public TextView lblEtiSpiegazione;
        public TextView lblSpiegazione;
        public TextView lblEtiCosto;
        public TextView lblDescrizioneCosto;
        public TextView lblTipologia;
    }
}
