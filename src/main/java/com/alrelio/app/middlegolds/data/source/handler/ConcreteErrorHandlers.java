/*
 * Builds a chain of error handlers, each linked to a successor, and starts every error at the head
 * of that chain. The default chain runs in this order: the HTTP 401 handler, a handler that
 * reports other HTTP errors, then handlers for timeouts, failed connections, socket timeouts, and
 * expired, missing and displaced logins. Last comes a handler that shows any error in a dialog.
 * Custom handlers go in front, singly through add2FirstErrorHandler or as a linked group through
 * Builder. Each handler builds its dialog on the activity current when it runs.
 */
package com.alrelio.app.middlegolds.data.source.handler;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cn.alrelio.common.utils.JumpHelper;
import com.cn.alrelio.common.utils.google.guava.Preconditions;
import com.cn.alrelio.common.widget.CommonDialog;
import com.cn.alrelio.common.widget.helper.DialogButtonListener;
import com.alrelio.app.base.app.AppManager;
import com.alrelio.app.middlegolds.R;
import com.alrelio.app.middlegolds.app.MyApplication;
import com.alrelio.app.middlegolds.data.source.exception.AnotherAuthorizedException;
import com.alrelio.app.middlegolds.data.source.exception.ExpiredAuthorizedException;
import com.alrelio.app.middlegolds.data.source.exception.UnAuthorizedException;
import com.alrelio.app.middlegolds.ui.account.LoginActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.TimeoutException;

import retrofit2.HttpException;

public class ConcreteErrorHandlers {
    /**
     * Head of the chain; handles() starts here and front insertions replace it.
     */
    private ErrorHandler mFirstErrorHandler;
    /**
     * Tail, used only while the constructor appends the defaults.
     */
    private ErrorHandler mLastErrorHandler;

    /**
     * Starts the chain with the 401 handler as both head and tail, then appends each default in
     * turn so every new handler becomes the successor of the previous tail.
     */
    public ConcreteErrorHandlers() {
        /* 请一定要有这条, 因为第一个handler 就是HTTP 401 */
        mLastErrorHandler

                = mFirstErrorHandler

                = new UnauthorizedHttpHandler();

        add2LastErrorHandler(new FinalHttpErrorHandler());
        add2LastErrorHandler(new TimeoutHandler());
        add2LastErrorHandler(new ConnectHandler());
        add2LastErrorHandler(new SocketTimeoutHandler());
        add2LastErrorHandler(new ExpiredAuthorizedHandler());
        add2LastErrorHandler(new UnAuthorizedHandler());
        add2LastErrorHandler(new AnotherAuthorizedHandler());
        add2LastErrorHandler(new FinalErrorHandler());
    }

    /**
     * Delegates to the head's handleRequestTemplate, which decides how the error moves down the
     * chain.
     */
    public void handles(Throwable throwable) {
        mFirstErrorHandler.handleRequestTemplate(throwable);
    }

    /* 自定义的Handler 会被放到最前面 */
    public void add2FirstErrorHandler(ErrorHandler errorHandler) {
        // The new handler points at the current head before becoming the head, so the rest of the
        // chain stays reachable; a null head is rejected.
        errorHandler.setSuccessor(Preconditions.checkNotNull(mFirstErrorHandler));
        mFirstErrorHandler = errorHandler;
    }

    /* 追加到处理链的末尾 */
    private void add2LastErrorHandler(ErrorHandler errorHandler) {
        // The old tail must link to the new handler before the tail moves, or the handler would
        // never be reached.
        mLastErrorHandler.setSuccessor(errorHandler);
        mLastErrorHandler = errorHandler;
    }

    /**
     * 未处理的错误处理
     */
    public static class FinalErrorHandler extends ErrorHandler {
        /**
         * Claims every error it receives. It shows a one-button dialog titled with the exception's
         * simple class name and holding its message, then returns true.
         */
        @Override
        public boolean handleRequest(Throwable throwable) {
            Context context = AppManager.getAppManager().currentActivity();
            CommonDialog dialog = new CommonDialog(context);
            dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                @Override
                public void positiveListener(View view) {
                    dialog.dismiss();
                }

                @Override
                public void negativeListener(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setLeftText("未知错误");
            dialog.setTitle(throwable.getClass().getSimpleName());
            dialog.setRightGone();
            dialog.setLeftBackground(context.getResources().getColor(R.color.transparent));
            dialog.setContentText(throwable.getMessage());
            dialog.show();

            return true;
        }
    }

    /**
     * Uses status 401 by default; the second constructor lets the same reaction cover another
     * status code.
     */
    public static class UnauthorizedHttpHandler extends HttpErrorHandlerX {

        public UnauthorizedHttpHandler() {
            super(401);
        }

        public UnauthorizedHttpHandler(int code) {
            super(code);
        }

