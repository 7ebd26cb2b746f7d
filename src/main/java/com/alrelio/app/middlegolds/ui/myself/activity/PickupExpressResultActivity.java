package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The booked pickup: the numbers the server gave it, the two addresses and the weight. */
public class PickupExpressResultActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "下单成功";
    }

    @Override
    protected String getBodyText() {
        return "快递单号：" + getIntent().getStringExtra("expressNo")
                + "\n订单号：" + getIntent().getStringExtra("orderExpressNo")
                + "\n寄件地址：" + getIntent().getStringExtra("sendPreAddr")
                + "\n收件检测中心：" + getIntent().getStringExtra("recivePreAddr")
                + "\n预估克重：" + getIntent().getStringExtra("weight") + " 克";
    }
}
