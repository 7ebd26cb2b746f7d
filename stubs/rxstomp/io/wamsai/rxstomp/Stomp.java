/*
 * Stand-in for io.wamsai.rxstomp.Stomp, the entry point of the STOMP-over-WebSocket client the app
 * vendors (not published anywhere). Here the client runs over OkHttp 3's WebSocket.
 */
package io.wamsai.rxstomp;

import io.wamsai.rxstomp.client.StompClient;

public class Stomp {

    /**
     * A client for the ws:// or wss:// url, not yet connected. The class names the WebSocket
     * implementation; only okhttp3.WebSocket is supported.
     */
    public static StompClient over(Class<?> clazz, String uri) {
        if (clazz != okhttp3.WebSocket.class) {
            throw new IllegalArgumentException("Only okhttp3.WebSocket is supported, not " + clazz);
        }
        return new StompClient(uri);
    }
}
