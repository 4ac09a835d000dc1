package com.talbeto.medievaldynasty.msg;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OkDialog extends AlertDialog
{
    protected OkDialog(Context context)
    {
        super(context);
    }

    // Messaggio con titolo (nessuno se vuoto) e un solo pulsante OK che lo chiude; non lo mostra
    public static OkDialog getMessaggioPulsanteOK(Context context, String titolo, String messaggio)
    {
        OkDialog dialog = new OkDialog(context);
        if (titolo != null && !titolo.isEmpty()) dialog.setTitle(titolo);
        dialog.setMessage(messaggio);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (d, which) -> d.dismiss());
        return dialog;
    }
}
