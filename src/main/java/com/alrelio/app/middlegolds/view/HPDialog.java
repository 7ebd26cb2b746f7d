package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.Gravity;

/** A title, a message, and a sure and a cancel button. */
public class HPDialog extends HPBaseDialog {
    public interface OnSingleTitleDialogListener extends Listener {
    }

    public HPDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context, listener);
    }

    /** As setDialogMsgBtn, with the message centred. */
    public void setDialogMsgCenterBtn(String title, String sure, String cancel, String msg) {
        setDialogMsgBtn(title, sure, cancel, msg);
        msgView.setGravity(Gravity.CENTER);
    }
}
