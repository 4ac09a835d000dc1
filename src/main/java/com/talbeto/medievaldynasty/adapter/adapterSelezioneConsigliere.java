/*
 * Presents a list of Consigliere entries as card rows of the lista_cartaconsigliere layout, with
 * name, description, effects text, type and an image looked up by name among the app's drawables.
 * getView inflates a row only when no recycled view is offered, keeps its child views in a
 * ViewHolder attached as the tag, then writes the item's fields into them. adattaLinerLayouts
 * follows each bind. It gives the title, image, text, type and effects sections heights that are
 * fixed fractions of the card container's height.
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
import com.talbeto.medievaldynasty.model.droid.Consigliere;

import java.util.ArrayList;

public class adapterSelezioneConsigliere extends ArrayAdapter<Consigliere> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * The list read by getCount and getView; the same list is passed to the superclass.
     */
    private  ArrayList<Consigliere> lselezioneConsigliere; 
      
    public adapterSelezioneConsigliere(Activity a, int textViewResourceId,ArrayList<Consigliere> selezioneConsigliere) {  
        super(a, textViewResourceId, selezioneConsigliere);  
        try{  
            activity = a;  
            lselezioneConsigliere = selezioneConsigliere;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Caches the text, image and layout sections of one card, so binding and sizing a recycled row
     * need no new lookups.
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
        return lselezioneConsigliere.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) in
     * effect.
     */
    public Consigliere getItem(Consigliere position) {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        // The position serves as the row id.
        return position;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
           
    	ViewHolder holder;  
        try{  
            // Inflation and lookups happen only for a new row; a recycled row brings its holder in
            // the tag.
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
                            
            
           	 // The title view shows the item's nome field.
           	 holder.titolo.setText(lselezioneConsigliere.get(position).nome);
           	 holder.lblDescrizioneCarta.setText(lselezioneConsigliere.get(position).descrizione);
           	 holder.lblDescrizioneEffetti.setText(lselezioneConsigliere.get(position).effetti);
           	 holder.tipo.setText(lselezioneConsigliere.get(position).tipo);
           	 String urlImage=lselezioneConsigliere.get(position).url_immagine;
			// getIdentifier returns 0 when no drawable has this name, and setting 0 leaves the
			// image view empty.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.image.setImageResource(imageResource);
			// Sizing runs after binding on every call, so new and recycled rows get the same
			// section heights.
			adattaLinerLayouts(holder);
			
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
    
    
    /**
     * Reads the container height from its layout params, which must be a fixed pixel value for
     * these fractions to mean anything. The image, text and effects areas each get 30%, and the
     * type area and title get 5%. A 400-pixel container gives 120, 120, 20, 120 and 20, which is
     * 95% of its height in total.
     */
    public void adattaLinerLayouts(ViewHolder holder)
	{	int heightContenitoreCarta=holder.gridContenitoreCarta.getLayoutParams().height;
	
	
		// heights as fractions of the card container height
		double newHeight = heightContenitoreCarta*0.3;
		holder.gridImmagineCarta.getLayoutParams().height = (int)newHeight;
		holder.gridTestoCarta.getLayoutParams().height = (int)newHeight;
		// newHeight is reassigned here, so the type area and the title both take the 5% value,
		// while the effects area computes its 30% inline.
		newHeight = heightContenitoreCarta*0.05;
		holder.gridContenitoreTipo.getLayoutParams().height = (int)newHeight;
		holder.gridTestoEffetti.getLayoutParams().height = (int)(heightContenitoreCarta*0.3);
		holder.gridTitolo.getLayoutParams().height = (int)newHeight;
		// Each resized section needs requestLayout for its new height to apply.
		holder.gridTitolo.requestLayout();
		holder.gridImmagineCarta.requestLayout();
		holder.gridTestoCarta.requestLayout();
		holder.gridContenitoreTipo.requestLayout();
		holder.gridTestoEffetti.requestLayout();
	

	}
      
}
