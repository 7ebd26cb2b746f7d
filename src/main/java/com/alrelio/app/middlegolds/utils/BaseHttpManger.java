/*
 * Sends HTTP requests through the Retrofit client and hands each reply to a listener as code, msg
 * and body. Public instance methods and protected static helpers build OkHttp requests. resolve
 * sets the URL, enqueue runs the call, and deliver posts the result to the main thread. Adapter
 * factories sit between the raw reply and the caller's listener type. They turn the body into a
 * JSONObject, a Gson object or nothing. Subclasses reuse the protected helpers with their own
 * paths.
 */
package com.alrelio.app.middlegolds.utils;

import android.os.Handler;
import android.os.Looper;

import com.alrelio.app.middlegolds.constant.UrlConstants;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.RetrofitManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain HTTP calls on RetrofitManager's client and base URL, so they get the same headers, token,
 * signing and 401 retry as the Retrofit calls. A 2xx reply carries the data itself as its body; any
 * other status carries {"code":..,"msg":..}. Listeners run on the main thread and get msg == null
 * on success; on failure msg is the server's message and code the server's code (the HTTP status
 * when the body has none, -1 when no reply arrived).
 */
public class BaseHttpManger {

    /**
     * jsonObject is null on failure and also when a successful body is not a JSON object.
     */
    public interface OnHttpResultListener {
        void onResult(int code, String message, JSONObject jsonObject);
    }

    /**
     * T is not checked. Implementations cast obj to the type their adapter produces, as loginByPwd
     * does with AccountInfo.
     */
    public interface OnHttpObjectListener {
        <T> void onResult(int code, String msg, T obj);
    }

    /**
     * Only the outcome is reported; the reply body is dropped.
     */
    public interface OnActionListener {
        void onResult(int code, String msg);
    }

    /**
     * The reply as text; body is null when no reply arrived.
     */
    protected interface OnHttpBodyListener {
        void onResult(int code, String msg, String body);
    }

    /**
     * Used when a successful reply cannot be parsed into the type the caller asked for.
     */
    protected static final int DATA_ERROR_CODE = UrlConstants.DATA_ERROR_CODE;
    protected static final String DATA_ERROR_MSG = "接口返回数据异常";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * OkHttp calls back on its own worker threads; posting through this handler puts every
     * listener on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void httpGet(String url, Map<String, String> params, OnHttpResultListener listener) {
        get(url, params, jsonObjectListener(listener));
    }

    public void httpPost(String url, Map<String, String> params, OnHttpResultListener listener) {
        postForm(url, params, jsonObjectListener(listener));
    }

    public void httpPostJson(String url, String json, OnHttpResultListener listener) {
        send("POST", url, json, jsonObjectListener(listener));
    }

    /**
     * PUTs file as the multipart field named field; url may be absolute (an upload slot).
     */
    public void httpPutFile(String url, String field, File file, OnHttpResultListener listener) {
        // A multipart form with a single part. The part carries the file's own name and a generic
        // binary content type.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(field, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        enqueue(new Request.Builder().url(resolve(url)).put(body).build(), jsonObjectListener(listener));
    }

