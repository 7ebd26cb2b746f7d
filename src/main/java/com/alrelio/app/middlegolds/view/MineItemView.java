/*
 * Builds a settings-style row in code: a dark title that takes all spare width and a plain ">"
 * text at the right end, both vertically centred with 15 dp of side padding.
 */
package com.alrelio.app.middlegolds.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of the Myself page: its title on the left and an arrow on the right. */
public class MineItemView extends LinearLayout {
    private final TextView titleView;

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#1A1A1A"));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        // With zero width and weight 1, the title fills the row and pushes the arrow to the right
        // edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
