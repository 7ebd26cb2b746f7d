/*
 * Static helpers for screens: short toasts, blank-text and mainland phone-number checks, a network
 * check handed to NetUtils, and a test of whether a touch lies outside an EditText.
 */
package com.alrelio.app.middlegolds.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cn.alrelio.common.utils.NetUtils;

/** Toasts, text checks and view helpers. */
public class ViewUtil {
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmptyString(String s) {
        // The literal text "null" also counts as empty, and "  " counts as empty after trimming. "
        // null " does not, because the "null" check uses the untrimmed string.
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isChinaPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean checkNetWorkIsAvailable(Context context) {
        return NetUtils.isConnected(context);
    }

    /** True when the touch falls outside the focused EditText, so the keyboard should close. */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The bounds are strict. For an EditText at left 20 and width 100, x = 20 or x = 120
            // counts as outside and x = 21 counts as inside.
            return !(event.getX() > left && event.getX() < left + v.getWidth()
                    && event.getY() > top && event.getY() < top + v.getHeight());
        }
        return false;
    }
}
