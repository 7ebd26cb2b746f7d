/*
 * Carries the same address fields that AddressEntity reads back, without the id. Each field is set
 * once by the constructor, and the class has no getters or setters.
 */
package com.alrelio.app.middlegolds.data.dto;

/**
 * Request body that adds or changes a shipping address.
 */
public class UserAddressPostDTO {
    private String name;
    private String phone;
    private String preAddr;
    private String address;
    private String code;
    private boolean defAddr;

    public UserAddressPostDTO(String name, String phone, String preAddr, String address, String code, boolean defAddr) {
        this.name = name;
        this.phone = phone;
        this.preAddr = preAddr;
        this.address = address;
        this.code = code;
        this.defAddr = defAddr;
    }
}
