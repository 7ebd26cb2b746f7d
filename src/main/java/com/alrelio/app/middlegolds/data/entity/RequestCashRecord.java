/*
 * A read-only withdrawal record. status and created keep the raw strings the server sent and are
 * not parsed or checked here.
 */
package com.alrelio.app.middlegolds.data.entity;

/**
 * One withdrawal request of the user.
 */
public class RequestCashRecord {
    private long id;
    private double money;
    private String status;
    private String created;

    public long getId() {
        return id;
    }

    public double getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }
}
