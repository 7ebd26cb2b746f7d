package com.alrelio.app.middlegolds.widget;

/** The sure and cancel buttons of a confirm dialog. */
public interface OnDialogLister {
    void onSure();

    void onCancel();
}
