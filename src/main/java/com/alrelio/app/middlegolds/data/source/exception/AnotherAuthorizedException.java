/*
 * Exception for a login displaced by another client, with a fixed message.
 */
package com.alrelio.app.middlegolds.data.source.exception;

/**
 * 多点登录(被踢)
 *
 */

public class AnotherAuthorizedException extends Exception {
    @Override
    public String getMessage() {
        return  "Another Authorized";
    }
}
