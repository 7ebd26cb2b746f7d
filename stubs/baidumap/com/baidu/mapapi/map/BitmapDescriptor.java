/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up): a marker image.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
