/*
 * Stand-in for com.amap.api.maps.CameraUpdateFactory (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn).
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
