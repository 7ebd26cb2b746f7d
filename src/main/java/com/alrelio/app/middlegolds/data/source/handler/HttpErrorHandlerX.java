package com.alrelio.app.middlegolds.data.source.handler;

import retrofit2.HttpException;

/**
 * Handles the HTTP errors of one status code; everything else is passed on.
 */
public abstract class HttpErrorHandlerX extends ErrorHandler {
    private final int mCode;

    public HttpErrorHandlerX(int code) {
        mCode = code;
    }

    @Override
    public boolean handleRequest(Throwable throwable) {
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == mCode) {
            handleRequest((HttpException) throwable);
            return true;
        }
        return false;
    }

    public abstract void handleRequest(HttpException httpException);
}
