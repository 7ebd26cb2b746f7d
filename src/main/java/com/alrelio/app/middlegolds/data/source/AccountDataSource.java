package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.entity.UserInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Account calls of the REST API.
 */
public interface AccountDataSource {

    @GET("user")
    Observable<UserInfo> getUserInfo();
}
