/*
 * A read-only page of sell orders. Each order keeps its numbers and timestamp as the strings the
 * server sent, with no parsing here.
 */
package com.alrelio.app.middlegolds.data.entity.order;

import java.util.List;

/**
 * One page of sell orders.
 */
public class PageSellOrderList {
    private List<SellOrderInfo> content;

    /**
     * Can be null if the response has no content list.
     */
    public List<SellOrderInfo> getContent() {
        return content;
    }

    /**
     * A sell order, as GET order/sell/{id} returns it.
     */
    public static class SellOrderInfo {
        private String id;
        /**
         * weight and price are strings, so any arithmetic or formatting must parse them first.
         */
        private String weight;
        private String price;
        private String created;

        public String getId() {
            return id;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice() {
            return price;
        }

        public String getCreated() {
            return created;
        }
    }
}
