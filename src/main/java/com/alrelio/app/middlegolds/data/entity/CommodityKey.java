/*
 * Declaration order matters: createCommodityQuoteList walks values() and lists quotes in this
 * order, so moving a constant reorders that commodity in its group's list. of matches wire keys by
 * an exact, case-sensitive comparison. toString combines the wire key and display name for logs.
 */
package com.alrelio.app.middlegolds.data.entity;

/**
 * The commodities the price feed names: key() is the name on the wire, alias() the name shown and
 * handed to the trade screens, and group the list that CommodityQuotes files it under (none for
 * UNKNOW_HUANG_JIN, the buy-back price of gold of unknown fineness).
 */
public enum CommodityKey {
    HUANG_JIN_9999("huangjin9999", "黄金9999", CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN),
    HUANG_JIN_999_JT("huangjin999jt", "金条999", CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN),
    HUANG_JIN_999_SS("huangjin999ss", "黄金首饰999", CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN),
    HUANG_JIN_750("huangjin750", "18K750", CommodityQuotes.CommodityQuoteFilterType.MG_HUANG_JIN),
    BAI_YIN_9999("baiyin9999", "白银9999", CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN),
    BAI_YIN_999("baiyin999", "白银999", CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN),
    BAI_YIN_990("baiyin990", "白银990", CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN),
    BAI_YIN_925("baiyin925", "白银925", CommodityQuotes.CommodityQuoteFilterType.MG_BAI_YIN),
    BO_JIN_9996("bojin9996", "铂金9996", CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN),
    BO_JIN_999("bojin999", "铂金999", CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN),
    BO_JIN_990("bojin990", "铂金990", CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN),
    BO_JIN_950("bojin950", "铂金950", CommodityQuotes.CommodityQuoteFilterType.MG_BO_JIN),
    BA_JIN_9996("bajin9996", "钯金9996", CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN),
    BA_JIN_999("bajin999", "钯金999", CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN),
    BA_JIN_990("bajin990", "钯金990", CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN),
    BA_JIN_950("bajin950", "钯金950", CommodityQuotes.CommodityQuoteFilterType.MG_BA_JIN),
    SGE_HUANG_JIN_99_99("huangjin99_99", "Au99.99", CommodityQuotes.CommodityQuoteFilterType.SGE),
    SGE_HUANG_JIN_99_95("huangjin99_95", "Au99.95", CommodityQuotes.CommodityQuoteFilterType.SGE),
    SGE_HUANG_JIN_TD("huangjinTD", "Au(T+D)", CommodityQuotes.CommodityQuoteFilterType.SGE),
    SGE_BAI_YIN_TD("baiyinTD", "Ag(T+D)", CommodityQuotes.CommodityQuoteFilterType.SGE),
    LON_AU("LON_Au", "伦敦金", CommodityQuotes.CommodityQuoteFilterType.SGE),
    LON_AG("LON_Ag", "伦敦银", CommodityQuotes.CommodityQuoteFilterType.SGE),
    LON_PT("LON_Pt", "伦敦铂", CommodityQuotes.CommodityQuoteFilterType.SGE),
    LON_PD("LON_Pd", "伦敦钯", CommodityQuotes.CommodityQuoteFilterType.SGE),
    HK_AU("HK_Au", "香港金", CommodityQuotes.CommodityQuoteFilterType.SGE),
    USDCNY("USDCNY", "美元人民币", CommodityQuotes.CommodityQuoteFilterType.SGE),
    USDX("USDX", "美元指数", CommodityQuotes.CommodityQuoteFilterType.SGE),
    /**
     * With a null group, this constant never matches a non-null filter type, so no group list
     * includes it. It can still be looked up through of or getCommodityQutoe.
     */
    UNKNOW_HUANG_JIN("huangjin", "黄金", null);

    private final String key;
    private final String alias;
    private final CommodityQuotes.CommodityQuoteFilterType group;

    CommodityKey(String key, String alias, CommodityQuotes.CommodityQuoteFilterType group) {
        this.key = key;
        this.alias = alias;
        this.group = group;
    }

    /**
     * CommodityQuotes compares this with each quote's key field to find a commodity's row.
     */
    public String key() {
        return key;
    }

    public String alias() {
        return alias;
    }

    /**
     * Package-private: only classes in this package, such as CommodityQuotes, can filter by group.
     */
    CommodityQuotes.CommodityQuoteFilterType group() {
        return group;
    }

    /**
     * The constant whose key() is key, or null for a key the app does not know.
     */
    public static CommodityKey of(String key) {
        // A linear scan over every constant. values() returns a fresh array on each call, which is
        // fine for about thirty entries.
        for (CommodityKey commodityKey : values()) {
            // Calling equals on the constant's key means a null argument simply matches nothing,
            // so the method returns null. For example, of("LON_Au") gives LON_AU, while
            // of("lon_au") gives null.
            if (commodityKey.key.equals(key)) {
                return commodityKey;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // For example, HUANG_JIN_9999 prints as huangjin9999(黄金9999).
        return key + "(" + alias + ")";
    }
}
