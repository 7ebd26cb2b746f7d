/*
 * Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): a marker on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
