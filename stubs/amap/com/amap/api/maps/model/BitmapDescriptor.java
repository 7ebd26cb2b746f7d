/*
 * Stand-in for com.amap.api.maps.model.BitmapDescriptor (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn): a marker image.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
