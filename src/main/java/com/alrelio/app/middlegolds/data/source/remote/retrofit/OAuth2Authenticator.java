/*
 * OkHttp authenticator installed on RetrofitManager's client. On a 401 it retries the request once
 * with an Authorization header, using the stored credential or a fixed fallback. If the failed
 * request already carried Authorization, it returns null, and OkHttp hands the 401 back to the
 * caller.
 */
package com.alrelio.app.middlegolds.data.source.remote.retrofit;

import android.util.Log;

import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class OAuth2Authenticator implements Authenticator {

    private static OAuth2Authenticator INSTANCE;

    private String mAuthorization;

    public static OAuth2Authenticator getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OAuth2Authenticator();
        }
        return INSTANCE;
    }

    private OAuth2Authenticator() {
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Log.i("t1", "headr:"+response.request());
        // Whenever SharedPreUtil holds a token, RetrofitManager's header interceptor has already
        // added Authorization, so those requests are never retried here.
        if (response.request().header("Authorization") != null) {
            return null; // Give up, we've already failed to authenticate.
        }

        String authorization;

        if (mAuthorization == null) {
            authorization = "***";
        } else {
            authorization = mAuthorization;
        }
        return response.request().newBuilder()
                .header("Authorization", authorization)
                .build();
    }


    public void setmAuthorization(String authorization) {

        this.mAuthorization = authorization;

    }

    public String getmAuthorization() {
        return mAuthorization;
    }

    /**
     * 初始化用户凭据
     */
    public void initAuthorization(String authorization) {

        // Also saving the credential through SharedPreUtil lets RetrofitManager's header
        // interceptor attach it to later requests. setmAuthorization updates only the in-memory
        // copy.
        this.mAuthorization = authorization;
        SharedPreUtil.getInstance().setRealToken(authorization);
    }
}
