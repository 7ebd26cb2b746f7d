/*
 * Base RxJava observer for requests started from a screen. It binds to the current activity at
 * construction and cancels the loading dialog on each item, on completion and on error. Items go
 * to onSuccess, and errors become on-screen feedback. One CommonDialog, built in the constructor,
 * is reused by the error branches and the showSingleDialog helpers, so text, hidden buttons and
 * listeners set by one call stay for the next. HTTP 401 goes through override401Error and a shared
 * login prompt; other HTTP codes go to the subclass's onHttpError.
 */
package com.alrelio.app.middlegolds.data.source.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cn.alrelio.common.utils.JumpHelper;
import com.cn.alrelio.common.utils.google.guava.Preconditions;
import com.cn.alrelio.common.widget.CommonDialog;
import com.cn.alrelio.common.widget.LoadingDialog;
import com.cn.alrelio.common.widget.helper.DialogButtonListener;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.source.exception.AnotherAuthorizedException;
import com.alrelio.app.middlegolds.data.source.exception.ExpiredAuthorizedException;
import com.alrelio.app.middlegolds.data.source.exception.UnAuthorizedException;
import com.alrelio.app.middlegolds.data.source.remote.retrofit.factory.ResponseBodyNullException;
import com.alrelio.app.middlegolds.ui.MainActivity;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;
import com.alrelio.app.middlegolds.view.SingleTitleButtonDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

/**
 * disposableObserver管理类
 */

public abstract class ComDisposableObserver<T> extends DisposableObserver<T> {
    public static final String TAG = "t1";

    /**
     * Read only during construction; mContext then keeps a strong reference to the activity for
     * the observer's lifetime.
     */
    private WeakReference<Activity> mReference;
    private Context mContext;
    /**
     * Stays null when no activity was current at construction.
     */
    CommonDialog mDialog;
    /**
     * Controls whether onStart wires the loading dialog's cancel to dispose() and whether onNext,
     * onError and onComplete cancel the loading dialog.
     */
    protected boolean isShowDialog;
    private boolean isCancelDialog;

    /**
     * Default form with loading-dialog handling on. If no activity is current it returns early,
     * leaving mDialog null and both flags false; onStart then rejects the missing context.
     */
    public ComDisposableObserver() {
        mReference = new WeakReference<Activity>(AppManager.getAppManager().currentActivity());
        mContext = mReference.get();

        if (mContext == null) {
            return;
        }

        isShowDialog = true;
        isCancelDialog = true;

        mDialog = new CommonDialog(mContext);
        // Both buttons only dismiss by default; the expired-login branch of onError replaces this
        // listener.
        mDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                mDialog.dismiss();
            }

