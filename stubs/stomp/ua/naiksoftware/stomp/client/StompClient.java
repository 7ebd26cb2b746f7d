/*
 * Stand-in for ua.naiksoftware.stomp.client.StompClient (StompProtocolAndroid 1.x, served
 * only from JitPack): a STOMP 1.1/1.2 client over OkHttp 3's WebSocket. connect opens the socket
 * and sends CONNECT with the caller's headers; the CONNECTED answer emits OPENED on lifecycle() and
 * sends a SUBSCRIBE for every open topic() stream; MESSAGE frames go to the stream whose id they
 * name; disposing a stream sends UNSUBSCRIBE; disconnect sends DISCONNECT and closes the socket.
 * Heart-beats are sent as the CONNECT/CONNECTED headers agree. Events arrive on OkHttp's threads.
 */
package ua.naiksoftware.stomp.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.StompHeader;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class StompClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String mUri;
    private final Subject<LifecycleEvent> mLifecycle = PublishSubject.<LifecycleEvent>create().toSerialized();
    private final Map<String, ObservableEmitter<StompMessage>> mStreams = new ConcurrentHashMap<>();
    private final Map<String, String> mDestinations = new ConcurrentHashMap<>();

    // guarded by this
    private WebSocket mSocket;
    private boolean mConnected;
    private long mClientHeartBeat;
    private Disposable mHeartBeat;

    public StompClient(String uri) {
        mUri = uri;
    }

    /** OPENED, ERROR and CLOSED as they happen (no replay: subscribe before connect). */
    public Observable<LifecycleEvent> lifecycle() {
        return mLifecycle;
    }

    /** Opens the socket and sends CONNECT with these headers; nothing if already open. */
    public void connect(List<StompHeader> headers) {
        final List<StompHeader> connectHeaders = new ArrayList<>(
                headers == null ? Collections.<StompHeader>emptyList() : headers);
        synchronized (this) {
            if (mSocket != null) {
                return;
            }
            mClientHeartBeat = heartBeat(find(connectHeaders, "heart-beat"), 0);
            Request request = new Request.Builder().url(mUri).build();
            mSocket = HTTP.newWebSocket(request, new Listener(connectHeaders));
        }
    }

    /** Sends DISCONNECT if the session is up, closes the socket and emits CLOSED. */
    public void disconnect() {
        WebSocket socket;
        boolean connected;
        synchronized (this) {
            socket = mSocket;
            connected = mConnected;
            drop();
        }
        if (socket == null) {
            return;
        }
        if (connected) {
            socket.send(frame("DISCONNECT").compile());
        }
        socket.close(1000, null);
        mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }

    /**
     * The messages sent to this destination. Each subscriber gets its own SUBSCRIBE (now, or once
     * connected) and its disposal sends UNSUBSCRIBE.
     */
    public Observable<StompMessage> topic(final String destination) {
        return Observable.create(emitter -> {
            final String id = String.valueOf(IDS.incrementAndGet());
            emitter.setCancellable(() -> {
                mStreams.remove(id);
                mDestinations.remove(id);
                WebSocket socket;
                synchronized (StompClient.this) {
                    socket = mConnected ? mSocket : null;
                }
                if (socket != null) {
                    socket.send(frame("UNSUBSCRIBE", "id", id).compile());
                }
            });
            synchronized (StompClient.this) {
                mStreams.put(id, emitter);
                mDestinations.put(id, destination);
                if (mConnected) {
                    mSocket.send(subscribeFrame(id, destination));
                }
            }
        });
    }

    private static String subscribeFrame(String id, String destination) {
        return frame("SUBSCRIBE", "id", id, "destination", destination).compile();
    }

    private static StompMessage frame(String command, String... keyValues) {
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            headers.add(new StompHeader(keyValues[i], keyValues[i + 1]));
        }
        return new StompMessage(command, headers, null);
    }

    private static String find(List<StompHeader> headers, String key) {
        for (StompHeader header : headers) {
            if (key.equals(header.getKey())) {
                return header.getValue();
            }
        }
        return null;
    }

    /** One side of a "x,y" heart-beat header in ms, 0 when absent or malformed. */
    private static long heartBeat(String value, int index) {
        if (value == null) {
            return 0;
        }
        String[] parts = value.split(",");
        try {
            return parts.length == 2 ? Long.parseLong(parts[index].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // caller holds the lock
    private void drop() {
        mSocket = null;
        mConnected = false;
        if (mHeartBeat != null) {
            mHeartBeat.dispose();
            mHeartBeat = null;
        }
    }

    private class Listener extends WebSocketListener {
        private final List<StompHeader> mConnectHeaders;

        Listener(List<StompHeader> connectHeaders) {
            mConnectHeaders = connectHeaders;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // In this stub the CONNECT frame carries only the caller's headers, plus host when the
            // caller gave none. The library adds an accept-version header of its own. Without
            // accept-version, a server that follows the STOMP spec treats the session as STOMP
            // 1.0.
            List<StompHeader> headers = new ArrayList<>(mConnectHeaders);
            if (find(headers, "host") == null) {
                headers.add(new StompHeader("host", response.request().url().host()));
            }
            webSocket.send(new StompMessage("CONNECT", headers, null).compile());
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handle(webSocket, text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            handle(webSocket, bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (ended(webSocket)) {
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (ended(webSocket)) {
                mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR));
            }
        }

        /** True when this socket was still the client's one (not already disconnected). */
        private boolean ended(WebSocket webSocket) {
            synchronized (StompClient.this) {
                if (mSocket != webSocket) {
                    return false;
                }
                drop();
                return true;
            }
        }

        private void handle(WebSocket webSocket, String text) {
            StompMessage message = StompMessage.parse(text);
            if (message == null) {
                return;
            }
            switch (message.getCommand()) {
                case "CONNECTED":
                    connected(webSocket, message);
                    break;
                case "MESSAGE":
                    deliver(message);
                    break;
                case "ERROR":
                    mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR));
                    break;
                default:
                    break;
            }
        }

        private void connected(final WebSocket webSocket, StompMessage message) {
            synchronized (StompClient.this) {
                if (mSocket != webSocket || mConnected) {
                    return;
                }
                mConnected = true;
                long serverWants = heartBeat(message.findHeader("heart-beat"), 1);
                if (mClientHeartBeat > 0 && serverWants > 0) {
                    long period = Math.max(mClientHeartBeat, serverWants);
                    mHeartBeat = Observable.interval(period, period, TimeUnit.MILLISECONDS, Schedulers.io())
                            .subscribe(tick -> webSocket.send("\n"));
                }
                for (Map.Entry<String, String> stream : mDestinations.entrySet()) {
                    webSocket.send(subscribeFrame(stream.getKey(), stream.getValue()));
                }
            }
            // In this stub OPENED is emitted only after the server's CONNECTED frame has been
            // handled. The library emits OPENED as soon as the WebSocket opens and sends CONNECT
            // in response to that event.
            mLifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
        }

        private void deliver(StompMessage message) {
            String id = message.findHeader("subscription");
            if (id != null) {
                ObservableEmitter<StompMessage> emitter = mStreams.get(id);
                if (emitter != null) {
                    emitter.onNext(message);
                }
                return;
            }
            String destination = message.findHeader("destination");
            for (Map.Entry<String, String> stream : mDestinations.entrySet()) {
                ObservableEmitter<StompMessage> emitter = mStreams.get(stream.getKey());
                if (emitter != null && stream.getValue().equals(destination)) {
                    emitter.onNext(message);
                }
            }
        }
    }
}
