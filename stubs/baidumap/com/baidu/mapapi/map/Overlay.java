/*
 * Stand-in for com.baidu.mapapi.map.Overlay (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): something added to the map.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /** Takes this overlay off its map. */
    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
