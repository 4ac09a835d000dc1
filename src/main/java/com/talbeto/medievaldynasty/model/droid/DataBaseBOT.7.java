package com.talbeto.medievaldynasty.model.droid;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talbeto.medievaldynasty.Parametri;

import java.util.ArrayList;

/**
 * Writes for armies, factions, relations, officers and regions. Each method opens the writable
 * database and closes it in finally, so no handle stays open between calls. Except in the two bulk
 * inserts, exceptions are caught and dropped, and callers get no error signal.
 */
public class DataBaseBOT extends SQLiteOpenHelper {

    public void ripristinaSaluteDatiEsercitoUnita(int esercito) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Restores every unit of the given army to 100 health at once, whatever its current
            // state.
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET salute=100 WHERE esercito=" + String.valueOf(esercito);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaStatoDatiEsercitoUnita(int idTipo, int Stato) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET stato=" + String.valueOf(Stato) +
                    " WHERE Id=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aumentaLivelloEsercitoUnita(int idTipo, int livello, int unita) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // livello is overwritten, while unita is added to the stored count. For example, a
            // stored 10 with unita 3 becomes 13, and a negative argument lowers it.
            String sql_exec = "UPDATE TB_Dati_Esercito_Unita SET livello=" + String.valueOf(livello) + ", unita=unita+" + String.valueOf(unita)
                    + " WHERE Id=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void deleteDatiEsercitoUnita(int idUnita) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita WHERE Id=" + String.valueOf(idUnita);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Removes every unit row of one army. deleteDatiEsercitoUnita removes a single row by Id.
     */
    public void deleteDatiEsercitoUnitaByEsercito(int esercito) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita WHERE esercito=" + String.valueOf(esercito);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void deleteAllDatiEsercitoUnitaAltreFazioni() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Keeps only rows whose fazione is 0. By SQL comparison rules, rows with a NULL
            // fazione are kept as well.
            String sql_exec = "DELETE FROM TB_Dati_Esercito_Unita where fazione <> 0";
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row. If anything else throws, it falls
     * through to return 0.
     */
    public long inserisciDatiFazione(DatiFazione datiFazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", datiFazione.Id);
            values.put("nome", datiFazione.nome.replace("'", "''")); // Resolve the '
            values.put("atto_attivazione", datiFazione.atto_attivazione);
            values.put("atto_disattivazione", datiFazione.atto_disattivazione);
            values.put("regioni_attivita", datiFazione.regioni_attivita);
            values.put("stato", datiFazione.stato);
            values.put("presenza_militare", datiFazione.presenza_militare);
            values.put("dimensione_esercito", datiFazione.dimensione_esercito);
            values.put("stemma", datiFazione.stemma);
            values.put("colore", datiFazione.colore);
            values.put("missione", datiFazione.missione);
            values.put("ambasciatore", datiFazione.ambasciatore);
            values.put("politica_estera", datiFazione.politica_estera);
            values.put("temperamento", datiFazione.temperamento);
            values.put("punti_conquista", datiFazione.punti_conquista);
            values.put("punti_influenza", datiFazione.punti_influenza);
            values.put("mod_conquista", datiFazione.mod_conquista);
            values.put("mod_influenza", datiFazione.mod_influenza);
            values.put("liv_sfida", datiFazione.liv_sfida);
            values.put("punteggio_intesa", datiFazione.punteggioIntesa);
            values.put("num_citta_controllate", datiFazione.numCittaControllate);
            values.put("perc_citta_controllate", datiFazione.percCittaControllate);
            values.put("conversione_culturale", datiFazione.conversioneCulturale);
            values.put("dinastia", datiFazione.dinastia.replace("'","''")); // Resolve the '
            values.put("parametro_1", datiFazione.parametro1);
            values.put("parametro_2", datiFazione.parametro2);
            values.put("parametro_3", datiFazione.parametro3);
            // Columns are bound by ContentValues, so the values go in as given by the puts above.
            return db.insert("TB_Dati_Fazione", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    public void deleteAllDatiFazione() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Fazione");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Adds each faction's per-turn modifier plus a city bonus to both point pools. For example,
     * total city levels 5 and a bonus of 2 per level give 10, so punti_conquista 30 with
     * mod_conquista 4 becomes 44.
     */
    public void ripristinaPuntiConquistaInfluenza(int atto, Context context) {
        // Recupera il livello cumulativo di tutte le citta di una fazione
        ArrayList<DatiFazione> arrDatiFazione = DatiFazione.getListaFazioneByAtto(atto,0, context);
        for (DatiFazione datiFazione : arrDatiFazione) {
            // The bonus is read before the writable handle is opened for this faction, so each
            // iteration reads, opens, writes and closes in turn.
            int bonus = DatiCitta.getTotaleLivelliCittaByFazione(datiFazione.Id, context) * Parametri.FAZIONI_BONUS_PUNTI_PER_LIVELLO();
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                // The same bonus goes to both conquest and influence points.
                String sql_exec = "UPDATE TB_Dati_Fazione SET punti_conquista = punti_conquista + mod_conquista + " + String.valueOf(bonus)
                        + ", punti_influenza = punti_influenza + mod_influenza + " + String.valueOf(bonus)
                        + "  WHERE stato <>" + String.valueOf(Parametri.STATO_SCONFITTA())
                        + " AND Id=" + String.valueOf(datiFazione.Id);
                db.execSQL(sql_exec);
            } catch (Exception e) {
                String msg = e.getMessage();
            } finally {
                db.close();
            }
        }
    }

    /**
     * Sets an absolute value and does not add to the stored one.
     */
    public void aggiornaPuntiConquista(int idFazione, int puntiConquista) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_conquista = " + String.valueOf(puntiConquista)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaPuntiInfluenza(int idFazione, int punti) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_influenza = " + String.valueOf(punti)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaPuntiConquistaInfluenza(int idFazione, int puntiConquista, int puntiInfluenza) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Both pools are written in one statement, so they change together or not at all.
            String sql_exec = "UPDATE TB_Dati_Fazione SET punti_influenza =" + puntiInfluenza
                    + ", punti_conquista = " + String.valueOf(puntiConquista)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void assegnaMissioneFazione(int idFazione, int missione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET missione =" + String.valueOf(missione)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaStatoDiplomatico(int idFazione, int stato) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET stato = " + String.valueOf(stato)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * The surname is written straight into a quoted SQL literal, unlike the bound values in the
     * insert methods.
     */
    public void aggiornaCognomeDinastia(int idFazione) {
        String cognome = Personaggio.getCognome().replace("'", "''"); // Resolve the "'"
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET dinastia = '" + cognome + "' WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void assegnaAmbasciatoreFazione(int idFazione, int ambasciatore) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Fazione SET ambasciatore =" + String.valueOf(ambasciatore)
                    + " WHERE Id=" + String.valueOf(idFazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void inserisciDatiFazioneRelazioni(ArrayList<DatiFazioneRelazioni> arrDatiFazRelaz) {
        SQLiteDatabase db = this.getWritableDatabase();
        // One transaction for the whole list. With no catch, an exception propagates, and
        // endTransaction then rolls back every row of this call.
        db.beginTransaction();
        try {
            // One ContentValues is reused. Every key is put again on each pass, so no value
            // carries over from the previous relation.
            ContentValues values = new ContentValues();
            for (DatiFazioneRelazioni datiFazioneRelazioni : arrDatiFazRelaz) {
                values.put("mittente", datiFazioneRelazioni.mittente);
                values.put("destinatario", datiFazioneRelazioni.destinatario);
                values.put("anno", datiFazioneRelazioni.anno);
                values.put("trimestre", datiFazioneRelazioni.trimestre);
                values.put("atto", datiFazioneRelazioni.atto);
                values.put("azione", datiFazioneRelazioni.azione);
                values.put("modificatore", datiFazioneRelazioni.modificatore);
                values.put("stato", datiFazioneRelazioni.stato);
                values.put("attivo", datiFazioneRelazioni.attivo);
                values.put("descrizione", datiFazioneRelazioni.descrizione);
                values.put("titolo", datiFazioneRelazioni.titolo);
                values.put("parametro_1", datiFazioneRelazioni.parametro_1);
                values.put("parametro_2", datiFazioneRelazioni.parametro_2);
                values.put("parametro_3", datiFazioneRelazioni.parametro_3);
                // insert reports a rejected row as -1 instead of throwing, so that row is skipped
                // while the rest still commit.
                db.insert("TB_Dati_Fazione_Relazioni", null, values);
            }

            // An empty list commits nothing and leaves the table as it was.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public long inserisciDatiFazioneRelazioni(DatiFazioneRelazioni datiFazioneRelazioni) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("mittente", datiFazioneRelazioni.mittente);
            values.put("destinatario", datiFazioneRelazioni.destinatario);
            values.put("anno", datiFazioneRelazioni.anno);
            values.put("trimestre", datiFazioneRelazioni.trimestre);
            values.put("atto", datiFazioneRelazioni.atto);
            values.put("azione", datiFazioneRelazioni.azione);
            values.put("modificatore", datiFazioneRelazioni.modificatore);
            values.put("stato", datiFazioneRelazioni.stato);
            values.put("attivo", datiFazioneRelazioni.attivo);
            values.put("descrizione", datiFazioneRelazioni.descrizione);
            values.put("titolo", datiFazioneRelazioni.titolo);
            values.put("parametro_1", datiFazioneRelazioni.parametro_1);
            values.put("parametro_2", datiFazioneRelazioni.parametro_2);
            values.put("parametro_3", datiFazioneRelazioni.parametro_3);

            return db.insert("TB_Dati_Fazione_Relazioni", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    public void deleteAllDatiFazioneRelazioni() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Fazione_Relazioni");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void deleteDatiFazioneRelazioni(int idRelazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "DELETE FROM TB_Dati_Fazione_Relazioni WHERE Id=" + String.valueOf(idRelazione);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public long inserisciDatiPersonaggioIncarichi(DatiPersonaggioIncarichi datiPersonaggioIncarichi) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id_personaggio", datiPersonaggioIncarichi.id_personaggio);
            values.put("id_tipo", datiPersonaggioIncarichi.id_tipo);
            values.put("formazione", datiPersonaggioIncarichi.formazione);
            values.put("competenza", datiPersonaggioIncarichi.competenza);
            values.put("obbedienza", datiPersonaggioIncarichi.obbedienza);
            values.put("altro1", datiPersonaggioIncarichi.altro1);
            values.put("altro2", datiPersonaggioIncarichi.altro2);
            values.put("altro3", datiPersonaggioIncarichi.altro3);
            values.put("altro4", datiPersonaggioIncarichi.altro4);
            values.put("altro5", datiPersonaggioIncarichi.altro5);
            values.put("eta_max", datiPersonaggioIncarichi.eta_max);
            values.put("codice_missione", datiPersonaggioIncarichi.codice_missione);
            values.put("id_elemento", datiPersonaggioIncarichi.id_elemento);
            values.put("parente", datiPersonaggioIncarichi.parente);

            return db.insert("TB_Dati_Personaggio_Incarichi", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    public void deleteAllDatiPersonaggioIncarichi() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Personaggio_Incarichi");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Despite the name, this deletes only the rows matching both this officer and this role type.
     */
    public void deleteAllDatiPersonaggioIncarichi(DatiPersonaggioIncarichi datiPersonaggioIncarichi) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Personaggio_Incarichi WHERE id_personaggio=" + datiPersonaggioIncarichi.id_personaggio + " AND id_tipo=" + datiPersonaggioIncarichi.id_tipo);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaFormazionePersonaggioIncarico(int idPersonaggio, int idTipo, int formazione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET formazione = " + formazione + " WHERE id_personaggio= " + String.valueOf(idPersonaggio) + " AND id_tipo=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaCompetenzaPersonaggioIncarico(int idPersonaggio, int idTipo, int competenzaAttuale, int incremento) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The new value is computed from the caller's competenzaAttuale, not from the stored
            // column, so a stale argument overwrites the stored value.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET competenza = " + String.valueOf(competenzaAttuale + incremento)
                    + " WHERE id_personaggio= " + String.valueOf(idPersonaggio) + " AND id_tipo=" + String.valueOf(idTipo);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaObbedienzaPersonaggioIncarico(int idPersonaggio, int obbedienza) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // No id_tipo filter, so the value applies to every role row of this character.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET obbedienza = " + obbedienza + " WHERE id_personaggio=" + String.valueOf(idPersonaggio);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void aggiornaAttualeIncarico(int idElemento, int codiceMissione, int idPersonaggio) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Matches on the character only, so every role row of that character gets the same
            // element and mission.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = " + String.valueOf(idElemento) + ", codice_missione=" + String.valueOf(codiceMissione)
                    + " WHERE id_personaggio=" + String.valueOf(idPersonaggio);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void liberaDaIncaricoTuttiFunzionari() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // id_elemento 0 with codice_missione -1 marks an officer as free. This statement has
            // no WHERE clause and frees every row in the table.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = 0, codice_missione = -1 ";
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void liberaDaIncaricoTipoFunzionario(int idTipoFunzionario) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The same free marker as liberaDaIncaricoTuttiFunzionari, limited to one role type.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET id_elemento = 0, codice_missione = -1 "
                    + " WHERE id_tipo=" + String.valueOf(idTipoFunzionario);
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    public void miglioraCompetenzaParenti(int idTipo, int incremento) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // Only relatives (parente = 1) of the given role type are raised.
            String sql_exec = "UPDATE TB_Dati_Personaggio_Incarichi SET competenza = competenza + " + String.valueOf(incremento)
                    + " WHERE parente = 1 AND id_tipo =" + String.valueOf(idTipo)
                    + " AND competenza < " + String.valueOf(Parametri.MAX_PUNTI_COMPETENZA());
            db.execSQL(sql_exec);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Same transaction and ContentValues reuse pattern as inserisciDatiFazioneRelazioni. The
     * explicit id is inserted as given.
     */
    public void inserisciDatiRegione(ArrayList<DatiRegione> arrDatiRegioni) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            for (DatiRegione datiRegione : arrDatiRegioni) {
                values.put("id", datiRegione.Id);
                values.put("nome_regione", datiRegione.nomeRegione);
                values.put("slot_mappa", datiRegione.slotMappa);
                values.put("area", datiRegione.area);
                values.put("atto", datiRegione.atto);
                values.put("coordinate_x", datiRegione.coordinate_X);
                values.put("coordinate_y", datiRegione.coordinate_Y);
                db.insert("TB_Dati_Regione", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Returns the row id, -1 if SQLite rejects it, or 0 if something else throws.
     */
    public long inserisciDatiRegione(DatiRegione datiRegione) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("id", datiRegione.Id);
            values.put("nome_regione", datiRegione.nomeRegione);
            values.put("slot_mappa", datiRegione.slotMappa);
            values.put("area", datiRegione.area);
            values.put("atto", datiRegione.atto);
            values.put("coordinate_x", datiRegione.coordinate_X);
            values.put("coordinate_y", datiRegione.coordinate_Y);

            return db.insert("TB_Dati_Regione", null, values);
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
        return 0;
    }

    public void deleteAllDatiRegione() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from TB_Dati_Regione");
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }

    /**
     * Only the region with id 1 is touched. primoAtto is an int and is concatenated, while the
     * name is bound.
     */
    public void updateNomeEAttoRegione1(int primoAtto, String nome) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            // The name is bound as a parameter so quotes in it cannot break the statement
            String sql_exec = "UPDATE TB_Dati_Regione SET nome_regione=?, atto = " + String.valueOf(primoAtto)
                    + " WHERE id=1";
            db.execSQL(sql_exec, new Object[]{nome});

        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            db.close();
        }
    }


}
