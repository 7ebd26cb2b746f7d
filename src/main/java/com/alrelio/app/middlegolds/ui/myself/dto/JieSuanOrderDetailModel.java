package com.alrelio.app.middlegolds.ui.myself.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * The settlement of one sale order. status: 1 being settled, 2 waiting for the user's
 * confirmation, 3 confirmed. Weights are grams as text; money is yuan as text.
 */
public class JieSuanOrderDetailModel {
    private int status;
    private String orderNo;
    private String time;
    private String money;
    private String incomingId;
    private String incomingNo;
    private String weightLaiLiaoTotal;
    private String weightLaiLiaoZeZuTotal;
    private String openingWeight;
    private String remainWeight;
    private List<JieSuanItemModel> list_item = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getIncomingId() {
        return incomingId;
    }

    public String getIncomingNo() {
        return incomingNo;
    }

    public String getWeightLaiLiaoTotal() {
        return weightLaiLiaoTotal;
    }

    public String getWeightLaiLiaoZeZuTotal() {
        return weightLaiLiaoZeZuTotal;
    }

    public String getOpeningWeight() {
        return openingWeight;
    }

    public String getRemainWeight() {
        return remainWeight;
    }

    /** The settlement items; empty, never null, when the reply has none. */
    public List<JieSuanItemModel> getList_item() {
        return list_item == null ? new ArrayList<>() : list_item;
    }
}
