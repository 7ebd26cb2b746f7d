package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.Gravity;

/** A title, a message, and a sure and a cancel button. */
public class HPDialog extends HPBaseDialog {
    public interface OnSingleTitleDialogListener {
        void onSure();

        void onDimiss();
    }

    private final OnSingleTitleDialogListener listener;

    public HPDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    void onSureClicked() {
        if (listener != null) {
            listener.onSure();
        }
    }

    @Override
    void onCancelClicked() {
        if (listener != null) {
            listener.onDimiss();
        }
    }

    /** As setDialogMsgBtn, with the message centred. */
    public void setDialogMsgCenterBtn(String title, String sure, String cancel, String msg) {
        setDialogMsgBtn(title, sure, cancel, msg);
        msgView.setGravity(Gravity.CENTER);
    }
}
