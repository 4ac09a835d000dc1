/*
 * Shows a list of DatiEffetto entries as image-only rows of the lista_effetti layout, each image
 * resolved by name among the app's drawables. getView creates or recycles a row through a
 * ViewHolder kept in the view's tag, and then sets the image. It then calls adattaLinerLayouts to
 * make the row's container a square sized from the screen width given to the constructor.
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
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;

import java.util.ArrayList;

public class adapterSelezioneEffetto extends ArrayAdapter<DatiEffetto> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * The list read by getCount and getView; the same list is passed to the superclass.
     */
    private  ArrayList<DatiEffetto> lselezioneEffetto; 
    /**
     * Screen width supplied by the caller; only adattaLinerLayouts reads it.
     */
    private int widthDisplay;
      
    public adapterSelezioneEffetto(Activity a, int textViewResourceId,ArrayList<DatiEffetto> selezioneEffetto,int widthScreen) {  
        super(a, textViewResourceId, selezioneEffetto);  
        try{  
            activity = a;  
            lselezioneEffetto = selezioneEffetto;  
            widthDisplay = widthScreen;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Caches the image and container of one row for reuse when the row is recycled.
     */
    public static class ViewHolder{   
        public ImageView  imgEffetto; 
        public   LinearLayout  gridContenitoreCarta ;
    }

    @Override  
    public int getCount() {  
        return lselezioneEffetto.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) in
     * effect.
     */
    public DatiEffetto getItem(DatiEffetto position) {  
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
            // A new row is inflated only when convertView is null; otherwise the holder in its tag
            // is reused.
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
			// A null image name maps straight to 0 without calling getIdentifier, which also
			// returns 0 for an unknown name. An id of 0 leaves the image view without a drawable.
			int imageResource = urlImage == null ? 0 : activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.imgEffetto.setImageResource(imageResource);
			// Sizing follows every bind, so recycled rows keep the same square size.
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
		// Both sides take the same truncated value; a 1080-wide screen gives 1080*0.1 = 108.
		holder.gridContenitoreCarta.getLayoutParams().width = (int)newHeight;
		// requestLayout applies the changed layout params on the next layout pass.
		holder.gridContenitoreCarta.requestLayout();
		
	
	}
      
}
