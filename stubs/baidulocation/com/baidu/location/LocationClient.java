/*
 * Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not served by Maven
 * Central). There is no positioning device here: the position is read from system properties
 * baidu.location.latitude / baidu.location.longitude (both needed; without them no fix comes, as
 * with no signal) and baidu.location.province / baidu.location.address. Fixes go to the
 * registered listeners on the main thread at start() and then every scan span while started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = currentLocation();
            if (location != null) {
                for (BDAbstractLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
            if (mStarted && mOption.scanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mFix);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    public void restart() {
        stop();
        start();
    }

    private BDLocation currentLocation() {
        String latitude = System.getProperty("baidu.location.latitude");
        String longitude = System.getProperty("baidu.location.longitude");
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(latitude.trim()), Double.parseDouble(longitude.trim()),
                    mOption.needAddress ? System.getProperty("baidu.location.address") : null,
                    mOption.needAddress ? System.getProperty("baidu.location.province") : null);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
