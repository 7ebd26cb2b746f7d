/*
 * Keeps base-module settings in the private "base_config" preferences file, reached through one
 * shared instance.
 */
package com.alrelio.app.base.floatingview.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alrelio.app.middlegolds.app.MyApplication;

/** Preferences of the base module. */
public class BaseSharedPreUtil {
    private static final BaseSharedPreUtil instance = new BaseSharedPreUtil();

    public static BaseSharedPreUtil getInstance() {
        return instance;
    }

    /**
     * The file is looked up on every call through the application context, so this works only
     * after MyApplication.onCreate has set that context.
     */
    private SharedPreferences prefs() {
        return MyApplication.getAppContext().getSharedPreferences("base_config", Context.MODE_PRIVATE);
    }

    public void setQiyuKefuTips(String tips) {
        prefs().edit().putString("qiyuKefuTips", tips).apply();
    }
}
