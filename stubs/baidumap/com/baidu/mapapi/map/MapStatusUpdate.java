/*
 * Stand-in for com.baidu.mapapi.map.MapStatusUpdate (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): a camera change.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus mapStatus;

    MapStatusUpdate(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
    }
}
