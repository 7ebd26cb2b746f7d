package com.alrelio.app.middlegolds.data.entity;

/**
 * A bank card of the user: cid is its id, realNum the full card number, def marks the default card.
 */
public class BankcardInfo {
    private int cid;
    private String bank;
    private String realNum;
    private String address;
    private boolean def;

    public int getCid() {
        return cid;
    }

    public String getBank() {
        return bank;
    }

    public String getRealNum() {
        return realNum;
    }

    public String getAddress() {
        return address;
    }

    public boolean isDef() {
        return def;
    }
}
