package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** Withdrawal; its caller hands it nothing. */
public class MyFondsWithdrawActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "提现";
    }
}
