/*
 * Keeps one STOMP connection to the price feed and republishes the decoded quotes to any number of
 * subscribers. connect, reached through the deferred subscribeConnectStateLifecycle, builds a
 * client and a fresh lifecycle subject and listens to the client's lifecycle. On OPENED it
 * subscribes to QUOTES_TOPIC, whose messages are decoded into mQuotes. disconnect disposes both
 * listeners through mConnection and drops the client, so the next lifecycle subscription opens a
 * new connection. connect, subscribeTopic and disconnect share the instance lock because they read
 * and replace mStompClient and mLifecycle.
 */
package com.alrelio.app.middlegolds.data.source;

import android.util.Base64;
import android.util.Log;

import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.entity.CommodityQuotes;
import com.alrelio.app.middlegolds.utils.GZipUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompClient;
import ua.naiksoftware.stomp.client.StompMessage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.WebSocket;

/**
 * Live prices over STOMP on MyApplication's WEBSOCKET_URL. Each message on QUOTES_TOPIC is
 * Base64(gzip(JSON of CommodityQuotes)). The latest snapshot is kept, so a new subscriber gets it
 * at once and getCommodityQuotesCache can answer without waiting for the next push.
 */
public class QuotesRepository {
    public static final String TAG = "QuotesRepository";
    public static final String QUOTES_TOPIC = "/price/quotes";

    private static QuotesRepository INSTANCE;

    /**
     * Sent with the CONNECT frame; heart-beat asks for one beat every 10000 ms in each direction.
     */
    private final List<StompHeader> mStompHeaders = Arrays.asList(new StompHeader("login", "guest"),
            new StompHeader("passcode", "guest"),
            new StompHeader("accept-version", "1.1,1.0"),
            new StompHeader("heart-beat", "10000,10000"));

    private final Gson mGson = new Gson();
    /**
     * Outlives connections: disconnect never completes it, so quote subscribers keep receiving
     * after a reconnect.
     */
    private final BehaviorSubject<CommodityQuotes> mQuotes = BehaviorSubject.create();
    /**
     * Holds the lifecycle and topic subscriptions of the current client; clear disposes them but
     * leaves the container usable for the next connect.
     */
    private final CompositeDisposable mConnection = new CompositeDisposable();
    private StompClient mStompClient;
    private BehaviorSubject<LifecycleEvent> mLifecycle;

    public static synchronized QuotesRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QuotesRepository();
        }
        return INSTANCE;
    }

    private QuotesRepository() {
    }

    /**
     * Connects unless already connected, and emits the connection's events on the main thread,
     * starting with the latest one.
     */
    public Observable<LifecycleEvent> subscribeConnectStateLifecycle() {
        // defer puts off connect until subscription, so building this Observable opens nothing.
        return Observable.defer(new Callable<ObservableSource<LifecycleEvent>>() {
            @Override
            public ObservableSource<LifecycleEvent> call() {
                return connect();
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CommodityQuotes> subscribeCommodityQuotes() {
        // hide stops callers from casting back to the subject and pushing their own quotes.
        return mQuotes.hide();
    }

    /**
     * The latest snapshot, or the next one if none has arrived yet.
     */
    public Observable<CommodityQuotes> getCommodityQuotesCache() {
        return mQuotes.take(1);
    }

    public synchronized void disconnect() {
        // Disposed before the client is disconnected, so the old client's closing events are not
        // forwarded to the old subject.
        mConnection.clear();
        if (mStompClient != null) {
            mStompClient.disconnect();
            mStompClient = null;
            mLifecycle = null;
        }
    }

    private synchronized Observable<LifecycleEvent> connect() {
        // A client already present is reused, even one whose lifecycle subject has errored; only
        // disconnect clears it.
        if (mStompClient == null) {
            final StompClient client = Stomp.over(WebSocket.class, MyApplication.getInstance().WEBSOCKET_URL);
            // A new subject for each client keeps events of an earlier connection from replaying
            // to new subscribers.
            final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();
            // Listens before connecting, so OPENED is not missed.
            mConnection.add(client.lifecycle().subscribe(new Consumer<LifecycleEvent>() {
                @Override
                public void accept(LifecycleEvent lifecycleEvent) {
                    if (lifecycleEvent.getType() == LifecycleEvent.Type.OPENED) {
                        // Runs before onNext, so the topic is already subscribed when observers
                        // see OPENED.
                        subscribeTopic(client);
                    }
                    lifecycle.onNext(lifecycleEvent);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // The error is replayed to every later subscriber of this subject until
                    // disconnect drops it.
                    lifecycle.onError(throwable);
                }
            }));
            mStompClient = client;
            mLifecycle = lifecycle;
            client.connect(mStompHeaders);
        }
        return mLifecycle;
    }

    private synchronized void subscribeTopic(StompClient client) {
        // An OPENED from a client that disconnect has already dropped or replaced subscribes to
        // nothing.
        if (client != mStompClient) {
            return;
        }
        mConnection.add(client.topic(QUOTES_TOPIC).subscribe(new Consumer<StompMessage>() {
            @Override
            public void accept(StompMessage stompMessage) throws Exception {
                // Undoes the encoding in reverse order: Base64 text to gzip bytes, then gunzip,
                // then UTF-8 JSON to CommodityQuotes.
                byte[] gzipped = Base64.decode(stompMessage.getPayload().getBytes(), Base64.DEFAULT);
                String json = new String(GZipUtils.decompress(gzipped), "UTF-8");
                // An exception in any of these steps ends this topic subscription and goes to the
                // logging consumer, and quotes stop until the next reconnect.
                mQuotes.onNext(mGson.fromJson(json, CommodityQuotes.class));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e(TAG, "quotes topic failed", throwable);
            }
        }));
    }
}
