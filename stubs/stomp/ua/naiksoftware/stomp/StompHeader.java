/*
 * Stand-in for ua.naiksoftware.stomp.StompHeader (StompProtocolAndroid 1.x): one frame header.
 */
package ua.naiksoftware.stomp;

/**
 * Holds one header's key and value; toString joins them with a colon.
 */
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
