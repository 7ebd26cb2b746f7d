/*
 * Builds in code a padded, mostly opaque black panel holding one white TextView with the fixed fee
 * rules text.
 */
package com.alrelio.app.middlegolds.ui.myself.fragment;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The fee rules shown above the fee's question mark. */
public class LogisticsShowTipsView extends LinearLayout {
    public LogisticsShowTipsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // 10dp in pixels; at density 3.0 this is 30, and the cast drops any fraction.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#CC000000"));
        TextView tips = new TextView(context);
        tips.setTextColor(Color.WHITE);
        tips.setText("运费为预估值：首重1000克，同城12元、省内13元、跨省23元；"
                + "超出部分每500克同城/省内加2元、跨省加14元，向上取整。实际以快递公司收取为准。");
        addView(tips);
    }
}
