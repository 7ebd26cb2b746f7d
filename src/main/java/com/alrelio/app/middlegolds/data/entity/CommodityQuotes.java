package com.alrelio.app.middlegolds.data.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One push of the price feed: id names this snapshot, time is in epoch seconds, trade tells
 * whether the market is open, and quotes holds one price row per commodity key.
 */
public class CommodityQuotes implements Serializable {

    public enum CommodityQuoteFilterType {
        MG_HUANG_JIN,
        MG_BAI_YIN,
        MG_BO_JIN,
        MG_BA_JIN,
        SGE
    }

    private String id;
    private long time;
    private boolean trade;
    private List<CommodityQuote> quotes;

    public String getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public boolean isTrade() {
        return trade;
    }

    /**
     * The quotes of one group, in the order CommodityKey declares them; keys the app does not
     * know are left out.
     */
    public List<CommodityQuote> createCommodityQuoteList(CommodityQuoteFilterType type) {
        List<CommodityQuote> list = new ArrayList<>();
        if (quotes == null) {
            return list;
        }
        for (CommodityKey key : CommodityKey.values()) {
            if (key.group() != type) {
                continue;
            }
            CommodityQuote quote = getCommodityQutoe(key);
            if (quote != null) {
                list.add(quote);
            }
        }
        return list;
    }

    /**
     * The quote of key, or null when this snapshot has none.
     */
    public CommodityQuote getCommodityQutoe(CommodityKey key) {
        if (quotes == null) {
            return null;
        }
        for (CommodityQuote quote : quotes) {
            if (key.key().equals(quote.key)) {
                return quote;
            }
        }
        return null;
    }

    /**
     * Prices are per gram; scale is the number of decimals to show. The *Up flags tell whether
     * the price rose since the previous push; hgDisplay "HIDDEN" hides the buy-back price.
     */
    public static class CommodityQuote implements Serializable {
        private String key;
        private String name;
        private double huigou;
        private double xiaoshou;
        private double high;
        private double low;
        private int scale;
        private boolean huigouUp;
        private boolean xiaoshouUp;
        private boolean highUp;
        private boolean lowUp;
        private String hgDisplay;

        public CommodityKey getCommodityKey() {
            return CommodityKey.of(key);
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getHuigou() {
            return huigou;
        }

        public void setHuigou(double huigou) {
            this.huigou = huigou;
        }

        public double getXiaoshou() {
            return xiaoshou;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        public int getScale() {
            return scale;
        }

        public boolean isHuigouUp() {
            return huigouUp;
        }

        public boolean isXiaoshouUp() {
            return xiaoshouUp;
        }

        public boolean isHighUp() {
            return highUp;
        }

        public boolean isLowUp() {
            return lowUp;
        }

        public String getHgDisplay() {
            return hgDisplay;
        }
    }
}
