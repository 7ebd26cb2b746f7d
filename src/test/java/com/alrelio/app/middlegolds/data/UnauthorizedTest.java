/*
 * Gives the app a token the server has already replaced, then runs the account repository's
 * getUserInfo on the io scheduler, with delivery on the main thread, into a ComDisposableObserver.
 * It waits until MyApplication's isShowLoginDialog flag is true. It then requires the latest
 * dialog to be a showing SingleTitleButtonDialog and neither onSuccess nor onHttpError to have
 * run.
 */
package com.alrelio.app.middlegolds.data;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.TestSupport;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.OAuth2Authenticator;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;

import backend.BackendServer;
import backend.BackendState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/**
 * A 401 on a Retrofit call reaches ComDisposableObserver, which asks the user to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnauthorizedTest {

    @Test
    public void a401PromptsToSignInAgainInsteadOfReachingTheCaller() throws Exception {
        BackendServer.start();
        BackendState.User user = BackendServer.state().addUser("13900000002", "secret123");
        // A token the server has replaced: the request carries it, so OAuth2Authenticator does
        // not retry and the 401 reaches the observer.
        String stale = BackendServer.state().signIn(user);
        // OAuth2Authenticator is given the first token, and the second signIn then makes the
        // server replace it.
        OAuth2Authenticator.getInstance().initAuthorization(stale);
        BackendServer.state().signIn(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getAppManager().addActivity(activity);
        // This holds whichever callback ran. An array is used because the anonymous observer
        // cannot assign a local variable.
        final Object[] reached = new Object[1];

        RepositoryInjection.provideAccountRepository().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ComDisposableObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo response) {
                        reached[0] = response;
                    }

                    @Override
                    public void onHttpError(HttpException ex) {
                        reached[0] = ex;
                    }
                });
        // TestSupport.await idles the main looper, and that is what runs the observeOn delivery
        // and the dialog.
        TestSupport.await(() -> MyApplication.getInstance().isShowLoginDialog);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof SingleTitleButtonDialog);
        assertTrue(prompt.isShowing());
        // Null means the 401 was taken by the sign-in prompt and was never passed to onHttpError.
        assertNull(reached[0]);
        AppManager.getAppManager().removeActivity(activity);
    }
}
