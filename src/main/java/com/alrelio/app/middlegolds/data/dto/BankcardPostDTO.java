package com.alrelio.app.middlegolds.data.dto;

/**
 * Request body that adds or changes a bank card.
 */
public class BankcardPostDTO {
    private String num;
    private String bank;
    private String address;
    private boolean def;

    public BankcardPostDTO(String num, String bank, String address, boolean def) {
        this.num = num;
        this.bank = bank;
        this.address = address;
        this.def = def;
    }
}
