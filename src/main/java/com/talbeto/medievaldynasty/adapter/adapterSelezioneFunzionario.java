/*
 * Builds one lista_unitagestionale card per Funzionario. getView creates the card and its
 * ViewHolder only when nothing is recycled. It then fills the texts and the portrait from the
 * element at that index. The two heading labels come from string resources and are upper-cased on
 * every bind; every other text is taken directly from fields already built on the element.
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
import com.talbeto.medievaldynasty.model.droid.Funzionario;

import java.util.ArrayList;

/**
 * Card adapter for the officials of one office: age, name, portrait, description, competence and
 * skill, appointment cost in XP and kinship.
 */
public class adapterSelezioneFunzionario extends ArrayAdapter<Funzionario> {
    private Activity activity;
    /**
     * Source list kept by reference; each index is one card.
     */
    private ArrayList<Funzionario> lselezioneFunzionario;
    private LayoutInflater inflater = null;


    /**
     * layoutPartita is only handed to ArrayAdapter; getView inflates lista_unitagestionale on its
     * own.
     */
    public adapterSelezioneFunzionario(Activity activity, int layoutPartita, ArrayList<Funzionario> lselezioneFunzionario) {
        super(activity, layoutPartita, lselezioneFunzionario);
        try {
            this.activity = activity;
            this.lselezioneFunzionario = lselezioneFunzionario;

            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        catch (Exception ex){
        }
    }    @Override    public int getCount() {        return lselezioneFunzionario.size();    }    public Funzionario getItem(Funzionario position) {        return position;    }    @Override    public long getItemId(int position) {        return position;    }
    /**
     * Binds the element at position into a recycled or newly inflated card.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holds the recycled card until a new one is inflated; it is the view returned.
        View vi = convertView;
        ViewHolder holder;
        try {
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

            // The layout's lblTurni label is used here for the age text descEta.
            holder.lblTurni.setText(lselezioneFunzionario.get(position).descEta);
            holder.lblTitolo.setText(lselezioneFunzionario.get(position).nomeCompleto);
            holder.lblDescrizioneCarta.setText(lselezioneFunzionario.get(position).descrizione);

            // toUpperCase uses the device's default locale, so that locale's casing rules apply to
            // the heading.
            holder.lblEtiSpiegazione.setText(activity.getResources().getString(R.string.mng_funzionari_competenza_eti).toUpperCase());
            // Competence and skill share one label, separated by a line break.
            holder.lblSpiegazione.setText(lselezioneFunzionario.get(position).descCompetenza + "\n" + lselezioneFunzionario.get(position).descSkill);

            holder.lblEtiCosto.setText(activity.getResources().getString(R.string.mng_funzionari_costo_eti).toUpperCase());
            holder.lblDescrizioneCosto.setText(lselezioneFunzionario.get(position).descCosto);

            // Kinship text goes into the lblTipologia label.
            holder.lblTipologia.setText(lselezioneFunzionario.get(position).descParentela);

            // Resolves url_immagine as a drawable name; getIdentifier yields 0 when none exists.
            int imageResource = activity.getResources().getIdentifier(lselezioneFunzionario.get(position).url_immagine, "drawable",  activity.getPackageName());
            holder.image.setImageResource(imageResource);

        }
        catch (Exception ex){
            String messaggio = ex.getMessage();
        }

        // Also returned when binding stopped early in the catch, so the card may be only partly
        // filled.
        return vi;
    }

    /**
     * Holds every label and the image the card fills, so recycled cards skip the lookups;
     * declaring it after getView changes nothing.
     */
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
