/*
 * Base RxJava observer that shows a loading dialog while a request runs and routes errors through
 * a ConcreteErrorHandlers chain. The current activity is captured at construction. onStart checks
 * it, shows the loading dialog and builds a new chain that the subclass extends in
 * initErrorHandlers. onError then cancels the dialog and hands the error to that chain, so onStart
 * must run before any error arrives. Subclasses implement onNext themselves.
 */
package com.alrelio.app.middlegolds.data.source.handler;

import android.app.Activity;
import android.content.Context;

import com.cn.alrelio.common.utils.google.guava.Preconditions;
import com.cn.alrelio.common.widget.LoadingDialog;
import com.alrelio.app.base.app.AppManager;

import io.reactivex.observers.DisposableObserver;

/**
 * disposableObserver管理类
 */

public abstract class ComXDisposableObserver<T> extends DisposableObserver<T> {
    public static final String TAG = "ComXDisposableObserver";
    private Context mContext;
    private boolean isShowDialog;
    /**
     * Handed to LoadingDialog.showDialogForLoading along with the context.
     */
    private boolean isCancelDialog;
    private ConcreteErrorHandlers mConcreteErrorHandlers;


    public ComXDisposableObserver() {
        mContext = AppManager.getAppManager().currentActivity();

        isShowDialog = true;
        isCancelDialog = true;
    }

    public ComXDisposableObserver(boolean isShowDialog, boolean isCancelDialog) {
        mContext = AppManager.getAppManager().currentActivity();

        this.isCancelDialog = isCancelDialog;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Preconditions.checkNotNull(mContext);
        if (!(mContext instanceof Activity))
            throw new ClassCastException("mContext is no instanceof Activity");
        if (isShowDialog) {
            LoadingDialog.setCancelDialogCallback(new LoadingDialog.CancelDialogCallback() {
                @Override
                public void onCancel() {
                    dispose();
                }
            });
            // Shown only when isShowDialog is set; cancelling it disposes this subscription
            // through the callback above.
            LoadingDialog.showDialogForLoading(mContext, isCancelDialog);
        }

        // Each subscription gets a fresh chain, so custom handlers added to one observer do not
        // reach another; the subclass adds its own handlers to it here.
        mConcreteErrorHandlers = new ConcreteErrorHandlers();
        initErrorHandlers(mConcreteErrorHandlers);
    }


    @Override
    public void onError(Throwable e) {
        if (isShowDialog) LoadingDialog.cancelDialogForLoading();
        // Custom handlers added in initErrorHandlers sit ahead of the defaults, so they see the
        // error first.
        mConcreteErrorHandlers.handles(e);
    }

    @Override
    public void onComplete() {
        if (isShowDialog) LoadingDialog.cancelDialogForLoading();
    }

    /**
     * 用于加入自定义的ErrorHandler
     *
     * @param concreteErrorHandlers
     */
    public abstract void initErrorHandlers(ConcreteErrorHandlers concreteErrorHandlers);
}
