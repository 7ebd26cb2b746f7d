/*
 * Stand-in for com.baidu.mapapi.map.OverlayOptions (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): what BaiduMap.addOverlay builds from.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
