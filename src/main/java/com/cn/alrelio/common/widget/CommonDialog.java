/*
 * Builds a white message dialog entirely in code: an optional centred title, a centred text and
 * two equal-width buttons side by side. The title stays hidden until setTitle is called. With no
 * listener set, either button just dismisses the dialog. Once a DialogButtonListener is set, the
 * buttons call it instead, and the dialog stays open unless the listener dismisses it.
 */
package com.cn.alrelio.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.alrelio.common.widget.helper.DialogButtonListener;

/** A message dialog with a title, a text and a left (positive) and right (negative) button. */
public class CommonDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final Button leftButton;
    private final Button rightButton;
    private DialogButtonListener listener;

    public CommonDialog(Context context) {
        super(context);
        // 16 dp in pixels, truncated; used as the outer padding and as the gap above and below the
        // text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        contentView = new TextView(context);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        // Width 0 with weight 1 each splits the row in half; after setRightGone the left button
        // takes the full width.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
        // A listener set later is still used, because the field is read at click time.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.positiveListener(v);
            } else {
                dismiss();
            }
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.negativeListener(v);
            } else {
                dismiss();
            }
        });
    }

    public void setOnDialogButtonClickListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Makes the title visible as well as setting it.
     */
    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    public void setRightGone() {
        rightButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the button's whole background drawable with a flat colour.
     */
    public void setLeftBackground(int color) {
        leftButton.setBackgroundColor(color);
    }
}
