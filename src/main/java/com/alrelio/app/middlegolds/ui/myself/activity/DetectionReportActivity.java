package com.alrelio.app.middlegolds.ui.myself.activity;

import com.alrelio.app.middlegolds.constant.KeyBundle;
import com.alrelio.app.middlegolds.ui.PlainActivity;

/**
 * A detection report (extras id, isFirst: the goods-receipt inspection report rather than the
 * detection result, isIncoming: a report of an incoming-material order).
 */
public class DetectionReportActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return getIntent().getBooleanExtra("isFirst", false) ? "入库验货报告" : "检测报告";
    }

    @Override
    protected String getBodyText() {
        return "检测单：" + getIntent().getStringExtra(KeyBundle.KEY_ID)
                + (getIntent().getBooleanExtra("isIncoming", false) ? "\n来料订单" : "");
    }
}
