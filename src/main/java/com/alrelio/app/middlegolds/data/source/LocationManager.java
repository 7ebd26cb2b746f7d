/*
 * Holds a latitude and longitude pair in one lazily created shared instance; the getters return
 * the stored doubles, which start at Java's field default of 0.0.
 */
package com.alrelio.app.middlegolds.data.source;

/**
 * The last known position of the device (0, 0 until one is known).
 */
public class LocationManager {
    private static LocationManager INSTANCE;

    private double mLatitude;
    private double mLongitude;

    public static synchronized LocationManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LocationManager();
        }
        return INSTANCE;
    }

    private LocationManager() {
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
