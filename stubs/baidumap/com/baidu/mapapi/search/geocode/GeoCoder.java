/*
 * Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu map SDK, not served by Maven Central; a plain stand-in: nothing is drawn or looked up).
 * Geocoding is Baidu's online service, which cannot be had here: every look-up answers
 * RESULT_NOT_FOUND, on the main thread, unless the coder was destroyed first.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;
    private boolean mDestroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (mDestroyed || option == null || option.address == null) {
            return false;
        }
        mHandler.post(() -> {
            if (!mDestroyed && mListener != null) {
                mListener.onGetGeoCodeResult(new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null));
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }
}
