/*
 * Stand-in for com.baidu.mapapi.map.UiSettings (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up).
 */
package com.baidu.mapapi.map;

public class UiSettings {
    private boolean mCompassEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }
}
