/*
 * Shows a short toast on the application context, so it can be called without an activity.
 */
package com.cn.alrelio.common.utils;

import android.widget.Toast;

import com.alrelio.app.middlegolds.app.MyApplication;

/** Short toasts on the application context. */
public class ToastUtils {
    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
