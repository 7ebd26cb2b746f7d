package com.alrelio.app.middlegolds.data.source.remote.retrofit.factory;

/**
 * A reply whose body was expected but missing.
 */
public class ResponseBodyNullException extends Exception {
    public ResponseBodyNullException(String message) {
        super(message);
    }
}
