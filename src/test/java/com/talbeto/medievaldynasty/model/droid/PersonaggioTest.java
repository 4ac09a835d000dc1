/*
 * Builds a king with sesso 0 and with sesso 1 under Robolectric and checks the gender flag, the
 * localized title, and how the name parts combine into nomeCompleto.
 */
package com.talbeto.medievaldynasty.model.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.talbeto.medievaldynasty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonaggioTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void nuovoPersonaggioDiOgniSesso() {
        // sesso 0 gives a male, 1 a female
        Personaggio re = new Personaggio(tipoPersonaggio.re, 40, 0, context);
        Personaggio regina = new Personaggio(tipoPersonaggio.re, 40, 1, context);

        // isMaschio is an int flag, 1 for male and 0 for female.
        assertEquals(1, re.isMaschio);
        assertEquals(0, regina.isMaschio);
        assertEquals(context.getString(R.string.personaggio_re), re.titolo);
        assertEquals(context.getString(R.string.personaggio_regina), regina.titolo);
        for (Personaggio p : new Personaggio[]{re, regina}) {
            assertFalse(p.nome.isEmpty());
            assertFalse(p.cognome.isEmpty());
            // nomeCompleto joins title, first name and surname with single spaces; for example Re,
            // Ugo and Neri give "Re Ugo Neri".
            assertEquals(p.titolo + " " + p.nome + " " + p.cognome, p.nomeCompleto);
        }
    }
}
