/*
 * Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up).
 * A plain container standing for the map: child 0 is the (blank) map surface, child 1 the logo
 * placeholder that the app removes with removeViewAt(1). The BaiduMap keeps the state.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View surface = new View(context);
        surface.setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("map");
        logo.setTextColor(Color.DKGRAY);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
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
        mMap.overlays.clear();
    }
}
