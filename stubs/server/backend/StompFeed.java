/*
 * Back-end stand-in (test class path): the app's STOMP-over-WebSocket price feed. It answers
 * CONNECT, SUBSCRIBE, UNSUBSCRIBE and DISCONNECT, and sends every snapshot of the QuoteBoard to
 * the subscribers of QUOTES_TOPIC as Base64(gzip(JSON)), the encoding the app decodes.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPOutputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public class StompFeed {
    /** The topic the app's QuotesRepository subscribes to. */
    public static final String QUOTES_TOPIC = "/price/quotes";

    private final QuoteBoard board;
    private final Set<Session> sessions = new CopyOnWriteArraySet<>();
    private final AtomicLong messageIds = new AtomicLong();

    StompFeed(QuoteBoard board) {
        this.board = board;
    }

    /** The reply to the WebSocket upgrade request. */
    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new Session());
    }

    /** Takes a new snapshot and sends it to every subscriber. */
    public void publish() {
        JsonObject snapshot = board.snapshot();
        for (Session session : sessions) {
            session.send(QUOTES_TOPIC, snapshot);
        }
    }

    /** Closes every session, as a restarting server would; the clients have to connect again. */
    public void closeAll() {
        for (Session session : sessions) {
            sessions.remove(session);
            if (session.socket != null) {
                session.socket.close(1001, "going away");
            }
        }
    }

    public int sessionCount() {
        return sessions.size();
    }

    static String encode(JsonObject snapshot) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(snapshot.toString().getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String frame(String command, Map<String, String> headers, String body) {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        return frame.append('\n').append(body == null ? "" : body).append('\0').toString();
    }

    private class Session extends WebSocketListener {
        private WebSocket socket;
        /** subscription id → destination */
        private final Map<String, String> subscriptions = new LinkedHashMap<>();

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socket = webSocket;
            // A message may hold several frames; a bare newline is a heart-beat.
            for (String raw : text.split("\0")) {
                String frame = raw.replaceFirst("^[\r\n]+", "");
                if (!frame.isEmpty()) {
                    handle(webSocket, frame);
                }
            }
        }

        private void handle(WebSocket webSocket, String frame) {
            String[] lines = frame.split("\r?\n", -1);
            String command = lines[0].trim();
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0 && !headers.containsKey(lines[i].substring(0, colon))) {
                    headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
                }
            }
            Map<String, String> reply = new LinkedHashMap<>();
            // Only DISCONNECT answers a receipt header here, although STOMP has the server send a
            // RECEIPT for any client frame that asks for one. Frames are also handled before any
            // CONNECT.
            switch (command) {
                case "CONNECT":
                case "STOMP":
                    // The reply is fixed at version 1.1 with heart-beat 0,0, whatever the client
                    // sends in accept-version and heart-beat. A STOMP server picks the version
                    // from accept-version and negotiates heart-beats from both sides' values.
                    reply.put("version", "1.1");
                    reply.put("heart-beat", "0,0");
                    webSocket.send(frame("CONNECTED", reply, null));
                    sessions.add(this);
                    break;
                case "SUBSCRIBE":
                    String destination = headers.get("destination");
                    synchronized (this) {
                        subscriptions.put(headers.get("id"), destination);
                    }
                    if (QUOTES_TOPIC.equals(destination)) {
                        send(QUOTES_TOPIC, board.current());
                    }
                    break;
                case "UNSUBSCRIBE":
                    synchronized (this) {
                        subscriptions.remove(headers.get("id"));
                    }
                    break;
                case "DISCONNECT":
                    if (headers.containsKey("receipt")) {
                        reply.put("receipt-id", headers.get("receipt"));
                        webSocket.send(frame("RECEIPT", reply, null));
                    }
                    sessions.remove(this);
                    webSocket.close(1000, "bye");
                    break;
                default:
                    reply.put("message", "unsupported command " + command);
                    webSocket.send(frame("ERROR", reply, null));
            }
        }

        void send(String destination, JsonObject snapshot) {
            String body = encode(snapshot);
            synchronized (this) {
                for (Map.Entry<String, String> subscription : subscriptions.entrySet()) {
                    if (destination.equals(subscription.getValue())) {
                        Map<String, String> headers = new LinkedHashMap<>();
                        headers.put("destination", destination);
                        headers.put("subscription", subscription.getKey());
                        headers.put("message-id", String.valueOf(messageIds.incrementAndGet()));
                        headers.put("content-type", "text/plain");
                        socket.send(frame("MESSAGE", headers, body));
                    }
                }
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sessions.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sessions.remove(this);
        }
    }
}
