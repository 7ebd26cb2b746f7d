/*
 * Stand-in for com.amap.api.maps.model.Marker (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn): a marker on the map.
 */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private List<Marker> mOwner;

    /** Made by AMap.addMarker; owner is the map's marker list. */
    public Marker(MarkerOptions options, List<Marker> owner) {
        mPosition = options.position;
        mIcon = options.icon;
        mOwner = owner;
    }

    /** Takes this marker off its map. */
    public void remove() {
        if (mOwner != null) {
            mOwner.remove(this);
            mOwner = null;
        }
    }
}
