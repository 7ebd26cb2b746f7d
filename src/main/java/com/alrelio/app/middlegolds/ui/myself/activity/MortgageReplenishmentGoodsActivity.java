/*
 * Shows a fixed 补货物 title and a body naming the order number taken from the intent extra; a
 * missing extra shows as the text null.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** 补仓：sending more goods for the order in "BUNDLE_COVER_LIST_KEY_ORDER_ID_VALUE_STRING". */
public class MortgageReplenishmentGoodsActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "补货物";
    }

    @Override
    protected String getBodyText() {
        return "订单号：" + getIntent().getStringExtra("BUNDLE_COVER_LIST_KEY_ORDER_ID_VALUE_STRING");
    }
}
