/*
 * Builds one lista_cartaconsigliere card per Parente. getView reuses the ViewHolder in a recycled
 * card's tag or inflates and caches a new one. It fills name, kinship with age, description with
 * probabilita, succession text and the portrait. It then calls adattaLinerLayouts, which reads the
 * card container's layout height and sets each inner section's height as a fixed fraction of it. A
 * null image name is handled before the drawable lookup.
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
import com.talbeto.medievaldynasty.model.droid.Parente;

import java.util.ArrayList;

/**
 * Card adapter for the relatives of the sovereign: name, kinship and age, description, line of
 * succession and share of positive traits, and portrait, with every section height derived from
 * the card container height.
 */
public class adapterSelezioneParente extends ArrayAdapter<Parente> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * Source list kept by reference; each index is one card.
     */
    private  ArrayList<Parente> lselezioneParente; 
      
    public adapterSelezioneParente(Activity a, int textViewResourceId,ArrayList<Parente> selezioneParente) {  
        super(a, textViewResourceId, selezioneParente);  
        try{  
            activity = a;  
            lselezioneParente = selezioneParente;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Besides the text and image widgets, it keeps the container whose height drives the sizing
     * and the five sections that get resized.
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
        return lselezioneParente.size();  
    }  
  
    /**
     * Returns the element passed in; index lookups still go through ArrayAdapter's getItem(int).
     */
    public Parente getItem(Parente position) {  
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
            // A card and its holder are created only when nothing is recycled; otherwise the tag
            // holds them.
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
                            
            
           	 holder.titolo.setText(lselezioneParente.get(position).nomeCompleto);
           	 // Kinship and age share one label on two lines; description and probabilita below
           	 // follow the same pattern.
           	 holder.lblDescrizioneCarta.setText(lselezioneParente.get(position).descParentela + "\n" + lselezioneParente.get(position).descEta);
           	 holder.lblDescrizioneEffetti.setText(lselezioneParente.get(position).descrizione + "\n" + lselezioneParente.get(position).probabilita);
           	 // The succession text goes into the tipo label.
           	 holder.tipo.setText(lselezioneParente.get(position).successione);
           	 String urlImage=lselezioneParente.get(position).url_immagine;
			// A null image name short-circuits to 0 without calling getIdentifier; a name with no
			// matching drawable also yields 0.
			int imageResource = urlImage == null ? 0 : activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.image.setImageResource(imageResource);
			// Resizing runs on every bind, so recycled cards get the same proportions.
			adattaLinerLayouts(holder);
			
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
    
    
    /**
     * Takes the container's height from its layout params and derives each section from it,
     * leaving the container itself unchanged. For a fixed height this is in pixels; MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2) produce section heights of 0 after truncation, for example -2
     * times 0.3 gives -0.6, cast to 0.
     */
    public void adattaLinerLayouts(ViewHolder holder)
	{	int heightContenitoreCarta=holder.gridContenitoreCarta.getLayoutParams().height;
	
	
		// heights as fractions of the card container height
		double newHeight = heightContenitoreCarta*0.3;
		// For a 1000 pixel container, image and text sections each get 300.
		holder.gridImmagineCarta.getLayoutParams().height = (int)newHeight;
		holder.gridTestoCarta.getLayoutParams().height = (int)newHeight;
		// newHeight is overwritten with the 5% value, which both the tipo section and the title
		// take; with 1000 that is 50. The effects section uses its own 30% product, 300.
		newHeight = heightContenitoreCarta*0.05;
		holder.gridContenitoreTipo.getLayoutParams().height = (int)newHeight;
		holder.gridTestoEffetti.getLayoutParams().height = (int)(heightContenitoreCarta*0.3);
		holder.gridTitolo.getLayoutParams().height = (int)newHeight;
		// Each resized section asks for a new layout pass because its params were edited in place.
		holder.gridTitolo.requestLayout();
		holder.gridImmagineCarta.requestLayout();
		holder.gridTestoCarta.requestLayout();
		holder.gridContenitoreTipo.requestLayout();
		holder.gridTestoEffetti.requestLayout();
	

	}
      
}
