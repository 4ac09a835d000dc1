/*
 * Runs the new-game setup as a three-phase wizard, with numFase as the phase counter: 0 picks the
 * dynasty surname and heraldry image, 1 picks the first ruler's name, sex and portrait, and 2
 * picks the difficulty. One ImageView and one set of labels are reused in every phase, and numImg
 * holds whichever image index the current phase is browsing. bttnCambiaAraldica_Click cycles
 * images in phases 0 and 1 and shows a help dialog in phase 2. bttnContinua_Click checks each
 * phase's input and moves to the next phase. After the last phase it writes the opening event,
 * builds the first ruler with generaPrimoSovrano, saves the dynasty settings and opens PageGame.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.talbeto.medievaldynasty.model.droid.DataBaseBOT;
import com.talbeto.medievaldynasty.model.droid.DatiEffetto;
import com.talbeto.medievaldynasty.model.droid.DatiEffettoModifiche;
import com.talbeto.medievaldynasty.model.droid.DatiEvento;
import com.talbeto.medievaldynasty.model.droid.DatiEventoPartita;
import com.talbeto.medievaldynasty.model.droid.DatiParametri;
import com.talbeto.medievaldynasty.model.droid.DatiParente;
import com.talbeto.medievaldynasty.model.droid.DatiPersonaggio;
import com.talbeto.medievaldynasty.model.droid.Famiglia;
import com.talbeto.medievaldynasty.model.droid.InfluenzaCaratteristiche;
import com.talbeto.medievaldynasty.model.droid.InfluenzaPercentuali;
import com.talbeto.medievaldynasty.model.droid.Personaggio;
import com.talbeto.medievaldynasty.model.droid.Sovrano;
import com.talbeto.medievaldynasty.model.droid.Stagione;
import com.talbeto.medievaldynasty.model.droid.Tratto;
import com.talbeto.medievaldynasty.model.droid.Utility;
import com.talbeto.medievaldynasty.model.droid.tipoClasse;
import com.talbeto.medievaldynasty.model.droid.tipoEffetto;
import com.talbeto.medievaldynasty.model.droid.tipoParametro;
import com.talbeto.medievaldynasty.model.droid.tipoTratto;
import com.talbeto.medievaldynasty.msg.OkDialog;

public class PageNewGame extends CulturaAppCompatActivity {

    Button bttnCambiaAraldica;
    Button bttnContinua;

    Spinner comboSesso;
    LinearLayout contenitoreSesso;

    Spinner comboDifficolta;
    LinearLayout contenitoreDifficolta;

    EditText txtNome;
    TextView lblDescrizioneImgAraldica, lblDescrizione, lblNome;
    ImageView imgAraldica;
    int numImgAraldica;
    /**
     * Image index currently on screen, counted from 1; phase 0 uses it for heraldry and phase 1
     * for the portrait.
     */
    int numImg;
    int livelloDifficolta;
    /**
     * Wizard phase: 0, 1 or 2; only bttnContinua_Click advances it.
     */
    int numFase;
    public Context context;
    /**
     * 1 for male and 0 for female, matching spinner positions 1 and 0.
     */
    int sesso;
    String nome;
    String cognome;
    /**
     * Upper bound for portrait cycling in phase 1; set by the sex spinner from the male or female
     * portrait count.
     */
    int numImgMAXPersonaggio;

    int numImgSovrano;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_new_game);

        // Starts in phase 0 on the first heraldry image with difficulty 1 (normal), which matches
        // the difficulty spinner's preselected index 1.
        this.numFase = 0;
        this.sesso = 0;
        this.nome = "";
        this.cognome = "";

        this.numImgAraldica=0;
        this.numImgSovrano=0;

        this.numImg = 1;
        this.livelloDifficolta = 1;

        // Kept in a field so the anonymous spinner listeners can load resources through it.
        this.context = this;

        ActionBar supportActionBar = getSupportActionBar();

        supportActionBar.setBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.VerdeChiaro)));
        supportActionBar.setStackedBackgroundDrawable(
                        new ColorDrawable(getResources().getColor(R.color.VerdeScuro)));
        supportActionBar.setTitle( Html.fromHtml("<font color=\"2131034124\">"+context.getString(R.string.bttn_nuovapartita_titolo)+"</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(R.drawable.ic_barra);

        collegaElementi();
    }

    /**
     * Binds the views, shows the first heraldry image, and hides the sex and difficulty controls
     * until their phases. It also attaches the spinner listeners that update the shared image and
     * label.
     */
    public void collegaElementi()
    {
        lblNome= (TextView) findViewById(R.id.lblNome);
        lblNome.setText("1/3 "+context.getString(R.string.eti_dinastia_nome));
        lblDescrizione= (TextView) findViewById(R.id.lblDescrizione);
        txtNome = (EditText) findViewById(R.id.txtNome);
        bttnContinua = findViewById(R.id.bttnContinua);
        bttnCambiaAraldica = findViewById(R.id.bttnCambiaAraldica);
        imgAraldica = findViewById(R.id.imgAraldica);

        lblDescrizioneImgAraldica = findViewById(R.id.lblDescrizioneImgAraldica);
        // Shows the position as a counter, for example "1/N" where N is
        // Parametri.NUM_IMG_ARALDICA().
        lblDescrizioneImgAraldica.setText(String.valueOf(numImg+"/"+String.valueOf(Parametri.NUM_IMG_ARALDICA())));
        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_"+ String.valueOf(numImg), context));

        comboSesso = findViewById(R.id.comboSesso);
        contenitoreSesso= (LinearLayout)findViewById(R.id.contenitoreSesso);
        comboSesso.setVisibility(View.GONE);
        contenitoreSesso.setVisibility(View.GONE);

        comboDifficolta = findViewById(R.id.comboDifficolta);
        contenitoreDifficolta= (LinearLayout)findViewById(R.id.contenitoreDifficolta);
        comboDifficolta.setVisibility(View.GONE);
        contenitoreDifficolta.setVisibility(View.GONE);

        String[] items=new String[]{context.getString(R.string.eti_dinastia_sesso_femmina), context.getString(R.string.eti_dinastia_sesso_maschio)};
        ArrayAdapter<String> adapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboSesso.setAdapter(adapter);
        // Preselects index 1 (male), matching sesso = 1, which is set on entering phase 1.
        comboSesso.setSelection(1);
        comboSesso.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Changes are acted on only in phase 1, so the spinner's initial selection
                // callback cannot replace the heraldry image shown in phase 0.
                if (numFase==1) {

                    if (position == 1) {
                        sesso = 1;
                        // Changing sex restarts portrait browsing at 1 and changes the bound, so
                        // the index stays in range for the new portrait set.
                        numImg = 1;
                        numImgMAXPersonaggio = Parametri.NUM_IMG_PARENTI_MASCHI();
                        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_male_01_re", context));
                    } else {
                        sesso = 0;
                        numImg = 1;
                        numImgMAXPersonaggio = Parametri.NUM_IMG_PARENTI_FEMMINE();
                        imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_female_01_re", context));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        items=new String[]{context.getString(R.string.config_difficolta_facile_titolo), context.getString(R.string.config_difficolta_normale_titolo), context.getString(R.string.config_difficolta_difficile_titolo)};
        adapter =new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        comboDifficolta.setAdapter(adapter);
        comboDifficolta.setSelection(1);
        comboDifficolta.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String diff="";
                // Uses the spinner position as the difficulty level: 0 is easy, 1 normal, 2 hard.
                // Bottom-up, position 2 gives the keys config_difficolta_difficile_desc and
                // difficolta_2.
                livelloDifficolta = position;
                if (livelloDifficolta==0) diff ="facile";
                else if (livelloDifficolta==2) diff="difficile";
                else diff ="normale";

                lblDescrizioneImgAraldica.setText(Utility.getValoreDaChiaveRisorsaFile("config_difficolta_"+diff+"_desc", context));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("difficolta_"+String.valueOf(livelloDifficolta), context));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Cycles through the heraldry images in phase 0 and the portraits in phase 1. In phase 2,
     * where the button reads "?", it shows the difficulty help instead.
     */
    public void bttnCambiaAraldica_Click(View v)
    {
        if (numFase<2) {
            if (numFase==0) {
                numImg++;
                // Wraps around: with numImg at N, the increment gives N+1, which exceeds N and
                // resets to 1.
                if (numImg > Parametri.NUM_IMG_ARALDICA()) numImg = 1;
                lblDescrizioneImgAraldica.setText(String.valueOf(numImg) + "/" + String.valueOf(Parametri.NUM_IMG_ARALDICA()));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("araldica_" + String.valueOf(numImg), context));
            }
            else {
                numImg++;
                if (numImg > numImgMAXPersonaggio) numImg = 1;
                String ns ="";
                if (sesso == 0) {
                    ns="par_female_";
                } else {
                    ns="par_male_";
                }
                lblDescrizioneImgAraldica.setText(String.valueOf(numImg) + "/" + String.valueOf(numImgMAXPersonaggio));
                // Builds the portrait key with a two-digit index, for example sesso 0 and numImg 3
                // give par_female_03_re.
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile(ns+String.format(java.util.Locale.US,"%02d", numImg)+"_re", context));
            }

        }
        else {
            String titolo = context.getString(R.string.config_difficolta_titolo);
            // Joins the three difficulty titles in upper case, each followed by its explanation,
            // with a blank line between entries.
            String descrizione = context.getString(R.string.config_difficolta_facile_titolo).toUpperCase()+"\n"+context.getString(R.string.config_difficolta_facile_spiegazione) +"\n\n"+
                    context.getString(R.string.config_difficolta_normale_titolo).toUpperCase()+"\n"+context.getString(R.string.config_difficolta_normale_spiegazione) +"\n\n"+
                    context.getString(R.string.config_difficolta_difficile_titolo).toUpperCase()+"\n"+context.getString(R.string.config_difficolta_difficile_spiegazione);
            OkDialog.getMessaggioPulsanteOK(context, titolo, descrizione).show();
        }
    }

    /**
     * Checks the current phase's input and either shows a toast or moves to the next phase. In
     * phase 2 it creates the game.
     */
    public void bttnContinua_Click(View v) {
        if (numFase==0) {
            cognome = txtNome.getText().toString().toUpperCase();
            cognome=cognome.trim();
            // The surname is rejected if it has two characters or fewer or contains a space. For
            // example, " de rossi " becomes "DE ROSSI" after upper-casing and trimming, and fails
            // because of the inner space, while "ROSSI" passes.
            if (cognome.equals("") || numImg==0 || cognome.length()<=2 || cognome.contains(" ")) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.eti_dinastia_nome_msg), Toast.LENGTH_LONG).show();
            }
            else {
                numFase++;
                txtNome.setText("");

                // The heraldry choice is saved here because numImg is reused for portraits from
                // now on.
                numImgAraldica = numImg;
                numImg=1;

                comboSesso.setVisibility(View.VISIBLE);
                contenitoreSesso.setVisibility(View.VISIBLE);

                lblNome.setText("2/3 "+context.getString(R.string.eti_dinastia_nome_2));
                lblDescrizioneImgAraldica.setText(context.getString(R.string.eti_dinastia_immagine_2));
                lblDescrizione.setText(context.getString(R.string.eti_dinastia_descrizione_2));

                // Phase 1 opens on male, matching the spinner's preselected item and the first
                // male portrait shown below.
                sesso = 1;
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("par_male_01_re", context));

            }
        }
        else
        if (numFase == 1) {
            nome = txtNome.getText().toString().toUpperCase();
            // Unlike the surname, the given name is not trimmed, and it needs at least two
            // characters.
            if (nome.equals("") || numImg==0 || nome.length()<=1) {
                // On a rejected name, puts Personaggio.getNomeMaschile() into the box as a
                // suggestion before showing the toast.
                txtNome.setText(Personaggio.getNomeMaschile());
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.eti_dinastia_descrizione_2), Toast.LENGTH_LONG).show();
            }
            else {
                lblNome.setText("3/3 "+context.getString(R.string.config_difficolta_titolo));
                lblDescrizione.setText(context.getString(R.string.config_difficolta_descrizione));
                imgAraldica.setBackgroundResource(Utility.getDrawableDaChiaveRisorsaFile("difficolta_1", context));
                lblDescrizioneImgAraldica.setText(Utility.getValoreDaChiaveRisorsaFile("config_difficolta_normale_desc", context));
                // Resets to normal, in step with the image and description set above for
                // difficulty 1.
                livelloDifficolta = 1;

                numFase++;
                txtNome.setVisibility(View.GONE);
                comboSesso.setVisibility(View.GONE);
                contenitoreSesso.setVisibility(View.GONE);

                comboDifficolta.setVisibility(View.VISIBLE);
                contenitoreDifficolta.setVisibility(View.VISIBLE);

                // From here the change button acts as the help button for difficulty;
                // bttnCambiaAraldica_Click checks numFase >= 2.
                bttnCambiaAraldica.setText("?");

            }
        }
        else {
            //carica il primo sovrano
            bttnContinua.setEnabled(false);
            // Disables the button first so a second tap cannot run the game creation again.
            DatiEvento ev = DatiEvento.getDatiEvento(tipoClasse.tutorial_semplice, context);

            int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
            int trim = DatiParametri.getValoreParametro(tipoParametro.trimestre, context);

            DataBaseBOT bot = new DataBaseBOT(getApplicationContext());
            // Records the tutorial event at the current year and quarter, using the quarter to
            // pick the season name.
            bot.inserisciDatiEventoPartita(new DatiEventoPartita(ev.Id, ev.id_classe, ev.timeline, ev.titolo, ev.descrizione, anno, trim, 0, ev.priorita, "", ev.url_immagine, Stagione.getNomeStagione(trim, context),0, context));

            // numImg now holds the portrait index chosen in phase 1, not the heraldry index.
            generaPrimoSovrano(nome, cognome, sesso, numImg);

            //inserisce dati giocatore partita
            appSettings.getset_stringa(getApplicationContext(), "Dinastia_Cognome", "", true, cognome);
            // The surname is used both as the dynasty surname and as the player name.
            appSettings.getset_stringa(getApplicationContext(), "BT_nomeGiocatore", "", true, cognome);
            appSettings.getset_integer(getApplicationContext(), "Dinastia_Araldica", 0, true, numImgAraldica);

            //inserisco dati partita
            appSettings.getset_boolean(getApplicationContext(),"Partita_inCorso",false, true, true);

            // Saves the spinner position as the difficulty; 1 is the fallback value given to
            // appSettings.
            appSettings.getset_integer(getApplicationContext(), "LivelloDifficolta", 1, true, livelloDifficolta);

            Intent i=new Intent(getApplicationContext(), PageGame.class);
            startActivity(i);
        }
    }

    /**
     * Creates the founding ruler and stores the ruler as a character. It then adds a dynasty-start
     * event, sets the ruler count to 1, stores relative data for building the family, and turns
     * each of the ruler's traits into a stored effect with its modifiers.
     */
    private void generaPrimoSovrano(String nome, String cognome, int sesso, int numImg) {

        DataBaseBOT bot = new DataBaseBOT(context);

        Sovrano sovrano = new Sovrano(cognome, sesso, context);
        sovrano.nome=nome;
        sovrano.nomeCompleto = sovrano.nome+" "+sovrano.cognome;
        String ns ="";
        if (sesso==1) {
            sovrano.isMaschio=1;
            ns="par_male_";
        }
        else {
            sovrano.isMaschio=0;
            ns="par_female_";
        }
        sovrano.numImg = numImg;
        // Locale.US keeps the digits ASCII whatever the device locale, so index 7 gives
        // par_male_07_re and not a localized digit form.
        String imgSovrano = ns + String.format(java.util.Locale.US, "%02d", numImg)+"_re";

        appSettings.getset_stringa(getApplicationContext(), "ImgSovrano", "par_male_01_re", true, imgSovrano);

        DatiPersonaggio p = new DatiPersonaggio(sovrano.nome, sovrano.cognome, sovrano.nomeCompleto, sovrano.soprannome, 0, sovrano.età, sovrano.etàMax, sovrano.isMaschio, sovrano.numImg, 1, sovrano.indiceTratti, sovrano.titolo);
        // The id returned by the insert is narrowed to int and is needed by the DatiParente record
        // below.
        sovrano.id = (int)bot.inserisciDatiPersonaggio(p);

        int anno = DatiParametri.getValoreParametro(tipoParametro.anno, context);
        // Fills the message placeholders: _XXX_ becomes the surname and _YYY_ the full name, so
        // "ROSSI" and "MARCO ROSSI" appear in the text. The event is dated to quarter 1 of the
        // current year.
        bot.inserisciDatiEventoPartita(new DatiEventoPartita(0, "",1,context.getString(R.string.evento_storico_primosovrano_titolo), context.getString(R.string.evento_storico_primosovrano_descrizione).replace("_XXX_",cognome).replace("_YYY_",sovrano.nomeCompleto), anno, 1, 1, 0, "","evento_nuovo_sovrano", Stagione.getNomeStagione(1, context),0,context));

        // Records that this is the first ruler.
        bot.aggiornaParametro(tipoParametro.numero_sovrano, 1);

        //Genera dati per l'istanziazione successiva della famiglia
        DatiParente parente = new DatiParente(sovrano.id,  10, 0, sovrano.etàMax, 0, 0, 1, 0, 0, 0, 0, 0, 0, anno,0);
        // Inserted before new Famiglia runs, which, as the comment above says, is what this record
        // is prepared for.
        bot.inserisciDatiParenti(parente);

        //Genera parenti e famiglia iniziale
        new Famiglia(sovrano, context);

        //Inserisco gli effetti dei tratti del sovrano
        for (tipoTratto tt:sovrano.listaTratti) {
            // Each trait in sovrano.listaTratti becomes one effect row, with a modifier row per
            // influenced characteristic.
            Tratto t = new Tratto(tt, context);

            // Number drawn through Utility.getNumero with 20 and
            // Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO() as arguments, then stored as the
            // effect's numeric value.
            int risultato= Utility.getNumero(20, Parametri.MAX_NUM_TRIMESTRI_EFFETTO_SOVRANO());
            DatiEffetto ef = new DatiEffetto("sovrano", tipoEffetto.aturni, context.getString(R.string.sovrano_listatratti_titolo)+": "+t.effetto.titolo,t.descrizione,risultato,t.effetto.url_immagine,t.descrizioneEffetti);
            long id_effetto = bot.inserisciDatiEffetto(ef, context);
            //inserisco le modifiche delle caratteristiche giocatore
            for (InfluenzaCaratteristiche i:t.effetto.listaInfluenzaCaratteristiche) {
                // Each modifier is linked to its effect by the id returned from the effect insert,
                // with the characteristic type stored as a string.
                bot.inserisciDatiEffettoModifica(new DatiEffettoModifiche((int)id_effetto, String.valueOf(i.tipoCar), i.modificatore), context);
            }
            //inserisco le modifiche delle percentuali degli eventi
            for (InfluenzaPercentuali per:t.effetto.listaInfluenzaPercentuali) {
                // Event-percentage changes go straight to the event types and are not linked to
                // the effect id.
                bot.aggiornaPercentualeTipoEvento(per.tipo, per.perc);
            }
        }
    }
}
