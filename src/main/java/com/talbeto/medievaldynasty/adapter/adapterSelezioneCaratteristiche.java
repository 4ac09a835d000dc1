/*
 * Binds a list of Caratteristica objects to rows of the lista_caratteristiche layout. Each row
 * shows a title, an indicator text, an image looked up by name among the app's drawables, and a
 * progress bar whose fill and colour come from the item's score. getView inflates a row only when
 * no recycled view is offered, caches its child views in a ViewHolder stored as the view's tag,
 * then fills them from the list entry at that position. adattaLinerLayouts runs last for each row
 * and resizes the card container from the screen width passed to the constructor.
 */
package com.talbeto.medievaldynasty.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;
import com.talbeto.medievaldynasty.model.droid.Caratteristica;

import java.util.ArrayList;

public class adapterSelezioneCaratteristiche extends ArrayAdapter<Caratteristica> {  
	 
    private Activity activity;  
    /**
     * Set by the constructor from the activity given to this adapter.
     */
    private LayoutInflater inflater=null; 
    /**
     * The same list handed to the superclass; getCount and getView read this field directly.
     */
    private  ArrayList<Caratteristica> lselezioneCaratteristica; 
    /**
     * Screen width supplied by the caller; only adattaLinerLayouts reads it.
     */
    private int widthDisplay;
      
    public adapterSelezioneCaratteristiche(Activity a, int textViewResourceId,ArrayList<Caratteristica> selezioneCaratteristica,int widthScreen) {  
        super(a, textViewResourceId, selezioneCaratteristica);  
        try{  
            activity = a;  
            lselezioneCaratteristica = selezioneCaratteristica;  
            widthDisplay = widthScreen;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        }catch (Exception e) {  
        }  
          
    }  
  
    /**
     * Caches the child views of one row, so a recycled row is refilled without repeating the
     * findViewById lookups.
     */
    public static class ViewHolder{   
        public TextView   lblTitolo;
        public TextView   lblIndicatore;
        public TextView   display_tipologia;
        public ImageView  imgCaratteristica; 
        public ProgressBar progressBarCaratteristica;
        public   LinearLayout  gridContenitoreCarta ;
        public   LinearLayout  gridImmagineCarta ;
        public   LinearLayout  gridTestoCarta ;
    }

    @Override  
    public int getCount() {  
        // The row count follows the list size, so an empty list shows no rows.
        return lselezioneCaratteristica.size();  
    }  
  
    /**
     * Returns its argument unchanged; as an overload it leaves ArrayAdapter's getItem(int) as the
     * position-based lookup.
     */
    public Caratteristica getItem(Caratteristica position) {  
        return position;  
    }  
  
    @Override  
    public long getItemId(int position) {  
        // The position serves as the row id, so ids shift when rows are inserted or removed.
        return position;  
    }  
  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {  
           
    	ViewHolder holder;  
        try{  
            // A null convertView means there is no row to recycle, so a new one is inflated and
            // its holder built once; otherwise the holder kept in the tag is reused.
            if(convertView == null) {  
            	 convertView = inflater.inflate(R.layout.lista_caratteristiche, null);  
                holder = new ViewHolder();  
                holder.lblTitolo = (TextView) convertView.findViewById(R.id.lblTitolo);
                holder.lblIndicatore = (TextView) convertView.findViewById(R.id.lblIndicatore);
                holder.display_tipologia = (TextView) convertView.findViewById(R.id.tipo);
                holder.imgCaratteristica = (ImageView) convertView.findViewById(R.id.imgCaratteristica); 
                holder.progressBarCaratteristica = (ProgressBar) convertView.findViewById(R.id.progressBarCaratteristica);  
                holder.gridContenitoreCarta = (LinearLayout) convertView.findViewById(R.id.gridContenitoreCarta);
           	 	holder.gridImmagineCarta = (LinearLayout) convertView.findViewById(R.id.gridImmagineCarta);
           	 	holder.gridTestoCarta = (LinearLayout) convertView.findViewById(R.id.gridTestoCarta);
                convertView.setTag(holder);  
            }else{  
                holder = (ViewHolder)convertView.getTag();     
            }  
            
           	holder.lblTitolo.setText(lselezioneCaratteristica.get(position).titolo);
           	holder.lblIndicatore.setText(lselezioneCaratteristica.get(position).indicatore);
           	 
            String urlImage=lselezioneCaratteristica.get(position).url_immagine;
			// getIdentifier resolves the image name to a drawable id in this package and returns 0
			// when no drawable has that name.
			int imageResource = activity.getResources().getIdentifier(urlImage, "drawable", activity.getPackageName());
			int punteggio = lselezioneCaratteristica.get(position).punteggio;
			// Both operands are doubles, so the ratio below is not cut short by integer division.
			double punteggioRelativo = punteggio-Parametri.MIN_PUNTI_CARATTERISTICA();
			double puntiTotali = Parametri.MAX_PUNTI_CARATTERISTICA()-Parametri.MIN_PUNTI_CARATTERISTICA();
		
			   // The score's place in the range from MIN to MAX, as a percentage truncated toward
			   // zero; for a range of 0 to 20, a score of 7 gives (7/20)*100 = 35. Scores outside
			   // the range give values below 0 or above 100.
			   int PuntiRelativi =(int)((punteggioRelativo/puntiTotali)*100.0);
		
            	
       	 try {
       		 // The inner try covers the progress, colour, image and sizing steps. If the progress
       		 // drawable is not a LayerDrawable with at least two layers, the exception here skips
       		 // all remaining steps, while the texts already set stay in place.
       		 holder.progressBarCaratteristica.setProgress(PuntiRelativi);  
		
		
			// Layer 1 of the progress drawable is tinted with SRC_IN: red below the negative
			// threshold, green above the positive one, and light green otherwise, so a score equal
			// to either threshold gets light green. Every branch sets a colour, so a recycled row
			// never keeps its previous tint.
			if(punteggio<Parametri.PUNTI_CARATTERISTICA_ALERTNEGATIVO()) {
		       	((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).
        		setColorFilter(ContextCompat.getColor(getContext(), R.color.Rosso), PorterDuff.Mode.SRC_IN);
				
				
			}
			else if(punteggio>Parametri.PUNTI_CARATTERISTICA_ALERTPOSITIVO())
       	 {
       			((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).
       			setColorFilter(ContextCompat.getColor(getContext(), R.color.Verde), PorterDuff.Mode.SRC_IN);
				
			
       	 }  
       	 else
       	 {
       	 	((LayerDrawable) holder.progressBarCaratteristica.getProgressDrawable()).getDrawable(1).
				setColorFilter(ContextCompat.getColor(getContext(), R.color.VerdeChiaro), PorterDuff.Mode.SRC_IN);
		
       	 }
			// An id of 0 from getIdentifier leaves the image view with no drawable.
			holder.imgCaratteristica.setImageResource(imageResource);
			// Sizing runs after binding, so new and recycled rows get the same container size.
			adattaLinerLayouts(holder);
       		 
       	 } catch (Exception e) {
			e.getMessage();
			
				
		}
			
		   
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
		// Width and height are equal; a 1080-wide screen gives 1080*0.15 = 162 for both sides.
		holder.gridContenitoreCarta.getLayoutParams().height = (int)newHeight;
		holder.gridContenitoreCarta.getLayoutParams().width = (int)newHeight;
		// requestLayout makes the changed layout params take effect on the next layout pass.
		holder.gridContenitoreCarta.requestLayout();
		
	
	}
	

      
}
