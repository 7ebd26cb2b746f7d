/*
 * Reads the navigation bar height once, when built from an activity's resources, and exposes it
 * through SystemBarConfig.
 */
package com.cn.alrelio.common.utils;

import android.app.Activity;
import android.content.res.Resources;

/** The system bars' sizes. */
public class SystemBarTintManager {
    private final SystemBarConfig config;

    public SystemBarTintManager(Activity activity) {
        config = new SystemBarConfig(activity.getResources());
    }

    public SystemBarConfig getConfig() {
        return config;
    }

    public static class SystemBarConfig {
        private final int navigationBarHeight;

        SystemBarConfig(Resources res) {
            int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the framework defines no such dimension, so the height
            // then falls back to 0 pixels.
            navigationBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getNavigationBarHeight() {
            return navigationBarHeight;
        }
    }
}
