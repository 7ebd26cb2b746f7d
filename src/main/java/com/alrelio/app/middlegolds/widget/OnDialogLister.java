package com.alrelio.app.middlegolds.widget;

import android.app.Dialog;
import android.view.View;

/** The sure and cancel buttons of a confirm dialog. */
public interface OnDialogLister {
    void onSure();

    void onCancel();

    /** Each button closes the dialog, then tells the listener. */
    static void bind(Dialog dialog, View sure, View cancel, OnDialogLister listener) {
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onSure();
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
    }
}
