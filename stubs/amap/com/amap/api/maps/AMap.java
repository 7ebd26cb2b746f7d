/*
 * Stand-in for com.amap.api.maps.AMap (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn):
 * keeps the camera, the location layer settings and the markers in fields.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final List<Marker> markers = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private boolean mMyLocationEnabled;
    private MyLocationStyle mMyLocationStyle;
    private CameraUpdate mCamera;
    boolean resumed;

    AMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }
}
