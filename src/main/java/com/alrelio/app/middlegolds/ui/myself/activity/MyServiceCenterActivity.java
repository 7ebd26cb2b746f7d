package com.alrelio.app.middlegolds.ui.myself.activity;

import android.text.TextUtils;

import com.alrelio.app.middlegolds.ui.PlainActivity;
import com.alrelio.app.middlegolds.utils.SharedPreUtil;

/** Customer service: the service page whose address the app keeps, or a note that there is none. */
public class MyServiceCenterActivity extends PlainActivity {
    @Override
    protected String getTitleText() {
        return "客服中心";
    }

    @Override
    protected String getBodyText() {
        return "暂无客服";
    }

    @Override
    protected String getUrl() {
        String url = SharedPreUtil.getInstance().getCustomerServiceUrl();
        return TextUtils.isEmpty(url) ? null : url;
    }
}
