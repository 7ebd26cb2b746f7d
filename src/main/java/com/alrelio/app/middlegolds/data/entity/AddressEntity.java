package com.alrelio.app.middlegolds.data.entity;

/**
 * A shipping address of the user; preAddr is the region part, address the street part.
 */
public class AddressEntity {
    private int id;
    private String name;
    private String phone;
    private String preAddr;
    private String address;
    private String code;
    private boolean defAddr;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPreAddr() {
        return preAddr;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public boolean isDefAddr() {
        return defAddr;
    }
}
