/*
 * A one-button message dialog. It hides the base dialog's title and cancel button and fills in
 * only the message and the button text.
 */
package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.View;

/** A message and one button. */
public class SingleTitleButtonDialog extends HPBaseDialog {
    public interface OnSingleTitleDialogListener extends Listener {
    }

    public SingleTitleButtonDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context, listener);
        titleView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void setDialogMsgBtn(String msg, String btn) {
        // The empty title and cancel texts keep both parts hidden through the base
        // setDialogMsgBtn.
        setDialogMsgBtn("", btn, "", msg);
    }
}
