/*
 * Shows the privacy and consent screen and applies the user's choices. onCreate reads the stored
 * acceptance flag, privacy version and consent-collected flag. If the stored version no longer
 * matches the current one, it forces the user to accept again. It then asks the User Messaging
 * Platform for the consent status asynchronously, and the answer decides whether the ads section
 * appears once inizializzaControlloPrivacy binds the views and spinners. The accept button stores
 * acceptance and moves to the data-treatment panel. The save button reads the spinner positions
 * the listeners kept in indiceTrattAds and indiceTrattDati, starts or stops the trackers, stores
 * the choices and opens MainActivity.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class PagePrivacy extends CulturaAppCompatActivity {
    LinearLayout stackCondizioni;
    LinearLayout stackAds;
    LinearLayout stackAccount;
    LinearLayout stackDomande;
    LinearLayout stackAccettazione;
    LinearLayout stackTrattamentoDati;
    TextView lblEtiCondizioni;
    TextView lblSpiegazioneCondizioni;
    TextView lblSpiegazioneCondizioniConferma;
    TextView lblEtiTrattDati;
    TextView lblLoading;
    Button bttnAccettazione;
    Button bttnTrattDatiSalva;
    Context context;
    Spinner comboTrattDatiAds;
    Spinner comboTrattDatiAnalisi;
    /**
     * Positions chosen in the ads and analytics spinners, updated by their selection listeners and
     * read by bttnTrattDatiSalva_Click; position 0 is the first option (yes or agree).
     */
    int indiceTrattAds;
    int indiceTrattDati;
    Boolean condizioniAccettate=false;
    /**
     * Becomes nonzero once the save button has stored 1 under privacyConsensoRaccolto; it only
     * chooses the save button's label.
     */
    int consensoRaccolto;
    /**
     * True when a stored privacy version differs from the current one, which also resets
     * condizioniAccettate to false.
     */
    Boolean privacyAggiornata=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_privacy);
        context=this;
        int VersionePrivacy=appSettings.getset_integer(this,"VersionePrivacy",0,false,0);
        condizioniAccettate=appSettings.getset_boolean(context,"AccettazionePrivacy",appSettings.AccettazionePrivacy_Default,false,false);
        consensoRaccolto=appSettings.getset_integer(this,"privacyConsensoRaccolto",0,false,0);
        // A stored version of 0 means none was ever saved, so a first-time user is not treated as
        // facing an update; e.g. stored 2 against current 3 sets privacyAggiornata and clears
        // acceptance, while stored 0 keeps whatever acceptance was read.
        if(VersionePrivacy!=0) {
            if(VersionePrivacy!=Parametri.versione_privacy()) {
                privacyAggiornata=true;
                condizioniAccettate=false;
            }
        }

        ActionBar actb=getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" +context.getString(R.string.gdpr_accettazione_titolo)+ "</font>"));
        // The home icon is shown only to users who have already accepted the conditions.
        getSupportActionBar().setDisplayShowHomeEnabled(condizioniAccettate);
        getSupportActionBar().setIcon(R.drawable.ic_barra);
        // Views are bound only when the asynchronous consent lookup answers, so lblLoading stays
        // visible until one of its listeners runs.
        determinaAppartenenzaUtenteEdAvviaPannello();

    }

    //Necessario per capire se l'utente ha problemi da GDPR, nel qual caso avvio un diverso pannello di controllo di privacy
    private void determinaAppartenenzaUtenteEdAvviaPannello(){
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
             .setTagForUnderAgeOfConsent(false)
                .build();


        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(getApplicationContext());
        // Whichever listener fires calls inizializzaControlloPrivacy exactly once, so the screen
        // gets built on both success and failure.
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // REQUIRED or UNKNOWN status keeps the ads section visible; any other
                        // status hides it.
                        if(consentInformation.getConsentStatus()==ConsentInformation.ConsentStatus.REQUIRED
                                || consentInformation.getConsentStatus()==ConsentInformation.ConsentStatus.UNKNOWN ) {
                            inizializzaControlloPrivacy(true);  //Quell'utente deve prestare il consenso
                        }
                        else {
                            inizializzaControlloPrivacy(false);
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        // A failed lookup is logged and treated like a user who needs no consent,
                        // hiding the ads section instead of leaving the screen unbuilt.
                        Log.e("com.talbeto.galac.fund", "FUND errore: " +formError.getMessage());
                        inizializzaControlloPrivacy(false);
                    }
                });
    }

    private void inizializzaControlloPrivacy(boolean mostraAds){
        lblEtiCondizioni=(TextView)findViewById(R.id.lblEtiCondizioni);
        lblEtiCondizioni.setText(context.getString(R.string.gdpr_accettazione_titolo).toUpperCase());
        lblEtiTrattDati=(TextView)findViewById(R.id.lblEtiTrattDati);
        lblEtiTrattDati.setText(context.getString(R.string.gdpr_trattamentodati_titolo).toUpperCase());
        lblLoading=(TextView)findViewById(R.id.lblLoading);
        lblLoading.setVisibility(View.GONE);
        lblSpiegazioneCondizioni=(TextView)findViewById(R.id.lblSpiegazioneCondizioni);
        lblSpiegazioneCondizioniConferma=(TextView)findViewById(R.id.lblSpiegazioneCondizioniConferma);
        bttnAccettazione=(Button)findViewById(R.id.bttnAccettazione);
        stackAccettazione=(LinearLayout) findViewById(R.id.stackAccettazione);
        stackAds=(LinearLayout) findViewById(R.id.stackAds);
        stackAccount=(LinearLayout) findViewById(R.id.stackAccount);
        stackTrattamentoDati=(LinearLayout) findViewById(R.id.stackTrattamentoDati);
        stackCondizioni=(LinearLayout) findViewById(R.id.stackCondizioni);
        stackCondizioni.setVisibility(View.VISIBLE);
        stackDomande=(LinearLayout) findViewById(R.id.stackDomande);

        comboTrattDatiAds=(Spinner)findViewById(R.id.comboTrattDatiAds);
        comboTrattDatiAnalisi=(Spinner)findViewById(R.id.comboTrattDatiAnalisi);
        bttnTrattDatiSalva=(Button)findViewById(R.id.bttnTrattDatiSalva);

        //Inizializzo combo
        int Indice0Ads=appSettings.getset_integer(context,"privacyConsensoAds",0,false,0);
        // The stored values are used directly as spinner positions, so they must stay 0 or 1 to
        // match the two-item lists; analytics is read with 1 in the third argument and ads with 0,
        // as in bttnTrattDatiSalva_Click.
        int Indice1Dati=appSettings.getset_integer(context,"privacyConsensoDati",1,false,0);
        String[] listaOpzioneAds={context.getString(R.string.config_account_pulsante_si),context.getString(R.string.config_account_pulsante_no)};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,listaOpzioneAds)  ;
        comboTrattDatiAds.setAdapter(spinnerArrayAdapter);
        comboTrattDatiAds.setSelection(Indice0Ads);
        // The listener is attached after setSelection; the spinner still reports its current
        // position once laid out, which gives indiceTrattAds its first value.
        comboTrattDatiAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index0, long id) {
                indiceTrattAds=index0;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        String[] listaOpzioneDati={context.getString(R.string.gdpr_voce_accordo),context.getString(R.string.gdpr_voce_disaccordo)};
        ArrayAdapter<String> spinnerArrayAdapterDati = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,listaOpzioneDati)  ;
        comboTrattDatiAnalisi.setAdapter(spinnerArrayAdapterDati);
        comboTrattDatiAnalisi.setSelection(Indice1Dati);
        // Before acceptance the analytics choice is preset to agree (position 0), whatever was
        // stored.
        if(condizioniAccettate==false) comboTrattDatiAnalisi.setSelection(0);
        comboTrattDatiAnalisi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int index1, long id) {
                indiceTrattDati=index1;
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });

        //Setto visibilità coretto
        if(condizioniAccettate==false){
            // Not yet accepted: only the acceptance panel shows, the data-treatment panel appears
            // after bttnAccettazioneCondizioni_Click, and the save button reads as continue.
            stackAccettazione.setVisibility(View.VISIBLE);
            stackTrattamentoDati.setVisibility(View.GONE);
            bttnTrattDatiSalva.setText(context.getString(R.string.config_account_pulsante_continua));
            stackDomande.setVisibility(View.GONE);
            stackAccount.setVisibility(View.GONE);

            // For a version change the default explanation is replaced by the update notice.
            if(privacyAggiornata==true) lblSpiegazioneCondizioni.setText(context.getString(R.string.gdpr_aggiornamento_desc));
        }
        else{   //accettazione già intrapresa, semplifico il messaggio
            // Already accepted: the acceptance panel remains only as a short notice without its
            // button, and the data panel is shown at once.
            stackAccettazione.setVisibility(View.VISIBLE);
            lblSpiegazioneCondizioni.setText(context.getString(R.string.gdpr_accettazione_desc_breve));
            lblSpiegazioneCondizioniConferma.setVisibility((View.GONE));
            bttnAccettazione.setVisibility(View.GONE);
            stackTrattamentoDati.setVisibility(View.VISIBLE);
            // The label is save if consent was collected before, otherwise continue.
            if(consensoRaccolto!=0) bttnTrattDatiSalva.setText(context.getString(R.string.gdpr_pulsante_salva));
            else
                bttnTrattDatiSalva.setText(context.getString(R.string.config_account_pulsante_continua));
        }
        // Hidden when the consent lookup found no consent requirement or failed.
        if(mostraAds==false) stackAds.setVisibility(View.GONE);
    }

    public void bttnVisualizzaCondizioni_Click(View view){
        // Opens the privacy policy address from Parametri in whatever app handles ACTION_VIEW.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Parametri.url_privacy()));
        startActivity(browserIntent);
    }

    public void bttnAccettazioneCondizioni_Click(View view){
        // Stores acceptance and the current version, so a later onCreate sees matching versions
        // and skips the update path.
        appSettings.getset_boolean(context,"AccettazionePrivacy",appSettings.AccettazionePrivacy_Default,true,true);
        appSettings.getset_integer(context,"VersionePrivacy",0,true,Parametri.versione_privacy());

        // Swaps panels in place without rebuilding the screen.
        stackAccettazione.setVisibility(View.GONE);
        stackTrattamentoDati.setVisibility(View.VISIBLE);
    }

    public void bttnTrattDatiSalva_Click(View view){
        //Correggo stato flurry
        int privacyConsensoDati=appSettings.getset_integer(getApplicationContext(), "privacyConsensoDati",1,false,0);
        // Flurry is built only on a change from disagree to agree: e.g. stored 1 and chosen 0
        // starts it, while 0 to 0 or any choice of 1 skips this block.
        if(privacyConsensoDati==1 && (indiceTrattDati==0)) {
            new FlurryAgent.Builder()
                    .withDataSaleOptOut(false)
                    .withCaptureUncaughtExceptions(true)
                    .withIncludeBackgroundSessionsInMetrics(true)
                    .withLogLevel(Log.VERBOSE)
                    .withPerformanceMetrics(FlurryPerformance.ALL)
                    .build(this, getString(R.string.id_flurry));
        }
        // Marks consent as collected, which switches the save button label to save on later
        // visits.
        appSettings.getset_integer(context, "privacyConsensoRaccolto",0,true,1);

        // These calls take the data choice just made (0 starts, any other value stops), before
        // the new ads and data choices are stored.
        MyApplication app=(MyApplication)getApplication();
        app.startandstopAppsFlyer(indiceTrattDati);
        app.startandstopFacebook(indiceTrattDati);
        app.startandstopFirebase(indiceTrattDati);

        appSettings.getset_integer(context,"privacyConsensoAds",0,true,indiceTrattAds);
        appSettings.getset_integer(context, "privacyConsensoDati",1,true,indiceTrattDati);
        // The version is stored again here because on the already-accepted path the acceptance
        // button is hidden and never stores it.
        appSettings.getset_integer(context,"VersionePrivacy",0,true,Parametri.versione_privacy());

        Intent main = new Intent(context, MainActivity.class);
        startActivity(main);
        // finish removes this screen, so going back from MainActivity does not return here.
        finish();
    }
}
