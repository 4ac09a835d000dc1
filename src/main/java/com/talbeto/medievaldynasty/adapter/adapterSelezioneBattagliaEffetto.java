/*
 * Shows battle effects as cards, one lista_effetti card per BattagliaEffetto holding only its
 * image. getView takes the ViewHolder from a recycled card's tag or inflates and tags a new one,
 * then sets the drawable named by url_immagine. It finally calls adattaLinerLayouts, which turns
 * the card container into a square whose side is a tenth of the screen width passed to the
 * constructor.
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

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.BattagliaEffetto;

import java.util.ArrayList;

/**
 * Card adapter for the BattagliaEffetto strip of a battle: only the effect image, inside a square
 * container sized from the screen width.
 */
public class adapterSelezioneBattagliaEffetto extends ArrayAdapter<BattagliaEffetto> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    private  ArrayList<BattagliaEffetto> lselezioneEffetto; 
    /**
     * Screen width supplied by the caller; it is the only input to the card size.
     */
    private int widthDisplay;
      
    public adapterSelezioneBattagliaEffetto(Activity a, int textViewResourceId,ArrayList<BattagliaEffetto> selezioneEffetto,int widthScreen) {  
        super(a, textViewResourceId, selezioneEffetto);  
        try{  
            activity = a;  
            lselezioneEffetto = selezioneEffetto;  
            widthDisplay = widthScreen;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    public static class ViewHolder{   
        public ImageView  imgEffetto; 
        public   LinearLayout  gridContenitoreCarta ;
    }

    @Override  
    public int getCount() {  
        return lselezioneEffetto.size();  
    }  
  
    /**
     * Returns the element it is given, unchanged; index lookups still go through ArrayAdapter's
     * getItem(int).
     */
    public BattagliaEffetto getItem(BattagliaEffetto position) {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return position;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
           
    	ViewHolder holder;  
        try{  
            // Inflates and tags a new card only when none is offered for recycling.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_effetti, null);  
                holder = new ViewHolder();  
                holder.imgEffetto = (ImageView) convertView.findViewById(R.id.imgEffetto); 
                holder.gridContenitoreCarta = (LinearLayout) convertView.findViewById(R.id.gridContenitoreCarta);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
                            
            
          
           	 String urlImage=lselezioneEffetto.get(position).url_immagine;
			// Resolves url_immagine as a drawable name; 0 comes back when none matches.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.imgEffetto.setImageResource(imageResource);
			// Resizing runs on every bind, recycled or not, so every card keeps the same side.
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
		newHeight = widthScreen*0.1;
		holder.gridContenitoreCarta.getLayoutParams().height = (int)newHeight;
		holder.gridContenitoreCarta.getLayoutParams().width = (int)newHeight;
		// The layout params were changed in place, so a new layout pass is requested for the new
		// size to apply.
		holder.gridContenitoreCarta.requestLayout();
		
	
	}
      
}
