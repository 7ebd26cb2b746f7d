/*
 * Checks, under Robolectric, which dialog appears when an RxJava Observable fails into
 * ComDisposableObserver or ComXDisposableObserver. A plain resumed Activity is added to AppManager
 * before each test and removed after it. The showing helper finds the dialog through ShadowDialog
 * and matches it by text with TestSupport.shows. The second test also checks that a handler
 * installed through ConcreteErrorHandlers.Builder sees an error first, and that an error it does
 * not claim still reaches the default dialog.
 */
package com.alrelio.app.middlegolds.data;

import static com.alrelio.app.middlegolds.TestSupport.shows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.data.source.handler.ComDisposableObserver;
import com.alrelio.app.middlegolds.data.source.handler.ComXDisposableObserver;
import com.alrelio.app.middlegolds.data.source.handler.ConcreteErrorHandlers;
import com.alrelio.app.middlegolds.data.source.handler.ErrorHandler;

import io.reactivex.Observable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;

/** What the user sees when a request fails, through the app's two observer kinds. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandlingTest {
    private Activity activity;

    @Before
    public void open() {
        // setup() runs create, start and resume, so the activity is in the resumed state before
        // any observer reports an error.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppManager.getAppManager().addActivity(activity);
    }

    @After
    public void close() {
        // Undoes the addActivity in open, so no test leaves its activity in AppManager for the
        // next one.
        AppManager.getAppManager().removeActivity(activity);
    }

    /**
     * The looper is idled first so that a dialog posted by the observer is shown. The result is
     * false when there is no dialog, when it is not showing, or when no TextView in its decor view
     * has exactly this text.
     */
    private static boolean showing(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void timeoutsAndUnknownErrorsShowTheirDialog() {
        // errors and texts are parallel arrays: both timeout types expect "连接超时", and the plain
        // exception expects its own message text.
        Throwable[] errors = {new TimeoutException(), new SocketTimeoutException(), new IllegalStateException("出错了")};
        String[] texts = {"连接超时", "连接超时", "出错了"};
        for (int i = 0; i < errors.length; i++) {
            // The reset means getLatestDialog in showing sees only this iteration's dialog, not
            // one left over from the case before.
            ShadowDialog.reset();
            // With no scheduler, Observable.error calls onError during subscribe, so the dialog
            // has been requested before showing runs.
            Observable.<String>error(errors[i]).subscribe(new ComDisposableObserver<String>() {
                @Override
                public void onSuccess(String response) {
                }

                @Override
                public void onHttpError(HttpException ex) {
                }
            });
            // The exception's toString is the failure message, so it names the case that failed.
            assertTrue(errors[i].toString(), showing(texts[i]));
        }
    }

    @Test
    public void aCustomHandlerRunsFirstAndUnclaimedErrorsReachTheDefaultDialog() {
        boolean[] claimed = new boolean[1];
        ErrorHandler custom = new ErrorHandler() {
            @Override
            public boolean handleRequest(Throwable throwable) {
                // Only IllegalArgumentException is claimed. Returning false passes the error on to
                // the default handling.
                claimed[0] = throwable instanceof IllegalArgumentException;
                return claimed[0];
            }
        };
        class Observer extends ComXDisposableObserver<String> {
            @Override
            public void onNext(String s) {
            }

            @Override
            public void initErrorHandlers(ConcreteErrorHandlers handlers) {
                new ConcreteErrorHandlers.Builder(custom).build(handlers);
            }
        }

        // Each subscribe uses a new Observer, so each one builds its own handler chain.
        Observable.<String>error(new IllegalArgumentException()).subscribe(new Observer());
        assertTrue(claimed[0]);

        // This resets claimed[0] to false. Because nothing claims it, the message itself must end
        // up in the default dialog.
        Observable.<String>error(new IllegalStateException("无人认领")).subscribe(new Observer());
        assertTrue(showing("无人认领"));
    }
}
