/*
 * Fills rows of the lista_azionegestionale layout from a list of CodaProduzione entries. Each row
 * shows a title, a description, an explanation text, an image resolved by name from the drawables,
 * and a progress bar showing how far the entry's bar score has come toward its maximum. Rows are
 * recycled through a ViewHolder stored as the view's tag, so layouts are inflated and child views
 * looked up only for new rows. No view sizes are changed here.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.CodaProduzione;

import java.util.ArrayList;

public class adapterSelezioneCodaProduzione extends ArrayAdapter<CodaProduzione> {  
	 
    private Activity activity;  
    private LayoutInflater inflater=null; 
    /**
     * The list read by getCount and getView; the same list is passed to the superclass.
     */
    private  ArrayList<CodaProduzione> lselezioneAzione; 
      
    public adapterSelezioneCodaProduzione(Activity a, int textViewResourceId,ArrayList<CodaProduzione> selezioneAzione) {  
        super(a, textViewResourceId, selezioneAzione);  
        try{  
            activity = a;  
            lselezioneAzione = selezioneAzione;  
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Caches one row's views, so rebinding a recycled row needs no new lookups.
     */
    public static class ViewHolder{   
        public TextView   lblTitolo;
        public TextView   lblDescrizione,lblSpiegazione;
        public ImageView  imgAzione; 
        public ProgressBar progressBarAzione;
    }

    @Override  
    public int getCount() {  
        return lselezioneAzione.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) in
     * effect.
     */
    public CodaProduzione getItem(CodaProduzione position) {  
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
            	 convertView = inflater.inflate(R.layout.lista_azionegestionale, null);  
                holder = new ViewHolder();  
                holder.lblTitolo = (TextView) convertView.findViewById(R.id.lblTitolo);
                holder.lblDescrizione = (TextView) convertView.findViewById(R.id.lblDescrizione);
                holder.imgAzione = (ImageView) convertView.findViewById(R.id.imgAzione); 
                holder.progressBarAzione = (ProgressBar) convertView.findViewById(R.id.progressBarAzione);  
                holder.lblSpiegazione = (TextView) convertView.findViewById(R.id.lblSpiegazione);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
            
           	holder.lblTitolo.setText(lselezioneAzione.get(position).titolo);
           	holder.lblDescrizione.setText(lselezioneAzione.get(position).descrizione);
           	holder.lblSpiegazione.setText(lselezioneAzione.get(position).spiegazione);
            String urlImage=lselezioneAzione.get(position).url_immagine;
			// getIdentifier yields 0 for a name with no matching drawable, which leaves the image
			// view empty.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			holder.imgAzione.setImageResource(imageResource);
	
			// The score is read into a double, so the ratio below is a floating-point division
			// even if the fields hold whole numbers.
			double puntiProduzione = lselezioneAzione.get(position).punteggioBarra;

			double puntiProduzioneMax = lselezioneAzione.get(position).maxPuntiBarra;
			
		
			   // The score as a percentage of its maximum, truncated to an int when passed to
			   // setProgress; 3 out of 12 gives 25.
			   double PuntiRelativi =((puntiProduzione/puntiProduzioneMax)*100);
		
            	
       	 // Its own try around setProgress, so a failure here is caught without undoing the texts
       	 // and image already set.
       	 try {
       		 holder.progressBarAzione.setProgress((int)PuntiRelativi);  
		
		
       	 } catch (Exception e) {
			e.getMessage();
			
		
		}
            
        
            
		   
        }catch (Exception e) {  
        	  e.getMessage();
        }  
          
        return convertView;  
    }
   
	

      
}
