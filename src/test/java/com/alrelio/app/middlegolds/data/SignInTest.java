/*
 * Drives sign-in through LoginHttpManger.loginByPwd against BackendServer. One user is added once
 * for the whole class. The tests then check what SharedPreUtil stored and what later calls return,
 * both through LoginHttpManger and through the account repository's Retrofit path. Replies arrive
 * on other threads, so Result records the listener call and await loops the main looper until it
 * fires. The last test replaces the token on the server to get a 401 through both paths.
 */
package com.alrelio.app.middlegolds.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.alrelio.app.middlegolds.TestSupport;
import com.alrelio.app.middlegolds.data.entity.UserInfo;
import com.alrelio.app.middlegolds.data.entity.base.AccountState;
import com.alrelio.app.middlegolds.data.source.RepositoryInjection;
import com.alrelio.app.middlegolds.utils.BaseHttpManger;
import com.alrelio.app.middlegolds.utils.LoginHttpManger;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

import backend.BackendServer;
import backend.BackendState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * Sign-in through the app's LoginHttpManger and AccountRepository against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** What an OnHttpObjectListener was called with. */
    static class Result implements BaseHttpManger.OnHttpObjectListener {
        /**
         * await polls this flag. The other fields keep the callback's arguments for the
         * assertions.
         */
        boolean done;
        int code;
        String msg;
        Object obj;

        @Override
        public <T> void onResult(int code, String msg, T obj) {
            this.done = true;
            this.code = code;
            this.msg = msg;
            this.obj = obj;
        }

        /**
         * It returns this, so a call can be chained straight into a field read, as in signIn and
         * in the getMyUserInfo check.
         */
        Result await() throws InterruptedException {
            TestSupport.await(() -> done);
            return this;
        }
    }

    /**
     * All tests share this one record. The server changes made in one test, such as a new token,
     * apply to the same user in the next.
     */
    private static BackendState.User user;

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
        user = BackendServer.state().addUser("13900000001", "secret123");
    }

    private static Result signIn(String password) throws InterruptedException {
        Result result = new Result();
        LoginHttpManger.loginByPwd(user.phone, password, result);
        // This blocks for at most 10 s through TestSupport.await.
        return result.await();
    }

    @Test
    public void signInStoresTheTokenAndSendsItOnTheNextCalls() throws Exception {
        Result signIn = signIn("secret123");

        // A null msg marks success here. A refusal carries the server's text instead, as the next
        // test shows.
        assertNull(signIn.msg);
        assertEquals(user.token, SharedPreUtil.getInstance().getRealToken());
        assertEquals(AccountState.AUTHORIZED,
                RepositoryInjection.provideAccountRepository().getAccountInfo().blockingFirst().getAccountState());
        UserInfo viaRetrofit = RepositoryInjection.provideAccountRepository().getUserInfo().blockingFirst();
        assertEquals(user.phone, viaRetrofit.getPhone());
        // In this double-brace form, the anonymous subclass's initializer passes itself as the
        // listener. await then waits for the call, and obj is cast to UserInfo.
        UserInfo viaHttpManger = (UserInfo) new Result() {{ LoginHttpManger.getMyUserInfo(this); }}.await().obj;
        assertEquals(user.phone, viaHttpManger.getPhone());
    }

    @Test
    public void aWrongPasswordEndsInTheServersMessage() throws Exception {
        Result signIn = signIn("wrong-password");

        // The code and the message both come from the server's reply, and no token is stored.
        assertEquals(4001, signIn.code);
        assertEquals("手机号或密码错误", signIn.msg);
        assertEquals("", SharedPreUtil.getInstance().getRealToken());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsInUnauthorized() throws Exception {
        signIn("secret123");
        // Signing in elsewhere replaces the token this app holds.
        BackendServer.state().signIn(user);

        Result userInfo = new Result();
        LoginHttpManger.getMyUserInfo(userInfo);
        userInfo.await();
        // LoginHttpManger reports the 401 through code and msg. The Retrofit path instead fails,
        // and blockingFirst rethrows that failure as an HttpException.
        assertEquals(401, userInfo.code);
        assertEquals("unauthorized", userInfo.msg);
        try {
            RepositoryInjection.provideAccountRepository().getUserInfo().blockingFirst();
            fail("expected a 401");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