        /**
         * Asks the application to show its login-again prompt on the current activity, then reads
         * the error body and discards the text.
         */
        @Override
        public void handleRequest(HttpException httpException) {
            MyApplication.getInstance().showLoginAgainDialog(AppManager.getAppManager().currentActivity());

            try {
                httpException.response().errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 未处理的HTTP错误处理
     */
    public static class FinalHttpErrorHandler extends HttpErrorHandler {
        /**
         * Reports any HTTP error it receives in a one-button dialog whose button text ends with
         * the status code, such as 500. The dialog text adds the status message, and the method
         * always returns true.
         */
        @Override
        public boolean handleRequest(HttpException throwable) {
            Context context = AppManager.getAppManager().currentActivity();
            CommonDialog dialog = new CommonDialog(context);
            dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                @Override
                public void positiveListener(View view) {
                    dialog.dismiss();
                }

                @Override
                public void negativeListener(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setLeftText("未知的HTTP错误:" + throwable.code());
            dialog.setRightGone();
            dialog.setLeftBackground(context.getResources().getColor(R.color.transparent));
            dialog.setContentText(throwable.getMessage() + "\nstatus : " + throwable.message());
            dialog.show();

            return true;
        }
    }

    /**
     * Claims only TimeoutException, showing the app's timeout string on a one-button dialog; it
     * returns false for anything else.
     */
    public static class TimeoutHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            if (throwable instanceof TimeoutException) {
                Context context = AppManager.getAppManager().currentActivity();
                CommonDialog dialog = new CommonDialog(context);
                dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                    @Override
                    public void positiveListener(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeListener(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setLeftText(context.getString(R.string.sure));
                dialog.setRightGone();
                dialog.setLeftBackground(context.getResources().getColor(R.color.transparent));
                dialog.setContentText(context.getString(R.string.net_timeout));
                dialog.show();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Claims only ConnectException and shows a no-network message on a one-button dialog.
     */
    public static class ConnectHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            if (throwable instanceof ConnectException) {
                Context context = AppManager.getAppManager().currentActivity();
                CommonDialog dialog = new CommonDialog(context);
                dialog.setOnDialogButtonClickListener(new DialogButtonListener() {
                    @Override
                    public void positiveListener(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void negativeListener(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setLeftText(context.getString(R.string.sure));
                dialog.setRightGone();
                dialog.setLeftBackground(context.getResources().getColor(R.color.transparent));
                dialog.setContentText("网络不可用,请检查你的网络");
                dialog.show();

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns false for every error, socket timeouts included.
     */
    public static class SocketTimeoutHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            return false;
        }
    }

    /**
     * For an expired login, shows the same login-again prompt the 401 handler uses.
     */
    public static class ExpiredAuthorizedHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            if (throwable instanceof ExpiredAuthorizedException) {
                MyApplication.getInstance().showLoginAgainDialog(AppManager.getAppManager().currentActivity());

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Claims UnAuthorizedException and does nothing with it, so a not-logged-in error shows no
     * message.
     */
    public static class UnAuthorizedHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            if (throwable instanceof UnAuthorizedException) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * For a login taken over elsewhere, shows a long toast and opens the login screen; the current
     * activity stays open.
     */
    public static class AnotherAuthorizedHandler extends ErrorHandler {

        @Override
        public boolean handleRequest(Throwable throwable) {
            if (throwable instanceof AnotherAuthorizedException) {
                Toast.makeText(MyApplication.getAppContext(), "您的账号在另一个客户端登录!", Toast.LENGTH_LONG).show();
                JumpHelper.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class, null);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Links handlers in the order they are added. build() puts this chain in front of the
     * target's chain, so an error none of them claims goes on to the default handlers.
     */
    public static class Builder {
        /**
         * Head of the group being built; build() makes it the target's head.
         */
        ErrorHandler mFirstErrorHandler;
        ErrorHandler mLastErrorHandler;

        /**
         * Starts a group with one handler as both head and tail.
         */
        public Builder(ErrorHandler errorHandler) {
            mFirstErrorHandler = errorHandler;
            mLastErrorHandler = errorHandler;
        }

        /**
         * Links the handler after the current tail and returns this builder for chaining.
         */
        public Builder add(ErrorHandler errorHandler) {
            mLastErrorHandler.setSuccessor(errorHandler);
            mLastErrorHandler = errorHandler;
            return this;
        }

        /**
         * Links the group's tail to the target's current head, then makes the group's head the
         * target's head. For example, a group A, B built onto the defaults yields A, B, the 401
         * handler, and so on.
         */
        public void build(ConcreteErrorHandlers concreteErrorHandlers) {
            mLastErrorHandler.setSuccessor(concreteErrorHandlers.mFirstErrorHandler);
            concreteErrorHandlers.mFirstErrorHandler = mFirstErrorHandler;
        }
    }
}
