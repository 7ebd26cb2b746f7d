/*
 * Shows a fixed title and a body with the waybill number plus a line telling a self-sent parcel
 * from a platform order.
 */
package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The logistics of one express waybill (extras orderExpressNo, isNotPlatform). */
public class LogisticsDetailActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "物流详情";
    }

    @Override
    protected String getBodyText() {
        // Without the flag the body shows 平台下单. A missing number is printed as null.
        return "快递单号：" + getIntent().getStringExtra("orderExpressNo")
                + (getIntent().getBooleanExtra("isNotPlatform", false) ? "\n自行寄送" : "\n平台下单");
    }
}
