/*
 * Stand-in for com.baidu.mapapi.model.LatLng (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): a coordinate.
 */
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LatLng{" + latitude + ", " + longitude + '}';
    }
}
