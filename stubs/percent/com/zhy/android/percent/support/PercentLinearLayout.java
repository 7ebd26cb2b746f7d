/*
 * Stand-in for com.zhy.android.percent.support.PercentLinearLayout (hongyangAndroid's
 * percent-support-extends, not served by Maven Central). The app only inflates it as a
 * container, so it is a plain LinearLayout; the percent attributes are not supported.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context) {
        super(context);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
