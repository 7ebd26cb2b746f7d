/*
 * Shows a fixed title, with a body naming the parcel number when one is passed.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The user's pickups; "expressNo" when opened for one parcel. */
public class LogisticsQueryActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "物流查询";
    }

    @Override
    protected String getBodyText() {
        String expressNo = getIntent().getStringExtra("expressNo");
        // A null or empty number gives an empty body rather than a bare label.
        return expressNo == null || expressNo.isEmpty() ? "" : "快递单号：" + expressNo;
    }
}
