/*
 * Shows a static info screen: after styling the action bar it fills four labels with the game
 * name, the app version, the support email and the website, each prefixed by its localized label
 * string.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.Utility;

/**
 * Informazioni sul gioco: nome, versione, indirizzo di supporto e sito web.
 */
public class PageInfo extends CulturaAppCompatActivity {
    Context context;
    TextView lblNome, lblVersione, lblEmail, lblSitoWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_info);
        context = this;
        // getSupportActionBar must return a bar here, which depends on the activity theme.
        ActionBar actb = getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.info_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        lblNome = (TextView) findViewById(R.id.lblNome);
        lblVersione = (TextView) findViewById(R.id.lblVersione);
        lblEmail = (TextView) findViewById(R.id.lblEmail);
        lblSitoWeb = (TextView) findViewById(R.id.lblSitoWeb);

        // All values come from Parametri and Utility, so the screen takes no input and changes
        // nothing after onCreate.
        lblNome.setText(Parametri.nomeDroide());
        lblVersione.setText(context.getString(R.string.info_versione) + " " + Utility.getVersionName());
        lblEmail.setText(context.getString(R.string.info_supporto) + " " + Parametri.EmailSupporto());
        lblSitoWeb.setText(context.getString(R.string.info_sitoweb) + " " + Parametri.url_sitoweb());
    }
}
