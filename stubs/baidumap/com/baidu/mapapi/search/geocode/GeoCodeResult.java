/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCodeResult (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up).
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private final LatLng mLocation;

    GeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        mLocation = location;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
