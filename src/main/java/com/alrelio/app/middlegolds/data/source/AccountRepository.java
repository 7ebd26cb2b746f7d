/*
 * The single access point for account data. Sign-in state comes from the token stored through
 * SharedPreUtil, and the user profile comes from the account REST call via RetrofitManager. Both
 * methods return cold Observables, so nothing happens until a caller subscribes.
 */
package com.alrelio.app.middlegolds.data.source;

import android.text.TextUtils;

import com.alrelio.app.middlegolds.data.entity.AccountInfo;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.entity.base.AccountState;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.RetrofitManager;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/**
 * The account: its state comes from the stored sign-in token, the user from the server.
 */
public class AccountRepository {
    private static AccountRepository INSTANCE;

    /**
     * Lazily created, and synchronized so that two threads calling at the same moment cannot
     * create two instances.
     */
    public static synchronized AccountRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountRepository();
        }
        return INSTANCE;
    }

    private AccountRepository() {
    }

    /**
     * AUTHORIZED while a token is stored, UNAUTHORIZED otherwise.
     */
    public Observable<AccountInfo> getAccountInfo() {
        // fromCallable delays reading the token until subscription, so each subscriber sees the
        // token stored at that moment, not when this method was called.
        return Observable.fromCallable(new Callable<AccountInfo>() {
            @Override
            public AccountInfo call() {
                String token = SharedPreUtil.getInstance().getRealToken();
                // A null or empty token gives UNAUTHORIZED. The token itself is passed along
                // unchanged either way.
                return new AccountInfo(token, TextUtils.isEmpty(token) ? AccountState.UNAUTHORIZED : AccountState.AUTHORIZED);
            }
        });
    }

    public Observable<UserInfo> getUserInfo() {
        // A direct pass-through to the remote call, with no caching, so each subscription makes
        // its own request.
        return RetrofitManager.getInstance().mAccountRemoteDataSource.getUserInfo();
    }
}
