/*
 * Adapts a list of CartaDossier cards to rows of the lista_cartadossier layout, showing the title,
 * description, type and an image found by name among the app's drawables. getView either inflates
 * a new row and caches its views in a ViewHolder kept in the view's tag, or reuses a recycled
 * row's holder. It then copies the item's fields into the views. adattaLinerLayouts then divides
 * the card container's height between the image area and the text area.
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
import com.talbeto.medievaldynasty.model.droid.CartaDossier;

import java.util.ArrayList;

public class adapterSelezioneCarta extends ArrayAdapter<CartaDossier> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * The list read by getCount and getView; the same list is passed to the superclass.
     */
    private  ArrayList<CartaDossier> lselezioneCarta; 
      
    public adapterSelezioneCarta(Activity a, int textViewResourceId,ArrayList<CartaDossier> selezioneCarta) {  
        super(a, textViewResourceId, selezioneCarta);  
        try{  
            activity = a;  
            lselezioneCarta = selezioneCarta;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Holds the child views of one row, so a recycled row is refilled without calling findViewById
     * again.
     */
    public static class ViewHolder{   
        public TextView    display_name,display_descrizione,display_tipologia;
        public ImageView   imageView; 
        public   LinearLayout  gridContenitoreCarta ;
   	 	public   LinearLayout  gridImmagineCarta ;
   	 	public   LinearLayout  gridTestoCarta ;
    }

    @Override  
    public int getCount() {  
        return lselezioneCarta.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) in
     * effect.
     */
    public CartaDossier getItem(CartaDossier position) {  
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
            // A layout is inflated only when no recycled row is offered; otherwise the cached
            // holder is taken from the tag.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_cartadossier, null);  
                holder = new ViewHolder();  
                holder.display_name = (TextView) convertView.findViewById(R.id.titolo);
                holder.display_descrizione = (TextView) convertView.findViewById(R.id.descrizione);
                holder.display_tipologia = (TextView) convertView.findViewById(R.id.tipo);
                holder.imageView = (ImageView) convertView.findViewById(R.id.image); 
                holder.gridContenitoreCarta = (LinearLayout) convertView.findViewById(R.id.gridContenitoreCarta);
           	 	holder.gridImmagineCarta = (LinearLayout) convertView.findViewById(R.id.gridImmagineCarta);
           	 	holder.gridTestoCarta = (LinearLayout) convertView.findViewById(R.id.gridTestoCarta);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
                            
            
           	 holder.display_name.setText(lselezioneCarta.get(position).titolo);
           	 holder.display_descrizione.setText(lselezioneCarta.get(position).descrizione);
           	 holder.display_tipologia.setText(lselezioneCarta.get(position).tipo);
           	 String urlImage=lselezioneCarta.get(position).url_immagine;
			// getIdentifier returns 0 when no drawable has this name, and setting 0 leaves the
			// image view empty.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.imageView.setImageResource(imageResource);
			// Runs on every bind and uses the container's current layout-param height.
			adattaLinerLayouts(holder);
			
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
    
    
    /**
     * The container height comes from its layout params, so the split only gives pixel sizes when
     * that height is a fixed pixel value. The image area gets 70% and the text area 30%, each
     * truncated; a 300-pixel container gives 210 and 90.
     */
    public void adattaLinerLayouts(ViewHolder holder)
	{	int heightContenitoreCarta=holder.gridContenitoreCarta.getLayoutParams().height;
	
		// split the card height between image and text
		double newHeight = heightContenitoreCarta*0.7;
		holder.gridImmagineCarta.getLayoutParams().height = (int)newHeight;
		newHeight = heightContenitoreCarta*0.3;
		holder.gridTestoCarta.getLayoutParams().height = (int)newHeight;
		// Without requestLayout the new heights would not be applied until some other layout pass.
		holder.gridImmagineCarta.requestLayout();
		holder.gridTestoCarta.requestLayout();
	

	}
      
}
