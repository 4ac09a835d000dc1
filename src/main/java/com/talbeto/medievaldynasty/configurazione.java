/*
 * Settings page: each of three checkboxes mirrors a boolean in appSettings and writes it back on
 * every toggle, and a spinner lists the language names held by CulturaManager. Picking a different
 * language stores it and recreates the page so its texts reload. Back opens a fresh MainActivity
 * and closes this page.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Impostazioni: musica, effetti sonori, notifiche, lingua e accesso alla pagina privacy.
 */
public class configurazione extends CulturaAppCompatActivity {
    /**
     * Set to this activity in onCreate and used inside the listeners.
     */
    Context context;
    CheckBox chkMusica, chkEffettiSonori, chkNotifiche;
    Spinner comboLingua;
    /**
     * Sorted language names behind the spinner; a spinner position indexes this list directly.
     */
    ArrayList<String> lingue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurazione);
        context = this;
        ActionBar actb = getSupportActionBar();
        actb.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        actb.setStackedBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        actb.setTitle(Html.fromHtml("<font color=\"2131034124\">" + context.getString(R.string.config_titolo) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        chkMusica = (CheckBox) findViewById(R.id.chkMusica);
        chkEffettiSonori = (CheckBox) findViewById(R.id.chkEffettiSonori);
        chkNotifiche = (CheckBox) findViewById(R.id.chkNotifiche);
        // Each key is the stored preference name; a changed key starts that setting again from its
        // default of true.
        collegaImpostazione(chkMusica, "CheckBoxDroideMusica");
        collegaImpostazione(chkEffettiSonori, "CheckBoxDroideEffettiSonori");
        collegaImpostazione(chkNotifiche, "receiveNotifications");

        // Le lingue sono mostrate col nome nella propria lingua, come le cerca setNewLanguageByName
        lingue = new ArrayList<String>(CulturaManager.languagesMap.values());
        // Sorting makes the spinner order independent of the map's iteration order.
        Collections.sort(lingue);
        comboLingua = (Spinner) findViewById(R.id.comboLingua);
        comboLingua.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, lingue));
        comboLingua.setSelection(lingue.indexOf(CulturaManager.getCurrentLanguageName(context)));
        comboLingua.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String lingua = lingue.get(position);
                // A spinner also reports its preselected item after layout. This check keeps that
                // call, and the one after recreate, from storing the language and recreating the
                // page again without end.
                if (!lingua.equals(CulturaManager.getCurrentLanguageName(context))) {
                    CulturaManager.setNewLanguageByName(context, lingua);
                    recreate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Impostazioni lette da molte pagine con default true
    private void collegaImpostazione(CheckBox chk, final String chiave) {
        // On a read, the final argument is ignored.
        chk.setChecked(appSettings.getset_boolean(context, chiave, true, false, false));
        // The listener is attached after setChecked, so loading the saved value does not write it
        // back.
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSettings.getset_boolean(context, chiave, true, true, isChecked);
            }
        });
    }

    public void bttnPrivacy_Click(View view) {
        startActivity(new Intent(context, PagePrivacy.class));
    }

    @Override
    public void onBackPressed() {
        // MainActivity viene ricreata, cosi' mostra la lingua scelta
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finish drops this page, so Back from the new MainActivity does not return here.
        finish();
    }
}