            @Override
            public void negativeListener(View view) {
                mDialog.dismiss();
            }
        });

        // The left button carries the confirm text and the right one the cancel text;
        // single-button uses later hide the right one.
        mDialog.setLeftText(mContext.getString(R.string.sure));
        mDialog.setRightText(mContext.getString(R.string.cancel));
    }

    /**
     * Same as the default constructor, but the caller chooses both dialog flags.
     */
    public ComDisposableObserver(boolean isShowDialog, boolean isCancelDialog) {

        mReference = new WeakReference<Activity>(AppManager.getAppManager().currentActivity());
        mContext = mReference.get();

        if (mContext == null) {
            return;
        }

        this.isCancelDialog = isCancelDialog;
        this.isShowDialog = isShowDialog;

        mDialog = new CommonDialog(mContext);
        mDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
            @Override
            public void positiveListener(View view) {
                mDialog.dismiss();
            }

            @Override
            public void negativeListener(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setLeftText(mContext.getString(R.string.sure));
        mDialog.setRightText(mContext.getString(R.string.cancel));
    }

    /**
     * Fails fast when construction found no activity. Cancelling the loading dialog then disposes
     * this subscription, so no result arrives after the user backs out.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Preconditions.checkNotNull(mContext);
        if (!(mContext instanceof Activity)) throw new ClassCastException("mContext is no instanceof MyApplication");
        if (isShowDialog) {
            LoadingDialog.setCancelDialogCallback(new LoadingDialog.CancelDialogCallback() {
                @Override
                public void onCancel() {
                    dispose();
                }
            });
        }
    }

    /**
     * Each emitted item first cancels the loading dialog, then goes to onSuccess.
     */
    @Override
    public void onNext(T response) {
        if (isShowDialog) LoadingDialog.cancelDialogForLoading();
        onSuccess(response);
    }

    /**
     * Logs the error, cancels the loading dialog, then picks one reaction by the error's type. The
     * branches are tested in order and only the first match runs.
     */
    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "", e);
        if (isShowDialog) LoadingDialog.cancelDialogForLoading();

        /* Typically, there is a way to uniform treatment error */
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // A subclass can claim a 401 by returning true from override401Error, which skips all
            // the handling below.
            if (httpException.code() == 401) {
                if (!override401Error(httpException)) {
                    Context context = AppManager.getAppManager().currentActivity();
                    // The application-wide isShowLoginDialog flag keeps several failing requests
                    // from stacking prompts: only the first 401 shows one, and the flag is set
                    // right after showing it.
                    if (context != null && !MyApplication.getInstance().isShowLoginDialog) {
                        SingleTitleButtonDialog loginDialog = new SingleTitleButtonDialog(context, new SingleTitleButtonDialog.OnSingleTitleDialogListener() {
                            // Confirm opens the login screen and finishes whichever activity is
                            // current at that moment.
                            @Override
                            public void onSure() {
                                JumpHelper.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class, null);
                                AppManager.getAppManager().currentActivity().finish();
                            }

                            // Dismiss returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which
                            // drops activities stacked above an existing MainActivity, then
                            // finishes the current activity.
                            @Override
                            public void onDimiss() {
                                Intent intent = new Intent();
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.setClass(AppManager.getAppManager().currentActivity(), MainActivity.class);
                                context.startActivity(intent);
                                AppManager.getAppManager().currentActivity().finish();
                            }
                        });
                        loginDialog.show();
                        loginDialog.noDimiss();
                        loginDialog.setDialogMsgBtn("登录已失效,请重新登录", "去登录");
                        MyApplication.getInstance().isShowLoginDialog = true;
                    }

                    // The error body is read as text only for logging, and reading consumes it.
                    try {
                        String errBody = httpException.response().errorBody().string();
                        Log.i(TAG, errBody);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                }
            } else {
                // Every HTTP status other than 401 is left to the subclass.
                onHttpError(httpException);
            }
        } else if (e instanceof TimeoutException) {
            // Timeouts and socket timeouts get the same one-button dialog with a
            // connection-timeout text.
            mDialog.setLeftText(mContext.getString(R.string.sure));
            mDialog.setRightGone();
            mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
            mDialog.setContentText("连接超时");
            mDialog.show();
        } else if (e instanceof ConnectException) {
            // Connection failures use the application's no-network dialog instead of mDialog.
            MyApplication.getInstance().showNoNetDialog("", AppManager.getAppManager().currentActivity());
        } else if (e instanceof SocketTimeoutException) {
            mDialog.setLeftText(mContext.getString(R.string.sure));
            mDialog.setRightGone();
            mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
            mDialog.setContentText("连接超时");
            mDialog.show();
        } else if (e instanceof ResponseBodyNullException) {
            // An empty response body is only logged.
            e.printStackTrace();
        } else if (e instanceof ExpiredAuthorizedException) {
            mDialog.setLeftText(mContext.getString(R.string.sure));
            mDialog.setRightGone();
            mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
            mDialog.setContentText("登录过期,请重新登录");
            // The new listener stays on the shared dialog, so from then on its confirm button
            // leads to login and its cancel does nothing.
            mDialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                @Override
                public void positiveListener(View view) {
                    mDialog.dismiss();
                    JumpHelper.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class, null);
                    AppManager.getAppManager().currentActivity().finish();
                }

                @Override
                public void negativeListener(View view) {

                }
            });
            mDialog.show();

        } else if (e instanceof UnAuthorizedException) {
            // 未登录时不做处理
        } else if (e instanceof AnotherAuthorizedException) {
            // Shows a long toast and opens the login screen without finishing the current
            // activity.
            Toast.makeText(MyApplication.getAppContext(), "您的账号在另一个客户端登录!", Toast.LENGTH_LONG).show();
            JumpHelper.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class, null);
        } else {
            // Any other error shows its message in the dialog, with the unknown-error label on the
            // only button.
            mDialog.setLeftText("未知错误");
            mDialog.setRightGone();
            mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
            mDialog.setContentText(e.getMessage());
            mDialog.show();
        }
    }

    /**
     * Completion also cancels the loading dialog, covering streams that end without an item.
     */
    @Override
    public void onComplete() {
        if (isShowDialog) LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Receives each item after the loading dialog is cancelled.
     */
    public abstract void onSuccess(T response);

    /**
     * Receives HTTP errors whose status is not 401.
     */
    public abstract void onHttpError(HttpException ex);

    /**
     * Registers this observer in the composite so disposing the composite cancels the request; a
     * null composite is rejected.
     */
    public void addTo(CompositeDisposable compositeDisposable) {
        Preconditions.checkNotNull(compositeDisposable).add(this);
    }

    /**
     * Hook for subclasses: return true to take over a 401 and skip the login prompt and body
     * logging.
     */
    public boolean override401Error(HttpException httpException) {
        return false;
    }

    /**
     * Gives subclasses the shared dialog; it is null when no activity was current at construction.
     */
    public CommonDialog getDialog() {
        return mDialog;
    }

    /**
     * Turns the shared dialog into a one-button message, using title as the button text, and shows
     * it.
     */
    public void showSingleDialog(String title, String content) {
        mDialog.setLeftText(title);
        mDialog.setRightGone();
        mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
        mDialog.setContentText(content);
        mDialog.show();
    }

    /**
     * Like the two-argument form, but keeps whatever button text the dialog already has, such as
     * the confirm text set in the constructor.
     */
    public void showSingleDialog(String content) {
        mDialog.setRightGone();
        mDialog.setLeftBackground(mContext.getResources().getColor(R.color.transparent));
        mDialog.setContentText(content);
        mDialog.show();
    }


}
