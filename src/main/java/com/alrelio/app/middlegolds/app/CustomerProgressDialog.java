package com.alrelio.app.middlegolds.app;

import android.app.ProgressDialog;
import android.content.Context;

/** The progress dialog in the app's own style. */
public class CustomerProgressDialog extends ProgressDialog {
    public CustomerProgressDialog(Context context, int theme) {
        super(context, theme);
    }
}
