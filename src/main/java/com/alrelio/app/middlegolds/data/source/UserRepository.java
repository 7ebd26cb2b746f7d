/*
 * Implements UserDataSource by handing each call to mRemote, the UserRemoteDataSource instance
 * fetched when the repository is built. Every method returns the remote observable as it is, with
 * no caching, retry or mapping, so errors and threading are whatever the remote source gives. One
 * instance is created lazily under the class lock.
 */
package com.alrelio.app.middlegolds.data.source;

import com.alrelio.app.middlegolds.data.dto.BankcardPostDTO;
import com.alrelio.app.middlegolds.data.dto.UserAddressPostDTO;
import com.alrelio.app.middlegolds.data.entity.AddressEntity;
import com.alrelio.app.middlegolds.data.entity.AddressInfo;
import com.alrelio.app.middlegolds.data.entity.BankcardInfo;
import com.alrelio.app.middlegolds.data.entity.RequestCashRecord;
import com.alrelio.app.middlegolds.data.source.remote.UserRemoteDataSource;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;

import io.reactivex.Observable;

import java.util.List;

/**
 * The user's bank cards, withdrawals and addresses, all kept by the server.
 */
public class UserRepository implements UserDataSource {
    private static UserRepository INSTANCE;

    /**
     * Fetched once at construction and shared by all ten delegating methods.
     */
    private final UserDataSource mRemote = UserRemoteDataSource.getInstance();

    /**
     * synchronized so that two threads calling at once cannot each build an instance.
     */
    public static synchronized UserRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRepository();
        }
        return INSTANCE;
    }

    private UserRepository() {
    }

    @Override
    public Observable<List<BankcardInfo>> getBankcard() {
        return mRemote.getBankcard();
    }

    @Override
    public Observable<BodyEmpty> addBankcard(BankcardPostDTO bankcard) {
        return mRemote.addBankcard(bankcard);
    }

    @Override
    public Observable<BodyEmpty> deleteBankcard(long carId) {
        return mRemote.deleteBankcard(carId);
    }

    @Override
    public Observable<BodyEmpty> requestCash(double money, long card) {
        return mRemote.requestCash(money, card);
    }

    @Override
    public Observable<List<RequestCashRecord>> getRequestCashRecord() {
        return mRemote.getRequestCashRecord();
    }

    @Override
    public Observable<BodyEmpty> cancelRequestCash() {
        return mRemote.cancelRequestCash();
    }

    @Override
    public Observable<AddressInfo> addAddress(UserAddressPostDTO userAddressPostDTO) {
        return mRemote.addAddress(userAddressPostDTO);
    }

    @Override
    public Observable<BodyEmpty> deleteAddress(long addrId) {
        return mRemote.deleteAddress(addrId);
    }

    @Override
    public Observable<AddressInfo> changeAddress(long addrId, UserAddressPostDTO userAddressPostDTO) {
        return mRemote.changeAddress(addrId, userAddressPostDTO);
    }

    @Override
    public Observable<List<AddressEntity>> getAddressEntity() {
        return mRemote.getAddressEntity();
    }
}
