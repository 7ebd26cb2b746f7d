/*
 * Logs each OkHttp call that passes through it to logcat under the tag OkHttp, at the detail
 * chosen by setLevel. intercept reads the level once and logs the request. It then times
 * chain.proceed and logs the reply, peeking at the reply body so the caller's copy stays readable.
 */
package com.alrelio.app.middlegolds.data.source.remote.retrofit.interceptor;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each call to logcat: NONE nothing, BASIC the request and status lines, HEADERS also the
 * headers, BODY also the text bodies.
 */
public class MyHttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    /**
     * volatile so a level set on another thread is seen by the next call.
     */
    private volatile Level level = Level.NONE;

    public MyHttpLoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Copied once, so one call logs at a single level even if setLevel runs in the meantime.
        Level level = this.level;
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean body = level == Level.BODY;

        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (headers) {
            Log.d(TAG, request.headers().toString());
        }
        if (body && request.body() != null) {
            Buffer buffer = new Buffer();
            // writeTo copies the whole request body into memory, a multipart upload's file bytes
            // included, and those bytes are then logged as UTF-8 text.
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readString(UTF8));
        }

        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates: 1,999,999 ns is logged as 1ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + request.url() + " (" + tookMs + "ms)");
        if (headers) {
            Log.d(TAG, response.headers().toString());
        }
        ResponseBody responseBody = response.body();
        if (body && responseBody != null) {
            // Reads ahead without consuming, so the caller still gets the whole body.
            BufferedSource source = responseBody.source();
            // Buffers the whole reply body before logging.
            source.request(Long.MAX_VALUE);
            Log.d(TAG, source.buffer().clone().readString(UTF8));
        }
        return response;
    }
}
