/*
 * Implements UserDataSource by passing each call unchanged to the Retrofit-generated
 * UserDataSource held by RetrofitManager. Bank card, cash request and address operations therefore
 * use that manager's client, headers, interceptors and authenticator. Each method returns the
 * generated Observable as is, adding no scheduling, mapping or error handling, so callers choose
 * threads and handle failures. The singleton keeps no state of its own besides the instance.
 */
package com.alrelio.app.middlegolds.data.source.remote;

import com.alrelio.app.middlegolds.data.dto.BankcardPostDTO;
import com.alrelio.app.middlegolds.data.dto.UserAddressPostDTO;
import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.RequestCashRecord;
import com.alrelio.app.middlegolds.data.source.UserDataSource;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.RetrofitManager;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class UserRemoteDataSource implements UserDataSource {

    /**
     * Single instance, created on the first getInstance call and reused afterwards.
     */
    private static UserRemoteDataSource INSTANCE;

    public static UserRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource();
        }
        return INSTANCE;
    }

    private UserRemoteDataSource() {
    }

    @Override
    public Observable<List<BankcardInfo>> getBankcard() {
        // RetrofitManager.getInstance() builds the whole HTTP stack on its first use, so the first
        // call from any method here pays that cost.
        return RetrofitManager.getInstance().mUserRemoteDataSource.getBankcard();
    }

    @Override
    public Observable<BodyEmpty> addBankcard(@Body BankcardPostDTO bankcard) {
        // BodyEmpty results depend on RetrofitManager's empty-body interceptor, which turns a 204
        // or an empty successful body into a small JSON object the converter can parse.
        return RetrofitManager.getInstance().mUserRemoteDataSource.addBankcard(bankcard);
    }

    @Override
    public Observable<BodyEmpty> deleteBankcard(@Path("carId") long carId) {
        // carId is passed straight through to the generated call.
        return RetrofitManager.getInstance().mUserRemoteDataSource.deleteBankcard(carId);
    }

    @Override
    public Observable<BodyEmpty> requestCash(@Query("money") double money, @Query("card") long card) {
        // money and card are passed through unchanged, with no range or sign check here.
        return RetrofitManager.getInstance().mUserRemoteDataSource.requestCash(money, card);
    }

    @Override
    public Observable<List<RequestCashRecord>> getRequestCashRecord() {
        return RetrofitManager.getInstance().mUserRemoteDataSource.getRequestCashRecord();
    }

    @Override
    public Observable<BodyEmpty> cancelRequestCash() {
        // Takes no argument, so which request gets cancelled is decided on the server side.
        return RetrofitManager.getInstance().mUserRemoteDataSource.cancelRequestCash();
    }

    @Override
    public Observable<AddressInfo> addAddress(@Body UserAddressPostDTO userAddressPostDTO) {
        return RetrofitManager.getInstance().mUserRemoteDataSource.addAddress(userAddressPostDTO);
    }

    @Override
    public Observable<BodyEmpty> deleteAddress(@Path("addrId") long addrId) {
        return RetrofitManager.getInstance().mUserRemoteDataSource.deleteAddress(addrId);
    }

    @Override
    public Observable<AddressInfo> changeAddress(@Path("addrId") long addrId, @Body UserAddressPostDTO userAddressPostDTO) {
        // addrId and the posted address go through together; the result is the updated AddressInfo
        // as returned by the server.
        return RetrofitManager.getInstance().mUserRemoteDataSource.changeAddress(addrId, userAddressPostDTO);
    }

    @Override
    public Observable<List<AddressEntity>> getAddressEntity() {
        return RetrofitManager.getInstance().mUserRemoteDataSource.getAddressEntity();
    }

}
