package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** 补仓：paying money into a mortgage order. */
public class MortgageReplenishmentMoneyActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "补金额";
    }
}
