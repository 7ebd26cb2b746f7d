package com.alrelio.app.middlegolds.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The shared frame of the HP* dialogs: a title, a message and a sure and a cancel button. Sure
 * calls onSure and cancel calls onDimiss, each after the dialog is closed.
 */
public abstract class HPBaseDialog extends Dialog {
    /** What the dialog's owner hears: sure, or cancel. */
    public interface Listener {
        void onSure();

        void onDimiss();
    }

    protected final LinearLayout content;
    protected final TextView titleView;
    protected final TextView msgView;
    protected final Button sureButton;
    protected final Button cancelButton;
    /** false keeps the dialog open after sure, e.g. to show a download in it. */
    protected boolean dismissOnSure = true;
    private final Listener listener;

    HPBaseDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        msgView = new TextView(context);
        msgView.setTextColor(Color.DKGRAY);
        msgView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        sureButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(sureButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(titleView);
        content.addView(msgView);
        content.addView(buttons);
        setContentView(content);
        sureButton.setOnClickListener(v -> {
            if (dismissOnSure) {
                dismiss();
            }
            if (listener != null) {
                listener.onSure();
            }
        });
        cancelButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onDimiss();
            }
        });
    }

    /** The dialog closes only through its buttons. */
    public void noDimiss() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** A blank title or cancel text hides that part. */
    public void setDialogMsgBtn(String title, String sure, String cancel, String msg) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        sureButton.setText(sure);
        cancelButton.setText(cancel);
        cancelButton.setVisibility(cancel == null || cancel.isEmpty() ? View.GONE : View.VISIBLE);
        msgView.setText(msg);
    }
}
