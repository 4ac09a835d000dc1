/*
 * Base activity that wraps its base context with the stored language before it is attached, so
 * subclasses load resources in that locale.
 */
package com.talbeto.medievaldynasty;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

public abstract class CulturaAppCompatActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(CulturaManager.retrieveStoredLanguage(baseContext));
    }

    @Override
    public void onConfigurationChanged(Configuration overrideConfiguration)
    {
        super.onConfigurationChanged(overrideConfiguration);
        // The returned context is discarded; only the side effects remain: the code is saved again
        // and the default Locale is reset.
        CulturaManager.retrieveStoredLanguage(this);
    }
}
