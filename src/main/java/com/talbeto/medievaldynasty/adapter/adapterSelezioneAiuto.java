/*
 * Turns a list of Aiuto entries into lista_cartaconsigliere cards. getView inflates a card only
 * when no recycled view is given, caches its views in a ViewHolder stored as the tag, fills title,
 * description, duration with effects, cost with chance and an image found by drawable name, then
 * adattaLinerLayouts resizes the card's sections as fractions of the container's layout height.
 * Any exception while binding is caught, so the card is returned with whatever was set before the
 * failure.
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
import com.talbeto.medievaldynasty.model.droid.Aiuto;

import java.util.ArrayList;

/**
 * Card adapter for the specialists that can be hired: name, description, duration and effects,
 * cost and success chance, and image, with every section height derived from the card container
 * height.
 */
public class adapterSelezioneAiuto extends ArrayAdapter<Aiuto> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    private  ArrayList<Aiuto> lselezioneAiuto; 
      
    /**
     * getCount and getView read the list object passed here, the same one given to the superclass,
     * so the caller's list sets the number of cards.
     */
    public adapterSelezioneAiuto(Activity a, int textViewResourceId,ArrayList<Aiuto> selezioneAiuto) {  
        super(a, textViewResourceId, selezioneAiuto);  
        try{  
            activity = a;  
            lselezioneAiuto = selezioneAiuto;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Holds one card's view lookups so findViewById runs only when a card is first inflated.
     */
    public static class ViewHolder{   
        public TextView    lblDescrizioneCarta,lblDescrizioneEffetti,titolo,tipo;
        public ImageView   image; 
        public   LinearLayout  	 gridTitolo ;
        public   LinearLayout  gridContenitoreCarta ;
   	 	public   LinearLayout  gridImmagineCarta ;
   	 	public   LinearLayout  gridTestoCarta ;
   	 	public   LinearLayout  gridContenitoreTipo ;
   	 	public   LinearLayout  gridTestoEffetti ;
    }

    @Override  
    public int getCount() {  
        return lselezioneAiuto.size();  
    }  
  
    public Aiuto getItem(Aiuto position) {  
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
            // A recycled view already carries its ViewHolder as the tag, so only fresh views are
            // inflated and looked up.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_cartaconsigliere, null);  
                holder = new ViewHolder();  
                holder.lblDescrizioneCarta = (TextView) convertView.findViewById(R.id.lblDescrizioneCarta);
                holder.lblDescrizioneEffetti = (TextView) convertView.findViewById(R.id.lblDescrizioneEffetti);
                holder.titolo = (TextView) convertView.findViewById(R.id.titolo);
                holder.tipo = (TextView) convertView.findViewById(R.id.tipo);
                holder.image = (ImageView) convertView.findViewById(R.id.image); 
                holder.gridTitolo = (LinearLayout) convertView.findViewById(R.id.gridTitolo);
                holder.gridContenitoreCarta = (LinearLayout) convertView.findViewById(R.id.gridContenitoreCarta);
           	 	holder.gridImmagineCarta = (LinearLayout) convertView.findViewById(R.id.gridImmagineCarta);
           	 	holder.gridTestoCarta = (LinearLayout) convertView.findViewById(R.id.gridTestoCarta);
           	 holder.gridContenitoreTipo = (LinearLayout) convertView.findViewById(R.id.gridContenitoreTipo);
           	 holder.gridTestoEffetti = (LinearLayout) convertView.findViewById(R.id.gridTestoEffetti);
           	 
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
                            
            
           	 holder.titolo.setText(lselezioneAiuto.get(position).titolo);
           	 holder.lblDescrizioneCarta.setText(lselezioneAiuto.get(position).descrizione);
           	 // durata and effetti are joined with no separator, so any spacing between them must
           	 // be inside the values.
           	 holder.lblDescrizioneEffetti.setText(lselezioneAiuto.get(position).durata + lselezioneAiuto.get(position).effetti);
           	 // Cost and chance share one label, for example cost 3 and probabilita 50 give "3 -
           	 // 50".
           	 holder.tipo.setText(lselezioneAiuto.get(position).costo + " - " + lselezioneAiuto.get(position).probabilita);
           	 String urlImage=lselezioneAiuto.get(position).url_immagine;
			// url_immagine must be the name of a drawable in this package; getIdentifier returns 0
			// when no drawable has that name.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.image.setImageResource(imageResource);
			// Resizing runs on every bind, recycled cards included, so section sizes always follow
			// the container's current height.
			adattaLinerLayouts(holder);
			
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
    
    
    /**
     * Uses the container's layout-params height, not its measured height, so the fractions give
     * real sizes only for a fixed pixel value: a 1000 px container gives 300 px to image, text and
     * effects and 50 px to type and title, while MATCH_PARENT (-1) or WRAP_CONTENT (-2) truncate
     * every product to 0.
     */
    public void adattaLinerLayouts(ViewHolder holder)
	{	int heightContenitoreCarta=holder.gridContenitoreCarta.getLayoutParams().height;
	
	
		// heights as fractions of the card container height
		double newHeight = heightContenitoreCarta*0.3;
		holder.gridImmagineCarta.getLayoutParams().height = (int)newHeight;
		holder.gridTestoCarta.getLayoutParams().height = (int)newHeight;
		newHeight = heightContenitoreCarta*0.05;
		holder.gridContenitoreTipo.getLayoutParams().height = (int)newHeight;
		holder.gridTestoEffetti.getLayoutParams().height = (int)(heightContenitoreCarta*0.3);
		holder.gridTitolo.getLayoutParams().height = (int)newHeight;
		// Each resized section needs requestLayout so its new height is applied on the next layout
		// pass.
		holder.gridTitolo.requestLayout();
		holder.gridImmagineCarta.requestLayout();
		holder.gridTestoCarta.requestLayout();
		holder.gridContenitoreTipo.requestLayout();
		holder.gridTestoEffetti.requestLayout();
	

	}
      
}
