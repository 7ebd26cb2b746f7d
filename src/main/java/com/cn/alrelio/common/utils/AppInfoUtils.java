/*
 * Reads this app's version name from the PackageManager, returning an empty string when the
 * package cannot be found.
 */
package com.cn.alrelio.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's own package information. */
public class AppInfoUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
