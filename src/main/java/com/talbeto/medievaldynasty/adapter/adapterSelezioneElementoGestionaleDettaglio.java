/*
 * Binds ElementoGestionale entries to the detail card layout, one row per element, with the same
 * recycling scheme as the card list. Child views are found once per inflated row, kept in a
 * ViewHolder set as the row's tag, and reused when the list hands back a convertView. Each bind
 * writes the element's header, title, description, three label/value pairs and footer. It then
 * clears three images and reloads them by drawable name through the activity's resources. This
 * layout has no score bar, so the holder carries no ProgressBar.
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
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;

import java.util.ArrayList;

public class adapterSelezioneElementoGestionaleDettaglio extends ArrayAdapter<ElementoGestionale> {

    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;
    /**
     * Source of the Resources and package name used to turn drawable names into ids.
     */
    private Activity activity;
    /**
     * Shared with ArrayAdapter through the constructor; getCount and getView read it directly by
     * position.
     */
    private ArrayList<ElementoGestionale> lselezioneElemento;

    /**
     * titoloResource only reaches ArrayAdapter; getView always inflates
     * lista_cartaelementogestionale_dettaglio.
     */
    public adapterSelezioneElementoGestionaleDettaglio(Activity activity, int titoloResource, ArrayList<ElementoGestionale> lselezioneElemento) {
        super(activity, titoloResource, lselezioneElemento);
        try {
            this.activity = activity;
            this.lselezioneElemento = lselezioneElemento;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {

        }
    }

    /**
     * The row count is the current size of the stored list.
     */
    @Override
    public int getCount() {
        return lselezioneElemento.size();
    }

    /**
     * Takes an element instead of an index, so it overloads rather than overrides
     * ArrayAdapter.getItem(int) and returns the argument unchanged.
     */
    public ElementoGestionale getItem(ElementoGestionale position) {
        return position;
    }

    /**
     * The position is used as the id, so ids follow list order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the looked-up child views of one detail card. Only the labels and images are written
     * during binding; the container layouts are just stored.
     */
    public static class ViewHolder {

        public LinearLayout gridContenitoreCarta;
        public LinearLayout gridEtiSuperiore;
        public LinearLayout gridTestata;
        public LinearLayout gridImmagine;
        public LinearLayout gridTestoCarta;
        public LinearLayout gridCampo1;
        public LinearLayout gridCampo2;
        public LinearLayout gridCampo3;
        public LinearLayout gridEtiInferiore;

        public TextView lblEtiSuperiore;
        public TextView lblTitolo;
        public ImageView imgCartaSmall_left;
        public ImageView imgCarta;
        public ImageView imgCartaSmall_rigth;
        public TextView lblDescrizioneCarta;
        public TextView lblEtiCampo1;
        public TextView lblEtiCampo2;
        public TextView lblEtiCampo3;
        public TextView lblValoreCampo1;
        public TextView lblValoreCampo2;
        public TextView lblValoreCampo3;
        public TextView lblEtiInferiore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {


            ViewHolder holder;

            // On a row's first use it is inflated and its views cached; a reused row gets its
            // holder back from the tag instead.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_cartaelementogestionale_dettaglio, null);

                holder = new ViewHolder();


                holder.gridContenitoreCarta = vi.findViewById(R.id.gridContenitoreCarta);
                holder.gridEtiSuperiore = vi.findViewById(R.id.gridEtiSuperiore);
                holder.gridTestata = vi.findViewById(R.id.gridTestata);
                holder.gridImmagine = vi.findViewById(R.id.gridImmagine);
                holder.gridTestoCarta = vi.findViewById(R.id.gridTestoCarta);
                holder.gridCampo1 = vi.findViewById(R.id.gridCampo1);
                holder.gridCampo2 = vi.findViewById(R.id.gridCampo2);
                holder.gridCampo3 = vi.findViewById(R.id.gridCampo3);
                holder.gridEtiInferiore = vi.findViewById(R.id.gridEtiInferiore);

                holder.lblEtiSuperiore = vi.findViewById(R.id.lblEtiSuperiore);
                holder.lblTitolo = vi.findViewById(R.id.lblTitolo);
                holder.imgCartaSmall_left = vi.findViewById(R.id.imgCartaSmall_left);
                holder.imgCarta = vi.findViewById(R.id.imgCarta);
                holder.imgCartaSmall_rigth = vi.findViewById(R.id.imgCartaSmall_rigth);
                holder.lblDescrizioneCarta = vi.findViewById(R.id.lblDescrizioneCarta);
                holder.lblEtiCampo1 = vi.findViewById(R.id.lblEtiCampo1);
                holder.lblEtiCampo2 = vi.findViewById(R.id.lblEtiCampo2);
                holder.lblEtiCampo3 = vi.findViewById(R.id.lblEtiCampo3);
                holder.lblValoreCampo1 = vi.findViewById(R.id.lblValoreCampo1);
                holder.lblValoreCampo2 = vi.findViewById(R.id.lblValoreCampo2);
                holder.lblValoreCampo3 = vi.findViewById(R.id.lblValoreCampo3);
                holder.lblEtiInferiore = vi.findViewById(R.id.lblEtiInferiore);


                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            // All text fields are rewritten on every call, so a reused row shows only the current
            // element's values.
            holder.lblEtiSuperiore.setText(lselezioneElemento.get(position).etiSuperiore);
            holder.lblTitolo.setText(lselezioneElemento.get(position).titolo);
            holder.lblDescrizioneCarta.setText(lselezioneElemento.get(position).descrizione);
            holder.lblDescrizioneCarta.setText(lselezioneElemento.get(position).descrizione);
            holder.lblEtiCampo1.setText(lselezioneElemento.get(position).etiCampo1);
            holder.lblEtiCampo2.setText(lselezioneElemento.get(position).etiCampo2);
            holder.lblEtiCampo3.setText(lselezioneElemento.get(position).etiCampo3);

            holder.lblValoreCampo1.setText(lselezioneElemento.get(position).valoreCampo1);
            holder.lblValoreCampo2.setText(lselezioneElemento.get(position).valoreCampo2);
            holder.lblValoreCampo3.setText(lselezioneElemento.get(position).valoreCampo3);

            holder.lblEtiInferiore.setText(lselezioneElemento.get(position).etiInferiore);



            // The images are cleared before the lookups. If binding stops before a new picture is
            // set, a reused row then shows no image rather than the previous element's picture.
            holder.imgCarta.setImageDrawable(null);
            holder.imgCartaSmall_left.setImageDrawable(null);
            holder.imgCartaSmall_rigth.setImageDrawable(null);

            // getIdentifier resolves the stored name against the drawables in this app's package
            // and returns 0 when no drawable has that name.
            int imageResource2 = activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine, "drawable", activity.getPackageName());
            holder.imgCarta.setImageResource(imageResource2);

            int imageResource3 = activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine_small_left, "drawable", activity.getPackageName());
            holder.imgCartaSmall_left.setImageResource(imageResource3);

            int imageResource4 = activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine_small_rigth, "drawable", activity.getPackageName());
            holder.imgCartaSmall_rigth.setImageResource(imageResource4);

        } catch (Exception e) {
            e.getMessage();

        }
        return vi;
    }


}