    protected static void get(String url, Map<String, String> params, OnHttpBodyListener listener) {
        // Query values are percent-encoded by addQueryParameter, so {"q":"a b"} becomes ?q=a%20b.
        // The order follows the map's iteration.
        HttpUrl.Builder builder = resolve(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    protected static void postForm(String url, Map<String, String> params, OnHttpBodyListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        // A null map still sends a POST, with an empty form body.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        enqueue(new Request.Builder().url(resolve(url)).post(form.build()).build(), listener);
    }

    /**
     * method is POST, PUT or DELETE; json is the body (DELETE may pass null).
     */
    protected static void send(String method, String url, String json, OnHttpBodyListener listener) {
        // OkHttp requires a body for POST and PUT, so only DELETE can take the null path.
        RequestBody body = json == null ? null : RequestBody.create(JSON, json);
        enqueue(new Request.Builder().url(resolve(url)).method(method, body).build(), listener);
    }

    protected static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Hands the reply to listener as a JSONObject (null when the body is not an object).
     */
    protected static OnHttpBodyListener objectListener(final OnHttpObjectListener listener) {
        return new OnHttpBodyListener() {
            @Override
            public void onResult(int code, String msg, String body) {
                // A successful reply whose body is not an object arrives with msg null and obj
                // null, so callers must check obj as well.
                listener.onResult(code, msg, msg != null ? null : toJSONObject(body));
            }
        };
    }

    /**
     * Hands the reply to listener parsed as type; unparsable data fails with code 400.
     */
    protected static OnHttpBodyListener objectListener(final OnHttpObjectListener listener, final Type type) {
        return new OnHttpBodyListener() {
            @Override
            public void onResult(int code, String msg, String body) {
                // Failures pass through with the server's code and message untouched.
                if (msg != null) {
                    listener.onResult(code, msg, null);
                    return;
                }
                Object data;
                try {
                    // Gson returns null for an empty body, so an empty successful reply reaches
                    // the listener as success with null data.
                    data = GSON.fromJson(body, type);
                } catch (JsonParseException e) {
                    listener.onResult(DATA_ERROR_CODE, DATA_ERROR_MSG, null);
                    return;
                }
                // code is the HTTP status of the reply, for example 200.
                listener.onResult(code, null, data);
            }
        };
    }

    protected static OnHttpBodyListener actionListener(final OnActionListener listener) {
        return new OnHttpBodyListener() {
            @Override
            public void onResult(int code, String msg, String body) {
                listener.onResult(code, msg);
            }
        };
    }

    private static OnHttpBodyListener jsonObjectListener(final OnHttpResultListener listener) {
        return new OnHttpBodyListener() {
            @Override
            public void onResult(int code, String msg, String body) {
                listener.onResult(code, msg, msg != null ? null : toJSONObject(body));
            }
        };
    }

    /**
     * Returns null for a null body, and for any text the JSONObject constructor rejects, such as
     * "" or "[]".
     */
    private static JSONObject toJSONObject(String body) {
        if (body == null) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }

    private static HttpUrl resolve(String url) {
        // HttpUrl.parse returns null for anything without an http or https scheme. A path such as
        // "user/login" is then resolved against the base URL: a base ending in "/api/" gives
        // ".../api/user/login", while a leading slash would replace the base path.
        HttpUrl absolute = HttpUrl.parse(url);
        return absolute != null ? absolute : RetrofitManager.getInstance().retrofit.baseUrl().resolve(url);
    }

    private static void enqueue(Request request, final OnHttpBodyListener listener) {
        RetrofitManager.getInstance().retrofit.callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Falls back to the exception's class name so msg is never null on failure,
                // because a null msg is how the adapters recognise success.
                String msg = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
                deliver(listener, -1, msg, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; a reply without a body is treated
                // as "".
                String body = response.body() != null ? response.body().string() : "";
                // isSuccessful covers status codes 200 to 299.
                if (response.isSuccessful()) {
                    deliver(listener, response.code(), null, body);
                    return;
                }
                int code = response.code();
                String msg = null;
                JSONObject error = toJSONObject(body);
                if (error != null) {
                    // The server's code replaces the HTTP status only when it is present and
                    // numeric. A 401 with {"code":1003,"msg":"x"} is delivered as 1003 with "x".
                    code = error.optInt("code", code);
                    msg = error.optString("msg", null);
                }
                // Without a usable server message the reason phrase is used. An HTTP/2 500 with a
                // non-JSON body, which has no reason phrase, yields "HTTP 500".
                if (msg == null || msg.isEmpty()) {
                    msg = response.message().isEmpty() ? "HTTP " + response.code() : response.message();
                }
                deliver(listener, code, msg, body);
            }
        });
    }

    private static void deliver(final OnHttpBodyListener listener, final int code, final String msg, final String body) {
        // The result is always posted, never run inline, so a listener never runs inside the
        // network callback.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(code, msg, body);
            }
        });
    }
}
