/*
 * Error body shape filled in by Gson: a numeric code and a message. getMsg yields the text "null"
 * when msg is absent, so isNullMsg is how callers tell that case apart; code 500 with no msg gives
 * getDetailMsg "code: 500\n msg: null".
 */
package com.alrelio.app.middlegolds.data.source.handler;

public class ComErrorResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "null" : msg;
    }

    public String getDetailMsg() {
        return "code: " + code + "\n msg: " + getMsg();
    }

    public boolean isNullMsg(){
        return msg == null;
    }
}
