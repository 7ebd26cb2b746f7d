/*
 * Forwards order calls to the order data source held by the shared RetrofitManager instance and
 * returns its observable unchanged; the repository keeps no state and is created once, lazily.
 */
package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.source.remote.retrofit.RetrofitManager;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;

import io.reactivex.Observable;

/**
 * Orders, kept by the server.
 */
public class OrderRepository {
    private static OrderRepository INSTANCE;

    public static synchronized OrderRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderRepository();
        }
        return INSTANCE;
    }

    private OrderRepository() {
    }

    /**
     * orderId fills the path segment and time goes in the query string.
     */
    public Observable<BodyEmpty> closePositionMortgageOrder(String orderId, String time) {
        return RetrofitManager.getInstance().mOrderRemoteDataSource.closePositionMortgageOrder(orderId, time);
    }
}
