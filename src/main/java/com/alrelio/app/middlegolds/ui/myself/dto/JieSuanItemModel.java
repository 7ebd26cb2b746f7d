package com.alrelio.app.middlegolds.ui.myself.dto;

/**
 * One row of a settlement: type 1 a weight row (name, weightZheZu), type 2 a section title (with
 * the incoming order it came from when lailiao), any other type a settlement item (name, value).
 */
public class JieSuanItemModel {
    private String name;
    private int type;
    private boolean lailiao;
    private String incomingId;
    private String incomingNo;
    private String weightZheZu;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isLailiao() {
        return lailiao;
    }

    public void setLailiao(boolean lailiao) {
        this.lailiao = lailiao;
    }

    public String getIncomingId() {
        return incomingId;
    }

    public void setIncomingId(String incomingId) {
        this.incomingId = incomingId;
    }

    public String getIncomingNo() {
        return incomingNo;
    }

    public void setIncomingNo(String incomingNo) {
        this.incomingNo = incomingNo;
    }

    public String getWeightZheZu() {
        return weightZheZu;
    }

    public void setWeightZheZu(String weightZheZu) {
        this.weightZheZu = weightZheZu;
    }

    public String getValue() {
        return value;
    }
}
