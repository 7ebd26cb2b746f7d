package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** A title, a message (optionally with one highlighted phrase), and a sure and a cancel button. */
public class HPNormalDialog extends HPBaseDialog {
    public interface OnHPNormalDialogListener extends Listener {
    }

    public HPNormalDialog(Context context, OnHPNormalDialogListener listener) {
        super(context, listener);
    }

    /** As setDialogMsgBtn, with each occurrence of highlight in the message coloured. */
    public void setDialogRichtextMsgBtn(String title, String sure, String cancel, String msg, String highlight) {
        setDialogMsgBtn(title, sure, cancel, msg);
        SpannableString ss = new SpannableString(msg);
        if (highlight != null && !highlight.isEmpty()) {
            for (int i = msg.indexOf(highlight); i >= 0; i = msg.indexOf(highlight, i + highlight.length())) {
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB606")), i, i + highlight.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        msgView.setText(ss);
    }
}
