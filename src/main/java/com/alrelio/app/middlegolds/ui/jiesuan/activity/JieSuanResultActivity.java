package com.alrelio.app.middlegolds.ui.jiesuan.activity;

import com.alrelio.app.middlegolds.ui.PlainActivity;

/** Shown after a sale settlement has been confirmed; going back closes the settlement too. */
public class JieSuanResultActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "结算结果";
    }

    @Override
    protected String getBodyText() {
        return "结算已确认";
    }
}
