package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** Shown after a mortgage order's settlement request was accepted. */
public class MortgageOffsetActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "结算申请已提交";
    }

    @Override
    protected String getBodyText() {
        return "结算申请已提交，结算结果请在订单详情中查看。";
    }
}
