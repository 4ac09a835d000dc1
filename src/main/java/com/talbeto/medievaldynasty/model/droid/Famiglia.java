/*
 * Builds and keeps the royal family of the current sovereign. It loads the relatives from the
 * database, and when none are stored it creates and saves a random family: father, mother,
 * brothers, illegitimate children and other kin. It then tops the family up to at least two
 * relatives and derives the order of succession. The second constructor also handles a change of
 * ruler: it makes sure the outgoing sovereign has a kinship record, rewrites each relative's grade
 * relative to the new sovereign and stores the new sovereign's number. Both constructors follow
 * the same order: load or create relatives, then assicuraSuccessionePuntiDinastici, then
 * calcolaListaSuccessione, which reads and rewrites the two list fields.
 */
package com.talbeto.medievaldynasty.model.droid;

import android.content.Context;

import com.talbeto.medievaldynasty.Parametri;
import com.talbeto.medievaldynasty.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Each instance opens its own DataBaseBOT and reads the year once, so a Famiglia reflects the
 * database and the year as they were when it was built.
 */
public class Famiglia {

    /**
     * Used for database access, for parameter reads and for the localized successor label.
     */
    Context context;
    /**
     * Reference sovereign: its id ties new parents and relatives to it, and its age decides which
     * kind of relative is added when there are too few.
     */
    Sovrano sovrRif;
    /**
     * Read from the anno parameter at construction and never refreshed. It is used for the
     * parents' death years and for the year stored with later records.
     */
    int annoCorrente;
    DataBaseBOT db;

    /**
     * Relatives loaded from the database, or that same list extended by creaParentiSovrano and
     * assicuraSuccessionePuntiDinastici.
     */
    public ArrayList<Parente> listaParenti;

    /**
     * Living relatives in succession order, rebuilt by calcolaListaSuccessione; each entry also
     * has its linea_successione and successione label rewritten there.
     */
    public ArrayList<Parente> listaSuccessione;

    /**
     * Used when the ruler does not change: relatives are created only when the database returns
     * none, so a stored family is reused as it is.
     */
    public Famiglia(Sovrano sovrRif, Context context) {

        this.context = context;
        this.db = new DataBaseBOT(this.context);

        this.sovrRif = sovrRif;
        annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, this.context);

        listaParenti = new ArrayList<>();
        listaSuccessione = new ArrayList<>();

        // Replaces the empty list just created; the true argument is passed straight through to
        // DatiParente.getDatiParenti.
        listaParenti = DatiParente.getDatiParenti(context, true);

