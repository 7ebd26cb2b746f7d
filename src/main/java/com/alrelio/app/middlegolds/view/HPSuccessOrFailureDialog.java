package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * A title, a success or failure icon, a message and one button. The button calls onSure; closing
 * the dialog calls onDimiss.
 */
public class HPSuccessOrFailureDialog extends HPBaseDialog {
    public interface OnHPSuccessOrFailureDialog {
        void onSure();

        void onDimiss();
    }

    private final OnHPSuccessOrFailureDialog listener;
    private final ImageView iconView;

    public HPSuccessOrFailureDialog(Context context, OnHPSuccessOrFailureDialog listener) {
        super(context);
        this.listener = listener;
        iconView = new ImageView(context);
        content.addView(iconView, 1);
        cancelButton.setVisibility(View.GONE);
        setOnDismissListener(d -> {
            if (listener != null) {
                listener.onDimiss();
            }
        });
    }

    @Override
    void onSureClicked() {
        if (listener != null) {
            listener.onSure();
        }
    }

    @Override
    void onCancelClicked() {
    }

    public void setDialogMsgBtn(String title, @DrawableRes int icon, String btn, String msg) {
        setDialogMsgBtn(title, btn, "", msg);
        iconView.setImageResource(icon);
    }
}
