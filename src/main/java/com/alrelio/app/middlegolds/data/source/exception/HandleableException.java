/*
 * Exception carrying an integer code taken from a Handleable constant. The constructor is private,
 * so instances come only from Handleable.create(). The static field lets callers reach the
 * constant through this class: CODE_SET_UN_LOGIN_AVATAR.create() yields an exception whose
 * getCode() is 1201.
 */
package com.alrelio.app.middlegolds.data.source.exception;

/**
 * 携带特定code的异常, 由 {@link Handleable} 创建
 *
 */
public class HandleableException extends Exception {

    private final int code;

    private HandleableException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public enum Handleable {
        CODE_SET_UN_LOGIN_AVATAR(1201);

        private int code;

        Handleable(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public HandleableException create() {
            return new HandleableException(code);
        }
    }


    public static Handleable CODE_SET_UN_LOGIN_AVATAR =  Handleable.CODE_SET_UN_LOGIN_AVATAR;

}
