/*
 * Builds a ProgressDialog with the given message and returns it without showing it; the caller
 * must call show and later dismiss.
 */
package com.dralaria.firingmanager.pandian.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    public static ProgressDialog getProgress(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
