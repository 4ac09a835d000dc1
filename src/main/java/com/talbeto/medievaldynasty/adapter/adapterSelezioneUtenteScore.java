/*
 * Fills the rows of a score list from utenteScorePartita entries, using the lista_score_partita
 * layout. The constructor stores the activity and the list and fetches a LayoutInflater. getView
 * inflates or reuses a row through a tag-held ViewHolder. It then writes the position, dynasty
 * name and years as text, and chooses a heraldry drawable by building its resource name from the
 * entry.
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
import com.talbeto.medievaldynasty.model.droid.utenteScorePartita;

import java.util.ArrayList;

public class adapterSelezioneUtenteScore extends ArrayAdapter<utenteScorePartita> {
    private Activity activity;
    private ArrayList<utenteScorePartita> lselezioneDettaglio;
    private LayoutInflater inflater = null;


    /**
     * The list passed here is also given to ArrayAdapter, and getCount returns its size.
     */
    public adapterSelezioneUtenteScore(Activity activity, int layoutPartita, ArrayList<utenteScorePartita> lselezioneDettaglio) {
        super(activity, layoutPartita, lselezioneDettaglio);
        try {
            this.activity = activity;
            this.lselezioneDettaglio = lselezioneDettaglio;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){
        }
    }    @Override    public int getCount() {        return lselezioneDettaglio.size();    }    public utenteScorePartita getItem(utenteScorePartita partita) {        return partita;    }    @Override    public long getItemId(int position) {        return position;    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        try {
            // Child lookups happen once per inflated row and are then read back from the tag for
            // reused rows.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_score_partita, null);
                holder = new ViewHolder();

                holder.gridContenitore = (LinearLayout) vi.findViewById(R.id.gridContenitore);
                holder.etiPosizione= (TextView) vi.findViewById(R.id.etiPosizione);
                holder.txtPosizione = (TextView) vi.findViewById(R.id.txtPosizione);
                holder.araldicaEti= (TextView) vi.findViewById(R.id.araldicaEti);
                holder.dinastiaEti= (TextView) vi.findViewById(R.id.dinastiaEti);
                holder.dinastia = (TextView) vi.findViewById(R.id.dinastia);
                holder.anniEti = (TextView) vi.findViewById(R.id.anniEti);
                holder.anni= (TextView) vi.findViewById(R.id.anni);
                holder.imgAraldica= (ImageView) vi.findViewById(R.id.imgAraldica);

                vi.setTag(holder);
            }
            else{
                holder = (ViewHolder) vi.getTag();
            }

            // Only txtPosizione, dinastia, anni and imgAraldica are set per entry; the label views
            // and the container keep what the layout gives them.
            holder.txtPosizione.setText(String.valueOf(lselezioneDettaglio.get(position).posizione));
            holder.dinastia.setText(lselezioneDettaglio.get(position).dinastia);
            // posizione and anni are turned into text with String.valueOf, so numeric values show
            // as plain digits.
            holder.anni.setText(String.valueOf(lselezioneDettaglio.get(position).anni));

            // The drawable name is "araldica_" followed by the entry's araldica value; for
            // example, a value of 3 looks up araldica_3, and a name with no drawable gives id 0.
            int imageResource = activity.getResources().getIdentifier("araldica_" + lselezioneDettaglio.get(position).araldica, "drawable",  activity.getPackageName());
            holder.imgAraldica.setImageResource(imageResource);

        }
        catch (Exception ex){
            // Failures are caught and only their message read, so the method still returns vi.
            String messaggio = ex.getMessage();
        }

        return vi;
    }

    public static class ViewHolder {
        public LinearLayout gridContenitore;
        public TextView etiPosizione;
        public TextView txtPosizione;
        public TextView araldicaEti;
        public TextView dinastiaEti;
        public TextView dinastia;
        public TextView anniEti;
        public TextView anni;
        public ImageView imgAraldica;
    }
}
