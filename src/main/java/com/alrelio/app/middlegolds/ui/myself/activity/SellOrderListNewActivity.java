package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.constant.KeyBundle;
import com.alrelio.app.middlegolds.ui.PlainActivity;

/** The user's sell orders, opened on the page given by the "position" extra. */
public class SellOrderListNewActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "卖出订单";
    }

    @Override
    protected String getBodyText() {
        return "页签：" + getIntent().getIntExtra(KeyBundle.KEY_POSITION, 0);
    }
}
