/*
 * Stand-in for com.sevenheaven.segmentcontrol.SegmentControl (7heaven's SegmentControl, not served
 * by Maven Central). One label per segment from the "texts" attribute ("|" between labels); a tap
 * selects the segment and tells the listener its index. Drawn as a row of labels, the selected one
 * filled.
 */
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds one equal-width TextView child per label, taken from setText or from the res-auto "texts"
 * attribute split on "|"; a tap selects that label, recolours every label and then tells the
 * listener its index, and setText keeps the old selection, clamped to the new last index.
 */
public class SegmentControl extends LinearLayout {
    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final int SELECTED_COLOR = Color.parseColor("#FFB606");

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener listener;
    private int selectedIndex;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String texts = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(NS, "texts", 0);
            texts = res != 0 ? context.getString(res) : attrs.getAttributeValue(NS, "texts");
        }
        if (texts != null) {
            setText(texts.split("\\|"));
        }
    }

    public void setText(String... texts) {
        removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            TextView label = new TextView(getContext());
            label.setText(texts[i]);
            label.setGravity(Gravity.CENTER);
            label.setOnClickListener(v -> {
                setSelectedIndex(index);
                if (listener != null) {
                    listener.onSegmentControlClick(index);
                }
            });
            addView(label, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setSelectedIndex(Math.min(selectedIndex, Math.max(texts.length - 1, 0)));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            label.setSelected(i == index);
            label.setBackgroundColor(i == index ? SELECTED_COLOR : Color.WHITE);
            label.setTextColor(i == index ? Color.WHITE : SELECTED_COLOR);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        this.listener = listener;
    }
}
