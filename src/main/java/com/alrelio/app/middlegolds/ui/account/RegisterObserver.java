/*
 * Observes a registration request whose response body is BodyEmpty and reacts on the sign-up
 * screen. On success it saves the account as the login phone, shows a toast and calls AppManager's
 * finishActivity. HTTP errors go to ComHttpErrorHandler with a RegisterErrorCallback, which
 * reaches back through this observer's activity field and showSingleDialog.
 */
package com.alrelio.app.middlegolds.ui.account;

import android.widget.Toast;

import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.handler.ComHttpErrorHandler;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.BodyEmpty;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import retrofit2.HttpException;

class RegisterObserver extends ComDisposableObserver<BodyEmpty> {

    final SignUpActivity activity;
    /**
     * The phone number that was submitted; it is written to SharedPreUtil only once the request
     * succeeds.
     */
    final String account;

    RegisterObserver(SignUpActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onSuccess(BodyEmpty data) {
        SharedPreUtil.getInstance().setLoginPhone(account);
        Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onHttpError(HttpException e) {
        // A fresh callback is built for each error and bound to this observer, so its dialogs and
        // toasts land on the same activity.
        ComHttpErrorHandler.handler(e, new RegisterErrorCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
