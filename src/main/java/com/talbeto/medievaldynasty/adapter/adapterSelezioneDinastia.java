/*
 * Maps a list of DatiDinastia entries onto rows of the lista_dinastia layout, each with a title, a
 * duration text and an image chosen by drawable name. getView inflates a row only when no recycled
 * view is offered, and keeps the looked-up views in a ViewHolder set as the view's tag. It then
 * fills them from the item at the requested position.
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
import com.talbeto.medievaldynasty.model.droid.DatiDinastia;

import java.util.ArrayList;

public class adapterSelezioneDinastia extends ArrayAdapter<DatiDinastia> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * The list read by getCount and getView; the same list is passed to the superclass.
     */
    private  ArrayList<DatiDinastia> lselezioneDinastia; 
      
    public adapterSelezioneDinastia(Activity a, int textViewResourceId,ArrayList<DatiDinastia> selezioneDinastia) {  
        super(a, textViewResourceId, selezioneDinastia);  
        try{  
            activity = a;  
            lselezioneDinastia = selezioneDinastia;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Caches one row's views, so a recycled row is refilled without new findViewById calls.
     */
    public static class ViewHolder{   
        public TextView    lblTitolo,lblDurata;
        public ImageView   image; 
    }

    @Override  
    public int getCount() {  
        return lselezioneDinastia.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) in
     * effect.
     */
    public DatiDinastia getItem(DatiDinastia position) {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        // The position serves as the row id, so ids shift when the list changes.
        return position;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
           
    	ViewHolder holder;  
        try{  
            // A row is inflated only when there is none to recycle; otherwise its holder comes
            // from the tag.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_dinastia, null);  
                holder = new ViewHolder();  
                holder.lblTitolo = (TextView) convertView.findViewById(R.id.lblTitolo);
                holder.lblDurata = (TextView) convertView.findViewById(R.id.lblDurata);
                holder.image = (ImageView) convertView.findViewById(R.id.imgDinastia);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
                            
            
           	 holder.lblTitolo.setText(lselezioneDinastia.get(position).titolo);
           	 holder.lblDurata.setText(lselezioneDinastia.get(position).durata);
           	 String urlImage=lselezioneDinastia.get(position).url_immagine;
			// getIdentifier returns 0 for a name with no matching drawable, and setting 0 leaves
			// the image view empty.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.image.setImageResource(imageResource);
			
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
      
}
