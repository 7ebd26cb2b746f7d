/*
 * Holds the process-wide application object and the flags that other code reads and writes, and
 * shows two dialogs on a given activity. onCreate stores the instance and the websocket URL, so
 * getInstance and getAppContext return usable values only after it has run. The login dialog uses
 * isShowLoginDialog to allow one at a time, and the flag is cleared when the dialog is dismissed.
 */
package com.alrelio.app.middlegolds.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.app.middlegolds.data.source.base.BasicsDataSource;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.cn.alrelio.common.widget.CommonDialog;
import com.cn.alrelio.common.widget.helper.DialogButtonListener;

/**
 * The application: app-wide flags and the dialogs shown when the network is gone or the login
 * has expired.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    /** false: the test hosts of BasicsDataSource are used. */
    public static boolean isProductEnv = false;
    /** Whether the market is closed, from the last quote. */
    public static boolean isStopTrace;

    public boolean isShowDialogOrderImage;
    public boolean isShowDialogImage;
    public boolean isShowLoginDialog;
    public int marketType;
    public int badge;
    public String WEBSOCKET_URL;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The URL is read once here at startup and kept in the field.
        WEBSOCKET_URL = BasicsDataSource.getWebsocketUrl();
    }

    public void showNoNetDialog(String msg, Activity activity) {
        // A missing or finishing activity cannot host a dialog, so the call does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(activity);
        // A null or empty message falls back to the default no-network text.
        dialog.setContentText(msg == null || msg.isEmpty() ? "网络不可用,请检查你的网络" : msg);
        dialog.setLeftText("确定");
        // Only the left confirm button is left visible.
        dialog.setRightGone();
        dialog.show();
    }

    /** Asks the user to sign in again; one dialog at a time. */
    public void showLoginAgainDialog(final Activity activity) {
        if (activity == null || activity.isFinishing() || isShowLoginDialog) {
            return;
        }
        // The flag is set before show, so a second call made while this dialog is up returns
        // early.
        isShowLoginDialog = true;
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setContentText("登录过期,请重新登录");
        dialog.setLeftText("去登录");
        dialog.setRightText("取消");
        dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }

            @Override
            public void negativeListener(View view) {
                dialog.dismiss();
            }
        });
        // Both buttons dismiss the dialog, so every way out of it clears the flag and lets the
        // next expiry show a new dialog.
        dialog.setOnDismissListener(d -> isShowLoginDialog = false);
        dialog.show();
    }
}
