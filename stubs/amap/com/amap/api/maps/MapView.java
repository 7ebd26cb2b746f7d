/*
 * Stand-in for com.amap.api.maps.MapView (Amap 3D map SDK: com.amap.api:3dmap is served, but its native map engine cannot run here; a plain stand-in: nothing is drawn).
 * A plain container with a blank map surface; its AMap keeps the state.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap mMap = new AMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE0, 0xE8, 0xEE));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return mMap;
    }

    public void onResume() {
        mMap.resumed = true;
    }

    public void onPause() {
        mMap.resumed = false;
    }

    public void onDestroy() {
        mMap.resumed = false;
        mMap.markers.clear();
    }
}
