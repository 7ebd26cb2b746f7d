/*
 * Exception for an expired login; getMessage returns one fixed text.
 */
package com.alrelio.app.middlegolds.data.source.exception;

/**
 * 登录过期
 *
 */

public class ExpiredAuthorizedException extends Exception {
    @Override
    public String getMessage() {
        return  "Expired Authorized";
    }
}
