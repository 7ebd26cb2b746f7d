package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Order calls of the REST API.
 */
public interface OrderDataSource {

    /**
     * Settles a mortgage order at the price of the quote snapshot named by time (its id).
     */
    @POST("order/mortgage/{orderId}/close")
    Observable<BodyEmpty> closePositionMortgageOrder(@Path("orderId") String orderId, @Query("time") String time);
}
