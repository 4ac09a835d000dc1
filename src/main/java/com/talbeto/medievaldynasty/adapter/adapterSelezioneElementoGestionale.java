/*
 * Shows each ElementoGestionale as a card in a list row. getView inflates the card layout only
 * when the list has no row to reuse. It caches the card's child views in a ViewHolder stored as
 * the row's tag, then copies the element's texts, three drawable names and a score into those
 * views. getCount and getView both read the list given to the constructor, so the row count and
 * the row contents come from the same list. The activity supplies the inflater, and also the
 * Resources and package name used to turn drawable names into resource ids.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.ElementoGestionale;

import java.util.ArrayList;

public class adapterSelezioneElementoGestionale extends ArrayAdapter<ElementoGestionale> {

    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater = null;
    /**
     * Used in getView to reach Resources and the package name when drawables are looked up by
     * name.
     */
    private Activity activity;
    /**
     * The same list handed to ArrayAdapter. getCount takes its size and getView indexes into it by
     * position, so valid positions run from 0 to size minus 1.
     */
    private ArrayList<ElementoGestionale> lselezioneElemento;

    /**
     * The int resource goes only to ArrayAdapter; the overridden getView always inflates its own
     * card layout instead.
     */
    public adapterSelezioneElementoGestionale(Activity activity, int titoloResource, ArrayList<ElementoGestionale> lselezioneElemento) {
        super(activity, titoloResource, lselezioneElemento);
        try {
            this.activity = activity;
            this.lselezioneElemento = lselezioneElemento;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {

        }
    }

    /**
     * The row count is the current size of the stored list, so an element added to that list
     * becomes a new row once the adapter is told the data changed.
     */
    @Override
    public int getCount() {
        return lselezioneElemento.size();
    }

    /**
     * Takes an element rather than an index, so this overloads ArrayAdapter.getItem(int) instead
     * of overriding it and simply returns its argument. Lookups by position still go through the
     * inherited method.
     */
    public ElementoGestionale getItem(ElementoGestionale position) {
        return position;
    }

    /**
     * The row position doubles as the id, so an element's id changes whenever it moves in the
     * list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches every child view of one card, so a recycled row is rebound without searching the view
     * tree again. The LinearLayout containers are looked up and stored but are never written
     * during binding.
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
        public ProgressBar progressBarCampo3;
        public TextView lblEtiInferiore;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        try {


            ViewHolder holder;

            // A null convertView means no row is available for reuse: inflate a card, look up its
            // views once and attach the holder as the tag. Otherwise the holder attached on an
            // earlier call is read back from the tag.
            if (convertView == null) {
                vi = inflater.inflate(R.layout.lista_cartaelementogestionale, null);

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
                holder.progressBarCampo3 = vi.findViewById(R.id.progressBarCampo3);
                holder.lblEtiInferiore = vi.findViewById(R.id.lblEtiInferiore);


                vi.setTag(holder);
            } else
                holder = (ViewHolder) vi.getTag();

            // Every text field is rewritten on each call because a recycled row still shows the
            // previous element's values until they are overwritten.
            holder.lblEtiSuperiore.setText(lselezioneElemento.get(position).etiSuperiore);
            holder.lblTitolo.setText(lselezioneElemento.get(position).titolo);
            holder.lblDescrizioneCarta.setText(lselezioneElemento.get(position).descrizione);

            holder.lblEtiCampo1.setText(lselezioneElemento.get(position).etiCampo1);
            holder.lblEtiCampo2.setText(lselezioneElemento.get(position).etiCampo2);
            holder.lblEtiCampo3.setText(lselezioneElemento.get(position).etiCampo3);

            holder.lblValoreCampo1.setText(lselezioneElemento.get(position).valoreCampo1);
            holder.lblValoreCampo2.setText(lselezioneElemento.get(position).valoreCampo2);
            holder.lblValoreCampo3.setText(lselezioneElemento.get(position).valoreCampo3);

            holder.lblEtiInferiore.setText(lselezioneElemento.get(position).etiInferiore);



            // A null name skips getIdentifier and yields id 0, the same id getIdentifier returns
            // for a name with no matching drawable. Setting id 0 leaves the ImageView without a
            // picture, so a recycled card never keeps another element's image.
            int imageResource2 = lselezioneElemento.get(position).url_immagine == null ? 0 : activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine, "drawable", activity.getPackageName());
            holder.imgCarta.setImageResource(imageResource2);

            int imageResource3 = lselezioneElemento.get(position).url_immagine_small_left == null ? 0 : activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine_small_left, "drawable", activity.getPackageName());
            holder.imgCartaSmall_left.setImageResource(imageResource3);

            int imageResource4 = lselezioneElemento.get(position).url_immagine_small_rigth == null ? 0 : activity.getResources().getIdentifier(lselezioneElemento.get(position).url_immagine_small_rigth, "drawable", activity.getPackageName());
            holder.imgCartaSmall_rigth.setImageResource(imageResource4);


            // The maximum is fixed at 100, so punteggio3 reads as a percentage: 40 fills 40% of
            // the bar, and ProgressBar clamps values outside 0–100 to the nearer end.
            holder.progressBarCampo3.setMax(100);
            holder.progressBarCampo3.setProgress(lselezioneElemento.get(position).punteggio3);

        } catch (Exception e) {
            e.getMessage();

        }
        return vi;
    }


}
