/*
 * Builds one lista_caratteristiche card per BattagliaIndicatore, each with a title, indicator
 * text, image and bar inside a square container. getView reuses the ViewHolder kept in a recycled
 * card's tag or inflates and caches a new one. It then fills the widgets from the element at the
 * same index and calls adattaLinerLayouts. That method sizes the container from the screen width
 * given at construction. punteggio reaches the bar without scaling.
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
import com.talbeto.medievaldynasty.model.droid.BattagliaIndicatore;

import java.util.ArrayList;

/**
 * Card adapter for the battle fronts and statistics: title, trend indicator, image and a bar with
 * the player's share (punteggio, 0..100), in a square container sized from the screen width.
 */
public class adapterSelezioneBattagliaIndicatore extends ArrayAdapter<BattagliaIndicatore> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    private  ArrayList<BattagliaIndicatore> lselezioneIndicatore; 
    /**
     * Screen width supplied by the caller; the square's side is derived from it alone.
     */
    private int widthDisplay;
      
    public adapterSelezioneBattagliaIndicatore(Activity a, int textViewResourceId,ArrayList<BattagliaIndicatore> selezioneIndicatore,int widthScreen) {  
        super(a, textViewResourceId, selezioneIndicatore);  
        try{  
            activity = a;  
            lselezioneIndicatore = selezioneIndicatore;  
            widthDisplay = widthScreen;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    public static class ViewHolder{   
        public TextView   lblTitolo;
        public TextView   lblIndicatore;
        public ImageView  imgIndicatore; 
        public ProgressBar progressBarIndicatore;
        public   LinearLayout  gridContenitoreCarta ;
    }

    @Override  
    public int getCount() {  
        return lselezioneIndicatore.size();  
    }  
  
    /**
     * Returns the element it is given; index lookups still use ArrayAdapter's getItem(int).
     */
    public BattagliaIndicatore getItem(BattagliaIndicatore position) {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        // A card's id is its index in the list.
        return position;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
           
    	ViewHolder holder;  
        try{  
            // A new card and holder are created only when nothing is recycled; otherwise the tag
            // holds the cached widgets.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_caratteristiche, null);  
                holder = new ViewHolder();  
                holder.lblTitolo = (TextView) convertView.findViewById(R.id.lblTitolo);
                holder.lblIndicatore = (TextView) convertView.findViewById(R.id.lblIndicatore);
                // The image and bar come from the layout's imgCaratteristica and
                // progressBarCaratteristica ids, which differ from the holder's field names.
                holder.imgIndicatore = (ImageView) convertView.findViewById(R.id.imgCaratteristica); 
                holder.progressBarIndicatore = (ProgressBar) convertView.findViewById(R.id.progressBarCaratteristica);  
                holder.gridContenitoreCarta = (LinearLayout) convertView.findViewById(R.id.gridContenitoreCarta);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
            
           	holder.lblTitolo.setText(lselezioneIndicatore.get(position).titolo);
           	holder.lblIndicatore.setText(lselezioneIndicatore.get(position).indicatore);
           	// punteggio is passed as is, so it is read against the bar's maximum from the layout;
           	// ProgressBar clamps values outside its range.
           	holder.progressBarIndicatore.setProgress(lselezioneIndicatore.get(position).punteggio);
           	 
            String urlImage=lselezioneIndicatore.get(position).url_immagine;
			// Resolves url_immagine as a drawable name; 0 is returned when none exists.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.imgIndicatore.setImageResource(imageResource);
			// Runs on every bind so recycled cards get the same square size.
			adattaLinerLayouts(holder);
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
    
    
    public void adattaLinerLayouts(ViewHolder holder )
	{	double newHeight=0;
		double widthScreen = widthDisplay;
		// square container sized on the screen width
		newHeight = widthScreen*0.15;
		holder.gridContenitoreCarta.getLayoutParams().height = (int)newHeight;
		holder.gridContenitoreCarta.getLayoutParams().width = (int)newHeight;
		// Needed because the params were edited in place and the view must lay out again to use
		// them.
		holder.gridContenitoreCarta.requestLayout();
	}

}
