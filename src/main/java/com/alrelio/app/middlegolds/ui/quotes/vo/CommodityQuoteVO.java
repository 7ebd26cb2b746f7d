/*
 * Wraps one item for the quotes list with a type, TYPE_DATA for a row with a CommodityQuote or
 * TYPE_SPACE for a blank spacer, plus the quote itself. Items built with the one-argument
 * constructor carry no quote, so getCommodityQuote is only meaningful when isData is true.
 */
package com.alrelio.app.middlegolds.ui.quotes.vo;

import com.alrelio.app.middlegolds.data.entity.CommodityQuotes;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CommodityQuoteVO implements Serializable {

    public static final int TYPE_DATA = 0;
    public static final int TYPE_SPACE = 1;
    private int mType;

    private CommodityQuotes.CommodityQuote mCommodityQuote;
    public boolean isNewPage;
    public String pricePlace;

    public Map dataMap = new HashMap();

    public CommodityQuoteVO(int type) {
        this.mType = type;
    }

    public CommodityQuoteVO(int type, CommodityQuotes.CommodityQuote commodityQuote) {
        this.mType = type;
        this.mCommodityQuote = commodityQuote;
    }

    public int getType() {
        return mType;
    }

    /**
     * 判断是否是数据 如果true 就是，false 是个占位
     */
    public boolean isData() {
        return getType() == TYPE_DATA;
    }

    public CommodityQuotes.CommodityQuote getCommodityQuote() {
        return mCommodityQuote;
    }
}
