/*
 * Stand-in for io.wamsai.rxstomp.StompHeader (the app's vendored STOMP client): one frame header.
 */
package io.wamsai.rxstomp;

public class StompHeader {
    private final String mKey;
    private final String mValue;

    public StompHeader(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        return mKey + ':' + mValue;
    }
}
