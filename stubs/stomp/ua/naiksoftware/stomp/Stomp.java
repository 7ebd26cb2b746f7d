/*
 * Stand-in for ua.naiksoftware.stomp.Stomp (StompProtocolAndroid 1.x, served only from JitPack), the
 * entry point of the STOMP-over-WebSocket client. Here the client runs over OkHttp 3's WebSocket.
 */
package ua.naiksoftware.stomp;

import ua.naiksoftware.stomp.client.StompClient;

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
