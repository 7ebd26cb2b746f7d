/*
 * Stand-in for com.amap.api.maps.model.MyLocationStyle (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn).
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    private boolean mShowMyLocation = true;

    public MyLocationStyle showMyLocation(boolean show) {
        mShowMyLocation = show;
        return this;
    }
}
