package com.alrelio.app.middlegolds.data.dto;

/**
 * Request body that registers a user by phone: the SMS code, the password and where the user is.
 */
public class UserPostDTO {
    private String code;
    private String password;
    private String phone;
    private int lat;
    private int lng;

    public UserPostDTO(String code, String password, String phone, int lat, int lng) {
        this.code = code;
        this.password = password;
        this.phone = phone;
        this.lat = lat;
        this.lng = lng;
    }
}
