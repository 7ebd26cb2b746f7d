/*
 * Back-end stand-in (test class path): the prices the app's STOMP price feed pushes. Each change
 * makes a new snapshot in the shape of the app's CommodityQuotes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuoteBoard {

    static class Price {
        final String key;
        final String name;
        final int scale;
        double huigou;
        double xiaoshou;
        double high;
        double low;
        boolean huigouUp;
        boolean xiaoshouUp;
        boolean highUp;
        boolean lowUp;
        String hgDisplay = "SHOW";

        Price(String key, String name, int scale, double huigou, double xiaoshou) {
            this.key = key;
            this.name = name;
            this.scale = scale;
            this.huigou = huigou;
            this.xiaoshou = xiaoshou;
            this.high = Math.max(huigou, xiaoshou);
            this.low = Math.min(huigou, xiaoshou);
        }

        /** Sets new prices; the Up flags tell whether each rose. */
        void set(double newHuigou, double newXiaoshou) {
            huigouUp = newHuigou > huigou;
            xiaoshouUp = newXiaoshou > xiaoshou;
            double newHigh = Math.max(high, Math.max(newHuigou, newXiaoshou));
            double newLow = Math.min(low, Math.min(newHuigou, newXiaoshou));
            highUp = newHigh > high;
            lowUp = newLow > low;
            huigou = newHuigou;
            xiaoshou = newXiaoshou;
            high = newHigh;
            low = newLow;
        }

        JsonObject toJson() {
            JsonObject quote = new JsonObject();
            quote.addProperty("key", key);
            quote.addProperty("name", name);
            quote.addProperty("huigou", huigou);
            quote.addProperty("xiaoshou", xiaoshou);
            quote.addProperty("high", high);
            quote.addProperty("low", low);
            quote.addProperty("scale", scale);
            quote.addProperty("huigouUp", huigouUp);
            quote.addProperty("xiaoshouUp", xiaoshouUp);
            quote.addProperty("highUp", highUp);
            quote.addProperty("lowUp", lowUp);
            quote.addProperty("hgDisplay", hgDisplay);
            return quote;
        }
    }

    private final Map<String, Price> prices = new LinkedHashMap<>();
    /** Recent snapshots by id, so orders can name the prices they were made at. */
    private final Map<String, JsonObject> snapshots = new LinkedHashMap<String, JsonObject>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, JsonObject> eldest) {
            return size() > 200;
        }
    };
    private boolean trade = true;
    private long nextId = 1;
    private JsonObject current;

    QuoteBoard() {
        add("huangjin9999", "黄金9999", 2, 452.30, 456.80);
        add("huangjin999jt", "金条999", 2, 451.80, 456.30);
        add("huangjin999ss", "黄金首饰999", 2, 450.90, 455.40);
        add("huangjin750", "18K750", 2, 330.10, 342.50);
        add("huangjin", "黄金", 2, 448.00, 456.80);
        add("baiyin9999", "白银9999", 3, 5.812, 5.962);
        add("baiyin999", "白银999", 3, 5.790, 5.940);
        add("baiyin990", "白银990", 3, 5.700, 5.880);
        add("baiyin925", "白银925", 3, 5.300, 5.560);
        add("bojin9996", "铂金9996", 2, 221.50, 226.00);
        add("bojin999", "铂金999", 2, 220.80, 225.30);
        add("bojin990", "铂金990", 2, 218.70, 223.40);
        add("bojin950", "铂金950", 2, 208.90, 215.60);
        add("bajin9996", "钯金9996", 2, 265.40, 271.20);
        add("bajin999", "钯金999", 2, 264.70, 270.50);
        add("bajin990", "钯金990", 2, 262.10, 268.00);
        add("bajin950", "钯金950", 2, 250.60, 257.30);
        add("huangjin99_99", "Au99.99", 2, 453.10, 453.60);
        add("huangjin99_95", "Au99.95", 2, 452.70, 453.20);
        add("huangjinTD", "Au(T+D)", 2, 454.00, 454.50);
        add("baiyinTD", "Ag(T+D)", 0, 5830, 5835);
        add("LON_Au", "伦敦金", 2, 1935.20, 1935.70);
        add("LON_Ag", "伦敦银", 3, 23.150, 23.180);
        add("LON_Pt", "伦敦铂", 2, 925.40, 928.40);
        add("LON_Pd", "伦敦钯", 2, 1120.50, 1125.50);
        add("HK_Au", "香港金", 2, 17760.00, 17790.00);
        add("USDCNY", "美元人民币", 4, 7.2810, 7.2830);
        add("USDX", "美元指数", 3, 104.120, 104.150);
        snapshot();
    }

    private void add(String key, String name, int scale, double huigou, double xiaoshou) {
        prices.put(key, new Price(key, name, scale, huigou, xiaoshou));
    }

    /** Sets the prices of key (pushed with the next snapshot); false when the key is unknown. */
    public synchronized boolean set(String key, double huigou, double xiaoshou) {
        Price price = prices.get(key);
        if (price == null) {
            return false;
        }
        price.set(huigou, xiaoshou);
        return true;
    }

    /** Hides (or shows again) the buy-back price of key. */
    public synchronized void setHidden(String key, boolean hidden) {
        Price price = prices.get(key);
        if (price != null) {
            price.hgDisplay = hidden ? "HIDDEN" : "SHOW";
        }
    }

    public synchronized void setTrade(boolean trade) {
        this.trade = trade;
    }

    /** Takes a new snapshot of all prices and makes it the current one. */
    public synchronized JsonObject snapshot() {
        JsonObject snapshot = new JsonObject();
        String id = String.valueOf(nextId++);
        snapshot.addProperty("id", id);
        snapshot.addProperty("time", System.currentTimeMillis() / 1000);
        snapshot.addProperty("trade", trade);
        JsonArray quotes = new JsonArray();
        for (Price price : prices.values()) {
            quotes.add(price.toJson());
        }
        snapshot.add("quotes", quotes);
        snapshots.put(id, snapshot);
        current = snapshot;
        return snapshot;
    }

    public synchronized JsonObject current() {
        return current;
    }

    /** A recent snapshot by id, or null. */
    public synchronized JsonObject snapshot(String id) {
        return snapshots.get(id);
    }
}
