/*
 * Stand-in for com.baidu.mapapi.search.geocode.ReverseGeoCodeResult (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up).
 * The stand-in GeoCoder does no reverse look-ups, so none is ever made.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng mLocation;

    ReverseGeoCodeResult(ERRORNO error, LatLng location) {
        super(error);
        mLocation = location;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
