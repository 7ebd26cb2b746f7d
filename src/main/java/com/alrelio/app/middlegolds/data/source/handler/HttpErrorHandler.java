package com.alrelio.app.middlegolds.data.source.handler;

import retrofit2.HttpException;

/**
 * Handles HTTP errors of any status; every other throwable is passed on.
 */
public abstract class HttpErrorHandler extends ErrorHandler {

    @Override
    public boolean handleRequest(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return handleRequest((HttpException) throwable);
        }
        return false;
    }

    public abstract boolean handleRequest(HttpException httpException);
}
