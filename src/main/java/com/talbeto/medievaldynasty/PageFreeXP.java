/*
 * Shows the stored XP total and four follow buttons, one per social network, each granting 50 XP
 * and opening that network's page in an external viewer. onCreate binds the views, then
 * inizializza reads the total and the four per-network flags and strikes out and disables every
 * network already claimed. A click handler first stores its network's flag, then navigaAPagina
 * adds the XP to the stored total, shows a toast and fires a VIEW intent. Because inizializza runs
 * again in onResume and onPause, coming back from the browser refreshes the label and disables the
 * button just used.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.Generatore;
import com.talbeto.medievaldynasty.msg.OkDialog;

public class PageFreeXP extends CulturaAppCompatActivity {
    Button bttnFacebook ;
    ImageButton imgFacebook ;
    Button bttnTwitter ;
    ImageButton imgTwitter ;
    Button bttnInstagram ;
    ImageButton imgInstagram ;
    Button bttnYouTube ;
    ImageButton imgYouTube ;
    TextView lblXPValore ;
    TextView lblXP ;
    Context context ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_free_xp);
        // Must be set before the getString call below and before inizializza, which both go
        // through this field.
        context = this ;
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actionBar.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        String nomeNegozio = context.getString(R.string.PageFreeXP_Titolo) ;
        actionBar.setTitle(Html.fromHtml("<font color=\"2131034124\">" + nomeNegozio + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);
        // Every view looked up here is used by inizializza, so these lookups must come before the
        // call to it.
        bttnFacebook = (Button) findViewById(R.id.bttnFacebook);
        bttnTwitter = (Button) findViewById(R.id.bttnTwitter);
        bttnInstagram = (Button) findViewById(R.id.bttnInstagram);
        bttnYouTube = (Button) findViewById(R.id.bttnYouTube);
        imgFacebook = (ImageButton) findViewById(R.id.imgFacebook);
        imgTwitter = (ImageButton) findViewById(R.id.imgTwitter);
        imgInstagram = (ImageButton) findViewById(R.id.imgInstagram);
        imgYouTube = (ImageButton) findViewById(R.id.imgYouTube);
        lblXPValore = (TextView) findViewById(R.id.lblXPValore);
        lblXP = (TextView) findViewById(R.id.lblXP);
        inizializza();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page_free_x, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the _TITOLO_ placeholder in the explanation text with the title from Generatore,
     * then shows the result in a one-button dialog titled XP.
     */
    public void BttnXP_Click(View view) {
        String messaggio = context.getString(R.string.Messaggio_Store_SpiegazioneXP).replace("_TITOLO_", Generatore.generaTitolo(context));
        OkDialog okDialog = OkDialog.getMessaggioPulsanteOK(context, "XP", messaggio);
        okDialog.show();

    }
    /**
     * Reads the total with a default of 0, so a first run shows 0. Each label is the localized
     * follow text plus the network name and +50XP, rebuilt on every call.
     */
    public void inizializza(){
        int puntiXP = appSettings.getset_integer(getApplicationContext(), "puntiXP", 0, false, 0) ;
        lblXPValore.setText(String.valueOf(puntiXP));
        bttnFacebook.setText(context.getString(R.string.PageFreeXP_Seguici) + " FACEBOOK +50XP");
        bttnInstagram.setText(context.getString(R.string.PageFreeXP_Seguici) + " INSTAGRAM +50XP");
        bttnTwitter.setText(context.getString(R.string.PageFreeXP_Seguici) + " TWITTER +50XP");
        bttnYouTube.setText(context.getString(R.string.PageFreeXP_Seguici) + " YOUTUBE +50XP");
        // Flags default to false, so a button stays enabled until its flag is stored. A true flag
        // disables the button, hides its icon and ORs the strikethrough bit into the current paint
        // flags, which keeps the other flags.
        if (appSettings.getset_boolean(this, "FreeXP_FaceBook" ,false ,false ,false)){
            bttnFacebook.setEnabled(false);
            imgFacebook.setVisibility(View.INVISIBLE);
            bttnFacebook.setPaintFlags(bttnFacebook.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (appSettings.getset_boolean(this, "FreeXP_Twitter" ,false ,false ,false)){
            bttnTwitter.setEnabled(false);
            imgTwitter.setVisibility(View.INVISIBLE);
            bttnTwitter.setPaintFlags(bttnTwitter.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (appSettings.getset_boolean(this, "FreeXP_Instagram" ,false ,false ,false)){
            bttnInstagram.setEnabled(false);
            imgInstagram.setVisibility(View.INVISIBLE);
            bttnInstagram.setPaintFlags(bttnInstagram.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);}
        if (appSettings.getset_boolean(this, "FreeXP_YouTube" ,false ,false ,false)){
            bttnYouTube.setEnabled(false);
            imgYouTube.setVisibility(View.INVISIBLE);
            bttnYouTube.setPaintFlags(bttnYouTube.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    public void bttnFacebook_Click(View view) {
        // The flag is written before navigating, and navigaAPagina stores the XP before
        // startActivity, so both are saved even if no app can open the link.
        appSettings.getset_boolean(this, "FreeXP_FaceBook" ,false ,true, true);
        navigaAPagina(Parametri.url_facebook(),50);
    }
    public void bttnInstagram_Click(View view) {
        appSettings.getset_boolean(this, "FreeXP_Instagram" ,false ,true, true);
        navigaAPagina(Parametri.url_instagram(),50);
    }
    public void bttnTwitter_Click(View view) {
        appSettings.getset_boolean(this, "FreeXP_Twitter" ,false ,true, true);
        navigaAPagina(Parametri.url_twitter(),50);
    }
    public void bttnYouTube_Click(View view) {
        appSettings.getset_boolean(this, "FreeXP_YouTube" ,false ,true, true);
        navigaAPagina(Parametri.url_youtube(),50);
    }
    /**
     * Read, add, store on the shared puntiXP setting. With 120 stored and 50 to grant it writes
     * 170 and shows 170 at once, without waiting for inizializza.
     */
    private void navigaAPagina(String url, int xpdaAssegnare) {
        int puntiXP = appSettings.getset_integer(context, "puntiXP", 0, false, 0) ;
        puntiXP=puntiXP+xpdaAssegnare;
        appSettings.getset_integer(context, "puntiXP",  0, true, puntiXP);
        lblXPValore.setText(String.valueOf(puntiXP));
        Toast.makeText(context, context.getString(R.string.Messaggio_Promo_DroidePotenziato), Toast.LENGTH_SHORT).show();
        // ACTION_VIEW on the parsed URL lets the system choose the app that opens it. This
        // activity stays underneath and refreshes when it resumes.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
    @Override
    public void onStart(){
        super.onStart();}
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    protected void onPause(){
        super.onPause();
        inizializza();
    }
    /**
     * Running inizializza on each return to the foreground is what turns a claim made before
     * leaving into a disabled button.
     */
    @Override
    public void onResume(){
        super.onResume();
        inizializza();
    }
}