        // Only an empty result triggers creation. A single stored relative skips this block and is
        // topped up later by assicuraSuccessionePuntiDinastici.
        if (listaParenti.size() == 0) {

            int annoParenti = DatiParametri.getValoreParametro(tipoParametro.anno, this.context);

            // creo il padre, lo salvo a DB e inserisco il record di Parentela
            Personaggio padre = new Personaggio(sovrRif.id, tipoParente.padre, this.context);
            // Father record: the 1 after the ages is the male flag, matching the 0 used for the
            // mother below.
            DatiPersonaggio datiPadre = new DatiPersonaggio(padre.nome, padre.cognome, padre.nomeCompleto,
                    "", 1, padre.etàIniziale, padre.età, 1,
                    padre.numImg, 0, 0, "");
            int idPersonaggioPadre = (int) db.inserisciDatiPersonaggio(datiPadre);
            // The parents are placed as already dead. With annoCorrente 300 and a draw of 4, the
            // father dies in 296 and, aged 55, was born in 241.
            int annoMortePadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaPadre = annoMortePadre - padre.età;
            // Kinship code 3 marks the father and 4 the mother; his age fills both age slots, and
            // the last two values are the birth and death years.
            DatiParente datiParentePadre = new DatiParente(idPersonaggioPadre, 3, padre.età, padre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaPadre, annoMortePadre );
            db.inserisciDatiParenti(datiParentePadre);
            // Links the father to the sovereign's record by the sovereign id;
            // aggiornaParente_Madre does the same for the mother below.
            db.aggiornaParente_Padre(sovrRif.id, idPersonaggioPadre);

            // creo la madre, la salvo a DB e inserisco il record di Parentela
            Personaggio madre = new Personaggio(sovrRif.id, tipoParente.madre, this.context);
            DatiPersonaggio datiMadre = new DatiPersonaggio(madre.nome, madre.cognome, madre.nomeCompleto,
                    "", 1, madre.etàIniziale, madre.età, 0,
                    madre.numImg, 0, 0, "");
            int idPersonaggioMadre = (int) db.inserisciDatiPersonaggio(datiMadre);
            int annoMorteMadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaMadre = annoMorteMadre - madre.età;
            DatiParente datiParenteMadre = new DatiParente(idPersonaggioMadre, 4, madre.età, madre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaMadre, annoMorteMadre );
            db.inserisciDatiParenti(datiParenteMadre);
            db.aggiornaParente_Madre(sovrRif.id, idPersonaggioMadre);

            // creo la lista degli altri parenti
            listaParenti = creaParentiSovrano(sovrRif);
            for (Parente parente : listaParenti) {
                DatiPersonaggio datiPersonaggio = new DatiPersonaggio(parente.nome, parente.cognome, parente.nomeCompleto,
                        "", 1, parente.etàIniziale, parente.etàMax, parente.isMaschio,
                        parente.numImg, parente.isVivo, 0, "");
                int idPersonaggio = (int) db.inserisciDatiPersonaggio(datiPersonaggio);
                // Only the personaggio id is copied back; the entries stay in memory for the
                // succession calculation.
                parente.id_personaggio = idPersonaggio;

                // The grade is turned into its stored code; the year passed here is annoParenti,
                // read from the same parameter as annoCorrente.
                DatiParente datiParente = new DatiParente(idPersonaggio, Parente.getCodiceDaTipoParente(parente.gradoParentela), parente.etàMorte,
                        parente.etàMax, parente.causaMorte, parente.educazione, parente.linea_successione,
                        parente.personalità, parente.lealtà, parente.disponibilità, parente.padre,
                        parente.madre, parente.partner, annoParenti, 0);

                db.inserisciDatiParenti(datiParente);
            }
        }

        // Must run before calcolaListaSuccessione so that any added relatives take part in the
        // succession.
        assicuraSuccessionePuntiDinastici();

