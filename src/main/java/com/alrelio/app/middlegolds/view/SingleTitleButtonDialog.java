package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.View;

/** A message and one button. */
public class SingleTitleButtonDialog extends HPBaseDialog {
    public interface OnSingleTitleDialogListener {
        void onSure();

        void onDimiss();
    }

    private final OnSingleTitleDialogListener listener;

    public SingleTitleButtonDialog(Context context, OnSingleTitleDialogListener listener) {
        super(context);
        this.listener = listener;
        titleView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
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

    public void setDialogMsgBtn(String msg, String btn) {
        setDialogMsgBtn("", btn, "", msg);
    }
}
