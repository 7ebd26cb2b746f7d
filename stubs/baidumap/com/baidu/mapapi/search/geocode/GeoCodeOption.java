/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCodeOption (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): an address to look up.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
