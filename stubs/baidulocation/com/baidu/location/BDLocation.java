/*
 * Stand-in for com.baidu.location.BDLocation (Baidu location SDK, not served by Maven Central):
 * one position fix as LocationClient delivers it.
 */
package com.baidu.location;

public class BDLocation {
    private final double mLatitude;
    private final double mLongitude;
    private final String mAddrStr;
    private final String mProvince;

    BDLocation(double latitude, double longitude, String addrStr, String province) {
        mLatitude = latitude;
        mLongitude = longitude;
        mAddrStr = addrStr;
        mProvince = province;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** The address text, or null when the option did not ask for addresses or none is known. */
    public String getAddrStr() {
        return mAddrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    /** Accuracy in metres: the stand-in's fixes are exact. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees: the stand-in does not move. */
    public float getDirection() {
        return 0f;
    }
}
