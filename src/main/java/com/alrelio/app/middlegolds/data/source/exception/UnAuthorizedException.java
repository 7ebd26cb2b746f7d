/*
 * Exception for a request made while not logged in, with one fixed message.
 */
package com.alrelio.app.middlegolds.data.source.exception;

/**
 * 未登录
 *
 */

public class UnAuthorizedException extends Exception {
    @Override
    public String getMessage() {
        return  "Un Authorized";
    }
}
