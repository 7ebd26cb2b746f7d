/*
 * Converts dp to whole pixels by screen density, rounding to nearest; e.g. 10 dp at density 2.75
 * gives 28 px.
 */
package com.cn.alrelio.common.utils;

import android.content.Context;

/** dp to pixels. */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
