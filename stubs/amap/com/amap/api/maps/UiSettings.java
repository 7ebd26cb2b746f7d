/*
 * Stand-in for com.amap.api.maps.UiSettings (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn).
 */
package com.amap.api.maps;

public class UiSettings {
    private boolean mMyLocationButtonEnabled;
    private boolean mCompassEnabled;
    private boolean mZoomControlsEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }
}
