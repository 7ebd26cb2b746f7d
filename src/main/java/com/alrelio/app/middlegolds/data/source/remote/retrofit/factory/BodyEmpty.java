package com.alrelio.app.middlegolds.data.source.remote.retrofit.factory;

/**
 * The body of a reply that carries no data. RetrofitManager writes it for an empty 2xx reply:
 * code is the HTTP status ("204" for a 204) and msg says the body was empty.
 */
public class BodyEmpty {
    private String code;
    private String msg;
    private String body;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBody() {
        return body;
    }
}
