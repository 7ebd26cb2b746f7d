/*
 * Decodes an HTTP error's body into a ComErrorResult and reports through a ComCallback. A parsed
 * body goes to onSuccess. A read failure, malformed JSON or a missing body goes to onFailure with
 * a label naming the cause.
 */
package com.alrelio.app.middlegolds.data.source.handler;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 通用的HTTP错误处理
 */

public class ComHttpErrorHandler {
    public static Gson mGson = new Gson();

    public static void handler(HttpException httpException, ComCallback comCallback) {
        ResponseBody errorBody = httpException.response().errorBody();

        if (errorBody != null) {
            try {
                // string() consumes the body, so it is read once per response; an empty body gives
                // onSuccess a null result.
                String errBodyAsString = errorBody.string();
                comCallback.onSuccess(mGson.fromJson(errBodyAsString, ComErrorResult.class));
            } catch (IOException e) {
                e.printStackTrace();
                comCallback.onFailure(e, "IOException");
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                comCallback.onFailure(e, "JsonSyntaxException");
            }
        } else {
            comCallback.onFailure(new NullPointerException("e.response().errorBody() is null"), "errorBody is null");
        }
    }


}