        listaSuccessione = calcolaListaSuccessione();

    }

    //***************************************************************************
    // calcola la lista di successione dei parenti vivi: prima gli adulti, poi i bambini
    public ArrayList<Parente> calcolaListaSuccessione() {

        // Appends each living relative (isVivo equal to 1) without clearing the list first. The
        // constructors call this once on a freshly created empty list; a second call would add the
        // same relatives again.
        for (Parente parente : listaParenti) {
            if (parente.isVivo == 1) {
                listaSuccessione.add(parente);
            }
        }

        // Sorts by the stored linea_successione, lowest first, and on a tie by age, oldest first.
        ordinaListaPerSuccessioneEdEta ordinaSuccessione = new ordinaListaPerSuccessioneEdEta();
        Collections.sort(listaSuccessione, ordinaSuccessione);

        ArrayList<Parente> listaAdulti = new ArrayList<>();
        ArrayList<Parente> listaBambini = new ArrayList<>();
        for (Parente parente : listaSuccessione) {
            if (parente.età >= Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                listaAdulti.add(parente);
            } else {
                listaBambini.add(parente);
            }
        }
        listaSuccessione.clear();
        listaSuccessione.addAll(listaAdulti);
        listaSuccessione.addAll(listaBambini);

        // Renumbers from 1 after the split, overwriting the stored line. In the example above B
        // gets 1, C gets 2 and A gets 3. This method changes the numbers only in memory.
        for (int i=0; i < listaSuccessione.size(); i++) {
            int indice = i + 1;
            listaSuccessione.get(i).linea_successione = indice;
            listaSuccessione.get(i).percTrattiPositivi = listaSuccessione.get(i).percTrattiPositivi;
            // The label is the position, a degree sign and the localized successor text, for
            // example 1° followed by R.string.albgen_eti_successore.
            listaSuccessione.get(i).successione = String.valueOf(listaSuccessione.get(i).linea_successione) + "° " + context.getString(R.string.albgen_eti_successore);
        }

        return listaSuccessione;
    }

    //*******************************************************************
    // ordinamento appoggiandosi alla linea di successione
    public class ordinaListaPerSuccessione implements Comparator<Parente> {
        /**
         * Compares the decimal text of the two lines, so the order goes by characters rather than
         * by value: 10 sorts before 2.
         */
        @Override
        public int compare(Parente o1, Parente o2) {
            return String.valueOf(o1.linea_successione).compareTo(String.valueOf(o2.linea_successione));
        }
    }

    //*******************************************************************
    // ordinamento appoggiandosi alla linea di successione e all'Età (dal più anziano)
    public class ordinaListaPerSuccessioneEdEta implements Comparator<Parente> {
        @Override
        public int compare(Parente o1, Parente o2) {
            int compareTot;
            // The lower line comes first; equal lines fall back to age.
            int compareSucc = Integer.compare(o1.linea_successione, o2.linea_successione);
            if (compareSucc == 0) {
                // The arguments are swapped so that the older relative comes first: with ages 40
                // as o1 and 25 as o2 the result is negative.
                int compareEta = Integer.valueOf(o2.età).compareTo(Integer.valueOf(o1.età));
                compareTot = compareEta;
            } else {
                compareTot = compareSucc;
            }
            return compareTot;
        }
    }

    /**
     * The parameter sovrRif hides the field of the same name, and only its id is used. New
     * relatives are appended to the field listaParenti, so entries already in it are kept, and
     * that same list object is returned.
     */
    public ArrayList<Parente> creaParentiSovrano(Sovrano sovrRif) {

        // The counts come from Utility.getNumero with bounds 3 to 6 for brothers, 0 to 2 for
        // illegitimate children and 0 to 3 for other kin.
        int quantiFratelli = Utility.getNumero(3, 6);
        for (int i=0; i < quantiFratelli; i++) {
            Parente parente = new Parente(sovrRif.id, tipoParente.fratello, context);
            listaParenti.add(parente);
        }
        int quantiIllegittimi = Utility.getNumero(0, 2);
        for (int i=0; i < quantiIllegittimi; i++) {
            Parente parente = new Parente(sovrRif.id, tipoParente.figlio_illegittimo, context);
            listaParenti.add(parente);
        }
        int quantiAltri = Utility.getNumero(0, 3);
        for (int i=0; i < quantiAltri; i++) {
            Parente parente = new Parente(sovrRif.id, tipoParente.parente, context);
            listaParenti.add(parente);
        }

        return listaParenti;
    }

    /**
     * Tops the family up to at least two relatives, writing each new one to the database and to
     * listaParenti; with two or more relatives nothing happens.
     */
    public void assicuraSuccessionePuntiDinastici() {
        if (listaParenti.size() < 2) {
            // se i parenti sono meno di due, ne creo di nuovi: figli illegittimi,
            // o fratellastri se il sovrano è ancora un bambino
            int etaMinima = 1000;
            // etaMinima starts at 1000 to mark that no relative of grade parente was found;
            // otherwise it ends as the age of the youngest such relative.
            for (Parente parente : listaParenti) {
                if (parente.gradoParentela == tipoParente.parente) {
                    if (parente.età < etaMinima) {
                        etaMinima = parente.età;
                    }
                }
            }
            // Loops until the list has two entries, so an empty family gets two new relatives and
            // a family of one gets one.
            while (listaParenti.size() < 2) {
                Parente parente = new Parente(sovrRif.id, tipoParente.figlio_illegittimo, context);
                // A sovereign at or below the child-age threshold gets a half-brother instead, and
                // the illegitimate child built just above is dropped.
                if (sovrRif.età <= Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                    parente = new Parente(sovrRif.id, tipoParente.fratellastro, context);
                }
                if (etaMinima != 1000) {
                    // The new relative is forced to age 1 only when the youngest parente is 1 or
                    // younger (etaMinima minus 1 below 1). It also gets a child image when 1 is
                    // below the threshold. With etaMinima 5 the generated age is left untouched.
                    if (etaMinima - 1 < 1) {
                        parente.età = 1;
                        parente.etàIniziale = 1;
                        if (1 < Parametri.IMG_PARENTI_ETA_BAMBINI()) {
                            parente.numImg = 1;
                            if (parente.isMaschio == 1) {
                                parente.url_immagine = "par_child_male_01";
                            } else {
                                parente.url_immagine = "par_child_female_01";
                            }

                        }
                    }
                }

                // Stored the same way as in the constructors, with annoCorrente as the year value.
                DatiPersonaggio datiPersonaggio = new DatiPersonaggio(parente.nome,  parente.cognome,  parente.nomeCompleto, "", 1, parente.etàIniziale, parente.etàMax,  parente.isMaschio, parente.numImg,  parente.isVivo, 0, "");
                int idPersonaggio = (int) db.inserisciDatiPersonaggio(datiPersonaggio);
                DatiParente datiParente = new DatiParente(idPersonaggio, Parente.getCodiceDaTipoParente(parente.gradoParentela), parente.etàMorte,
                        parente.etàMax, parente.causaMorte, parente.educazione, parente.linea_successione,
                        parente.personalità, parente.lealtà, parente.disponibilità, parente.padre,
                        parente.madre, parente.partner, annoCorrente, 0);
                db.inserisciDatiParenti(datiParente);
                // Unlike the constructors, this path also copies the kinship record's Id onto the
                // relative, as held by datiParente after the insert.
                parente.id = datiParente.Id;
                parente.id_personaggio = idPersonaggio;
                listaParenti.add(parente);
            }
        }
    }

    //*******************************************************************
    // SE LA FAMIGLIA NON ESISTE, PROVVEDO A CREARE I DATI FAMILIARI DEL SOVRANO
    public Famiglia(Sovrano sovrRif, Sovrano sovranoUscente, Context context) {
        // Used on a change of ruler when sovranoUscente is given. With null it behaves like the
        // other constructor, except that creating a new family also stores the sovereign's own
        // kinship record.
        this.context = context;
        this.db = new DataBaseBOT(this.context);
        this.sovrRif = sovrRif;

        annoCorrente = DatiParametri.getValoreParametro(tipoParametro.anno, this.context);

        listaParenti = new ArrayList<>();
        listaSuccessione = new ArrayList<>();

        // Runs before loading so that the outgoing sovereign has a kinship record, which is read
        // back near the end of this constructor.
        if (sovranoUscente != null) {
            // se il Sovrano Uscente non ha un profilo Parente a DB,
            // creo il profilo sovrano e dei suoi genitori
            verificaEsistenzaProfiloParente_SovranoUscente(sovranoUscente);
        }

        listaParenti = DatiParente.getDatiParenti(context, true);

        if (sovranoUscente != null) {
            // Replaces the list just loaded with a fresh load whose grades have been rewritten
            // relative to the new sovereign.
            listaParenti = aggiornaParentelaNuovoSovrano(sovranoUscente, sovrRif);
        }

        if (listaParenti.size() == 0) {

            DatiParametri.getValoreParametro(tipoParametro.anno, this.context);

            // creo il padre, lo salvo a DB e inserisco il record di Parentela
            Personaggio padre = new Personaggio(sovrRif.id, tipoParente.padre, this.context);
            DatiPersonaggio datiPadre = new DatiPersonaggio(padre.nome, padre.cognome, padre.nomeCompleto,
                    "", 1, padre.etàIniziale, padre.età, 1,
                    padre.numImg, 0, 0, "");
            int idPersonaggioPadre = (int) db.inserisciDatiPersonaggio(datiPadre);
            int annoMortePadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaPadre = annoMortePadre - padre.età;
            DatiParente datiParentePadre = new DatiParente(idPersonaggioPadre, 3, padre.età, padre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaPadre, annoMortePadre );
            db.inserisciDatiParenti(datiParentePadre);
            db.aggiornaParente_Padre(sovrRif.id, idPersonaggioPadre);

            // creo la madre, la salvo a DB e inserisco il record di Parentela
            Personaggio madre = new Personaggio(sovrRif.id, tipoParente.madre, this.context);
            DatiPersonaggio datiMadre = new DatiPersonaggio(madre.nome, madre.cognome, madre.nomeCompleto,
                    "", 1, madre.etàIniziale, madre.età, 0,
                    madre.numImg, 0, 0, "");
            int idPersonaggioMadre = (int) db.inserisciDatiPersonaggio(datiMadre);
            int annoMorteMadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaMadre = annoMorteMadre - madre.età;
            DatiParente datiParenteMadre = new DatiParente(idPersonaggioMadre, 4, madre.età, madre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaMadre, annoMorteMadre );
            db.inserisciDatiParenti(datiParenteMadre);
            db.aggiornaParente_Madre(sovrRif.id, idPersonaggioMadre);

            // dopo aver creato padre e madre, creo il record di parentela del sovrano, ricavandone i dati a DB
            DatiPersonaggio datiSovrRif = DatiPersonaggio.getDatiPersonaggio(sovrRif.id, context);
            DatiParente datiSovrano = new DatiParente(datiSovrRif.Id, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, idPersonaggioPadre, idPersonaggioMadre, 0, annoCorrente, 0);
            db.inserisciDatiParenti(datiSovrano);

            // creo la lista degli altri parenti
            listaParenti = creaParentiSovrano(sovrRif);

            for (Parente parente : listaParenti) {
                DatiPersonaggio datiPersonaggio = new DatiPersonaggio(parente.nome, parente.cognome, parente.nomeCompleto,
                        "", 1, parente.etàIniziale, parente.etàMax, parente.isMaschio,
                        parente.numImg, parente.isVivo, 0, "");
                int idPersonaggio = (int) db.inserisciDatiPersonaggio(datiPersonaggio);
                parente.id_personaggio = idPersonaggio;

                DatiParente datiParente = new DatiParente(idPersonaggio, Parente.getCodiceDaTipoParente(parente.gradoParentela), parente.etàMorte,
                        parente.etàMax, parente.causaMorte, parente.educazione, parente.linea_successione,
                        parente.personalità, parente.lealtà, parente.disponibilità, parente.padre,
                        parente.madre, parente.partner, annoCorrente, 0);

                db.inserisciDatiParenti(datiParente);
            }
        }

        assicuraSuccessionePuntiDinastici();
        listaSuccessione = calcolaListaSuccessione();

        if (sovranoUscente != null) {
            // Updates the outgoing sovereign's record with 0 and annoCorrente.
            db.aggiornaSovranoUscente(sovranoUscente.id, 0, annoCorrente);

            // Attribuisco la parentela al nuovo sovrano, attingendo al record del sovrano uscente salvato a DB
            DatiParente datiParenteFamiglia = DatiParente.getDatiParente(context, sovranoUscente.id);
            db.aggiornaSovranoEntrante(sovrRif.id, 10, annoCorrente, datiParenteFamiglia.linea_successione + 1);
            // aggiorno il valore del parametro
            db.aggiornaParametro(tipoParametro.numero_sovrano, datiParenteFamiglia.linea_successione + 1);
        }
    }

    //*******************************************************************
    // se non trovo a DB il record di parentela del sovrano uscente,
    // creo un profilo genitoriale e lo aggiungo al DB
    public void verificaEsistenzaProfiloParente_SovranoUscente(Sovrano sovranoUscente) {
        // Despite its name, this holds the outgoing sovereign's own kinship record; null means
        // none is stored, so a parent profile is created.
        DatiParente datiParentePadre = DatiParente.getDatiParente(context, sovranoUscente.id);

        // entroAnno is the year the outgoing sovereign began to rule, found by taking the years of
        // reign from annoCorrente: age 40, starting age 25 and year 300 give 285.
        if (datiParentePadre == null) {
            // ricavo l'anno di ascesa al potere dall'età e lo tolgo all'anno attuale
            int entroAnno = annoCorrente - (sovranoUscente.età - sovranoUscente.etàIniziale);

            // creo il padre, lo salvo a DB e inserisco il record di Parentela
            Personaggio padre = new Personaggio(sovrRif.id, tipoParente.padre, context);
            // The parents are built around the new sovereign's id but are linked only through the
            // outgoing sovereign's kinship record below, not by aggiornaParente_Padre or
            // aggiornaParente_Madre. Their second age slot is 0 here.
            DatiPersonaggio datiPadre = new DatiPersonaggio(padre.nome, padre.cognome, padre.nomeCompleto,
                    "", 1, padre.etàIniziale, padre.età, 1,
                    padre.numImg, 0, 0, "");
            int idPersonaggioPadre = (int) db.inserisciDatiPersonaggio(datiPadre);
            int annoMortePadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaPadre = annoMortePadre - padre.età;
            DatiParente datiParentePadre2 = new DatiParente(idPersonaggioPadre, 3, padre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaPadre, annoMortePadre );
            db.inserisciDatiParenti(datiParentePadre2);

            // creo la madre, la salvo a DB e inserisco il record di Parentela
            Personaggio madre = new Personaggio(sovrRif.id, tipoParente.madre, context);
            DatiPersonaggio datiMadre = new DatiPersonaggio(madre.nome, madre.cognome, madre.nomeCompleto,
                    "", 1, madre.etàIniziale, madre.età, 0,
                    madre.numImg, 0, 0, "");
            int idPersonaggioMadre = (int) db.inserisciDatiPersonaggio(datiMadre);
            int annoMorteMadre = annoCorrente - Utility.getNumero(1, 10);
            int annoNascitaMadre = annoMorteMadre - madre.età;
            DatiParente datiParenteMadre = new DatiParente(idPersonaggioMadre, 4, madre.età, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, annoNascitaMadre, annoMorteMadre );
            db.inserisciDatiParenti(datiParenteMadre);

            // imposto il numero del sovrano a 1 e inserisco il record di parentela
            // del sovrano uscente, con linea di successione 1
            db.aggiornaParametro(tipoParametro.numero_sovrano, 1);
            // Stores the outgoing sovereign with code 0 and its age. The two values after
            // causaMorte, educazione and linea_successione in the order the constructors use, are
            // both 1. It also gets both parent ids and reign years from entroAnno to annoCorrente;
            // with numero_sovrano set to 1 above, this makes it the first ruler.
            DatiParente datiSovrano = new DatiParente(sovranoUscente.id, 0, sovranoUscente.età, 0, 0, 1, 1, 0, 0, 0, idPersonaggioPadre, idPersonaggioMadre, 0, entroAnno, annoCorrente);
            db.inserisciDatiParenti(datiSovrano);
        }
    }

    //*******************************************************************
    // aggiorno la parentela col nuovo sovrano
    public ArrayList<Parente> aggiornaParentelaNuovoSovrano(Sovrano sovranoUscente, Sovrano sovrRif) {

        // A fresh load kept apart from the field; the caller stores the returned list in
        // listaParenti.
        ArrayList<Parente> listaParenti;
        listaParenti = DatiParente.getDatiParenti(context, true);

        // ricavo il profilo parente del nuovo sovrano
        DatiPersonaggio.getDatiPersonaggio(sovrRif.id, context);
        // The new sovereign's kinship record, whose grade still describes its relation to the
        // outgoing sovereign.
        DatiParente datiSovranoAttuale = DatiParente.getDatiParente(context, sovrRif.id);

        Parente parenteSovrano = new Parente(datiSovranoAttuale, context);

        // aggiornare il grado di parentela per ciascun parente con il nuovo sovrano come riferimento
        for (Parente parente : listaParenti) {
            // The new sovereign itself is skipped. Each other relative gets a new grade from its
            // old one and the new sovereign's old one, then a loyalty recomputed for that grade,
            // and both are saved under its personaggio id.
            if (parenteSovrano.id_personaggio != parente.id_personaggio) {
                parente.gradoParentela = aggiornaGrado(parente.gradoParentela, parenteSovrano.gradoParentela);
                parente.lealtà = parente.getLealtàParente(parente.gradoParentela);
                db.aggiornaGradoLealtaParentela(parente.id_personaggio, Parente.getCodiceDaTipoParente(parente.gradoParentela), parente.lealtà);
            }
        }

        return listaParenti;
    }

    /**
     * Maps a relative's grade toward the outgoing sovereign to its grade toward the new one, given
     * the new sovereign's former grade in parentePster. Any pair not handled gives parente,
     * including every first grade other than figlio, fratello, figlio_illegittimo and
     * fratellastro.
     */
    public tipoParente aggiornaGrado(tipoParente parenteDaConvertire, tipoParente parentePster) {

        tipoParente nuovoGrado = tipoParente.parente;

        switch (parenteDaConvertire) {
            case figlio:
                // A child of the old ruler becomes the new ruler's brother if the new ruler was
                // also a child, and a half-brother if the new ruler was illegitimate; otherwise it
                // becomes kin.
                switch (parentePster) {
                    case figlio:
                        nuovoGrado = tipoParente.fratello;
                        break;
                    case fratello:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case figlio_illegittimo:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    case fratellastro:
                        nuovoGrado = tipoParente.parente;
                        break;
                    default:
                        nuovoGrado = tipoParente.parente;
                }
                break;
            case fratello:
                // A brother of the old ruler stays a brother if the new ruler was also a brother
                // and becomes a half-brother if the new ruler was a half-brother. If the new ruler
                // was a child, legitimate or not, the brother becomes kin.
                switch (parentePster) {
                    case figlio:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case fratello:
                        nuovoGrado = tipoParente.fratello;
                        break;
                    case figlio_illegittimo:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case fratellastro:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    default:
                        nuovoGrado = tipoParente.parente;
                }
                break;
            case figlio_illegittimo:
                // An illegitimate child becomes a half-brother of a new ruler who was a child of
                // the old ruler, legitimate or not; otherwise it becomes kin.
                switch (parentePster) {
                    case figlio:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    case fratello:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case figlio_illegittimo:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    case fratellastro:
                        nuovoGrado = tipoParente.parente;
                        break;
                    default:
                        nuovoGrado = tipoParente.parente;
                }
                break;
            case fratellastro:
                // A half-brother stays a half-brother when the new ruler was a brother or
                // half-brother of the old ruler, and becomes kin when the new ruler was a child.
                switch (parentePster) {
                    case figlio:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case fratello:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    case figlio_illegittimo:
                        nuovoGrado = tipoParente.parente;
                        break;
                    case fratellastro:
                        nuovoGrado = tipoParente.fratellastro;
                        break;
                    default:
                        nuovoGrado = tipoParente.parente;
                }
                break;
            default:
        }

        return nuovoGrado;
    }
}
