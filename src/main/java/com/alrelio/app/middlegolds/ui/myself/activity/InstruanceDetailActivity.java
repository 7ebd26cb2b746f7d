package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The insurance policy of an express shipment (extra orderNo: the policy number). */
public class InstruanceDetailActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "保险详情";
    }

    @Override
    protected String getBodyText() {
        return "保单号：" + getIntent().getStringExtra("orderNo");
    }
}
