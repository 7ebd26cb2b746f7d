/*
 * Gson fills these fields from the mortgage detail JSON; every value except overPercent stays as
 * text, and the screen formats it. Fields without @SerializedName take the JSON key of the same
 * name, so renaming one changes what it reads. A key missing from the reply leaves null, or false
 * for overPercent.
 */
package com.alrelio.app.middlegolds.ui.myself.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A mortgage order's figures as MortgageManagementDetailActivity.syncMortgageOrderInfo shows them,
 * read from the mortgage detail reply (some under the reply's names).
 */
public class YaPanOrderDetailModel {
    private String currentDepositPercent;
    private boolean overPercent;
    private String weight;
    private String initPrice;
    /**
     * Annotated fields read the reply's own key: here price goes into nowPrice, and below
     * preMoney, expressFee, insuranceFee, fixedMoney and created each go into the field that
     * follows them.
     */
    @SerializedName("price")
    private String nowPrice;
    private String warehouseMoney;
    @SerializedName("preMoney")
    private String money;
    private String remainMoney;
    private String remainPay;
    private String moneyTiCun;
    @SerializedName("expressFee")
    private String moneyExpress;
    @SerializedName("insuranceFee")
    private String moneyInsurance;
    @SerializedName("fixedMoney")
    private String makeUpMoney;
    @SerializedName("created")
    private String time;

    public String getCurrentDepositPercent() {
        return currentDepositPercent;
    }

    public boolean isOverPercent() {
        return overPercent;
    }

    public String getWeight() {
        return weight;
    }

    public String getInitPrice() {
        return initPrice;
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public String getWarehouseMoney() {
        return warehouseMoney;
    }

    public String getMoney() {
        return money;
    }

    public String getRemainMoney() {
        return remainMoney;
    }

    public String getRemainPay() {
        return remainPay;
    }

    public String getMoneyTiCun() {
        return moneyTiCun;
    }

    public String getMoneyExpress() {
        return moneyExpress;
    }

    public String getMoneyInsurance() {
        return moneyInsurance;
    }

    public String getMakeUpMoney() {
        return makeUpMoney;
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String getTime() {
        return time;
    }
}
