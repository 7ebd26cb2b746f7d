/*
 * Describes the user's bank card, cash withdrawal and address endpoints as a Retrofit interface.
 * Each method's annotation gives the HTTP verb and a path relative to the base URL. Each reply
 * arrives as an Observable, with BodyEmpty used for the calls whose reply carries no data.
 */
package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.dto.BankcardPostDTO;
import com.alrelio.app.middlegolds.data.dto.UserAddressPostDTO;
import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.RequestCashRecord;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's bank cards, withdrawals and shipping addresses.
 */
public interface UserDataSource {

    @GET("user/bankcard")
    Observable<List<BankcardInfo>> getBankcard();

    @POST("user/bankcard")
    Observable<BodyEmpty> addBankcard(@Body BankcardPostDTO bankcard);

    /**
     * carId replaces {carId} in the path; no body is sent.
     */
    @DELETE("user/bankcard/{carId}")
    Observable<BodyEmpty> deleteBankcard(@Path("carId") long carId);

    /**
     * Both values are sent as query parameters, with no request body.
     */
    @POST("user/cash")
    Observable<BodyEmpty> requestCash(@Query("money") double money, @Query("card") long card);

    @GET("user/cash")
    Observable<List<RequestCashRecord>> getRequestCashRecord();

    @DELETE("user/cash")
    Observable<BodyEmpty> cancelRequestCash();

    /**
     * Returns an AddressInfo, unlike the bank card POST, which returns BodyEmpty.
     */
    @POST("user/address")
    Observable<AddressInfo> addAddress(@Body UserAddressPostDTO userAddressPostDTO);

    @DELETE("user/address/{addrId}")
    Observable<BodyEmpty> deleteAddress(@Path("addrId") long addrId);

    /**
     * The id goes in the path and the whole address goes in the JSON body; the reply is parsed as
     * AddressInfo.
     */
    @PUT("user/address/{addrId}")
    Observable<AddressInfo> changeAddress(@Path("addrId") long addrId, @Body UserAddressPostDTO userAddressPostDTO);

    @GET("user/address")
    Observable<List<AddressEntity>> getAddressEntity();
}
