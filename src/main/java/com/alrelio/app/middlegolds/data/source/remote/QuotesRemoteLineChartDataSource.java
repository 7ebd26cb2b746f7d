/*
 * Keeps one app-wide STOMP-over-WebSocket client that streams chart statistics. initConnect builds
 * a fresh client, watches its lifecycle events on the main thread, and connects with login,
 * version and heartbeat headers. When the OPENED event arrives, it subscribes to the chart
 * statistics topic. Each topic message is Base64-decoded, gunzipped and read as UTF-8 on an io
 * thread, then printed on the main thread. disconnet closes the current client and puts a new,
 * unconnected one in its place, so data flows again only after another initConnect.
 */
package com.alrelio.app.middlegolds.data.source.remote;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.utils.GZipUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import ua.naiksoftware.stomp.LifecycleEvent;
import ua.naiksoftware.stomp.Stomp;
import ua.naiksoftware.stomp.StompHeader;
import ua.naiksoftware.stomp.client.StompClient;
import ua.naiksoftware.stomp.client.StompMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.WebSocket;

public class QuotesRemoteLineChartDataSource {
    /**
     * Lazily created single instance, reached only through getInstance.
     */
    private static QuotesRemoteLineChartDataSource INSTANCE;

    private Gson mGson = new Gson();


    public static QuotesRemoteLineChartDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new QuotesRemoteLineChartDataSource();
        }
        return INSTANCE;
    }

    public static final String TAG = "QuotesRemoteLineChartDataSource";

    /**
     * Current client. Both initConnect and disconnet replace it, so a topic subscription belongs
     * to whichever client was current when OPENED fired.
     */
    private StompClient mStompClient;

    private QuotesRemoteLineChartDataSource() {

        // Builds the client without connecting it; initConnect replaces it with a new one before
        // connecting.
        mStompClient = Stomp.over(WebSocket.class, MyApplication.getInstance().WEBSOCKET_URL);

    }

    private final List<StompHeader> mStompHeaders = Arrays.asList(new StompHeader("login", "guest"),
            new StompHeader("passcode", "guest"),
            new StompHeader("accept-version", "1.1,1.0"),
            new StompHeader("heart-beat", "10000,10000"));

    /**
     * After this call the field holds a client that was never connected, so callers must call
     * initConnect to receive updates again.
     */
    public void disconnet() {
        mStompClient.disconnect();
        mStompClient = Stomp.over(WebSocket.class, MyApplication.getInstance().WEBSOCKET_URL);
    }

    public void initConnect() {
        mStompClient = Stomp.over(WebSocket.class, MyApplication.getInstance().WEBSOCKET_URL);

        // The lifecycle observer is registered before connect is called, so it is already in place
        // when the connection opens.
        mStompClient.lifecycle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LifecycleEvent>() {
                    @Override
                    public void accept(LifecycleEvent lifecycleEvent) throws Exception {
                        // Only OPENED triggers work; ERROR and CLOSED are logged, and nothing
                        // reconnects.
                        switch (lifecycleEvent.getType()) {
                            case OPENED:
                                subscribeTopic();
                                break;
                            case ERROR:
                                Log.d("TAG", "accept: Stomp connection error");
                                break;
                            case CLOSED:
                                Log.d("TAG", "accept: Stomp connection closed");

                                break;
                        }
                    }
                });

        // Sends guest login credentials, offers STOMP 1.1 and 1.0, and asks for 10000 ms
        // heartbeats in both directions.
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("login", "guest"));
        headers.add(new StompHeader("passcode", "guest"));
        headers.add(new StompHeader("accept-version", "1.1,1.0"));
        headers.add(new StompHeader("heart-beat", "10000,10000"));
        mStompClient.connect(headers);
    }

    /**
     * Runs each time an OPENED event arrives, so every open adds one subscription on the current
     * client.
     */
    private void subscribeTopic() {
        mStompClient.topic("/price/chart/statistics/huangjin9999")
                .map(new Function<StompMessage, String>() {
                    @Override
                    public String apply(StompMessage stompMessage) throws Exception {
                        // payload is Base64-encoded gzip data
                        byte[] gzipped = Base64.decode(stompMessage.getPayload().getBytes(), Base64.DEFAULT);
                        // The payload is decoded from Base64, then gunzipped and read as UTF-8. An
                        // exception here ends the topic stream with an error, which is logged below.
                        String result = new String(GZipUtils.decompress(gzipped), "UTF-8");
                        Log.i("t1", "实时价格：" + result);
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String msg) throws Exception {
                        // Prints the message in two parts, split at 3000 characters. A
                        // 5000-character message prints 3000 then 2000 characters; a
                        // 1200-character message prints in full, followed by an empty remainder.
                        int split = Math.min(3000, msg.length());
                        System.out.println(">>>>>>>>>>>>>>>>>>>>msg:"+msg.substring(0,split));
                        System.out.println(">>>>>>>>>>>>>>>>>>>>msg:"+msg.substring(split));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends this topic subscription, and nothing subscribes again
                        // until the next OPENED event.
                        Log.e(TAG, "chart statistics topic failed", throwable);
                    }
                });
    }


}
