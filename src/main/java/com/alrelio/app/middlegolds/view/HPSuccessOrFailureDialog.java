package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * A title, a success or failure icon, a message and one button. The button calls onSure; the
 * dialog closing (by the button) calls onDimiss.
 */
public class HPSuccessOrFailureDialog extends HPBaseDialog {
    public interface OnHPSuccessOrFailureDialog extends Listener {
    }

    private final ImageView iconView;

    public HPSuccessOrFailureDialog(Context context, OnHPSuccessOrFailureDialog listener) {
        super(context, listener);
        iconView = new ImageView(context);
        content.addView(iconView, 1);
        cancelButton.setVisibility(View.GONE);
        if (listener != null) {
            setOnDismissListener(d -> listener.onDimiss());
        }
    }

    public void setDialogMsgBtn(String title, @DrawableRes int icon, String btn, String msg) {
        setDialogMsgBtn(title, btn, "", msg);
        iconView.setImageResource(icon);
    }
}
