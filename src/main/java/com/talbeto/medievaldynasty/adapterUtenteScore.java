/*
 * Binds each leaderboard entry to a score row, reading the entry at the row's position from the
 * list given to the constructor. New rows are inflated and their five views are cached in a
 * ViewHolder kept as the row's tag; recycled rows reuse that holder.
 */
package com.talbeto.medievaldynasty;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the leaderboard entries as score rows: position, nickname and score. The server sends no
 * heraldry, so the row's heraldry column is hidden.
 */
public class adapterUtenteScore extends ArrayAdapter<utenteScore> {
    private Activity activity;
    private ArrayList<utenteScore> lselezioneDettaglio;
    private LayoutInflater inflater = null;


    public adapterUtenteScore(Activity activity, int layoutPartita, ArrayList<utenteScore> lselezioneDettaglio) {
        super(activity, layoutPartita, lselezioneDettaglio);
        try {
            this.activity = activity;
            this.lselezioneDettaglio = lselezioneDettaglio;

            // Fetched once and reused for every newly inflated row.
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){
        }
    }    @Override    public int getCount() {        return lselezioneDettaglio.size();    }    public utenteScore getItem(utenteScore utente) {        return utente;    }    @Override    public long getItemId(int position) {        return position;    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        try {
            // The layout is inflated and searched only when there is no row to recycle.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_score_partita, null);
                holder = new ViewHolder();

                holder.txtPosizione = (TextView) vi.findViewById(R.id.txtPosizione);
                holder.araldicaEti= (TextView) vi.findViewById(R.id.araldicaEti);
                holder.dinastia = (TextView) vi.findViewById(R.id.dinastia);
                holder.anni= (TextView) vi.findViewById(R.id.anni);
                holder.imgAraldica= (ImageView) vi.findViewById(R.id.imgAraldica);

                vi.setTag(holder);
            }
            else{
                holder = (ViewHolder) vi.getTag();
            }

            // posizione and score go through String.valueOf because an int passed straight to
            // setText is taken as a string resource id.
            holder.txtPosizione.setText(String.valueOf(lselezioneDettaglio.get(position).posizione));
            // The row's dinastia and anni views carry the nickname and the score.
            holder.dinastia.setText(lselezioneDettaglio.get(position).nickname);
            holder.anni.setText(String.valueOf(lselezioneDettaglio.get(position).score));
            // Hidden on every bind, not only at inflation, so new and recycled rows alike lose
            // both heraldry views.
            holder.araldicaEti.setVisibility(View.GONE);
            holder.imgAraldica.setVisibility(View.GONE);

        }
        catch (Exception ex){
            String messaggio = ex.getMessage();
        }

        return vi;
    }

    public static class ViewHolder {
        public TextView txtPosizione;
        public TextView araldicaEti;
        public TextView dinastia;
        public TextView anni;
        public ImageView imgAraldica;
    }
}
